// Stand-in for com.zentaria.communication.ndata.NForm (generated skeleton)
package com.zentaria.communication.ndata;

import java.util.List;

public class NForm extends NWidget {
    public boolean hideAllEmptyExpanders;
    public List<NSection> sections;
    public Object title;
    public NMenu toolBar;
}
