// Stand-in for com.zentaria.widgets.tk.interfaces.ITkCodeArea: the text of a code area that a highlighter reads
package com.zentaria.widgets.tk.interfaces;

public interface ITkCodeArea {
    String getText();
    int getLineAtOffset(int offset);
}
