// Stand-in for com.zentaria.util.classes.FlStringList: a list of strings
package com.zentaria.util.classes;

import java.util.ArrayList;

public class FlStringList extends ArrayList<String> {
    @Override
    public String[] toArray() {
        return toArray(new String[size()]);
    }
}
