package oracle.olap.awm.dataobject.modeler;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import oracle.AWXML.AggregationDefinition;
import oracle.AWXML.AggregationHierarchySpecification;
import oracle.AWXML.AggregationSolve;
import oracle.AWXML.CalculationSpecification;
import oracle.AWXML.Cube;
import oracle.AWXML.DimensionMemberExpression;
import oracle.AWXML.Measure;
import oracle.AWXML.Parameter;
import oracle.AWXML.PreComputeClause;
import oracle.AWXML.SolveDefDimRef;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.util.Logger;

/**
 * Data Object for managing information related to cube solve commands.
 */
public class AggregateDO extends SolveDO
{
  /**
   * Constructor
   */
  public AggregateDO()
  {
    init();
  }

  /**
   * Constructor 
   * @param aggregationSolve
   */
  public AggregateDO( AggregationSolve aggregationSolve )
  {
    super( aggregationSolve );
    init();
  }
  public AggregateDO( AggregationDefinition aggregationDefinition )
  {
    super( aggregationDefinition );
    init();
  }
  /** Returns the model object
   * @return AggregationSolve model object.
   */
  public AggregationSolve getModelObjectAggSolve()
  {
    // Valid only when the base object is an AggregationSolve. A definition base gives a
    // ClassCastException.
    return( (AggregationSolve)getBaseObject() );
  }
  
  public AggregationDefinition getAggregationDefinition()
  {
    // Works for both kinds of base object.
    if( getBaseObject() instanceof AggregationSolve )
    {
      return( getModelObjectAggSolve().getAggregationDefinition() );  
    }
    else
    {
      return( (AggregationDefinition)getBaseObject() );  
    }
  }
  
  /**
   * Indicates the if the solved cube should be cached and written to OLAP cache.
   * @param cacheSession
   * 
   */
  public void setCacheSession( boolean cacheSession )
  {
    m_cacheSession = cacheSession;
  }
  

  /**
   * When a definition exists, its stored value overrides setCacheSession. STORE, SESSION and any
   * unknown value give true, while NOSTORE, NONE and DEFAULT give false. For example,
   * setCacheSession(false) on a definition holding "STORE" still reads back as true.
   */
  public boolean getCacheSession()
  {
    if( getAggregationDefinition() !=null )
    {
      String value = getAggregationDefinition().getCacheStore(); 
      if( value.equalsIgnoreCase( "STORE" ) ) 
      {
        m_cacheSession = true ;
      }
      else if( value.equalsIgnoreCase( "SESSION" ) )
      {
        m_cacheSession = true ;
      }
      else if( value.equalsIgnoreCase( "NOSTORE" ) )
      {
        m_cacheSession = false ;
      }
      else if( value.equalsIgnoreCase( "NONE" ) )
      {
        m_cacheSession = false ;
      }
      else if( value.equalsIgnoreCase( "DEFAULT" ) )
      {
        m_cacheSession = false ;
      }
      else 
      {
        m_cacheSession = true ;
      }
    }
    return m_cacheSession;
  }
  
  /**
   * Sets the cache flag. Indicates if the cube should be solved using the cache.
   * @param cache
   */
  public void setCache( boolean cache )
  {
    m_cache = cache;
  }
  
  public void setCacheNA( boolean cacheNA )
  {
    m_cacheNA = cacheNA;
  }
  
  /**
   * When a definition exists, only "NA" (any case) gives true, overriding setCacheNA.
   */
  public boolean getCacheNA()
  {
    if( getAggregationDefinition()!=null )
    {
      String value = getAggregationDefinition().getCacheNa();
      if( value.equalsIgnoreCase( "NA" ) )
      {
        m_cacheNA = true;
      }
      else
      {
        m_cacheNA = false;
      }
    }
    return m_cacheNA;
  }
  
  /**
   * Specifies whether to try to read the solved cube from a precomputed 
   * aggregations list in the analytic workspace. 
   * @param readAgg
   */
  public void setReadAgg( boolean readAgg )
  {
    m_readAgg = readAgg;
  }

  /**
   * Indicates whether the solver will perform a cube scan to seed 
   * calculations.
   * @return Returns true if the solver should perform a cube scan to seed
   * calculations.
   */
  public boolean isReadAgg()
  {
    return m_readAgg;
  }
  
  /**
   * Returns the cube data object associated with this aggregate data object.
   * @return Returns the Cube data object associated with this aggregate data object.
   */
  public CubeDO getOwnerCubeDO()
  {
    // Built once and cached, with this object's workspace copied onto it. Returns null when there
    // is no definition or it has no owner.
    if ( m_cubeDO == null && getAggregationDefinition()!=null )
    {
      if( getAggregationDefinition().getOwner() != null )
      {  
        m_cubeDO = new CubeDO( (Cube) getAggregationDefinition().getOwner());
        m_cubeDO.setWorkspaceDO( getWorkspaceDO() );
        
        // its dimensions take the rules, hierarchies and levels the definition holds
        for ( Object dimensionDO : m_cubeDO.getDimensionDOs() )
          ( (DimensionPreSummarizationDO)dimensionDO ).readAggregationDetails( this );
      }
    }
    return( m_cubeDO );
  }
  
  /**
   * Returns a vector of measure data objects for the target measures of the 
   * solve command.
   */
  public Vector getTargetMeasureVector()
  {
    // Built once from the solve's targets, so later changes to the model's target list are not
    // seen here. Requires an AggregationSolve base.
    if ( m_measureDOVector == null )
    {
      m_measureDOVector = new Vector();
      Iterator iterator = getModelObjectAggSolve().getTargets().iterator();
      while( iterator.hasNext())
      {
        Measure measure = (Measure)iterator.next();
        m_measureDOVector.add( new MeasureDO( measure ) );
      }
    }
    return( m_measureDOVector );
  }
    
  public void addTargetMeasure( MeasureDO targetDO )
  {
    if ( getTargetMeasureVector() == null)
    {
      m_measureDOVector = new Vector();
    }
    m_measureDOVector.add(targetDO);
  }

  public void selectAllDimensionHierarchies(boolean flag)
  {
    // Needs an owner cube. Every dimension and all of its hierarchies get the same flag.
    Iterator iDv = getOwnerCubeDO().getDimensionDOs().iterator();
    while ( iDv.hasNext() )
    {
      DimensionDO dimensionDO = (DimensionDO)iDv.next();
      dimensionDO.setSelected( flag );
      Iterator iHv = dimensionDO.getHierarchyDOVector().iterator();
      while ( iHv.hasNext() )
      {
        HierarchyDO hierarchyDO = (HierarchyDO)iHv.next();
        hierarchyDO.setSelected( flag );
      }
    }
  }

  
  public void removeAllTargetMeasures()
  {
    if ( m_measureDOVector != null)
    {
      m_measureDOVector.removeAllElements();
    }
  }
  /**
   * Marks this aggregate as being created and logs its XML.
   * 
   * @param connection  Database connection to use.  
   * @throws SQLException if a database error occurs.
   */  
  public void create(Connection connection) throws SQLException
  {  
      // Only flags and logs. The create state then makes createDO rebuild the definition.
      setCreateState( true );
      printXMLToLog();
  }
  
  
  /** 
   * Logs the XML of the aggregation.
   *  Descendent classes may overide it.
   * @param connection Database connection to use.
   * @param oldObject data object to be updated.
   * @throws SQLException if a database error occurs.
   */
  public void update( Connection connection, DataObject oldObject )
      throws SQLException
  {
    printXMLToLog();
  }  
  
  
  /** 
   * Creates a ModelObject for the widgets on the Aggregate panel 
   * @param modelDO  ModelDO containing the transaction to use.
   * @param isUpdate  True if delete and create actions are to be added to the transaction.  
   * @throws SQLException if a database error occurs.
   */
  public void createDO( ModelDO modelDO, boolean isUpdate )
      throws SQLException
  {
    
    /** 1. Delete the existing aggregate */
    if( getBaseObject() instanceof AggregationSolve )
    {
      // On update, the solve is queued for delete and then create, so the transaction replaces it.
      if( isUpdate )
      {
        modelDO.addDeleteAction( getBaseObject() );
        modelDO.addCreateAction( getBaseObject() );
      }
      //delete measures we don't have them vector
      Vector targetMeasures = getTargetMeasureVector();
      getModelObjectAggSolve().getTargets().removeAllElements();
      for( Iterator iMv = targetMeasures.iterator(); iMv.hasNext(); )
      {
        MeasureDO measureDO = (MeasureDO)iMv.next();
        getModelObjectAggSolve().addTarget(measureDO.getModelObject());
      }
    }  
    /** 2. Create the aggregate definition if needed */
    CubeDO cdo = getOwnerCubeDO();
    Cube cube = cdo.getModelObject();
   
    AggregationDefinition aggregationDefinition = getAggregationDefinition();
    boolean isNewDefinition = false;
    if( aggregationDefinition == null )
    {
      // A sparse cube reuses the cube's default definition. Only a newly created one counts as new
      // and is created as a model object further down.
      if( cdo.getSparse() )
      {
        aggregationDefinition = cube.getDefaultAggregationDefinition();
      }
      else
      {
        aggregationDefinition = cube.createAggregationDefinition();
        isNewDefinition = true;
      }
      getModelObjectAggSolve().setAggregationDefinition( aggregationDefinition );
    }

    // The definition is rebuilt unless only the calc plan state is set, or whenever create or edit
    // state is set.
    if ( ! getCalcPlanState() || getCreateState() || getEditState() )
    {
      if( m_cacheSession )
      {
        // Uses the field as set, not getCacheSession, which would re-read the stored value.
        aggregationDefinition.setCacheStore( "SESSION" );
      }
      else
      {
        aggregationDefinition.setCacheStore( "NOSTORE" );
      }
      // Delete calculationSpecifications
      for( Iterator iT = getAggregationDefinition().getCalculationSpecification().iterator(); iT.hasNext(); ) 
      {
        CalculationSpecification calc  = (CalculationSpecification)iT.next();
        if( isUpdate )
        {
          modelDO.addDeleteAction( calc);
        }
        iT.remove();
      }
      
      // Delete the SolveDefDimRefs 
      for( Iterator sIt = getAggregationDefinition().getSolveDefDimRefs().iterator(); sIt.hasNext(); ) 
      {
        SolveDefDimRef sub  = (SolveDefDimRef)sIt.next();
        if( isUpdate )
        {
          modelDO.addDeleteAction( sub );
        }
        sIt.remove();
      }
      /** 3. Visit dimensions and hierarchies and add models.*/
      ArrayList sortedList = new ArrayList();
      for ( Iterator iD = getOwnerCubeDO().getDimensionDOs().iterator(); iD.hasNext(); )
      {
        DimensionPreSummarizationDO dimensionDO = (DimensionPreSummarizationDO)iD.next();
        dimensionDO.getPhysicalOrder();
        int aggrOrder = dimensionDO.getAggregationOrder();
        // Aggregation order is a 1-based position: it is inserted at order-1 when that index is
        // within bounds, otherwise appended. For example, orders 2,1,3 give [A], then [B,A], then
        // [B,A,C]. The size check keeps add(index) from throwing.
        if (aggrOrder < 1 || sortedList.size() == 0 || (aggrOrder - 1) > sortedList.size()) sortedList.add(dimensionDO);
        else sortedList.add( (aggrOrder - 1), dimensionDO);
      }
      
      int calcOrder = 1;
      for ( Iterator iDs = sortedList.iterator(); iDs.hasNext(); )
      {
        DimensionPreSummarizationDO dimensionDO = (DimensionPreSummarizationDO)iDs.next();      
        // Create the SolveDefDimRef
        aggregationDefinition.createSolveDefDimRef().setDimension(dimensionDO.getModelObject());
        AggregationHierarchySpecification agHS = aggregationDefinition.createAggregationHierarchySpecification();
        // For a new definition the whole object is created at once later, so no separate create
        // action is queued.
        if( isNewDefinition == false)
        {
          modelDO.addCreateAction(agHS);
        }
        // Takes the dimension's own aggregation order, not its position in the sorted list.
        agHS.setCalculationOrder( dimensionDO.getAggregationOrder() );
        agHS.setDimension(dimensionDO.getModelObject());
        if ( dimensionDO.getOperator() != null && dimensionDO.getOperator().length() > 0 )
        {
          agHS.createBaseOperator().setOpcode( dimensionDO.getOperator() );  
        }
        // WEIGHTBY is added only for a weighted operator with a non-empty measure id.
        if ( dimensionDO.isWeightedOperator() )
        {
          String measureId = dimensionDO.getMeasureId();
          if ( measureId != null && measureId.length() > 0)
          {
            Parameter ps1 = agHS.createConfigurationParameters().createParameter();
            ps1.setKeyWord( "WEIGHTBY" );
            ps1.setValue(measureId);
          }
        }

        /* If the dimension isn't selected, add its selected hierarchies to the calcspec */        
        if ( !dimensionDO.isSelected() )
        {
          for ( Iterator iHv = dimensionDO.getHierarchyDOVector().iterator(); iHv.hasNext(); )
          {
            HierarchyDO hierarchyDO = (HierarchyDO)iHv.next();
            if ( hierarchyDO.isSelected() )
            {
              agHS.addHierarchy(hierarchyDO.getModelObject());
            }            
          }
        }
        
        

        /* Do we need to precompute something */
        PreComputeClause preComputeClause = null; 
        // The clause is created on the first selected level, with one INCLUDE expression per
        // selected level.
        for ( Iterator iLl = dimensionDO.getLevelDOVector().iterator(); iLl.hasNext(); )
        {
          LevelDO levelDO = (LevelDO)iLl.next();
          if ( levelDO.isSelected() )
          {
            if ( preComputeClause == null )
            {
              preComputeClause = agHS.createPreComputeClause();          
            }            
            DimensionMemberExpression dimMexp = preComputeClause.createDimensionMemberExpression();
            dimMexp.setExpressionType("INCLUDE");
            dimMexp.setLevel(levelDO.getModelObject());            
          }
        }
        
        boolean needToExclude = false;
        // A dimension with levels but none selected excludes all, except for a sparse cube in a
        // pre-10.2 workspace.
        if ( dimensionDO.getLevelDOVector().size() > 0 ) 
        {          
          boolean versionOK = true;          
          if ( cdo.getSparse() && getWorkspaceDO().isVersionPre10_2() )
          {
            versionOK = false;
          }
          if ( preComputeClause == null && versionOK)  
          {
            needToExclude = true;
          }          
        }        
        if( dimensionDO.isValueBased() )
        {
          if ( ! dimensionDO.getValuePreSumDO().isSelected() )
          {
            needToExclude = true;
          }
          // This override also clears an exclusion set by the level check above.
          if ( cdo.getSparse() && getWorkspaceDO().isVersionPre10_2() )
          {
            needToExclude = false;
          }
        }        
                
        // EXCLUDE ALL is written only when no INCLUDE clause was made.
        if( needToExclude && preComputeClause == null) // There were no Select levels
        {
          preComputeClause = agHS.createPreComputeClause();        
          DimensionMemberExpression dimMexp = preComputeClause.createDimensionMemberExpression();
          dimMexp.setExpression("ALL");
          dimMexp.setExpressionType("EXCLUDE");
        }                
      }
    }    
    if ( !getCalcPlanState() || getCreateState() || getEditState() )
    {
      if ( getBaseObject() instanceof AggregationSolve )
      {
        // The model object is created only when not loaded from file and the definition is new.
        if ( ! isModelFromFile() )
        {
          
          //Create the aggregation model object if it doesn't exist.
          if( isNewDefinition )
          {
            ModelDO.createModelObject( aggregationDefinition, getAWConnection(), isModelFromFile() );
          }
        }
        Logger.logDebug( "AggregateDO.createDO", aggregationDefinition.WriteToXML() );
        Logger.logDebug( "AggregateDO.createDO", getBaseObject().WriteToXML() );  
      }
    }
  }  
  
  /**
   * List that holds names of weighted aggregation operators
   */
  private static final ArrayList m_weightedOperatorList = new ArrayList();
  
  static
  {
    m_weightedOperatorList.add("WAVERAGE");  // Weighted Average
    m_weightedOperatorList.add("WFIRST");    // First Weighted value
    m_weightedOperatorList.add("WLAST");     // Last Weighted value    
    m_weightedOperatorList.add("WSUM");      // Weighted sum
    m_weightedOperatorList.add("SSUM");
    m_weightedOperatorList.add("HWAVERAGE"); // Across Time hierarchy
    m_weightedOperatorList.add("HWFIRST");   // Across Time hierarchy 
    m_weightedOperatorList.add("WFIRST");    // Across Time 
    m_weightedOperatorList.add("HWLAST");    // Across Time 
    m_weightedOperatorList.add("WLAST");     // Across Time     
  }
  
  /**
   * Determines it the operator specified by <code>name</code> is a weighted aggregation
   * operator
   * 
   * @param name
   * @return Returns true if the operator specified is a weighted operator else returns false.
   */
  public static boolean isWeightedOperator( String name )
  {
    boolean isWeighted = false;
    
    // Exact, case-sensitive match. A null name gives false.
    if( m_weightedOperatorList.contains( name ) )
    {
      isWeighted = true;
    }
    return( isWeighted );
  }
    
  public void printXMLToLog()
  {
    // Logging failures are logged and never thrown.
    try
    {
      AggregationDefinition ad = null;
      
      if ( getBaseObject() != null )
      {
        Logger.logDebug( "AggregateDO.printXMLToLog", "\n" + getBaseObject().WriteToXML() );
      }
      if ( getBaseObject() instanceof AggregationSolve )
      {
        ad = ( (AggregationSolve)getBaseObject() ).getAggregationDefinition();
        if( ad != null )
        {
          Logger.logDebug( "AggregateDO.printXMLToLog", "\n" + ad.WriteToXML() );
        }
      }
      
    }
    catch (Exception exception )
    {
      Logger.logError ("ModelDO.initialise", exception );
    }
  }

  /**
   * Method to initialize the variables.
   * 
   */
  public void init()
  {
    // Runs after the superclass init in every constructor and resets all flags. Cache and
    // cache-session default to true.
    super.init();
    // Null so the target list is built lazily from the solve.
    m_measureDOVector = null;
    m_cache = true;  //Defaults to true.
    m_cacheNA = false;  //Defaults to false.
    m_cacheSession = true;  //Defaults to true.
    m_readAgg = false;
    m_editState = false;
    m_createState = false;
    m_calcPlanState = false;
  }
    
  public boolean getEditState()
  {
    return m_editState;
  }
  
  public void setEditState ( boolean isEdit)
  {
    m_editState = isEdit;
  }
  
  
  /**
   * Whether another solve definition of the owner cube has this aggregation's name (ignoring
   * case).
   */
  public boolean isDuplicateName()
  {
    CubeDO cubeDO = getOwnerCubeDO();
    if (cubeDO == null || cubeDO.getModelObject() == null || getName() == null)
      return false;
    for (Object definition : cubeDO.getModelObject().getSolveDefinitions())
    {
      oracle.AWXML.SolveDefinition solve = (oracle.AWXML.SolveDefinition)definition;
      if (solve != getAggregationDefinition() && getName().equalsIgnoreCase(solve.getName()))
        return true;
    }
    return false;
  }

  public boolean getCreateState()
  {
    return m_createState;
  }
  
  public void setCreateState( boolean isCreate)
  {
    m_createState = isCreate;
  }

  public boolean getCalcPlanState()
  {
    return m_calcPlanState;
  }
  
  public void setCalcPlanState( boolean isCalc)
  {
    m_calcPlanState = isCalc;  
  }  
  
  /** Member attributes */
  
  /** State flags */
  private boolean m_createState = false;
  private boolean m_editState = false;
  private boolean m_calcPlanState = false;
  
  //The target measures
  private Vector m_measureDOVector;
  
  /** If false the values are not retrieved from the cache. */
  private boolean m_cache;
  private boolean m_cacheNA;
  /** If false the solved values are not stored in the session cache. */
  private boolean m_cacheSession;
  /** True if the solver should perform a cube scan to seed calculations. */
  private boolean m_readAgg;
  
}
