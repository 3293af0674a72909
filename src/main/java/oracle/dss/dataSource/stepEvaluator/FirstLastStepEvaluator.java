package oracle.dss.dataSource.stepEvaluator;

import oracle.dss.dataSource.QueryMultiStepTemplate;
import oracle.dss.dataSource.QueryServer;
import oracle.dss.selection.step.FirstLastStep;
import oracle.dss.selection.step.Step;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.Source;

/**
 * The default step evaluator for member selector steps that select a
 * specified number of members from the start or the end of a hierarchy
 * selection.
 */
public class FirstLastStepEvaluator extends ConditionStepEvaluator
{

    /**
     * The constructor for a member selector firstlast step evaluator.
     * 
     * @param dp The DataProvider supplied from the hosting query evaluator
     * @param qs The QueryServer evaluating the step
     * @param step The firstlast step being evaluated
     * @param baseMultiStep The start of the multistep chain (provided to
     * the step evaluator state to find effective/derived levels relative to
     * the base Source)
     */
    public FirstLastStepEvaluator(DataProvider dp, QueryServer qs, Step step, 
        QueryMultiStepTemplate baseMultiStep)
    { 
        // Builds the default firstlast generator, cumulative generator and state.
        super(dp, new FirstLastGenerator(dp), 
            new FirstLastCumulativeGenerator(dp),
            new FirstLastStepState(qs, step, 
                baseMultiStep));
    }
    
    
    /**
     * Create a FirstLast step evaluator from its companion classes.
     * 
     * @param dp The DataProvider supplied from the hosting query evaluator
     * @param generator The generator state needed to evaluate the condition step
     * @param cumGenerator The cumulative generator needed to evaluate the condition step
     * @param state The step evaluator state needed to evaluate the condition step
     */
    public FirstLastStepEvaluator(DataProvider dp, 
        FirstLastGenerator generator, 
        FirstLastCumulativeGenerator cumGenerator,
        FirstLastStepState state)
    {
        super(dp, generator, cumGenerator, state);
    }
    
    /**
     * The state needed by all different types of firstlast step
     * evaluators.
     */
    protected static class FirstLastStepState extends ConditionStepState
    {
        /**
         * Constructor for FirstLastStepState.
         * 
         * @param qe The QueryServer evaluating the step
         * @param step The step this state is using to generate evaluation
         * machinery
         * @param baseMultiStep The start of the multistep chain (provided to
         * the step evaluator state to find effective/derived levels relative
         * to the base Source)
         */
        public FirstLastStepState(QueryServer qe, Step step, 
            QueryMultiStepTemplate baseMultiStep)
        {
            super(qe, step, baseMultiStep);
        }
        /**
         * Defines the selection Source for the given <code>Step</code>, 
         * that could have been serialized using reasonable values accessed 
         * through the <code>dp</code> <code>DataProvider</code>. 
         * Nodes in the selection Source that reference other Sources should 
         * use Sources returned from <code>dp</code>.
         * 
         * @param dp
         * 			The DataProvider of the currently executing query evaluator
         * 
         * @return
         * 			The hierarchy row Source selected by the step
         */
        @Override
        public Source getSelection(DataProvider dp)
        {      
        	
           FirstLastStep step = (FirstLastStep) getStep();
           int numValues = step.getNumValues();
           Source startingSrc = getStartingSource();
           // When present, the hierarchy levels Source replaces the starting Source as the base
           // for the interval.
           Source hlSrc = getHierarchyLevelsSource();
           Source selBase = startingSrc;
           if (hlSrc != null)
           {
               selBase = hlSrc;
           }
           // The positions passed to interval below refer to this processed base, not to selBase.
           Source offsetSrc = processBaseSourceForInterval(selBase);
           Source top = null;

           switch (step.getFirstLastType())
           {
            case 0:          // first
            {
                // Interval positions are 1-based and inclusive, so a numValues of 3 selects
                // positions 1 through 3.
                top = offsetSrc.interval(1, numValues);
                break;
            }
            case 1:          // last
            {
                // Selects the last numValues positions. For example, with a count of 10 and a
                // numValues of 3, this is positions 8 through 10.
                top = offsetSrc.interval(
                	offsetSrc.count().minus(numValues - 1),
                    offsetSrc.count());
                break;
            }
            // Any other first/last type leaves top null, and null is returned as the selection.
            default :
                break;
           }
             
           return top;
        }
    }
    
    
    /**
     * The generator needed by all different types of firstlast step
     * evaluators.
     */
    public static class FirstLastGenerator extends ConditionGenerator
    {
        /**
         * Constructor
         * 
         * @param dp The DataProvider supplied from the hosting query evaluator
         */
        public FirstLastGenerator(DataProvider dp)
        {
           super(dp);
        }
    }
    
    
    /**
     * The cumulative generator needed by all different types of firstlast
     * step evaluators.
     */
    public static class FirstLastCumulativeGenerator
        extends ConditionCumulativeGenerator
    {
        /**
         * Constructor
         * 
         * @param dp The DataProvider supplied from the hosting query evaluator
         */
        public FirstLastCumulativeGenerator(DataProvider dp)
        {
           super(dp);
        }
    }
    
}
