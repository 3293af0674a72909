package oracle.olap.awm.navigator.node.olapi;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.util.Collections;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.modeler.AwmComparator;
import oracle.olap.awm.dataobject.olapi.UDimensionDO;
import oracle.olap.awm.dataobject.olapi.UHierarchyDO;
import oracle.olap.awm.navigator.node.NodeInfo;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olap.awm.wizard.awbuild.UBuildWizardHelper;

/**
 * Navigator node of a dimension of the dimensional model: its hierarchies, then the folders of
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
    if (ACTION_BUILD_DIMENSION.equals(event.getActionCommand()))
      UBuildWizardHelper.runBuild(this);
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
    return menu;
  }

  public String getPluginType()
  {
    return "DIMENSION";
  }
}
