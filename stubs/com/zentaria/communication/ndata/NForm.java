// Stand-in for com.zentaria.communication.ndata.NForm: GUI data sent by the server
package com.zentaria.communication.ndata;

import java.util.List;

public class NForm extends NWidget {
    public boolean hideAllEmptyExpanders;
    public List<NSection> sections;
    public String title;
    public NMenu toolBar;
}
