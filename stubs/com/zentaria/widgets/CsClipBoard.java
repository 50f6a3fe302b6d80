// Stand-in for com.zentaria.widgets.CsClipBoard: the SWT clipboard when a display exists, a text in memory otherwise
package com.zentaria.widgets;

import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.widgets.Display;

public class CsClipBoard {
    private static final CsClipBoard INSTANCE = new CsClipBoard();
    private String text;

    public static CsClipBoard getInstance() { return INSTANCE; }

    public String getText() {
        Display d = CsToolkitDisplay.swtDisplay();
        if (d == null) {
            return text;
        }
        String[] result = new String[1];
        d.syncExec(() -> {
            Clipboard cb = new Clipboard(d);
            try {
                result[0] = (String) cb.getContents(TextTransfer.getInstance());
            } finally {
                cb.dispose();
            }
        });
        return result[0];
    }

    public void setText(String newText) {
        text = newText;
        Display d = CsToolkitDisplay.swtDisplay();
        if (d != null && newText != null && !newText.isEmpty()) {
            d.syncExec(() -> {
                Clipboard cb = new Clipboard(d);
                try {
                    cb.setContents(new Object[] {newText}, new Transfer[] {TextTransfer.getInstance()});
                } finally {
                    cb.dispose();
                }
            });
        }
    }
}
