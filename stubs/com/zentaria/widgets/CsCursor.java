// Stand-in for com.zentaria.widgets.CsCursor: a mouse cursor known by its id
package com.zentaria.widgets;

public class CsCursor {
    private final int id;

    private CsCursor(int id) {
        this.id = id;
    }

    public int getId() { return id; }
    public static CsCursor fromId(int id) { return new CsCursor(id); }
}
