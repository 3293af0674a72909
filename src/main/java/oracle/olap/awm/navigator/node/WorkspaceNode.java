package oracle.olap.awm.navigator.node;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import oracle.AWXML.AW;
import oracle.AWXML.Cube;

import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.businessobject.filter.PropertyFilter;
import oracle.olap.awm.connection.AwAttachmentDialog;
import oracle.olap.awm.connection.AwAttachmentManager;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.SchemaDO;
import oracle.olap.awm.dataobject.aw.*;
import oracle.olap.awm.dataobject.aw.parser.Parser;
import oracle.olap.awm.dataobject.modeler.CubeDO;
import oracle.olap.awm.eif.olapi.eifexport.ExportDialog;
import oracle.olap.awm.navigator.node.aw.*;
import oracle.olap.awm.navigator.node.modeler.ModelerBuildJobHistoryFolderNode;
import oracle.olap.awm.navigator.node.modeler.ModelerBuildJobRunningFolderNode;
import oracle.olap.awm.navigator.node.modeler.ModelerBuildJobScheduledFolderNode;
import oracle.olap.awm.navigator.node.modeler.ModelerCalcPlansFolderNode;
import oracle.olap.awm.navigator.node.modeler.ModelerDimensionFolderNode;
import oracle.olap.awm.navigator.node.modeler.cube.ModelerCubeFolderNode;
import oracle.olap.awm.navigator.node.modelview.ModelNode;
import oracle.olap.awm.navigator.node.olapi.UCubeFolderNode;
import oracle.olap.awm.navigator.node.olapi.UDimensionFolderNode;
import oracle.olap.awm.util.AwUtils;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Navigator node of an analytic workspace. What it lists depends on the workspace and the tree
 * (the navigator types of TopLevelNode): the dimensions and cubes of an 11g workspace; for an
 * older one, the modeler's folders (type 0) or the model view's folders (type 1). In the
 * analytic workspace object view (type 3) it lists the workspace's objects.
 * <p>
 * Each time it is expanded, and while the check is enabled, it asks the OLAP engine whether the
 * workspace holds changes made outside the program, such as in the worksheet, and records them
 * with the AwAttachmentManager as updates to commit.
 */
public class WorkspaceNode extends AwNode
{
  public static final NodeInfo NODE_INFO = new NodeInfo(WorkspaceNode.class, WorkspaceDO.class,
    new NodeInfo[] { UDimensionFolderNode.NODE_INFO, UCubeFolderNode.NODE_INFO,
      oracle.olap.awm.navigator.node.olapi.UMeasureFFolderNode.NODE_INFO,
      // the object view's nodes of the workspace's objects
      new NodeInfo(DimensionNode.class, DimensionDO.class), new NodeInfo(VariableNode.class, VariableDO.class),
      new NodeInfo(RelationNode.class, RelationDO.class), new NodeInfo(ProgramNode.class, ProgramDO.class),
      new NodeInfo(oracle.olap.awm.navigator.node.aw.ModelNode.class, ModelDO.class),
      new NodeInfo(SurrogateNode.class, SurrogateDO.class), new NodeInfo(ValuesetNode.class, ValuesetDO.class),
      new NodeInfo(CompositeNode.class, CompositeDO.class), new NodeInfo(AggmapNode.class, AggmapDO.class),
      new NodeInfo(FormulaNode.class, FormulaDO.class) });

  private static final String ICON_FILENAME = "workspace.gif";

  /**
   * This flag is shared by every workspace node. It is read and written only through the
   * synchronized accessors, so a change made on one thread is seen on another.
   */
  private static boolean s_enableDirtyCheck = true;

  /**
   * Turns the check for outside changes on or off, as while another statement runs on the
   * connection.
   */
  public static synchronized void setEnableDirtyCheck(boolean enable)
  {
    s_enableDirtyCheck = enable;
  }

  private static synchronized boolean isDirtyCheckEnabled()
  {
    return s_enableDirtyCheck;
  }

  public WorkspaceNode(WorkspaceDO workspaceDO, SchemaDO schema, int navigatorType)
  {
    // A workspace under a schema is always expandable.
    super(ICON_FILENAME, true);
    m_schema = schema;
    m_navigatorType = navigatorType;
    setDataObject(workspaceDO);
    setWorkspaceDO(workspaceDO);
    setDatabaseDO(workspaceDO.getDatabaseDO());
    setLabel(workspaceDO.getName());
  }

  /**
   * A workspace not listed under a schema of its own, as one from the OLAP catalog.
   */
  public WorkspaceNode(WorkspaceDO workspaceDO, boolean expandable, int navigatorType)
  {
    super(ICON_FILENAME, expandable);
    m_schema = null;
    m_navigatorType = navigatorType;
    setDataObject(workspaceDO);
    setWorkspaceDO(workspaceDO);
    setDatabaseDO(workspaceDO.getDatabaseDO());
    setLabel(workspaceDO.getName());
  }

  /**
   * @return the schema the workspace is listed under, or null
   */
  public SchemaDO getSchemaDO()
  {
    return m_schema;
  }

  /**
   * The node of another view of the same workspace lists other children, so the refresh that
   * switches views replaces it.
   */
  public boolean equals(Object o)
  {
    // The cast relies on super.equals being false for anything that is not a WorkspaceNode;
    // otherwise it throws ClassCastException.
    return super.equals(o) && ((WorkspaceNode)o).m_navigatorType == m_navigatorType;
  }

  public boolean canDelete()
  {
    return true;
  }

  /**
   * An 11g workspace is exported to an EIF file from its menu, as the workspace folder imports one,
   * and maintained (its dimensions and cubes built) with the maintenance wizard.
   * Any workspace is attached in the mode chosen in the AwAttachmentDialog, and detached.
   */
  public JPopupMenu getPopupMenu(InputEvent event)
  {
    JPopupMenu menu = new JPopupMenu();
    WorkspaceDO workspaceDO = (WorkspaceDO)getDataObject();
    if (workspaceDO.isMode11g())
    {
      JMenuItem item = menu.add(new JMenuItem(ResourceUtils.getString(
        "MODELER.OLAPI.EXPORT_TO_EIF_FILE_DLG_TITLE_NEW", workspaceDO.getName()) + "..."));
      item.setActionCommand(ACTION_EXPORT_EIF);
      item.addActionListener(this);
      JMenuItem build = menu.add(new JMenuItem(ResourceUtils.getString(
        "NAVIGATOR.MODEL_VIEW.WORKSPACE_NODE.POPUP_MENU.BUILD_AW", workspaceDO.getName())));
      build.setActionCommand(ACTION_BUILD_AW);
      build.addActionListener(this);
    }
    JMenuItem attach = menu.add(new JMenuItem(ResourceUtils.getString("AW_ATTACHMENT_DIALOG.NAME") + "..."));
    attach.setActionCommand(ACTION_ATTACH);
    attach.addActionListener(this);
    JMenuItem detach = menu.add(new JMenuItem(ResourceUtils.getString("NAVIGATOR.NODE.AW.WORKSPACE.DETACH")));
    detach.setActionCommand(ACTION_DETACH);
    // Detach is offered only while the workspace is attached.
    detach.setEnabled(workspaceDO.isAttached());
    detach.addActionListener(this);
    return menu;
  }

  public void actionPerformed(ActionEvent event)
  {
    // The base class handles its own commands first. The commands here are distinct, so at most
    // one branch below runs.
    super.actionPerformed(event);
    if (ACTION_EXPORT_EIF.equals(event.getActionCommand()))
    {
      ExportDialog dialog = new ExportDialog(AwmFrame.getInstance(), (WorkspaceDO)getDataObject());
      dialog.runDialog();
      dialog.dispose();
    }
    if (ACTION_BUILD_AW.equals(event.getActionCommand()))
      oracle.olap.awm.wizard.awbuild.UBuildWizardHelper.runBuild(this);
    WorkspaceDO workspaceDO = (WorkspaceDO)getDataObject();
    if (ACTION_ATTACH.equals(event.getActionCommand()))
    {
      AwAttachmentDialog dialog = new AwAttachmentDialog(AwmFrame.getInstance(), workspaceDO.getName(), workspaceDO);
      dialog.runDialog();
      dialog.dispose();
      // as selecting a node of a workspace attached read/write does, File offers its EIF import and export
      if (AwAttachmentManager.getInstance().getAttachmentMode(workspaceDO) == AwAttachmentManager.READ_WRITE)
        AwmFrame.getInstance().setMenuImpExpEnabled();
    }
    else if (ACTION_DETACH.equals(event.getActionCommand()))
    {
      try
      {
        AwAttachmentManager.getInstance().detach(workspaceDO.getConnection(), workspaceDO,
          workspaceDO.getQualifiedName(), false);
      }
      catch (SQLException e)
      {
        MiscUtils.showError(e);
      }
    }
  }

  private static final String ACTION_EXPORT_EIF = "action_export_eif_11g";
  private static final String ACTION_BUILD_AW = "action_build_aw";
  private static final String ACTION_ATTACH = "action_attach_aw";
  private static final String ACTION_DETACH = "action_detach_aw";

  public Vector getChildren()
  {
    WorkspaceDO workspaceDO = (WorkspaceDO)getDataObject();
    // The check runs before the children are built, so the attachment manager knows of outside
    // changes by the time the folders are shown.
    if (isDirtyCheckEnabled())
      checkOutsideChanges(workspaceDO);

    Vector children = new Vector();
    // The object view is tested first, so it lists objects even for an 11g workspace.
    if (m_navigatorType == 3)
      children.addAll(getObjectNodes(workspaceDO));
    else if (workspaceDO.isMode11g())
    {
      // the workspace's languages, shown by the ULanguageDO's property viewer
      oracle.olap.awm.navigator.node.olapi.UModelNode languages = new oracle.olap.awm.navigator.node.olapi.UModelNode(
        new oracle.olap.awm.dataobject.olapi.ULanguageDO(workspaceDO), "language.gif", false);
      languages.setLabel(ResourceUtils.getString("NAVIGATOR.NODE.MODELER.LANGUAGES"));
      children.add(languages);
      children.add(new UDimensionFolderNode(workspaceDO));
      children.add(new UCubeFolderNode(workspaceDO));
      children.add(new oracle.olap.awm.navigator.node.olapi.UMeasureFFolderNode(workspaceDO));
      // the nodes of the plugin query files whose names end in workspace.xml
      for (oracle.olap.awm.dataobject.query.QueryXML xml : oracle.olap.awm.plugin.AWMPluginInit.getInstance().getQueryXMLs())
      {
        try
        {
          // A plugin that fails is logged and skipped, and the other plugins' nodes are still
          // added.
          if (xml.getFile().endsWith("workspace.xml"))
            children.addAll(new PluginNode(workspaceDO, xml, new java.util.HashMap()).getChildren());
        }
        catch (Exception e)
        {
          Logger.logError("WorkspaceNode.getChildren", e);
        }
      }
    }
    else if (m_navigatorType == 0)
    {
      oracle.olap.awm.dataobject.modeler.LanguageDO languageDO = new oracle.olap.awm.dataobject.modeler.LanguageDO();
      languageDO.setWorkspaceDO(workspaceDO);
      languageDO.setExists(true);
      children.add(new oracle.olap.awm.navigator.node.modeler.ModelerLanguageNode(languageDO,
                     ResourceUtils.getString("NAVIGATOR.NODE.MODELER.LANGUAGES")));
      children.add(new ModelerDimensionFolderNode(workspaceDO));
      children.add(new ModelerCubeFolderNode(workspaceDO));
      children.add(new oracle.olap.awm.navigator.node.modeler.ModelerMeasureFFolderNode(workspaceDO,
                     ResourceUtils.getString("NAVIGATOR.NODE.MODELER.MEASUREF_FOLDER.LABEL")));
      children.add(new ModelerCalcPlansFolderNode(workspaceDO,
                     ResourceUtils.getString("NAVIGATOR.NODE.MODELER.CALC_PLAN")));
      children.add(new ModelerBuildJobScheduledFolderNode(workspaceDO));
      children.add(new ModelerBuildJobRunningFolderNode(workspaceDO));
      children.add(new ModelerBuildJobHistoryFolderNode(workspaceDO));
    }
    else if (m_navigatorType == 1)
    {
      // The array order is the order in which the folders are shown.
      String[] folders = { "Dimensions", "Cubes", "Mappings", "Solve Groups" };
      for (int i = 0; i < folders.length; i++)
        children.add(new ModelNode(workspaceDO, folders[i]));
    }
    return children;
  }

  /** In the object view, an object of each kind is created in the workspace. */
  public Class[] getCreateDataObjectTypes()
  {
    // Other views create nothing here.
    return m_navigatorType != 3 ? null : new Class[] { DimensionDO.class, VariableDO.class, RelationDO.class,
      ProgramDO.class, ModelDO.class, SurrogateDO.class, ValuesetDO.class, CompositeDO.class, AggmapDO.class, FormulaDO.class };
  }

  public DataObject getNewDataObject(String className) throws Exception
  {
    // The class must be a DataObject with a public no-argument constructor. Otherwise this throws,
    // and the exception goes to the caller.
    DataObject object = (DataObject)Class.forName(className).newInstance();
    initialiseWithCreateContext(object);
    return object;
  }

  /** The kinds of object of the object view, as the OLAP engine names them. */
  private static final java.util.List AW_OBJECT_KINDS = Arrays.asList(new String[] { "DIMENSION", "VARIABLE",
    "RELATION", "PROGRAM", "MODEL", "SURROGATE", "VALUESET", "COMPOSITE", "AGGMAP", "FORMULA" });

  /**
   * A node of navigator.node.aw for each object of the workspace that the OLAP engine lists (ALL_AW_OBJ), with
   * its data object of dataobject.aw and the properties that its full description (fulldsc) gives; the workspace
   * is attached read-only when it is not attached. While the frame filters, only the objects whose property of
   * each filter's name has the filter's value.
   */
  private Vector getObjectNodes(WorkspaceDO workspaceDO)
  {
    Vector nodes = new Vector();
    Vector filters = AwmFrame.getInstance().getFilteringMode() ? AwmFrame.getInstance().getNavigator().getFilters() : null;
    try
    {
      Connection conn = workspaceDO.getConnection();
      // the engine describes the objects of attached workspaces only
      AwAttachmentManager.getInstance().attach(conn, workspaceDO, workspaceDO.getQualifiedName(),
                                               AwAttachmentManager.READ_ONLY);
      PreparedStatement statement = conn.prepareStatement(
        "SELECT OBJECT_NAME, OBJECT_TYPE FROM ALL_AW_OBJ WHERE OWNER = ? AND AW_NAME = ? ORDER BY OBJECT_NAME");
      statement.setString(1, workspaceDO.getOwner());
      statement.setString(2, workspaceDO.getName());
      ResultSet result = statement.executeQuery();
      objects: while (result.next())
      {
        String name = result.getString(1);
        String type = result.getString(2);
        // Kinds the object view has no classes for, and a null type, are skipped rather than
        // failing the listing.
        if (!AW_OBJECT_KINDS.contains(type))
          continue;
        // This turns the engine's name into the class stem: "AGGMAP" becomes "Aggmap", giving
        // AggmapDO, AggmapNode and "aggmap.gif". Each kind in AW_OBJECT_KINDS therefore needs both
        // classes under these packages.
        String kind = type.charAt(0) + type.substring(1).toLowerCase();
        // the object as its kind's fromDescribeOutput reads its full description
        String describe = AwUtils.executeDMLGetOutput(conn, "fulldsc " + workspaceDO.getQualifiedName() + "!" + name);
        // fromDescribeOutput is static, hence the null target. If the fragmented description is
        // empty, firstElement throws and the outer catch ends the whole listing.
        AwDataObject object = (AwDataObject)Class.forName("oracle.olap.awm.dataobject.aw." + kind + "DO")
          .getMethod("fromDescribeOutput", String.class).invoke(null, AwUtils.fragmentDescribeOutput(describe).firstElement());
        object.setName(name);
        object.setWorkspaceDO(workspaceDO);
        object.setExists(true);
        object.setProperties(Parser.getInstance().parseProperties(describe));
        for (int i = 0; filters != null && i < filters.size(); i++)
        {
          PropertyFilter filter = (PropertyFilter)filters.elementAt(i);
          // A null property never matches, so filtering drops it. Every filter must match (all of
          // them, not any). With no filtering, every object is kept.
          if (!filter.getValue().equals(object.getProperty(filter.getPropertyName())))
            continue objects;
        }
        AwNode node = (AwNode)Class.forName("oracle.olap.awm.navigator.node.aw." + kind + "Node")
          .getConstructor(String.class).newInstance(kind.toLowerCase() + ".gif");
        node.setDataObject(object);
        node.setWorkspaceDO(workspaceDO);
        node.setLabel(name);
        // Objects of the workspace are leaves of the tree.
        node.setExpandable(Boolean.FALSE);
        nodes.add(node);
      }
      result.close();
      statement.close();
    }
    catch (Exception e)
    {
      // Any failure, whether on the query or on a single object, stops the listing here. The nodes
      // built before it are still returned, so the view can show only part of the workspace.
      Logger.logError("WorkspaceNode.getObjectNodes", e);
    }
    return nodes;
  }

  private void checkOutsideChanges(WorkspaceDO workspaceDO)
  {
    try
    {
      String name = workspaceDO.getQualifiedName();
      AwAttachmentManager manager = AwAttachmentManager.getInstance();
      // Without a connection there is nothing to ask, so the check is skipped.
      if (workspaceDO.getConnection() != null
          && manager.isAWDirtyFromWorksheet(workspaceDO.getConnection(), name))
        manager.setWorkspaceToDirty(workspaceDO, name, AwAttachmentManager.NOT_ATTACHED);
    }
    catch (RuntimeException e)
    {
      // The message is logged under getChildren, the only caller.
      Logger.logError("WorkspaceNode.getChildren", e);
    }
  }

  public String getPluginType()
  {
    return "WORKSPACE";
  }

  /**
   * Points the BI Beans definitions of the derived measures of every cube of the workspace at
   * the workspace's schema.
   */
  public static void updateAWBeansDerivedMeasure(AW aw)
  {
    // Every cube is pointed at the same schema, the workspace's own.
    for (Iterator it = aw.getCubes().iterator(); it.hasNext();)
      CubeDO.updateAWCubeDerivedMeasure((Cube) it.next(), aw.getSchema());
  }

  private final SchemaDO m_schema;
  private final int m_navigatorType;
}
