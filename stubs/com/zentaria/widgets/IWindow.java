// Stand-in for com.zentaria.widgets.IWindow: a window that can be closed
package com.zentaria.widgets;

public interface IWindow {
    boolean isClosed();
}
