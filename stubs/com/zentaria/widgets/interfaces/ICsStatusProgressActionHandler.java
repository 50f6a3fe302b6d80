// Stand-in for com.zentaria.widgets.interfaces.ICsStatusProgressActionHandler (generated skeleton)
package com.zentaria.widgets.interfaces;


public interface ICsStatusProgressActionHandler {
    void a();
    void b();
    void c();
}
