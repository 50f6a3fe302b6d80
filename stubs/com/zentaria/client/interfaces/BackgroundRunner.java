// Stand-in for com.zentaria.client.interfaces.BackgroundRunner: runs client tasks off the UI thread
package com.zentaria.client.interfaces;

public class BackgroundRunner {
    public static void execute(Runnable task) {
        Thread thread = new Thread(task, "BackgroundRunner");
        thread.setDaemon(true);
        thread.start();
    }
}
