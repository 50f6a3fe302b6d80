// Stand-in for com.zentaria.util.classes.UndoType: how an action can be undone
package com.zentaria.util.classes;

public enum UndoType {
    NONE;
}
