// Stand-in for com.zentaria.util.renderer.RenderLogger: logs renderer messages by content type
package com.zentaria.util.renderer;

import com.zentaria.util.logger.FlLogger;

public class RenderLogger {
    public static enum ContentType {
        GRAPHICS_CONTEXT, CONNECTION;
    }

    public static void log(ContentType type, String message) {
        FlLogger.log("render " + type + ": " + message);
    }
}
