// Stand-in for com.zentaria.util.classes.OptionResult (generated skeleton)
package com.zentaria.util.classes;


public class OptionResult {
    public Object getFirst() { return null; }
    public Object getSecond() { return null; }
}
