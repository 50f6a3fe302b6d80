package com.zentaria.guiclient.actions;

import com.zentaria.guiclient.ClientWidgetUtil;
import com.zentaria.guiclient.MainWindow;
import com.zentaria.util.classes.UndoType;
import com.zentaria.util.logger.FlLogger;
import com.zentaria.widgets.CsIcon;
import com.zentaria.widgets.actions.CsActionInfo;
import com.zentaria.widgets.menus.CsMenuManager;

import java.util.Locale;
import java.util.stream.Stream;

public class ClientDevAction extends ClientAction {

  private Type type;

  public ClientDevAction(Type type) {
    super(type.getActionId(), "#" + type.text, type.icon != null
        ? new CsIcon(type.icon)
        : null);
    this.type = type;
  }

  @Override
  protected void doPerformAction() {
    MainWindow mainwindow = (MainWindow)getDesktop();
    
    switch (type) {
    case RUNXMLXFILE:
      mainwindow.getActionManager().getAction(new CsActionInfo("clientrunxmlxfile"))
          .triggerAction();
      break;

    case SAVEAPPXMLXFILE:
      FlLogger.log("Not applicable for the XPL GUI client.");
      break;
      
    case CANCHECKOUT:
      ClientWidgetUtil.sendCommand(mainwindow, "checkout_license");
      break;
      
    default:
      ClientWidgetUtil.sendCommand(mainwindow, type.name().toLowerCase(Locale.ENGLISH));
    }

  }

  @Override
  public UndoType getUndoType() {
    return UndoType.NONE;
  }

  public enum Type {
    
    RUNXMLXFILE ("Run XML X-File...",
    		"dev_run.png",
    		true,
    		new SubMenu[] {}),
    SAVEXMLXFILE ("Save XML X-File...",
    		"dev_save_xfile.png",
    		new SubMenu[] {}),
    SAVEXFILE ("Save Java X-File...",
    		"dev_save.png",
    		new SubMenu[] {}),
    NORMALIZEXMLXFILE ("Normalize XML X-File...",
    		"dev_normalize_xfile.png",
    		new SubMenu[] {}),
    SAVEAPPXMLXFILE ("Save App XML X-File...",
    		"dev_save_app_xfile.png",
    		new SubMenu[] {}),
    SAVEAPPXMLXTEST ("Save App XML-X Test...",
    		"dev_save_xfile_test.png",
    		new SubMenu[] {}),
    ADDXFILECOMMENT ("Add X-File Comment...",
    		"dev_add_xfile_comment.png",
    		true,
    		new SubMenu[] {}),
    ADDXFILEDOCFIG ("Add X-File SaveImage Command...",
    		"dev_image.png",
    		new SubMenu[] {}),
    APPLYTITLECAPITALIZATION ("Capitalize Title...",
    		"dev_title_capitalize.png",
    		new SubMenu[] {}),
    GETTESTMETHODHASHCODE ("Get Test Method Fraction...",
    		"dev_testmethodhashcode.png",
    		new SubMenu[] {}),
    SHOWGRAPHICSWINDOWDIMS ("Show Graphics Window Dimensions",
    		"dev_graphics.png",
    		true,
    		new SubMenu[] {}),
    SAVEAXISIMAGELARGE ("Large...",
    		"dev_snapshot_l.png", 
    		new SubMenu[] {SubMenu.SAVEAXISIMAGE}), 
    SAVEAXISIMAGEMEDIUM ("Medium...",
    		"dev_snapshot_m.png",
    		new SubMenu[] {SubMenu.SAVEAXISIMAGE}), 
    SAVEAXISIMAGESMALL ("Small...",
    		"dev_snapshot_s.png",
    		new SubMenu[] {SubMenu.SAVEAXISIMAGE}),
    DUMPELEMENTS ("Dump Elements to XML...",
    		"dev_dump_elements.png",
    		true,
    		new SubMenu[] {}),
    DUMPODEVARS ("Dump ODE Variables..."),
    DUMPPHYSICSGUILOGIC ("Dump Physics GUI Logic Tree to XML",
    		"dev_dumpphysicsguilogic.png",
    		new SubMenu[] {SubMenu.PHYSICSTOOLS}), 
    CLEARALLLOADEDPHYSICS ("Clear cached data (loaded physics, missing resources, etc.)",
    		"dev_clearallloadedphysics.png",
    		new SubMenu[] {SubMenu.PHYSICSTOOLS}),
    LOADALLPHYSICS ("Load All Physics",
    		"dev_loadallphysics.png",
    		new SubMenu[] {SubMenu.PHYSICSTOOLS}), 
    CONVERTODEPHYSICS ("Convert ODE Physics",
    		"dev_convertodephysics.png",
    		new SubMenu[] {SubMenu.PHYSICSTOOLS}), 
    REMOVEUNCHANGEDCOMMENTS ("Remove All Unchanged Comments Under a Physics Builder Node",
    		"dev_removeunchangedcomments.png",
    		new SubMenu[] {SubMenu.PHYSICSTOOLS}), 
    CANCHECKOUT ("Can Check Out Licenses...",
    		"dev_check_out_license.png",
    		new SubMenu[] {}),
    OPENRECOVERYDIRECTORY ("Open Recovery Directory...");

    private final String text;
    private final String icon;
    private boolean addSeparator = false;
    private SubMenu[] submenus;
    
    private Type(String text, SubMenu... submenus) {
      this.text = text;
      this.icon = null;
      this.submenus = submenus;
    }

    private Type(String text, String icon, SubMenu... submenus) {
      this.text = text;
      this.icon = icon;
      this.submenus = submenus;
    }
    
    private Type(String text, boolean addSeparator, SubMenu... submenus) {
      this.text = text;
      this.icon = null;
      this.addSeparator = addSeparator;
      this.submenus = submenus;
    }

    private Type(String text, String icon, boolean addSeparator, SubMenu... submenus) {
      this.text = text;
      this.icon = icon;
      this.addSeparator = addSeparator;
      this.submenus = submenus;
    }

    public String getActionId() {
      return "client_develop_" + name().toLowerCase(Locale.ENGLISH);
    }

    /**
     * Checks if the menu item for this action should have a separator before it or not.
     * 
     * @return true if this item should have a separator before it
     */
    public boolean hasSeparator() {
      return addSeparator;
    }
    
    /**
     * Returns a dot-separated string (keys specified in SubMenu enum) representing
     * the full tree path to this menu item, e.g.
     * "develop"
     * "develop.physicstools" where "develop" is the top-level menu and
     * "physicstools" is a submenu.
     * 
     * @return path
     */
    public String getMenuPath() {
      StringBuilder sb = new StringBuilder("develop");
      Stream.of(submenus).forEach(s -> sb.append(".").append(s.getKey())); // dot-separated tree path of menu keys

      return sb.toString();
    }

    /**
     * This checks the menu path for this action (e.g. "develop.physicstools")
     * and adds menus for every key to the menu manager if these menus do not
     * already exist.
     * 
     * @param csm the menu manager to use for adding menus
     */
    public void addMenus(CsMenuManager csm) {
      if (submenus.length == 0)
        return;
      
      StringBuilder sbl = new StringBuilder("develop");
      
      Stream.of(submenus).forEach(s -> {
        String parentPath = sbl.toString();
        // get the current menu tag at the current level of this path
        sbl.append(".").append(s.getKey());
        
        // place the submenus for this action into the parent menu
        Object targetSubmenu = csm.getMenu(sbl.toString());
        if (targetSubmenu == null) {
          // parentPath contains the "parent" (one less) element of the tag (this is where we place this call's submenu)
          String iconString = s.getIcon();
          csm.addMenu(s.getKey(), "#" + s.getTitle(), iconString != null
              ? new CsIcon(iconString)
              : null, parentPath);
        }

      });
    }
    
  }
  
  public enum SubMenu {
    
    PHYSICSTOOLS("Physics Tools", "dev_physicstools.png"),
    SAVEAXISIMAGE("Save Graphics Window Snapshot", "dev_snapshot.png");
    
    private final String title;
    private final String icon;
    
    private SubMenu(String title, String icon) {
      this.title = title;
      this.icon = icon;
    }
    
    public String getKey() {
      return this.name().toLowerCase(Locale.ENGLISH);
    }
    
    public String getTitle() {
      return title;
    }
    
    public String getIcon() {
      return icon;
    }
    
    @Override
    public String toString() {
      return getKey();
    }
    
  }
}
