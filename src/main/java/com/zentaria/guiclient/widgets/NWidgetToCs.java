/*
 * Turns a tree of server-side model objects (the N-prefixed types) into live Cs toolkit widgets,
 * and later pushes updated model data into the widgets it already built. Building starts at
 * convertGridPanel, syncCards, addSection, addTab or createToolBar and recurses through
 * createWidget, which picks a per-type create method by the model's runtime type. Each create
 * method builds the widget, attaches listeners and usually ends in initWidget, which applies
 * shared properties, optional mouse, key and focus forwarding, and placement in the parent.
 * Listeners turn user actions into commands tagged with a path tag and sessionTag and run them
 * through the main window's command manager; many return early while the widget reports
 * isUpdating, and updateWidget wraps its changes in beginUpdate/endUpdate. State shared across
 * calls is the layoutGroups map and the runningRemote flag, which suppresses local filling of
 * tables and trees.
 */
package com.zentaria.guiclient.widgets;

import com.zentaria.styling.StyleContextConverter;
import com.zentaria.client.communicationutil.ClientPreferences;
import com.zentaria.client.interfaces.ClientBridgeCommand;
import com.zentaria.client.util.ClientFileUtil;
import com.zentaria.client.util.TimingRegistry;
import com.zentaria.client.util.TimingTask;
import com.zentaria.communication.CommandAnswer;
import com.zentaria.communication.ndata.NAbstractContainer;
import com.zentaria.communication.ndata.NAction;
import com.zentaria.communication.ndata.NButtonPanel;
import com.zentaria.communication.ndata.NCanvas3d;
import com.zentaria.communication.ndata.NCardPanel;
import com.zentaria.communication.ndata.NCheckBorderPanel;
import com.zentaria.communication.ndata.NCheckBox;
import com.zentaria.communication.ndata.NCheckBoxTree;
import com.zentaria.communication.ndata.NCodeArea;
import com.zentaria.communication.ndata.NColor;
import com.zentaria.communication.ndata.NColorComboBox;
import com.zentaria.communication.ndata.NColorSelector;
import com.zentaria.communication.ndata.NComboBox;
import com.zentaria.communication.ndata.NContainer;
import com.zentaria.communication.ndata.NDisplayTable;
import com.zentaria.communication.ndata.NDivider;
import com.zentaria.communication.ndata.NEquationLabel;
import com.zentaria.communication.ndata.NExtendedGridPanel;
import com.zentaria.communication.ndata.NFiller;
import com.zentaria.communication.ndata.NFixedLayoutInfo;
import com.zentaria.communication.ndata.NFixedPanel;
import com.zentaria.communication.ndata.NForm;
import com.zentaria.communication.ndata.NGridPanel;
import com.zentaria.communication.ndata.NHTMLLabel;
import com.zentaria.communication.ndata.NHyperlink;
import com.zentaria.communication.ndata.NIcon;
import com.zentaria.communication.ndata.NLabel;
import com.zentaria.communication.ndata.NLayoutInfo;
import com.zentaria.communication.ndata.NListBox;
import com.zentaria.communication.ndata.NMenu;
import com.zentaria.communication.ndata.NMenuItem;
import com.zentaria.communication.ndata.NMenuSeparator;
import com.zentaria.communication.ndata.NMenuWithAction;
import com.zentaria.communication.ndata.NPaintPanel;
import com.zentaria.communication.ndata.NPaintable;
import com.zentaria.communication.ndata.NProgressBar;
import com.zentaria.communication.ndata.NPushButton;
import com.zentaria.communication.ndata.NQualityHistogramPainter;
import com.zentaria.communication.ndata.NRadioButton;
import com.zentaria.communication.ndata.NSection;
import com.zentaria.communication.ndata.NSlider;
import com.zentaria.communication.ndata.NStyledTextArea;
import com.zentaria.communication.ndata.NTab;
import com.zentaria.communication.ndata.NTabbedPane;
import com.zentaria.communication.ndata.NTable;
import com.zentaria.communication.ndata.NTableColumn;
import com.zentaria.communication.ndata.NTableListBox;
import com.zentaria.communication.ndata.NTextArea;
import com.zentaria.communication.ndata.NTextField;
import com.zentaria.communication.ndata.NToggleButton;
import com.zentaria.communication.ndata.NToolBar;
import com.zentaria.communication.ndata.NTree;
import com.zentaria.communication.ndata.NWebBrowser;
import com.zentaria.communication.ndata.NWidget;
import com.zentaria.graphics.CsSystemColor;
import com.zentaria.gui.histogram.HistogramPainterModel;
import com.zentaria.guiclient.ClientWidgetUtil;
import com.zentaria.guiclient.MainWindow;
import com.zentaria.guiclient.actions.ClientAction;
import com.zentaria.guiclient.commands.ClientWidgetChangeCommand;
import com.zentaria.guiclient.commands.ClientWidgetDisplayTableChangeCommand;
import com.zentaria.guiclient.commands.ClientWidgetTableChangeCommand;
import com.zentaria.guiclient.commands.ClientWidgetTreeChangeCommand;
import com.zentaria.guiclient.commands.DesktopSessionCommand;
import com.zentaria.guiclient.commands.FocusCommand;
import com.zentaria.guiclient.commands.ModelEntityCommand;
import com.zentaria.guiclient.commands.SectionWidgetChangeCommand;
import com.zentaria.guiclient.commands.TagViewCommand;
import com.zentaria.guiclient.commands.WidgetKeyCommand;
import com.zentaria.guiclient.commands.WidgetMouseEventCommand;
import com.zentaria.guiclient.util.SyntaxHighlighter;
import com.zentaria.guiclient.util.WebBrowserHelper;
import com.zentaria.systemutils.SystemUtil;
import com.zentaria.util.number.NumberFormatter;
import com.zentaria.util.classes.FontSpec;
import com.zentaria.util.classes.OptionResult;
import com.zentaria.util.classes.WidgetBlockingMethod;
import com.zentaria.util.text.ArrayFormatter;
import com.zentaria.util.methods.ArrayUtil;
import com.zentaria.util.methods.ColorBase;
import com.zentaria.util.methods.CsColor;
import com.zentaria.util.methods.FlStringUtil;
import com.zentaria.util.methods.TableUtil;
import com.zentaria.widgets.AbstractCsListBox;
import com.zentaria.widgets.CsButtonGroup;
import com.zentaria.widgets.CsCanvas3d;
import com.zentaria.widgets.CsCardPanel;
import com.zentaria.widgets.CsCheckBorderPanel;
import com.zentaria.widgets.CsCheckBox;
import com.zentaria.widgets.CsCheckBoxTree;
import com.zentaria.widgets.CsCheckColumn;
import com.zentaria.widgets.CsCodeArea;
import com.zentaria.widgets.CsColorComboBox;
import com.zentaria.widgets.CsColorSelector;
import com.zentaria.widgets.CsComboBox;
import com.zentaria.widgets.CsContainer;
import com.zentaria.widgets.CsContentPanel;
import com.zentaria.widgets.CsDisplayTable;
import com.zentaria.widgets.CsDivider;
import com.zentaria.widgets.CsEquationLabel;
import com.zentaria.widgets.CsExtendedGridPanel;
import com.zentaria.widgets.CsFiller;
import com.zentaria.widgets.CsFixedPanel;
import com.zentaria.widgets.CsForm;
import com.zentaria.widgets.CsGridLayoutInfo;
import com.zentaria.widgets.CsGridPanel;
import com.zentaria.widgets.CsHTMLLabel;
import com.zentaria.widgets.CsHyperlink;
import com.zentaria.widgets.CsIcon;
import com.zentaria.widgets.CsLabel;
import com.zentaria.widgets.CsLayoutGroup;
import com.zentaria.widgets.CsListBox;
import com.zentaria.widgets.CsProgressBar;
import com.zentaria.widgets.CsPushButton;
import com.zentaria.widgets.CsRadioButton;
import com.zentaria.widgets.CsSlider;
import com.zentaria.widgets.CsTabbedPane;
import com.zentaria.widgets.CsTable;
import com.zentaria.widgets.CsTableColumn;
import com.zentaria.widgets.CsTableListBox;
import com.zentaria.widgets.CsTableSelection;
import com.zentaria.widgets.CsTextArea;
import com.zentaria.widgets.CsTextField;
import com.zentaria.widgets.CsToggleButton;
import com.zentaria.widgets.CsToolBar;
import com.zentaria.widgets.CsTree;
import com.zentaria.widgets.CsWebBrowser;
import com.zentaria.widgets.CsWidget;
import com.zentaria.widgets.EventQueueTask;
import com.zentaria.widgets.ICsColorListener;
import com.zentaria.widgets.PaintPanel;
import com.zentaria.widgets.actions.CsAction;
import com.zentaria.widgets.actions.CsActionContext;
import com.zentaria.widgets.actions.CsActionInfo;
import com.zentaria.widgets.actions.CsActionManager;
import com.zentaria.widgets.changes.WidgetChange;
import com.zentaria.widgets.events.CsAdjustmentEvent;
import com.zentaria.widgets.events.CsFocusEvent;
import com.zentaria.widgets.events.CsFocusEventTextField;
import com.zentaria.widgets.events.CsKeyAdapter;
import com.zentaria.widgets.events.CsKeyEvent;
import com.zentaria.widgets.events.CsMouseAdapter;
import com.zentaria.widgets.events.CsMouseEvent;
import com.zentaria.widgets.events.CsMouseWheelEvent;
import com.zentaria.widgets.events.CsSelectionEvent;
import com.zentaria.widgets.events.CsTabEvent;
import com.zentaria.widgets.events.CsTableChangeEvent;
import com.zentaria.widgets.events.CsTableRowMovedEvent;
import com.zentaria.widgets.events.CsTableSelectionEvent;
import com.zentaria.widgets.events.CsTreeCheckedEvent;
import com.zentaria.widgets.events.CsTreeEvent;
import com.zentaria.widgets.events.CsTreeExpandCollapseEvent;
import com.zentaria.widgets.events.CsTriggerEvent;
import com.zentaria.widgets.events.CsWidgetEvent;
import com.zentaria.widgets.events.ICsAdjustmentListener;
import com.zentaria.widgets.events.ICsCheckboxTreeListener;
import com.zentaria.widgets.events.ICsDisplayTableListener;
import com.zentaria.widgets.events.ICsFocusListener;
import com.zentaria.widgets.events.ICsKeyListener;
import com.zentaria.widgets.events.ICsMouseListener;
import com.zentaria.widgets.events.ICsSectionExpansionListener;
import com.zentaria.widgets.events.ICsSelectionListener;
import com.zentaria.widgets.events.ICsTabListener;
import com.zentaria.widgets.events.ICsTableListener;
import com.zentaria.widgets.events.ICsTreeExpandListener;
import com.zentaria.widgets.events.ICsTriggerListener;
import com.zentaria.widgets.events.ICsWebBrowserListener;
import com.zentaria.widgets.menus.CsMenu;
import com.zentaria.widgets.menus.CsMenuItemContainer;
import com.zentaria.widgets.menus.CsMenuManager;
import com.zentaria.widgets.menus.CsMenuModifier;
import com.zentaria.widgets.menus.CsToolBarManager;
import com.zentaria.widgets.tk.interfaces.ITkWebBrowser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Tree;

public class NWidgetToCs {
    /**
     * Session identifier passed to every command this converter creates, so the receiving side can
     * tell which session a widget event belongs to.
     */
    public String sessionTag;
    /**
     * Passed unchanged to menu commands and to ClientWidgetUtil.addMenuItems when toolbar and
     * section menus are built.
     */
    public String contextPath;
    
    /**
     * One loader shared by every CsWebBrowser this class creates; each URI it is asked to load is
     * handed to ClientFileUtil.openURIs as a one-element array.
     */
    private static ITkWebBrowser.ITkURILoader uriLoader = new ITkWebBrowser.ITkURILoader() {
        @Override
        public void loadURI(String uri) {
            ClientFileUtil.openURIs(new String[] { uri });
        }
    };
    
    /**
     * Maps a layout-group name to the group whose member panels are registered in it; panels that
     * share a non-empty layoutGroup name all land in one CsLayoutGroup. The map is emptied at each
     * convertGridPanel, and updateWidget only refreshes groups that are still present in it.
     */
    private HashMap<String, CsLayoutGroup> layoutGroups = new HashMap<>();
    
    /**
     * False until setRunningRemote is called. When true, applyTable skips loading table content,
     * createTree skips populateTree, and the form update skips reapplying section toolbars.
     */
    private boolean runningRemote;
    
    /**
     * Source of the display, the command manager, the 3D renderer, binary widget data and the
     * focus and mouse bookkeeping used by the listeners.
     */
    private final MainWindow mainWindow;

    /**
     * Only stores its arguments; nothing is converted until one of the public entry points is
     * called.
     */
    public NWidgetToCs(MainWindow mainWindow, String contextPath, String sessionTag) {
        this.mainWindow = mainWindow;
        this.contextPath = contextPath;
        this.sessionTag = sessionTag;
    }
    
    public void setRunningRemote(boolean runningRemote) {
        this.runningRemote = runningRemote;
    }
    
    /** Converts a top-level grid panel, starting with no layout groups */
    public CsGridPanel convertGridPanel(NGridPanel modelPanel) {
        // Clearing first means panels converted now never join groups left over from an earlier
        // top-level conversion; groups created during this call stay in the map for later
        // updateWidget refreshes.
        layoutGroups.clear();
        return buildGridPanel(modelPanel);
    }

    /**
     * Unlike createGridPanelWidget, this does not call initWidget, so the panel is neither placed
     * in a parent nor given the common widget properties; callers such as syncCards and
     * addSectionWithTag call applyWidgetProps themselves.
     */
    private CsGridPanel buildGridPanel(NGridPanel modelPanel) {
        CsGridPanel panel = new CsGridPanel(modelPanel.getTag(), modelPanel.title);
        copyGridPanelProps(modelPanel, panel);
         
        return panel;
    }

    private CsFixedPanel convertFixedPanel(NFixedPanel modelPanel) {
        CsFixedPanel panel = new CsFixedPanel(modelPanel.getTag(), modelPanel.title);
        copyFixedPanelProps(modelPanel, panel);
         
        return panel;
    }

    private CsExtendedGridPanel convertExtendedGridPanel(NExtendedGridPanel modelPanel) {
        CsExtendedGridPanel panel = new CsExtendedGridPanel(modelPanel.getTag(), modelPanel.title);
        // Extended grid panels are marked non-persistent here as well, because convertContainer's
        // result does not go through initWidget, which is where other widgets get
        // setPersistent(false).
        panel.setPersistent(false);
        copyExtendedGridPanelProps(modelPanel, panel);
         
        return panel;
    }

    /**
     * Only the three panel types below are supported; any other container model throws
     * IllegalArgumentException, so card contents and section panels that reach this method must be
     * one of them.
     */
    private CsContainer convertContainer(NAbstractContainer widget) {
        if (widget instanceof NGridPanel) {
            return buildGridPanel((NGridPanel)widget);
        }
        else if (widget instanceof NFixedPanel) {
            return convertFixedPanel((NFixedPanel)widget);
        }
        else if (widget instanceof NExtendedGridPanel) {
            return convertExtendedGridPanel((NExtendedGridPanel)widget);
        }
        else {
            throw new IllegalArgumentException("Not implemented for container: " + widget);
        }
    }

    /**
     * A plain NContainer carries no layout settings of its own, so it becomes a default
     * CsGridPanel with no title; each child still supplies its own row, column and span through
     * addToContainer.
     */
    private CsGridPanel convertPlainContainer(NContainer widget) {
        CsGridPanel panel = new CsGridPanel(widget.getTag(), null);
        panel.setPathTag(widget.pathTag);
        addWidgets(panel, widget.children);
        return panel;
    }

    private void copyGridPanelProps(NGridPanel modelPanel, CsGridPanel panel) {
        // Visibility is only ever switched off here; a visible model leaves the panel's default
        // untouched.
        if (!modelPanel.isVisible)
            panel.setVisible(false);

        panel.setScrollable(modelPanel.horizontallyScrollable, modelPanel.verticallyScrollable);
        panel.setShrinkBeforeShowingScrollbars(modelPanel.shrinkBeforeShowingScrollbars);
        
        // -1 means unset for each dimension; the hint is applied when at least one is set, e.g.
        // width 200 and height -1 gives setSizeHint(200, -1).
        if (modelPanel.height != -1 || modelPanel.width != -1) 
            panel.setSizeHint(modelPanel.width, modelPanel.height);
        // Margins and spacings are on by default and are only removed when the model flag is
        // false, while the big-spacing flags only ever switch the larger spacing on.
        if (!modelPanel.horizontalMargin)
            panel.removeHorizontalMargin();
        if (!modelPanel.verticalMargin)
            panel.removeVerticalMargin();
        if (!modelPanel.horizontalSpacing)
            panel.removeHorizontalSpacing();
        if (!modelPanel.verticalSpacing)
            panel.removeVerticalSpacing();
        if (modelPanel.bigHorizontalSpacing)
            panel.useBigHorizontalSpacing();
        if (modelPanel.bigVerticalSpacing)
            panel.useBigVerticalSpacing();
        panel.setGrowColumns(modelPanel.getGrowColumnsInt());
        panel.setGrowRows(modelPanel.getGrowRowsInt());
        panel.setBorder(modelPanel.border);
        
        String layoutGroup = modelPanel.layoutGroup;
        // Null or empty names mean no group. The first panel naming a group creates it, and later
        // panels with the same name join it, e.g. two panels both naming "labels" share one
        // CsLayoutGroup.
        if (layoutGroup != null && layoutGroup.length() > 0) {
            if (!layoutGroups.containsKey(layoutGroup)) {
                CsLayoutGroup group = new CsLayoutGroup(layoutGroup);
                layoutGroups.put(layoutGroup, group);
            }
            layoutGroups.get(layoutGroup).add(panel);
        }

        panel.setPathTag(modelPanel.pathTag);
        
        // Children are added last, after all panel settings, so each child is created through
        // createWidget with this fully configured panel as its parent.
        addWidgets(panel, modelPanel.children);
    }

    private void copyExtendedGridPanelProps(NExtendedGridPanel modelPanel, CsExtendedGridPanel panel) {
        if (!modelPanel.isVisible)
            panel.setVisible(false);

        panel.setScrollable(modelPanel.horizontallyScrollable, modelPanel.verticallyScrollable);
        panel.setShrinkBeforeShowingScrollbars(modelPanel.shrinkBeforeShowingScrollbars);
        
        if (modelPanel.height != -1 || modelPanel.width != -1) 
            panel.setSizeHint(modelPanel.width, modelPanel.height);
        // Margins are taken in top, right, bottom, left order, matching the argument order of
        // setMargins.
        panel.setMargins(modelPanel.marginTop, modelPanel.marginRight, modelPanel.marginBottom, modelPanel.marginLeft);
        // Each grow index gets weight 1; e.g. grow columns {0, 2} produce the map {0=1, 2=1}, and
        // the rows get a fresh map built the same way.
        HashMap<Integer, Integer> grow = new HashMap<Integer, Integer>();
        ArrayUtil.putAll(grow, modelPanel.getGrowColumnsInt(), 1);
        panel.setColumnGrowWeights(grow);
        grow = new HashMap<Integer, Integer>();
        ArrayUtil.putAll(grow, modelPanel.getGrowRowsInt(), 1);
        panel.setRowGrowWeights(grow);
        // Each entry is a two-element array whose first and second values are passed in that order
        // to setFixedColumn; a null array skips the step, and an entry shorter than two throws
        // ArrayIndexOutOfBoundsException.
        if (modelPanel.fixedColumns != null) {
            for (int[] pair : modelPanel.fixedColumns)
                panel.setFixedColumn(pair[0], pair[1]);
        }
        if (modelPanel.fixedRows != null) {
            for (int[] pair : modelPanel.fixedRows)
                panel.setFixedRow(pair[0], pair[1]);
        }
        panel.setBorder(modelPanel.border);
        
        String layoutGroup = modelPanel.layoutGroup;
        if (layoutGroup != null && layoutGroup.length() > 0) {
            if (!layoutGroups.containsKey(layoutGroup)) {
                CsLayoutGroup group = new CsLayoutGroup(layoutGroup);
                layoutGroups.put(layoutGroup, group);
            }
            layoutGroups.get(layoutGroup).add(panel);
        }

        panel.setPathTag(modelPanel.pathTag);
        
        addWidgets(panel, modelPanel.children);
    }

    /**
     * Fixed panels take no layout group, grow or spacing settings; their children are positioned
     * by each child's fixedLayoutInfo when addToContainer sees the CsFixedPanel parent.
     */
    private void copyFixedPanelProps(NFixedPanel modelPanel, CsFixedPanel panel) {
        if (!modelPanel.isVisible)
            panel.setVisible(false);

        panel.setScrollable(modelPanel.horizontallyScrollable, modelPanel.verticallyScrollable);
        if (modelPanel.height != -1 || modelPanel.width != -1) 
            panel.setSizeHint(modelPanel.width, modelPanel.height);
        panel.setBorder(modelPanel.border);
        panel.setMargins(modelPanel.marginTop, modelPanel.marginRight, modelPanel.marginBottom, modelPanel.marginLeft);
        panel.setPathTag(modelPanel.pathTag);
        
        addWidgets(panel, modelPanel.children);
    }

    /** Create widget trees from children and add to parent */
    private void addWidgets(CsContainer parent, List<NWidget> children) {
        // Children are created in list order; a child whose type createWidget does not recognise,
        // or that is not for the GUI, is skipped without error.
        for(NWidget modelWidget : children)
            createWidget(parent, modelWidget);
    }

    /** Creates the widget for modelWidget and adds it to parent. Returns the created widget or null */
    private CsWidget createWidget(CsContainer parent, NWidget modelWidget) {
        // Binary data is resolved before the GUI-target check, so it is attached to the model even
        // when the widget is then skipped.
        if (modelWidget.widgetBinaryData != null) {
            modelWidget.setSourceWidgetBinaryData(mainWindow.getSourceWidgetBinaryData(modelWidget.widgetBinaryData));
        }
        // Models not meant for the GUI produce no widget and are not added to the parent.
        if (!modelWidget.isTargetGui())
            return null; // ignore
        
        // The instanceof chain takes the first match, so a subtype must be tested before its
        // supertype: NCheckBorderPanel before NGridPanel, NColorComboBox before NComboBox,
        // NStyledTextArea before NTextArea. A model matching none of the branches yields null and
        // nothing is added.
        CsWidget csWidget = null;
        if (modelWidget instanceof NCardPanel)
            csWidget = createCardPanel(parent, modelWidget);
        else if (modelWidget instanceof NCheckBorderPanel)
            csWidget = createCheckBorderPanel(parent, modelWidget);
        else if (modelWidget instanceof NCheckBox)
            csWidget = createCheckBox(parent, modelWidget);
        else if (modelWidget instanceof NColorSelector) 
            csWidget = createColorSelector(parent, modelWidget);
        else if (modelWidget instanceof NColorComboBox) 
            csWidget = createColorComboBox(parent, modelWidget);
        else if (modelWidget instanceof NComboBox)
            csWidget = createComboBox(parent, modelWidget);
        else if (modelWidget instanceof NDisplayTable)
            csWidget = createDisplayTable(parent, modelWidget);
        else if (modelWidget instanceof NDivider) {
            csWidget = createDivider(parent, modelWidget);
        }
        else if (modelWidget instanceof NGridPanel) {
            csWidget = createGridPanelWidget(parent, (NGridPanel)modelWidget);
        }
        else if (modelWidget instanceof NFixedPanel) {
            csWidget = createFixedPanelWidget(parent, (NFixedPanel)modelWidget);
        }
        else if (modelWidget instanceof NExtendedGridPanel) {
            csWidget = createExtendedGridPanelWidget(parent, (NExtendedGridPanel)modelWidget);
        }
        else if (modelWidget instanceof NPaintPanel) {
            csWidget = createPaintPanel(parent, modelWidget);
        }
        else if (modelWidget instanceof NButtonPanel)
            csWidget = createButtonPanel(parent, modelWidget);
        else if (modelWidget instanceof NContainer)
            csWidget = createContainer(parent, modelWidget);
        else if (modelWidget instanceof NLabel)
            csWidget = createLabel(parent, modelWidget);
        else if (modelWidget instanceof NHTMLLabel)
            csWidget = createHtmlLabel(parent, modelWidget);
        else if (modelWidget instanceof NEquationLabel)
            csWidget = createEquationLabel(parent, modelWidget);
        else if (modelWidget instanceof NFiller) 
            csWidget = createFiller(parent, modelWidget);
        else if (modelWidget instanceof NListBox)
            csWidget = createListBox(parent, modelWidget);
        else if (modelWidget instanceof NPushButton) 
            csWidget = createPushButton(parent, modelWidget);
        else if (modelWidget instanceof NRadioButton)
            csWidget = createRadioButton(parent, modelWidget);
        else if (modelWidget instanceof NStyledTextArea) 
            csWidget = createStyledTextArea(parent, modelWidget);
        else if (modelWidget instanceof NTabbedPane)
            csWidget = createTabbedPane(parent, modelWidget);
        else if (modelWidget instanceof NTextArea) 
            csWidget = createTextArea(parent, modelWidget);
        else if (modelWidget instanceof NCodeArea) 
            csWidget = createCodeArea(parent, modelWidget);
        else if (modelWidget instanceof NTextField)
            csWidget = createTextField(parent, modelWidget);
        else if (modelWidget instanceof NForm)
            csWidget = createForm(parent, modelWidget);
        else if (modelWidget instanceof NSlider)
            csWidget = createSlider(parent, modelWidget);
        else if (modelWidget instanceof NProgressBar)
            csWidget = createProgressBar(parent, modelWidget);
        else if (modelWidget instanceof NTable)
            csWidget = createTable(parent, modelWidget);
        else if (modelWidget instanceof NToggleButton)
            csWidget = createToggleButton(parent, modelWidget);
        else if (modelWidget instanceof NToolBar) 
            csWidget = createToolBarWidget(parent, modelWidget);
        else if (modelWidget instanceof NTree)
            csWidget = createTree(parent, modelWidget);
        else if (modelWidget instanceof NWebBrowser)
            csWidget = createWebBrowser(parent, modelWidget);
        else if (modelWidget instanceof NCanvas3d)
            csWidget = createCanvas3d(parent, modelWidget);
        else if (modelWidget instanceof NHyperlink)
            csWidget = createHyperlink(parent, modelWidget);
        // The return value is the converted widget or null; several create methods return null
        // even though they did add a widget, so callers here do not rely on it.
        return csWidget;
    }
    
    private CsWidget createCanvas3d(CsContainer parent, NWidget modelWidget) {
        // The canvas gets its axis from the model and its renderer from the main window; no
        // listeners are attached beyond what initWidget adds.
        NCanvas3d data = (NCanvas3d) modelWidget;
        CsCanvas3d canvas = new CsCanvas3d(modelWidget.tag, data.targetAxis, mainWindow.getRenderer());
        initWidget(parent, canvas, data);
        return canvas;
    }

    private CsWidget createPaintPanel(CsContainer parent, NWidget modelWidget) {
        // Each paintable becomes one layer plus one painter; only NQualityHistogramPainter is
        // handled and any other paintable throws IllegalArgumentException, which aborts building
        // the panel.
        NPaintPanel data = (NPaintPanel)modelWidget;
        PaintPanel paintPanel = new PaintPanel(data.tag);
        
        for (NPaintable paintable : data.paintables) {
            if (paintable instanceof NQualityHistogramPainter) {

                NQualityHistogramPainter qhp = (NQualityHistogramPainter) paintable;

                HistogramPainterModel histogramModel = new HistogramPainterModel();

                float xLen = 1.0F;
                // The layer is keyed by the histogram model's own tag, with an x length of 1.0 and
                // an empty string array.
                paintPanel.addLayer(histogramModel.getTag(), xLen, new String[0]);

                applyHistogramPainter(qhp, histogramModel);
                paintPanel.addPainter(histogramModel, 0);
            } else {
                // you should add code for additional painter types here
                throw new IllegalArgumentException("Unsupported Paintable in PaintPanel in NWidgetToCs!");
            }
        }
        
        // Same -1 convention as the panels: the size hint is set only when at least one dimension
        // is given.
        if (data.width != -1 || data.height != -1)  
            paintPanel.setSizeHint(data.width, data.height);
        
        initWidget(parent, paintPanel, modelWidget);
        return null;
    }

    /**
     * Shared by creation and updateWidget, so a histogram's height and distribution are always
     * taken from the latest model in the same way.
     */
    private void applyHistogramPainter(NQualityHistogramPainter qhp, HistogramPainterModel histogramModel) {
        histogramModel.setHeight(qhp.height);
        histogramModel.setDistribution(qhp.distr);
    }
    
    private CsWidget createCardPanel(CsContainer parent, NWidget modelWidget) {
        NCardPanel data = (NCardPanel)modelWidget;
        CsCardPanel card = new CsCardPanel(modelWidget.getTag(), data.packStyle);
        // The ignored tags are copied into a new set; the raw HashSet type is used, so the
        // compiler does not check the element type.
        card.setTagsIgnoredInSizing(new HashSet(data.cardTagsIgnoredInSizing));
        card.setForceSetCurrent(data.forceSetCurrent);
        card.setForceUpdateOfShell(data.forceUpdateOfShellWhenSwitchingCard);
        // Cards are added before setCurrentCard so that the tag named as current already exists in
        // the panel when it is selected.
        syncCards(card, data);
        card.setCurrentCard(data.currentCardTag);
        initWidget(parent, card, modelWidget);
        return card;
    }
    
    /** Adds the cards of data that the card panel does not have yet */
    public void syncCards(CsCardPanel cardPanel, NCardPanel data) {
        // cardTags and cards are parallel lists read at the same index. Cards whose tag already
        // exists are skipped, so repeated calls only add new ones, e.g. tags [a, b] with a already
        // present build only b. Cards are never removed here; updateWidget does that.
        for (int i = 0; i < data.cardTags.size(); i++) {
            if (!cardPanel.hasCard(data.cardTags.get(i))) {
                NWidget widget = data.cards.get(i);
                
                // Container cards are converted directly and given the common properties, since
                // putCard, not initWidget, places them.
                if (widget instanceof NAbstractContainer) {
                    NAbstractContainer abstractContainer = (NAbstractContainer) widget;
                    CsContainer contentPanel = convertContainer(abstractContainer);
                    applyWidgetProps(contentPanel, abstractContainer);
                    
                    cardPanel.putCard(data.cardTags.get(i), contentPanel);
                }
                else {
                    // Any other widget is wrapped in an anonymous grid panel whose tag and path
                    // tag are derived from the child's pathTag, with grow 3 and no margins, and
                    // the child is added to it through addWidgets.
                    final CsGridPanel panel = new CsGridPanel(widget.pathTag + "_anon_card", null);
                    panel.setPathTag(widget.pathTag + "_anon_path_tag");
                    panel.setGrow(3);
                    panel.removeMargins();
                    List<NWidget> list = new ArrayList<>();
                    list.add(widget);
                    addWidgets(panel, list);
                    cardPanel.putCard(data.cardTags.get(i), panel);
                }
            }
        }
    }

    private CsWidget createCheckBorderPanel(CsContainer parent, NWidget modelWidget) {
        NCheckBorderPanel data = (NCheckBorderPanel)modelWidget;
        final CsCheckBorderPanel borderPanel = new CsCheckBorderPanel(data.getTag(), data.title);
        // The checked state is set before the children are built, and copyGridPanelProps applies
        // the usual grid settings because the check border panel is handled as a grid panel.
        borderPanel.setChecked(data.isChecked);
        copyGridPanelProps(data, borderPanel);
        borderPanel.addTriggerListener(new ICsTriggerListener() {
            @Override
            public void triggerActivated(CsTriggerEvent e) {
                // The command carries the new state as the string "true" or "false" from
                // String.valueOf, under the CHECKBORDERPANEL change type.
                if (!borderPanel.isUpdating()) {
                    refreshContentPanel(borderPanel);
                    
                    ClientWidgetChangeCommand command = new ClientWidgetChangeCommand(
                            mainWindow,
                            borderPanel.getPathTag(), 
                            sessionTag, 
                            ClientWidgetChangeCommand.ChangeWidgetType.CHECKBORDERPANEL,
                            String.valueOf(borderPanel.isChecked()));
                    
                    // restores the previous check state
                    command.setRevertHandler(new ClientBridgeCommand.RevertHandler() {
                        
                        @Override
                        public void revert() {
                            // asyncExec defers the toggle to the display thread, and
                            // beginUpdate/endUpdate mark the panel as updating, so the trigger
                            // listener's isUpdating check skips it if the toggle fires the
                            // trigger.
                            mainWindow.getDisplay().asyncExec(new EventQueueTask() {
                                
                                @Override
                                public void runTask() {
                                    borderPanel.beginUpdate();
                                    try {
                                        borderPanel.setChecked(!borderPanel.isChecked());
                                    } finally {
                                        borderPanel.endUpdate();
                                    }
                                }
                            });
                        }
                    });
                    mainWindow.getCommandManager().run(command);
                }
            }
        });
        initWidget(parent, borderPanel, modelWidget);
        return borderPanel;
    }

    private CsWidget createCheckBox(CsContainer parent, NWidget modelWidget) {
        NCheckBox data = (NCheckBox)modelWidget;
        final CsCheckBox checkBox = new CsCheckBox(data.getTag(), data.text);
        // The command carries the new selection as "true" or "false"; the revert handler flips it
        // back the same way as for the check border panel.
        checkBox.setSelected(data.selected);
        checkBox.addTriggerListener(new ICsTriggerListener() {
            @Override
            public void triggerActivated(CsTriggerEvent e) {
                if (!checkBox.isUpdating()) {
                    refreshContentPanel(checkBox);

                    ClientWidgetChangeCommand command = new ClientWidgetChangeCommand(
                            mainWindow,
                            checkBox.getPathTag(), 
                            sessionTag, 
                            ClientWidgetChangeCommand.ChangeWidgetType.CHECKBOX,
                            String.valueOf(checkBox.isSelected()));
                    
                    // restores the previous selection
                    command.setRevertHandler(new ClientBridgeCommand.RevertHandler() {
                        
                        @Override
                        public void revert() {
                            mainWindow.getDisplay().asyncExec(new EventQueueTask() {
                                
                                @Override
                                public void runTask() {
                                    checkBox.beginUpdate();
                                    try {
                                        checkBox.setSelected(!checkBox.isSelected());
                                    } finally {
                                        checkBox.endUpdate();
                                    }
                                }
                            });
                        }
                    });
                    mainWindow.getCommandManager().run(command);
                }
            }
        });
        initWidget(parent, checkBox, modelWidget);
        return null;
    }

    private CsWidget createColorSelector(CsContainer parent, NWidget modelWidget) {
        NColorSelector data = (NColorSelector)modelWidget;
        // Both the colour text and the title are given a leading "#" before being passed to the
        // selector, and the palette goes through convertColors.
        final CsColorSelector colorSelector = new CsColorSelector(data.getTag(), mainWindow, "#" + data.colorText, "#" + data.title, convertColor(data.selected), convertColors(data.colors));
        
        colorSelector.addColorListener(new ICsColorListener() {
            @Override
            public void colorChanged(ColorBase color) {
                if (!colorSelector.isUpdating()) {
                    // The chosen colour is sent as a four-int array in red, green, blue, alpha
                    // order.
                    int[] rgba = { color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha() };

                    ClientWidgetChangeCommand command = new ClientWidgetChangeCommand(
                            mainWindow, 
                            colorSelector.getPathTag(), 
                            sessionTag, 
                            ClientWidgetChangeCommand.ChangeWidgetType.COLOR, 
                            rgba);
                    mainWindow.getCommandManager().run(command);
                }
            }
        });
        
        initWidget(parent, colorSelector, modelWidget);
        return null;
    }

    private CsWidget createColorComboBox(CsContainer parent, NWidget modelWidget) {
        NColorComboBox data = (NColorComboBox) modelWidget;
        final CsColorComboBox comboBox = new CsColorComboBox(modelWidget.getTag(), data.values, data.descriptions, data.customValue, data.noneValue, data.colorsTitle);
        // The palette keys leave out the custom and none entries so that they line up with the
        // real colours, e.g. values [none, red, blue, custom] give [red, blue].
        String[] colors = Arrays.asList(data.values).stream().filter((s) -> !data.customValue.equals(s) && !data.noneValue.equals(s)).toArray((i) -> new String[i]);
        comboBox.setColors(NWidgetToCs.convertColors(data.colors), colors);
        bindComboBox(data, comboBox);

        String wid = "client_only_color_subgrid_" + modelWidget.getTag();
        // The combo and a 25 by 25 swatch label sit side by side in a client-only subgrid; new
        // int[1] is an array holding a single 0, so only column 0 (the combo) grows.
        CsGridPanel subgrid = new CsGridPanel(wid, null);
        subgrid.removeMargins();
        subgrid.setGrowColumns(new int[1]);
        subgrid.addAt(comboBox, 0, 0);
        CsLabel label = new CsLabel("client_only_color_label_" + modelWidget.getTag(), "");
        label.setSizeHint(25, 25);
        if (data.selectedColor != null) {
            ColorBase cs = convertColor(data.selectedColor);
            label.setBackground(cs);
            label.setForeground(cs);
        }
        // The swatch is hidden while the selection is the custom or the none entry; its colours
        // are only set when the model gives a selected colour.
        label.setVisible(!data.customValue.equals(data.selected) && !data.noneValue.equals(data.selected));
        comboBox.setColorLabel(label);
        subgrid.addAt(label, 0, 1);
        
        // initWidget runs on the subgrid, not the combo, so it is the subgrid that is placed in
        // the parent with the model's layout; applyWidgetProps gives the subgrid the model's path
        // tag first.
        initWidget(parent, subgrid, modelWidget);
        // The path tags are reassigned after initWidget so that the combo, not the subgrid,
        // answers to the model's path tag, which its listeners send and updateWidget looks up.
        subgrid.setPathTag(data.pathTag + "_client_only_color_subgrid");
        label.setPathTag(data.pathTag + "_client_only_color_label");
        comboBox.setPathTag(data.pathTag);
        comboBox.setPersistent(false);
        // The combo is returned even though the subgrid is what was added to the parent.
        return comboBox;
    }


    private CsWidget createComboBox(CsContainer parent, NWidget modelWidget) {
        NComboBox data = (NComboBox)modelWidget;
        final CsComboBox comboBox = new CsComboBox(modelWidget.getTag(), data.values, data.descriptions);

        bindComboBox(data, comboBox);
        
        initWidget(parent, comboBox, modelWidget);
        return comboBox;
    }

    private void bindComboBox(NComboBox data, final CsComboBox comboBox) {
        comboBox.setEditable(data.isEditable);
        comboBox.setSelectedValue(data.selected);
        // Only the width comes from the model; -1 leaves the height to the widget.
        comboBox.setSizeHint(data.width, -1);
        comboBox.addSelectionListener(new ICsSelectionListener() {
            
            @Override
            public void selectionChanged(CsSelectionEvent e) {
                // mainWindow.handleMouseUp is called before the command is built. A null text is
                // sent as "".
                if (!comboBox.isUpdating()) {

                    mainWindow.handleMouseUp();
                    
                    String text = comboBox.getText();
                    if (text == null) {
                        text = "";
                    }
                    
                    // Storing the text while an editable combo has focus makes the later focusLost
                    // see no difference and skip sending the same value a second time.
                    if (comboBox.isEditable() && comboBox.hasFocus()) {
                        comboBox.setStoredText(text);
                    }
                    ClientWidgetChangeCommand command = new ClientWidgetChangeCommand(
                            mainWindow, 
                            comboBox.getPathTag(), 
                            sessionTag, 
                            ClientWidgetChangeCommand.ChangeWidgetType.COMBOBOX, 
                            text);
                    mainWindow.getCommandManager().run(command);
                }
            }
        });
        
        // The trigger, focus and RWT listeners exist only for editable combos, whose typed text
        // must be sent when it is confirmed or when focus leaves.
        if (data.isEditable) {
            comboBox.addTriggerListener(new ICsTriggerListener() {
                
                @Override
                public void triggerActivated(CsTriggerEvent e) {
                    String text = comboBox.getText();
                    if (text == null) {
                        text = "";
                    }
                    // Storing the confirmed text makes the next focusLost skip it, e.g. typing
                    // "abd" and confirming sends once, and leaving the field afterwards sends
                    // nothing more.
                    comboBox.setStoredText(text);
                    ClientWidgetChangeCommand command = new ClientWidgetChangeCommand(
                            mainWindow, 
                            comboBox.getPathTag(), 
                            sessionTag, 
                            ClientWidgetChangeCommand.ChangeWidgetType.COMBOBOX, 
                            text);
                    mainWindow.getCommandManager().run(command);
                }

                
            });
            
            comboBox.addFocusListener(new ICsFocusListener() {
                
                @Override
                public void focusLost(CsFocusEvent e) {
                    String text = comboBox.getText();
                    if (text == null) {
                        text = "";
                    }
                    // The stored snapshot is cleared before the comparison, so each focus period
                    // is compared only once; e.g. focus gained with "abc", text changed to "abd",
                    // focus lost sends "abd", while leaving "abc" unchanged sends nothing.
                    String content = comboBox.getStoredText();
                    comboBox.setStoredText(null);
                    if (FlStringUtil.equals(content, text)) {
                        return;
                    }
                    // This constructor form also receives the combo widget itself, unlike the
                    // selection and trigger commands.
                    ClientWidgetChangeCommand command = new ClientWidgetChangeCommand(
                            mainWindow, 
                            comboBox,
                            comboBox.getPathTag(), 
                            sessionTag, 
                            ClientWidgetChangeCommand.ChangeWidgetType.COMBOBOX, 
                            text);
                    mainWindow.getCommandManager().run(command);
                 }
                
                @Override
                public void focusGained(CsFocusEvent e) {
                    String text = comboBox.getText();
                    if (text == null) {
                        text = "";
                    }
                    // Takes the snapshot that focusLost compares against, with null text stored as
                    // "".
                    comboBox.setStoredText(text);
                }
                
                @Override
                public boolean synchronizeWithClient() {
                    return false;
                }
            });
            
            // Only when SystemUtil.isRWT() is true, out-of-focus changes are sent straight away,
            // without comparing against the stored text.
            if (SystemUtil.isRWT()) {
                comboBox.addChangeOutOfFocusListener(e -> {
                    String text = comboBox.getText();
                    if (text == null) {
                        text = "";
                    }
                    ClientWidgetChangeCommand command = new ClientWidgetChangeCommand(
                            mainWindow, 
                            comboBox,
                            comboBox.getPathTag(), 
                            sessionTag, 
                            ClientWidgetChangeCommand.ChangeWidgetType.COMBOBOX, 
                            text);
                    mainWindow.getCommandManager().run(command);
                });
            }
        }
        
    }


    private CsWidget createDisplayTable(CsContainer parent, NWidget modelWidget) {
        NDisplayTable data = (NDisplayTable) modelWidget;
        final CsDisplayTable displayTable = new CsDisplayTable(modelWidget.getTag(), data.multiSelect, data.defaultColumnWidths);

        // Each column type string is mapped with ColumnTypes.valueOf, so a name not in that enum
        // throws IllegalArgumentException.
        displayTable.setColumns(data.columnHeaders, Arrays.stream(data.columnTypes).map((s) -> CsDisplayTable.ColumnTypes.valueOf(s)).toArray((i) -> new CsDisplayTable.ColumnTypes[i]));
        displayTable.setTableData(data.tableData);
        // Foregrounds and font styles are applied after the table data, and the selection last, so
        // they refer to rows that already exist.
        TableDeltaApplier.applyDisplayForegrounds(displayTable, data.foregrounds);
        TableDeltaApplier.applyDisplayFontStyles(displayTable, data.fontStyles);
        displayTable.setSelectedRows(data.selected);
        displayTable.addDisplayTableListener(new ICsDisplayTableListener() {
            
            @Override
            public void selectionChanged(String selectedText, int[] selectedRows) {
                if (!displayTable.isUpdating()) {
                    ClientWidgetDisplayTableChangeCommand command = new ClientWidgetDisplayTableChangeCommand(
                            mainWindow, 
                            displayTable.getPathTag(), 
                            sessionTag, 
                            ClientWidgetDisplayTableChangeCommand.ChangeType.SELECT,
                            selectedRows,
                            null,
                            false
                            );
                    mainWindow.getCommandManager().run(command);
                }
            }
            
            @Override
            public void columnHeaderClicked(int selectedColumn) {
                if (!displayTable.isUpdating()) {
                    ClientWidgetDisplayTableChangeCommand command = new ClientWidgetDisplayTableChangeCommand(
                            mainWindow, 
                            displayTable.getPathTag(), 
                            sessionTag, 
                            selectedColumn);
                    mainWindow.getCommandManager().run(command);
                }
            }
        });
        initWidget(parent, displayTable, modelWidget);
        return displayTable;
    }

    private CsWidget createDivider(CsContainer parent, NWidget modelWidget) {
        NDivider data = (NDivider)modelWidget;
        // The anonymous subclass sets both indents to zero every time the grid layout info is
        // requested.
        final CsDivider divider = new CsDivider(data.getTag(), data.text) {
            @Override
            public CsGridLayoutInfo getGridLayoutInfo() {
                CsGridLayoutInfo origGridInfo = super.getGridLayoutInfo();
                origGridInfo.setHorizontalIndent(0);
                origGridInfo.setVerticalIndent(0);
                return origGridInfo;
            }
        };
        
        if (data.isVertical)
            divider.setVertical();
        
        // A size hint is set only when the fill does not already stretch the divider along its
        // length: no fill, or a vertical divider filling horizontally, or a horizontal one filling
        // vertically. E.g. horizontal, fill V, size 120 gives setSizeHint(120, -1), and vertical
        // gives (-1, size).
        if (data.layoutInfo.fill == NLayoutInfo.SizePolicy.N ||
                data.isVertical && data.layoutInfo.fill == NLayoutInfo.SizePolicy.H ||
                !data.isVertical && data.layoutInfo.fill == NLayoutInfo.SizePolicy.V) 
            divider.setSizeHint(data.isVertical ? -1 : data.size, data.isVertical ? data.size : -1);
        if (data.forceVerticalUserControl)
            divider.setForceVerticalUserControl();
        // A negative thickness keeps the divider's default, and a null line colour keeps its
        // default colour.
        if (data.thickness >= 0)
            divider.setThickness(data.thickness);
        if (data.lineColor != null)
            divider.setLineColor(convertColor(data.lineColor));
        
        initWidget(parent, divider, modelWidget);
        return divider;
    }
    
    private CsWidget createGridPanelWidget(CsContainer parent, NGridPanel data) {
        // Unlike buildGridPanel, this path goes through initWidget, so the panel is also placed in
        // its parent with its own layout info.
        CsGridPanel panel = new CsGridPanel(data.getTag(), data.title);
        copyGridPanelProps(data, panel);
         
        initWidget(parent, panel, data);
        return panel;
    }

     
    private CsWidget createExtendedGridPanelWidget(CsContainer parent, NExtendedGridPanel data) {
        CsExtendedGridPanel panel = new CsExtendedGridPanel(data.getTag(), data.title);
        panel.setPersistent(false);
        copyExtendedGridPanelProps(data, panel);
        initWidget(parent, panel, data);
        return panel;
    }

    private CsWidget createFixedPanelWidget(CsContainer parent, NFixedPanel data) {
        CsFixedPanel panel = new CsFixedPanel(data.getTag(), data.title);
        copyFixedPanelProps(data, panel);
        initWidget(parent, panel, data);
        return panel;
    }

    private CsWidget createButtonPanel(CsContainer parent, NWidget modelWidget) {
        // Same as a plain container, only flagged as a button panel.
        CsGridPanel panel = convertPlainContainer((NContainer)modelWidget);
        panel.setButtonPanel(true);
        initWidget(parent, panel, modelWidget);
        return panel;
    }

    private CsWidget createContainer(CsContainer parent, NWidget modelWidget) {
        CsGridPanel panel = convertPlainContainer((NContainer)modelWidget);
        initWidget(parent, panel, modelWidget);
        return panel;
    }
    
    private CsWidget createHyperlink(CsContainer parent, NWidget modelWidget) {
        final NHyperlink data = (NHyperlink) modelWidget;
        final CsHyperlink label = new CsHyperlink(data.getTag(), data.getText(), true);
        label.setUrl(data.getUrl());
        initWidget(parent, label, modelWidget);
        return label;
    }

    private CsWidget createLabel(CsContainer parent, NWidget modelWidget) {
        NLabel data = (NLabel)modelWidget;
        
        CsLabel label;
        if (data.icon == null) {
            label = new CsLabel(data.getTag(), data.text);
            // A model font, when present, is applied later by applyWidgetProps; only without one
            // do the font style and an optional size apply, with the size derived from the
            // display's default font.
            if (data.font == null) {
                label.setFontStyle(data.fontStyle);
                // A negative font size keeps the default size, and the size is skipped when the
                // display returns no default font.
                if (data.fontSize >= 0) {
                    FontSpec fontSpec = mainWindow.getDisplay().getDefaultFont();
                    if (fontSpec != null) {
                        label.setFont(fontSpec.withSize(data.fontSize));
                    }
                }
            }
        }
        else { // image label
            // An image label takes its size hint straight from the model, including -1 values.
            label = new CsLabel(data.getTag(), ClientWidgetUtil.createIcon(data.icon));
            label.setSizeHint(data.width, data.height);
        }
        initWidget(parent, label, modelWidget);
        return label;
    }
    
    private CsWidget createHtmlLabel(CsContainer parent, NWidget modelWidget) {
        NHTMLLabel data = (NHTMLLabel) modelWidget;
        CsHTMLLabel label = new CsHTMLLabel(data.getTag(), data.text);
        initWidget(parent, label, modelWidget);
        return label;
    }
    
    private CsWidget createEquationLabel(CsContainer parent, NWidget modelWidget) {
        // The timing covers construction, size hint and initWidget, and the finished task is added
        // to the TimingRegistry.
        TimingTask timingTask = new TimingTask("EquationLabel");
        NEquationLabel data = (NEquationLabel)modelWidget;
        final CsEquationLabel equationLabel = new CsEquationLabel(modelWidget.tag, data.equation);
        applyEquationLabel(data, equationLabel);

        // The model size is used only when the label does not fill in either direction and at
        // least one dimension is not -1.
        if (NLayoutInfo.SizePolicy.N.equals(modelWidget.layoutInfo.fill)
                && (data.width != -1 || data.height != -1)) {
            equationLabel.setSizeHint(data.width, data.height);
        }
        initWidget(parent, equationLabel, modelWidget);
        timingTask.stop();
        TimingRegistry.getInstance().add(timingTask);
        return equationLabel;
    }
    
    /**
     * Shared by creation and update; the system font is set only when the model has no font, since
     * a model font is applied by applyWidgetProps.
     */
    public void applyEquationLabel(NEquationLabel source, CsEquationLabel target) {
        target.setWysiwyg(source.wysiwyg);
        target.setLatexEncoding(source.latexEncoding);
        target.setLoggingEnabled(source.isLoggingEnabled);
        if (source.font == null) {
            target.setFont(ClientWidgetUtil.getSystemFont());
        }
    }

    private CsWidget createFiller(CsContainer parent, NWidget modelWidget) {
        NFiller data = (NFiller)modelWidget;
        CsFiller filler = new CsFiller(data.width, data.height);
        initWidget(parent, filler, modelWidget);
        return filler;
    }

    private CsWidget createListBox(CsContainer parent, NWidget modelWidget) {
        NListBox data = (NListBox)modelWidget;
        // For a plain list the first row of getListData is the header row and the second the
        // items; a missing or null row becomes an empty array.
        String[][] lines = data.getListData();
        AbstractCsListBox listBox = null;

        String[] headers = lines != null && lines.length > 0 && lines[0] != null ? lines[0] : new String[0];
        
        // check if 'data' is a TableListBox
        if (data instanceof NTableListBox) {
            NTableListBox tlb = (NTableListBox)data;
            // The type string is parsed with ListBoxType.valueOf, so an unknown name throws
            // IllegalArgumentException; each table item supplies an icon and a string array.
            AbstractCsListBox.ListBoxType type = AbstractCsListBox.ListBoxType.valueOf(tlb.type);
            switch (type) {
            case b: // icon-text listbox
                final CsTableListBox.IconStringArrayPair[] items = tlb.items.stream().map((i) -> new CsTableListBox.IconStringArrayPair(
                        ClientWidgetUtil.createIcon(i.icon),
                        i.strings
                        )).toArray((i) -> new CsTableListBox.IconStringArrayPair[i]);
                
                listBox = new CsTableListBox.CsIconTextListBox(modelWidget.getTag(), 
                        AbstractCsListBox.Size.DEFAULT, 
                        AbstractCsListBox.Size.DEFAULT,  
                        headers, 
                        items,
                        AbstractCsListBox.SelectionMode.valueOf(data.selectionMode));
                break;
            case c: { // multiline listbox
                // Each item contributes only its strings, giving one string array per row.
                String[][] fullItems = tlb.items.stream().map((i) -> i.strings).toArray((i) -> new String[i][]);
                
                listBox = new CsTableListBox.CsMultilineListBox(modelWidget.getTag(), 
                        AbstractCsListBox.Size.DEFAULT, 
                        AbstractCsListBox.Size.DEFAULT,
                        headers,
                        fullItems,
                        AbstractCsListBox.SelectionMode.valueOf(data.selectionMode));
            } 
            break;
            default:
                break;
            }
            
            ((CsTableListBox) listBox).setBorder(tlb.border);
            ((CsTableListBox) listBox).setMinWidth(tlb.minWidth);
            
        } else {
            String[] items = lines != null && lines.length > 1 &&  lines[1] != null ? lines[1] : new String[0];
            listBox = new CsListBox(modelWidget.getTag(), 
                    AbstractCsListBox.Size.DEFAULT, 
                    AbstractCsListBox.Size.DEFAULT,  
                    headers, 
                    items,
                    AbstractCsListBox.SelectionMode.valueOf(data.selectionMode));
        }
        listBox.setScrollable(data.horizontallyScrollable, data.verticallyScrollable);
        if (data.width != -1 || data.height != -1)
            listBox.setSizeHint(data.width, data.height);
        // With selectAll the selection is the range ArrayUtil.range builds up to itemCount-1, and
        // with no items nothing is selected; otherwise the model's indices are used as given.
        if (data.selectAll) {
            if (listBox.getItemCount() > 0)
                listBox.setSelectedIndices(ArrayUtil.range(0, 1, listBox.getItemCount()-1));
        }
        else {
            listBox.setSelectedIndices(data.selected);
        }
        // listBox is assigned in several branches, so it is not effectively final; the final copy
        // is what the anonymous listener can capture.
        final AbstractCsListBox listBoxRef = listBox;
        listBox.addSelectionListener(new ICsSelectionListener() {
            @Override
            public void selectionChanged(CsSelectionEvent e) {
                if (!listBoxRef.isUpdating()) {
                    int[] selected = e.getSelectedIndices();
                    ClientWidgetChangeCommand command = new ClientWidgetChangeCommand(
                            mainWindow,
                            listBoxRef.getPathTag(),
                            sessionTag,
                            ClientWidgetChangeCommand.ChangeWidgetType.LISTBOX
                            );
                    // More than 10000 indices go as a large parameter and otherwise as a normal
                    // one, e.g. 10001 selected rows use setLargeParameter and 10000 use
                    // setParameter.
                    if (selected.length > 10000) {
                        command.setLargeParameter("SelectedIndices", selected);
                    } else {
                        command.setParameter("SelectedIndices", selected);
                    }
                    mainWindow.getCommandManager().run(command);
                }
            }
        });
        initWidget(parent, listBox, modelWidget);
        return listBox;
    }
    
    private CsWidget createPushButton(CsContainer parent, NWidget modelWidget) {
        NPushButton data = (NPushButton) modelWidget;   // the data does not change so we can access it safely inside our listener
        String icon = data.icon;
        final CsPushButton pushButton;
        // Text with icon needs an icon, non-empty text, big style and no attached label text; text
        // only needs no icon and no attached label text; every other case builds an icon-only
        // button through resolveIcon, which can return null, e.g. no icon with attachedLabelText
        // set.
        if (icon != null && data.text != null && data.text.length()>0 && data.bigButton && !data.attachedLabelText)
            pushButton = new CsPushButton(data.getTag(), data.text, ClientWidgetUtil.createIcon(icon));
        else if (icon == null && !data.attachedLabelText)
            pushButton = new CsPushButton(data.getTag(), data.text);
        else {
            CsIcon ico = resolveIcon(data, icon);
            pushButton = new CsPushButton(data.getTag(), ico);
        }
        pushButton.setAttachedLabelText(data.attachedLabelText);
        if (data.bigButton) {
            if (data.transparent)
                pushButton.setTransparentBigStyle();
            else
                pushButton.setBigStyle();
        }
        if (data.linkButton)
            pushButton.setLinkStyle();
        
        // Read once from the model and captured by the listener.
        final boolean cancelButton = data.isCancelCsProgressButton;
        
        pushButton.addTriggerListener(new ICsTriggerListener() {

            @Override
            public void triggerActivated(CsTriggerEvent e) {
                // Presses are ignored while the button is updating or executing, and a command is
                // created only when ClientWidgetUtil.isTracked returns false.
                if (!pushButton.isUpdating() && !pushButton.isExecuting()) {
                    refreshContentPanel(pushButton);

                    if (!cancelButton) {
                        if (!ClientWidgetUtil.isTracked(pushButton)) {
                            ClientWidgetChangeCommand command = new ClientWidgetChangeCommand(
                                    mainWindow, 
                                    pushButton.getPathTag(), 
                                    sessionTag, 
                                    ClientWidgetChangeCommand.ChangeWidgetType.PUSHBUTTON,
                                    "True");
                            // Normal buttons clear the revert handler, so a failed command leaves
                            // nothing to undo on the button.
                            command.setRevertHandler(null);
                            
                            // bindToCommand links the button to its command before the command is
                            // run.
                            ClientWidgetUtil.bindToCommand(pushButton, command, mainWindow.getDisplay());

                            mainWindow.getCommandManager().run(command);
                        }
                        
                    } else {
                        if (!ClientWidgetUtil.isTracked(pushButton)) {
                            ClientWidgetChangeCommand command = new ClientWidgetChangeCommand(
                                    mainWindow, 
                                    pushButton.getPathTag(), 
                                    sessionTag, 
                                    ClientWidgetChangeCommand.ChangeWidgetType.PUSHBUTTON,
                                    "True");
                            
                            ClientWidgetUtil.bindToCommand(pushButton, command, mainWindow.getDisplay());

                            mainWindow.getCommandManager().run(command);
                        }
                        // A cancel button keeps the default revert handler and, whether or not it
                        // was tracked, always runs a DesktopSessionCommand afterwards with the
                        // arguments true, -1 and false.
                        mainWindow.getCommandManager().run(new DesktopSessionCommand(mainWindow, true, -1, false));
                    }
                }
            }
        });
        
        // The size hint is set unconditionally, including when both dimensions are -1.
        pushButton.setSizeHint(data.width, data.height);
        initWidget(parent, pushButton, modelWidget);
        return pushButton;
    }

    private CsIcon resolveIcon(NWidget data, String icon) {
        CsIcon ico = null;
        // The variant name is made by replacing ".png" with "_chevron.png", e.g. "save.png"
        // becomes "save_chevron.png", and it is used only if that icon exists.
        if (data.hasContextMenu && icon != null) {    // Consider looking for the chevron icon (only when the button has a context menu)
            NIcon chevronIcon = new NIcon(icon.replace(".png", "_chevron.png"), new String[0]);
            CsIcon alt = ClientWidgetUtil.createIcon(chevronIcon);
            if (alt.exists())
                ico = alt;
        }
        // Falls back to the plain icon; with a null icon the result is null.
        if (ico == null && icon != null)
            ico = ClientWidgetUtil.createIcon(icon);
        return ico;
    }
    
    private CsWidget createRadioButton(CsContainer parent, NWidget modelWidget) {
        NRadioButton data  = (NRadioButton)modelWidget;
        final CsRadioButton radioButton;
        // Big radio buttons carry an icon from the model and take the big style. Each radio gets a
        // new CsButtonGroup of its own rather than sharing one.
        if (data.bigButton)
            radioButton = new CsRadioButton(data.getTag(), data.text, ClientWidgetUtil.createIcon(data.icon), new CsButtonGroup());
        else
            radioButton = new CsRadioButton(data.getTag(), data.text, new CsButtonGroup());
        if (data.bigButton)
            radioButton.setBigStyle();
        radioButton.setSelected(data.selected);
        radioButton.addTriggerListener(new ICsTriggerListener() {
            @Override
            public void triggerActivated(CsTriggerEvent e) {
                if (!radioButton.isUpdating()) {
                    refreshContentPanel(radioButton);
                    // A radio trigger always sends "True", whatever the new state, while the
                    // revert handler flips isSelected the same way the check box does.
                    final ClientWidgetChangeCommand command = new ClientWidgetChangeCommand(
                            mainWindow, 
                            radioButton.getPathTag(), 
                            sessionTag, 
                            ClientWidgetChangeCommand.ChangeWidgetType.RADIO,
                            "True");
                    
                    // restores the previous selection
                    command.setRevertHandler(new ClientBridgeCommand.RevertHandler() {
                        
                        @Override
                        public void revert() {
                            mainWindow.getDisplay().asyncExec(new EventQueueTask() {
                                
                                @Override
                                public void runTask() {
                                    radioButton.beginUpdate();
                                    try {
                                        radioButton.setSelected(!radioButton.isSelected());
                                    } finally {
                                        radioButton.endUpdate();
                                    }
                                }
                            });
                        }
                    });
                    mainWindow.getCommandManager().run(command);
                }
            }
        });
        initWidget(parent, radioButton, modelWidget);
        return radioButton;
    }

    private CsTextArea createStyledTextArea(CsContainer parent, NWidget modelWidget) {
        NStyledTextArea data = (NStyledTextArea) modelWidget;

        // The styled area is built by createTextArea, which already attaches the listeners and
        // adds it to the parent; the styles are set afterwards.
        CsTextArea textArea = createTextArea(parent, modelWidget);
        textArea.setStyles(StyleContextConverter.convert(data.styleContext));
        return textArea;
    }
    
    private CsWidget createTabbedPane(CsContainer parent, NWidget modelWidget) {
        NTabbedPane data = (NTabbedPane) modelWidget;
        final CsTabbedPane tabbedPane = new CsTabbedPane(data.getTag());
        // Tabs are added before setSelectedTab so that the selected tag exists; the listener sends
        // the selected tab from the event.
        tabbedPane.setPersistent(false);
        for (NTab tab : data.tabs) {
            addTab(tabbedPane, tab);
        }
        tabbedPane.setSelectedTab(data.selected);
        tabbedPane.addTabListener(new ICsTabListener() {
            
            @Override
            public void tabSelectionChanged(CsTabEvent e) {
                if (!tabbedPane.isUpdating()) {
                    ClientWidgetChangeCommand command = new ClientWidgetChangeCommand(
                            mainWindow, 
                            tabbedPane.getPathTag(), 
                            sessionTag, 
                            ClientWidgetChangeCommand.ChangeWidgetType.TABBEDPANE,
                            e.getSelectedTab());
                    mainWindow.getCommandManager().run(command);
                }
            }
        });
        initWidget(parent, tabbedPane, modelWidget);
        return tabbedPane;
    }

    /** Create and add a tab */
    public void addTab(CsTabbedPane tabPane, NTab data) {
        // The wrapper tag joins the pane tag, "%" and the tab tag, e.g. pane "main" with tab
        // "opts" gives "main%opts_tab_grid_panel", and the path tag is the same string. The
        // wrapper scrolls both ways with no margins or spacing, and its content is placed by its
        // own layout info through addWidgets.
        final CsGridPanel panel = new CsGridPanel(tabPane.getTag() + "%" + data.tag + "_tab_grid_panel", null);
        panel.setPersistent(false);
        panel.setPathTag(panel.getTag());
        panel.setScrollable(true, true);
        panel.removeMargins();
        panel.removeSpacings();
        panel.setGrow(3);

        List<NWidget> list = new ArrayList<>();
        list.add(data.content);
        addWidgets(panel, list);

        tabPane.addTab(data.tag, panel, data.title);
    }
    
    private CsTextArea createCodeArea(CsContainer parent, NWidget modelWidget) {
        NCodeArea data = (NCodeArea) modelWidget;
        // The editor preferences are read each time a code area is created; a tab width that does
        // not parse as an integer throws NumberFormatException.
        boolean autoIndent = ClientPreferences.getInstance().getBoolean("physicsbuilder.editor.autoindent");
        boolean autoCloseCitations = ClientPreferences.getInstance().getBoolean("physicsbuilder.editor.autoCloseCitations");
        boolean spacesForTabs = ClientPreferences.getInstance().getBoolean("physicsbuilder.editor.spacesfortabs");
        int tabSize = Integer.parseInt(ClientPreferences.getInstance().getString("physicsbuilder.editor.tabwidth"));
        final CsCodeArea codeArea = new CsCodeArea(data.getTag(), data.height, true, new SyntaxHighlighter(), autoIndent, autoCloseCitations, spacesForTabs, tabSize);
        applyCodeArea(data, codeArea);
        codeArea.addFocusListener(new ICsFocusListener() {
            
            @Override
            public void focusLost(CsFocusEvent e) {
                // Every focus loss while not updating sends the whole text, with no comparison
                // against the earlier value.
                if (!codeArea.isUpdating()) {
                    ClientWidgetChangeCommand command = new ClientWidgetChangeCommand(
                            mainWindow, 
                            codeArea.getPathTag(), 
                            sessionTag, 
                            ClientWidgetChangeCommand.ChangeWidgetType.TEXTAREA, 
                            codeArea.getText());
                    mainWindow.getCommandManager().run(command);
                }
            }
            
            @Override
            public void focusGained(CsFocusEvent e) {
            }
            
            @Override
            public boolean synchronizeWithClient() {
                return false;
            }
        });
        initWidget(parent, codeArea, modelWidget);
        return codeArea;
    }
    
    private CsTextArea createTextArea(CsContainer parent, NWidget modelWidget) {
        NTextArea data = (NTextArea)modelWidget;
        final CsTextArea textArea = new CsTextArea(data.getTag());
        // An alignment of 1 is left as the widget's default; any other value is passed on.
        if (data.textAlignment != 1)
            textArea.setTextAlignment(data.textAlignment);
        applyTextArea(data, textArea);
        textArea.addFocusListener(new ICsFocusListener() {
            @Override
            public void focusLost(CsFocusEvent e) {
                String newValue = textArea.getText();
                // Text is sent only when not updating, editable and different from the text stored
                // at focus gain; with nothing stored yet, equals(null) is false, so the text is
                // sent.
                if (!textArea.isUpdating() && textArea.isEditable() && !newValue.equals(textArea.getStoredText())) {
                    ClientWidgetChangeCommand command = new ClientWidgetChangeCommand(
                            mainWindow, 
                            textArea,
                            textArea.getPathTag(), 
                            sessionTag, 
                            ClientWidgetChangeCommand.ChangeWidgetType.TEXTAREA, 
                            newValue
                    );
                    mainWindow.getCommandManager().run(command);
                }
            }
            
            @Override
            public void focusGained(CsFocusEvent e) {
                String s;
                // A text-field focus event supplies its own text; otherwise the area's current
                // text is stored.
                if (e instanceof CsFocusEventTextField) {
                    s = ((CsFocusEventTextField) e).getText();
                } else {
                    s = textArea.getText();
                    
                }
                textArea.setStoredText(s);
            }
            
            @Override
            public boolean synchronizeWithClient() {
                return false;
            }
        });
        
        // When SystemUtil.isRWT() is true, out-of-focus changes are sent without comparing against
        // the stored text.
        if (SystemUtil.isRWT()) {
            textArea.addChangeOutOfFocusListener(e -> {
                String newValue = textArea.getText();
                if (!textArea.isUpdating() && textArea.isEditable()) {
                    ClientWidgetChangeCommand command = new ClientWidgetChangeCommand(
                            mainWindow, 
                            textArea,
                            textArea.getPathTag(), 
                            sessionTag, 
                            ClientWidgetChangeCommand.ChangeWidgetType.TEXTAREA, 
                            newValue
                    );
                    mainWindow.getCommandManager().run(command);
                }
            });
        }
        
        initWidget(parent, textArea, modelWidget);
        return textArea;
    }

    protected void applyTextArea(NTextArea data, final CsTextArea textArea) {
        textArea.setLineWrap(data.lineWrap);
        // Black is used unless the converted foreground is a CsColor; a null or non-CsColor
        // result, such as a system colour, keeps black.
        CsColor fg = CsColor.BLACK;
        if (data.foreground != null) {
            ColorBase cs = convertColor(data.foreground);
            if (cs instanceof CsColor) {
                fg = (CsColor)cs;
            }
        }
        textArea.setTextStyle(-1, data.fontStyle, fg);
        textArea.setEditable(data.editable);
        textArea.setText(data.text);
        // Size, scrolling and maximum characters are reapplied on every call, including from
        // updateWidget.
        textArea.setSizeHint(data.width, data.height);
        textArea.setScrollable(data.horizontalScroll, data.verticalScroll);
        textArea.setMaxCharacters(data.maxCharacters);
        if (data.adaptWidthHintToParent) {
            textArea.adaptWidthHintToParent();
        }
    }
    
    protected void applyCodeArea(NCodeArea data, final CsCodeArea codeArea) {
        // Code areas always get a 10-point Courier font, no line wrap, scrolling both ways and a
        // width hint of 300, with only the height taken from the model.
        codeArea.setLineWrap(false);
        codeArea.setEditable(data.editable);
        codeArea.setText(data.text);
        FontSpec csFont = new FontSpec("Courier", 10);
        codeArea.setFont(csFont);
        codeArea.setErrors(data.errors);
        codeArea.setSizeHint(300, data.height);
        codeArea.setScrollable(true, true);
    }


    private CsWidget createTextField(CsContainer parent, NWidget modelWidget) {
        final NTextField data = (NTextField)modelWidget;
        final CsTextField textField = new CsTextField(data.getTag(), CsTextField.Width.DEFAULT);

        if (data.textAlignment != 1)
            textField.setTextAlignment(data.textAlignment);
        // A shortcut-input field is always read-only, since setEditable receives !true, and the
        // editable-state settings are skipped for it.
        if (data.shortcutInput) {
            textField.setEditable(!data.shortcutInput);
        }
        else {
            textField.setEditable(data.isEditable);
            if (data.isEditableStateEditable)
                textField.setEditableStateEditable();
        }
        textField.setPassword(data.password);
        textField.setText(data.text);
        textField.setUnformattedText(data.unformattedText);
        textField.setPrecisionFormat(data.precisionFormat);
        
        textField.setSizeHint(data.width, -1);
        
        textField.addFocusListener(new ICsFocusListener() {
            @Override
            public void focusGained(CsFocusEvent e) {
                String newValue = e instanceof CsFocusEventTextField ? ((CsFocusEventTextField) e).getText() : textField.getText();

                // A non-negative precision means input precision applies: the field stores the
                // focus value and shows full-precision text while edited, and that text becomes
                // the stored baseline.
                int pr = applyInputPrecision((textField.getPrecisionFormat()));
                if (pr >= 0) {
                    textField.setFocusValue(newValue);
                    newValue = textField.getFullPrecisionText();
                    textField.setDisplayText(newValue, false);
                }
                textField.setStoredText(newValue);
            }

            @Override
            public void focusLost(CsFocusEvent e) {
                String oldValue = textField.getStoredText();
                // Without a stored value, meaning no matching focusGained, nothing is compared or
                // sent, but the focus value is still cleared at the end.
                if (oldValue != null) {
                    String newValue = textField.getText();
                    // The change check compares the raw typed text against the stored baseline
                    // before any reformatting, so reformatting alone never counts as a change.
                    boolean dataChanged = !newValue.equals(oldValue);
                    textField.setStoredText(null);
                    int pr = applyInputPrecision((textField.getPrecisionFormat()));

                    if (pr >= 0) {
                        try {
                            // With precision active the shown text is reformatted to pr digits by
                            // NumberFormatter, e.g. typing "2.5" with pr 2; text that
                            // Double.valueOf rejects stays as typed.
                            String formattedNewValue = NumberFormatter.format(newValue, Double.valueOf(newValue), pr);
                            textField.setDisplayText(formattedNewValue, false);

                        } catch (NumberFormatException nfe) {
                            // not a number, keep the text as is
                        }
                    }
                    
                    if (dataChanged && !textField.isUpdating()) {
                        // The unformatted text is set to the raw entry, and the same raw entry is
                        // what the command sends.
                        textField.setUnformattedText(newValue);
                        ClientWidgetChangeCommand command = new ClientWidgetChangeCommand(
                                mainWindow, 
                                textField.getPathTag(), 
                                sessionTag, 
                                ClientWidgetChangeCommand.ChangeWidgetType.TEXTFIELD, 
                                newValue);
                        mainWindow.getCommandManager().run(command);
                    }
                    
                }
                
                textField.setFocusValue(null);
            }

            @Override
            public boolean synchronizeWithClient() {
                return false;
            }
        });
        
        if (SystemUtil.isRWT()) {
            textField.addChangeOutOfFocusListener(e -> {
                if (!textField.isUpdating()) {
                    String newValue = textField.getText();

                    textField.setUnformattedText(newValue);
                    ClientWidgetChangeCommand command = new ClientWidgetChangeCommand(
                            mainWindow, 
                            textField.getPathTag(), 
                            sessionTag, 
                            ClientWidgetChangeCommand.ChangeWidgetType.TEXTFIELD, 
                            newValue);
                    mainWindow.getCommandManager().run(command);
                }
            });
        }
        
        textField.addMouseListener(new CsMouseAdapter() {
            @Override
            public void mouseReleased(CsMouseEvent e) {
                // The key joins path tag and session tag; only the first release in a field
                // different from the last recorded one adjusts the selection, so later clicks in
                // the same field keep the user's selection.
                String key = textField.getPathTag() + NWidgetToCs.this.sessionTag;
                if (!key.equals(mainWindow.getLastTextFieldMouseUp())) {
                    mainWindow.setLastTextFieldMouseUp(key);
                    
                    int pr = applyInputPrecision((textField.getPrecisionFormat()));
                    if (pr >= 0) {
                        // { start, end }    the index of the first selected character and index of the last selected character plus one (i.e. zero-based.)
                        // when selection is empty start and end will be same. in this case it is equals the cursor pos
                        int[] selection = textField.getSelection();
                        // Here s is the selection start and l its length.
                        int s = selection[0];
                        int l = selection[1] - selection[0];
    
                        String unformattedText = textField.getUnformattedText();
                        if (unformattedText != null) {
                            String text = textField.getText();
                            // E.g. with an unformatted length of 3 and a shown length of 5, a
                            // selection starting at 3 becomes a caret at 5, and a selection 0 to 4
                            // (l = 4) becomes 0 to 5.
                            if (s >= unformattedText.length()) {
                                // selection is outside unformatted portion of the string => select to end
                                textField.setSelection(text.length(), text.length());
                            } else if (s == 0 && l >= unformattedText.length() && l < text.length()) {
                                // selection starts at 0 and its length is >= length of unformatted => select all
                                textField.setSelection(0, text.length());
                            }
                        }
                    }
                }
            }
            
            @Override
            public ICsMouseListener.EventTypes[] getMouseEventsToListenTo() {
                // Limits this adapter to the one event type returned here.
                return new ICsMouseListener.EventTypes[] { ICsMouseListener.EventTypes.b };
            }
        });
        
        // The trigger commits the value, then sends a key command with key code 10 as pressed,
        // under the model's tag rather than its path tag.
        if (data.hasTriggerListener) {
            textField.addTriggerListener(new ICsTriggerListener() {
                
                @Override
                public void triggerActivated(CsTriggerEvent e) {
                    textField.commitValue();
                    WidgetKeyCommand command = new WidgetKeyCommand(
                            mainWindow,
                            data.tag,
                            sessionTag,
                            10,
                            true);
                    mainWindow.getCommandManager().run(command);
                }
            });
        }
        initWidget(parent, textField, modelWidget);
        
        
        return textField;
    }
    
    /** Returns the input precision for the given precision format, or a negative value if none applies */
    public static int applyInputPrecision(int format) {
        // Both preferences are read on every call, and a non-numeric input precision throws
        // NumberFormatException; the result comes from NumberFormatter.resolvePrecision.
        boolean active = ClientPreferences.getInstance().getBoolean("general.precision.inputactive");
        int pr = Integer.parseInt(ClientPreferences.getInstance().getString("general.precision.input"));
        return NumberFormatter.resolvePrecision(format, active, pr);
    }

    
    private CsWidget createForm(CsContainer parent, NWidget modelWidget) {
        NForm data = (NForm)modelWidget;
        final CsForm form = new CsForm(data.getTag(), data.title);
        
        // Applied before applyForm so the setting is in place when the sections are added.
        if (data.hideAllEmptyExpanders)
            form.hideAllEmptyExpanders();
        
        applyForm(data, form);
        
        initWidget(parent, form, data);
        return form;
    }
    
    private void applyForm(NForm source, CsForm target) {
        // The form toolbar is built only once, while the form has no toolbar menu manager yet;
        // later calls leave it as it is.
        if (source.toolBar != null && target.getToolBarMenuManager() == null) {
            CsActionManager actionManager = null;

            NMenu toolBarMenu = source.toolBar;
            CsActionContext actionContext = new CsActionContext(CsActionContext.Type.FORM, source.getTag());
            actionManager = new CsActionManager(actionContext);
            CsMenuManager menuManager = new CsMenuManager();
            applyMenu(actionManager, menuManager, toolBarMenu);
            target.setActionManager(actionManager);
            target.setToolBarMenuManager(menuManager);
        }
        
        // Starts from every section tag the form has and removes each tag the model still lists,
        // so only dropped sections remain.
        Set<String> oldTags = new HashSet<>();
        oldTags.addAll(target.getSectionTags());
        
        for (NSection modelSection : source.sections) {
            String tag = modelSection.panel.getTag();
            // A new section is inserted before the next existing section that findNextSection
            // picks, keeping the model order; an existing one is set to the model's expanded state
            // and made visible again.
            if (!ClientWidgetUtil.hasSection(target, modelSection.tag)) {
                String nextTag = ClientWidgetUtil.findNextSection(target, source.sections, modelSection.tag);
                addSectionWithTag(target, modelSection, nextTag);
            } else {
                target.setSectionExpanded(tag, modelSection.expanded);
                target.setSectionVisible(tag, true);
            }
            if (oldTags.contains(tag))
                oldTags.remove(tag);
        }
        
        // E.g. form sections A, B, C and model sections A, C, D: D is added, A and C are
        // refreshed, and B is hidden with a TagViewCommand for "B_section", run with runAndWait,
        // which waits for it.
        for (String oldTag : oldTags) {
            target.setSectionVisible(oldTag, false);
            TagViewCommand command = new TagViewCommand(mainWindow, 
                    oldTag + "_section",
                    sessionTag);
    
            mainWindow.getCommandManager().runAndWait(command);
        }
    }
    
    public void addSection(CsForm form, NSection section) {
        // A null position appends the section after the existing ones.
        addSectionWithTag(form, section, null);
    }
    
    public void addSectionWithTag(CsForm form, NSection section, String beforeSectionTag) {
        // The section panel goes through convertContainer, so it must be a grid, fixed or extended
        // grid panel; applyWidgetProps then sets its path tag and visibility.
        CsWidget container = convertContainer((NAbstractContainer)section.panel);
        applyWidgetProps(container, section.panel);
        String tag = section.panel.getTag();
        CsActionManager actionManager = null;
        CsMenuManager menuManager  = null;
        // Without a toolbar, null managers are passed to addSection.
        if (section.toolBar != null) {
            NMenu toolBarMenu = section.toolBar;
            CsActionContext actionContext = new CsActionContext(CsActionContext.Type.SECTION, tag);
            actionManager = new CsActionManager(actionContext);
            menuManager = new CsMenuManager();
            applyMenu(actionManager, menuManager, toolBarMenu);
        }
        form.addSection(container, section.text, section.collapsible, menuManager, actionManager, beforeSectionTag, section.hideExpander);
        form.setSectionExpanded(tag, section.expanded);
        // Visibility is read back from the container, which applyWidgetProps has just set from the
        // model.
        form.setSectionVisible(tag, container.isVisible());
        form.addSectionExpansionListener(tag, new ICsSectionExpansionListener() {

            @Override
            public void sectionExpanded() {
                // Expansion changes are sent as the strings "True" and "False" with the section's
                // panel tag, and skipped while the form is updating.
                if (!form.isUpdating()) {
                    SectionWidgetChangeCommand command = new SectionWidgetChangeCommand(
                            mainWindow, 
                            form.getPathTag(), 
                            sessionTag, 
                            tag, 
                            "True");
                    mainWindow.getCommandManager().run(command);
                }
            }

            @Override
            public void sectionCollapsed() {
                if (!form.isUpdating()) {
                    SectionWidgetChangeCommand command = new SectionWidgetChangeCommand(
                            mainWindow, 
                            form.getPathTag(), 
                            sessionTag, 
                            tag, 
                            "False");
                    mainWindow.getCommandManager().run(command);
                }
            }
        });   
    }
    
    private void applyMenu(CsActionManager actionManager, CsMenuManager menuManager, NMenu menu) {
        // The old container with the same full name is removed first, so repeated calls rebuild
        // the menu instead of adding a second copy; the text gets a leading "#".
        menuManager.removeContainer(menu.fullName);
        menuManager.addMenu(menu.fullName, "#" + menu.text, ClientWidgetUtil.createIcon(menu.icon), null, ClientWidgetUtil.DEFAULT_PRIORITY, true, null);

        ClientWidgetUtil.addMenuItems(mainWindow, menuManager, actionManager, menu.fullName, menu, contextPath, sessionTag, ClientWidgetUtil.MenuLevel.DYNAMIC_MENU);
    }

    private CsWidget createSlider(CsContainer parent, NWidget modelWidget) {
        NSlider data  = (NSlider)modelWidget;
        // The orientation string is parsed with CsProgressBar.Orientation.valueOf, shared with the
        // progress bar.
        final CsSlider csSlider = new CsSlider(data.getTag(), 
                CsProgressBar.Orientation.valueOf(data.orientation), 
                data.minValue, data.maxValue, data.value);
        csSlider.setSizeHint(data.width, data.height);
        csSlider.addAdjustmentListener(new ICsAdjustmentListener() {
            @Override
            public void valueAdjusted(CsAdjustmentEvent e) {
                if (!csSlider.isUpdating()) {
                    ClientWidgetChangeCommand command = new ClientWidgetChangeCommand(
                        mainWindow,
                        csSlider.getPathTag(),
                        sessionTag,
                            ClientWidgetChangeCommand.ChangeWidgetType.SLIDER,
                            FlStringUtil.valueOf(csSlider.getValue()));
                    // Whether the value came from a drag is sent as a parameter alongside the
                    // value string.
                    command.setParameter("Dragging", e.isDragging());
                    mainWindow.getCommandManager().run(command);
                }
            }
        });
        
        initWidget(parent, csSlider, modelWidget);
        return csSlider;
    }

    private CsWidget createProgressBar(CsContainer parent, NWidget modelWidget) {
        NProgressBar data  = (NProgressBar)modelWidget;
        final CsProgressBar progressBar = new CsProgressBar(data.getTag(), 
                CsProgressBar.Orientation.valueOf(data.orientation), 
                data.value);
        // A non-negative progress level starts the bar at 0, instead of the model value, and
        // registers it with the main window together with the label tag.
        if (data.csProgressLevel >= 0) {
            progressBar.setValue(0);
            progressBar.setPersistent(false);
            mainWindow.addCsProglevelListener(progressBar, data.csProgressLevel, data.csProgressLabelTag);
        }
        
        progressBar.setSizeHint(data.width, -1);
        
        initWidget(parent, progressBar, modelWidget);
        return progressBar;
    }

    private CsWidget createTable(CsContainer parent, NWidget modelWidget) {
        NTable data  = (NTable)modelWidget;
        final CsTable table = new CsTable(data.getTag(), data.multiSelect);
        table.setScrollable(data.horizontalScroll, data.verticalScroll);
        applyTable(data, table, runningRemote);
        
        // A sorting value of 0 means no sorting; any other value is decoded into a column index
        // and an order.
        if (data.columnSorting != 0) {
            OptionResult res = TableUtil.TableSortingOrder.decode(data.columnSorting);
            table.setSorting(((Integer)res.getFirst()).intValue(),
                    (TableUtil.TableSortingOrder)res.getSecond());
        }
        table.addTableListener(new ICsTableListener() {
            @Override
            public void selectionChanged(CsTableSelectionEvent e) {
                CsTableSelection selection = e.getSelection();
                ClientWidgetTableChangeCommand command;
                // Three cases: an empty selection sends SELECT with row and column -1, a single
                // cell sends its row and column, and anything else uses the constructor taking the
                // selected rows and the current row.
                if (selection.isEmpty()) {
                    command = new ClientWidgetTableChangeCommand(
                        mainWindow,
                            table.getPathTag(),
                            sessionTag,
                            ClientWidgetTableChangeCommand.ChangeType.SELECT,
                            -1, // none
                            -1, // none
                            null);
                } else if (selection.isSingleCell()) {
                    int column = selection.getColumn();
                    int row = selection.getRow();
                    command = new ClientWidgetTableChangeCommand(
                            mainWindow,
                            table.getPathTag(),
                            sessionTag,
                            ClientWidgetTableChangeCommand.ChangeType.SELECT,
                            row,
                            column,
                            null);
                } else {
                    command = new ClientWidgetTableChangeCommand(
                            mainWindow,
                            table.getPathTag(),
                            sessionTag,
                            selection.getRows(),
                            selection.getRow());
                }
                mainWindow.getCommandManager().run(command);
            }

            @Override
            public void columnHeaderClicked(int selectedColumn) {
                if (!table.isUpdating()) {
                    ClientWidgetTableChangeCommand command = new ClientWidgetTableChangeCommand(
                            mainWindow,
                            table.getPathTag(),
                            sessionTag,
                            selectedColumn
                            );
                    mainWindow.getCommandManager().run(command);
                }
            }
            
            @Override
            public void cellValueChanged(CsTableChangeEvent e) {
                int col = e.getCell().column;
                int row = e.getCell().row;
                String newValue = (String) e.getValue();
                CsTableColumn column = table.getColumn(col);
                ClientWidgetTableChangeCommand.ChangeType type = ClientWidgetTableChangeCommand.ChangeType.DATA;
                // In a check column the cell value becomes a boolean string: "on" gives "true",
                // and any other value, e.g. "off", gives "false".
                if (column instanceof CsCheckColumn) {
                    // refine the change type as we have a checkbox column
                    type = ClientWidgetTableChangeCommand.ChangeType.BOOLDATA;
                    boolean isChecked = "on".equals(newValue);
                    newValue = String.valueOf(isChecked);
                }
                ClientWidgetTableChangeCommand command = new ClientWidgetTableChangeCommand(
                        mainWindow,
                        table.getPathTag(),
                        sessionTag,
                        type,
                        row,
                        col,
                        newValue);
                mainWindow.getCommandManager().run(command);
            }
            
            @Override
            public void rowRemoved(CsWidgetEvent event) {
            }
            
            @Override
            public void rowMoved(CsTableRowMovedEvent event) {
            }
            
            @Override
            public void editorSaved() {
            }
            
            @Override
            public void editorCanceled() {
            }
            
            @Override
            public void cleared(CsWidgetEvent event) {
            }
            
            @Override
            public void tableDataSet(CsWidgetEvent event) {
            }
        });
        // Edit keys are forwarded only if the model lists any; unlike initWidget's key listener,
        // there is no -1 wildcard here, so only exact codes match.
        if (data.editKeys != null && data.editKeys.length > 0) {
            table.addEditKeyListener(new ICsKeyListener() {

                @Override
                public void keyPressed(CsKeyEvent e) {
                    handleKey(e, true);
                }

                @Override
                public void keyReleased(CsKeyEvent e) {
                    handleKey(e, false);
                }
                
                private void handleKey(CsKeyEvent e, boolean pressed) {
                    int keyCode = e.getKeyCode();
                    if (containsKey(getKeyStrokesToListenTo(), keyCode)) {
                        WidgetKeyCommand command = new WidgetKeyCommand(
                                mainWindow,
                                data.tag,
                                sessionTag,
                                keyCode,
                                pressed);
                        mainWindow.getCommandManager().run(command);
                        
                        // A key is consumed only if it is also in consumedEditKeys; null consumed
                        // keys mean none.
                        if (containsKey(getKeyStrokesToBeConsumed(), keyCode)) {
                            e.consume();
                        }
                    }
                }
                
                private boolean containsKey(int[] array, int key) {
                    return ArrayUtil.contains(array, key);
                }
                
                @Override
                public int[] getKeyStrokesToListenTo() {
                    return data.editKeys;
                }
                
                @Override
                public int[] getKeyStrokesToBeConsumed() {
                    if (data.consumedEditKeys != null)
                        return data.consumedEditKeys;
                    else
                        return new int[0];
                }
            });
        }
        
        initWidget(parent, table, modelWidget);
        return table;
    }
    
    public void applyTable(NTable data, CsTable table, boolean runningRemote) {
        // computeTableWidth also creates the columns, so it must run before applyContent; the hint
        // is set when either dimension is non-negative.
        int width = computeTableWidth(data, table);
        if (data.height >= 0 || width >= 0)
            table.setSizeHint(width, data.height);
        // Content is loaded locally only when not running remote.
        if (!runningRemote) {
            TableDeltaApplier.applyContent(table, data.content);
        }
    }
    
    private int computeTableWidth(NTable data, CsTable table) {
        // A summed width is tried only when the table does not fill horizontally (fill N or V),
        // starting from 0.
        int width = -1;
        if (NLayoutInfo.SizePolicy.N.equals(data.layoutInfo.fill) ||
                NLayoutInfo.SizePolicy.V.equals(data.layoutInfo.fill)) {
            width = 0;
        }
        List<NTableColumn> columns = data.columns;
        TableDeltaApplier.createColumns(table, data.content, columns);
        // E.g. fill N with column widths 100 and 80 gives 180; with fill H the start is -1 and the
        // first column ends the loop; with fill N and no columns the result is 0.
        for(int i=0; i<columns.size(); i++) {
            NTableColumn column = columns.get(i);
            if (width >= 0 && column.width >= 0) {
                width += column.width;
            } else {
                width = -1; // give up, use automatic width for table
                break;
            }
        }
        return width;
    }

    private CsWidget createToggleButton(CsContainer parent, NWidget modelWidget) {
        final NToggleButton data = (NToggleButton)modelWidget;
        final CsToggleButton toggleButton;
        // A big button without an icon uses the three-argument constructor with a null icon;
        // otherwise the choice matches the push button except that attached label text does not
        // apply.
        if (data.icon != null && data.text != null && data.text.length()>0 && data.bigButton)
            toggleButton = new CsToggleButton(data.getTag(), data.text, ClientWidgetUtil.createIcon(data.icon));
        else if (data.icon == null && data.bigButton)
            toggleButton = new CsToggleButton(data.getTag(), data.text, null);
        else if (data.icon == null)
            toggleButton = new CsToggleButton(data.getTag(), data.text);
        else
            toggleButton = new CsToggleButton(data.getTag(), ClientWidgetUtil.createIcon(data.icon));
        // The big style is applied when there is no style tag, or when the button already reports
        // a CSS class.
        if (data.bigButton && (data.styleTag == null || !FlStringUtil.isNullOrEmpty(toggleButton.getCssClass()))) {
            if (data.transparent)
                toggleButton.setTransparentBigStyle();
            else
                toggleButton.setBigStyle();
        }
        toggleButton.setSelected(data.selected);
        toggleButton.addTriggerListener(new ICsTriggerListener() {
            @Override
            public void triggerActivated(CsTriggerEvent e) {
                if (!toggleButton.isUpdating() && !toggleButton.isExecuting()) {
                    refreshContentPanel(toggleButton);
                    // If the button is not tracked, its new state is sent and bound to the
                    // command; if it is tracked, the selection is flipped inside
                    // beginUpdate/endUpdate instead of sending anything.
                    if (!ClientWidgetUtil.isTracked(toggleButton)) {
                        final ClientWidgetChangeCommand command = new ClientWidgetChangeCommand(
                            mainWindow,
                            toggleButton.getPathTag(), 
                            sessionTag, 
                            ClientWidgetChangeCommand.ChangeWidgetType.TOGGLEBUTTON,
                                String.valueOf(toggleButton.isSelected()));
                        
                        // restores the previous selection
                        command.setRevertHandler(new ClientBridgeCommand.RevertHandler() {
                            @Override
                            public void revert() {
                                mainWindow.getDisplay().asyncExec(new EventQueueTask() {
                                    @Override
                                    public void runTask() {
                                        toggleButton.beginUpdate();
                                        try {
                                            toggleButton.setSelected(!toggleButton.isSelected());
                                        } finally {
                                            toggleButton.endUpdate();
                                        }
                                    }
                                });
                            }
                        });
                        ClientWidgetUtil.bindToCommand(toggleButton, command, mainWindow.getDisplay());
                        mainWindow.getCommandManager().run(command);
                    } else {
                        toggleButton.beginUpdate();
                        try {
                            toggleButton.setSelected(!toggleButton.isSelected());
                        } finally {
                            toggleButton.endUpdate();
                        }
                    }
                }
            }
        });
        toggleButton.setSizeHint(data.width, data.height);
        initWidget(parent, toggleButton, modelWidget);
        return toggleButton;
    }

    /** Creates a toolbar widget. 
     * The actual toolbar is returned from createToolBar() */
    private CsWidget createToolBarWidget(CsContainer parent, NWidget modelWidget) {
        // Orientation a is the default when the model gives none; null managers make createToolBar
        // build new ones.
        NToolBar data = (NToolBar) modelWidget;
        
        CsToolBar.Orientation orient = CsToolBar.Orientation.a;
        if (data.orientation != null) {
            orient = CsToolBar.Orientation.valueOf(data.orientation);
        }
        CsToolBar toolBar = createToolBar(data.tag, data.pathTag, data.toolbarTag, data.menu, null, null, orient);
        toolBar.setSizeHint(data.width, data.height);
        
        initWidget(parent, toolBar, modelWidget);
        
        return toolBar;
    }
    
    /** Creates a toolbar for the given menu, creating the managers that are not given */
    public CsToolBar createToolBar(String toolBarTag, String pathTag, String toolbarTag, NMenu toolBarMenu, CsToolBarManager toolBarManager, CsActionManager actionManager, CsToolBar.Orientation orientation) {
        // toolBarTag is the widget tag, while toolbarTag is the key under which the manager holds
        // the toolbar menu.
        CsToolBar toolBar = new CsToolBar(toolBarTag, orientation);
        if (actionManager == null) {
            CsActionContext actionContext = new CsActionContext(CsActionContext.Type.WIDGET, toolBarTag, pathTag);
            actionManager = new CsActionManager(actionContext);
        }
        toolBar.setActionManager(actionManager);
        if (toolBarManager == null) {
            toolBarManager = new ClientToolBarManager();
        }
        // The toolbar entry is registered with the menu's maxDepth only if it is not there
        // already, so a shared manager keeps its existing entry.
        if (toolBarManager.getToolBar(toolbarTag) == null) {
            toolBarManager.addToolBar(toolbarTag, toolBarMenu.maxDepth);
        }
        toolBar.setToolBar(toolbarTag, toolBarManager);
        
        addMenuItems(toolBar, toolBarMenu);
        
        return toolBar;
    }
    
    
    /** Adds the items of modelMenu to the toolbar */
    public void addMenuItems(CsToolBar toolBar, NMenu modelMenu) {
        // The toolbar menu is looked up under modelMenu.tag and used without a null check, so it
        // must already be registered in the manager under that tag.
        CsToolBarManager toolBarManager = toolBar.getToolBarManager();
        CsActionManager actionManager = toolBar.getActionManager();
        
        String manager = modelMenu.tag;
        
        // When not appending, every registered action is cleared before the items are added again.
        if (!modelMenu.append) {
            actionManager.clear();
        }
        
        CsMenu toolBarMenu = toolBarManager.getToolBar(manager);
        toolBarMenu.setToolbarItemIconSize(CsMenu.ItemIconSize.valueOf(modelMenu.toolbarItemIconSize));
        
        if (modelMenu.items == null) {
            return;
        }
        // Each item is a separator, an action, a menu with an action or a submenu; any other type
        // throws RuntimeException.
        for (NMenuItem modelItem : modelMenu.items) {
            if (modelItem instanceof NMenuSeparator) {
                toolBarManager.addSeparator(manager);
            } else if (modelItem instanceof NAction) { 
                NAction modelAction = (NAction)modelItem;
                
                CsActionInfo actionInfo = createActionInfo(toolBar, modelAction, modelMenu, modelItem);
                toolBarManager.addAction(actionInfo, manager);
            } else if (modelItem instanceof NMenuWithAction) {
                NAction modelAction = ((NMenuWithAction) modelItem).action;
                final CsActionInfo actionInfo = createActionInfo(toolBar, modelAction, modelMenu, modelItem);
                CsMenuModifier listener = new CsMenuModifier() {
                    // replaces the menu items with the ones from the server
                    @Override
                    protected void modifyMenu(CsMenuItemContainer menu) {
                        // Opening the menu clears its items and fetches fresh ones with
                        // runAndWait, which waits for the answer; an answer with no menu leaves it
                        // empty.
                        menu.clearItems();
                        
                        ModelEntityCommand command = new ModelEntityCommand(
                                modelItem.tag,
                                contextPath, 
                                sessionTag,
                                modelAction.widgetPathTag,
                                modelAction.context, 
                                modelMenu.manager, 
                                ((NMenuWithAction) modelItem).fullName, 
                                ((NMenuWithAction) modelItem).hasBlockingGet,
                                mainWindow);

                        CommandAnswer commandAnswer = mainWindow.getCommandManager().runAndWait(command);
                        if (commandAnswer.menu != null) {
                            ClientWidgetUtil.addMenuItems(mainWindow, toolBarManager, actionManager, commandAnswer.menu.fullName, commandAnswer.menu, contextPath, sessionTag, ClientWidgetUtil.MenuLevel.EXISTING_MENU);
                        }
                    }
                };
                listener.setActionManager(actionManager);         
                listener.setMenuManager(toolBarManager);
                toolBarManager.addMenuWithAction(modelItem.tag, "", actionInfo, listener, manager);
            } else if (modelItem instanceof NMenu) {
                // Submenus are refilled the same way each time they open, using the submenu's
                // context path tag and context in the request.
                CsMenuModifier listener = new CsMenuModifier() {
                    // replaces the menu items with the ones from the server
                    @Override
                    protected void modifyMenu(CsMenuItemContainer anchorMenu) {
                        anchorMenu.clearItems();
                        
    
                        ModelEntityCommand command = new ModelEntityCommand(
                                modelItem.tag,
                                contextPath,
                                sessionTag, 
                                ((NMenu) modelItem).contextPathTag, 
                                ((NMenu) modelItem).context, 
                                modelMenu.manager, 
                                ((NMenu) modelItem).fullName, 
                                ((NMenu) modelItem).hasBlockingGet,
                                mainWindow);
    
    
                        CommandAnswer response = mainWindow.getCommandManager().runAndWait(command);
                        if (response.menu != null) {
                            ClientWidgetUtil.addMenuItems(mainWindow, toolBarManager, actionManager, response.menu.fullName, response.menu, contextPath, sessionTag, ClientWidgetUtil.MenuLevel.EXISTING_MENU);
                        }
                    }
                };
                listener.setActionManager(actionManager);
                listener.setMenuManager(toolBarManager);
                NIcon modelIcon = ((NMenu) modelItem).icon;
                CsMenu.ItemIconSize itemIconSize = CsMenu.ItemIconSize.valueOf(((NMenu) modelItem).toolbarItemIconSize);
                // The icon is created for the submenu's own icon size, which is also set on the
                // created menu along with enabled, visible and preferred size.
                CsIcon icon = ClientWidgetUtil.createIconForSize(modelIcon, itemIconSize);
                CsMenu menu = toolBarManager.addMenu(modelItem.tag, "#" + ((NMenu) modelItem).text, icon, manager, ((NMenu) modelItem).maxDepth, listener);
                menu.setEnabled(((NMenu) modelItem).isEnabled);
                menu.setVisible(((NMenu) modelItem).isVisible);
                menu.setPreferredSize(CsAction.ActionSize.valueOf(((NMenu) modelItem).preferredSize));
                menu.setToolbarItemIconSize(itemIconSize);
            } else {
                throw new RuntimeException("Unknown menu type");
            }
        }       
    }
    
    public void refreshToolBar(CsToolBar toolbarWidget, NMenu modelMenu) {
        CsToolBarManager toolBarManager = toolbarWidget.getToolBarManager();
        CsMenu toolBarMenu = toolBarManager.getToolBar(modelMenu.tag);
        // A non-appending refresh clears the existing items, and a missing entry is registered
        // first; updateToolBar runs after addMenuItems.
        if (toolBarMenu != null && !modelMenu.append) {
            toolBarMenu.clearItems();
        } else if(toolBarMenu == null) {
            toolBarManager.addToolBar(modelMenu.tag, modelMenu.maxDepth);
        }
        addMenuItems(toolbarWidget, modelMenu);
        toolbarWidget.updateToolBar(modelMenu.tag, toolBarManager, true);
    }
    
    private CsActionInfo createActionInfo(CsToolBar toolBar, NAction modelAction, NMenu modelMenu, NMenuItem modelItem) {
        CsActionManager actionManager = toolBar.getActionManager();
        // The action id is built from the model action, the menu full name and the item; the
        // blocking method string is parsed with WidgetBlockingMethod.valueOf.
        ClientAction action = ClientWidgetUtil.createAction(mainWindow, modelAction, 
                ClientWidgetUtil.buildActionId(modelAction, modelMenu.fullName, modelItem), sessionTag, modelMenu.fullName, 
                ClientWidgetUtil.MenuLevel.TOOLBAR,
                CsMenu.ItemIconSize.valueOf(modelMenu.toolbarItemIconSize));
        CsActionInfo actionInfo = new CsActionInfo(action.getTag(), CsActionInfo.Type.ACTION, WidgetBlockingMethod.valueOf(modelAction.widgetBlockingMethodStr));
        // An action is added to the manager only when hasAction reports it absent, so refreshes do
        // not register it twice.
        if (!actionManager.hasAction(actionInfo)) {
            actionManager.addAction(action);
        }
        return actionInfo;
    }

    private CsWidget createTree(CsContainer parent, NWidget modelWidget) {
        NTree data  = (NTree)modelWidget;
        final CsTree fmTree;
        // A check-box tree model gets a CsCheckBoxTree, which is tested first because it is a kind
        // of tree model; the selection mode string is parsed with SelectionMode.valueOf.
        if (data instanceof NCheckBoxTree) {
            fmTree = new CsCheckBoxTree(data.tag, CsTree.Size.DEFAULT, CsTree.Size.DEFAULT, CsTree.SelectionMode.valueOf(data.selectionMode));
        } else {
            fmTree = new CsTree(data.tag, CsTree.Size.DEFAULT, CsTree.Size.DEFAULT, CsTree.SelectionMode.valueOf(data.selectionMode));
        }
        
        fmTree.setSizeHint(data.width, data.height);
        
        if (data.useToolTips) {
            fmTree.enableToolTips();
        }
        
        // Skipped when running remote, like table content.
        if (!runningRemote) {
            TreeUpdater.populateTree(fmTree, data);
        }
        
        initWidget(parent, fmTree, modelWidget);
        fmTree.addExpandListener(new ICsTreeExpandListener() {
            @Override
            public void treeExpanded(CsTreeExpandCollapseEvent e) {
                // Tree commands use the model's path tag captured from the model and send the
                // node's tag.
                ClientWidgetTreeChangeCommand command = new ClientWidgetTreeChangeCommand(
                        mainWindow, 
                        modelWidget.pathTag, 
                        sessionTag, 
                        ClientWidgetTreeChangeCommand.ChangeType.EXPAND, e
                        .getNode().getTag());
                mainWindow.getCommandManager().run(command);
            }
            
            @Override
            public void treeCollapsed(CsTreeExpandCollapseEvent e) {
                ClientWidgetTreeChangeCommand command = new ClientWidgetTreeChangeCommand(
                        mainWindow, 
                        modelWidget.pathTag, 
                        sessionTag, 
                        ClientWidgetTreeChangeCommand.ChangeType.COLLAPSE, e
                        .getNode().getTag());
                mainWindow.getCommandManager().run(command);
            }
        });
        
        
        fmTree.addCheckboxTreeListener(new ICsCheckboxTreeListener() {

            @Override
            public void treeSelectionChanged(CsTreeEvent e) {
                // remember the focused tree so that the focus can be restored after blocking
                Control control = Display.getCurrent().getFocusControl();
                // The focus control is recorded only when it is a Tree that is not disposed, is
                // enabled and visible, and no test is running.
                if (control instanceof Tree && !control.isDisposed() && control.isEnabled() && control.isVisible() && !SystemUtil.isRunningTest()) {
                    mainWindow.setFocusControlBeforeBlock(control);
                }
                ClientWidgetTreeChangeCommand command = new ClientWidgetTreeChangeCommand(
                        mainWindow, 
                        modelWidget.pathTag, 
                        sessionTag, 
                        ClientWidgetTreeChangeCommand.ChangeType.SELECT, e.getSelectedTags());
                mainWindow.getCommandManager().run(command);
            }

            @Override
            public void treeChecked(CsTreeCheckedEvent e) {
                // The check change is sent as the node tag plus the checked states formatted by
                // ArrayFormatter.
                ClientWidgetTreeChangeCommand command = new ClientWidgetTreeChangeCommand(
                        mainWindow, 
                        modelWidget.pathTag, 
                        sessionTag, 
                        ClientWidgetTreeChangeCommand.ChangeType.CHECK, 
                        new String[] { e.getNode().getTag(), ArrayFormatter.format(e.getCheckedStates()) });
                mainWindow.getCommandManager().run(command);
            }
        });
        // With a confirm listener, a double click (event type d) or the release of key 10 or 162
        // sends CONFIRM with a null tag.
        if (data.confirmListener) {
            fmTree.addMouseListener(new CsMouseAdapter() {
                @Override
                public void mouseDoubleClicked(CsMouseEvent e) {
                    ClientWidgetTreeChangeCommand command = new ClientWidgetTreeChangeCommand(
                            mainWindow, 
                            modelWidget.pathTag, 
                            sessionTag, 
                            ClientWidgetTreeChangeCommand.ChangeType.CONFIRM, (String)null);
                    mainWindow.getCommandManager().run(command);
                }
                
                @Override
                public ICsMouseListener.EventTypes[] getMouseEventsToListenTo() {
                    return new ICsMouseListener.EventTypes[] { ICsMouseListener.EventTypes.d };
                }
            });
            fmTree.addKeyListener(new CsKeyAdapter() {
                @Override
                public void keyReleased(CsKeyEvent e) {
                    ClientWidgetTreeChangeCommand command = new ClientWidgetTreeChangeCommand(
                            mainWindow, 
                            modelWidget.pathTag, 
                            sessionTag, 
                            ClientWidgetTreeChangeCommand.ChangeType.CONFIRM, (String)null);
                    mainWindow.getCommandManager().run(command);
                }
                
                @Override
                public int[] getKeyStrokesToListenTo() {
                    return new int[] { 10, 162 };
                }
            });
        }
        
        return fmTree;
    }
    
    private CsWidget createWebBrowser(CsContainer parent, NWidget modelWidget) {
        final NWebBrowser data = (NWebBrowser)modelWidget;
        final CsWebBrowser fmbrowser = new CsWebBrowser(modelWidget.getTag(), uriLoader);
        if (data.width != -1 || data.height != -1) {
            fmbrowser.setSizeHint(data.width, data.height);
        }
        // At creation only the first non-null source is used, in order page, location, URL;
        // updateWidget instead applies every non-null one.
        if (data.page != null) {
            fmbrowser.setPage(data.page);
        } else if (data.location != null) {
            fmbrowser.setLocation(data.location);
        } else if (data.urlString != null) {
            fmbrowser.setUrl(data.urlString);
        }
        // At creation a cookie is applied only if it has exactly two entries.
        if (data.cookie != null && data.cookie.length == 2) {
            WebBrowserHelper.openUrl(fmbrowser, data.cookie);
        }
        if (data.callbackFunctions != null && data.callbackFunctions.length > 0) {
            for (String cf : data.callbackFunctions) {
                WebBrowserHelper.registerDownloadCallback(mainWindow, fmbrowser, cf);
            }
        }
        if (data.hasBrowserListener) {
            fmbrowser.addBrowserListener(new ICsWebBrowserListener() {
                
                @Override
                public void loadingStarted(String url) {
                    ClientWidgetChangeCommand command = new ClientWidgetChangeCommand(
                            mainWindow, 
                            fmbrowser.getPathTag(), 
                            sessionTag, 
                            ClientWidgetChangeCommand.ChangeWidgetType.BROWSER,
                            url);
                    // Browser load events are marked Ignorable and carry their event type as a
                    // parameter.
                    command.setParameter("EventType", "loadingstarted");
                    command.setParameter("Ignorable", true);
                    mainWindow.getCommandManager().run(command);
                }
                
                @Override
                public void loadingFinished(String url) {
                    ClientWidgetChangeCommand command = new ClientWidgetChangeCommand(
                            mainWindow, 
                            fmbrowser.getPathTag(), 
                            sessionTag, 
                            ClientWidgetChangeCommand.ChangeWidgetType.BROWSER,
                            url);
                    command.setParameter("EventType", "loadingfinished");
                    command.setParameter("Ignorable", true);
                    mainWindow.getCommandManager().run(command);
                }
            });
        }
        initWidget(parent, fmbrowser, modelWidget);
        return fmbrowser;
    }

    public static CsColor[] convertColors(NColor[] colors) {
        // A null array gives null; each element is cast to CsColor, and a null result from
        // convertColor stays null in the array.
        if (colors == null) {
            return null;
        }
        CsColor[] result = new CsColor[colors.length];
        for (int i = 0; i < colors.length; i++) {
            result[i] = (CsColor) convertColor(colors[i]);
        }
        return result;
    }
    
    public static ColorBase convertColor(NColor color) {
        // A named colour must be one of the two names compared below, or null is returned; a
        // system type maps to three constants; otherwise the RGBA components are used. The
        // argument itself must not be null, which is why callers check first.
        if (color.name != null) {
            if (color.name.equals(CsColor.ERRORRED.getName())) {
                return CsColor.ERRORRED;
            } else if (color.name.equals(CsColor.ORANGERED.getName())) {
                return CsColor.ORANGERED;
            }
            return null;
        } else if (color.type != NColor.SystemType.NULL) {
            switch (color.type) {
            case LIST_BACKGROUND:
                return CsSystemColor.LIST_BACKGROUND;
            case TEXT_FOREGROUND:
                return CsSystemColor.TEXT_FOREGROUND;
            case TEXT_DISABLED_FOREGROUND:
                return CsSystemColor.TEXT_DISABLED_FOREGROUND;
            default:
                return null;
            }
        } else {
            return new CsColor(color.red, color.green, color.blue, color.alpha);
        }
    }
    
    private void initWidget(CsContainer parent, final CsWidget csWidget, NWidget modelWidget) {
        // Every created widget goes through here: non-persistent, default context menu off, common
        // properties, optional forwarders, then placement last.
        csWidget.setPersistent(false);
        csWidget.setDefaultContextMenu(false);
        
        applyWidgetProps(csWidget, modelWidget);
        
        if (modelWidget.mouseEvents != null && modelWidget.mouseEvents.length > 0) {
            // Each event name is parsed with EventTypes.valueOf, so an unknown name throws
            // IllegalArgumentException.
            final ICsMouseListener.EventTypes[] events = new ICsMouseListener.EventTypes[modelWidget.mouseEvents.length];
            for (int i=0; i<events.length; i++) {
                events[i] = ICsMouseListener.EventTypes.valueOf(modelWidget.mouseEvents[i]);
            }
            csWidget.addMouseListener(new ICsMouseListener() {
                @Override
                public void mousePressed(CsMouseEvent e) {
                    handleMouseEvent(e, ICsMouseListener.EventTypes.a);
                }
                
                @Override
                public void mouseReleased(CsMouseEvent e) {
                    handleMouseEvent(e, ICsMouseListener.EventTypes.b);
                }
                
                @Override
                public void mouseClicked(CsMouseEvent e) {
                    handleMouseEvent(e, ICsMouseListener.EventTypes.c);
                }
                
                @Override
                public void mouseDoubleClicked(CsMouseEvent e) {
                    // Double clicks are forwarded only for button 1.
                    if (e.getButton() == 1) {
                        handleMouseEvent(e, ICsMouseListener.EventTypes.d);
                    }
                }
                
                @Override
                public void mouseMoved(CsMouseEvent e) {
                    handleMouseEvent(e, ICsMouseListener.EventTypes.e);
                }
                
                @Override
                public void mouseWheelMoved(CsMouseWheelEvent e) {
                    // Wheel events send the rotation where the other events send the button. Mouse
                    // commands use the widget tag, not the path tag.
                    WidgetMouseEventCommand command = new WidgetMouseEventCommand(
                            mainWindow,
                            csWidget.getTag(), 
                            sessionTag, 
                            ICsMouseListener.EventTypes.f, 
                            e.getWheelRotation(), e.getStateMask());
                    mainWindow.getCommandManager().run(command);
                }
                
                @Override
                public void mouseEnter(CsMouseEvent e) {
                    handleMouseEvent(e, ICsMouseListener.EventTypes.g);
                }
                
                @Override
                public void mouseExit(CsMouseEvent e) {
                    handleMouseEvent(e, ICsMouseListener.EventTypes.h);
                }
                
                @Override
                public ICsMouseListener.EventTypes[] getMouseEventsToListenTo() {
                    return events;
                }
                
                private void handleMouseEvent(CsMouseEvent e, ICsMouseListener.EventTypes type) {
                    WidgetMouseEventCommand command = new WidgetMouseEventCommand(
                            mainWindow,
                            csWidget.getTag(), 
                            sessionTag, 
                            type, 
                            e.getButton(), e.getStateMask());
                    mainWindow.getCommandManager().run(command);
                }
            });
        }
        
        if (modelWidget.keys != null && modelWidget.keys.length > 0) {
            csWidget.addKeyListener(new ICsKeyListener() {
                
                @Override
                public void keyPressed(CsKeyEvent e) {
                    handleKey(e, true);
                }
                
                @Override
                public void keyReleased(CsKeyEvent e) {
                    handleKey(e, false);
                }
                
                private void handleKey(CsKeyEvent e, boolean pressed) {
                    int keyCode = e.getKeyCode();
                    String text = null;
                    WidgetChange.WidgetType widgetType = WidgetChange.WidgetType.NONE;
                    // On text fields, the wildcard -1 gives STORE; a listed key that is also 10,
                    // 162, 128 or 129 gives STORETRIGGER. E.g. keys {10} on a text field with key
                    // 10 attach the text and fire the trigger; an unlisted key sends nothing.
                    StoreValue storeValue = resolveStoreValue(keyCode);
                    if (storeValue != StoreValue.NO && csWidget instanceof CsTextField) {
                        widgetType = WidgetChange.WidgetType.TEXTFIELD;
                        text = ((CsTextField) csWidget).getText();
                    }

                    if (containsKey(getKeyStrokesToListenTo(), keyCode)) {
                        WidgetKeyCommand command = new WidgetKeyCommand(
                                mainWindow,
                                modelWidget.tag,
                                sessionTag,
                                keyCode,
                                pressed);
                        
                        if (text != null) {
                            command.updateWidget(widgetType, text);
                            // The trigger fires before the command runs, and handleKey runs on
                            // both press and release, so it fires for each.
                            if (storeValue == StoreValue.STORETRIGGER) {
                                csWidget.fireTrigger();
                            }
                        }
                        mainWindow.getCommandManager().run(command);
                        
                        // containsKey also honours -1 here, so consumed keys of {-1} consume every
                        // key that was forwarded.
                        if (containsKey(getKeyStrokesToBeConsumed(), keyCode)) {
                            e.consume();
                        }
                    }
                   
                }
                
                // -1 stands for any key
                private boolean containsKey(int[] array, int key) {
                    return ArrayUtil.contains(array, -1) || ArrayUtil.contains(array, key);
                }

                private StoreValue resolveStoreValue(int keyCode) {
                    if (csWidget instanceof CsTextField) {
                        if (ArrayUtil.contains(getKeyStrokesToListenTo(), -1)) {
                            return StoreValue.STORE;
                        } else {

                            int[] storeTriggerKeys = new int[] { 10, 162, 128, 129 };
                            if (containsKey(getKeyStrokesToListenTo(), keyCode) && ArrayUtil.contains(storeTriggerKeys, keyCode)) {
                                return StoreValue.STORETRIGGER;
                            }
                        }
                    }
                    return StoreValue.NO;
                }
                
                @Override
                public int[] getKeyStrokesToListenTo() {
                    return modelWidget.keys;
                }
                
                @Override
                public int[] getKeyStrokesToBeConsumed() {
                    if (modelWidget.consumedKeys != null) {
                        return modelWidget.consumedKeys;
                    } else {
                        return new int[0];
                    }
                }
            });
        }
        if (modelWidget.hasFocusListeners) {
            csWidget.addFocusListener(new ICsFocusListener() {

                // Focus gain and loss are sent as FocusCommand true or false with the model's path
                // tag.
                @Override
                public void focusLost(CsFocusEvent e) {
                    FocusCommand command = new FocusCommand(
                            mainWindow,
                            modelWidget.pathTag,
                            sessionTag,
                            false);
                    mainWindow.getCommandManager().run(command);
                }

                @Override
                public void focusGained(CsFocusEvent e) {
                    FocusCommand command = new FocusCommand(
                            mainWindow,
                            modelWidget.pathTag,
                            sessionTag,
                            true);
                    mainWindow.getCommandManager().run(command);
                }
                
                @Override
                public boolean synchronizeWithClient() {
                    return false;
                }
            });
        }
        
        addToContainer(parent, csWidget, modelWidget);
    }

    private void addToContainer(CsContainer parent, CsWidget csWidget,
            NWidget modelWidget) {
        // Parents of other types are left as they are, and the widget is not added.
        if (parent instanceof CsGridPanel) {
            CsGridPanel panel = (CsGridPanel) parent;
            NLayoutInfo layout = modelWidget.getLayoutInfo();
            // The layout setters are called on the panel right before addWidget, for each child in
            // turn.
            applyGridLayout(panel, layout);
            
            panel.addWidget(csWidget, layout.row, layout.column, layout.rowSpan, layout.columnSpan);
        } else if (parent instanceof CsFixedPanel) {
            // Fixed panels use the model's fixedLayoutInfo position and z index instead of grid
            // cells.
            NFixedLayoutInfo layout = modelWidget.fixedLayoutInfo;
            
            ((CsFixedPanel) parent).addWidget(csWidget, layout.x, layout.y, layout.zIndex);
        } else if (parent instanceof CsExtendedGridPanel) {
            CsExtendedGridPanel panel = (CsExtendedGridPanel) parent;
            NLayoutInfo layout = modelWidget.getLayoutInfo();
            applyExtendedGridLayout(panel, layout);
            
            panel.addWidget(csWidget, layout.row, layout.column, layout.rowSpan, layout.columnSpan);
        }
    }

    private void applyGridLayout(CsGridPanel panel, NLayoutInfo layout) {
        // Grow N, H, V and B map to 0, 1, 2 and 3, and fill uses the same mapping.
        switch (layout.grow) {
        case N:
            panel.setGrow(0);
            break;
        case H:
            panel.setGrow(1);
            break;
        case V:
            panel.setGrow(2);
            break;
        case B:
            panel.setGrow(3);
            break;
        default:
            break;
        }
        
        switch (layout.fill) {
        case N:
            panel.setFill(0);
            break;
        case H:
            panel.setFill(1);
            break;
        case V:
            panel.setFill(2);
            break;
        case B:
            panel.setFill(3);
            break;
        default:
            break;
        }
        
        switch (layout.vAlign) {
        case T:
            panel.setVerticalAlignment(7);
            break;
        case C:
            panel.setVerticalAlignment(4);
            break;
        case B:
            panel.setVerticalAlignment(8);
            break;
        case F:
            // A plain grid panel throws IllegalStateException for fill alignment; only the
            // extended grid panel accepts it.
            throw new IllegalStateException("Alignment 'fill' only supported in extended grid panel");
        default:
            break;
        }
        
        switch (layout.hAlign) {
        case L:
            panel.setHorizontalAlignment(5);
            break;
        case C:
            panel.setHorizontalAlignment(4);
            break;
        case R:
            panel.setHorizontalAlignment(6);
            break;
        case F:
            throw new IllegalStateException("Alignment 'fill' only supported in extended grid panel");
        default:
            break;
        }
    }
    
    private void applyExtendedGridLayout(CsExtendedGridPanel panel, NLayoutInfo layout) {
        // Extended grid panels take per-widget margins and support fill alignment (9), but no grow
        // or fill settings.
        panel.setHorizontalMargin(layout.horizontalMargin);
        panel.setVerticalMargin(layout.verticalMargin);
        
        switch (layout.vAlign) {
        case T:
            panel.setVerticalAlignment(7);
            break;
        case C:
            panel.setVerticalAlignment(4);
            break;
        case B:
            panel.setVerticalAlignment(8);
            break;
        case F:
            panel.setVerticalAlignment(9);
            break;
        default:
            break;
        }
        
        switch (layout.hAlign) {
        case L:
            panel.setHorizontalAlignment(5);
            break;
        case C:
            panel.setHorizontalAlignment(4);
            break;
        case R:
            panel.setHorizontalAlignment(6);
            break;
        case F:
            panel.setHorizontalAlignment(9);
            break;
        default:
            break;
        }
    }
    
    private void applyWidgetProps(CsWidget csWidget,
            NWidget modelWidget) {
        // Also used by every updateWidget, so the tool tip is reset each time, and colours, CSS
        // tag, background image and font change only when the model supplies them.
        csWidget.setToolTip(modelWidget.toolTip);

        if (modelWidget.hasContextMenu) {
            // The managers are created only when missing, so updates keep the existing context
            // menu.
            CsActionContext actionContext = new CsActionContext(CsActionContext.Type.WIDGET, csWidget.getTag(), modelWidget.pathTag);
            if (csWidget.getActionManager() == null)
                csWidget.setActionManager(new CsActionManager(actionContext));
            if (csWidget.getContextMenuManager() == null)
                csWidget.setContextMenuManager(new ClientMenuManager(csWidget, modelWidget.pathTag, sessionTag, mainWindow, csWidget.getActionManager()));
            csWidget.setDefaultContextMenu(false);
        }
        
        csWidget.setTryForceExactSizing(modelWidget.tryForceExactSizing);

        csWidget.setPathTag(modelWidget.pathTag);
        csWidget.setEnabled(modelWidget.isEnabled);
        // Both setEnabled and setEnabledState receive the same model value.
        csWidget.setEnabledState(modelWidget.isEnabled);
        csWidget.setVisibility(modelWidget.isVisible, modelWidget.isCollapsed);
        csWidget.setBlockingMethod(modelWidget.getBlockingMethod());
        
        if (modelWidget.foreground != null) {
            csWidget.setForeground(convertColor(modelWidget.foreground));
        }
        if (modelWidget.background != null) {
            csWidget.setBackground(convertColor(modelWidget.background));
        }
        if (modelWidget.cssTag != null) {
            csWidget.setCssTag(modelWidget.cssTag);
        }
        if (modelWidget instanceof NAbstractContainer) {
            if (csWidget instanceof CsContainer) {
                NAbstractContainer nContainer = (NAbstractContainer) modelWidget;
                String bgImage = nContainer.bgImage;
                if (bgImage != null) {
                    ((CsContainer) csWidget).setBackgroundImage(new CsIcon(bgImage), CsContainer.BgImageHorizontalMode.fromValue(nContainer.bgImageHorMode),
                            CsContainer.BgImageVerticalMode.fromValue(nContainer.bgImageVerMode));
                }
            }
        }

        if (modelWidget.font != null) {
            // The FontSpec is built with size 0 and then given the model size.
            FontSpec font = new FontSpec(modelWidget.font.name, 0, modelWidget.font.style);
            font.setSize(modelWidget.font.size);
            csWidget.setFont(font);
        }
    }


    /** Updates the existing widgets in parent from the children of data */
    public void updateContainer(CsContentPanel parent,NAbstractContainer data) {
        // parent is the content panel searched for each child's path tag; null children mean
        // nothing to update.
        if (data.children != null) {
            for (NWidget widgetData : data.children) 
                updateWidget(parent, widgetData);
        }
    }

    /** Updates the existing widget in parent that corresponds to data */
    private void updateWidget(CsContentPanel parent, NWidget data) {
        // Models not meant for the GUI are skipped, as on creation.
        if (!data.isTargetGui()) {
            return;
        }
        
        // Unlike creation, binary data is resolved only when it has not been resolved yet.
        if (data.widgetBinaryData != null) {
            if (data.getSourceWidgetBinaryData() == null) {
                data.setSourceWidgetBinaryData(mainWindow.getSourceWidgetBinaryData(data.widgetBinaryData));
            }
        }

        final CsWidget csWidget = parent.findWidget(data.pathTag);
        // A model whose path tag is not found throws RuntimeException, so updates must match
        // widgets already built.
        if (csWidget == null) {
            throw new RuntimeException("Failed to find widget '" + data.pathTag + "'");
        }
        // All changes happen between beginUpdate and endUpdate; endUpdate sits in finally, so it
        // runs even on an exception or the early return below.
        csWidget.beginUpdate();
        try {
            applyWidgetProps(csWidget, data);
            
            // Dispatch order again matters: NCheckBorderPanel before NGridPanel, NColorComboBox
            // before NComboBox, NPaintPanel before NAbstractContainer, NStyledTextArea before
            // NTextArea.
            if (data instanceof NCardPanel) {
                NCardPanel updatedCard = (NCardPanel) data;
                CsCardPanel cardPanel = (CsCardPanel) csWidget;

                ArrayList<NWidget> cards = updatedCard.cards;
                ArrayList<String> cardTags = updatedCard.cardTags;
                // Existing cards are updated, then syncCards adds new ones, then cards missing
                // from the model are removed; e.g. panel a, b with model b, c updates b, adds c
                // and removes a.
                for (int i = 0; i < cards.size(); i++) {
                    // only cards that already exist on the client are updated
                    if (cardPanel.hasCard(cardTags.get(i))) {
                        updateWidget(parent, cards.get(i));
                    }
                }

                syncCards(cardPanel, updatedCard);

                Set<String> oldTags = new HashSet<String>();
                oldTags.addAll(cardTags);
                for (String oldTag : cardPanel.getCardTags()) {
                    if (!oldTags.contains(oldTag)) {
                        cardPanel.removeCard(oldTag);
                    }
                }

                // The current card is set last, after the cards have been added and removed.
                cardPanel.setCurrentCard(updatedCard.currentCardTag);

            } else if (data instanceof NCheckBorderPanel) {
                NCheckBorderPanel checkBorderPanel = (NCheckBorderPanel) data;
                final CsCheckBorderPanel borderPanel = (CsCheckBorderPanel) csWidget;
                borderPanel.setChecked(checkBorderPanel.isChecked);

                borderPanel.setTitle(checkBorderPanel.title);

                // Check border panel children are updated like those of any container.
                updateContainer(parent, checkBorderPanel);

            }else if (data instanceof NCheckBox) {
                final NCheckBox checkBox = (NCheckBox)data;
                final CsCheckBox cb = (CsCheckBox) csWidget;
                cb.setSelected(checkBox.selected);
                cb.setText(checkBox.text);
            } else if (data instanceof NColorSelector) {
                final NColorSelector colorSelector = (NColorSelector)data;
                CsColorSelector cs = (CsColorSelector) csWidget;
                cs.setSelectedColor(convertColor(colorSelector.selected));
                cs.setColors(convertColors(colorSelector.colors));
            } else if (data instanceof NColorComboBox) {
                final NColorComboBox colorComboBox = (NColorComboBox)data;
                CsColorComboBox cc = (CsColorComboBox) csWidget;
                // The list, swatch colour and swatch visibility follow the same rules as at
                // creation.
                cc.setItems(colorComboBox.values, colorComboBox.descriptions, colorComboBox.selected);
                String[] colors = Arrays.asList(colorComboBox.values).stream().filter((s) -> !colorComboBox.customValue.equals(s) && !colorComboBox.noneValue.equals(s)).toArray((i) -> new String[i]);
                cc.setColors(NWidgetToCs.convertColors(colorComboBox.colors), colors);
                
                CsLabel sampleLabel = cc.getColorLabel();
                if (sampleLabel != null) {
                    if (colorComboBox.selectedColor != null) {
                        ColorBase cs = convertColor(colorComboBox.selectedColor);
                        sampleLabel.setBackground(cs);
                        sampleLabel.setForeground(cs);
                    }
                    sampleLabel.setVisible(!colorComboBox.customValue.equals(colorComboBox.selected) && !colorComboBox.noneValue.equals(colorComboBox.selected));
                }
            } else if (data instanceof NComboBox) {
                final NComboBox comboBox = (NComboBox)data;
                CsComboBox cc = (CsComboBox) csWidget;
                cc.setItems(comboBox.values, comboBox.descriptions, comboBox.selected);
            } else if (data instanceof NDisplayTable) {
                final NDisplayTable table = (NDisplayTable)data;
                CsDisplayTable cdt = (CsDisplayTable) csWidget;
                cdt.setTableData(table.tableData);
                cdt.setSelectedRows(table.selected);
                TableDeltaApplier.applyDisplayForegrounds(cdt, table.foregrounds);
            } else if (data instanceof NDivider) {
                final NDivider divider = (NDivider)data;
                CsDivider fd = (CsDivider) csWidget;
                fd.setText(divider.text);
            } else if (data instanceof NGridPanel) {
                NGridPanel gridPanel = (NGridPanel) data;
                updateContainer(parent, gridPanel);
                
                // re-register the panel with the layout group it belongs to, if any
                String layoutGroup = gridPanel.layoutGroup;
                // Only groups still in the map are refreshed; an unknown name is ignored.
                if (layoutGroup != null) {
                    if (layoutGroups.containsKey(layoutGroup)) {
                        layoutGroups.get(layoutGroup).refresh((CsGridPanel)csWidget);
                    }
                }
                        
            } else if (data instanceof NPaintPanel) {
                final NPaintPanel histogramPainterAdjustingPaintPanel = (NPaintPanel) data;

                PaintPanel paintPanel = (PaintPanel) csWidget;
                for (NPaintable paintable : histogramPainterAdjustingPaintPanel.paintables) {
                    if (paintable instanceof NQualityHistogramPainter) {

                        NQualityHistogramPainter qhp = (NQualityHistogramPainter) paintable;

                        // The existing painter is looked up by the paintable tag and given the new
                        // height and distribution.
                        HistogramPainterModel old = (HistogramPainterModel)paintPanel.getPainter(qhp.paintableTag);

                        applyHistogramPainter(qhp, old);
                    } else {
                        // you should add code for additional painter types here
                        throw new IllegalArgumentException("Unsupported Paintable in PaintPanel in NWidgetToCs!");

                    }
                }

                // Returns straight away; the finally block still calls endUpdate.
                return;

            } else if (data instanceof NAbstractContainer) {
                NAbstractContainer abstractContainer = (NAbstractContainer) data;
                updateContainer(parent, abstractContainer);
            } else if (data instanceof NLabel) {
                final NLabel label = (NLabel)data;
                final CsLabel csPlainLabel = (CsLabel) csWidget;
                // A text label clears its icon and gets "" for null text; an image label only
                // replaces its icon.
                if (label.icon == null) {
                    csPlainLabel.setIcon(null);
                    csPlainLabel.setText(label.text != null ? label.text : "");
                    csPlainLabel.setFontStyle(label.fontStyle);
                }
                else { // image label
                    csPlainLabel.setIcon(ClientWidgetUtil.createIcon(label.icon));
                }
            } else if (data instanceof NHTMLLabel) {
                final NHTMLLabel label = (NHTMLLabel)data;
                final CsHTMLLabel fmhtmlLabel = (CsHTMLLabel) csWidget;
                fmhtmlLabel.setText(label.text);
            } else if (data instanceof NEquationLabel) {
                final NEquationLabel label = (NEquationLabel)data;
                CsEquationLabel equationLabel = (CsEquationLabel) csWidget;
                equationLabel.setEquation(label.equation);
                applyEquationLabel(label, equationLabel);
            } else if (data instanceof NFiller) {
                // do nothing
            } else if (data instanceof NListBox) {
                final NListBox listBox = (NListBox)data;
                AbstractCsListBox cll = (AbstractCsListBox) csWidget;
                String[][] lines = listBox.getListData();

                // Unlike creation, missing header or item rows become null rather than empty
                // arrays.
                String[] headers = lines != null && lines.length > 0 ? lines[0] : null;
                if (listBox instanceof NTableListBox) {
                    NTableListBox tlb = (NTableListBox) listBox;
                    AbstractCsListBox.ListBoxType type = AbstractCsListBox.ListBoxType.valueOf(tlb.type);
                    // Only the two list types built at creation are refreshed; other types update
                    // only the selection.
                    switch(type) {
                    
                    case b: {
                        final CsTableListBox.IconStringArrayPair[] items = 
                                tlb.items.stream().map((i) -> new CsTableListBox.IconStringArrayPair(ClientWidgetUtil.createIcon(i.icon), i.strings)).toArray((i) -> new CsTableListBox.IconStringArrayPair[i]);
                        
                        CsTableListBox.CsIconTextListBox iconTextListBox = (CsTableListBox.CsIconTextListBox) cll;
                        iconTextListBox.setItems(headers, items);
                        break;
                    }
                    case c: {
                        String[][] fullItems = tlb.items.stream().map((i) -> i.strings).toArray((i) -> new String[i][]);
                        CsTableListBox.CsMultilineListBox multilineListBox = (CsTableListBox.CsMultilineListBox) cll;
                        multilineListBox.setItems(headers, fullItems);
                        break;
                    }
                    }                    
                } else {
                    String[] items = lines != null && lines.length > 1 ? lines[1] : null;
                    CsListBox fmListBox = (CsListBox) cll;
                    fmListBox.setItems(headers, items);
                }
                if (listBox.selectAll) {
                    if (cll.getItemCount() > 0)
                        cll.setSelectedIndices(ArrayUtil.range(0, 1, cll.getItemCount()-1));
                }
                else {
                    cll.setSelectedIndices(listBox.selected);
                }
            } else if (data instanceof NPushButton) {
                final NPushButton pushButton = (NPushButton)data;
                final CsPushButton pb = (CsPushButton) csWidget;
                // The choice of text and icon mirrors the push button constructor, using setText
                // and setIcon.
                if (pushButton.icon != null && pushButton.text != null && pushButton.text.length()>0 && pushButton.bigButton && !pushButton.attachedLabelText) {
                    pb.setText(pushButton.text);
                    pb.setIcon(resolveIcon(pushButton, pushButton.icon));
                }
                else if (pushButton.icon == null && !pushButton.attachedLabelText) {
                    pb.setText(pushButton.text);
                }
                else  {
                    pb.setIcon(resolveIcon(pushButton, pushButton.icon));
                }
                pb.setAttachedLabelText(pushButton.attachedLabelText);
            } else if (data instanceof NRadioButton) {
                final NRadioButton radioButton = (NRadioButton)data;
                final CsRadioButton rb = (CsRadioButton) csWidget;
                rb.setText(radioButton.text);
                rb.setSelected(radioButton.selected);
            } else if (data instanceof NStyledTextArea) {
                NStyledTextArea styledTextArea = (NStyledTextArea) data;
                CsTextArea fmStyledTextArea = (CsTextArea) csWidget;
                applyTextArea(styledTextArea, fmStyledTextArea);
                fmStyledTextArea.setStyles(StyleContextConverter.convert(styledTextArea.styleContext));
            } else if (data instanceof NTabbedPane) {
                final NTabbedPane tabbedPane = (NTabbedPane)data;
                final CsTabbedPane pane = (CsTabbedPane) csWidget;

                // New tabs are added and existing tabs update their content; tabs missing from the
                // model are not removed.
                for (NTab tab : tabbedPane.tabs) {
                    if (!pane.hasTab(tab.tag)) {
                        addTab(pane, tab);
                    } else {
                        updateWidget(parent, tab.content);
                    }
                }
                pane.setSelectedTab(tabbedPane.selected);
            } else if (data instanceof NTextArea) {
                final NTextArea textArea = (NTextArea)data;
                final CsTextArea fmtextArea = (CsTextArea) csWidget;
                applyTextArea(textArea, fmtextArea);
            } else if (data instanceof NCodeArea) {
                final NCodeArea codeArea = (NCodeArea)data;
                final CsCodeArea fmCodeArea = (CsCodeArea) csWidget;
                applyCodeArea(codeArea, fmCodeArea);
            } else if (data instanceof NTextField) {
                final NTextField textField = (NTextField)data;
                final CsTextField fmtextField = (CsTextField) csWidget;
                fmtextField.setText(textField.text);
                fmtextField.setUnformattedText(textField.unformattedText);
            } else if (data instanceof NForm) {
                NForm form = (NForm)data;
                final CsForm fm = (CsForm) csWidget;

                // applyForm runs first so that newly added section panels exist when the recursive
                // updates below look them up.
                applyForm(form, fm);
                
                for (final NSection section : form.sections) {
                    // Section toolbars are rebuilt in the existing managers, and the first
                    // top-level menu, or null, becomes the section toolbar.
                    if (section.toolBar != null && !runningRemote) {

                        CsActionManager actionManager = null;
                        CsMenuManager menuManager = null;
                        String sectionTag = section.panel.tag;
                        actionManager = fm.getSectionActionManager(sectionTag);
                        menuManager = fm.getSectionMenuManager(sectionTag);
                        
                        if (actionManager != null && menuManager != null) {
                            applyMenu(actionManager, menuManager, section.toolBar);
                            List<CsMenu> list = menuManager.getTopLevelMenus();
                            CsMenu toolBarMenu = (list.size() > 0) ? list.get(0) : null;
                            fm.setSectionToolBar(sectionTag, toolBarMenu, actionManager);
                        }
                    } 
                    updateWidget(parent, section.panel);
                }
            } else if (data instanceof NProgressBar) {
                final NProgressBar progressBar = (NProgressBar)data;
                final CsProgressBar cpb = (CsProgressBar) csWidget;
                cpb.setValue(progressBar.value);
                // A slider model also updates its minimum and maximum, after the value.
                if (data instanceof NSlider) {
                    final NSlider slider = (NSlider)progressBar;
                    final CsSlider csSlider = (CsSlider) cpb;
                    csSlider.setMinimum(slider.minValue);
                    csSlider.setMaximum(slider.maxValue);
                }
            } else if (data instanceof NTable) {
                final NTable table = (NTable)data;
                final CsTable fmTable = (CsTable) csWidget;
                // Rows are always cleared and auto size reset; the content is reloaded either way.
                fmTable.removeAllRows();
                fmTable.resetColumnAutoSize();
                // On a column-count change the columns are removed from the last index down, so
                // indices don't shift mid-loop, and rebuilt by applyTable with content loading
                // forced on; sorting is not reapplied on that path.
                if (fmTable.getColumnCount() != table.columns.size()) {
                    for (int i=fmTable.getColumnCount()-1; i>= 0; i--)
                        fmTable.removeColumn(i);
                    applyTable(table, fmTable, false);
                } else {
                    for (int i=0; i<table.columns.size(); i++) {
                        String header = table.columns.get(i).header;
                        if (header != null) {
                            fmTable.getColumn(i).setHeader(header);
                        }
                    }
                    TableDeltaApplier.applyContent(fmTable, table.content);
                    // With the same columns, sorting is decoded and set even for value 0.
                    OptionResult sortOrder = TableUtil.TableSortingOrder.decode(table.columnSorting);
                    fmTable.setSorting(((Integer)sortOrder.getFirst()).intValue(), (TableUtil.TableSortingOrder)sortOrder.getSecond());
                }
                int[] selection = table.selection;
                if (selection != null)
                    fmTable.setSelection(selection);
            } else if (data instanceof NToggleButton) {
                final NToggleButton button = (NToggleButton)data;
                final CsToggleButton cb = (CsToggleButton) csWidget;
                // Mirrors the toggle constructor, except that a big button without an icon only
                // gets its text set.
                if (button.icon != null && button.text != null && button.text.length()>0 && button.bigButton) {
                    cb.setText(button.text);
                    cb.setIcon(ClientWidgetUtil.createIcon(button.icon));
                }
                else if (button.icon == null)
                    cb.setText(button.text);
                else
                    cb.setIcon(ClientWidgetUtil.createIcon(button.icon));
                cb.setSelected(button.selected);
            } else if (data instanceof NToolBar) {
                NToolBar toolBar = (NToolBar) data;
                CsToolBar fmToolBar = (CsToolBar) csWidget;
                
                refreshToolBar(fmToolBar, toolBar.menu);
            } else if (data instanceof NTree) {
                final NTree tree = (NTree)data;
                final CsTree ctree = (CsTree) csWidget;
                // Redraw is off while the tree is repopulated and turned back on in finally.
                ctree.setRedraw(false);
                try {
                    TreeUpdater.populateTree(ctree, tree);
                } finally {
                    ctree.setRedraw(true);
                }
            } else if (data instanceof NWebBrowser) {
                final NWebBrowser browser = (NWebBrowser)data;
                // Each non-null source is applied in turn, page, location, URL, and the cookie
                // needs only to be non-null.
                if (browser.page != null) {
                    ((CsWebBrowser) csWidget).setPage(browser.page);
                }
                if (browser.location != null) {
                    ((CsWebBrowser) csWidget).setLocation(browser.location);
                }
                if (browser.urlString != null) {
                    ((CsWebBrowser) csWidget).setUrl(browser.urlString);
                }
                if (browser.cookie != null) {
                    WebBrowserHelper.openUrl(((CsWebBrowser) csWidget), browser.cookie);
                }
            } else if (data instanceof NCanvas3d) {
                // nothing to update
            } else if (data instanceof NHyperlink) {
                final NHyperlink hyperlink = (NHyperlink)data;
                final CsHyperlink csHyperlink = (CsHyperlink) csWidget;
                csHyperlink.setText(hyperlink.getText());
                csHyperlink.setUrl(hyperlink.getUrl());
            }
        } finally {
            csWidget.endUpdate();
        }
    }

    
    /**
     * On Mac OS X and Linux clients, refreshes the content panel that contains the widget.
     * 
     * @param widget the widget that initiated the event
     */
    private void refreshContentPanel(CsWidget widget) {
        // Only on Mac OS X and Linux clients; the walk up the parents stops at the nearest
        // CsContentPanel, and nothing happens if none is found.
        if (SystemUtil.isMacOSXClient() || SystemUtil.isLinuxClient()) {
            CsContainer parent = widget.getParent();
            while (parent != null && !(parent instanceof CsContentPanel)) {
                parent = parent.getParent();
            }
            if (parent instanceof CsContentPanel) {
                ((CsContentPanel) parent).refresh();
            }
        }
    }
    
    /**
     * NO sends a key without text; STORE attaches the text field's text to the key command;
     * STORETRIGGER also fires the widget's trigger before the command runs.
     */
    private static enum StoreValue {
        NO,
        STORE,
        STORETRIGGER;
    }
}
