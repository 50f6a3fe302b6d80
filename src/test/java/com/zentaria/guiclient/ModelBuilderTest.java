/*
 * Tests the model builder of the sample desktop, which each test opens anew. Tree changes and
 * selections reach the builder as main window updates through apply(). Context menus and drag
 * steps send commands whose answers are scripted beforehand. Each drag step is an EXECUTE_METHOD
 * command. Its scripted answer gives a boolean that allows or refuses the step, plus an operation
 * detail and a feedback name. methods() shrinks the sent lines to the method name and mouse
 * position so drag sequences can be compared.
 */
package com.zentaria.guiclient;

import static org.junit.jupiter.api.Assertions.*;

import com.zentaria.communication.ndata.NAddedTreeItem;
import com.zentaria.communication.ndata.NMainWindow;
import com.zentaria.communication.ndata.NTreeContext;
import com.zentaria.communication.ndata.NTreeDelta;
import com.zentaria.guiclient.util.ClientDragDropHandler;
import com.zentaria.guiclient.views.ClientModelBuilder;
import com.zentaria.widgets.CsTreeNode;
import com.zentaria.widgets.events.CsDND;
import com.zentaria.widgets.events.CsDropTargetEvent;
import com.zentaria.widgets.menus.CsDynamicContextMenuManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * J8: the Model Builder (ClientModelBuilder, its TagMappedTree, context menu and drag and drop). Selecting a node by
 * hand asks Display.getCurrent() for the focus control and collapsing one refreshes the workbench's settings views:
 * neither runs without a display, so the selections here come from the server.
 */
class ModelBuilderTest extends DesktopTestBase {

    /**
     * Builder of the freshly opened desktop, replaced before each test.
     */
    private ClientModelBuilder mb;

    @BeforeEach
    void openDesktop() throws Exception {
        openSampleDesktop();
        mb = window.getModelBuilderViewInfo();
    }

    /**
     * Builds an update whose tree context selects only the given tag and applies it like a server
     * answer.
     */
    private void select(String tag) {
        NMainWindow nmw = new NMainWindow();
        nmw.treeContext = new NTreeContext();
        nmw.treeContext.selection = new ArrayList<>(Arrays.asList(tag));
        apply(nmw);
    }

    /**
     * Scripts the answer to EXECUTE_METHOD. booleanValue says whether the step is allowed, and the
     * two strings are the operation detail and the feedback name.
     */
    private void dragDropAnswer(boolean doIt, String detail, String feedback) throws Exception {
        script("EXECUTE_METHOD", "<object class=\"com.zentaria.communication.CommandAnswer\"><field name=\"dragDropData\">"
                + "<object class=\"com.zentaria.communication.CommandAnswer$DragDropData\"><field name=\"data\">"
                + "<object class=\"com.zentaria.communication.ndata.NModelData\"><field name=\"booleanValue\"><boolean>" + doIt
                + "</boolean></field><field name=\"stringArray\"><array class=\"java.lang.String\" length=\"2\"><void index=\"0\"><string>"
                + detail + "</string></void><void index=\"1\"><string>" + feedback + "</string></void></array></field></object></field></object></field></object>");
    }

    /**
     * Adds mat1 under model1 at position 1, marked unloaded, so it becomes the second child.
     * Expanding it sends EXPAND_MODEL_ENTITY for mat1data, not for the node tag mat1.
     */
    @Test
    void modelTreeFromTheAnswerIsUpdatedAndItsNodesExpandedAndDragged() throws Exception {
        assertEquals("model1", mb.getModelTag());
        NMainWindow nmw = new NMainWindow();
        nmw.treeDelta = Arrays.asList(new NTreeDelta());
        NAddedTreeItem mat = TablesTest.item(new NAddedTreeItem(), "mat1");
        mat.parent = "model1";
        mat.position = 1;
        mat.unloaded = true;
        nmw.treeDelta.get(0).added = Arrays.asList(mat);
        apply(nmw);
        select("mat1");
        CsTreeNode<?> node = mb.getModelTree().getNode("mat1");
        assertEquals("mat1", mb.getModelTree().getNode("model1").getChildren()[1].getTag());
        assertArrayEquals(new String[] { "mat1" }, mb.getModelTree().getSelection());

        node.expand();
        dragDropAnswer(true, "MOVE", "INSERT_BEFORE");
        // With the upper-half flag set and center unset, the drag reports UPPER_HALF. An allowed
        // MOVE runs all four steps, from DragStart to DragFinished.
        mb.getModelTree().userDragAndDrop(node, true, false);
        String method = "EXECUTE_METHOD Method=", at = " DropTargetTag=mat1data OperationDetail=MOVE MousePosition=UPPER_HALF";
        assertEquals(Arrays.asList("EXPAND_MODEL_ENTITY ModelEntityTag=mat1data Expanded=true", method + "DragStart",
                method + "DragOver" + at, method + "Drop" + at, method + "DragFinished"), commands());
    }

    /**
     * showMenu asks the server with MODEL_ENTITY for the selected geom1 and builds the menu from
     * the scripted answer.
     */
    @Test
    void contextMenuComesFromTheServerForTheSelectionAndRunsItsAction() throws Exception {
        script("MODEL_ENTITY", "<object class=\"com.zentaria.communication.CommandAnswer\"><field name=\"menu\">"
                + "<object class=\"com.zentaria.communication.ndata.NMenu\"><field name=\"fullName\"><string>geomctx</string></field>"
                + "<void field=\"items\"><void method=\"add\"><object class=\"com.zentaria.communication.ndata.NAction\">"
                + "<field name=\"tag\"><string>build</string></field><field name=\"text\"><string>Build</string></field><field name=\"context\"><string>WIDGET</string></field>"
                + "</object></void></void></object></field></object>");
        select("geom1");
        clearSent();
        CsDynamicContextMenuManager menu = (CsDynamicContextMenuManager) mb.getModelTree().getContextMenuManager();
        assertNotNull(menu.showMenu("geomctx"));
        // The item id joins the menu name, the context, the menu name again and the action tag.
        menu.select("geomctx.WIDGETgeomctxbuild", mb.getModelTree().getActionManager());
        assertEquals(Arrays.asList("MODEL_ENTITY ModelEntityTags=[geom1]", "WIDGET_EVENT Tag=build Context=WIDGET ModelBuilder=true"), commands());
    }

    @Test
    void dragOverAsksTheServerWhenThePositionChangesAndGivesItsFeedback() throws Exception {
        ClientDragDropHandler handler = new ClientDragDropHandler(window, mb.getModelTree());
        dragDropAnswer(true, "MOVE", "INSERT_AFTER");
        // lower and same share one position (lower half, off center); into is the upper-half
        // center.
        CsDropTargetEvent lower = event(false, false), same = event(false, false), into = event(true, true);
        // Entering sends nothing; only the drag-over calls reach the server, as the expected list
        // shows.
        handler.onDragEnter(lower);
        handler.onDragOver(lower);
        assertEquals(CsDND.Detail.MOVE, lower.getDetail());
        assertEquals(CsDND.Feedback.INSERT_AFTER, lower.getFeedback());

        // This answer is not used by the next event: at an unchanged position nothing is sent and
        // the INSERT_AFTER feedback stays.
        dragDropAnswer(true, "NONE", "NONE");
        handler.onDragOver(same);
        assertEquals(CsDND.Feedback.INSERT_AFTER, same.getFeedback());
        handler.onDragOver(into);
        assertEquals(CsDND.Detail.NONE, into.getDetail());

        dragDropAnswer(true, "COPY", "SELECT");
        // Leaving forgets the last position, so back asks again although it matches into, and gets
        // SELECT.
        handler.onDragLeave(into);
        CsDropTargetEvent back = event(true, true), changed = event(false, true);
        handler.onDragOver(back);
        assertEquals(CsDND.Feedback.SELECT, back.getFeedback());
        // A changed operation is always sent, here as DragOperationChanged at LOWER_HALF_CENTER,
        // and its COPY detail is applied.
        handler.onDragOperationChanged(changed);
        assertEquals(CsDND.Detail.COPY, changed.getDetail());
        assertEquals(Arrays.asList("DragOver LOWER_HALF", "DragOver UPPER_HALF_CENTER", "DragOver UPPER_HALF_CENTER",
                "DragOperationChanged LOWER_HALF_CENTER"), methods());
    }

    /**
     * The flags choose the reported position: (false, false) gives LOWER_HALF, (true, true) gives
     * UPPER_HALF_CENTER and (false, true) gives LOWER_HALF_CENTER.
     */
    private CsDropTargetEvent event(boolean upperHalf, boolean center) {
        return new CsDropTargetEvent(mb.getModelTree(), "no node", CsDND.Operation.MOVE, upperHalf, center);
    }

    private java.util.List<String> methods() {
        // Keeps the Method value and an optional trailing MousePosition value. With no position,
        // trim drops the space, so "...Method=DragStart" becomes "DragStart".
        return sent().stream().map(l -> l.replaceAll(".*Method=(\\w+).*?(?:MousePosition=(\\w+))?$", "$1 $2").trim()).collect(Collectors.toList());
    }

    @Test
    void nothingIsDroppedWhenTheServerRefusesTheDragOrTheDrop() throws Exception {
        CsTreeNode<?> geom = mb.getModelTree().getNode("geom1");
        // A refused answer stops the drag after DragStart. The next drag is allowed but gets
        // detail NONE, so it ends after DragOver without a Drop.
        dragDropAnswer(false, "MOVE", "INSERT_AFTER");
        mb.getModelTree().userDragAndDrop(geom, false, true);
        dragDropAnswer(true, "NONE", "NONE");
        mb.getModelTree().userDragAndDrop(geom, false, true);
        assertEquals(Arrays.asList("DragStart", "DragStart", "DragOver LOWER_HALF_CENTER", "DragFinished"), methods());
    }
}
