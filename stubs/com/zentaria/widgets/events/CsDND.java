// Stand-in for com.zentaria.widgets.events.CsDND (generated skeleton)
package com.zentaria.widgets.events;


public class CsDND {
    public static enum Detail {
        NONE;
    }
    public static enum Feedback {
        NONE;
    }
    public static enum Operation {
        MOVE;
    }
}
