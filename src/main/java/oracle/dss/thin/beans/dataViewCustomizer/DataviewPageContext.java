/*
 * Keeps a working clone of a dataview so a customizer can edit its layout and later commit the
 * result. setView builds the clone and picks its data path: a LayoutContext source gets a cube
 * LayoutAccess, and an AsyncDataSource gets a CachedDataSource. apply commits through whichever
 * path was set up. A LayoutAccessStateHandler tracks the current access and saves or restores its
 * state as an ObjectNode under the property "la". setView must come first, because setLayoutAccess
 * ignores calls while no clone exists, and the data accessors use the handler that setView
 * creates.
 */
package oracle.dss.thin.beans.dataViewCustomizer;

import java.util.Locale;

import oracle.dss.thin.beans.BaseStateChanged;
import oracle.dss.thin.beans.BaseStatefulThinBean;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.dataView.ThinDataviewCommon;
import oracle.dss.thin.beans.table.ThinTable;
import oracle.dss.thin.beans.util.LayoutAccessStateHandler;
import oracle.dss.util.AsyncDataSource;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataDirector;
import oracle.dss.util.DataSource;
import oracle.dss.util.LayoutAccess;
import oracle.dss.util.LayoutContext;
import oracle.dss.util.xml.ObjectNode;

/**
 * Base class for contexts that contain state controlled by a dataview,
 * such as the dataview customizer.
 * Holds a copy of the dataview.
 * Handles data connections taking care to create/reuse a single copy of the
 *  underlying dss.util.DataAccess as necessary.
 */
public abstract class DataviewPageContext extends BaseStatefulThinBean implements BaseStateChanged
{

  public DataviewPageContext()
  {

  }
  public DataviewPageContext(ThinDataviewCommon view)
  {
    setView(view);
  }

  /**
   * Marks the base state changed even for null; a null view drops only the state handler and
   * leaves any earlier clone, access and context in place.
   */
  public void setView(ThinDataviewCommon view)
  {
    setBaseStateChanged(true);
    if (view == null){
      m_layoutAccessStateHandler = null;
      return;
    }
    this.m_originalDataView = view;
    m_dataView = cloneDataView(view);
    // Tables get a handler with useData false; every other view type gets true.
    boolean useData = !(view instanceof ThinTable);
    m_layoutAccessStateHandler = new LayoutAccessStateHandler(useData);

    DataSource ds = view.getDataSource();
    if(ds instanceof LayoutContext){
      setLayoutContext((LayoutContext)ds);
    }
    else if(ds instanceof AsyncDataSource)
    {
      // The cached source is built from the original view but installed only on the clone.
      m_cachedDiscoDS = new CachedDataSource(view);
      m_dataView.setDataSource(m_cachedDiscoDS);
    }
  }

  public ThinDataviewCommon getView() {
    return m_dataView;
  }

  private void setLayoutContext(LayoutContext lc)
  {
    setBaseStateChanged(true);
    if(lc != null && m_dataView != null)
    {
      LayoutAccess la = createLayoutAccess(m_dataView, lc);
      setLayoutAccess(la);
      // Must follow setLayoutAccess, which clears m_layoutContext; assigning it earlier would
      // leave apply with no context to commit to.
      m_layoutContext = lc;
    }
  }

  protected LayoutAccess createLayoutAccess(ThinDataviewCommon view, LayoutContext lc)
  {
    // Overridable; returns a new cube layout access from the context with cursor evaluation
    // switched off.
    LayoutAccess la = lc.createCubeLayoutAccess();
    la.setCursorEvaluation(false);
    return  la;
  }

 /**
  * Set layout access for page context and setup as datasource for dataview.
  * Used when dataview page has created LayoutAccess
  */
  public void setLayoutAccess(LayoutAccess la)
  {
    setBaseStateChanged(true);
    if(la != null && m_dataView != null) {
      m_layoutContext = null;
      // The old access is released only when a different one replaces it, so passing the current
      // instance again keeps it usable.
      if(m_layoutAccess != null && m_layoutAccess != la)
        m_layoutAccess.release();
      m_layoutAccess = la;
      m_layoutAccessStateHandler.setLayoutAccess(m_layoutAccess);
      m_dataView.setDataSource(m_layoutAccess.getDataSource());
    }
  }

  public LayoutAccess getLayoutAccess()
  {
    return m_layoutAccess;
  }

  /**
   * A cached source, while still present, takes precedence over the handler, and each call asks it
   * for a new relational data director.
   */
  public DataDirector getDataDirector() {
    return (m_cachedDiscoDS != null) ? m_cachedDiscoDS.createRelationalDataDirector() :
                                m_layoutAccessStateHandler.getDataDirector();
  }

  public DataAccess getDataAccess() {
    return (m_layoutAccessStateHandler.getDataAccess());
  }


  /**
   * A layout context with an access takes precedence. Otherwise, a pending cached source schedules
   * its query once and is then dropped, so a repeat apply does nothing for it. With neither,
   * nothing happens.
   */
  public void apply()
  {
    if (m_layoutContext != null && m_layoutAccess != null) {
      m_layoutContext.applyLayoutAccess(m_layoutAccess, true);
    } else if ((m_cachedDiscoDS != null) ) {
      m_cachedDiscoDS.scheduleQueryExecution();
      m_cachedDiscoDS = null;
    }
  }

  /**
   * Discards the current working layout state by releasing
   * the layout access.
   */
  public void reset()
  {
    cleanup();
  }

  /**
   * Releases the layout access and clears the associated working data.
   */
  private void cleanup()
  {
    // Runs only when an access exists; the clone, the handler and any cached source are left as
    // they are.
    if(m_layoutAccess!=null)
    {
      m_layoutAccess.release();
      m_layoutAccessStateHandler.setLayoutAccess(null);
      m_layoutAccess = null;
      m_layoutContext = null;
    }
  }

  public void  setLocale(Locale locale)
  {
    if(getView() != null)
      getView().setLocale(locale);
  }

  /*
   * BaseStatefulBean methods
   */

  public void establishBaseState() throws ThinException
  {
    if(m_layoutAccessStateHandler!=null)
      m_layoutAccessStateHandler.establishState(false);
  }
  
  public void establishCheckpointState() throws ThinException
  {
    if(m_layoutAccessStateHandler!=null)
      m_layoutAccessStateHandler.establishState(true);
  }

  public void  setStateAsObjectNode(ObjectNode    on, boolean compareStart) throws ThinException
  {
    if(m_layoutAccessStateHandler!=null)
    {
      // A null node passes null on to the handler; otherwise the layout state is read from the
      // child property named "la".
      ObjectNode  la_on = on==null ? null : on.getPropertyValueAsObjectNode(LAYOUT_ID, true);
      m_layoutAccessStateHandler.setStateAsObjectNode(la_on, compareStart);
    }
  }
  
  public ObjectNode getStateAsObjectNode(String  type, boolean compareStart) throws ThinException
  {
    if(m_layoutAccessStateHandler==null)
      return null;

    ObjectNode  o   = new ObjectNode(type);
    boolean            needed   = false;

    ObjectNode  olayout = m_layoutAccessStateHandler.getStateAsObjectNode(LAYOUT_ID, compareStart);
    if(olayout!=null)
    {
      needed = true;
      o.addProperty(olayout);
    }
    // Yields null rather than an empty node when the handler reports no layout state.
    return  needed ? o : null;
  }

  public boolean isBaseStateChanged() {
    return m_baseStateChanged;
  }

  public void setBaseStateChanged(boolean baseStateChanged) {
    m_baseStateChanged = baseStateChanged;
  }

  /**
   * Subclasses supply the copy that setView edits in place of the caller's view.
   */
  public abstract ThinDataviewCommon cloneDataView(ThinDataviewCommon dataView);
  public abstract void apply(ThinDataviewCommon dv);

  protected  LayoutAccessStateHandler m_layoutAccessStateHandler = null;

  private boolean m_baseStateChanged = false;

  protected ThinDataviewCommon m_dataView = null;
  protected ThinDataviewCommon m_originalDataView = null;
  
  protected LayoutAccess m_layoutAccess = null;
  protected LayoutContext m_layoutContext = null;
  protected CachedDataSource m_cachedDiscoDS = null;

  private final static String LAYOUT_ID = "la";

}
