// Stand-in for com.zentaria.communication.ndata.NTextField (generated skeleton)
package com.zentaria.communication.ndata;


public class NTextField extends NWidget {
    public boolean hasTriggerListener;
    public boolean isEditableStateEditable;
    public Object password;
    public Object precisionFormat;
    public boolean shortcutInput;
    public Object text;
    public String unformattedText;
}
