// Stand-in for com.zentaria.widgets.ICsColorListener: told when the user picks a colour
package com.zentaria.widgets;

import com.zentaria.util.methods.ColorBase;

public interface ICsColorListener {
    void colorChanged(ColorBase color);
}
