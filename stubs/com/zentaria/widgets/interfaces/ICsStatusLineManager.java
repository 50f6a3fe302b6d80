// Stand-in for com.zentaria.widgets.interfaces.ICsStatusLineManager (generated skeleton)
package com.zentaria.widgets.interfaces;


public interface ICsStatusLineManager extends ICsStatusLineProgressItem {
    default ICsStatusLineProgressItem a() { return null; }
    default void a(ICsStatusProgressActionHandler a0) {}
    default void setItemsVisible(Object a0, Object a1, Object a2, Object a3) {}
    default void setServerMemory(Object a0, Object a1) {}
    default void setServerName(String a0) {}
}
