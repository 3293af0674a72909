/*
 * A configurable message-box dialog. Callers supply parallel arrays of button event codes, label
 * resource keys and short-description keys, plus resource keys for the title and status text and a
 * message type. The content node is a MsgBoxBean, created once and cached. When a request carries
 * an "event" parameter, the dialog records it, marks itself canceled only for "bi_cancel", and
 * closes before the base class handles the request.
 */
package oracle.dss.thin.beans.util;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinBeanDialog;
import oracle.dss.thin.beans.ThinException;

public class MsgBox extends ThinBeanDialog
{
  public MsgBox()
  {
    setThinBeanName("msgB");
    m_event = null;
    m_events = null;
    m_eventLabelKeys = null;
    m_eventShortDescKeys = null;
    m_pageTitleKey = null;
    m_pageStatusKey = null;
    m_pageMessageType = null;
    m_UINode = null;
  }
    
  /**
   * Created on first use and reused on later renders.
   */
  public UINode getContentUINode(RenderingContext context)
  {
    if(m_UINode == null)
      m_UINode = new MsgBoxBean(this);
    return m_UINode;
  }

  public int handleComponentEvent(QueryParameterProvider queryParameterProvider) throws ThinException
  {    
    String eventParam = queryParameterProvider.getQueryParameter("event");
    
    // Any event value closes the dialog. Only "bi_cancel" counts as a cancel, so callers use
    // getEvent to learn which button was pressed.
    if(eventParam != null)
    {
      setEvent(eventParam);
      if ( eventParam.equals( "bi_cancel" ) )
      {
        setCanceled(true);
        close(queryParameterProvider);        
      }
      else
      {
        setCanceled( false );
        close(queryParameterProvider);        
      }
    }
    return super.handleComponentEvent(queryParameterProvider);
  }

  public String getEvent()
  {
    return m_event;
  }

  public void setEvent(String event)
  {
    m_event = event;
  }

  public String[] getPageButtonEvents()
  {
    return m_events;
  }

  public void setPageButtonEvents(String[] events)
  {
    m_events = events;
  }

  /**
   * Finds eventCode's index in m_events and resolves the label key at the same index. For example,
   * events {"ok","bi_cancel"} with keys {"K1","K2"} map "bi_cancel" to K2's resource string. An
   * unknown code gives null, and m_events must be set beforehand.
   */
  public String getPageButtonEventLabel(String eventCode)
  { 
    if(eventCode == null) return null;
    for(int i = 0; i < m_events.length; i++)
      if(m_events[i].equals(eventCode))
        return getResourceString( m_eventLabelKeys[i] );
    return null;
  }

  public void setPageButtonEventLabelKeys(String[] eventLabelKeys)
  {
    m_eventLabelKeys = eventLabelKeys;
  }

  /**
   * Without short-description keys, the base dialog's description is used instead.
   */
  public String getPageButtonEventShortDesc(String eventCode)
  {
    if ( m_eventShortDescKeys == null )
      return super.getPageButtonEventShortDesc(eventCode);
    if (eventCode == null ) return null;
    
    for(int i = 0; i < m_events.length; i++)
      if(m_events[i].equals(eventCode))
        return getResourceString( m_eventShortDescKeys[i] );
    return null;
  }
  
  public void setPageButtonEventShortDescKeys(String[] eventShortDescKeys)
  {
    m_eventShortDescKeys = eventShortDescKeys;
  }

  public String getComponentPageTitle( RenderingContext context ) 
  {
    return getResourceString(m_pageTitleKey);
  }
  
  public void setPageTitleKey(String title)
  {
    m_pageTitleKey = title;
  }

  protected String getPageStatusText()
  {
    return getResourceString(m_pageStatusKey);
  }

  public void setPageStatusTextKey(String statusText)
  {
    m_pageStatusKey = statusText;
  }

  protected String getComponentPageMessageType(RenderingContext context)
  {
    return m_pageMessageType;
  }
  
  public void setPageMessageType(String type)
  {
    m_pageMessageType = type;
  }

  // data
  protected String m_event;
  /**
   * Must be index-aligned with m_eventLabelKeys and m_eventShortDescKeys.
   */
  protected String[] m_events;
  protected String[] m_eventLabelKeys;
  protected String[] m_eventShortDescKeys;
  protected String m_pageTitleKey;
  protected String m_pageStatusKey;
  protected String m_pageMessageType;
  
  protected UINode m_UINode;
}
