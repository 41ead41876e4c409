package me.yokeyword.fragmentation;

import android.app.Activity;
import android.support.v4.app.Fragment;

/**
 * Stand-in for the Fragmentation library's SupportFragment (not served by any registry). start()
 * shows a fragment over this one in the same container and keeps this one on the back stack;
 * pop() goes back to it.
 */
public class SupportFragment extends Fragment {
    protected SupportActivity _mActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        _mActivity = (SupportActivity) activity;
    }

    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        getChildFragmentManager().beginTransaction().add(containerId, toFragment).commit();
    }

    public void start(SupportFragment toFragment) {
        // getId() is the id of the container this fragment was added to.
        getFragmentManager().beginTransaction()
                .hide(this)
                .add(getId(), toFragment)
                .addToBackStack(null)
                .commit();
        getFragmentManager().executePendingTransactions();
    }

    public void pop() {
        getFragmentManager().popBackStackImmediate();
    }
}
