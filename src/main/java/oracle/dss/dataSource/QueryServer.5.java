package oracle.dss.dataSource;

import java.io.Serializable;
import java.sql.Date;
import java.util.BitSet;
import java.util.Enumeration;
import java.util.Vector;
import oracle.dss.dataSource.common.CouldNotEvaluateException;
import oracle.dss.dataSource.common.DimTree;
import oracle.dss.dataSource.common.DrillConstants;
import oracle.dss.dataSource.common.DrillManager;
import oracle.dss.dataSource.common.InvalidAttributeException;
import oracle.dss.dataSource.common.InvalidDimensionException;
import oracle.dss.dataSource.common.InvalidHierarchyException;
import oracle.dss.dataSource.common.InvalidLevelException;
import oracle.dss.dataSource.common.InvalidMeasureException;
import oracle.dss.dataSource.common.InvalidMetadataException;
import oracle.dss.dataSource.common.LayoutChangedEvent;
import oracle.dss.dataSource.common.LayoutManager;
import oracle.dss.dataSource.common.MainManager;
import oracle.dss.dataSource.common.Node;
import oracle.dss.dataSource.common.Query;
import oracle.dss.dataSource.common.QueryException;
import oracle.dss.dataSource.common.QueryState;
import oracle.dss.dataSource.common.RecoveryInfo;
import oracle.dss.dataSource.common.SelectionChangedEvent;
import oracle.dss.dataSource.common.SelectionManager;
import oracle.dss.dataSource.common.ValidationObject;
import oracle.dss.dataSource.common.WritebackWorker;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MDLevel;
import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MMUtilities;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.metadataManager.common.MetadataManagerServices;
import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.Selection;
import oracle.dss.selection.SelectionException;
import oracle.dss.selection.SortSpec;
import oracle.dss.selection.step.ConditionStep;
import oracle.dss.selection.step.DrillLevelStep;
import oracle.dss.selection.step.InvalidStepArgException;
import oracle.dss.selection.step.Step;
import oracle.dss.util.Operation;
import oracle.dss.util.Parameter;

/**
 * Query that also acts as the drill, layout, selection and writeback manager; its transient fields
 * are not serialized and start out null after deserialization.
 */
public class QueryServer extends Query implements MainManager, DrillManager, LayoutManager, SelectionManager, WritebackWorker, Serializable, DrillConstants
{
  /**
   * Recorded evaluation failure that _recover reads once and then clears.
   */
  protected transient CouldNotEvaluateException    m_recoveryException = null;

  protected transient QueryUtilities          m_util             = null;

  /**
   * Query state captured by recover before its operation is queued.
   */
  protected transient QueryState              m_beforeState      = null;

  /**
   *  This method is used to determine what Measures the Query has.
   * 
   *  @return the Measures in this Query
   *  @exception InvalidMetadataException if the Measures cannot be
   *                                      retrieved from the metadata manager
   */
  public MDMeasure[] getMMMeasures() throws InvalidMetadataException
  {
    try
      {
        // Without MDCACHE, every call goes to the metadata manager.
        if( !MDCACHE )
          {
            return getMetadataManagerImpl().getMeasures();
          }
        else
          {
            StringBuffer key = new StringBuffer( "MMMeasures" );
            Object measures = m_mdObjectCache.get( key.toString() );
            if( measures == null )
              {
                measures = getMetadataManagerImpl().getMeasures();
                // A null result is not cached, so the next call asks the metadata manager again.
                if( measures == null )
                  {
                    return null;
                  }
                m_mdObjectCache.put( key.toString(), (MDMeasure[]) measures );
              }
              return (MDMeasure[]) measures;
          }
      }
    catch( MetadataManagerException exception )
      { throw new InvalidMetadataException( exception.getMessage(), 
                                            "Measures", exception ); }
  }

  // //////////////////////////////////////////////////////////////////////////
  // PROTECTED AND PRIVATE METHODS
  private Selection drillSelection( Selection selection, String uniqueID, String parentUniqueID, int action, String hierarchyID, String levelID, int currentHierarchyIndexOfDrill, OlapQDR qdr)
    throws InvalidStepArgException, SelectionException, QueryException, MetadataManagerException
  {
    if ( selection.isTupleSelection() ) return null; // tuple selections are not drilled here

    // Any positive action becomes 0 and any other value becomes 1. Hierarchical drilling is chosen
    // only when the selection allows it and the QDR is null or empty.
    selection.drill( uniqueID, hierarchyID, (action > 0) ? 0 : 1, levelID, currentHierarchyIndexOfDrill, qdr, _hierDrillOnSelForDrill(qdr, selection, getDimensionTree() ));

    return selection;
  }

  private boolean _hierDrillOnSelForDrill(OlapQDR qdr, Selection selection, DimTree tree) throws QueryException, SelectionException, MetadataManagerException, InvalidStepArgException
  {
    return (m_util.hierDrillOnSel( selection, tree) && ((qdr==null) || qdr.isEmpty()));
  }

  private Selection drillSelection( Selection selection, String uniqueID, String parentUniqueID, String hierarchyID, String levelID, int action,  BitSet exclude, Object drillContextRecord)
    throws InvalidStepArgException, SelectionException
  {
    if ( selection.isTupleSelection() ) return null; // tuple selections are not drilled here

    String dimension = (String) selection.getDim();
    // Bit 3 means undo: the drill step is cleared and only the newest drill level step is removed.
    // With no drill level steps, the selection is returned unchanged. Bits 0 to 2 are passed to
    // the step inverted.
    if( exclude.get(3) )  //undo the most recent drill
    {
      int numDrillLevelSteps = selection.getDrillLevelStepCount();

      if (numDrillLevelSteps > 0)
      {
        selection.setDrillStep( null );
        selection.removeDrillLevelStep( numDrillLevelSteps-1 );
      }
      return selection;
    }

    DrillLevelStep drillLevelStep;
    // With a parent ID, the step carries one-element member and parent vectors. Without one, it
    // carries only the member vector.
    if (parentUniqueID != null)
    {
      Vector uniqueIDV = new Vector();
      uniqueIDV.addElement(uniqueID);
      String parentMemberUniqueID = parentUniqueID;
      Vector parentMemberUniqueIDV = new Vector();
      parentMemberUniqueIDV.addElement(parentMemberUniqueID);
      drillLevelStep = new DrillLevelStep(dimension, hierarchyID, levelID,
                      uniqueIDV, parentMemberUniqueIDV,
                      !exclude.get(2),
                      !exclude.get(0),
                      !exclude.get(1) );
    }
    else
    {
      Vector uniqueIDV = new Vector();
      uniqueIDV.addElement(uniqueID);
      drillLevelStep = new DrillLevelStep(dimension,
                      hierarchyID, levelID,
                      uniqueIDV, !exclude.get(2),
                      !exclude.get(0),
                      !exclude.get(1) );
    }
    //Only the first five elements of the context record carry the parent
    //labels, date and date span.
    if( (drillContextRecord!= null) &&
        (drillContextRecord instanceof Vector))
    {
      // Only elements that are present are applied. A 3-element record sets the long, medium and
      // short parent labels and leaves date and span unset. Elements must be String, String,
      // String, java.sql.Date and Double, or the casts throw.
      int upperBound = ((Vector)drillContextRecord).size();
      if (upperBound > 5)
        upperBound = 5;
      for (int i=0; i<upperBound; i++)
      {
        switch (i)
        {
          case 0:
            drillLevelStep.setParentLongLabel( (String) ((Vector)drillContextRecord).elementAt(0) );
            break;
          case 1:
            drillLevelStep.setParentMediumLabel( (String) ((Vector)drillContextRecord).elementAt(1) );
            break;
          case 2:
            drillLevelStep.setParentShortLabel( (String) ((Vector)drillContextRecord).elementAt(2) );
            break;
          case 3:
            drillLevelStep.setParentDate( (Date) ((Vector)drillContextRecord).elementAt(3) );
            break;
          case 4:
            drillLevelStep.setParentDateSpan(  (Double) ((Vector)drillContextRecord).elementAt(4) );
            break;
          }
      }
    }
    drillLevelStep.setAction( action );
    // The single drill step is cleared so that the new drill level step takes effect.
    selection.setDrillStep( null );
    selection.addDrillLevelStep( drillLevelStep );

    return selection;
  }

  /**
   * Tries to repair the Query after an evaluation failure and describes what went wrong.
   * @param applyTheEvents boolean whether the repairing selection and layout changes should be applied
   * @param checkAll boolean whether dimensions with null edges should also be reported
   * @return the recovery information
   */
  public RecoveryInfo recover(boolean applyTheEvents, boolean checkAll) throws QueryException,
          InvalidStepArgException, SelectionException, MetadataManagerException
  {
    // The snapshot goes both to the queued operation and to the routine as its before state.
    m_beforeState = _getQueryState();
    String methodName = "recover";
    Parameter[] params = {new Parameter(new Boolean(applyTheEvents), Boolean.class),
            new Parameter(new Boolean(checkAll), Boolean.class)};

    Object retVal = null;

    try
    {
      retVal = queueOperation(getPrivateRoutine(methodName),
              params,
              true,
              null, // No event.
              methodName,
              params,
              m_beforeState);
      return (RecoveryInfo) retVal;
    }
    catch (Throwable t)
    {
      // The trailing return null is reached only if exceptionThrower returns without throwing.
      exceptionThrower(t);
    }
    return null;
  }

  // Inspects the last evaluation failure, optionally repairs the Query and describes the result.
  public RecoveryInfo _recover( boolean applyTheEvents, boolean checkAll, Operation op, QueryState beforeState)
    throws QueryException,  MetadataManagerException, SelectionException, InvalidStepArgException
  {
    CouldNotEvaluateException cnee = m_recoveryException;
    // The failure is consumed here. A second call with no new failure reports error code -1 and
    // repairs nothing.
    m_recoveryException = null;
    Exception e;
    int           errorCode = -1;
    String[]      objects = null;
    String[]      betterMetadataNames = null;
    boolean       applied = false;
    // Also false when no failure was recorded, since instanceof rejects null.
    if (cnee instanceof CouldNotEvaluateException)
    {
      e = (Exception) cnee.getPreviousException();
      // objects is filled only here. The measure, dimension, hierarchy and level branches below
      // act on it only when the failure is also an InvalidMetadataException. Code 6 stands only if
      // no later branch replaces it.
      if( e instanceof InvalidMetadataException )
      {
        errorCode = 6;
        objects = ((InvalidMetadataException) e).getObjects();
      }
      // Set only by the measure branch. At the end it turns any recognised error into code 1.
      boolean addOnsFound = false;
      if( e instanceof InvalidStepArgException )
      {
        Step step = ((InvalidStepArgException) e).getStep();
        String theDim = (step==null ?null :step.getDimension());
        // A step not tied to a dimension gets code 7 and no repair.
        if( (step!=null) && (theDim == null) )//step is present but not tied to a particular dim
          errorCode = 7;
        else if( theDim != null )
        {
          String betterName = getBetterMetadataName( theDim, "Dimension", false, null );
          if( betterName != null )
            betterMetadataNames = new String[]{ betterName };
          objects = new String[] { theDim };
          // If disableStep yields a selection, the result is code 7 and that selection is
          // reapplied. Otherwise the whole selection for the dimension is removed and the code is
          // 8.
          Selection sel = disableStep( step, true, applyTheEvents );
          if( sel != null )
          {
            errorCode = 7;
            if( applyTheEvents )
            {
              _eventHelper( new SelectionChangedEvent( this, new Selection[]{ sel }));
              try
              {
                // A failure while applying is swallowed and only leaves applied false.
                _applySelections( new Selection[]{ sel }, false, true, op, beforeState );
                applied = true;
              }
              catch( Exception notUsed ) { applied = false; }
            }
          }
          else
          {
            if( applyTheEvents )
            {
              sel = _findSelection(theDim);
              if( sel != null )
              {
                _eventHelper( new SelectionChangedEvent( this, new Selection[]{ sel }, true ));
                try
                {
                  _removeSelections( new Selection[]{ sel }, op, beforeState );
                  applied = true;
                }
                catch( Exception notUsed ) { applied = false; }
              }
            }
            errorCode = 8;
          }
        }
      }
      else if( e instanceof InvalidMeasureException )
      {
        errorCode = 0;
        if( objects != null && objects.length > 0 )
        {
          addOnsFound = false;
          String tmp = null;
          for( int i=0; i<objects.length; i++ )
          {
              // Any measure whose driver type is "PSR" marks add-ons.
              tmp = MMUtilities._getDriverType( objects[i] );
              if( tmp != null && tmp.equals( "PSR" ) )
                addOnsFound = true;
          }

          if( applyTheEvents )
          {
            // The cube query is rebuilt from the measures that remain, with a null layout.
            String[] measures = removeInvalidMeasure( objects );
            if( measures != null && measures.length >= 1 )
            {
              try
                {
                  _initCubeQuery( measures, (String[][]) null, op, beforeState );
                  applied = true;
                }
              catch( Exception notUsed ) { applied = false; }
            }
            else
            {
              //no valid measure is left, so clear the measure selection
              Selection mSel = null;
              // This path is not wrapped in a try, so its exceptions propagate. The dimension tree
              // is reset and applied stays false, so the result never reports a successful repair.
              String msrsDimUid = getMeasureDim().getUniqueID();
              mSel = _findSelection (msrsDimUid);
              if (mSel != null)
              {
                mSel.removeAllSteps();
                _eventHelper( new SelectionChangedEvent( this, new Selection[]{ mSel }));
                _applySelections( new Selection[]{ mSel }, false, true, op, beforeState );
                setDimensionTree( null );
                applied = false;
              }
            }
          }

          // The ID is shortened only after the repair, which needs the full name.
          objects[0] = MMUtilities._extractID( objects[0] );
        }
      }
      else if( e instanceof InvalidDimensionException )
      {
        if( objects != null && objects.length > 0 )
        {
          String toRetValue = null;
          try
          {
          try
            {
              toRetValue = removeInvalidSelection( objects[0], false, op, beforeState, applyTheEvents );
              if (applyTheEvents) applied = true;
            }
          catch( Exception notUsed ) { applied = false; }
          }
          catch( Exception bad )
            {throw new QueryException( bad.getMessage(), bad );}
          // A better name is reported only when it differs from the bare ID.
          if( toRetValue != null &&
              !toRetValue.equals( MMUtilities._extractID( objects[0] ) ) )
          {
            betterMetadataNames = new String[]{ toRetValue };
          }
          objects[0] = MMUtilities._extractID( objects[0] );
        }
        // Code 2 is set even when there is no object to repair.
        errorCode = 2;
      }
      else if( e instanceof InvalidHierarchyException )
      {
        errorCode = 3;
        if( objects != null && objects.length > 0 )
        {
          String toRetValue = null;
          try
            {
              toRetValue = removeInvalidSelection( objects[0], true, op, beforeState, applyTheEvents );
              if (applyTheEvents) applied = true;
            }
          catch( Exception notUsed )
            { applied = false; }
          if( toRetValue != null &&
              !toRetValue.equals( MMUtilities._extractID( objects[0] ) ) )
          {
            betterMetadataNames = new String[]{ toRetValue };
          }
          objects[0] = MMUtilities._extractID( objects[0] );
        }
      }
      else if( e instanceof InvalidLevelException )
      {
        errorCode = 4;
        if( objects != null && objects.length > 0 )
        {
          String toRetValue = null;
          try
            {
              toRetValue = removeInvalidLevelSelection( objects[0], op, beforeState, applyTheEvents );
              if (applyTheEvents) applied = true;
            }
          catch( Exception notUsed )
            { applied = false; }
          if( toRetValue != null &&
              !toRetValue.equals( MMUtilities._extractID( objects[0] ) ) )
          {
            betterMetadataNames = new String[]{ toRetValue };
          }
          objects[0] = MMUtilities._extractID( objects[0] );
        }
      }
      else if( e instanceof InvalidAttributeException )
      { errorCode = 5; }
      else if( e instanceof InvalidMetadataException )
      {
        if( objects != null && objects.length > 0 )
        {
          objects[0] = MMUtilities._extractID( objects[0] );
        }
      }
      else
        errorCode = 9;

      // Add-ons override any recognised code. An unrecognised failure keeps -1.
      if( errorCode != -1 && addOnsFound )
        errorCode = 1;

    }

    String[] nullDimensions = null;
    String[] nullDimensionLabels = null;

    // Only when requested, dimensions on null edges are collected with their short labels. An
    // empty result gives zero-length arrays. No dimension tree gives null arrays.
    if (checkAll)// check whether we got dimensions that are null.
    {
      Vector vectorOfNullDimensions = checkForNull();
      if( vectorOfNullDimensions != null )
      {
        int size = vectorOfNullDimensions.size();
        nullDimensions = new String[size];
        nullDimensionLabels = new String[size];
        for (int i=0; i<size; i++)
        {
          nullDimensions[i] = (String) vectorOfNullDimensions.elementAt(i);
          MDDimension mmd = null;

          mmd = (MDDimension)
                  (getMDObject("Unique ID",
                          nullDimensions[i],
                          "Dimension"));
          nullDimensionLabels[i] = mmd.getShortLabel();
        }
      }
    }

    // Recovery is reported as applied only if some repair succeeded and an error code was
    // recognised.
    RecoveryInfo retValue = new RecoveryInfo( errorCode, objects, betterMetadataNames, nullDimensions, nullDimensionLabels, applied && errorCode != -1 );
    return retValue;
  }

  /**
   * Queries for the current dimension tree and determines the edges that are null valued.
   * An edge with a single dimension reports that dimension; otherwise the edge is validated
   * to find the selections that forced the null-ness.
   * @return vectorObject containing the dims that are null valued.
   */
  private Vector checkForNull() throws QueryException, SelectionException, MetadataManagerException, InvalidStepArgException
  {
    // Empty when no edge is null. Null is returned only when there is no dimension tree.
    Vector dimensionNullValues = new Vector();

    DimTree dimTree = getDimensionTree();
    if( dimTree == null )
      return null;
    int edgeCount = dimTree.getEdgeCount();
    for (int i=0; i<edgeCount; i++)
    {
      if (dimTree.isEdgeNull(i))
      {
        // A single dimension must be the cause. With several, validation finds which selections
        // produced the null edge, and non-Selection entries are ignored.
        if (dimTree.getNodeCount(i) == 1)
        {
          Node node = dimTree.getNode(i,0);
          dimensionNullValues.addElement(node.getName());
        }
        else
        {
          ValidationObject vo = validate(2,i);
          if (vo != null && vo.hadNullStatus())
          {
            java.util.List selList = vo.getNullStatuses();
            if (selList != null)
            {
              for (Object o : selList)
              {
                if (o instanceof Selection )
                {
                    dimensionNullValues.addElement( ((Selection)o).getDimension());
                }
              }
            }
          }
        }
      }
    }
    return dimensionNullValues;
  }

  // Returns a display name for a dimension or hierarchy ID, falling back to the bare ID.
  private String getBetterMetadataName( String name, String obtainType,
                                        boolean replaceHierWithDim, Selection sel )
  {
    // Without a metadata manager, the bare ID is the fallback.
    MetadataManagerServices mms = getMetadataManager();
    if( mms == null )
      return MMUtilities._extractID( (String)name );
    if( obtainType == null )
    {
      // A null type is chosen from the flag: hierarchy when replacing with the hierarchy, else
      // dimension.
      obtainType = replaceHierWithDim ? "Hierarchy" : "Dimension";
    }
    MDObject mdo = null;
    try
      {
        mdo = mms.getMDObject( "Unique ID", (String)name, obtainType );
      }
    catch( MetadataManagerException whatever )
    {  }
    // Lookup errors are ignored. The selection's own hierarchy or dimension is tried next, then
    // the bare ID.
    if( mdo == null )//not found as a hier or dim
    {
      if( sel != null )
      {
        try
          {
            mdo = mms.getMDObject( "Unique ID", replaceHierWithDim ? sel.getHierarchy() : sel.getDimension(), obtainType );
          }
        catch( MetadataManagerException whatever )
          {}
        if( mdo != null )
            return promoteNameToDimension(mdo);
      }
      return MMUtilities._extractID( (String)name );
    }
    else
    {
      return promoteNameToDimension(mdo);
    }
  }

  private String getBetterMetadataNameLevel( String name, Selection sel )
  {
    MetadataManagerServices mms = getMetadataManager();
    if( mms == null )
      return MMUtilities._extractID( (String)name );
    MDObject mdo = null;
    try
      {
        mdo = mms.getMDObject( "Unique ID", (String)name, "Level" );
      }
    catch( MetadataManagerException whatever )
    {  }
    // A level that is not found falls back to the selection's dimension label, then to the bare
    // ID.
    if( mdo == null )//not found as a level
    {
      if( sel != null )
      {
        try
          {
            mdo = mms.getMDObject( "Unique ID", sel.getDimension(), "Dimension" );
          }
        catch( MetadataManagerException whatever )
          {}
        if( mdo != null )
          return promoteNameToDimension(mdo);
      }
      return MMUtilities._extractID( (String)name );
    }
    else
    {
      return promoteNameToDimension(mdo);
    }
  }

  /**
   * A hierarchy reports its dimension's short label, and a level reports through its hierarchy. If
   * any lookup fails, the object's own short label is used.
   */
  private String promoteNameToDimension(MDObject mdo)
  {
    if( mdo instanceof MDHierarchy )
    {
      MDDimension dim = null;
        try
          {
            dim = ((MDHierarchy)mdo).getDimension();
          }
        catch( MetadataManagerException rather )
          {}
      if( dim != null )
        return dim.getShortLabel();
    }
    else if( mdo instanceof MDLevel )
    {
      try
        {
          return promoteNameToDimension(((MDLevel)mdo).getHierarchy());
        }
      catch( MetadataManagerException sther )
        {}
    }
    return mdo.getShortLabel();
  }

  private boolean testStep( boolean replaceHierWithDim,
                            String nameToCompare,
                            Step step )
  {
    // A missing step never matches.
    if( step == null )
      return false;
    return replaceHierWithDim ? nameToCompare.equals(step.getHierarchy()) :
                                nameToCompare.equals(step.getDimension() );
  }

  // Tells whether a condition step refers to the given level
  private boolean testStepLevel( String unqualedID, Step step )
  {
    if( step instanceof ConditionStep )
    {
      Vector levels = ((ConditionStep)step).getLevels();
      if( levels != null )
      {
        Enumeration levelEnum = levels.elements();
        String level = null;
        while( levelEnum.hasMoreElements() )
        {
          level = (String)levelEnum.nextElement();
          if( level != null && level.equals(unqualedID))
            return true;
        }
      }
    }
    return false;
  }

  /**
   * Removes the dimension from the first axis that holds it. For example, axis {"A","B","C"}
   * without "B" becomes {"A","C"}. Returns null when no axis holds it, so no layout change is
   * made.
   */
  private String[][] getNewLayoutOnError( String dimID )
  {
    String[][] layout = getLayout();
    if( layout != null )
    {
      for( int i=0; i<layout.length; i++ )//each axis
      {
        if( layout[i] != null )
        {
          for( int j=0; j<layout[i].length; j++ )//each dim
          {
            String[] newLayout;
            if( dimID.equals( layout[i][j] ) )
            {
              newLayout = new String[layout[i].length-1];
              int index = 0;
              for( int k=0; k<layout[i].length; k++ )
              {
                  if( !dimID.equals( layout[i][k] ) )
                    newLayout[index++] = layout[i][k];
              }
              layout[i] = newLayout;
              return layout;
            }
          }
        }
      }
    }
    return null;
  }

  // Finds the selection that refers to the given dimension or hierarchy, optionally removes it,
  // and returns a display name for it
  private String removeInvalidSelection( String dimID, boolean findHier,
                                         Operation op, QueryState beforeState, boolean applyTheEvents )
    throws QueryException,  MetadataManagerException, SelectionException, InvalidStepArgException
  {
    // The evaluate cursor is switched off while repairing and restored on every exit when events
    // are applied. Any new return path must restore it too.
    boolean evalCursor = isEvaluateCursor();
    if( applyTheEvents )
    {
      setEvaluateCursor(false);
      if( !findHier )//dimension
      {
        String[][] newLayout = getNewLayoutOnError( dimID );
        if( newLayout != null )
        {
          // A tree for the new layout is built only to compute the edge differences announced
          // before the layout is applied.
          DimTree newTree = new DimTree( Node.getNodeArray( newLayout, m_util.getAsymLayout( newLayout  ),
                                                            m_util.getDependentDimensionLayout( newLayout ) ), null );
          BitSet edgeDifference = getDimensionTree().getEdgeDifferences( newTree );
          _eventHelper(new LayoutChangedEvent(this, edgeDifference, newLayout));
          _layout( null, newLayout, true );
        }
      }
    }

    java.util.List selections = getAllSelections();
    if( selections == null )
    {
        if( applyTheEvents )
          _setEvaluateCursor( evalCursor, true );
        return null;
    }
    int stepCount;
    // Matching goes in this order: the selection's own dimension or hierarchy, its combined steps,
    // condition sort steps, member sort steps, the hierarchical sort step, then the drill step.
    // The first match removes that whole selection and returns, so at most one selection is
    // removed per call.
    for( Selection sel : (java.util.List<Selection>) selections )
    {
      if( sel != null )
      {
        if( findHier? dimID.equals(sel.getHierarchy()) : dimID.equals(sel.getDimension()) )
        {
          if( applyTheEvents )
          {
            _eventHelper(new SelectionChangedEvent( this, new Selection[]{sel}, true ));
            _removeSelections( new Selection[]{sel}, op, beforeState );
            _setEvaluateCursor( evalCursor, true );
          }
          // No selection is passed, so the name lookup does not fall back to the selection.
          return getBetterMetadataName( dimID, null, findHier, null );
        }
        else//a step may still refer to it
        {
          stepCount = sel.getCombinedStepCount();
          for( int i=0; i<stepCount; i++ )
          {
            if( testStep( findHier, dimID, sel.getCombinedStep(i) ) )
            {
              if( applyTheEvents )
              {
                _eventHelper(new SelectionChangedEvent( this, new Selection[]{sel}, true ));
                _removeSelections( new Selection[]{sel}, op, beforeState );
                _setEvaluateCursor( evalCursor, true );
              }
              return getBetterMetadataName( dimID, null, findHier, sel );
            }
          }
          SortSpec ss = sel.getSortSpec();
          if( ss != null )
          {
            stepCount = ss.getConditionSortStepCount();
            for( int i=0; i<stepCount; i++ )
            {
              if( testStep( findHier, dimID, ss.getConditionSortStepAt(i) ) )
              {
                if( applyTheEvents )
                {
                  _eventHelper(new SelectionChangedEvent( this, new Selection[]{sel}, true ));
                  _removeSelections( new Selection[]{sel}, op, beforeState );
                  _setEvaluateCursor( evalCursor, true );
                }
                return getBetterMetadataName( dimID, null, findHier, sel );
              }
            }
            stepCount = ss.getMemberSortStepCount();
            for( int i=0; i<stepCount; i++ )
            {
              if( testStep( findHier, dimID, ss.getMemberSortStepAt(i) ) )
              {
                if( applyTheEvents )
                {
                  _eventHelper(new SelectionChangedEvent( this, new Selection[]{sel}, true ));
                  _removeSelections( new Selection[]{sel}, op, beforeState );
                  _setEvaluateCursor( evalCursor, true );
                }
                return getBetterMetadataName( dimID, null, findHier, sel );
              }
            }
            if( testStep( findHier, dimID, ss.getHierarchicalSortStep() ) )
            {
              if( applyTheEvents )
              {
                _eventHelper(new SelectionChangedEvent( this, new Selection[]{sel}, true ));
                _removeSelections( new Selection[]{sel}, op, beforeState );
                _setEvaluateCursor( evalCursor, true );
              }
              return getBetterMetadataName( dimID, null, findHier, sel );
            }
          }

          if( testStep( findHier, dimID, sel.getDrillStep() ) )
          {
            if( applyTheEvents )
            {
              _eventHelper(new SelectionChangedEvent( this, new Selection[]{sel}, true ));
              _removeSelections( new Selection[]{sel}, op, beforeState );
              _setEvaluateCursor( evalCursor, true );
            }
            return getBetterMetadataName( dimID, null, findHier, sel );
          }
        }
      }
    }
    if( applyTheEvents )
      _setEvaluateCursor( evalCursor, true );
    return null;
  }

}
