// Stand-in for com.zentaria.util.arghelp.ArgumentHelp (generated skeleton)
package com.zentaria.util.arghelp;


public class ArgumentHelp {
    public ArgumentHelp(Object a0, Object a1) {}
    protected ArgumentHelp() {}
}
