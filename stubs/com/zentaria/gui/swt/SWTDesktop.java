// Stand-in for com.zentaria.gui.swt.SWTDesktop: the desktop's SWT side: key strokes to the accelerator handlers, exceptions, focus
package com.zentaria.gui.swt;

import com.zentaria.gui.DesktopWindow;
import com.zentaria.gui.toolkit.ExceptionHandler;
import com.zentaria.gui.views.DesktopDialog;
import com.zentaria.widgets.events.CsKeyEvent;
import com.zentaria.widgets.events.CsKeyStroke;
import com.zentaria.widgets.tk.actionhandlers.IKeyboardAcceleratorHandler;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.keys.IBindingService;

public class SWTDesktop {
    private static final int[] SWT_KEYS = {SWT.CR, SWT.KEYPAD_CR, SWT.ESC, SWT.DEL, SWT.TAB, SWT.BS, SWT.ARROW_LEFT,
        SWT.ARROW_UP, SWT.ARROW_RIGHT, SWT.ARROW_DOWN, SWT.HOME, SWT.END, SWT.PAGE_UP, SWT.PAGE_DOWN, SWT.INSERT};
    private static final int[] KEYS = {10, 10, 27, 127, 9, 8, 37, 38, 39, 40, 36, 35, 33, 34, 155};
    private final List<IKeyboardAcceleratorHandler> handlers = new ArrayList<>();
    private List<String> overrideKeybindings = new ArrayList<>();
    private DesktopWindow desktop;
    private ExceptionHandler exceptionHandler;
    private Control focusControlBeforeBlock;

    /** Key strokes go to the handlers; the workbench's own key bindings (Ctrl+N: New wizard) are off. */
    public void initialize(DesktopWindow desktop, String productName) {
        this.desktop = desktop;
        if (PlatformUI.isWorkbenchRunning()) {
            Display.getDefault().addFilter(SWT.KeyDown, this::keyDown);
            PlatformUI.getWorkbench().getService(IBindingService.class).setKeyFilterEnabled(false);
        }
    }

    /** Only the web (RWT) client has a widget proxy. */
    public static void initializeWidgetProxy() {
    }

    public void addKeyboardAcceleratorHandler(IKeyboardAcceleratorHandler handler) {
        handlers.add(handler);
    }

    /** Key strokes the environment's key bindings must not get. */
    public void addOverrideEnvironmentKeybindings(String[] keyStrokes) {
        overrideKeybindings.addAll(Arrays.asList(keyStrokes));
    }

    /** The key event as a CsKeyStroke code (key | modifiers), 0 for a key that has none. */
    static int keyStroke(Event e) {
        int mods = (e.stateMask & SWT.MOD1) != 0 ? CsKeyStroke.MODIFIER : 0;
        mods |= ((e.stateMask & SWT.SHIFT) != 0 ? CsKeyStroke.SHIFT : 0) | ((e.stateMask & SWT.ALT) != 0 ? CsKeyStroke.ALT : 0);
        int i = Arrays.stream(SWT_KEYS).boxed().toList().indexOf(e.keyCode);
        int key = i >= 0 ? KEYS[i] : e.keyCode >= SWT.F1 && e.keyCode <= SWT.F12 ? 112 + e.keyCode - SWT.F1
                : e.keyCode == ' ' || Character.isLetterOrDigit(e.keyCode) ? Character.toUpperCase(e.keyCode) : 0;
        return key == 0 ? 0 : key | mods;
    }

    /** Hands a key stroke to the handlers, except plain typing in a text box. */
    private void keyDown(Event e) {
        int stroke = keyStroke(e);
        boolean typing = e.widget instanceof Text && (stroke & (CsKeyStroke.MODIFIER | CsKeyStroke.ALT)) == 0 && e.keyCode < SWT.F1;
        if (stroke == 0 || typing) {
            return;
        }
        CsKeyEvent event = new CsKeyEvent(null, stroke);
        for (IKeyboardAcceleratorHandler handler : handlers) {
            handler.handleKeyEvent(event, getKeyAcceleratorContext());
        }
        if (event.isConsumed() || overrideKeybindings.contains(new CsKeyStroke(stroke).getText())) {
            e.doit = false;
        }
    }

    /** The key accelerator context of the active view. */
    public String getKeyAcceleratorContext() {
        if (!PlatformUI.isWorkbenchRunning() || PlatformUI.getWorkbench().getActiveWorkbenchWindow() == null) {
            return null;
        }
        IWorkbenchPart part = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart();
        DesktopDialog d = part instanceof GenericView ? ((GenericView) part).getViewInfo() : null;
        return d != null ? d.getKeyAcceleratorContext() : null;
    }

    public void setExceptionHandler(ExceptionHandler handler) {
        exceptionHandler = handler;
    }

    /** An exception the event loop caught. */
    public void handleException(Throwable t) {
        if (exceptionHandler != null) {
            exceptionHandler.onException(t);
        } else {
            desktop.handleException(t);
        }
    }

    public void setFocusControlBeforeBlock(Control control) {
        focusControlBeforeBlock = control;
    }

    /** The control that had the focus before the desktop was blocked commits its input as if it lost the focus. */
    public void triggerFocusLost() {
        if (focusControlBeforeBlock != null && !focusControlBeforeBlock.isDisposed()) {
            focusControlBeforeBlock.notifyListeners(SWT.FocusOut, new Event());
        }
    }
}
