// Stand-in for com.zentaria.util.methods.TableUtil (generated skeleton)
package com.zentaria.util.methods;

import com.zentaria.util.classes.OptionResult;

public class TableUtil {
    public static class TableSortingOrder {
        public static OptionResult decode(Integer a0) { return null; }
        public static OptionResult decode(int a0) { return null; }
    }
}
