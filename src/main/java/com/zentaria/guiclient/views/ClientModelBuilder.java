/*
 * Client view that shows the model as a tag-keyed tree and links it to the server in both
 * directions. Server data arrives through applyChanges, which loads a full tree, applies deltas
 * and then sets the selection. The tree's selection, expand and collapse events become commands
 * run on the main window's command manager. The selection field is shared by both paths: it
 * remembers the last selection received or sent, so an unchanged selection is not sent again.
 */
package com.zentaria.guiclient.views;

import com.zentaria.communication.CommandAnswer;
import com.zentaria.communication.ndata.NMainWindow;
import com.zentaria.communication.ndata.NMenu;
import com.zentaria.communication.ndata.NModelTree;
import com.zentaria.communication.ndata.NTreeContext;
import com.zentaria.communication.ndata.NTreeDelta;
import com.zentaria.communication.ndata.NView;
import com.zentaria.communication.ndata.NWidget;
import com.zentaria.guiclient.ClientWidgetUtil;
import com.zentaria.guiclient.MainWindow;
import com.zentaria.guiclient.commands.ExpandTagCommand;
import com.zentaria.guiclient.commands.ModelEntityCommand;
import com.zentaria.guiclient.commands.ModelEntityTagsCommand;
import com.zentaria.guiclient.util.ClientDragDropHandler;
import com.zentaria.guiclient.widgets.ClientTreeNode;
import com.zentaria.guiclient.widgets.TagMappedTree;
import com.zentaria.guiclient.widgets.TreeUpdater;
import com.zentaria.systemutils.SystemUtil;
import com.zentaria.util.classes.WidgetBlockingMethod;
import com.zentaria.widgets.CsContentPanel;
import com.zentaria.widgets.CsIcon;
import com.zentaria.widgets.actions.CsActionContext;
import com.zentaria.widgets.actions.CsActionManager;
import com.zentaria.widgets.events.CsDND;
import com.zentaria.widgets.events.CsTreeEvent;
import com.zentaria.widgets.events.CsTreeExpandCollapseEvent;
import com.zentaria.widgets.events.ICsTreeExpandListener;
import com.zentaria.widgets.events.ICsTreeListener;
import com.zentaria.widgets.menus.CsDynamicContextMenuManager;
import com.zentaria.widgets.menus.CsMenuManager;

import java.util.Arrays;

import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Tree;

public class ClientModelBuilder extends ClientViewInfo
  implements ICsTreeExpandListener, ICsTreeListener
{
  public static final String ID = "modeltreeview";
  public static final String CONTAINER = "modeltree";
  public static final String MODEL_TREE_TAG = "modelbuilderclienttree";
  private String modelTag;
  private NView view;
  private final TagMappedTree modelTree;
  private CsActionManager contextActionManager;
  private String[] selection;

  public ClientModelBuilder(MainWindow mainWindow, NView view)
  {
    super(mainWindow, "modeltree", "modeltreeview");
    this.modelTree = new TagMappedTree("modelbuilderclienttree");
    this.view = view;
    setDescription("#" + view.text);

    initTree();
  }

  /**
   * Registers this object for expand and selection events, and one handler as both drag source and
   * drop target, limited to moves; initDragDrop comes after both listeners are added.
   */
  private void initTree()
  {
    this.modelTree.addTreeExpandListener(this);
    this.modelTree.addTreeListener(this);

    ClientDragDropHandler dragHandler = new ClientDragDropHandler(this.mainWindow, this.modelTree);
    this.modelTree.addDragSourceListener(dragHandler, CsDND.Operation.MOVE);
    this.modelTree.addDropTargetListener(dragHandler, CsDND.Operation.MOVE);
    this.modelTree.initDragDrop();
  }

  protected CsContentPanel createContentPanel()
  {
    CsContentPanel modelTreePanel = new CsContentPanel("content");
    modelTreePanel.setFill(3);

    TreeContextMenu contextMenu = new TreeContextMenu();
    this.modelTree.setContextMenuManager(contextMenu);
    this.modelTree.setBordered(false);

    // Context-menu actions live in their own action manager scoped to the tree widget; loadMenu
    // clears and refills it.
    CsActionContext context = new CsActionContext(CsActionContext.Type.WIDGET, this.modelTree.getTag());
    this.contextActionManager = new CsActionManager(context);
    this.modelTree.setActionManager(this.contextActionManager);

    modelTreePanel.add(this.modelTree, 0, 0);

    // Only the first NModelTree child supplies the tree's path tag; with none, the tree is not
    // registered with the panel.
    for (NWidget widget : this.view.panel.children)
    {
      if ((widget instanceof NModelTree))
      {
        this.modelTree.setPathTag(widget.pathTag);
        modelTreePanel.registerWidget(this.modelTree, true);
        break;
      }
    }

    // With no name, the constant c is used; otherwise the name must match a constant exactly, or
    // valueOf throws IllegalArgumentException.
    modelTreePanel.setBlockingMethod(this.view.blockingMethodStr == null ? WidgetBlockingMethod.c : WidgetBlockingMethod.valueOf(this.view.blockingMethodStr));

    return modelTreePanel;
  }

  public void setNView(NView view)
  {
    // Tags are checked against the ones given to the superclass, not the previous view; only the
    // description and icon are refreshed.
    if (!getViewTag().equals(view.viewTag))
      throw new RuntimeException("Attempted to update views with different tags");
    if (!getContainerTag().equals(view.viewContainer)) {
      throw new RuntimeException("Attempted to update views with different container tags");
    }
    this.view = view;
    setDescription("#" + view.text);
    if ((view.icon != null) && (view.icon.length() > 0))
      setIcon(new CsIcon(view.icon));
  }

  protected String fillToolBar(CsActionManager actionManager, CsMenuManager toolBarMenuManager)
  {
    NMenu menu = this.view.toolBar;
    ClientWidgetUtil.addMenu(this.mainWindow, menu, actionManager, toolBarMenuManager, getContainerTag(), getViewTag(), ClientWidgetUtil.MenuLevel.DYNAMIC_MENU);
    return menu != null ? menu.fullName : null;
  }

  public String getModelTag()
  {
    return this.modelTag;
  }

  public TagMappedTree getModelTree()
  {
    return this.modelTree;
  }

  public void applyChanges(NMainWindow nMainWindow)
  {
    if ((nMainWindow.tree == null) && (nMainWindow.treeDelta == null) && (nMainWindow.treeContext == null)) {
      return;
    }
    // Updates and redraw are suspended for the whole batch and restored in finally, so a failure
    // cannot leave the tree frozen. The order is full tree, then deltas, then selection, so the
    // selection can name nodes created by the same message.
    this.modelTree.beginUpdate();
    this.modelTree.setRedraw(false);
    try
    {
      if (nMainWindow.tree != null)
      {
        // The model tag changes only with a full tree; deltas keep the current one.
        this.modelTag = nMainWindow.modelTag;

        TreeUpdater.populateTree(this.modelTree, nMainWindow.tree);
      }

      if (nMainWindow.treeDelta != null)
      {
        for (NTreeDelta treeDelta : nMainWindow.treeDelta)
          TreeUpdater.applyDelta(this.modelTree, treeDelta);
      }
      if (nMainWindow.treeContext != null)
        applyTreeContext(nMainWindow.treeContext);
    }
    finally
    {
      this.modelTree.endUpdate();
      this.modelTree.setRedraw(true);
    }
  }

  private void applyTreeContext(NTreeContext treeContext)
  {
    this.modelTree.beginUpdate();
    try
    {
      // The selection is stored before it is applied, so a selection event raised by setSelection
      // finds an equal array in treeSelectionChanged and sends no command back. The root tag is
      // the first selected tag, or null when nothing is selected.
      this.selection = treeContext.selection.toArray(new String[0]);
      String rootTag = this.selection.length > 0 ? this.selection[0] : null;
      this.modelTree.setSelection(this.selection, rootTag);
    }
    finally
    {
      this.modelTree.endUpdate();
    }
  }

  public void onFocus()
  {
    super.onFocus();
    this.modelTree.focus();
  }

  public void treeSelectionChanged(CsTreeEvent event)
  {
    String[] sel = event.getTags();
    // Arrays.equals compares tag by tag, in order; while the field is still null, every event goes
    // through.
    if ((this.selection != null) && 
      (Arrays.equals(this.selection, sel))) return;

    Control focusControl = Display.getCurrent().getFocusControl();
    // The focused control goes to setFocusControlBeforeBlock only when it is a live, enabled,
    // visible tree and no test is running.
    boolean focusIsOnTree = ((focusControl instanceof Tree)) && (!focusControl.isDisposed()) && (focusControl.isEnabled()) && (focusControl.isVisible()) && (!SystemUtil.isRunningTest());

    if (focusIsOnTree)
    {
      this.mainWindow.setFocusControlBeforeBlock(focusControl);
    }

    this.selection = sel;

    this.mainWindow.getCommandManager().run(new ModelEntityTagsCommand(this.mainWindow, sel));
  }

  public void treeExpanded(CsTreeExpandCollapseEvent event)
  {
    ClientTreeNode node = (ClientTreeNode)event.getNode();
    this.mainWindow.getCommandManager().run(new ExpandTagCommand(this.mainWindow, node.getData(), true));
  }

  public void treeCollapsed(CsTreeExpandCollapseEvent event)
  {
    ClientTreeNode node = (ClientTreeNode)event.getNode();
    // Only collapsing refreshes the settings views, before its command is sent.
    ClientWidgetUtil.refreshSettingsViews(this.mainWindow);
    this.mainWindow.getCommandManager().run(new ExpandTagCommand(this.mainWindow, node.getData(), false));
  }

  private class TreeContextMenu extends CsDynamicContextMenuManager
  {
    private TreeContextMenu()
    {
    }

    /**
     * First passes the tree's current selection through treeSelectionChanged, which sends it only
     * if it changed, then blocks in runAndWait for the server's menu for those tags. A null menu
     * leaves the existing actions and items untouched; otherwise the action manager is cleared and
     * the menu is added under its full name with its items.
     */
    protected void loadMenu(String menuTag)
    {
      String[] selection = ClientModelBuilder.this.modelTree.getSelectedTags();
      ClientModelBuilder.this.treeSelectionChanged(new CsTreeEvent(ClientModelBuilder.this.modelTree, null, selection));
      CommandAnswer answer = ClientModelBuilder.this.mainWindow.getCommandManager().runAndWait(
        new ModelEntityCommand(selection, ClientModelBuilder.this.mainWindow));

      if (answer.menu != null)
      {
        ClientModelBuilder.this.contextActionManager.clear();

        addMenu(answer.menu.fullName, "", null);
        ClientWidgetUtil.addMenuItems(ClientModelBuilder.this.mainWindow, this, ClientModelBuilder.this.contextActionManager, answer.menu.fullName, answer.menu, null, null, ClientWidgetUtil.MenuLevel.EXISTING_MENU, null, true);
      }
    }
  }
}
