// Stand-in for com.zentaria.widgets.CsStandaloneUI: prepares SWT for windows shown without the workbench
package com.zentaria.widgets;

import org.eclipse.swt.widgets.Display;

public class CsStandaloneUI {
    public static final CsStandaloneUI INSTANCE = new CsStandaloneUI();
    private Display display;

    // a standalone window needs a display on this thread: the existing one, else a new one
    public void initialize() {
        if (display == null || display.isDisposed()) {
            display = Display.getDefault();
        }
    }

    public Display getDisplay() { return display; }
}
