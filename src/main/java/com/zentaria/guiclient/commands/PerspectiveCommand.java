/*
 * Builds a PERSPECTIVE command for a main window that carries the new perspective and the previous
 * one.
 */
package com.zentaria.guiclient.commands;

import com.zentaria.communication.CommandInput;
import com.zentaria.guiclient.MainWindow;

public class PerspectiveCommand extends MainWindowCommand {

  public PerspectiveCommand(MainWindow desktop, String perspective, String lastPerspective) {
    super(desktop, CommandInput.CommandType.PERSPECTIVE);

    this.addString("Perspective", perspective);
    this.addString("LastPerspective", lastPerspective);
  }

}
