package oracle.dss.dataSource.stepEvaluator;

import java.text.MessageFormat;

import oracle.dss.dataSource.QueryMultiStepTemplate;
import oracle.dss.dataSource.QueryServer;
import oracle.dss.dataSource.StepSourceUtil;
import oracle.dss.dataSource.common.QueryRuntimeException;
import oracle.dss.selection.step.MeasConditionArrayStep;
import oracle.dss.selection.step.MeasConditionStep;
import oracle.dss.selection.step.Step;
import oracle.olapi.data.source.BooleanSource;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.Source;

/**
 * Evaluator step for {@link oracle.dss.selection.step.MeasConditionArrayStep}
 *
 */
public class MeasConditionArrayStepEvaluator extends ConditionStepEvaluator
{
  public MeasConditionArrayStepEvaluator(DataProvider dataProvider, QueryServer owner, Step step, QueryMultiStepTemplate query)
  {
    // Each evaluator gets its own generator, cumulative generator and state, all built on the same
    // data provider.
    super(dataProvider, new MeasConditionArrayGenerator(dataProvider),
          new MeasConditionArrayCumulativeGenerator(dataProvider),
          new MeasConditionArrayStepState(owner, step, query));
  }

  public static class MeasConditionArrayGenerator extends ConditionGenerator
  {
    public MeasConditionArrayGenerator(DataProvider dp)
    {
      super(dp);
    }
  }

  public static class MeasConditionArrayCumulativeGenerator extends ConditionCumulativeGenerator
  {
    public MeasConditionArrayCumulativeGenerator(DataProvider dp)
    {
      super(dp);
    }
  }

  /**
   * State holding one evaluator per sub-step of the array step.
   */
  public static class MeasConditionArrayStepState extends ConditionStepEvaluator.ConditionStepState
  {
    protected MeasConditionStepEvaluator[] m_evaluators;

    public MeasConditionArrayStepState(QueryServer owner, Step step, QueryMultiStepTemplate query)
    {
        super(owner, step, query);
        this.m_evaluators = null;
    }

    /**
     * method to see if the action between steps is AND or OR.
     * @param step check on this step
     * @return true if action is AND.
     */
    protected boolean isAnd(MeasConditionArrayStep step)
    {
      // True for action 2, or for action 0 when the step is not cumulative; every other case joins
      // sub-predicates with OR.
      return (step.getAction() == 2 ||
          (step.getAction() == 0 && !step.isCumulative()));
    }

    /**
     *  Returns Source which represents the selection of data by this step.
     */
    public Source getSelection(DataProvider dp)
    {
        BooleanSource predicates = null;
        MeasConditionArrayStep step = (MeasConditionArrayStep) getStep();
        Source curSel = getStartingSource();
        Source levels = getHierarchyLevelsSource();
        // Without hierarchy levels the predicate filters the starting source itself.
        if(levels == null)
          levels = curSel;


        MeasConditionStep lstep;
        BooleanSource bs;
        int numSteps = step.getStepArray().length;

        // go through each sub-step and build up the predicates to be
        // used in the base source.
        if(this.m_evaluators == null)
            this.m_evaluators = new MeasConditionStepEvaluator[numSteps];

        // Evaluators are created lazily per index and kept in m_evaluators, so later calls reuse
        // them; the array is sized from the sub-step count seen on the first call.
        for(int i = 0; i < numSteps; i++)
        {
           lstep = step.getStepArray()[i];

           // get an evaluator
           if(this.m_evaluators[i] == null)
           {
              try
              {
                  Class evaluatorClass = lstep.getEvaluatorClass();
                  this.m_evaluators[i] = (MeasConditionStepEvaluator)
                      StepSourceUtil.getEvaluatorInstance(evaluatorClass,this.getQuery(), lstep,this.getOwner());
              }
              catch(Exception e)
              {
                  // Any failure to build a sub-step evaluator surfaces as a QueryRuntimeException
                  // whose message names the sub-step class.
                  throw new QueryRuntimeException(
                            MessageFormat.format(
                                    this.getQuery().getQueryManager().getResourceString("Could not invoke evaluator"),
                                    lstep.getClass().getName()),e);

              }
           }

           //for cumulative step, use the current speculative result as base
           this.m_evaluators[i].setBase(this.getBase());
           this.m_evaluators[i].setCumulativeBase(this.getBase());

           // Both bases are refreshed on every call, so a cached evaluator works from this state's
           // current base rather than the one it saw first.
           bs = this.m_evaluators[i].getSubPredicate(dp,lstep);

           // store the predicate
           if(bs != null)
           {
              // Sub-steps that yield no predicate are skipped; the first non-null one starts the
              // chain and the rest are joined left to right.
              if(predicates == null)
                  predicates = bs;
              else
              {
                 if(isAnd(step))
                     predicates = (BooleanSource) predicates.select(bs);
                 else
                     predicates = predicates.or(bs);
              }
           }

        }
        // use the predicate in the source; with no predicate nothing is selected
        if(predicates == null)
            predicates = dp.createConstantSource(false);
        return levels.select(predicates);
    }


  }


}
