// Stand-in for com.zentaria.util.methods.TableUtil: table sorting as one int
package com.zentaria.util.methods;

import com.zentaria.util.classes.OptionResult;

public class TableUtil {
    public static enum TableSortingOrder {
        NONE, ASCENDING, DESCENDING;

        /**
         * Decodes a sorting: 0 is none, +(column + 1) ascending, -(column + 1) descending. Returns the column index
         * (Integer, -1 for none) and the order.
         */
        public static OptionResult decode(int sorting) {
            return new OptionResult(Math.abs(sorting) - 1, sorting > 0 ? ASCENDING : sorting < 0 ? DESCENDING : NONE);
        }
    }
}
