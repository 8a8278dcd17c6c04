/*
 * Renders one category chip. bind picks the English or Arabic name from the stored app_language
 * preference and styles the chip from the item's clicked flag. highlighted replaces the unselected
 * background and text colour, while the selected look stays the same in both modes. A tap, bound
 * by ButterKnife, reports this holder's adapter position to the listener, such as CategoryAdapter.
 */
package com.cydeno.zainhr.view.main.home_wall.view_holders.categories_view_holder;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydeno.zainhr.listeners.ItemClickListener2;
import com.cydeno.zainhr.util.AppUtils;
import com.cydeno.zainhr.view.main.home_wall.objects.CategoryObject;
import com.myapp.base.preferences.PreferenceStore;
import com.zain.jo.ZConnect.R;

public class CategoryViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.recycle_categoryRow_TextView)
    TextView tvCategory;
    protected PreferenceStore preferences;
    private ItemClickListener2 clickListener;
    private Context context;
    private boolean highlighted = false;
    /**
     * Drawable resource ids. These defaults apply unless the constructor replaces the unselected
     * one when highlighted is true.
     */
    private int unselectedBackground = R.drawable.style_category_white;
    private int selectedBackground = R.drawable.style_category_green;
    private String unselectedTextColor = "#B0C1C0";

    public CategoryViewHolder(View view, Context context, ItemClickListener2 clickListener, boolean highlighted) {
        super(view);
        ButterKnife.bind(this, view);
        this.clickListener = clickListener;
        preferences = new PreferenceStore(context);
        this.context = context;
        this.highlighted = highlighted;
        if (highlighted) {
            unselectedBackground = R.drawable.style_category_gray;
            unselectedTextColor = "#433C70";
        }
    }

    public void bind(CategoryObject categoryObject) {
        // Text is cleared first so a recycled row does not keep the previous item's name when the
        // new item is null, has a blank id, or has no name in the current language.
        tvCategory.setText("");
        if (categoryObject != null && !AppUtils.isBlank(categoryObject.getCategoryid())) {
            // Any language value other than "ar" uses the English name, including the "en" default
            // when nothing is stored.
            if (preferences.getString("app_language", "en").equals("ar")) {
                if (!AppUtils.isBlank(categoryObject.getNameAr()))
                    tvCategory.setText(categoryObject.getNameAr());
            } else {
                if (!AppUtils.isBlank(categoryObject.getName()))
                    tvCategory.setText(categoryObject.getName());
            }

            // Styling runs only for an item with a non-blank id. Otherwise the chip keeps whatever
            // background and colour it already had.
            applyStyle(categoryObject);
        }
    }

    private void applyStyle(CategoryObject categoryObject) {
        if (categoryObject.isClicked()) {
            tvCategory.setBackgroundResource(selectedBackground);
            tvCategory.setTextColor(Color.parseColor("#ffffff"));
        } else {
            tvCategory.setBackgroundResource(unselectedBackground);
            tvCategory.setTextColor(Color.parseColor(unselectedTextColor));
        }
    }

    @OnClick(R.id.recycle_categoryRow_TextView)
    void CategoryClick() {
        // getAdapterPosition may be NO_POSITION (-1) while the row is being removed. The listener
        // receives it unchanged.
        clickListener.onItemClick(tvCategory, getAdapterPosition());

    }


}
