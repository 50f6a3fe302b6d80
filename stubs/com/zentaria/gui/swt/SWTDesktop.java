// Stand-in for com.zentaria.gui.swt.SWTDesktop (generated skeleton)
package com.zentaria.gui.swt;

import com.zentaria.gui.DesktopWindow;
import com.zentaria.gui.toolkit.ExceptionHandler;
import com.zentaria.widgets.tk.actionhandlers.IKeyboardAcceleratorHandler;
import org.eclipse.swt.widgets.Control;

public class SWTDesktop {
    public SWTDesktop() {}
    public void addKeyboardAcceleratorHandler(IKeyboardAcceleratorHandler a0) {}
    public void addOverrideEnvironmentKeybindings(Object a0) {}
    public String getKeyAcceleratorContext() { return null; }
    public void initialize(DesktopWindow a0, String a1) {}
    public static void initializeWidgetProxy() {}
    public void setExceptionHandler(ExceptionHandler a0) {}
    public void setFocusControlBeforeBlock(Control a0) {}
    public void triggerFocusLost() {}
}
