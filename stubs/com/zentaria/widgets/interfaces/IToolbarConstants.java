// Stand-in for com.zentaria.widgets.interfaces.IToolbarConstants: marker of the desktop toolbar managers
package com.zentaria.widgets.interfaces;

public interface IToolbarConstants {
}
