/*
 * Wraps an allocation solve, or a bare allocation definition, for the modeler, holding its source,
 * target and base measures plus create and edit flags. Editors copy state in through update, which
 * also pushes each dimension's allocation hierarchy and operator onto the matching dimensions of
 * this object's owning cube. createDO then writes that state into the underlying objects: it
 * prepares the definition, clears its hierarchy specifications, sets the measures and rebuilds one
 * specification per dimension in aggregation order. Without the create or edit flag set, createDO
 * leaves existing specifications in place and adds none.
 */
package oracle.olap.awm.dataobject.modeler;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import oracle.AWXML.AllocationDefinition;
import oracle.AWXML.AllocationHierarchySpecification;
import oracle.AWXML.AllocationSolve;
import oracle.AWXML.BaseObject;
import oracle.AWXML.Cube;
import oracle.AWXML.Hierarchy;
import oracle.AWXML.Measure;
import oracle.AWXML.Parameter;
import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.util.Logger;

/**
 *
 * AllocateDO is the data object for an allocation solve
 *
 */
public class AllocateDO extends SolveDO {

  public AllocateDO(BaseObject bo) {
    super(bo);
  }

  public AllocateDO() {
  }

  public AllocationSolve getModelObjectAllocSolve() {
    return (AllocationSolve)getBaseObject();
  }

  /**
   * Works whether the base object is a solve, whose definition is read, or is itself a definition;
   * any other base object type fails the cast.
   */
  public AllocationDefinition getAllocationDefinition() {
    if (getBaseObject() instanceof AllocationSolve)
      return getModelObjectAllocSolve().getAllocationDefinition();
    else
      return (AllocationDefinition) getBaseObject();
  }

  /**
   * Builds the owning cube wrapper lazily from the definition's owner, gives it this object's
   * workspace and caches it in m_cubeDO. Returns null while there is no definition or owner; once
   * cached, later calls return the same wrapper.
   */
  public CubeDO getOwnerCubeDO() {
    if (m_cubeDO == null && getAllocationDefinition() != null && getAllocationDefinition().getOwner() != null)
    {
      m_cubeDO = new CubeDO((Cube)getAllocationDefinition().getOwner());
      m_cubeDO.setWorkspaceDO(getWorkspaceDO());
    }
    return m_cubeDO;
  }

  public MeasureDO getTargetMeasure() {
    return m_targetMeasureDO;
  }

  public void setTargetMeasure(MeasureDO mdo) {
    m_targetMeasureDO = mdo;
  }

  public ModelDO getSourceMeasure() {
    return m_sourceMeasureDO;
  }

  public void setSourceMeasure(ModelDO mdo) {
    m_sourceMeasureDO = mdo;
  }


  public ModelDO getBaseMeasure() {
    return m_baseMeasureDO;
  }

  public void setBaseMeasure(ModelDO mdo) {
    m_baseMeasureDO = mdo;
  }

  /**
    * Marks this data object for creation; the definition itself is built in createDO.
    * @param conn a connection to the database.
    * @throws SQLException if the database operation fails.
    */
  public void create(Connection conn) throws SQLException {
	  // Only the create flag is set here; the connection is not used.
	  setCreateState(true);
  }

  public void update(Connection conn, DataObject d) throws SQLException
  {
	  // Superclass properties are copied only when the incoming object is not marked for creation.
	  if(!((AllocateDO)d).getCreateState())
	    super.update(conn, d);
	  
	  AllocateDO dobj = (AllocateDO) d;
	  setTargetMeasure(dobj.getTargetMeasure());
	  // The source measure is kept when the incoming one is null, while target and base are copied
	  // even when null.
	  if (dobj.getSourceMeasure() != null)
		  setSourceMeasure(dobj.getSourceMeasure());
	  setBaseMeasure(dobj.getBaseMeasure());
	  setCreateState(dobj.getCreateState());
	  setEditState(dobj.getEditState());
	  
	  // here it is manually to sync all dimension settings for wizard of
	  // alloc solve
	  DimensionPreSummarizationDO dimDOAlloc = null;
	  // Dimensions are matched between the two cubes with equals. Each match in this cube takes
	  // the incoming dimension's allocation hierarchy and operator, and unmatched dimensions are
	  // left as they were.
	  for (DimensionPreSummarizationDO dimDO : (List<DimensionPreSummarizationDO>) dobj.getOwnerCubeDO()
			  																			.getDimensionDOs()) {
		  for (DimensionPreSummarizationDO dimDO1 : (List<DimensionPreSummarizationDO>) getOwnerCubeDO()
				  																							.getDimensionDOs()) {
			  if (dimDO.equals(dimDO1)) {
				  dimDOAlloc = dimDO1;
				  dimDOAlloc.setAllocHierarchy(dimDO.getAllocHierarchy());
				  dimDOAlloc.setOperator(dimDO.getOperator());
				  break;
			  }
		  }
	  }
	  
  }

  public void createDO(ModelDO modelDO, boolean viaChangeList) throws SQLException
  {
    Cube cube = getOwnerCubeDO().getModelObject();
    AllocationDefinition allocDef = getAllocationDefinition();    

    boolean newAllocDef = false;
    if (viaChangeList) {
      // The base object is registered in the change list for deletion followed by creation.
      modelDO.addDeleteAction(getBaseObject());  // add might happen below
      modelDO.addCreateAction(getBaseObject());
    }

    // Both branches end with newAllocDef true. A missing definition is created on the cube, while
    // an existing one is deleted through getAWConnection() and then reattached to the solve.
    if (allocDef == null)
    {
      allocDef = cube.createAllocationDefinition();
      getModelObjectAllocSolve().setAllocationDefinition(allocDef);
      newAllocDef = true;

    } else
    {
      allocDef.Delete(getAWConnection());
      getModelObjectAllocSolve().setAllocationDefinition(allocDef);
      newAllocDef = true;
    };

    // Existing hierarchy specifications are removed only when the create or edit flag is set, so
    // the rebuild below starts from an empty list.
    Iterator it = getAllocationDefinition().getAllocations().iterator();
    while (it.hasNext())
    {
      final AllocationHierarchySpecification allocSpec = (AllocationHierarchySpecification) it.next();
      if (viaChangeList && !newAllocDef) {
        modelDO.addDeleteAction(allocSpec);
      }
      if(getCreateState() || getEditState())
    	  it.remove();
    }

    if (m_sourceMeasureDO != null) {
      // A source that is not a MeasureDO is cast to DerivedMeasureDO, and its base object is used
      // as the Measure.
      if (m_sourceMeasureDO instanceof MeasureDO)
        getModelObjectAllocSolve().setSource(((MeasureDO)m_sourceMeasureDO).getModelObject());
      else  // assume derived measure
      {
        Measure tmp = (Measure) ((DerivedMeasureDO)m_sourceMeasureDO).getBaseObject();
        getModelObjectAllocSolve().setSource(tmp);

      }
    }

    if (m_targetMeasureDO != null) {
      getModelObjectAllocSolve().setTarget(m_targetMeasureDO.getModelObject());
    }

    if (m_baseMeasureDO != null) {
      // The base measure follows the same MeasureDO or derived-measure rule as the source.
      if (m_baseMeasureDO instanceof MeasureDO)
        getModelObjectAllocSolve().setBase(((MeasureDO)m_baseMeasureDO).getModelObject());
      else  // assume derived measure
      {
        Measure tmp = (Measure) ((DerivedMeasureDO)m_baseMeasureDO).getBaseObject();
        getModelObjectAllocSolve().setBase(tmp);
      }
    }

    // build new def, adding back hierarchy specs ordered by aggregation order
    if(getCreateState() || getEditState()) {

    // The list is seeded with every dimension so that set below has a slot for each order up to
    // the dimension count. Example with A, B, C at orders 2, 1, 3: the seed is [A,B,C]; A sets
    // slot 1 giving [A,A,C]; B sets slot 0 giving [B,A,C]; C sets slot 2, leaving [B,A,C].
    ArrayList allAHSList = new ArrayList();
    // start with every dimension, then place dimensions by their aggregation order
    for (DimensionPreSummarizationDO dimDO : (List<DimensionPreSummarizationDO>) getOwnerCubeDO()
																							.getDimensionDOs()) {
    	allAHSList.add(dimDO);
    }
    
    for (DimensionPreSummarizationDO dimDO : (List<DimensionPreSummarizationDO>) getOwnerCubeDO()
				.getDimensionDOs()) {
    	int calcOrder = dimDO.getAggregationOrder();
    	// Orders below 1, or indexes beyond one past the end of the list, are appended instead of
    	// placed.
    	if( calcOrder < 1  || allAHSList.size() == 0 || calcOrder -1 > allAHSList.size()) {
    		allAHSList.add(dimDO);
    	} else {
    		allAHSList.set(calcOrder - 1 , dimDO);
    	}
    }
   int counter = 1;
   for (DimensionPreSummarizationDO dimDO : (ArrayList<DimensionPreSummarizationDO>) allAHSList) {

      // Dimensions with no operator, or with NONE, get no specification.
      if (dimDO == null || dimDO.getOperator() == null || dimDO.getOperator().equals("NONE"))
	  	continue;
      
      // create a new one
      final AllocationHierarchySpecification newAhs =
          allocDef.createAllocateHierarchySpecification();

      if (viaChangeList && !newAllocDef) {
        modelDO.addCreateAction(newAhs);
      }
      
      // The calculation order comes straight from the aggregation order, not from the position in
      // the list.
      newAhs.setCalculationOrder(dimDO.getAggregationOrder());
           
      newAhs.setDimension(dimDO.getModelObject());
      
      // now find the most appropriate hierarchy to specify:
      // the selected hierarchy, else the dimension's first hierarchy
      Hierarchy hierarchy = null;

      // The loop has no break, so when several hierarchies are selected the last one wins.
      for (HierarchyDO hierarchyDO : (Vector<HierarchyDO>) dimDO.getHierarchyDOVector()) {
          if (hierarchyDO.isSelected()) {
              hierarchy = hierarchyDO.getModelObject();
          }
      }

      // no hierarchy selected: fall back to the first one
      if (hierarchy == null && dimDO.getModelObject().getHierarchies().size() > 0) {
    	  // Falls back to the dimension's first hierarchy; a dimension with no hierarchies leaves
    	  // the spec without one.
    	  hierarchy = (Hierarchy)dimDO.getModelObject().getHierarchies().firstElement();
      }

      if (hierarchy != null) {
        newAhs.setHierarchy(hierarchy);
      }

      String sadoOperator = dimDO.getOperator();
      // An empty operator adds no allocation operator.
      if (sadoOperator != null && sadoOperator.length() > 0) {
        newAhs.createAllocationOperator().setOpcode(sadoOperator);
      }

      // handle weight measure, if non-null, by adding keyword/value pair to argument
      String sadoWeightMeasure = dimDO.getMeasureId();
      // A weight measure id becomes a WEIGHTBY keyword parameter on the spec's allocation
      // argument.
      if (sadoWeightMeasure != null && sadoWeightMeasure.length() > 0) {
        Parameter param = newAhs.createAllocationArgument().createParameter();
        param.setKeyWord("WEIGHTBY");
        param.setValue(sadoWeightMeasure);
      }
    }
    } 

    // The model object is created only for a solve that was not loaded from file. The debug dump
    // of the definition XML also sits inside this block, so it runs only for solves.
    if (getBaseObject() instanceof AllocationSolve) {
      if (!isModelFromFile()) {
        if (newAllocDef == true) {
          ModelDO.createModelObject(allocDef, getAWConnection(), isModelFromFile());
        }
    }

    Logger.logDebug("AllocateDO.createDO", allocDef.WriteToXML());
  }
  }

  /**
   * After the superclass init, clears the target and source measures and both flags.
   */
  public void init() {
    super.init();

    m_targetMeasureDO = null;
    m_sourceMeasureDO = null;
    m_editState = false;
    m_createState = false;
  }

  /**
   * Reports support only when no AwmFrame instance exists.
   */
  public static boolean Supported() {
    if (!AwmFrame.instanceExists())
      return true;
    return false;
  }

  private MeasureDO m_targetMeasureDO;
  private ModelDO m_sourceMeasureDO;
  private ModelDO m_baseMeasureDO;
  
  public boolean getEditState() {
	  return m_editState;
  }
  
  public void setEditState(boolean state) {
	  m_editState = state;
  }
  
  public boolean getCreateState() {
	  return m_createState;
  }
  
  public void setCreateState(boolean state) {
	  m_createState = state;
  }

  /**
   * The create flag is set by create, both flags are copied by update, and createDO reads them to
   * decide whether to rebuild the specifications.
   */
  private boolean m_editState = false;
  private boolean m_createState = false;
}
