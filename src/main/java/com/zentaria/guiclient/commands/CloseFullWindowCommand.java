// Stand-in for com.zentaria.guiclient.commands.CloseFullWindowCommand (generated skeleton)
package com.zentaria.guiclient.commands;

import com.zentaria.guiclient.MainWindow;

public class CloseFullWindowCommand {
    public CloseFullWindowCommand(MainWindow a0) {}
    protected CloseFullWindowCommand() {}
}
