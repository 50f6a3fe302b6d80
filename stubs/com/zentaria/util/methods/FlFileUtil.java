// Stand-in for com.zentaria.util.methods.FlFileUtil: where the server writes the error report
package com.zentaria.util.methods;

import com.zentaria.systemutils.SystemUtil;
import java.io.File;

public class FlFileUtil {
    /** The temporary HTML path that TempHtmlPathCommand sends to the server. */
    public static File getReportFile() {
        return new File(SystemUtil.getTempFilePath(".html"));
    }
}
