package oracle.dss.thin.beans.dataViewCustomizer;

import oracle.dss.thin.state.DependencyRestorer;

/**
 * This class is used for copying the reference of the dataview page context
 * to the individual dataview pages.
 */
public class BaseDataviewPageDependencyRestorer extends DependencyRestorer
{
  public void restoreDependency(Object dataViewPageContext, Object baseDataviewPage)
  {    
    // Arguments of any other type are ignored without error. The context is the first argument and
    // the page the second.
    if (dataViewPageContext instanceof DataviewPageContext && baseDataviewPage instanceof BaseDataviewPage)
    {         
      // Initialize dataviewpage context and call the set.
      ((BaseDataviewPage)baseDataviewPage).setDataviewPageContext((DataviewPageContext)dataViewPageContext);
    }
  }
}
