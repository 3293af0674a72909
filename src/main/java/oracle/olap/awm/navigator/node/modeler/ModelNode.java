package oracle.olap.awm.navigator.node.modeler;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import oracle.AWAction.BuildDatabase;
import oracle.AWAction.Interaction;
import oracle.AWXML.AW;
import oracle.AWXML.AWException;
import oracle.AWXML.Attribute;
import oracle.AWXML.AttributeProjection;
import oracle.AWXML.BaseObject;
import oracle.AWXML.Cube;
import oracle.AWXML.DerivedMeasure;
import oracle.AWXML.Hierarchy;
import oracle.AWXML.Measure;
import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.DataObjectUtils;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.dialog.olapcatalog.TableDialog;
import oracle.olap.awm.dataobject.modeler.ModelDO;
import oracle.olap.awm.navigator.node.NodeInfo;
import oracle.olap.awm.navigator.node.aw.AwNode;
import oracle.olap.awm.navigator.node.modeler.cube.ModelerCubeFolderNode;
import oracle.olap.awm.navigator.node.modeler.cube.ModelerMeasureFolderNode;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olap.awm.wizard.awbuild.BuildWizardHelper;

/**
 * A node that refers to a Model object.
 */
public class ModelNode extends AwNode
{

  /**
   * The node type information for the ModelNode.
   */
  public static final NodeInfo NODE_INFO =
    new NodeInfo(ModelNode.class, ModelDO.class);



  /**
   * Constructor.
   * @param wsDO AW the model node should connect to.
   * @param nodeName Object name the model node is for.
   */
  public ModelNode(WorkspaceDO wsDO, String nodeName)
  {
    // The data object here is the workspace itself. The node name, which must be non-empty, picks
    // the folder kind in getObjectMenuString.
    super(FOLDER_ICON);
    setDataObject(wsDO);

    setWorkspaceDO(wsDO);

    setLabel(nodeName);

    m_nodeName = nodeName;
  }

  /**
   * Constructor.
   * @param wsDO AW the model node should connect to.
   * @param nodeName Object name the model node is for.
   */
  public ModelNode(WorkspaceDO wsDO, String nodeName, boolean freshMetadata)
  {
    super(FOLDER_ICON, freshMetadata);
    setDataObject(wsDO);

    setWorkspaceDO(wsDO);

    setLabel(nodeName);

    m_nodeName = nodeName;
  }

  /**
   * Constructor.
   * @param modelDO The model object the model node is for.
   * @param nodeName Object name the model node is for.
   */
  public ModelNode(ModelDO modelDO, String nodeName)
  {
    // Used for sub-folders such as "Measures" under a cube. The workspace comes from the model,
    // and the non-empty name keeps getChildren from expanding this node again.
    super(FOLDER_ICON);

    setDataObject(modelDO);

    setWorkspaceDO(modelDO.getWorkspaceDO());

    setLabel(nodeName);
    m_nodeName = nodeName;
  }

  /**
   * Alternate constructor.
   */
  public ModelNode(ModelDO modelDO, boolean freshMetadata)
  {
    super(FOLDER_ICON, freshMetadata);

    // No label or node name is set here, so m_nodeName stays empty and getChildren expands the
    // base object. The measure check runs after the attribute check, so a measure icon would win.
    BaseObject bo = modelDO.getBaseObject();

    DataObjectUtils.getIcon(modelDO);
    if (bo instanceof Attribute || bo instanceof AttributeProjection) {
      setIconFile(ATTRIBUTE_ICON);
    }
    if (bo instanceof Measure || bo instanceof DerivedMeasure)
      setIconFile(MEASURE_ICON);

        setDataObject(modelDO);
  }

  /**
   * Constructor.
   * @param modelDO The model object the model node is for.
   */
  public ModelNode(ModelDO modelDO)
  {
    super(FOLDER_ICON);

    setDataObject(modelDO);

    // modelDO may be null. The build job folder nodes pass null and set their own data object
    // afterwards.
    if (modelDO != null)
      setLabel(modelDO.getName());
  }

  /**
   * Get data object types supported as creatable children of the node.
   */
  public Class [] getCreateDataObjectTypes()
  {
    return new Class[] {ModelDO.class}; // Allow recursion.
  }

  /**
   * Can delete the node?
   * @return true if the node can be deleted, otherwise false.
   */
  public boolean canDelete()
  {
    return true;
  }

  /**
   * Get child nodes of this one.
   * @return vector The children.
   */
  public Vector getChildren()
  {
    Vector children = new Vector();

    try {
      // Only an unnamed node expands. A hierarchy lists its levels, and a cube gets two named
      // sub-folders, which stay leaves. Any other base object gives no children. The data object
      // must be a ModelDO.
      if (m_nodeName.length() == 0) {
        ModelDO modelDO = (ModelDO) getDataObject();

        BaseObject bo = modelDO.getBaseObject();


        if(bo instanceof Hierarchy)
        {
          Hierarchy temp = (Hierarchy)bo;
          Vector hierlvs = temp.getHierarchyLevels();
          createNodeFromModelVector(temp, children, hierlvs, false);
        }
        if (bo instanceof Cube) {
          children.addElement(new ModelNode(modelDO, "Measures"));
          children.addElement(new ModelNode(modelDO, "Derived Measures"));
        }
      }

    } catch (AWException ex) {
      Logger.logError("DimensionNode.getChildren", ex);
      showError(ResourceUtils.getString("NAVIGATOR.ERROR.DATABASE_ERROR"), ex);
    }

    return children;
  }

  /**
   * Get all the useful keys for this object.
   */
  public String[] getObjectMenuString()
  {
    DataObject modelDO = getDataObject();
    String[] objectString = new String [] {"Model"};
    if (modelDO instanceof ModelDO) {
      modelDO = (ModelDO) getDataObject();

      // A named node drops the last character of its name, so "Measures" gives "Measure".
      if(m_nodeName.length() > 0)
      {           objectString[0] = m_nodeName.substring(0,m_nodeName.length() - 1);
      }
      else
      {
         objectString[0] = ((ModelDO)modelDO).fgetObjectMenuString();
      }

      BaseObject  bo=((ModelDO)modelDO).getBaseObject();
      if (bo instanceof Cube)  {
         // The "Derived Measures" folder of a cube offers two entries instead of one.
         if (m_nodeName.equalsIgnoreCase("Derived Measures")) {
            objectString =  new String [] {"Derived Measure", "OLAP Measure"};
         }          
      }
    }
    else if(modelDO instanceof WorkspaceDO) {
       String dimensionDOstr = ResourceUtils.getString("DISPLAY_TYPE.ORACLE.OLAP.AWM.DATAOBJECT.MODELER.DIMENSIONDO");
       String cubeDOstr      = ResourceUtils.getString("DISPLAY_TYPE.ORACLE.OLAP.AWM.DATAOBJECT.MODELER.CUBEDO");
       String measrDOstr     = ResourceUtils.getString("DISPLAY_TYPE.ORACLE.OLAP.AWM.DATAOBJECT.MODELER.MEASUREFOLDERDO");
       
       // Folder kinds are matched on the first two characters of the localized display names,
       // tried as dimension, cube, then measure folder. The first match wins. The node name and
       // each display string must be at least two characters long, or substring throws.
       String preDimStr = dimensionDOstr.substring(0, 2);
       String preCubeStr = cubeDOstr.substring(0, 2);       
       String preMeasureStr = measrDOstr.substring(0, 2);
       
       if(preDimStr.compareTo(m_nodeName.substring(0, 2)) == 0) {
          objectString[0]  = ResourceUtils.getString("DISPLAY_TYPE.ORACLE.OLAP.AWM.DATAOBJECT.MODELER.DIMENSIONDO");
       }
       else if (preCubeStr.compareTo(m_nodeName.substring(0, 2)) == 0) {
          objectString[0]  = ResourceUtils.getString("DISPLAY_TYPE.ORACLE.OLAP.AWM.DATAOBJECT.MODELER.CUBEDO");
       }
       else if (preMeasureStr.compareTo(m_nodeName.substring(0, 2)) == 0 ) {
          objectString[0] = ResourceUtils.getString("DISPLAY_TYPE.ORACLE.OLAP.AWM.DATAOBJECT.MODELER.MEASUREFOLDERDO");
       }
       else {
          // A name that matches no prefix drops its last character, as for ModelDO nodes above.
          objectString[0] = m_nodeName.substring(0, m_nodeName.length() - 1);
       }
       
       // These names, in any case, replace the whole array, overriding the prefix match above.
       if (m_nodeName.equalsIgnoreCase("SOLVE DEFINITIONS")) {
          objectString =  new String [] {"Aggregation Definition", "Allocation Definition",  "Forecast Definition"};
       }
       
       if (m_nodeName.equalsIgnoreCase("SOLVES")) {
          objectString =  new String [] {"Aggregation Solve", "Allocation Solve",  "Forecast Solve"};
       }
    }
    return objectString;

  }

  /**
   * Get the popup menu to show for this node.
   * @param event The node selection event.
   * @return The popup menu.
   */
  public JPopupMenu getPopupMenu(InputEvent event)
  {
    JPopupMenu popupMenu = new JPopupMenu();

    // Build: create menu item from create types and return.
    // Sometimes the create types is null.

    JMenuItem item;
    String actionCommand;

    // Build items appear only on nodes from which a build can be launched. Otherwise the menu is
    // empty.
    if (BuildWizardHelper.isInstanceOfAnyFolderNodesFromWhereBuildCanBeLaunched(this) || BuildWizardHelper.isInstanceOfAnyNodesFromWhereBuildCanBeLaunched(this)) {
      String label = ResourceUtils.getString("NAVIGATOR.POPUP_MENU.BUILD.LABEL");
      Class[] types = getCreateDataObjectTypes();
      // Build job nodes return null types, which leaves the loop with nothing to add.
      if (types == null) {
        types = new Class[0];
      }

      // One item per creatable type. Each label uses the first menu string and falls back to the
      // type's display name only when that string is empty.
      for (int i = 0; i < types.length; i++) {
        String buildObjLabel = getObjectMenuString()[0];
        if (buildObjLabel.length() == 0) {
          buildObjLabel = DataObjectUtils.getObjectTypeDisplayName(types[i]);
        }

       if (this instanceof ModelerMeasureFolderNode) {
            buildObjLabel = ResourceUtils.getString("NAVIGATOR.POPUP_MENU_CREATE_MAINTAINMEASUREFOLDER.LABEL");
       }  
         String actionDesc;
       // Folder nodes leave the object name blank in the message. Other nodes pass their data
       // object's name as the second argument.
       if (   (this instanceof ModelerDimensionFolderNode) 
           || (this instanceof ModelerCubeFolderNode)
           || (this instanceof ModelerMeasureFolderNode)
           || (this instanceof ModelerCalcPlansFolderNode)) {
           actionDesc = MessageFormat.format(label, buildObjLabel, "");
       }        
       else {
           actionDesc = MessageFormat.format(label, buildObjLabel, getDataObject().getName());
       }          
         
        item = popupMenu.add(new JMenuItem(actionDesc));
        // Every item carries the wizard command, which actionPerformed routes to
        // BuildWizardHelper.
        actionCommand = ACTION_WIZARD_BUILD;
        item.setActionCommand(actionCommand);
        item.addActionListener(this);
      }
    }

    return popupMenu;

  }

  /**
   * @see java.awt.event.ActionListener#actionPerformed
   */
  public void actionPerformed(ActionEvent ae)
  {
    // Neither command string is a prefix of the other, so the two branches never overlap.
    super.actionPerformed(ae);

    String actionCommand = ae.getActionCommand();

    if (actionCommand.startsWith(ACTION_BUILD)) {
      getNavigator().setCursor(new Cursor(Cursor.WAIT_CURSOR));

      // The build targets the workspace's model AW by name and builds only this node's base
      // object. So the data object must be a ModelDO.
      AW awWithACLData = getWorkspaceDO().getModelAW();

      Interaction action = new Interaction();
      action.setConnection(getAWConnection());
      BuildDatabase build = new BuildDatabase(action);
      build.setAWName(awWithACLData.getName());
      build.addBuildList(getModelDO().getBaseObject());
      build.setTrackStatus(true);
      build.Execute();

      getAWConnection().executeCommand("allstat");

      // The default cursor comes back only after both the build and allstat have returned.
      getNavigator().setCursor(Cursor.getDefaultCursor());

      // To make sure the AC build is successful show contents from xml_load_log table
      try {
        // Shows the rows of the most recent load, the highest xml_loadid, so the user can check
        // the build. A SQL error is only logged.
        TableDialog tableDialog = new TableDialog(getConnection(), AwmFrame.getInstance(), "select * from olapsys.xml_load_log where xml_loadid = (select max(xml_loadid) from olapsys.xml_load_log)");
        tableDialog.runDialog();
        tableDialog.dispose();
      } catch (SQLException exe) {
        Logger.logError("ModelNode.actionPerformed", exe);
      }      
    }
    else if (actionCommand.startsWith(ACTION_WIZARD_BUILD)) {
      BuildWizardHelper.runBuild(this);
    }
  }

  /**
   * A method that creates nodes from a vector of objects.
   */

  private void createNodeFromModelVector(BaseObject ownerModel, Vector parent, Vector children, boolean freshMetadata )
  {
    // Each child gets its own ModelDO and node, both tied to this node's workspace. The alternate
    // constructor sets neither a label nor a node name.
    Iterator i = children.iterator();
    ModelDO modelDO;
    ModelNode modelNode;

    while (i.hasNext()) {
      BaseObject childAw = (BaseObject) i.next();
      modelDO = new ModelDO(childAw);
      modelDO.setWorkspaceDO(getWorkspaceDO());
      modelNode = new ModelNode(modelDO, freshMetadata);
      modelNode.setWorkspaceDO(getWorkspaceDO());
      parent.addElement(modelNode);
    }
  }

  /**
   * A method that returns the ModelDO object for a ModelNode.
   */
  protected ModelDO getModelDO()
  {
    // Valid only when the data object is a ModelDO. Nodes built from a WorkspaceDO throw
    // ClassCastException here.
    return (ModelDO) getDataObject();
  }

    /**
     * The name of the object this node represents, if it's one of the special
     * ones per object.
     */
  private String m_nodeName = "";
  private static final String FOLDER_ICON = "folder.gif";
  private static final String CUBE_ICON = "cube.gif";
  private static final String MEASURE_ICON = "measure.gif";	   
  private static final String ATTRIBUTE_ICON = "program.gif";
  private static final String MODEL_ICON = "model.gif";
  private static final String ACTION_BUILD = "model_build";
  private static final String ACTION_WIZARD_BUILD = "model_wizard_build";
   
}
