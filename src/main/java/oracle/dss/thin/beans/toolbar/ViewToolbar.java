/*
 * Holds an ordered list of view tools for a thin-client data view and passes its view, locale,
 * name, listeners and partial-render settings to each tool, both when a setting changes and when a
 * tool is added later. Requests come in through handleComponentEvent, which shows one tool by
 * name, hides all tools, or routes the event to the tool whose name matches the bi_origin
 * parameter. The visible tool is read back from the tools themselves. The state methods save it
 * under property "t" only when it differs from the snapshot taken by establishBaseState or
 * establishCheckpointState.
 */
package oracle.dss.thin.beans.toolbar;

import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

import oracle.dss.thin.beans.BaseThinBeanUI;
import oracle.dss.thin.beans.PartialPageSupport;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.dataView.ThinDataviewCommon;
import oracle.dss.thin.beans.tools.BaseViewTool;
import oracle.dss.thin.beans.tools.FormatTool;
import oracle.dss.thin.beans.tools.GraphTool;
import oracle.dss.thin.beans.tools.RotateTool;
import oracle.dss.thin.beans.tools.StoplightTool;
import oracle.dss.thin.beans.tools.ViewSortTool;
import oracle.dss.thin.beans.tools.ViewTool;
import oracle.dss.thin.beans.tools.ViewToolListener;
import oracle.dss.thin.beans.tools.ViewTypeTool;
import oracle.dss.util.Utility;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

public class ViewToolbar extends BaseThinBeanUI implements PartialPageSupport
{
  /**
   * Snapshot of the visible tool name: getStateAsObjectNode compares against it, and
   * setStateAsObjectNode falls back to it when no "t" property is present.
   */
  class BaseState
  {
    public String visibleTool;
  }

  /**
   * The bean is named before any tool is added, so addViewTool hands each tool that name as its
   * toolbar name. Six tools are added directly, then one more is loaded by reflection when its
   * class is available.
   */
  public ViewToolbar()
  {
    setThinBeanName(m_defaultName);

    addViewTool(new ViewTypeTool());
    addViewTool(new RotateTool());
    addViewTool(new FormatTool());
    addViewTool(new StoplightTool());
    addViewTool(new ViewSortTool());
    addViewTool(new GraphTool());

    try
    {
      // Class.forName throws ClassNotFoundException when the class is absent; the catch passes it
      // to the error handler, and the toolbar keeps the six tools already added.
      Class clsSavedSelTool = Class.forName("oracle.dss.thin.beans.tools.query.SavedSelectionTool");
      if (clsSavedSelTool != null)
      {
        Object obj = clsSavedSelTool.newInstance();
        ViewTool savedSelTool = (ViewTool)obj;
        addViewTool(savedSelTool);
      }
    }
    catch(ClassNotFoundException cnfe)
    {
      getErrorHandler().error(cnfe, this.getClass().getName(), "ViewToolbar()");
    }
    catch(IllegalAccessException iae)
    {
      getErrorHandler().error(iae, this.getClass().getName(), "ViewToolbar()");
    }
    catch(InstantiationException ie)
    {
      getErrorHandler().error(ie, this.getClass().getName(), "ViewToolbar()");
    }

  }

  /**
   * Records the current visible tool as the snapshot that the state methods use when deep is
   * false.
   */
  public void establishBaseState()
    throws ThinException
  {
    _setBaseState(m_baseState);
  }

  /**
   * Records the current visible tool as the snapshot that the state methods use when deep is true.
   */
  public void establishCheckpointState()
    throws ThinException
  {
    _setBaseState(m_checkpointState);
  }

  private void _setBaseState(BaseState state)
  {
    state.visibleTool = getVisibleTool();
  }

  /**
   * Takes the visible tool from property "t" when present. Otherwise it restores the checkpoint
   * snapshot for deep calls and the base snapshot for the rest, so a missing property means
   * "unchanged from that snapshot". A null name hides every tool.
   */
  public void setStateAsObjectNode(ObjectNode node, boolean deep)
    throws ThinException
  {
    super.setStateAsObjectNode(node, deep);

    PropertyNode p = null;
    String visibleTool = null;
    if((p = getPropertyNode(node, VISIBLETOOL_ID)) != null)
    {
      visibleTool = p.getValueAsString();
    }
    else
    {
      visibleTool = deep ? m_checkpointState.visibleTool : m_baseState.visibleTool;
    }
    setVisibleTool(visibleTool);
  }

  /**
   * Returns null when neither the superclass nor the visible tool differs from the chosen
   * snapshot, so an unchanged toolbar adds nothing to saved state. Example: deep is false, the
   * base snapshot is null and tool "t1" is now visible; compareObj reports a difference, so the
   * node gets t="t1" and is returned.
   */
  public ObjectNode getStateAsObjectNode(String tagname, boolean deep)
    throws ThinException
  {
    ObjectNode node = super.getStateAsObjectNode(tagname, deep);
    // A non-null node from the superclass already carries changes of its own, so it must be
    // returned even when the visible tool is unchanged.
    boolean isdirty = false;
    if(node != null)
    {
      isdirty = true;
    }
    else
    {
      node = new ObjectNode(tagname);
    }

    String visibleTool = getVisibleTool();
    if(!Utility.compareObj(visibleTool, deep ? m_checkpointState.visibleTool : m_baseState.visibleTool))
    {
      isdirty = true;
      node.addProperty(VISIBLETOOL_ID, visibleTool);
    }

    return isdirty ? node : null;
  }

  /**
   * Adopts the view's error handler only when none is set yet, then passes the view, possibly
   * null, to every current tool; tools added later get it in addViewTool.
   */
  public void setView(ThinDataviewCommon view)
  {
     m_view = view;

     if (m_view != null)
     {
       if (m_errorHandler == null)
       {
          addErrorHandler(m_view.getErrorHandler());
       }
     }

     // Propagate to all the view tools
     if (m_viewTools != null)
     {
        Enumeration e = m_viewTools.elements();
        while (e.hasMoreElements())
        {
           ViewTool v = (ViewTool)e.nextElement();
           v.setView(m_view);
        }
     }
  }

  public ThinDataviewCommon getView()
  {
     return m_view;
  }


  ///////////////////////////////////////////////////////////////////
  // Property Change Notifications
  ///////////////////////////////////////////////////////////////////

  public void addViewToolListener(ViewToolListener l)
  {
     // The listener is kept here so that addViewTool can attach it to tools added later, and it is
     // also registered on each current tool; it is stored in this list only once.
     if (m_listeners == null)
     {
        m_listeners = new Vector();
     }

     if (!m_listeners.contains(l))
     {
        m_listeners.addElement(l);
     }

     if (m_viewTools != null)
     {
        Enumeration enumViewTools = m_viewTools.elements();
        while (enumViewTools.hasMoreElements())
        {
           ViewTool v = (ViewTool)enumViewTools.nextElement();
           v.addViewToolListener(l);
        }
     }
  }

  /**
   * Removes the listener from this list and from each current tool, so tools added afterwards no
   * longer receive it.
   */
  public void removeViewToolListener(ViewToolListener l)
  {
     if (m_listeners != null)
     {
        m_listeners.removeElement(l);
     }

     if (m_viewTools != null)
     {
        Enumeration enumViewTools = m_viewTools.elements();
        while (enumViewTools.hasMoreElements())
        {
           ViewTool v = (ViewTool)enumViewTools.nextElement();
           v.removeViewToolListener(l);
        }
     }
  }

  /**
   * Tools keep the toolbar name because handleViewToolEvent matches base tools on toolbar name
   * plus tool name. During construction the tool list is still null here, and addViewTool supplies
   * the name instead.
   */
  public void setThinBeanName(String name)
  {
    super.setThinBeanName(name);

    if (m_viewTools != null)
    {
      Enumeration e = m_viewTools.elements();
      while (e.hasMoreElements())
      {
         ViewTool vt = (ViewTool)e.nextElement();
         vt.setToolbarName(name);
      }
    }

  }


  /**
   * The request must carry an event parameter; any value other than bi_showTool and bi_hideTools
   * is routed to the tools.
   */
  public int  handleComponentEvent(QueryParameterProvider pp)
         throws ThinException
  {
    String event = pp.getQueryParameter("event");
    if(event.equals("bi_showTool"))
    {
      return handleShowToolEvent(pp);
    }
    else if(event.equals("bi_hideTools"))
    {
      return handleHideToolsEvent();
    }
    return handleViewToolEvent(pp);
  }

  /**
   * Hides every tool but leaves m_lastVisibleTool unchanged. It returns 0, as opposed to the 1
   * that handleViewToolEvent returns when no tool matches.
   */
  protected int handleHideToolsEvent()
  {
    if(m_viewTools != null)
    {
      Enumeration e = m_viewTools.elements();
      while(e.hasMoreElements())
      {
        ViewTool vt = (ViewTool)e.nextElement();
        vt.setVisible(false);
      }
    }

    return 0;
  }

  /**
   * Shows the tool named by bi_tool and hides the rest; a missing bi_tool hides all tools.
   */
  protected int handleShowToolEvent(QueryParameterProvider pp)
  {
    String visToolName = pp.getQueryParameter("bi_tool");
    setVisibleTool(visToolName);
    return 0;
  }

  /**
   * Works in two passes over the tools in list order. The first matches base tools on toolbar name
   * plus tool name, so toolbar "vt" and tool "t1" match origin "vtt1". The second matches any tool
   * on its bare name. The first match handles the request and its result is returned.
   */
  protected int handleViewToolEvent(QueryParameterProvider pp)
    throws ThinException
  {
    // Get the origin from the request.
    String origin = pp.getQueryParameter("bi_origin");
    String targetName;
    if(m_viewTools != null && origin != null)
    {
      // Loop for base tools.
      Vector v = m_viewTools;
      Enumeration e = v.elements();

      while(e.hasMoreElements())
      {
        ViewTool vt = (ViewTool)e.nextElement();
        if(vt instanceof BaseViewTool)
        {
          targetName = getThinBeanName() + vt.getThinBeanName();
          if(origin.equals(targetName))
          {
            return vt.handleEvent(pp);
          }
        }
      }

      // Loop for all tools.  Will include toolbar relative tools.
      Enumeration e2 = v.elements();

      while(e2.hasMoreElements())
      {
        ViewTool vt = (ViewTool)e2.nextElement();
        targetName = vt.getThinBeanName();
        if(origin.equals(targetName))
        {
          return vt.handleEvent(pp);
        }
      }
    }

    // We did not find a match, so return not handled.
    return 1;
  }

  /**
   * Matches on the bare tool name, so every tool with that name becomes visible. A name that
   * matches no tool hides all tools.
   */
  public void setVisibleTool(String toolName)
  {
    /*
     * In case tools are added after setVisibleTool
     * is called, it is necessary to keep track of
     * the last tool shown.
     */
    if(m_viewTools != null)
    {
      Vector v = m_viewTools;
      Enumeration e = v.elements();
      while(e.hasMoreElements())
      {
        ViewTool vt = (ViewTool)e.nextElement();
        String targetName = vt.getThinBeanName();
        // Set the tool that the toolbar says should be visible.
        // Set every other tool to hidden.
        if(toolName == null)
        {
           vt.setVisible(false);
        }
        else
        {
          vt.setVisible(targetName.equals(toolName));
        }
      }
    }

    // Recorded even when no tool matched or the list is empty, so getLastVisibleTool reports what
    // was asked for rather than what is shown.
    m_lastVisibleTool = toolName;

  }

  /**
   * Returns the first visible tool in list order, or null when none is visible or no tool was ever
   * added; this can differ from getLastVisibleTool.
   */
  public String getVisibleTool()
  {
    String visibleTool = null;
    if(m_viewTools != null)
    {
      Vector v = m_viewTools;
      Enumeration e = v.elements();

      while(e.hasMoreElements())
      {
        ViewTool vt = (ViewTool)e.nextElement();
        if(vt.isVisible())
        {
          return vt.getThinBeanName();
        }
      }
    }
    return visibleTool;
  }

  public String getLastVisibleTool()
  {
    return m_lastVisibleTool;
  }

  ///////////////////////////////////////////////////////////////////
  // The collection
  ///////////////////////////////////////////////////////////////////

  public void addViewTool(ViewTool viewTool)
  {
     // Base tools become children of this bean and take its current partial-render settings. Every
     // tool then gets the current view, locale, toolbar name and listeners, matching tools added
     // earlier. A null tool is ignored, and a tool already listed is not added twice but is still
     // reconfigured.
     if (m_viewTools == null)
     {
        m_viewTools = new Vector();
     }

     if (viewTool != null)
     {
        if (viewTool instanceof BaseViewTool)
        {
          addChild((BaseViewTool)viewTool);
          ((BaseViewTool)viewTool).setPartialTargets(getPartialTargets());
          ((BaseViewTool)viewTool).setPartialRenderEnabled(isPartialRenderEnabled());
        }


        if (!m_viewTools.contains(viewTool))
        {
          m_viewTools.addElement(viewTool);
        }

        viewTool.setView(m_view);
        viewTool.setLocale(m_locale);
        viewTool.setToolbarName(getThinBeanName());

        if (m_listeners != null)
        {
           Enumeration e = m_listeners.elements();
           while (e.hasMoreElements())
           {
              ViewToolListener l = (ViewToolListener)e.nextElement();
              viewTool.addViewToolListener(l);
           }
        }
     }
  }

  /**
   * Clearing the toolbar name takes the tool out of the prefixed match in handleViewToolEvent;
   * listeners and the view are not removed from the tool here.
   */
  public void removeViewTool(ViewTool viewTool)
  {
    if (m_viewTools != null)
    {
       if(viewTool instanceof BaseViewTool)
       {
        removeChild((BaseViewTool)viewTool);
       }
       m_viewTools.removeElement(viewTool);
       viewTool.setToolbarName(null);
    }
  }

  /**
   * Returns the field itself, so tools added through the returned Vector skip the setup that
   * addViewTool performs.
   */
  public Vector getViewTools()
  {
    return m_viewTools;
  }

  /**
   * Also pushes the locale to each current tool; addViewTool passes m_locale to tools added later.
   */
  public void setLocale(Locale locale)
  {
    super.setLocale(locale);

    if(m_viewTools != null)
    {
      Enumeration e = m_viewTools.elements();
      while(e.hasMoreElements())
      {
        ViewTool vt = (ViewTool)e.nextElement();
        vt.setLocale(locale);
      }
    }
  }


  public boolean isPartialRenderEnabled()
  {
    return m_partialRenderedEnabled;
  }

  /**
   * Only tools that are BaseViewTool instances receive the flag; other tools are skipped.
   */
  public void setPartialRenderEnabled(boolean value)
  {
    m_partialRenderedEnabled = value;

    if(m_viewTools != null)
    {
      Enumeration e = m_viewTools.elements();
      while(e.hasMoreElements())
      {
        ViewTool vt = (ViewTool)e.nextElement();
        if(vt instanceof BaseViewTool)
        {
          ((BaseViewTool)vt).setPartialRenderEnabled(value);
        }
      }
    }
  }

  public String[] getPartialTargets()
  {
    return m_partialTargets;
  }

  /**
   * Only tools that are BaseViewTool instances receive the array; addViewTool passes it to base
   * tools added later.
   */
  public void setPartialTargets(String[] partialTargets)
  {
    m_partialTargets = partialTargets;

    if(m_viewTools != null)
    {
      Enumeration e = m_viewTools.elements();
      while(e.hasMoreElements())
      {
        ViewTool vt = (ViewTool)e.nextElement();
        if(vt instanceof BaseViewTool)
        {
          ((BaseViewTool)vt).setPartialTargets(partialTargets);
        }
      }
    }
  }


  // The current view.
  protected ThinDataviewCommon m_view;
  /**
   * Listeners kept so that addViewTool can attach them to tools added later.
   */
  protected Vector             m_listeners;
  /**
   * Tools in insertion order, which decides match priority in handleViewToolEvent and
   * getVisibleTool; null until the first addViewTool call.
   */
  protected Vector             m_viewTools;
  /**
   * Last name passed to setVisibleTool, kept even when no tool matched.
   */
  protected String             m_lastVisibleTool;
  protected String m_defaultName = "vt";
  protected boolean m_partialRenderedEnabled = false;
  protected String[] m_partialTargets = null;
  // Base and checkpoint states.
  protected BaseState m_checkpointState = new BaseState();
  protected BaseState m_baseState = new BaseState();

  /**
   * Property key under which the visible tool name is written to state nodes.
   */
  protected static final String VISIBLETOOL_ID = "t";
}
