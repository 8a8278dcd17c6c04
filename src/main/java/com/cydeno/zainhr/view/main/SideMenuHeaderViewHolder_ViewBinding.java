/*
 * Fills SideMenuHeaderViewHolder's four view fields from the header view and sends taps on the
 * edit-profile image to onEditProfileClicked. unbind clears the fields and removes the listener,
 * and works only once.
 */
package com.cydeno.zainhr.view.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zain.jo.ZConnect.R;

public class SideMenuHeaderViewHolder_ViewBinding implements Unbinder {
  private SideMenuHeaderViewHolder target;

  private View editProfileView;

  public SideMenuHeaderViewHolder_ViewBinding(SideMenuHeaderViewHolder target, View source) {
    this.target = target;

    target.imgProfilePicture = Utils.findRequiredViewAsType(source, R.id.mainNavigationDrawer_ProfilePicture_ImageView, "field 'imgProfilePicture'", ImageView.class);
    // The edit image is looked up as required, so a header layout without that id throws here
    // rather than leaving the field null.
    View view = Utils.findRequiredView(source, R.id.mainNavigationDrawer_EditProfile_ImageView, "field 'imgEditProfile'");
    target.imgEditProfile = Utils.castView(view, R.id.mainNavigationDrawer_EditProfile_ImageView, "field 'imgEditProfile'", ImageView.class);
    editProfileView = view;
    // The debouncing listener filters rapid repeat taps before calling the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditProfileClicked();
      }
    });
    target.tvUserNameAndPoints = Utils.findRequiredViewAsType(source, R.id.mainNavigationDrawer_UserName_TextView, "field 'tvUserNameAndPoints'", TextView.class);
    target.tvJobTitle = Utils.findRequiredViewAsType(source, R.id.mainNavigationDrawer_JobTitle_TextView, "field 'tvJobTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SideMenuHeaderViewHolder target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgProfilePicture = null;
    target.imgEditProfile = null;
    target.tvUserNameAndPoints = null;
    target.tvJobTitle = null;

    editProfileView.setOnClickListener(null);
    editProfileView = null;
  }
}
