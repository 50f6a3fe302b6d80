// Stand-in for com.zentaria.gui.toolkit.ExceptionHandler: told about exceptions the desktop's event loop caught
package com.zentaria.gui.toolkit;

public interface ExceptionHandler {
    void onException(Throwable t);
}
