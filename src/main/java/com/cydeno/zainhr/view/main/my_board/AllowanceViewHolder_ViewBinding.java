/*
 * Connects the view fields of an AllowanceViewHolder to children of a source view, and later
 * clears them. The constructor looks up seven ids and requires each to exist with the stated type.
 * unbind nulls the holder reference first and then the fields, so a second unbind finds no holder
 * and throws IllegalStateException.
 */
package com.cydeno.zainhr.view.main.my_board;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zain.jo.ZConnect.R;

public class AllowanceViewHolder_ViewBinding implements Unbinder {
    private AllowanceViewHolder holder;

    public AllowanceViewHolder_ViewBinding(AllowanceViewHolder holder, View source) {
        this.holder = holder;
        holder.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", SimpleDraweeView.class);
        holder.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        holder.tvPayment = Utils.findRequiredViewAsType(source, R.id.tvPayment, "field 'tvPayment'", TextView.class);
        holder.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
        holder.backSlashTv = Utils.findRequiredViewAsType(source, R.id.backSlashTv, "field 'backSlashTv'", TextView.class);
        holder.tvPaymentCurrency = Utils.findRequiredViewAsType(source, R.id.tvPaymentCurrency, "field 'tvPaymentCurrency'", TextView.class);
        holder.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    }

    @Override
    public void unbind() {
        AllowanceViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so that any repeated unbind call fails at the null check
        // above.
        this.holder = null;

        holder.ivIcon = null;
        holder.tvName = null;
        holder.tvPayment = null;
        holder.tvTotal = null;
        holder.backSlashTv = null;
        holder.tvPaymentCurrency = null;
        holder.tvDate = null;
    }
}
