// Stand-in for com.zentaria.client.interfaces.BackgroundRunner (generated skeleton)
package com.zentaria.client.interfaces;


public class BackgroundRunner {
    public static void execute(Runnable a0) {}
    public static void run(Runnable a0) {}
}
