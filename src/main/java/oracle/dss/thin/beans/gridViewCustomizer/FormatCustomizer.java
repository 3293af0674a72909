package oracle.dss.thin.beans.gridViewCustomizer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.nav.BreadCrumbsBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.dss.thin.beans.BIMessageData;
import oracle.dss.thin.beans.BasePageThinBeanUI;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.ChildThinBeanUI;
import oracle.dss.thin.beans.DialogEvent;
import oracle.dss.thin.beans.PageThinBeanUI;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinBeanDialog;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.gridView.ThinGridView;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * Super class for all the formatting UI classes that handle the keys, labels, and
 * breadcrumbs.
 */
public class FormatCustomizer extends ThinBeanDialog
{
  /** Constructor that sets up children for this parent. */
  public FormatCustomizer()
  {
    super();
    setThinBeanName("fmc");
    m_basePageIndex = 0;
    m_checkpointPageIndex = 0;
    // Child order fixes the page indices: ExceptionFormats at 0, FormatCells at 1, DataFormatPage
    // at 2. These match the page constants.
    m_conditionalFormats = new ExceptionFormats();
    addChild(m_conditionalFormats);
    addChild(new FormatCells());
    addChild(new DataFormatPage());
    // The context is created after the children are added, so they receive the real context only
    // when setGridView runs.
    m_context = new FormatCustomizerContext();
  }

  /**
   * Tells all of the children what gridView they should be formatting.
   * @param gV a ThinGridView
   */
  public void setGridView(ThinGridView gV)
  {
    // One context object is shared by every FormatPage child, so grid view, locale and breadcrumbs
    // are common to all pages.
    m_context.setGridView(gV);
    for (int i = 0; i < getChildCount(); i++)
    {
      ChildThinBeanUI child = getChild(i);
      if (child instanceof FormatPage)
        ((FormatPage)child).setFormatCustomizerContext(m_context);
    }
  }

  public ThinGridView getGridView()
  {
    return getFormatCustomizerContext().getGridView();
  }

  public void setLocale(Locale locale)
  {
    super.setLocale(locale);
    m_context.setLocale(locale);
  }

  /**
   * Set the unique name for this gridview/telview/table whatever.
   * @param s the name
   */
  public void setObjectName(String s)
  {
    m_objectName = s;
    m_conditionalFormats.setObjectName(s);
  }

  /**
   * Get the unique name for this gridview/telview/table whatever.
   * @return the name
   */
  public String getObjectName()
  {
    return m_objectName;
  }

  /**
   * Are partial renders enabled from this form.
   * @return boolean the state
   */
  public boolean isPartialRenderEnabled()
  {
    return getFormatCustomizerContext().isPartialRenderEnabled();
  }


  /**
   * Setting this value controls whether partial rendering can happen.
   * @param enabled
   */
  public void setPartialRenderEnabled(boolean enabled)
  {
    getFormatCustomizerContext().setPartialRenderEnabled(enabled);
  }


  /**
   * Tell the FormatCustomizer what the active page is.
   * Only one of the 3 page types adds a breadcrumb.
   * @param val an integer value matching one of the constants of this class
   */
  public void setCurrentPageIndex(int val)
  {
    m_currentPageIndex = val;
    // Only indices 0 through 2 add a breadcrumb. UNKNOWN_PAGE (-1) and any other value add none.
    if (m_currentPageIndex >= EXCEPTIONFORMATS_PAGE && m_currentPageIndex <= CONDITIONAL_FORMAT_PAGE)
      getFormatCustomizerContext().addBreadCrumb(getCurrentPage());
  }

  /**
   * Return the current active page number.
   * @return int the page number
   */
  public int getCurrentPageIndex()
  {
    return m_currentPageIndex;
  }
  
  /**
   * @return the current page as a ChildThinBeanUI (this can be null)
   */
  public ChildThinBeanUI getCurrentPage()
  {
    // An open child dialog takes priority over the indexed page.
    PageThinBeanUI thinDialogChild = getActiveChildDialog();
    if (thinDialogChild != null)
    {
      return thinDialogChild;
    }
    // An out-of-range index, including UNKNOWN_PAGE, gives null.
    if (m_currentPageIndex >= 0 && m_currentPageIndex < getChildCount())
    {
      return getChild(m_currentPageIndex);
    }
    return null;
  }

  /**
   * @param param QueryParamterProvider
   * @throws ThinException
   */
  public void processInput(QueryParameterProvider param) throws ThinException
  {
    // This component's own input is handled before the current page's input.
    processComponentInput(param);
    ChildThinBeanUI currentChild = getCurrentPage();
    if (currentChild != null)
    {
      currentChild.processInput(param);
    }
  }

  /**
   * Utility for constructing a DialogEvent.
   * @param param QueryParamterProvider
   * @param index integer
   */
  protected void fireDialogEvent(QueryParameterProvider param, int index)
  {
    fireDialogEvent(new DialogEvent(this, index, param));
  }

  /**
   * get active child dialog AND it's active child, propogate until you bottom
   * out ( no child od active child )
   * If there is a dialog then just return from super
   */
  public PageThinBeanUI getActiveChildDialog()
  {
    // When this dialog has its own child dialog, the base class resolves it. Otherwise the request
    // is delegated to the current page, whose answer may be null.
    if (m_childDialog != null)
    {
      return super.getActiveChildDialog();
    }
    else if (m_currentPageIndex >= 0 && m_currentPageIndex < getChildCount())
    {
      Object obj = getChild(m_currentPageIndex);
      if (obj instanceof PageThinBeanUI)
      {
        return ((PageThinBeanUI)obj).getActiveChildDialog();
      }
    }
    return null;
  }

  //
  // Protected methods.
  //

  /** Get the format customizer context. */
  protected FormatCustomizerContext getFormatCustomizerContext()
  {
    return m_context;
  }

  /** Set a child thinbean, but also set the format customizer context. */
  public void addChild(ChildThinBeanUI thinBeanUI)
  {
    super.addChild(thinBeanUI);
    // Pages added after construction get the current context here.
    if (thinBeanUI instanceof FormatPage)
    {
      FormatPage page = (FormatPage)thinBeanUI;
      page.setFormatCustomizerContext(m_context);
    }
  }

  /**
   * Set the LinkBean collection.
   * @param bCBean the BreadCrumbsBean
   */
  public void setBreadCrumbs(BreadCrumbsBean bCBean)
  {
    ArrayList links = new ArrayList();
    // A null bean clears the breadcrumbs to an empty list.
    if (bCBean != null)
    {
      for (int i=0; i < bCBean.getIndexedChildCount(); i++)
        links.add(bCBean.getLink(i));
    }
    if (getFormatCustomizerContext() != null)
      getFormatCustomizerContext().setBreadCrumbs(links);
  }

  public List getBreadCrumbs()
  {
    return getFormatCustomizerContext().getBreadCrumbs();
  }

  /**
   * Call this method to reset the child dialogs and set the default page.
   */
  public void reset()
  {
    reset(UNKNOWN_PAGE);
  }

  /**
   * Reset the children, then make the specified page the currently active page.
   * @param pageNumber default page
   */
  public void reset(int pageNumber)
  {
    // Order matters: crumbs are cleared first so that setting the page can add a fresh crumb. The
    // grid view is then pushed to every page again.
    setBreadCrumbs(null);
    setCurrentPageIndex(pageNumber);
    setGridView(getFormatCustomizerContext().getGridView());
  }

  //
  // Passthroughs for form button events.
  //
  public String[] getPageButtonEvents()
  {
    ChildThinBeanUI currentPage = getCurrentPage();
    if (currentPage instanceof PageThinBeanUI)
      return ((BasePageThinBeanUI)currentPage).getPageButtonEvents(); 
    return null;
    
  }
  public String getPageButtonEventLabel(String eventName)
  {
    ChildThinBeanUI currentPage = getCurrentPage();
    if (currentPage instanceof PageThinBeanUI)
      return ((BasePageThinBeanUI)currentPage).getPageButtonEventLabel(eventName);
    return null;
  }
  public String getPageButtonEventShortDesc(String eventName)
  {
    ChildThinBeanUI currentPage = getCurrentPage();
    if (currentPage instanceof PageThinBeanUI)
      return ((BasePageThinBeanUI)currentPage).getPageButtonEventShortDesc(eventName);
    // Unlike the other passthroughs, this falls back to the dialog's own short description.
    return super.getPageButtonEventShortDesc(eventName);
  }
  public String getPageButtonEventOnClick(String eventName)
  {
    ChildThinBeanUI currentPage = getCurrentPage();
    if (currentPage instanceof PageThinBeanUI)
      return ((BasePageThinBeanUI)currentPage).getPageButtonEventOnClick(eventName);
    return null;
  }
  
  /**
   * Returns the title of the current format page.
   * @return the title
   */
  public String getComponentPageTitle(RenderingContext context)
  {
    ChildThinBeanUI currentPage = getCurrentPage();
    if (currentPage instanceof FormatPage)
      return ((FormatPage)currentPage).getTitle();
    return null;
  }


  protected String getPageStatusText()
  {
    ChildThinBeanUI currentPage = getCurrentPage();
    if (currentPage instanceof FormatPage)
      return ((FormatPage)currentPage).getDescription();
    return null;
  }

  /**
   * Called at startup to populate required  Messages.
   * @param context
   * @param messageData
   */
  protected void populateComponentMessageData(RenderingContext context, BIMessageData messageData)
  {
    ChildThinBeanUI currentPage = getCurrentPage();
    if (currentPage instanceof FormatPage)
      ((FormatPage)currentPage).populateMessageData(context, messageData);
    else
      super.populateComponentMessageData(context, messageData);

  }


  protected UINode getComponentLocationUINode(RenderingContext context)
  {
    // Convert the linkbeans.
    BreadCrumbsBean bCBean = new BreadCrumbsBean();
    List breadCrumbs = getFormatCustomizerContext().getBreadCrumbs();

    ChildThinBeanUI currentPage = getCurrentPage();
    String parentFormName = CaboUtils.getParentFormName(context, null);
    // The current page is added to the context's crumbs before the list is walked.
    getFormatCustomizerContext().addBreadCrumb(currentPage);
    for (int i = 0; i < breadCrumbs.size(); i++)
    {
      Object o = breadCrumbs.get(i);
      // Only LinkBean and FormatPage entries become links, and any other entry is skipped.
      if (o instanceof LinkBean)
      {
        bCBean.addLink((LinkBean)o);
      }
      else if (o instanceof FormatPage)
      {
        FormatPage page = (FormatPage)o;
        bCBean.addLink(new LinkBean(page.getLinkTitle(), page.getLinkDestination(context, parentFormName)));
      }
    }

    return bCBean;
  }


  /**
   * Notifies all children that their current state is the base state.
   */
  public void establishBaseState() throws ThinException
  {
    // Context state is fixed first, then the children's through the base class, then the page
    // index used as the base reference.
    m_context.establishBaseState();
    super.establishBaseState();
    m_basePageIndex = m_currentPageIndex;
  }

  /**
   * Notifies all children that their current state is the checkpoint state.
   */
  public void establishCheckpointState() throws ThinException
  {
    m_context.establishCheckpointState();
    super.establishCheckpointState();
    m_checkpointPageIndex = m_currentPageIndex;
  }

  public void setStateAsObjectNode(ObjectNode node, boolean revertToCheckpoint) throws ThinException
  {
    // A null node gives a null child node, and the context restores from it.
    ObjectNode childNode = node == null ? null : node.getPropertyValueAsObjectNode(S_CONTEXT_NAME, true);

    m_context.setStateAsObjectNode(this, childNode, revertToCheckpoint);

    super.setStateAsObjectNode(node, revertToCheckpoint);

    PropertyNode prop = null;

    if (node != null)
    {
      prop = node.getProperty(S_CURRENT_PAGE_INDEX);
    }

    if (prop != null)
    {
      // Setting the index may add a breadcrumb for that page.
      setCurrentPageIndex(prop.getValueAsInteger());
    }
    else
    {
      // With no stored index, this falls back to the checkpoint or base index recorded earlier.
      setCurrentPageIndex(revertToCheckpoint ? m_checkpointPageIndex : m_basePageIndex);
    }
  }

  public ObjectNode getStateAsObjectNode(String a_name, boolean snapShotMode) throws ThinException
  {
    // With no context or grid view, no state is written at all.
    if ((m_context == null) || (m_context.getGridView() == null))
    {
      return null;
    }
    ObjectNode node = super.getStateAsObjectNode(a_name, snapShotMode);
    boolean stateNeeded = false;
    if (node != null)
    {
      stateNeeded = true;
    }
    else
    {
      node = new ObjectNode(a_name);
    }

    // The index is written only when it differs from the reference: the checkpoint in snapshot
    // mode, otherwise the base. For example, base 0 and current 1 writes "1".
    if ((snapShotMode ? m_checkpointPageIndex : m_basePageIndex) != m_currentPageIndex)
    {
      stateNeeded = true;
      node.addProperty(S_CURRENT_PAGE_INDEX, Integer.toString(m_currentPageIndex));
    }

    ObjectNode childNode = m_context.getStateAsObjectNode(S_CONTEXT_NAME, snapShotMode);
    if (childNode != null)
    {
      stateNeeded = true;
      node.addProperty(childNode);
    }
    // Returns null when neither the children, the index nor the context differ from the reference
    // state.
    if (!stateNeeded)
    {
      return null;
    }

    return node;
  }


  //
  // Fields
  //

  // The current page index.
  protected int m_currentPageIndex = UNKNOWN_PAGE;

  protected Vector m_listeners = new Vector();
  protected FormatCustomizerContext m_context = null;
  protected String m_objectName = null;

  // Keys for state management.
  protected final static String S_CURRENT_PAGE_INDEX = "ip";
  protected final static String S_CONTEXT_NAME = "ct";

  protected int m_basePageIndex;
  protected int m_checkpointPageIndex;

  /**
   * Page constants match the order of children added in the constructor.
   */
  public final static int UNKNOWN_PAGE = -1;
  public final static int EXCEPTIONFORMATS_PAGE = 0;
  public final static int FORMATCELLS_PAGE = 1;
  public final static int CONDITIONAL_FORMAT_PAGE = 2;

  private ExceptionFormats  m_conditionalFormats = null;
}
