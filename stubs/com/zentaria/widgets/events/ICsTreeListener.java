// Stand-in for com.zentaria.widgets.events.ICsTreeListener (generated skeleton)
package com.zentaria.widgets.events;


public interface ICsTreeListener {
}
