package oracle.dss.thin.beans.dataViewCustomizer;

import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.thin.beans.DialogEvent;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.crosstab.ThinCrosstab;
import oracle.dss.thin.beans.dataView.ThinDataviewCommon;
import oracle.dss.thin.beans.graph.ThinGraph;
import oracle.dss.thin.beans.table.ThinTable;
import oracle.dss.util.DataDirector;
import oracle.dss.util.DataSource;
import oracle.dss.util.LayoutAccess;

/**
* This is the layout page of the <code>DataViewCustomizer</code> for
* display and configuration of a view's layout.
*/
public class DataviewLayoutPage extends BaseDataviewPage
{
  /**
   * Constructs a new <code>DataviewLayoutPage</code>.
   */
  public DataviewLayoutPage()
  {
    setThinBeanName("lo");

    // The rotate tool is created once and kept for the page's life; later context changes only
    // reconfigure it.
    m_layout = new DataviewRotateTool();
    addChild(m_layout);
  }

  /**
   * Built on first render and then reused, so every render shows the same bean bound to this page.
   */
  public  UINode  getContentUINode(RenderingContext arc)
  {
    if(m_UINode==null)
      m_UINode = new DataviewLayoutPageBean(this);

    return m_UINode;
  }


  /**
   * Sets the object providing access to dataview context information.
   * @see DataviewPageContextAccess
   */
  public void setDataviewPageContext(DataviewPageContext ctx)
  {
    super.setDataviewPageContext(ctx);
    m_context = ctx;
    if(ctx!=null)
    {
      LayoutAccess    la   = ctx.getLayoutAccess();
      ThinDataviewCommon  view = ctx.getView();

      // The tool is wired only when a layout access exists or the view is a table; otherwise it
      // keeps its previous view and layout access.
      if(la!=null ||  view instanceof ThinTable)
      { //if non tabular, assume that we cannot remove dimension axis via rotate pane
        m_layout.setView(view);//view is only needed for rotate tool
        m_layout.setLayoutAccess(la);
      }
    }
  }

  /**
   * Notifies bean that its data should be made the current data.
   * Passes the request on to the underlying rotate tool and
   * always reports success.
   */
  public boolean validateNext(QueryParameterProvider request)
  {
    // The rotate tool's result is not checked, so this page never blocks the apply step.
    m_layout.validateNext(request);
    return true;
  }

  /**
   * Returns the underlying AdvancedRotate bean
   */
  public  AdvancedRotate getAdvancedRotate()  { return m_layout; }

  /**
   * Specify the <code>LayoutAccess</code> that should be used by the page.
   */
  public void setLayoutAccess(LayoutAccess la)
  {
	m_layout.setLayoutAccess( la);
  }

  /**
   * data director derived on the fly from dataview page context
   */
  class DataviewRotateTool extends AdvancedRotate
  {
    /**
     * Both arguments are ignored; the director comes from the context stored by
     * setDataviewPageContext, so that context must be set before the tool asks for one.
     */
    protected  DataDirector   createDataDirector(DataSource dataSource, LayoutAccess la)
    {
      return m_context.getDataDirector();
    }

    public boolean isStandalone() { return false; }
  }



  /**
   * Gets the short name to be used in the train stop
   */
  public String getTrainTitle()
  {
    // A title set on the superclass wins; otherwise one is picked by view type, with a generic
    // dataview title when there is no context or the view is another type.
    if(super.getTrainTitle()==null)
    {
      if(getDataviewPageContext() != null)
      {
        ThinDataviewCommon dv = getDataviewPageContext().getView();
        if(dv instanceof ThinCrosstab)
          return getResourceString("crosstabLayoutTitle");
        else if(dv instanceof ThinGraph)
          return getResourceString("graphLayoutTitle");
        else if(dv instanceof ThinTable)
          return getResourceString("tableLayoutTitle");
      }
      return getResourceString("dataviewLayoutTitle");
    }
    return super.getTrainTitle();
  }


  /**
   * Gets the title to be used for this page
   */
  public String getTitle()
  {
    // Same fallback rules and resource keys as getTrainTitle.
    if(super.getTitle()==null)
    {
      if(getDataviewPageContext() != null)
      {
        ThinDataviewCommon dv = getDataviewPageContext().getView();
        if(dv instanceof ThinCrosstab)
          return getResourceString("crosstabLayoutTitle");
        else if(dv instanceof ThinGraph)
          return getResourceString("graphLayoutTitle");
        else if(dv instanceof ThinTable)
          return getResourceString("tableLayoutTitle");
      }
      return getResourceString("dataviewLayoutTitle");
    }
    return super.getTitle();
  }


  /**
   * Gets the description used for this page.  This describes
   * the page to the user.
   */
  public String getDescription()
  {
    // Same fallback rules as the titles, using the description resource keys.
    if(super.getDescription()==null)
    {
      if(getDataviewPageContext() != null)
      {
        ThinDataviewCommon dv = getDataviewPageContext().getView();
        if(dv instanceof ThinCrosstab)
          return getResourceString("crosstabLayoutDescription");
        else if(dv instanceof ThinGraph)
          return getResourceString("graphLayoutDescription");
        else if(dv instanceof ThinTable)
          return getResourceString("tableLayoutDescription");
      }
      return getResourceString("dataviewLayoutDescription");
    }
    return super.getDescription();
  }


  /**
   * Gets an array of Strings that are IDs of the buttons defined for this page.
   *
   * @see #getPageButtonEventLabel(String)
   */
  public String[] getPageButtonEvents()
  {
    // Only cancel and apply are offered; getPageButtonEventLabel and handleComponentEvent must
    // accept these same IDs.
    return new String[] { "bi_cancel", "bi_applyDlg" };
  }


  /**
   * Gets the internationalized label used for the button associated with the
   * event name eventName defined for this page.
   *
   * @see #getPageButtonEvents()
   */
  public String getPageButtonEventLabel(String eventName)
  {
    // Null or unknown event names get no label.
    if(eventName!=null && eventName.equals("bi_cancel"))
      return getResourceString("cancel");
    else if(eventName!=null && eventName.equals("bi_applyDlg"))
      return getResourceString("apply");
    else
      return null;
  }

  protected String getComponentPageTitle(RenderingContext arc)
  {
    return getTitle();
  }

  protected String getPageStatusText()
  {
    return getDescription();
  }

  public int handleComponentEvent(QueryParameterProvider   qpp) throws ThinException
  {
    // The request must carry an event parameter; anything other than the two dialog buttons is
    // passed to the superclass.
    String event = qpp.getQueryParameter("event");
    if(event.equals("bi_applyDlg"))
      return handleApplyPanelEvent(qpp);
    else if(event.equals("bi_cancel"))
      return  handleCancelEvent(qpp);
    else
      return  super.handleComponentEvent(qpp);
  }

  /**
   * Handles apply event.
   *
   * <p>This method is called when the user has clicked the
   * Apply button on the dialog bar.  This method validates
   * next, then pushes all changes to the dataview that it
   * is customizing.  Then it fires a dialog event that
   * dismisses the dialog
   * @exclude
   */
  protected int handleApplyPanelEvent(QueryParameterProvider  qpp) throws ThinException
  {
    // With this class's validateNext the changes are always applied; an override returning false
    // leaves the dialog open.
    if(validateNext(qpp))
    {
      // Changes are pushed to the dataview before the dialog event fires, so listeners see the
      // applied state.
      getDataviewPageContext().apply();
      // dialog event type 0: OK
      fireDialogEvent(new DialogEvent(this, 0, qpp));
      // 0: event handled
      return 0;
    }

    // 1: event not handled
    return  1;
  }

  /**
   * Handles cancel event.
   *
   * <p>This method is called when the user has clicked the
   * Cancel button on the dialog bar.  Generally, this means the
   * user is not interested in changes to this tab.  This method
   * fires a dialog event that means the dialog should be dismissed.</p>
   * @exclude
   */
  protected int handleCancelEvent(QueryParameterProvider  qpp)
  {
    // dialog event type 1: cancel
    fireDialogEvent(new DialogEvent(this, 1, qpp));
    // Cancel only fires the event; it does not reset the page context.
    return  0;
  }

  // see super class
  public void setLocale(Locale locale)
  {
    super.setLocale(locale);
    if(getAdvancedRotate()!=null)
      getAdvancedRotate().setLocale(locale);
  }

  /**
	 * Returns the label type for the display of dimensions
	 *
	 * @exclude
	 */
	public String getDisplayLabelType()
	{
	  if( m_layout != null)
	  {
		  return m_layout.getDisplayLabelType();
	  }
	
	  return null;
	}
	
	
	public void setDisplayLabelType( String labeltype)
	{
	  // Only the four dimension label types are accepted; null or any other value is ignored and
	  // the current setting kept.
	  if( m_layout != null && labeltype != null &&
	    ( labeltype.equals("dimLongName") ||
	      labeltype.equals("dimName" ) ||
	      labeltype.equals("dimShortName") ||
	      labeltype.equals("dimMediumName")))		  
	  {
	    m_layout.setDisplayLabelType( labeltype);
	  }
	}
  
  /**
	 * Returns the label type for the display of members
	 *
	 * @exclude
	 */
	public String getDisplayMemberLabelType()
	{
	  if( m_layout != null)
	  {
		  return m_layout.getDisplayMemberLabelType();
	  }
	
	  return null;
	}
	
	
	public void  setDisplayMemberLabelType( String labeltype)
	{
	  // Only longName, value, shortName and mediumName are accepted; anything else is ignored.
	  if( m_layout != null && labeltype != null &&
			  ( labeltype.equals( "longName") ||
			    labeltype.equals( "value" ) ||
			    labeltype.equals( "shortName") ||
			    labeltype.equals( "mediumName")) )
	  {
	    m_layout.setDisplayMemberLabelType( labeltype);
		}
	}  	

  /**
   * Cached content bean, created by getContentUINode.
   */
  protected  UINode m_UINode = null;
  protected  AdvancedRotate m_layout = null;
}
