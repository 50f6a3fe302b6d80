// Stand-in for com.zentaria.util.methods.FlFileUtil (generated skeleton)
package com.zentaria.util.methods;

import java.io.File;

public class FlFileUtil {
    public static File getReportFile() { return null; }
}
