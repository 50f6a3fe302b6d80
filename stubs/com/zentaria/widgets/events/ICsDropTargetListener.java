// Stand-in for com.zentaria.widgets.events.ICsDropTargetListener: told about drags over and drops on a widget
package com.zentaria.widgets.events;

public interface ICsDropTargetListener {
    void onDragEnter(CsDropTargetEvent event);

    void onDragLeave(CsDropTargetEvent event);

    void onDragOperationChanged(CsDropTargetEvent event);

    void onDragOver(CsDropTargetEvent event);

    void onDrop(CsDropTargetEvent event);

    void onDropAccepted(CsDropTargetEvent event);

    void onDispose();
}
