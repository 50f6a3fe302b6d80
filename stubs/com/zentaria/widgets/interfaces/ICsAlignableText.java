// Stand-in for com.zentaria.widgets.interfaces.ICsAlignableText (generated skeleton)
package com.zentaria.widgets.interfaces;


public interface ICsAlignableText {
    void setAlignment(Integer a0);
}
