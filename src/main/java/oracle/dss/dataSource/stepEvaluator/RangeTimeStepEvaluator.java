package oracle.dss.dataSource.stepEvaluator;

import java.util.Hashtable;

import oracle.dss.dataSource.QueryMultiStepTemplate;
import oracle.dss.dataSource.QueryServer;
import oracle.dss.dataSource.common.OLAPException;
import oracle.dss.dataSource.common.QueryRuntimeException;
import oracle.dss.metadataManager.common.MMUtilities;
import oracle.dss.selection.step.RangeTimeStep;
import oracle.dss.selection.step.Step;
import oracle.dss.util.Utility;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.NumberSource;
import oracle.olapi.data.source.Source;

/**
 * This is the implementation class of the step evaluator for range Time steps.
 * <p> 
 */
public class RangeTimeStepEvaluator extends ConditionStepEvaluator
{
  /**
   * This constructor creates a range time step evaluator.
   *
   * @param dp DataProvider instance
   * @param qrySvr instance of outer query server
   * @param st instance of Step being evaluated
   * @param qmst instance of template for the multi-step group owning this 
   * step
   */
  public RangeTimeStepEvaluator   (
    DataProvider dp,
    QueryServer qrySvr,
    Step st,
    QueryMultiStepTemplate qmst
  )
  {
    super( dp, new RangeTimeGenerator( dp ), new RangeTimeCumulativeGenerator( dp ),
      new RangeTimeStepState( qrySvr, st, qmst ) );
  }

  static public class RangeTimeGenerator extends ConditionGenerator
  {
    public RangeTimeGenerator(DataProvider dp)
    {
      super(dp);
    }
  }
  
  static public class RangeTimeCumulativeGenerator extends ConditionCumulativeGenerator
  {
    public RangeTimeCumulativeGenerator(DataProvider dp)
    {
      super(dp);
    }
  }

  static protected class RangeTimeStepState extends ConditionStepState
  {
    public   RangeTimeStepState(QueryServer qrySvr, Step st,
      QueryMultiStepTemplate qmst )
    {
      super(qrySvr, st, qmst);
    }

   /*****************************************************************************
    * Return a Source containing the selection for this range time step.
    *
    * @param dp DataProvider
    * @return a Source containing the selection
    *****************************************************************************/
    public Source getSelection( DataProvider dp )
    {
      RangeTimeStep rts = (RangeTimeStep)getStep();
      Source source = null;

      int numValues = rts.getNumValues();
      String refValue = rts.getRefValue();

      // map aw-id to aw name for PSR
      Hashtable psr2aw = (Hashtable) this.getQuery().getMetadataManager().getMDRoot().getObjPropertyValue( "psr2aw" );
      // When a psr2aw map exists, a PSR reference value is rewritten from its aw id to its aw name
      // before any lookup.
      if( psr2aw != null )
      {
        String type = MMUtilities._getDriverType(refValue);
        if( type != null && type.equals("PSR") )
          refValue = Utility.convertIDs( refValue, psr2aw );
      }
      
      // In unique value mode, convert the reference value to its unique value
      if ( isUniqueValueMode() )
      {
        // In unique value mode, the reference value is converted to its unique value so that it
        // can match the starting Source. When shouldHaveLevels is true, a missing reference level
        // fails the step first.
        String refValueLevel = rts.getRefValueLevel();
  
        // Extract unique values for the reference member, which will be in levels
        if ( refValueLevel == null && shouldHaveLevels() )
          throwLocalStepException();
        
        try
        {
          refValue = getSourceManager().getUniqueValue( rts.getDimension(), rts.getHierarchy(), refValueLevel, refValue);
        }
        catch ( OLAPException olape )
        {
          // The checked OLAPException is rethrown unchecked, keeping the cause.
          throw new QueryRuntimeException( olape.getMessage(), olape );
        }
      }

      Source qualStartingSource = getStartingSource();
      Source hierLevelsSource = getHierarchyLevelsSource();
      // The hierarchy levels Source, when present, replaces the starting Source before the
      // interval processing.
      if (hierLevelsSource != null)
        qualStartingSource = hierLevelsSource;
      qualStartingSource = processBaseSourceForInterval( qualStartingSource );

      // ----------------------------------------------------------------------
      // Find the position of the Reference Member
      // ----------------------------------------------------------------------
      DataProvider dataProvider = dp;

      // This is the 1-based position of the reference member within the processed starting Source.
      NumberSource refpositionSource = qualStartingSource.position().join(qualStartingSource,
        dataProvider.createConstantSource(refValue));
      // Worked example with the reference at position 5 and numValues 3. Any other operator type
      // leaves source null.
      switch (rts.getOperatorType())
      {
        case 0:  // IncludeTimePeriod
        {
          // Covers 5..7, starting with the reference member.
          source = qualStartingSource.interval(refpositionSource,
            refpositionSource.plus(numValues - 1));
          break;
        }
        case 1:  // PastTimePeriod
        {
          // Covers 3..5, ending with the reference member.
          source = qualStartingSource.interval(refpositionSource.minus(numValues - 1),
            refpositionSource);
          break;
        }
        case 2:  // BeforeTimePeriod
        {
          // Covers 2..4, excluding the reference member.
          source = qualStartingSource.interval(refpositionSource.minus(numValues),
            refpositionSource.minus(1));
          break;
        }
        case 3:  // AfterTimePeriod
        {
          // Covers 6..8, excluding the reference member.
          source = qualStartingSource.interval(refpositionSource.plus(1),
            refpositionSource.plus(numValues));
          break;
        }
      }
      return source;
    }
  }
}
