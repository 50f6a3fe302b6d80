// Stand-in for com.zentaria.gui.painters.HistogramPainterModel (generated skeleton)
package com.zentaria.gui.painters;

import com.zentaria.graphics.PainterModel;

public class HistogramPainterModel extends PainterModel {
    public void setSelection(int[] a0) {}
}
