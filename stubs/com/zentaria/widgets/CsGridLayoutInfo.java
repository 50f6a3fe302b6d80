// Stand-in for com.zentaria.widgets.CsGridLayoutInfo: indents of a widget in its grid cell
package com.zentaria.widgets;

public class CsGridLayoutInfo {
    private int horizontalIndent = -1, verticalIndent = -1;

    public int getHorizontalIndent() { return horizontalIndent; }
    public void setHorizontalIndent(int indent) { horizontalIndent = indent; }
    public int getVerticalIndent() { return verticalIndent; }
    public void setVerticalIndent(int indent) { verticalIndent = indent; }
}
