package com.zentaria.guiclient.commands;

import com.zentaria.communication.CommandInput;
import com.zentaria.guiclient.MainWindow;

/**
 * Command sent when a file is to be opened.
 *
 *
 */
public class OpenFileCommand extends MainWindowCommand {

  /**
   * Constructor.
   * @param desktop The desktop.
   * @param fileName The file to open.
   * @param startMode The mode that the file should be opened in; sent without its "cs." prefix, not sent for "cs.open".
   * @param afterConnect Used to indicate that the file is being opened when already in an opened desktop.
   */
  public OpenFileCommand(MainWindow desktop, String fileName, String startMode, boolean afterConnect) {
    super(desktop, CommandInput.CommandType.OPEN_FILE);
    this.addString("filename", fileName);
    this.addBoolean("AfterConnect", afterConnect);
    if (startMode != null && !"cs.open".equals(startMode) && startMode.startsWith("cs."))
      this.addString("StartMode", startMode.substring("cs.".length()));
  }

}
