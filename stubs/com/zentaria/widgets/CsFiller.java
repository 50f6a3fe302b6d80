// Stand-in for com.zentaria.widgets.CsFiller: empty space of a given size
package com.zentaria.widgets;

public class CsFiller extends CsWidget {
    public CsFiller(int width, int height) {
        setSizeHint(width, height);
    }
}
