package com.zentaria.guiclient.commands;

import com.zentaria.client.interfaces.ClientBridgeCommand;
import com.zentaria.communication.CommandInput;
import com.zentaria.guiclient.MainWindow;

/**
 * Views open/close command.
  */
public class OpenCloseViewsCommand extends MainWindowCommand {

  private boolean blocking = true;

  /**
   * Constructor.
   * @param desktop The desktop.
   * @param openViews The views to open.
   * @param closeViews The views to close.
   */
  public OpenCloseViewsCommand(MainWindow desktop, String[] openViews, String[] closeViews) {
    super(desktop, CommandInput.CommandType.OPEN_CLOSE_VIEWS);
    this.addStringArray("OpenViews", openViews);
    this.addStringArray("CloseViews", closeViews);
  }
  
  /**
   * Constructor to be used for closing a view.
   * @param desktop The desktop.
   * @param closeView The closed view.
   * @param blockingClose Was the close blocking.
   */
  public OpenCloseViewsCommand(MainWindow desktop, String closeView, boolean blockingClose) {
    super(desktop, CommandInput.CommandType.OPEN_CLOSE_VIEWS);
    blocking = blockingClose;
    this.addStringArray("CloseViews", new String[]{closeView});
  }

  /**
   * Should this command be sent on the blocking channel?
   */
  public ClientBridgeCommand.Channel getChannel() {
    return blocking ? ClientBridgeCommand.Channel.BLOCKING : ClientBridgeCommand.Channel.NONBLOCKING;
  }
  
}
