package oracle.dss.thin.beans.gridView;

import java.awt.Color;
import java.io.File;
import java.text.DateFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.dataView.CSSStyleDefaults;
import oracle.dss.dataView.DataviewUtils;
import oracle.dss.dataView.managers.Formattable;
import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.dataView.managers.ViewFormatCallback;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.gridView.ASFormatModel;
import oracle.dss.gridView.CustomAnnotationCallback;
import oracle.dss.gridView.FormatModel;
import oracle.dss.gridView.GridView;
import oracle.dss.gridView.GridViewCommon;
import oracle.dss.gridView.GridViewDataListener;
import oracle.dss.gridView.GridViewDatabodyStyleManager;
import oracle.dss.gridView.GridViewDefaultValues;
import oracle.dss.gridView.GridViewFormatManager;
import oracle.dss.gridView.GridViewHeaderStyleManager;
import oracle.dss.gridView.GridViewSizingManager;
import oracle.dss.gridView.GridViewUtils;
import oracle.dss.gridView.GridViewXML;
import oracle.dss.gridView.StorageCallback;
import oracle.dss.gridView.UIFormat;
import oracle.dss.thin.beans.BIMessageData;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.ChildThinBeanUI;
import oracle.dss.thin.beans.FileUtils;
import oracle.dss.thin.beans.PageThinBeanUI;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.dataView.ControllerAdapter;
import oracle.dss.thin.beans.dataView.PageItemLOV;
import oracle.dss.thin.beans.dataView.PagingControl;
import oracle.dss.thin.beans.dataView.ThinDataview;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataAvailableEvent;
import oracle.dss.util.DataChangedEvent;
import oracle.dss.util.DataException;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.RuleMemberContext;
import oracle.dss.util.Utility;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

public abstract class ThinGridView extends ThinDataview implements Formattable, ViewFormatCallback, GridViewCommon, ChildThinBeanUI
{
  private static boolean DEBUG = false;

  /**
   * Specifies the medium-sized grid view.
   */
  public final static int MEDIUM_SIZE = 0;

  /**
   * Specifies the small-sized grid view.
   */
  public final static int SMALL_SIZE = 1;

  /**
   * Denotes a drillable cell.
   */
  public final static int DRILLSTATE_DRILLABLE_BIDI = 3;

  /**
   * Denotes a cell that has been drilled.
   */
  public final static int DRILLSTATE_IS_DRILLED_BIDI = 4;

  /**
   * Denotes the HIGHLIGHT_DARKEN_COLOR property.
   */
  public final static int HIGHLIGHT_DARKEN_COLOR = 0;

  /**
   * Denotes the HIGHLIGHT_INVERT_COLOR property.
   */
  public final static int HIGHLIGHT_INVERT_COLOR = 1;

  /**
   * Denotes the HIGHLIGHT_OPAQUE property.
   */
  public final static int HIGHLIGHT_OPAQUE = 2;

  /**
   * Exports for browsers other than Internet Explorer.
   */
  public final static int EXPORT_BROWSER_OTHER = 0;

  /**
   * Exports for Internet Explorer.
   */
  public final static int EXPORT_BROWSER_IE = 1;

  /**
   * Constructor for ThinGridView.  
   * Loads the resource bundle and creates a hidden paging control.
   */
  public ThinGridView()
  {
    // A missing bundle is reported and leaves localStrings null, so lookups through
    // getIntlGridViewString then receive a null bundle.
    try
    {
      if (getLocale() != null)
        localStrings=ResourceBundle.getBundle("oracle.dss.gridView.resource.GridViewBundle", getLocale());
      else
        localStrings=ResourceBundle.getBundle("oracle.dss.gridView.resource.GridViewBundle");
    }
    catch(MissingResourceException re)
    {
      re.printStackTrace();
      localStrings = null;
    }
    // The paging control is created hidden and registered as a subcomponent of this bean.
    pagingControl = new PagingControl(this);
    pagingControl.setVisible(false);
    addSubcomponent(pagingControl);
    m_drillImages = new Vector();
    m_graphicImages = new Vector();
  }

  /**
   * Snapshots the current values as the base state, after the superclass and before the format
   * model.
   */
  public void establishBaseState() throws ThinException
  {
    super.establishBaseState();
    m_baseState = _getBaseState(m_baseState);
    if (m_formatModel != null)
      m_formatModel.establishBaseState();
  }

  /**
   * Snapshots the current values as the checkpoint state, after the superclass and before the
   * format model.
   */
  public void establishCheckpointState() throws ThinException
  {
    super.establishCheckpointState();
    m_checkpointState = _getBaseState(m_checkpointState);

    if (m_formatModel != null)
      m_formatModel.establishCheckpointState();
  }

  /**
   * Fills the given snapshot from the current values, creating one only if none exists yet. The
   * formats are deep-cloned so that later edits to the live list do not change the snapshot.
   */
  private GridViewState _getBaseState(GridViewState state)
  {  
    if (state == null) 
      state = new GridViewState();

    // Now set the states.
    state.setBanding(getBanding());
    state.setHGridVisible(isHGridVisible());
    state.setVGridVisible(isVGridVisible());
    state.setHTMLRowBlockSize(getHTMLRowBlockSize());
    state.setHTMLColumnBlockSize(getHTMLColumnBlockSize());
    state.setStartRow(getStartRow());
    state.setStartColumn(getStartColumn());
    state.setUIFormatCount(getUIFormatCount());
    state.setToolbarUIFormatCount(getToolbarUIFormatCount());
    state.setBadColor(getBadColor());
    state.setWarningColor(getWarningColor());
    state.setGoodColor(getGoodColor());
    state.setHideData(isHideData());
    state.setMemberContext(getMemberContext());
    state.setUIFormats(UIFormat.deepCloneFormats(getUIFormats()));
    state.setSelections(encodeSelection(getDataSelection()));
    return state;
  }
  
  /**
   * Restores the full state from a node that holds only the properties that differ from a
   * snapshot. A missing property, or a null node, falls back to the snapshot value. fBase selects
   * the checkpoint snapshot and otherwise the base snapshot, the same mapping getStateAsObjectNode
   * uses. That snapshot must already have been established, because it is dereferenced without a
   * check.
   */
  public void setStateAsObjectNode(ObjectNode stateNode, boolean fBase) throws
    ThinException
  {
    // This runs first so that block sizes and the start row and column are restored before the
    // selection below is decoded, since that decoding is relative to them.
    setStateAsObjectNodeNoFormat(stateNode, fBase);

    GridViewState state = null; 
    Object userState = null;

    if (fBase)
      state = m_checkpointState;
    else
      state = m_baseState;

    PropertyNode propertyNode = (stateNode == null) ? null : stateNode.getProperty(s_formatCount);
    setUIFormatCount((propertyNode == null) ? state.getUIFormatCount() : propertyNode.getValueAsInteger());

    propertyNode = (stateNode == null) ? null : stateNode.getProperty(s_toolbarFormatCount);
    setToolbarUIFormatCount((propertyNode == null) ? state.getToolbarUIFormatCount() : propertyNode.getValueAsInteger());

    propertyNode = (stateNode == null) ? null : stateNode.getProperty(s_badColor);
    setBadColor((propertyNode == null) ? state.getBadColor() : propertyNode.getValueAsString());

    propertyNode = (stateNode == null) ? null : stateNode.getProperty(s_warningColor);
    setWarningColor((propertyNode == null) ? state.getWarningColor() : propertyNode.getValueAsString());

    propertyNode = (stateNode == null) ? null : stateNode.getProperty(s_goodColor);
    setGoodColor((propertyNode == null) ? state.getGoodColor() : propertyNode.getValueAsString());

    propertyNode = (stateNode == null) ? null : stateNode.getProperty(s_hideData);
    setHideData((propertyNode == null) ? state.isHideData() : Utility.getValueAsBoolean(propertyNode));
    
    propertyNode = (stateNode == null) ? null : stateNode.getProperty(s_selection);
    setDataSelection(decodeSelection((propertyNode == null) ? state.getSelections() : propertyNode.getValueAsString()));
        
    // The dimension-member context is deserialized before the format list is restored, because
    // setFormatListState receives it.
    propertyNode = (stateNode == null) ? null : stateNode.getProperty(s_dimensionMembers);
    List dimensionMembers = RuleMemberContext.deserializeDimMembersContext((propertyNode == null) ? state.getMemberContext() : propertyNode.getValueAsString());
    
    boolean fFormatListChanged;
    ContainerNode formatListNode = (stateNode == null) ? null : stateNode.getContainer(s_UIFormats);
    // Without a format container, the live formats go back to the snapshot's list with each format
    // cloned, so later edits do not reach into the snapshot.
    if (formatListNode == null)
      fFormatListChanged = updateUIFormats(state.getUIFormats(), true);
    else
    {
      // The new list is built on a shallow copy, so the snapshot's own list object is left as is;
      // the format elements themselves are shared.
      List formatList = UIFormat.shallowCloneFormats(state.getUIFormats());
      if (formatList == null)
         formatList = new ArrayList();
      UIFormat.setFormatListState(localStrings, dimensionMembers, formatListNode, formatList, getUIFormats());
      fFormatListChanged = updateUIFormats(formatList, false);
    }
    
    if (m_formatModel != null)
    {
       if (fFormatListChanged)
         m_formatModel.setUIFormats(true);

       m_formatModel.setStateAsObjectNode(dimensionMembers, stateNode, fBase);
    }
    else
    {
       if (fFormatListChanged)
         getFormatModel().setUIFormats(true);

       if ((stateNode == null ? 
           null : stateNode.getContainer("AS")) != null)
         getFormatModel().setStateAsObjectNode(dimensionMembers, stateNode, fBase);
    }
  }
  
  /**
   * Restores only the layout properties, using the same rule: a node value if present, otherwise
   * the snapshot value.
   */
  public void setStateAsObjectNodeNoFormat(ObjectNode stateNode, boolean fBase) throws
    ThinException
  {
    super.setStateAsObjectNode(stateNode, fBase);

    GridViewState state = null; 
    Object userState = null;

    if (fBase)
      state = m_checkpointState;
    else
      state = m_baseState;

    // RowLayout
    PropertyNode propertyNode = (stateNode == null) ? null : stateNode.getProperty(s_banding);
    setBanding((propertyNode == null) ? state.getBanding() : propertyNode.getValueAsInteger());

    propertyNode = (stateNode == null) ? null : stateNode.getProperty(s_hGridVisible);
    setHGridVisible((propertyNode == null) ? state.isHGridVisible() : Utility.getValueAsBoolean(propertyNode));

    propertyNode = (stateNode == null) ? null : stateNode.getProperty(s_vGridVisible);
    setVGridVisible((propertyNode == null) ? state.isVGridVisible() : Utility.getValueAsBoolean(propertyNode));

    // Block sizes must be restored before the start row and start column. Setting a block size can
    // reset the start row or column to 0, and the saved start must win.
    propertyNode = (stateNode == null) ? null : stateNode.getProperty(s_htmlRowBlockSize);
    setHTMLRowBlockSize((propertyNode == null) ? state.getHTMLRowBlockSize() : propertyNode.getValueAsInteger());

    propertyNode = stateNode == null ? null : stateNode.getProperty(s_htmlColumnBlockSize);
    setHTMLColumnBlockSize((propertyNode == null) ? state.getHTMLColumnBlockSize() : propertyNode.getValueAsInteger());
    
    propertyNode = stateNode == null ? null : stateNode.getProperty(s_startRow);
    setStartRow((propertyNode == null) ? state.getStartRow() : propertyNode.getValueAsInteger());

    propertyNode = stateNode == null ? null : stateNode.getProperty(s_startColumn);
    setStartColumn((propertyNode == null) ? state.getStartColumn(): propertyNode.getValueAsInteger());


  }

  /**
   * Writes only the layout properties that differ from the chosen snapshot. Returns null when
   * neither this class nor the superclass has anything to record.
   */
  public ObjectNode getStateAsObjectNodeNoFormat(String objectName, boolean fBase) throws
    ThinException
  {
   ObjectNode stateNode = super.getStateAsObjectNode(objectName, fBase);
   boolean fSomeChanged =  true;
   if  (stateNode == null)
   {
     stateNode = new ObjectNode(objectName);
     fSomeChanged = false;
   }
   GridViewState state = fBase ? m_checkpointState : m_baseState; 

   // Row Layout
   if (state.getBanding() != getBanding())
      {
         stateNode.addProperty(s_banding, getBanding());
         fSomeChanged = true;
      }
      if (state.isHGridVisible() != isHGridVisible())
      {
         stateNode.addProperty(s_hGridVisible, Utility.getBooleanAsChar(isHGridVisible()));
         fSomeChanged = true;
      }
      if (state.isVGridVisible() != isVGridVisible())
      {
         stateNode.addProperty(s_vGridVisible, Utility.getBooleanAsChar(isVGridVisible()));
         fSomeChanged = true;
      }
      if (state.getHTMLRowBlockSize() != getHTMLRowBlockSize())
      {
         stateNode.addProperty(s_htmlRowBlockSize, getHTMLRowBlockSize());
         fSomeChanged = true;
      }
      if (state.getHTMLColumnBlockSize() != getHTMLColumnBlockSize())
      {
         stateNode.addProperty(s_htmlColumnBlockSize, getHTMLColumnBlockSize());
         fSomeChanged = true;
      }
      if (state.getStartRow() != getStartRow())
      {
         stateNode.addProperty(s_startRow, getStartRow());
         fSomeChanged = true;
      }
      if (state.getStartColumn() != getStartColumn())
      {
         stateNode.addProperty(s_startColumn, getStartColumn());
         fSomeChanged = true;
      }

   return fSomeChanged ? stateNode : null;
  }
  
  /**
   * Returns a delta node with the properties that differ from the snapshot, or null if nothing
   * differs. Reading it back with setStateAsObjectNode and the same fBase restores the current
   * values.
   */
  public ObjectNode getStateAsObjectNode(String objectName,boolean fBase) throws
    ThinException
  {
   ObjectNode stateNode = getStateAsObjectNodeNoFormat(objectName, fBase);
   boolean fSomeChanged =  true;
   if  (stateNode == null)
   {
     stateNode = new ObjectNode(objectName);
     fSomeChanged = false;
   }
   GridViewState state = fBase ? m_checkpointState : m_baseState; 
   
   if (state.getUIFormatCount() != getUIFormatCount())
      {
         stateNode.addProperty(s_formatCount, getUIFormatCount());
         fSomeChanged = true;
      }
      if (state.getToolbarUIFormatCount() != getToolbarUIFormatCount())
      {
         stateNode.addProperty(s_toolbarFormatCount, getToolbarUIFormatCount());
         fSomeChanged = true;
      }
      if (!Utility.compareObj(state.getBadColor(), getBadColor() ) )
      {
         stateNode.addProperty(s_badColor, getBadColor());
         fSomeChanged = true;
      }
      if (!Utility.compareObj(state.getWarningColor(), getWarningColor() ) )
      {
         stateNode.addProperty(s_warningColor, getWarningColor());
         fSomeChanged = true;
      }
      if (!Utility.compareObj(state.getGoodColor(), getGoodColor() ) )
      {
         stateNode.addProperty(s_goodColor, getGoodColor());
         fSomeChanged = true;
      }
      if (state.isHideData() != isHideData())
      {
         stateNode.addProperty(s_hideData, Utility.getBooleanAsChar(isHideData()));
         fSomeChanged = true;
     }
      
      String strMemberContext = "";
      // The format-list writer and the format model add to this single list, so one serialized
      // "DM" property covers both containers.
      ArrayList dimensionMemberList = new ArrayList();
      ContainerNode formatListNode = null;
      List uiFormats = (state == null) ? null : state.getUIFormats();
      if (!UIFormat.compareList(uiFormats, getUIFormats()))
      {
        List formatList = UIFormat.shallowCloneFormats(uiFormats);
        formatListNode = new ContainerNode(s_UIFormats);
        if (UIFormat.getFormatListState(localStrings,dimensionMemberList, formatListNode, formatList, getUIFormats()))
        {
          stateNode.addContainer(formatListNode);
          fSomeChanged = true;
        }
      }

      ContainerNode formatModelNode =  null;
      if (m_formatModel != null && m_formatModel.isDirty() )
      {
         formatModelNode = m_formatModel.getStateAsObjectNode(dimensionMemberList,fBase);
         if (formatModelNode != null)
         {
     
          stateNode.addContainer(formatModelNode);
          fSomeChanged = true;
         }
      }
     // The member context is written only when a format container was produced. It is stored on
     // the bean either way, as an empty string when none was written.
     if (formatListNode != null || formatModelNode != null)
      {
        strMemberContext = RuleMemberContext.serializeDimMembersContext(dimensionMemberList);
        stateNode.addProperty(s_dimensionMembers, strMemberContext);
      }
      setMemberContext(strMemberContext);
      
      // The selection is compared and written only while selection is enabled, but
      // setStateAsObjectNode always restores it.
      if (isDataSelectionEnabled())
      {
        String sel = encodeSelection(getDataSelection());
        if (!Utility.compareObj(state.getSelections(), sel))
        {
          stateNode.addProperty(s_selection, sel);
          fSomeChanged = true;
        }
      }   

   return fSomeChanged ? stateNode : null;
  }
 /**
   * re-read the user setting for the UI format property
   * @param formatList the list of formats to apply
   * @param bDeepCopy whether each format is cloned instead of shared
   * @return true if the UI formats were changed
   */
  private boolean updateUIFormats(List formatList, boolean bDeepCopy)
  {
    boolean  fChanged = true;
    Vector curUIFormats = getUIFormats();
    if (curUIFormats == null)
    {
      if (formatList == null || formatList.size()==0 )
        fChanged = false;
      else
      {
        Vector uiFormats = null;
        // When copying deeply, elements that are not UIFormat instances are dropped. Otherwise the
        // elements are shared with formatList.
        if (bDeepCopy)
        {
          uiFormats = new Vector(formatList.size());
          for (int i=0; i<formatList.size(); i++)
          {
            Object obj = formatList.get(i);
            if (obj instanceof UIFormat)
              uiFormats.add(((UIFormat)obj).clone());
          }
        }
        else
          uiFormats = new Vector (formatList);

        setUIFormats(uiFormats);
      }
    }
    else
    {
       if (formatList == null || formatList.size()==0)
       {
         setUIFormats(null);
       }
       else
       {
         if (curUIFormats.equals(formatList))
           fChanged = false;
         else
         {
            // The existing Vector is refilled in place, so any caller still holding it sees the
            // new contents.
            curUIFormats.clear();
            curUIFormats.ensureCapacity(formatList.size());
            if (bDeepCopy)
            {
              for (int i=0; i<formatList.size(); i++)
              {
                Object obj = formatList.get(i);
                if (obj instanceof UIFormat)
                  curUIFormats.add(((UIFormat)obj).clone());
               }
            }
            else
              curUIFormats.addAll(formatList);
         }
       }
    }
    return fChanged;
  }

  public void setMemberMetadataLabelType(int dim, String type){
    // The format model is notified only when the label type actually changes, and before the
    // superclass stores the new type.
    if (!getMemberMetadataLabelType(dim).equals(type))
    {
      if (m_formatModel != null)
        m_formatModel.dataChanged();
    }

    super.setMemberMetadataLabelType(dim, type);
  }

  public void setLayerMetadataLabelType(int dim, String type){
    // The format model is notified only when the layer label type actually changes, and before the
    // superclass stores the new type.
    if (!getLayerMetadataLabelType(dim).equals(type))
    {
      if (m_formatModel != null)
        m_formatModel.dataChanged();
    }

    super.setLayerMetadataLabelType(dim, type);
  }

  /**
   * Gets the anchor point for the annotation image.
   * 
   * @return the path to the imageable anchor point for the annotation container.
   */
  public String getAnnotationImagePath() {
    return m_annotationImagePath;
    }

  /**
   * Sets the annotation icon visible.
   */
  public void setAnnotationIconVisible(boolean isAnnotationIconVisible){
    m_annotationIconVisible = isAnnotationIconVisible;
  }

  /**
   * Determines if the annotation icon is visible.
   */
  public boolean isAnnotationIconVisible(){
    return m_annotationIconVisible;
    }

  /**
   * Sets the anchor point for the annotation image.
   */
  public void setAnnotationImagePath(String stringAITPath){
    m_annotationImagePath = stringAITPath;
    }

  /**
   * Specifies the callback for the custom annotation icon.
   */
  public void setCustomAnnotationCallback(CustomAnnotationCallback customAnnotationCallback){
    m_customAnnotationCallback = customAnnotationCallback;
  }

  /**
   * Gets the callback for the custom annotation icon.
   */
  public CustomAnnotationCallback getCustomAnnotationCallback(){
    return m_customAnnotationCallback;
  }

  /**
   * Sets whether the annotation icon should be printed.
   */
  public void setAnnotationIconPrinted(boolean printed){
    m_annotationIconPrinted = printed;
  }
  /**
   * Determines if the annotation icon should be printed.
   */
  public boolean isAnnotationIconPrinted(){
    return m_annotationIconPrinted;
    }

  /**
   * Gets the parent GridView model associated with this GridView component.
   */
  public GridViewModel getGridViewModel(){
    return (GridViewModel) getModel();
  }

  /**
   * Sets the GridView model for this GridView component.
   */
  public void setGridViewModel(GridViewModel value){
    setModel(value);
  }

  /**
   * Adds the specified GridViewDataListener to receive data change events from this GridViewModel.
   */
  public void addGridViewDataListener(GridViewDataListener listener){
    ((GridViewModelAdapter) getModel()).addGridViewDataListener(listener);
  }

  /**
   * Removes the specified GridViewDataListener.
   */
  public void removeGridViewDataListener(GridViewDataListener listener){
    ((GridViewModelAdapter) getModel()).removeGridViewDataListener(listener);
  }

  /**
   * Returns the GridViewFormatManager defined for this grid view model.
   */
  public GridViewFormatManager getGridViewFormatManager(){
    GridViewFormatManager result = null;
    if (getGridViewModel() != null)
      result = getGridViewModel().getGridViewFormatManager();
    return result;
  }

  /**
   * Enables or disables data selection for this grid view.
   */
  public void setDataSelectionEnabled(boolean bEnabled){
    m_bDataSelectionEnabled = bEnabled;
  }

  /**
   * Returns whether data selection is enabled or disabled.
   */
  public boolean isDataSelectionEnabled(){
    return m_bDataSelectionEnabled;
  }

  /**
   * Gets the current selected cells in the grid view.
   */
  public GridViewDataSelection[] getDataSelection(){
    // Returns null while selection is disabled, even if a selection is stored. Disabling selection
    // does not clear the stored selection.
    return (isDataSelectionEnabled() ? m_dataSelection : null);
  }

  /**
   * Sets the selected item.
   */
  public void setDataSelection(GridViewDataSelection[] dataSelection)
  {
    m_dataSelection = dataSelection;
  }


  /**
   * Sets the type of selection highlighting effect used.
   * This will set the selection effect to HIGHLIGHT_OPAQUE, HIGHLIGHT_INVERT_COLOR, or HIGHLIGHT_DARKEN_COLOR.
   */
  public void setSelectionHighlightEffect(int selectionEffect){
    m_selectionEffect = selectionEffect;
  }

  /**
   * Returns the type of selection highlighting effect used by the grid view.
   */
  public int getSelectionHighlightEffect(){
    return m_selectionEffect;
  }

  /**
   * Sets the color to use for the selected area's background.
   */
  public void setSelectionHighlightColor(Color color){
    m_selectionColor = color;
  }

  /**
   * Returns the color used for the selected area's background.
   */
  public Color getSelectionHighlightColor(){
    return m_selectionColor;
  }

  /**
   * Sets the color to fill the lines of the grabbers of the selected component.
   */
  public void setGrabberHighlightColor(Color color){
    m_grabberColor = color;
  }

  /**
   * gets the color for the grabber associated with the highlighted selection
   */
  public Color getGrabberHighlightColor(){
    return m_grabberColor;
  }

  /**
   * Sets the format manager to be used by this grid view.
   */
  public void setGridViewFormatManager(GridViewFormatManager value){
    if (getGridViewModel() != null)
      getGridViewModel().setGridViewFormatManager(value);
  }

  /**
   * Returns the GridViewDatabodyStyleManager for this grid view.
   */
  public GridViewDatabodyStyleManager getGridViewDatabodyStyleManager(){
    GridViewDatabodyStyleManager result = null;
    if (getGridViewModel() != null)
      result = getGridViewModel().getGridViewDatabodyStyleManager();

    return result;
  }

  /**
   * Sets the databodyStyleManager for this grid view.
   */
  public void setGridViewDatabodyStyleManager(GridViewDatabodyStyleManager value){
    if (getGridViewModel() != null)
      getGridViewModel().setGridViewDatabodyStyleManager(value);
  }

  /**
   * Returns the GridViewHeaderStyleManage for this grid view.
   */
  public GridViewHeaderStyleManager getGridViewHeaderStyleManager(){
    GridViewHeaderStyleManager result = null;
    if (getGridViewModel() != null)
      result = getGridViewModel().getGridViewHeaderStyleManager();
    return result;
  }

  /**
   * Sets the headerStyleManager for this grid view.
   */
  public void setGridViewHeaderStyleManager(GridViewHeaderStyleManager value){
    if (getGridViewModel() != null)
      getGridViewModel().setGridViewHeaderStyleManager(value);
  }

  /**
   * Returns the GridViewSizingManager for this grid view.
   */
  public GridViewSizingManager getGridViewSizingManager(){
    return m_gridViewSizingManager;
  }

  /**
   * @param ae used by superclass to indicate the data is available
   */
  protected void refreshData(DataAvailableEvent ae)
  {
     refreshData();
  }

  /**
   * @param de used by superclass to indicate the data has changed
   */
  protected void refreshData(DataChangedEvent de)
  {
    refreshData();
  }
  /**
   * totally refresh the data
   */
  protected void refreshData()
  {
    // Any data refresh drops the current selection. m_gridViewSizingManager must be set by a
    // subclass before data events arrive, because it is dereferenced here without a check.
    setInlineMessage(null);
    m_gridViewSizingManager.dataChanged();
    m_dataSelection = null;
    if (m_formatModel != null)
       m_formatModel.dataChanged();
  }

  /**
   * Sets the locale and retrieves the international string file.
   */
  public void setLocale(Locale localeIn)
  {
    super.setLocale(localeIn);
    try
    {
      if (localeIn != null)
        localStrings=ResourceBundle.getBundle("oracle.dss.gridView.resource.GridViewBundle", localeIn);
      else
        localStrings=ResourceBundle.getBundle("oracle.dss.gridView.resource.GridViewBundle");
    }
    catch(MissingResourceException re)
    {
      re.printStackTrace();
      localStrings = null;
    }

    if (getViewFormat() != null)
      getViewFormat().setLocale(localeIn);

    GridViewFormatManager mgr = getGridViewFormatManager();
    if (mgr != null)
      mgr.valueFormatChanged();
    
    if(m_formatModel != null)
      m_formatModel.setLocale(localeIn);
  }

  /**
   * Sets the viewFormat for this grid view.  
   */
  public void setViewFormat(ViewFormat viewFormat){
    if (getGridViewModel() != null)
    {
      viewFormat.setLocale(getLocale());
      getGridViewModel().setViewFormat(viewFormat);
      getGridViewModel().getGridViewFormatManager().valueFormatChanged();
    }
  }

  /**
   * Retrieves the ViewFormat object for this grid view.
   * @see ViewFormat
   */
  public ViewFormat getViewFormat(){
    ViewFormat result = null;
    if (getGridViewModel() != null)
      result = getGridViewModel().getViewFormat();
    return result;
  }

  /**
   * Any format change marks the value formats changed, whatever the arguments.
   */
  public void formatChanged(int formatSource, String formatType, Object oldValue, Object newValue){
    if (getGridViewModel() != null)
    {
      getGridViewModel().getGridViewFormatManager().valueFormatChanged();
    }
  }

  public String getIntlGridViewString(String string){
    return getIntlString(string,localStrings);
  }

  /**
   * Sets whether the grid view is visible.
   */
  public void setVisible(boolean visible){
    m_visible = visible;
  }

  /**
   * Returns whether the grid view is visible for this grid view.
   */
  public boolean isVisible(){
    return m_visible;
  }

  /**
   * Sets the color for the horizontal and vertical grid lines in the grid view. 
   * @see #setHGridColor #setVGridColor
   */
  public void setGridColor(Color color){
    setHGridColor(color);
    setVGridColor(color);
  }

  /**
   * Returns the horizontal grid color for this grid view.
   */
  public Color getGridColor()
  {
    return getHGridColor();
  }

  public int getZoomFactor(){
    return zoomFactor;
  }

  /**
   * Sets the size of the text-edit fields for dataCell editors in HTML tables.
   */
  public void setHTMLTextInputSize(int value){
    m_htmlTextInputSize = value;
  }

  /**
   * Returns the size of the text-edit fields used for dataCell editors in HTML style tables.
   */
  public int getHTMLTextInputSize(){
    return m_htmlTextInputSize;
  }

  /**
   * Returns an integer denoting the number of pixels used as padding in an HTML table.  A null return value indicates no padding.
   * @return a null return value or greater than or equal to 0.
   */
  public Integer getHTMLTableCellPadding(){
    return m_htmlTableCellPadding;
  }

  /**
   * Sets the value of the cellpadding attribute in an HTML table.  
   * If set to null, no attribute is provided.
   * @see #getHTMLTableCellPadding
   */
  public void setHTMLTableCellPadding(Integer value){
     m_htmlTableCellPadding = value;
  }

  /**
   * Specifies the value of the width attribute in an HTML table.
   */
  public String getHTMLTableWidth(){
    return m_htmlTableWidth;
  }

  /**
   * Sets the value of the width attribute in an HTML table.
   */
  public void setHTMLTableWidth(String value){
    m_htmlTableWidth = value;
  }

  /**
   * Specifies whether to display the link as an image or text using an anchor element.  If set to true, the drill-out link is
   * displayed as an image.
   */
  public void setDrillOutLinkDisplayedAsImage(boolean value){
    m_linkDisplayedAsImage = value;
  }

  /**
   * Specifies the behavior of the HTML drill-out link (does it show as an image ?).
   * @return boolean true if link is displayed as image (default is true)
   */
  public boolean isDrillOutLinkDisplayedAsImage(){
    return m_linkDisplayedAsImage;
  }

  /**
   * Sets whether the grid view is enabled.
   */
  public void setEnabled(boolean enabled){
    super.setEnabled(enabled);
  }

  /**
   * Returns whether the grid view is enabled.
   */
  public boolean isEnabled(){
    return m_enabled;
  }

  public void setDecimalAlignmentEnabled(boolean mode){
    m_decimalAlignmentEnabled = mode;
  }

  /**
   * Returns whether decimal alignment is enabled or disabled.
   */
  public boolean isDecimalAlignmentEnabled(){
    return m_decimalAlignmentEnabled;
  }

  /**
   * Sets the specified drillOutCallback for this grid view.
   */
  public void setDrillOutCallback(DrillOutCallback callback){
    m_callback = callback;
  }

  /**
   * Returns the specified drillOutCallback for this grid view.
   */
  public DrillOutCallback getDrillOutCallback(){
    return m_callback;
  }

  /**
   * Sets the base image URI for the grid view.
   */
  public void setBaseImageURI(String baseImageURI){
    m_baseImageURI = baseImageURI;
  }

  /**
   * Returns the base image URI for the grid view.  If null, no base image is specified.
   */
  public String getBaseImageURI(){
    return m_baseImageURI;
  }

  /**
   * Sets the path of the specified graphic image.
   */
  public void setGraphicImagePath(int index, String imagePath){
    if (index < 0)
    {
      getErrorHandler().log("index is less than 0 ", getClass().getName(), "setGraphicImagePath(int index, String imagePath)");
      return;
    }
    if (m_graphicImages == null)
      m_graphicImages = new Vector();

    if (index >= m_graphicImages.size())
      m_graphicImages.setSize(index+1);

    m_graphicImages.setElementAt(imagePath, index);
  }

  /**
   * Returns the path of the graphic image.
   */
  public String getGraphicImagePath(int index){
    String str = null;
    if (index < 0 || index >= m_graphicImages.size())
    {
      getErrorHandler().log("index is less than 0 or greater than the size of graphic images vector", getClass().getName(), "getGraphicImagePath(int index)");
    }
    else
      str =(String) m_graphicImages.elementAt(index);

      return str;
  }

  /**
   * Returns the number of graphic images associated with this grid view.
   */
  public int getGraphicImageCount(){
    return m_graphicImages.size();
  }

  /**
   * sets the path of the specified drill image.
   */
  public void setDrillImagePath(int index, String imagePath){
    if (index <=0)
    {
      getErrorHandler().log("index is less than or equal to 0 ", getClass().getName(), "setDrillImagePath(int index, String imagePath)");
      return;
    }
    if (m_drillImages == null)
      m_drillImages = new Vector();

    if (index >= m_drillImages.size())
      m_drillImages.setSize(index+1);

    m_drillImages.setElementAt(imagePath, index);
  }

  /**
   * Gets the image path specified by the index.
   */
  public String getDrillImagePath(int index){
    String str = null;
    if (index <1 || index >= m_drillImages.size())
      str = null;
    else
      str = (String)m_drillImages.elementAt(index);

    return str;
  }

  /**
   * Returns the number of drill images.
   */
  public int getDrillImageCount(){
    return m_drillImages.size();
  }

  /**
   * Sets the drill indicator for this cell based on the specified type (1 drillable, 2 drilled) and iconName to use.
   */
  public void setDrillIcon(int type, String iconNamespace, String iconName)
  {
    if (type == 1)
    {
      m_drillableIconNamespace = iconNamespace;
      m_drillableIconName = iconName;
    }
    else if (type == 2)
    {
      m_drilledIconNamespace = iconNamespace;
      m_drilledIconName = iconName;
    }
  }

 /**
  * Gets the iconNamespace for the specified drill type.
  * @param drillType 1 for drillable, 2 for drilled
  * @return the namespace of the drill icon, if any else will return null
  */
  public String getDrillIconNamespace(int drillType)
  {
    String namespace = null;
    if (drillType == 1)
      namespace = m_drillableIconNamespace;
    else if (drillType == 2)
      namespace = m_drilledIconNamespace;

    return namespace;
  }

 /**
  * Gets the iconName for the specified drill type.  
  * @param drillType 1 for drillable, 2 for drilled
  * @return iconName for the drill indicator
  */
  public String getDrillIconName(int drillType)
  {
    String iconName = null;
    if (drillType == 1)
    {
      if (m_drillableIconName != null)
        iconName = m_drillableIconName;
      else
      {
        if (_getGridViewSize() == MEDIUM_SIZE)
          iconName = "biGridViewDrillable";
        else
          iconName = "biGridViewDrillableSmall";
      }
    }
    else if (drillType == 2)
    {
      if (m_drilledIconName != null)
        iconName = m_drilledIconName;
      else
      {
        if (_getGridViewSize() == MEDIUM_SIZE)
          iconName = "biGridViewDrilled";
        else
          iconName = "biGridViewDrilledSmall";
      }
    }

    return iconName;
  }

  /**
   * Returns the instance of GridViewDatabody.
   */
  public abstract GridViewDatabody getDatabody();

  /**
   * Returns an instance of the GridViewHeader which is the column header for the grid view.
   */
  public abstract GridViewHeader getColumnHeader();

  /**
   * Returns an instance of the GridViewHeader which is the row header for the grid view.
   */
  public abstract GridViewHeader getRowHeader();

  /**
   * Show netscape borders.
   */
  public void setNetscapeBordersEnabled(boolean b){
    m_netscapeBordersEnabled = b;
  }

  /**
   * Check to see if netscape borders are enabled.
   */
  public boolean isNetscapeBordersEnabled(){
    return m_netscapeBordersEnabled;
  }

  /**
   * No-op.
   */
  public void updateSizes(int type){
  }

  public void doSizing(){
  }

  /**
   * Sets the maximum cell height of the GridView.
   */
  public void setCellMaxHeight(int height){
    // Negative heights are logged and ignored. There is no check against the minimum height.
    if (height < 0)
    {
       getErrorHandler().log("invalid cell maximum height", getClass().getName(),m_method_setcellmaxheight);
       return;
    }

    m_cellMaxHeight = height;
  }

  /**
   * Retrieves the maximum cell height of the GridView.
   */
  public int getCellMaxHeight(){
    return m_cellMaxHeight;
  }

  /**
   * Sets the minimum cell height of the GridView.
   */
  public void setCellMinHeight(int height){
    // Negative heights are logged and ignored. There is no check against the maximum height.
    if (height < 0)
    {
      getErrorHandler().log("invalid cell minimum height", getClass().getName(),m_method_setcellminheight);
      return;
    }
    m_cellMinHeight = height;
  }

  /**
   * Retrieves the minimum cell height of the GridView.
   */
  public int getCellMinHeight(){
    return m_cellMinHeight;
  }

  /**
   * Sets the maximum cell width of the GridView.
   */
  public void setCellMaxWidth(int width){
    // Negative widths are logged and ignored. There is no check against the minimum width.
    if (width < 0)
    {
       getErrorHandler().log("invalid cell maximum width", getClass().getName(),m_method_setcellmaxwidth);
       return;
    }

    m_cellMaxWidth = width;
  }

  /**
   * Retrieves the maximum cell width of the GridView.
   */
  public int getCellMaxWidth(){
    return m_cellMaxWidth;
  }

  /**
   * Sets the minimum cell width of the GridView.
   * 
   */
  public void setCellMinWidth(int width){
    // Negative widths are logged and ignored. There is no check against the maximum width.
    if (width < 0)
    {
       getErrorHandler().log("invalid cell minimum width", getClass().getName(),m_method_setcellminwidth);
       return;
    }
    m_cellMinWidth = width;
  }

  /**
   * Retrieves the minimum cell width of the GridView.
   */
  public int getCellMinWidth(){
    return m_cellMinWidth;
  }

  /**
   * The format, header-style and databody-style managers are told the data source changed before
   * the superclass handles the event.
   */
  public void modelDataAvailable(DataAvailableEvent ae){
    if (getGridViewFormatManager() != null)
      getGridViewFormatManager().dataSourceChanged();
    if (getGridViewHeaderStyleManager() != null)
      getGridViewHeaderStyleManager().dataSourceChanged();
    if (getGridViewDatabodyStyleManager() != null)
      getGridViewDatabodyStyleManager().dataSourceChanged();

    super.modelDataAvailable(ae);
  }

  /**
   * Resets the GridView bean to its default settings.
   */
  public void resetToDefault(int resetMode)
  {
    if ((resetMode < 0) || (resetMode > 4))
    {
      getErrorHandler().log("invalid reset argument", getClass().getName(), "resetToDefault(int reset)");
      return;
    }
    if (resetMode == 0)
    {
      getErrorHandler().log("attempt to reset to default with argument of RESET_NONE", getClass().getName(), "resetToDefault(int reset)");
      return;
    }

    super.resetToDefault(resetMode);

    if ((resetMode == 4)||(resetMode == 2))
    {
      setDrillOutCallback(null);
      setCustomAnnotationCallback(null);
    }

    getGridViewDatabodyStyleManager().setUIBundle(this,null);
    getGridViewDatabodyStyleManager().setBundles(this, null);
    getGridViewHeaderStyleManager().setUIBundle(this,null);
    getGridViewHeaderStyleManager().setBundles(this,null);
    getGridViewFormatManager().setBundles(this, null);
    // The new view format gets the current locale first, and setViewFormat installs it only when a
    // model exists.
    ViewFormat vw = new ViewFormat();
    vw.setLocale(getLocale());
    setViewFormat(vw);
    getGridViewSizingManager().reset();
    m_graphicImages = new Vector();
    m_drillImages = new Vector();
    ((GridViewXML)getViewXML()).resetGridViewXML();
    this.invisibleColumn = new Vector();
    this.invisibleRow = new Vector();
    m_annotationImagePath = GridViewDefaultValues.getAnnotationImagePath();
    m_annotationIconVisible = GridViewDefaultValues.isAnnotationIconVisible();
    m_annotationIconPrinted = GridViewDefaultValues.isAnnotationIconPrinted();
  }

  /**
   * The superclass mapping is consulted first, so its codes take precedence. Codes 9 to 11 must
   * stay in step with convertComponentTypeToString, getComponentFromID and getNameFromID.
   */
  public int convertComponentTypeToInteger(String typeString)
  {
    int typeInt=super.convertComponentTypeToInteger(typeString);
    if (typeInt != -1)
      return typeInt;

    if (typeString.equals("DATABODY"))
      return 9;
    else if (typeString.equals("COL_HEADER"))
      return 10;
    else if (typeString.equals("ROW_HEADER"))
      return 11;
    else
      return -1;
  }

  public String convertComponentTypeToString(int type)
  {
    String typeString = super.convertComponentTypeToString(type);
    if (typeString != null)
      return typeString;

    switch(type)
    {
      case 9:
        return "DATABODY";

      case 10:
        return "COL_HEADER";

      case 11:
        return "ROW_HEADER";

      default:
        return null;
    }
  }

  /**
   * A value of 0 or less is stored as 0, meaning the whole row edge is shown, and the start row
   * goes back to 0. For example, with 20 rows and a block size of 25 everything fits in one block,
   * so the start row is also reset to 0.
   */
  public void setHTMLRowBlockSize(int value)
  {
    if (value <= 0)
    {
      value = 0;
      setStartRow(0);
    }
    else
    {
      DataAccess da = getModel().getDataAccess();
      if (da != null)
      {
        try
        {
          if (da.getEdgeExtent(1) <= value)
            setStartRow(0);
        }
        catch (EdgeOutOfRangeException ee)
        {
          // reset to the first row if the row extent is not available yet.
          setStartRow(0);
        }
      }
    }

    m_htmlRowBlockSize = value; //may be 0 indicating full size now
  }

  /**
   * If the number of rows exceeds this value the grid will display only a block of rows at a time.
   * @return the number of rows to be displayed
   */
  public int getHTMLRowBlockSize()
  {
    return m_htmlRowBlockSize;
  }

  /**
   * Works like setHTMLRowBlockSize on the column edge (edge 0). Zero or less means the whole edge
   * is shown, and the start column returns to 0 when all columns fit.
   */
  public void setHTMLColumnBlockSize(int value)
  {
    if (value <= 0)
    {
      value = 0;
      setStartColumn(0);
    }
    else
    {
      DataAccess da = getModel().getDataAccess();
      if (da != null)
      {
        try 
        {
          if (da.getEdgeExtent(0) <= value)
            setStartColumn(0);
        }
        catch (EdgeOutOfRangeException ee)
        {
          // reset to the first column if the extent is not available yet.
          setStartColumn(0);
        }
      }
    }

    m_htmlColumnBlockSize = value; //may be 0 indicating full size now
  }

  /**
   * If the number of columns exceeds this value the grid will display only a block of columns at a time.
   * @return the number of columns to be displayed
   */
  public int getHTMLColumnBlockSize()
  {
    return m_htmlColumnBlockSize;
  }

  public void setBanding(int n)
  {
    m_banding = n;
  }

  public int getBanding()
  {
    return m_banding;
  }

  public void setHTMLColumnSizing(int n)
  {
    m_htmlColumnSizing = n;
  }

  public int getHTMLColumnSizing()
  {
    return m_htmlColumnSizing;
  }

  /**
   * SMALL_SIZE forces a cell padding of 1, and any other size restores the default padding.
   */
  public void setGridViewSize(int size){
    m_gridViewSize = size;

    if (size == SMALL_SIZE)
      setHTMLTableCellPadding(new Integer(1));
    else
      setHTMLTableCellPadding(GridViewDefaultValues.getHTMLTableCellPadding());
  }

  public int getGridViewSize()
  {
    return m_gridViewSize;
  }
  /**
   * The effective size. SMALL_SIZE is raised to MEDIUM_SIZE when the view's locale, or the default
   * locale if the view has none, uses Chinese, Japanese or Korean. The three Chinese constants all
   * share the language "zh".
   */
  public int _getGridViewSize()
  {
     if ( (getGridViewSize() == MEDIUM_SIZE) )
     {
        return MEDIUM_SIZE;
     }
     else
     {
       Locale locale=getLocale(); // use the current local from view rather than the default
       if (locale == null)
         locale = Locale.getDefault();
       
       String sLanguage = locale.getLanguage();
       if (sLanguage.equals(Locale.CHINESE.getLanguage())||
          sLanguage.equals(Locale.SIMPLIFIED_CHINESE.getLanguage())||
          sLanguage.equals(Locale.TRADITIONAL_CHINESE.getLanguage())||
          sLanguage.equals(Locale.JAPANESE.getLanguage())||
          sLanguage.equals(Locale.KOREAN.getLanguage()))   
       {
         return MEDIUM_SIZE;  
       }
       else
         return SMALL_SIZE;
     }
  }

  public void setBackgroundImagePath(String path){
    if (path == null)
    {
      getErrorHandler().log("null path", getClass().getName(),m_method_setBackgroundImagePath);
      return;
    }

    m_backgroundImagePath = path;
  }

  public String getBackgroundImagePath()
  {
    return m_backgroundImagePath;
  }

  public void setHGridVisible(boolean visible)
  {
    m_hGridVisible = visible;
  }


  public boolean isHGridVisible()
  {
    return m_hGridVisible;
  }

  public void setVGridVisible(boolean visible)
  {
    m_vGridVisible = visible;
  }

  public boolean isVGridVisible()
  {
    return m_vGridVisible;
  }

  /**
   * Accepts 0 to rows-1, or 0 when there are no rows. Any other value is logged and the previous
   * start row is kept.
   */
  public void setStartRow(int row){
    try
    {
      DataAccess da = getModel().getDataAccess();
      int rows = (da == null) ? 0 : da.getEdgeExtent(1);
      if (row >= 0 && row < rows)
        m_startRow = row;
      else if (row == 0 && rows == 0)
      {
        m_startRow = 0;
      }
      else
        getErrorHandler().log("invalid row index", getClass().getName(), "setStartRow");
    }
    catch (EdgeOutOfRangeException ee)
    {
      getErrorHandler().log("invalid edge", getClass().getName(), "setStartRow");
    }
  }

  public int getStartRow()
  {
    return m_startRow;
  }

  /**
   * Accepts 0 to cols-1, or 0 when there are no columns. Any other value is logged and the
   * previous start column is kept.
   */
  public void setStartColumn(int column){
    try
    {
      DataAccess da = getModel().getDataAccess();
      int cols = (da == null) ? 0 : da.getEdgeExtent(0);
      if (column >= 0  && column < cols)
        m_startColumn = column;
      else if (column == 0 && cols == 0)
      {
        m_startColumn = 0;
      }
      else
        getErrorHandler().log("invalid column index", getClass().getName(), "setStartColumn");
    }
    catch(EdgeOutOfRangeException ee)
    {
      getErrorHandler().log("invalid edge", getClass().getName(), "setStartColumn");
    }
  }

  public int getStartColumn()
  {
    return m_startColumn;
  }

  /**
   * Retrieves the object which represents the requested component ID.
   */
  public Object getComponentFromID(int componentID){
    Object comp;
    comp = super.getComponentFromID(componentID);
    if (comp != null)
      return comp;

    // IDs 12 to 15 have names in getNameFromID, but no object is returned for them here.
    switch (componentID)
    {
      case 9:
        return getDatabody();

      case 10:
        return getColumnHeader();

      case 11:
        return getRowHeader();

      case 12:
        return null;

      case 13:
        return null;

      case 14:
        return null;

      case 15:
        return null;

      default:
        return null;
    }
  }

  /**
   * Retrieves the string which represents the logical name of the component ID.
   */
  public String getNameFromID(int componentID){
    String name;
    name = super.getNameFromID(componentID);
    if (name != null)
      return name;

    switch (componentID)
    {
      case 9:
        return "Databody";

      case 10:
        return "ColumnHeader";

      case 11:
        return "RowHeader";

      case 12:
        return "DataCell";

      case 13:
        return "DatabodyHighlighter";

      case 14:
        return "DataColumn";

      case 15:
        return "DataRow";

      case 16:
        return "DataCellRange";

      case 17:
        return "ColumnHeaderRange";

      case 18:
        return "RowHeaderRange";

      case 19:
        return "DataColumnRange";

      case 20:
        return "DataRowRange";

      default:
        return null;
    }
  }

  protected void setDataUnformattedSupported(boolean value)
  {
    super.setDataUnformattedSupported(value);
  }

  protected void setDataFormattedSupported(boolean value)
  {
    m_dataFormattedSupported = value;
  }

  public boolean isDataFormattedSupported()
  {
    return m_dataFormattedSupported;
  }

  protected void setDataRatioSupported(boolean value)
  {
    m_dataRatioSupported = value;
  }

  public boolean isDataRatioSupported()
  {
    return m_dataRatioSupported;
  }

  protected void setDataViewStyleSupported(boolean value)
  {
    m_dataViewStyleSupported = value;
  }

  public boolean isDataViewStyleSupported()
  {
    return m_dataViewStyleSupported;
  }

  protected void setDataViewFormatSupported(boolean value)
  {
    m_dataViewFormatSupported = value;
  }

  public boolean isDataIsTotalSupported()
  {
    return m_dataIsTotalSupported;
  }

  protected void setDataIsTotalSupported(boolean value)
  {
    m_dataIsTotalSupported = value;
  }



  protected void setMetadataLongLabelSupported(boolean value)
  {
    super.setMetadataLongLabelSupported(value);
  }

  protected void setMetadataMediumLabelSupported(boolean value)
  {
    super.setMetadataMediumLabelSupported(value);
  }

  protected void setMetadataShortLabelSupported(boolean value)
  {
     super.setMetadataShortLabelSupported(value);
  }

  protected void setMetadataDrillSupported(boolean value)
  {
    m_metaDrillSupported = value;
  }

  public boolean isMetadataDrillSupported()
  {
    return m_metaDrillSupported;
  }

  public boolean isMetadataDrillPathsSupported()
  {
    return m_metaDrillPathsSupported;
  }

  protected void setMetadataDrillPathsSupported(boolean value)
  {
    m_metaDrillPathsSupported = value;
  }
  protected void setLayerMetaShortLabelSupported(boolean value)
  {
    super.setLayerMetaShortLabelSupported(value);
  }

  protected void setLayerMetaMediumLabelSupported(boolean value)
  {
    super.setLayerMetaMediumLabelSupported(value);
  }

  protected void setLayerMetaLongLabelSupported(boolean value)
  {
    super.setLayerMetaLongLabelSupported(value);
  }

  public boolean isLayerMetaDrillPathsSupported()
  {
    return m_layerMetaDrillPathsSupported;
  }

  protected void setLayerMetaDrillPathsSupported(boolean value)
  {
    m_layerMetaDrillPathsSupported = value;
  }

  public boolean isDataAnnotationSupported()
  {
    return m_dataAnnotationSupported;
  }

  protected void setDataAnnotationSupported(boolean value)
  {
    m_dataAnnotationSupported = value;
  }

  /**
   * Used on component that has an icon placed below itself.  It scales the part of the component not covered by the icon, then adds the size of the icon,
   * to obtain the zoomed size of the component.
   * @param unzoomedSize
   * @param zoomFactor
   * @param iconHeight
   * @return the zoomed size of the component
   */
  protected int scaleExcludingIcon(int unzoomedSize, int zoomFactor, int iconHeight)
  {
   // Only the part above the icon is zoomed. For example, with unzoomedSize 30 and iconHeight 10,
   // only 20 is scaled, and the icon's 10 is added back unchanged.
   return iconHeight + DataviewUtils.scaleByZoom(unzoomedSize-iconHeight, zoomFactor);
  }

  protected void setMetadataViewStyleSupported(boolean value)
  {
    m_metaViewStyleSupported = value;
  }

  public void setZoomFactor(int f){
    // Zero or negative factors are logged and ignored.
    if (f <= 0)
    {
      getErrorHandler().log("invalid zoom factor", getClass().getName(), m_method_setzoomfactor);
      return;
    }
    zoomFactor = f;
  }

  public int getAutoFitRowCount(){
    return autoFitRowCount;
  }

  public void setAutoFitRowCount(int rowCount){
    autoFitRowCount = rowCount;
  }

  public int getAutoFitColumnCount(){
    return autoFitColumnCount;
  }

  public void setAutoFitColumnCount(int columnCount){
    autoFitColumnCount = columnCount;
  }

  public int getAutoFitScope(){
    return autoFitScope;
  }

  public void setAutoFitScope(int scope){
    autoFitScope = scope;
  }

  public Color getCornerComponentColor(){
    return cornerComponentColor;
  }

  public void setCornerComponentColor(Color color){
    cornerComponentColor = color;
    setCornerComponentColorUsed(true);
  }

  /**
   * Allows the user to determine if the color for the CornerComponent has been set.
   */
  public void setCornerComponentColorUsed(boolean bUsed)
  {
    m_bCornerComponentColorUsed = bUsed;
  }

  /**
   * Allows the user to determine if the color for the CornerComponent has been set.
   */
  public boolean isCornerComponentColorUsed()
  {
    return m_bCornerComponentColorUsed;
  }

  /**
   * Sets the default color for the CornerComponent to be used when installing a new stylesheet.
  */
   public void setDefaultCornerComponentColor(Color color)
   {
     ((GridViewXML)getViewXML()).setDefaultCornerComponentColor(color);
     if (!isCornerComponentColorUsed())
     {
       setCornerComponentColor(color);
       setCornerComponentColorUsed(false);
     }
   }

  public void applyCSSStyleDefaults (CSSStyleDefaults defaults)
  {
    GridView.applyCSSStyleDefaults(this, defaults);
  }

  public boolean isCellEditingAllowed(){
    return cellEditingAllowed;
  }

  public void setCellEditingAllowed(boolean allow){
    cellEditingAllowed = allow;
  }

  public boolean isSwapAllowed(){
    return swapAllowed;
  }

  public void setSwapAllowed(boolean allow){
    swapAllowed = allow;
  }

  public boolean isGrid3D(){
    return grid3D;
  }

  public void setGrid3D(boolean grid3d){
    grid3D = grid3d;
  }

  public boolean isManualRowSizingEnabled(){
    return manualRowSizingEnabled;
  }

  public void setManualRowSizingEnabled(boolean b){
    manualRowSizingEnabled = b;
  }

  public boolean isManualColumnSizingEnabled(){
    return manualColumnSizingEnabled;
  }

  public void setManualColumnSizingEnabled(boolean b){
    manualColumnSizingEnabled = b;
  }

  public int getTruncatedNumericDataFormat(){
    return truncatedNumericDataFormat;
  }

  public void setTruncatedNumericDataFormat(int format){
   truncatedNumericDataFormat = format;
  }

  public Color getHGridColor(){
    return HGridColor;
  }

  public void setHGridColor(Color color){
     HGridColor = color;
  }

  public Color getVGridColor(){
    return VGridColor;
  }

  public void setVGridColor(Color color){
    VGridColor = color;
  }

  public Vector getInvisibleColumn(){
    return invisibleColumn;
  }

  public void setInvisibleColumn(Vector v){
     invisibleColumn = v;
  }

  public Vector getInvisibleRow(){
    return invisibleRow;
  }

  public void setInvisibleRow(Vector v){
    invisibleRow = v;
  }

     /**
      * Sets  whether the column header is visible or invisible
      */
   public abstract void setColumnHeaderVisible(boolean visible);

  /**
  *Gets the column header state, visible or invisible
  */
   public abstract boolean isColumnHeaderVisible();

    /**
      * Sets  whether the row header is visible or invisible
      */
   public abstract void setRowHeaderVisible(boolean visible);

  /**
  *Gets the row header state, visible or invisible
  */
   public abstract boolean isRowHeaderVisible();

  /**
   * No-op in this class.
   */
  public void setRowOrColumnVisible(boolean visible, String nameOfHeader) {

    }

    /**
   *  Gets  the format model associated with the view, creating it if needed.
   *  @return FormatModel the format model
   */
  public FormatModel getFormatModel()
  {
    // Created on first use. Callers that must not create the model check m_formatModel directly.
    if (m_formatModel==null)
      m_formatModel = new ASFormatModel(this);
    return m_formatModel;
  }

  /**
   * @param formatModel sets the format model (advanced usage).
   */
  public void setFormatModel(FormatModel formatModel)
  {
    m_formatModel = formatModel;
  }

  /**
   * Returns the current number of UIFormats managed by the bean
   * @return the UIFormat count
   */
  public int getUIFormatCount()
  {
    return m_formatCount;
  }

  /**
   * @param count  used to force the gridview to create a minimum number of UIFormats (whether used or not).
   */
  public void setUIFormatCount(int count)
  {
    m_formatCount=count;
  }

  /**
   * Returns the current number of toolbar UIFormats managed by the bean
   * @return the toolbar UIFormat count
   */
  public int getToolbarUIFormatCount()
  {
    return m_toolbarFormatCount;
  }

  /**
   * @param count  used to force the gridview to create a minimum number of toolbar UIFormats (whether used or not)
   */
  public void setToolbarUIFormatCount(int count)
  {
    m_toolbarFormatCount=count;
  }

  /**
   * @param formats  sets the list of UIFormats representing the state
   * required by the uiformat engine
   */
  public void setUIFormats(Vector formats)
  {
    m_UIFormats = formats;
  }

  /**
   * @return the list of UIFormats representing the state
   * required by the UIformat engine.
   */
  public Vector getUIFormats()
  {
    return m_UIFormats;
  }

  public String getBadColor()
  {
     return m_badColor;
  }

  public void setBadColor( String color )
  {
       String cv = validateColor(color);
       if ( cv != null )
       {
         m_badColor = cv;
       }
  }

 public String getWarningColor()
 {
     return m_warningColor;
 }

  public void setWarningColor( String color )
   {
        String cv = validateColor(color);
        if ( cv != null )
        {
          m_warningColor = cv;
        }
   }

 public String getGoodColor()
 {
     return m_goodColor;
 }

  public void setGoodColor( String color )
  {
        String cv = validateColor(color);
        if ( cv != null )
        {
          m_goodColor = cv;
        }
   }

  public boolean isHideData()
  {
    return m_isHideData;
  }

  public void setHideData(boolean bHide)
  {
    m_isHideData = bHide;
  }


  /**
   * Saves the current page-edge (edge 2) position so that endExport can put it back after export
   * has moved it. This always returns true, even when the position could not be read.
   */
  public boolean startExport()
  {
    try
    {
       m_tmpPageHPos = getModel().getDataAccess().getEdgeCurrentHPos(2);
    }
    catch (DataException ee)
    {
      getErrorHandler().log("could not get current page hPos", getClass().getName(),  "public boolean startExport()");
    }
    return true;
  }

   /**
   * Returns the color as a normalized string, or null if it cannot be parsed.
   */
  private String validateColor(String color)
  {
     String result = null;
     try
     {
         Color chk = new Color(GridView.hexStringToInt(color));
         result = CaboUtils.getColorValue(chk);
     }
     catch (Exception e)
     {
       // Ignore exception, we will return null
     }
     return result;
  }

  /**
   * The page-edge position is changed back only if it differs from the one saved by startExport.
   * The saved copy is cleared afterwards either way.
   */
  public void endExport()
  {
    try
    {
      if (!(GridViewUtils.equalsHPos(getModel().getDataAccess().getEdgeCurrentHPos(2), m_tmpPageHPos)))
         getModel().getDataDirector().changeEdgeCurrentHPos(2, m_tmpPageHPos, m_tmpPageHPos.length-1);

    }
    catch (DataException ee)
    {
      getErrorHandler().log("could not set page hPos", getClass().getName(), "public void endExport()");
    }
    m_tmpPageHPos = null;
  }

  public ViewStyle getDatabodyViewStyle(){
    return getDatabody().getViewStyle();
  }

  public ViewStyle getColumnHeaderViewStyle(){
    return getColumnHeader().getViewStyle();
  }

  public ViewStyle getRowHeaderViewStyle(){
    return getRowHeader().getViewStyle();
  }

  public ViewStyle getPagingControlViewStyle(){
    return getPagingControl().getViewStyle();
  }

  public void setExcelExportPath(String value){
    m_excelExportPath = value;
  }

  public String getExcelExportPath(){
    return m_excelExportPath;
  }

  public void setExcelExportBaseURI(String value){
    m_excelExportBaseURI = value;
  }

  public String getExcelExportBaseURI(){
    return m_excelExportBaseURI;
  }

  /**
   * Reapplies the stylesheet for the export rendering and picks an output mode by browser. The
   * server path always ends in File.separator; for example, "exports" becomes "exports" plus the
   * separator.
   */
  public void initExcelHTMLExport(RenderingContext context)
  {
    int nOutputMode = -1;
    applyCSSStyleDefaults(new // reapply stylesheet for export versions
       CSSStyleDefaultsImpl(context));    
    if (CaboUtils.isIE(context))
    {
      setExportBrowser(EXPORT_BROWSER_IE);
      nOutputMode = getExcelExportIEOutputMode();;
    }
    else
    {
      setExportBrowser(EXPORT_BROWSER_OTHER);
      nOutputMode = getExcelExportNetscapeOutputMode();
    }

    String excelPath = FileUtils.getExportServerPath(context);
    if (!excelPath.endsWith(File.separator))
    {
      excelPath = excelPath + File.separator;
    }
    setExcelExportPath(excelPath);

    // only need to precompute baseURI for images in download mode
    if (nOutputMode == 1) 
    {
      String baseURI = FileUtils.getExportBaseURI(context);
      if(!baseURI.endsWith(String.valueOf(FileUtils.getURISeparator())))
      {
        baseURI += String.valueOf(FileUtils.getURISeparator());
      }
      setExcelExportBaseURI(baseURI);
    }
    m_bInitHtml = true;
   
  }

  public boolean isExcelHTMLInit()
  {
     return m_bInitHtml;
  }

  public void setExcelExportIEOutputMode(int mode){
    m_excelExportIEOutputMode = mode;
  }

  public int getExcelExportIEOutputMode(){
    return m_excelExportIEOutputMode;
  }

  public void setExcelExportNetscapeOutputMode(int mode){
    m_excelExportNetscapeOutputMode = mode;
  }

  public int getExcelExportNetscapeOutputMode(){
    return m_excelExportNetscapeOutputMode;
  }

  public void setStorageCallback(StorageCallback callback){
    m_storageCallback = callback;
  }

  public StorageCallback getStorageCallback(){
    return m_storageCallback;
  }

  public void setExportBrowser(int browser){
    m_exportBrowser=browser;
  }

  public int getExportBrowser(){
    return m_exportBrowser;
  }


  public UINode getContentUINode(RenderingContext rc)
  {
     return null;
  }

  public void setParentThinBean(ChildThinBeanUI component){

  }
  public ChildThinBeanUI getParentThinBean(){
    return null;
  }
  public ChildThinBeanUI createLOV(QueryParameterProvider queryString, String rc){
    return createLOV(queryString);
  }
  /**
   * Expects bi_lovID in the form "pageItemLOV" followed by a number. The number is the layer on
   * the page edge; for example, "pageItemLOV2" gives layer 2. A suffix that is not a number throws
   * NumberFormatException.
   */
  public ChildThinBeanUI createLOV(QueryParameterProvider queryString)
  {
    String lovID = queryString.getQueryParameter("bi_lovID");
    if (lovID != null)
    {
      int lovIndex = Integer.valueOf(lovID.substring("pageItemLOV".length()));
        PageItemLOV pageLOV= new PageItemLOV();
        pageLOV.setEdge(2);
        pageLOV.setLayer(lovIndex);
        pageLOV.setSearchString(null);
        pageLOV.setView(this);
        return pageLOV;
    }
    return null;
  }

  public ChildThinBeanUI getChild(String queryString){
    return this;
  }
  public int handleComponentEvent(QueryParameterProvider queryString){
    return 1;
  }
  public void setChildDialog(PageThinBeanUI pageBean){

  }

  public PageThinBeanUI getActiveChildDialog()
  {
     return null;
  }

  public PageThinBeanUI getChildDialog(){
    return null;
  }
  public void closeChildDialog(QueryParameterProvider queryString) throws ThinException
  {

  }

  public void populateMessageData(RenderingContext arc, BIMessageData msgData)
  {

  }

  /**
   * Passes form query data (selection, inline edits, LOV updates) to the bean component.
   * @param queryString the request query parameters
   */
  public void processInput(QueryParameterProvider queryString) throws ThinException
  {
    if (isDataSelectionEnabled())
    {
      // The selection parameter is named after the bean with the suffix "_shf". It is decoded
      // against the current start row and start column.
      String selectedCellString= queryString.getQueryParameter(getThinBeanName() + "_shf");
      if (selectedCellString != null)
        setDataSelection(decodeSelection(selectedCellString));
    }
    // Inline edits are read only when cell editing is allowed and this range parameter is present.
    String funcValue = queryString.getQueryParameter("bi_" +
                                                     getThinBeanName() + GRIDVIEW_EDIT_FORM_VALUE);
    if ( funcValue != null && isCellEditingAllowed())
    {
      // value is formatted as startRow_stopRow_startColumn_stopColumn
      String lookAheadFunc = funcValue;
      int sepIndex = lookAheadFunc.indexOf("_");
      int startRow = Integer.valueOf(lookAheadFunc.substring(0,sepIndex));
      lookAheadFunc = lookAheadFunc.substring(sepIndex+1,lookAheadFunc.length());
      sepIndex = lookAheadFunc.indexOf("_");
      int stopRow = Integer.valueOf(lookAheadFunc.substring(0,sepIndex));
      lookAheadFunc = lookAheadFunc.substring(sepIndex+1,lookAheadFunc.length());
      sepIndex = lookAheadFunc.indexOf("_");
      int startColumn = Integer.valueOf(lookAheadFunc.substring(0,sepIndex));
      int stopColumn = Integer.valueOf(lookAheadFunc.substring(sepIndex+1,lookAheadFunc.length()));
      // limit the edited range to the rows and columns of the data
      int rowCount = 0;
      int columnCount = 0;
      // Edge 1 is the row edge and edge 0 is the column edge. If the extents are unavailable, both
      // counts stay 0 and no cell is written.
      DataAccess editDa = getModel().getDataAccess();
      if (editDa != null)
      {
        try
        {
          rowCount = editDa.getEdgeExtent(1);
          columnCount = editDa.getEdgeExtent(0);
        }
        catch (EdgeOutOfRangeException ee)
        {
          rowCount = 0;
          columnCount = 0;
        }
      }
      startRow = Math.max(startRow, 0);
      stopRow = Math.min(stopRow, rowCount);
      startColumn = Math.max(startColumn, 0);
      stopColumn = Math.min(stopColumn, columnCount);
      for (int i = startRow; i < stopRow; i++)
      {
        for (int j = startColumn; j < stopColumn; j++)
        {
          // Each edited cell arrives as its own parameter: "bi_", then the bean name, then the row
          // and column joined by "_".
          String strValue = queryString.getQueryParameter("bi_"
                                                          + getThinBeanName() + i + "_" + j);
          if (strValue != null)
          {
            try
            {
              DataAccess da = getModel().getDataAccess();
              Object formattedObj = da.getValue(i, j, "dataUnformatted");
              // The current value is formatted the same way the edit field shows it. A cell is
              // written back only when the submitted text differs, so untouched cells are never
              // re-parsed or rewritten.
              String orgStr = formatRawValue(this, formattedObj, getLocale());
              String htmlStr = strValue;

              DecimalFormatSymbols dfs;
              if (getLocale() == null)
                dfs = new DecimalFormatSymbols();
              else
                dfs = new DecimalFormatSymbols(getLocale());
              // Some locales, such as French, group digits with U+00A0, but the browser submits a
              // plain space. Spaces are mapped back to U+00A0 so that an unchanged value still
              // compares equal and parses.
              char groupingSeparator = dfs.getGroupingSeparator();// for french locale grouping sep is \u00A0->nbsp; but browser make voidspace.
              if (groupingSeparator == 160)  // char code for \u00A0-> & nbsp;
                htmlStr = htmlStr.replace(' ', groupingSeparator);

              if (!Utility.compareObj(orgStr, htmlStr))
              {
                formattedObj = parseFormattedValue(this, da.getValue(i, j, "dataType"),
                                                   htmlStr, getLocale());
                da.setValue(formattedObj, i, j, "dataUnformatted");
              }
            }
            catch (Exception pe)
            {
              getErrorHandler().error(pe, getClass().getName(), "processInput()");
            }
          }
        }
      }
    }
    // on lov update, forward the page change to the controller
    String valueString = queryString.getQueryParameter("event");
    // A list-of-values update is forwarded to the controller as a page change only when its field
    // name begins with "bi_" plus this bean's name.
    if ((valueString != null) && (valueString.equals("lovUpdate")))
    {
       valueString = queryString.getQueryParameter("bi_LovUpdate_F");
       if ((valueString != null) && (valueString.startsWith("bi_"+getThinBeanName() )))
       {
         ((ControllerAdapter)getController()).handlePageChangeEvent(queryString);
       }
    }
  }

  /**
   * Parses a formatted value (text) and creates an instance of an object that can be used to
   * set the unformatted value in a data access object.
   * @param dataObj the grid view used to look up resource strings
   * @param dataType the data type name of the target cell
   * @param formattedObj is the text of the inline edit which represents the data value.
   * @param loc is the locale for formatting
   * @return object instance of a value that can be used to set the (unformatted) value in a data access object.
   * @throws ParseException
   */
  public static Object parseFormattedValue(ThinGridView dataObj, Object dataType, String formattedObj, Locale loc) throws
    ParseException
  {
    if (dataType == null)
        return formattedObj;

    if (dataType.equals("Date"))
    {
       DateFormat df = getDateFormat(loc);
       Date unformatVal = df.parse(formattedObj);
       return unformatVal;
    }
    else  if (dataType.equals("Double") || dataType.equals("Float") ||
       dataType.equals("Integer") || dataType.equals("Long") ||
       dataType.equals("Short"))
    {
      return DataviewUtils.toDouble(formattedObj, loc, getNumberFormat(loc));

    }
    else if (dataType.equals("Boolean"))
    {
      String trueStr = dataObj.getResourceString("true");
      trueStr = trueStr.toUpperCase(loc);
      formattedObj = formattedObj.toUpperCase(loc);
      if ( formattedObj.equals(trueStr) )
        return Boolean.TRUE;
      else
        return Boolean.FALSE;
    }
    else
      return formattedObj; // keep it string without parsing

  }

  /**
   *
   * Formats the unformatted value to the corresponding formatted value (user visible).
   * @param dataView the grid view used to look up resource strings
   * @param unformattedObj
   * @param loc is the locale in which to format date,number the Object
   * @return string value that represents the user visible (formatted) string.
   */
  public static String formatRawValue(ThinGridView dataView, Object unformattedObj, Locale loc)
  {
    String formatStr = null;
    // unformatted number
    if (unformattedObj == null)
      return formatStr;

    if (unformattedObj instanceof java.lang.Number)
    {
      NumberFormat nf = getNumberFormat(loc);
      formatStr = nf.format(unformattedObj);
    }
    else if (unformattedObj instanceof Date)
    {
      DateFormat df = getDateFormat(loc);
      formatStr = df.format(unformattedObj);
    }
    // unformatted boolean
    else if (unformattedObj instanceof Boolean)
    {
      if ( ((Boolean) unformattedObj).booleanValue() == true)
        formatStr = dataView.getResourceString("true");
      else
        formatStr = dataView.getResourceString("false");
    }
    else
        formatStr = unformattedObj.toString();

    return formatStr;
  }

  /**
   * @param loc  local
   * @return  form a number format (user visible), set it up
   */
  public static NumberFormat getNumberFormat(Locale loc)
  {
    if (loc == null)
       loc = Locale.getDefault();
    return NumberFormat.getNumberInstance(loc);
  } 
  /**
   * @param loc the locale to use, or null for the default locale
   * @return a short date format for the locale
   */
  public static DateFormat getDateFormat(Locale loc)
  {
    if (loc == null)
       loc = Locale.getDefault();

    DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT, loc);
    SimpleDateFormat sdf = null;
    if (df instanceof SimpleDateFormat)
      sdf = (SimpleDateFormat) df;
    else
      sdf = new SimpleDateFormat();

    // For th_TH the platform default is the Thai Buddhist calendar. Swapping in a Gregorian
    // calendar keeps years on the same calendar as the other locales.
    if ( ((loc.getLanguage()).compareTo("th") == 0) && ((loc.getCountry()).compareTo("TH") == 0) )
    {
      GregorianCalendar gc = new GregorianCalendar(loc);
      // use a Gregorian calendar instead of the Thai Buddhist calendar
      sdf.setCalendar(gc);
    }
    return sdf;
  }

  public String encodeSelection()
  {
    if (isDataSelectionEnabled())
       return encodeSelection(getDataSelection());
    else
       return "";
  }


  /**
   * Encodes the selections relative to the start row and column.
   * @param sel the selections to encode
   * @return the encoded selection string, empty if nothing is selected
   */
  protected String encodeSelection(GridViewDataSelection[] sel)
  {
    String retVal = "";   // means no selection made
    if (sel != null && sel.length > 0)
    {
      // A lone databody selection is written as "d" and decodes back to a whole-databody
      // selection.
      if (sel.length == 1 && sel[0].isDatabodySelected())
        retVal = SEL_DATABODY;// if db only one selection made and it is db -->like match all
      else
      {
        boolean hasError = false;
        StringBuffer tmpBuff = new StringBuffer();

        // A databody selection mixed with other selections stops the loop. The whole result then
        // collapses to "d", and the other entries are dropped.
        for (int i = 0; i < sel.length && !hasError; i++)
        {
          if (sel[i].isCellRangeSelected())
          {
            // the selection is a cell or an area of cells
            if (sel[i].getStartRow() == sel[i].getEndRow() &&
                sel[i].getStartColumn() == sel[i].getEndColumn())
            {// it is a cell
              tmpBuff.append(SEL_CELL);
              tmpBuff.append(String.valueOf(sel[i].getStartColumn() - getStartColumn()));
              tmpBuff.append(SEL_CELL);
              tmpBuff.append(String.valueOf(sel[i].getStartRow() - getStartRow()));
            }
            else
            { //or an area of cells
              tmpBuff.append(SEL_CELL_RANGE);
              tmpBuff.append(String.valueOf(sel[i].getStartColumn() - getStartColumn()));
              tmpBuff.append(SEL_CELL_RANGE);
              tmpBuff.append(String.valueOf(sel[i].getStartRow() - getStartRow()));
              tmpBuff.append(SEL_CELL_RANGE);
              tmpBuff.append(String.valueOf(sel[i].getEndColumn() - getStartColumn()));
              tmpBuff.append(SEL_CELL_RANGE);
              tmpBuff.append(String.valueOf(sel[i].getEndRow() - getStartRow()));
            }
          }
          else if (sel[i].isColumnRangeSelected())
          {
            // the selection is a columnHeader or a range of one
            if (sel[i].getStartColumn() == sel[i].getEndColumn())
            {// it is a a columnHeader
              tmpBuff.append(SEL_COLUMN);
              tmpBuff.append(String.valueOf(sel[i].getStartColumn() - getStartColumn()));
            }
            else
            { //or a range of columns
              tmpBuff.append(SEL_COL_RANGE);
              tmpBuff.append(String.valueOf(sel[i].getStartColumn() - getStartColumn()));
              tmpBuff.append(SEL_COL_RANGE);
              tmpBuff.append(String.valueOf(sel[i].getEndColumn() - getStartColumn()));
            }
          }
          else if (sel[i].isRowRangeSelected())
          {
            // the selection is a rowHeader or a range of one
            if (sel[i].getStartRow() == sel[i].getEndRow())
            {// it is a a rowHeader
              tmpBuff.append(SEL_ROW);
              tmpBuff.append(String.valueOf(sel[i].getStartRow() - getStartRow()));
            }
            else
            { //or a range of rows
              tmpBuff.append(SEL_ROW_RANGE);
              tmpBuff.append(String.valueOf(sel[i].getStartRow() - getStartRow()));
              tmpBuff.append(SEL_ROW_RANGE);
              tmpBuff.append(String.valueOf(sel[i].getEndRow() - getStartRow()));
            }
          }
          else
          {
            // we got databody selection in a multiselection context(ctrl down db only!)
            hasError = true;
          }
        }
        if (hasError)
          retVal = SEL_DATABODY;
        else
          retVal = tmpBuff.toString();
      }
    }

    return retVal;
  }

  /**
   * Parses a string produced by encodeSelection back into selections, adding the current start
   * column and start row to each offset. Any 'd' anywhere in the string yields a single
   * whole-databody selection. Coordinates a token does not set stay at -1: a column entry "a3"
   * leaves both rows at -1, a row entry leaves both columns at -1. Returns null for a null or
   * empty string.
   */
  private GridViewDataSelection[] decodeSelection(String selString)
  {
    if (selString == null || selString.length() == 0)
    {
      return null;
    }
    else if (selString.indexOf(SEL_DATABODY) >= 0)
    {
      return new GridViewDataSelection[]
             {new GridViewDataSelection()};
    }
    GridViewDataSelection[] retVal = null;
    ArrayList selList = new ArrayList();

    String curSepStr = ""; // n char length
    int[] rowColArr = new int[4];
    // The separators are returned as tokens, so the stream alternates letter, number, letter,
    // number. 'd' is not a separator because it was handled above. '-' is not a separator either,
    // so negative offsets parse back intact.
    StringTokenizer st = new StringTokenizer(selString, SEL_SEPARATORS, true);
    String curStr = null;

    if (st.hasMoreTokens())
    {
      curStr = st.nextToken();
    }

    while (curStr != null)
    {
      curSepStr = curStr;
      // The array is ordered start column, start row, end column, end row, the same order
      // encodeSelection writes.
      rowColArr[0] = rowColArr[1] = rowColArr[2] = rowColArr[3] = -1;
      int i = 0, elemsNr = 4;
      while (true)
      {
        if (st.hasMoreTokens())
        {
          String numStr = st.nextToken();
          try
          {
            int intVal = Integer.parseInt(numStr);
            if (curSepStr.equals(SEL_CELL))
            {
              // row column switch in selection vs rowCol
              int rcIndex = (i % 2 == 0 ? getStartColumn() : getStartRow());
              rowColArr[i + 2] = intVal + rcIndex;
              rowColArr[i] = intVal + rcIndex;
              elemsNr = 2;
            }
            else if (curSepStr.equals(SEL_CELL_RANGE))
            {
              // row column switch in selection vs rowCol
              int rcIndex = (i % 2 == 0 ? getStartColumn() : getStartRow());
              rowColArr[i] = intVal + rcIndex;
              elemsNr = 4;
            }
            else if (curSepStr.equals(SEL_ROW))
            {
              int rcIndex = getStartRow();
              int rowVal = intVal + rcIndex;
              rowColArr[3] = rowVal;
              rowColArr[1] = rowVal;
              elemsNr = 1;
            }
            else if (curSepStr.equals(SEL_ROW_RANGE))
            {
              // For a row range the first number fills slot 1 and the second fills slot 3. For
              // example, "f2f4" with start row 5 gives rows 7 to 9.
              rowColArr[2 * i + 1] = intVal + getStartRow();
              elemsNr = 2;
            }
            else if (curSepStr.equals(SEL_COLUMN))
            {
              int rcIndex = getStartColumn();
              int colVal = intVal + rcIndex;
              rowColArr[2] = colVal;
              rowColArr[0] = colVal;
              elemsNr = 1;
            }
            else if (curSepStr.equals(SEL_COL_RANGE))
            {
              rowColArr[2 * i] = intVal + getStartColumn();
              elemsNr = 2;
            }
            i++;
          }
          catch (NumberFormatException nfe)
          {
            // cannot parse number, continue
          }
        }
        String tmpStr = null;
        if (st.hasMoreTokens())
        {
          tmpStr = st.nextToken();
        }
        // An entry ends once it has its count of numbers, when the tokens run out, or when the
        // next letter differs. That letter then starts the next entry, so "a1c2c3" gives a column
        // selection followed by a cell selection.
        if (i >= elemsNr || tmpStr == null || !curSepStr.equals(tmpStr))
        {
          selList.add(new GridViewDataSelection(rowColArr[0], rowColArr[1], rowColArr[2], rowColArr[3]));
          curStr = tmpStr;
          break;
        }
      }

    }
    if (selList.size() > 0)
    {
      retVal = (GridViewDataSelection[]) selList.toArray(new GridViewDataSelection[selList.size()]);

    }
    return retVal;


  }

  protected void setMemberContext(String serializedCtxt)
  {
    m_memberContext = serializedCtxt;
  }

  protected String getMemberContext()
  {
    return m_memberContext;
  }

  /**
   * Edge 1 is the row edge. Any other edge value is treated as the column edge, and the same rule
   * holds for the navigation accessors below.
   */
  public void setDisabledNextNavigationSelection(int edgeIn, String valueIn)
  {
    if ( edgeIn == 1 )
      m_disabledNextRowSelection = valueIn;
    else
      m_disabledNextColSelection = valueIn;
  }

  public String getDisabledNextNavigationSelection(int edgeIn)
  {
    if ( edgeIn == 1 )
      return m_disabledNextRowSelection;
    else
      return m_disabledNextColSelection;
  }

  public void setDisabledPrevNavigationSelection(int edgeIn, String valueIn)
  {
    if ( edgeIn == 1 )
      m_disabledPrevRowSelection = valueIn;
    else
      m_disabledPrevColSelection = valueIn;
  }

  public String getDisabledPrevNavigationSelection(int edgeIn)
  {
    if ( edgeIn == 1 )
      return m_disabledPrevRowSelection;
    else
      return m_disabledPrevColSelection;
  }


  public void setNavigationSelection(int edgeIn, String valueIn)
  {
    if (edgeIn == 1)
      m_rowSelection  = valueIn;
    else
      m_colSelection = valueIn;
  }

  public String getNavigationSelection(int edgeIn)
  {
    if (edgeIn == 1)
      return m_rowSelection;
    else
      return m_colSelection;
  }

  public void setNavigationError(int edgeIn, String valueIn)
  {
     if (edgeIn == 1)
       m_rowNavigationError = valueIn;
     else
       m_columnNavigationError = valueIn;
  }

  public String getNavigationError(int edgeIn)
   {
      if (edgeIn == 1)
        return m_rowNavigationError;
      else
       return m_columnNavigationError;
  }

   /**
    * Sets the number of records retrieved below and above the current hpos when navigating rows.
    * @param valueIn  the number of records retrieved below and above the current hpos
    */
   public void setRowNavigationMiddleIncrement(int valueIn)
   {
     m_rowNavigationMiddleIncrement = valueIn;
   }


    /**
    * Gets the number of records retrieved below and above the current hpos when navigating rows.
    * @return number of records retrieved below and above the current hpos
    */
    public int getRowNavigationMiddleIncrement()
    {
      return m_rowNavigationMiddleIncrement;
    }


  protected String m_annotationImagePath = GridViewDefaultValues.getAnnotationImagePath();
  protected boolean m_annotationIconVisible = GridViewDefaultValues.isAnnotationIconVisible();
  protected CustomAnnotationCallback m_customAnnotationCallback = null;
  protected boolean m_annotationIconPrinted = GridViewDefaultValues.isAnnotationIconPrinted();
  private int autoFitRowCount = GridViewDefaultValues.getAutoFitRowCount();
  private int autoFitColumnCount = GridViewDefaultValues.getAutoFitColumnCount();
  private int autoFitScope = GridViewDefaultValues.getAutoFitScope();
  private Color cornerComponentColor =  new Color(GridViewDefaultValues.getCornerComponentColor());
  private boolean m_bCornerComponentColorUsed = false;
  private boolean cellEditingAllowed = GridViewDefaultValues.isCellEditingAllowed();
  private boolean swapAllowed = GridViewDefaultValues.isSwapAllowed();
  private boolean grid3D = GridViewDefaultValues.isGrid3D();
  private boolean manualRowSizingEnabled = GridViewDefaultValues.isManualRowSizingEnabled();
  private boolean manualColumnSizingEnabled = GridViewDefaultValues.isManualColumnSizingEnabled();
  private int truncatedNumericDataFormat = GridViewDefaultValues.getTruncatedNumericDataFormat();
  private Color HGridColor = new Color(GridViewDefaultValues.getGridColor());
  private Color VGridColor = new Color(GridViewDefaultValues.getGridColor());
  private boolean columnHeaderVisible = GridViewDefaultValues.isColumnHeaderVisible();
  private boolean rowHeaderVisible = GridViewDefaultValues.isRowHeaderVisible();
  private Vector invisibleColumn = null;
  private Vector invisibleRow = null;
  private String m_excelExportPath = null;
  private String m_excelExportBaseURI = null;
  private int[] m_tmpPageHPos = null;
  /**
   * The default output mode of 2 means initExcelHTMLExport does not compute the export base URI.
   */
  private int m_excelExportIEOutputMode = 2;
  private int m_excelExportNetscapeOutputMode = 2;
  private StorageCallback m_storageCallback = null;
  /**
   * The browser the export is produced for (EXPORT_BROWSER_IE or EXPORT_BROWSER_OTHER).
   */
  private int m_exportBrowser;

  private boolean m_bDataSelectionEnabled=false;
  private GridViewDataSelection[] m_dataSelection = null;
  private int m_selectionEffect = HIGHLIGHT_DARKEN_COLOR;
  private Color m_selectionColor = null;
  private Color m_grabberColor = null;

  protected int m_formatCount=0;
  protected int m_toolbarFormatCount=0;
  protected Vector m_UIFormats;
  protected String m_badColor = GridViewDefaultValues.getBadColor();
  protected String m_warningColor = GridViewDefaultValues.getWarningColor();
  protected String m_goodColor = GridViewDefaultValues.getGoodColor();
  protected boolean m_isHideData = GridViewDefaultValues.isHideData();

  private ResourceBundle localStrings = null;

  protected GridViewSizingManager m_gridViewSizingManager = null;

  protected boolean m_dataAnnotationSupported = false;
  protected boolean m_dataFormattedSupported = false;
  protected boolean m_dataRatioSupported = false;

  protected  boolean m_metaDrillSupported=false;
  protected boolean m_layerMetaDrillPathsSupported = false;
  protected  boolean m_metaDrillPathsSupported=false;

  /**
   * Flag denoting long label support.
   */
  protected  boolean m_metaLonglabelSupported=false;

  protected boolean m_dataViewStyleSupported = false;
  protected boolean m_dataIsTotalSupported = false;

  protected Vector m_drillImages = null;
  protected Vector m_graphicImages = null;
  protected String  m_backgroundImagePath = GridViewDefaultValues.getBackgroundImagePath();
  protected DrillOutCallback m_callback = null;
  protected int m_startRow = GridViewDefaultValues.getStartRow();
  protected int m_startColumn = GridViewDefaultValues.getStartColumn();
  protected int zoomFactor = GridViewDefaultValues.getZoomFactor();
  protected boolean m_hGridVisible = GridViewDefaultValues.isHGridVisible();
  protected boolean m_vGridVisible = GridViewDefaultValues.isVGridVisible();
  protected boolean m_visible = GridViewDefaultValues.isVisible();
  protected int m_banding = GridViewDefaultValues.getBanding();
  protected int m_htmlRowBlockSize = GridViewDefaultValues.getHTMLRowBlockSize();
  /**
   * The default column block size is 6 columns, not a GridViewDefaultValues setting.
   */
  protected int m_htmlColumnBlockSize =  6;

   /**
  * For export, this flag is set to true after initExcelHTMLExport() is invoked
  */
  protected boolean m_bInitHtml=false;
  protected boolean m_decimalAlignmentEnabled = true;
  protected int m_htmlTextInputSize = GridViewDefaultValues.getHTMLTextInputSize();
  protected Integer m_htmlTableCellPadding = GridViewDefaultValues.getHTMLTableCellPadding();
  protected String m_htmlTableWidth = GridViewDefaultValues.getHTMLTableWidth();
  protected int m_htmlColumnSizing = GridViewDefaultValues.getHTMLColumnSizing();
  protected int m_gridViewSize = MEDIUM_SIZE;
  protected boolean m_netscapeBordersEnabled = false;
  protected int m_cellMaxHeight = GridViewDefaultValues.getCellMaxHeight();
  protected int m_cellMinHeight = GridViewDefaultValues.getCellMinHeight();
  protected int m_cellMaxWidth = GridViewDefaultValues.getCellMaxWidth();
  protected int m_cellMinWidth = GridViewDefaultValues.getCellMinWidth();

  private static final String m_method_setcellmaxheight = "setCellMaxHeight (int height)";
  private static final String m_method_setcellmaxwidth = "setCellMaxWidth (int width)";
  private static final String m_method_setcellminheight = "setCellMinHeight (int height)";
  private static final String m_method_setcellminwidth = "setCellMinWidth (int width)";
  private static final String m_method_setBackgroundImagePath = "void setBackgroundImagePath(String path)";
  private static final String m_method_setstartcolumn = "setStartColumn (int c)";
  private static final String m_method_setstartrow = "setStartRow (int r)";
  private static final String m_method_setzoomfactor = "setZoomFactor (int f)";


  public static final String _DRILL_IMAGE = "bi/drillTriangle.gif";
  public static final String _DRILLED_IMAGE = "bi/drilledTriangle.gif";
  public static final String _DRILL_IMAGE_BIDI = "bi/drillTriangleBiDi.gif";
  public static final String _DRILLED_IMAGE_BIDI = "bi/drilledTriangleBiDi.gif";
  public static final String GRIDVIEW_EDIT_FORM_VALUE = "EditFormValue";
    /**
  * One column is selected, such a selection string is formatted like this  : aCOLUMN_NUMBER
  */
  private static final String SEL_COLUMN = "a";
  /**
  * One row is selected, such a selection string is formatted like this  : bROW_NUMBER
  */
  private static final String SEL_ROW = "b";
  /**
  * a cell is selected, such a selection string is formatted like this  : cCOLUMN_NUMBERcROW_NUMBER
  */
  private static final String SEL_CELL = "c";
 /**
  * The whole databody is selected in the grid
  */
  private static final String SEL_DATABODY = "d";
  /**
  * a range of columns is selected, such a selection string is formatted like this  : eBEGIN_COLUMN_NUMBEReEND_COLUMN_NUMBER
  */
  private static final String SEL_COL_RANGE = "e";
  /**
  * a range of row is selected, such a selection string is formatted like this  : fBEGIN_ROW_NUMBERfEND_ROW_NUMBER
  */
  private static final String SEL_ROW_RANGE = "f";
  /**
  * a cell range is selected, such a selection string is formatted 
  *like this  : gBEGIN_COLUMN_NUMBERgBEGIN_ROW_NUMBERgEND_COLUMN_NUMBERgEND_ROW_NUMBER
  */
  private static final String SEL_CELL_RANGE = "g";
  /**
  * the separator characters used to tokenize a selection string.
  */
  private static final String SEL_SEPARATORS = "abcefg";
  /**
   * This formatmodel contains the perspective list of format rules.
   */
  protected  FormatModel m_formatModel=null;
  protected String m_memberContext=null;


  private String m_baseImageURI = null;

   // there is one GridViewState for every state of the bean.
  private GridViewState m_baseState = null;
  private GridViewState m_checkpointState = null;

  // String constants used within the DOM nodes for state

  private static final String s_banding = "ba";
  private static final String s_hGridVisible = "hg";
  private static final String s_vGridVisible = "vg";
  private static final String s_htmlRowBlockSize = "rs";
  private static final String s_htmlColumnBlockSize = "cs";
  private static final String s_startRow = "sr";
  private static final String s_startColumn = "sc";
  private static final String s_formatCount = "fc";
  private static final String s_toolbarFormatCount = "tc";
  private static final String s_UIFormats = "FS";
  private static final String s_badColor = "bc";
  private static final String s_warningColor = "wc";
  private static final String s_goodColor = "gc";
  private static final String s_hideData = "hi";
  private static final String s_selection = "sl";
  private static final String s_dimensionMembers = "DM";

  private boolean m_linkDisplayedAsImage = true;
 //row,column NavigationSelection
  private String m_rowSelection = null;
  private String m_colSelection = null;
  private String m_columnNavigationError = null;
  private String m_rowNavigationError = null;

  private int m_rowNavigationMiddleIncrement = 5; /// the value the client want during retrieval

     /* the followings are to keep track of id used by the toolbar to navigation (row/col)*/
  private String  m_disabledNextRowSelection =null;
  private String  m_disabledNextColSelection =null;
  private String  m_disabledPrevRowSelection =null;
  private String  m_disabledPrevColSelection =null;

  private String m_drillableIconNamespace = "http://xmlns.oracle.com/bibeans";
  private String m_drillableIconName = null;

  private String m_drilledIconNamespace = "http://xmlns.oracle.com/bibeans";
  private String m_drilledIconName = null;
}
