// Stand-in for com.zentaria.util.classes.CsStyledText: text built from runs, with a color
package com.zentaria.util.classes;

import com.zentaria.util.methods.ColorBase;

public class CsStyledText {
    public static enum FontStyle {
        ITALIC, IDENTIFIER;
    }

    private final StringBuilder text = new StringBuilder();
    private ColorBase color;

    public void append(String s) {
        text.append(s);
    }

    /** The style only changes how the run is drawn; the text is the same. */
    public void append(String s, FontStyle style) {
        text.append(s);
    }

    public void setColor(ColorBase color) {
        this.color = color;
    }

    public String getText() {
        return text.toString();
    }

    public String getPlainText() {
        return text.toString();
    }
}
