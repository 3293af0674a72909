package oracle.dss.dataSource.stepEvaluator;

import oracle.dss.dataSource.QueryMultiStepTemplate;
import oracle.dss.dataSource.QueryServer;
import oracle.dss.selection.step.Step;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.Source;
import oracle.olapi.transaction.metadataStateManager.MetadataState;

/**
 * This is the implementation class of the step evaluator for Null steps.
 * <p> 
 */
public class NullStepEvaluator extends StepEvaluator
{
  /**
   * This constructor creates a null step evaluator.
   *
   * @param dp DataProvider instance
   * @param qrySvr instance of outer query server
   * @param st instance of Step being evaluated
   * @param qmst instance of template for the multi-step group owning this
   * step
   */
  public NullStepEvaluator   (
    DataProvider dp,
    QueryServer qrySvr,
    Step st,
    QueryMultiStepTemplate qmst
  )
  {
    // Delegates to the four-argument constructor so that subclasses can supply their own
    // generators and state.
    this( dp, new NullGenerator( dp ), new NullCumulativeGenerator( dp ),
      new NullStepState( qrySvr, st, qmst ) );
  }
  //
  // This constructor is provided to facilitate reuse of the infrastructure
  // by subclasses.
  //
  public  NullStepEvaluator(
    DataProvider dp, NullGenerator mg, NullCumulativeGenerator mcg,
    NullStepState mss )
  {
    super( dp, mg, mcg, mss );
  }

  /*******************************************************************************
   * Retrieve the Source for the given step state and data provider
   *******************************************************************************/
  static public class NullGenerator extends StepEvaluatorGenerator
  {
    public NullGenerator(DataProvider dp)
    {
      super(dp);
    }

   /*****************************************************************************
    * Selects the dimension with a constant False, so the result is a null
    * selection
    *
    * @param stepState The base MetadataState for this step
    * @return a Source containing the selection
    *****************************************************************************/
    public Source generateSource(MetadataState stepState)
    {
       // Selecting with a constant false keeps no member, so the step is empty but is still a
       // Source of the dimension.
       return ((NullStepState)stepState).getDimensionSource().select(getDataProvider().createConstantSource(false));
    }

  }

  static public class NullCumulativeGenerator extends StepEvaluatorCumulativeGenerator
  {
    public NullCumulativeGenerator(DataProvider dp)
    {
      super(dp);
    }

   /**
    * @return a Source of the dimension that contains no members
    */
    public Source generateSource(MetadataState stepState)
    {
      // Selecting and then removing the void source also leaves no values, so the cumulative
      // result is empty too.
      return ((NullStepState)stepState).getDimensionSource().selectValues(
        getDataProvider().getVoidSource()).
          removeValues(getDataProvider().getVoidSource());
    }
  }

  public static class NullStepState extends StepEvaluatorState
  {
    public   NullStepState( QueryServer qrySvr, Step st,
      QueryMultiStepTemplate qmst )
    {
      super( qrySvr, st, qmst );
    }

    protected Source getSelection( DataProvider dp )
    {
      // This state never supplies a selection; both generators build the empty result themselves.
      return null;
    }
  }

}
