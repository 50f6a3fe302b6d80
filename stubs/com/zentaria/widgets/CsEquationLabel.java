// Stand-in for com.zentaria.widgets.CsEquationLabel: label showing an equation or a text
package com.zentaria.widgets;

public class CsEquationLabel extends CsWidget {
    private String equation;
    private String text;
    private boolean latexEncoding, loggingEnabled, wysiwyg;

    public CsEquationLabel(String tag, String equation) {
        super(tag);
        this.equation = equation;
    }

    public String getEquation() { return equation; }
    public void setEquation(String equation) { this.equation = equation; changed(); }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; changed(); }
    public void setLatexEncoding(boolean latex) { latexEncoding = latex; }
    public void setLoggingEnabled(boolean logging) { loggingEnabled = logging; }
    public void setWysiwyg(boolean wysiwyg) { this.wysiwyg = wysiwyg; }
}
