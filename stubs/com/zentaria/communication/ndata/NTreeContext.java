// Stand-in for com.zentaria.communication.ndata.NTreeContext (generated skeleton)
package com.zentaria.communication.ndata;

import java.util.List;

public class NTreeContext {
    public List<Object> selection;
}
