package oracle.dss.thin.beans.calcBuilder;

import oracle.dss.thin.beans.ChildThinBeanUI;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.wizard.Wizard;

/**
 * CalcBuilder is a wizard used to create or modify a calculated value. 
 * 
 * The wizard includes the following three pages:
 * <ul>
 *  <li>Name and Type</li>
 *  <li>Template</li>
 *  <li>Save</li>
 * </ul>
 */
public class CalcBuilder extends Wizard
{
  /**
   * Constructor.
   */
  public CalcBuilder()
  {
    super();
    // The bean name also forms the alternate source id, which is "calcB0" with this name.
    setThinBeanName("calcB");
    // Finish starts disabled. setCurrentPageIndex enables it only on the save page.
    setFinishEnabled(false);
    // The order of these calls fixes the page indexes: 0 is name and type, 1 is template and 2 is
    // save.
    addChild(new NameTypeCalcPage());
    addChild(new TemplateCalcPage());
    addChild(new SaveCalcPage());
  }
  
  public void setCurrentPageIndex(int index)
  {
    super.setCurrentPageIndex(index);
    ChildThinBeanUI child = getChild(index);
    // Finish is enabled only while a SaveCalcPage is current. Any other page, or an index with no
    // child, disables it.
    if (child != null && child instanceof SaveCalcPage)
    {
      setFinishEnabled(true);
    }
    else
    {
      setFinishEnabled(false);
    }
  }
  
  /**
   * Sets the calculation context to be used by all the pages of this wizard.
   * 
   * @param context
   *          Calculation customizer context that can be used to cache and share various
   *          allied information/metadata in order to make the calc creation/editing 
   *          process efficient.
   * @see CalcCustomizerContext
   */
  public void setCalcCustomizerContext(CalcCustomizerContext context) throws ThinException
  {
    m_calcCustomizerContext = context;
    // Only children that implement CalcPage receive the context. Other children are skipped.
    for (int i = 0; i < getChildCount(); i++)
    {
      ChildThinBeanUI child = getChild(i);
      if (child instanceof CalcPage)
      {
        ((CalcPage)child).setCalcCustomizerContext(context);
      }
    }
    // Returning to page 0 happens after every page has the context, and it also disables Finish.
    setCurrentPageIndex(0);
  }
  
  /**
   * Get the calculation customizer context. 
   * 
   * @return the customizer context.
   */
  public CalcCustomizerContext getCalcCustomizerContext()
  {
    return m_calcCustomizerContext;
  }
  
  /**
   * Prepares this wizard for a new calculation by handing the current
   * context to the child pages again and returning to the first page.
   * 
   * Before calling this reset routine, one needs to call
   * <code>setCalcCustomizerContext(CalcCustomizerContext context)</code>
   * with appropriate empty/non-empty context.
   */
  public void reset() throws ThinException
  {
    // Sends the stored context to the pages again, even if it is null, and returns to page 0.
    setCalcCustomizerContext(getCalcCustomizerContext());
  }
  
  /**
   * @see oracle.dss.thin.beans.ThinBeanUI#setEditMode(boolean)
   */
  public void setEditMode(boolean flag)
  {
    //Edit mode is not used for this calc.
  }
  
  /**
   * The only alternate source supported is the alternate first page.
   * 
   * @see oracle.dss.thin.beans.wizard.Wizard#getAlternateSources()
   */
  public String[] getAlternateSources()
  {
    // With the default bean name this yields "calcB0".
    String id = getThinBeanName()+"0";
    String[] ids = {id};
    return ids;
  }
  
  protected CalcCustomizerContext m_calcCustomizerContext = null;
  
  protected final String CALCCUSTOMIZERCONTEXT_ID = "cpc";
}
