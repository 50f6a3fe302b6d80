// Stand-in for com.zentaria.gui.swt.GenericView: the workbench view (one instance per container) showing a DesktopDialog
package com.zentaria.gui.swt;

import com.zentaria.gui.views.DesktopDialog;
import com.zentaria.widgets.CsContentPanel;
import java.util.HashMap;
import java.util.Map;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.part.ViewPart;

public class GenericView extends ViewPart {
    public static final String ID = "com.zentaria.gui.swt.genericview";
    /** The dialog each container shows, set before the workbench creates the view. */
    private static final Map<String, DesktopDialog> CONTENT = new HashMap<>();
    /** The views whose controls exist, by container. */
    static final Map<String, GenericView> OPEN = new HashMap<>();
    private DesktopDialog viewInfo;
    private Composite parent, body;
    private WidgetColumn column;

    public static void setContent(String container, DesktopDialog d) {
        CONTENT.put(container, d);
    }

    /** Shows the container's dialog again (content or title changed). */
    public static void refresh(String container) {
        GenericView view = OPEN.get(container);
        if (view != null) {
            view.setViewInfo(view.viewInfo);
        }
    }

    /** The view's toolbar above its widgets. */
    @Override
    public void createPartControl(Composite parent) {
        this.parent = parent;
        GridLayoutFactory.fillDefaults().spacing(0, 0).applyTo(parent);
        SwtMenus.viewToolBar(parent, () -> viewInfo);
        body = new Composite(parent, SWT.NONE);
        body.setLayout(new FillLayout());
        body.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        OPEN.put(getViewSite().getSecondaryId(), this);
        setViewInfo(CONTENT.get(getViewSite().getSecondaryId()));
    }

    public void setViewInfo(DesktopDialog d) {
        viewInfo = d;
        if (parent == null || parent.isDisposed()) {
            return;
        }
        if (column != null) {
            column.dispose();
        }
        column = d != null ? new WidgetColumn(body, d) : null;
        SwtMenus.redraw();
        String title = d != null ? WidgetColumn.text(d.getDescription()) : "";
        setPartName(title.isEmpty() ? getViewSite().getSecondaryId() : title);
        parent.layout(true, true);
    }

    public DesktopDialog getViewInfo() {
        return viewInfo;
    }

    public CsContentPanel getContentPanel() {
        return viewInfo != null ? viewInfo.getContentPanel() : null;
    }

    @Override
    public void setFocus() {
        parent.setFocus();
        if (viewInfo != null) {
            viewInfo.onFocus();
        }
    }

    @Override
    public void dispose() {
        OPEN.remove(getViewSite().getSecondaryId(), this);
        if (viewInfo != null && viewInfo.getDesktop() != null) {
            viewInfo.getDesktop().getViewManager().viewClosed(viewInfo);
        }
        super.dispose();
    }
}
