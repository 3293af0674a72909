/*
 * Builds the drilled source for a query list. The state holds a list template, a drill step,
 * hierarchy and distinct flags, a remove list and an evaluator. FinalTemplateGenerator turns that
 * state into a Source: it takes the list template's source (made distinct when asked), resolves
 * the hierarchy, builds a remove source and passes everything to Driller.drill. Each setter reads
 * the current state, changes one field and hands the state back through setCurrentState. The
 * cumulative generator returns the provider's void source for every state. Errors raised while
 * drilling are wrapped into MetadataRuntimeException or QueryRuntimeException.
 */
package oracle.dss.dataSource;

import java.text.MessageFormat;

import oracle.dss.dataSource.common.IllegalArgException;
import oracle.dss.dataSource.common.InvalidDimensionException;
import oracle.dss.dataSource.common.InvalidHierarchyException;
import oracle.dss.dataSource.common.InvalidMetadataException;
import oracle.dss.dataSource.common.OLAPException;
import oracle.dss.dataSource.common.QueryRuntimeException;
import oracle.dss.dataSource.stepEvaluator.StepEvaluator;
import oracle.dss.selection.SortSpec;
import oracle.dss.selection.step.DrillStep;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.Source;
import oracle.olapi.transaction.metadataStateManager.MetadataState;

/**
 * A template that applies a drill step to a list template.
 */
public class FinalTemplate extends DualSourceTemplate
{
  private DataProvider _dataProvider;

  /**
   * Creates a final template
   */
  public FinalTemplate(Source base, ListTemplate drillCtx,
                       QueryServer qs, QueryEvaluator eval, DataProvider dp)
  {
    // The initial state makes the drill context the list template and sets no drill step, sort
    // spec, discriminator or remove list. Hierarchical drill, one-step and distinct are on, and
    // cumulative drilling is off.
    super(new FinalTemplateGenerator(dp),
          new FinalTemplateCumulativeGenerator(dp),
          new FinalTemplateState(base,
                                 drillCtx,
                                 qs,
                                 null ,
                                 null,
                                 true,
                                 null ,
                                 true,
                                 false,
                                 true,
                                 eval,
                                 null),
          dp );
    _dataProvider = dp;
  }

  /**
   * Obtains the base source for this template.
   * @return The base source
   */
  public Source getBase()
  {
    // This base is the constructor's base argument. generateSource passes it to Driller.drill as
    // dtState.base; the drill input itself comes from the list template.
    return ((FinalTemplateState)getCurrentState()).base;
  }

  /**
   * Obtains the query server for this template.
   * @return The query server
   */
  public QueryServer getQuery()
  {
    return ((FinalTemplateState)getCurrentState()).query;
  }

  /**
   * Sets SortSpec
   * @param ss SortSpec
   */
  public void setSortSpecification(SortSpec ss)
  {
    // Every setter below uses the same read, change and write order: fetch the current state,
    // change one field, then pass the state to setCurrentState.
    FinalTemplateState state = (FinalTemplateState)getCurrentState();
    // The sort spec is only consumed by Driller.drill; null passes no sort spec.
    state.sortSpec = ss;
    setCurrentState(state);
  }

  /**
   * Sets ListTemplate
   * @param lt ListTemplate
   */
  public void setListTemplate(ListTemplate lt)
  {
    FinalTemplateState state = (FinalTemplateState)getCurrentState();
    state.lt = lt;
    setCurrentState(state);
  }

    /**
     * Gets the list template
     * @return ListTemplate
     */
    public ListTemplate getListTemplate()
    {
        return ((FinalTemplateState)getCurrentState()).lt;
    }

  /**
   * Sets DrillStep
   * @param drillStep
   */
  public void setDrillStep(DrillStep drillStep)
  {
    FinalTemplateState state = (FinalTemplateState)getCurrentState();
    // A null or empty drill step makes generateSource return the list source without drilling.
    state.dstep = drillStep;
    setCurrentState(state);
  }

  /**
   * Sets whether the cumulative source is used for drilling
   * @param usecum true if cumulative source should be used
   */
  public void setDrillUsingCumulative(boolean usecum)
  {
    FinalTemplateState state = (FinalTemplateState)getCurrentState();
    // When true, the list's cumulative source becomes the default remove source. An explicit
    // remove list can replace it or clear it.
    state.drillUsingCumulative = usecum;
    setCurrentState(state);
  }

  /**
   * Sets whether distinct is needed
   * @param need true if distinct is needed
   */
  public void setNeedDistinct(boolean need)
  {
    FinalTemplateState state = (FinalTemplateState)getCurrentState();
    // Controls whether both the list source and its cumulative source are made distinct before
    // drilling.
    state.needDistinct = need;
    setCurrentState(state);
  }

  /**
   * Sets the hierarchical drill flag
   * @param hier true if this should be a hierarchical drill
   */
  public void setHierDrill(boolean hier)
  {
    FinalTemplateState state = (FinalTemplateState)getCurrentState();
    // True resolves the hierarchy as an aliased hierarchy of the step's dimension; false looks the
    // hierarchy up by its ID.
    state.hierDrill = hier;
    setCurrentState(state);
  }


  /**
   * Sets the removed values (first entry) and their levels (second entry)
   * @param rem
   */
  public void setRemoveList(String[][] rem)
  {
    FinalTemplateState state = (FinalTemplateState)getCurrentState();
    // Expected layout is {values, levels}, for example {{"A","B"},{"L1","L2"}}. An empty first
    // entry turns off removal entirely, including the cumulative default.
    state.removeList = rem;
    setCurrentState(state);
  }


  /**
   * The metadata state for final templates
   */
  protected static class FinalTemplateState implements MetadataState
  {
    public Source base;
    public ListTemplate lt;
    public QueryServer query;
    public DrillStep dstep;
    public SortSpec sortSpec;
    public boolean hierDrill;
    public Source discriminator;
    public boolean oneStep;
    public boolean drillUsingCumulative;
    public boolean needDistinct = true;
    public QueryEvaluator eval = null;
      public String[][] removeList = null;

    /**
     * The ctor for FinalTemplateState
     * @param base Base source
     * @param lt List template
     */
    public FinalTemplateState(Source base, ListTemplate lt,
                              QueryServer query, DrillStep dstep,
                              SortSpec sortSpec, boolean hierDrill,
                              Source discriminator, boolean oneStep, boolean drillUsingCumulative,
                              boolean needDistinct, QueryEvaluator eval,
                              String[][] removelist)
    {
      this.base = base;
      this.lt = lt;
      this.query = query;
      this.dstep = dstep;
      this.sortSpec = sortSpec;
      this.hierDrill = hierDrill;
      this.discriminator = discriminator;
      this.oneStep = oneStep;
      this.drillUsingCumulative = drillUsingCumulative;
      this.needDistinct = needDistinct;
      this.eval = eval;
        removeList = removelist;
    }

    /**
     * @see MetadataState#clone
     */
    public Object clone()
    {
      // The clone receives the same references as this state, so the removeList array, sources and
      // templates are shared with the original; only the state object is new.
      FinalTemplateState clone = new FinalTemplateState(base, lt,
                                                        query,dstep, sortSpec,
                                                        hierDrill,
                                                        discriminator,oneStep,
                                                        drillUsingCumulative,
                                                        needDistinct,
                                                        eval, removeList);
      return clone;
    }
  }
  /**
   * The template generator for a FinalTemplate
   */
  protected static class FinalTemplateGenerator extends BaseTemplateGenerator
  {
    /**
     * Creates final template generator
     */
    public FinalTemplateGenerator(DataProvider dp)
    {
      super(dp);
    }

    /**
     * Creates source for template
     */
    public Source generateSource(MetadataState state)
    {
      FinalTemplateState dtState = (FinalTemplateState)state;
      ListTemplate lt = dtState.lt;
      Source base = null;
      Source discr = null;
      Source cumulativeSource = null;

      // The list template supplies both the drill input and the cumulative source used as the
      // default remove source.
      base = lt.getSource();
      cumulativeSource = lt.getCumulativeSource();

      if (dtState.needDistinct)
      {
        base = base.distinct();
        cumulativeSource = cumulativeSource.distinct();
      }

      // The local flag is fixed to true, independent of the state's oneStep field, so both return
      // points hand back the source without a discriminator join.
      boolean oneStep = true;

      DrillStep drillStep = dtState.dstep;
      // With oneStep true, an absent or empty step returns the (possibly distinct) list source
      // unchanged.
      if (drillStep == null || drillStep.isEmpty()) {
        return oneStep ? base : base.extract().join(discr);
      }
      try {
        Source hier = null;

        // use the base of the first multi step when the query has a universe for the dimension
        Source localHier = dtState.query.hasUniverse(drillStep.getDimension())? lt.getMultiStep(0).getBase() : null;
          // localHier is null unless the query has a universe for the step's dimension. When it is
          // set, values are removed from it instead of from hier.
          try
          {
              if (dtState.hierDrill)
              {
                  hier = dtState.eval.getSourceManager().getAliasedHierarchy(drillStep.getDimension(), drillStep.getHierarchy());
              }
              else
              {
                  hier = dtState.eval.getSourceManager().getSourceByID(drillStep.getHierarchy());
              }
          }
          catch (Exception ex)
          {
              // Any lookup failure, whichever branch resolved hier, is reported as an invalid
              // hierarchy naming the step's hierarchy.
              throw new MetadataRuntimeException(dtState.query,
                                                 MessageFormat.format(dtState.query.getResourceString(
                                                         "Invalid hierarchy specified"),
                                                                      new String[]{drillStep.getHierarchy()}),
                                                 InvalidHierarchyException.class,
                                                 drillStep.getHierarchy(),
                                                 drillStep, null, null, ex);
          }

        // Default remove source: the cumulative list when cumulative drilling is on, otherwise
        // none.
        Source removeSource = dtState.drillUsingCumulative ? cumulativeSource : null;

        // save all removed values
        String[] _values = null, _levels = null;

        // removeList[0] holds the values and removeList[1] their levels. Missing entries leave the
        // matching array null.
        if (dtState.removeList != null && dtState.removeList.length>0) _values = dtState.removeList[0];
        if (dtState.removeList != null && dtState.removeList.length>1) _levels = dtState.removeList[1];

        if (_values != null)
        {
          if (_values.length == 0)
          {
            // An empty value array clears removeSource, so nothing is removed even when cumulative
            // drilling was requested.
            removeSource = null;
          }
          else
          {
            // resolve server level info when not in local mode
            if (dtState.eval.isLocalMode() == false)
            {
              // check for levels only if not already non-null:
              if ((_levels == null || _levels.length != _values.length) && dtState.eval.getSourceManager().shouldHaveLevels(drillStep.getDimension(), drillStep.getHierarchy(), null))
              {
                // Reached in server mode when the levels are missing or their count differs from
                // the values, for example two values with one level, and the source manager
                // reports that this hierarchy should have levels.
                throw new LocalStepRuntimeException(dtState.eval.getQuery(),
                        MessageFormat.format(dtState.eval.getQuery().getQueryManager().getResourceString("A Selection step could not be processed because it may be missing level information."),
                        new String[]{DrillStep.class.getName(), drillStep.getDimension()}), null);
              }

              // get unique values for specified level(s):
              try
              {
                // Replaces the given values with the unique values resolved for their levels. The
                // levels may be null here when the hierarchy needs none.
                _values = dtState.eval.getSourceManager().getUniqueValues(drillStep.getDimension(),
                                                                          drillStep.getHierarchy(),
                                                                          _levels,
                                                                          _values);
              }
              catch (OLAPException ex)
              {
                // Wrapped as QueryRuntimeException, which the outer catch rethrows unchanged.
                throw new QueryRuntimeException(ex.getMessage(), ex);
              }
            }

            // create source for removed values:
            removeSource = ((localHier != null) ? localHier : hier).removeValues(getDataProvider().createListSource(_values));
          }
        }

          // removeSource is now null, the cumulative source, or the chosen hierarchy with the
          // listed values removed. The ancestor and parent relations are built from hier, not
          // localHier.
          Source ancestorsSource = StepEvaluator.StepEvaluatorState.getAncestorsRelationSource(drillStep.getDimension(), drillStep.getHierarchy(), dtState.query, dtState.eval, hier, drillStep);
          Source parentsSource = StepEvaluator.StepEvaluatorState.getParentRelationSource(drillStep, dtState.query, dtState.eval, hier);

          // Driller.drill receives the list-derived drill input as well as the template's own
          // base, the sort spec and both hierarchies.
          Source drilledSource =
            Driller.drill(drillStep,
                          dtState.hierDrill,
                          base,
                          removeSource,
                          discr,
                          oneStep,
                          hier,
                          localHier,
                          parentsSource,
                          ancestorsSource,
                          getDataProvider(),
                          dtState.base,
                          dtState.query,
                          dtState.eval,
                          dtState.sortSpec);

        // oneStep is true, so the drilled source is returned without a discriminator join.
        return oneStep ? drilledSource : drilledSource.join(discr);

      }
      catch (IllegalArgException iae){
        // IllegalArgException is reported as an invalid dimension naming the step's dimension.
        throw new MetadataRuntimeException(dtState.query,
                                           MessageFormat.format(
                                               dtState.query.getQueryManager().
                                               getResourceString(
                                                   "Invalid dimension specified"),
                                               new String[]{drillStep.getDimension()}),
                                           InvalidDimensionException.class,
                                           drillStep.getDimension(),
                                           drillStep, null, null, iae);
      }
      // case for invalid metadata exception
      catch (InvalidMetadataException ime){
        // Keeps the exception's message and class, and uses its first object (or null when it has
        // none) as the offending item.
        throw new MetadataRuntimeException(dtState.query,
                                            ime.getMessage(), ime.getClass(),
                                            (ime.getObjects() != null &&
                                             ime.getObjects().length != 0 ?
                                             ime.getObjects()[0] : null),
                                            drillStep, null, null, ime);
      }
      catch (QueryRuntimeException qre)
      {
        // QueryRuntimeException, including LocalStepRuntimeException from the level check, is
        // rethrown as is, so the generic catch below does not wrap it again.
        throw qre;
      }
      catch (Exception e)
      {
        // Any other failure is wrapped with its own message.
        throw new QueryRuntimeException(e.getMessage(), e);
      }
    }
  }

  /**
   * The template generator for the cumulative list
   */
  protected final static class FinalTemplateCumulativeGenerator
      extends BaseTemplateGenerator
  {
    /**
     * Creates FinalTemplateCumulativeGenerator
     */
    public FinalTemplateCumulativeGenerator(DataProvider dp)
    {
      super(dp);
    }

    /**
     * @see TemplateGenerator#generateSource
     */
    public Source generateSource(MetadataState state)
    {
      FinalTemplateState dtState = (FinalTemplateState)state;

      // Returns the void source for any state, so a final template's cumulative source does not
      // depend on the drill state.
      return getDataProvider().getVoidSource();
    }
  }

}
