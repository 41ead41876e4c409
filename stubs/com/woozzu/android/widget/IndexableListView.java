/*
 * Drawing and touch both pass through the inner IndexScroller, which does nothing until show() is
 * called and the adapter is a SectionIndexer with sections; any touch it takes is consumed before
 * ListView sees it.
 */
package com.woozzu.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

/**
 * Small replacement for the IndexableListView widget (not served by any registry): a ListView
 * with an index bar on its right edge. The bar lists the adapter's SectionIndexer sections, and
 * touching a title scrolls to that section's first row.
 */
public class IndexableListView extends ListView {
    private final IndexScroller indexScroller = new IndexScroller();

    public IndexableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndexScroller getIndexScroller() {
        return indexScroller;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        indexScroller.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return indexScroller.onTouchEvent(ev) || super.onTouchEvent(ev);
    }

    public class IndexScroller {
        private boolean visible;
        private float indexbarWidth = 20;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public void show() {
            visible = true;
            invalidate();
        }

        /** The width of the bar in dp. */
        public void setIndexbarWidth(float width) {
            indexbarWidth = width;
            invalidate();
        }

        private float barLeft() {
            return getWidth() - indexbarWidth * getResources().getDisplayMetrics().density;
        }

        private Object[] sections() {
            ListAdapter adapter = getAdapter();
            Object[] sections = adapter instanceof SectionIndexer ? ((SectionIndexer) adapter).getSections() : null;
            return sections == null ? new Object[0] : sections;
        }

        void draw(Canvas canvas) {
            Object[] sections = sections();
            if (!visible || sections.length == 0) return;
            float left = barLeft();
            paint.setColor(0x40000000);
            canvas.drawRect(left, 0, getWidth(), getHeight(), paint);
            paint.setColor(Color.WHITE);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
            float sectionHeight = (float) getHeight() / sections.length;
            for (int i = 0; i < sections.length; i++) {
                canvas.drawText(String.valueOf(sections[i]), (left + getWidth()) / 2,
                        sectionHeight * i + (sectionHeight + paint.getTextSize()) / 2, paint);
            }
        }

        boolean onTouchEvent(MotionEvent ev) {
            Object[] sections = sections();
            int action = ev.getActionMasked();
            if (!visible || sections.length == 0 || ev.getX() < barLeft()
                    || (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE)) {
                return false;
            }
            int section = (int) (ev.getY() * sections.length / getHeight());
            section = Math.max(0, Math.min(sections.length - 1, section));
            setSelection(((SectionIndexer) getAdapter()).getPositionForSection(section));
            return true;
        }
    }
}
