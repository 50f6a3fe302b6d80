// Stand-in for com.zentaria.communication.ndata.NEquationLabel: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NEquationLabel extends NWidget {
    public String equation;
    public int height;
    public boolean isLoggingEnabled;
    public boolean latexEncoding;
    public boolean wysiwyg;
}
