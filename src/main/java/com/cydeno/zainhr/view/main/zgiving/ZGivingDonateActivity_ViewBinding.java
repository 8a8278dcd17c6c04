/*
 * Connects ZGivingDonateActivity's twenty-three bound view fields to the views with matching ids
 * under a source view, and sets all of them to null on unbind. Several fields are named
 * differently from their ids, such as llPaymentDuration for layout_circle, tvPlus for pluseBtn,
 * giveBtn for fbGive and senderImg for UserPic_ImageView. The activity's click handling switches
 * on these ids, while the rest of its code uses the field names. The ids and types here must match
 * the @BindView annotations in the activity.
 */
package com.cydeno.zainhr.view.main.zgiving;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zain.jo.ZConnect.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ZGivingDonateActivity_ViewBinding implements Unbinder {
    private ZGivingDonateActivity target;

    public ZGivingDonateActivity_ViewBinding(ZGivingDonateActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing from the layout or the view has another
        // type, and the quoted text names the field in that error, so a layout change that drops
        // or retypes one of these views fails at bind time.
        target.llPaymentDuration = Utils.findRequiredViewAsType(source, R.id.layout_circle, "field 'llPaymentDuration'", LinearLayout.class);
        target.llPaymentType = Utils.findRequiredViewAsType(source, R.id.llPaymentType, "field 'llPaymentType'", LinearLayout.class);
        target.llPerantView = Utils.findRequiredViewAsType(source, R.id.llPerantView, "field 'llPerantView'", LinearLayout.class);
        target.llJod = Utils.findRequiredViewAsType(source, R.id.llJod, "field 'llJod'", LinearLayout.class);
        target.llAmount = Utils.findRequiredViewAsType(source, R.id.llAmount, "field 'llAmount'", LinearLayout.class);
        target.zain_cash_ll = Utils.findRequiredViewAsType(source, R.id.zain_cash_ll, "field 'zain_cash_ll'", LinearLayout.class);
        target.salaryLl = Utils.findRequiredViewAsType(source, R.id.salaryLl, "field 'salaryLl'", LinearLayout.class);
        // The field llMenu is bound to the lowercase id llmenu; the two are different identifiers.
        target.llMenu = Utils.findRequiredViewAsType(source, R.id.llmenu, "field 'llMenu'", RelativeLayout.class);
        target.tvPlus = Utils.findRequiredViewAsType(source, R.id.pluseBtn, "field 'tvPlus'", TextView.class);
        target.tvMinus = Utils.findRequiredViewAsType(source, R.id.minuseBtn, "field 'tvMinus'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
        target.tvTarget = Utils.findRequiredViewAsType(source, R.id.tvTarget, "field 'tvTarget'", TextView.class);
        target.llDesc = Utils.findRequiredViewAsType(source, R.id.llDesc, "field 'llDesc'", TextView.class);
        target.amountTv = Utils.findRequiredViewAsType(source, R.id.amountTv, "field 'amountTv'", TextView.class);
        target.tvPatmentCategory = Utils.findRequiredViewAsType(source, R.id.tvCategoryTitle, "field 'tvPatmentCategory'", TextView.class);
        target.tvMonthlyCommitment = Utils.findRequiredViewAsType(source, R.id.tvMonthlyCommitment, "field 'tvMonthlyCommitment'", TextView.class);
        target.llOneTime = Utils.findRequiredViewAsType(source, R.id.llOneTime, "field 'llOneTime'", LinearLayout.class);
        target.llMonthly = Utils.findRequiredViewAsType(source, R.id.llMonthly, "field 'llMonthly'", LinearLayout.class);
        target.oneTimeTick = Utils.findRequiredViewAsType(source, R.id.oneTimeTick, "field 'oneTimeTick'", ImageView.class);
        target.monthlyTick = Utils.findRequiredViewAsType(source, R.id.monthlyTick, "field 'monthlyTick'", ImageView.class);
        target.giveBtn = Utils.findRequiredViewAsType(source, R.id.fbGive, "field 'giveBtn'", FloatingActionButton.class);
        target.senderImg = Utils.findRequiredViewAsType(source, R.id.UserPic_ImageView, "field 'senderImg'", CircleImageView.class);
        // separateLine is declared as a plain View, so it is looked up without a type check.
        target.separateLine = Utils.findRequiredView(source, R.id.separateLine, "field 'separateLine'");
    }

    @Override
    public void unbind() {
        ZGivingDonateActivity target = this.target;
        // The reference is cleared before the fields, so a second unbind finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is nulled so the activity holds no view references after unbinding.
        target.llPaymentDuration = null;
        target.llPaymentType = null;
        target.llPerantView = null;
        target.llJod = null;
        target.llAmount = null;
        target.zain_cash_ll = null;
        target.salaryLl = null;
        target.llMenu = null;
        target.tvPlus = null;
        target.tvMinus = null;
        target.tvTotal = null;
        target.tvTarget = null;
        target.llDesc = null;
        target.amountTv = null;
        target.tvPatmentCategory = null;
        target.tvMonthlyCommitment = null;
        target.llOneTime = null;
        target.llMonthly = null;
        target.oneTimeTick = null;
        target.monthlyTick = null;
        target.giveBtn = null;
        target.senderImg = null;
        target.separateLine = null;
    }
}
