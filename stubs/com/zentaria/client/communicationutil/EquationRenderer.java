// Stand-in for com.zentaria.client.communicationutil.EquationRenderer: renders an equation to an image file
package com.zentaria.client.communicationutil;

import com.zentaria.util.classes.EquationImageInfo;

public interface EquationRenderer {
    EquationImageInfo renderEquationImage(String equation, String outputName, int fontSize);
}
