// Stand-in for com.zentaria.textrenderer.TextRendererService (generated skeleton)
package com.zentaria.textrenderer;

import com.zentaria.util.classes.EquationImageInfo;
import com.zentaria.util.classes.FontSpec;

public class TextRendererService {
    public String[] getAllFontFamilyNames() { return null; }
    public static TextRendererService getInstance() { return null; }
    public EquationImageInfo saveEquationImage(String a0, String a1, FontSpec a2, int a3, Object a4) { return null; }
    public void setDefaultFont(FontSpec a0) {}
}
