// Stand-in for com.zentaria.gui.ViewManager: opens views as generic workbench views and dialogs as shells, or keeps them in memory
package com.zentaria.gui;

import com.zentaria.gui.swt.GeneralClientPerspective;
import com.zentaria.gui.swt.GenericView;
import com.zentaria.gui.swt.WidgetColumn;
import com.zentaria.gui.views.DesktopDialog;
import com.zentaria.gui.views.ErrorView;
import com.zentaria.gui.views.QuestionView;
import com.zentaria.util.classes.OptionResult;
import com.zentaria.util.logger.FlLogger;
import com.zentaria.widgets.CsToolkitDisplay;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Supplier;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class ViewManager {
    private static final int[] BUTTONS = {SWT.YES, SWT.NO, SWT.CANCEL};
    protected final DesktopWindow desktop;
    /** The views and dialogs by tag (a view may also be registered under an extra tag). */
    protected final Map<String, DesktopDialog> views = new LinkedHashMap<>();
    /** The view shown in each container (workbench view secondary id). */
    private final Map<String, DesktopDialog> shownViews = new LinkedHashMap<>();
    /** The dialogs shown, with their shells (none without a workbench). */
    private final Map<DesktopDialog, Shell> openDialogs = new LinkedHashMap<>();
    /** The views that showView put in shells of their own: focused, closed and hidden as the same views in tabs. */
    private final Set<DesktopDialog> windowViews = new HashSet<>();
    /** Every message, question, request and error dialog shown: "title: message". */
    private final List<String> shownDialogs = new ArrayList<>();
    /** A perspective switch or reset is running: the workbench disposes views, the user closes none. */
    private boolean relayout;

    public ViewManager(DesktopWindow desktop) {
        this.desktop = desktop;
    }

    public static class DialogInfo {
        private final String title, message, icon;

        public DialogInfo(String title, String message, String icon) {
            this.title = title;
            this.message = message;
            this.icon = icon;
        }

        public DialogInfo(String title, String message) {
            this(title, message, null);
        }

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        public String getIcon() {
            return icon;
        }
    }

    /** How a workbench view is brought up. */
    public static enum ShowViewOperation {
        ACTIVATE(IWorkbenchPage.VIEW_ACTIVATE), VISIBLE(IWorkbenchPage.VIEW_VISIBLE), CREATE(IWorkbenchPage.VIEW_CREATE);

        final int mode;

        ShowViewOperation(int mode) {
            this.mode = mode;
        }
    }

    public ShowViewOperation getShowViewOperation(String name) {
        for (ShowViewOperation op : ShowViewOperation.values()) {
            if (op.name().equalsIgnoreCase(name)) {
                return op;
            }
        }
        return ShowViewOperation.ACTIVATE;
    }

    public static boolean isWorkbenchRunning() {
        return PlatformUI.isWorkbenchRunning();
    }

    /** Runs on the UI thread and waits for the result. */
    @SuppressWarnings("unchecked")
    private static <T> T ui(Supplier<T> task) {
        Display display = PlatformUI.getWorkbench().getDisplay();
        if (display.getThread() == Thread.currentThread()) {
            return task.get();
        }
        Object[] result = new Object[1];
        display.syncExec(() -> result[0] = task.get());
        return (T) result[0];
    }

    private static void async(Runnable task) {
        PlatformUI.getWorkbench().getDisplay().asyncExec(task);
    }

    private static IWorkbenchWindow window() {
        IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        return window != null ? window : PlatformUI.getWorkbench().getWorkbenchWindows()[0];
    }

    private static IWorkbenchPage page() {
        return window().getActivePage();
    }

    private static Shell shell() {
        Shell shell = PlatformUI.getWorkbench().getDisplay().getActiveShell();
        return shell != null ? shell : window().getShell();
    }

    public List<String> getShownDialogs() {
        return shownDialogs;
    }

    public void addView(String tag, DesktopDialog d) {
        views.put(tag, d);
    }

    public DesktopDialog getView(String tag) {
        return views.get(tag);
    }

    public boolean hasView(String tag) {
        return views.containsKey(tag);
    }

    /** The tag of the view shown in a container, null if none. */
    public String getCurrentView(String containerTag) {
        DesktopDialog d = shownViews.get(containerTag);
        return d != null ? d.getTag() : null;
    }

    public boolean isShown(DesktopDialog d) {
        return shownViews.get(d.getContainerTag()) == d || openDialogs.containsKey(d);
    }

    public void showView(DesktopDialog d) {
        showView(d, ShowViewOperation.ACTIVATE, true);
    }

    /** Registers the view (a new one creates its toolbars), builds its content and, when visible, shows it in its container. */
    public void showView(DesktopDialog d, ShowViewOperation op, boolean visible) {
        if (!views.containsValue(d)) {
            d.createToolBars(null);
        }
        addView(d.getTag(), d);
        if (d.getDesktop() == null) {
            d.setDesktop(desktop);
        }
        d.getContentPanel();
        d.preShow();
        if (!visible) {
            return;
        }
        String container = d.getContainerTag();
        if (d.showAsWindow() || "dialog".equals(container)) {
            // a shell of its own (a dialog's is modal), once the tasks queued before ran: a window of the project's
            // (the standalone progress window) made by one of them holds the view, which then needs none
            windowViews.add(d);
            CsToolkitDisplay.getDefault().a(() -> {
                if (d.getContentPanel().getOwnerWindow() == null) {
                    showDialogAsync(d, !d.showAsWindow());
                }
            });
            return;
        }
        DesktopDialog replaced = shownViews.put(container, d);
        if (replaced != null && replaced != d) {
            replaced.onHide(false);
        }
        if (isWorkbenchRunning() && !d.showAsWindow()) {
            ui(() -> {
                GenericView.setContent(container, d);
                try {
                    IViewPart part = page().showView(GenericView.ID, container, op.mode);
                    ((GenericView) part).setViewInfo(d);
                } catch (PartInitException e) {
                    desktop.handleException(e);
                }
                return null;
            });
        }
    }

    /** Hides the workbench view of a container (or of the view with that tag); its view stays registered. */
    public void hideView(String id) {
        DesktopDialog d = shownViews.containsKey(id) ? shownViews.get(id) : views.get(id);
        if (d != null && shownViews.get(d.getContainerTag()) == d) {
            hide(d);
            d.onHide(false);
        }
        new ArrayList<>(windowViews).stream().filter(w -> w == d || id.equals(w.getContainerTag()))
                .forEach(this::closeShell);
    }

    /** Hides the view (or dialog) and forgets it. */
    public void hideView(DesktopDialog d) {
        if (openDialogs.containsKey(d) && !windowViews.contains(d)) {
            hideDialog(d);
            return;
        }
        if (shownViews.get(d.getContainerTag()) == d) {
            hide(d);
            d.onHide(false);
        }
        closeShell(d);
        disposeView(d);
        postDisposeView(d);
    }

    public void killView(DesktopDialog d) {
        hideView(d);
        d.dispose();
    }

    private void hide(DesktopDialog d) {
        String container = d.getContainerTag();
        shownViews.remove(container);
        GenericView.setContent(container, null);
        if (isWorkbenchRunning() && !d.showAsWindow()) {
            ui(() -> {
                IViewReference ref = page().findViewReference(GenericView.ID, container);
                if (ref != null) {
                    page().hideView(ref);
                }
                return null;
            });
        }
    }

    /**
     * Switches or resets the workbench page's perspective: the views the workbench disposes meanwhile are not closed
     * by the user, and the shown views that the new layout holds show again.
     */
    public void relayout(Consumer<IWorkbenchPage> change) {
        ui(() -> {
            relayout = true;
            try {
                change.accept(page());
            } finally {
                relayout = false;
            }
            shownViews.forEach((container, d) -> {
                if (!d.showAsWindow() && GeneralClientPerspective.laysOut(container)) {
                    GenericView.setContent(container, d);
                    try {
                        page().showView(GenericView.ID, container, IWorkbenchPage.VIEW_VISIBLE);
                    } catch (PartInitException e) {
                        desktop.handleException(e);
                    }
                }
            });
            return null;
        });
    }

    /** The user closed the workbench view showing the dialog. */
    public void viewClosed(DesktopDialog d) {
        if (!relayout && shownViews.get(d.getContainerTag()) == d && !PlatformUI.getWorkbench().isClosing()) {
            shownViews.remove(d.getContainerTag());
            d.onHide(true);
            disposeView(d);
            postDisposeView(d);
        }
    }

    public void disposeView(DesktopDialog d) {
        views.remove(d.getTag(), d);
    }

    public void postDisposeView(DesktopDialog d) {
    }

    public void removeView(String tag) {
        views.remove(tag);
    }

    /** Builds the content of a view again and shows it where it was shown. */
    public void resetView(String tag) {
        DesktopDialog d = views.get(tag);
        d.dispose();
        d.getContentPanel();
        d.preShow();
        if (isShown(d) && isWorkbenchRunning()) {
            async(() -> GenericView.refresh(d.getContainerTag()));
        }
    }

    public void updateIcon(String tag) {
        updateDescription(tag);
    }

    public void updateDescription(String tag) {
        DesktopDialog d = views.get(tag);
        if (d != null && isShown(d) && isWorkbenchRunning()) {
            async(() -> {
                GenericView.refresh(d.getContainerTag());
                Shell shell = openDialogs.get(d);
                if (shell != null && !shell.isDisposed()) {
                    shell.setText(WidgetColumn.text(d.getWindowDescription()));
                }
            });
        }
    }

    /** Removes every view except the listed tags or containers, without telling anyone. */
    public void clearReallyAllViews(String[] keep) {
        List<String> kept = Arrays.asList(keep);
        for (DesktopDialog d : new ArrayList<>(views.values())) {
            if (!kept.contains(d.getTag()) && !kept.contains(d.getContainerTag())) {
                if (shownViews.get(d.getContainerTag()) == d) {
                    hide(d);
                }
                views.values().remove(d);
                d.dispose();
            }
        }
    }

    public String[] getViewsWithOnlyToolBarRefreshOrFullWindowViews() {
        List<String> tags = new ArrayList<>();
        views.forEach((tag, d) -> {
            if (d.onlyRefreshToolBarOnClientRefresh() || "fullwindow".equals(d.getContainerTag())) {
                tags.add(tag);
            }
        });
        return tags.toArray(new String[0]);
    }

    public void showDialogAsync(DesktopDialog d) {
        showDialogAsync(d, true);
    }

    public void showDialogAsync(DesktopDialog d, boolean modal) {
        showDialogAsync(d, modal, false);
    }

    /** Shows the dialog in a shell of its own (modal or not) and returns at once; an open dialog is updated. */
    public void showDialogAsync(DesktopDialog d, boolean modal, boolean resizable) {
        addView(d.getTag(), d);
        if (d.getDesktop() == null) {
            d.setDesktop(desktop);
        }
        if (openDialogs.containsKey(d)) {
            d.preShow();
            return;
        }
        d.preInit();
        d.getContentPanel();
        d.preShow();
        openDialogs.put(d, null);
        if (isWorkbenchRunning()) {
            async(() -> {
                if (!openDialogs.containsKey(d)) {
                    return;
                }
                int style = SWT.DIALOG_TRIM | (modal ? SWT.APPLICATION_MODAL : SWT.MODELESS)
                        | (resizable || d.isResizable() ? SWT.RESIZE : 0);
                Shell shell = WidgetColumn.shell(style, d.getWindowDescription(), d::getContentPanel, -1, -1);
                shell.addListener(SWT.Close, e -> dialogClosed(d));
                if (windowViews.contains(d)) {
                    shell.addListener(SWT.Activate, e -> d.onFocus());
                }
                openDialogs.put(d, shell);
                shell.open();
            });
        }
    }

    private void dialogClosed(DesktopDialog d) {
        if (openDialogs.remove(d) != null) {
            d.onHide(true);
            if (windowViews.remove(d)) {
                disposeView(d);
                postDisposeView(d);
            } else {
                disposeDialog(d);
            }
        }
    }

    public void hideDialog(DesktopDialog d) {
        if (closeShell(d)) {
            disposeDialog(d);
        }
    }

    /** Closes the shell of a dialog or view, which is hidden; false if it has none. */
    private boolean closeShell(DesktopDialog d) {
        windowViews.remove(d);
        if (!openDialogs.containsKey(d)) {
            return false;
        }
        Shell shell = openDialogs.remove(d);
        if (shell != null) {
            async(shell::dispose);
        }
        d.onHide(false);
        return true;
    }

    public void disposeDialog(DesktopDialog d) {
        views.remove(d.getTag(), d);
        d.dispose();
    }

    public void closeOpenDialogs() {
        new ArrayList<>(openDialogs.keySet()).forEach(this::hideDialog);
    }

    public void showMessageDialog(String title, String message) {
        showMessageDialog(new DialogInfo(title, message));
    }

    public void showMessageDialog(DialogInfo info) {
        messageBox(info, SWT.ICON_INFORMATION | SWT.OK, null);
    }

    /** Shows a message box; without a workbench only records it and answers SWT.DEFAULT. */
    private int messageBox(DialogInfo info, int style, Map<Integer, String> labels) {
        String title = WidgetColumn.text(info.getTitle()), message = WidgetColumn.text(info.getMessage());
        shownDialogs.add(title + ": " + message);
        if (!isWorkbenchRunning()) {
            return SWT.DEFAULT;
        }
        return ui(() -> {
            MessageBox box = new MessageBox(shell(), style);
            box.setText(title);
            box.setMessage(message);
            if (labels != null) {
                box.setButtonLabels(labels);
            }
            return box.open();
        });
    }

    public QuestionView.Answer showQuestionDialog(QuestionView.Type type, String title, String question) {
        return showQuestionDialog(type, new DialogInfo(title, question));
    }

    /** Asks with up to three of the type's answers as buttons; without a workbench answers the default answer. */
    public QuestionView.Answer showQuestionDialog(QuestionView.Type type, DialogInfo info) {
        QuestionView.Answer[] answers = type.getAnswers();
        int n = Math.min(answers.length, 3), style = SWT.ICON_QUESTION;
        Map<Integer, String> labels = new HashMap<>();
        for (int i = 0; i < n; i++) {
            style |= n == 1 ? SWT.OK : BUTTONS[i];
            labels.put(n == 1 ? SWT.OK : BUTTONS[i], WidgetColumn.text(answers[i].getLabel()));
        }
        int pressed = messageBox(info, style, labels);
        if (pressed == SWT.DEFAULT) {
            return type.getDefaultAnswer();
        }
        for (int i = 0; i < n; i++) {
            if (pressed == (n == 1 ? SWT.OK : BUTTONS[i])) {
                return answers[i];
            }
        }
        return type.getEscapeAnswer();
    }

    /** A question with a "do not ask again" check box: OptionResult(answer, opted out). */
    public OptionResult showQuestionOptionDialog(QuestionView.Type type, String title, String question) {
        if (!isWorkbenchRunning()) {
            return new OptionResult(showQuestionDialog(type, title, question), false);
        }
        shownDialogs.add(WidgetColumn.text(title) + ": " + WidgetColumn.text(question));
        QuestionView.Answer[] answers = type.getAnswers();
        LinkedHashMap<String, Integer> buttons = new LinkedHashMap<>();
        for (int i = 0; i < answers.length; i++) {
            buttons.put(WidgetColumn.text(answers[i].getLabel()), i);
        }
        return ui(() -> {
            MessageDialogWithToggle dialog = new MessageDialogWithToggle(shell(), WidgetColumn.text(title), null,
                    WidgetColumn.text(question), MessageDialog.QUESTION, buttons,
                    Arrays.asList(answers).indexOf(type.getDefaultAnswer()), "Do not ask again", false);
            int pressed = dialog.open();
            QuestionView.Answer answer = pressed >= 0 && pressed < answers.length ? answers[pressed] : type.getEscapeAnswer();
            return new OptionResult(answer, dialog.getToggleState());
        });
    }

    /** Asks for a text; without a workbench answers the default text. */
    public String showRequestDialog(DialogInfo info, String defaultText, boolean oneRow, boolean password) {
        shownDialogs.add(WidgetColumn.text(info.getTitle()) + ": " + WidgetColumn.text(info.getMessage()));
        if (!isWorkbenchRunning()) {
            return defaultText;
        }
        return ui(() -> {
            InputDialog dialog = new InputDialog(shell(), WidgetColumn.text(info.getTitle()),
                    WidgetColumn.text(info.getMessage()), defaultText, null) {
                @Override
                protected int getInputTextStyle() {
                    return super.getInputTextStyle() | (password ? SWT.PASSWORD : 0);
                }
            };
            return dialog.open() == Window.OK ? dialog.getValue() : null;
        });
    }

    /** Asks whether to open the licence page; without a workbench answers no. */
    public boolean showLicenseExpiredDialog() {
        return messageBox(new DialogInfo("License_expired", "Your_license_has_expired._Open_the_license_page?"),
                SWT.ICON_WARNING | SWT.YES | SWT.NO, null) == SWT.YES;
    }

    public void showRuntimeLicenseExpiredDialog() {
        messageBox(new DialogInfo("License_expired", "Your_license_has_expired"), SWT.ICON_WARNING | SWT.OK, null);
    }

    protected ErrorView.ErrorViewCallback createErrorViewCallback() {
        return new ErrorView.ErrorViewCallback();
    }

    /** Shows the error with a button that reports it. */
    public void displayError(Throwable t, DesktopWindow window) {
        FlLogger.log(t);
        Map<Integer, String> labels = new HashMap<>();
        labels.put(SWT.YES, "Report");
        labels.put(SWT.NO, "Close");
        if (messageBox(new DialogInfo("#Error", "#" + t), SWT.ICON_ERROR | SWT.YES | SWT.NO, labels) == SWT.YES) {
            try {
                ErrorView.ErrorViewCallback callback = createErrorViewCallback();
                callback.runReportCommand();
                callback.openReportFile();
            } catch (java.io.IOException e) {
                window.handleException(e);
            }
        }
    }
}
