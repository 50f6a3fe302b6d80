// Stand-in for com.zentaria.util.classes.OptionResult: a pair of results
package com.zentaria.util.classes;

public class OptionResult {
    private final Object first;
    private final Object second;

    public OptionResult(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public Object getFirst() { return first; }
    public Object getSecond() { return second; }
}
