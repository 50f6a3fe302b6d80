// Stand-in for com.zentaria.widgets.CsButtonGroup: radio buttons of which one is selected
package com.zentaria.widgets;

import java.util.ArrayList;
import java.util.List;

public class CsButtonGroup {
    final List<CsRadioButton> buttons = new ArrayList<>();
}
