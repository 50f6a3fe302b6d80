/*
 * Applies batches of NWidgetChange records from the engine to the client's widgets, views, menus,
 * toolbars and perspectives. applyChanges filters a batch, prunes changes already covered by newly
 * built form sections or cards, and then applies widget changes and main-toolbar changes,
 * collecting RefreshFlags so that menus and toolbars are refreshed once per batch. The public
 * methods applyViewChanges, closeViews and applyCardTransitions handle view activation, view
 * closing and animated cards on their own. While perspective i is current, some view changes are
 * parked in deferredChanges and their containers are suppressed until applyDeferredChanges replays
 * them. Grid panel and table layouts are queued in pending sets during a pass and flushed once at
 * its end.
 */
package com.zentaria.guiclient;

import com.zentaria.communication.ndata.NListBoxDelta;
import com.zentaria.communication.ndata.NListBoxItem;
import com.zentaria.communication.ndata.NMenu;
import com.zentaria.communication.ndata.NTableListBoxDelta;
import com.zentaria.communication.ndata.NWidgetChange;
import com.zentaria.graphics.PainterModel;
import com.zentaria.gui.PerspectiveManager;
import com.zentaria.gui.PerspectiveManager.PerspectiveID;
import com.zentaria.gui.painters.HistogramPainterModel;
import com.zentaria.gui.views.DesktopDialog;
import com.zentaria.guiclient.actions.ConfiguredClientAction;
import com.zentaria.guiclient.commands.ClientWidgetChangeCommand;
import com.zentaria.guiclient.commands.ClientWidgetTableChangeCommand;
import com.zentaria.guiclient.commands.OpenCloseViewsCommand;
import com.zentaria.guiclient.commands.PathViewCommand;
import com.zentaria.guiclient.commands.TagViewCommand;
import com.zentaria.guiclient.util.WebBrowserHelper;
import com.zentaria.guiclient.util.WorkbenchUtil;
import com.zentaria.guiclient.views.ClientViewInfo;
import com.zentaria.guiclient.widgets.NWidgetToCs;
import com.zentaria.guiclient.widgets.TableDeltaApplier;
import com.zentaria.guiclient.widgets.TreeUpdater;
import com.zentaria.util.classes.FontSpec;
import com.zentaria.util.classes.OptionResult;
import com.zentaria.util.format.ArrayFormatter;
import com.zentaria.util.logger.FlLogger;
import com.zentaria.util.methods.ArrayUtil;
import com.zentaria.util.methods.FlStringUtil;
import com.zentaria.util.methods.TableUtil;
import com.zentaria.util.number.NumberFormatter;
import com.zentaria.widgets.AbstractCsListBox;
import com.zentaria.widgets.CsAbstractButton;
import com.zentaria.widgets.CsCanvas3d;
import com.zentaria.widgets.CsCardPanel;
import com.zentaria.widgets.CsCheckBorderPanel;
import com.zentaria.widgets.CsCodeArea;
import com.zentaria.widgets.CsColorSelector;
import com.zentaria.widgets.CsComboBox;
import com.zentaria.widgets.CsContainer;
import com.zentaria.widgets.CsContentPanel;
import com.zentaria.widgets.CsCursor;
import com.zentaria.widgets.CsDisplayTable;
import com.zentaria.widgets.CsDivider;
import com.zentaria.widgets.CsEquationLabel;
import com.zentaria.widgets.CsExtendedGridPanel;
import com.zentaria.widgets.CsFixedPanel;
import com.zentaria.widgets.CsForm;
import com.zentaria.widgets.CsGridPanel;
import com.zentaria.widgets.CsHyperlink;
import com.zentaria.widgets.CsIcon;
import com.zentaria.widgets.CsLabel;
import com.zentaria.widgets.CsLayoutGroup;
import com.zentaria.widgets.CsListBox;
import com.zentaria.widgets.CsMethodCodeArea;
import com.zentaria.widgets.CsProgressBar;
import com.zentaria.widgets.CsPushButton;
import com.zentaria.widgets.CsSlider;
import com.zentaria.widgets.CsStateButton;
import com.zentaria.widgets.CsTabbedPane;
import com.zentaria.widgets.CsTable;
import com.zentaria.widgets.CsTableListBox;
import com.zentaria.widgets.CsTableSelection;
import com.zentaria.widgets.CsTextArea;
import com.zentaria.widgets.CsTextField;
import com.zentaria.widgets.CsToggleButton;
import com.zentaria.widgets.CsToolBar;
import com.zentaria.widgets.CsTree;
import com.zentaria.widgets.CsWebBrowser;
import com.zentaria.widgets.CsWidget;
import com.zentaria.widgets.PaintPanel;
import com.zentaria.widgets.PerspectiveDefinition;
import com.zentaria.widgets.actions.CsAction;
import com.zentaria.widgets.actions.CsActionContext;
import com.zentaria.widgets.actions.CsActionInfo;
import com.zentaria.widgets.actions.CsActionManager;
import com.zentaria.widgets.changes.WidgetChange;
import com.zentaria.widgets.changes.WidgetChange.ChangeType;
import com.zentaria.widgets.changes.WidgetChange.WidgetType;
import com.zentaria.widgets.events.CsDesktopToolbar;
import com.zentaria.widgets.interfaces.ICsAlignableText;
import com.zentaria.widgets.menus.CsMenu;
import com.zentaria.widgets.menus.CsMenuManager;
import com.zentaria.widgets.menus.CsMenuSection;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Its state (pending layouts, deferred changes, suppressed containers) lives in the instance, so
 * deferral only takes effect when the same instance that deferred a change later receives
 * applyDeferredChanges.
 */
public class WidgetChangeApplier {

  /**
   * Every lookup of views, managers, menus and commands goes through this window; in the code here
   * it is assigned only in the constructor.
   */
  private MainWindow mainWindow;

  // tables to lay out again once a batch of changes has been applied
  private Set<CsTable> pendingTables = new HashSet<>();

  // grid panels to lay out once a batch of changes has been applied
  private Set<CsGridPanel> pendingGridPanels = new HashSet<>();

  // view changes deferred while the form perspective is active
  private List<NWidgetChange> deferredChanges = new ArrayList<>();

  // view containers whose changes are ignored until the deferred changes are applied
  private Set<String> suppressedContainers = new HashSet<>();

  public WidgetChangeApplier(MainWindow main) {
    mainWindow = main;
  }

  /**
   * Order matters here: filtering and card resolution run before anything is applied, because both
   * may run blocking commands that build missing sections or cards and then drop changes from the
   * list. Both appliers fill one RefreshFlags instance, and the flags are acted on once at the
   * end, so a batch that touches many menu items refreshes the main menu only once.
   */
  public void applyChanges(List<NWidgetChange> nChanges) {

    // A fresh list is built, so the caller's list is not touched by the removals that
    // resolveCardChanges later makes on this one.
    List<NWidgetChange> list = new ArrayList<>();
    for (NWidgetChange change : nChanges) {
      // Changes for a container held in suppressedContainers (added by closeViews while deferring)
      // are dropped, and so are changes whose isTargetGui returns false.
      if (!suppressedContainers.contains(change.viewContainer) && change.isTargetGui()) {
        list.add(change);
      }
    }
    // filterFormChanges returns a new list rather than editing this one, so the reassignment is
    // required for its pruning to take effect.
    list = filterFormChanges(list);
    // Works in place: changes aimed at widgets inside a card that was just built or updated are
    // removed from list before applyWidgetChanges sees them.
    resolveCardChanges(list);

    // keep track of what needs to be refreshed
    RefreshFlags flags = new RefreshFlags();
    // Widget changes are applied before the main-toolbar changes, and both may set the shared
    // flags.
    applyWidgetChanges(list, flags);
    applyToolBarChanges(list, flags);

    // do some major updates only once:
    if (flags.menuDirty) {
      mainWindow.refreshMainMenu();
    }
    // A refresh of the main toolbar here is independent of toolBarUpdate; a batch can set either
    // flag alone, and an action text change, for example, sets only toolBarUpdate.
    if (flags.toolBarDirty) {
      mainWindow.refreshMainToolBar();
    }
    if (flags.toolBarUpdate) {
      // Passing true here differs from the final call in applyToolBarChanges, which passes false,
      // so toolbar work flagged during the batch gets this second update.
      mainWindow.updateMainToolBarIfDirty(true);
    }
  }

  // Applies the view changes: activation, icon, opening, focus and description.
  public void applyViewChanges(List<NWidgetChange> nChanges) {
    for (NWidgetChange change : nChanges) {
      ChangeType changeType = ClientWidgetUtil.toChangeType(change);
      WidgetType widgetType = ClientWidgetUtil.toWidgetType(change);
      ClientViewManager vm = mainWindow.getViewManager();

      if (WidgetType.I.equals(widgetType) && !suppressedContainers.contains(change.viewContainer)) {
        switch (changeType) {
          // When activateView reports that the container could not be activated, the view tag is
          // tried as a dialog instead.
          case a:
            if (!WorkbenchUtil.activateView(change.viewContainer)) {
              mainWindow.activateDialog(change.viewTag);
            }
            break;
          // Type b only activates the container and has no dialog fallback.
          case b:
            WorkbenchUtil.activateView(change.viewContainer);
            break;
          // The icon is created twice from the same value, once for the view and once for its
          // window, and only for a view the manager already has.
          case J:
            if (vm.hasView(change.viewTag)) {
              vm.getView(change.viewTag).setIcon(ClientWidgetUtil.createIcon(change.value));
              vm.getView(change.viewTag).setWindowIcon(ClientWidgetUtil.createIcon(change.value));
              vm.updateIcon(change.viewTag);
            }
            break;
          // Opens the single view tag through a command that is given no views to close.
          case an:
            mainWindow.getCommandManager()
                .run(
                    new OpenCloseViewsCommand(
                        mainWindow, new String[] {change.viewTag}, new String[0]));
            break;
          // Under perspective i, description changes for the modeltree container are parked in
          // deferredChanges and replayed later by applyDeferredChanges.
          case az:
            if (mainWindow.getPerspectiveManager().getCurrentPerspective() == PerspectiveID.i
                && "modeltree".equals(change.viewContainer)) {
              deferredChanges.add(change);
            } else {
              if (vm.hasView(change.viewTag)) {
                // The value gets a leading # before use, the same prefix this class adds to menu
                // titles, action texts and tool tips.
                vm.getView(change.viewTag).setDescription("#" + change.value);
                vm.getView(change.viewTag).setWindowDescription("#" + change.value);
                vm.updateDescription(change.viewTag);
              }
            }
            break;
          // Focus changes follow the same deferral rule as description changes: modeltree under
          // perspective i waits, and everything else gets focus at once.
          case as:
            if (mainWindow.getPerspectiveManager().getCurrentPerspective() == PerspectiveID.i
                && "modeltree".equals(change.viewContainer)) {
              deferredChanges.add(change);
            } else {
              mainWindow.setFocusToView(change.viewContainer, change.viewTag);
            }
            break;
        }
      }
    }
  }

  // Applies the changes that hide, close or reset views.
  // While the form perspective is active most of them are deferred.
  public void closeViews(List<NWidgetChange> nChanges) {
    for (NWidgetChange change : nChanges) {
      ChangeType changeType = ClientWidgetUtil.toChangeType(change);
      // Only types H, I, O and ag are acted on, so the same mixed list can be passed here and to
      // applyViewChanges, and each picks its own changes.
      if (ChangeType.H.equals(changeType)
          || ChangeType.I.equals(changeType)
          || ChangeType.O.equals(changeType)
          || ChangeType.ag.equals(changeType)) {
        WidgetType widgetType = ClientWidgetUtil.toWidgetType(change);
        ClientViewManager vm = mainWindow.getViewManager();

        if (WidgetType.I.equals(widgetType)) {
          // Deferral needs perspective i to be current and the container to be none of the listed
          // ones and not to start with nonmodaldialog#. For example, a change for container
          // modeltree is deferred, while one for settings or nonmodaldialog#x is applied at once.
          boolean defer =
              mainWindow.getPerspectiveManager().getCurrentPerspective()
                      == PerspectiveID.i
                  && !"fullwindow".equals(change.viewContainer)
                  && !"settings".equals(change.viewContainer)
                  && !"properties".equals(change.viewContainer)
                  && !"helpview".equals(change.viewContainer)
                  && !"documentationview".equals(change.viewContainer)
                  && !"dialog".equals(change.viewContainer)
                  && !change.viewContainer.startsWith("nonmodaldialog#");
          if (defer) {
            // defer these
            deferredChanges.add(change);
            // Marking the container suppressed makes applyChanges, applyViewChanges and this
            // method ignore later changes for it until the deferred list is replayed.
            suppressedContainers.add(change.viewContainer);
          } else if (!suppressedContainers.contains(change.viewContainer)) {
            // exclude fullwindow closing
            if (!ChangeType.I.equals(changeType) || !"fullwindow".equals(change.viewContainer)) {
              switch (changeType) {
                // The view is flagged to close silently before it is hidden; that flag exists only
                // on ClientViewInfo, so any other dialog is hidden without it.
                case H:
                  if (vm.hasView(change.viewTag)) {
                    DesktopDialog dlg = vm.getView(change.viewTag);
                    if (dlg instanceof ClientViewInfo) {
                      ((ClientViewInfo) dlg).setCloseSilently(true);
                    }
                    vm.hideView(dlg);
                  }
                  break;
                case I:
                  // Dialog-like containers are hidden by view tag through the dialog manager,
                  // while any other container is hidden by its container name through the view
                  // manager.
                  if ("dialog".equals(change.viewContainer)
                      || "documentationview".equals(change.viewContainer)
                      || change.viewContainer.startsWith("nonmodaldialog#")) {
                    mainWindow.getDialogManager().hideView(change.viewTag);
                  } else {
                    vm.hideView(change.viewContainer);
                  }
                  break;
                // Same as H except that killView is used in place of hideView.
                case O:
                  if (vm.hasView(change.viewTag)) {
                    DesktopDialog dlg = vm.getView(change.viewTag);
                    if (dlg instanceof ClientViewInfo) {
                      ((ClientViewInfo) dlg).setCloseSilently(true);
                    }
                    vm.killView(dlg);
                  }
                  break;
                // A reset only happens for a view the manager already holds; otherwise the change
                // is ignored.
                case ag:
                  if (vm.hasView(change.viewTag)) {
                    vm.resetView(change.viewTag);
                  }
                  break;
              }
            }
          }
        }
      }
    }
  }

  // Applies the deferred view changes once the form perspective is no longer active.
  public void applyDeferredChanges() {
    // Does nothing while perspective i is still current, so it can be called after any perspective
    // change without checking first.
    if (mainWindow.getPerspectiveManager().getCurrentPerspective()
        != PerspectiveID.i) {
      try {
        // The suppression set is cleared first; otherwise closeViews and applyViewChanges would
        // skip every deferred change whose container was suppressed.
        suppressedContainers.clear();
        // Close-type changes are replayed before view changes, and each method picks its own
        // change types from the shared deferred list.
        closeViews(deferredChanges);
        applyViewChanges(deferredChanges);
      } finally {
        // Clearing in finally means a failure during the replay discards the remaining deferred
        // changes instead of replaying them on a later call.
        deferredChanges.clear();
      }
    }
  }

  /**
   * Applies a batch in one pass. Perspective, reset and hide requests are only recorded during the
   * pass and acted on after all widget changes and pending layouts are done, so views are opened,
   * closed or reset against the final widget state.
   */
  private void applyWidgetChanges(List<NWidgetChange> nChanges, RefreshFlags flags) {
    // Holds the perspective ID from the last ab change in the batch; null means the batch asks for
    // no perspective switch.
    PerspectiveID previousPerspective = null;
    boolean doReset = false;
    // Set when an h perspective change updated the definition; passed on to updateOptionalViews.
    boolean saveCurrentOpenView = false;
    // Set by g or h perspective changes and later handed to resetDesktop.
    boolean saveDifferentViews = false;
    boolean hideOpenViews = false;

    // Grid panel layouts and table layouts are batched until all changes have been applied.
    clearPendingLayout();

    for (NWidgetChange change : nChanges) {

      WidgetType widgetType = ClientWidgetUtil.toWidgetType(change);
      ChangeType changeType = ClientWidgetUtil.toChangeType(change);

      // Types r, q, p and z act on the main window itself, and widget type r is skipped outright,
      // so none of them reach the widget lookup.
      if (ChangeType.r.equals(changeType)) {
        mainWindow.setTitle(change.value);
        continue;
      } else if (ChangeType.q.equals(changeType)) {
        mainWindow.setIcon(ClientWidgetUtil.createIcon(change.value));
        continue;
      } else if (ChangeType.p.equals(changeType)) {
        mainWindow.setDirty(ArrayFormatter.toBoolean(change.value));
        continue;
      } else if (ChangeType.z.equals(changeType)) {
        mainWindow.revertToFactorySettings();
        continue;
      } else if (WidgetType.r == widgetType) {
        continue;
      }

      // Every ab change overwrites previousPerspective, so with several in one batch the last one
      // wins.
      if (ChangeType.ab.equals(changeType)) {
        previousPerspective = PerspectiveManager.toPerspectiveID(change.value);
        // update the perspective definition if necessary
        switch (previousPerspective) {
          // For perspective g, a definition carried by the change is passed to the definition
          // manager, and its result is ignored.
          case g:
            if (change.perspective != null) {
              mainWindow
                  .getPerspectiveDefinitionManager()
                  .updatePerspective(change.perspective, mainWindow.getPerspectiveManager());
            }
            break;
          // For perspective h, a changed definition sets saveCurrentOpenView, and
          // saveDifferentViews is set whenever saveCurrentOpenView is still false. Example: an h
          // change whose definition did not change leaves saveCurrentOpenView false, sets
          // saveDifferentViews, and so later makes resetDesktop run.
          case h:
            boolean changed = false;
            if (change.perspective != null) {
              changed =
                  mainWindow
                      .getPerspectiveDefinitionManager()
                      .updatePerspective(change.perspective, mainWindow.getPerspectiveManager());
            }
            saveCurrentOpenView |= changed;
            saveDifferentViews |= !saveCurrentOpenView;
            break;
        }
        continue;
      } else if (ChangeType.ah.equals(changeType)) {
        doReset = true; // the reset is done after all changes are applied
        if (previousPerspective != null) {
          switch (previousPerspective) {
            case g:
              saveDifferentViews = true;
              break;
          }
        }
        continue;
      } else if (ChangeType.k.equals(changeType)) {
        // The hide is only carried out when the batch also switches to a different perspective.
        hideOpenViews = true;
        continue;
      } else if (WidgetType.m.equals(widgetType)) {
        if (ChangeType.n.equals(changeType)) {
          mainWindow.cycleView(true);
          continue;
        } else if (ChangeType.o.equals(changeType)) {
          mainWindow.cycleView(false);
          continue;
        }
      }
      // applySpecialChange returns true for changes it owns outright or must drop (view changes,
      // forms or toolbars whose view is missing, actions without a manager). After handling x, y,
      // form section, action and menu changes it returns false, so those changes still go on to
      // the widget lookup below.
      if (applySpecialChange(change, widgetType, flags)) {
        continue; // we handled this change already
      }

      // any other change, we just want to find the corresponding cs widget
      // and apply the change

      CsWidget widget = mainWindow.getViewManager().getWidget(change.viewTag, change.pathTag);
      if (widget == null) {
        continue;
      }

      String value = change.value;

      // Each change is bracketed by beginUpdate and endUpdate in finally, so an exception in one
      // handler still ends the update. The display-table helpers check isUpdating so that they
      // leave the end of this bracket to it.
      widget.beginUpdate();
      try {
        switch (changeType) {
          case B:
            applyFont(change, widget);
            break;
          case C:
            applyForegroundColor(change, widget);
            break;
          // The refresh has to run outside the update bracket, so the update is ended, the refresh
          // done, and the bracket reopened in finally to keep the outer endUpdate balanced. For
          // widget type C only the rows from valueIntArray[0] to valueIntArray[1] are refreshed;
          // other widgets refresh whole.
          case A:
            widget.endUpdate();
            try {
              if (WidgetType.C == widgetType) {
                CsTable table = (CsTable) widget;
                table.fireRowsUpdated(change.valueIntArray[0], change.valueIntArray[1]);
              } else {
                widget.refresh();
              }
            } finally {
              widget.beginUpdate();
            }
            break;

          case ax:
            applyAddTab(change, widget);
            break;
          case J:
            applyIcon(widget, value);
            break;
          case l:
            // Only the two code-area classes accept code; any other widget ignores the change.
            if (widget instanceof CsCodeArea) {
              CsCodeArea codeArea = (CsCodeArea) widget;
              codeArea.setCode(change.valueMatrix);
            } else if (widget instanceof CsMethodCodeArea<?>) {
              CsMethodCodeArea<?> codeArea = (CsMethodCodeArea<?>) widget;
              codeArea.setCode(change.valueMatrix);
            }
            break;
          case m:
            // Types m, f and E cast straight to CsWebBrowser, so any other widget type raises
            // ClassCastException here, unlike the browser helpers that test the type first.
            WebBrowserHelper.openUrl((CsWebBrowser) widget, change.valueArray);
            break;
          case t:
            applyDisplayTableChange(change, widget);
            break;
          case f:
            ((CsWebBrowser) widget).reload();
            break;
          case E:
            ((CsWebBrowser) widget).stop();
            break;
          case u:
            // The boolean is parsed from the value string by ArrayFormatter.toBoolean, as with the
            // other boolean-valued changes in this switch.
            widget.setEditable(ArrayFormatter.toBoolean(value));
            break;
          case v:
            // Type v drives both the enabled and the active state from the same parsed boolean.
            widget.setEnabled(ArrayFormatter.toBoolean(value));
            widget.setActive(ArrayFormatter.toBoolean(value));
            break;
          case aC:
            applyDividerThickness(change, widget);
            break;
          case aF:
            applyProperty(change, widget);
            break;
          case aJ:
            applyTreeChange(change, widget);
            break;
          case az:
            applyText(change, widget);
            break;
          case aA:
            applyAlignment(change, widget);
            break;
          case aB:
            insertQuotedText(change, widget);
            break;
          // S and T share one handler, which chooses its work by widget type.
          case S:
          case T:
            applyItems(change, widget);
            break;
          case U:
            applyCaretPosition(change, widget);
            break;
          case R:
            applyTextAreaWrap(change, widget);
            break;
          case aL:
            applyValue(change, widget, value);
            break;
          case i:
            applyCheckBorderTitle(change, widget);
            break;
          // K, L and M differ only in the flags passed: L and M pass true for the table flag, and
          // only M also sends the new text back through a command.
          case K:
            applyTextValue(change, widget, false, false);
            break;
          case L:
            applyTextValue(change, widget, true, false);
            break;
          case M:
            applyTextValue(change, widget, true, true);
            break;
          case am:
            applySelection(change, widget);
            break;
          case av:
            applySorting(change, widget);
            break;
          case aK:
            ((CsHyperlink) widget).setUrl(change.value);
            break;
          // aM, aO and aN all set visibility from the value; the second argument is true only for
          // aO.
          case aM:
          case aO:
          case aN:
            widget.setVisible(ArrayFormatter.toBoolean(value), changeType == ChangeType.aO);
            break;
          case aj:
            applyDefaultButton(change, widget);
            break;
          case af:
            showDisplayTableRow(change, widget);
            break;
          case ar:
            applyDisplayTableColumns(change, widget);
            break;
          case al:
            showDisplayTableColumn(change, widget);
            break;
          case c:
            applyTableColumns(change, widget);
            break;
          case e:
            appendTextAreaText(change, widget);
            break;
          case aI:
            applyToolTip(widget, value);
            break;
          case ac:
            applyPrecision(change, widget);
            break;
          case Q:
            applyDividerColor(change, widget);
            break;
          case d:
            applyDisplayTableRows(change, widget);
            break;
          case V:
            applyStyle(change, widget);
            break;
          case g:
            applyBackgroundColor(change, widget);
            break;
          case ao:
            applyBrowserNavigate(change, widget);
            break;
          case aq:
            applyBrowserContent(change, widget);
            break;
          case ap:
            applyBrowserScript(change, widget);
            break;
          case h:
            applyBackgroundImage(change, widget);
            break;
          // Casts without a type check, so the target must be a display table.
          case aa:
            ((CsDisplayTable) widget).clear();
            break;
          case ay:
            applyTableDeltas(change, widget);
            break;
          case at:
            applySliderValue(change, widget, true);
            break;
          case au:
            applySliderValue(change, widget, false);
            break;
          case ak:
            scrollTextAreaToEnd(widget);
            break;
        }
      } finally {
        // updating is currently blocked
        widget.endUpdate();
      }
    }
    // at this point we have processed everything
    // and we may have pending layouts which need to be done.
    flushPendingLayout();

    boolean changedPerspective = previousPerspective != null;
    // Update perspective related info.
    if (changedPerspective) {
      // Read before applyPerspective, so oldPID still names the perspective being left.
      PerspectiveID oldPID = mainWindow.getPerspectiveManager().getCurrentPerspective();

      // The optional views open before the switch are recorded for comparison afterwards; when the
      // old perspective is i this stays null.
      String[] prevOptionalViews = null;
      if (oldPID != PerspectiveID.i) {
        prevOptionalViews = mainWindow.getOpenOptionalViews();
      }

      // applyPerspective runs even when the ID is unchanged; the view reconciliation below depends
      // on whether it really changed.
      mainWindow.getPerspectiveManager().applyPerspective(mainWindow, previousPerspective);

      // only make changes if the perspective ID really changed.
      if (!previousPerspective.equals(oldPID)) {

        // Three paths: leaving i restores the optional views saved on entry and clears the saved
        // list; entering i saves the views open before the switch for that later restore; moving
        // between two other perspectives reconciles against the views open before the switch.
        if (PerspectiveID.i == oldPID) {
          // leaving the form perspective: show the desktop toolbar group
          mainWindow.setMainToolBarGroupVisible(ClientMainToolbarManager.ALL, true);

          String[] nonFormViews = mainWindow.getPerspectiveManager().getSavedOptionalViews();
          mainWindow.getPerspectiveManager().setSavedOptionalViews(new String[] {});
          // updateOptionalViews accepts a null list and then treats every view now open as one to
          // open.
          updateOptionalViews(nonFormViews, saveCurrentOpenView);
        } else if (PerspectiveID.i == previousPerspective) {
          // switching to the form perspective: hide the desktop toolbar group
          mainWindow.getPerspectiveManager().setSavedOptionalViews(prevOptionalViews);
          mainWindow.setMainToolBarGroupVisible(ClientMainToolbarManager.ALL, false);
        } else {
          updateOptionalViews(prevOptionalViews, saveCurrentOpenView);
        }

        // Hiding every perspective view only happens on a real perspective change.
        if (hideOpenViews) {
          hideAllPerspectiveViews();
        }
      } else if (saveCurrentOpenView && !saveDifferentViews) {
        updateOptionalViews(prevOptionalViews, saveCurrentOpenView);
      }
    }

    // resetDesktop runs for an explicit ah reset, or when a g or h perspective change set
    // saveDifferentViews, and it receives that flag.
    if (doReset || saveDifferentViews) {
      mainWindow.resetDesktop(saveDifferentViews);
    }
  }

  /**
   * Only text areas take line wrap; other widgets ignore the change.
   */
  private void applyTextAreaWrap(NWidgetChange change, CsWidget widget) {
    if (widget instanceof CsTextArea) {
      ((CsTextArea) widget).setLineWrap(ArrayFormatter.toBoolean(change.value));
    }
  }

  /**
   * Compares the optional views open now with an earlier list and runs one command: views to open
   * come from ArrayUtil.subtract of the earlier list from the current one, views to close from the
   * reverse. With a null earlier list every current view goes on the open list and nothing is
   * closed.
   */
  private void updateOptionalViews(String[] optionalViews, boolean saveDifferentViews) {
    String[] newOptionalViews = mainWindow.getOpenOptionalViews();

    String[] viewsToOpen =
        (optionalViews != null)
            ? ArrayUtil.subtract(newOptionalViews, optionalViews)
            : newOptionalViews.clone();

    String[] viewsToClose =
        (optionalViews != null)
            ? ArrayUtil.subtract(optionalViews, newOptionalViews)
            : new String[0];

    // The caller passes saveCurrentOpenView into this parameter. When true, each open view whose
    // name starts with application_window and which the view manager still holds is added to both
    // the open and the close lists.
    if (saveDifferentViews) {
      // open application windows are added to both the views to open and to close
      List<String> diffViews = new ArrayList<>();
      for (String view : newOptionalViews) {
        if (view.startsWith("application_window")
            && mainWindow.getViewManager().getView(view) != null) {
          diffViews.add(view);
        }
      }
      viewsToOpen = ArrayUtil.merge(viewsToOpen, diffViews.toArray(new String[diffViews.size()]));
      viewsToClose =
          ArrayUtil.merge(viewsToClose, diffViews.toArray(new String[diffViews.size()]));
    }

    // No command is run when both lists are empty.
    if (viewsToClose.length > 0 || viewsToOpen.length > 0) {
      mainWindow.getCommandManager()
          .run(new OpenCloseViewsCommand(mainWindow, viewsToOpen, viewsToClose));
    }
  }

  /**
   * Collects the view IDs of every perspective definition (the definition manager is iterable),
   * leaves out testrunner, and hides each one; the set makes an ID shared by several definitions
   * get hidden once.
   */
  private void hideAllPerspectiveViews() {
    Set<String> allViewIDs = new HashSet<>();
    for (PerspectiveDefinition def : mainWindow.getPerspectiveDefinitionManager()) {
      allViewIDs.addAll(def.getViewIds());
    }
    allViewIDs.remove("testrunner");
    for (String viewID : allViewIDs) {
      mainWindow.getViewManager().hideView(viewID);
    }
  }

  /**
   * All four display-table helpers call beginUpdate without condition but endUpdate only when the
   * table was not already updating on entry; when the caller's bracket is open, ending the update
   * is left to it.
   */
  private void applyDisplayTableRows(NWidgetChange change, CsWidget widget) {

    CsDisplayTable table = (CsDisplayTable) widget;
    boolean topUp = table.isUpdating();
    table.beginUpdate();
    try {
      // valueInt is passed as the position argument, and the last argument is true only when value
      // is exactly True, with case counting.
      table.setValues(change.valueArray, change.valueInt, change.value.equals("True"));
    } finally {
      if (!topUp) { // only do this if we started the batch update
        table.endUpdate();
      }
    }
  }

  private void applyDisplayTableColumns(NWidgetChange change, CsWidget widget) {

    CsDisplayTable table = (CsDisplayTable) widget;
    boolean topUp = table.isUpdating();
    table.beginUpdate();
    try {
      // Same call shape as for rows: the position comes from valueInt and the flag is true only
      // for the exact text True.
      table.setColumnValues(change.valueArray, change.valueInt, change.value.equals("True"));
    } finally {
      if (!topUp) { // only do this if we started the batch update
        table.endUpdate();
      }
    }
  }

  private void showDisplayTableRow(NWidgetChange change, CsWidget widget) {

    CsDisplayTable table = (CsDisplayTable) widget;
    boolean topUp = table.isUpdating();
    table.beginUpdate();
    try {
      // valueInt is unboxed here, so the change must carry it.
      table.showRow(change.valueInt.intValue());
    } finally {
      if (!topUp) { // only do this if we started the batch update
        table.endUpdate();
      }
    }
  }

  private void showDisplayTableColumn(NWidgetChange change, CsWidget widget) {

    CsDisplayTable table = (CsDisplayTable) widget;
    boolean topUp = table.isUpdating();
    table.beginUpdate();
    try {
      table.showColumn(change.valueInt.intValue());
    } finally {
      if (!topUp) { // only do this if we started the batch update
        table.endUpdate();
      }
    }
  }

  // set the default button
  private void applyDefaultButton(NWidgetChange change, CsWidget widget) {

    // If the view is no longer open, the default button is left unchanged.
    DesktopDialog dlg = mainWindow.getViewManager().getView(change.viewTag);
    if (dlg != null) dlg.getContentPanel().setDefaultButton(widget);
  }

  private void applyAddTab(NWidgetChange change, CsWidget widget) {
    CsTabbedPane tabs = (CsTabbedPane) widget;
    // Delegates to the NWidgetToCs of the view, which builds the tab described by change.tab into
    // the pane; the view must be known to getClientViewInfo.
    mainWindow.getViewManager().getClientViewInfo(change.viewTag).getNWidgetToCs().addTab(tabs, change.tab);
  }

  /**
   * valueMatrix row 0 holds column names and row 1 column type names; valueInt is the index of the
   * first column the change covers. A null matrix changes nothing.
   */
  private void applyTableColumns(NWidgetChange change, CsWidget widget) {

    CsDisplayTable table = (CsDisplayTable) widget;
    boolean topUp = table.isUpdating();
    table.beginUpdate();
    try {
      String[][] nListTableData = change.valueMatrix;
      if (nListTableData != null) {
        // When valueInt differs from the column count the columns must already exist and match.
        // Example: a table with 5 columns and valueInt 2 carrying two names has them compared with
        // table columns 2 and 3; any mismatch in name or type throws and stops the rest of the
        // batch.
        if (change.valueInt.intValue() != table.getColumnCount()) {
          // the columns are expected to be present already: check that they match
          String[] colNames = table.getColumnNames();
          CsDisplayTable.ColumnTypes[] colTypes = table.getColumnTypes();
          for (int i = 0; i < nListTableData[0].length; ++i) {
            if (!colNames[i + change.valueInt.intValue()].equals(nListTableData[0][i])) {
              throw new RuntimeException("Error in table column transfer");
            }
          }
          for (int i = 0; i < nListTableData[1].length; ++i) {
            if (!colTypes[i + change.valueInt.intValue()].name().equals(nListTableData[1][i])) {
              throw new RuntimeException("Error in table column transfer");
            }
          }
        } else {
          String[] colNames = nListTableData[0];
          // Type names are mapped with Enum.valueOf, which throws IllegalArgumentException for a
          // name that is not a ColumnTypes constant.
          CsDisplayTable.ColumnTypes[] colTypes =
              Arrays.stream(nListTableData[1])
                  .map(s -> CsDisplayTable.ColumnTypes.valueOf(s))
                  .toArray(size -> new CsDisplayTable.ColumnTypes[size]);
          // Reached when valueInt equals the current column count, for example 0 on a table with
          // no columns.
          table.setColumns(colNames, colTypes);
        }
      }
    } finally {
      if (!topUp) { // only do this if we started the batch update
        table.endUpdate();
      }
    }
  }

  /**
   * The browser helpers check the widget type first, so a change for a widget that is not a
   * browser is ignored instead of failing.
   */
  private void applyBrowserNavigate(NWidgetChange change, CsWidget widget) {
    if (widget instanceof CsWebBrowser) {
      ((CsWebBrowser) widget).navigateTo(change.value);
    }
  }

  private void applyBrowserContent(NWidgetChange change, CsWidget widget) {
    if (widget instanceof CsWebBrowser) {
      ((CsWebBrowser) widget).setContent(change.value);
    }
  }

  private void applyBrowserScript(NWidgetChange change, CsWidget widget) {
    if (widget instanceof CsWebBrowser) {
      ((CsWebBrowser) widget).runScript(change.value);
    }
  }

  private void applyBackgroundColor(NWidgetChange change, CsWidget widget) {
    // The engine colour is turned into a client colour by NWidgetToCs.convertColor, as in every
    // other colour change here.
    widget.setBackground(NWidgetToCs.convertColor(change.valueColor));
  }

  // Set the background image of a container
  private void applyBackgroundImage(NWidgetChange change, CsWidget widget) {
    // valueArray[0] is the image, while [1] and [2] are the horizontal and vertical modes parsed
    // by fromString; a null image clears the background instead, and widgets that are not
    // containers ignore the change.
    if (widget instanceof CsContainer) {
      if (change.valueArray[0] == null)
        // "no image" selected
        ((CsContainer) widget).clearBackgroundImage();
      else
        ((CsContainer) widget).setBackgroundImage(
            new CsIcon(change.valueArray[0]),
            CsContainer.BgImageHorizontalMode.fromString(change.valueArray[1]),
            CsContainer.BgImageVerticalMode.fromString(change.valueArray[2]));
    }
  }

  private void applyForegroundColor(NWidgetChange change, CsWidget widget) {
    // The widget type is taken from the change rather than the widget, and type n sets the colour
    // of one cell, using valueIntArray[0] and [1] as passed to setCellForeground, with false as
    // the last argument.
    WidgetType wtype = ClientWidgetUtil.toWidgetType(change);
    if (WidgetType.n.equals(wtype)) {
      CsDisplayTable table = (CsDisplayTable) widget;
      table.setCellForeground(
          NWidgetToCs.convertColor(change.valueColor),
          change.valueIntArray[0],
          change.valueIntArray[1],
          false);
    } else {
      widget.setForeground(NWidgetToCs.convertColor(change.valueColor));
    }
  }

  private void applyFont(NWidgetChange change, CsWidget widget) {
    // The FontSpec is built with size 0, and the real size from the change is then set through
    // setSize.
    FontSpec newFont = new FontSpec(change.valueFont.name, 0, change.valueFont.style);
    newFont.setSize(change.valueFont.size);

    widget.setFont(newFont);
  }

  private void applyIcon(CsWidget widget, String value) {
    // A null or empty value gives a null icon, which is still passed on so the icon is cleared.
    // Only toggle buttons, push buttons and labels take the icon; other widgets ignore the change.
    CsIcon icon = value != null && value.length() > 0 ? new CsIcon(value) : null;
    if (widget instanceof CsToggleButton) {
      ((CsToggleButton) widget).setIcon(icon);
    } else if (widget instanceof CsPushButton) {
      ((CsPushButton) widget).setIcon(icon);
    } else if (widget instanceof CsLabel) {
      ((CsLabel) widget).setIcon(icon);
    }
  }

  private void applyStyle(NWidgetChange change, CsWidget widget) {
    widget.setStyle(change.value);
  }

  private void applyCheckBorderTitle(NWidgetChange change, CsWidget widget) {
    if (widget instanceof CsCheckBorderPanel) {
      ((CsCheckBorderPanel) widget).setTitle(change.value);
    }
  }

  /**
   * Each widget class has its own setText, so the widget is tested against each class in turn;
   * other widgets ignore the change.
   */
  private void applyText(NWidgetChange change, CsWidget widget) {
    if (widget instanceof CsAbstractButton) {
      ((CsAbstractButton) widget).setText(change.value);
    } else if (widget instanceof CsLabel) {
      ((CsLabel) widget).setText(change.value);
    } else if (widget instanceof CsDivider) {
      ((CsDivider) widget).setText(change.value);
    } else if (widget instanceof CsEquationLabel) {
      ((CsEquationLabel) widget).setText(change.value);
      // Only equation labels queue their parent grid panel, and the layout itself waits until
      // flushPendingLayout at the end of the pass.
      markGridPanelForLayout(widget);
    } else if (widget instanceof CsHyperlink) {
      ((CsHyperlink) widget).setText(change.value);
    }
  }

  /**
   * valueInt is passed as given to any widget that implements ICsAlignableText.
   */
  private void applyAlignment(NWidgetChange change, CsWidget widget) {
    if (widget instanceof ICsAlignableText) {
      ((ICsAlignableText) widget).setAlignment(change.valueInt);
    }
  }

  /**
   * New text is appended with false as the second argument; only text areas take part.
   */
  private void appendTextAreaText(NWidgetChange change, CsWidget widget) {
    if (widget instanceof CsTextArea) {
      ((CsTextArea) widget).appendText(change.value, false);
    }
  }

  private void applyCaretPosition(NWidgetChange change, CsWidget widget) {
    if (widget instanceof CsTextArea) {
      ((CsTextArea) widget).setCaretPosition(change.valueInt.intValue());
    }
  }

  /**
   * table is passed on to setCellText for tables, and fireEvent sends the new text back to the
   * engine through a command.
   */
  private void applyTextValue(NWidgetChange change, CsWidget widget, boolean table, boolean fireEvent) {
    if (widget instanceof CsTextField) {
      CsTextField field = (CsTextField) widget;
      // For a field that is not undoable, the text shown before the change becomes the undo
      // baseline.
      if (!field.isUndoable()) {
        field.setUndoBaseline(field.getText());
      }
      field.setText(change.value, false);
      if (!field.isUndoable()) {
        // The selection range is saved before the refresh and put back afterwards with select.
        int[] selection = field.getSelectionRange();
        field.refresh();
        field.select(selection[0], selection[1]);
      }
      if (fireEvent) {
        mainWindow
            .getCommandManager()
            .run(new ClientWidgetChangeCommand(
                    mainWindow,
                    field.getPath(),
                    field.getViewTag(),
                    ClientWidgetChangeCommand.ChangeWidgetType.TEXTFIELD,
                    field.getText()));

        // After the echo, an undoable field takes the text it sent as both its undo baseline and
        // its engine value.
        if (field.isUndoable()) {
          field.setUndoBaseline(field.getText());
          field.setEngineValue(field.getText());
        }
      }
    } else if (widget instanceof CsTextArea) {
      CsTextArea textArea = (CsTextArea) widget;
      // Unlike the text field path, the text is set without a second argument and no undo baseline
      // is recorded.
      textArea.setText(change.value);
      if (!textArea.isUndoable()) {
        textArea.refresh();
      }
      if (fireEvent) {
        mainWindow
            .getCommandManager()
            .run(new ClientWidgetChangeCommand(
                    mainWindow,
                    textArea.getPath(),
                    textArea.getViewTag(),
                    ClientWidgetChangeCommand.ChangeWidgetType.TEXTAREA,
                    textArea.getText()));
      }
    } else if (widget instanceof CsTable) {
      // For a table, the echo reports the cell at the current selection with its value from
      // getValueAt, and it is skipped when nothing is selected.
      CsTable csTable = (CsTable) widget;
      csTable.setCellText(change.value, table);
      if (fireEvent) {
        CsTableSelection selection = csTable.getSelection();
        if (selection.hasSelection()) {
          int row = selection.getRow();
          int column = selection.getColumn();
          mainWindow
              .getCommandManager()
              .run(
                  new ClientWidgetTableChangeCommand(
                      mainWindow,
                      csTable.getPath(),
                      csTable.getViewTag(),
                      ClientWidgetTableChangeCommand.ChangeType.DATA,
                      row,
                      column,
                      csTable.getValueAt(row, column)));
        }
      }
    }
  }

  private void insertQuotedText(NWidgetChange change, CsWidget widget) {
    if (widget instanceof CsTextArea) {
      CsTextArea textArea = (CsTextArea) widget;
      String value = change.valueArray[0];
      // The first and last characters are stripped as quotes. Example: a quoted a (3 characters)
      // inserts a; a value of 2 characters or fewer inserts nothing.
      if (value.length() > 2) { // removing the enclosing quotes
        textArea.insertText(value.substring(1, value.length() - 1));
      }
    }
  }

  /**
   * valueInt is unboxed here, so a divider change must carry it.
   */
  private void applyDividerThickness(NWidgetChange change, CsWidget widget) {
    if (widget instanceof CsDivider) {
      ((CsDivider) widget).setThickness(change.valueInt.intValue());
    }
  }

  private void applyDividerColor(NWidgetChange change, CsWidget widget) {
    if (widget instanceof CsDivider) {
      ((CsDivider) widget).setLineColor(NWidgetToCs.convertColor(change.valueColor));
    }
  }

  /**
   * Combo boxes (widget type k) get their values and descriptions replaced whole. List boxes (type
   * u) apply an NListBoxDelta, either as a full replacement when allItems is set or as removals
   * then insertions by index, followed by the selection in both cases.
   */
  private <T> void applyItems(NWidgetChange change, CsWidget widget) {
    WidgetType wtype = ClientWidgetUtil.toWidgetType(change);

    switch (wtype) {
      case k:
        if (widget instanceof CsComboBox) {
          ((CsComboBox) widget).setItems(change.valueArray, change.descriptionArray);
        }
        break;

      case u:
        if (widget instanceof AbstractCsListBox) {
          AbstractCsListBox alb = (AbstractCsListBox) widget;
          NListBoxDelta delta = change.listBoxChange;
          // The change's binary data is copied onto the delta before any of the delta is read.
          delta.setSourceWidgetBinaryData(change.getSourceWidgetBinaryData());

          if (delta.allItems) {

            // Null arrays in the delta are replaced by empty arrays, so an allItems delta with no
            // values empties the list.
            String[] values = (delta.addedValues != null) ? delta.addedValues : new String[0];

            switch (alb.getListBoxType()) {
              case LIST:
                String[] descriptions = (delta.addedDescrs != null) ? delta.addedDescrs : new String[0];
                ((CsListBox) alb).setItems(values, descriptions);
                break;
              // MULTILINE and ICON_TEXT deltas are cast to NTableListBoxDelta through Object and
              // take their rows from addedItems: string rows for multiline, icon and strings pairs
              // for icon text.
              case MULTILINE:
                ((CsTableListBox.CsMultilineListBox) alb).setItems(
                    values,
                    ((NTableListBoxDelta) (Object) delta).addedItems.stream()
                      .map(item -> item.strings)
                      .toArray(size -> new String[size][]));
                break;
              case ICON_TEXT:
                ((CsTableListBox.CsIconTextListBox) alb).setItems(
                    values,
                    ((NTableListBoxDelta) (Object) delta).addedItems.stream()
                      .map(item -> new CsTableListBox.IconStringArrayPair(
                          ClientWidgetUtil.createIcon(item.icon), item.strings))
                      .toArray(size -> new CsTableListBox.IconStringArrayPair[size]));
                break;
            }

          } else if (delta.removed != null) {

            String[] tags = alb.getTags();
            Object[] items = alb.getItems();

            // Removal uses indices into the old list, before any insertion shifts positions.
            if (delta.removed.length > 0) {
              tags = ArrayUtil.removeIndices(tags, delta.removed);
              items = ArrayUtil.removeIndices(items, delta.removed);
            }

            // added holds indices into the final list; the new arrays are sized for the surviving
            // items plus the added ones.
            if (delta.added.length > 0) {
              String[] newTags = new String[tags.length + delta.added.length];
              List<Object> newItems = new ArrayList<>(tags.length + delta.added.length);

              // the added indices are expected in ascending order
              int addedIndex = 0;
              // Each position of the final list takes the next added entry when added names it,
              // otherwise the next surviving old entry at i - addedIndex. Example: old tags [x, y]
              // with added [0, 2] and values [p, q] give [p, x, q, y]: i=0 takes p, i=1 takes x,
              // i=2 takes q, i=3 takes y (3 - 2 = 1).
              for (int i = 0; i < newTags.length; ++i) {
                if ((addedIndex < delta.added.length) && (delta.added[addedIndex] == i)) {
                  newTags[i] = delta.addedValues[addedIndex];
                  switch (alb.getListBoxType()) {
                    case LIST:
                      newItems.add(delta.addedDescrs[addedIndex]);
                      break;
                    case MULTILINE:
                      newItems.add(((NTableListBoxDelta) (Object) delta).addedItems.get(addedIndex).strings);
                      break;
                    case ICON_TEXT:
                      NListBoxItem item = ((NTableListBoxDelta) (Object) delta).addedItems.get(addedIndex);
                      newItems.add(
                          new CsTableListBox.IconStringArrayPair(
                              ClientWidgetUtil.createIcon(item.icon), item.strings));
                      break;
                  }
                  ++addedIndex;
                } else {
                  newTags[i] = tags[i - addedIndex];
                  newItems.add(items[i - addedIndex]);
                }
              }

              tags = newTags;
              // The new item array is created with the component type of the old one by
              // reflection, so setItems gets back the same array type that getItems returned.
              items =
                  newItems.toArray(
                      (Object[]) Array.newInstance(items.getClass().getComponentType(), newItems.size()));
            }

            alb.setItems(tags, items);
          }

          // selectAll builds the index list with ArrayUtil.range(0, 1, count - 1) and is skipped
          // on an empty list; otherwise the delta's selection is applied as given.
          if (delta.selectAll) {
            if (alb.getItemCount() > 0) {
              alb.setSelection(ArrayUtil.range(0, 1, alb.getItemCount() - 1));
            }
          } else {
            alb.setSelection(delta.selection);
          }
        }
        break;
    }
  }

  private void applyToolBarName(NWidgetChange change) {
    // The view is cast to ClientViewInfo and must exist; applySpecialChange checks this before
    // calling, then the toolbars of the view are updated.
    ClientViewInfo info = (ClientViewInfo) mainWindow.getViewManager().getView(change.viewTag);
    info.setToolBarName(change.value);
    info.updateToolBars(null);
  }

  private void applyToolBar(NWidgetChange change) {
    // valueArray[0] names the action context type and valueArray[1] its target; valueOf throws
    // IllegalArgumentException for a name that is not a constant.
    CsActionContext.Type type = CsActionContext.Type.valueOf(change.valueArray[0]);
    NMenu contextMenu = change.toolbar;

    switch (type) {
      // Types a, b, c, e and g add the menu to the view's toolbar menu manager, using the action
      // manager chosen by type and valueArray[1].
      case a:
      case b:
      case c:
      case e:
      case g:
        ClientViewInfo info = (ClientViewInfo) mainWindow.getViewManager().getView(change.viewTag);
        CsMenuManager mm = info.getToolbarMenuManager();

        CsActionManager am =
            ClientWidgetUtil.getActionManager(mainWindow, type, change.valueArray[1], change.viewTag);
        ClientWidgetUtil.addMenu(
            mainWindow, contextMenu, am, mm, change.viewContainer, change.viewTag,
            ClientWidgetUtil.MenuLevel.TOOLBAR);
        break;

      // For type d, valueArray[1] names a form section and the form is looked up by the view tag.
      // Without enableOnly the menu is added; with it, only enabled states are updated on the
      // existing menu.
      case d:
        CsForm form = mainWindow.getViewManager().getView(change.viewTag).getForm(change.viewTag);
        String sectionName = change.valueArray[1];
        CsActionManager dam = form.getSectionActionManager(sectionName);
        CsMenuManager dmm = form.getSectionMenuManager(sectionName);
        if (!contextMenu.enableOnly) {
          ClientWidgetUtil.addMenu(
              mainWindow, contextMenu, dam, dmm, change.viewContainer, change.viewTag,
              ClientWidgetUtil.MenuLevel.DYNAMIC_MENU);
        }
        List<CsMenu> tlMenus = dmm.getTopLevelMenus();
        // The first top-level menu of the section becomes its menu, or null when there is none,
        // and it is set back on the form with the section's action manager.
        CsMenu dynamicMenu = tlMenus.size() > 0 ? tlMenus.get(0) : null;
        if (contextMenu.enableOnly) {
          ClientWidgetUtil.updateMenuEnabled(dynamicMenu, change.toolbar, dam, false);
        }
        form.setSectionMenu(sectionName,
                dynamicMenu,
                form.getSectionActionManager(sectionName));
        break;

      // For type f, the toolbar named valueArray[1] is refreshed only when the view holds a widget
      // by that name.
      case f:
        if (mainWindow.getViewManager().getView(change.viewTag).hasWidget(change.valueArray[1])) {
          CsToolBar dtb = mainWindow.getViewManager().getView(change.viewTag).getToolBar(change.valueArray[1]);
          mainWindow
              .getViewManager()
              .getClientViewInfo(change.viewTag).getNWidgetToCs().refreshToolBar(dtb, contextMenu);
        }
        break;

      default:
        // Types not handled above stop the batch with an exception.
        throw new RuntimeException("Unknown action context type");
    }
  }

  private void applyToolTip(CsWidget widget, String value) {
    // null, empty, or the word null in any letter case clears the tool tip; lower-casing with
    // Locale.ENGLISH keeps the check independent of the default locale.
    if (value == null
        || value.length() == 0
        || "null".equals(value.toLowerCase(Locale.ENGLISH)))
      widget.setToolTip(null);
    else widget.setToolTip(value);
  }

  private void scrollTextAreaToEnd(CsWidget widget) {
    // Only text areas scroll; other widgets ignore the change.
    if (widget instanceof CsTextArea) {
      ((CsTextArea) widget).scrollToEnd();
    }
  }

  private void applySelection(NWidgetChange change, CsWidget widget) {
    WidgetType wtype = ClientWidgetUtil.toWidgetType(change);
    switch (wtype) {
      case B:
        if (widget instanceof CsTabbedPane) {
          CsTabbedPane tabbedPane = (CsTabbedPane) widget;

          // When the requested tab differs from the current selection, the selection is cleared
          // before the new one is set.
          if (!FlStringUtil.equals(change.value, tabbedPane.getSelection())) {
            tabbedPane.clearSelection();
          }
          tabbedPane.setSelection(change.value);
        }

        break;

      case n:
        if (widget instanceof CsDisplayTable) {
          CsDisplayTable displayTable = (CsDisplayTable) widget;

          // don't change the selection if it matches the desired selection.
          if (!Arrays.equals(displayTable.getSelectedRows(), change.valueIntArray)) {
            displayTable.setSelectedRows(change.valueIntArray);
          }
        }
        break;

      case H:
        // Tags the tree does not hold are dropped first, so only existing nodes reach
        // setSelection; the cast assumes a CsTree.
        CsTree tree = (CsTree) widget;
        List<String> filteredTags = new ArrayList<>();
        for (String s : change.valueArray) {
          if (tree.hasNode(s)) {
            filteredTags.add(s);
          }
        }
        tree.setSelection(filteredTags.toArray(new String[filteredTags.size()]));
        break;
    }
  }

  private void applySliderValue(NWidgetChange change, CsWidget widget, boolean isValue) {
    if (widget instanceof CsSlider) {
      CsSlider slider = (CsSlider) widget;
      if (isValue) {
        // setValue receives the Integer itself, while setExtent receives the unboxed int.
        slider.setValue(change.valueInt);
      } else {
        slider.setExtent(change.valueInt.intValue());
      }
    }
  }

  private void applySorting(NWidgetChange change, CsWidget widget) {
    TableUtil.TableSortingOrder sortingOrder;
    int columnIndex;
    // valueInt packs a column index and a sort order; decode splits it into an OptionResult
    // holding the index first and the order second.
    OptionResult columnProperties =
        TableUtil.TableSortingOrder.decode(change.valueInt);
    sortingOrder = (TableUtil.TableSortingOrder) columnProperties.getSecond();
    columnIndex = ((Integer) columnProperties.getFirst()).intValue();

    // Display tables are tested before plain tables, and any other widget ignores the sort.
    if (widget instanceof CsDisplayTable) {
      ((CsDisplayTable) widget).sort(columnIndex, sortingOrder);
    } else if (widget instanceof CsTable) {
      ((CsTable) widget).sort(columnIndex, sortingOrder);
    }
  }

  private void applyProperty(NWidgetChange change, CsWidget widget) {
    WidgetType wtype = ClientWidgetUtil.toWidgetType(change);
    switch (wtype) {
      // For widget type b the value is layout data for fixed or extended grid panels; other panels
      // ignore it.
      case b:
        if (widget instanceof CsFixedPanel) {
          ((CsFixedPanel) widget).setLayoutData(change.value);
        } else if (widget instanceof CsExtendedGridPanel) {
          ((CsExtendedGridPanel) widget).setLayoutData(change.value);
        }
        break;
      case B:
        ((CsTabbedPane) widget).setTabTitle(change.valueArray[0], change.valueArray[1]);
        break;
    }
  }

  private void applyTableDeltas(NWidgetChange change, CsWidget widget) {
    CsTable table = (CsTable) widget;
    // The table is queued only when applyDeltas returns true, so doLayout runs once in
    // flushPendingLayout however many deltas hit the same table.
    if (TableDeltaApplier.applyDeltas(table, change.tableDeltas)) {
      pendingTables.add(table);
    }
  }

  private void applyDisplayTableChange(NWidgetChange change, CsWidget widget) {
    CsDisplayTable table = (CsDisplayTable) widget;
    // Cell updates go straight to the table and do not queue a layout.
    TableDeltaApplier.applyDisplayCellUpdates(table, change.displayTableChange);
  }

  private void applyTreeChange(NWidgetChange change, CsWidget widget) {
    CsTree tree = (CsTree) widget;
    // Tree events are switched off while the delta is applied and back on in finally, even when
    // applying fails.
    tree.setEventsEnabled(false);
    try {
      TreeUpdater.applyDelta(tree, change.treeChange);
    } finally {
      tree.setEventsEnabled(true);
    }
  }

  /**
   * For card panels (widget type d), an aL change naming a card that does not exist runs
   * PathViewCommand and waits for it, while a j change passes addedCard to applyCardPanelUpdate.
   * Once the card exists, every change in the batch aimed at widgets inside it is removed from the
   * list; the card change itself stays and is later applied by applyValue.
   */
  private void resolveCardChanges(List<NWidgetChange> nChanges) {
    List<NWidgetChange> done = new ArrayList<>();

    for (NWidgetChange change : nChanges) {
      ChangeType changeType = ClientWidgetUtil.toChangeType(change);
      WidgetType widgetType = ClientWidgetUtil.toWidgetType(change);

      if ((ChangeType.aL.equals(changeType) || ChangeType.j.equals(changeType))
          && WidgetType.d.equals(widgetType)) {
        // Changes for a view that is not open are skipped.
        DesktopDialog dialog = mainWindow.getViewManager().getView(change.viewTag);
        if (dialog == null) {
          continue;
        }

        if (dialog.getContentPanel().hasPath(change.pathTag)) {
          CsCardPanel cardPanel = (CsCardPanel) dialog.getContentPanel().getWidgetAtPath(change.pathTag);
          String card = change.value;
          if (ChangeType.aL.equals(changeType)) {
            // the selected card is missing: create it first
            if (!cardPanel.hasCard(card) && card != null && card.length() > 0) {
              mainWindow.getCommandManager()
                      .runAndWait(new PathViewCommand(mainWindow, change.pathTag, change.viewTag));
              if (cardPanel.hasCard(card)) {
                collectContainerChanges(nChanges, done, cardPanel.getCard(card));
              }
            }
          } else {
            mainWindow.getViewManager().applyCardPanelUpdate(change.addedCard);
            if (cardPanel.hasCard(card)) {
              collectContainerChanges(nChanges, done, cardPanel.getCard(card));
            }
          }
        }
      }
    }

    // Removal waits until after the loop, since removing from nChanges while iterating over it
    // would throw ConcurrentModificationException.
    for (NWidgetChange change : done) {
      nChanges.remove(change);
    }
  }

  /**
   * A change is collected when the container holds a widget with the change's tag whose path
   * equals the change's pathTag. Changes without a tag are skipped, and done.contains keeps a
   * change from being collected twice across several cards.
   */
  private void collectContainerChanges(
      List<NWidgetChange> nChanges, List<NWidgetChange> done, CsWidget container) {
    if (container instanceof CsContainer) {
      CsContainer panel = (CsContainer) container;
      for (NWidgetChange nChange : nChanges) {
        if (nChange.tag == null) {
          continue;
        }

        if (panel.hasWidget(nChange.tag)
            && panel.getWidget(nChange.tag).getPath().equals(nChange.pathTag)
            && !done.contains(nChange)) {
          done.add(nChange);
        }
      }
    }
  }

  private void applyValue(NWidgetChange change, CsWidget widget, String value) {
    WidgetType wtype = ClientWidgetUtil.toWidgetType(change);
    CsCardPanel cardPanel;
    switch (wtype) {
      // A known card is shown; the marker NO$CARD$SELECTED shows no card, and any other unknown
      // name leaves the panel as it is.
      case d:
        cardPanel = (CsCardPanel) widget;
        if (cardPanel.hasCard(value)) {
          cardPanel.showCard(value);
        } else if ("NO$CARD$SELECTED".equals(value)) {
          cardPanel.showCard(null);
        }
        break;
      case g:
        if (widget instanceof CsCheckBorderPanel) {
          ((CsCheckBorderPanel) widget).setChecked(ArrayFormatter.toBoolean(value));
        }
        break;
      case A:
        if (widget instanceof CsProgressBar) {
          ((CsProgressBar) widget).setValue(change.valueInt.intValue());
        }
        break;
      // The raw engine value is stored first, and the shown text is then formatted from it.
      case E:
        if (widget instanceof CsTextField) {
          CsTextField tf = (CsTextField) widget;
          tf.setEngineValue(value);
          formatTextFieldValue(tf, value);
        }
        break;
      case k:
        if (widget instanceof CsComboBox) {
          CsComboBox cb = (CsComboBox) widget;
          // The editor text is also set only for an editable, showing and undoable combo box, with
          // null written as an empty text.
          cb.setSelectedValue(value);
          if (cb.isEditable() && cb.isShowing() && cb.isUndoable()) {
            // set editor content
            cb.setEditorText(value != null ? value : "");
          }
        }
        break;
      case t:
        if (widget instanceof CsLabel) ((CsLabel) widget).setText(value);
        break;
      // A valueInt of -1 clears the canvas cursor; any other value is looked up with
      // CsCursor.fromId.
      case l:
        if (widget instanceof CsCanvas3d) {
          ((CsCanvas3d) widget)
              .setCursor(
                  change.valueInt.intValue() == -1
                      ? null
                      : CsCursor.fromId(change.valueInt.intValue()));
        }
      case h:
      case y:
      case F:
        if (widget instanceof CsStateButton)
          ((CsStateButton) widget).setSelected(ArrayFormatter.toBoolean(value));
        break;
      case D:
      case i:
        if (widget instanceof CsTextArea) ((CsTextArea) widget).setValue(value, true);
        break;
      // descriptionArray[0] names the painter, and valueArray, when present, is parsed into
      // selected indices; only a HistogramPainterModel takes the selection, after which the panel
      // repaints.
      case w:
        if (widget instanceof PaintPanel) {
          PaintPanel paintPanel = (PaintPanel) widget;
          String paintName = change.descriptionArray[0];
          int[] selection = null;
          if (change.valueArray != null) selection = ArrayUtil.parseInts(change.valueArray);
          PainterModel graphic = paintPanel.getPainter(paintName);
          if (graphic != null && graphic instanceof HistogramPainterModel) {
            ((HistogramPainterModel) graphic).setSelection(selection);
            paintPanel.repaintPainters();
          }
        }
        break;
      // The row selection is read before the data is replaced from the binary data and set again
      // afterwards.
      case n:
        {
          CsDisplayTable table = (CsDisplayTable) widget;
          int[] selection = table.getSelectedRows();
          table.setData((String[][]) change.getSourceWidgetBinaryData());
          table.setSelectedRows(selection);
          break;
        }
      case j:
        if (widget instanceof CsColorSelector) {
          ((CsColorSelector) widget).setColor(NWidgetToCs.convertColor(change.valueColor));
        }
        break;
      case B:
        ((CsTabbedPane) widget).showTab(value);
        break;
      default:
        // don't need to cover other widget types
        break;
    }
  }

  /**
   * With a non-negative precision and no custom format, the engine value is parsed as a double and
   * formatted at that precision; a negative precision or a custom format shows the engine value
   * unchanged. Undoable fields then take the shown text as their undo baseline.
   */
  private void formatTextFieldValue(CsTextField csTextField, String engineValue) {
    int precision =
        NWidgetToCs.applyInputPrecision(csTextField.getPrecisionSetting());
    if (precision >= 0 && csTextField.getCustomFormat() == null) {
      String fval = engineValue;
      try {
        // Double.valueOf throws NumberFormatException for text that is not a number, which leaves
        // fval at the raw engine value.
        fval = NumberFormatter.format(engineValue, Double.valueOf(engineValue), precision);
      } catch (NumberFormatException nfe) {
        //use original engine value if not a number
      }
      csTextField.setDisplayText(fval);
    } else {
      csTextField.setDisplayText(engineValue);
    }
    if (csTextField.isUndoable()) {
      csTextField.setUndoBaseline(csTextField.getText());
    }
  }

  // Switches the cards of animated card panels for value changes.
  public void applyCardTransitions(List<NWidgetChange> nChanges) {
    // Only aL changes for widget types e and f are handled: type e slides to the card and type f
    // fades to it.
    for (NWidgetChange change : nChanges) {
      ChangeType changeType = ClientWidgetUtil.toChangeType(change);
      WidgetType widgetType = ClientWidgetUtil.toWidgetType(change);

      if (ChangeType.aL.equals(changeType)
          && (WidgetType.e.equals(widgetType) || WidgetType.f.equals(widgetType))) {
        DesktopDialog dialog = mainWindow.getViewManager().getView(change.viewTag);
        if (dialog == null) {
          continue;
        }

        if (dialog.getContentPanel().hasPath(change.pathTag)) {
          CsCardPanel cardPanel = (CsCardPanel) dialog.getContentPanel().getWidgetAtPath(change.pathTag);
          // A panel that is already animating, or a card that does not exist, skips the change, so
          // a transition never starts over one in progress.
          if (!cardPanel.isAnimating() && cardPanel.hasCard(change.value)) {
            if (WidgetType.e.equals(widgetType)) {
              cardPanel.slideToCard(change.value);
            } else if (WidgetType.f.equals(widgetType)) {
              cardPanel.fadeToCard(change.value);
            }
          }
        }
      }
    }
  }

  /**
   * For a visibility change (aM) on a form section (widget type z) whose form exists but lacks the
   * section, TagViewCommand is run and awaited. Every change in the same view container whose
   * pathTag starts with formPathTag, then __, then pathTag minus its last seven characters is then
   * dropped. Example: formPathTag f1 and pathTag detailsection give the prefix f1__detail.
   */
  private List<NWidgetChange> filterFormChanges(List<NWidgetChange> nChanges) {
    // A copy is filtered, so replacing result never disturbs the iteration over nChanges.
    List<NWidgetChange> result = new ArrayList<>(nChanges);
    for (NWidgetChange change : nChanges) {
      ClientViewManager vm = mainWindow.getViewManager();
      if (ChangeType.aM.equals(ClientWidgetUtil.toChangeType(change))
          && WidgetType.z.equals(ClientWidgetUtil.toWidgetType(change))
          && vm.hasView(change.viewTag)) {
        CsContentPanel cp = vm.getView(change.viewTag).getContentPanel();
        if (cp.hasPath(change.formPathTag)) {
          CsForm form = (CsForm) cp.getWidgetAtPath(change.formPathTag);
          if (!ClientWidgetUtil.hasSection(form, change.tag)) {
            mainWindow
                .getCommandManager()
                .runAndWait(new TagViewCommand(mainWindow, change.pathTag, change.viewTag));

            // drop the changes of the section's widgets
            String prefix =
                change.formPathTag
                    + "__"
                    + change.pathTag.substring(
                        0, change.pathTag.length() - "section".length());

            List<NWidgetChange> res = new ArrayList<>();
            // The current result is filtered, so removals for several sections build on each
            // other, and the section change itself usually stays because its own pathTag lacks the
            // prefix.
            for (NWidgetChange subchange : result) {
              if (!FlStringUtil.equals(subchange.viewContainer, change.viewContainer)
                  || subchange.pathTag == null
                  || !subchange.pathTag.startsWith(prefix)) {
                res.add(subchange);
              }
            }
            result = res;
          }
        }
      }
    }

    return result;
  }

  /**
   * Called at the start of each pass, so anything left queued by a pass that failed before
   * flushing is discarded rather than laid out later.
   */
  private void clearPendingLayout() {
    pendingGridPanels.clear();
    pendingTables.clear();
  }

  private void flushPendingLayout() {
    layoutGridPanels();
    refreshPendingTables();
  }

  /**
   * Only parents that are grid panels with a layout group are queued; the set keeps one entry per
   * panel.
   */
  private void markGridPanelForLayout(CsWidget widget) {
    if (widget != null && widget.getParentContainer() != null) {
      CsContainer parent = widget.getParentContainer();
      if (parent instanceof CsGridPanel && ((CsGridPanel) parent).getLayoutGroup() != null) {
        pendingGridPanels.add((CsGridPanel) parent);
      }
    }
  }

  private void layoutGridPanels() {
    // Lay out the pending grid panels, grouped by their layout group.
    if (pendingGridPanels.isEmpty()) {
      return;
    }

    // Pending panels are grouped by layout group, so each group's layoutPanels is called once with
    // all of its panels; for example, three panels in two groups give two calls. Panels whose
    // group is now null are skipped.
    Map<CsLayoutGroup, List<CsGridPanel>> groupsAndPanels = new HashMap<>();
    for (CsGridPanel nextPanel : pendingGridPanels) {
      CsLayoutGroup group = nextPanel.getLayoutGroup();
      if (group != null) {
        if (!groupsAndPanels.containsKey(group)) {
          List<CsGridPanel> panels = new ArrayList<>();
          panels.add(nextPanel);
          groupsAndPanels.put(group, panels);
        } else {
          groupsAndPanels.get(group).add(nextPanel);
        }
      }
    }
    for (CsLayoutGroup group : groupsAndPanels.keySet()) {
      group.layoutPanels(groupsAndPanels.get(group));
    }
    pendingGridPanels.clear();
  }

  private void refreshPendingTables() {
    if (pendingTables.isEmpty()) {
      return;
    }
    for (CsTable table : pendingTables) {
      // Only tables that report needsLayout are laid out, and the queue is cleared afterwards.
      if (table.needsLayout()) {
        table.doLayout();
      }
    }

    pendingTables.clear();
  }

  private void applyPrecision(NWidgetChange change, CsWidget widget) {
    if (widget instanceof CsTextField) {
      CsTextField tf = (CsTextField) widget;
      // The stored engine value is reformatted at once, so the display follows the new precision
      // without waiting for a new value.
      tf.setPrecision(change.valueInt.intValue());
      // reformat the value with the new precision
      formatTextFieldValue(tf, tf.getEngineValue());
    }
  }

  /**
   * menuDirty leads to refreshMainMenu, toolBarDirty to refreshMainToolBar and toolBarUpdate to
   * updateMainToolBarIfDirty(true); one instance lives for a single applyChanges call.
   */
  private static class RefreshFlags {
    boolean menuDirty = false;
    boolean toolBarDirty = false;
    boolean toolBarUpdate = false;
  }

  private boolean applySpecialChange(
      NWidgetChange change,
      WidgetChange.WidgetType widgetType,
      RefreshFlags flags) {
    ChangeType changeType = ClientWidgetUtil.toChangeType(change);
    ClientViewManager vm = mainWindow.getViewManager();

    if (WidgetType.I.equals(widgetType)) {
      // view changes are handled separately
      return true;
    }
    // Widget type q cycles the sections of the form at formPathTag, forwards for n and backwards
    // for o; a missing view or form drops the change.
    if (WidgetType.q.equals(widgetType)) {
      if (!vm.hasView(change.viewTag)) {
        return true;
      }

      if (!vm.getView(change.viewTag)
          .getContentPanel()
          .hasPath(change.formPathTag)) {
        return true;
      }
      CsForm form =
          (CsForm)
              vm.getView(change.viewTag)
                  .getContentPanel()
                  .getWidgetAtPath(change.formPathTag);
      if (changeType == ChangeType.n) {
        form.cycleSection(true);
      }
      if (changeType == ChangeType.o) {
        form.cycleSection(false);
      }
    } else if (changeType == ChangeType.x) {
      mainWindow.addSpecialState(change.tag);
    } else if (changeType == ChangeType.y) {
      mainWindow.removeSpecialState(change.tag);
    } else if (WidgetType.z.equals(widgetType)) {
      if (!vm.hasView(change.viewTag)) {
        return true;
      }

      if (!vm.getView(change.viewTag)
          .getContentPanel()
          .hasPath(change.formPathTag)) {
        return true;
      }
      CsForm form =
          (CsForm)
              vm.getView(change.viewTag)
                  .getContentPanel()
                  .getWidgetAtPath(change.formPathTag);
      String sectionName =
          change.tag.substring(0, change.tag.length() - "_section".length());
      if (changeType == ChangeType.aL) {
        form.setSectionExpanded(sectionName, ArrayFormatter.toBoolean(change.value));
      } else if (changeType == ChangeType.aM) {
        form.setSectionVisible(sectionName, ArrayFormatter.toBoolean(change.value));
      } else if (changeType == ChangeType.aF) {
        form.setSectionProperty(sectionName, change.value);
      }
    } else if (WidgetType.a.equals(widgetType)) {
      if (findActionManager(change) == null) {
        return true;
      }

      applyActionChange(change, flags);
    } else if (WidgetType.G.equals(widgetType)) {
      if (!vm.hasView(change.viewTag)) {
        return true;
      }
      if (changeType == ChangeType.aH) {
        applyToolBar(change);
      } else if (changeType == ChangeType.aG) {
        applyToolBarName(change);
      }
    } else if (WidgetType.b.equals(widgetType)) {
      // update both the regular menu or toolbar
      if (changeType == ChangeType.az) {
        // Cutting the last character leaves the prefix application_menu, while the toolbar test
        // keeps application_tab% with its %. Main-menu paths set menuDirty, toolbar paths set both
        // toolbar flags, and a menu that is not found sets no flag.
        String regularMenu = "application_menu%";
        regularMenu = regularMenu.substring(0, regularMenu.length() - 1);
        if (change.pathTag.startsWith(regularMenu)
            || change.pathTag.startsWith("application_filemenu")) {
          CsMenu menu = mainWindow.getMenuManager().getMenu(change.pathTag);
          if (menu != null) {
            menu.setMenuTitle("#" + change.value, true);
            flags.menuDirty = true;
          }
        } else if (change.pathTag.startsWith("application_toolbar")
            || change.pathTag.startsWith("application_tab%")) {
          CsMenu menu = mainWindow.getClientToolbarManager().getMenu(change.pathTag);
          if (menu != null) {
            menu.setMenuTitle("#" + change.value, true);
            flags.toolBarDirty = true;
            flags.toolBarUpdate = true;
          }
        }
      } else if (changeType == ChangeType.J) {
        String regularMenu = "application_menu%";
        regularMenu = regularMenu.substring(0, regularMenu.length() - 1);
        if (change.pathTag.startsWith(regularMenu)
            || change.pathTag.startsWith("application_filemenu")) {
          CsMenu menu = mainWindow.getMenuManager().getMenu(change.pathTag);
          if (menu != null) {
            menu.setIcon(ClientWidgetUtil.createIcon(change.value));
            flags.menuDirty = true;
          }
        } else if (change.pathTag.startsWith("application_toolbar")
            || change.pathTag.startsWith("application_tab%")) {
          CsMenu menu = mainWindow.getClientToolbarManager().getMenu(change.pathTag);
          if (menu != null) {
            menu.setIcon(ClientWidgetUtil.createIcon(change.value));
            flags.toolBarDirty = true;
            flags.toolBarUpdate = true;
          }
        }
      } else if (changeType == ChangeType.aM) {
        String regularMenu = "application_menu%";
        regularMenu = regularMenu.substring(0, regularMenu.length() - 1);
        if (change.pathTag.startsWith(regularMenu)
            || change.pathTag.startsWith("application_filemenu")) {
          CsMenu menu = mainWindow.getMenuManager().getMenu(change.pathTag);
          if (menu != null) {
            menu.setVisible(ArrayFormatter.toBoolean(change.value));
            flags.menuDirty = true;
          }
        } else if (change.pathTag.startsWith("application_toolbar")
            || change.pathTag.startsWith("application_tab%")) {
          // For visibility and enabling, a toolbar path that names no menu is tried as a menu
          // section.
          CsMenuManager menuManager = mainWindow.getClientToolbarManager();
          CsMenu menu = menuManager.getMenu(change.pathTag);
          if (menu != null) {
            menu.setVisible(ArrayFormatter.toBoolean(change.value));
            flags.toolBarDirty = true;
            flags.toolBarUpdate = true;
          } else {
            CsMenuSection section = menuManager.getMenuSection(change.pathTag);
            if (section != null) {
              section.setVisible(ArrayFormatter.toBoolean(change.value));
              flags.toolBarDirty = true;
              flags.toolBarUpdate = true;
            }
          }
        }
      } else if (changeType == ChangeType.v) {
        String regularMenu = "application_menu%";
        regularMenu = regularMenu.substring(0, regularMenu.length() - 1);
        if (change.pathTag.startsWith(regularMenu)
            || change.pathTag.startsWith("application_filemenu")) {
          CsMenu menu = mainWindow.getMenuManager().getMenu(change.pathTag);
          if (menu != null) {
            menu.setEnabled(ArrayFormatter.toBoolean(change.value));
            flags.menuDirty = true;
          }
        } else if (change.pathTag.startsWith("application_toolbar")
            || change.pathTag.startsWith("application_tab%")) {
          CsMenuManager menuManager = mainWindow.getClientToolbarManager();
          CsMenu menu = menuManager.getMenu(change.pathTag);
          if (menu != null) {
            menu.setEnabled(ArrayFormatter.toBoolean(change.value));
            flags.toolBarDirty = true;
            flags.toolBarUpdate = true;
          } else {
            CsMenuSection section = menuManager.getMenuSection(change.pathTag);
            if (section != null) {
              section.setEnabled(ArrayFormatter.toBoolean(change.value));
              flags.toolBarDirty = true;
              flags.toolBarUpdate = true;
            }
          }
        }
      }
    }

    return false;
  }

  /**
   * Handles only widget type b changes for the maincoretoolbar view. Three fixed pathTags control
   * group visibility, button label style and display mode; other tags that name a known toolbar
   * are collected, and the rest are applied as action changes. Enabling and visibility are
   * gathered into parallel lists and applied in one call each, and the selection is applied after
   * them.
   */
  private void applyToolBarChanges(List<NWidgetChange> nChanges, RefreshFlags flags) {
    List<String> enabledToolbars = new ArrayList<>();
    List<Boolean> enabled = new ArrayList<>();
    List<String> visibleToolbars = new ArrayList<>();
    List<Boolean> visible = new ArrayList<>();
    String selectedToolbar = null;

    for (NWidgetChange change : nChanges) {
      WidgetType widgetType = ClientWidgetUtil.toWidgetType(change);

      if (isMainCoreToolBar(change) && widgetType == WidgetType.b) {
        ChangeType changeType = ClientWidgetUtil.toChangeType(change);
        if (change.pathTag.equals("show_desktop_toolbar_group")) {
          // The group must exist and the change must be of type aM.
          if (mainWindow.getClientToolbarManager().hasToolBarGroup(change.tag)
              && changeType == ChangeType.aM) {
            mainWindow.setMainToolBarGroupVisible(change.tag, ArrayFormatter.toBoolean(change.value));
          }
        } else if (change.pathTag.equals("desktop_toolbar_button_label")) {
          if (changeType == ChangeType.a) {
            // Values are compared ignoring case, and anything other than the two known names is
            // ignored, as with the display mode below.
            if (change.value.equalsIgnoreCase("IconOnly")) {
              mainWindow.setMainToolBarButtonLabelStyle(ClientMainToolbarManager.ICON_ONLY);
            } else if (change.value.equalsIgnoreCase("IconAndText")) {
              mainWindow.setMainToolBarButtonLabelStyle(ClientMainToolbarManager.ICON_AND_TEXT);
            }
          }
        } else if (change.pathTag.equals("desktop_toolbar_display_mode")) {
          if (changeType == ChangeType.a) {
            if (change.value.equalsIgnoreCase(CsDesktopToolbar.DisplayMode.STANDARD.toString())) {
              mainWindow.setMainToolBarDisplayMode(CsDesktopToolbar.DisplayMode.STANDARD);
            } else if (change.value.equalsIgnoreCase(CsDesktopToolbar.DisplayMode.COMPACT.toString())) {
              mainWindow.setMainToolBarDisplayMode(CsDesktopToolbar.DisplayMode.COMPACT);
            }
          }
        } else if (mainWindow.getClientToolbarManager().hasToolBar(change.tag)) {
          switch (changeType) {
            case am:
              if (ArrayFormatter.toBoolean(change.value)) {
                // Only a true selection is kept, so with several the last one wins.
                selectedToolbar = change.tag;
              }
              break;
            case az:
              mainWindow.setMainToolBarTitle(change.tag, change.value);
              break;
            case aM:
              visibleToolbars.add(change.tag);
              visible.add(ArrayFormatter.toBoolean(change.value));
              break;
            case v:
              enabledToolbars.add(change.tag);
              enabled.add(ArrayFormatter.toBoolean(change.value));
              break;
          }
        } else { // <- do this check for action matching toolbar names first
          applyActionChange(change, flags);
        }
      }
    }

    // Now set the enabled toolbars in bulk
    if (enabledToolbars.size() > 0) {
      // The two lists stay index-aligned: entry k of enabled belongs to entry k of
      // enabledToolbars, and the same holds for the visibility lists.
      mainWindow.setMainToolBarEnabled(
          enabledToolbars.toArray(new String[0]), enabled.toArray(new Boolean[0]));
    }
    if (visibleToolbars.size() > 0) {
      mainWindow.setMainToolBarVisible(
          visibleToolbars.toArray(new String[0]), visible.toArray(new Boolean[0]));
    }
    if (selectedToolbar != null) {
      // Set the selected toolbar after enabled/visible
      mainWindow.selectMainToolBar(selectedToolbar);
    }

    // Ends with an update passing false; applyChanges may follow it with a forced update when
    // toolBarUpdate was set.
    mainWindow.updateMainToolBarIfDirty(false);
  }

  /**
   * The action is looked up by tag in the manager from findActionManager; when either one is
   * missing nothing happens.
   */
  private void applyActionChange(NWidgetChange change, RefreshFlags flags) {
    CsActionManager actionManager = findActionManager(change);
    ChangeType changeType = ClientWidgetUtil.toChangeType(change);
    CsActionInfo info = new CsActionInfo(change.tag);
    if (actionManager != null && actionManager.hasAction(info)) {
      CsAction action = actionManager.getAction(info);
      String value;
      // Widget type a reads its value from valueArray[0], since findActionManager uses
      // valueArray[1] and [2]; other types use value.
      if (ClientWidgetUtil.toWidgetType(change).equals(WidgetType.a)) {
        value = change.valueArray[0];
      } else {
        value = change.value;
      }

      switch (changeType) {
        case v:
          action.setEnabled(ArrayFormatter.toBoolean(value));
          // Only actions whose pathTag starts with the name of context type a followed by
          // application_toolbar or application_tab% mark the toolbar; text changes set only
          // toolBarUpdate, while enabling, icon and visibility set both flags.
          if (change.pathTag.startsWith(
                  CsActionContext.Type.a.toString() + "application_toolbar")
              || change.pathTag.startsWith(
                  CsActionContext.Type.a.toString() + "application_tab%")) {
            flags.toolBarUpdate = true;
            flags.toolBarDirty = true;
          }
          break;
        case am:
          action.setSelected(ArrayFormatter.toBoolean(value));
          break;
        case az:
          action.setText("#" + value);
          if (change.pathTag.startsWith(
                  CsActionContext.Type.a.toString() + "application_toolbar")
              || change.pathTag.startsWith(
                  CsActionContext.Type.a.toString() + "application_tab%")) {
            flags.toolBarUpdate = true;
          }
          break;
        case J:
          action.setIcon(changeIcon(change));
          if (change.pathTag.startsWith(
                  CsActionContext.Type.a.toString() + "application_toolbar")
              || change.pathTag.startsWith(
                  CsActionContext.Type.a.toString() + "application_tab%")) {
            flags.toolBarUpdate = true;
            flags.toolBarDirty = true;
          }
          break;
        case aM:
          action.setVisible(ArrayFormatter.toBoolean(value));
          if (change.pathTag.startsWith(
                  CsActionContext.Type.a.toString() + "application_toolbar")
              || change.pathTag.startsWith(
                  CsActionContext.Type.a.toString() + "application_tab%")) {
            flags.toolBarUpdate = true;
            flags.toolBarDirty = true;
          }
          break;
        case aI:
          if (value == null
              || value.length() == 0
              || "null".equals(value.toLowerCase(Locale.ENGLISH))) {
            action.setToolTip(null);
          } else {
            // tool tip with an accelerator hint if the description holds one
            if (change.descriptionArray != null && change.descriptionArray.length == 4) {
              String intWidgetKeyName = change.descriptionArray[0];
              String additionalIntInfo = null;
              int shortcut;
              try {
                shortcut = Integer.parseInt(change.descriptionArray[2]);
              } catch (NumberFormatException e) {
                FlLogger.log(e);
                shortcut = 0;
              }
              additionalIntInfo = change.descriptionArray[3];
              if (!mainWindow.getClientToolbarManager()
                  .isAcceleratedTooltip(change.viewTag, additionalIntInfo, shortcut, mainWindow)) shortcut = 0;
              if (intWidgetKeyName != null) {
                action.setToolTip(
                    "#" + ConfiguredClientAction.appendAcceleratorHint(
                        mainWindow.getWidgetFactory(), intWidgetKeyName, shortcut));
              }
            } else action.setToolTip("#" + value);
          }
          break;
      }
    }
  }

  private CsIcon changeIcon(NWidgetChange change) {
    // The icon comes from value when present and falls back to valueIcon otherwise.
    return (change.value != null)
      ? ClientWidgetUtil.createIcon(change.value)
      : ClientWidgetUtil.createIcon(change.valueIcon);
  }

  private boolean isMainCoreToolBar(NWidgetChange change) {
    // The view tag maincoretoolbar marks changes for the main window's own toolbar and actions.
    return "maincoretoolbar".equals(change.viewTag);
  }

  /**
   * maincoretoolbar changes use the main window's action manager; any other change needs an open
   * view and takes the context type from valueArray[1] and its key from valueArray[2]. Otherwise
   * null is returned, which makes applySpecialChange drop the change.
   */
  private CsActionManager findActionManager(NWidgetChange change) {
    if (isMainCoreToolBar(change)) {
      return mainWindow.getActionManager();
    }

    if (mainWindow.getViewManager().hasView(change.viewTag)) {
      return ClientWidgetUtil.getActionManager(
          mainWindow,
          CsActionContext.Type.valueOf(change.valueArray[1]),
          change.valueArray[2],
          change.viewTag);
    }
    return null;
  }

}
