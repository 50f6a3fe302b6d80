// Stand-in for com.zentaria.communication.ndata.NTextField: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NTextField extends NWidget {
    public boolean hasTriggerListener;
    public boolean isEditableStateEditable;
    public boolean password;
    public int precisionFormat;
    public boolean shortcutInput;
    public String text;
    public String unformattedText;
}
