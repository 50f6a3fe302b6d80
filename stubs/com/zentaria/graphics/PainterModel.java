// Stand-in for com.zentaria.graphics.PainterModel: what a paint panel layer paints, by tag
package com.zentaria.graphics;

public class PainterModel {
    private final String tag;

    public PainterModel(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
