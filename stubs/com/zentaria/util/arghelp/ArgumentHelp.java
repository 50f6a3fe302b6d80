// Stand-in for com.zentaria.util.arghelp.ArgumentHelp: the name and help text of one application argument
package com.zentaria.util.arghelp;

public class ArgumentHelp {
    final String name;
    final String help;

    public ArgumentHelp(String name, String help) {
        this.name = name;
        this.help = help;
    }
}
