package oracle.dss.thin.beans.calcBuilder;

import oracle.dss.thin.beans.ChildThinBeanUI;
import oracle.dss.thin.beans.ThinException;

/**
 * CalcCustomizer is the interface implemented by custom pages
 * such as <code>NameTypeCalcPage</code> that are designed for use in 
 * <code>CalcBuilder</code>. The basic idea is that the custom pages
 * share their individual pieces of metadata through a central context,
 * implemented by <code>CalcCustomizerContext</code>. A calculation creation
 * or edit can be used by simply creating a custom calculation wizard 
 * with pages that implement this interface and add them to the
 * calculation wizard. For an example, check the implementation of
 * <code>CalcBuilder</code>.
 * 
 * @see CalcCustomizerContext
 * @see CalcPage
 */
public interface CalcCustomizer extends ChildThinBeanUI
{
  /**
   * Set the calculation context.
   * @param calcContext
   *          Calculation customizer context that is used to communicate between
   *          calculation pages.
   * @see oracle.dss.thin.beans.calcBuilder.CalcCustomizer
   */
  public void setCalcCustomizerContext(CalcCustomizerContext calcContext) throws ThinException;
  
  /**
   * Get the calculation context.
   * 
   * @return calculation context
   */
  public CalcCustomizerContext getCalcCustomizerContext();
}
