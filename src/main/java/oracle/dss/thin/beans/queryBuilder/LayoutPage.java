package oracle.dss.thin.beans.queryBuilder;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.thin.beans.DialogEvent;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.dataViewCustomizer.AdvancedRotate;
import oracle.dss.util.DataDirector;
import oracle.dss.util.DataSource;
import oracle.dss.util.LayoutAccess;

public class LayoutPage extends BaseQueryPage 
{
  
    public LayoutPage()
    {
      super();
        
      setThinBeanName(m_defaultName);      

      // The rotate reads the context on each call instead of capturing it here, because the
      // context is set after construction.
      m_rotate =
        new AdvancedRotate()
        {
            protected DataDirector createDataDirector(DataSource ds, LayoutAccess la)
            {                              
               // Returns no data director until a context is set.
               if (LayoutPage.this.m_queryCustomizerContext != null)
                     return LayoutPage.this.m_queryCustomizerContext.getDataDirector();
                else
                    return null;              
            }
            public String getDisplayLabelType()
            {
                if (LayoutPage.this.m_queryCustomizerContext != null)
                    return LayoutPage.this.m_queryCustomizerContext.getDisplayLabelType(); 
                else
                    return "dimLongName";
               
            }
            public String getDisplayMemberLabelType()
            {
                if (LayoutPage.this.m_queryCustomizerContext != null)
                    return LayoutPage.this.m_queryCustomizerContext.getDisplayMemberLabelType();
                else
                    return "longName";
            }
        };
      // The rotate is marked not standalone and added as a child, so it is part of this page
      // rather than a dialog of its own.
      m_rotate.setStandalone(false);
      addChild(m_rotate);  
    }

    /**
     * Sets the query customizer context and passes its layout access to the rotate component.
     */
     public void setQueryCustomizerContext(QueryCustomizerContext qcc)
     {
       super.setQueryCustomizerContext(qcc);
       // A null context still reaches the superclass, but the rotate keeps whatever layout access
       // it had before.
       if ( qcc != null )
       {
        m_rotate.setLayoutAccess(qcc.getLayoutAccess());
       }
     }

    /**
     * Get content UI node.
     */
    public UINode getContentUINode(RenderingContext context)
    {
        if (m_UINode == null)
            m_UINode = new LayoutPageBean(this);
        return m_UINode;
    }

    /**
     * Get the AdvancedRotate tag
     * 
     * @return the AdvancedRotate tag
     */
    public AdvancedRotate getAdvancedRotate()
    {
        return m_rotate;
    }

     /**
     * Return the title of thin train stop for this query page.   
     */
    public String getTrainTitle()
    {
        String ret = super.getTrainTitle();

        if (ret == null)
            return getResourceString("layout");     
        return ret;
    }
     /**
     * Return the title of this query page.   
     */
    public String getTitle()
    {
        String ret = super.getTitle();

        if (ret == null)
            return getResourceString("layout"); //$NON-NLS-1$  
        return ret;
    }

    /**
     * Return the description of this query page.   
     */
    public String getDescription()
    {
        String ret = super.getDescription();

        if (ret == null)
            return getResourceString("layoutCrosstabDescription"); //$NON-NLS-1$  
        return ret;
    }

    /**
     * Return allowed events for the button on this page. 
     */
    public String[] getPageButtonEvents()
    {
        return new String[] {"bi_cancel", "bi_applyDlg"} ;  //$NON-NLS-2$ //$NON-NLS-1$
    }

    /**
     * Get the label for an allowed event.
     *  
     * @param event The event to get the label for.
     * @return  The localized label.
     */
    public  String getPageButtonEventLabel(String event)
    {
        if(event == null) return null;
        if(event.equals("bi_cancel"))  //$NON-NLS-1$
            return getResourceString("thinCancel");
        else if(event.equals("bi_applyDlg"))  //$NON-NLS-1$
            return getResourceString("thinApply");
        else
            return null;
    }

    /**
     * Get the short description for an allowed event.
     *  
     * @param event The event to get the short description for.
     * @return  The localized short description.
     */
    public  String getPageButtonEventShortDesc(String event)
    {
        if(event == null) return null;
        if(event.equals("bi_cancel"))  //$NON-NLS-1$
            return getResourceString("thinCancelDesc");
        else if(event.equals("bi_applyDlg"))  //$NON-NLS-1$
            return getResourceString("thinApplyDesc");
        else
            return null; 
    }

    protected String getComponentPageTitle(RenderingContext rc)
    {
        return  getTitle();        
    }

    /**
     * Implemenation of ThinBeanDialog
     * @see ThinBeanDialog#getPageStatusText()
     */
    protected String getPageStatusText()
    {
        return getDescription();
    }

    /**
     * Implemenation of ThinBeanDialog
     * @see ThinBeanDialog#handleComponentEvent(QueryParameterProvider)
     */
    public int  handleComponentEvent(QueryParameterProvider qpp) throws ThinException
    {
        String eventName = qpp.getQueryParameter("event");
        // A missing "event" parameter throws NullPointerException. Unrecognized events go to the
        // superclass handler.
        if(eventName.equals("bi_applyDlg"))
        {
          return handleApplyPanelEvent(qpp);
        }
        else if(eventName.equals("bi_cancel"))  //$NON-NLS-1$
        {
          return handleCancelEvent(qpp); 
        }
        else 
        return super.handleComponentEvent(qpp);
    }

    /**
     * Applies the query and fires a done event if the page validates.
     */
    protected int handleApplyPanelEvent(QueryParameterProvider qpp) throws ThinException
    {    
       // Returns 1 and leaves the page open without applying when validation fails. On success it
       // applies the query, fires a dialog event with id 0 and returns 0.
       if (validateNext(qpp))
       {
         // The query is applied before the event is fired, so listeners see the applied query.
         getQueryCustomizerContext().apply();
         fireDialogEvent(new DialogEvent(this,0,qpp));
         return 0;
       }
       return 1;
    }
  
    /**
     * Fires a cancel event without applying.
     */
    protected int handleCancelEvent(QueryParameterProvider qpp)
    {
       // Cancel fires a dialog event with id 1, applies nothing and returns 0.
       fireDialogEvent(new DialogEvent(this,1,qpp));
       return 0;     
    }

    protected String  m_defaultName = "lp" ; //$NON-NLS-1$
    protected UINode m_UINode = null; 
    protected AdvancedRotate m_rotate;
}
