package oracle.dss.thin.beans.gridViewCustomizer;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.ChildThinBeanUI;
import oracle.dss.thin.beans.PageThinBeanUI;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.util.Utility;
import oracle.dss.util.xml.ObjectNode;

/**
 * <p/>
   The InformationPage allows you to display a dialog that gives
 * instructions to user and provides OK button to exit from that dialog
 * <p/>
 **/

public class InformationPage extends BaseFormatSection
{
  // State property marking this page as the parent's active child dialog
  static protected final String S_CHILD_DIALOG = "cd";



  /**
   * Creates the InformationPage bean
   */
  public InformationPage()
  {
    setThinBeanName("info");
  }


  /**
   * Handles apply events from the client.
   * Should close the current information page
   */
  public int handleComponentEvent(QueryParameterProvider qpp)
    throws ThinException
  {
    String eventName = qpp.getQueryParameter("event");
    
    // The event parameter must be present, since a null name throws NullPointerException here.
    if (eventName.equals("bi_applyFormat"))
    {
      return handleApplyEvent(qpp);
    }
    
    return super.handleComponentEvent(qpp);
  }
  /**
   * Handle Apply Events ( when the OK button is pressed).
   * Set child dialog to null and enable the parent bean
   **/  
  public int handleApplyEvent(QueryParameterProvider qpp)
    throws ThinException
  {
    // store the parent here, before we remove this page from it.
    ChildThinBeanUI utb = getParentThinBean();
    // since we're quitting, the parent no longer shows this page
    // as its child dialog.
    if (utb instanceof PageThinBeanUI)
    {
      PageThinBeanUI ptbu = (PageThinBeanUI)utb;
      ptbu.setChildDialog(null);
    }
    
    FormatCustomizerContext context = getFormatCustomizerContext();
    // Both this page and its parent leave the bread crumbs.
    context.removeBreadCrumb(this);
    // utb is used here and below without a null check, so this page must have a parent.
    context.removeBreadCrumb(utb);
        
    if (utb.getParentThinBean() instanceof FormatCustomizer)
    {
      FormatCustomizer fc = 
        (FormatCustomizer)utb.getParentThinBean();
      // A dialog event is fired only when the grandparent is a FormatCustomizer.
      fc.fireDialogEvent(qpp, 0);
    }
        
    return 0;
  }
  /**
     Return the content UINode for this InformationPage. 
  */
  public UINode getContentUINode(RenderingContext rcontext)
  {
    if (m_UINode == null)
    {      
      m_UINode = new InformationPageBean(this);
    }

    return m_UINode;
  }
  /**
   * ***************** Overriding Page Bean Methods **************************
   **/
  /**
   * Gets the page button events
   */
  public String [] getPageButtonEvents()
  {
    // Exactly one page button, the OK button, which posts the apply event.
    String [] ret = new String [1];
    ret[0] = "bi_applyFormat";
    return ret;
  }

  /**
   * Get the labels for the page buttons.  We use the
   * Apply Button as an Ok Button
   */
  public String getPageButtonEventLabel(String event)
  {
    // Any other event, including null, gets no label.
    if (event == null) return null;

    if (event.equals("bi_applyFormat"))
      return getResourceString("thinOK");

    return null;
  }
  /**
     returns the short description of the page button for the specified event.
     
     @param event the event.
  */
  public String getPageButtonEventShortDesc(String event)
  {
    // Events other than bi_applyFormat fall back to the base description.
    return event != null && event.equals("bi_applyFormat") ?
      getResourceString("thinOKDesc") :
      super.getPageButtonEventShortDesc(event);
  }   
  /**
     Get the function name for the page button.
     Overriden to use the function associated with Apply Button. 
  */
  public String getSubmitFormFunction(RenderingContext rcontext,
				      String formID)
  {
    // Submitting the form always posts bi_applyFormat, so it closes the page the same way the OK
    // button does.
    return CaboUtils.getViewToolSubmitFormScript(rcontext,
						 formID,
						 getEventSource(),
						 getEventOrigin(),
						 null,
						 "bi_applyFormat",
						 (String[][])null,
						 getEventTarget("bi_applyFormat"));
  }

  /** 
      Sets the bean's state as an object node
  */
  public void setStateAsObjectNode(ObjectNode node, boolean bCompact)
    throws ThinException                      
  {
    super.setStateAsObjectNode(node, bCompact);
    if (node != null)
    {
      // Only the presence of the property matters, not its value.
      Object obj = node.getProperty(S_CHILD_DIALOG);
      
      if (obj!= null)
      {
        // A non-null parent must be a PageThinBeanUI, or the cast throws ClassCastException.
        if(getParentThinBean() != null)
          ((PageThinBeanUI)getParentThinBean()).setChildDialog(this);
      }
    }
  }
  /**
   * Gets the bean's base state as an ObjectNode.
   */
  public ObjectNode getStateAsObjectNode(String name, boolean bGetAll)
    throws ThinException
  {
    ObjectNode base = super.getStateAsObjectNode(name, bGetAll);
    
    // The node is returned only when the base has state or this page is the active child;
    // otherwise null is returned.
    boolean writeNode = false;
    if (base != null)
      writeNode = true;
    else
      base = new ObjectNode(name);

    // we reach into the parent bean and determine if this
    // is the bean that the parent says should be shown at this point
    // in time.
    PageThinBeanUI ptub = (PageThinBeanUI)getParentThinBean();
    // The parent must be a non-null PageThinBeanUI here.
    if (ptub.getActiveChildDialog() == this)
    {
      writeNode = true;
      // Lets setStateAsObjectNode make this page the active child dialog again on restore.
      base.addProperty(S_CHILD_DIALOG, 
		       Utility.getBooleanAsChar(true));
    }

    return writeNode ? base : null;
  }
  protected UINode m_UINode = null;  
}
