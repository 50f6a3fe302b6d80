// Stand-in for com.zentaria.widgets.recorder.WidgetRecorder (generated skeleton)
package com.zentaria.widgets.recorder;


public class WidgetRecorder {
    public void clear() {}
}
