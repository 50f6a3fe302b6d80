/*
 * Builds the dialog shown while the server is in use by another client. It holds a warning icon,
 * an enlarged waiting label, host and user labels, an indeterminate progress bar, and exit and
 * cancel buttons. setHostAndUser writes into the labels tagged "hostname" and "username" after the
 * content is built. setCancelAction installs a callback that the cancel button runs at most once
 * and resets that state each time it is called. Exit asks for confirmation and then force-closes
 * the main window, discarding changes.
 */
package com.zentaria.guiclient.views;

import com.zentaria.communication.ClientShutdownDecision;
import com.zentaria.gui.views.DesktopDialog;
import com.zentaria.gui.views.QuestionView;
import com.zentaria.guiclient.MainWindow;
import com.zentaria.systemutils.SystemUtil;
import com.zentaria.util.classes.FontSpec;
import com.zentaria.widgets.CsButtonPanel;
import com.zentaria.widgets.CsContentPanel;
import com.zentaria.widgets.CsFiller;
import com.zentaria.widgets.CsGridPanel;
import com.zentaria.widgets.CsLabel;
import com.zentaria.widgets.CsProgressBar;
import com.zentaria.widgets.SystemIcon;
import com.zentaria.widgets.events.CsTriggerEvent;
import com.zentaria.widgets.events.ICsTriggerListener;

public class ServerLockedView extends DesktopDialog {

  public final static String TAG = "server_locked_view";
  /**
   * Volatile, so a value set by the cancel handler is visible to isCancelled callers on other
   * threads.
   */
  private volatile boolean cancelled;
  private Runnable cancelAction;
  /**
   * Caches the enlarged font so that preShow enlarges the label only once across repeated shows.
   */
  private FontSpec scaledFont = null;
  private CsLabel waitingLabel;

  public ServerLockedView() {
    super(TAG);
    this.setDescription("Server_busy");
  }

  @Override
  protected CsContentPanel createContentPanel() {
    CsContentPanel grid = new CsContentPanel();
    grid.useCompactLayout();
    grid.setSpacing(1);

    grid.addSpan(new CsFiller(350, 6), 0, 0, 1, 2);
    grid.resetAlignment();

    CsLabel descriptionIcon = new CsLabel(SystemIcon.WARNING);
    grid.setVerticalAlignment(7);
    CsGridPanel panIcon = new CsGridPanel();
    panIcon.add(new CsFiller(1, 1), 0, 0);
    panIcon.add(descriptionIcon, 0, 1);
    grid.addSpan(panIcon, 1, 0, 2, 1);

    waitingLabel = new CsLabel("Waiting_for_server_to_be_free");
    grid.add(waitingLabel, 1, 1);

    CsGridPanel panDescription = new CsGridPanel();
    panDescription.removeInsets();
    panDescription.addSpan(new CsLabel("Server_is_in_use_by_another_client"), 0, 0, 1, 4);
    panDescription.add(new CsLabel("Host_name:"), 1, 0);
    // A tagged label with empty text, so that setHostAndUser can find it with getLabel and fill it
    // in later.
    panDescription.add(new CsLabel("hostname", ""), 1, 1);
    panDescription.add(new CsLabel("Username:"), 1, 2);
    panDescription.add(new CsLabel("username", ""), 1, 3);
    grid.add(panDescription, 2, 1);

    CsGridPanel progressPanel = new CsGridPanel();
    progressPanel.removeInsets();
    progressPanel.setSpacing(1);
    progressPanel.addSpan(new CsFiller(1, 10), 0, 0, 1, 3);
    progressPanel.add(new CsFiller(10, 1), 1, 0);
    CsProgressBar progressBar = new CsProgressBar("progress");
    progressBar.setIndeterminate();
    progressPanel.setFill(1);
    progressPanel.add(progressBar, 1, 1);
    // Resetting here makes the fill apply to the progress bar only and not to the trailing
    // fillers.
    progressPanel.resetConstraints();
    progressPanel.add(new CsFiller(10, 1), 1, 2);
    progressPanel.addSpan(new CsFiller(1, 10), 2, 0, 1, 3);
    grid.setFill(1);
    grid.addSpan(progressPanel, 3, 0, 1, 2);
    grid.resetConstraints();

    grid.setHorizontalAlignment(6);
    // Exit and Quit are chosen by platform: on macOS the first button reads "Quit", elsewhere
    // "Exit".
    CsButtonPanel bp = new CsButtonPanel("button_panel",
            new String[]{"exit_button", "cancel_button"},
            new String[]{SystemUtil.isMacOSX ? "Quit" : "Exit", "Cancel"});
    bp.addButtonListener(new ICsTriggerListener() {
      @Override
      public void triggerActivated(CsTriggerEvent event) {
        String tag = event.getWidget().getTag();
        if ("exit_button".equals(tag)) {
          // On macOS this builds
          // "Unsaved_changes_will_be_lost_if_quitting_the_program_Do_you_want_to_quit"; elsewhere
          // it uses "exiting" and "exit".
          String message = "Unsaved_changes_will_be_lost_if_" + (SystemUtil.isMacOSX ? "quitting" : "exiting") + "_the_program_Do_you_want_to_" +
                  (SystemUtil.isMacOSX ? "quit" : "exit");
          // Only a YES answer closes the main window. Any other answer leaves the dialog open and
          // waiting.
          if (QuestionView.Answer.YES == getDesktop().getViewManager().showQuestionDialog(QuestionView.Type.YES_NO, "Server_busy",
                  message)) {
            ((MainWindow) getDesktop()).forceClose(false, ClientShutdownDecision.DISCARD);
          }
        } else if ("cancel_button".equals(tag)) {
          // This guard makes cancel one-shot. A second click, or a click with no action installed,
          // does nothing until setCancelAction resets the flag.
          if (!cancelled && cancelAction != null) {
            cancelled = true;
            cancelAction.run();
          }
        }
      }
    });
    grid.add(bp, 4, 1);

    return grid;
  }

  public void setHostAndUser(String host, String user) {
    // A null value clears the label; otherwise the text is prefixed with "#", so "host1" is shown
    // as "#host1".
    getContentPanel().getLabel("hostname").setText(host == null ? "" : "#" + host);
    getContentPanel().getLabel("username").setText(user == null ? "" : "#" + user);
  }

  @Override
  public void preShow() {
    super.preShow();
    // The font grows by 2 points only on the first show, for example 12 to 14. If the label has no
    // font yet, the next preShow tries again.
    if (scaledFont == null) {
      FontSpec font = waitingLabel.getFont();
      if (font != null) {
        scaledFont = font.withSize(font.getSize() + 2);
        waitingLabel.setFont(scaledFont);
      }
    }
  }

  @Override
  public String getContainerTag() {
    return "dialog";
  }

  /**
   * Clears cancelled so that the new action can run. A null action hides the cancel button, which
   * needs the content panel to be built already.
   */
  public void setCancelAction(Runnable cancelAction) {
    cancelled = false;
    this.cancelAction = cancelAction;
    getPushButton("cancel_button").setVisible(cancelAction != null);
  }

  public boolean isCancelled() {
    return cancelled;
  }

}
