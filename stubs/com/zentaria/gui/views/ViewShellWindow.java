// Stand-in for com.zentaria.gui.views.ViewShellWindow: a window showing a message view in a given shell
package com.zentaria.gui.views;

import com.zentaria.gui.swt.WidgetColumn;
import com.zentaria.widgets.CsWindow;
import com.zentaria.widgets.events.CsWindowEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Shell;

public class ViewShellWindow extends CsWindow {
    private final MessageView view;

    public ViewShellWindow(Shell shell, MessageView view) {
        super(view.getTag(), view.getDescription());
        this.shell = shell;
        this.view = view;
    }

    /** Opens the shell with the view's widgets and runs its events until it is closed. */
    @Override
    public void show() {
        super.show();
        shell.setText(WidgetColumn.text(view.getDescription()));
        shell.setLayout(new FillLayout());
        new WidgetColumn(shell, view);
        shell.addListener(SWT.Close, e -> windowClosing(new CsWindowEvent()));
        shell.pack();
        shell.open();
        while (!shell.isDisposed()) {
            if (!shell.getDisplay().readAndDispatch()) {
                shell.getDisplay().sleep();
            }
        }
    }

    public void windowClosing(CsWindowEvent event) {
    }
}
