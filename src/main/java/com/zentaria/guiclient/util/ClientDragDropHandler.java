/*
 * Connects tree drag-and-drop events to commands that run synchronously through the main window's
 * command manager. Drop-target events send the target's tag, the operation detail and the mouse
 * position. The reply's two strings become the detail and feedback set on the event. DragState
 * keeps the last position and reply, so dragging over the tree only sends a command when the
 * position class changes. Drag start, drop and drag finish are forwarded the same way, and the
 * start reply decides whether dragging may begin.
 */
package com.zentaria.guiclient.util;

import com.zentaria.client.interfaces.ClientBridgeCommand;
import com.zentaria.communication.ndata.NModelData;
import com.zentaria.guiclient.MainWindow;
import com.zentaria.guiclient.commands.ExecuteMethodCommand;
import com.zentaria.widgets.CsTree;
import com.zentaria.widgets.CsTreeNode;
import com.zentaria.widgets.events.CsDND;
import com.zentaria.widgets.events.CsDragSourceEvent;
import com.zentaria.widgets.events.CsDropTargetEvent;
import com.zentaria.widgets.events.ICsDragSourceListener;
import com.zentaria.widgets.events.ICsDropTargetListener;

public class ClientDragDropHandler implements ICsDragSourceListener, ICsDropTargetListener {
    
    private final MainWindow mainWindow;
    private final CsTree tree;
    
    /**
     * Each call blocks until the command finishes, so the event handler returns only after the
     * reply is in.
     */
    class CommandRunner {
        public void run(ClientBridgeCommand command){
            mainWindow.getCommandManager().runAndWait(command);            
        }
        
        public NModelData runForDragDropData(ClientBridgeCommand command){
            // Reads the reply's dragDropData directly, so use it only for commands whose reply
            // carries drag-and-drop data.
            return mainWindow.getCommandManager().runAndWait(command).dragDropData.data;
        }
    }
    
    /**
     * mousePositionOf only ever returns the four half/centre values; EXTERIOR serves only as the
     * reset value.
     */
    private enum MousePosition {
        UPPER_HALF,
        UPPER_HALF_CENTER,
        LOWER_HALF,
        LOWER_HALF_CENTER,
        EXTERIOR;
    }
 
    /**
     * Holds the position from the previous drag-over event and the last detail and feedback reply,
     * which are replayed while the position stays the same.
     */
    private static class DragState {
        private boolean isPositionChanged(){
            if (previousPosition!= currentPosition) {
                return true;
            }
            return false;
        }
        private void reset() {
            // Resetting both positions to EXTERIOR makes the first drag-over after re-entry count
            // as a change and query again.
            previousPosition = currentPosition = MousePosition.EXTERIOR;
            detail = CsDND.Detail.NONE;
            feedback = CsDND.Feedback.NONE;
        }
        private MousePosition previousPosition = MousePosition.EXTERIOR;
        private MousePosition currentPosition = MousePosition.EXTERIOR;
        private CsDND.Detail detail = CsDND.Detail.NONE;
        private CsDND.Feedback feedback = CsDND.Feedback.NONE;
    }
    
    
    private CommandRunner commandRunner = new CommandRunner();
    private DragState dragState = new DragState();
    
    public ClientDragDropHandler(MainWindow mainWindow, CsTree tree)
    {
        this.mainWindow = mainWindow;    
        this.tree = tree;
    }

    /**
     * Returns the tree node's data as its tag, or "" for anything else, including null. The data
     * must be a String or the cast throws.
     */
    public String tagOf(Object modelTreeNodeObj){
        if (modelTreeNodeObj instanceof CsTreeNode) {
            return (String) ((CsTreeNode) modelTreeNodeObj).getData(); 
        }
        return "";
    }
    
    @Override
    public void onDispose() {
    }
    
    @Override
    public void onDragEnter(CsDropTargetEvent event) {
        // Only the current position is set; previousPosition stays EXTERIOR, so the next
        // onDragOver still sends a query.
        dragState.currentPosition = mousePositionOf(event);
    }

    @Override
    public void onDragLeave(CsDropTargetEvent event) {
        dragState.reset();
    }
   
    @Override
    public void onDragOperationChanged(CsDropTargetEvent event) {
        // An operation change always queries, whatever the position, and caches the reply for
        // later drag-over events.
        ExecuteMethodCommand dragCommand = new ExecuteMethodCommand(mainWindow, "DragOperationChanged");
        dragCommand.set("DropTargetTag", tagOf(event.getTargetItem()));
        dragCommand.set("OperationDetail", event.getOperationDetail().toString());
        dragCommand.set("MousePosition", mousePositionOf(event).name());
        String[] dragFeedbackStrings = commandRunner.runForDragDropData(dragCommand).stringArray;
        // Index 0 is a Detail name and index 1 a Feedback name; valueOf throws on any unknown
        // name.
        dragState.detail = CsDND.Detail.valueOf(dragFeedbackStrings[0]);
        dragState.feedback = CsDND.Feedback.valueOf(dragFeedbackStrings[1]);
        event.setDetail(dragState.detail);
        event.setFeedback(dragState.feedback);
    }

    @Override
    public void onDragOver(CsDropTargetEvent event)     {
        dragState.currentPosition = mousePositionOf(event);                            
        // For example, moving within UPPER_HALF sends nothing and reuses the cached reply, while
        // crossing into UPPER_HALF_CENTER sends a new DragOver.
        if(dragState.isPositionChanged()) {
            ExecuteMethodCommand dragCommand = new ExecuteMethodCommand(mainWindow, "DragOver");
            dragCommand.set("DropTargetTag", tagOf(event.getTargetItem()));
            dragCommand.set("OperationDetail", event.getOperationDetail().toString());
            dragCommand.set("MousePosition", mousePositionOf(event).name());
            String[] dragFeedbackStrings = commandRunner.runForDragDropData(dragCommand).stringArray;
            CsDND.Detail detail = CsDND.Detail.valueOf(dragFeedbackStrings[0]);
            CsDND.Feedback feedback = CsDND.Feedback.valueOf(dragFeedbackStrings[1]);
            dragState.detail = detail;
            dragState.feedback = feedback;
        }
        event.setDetail(dragState.detail);
        event.setFeedback(dragState.feedback);
        // Recorded after the reply is applied, so the next event compares against this position.
        dragState.previousPosition = dragState.currentPosition;
    }
    
    @Override
    public void onDrop(CsDropTargetEvent event) {
        ExecuteMethodCommand dropCommand = new ExecuteMethodCommand(mainWindow, "Drop");
        dropCommand.set("DropTargetTag", tagOf(event.getTargetItem()));
        dropCommand.set("OperationDetail", event.getOperationDetail().toString());
        dropCommand.set("MousePosition", mousePositionOf(event).name());
        // The drop reply is not read; the command only has to finish.
        commandRunner.run(dropCommand);
    }

    @Override
    public void onDropAccepted(CsDropTargetEvent event) {
    }

    @Override
    public void onDragStart(CsDragSourceEvent event) {
        ExecuteMethodCommand dragStartCommand = new ExecuteMethodCommand(mainWindow, "DragStart");
        // A false value from the reply cancels the drag before it starts.
        boolean doDragResult = commandRunner.runForDragDropData(dragStartCommand).booleanValue;
        event.setDoIt(doDragResult);
    }
    
    @Override
    public void onDragFinished(CsDragSourceEvent event) {
        commandRunner.run(new ExecuteMethodCommand(mainWindow, "DragFinished"));
    }
    
    /**
     * Maps the event's two flags to a position; for example, lower half and not centre gives
     * LOWER_HALF.
     */
    private MousePosition mousePositionOf(CsDropTargetEvent event){
        if (event.isUpperHalf()){
            return event.isCenter() ? MousePosition.UPPER_HALF_CENTER : MousePosition.UPPER_HALF;
        }
        return event.isCenter() ? MousePosition.LOWER_HALF_CENTER : MousePosition.LOWER_HALF;
    }
}
