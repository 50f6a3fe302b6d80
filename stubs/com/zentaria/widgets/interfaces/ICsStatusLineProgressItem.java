// Stand-in for com.zentaria.widgets.interfaces.ICsStatusLineProgressItem (generated skeleton)
package com.zentaria.widgets.interfaces;


public interface ICsStatusLineProgressItem {
    default void a(boolean a0) {}
    default void a(Object a0) {}
    default void a(String a0) {}
    default void b(boolean a0) {}
    default void b(String a0) {}
    default void c(boolean a0) {}
    default void c(String a0) {}
}
