// Stand-in for com.zentaria.widgets.recorder.WidgetRecorder: records what the user does with widgets and actions
package com.zentaria.widgets.recorder;

import java.util.ArrayList;
import java.util.List;

public class WidgetRecorder {
    private final List<String> records = new ArrayList<>();

    public void record(String entry) { records.add(entry); }
    public List<String> getRecords() { return records; }
    public void clear() { records.clear(); }
}
