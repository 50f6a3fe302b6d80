// Stand-in for com.zentaria.widgets.events.CsKeyStroke: key codes (key | SHIFT | MODIFIER | ALT) and their text
package com.zentaria.widgets.events;

import java.util.Locale;

public class CsKeyStroke {
    public static final int SHIFT = 0x200;
    /** the platform's menu modifier (Ctrl, Command on Mac) */
    public static final int MODIFIER = 0x400;
    public static final int ALT = 0x800;
    private static final String[] NAMES = {"Enter", "Escape", "Space", "Delete", "Tab", "Backspace", "Left", "Up",
        "Right", "Down", "Home", "End", "PageUp", "PageDown", "Insert"};
    private static final int[] CODES = {10, 27, 32, 127, 9, 8, 37, 38, 39, 40, 36, 35, 33, 34, 155};

    private final int code;

    public CsKeyStroke(int code) { this.code = code; }

    public int getCode() { return code; }

    /** Parses "Ctrl+Shift+N", "Alt+F4", "Delete" (case-insensitive); F1..F12 are 112..123, keys are upper-case ASCII */
    public static int parse(String text) {
        int code = 0;
        for (String part : text.split("\\+")) {
            String p = part.trim().toLowerCase(Locale.ENGLISH);
            if (p.equals("ctrl") || p.equals("cmd") || p.equals("mod1")) {
                code |= MODIFIER;
            } else if (p.equals("shift")) {
                code |= SHIFT;
            } else if (p.equals("alt")) {
                code |= ALT;
            } else if (p.length() == 1) {
                code |= Character.toUpperCase(p.charAt(0));
            } else if (p.matches("f\\d+")) {
                code |= 111 + Integer.parseInt(p.substring(1));
            } else {
                int i = 0;
                while (i < NAMES.length && !NAMES[i].equalsIgnoreCase(p)) {
                    i++;
                }
                if (i == NAMES.length) {
                    throw new IllegalArgumentException("Unknown key: " + text);
                }
                code |= CODES[i];
            }
        }
        return code;
    }

    public String getText() {
        StringBuilder sb = new StringBuilder();
        sb.append((code & MODIFIER) != 0 ? "Ctrl+" : "").append((code & SHIFT) != 0 ? "Shift+" : "")
                .append((code & ALT) != 0 ? "Alt+" : "");
        int key = code & 0x1ff;
        for (int i = 0; i < CODES.length; i++) {
            if (CODES[i] == key) {
                return sb.append(NAMES[i]).toString();
            }
        }
        return (key >= 112 && key <= 123 ? sb.append('F').append(key - 111) : sb.append((char) key)).toString();
    }
}
