// Stand-in for com.zentaria.util.arghelp.HelpFormatter: the application arguments as help text
package com.zentaria.util.arghelp;

import java.util.List;

public class HelpFormatter {
    public static String format(List<ArgumentHelp> args) {
        int width = 0;
        for (ArgumentHelp arg : args)
            width = Math.max(width, arg.name == null ? 0 : arg.name.length());
        StringBuilder sb = new StringBuilder("Application arguments:\n\n");
        for (ArgumentHelp arg : args)
            sb.append(String.format("   %-" + (width + 2) + "s %s%n", arg.name == null ? "" : arg.name, arg.help == null ? "" : arg.help));
        return sb.toString();
    }
}
