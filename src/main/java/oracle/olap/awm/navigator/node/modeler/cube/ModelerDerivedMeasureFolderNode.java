package oracle.olap.awm.navigator.node.modeler.cube;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.util.Collections;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import oracle.AWXML.BaseObject;
import oracle.AWXML.Cube;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.dialog.modelview.derivedmeasure.BeanDerivedMeasures;
import oracle.olap.awm.dataobject.modeler.AwmComparator;
import oracle.olap.awm.dataobject.modeler.CubeDO;
import oracle.olap.awm.dataobject.modeler.DerivedMeasureDO;
import oracle.olap.awm.dataobject.modeler.ModelDO;
import oracle.olap.awm.navigator.node.NodeInfo;
import oracle.olap.awm.navigator.node.modeler.ModelNode;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olap.cubetemplate.CubeCatalogDialog;
import oracle.olap.cubetemplate.ObjectType;
import oracle.olap.olapitemplate.TemplateFactory;

// A folder Node that contains the DerivedMeasure nodes of a cube.
public class ModelerDerivedMeasureFolderNode
  extends ModelNode
{
  //~ Static fields/initializers ---------------------------------------------

  // Static fields
  public static final NodeInfo NODE_INFO = new NodeInfo(ModelerDerivedMeasureFolderNode.class, null, new NodeInfo[]{ModelerDerivedMeasureNode.NODE_INFO});
  /**
   * The icon is set in the only constructor, so every folder instance shows it.
   */
  private static final String  DERIVED_MEASURE_FOLDER_ICON = "derivedMeasureFolder.gif";

  // Constants for actions.
  private static final String ACTION_READ_XML = "action_read_xml";

  //~ Constructors -----------------------------------------------------------

  /**
   * Constructor
   * @param pdo The DataObject with the cube definition.
   * @param label The label to display for this node.
   */
  public ModelerDerivedMeasureFolderNode(ModelDO pdo, String label)
  {
    super(pdo, label);
    setIconFile(DERIVED_MEASURE_FOLDER_ICON);
  } // ModelerDerivedMeasureFolderNode

  //~ Methods ----------------------------------------------------------------

  // Public methods
  /**
   * This Node cannot be refreshed.
   */
  public boolean canRefresh()
  {
    return false;
  }
  // canRefresh


  /**
   * This Node cannot be deleted.
   */
  public boolean canDelete()
  {
    return false;
  }
  // canDelete = false


  /**
   * Get the children nodes - the DerivedMeasures of the cube.
   * @return Vector containing the DerivedMeasureNodes, sorted.
   */
  public Vector getChildren()
  {
    Cube         cube               = null;
    Vector     children           = null;
    Vector     derivedmeasures    = null;


    // The data object must be a ModelDO whose base object is a Cube. Otherwise this cast fails.
    cube            = (Cube) ((ModelDO) getDataObject()).getBaseObject();
    // The vector returned by getDerivedMeasures is sorted in place with AwmComparator, so children
    // appear in that order.
    derivedmeasures = cube.getDerivedMeasures();

      // sort them
      Collections.sort(derivedmeasures, new AwmComparator());

    // false makes every derived-measure node a non-leaf.
    children = createNodeFromModelVector(cube, derivedmeasures, false);
    return children;
  } // getChildren


  /**
   * Return a Vector of DerivedMeasureNode objects given a vector of
   * DerivedMeasures.
   * @param modelVector A vector of DerivedMeasures to process.
   * @param createLeaf <code>true</code> if leaf Nodes will be created, <code>false</code> otherwise.
   * @return A Vector of Nodes for the DataObjects.
   */
  private Vector createNodeFromModelVector(BaseObject parent, Vector modelVector, boolean createLeaf)
  {
    Vector       children      = new Vector();
    Iterator     iter          = modelVector.iterator();

    while (iter.hasNext())
    {
        BaseObject measure = (BaseObject) iter.next();
      DerivedMeasureDO mdo = new DerivedMeasureDO(measure);
        mdo.setWorkspaceDO(getWorkspaceDO());
      // The folder's data object must be a CubeDO. ModelerCubeNode passes one.
      ModelerDerivedMeasureNode derivedmeasurenode = new ModelerDerivedMeasureNode((CubeDO) getDataObject(), mdo, createLeaf);
        // Each child and its data object get this folder's workspace, so they work against the
        // same workspace.
        derivedmeasurenode.setWorkspaceDO(getWorkspaceDO());
        children.addElement(derivedmeasurenode);
    }

    return children;
  } // createNodeFromModelVector


  /**
   * Implement to create a new DerivedMeasure.
   */
  public DataObject getNewDataObject(String type)
    throws Exception
  {
    Logger.logDebug("getDerivedMeasures().getNewDataObject", "(" + type + ")");
    DerivedMeasureDO childdo = new DerivedMeasureDO();
    childdo.setWorkspaceDO(getWorkspaceDO());
    getWorkspaceDO().getModelAW();
    ModelDO modeldo  = getModelDO();
    Cube    cubeobj  = (Cube) modeldo.getBaseObject();

    // The new derived measure is created inside the cube taken from the model data object.
    childdo.createDerivedMeasure(cubeobj);
    return childdo;
  } // getNewDataObject


  /**
   * Implement to create a new Measure starting with the CalcBuilder.
   * @param type The type of GUI element to create.
   */
  public void doCreateAction(String type)
  {
    try {
      DerivedMeasureDO dmdo      = new DerivedMeasureDO();
      dmdo.setWorkspaceDO(getWorkspaceDO());

      ModelDO         modeldo  = null;
      Cube            cubeobj  = null;
      WorkspaceDO     wkspcdo  = null;

      modeldo  = (ModelDO) getDataObject();
      cubeobj  = (Cube) modeldo.getBaseObject();
      wkspcdo  = modeldo.getWorkspaceDO();

      // The builder is bound to the cube before getNewDataObject adds the new measure, so the
      // calculation builder runs against a cube that already holds it.
      BeanDerivedMeasures calcmeasbuilder = new BeanDerivedMeasures(wkspcdo, cubeobj);
      // We call the initialise method here so the generated name is added to the object.
      initialiseWithCreateContext(getNewDataObject(type));
      // Run the CalcBuilder.
      calcmeasbuilder.createCalcBuilder(getConnection(), getUsername());
    } catch (Exception e) {
      // Any failure, including one from getNewDataObject, ends here, is logged and shown, and the
      // builder does not run.
      Logger.logError("ModelerDerivedMeasureFolderNode.doCreateAction", e);
      MiscUtils.showError(
    		  ResourceUtils.getString("Unable to create a Calculated Measure"), e);
    }
  } // doCreateAction


  /**
   * Implement this to create a context sensistive menu for the GUI object.
   */
  public JPopupMenu getPopupMenu(InputEvent ie)
  {
    final boolean isReadOnly = isReadOnlyMode();
    JPopupMenu    jpm = new JPopupMenu();

    JMenuItem jmi = jpm.add( new JMenuItem(ResourceUtils.getString("NAVIGATOR.MODELER.DERIVEDMEASURE.CREATE.FROM.XML")));
    // The folder menu has only the import item, and it is disabled in read-only mode.
    jmi.setActionCommand(ACTION_READ_XML);
    jmi.addActionListener(this);
    jmi.setEnabled(!isReadOnly);

    return jpm;
  } // getPopupMenu


  /**
   * Implementation to handle the popup menu callbacks.
   */
  public void actionPerformed(ActionEvent actionEvent)
  {
    // The superclass runs first, so its own commands are handled before the import check.
    super.actionPerformed(actionEvent);

    // The data object is taken as a CubeDO, whose name becomes the owner of the imported derived
    // measures.
    CubeDO cdo  = (CubeDO) getDataObject();

    // Check for Read From XML
    if (actionEvent.getActionCommand().startsWith(ACTION_READ_XML))
    {
      // Call Template Processing
      TemplateFactory.doTemplateProcessing(CubeCatalogDialog.Mode.IMPORT, getDataObject(), cdo.getWorkspaceDO(), cdo.getName(), ObjectType.DERIVED_MEASURE);

    }
  } // actionPerformed


  /**
   * Return the array of types that can be created from the GUI node.
   */
public Class[] getCreateDataObjectTypes()
  {
    return new Class[] {DerivedMeasureDO.class};
  }

  public String[] getObjectMenuString()
  {
    String str = ResourceUtils.getString("NAVIGATOR.POPUP_MENU.CREATE_DERIVEDMEASUREFOLDER.LABEL");

    return new String[]
    {
    str};
  } // getObjectMenuString


  /**
   * @return The Add prefix for the Menu String.
   */
  public boolean isAddCreateMenuPrefix()
  {
    // false keeps the create menu text as the resource string, without a prefix.
    return false;
  }
} // ModelerDerivedMeasureFolderNode
