// Stand-in for com.zentaria.communication.ndata.NTableChoiceColumn: GUI data sent by the server
package com.zentaria.communication.ndata;

import java.util.List;

public class NTableChoiceColumn {
    public List<NTableColumnChoices> choices;
    public int column;
    public String[] descriptions;
    public String[] values;
}
