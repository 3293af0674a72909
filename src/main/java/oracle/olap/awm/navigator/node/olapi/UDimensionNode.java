/*
 * Shows a dimension of the dimensional model in the navigator and carries out the actions on its
 * popup menu. getChildren puts hierarchy nodes first, sorted by AwmComparator, then a mapping
 * node, then the views and custom-members folders, in that fixed order. getPopupMenu tags each
 * item with an action-command string that actionPerformed matches: build runs the build wizard,
 * data viewer reads the members through the OLAP API into a Swing tree dialog, and export passes
 * the dimension to template processing. The values helper turns the cursor of a Source into an
 * ordered map, and showData uses it for descriptions, parents and level members.
 */
package oracle.olap.awm.navigator.node.olapi;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

import java.awt.Dimension;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.dataobject.DataObjectUtils;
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
import oracle.olapi.data.cursor.CompoundCursor;
import oracle.olapi.data.cursor.Cursor;
import oracle.olapi.data.cursor.ValueCursor;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.Source;
import oracle.olapi.data.source.SpecifiedCursorManager;
import oracle.olapi.metadata.mdm.MdmHierarchy;
import oracle.olapi.metadata.mdm.MdmHierarchyLevel;
import oracle.olapi.metadata.mdm.MdmLevelHierarchy;
import oracle.olapi.metadata.mdm.MdmPrimaryDimension;

/**
 * Navigator node of a dimension of the dimensional model: its hierarchies, its mapping, then the folders of
 * its views and of its custom members.
 */
public class UDimensionNode extends UModelNode
{
  /**
   * The registered child kinds are hierarchies, the views folder and the custom-members folder.
   * The mapping node that getChildren adds is a plain UModelNode and is not listed here.
   */
  public static final NodeInfo NODE_INFO = new NodeInfo(UDimensionNode.class, UDimensionDO.class,
    new NodeInfo[]
    {
      UHierarchyNode.NODE_INFO,
      UViewDimFolderNode.NODE_INFO,
      UCustomMemberFolderNode.NODE_INFO
    });

  private static final String ICON_FILENAME = "dimension.gif";
  /**
   * These commands are set on the popup items in getPopupMenu and compared in actionPerformed, so
   * each pair must stay equal.
   */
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
    // Only the hierarchies are sorted. The mapping node and the two folders are added after
    // sorting, so they always come after the hierarchies.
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
    // The base class handles the event first. The branches below react only to the three commands
    // this node's own menu sets.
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
   * The dimension's members, as the maintained dimension holds them, read through the OLAP API: a
   * tree of the default level hierarchy's levels from the top down, each member under its parent,
   * with its level and its description. A dimension without a level hierarchy lists its members.
   */
  private static void showData(UDimensionDO dimensionDO)
  {
    try
    {
      MdmPrimaryDimension dimension = dimensionDO.getDimension();
      DataProvider dp = dimensionDO.getWorkspaceDO().getDatabaseDO().getMetadataProvider().getDataProvider();
      // When the dimension has no description attribute an empty map is used, so every label shows
      // "null" as its description.
      Map<Object, Object> descriptions = dimension.getValueDescriptionAttribute() == null ? new HashMap<Object, Object>()
                                         : values(dp, dimension.getValueDescriptionAttribute().getSource());
      MdmHierarchy hierarchy = dimension.getDefaultHierarchy();
      // The root is labelled with the default hierarchy's name, or with the dimension's name when
      // there is no default hierarchy.
      DefaultMutableTreeNode root = new DefaultMutableTreeNode(hierarchy == null ? dimension.getName() : hierarchy.getName());
      if (hierarchy instanceof MdmLevelHierarchy)
      {
        // Maps each member to its parent member, read from the hierarchy's parent attribute.
        Map<Object, Object> parents = values(dp, hierarchy.getParentAttribute().getSource());
        Map<Object, DefaultMutableTreeNode> nodes = new HashMap<Object, DefaultMutableTreeNode>();
        // A member can be nested only under a parent that an earlier pass of this loop already put
        // into nodes. The tree therefore nests fully only when getHierarchyLevels lists parent
        // levels before their child levels. A member with no parent, or whose parent has not been
        // built yet, goes under the root.
        for (MdmHierarchyLevel level : ((MdmLevelHierarchy) hierarchy).getHierarchyLevels())
          for (Object key : values(dp, level.getSource()).keySet())
          {
            // For example, member JAN in level MONTH with description January gives the label
            // "MONTH: JAN - January". It is placed under the node of its parent member, such as
            // "YEAR: 2020 - ...".
            DefaultMutableTreeNode node = new DefaultMutableTreeNode(level.getName() + ": " + key + " - " + descriptions.get(key));
            DefaultMutableTreeNode parent = nodes.get(parents.get(key));
            (parent == null ? root : parent).add(node);
            // Nodes are keyed by member value, so a member value met again at a later level
            // replaces the earlier entry.
            nodes.put(key, node);
          }
      }
      else
        for (Object key : values(dp, dimension.getSource()).keySet())
          root.add(new DefaultMutableTreeNode(key + " - " + descriptions.get(key)));
      JTree tree = new JTree(root);
      // Each expandRow adds rows below the expanded one, and getRowCount is read again on every
      // pass, so the loop goes on until the whole tree is expanded.
      for (int row = 0; row < tree.getRowCount(); row++)
        tree.expandRow(row);
      JScrollPane pane = new JScrollPane(tree);
      pane.setPreferredSize(new Dimension(400, 300));
      JOptionPane.showMessageDialog(AwmFrame.getInstance(), pane,
        ResourceUtils.getString("MODELER.DATA_VIEWER.TITLE") + " - " + dimensionDO.getName(),
        JOptionPane.PLAIN_MESSAGE);
    }
    catch (Exception e)
    {
      // Any failure, whether reading metadata or fetching a cursor, is shown as an error and the
      // viewer does not open.
      MiscUtils.showError(e);
    }
  }

  /**
   * The values that a cursor of the Source fetches: of a Source with an output (an attribute), each
   * member's value by the member; else each value, by itself.
   */
  private static Map<Object, Object> values(DataProvider dp, Source source) throws Exception
  {
    // The cursor manager is closed in the finally block once the map is filled or a fetch fails.
    SpecifiedCursorManager manager = dp.createCursorManager(dp.createCursorManagerSpecification(source));
    try
    {
      Cursor cursor = manager.createCursor();
      Map<Object, Object> values = new LinkedHashMap<Object, Object>();
      // Cursor positions start at 1 and run through getExtent inclusive.
      for (long position = 1; position <= cursor.getExtent(); position++)
      {
        cursor.setPosition(position);
        // For a CompoundCursor, as for an attribute Source, the value comes from its value cursor
        // and the key comes from its first output, the member. For a plain ValueCursor the key and
        // the value are the same.
        ValueCursor value = (cursor instanceof CompoundCursor) ? ((CompoundCursor) cursor).getValueCursor() : (ValueCursor) cursor;
        ValueCursor member = (cursor instanceof CompoundCursor) ? (ValueCursor) ((CompoundCursor) cursor).getOutputs().get(0) : value;
        // A position with no current value stores null. The LinkedHashMap keeps cursor order, and
        // a repeated key keeps its first position but takes the later value.
        values.put(member.getCurrentValue(), value.hasCurrentValue() ? value.getCurrentValue() : null);
      }
      return values;
    }
    finally
    {
      manager.close();
    }
  }

  public JPopupMenu getPopupMenu(InputEvent event)
  {
    JPopupMenu menu = new JPopupMenu();
    // The build item appears only on nodes from which a build can be launched, and it is disabled
    // in read-only mode. The data viewer and export items are always added and left enabled.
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

  /** Plugins act on the dimension's MdmPrimaryDimension. */
  public Object getPluginObject()
  {
    // Plugins receive the dimension's MdmPrimaryDimension, not the UDimensionDO that the node
    // holds.
    return ((UDimensionDO)getDataObject()).getDimension();
  }
}
