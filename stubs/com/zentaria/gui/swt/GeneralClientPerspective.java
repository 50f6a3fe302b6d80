// Stand-in for com.zentaria.gui.swt.GeneralClientPerspective: lays out a perspective's view containers from its definition
package com.zentaria.gui.swt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.eclipse.ui.IFolderLayout;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

public class GeneralClientPerspective implements IPerspectiveFactory {
    /** The container tags of the perspective shown next, one folder each; other views share one folder. */
    private static String[] containers;

    public static void setPerspectiveData(String[] containerTags) {
        containers = containerTags;
    }

    /** Whether the perspective shown next lays out the container (all do when it has no definition). */
    public static boolean laysOut(String container) {
        return containers == null || Arrays.asList(containers).contains(container);
    }

    /** Folders first, then the views not yet open, then those that are (the workbench fails on them before). */
    @Override
    public void createInitialLayout(IPageLayout layout) {
        layout.setEditorAreaVisible(false);
        String relativeTo = layout.getEditorArea();
        List<IFolderLayout> folders = new ArrayList<>();
        int i = 0;
        for (String container : containers != null ? containers : new String[0]) {
            folders.add(layout.createFolder(container, i++ % 2 == 0 ? IPageLayout.RIGHT : IPageLayout.BOTTOM, 0.5f, relativeTo));
            relativeTo = container;
        }
        layout.createFolder("views", IPageLayout.LEFT, 0.5f, relativeTo).addPlaceholder(GenericView.ID + ":*");
        for (boolean open : new boolean[] {false, true}) {
            for (i = 0; i < folders.size(); i++) {
                if (GenericView.OPEN.containsKey(containers[i]) == open) {
                    folders.get(i).addPlaceholder(GenericView.ID + ":" + containers[i]);
                }
            }
        }
    }
}
