// Stand-in for com.zentaria.graphics.PainterModel (generated skeleton)
package com.zentaria.graphics;


public class PainterModel {
}
