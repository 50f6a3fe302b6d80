// Stand-in for com.zentaria.widgets.events.CsDropTargetEvent (generated skeleton)
package com.zentaria.widgets.events;


public class CsDropTargetEvent {
    public Object getOperationDetail() { return null; }
    public Object getTargetItem() { return null; }
    public boolean isCenter() { return false; }
    public boolean isUpperHalf() { return false; }
    public void setDetail(CsDND.Detail a0) {}
    public void setFeedback(CsDND.Feedback a0) {}
}
