// Stand-in for com.zentaria.util.arghelp.HelpFormatter (generated skeleton)
package com.zentaria.util.arghelp;

import java.util.List;

public class HelpFormatter {
    public static String format(List a0) { return null; }
}
