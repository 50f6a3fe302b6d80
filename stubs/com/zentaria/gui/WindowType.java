// Stand-in for com.zentaria.gui.WindowType (generated skeleton)
package com.zentaria.gui;


public enum WindowType {
    DESKTOP;
}
