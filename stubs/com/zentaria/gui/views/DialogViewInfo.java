// Stand-in for com.zentaria.gui.views.DialogViewInfo: a dialog filled by its subclass, with its buttons and apply/discard operations
package com.zentaria.gui.views;

import com.zentaria.propwidgets.PropWidgetPanelBuilder;
import com.zentaria.widgets.CsButtonPanel;
import com.zentaria.widgets.CsContentPanel;
import com.zentaria.widgets.CsGridPanel;
import java.util.ArrayList;
import java.util.List;

public class DialogViewInfo extends DesktopDialog {
    private CsButtonPanel buttons;
    private final List<Runnable> applyOperations = new ArrayList<>();
    private final List<Runnable> discardOperations = new ArrayList<>();

    public DialogViewInfo(String tag, String title) {
        super(tag);
        setDescription(title);
    }

    /** A dialog with OK and Cancel buttons that apply or discard it. */
    public DialogViewInfo(String tag, String title, CsButtonPanel.OkCancelType type) {
        this(tag, title);
        CsButtonPanel panel = new CsButtonPanel("buttons", new String[] {"ok", "cancel"}, new String[] {"OK", "Cancel"});
        panel.getPushButton("ok").addTriggerListener(e -> close(applyOperations));
        panel.getPushButton("cancel").addTriggerListener(e -> close(discardOperations));
        setButtons(panel);
    }

    public void setButtons(CsButtonPanel buttons) {
        this.buttons = buttons;
    }

    public void addApplyOperation(Runnable operation) {
        applyOperations.add(operation);
    }

    public void addDiscardOperation(Runnable operation) {
        discardOperations.add(operation);
    }

    /** The user closed the dialog without applying it. */
    @Override
    public void onHide(boolean closing) {
        if (closing) {
            runAll(discardOperations);
        }
    }

    private void close(List<Runnable> operations) {
        runAll(operations);
        if (getDesktop() != null) {
            getDesktop().getViewManager().hideDialog(this);
        }
    }

    private void runAll(List<Runnable> operations) {
        List<Runnable> run = new ArrayList<>(operations);
        applyOperations.clear();
        discardOperations.clear();
        run.forEach(Runnable::run);
    }

    @Override
    protected CsContentPanel createContentPanel() {
        CsContentPanel panel = new CsContentPanel(getTag());
        CsGridPanel grid = new CsGridPanel();
        fillPanel(new PropWidgetPanelBuilder(grid));
        panel.add(grid, 0, 0);
        if (buttons != null) {
            panel.add(buttons, 1, 0);
        }
        return panel;
    }

    protected void fillPanel(PropWidgetPanelBuilder builder) {
    }
}
