package oracle.dss.thin.beans.tools;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.beans.message.MessageBoxBean;
import oracle.dss.dataView.Model;
import oracle.dss.thin.beans.BaseThinBeanUI;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.PartialPageSupport;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.crosstab.ThinCrosstab;
import oracle.dss.thin.beans.dataView.ThinDataviewCommon;
import oracle.dss.thin.beans.graph.ThinGraph;
import oracle.dss.thin.beans.gridView.ThinGridView;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataDirector;
import oracle.dss.util.DataSource;

/**
 * Base Thin Bean Class implementation for view tools
 */
public abstract class BaseViewTool extends BaseThinBeanUI implements ViewTool, PartialPageSupport
{
  //***************************************************************************************
  //                                      Class Methods
  //***************************************************************************************
  public BaseViewTool()
  {
    
  }

    public BaseViewTool(ThinDataviewCommon view)
    {
      this();
      setView(view);
    }

    public void setView(ThinDataviewCommon view)
    {
        m_view=view;
        // The view's error handler is adopted only while this tool has none. Switching to another
        // view later keeps the first handler.
        if(m_view!=null && m_errorHandler==null) 
        addErrorHandler(view.getErrorHandler());
    }

    public ThinDataviewCommon getView()
    {
        return m_view;
    }

  /**
   * Adds any messages listeners registered for the bean
   * @param l - message listener
   */
  public void addViewToolListener(ViewToolListener l) 
  {
    // The listener list is created on first registration. A listener already present (by equals)
    // is not added twice.
    if(m_listeners == null)
      m_listeners = new Vector();

    if(!m_listeners.contains(l))
      m_listeners.addElement(l);
  }
  
  /**
   * Removes any messages listeners registered for the bean
   * @param l - message listener
   */
  public void removeViewToolListener(ViewToolListener l) 
  {
      if(m_listeners!=null)
      m_listeners.removeElement(l);
  }

  /**
   * Notifies registered <code>ViewToolListener</code> that the 
   * view tool action was performed with a <code>ViewToolEvent</code>.
   *
   * @param ev the view tool action triggering the event.   
   */
  protected void fireViewToolEvent(ViewToolEvent ev)
  {
    // Dispatch iterates over a copy taken under the lock on this tool. Listeners that add or
    // remove listeners while handling the event do not disturb the current loop.
    Vector v = null;
    if(m_listeners != null)
    {
      synchronized(this) 
      {
        v = (Vector) m_listeners.clone();
      }

      Enumeration e = v.elements();
      while (e.hasMoreElements()) 
      {
        ViewToolListener l = (ViewToolListener) e.nextElement();
        // An exception thrown by a listener ends delivery, so later listeners do not receive this
        // event.
        l.handleViewToolEvent(ev);
      }
    }
  }

  // ViewTool Interface

  /**
   * Returns the localized display name of the view tool.
   * @return   - a string with the display name of the view tool.
   */
  public String getDisplayName()
  {
    return m_displayName;
  }

  /**
   * Sets the localized display name of the view tool.
   * @param displayName   - tool display name.
   */
  public void setDisplayName(String displayName)
  {
    m_displayName = displayName;
  }

  /**
   * Determines the visibility of this tool.
   * If visible, the tool will be rendered as a clickable link or drop menu
   * depending on type of the tool.
   *
   * @return - true if the tool is visible, false otherwise.
   */
  public boolean isVisible()
  {
    return m_bVisible;
  }

  /**
   * Sets the visibility of this tool.
   * If visible, the tool will be rendered as a clickable link or drop menu
   * depending on type of the tool.
   *
   * @param state - true if the tool is visible, false otherwise.
   */
  public void setVisible(boolean state)
  {
    m_bVisible = state;
  }

  /**
   * Determines whether this tool is enabled.
   * If enabled, the tool will be rendered using a clickable link or
   * clickable drop menu depending on type of tool. Otherwise, it will
   * be grayed and not clickable.
   *
   * @return true for an enabled tool (or drop-menu) or false. 
   */
  public boolean isEnabled()
  {
    return m_bEnabled;
  }

  /**
   * Enables or disables this tool.
   * If enabled, the tool will be rendered using a clickable link or
   * clickable drop menu depending on type of tool. Otherwise, it will
   * be grayed and not clickable.
   *
   * @param val   - true or false to enable or disable, respectively.
   */
  public void setEnabled(boolean val)
  {
    m_bEnabled = val;
  }
  
  /**
   * Returns  the value of the target name attribute of the popup HTML anchor.
   * The popup window is created by the tools that render detail level
   * information, such as views, convention pages, etc.
   *
   *@return the value of the target name attribute.
   */
  public String getDestination()
  {
    return m_destination;
  }

  /**
   * Sets the value of the target name attribute of the popup HTML anchor.
   * The popup window is created by the tools that render detail level
   * information, such as views, convention pages, etc.
   *
   *@param s - value of the target name attribute used by HTML anchor.
   */

  public void setDestination(String s)
  {
    m_destination = s;
  }

  /**
   * Returns name used for identifying the tool in the toolbar.
   *
   * @return name used for identifying the tool in the toolbar.
   */
  public String getToolbarName()
  {
    return m_toolbarName;
  }

  public void setToolbarName(String name)
  {
    m_toolbarName = name;
    }
    
  /**
   * Get data access object for interfacing with data source
   */    
  public DataAccess getDataAccess()
  {
    // Returns null when either the view or its model is missing. The two getters below follow the
    // same rule.
    if(m_view!=null)
      {
        Model m = m_view.getModel();
        if(m!=null) 
          return m.getDataAccess();
      }
      return null;
  }
  
  /**
   * Get data director object.
   */    
  public DataDirector getDataDirector()
  {
    if(m_view!=null)
      {
        Model m = m_view.getModel();
        if(m!=null)
          return m.getDataDirector();
      }
    return null;
  }
  
  /**
   * Get data source
   */    
  public DataSource getDataSource()
  {
    if(m_view!=null)
      {
        Model m = m_view.getModel();
        if(m!=null)
          return m.getDataSource();
      }
    return null;
  }

    public boolean isPartialRenderEnabled()
    {
        return m_partialRenderedEnabled;
    }
    
    public void setPartialRenderEnabled(boolean isEnabled)
    {
        m_partialRenderedEnabled = isEnabled;
    }

    public String[] getPartialTargets()
    {
        return m_partialTargets;
    }
    
    public void setPartialTargets(String[] partialTargets)
    {
        m_partialTargets = partialTargets;
    }

    public static String[] getPartialTargets(RenderingContext rc, BaseViewTool tool)
    {
        String[] result = null;
    
        // Returns null unless the rendering context supports partial page rendering and this tool
        // has it enabled.
        if (CaboUtils.supportsPartialPage(rc) && tool.isPartialRenderEnabled())
        {
            String[] partialTargets = tool.getPartialTargets();
            if (partialTargets == null)
                result = new String[] { getPartialTargetID(tool) };
            else
            {
                // This tool's own target ID is always appended last. For example, targets
                // {"a","b"} become {"a","b",id}.
                result = new String[partialTargets.length+1];

                for (int i = 0; i < partialTargets.length; i++)
                    result[i] = partialTargets[i];

                result[result.length-1] = getPartialTargetID(tool);
            }
        }
        return result;
    }

    public static String getPartialTargetID(BaseViewTool tool)
    {
        // The toolbar name is preferred. The event origin is the fallback, and it may also be
        // null.
        String result = tool.getToolbarName();
        if (result == null)
            result = tool.getEventOrigin();

        return result;
    }

    public boolean isAdvancedLinksDisplayed()
    {
        return m_advancedLinksDisplayed;
    }
    
    public void setAdvancedLinksDisplayed(boolean displayed)
    {
        m_advancedLinksDisplayed = displayed;
    }

    public String getAdvancedLinkLabel()
    {
        return m_advancedLinkLabel;
    }
    
    public void setAdvancedLinkLabel(String label)
    {
        m_advancedLinkLabel = label;
    }

    public UINode getProcessInputField()
    {
        // A hidden field named "bi_pi" plus the event origin carries the value "y". An origin
        // "st1" gives "bi_pist1". notRendered treats the absence of this parameter as the tool not
        // having been on the submitted form.
        return new FormValueBean(getHiddenFieldName(), "y");        
    }

    private String getHiddenFieldName()
    {
        return "bi_pi" + getEventOrigin();
    }

    protected boolean notRendered(QueryParameterProvider provider)
    {
        return (provider.getQueryParameter(getHiddenFieldName()) == null);                
    }

    public boolean isGridView(RenderingContext context, UINode node, String id) 
        throws IOException
    {
        // Returns true for any grid view. With no view in an editable (design-time) facet, a
        // ThinCrosstab is installed and true is returned. Outside an editable facet, an error box
        // is rendered under the given id and false is returned. An editable facet holding a
        // non-grid view returns false with no message.
        if (getView() instanceof ThinGridView)
            return true;
        else
        {
            if (CaboUtils.isEditableFacet(context))
            { 
                // if view is not set on this bean at design time, 
                // use ThinCrosstab by default.
                if (getView() == null) 
                {
                    setView(new ThinCrosstab());
                    return true;
                }
                }
            else
                {
                    String msg = 
                        MessageFormat.format(getResourceString("19428"), 
                                             new String[]{getThinBeanName()});            
                    MessageBoxBean msgBoxBean = new MessageBoxBean();
                    msgBoxBean.setMessageType("error");
                    msgBoxBean.setMessage(msg);
                    FlowLayoutBean socketBean = new FlowLayoutBean();
                    socketBean.addIndexedChild(msgBoxBean);
                    socketBean.setID(id);
                    socketBean.render(context);                
                }
        }
            return false;
    }

    public boolean isGraph(RenderingContext context, UINode node, String id) 
        throws IOException
    {
        // Same rules as isGridView. The default here is a ThinGraph, and the error uses resource
        // "19429".
        if (getView() instanceof ThinGraph)
            return true;
        else
        {
            if (CaboUtils.isEditableFacet(context))
            {
                // if view is not set on this bean at design time, use ThinGraph by default.
                if (getView() == null) 
                {
                    setView(new ThinGraph());
                    return true;
                }
            }
        else
        {
            String msg = 
                MessageFormat.format(getResourceString("19429"), 
                                     new String[]{getThinBeanName()});            
            MessageBoxBean msgBoxBean = new MessageBoxBean();
            msgBoxBean.setMessageType("error");
            msgBoxBean.setMessage(msg);
            FlowLayoutBean socketBean = new FlowLayoutBean();
            socketBean.addIndexedChild(msgBoxBean);
            socketBean.setID(id);
            socketBean.render(context);
        }
        }
        
        return false;
    }    
    /**
     * check if data source type is SAMPLE or LOCAL_DATA for a view.
     * @return true if connected to the sample or local data source, false otherwise.
     */
    public boolean isLocalDataSource()
    {
        // Answers true unless a view, model, data source and data access all exist. So a missing
        // view or model counts as local data.
        if (getView() != null)
        {

            Model model = getView().getModel();
            if(model!=null && model.getDataSource() != null)
            {
                DataAccess access = model.getDataAccess();
                if (access != null) 
                {
                    String accessClass = access.getClass().getName();
                    // The match is on exact class names, so subclasses of these two classes are
                    // not treated as local.
                    if (!accessClass.equals("oracle.dss.dataView.LocalDataSource")
                        && !accessClass.equals("oracle.dss.graph.SampleDataSource"))
                    {
                            return false;
                    }
                }            
            }
        }
        return true;          
    }
    
  
    //***************************************************************************************
  //                                      Data Members
  //***************************************************************************************
  protected Vector m_listeners;
  protected ThinDataviewCommon m_view;
  protected String  m_displayName;
  /**
   * Tools start hidden but enabled. Partial rendering is off by default.
   */
  protected boolean m_bVisible                = false;
  protected boolean m_bEnabled                = true;
  protected String m_destination;
  protected String  m_toolbarName;
  protected boolean m_partialRenderedEnabled   = false;
  protected String[] m_partialTargets = null;
  protected boolean m_advancedLinksDisplayed  = false;
    protected String  m_advancedLinkLabel       = null;

}
