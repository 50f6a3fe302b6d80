// Stand-in for com.zentaria.client.util.TimingRegistry: keeps the recent task timings; logs them when cs.timing=on
package com.zentaria.client.util;

import java.util.ArrayDeque;
import java.util.Deque;

public class TimingRegistry {
    private static final TimingRegistry INSTANCE = new TimingRegistry();
    private final Deque<TimingTask> tasks = new ArrayDeque<TimingTask>();

    public static TimingRegistry getInstance() { return INSTANCE; }

    public synchronized void add(TimingTask task) {
        if (tasks.size() == 100)
            tasks.removeFirst();
        tasks.addLast(task);
    }

    public void log(TimingTask task, String separator) {
        add(task);
        if ("on".equals(System.getProperty("cs.timing")))
            System.out.print(task + separator);
    }
}
