// Stand-in for com.zentaria.widgets.CsTextField (generated skeleton)
package com.zentaria.widgets;


public class CsTextField extends CsWidget {
    public CsTextField(String a0, CsTextField.Width a1) {}
    public void commitValue() {}
    public Object getCustomFormat() { return null; }
    public String getEngineValue() { return null; }
    public String getFullPrecisionText() { return null; }
    public int getPrecisionFormat() { return 0; }
    public int getPrecisionSetting() { return 0; }
    public int[] getSelection() { return null; }
    public int[] getSelectionRange() { return null; }
    public String getText() { return null; }
    public String getUnformattedText() { return null; }
    public void select(int a0, int a1) {}
    public void setDisplayText(String a0) {}
    public void setDisplayText(String a0, boolean a1) {}
    public void setEditableStateEditable() {}
    public void setEngineValue(String a0) {}
    public void setFocusValue(String a0) {}
    public void setFocusValue(Object a0) {}
    public void setPassword(Object a0) {}
    public void setPrecision(int a0) {}
    public void setPrecisionFormat(Object a0) {}
    public void setSelection(int a0, int a1) {}
    public void setText(String a0, boolean a1) {}
    public void setText(Object a0) {}
    public void setUndoBaseline(String a0) {}
    public void setUnformattedText(String a0) {}
    protected CsTextField() {}
    public static enum Width {
        DEFAULT;
    }
}
