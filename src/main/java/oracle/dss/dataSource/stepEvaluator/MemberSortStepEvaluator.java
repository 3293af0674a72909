package oracle.dss.dataSource.stepEvaluator;

import oracle.dss.dataSource.MetadataRuntimeException;
import oracle.dss.dataSource.QueryMultiStepTemplate;
import oracle.dss.dataSource.QueryServer;
import oracle.dss.dataSource.StepSourceUtil;
import oracle.dss.dataSource.common.StepEvaluatorException;
import oracle.dss.selection.sortStep.MemberSortStep;
import oracle.dss.selection.step.Step;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.NumberSource;
import oracle.olapi.data.source.Source;
import oracle.olapi.transaction.metadataStateManager.MetadataState;

/**
 * This is the step evaluator implementation for move members steps.
 * <p> 
 */
public class MemberSortStepEvaluator extends StepEvaluator
{
  /**
   * This constructor creates a not-yet-initialized member sort step
   * evaluator.
   *
   * @param dp DataProvider instance
   * @param qrySvr instance of outer query server
   * @param st instance of Step being evaluated
   * @param qmst instance of template for the multi-step group owning this 
   * step
   */
  public MemberSortStepEvaluator   (
    DataProvider dp,
    QueryServer qrySvr,
    Step st,
    QueryMultiStepTemplate qmst
  )
  {
    // Both generators share the same DataProvider, and the state holds the step, the query server
    // and the owning multi-step template.
    super( dp,
           new MemberSortGenerator( dp ),
           new MemberSortCumulativeGenerator( dp ),
           new MemberSortStepState( qrySvr, st, qmst ) );
  }

  /*******************************************************************************
   * Retrieves the Source for the given member sort step state
   *******************************************************************************/
  static protected class MemberSortGenerator extends StepEvaluatorGenerator
  {
    /**
     * Creates a new <code>MemberSortGenerator</code> object.
     *
     * @param dp The DataProvider where the Source will be retrieved
     */
    public  MemberSortGenerator(
      DataProvider dp)
    {
      super(dp);
    }
    
    /**
     * Returns the selection of the member sort step state.
     * @param stepState The base MetadataState for this step
     * @return a Source containing the selection
     */
    public Source generateSource(MetadataState stepState)
    {
      return ((MemberSortStepState)stepState).getSelection(getDataProvider());
    }
  }
  
  /**
   * This class returns the cumulative selection for the member sort step.
   */
  static protected class MemberSortCumulativeGenerator extends StepEvaluatorCumulativeGenerator
  {
    public MemberSortCumulativeGenerator(DataProvider dp)
    {
      super(dp);
    }
    
    /**
     * Return the cumulative base of the MemberSortStepState.
     * @param stepState The MetadataState for the step
     * @return a Source containing the selection
     */
      public Source generateSource(MetadataState stepState)
      {
        return ((MemberSortStepState)stepState).getCumulativeBase();
      }
  }
  
  /*******************************************************************************
   * Contains the node's sort step selection list
   *******************************************************************************/
  static protected class MemberSortStepState extends StepEvaluatorState
  {
    /**
     * Creates a new <code>MemberSortStepState</code> object.
     *
   * @param qrySvr instance of outer query server
     * @param st Step to convert
     * @param qmst QueryMultiStepTemplate of which the Step is a child
     */
    public  MemberSortStepState(
    QueryServer qrySvr,
      Step st,
      QueryMultiStepTemplate qmst
    )
    {
      super(qrySvr, st, qmst);
    }

    /**
     * Returns the selection list for the sort step
     * @param dp The DataProvider used to create constant Sources
     * @return a Source containing the selection
     */
    public Source getSelection(DataProvider dp)
    {
      Source base = getBase();

      MemberSortStep mst = (MemberSortStep)getStep();
      getDimensionSource();

      Source membersToMoveSource = null;
      try
      {
        // The members to move are evaluated as a nested step against the owning template. The
        // checked StepEvaluatorException is rethrown as an unchecked MetadataRuntimeException with
        // the cause attached, because getSelection cannot declare it.
        membersToMoveSource = StepSourceUtil.evaluateStep(getQuery(), 
          mst.getMembersToMove(), getOwner());
      }
      catch (StepEvaluatorException see)
      {
        throw new MetadataRuntimeException(getQuery(),
          see.getMessage(), see.getClass(), MemberStepEvaluator.class.getName(),
          getStep(), null, null, see);
      }
      
      // Remove the members being moved from the base source
      Source sourceWithoutDeletedMembers = base.removeValues(membersToMoveSource);
      
      // Finally create the source(s) with the default server ordering & paste in the members moved
      Source ms = null;
      DataProvider provider = dp;
      // Move types: 0 puts the moved members first, 1 puts them last, 2 puts them before the
      // reference member and 3 puts them after it. Any other value leaves ms null, so the method
      // returns null.
      switch( mst.getMoveType() )
      {
        case 0:
          // The moved members keep the order the nested step gave them, followed by the remaining
          // base members in base order.
          ms = membersToMoveSource.appendValue(sourceWithoutDeletedMembers);
          break;
        case 1:
          ms = sourceWithoutDeletedMembers.appendValue(membersToMoveSource);
          break;
        case 2:
        case 3:
          // Find the position of the reference member
          NumberSource pos = sourceWithoutDeletedMembers.position().
                  join(sourceWithoutDeletedMembers,
                  provider.createConstantSource(mst.getRefMember()));

          // Extract the source for the members before, and after, the reference member, and
          // put them around the members moved
          switch( mst.getMoveType() )
          {
            case 2:
              // Positions are 1-based. For example, if the remaining members are A,B,C,D and the
              // reference is C, pos is 3. Type 2 then yields interval 1..2 (A,B), the moved
              // members, and interval 3..4 (C,D).
              ms = sourceWithoutDeletedMembers.interval( provider.createConstantSource(1), pos.minus(1) ).
                  appendValue( membersToMoveSource ).
                  appendValue( sourceWithoutDeletedMembers.interval(pos, sourceWithoutDeletedMembers.count()) );
              break;
            case 3:
              // With the same A,B,C,D and reference C, type 3 yields 1..3 (A,B,C), the moved
              // members, and 4..4 (D).
              ms = sourceWithoutDeletedMembers.interval( provider.createConstantSource(1), pos).
                  appendValue( membersToMoveSource).
                  appendValue( sourceWithoutDeletedMembers.interval(pos.plus(1), sourceWithoutDeletedMembers.count())  );
              break;
            default:
              break;
          }
          break;
      }
    
      return ms;
    }
  }
}
