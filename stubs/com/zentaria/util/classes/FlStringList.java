// Stand-in for com.zentaria.util.classes.FlStringList (generated skeleton)
package com.zentaria.util.classes;


public class FlStringList {
    public FlStringList() {}
    public void add(String a0) {}
    public Object toArray() { return null; }
}
