// Stand-in for com.zentaria.widgets.WidgetFactory (generated skeleton)
package com.zentaria.widgets;

import com.zentaria.widgets.tk.interfaces.ITkWidgetFactory;

public class WidgetFactory {
    public static ITkWidgetFactory getInstance() { return null; }
}
