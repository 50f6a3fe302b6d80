// Stand-in for com.zentaria.widgets.EventQueueTask (generated skeleton)
package com.zentaria.widgets;


public class EventQueueTask {
    public EventQueueTask() {}
    public EventQueueTask(boolean a0) {}
    public Throwable getException() { return null; }
    public String getName() { return null; }
    public Object getReturnValue() { return null; }
    public boolean handlesExceptions() { return false; }
    public boolean isDone() { return false; }
    public boolean isSelected() { return false; }
    public void runTask() {}
    public void setBlocked(boolean a0, boolean a1) {}
    public void setSelected(boolean a0) {}
}
