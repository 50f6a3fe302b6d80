// Stand-in for com.zentaria.widgets.tk.interfaces.ITkWidgetFactory: what the toolkit's widget factory offers
package com.zentaria.widgets.tk.interfaces;

import com.zentaria.widgets.CsClipBoard;
import com.zentaria.widgets.events.CsKeyStroke;
import com.zentaria.widgets.recorder.WidgetRecorder;

public interface ITkWidgetFactory {
    CsClipBoard getClipboardService();
    CsKeyStroke getKeyStroke(int code);
    WidgetRecorder getWidgetRecorder();
}
