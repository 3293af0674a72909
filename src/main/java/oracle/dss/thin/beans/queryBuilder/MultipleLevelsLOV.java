package oracle.dss.thin.beans.queryBuilder;

import javax.naming.NamingException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.datautil.DimensionMemberCallback;
import oracle.dss.thin.beans.ThinBeanDialog;

public class MultipleLevelsLOV extends ThinBeanDialog
{


  public MultipleLevelsLOV()
  {
    super();
    setThinBeanName(m_defaultName);      
  }

  /**
   * Calls the no-arg constructor first so the thin bean name is set. The context, dimension and
   * hierarchy are stored as given, without null checks.
   */
  public MultipleLevelsLOV(QueryCustomizerContext qcc, String dimension, String hierarchy ) 
      throws NamingException
  {
    this();
    m_queryCustomizerContext = qcc;
    m_dimension = dimension;
    m_hierarchy = hierarchy;
  }

  /**
   * Implementation of ThinBeanDialog
   * 
   * @see ThinBeanDialog#getContentUINode(RenderingContext)
   */  
  public UINode getContentUINode(RenderingContext context)
  {
    // A new bean is built on every call; unlike the other pages, nothing is cached.
    return new MultipleLevelsLOVBean(this);
  }  

  /**
   * Changes onclick events associated with cancel and apply. Overrides ThinBeanDialog
   * to call applyLOV prior to closing the dialog.
   */
  public String getPageButtonEventOnClick(String event)
  {
      // A null event throws NullPointerException here, although the label methods return null for
      // it. Both scripts return false so the browser does not submit, and they do nothing while
      // _bi_blockInput is undefined or true.
      if(event.equals("bi_cancel")) //$NON-NLS-1$
      {
          return "if((_bi_blockInput==undefined)||(_bi_blockInput==true))return false;_LovInputCBF();return false;"; //$NON-NLS-1$
      }
      if(event.equals("bi_aLOV")) //$NON-NLS-1$ 
      {
          // _bi_applyLOV runs before _LovInputSBF.
          return "if((_bi_blockInput==undefined)||(_bi_blockInput==true))return false;_bi_applyLOV();_LovInputSBF();return false;"; //$NON-NLS-1$
      }
      // Any other event gets no onclick script.
      return null;
  }
  
 /**
   * Implemenation of ThinBeanDialog Return allowed events for the button on this page.
   *  
   * @return The list of allowed events.
   */
  public String[] getPageButtonEvents()
  {
      return new String[]
      { "bi_cancel", "bi_aLOV"}; //$NON-NLS-1$  //$NON-NLS-1$//$NON-NLS-1$  
  }

  /**
   * Implemenation of ThinBeanDialog
   * 
   * @see ThinBeanDialog#getPageButtonEventLabel(String)
   */
  public String getPageButtonEventLabel(String event)
  {
      if(event == null) return null;
      if(event.equals("bi_cancel")) //$NON-NLS-1$
          return getResourceString("thinCancel");
      else if(event.equals("bi_aLOV")) //$NON-NLS-1$ 
          return getResourceString("thinApply");
      else
          return null;
  }

  /**
   * Implemenation of ThinBeanDialog
   * 
   * @see ThinBeanDialog#getPageButtonEventShortDesc(String)
   */
  public String getPageButtonEventShortDesc(String event)
  {
      if(event == null) return null;
      if(event.equals("bi_cancel")) //$NON-NLS-1$
          return getResourceString("thinCancelDesc");
      else if(event.equals("bi_aLOV")) //$NON-NLS-1$ 
          return getResourceString("thinApplyDesc");
      else
          return null;
  }

 /**
   * @return  The query customizer context.
   */
   public QueryCustomizerContext getQueryCustomizerContext()
   {
     return m_queryCustomizerContext;
   }

 /**
   * @return  The name of the current dimension.
   */
   public String getDimension()
   {
     return m_dimension;
   }

 /**
   * @return  The name of the current hierarchy.
   */
   public String getHierarchy()
   {
     return m_hierarchy;
   }

  /**
   * Implemenation of ThinBeanDialog
   * 
   * @see ThinBeanDialog#getComponentPageTitle(RenderingContext)
   */
  protected String getComponentPageTitle(RenderingContext rc)
  {
    return getResourceString("selectLevels");
  }

    /**
     * Implemenation of ThinBeanDialog
     * 
     * @see ThinBeanDialog#getPageStatusText()
     */
  protected String getPageStatusText()
  {
      return getResourceString("selectLevelsStatus"); //$NON-NLS-1$
  }
 
    // stores the DimensionMemberCallback for this dialog
    void setDimensionMemberCallback(DimensionMemberCallback callback)
    {
        m_callback = callback;
    }

    public DimensionMemberCallback getDimensionMemberCallback()
    {
        return m_callback;
    }

  protected QueryCustomizerContext m_queryCustomizerContext;
  protected String m_dimension;
  protected String m_hierarchy;

  protected DimensionMemberCallback m_callback;


  private final String m_defaultName = "biMultipleLevels" ;  //$NON-NLS-1$
}
