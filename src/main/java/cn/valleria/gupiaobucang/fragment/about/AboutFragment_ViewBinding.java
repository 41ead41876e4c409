/*
 * Connects an AboutFragment to its inflated view. The constructor looks up both list cells, stores
 * them in the fragment's fields and routes clicks on the feedback cell to didFeedbackCellClicked.
 * unbind undoes all of it and may run only once per binding.
 */
package cn.valleria.gupiaobucang.fragment.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.valleria.gupiaobucang.R;
import cn.valleria.kkcore.view.KKListViewCell;

public class AboutFragment_ViewBinding implements Unbinder {
    private AboutFragment target;

    /**
     * Kept so that unbind can remove the click listener set on this view.
     */
    private View feedbackCellView;

    @UiThread
    public AboutFragment_ViewBinding(final AboutFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.about_cell_feedback, "field 'feedbackCell' and method 'didFeedbackCellClicked'");
        target.feedbackCell = Utils.castView(view, R.id.about_cell_feedback, "field 'feedbackCell'", KKListViewCell.class);
        feedbackCellView = view;
        // DebouncingOnClickListener ignores clicks that come right after an accepted one, so a
        // quick double tap opens feedback once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.didFeedbackCellClicked();
            }
        });
        target.versionCell = Utils.findRequiredViewAsType(source, R.id.about_cell_version, "field 'versionCell'", KKListViewCell.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutFragment target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.feedbackCell = null;
        target.versionCell = null;

        feedbackCellView.setOnClickListener(null);
        feedbackCellView = null;
    }
}
