/*
 * Adapts the graph bean for a server-rendered thin client, where requests arrive as query
 * parameters and output is produced without a live Swing component. The constructors finish with
 * thinInit, which creates the GraphState that holds all state-string and checkpoint calls,
 * installs the controller, records the base state, and builds the font-object array that applyXSS
 * later reads. handleEvent and processInput pass a request on only when its parameters name this
 * bean. The save and export fire methods notify the ThinViewListeners held in thinlistenerList.
 * Imagemap actions are kept in a table keyed by component, series and group, and getImagemapAction
 * looks them up through several fallback keys.
 */
package oracle.dss.thin.beans.graph;

import java.awt.Font;
import java.text.MessageFormat;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.event.EventListenerList;

import oracle.bali.share.collection.ImmutableArray;
import oracle.cabo.style.Style;
import oracle.cabo.style.StyleContext;
import oracle.cabo.style.StyleMap;
import oracle.cabo.style.util.GraphicsUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.graph.BILabelLayout;
import oracle.dss.graph.Graph;
import oracle.dss.graph.GraphFont;
import oracle.dss.graph.GraphPagingControl;
import oracle.dss.graph.GraphTypeConverter;
import oracle.dss.graph.PFJ;
import oracle.dss.graph.gui.GraphTypeConverterAdapter;
import oracle.dss.thin.beans.BIMessageData;
import oracle.dss.thin.beans.ChildThinBeanUI;
import oracle.dss.thin.beans.EventTarget;
import oracle.dss.thin.beans.PageThinBeanUI;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.ThinRuntimeException;
import oracle.dss.thin.beans.dataView.Controller;
import oracle.dss.thin.beans.dataView.ControllerAdapter;
import oracle.dss.thin.beans.dataView.ExportEvent;
import oracle.dss.thin.beans.dataView.PageItemLOV;
import oracle.dss.thin.beans.dataView.SaveEvent;
import oracle.dss.thin.beans.dataView.ThinDataview;
import oracle.dss.thin.beans.dataView.ThinDataviewCommon;
import oracle.dss.thin.beans.dataView.ThinViewListener;
import oracle.dss.thin.beans.lov.LOVFactory;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataSource;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;

public class ThinGraph extends Graph implements ThinDataviewCommon,LOVFactory,ChildThinBeanUI
{
  /**
   * Value key for m_imagemapActions: two instances are equal exactly when the component id, series
   * and group all match, so a freshly built key finds an entry stored under an equal key.
   */
  private static class _ComponentInfo
  {
    private _ComponentInfo(int componentID, int series, int group)
    {
      m_componentID = componentID;
      m_series      = series;
      m_group       = group;
    }
    
    public boolean equals(Object o)
    {
      if (!(o instanceof _ComponentInfo))
        return false;

      if (o == this)
        return true;

      _ComponentInfo other = (_ComponentInfo)o;

      if (m_componentID != other.m_componentID)
        return false;

      if (m_series != other.m_series)
        return false;
      
      if (m_group != other.m_group)
        return false;

      return true;
    }
    
    public int hashCode()
    {
      // Summing keeps hashCode consistent with equals, because equal keys have equal sums;
      // different keys can still collide, e.g. (1,2,3) and (3,2,1) both hash to 6, and Hashtable
      // then tells them apart with equals.
      return m_componentID + m_series + m_group;
    }

    private int m_componentID;
    private int m_series;
    private int m_group;
  }

  /**
   * Each constructor calls thinInit only after the superclass constructor has finished, so the
   * inherited text objects read by initgraphFontObjects already exist.
   */
  public ThinGraph()
  {
    thinInit();
  }

  public ThinGraph(DataSource dataSource)
  {
    super(dataSource);
    thinInit();
  }

  public ThinGraph(DataSource dataSource, int graphType)
  {
    super(dataSource, graphType);
    thinInit();
  }

  /**
   * @return a new PFJ
   */
  protected PFJ createPFJ()
  {
    // The anonymous subclass overrides updateUI, setSize and invalidate with empty bodies, so
    // these calls have no effect on the thin-client drawing object.
    PFJ pfj = new PFJ()
    {
      public void updateUI() {} 
      public void setSize(int width, int height) {}
      public void invalidate() {}
    };
    
    // The layout is kept in m_biLabelLayout as well as installed on the PFJ, so the graph holds
    // the same instance the PFJ uses for automatic label layout.
    m_biLabelLayout = new BILabelLayout(this);
    pfj.setAutoLabelLayout(m_biLabelLayout);
    pfj.setErrorHandler(getErrorHandler());

    return pfj;
  }

  protected void createPagingControl() 
  {
    // As with the PFJ, the paging control's updateUI is overridden with an empty body.
    pagingControl = new GraphPagingControl(this, getGraphModel())
    {
      public void updateUI() {}
    };
  }

  /** Stubbed out for thin client */
  public void updateUI() {}

  /** Stubbed out for thin client */
  public void invalidate() {}

  public void resetToDefault(int resetType)
  {
    super.resetToDefault(resetType);
    // Every reset type discards all imagemap actions; the table is rebuilt on the next
    // setImagemapAction call.
    m_imagemapActions = null;
        
    // For reset types 4 and 2 the listener list and the event-target table are replaced with empty
    // ones, so registered ThinViewListeners and event targets are dropped as well.
    if (resetType == 4 || resetType == 2)
    {
      thinlistenerList = new EventListenerList();
      m_eventTargets = new Hashtable();
    }
  }

  /** 
   * Overridden for the thin client to reset the inline message.
   */
  protected void refreshData()
  {
    super.refreshData();

    // Clears the inline message only after the superclass refresh, so a message set before the
    // refresh does not survive it.
    setInlineMessage(null);
  }
  
  public void setThinController(Controller controller)
  {
    m_Controller = controller;
  }
  
  public Controller getThinController()
  {
    return m_Controller;
  }
  
  public void setThinBeanName(String name)
  {
    m_ThinName = name;
  }
  
  public String getThinBeanName() 
  {
    return m_ThinName;
  }

  /* (non-Javadoc)
   * @see oracle.dss.thin.beans.dataView.ThinDataviewCommon#checkpointState()
   */
  public void checkpointState() {
    // The five state getters and setters without the String suffix turn a checked ThinException
    // into a ThinRuntimeException carrying a message code (19551 to 19556) and the localized text,
    // with the bean name filling both placeholders. setCheckpointState does not do this and lets
    // ThinException pass through.
    try {
      establishCheckpointState();
    } catch (ThinException te) {
      throw new ThinRuntimeException("19556", MessageFormat.format(getResourceString("19556"), new String[] { getThinBeanName(), getThinBeanName() }), te);
    }
  }

  public void establishCheckpointState() throws ThinException {
    // m_state is created in thinInit, so every establish and String-suffixed method relies on the
    // constructor having run thinInit.
    m_state.checkpointState();
  }

  /* (non-Javadoc)
   * @see oracle.dss.thin.beans.dataView.ThinDataviewCommon#setBaseState()
   */
  public void setBaseState() {
    try {
      establishBaseState();
    } catch (ThinException te) {
      throw new ThinRuntimeException("19553", MessageFormat.format(getResourceString("19553"), new String[] { getThinBeanName(), getThinBeanName() }), te);
    }
  }

  public void establishBaseState() throws ThinException {
    m_state.setBaseState();   
  }

  /* (non-Javadoc)
   * @see oracle.dss.thin.beans.dataView.ThinDataviewCommon#getState()
   */
  public String getState() {
    try {
      return getStateString();
    } catch (ThinException te) {
      throw new ThinRuntimeException("19552", MessageFormat.format(getResourceString("19552"), new String[] { getThinBeanName(), getThinBeanName() }), te);
    }
  }

  public String getStateString() throws ThinException {
    return m_state.getState();
  }

  /* (non-Javadoc)
   * @see oracle.dss.thin.beans.dataView.ThinDataviewCommon#setState(java.lang.String)
   */
  public void setState(String state) {
    try {
      setStateString(state);
    } catch (ThinException te) {
      throw new ThinRuntimeException("19551", MessageFormat.format(getResourceString("19551"), new String[] { getThinBeanName(), getThinBeanName() }), te);
    }
  }

  public void setStateString(String state) throws ThinException {
    m_state.setState(state);
  }

  /* (non-Javadoc)
   * @see oracle.dss.thin.beans.dataView.ThinDataviewCommon#getCheckpointState()
   */
  public String getCheckpointState() {
    try {
      return getCheckpointStateString();
    } catch (ThinException te) {
      throw new ThinRuntimeException("19555", MessageFormat.format(getResourceString("19555"), new String[] { getThinBeanName(), getThinBeanName() }), te);
    }
  }

  public String getCheckpointStateString() throws ThinException {
    return m_state.getCheckpointState();
  }

  /* (non-Javadoc)
   * @see oracle.dss.thin.beans.dataView.ThinDataviewCommon#setCheckpointState(java.lang.String)
   */
  public void setCheckpointState(String checkpointState)
      throws ThinException {
    
    this.setCheckpointStateString(checkpointState);
  }

  public void setCheckpointStateString(String checkpointState)
    throws ThinException
  {
    m_state.setCheckpointState(checkpointState);
  }

  public void setEventTarget(String path, EventTarget target)
  {
    // Hashtable rejects a null path or target with NullPointerException, and putting the same path
    // again replaces the earlier target.
    m_eventTargets.put(path, target);
  }

  public EventTarget getEventTarget(String path)
  {
    // Returns null when no target is registered under the path; a null path throws
    // NullPointerException from containsKey.
    if (m_eventTargets.containsKey(path))
    {
      return (EventTarget)m_eventTargets.get(path);
    }
    else
    {
      return null;
    }
  }

  public void setExportCharacterEncoding(String charEncoding)
  {
    m_exportEncoding = charEncoding;
  }

  public String getExportCharacterEncoding()
  {
    return m_exportEncoding;
  }

  public void setExternalTitleVisible(boolean externalTitle)
  {
    m_externalTitleVisible = externalTitle;
  }
  
  public boolean isExternalTitleVisible()
  {
    return m_externalTitleVisible;
  }

  public void setExternalSubtitleVisible(boolean externalSubtitle)
  {
    m_externalSubtitleVisible = externalSubtitle;
  }
  
  public boolean isExternalSubtitleVisible()
  {
    return m_externalSubtitleVisible;
  }

  public void setExternalFootnoteVisible(boolean externalFootnote)
  {
    m_externalFootnoteVisible = externalFootnote;
  }
  
  public boolean isExternalFootnoteVisible()
  {
    return m_externalFootnoteVisible;    
  }

  /**
   * Determines the type of inline message (if any) to display.
   *
   * @param type the one of BIOutputTag.INLINE_MESSAGE_*
   */
  public void setInlineMessageType(int type)
  {
    m_inlineMessageType = type;
  }

  /**
   * @return the type of inline message to display to the user
   *
   * @see #setInlineMessageType(int)
   */
  public int getInlineMessageType()
  {
    return m_inlineMessageType;
  }

  /**
   * Sets the value of the inline message to display.
   *
   * @param msg the message to inline -- if <tt>null</tt> the 
   * message will not be displayed.
   */
  public void setInlineMessage(String msg)
  {
    m_inlineMessage = msg;
  }

  /**
   * Returns the message to inline to the user.
   *
   * @return the value of the inline message
   */
  public String getInlineMessage()
  {
    return m_inlineMessage;
  }

  // START: DataView methods
 
  public int handleEvent(QueryParameterProvider params) throws ThinException
  {
    // When the source parameter is missing or names another bean, the result stays 1, the same
    // value handleComponentEvent returns. Only a request whose source equals this bean's thin name
    // goes to the controller.
    int result = 1;

    String source = params.getQueryParameter("source");
    if (source != null && getThinBeanName().equals(source))
    {
      result = getThinController().handleEvent(params);
    }
    
    return result;
  }

  public void fireSaveConfirmationRequestedEvent(SaveEvent e)
  {
    // Guaranteed to return a non-null array
    Object[] listeners = thinlistenerList.getListenerList();

    // getListenerList returns entries in pairs of class then listener, so stepping back from
    // length-2 in steps of 2 visits each pair and notifies the most recently added listener first.
    // With two listeners the array length is 4, and i takes the values 2 and then 0.
    for (int i = listeners.length - 2; i >= 0; i -= 2) 
    {
      if (listeners[i] == ThinViewListener.class) 
      {
        ((ThinViewListener)listeners[i+1]).saveConfirmationRequested(e);
      }
    }
  }

  /**
   * Uses the same reverse pair traversal as fireSaveConfirmationRequestedEvent; this and the
   * remaining fire methods differ only in the listener callback they invoke.
   */
  public void fireSavedEvent(SaveEvent e)
  {
    // Guaranteed to return a non-null array

    Object[] listeners = thinlistenerList.getListenerList();
    
    for (int i = listeners.length - 2; i >= 0; i -= 2) 
    {
      if (listeners[i] == ThinViewListener.class) 
      {
        ((ThinViewListener)listeners[i+1]).saved(e);
      }
    }
  }

  public void fireSavingEvent(SaveEvent e)
  {
    // Guaranteed to return a non-null array

    Object[] listeners = thinlistenerList.getListenerList();
    
    for (int i = listeners.length - 2; i >= 0; i -= 2) 
    {
      if (listeners[i] == ThinViewListener.class) 
      {
        ((ThinViewListener)listeners[i+1]).saving(e);
      }
    }
  }

  public void fireExportingEvent(ExportEvent e)
  {
    // Guaranteed to return a non-null array

    Object[] listeners = thinlistenerList.getListenerList();
    
    for (int i = listeners.length - 2; i >= 0; i -= 2) 
    {
      if (listeners[i] == ThinViewListener.class) 
      {
        ((ThinViewListener)listeners[i+1]).viewExporting(e);
      }
    }
  }

  public void fireExportedEvent(ExportEvent e)
  {
    // Guaranteed to return a non-null array

    Object[] listeners = thinlistenerList.getListenerList();
    
    for (int i = listeners.length - 2; i >= 0; i -= 2) 
    {
      if (listeners[i] == ThinViewListener.class) 
      {
        ((ThinViewListener)listeners[i+1]).viewExported(e);
      }
    }
  }
 
  public void addThinViewListener(ThinViewListener tvl)
  {
    // Listeners are registered under ThinViewListener.class, the class the fire methods match on.
    // Adding the same listener twice gives it two notifications, and EventListenerList ignores a
    // null listener.
    thinlistenerList.add(ThinViewListener.class, tvl);
  }

  public void removeThinViewListener(ThinViewListener tvl)
  {
    // EventListenerList removes a single matching occurrence, so a listener added twice needs two
    // removals.
    thinlistenerList.remove(ThinViewListener.class, tvl);
  }

  // END: DataView methods

  // START: Non-DataView methods
  public void setParentThinBean(ChildThinBeanUI thinBean) {}

  /**
   * The graph reports no parent, no children, no LOV from the one-argument createLOV, no content
   * node and no dialogs; these methods return fixed values or do nothing.
   */
  public ChildThinBeanUI getParentThinBean()
  {
    return null;
  }

  public int  handleComponentEvent(QueryParameterProvider params)
    throws ThinException
  {
    return 1;
  }

  public void processInput(QueryParameterProvider params) throws ThinException
  {
    // Acts only when event is "lovUpdate" and bi_LovUpdate_F starts with "bi_" followed by the
    // thin name. With the default name "ThinGraph", a value such as "bi_ThinGraph..." passes this
    // test. The cast throws ClassCastException if setThinController installed a controller that is
    // not a ControllerAdapter.
    String bi_Event_F = params.getQueryParameter("event");
    if (bi_Event_F != null && bi_Event_F.equals("lovUpdate"))
    {
      String bi_LOVUpdate_F = params.getQueryParameter("bi_LovUpdate_F");
      if (bi_LOVUpdate_F != null && 
          bi_LOVUpdate_F.startsWith("bi_"+getThinBeanName()))
      {
        ((ControllerAdapter)getThinController()).handlePageChangeEvent(params);
      }
    }
  }

  public ChildThinBeanUI createLOV(QueryParameterProvider params) 
    throws ThinException
  {
    return null;
  }

  public ChildThinBeanUI getChild(String name)
  {
    return null;
  }

  public UINode getContentUINode(RenderingContext context)
  {
    return null;
  }

  public void setChildDialog(PageThinBeanUI childDialog) {}

  public PageThinBeanUI getChildDialog()
  {
    return null;
  }

  public PageThinBeanUI getActiveChildDialog()
  {
    return null;
  }
  
  public void closeChildDialog(QueryParameterProvider params) throws ThinException {}

  /**
   * @param requestContext 
   * @param messageData 
   */
  public void populateMessageData(RenderingContext requestContext, BIMessageData messageData)
  {      
  }
   // END: Non-DataView methods
   
   protected void thinInit() 
   {
   // m_state must exist before setBaseState, because setBaseState delegates through
   // establishBaseState to m_state. The controller is also installed before the base state is
   // recorded, and the font array is built last.
   m_state = new GraphState(this);
   getPFJ().setManualRedraw(true);
   setLegendScrollbarPresence(0);

   setThinController(new GraphControllerAdapter(this));
   setBaseState();
   
   initgraphFontObjects();
  }

  /**
   * Method used to create the graphfont objects 
   */
  protected void initgraphFontObjects()
  {
    // The array has one slot per entry of GRAPH_TEXT_STYLES, filled in the same order, because
    // applyXSS pairs slot i with style name i. For example, slot 8 is the legend text and is
    // styled by "BIGraphLegendTextFont". Adding a text object means adding to both in the same
    // position.
    graphFontObjects = new GraphFont[GRAPH_TEXT_STYLES.length];
    
    graphFontObjects[0] = m_Title.getGraphFont();
    graphFontObjects[1] = m_Subtitle.getGraphFont();
    graphFontObjects[2] = m_Footnote.getGraphFont();
    graphFontObjects[3] = m_O1Title.getGraphFont();
    graphFontObjects[4] = m_X1Title.getGraphFont();
    graphFontObjects[5] = m_Y1Title.getGraphFont();
    graphFontObjects[6] = m_Y2Title.getGraphFont();
    graphFontObjects[7] = m_ZTitle.getGraphFont();
    graphFontObjects[8] = m_LegendText.getGraphFont();
    graphFontObjects[9] = m_MarkerText.getGraphFont();
    graphFontObjects[10] = m_O1TickLabel.getGraphFont();
    graphFontObjects[11] = m_X1TickLabel.getGraphFont();
    graphFontObjects[12] = m_Y1TickLabel.getGraphFont();
    graphFontObjects[13] = m_Y2TickLabel.getGraphFont();
    graphFontObjects[14] = m_ZTickLabel.getGraphFont();
    graphFontObjects[15] = m_PieLabel.getGraphFont();
    graphFontObjects[16] = m_RingTotalLabel.getGraphFont();
    graphFontObjects[17] = m_SliceLabel.getGraphFont();
  }
  
  /**
   * Sets the imagemap action for the component
   * @param component - the component type identifier, see ImagemapActions constants
   * @param series - the series number or specifier
   * @param group - the group number or specifier
   * @param href - the href to set for the action
   * @see ImagemapAction
   *
   */
  public void setImagemapAction(int component, int series, int group, String href)
  {
    // Convenience form that wraps the href in a new ImagemapAction and stores it under the same
    // key as the object form.
    ImagemapAction action = new ImagemapAction();
    action.setHREF(href);
    setImagemapAction(component, series, group, action);
  }
 
  /**
   * Sets the imagemap action for the component
   * @param component - the component type identifier, see ImagemapActions constants
   * @param series - the series number or specifier
   * @param group - the group number or specifier     
   * @param imagemapAction - the imagemap description object, undefined properties
   *                         will not be considered in generating the imagemap
   * @see ImagemapAction
   *  
   */
  public void setImagemapAction(int component, int series, int group, ImagemapAction imagemapAction)
  {
    // The table is created on the first call and set back to null by resetToDefault. Passing a
    // null action removes the key instead of storing it, because Hashtable cannot hold null
    // values.
    if (m_imagemapActions == null)
       m_imagemapActions = new Hashtable();

    // key = component, series, group
    _ComponentInfo info = new _ComponentInfo(component, series, group);

    // we allow null imagemapActions and do the same as remove
    if (imagemapAction != null)
      m_imagemapActions.put(info, imagemapAction);
    else
      m_imagemapActions.remove(info);
  }
  
  /**
   * Gets the imagemap action that relates to the component
   * @param component - the component type identifier, see ImagemapActions constants
   * @param series - the series number or specifier
   * @param group - the group number or specifier
   */
  public ImagemapAction getImagemapAction(int component, int series, int group)
  {
    // Lookup order: the exact key; then (67, series, group) if both are defined; (67, series,
    // GROUP_UNDEFINED) if the series is defined; (67, SERIES_UNDEFINED, group) if the group is
    // defined; and finally (component, SERIES_UNDEFINED, GROUP_UNDEFINED) unless the component is
    // 67. For example, a call with (5, 2, GROUP_UNDEFINED) tries (5,2,-3), then (67,2,-3), then
    // (5,-3,-3).
    ImagemapAction imagemapAction = null;
  
    if (m_imagemapActions != null)
    {
      _ComponentInfo info = new _ComponentInfo(component, series, group);
      imagemapAction =(ImagemapAction)m_imagemapActions.get(info);

      if (imagemapAction != null) 
        return imagemapAction;

      // fall back to the chart-wide (component 67) entries, then to the
      // component's entry with undefined series and group
      
      if (series != SERIES_UNDEFINED && group != GROUP_UNDEFINED)
      {
        info = new _ComponentInfo(67, series, group);
        imagemapAction =(ImagemapAction)m_imagemapActions.get(info);

        if (imagemapAction != null) 
          return imagemapAction;
      }

      if (series != SERIES_UNDEFINED)
      {
        info = new _ComponentInfo(67, series, GROUP_UNDEFINED);
        imagemapAction =(ImagemapAction)m_imagemapActions.get(info);
  
        if (imagemapAction != null) 
          return imagemapAction;
      }

      if (group != GROUP_UNDEFINED)
      {
        info = new _ComponentInfo(67, SERIES_UNDEFINED, group);
        imagemapAction =(ImagemapAction)m_imagemapActions.get(info);

        if (imagemapAction != null) 
          return imagemapAction;
      }
      
      if (component != 67)
      {
        info = new _ComponentInfo(component, SERIES_UNDEFINED, GROUP_UNDEFINED);
        imagemapAction =(ImagemapAction)m_imagemapActions.get(info);

        if (imagemapAction != null) 
          return imagemapAction;
      }
    }

    // Reaches here only with null, either because no action was ever set or because every fallback
    // key missed.
    return imagemapAction;
  }

  public boolean hasImagemapActions()
  {
    // Returns false both before the first set and after every stored action has been removed by
    // setting null.
    return (m_imagemapActions != null) && (!m_imagemapActions.isEmpty());
  }

  /**
   * @return the GraphTypeConverter used to display label
   */
  public GraphTypeConverter getGraphTypeConverter()
  {
    // The adapter is created only when the superclass has none, marked as thin, given the graph's
    // locale, and stored so later calls return the same instance.
    GraphTypeConverter gtc = super.getGraphTypeConverter();
    
    if (gtc == null)
    {
      gtc = new GraphTypeConverterAdapter();
      ((GraphTypeConverterAdapter)gtc).setThin(true);
      gtc.setLocale(getLocale());
      setGraphTypeConverter(gtc);
    }
    return gtc;
  }
  
  public void applyXSS(StyleContext styleContext, StyleMap styles)
  {
    // Both override modes are saved and switched off while stylesheet values are applied, then
    // restored to the saved values at the end of the method.
    StyleContext sc = styleContext;
    
    boolean userOverride = isUserOverrideMode();
    boolean styleOverride = isStyleOverrideMode();

    setUserOverrideMode(false);
    setStyleOverrideMode(false);
    
    //Apply the antialias style    
    Style antialiasStyle = styles.getStyleByName(sc, ANTIALIAS_STYLE);
    
    // Antialiasing is taken from the BIGraphAntialiasing style, and only when that style yields a
    // Boolean and the graph's style-override flag 19 is not set.
    if(antialiasStyle != null)
    {
      Boolean antialiasValue = (Boolean)(antialiasStyle.getParsedProperty(Style.TEXT_ANTIALIAS_KEY));
      
      if(antialiasValue != null)
      {
        if(!isStyleOverrideFlag(19))
        {
          setTextAntialiasing(antialiasValue);    
        }
      }            
    }

    /* For all the font style objects apply the style we determine if the typeface is user 
     * set for doing this we just check the first style flag and then apply the font style object 
     * then apply the size and weight if there is no overriding flag set.
     */
    for (int i = 0; i < graphFontObjects.length ;i++)
    {
      // Each text object is styled from the style at the same index in GRAPH_TEXT_STYLES; a
      // missing style leaves that object unchanged.
      Style fontStyle = styles.getStyleByName(sc, GRAPH_TEXT_STYLES[i]);
      
      if(fontStyle != null)
      {
        ImmutableArray fontFamilies = (ImmutableArray)fontStyle.getParsedProperty(Style.FONT_FAMILIES_KEY);

        // On each font object, flags 0, 1, 4 and 3 guard typeface, size, italic and bold
        // respectively, so a set flag keeps that attribute as it is.
        if (fontFamilies != null && fontFamilies.size() > 0 && !graphFontObjects[i].isStyleOverrideFlag(0)) 
        {
          String family = null;

          // Picks the first family that GraphicsUtils recognises as a font name, and takes the
          // last family without checking it. For example, with Tahoma, Arial, sans-serif, if only
          // Arial is recognised the result is Arial, and if neither is recognised it is
          // sans-serif.
          for (int f = 0; f < fontFamilies.size(); f++) 
          {
            family = (String)fontFamilies.get(f);
            if (f != fontFamilies.size()-1) 
            {
              if (GraphicsUtils.isFontName(null, family)) 
              {
                break;
              }
            } 
            else 
            {
              break;
            }
          }
          graphFontObjects[i].setGraphFontTypeface(family);
        }
        
        Integer size = (Integer)fontStyle.getParsedProperty(Style.FONT_SIZE_KEY);
        if ((size != null) && (!graphFontObjects[i].isStyleOverrideFlag(1)))
        {
          graphFontObjects[i].setGraphFontSize(size);
        }
      
         Object weight = fontStyle.getParsedProperty(Style.FONT_WEIGHT_KEY);
         Object previousFontStyle = fontStyle.getParsedProperty(Style.FONT_STYLE_KEY);

         if(previousFontStyle != null && !graphFontObjects[i].isStyleOverrideFlag(4))
         {
           // Italic is compared by reference to Style.ITALIC_FONT_STYLE, so any other parsed
           // font-style value turns italic off.
           graphFontObjects[i].setFontItalic(previousFontStyle == Style.ITALIC_FONT_STYLE);
         }
         
         if(weight != null && !graphFontObjects[i].isStyleOverrideFlag(3))
         {        
           // Any parsed weight other than Style.BOLD_FONT_WEIGHT turns bold off on the text
           // object.
           graphFontObjects[i].setFontBold(weight == Style.BOLD_FONT_WEIGHT);
         }
      }
    }

    // apply the default error font
    Font dee = _createDefaultDataErrorFont();
    
    //  if current def matches this default then we need to apply
    boolean isDefDEF= dee.equals(getDataErrorFont());
    
    // The default text style is applied to the data error font only while that font still equals
    // the built default, so a data error font that differs from the default is left alone.
    if(isDefDEF)
    {
      Style defError = styles.getStyleByName(sc, GRAPH_DEFAULT_TEXT_STYLE);

      if (defError != null)
      {
        // The new font starts from the default's name, size and style bits, and each property
        // present in the style replaces its part.
        String fontfamily = dee.getName();
        int fontsize = dee.getSize();
    
        // font just stores the style, need to convert to style flags
        int dataErrorStyle = dee.getStyle();

        // font-family
        ImmutableArray fontFamilies = (ImmutableArray)defError.getParsedProperty(Style.FONT_FAMILIES_KEY);

        // Family selection follows the same rule as for the text objects: the first recognised
        // name wins, and otherwise the last entry is used.
        if (fontFamilies != null && fontFamilies.size() > 0)
        {
          for (int ff = 0; ff < fontFamilies.size(); ff++) 
          {
            fontfamily = (String)fontFamilies.get(ff);
            if (ff != fontFamilies.size()-1) 
            {
              if (GraphicsUtils.isFontName(null, fontfamily)) 
              {
                break;
              }
            } 
            else 
            {
              break;
            }
          } // end of font families
        }
        
        // font-size
        Integer defError_size = (Integer)defError.getParsedProperty(Style.FONT_SIZE_KEY);

        if (defError_size != null)
           fontsize = defError_size.intValue();

        // font-weight and font-style
        Object previousFontWeight = defError.getParsedProperty(Style.FONT_WEIGHT_KEY);
        Object previousFontStyle = defError.getParsedProperty(Style.FONT_STYLE_KEY);
          
        // A present font-style replaces all style bits with ITALIC or PLAIN, which drops any bold
        // in the default. For example, a BOLD default with style normal and no weight becomes
        // PLAIN.
        if (previousFontStyle != null)
        {
          if (previousFontStyle == Style.ITALIC_FONT_STYLE)
          {  
            dataErrorStyle = Font.ITALIC;
          }
          else
          {
            dataErrorStyle = Font.PLAIN;
          }
        }
          
        // Only a bold weight changes the bits, by OR-ing in BOLD. With italic and bold the result
        // is ITALIC|BOLD, which is 3. Any other weight leaves the bits as they are, so a BOLD
        // default with no font-style stays BOLD.
        if (previousFontWeight != null)
        {
          // are we bolding?
          if(previousFontWeight == Style.BOLD_FONT_WEIGHT)
          {
            dataErrorStyle |= Font.BOLD;
          }  
        }
                
        Font defaultDataErrorFont = new Font(fontfamily,dataErrorStyle,fontsize);
        setDataErrorFont( defaultDataErrorFont );
      }
    }

    // Restores the override modes saved at the start of the method.
    setUserOverrideMode(userOverride);
    setStyleOverrideMode(styleOverride);    
  }

  protected boolean isJavaComponent()
  {
    return false;
  }

  public void setSuppressFontName(int newSetting)
  {
    m_suppresFontName = newSetting;
  }

  public int getSuppressFontName()
  {
    return m_suppresFontName;
  }
  
  /**
   * Gets a localized resource string for the given code.
   *
   * @param resourceCode the resource code 
   * @return the localized resource string
   */
  public String getResourceString(String resourceCode)
  {
    // Uses the graph's locale when it has one and the default locale otherwise. A missing key is
    // swallowed and the code itself is returned, e.g. "19556". getBundle sits outside the try, so
    // a missing bundle still throws MissingResourceException.
    Locale locale = getLocale();
    ResourceBundle resBundle = null;
    String string = resourceCode;
    
    if (locale != null) {
      resBundle = ResourceBundle.getBundle("oracle.dss.thin.resource.ThinBeansBundle", locale);
    } else {
      resBundle = ResourceBundle.getBundle("oracle.dss.thin.resource.ThinBeansBundle");
    }

    if (resBundle != null)
    {
      try {
        string = resBundle.getString(resourceCode);
      } catch (MissingResourceException mre) {
        // ignore
      }
    }
    
    return string;  
  }

  /**
   * Gets the group type for the graph type
   * 
   * @param type graph type
   * @return group type
   */
  public static int getGraphTypeGroup(int type) {

    // Types not listed keep DEFAULT_GROUP. For example, 88 maps to STOCK_GROUP (1), while 85, 86
    // and 87 are not listed and give 0.
    int graphTypeGroup = DEFAULT_GROUP;
    
    switch (type) {
    case 70:
    case 71:
    case 72:
    case 73:
    case 74:
    case 75:
    case 76:
    case 77:
    case 78:
    case 79:
    case 80:
    case 81:
    case 82:
    case 83:
    case 84:
    case 88:
      graphTypeGroup = STOCK_GROUP;
      break;
    case 89:
    case 90:
    case 91:
    case 92:
      graphTypeGroup = BUBBLE_GROUP;
      break;
    case 61:
    case 62:
    case 63:
    case 64:
      graphTypeGroup = SCATTER_GROUP;
      break;
    case 65:
    case 66:
      graphTypeGroup = POLAR_GROUP;
      break;
    }
    return graphTypeGroup;
  } 
  
  public String getMemberLabel(DataAccess da, int edge,
                               int layer, int member)
    throws EdgeOutOfRangeException,
           LayerOutOfRangeException,
           SliceOutOfRangeException
  {
    // The label methods hand this graph and their arguments to static ThinDataview helpers, so
    // labels match the other thin dataviews.
    return ThinDataview._getMemberLabel(this, da, edge, layer, member);
  }

  public String getMemberLabel(DataAccess da, int edge, int[] members,
                               int layer, int member)
    throws EdgeOutOfRangeException,
           LayerOutOfRangeException,
           SliceOutOfRangeException 
  {
    return ThinDataview._getMemberLabel(this, da, edge, members, layer, member);
  }

  public String getLayerLabel(DataAccess da, int edge, int layer)
      throws EdgeOutOfRangeException,
             LayerOutOfRangeException
  {
    return ThinDataview._getLayerLabel(this, da, edge, layer);
  }

  public boolean isPartialRenderEnabled()
  {
    // The partial-render flag and targets are only stored here, with defaults of false and null.
    return m_partialRenderedEnabled;
  }

  public void setPartialRenderEnabled(boolean enabled)
  {
    m_partialRenderedEnabled = enabled;
  }

  public String[] getPartialTargets()
  {
    return m_partialTargets;
  }

  public void setPartialTargets(String[] targets)
  {
    m_partialTargets = targets;
  }

  /**
   * Creates a page item LOV for the layer named in the "bi_lovID" parameter.
   *
   * @param params the query parameters
   * @param type the LOV type
   * @return the ChildThinBeanUI, or <tt>null</tt> if no LOV id is given
   */
  public ChildThinBeanUI createLOV(QueryParameterProvider params, String type)
  {
    // The layer number is whatever follows the first "pageItemLOV".length() characters of the id,
    // so "pageItemLOV3" gives layer 3. An id shorter than that prefix throws
    // StringIndexOutOfBoundsException, and a non-numeric tail throws NumberFormatException.
    String lovID = params.getQueryParameter("bi_lovID");
    if (lovID != null)
    {
      int layer = Integer.valueOf(lovID.substring("pageItemLOV".length()));
      PageItemLOV lov = new PageItemLOV();
      // The LOV is fixed to edge 2, starts with no search string, and is tied to this graph as its
      // view.
      lov.setEdge(2);
      lov.setLayer(layer);
      lov.setSearchString(null);
      lov.setView(this);
      return lov;
    }

    return null;
  }
  
  /**
   * resetToDefault replaces both of these with empty instances for reset types 4 and 2.
   */
  protected Hashtable m_eventTargets = new Hashtable();
  // support for firing & handling events
  protected EventListenerList thinlistenerList = new EventListenerList();

  /**
   * Created in thinInit; all state-string and checkpoint calls delegate to it.
   */
  private GraphState m_state;

  // thinName of this graph
  private String m_ThinName = "ThinGraph";

  /**
   * Maps _ComponentInfo keys to ImagemapAction values; null until the first setImagemapAction
   * call.
   */
  protected Dictionary m_imagemapActions;
  protected Controller m_Controller;
  protected String m_exportEncoding = null;
  protected boolean m_externalTitleVisible = false;
  protected boolean m_externalSubtitleVisible = false;
  protected boolean m_externalFootnoteVisible = false;
  protected String m_inlineMessage = null;
  /**
   * Initial inline message type; setInlineMessageType replaces it.
   */
  protected int    m_inlineMessageType = 2;
  protected boolean  m_partialRenderedEnabled = false;
  protected String[] m_partialTargets = null;
  /**
   * Defaults to 1 and is only read and written through the suppress-font-name accessors.
   */
  protected int m_suppresFontName = 1;

  /**
   * Built once by initgraphFontObjects in the same order as GRAPH_TEXT_STYLES, so applyXSS can
   * pair them by index.
   */
  private GraphFont[] graphFontObjects;
  
  // Graph text styles between xml and model objects
  private static final String[] GRAPH_TEXT_STYLES = { 
    "BIGraphTitleFont", 
    "BIGraphSubtitleFont", 
    "BIGraphFootnoteFont", 
    "BIGraphO1TitleFont", 
    "BIGraphX1TitleFont", 
    "BIGraphY1TitleFont", 
    "BIGraphY2TitleFont", 
    "BIGraphZTitleFont", 
    "BIGraphLegendTextFont", 
    "BIGraphMarkerTextFont", 
    "BIGraphO1TickLabelFont", 
    "BIGraphX1TickLabelFont", 
    "BIGraphY1TickLabelFont", 
    "BIGraphY2TickLabelFont", 
    "BIGraphZTickLabelFont", 
    "BIGraphPieLabelFont", 
    "BIGraphRingTotalLabelFont", 
    "BIGraphSliceLabelFont"
  };
  
  // Default graph font style
  private static final String GRAPH_DEFAULT_TEXT_STYLE = "DefaultBIGraphFont";
  
  private static final String FONT_SIZE_PROP = "font-size";  
  private static final String FONT_WEIGHT_PROP = "font-weight";
  private static final String FONT_FAMILY_PROP = "font-family";
  
  // Anti-aliasing graph parameter
  private static final String ANTIALIAS_STYLE = "BIGraphAntialiasing";
  private static final String TEXT_ANTIALIAS_PROP = "text-antialias";

  /**
   * Undefined series
   */
  public static final int SERIES_UNDEFINED = -3;

  /**
   * Undefined group
   */
  public static final int GROUP_UNDEFINED = -3;
  
  /**
   * Default Group type
   */
  public static final int DEFAULT_GROUP = 0;

  /**
   * Stock group type
   */
  public static final int STOCK_GROUP = 1;

 /**
  * Bubble group type
  */
  public static final int BUBBLE_GROUP  = 2;       

 /**
  * Scatter group type
  */
  public static final int SCATTER_GROUP = 3;       

 /**
  * Polar group type
  */
  public static final int POLAR_GROUP   = 4;       

 // Separator between elements
  protected static final String ELEMENT_SEPARATOR      = "@";  

  // Positions in the arrays
  protected static final int TYPE_INDEX    = 0;
  protected static final int SUBTYPE_INDEX = 1;
  protected static final int MEASURE_INDEX = 2;
}
