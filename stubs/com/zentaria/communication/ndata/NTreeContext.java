// Stand-in for com.zentaria.communication.ndata.NTreeContext: GUI data sent by the server
package com.zentaria.communication.ndata;

import java.util.List;

public class NTreeContext {
    public List<String> selection;
}
