/*
 * Drives closing a session window. fireDesktopAboutToClose reports whether the window may close
 * now. forceClose runs the disconnect sequence and closes the window. revertToFactorySettings
 * deletes the settings and the workspace. The tests check the commands sent, the dialogs shown,
 * and whether the window manager still holds the window.
 */
package com.zentaria.guiclient;

import static org.junit.jupiter.api.Assertions.*;

import com.zentaria.client.interfaces.EmptyCommandManager;
import com.zentaria.communication.ClientShutdownDecision;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

/** J21: closing the window, forced close and the factory settings. */
class ExitTest extends ClientTestBase {


    @Test
    void closingAsksTheServerThenForceCloseShutsDown() throws Exception {
        startStandAlone();
        // A scripted answer lets the DISCONNECT_GRAPHICS step report that it finished.
        script("DISCONNECT_GRAPHICS", "<object class=\"com.zentaria.communication.CommandAnswer\"><field name=\"hasGUIData\">"
                + "<boolean>true</boolean></field><field name=\"graphicsDisconnectFinished\"><boolean>true</boolean></field></object>");
        clearSent();
        // The first close request does not close. It sends one guiexit widget event marked as no
        // user action, leaving the decision to the server.
        assertFalse(window.fireDesktopAboutToClose());
        assertEquals(1, sent().size());
        assertTrue(sent().get(0).matches("WIDGET_EVENT DesktopTag=mainwindowview .*guiexit.* IsUserAction=false"), sent().get(0));
        assertFalse(closed());

        // the server decides to close
        clearSent();
        window.forceClose(true, ClientShutdownDecision.DISCARD);
        // The disconnect steps run in this order, and the shutdown carries the given decision.
        assertEquals(Arrays.asList("DISCONNECT_PREPARE", "DISCONNECT_CLEANUP", "DISCONNECT_GRAPHICS", "SHUTDOWN Decision=DISCARD"), sent());
        assertTrue(closed());
        // Once the window is closed, a close request is allowed at once.
        assertTrue(window.fireDesktopAboutToClose());
    }

    @Test
    void closingWhileBlocked() {
        startStandAlone();
        dialogs().clear();
        // While blocked, with the in-process server, closing is refused with a "Cannot exit"
        // dialog.
        window.setBlocked(true, false);
        assertFalse(window.fireDesktopAboutToClose());
        assertEquals(Arrays.asList("Cannot exit: Cannot exit while operation is in progress. You need to cancel the current operation first"), dialogs());

        // a server elsewhere: asked whether to leave it running (the answer here: exit)
        dialogs().clear();
        // Under EmptyCommandManager, the first request asks and exits. The two property-driven
        // calls then add only one more dialog between them, giving two in total.
        window.setCommandManager(new EmptyCommandManager());
        assertTrue(window.fireDesktopAboutToClose());
        assertEquals(1, dialogs().size());
        assertTrue(dialogs().get(0).contains("will leave the server running"), dialogs().get(0));
        System.setProperty("cs.clientexitwhilebusy", "off");
        assertFalse(window.fireDesktopAboutToClose());
        System.setProperty("cs.clientexitwhilebusy", "on");
        assertTrue(window.fireDesktopAboutToClose());
        System.clearProperty("cs.clientexitwhilebusy");
        assertEquals(2, dialogs().size());

        clearSent();
        // Under the empty manager, force close sends nothing.
        window.forceClose();
        assertEquals(Arrays.asList(), sent());
        assertTrue(window.getCommandManager().isNull() && closed());
    }

    @Test
    void revertToFactorySettingsRemovesTheSettingsAndTheWorkspace() throws Exception {
        Path settings = Files.createDirectories(dir.resolve("settings"));
        // Four one-byte files; after the revert only users.prefs remains.
        for (String name : new String[] { "mainwindow.xml", "formeditor.xml", "zentaria.prefs", "users.prefs" })
            Files.write(settings.resolve(name), new byte[1]);
        Path workspace = Files.createDirectories(dir.resolve("workspace/.metadata"));
        // The workspace is given as a file: location of the folder that contains .metadata.
        System.setProperty("osgi.instance.area", "file:" + workspace.getParent());
        try {
            window.revertToFactorySettings();
            assertEquals(Arrays.asList("users.prefs"), Arrays.asList(settings.toFile().list()));
            assertFalse(Files.exists(workspace.getParent()));
            // A workspace created again after the revert is removed once more by forceClose.
            Files.createDirectories(workspace);
            window.forceClose();
            assertFalse(Files.exists(workspace.getParent()));
        } finally {
            // Cleared in finally, so a failed assertion does not leave the workspace location set
            // for later tests.
            System.clearProperty("osgi.instance.area");
        }
    }
}
