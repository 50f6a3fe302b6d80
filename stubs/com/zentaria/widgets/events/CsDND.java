// Stand-in for com.zentaria.widgets.events.CsDND: drag and drop constants
package com.zentaria.widgets.events;

public class CsDND {
    public enum Detail {
        NONE, MOVE, COPY
    }

    public enum Feedback {
        NONE, INSERT_BEFORE, INSERT_AFTER, SELECT
    }

    public enum Operation {
        MOVE, COPY
    }
}
