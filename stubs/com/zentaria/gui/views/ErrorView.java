// Stand-in for com.zentaria.gui.views.ErrorView: the error dialog's handler and report callback
package com.zentaria.gui.views;

import java.io.IOException;

public class ErrorView {
    public static interface ErrorHandler {
        void handleException(Throwable t);
    }

    /** What the error dialog's report button does. */
    public static class ErrorViewCallback {
        public void runReportCommand() throws IOException {
        }

        public void openReportFile() throws IOException {
        }
    }
}
