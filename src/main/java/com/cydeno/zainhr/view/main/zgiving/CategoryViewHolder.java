/*
 * Shows one giving category as a grid cell and opens the next screen when its circle is tapped.
 * bind stores the category, sets the title, loads the icon from its URL with Glide and shows or
 * hides an open-case count. onClick reads the stored category to choose the screen. Multi-case
 * categories open the internal-cases list with the category id and multi flag. Single categories
 * go straight to the donate screen with the category name and id.
 */
package com.cydeno.zainhr.view.main.zgiving;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cydeno.zainhr.view.main.zgiving.objects.ZGivingCategoryObj;
import com.zain.jo.ZConnect.R;

public class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    TextView openCasesText;
    TextView titleText;
    ImageView iconImage;
    Context context;
    int layoutTypeFirst = 1;
    int layoutTypeSecond = 2;
    ZGivingCategoryObj category;

    public CategoryViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;


        View layoutCircle = itemView.findViewById(R.id.layout_circle);

        openCasesText = (TextView) itemView.findViewById(R.id.tvOpenCases);
        titleText = (TextView) itemView.findViewById(R.id.tvCategoryTitle);
        iconImage = (ImageView) itemView.findViewById(R.id.ivCategoryImage);

        // Only the circle view listens for taps, not the whole item, and its elevation of 4 is set
        // through ViewCompat.
        layoutCircle.setOnClickListener(this);
        ViewCompat.setElevation(layoutCircle, 4.0F);
    }

    public void bind(ZGivingCategoryObj category){
        this.category = category;
        // The count shows only for multi-case categories with at least one case; otherwise it is
        // hidden.
        if(category.getNumberOfCases()  > 0 && category.isMulti() ){
            openCasesText.setText(String.valueOf(category.getNumberOfCases()));
            openCasesText.setVisibility(View.VISIBLE);
        }else {
            openCasesText.setVisibility(View.GONE);
        }

        titleText.setText(category.getZgivingCateogoryName());
        // Glide loads the icon asynchronously into the image view, using the holder's context.
        Glide.with(context).load(category.getIconUrl()).into(iconImage);

    }

    @Override
    public void onClick(View v) {
        // onClick reads the category stored by bind, so bind must have run for this holder before
        // a tap.
        if(category.isMulti()){
            Intent intent = new Intent(context, ZGivingInternalCasesActivity.class );
            // "catId" and "isMulti" are the keys the internal-cases screen reads back in its
            // onCreate.
            intent.putExtra("catId", category.getZgivingCategoryId());
            intent.putExtra("isMulti", category.isMulti());
            context.startActivity(intent);
        }else {
            Intent intent = new Intent(context, ZGivingDonateActivity.class );
            intent.putExtra("Title", category.getZgivingCateogoryName());
            intent.putExtra("catId", category.getZgivingCategoryId());
            context.startActivity(intent);
        }
    }
}
