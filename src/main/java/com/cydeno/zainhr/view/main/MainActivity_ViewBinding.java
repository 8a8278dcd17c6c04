/*
 * Connects MainActivity's annotated fields to views found by id under a source view and wires the
 * logout row's click to onLogoutClick. The constructor does all lookups at once, and unbind
 * reverses them by nulling each field and detaching the click listener.
 */
package com.cydeno.zainhr.view.main;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zain.jo.ZConnect.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View logoutView;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.mainActivity_DrawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.mainActivity_navigationView, "field 'navigationView'", NavigationView.class);
    target.navigationViewRight = Utils.findRequiredViewAsType(source, R.id.mainActivity_navigationView_right_ID, "field 'navigationViewRight'", NavigationView.class);
    // The logout row is looked up once and serves as both the llLogout field and the click source;
    // logoutView keeps it so unbind can remove the listener.
    View view = Utils.findRequiredView(source, R.id.navigationViewItems_Logout_Linear, "method 'onLogoutClick'");
    target.llLogout = Utils.castView(view, R.id.navigationViewItems_Logout_Linear, "field 'llLogout'", LinearLayout.class);
    logoutView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling onLogoutClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogoutClick();
      }
    });
    target.sideMenuRightRecyclerView = Utils.findRequiredViewAsType(source, R.id.mainActivity_rightSideMenu_recyclerView_ID, "field 'sideMenuRightRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.navigationView = null;
    target.navigationViewRight = null;
    target.llLogout = null;
    target.sideMenuRightRecyclerView = null;

    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
