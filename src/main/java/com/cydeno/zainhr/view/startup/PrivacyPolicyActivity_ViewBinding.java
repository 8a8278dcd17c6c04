/*
 * Assigns PrivacyPolicyActivity's six annotated view fields from the layout and clears them again
 * on unbind. Each lookup is required and typed, so a missing id or a wrong view type fails during
 * binding. No listeners are wired here, because the activity registers its own click listeners.
 * unbind drops the target, so calling it a second time throws.
 */
package com.cydeno.zainhr.view.startup;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zain.jo.ZConnect.R;

public class PrivacyPolicyActivity_ViewBinding implements Unbinder {
  private PrivacyPolicyActivity target;

  public PrivacyPolicyActivity_ViewBinding(PrivacyPolicyActivity target, View source) {
    this.target = target;

    target.wvTermsAndConditions = Utils.findRequiredViewAsType(source, R.id. wvTermsAndConditions, "field 'wvTermsAndConditions'", WebView.class);
    target.btnAcceptAndContinue = Utils.findRequiredViewAsType(source, R.id. btnAcceptAndContinue, "field 'btnAcceptAndContinue'", Button.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.toolbar_Back_ImageView, "field 'imgBack'", ImageView.class);
    target.imgNotifications = Utils.findRequiredViewAsType(source, R.id.toolbar_notifications_ImageView, "field 'imgNotifications'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title_TextView, "field 'tvTitle'", TextView.class);
    target.tvNumOfNotifications = Utils.findRequiredViewAsType(source, R.id.toolbar_NumberOfNotifications_TextView, "field 'tvNumOfNotifications'", TextView.class);
  }

  @Override
  public void unbind() {
    PrivacyPolicyActivity target = this.target;
    // Guards against a second unbind, which would otherwise null fields on an already released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvTermsAndConditions = null;
    target.btnAcceptAndContinue = null;
    target.imgBack = null;
    target.imgNotifications = null;
    target.tvTitle = null;
    target.tvNumOfNotifications = null;
  }
}
