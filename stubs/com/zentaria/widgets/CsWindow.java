// Stand-in for com.zentaria.widgets.CsWindow: a top-level window holding its content panel and listeners
package com.zentaria.widgets;

import com.zentaria.gui.swt.WidgetColumn;
import com.zentaria.widgets.actions.CsActionManager;
import com.zentaria.widgets.events.CsWindowEvent;
import com.zentaria.widgets.events.ICsWindowListener;
import java.util.ArrayList;
import java.util.List;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class CsWindow implements IWindow {
    protected final String tag;
    protected String title;
    protected Shell shell;
    private Shell own;
    private final List<ICsWindowListener> windowListeners = new ArrayList<>();
    private CsGridPanel contents;
    private CsActionManager actionManager;
    private boolean visible, closed, autoPack = true;
    private int width = -1, height = -1;

    public CsWindow(String tag, String title) {
        this.tag = tag;
        this.title = title;
    }

    public String getTag() { return tag; }
    public String getTitle() { return title; }
    public Shell getNativeWindow() { return shell; }
    public CsGridPanel getContents() { return contents; }
    public void addWindowListener(ICsWindowListener listener) { windowListeners.add(listener); }
    public CsActionManager getActionManager() { return actionManager; }
    public void setActionManager(CsActionManager manager) { actionManager = manager; }
    public boolean isAutoPack() { return autoPack; }
    public void setAutoPack(boolean autoPack) { this.autoPack = autoPack; }
    public int[] getSize() { return new int[] {width, height}; }
    public void setSize(int width, int height) { this.width = width; this.height = height; }
    public boolean isVisible() { return visible; }
    @Override
    public boolean isClosed() { return closed; }

    // fills the content panel the first time the window is shown
    public void createContents(CsGridPanel panel) {}

    public void onShow() {}

    public void show() {
        if (contents == null) {
            contents = new CsGridPanel(tag, title);
            contents.window = this;
            createContents(contents);
        }
        visible = true;
        closed = false;
        onShow();
        CsWindowEvent e = new CsWindowEvent();
        for (ICsWindowListener l : new ArrayList<>(windowListeners)) {
            l.onWindowShown(e);
        }
        if (shell == own) {
            onDisplay(this::openShell);
        }
    }

    // the window's own modeless shell (a subclass may bring its shell); closing it hides the window
    private void openShell() {
        if (own == null) {
            shell = own = WidgetColumn.shell(SWT.SHELL_TRIM | SWT.MODELESS, title, () -> contents, autoPack ? -1 : width,
                    autoPack ? -1 : height);
            own.addListener(SWT.Close, e -> {
                e.doit = false;
                hide();
            });
        }
        own.open();
    }

    // runs the task on the workbench's UI thread; without a workbench (tests) there is no shell
    private static void onDisplay(Runnable task) {
        if (PlatformUI.isWorkbenchRunning()) {
            PlatformUI.getWorkbench().getDisplay().syncExec(task);
        }
    }

    public void hide() {
        if (visible) {
            visible = false;
            if (own != null) {
                onDisplay(() -> own.setVisible(false));
            }
            CsWindowEvent e = new CsWindowEvent();
            for (ICsWindowListener l : new ArrayList<>(windowListeners)) {
                l.onWindowHidden(e);
            }
        }
    }

    public void close() {
        hide();
        closed = true;
    }

    public void toFront() {
        CsWindowEvent e = new CsWindowEvent();
        for (ICsWindowListener l : new ArrayList<>(windowListeners)) {
            l.onWindowActivated(e);
        }
    }
}
