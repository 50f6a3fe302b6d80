// Stand-in for com.zentaria.client.util.TimingRegistry (generated skeleton)
package com.zentaria.client.util;


public class TimingRegistry {
    public void add(TimingTask a0) {}
    public static TimingRegistry getInstance() { return null; }
    public void log(TimingTask a0, String a1) {}
}
