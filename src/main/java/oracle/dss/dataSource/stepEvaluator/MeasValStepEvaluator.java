package oracle.dss.dataSource.stepEvaluator;

import oracle.dss.dataSource.QueryMultiStepTemplate;
import oracle.dss.dataSource.QueryServer;
import oracle.dss.selection.step.MeasConditionStep;
import oracle.dss.selection.step.MeasValStep;
import oracle.dss.selection.step.Step;
import oracle.olapi.data.source.BooleanSource;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.Source;
import oracle.olapi.data.source.StringSource;

/**
 * Filters members by comparing a measure with one value. The state maps the step's comparison
 * value to a constant Source and picks a test from the operator code: 0 to 5 are ordered and
 * equality tests, and 6 to 8 are case-insensitive text matches. getSelection applies the predicate
 * to the hierarchy levels source or, when there are none, to the starting source. It returns an
 * empty source when no predicate was built. The second constructor lets subclass evaluators pass
 * in their own generators and state.
 */
public class MeasValStepEvaluator extends MeasConditionStepEvaluator
{

    public MeasValStepEvaluator(DataProvider dp, QueryServer owner, Step step, QueryMultiStepTemplate query)
    {
      super(dp,new MeasValGenerator(dp), new MeasValCumulativeGenerator(dp), new MeasValStepState(owner, step, query));
    }

    /**
     * constructor that allows other evaluators to pass in
     * their generators and base state objects
     */
    public MeasValStepEvaluator(DataProvider dp, MeasValGenerator gen, MeasValCumulativeGenerator cumulativeGen, MeasValStepState state)
    {
      super(dp,gen, cumulativeGen,state);
    }

    protected static class MeasValGenerator extends MeasConditionGenerator
    {
        public MeasValGenerator(DataProvider dp)
        {
          super(dp);
        }
    }
    protected static class MeasValCumulativeGenerator extends MeasConditionCumulativeGenerator
    {
        public MeasValCumulativeGenerator(DataProvider dp)
        {
          super(dp);
        }
    }

    /**
     * class MeasValStepState, extends MeasConditionStepState
     */
    static protected class MeasValStepState extends MeasConditionStepState
    {
        public MeasValStepState(QueryServer owner, Step step, QueryMultiStepTemplate query)
        {
            super(owner, step, query);
        }



        /**
         * Returns the filter predicate for the sub step.
         * @param dp DataProvider
         * @param step MeasConditionStep sub step in the main query
         * @return A BooleanSource holding the filter predicate for the sub step.
         */
        public BooleanSource getSubPredicate(DataProvider dp,MeasConditionStep step)
        {
          MeasValStep mvs = (MeasValStep) step;

          // The measure comes from the step held by this state and is qualified with this data
          // provider before comparison.
          Source ms = qualifySource(getMeasureSource(),dp);
          int op = mvs.getCmpOperator();

          Source cmpSrc = null;
          // Numbers are widened to double. A String, Date or Boolean gets a constant of its own
          // type, and any other value leaves cmpSrc null.
          Object obj = mvs.getCmpValue();
          if(obj instanceof Number)
            cmpSrc = dp.createConstantSource(((Number)obj).doubleValue());
          else if (obj instanceof String)
            cmpSrc = dp.createConstantSource((String)obj);
          else if (obj instanceof java.util.Date)
            cmpSrc = dp.createConstantSource((java.util.Date)obj);
          else if (obj instanceof Boolean)
            cmpSrc = dp.createConstantSource(((Boolean)obj).booleanValue());
          BooleanSource predicate = null;
          // An operator code outside 0 to 8 leaves the predicate null, and getSelection then
          // returns an empty source.
          switch(op)
          {
          case 0: // greater than
            predicate = ms.gt(cmpSrc);
            break;
          case 1: // less than
            predicate = ms.lt(cmpSrc);
            break;
          case 2: // greater than or equal
            predicate  = ms.ge(cmpSrc);
            break;
          case 3: // less than or equal
            predicate  = ms.le(cmpSrc);
            break;
          case 4: // equal
            predicate  = ms.eq(cmpSrc);
            break;
          case 5: // not equal
            predicate  = ms.ne(cmpSrc);
            break;
          case 6: // contains
              // The text tests apply only when the measure source is a StringSource. Otherwise the
              // predicate stays null. Both sides are upper-cased, so the value abc matches a
              // measure value xABCy. The pattern is built from obj's text, not from cmpSrc.
              if (ms instanceof StringSource)
              {
                ms = ((StringSource)ms).toUppercase();
                predicate  = ((StringSource)ms).like("%"+obj.toString().toUpperCase()+"%");
              }
            break;
          case 7: // begins with
              if (ms instanceof StringSource)
              {
                ms = ((StringSource)ms).toUppercase();
                // Begins with: the value ab becomes the pattern AB%.
                predicate  = ((StringSource)ms).like(obj.toString().toUpperCase()+"%");
              }
              break;

          case 8: // ends with
              if (ms instanceof StringSource)
              {
                ms = ((StringSource)ms).toUppercase();
                // Ends with: the value ab becomes the pattern %AB.
                predicate  = ((StringSource)ms).like("%"+obj.toString().toUpperCase());
              }
              break;
          }

          return predicate;
        }

        /**
         *  Returns Source which represents the selection of data by this step.
         * @param dp DataProvider
         * @return Source containing the selection of data.
         */
        public Source getSelection(DataProvider dp)
        {
          MeasValStep step = (MeasValStep) getStep();
          Source curSel = getStartingSource();
          Source levels = getHierarchyLevelsSource();
          if (levels == null)
            levels = curSel;

          // A null predicate, from an unknown operator or from a text test on a non-string
          // measure, gives the empty source.
          BooleanSource predicate = getSubPredicate(dp, step);
          if (predicate == null)
            return dp.getEmptySource();

          return levels.select(predicate);
        }


    }
}
