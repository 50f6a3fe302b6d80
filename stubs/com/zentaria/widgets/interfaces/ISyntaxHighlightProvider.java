// Stand-in for com.zentaria.widgets.interfaces.ISyntaxHighlightProvider: highlighted ranges of a code area
package com.zentaria.widgets.interfaces;

import com.zentaria.widgets.tk.interfaces.ITkCodeArea;

import java.util.List;
import java.util.Map;

public interface ISyntaxHighlightProvider {
    Map<Integer, List<HighlightLineInfo>> computeHighlights(ITkCodeArea area);

    class HighlightLineInfo {
        public final int type;
        public final int start;
        public final int length;

        public HighlightLineInfo(int type, int start, int length) {
            this.type = type;
            this.start = start;
            this.length = length;
        }
    }
}
