// Stand-in for com.zentaria.widgets.interfaces.ICsStatusLineProgressItem: the progress part of the status line
package com.zentaria.widgets.interfaces;

public interface ICsStatusLineProgressItem {
    /** sets the handler of the cancel (a), attach (b) and show-progress-view (c) buttons */
    void a(ICsStatusProgressActionHandler handler);

    /** shows or hides the progress */
    void a(boolean visible);

    /** sets the work done in percent */
    void a(int work);

    /** sets the progress message */
    void a(String message);

    /** enables the cancel button */
    void b(boolean enabled);

    /** sets the tool tip of the cancel button */
    void b(String tooltip);

    /** shows or hides the attach button */
    void c(boolean visible);

    /** sets the icon of the cancel button */
    void c(String icon);
}
