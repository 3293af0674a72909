/*
 * Renders a SelectItems component as a browsable item list with optional search controls and page
 * scripts. render reads the SelectItems bean from the node, applies any width and height
 * attributes to it, and then builds one of two views. In browse mode it shows an HGrid tree whose
 * nodes updateProperties fills with ids, icons and paging scripts. In search mode
 * createSearchTable builds a flat, paged table instead. createSearchArea adds the search controls
 * above either view. Every click script comes from generatePartialPageJS, so partial page targets
 * are computed the same way throughout. LOV support is off by default.
 */
package oracle.dss.thin.laf.browser.queryBuilder;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Vector;

import javax.naming.NamingException;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.style.CSSStyle;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.NodeUtils;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.TextNode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.cabo.ui.beans.form.OptionBean;
import oracle.cabo.ui.beans.form.RadioButtonBean;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.nav.ButtonBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.beans.table.ColumnBean;
import oracle.cabo.ui.beans.table.HGridBean;
import oracle.cabo.ui.beans.table.MultipleSelectionBean;
import oracle.cabo.ui.beans.table.SingleSelectionBean;
import oracle.cabo.ui.beans.table.SortableHeaderBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DataSet;
import oracle.cabo.ui.data.DataTextNode;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.tree.BaseHGridDataProxy;
import oracle.cabo.ui.html.HTMLWebBean;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MDLevel;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.thin.beans.BIConstants;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.EventTarget;
import oracle.dss.thin.beans.FileUtils;
import oracle.dss.thin.beans.ThinRuntimeException;
import oracle.dss.thin.beans.queryBuilder.QueryBuilderNode;
import oracle.dss.thin.beans.queryBuilder.SelectItems;
import oracle.dss.thin.beans.util.NoMacChoiceBean;

/**
 * The base renderer implementation for the SelectItems UI component.
 * It defines some constants used by subclasses and provides fallback
 * trivial implementations for some methods that can be overridden in
 * subclasses.
 *
 * Supported attributes:
 * <pre>
 * width  - String, pixels, size the width
 * height - String, pixels, size the height
 * </pre>
 */
public class SelectItemsRenderer implements Renderer
{  
  /**
   * Width of the table; value is a non-negative integer.
   */
  static public final AttributeKey WIDTH_ATTR = AttributeKey.getAttributeKey("width");
  
  /**
   * Height of the table; value is a non-negative integer.
   */
  static public final AttributeKey HEIGHT_ATTR = AttributeKey.getAttributeKey("height");

  //constants
  protected static final int IMAGE_SIZE = 16;
  /**
   * Node property key for the click script of a tree row; the icon and the link in the HGrid node
   * stamp both bind to it, and updateProperties clears it and sets it again for paging rows.
   */
  protected static final String NAV_LINK1_ON_CLICK = "navLink1OnClick";
  /**
   * Node property key for the style class of the row link; updateProperties sets it on every node
   * it visits, which the stamp's link reads through a DataBoundValue.
   */
  protected static final String LINK_STYLE_CLASS = "linkStyleClass";
  /**
   * Paging icon paths are appended to the image base URI; the disabled variants are used when
   * there is no previous or next block to move to.
   */
  protected static final String NAVIGATION_PREV_IMAGE = "bi/up_e.gif";
  protected static final String NAVIGATION_NEXT_IMAGE = "bi/down_e.gif";
  protected static final String DISABLED_NAVIGATION_PREV_IMAGE = "bi/up_d.gif";
  protected static final String DISABLED_NAVIGATION_NEXT_IMAGE = "bi/down_d.gif";
  protected static final String REFINE_IMAGE = "bi/refineind.gif";
  /**
   * Prefix of the id of the alert script; render appends the event origin so each component on a
   * page gets its own script id.
   */
  protected static final String POPUP_SCRIPT_ID = "popupScript";
  /**
   * Keys in the column header DictionaryData rows: COLUMN_TEXT holds the header label and
   * COLUMN_VALUE the column id, and the SortableHeaderBean binds to both.
   */
  protected static final String COLUMN_TEXT = "colText";
  protected static final String COLUMN_VALUE = "colValue";
  /**
   * Node property key for the script that submits the bi_selFolder event with a row's parent
   * folder, which the view-in-hierarchy link uses.
   */
  protected static final String ONCLICK_LOCATION = "onClickLocation";
  /**
   * Used as the pixel height of each row icon in the search table.
   */
  protected static final int TABLE_ROW_HEIGHT = 16;
    
    
    /**
     * Parses a non-negative integer.
     * @param valueString
     * @return the value, or -1 if missing, invalid or negative
     */
    private int getInteger(String valueString)
    {
        // -1 is the sentinel for "not set"; callers compare against it to decide whether to
        // overwrite the stored table size.
        int value = -1;
        if (valueString != null)
        {
            try
            {
                // Examples: "300" returns 300, "0" returns 0, "-5" fails the check below and
                // returns -1, and "12px" throws and returns -1.
                int x = Integer.parseInt(valueString);
                if (x >= 0)
                {
                    value = x;
                }
            }
            catch (NumberFormatException e)
            {
               value = -1;
            }
        }
        return value;
    }
    
    
  /**
   * {@inheritDoc}
   */
  public void render(
    RenderingContext  context,
    UINode            node
    )
    throws IOException
  {
    UINode  contents;  
    
    // The SelectItems bean carries all state for this render; any value that is not a SelectItems,
    // including null, falls back to a default bean below.
    Object obj = node.getAttributeValue(context,BIConstants.SELECT_ITEMS_ATTR);
    SelectItems si = null;
    
    if (obj instanceof SelectItems)
    {
       si = (SelectItems)obj;
    }
    
    // A fresh bean is given the page locale so the resource string for the error message comes out
    // in the user's language.
    if (si == null)
    {
      si = new SelectItems();
      si.setLocale(context.getLocaleContext().getLocale());
      // Logs resource message 19051 filled with the component and bean names, then renders on with
      // the default bean instead of failing.
      context.getErrorLog().logMessage(MessageFormat.format(si.getResourceString("19051"),new String[] {"SelectItems", "SelectItemsBean"})); //$NON-NLS-1$ //$NON-NLS-2$
    }

    String formName = CaboUtils.getParentFormName(context, node);

    // When the helper reports that the parent form is missing and has rendered for that case,
    // nothing more is rendered.
    if (CaboUtils.renderParentFormNull(context, node, formName, si))
    {
      return;
    }       
    
    String imageURI = FileUtils.getImageBaseURI(context);
    // reading direction 2 is right to left
    boolean isRTL = (context.getLocaleContext().getReadingDirection() == 2);

    // Scrolling div is built only for these two browser families; elsewhere the grid or table is
    // added straight to the stack layout.
    boolean ieOrMozilla = CaboUtils.isIE(context)||CaboUtils.isMozilla(context);
    // Partial page rendering needs browser support and a query customizer context with partial
    // rendering enabled; a null context turns it off.
    boolean supportsPartialPage = CaboUtils.supportsPartialPage(context) && 
                                                           (si.getQueryCustomizerContext() != null && 
                                                            si.getQueryCustomizerContext().isPartialRenderEnabled());
   
    String name = si.getTableName();    

    int initialValue = 0;
    // The search area shows only for the available-items side and only when no attribute is set;
    // generatePartialPageJS repeats this test for its bi_str target.
    boolean searchVisible = (si.isAvailable() && si.getAttribute() == null);
    
    //logic: get the attribute values first, so we know what the width,height is,
    //and then if no parameter is used, set it from previous
    String width = (String)node.getAttributeValue(context, WIDTH_ATTR);
    String height = (String)node.getAttributeValue(context, HEIGHT_ATTR);
    // Sizes are applied to the bean before the scrolling div style and the search area read them,
    // so an attribute value takes effect in this render and, when absent, the bean keeps the size
    // from an earlier one.
    int lWidth = getInteger(width);
    int lHeight = getInteger(height);
    if (lWidth != -1)
       si.setTableWidth(lWidth);
    if (lHeight != -1)
       si.setTableHeight(lHeight);
    
    //stack layout
    StackLayoutBean stackLayoutBean = new StackLayoutBean();

    // The search area and a 10 pixel spacer come first in the vertical stack, above the tree or
    // table.
    if (searchVisible)
    {
       stackLayoutBean.addIndexedChild( createSearchArea(context, si, formName, supportsPartialPage) );
       stackLayoutBean.addIndexedChild(new SpacerBean(0,10));
    }
    
    UINode tableSelectionBean;
    // selection mode 0 is single selection
    if (si.getSelectionMode() == 0)
    {
        // Selection mode 0 gives a single selection bean seeded with the first selected index; any
        // other mode uses multiple selection bound to each row's "selected" property.
        SingleSelectionBean ssBean = new SingleSelectionBean(si.getFirstSelectedIndex(), ""); //$NON-NLS-1$
        ssBean.setDisabledBinding("disabled"); //$NON-NLS-1$ 
        ssBean.setShortDesc(si.getResourceString("tableSelectionSummary")); //$NON-NLS-1$
        tableSelectionBean = ssBean;
    }
    else
    {
       MultipleSelectionBean msBean = new MultipleSelectionBean();
       msBean.setSelectedBinding("selected"); //$NON-NLS-1$ 
       msBean.setDisabledBinding("disabled"); //$NON-NLS-1$ 
       msBean.setShortDesc(si.getResourceString("tableSelectionSummary")); //$NON-NLS-1$
       tableSelectionBean = msBean;
    }

    // Filled by updateProperties with a script that jumps to the last expanded node's anchor.
    StringBuffer expandJS = new StringBuffer();
    boolean isPartialPageRender = false;
    String eventOrigin = si.getEventOrigin();
    
    try
    {

      //create the scrolling div
      HTMLWebBean div = null;
      // The div style fixes height and width to the bean's table size in pixels; with OVERFLOW
      // auto, a list taller or wider than that scrolls inside the div.
      if (ieOrMozilla && si.isScrollingEnabled())
      {
        div = new HTMLWebBean("div"); //$NON-NLS-1$
      
        String divStyle = "POSITION: relative; OVERFLOW: auto; " + //$NON-NLS-1$
                          "HEIGHT: "+si.getTableHeight()+"px; "+ //$NON-NLS-1$ //$NON-NLS-2$
                          "WIDTH: "+si.getTableWidth()+"px"; //$NON-NLS-1$ //$NON-NLS-2$
        div.setHTMLAttributeValue("style", divStyle); //$NON-NLS-1$      
      }
      
      //set up the partial page targets
      String[]    targets = null;
           
      // Target order: the component itself, then the message box, LOV script, search area and any
      // script ids published in the context. The array is passed to createSearchTable for its
      // per-row scripts.
      if (supportsPartialPage)
      {          
        isPartialPageRender = true;
        
        Vector targetVector = new Vector();
        //partial page
        // add the component itself
        targetVector.addElement(eventOrigin);

        // The message box id is built from the event source, not the event origin, so it follows
        // the source component.
        if (CaboUtils.isMessageBoxRefreshed(context))
        {
          targetVector.addElement("bi_messageBox"+si.getEventSource()); // $NON-NLS-1$
        }
        //add lov script target id.
        if (isLOVScriptRendered())
        {
          targetVector.addElement("bi_lovScript"+eventOrigin); //$NON-NLS-1$
        }
        
        if (searchVisible)
        {
          targetVector.addElement("bi_str"+eventOrigin); //$NON-NLS-1$
        }
        
        //add lov script target id from the context.
        String shuttleButtonsScriptId = (String)context.getProperty("http://xmlns.oracle.com/bibeans", "bi_lovScript"); //$NON-NLS-1$ //$NON-NLS-2$
        // Both context properties are read under the same namespace; the variable name is reused
        // for the LOV script id and then the shuttle buttons id.
        if (shuttleButtonsScriptId != null)
        {
            targetVector.addElement(shuttleButtonsScriptId);
        }
        
        //add shuttleButtons script target id.
        shuttleButtonsScriptId = (String)context.getProperty("http://xmlns.oracle.com/bibeans", "bi_shuttleButtons"); //$NON-NLS-1$ //$NON-NLS-2$
        if (shuttleButtonsScriptId != null)
        {
            targetVector.addElement(shuttleButtonsScriptId);
        }

         
        // Sizing the array from the vector lets toArray fill it in place and return it typed as
        // String[].
        targets =  new String[targetVector.size()];
        targets =  (String[])targetVector.toArray(targets);
      } 

      // Search mode replaces the tree with a flat result table; the column set depends on which
      // dimension is being searched.
      if ( si.isSearchMode())
      {
        //create search table
        
        MDDimension s = null;
        String measuresId = null;
        
        try{
            // When the metadata lookup fails, the error is reported and measuresId stays null, so
            // the focus column below is not chosen.
            s = si.getQueryCustomizerContext().getMetadataManager().getMeasureDimension(null);
            measuresId = s.getUniqueID(); 
        }catch(MetadataManagerException e){
           si.getErrorHandler().error(e, this.getClass().getName(), "render"); //$NON-NLS-1$
        }
        
        String [] cols;
        String [] colLabels;
        
        // Three layouts: item plus view-in-hierarchy when the focus view is visible and the
        // measure dimension is searched; item plus hierarchy when the searched dimension has at
        // least one hierarchy; otherwise item alone.
        if (si.isFocusVisible() && 
             measuresId != null && 
             measuresId.equals(si.getSearchDimension()))
        {
          cols = new String [] { "object_label", "bi_viewInHierarchy" }; //$NON-NLS-1$ //$NON-NLS-2$
           
          colLabels = new String[] { si.getResourceString("item"), si.getResourceString("viewInHierarchy") }; //$NON-NLS-1$ //$NON-NLS-2$            
        }
        else
        {
          boolean displayHierarchy = false;
          //check hierarchies
          try
          {
            // A metadata failure leaves displayHierarchy false, so the table falls back to the
            // single item column.
            MDHierarchy[] hier = si.getQueryCustomizerContext().getMetadataManager().getDimensionByUniqueID(si.getSearchDimension()).getHierarchies();
                       
            if (hier != null && hier.length>0)
               displayHierarchy = true;
          }        
          catch(MetadataManagerException e)
          { 
             si.getErrorHandler().error(e, this.getClass().getName(), "render"); //$NON-NLS-1$
          }
          
          if (displayHierarchy)
          {                   
            cols = new String [] { "object_label", "bi_displayHierarchy" }; //$NON-NLS-1$ //$NON-NLS-2$
           
            colLabels = new String[] { si.getResourceString("item"), si.getResourceString("hierarchy") }; //$NON-NLS-1$ //$NON-NLS-2$           
          }
          else
          {
            cols = new String [] { "object_label" }; //$NON-NLS-1$
            
            colLabels = new String[] { si.getResourceString("item")}; //$NON-NLS-1$
          }
        }
        
        // colLabels is built in step with cols, so createSearchTable finds one label for each
        // column id.
        TableBean tableBean = createSearchTable(context, si,
                                                cols, colLabels,
                                                formName, 
                                                si.getResourceString("expDetailTableDesc"), //$NON-NLS-1$ 
                                                isRTL, 
                                                targets);
        
        tableBean.setTableSelection(tableSelectionBean);


        // The table's own partial targets are just the LOV and shuttle scripts; with none of those
        // it refreshes only itself ("self"), otherwise "multiple" with that list.
        if (supportsPartialPage)
        {
          Vector targetVector = new Vector();

          if (isLOVScriptRendered())
          {
            targetVector.add("bi_lovScript" + eventOrigin); //$NON-NLS-1$
          }

          //add shuttleButtons script target id.
          String shuttleButtonsScriptId = (String)context.getProperty("http://xmlns.oracle.com/bibeans", "bi_shuttleButtons"); //$NON-NLS-1$ //$NON-NLS-2$
          if (shuttleButtonsScriptId != null)
          {
              targetVector.addElement(shuttleButtonsScriptId);
          }
          
          if (targetVector.size() > 0)
          {
             tableBean.setPartialRenderMode("multiple"); //$NON-NLS-1$
             tableBean.setPartialTargets((String[])targetVector.toArray(new String[targetVector.size()]));
          }
          else
          {
             tableBean.setPartialRenderMode("self"); //$NON-NLS-1$
          }
        }  
        
        // The table goes inside the scrolling div when one exists; the div itself is added to the
        // stack after both branches.
        if (div != null)
        {
          div.addIndexedChild(tableBean); 
        }
        else
        {
          stackLayoutBean.addIndexedChild(tableBean); 
        }        
      }
      else {
         
        // updateProperties decorates every node of the model in place before the HGrid renders it,
        // starting its id counter at initialValue (0).
        DataSet model = si.getModel();        
                
        updateProperties(context, si, formName, model, null, imageURI, isRTL, isPartialPageRender, initialValue, expandJS);        
      
        HGridBean hGridBean = new HGridBean();
        // The summary and the empty-list text both depend on whether this is the available or the
        // selected list.
        hGridBean.setSummary(si.isAvailable()?si.getResourceString("availableItems"):si.getResourceString("selectedItems")); //$NON-NLS-1$ //$NON-NLS-2$
        hGridBean.setAttributeValue(UIConstants.NAME_ATTR, name);
        hGridBean.setAttributeValue(UIConstants.ID_ATTR, si.getEventOrigin());

        hGridBean.setTreeData(model);
        // The proxy supplies focus root, bread crumbs and focus scripts; it shares the bean and
        // form name so its scripts match those from updateProperties.
        hGridBean.setProxy(new HGridProxy(si, formName));      
     
        hGridBean.setProxied(true);
        hGridBean.setFormSubmitted(true);     
        hGridBean.setWidth("100%"); 
     
        if (si.isAvailable())
        {
           hGridBean.setAlternateText(si.getResourceString("noItemsAvailable")); /// $NON-NLS-1$ 
        } 
        else
        {   
           hGridBean.setAlternateText(si.getResourceString("noItemsSelected")); ///$NON-NLS-1$ 
        } 
        //set up fetch via nodeStamp
        ColumnBean columnBean = new ColumnBean();
        columnBean.setColumnHeader(new TextNode(si.getResourceString("item"))); //$NON-NLS-1$
         
        
        // we have to be able to set the tooltip.
        ImageBean imageBean = new ImageBean();        
        
        imageBean.setSourceBinding("icon"); //$NON-NLS-1$        
        imageBean.setHeight(IMAGE_SIZE);
        imageBean.setWidth(IMAGE_SIZE);
        // The icon and link read the same node property for onclick, so a click on either runs the
        // same script.
        imageBean.setAttributeValue(UIConstants.ON_CLICK_ATTR, new DataBoundValue(NAV_LINK1_ON_CLICK));
                
        LinkBean linkBean = new LinkBean();        
       
        linkBean.setTextBinding("text");//$NON-NLS-1$
        // The link id binds to the ID property that updateProperties writes, which is also the
        // anchor the scroll script targets.
        linkBean.setAttributeValue(UIConstants.ID_ATTR, new DataBoundValue(UIConstants.ID_ATTR));
        //to set the javascript event
        linkBean.setAttributeValue(UIConstants.ON_CLICK_ATTR, new DataBoundValue(NAV_LINK1_ON_CLICK));  
        linkBean.setAttributeValue(UIConstants.STYLE_CLASS_ATTR, new DataBoundValue(LINK_STYLE_CLASS)); 

        ImageBean refineImageBean = new ImageBean();
        refineImageBean.setSourceBinding("refinedIcon");         //$NON-NLS-1$
        refineImageBean.setShortDesc(si.getResourceString("refineindTooltip")); //$NON-NLS-1$

        //need to put everything on a line
        HTMLWebBean cellBean = new HTMLWebBean("nobr"); //$NON-NLS-1$
        // Wrapping the icon, link and refine icon in a nobr element keeps them on one line so a
        // long label does not split the row.
        cellBean.addIndexedChild(imageBean);
        cellBean.addIndexedChild(linkBean);
        cellBean.addIndexedChild(refineImageBean);

        columnBean.addIndexedChild(cellBean);
      
        // Column format answers only the "width" key, so the single column takes the full width;
        // every other format key yields null.
        columnBean.setColumnFormat(new DataObject(){ 
          public Object selectValue(RenderingContext rc, Object key) { 
            if ("width".equals(key)) return "100%"; //$NON-NLS-1$ //$NON-NLS-2$
            return null; 
          }
        });
        
        
        hGridBean.setNodeStamp(columnBean);
     
        hGridBean.setTableSelection(tableSelectionBean);

        if (div != null)
        {
          div.addIndexedChild(hGridBean); 
        }
        else
        {
          stackLayoutBean.addIndexedChild(hGridBean);
        }        
      }

      // Adding the div here, after either branch, places it exactly where the grid or table would
      // have gone.
      if (div != null)
      {      
          stackLayoutBean.addIndexedChild(div);       }     
      
      
      // Builds a function named after the event origin plus "bi_cancel" that closes the top window
      // and returns false so the click does nothing else.
      StringBuffer cancelFunction = new StringBuffer();
      cancelFunction.append("function "); //$NON-NLS-1$
      cancelFunction.append(eventOrigin);
      cancelFunction.append("bi_cancel"); //$NON-NLS-1$
      cancelFunction.append("() {top.close(); return false;}"); //$NON-NLS-1$

      ScriptBean scriptBean = new ScriptBean();
      stackLayoutBean.addIndexedChild(scriptBean);
      
      //the submit function targets to all updated things
      EventTarget controlID = si.getEventTarget("bi_applySelectItems"); //$NON-NLS-1$
      
      // The apply script submits the bi_applySelectItems event through the control's event target;
      // the cancel function is appended to the same script text.
      String submitFormFunction2 = CaboUtils.getViewToolSubmitFormScript(context,
          formName, si.getEventSource(), si.getEventOrigin(), null,
          "bi_applySelectItems", (String[][])null, controlID, true); //$NON-NLS-1$
      
      scriptBean.setText(submitFormFunction2+cancelFunction.toString());
     
      if (isLOVScriptRendered())
      {
        String[][] idLabelPairs = si.getIDLabelPairs(context);
        int  selectedIdx     = si.getFirstSelectedIndex();
        // -1 means nothing is selected, which is passed on as a null index array rather than an
        // array holding -1.
        int[] selectedIndexes = (selectedIdx==-1) ? null : new int[]{selectedIdx};

        if (idLabelPairs != null)
        {
            // Hook for subclasses; the returned script gets the id bi_lovScript plus the event
            // origin, the same id listed among the partial targets.
            ScriptBean lovScriptBean = getLOVScript(context, si, idLabelPairs, selectedIndexes);       
            if (lovScriptBean != null)
                lovScriptBean.setID("bi_lovScript"+eventOrigin); //$NON-NLS-1$

            stackLayoutBean.addIndexedChild(lovScriptBean);
        }
      }
        
      // create the popup script, which alerts the popup message if there is one.
      ScriptBean popupBean = new ScriptBean();

      // The popup script is added with this id in every render; it carries an alert only when the
      // bean has a popup message.
      popupBean.setID(POPUP_SCRIPT_ID +eventOrigin );//$NON-NLS-1$ //$NON-NLS-2$

      if (si.getPopupMessage() != null)
      {
          popupBean.setText("alert(\""+si.getPopupMessage()+"\");"); //$NON-NLS-1$ //$NON-NLS-2$
      }

      stackLayoutBean.addIndexedChild(popupBean);

      // Only for editable facets does the stack layout take the node's id.
      if (CaboUtils.isEditableFacet(context))
      {
        stackLayoutBean.setID(node.getID());
      }
      
      //to allow post process set value calls.
      FormValueBean vB = new FormValueBean("bi_pi"+eventOrigin,"y");
      // Hidden form value named bi_pi plus the event origin, always "y", posted with the form.
      stackLayoutBean.addIndexedChild(vB);
      contents = stackLayoutBean;
      
      // Everything above only builds the bean tree; output happens in this single render call.
      contents.render(context);
    }
    catch (NamingException e)
    {
      // fatal error.
      si.getErrorHandler().error(e, getClass().getName(), "render()"); //$NON-NLS-1$
      // A NamingException is treated as fatal: it is reported, then rethrown unchecked with
      // resource code 19350.
      throw new ThinRuntimeException("19350",si.getResourceString("19350"),e); //$NON-NLS-1$
    }
  }
  
  
  /**
   * Cuts the string to max characters followed by "..." if it is longer
   * than max + 3 characters.
   * @param inVal
   * @param max
   * @return the possibly shortened string
   */
  private String limitString(String inVal, int max)
  {
    String retVal = inVal;
    // The limit is max + 3 so a result never exceeds the original length: with max 15, an 18
    // character string stays as is and a 19 character one becomes 15 characters plus "...", 18 in
    // all.
    if (inVal != null && inVal.length() > (max + 3))
    {
      retVal = inVal.substring(0, max) +  "..." ; //$NON-NLS-1$
    }

    return (retVal);
  }
    
  
 /**
  * @param name
  * @param value
  * @return a style with a dynamic property set
  */
    private CSSStyle getStyle(String name, String value)
    {
        // A new style is built for each call, so every control gets its own inline style object.
        CSSStyle ss = new CSSStyle();
        ss.setProperty(name, value);
        return ss;
    }
    
  /**
   * Creates the search area with the show/hide search buttons, the search
   * fields and the search scope radio buttons.
   * @param cntx
   * @param si
   * @param formName
   * @param submitForm
   * @return the search area layout
   */
  protected UINode createSearchArea(RenderingContext cntx, SelectItems si, 
                                    String formName, boolean submitForm)
  {       
    // The search area is a table layout whose id is bi_str plus the event origin, the same id
    // render and generatePartialPageJS list as a partial target, so a refresh can replace it.
    UINode node = null;
    URLEncoder encoder = CaboUtils.getURLEncoder(cntx);
    String eventOrigin = si.getEventOrigin();      

    TableLayoutBean searchAreaTable = new TableLayoutBean();
    
    searchAreaTable.setWidth(si.getTableWidth());
    
    searchAreaTable.setCellSpacing(5);
    
    searchAreaTable.setID("bi_str"+eventOrigin);
    
    RowLayoutBean buttonRow = new RowLayoutBean();    

    ButtonBean buttonBean = new ButtonBean();
      
    CellFormatBean buttonColumn=new CellFormatBean();
    
    //set the number of columns 
    buttonColumn.setColumnSpan(4);
    // The top row is one cell spanning four columns, aligned right, holding the return, show
    // search or hide search buttons.
    buttonColumn.setHAlign("right"); //$NON-NLS-1$
    
    buttonRow.addIndexedChild(buttonColumn);
    searchAreaTable.addIndexedChild(buttonRow);
    
    // In search mode a return button submits bi_selFolder with the focus path, taking the user
    // back to the hierarchy view.
    if (si.isSearchMode())
    {
       ButtonBean returnButtonBean = new ButtonBean();

       NodeUtils.setTextAndAccessKey(returnButtonBean, si.getResourceString(
           "returnToHierarchy")); //$NON-NLS-1$

       String[][] params = {{"bi_fpName", si.getFocusPath()}}; //$NON-NLS-1$

       String submitJS = generatePartialPageJS(cntx, formName, si, "bi_selFolder", submitForm, params, false); //$NON-NLS-1$

       returnButtonBean.setOnClick(submitJS);

       buttonColumn.addIndexedChild(returnButtonBean);

       buttonColumn.addIndexedChild(new SpacerBean(5,1));
    }
    
    // One ButtonBean serves as either the show or the hide button depending on whether the search
    // fields are visible; it is added only when the show-search button setting is on.
    if (!si.isSearchVisible())
    {
      //Show Search Button
      if(si.isShowSearchButtonShown())
      {
        NodeUtils.setTextAndAccessKey(buttonBean, si.getResourceString("showSelectItemsSearch")); //$NON-NLS-1$
        buttonBean.setShortDesc(si.getResourceString("showSelectItemsSearch")); //$NON-NLS-1$
        String submitJS = generatePartialPageJS(cntx, formName, si, "bi_showSearch", submitForm, (String[][])null, false); //$NON-NLS-1$
        buttonBean.setOnClick(submitJS);      
        
        buttonColumn.addIndexedChild(buttonBean);
      }
    }
    else
    {
      //Hide Search Button
      if(si.isShowSearchButtonShown())
      {
         NodeUtils.setTextAndAccessKey(buttonBean, si.getResourceString("hideSelectItemsSearch")); //$NON-NLS-1$
         buttonBean.setShortDesc(si.getResourceString("hideSelectItemsSearch")); //$NON-NLS-1$
        String submitJS = generatePartialPageJS(cntx, formName, si, "bi_hideSearch", submitForm, (String[][])null, false); //$NON-NLS-1$
        buttonBean.setOnClick(submitJS);

        buttonColumn.addIndexedChild(buttonBean);
      }

      // Search Text Box
      StyledTextBean searchText = new StyledTextBean(si.getResourceString("search"),"OraPromptText"); //$NON-NLS-1$ //$NON-NLS-2$

      // The input name is encoded with the URL encoder, and its id is bi_str plus the event
      // origin, matching the search area table's id.
      TextInputBean searchInputBean = new TextInputBean(encoder.encodeParameter("bi_str"+eventOrigin),
                                                        si.getSearchString(),
                                                        25,1);

      searchInputBean.setInlineStyle(getStyle("width", "*")); //$NON-NLS-1$ //$NON-NLS-2$
      searchInputBean.setShortDesc(si.getResourceString("searchText")); //$NON-NLS-1$


      // Search Dimensions - a choice is shown only when no dimension is set
      NoMacChoiceBean searchDimensions = null;
      MDDimension s[] = null;

      // A dimension choice is built only when the bean has no fixed dimension, and s stays null
      // otherwise; the onchange code below relies on this, since s is non-null only when
      // searchDimensions exists.
      if (si.getDimension() == null)
      {
        s = si.getSearchDimensions();

        searchDimensions = new NoMacChoiceBean(encoder.encodeParameter("bi_dim"+eventOrigin)); //$NON-NLS-1$

        searchDimensions.setShortDesc(si.getResourceString("searchDimension")); //$NON-NLS-1$

        searchDimensions.setID("bi_dim"+eventOrigin); //$NON-NLS-1$

        // Width is a third of the table width with " px" appended, for example 300 gives "100 px".
        searchDimensions.setInlineStyle(getStyle("width",si.getTableWidth()/3 + " px")); //$NON-NLS-1$//$NON-NLS-2$
        
        String selectedId =  si.getSearchDimension();

        if (s != null)
        {
          for(int i =0; i < s.length; i++){
            // Labels are cut to 15 characters plus "...", values are the dimension unique ids, and
            // the option whose id equals the current search dimension is preselected.
            searchDimensions.addIndexedChild( new OptionBean(limitString(s[i].toString(
                si.getQueryCustomizerContext().getDisplayLabelType()), 15),
                s[i].getUniqueID(), s[i].getUniqueID().equals(selectedId)));
          }  
        }
      } 
      
      //button
      ButtonBean goButtonModel = new ButtonBean();
      
      NodeUtils.setTextAndAccessKey(goButtonModel, si.getResourceString("goWithAccessKey")); //$NON-NLS-1$

      CaboUtils.setAccessKeyShortDesc(cntx, goButtonModel, 
                                      si.getResourceString("accessFormat"), //$NON-NLS-1$
                                      si.getResourceString("goWithAccessKey"), //$NON-NLS-1$
                                      si.getResourceString("searchDesc")); //$NON-NLS-1$

      // The Go button submits the bi_search event with no extra parameters, using partial page
      // submission when submitForm is true.
      String submitJS = generatePartialPageJS(cntx, formName, si, "bi_search", submitForm, (String[][])null, false); //$NON-NLS-1$

      goButtonModel.setOnClick(submitJS);


      // this layout contains all the search fields in a single row.
      RowLayoutBean searchInputAreaRowLayout = new RowLayoutBean();

      
  	  //cell format.
      CellFormatBean searchControlCellFormatBean = new CellFormatBean();
  
  	  searchControlCellFormatBean.setWrappingDisabled(true);
      
  	  searchControlCellFormatBean.setStyleClass("OraPromptText"); //$NON-NLS-1$
  
  	  searchControlCellFormatBean.addIndexedChild(searchText);
  	  searchInputAreaRowLayout.addIndexedChild(searchControlCellFormatBean);
  
      // Add the dimension choice if there is one
      if (searchDimensions != null)
      {
        CellFormatBean searchDimensionsCellFormatBean = new CellFormatBean();

        searchDimensionsCellFormatBean.setStyleClass("OraFieldText"); //$NON-NLS-1$
        searchDimensionsCellFormatBean.addIndexedChild(searchDimensions);

        searchInputAreaRowLayout.addIndexedChild(searchDimensionsCellFormatBean);
      }

      CellFormatBean searchFieldCellFormatBean = new CellFormatBean();

      searchFieldCellFormatBean.setWidth("100%");
      searchFieldCellFormatBean.setStyleClass("OraFieldText"); //$NON-NLS-1$
      searchFieldCellFormatBean.setWrappingDisabled(true);

      searchFieldCellFormatBean.addIndexedChild(searchInputBean);
      searchInputAreaRowLayout.addIndexedChild(searchFieldCellFormatBean);

      // A left-aligned Go button shares the input's cell after a 10 pixel spacer; otherwise it
      // gets its own cell at the end of the row.
      if (si.isSearchButtonLeftAligned())
      {
        searchFieldCellFormatBean.addIndexedChild(new SpacerBean(10, 0));
        searchFieldCellFormatBean.addIndexedChild(goButtonModel);
      }
      else
      {
        CellFormatBean searchGoButtonCellFormatBean = new CellFormatBean();

        searchGoButtonCellFormatBean.addIndexedChild(goButtonModel);
        searchInputAreaRowLayout.addIndexedChild(searchGoButtonCellFormatBean);
      }

      // Row holds the prompt, the optional dimension choice, the input and possibly the Go button;
      // the input cell takes 100% width so it absorbs spare space.
      searchAreaTable.addRowLayout(searchInputAreaRowLayout);

      // end search layout

      // Layout.  Full, Focus radio buttons.
      RowLayoutBean rowLayout = new RowLayoutBean();
      CellFormatBean cellFormatBean = new CellFormatBean();

      // The scope row also spans four columns, matching the button row above, and is centered.
      cellFormatBean.setColumnSpan(4);
      cellFormatBean.setWrappingDisabled(true);
      cellFormatBean.setHAlign("center");

      RowLayoutBean searchScopeRowLayout = new RowLayoutBean();

      cellFormatBean.addIndexedChild(searchScopeRowLayout);


      // Any scope other than bi_focusedScope checks the full scope radio button.
      boolean fs = si.getSearchScope().equals("bi_focusedScope"); //$NON-NLS-1$
      String searchScopeName = encoder.encodeParameter("bi_searchScope"+eventOrigin); //$NON-NLS-1$
       
       //radio btns
       RadioButtonBean searchFocusBean;
       RadioButtonBean searchFullBean;

       // Both radios share one encoded name, so the browser exposes them as an array: full scope
       // is index 0 and focused scope index 1, the indexes the scripts below use.
       searchFullBean = new RadioButtonBean(searchScopeName,   si.getResourceString("searchFull"), !fs); //$NON-NLS-1$
       searchFullBean.setValue("bi_fullScope"); //$NON-NLS-1$
       searchScopeRowLayout.addIndexedChild(searchFullBean);

       searchFocusBean = new RadioButtonBean(searchScopeName, si.getResourceString("searchFocused"), fs); //$NON-NLS-1$
       searchFocusBean.setValue("bi_focusedScope"); //$NON-NLS-1$
       searchScopeRowLayout.addIndexedChild(searchFocusBean);

       // Scope scripts are added only when there is more than one search dimension to choose from.
       if (s!=null && s.length > 1)
       {
         String measuresDimKey = null;

         try
         {
             // If the lookup fails the key stays null, and the generated comparison then tests
             // against the text "null".
             measuresDimKey = si.getQueryCustomizerContext().getMetadataManager().getMeasureDimension(null).getUniqueID();
             }catch(MetadataManagerException e){
                 si.getErrorHandler().error(e,this.getClass().getName(),"createSearchArea"); //$NON-NLS-1$
             }
         //   Disable the focused scope radio button if the choice is changed to
         //   something other than the measure dimension.
         StringBuffer onChange = new StringBuffer();
         // On change, the focused radio is enabled when the measure dimension is chosen; for any
         // other dimension full scope is checked and focused scope is unchecked and disabled.
         onChange.append("if (this[this.selectedIndex].value == '"+measuresDimKey+"')"); //$NON-NLS-1$ //$NON-NLS-2$
         onChange.append("  " + formName + "." + searchScopeName + "[1].disabled = false;");  //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
         onChange.append("else {"); //$NON-NLS-1$
         onChange.append("  " + formName + "." + searchScopeName + "[0].checked = true;");  //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
         onChange.append("  " + formName + "." + searchScopeName + "[1].checked = false;");  //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
         onChange.append("  " + formName + "." + searchScopeName + "[1].disabled = true;");  //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
         onChange.append("}"); //$NON-NLS-1$


         searchDimensions.setOnChange(onChange.toString());

         // Applies the same forced full scope at page load when the current search dimension is
         // set and is not the measure dimension, so the initial state matches what onchange would
         // give.
         if (si.getSearchDimension() != null && !si.getSearchDimension().equals(measuresDimKey))
         {
                   ScriptBean scriptBean = new ScriptBean();
             StringBuffer textBuffer = new StringBuffer();
                   textBuffer.append(formName + "." + searchScopeName + "[0].checked = true;");  //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$         
             textBuffer.append("  " + formName + "." + searchScopeName + "[1].checked = false;");  //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
             textBuffer.append("  " + formName + "." + searchScopeName + "[1].disabled = true;");  //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
             scriptBean.setText(textBuffer.toString());
             
                   
             searchScopeRowLayout.addIndexedChild(scriptBean);
         }
       }

       rowLayout.addIndexedChild(cellFormatBean);

       // The scope row is attached only when the focus view is visible; it is built either way.
       if (si.isFocusVisible())
       {
           searchAreaTable.addIndexedChild(rowLayout);
       }
    }
      
    node=searchAreaTable;
    return node;
  }
  
 /**
   * Updates the properties for the tree nodes to render the SelectItems.
   * @param cntx
   * @param si
   * @param formName
   * @param ds
   * @param pNode
   * @param imageBaseURI
   * @param isRTL
   * @param partialPageRender
   * @param initialValue
   * @param expandJS
   * @return the next node id counter
   */
  protected int updateProperties(RenderingContext cntx, SelectItems si, String formName, DataSet ds, QueryBuilderNode pNode, String imageBaseURI, boolean isRTL, boolean partialPageRender, int initialValue, StringBuffer expandJS)
  {
   // A null data set numbers nothing and returns the counter unchanged, which also stops the
   // recursion at nodes without children.
   if (ds == null)
   {
    return initialValue;
   }
   
   String destination;
   String text;
   QueryBuilderNode node;
   int childCount;
   String eventOrigin = si.getEventOrigin();
        
   //get the selected dimensions from the cabo property.
   if (si.isVisualDeprecationEnabled())
   {
     // With visual deprecation on, the bean is given the selected dimensions stored in the
     // rendering context before any node is processed.
     Vector selectedDimensions = (Vector)cntx.getProperty("http://xmlns.oracle.com/bibeans", "bi_selectedDimensions"); //$NON-NLS-1$ //$NON-NLS-2$
     si.establishContext(selectedDimensions);
   }

   for (int i = 0; i < ds.getLength(); i++)
   {
    node = (QueryBuilderNode)ds.getItem(i);    
    // Node ids are the running counter followed by the event origin, for example counter 3 and
    // origin "qb1" give "3qb1".
    node.putProperty(UIConstants.ID_ATTR, Integer.toString(initialValue) + eventOrigin);

    // scroll to the last expanded node
    if ((node.getFullPathName() != null && !node.getFullPathName().equals("")) || !node.isFolder())  //$NON-NLS-1$
    {
      // When this node's path is the last expanded path, a script is appended that jumps to the
      // anchor named by its id, so the page scrolls to it.
      if (node.getFullPathName().equals(si.getLastExpandedPath()))
      {
        expandJS.append("document.location.href='#"); //$NON-NLS-1$
        expandJS.append(initialValue);
        expandJS.append(eventOrigin);
        expandJS.append("';"); //$NON-NLS-1$
      }
    }
    else
    {
      //workaround for rawroot node
      node.putProperty("text", si.getRootName());
    }
    
    // Icons are refreshed on every render; the reading direction is passed for the node icon and
    // the image base URI for the refine icon.
    node.updateNodeIcon(cntx, isRTL);
    node.updateRefineIcon(imageBaseURI);
    
    if (node.isFolder())
    {
      // Expand and collapse share the same parameters, the node path and type, and differ only in
      // the event name; both are built as full page event target scripts.
      String[][] params1 = {{"bi_fpName", node.getFullPathName()}, {"bi_oType", node.getType()}};
      // need expand destination
      destination = generatePartialPageJS(cntx, formName, si, "bi_expand", partialPageRender, params1, true); //$NON-NLS-1$
      node.putProperty("expandDestination", destination); //$NON-NLS-1$

      // need collapse destination
      destination = generatePartialPageJS(cntx, formName, si, "bi_collapse", partialPageRender, params1, true); //$NON-NLS-1$
      node.putProperty("collapseDestination", destination); //$NON-NLS-1$
      
      // The counter moves past this folder before its children are numbered, and the recursive
      // call returns the counter so numbering continues after the subtree.
      initialValue++;
      
      DataSet children = (DataSet)node.selectValue(cntx, "nodes"); //$NON-NLS-1$
      if (children != null)
      {
        initialValue = updateProperties(cntx, si, formName, children, node, imageBaseURI, isRTL, partialPageRender, initialValue, expandJS);
      }            
    }     

    //need a nav bar thing to display the num elements
    if (pNode==null || (!(node.getType().equals("navPrev") || node.getType().equals("navNext")))) //$NON-NLS-1$
    {
      // Rows that are not paging rows, and every top-level row since they have no parent, get
      // instruction style and skip the paging logic.
      node.putProperty(LINK_STYLE_CLASS, "OraInstructionText"); //$NON-NLS-1$
      continue;
    }
    
    // Paging reads the parent: its child count, start row and display name fill the navigation
    // text.
    int blockSize = si.getRowBlockSize();
    
    childCount = pNode.getChildCount();

    int start = pNode.getStartRow();
    
    String keyword = pNode.getDisplayName();
    String label = null;
    
    // The level label comes from the node's level id when one resolves; otherwise, or after a
    // metadata error, the generic "children" resource string is used.
    String levelID = node.getLevelID();
    if (levelID != null && levelID.length() > 0)
    {
        try
        {
            MDLevel level = si.getQueryCustomizerContext().getMetadataManager().getLevelByUniqueID(levelID);
            if (level != null)
                label = level.toString( si.getQueryCustomizerContext().getDisplayLabelType() );
        }
        catch(MetadataManagerException e)
        {
              si.getErrorHandler().error(e,this.getClass().getName(),"updateProperties"); //$NON-NLS-1$
        }
    }
    
    if(label == null)
    {
      label = si.getResourceString("children"); //$NON-NLS-1$
    }
    
    // Any earlier click script is cleared first, so a paging row that is now disabled keeps no
    // stale script.
    node.clearProperty(NAV_LINK1_ON_CLICK);
    node.putProperty(LINK_STYLE_CLASS, "OraLinkText"); //$NON-NLS-1$
    
    //logic to set the next/previous page
    String[][] params2 = null;
    if (node.getType().equals("navPrev")) //do not append to node id.
    {
      if (start > 0)
      {
          // With start 20 and block size 20 the text covers items 1 to 20 of the child count, and
          // the click moves to start 0.
          text = MessageFormat.format(si.getResourceString("previousNFormat"), new String[] { keyword, label, "" + (start - blockSize + 1), "" + start, "" + childCount }); //$NON-NLS-1$ //$NON-NLS-2$
          node.putProperty("text", text); //$NON-NLS-1$

          String[][] params = {{"bi_fpName", pNode.getFullPathName()}, {"value", Integer.toString(start-blockSize)}}; //$NON-NLS-1$ //$NON-NLS-2$
          node.putProperty(NAV_LINK1_ON_CLICK, 
                           generatePartialPageJS(cntx, formName, si, "bi_itemsRowNav", partialPageRender, params, false)); //$NON-NLS-1$
          node.putProperty("icon", imageBaseURI+NAVIGATION_PREV_IMAGE); //$NON-NLS-1$
      }
      else 
      {
          // At start 0 there is no previous block, so the row shows the disabled icon, the
          // disabled text and the inactive style, with no click script.
          node.putProperty("icon", imageBaseURI + DISABLED_NAVIGATION_PREV_IMAGE); //$NON-NLS-1$
          // Update the icon/tooltip to use the disabled if there is nothing to render.
          node.putProperty("text", si.getResourceString("previousDisabled")); //$NON-NLS-1$
          node.putProperty(LINK_STYLE_CLASS, "OraNavBarInactiveLink"); //$NON-NLS-1$
      }
    }
    else
    {
      // NAV next.
      int lastBlockSize = childCount % blockSize;

      // lastBlockSize is the size of the final partial block; when the count divides evenly, for
      // example 40 by 20, the final block is a full one.
      if (lastBlockSize == 0)
        lastBlockSize = blockSize;

      int nextBlockSize = blockSize;

      // Worked example with 45 children and block size 20: at start 0, 0 + 40 is not greater than
      // 45 so the next block is 20; at start 20, 60 > 45 so the next block is the last 5.
      if (start + (blockSize * 2) > childCount)
      {
        // if the previous start is offset with the blocksize is greater than
        // the remaining count, that means we have a last page.
        nextBlockSize = lastBlockSize;
      }

      // At start 0 the text reads 21 to 40 of 45 and the click moves to 20; at start 20 it reads
      // 41 to 45 and moves to 40; at start 40, 60 is not below 45, so next is disabled.
      if ((start + blockSize) < childCount)
      {
        text = MessageFormat.format(si.getResourceString("nextNFormat"), new String[] { keyword, label, "" + (start + blockSize + 1), "" +(start + blockSize + nextBlockSize), "" + childCount }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        node.putProperty("text", text ); //$NON-NLS-1$ 

        // an argument to nextPage is the current start position.
        String params[][] = {{"bi_fpName", pNode.getFullPathName()}, {"value", Integer.toString(start+blockSize)}}; //$NON-NLS-1$ //$NON-NLS-2$
        node.putProperty(NAV_LINK1_ON_CLICK, generatePartialPageJS(cntx, formName, si, "bi_itemsRowNav", partialPageRender, params, false)); //$NON-NLS-1$
        node.putProperty("icon", imageBaseURI+NAVIGATION_NEXT_IMAGE); //$NON-NLS-1$
      }
      else
      {
          node.putProperty("icon", imageBaseURI+ DISABLED_NAVIGATION_NEXT_IMAGE); //$NON-NLS-1$
          // Update the icon/tooltip to use the disabled if there is nothing to render.
          node.putProperty("text", si.getResourceString("nextDisabled")); //$NON-NLS-1$
          node.putProperty(LINK_STYLE_CLASS, "OraNavBarInactiveLink"); //$NON-NLS-1$
      }
    }
   }
   // Returns the counter after this level, so a caller recursing on children picks up numbering
   // where the subtree ended.
   return initialValue;
  }
  
  /**
   * Generates the submit script for the given event.
   * @param context
   * @param formName
   * @param si
   * @param event
   * @param partialPageRender
   * @param args
   * @param fullPageEventTarget
   * @return the submit script
   */
  protected String generatePartialPageJS(RenderingContext context, 
                                         String formName, 
                                         SelectItems si, 
                                         String event, 
                                         boolean partialPageRender, 
                                         String[][] args, 
                                         boolean fullPageEventTarget)
  {
    // iterate through the args and generates the js
    int count = (args != null) ? args.length : 0;

    String eventOrigin = si.getEventOrigin();
    // The first three parameters, component path, source and event, are fixed, and caller args
    // follow; two arg pairs give five rows.
    String[][] params = new String[count + 3][2];
    params[0] = new String[]{"bi_cPath", eventOrigin}; //$NON-NLS-1$
    params[1] = new String[]{"source", si.getEventSource()}; //$NON-NLS-1$
    params[2] = new String[]{"event", event};           //$NON-NLS-1$

    for(int i = 0; i < count; i++)
    {
      params[i+3] = args[i];
    }

    String[]    targets = null;

    // The same test render uses for searchVisible decides whether the search area is refreshed.
    boolean available = (si.isAvailable() && si.getAttribute() == null);
    if (partialPageRender)
    {
      Vector targetVector = new Vector();
      if (CaboUtils.isMessageBoxRefreshed(context))
      {
        targetVector.addElement("bi_messageBox"+si.getEventSource()); // $NON-NLS-1$
      }      
          
      // Unlike render, the message box id is added before the component itself, so the target
      // order here differs from the array render builds.
      targetVector.addElement(eventOrigin);
      //add lov script target id.
     
      if (isLOVScriptRendered())
      {
        targetVector.addElement("bi_lovScript"+eventOrigin); //$NON-NLS-1$
      }
        
      if (available)
      {
        targetVector.addElement("bi_str"+eventOrigin); //$NON-NLS-1$
      }
        
      //add lov script target id from the context.
      String shuttleButtonsScriptId = (String)context.getProperty("http://xmlns.oracle.com/bibeans", "bi_lovScript"); //$NON-NLS-1$ //$NON-NLS-2$
      if (shuttleButtonsScriptId != null)
      {
          targetVector.addElement(shuttleButtonsScriptId);
      }
        
      //add shuttleButtons script target id.
      shuttleButtonsScriptId = (String)context.getProperty("http://xmlns.oracle.com/bibeans", "bi_shuttleButtons"); //$NON-NLS-1$ //$NON-NLS-2$
      if (shuttleButtonsScriptId != null)
      {
          targetVector.addElement(shuttleButtonsScriptId);
      }
         
      targets =  new String[targetVector.size()];
      targets =  (String[])targetVector.toArray(targets);
    }   
    
    String script;
    // The two calls differ only in the second and third boolean arguments; expand, collapse and
    // focus scripts use the first form, paging and search buttons the second.
    if (fullPageEventTarget)
    {
      script =  CaboUtils.getBaseSubmitFormScript(context, true, false, true,
                                            formName, null, null,
                                            params,
                                            (String[][])null, true, targets);
    }
    else
    {
      script =  CaboUtils.getBaseSubmitFormScript(context, false, true, true,
                                            formName, null, null,
                                            params,
                                            (String[][])null, true, targets);
    } 

    return script;
  }
 
  /**
   * Is a LOV script rendered? not by default.
   * @return
   */
  protected boolean isLOVScriptRendered() { 
    // Subclasses that render a LOV script override this; it also decides whether bi_lovScript plus
    // the event origin is added to partial targets.
    return false; 
  }

  /**
   * get a LOV Script. returns null by default.
   * @param context
   * @param si
   * @param idLabelPairs
   * @param selectedIndexes
   * @return
   */
  protected ScriptBean getLOVScript(RenderingContext context, SelectItems si, String[][]idLabelPairs, int[] selectedIndexes)
  {
   // render sets an id on the result only when it is not null.
   return null;
  }

  
  /**
   * Adapts the SelectItems bean to the HGrid proxy contract, building bread crumb and focus
   * scripts with the same generator as the tree rows so their partial targets match.
   */
  protected class HGridProxy extends BaseHGridDataProxy
  {    
    /**
     * Set once in the constructor and shared by every proxy callback.
     */
    protected SelectItems m_selectItems = null;
    protected String m_formName = null;
    
    public HGridProxy(SelectItems selectItems, String formName)
    {
      m_selectItems = selectItems;
      m_formName = formName;
    }
    
    /**
     * Returns the whole model as the focus root; any exception is reported and null is returned.
     */
    public DataObject getFocusRoot(RenderingContext cntx, DataObject hGrid)
    {
      DataSet dataSet = null;
      
      try
      {
        dataSet = m_selectItems.getModel();     
      }
      catch(Exception e)
      {
        m_selectItems.getErrorHandler().error(e, this.getClass().getName(), "getFocusRoot");
      }
      
      return dataSet;                  
    }
    
    /**
     * Decorates each crumb in place with a bi_focus script for its path and wraps the array as a
     * list; null crumb entries are skipped but stay in the list, and a null array gives null.
     */
    public DataObjectList getBreadCrumbs(RenderingContext cntx, DataObject hGrid)
    {
      DataObject [] breadCrumbs = m_selectItems.getBreadCrumbs();
      DataObjectList dataList = null;

      boolean supportsPartialPage = CaboUtils.supportsPartialPage(cntx) && 
          (m_selectItems.getQueryCustomizerContext() != null && 
           m_selectItems.getQueryCustomizerContext().isPartialRenderEnabled());

      
      if (breadCrumbs != null)
      {
        
        for(int i = 0; i < breadCrumbs.length; i++)
        {        
          DictionaryData pathData = (DictionaryData)breadCrumbs[i];
        
          if (pathData != null)
          {                                                              
              String fpName = (String)pathData.selectValue(cntx, "bi_fpName"); //$NON-NLS-1$

              String[][] params = {{"bi_fpName", fpName}}; //$NON-NLS-1$
              // Partial page support is worked out here from the context passed to the callback,
              // the same way render computes it.
              String destination = generatePartialPageJS(cntx, m_formName, m_selectItems, "bi_focus", supportsPartialPage, params, true);
              
              pathData.put("destination", destination); //$NON-NLS-1$
          }
        }
        dataList = new ArrayDataSet(breadCrumbs);
      }  
    
      return dataList;
    }
    
    /**
     * Expand all is disabled, and the two destination methods below return null to match.
     */
    public boolean isExpandAllEnabled(
      RenderingContext  context,
      DataObject        hGrid)
    {
      return false;
    }
    
    /**
     * @return null, there is no expand all destination.
     */
    public String getExpandAllDestination(RenderingContext cntx, DataObject hGrid)
    {
      return null;
    }
    
    /**
     * No collapse-all script is offered.
     */
    public String getCollapseAllDestination(RenderingContext cntx, DataObject hGrid)
    {
      return null;
    }
    
    
    /**
     * Only QueryBuilderNode rows get a bi_focus script for their full path; any other row returns
     * null.
     */
    public String getFocusDestination(RenderingContext cntx, DataObject hGrid, int rowIndex)
    {
      
      if (hGrid instanceof QueryBuilderNode)
      {        
        QueryBuilderNode qNode = (QueryBuilderNode)hGrid;
        boolean supportsPartialPage = CaboUtils.supportsPartialPage(cntx) && 
          (m_selectItems.getQueryCustomizerContext() != null && 
           m_selectItems.getQueryCustomizerContext().isPartialRenderEnabled());
        String[][] paramList = {{"bi_fpName", qNode.getFullPathName()}};
        
        return generatePartialPageJS(cntx, m_formName, m_selectItems, "bi_focus", supportsPartialPage, paramList, true);
      }
      
      return null;
    }

  }

  /**
   * Builds the search result table: one column stamp per column id, sortable headers from parallel
   * label data, and one block of model rows decorated with click scripts, using partialTargets for
   * the parent-folder script.
   */
  protected TableBean createSearchTable(RenderingContext context, SelectItems si, String[] colIds, String[] colLabels, 
                                        String formName, String tableDesc, boolean supportsRTLText, String[] partialTargets)
      throws NamingException
  {
    TableBean tableBean = new TableBean();
    // The table submits its form, and its id is the event origin so the partial targets built from
    // that id refer to it.
    tableBean.setFormSubmitted(true);
    
    String eventOrigin = si.getEventOrigin();

    tableBean.setName(si.getTableName());
    tableBean.setID(eventOrigin);

    tableBean.setWidth("100%"); //$NON-NLS-1$
    tableBean.setTableFormat(TableStyle.getRowBandingFormat());
    tableBean.setSummary(tableDesc);
    tableBean.setAlternateText(si.getResourceString("noItems")); //$NON-NLS-1$
    
    String imageBaseURI = FileUtils.getImageBaseURI(context);

    // The object icon shows the node type as its tooltip and shares the row's click script with
    // the link beside it.
    ImageBean objIcon = new ImageBean();     
    objIcon.setSourceBinding("icon");  //$NON-NLS-1$      
    objIcon.setHeight(TABLE_ROW_HEIGHT);
    objIcon.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue("bi_oType")); //$NON-NLS-1$

    // One DataBoundValue on the ON_CLICK_ATTR key is set on both icon and link, so both run the
    // folder script stored under that key for folder rows.
    DataBoundValue clickScript = new DataBoundValue(UIConstants.ON_CLICK_ATTR);
    objIcon.setAttributeValue(UIConstants.ON_CLICK_ATTR, clickScript);

    LinkBean objLink = new LinkBean();              
    objLink.setAttributeValue(UIConstants.TEXT_ATTR, new DataBoundValue("text"));     //$NON-NLS-1$
    objLink.setAttributeValue(UIConstants.ON_CLICK_ATTR, clickScript);
    objLink.setAttributeValue(UIConstants.DISABLED_ATTR, new DataBoundValue("disabled")); //$NON-NLS-1$
    objLink.setAttributeValue(UIConstants.STYLE_CLASS_ATTR, new DataBoundValue("styleClass")); //$NON-NLS-1$

    RowLayoutBean objectRowLayoutBean = new RowLayoutBean();

    objectRowLayoutBean.addIndexedChild(objIcon);       
    objectRowLayoutBean.addIndexedChild(new SpacerBean(3, 1));
    objectRowLayoutBean.addIndexedChild(objLink);

    // This stamp is a link wrapping an image bound to "image", whose click runs the
    // ONCLICK_LOCATION script.
    RowLayoutBean viewByHierarchyRowLayoutBean = new RowLayoutBean();

    LinkBean viewByHierLink = new LinkBean();              
    viewByHierLink.setAttributeValue(UIConstants.ON_CLICK_ATTR, new DataBoundValue(ONCLICK_LOCATION));     
    ImageBean viewByHierImg = new ImageBean();

    viewByHierImg.setSourceBinding(new DataBoundValue("image"));       //$NON-NLS-1$

    viewByHierLink.addIndexedChild(viewByHierImg);
    viewByHierarchyRowLayoutBean.addIndexedChild(viewByHierLink);

    // add the children to the table
    DataBoundValue dataBoundValue = null;

    // Stamps, header data and column formats are built in one pass so index i refers to the same
    // column in all three.
    if (colIds != null)
    {
      DictionaryData[] columns = new DictionaryData[colIds.length];
      DictionaryData[] value = new DictionaryData[colIds.length];

      // Each id picks a stamp: object_label uses the icon and link row, bi_viewInHierarchy the
      // hierarchy link, and any other id is shown as text bound to that id.
      for(int i =0; i < colIds.length; i++)
      {
        // pick the column stamp for each column id

        if (colIds[i].equals("object_label")) //$NON-NLS-1$
        {
          tableBean.addIndexedChild(objectRowLayoutBean);
        }
        else if (colIds[i].equals("bi_viewInHierarchy")) //$NON-NLS-1$
        {
          tableBean.addIndexedChild(viewByHierarchyRowLayoutBean);
        }
        else
        {
          tableBean.addIndexedChild(new DataTextNode(colIds[i]));
        }

        String tmp = colIds[i];

        // The header label is the matching entry in colLabels when there is one; otherwise
        // object_label gets the "name" resource and any other id shows the id itself.
        if (colLabels != null && colLabels.length > i)
        {
          tmp = colLabels[i];
        }
        else if (colIds[i].equals("object_label"))
        {
          tmp = si.getResourceString("name"); //$NON-NLS-1$
        }
 
        columns[i] = new DictionaryData();
        columns[i].put(COLUMN_TEXT, tmp);

        columns[i].put(COLUMN_VALUE, colIds[i]);
        value[i] = new DictionaryData();
        // Only the view-in-hierarchy column gets a column data format, iconButtonFormat; the
        // others get an empty format entry.
        if (colIds[i].equals("bi_viewInHierarchy"))
        {
         value[i].put("columnDataFormat", "iconButtonFormat"); //$NON-NLS-1$ //$NON-NLS-2$
        }
      }

      // The header stamp binds its text to COLUMN_TEXT and its value to COLUMN_VALUE in each
      // header data row.
      tableBean.setColumnHeaderData(new ArrayDataSet(columns));
      tableBean.setColumnFormats(new ArrayDataSet(value));

      SortableHeaderBean sortableHeaderBean = new SortableHeaderBean();

      dataBoundValue = new DataBoundValue(COLUMN_TEXT);

      // then need to set the text binding on that node.

      sortableHeaderBean.setTextBinding(dataBoundValue);

      // set the value to colvalue.
      dataBoundValue = new DataBoundValue(COLUMN_VALUE);

      sortableHeaderBean.setValueBinding(dataBoundValue);

      tableBean.setColumnHeaderStamp(sortableHeaderBean);
    }

    // set up the table rows from the model.
    DataSet yAxisData = null;

    try
    {
      // A NamingException here is reported and leaves the data null, so the table renders with no
      // rows.
      yAxisData = si.getModel();
    }
    catch(NamingException e)
    {
      si.getErrorHandler().error(e, this.getClass().getName(), "createSearchTable");     //$NON-NLS-1$
    }
    if (yAxisData != null)
    {
      int blockSize = si.getRowBlockSize();

      QueryBuilderNode tmpQbn;

      // now we need to check if the data size
      int len = 0;
      
      if (yAxisData != null)
      {
         len = yAxisData.getLength();
      }
      // Paging applies only when there is a positive block size and more rows than one block;
      // otherwise all len rows are listed.
      int vc = len;
      int start = si.getStartRow();
      int vs = -1;

      // The row count is capped by the rows left from start: with 50 rows, block size 20 and start
      // 41 it is min(20, 10) = 10.
      if (blockSize > 0 && len > blockSize)
      {          
        // only display as many as are available.
        vc = Math.min(blockSize, (len - start) + 1);

        tableBean.setBlockSize(blockSize);
        tableBean.setValue(start);
        tableBean.setMaxValue(len);
      }

      int i;

      // Only the visible block is copied into the table data, and the paging value and maximum set
      // above tell the table where that block sits.
      DataObject[] items = new DataObject[vc];

      for(i =0; i < vc; i++)
      {
          // Rows are read from index start - 1, so with start 21 the block holds model items 20
          // through 39.
          tmpQbn = (QueryBuilderNode)yAxisData.getItem(start + i -1);
          items[i] = tmpQbn;
          boolean disabled = false;
          String styleClass = "OraLinkText"; //$NON-NLS-1$
          
          // Only folder rows get a click script, which submits bi_selFolder with the folder's path
          // through the bean's event target for that event.
          if (tmpQbn.isFolder())
          {
            String[][] params = {{"bi_fpName", tmpQbn.getFullPathName()}};
            String submitScript = 
                CaboUtils.getSubmitFormScriptWithEventTarget(context,false, true, true,
                                                     formName, si.getEventSource(), eventOrigin, null,
                                                     "bi_selFolder", params, si.getEventTarget("bi_selFolder")); //$NON-NLS-1$ //$NON-NLS-2$
            tmpQbn.putProperty(UIConstants.ON_CLICK_ATTR, submitScript);
            if (disabled)
            {
               styleClass = "OraNavBarInactiveLink"; //$NON-NLS-1$
            }
          }
          
          // These two properties feed the link's disabled and styleClass bindings, so every row
          // sets them.
          tmpQbn.putProperty("disabled", new Boolean(disabled)); //$NON-NLS-1$
          tmpQbn.putProperty("styleClass", styleClass); //$NON-NLS-1$
          
          // The view-in-hierarchy script submits bi_selFolder with the row's parent folder, built
          // with the same fixed first three parameters as generatePartialPageJS.
          String params[][] = {{"bi_cPath", si.getEventOrigin()},
                               {"source", si.getEventSource()}, 
                               {"event", "bi_selFolder"},
                               {"bi_fpName", tmpQbn.getParentFolder()}
                               };
          
          // The partial targets come from the caller, so this script refreshes the same components
          // as the rest of the page.
          String script = CaboUtils.getBaseSubmitFormScript(context, false, true, 
                                                            true, formName, null, null, params, 
                                                            (String[][])null, true, partialTargets);                        
          
          tmpQbn.putProperty(ONCLICK_LOCATION, script);
          

          // The flag passed as the reading direction is the RTL flag render computed, so icons
          // follow the page direction.
          tmpQbn.updateNodeIcon(context, supportsRTLText);
      }

      // Rows are the QueryBuilderNode objects themselves, so the properties put on them above are
      // what the stamps read.
      tableBean.setTableData(new ArrayDataSet(items));
    }

    return tableBean;
  }  
       
}
