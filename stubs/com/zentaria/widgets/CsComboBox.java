// Stand-in for com.zentaria.widgets.CsComboBox: a combo box holding values, descriptions and its text
package com.zentaria.widgets;

public class CsComboBox extends CsWidget {
    protected String[] values = new String[0];
    private String[] descriptions = new String[0];
    private String text;

    public CsComboBox(String tag, String[] values, String[] descriptions) {
        super(tag);
        setItems(values, descriptions);
    }

    public String[] getValues() { return values; }
    public String[] getDescriptions() { return descriptions; }

    public void setItems(String[] values, String[] descriptions) {
        this.values = values != null ? values : new String[0];
        this.descriptions = descriptions != null ? descriptions : this.values;
        changed();
    }

    public void setItems(String[] values, String[] descriptions, String selected) {
        setItems(values, descriptions);
        setSelectedValue(selected);
    }

    // the selected value, or what is typed in an editable combo box
    public String getText() { return text; }

    public void setSelectedValue(String value) {
        text = value;
        changed();
    }

    public void setEditorText(String text) { this.text = text; }
    public boolean isShowing() { return isVisible(); }

    // user side: selects the item and tells the selection listeners
    public void userSelectItem(int index) {
        text = values[index];
        fireSelection(new int[] {index});
    }

    // user side: types in an editable combo box (Enter is fireTrigger(), leaving it userFocus(false))
    public void userType(String text) {
        if (isEditable()) {
            this.text = text;
            userChanged();
        }
    }
}
