// Stand-in for com.zentaria.client.util.TimingTask: times a client task and its steps
package com.zentaria.client.util;

public class TimingTask {
    private final String name;
    private final long start = System.nanoTime();
    private final StringBuilder steps = new StringBuilder();
    private String step;
    private long stepStart;
    private long end;

    public TimingTask(String name) {
        this.name = name;
    }

    public void beginStep(String step) {
        this.step = step;
        stepStart = System.nanoTime();
    }

    public void endStep() {
        if (step != null)
            steps.append(", ").append(step).append(' ').append((System.nanoTime() - stepStart) / 1000000).append(" ms");
        step = null;
    }

    public void stop() {
        endStep();
        if (end == 0)
            end = System.nanoTime();
    }

    public void finish() {
        stop();
    }

    @Override
    public String toString() {
        return name + ": " + ((end != 0 ? end : System.nanoTime()) - start) / 1000000 + " ms" + steps;
    }
}
