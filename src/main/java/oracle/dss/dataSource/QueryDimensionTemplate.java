/*
 * Keeps a dimension's query template as a state object (base template, attribute list, custom
 * aggregates and an optional filter) and turns that state into an OLAP Source through the nested
 * generator. A filter is set on the current state, and the generator reads it back when it builds
 * the source. In value-only query mode the generator joins the local value attribute onto the
 * distinct values of the first attribute; otherwise it joins the attributes into a chain that ends
 * in the void source.
 */
package oracle.dss.dataSource;

import java.util.ArrayList;
import java.util.Iterator;

import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.Source;
import oracle.olapi.transaction.metadataStateManager.MetadataState;

public class QueryDimensionTemplate
  extends DimensionTemplate
{
  public QueryDimensionTemplate(
    FinalTemplate lb,
    DataProvider dataProvider)
  {
    super(
      new QueryDimensionTemplateGenerator(dataProvider),
      new QueryDimensionTemplateState(lb),
      dataProvider);
  }

  public FinalTemplate getFinalBase()
  {
    // Relies on the current state being a QueryDimensionTemplateState; any other state type makes
    // this cast throw ClassCastException.
    return ((QueryDimensionTemplateState)(getCurrentState())).lbase;
  }

  /**
   * This will affect what dimension membership cursor gets included in the
   * calculation, so must be treated like a structural change. (Imagine, for
   * example, a filter being applied to dept) Which means, the qdb structures
   * for this dimension need to be recalculated.
   * @param filter the newly chosen filter for this dimension.
   */
  public void setFilter(Source filter)
  {
    // The filter is written into the current state object itself, which is then passed back to
    // setCurrentState, so the change goes through the same path as other state changes.
    QueryDimensionTemplateState newState =
      (QueryDimensionTemplateState)(getCurrentState());
    newState.setFilter(filter);
    setCurrentState(newState);
  }

  private static class QueryDimensionTemplateState
    extends DimensionTemplate.DimensionTemplateState
  {
    public FinalTemplate lbase;
    public Source filter;

    public QueryDimensionTemplateState(FinalTemplate lb)
    {
      this(lb, new ArrayList());
    }

    public QueryDimensionTemplateState(FinalTemplate lb, ArrayList attributes)
    {
      // Starts with a null first superclass argument and an empty custom aggregate list.
      super(null, new ArrayList(), attributes);
      lbase = lb;
    }

    public QueryDimensionTemplateState(
      FinalTemplate lb,
      ArrayList customAggregates,
      ArrayList attributes,
      Source filter)
    {
      super(null, customAggregates, attributes);
      lbase = lb;
      this.filter = filter;
    }

    public Object clone()
    {
      // ArrayList.clone copies only the lists, so the clone shares their elements, the base
      // template and the filter with this state.
      return new QueryDimensionTemplateState(
        lbase,
        (ArrayList)customAggregates.clone(),
        (ArrayList)attributes.clone(),
        filter);
    }

    public void setFilter(Source filter)
    {
      this.filter = filter;
    }
  }

  public static class QueryDimensionTemplateGenerator
    extends DimensionTemplate.DimensionTemplateGenerator
  {
    public QueryDimensionTemplateGenerator(DataProvider inputDataProvider)
    {
      super(inputDataProvider);
    }
    
    public Source generateSource(MetadataState metaDataState)
    {
      QueryDimensionTemplateState currentState =
        (QueryDimensionTemplateState)metaDataState;
      Iterator it =
        currentState.attributes.iterator();
        // If it is QueryModel only mode, 
        // generate multiplexing source to multiplex
        // dimension values for value attribute through 
        // values dimension
      if(currentState.lbase.getQuery().isQueryValueOnly())
      {
        // Only the first attribute is read as the values source; any further attributes are
        // ignored in this mode.
        Source values = (Source)it.next();
        Source valueAttr = 
          ((QueryEvaluator)(currentState.lbase.getQuery().m_mainQueryEval)).getSourceManager().
            getLocalValueAttr(currentState.lbase.getListTemplate().getDimension());
        Source retSource = null;
        // With a filter, selectValues narrows the values before distinct; without one, every
        // distinct value is kept.
        if(currentState.filter == null)
        {
          retSource = valueAttr.joinHidden(values.distinct());
        }
        else
        {
          retSource = valueAttr.joinHidden(values.selectValues(currentState.filter).distinct());
        }
        return retSource;

      }
      return _generateCurrentHelper(it, currentState.filter);
    }

    protected Source _generateCurrentHelper(Iterator it, Source filter)
    {
      // Takes the next attribute, narrowed by the filter when one is given, and joins it onto the
      // source the one-argument helper builds from the remaining attributes; with no attributes
      // left the result is the void source.
      if (it.hasNext())
      {
        Source first = (Source)it.next();
        Source second;

        if (filter == null)
        {
          second = _generateCurrentHelper(it).join(first);
        }
        else
        {
          second = _generateCurrentHelper(it).join(first.selectValues(filter));
        }
        return second;
      }
      else
        return getDataProvider().getVoidSource();
    }
  }
}
