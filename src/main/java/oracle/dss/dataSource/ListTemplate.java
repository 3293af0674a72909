package oracle.dss.dataSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import oracle.dss.dataSource.stepEvaluator.StepEvaluator;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.Source;
import oracle.olapi.transaction.metadataStateManager.MetadataState;

/**
 * A template for a query list.
 */
public class ListTemplate extends DualSourceTemplate
{
  /**
   * Creates a list template for a dimension
   */
    public ListTemplate(String dimension, QueryServer qs, DataProvider dp)
    {
      super(new ListTemplateGenerator(dp),
            new ListTemplateCumulativeGenerator(dp),
            new ListTemplateState(dimension, qs, null),
            dp);
    }
  /**
   * Obtains the multi step template at a given index.
   * @param n Index of the multi step template
   * @return multi step template, or null if the index is past the end
   */
  public QueryMultiStepTemplate getMultiStep(int n )
  {
    ListTemplateState state = (ListTemplateState)getCurrentState();
    // An index past the end returns null. A negative index still throws IndexOutOfBoundsException
    // from ArrayList.get.
    if ( n < state.multiSteps.size() ) return (QueryMultiStepTemplate)state.multiSteps.get(n);
    else return null;
  }

    /**
     * Returns the number of multi steps of the list
     */
    public int getMultiStepCount() {
        ListTemplateState state = (ListTemplateState)getCurrentState();
        return state.multiSteps.size();

    }

  /**
   * Adds a multi step template to the list.
   * @param mt Multi step template to add
   */
  public void addMultiStep(QueryMultiStepTemplate mt)
  {
    ListTemplateState state = (ListTemplateState)getCurrentState();
    state.multiSteps.add(mt);
    setCurrentState(state);
  }

    /**
     * Returns the name of the dimension tied to the template
     */
    public String getDimension()
    {
        ListTemplateState state = (ListTemplateState)getCurrentState();
        return state.dimension;
    }

  /**
   * The metadata state for list templates
   */
  protected static class ListTemplateState implements MetadataState
  {
    public ArrayList multiSteps = new ArrayList();
      public String dimension;
      public QueryServer query;

    /**
     * A list template state, with a list of multi step templates
     * @param dimension Dimension name
     */
      public ListTemplateState(String dimension, QueryServer qs, List multiSteps)
    {
        this.dimension = dimension;
        this.query = qs;
        // The list is copied so that states made by clone do not share one list. The multi step
        // templates themselves are shared.
        if (multiSteps != null) this.multiSteps = new ArrayList(multiSteps);
          }

    /**
     * @see MetadataState#clone
     */
    public Object clone()
    {
        // Going through the constructor gives the clone its own copy of the multi step list.
        return new ListTemplateState(dimension, query, multiSteps);
    }
  }
  /**
   * The template generator for a ListTemplate
   */
  protected static class ListTemplateGenerator extends BaseTemplateGenerator
  {
    /**
     * Creates list template generator
     */
    public ListTemplateGenerator(DataProvider dp)
    {
      super(dp);
    }

    /**
     * @see TemplateGenerator#generateSource
     */
    public Source generateSource(MetadataState state)
    {
      ListTemplateState listState = (ListTemplateState)state;
      // A null list yields null rather than the void source.
      if (listState.multiSteps != null) {
        int size = listState.multiSteps.size();
        Source[] mt = new Source[size];
        for (int i = 0; i < size; i++) {
          QueryMultiStepTemplate template = (QueryMultiStepTemplate)listState.
              multiSteps.get(i);
          Iterator stepSet = template.getSteps().iterator();
          Vector stepList = new Vector();
          while (stepSet.hasNext()) {
              stepList.addElement( ( (StepEvaluator) stepSet.next()).getStep());
          }
          mt[i] = template.getSource();
        }
        Source ret = getDataProvider().getVoidSource();
        // No multi steps gives the void source and one gives that step's source directly. Several
        // are wrapped in a list source in list order.
        if (mt != null && mt.length > 0)
        {
          boolean isT44OnlyStep = mt.length == 1;
          if (!isT44OnlyStep)
          {
            ret = getDataProvider().createListSource(mt);
          }
          else
          {
            ret = mt[0];
          }
        }
        return ret;
      }
      else
        return null;
    }
  }

    protected final static class ListTemplateCumulativeGenerator extends BaseTemplateGenerator
    {
        public ListTemplateCumulativeGenerator(DataProvider dp)
        {
            super(dp);
        }

        public Source generateSource(MetadataState state)
        {
            ListTemplateState listState = (ListTemplateState)state;
            if ((listState.multiSteps != null) &&
                (listState.multiSteps.size() > 0))
            {
                // Only the first multi step supplies the cumulative source. A null first entry or
                // an empty list yields the void source.
                QueryMultiStepTemplate template = (QueryMultiStepTemplate)listState.multiSteps.get(0);
                if (template != null) return template.getCumulativeSource();
            }
            return getDataProvider().getVoidSource();
        }
    }

}
