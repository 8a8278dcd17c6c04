/*
 * Connects each @BindView field of DieselPreviewActivity to its view in a given root view, and
 * clears those fields again on unbind. The constructor fills every field, and unbind nulls the
 * same set and detaches the activity; a second unbind call is refused.
 */
package com.cydeno.zainhr.view.main.my_requests.fragments.preview_requests.activites.Loans;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zain.jo.ZConnect.R;

public class DieselPreviewActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields get filled. It becomes null after unbind, which is how a repeat unbind
     * is detected.
     */
    private DieselPreviewActivity target;

    public DieselPreviewActivity_ViewBinding(DieselPreviewActivity target, View source) {
        this.target = target;

        // Each lookup finds the id under source and casts it to the field's type; the quoted text
        // names the field in the error raised when the view is missing or of another type.
        target.tvApplyingDateName = Utils.findRequiredViewAsType(source, R.id.tvApplyingDateName, "field 'tvApplyingDateName'", TextView.class);
        target.tvApplyingDateValue = Utils.findRequiredViewAsType(source, R.id.tvApplyingDateValue, "field 'tvApplyingDateValue'", TextView.class);
        target.tvRequestStatusName = Utils.findRequiredViewAsType(source, R.id.tvRequestStatusName, "field 'tvRequestStatusName'", TextView.class);
        target.tvRequestStatusValue = Utils.findRequiredViewAsType(source, R.id.tvRequestStatusValue, "field 'tvRequestStatusValue'", TextView.class);
        target.tvNumberOfLitersName = Utils.findRequiredViewAsType(source, R.id.tvNumberOfLitersName, "field 'tvNumberOfLitersName'", TextView.class);
        target.tvNumberOfLitersValue = Utils.findRequiredViewAsType(source, R.id.tvNumberOfLitersValue, "field 'tvNumberOfLitersValue'", TextView.class);
        target.tvDeductionFromName = Utils.findRequiredViewAsType(source, R.id.tvDeductionFromName, "field 'tvDeductionFromName'", TextView.class);
        target.tvDeductionFromValue = Utils.findRequiredViewAsType(source, R.id.tvDeductionFromValue, "field 'tvDeductionFromValue'", TextView.class);
        target.tvAmountFromAllowanceName = Utils.findRequiredViewAsType(source, R.id.tvAmountFromAllowanceName, "field 'tvAmountFromAllowanceName'", TextView.class);
        target.tvAmountFromAllowanceValue = Utils.findRequiredViewAsType(source, R.id.tvAmountFromAllowanceValue, "field 'tvAmountFromAllowanceValue'", TextView.class);
        target.tvNumberOfInstallmentsName = Utils.findRequiredViewAsType(source, R.id.tvNumberOfInstallmentsName, "field 'tvNumberOfInstallmentsName'", TextView.class);
        target.tvNumberOfInstallmentsValue = Utils.findRequiredViewAsType(source, R.id.tvNumberOfInstallmentsValue, "field 'tvNumberOfInstallmentsValue'", TextView.class);
        target.bttnCancelButton = Utils.findRequiredViewAsType(source, R.id.bttnCancelButton, "field 'bttnCancelButton'", Button.class);
        // Here the layout id differs from the field name; the message quotes the field name.
        target.allowanceLinearLayout = Utils.findRequiredViewAsType(source, R.id.allowances_linearLayout_ID, "field 'allowanceLinearLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DieselPreviewActivity target = this.target;
        // Unbind works only once; a second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Detached before the fields are cleared, so this binding no longer holds the activity.
        this.target = null;

        // Nulling every view field means the activity no longer holds references to its views.
        target.tvApplyingDateName = null;
        target.tvApplyingDateValue = null;
        target.tvRequestStatusName = null;
        target.tvRequestStatusValue = null;
        target.tvNumberOfLitersName = null;
        target.tvNumberOfLitersValue = null;
        target.tvDeductionFromName = null;
        target.tvDeductionFromValue = null;
        target.tvAmountFromAllowanceName = null;
        target.tvAmountFromAllowanceValue = null;
        target.tvNumberOfInstallmentsName = null;
        target.tvNumberOfInstallmentsValue = null;
        target.bttnCancelButton = null;
        target.allowanceLinearLayout = null;
    }
}
