package oracle.olap.awm.navigator.node.olapi;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.util.Collections;
import java.util.Vector;

import java.awt.Dimension;

import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;

import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.dataobject.DataObjectUtils;
import oracle.olap.awm.dataobject.dialog.olapi.UBiBeanUtil;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.cubetemplate.CubeCatalogDialog;
import oracle.olap.cubetemplate.ObjectType;
import oracle.olap.olapitemplate.TemplateFactory;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.modeler.AwmComparator;
import oracle.olap.awm.dataobject.olapi.UDimensionDO;
import oracle.olap.awm.dataobject.olapi.UHierarchyDO;
import oracle.olap.awm.navigator.node.NodeInfo;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olap.awm.wizard.awbuild.UBuildWizardHelper;

/**
 * Navigator node of a dimension of the dimensional model: its hierarchies, its mapping, then the folders of
 * its views and of its custom members.
 */
public class UDimensionNode extends UModelNode
{
  public static final NodeInfo NODE_INFO = new NodeInfo(UDimensionNode.class, UDimensionDO.class,
    new NodeInfo[]
    {
      UHierarchyNode.NODE_INFO,
      UViewDimFolderNode.NODE_INFO,
      UCustomMemberFolderNode.NODE_INFO
    });

  private static final String ICON_FILENAME = "dimension.gif";
  private static final String ACTION_BUILD_DIMENSION = "action_build_dimension";
  private static final String ACTION_DATA_VIEWER = "data_viewer";
  private static final String ACTION_EXPORT_TO_TABLE = "action_export_to_table";

  public UDimensionNode(UDimensionDO dimensionDO, boolean expandable)
  {
    super(dimensionDO, ICON_FILENAME, expandable);
  }

  public boolean canDelete()
  {
    return true;
  }

  public boolean canPaste()
  {
    return true;
  }

  /**
   * The hierarchies in AwmComparator order, then the views and custom members folders.
   */
  public Vector getChildren()
  {
    UDimensionDO dimensionDO = (UDimensionDO)getDataObject();
    Vector hierarchies = new Vector();
    for (UHierarchyDO hierarchyDO : dimensionDO.getHierarchyDOs())
      hierarchies.add(new UHierarchyNode(hierarchyDO));
    Collections.sort(hierarchies, new AwmComparator());
    Vector children = new Vector(hierarchies);
    // the mapping of the dimension to its source tables, as a cube shows its own
    UModelNode mappings = new UModelNode(dimensionDO.getDimensionMapDO(), "mapping.gif", false);
    mappings.setLabel(ResourceUtils.getString("NAVIGATOR.NODE.MODELER.MAPPINGS"));
    children.add(mappings);
    children.add(new UViewDimFolderNode(dimensionDO));
    children.add(new UCustomMemberFolderNode(dimensionDO));
    return children;
  }

  public Class[] getCreateDataObjectTypes()
  {
    return new Class[] { UHierarchyDO.class };
  }

  /**
   * The new hierarchy belongs to this node's dimension.
   */
  public DataObject getNewDataObject(String type) throws Exception
  {
    UDimensionDO dimensionDO = (UDimensionDO)getDataObject();
    return new UHierarchyDO(dimensionDO.getWorkspaceDO(), dimensionDO, null);
  }

  public void actionPerformed(ActionEvent event)
  {
    super.actionPerformed(event);
    UDimensionDO dimensionDO = (UDimensionDO)getDataObject();
    if (ACTION_BUILD_DIMENSION.equals(event.getActionCommand()))
      UBuildWizardHelper.runBuild(this);
    else if (ACTION_DATA_VIEWER.equals(event.getActionCommand()))
      showData(dimensionDO);
    else if (ACTION_EXPORT_TO_TABLE.equals(event.getActionCommand()))
      // as the cube node saves its cube
      TemplateFactory.doTemplateProcessing(CubeCatalogDialog.Mode.EXPORT, dimensionDO,
        dimensionDO.getWorkspaceDO(), null, ObjectType.DIMENSION);
  }

  /**
   * The dimension's members, as the maintained dimension holds them, in a list.
   */
  private static void showData(UDimensionDO dimensionDO)
  {
    try
    {
      Vector members = new UBiBeanUtil(dimensionDO.getWorkspaceDO()).showData(dimensionDO);
      JScrollPane list = new JScrollPane(new JList(members));
      list.setPreferredSize(new Dimension(300, 250));
      JOptionPane.showMessageDialog(AwmFrame.getInstance(), list,
        ResourceUtils.getString("MODELER.DATA_VIEWER.TITLE") + " - " + dimensionDO.getName(),
        JOptionPane.PLAIN_MESSAGE);
    }
    catch (Exception e)
    {
      MiscUtils.showError(e);
    }
  }

  public JPopupMenu getPopupMenu(InputEvent event)
  {
    JPopupMenu menu = new JPopupMenu();
    if (UBuildWizardHelper.isInstanceOfAnyNodesFromWhereBuildCanBeLaunched(this))
    {
      JMenuItem item = menu.add(new JMenuItem(ResourceUtils.getString(
        "NAVIGATOR.POPUP_MENU.BUILD_DIMENSION.LABEL", getDataObject().getName())));
      item.setActionCommand(ACTION_BUILD_DIMENSION);
      item.addActionListener(this);
      item.setEnabled(!isReadOnlyMode());
    }
    JMenuItem item = menu.add(new JMenuItem(ResourceUtils.getString(
      "NAVIGATOR.MODELER.DIMENSION.DATA.VIEWER", getDataObject().getName())));
    item.setActionCommand(ACTION_DATA_VIEWER);
    item.addActionListener(this);
    menu.addSeparator();
    item = menu.add(new JMenuItem(ResourceUtils.getString("NAVIGATOR.POPUP_MENU.EXPORT_TO_TABLE",
      DataObjectUtils.getObjectTypeDisplayName(UDimensionDO.class), getDataObject().getName())));
    item.setActionCommand(ACTION_EXPORT_TO_TABLE);
    item.addActionListener(this);
    return menu;
  }

  public String getPluginType()
  {
    return "DIMENSION";
  }
}
