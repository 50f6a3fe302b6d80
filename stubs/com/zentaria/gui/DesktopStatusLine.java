// Stand-in for the desktop's status line: server name, memory and the progress item, shown in the workbench status line
package com.zentaria.gui;

import com.zentaria.widgets.interfaces.ICsStatusLineManager;
import com.zentaria.widgets.interfaces.ICsStatusLineProgressItem;
import com.zentaria.widgets.interfaces.ICsStatusProgressActionHandler;
import com.zentaria.gui.swt.WidgetColumn;
import org.eclipse.jface.action.ContributionItem;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

public class DesktopStatusLine implements ICsStatusLineManager, ICsStatusLineProgressItem {
    /** The workbench window's status line (set when the window opens). */
    static IStatusLineManager workbenchStatusLine;
    private ICsStatusProgressActionHandler handler;
    private String serverName = "", message = "", cancelToolTip, cancelIcon;
    private boolean progressVisible, cancelEnabled, attachVisible;
    private int work;
    private long usedMemory, totalMemory;
    private Button cancel;

    @Override
    public ICsStatusLineProgressItem a() {
        return this;
    }

    @Override
    public void setItemsVisible(boolean connection, boolean memory, boolean progress, boolean progressViewButton) {
        progressVisible = progress;
        show();
    }

    @Override
    public void setServerMemory(long used, long total) {
        usedMemory = used;
        totalMemory = total;
        show();
    }

    @Override
    public void setServerName(String name) {
        serverName = name;
        show();
    }

    @Override
    public void a(ICsStatusProgressActionHandler handler) {
        this.handler = handler;
    }

    @Override
    public void a(boolean visible) {
        progressVisible = visible;
        show();
    }

    @Override
    public void a(int work) {
        this.work = work;
        show();
    }

    @Override
    public void a(String message) {
        this.message = message;
        show();
    }

    @Override
    public void b(boolean enabled) {
        cancelEnabled = enabled;
        show();
    }

    @Override
    public void b(String tooltip) {
        cancelToolTip = tooltip;
        show();
    }

    @Override
    public void c(boolean visible) {
        attachVisible = visible;
    }

    @Override
    public void c(String icon) {
        cancelIcon = icon;
    }

    /** User side: the cancel button of the progress. */
    public void userCancel() {
        if (cancelEnabled && handler != null) {
            handler.a();
        }
    }

    /** User side: the attach button of the progress. */
    public void userAttach() {
        if (attachVisible && handler != null) {
            handler.b();
        }
    }

    public String getText() {
        String text = serverName + (totalMemory > 0 ? "  " + usedMemory / 1048576 + "/" + totalMemory / 1048576 + " MB" : "");
        return progressVisible ? text + "  " + message + " " + work + "%" : text;
    }

    /** The text, and the cancel button while the progress shows. */
    private void show() {
        if (workbenchStatusLine != null) {
            String text = getText();
            PlatformUI.getWorkbench().getDisplay().asyncExec(() -> {
                workbenchStatusLine.setMessage(text);
                if (cancel == null) {
                    workbenchStatusLine.add(new ContributionItem() {
                        @Override
                        public void fill(Composite parent) {
                            cancel = new Button(parent, SWT.PUSH);
                            cancel.setText("Cancel");
                            cancel.addListener(SWT.Selection, e -> userCancel());
                        }
                    });
                    workbenchStatusLine.update(true);
                }
                cancel.setVisible(progressVisible);
                cancel.setEnabled(cancelEnabled);
                cancel.setToolTipText(cancelToolTip != null ? WidgetColumn.text(cancelToolTip) : null);
                cancel.requestLayout();
            });
        }
    }
}
