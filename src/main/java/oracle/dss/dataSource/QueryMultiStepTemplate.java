package oracle.dss.dataSource;

import java.util.List;

import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.Source;
import oracle.olapi.transaction.metadataStateManager.MetadataState;

/**
 * This class represents a series of ordered and chained multistep templates.
 */
public class QueryMultiStepTemplate extends MultiStepTemplate
{

  /**
   * Constructor.
   * @param base The base template.
   * @param isUniverse True to indicate the use of the base universe.
   * @param hasDrill True if the template uses parallel drill.
   * @param eval The evaluator for the template.
   * @param p The data provider to be used.
   */
  public QueryMultiStepTemplate(Source base, boolean isUniverse, 
                                boolean hasDrill, QueryEvaluator eval, 
                                DataProvider p)
  {
    // The first generator builds the multistep's source and the second builds its cumulative
    // source. The state starts with the base and no steps.
    super(new QueryMultiStepTemplateGenerator(p), 
          new QueryMultiStepCumulativeGenerator(p),
          new QueryMultiStepTemplateState(base, isUniverse, hasDrill, eval),
          p);
  }
 
  /**
   * Method used to get the query evaluator being used with the template.
   */
  public QueryEvaluator getQueryEvaluator()
  {
    // These casts hold because the constructor installs a QueryMultiStepTemplateState, and clone
    // returns that same type.
    return ((QueryMultiStepTemplateState) getCurrentState()).eval;
  }
  
  /**
   * Method to get the source used by the first step in the multistep template.
   */
  public Source getBase()
  {
    return ((QueryMultiStepTemplateState) getCurrentState()).getBase();
  }
  
  /**
   * Method to get the flag indicating if the base universe is being used.
   */
  public boolean usesUniverse()
  {
    return ((QueryMultiStepTemplateState) getCurrentState()).usesUniverse();
  }
  
  /**
   * Method to get the flag indicating if the template uses ParallelDrill.
   */
  public boolean hasDrill()
  {
    return ((QueryMultiStepTemplateState) getCurrentState()).hasDrill();
  }
  
  /**
   * Method to add a step to the end of the multistep template.
   * @param st The template to add.
   */
  public void addStep(QueryStepTemplate st)
  {
    // The index equals the current step count, so the new step is chained after the last one.
    addStep(((MultiStepTemplateState) 
        getCurrentState()).steps.size(), 
            st);
  }
  
  /**
   * Method to add a step to a template at a given position.
   * @param position The position in the ordered list of the template.
   * @param st The template to add.
   */
  public void addStep(int position, QueryStepTemplate st)
  {
    // A non-null base marks a step that is already chained into a multistep, so a step can belong
    // to only one. Steps must be added while their base is still null.
    if (st.getBase()!=null)
        throw new RuntimeException("A step template may not be added to a multistep "+
                                    "while its base is not null (which in most "+
                                    "cases indicated use by another multistep.");
    // Steps are edited on the current state, which is committed with setCurrentState at the end.
    MultiStepTemplateState current = (MultiStepTemplateState) getCurrentState();
    current.steps.add(position, st);
    List l = getSteps();
    //set the base of what we have just added
    if (position == 0)
    {
      // The first step builds on the multistep base for both its plain input and its cumulative
      // input.
      st.setBase(current.base );
      st.setCumulativeBase(current.base);
    }
    else
    {
      // Later steps chain onto their predecessor: the base is the previous step's source and the
      // cumulative base is its cumulative source. The previous step must be a QueryStepTemplate,
      // or the cast on the next line fails.
      st.setBase(((StepTemplate) l.get(position - 1)).getSource() );
      st.setCumulativeBase(((QueryStepTemplate) l.get(position - 1)).getCumulativeSource());
    }
    
    //set the base for the next step
    if (position < l.size() )
    {
      ((QueryStepTemplate) l.get(position + 1)).setBase(st.getSource() );
      ((QueryStepTemplate) l.get(position + 1)).setCumulativeBase(st.getCumulativeSource() );
    }
    setCurrentState(current);
  }
  
  /**
   * Implementation class to manage the state management 
   * for the multi-step source.
   */
  protected static class QueryMultiStepTemplateState extends MultiStepTemplateState
  {
    
    /**
     * Constructor for the class.
     * @param base The base template to use.
     * @param usesUniverse True if the base universe is used.
     * @param hasDrill True if the template uses parallel drill.
     * @param eval The evaluator being used.
     * @param l List of steps contained in the multistep.
     */
    public QueryMultiStepTemplateState(Source base, 
                                       boolean usesUniverse, 
                                       boolean hasDrill, 
                                       QueryEvaluator eval, 
                                       List l)
    {
      super(base, l);
      this.eval = eval;
      m_usesUniverse = usesUniverse;
      m_hasDrill = hasDrill;
    }
    
    /**
     * Constructor for the class.
     * @param base The base template to use.
     * @param usesUniverse True if the base universe is used.
     * @param hasDrill True if the template uses parallel drill.
     * @param eval The evaluator being used.
     */
    public QueryMultiStepTemplateState(Source base, 
                                       boolean usesUniverse, 
                                       boolean hasDrill, 
                                       QueryEvaluator eval)
    {
      super(base);
      this.eval = eval;
      m_usesUniverse = usesUniverse;
      m_hasDrill = hasDrill;
    }
    public QueryEvaluator eval = null;
    public boolean m_usesUniverse = false;
    public boolean m_hasDrill = false;
     
    
    /**
     * Method used to determine if the multistep template state uses
     * the universe.
     */
    public boolean usesUniverse()
    {
      return m_usesUniverse;
    }
    
    /**
     * Method used to determine if the multistep template state uses
     * the ParallelDrill metadata type.
     */
    public boolean hasDrill()
    {
      return m_hasDrill;
    }
    
    /**
     * Method to get the base source from the state.
     */
    public Source getBase()
    {
      return base;
    }
    
    /**
     * Overridden clone.
     */
    public Object clone()
    {
      // Returning this subclass keeps the universe flag, drill flag and evaluator, which the outer
      // getters read through a cast.
      return new QueryMultiStepTemplateState(base, m_usesUniverse, m_hasDrill, eval, steps );
    }
  }
  
  /**
   * Implementation class to generate the appropriate source
   * for the multistep template based on the template state.
   */
  protected final static class QueryMultiStepTemplateGenerator
  extends MultiStepTemplateGenerator
  {
    /**
     * Constructor for the class.
     * @param p The provider being used for the generator.
     */
    public QueryMultiStepTemplateGenerator(DataProvider p)
    {
      // With no override, the plain source comes from MultiStepTemplateGenerator's own generation.
      super(p);
    }
  }
  
  /**
   * Implementation class to generate the appropriate cumulative source
   * for the multistep template based on the template state.
   */
  protected final static class QueryMultiStepCumulativeGenerator
  extends MultiStepTemplateGenerator
  {
    /**
     * Constructor for a generator.
     * @param p The provider being used by the generator.
     */
    public QueryMultiStepCumulativeGenerator(DataProvider p)
    {
      super(p);
    }
    
    /**
     * Overridden method to generate the cumulative source of the 
     * multistep.
     * @param state The clean state from which the multistep source generated.
     */
    public Source generateSource(MetadataState state)
    {
      // With no steps, the cumulative source is the base itself. Otherwise it is the last step's
      // cumulative source. Each step's cumulative base is its predecessor's cumulative source, so
      // the last step ends the chain.
      MultiStepTemplateState myState = 
        (MultiStepTemplateState) state;
      //return base if there are no steps
      if (myState.steps.size() == 0)
        return myState.base;
      //return cumulative source of last step
      else return ((StepTemplate) myState.steps.get(myState.steps.size()-1)).getCumulativeSource();
    }
  }
}
