/*
 * Shows a dialog after the server connection is lost and retries the connection, first
 * automatically and then on demand. A daemon timer ticks once per second on its own thread,
 * counting down to each attempt. Both label updates and the reconnect action itself are queued
 * onto the display thread through runOnDisplay. After five failed automatic attempts the timer
 * stays stopped, and only the Reconnect and Exit buttons remain. initialize must be called before
 * preInit, because the first tick already reaches mainWindow through runOnDisplay. A successful
 * reconnect hides the dialog once the main window reports that its graphics are initialized.
 */
package com.zentaria.guiclient.views;

import com.zentaria.client.interfaces.EmptyCommandManager;
import com.zentaria.gui.views.DialogViewInfo;
import com.zentaria.guiclient.MainWindow;
import com.zentaria.propwidgets.PropWidgetPanelBuilder;
import com.zentaria.systemutils.SystemUtil;
import com.zentaria.util.logger.FlLogger;
import com.zentaria.util.methods.FlLocale;
import com.zentaria.widgets.CsButtonPanel;
import com.zentaria.widgets.CsGridPanel;
import com.zentaria.widgets.CsLabel;
import com.zentaria.widgets.CsPushButton;
import com.zentaria.widgets.EventQueueTask;
import com.zentaria.widgets.events.CsTriggerEvent;

import java.time.Duration;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The dialog that will be shown when the connection to the server is lost.
 */
public class ReconnectView extends DialogViewInfo {
  public static final String ID = "reconnecttoserver";

  private static final String RECONNECT_BUTTON_ID = "reconnectbutton";
  private static final String EXIT_BUTTON_ID = "exitbutton";
  /**
   * The IDs and labels are parallel arrays, so each button takes its label from the same index.
   */
  private static final String[] BUTTON_IDS = { RECONNECT_BUTTON_ID, EXIT_BUTTON_ID };
  private static final String[] BUTTON_LABELS = { "Reconnect", SystemUtil.isMacOSX ? "Quit" : "Exit" };
  private final CsButtonPanel buttonPanel = new CsButtonPanel("buttons", BUTTON_IDS, BUTTON_LABELS);

  private MainWindow mainWindow;

  // Number of automatic attempts and the timing between them.
  private static final int MAX_AUTO_ATTEMPTS = 5;
  private static final Duration RETRY_DELAY = Duration.ofSeconds(10);
  private static final Duration TICK_INTERVAL = Duration.ofSeconds(1);

  private final ReconnectTimer reconnectTimer;
  private Runnable reconnectAction;
  private final ReconnectLabels labels;
  /**
   * These three fields are volatile because the timer thread and the display thread both read and
   * write them.
   */
  private volatile int attemptCount;
  private volatile Duration countdown;
  private volatile boolean reconnected;

  /**
   * Sole constructor.
   */
  public ReconnectView() {
    super(ID, "Reconnect_to_server");
    this.setupButtons();
    this.labels = new ReconnectLabels(MAX_AUTO_ATTEMPTS);
    this.reconnectTimer = new ReconnectTimer(TICK_INTERVAL, this::onTick);
  }

  /**
   * Initializes this view with the main window whose connection is lost and
   * the action that reconnects it.
   *
   * @param mainWindow the main window where the connection is lost.
   * @param reconnectAction action to take during a reconnect attempt.
   * @throws NullPointerException if any of the parameters are null.
   */
  public void initialize(MainWindow mainWindow, Runnable reconnectAction) {
    if (mainWindow == null) {
      throw new NullPointerException("Parameter mainWindow cannot be null.");
    }

    if (reconnectAction == null) {
      throw new NullPointerException("Parameter reconnectAction cannot be null.");
    }

    this.mainWindow = mainWindow;
    this.reconnectAction = reconnectAction;
  }

  @Override
  public void preInit() {
    super.preInit();

    this.attemptCount = 0;
    // Starting at one second makes the first tick reach zero, so the first attempt fires about one
    // second after the dialog opens.
    this.countdown = Duration.ofSeconds(1);
    // Shows attempt 1 of MAX_AUTO_ATTEMPTS before any attempt has run.
    this.labels.showAttempt(this.attemptCount + 1);
    this.reconnected = false;
    this.disableReconnectButton();
    // start throws if a previous timer was not stopped; every path that stops the timer also nulls
    // it.
    this.reconnectTimer.start();
  }

  @Override
  protected void fillPanel(PropWidgetPanelBuilder builder) {
    CsGridPanel panel = new CsGridPanel();
    // Under RWT only the static initializing text is shown; the attempt and retry labels are still
    // updated but never added.
    if (SystemUtil.isRWT()) {
      panel.add(this.labels.initializingLabel, 0, 0);
    } else {
      panel.add(this.labels.attemptLabel, 0, 0);
      panel.add(this.labels.retryLabel, 1, 0);
    }

    builder.add(panel, 0, 0);
  }

  @Override
  public void dispose() {
    // Stopping the timer first keeps ticks from queueing label updates after the dialog is torn
    // down.
    this.stopReconnectTimer();
    super.dispose();
  }

  private void setupButtons() {
    CsPushButton reconnectButton = this.buttonPanel.getPushButton(RECONNECT_BUTTON_ID);
    reconnectButton.addTriggerListener(this::onReconnectClicked);

    CsPushButton exitButton = this.buttonPanel.getPushButton(EXIT_BUTTON_ID);
    exitButton.addTriggerListener(this::onExitClicked);

    if (SystemUtil.isRWT()) {
      reconnectButton.setFillBehavior(false, true);
      exitButton.setFillBehavior(false, true);
    }

    this.setButtons(this.buttonPanel);
  }

  private void onTick() {
    // Example: after the reset to 10 s, ticks show 9 down to 1, and the tenth tick reaches 0 and
    // starts the next attempt.
    this.countdown = this.countdown.minus(TICK_INTERVAL);

    if (this.countdown.getSeconds() < 1) {
      this.countdown = RETRY_DELAY;

      // The timer is paused during the attempt, so ticks cannot pile up while the reconnect blocks
      // the display thread.
      this.reconnectTimer.stop();
      this.attemptCount++;
      // The attempt runs later on the display thread; advanceAttempt updates the labels just
      // before it.
      this.attemptReconnect(this::advanceAttempt);

      // On the fifth attempt no restart is queued, so automatic retrying ends whatever that
      // attempt's outcome.
      if (this.attemptCount == MAX_AUTO_ATTEMPTS) {
        this.runOnDisplay(() -> this.labels.showAllAttemptsFailed());
      } else {
        this.runOnDisplay(() -> {
          // The reconnect may already have succeeded while this task waited.
          if (!this.reconnected) {
            this.labels.showRetryCountdown(this.countdown);
            // This is the only place that resumes automatic ticking after an attempt.
            this.reconnectTimer.start();
          }
        });
      }
    } else {
      this.runOnDisplay(() -> this.labels.showRetryCountdown(this.countdown));
    }
  }

  /* Get ready for the next attempt. */
  private void advanceAttempt() {
    this.labels.clearRetryCountdown();
    // attemptCount was already incremented in onTick, so this shows the attempt now being made.
    this.labels.showAttempt(this.attemptCount);
  }

  /* Attempts to reconnect to the server. The runnable is run on the display
     thread before the attempt. It should therefore be a short-running method,
     such as changing UI components, for example to change text of labels. */
  private void attemptReconnect(Runnable runnable) {
    this.runOnDisplay(() -> {
      this.disableReconnectButton();
      runnable.run();

      // Hide the dialog as soon as the MainWindow.Graphics initialized.
      MainWindow.GraphicsInitHandler handler = () -> this.mainWindow.getViewManager().hideDialog(this);

      try {
        this.mainWindow.addGraphicsInitEventHandler(handler);
        this.reconnectAction.run();
        // Only reached if reconnectAction returns without throwing.
        this.reconnected = true;
      } catch (Exception e) {
        // Clears the registered graphics-init handlers, including the hide handler just added, so
        // a failed attempt leaves none behind.
        this.mainWindow.clearGraphicsInitEventHandlers();

        FlLogger.error("Failed to reconnect to server.", e);
      } finally {
        // After a success the button stays disabled with the Reconnecting label until the dialog
        // is hidden.
        if (!this.reconnected) {
          this.enableReconnectButton();
        }
      }
    });
  }

  private void onReconnectClicked(CsTriggerEvent ev) {
    // A manual attempt ends automatic retrying; nothing in this view restarts the timer
    // afterwards.
    this.stopReconnectTimer();
    // Clearing the countdown text is the pre-attempt step, in place of advanceAttempt.
    this.attemptReconnect(this.labels::clearRetryCountdown);
    this.runOnDisplay(() -> {
      // The reconnect may already have succeeded while this task waited.
      if (!this.reconnected) {
        // This task is queued after the attempt, so a failed manual try brings back the final
        // failure text and the prompt to click Reconnect.
        this.labels.showAllAttemptsFailed();
      }
    });
  }

  private void onExitClicked(CsTriggerEvent ev) {
    this.stopReconnectTimer();
    this.quitApplication();
  }

  private void enableReconnectButton() {
    CsPushButton reconnectButton = this.buttonPanel.getPushButton(RECONNECT_BUTTON_ID);
    reconnectButton.setEnabled(true);
    reconnectButton.setLabel("Reconnect");
  }

  private void disableReconnectButton() {
    CsPushButton reconnectButton = this.buttonPanel.getPushButton(RECONNECT_BUTTON_ID);
    reconnectButton.setEnabled(false);
    reconnectButton.setLabel("Reconnecting");
  }

  private void stopReconnectTimer() {
    this.reconnectTimer.stop();
  }

  private void quitApplication() {
    // Swaps in an EmptyCommandManager before the forced close, which presumably avoids running
    // real commands against the lost connection.
    this.mainWindow.setCommandManager(new EmptyCommandManager());
    this.mainWindow.forceClose();
  }

  /**
   * Every UI change and the reconnect action go through here, so the timer thread never touches
   * widgets directly.
   */
  private void runOnDisplay(final Runnable task) {
    this.mainWindow.getDisplay().invokeLater(
        new EventQueueTask() {
          @Override
          public void runTask() {
            task.run();
          }
        }
    );
  }

  /**
   * Each start creates a fresh java.util.Timer, because a cancelled Timer cannot schedule tasks
   * again. The timer thread is a daemon thread, so it does not keep the JVM alive.
   */
  private static class ReconnectTimer {
    private final Duration period;
    private final Runnable task;
    private Timer timer;

    ReconnectTimer(Duration newPeriod, Runnable newTask) {
      this.period = newPeriod;
      this.task = newTask;
    }

    public synchronized void start() {
      if (this.timer != null) {
        throw new IllegalStateException(
            "Cannot start new timer before calling stop on previously started timer."
        );
      }

      this.timer = new Timer("AutomaticReconnectTimer", true);
      // The task is scheduled with a fixed delay, and its first run comes one period after start
      // rather than at once.
      this.timer.schedule(
          new ReconnectTask(this.task),
          this.period.toMillis(),
          this.period.toMillis()
      );
    }

    public synchronized void stop() {
      if (this.timer != null) {
        this.timer.cancel();
      }

      // Nulling the field is what allows the next start; stop is harmless if the timer was never
      // started.
      this.timer = null;
    }
  }

  private static class ReconnectTask extends TimerTask {
    private final Runnable action;

    ReconnectTask(Runnable newAction) {
      this.action = newAction;
    }

    @Override
    public void run() {
      this.action.run();
    }
  }

  private static class ReconnectLabels {
    private final int attemptLimit;

    public final CsLabel initializingLabel;
    public final CsLabel attemptLabel;
    public final CsLabel retryLabel;

    public ReconnectLabels(final int newAttemptLimit) {
      this.initializingLabel = new CsLabel(
          FlLocale.getString("Reinitializing_application_This_may_take_a_few_seconds")
      );

      this.attemptLimit = newAttemptLimit;
      this.attemptLabel = new CsLabel("");
      this.retryLabel = new CsLabel("");
    }

    public void showAllAttemptsFailed() {
      this.attemptLabel.setText(FlLocale.getString("The_connection_to_the_server_was_lost_and_all_automatic_attempts_to_reconnect_failed"));
      this.retryLabel.setText(FlLocale.getString("Click_reconnect_to_try_again"));
    }

    /**
     * The numbers are appended to the lookup key after '#' separators. For example, attempt 2 of 5
     * gives a key ending in "#2#5".
     */
    public void showAttempt(final int newAttempt) {
      this.attemptLabel.setText(
          FlLocale.getString(
              String.format(
                  "The_connection_to_the_server_has_been_lost_Attempting_to_automatically_reconnect_X_of_Y_attempts#%d#%d",
                  newAttempt,
                  this.attemptLimit
              )
          )
      );
    }

    /**
     * getSeconds truncates, so a countdown of 9 s shows 9.
     */
    public void showRetryCountdown(final Duration countdown) {
      this.retryLabel.setText(
          FlLocale.getString(String.format("Retrying_in_X_seconds#%d", countdown.getSeconds()))
      );
    }

    public void clearRetryCountdown() {
      this.retryLabel.setText("");
    }
  }
}
