/*
 * Shows one case row in a list. The holder finds its three text views once, and bind fills them
 * from a case object. A tap anywhere on the row passes the last bound case to the listener given
 * at construction. Because bind stores the case first, a recycled row reports its new case when
 * tapped.
 */
package com.cydeno.zainhr.view.main.zgiving;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cydeno.zainhr.view.main.zgiving.objects.CaseObj;
import com.cydeno.zainhr.view.main.zgiving.objects.CaseSelectListener;
import com.zain.jo.ZConnect.R;

public class CaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    TextView descriptionText;
    TextView totalText;
    TextView targetText;
    private Context context;
    CaseSelectListener listener;
    CaseObj caseObj;

    public CaseViewHolder(View itemView, Context context, CaseSelectListener listener) {
        super(itemView);
        this.context = context;
        this.listener = listener;


        descriptionText = (TextView)itemView.findViewById(R.id.llDesc);
        totalText = (TextView)itemView.findViewById(R.id.tvTotal);
        targetText = (TextView)itemView.findViewById(R.id.tvTarget);

        itemView.setOnClickListener(this);
    }

    public void bind(CaseObj caseObj){
        this.caseObj = caseObj;
        // A null case leaves the row's text as it was from any earlier binding.
        if(caseObj != null){
            if(caseObj.getZgivingDescription() != null){
                descriptionText.setText(caseObj.getZgivingDescription().trim());
            }
            // Each value is prefixed with a label, so a target of 500 reads "Target: 500" and a
            // total of 120 reads "Total: 120".
            targetText.setText("Target: " + String.valueOf(caseObj.getTarget()));
            totalText.setText("Total: "+String.valueOf(caseObj.getTotal()));
        }
    }

    @Override
    public void onClick(View view) {
        listener.onCaseSelected(caseObj);
    }
}
