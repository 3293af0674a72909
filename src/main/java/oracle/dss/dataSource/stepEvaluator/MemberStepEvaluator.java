package oracle.dss.dataSource.stepEvaluator;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Vector;

import oracle.dss.dataSource.MetadataRuntimeException;
import oracle.dss.dataSource.QueryMultiStepTemplate;
import oracle.dss.dataSource.QueryServer;
import oracle.dss.dataSource.common.InvalidDimensionException;
import oracle.dss.dataSource.common.InvalidMetadataException;
import oracle.dss.dataSource.common.OLAPException;
import oracle.dss.dataSource.common.QueryRuntimeException;
import oracle.dss.dataSource.common.StepAnalyzer;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MMUtilities;
import oracle.dss.selection.step.MemberStep;
import oracle.dss.selection.step.Step;
import oracle.dss.util.Utility;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.Source;
import oracle.olapi.data.source.StringSource;
import oracle.olapi.transaction.metadataStateManager.MetadataState;

/**
 * This is the implementation class of the step evaluator for member steps.
 * <p> 
 */
public class MemberStepEvaluator extends StepEvaluator
{
  /**
   * This constructor creates a member step evaluator.
   *
   * @param dp DataProvider instance
   * @param qrySvr instance of outer query server
   * @param st instance of Step being evaluated
   * @param qmst instance of template for the multi-step group owning this 
   * step
   */
  public MemberStepEvaluator   (
    DataProvider dp,
    QueryServer qrySvr,
    Step st,
    QueryMultiStepTemplate qmst
  )
  {
    // Delegates to the four-argument constructor so that subclasses can supply their own
    // generators and state.
    this( dp, new MemberGenerator( dp ), new MemberCumulativeGenerator( dp ),
      new MemberStepState( qrySvr, st, qmst ) );
  }
  //
  // This constructor is provided to facilitate reuse of the infrastructure
  // by subclasses.
  //
  public   MemberStepEvaluator(
    DataProvider dp,
    MemberGenerator mg,
    MemberCumulativeGenerator mcg,
    MemberStepState mss
  )
  {
    super( dp, mg, mcg, mss );
  }

  /*******************************************************************************
   * Retrieve the Source for the given step state and data provider
   *
   *******************************************************************************/
  static public class MemberGenerator extends StepEvaluatorGenerator
  {
    /**
     * Creates a new <code>MemberGenerator</code> object.
     *
     * @param dp The DataProvider where the Source will be retrieved
     */
    public  MemberGenerator(
      DataProvider dp)
    {
      super(dp);
    }

    /*****************************************************************************
    * Return a Source representing the selection when the user intends to choose
    * (null), and see no data as a result.
    *
    * @param stepState The base MetadataState for this step
    * @return a Source containing the selection
    *****************************************************************************/
    public Source doNull( MemberStepState stepState )
    {
      Source source = null;
      // Actions 0 and 2 yield an empty selection of the dimension. Actions 1 and 3 yield the
      // dimension restricted to the base. Any other action returns null.
      switch( stepState.getStep().getAction() )
      {
        // Selecting and then removing the void source leaves a Source of the dimension that has no
        // values.
        case 0:
        case 2:
        {
          // Void % Void=Void -- there are no members.
          source = stepState.getDimensionSource().selectValues(
            getDataProvider().getVoidSource()).
              removeValues(getDataProvider().getVoidSource());
        }
        break;
        case 1:
        case 3:
        {
          // return the base, similar to a NULL condition
          source = stepState.getDimensionSource().selectValues(stepState.getBase());
        }
        break;
      }
      return source;
    }

    public Source  generateSource( MetadataState stepState )
    {
      Source source = null;
      MemberStepState mss = (MemberStepState)stepState;

      // A step with no members becomes the null selection and never reaches getSelection.
      if ( ((MemberStep)mss.getStep()).getMemberCount() == 0 )
        source = doNull( mss );
      else
      {
        // Action 0 builds the selection directly from the member list. Other actions go through
        // the inherited generator.
        if (mss.getStep().getAction() == 0)
        {
          MDDimension measureDim = null;
          try
          {
            measureDim = mss.getQuery().getMeasureDim();
          }
          catch( InvalidMetadataException ime )
          {
            // A failure to look up the measure dimension is reported as an unchecked
            // invalid-dimension error for MEASUREDIMENSION.
            String rs = mss.getQuery().getQueryManager().getResourceString( "Invalid dimension specified" );
            String errorMessage = MessageFormat.format( rs, new String[] { "MEASUREDIMENSION" } );
            throw new MetadataRuntimeException( mss.getQuery(), errorMessage, InvalidDimensionException.class, "MEASUREDIMENSION", mss.getStep(), null, null, ime );
          }

          if( measureDim != null )
          {
            mss.getStep().getDimension().equals( measureDim.getUniqueID() );
          }

          source = mss.getSelection(getDataProvider());
        }
        else
        {
          source = super.generateSource( mss );
        }

        // A null result, for example an empty member list after unique-value mapping, falls back
        // to the null selection.
        if ( source == null )
          source = doNull( mss );

        return source;
      }
      return source;
    }

  }

  static public class  MemberCumulativeGenerator extends StepEvaluatorCumulativeGenerator
  {
    public  MemberCumulativeGenerator(DataProvider dp)
    {
      super(dp);
    }

   /*****************************************************************************
    * Return a Source representing the cumulative selection for the step,
    * especially when the user intends to choose (null), and see no data as a
    * result.
    *
    * @param stepState The base MetadataState for this step
    * @return a Source containing the selection
    *****************************************************************************/
    public Source generateSource( MetadataState stepState )
    {
      Source source = null;
      MemberStepState mss = (MemberStepState)stepState;

      // With no members, or when the inherited cumulative source is null, the cumulative selection
      // is the dimension restricted to the base.
      if ( ((MemberStep)mss.getStep()).getMemberCount() == 0 )
        source = mss.getDimensionSource().selectValues(mss.getBase());
      else
      {
        source = super.generateSource( mss );
        if( source == null )
          source = mss.getDimensionSource().selectValues(mss.getBase());
      }

      return source;
    }
  }

  public static class  MemberStepState extends StepEvaluatorState
  {
    public  MemberStepState(QueryServer qrySvr, Step st, QueryMultiStepTemplate qmst )
    {
      super( qrySvr, st, qmst );
    }

   /*****************************************************************************
    * Function to return the starting Source for member step evaluation. For
    * actions 0 and 1 the level or hierarchy Source is used, otherwise the
    * distinct cumulative base.
    *****************************************************************************/
    protected Source getMemberStartingSource()
    {
      // A subclass returning false here always gets the inherited starting Source. Actions 0 and 1
      // start from the level or hierarchy Source, and other actions start from the distinct
      // cumulative base.
      if (canDoLevelSource() == false)
        return super.getStartingSource();

      switch ( getStep().getAction() )
      {
      case 0:
      case 1:
        return getLevelOrHierSource((MemberStep)getStep());
      default:
        return getCumulativeBase().distinct();
      }
    }

    /**
     * @return true if the level or hierarchy Source may be used as the
     * starting Source
     */
    protected boolean canDoLevelSource()
    {
      return true;
    }

    protected Source getLevelOrHierSource( MemberStep ms)
    {
        Vector lvlsAsVec = ms.getLevels();
        Source lvlLevelSrc;
        // Check if a Level set has been specified. If so, then the Source should be
        // extracted from that Level. Otherwise, the starting Source is used.
        lvlLevelSrc = getLevelSource(ms.getMembers(),
                                     lvlsAsVec, ms.getHierarchy());

        // When no level Source can be derived from the members, levels and hierarchy, the
        // inherited starting Source is used.
        if (lvlLevelSrc == null)
          return super.getStartingSource();
        return lvlLevelSrc;
    }

    /**
     * Get an array of Strings.  Used to break up a step's list of selected
     * members.
     * @param allMembers An array of all selected members for this step
     * @param startAt The index into the members array where this subarray shall
     * start
     * @param count How many members should be a part of this subarray
     * @return A consistent array containing the selected members, or <CODE>null</CODE>
     * if <CODE>allMembers</CODE> is <CODE>null</CODE>.
     */
    protected String[] getArrayPiece(String[] allMembers, int startAt, int count)
    {
      if (allMembers == null)
        return null;

      int pieceSize = count;
      // Trims the last piece. For example, with 5 members, startAt 3 and count 2 gives a size of 2
      // (elements 3 and 4), and startAt 4 gives a size of 1. startAt equal to the length gives an
      // empty array; a larger startAt makes the size negative and throws
      // NegativeArraySizeException.
      if ((startAt+count) >= allMembers.length)
        pieceSize = allMembers.length - startAt;

      String[] subMembers = new String[pieceSize];
      int i = startAt;
      while (i < (startAt + count) && i < allMembers.length)
      {
        subMembers[i-startAt] = allMembers[i];
        i++;
      }

      return subMembers;
    }

    /**
     * Get the limit for the number members to pass over on any one fetch.
     * @return The limit, or -1 if there is no limit
     */
    protected int getLimit(MemberStep ms)
    {
      // Hierarchical members on a 10.2 query are never split. Other hierarchical steps and
      // non-hierarchical steps are split at their StepAnalyzer limits.
      if (!ms.isNonHier())
      {
        if (m_query.is102())
        {
          // unlimited values per query
          return -1;
        }
        else
        {
          return StepAnalyzer.MEMBER_STEP_MEMBER_LIMIT;
        }
      }
      else
      {
        // non-hierarchical table
        return StepAnalyzer.MEMBER_STEP_NOHIER_MEMBER_LIMIT;
      }
    }

    protected Source getSelection(DataProvider dp, boolean cumulativeOnly)
    {
      MemberStep ms = (MemberStep)getStep();
      Source memberStartingSource = getStartingSource();
      Source ms1;

      // Break up large member lists into pieces and JOIN the resulting
      // Sources together.

      int limitPerStep = getLimit(ms);

      // a limit of -1 means the list is never broken up
      if (ms.getMembers() != null && limitPerStep != -1 && ms.getMembers().size() > limitPerStep)
      {
        String[] membersList = getMembers(ms);
        // Ceiling division. For example, 2500 members with a limit of 1000 gives (2499 / 1000) + 1
        // = 3 pieces.
        Source[] oneValues = new Source[(membersList.length - 1) / limitPerStep + 1];
        DataProvider dataProvider = dp;
        int i;
        int cnt = 0;
        Source filterMembersSource;
        if (ms.isNonHier())
        {
          for (i = 0; i < membersList.length; i += limitPerStep)
          {
              String[] membersPiece = getArrayPiece(membersList, i, limitPerStep);
              StringSource filteredOneValuesSource = dataProvider.createListSource(membersPiece);
              // For non-hierarchical dimensions, each piece is matched by joining on member value
              // rather than by selectValues.
              Source jSource = memberStartingSource.join(memberStartingSource.value(),
                filteredOneValuesSource, 1);
              oneValues[cnt++] = jSource;
          }
          // The pieces become a list Source of Sources. extract().joinHidden merges them into one
          // Source holding the values of every piece.
          filterMembersSource = dataProvider.createListSource(oneValues);
          ms1 = filterMembersSource.extract().joinHidden(filterMembersSource);
        }
        else
        {
          for (i = 0; i < membersList.length; i += limitPerStep)
          {
            String[] membersPiece = getArrayPiece(membersList, i, limitPerStep);
            StringSource filteredOneValuesSource = dataProvider.createListSource(membersPiece);
              Source jSource = memberStartingSource.selectValues(filteredOneValuesSource);
              oneValues[cnt++] = jSource;
          }
        filterMembersSource = dataProvider.createListSource(oneValues);
          // The merged piece values are selected from the starting Source, so the result stays a
          // restriction of that Source.
          ms1 = memberStartingSource.selectValues(filterMembersSource.extract().joinHidden(filterMembersSource));
        }
      } else {

        DataProvider dataProvider = dp;
        String[] membersArray = getMembers(ms);

        // A null result here makes the generator use the null selection and makes
        // getCumulativeSelection return null.
        if (membersArray == null || membersArray.length == 0)
        {
          // If any component comes up empty, then return nothing - the
          // selection gets totally reset
          return null;
        }

        // select the members on the current result set
        StringSource members = dataProvider.createListSource(membersArray);
        // When a level Source exists, members are first restricted to it, so only members at those
        // levels can match.
        Source restrictBy = getLevelSource(ms.getMembers(),
                                           ms.getLevels(), ms.getHierarchy());
        if (ms.isNonHier())
        {
          // Special case for non-hierarchical
          return memberStartingSource.join(memberStartingSource.value(),
            members, 1);
        }
        else
        {
          if (restrictBy == null)
            ms1 = memberStartingSource.selectValues(members);
          else
            ms1 = memberStartingSource.selectValues(restrictBy.selectValues(members));
        }
      }
      return ms1;

    }

   /*****************************************************************************
    * Returns the selection for this member step.
    *
    * @param dp The DataProvider where the Source will be retrieved
    *****************************************************************************/
    public Source getSelection(DataProvider dp)
    {
      // The full selection is built with cumulativeOnly false.
      return getSelection(dp, false);
    }

   /*****************************************************************************
    * Returns the cumulative selection for this member step, or null if the
    * step has no selection.
    *
    * @param dp The DataProvider where the Source will be retrieved
    *****************************************************************************/
    protected Source getCumulativeSelection(DataProvider dp)
    {
      Source source = getSelection(dp, true);

      // A step without a selection has no cumulative selection either.
      if (source == null)
        return null;
      return super.getCumulativeSelection(dp, source);
    }

    /**
     * If it's a PSR dimension, then map any PSR aw ids back to aw names.
     * 
     * @param ms the member step
     * @return aw names
     */
    protected String[] getMembers(MemberStep ms)
    {
      Vector selectedMembers = ms.getMembers();
      
      String[] members = new String[selectedMembers.size()];
      selectedMembers.copyInto(members);
      
      // map aw-id to aw name for PSR
      Hashtable psr2aw = (Hashtable) this.getQuery().getMetadataManager().getMDRoot().getObjPropertyValue( "psr2aw" );
      // The psr2aw map only exists for PSR dimensions. Only members whose driver type is PSR are
      // rewritten; all others pass through unchanged.
      if( psr2aw != null )
      {
        for (int i = 0; i < members.length; i++)
        {
          String type = MMUtilities._getDriverType(members[i]);
          if( type != null && type.equals("PSR") )
            members[i] = Utility.convertIDs( members[i], psr2aw );
        }
      }
      
      boolean isMeasure;
      try
      {
        isMeasure = this.getQuery().isMeasure( ms.getDimension() );
      }
      catch ( InvalidMetadataException ime )
      {
        throw new MetadataRuntimeException( getQuery(), ime.getMessage(), InvalidMetadataException.class,
          ms.getDimension(), ms, ms.getDimension(), ms.getHierarchy(), ime );
      }

      // Measures, and steps outside unique value mode, use the member values as given (after any
      // PSR mapping).
      if ( !isUniqueValueMode() || isMeasure )
        return members;

      // In unique value mode, members need matching levels when shouldHaveLevels is true;
      // otherwise the step fails.
      if ( hasLevelsForMembers( selectedMembers, ms.getLevels() ) == false &&
           shouldHaveLevels() )
      {
        throwLocalStepException();
      }
      
      String[] levels = new String[ ms.getLevels().size() ];
      ms.getLevels().copyInto(levels);
      
      try
      {
        String[] uniqueValues = getSourceManager().getUniqueValues( ms.getDimension(),   ms.getHierarchy(), levels, members );
        Vector v = new Vector();
        
        // When the source manager returns null for a value,
        // that value is ignored.
        for (int i = 0; i < uniqueValues.length; i++)
        {
          // Null unique values are dropped, so the result can be shorter than the member list, or
          // empty.
          if(uniqueValues[i] != null)
            v.addElement(uniqueValues[i]);
        }
        return (String[])v.toArray(new String[0]);
      }
      catch (OLAPException e)
      {
        // The checked OLAPException is rethrown unchecked, keeping the cause.
        throw new QueryRuntimeException( e.getMessage(), e );
      }
    }
  }
}
