package cn.valleria.kkcore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A list row whose layout holds two TextViews: the title first, then the detail.
 */
public class KKListViewCell extends LinearLayout {

    public KKListViewCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextView getTextView() {
        return (TextView) getChildAt(0);
    }

    public TextView getDetailTextView() {
        return (TextView) getChildAt(1);
    }
}
