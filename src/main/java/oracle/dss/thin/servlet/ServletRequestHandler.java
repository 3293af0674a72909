package oracle.dss.thin.servlet;

import java.util.Collections;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import oracle.cabo.servlet.state.State;
import oracle.cabo.share.url.URLEncoder;
import oracle.dss.thin.beans.ChildThinBeanUI;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinBean;
import oracle.dss.thin.beans.ThinBeanUI;
import oracle.dss.thin.beans.ThinException;

/**
   Manages the state of an application built out of thin server-side beans.
   This retrieves and saves the state of the registered beans, and routes
   interface events back to the beans implementing the interface.
 */

public class ServletRequestHandler 
{
//////////////////////////////////////////////////////////////
// public interfaces
// ////////////////////////////////////////////////////////////////

  /**
    Handle a new request.  The request consists of an action (taken by the
    user) event and/or state updates.

    @param qProvider The QueryParameter interface.
    @return The event status.
    @exception ThinException
   **/
  public int handleRequest( QueryParameterProvider qProvider)
          throws ThinException
  {
      // With no external states, bean state comes only from the query string.
      return handleRequest(qProvider, (State [])null);
  }

  /**
    Handle a new request.  The request consists of an action (taken by the
    user) event and/or state updates.

    @param qProvider The QueryParameter interface.
    @param externalStates An externally supplied state to use for bean state
                          retrieval (optional).
    @return The event status.
    @exception ThinException
   **/
  public int handleRequest( QueryParameterProvider qProvider, State [] externalStates)
          throws ThinException
  {
    // Order matters: state is restored first, then child beans read their input, and only then is
    // the event routed, so the handler sees both.
    setState(qProvider, externalStates);
    // give childs special chance 
    // to get data from the provider
    processInput(qProvider);
    
    return this.handleEvent( qProvider);
  }

  /**
    Restores the state of the ThinBeans registered with this handler.

    @param qProvider The QueryParameter interface.
    @exception ThinException
   **/
  public void setState( QueryParameterProvider qProvider)
          throws ThinException
  {
      setState(qProvider, (State [])null);
  }

  /**
    Restores the state of the ThinBeans registered with this handler.

    @param qProvider The QueryParameter interface.
    @param externalStates An externally supplied state to use for bean state
                          retrieval (optional).
    @exception ThinException
   **/
  protected void setState( QueryParameterProvider qProvider, State [] externalStates)
          throws ThinException
  {
    // Old-style beans are restored before UI beans.
    setState( qProvider, externalStates, m_beans);
    setState( qProvider, externalStates, m_uibeans);
  }

  /**
    Restore the state of the ThinBeans in a given hashtable.

    @param qProvider The QueryParameter interface (optional).
    @param externalStates An externally supplied state to use for bean state
                          retrieval (optional).
    @param b The beans to restore the state in.
    @exception ThinException
   **/
  protected void setState( QueryParameterProvider qProvider, State [] externalStates, Hashtable b)
          throws ThinException
  {
    Enumeration eBeans = b.elements();
    while( eBeans.hasMoreElements())
    {
        // Loop through all beans, retrieving their state individually if
        // possible.  Note that it is crucial that old style ThinBeans save
        // their state to the query string.
        ThinBean bean = (ThinBean)eBeans.nextElement();
        String stringState = null;
        // With a null provider, only the external states are consulted.
        if (qProvider != null)
            stringState = qProvider.getApplicationQueryParameter(bean.getThinBeanName());
        // A query string value wins over external states; among those, the first one holding a
        // non-null value for the name wins. Every element must be non-null.
        if (stringState == null && externalStates != null)
        {
            for (int i = 0; i < externalStates.length; i++)
            {
                stringState =
                    (String)externalStates[i].getValue(bean.getThinBeanName());
                if (stringState != null)
                {
                    break;
                }
            }
        }
        // Called for every registered bean, with null when no state was found.
        bean.setState(stringState);
    }
  }

  /**
    Restores the Application's state from the state object.
    @param state The state object from which complete application state can
                 be reconstituted.
    @exception ThinException
   */
  public void setState( State state) throws ThinException
  {
      // Restores from this single state only; the query string is not read.
      State [] states = new State[1];
      states[0] = state;
      setState(null, states);
  }

  /**
    Routes the  user action (event) to the appropriate UIThinBean.

    This does not restore state.

    @param qProvider The QueryParameter interface.
    @return The event status.
    @exception ThinException
   */
  public int handleEvent( QueryParameterProvider qProvider)
          throws ThinException
  {
    String source = null;
    ThinBeanUI bean = null;
    
    // Passed through getQueryParameter, so "source" is encoded like any other name.
    source = qProvider.getQueryParameter("source");
    
    if ( source != null )
    {
        // UI beans are checked first, so a UI bean shadows an alternate source with the same id.
        if (m_uibeans.containsKey(source))
        {
            bean = (ThinBeanUI) m_uibeans.get(source);
        }
        else if (m_altBeans.containsKey(source))
        {
            // Beans registered as alternate sources must implement ThinBeanUI, or this cast throws
            // ClassCastException.
            bean = (ThinBeanUI) m_altBeans.get(source);
        }
        
        if (bean != null)
        {
            return bean.handleEvent(qProvider);
        }
        // 1 is returned both when no source is given and when no bean matches it.
        return 1;
    }
    else
    {
        // source is null
        return 1;
    }
  }

  /////////////////////////////////////////////////////////////////////////////
  // Other public or protected methods
  /////////////////////////////////////////////////////////////////////////////

  /**
    Retrieve the state of the ThinBeans managed by this state object,
    as a dictionary.

    @param charset The URL encoder used to encode the bean names (optional).
    @return The state of the ThinBeans, as a dictionary.
   */
  public java.util.Dictionary getState( URLEncoder charset )
  {
    // Names are encoded when an encoder is given, so the keys match what getQueryParameter looks
    // up. Beans whose state is null are left out.
    Hashtable dictionary = new Hashtable();

    // Go through all beans, retrieving their state individually.
    Enumeration eBeans = m_beans.elements();
    while( eBeans.hasMoreElements())
    {
      ThinBean bean = (ThinBean)eBeans.nextElement();
      String stringState = bean.getState();

      if ( stringState != null )
      {
        if ( charset != null )
          dictionary.put( charset.encodeParameter( bean.getThinBeanName()),
                          stringState);
        else
          dictionary.put( bean.getThinBeanName(), stringState);
      }
    }

    // Go through ui beans
    Enumeration eUIBeans = m_uibeans.elements();
    while( eUIBeans.hasMoreElements())
    {
      ThinBean bean = (ThinBean)eUIBeans.nextElement();
      String stringState = bean.getState();

      if ( stringState != null )
      {
        if ( charset != null )
          dictionary.put( charset.encodeParameter( bean.getThinBeanName()),
                          stringState);
        else
          dictionary.put( bean.getThinBeanName(), stringState);
      }
    }

    return dictionary;
  }

  /**
    Sets the locale on all UI beans, and stores it for later retrieval.
    @param locale The locale.
   */
  public void setLocale(Locale locale)
  {
    // Only UI beans registered at this point receive the locale; later registrations do not get it
    // automatically.
    m_locale = locale;
    Enumeration eBeans = m_uibeans.elements();

    while (eBeans.hasMoreElements())
    {
      ThinBeanUI bean = (ThinBeanUI) eBeans.nextElement();
      bean.setLocale(m_locale);
    }
  }

  /**
    Get the locale that was set by the last call to setLocale.
    @return The locale.
   */
  public Locale getLocale()
  {
    return m_locale;
  }

  /**
    Add the specified ThinBean to the list of ThinBeans managed by this state object.
    This is an old-style ThinBean which interacts with the handler
    passively, by saving and restoring its state.

    @param bean The ThinBean to be registered.
   */
  public void registerThinBean( ThinBean bean)
  {
    // Registering moves the name out of the other table, so a name lives in at most one of m_beans
    // and m_uibeans.
    m_beans.put( bean.getThinBeanName(), bean);
    if ( m_uibeans.containsKey( bean.getThinBeanName()))
      m_uibeans.remove( bean.getThinBeanName());
  }

  /**
    Add the specified UIThinBean to the list of UIThinBeans managed by this state 
    object.  This is a more recent ThinBean, in that it follows the newest
    state model for dealing with events and interaction.

    @param uibean The UIThinBean to be registered.
   */
public void registerThinBean( ThinBeanUI uibean)
  {
    m_uibeans.put( uibean.getThinBeanName(), uibean);
    if ( m_beans.containsKey( uibean.getThinBeanName()))
      m_beans.remove( uibean.getThinBeanName());
  }

  /**
    Registers a bean to receive events whose source is the given identifier.

    @param sourceId The event source identifier.
    @param uibean The bean handling events from that source.
   */
  public void registerAlternateSource(String sourceId, ThinBean uibean)
  {
    // Alternate sources only route events; they take no part in state saving, restoring,
    // getThinBean or getThinBeanNames.
    m_altBeans.put(sourceId, uibean);
  }

  /**
    Remove the specified ThinBean as a ThinBean managed by this state object.
    In reality, this will exclude the ThinBean from state saving and restoring
    as well.

    @param removeBean The ThinBean to be removed.
    @return A boolean attempting to indicate whether the removal occurred.
   */
  public boolean unregisterThinBean( ThinBean removeBean)
  {
    // Alternate-source entries of the bean are removed first; true is returned only when one of
    // the main tables held the bean.
    if ( m_altBeans.containsValue(removeBean))
        m_altBeans.values().removeAll(Collections.singleton(removeBean));

    if ( m_beans.remove( removeBean.getThinBeanName()) != null )
      return true;

    if ( m_uibeans.remove( removeBean.getThinBeanName()) != null )
      return true;
    
    return false;
  }

  /**
    Retrieve the current UIThinBean described by the supplied identifier.

    @param beanName The application-defined id for a UIThinBean.
    @return The ThinBean.  Returns null if beanName does not describe a
            registered UIThinBean.  Note that one should be able to safely
            cast this UIThinBean, since the ID provided ensures that it
            can be in no other way.
   */
  public ThinBean getThinBean( String beanName)
  {
    // Since a name is in at most one table, the search order does not change the result.
    Object o = m_beans.get( beanName );
    if ( o != null )
      return (ThinBean)o;

    o = m_uibeans.get( beanName);
    if ( o != null)
      return (ThinBean)o;

    return null;
  }

  /**
    Retrieve the beanNames of all UIThinBeans currently registered.

    @return An Enumeration which iterates through the identifiers of the
            ThinBeans.
   */
  public Enumeration getThinBeanNames()
  {
    // The names are copied into a Vector, so registrations after this call do not change the
    // enumeration. Alternate source ids are not included.
    Vector beanNames = new Vector();

    Enumeration e = m_beans.keys();
    while( e.hasMoreElements())
      beanNames.addElement( e.nextElement());

    e = m_uibeans.keys();
    while( e.hasMoreElements())
      beanNames.addElement( e.nextElement());

    return beanNames.elements();
  }

  /////////////////////////////////////////////////////////////////////////////
  // Input processing
  /////////////////////////////////////////////////////////////////////////////

  /**
    Gives child beans a chance to interrogate the provider for their input.
    
    This processes each ChildThinBeanUI registered with this handler.
    
    @param qProvider The QueryParameter Interface.
   */
  public void processInput(QueryParameterProvider qProvider) throws ThinException
  {
    // UI beans
    Enumeration e = m_uibeans.elements();
    while( e.hasMoreElements())
    {
      ThinBeanUI uibean = (ThinBeanUI)e.nextElement();
      // Old-style beans and plain UI beans get no input pass.
      if (uibean instanceof ChildThinBeanUI)
          ((ChildThinBeanUI)uibean).processInput(qProvider);
    }
  }
  
  /**
   * Hashtable of registered beans.
   */
  protected Hashtable m_beans   = new  Hashtable();

  /**
   * Hashtable of UIBeans.  These beans understand
   * the ThinBeanUI protocol.
   */
  protected Hashtable m_uibeans = new  Hashtable();

  /**
   * Hashtable of alternate beans.
   */
  protected Hashtable m_altBeans = new  Hashtable();

  /**
   * Current Locale
   */
  protected Locale    m_locale  = null;

}
