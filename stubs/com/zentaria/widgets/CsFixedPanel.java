// Stand-in for com.zentaria.widgets.CsFixedPanel: container placing children at fixed positions
package com.zentaria.widgets;

import java.util.HashMap;
import java.util.Map;

public class CsFixedPanel extends CsContainer {
    protected String title;
    protected final Map<CsWidget, Integer> zIndices = new HashMap<>();

    public CsFixedPanel(String tag, String title) {
        super(tag);
        this.title = title;
    }

    // x is kept as the cell's column, y as its row
    public void addWidget(CsWidget widget, int x, int y, int zIndex) {
        zIndices.put(widget, zIndex);
        add(widget, y, x);
    }
}
