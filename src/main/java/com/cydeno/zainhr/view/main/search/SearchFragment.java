/*
 * Runs a search screen made of a text field, a search button and a two-page pager whose pages
 * receive the query. Pressing the keyboard's search action or tapping the button sends the field's
 * text, if it is not blank, to each child fragment that implements SearchQueryListener. Children
 * can grey out the button with disableSearch while a request runs and restore it with
 * enableSearch. When the host is MainActivity, the fragment sets the screen title, disables the
 * drawer and empties the options menu.
 */
package com.cydeno.zainhr.view.main.search;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydeno.zainhr.base.BaseFragment;
import com.cydeno.zainhr.listeners.SearchQueryListener;
import com.cydeno.zainhr.view.main.MainActivity;
import com.zain.jo.ZConnect.R;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends BaseFragment implements View.OnClickListener {

    private SearchPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private ImageView searchButton;
    private EditText searchEditText;

    public SearchFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_home_search, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without this the fragment would not receive onCreateOptionsMenu, where the host's menu
        // items are cleared.
        setHasOptionsMenu(true);
        // The title and drawer change only under MainActivity; any other host keeps both as they
        // are.
        if (getActivity() instanceof MainActivity) {
            getActivity().setTitle(getString(R.string.general_search));
            ((MainActivity) getActivity()).setDrawerEnabled(false);
        }
        searchEditText = view.findViewById(R.id.edt_search);
        searchButton = view.findViewById(R.id.img_search);
        searchButton.setOnClickListener(this);
        // Focus is requested before showSoftInput so the keyboard attaches to this field.
        focusAndShowKeyboard(searchEditText);
        searchEditText
                .setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(final TextView view,
                                                  final int actionId,
                                                  final KeyEvent keyEvent) {
                        // Only the search action is consumed. Returning false for any other action
                        // lets the field handle it normally. performClick reuses onClick's blank
                        // check and dispatch rather than duplicating them.
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            searchButton.performClick();
                            BaseFragment.hideKeyboard(getContext(), view);
                            return true;
                        }
                        return false;
                    }
                });

        viewPager = view.findViewById(R.id.pager_search);
        // Both lists are filled in step, so index 0 pairs the posts page with the posts title and
        // index 1 pairs the zainers page with the zainers title. The adapter matches the two lists
        // by position.
        ArrayList<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        //adding fragments
        fragments.add(new PostSearchFragment());
        titles.add(getString(R.string.posts));
        titles.add(getString(R.string.zainers));
        fragments.add(new ZainersFragment());
        // The pages are nested inside this fragment, so they are managed by its child fragment
        // manager.
        pagerAdapter = new SearchPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_search:
                // Whitespace-only input is ignored, but non-blank text is passed untrimmed: " ali
                // " reaches the listeners with its spaces.
                if (searchEditText.getText().toString().trim().isEmpty())
                    return;
                // Only pages the child manager currently holds receive the query; a page not yet
                // created gets nothing.
                for (Fragment fragment : getChildFragmentManager().getFragments()) {
                    if (fragment instanceof SearchQueryListener) {
                        ((SearchQueryListener) fragment).search(searchEditText.getText().toString());
                    }
                }
                break;
        }
    }

    public void enableSearch() {
        // Full opacity plus enabled marks the button usable again. disableSearch sets half
        // opacity, for example while ZainersFragment waits for a response.
        searchButton.setAlpha((float) 1);
        searchButton.setEnabled(true);
    }

    public void disableSearch() {
        searchButton.setAlpha((float) 0.5);
        searchButton.setEnabled(false);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        // Clearing removes any items already added, so this screen shows no options menu.
        menu.clear();
    }

    private void focusAndShowKeyboard(final EditText editText) {
        if (editText == null) return;
        editText.requestFocus();
        final Context context = editText.getContext();
        final InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, in which case the keyboard request is skipped.
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(editText, 0);
        }
    }
}
