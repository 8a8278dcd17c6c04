/*
 * Keeps the open or closed state of swipeable rows for an adapter. In Single mode it tracks one
 * openPosition; in Multiple mode it tracks a set of selectedPositions. bindSwipeLayout attaches a
 * SwipeItemListener and a SwipeLayoutListener to each SwipeLayout once, and stores them in a view
 * tag so that later binds only repoint them to the new position. The item listener updates the
 * state on open and close, and the layout listener re-applies that state whenever the view lays
 * out, so recycled rows show the right state.
 */
package com.cydeno.zainhr.swipe;

import android.view.View;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.util.Attributes;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SwipeAdapterHelper {
    /**
     * Defaults to Single, so only one row can be open until setMode changes it.
     */
    private Attributes.Mode mode = Attributes.Mode.Single;
    /**
     * Read and written only in Multiple mode.
     */
    protected Set<Integer> selectedPositions = new HashSet<>();
    /**
     * Holds every SwipeLayout bound so far, open or not; closeOthers and closeAllItems close the
     * views from this set.
     */
    protected Set<SwipeLayout> openLayouts = new HashSet<>();
    public final int invalidPosition = -1;
    /**
     * Used only in Single mode; -1 means no row is open.
     */
    protected int openPosition = invalidPosition;
    private final int delay = 2000;

    public SwipeAdapterHelper(SwipeAdapterInterface adapterInterface) {
        // A null interface is rejected at construction, so later calls never need a null check.
        if (adapterInterface == null) {
            throw new IllegalArgumentException("SwipeAdapterInterface can not be null");
        }
        this.adapterInterface = adapterInterface;
    }

    /**
     * Changing mode discards all tracked state, including the list of bound layouts.
     */
    public void setMode(Attributes.Mode mode) {
        this.mode = mode;
        selectedPositions.clear();
        openLayouts.clear();
        openPosition = invalidPosition;
    }

    public void bindSwipeLayout(View container, final int position) {
        // The layout's resource id is also used as the tag key, and setTag(int, Object) accepts
        // only resource ids as keys.
        int resId = adapterInterface.getSwipeLayoutResourceId(position);
        SwipeLayout swipeLayout = (SwipeLayout) container.findViewById(resId);
        if (swipeLayout == null) {
            throw new IllegalStateException("can not find SwipeLayout in target view");
        }
        // A missing tag means a first bind; a recycled view takes the else branch and only updates
        // positions, so its listeners report the row it now shows.
        if (swipeLayout.getTag(resId) == null) {
            SwipeLayoutListener layoutListener = new SwipeLayoutListener(position);
            SwipeItemListener listener = new SwipeItemListener(position);
            swipeLayout.addSwipeListener(listener);
            swipeLayout.addOnLayoutListener(layoutListener);
            swipeLayout.setTag(resId, new SwipeViewTag(position, listener, layoutListener));
            openLayouts.add(swipeLayout);
        } else {
            SwipeViewTag tag = (SwipeViewTag) swipeLayout.getTag(resId);
            tag.swipeListener.setPosition(position);
            tag.layoutListener.setPosition(position);
            tag.tagPosition = position;
        }
    }

    protected SwipeAdapterInterface adapterInterface;

    /**
     * Clears only the state of this position; the stored positions of other rows are not shifted.
     * Example: Multiple mode with {2, 5}, removeItem(2) leaves {5}.
     */
    public void removeItem(int position) {
        if (mode == Attributes.Mode.Multiple) {
            selectedPositions.remove(position);
        } else {
            if (openPosition == position) { openPosition = invalidPosition; }
        }
        adapterInterface.notifyDataSetChanged();
    }

    public void closeOthers(SwipeLayout target) {
        for (SwipeLayout swipeLayout : openLayouts) {
            if (swipeLayout != target) {
                swipeLayout.close();
            }
        }
    }

    /**
     * Resets the tracked state first, so the onClose callbacks fired by close() find nothing left
     * to remove.
     */
    public void closeAllItems() {
        if (mode == Attributes.Mode.Multiple) {
            selectedPositions.clear();
        } else {
            openPosition = invalidPosition;
        }
        for (SwipeLayout swipeLayout : openLayouts) {
            swipeLayout.close();
        }
    }

    /**
     * Empties both sets without closing any view, and leaves openPosition unchanged.
     */
    public void clearAll() {
        selectedPositions.clear();
        openLayouts.clear();
    }

    public void removeLayout(SwipeLayout swipeLayout) {
        openLayouts.remove(swipeLayout);
    }

    public List<Integer> getSelectedPositions() {
        // In Single mode this always returns one element, -1 when nothing is open, so the list is
        // never empty in that mode.
        return mode == Attributes.Mode.Multiple ?
                new ArrayList<>(selectedPositions) : Collections.singletonList(openPosition);
    }

    public List<SwipeLayout> getOpenLayouts() {
        // Returns a copy, so callers can iterate while listeners change the set.
        return new ArrayList<>(openLayouts);
    }

    public boolean isOpen(int position) {
        return mode == Attributes.Mode.Multiple ?
                selectedPositions.contains(position) : openPosition == position;
    }

    class SwipeItemListener extends SimpleSwipeListener {
        private int position;

        SwipeItemListener(int position) {
            this.position = position;
        }

        @Override
        public void onClose(SwipeLayout swipeLayout) {
            if (mode == Attributes.Mode.Multiple) {
                selectedPositions.remove(position);
            } else {
                openPosition = invalidPosition;
            }
        }

        @Override
        public void onStartOpen(SwipeLayout swipeLayout) {
            // In Single mode other rows start closing as soon as a drag begins, not only once this
            // row is fully open.
            if (mode == Attributes.Mode.Single) {
                closeOthers(swipeLayout);
            }
        }

        @Override
        public void onOpen(SwipeLayout swipeLayout) {
            if (mode == Attributes.Mode.Multiple) {
                selectedPositions.add(position);
            } else {
                // Closes the others again on full open, then records this row as the one open
                // position.
                closeOthers(swipeLayout);
                openPosition = position;
            }
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    class SwipeLayoutListener implements SwipeLayout.OnLayout {
        private int position;

        SwipeLayoutListener(int position) {
            this.position = position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onLayout(SwipeLayout swipeLayout) {
            // Applies the recorded state to the view on every layout, so a recycled view matches
            // the row it now holds.
            if (isOpen(position)) {
                swipeLayout.open(false, false);
            } else {
                swipeLayout.close(false, false);
            }
        }
    }

    /**
     * Stored on the SwipeLayout under its resource id; tagPosition follows the position of each
     * rebind.
     */
    class SwipeViewTag {
        SwipeItemListener swipeListener;
        SwipeLayoutListener layoutListener;
        int tagPosition;

        SwipeViewTag(int position, SwipeItemListener swipeItemListener,
                     SwipeLayoutListener layoutListener) {
            this.swipeListener = swipeItemListener;
            this.layoutListener = layoutListener;
            this.tagPosition = position;
        }
    }

}
