// Stand-in for com.zentaria.widgets.events.CsKeyStroke (generated skeleton)
package com.zentaria.widgets.events;


public class CsKeyStroke {
    public static int MODIFIER;
}
