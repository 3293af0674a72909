package oracle.dss.thin.beans;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;

/**
 * <p>
 * Abstract base class implementing the ChildThinBeanUI interface. It manages a
 * parent child relationship among ThinBean implementers, so that a hierarchy of
 * nodes can be built in which each node is itself a ThinBean.
 * <p>
 * State, input processing, event dispatch, child dialogs, locale and error
 * handler settings are propagated through the children of the hierarchy.
 * Children are addressed by paths whose parts are separated by
 * <code>PATH_DELIMITER</code>.
 */
public abstract class BaseThinBeanUI
  extends BaseStatefulThinBean
  implements ChildThinBeanUI
{
  /**
   * Constructor. Installs a console error handler, loads the resource bundle
   * and creates the child and event target collections.
   */
  public BaseThinBeanUI()
  {
    // Runs before m_children is created, so addErrorHandler sees a null child list and only sets
    // the own handler; the field initializer has already installed a NullErrorHandler as well.
    addErrorHandler(new NullErrorHandler());
    // m_locale is still null here, so the bundle for the default locale is loaded.
    updateResourceBundle();
    m_children = new Vector();
    m_eventTargets = new Hashtable();
  }

  /**
   * Defines a null or blank error handler for use when the application does not
   * designate one.
   */
  protected class NullErrorHandler
    implements ErrorHandler
  {
    /**
     * Constructor
     */
    public NullErrorHandler()
    {
    }

    /**
     * Sends a detailed error to standard output that includes both the message
     * detailing the setup, class, and method names for locating the errro
     * 
     * @param e
     *          Throwable class error object
     * @param strClass
     *          the name of the class that generated the error
     * @param strMethod
     *          name of the method where the error originates from
     */
    public void error(Throwable e, String strClass, String strMethod)
    {
      // The header line goes to standard output while printStackTrace writes to standard error, so
      // the two can interleave with other output.
      System.out.println("Error : " + strClass + " : " + strMethod);
      e.printStackTrace();
    }

    /**
     * Sends a detailed message about the current object execution state to
     * standard output
     * 
     * <p>
     * <code>
     * System.out.println("Log : " + strMessage + " : " + strClass + " : " + strMethod);
     * </code> s
     * 
     * @param strMessage
     *          the message detailing the setup
     * @param strClass
     *          the name of the class that generated the message
     * @param strMethod
     *          name of the method where the message originates from
     */
    public void log(String strMessage, String strClass, String strMethod)
    {
      System.out.println("Log : " + strMessage + " : " + strClass + " : "
        + strMethod);
    }

    /**
     * Sends a detailed trace message about the current object execution state
     * to standard output
     * 
     * <p>
     * <code>
     * System.out.println("Trace : " + strMessage + " : " + strClass + " : " + strMethod);
     * </code> s
     * 
     * @param strMessage
     *          the message detailing the setup
     * @param strClass
     *          the name of the class that generated the message
     * @param strMethod
     *          name of the method where the message originates from
     */
    public void trace(String strMessage, String strClass, String strMethod)
    {
      System.out.println("Trace : " + strMessage + " : " + strClass + " : "
        + strMethod);
    }
  }

  /**
   * Sets the extra state object of this bean.
   * 
   * @param theState
   *          the new state to set for the main component state of the object
   *          specific to the extended part of the implementers class.
   */
  public void setExtraThinBeanState(ThinBeanState theState)
  {
    this.m_extraThinBeanState = theState;
  }

  /**
   * Gets the extra state object of this bean.
   * 
   * @return the implementers specific ThinBeanState
   */
  public ThinBeanState getExtraThinBeanState()
  {
    return m_extraThinBeanState;
  }

  /**
   * Default implementation of ChildThinBeanUI.getContentUINode. Explicitly returns
   * <CODE>null</code>
   * but can be overriden for special rendering needs.
   * 
   * @param cxt
   *          the handling context determining what render path handling taken
   *          for this element.
   */
  public UINode getContentUINode(RenderingContext cxt)
  {
    return null;
  }

  /**
   * Establishes the checkpoint state of all children and of the extra state.
   */
  public void establishCheckpointState() throws ThinException
  {
    if (m_children != null)
    {    
      // Children are checkpointed before the extra state, and every child is visited, not only the
      // visible ones.
      for (Enumeration e = m_children.elements(); e.hasMoreElements(); )
      {
        ChildThinBeanUI child = (ChildThinBeanUI) e.nextElement();
        child.establishCheckpointState();
      }
    }
    
    if (getExtraThinBeanState() != null)
    {
      getExtraThinBeanState().establishCheckpointState();
    }    

  }
  
  /**
   * Establishes the base state of all children and of the extra state.
   */
  public void establishBaseState() throws ThinException
  {
    if (m_children != null)
    {    
      // Same order as the checkpoint: all children first, then the extra state.
      for (Enumeration e = m_children.elements(); e.hasMoreElements(); )
      {
        ChildThinBeanUI child = (ChildThinBeanUI) e.nextElement();
        child.establishBaseState();
      }    
    }
    
    if (getExtraThinBeanState() != null)
    {
      getExtraThinBeanState().establishBaseState();
    }    
  }

  /**
   * Sets the implementers state back to the appropriate component, passing
   * each child the part of the state stored under its prefixed name.
   * 
   * @param state
   *          the node containing the state that was once set on a component. If
   *          the param is <code>null</code> the children and the extra state
   *          get empty state.
   * 
   * @param restoreBehavior
   *          boolean flag passed on to stateful children
   */
  public void setStateAsObjectNode(ObjectNode state, boolean restoreBehavior)
    throws ThinException
  {
    if (m_children != null)
    {
      for (Enumeration e = m_children.elements(); e.hasMoreElements();)
      {
        ChildThinBeanUI child = (ChildThinBeanUI) e.nextElement();
        // Each child's entry is keyed CHILD_PREFIX plus its name, e.g. "bi" + "tbl" = "bitbl", the
        // same key getStateAsObjectNode writes.
        ObjectNode childOn = null;
        if ( state != null )
        {
          childOn = state.getPropertyValueAsObjectNode(CHILD_PREFIX + child.getThinBeanName(), true);
        }
        if (child instanceof BaseStatefulThinBean)
        {
          ((BaseStatefulThinBean) child).setStateAsObjectNode(childOn,
            restoreBehavior);
        }
        else
        {
          // Defaults to the empty string, so a missing property or a null state still resets the
          // child rather than leaving its old state in place.
          String strState = "";
          try
          {
            if ( state != null )
            {
              strState = state
                .getPropertyValueAsString(CHILD_PREFIX + child.getThinBeanName());
            }
          }
          catch (NoSuchPropertyException no)
          {
          }
          child.setStateString(strState);
        }
      }
    }
    if (getExtraThinBeanState() != null)
    {
      // Same empty-string default for the extra state, stored under "biextra".
      String extra = "";
      try
      {
        if ( state != null )
        {
          extra = state
              .getPropertyValueAsString(CHILD_PREFIX + EXTRA_THIN_BEAN_STATE_NAME);
        }
      }
      catch (NoSuchPropertyException no)
      {
      }
      getExtraThinBeanState().setStateString(extra);
      
    }    
  }

  /**
   * Gets the state of the implementer as an object node. The state of each
   * child is stored under its prefixed name, the extra state under the
   * prefixed extra name.
   * 
   * @param className the name of the node to create
   * @param specificBehavior flag passed on to stateful children
   * 
   * @return the assembled state, or <code>null</code> if there is none
   */
  public ObjectNode getStateAsObjectNode(String className, boolean specificBehavior )
    throws ThinException
  {
    // The node is created lazily, so the result stays null when no child contributes and there is
    // no extra state.
    ObjectNode on = null;

    if (m_children != null)
    {

      for (Enumeration e = m_children.elements(); e.hasMoreElements();)
      {
        ChildThinBeanUI child = (ChildThinBeanUI) e.nextElement();
        Object childOn = null;
        if (child instanceof BaseStatefulThinBean)
        {
          // The child's node is named with the prefixed key so that setStateAsObjectNode can look
          // it up again.
          ObjectNode str = ((BaseStatefulThinBean) child)
            .getStateAsObjectNode(CHILD_PREFIX + child.getThinBeanName(), specificBehavior);
            
          if (str != null)
          {
            if (on == null)
            {
              on = new ObjectNode(className);
            }
            on.addProperty(str);
          }
        }
        else
        {
          // Unlike the stateful children, this entry is added even when the state string is null.
          String state = child.getStateString();
          if (on == null)
          {
            on = new ObjectNode(className);
          }
          on.addProperty(CHILD_PREFIX + child.getThinBeanName(), state);          
        }
      }
    }
    if (getExtraThinBeanState() != null)
    {
      String extra = getExtraThinBeanState().getStateString();
      // A null extra state adds nothing here; on restore it then comes back as the empty string.
      if (extra != null)
      {
        if (on == null)
        {
          on = new ObjectNode(className);
        }
        on.addProperty(CHILD_PREFIX+EXTRA_THIN_BEAN_STATE_NAME, extra);
      }
    }    
    

    return on;
  }

  /**
   * Handles any default implementation behavior related to handling events
   * which apply to all ThinBeans in the ThinBeans hierarchy
   * 
   * @param handle
   *          the parameter provider which can locate data for this method
   * 
   * @return the evaluated postback for the processing of the event
   */
  public final int handleEvent(QueryParameterProvider handle)
    throws ThinException
  {
    // 1 is returned when no bean matches the source or the addressed child does not exist.
    int nRet = 1;
    String strName = handle.getQueryParameter("source");
    if (strName != null)
    {
      // Exact match: the event belongs to this bean, or to the child named by the bi_cPath
      // parameter.
      if (getThinBeanName().equals(strName))
      {
        // any parameters set to the endpoint component sitting at the current
        // path
        String strChildPath = handle.getQueryParameter("bi_cPath");
        // bi_cPath is a full path that starts with this bean's name, as getChild(String) requires,
        // e.g. "page$tbl".
        if (strChildPath != null && strChildPath.length() != 0)
        {
          // here we know there is an endpoint with an actual overridden
          // indication of a component
          String className = strChildPath;
          
          // A path that resolves to nothing leaves nRet at 1 and the event is not handled.
          ChildThinBeanUI theChild = getChild(className);
          if ( theChild != null )
          {
            nRet = theChild.handleComponentEvent(handle);
          }
        }
        else
        {
          // could be valid here to use a standard path given an absence of a
          // child path param
          nRet = handleComponentEvent(handle);
        }
      }
      else if (strName.startsWith(getThinBeanName()))
      {
        // either we are dealing with a secondary component
        // or in a shifted hierarchy
        String alternateSrc = strName.substring(getThinBeanName().length());
        // A source of the form name plus number addresses an alternate source: with name "page",
        // the source "page2" yields "2". A suffix that Integer.valueOf rejects, such as "X" from
        // "pageX", is dropped and the event is not handled.
        try
        {
          Integer val = Integer.valueOf(alternateSrc);
        }
        catch (Throwable t)
        {
          // fall back to base mechanism
          alternateSrc = null;
        }
        if (alternateSrc != null)
        {
          // The search goes through the active dialog or the visible children; see
          // getAlternateSource.
          ChildThinBeanUI base = getAlternateSource(alternateSrc);
          if (base != null)
          {
            nRet = base.handleComponentEvent(handle);
          }
        }
      }
    }
    return nRet;
  }

  /**
   * Handles the default implementation behavior for safely handling the
   * specifics of a component event when the parent has discerned certainty of
   * the match of the event to the component.
   * 
   * @param handle
   *          the parameter provider which can locate data for this method
   * 
   * @return the evaluated postback for the processing of the event
   */
  public int handleComponentEvent(QueryParameterProvider handle)
    throws ThinException
  {
    // Default: nothing to handle. Subclasses return their own postback value.
    return 1;
  }

  /**
   * Conforms to ChildThinBeanUI.processInput
   * 
   * Processes input values to any of the components (and its children)
   * represented in the app tree. This method can be overriden for specific
   * appraoches to a generic component.
   * 
   * @param handler
   *           the parameter provider which can locate data for this method
   */
  public void processInput(QueryParameterProvider handler)
    throws ThinException
  {
    // An active dialog anywhere below this bean takes all the input; neither the children nor this
    // component see it then.
    PageThinBeanUI childDialog = getActiveChildDialog();
    if (childDialog != null)
    {
      childDialog.processInput(handler);
    }
    else
    {
      // iterate over any included children
      Vector children = getVisibleChildren();
      // Children read their input before this component reads its own fields.
      Enumeration e = children.elements();
      while (e.hasMoreElements())
      {
        ChildThinBeanUI child = (ChildThinBeanUI) e.nextElement();
        child.processInput(handler);
      }
      processComponentInput(handler);
    }
  }

  /**
   * Internal method to pull values for a components specific accepted input
   * fields.
   * 
   * @param handler
   *           the parameter provider which can locate data for this method
   */
  protected void processComponentInput(QueryParameterProvider handler)
    throws ThinException
  {
  }

  /**
   * Generates message data to accompany the first output rendering by a server,
   * or to a client entity. The active child dialog populates the data if there
   * is one, otherwise the component itself does.
   * 
   * @param cxt
   *          the rendering context for additional data needs
   * @param response
   *          the response data to be assembled to a generic component
   */
  public final void populateMessageData(RenderingContext cxt,
    BIMessageData response)
  {
    // Message data comes from at most one bean: the innermost active dialog, or this component
    // when no dialog is active.
    PageThinBeanUI childDialog = getActiveChildDialog();
    if (childDialog != null)
    {
      childDialog.populateMessageData(cxt, response);
    }
    else
    {
      // Subclasses turn off their own message data by overriding isComponentMessageDataAvailable.
      if (isComponentMessageDataAvailable())
      populateComponentMessageData(cxt, response);
    }
  }

  /**
   * Internal method so each component can populate its own message data.
   * 
   * @param cxt
   *          the rendering context for additional data needs
   * @param response
   *          the response data to be assembled to a generic component
   */
  protected void populateComponentMessageData(RenderingContext cxt,
    BIMessageData response)
  {
  }

  /**
   * determines if message data is available
   *
   * @return boolean  <code>true</code> if the message data is available, <code>false</code> otherwise
   */ 
  protected boolean isComponentMessageDataAvailable()
  {
    return true;
  }
  
  /**
   * Populates an essential data item, Sets the parent of the ThinBean
   * 
   * @param parent
   *          a valid parent of this object, or <CODE>null</code>.
   */
  public void setParentThinBean(ChildThinBeanUI parent)
  {
    m_parent = parent;
  }

  /**
   * Gets the parent of the ThinBean
   * 
   * @return a valid parent of this object, or <CODE>null</code>.
   */
  public ChildThinBeanUI getParentThinBean()
  {
    return m_parent;
  }

  /**
   * Called for dialog components when it is deemed the child dialog has
   * finished.
   * 
   * @param handle
   *          the parameter provider which can locate data for this method
   */
  public void closeChildDialog(QueryParameterProvider handle)
    throws ThinException
  {
    setChildDialog(null);
  }

  /**
   * Sets the 'open' dialog of this component. The dialog is only kept if it
   * is one of the children.
   * 
   * @param theDialog
   *          new dialog to bind to the UI generation logic, or <code>null</code>
   *          to forcibly remove a dialog panel.
   */
  public void setChildDialog(PageThinBeanUI theDialog)
  {
    // Cleared first, so passing null or a dialog that is not a direct child leaves no dialog set.
    m_childDialog = null;
    Vector alertVec = m_children;
    if (alertVec.contains(theDialog))
    {
      m_childDialog = theDialog;
    }
  }

  /**
   * Gets the innermost active dialog, searching the own dialog first and the
   * visible children otherwise.
   * 
   * @return the active dialog bound to its master
   */
  public PageThinBeanUI getActiveChildDialog()
  {
    // The own dialog takes precedence over any child dialog, and a dialog nested inside it is
    // preferred, giving the innermost one.
    PageThinBeanUI active = m_childDialog;
    if (active == null)
    {
      // Only visible children are searched, in order; the first one with an active dialog wins.
      Enumeration e = getVisibleChildren().elements();
      while (e.hasMoreElements())
      {
        ChildThinBeanUI alertChild = (ChildThinBeanUI) e.nextElement();
        PageThinBeanUI childMaybe = alertChild.getActiveChildDialog();

        if (childMaybe != null)
        {
          active = childMaybe;
          break;
        }
      }
    }
    else
    {
      PageThinBeanUI maybeActiveTwo = active.getActiveChildDialog();
      if (maybeActiveTwo != null)
      {
        active = maybeActiveTwo;
      }
    }
    return active;
  }

  /**
   * Gets the dialog bound to this component.
   * 
   * @return the dialog bound to its master.
   */
  public PageThinBeanUI getChildDialog()
  {
    return m_childDialog;
  }

  /**
  * Set an event target with a particular name.
  */
  public void setEventTarget(String name, EventTarget target)
  {
    // Hashtable throws NullPointerException for a null name or target; an existing target of the
    // same name is replaced.
    m_eventTargets.put(name, target);
  }

  /**
  * Gets an event target with a particular name.
  */
  public EventTarget getEventTarget(String name)
  {
    EventTarget et = null;
    // The null check avoids the NullPointerException that Hashtable throws for a null key.
    if (name != null && m_eventTargets.containsKey(name))
    {
      et = (EventTarget)m_eventTargets.get(name);
    }
    return et;
  }
  
  /**
   * Gets the event source, the name of the top-level bean of the hierarchy.
   * 
   * @return the source of the dialog without standard ThinBeans name mangling
   *         techniques
   */
  public String getEventSource()
  {
    return getThinBeanSource().getThinBeanName();
  }

  /**
   * Gets the recognizable source of the <code>@link ChildThinBeanUI}</code>, 
   * which is the top level bean of the hierarchy
   * 
   * @return the top-level parnet logical bean source
   */
  public ChildThinBeanUI getThinBeanSource()
  { 
    return getThinBeanSource(this);
  }

  /**
   * Walks up the parents of the given bean to the top of the hierarchy.
   * 
   * @return the top-level bean of the hierarchy of the given bean
   */
  public static ChildThinBeanUI getThinBeanSource( ChildThinBeanUI theChild)
  {
    ChildThinBeanUI child = theChild;
    // Parent links must not form a cycle, or this loop never ends.
    while ( child.getParentThinBean() != null )
    {
      child = child.getParentThinBean();
    }
    return child;
  }

  /**
   * Static utility for getting the event origin of a request. The logic first
   * attempts to source the value from the origin parameter. If no origin is
   * found, the child path parameter is used.
   * 
   * @param provider
   *          the parameter provider of the request
   * 
   * @return the origin, or <code>null</code> if neither parameter is set
   */
  public static String getEventOrigin( QueryParameterProvider provider)
  {
    String childPath = provider.getQueryParameter("bi_origin");
    // An empty bi_origin counts as absent. The result is null only when both parameters are
    // missing, and it is empty when bi_cPath is empty.
    if ( childPath == null || childPath.length() == 0 )
    {
      childPath = provider.getQueryParameter("bi_cPath");
    }
    return childPath;
  }
  
  /**
   * Gets the path of this bean from the root of its hierarchy, the parts
   * separated by the path delimiter.
   *
   * @return the path of this bean
   */
  public String getEventOrigin()
  {
    return getEventOrigin(this);    
  }  
  
  /**
   * Static utility for getting the path of a bean from the root of its
   * hierarchy. The names of the bean and its parents are joined, root first,
   * separated by the path delimiter.
   * 
   * @param theBean the bean whose path is built
   *
   * @return the path of the bean
   */  
  public static String getEventOrigin( ChildThinBeanUI theBean )
  {
    String strRet;
    
    // The path of a root bean is just its name, with no delimiter.
    if ( theBean.getParentThinBean() == null )
    {
      strRet = theBean.getThinBeanName();
    }
    else
    {
      // Names are gathered leaf first and appended in reverse, so root "page", parent "dlg" and
      // bean "tbl" give "page$dlg$tbl".
      ArrayList path = new ArrayList();
      int nTotal = 0;
      ChildThinBeanUI cur = theBean;
      while ( cur != null )
      {
        String stri = cur.getThinBeanName();
        // One extra character per name covers the delimiters; for the example this is 5+4+4 = 13
        // against a result of 11 characters.
        nTotal = nTotal+stri.length()+1;
        path.add(stri);
        cur = cur.getParentThinBean();
      }  
      StringBuffer strBuf = new StringBuffer(nTotal);
      boolean bomit = false;
      for ( int i = path.size(); i > 0; i-- )
      {
        if ( bomit )
        {
          // This is the same character as PATH_DELIMITER, so getChild(String) can split the
          // result.
          strBuf.append('$');
        }
        else
        {
          bomit = true;
        }
        String subpart = (String)path.get(i-1);
        strBuf.append(subpart);
        
      }                
      strRet = strBuf.toString();
    }
    return strRet;
  }
  /**
   * Gets the error handler for the ThinBeanDialogUI
   * 
   * @return a non-null <code>@link ErrorHandler}</code> for any client to be
   *         able to perform logging, error handling, and trace facility.
   */
  public ErrorHandler getErrorHandler()
  {
    return m_errorHandler;
  }

  /**
   * Adds an error listener to the dialog object to ensure that any future
   * starting state change to the object can send appropriate logging
   * information. This method will recursively cascade the error handler to all
   * children
   * 
   * @param newHandler
   *          an <code>@link ErrorHandler}</code> implementation. If
   *          <code>null</code> the own handler is kept
   */
  public void addErrorHandler(ErrorHandler newHandler)
  {
    if (newHandler != null)
    {
      // A null handler keeps the own one, but null is still passed on, and children of this class
      // then keep theirs too.
      m_errorHandler = newHandler;
    }
    // m_children is still null while the constructor runs.
    if (m_children != null)
    {
      Enumeration kid = m_children.elements();
      while (kid.hasMoreElements())
      {
        ChildThinBeanUI child = (ChildThinBeanUI) kid.nextElement();
        child.addErrorHandler(newHandler);
      }
    }
  }

  /**
   * Removes the ThinBeanDialogUI's current error handler, replacing the old one
   * with a basic, wrapped implementation responsible for basing messages to the
   * standard console
   */
  public void removeErrorHandler()
  {
    addErrorHandler(new NullErrorHandler());
  }

  /**
   * Sets the current locale for the object
   */
  public void setLocale(Locale theLoc)
  {
    m_locale = theLoc;
    // The bundle is reloaded before the children are visited, and each child reloads its own.
    updateResourceBundle();
    // There is no null check here, unlike the other traversals, so this must not run before the
    // constructor has created m_children.
    Enumeration childlist = m_children.elements();
    while (childlist.hasMoreElements())
    {
      ((ChildThinBeanUI) childlist.nextElement()).setLocale(theLoc);
    }
  }

  public Locale getLocale()
  {
    return m_locale;
  }

  /**
   * Gets A specific display string per the id passed in.
   * 
   * @param id
   *          the string id value which indetifes what resource string should be
   *          returned
   * @return a valid resource string
   */
  public String getResourceString(String id)
  {
    return getResourceString(id, m_localStrings);
  }

  /**
   * Gets A specific display string per the id passed in.
   * 
   * @param id
   *          the string id value which indetifes what resource string should be
   *          returned
   * @param res
   *          which resource bundle defines the needed string
   * @return a valid resource string
   */
  public String getResourceString(String id, ResourceBundle res)
  {
    // Without a bundle the id itself is returned, so the display shows keys instead of text.
    if (res == null)
      return id;
    String out = "";
    try
    {
      out = res.getString(id);
    }
    catch (MissingResourceException me)
    {
      if (getErrorHandler() != null)
      {
        getErrorHandler().log(me.toString(), this.getClass().getName(),
          "getResourceString(String key, ResourceBundle rBundle)");
      }
      // A missing key is logged and then falls back to the id as well.
      out = id;
    }
    return out;
  }

  /**
   * Loads the ThinBeans resource bundle for the current locale, or the default
   * one if no locale is set. The bundle is <code>null</code> if it cannot be
   * found.
   */
  protected void updateResourceBundle()
  {
    try
    {
      if (getLocale() != null)
      {
        m_localStrings = ResourceBundle.getBundle("oracle.dss.thin.resource.ThinBeansBundle", getLocale());
      }
      else
      {
        m_localStrings = ResourceBundle.getBundle("oracle.dss.thin.resource.ThinBeansBundle");
      }
    }
    catch (MissingResourceException me)
    {
      if (getErrorHandler() != null)
      {
        getErrorHandler().log(me.toString(), this.getClass().getName(),
          "updateResourceBundle()");
      }
      // With a null bundle every getResourceString call returns the id.
      m_localStrings = null;
    }
  }

  /**
   * Factory method to create a new thin bean. even if the ThinBeans match in
   * name, it is not enforcable to return an equivalent type. This subject is
   * deferred to the recipient of the <code>@link ThinBean}</code>, who's
   * presumption will be to handle the appropriate handling of the event data.
   * 
   * @param propsTemplate
   *          the parameter provider which can locate data for this method
   * 
   * @return a new <code>@link ThinBean}</code> of the type specified by the
   *         name
   */
  public ChildThinBeanUI createLOV(QueryParameterProvider propsTemplate)
    throws ThinException
  {
    // Default: this bean creates no LOV.
    return null;
  }

  /**
   * Gets the entity child at the defined index (if any)
   * 
   * @return the appropriate child at an index or <code>null</code> if no
   *         entity exists at the location
   */
  public ChildThinBeanUI getChild(int childIndex)
  {
    ChildThinBeanUI child = null;
    // Out-of-range indexes return null instead of throwing.
    if (childIndex >= 0 && childIndex <= m_children.size() - 1)
    {
      child = (ChildThinBeanUI) m_children.elementAt(childIndex);
    }
    return child;
  }

  /**
   * Adds a child to the object's hierarchy
   * 
   * @param position
   *          target index of the insertion. If the index exceeds the vectors
   *          internal bounds, a vector exception (run-time exception) is
   *          thrown,
   * @param child
   *          the non-null object to be inserted to the data structure.
   */
  public void addChild(int position, ChildThinBeanUI child)
  {
    m_children.add(position, child);
    // initChild overwrites the child's parent, locale and error handler, even with a null locale.
    initChild(child);
  }

  /**
   * Adds a child to the object's hierarchy
   * 
   * @param child
   *          the non-null object to be inserted to the data structure.
   */
  public void addChild(ChildThinBeanUI child)
  {
    m_children.add(child);
    initChild(child);
  }

  /**
   * Helper method to configure a ChildThinBeanUI to work as a child by
   * assigning the appropriate structure, locale, and error handler settings.
   * 
   * @param child
   *          the child to assign to the structure
   */
  protected void initChild(ChildThinBeanUI child)
  {
    // A child already held by another parent is not removed from that parent's list; only its
    // parent link moves.
    child.setParentThinBean(this);
    child.setLocale(getLocale());
    child.addErrorHandler(getErrorHandler());
  }

  /**
   * Removes a child at the designated position of the object's given children
   * 
   * @param karatetop
   *          position of a given child for removal for the object
   * 
   * @return the removed child, or <code>null</code> if none found
   */
  public ChildThinBeanUI removeChild(int karatetop)
  {
    ChildThinBeanUI child = null;
    // Only the upper bound is checked, so callers must pass a non-negative index; Vector.remove
    // throws for one below zero. The removed child keeps its locale and error handler.
    if (karatetop < m_children.size())
    {
      child = (ChildThinBeanUI) m_children.remove(karatetop);
      if (child != null)
      {
        child.setParentThinBean(null);
      }
    }
    return child;
  }

  /**
   * Removes a given child from the object's hierarchy if it is part of its
   * children. Note that this implementation will not recursively attempt to
   * search its children to find the given child. If the given child is not a
   * child of the implementer, the method returns <code>false</code> and the
   * implementer is left unchanged.
   * 
   * @param theChild
   *          to remove from a hierarchy if it is a child of the implementer
   * 
   * @return true if the operation resulted in a removed child, false otherwise
   */
  public boolean removeChild(ChildThinBeanUI theChild)
  {
    // removeElement drops only the first occurrence, matched with equals.
    boolean childRemoved = m_children.removeElement(theChild);
    if (childRemoved)
    {
      theChild.setParentThinBean(null);
    }

    return childRemoved;
  }

  /**
   * Gets the number of current children recognized by the parent.
   * 
   * @return non-negative number of children
   */
  public int getChildCount()
  {
    return m_children.size();
  }

  /**
   * Gets the given child at the designated path. If the path is the name of
   * this bean, <code>this</code> is returned. Otherwise the first part of the
   * path must be the name of this bean, and the rest of the path is looked up
   * in each child until one matches.
   * 
   * @param subPath
   *          deemed a proper path string that represents this level and the name
   *          of the child.
   * 
   * @return the implementer of the ChildThinBeaUI interface, or <code>null</code>
   *         if no object at the path was found.
   */
  public ChildThinBeanUI getChild(String subPath)
  {
    ChildThinBeanUI child = null;
    // A null path throws NullPointerException here.
    if (subPath.equals(getThinBeanName()))
    {
      child = this;
    }
    else
    {
      if (m_children != null)
      {
        int index = subPath.indexOf(PATH_DELIMITER);
        // A path without a delimiter that is not this bean's name finds nothing.
        if (index != -1)
        {
          String begin = subPath.substring(0, index);
          if (begin.equals(getThinBeanName()))
          {
            // Each child gets the rest of the path and must match its first part; for
            // "page$tbl$col", every child of "page" is asked for "tbl$col" and the first non-null
            // result wins.
            String end = subPath.substring(index + 1, subPath.length());
            Enumeration e = m_children.elements();
            while (e.hasMoreElements())
            {
              ChildThinBeanUI aChild = (ChildThinBeanUI) e.nextElement();
              child = aChild.getChild(end);
              if (child != null)
              {
                break;
              }
            }
          }
        }
      }
    }
    return child;
  }

  /**
   * Factory method to create a new thin bean by the child at the given path.
   * 
   * @param propsTemplate
   *          the parameter provider which can locate data for this method
   * 
   * @param strChildPath
   *          the actual path of the entity which contains the state to describe
   *          this object
   * 
   * @return a new <code>@link ThinBean}</code> created by the child, or
   *         <code>null</code> if no child exists at the path
   */
  public ChildThinBeanUI createLOV(QueryParameterProvider propsTemplate,
    String strChildPath) throws ThinException
  {
    // The path includes this bean's own name, as getChild(String) requires.
    ChildThinBeanUI garry = getChild(strChildPath);
    return garry != null ? garry.createLOV(propsTemplate) : null;
  }

  /**
   * Gets the alternate sources that this component can expose to the world.
   * 
   * @return the alternate sources to a default parent hierarchy, or
   *         <code>null</code> if no alternates exist.
   */
  public String[] getAlternateSources()
  {
    return null;
  }

  /**
   * Gets an alternate source from the tree node that may have been specified.
   * 
   * @param strAlt
   *          the parameter to search the hiearchies children for
   * 
   * @return the bean matching the single alternate source, or <code>null</code>
   */
  // check the active dialog for any parent that may exist.  no point in querying its children
  // if a child dialog exists for that hierarchical path
  public BaseThinBeanUI getAlternateSource(String strAlt)
  {
    BaseThinBeanUI activeKid = null;
    // Only an active dialog of this class is searched, and then exclusively; any other dialog
    // falls through to this component and the visible children.
    PageThinBeanUI active = getActiveChildDialog();
    if (active != null && active instanceof BaseThinBeanUI)
    {
      BaseThinBeanUI thinAlt = (BaseThinBeanUI) active;
      activeKid = thinAlt.getAlternateSource(strAlt);
    }
    else
    {
      // This component is asked before its children, and children that are not BaseThinBeanUI are
      // skipped.
      activeKid = getComponentAlternateSource(strAlt);
      if (activeKid == null)
      {
        Enumeration visibletemp = getVisibleChildren().elements();
        while (visibletemp.hasMoreElements())
        {
          ChildThinBeanUI child = (ChildThinBeanUI) visibletemp.nextElement();
          if (child instanceof BaseThinBeanUI)
          {
            BaseThinBeanUI thinChild = (BaseThinBeanUI) child;
            activeKid = thinChild.getAlternateSource(strAlt);
            if (activeKid != null)
            {
              break;
            }
          }
        }
      }
    }
    return activeKid;
  }

  /**
   * method used to iterate and manage the getting of its own alternately
   * sourced components
   * 
   * @param strAlt
   *          the parameter to search the hiearchies children for
   * 
   * @return the appropriate thinBean matching the supplied source
   */
  protected BaseThinBeanUI getComponentAlternateSource(String strAlt)
  {
    return null;
  }

  /**
   * Gets the children that take part in child traversal. Subclasses can
   * override this to hide children.
   */
  protected Vector getVisibleChildren()
  {
    // By default every child is exposed, and the returned Vector is the live child list.
    return m_children;
  }

  /**
   * Builds an onclick script calling the given method prefixed with the event
   * origin of this bean.
   */
  public String generateOnClickSubmit (String methodCall)
  {
    StringBuffer buff = new StringBuffer();
    // With origin "page$tbl" and methodCall "Submit" this gives "page$tblSubmit();return false;".
    // Returning false keeps the browser from running the element's default action.
    buff.append(getEventOrigin());
    buff.append(methodCall);
    buff.append("();return false;");
    return buff.toString();
  }
    
  /**
   * Internal construction data member that holds the children of the component.
   * Used to ensure a pathway hierarchy of namings to posted query parameters
   */
  protected Vector m_children;
  
  /**
   * Resource bundle for the localized strings
   */
  protected ResourceBundle m_localStrings;

  /**
   * Cancel flag
   */
  protected boolean m_bCanceled;

  /**
   * Locale of the object
   */
  protected Locale m_locale;

  /**
   * Class logging data member.
   */
  protected ErrorHandler m_errorHandler = new NullErrorHandler();

  /**
   * Data member to hold the active child dialog to the current object
   */
  protected PageThinBeanUI m_childDialog = null;

  /**
   * Represents the prefix component for the path name for all children of the
   * implementer.
   */
  protected final String CHILD_PREFIX = "bi";

  /**
   * Name under which the extra state is stored, after the child prefix
   */  
  protected final String EXTRA_THIN_BEAN_STATE_NAME = "extra";  
  
  /**
   * path delimiter separating the names in a hierarchy path
   */
  public static final char PATH_DELIMITER = '$';
  
  /**
   * Data memeber for the event targe ting mechanism of the page
   */
  protected Hashtable m_eventTargets;  
  
  /**
   * essential data member for the entire hierarchy relationship concept of hint objects.
   */
  protected ChildThinBeanUI m_parent;

  /**
   * Extra state of the component, stored alongside the state of its children.
   */
  protected ThinBeanState m_extraThinBeanState = null;    
  
}
