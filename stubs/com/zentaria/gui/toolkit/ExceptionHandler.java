// Stand-in for com.zentaria.gui.toolkit.ExceptionHandler (generated skeleton)
package com.zentaria.gui.toolkit;


public interface ExceptionHandler {
}
