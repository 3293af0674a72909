/*
 * Reconnects a restored CalcCustomizerContext to its CalcBuilder. The builder passes the context
 * to each of its pages and returns to the first page.
 */
package oracle.dss.thin.beans.calcBuilder;

import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.state.DependencyRestorer;

/**
 * Restorer to restore the dependency of CalcCustomizerContext
 * into CalcBuilder 
 */
public class CalcBuilderDependencyRestorer extends DependencyRestorer
{
  public void restoreDependency(Object source, Object target)
      throws ThinException
  {
    // Any other pairing of source and target types is ignored without error.
    if(source instanceof CalcCustomizerContext && target instanceof CalcBuilder)
    {
      CalcBuilder calcBuilder = (CalcBuilder)target;
      CalcCustomizerContext calcContext = (CalcCustomizerContext)source;
      calcBuilder.setCalcCustomizerContext(calcContext);
    }
  }

}
