package oracle.dss.dataSource;

import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.Source;

/**
 * This class represents the base class for step templates.  These are
 * used as elements during the construction of query templates.
 */
public abstract class QueryStepTemplate extends StepTemplate
{
  /**
   * This constructor requires the user to specify both the 
   * source generator and state classes.
   */
  public QueryStepTemplate(BaseTemplateGenerator generator, 
                           BaseTemplateGenerator cumulativeGenerator,
                           QueryStepTemplateState current, 
                           DataProvider support)
  {
    super(generator, cumulativeGenerator, current, support);
  }

  /**
   * Used to set the base cumulative source from which the step is 
   * created.
   * @param base the source from which the step is created. 
   */  
  public void setCumulativeBase(Source base)
  {
    // The state is changed and then set back, the same way other state edits are committed.
    QueryStepTemplateState current = (QueryStepTemplateState) getCurrentState();
    current.setCumulativeBase(base);
    setCurrentState(current);
  }
  
  /**
   * This class is used to maintain the state for the template.
   */

  public static abstract class QueryStepTemplateState extends StepTemplateState
  {
    /**
     * Default constructor.
     */
    protected QueryStepTemplateState()
    {
      // Both bases start null. A null base is what lets QueryMultiStepTemplate.addStep accept the
      // step, and addStep sets both bases when chaining it.
      this(null, null);
    }
    /**
     * This constructor takes the base and the cumulative base sources.
     */
    protected QueryStepTemplateState(Source base, Source cumulativeBase)
    {
      super( base );
      // This is kept apart from the base: addStep sets it to the previous step's cumulative
      // source, or to the multistep base for the first step.
      this._cumulativeBase = cumulativeBase;
    }
    /**
     * Accessor to retrieve the cumulative base source.
     */
    public Source getCumulativeBase()
    {
      return _cumulativeBase;
    }
    /**
     * Accessor to set the cumulative base source for the template state.
     */
    public void setCumulativeBase(Source base)
    {
      this._cumulativeBase = base;
    }
    private Source _cumulativeBase;
  }
}
