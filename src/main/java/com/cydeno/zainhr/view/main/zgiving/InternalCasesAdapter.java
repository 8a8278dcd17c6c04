/*
 * Shows CaseObj items as rows inflated from row_zgiving_internal_case. Every CaseViewHolder gets
 * the same context and CaseSelectListener, so a selection from any row reaches one listener. The
 * rows come from the inherited items list, which the constructor leaves untouched.
 */
package com.cydeno.zainhr.view.main.zgiving;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cydeno.zainhr.base.BaseRecyclerView;
import com.cydeno.zainhr.view.main.zgiving.objects.CaseObj;
import com.cydeno.zainhr.view.main.zgiving.objects.CaseSelectListener;
import com.zain.jo.ZConnect.R;

public class InternalCasesAdapter extends BaseRecyclerView<CaseObj, RecyclerView.ViewHolder> {

    private Context context;
    CaseSelectListener caseListener;

    public InternalCasesAdapter(Context context, CaseSelectListener caseListener) {
        this.context = context;
        this.caseListener = caseListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new CaseViewHolder(LayoutInflater.from(context).inflate(R.layout.row_zgiving_internal_case, viewGroup, false), context, caseListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only CaseViewHolder instances,
        // whatever the viewType.
        CaseViewHolder caseViewHolder = (CaseViewHolder) holder;

        caseViewHolder.bind(items.get(position));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
