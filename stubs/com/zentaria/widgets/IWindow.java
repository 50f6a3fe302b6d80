// Stand-in for com.zentaria.widgets.IWindow (generated skeleton)
package com.zentaria.widgets;


public interface IWindow {
    boolean isClosed();
}
