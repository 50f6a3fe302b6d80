// Stand-in for com.zentaria.client.communicationutil.EquationRenderer (generated skeleton)
package com.zentaria.client.communicationutil;

import com.zentaria.util.classes.EquationImageInfo;

public interface EquationRenderer {
    EquationImageInfo renderEquationImage(String a0, String a1, int a2);
}
