// Stand-in for com.zentaria.widgets.events.CsTableChangeEvent (generated skeleton)
package com.zentaria.widgets.events;

import com.zentaria.communication.ndata.NTableCellFontStyle;

public class CsTableChangeEvent {
    public NTableCellFontStyle getCell() { return null; }
    public Object getValue() { return null; }
}
