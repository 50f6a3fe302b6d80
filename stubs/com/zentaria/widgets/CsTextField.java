// Stand-in for com.zentaria.widgets.CsTextField: one-line text with its engine value, precision and selection
package com.zentaria.widgets;

public class CsTextField extends CsWidget {
    private final Width width;
    private String text = "";
    private String unformattedText;
    private String engineValue;
    private String focusValue;
    private String undoBaseline;
    private String customFormat;
    private boolean password;
    private int precision = -1;
    private int precisionFormat = -1;
    private int[] selection = {0, 0};

    public CsTextField(String tag, Width width) {
        super(tag);
        this.width = width;
    }

    public String getText() { return text; }

    public void setText(String text, boolean selectAll) {
        this.text = text == null ? "" : text;
        setSelection(selectAll ? 0 : selection[0], selectAll ? this.text.length() : selection[1]);
        changed();
    }

    public void setText(String text) { setText(text, false); }
    public void setDisplayText(String text) { setText(text, false); }
    public void setDisplayText(String text, boolean selectAll) { setText(text, selectAll); }
    public String getUnformattedText() { return unformattedText; }
    public void setUnformattedText(String text) { unformattedText = text; }
    public String getEngineValue() { return engineValue; }
    public void setEngineValue(String value) { engineValue = value; }
    public void commitValue() { engineValue = text; }
    public void setFocusValue(String value) { focusValue = value; }

    // while focused, the full precision value; else the engine value, or the text shown
    public String getFullPrecisionText() {
        return focusValue != null ? focusValue : engineValue != null ? engineValue : text;
    }

    public String getUndoBaseline() { return undoBaseline; }
    public void setUndoBaseline(String text) { undoBaseline = text; }
    public Object getCustomFormat() { return customFormat; }
    public boolean isPassword() { return password; }
    public void setPassword(boolean password) { this.password = password; }
    public int getPrecisionSetting() { return precision; }
    public void setPrecision(int precision) { this.precision = precision; }
    public int getPrecisionFormat() { return precisionFormat; }
    public void setPrecisionFormat(int format) { precisionFormat = format; }
    public void setEditableStateEditable() { setEditable(true); }
    public int[] getSelection() { return selection.clone(); }
    public int[] getSelectionRange() { return getSelection(); }

    public void setSelection(int start, int end) {
        int s = Math.max(0, Math.min(start, text.length()));
        selection = new int[] {s, Math.max(s, Math.min(end, text.length()))};
    }

    public void select(int start, int end) { setSelection(start, end); }

    // the user types a new text (fires the change-out-of-focus listeners when not focused)
    public void userSetText(String newText) {
        if (editable && enabled) {
            setText(newText, false);
            userChanged();
        }
    }

    // the user presses Enter
    public void userEnter() { fireTrigger(); }

    public static enum Width {
        DEFAULT;
    }
}
