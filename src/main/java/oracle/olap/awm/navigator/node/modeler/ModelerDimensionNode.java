/*
 * Represents one dimension as a node in the modeler navigator tree. getChildren reloads the
 * dimension's definitions and returns folder nodes for its levels, hierarchies and attributes,
 * optional calculated-member and model folders, and a dimension-mapping node. getPopupMenu builds
 * menu items whose action commands come back to this node's actionPerformed, which dispatches on
 * the command's prefix. The static createDimensionFromFile reads the chosen XML files on a
 * SwingWorker while a modal busy bar is shown, then refreshes the navigator.
 */
package oracle.olap.awm.navigator.node.modeler;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import oracle.AWXML.AW;
import oracle.AWXML.AWException;
import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.dialog.modelview.measure.MeasureDataViewer;
import oracle.olap.awm.dataobject.modeler.DimensionDO;
import oracle.olap.awm.dataobject.modeler.DimensionMapDO;
import oracle.olap.awm.dataobject.modeler.ModelADO;
import oracle.olap.awm.dataobject.modeler.ModelDO;
import oracle.olap.awm.dataobject.modeler.PermCalcMemberDO;
import oracle.olap.awm.navigator.node.NodeInfo;
import oracle.olap.awm.ui.BusyBarDialog;
import oracle.olap.awm.ui.SwingWorker;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.Lookup;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.NoSuchItemException;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olap.awm.wizard.awbuild.BuildWizardHelper;
import oracle.olap.awm.wizard.mview.RunSQLDialog;
import oracle.olap.cubetemplate.CubeCatalogDialog;
import oracle.olap.cubetemplate.ObjectType;
import oracle.olap.olapitemplate.TemplateFactory;

/**
 * A tree node representing one dimension.
 * @see ModelerDimensionMapNode
 */
public
class ModelerDimensionNode extends ModelNode
{

  /**
   * Lists the six child node kinds that getChildren can add, tied to DimensionDO as the data
   * object type.
   */
  public static final NodeInfo NODE_INFO =
      new NodeInfo(ModelerDimensionNode.class, DimensionDO.class, new NodeInfo[]
      {ModelerAttributeFolderNode.NODE_INFO, ModelerLevelFolderNode.NODE_INFO,
       ModelerHierFolderNode.NODE_INFO, ModelerDimensionMapNode.NODE_INFO,
       ModelerCalculateMemberFolderNode.NODE_INFO, ModelerModelAFolderNode.NODE_INFO});

  private static final String DIMENSION_ICON = "dimension.gif";

  public
  ModelerDimensionNode(ModelDO mdo, String name)
  {
    super(mdo, name);
  }

  /**
   * Only this label constructor sets the icon, and it uses the model data object's name as the
   * label.
   */
  public
  ModelerDimensionNode(ModelDO mdo, boolean isLabel)
  {
    super(mdo, isLabel);
    setIconFile(DIMENSION_ICON);
    setLabel(mdo.getName());
  }

  public
  ModelerDimensionNode(ModelDO mdo)
  {
    super(mdo);
  }

  // When getting new data object
  public
  Class[] getCreateDataObjectTypes()
  {
    // A dimension node can create exactly one kind of data object, a DimensionDO.
    Class[] types = new Class[1];
    types[0] = DimensionDO.class;
    return types;
  }

  public
  boolean canDelete()
  {
    return true;
  }

  public
  boolean canRefresh()
  {
    return true;
  }

  // ----------------------------------------------
  // Populates the node with its folder children
  // ----------------------------------------------

  public
  Vector getChildren()
  {
    // A fresh Vector is built on each call; on an AWException the error is logged and shown, and
    // whatever children were added before the failure are returned, possibly none.
    Vector children = new Vector();
    try {
      DimensionDO dimDO = (DimensionDO) getDataObject();
      dimDO.getAWConnection();

      //always refresh the object first
      dimDO.readDefinitions();

      // The mapping data object wraps the same base object and workspace, so the mapping child
      // works on this dimension.
      DimensionMapDO dimMapDO = new DimensionMapDO(dimDO.getBaseObject(), dimDO.getWorkspaceDO());

      children.addElement(new ModelerLevelFolderNode(dimDO,
          ResourceUtils.getString("NAVIGATOR.NODE.MODELER.LEVELS")));

      children.addElement(new ModelerHierFolderNode(dimDO,
          ResourceUtils.getString("NAVIGATOR.NODE.MODELER.HIERARCHIES")));

      children.addElement(new ModelerAttributeFolderNode(dimDO,
          ResourceUtils.getString("NAVIGATOR.NODE.MODELER.ATTRIBUTES")));

      // The calculated-members and models folders are added only when supported, so the node has
      // four to six children.
      if (PermCalcMemberDO.Supported())
        children.addElement(new ModelerCalculateMemberFolderNode(dimDO,
            ResourceUtils.getString("NAVIGATOR.NODE.MODELER.CALCULATED.MEMBERS")));

      if (ModelADO.Supported())
        children.addElement(new ModelerModelAFolderNode(dimDO,
            ResourceUtils.getString("NAVIGATOR.NODE.MODELER.MODELS")));

      children.addElement(new ModelerDimensionMapNode(dimMapDO,
          ResourceUtils.getString("NAVIGATOR.NODE.MODELER.DIMENSION.MAPPING")));
    }
    catch(AWException e) {
      Logger.logError("ModelerDimensionNode.getChildren", e);
      showError(ResourceUtils.getString("NAVIGATOR.ERROR.DATABASE_ERROR"), e);
    }

    return children;
  }


  public
  String[] getObjectMenuString()
  {
    // The create menu offers a single label.
    String label = ResourceUtils.getString("NAVIGATOR.POPUP_MENU.CREATE_DIMENSIONFOLDER.LABEL");

    String[] popupLabel = new String[1];
    popupLabel[0] = label;

    return popupLabel;

  }


  // ----------------------------------------------
  // Creates a new dimension data object
  // ----------------------------------------------

  public DataObject getNewDataObject(String name) throws Exception
  {
    Logger.logDebug("ModelerDimensionNode.getNewDataObject", "(" + name + ")");
    // The new dimension is bound to this node's workspace before createDim, which builds it in
    // that workspace's model AW.
    DimensionDO newDO = new DimensionDO();
    newDO.setWorkspaceDO(getWorkspaceDO());

    AW aw = getWorkspaceDO().getModelAW();
    getModelDO().getBaseObject();

    newDO.createDim(aw);

    return newDO;
  }

  /**
   * Builds the popup menu for this node.
   */
  public JPopupMenu getPopupMenu(InputEvent e)
  {
    // Read-only mode disables the create, CWM2 and build items; the export and data viewer items
    // stay enabled.
    boolean readOnlyMode = isReadOnlyMode();
    DimensionDO dimDO = (DimensionDO) getDataObject();
    WorkspaceDO workspaceDO = dimDO.getWorkspaceDO();

    JPopupMenu popup = null;

    // popup is still null at this point, so each call builds a new menu.
    if (popup == null)
      popup = new JPopupMenu();

    // The CWM2 script item appears only when hidden features are shown.
    if (AwmFrame.showHiddenFeature())
    {
      JMenuItem menuItem = popup.add(new JMenuItem( ResourceUtils.getString("NAVIGATOR.MODELER.DIMENSION.CREATE.ROLAP")));
      menuItem.setActionCommand(ACTION_CWM2);
      menuItem.addActionListener(this);
      menuItem.setEnabled(!readOnlyMode);
    }

    // ---- Create Dimension
    JMenuItem menuItem = popup.add(
        new JMenuItem( ResourceUtils.getString("NAVIGATOR.MODELER.DIMENSION.CREATE.FROM.XML")));
    // These import and export command strings are matched literally in actionPerformed rather than
    // through constants.
    menuItem.setActionCommand("action_import_from_table");
    menuItem.addActionListener(this);
    menuItem.setEnabled(!readOnlyMode);

    // ---- Save as Dimension
    menuItem = popup.add(new JMenuItem(ResourceUtils.getString("NAVIGATOR.MODELER.DIMENSION.SAVE.TO.XML")));
    menuItem.setActionCommand("action_export_to_table");
    menuItem.addActionListener(this);

    // ---- Data Viewer
    if (dimDO.getLanguages().size() > 1)
    {
      // With more than one language, a submenu holds one item per language, whose command is the
      // viewer command, a dot and the language name, for example "data_viewer.FRENCH";
      // actionPerformed splits this on the dot.
      JMenu dataViewerMenu = new JMenu( ResourceUtils.getString("NAVIGATOR.MODELER.DIMENSION.DATA.VIEWER", dimDO.getName()));
      popup.add(dataViewerMenu);
      Lookup l = workspaceDO.getAllLanguagesLookup();
      Vector vLangs = dimDO.getLanguages();
      for (Enumeration e1 = vLangs.elements(); e1.hasMoreElements();)
      {
        String langName = (String) e1.nextElement();
        menuItem = dataViewerMenu.add(
            new JMenuItem(ResourceUtils.getString("NAVIGATOR.MODELER.DIMENSION.DATA.VIEWER.LANGUAGE",
            dimDO.getName(), l.getValue(langName))));

        menuItem.setActionCommand(ACTION_DATA_VIEWER + "." + langName);
        menuItem.addActionListener(this);
      }
    }
    else
    {
      // With one language or none, a single item carries the bare viewer command, so
      // actionPerformed passes an empty language id.
      menuItem = popup.add(new JMenuItem(ResourceUtils.getString(
          "NAVIGATOR.MODELER.DIMENSION.DATA.VIEWER", dimDO.getName())));
      menuItem.setActionCommand(ACTION_DATA_VIEWER);
      menuItem.addActionListener(this);
    }

    // ---- Build Dimension
    if (BuildWizardHelper.isInstanceOfAnyFolderNodesFromWhereBuildCanBeLaunched(this) ||
        BuildWizardHelper.isInstanceOfAnyNodesFromWhereBuildCanBeLaunched(this))
    {

      // The build item is enabled only when the node is not read-only and the dimension's data is
      // loaded; m and menuItem refer to the same item, so the later disable overrides the earlier
      // enable.
      String label = MessageFormat.format( ResourceUtils.getString(
          "NAVIGATOR.POPUP_MENU.BUILD_DIMENSION.LABEL"), getDataObject().getName());
      JMenuItem m = new JMenuItem(label);

      menuItem = popup.add(m);
      menuItem.setActionCommand(ACTION_BUILD_WIZARD);
      menuItem.addActionListener(this);
      menuItem.setEnabled(!readOnlyMode);

      if (!dimDO.isDataLoaded())
        m.setEnabled(false);
    }

    return popup;
  }

  public
  void actionPerformed(ActionEvent e)
  {

    // The superclass handles its commands first; the checks below are independent prefix tests, so
    // one command could run more than one branch.
    super.actionPerformed(e);

    DimensionDO dimDO = (DimensionDO) getDataObject();

    if (e.getActionCommand().startsWith(ACTION_CWM2))
    {
      ArrayList sql = dimDO.generateCWM2Script(true);
      RunSQLDialog d = new RunSQLDialog(getConnection(),
          AwmFrame.getInstance(), sql);
      d.setVisible(true);
    }

    if (e.getActionCommand().startsWith(ACTION_DIM_DELETE))
    {
      doDeleteAction();
    }

    if (e.getActionCommand().startsWith(ACTION_BUILD_WIZARD))
    {
      BuildWizardHelper.runBuild(this);
    }

    // "data_viewer.FRENCH" splits into two tokens, and the second becomes langID; the bare
    // "data_viewer" gives one token, so langID stays empty.
    if (e.getActionCommand().startsWith(ACTION_DATA_VIEWER))
    {
      String langID = "";
      StringTokenizer st = new StringTokenizer(e.getActionCommand(), ".");

      if (st.countTokens() > 1)
      {
        st.nextToken();
        langID = st.nextToken();
      }
      MeasureDataViewer mdvDlg;
      mdvDlg = new MeasureDataViewer(dimDO.getWorkspaceDO());
      mdvDlg.showData(dimDO, langID);
    }
    else if (e.getActionCommand().startsWith("action_export_to_table") || 
             e.getActionCommand().equals("action_import_from_table"))
    {
      CubeCatalogDialog.Mode mode = CubeCatalogDialog.Mode.EXPORT;
      if(e.getActionCommand().equals("action_import_from_table"))
        mode = CubeCatalogDialog.Mode.IMPORT;
      TemplateFactory.doTemplateProcessing(mode, getDataObject(),
          dimDO.getWorkspaceDO(), null, ObjectType.DIMENSION);
    }

  }

  /* create the dimension from the selected file */
  public static
  void createDimensionFromFile(WorkspaceDO workspaceDO)
  {
    String fileName = "";

    String title = ResourceUtils.getString("NAVIGATOR.MODELER.DIMENSION.CREATE.FROM.XML.TITLE");

    // The chooser allows multiple XML files to be selected; a null result means the user
    // cancelled.
    String[] selectedFiles = MiscUtils.getOpenFilesUsingFileChooser(AwmFrame.getInstance(),
        title, ResourceUtils.getString("NAVIGATOR.MODELER.TEMPLATE.CREATE.BUTTON"),
        ResourceUtils.getString("NAVIGATOR.MODELER.DIMENSION" + ".TEMPLATE.TYPE"), "XML", true);

    if (selectedFiles == null)
      return; // User has cancelled.

    try
    {
      // These final copies let the anonymous worker read the selection and workspace.
      final String[] fileNames = selectedFiles;

      final WorkspaceDO wdo = workspaceDO;

      final BusyBarDialog bb = new BusyBarDialog(AwmFrame.getInstance(),
          ResourceUtils.getString("NAVIGATOR.MODELER.DIMENSION.CREATE.TEMPLATE.TITLE"),
          ResourceUtils.getString("NAVIGATOR.MODELER.DIMENSION.CREATE.TEMPLATE.MESSAGE"));

      // construct runs off the event thread and returns any exception instead of throwing it;
      // finished stops the busy bar, which ends its modal wait.
      final SwingWorker sw = new SwingWorker()
      {
        public Object construct()
        {
          try{
            DimensionDO d = null;
            // Files are processed in order and a file that gives no dimension stops the loop; an
            // empty selection leaves d null.
            for(int i = 0; i < fileNames.length; i++ )
            {
              final String fName =  fileNames[i];

              // Each file becomes one dimension; a null result raises NoSuchItemException, which
              // is returned to the caller as the worker's result.
              d = DimensionDO.createFromFile(wdo, fName);
              if(d == null)
                throw new NoSuchItemException();
            }
            if(d == null)
            {
              throw new NoSuchItemException();
            }
          }catch(Exception e)
          {
            return e;
          }
          return null;
        }
        public void finished()
        {
          bb.stop();
        }
      };

      // The worker starts first, and then startModal blocks until finished stops the bar, so
      // sw.get returns construct's result, which is rethrown to reach the catch blocks below.
      sw.start();
      bb.startModal();
      if(sw.get() != null)
      {
        throw (Exception) sw.get();
      }
      // On success, every DimensionDO node in the navigator is refreshed and focus returns to the
      // navigator.
      AwmFrame.getInstance().getNavigator().
            refreshDataObjects(DimensionDO.class, null);
          AwmFrame.getInstance().getNavigator().grabFocus();
    }
    catch(NoSuchItemException e)
    {
      // A missing dimension gets its own message; any other failure falls through to the generic
      // error below.
      Logger.logError("ModelerDimensionNode.createModelFromFile", e);
      MiscUtils.showError(
          ResourceUtils.getString("NAVIGATOR.MODELER.DIMENSION.CREATE.FROM.XML.NO.DIMENSION.ERROR2", fileName),
          e);
    }
    catch(Exception e)
    {
      String title2 = ResourceUtils.getString("NAVIGATOR.MODELER.DIMENSION.CREATE.FROM.XML.ERROR", fileName);
      Logger.logError("ModelerDimensionNode.createModelFromFile", e);
      MiscUtils.showError(title2, e);
    }
  }

  /**
   * The Delete popup label.
   */
  public
  String getDeleteMenuString()
  {
    // The delete label includes the dimension's name.
    return ResourceUtils.getString("NAVIGATOR.POPUP_MENU.DELETE_DIMENSIONFOLDER.LABEL", getDataObject().getName());
  }

  public
  boolean isAddCreateMenuPrefix()
  {
    // The create item's label is used as is, with no create prefix.
    return false;
  }

  public
  String getPluginType()
  {
    // Plug-in type string that identifies this node kind.
    return "DIMENSION_10G";
  }

  private String m_nodeName = "";

  private static final String ACTION_CWM2 = "action_cwm2";
  private static final String ACTION_SAVE_XML = "action_save_xml";
  private static final String ACTION_READ_XML = "action_read_xml";
  private static final String ACTION_BUILD_WIZARD = "action_build_wizard";
  private static final String ACTION_DIM_DELETE = "action_delete";
  /**
   * Used as a prefix, because per-language commands append a dot and the language name.
   */
  private static final String ACTION_DATA_VIEWER = "data_viewer";
}
