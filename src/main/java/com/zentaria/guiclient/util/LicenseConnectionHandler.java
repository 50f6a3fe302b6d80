/*
 * Reacts to license connection events from the license layer. LOST and EXPIRED choose a dialog
 * type from the running flags and show a dialog whose Save and Exit buttons lead to shutdown.
 * REESTABLISHED, SAVEABORTED and SAVEDONE settle what happens to a pending save: exitPending
 * covers the span from a Save click until the save reports back, and a reconnect during that span
 * is deferred through reconnectPending. confirmClose sends a window close to the dialog's Exit
 * button, so closing goes through the same confirmation.
 */
package com.zentaria.guiclient.util;

import com.zentaria.communication.ClientShutdownDecision;
import com.zentaria.communication.ndata.NLicenseConnection;
import com.zentaria.gui.DesktopWindow;
import com.zentaria.gui.license.LicenseConnectionListener;
import com.zentaria.gui.views.QuestionView;
import com.zentaria.guiclient.MainWindow;
import com.zentaria.guiclient.commands.SeparateThreadCommand;
import com.zentaria.guiclient.commands.SessionCommand;
import com.zentaria.guiclient.views.LicenseServerConnectionLostView;
import com.zentaria.systemutils.SystemUtil;
import com.zentaria.widgets.EventQueueTask;

/**
 * Handles License Connection lost events to show view (dialog) with choice to save/exit program.
 * 
 *
 */
public class LicenseConnectionHandler implements LicenseConnectionListener {

    private MainWindow mainWindow;

    /**
     * Non-null from a loss event until restoreSession, and isDialogVisible and confirmClose rely
     * on that.
     */
    private LicenseServerConnectionLostView connectionLostView;
    
    /**
     * Taken from the latest LOST or EXPIRED event; it decides whether saving is allowed and
     * whether exitProgram calls System.exit.
     */
    private boolean runningElsewhere;
    /**
     * True from a Save click until SAVEABORTED or SAVEDONE arrives.
     */
    private boolean exitPending;
    // Note: reconnectPending is only set while exitPending is true.
    private boolean reconnectPending; 
    
    /* True once the program is exiting through this handler.
     */
    private boolean forcedExit;
    
    /**
     * Creates new LicenseConnectionHandler for specified main window.
     * 
     * @param mainWindow  owning window
     */
    public LicenseConnectionHandler(MainWindow mainWindow) {
        this.mainWindow = mainWindow;
    }

    @Override
    public void onConnectionEvent(NLicenseConnection data) {
        // valueOf throws if the event name is unknown.
        NLicenseConnection.Event event = NLicenseConnection.Event.valueOf(data.event);
        switch (event) {
            case LOST:
            case EXPIRED: {
                // A new loss drops any reconnect deferred from an earlier save.
                reconnectPending = false;
                // Taken once when the event arrives; the button handlers use this snapshot, not
                // the dialog state when the button is clicked.
                final boolean anyDialog = mainWindow.getDialogManager().isShowingDialog();
                
                runningElsewhere = data.runningSelf || data.runningOther;
                // Chooses the variant without _NO_SAVE. For example, runningSelf true, hasRecovery
                // false and runningOther false give false, so a LOST event shows LOST_NO_SAVE.
                final boolean server = (data.hasRecovery || !data.runningSelf) && !data.runningOther;
                final boolean acquireFailed = data.acquireFailed; 

                LicenseServerConnectionLostView.Type type = null;
                if (event == NLicenseConnection.Event.EXPIRED) {
                    type = server ? LicenseServerConnectionLostView.Type.EXPIRED
                            : LicenseServerConnectionLostView.Type.EXPIRED_NO_SAVE;
                } else if (acquireFailed) {
                    type = server ? LicenseServerConnectionLostView.Type.ACQUIREFAILED
                            : LicenseServerConnectionLostView.Type.ACQUIREFAILED_NO_SAVE;
                } else {
                    type = server ? LicenseServerConnectionLostView.Type.LOST
                            : LicenseServerConnectionLostView.Type.LOST_NO_SAVE;
                }
                // An acquire failure gets its own id, and a view the view manager already holds
                // under that id is reused.
                String id = type.getConnectionKey() + (acquireFailed ? "_acquire" : "");

                connectionLostView = (LicenseServerConnectionLostView) mainWindow.getViewManager().getView(id);
                if (connectionLostView == null) {                  
                    connectionLostView = new LicenseServerConnectionLostView(type, id);
                }

                final LicenseServerConnectionLostView.Type finalType = type;
                // The handler is replaced on each event, so its closures refer to this event's
                // type and dialog snapshot.
                connectionLostView.setSaveExitHandler(new LicenseServerConnectionLostView.SaveExitHandler() {

                    @Override
                    public void onSave() {
                        connectionLostView.setEnabled(false);

                        exitPending = true;

                        // The save command runs separately when the program runs elsewhere, and it
                        // saves only if the program does not run elsewhere and no dialog was open.
                        boolean doSave = !runningElsewhere && !anyDialog; 
                        boolean separate = runningElsewhere;
                        mainWindow.getCommandManager()
                                .run(new SeparateThreadCommand(mainWindow, doSave, separate, anyDialog));
                        // Completion is reported by a SAVEABORTED or SAVEDONE event.
                    }

                    @Override
                    public void onExit() {
                        // Exit needs a YES answer; the message key takes the platform's quit or
                        // exit wording.
                        if (QuestionView.Answer.YES == mainWindow.getViewManager()
                        		.showQuestionDialog(QuestionView.Type.YES_NO, finalType.getDescription(),
                                ("Unsaved_changes_will_be_lost_if_" 
                                + (SystemUtil.isMacOSX ? "quitting" : "exiting")
                                + "_the_program_Do_you_want_to_" 
                                + (SystemUtil.isMacOSX ? "quit" : "exit")
                                ))) {
                            connectionLostView.setEnabled(false);
                            exitProgram();
                        }
                    }

                });

                // Enabled again because a previous Save or Exit may have disabled the reused view.
                connectionLostView.setEnabled(true);
                mainWindow.getViewManager().showDialogAsync(connectionLostView, false, false);
                break;
            }
            case REESTABLISHED: {
                // While a save is pending, the restore waits until SAVEABORTED or SAVEDONE.
                if (exitPending) {
                    reconnectPending = true;
                } else {
                    restoreSession(false);
                }
                break;
            }
            case SAVEABORTED: { 
                exitPending = false;
                // Enabled again so the user can choose Save or Exit once more.
                connectionLostView.setEnabled(true);
                if (reconnectPending) {
                    restoreSession(true);
                    reconnectPending = false;
                }
                break;
            }
            case SAVEDONE: {
                exitPending = false;
                // If the connection came back during the save, the session is restored and the
                // program stays open; otherwise it exits.
                if (reconnectPending) {
                    connectionLostView.setEnabled(true);
                    restoreSession(true); 
                    reconnectPending = false;
                } else {
                    exitProgram();
                }
                break;
            }
            default:
        }
    }

    /**
     * Hides the dialog and clears the reference, so isDialogVisible becomes false. It can show a
     * success message and then runs a SessionCommand with the current token.
     */
    private void restoreSession(boolean showSuccessfulReestablished) {
        mainWindow.getViewManager().hideDialog(connectionLostView);
        connectionLostView = null;

        if (showSuccessfulReestablished) {
            mainWindow.getViewManager().showMessageDialog(
                    "Connection_reestablished",
                    "The_connection_to_the_license_server_has_been_reestablished");
        }

        // Bind to the current session again.
        String token = mainWindow.getCommandManager().getSessionToken();
        mainWindow.getCommandManager().run(new SessionCommand(token));
    }

    private void exitProgram() {
        
        // Set first, so confirmClose lets the following window close go through instead of
        // redirecting it.
        forcedExit = true;
        
        final boolean anyDialog = mainWindow.getDialogManager().isShowingDialog();
        
        // RWT and application clients close with a save decision and are then unblocked. Other
        // clients close plainly and exit the JVM only when the program runs elsewhere, or when a
        // dialog is open on a platform other than Windows.
        if (SystemUtil.isRWT() || SystemUtil.isApplicationClient()) {
            final boolean saveData = !runningElsewhere && !anyDialog;
            mainWindow.forceClose(saveData, ClientShutdownDecision.FORCED);
            
            mainWindow.setBlocked(false, false);
        } else {
            
            mainWindow.forceClose();
            
            if (runningElsewhere || (anyDialog && !SystemUtil.isWindows())) {
                // Exit explicitly if running elsewhere, or if a dialog is open outside Windows.
                System.exit(0);
            }
        }
    }

    /**
     * Returns whether this handler has a visible dialog.
     */
    public boolean isDialogVisible() {
        // Visible here means only that a view reference is held.
        if (connectionLostView != null) {
            return true;
        }
        return false;
    }

    /**
     * Performs dialog-specific logic in case the window is closed.
     * 
     * <p>Returns false, and clicks the exit button of the dialog, while the dialog is shown
     * and no forced exit has started.
     */
    public boolean confirmClose(DesktopWindow window) {
        if (connectionLostView != null && !forcedExit) { // is forced exit through connectionLostView?
            // Click on exit button of view instead of closing directly.
            window.getDisplay().asyncExec(new EventQueueTask() {
                @Override
                public void runTask() {
                    // Checked again because restoreSession may have cleared the view before the
                    // task runs.
                    if(connectionLostView != null) {
                        connectionLostView.getContentPanel().getPushButton("exit_button").click();                        
                    }
                }
            });
            
            return false;
        } else {
            return true;
        }
    }

    /**
     * No action is needed after the window closes.
     */
    public void onWindowClosed(DesktopWindow window) {
    }
}
