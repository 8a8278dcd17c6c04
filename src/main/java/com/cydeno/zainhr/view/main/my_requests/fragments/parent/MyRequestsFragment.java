/*
 * Shows a three-tab segmented control that swaps one of three child request-list fragments into a
 * single container, and exposes an add-request menu action to the host activity. onAttach requires
 * the host to implement OnMyRequestsFragmentInteractionListener. onCreateView binds the views with
 * ButterKnife, builds fresh child fragments, hides the received tab unless the stored manager flag
 * is set, and shows the sent list first. Clicks on the radio buttons replace the container content
 * with the matching child. onDestroyView releases the view bindings, and onDetach disables the add
 * action and drops the listener.
 */
package com.cydeno.zainhr.view.main.my_requests.fragments.parent;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cydeno.zainhr.base.BaseFragment;
import com.cydeno.zainhr.view.main.MainActivity;
import com.cydeno.zainhr.view.main.my_requests.fragments.childs.MyRequestsHistoryFragment;
import com.cydeno.zainhr.view.main.my_requests.fragments.childs.MyRequestsReceivedFragment;
import com.cydeno.zainhr.view.main.my_requests.fragments.childs.MyRequestsSentFragment;
import com.zain.jo.ZConnect.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class MyRequestsFragment extends BaseFragment
{
	
    /**
     * These child fragments are recreated on every onCreateView, so they stay null until the first
     * view is built.
     */
    private MyRequestsSentFragment          sentFragment;
    private MyRequestsReceivedFragment      receivedFragment;
    private MyRequestsHistoryFragment       historyFragment;

    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
     * attached.
     */
    private OnMyRequestsFragmentInteractionListener listener;

    /**
     * Returned by ButterKnife.bind; unbinding it nulls the bound view fields and removes the radio
     * button click listeners.
     */
    private Unbinder unbinder;

    //region Bind ViewsssssssssW
    @BindView(R.id.myRequestsFrag_list_linearLayout_ID)
    LinearLayout   listLinearLayout;
    @BindView(R.id.myRequestsFrag_segmentedGroup_ID)
    SegmentedGroup mSegmentedGroup;
    @BindView(R.id.myRequestsFrag_sentRadioButton_ID)
    RadioButton    sentRadioButton;
    @BindView(R.id.myRequestsFrag_receivedRadioButton_ID)
    RadioButton    receivedRadioButton;
    @BindView(R.id.myRequestsFrag_historyRadioButton_ID)
    RadioButton    historyRadioButton;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView =  inflater.inflate(R.layout.fragment_my_requests, container, false);
        ((MainActivity)getActivity()).setDrawerEnabled(true);
        // Binding must happen before initViews, because initFragments and showSentRequests use the
        // bound radio button and segmented group.
        unbinder = ButterKnife.bind(this, rootView);

        initViews();

        return rootView;
    }




    /**
     * The visibility flag is forwarded unchanged, but only to sentFragment. Before the first
     * onCreateView, sentFragment is null and nothing is forwarded.
     */
    @Override
    public void setUserVisibleHint(boolean hidden){
        super.setUserVisibleHint(hidden);
        if(sentFragment!=null){
            sentFragment.setUserVisibleHint(hidden);
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Nulls the view fields and removes the click listeners set up by the binding class, so
        // this fragment no longer references the destroyed views.
        unbinder.unbind();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater){
        // Clearing first removes items already in the menu, so only the add-request menu is shown
        // while this fragment contributes options.
        menu.clear();
        inflater.inflate(R.menu.menu_add_request, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    //endregion

    //region Init Viewssss
    private void initViews()
    {
        initFragments();
        showSentRequests();
    }

    /**
     * Reads the manager flag from prefs, defaulting to false when the key is absent. The received
     * tab is therefore hidden (GONE) unless the flag was stored as true.
     */
    private void initFragments(){
        sentFragment        = new MyRequestsSentFragment();
        receivedFragment    = new MyRequestsReceivedFragment();
        historyFragment     = new MyRequestsHistoryFragment();

        boolean userIsManager = prefs.getBoolean("isManager", false);
        if (userIsManager)
            receivedRadioButton.setVisibility(View.VISIBLE);
        else
            receivedRadioButton.setVisibility(View.GONE);
    }

    private void showSentRequests(){
        // check() only updates the segmented selection and does not fire the OnClick handler, so
        // the transaction is performed explicitly.
        mSegmentedGroup.check(R.id.myRequestsFrag_sentRadioButton_ID);
        performTransaction(R.id.myRequestsFrag_container_frameLayout_ID,
                sentFragment,
                ActionsTransaction.REPLACE,
                getString(R.string.sent));
    }

    //endregion

    //region on Click
    @OnClick
    public void OnClickViews(View view){
        // Each case puts into the container the child instance created in initFragments, along
        // with its localized tab title. Switching back to a tab reuses the same fragment object.
        switch(view.getId())
        {
            case R.id.myRequestsFrag_sentRadioButton_ID:
                performTransaction(R.id.myRequestsFrag_container_frameLayout_ID,
                        sentFragment,
                        ActionsTransaction.REPLACE,
                        getString(R.string.sent));
                break;
            case R.id.myRequestsFrag_receivedRadioButton_ID:
                performTransaction(R.id.myRequestsFrag_container_frameLayout_ID,
                        receivedFragment,
                        ActionsTransaction.REPLACE,
                        getString(R.string.received));
                break;
            case R.id.myRequestsFrag_historyRadioButton_ID:
                performTransaction(R.id.myRequestsFrag_container_frameLayout_ID,
                        historyFragment,
                        ActionsTransaction.REPLACE,
                        getString(R.string.history));
                break;
        }
    }

    //endregion

    //region On Menu Item Selected Listenerrrrr
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        switch(item.getItemId())
        {
            case R.id.menu_item_add_request_ID:
                // Relies on listener being set, which holds only between onAttach and onDetach.
                listener.onAddRequestSelected();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    //endregion

    //region Interactionnnnn managementttttrtrt
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast: attaching to a context that does not implement the interface throws a
        // RuntimeException naming that context.
        if (context instanceof OnMyRequestsFragmentInteractionListener) {
            listener = (OnMyRequestsFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnMyRequestsFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        if (listener != null)
        {
            // The host is told to disable its add-request action before the reference is dropped.
            listener.setAddRequestEnabled(false);
            listener = null;
        }
    }

    /**
     * The preview activities use these values to record which tab a request belongs to.
     */
    public enum Requests
    {
        SENT_REQUESTS,
        RECEIVED_REQUESTS,
        HISTORY_REQUESTS
    }

    /**
     * The host must implement this interface. The fragment calls onAddRequestSelected from the
     * menu and setAddRequestEnabled(false) on detach.
     */
    public interface OnMyRequestsFragmentInteractionListener
    {
        void setAddRequestEnabled(boolean isEnabled);

        void onAddRequestSelected();
    }
    //endregion
}
