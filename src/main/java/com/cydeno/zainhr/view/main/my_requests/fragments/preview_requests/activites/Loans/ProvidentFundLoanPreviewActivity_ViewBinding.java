/*
 * Connects each @BindView field of ProvidentFundLoanPreviewActivity to its view under a given
 * root, and nulls them again on unbind. The constructor and unbind touch the same sixteen fields.
 * After the first unbind, the target is detached and a repeat call throws.
 */
package com.cydeno.zainhr.view.main.my_requests.fragments.preview_requests.activites.Loans;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zain.jo.ZConnect.R;

public class ProvidentFundLoanPreviewActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. It is null once unbind has run, which marks the binding as cleared.
     */
    private ProvidentFundLoanPreviewActivity target;

    /**
     * Every field must be found under source with the expected type; a missing or mistyped view
     * fails here and the quoted field name appears in the error.
     */
    public ProvidentFundLoanPreviewActivity_ViewBinding(ProvidentFundLoanPreviewActivity target, View source) {
        this.target = target;

        target.tvApplyingDateName = Utils.findRequiredViewAsType(source, R.id.tvApplyingDateName, "field 'tvApplyingDateName'", TextView.class);
        target.tvApplyingDateValue = Utils.findRequiredViewAsType(source, R.id.tvApplyingDateValue, "field 'tvApplyingDateValue'", TextView.class);
        target.tvRequestStatusName = Utils.findRequiredViewAsType(source, R.id.tvRequestStatusName, "field 'tvRequestStatusName'", TextView.class);
        target.tvRequestStatusValue = Utils.findRequiredViewAsType(source, R.id.tvRequestStatusValue, "field 'tvRequestStatusValue'", TextView.class);
        target.tvMonthlyBankInstallmentName = Utils.findRequiredViewAsType(source, R.id.tvMonthlyBankInstallmentName, "field 'tvMonthlyBankInstallmentName'", TextView.class);
        target.tvMonthlyBankInstallmentValue = Utils.findRequiredViewAsType(source, R.id.tvMonthlyBankInstallmentValue, "field 'tvMonthlyBankInstallmentValue'", TextView.class);
        target.tvRequestedAmountName = Utils.findRequiredViewAsType(source, R.id.tvRequestedAmountName, "field 'tvRequestedAmountName'", TextView.class);
        target.tvRequestedAmountValue = Utils.findRequiredViewAsType(source, R.id.tvRequestedAmountValue, "field 'tvRequestedAmountValue'", TextView.class);
        target.tvOtherIncomeName = Utils.findRequiredViewAsType(source, R.id.tvOtherIncomeName, "field 'tvOtherIncomeName'", TextView.class);
        target.tvOtherIncomeValue = Utils.findRequiredViewAsType(source, R.id.tvOtherIncomeValue, "field 'tvOtherIncomeValue'", TextView.class);
        target.tvOtherIncomeAmountName = Utils.findRequiredViewAsType(source, R.id.tvOtherIncomeAmountName, "field 'tvOtherIncomeAmountName'", TextView.class);
        target.tvOtherIncomeAmountValue = Utils.findRequiredViewAsType(source, R.id.tvOtherIncomeAmountValue, "field 'tvOtherIncomeAmountValue'", TextView.class);
        target.tvNumberOfInstallmentsName = Utils.findRequiredViewAsType(source, R.id.tvNumberOfInstallmentsName, "field 'tvNumberOfInstallmentsName'", TextView.class);
        target.tvNumberOfInstallmentsValue = Utils.findRequiredViewAsType(source, R.id.tvNumberOfInstallmentsValue, "field 'tvNumberOfInstallmentsValue'", TextView.class);
        target.bttnCancelButton = Utils.findRequiredViewAsType(source, R.id.bttnCancelButton, "field 'bttnCancelButton'", Button.class);
        // This field's layout id, provident_otherIncomeAmount_linearLayout_ID, differs from its
        // name; the message quotes the field name.
        target.providentLinearLayout = Utils.findRequiredViewAsType(source, R.id.provident_otherIncomeAmount_linearLayout_ID, "field 'providentLinearLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ProvidentFundLoanPreviewActivity target = this.target;
        // A second unbind call ends here with IllegalStateException instead of nulling fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Detached before the fields are cleared, so this binding stops holding the activity.
        this.target = null;

        // Clearing every bound view leaves the activity with no references to its views.
        target.tvApplyingDateName = null;
        target.tvApplyingDateValue = null;
        target.tvRequestStatusName = null;
        target.tvRequestStatusValue = null;
        target.tvMonthlyBankInstallmentName = null;
        target.tvMonthlyBankInstallmentValue = null;
        target.tvRequestedAmountName = null;
        target.tvRequestedAmountValue = null;
        target.tvOtherIncomeName = null;
        target.tvOtherIncomeValue = null;
        target.tvOtherIncomeAmountName = null;
        target.tvOtherIncomeAmountValue = null;
        target.tvNumberOfInstallmentsName = null;
        target.tvNumberOfInstallmentsValue = null;
        target.bttnCancelButton = null;
        target.providentLinearLayout = null;
    }
}
