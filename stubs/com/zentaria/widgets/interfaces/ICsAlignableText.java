// Stand-in for com.zentaria.widgets.interfaces.ICsAlignableText: a widget whose text can be aligned
package com.zentaria.widgets.interfaces;

public interface ICsAlignableText {
    void setAlignment(Integer alignment);
}
