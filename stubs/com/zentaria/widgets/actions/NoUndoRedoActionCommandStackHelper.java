// Stand-in for com.zentaria.widgets.actions.NoUndoRedoActionCommandStackHelper: command stack helper without undo/redo
package com.zentaria.widgets.actions;

public class NoUndoRedoActionCommandStackHelper {
    private static final NoUndoRedoActionCommandStackHelper INSTANCE = new NoUndoRedoActionCommandStackHelper();

    private NoUndoRedoActionCommandStackHelper() {
    }

    public static NoUndoRedoActionCommandStackHelper getInstance() { return INSTANCE; }
}
