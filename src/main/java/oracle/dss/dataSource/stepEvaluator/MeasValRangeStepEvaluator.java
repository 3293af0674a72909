/*
 * Filters by whether a measure falls within, or outside, a range. The state reads the step's low
 * and high values and orders them, converts each to a constant Source, and compares the qualified
 * measure against both. getSelection applies that predicate to the hierarchy levels source, or to
 * the starting source when there are no levels. A null predicate yields an empty source. The
 * second constructor lets subclass evaluators supply their own generators and state.
 */
package oracle.dss.dataSource.stepEvaluator;

import oracle.dss.dataSource.QueryMultiStepTemplate;
import oracle.dss.dataSource.QueryServer;
import oracle.dss.selection.step.MeasConditionStep;
import oracle.dss.selection.step.MeasValRangeStep;
import oracle.dss.selection.step.Step;
import oracle.olapi.data.source.BooleanSource;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.Source;

/**
 * Evaluator for {@link oracle.dss.selection.step.MeasValRangeStep}.
 *
 */
public class MeasValRangeStepEvaluator extends MeasConditionStepEvaluator
{
    public MeasValRangeStepEvaluator(DataProvider dp, QueryServer owner, Step step, QueryMultiStepTemplate query)
    {
       super(dp,new MeasValRangeGenerator(dp),new MeasValRangeCumulativeGenerator(dp),
             new MeasValRangeStepState(owner, step, query));
    }

    /**
     * constructor that allows other evaluators to pass in
     * their generators and base state objects
     */
    public MeasValRangeStepEvaluator(DataProvider dp, MeasValRangeGenerator gen,
                                        MeasValRangeCumulativeGenerator cumulativeGen,
                                        MeasValRangeStepState state)
    {
      super(dp,gen,cumulativeGen,state);
    }

    protected static class MeasValRangeGenerator extends MeasConditionGenerator
    {
        public MeasValRangeGenerator(DataProvider dp)
        {
          super(dp);
        }
    }

    protected static class MeasValRangeCumulativeGenerator extends MeasConditionCumulativeGenerator
    {
        public MeasValRangeCumulativeGenerator(DataProvider dp)
        {
          super(dp);
        }
    }
    /**
     * class MeasValRangeStepState, extends MeasConditionStepState
     */
    protected static class MeasValRangeStepState extends MeasConditionStepState
    {
        public MeasValRangeStepState(QueryServer owner, Step step, QueryMultiStepTemplate query)
        {
            super(owner, step, query);
        }

        /**
         * Returns the predicate for the sub step.
         * @param dp DataProvider
         * @param step The step for which to generate a predicate
         * @return A BooleanSource for the predicate
         */
        public BooleanSource getSubPredicate(DataProvider dp,MeasConditionStep step)
        {
          MeasValRangeStep mrs = (MeasValRangeStep) step;
          BooleanSource predicate = null;
          // The raw measure is passed through qualifySource with this data provider before any
          // comparison is built on it.
          Source ms = qualifySource(getMeasureSource(),dp);
          int op = mrs.getCmpOperator();
          Object low = mrs.getRangeStartValue();
          Object high = mrs.getRangeEndValue();
          // Swapping means bounds given as 10 and 5 act as 5 to 10. Without it, the inclusive test
          // m >= 10 and m <= 5 would match nothing.
          if(swapOperands(low,high))
          {
            Object temp = high;
            high = low;
            low = temp;
          }
          Source lowSrc = null;
          // Only Number, String, Date and Boolean map to a constant. Numbers are widened to
          // double, so Integer 5 becomes 5.0. Any other type, or null, leaves the source null.
          if(low instanceof Number)
            lowSrc = dp.createConstantSource(((Number)low).doubleValue());
          else if (low instanceof String)
            lowSrc = dp.createConstantSource((String)low);
          else if (low instanceof java.util.Date)
            lowSrc = dp.createConstantSource((java.util.Date)low);
          else if (low instanceof Boolean)
            lowSrc = dp.createConstantSource(((Boolean)low).booleanValue());
          Source highSrc = null;
          if(high instanceof Number)
            highSrc = dp.createConstantSource(((Number)high).doubleValue());
          else if (high instanceof String)
            highSrc = dp.createConstantSource((String)high);
          else if (high instanceof java.util.Date)
            highSrc = dp.createConstantSource((java.util.Date)high);
          else if (high instanceof Boolean)
            highSrc = dp.createConstantSource(((Boolean)high).booleanValue());

          // Operator codes other than 0 and 1 leave the predicate null, which getSelection turns
          // into an empty source.
          switch(op)
          {
          case 1: // exclusive
            // Exclusive keeps values strictly outside the bounds. With 5 and 10, the values 4 and
            // 11 pass, while 5, 7 and 10 do not.
            predicate = (ms.lt(lowSrc)).or(ms.gt(highSrc));
            break;
          case 0: // inclusive
            // Inclusive keeps both ends. With 5 and 10, the values 5, 7 and 10 pass.
            predicate = (ms.ge(lowSrc)).and(ms.le(highSrc));
          break;
          }
          return predicate;

        }
        /**
         * check to see if operands order needs to swapped
         */
        public boolean swapOperands(Object low,Object high)
        {
          // Only like types are compared: two Numbers by double value, two Dates by compareTo, and
          // two Strings by String.compareTo. Mixed or other types return false, so their order is
          // kept.
          if(low instanceof Number)
          {
            double lowd = ((Number)low).doubleValue();
            if(high instanceof Number)
            {
              double highd = ((Number)high).doubleValue();
              return (lowd > highd);
            }
          }
          else if (low instanceof java.util.Date)
          {
            if(high instanceof java.util.Date)
              return ((java.util.Date)low).compareTo((java.util.Date)high) > 0;
          }
          else if(low instanceof String && high instanceof String)
          {
            return ((String)low).compareTo((String)high) > 0;
          }

          return false;
        }

        /**
         *  Returns Source which represents the selection of data by this step.
         * @param dp DataProvider
         * @return Source for the selection. This does not include slicing.
         */
        public Source getSelection(DataProvider dp)
        {
            BooleanSource predicates = null;
            MeasValRangeStep step = (MeasValRangeStep) getStep();
            Source curSel = getStartingSource();
            Source levels = getHierarchyLevelsSource();
            if(levels == null)
                levels = curSel;

            predicates = getSubPredicate(dp,step);
            // Returns the data provider's empty source when no predicate could be built, instead
            // of selecting with it.
            if(predicates == null)
              return dp.getEmptySource();

            // use the predicate in the source.
            return levels.select(predicates);
        }
    }
}
