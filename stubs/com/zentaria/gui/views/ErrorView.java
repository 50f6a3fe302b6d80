// Stand-in for com.zentaria.gui.views.ErrorView (generated skeleton)
package com.zentaria.gui.views;


public class ErrorView {
    public static interface ErrorHandler {
    }
    public static class ErrorViewCallback {
        public ErrorViewCallback() {}
    }
}
