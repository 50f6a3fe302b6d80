/*
 * Drives the client against a scripted server whose PING answer reports a lock held by some
 * session, and checks what the client does. The helpers work together: lockedBy writes the locked
 * answer, unlock deletes it so later PINGs get an ordinary answer, and ping clears the sent log
 * and runs PingCommand 7. shown checks that the dialog named by a tag is up and shows the scripted
 * host and user. Each test starts a stand-alone window first, and sent("PING") then lists the PING
 * lines in the order they went out.
 */
package com.zentaria.guiclient;

import static org.junit.jupiter.api.Assertions.*;

import com.zentaria.communication.CommandAnswer;
import com.zentaria.gui.views.DesktopDialog;
import com.zentaria.guiclient.commands.PingCommand;
import com.zentaria.guiclient.views.*;
import com.zentaria.widgets.CsLabel;

import java.io.IOException;
import java.nio.file.Files;
import java.util.*;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Test;

/** J19: commands refused because another session holds the server, and conflicts. */
class ServerLockTest extends DesktopTestBase {

    /**
     * Writes the scripted answer to PING as a serialized CommandAnswer whose serverLocked info
     * names the locking session, host lab7 and user bob, and whether the desktop may be unlocked.
     * The session string is pasted into the XML as it is.
     */
    private void lockedBy(String session, boolean allowUnlock) throws IOException {
        script("PING", "<object class=\"com.zentaria.communication.CommandAnswer\"><field name=\"serverLocked\">"
                + "<object class=\"com.zentaria.communication.ndata.NServerLockedInfo\">"
                + "<field name=\"session\"><string>" + session + "</string></field>"
                + "<field name=\"hostName\"><string>lab7</string></field><field name=\"userName\"><string>bob</string></field>"
                + "<field name=\"allowUnlockDesktop\"><boolean>" + allowUnlock + "</boolean></field></object></field></object>");
    }

    /**
     * Removing PING.xml is what makes the server free again. Files.delete throws if the file is
     * absent, so each call must follow a lockedBy.
     */
    private void unlock() throws IOException {
        Files.delete(script.resolve("PING.xml"));
    }

    /**
     * The log is cleared first so that sent("PING") holds only this command. Id 7 is why the
     * expected lines end in PingId=7.
     */
    private void ping() {
        clearSent();
        window.getCommandManager().run(new PingCommand(window, 7));
    }

    private DesktopDialog shown(String tag) {
        DesktopDialog dialog = window.getViewManager().getView(tag);
        assertTrue(dialog != null && window.getViewManager().isShown(dialog), tag);
        // The scripted host and user come back from the labels with a leading "#", so the check
        // compares against "#lab7" and "#bob".
        assertEquals(Arrays.asList("#lab7", "#bob"), Arrays.asList(((CsLabel) dialog.getWidget("hostname")).getText(),
                ((CsLabel) dialog.getWidget("username")).getText()));
        return dialog;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls at most 100 times at 50 ms, about five seconds, then asserts once more so that a
        // timeout fails the test.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++)
            Thread.sleep(50);
        assertTrue(condition.getAsBoolean());
    }

    @Test
    void lockedServerShowsTheDialogUntilItIsFree() throws Exception {
        startStandAlone();
        lockedBy("other", false);
        ping();
        DesktopDialog dialog = shown(ServerLockedView.TAG);
        assertTrue(dialog.getPushButton("cancel_button").isVisible());
        // the other session ends: the next answer is not locked, the dialog closes and the command runs again
        unlock();
        window.getCommandManager().run(new PingCommand(window, 8));
        // The third PING is what shows the retry. Its PingId=7 proves the original command ran
        // again once the lock was gone.
        waitFor(() -> sent("PING").size() == 3);
        assertEquals("PING DesktopTag=mainwindowview PingId=7", sent("PING").get(2));
        assertFalse(window.getViewManager().isShown(dialog));
    }

    @Test
    void theLockDialogAndItsOperations() throws Exception {
        startStandAlone();
        // A lock held by this client's own session token opens no unlock dialog, even with
        // unlocking allowed; only an error message naming the command appears.
        lockedBy(window.getCommandManager().getSessionToken(), true);
        ping();
        assertTrue(dialogs().get(dialogs().size() - 1).contains("Server is locked while trying to run command PING"));
        assertNull(window.getViewManager().getView(UnlockDesktopView.TAG));

        // unlocking allowed: OK takes the desktop over, Cancel sends nothing
        lockedBy("other", true);
        ping();
        // The lock is lifted before OK is clicked, so the PING that is sent again with
        // UnlockSession=other gets an ordinary answer.
        unlock();
        shown(UnlockDesktopView.TAG).getPushButton("ok").click();
        assertEquals(Arrays.asList("PING DesktopTag=mainwindowview PingId=7", "PING DesktopTag=mainwindowview PingId=7 UnlockSession=other"), sent("PING"));
        lockedBy("other", true);
        ping();
        shown(UnlockDesktopView.TAG).getPushButton("cancel").click();
        assertNull(window.getViewManager().getView(UnlockDesktopView.TAG));
        // Only the first PING went out, so Cancel sent nothing more.
        assertEquals(1, sent("PING").size());

        // waiting dialog: Cancel stops the command, Exit closes the window
        lockedBy("other", false);
        ping();
        DesktopDialog dialog = shown(ServerLockedView.TAG);
        dialog.getPushButton("cancel_button").click();
        unlock();
        window.getCommandManager().run(new PingCommand(window, 8));
        waitFor(() -> !window.getViewManager().isShown(dialog));
        Thread.sleep(100);
        // Two PINGs are expected: 7 and then 8. Cancel kept 7 from being retried once the server
        // was free, and the short sleep gives any late retry time to show up.
        assertEquals(2, sent("PING").size());
        lockedBy("other", false);
        ping();
        shown(ServerLockedView.TAG).getPushButton("exit_button").click();
        assertTrue(window.getCommandManager().isNull() && closed());
    }

    @Test
    void conflictClearsTheViewsAndEmptiesTheWindow() throws IOException {
        openSampleDesktop();
        // The answer carries a list with one empty NConflict. That is enough to clear the opened
        // views except the model tree and to send EMPTY_WINDOW after the PING.
        script("PING", "<object class=\"com.zentaria.communication.CommandAnswer\"><field name=\"conflicts\">"
                + "<object class=\"java.util.ArrayList\"><void method=\"add\"><object class=\"com.zentaria.communication.ndata.NConflict\"/>"
                + "</void></object></field></object>");
        ping();
        assertNull(window.getViewManager().getView("hello"));
        assertNotNull(window.getViewManager().getView("modeltreeview"));
        assertEquals(Arrays.asList("PING DesktopTag=mainwindowview PingId=7", "EMPTY_WINDOW DesktopTag=mainwindowview"), sent());
    }

    @Test
    void refreshDueToConflictsWithoutAModelBuilderLeavesTheWindow() {
        startStandAlone();
        clearSent();
        CommandAnswer answer = new CommandAnswer();
        answer.refreshDueToConflicts = new String[] { "model1" };
        // No desktop was opened here, so the window has no model builder; refreshDueToConflicts
        // for model1 then sends nothing.
        apply(answer);
        assertEquals(Arrays.asList(), sent());
    }
}
