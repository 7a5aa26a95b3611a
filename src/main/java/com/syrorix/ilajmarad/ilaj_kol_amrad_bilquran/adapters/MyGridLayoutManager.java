/*
 * Grid layout manager whose span lookup gives a full row to an optional header and footer, and one
 * span to every item. The lookup reads the header and footer flags and the list size on every
 * call. So displayHeader, displayFooter and changes to the list affect the next layout without a
 * new lookup.
 */
package com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.adapters;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

import java.util.List;

/**
 * A grid over a list of items. With displayHeader(true) position 0 spans the full width, and with
 * displayFooter(true) the position after the last item does.
 */
public class MyGridLayoutManager extends GridLayoutManager {

    /**
     * Only its size is read, at lookup time, so items added later still move the footer position.
     */
    private final List<Object> list;
    private boolean header;
    private boolean footer;

    public MyGridLayoutManager(Context context, final int spanCount, List<Object> list) {
        super(context, spanCount);
        this.list = list;
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                boolean isHeader = header && position == 0;
                // The footer comes after the header and all items. With 6 items and a header,
                // position 0 is the header, 1 to 6 are items and 7 is the footer.
                boolean isFooter = footer && position == MyGridLayoutManager.this.list.size() + (header ? 1 : 0);
                return isHeader || isFooter ? spanCount : 1;
            }
        });
    }

    public void displayHeader(boolean header) {
        this.header = header;
    }

    public void displayFooter(boolean footer) {
        this.footer = footer;
    }
}
