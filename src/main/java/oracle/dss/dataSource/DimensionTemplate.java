/*
 * Dimension query template whose state is a DimensionTemplateState holding a MultiStepTemplate
 * base plus lists of attributes and custom aggregates. addAttribute and removeAttribute edit the
 * current state's attribute list in place and hand the state back through setCurrentState, while
 * getAttributes gives a read-only view of that list.
 */
package oracle.dss.dataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.Source;
import oracle.olapi.transaction.metadataStateManager.MetadataState;

public class DimensionTemplate
  extends SourceTemplate
{
  static public abstract class DimensionTemplateGenerator
    extends BaseTemplateGenerator
  {
    public DimensionTemplateGenerator(DataProvider dataProvider)
    {
      super(dataProvider);
    }

    /**
     * Builds a source by recursion over the iterator, consuming it: the last source is joined onto
     * the void source first, and each earlier one is joined onto that result. For sources s1 then
     * s2 this yields void.join(s2).join(s1), and an empty iterator yields the void source alone.
     */
    protected Source _generateCurrentHelper(Iterator stateIt)
    {
      if (stateIt.hasNext())
      {
        Source state = (Source)stateIt.next();
        return _generateCurrentHelper(stateIt).join(state);
      }
      else
        return getDataProvider().getVoidSource();
    }
  }

  static public abstract class DimensionTemplateState
    implements MetadataState
  {
    public abstract Object clone();

    public DimensionTemplateState(MultiStepTemplate base,
                           ArrayList customAggregates,
                           ArrayList attributes)
    {
      this.base = base;
      this.attributes = attributes;
      this.customAggregates = customAggregates;
    }

    public MultiStepTemplate base;
    public ArrayList attributes;
    public ArrayList customAggregates;
  }

  public DimensionTemplate(DimensionTemplateGenerator dimensionGenerator,
                           DimensionTemplateState state, DataProvider dataProvider)
  {
    super(dimensionGenerator, state, dataProvider);
  }

  public List getAttributes()
  {
    DimensionTemplateState dimState = (DimensionTemplateState)getCurrentState();
    return Collections.unmodifiableList(dimState.attributes);
  }

  public void addAttribute(Source attr)
  {
    DimensionTemplateState dimState = (DimensionTemplateState)getCurrentState();
    dimState.attributes.add(attr);
    setCurrentState(dimState);
  }

  public void removeAttribute(Source attr)
  {
    DimensionTemplateState dimState = (DimensionTemplateState)getCurrentState();
    dimState.attributes.remove(attr);
    setCurrentState(dimState);
  }
}
