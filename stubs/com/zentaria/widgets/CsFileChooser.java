// Stand-in for com.zentaria.widgets.CsFileChooser: SWT file and directory dialogs and the path chosen last
package com.zentaria.widgets;

import com.zentaria.gui.DesktopWindow;
import com.zentaria.util.classes.FlFileTypes;
import com.zentaria.widgets.tk.interfaces.ITkWidgetFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;

public class CsFileChooser {
    private static String selectedPath;
    private static String autoAnswerPath;

    // the path of the last dialog, null when it was cancelled
    public static String getSelectedPath() { return selectedPath; }

    // the answer for the next suppressed dialog (set by the server's X-command or a test); taken once
    public static void setAutoAnswerPath(String path) { autoAnswerPath = path; }

    public static String getAutoAnswerPath() {
        String path = autoAnswerPath;
        autoAnswerPath = null;
        return path;
    }

    private static Shell shell(Display d) {
        Shell s = d.getActiveShell();
        return s != null ? s : new Shell(d);
    }

    // without a display nobody can choose: the auto answer path is taken
    public static void showFileChooser(DesktopWindow desktop, ITkWidgetFactory factory, String title, String path,
            int filterIndex, FlFileTypes.Type[] types, int openType) {
        Display d = CsToolkitDisplay.swtDisplay();
        if (d == null) {
            selectedPath = getAutoAnswerPath();
            return;
        }
        d.syncExec(() -> {
            FileDialog dialog = new FileDialog(shell(d), openType == 0 ? SWT.OPEN : SWT.SAVE);
            dialog.setText(title != null && title.startsWith("#") ? title.substring(1) : title);
            dialog.setOverwrite(openType == 1);
            String[] extensions = new String[types.length];
            String[] names = new String[types.length];
            for (int i = 0; i < types.length; i++) {
                extensions[i] = types[i].getExtension();
                names[i] = types[i].getName();
            }
            dialog.setFilterExtensions(extensions);
            dialog.setFilterNames(names);
            dialog.setFilterIndex(filterIndex);
            if (path != null) {
                dialog.setFileName(path);
            }
            selectedPath = dialog.open();
        });
    }

    public static void showDirectoryChooser(DesktopWindow desktop, ITkWidgetFactory factory, String title, String message, String path) {
        Display d = CsToolkitDisplay.swtDisplay();
        if (d == null) {
            selectedPath = getAutoAnswerPath();
            return;
        }
        d.syncExec(() -> {
            DirectoryDialog dialog = new DirectoryDialog(shell(d));
            dialog.setText(title != null && title.startsWith("#") ? title.substring(1) : title);
            dialog.setMessage(message);
            dialog.setFilterPath(path);
            selectedPath = dialog.open();
        });
    }
}
