// Stand-in for com.zentaria.widgets.CsCodeArea: text area for code with its editing settings and errors
package com.zentaria.widgets;

import com.zentaria.widgets.interfaces.ISyntaxHighlightProvider;
import com.zentaria.widgets.tk.interfaces.ITkCodeArea;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class CsCodeArea extends CsTextArea implements ITkCodeArea {
    protected final ISyntaxHighlightProvider highlighter;
    protected final boolean autoIndent, autoCloseCitations, spacesForTabs;
    protected final int tabSize;
    protected Object errors;

    public CsCodeArea(String tag, int height, boolean lineNumbers, ISyntaxHighlightProvider highlighter,
            boolean autoIndent, boolean autoCloseCitations, boolean spacesForTabs, int tabSize) {
        super(tag);
        this.highlighter = highlighter;
        this.autoIndent = autoIndent;
        this.autoCloseCitations = autoCloseCitations;
        this.spacesForTabs = spacesForTabs;
        this.tabSize = tabSize;
        heightHint = height;
    }

    // the code comes as lines, each split into parts
    public void setCode(String[][] code) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; code != null && i < code.length; i++) {
            sb.append(i > 0 ? "\n" : "").append(String.join("", code[i]));
        }
        setText(sb.toString());
    }

    @Override
    public int getLineAtOffset(int offset) {
        int line = 0;
        for (int i = 0; i < Math.min(offset, text.length()); i++) {
            if (text.charAt(i) == '\n') {
                line++;
            }
        }
        return line;
    }

    // the highlighted ranges per line, as the syntax highlighter computes them for the current text
    public Map<Integer, List<ISyntaxHighlightProvider.HighlightLineInfo>> getHighlights() {
        return highlighter != null ? highlighter.computeHighlights(this) : Collections.emptyMap();
    }

    public Object getErrors() { return errors; }
    public void setErrors(Object errors) { this.errors = errors; changed(); }
}
