// Stand-in for com.zentaria.widgets.CsColorComboBox: a combo box of colors with a sample label
package com.zentaria.widgets;

import com.zentaria.util.methods.CsColor;
import java.util.Arrays;

public class CsColorComboBox extends CsComboBox {
    private CsColor[] colors = new CsColor[0];
    private String[] colorValues = new String[0];
    private CsLabel colorLabel;

    public CsColorComboBox(String tag, String[] values, String[] descriptions, String customValue, String noneValue,
            String colorsTitle) {
        super(tag, values, descriptions);
    }

    public void setColors(CsColor[] colors, String[] values) {
        this.colors = colors;
        colorValues = values;
    }

    public CsLabel getColorLabel() { return colorLabel; }
    public void setColorLabel(CsLabel label) { colorLabel = label; }

    // the sample label shows the chosen color; it is hidden for the custom and none entries
    @Override
    public void userSelectItem(int index) {
        int c = Arrays.asList(colorValues).indexOf(values[index]);
        if (colorLabel != null) {
            if (c >= 0 && c < colors.length) {
                colorLabel.setBackground(colors[c]);
                colorLabel.setForeground(colors[c]);
            }
            colorLabel.setVisible(c >= 0);
        }
        super.userSelectItem(index);
    }
}
