// Stand-in for com.zentaria.util.classes.FlFileTypes (generated skeleton)
package com.zentaria.util.classes;


public class FlFileTypes {
    public static FlFileTypes.Type[] identifyFileTypes(Object a0) { return null; }
    public static class Type {
        public static FlFileTypes.Type DIRECTORY;
        public static FlFileTypes.Type b;
    }
}
