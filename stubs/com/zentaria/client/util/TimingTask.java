// Stand-in for com.zentaria.client.util.TimingTask (generated skeleton)
package com.zentaria.client.util;


public class TimingTask {
    public TimingTask(String a0) {}
    public void beginStep(String a0) {}
    public void endStep() {}
    public void finish() {}
    public void stop() {}
    protected TimingTask() {}
}
