// Stand-in for com.zentaria.widgets.CsSlider: slider with a range; userMove() fires its adjustment listeners
package com.zentaria.widgets;

import com.zentaria.widgets.events.CsAdjustmentEvent;
import com.zentaria.widgets.events.ICsAdjustmentListener;
import java.util.ArrayList;
import java.util.List;

public class CsSlider extends CsProgressBar {
    private final List<ICsAdjustmentListener> adjustmentListeners = new ArrayList<>();
    private int minimum, maximum, extent;

    public CsSlider(String tag, Orientation orientation, int minimum, int maximum, int value) {
        super(tag, orientation, value);
        this.minimum = minimum;
        this.maximum = maximum;
    }

    public int getMinimum() { return minimum; }
    public void setMinimum(int minimum) { this.minimum = minimum; changed(); }
    public int getMaximum() { return maximum; }
    public void setMaximum(int maximum) { this.maximum = maximum; changed(); }
    public int getExtent() { return extent; }
    public void setExtent(int extent) { this.extent = extent; changed(); }
    public void addAdjustmentListener(ICsAdjustmentListener listener) { adjustmentListeners.add(listener); }

    // the user moves the knob (dragging: still moving)
    public void userMove(int newValue, boolean dragging) {
        setValue(Math.max(minimum, Math.min(maximum, newValue)));
        CsAdjustmentEvent e = new CsAdjustmentEvent(this, dragging);
        for (ICsAdjustmentListener l : new ArrayList<>(adjustmentListeners)) {
            l.valueAdjusted(e);
        }
    }
}
