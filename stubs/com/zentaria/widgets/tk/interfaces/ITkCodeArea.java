// Stand-in for com.zentaria.widgets.tk.interfaces.ITkCodeArea (generated skeleton)
package com.zentaria.widgets.tk.interfaces;


public interface ITkCodeArea {
    default int getLineAtOffset(int a0) { return 0; }
    default String getText() { return null; }
}
