// Stand-in for com.zentaria.widgets.CsToolkitDisplay: runs tasks on the SWT UI thread, inline without a display
package com.zentaria.widgets;

import com.zentaria.util.classes.FontSpec;
import com.zentaria.widgets.interfaces.ICsDisplay;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

public class CsToolkitDisplay implements ICsDisplay {
    protected static CsToolkitDisplay instance;
    private static final CsToolkitDisplay DEFAULT = new CsToolkitDisplay();
    private static volatile Display seen;

    public static CsToolkitDisplay getDefault() { return instance != null ? instance : DEFAULT; }
    public static CsToolkitDisplay getInstance() { return getDefault(); }
    public static boolean isInstalled() { return instance != null; }

    // the live SWT display (never created here), or null
    static Display swtDisplay() {
        try {
            Display d = Display.getCurrent();
            if (d == null) {
                d = seen;
            }
            if (d == null && PlatformUI.isWorkbenchRunning()) {
                d = PlatformUI.getWorkbench().getDisplay();
            }
            seen = d == null || d.isDisposed() ? null : d;
        } catch (LinkageError | IllegalStateException e) {
            seen = null;
        }
        return seen;
    }

    public Object getNativeDisplay() { return swtDisplay(); }

    public boolean isEventThread() {
        Display d = swtDisplay();
        return d == null || d.getThread() == Thread.currentThread();
    }

    @Override
    public boolean isDisplayThread() { return isEventThread(); }

    public void invokeLater(EventQueueTask task) {
        Display d = swtDisplay();
        if (d == null) {
            task.run();
        } else {
            d.asyncExec(task);
        }
    }

    public void syncExec(EventQueueTask task) {
        Display d = swtDisplay();
        if (d == null || d.getThread() == Thread.currentThread()) {
            task.run();
        } else {
            d.syncExec(task);
        }
    }

    @Override
    public void asyncExec(EventQueueTask task) { invokeLater(task); }
    public void enqueue(EventQueueTask task) { invokeLater(task); }
    public void queueInEventThread(EventQueueTask task) { invokeLater(task); }

    public void a(Runnable task) {
        invokeLater(new EventQueueTask() {
            @Override
            public void runTask() {
                task.run();
            }
        });
    }

    // runs at once on the event thread, else waits for the event thread
    public void runInEventThread(EventQueueTask task) { syncExec(task); }

    public int[] getScreenSize() {
        Display d = swtDisplay();
        if (d == null) {
            return new int[] {0, 0};
        }
        int[] size = new int[2];
        d.syncExec(() -> {
            Rectangle r = d.getBounds();
            size[0] = r.width;
            size[1] = r.height;
        });
        return size;
    }


    public int getResolution() {
        Display d = swtDisplay();
        int[] dpi = new int[1];
        if (d != null) {
            d.syncExec(() -> dpi[0] = d.getDPI().x);
        }
        return dpi[0];
    }

    public FontSpec getSystemFont() {
        Display d = swtDisplay();
        if (d == null) {
            return null;
        }
        FontData[] data = new FontData[1];
        d.syncExec(() -> data[0] = d.getSystemFont().getFontData()[0]);
        return new FontSpec(data[0].getName(), data[0].getHeight(), data[0].getStyle());
    }

    public FontSpec getDefaultFont() { return getSystemFont(); }
    public FontSpec getDesktopFont() { return getSystemFont(); }
}
