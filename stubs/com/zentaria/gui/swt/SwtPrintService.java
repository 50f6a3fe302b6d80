// Stand-in for com.zentaria.gui.swt.SwtPrintService (generated skeleton)
package com.zentaria.gui.swt;

import org.eclipse.swt.widgets.Shell;

public class SwtPrintService {
    public void copyToClipboard(Object a0) {}
    public static SwtPrintService getInstance() { return null; }
    public void print(Shell a0, Object a1, Object a2) {}
}
