/*
 * Runs a query wizard whose pages share one QueryCustomizerContext. The constructor adds three
 * pages in a fixed order. Both addChild and setQueryCustomizerContext pass the current context to
 * each QueryPage child, so a page gets the context whether it is added before or after the context
 * is set. Finishing applies the context and then cleans up. Cancelling cleans up without applying.
 */
package oracle.dss.thin.beans.queryBuilder;

import java.util.Enumeration;

import oracle.dss.thin.beans.ChildThinBeanUI;
import oracle.dss.thin.beans.EventTarget;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.wizard.Wizard;

public class QueryBuilder
  extends Wizard
{
  public QueryBuilder()
  {  	
    // set the thin bean name
    setThinBeanName(m_defaultName);

    // Field initializers run before this body, so the name is "qb" and these pages receive a null
    // context until setQueryCustomizerContext is called.
    addChild(new SelectItemsShuttle());
    addChild(new LayoutPage());
    addChild(new RefineSelections());
  }
  
  public void forceFinish(QueryParameterProvider qpp)
  {
    if(m_queryCustomizerContext != null)
    {
      // The changes are applied before cleanup, because cleaning up first would release the
      // context before its changes are applied.
      m_queryCustomizerContext.apply();
      m_queryCustomizerContext.cleanup();
    }
    cleanup();
    super.forceFinish(qpp);
  }

  protected int handleCancelEvent(QueryParameterProvider qpp)
  {
    // While a child dialog is open, only the base class handles the cancel, so the pages and
    // context keep their state.
    if(getActiveChildDialog() == null)
    {
      if(m_queryCustomizerContext != null)
      {
        m_queryCustomizerContext.cleanup();
      }
      cleanup();
    }
    return super.handleCancelEvent(qpp);
  }

  public void setQueryCustomizerContext(QueryCustomizerContext qcc)
  {
    m_queryCustomizerContext = qcc;
    for(int i = 0; i < getChildCount(); i++)
    {
      ChildThinBeanUI child = getChild(i);
      if(child instanceof QueryPage)
      {
        ((QueryPage)child).setQueryCustomizerContext(m_queryCustomizerContext);
      }
    }

    // Setting a new context always sends the wizard back to its first page.
    setCurrentPageIndex(0);
  }

  public QueryCustomizerContext getQueryCustomizerContext()
  {
    return m_queryCustomizerContext;
  }

  public void reset()
  {
    cleanup();

    setCurrentPageIndex(0);
  }

  public void addChild(ChildThinBeanUI c)
  {
    super.addChild(c);
    if(c instanceof QueryPage)
    {
      ((QueryPage)c).setQueryCustomizerContext(m_queryCustomizerContext);
    }
  }

  public QueryPage getQueryPage(int queryPage)
  {
    QueryPage qp = null;
    // Any index other than the four constants returns null. SORT_PAGE also returns null unless an
    // AdvancedSort child was added later, because the constructor adds none.
    switch(queryPage)
    {
      case SELECT_ITEMS_PAGE:
        qp = (QueryPage)getChildByClass(SelectItemsShuttle.class);
        break;
      case LAYOUT_PAGE:
        qp = (QueryPage)getChildByClass(LayoutPage.class);
        break;
      case REFINE_SELECTIONS_PAGE:
        qp = (QueryPage)getChildByClass(RefineSelections.class);
        break;
      case SORT_PAGE:
        qp = (QueryPage)getChildByClass(AdvancedSort.class);
        break;
    }
    return qp;
  }

  public void setEventTarget(String eventType, EventTarget target)
  {
    super.setEventTarget(eventType, target);
    // Only the bi_initSelectItems target is also passed on to the refine-selections page's
    // EditStep, when that page and its step exist.
    if(eventType != null && eventType.equals("bi_initSelectItems"))
    {
      QueryPage page = getQueryPage(REFINE_SELECTIONS_PAGE);
      if(page != null)
      {
        EditStep editStep = ((RefineSelections)page).getEditStep();
        if(editStep != null)
        {
          editStep.setEventTarget(eventType, target);
        }
      }
    }
  }

  protected ChildThinBeanUI getChildByClass(Class cls)
  {
    ChildThinBeanUI child = null;
    Enumeration e = m_children.elements();
    while(e.hasMoreElements())
    {
      child = (ChildThinBeanUI)e.nextElement();
      // Returns the first child, in insertion order, that is an instance of cls, subclasses
      // included.
      if(cls.isInstance(child))
      {
        return child;
      }
    }
    return null;
  }

  public void cleanup()
  {
    for(int i = 0; i < getChildCount(); i++)
    {
      ChildThinBeanUI child = getChild(i);
      if(child instanceof BaseQueryPage)
      {
        ((BaseQueryPage)child).cleanup();
      }
    }
  }

  public String[] getAlternateSources()
  {
    // With the default name this gives {"qb0"}.
    return new String[] {getThinBeanName() + "0"};
  }

  protected String getDefaultEditModeTitle()
  {
    return getResourceString("editQuery");
  }

  protected String m_defaultName = "qb";

  protected QueryCustomizerContext m_queryCustomizerContext = null;

  public static final int SELECT_ITEMS_PAGE = 0;
  public static final int LAYOUT_PAGE = 1;
  public static final int REFINE_SELECTIONS_PAGE = 2;
  public static final int SORT_PAGE = 3;
}
