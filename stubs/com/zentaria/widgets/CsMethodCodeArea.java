// Stand-in for com.zentaria.widgets.CsMethodCodeArea: code area of one method
package com.zentaria.widgets;

public abstract class CsMethodCodeArea<T> extends CsCodeArea {
    protected CsMethodCodeArea(String tag) {
        super(tag, -1, true, null, true, true, true, 4);
    }
}
