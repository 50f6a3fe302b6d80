/*
 * Shows a dialog on the UI thread when the server reports a lock for a bridge command.
 * handleServerLocked queues the work with asyncExec and returns at once. The presenter shows an
 * UnlockDesktopView whose apply and discard run the command's bridge action, or else a
 * ServerLockedView. For the locked view, a background task checks the command manager's lock state
 * about once a second. When the lock is released or the dialog is cancelled, the task hides the
 * dialog on the UI thread and, unless cancelled, resumes the command.
 */
package com.zentaria.guiclient.util;

import com.zentaria.client.interfaces.BackgroundRunner;
import com.zentaria.client.interfaces.ClientBridgeCommand;
import com.zentaria.client.util.BridgeCommandAction;
import com.zentaria.client.util.CommandCancelHandler;
import com.zentaria.communication.ndata.NServerLockedInfo;
import com.zentaria.gui.views.DesktopDialog;
import com.zentaria.guiclient.MainWindow;
import com.zentaria.guiclient.views.ServerLockedView;
import com.zentaria.guiclient.views.UnlockDesktopView;
import com.zentaria.widgets.EventQueueTask;

public class ServerLockDialogs
{
  private final MainWindow mainWindow;

  public ServerLockDialogs(MainWindow mainWindow)
  {
    if (mainWindow == null) throw new NullPointerException("Parameter mainWindow cannot be null");
    this.mainWindow = mainWindow;
  }

  public void handleServerLocked(final ClientBridgeCommand command, final NServerLockedInfo info, final boolean blockUntilUnlocked)
  {
    // The presenter is built on the caller's thread, but all dialog work runs later on the UI
    // thread, so the dialog may not be visible when this method returns.
    final LockDialogPresenter presenter = new LockDialogPresenter(this.mainWindow);
    this.mainWindow.getDisplay().asyncExec(new EventQueueTask()
    {
      public void runTask()
      {
        presenter.showLockDialog(command, info, blockUntilUnlocked);
      }
    });
  }

  private static final class LockDialogPresenter
  {
    private final MainWindow mainWindow;

    private LockDialogPresenter(MainWindow mainWindow)
    {
      this.mainWindow = mainWindow;
    }

    void showLockDialog(ClientBridgeCommand command, final NServerLockedInfo info, boolean blockUntilUnlocked)
    {
      BridgeCommandAction action = command.getBridgeAction();
      // The unlock dialog needs all three: the server info permits it, the action can unlock, and
      // unlocking is currently allowed. If any of them is false, the plain locked view is shown.
      boolean showUnlockDesktop = (info.allowUnlockDesktop) && (action.canUnlockDesktop()) && (action.isUnlockAllowed());
      if (showUnlockDesktop)
      {
        // A view already registered under this id is reused; a new one is built only when the view
        // manager has none.
        UnlockDesktopView dialog = (UnlockDesktopView)this.mainWindow.getViewManager().getView("unlock_desktop_view");
        if (dialog == null)
        {
          dialog = new UnlockDesktopView();
        }
        dialog.setHostAndUser(info.hostName, info.userName);
        dialog.addApplyOperation(new Runnable()
        {
          public void run()
          {
            action.unlockDesktop(info.session);
          }
        });
        dialog.addDiscardOperation(new Runnable()
        {
          public void run()
          {
            action.discardUnlock();
          }
        });
        showDialog(dialog, this.mainWindow);
      }
      else
      {
        ServerLockedView dialog = (ServerLockedView)this.mainWindow.getViewManager().getView("server_locked_view");
        if (dialog == null)
        {
          dialog = new ServerLockedView();
        }
        dialog.setHostAndUser(info.hostName, info.userName);
        // A non-cancellable command sets the cancel action to null, so a reused dialog does not
        // keep the cancel action of an earlier command.
        if (command.getCancelHandler().isCancellable())
        {
          final CommandCancelHandler cancelHandler = command.getCancelHandler();
          dialog.setCancelAction(new Runnable()
          {
            public void run()
            {
              cancelHandler.cancel();
            }
          });
        }
        else
        {
          dialog.setCancelAction(null);
        }
        // Polling starts before the dialog is shown and runs on a background thread, so showing
        // the dialog is not held up.
        waitForUnlock(command, blockUntilUnlocked, dialog);
        showDialog(dialog, this.mainWindow);
      }
    }

    private static void showDialog(DesktopDialog dialog, MainWindow mainWindow)
    {
      dialog.setDesktop(mainWindow);
      mainWindow.getViewManager().showDialogAsync(dialog, false, false);
    }

    /**
     * skipRun carries blockUntilUnlocked: when it is true, the command is only resumed after
     * unlock and is not run again.
     */
    private void waitForUnlock(final ClientBridgeCommand command, final boolean skipRun, final ServerLockedView dialog)
    {
      // A one-element array lets the anonymous task change the flag, and it is also the monitor
      // for the timed wait.
      final boolean[] stillLocked = { true };

      // Polls the server lock state in the background and closes the dialog once it is released or cancelled
      BackgroundRunner.execute(new Runnable()
      {
        public void run()
        {
          while ((stillLocked[0]) && (!dialog.isCancelled()))
          {
            synchronized (stillLocked)
            {
              try
              {
                // Nothing shown calls notify on this monitor, so the wait returns after about 1000
                // ms, which gives one lock check per second.
                stillLocked.wait(1000L);
              }
              catch (InterruptedException e)
              {
                throw new IllegalStateException(e);
              }
            }
            stillLocked[0] = LockDialogPresenter.this.mainWindow.getCommandManager().isServerLocked();
          }
          LockDialogPresenter.this.mainWindow.getDisplay().asyncExec(new EventQueueTask()
          {
            public void runTask()
            {
              LockDialogPresenter.this.mainWindow.getViewManager().hideDialog(dialog);
              // A cancelled dialog is only hidden. Otherwise the cancel handler is resumed before
              // the command is run again.
              if (!dialog.isCancelled())
              {
                command.getCancelHandler().resume();
                if (!skipRun)
                {
                  LockDialogPresenter.this.mainWindow.getCommandManager().run(command);
                }
              }
            }
          });
        }
      });
    }
  }
}
