/*
 * Adds the main window's tag under "DesktopTag" to a connect-state command built from the
 * connecting flag, remaining file count and file-loaded flag.
 */
package com.zentaria.guiclient.commands;

import com.zentaria.client.interfaces.ConnectStateCommand;
import com.zentaria.guiclient.MainWindow;

public class DesktopSessionCommand extends ConnectStateCommand {

  public DesktopSessionCommand(MainWindow desktop, boolean isConnecting, int remainingFiles, boolean fileLoaded) {
    super(isConnecting, remainingFiles, fileLoaded);

    this.addString("DesktopTag", desktop.getTag());
  }

}
