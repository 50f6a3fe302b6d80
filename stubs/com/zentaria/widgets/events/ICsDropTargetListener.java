// Stand-in for com.zentaria.widgets.events.ICsDropTargetListener (generated skeleton)
package com.zentaria.widgets.events;


public interface ICsDropTargetListener {
    void onDispose();
    void onDragEnter(CsDropTargetEvent a0);
    void onDragLeave(CsDropTargetEvent a0);
    void onDragOperationChanged(CsDropTargetEvent a0);
    void onDragOver(CsDropTargetEvent a0);
    void onDrop(CsDropTargetEvent a0);
    void onDropAccepted(CsDropTargetEvent a0);
}
