// Stand-in for com.zentaria.gui.WindowType: the kinds of desktop windows
package com.zentaria.gui;

public enum WindowType {
    DESKTOP;
}
