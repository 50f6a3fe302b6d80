// Stand-in for com.zentaria.widgets.actions.NoUndoRedoActionCommandStackHelper (generated skeleton)
package com.zentaria.widgets.actions;


public class NoUndoRedoActionCommandStackHelper {
    public static Object getInstance() { return null; }
}
