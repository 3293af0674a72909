/*
 * Represents one cube in the modeler navigator tree and drives the actions a user can start on it.
 * getChildren builds the cube's folder nodes, reading the show flags that callers can set
 * beforehand. getPopupMenu fills a menu whose items carry action command strings and use this node
 * as their listener. actionPerformed dispatches on those strings: it opens the SQL script dialog,
 * deletes the cube, runs the sparsity advisor flow, starts a build, opens the data viewer, or
 * starts template import or export. The static createCubeFromFile loads cubes from chosen XML
 * files on a background worker while a modal busy bar is shown, then refreshes the navigator.
 */
package oracle.olap.awm.navigator.node.modeler.cube;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import oracle.AWXML.AW;
import oracle.AWXML.AWException;
import oracle.AWXML.Cube;
import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.dialog.CreateDialogHost;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.PropertyViewerFactory;
import oracle.olap.awm.dataobject.dialog.modelview.measure.MeasureDataViewer;
import oracle.olap.awm.dataobject.modeler.CubeDO;
import oracle.olap.awm.dataobject.modeler.CubeMapDO;
import oracle.olap.awm.dataobject.modeler.ModelDO;
import oracle.olap.awm.dataobject.modeler.SparsityDO;
import oracle.olap.awm.navigator.node.NodeInfo;
import oracle.olap.awm.navigator.node.modeler.ModelNode;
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

// A Node for the Cube.
public class ModelerCubeNode
  extends ModelNode
{
  private String m_nodeName = "";

  /**
   * Describes this node type by its own class, its data object class CubeDO and nested NodeInfo
   * entries for the calculated-measure folder and the measure folder.
   */
  public static final NodeInfo NODE_INFO = new NodeInfo(ModelerCubeNode.class, CubeDO.class, new NodeInfo[]{ModelerDerivedMeasureFolderNode.NODE_INFO, ModelerMeasureFolderNode.NODE_INFO});
  private static final String  CUBE_ICON       = "cube.gif";

  // Constants for actions.
  private static final String ACTION_CWM2 = "action_cwm2";
  private static final String ACTION_SAVE_XML = "action_save_xml";
  private static final String ACTION_READ_XML = "action_read_xml";

  /**
   * These strings become menu action commands, and actionPerformed tests them with startsWith, so
   * a command only has to begin with the constant; ACTION_DATA_VIEWER may be followed by "." and a
   * language code.
   */
  private static final String ACTION_BUILD_WIZARD = "action_build_wizard";
  private static final String ACTION_CUBE_DELETE  = "action_delete_cube";
  private static final String ACTION_DATA_VIEWER  = "data_viewer";
  private static final String ACTION_SPARSITY  = "action_sparsity";
  private static final String ACTION_OLD_SPARSITY  = "action_callsparsity";

  /**
   * getChildren reads only the mapping and calculated-measure flags; it adds the measure folder in
   * every case.
   */
  private boolean m_showMappingNode = true;
  private boolean m_showMeasureNode = true;
  private boolean m_showCalculateMeasureNode = true;


  /**
   * Constructor.
   * @param pdo DataObject to be represented by the node.
   * @param label the Label to display for the Cube Node.
   */
  public ModelerCubeNode(ModelDO pdo, String label)
  {
    super(pdo, label);
  }
  // ModelerCubeNode ctor


  /**
   * Constructor.
   * @param pdo The instance that contains the cube definition.
   * @param isLeafNode whether this node is a leaf node.
   */
  public ModelerCubeNode(ModelDO pdo, boolean isLeafNode)
  {
    // Only this constructor sets the cube icon, and it takes the label from the data object's name
    // instead of a passed label.
    super(pdo, isLeafNode);
    setIconFile(CUBE_ICON);
    setLabel( pdo.getName());
  }
  // ModelerCubeNode ctor

  public ModelerCubeNode(ModelDO pdo)
  {
    super(pdo);
  }
  // ModelerCubeNode ctor


  /**
   * Gets the type of nodes that can be created from this node. Identifies a
   * GUI class suitable for creating new cube definitions.
   */
  public Class[] getCreateDataObjectTypes()
  {
    return new Class[] {CubeDO.class};
  }
  // getCreateDataObjectTypes


  /**
   * The user is allowed to delete a Node.
   */
  public boolean canDelete()
  {
    return true;
  }
  // canDelete


  /**
   * The user is allowed to refresh a Node.
   */
  public boolean canRefresh()
  {
    return true;
  }
  // canRefresh


  /**
   * Get the child Nodes.
   * @return Vector containing the child DefaultMutableTreeNodes.
   */
  public Vector getChildren()
  {
    // Children are added in a fixed order: measures, then calculated measures, then mappings. If
    // an AWException is raised, the error is logged and shown, and the vector is returned as
    // filled up to that point, which is empty when the connection or definition read fails.
    Vector children = new Vector();

    try {
      CubeDO cdo = (CubeDO) getDataObject();
      // ensure the AW is connected
      cdo.getAWConnection();
      cdo.readDefinitions(false);
      // The mapping data object is built before the flag is checked, so it is created even when
      // the mapping node stays hidden.
      CubeMapDO cubemapdo = new CubeMapDO(cdo.getBaseObject(), cdo.getWorkspaceDO());

      // Create the Measure node.
      ModelerMeasureFolderNode mmf_node = new ModelerMeasureFolderNode(cdo, ResourceUtils.getString("NAVIGATOR.NODE.MODELER.MEASURES"));
      // The measure folder is the only child here that is given this node's workspace explicitly.
      mmf_node.setWorkspaceDO(getWorkspaceDO());
      children.addElement(mmf_node);

      if(getShowCalculatedMeasureNode()){
        // Create the Derived Mesure node.
        ModelerDerivedMeasureFolderNode dmf_node = new ModelerDerivedMeasureFolderNode(cdo, ResourceUtils.getString("NAVIGATOR.NODE.MODELER.CALC_MEASURES"));
        children.addElement(dmf_node);
      }

      if(getShowMappingNode()){
        ModelerCubeMapNode mc_node = new ModelerCubeMapNode(cubemapdo, ResourceUtils.getString("NAVIGATOR.NODE.MODELER.CUBE.MAPPINGS"));
        children.addElement(mc_node);
      }
    } catch (AWException awe) {
      Logger.logError("ModelerCubeNode.getChildren", awe);
      showError(ResourceUtils.getString("NAVIGATOR.ERROR.DATABASE_ERROR"),awe);
    }

    return children;
  }
  // getChildren


  /**
   * Get the created context menu string.
   */
  public String[] getObjectMenuString()
  {
    String str = ResourceUtils.getString("NAVIGATOR.POPUP_MENU.CREATE_CUBEFOLDER.LABEL");
    return new String[]{ str };
  }
  // getObjectMenuString


  /**
   * Get a new Cube.
   */
  public DataObject getNewDataObject(String type)
    throws Exception
  {
    Logger.logDebug("ModelerCubeNode.getNewDataObject", "(" + type + ")");
    // The new cube is bound to this node's workspace before createCube adds it to the workspace's
    // model AW.
    CubeDO childdo = new CubeDO();
    childdo.setWorkspaceDO(getWorkspaceDO());
    AW     aw       = getWorkspaceDO().getModelAW();
    getModelDO().getBaseObject();
    childdo.createCube(aw);
    return childdo;
  }
  // getNewDataObject


  /**
   * Callback to get the popup menu for this node.
   */
  public JPopupMenu getPopupMenu(InputEvent ie)
  {
    // Read-only mode disables the items that change the cube; export and the data viewer do not
    // depend on it.
    final boolean isReadOnly = isReadOnlyMode();
    JPopupMenu jpm = null;
    JMenuItem jmi = null;
    CubeDO dobj = (CubeDO) getDataObject();
    JMenuItem treeitem = null;
    WorkspaceDO wdo              = dobj.getWorkspaceDO();

    if (jpm == null)
    {
      jpm = new JPopupMenu();
    }

    // The ROLAP script item is added only when hidden features are switched on.
    if(AwmFrame.showHiddenFeature())
    {
    jmi = jpm.add( new JMenuItem(ResourceUtils.getString("NAVIGATOR.MODELER.CUBE.CREATE.ROLAP")));
    jmi.setActionCommand(ACTION_CWM2);
    jmi.addActionListener(this);
    jmi.setEnabled(!isReadOnly);
  }

    // These two commands are literals, not constants, and actionPerformed compares against the
    // same literals; import is matched exactly, and export is matched as a prefix.
    jmi = jpm.add( new JMenuItem(ResourceUtils.getString("NAVIGATOR.MODELER.CUBE.CREATE.FROM.XML")));
    jmi.setActionCommand("action_import_from_table");
    jmi.addActionListener(this);
    jmi.setEnabled(!isReadOnly);

    jmi = jpm.add( new JMenuItem(ResourceUtils.getString("NAVIGATOR.MODELER.CUBE.SAVE.TO.XML")));
    jmi.setActionCommand("action_export_to_table");
    jmi.addActionListener(this);

    jmi = jpm.add(new JMenuItem(ResourceUtils.getString("NAVIGATOR.MODELER.CUBE.INVOKE_SPARSITY_ADVISOR")));
    jmi.setActionCommand(ACTION_SPARSITY);
    jmi.addActionListener(this);
    jmi.setEnabled(!isReadOnly);

    // With more than one language, each language gets its own item in a submenu, and its command
    // carries the code. For example, language GERMAN gives "data_viewer.GERMAN", which
    // actionPerformed splits at the dot to recover GERMAN.
    if (dobj.getLanguages().size() > 1) {
        // create nested options for each language
      JMenu languageMenu = new JMenu(
        ResourceUtils.getString(
          "NAVIGATOR.MODELER.CUBE.DATA.VIEWER",
          dobj.getName()));

      jpm.add(languageMenu);

      // The lookup turns each language code into the display text used in that language's item
      // label.
      Lookup languageLookup = wdo.getAllLanguagesLookup();

      for (String language : (Vector<String>) dobj.getLanguages()) {
        jmi =
          languageMenu.add(
            new JMenuItem(
              ResourceUtils.getString(
                "NAVIGATOR.MODELER.CUBE.DATA.VIEWER.LANGUAGE",
                dobj.getName(),
                languageLookup.getValue(language))));

        jmi.setActionCommand(ACTION_DATA_VIEWER+"."+language);
        jmi.addActionListener(this);
        jmi.setEnabled(false);

        // An item starts disabled and is enabled only when the cube has at least one measure or at
        // least one calculated measure.
        if ((dobj.getModelObject().getMeasures().size() > 0) || (dobj.getModelObject().getDerivedMeasures().size() > 0)) {
          jmi.setEnabled(true);
        }
      }
    }
    else {
      jmi =
        jpm.add(
          new JMenuItem(
            ResourceUtils.getString(
              "NAVIGATOR.MODELER.CUBE.DATA.VIEWER",
              dobj.getName())));

      jmi.setActionCommand(ACTION_DATA_VIEWER);
      jmi.addActionListener(this);
      jmi.setEnabled(false);

      if ((dobj.getModelObject().getMeasures().size() > 0) || (dobj.getModelObject().getDerivedMeasures().size() > 0)) {
        jmi.setEnabled(true);
      }
    }

    // jpm.add returns the same item, so treeitem and jmi refer to one object. The later
    // setEnabled(false) calls come after the read-only setting so they can override it: the item
    // is enabled only when the node is writable, the cube is buildable and it has at least one
    // measure.
    if (BuildWizardHelper.isInstanceOfAnyFolderNodesFromWhereBuildCanBeLaunched(this) ||
        BuildWizardHelper.isInstanceOfAnyNodesFromWhereBuildCanBeLaunched(this)) {
      String menuStr = null;
      menuStr = ResourceUtils.getString("NAVIGATOR.POPUP_MENU.BUILD_CUBE.LABEL", getDataObject().getName());

      treeitem = new JMenuItem(menuStr);
      jmi = jpm.add(treeitem);
      jmi.setActionCommand(ACTION_BUILD_WIZARD);
      jmi.addActionListener(this);
      jmi.setEnabled(!isReadOnly);

      if(!dobj.isBuildable()) {
        treeitem.setEnabled(false);
      }
      if (dobj.getMeasureDOs().size()==0) {
        treeitem.setEnabled(false);
      }
    }

    return jpm;
  }
  // getPopupMenu


  /**
   * Callback for actions.
   */
  public void actionPerformed(ActionEvent ae)
  {
    // Let our superclass handle its actions too
    super.actionPerformed(ae);

    // Handle actions defined by this class and let the
    // superclass handle its actions.
    CubeDO cdo = (CubeDO) getDataObject();
    // super.actionPerformed runs first for inherited commands. The checks below are separate ifs,
    // so every prefix is tested against the same command.
    if (ae.getActionCommand().startsWith(ACTION_CWM2))
    {
      // The generated script is a list of commands that RunSQLDialog shows and runs over this
      // node's connection.
      ArrayList cmds = cdo.generateCWM2Script(true);
      RunSQLDialog dialog = new RunSQLDialog(getConnection(),AwmFrame.getInstance(), cmds);
      dialog.setVisible(true);
    }

    if (ae.getActionCommand().startsWith(ACTION_CUBE_DELETE)){
        doDeleteAction();
    }

    if (ae.getActionCommand().startsWith(ACTION_SPARSITY))
    {
      int idx = 1;
      boolean createStatus = true;

      // The advisor works on a new SparsityDO over the cube's base object with partition state
      // set. The rest of this branch runs only when the advisor reports a positive outcome.
      SparsityDO sparsityDO = new SparsityDO(cdo.getBaseObject());
      sparsityDO.setWorkspaceDO(getWorkspaceDO());
      sparsityDO.setPartitionState(true);
      sparsityDO.invokeAdvisor();
      if(sparsityDO.getSparsityOutcome())
      {
        Cube c = (Cube) sparsityDO.getModelObject();
        try {
          final BusyBarDialog bb = new BusyBarDialog(AwmFrame.getInstance(),
                                                     ResourceUtils.getString("MODELER.CUBE.SPARSITYADVISE_TOP.LABEL", c.getName()),
                                                     ResourceUtils.getString("MODELER.CUBE.SPARSITYADVISE_BUSYBAR.EXECUTE.LABEL", c.getName()));

          // construct runs on the worker thread and returns any exception instead of throwing it.
          // After the modal busy bar ends, worker.get() hands the exception back, and this thread
          // rethrows it into the catch below. The 5000 ms sleep keeps the busy bar up at least
          // that long after the update.
          final SwingWorker worker = new SwingWorker() {
            public Object construct() {
              try {
                sparsityDO.updateSparsity();
                if(sparsityDO.getPartitionState())
                {
                sparsityDO.getSparsityPartition();
                }
                Thread.sleep(5000);
                return null;
              } catch (Exception awe) {
                return awe;
              }
            }

            public void finished() {
              // Stopping the busy bar in finished is what releases startModal once the worker is
              // done.
              bb.stop();
            }
          };

          worker.start();
          bb.startModal();
          if (worker.get() != null) {
            throw (Exception) worker.get();
          }
        } catch (Exception e)
        {
          Logger.logError("ModelerCubeNode.actionPerformed", e);
          MiscUtils.showError(e);
        }
        // This point is reached after the update whether or not it raised an error. The property
        // viewer is created for the SparsityDO class and hosted in a create dialog whose OK button
        // means accepting the advice.
        final PropertyViewer dataObjectDialog = PropertyViewerFactory.getInstance().create(sparsityDO.getClass(), 1);
        final CreateDialogHost dialog = new CreateDialogHost(AwmFrame.getInstance(), dataObjectDialog);
        dialog.setOKButtonText(ResourceUtils.getString("MODELER.CUBE.SPARSITYADVISE.ACCEPT_ADVISE"));
        dialog.setMinimumSize(new Dimension(500, 500));
        dialog.addWindowListener(new WindowAdapter()
          {
            public void windowOpened(WindowEvent e)
            {
              // The viewer is filled with the advisor's data object only when the window first
              // opens.
              dataObjectDialog.initialise(sparsityDO);
              dialog.setTitle(ResourceUtils.getString("MODELER.CUBE.SPARSITYADVISE_TOP.LABEL", cdo.getName()));
            } // windowOpened
          });

        boolean reply = dialog.runDialog();
        dialog.dispose();
        // A build is offered only when the sparsity object reports a create status, the dialog was
        // confirmed and the user answers the confirm message with option 0.
        createStatus = sparsityDO.getSparsityCreateStatus();
        if(createStatus)
        {
          if(reply)
          {
            //Maintain the cube now with the new local definitions
            int ret =
              MiscUtils.showConfirmMessage(ResourceUtils.getString("MODELER.CUBE.SPARSITYADVISE_MAINTAINCONFIRM.MESSAGE",
                                                                   sparsityDO.getModelObject().getName()),
                                                                   ResourceUtils.getString("MODELER.CUBE.SPARSITYADVISE_RECREATECONFIRM.TITLE",
                                                                                           sparsityDO.getModelObject().getName()),
                                                                                           AwmFrame.getInstance());
            if(ret == 0)
            {
              BuildWizardHelper.runBuild(this);
            }
          }
        }
      }
    }

    if (ae.getActionCommand().startsWith(ACTION_BUILD_WIZARD)) {
      BuildWizardHelper.runBuild(this);
    }

    if (ae.getActionCommand().startsWith(ACTION_DATA_VIEWER))
    {
      // Splits the command at dots. Plain "data_viewer" yields one token, so language stays empty.
      // "data_viewer.GERMAN" yields two tokens, and the second becomes the language.
      StringTokenizer st = new StringTokenizer(ae.getActionCommand(), ".");
      String           language = "";
      if(st.countTokens() > 1)
      {
          st.nextToken();
          language=st.nextToken();
      }
      MeasureDataViewer viewer = new MeasureDataViewer(cdo.getWorkspaceDO());
      viewer.showData(cdo, language);
    }

    // Check for Save to XML or Read from XML
    else if (ae.getActionCommand().startsWith("action_export_to_table")
                ||
             ae.getActionCommand().equals("action_import_from_table") ) {
      // Call Template Processing
      CubeCatalogDialog.Mode mode = CubeCatalogDialog.Mode.EXPORT;
      if (ae.getActionCommand().equals("action_import_from_table")) {
        mode = CubeCatalogDialog.Mode.IMPORT;
      }

      TemplateFactory.doTemplateProcessing(mode, getDataObject(), cdo.getWorkspaceDO(), null, ObjectType.CUBE);
    }
  } // actionPerformed


  /**
   * Create a cube from a XML file.
   * @param workspaceDO
   */
  public static void createCubeFromFile(WorkspaceDO workspaceDO)
  {
    // errorExtra is never changed in this method, so both error messages get an empty extra
    // argument.
    String errorExtra = "";
    try {
      String filter = "XML";
      String title = ResourceUtils.getString("NAVIGATOR.MODELER.CUBE.CREATE.FROM.XML.TITLE");
      String buttonText = ResourceUtils.getString("NAVIGATOR.MODELER.TEMPLATE.CREATE.BUTTON");
      String description = ResourceUtils.getString("NAVIGATOR.MODELER.CUBE.TEMPLATE.TYPE");

      // A null result means nothing was chosen and the method returns without showing the busy
      // bar.
      String[] filenames = MiscUtils.getOpenFilesUsingFileChooser(AwmFrame.getInstance(), title, buttonText, description, filter, true);
      if(filenames == null)
      {
        // No selection was made or Cancel was pressed.
        return;
      }

      // Final copies of the chosen files and the workspace are used because the anonymous worker
      // reads them from another thread.
      final String[]     m_fileNames = filenames;
      final WorkspaceDO   m_workspaceDO = workspaceDO;
      final BusyBarDialog bb = new BusyBarDialog(AwmFrame.getInstance(),
                                                 ResourceUtils.getString("NAVIGATOR.MODELER.CUBE.CREATE.TEMPLATE.TITLE"),
                                                 ResourceUtils.getString("NAVIGATOR.MODELER.CUBE.CREATE.TEMPLATE.MESSAGE"));

      final SwingWorker worker = new SwingWorker() {
        public Object construct() {
          try {
            CubeDO cubeDO = null;

            // Create a cube from each selected file.
            for (int i = 0; i < m_fileNames.length; i++) {
              String fileName = m_fileNames[i];
              // A file that gives no cube stops the loop with the no-cube error.
              cubeDO = CubeDO.createFromFile(m_workspaceDO, fileName);
              if (cubeDO == null) {
                throw new NoSuchItemException();
              }
            }

            // A null here means the list was empty and the loop never ran, which also reports the
            // no-cube error.
            if (cubeDO == null) {
              throw new NoSuchItemException();
            }

            return null;
          } catch (Exception awe) {
            return awe;
          }
        }

        public void finished() {
          bb.stop();
        }
      };

      // The worker must start before startModal, since only its finished callback stops the busy
      // bar.
      worker.start();
      bb.startModal();
      if (worker.get() != null) {
        throw (Exception) worker.get();
      }

      // The navigator is refreshed for cube data objects and focused only after every file
      // produced a cube without an exception.
      AwmFrame.getInstance().getNavigator().refreshDataObjects(CubeDO.class, null);
      AwmFrame.getInstance().getNavigator().grabFocus();

    } catch (NoSuchItemException nsie) {
      Logger.logError("ModelerCubeNode.createModelFromFile", nsie);
      MiscUtils.showError(
    		  ResourceUtils.getString(
    				  "NAVIGATOR.MODELER.CUBE.CREATE.FROM.XML.NO.CUBE.ERROR2", errorExtra), nsie);
    } catch (Exception e) {
      Logger.logError("ModelerCubeNode.createModelFromFile", e);
      MiscUtils.showError(
    		  ResourceUtils.getString(
    				  "NAVIGATOR.MODELER.CUBE.CREATE.FROM.XML.ERROR", errorExtra), e);
    }
  }
  // createCubeFromFile

  public boolean getShowMappingNode() {
    return m_showMappingNode;
  }

  /**
   * Callers set these flags before the children are read; getChildren checks the flags each time
   * it builds the children.
   */
  public void setShowMappingNode(boolean isTrue) {
    m_showMappingNode = isTrue;
  }

  public boolean getShowMeasureNode() {
    return m_showMeasureNode;
  }

  public void setShowMeasureNode(boolean isTrue) {
    m_showMeasureNode = isTrue;
  }

  public boolean getShowCalculatedMeasureNode() {
    return m_showCalculateMeasureNode;
  }

  public void setShowCalculatedMeasureNode(boolean isTrue) {
    m_showCalculateMeasureNode = isTrue;
  }

  public String getDeleteMenuString() {
    // The delete label gets the cube's name as its resource argument.
    return ResourceUtils.getString("NAVIGATOR.POPUP_MENU.DELETE_CUBEFOLDER.LABEL", getDataObject().getName());
  }

  public boolean isAddCreateMenuPrefix() {
    return false;
  }

  public String getPluginType() {
    // Returns a fixed plugin type key for every cube node.
    return "CUBE_10G";
  }

}
