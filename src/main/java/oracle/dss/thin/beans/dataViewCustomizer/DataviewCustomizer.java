package oracle.dss.thin.beans.dataViewCustomizer;

import java.util.Locale;

import oracle.dss.thin.beans.ChildThinBeanUI;
import oracle.dss.thin.beans.wizard.Wizard;

/**
 *  The class is used to customize a dataview
 *
 **/
public class DataviewCustomizer extends Wizard
{
  /**
   *  This method set DataviewPageContext, and assign value to
   *  m_DataviewPageContext.
   **/
  protected void setDataviewPageContext(DataviewPageContext dataviewPageContext)
  {
    // Stored first so that children added later also receive the context in addChild().
    m_DataviewPageContext = dataviewPageContext; 
    
    ChildThinBeanUI childUI = null;
    // Only children implementing DataviewPageContextAccess receive the context; others are left
    // untouched.
    for(int i=0; i<getChildCount(); i++)
    {
      childUI = getChild(i);
      if(childUI instanceof DataviewPageContextAccess)
        ((DataviewPageContextAccess)childUI).setDataviewPageContext(
                                          m_DataviewPageContext);
    }
  }

  /**
   *  This method get DataviewPageContext
   **/
  protected DataviewPageContext getDataviewPageContext()
  {
    return m_DataviewPageContext;
  }
     
  /**
   * This method adds a child and passes the DataviewPageContext to it.
   * Note: the parent now maintains a
   * reference to the child, so it is up to the caller to remove references from
   * the parent in order to let the bean be garbage collected.
   *
   * @param childUI the child to be added
   */
  public void addChild(ChildThinBeanUI childUI)
  {
    super.addChild(childUI);
    // A child added before any context is set receives null, and gets the real context when
    // setDataviewPageContext() runs.
    if(childUI instanceof DataviewPageContextAccess)
      ((DataviewPageContextAccess)childUI).setDataviewPageContext(
                                        m_DataviewPageContext);
  }
          
    /**
     * Set the instance of locale object based on which display strings
     * are formated and localized.
     * @param locale The new instance of locale
     */
    public void setLocale(Locale locale)
    {
        // The shared context gets the locale before the customizer itself. Without a context, only
        // the customizer is updated.
        if (getDataviewPageContext() != null)
        {
            getDataviewPageContext().setLocale(locale);
        }
        super.setLocale(locale);
    }

    //page context shared with the child pages
    protected DataviewPageContext    m_DataviewPageContext = null;
                                                   
}
