// Stand-in for com.zentaria.gui.swt.GenericView (generated skeleton)
package com.zentaria.gui.swt;

import com.zentaria.widgets.CsContentPanel;

public class GenericView {
    public CsContentPanel getContentPanel() { return null; }
    public Object getViewInfo() { return null; }
}
