package com.zentaria.guiclient;

import com.zentaria.client.interfaces.CommandManager;
import com.zentaria.client.util.ClientFileUtil;
import com.zentaria.communication.ndata.NCardPanel;
import com.zentaria.communication.ndata.NSectionAdded;
import com.zentaria.communication.ndata.NView;
import com.zentaria.communication.ndata.NWidgetAdded;
import com.zentaria.gui.PerspectiveManager.PerspectiveID;
import com.zentaria.gui.ViewManager;
import com.zentaria.gui.views.DesktopDialog;
import com.zentaria.gui.views.ErrorView;
import com.zentaria.guiclient.commands.CloseFullWindowCommand;
import com.zentaria.guiclient.commands.OpenCloseViewsCommand;
import com.zentaria.guiclient.commands.TempHtmlPathCommand;
import com.zentaria.guiclient.commands.ViewNotifyCommand;
import com.zentaria.guiclient.views.ClientCanvas3dViewInfo;
import com.zentaria.guiclient.views.ClientGenericViewInfo;
import com.zentaria.guiclient.views.ClientGenericWindow;
import com.zentaria.guiclient.views.ClientModelBuilder;
import com.zentaria.guiclient.views.ClientProgressView;
import com.zentaria.guiclient.views.ClientViewInfo;
import com.zentaria.guiclient.views.StandaloneClientProgressView;
import com.zentaria.guiclient.widgets.NWidgetToCs;
import com.zentaria.systemutils.SystemUtil;
import com.zentaria.util.methods.ArrayUtil;
import com.zentaria.util.methods.FlFileUtil;
import com.zentaria.util.methods.PathUtil;
import com.zentaria.widgets.CsCardPanel;
import com.zentaria.widgets.CsContentPanel;
import com.zentaria.widgets.CsForm;
import com.zentaria.widgets.CsWidget;
import com.zentaria.widgets.CsWindow;
import com.zentaria.widgets.EventQueueTask;
import com.zentaria.widgets.PerspectiveDefinition;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Client ViewManager.
 * <p>
 * Handles open/close/dispose of views requested by the server as well as reacting on GUI events.
 * <p>
 * The default view type is {@link ClientGenericViewInfo}; some containers get specific classes
 * such as {@link ClientModelBuilder}.
 */
public class ClientViewManager extends ViewManager {
  public static final String FORM_EDITOR_EDITOR_VIEW = "form_editor_editor";


	/**
	 * Cached GUI context for updating help information depending on the view, dialog or window shown.
	 */
  public static ClientHelpManager.GUIContext helpContext = null;

  /**
   * Mapping from server container tags to standalone window containers.
   * createStandaloneWindow triggers this mapping.
   */
  private Map<String, ClientGenericWindow> standaloneWindows = Collections.synchronizedMap(new HashMap<String, ClientGenericWindow>());

  /**
   * Creates the ViewManager.
   *
   * @param mainWindow the main client window
   */
  public ClientViewManager(MainWindow mainWindow) {
    super(mainWindow);
  }

  /**
   * Opens one view in a window/dialog as desired {@link ClientGenericViewInfo} or subclasses.
   * <p>
   * Views in the form editor container are ignored. An existing view with the same tag is reused
   * and updated with the new NView.
   *
   * @param nView view definition to be opened
   */
  public void openView(NView nView) {
    // Views in the form editor container are skipped entirely: nothing is created or shown and no
    // post-show notification is sent.
    if (!FORM_EDITOR_EDITOR_VIEW.equals(nView.viewContainer)) {
      DesktopDialog view = getView(nView.viewTag);

      // A progress view shown as a window is looked up through its standalone window. If that
      // window is not created yet (creation runs later on the event queue), view becomes null and
      // a new progress view is built below.
      if (view != null && "progress".equals(nView.viewContainer) && view.showAsWindow()) {
        ClientGenericWindow window = getStandaloneWindow("progress");
        view = (window != null) ? window.getViewInfo() : null;
      }

      MainWindow mainWindow = getMainWindow();

      if (view == null) {
        // A target axis starting with "main" takes precedence over every container check that
        // follows.
        if (nView.targetAxis != null && nView.targetAxis.startsWith("main")) {
          view = new ClientCanvas3dViewInfo(mainWindow, nView);
        } else if ("modeltree".equals(nView.viewContainer)) {
          view = new ClientModelBuilder(mainWindow, nView);
        } else if ("progress".equals(nView.viewContainer)) {
          if (nView.showAsWindow) {
            view = new StandaloneClientProgressView(mainWindow, nView);
            // The standalone progress view gets a 480 x 300 window, created asynchronously; it is
            // not available right after this call.
            openStandaloneWindow((ClientProgressView) view, 480, 300);
          } else {
            view = new ClientProgressView(mainWindow, nView);
          }
        } else {
          view = new ClientGenericViewInfo(mainWindow, nView, false);
        }
      } else if (view instanceof ClientGenericViewInfo) {
        ((ClientGenericViewInfo) view).setNView(nView);
      } else if (view instanceof ClientModelBuilder) {
          ((ClientModelBuilder) view).setNView(nView);
      }

      updateGuiContext(nView);

      // The view is still passed to showView when this is false, so it stays registered even
      // though it is not shown.
      boolean shouldShowOnCreation = shouldShowViewInPerspective(nView);
      showView(view, getShowViewOperation(nView.operation), shouldShowOnCreation);

      // Runs after showView so the server is notified only once the view has been handled.
      if (nView.runPostShow) {
          CommandManager commandManager = mainWindow.getCommandManager();
          commandManager.run(new ViewNotifyCommand(mainWindow, nView.viewTag, nView.runPostShowBlocking));
      }
    }
  }

	/**
	 * Checks whether the view fits the current perspective: in a restricted perspective its
	 * container must belong to a developer perspective, and it is shown in the exclusive
	 * perspective exactly when it is defined there.
	 *
	 * @param nView the view to check
	 * @return true if the view should be shown
	 */
  private boolean shouldShowViewInPerspective(NView nView) {
      // A restricted perspective only accepts containers of the developer perspectives; the empty
      // branch lets those fall through to the exclusive check.
      PerspectiveID perspectiveID = desktop.getPerspectiveManager().getCurrentPerspective();
      if (perspectiveID.isRestricted()) {
          if (isContainerInPerspective(nView.viewContainer)) {
          } else {
              return false;
          }
      }

      // Parsed as (current == EXCLUSIVE) != defined. A view defined in the exclusive perspective
      // is rejected in every other perspective, and in the exclusive perspective only defined
      // views pass.
      if (perspectiveID == PerspectiveID.EXCLUSIVE != isViewDefinedInPerspective(nView)) {
          return false;
      }

      return true;
  }

	/**
	 * Checks whether the nView with tag viewTag is a
	 * member of the PerspectiveID.EXCLUSIVE perspective.
	 *
	 * @param nView the view to check
	 * @return true if the view is defined in that perspective
	 */
  private boolean isViewDefinedInPerspective(NView nView) {
    MainWindow mainWindow = getMainWindow();

    PerspectiveDefinition definition = mainWindow
      .getPerspectiveDefinitionManager()
      .getDefinition(PerspectiveID.EXCLUSIVE);

    // With no exclusive definition nothing counts as defined, so in the exclusive perspective
    // every view is rejected.
    if (definition == null) {
      return false;
    }

    return definition.containsView(nView.viewTag);
  }

	/**
	 * Checks whether the container with tag containerTag is contained in one of the
	 * developer perspective definitions, directly or by prefix.
	 * Returns true if containerTag == "fullwindow"
	 *
	 * @param containerTag the container tag to check
	 * @return true if the container belongs to a developer perspective
	 */
  protected boolean isContainerInPerspective(String containerTag) {
    // Checked before any lookup, so "fullwindow" passes even when no developer definition exists.
    if ("fullwindow".equals(containerTag)) {
      return true;
    }
    MainWindow mainWindow = getMainWindow();

    PerspectiveDefinition developerPerspective = mainWindow.getPerspectiveDefinitionManager()
      .getDefinition(PerspectiveID.DEVELOPER);
    if (developerPerspective != null) {
      if (developerPerspective.containsContainer(containerTag)) {
        return true;
      }

      // Prefix match: a prefix "abc" also accepts the container "abc_2".
      for (String tag : developerPerspective.getContainerPrefixes()) {
        if (containerTag.startsWith(tag)) {
          return true;
        }
      }
    }


    // The secondary developer perspective is checked with the same two rules.
    developerPerspective = mainWindow.getPerspectiveDefinitionManager()
      .getDefinition(PerspectiveID.SECONDARY_DEVELOPER);
    if (developerPerspective != null) {
      if (developerPerspective.containsContainer(containerTag)) {

        return true;
      }

      for (String tag : developerPerspective.getContainerPrefixes()) {
        if (containerTag.startsWith(tag)) {

          return true;
        }
      }
    }

    return false;
  }

	/**
	 * Used to update the context for the context-dependent help.
	 * Only views in the fullwindow container change the context.
	 *
	 * @param nView the view being opened
	 */
  private void updateGuiContext(NView nView) {
    // Views in other containers, or without a tag, leave the help context unchanged.
    if ("fullwindow".equals(nView.viewContainer) && nView.viewTag != null) {
      String tag = nView.viewTag;
      if (tag.equals("new_view")) {
              helpContext = ClientHelpManager.GUIContext.NEWVIEW;
      } else if (tag.equals("application_library")) {
              helpContext = ClientHelpManager.GUIContext.APPLICATIONLIBRARY;
      } else if (tag.equals("applicationupdateview")) {
              helpContext = ClientHelpManager.GUIContext.APPLICATIONLIBRARYUPDATE;
      } else if (tag.equals("part_library")) {
              helpContext = ClientHelpManager.GUIContext.PARTLIBRARY;
      } else if (tag.equals("partupdateview")) {
              helpContext = ClientHelpManager.GUIContext.PARTLIBRARYUPDATE;
      } else if (tag.equals("modelwizard")
              || tag.equals("modwiz_submodel")
              || tag.equals("modwiz_physics_add")
              || tag.equals("modwiz_physics_review")
              || tag.equals("modwiz_study")
              || tag.equals("new_application_view")
              || tag.equals("modwiz_browse_model_library")
              || tag.equals("modwiz_browse_applications")) {
              helpContext = ClientHelpManager.GUIContext.MODELWIZARD;
      } else if (tag.equals("material_manager")) {
	      helpContext = ClientHelpManager.GUIContext.MATERIALBROWSER;
      } else if (!tag.equals("helpview")) {
              helpContext = ClientHelpManager.GUIContext.DESKTOPVIEW;
      }
    }
  }

  public void showErrorDialog(Throwable t) {
    super.displayError(t, getMainWindow());
  }

  /**
   * @return {@link ClientViewInfo}
   */
  public ClientViewInfo getClientViewInfo(String tag) {
    // Returns null for an unknown tag. A registered view that is not a ClientViewInfo throws
    // ClassCastException.
    return (ClientViewInfo) getView(tag);
  }

  /**
   * @return all {@link ClientCanvas3dViewInfo}s managed by this instance
   */
  public ClientCanvas3dViewInfo[] getCanvas3dViews() {
    List<ClientCanvas3dViewInfo> res = new ArrayList();
    for (DesktopDialog comView : views.values()) {
      if (comView instanceof ClientCanvas3dViewInfo) {
        res.add((ClientCanvas3dViewInfo) comView);
      }
    }
    return res.toArray(new ClientCanvas3dViewInfo[res.size()]);
  }

  public void showView(DesktopDialog d, ShowViewOperation op, boolean visible) {
    super.showView(d, op, visible);

    // The extra tag is registered as a second key for the same dialog, so lookups by either tag
    // return it.
    if (d instanceof ClientGenericViewInfo) {
      String extraTag = ((ClientGenericViewInfo) d).getExtraViewTag();
      if (extraTag != null) {
        addView(extraTag, d);
      }
    }
  }

  /**
   * Disposes a view and removes its extra view if that is no longer needed.
   */
  public void disposeView(DesktopDialog d) {
    super.disposeView(d);
    // Runs after super so hasView sees the dialog's own tag already removed.
    removeOrphanExtraView(d);
  }

  public void postDisposeView(DesktopDialog d) {
    super.postDisposeView(d);

    // Only reacts once the tag is no longer registered.
    if (!hasView(d.getTag())) {
      CommandManager cmdMgr = getMainWindow().getCommandManager();
      if (cmdMgr != null) {
        // Closing a fullwindow view in the full window perspective closes the full window instead
        // of notifying the server about the container.
        if (PerspectiveID.FULL_WINDOW == desktop.getPerspectiveManager()
          .getCurrentPerspective() && "fullwindow".equals(d.getContainerTag())) {
          cmdMgr.run(new CloseFullWindowCommand(getMainWindow()));
        } else {
          // Every other disposed view here is assumed to be a ClientViewInfo.
          ClientViewInfo cvi = (ClientViewInfo) d;
          try {
            if (!cvi.isCloseSilently()) {
              cmdMgr.run(new OpenCloseViewsCommand(getMainWindow(),
                d.getContainerTag(), cvi.isCloseBlocking()));
            }
          } finally {
            // The silent flag covers exactly one close and is reset even if running the command
            // throws.
            cvi.setCloseSilently(false);
          }
        }
      }
    }
  }

  public void killView(DesktopDialog d) {
    super.killView(d);
    removeOrphanExtraView(d);
  }

  public void disposeDialog(DesktopDialog d) {
    super.disposeDialog(d);
    removeOrphanExtraView(d);
  }

  @Override
  public void removeView(String viewID) {
    // Fetched before super removes it; afterwards the lookup by this tag would no longer find the
    // dialog.
    DesktopDialog d = getView(viewID);
    super.removeView(viewID);
    removeOrphanExtraView(d);
  }

  /**
   * Removes the extra view of a dialog if it is no longer needed.
   * @param d the dialog that was removed
   */
  private void removeOrphanExtraView(DesktopDialog d) {
    // The extra tag is only dropped once the dialog's main tag is gone.
    if (d instanceof ClientGenericViewInfo && !hasView(d.getTag())) {
      String extraTag = ((ClientGenericViewInfo) d).getExtraViewTag();
      if (extraTag != null && hasView(extraTag)) {
        // This re-enters removeView with the same dialog. Because the extra tag is then
        // unregistered, the nested call stops here.
        removeView(extraTag);
      }
    }
  }

  protected final MainWindow getMainWindow() {
    return (MainWindow) desktop;
  }

	/**
	 * Updates the cards of a card panel in a view.
	 *
	 * @param cmnd the added cards
	 */
  public void applyCardPanelUpdate(NWidgetAdded cmnd) {
    NCardPanel addedCards = cmnd.card;

    ClientViewInfo viewInfo = getClientViewInfo(cmnd.viewTag);
    if (viewInfo != null) {
      CsWidget cardPanel = viewInfo.getContentPanel()
        .findWidget(addedCards.pathTag);

      // A null or empty card list is ignored. The widget at pathTag is assumed to be a
      // CsCardPanel.
      if (cardPanel != null && addedCards.cardTags != null && addedCards.cardTags.size() > 0) {
        viewInfo.getNWidgetToCs().syncCards((CsCardPanel) cardPanel, addedCards);
      }
    }
  }

  public CsWidget getWidget(String viewtag, String tag) {
    // Returns null when either the view or the widget is missing.
    return hasWidget(viewtag, tag) ? getView(viewtag).getContentPanel()
      .findWidget(tag) : null;
  }

  public boolean hasWidget(String viewtag, String tag) {
    return hasView(viewtag) && getView(viewtag).getContentPanel()
      .containsWidget(tag);
  }

  protected ErrorView.ErrorViewCallback createErrorViewCallback() {
    return new ErrorView.ErrorViewCallback() {
      public void runReportCommand() throws IOException {
        MainWindow mainWindow = getMainWindow();
        CommandManager commandManager = mainWindow.getCommandManager();

        commandManager.run(new TempHtmlPathCommand());
      }

      public void openReportFile() throws IOException {
        File reportFile = FlFileUtil.getReportFile();
        String uri;

        // Under RWT the file URI is built from the absolute path by PathUtil; otherwise File.toURI
        // is used.
        if(SystemUtil.isRWT()) {
          uri = PathUtil.toFileUri(reportFile.getAbsolutePath());
        } else {
          uri = reportFile.toURI()
            .toString();
        }

        ClientFileUtil.openURIs(new String[]{uri});
      }
    };
  }

	/**
	 * Command executed on the client to add a new Section in the GUI.
	 * The section is inserted before the first following section that already exists in the form.
	 *
	 * @param cmnd the added section
	 */
  public void addSection(NSectionAdded cmnd) {
    CsContentPanel contentPanel = getView(cmnd.viewTag).getContentPanel();
    CsForm targetForm = (CsForm) contentPanel.findWidget(cmnd.formTag);
    NWidgetToCs client = getClientViewInfo(cmnd.viewTag).getNWidgetToCs();

    // An existing section is updated in place instead of being added again.
    if (ClientWidgetUtil.hasSection(targetForm, cmnd.section.tag)) {
      client.updateContainer(contentPanel, cmnd.section.panel);
      return;
    }

    // The position of the new section in the full ordered tag list. If it is missing or last, it
    // is appended.
    int targetSecIdx = ArrayUtil.indexOf(cmnd.tags, cmnd.section.tag);
    if (targetSecIdx == -1 || targetSecIdx == cmnd.tags.length - 1) {
      client.addSection(targetForm, cmnd.section);
    } else {
      Set existingTags = targetForm.getSectionTags();
      // Inserts before the first later section already in the form. For tags [a, b, c, d], with b
      // new and only a and d present, b goes before d.
      for (int i = targetSecIdx + 1; i < cmnd.tags.length; i++) {
        // The form's section tags are compared without the section suffix.
        String secTag = ClientWidgetUtil.stripSectionSuffix(cmnd.tags[i]);
        if (existingTags.contains(secTag)) {
          client.addSectionWithTag(targetForm, cmnd.section, secTag);
          return;
        }
      }

      // No later section exists yet, so the new one is appended.
      client.addSection(targetForm, cmnd.section);
    }
  }

  public void openStandaloneWindow(final ClientGenericViewInfo info, final int width, final int height) {
        String tag = info.getTag();
        // The view is registered under its own tag only once. Its desktop is set in both cases.
        if (!hasView(tag)) {
            addView(tag, info);
            info.setDesktop(desktop);
        }
        if (info.getDesktop() == null) {
            info.setDesktop(desktop);
        }

        // At most one window per container tag. Creation is deferred to the event queue, so
        // getStandaloneWindow can still return null right after this call.
        if (standaloneWindows.get(info.getContainerTag()) == null) {
            desktop.getDisplay().invokeLater(new EventQueueTask() {
                @Override
                public void runTask() {
                    createStandaloneWindow(info, width, height);
                }
            });
        }
    }

  private void createStandaloneWindow(ClientGenericViewInfo info, int width, int height) {
    ClientGenericWindow window = new ClientGenericWindow(info, width, height);

    standaloneWindows.put(info.getContainerTag(), window);

    window.setActionManager(info.getActionManager());
    info.preInit();

    // Showing and then hiding leaves the window created but hidden until showStandaloneWindow.
    window.show();
    window.hide();
  }

  public ClientGenericWindow getStandaloneWindow(String containerTag) {
    return standaloneWindows.get(containerTag);
  }

  public void showStandaloneWindow(String containerTag) {
    final CsWindow window = getStandaloneWindow(containerTag);

    if (window == null) {
      // Also thrown while the deferred creation from openStandaloneWindow has not run yet.
      throw new RuntimeException("Standalone window not initialized");
    }

    window.show();

    // Queued so toFront runs after the show has been processed.
    desktop.getDisplay().enqueue(new EventQueueTask() {
      public void runTask() {
        window.toFront();
      }
    });
  }
}
