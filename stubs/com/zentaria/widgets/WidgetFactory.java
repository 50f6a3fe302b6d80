// Stand-in for com.zentaria.widgets.WidgetFactory: the toolkit's factory with its clipboard, key strokes and widget recorder
package com.zentaria.widgets;

import com.zentaria.widgets.events.CsKeyStroke;
import com.zentaria.widgets.recorder.WidgetRecorder;
import com.zentaria.widgets.tk.interfaces.ITkWidgetFactory;

public class WidgetFactory implements ITkWidgetFactory {
    private static final WidgetFactory INSTANCE = new WidgetFactory();
    private final WidgetRecorder recorder = new WidgetRecorder();

    public static ITkWidgetFactory getInstance() { return INSTANCE; }

    @Override
    public CsClipBoard getClipboardService() { return CsClipBoard.getInstance(); }

    @Override
    public CsKeyStroke getKeyStroke(int code) { return new CsKeyStroke(code); }

    @Override
    public WidgetRecorder getWidgetRecorder() { return recorder; }
}
