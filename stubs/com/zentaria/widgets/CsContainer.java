// Stand-in for com.zentaria.widgets.CsContainer: a panel holding its children at grid positions
package com.zentaria.widgets;

import java.util.ArrayList;
import java.util.List;

public class CsContainer extends CsWidget {
    // one child with the constraints it was added with
    public static class Cell {
        public final CsWidget widget;
        public final int row, column, rowSpan, columnSpan, fill, grow, hAlign, vAlign;

        Cell(CsWidget widget, int row, int column, int rowSpan, int columnSpan, int fill, int grow, int hAlign, int vAlign) {
            this.widget = widget;
            this.row = row;
            this.column = column;
            this.rowSpan = rowSpan;
            this.columnSpan = columnSpan;
            this.fill = fill;
            this.grow = grow;
            this.hAlign = hAlign;
            this.vAlign = vAlign;
        }
    }

    protected final List<Cell> cells = new ArrayList<>();
    protected int fill, grow, hAlign, vAlign;
    protected int[] margins = {-1, -1, -1, -1};
    protected String layoutData;
    protected boolean shrinkBeforeShowingScrollbars;
    protected CsIcon backgroundImage;
    protected BgImageHorizontalMode bgImageHorizontalMode;
    protected BgImageVerticalMode bgImageVerticalMode;

    public CsContainer() {}

    public CsContainer(String tag) {
        super(tag);
    }

    public List<Cell> getCells() {
        return cells;
    }

    @Override
    List<CsWidget> children() {
        List<CsWidget> list = new ArrayList<>();
        for (Cell c : cells) {
            list.add(c.widget);
        }
        return list;
    }

    public void addSpan(CsWidget widget, int row, int column, int rowSpan, int columnSpan) {
        if (widget.parent instanceof CsContainer) {
            ((CsContainer) widget.parent).cells.removeIf(c -> c.widget == widget);
        }
        widget.parent = this;
        cells.add(new Cell(widget, row, column, rowSpan, columnSpan, fill, grow, hAlign, vAlign));
        changed();
    }

    public void add(CsWidget widget, int row, int column) { addSpan(widget, row, column, 1, 1); }
    public void addWidget(CsWidget widget, int row, int column, int rowSpan, int columnSpan) { addSpan(widget, row, column, rowSpan, columnSpan); }

    public void remove(CsWidget widget) {
        if (cells.removeIf(c -> c.widget == widget)) {
            widget.parent = null;
            changed();
        }
    }

    public void setFill(int fill) { this.fill = fill; }
    public void setGrow(int grow) { this.grow = grow; }
    public void setHorizontalAlignment(int alignment) { hAlign = alignment; }
    public void setVerticalAlignment(int alignment) { vAlign = alignment; }
    public void resetAlignment() { hAlign = 0; vAlign = 0; }
    public void resetConstraints() { fill = 0; grow = 0; resetAlignment(); }
    public void setMargins(int top, int right, int bottom, int left) { margins = new int[] {top, right, bottom, left}; }
    public void setLayoutData(String layoutData) { this.layoutData = layoutData; changed(); }
    public void setShrinkBeforeShowingScrollbars(boolean shrink) { shrinkBeforeShowingScrollbars = shrink; }

    public void setBackgroundImage(CsIcon image, BgImageHorizontalMode horizontal, BgImageVerticalMode vertical) {
        backgroundImage = image;
        bgImageHorizontalMode = horizontal;
        bgImageVerticalMode = vertical;
        changed();
    }

    public void clearBackgroundImage() { setBackgroundImage(null, null, null); }

    // widget search through nested containers, cards, tabs and sections
    CsWidget search(String key, boolean byPath) {
        List<CsWidget> todo = new ArrayList<>(children());
        for (int i = 0; i < todo.size(); i++) {
            CsWidget w = todo.get(i);
            if (key != null && key.equals(byPath ? w.getPath() : w.getTag())) {
                return w;
            }
            todo.addAll(w.children());
        }
        return null;
    }

    public CsWidget getWidget(String tag) { return search(tag, false); }
    public boolean hasWidget(String tag) { return getWidget(tag) != null; }

    public static enum BgImageHorizontalMode {
        LEFT, CENTER, RIGHT, STRETCH, TILE;

        public static BgImageHorizontalMode fromValue(int value) { return values()[value]; }
        public static BgImageHorizontalMode fromString(String name) { return valueOf(name.toUpperCase()); }
    }

    public static enum BgImageVerticalMode {
        TOP, CENTER, BOTTOM, STRETCH, TILE;

        public static BgImageVerticalMode fromValue(int value) { return values()[value]; }
        public static BgImageVerticalMode fromString(String name) { return valueOf(name.toUpperCase()); }
    }
}
