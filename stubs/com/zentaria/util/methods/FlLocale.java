// Stand-in for com.zentaria.util.methods.FlLocale: English text from a message key (no resource bundles)
package com.zentaria.util.methods;

public class FlLocale {
    /**
     * "Retrying_in_X_seconds#5" gives "Retrying in 5 seconds": underscores become spaces and the arguments after '#'
     * replace the placeholder words X, Y and Z in turn.
     */
    public static String getString(String key) {
        String[] parts = key.split("#", -1);
        String text = parts[0].replace('_', ' ');
        for (int i = 1; i < parts.length && i <= 3; i++)
            text = text.replaceFirst("\\b" + "XYZ".charAt(i - 1) + "\\b", java.util.regex.Matcher.quoteReplacement(parts[i]));
        return text;
    }

    /** As getString(key), without the mnemonic marks '&' if removeMnemonic. */
    public static String getString(String key, boolean removeMnemonic) {
        String text = getString(key);
        return removeMnemonic ? text.replace("&", "") : text;
    }
}
