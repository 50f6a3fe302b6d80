// Stand-in for com.zentaria.gui.views.ViewShellWindow (generated skeleton)
package com.zentaria.gui.views;

import com.zentaria.widgets.CsWindow;
import org.eclipse.swt.widgets.Shell;

public class ViewShellWindow extends CsWindow {
    public ViewShellWindow(Shell a0, MessageView a1) {}
    protected ViewShellWindow() {}
}
