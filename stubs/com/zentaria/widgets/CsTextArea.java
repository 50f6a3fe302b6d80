// Stand-in for com.zentaria.widgets.CsTextArea: multi-line text holding its text, caret and styles
package com.zentaria.widgets;

import com.zentaria.util.methods.CsColor;

public class CsTextArea extends CsWidget {
    protected String text = "";
    protected int caretPosition;
    protected boolean lineWrap;
    protected boolean adaptWidthHintToParent;
    protected int maxCharacters = -1;
    protected int fontStyle;
    protected CsColor textColor;
    protected Object styles;

    public CsTextArea(String tag) {
        super(tag);
    }

    public CsTextArea(String tag, int width, int height, String text) {
        super(tag);
        setSizeHint(width, height);
        setText(text);
    }

    public CsTextArea(String tag, Size width, Size height) {
        super(tag);
    }

    public String getText() { return text; }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        caretPosition = Math.min(caretPosition, this.text.length());
        changed();
    }

    public void setValue(String value, boolean select) { setText(value); }
    public void appendText(String more, boolean scroll) { setText(text + more); }
    public int getCaretPosition() { return caretPosition; }
    public void setCaretPosition(int position) { caretPosition = Math.max(0, Math.min(position, text.length())); }
    public void scrollToEnd() { caretPosition = text.length(); }

    public void insertText(String more) {
        int at = caretPosition;
        setText(text.substring(0, at) + more + text.substring(at));
        caretPosition = at + more.length();
    }

    public boolean isLineWrap() { return lineWrap; }
    public void setLineWrap(boolean wrap) { lineWrap = wrap; changed(); }
    public void setWrap(boolean wrap) { setLineWrap(wrap); }
    public void adaptWidthHintToParent() { adaptWidthHintToParent = true; }
    public void setMaxCharacters(int max) { maxCharacters = max; }
    public void setStyles(Object styles) { this.styles = styles; changed(); }

    public void setTextStyle(int from, int fontStyle, CsColor color) {
        this.fontStyle = fontStyle;
        textColor = color;
        changed();
    }

    // the user replaces the text (longer than maxCharacters is cut)
    public void userSetText(String newText) {
        if (editable && enabled) {
            setText(maxCharacters >= 0 && newText.length() > maxCharacters ? newText.substring(0, maxCharacters) : newText);
            userChanged();
        }
    }

    public static enum Size {
        a, b, c;
    }
}
