package me.yokeyword.fragmentation_swipeback;

import android.view.View;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Stand-in for Fragmentation's SwipeBackFragment (not served by any registry). The swipe gesture
 * is left out; going back is the back key or pop().
 */
public class SwipeBackFragment extends SupportFragment {

    protected View attachToSwipeBack(View view) {
        return view;
    }
}
