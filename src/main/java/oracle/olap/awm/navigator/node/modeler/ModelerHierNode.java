/*
 * Represents one hierarchy as a leaf node in the modeler navigator. Its popup holds only data
 * viewer items: one plain item, or one per language when the hierarchy has more than one language.
 * actionPerformed takes the language from the command after the dot and shows the hierarchy in a
 * MeasureDataViewer.
 */
package oracle.olap.awm.navigator.node.modeler;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import oracle.AWXML.Dimension;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.dialog.modelview.measure.MeasureDataViewer;
import oracle.olap.awm.dataobject.modeler.HierarchyDO;
import oracle.olap.awm.dataobject.modeler.ModelDO;
import oracle.olap.awm.navigator.node.NodeInfo;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.Lookup;
import oracle.olap.awm.util.ResourceUtils;

/**
 * A tree node representing one Hierarchy.
 */
public
class ModelerHierNode extends ModelNode
{

  /**
   * No child node kinds are listed, which matches the empty getChildren.
   */
  public static final NodeInfo NODE_INFO =
      new NodeInfo(ModelerHierNode.class, HierarchyDO.class);

  private static final String HIERARCHY_ICON = "hierarchy.gif";

  public
  ModelerHierNode(ModelDO mdo, String name)
  {
    super(mdo, name);
  }

  public
  ModelerHierNode(ModelDO mdo, boolean isLabel)
  {
    // Only this label constructor sets the hierarchy icon and uses the data object's name as the
    // label.
    super(mdo, isLabel);
    setIconFile(HIERARCHY_ICON);
    setLabel(mdo.getName());
  }

  public
  ModelerHierNode(ModelDO mdo)
  {
    super(mdo);
  }

  // When getting new data object
  public
  Class[] getCreateDataObjectTypes()
  {
    Class[]  types = new Class[1];
    types[0] = HierarchyDO.class;
    return types;
  }

  public
  boolean canDelete(){   return true;   }

  public
  boolean canRefresh()  {    return true;   }

  public Vector getChildren()
  {
   // A hierarchy is a leaf, so a new empty Vector is returned on each call.
   return new Vector();
  }

  public
  String[] getObjectMenuString()
  {
    // For a HierarchyDO the label is the fixed text "Hierarchy"; otherwise the data object is cast
    // to ModelDO, and because m_nodeName is never assigned in this class, the label comes from
    // fgetObjectMenuString.
    DataObject obj = this.getDataObject();
    String[] popupLabel = new String[1];
    popupLabel[0] = "Hierarchy";
    if (obj instanceof HierarchyDO)
      return popupLabel;
    ModelDO mDO = (ModelDO)getDataObject();
    if (m_nodeName.length() > 0)
      popupLabel[0] = m_nodeName.substring(0,m_nodeName.length() - 1);
    else
      popupLabel[0] = mDO.fgetObjectMenuString();
    return popupLabel;
  }

  /**
   * Create a blank (default) Hierarchy data object.
   */
  public DataObject getNewDataObject(String name) throws Exception
  {
    Logger.logDebug("ModelerHierNode.getNewDataObject", "(" + name + ")");
    HierarchyDO newDO = new HierarchyDO();
    newDO.setWorkspaceDO(this.getWorkspaceDO());
    getWorkspaceDO().getModelAW();

    // The new hierarchy is created in the owner of the node's base object, so that owner must be a
    // Dimension or the cast fails.
    newDO.createHierarchy((Dimension) getModelDO().getBaseObject().getOwner());
    return newDO;
  }

  /**
   * Builds the popup menu for this node.
   */
  public
  JPopupMenu  getPopupMenu(InputEvent e)
  {
    HierarchyDO objectDO = (HierarchyDO) getDataObject();

    WorkspaceDO workspaceDO = objectDO.getWorkspaceDO();

    JPopupMenu popup = null;
    JMenuItem menuItem = null;

    if (popup == null)
      popup = new JPopupMenu();

    // The menu follows the dimension node's pattern and reuses the dimension viewer resource keys;
    // per-language commands take the form "data_viewer.<language>".
    if(objectDO.getLanguages().size() > 1)
    {
      JMenu dataViewerMenu = new JMenu( ResourceUtils.getString("NAVIGATOR.MODELER.DIMENSION.DATA.VIEWER", objectDO.getName()));
      popup.add(dataViewerMenu);
      Lookup l=workspaceDO.getAllLanguagesLookup();
      Vector vLangs = objectDO.getLanguages();
      for (Enumeration e1 = vLangs.elements(); e1.hasMoreElements();)
      {
		String langName = (String) e1.nextElement();
		menuItem =
		  dataViewerMenu.add(
				new JMenuItem(ResourceUtils.getString("NAVIGATOR.MODELER" + ".DIMENSION.DATA.VIEWER.LANGUAGE",objectDO.getName(),l.getValue(langName))));

		menuItem.setActionCommand(ACTION_DATA_VIEWER + "." + langName);
		menuItem.addActionListener(this);
      }
    }
    else
    {
      menuItem =
        popup.add(new JMenuItem( ResourceUtils.getString("NAVIGATOR.MODELER" + ".DIMENSION.DATA.VIEWER", objectDO.getName())));
      menuItem.setActionCommand(ACTION_DATA_VIEWER);
      menuItem.addActionListener(this);
    }

    return popup;
  }

  public
  void actionPerformed(ActionEvent e)
  {

    super.actionPerformed(e);
    HierarchyDO hierDO = (HierarchyDO) getDataObject();

    if (e.getActionCommand().startsWith(ACTION_DATA_VIEWER))
    {
        String langID = "";
        StringTokenizer st = new StringTokenizer(e.getActionCommand(), ".");

        // A command with a language suffix yields two tokens, and the second is the language id;
        // the bare command leaves it empty.
        if (st.countTokens() > 1)
        {
            st.nextToken();
            langID = st.nextToken();
        }
        MeasureDataViewer mdvDlg;
        mdvDlg = new MeasureDataViewer(hierDO.getWorkspaceDO());
        mdvDlg.showData(hierDO, langID);
    }
  }

  private String m_nodeName = "";

  private static final String ACTION_DATA_VIEWER = "data_viewer";
}
