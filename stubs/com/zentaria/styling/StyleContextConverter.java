// Stand-in for com.zentaria.styling.StyleContextConverter: parses a style context "name=value;..." into text styles
package com.zentaria.styling;

import java.util.LinkedHashMap;
import java.util.Map;

public class StyleContextConverter {
    public static Map<String, String> convert(String styleContext) {
        Map<String, String> styles = new LinkedHashMap<>();
        if (styleContext != null) {
            for (String entry : styleContext.split(";")) {
                int eq = entry.indexOf('=');
                if (eq > 0) {
                    styles.put(entry.substring(0, eq).trim(), entry.substring(eq + 1).trim());
                }
            }
        }
        return styles;
    }
}
