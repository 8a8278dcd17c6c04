/*
 * Connects LoginActivity's annotated fields and click handlers to the views of a layout. The
 * constructor looks up each required view by id, casts it to the field's type and assigns it. It
 * also wires the terms, request-password and login views to debounced click listeners that call
 * the matching activity methods. unbind reverses all of this and drops the target, so it can
 * succeed only once.
 */
package com.cydeno.zainhr.view.startup;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zain.jo.ZConnect.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These three views are kept only so unbind can detach their click listeners.
   */
  private View termsAndConditionView;

  private View requestPasswordView;

  private View loginButtonView;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.edtUserName = Utils.findRequiredViewAsType(source, R.id.loginActivity_UserName_EditText, "field 'edtUserName'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.loginActivity_Password_EditText, "field 'edtPassword'", EditText.class);
    target.imgUserName = Utils.findRequiredViewAsType(source, R.id.loginActivity_UserNameSideImage_ImageView, "field 'imgUserName'", ImageView.class);
    target.imgPassword = Utils.findRequiredViewAsType(source, R.id.loginActivity_PasswordSideImage_ImageView, "field 'imgPassword'", ImageView.class);
    // The description text names the field and method in the error raised when the view is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.tvTermsAndCondition, "field 'tvTermsAndCondition' and method 'ontvTermsAndConditionClick'");
    target.tvTermsAndCondition = Utils.castView(view, R.id.tvTermsAndCondition, "field 'tvTermsAndCondition'", TextView.class);
    termsAndConditionView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap calls the activity
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ontvTermsAndConditionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.loginActivity_RequestPassword_TextView, "field 'tvRequestPassword' and method 'onRequestPasswordClick'");
    target.tvRequestPassword = Utils.castView(view, R.id.loginActivity_RequestPassword_TextView, "field 'tvRequestPassword'", TextView.class);
    requestPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRequestPasswordClick();
      }
    });
    target.chkRememberMe = Utils.findRequiredViewAsType(source, R.id.loginActivity_RememberMe_checkBox, "field 'chkRememberMe'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.loginActivity_Login_Button, "field 'btnLogin' and method 'onLoginClick'");
    target.btnLogin = Utils.castView(view, R.id.loginActivity_Login_Button, "field 'btnLogin'", Button.class);
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginClick();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtUserName = null;
    target.edtPassword = null;
    target.imgUserName = null;
    target.imgPassword = null;
    target.tvTermsAndCondition = null;
    target.tvRequestPassword = null;
    target.chkRememberMe = null;
    target.btnLogin = null;

    // Removing the listeners stops the views from holding references back to the activity.
    termsAndConditionView.setOnClickListener(null);
    termsAndConditionView = null;
    requestPasswordView.setOnClickListener(null);
    requestPasswordView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
  }
}
