/*
 * Builds the content panel for a view that hosts a 3D canvas and handles that canvas through the
 * view's lifecycle. createContentPanel creates the canvas only for on-screen views and gives it a
 * path tag, its own action manager and, if it has none, a context menu. preShow rebuilds the
 * toolbar, DestroyGraphicsContext releases the canvas's graphics context, and onFocus activates
 * the canvas on Windows.
 */
package com.zentaria.guiclient.views;

import com.zentaria.communication.ndata.NView;
import com.zentaria.guiclient.MainWindow;
import com.zentaria.guiclient.widgets.ClientMenuManager;
import com.zentaria.systemutils.SystemUtil;
import com.zentaria.util.classes.WidgetBlockingMethod;
import com.zentaria.util.renderer.RenderLogger;
import com.zentaria.widgets.CsCanvas3d;
import com.zentaria.widgets.CsContentPanel;
import com.zentaria.widgets.actions.CsActionContext;
import com.zentaria.widgets.actions.CsActionManager;

public class ClientCanvas3dViewInfo extends ClientGenericViewInfo
{
  public static final String CANVAS3D_TAG = "canvas3d";
  private CsCanvas3d canvas3d = null;

  public ClientCanvas3dViewInfo(MainWindow mainWindow, NView view)
  {
    super(mainWindow, view, false);
  }

  protected CsContentPanel createContentPanel()
  {
    CsContentPanel canvas3dPanel = new CsContentPanel("client_canvas3d_view_info_main_panel");
    canvas3dPanel.setFill(3);

    // Off-screen views get an empty panel and canvas3d stays null, so callers of getClientCanvas3d
    // may get null.
    if (this.view.isOnScreen)
    {
      canvas3dPanel.setPathTag(this.view.panel.tag);
      canvas3dPanel.registerWidget(canvas3dPanel, true);

      this.canvas3d = new CsCanvas3d("canvas3d", this.view.targetAxis, this.mainWindow.getRenderer());
      // The tag joins the panel tag, two underscores, canvas3d and the axis; for example, panel
      // tag main with axis 1 gives main__canvas3d1. The same tag is used by the action context and
      // the menu manager.
      String canvas3dTag = this.view.panel.tag + "__" + "canvas3d" + this.view.targetAxis;
      this.canvas3d.setPathTag(canvas3dTag);

      CsActionContext canvas3dContext = new CsActionContext(CsActionContext.Type.WIDGET, "canvas3d", canvas3dTag);
      CsActionManager canvas3dActionManager = new CsActionManager(canvas3dContext);
      this.canvas3d.setActionManager(canvas3dActionManager);

      if (this.canvas3d.getContextMenuManager() == null)
      {
        ClientMenuManager canvas3dMenuManager = new ClientMenuManager(this.canvas3d, canvas3dTag, this.view.viewTag, this.mainWindow, canvas3dActionManager)
        {
          protected void loadMenu(String autoLoadMenuTag)
          {
            // No menu is loaded while the main window is blocked.
            if (!ClientCanvas3dViewInfo.this.mainWindow.isBlocked()) super.loadMenu(autoLoadMenuTag);
          }
        };
        this.canvas3d.setContextMenuManager(canvas3dMenuManager);
      }

      this.canvas3d.setBordered(false);
      canvas3dPanel.add(this.canvas3d, 0, 0);

      canvas3dPanel.registerWidget(this.canvas3d, false);
    }

    // With no blocking method string, the default constant is used. Otherwise valueOf needs an
    // exact constant name and throws IllegalArgumentException for any other value.
    canvas3dPanel.setBlockingMethod(this.view.blockingMethodStr == null ? WidgetBlockingMethod.c : WidgetBlockingMethod.valueOf(this.view.blockingMethodStr));

    return canvas3dPanel;
  }

  public void preShow()
  {
    CsActionManager actionManager = getActionManager();
    // Actions from an earlier showing are cleared before the toolbar is filled again.
    actionManager.clear();
    fillToolBar(actionManager, getToolbarMenuManager());
  }

  public CsCanvas3d getClientCanvas3d()
  {
    return this.canvas3d;
  }

  public void DestroyGraphicsContext()
  {
    RenderLogger.log(RenderLogger.ContentType.GRAPHICS_CONTEXT, "ClientCanvas3dViewInfo.DestroyGraphicsContext in view:" + getViewTag() + ", " + getContainerTag());

    // The canvas is found by its registered widget name, so an off-screen view, which registers no
    // canvas, does nothing here.
    if (hasWidget("canvas3d")) ((CsCanvas3d)getWidget("canvas3d")).destroyGraphicsContext();
  }

  public void onFocus()
  {
    super.onFocus();
    // Activation on focus happens only on Windows and only when a canvas exists.
    if ((this.canvas3d != null) && (SystemUtil.isWindows))
      this.canvas3d.activate();
  }
}
