// Stand-in for com.zentaria.widgets.CsGridPanel: grid container with its layout settings
package com.zentaria.widgets;

public class CsGridPanel extends CsContainer {
    protected String title;
    protected boolean horizontalMargin = true, verticalMargin = true, horizontalSpacing = true, verticalSpacing = true;
    protected boolean bigHorizontalSpacing, bigVerticalSpacing, buttonPanel;
    protected int spacing = -1;
    protected int[] growColumns = {};
    protected int[] growRows = {};
    CsLayoutGroup layoutGroup;
    IWindow window;

    public CsGridPanel() {}

    public CsGridPanel(String tag, String title) {
        super(tag);
        this.title = title;
    }

    public String getTitle() { return title; }
    public CsLayoutGroup getLayoutGroup() { return layoutGroup; }
    public void addAt(CsWidget widget, int row, int column) { add(widget, row, column); }
    public void removeHorizontalMargin() { horizontalMargin = false; }
    public void removeVerticalMargin() { verticalMargin = false; }
    public void removeMargins() { removeHorizontalMargin(); removeVerticalMargin(); }
    public void removeHorizontalSpacing() { horizontalSpacing = false; }
    public void removeVerticalSpacing() { verticalSpacing = false; }
    public void removeSpacings() { removeHorizontalSpacing(); removeVerticalSpacing(); }
    public void removeInsets() { removeMargins(); removeSpacings(); }
    public void useBigHorizontalSpacing() { bigHorizontalSpacing = true; }
    public void useBigVerticalSpacing() { bigVerticalSpacing = true; }
    public void setSpacing(int spacing) { this.spacing = spacing; }
    public void setButtonPanel(boolean buttonPanel) { this.buttonPanel = buttonPanel; }
    public void setGrowColumns(int[] columns) { growColumns = columns != null ? columns : new int[0]; }
    public void setGrowRows(int[] rows) { growRows = rows != null ? rows : new int[0]; }
}
