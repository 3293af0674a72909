/*
 * Keeps a step template's base Source inside a nested state object instead of a field on the
 * template. getBase reads it from the current state, and setBase changes that state and hands it
 * back to setCurrentState. Each concrete state subclass must supply its own clone.
 */
package oracle.dss.dataSource;

import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.Source;
import oracle.olapi.transaction.metadataStateManager.MetadataState;

/**
 * Base class for all dss query engine step template classes.
 * @undocumented
 */

public abstract class StepTemplate extends DualSourceTemplate
{
  //-----------------------------------------------------------------------------
  public StepTemplate(BaseTemplateGenerator btg, BaseTemplateGenerator tg, StepTemplateState sts, DataProvider dp)
  {
    super(btg, tg, sts, dp);
  } 

  //-----------------------------------------------------------------------------
  public Source getBase()
  {
    // The cast requires the current state to be a StepTemplateState; any other state type raises
    // ClassCastException.
    return ((StepTemplateState)getCurrentState()).getBase();
  }

  //-----------------------------------------------------------------------------
  public void setBase(Source b)
  {
    StepTemplateState sts = (StepTemplateState)getCurrentState();
    sts.setBase(b);
    // The changed state is passed back to setCurrentState rather than only changed in place, so
    // the template records the new base.
    setCurrentState(sts);
  }

  //-----------------------------------------------------------------------------
  public static abstract class StepTemplateState implements Cloneable, MetadataState
  {
    /**
     * Stored as given, so it may be null.
     */
    private Source _base;

    //-----------------------------------------------------------------------------
    protected StepTemplateState(Source b)
    {
      _base = b;
    }

    //-----------------------------------------------------------------------------
    public Source getBase()
    {
      return _base;
    }

    //-----------------------------------------------------------------------------
    public void setBase(Source b)
    {
      _base = b;
    }

    //-----------------------------------------------------------------------------
    public abstract Object clone();

  } // StepTemplateState
}
