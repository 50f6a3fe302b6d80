/*
 * Checks that widgets built from server widget data show that data, and that user actions on them
 * send the expected commands. Four tests start a standalone desktop and show a view tagged "in"
 * built from N* data objects. The first test uses the sample desktop's "hello" view instead. The
 * standalone tests that compare commands call clearSent after show, so the exact ordered list they
 * compare with commands() or changes() begins with the user's actions. Every helper reaches the
 * widgets through the inherited window field.
 */
package com.zentaria.guiclient;

import static org.junit.jupiter.api.Assertions.*;

import com.zentaria.communication.ndata.*;
import com.zentaria.widgets.*;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

/** J4: widgets built from the server's data (NWidgetToCs) and the commands the user's actions send. */
class WidgetsTest extends DesktopTestBase {

    /**
     * Looks a widget up by tag in the view tagged "in", the tag every standalone test gives its
     * view; the first test, whose view is "hello", asks the view manager directly.
     */
    private CsWidget widget(String tag) {
        return window.getViewManager().getWidget("in", tag);
    }

    /**
     * Edits a text field the way a user does: focus, new text, then focus lost; the text-field
     * test shows a change is sent only when the typed text differs from what the field held.
     */
    private void type(String tag, String text) {
        CsTextField field = (CsTextField) widget(tag);
        field.userFocus(true);
        field.userSetText(text);
        field.userFocus(false);
    }

    @Test
    void userEntersANameAndGreetsTheServer() throws Exception {
        openSampleDesktop();
        ClientViewManager vm = window.getViewManager();
        CsTextField name = (CsTextField) vm.getWidget("hello", "name");
        assertEquals("World", name.getText());
        name.userFocus(true);
        name.userSetText("Ada");
        name.userFocus(false);
        ((CsPushButton) vm.getWidget("hello", "greet")).click();

        // The edited text is sent before the button press; the field's value is the typed text,
        // the push button's is True.
        assertEquals(Arrays.asList("WIDGET_CHANGE Tag=name ViewTag=hello Type=TEXTFIELD Value=[Ada]",
                "WIDGET_CHANGE Tag=greet ViewTag=hello Type=PUSHBUTTON Value=[True]"), commands());
        // The label's text is checked only after the click, once both commands have been answered.
        assertEquals("Hello from the server!", ((CsLabel) vm.getWidget("hello", "message")).getText());
    }

    @Test
    void eachWidgetKindIsBuiltWithItsDataAndSendsTheUsersChange() {
        startStandAlone();
        // The third argument of w runs 0 to 6 over the view's own widgets and starts again at 0
        // for the panels inside a tab or a section.
        NCheckBox check = w(new NCheckBox(), "agree", 0);
        check.text = "Agree";
        check.selected = true;
        check.toolTip = "Accept the terms";
        NComboBox combo = w(new NComboBox(), "unit", 1);
        combo.values = new String[] { "m", "mm" };
        combo.selected = "mm";
        NSlider slider = w(new NSlider(), "level", 2);
        slider.orientation = "HORIZONTAL";
        slider.value = 40;
        // The slider is built disabled, and that is asserted below, yet the expected list still
        // holds its move to 55.
        slider.isEnabled = false;
        NTabbedPane tabs = w(new NTabbedPane(), "tabs", 3);
        tabs.tabs = new ArrayList<>();
        for (String tag : new String[] { "one", "two" }) {
            NTab tab = new NTab();
            tab.tag = tag;
            tab.content = w(new NGridPanel(), tag, 0);
            tabs.tabs.add(tab);
        }
        NForm form = w(new NForm(), "form", 4);
        form.sections = new ArrayList<>(Arrays.asList(new NSection()));
        // The section's own tag is "geometry_section", but it is expanded through its panel's tag
        // "geometry", and the change carries SectionTag=geometry.
        form.sections.get(0).tag = "geometry_section";
        form.sections.get(0).panel = w(new NGridPanel(), "geometry", 0);
        show(view("in", "settings", check, combo, slider, tabs, form, w(new NRadioButton(), "fine", 5), w(new NToggleButton(), "pin", 6)));
        // Called after show so that changes() below starts with the user's actions.
        clearSent();

        CsCheckBox checkBox = (CsCheckBox) widget("agree");
        assertEquals("Agree", checkBox.getText());
        assertTrue(checkBox.isSelected());
        assertEquals("Accept the terms", checkBox.getToolTip());
        assertEquals("mm", ((CsComboBox) widget("unit")).getText());
        assertEquals(40, ((CsSlider) widget("level")).getValue());
        assertFalse(widget("level").isEnabled());

        // Each action sends one change, in this order: the checkbox started selected, so its click
        // sends false; combo index 0 sends the first value "m"; the slider sends 55 with
        // Dragging=true from the second argument.
        checkBox.click();
        ((CsComboBox) widget("unit")).userSelectItem(0);
        ((CsSlider) widget("level")).userMove(55, true);
        ((CsTabbedPane) widget("tabs")).userSelectTab("two");
        ((CsForm) widget("form")).userSetSectionExpanded("geometry", true);
        ((CsRadioButton) widget("fine")).click();
        ((CsToggleButton) widget("pin")).click();
        // Radio values read True with a capital, while checkbox and toggle values are lowercase.
        assertEquals(Arrays.asList("agree ViewTag=in Type=CHECKBOX Value=[false]", "unit ViewTag=in Type=COMBOBOX Value=[m]",
                "level ViewTag=in Type=SLIDER Value=[55] Dragging=true", "tabs ViewTag=in Type=TABBEDPANE Value=[two]",
                "form ViewTag=in Type=SECTION Value=[True] SectionTag=geometry", "fine ViewTag=in Type=RADIO Value=[True]",
                "pin ViewTag=in Type=TOGGLEBUTTON Value=[true]"), changes());
    }

    /**
     * Strips "WIDGET_CHANGE Tag=" wherever it appears, e.g. "WIDGET_CHANGE Tag=pin ViewTag=in ..."
     * becomes "pin ViewTag=in ..."; commands of other kinds pass through unchanged.
     */
    private java.util.List<String> changes() {
        return commands().stream().map(l -> l.replace("WIDGET_CHANGE Tag=", "")).collect(java.util.stream.Collectors.toList());
    }

    @Test
    void textFieldSendsOnlyChangedTextAndKeepsTextThatIsNoNumber() {
        startStandAlone();
        NTextField length = w(new NTextField(), "length", 0);
        length.text = "1";
        length.precisionFormat = 1;
        show(view("in", "settings", length));
        clearSent();

        // Typing the same text "1" sends nothing; "abc", which is no number, stays in the field as
        // typed despite precision 1 and is sent as the only change.
        type("length", "1");
        type("length", "abc");
        assertEquals("abc", ((CsTextField) widget("length")).getText());
        assertEquals(Arrays.asList("length ViewTag=in Type=TEXTFIELD Value=[abc]"), changes());
    }

    @Test
    void changeTheServerRefusesIsUndone() throws Exception {
        // The scripted answer for agree's change carries an exception object; in
        // CommandManager.deliver a non-null exception finishes the command with failure, which
        // runs the command's revert handler.
        script("WIDGET_CHANGE-agree", "<object class=\"com.zentaria.communication.CommandAnswer\"><field name=\"exception\">"
                + "<object class=\"com.zentaria.communication.ndata.NMessageDialog\"/></field></object>");
        startStandAlone();
        show(view("in", "settings", w(new NCheckBox(), "agree", 0), w(new NCheckBox(), "other", 1)));

        ((CsCheckBox) widget("agree")).click();
        ((CsCheckBox) widget("other")).click();
        // The click on agree is undone, while other, which has no scripted answer, keeps its
        // selection.
        assertFalse(((CsCheckBox) widget("agree")).isSelected());
        assertTrue(((CsCheckBox) widget("other")).isSelected());
    }

    @Test
    void mouseKeyAndFocusEventsAreSentWhereTheDataAsksForThem() {
        startStandAlone();
        NLabel label = w(new NLabel(), "picture", 0);
        // Only picture asks for mouse event "a" and focus events, and only search asks for key 10;
        // plain asks for none.
        label.mouseEvents = new String[] { "a" };
        label.hasFocusListeners = true;
        NTextField field = w(new NTextField(), "search", 1);
        field.keys = new int[] { 10 };
        show(view("in", "settings", label, field, w(new NLabel(), "plain", 2)));
        clearSent();

        // Both labels are clicked and focused, but only picture's mouse and focus commands appear
        // in the list.
        for (String tag : new String[] { "picture", "plain" }) {
            widget(tag).userMouseClick(1, false);
            widget(tag).userFocus(true);
        }
        ((CsTextField) widget("search")).userSetText("steel");
        // Key 65 is not in the field's keys, so it sends nothing.
        widget("search").userKey(65);
        // Key 10 sends two commands, Pressed=true then Pressed=false, each carrying the field's
        // type and current text "steel".
        widget("search").userKey(10);
        String key = "WIDGET_KEY Tag=search ViewTag=in Key=10 Pressed=";
        assertEquals(Arrays.asList("WIDGET_MOUSE Tag=picture ViewTag=in Event=a Button=1 Modifiers=0",
                "WIDGET_FOCUS Tag=picture ViewTag=in FocusGained=true", key + "true UpdateWidgetType=TEXTFIELD UpdateWidgetValue=steel",
                key + "false UpdateWidgetType=TEXTFIELD UpdateWidgetValue=steel"), commands());
    }
}
