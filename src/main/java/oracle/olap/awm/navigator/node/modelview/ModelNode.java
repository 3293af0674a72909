/*
 * Shows the objects of the model analytic workspace as a navigator tree in which each node is
 * either a named folder or an object node with an empty name. Folder nodes made in getChildren
 * reuse the data object of the node that made them, and getChildren compares the folder name,
 * ignoring case, to pick which collection of the model AW or of the shared base object to list.
 * Object nodes wrap one BaseObject in a ModelDO or ModelMappingDO and take their icon and label
 * from its type. Dimension, cube and solve group nodes expand into fixed sub-folders, and
 * hierarchy nodes expand into their levels. getObjectMenuString and getNewDataObject use the same
 * name-and-type dispatch to offer new objects and to create them in the model AW.
 */
package oracle.olap.awm.navigator.node.modelview;

import java.util.Vector;

import oracle.AWXML.AW;
import oracle.AWXML.AWException;
import oracle.AWXML.AggregationDefinition;
import oracle.AWXML.AggregationSolve;
import oracle.AWXML.AllocationDefinition;
import oracle.AWXML.AllocationSolve;
import oracle.AWXML.Attribute;
import oracle.AWXML.AttributeProjection;
import oracle.AWXML.BaseObject;
import oracle.AWXML.Cube;
import oracle.AWXML.CubeDimRef;
import oracle.AWXML.DerivedMeasure;
import oracle.AWXML.Dimension;
import oracle.AWXML.ForecastDefinition;
import oracle.AWXML.ForecastSolve;
import oracle.AWXML.Hierarchy;
import oracle.AWXML.HierarchyLevelAssociation;
import oracle.AWXML.Level;
import oracle.AWXML.Measure;
import oracle.AWXML.Model;
import oracle.AWXML.OlapMeasure;
import oracle.AWXML.SolveGroup;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.modeler.ModelDO;
import oracle.olap.awm.dataobject.modelview.ModelMappingDO;
import oracle.olap.awm.navigator.node.NodeInfo;
import oracle.olap.awm.navigator.node.aw.AwNode;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Navigator tree node for the objects of the model analytic workspace.
 */

public class ModelNode extends AwNode
{
  /**
   * Pairs this node class with ModelDO as the data object class it works with.
   */
  public static final NodeInfo NODE_INFO = new NodeInfo(ModelNode.class,
                                                        ModelDO.class);
  /**
   * Image file names handed to the base node; the object-node constructor replaces FOLDER_ICON
   * with one of the others according to the wrapped object's type.
   */
  private static final String FOLDER_ICON = "folder.gif";
  private static final String DIMENSION_ICON = "dimension.gif";
  private static final String CUBE_ICON = "cube.gif";
  private static final String LEVEL_ICON = "level.gif";
  private static final String HIERARCHY_ICON = "hierarchy.gif";
  private static final String MEASURE_ICON = "measure.gif";
  private static final String ATTRIBUTE_ICON = "program.gif";
  private static final String AGGMAP_ICON = "aggmap.gif";
  private static final String ALLOCMAP_ICON = "relation.gif";
  private static final String MODEL_ICON = "model.gif";
  private static final String FORECAST_ICON = "formula.gif";

//******* Constructors *****************************************************
  /**
   * Constructor for a Folder Node
   */
  public ModelNode(WorkspaceDO wdo,
                   String nodeName)
  {
    // The workspace itself becomes the data object here, which is what getChildren,
    // getObjectMenuString and getNewDataObject test for before reaching the model AW through
    // getModelAW.
    super(FOLDER_ICON);
    setDataObject(wdo);
    setWorkspaceDO(wdo);
    setLabel(nodeName);
    m_nodeName = nodeName;
  }

  /**
   * Folder node under an object node: it reuses the parent's ModelDO, so a "Levels" folder and its
   * Dimension node wrap the same base object, and it takes the workspace from that ModelDO.
   */
  public ModelNode(ModelDO mdo,
                   String nodeName)
  {
    super(FOLDER_ICON);
    setDataObject(mdo);
    setWorkspaceDO(mdo.getWorkspaceDO());
    setLabel(nodeName);
    m_nodeName = nodeName;
  }

  /**
   * Object node for one model object; m_nodeName stays empty, which is what marks it as an object
   * rather than a folder in the name checks below.
   */
  public ModelNode(ModelDO mdo,
                   boolean hasChildren)
  {
    super(FOLDER_ICON, hasChildren);

    BaseObject baseObject = mdo.getBaseObject();

    // The type tests are separate ifs, not else-ifs, so an object matching several would get the
    // icon of the last matching test; an object matching none keeps FOLDER_ICON.
    if ((baseObject instanceof Level) || 
        (baseObject instanceof HierarchyLevelAssociation))
    {
        setIconFile(LEVEL_ICON);
    }
    
    if ((baseObject instanceof Attribute) || 
        (baseObject instanceof AttributeProjection))
    {
        setIconFile(ATTRIBUTE_ICON);
    }
    
    if (baseObject instanceof Hierarchy)
    {
        setIconFile(HIERARCHY_ICON);
    }
    
    if ((baseObject instanceof Measure) || 
        (baseObject instanceof DerivedMeasure))
    {
        setIconFile(MEASURE_ICON);
    }
    
    if ((baseObject instanceof CubeDimRef) || 
        (baseObject instanceof Dimension))
    {
        setIconFile(DIMENSION_ICON);
    }
    
    if (baseObject instanceof Cube)
    { 
        setIconFile(CUBE_ICON);
    }
    
    if ((baseObject instanceof AggregationDefinition) || 
        (baseObject instanceof AggregationSolve))
    { 
        setIconFile(AGGMAP_ICON);
    }
    
    if ((baseObject instanceof AllocationDefinition) || 
        (baseObject instanceof AllocationSolve))
    { 
        setIconFile(ALLOCMAP_ICON);
    }
    
    if ((baseObject instanceof ForecastDefinition) ||
        (baseObject instanceof ForecastSolve))
    { 
        setIconFile(FORECAST_ICON);
    }
    
    if (baseObject instanceof Model)
    { 
        setIconFile(MODEL_ICON);
    }

    setDataObject(mdo); 
    String label = mdo.getName();
    BaseObject obj = mdo.getBaseObject();
    
    // A level-in-hierarchy entry and a cube's dimension reference show the name of the level or
    // dimension they point to, not the ModelDO's own name.
    if (obj instanceof HierarchyLevelAssociation)
        label = ((HierarchyLevelAssociation)obj).getLevel().getName();
    
    if (obj instanceof CubeDimRef)
        label = ((CubeDimRef)obj).getDimension().getName();
        
    setLabel(label);
  }

  /**
   * Object node with the default folder icon and the ModelDO's name; unlike the ModelDO-and-name
   * constructor it sets no workspace DO here.
   */
  public ModelNode(ModelDO mdo)
  {
    super(FOLDER_ICON);
    setDataObject(mdo); 
    setLabel(mdo.getName());
  }

//****** Node methods ******************************************************
  public Class[] getCreateDataObjectTypes()
  { 
    // Reports ModelDO as the only data object type created from these nodes.
    return new Class[] {ModelDO.class}; 
  }

  public boolean canDelete()   
  { 
    return true; 
  }
  
  public boolean canRefresh() 
  { 
    // Folder nodes never refresh: DIMENSIONS and CUBES return at once, and any other non-empty
    // name falls through to the final false.
    if (m_nodeName.equalsIgnoreCase("DIMENSIONS"))
        return false;
    
    if (m_nodeName.equalsIgnoreCase("CUBES"))
        return false;

    // Object nodes refresh only for a Cube, Dimension or Measure; the cast also holds for mapping
    // nodes, since a ModelMappingDO is passed where a ModelDO is expected.
    if (m_nodeName.length() == 0)
    {
        BaseObject obj = ((ModelDO)getDataObject()).getBaseObject();
        
        if ((obj instanceof Cube) || (obj instanceof Dimension) ||
            (obj instanceof Measure))
            return true;
    }
    
    return false;
  }

  public Vector getChildren()
  {
    // The branches are separate ifs keyed on distinct folder names, so at most one folder branch
    // runs, and the empty-name block at the end handles object nodes.
    Vector children = new Vector();

    try
    {
        if (m_nodeName.equalsIgnoreCase("LEVELS"))
        {
            // A Levels folder made by a Dimension node shares that node's ModelDO, so the base
            // object here is the dimension itself.
            Dimension dim = (Dimension)((ModelDO)getDataObject()).getBaseObject();
            System.out.println("Dimension Levels = " + dim.getLevels());
            createNodeFromModelVector(children, dim.getLevels(), false);
        }

        if (m_nodeName.equalsIgnoreCase("ATTRIBUTES"))
        {
            Dimension dim = (Dimension)((ModelDO)getDataObject()).getBaseObject();
            createNodeFromModelVector(children, dim.getAttributes(), false);
        }

        if (m_nodeName.equalsIgnoreCase("HIERARCHIES"))
        {
            Dimension dim = (Dimension)((ModelDO)getDataObject()).getBaseObject();
            // Hierarchies are made expandable because an object node holding a Hierarchy lists its
            // hierarchy levels in the empty-name block below.
            createNodeFromModelVector(children, dim.getHierarchies(), true);
        }
        
        if (m_nodeName.equalsIgnoreCase("MEASURES"))
        {
            Cube cube = (Cube)((ModelDO)getDataObject()).getBaseObject();
            createNodeFromModelVector(children, cube.getMeasures(), false);
        }

        if (m_nodeName.equalsIgnoreCase("DERIVED MEASURES"))
        {
            Cube cube = (Cube)((ModelDO)getDataObject()).getBaseObject();
            createNodeFromModelVector(children, cube.getDerivedMeasures(), false);
        }

        if (m_nodeName.equalsIgnoreCase("DIMENSIONS"))
        {
            // A top-level Dimensions folder over the workspace lists every dimension of the model
            // AW as expandable nodes. A Dimensions folder on a Cube's ModelDO lists that cube's
            // dimension references instead, and the object-node constructor labels these with the
            // referenced dimension's name.
            if (getDataObject() instanceof WorkspaceDO)
            {
                WorkspaceDO wdo = (WorkspaceDO)getDataObject();
                Vector dims = wdo.getModelAW().getDimensions();
                createNodeFromModelVector(children, dims, true);
            }

            if (getDataObject() instanceof ModelDO)
            {
                ModelDO mdo = (ModelDO)getDataObject();

                if (mdo.getBaseObject() instanceof Cube)
                {
                    Cube cube = (Cube)mdo.getBaseObject();
                    createNodeFromModelVector(children, cube.getCubeDimRefs(), false);
                }
            }
        }

        // Mapping folders wrap the model AW's dimensions in ModelMappingDO instead of ModelDO, as
        // non-expandable nodes, and need the workspace as data object.
        if (m_nodeName.equalsIgnoreCase("DIMENSION MAPPINGS"))
        {
            WorkspaceDO wdo = (WorkspaceDO)getDataObject();
            Vector dims = wdo.getModelAW().getDimensions();
            createNodeFromModelMapVector(children, dims, false);
        }

        // Only the workspace form of the Cubes folder lists anything; a ModelDO here yields no
        // children.
        if (m_nodeName.equalsIgnoreCase("CUBES"))
        {
            if (getDataObject() instanceof WorkspaceDO)
            {
                WorkspaceDO wdo = (WorkspaceDO)getDataObject();
                Vector cubes = wdo.getModelAW().getCubes();
                createNodeFromModelVector(children, cubes, true);
            }
        }

        if (m_nodeName.equalsIgnoreCase("CUBE MAPPINGS"))
        {
            WorkspaceDO wdo = (WorkspaceDO)getDataObject();
            Vector cubes = wdo.getModelAW().getCubes();
            createNodeFromModelMapVector(children, cubes, false);
        }

        if (m_nodeName.equalsIgnoreCase("SOLVE DEFINITIONS"))
        {
            Cube cube = (Cube)((ModelDO)getDataObject()).getBaseObject();
            Vector solves = cube.getSolveDefinitions();

            // Make the Nodes
            createNodeFromModelVector(children, solves, false);
        }

        if (m_nodeName.equalsIgnoreCase("SOLVES"))
        {
            // A Solves folder comes from a SolveGroup object node and shares its ModelDO.
            SolveGroup sg = (SolveGroup)((ModelDO)getDataObject()).getBaseObject();
            Vector solves = sg.getSolves();

            // Make the Nodes
            createNodeFromModelVector(children, solves, false);
        }

        if (m_nodeName.equalsIgnoreCase("SOLVE GROUPS"))
        {
            WorkspaceDO wdo = (WorkspaceDO)getDataObject();
            Vector sgroups = wdo.getModelAW().getSolveGroups();
            createNodeFromModelVector(children, sgroups, false);
        }

        if (m_nodeName.equalsIgnoreCase("MODELS"))
        {
            Dimension dim = (Dimension)((ModelDO)getDataObject()).getBaseObject();
            Vector models = dim.getModels();
            createNodeFromModelVector(children, models, false);
        }

        // Because the comparisons ignore case, the DIMENSION MAPPINGS and CUBE MAPPINGS branches
        // match these two display names when the folders are expanded.
        if (m_nodeName.equalsIgnoreCase("MAPPINGS"))
        {
            WorkspaceDO modelDO = (WorkspaceDO)getDataObject();
            
            children.addElement(new ModelNode(modelDO, "Dimension Mappings"));
            children.addElement(new ModelNode(modelDO, "Cube Mappings"));
        }

        // Object node: a Hierarchy expands straight into its hierarchy levels, while a Dimension,
        // Cube or SolveGroup expands into folders named for its collections. For example, a
        // Dimension node gives four folders, and expanding its "Levels" folder reruns this method
        // with m_nodeName "Levels".
        if (m_nodeName.length() == 0)
        {
            ModelDO modelDO = (ModelDO)getDataObject();
            BaseObject obj = modelDO.getBaseObject();

            if (obj instanceof Hierarchy)
            {
                Hierarchy hier = (Hierarchy)obj;
                createNodeFromModelVector(children, hier.getHierarchyLevels(), false);
            }

            if (obj instanceof Dimension)
            {
                // Add nodes for objects that need their own folder
                children.addElement(new ModelNode(modelDO, "Levels"));
                children.addElement(new ModelNode(modelDO, "Attributes"));
                children.addElement(new ModelNode(modelDO, "Hierarchies"));
                children.addElement(new ModelNode(modelDO, "Models"));
            }
            
            if (obj instanceof Cube)
            {
                // Add nodes for objects that need their own folder
                children.addElement(new ModelNode(modelDO, "Measures"));
                children.addElement(new ModelNode(modelDO, "Derived Measures"));
                children.addElement(new ModelNode(modelDO, "Solve Definitions"));
            }
            
            if (obj instanceof SolveGroup)
            {
                // Add nodes for objects that need their own folder
                children.addElement(new ModelNode(modelDO, "Solves"));
            }
        }
    }
    catch (AWException e)
    {
        // On a workspace error the failure is logged and shown, and the children gathered before
        // it are still returned, so the tree can show a partial list.
        Logger.logError("DimensionNode.getChildren", e);
        showError(ResourceUtils.getString("NAVIGATOR.ERROR.DATABASE_ERROR"), e);
    }
 
    return children;
  }
    
  public String[] getObjectMenuString()
  {
    DataObject obj = getDataObject();
    // A folder's menu label is the folder name minus its last character, so "Levels" gives "Level"
    // and "Cubes" gives "Cube"; the workspace branch relies on a non-empty name for this.
    String[]   newMenuItems = new String[] {"Model"};
      
    if (obj instanceof ModelDO)
    {
        ModelDO aDO = (ModelDO)getDataObject();
       
        if (m_nodeName.length() > 0)
            newMenuItems[0] = m_nodeName.substring(0, m_nodeName.length() - 1);
        else
        {
            // Object nodes ask their ModelDO for the label.
            newMenuItems[0] = aDO.fgetObjectMenuString();
        }
     
        if (aDO.getBaseObject() instanceof Cube)
        {
            // A cube's Derived Measures folder offers two measure kinds instead of one label;
            // getNewDataObject tells them apart by the command string.
            if (m_nodeName.equalsIgnoreCase("Derived Measures"))
            {
              newMenuItems = new String[]{"Derived Measure", "OLAP Measure"};
            }
        }
     }
     else if (obj instanceof WorkspaceDO)
     {
        newMenuItems[0] = m_nodeName.substring(0, m_nodeName.length() - 1);

        // Solve folders over the workspace replace the singular label with three definition or
        // solve kinds.
        if (m_nodeName.equalsIgnoreCase("SOLVE DEFINITIONS"))
        {
            newMenuItems = new String[] {"Aggregation Definition", "Allocation Definition", 
                                         "Forecast Definition"};
        }

        if (m_nodeName.equalsIgnoreCase("SOLVES"))
        {
            newMenuItems = new String[] {"Aggregation Solve", "Allocation Solve",
                                         "Forecast Solve"};
        }
     }
 
    return newMenuItems;
  }
  
  public DataObject getNewDataObject(String command)
                          throws Exception
  {
    Logger.logDebug("ModelNode.getNewDataObject", "("+command+")");
 
    // The new ModelDO is tied to this node's workspace before any create call; the workspace
    // username is handed to the allocation and forecast create calls below.
    ModelDO addDO = new ModelDO();
    addDO.setWorkspaceDO(getWorkspaceDO());
    String def = getWorkspaceDO().getUsername();
    AW modelAW = null;

    // On a workspace folder the folder name picks what goes into the model AW; a name with no
    // create call returns the ModelDO without a created object.
    if (getDataObject() instanceof WorkspaceDO)
    {
        modelAW = getWorkspaceDO().getModelAW();
        
        if (m_nodeName.equalsIgnoreCase("DIMENSIONS"))
            addDO.createDim(modelAW);

        if (m_nodeName.equalsIgnoreCase("CUBES"))
            addDO.createCube(modelAW);
        
        if (m_nodeName.equalsIgnoreCase("MODELS"))
            addDO.createModel(modelAW);
        
        
        if (m_nodeName.equalsIgnoreCase("Solve Definitions"))
        {
        }

        if (m_nodeName.equalsIgnoreCase("Solves"))
        {
        }

        return addDO;
    }

    // Past this point the data object is a ModelDO; obj is the folder's or the selected object's
    // base object, and parent is its owner.
    ModelDO mdo = getModelDO();
    BaseObject obj = getModelObject();
    BaseObject parent = obj.getOwner();
      
    // The chain tests the selected object's type before the folder name, so selecting a Level adds
    // a sibling to its owning dimension, while the Levels folder adds to its own dimension. For
    // example, an "Attributes" folder of dimension D fails the Level, LEVELS and Attribute tests
    // and reaches createAttribute(D).
    if (obj instanceof Level)
    {
        addDO.createLevel((Dimension)parent);
    }
    else if (m_nodeName.equalsIgnoreCase("LEVELS"))
    {
        addDO.createLevel((Dimension)obj);
    }
    else if (obj instanceof Attribute)
    {
        addDO.createAttribute((Dimension)parent);
    }
    else if (m_nodeName.equalsIgnoreCase("ATTRIBUTES"))
    {
        addDO.createAttribute((Dimension)obj);
    }
    else if (obj instanceof Hierarchy)
    {
        addDO.createHierarchy((Dimension)parent);
    }
    else if (m_nodeName.equalsIgnoreCase("HIERARCHIES"))
    {
        addDO.createHierarchy((Dimension)obj);
    }
    else if (((obj instanceof Dimension) && (m_nodeName.length() == 0)) ||
             m_nodeName.equalsIgnoreCase("DIMENSIONS"))
    {
        modelAW = getWorkspaceDO().getModelAW();
        addDO.createDim(modelAW);
    }

    else if (obj instanceof DerivedMeasure)
    {
        addDO.createDerivedMeasure((Cube)parent);
    }
    else if (obj instanceof OlapMeasure)
    {
        addDO.createOlapMeasure((Cube)parent);
    }
    else if (m_nodeName.equalsIgnoreCase("DERIVED MEASURES"))
    {
        Cube cube = (Cube)obj;
        
        // Commands are compared ignoring case, so "createOLAP Measure" matches the second test; a
        // command matching neither leaves the ModelDO without a created object.
        if (command.equalsIgnoreCase("createDerived Measure"))
            addDO.createDerivedMeasure(cube);
        
        if (command.equalsIgnoreCase("createOlap Measure"))
            addDO.createOlapMeasure(cube);
    }
    else if (obj instanceof Measure)
    {
        addDO.createMeasure((Cube)parent);
    }
    else if (m_nodeName.equalsIgnoreCase("MEASURES"))
    {
        addDO.createMeasure((Cube)obj);
    }

    
    else if (obj instanceof AggregationDefinition)
    {
    }
    else if (obj instanceof AllocationDefinition)
    {
        addDO.createAllocDef(def, getWorkspaceDO().getModelAW());
    }
    else if (obj instanceof ForecastDefinition)
    {
        addDO.createForecastDef(def, getWorkspaceDO().getModelAW());
    }

    else if (obj instanceof AggregationSolve)
    {
        modelAW = getWorkspaceDO().getModelAW();
    }
    else if (obj instanceof AllocationSolve)
    {
        addDO.createAllocationSolve(def, getWorkspaceDO().getModelAW());
    }
    else if (obj instanceof ForecastSolve)
    {
        addDO.createForecastSolve(def, getWorkspaceDO().getModelAW());
    }

    else if (m_nodeName.equalsIgnoreCase("MODELS"))
    {
        addDO.createModel(getWorkspaceDO().getModelAW());
    }
    else if (obj instanceof Model)
    {
        addDO.createModel(getWorkspaceDO().getModelAW());
    }
    
    else if (((obj instanceof Cube) && (m_nodeName.length() == 0)) ||
             m_nodeName.equalsIgnoreCase("CUBES"))
    {
        modelAW = getWorkspaceDO().getModelAW();
        addDO.createCube(modelAW);
    }
    return addDO;
  }

  /**
   * Wraps each element, which must be a BaseObject, in a new ModelDO and object node, appending in
   * vector order. The workspace is set on both because the object-node constructor sets none. An
   * empty vector adds nothing.
   */
  private void createNodeFromModelVector(Vector nodeVector,
                                        Vector modelVector,
                                        boolean hasChildren)
  {
    int n, count = modelVector.size();

    for(n = 0; n < count; n++)
    {
        BaseObject aObj = (BaseObject)modelVector.elementAt(n);
        ModelDO modelDO = new ModelDO(aObj);
        modelDO.setWorkspaceDO(getWorkspaceDO());

        ModelNode modelNode = new ModelNode(modelDO, hasChildren);
        modelNode.setWorkspaceDO(getWorkspaceDO());
        nodeVector.addElement(modelNode);
    }
  }

  /**
   * Same as createNodeFromModelVector, but each object is wrapped in a ModelMappingDO, which the
   * object-node constructor accepts as a ModelDO.
   */
  private void createNodeFromModelMapVector(Vector nodeVector,
                                            Vector modelVector,
                                            boolean hasChildren)
  {
    int n, count = modelVector.size();

    for(n = 0; n < count; n++)
    {
        BaseObject aObj = (BaseObject)modelVector.elementAt(n);
        ModelMappingDO modelDO = new ModelMappingDO(aObj);
        modelDO.setWorkspaceDO(getWorkspaceDO());

        ModelNode modelNode = new ModelNode(modelDO, hasChildren);
        modelNode.setWorkspaceDO(getWorkspaceDO());
        nodeVector.addElement(modelNode);
    }
  }

  /**
   * Valid only when the data object is a ModelDO; getNewDataObject calls it only after returning
   * early for the workspace case.
   */
  private ModelDO getModelDO()
  {
    return (ModelDO)getDataObject(); 
  }

  private BaseObject getModelObject()
  {
    return getModelDO().getBaseObject(); 
  }

  /**
   * Folder name, compared ignoring case throughout; it stays empty for object nodes because their
   * constructors do not set it.
   */
  private String m_nodeName = "";
}
