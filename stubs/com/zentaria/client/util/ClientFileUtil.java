// Stand-in for com.zentaria.client.util.ClientFileUtil: opens URIs and web pages with the system's programs
package com.zentaria.client.util;

import java.io.IOException;
import org.eclipse.swt.program.Program;
import org.eclipse.swt.widgets.Display;

public class ClientFileUtil {
    public static void openURIs(String[] uris) {
        for (String uri : uris) {
            if (Display.getCurrent() == null || !Program.launch(uri))
                System.out.println("open: " + uri);
        }
    }

    // Opens the URL in the given browser program, or in the system's default one
    public static void openBrowser(String url, String browser, String defaultName) {
        if (browser == null || browser.isEmpty() || browser.equals(defaultName)) {
            openURIs(new String[] { url });
            return;
        }
        try {
            new ProcessBuilder(browser, url).start();
        } catch (IOException e) {
            openURIs(new String[] { url });
        }
    }
}
