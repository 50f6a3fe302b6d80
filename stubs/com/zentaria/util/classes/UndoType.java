// Stand-in for com.zentaria.util.classes.UndoType (generated skeleton)
package com.zentaria.util.classes;


public class UndoType {
    public static UndoType NONE;
}
