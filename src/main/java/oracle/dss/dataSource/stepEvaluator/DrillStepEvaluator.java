/*
 * Evaluates drill steps. The evaluator exposes the hierarchy, parent relation, ancestor relation,
 * dimension source and query held by its current DrillStepState, along with a
 * hierarchical-drilling flag stored in that state. The cumulative generator returns the state's
 * cumulative base unchanged, so the step contributes no selection of its own to the cumulative
 * result.
 */
package oracle.dss.dataSource.stepEvaluator;

import oracle.dss.dataSource.QueryMultiStepTemplate;
import oracle.dss.dataSource.QueryServer;
import oracle.dss.selection.step.DrillStep;
import oracle.dss.selection.step.Step;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.Source;
import oracle.olapi.transaction.metadataStateManager.MetadataState;

public class DrillStepEvaluator extends StepEvaluator
{
  public DrillStepEvaluator(DataProvider dp, QueryServer query, Step step, QueryMultiStepTemplate queryObj)
  {
    super(dp, new DrillGenerator(dp),
               new DrillCumulativeGenerator(dp),
               new DrillStepState(query, step, queryObj)
         );

  }

  /**
   * Changes the flag on the current state, then stores that state back through setCurrentState so
   * the evaluator records it as current.
   */
  public void setHierarchicalDrilling(boolean hierarchicalDrilling)
  {
    DrillStepState state = (DrillStepState)getCurrentState();
    state.setHierarchicalDrilling(hierarchicalDrilling);
    setCurrentState(state);
  }

  /**
   * Reads the flag straight from the state's field.
   */
  public boolean isHierarchicalDrilling()
  {
    DrillStepState state = (DrillStepState)getCurrentState();
    return state.hierDrill;
  }

  public Source getHierarchySource()
  {
    DrillStepState state = (DrillStepState)getCurrentState();
    return state.getHierarchySource(true);
  }

  public Source getParentRelation()
  {
    DrillStepState state = (DrillStepState)getCurrentState();
    return state.getParentRelationSource();
  }

  public Source getAncestorRelation()
  {
    DrillStepState state = (DrillStepState)getCurrentState();
    return state.getAncestorsRelationSource();
  }

  public Source getDimensionSource()
  {
    DrillStepState state = (DrillStepState)getCurrentState();
    return state.getDimensionSource();
  }

  public QueryServer getQuery()
  {
     DrillStepState state = (DrillStepState)getCurrentState();
     return state.m_query;
  }

  protected static class DrillStepState extends StepEvaluatorState
  {
    /**
     * True until setHierarchicalDrilling changes it.
     */
    public boolean hierDrill = true;

    public DrillStepState(QueryServer query, Step step, QueryMultiStepTemplate queryObj)
    {
      super(query, step, queryObj);
    }

    /**
     * The copy gets the same hierarchical-drilling flag as this state.
     */
    public Object clone()
    {
      DrillStepState state = (DrillStepState)super.clone();

      // set the drill state to equal the current one
      state.setHierarchicalDrilling(hierDrill);
      return state;
    }

    public void setHierarchicalDrilling(boolean hierarchicalDrilling)
    {
      hierDrill = hierarchicalDrilling;
    }

    /**
     * Drill steps supply no selection; null is returned for any provider.
     */
    protected Source getSelection(DataProvider dp)
    {
      return null;
    }

  }

  protected static class DrillGenerator extends StepEvaluatorGenerator
  {
    public DrillGenerator(DataProvider dp)
    {
      super(dp);
    }

    public Source generateSource(MetadataState mdStateInfo)
    {
      DrillStepState state = (DrillStepState)mdStateInfo;
      DrillStep step = (DrillStep)state.getStep();
      DataProvider dp = getDataProvider();

      Source src = state.getBase();

      Source hier = state.getHierarchySource(true);
      Source prel = state.getParentRelationSource();
      Source arel = state.getAncestorsRelationSource();

      if (src == null)
      {
          return dp.getVoidSource();
      }
      else
      {
        return dp.getVoidSource();
      }
    }
  }

  protected static class DrillCumulativeGenerator extends StepEvaluatorCumulativeGenerator
  {
    public DrillCumulativeGenerator(DataProvider dp)
    {
      super(dp);
    }

    /**
     * The state's cumulative base is passed through as this step's cumulative result.
     */
    public Source generateSource(MetadataState mdStateInfo)
    {
      DrillStepState state = (DrillStepState)mdStateInfo;
      return state.getCumulativeBase();
    }
  }
}
