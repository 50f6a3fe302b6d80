/*
 * Tests 3D canvas views and the renderer link of the desktop window. It shows a canvas view with a
 * toolbar and checks that the view's canvas uses the window's renderer and that its path tag
 * includes the target axis. It then feeds renderer event bytes directly and through a PING answer,
 * comparing the DATA_BLOCKS commands sent back. It ends with a forced close and its disconnect
 * sequence.
 */
package com.zentaria.guiclient;

import static org.junit.jupiter.api.Assertions.*;

import com.zentaria.communication.ClientShutdownDecision;
import com.zentaria.communication.ndata.NMenu;
import com.zentaria.communication.ndata.NView;
import com.zentaria.guiclient.commands.PingCommand;
import com.zentaria.guiclient.views.ClientCanvas3dViewInfo;
import com.zentaria.widgets.CsCanvas3d;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

/** J24: 3D views and the renderer (the stand-in answers each event with a message holding the event's data). */
class RendererTest extends DesktopTestBase {

    @Test
    void canvasViewRendererEventsAndGraphicsDisconnect() throws Exception {
        startStandAlone();
        NView view = view("graphics", "canvasview");
        view.targetAxis = "main1";
        view.isOnScreen = true;
        view.toolBar = ActionsTest.menu(new NMenu(), "gtb", ActionsTest.action("zoomextents", 0));
        show(view);
        ClientCanvas3dViewInfo canvasView = (ClientCanvas3dViewInfo) window.getViewManager().getView("graphics");
        CsCanvas3d canvas = (CsCanvas3d) canvasView.getContentPanel().getWidget("canvas3d");
        assertSame(canvas, canvasView.getClientCanvas3d());
        assertSame(window.getRenderer(), canvas.getRenderer());
        // The path tag joins the panel, the canvas widget and the target axis main1.
        assertEquals("graphicspanel__canvas3dmain1", canvas.getPathTag());
        clearSent(); // the toolbar the view manager had the view create
        canvasView.getToolbarMenuManager().select("gtb.MAINgtbzoomextents", canvasView.getActionManager());
        assertEquals(Arrays.asList("WIDGET_EVENT Tag=zoomextents ViewTag=graphics Context=MAIN"), commands());

        clearSent();
        // Event type 7 brings three bytes and the next block two more. Nothing is sent until an
        // empty block ends the event, and then one command carries 3 + 2 = 5 bytes.
        window.handleRendererEventType(7, new byte[] { 1, 2, 3 });
        window.handleRendererDataBlock(new byte[] { 4, 5 });
        assertEquals(Arrays.asList(), sent());
        window.handleRendererDataBlock(new byte[0]); // the end of the event
        // A second empty block with no event pending adds no command.
        window.handleRendererDataBlock(new byte[0]);
        assertEquals(Arrays.asList("DATA_BLOCKS MessageType=7 Bytes=<5 bytes>"), sent());

        // the server sends a renderer event with an answer; the renderer's message goes back
        script("PING", "<object class=\"com.zentaria.communication.CommandAnswer\"/>"
                + "<object class=\"com.zentaria.util.renderer.RendererEvent\"><int>9</int><void method=\"deserialize\">"
                + "<array class=\"byte\" length=\"2\"><void index=\"0\"><byte>1</byte></void></array></void></object>");
        clearSent();
        // The renderer event follows the PING answer. Its two-byte array, of which only index 0 is
        // set, comes back as one DATA_BLOCKS command of type 9 after the PING itself.
        window.getCommandManager().runAndWait(new PingCommand(window, 1));
        assertEquals(Arrays.asList("PING DesktopTag=mainwindowview PingId=1", "DATA_BLOCKS MessageType=9 Bytes=<2 bytes>"), sent());

        script("DISCONNECT_GRAPHICS", "<object class=\"com.zentaria.communication.CommandAnswer\">"
                + "<field name=\"hasGUIData\"><boolean>true</boolean></field>"
                + "<field name=\"graphicsDisconnectFinished\"><boolean>true</boolean></field></object>");
        clearSent();
        // Forced closing sends prepare, cleanup and graphics disconnect in that order before the
        // shutdown decision, and the canvas loses its graphics context.
        window.forceClose(true, ClientShutdownDecision.a);
        assertFalse(canvas.hasGraphicsContext());
        assertEquals(Arrays.asList("DISCONNECT_PREPARE", "DISCONNECT_CLEANUP", "DISCONNECT_GRAPHICS", "SHUTDOWN Decision=a"), sent());
    }
}
