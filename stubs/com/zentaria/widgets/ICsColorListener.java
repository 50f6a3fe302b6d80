// Stand-in for com.zentaria.widgets.ICsColorListener (generated skeleton)
package com.zentaria.widgets;

import com.zentaria.util.methods.ColorBase;

public interface ICsColorListener {
    void colorChanged(ColorBase a0);
}
