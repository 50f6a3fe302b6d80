// Stand-in for com.zentaria.widgets.CsEquationLabel (generated skeleton)
package com.zentaria.widgets;


public class CsEquationLabel extends CsWidget {
    public CsEquationLabel(String a0, Object a1) {}
    public void setEquation(Object a0) {}
    public void setLatexEncoding(Object a0) {}
    public void setLoggingEnabled(Object a0) {}
    public void setText(String a0) {}
    public void setWysiwyg(Object a0) {}
    protected CsEquationLabel() {}
}
