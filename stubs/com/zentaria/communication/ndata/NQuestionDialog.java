// Stand-in for com.zentaria.communication.ndata.NQuestionDialog: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NQuestionDialog extends NDialog {
    public String[] buttonDescriptions;
    public String[] buttonNames;
    public String defaultAnswer;
    public String dialogIcon;
    public String escapeAnswer;
    public String question;
    public String questionType;
    public boolean showOptOut;
    public String title;
    public String[] buttonResults;

    // The server's result for the answer: the result at the answer's place in buttonNames
    public String getCustomResult(String answer) {
        for (int i = 0; buttonResults != null && i < buttonNames.length; i++) {
            if (buttonNames[i].equals(answer))
                return buttonResults[i];
        }
        return answer;
    }
}
