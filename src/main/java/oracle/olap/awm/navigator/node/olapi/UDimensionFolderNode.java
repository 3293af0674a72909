/*
 * Shows a workspace's dimensions as a folder in the navigator tree. Each call to getChildren reads
 * the workspace's dimension data objects and wraps each one in a UDimensionNode, sorted with
 * AwmComparator. The popup menu offers import from table and, where the build helper allows it, a
 * build entry. Both items send their commands back to actionPerformed on this node, which hands
 * them to the build helper or to template import. The workspace data object set in the constructor
 * is the shared state every method casts and reads.
 */
package oracle.olap.awm.navigator.node.olapi;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.DataObjectUtils;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.modeler.AwmComparator;
import oracle.olap.awm.dataobject.olapi.UDimensionDO;
import oracle.olap.awm.navigator.node.BaseNode;
import oracle.olap.awm.navigator.node.NodeInfo;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olap.awm.wizard.awbuild.UBuildWizardHelper;
import oracle.olap.cubetemplate.CubeCatalogDialog;
import oracle.olap.cubetemplate.ObjectType;
import oracle.olap.olapitemplate.TemplateFactory;

/**
 * <code>UDimensionFolderNode</code> is a representation of a standard
 * dimension folder.
 */
public class UDimensionFolderNode extends BaseNode
{
  /**
   * UDimensionNode is the only child node type declared for this folder.
   */
  public static final NodeInfo NODE_INFO = new NodeInfo(
    UDimensionFolderNode.class,
    null,
    new NodeInfo[]
    {
      UDimensionNode.NODE_INFO
    });

  public UDimensionFolderNode(WorkspaceDO wdo) {
    // Children created through this constructor are expandable.
    this(wdo, true);
  }

  public UDimensionFolderNode(WorkspaceDO wdo, boolean childNodeExpandable) {
    // The empty label is replaced just below by the resource string.
    super("", true);

    setIconFile(ICON_FILENAME);
    setLabel(ResourceUtils.getString(
      "NAVIGATOR.NODE.OLAPCATALOG.DIMENSION_CUBE_FOLDER.LABEL"));
    setDataObject(wdo);

    // Handed unchanged to every child UDimensionNode built in getChildren.
    m_childNodeExpandable = childNodeExpandable;
  }

  public boolean addSeparator() {
    return false;
  }

  public boolean canPaste() {
    return true;
  }
  
  public boolean isFolder() {
    return true;
  }

  /**
   * If the workspace query throws SQLException, the error is shown and the returned vector is left
   * unsorted, holding only nodes added before the failure.
   */
  public Vector getChildren() {
    Vector v = new Vector();
    try {
      WorkspaceDO wdo = (WorkspaceDO)getDataObject();
      List dimdos = wdo.getDimensionDOs();
      UDimensionDO ddo;
      Iterator it = dimdos.iterator();
      while(it.hasNext()) {
        ddo = (UDimensionDO)it.next();
        v.addElement(new UDimensionNode(ddo, m_childNodeExpandable));
      }

      Collections.sort(v, new AwmComparator());
    }
    catch (SQLException ex) {
      MiscUtils.showError(ex);
    }

    return v;
  }

  public Class[] getCreateDataObjectTypes() {
    return new Class[] { UDimensionDO.class };
  }

  /**
   * The name argument is ignored; the new dimension is bound to this node's workspace, with null
   * as its second argument.
   */
  public DataObject getNewDataObject(String s) throws Exception {
    WorkspaceDO wdo = (WorkspaceDO)getDataObject();
    return (new UDimensionDO(wdo, null));
  }

  public void actionPerformed(ActionEvent ev) {
    // Base-class handling runs first, then this node's own two commands are checked.
    super.actionPerformed(ev);

    WorkspaceDO thisDO = (WorkspaceDO)getDataObject();
    // Matched by prefix, so any command beginning with the build action string starts the build.
    if(ev.getActionCommand().startsWith(ACTION_BUILD_WIZARD)){
      UBuildWizardHelper.runBuild(this);
    }
    else if (ev.getActionCommand().equals("action_import_from_table")) {
      // getDataObject() and thisDO are the same workspace object, passed in two argument
      // positions.
      TemplateFactory.doTemplateProcessing(
                   CubeCatalogDialog.Mode.IMPORT, 
                   getDataObject(), 
                   thisDO, 
                   null, 
                   ObjectType.DIMENSION);  
    }

  }

  public JPopupMenu getPopupMenu(InputEvent ev) {
    // In read-only mode both menu items are disabled.
    boolean aw_in_readOnly = isReadOnlyMode();

    JPopupMenu m = new JPopupMenu();
    JMenuItem addItem = m.add(new JMenuItem(ResourceUtils.getString(
        "NAVIGATOR.POPUP_MENU.IMPORT_FROM_TABLE",
          DataObjectUtils.getObjectTypeDisplayName(UDimensionDO.class))));
    addItem.setActionCommand("action_import_from_table");
    addItem.addActionListener(this);
    addItem.setEnabled(! aw_in_readOnly);
 
    // The build item is added only when the helper reports this node as a folder or node that can
    // launch a build.
    if( UBuildWizardHelper.isInstanceOfAnyFolderNodesFromWhereBuildCanBeLaunched
        (this) || UBuildWizardHelper.isInstanceOfAnyNodesFromWhereBuildCanBeLaunched(this)){
      // Formatting with an empty string fills the label's first placeholder with nothing.
      String buildMenuLabel = MessageFormat.format(
          ResourceUtils.getString("NAVIGATOR.POPUP_MENU.BUILD_DIMENSION.LABEL"),
          "");
      JMenuItem mi = m.add(new JMenuItem(buildMenuLabel));

      mi.setActionCommand(ACTION_BUILD_WIZARD);
      mi.addActionListener(this);
      mi.setEnabled(!aw_in_readOnly);

      // disable the Build menu item if the workspace has no dimensions
      WorkspaceDO thisDO = (WorkspaceDO)getDataObject();
      try {
        List dimdos = thisDO.getDimensionDOs();
        // An empty dimension list disables Build even when the workspace is writable, overriding
        // the earlier setEnabled.
        if (dimdos.size() == 0)
          mi.setEnabled(false);
      }
      catch (SQLException e) {
        // On failure the item keeps the enablement set from the read-only check.
        Logger.logError("UDimensionFolderNode.getPopupMenu", e);
        MiscUtils.showError(e);
      }
    }
    
    return m;
  }

  public String getPluginType() {
    return "DIMENSION_FOLDER";
  }

  /**
   * The initializer is always overwritten by the two-argument constructor.
   */
  private boolean m_childNodeExpandable = true;
  private static final String ICON_FILENAME = "dimensionFolder.gif";
  private final static String ACTION_BUILD_WIZARD = "action_build_wizard";
}
