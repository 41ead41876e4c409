package cn.valleria.kkcore.app;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;

import cn.valleria.kkcore.R;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

/**
 * Base of the app's screens: finds the screen's toolbar and hands out the application's services.
 */
public class KKBaseFragment extends SwipeBackFragment {
    protected Toolbar mToolbar;

    protected void setupToolbar(View view, int toolbarId) {
        mToolbar = view.findViewById(toolbarId);
        mToolbar.setTitleTextColor(ContextCompat.getColor(view.getContext(), R.color.toolbar_text));
    }

    /** A service the application offers under this name, or null. */
    protected Object getService(String name) {
        return _mActivity.getApplicationContext().getSystemService(name);
    }
}
