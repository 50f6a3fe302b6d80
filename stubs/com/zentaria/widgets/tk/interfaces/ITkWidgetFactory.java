// Stand-in for com.zentaria.widgets.tk.interfaces.ITkWidgetFactory (generated skeleton)
package com.zentaria.widgets.tk.interfaces;

import com.zentaria.communication.ndata.NHyperlink;
import com.zentaria.gui.DesktopAction;
import com.zentaria.widgets.recorder.WidgetRecorder;

public interface ITkWidgetFactory {
    default DesktopAction getClipboardService() { return null; }
    default NHyperlink getKeyStroke(int a0) { return null; }
    default WidgetRecorder getWidgetRecorder() { return null; }
}
