/*
 * Tests how the desktop window reacts to licence server events. Each case starts the stand-alone
 * client and feeds it answers that carry a licence connection event, either through the event
 * helper or, for an expired licence, through a scripted PING answer. It then checks which dialog
 * is shown, which commands go out and whether the window closes. The tests call clearSent() before
 * the step they check, so sent() holds only that step's commands.
 */
package com.zentaria.guiclient;

import static org.junit.jupiter.api.Assertions.*;

import com.zentaria.communication.CommandAnswer;
import com.zentaria.communication.ndata.NLicenseConnection;
import com.zentaria.communication.ndata.NMainWindow;
import com.zentaria.gui.views.DesktopDialog;
import com.zentaria.guiclient.commands.PingCommand;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

/** J20: the licence server connection. Nothing passes a licence check here; the events come in answers. */
class LicenseTest extends ClientTestBase {

    /**
     * Builds a GUI answer with one main window whose licence connection block holds the event name
     * and flags, and handles it as event data. The runningOther argument fills both runningOther
     * and runningSelf.
     */
    private void event(String event, boolean hasRecovery, boolean runningOther, boolean acquireFailed) {
        CommandAnswer answer = new CommandAnswer();
        answer.hasGUIData = true;
        answer.mainWindows = new java.util.ArrayList<>(Arrays.asList(new NMainWindow()));
        answer.licenseConnectionLost = new NLicenseConnection();
        answer.licenseConnectionLost.event = event;
        answer.licenseConnectionLost.hasRecovery = hasRecovery;
        answer.licenseConnectionLost.runningOther = runningOther;
        answer.licenseConnectionLost.runningSelf = runningOther;
        answer.licenseConnectionLost.acquireFailed = acquireFailed;
        window.handleEventData(answer, true);
    }

    /** Starts without the error of the missing workbench (getOpenOptionalViews) in the shown dialogs. */
    @Override
    protected void startStandAlone() {
        super.startStandAlone();
        dialogs().clear();
    }

    /**
     * Fails with the id as message if the view is not registered or not shown, and otherwise
     * returns it so its buttons can be checked.
     */
    private DesktopDialog shown(String id) {
        DesktopDialog view = window.getViewManager().getView(id);
        assertTrue(view != null && window.getViewManager().isShown(view), id);
        return view;
    }


    /**
     * LOST with recovery offers saving. The save runs as one SEPARATE_THREAD command, and exit
     * stays disabled until it ends. The window closes only when SAVEDONE arrives.
     */
    @Test
    void lostConnectionSavesAndExits() {
        startStandAlone();
        event("LOST", true, false, false);
        DesktopDialog view = shown("license_connection_lost");
        clearSent();
        view.getPushButton("save_button").click();
        assertEquals(Arrays.asList("SEPARATE_THREAD DesktopTag=mainwindowview SeparateThread=false SaveRecovery=false BlockedByDialog=false"), sent());
        assertFalse(view.getPushButton("exit_button").isEnabled());
        assertFalse(closed());
        event("SAVEDONE", false, false, false);
        assertTrue(closed());
    }

    /**
     * The flags pick the dialog id. EXPIRED alone gives the variant with a save button, and
     * EXPIRED with runningOther gives "_no_save" without one. LOST with acquireFailed gives the
     * acquire-failed dialog, and LOST with recovery plus runningOther again gives "_no_save".
     */
    @Test
    void typesOfTheDialogAndReestablishedConnection() {
        startStandAlone();
        // Kept to compare with the SESSION command sent once the connection is back.
        String session = window.getCommandManager().getSessionToken();
        event("EXPIRED", false, false, false);
        assertNotNull(shown("license_connection_expired").getPushButton("save_button"));
        event("EXPIRED", false, true, false);
        assertNull(shown("license_connection_expired_no_save").getPushButton("save_button"));
        event("LOST", false, false, true);
        shown("license_connection_acquirefailed_acquire");
        event("LOST", true, true, false);
        DesktopDialog view = shown("license_connection_lost_no_save");
        assertNull(view.getPushButton("save_button"));

        clearSent();
        // Without a save running, REESTABLISHED hides the dialog, resends the session and shows no
        // message.
        event("REESTABLISHED", false, false, false);
        assertFalse(window.getViewManager().isShown(view));
        assertEquals(Arrays.asList("SESSION Session=" + session), sent());
        assertTrue(dialogs().isEmpty());

        // reestablished while saving: restored (and said so) once the save ends
        event("LOST", true, false, false);
        shown("license_connection_lost").getPushButton("save_button").click();
        clearSent();
        // While the save runs, REESTABLISHED sends nothing. SAVEABORTED then sends the session and
        // shows the message, and the window stays open, unlike after SAVEDONE.
        event("REESTABLISHED", false, false, false);
        assertEquals(Arrays.asList(), sent());
        event("SAVEABORTED", false, false, false);
        assertEquals(Arrays.asList("SESSION Session=" + session), sent());
        assertEquals(Arrays.asList("Connection reestablished: The connection to the license server has been reestablished"), dialogs());
        assertFalse(closed());
    }

    /**
     * With the expired dialog open, a close request returns false and asks its exit question, and
     * the window still ends closed.
     */
    @Test
    void closingPressesExitWhichAsksFirst() {
        startStandAlone();
        event("EXPIRED", true, false, false);
        assertFalse(window.fireDesktopAboutToClose());
        assertEquals(Arrays.asList("License expired: Unsaved changes will be lost if exiting the program Do you want to exit"), dialogs());
        assertTrue(closed());
    }

    @Test
    void expiredLicenseShowsTheDialogAndCloses() throws Exception {
        startStandAlone();
        // The PING answer carries only a licence page address; running the ping shows the expired
        // question and closes the window.
        script("PING", "<object class=\"com.zentaria.communication.CommandAnswer\">"
                + "<field name=\"licenseExpiredUrl\"><string>https://localhost/license</string></field></object>");
        window.getCommandManager().run(new PingCommand(window, 1));
        assertEquals(Arrays.asList("License expired: Your license has expired. Open the license page?"), dialogs());
        assertTrue(closed());
    }
}
