/*
 * Creates a main-window command of type VIEW, bound to the given window, with no arguments added.
 */
package com.zentaria.guiclient.commands;

import com.zentaria.communication.CommandInput;
import com.zentaria.guiclient.MainWindow;

public class ViewCommand2 extends MainWindowCommand {
    public ViewCommand2(MainWindow window) {
        super(window, CommandInput.CommandType.VIEW);
    }
}
