// Stand-in for com.zentaria.widgets.interfaces.ICsStatusProgressActionHandler: buttons of the status line progress item
package com.zentaria.widgets.interfaces;

public interface ICsStatusProgressActionHandler {
    /** cancel */
    void a();

    /** attach */
    void b();

    /** show the progress view */
    void c();
}
