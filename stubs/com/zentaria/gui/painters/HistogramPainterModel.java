// Stand-in for com.zentaria.gui.painters.HistogramPainterModel: a histogram painter with its selected bars
package com.zentaria.gui.painters;

import com.zentaria.graphics.PainterModel;

public class HistogramPainterModel extends PainterModel {
    private int[] selection = new int[0];

    public HistogramPainterModel(String tag) {
        super(tag);
    }

    public int[] getSelection() {
        return selection;
    }

    public void setSelection(int[] selection) {
        this.selection = selection;
    }
}
