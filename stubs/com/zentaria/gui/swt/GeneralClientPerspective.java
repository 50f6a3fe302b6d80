// Stand-in for com.zentaria.gui.swt.GeneralClientPerspective (generated skeleton)
package com.zentaria.gui.swt;


public class GeneralClientPerspective {
    public static void setPerspectiveData(Object a0) {}
}
