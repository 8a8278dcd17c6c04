/*
 * Shows one inflated layout as a page. A factory stores two strings in the fragment's arguments,
 * and onCreate reads them back. The host must implement the nested listener interface: attaching
 * to any other context fails, and detaching drops the stored reference.
 */
package com.cydeno.zainhr.template;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydeno.zainhr.base.BaseFragment;
import com.zain.jo.ZConnect.R;

/**
 * A simple fragment subclass with a factory method
 * to create an instance of this fragment.
 */
public class TutorialImageFragment extends BaseFragment {

    private String firstParam;
    private String secondParam;

    private OnFragmentInteractionListener listener;

    /**
     * The framework uses this public no-argument constructor to recreate the fragment, so any
     * state must travel in the arguments, as newInstance does.
     */
    public TutorialImageFragment() {
    }

    public static TutorialImageFragment newInstance(String param1, String param2) {
        TutorialImageFragment fragment = new TutorialImageFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        // Arguments set before attach are kept across recreation, so both strings come back after
        // a configuration change.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When no arguments were set, both fields stay null.
        if (getArguments() != null) {
            firstParam = getArguments().getString("param1");
            secondParam = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tutorial_image, container, false);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is checked at attach time, so a wrong host fails as soon as the fragment is
        // added rather than on first use.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference keeps a detached fragment from holding on to its former activity.
        listener = null;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public interface OnFragmentInteractionListener {
    }

}
