// Stand-in for com.zentaria.communication.ndata.NQuestionDialog (generated skeleton)
package com.zentaria.communication.ndata;


public class NQuestionDialog extends NDialog {
    public Object[] buttonDescriptions;
    public Object[] buttonNames;
    public Object defaultAnswer;
    public String dialogIcon;
    public String escapeAnswer;
    public Object question;
    public Object questionType;
    public boolean showOptOut;
    public Object title;
    public String getCustomResult(String a0) { return null; }
}
