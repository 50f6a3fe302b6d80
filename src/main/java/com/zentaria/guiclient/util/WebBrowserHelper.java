/*
 * Opens URLs in a web browser widget and registers a browser-side download callback that sends a
 * list of model ids to the main window as a ModelIdsCommand.
 */
package com.zentaria.guiclient.util;

import com.zentaria.guiclient.MainWindow;
import com.zentaria.guiclient.commands.ModelIdsCommand;
import com.zentaria.widgets.CsWebBrowser;

import java.net.MalformedURLException;
import java.net.URL;

public class WebBrowserHelper {
    
    public static void openUrl(CsWebBrowser widget, String[] inputStrings) {
        // Any input that is not exactly two strings is ignored; index 1 is the URL text and index
        // 0 is passed through to the widget.
        if (inputStrings.length != 2) {
            return;
        }
        try {
            URL url = new URL(inputStrings[1]);
            widget.openUrl(inputStrings[0], url);
        } catch (MalformedURLException e) {
            // does nothing
        }                    
    }
    
    public static void registerDownloadCallback(final MainWindow mainWindow, final CsWebBrowser widget, String callbackName) {
        // Only the name "downloadCallback" registers a function; any other name does nothing.
        if (callbackName.equals("downloadCallback")) {
            new CsWebBrowser.WebBrowserFunction(widget, callbackName) {
                @Override
                protected Object function(Object[] arguments) {
                    // The first argument must be an array whose elements are Strings, or the casts
                    // throw; a null or empty array sends no command.
                    Object[] argArray = (Object[]) arguments[0];
                    if (argArray == null || argArray.length == 0) {
                        return null;
                    }
                    String[] args = new String[argArray.length];
                    for (int i = 0; i < argArray.length; i++) {
                        args[i] = (String) argArray[i];
                    }
                    WebBrowserHelper.runDownloadCommand(mainWindow, args);
                    return null;
                }
            };
        }
    }
    
    public static void runDownloadCommand(MainWindow mainWindow, String[] modelIds) {
        mainWindow.getCommandManager().run(new ModelIdsCommand(mainWindow, modelIds));
    }
}
