// Stand-in for com.zentaria.communication.ndata.NEquationLabel (generated skeleton)
package com.zentaria.communication.ndata;


public class NEquationLabel extends NWidget {
    public Object equation;
    public int height;
    public Object isLoggingEnabled;
    public Object latexEncoding;
    public Object wysiwyg;
}
