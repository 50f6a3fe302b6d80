// Stand-in for com.zentaria.widgets.interfaces.IToolbarConstants (generated skeleton)
package com.zentaria.widgets.interfaces;


public interface IToolbarConstants {
}
