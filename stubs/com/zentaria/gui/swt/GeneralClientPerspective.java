// Stand-in for com.zentaria.gui.swt.GeneralClientPerspective: lays out a perspective's view containers from its definition
package com.zentaria.gui.swt;

import org.eclipse.ui.IFolderLayout;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

public class GeneralClientPerspective implements IPerspectiveFactory {
    /** The container tags of the perspective shown next, one folder each; other views share one folder. */
    private static String[] containers;

    public static void setPerspectiveData(String[] containerTags) {
        containers = containerTags;
    }

    @Override
    public void createInitialLayout(IPageLayout layout) {
        layout.setEditorAreaVisible(false);
        String relativeTo = layout.getEditorArea();
        int i = 0;
        for (String container : containers != null ? containers : new String[0]) {
            IFolderLayout folder = layout.createFolder(container, i++ % 2 == 0 ? IPageLayout.RIGHT : IPageLayout.BOTTOM,
                    0.5f, relativeTo);
            folder.addPlaceholder(GenericView.ID + ":" + container);
            relativeTo = container;
        }
        layout.createFolder("views", IPageLayout.LEFT, 0.5f, relativeTo).addPlaceholder(GenericView.ID + ":*");
    }
}
