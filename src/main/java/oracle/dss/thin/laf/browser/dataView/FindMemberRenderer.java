package oracle.dss.thin.laf.browser.dataView;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Dictionary;
import java.util.Enumeration;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.NodeUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.TextNode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.beans.layout.ContentFooterBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.nav.ButtonBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.beans.table.ColumnBean;
import oracle.cabo.ui.beans.table.SingleSelectionBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataSet;
import oracle.cabo.ui.data.DictionaryData;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.EventTarget;
import oracle.dss.thin.beans.ThinRuntimeException;
import oracle.dss.thin.beans.crosstab.ThinCrosstab;
import oracle.dss.thin.beans.dataView.FindMember;
import oracle.dss.thin.beans.dataView.FindMemberBean;
import oracle.dss.thin.beans.dataView.ThinDataviewCommon;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataException;

public class FindMemberRenderer extends ThinDialogRenderer 
{
  public void render(
    RenderingContext context,
    UINode         node
    ) throws IOException
  {
    //
    // This method creates a FindMember panel.  The bean's
    // FIND_MEMBER_ATTR attribute is associated with an object
    // of the FindMember class.  The FindMemberRenderer class uses
    // the attributes from FindMember to generate a suitable panel.
    //

    //
    // Get hold of the FindMember bean
    //
    Object findMemberObject = node.getAttributeValue(
      context, 
      FindMemberBean.FIND_MEMBER_ATTR
      );
    FindMember findMemberInfo = null;
    if (findMemberObject instanceof FindMember )
      findMemberInfo = (FindMember)findMemberObject;

    if (findMemberInfo == null)
    {
      //
      // The FindMember wasn't bound to the bean.  Use a default one
      // and log the problem.
      //
      findMemberInfo = new FindMember();
      // The locale must be set before the first resource lookup so that the error message below is
      // localized.
      findMemberInfo.setLocale(context.getLocaleContext().getLocale());

      String errorMessage = MessageFormat.format(
        findMemberInfo.getResourceString("19051"), 
        new String[] {
          "FindMember", 
          "FindMemberBean" 
        }
        );
      // A missing FindMember is only logged. Rendering goes on with the default object.
      context.getErrorLog().logMessage(errorMessage);
    }

    //
    // Get hold of some handy objects
    //
    String parentFormName = CaboUtils.getParentFormName(context, node);
    //
    // Check to see if the form is null
    //
    if (CaboUtils.renderParentFormNull(context, node, parentFormName, findMemberInfo))
    {
      // When this helper reports that it has handled a missing parent form, nothing more is
      // rendered.
      return;
    }      

    // Get hold of the View
    ThinDataviewCommon dataViewBean = findMemberInfo.getView();
    // With no view bound, a new ThinCrosstab supplies the model and the layer labels.
    if (dataViewBean == null)
      dataViewBean = new ThinCrosstab();


    //
    // For localization purposes, get the label that applies to this
    // edge/layer combination.
    //
    DataAccess daService = dataViewBean.getModel().getDataAccess();
    int edge = findMemberInfo.getEdge();
    int layer = findMemberInfo.getLayer();

    try
    {
      // With no data access, nothing is rendered and no error is raised.
      if(daService != null)
      {
        // The edge/layer label fills the first argument of the localized findFormat pattern to
        // form the header title.
        String edgeLabel = dataViewBean.getLayerLabel(daService, edge, layer);
        String searchFormat = findMemberInfo.getResourceString("findFormat");
        MessageFormat messageFormat = new MessageFormat(searchFormat);
        //
        // Create header
        //
        Object[] formatArgs = { edgeLabel };
        HeaderBean uiHeader = new HeaderBean(messageFormat.format(formatArgs));
        
        //
        // Create stack layout panes.
        //
        
        StackLayoutBean uiStack = new StackLayoutBean();
        // A 1x10 spacer separates the search pane from the results pane.
        SpacerBean uiSeparator = new SpacerBean(1, 10);
        uiStack.setSeparator(uiSeparator);
        
        
        HeaderBean uiTop = new HeaderBean(findMemberInfo.getResourceString("search"));
      
        UINode searchArea = createSearchArea(context, findMemberInfo, parentFormName);
        uiTop.addIndexedChild(searchArea);
        uiStack.addIndexedChild(uiTop);

        //
        // Generate table to display the members found.
        //

        HeaderBean uiBottom = new HeaderBean(findMemberInfo.getResourceString("results"));
        uiBottom.addIndexedChild(new SpacerBean(1, 10));
        
        UINode mTable = createTable(
          context, 
          findMemberInfo, 
          dataViewBean, 
          parentFormName
          );
        
        uiBottom.addIndexedChild(mTable);
        uiStack.addIndexedChild(uiBottom);
      
        // Set the header's ID to the node's ID when the facet is editable
        if (CaboUtils.isEditableFacet(context))
          uiHeader.setID(node.getID());
      
        uiHeader.addIndexedChild(uiStack);
        // The header is rendered only after the whole tree beneath it has been attached.
        uiHeader.render(context);
      }
    }
    catch(DataException daException)
    {
      // Data errors are rethrown unchecked under message code 19475, and the cause is kept.
      throw new ThinRuntimeException("19475",
        findMemberInfo.getResourceString("19475"),
        daException);
    }
  }
  
  protected UINode createSearchArea(RenderingContext context,
    FindMember findMemberInfo, String  parentFormName)
  {
    // Create node for search pane
    StackLayoutBean searchArea = new StackLayoutBean();
    // This one spacer node is added on both sides of the text input.
    SpacerBean uiSpacer = new SpacerBean(10, 1);
    
    searchArea.addIndexedChild(new SpacerBean(1, 10));
   
    // Add the text instructions as a child of the search field.
    UINode introText = new StyledTextBean(findMemberInfo.getResourceString("findIntroText"),
      "OraInstructionText");
    searchArea.addIndexedChild(introText);
  
  
    searchArea.addIndexedChild(new SpacerBean(1, 10));
    URLEncoder encoder = CaboUtils.getURLEncoder(context);


    RowLayoutBean hLayout = new RowLayoutBean();
    StyledTextBean promptText = new StyledTextBean(findMemberInfo.getResourceString("searchBy"),
      "OraPromptText");
    hLayout.addIndexedChild(promptText);
    hLayout.addIndexedChild(uiSpacer);
    
    String searchStr = findMemberInfo.getSearchString();
    // The field is named with the URL-encoded "bi_str" + event origin and prefilled with the last
    // search string.
    TextInputBean searchInput = new TextInputBean(encoder.encodeParameter("bi_str" + findMemberInfo.getEventOrigin()), searchStr, 25, 1);
  
    String inputID = "_bi_str" + findMemberInfo.getEventOrigin();
    searchInput.setID(inputID);
    // Linking the prompt to the input's ID makes the prompt act as the field's label.
    promptText.setLabeledNodeID(inputID);
  
    hLayout.addIndexedChild(searchInput);
    hLayout.addIndexedChild(uiSpacer);
  
    // Create search button.  The JavaScript invoked by this button
    // submits the form.
    ButtonBean searchButton = new ButtonBean();
    NodeUtils.setTextAndAccessKey(searchButton, findMemberInfo.getResourceString("go"));
  
    CaboUtils.setAccessKeyShortDesc(context, 
                                       searchButton,
                                       findMemberInfo.getResourceString("accessFormat"),
                                       findMemberInfo.getResourceString("go"),
                                       findMemberInfo.getResourceString("findMemberSearchDesc"));
    
    // The Go button submits a bi_search event, with the event origin used in both origin
    // positions.
    searchButton.setOnClick(CaboUtils.getSubmitFormScriptWithEventTarget( context,
                                                                       false,
                                                                       true,
                                                                       true,
                                                                       parentFormName,
                                                                       findMemberInfo.getEventSource(),
                                                                       findMemberInfo.getEventOrigin(),
                                                                       findMemberInfo.getEventOrigin(),
                                                                       "bi_search",
                                                                       (String[][]) null,
                                                                       findMemberInfo.getEventTarget("bi_search")));
  
    hLayout.addIndexedChild(searchButton);
  
    searchArea.addIndexedChild(hLayout);
    return searchArea;
  }
  
  
  protected UINode createTable(RenderingContext    context,
                            FindMember           findMemberInfo,
                            ThinDataviewCommon dataViewBean,
                            String               parentFormName
                            ) throws DataException
  {
    // When a data view is present, its thin bean name replaces the event origin as the default
    // target for bi_page events.
    String tEventOrigin = findMemberInfo.getEventOrigin();
    if(dataViewBean != null)
      tEventOrigin = dataViewBean.getThinBeanName();
    // Keep track of the current position with the data
      
  
    int selectedIndex = -1;
    DataAccess daAccess = dataViewBean.getModel().getDataAccess();
    String currentPos = null;
    // The current position is only looked up for edge 2
    if(daAccess != null && findMemberInfo.getEdge() == 2)
    {
      int[]currentPositions = daAccess.getEdgeCurrentHPos(findMemberInfo.getEdge());
      // Index by layer only when the array is long enough to hold that layer.
      if(currentPositions != null && currentPositions.length > findMemberInfo.getLayer())
        currentPos = Integer.toString(currentPositions[findMemberInfo.getLayer()]);
    }


    // Create a stack layout to encapsulate the table and any button group
    StackLayoutBean tableArea = new StackLayoutBean();

    // Create table used for Members list.
    TableBean tMemberTable = new TableBean();

    //
    // Set the name, width, and format of the table.
    //
    tMemberTable.setName(findMemberInfo.getEventOrigin());
    tMemberTable.setWidth("100%");
    tMemberTable.setTableFormat(TableStyle.getRowBandingFormat());
    tMemberTable.setSummary(findMemberInfo.getResourceString("findMemberTableDesc"));
    
    // Member column header
    ColumnBean headerMember = new ColumnBean();
    headerMember.setColumnHeader(new TextNode(findMemberInfo.getResourceString("member")));

    // Big - set to 100%.
    headerMember.setColumnFormat(new DictionaryData("width", "100%"));

    // Use binding.  The link text is bound to longName and the
    // onClick to the item's onClick value.
    LinkBean text = new LinkBean();
    text.setTextBinding("longName");
    // Each row's link takes its onClick from the row data under the same attribute key.
    text.setAttributeValue(UIConstants.ON_CLICK_ATTR, new DataBoundValue(UIConstants.ON_CLICK_ATTR));
    
    headerMember.addIndexedChild(text);
    tMemberTable.addIndexedChild(headerMember);

    // Display this message if we have no members
    tMemberTable.setAlternateText(findMemberInfo.getResourceString("noItems"));
    
    DataSet dataSet = findMemberInfo.getModel();

    int blockSize = findMemberInfo.getRowBlockSize();
  
    //
    // Set block size based on number of items and the row block size
    //
    int visibleSize = (dataSet != null) ? (dataSet.getLength()) : (0);
    int tableSize = visibleSize;
    int tableStartPos = findMemberInfo.getStartRow();
  
    // Paging is used only when the block size is positive and there are more rows than fit in one
    // block. Otherwise every row is listed at once.
    if( (blockSize > 0) && (visibleSize > blockSize) )
    {
      //
      // Set block size based on the remaining rows
      //
      tableSize = Math.min(blockSize, ((visibleSize - tableStartPos) + 1));
      tMemberTable.setBlockSize(blockSize);
  
      //
      // Set starting position from the state info.
      //
      tMemberTable.setValue(tableStartPos);
      // The maximum value is the total row count, so the paging control covers all rows, not just
      // this block.
      tMemberTable.setMaxValue(visibleSize);
      tMemberTable.setFormSubmitted(true);
    }
    
    //
    // Keep track of selected rows.  Create a string of data that we
    // will append to the page that keeps track of the selected
    // position
    //
    String vPosArrayName = findMemberInfo.getEventOrigin() + "_hPos";
    // This builds a script array named eventOrigin + "_hPos" with one entry per rendered row.
    // Entry i holds the hPos of row i, which getSelectedItem returns.
    StringBuffer positionsBuffer = new StringBuffer();
    positionsBuffer.append("var ");
    positionsBuffer.append(vPosArrayName);
    positionsBuffer.append("=new Array(");
    positionsBuffer.append(tableSize);
    positionsBuffer.append(");");
    

    // There is one slot per rendered row, filled in the loop below in the same order as the hPos
    // array.
    DataObject [] itemsToRender = new DataObject[tableSize];

    //
    // Place each of the members into the table.
    //
    DictionaryData item = null;

    for (int memberIndex = 0; memberIndex < tableSize; memberIndex ++) 
    {
      // Subtract 1 to turn the 1-based start row into a 0-based item index, so start row 1 and
      // memberIndex 0 read item 0. When the data set is null, tableSize is 0 and this line never
      // runs.
      item = (DictionaryData) dataSet.getItem((memberIndex + tableStartPos) - 1);
      itemsToRender[memberIndex] = item;


      //
      // The hPos is what will be clicked on
      //
      String hPos = 
        item.selectValue(
          context, 
          "hPos").toString();

      // The row whose hPos matches the current position becomes the default selection. If none
      // matches, selectedIndex stays -1 and nothing is selected.
      if(hPos != null && hPos.equals(currentPos))
      {
        selectedIndex = memberIndex;
      }
      
      //
      // Build the submit script for this member
      //
      StringBuffer onClickBuffer = new StringBuffer();

      //
      // These variables keep track of the way paging controls work for
      // this table.
      //

      // Typically, paging controls target the edges.  Other paging
      // controls just request a pop-up Find Member.
      if(!findMemberInfo.isPagingControlPopup())
      {
        //
        // Submit a bi_select event for this edge, layer and slice.
        //
        
        String goString[][] = {
                                {"bi_edge", Integer.toString(findMemberInfo.getEdge())}, 
                                {"bi_layer", Integer.toString(findMemberInfo.getLayer())},
                                {"bi_slice", hPos}
                              };

        onClickBuffer.append(
          CaboUtils.getSubmitFormScriptWithEventTarget(
                            context,
                            false,
                            true,
                            true,
                            parentFormName,
                            findMemberInfo.getEventSource(),
                            findMemberInfo.getEventOrigin(),
                            findMemberInfo.getEventOrigin(),
                            "bi_select",
                            goString,
                            findMemberInfo.getEventTarget("bi_select")
                            ));
      }
      else
      {
        //
        // The Find Member runs in a pop-up window.  Submit a bi_page
        // event carrying the hPos plus any extra event parameters,
        // then close the window.
        //
        String tThinBeanName = "";
        String destinationName = "";
        // Unless the bi_page target names a frame, the pop-up submits into the parent window.
        String targetFrame = PARENT_WINDOW_NAME;
        Dictionary extraEventParams = null;
        int extraEventParamsSize = 0;

        EventTarget tEventTarget = findMemberInfo.getEventTarget("bi_page");
        if(tEventTarget != null)
        {
          // A bi_page target without its own thin bean falls back to the event origin. A missing
          // destination becomes an empty string.
          tThinBeanName = tEventTarget.getThinBeanTarget() != null ? 
                            tEventTarget.getThinBeanTarget() : 
                            tEventOrigin;
          destinationName = tEventTarget.getDestination() != null ? 
                               tEventTarget.getDestination() : 
                               "";
          if(tEventTarget.getTargetFrame() != null)
            targetFrame = tEventTarget.getTargetFrame();
          extraEventParams = tEventTarget.getExtraEventParameters();
          extraEventParamsSize = extraEventParams != null ? 
                                    extraEventParams.size() :
                                    0;
        }
        else
          tThinBeanName = tEventOrigin;
          
        // One slot is made for every extra parameter. A parameter whose value is null leaves its
        // slot as a pair of nulls, but the index still advances, so the count always matches the
        // dictionary size.
        String goString[][] = new String[3 + extraEventParamsSize][2];
        goString[0] = new String[]{"source", tThinBeanName};
        goString[1] = new String[]{"event", "bi_page"};        
        // The parameter name joins the layer and the bean name. Layer 1 with bean "crosstab1"
        // gives "bi_1crosstab1".
        goString[2] = new String[]{"bi_" + findMemberInfo.getLayer() + tThinBeanName, hPos};

        if(extraEventParams != null)
        {
          String parameterName;
          String parameterValue;
          int extraParametersIndex = 0;
          Enumeration extraEvents = extraEventParams.keys();
          while(extraEvents.hasMoreElements())
          {
            // Get the name
            parameterName = (String) extraEvents.nextElement();
                    
            // Get the value
            parameterValue = (String) extraEventParams.get(parameterName);
        
            if(parameterValue != null)
            {
              goString[3 + extraParametersIndex] = new String[]{parameterName, parameterValue};
            }
            ++extraParametersIndex;
          }
        }

        //
        // Get the script used to submit the form
        //  
        String submitString = CaboUtils.getSubmitFormScript(
                            context, 
                            false,
                            false,
                            true,
                            parentFormName,
                            destinationName,
                            targetFrame,
                            goString, 
                            (String[][]) null,
                            true);
        // Submit first, then close the pop-up. CLOSE_WINDOW ends with return false, so the click
        // does no default action.
        onClickBuffer.append(submitString);
        onClickBuffer.append(';');
        onClickBuffer.append(CLOSE_WINDOW);
      }

      item.put(UIConstants.ON_CLICK_ATTR, onClickBuffer.toString());

      positionsBuffer.append(vPosArrayName);
      positionsBuffer.append("[");
      positionsBuffer.append(memberIndex);
      positionsBuffer.append("]=");
      positionsBuffer.append("\"");
      positionsBuffer.append(hPos);
      positionsBuffer.append("\";");
    }
  
    // Create model for inclusion in table.
    tMemberTable.setTableData(new ArrayDataSet(itemsToRender));
  
    //
    // The SingleSelectionBean that we pass to the TableBean is used to
    // pass our default selection information.  The table is proxied.
    //
    SingleSelectionBean selectionBean = new SingleSelectionBean(selectedIndex, "");
  
    // Proxying the table lets the TableProxy in getSelectedItem read its selected row. The table
    // is named by the event origin, which is the same name generateSelectOnClick passes to
    // getSelectedItem.
    tMemberTable.setProxied(true);
    tMemberTable.setTableSelection(selectionBean);
    tableArea.addIndexedChild(tMemberTable);
  
  
    if(findMemberInfo.isPagingControlPopup())
    {
      //
      // Create a button group for the table
      //
  
      ButtonBean selectButton = new ButtonBean();
  
      NodeUtils.setTextAndAccessKey(selectButton, findMemberInfo.getResourceString("select"));
  
      CaboUtils.setAccessKeyShortDesc(context, 
                                         selectButton,
                                         findMemberInfo.getResourceString("accessFormat"),
                                         findMemberInfo.getResourceString("select"),
                                         findMemberInfo.getResourceString("findMemberSelectDesc"));

      String onClickStr = generateSelectOnClick(
                            context, 
                            parentFormName, 
                            findMemberInfo, 
                            tEventOrigin, 
                            vPosArrayName);
      selectButton.setOnClick(onClickStr);
  
      ButtonBean cancelButton = new ButtonBean();

      NodeUtils.setTextAndAccessKey(cancelButton, findMemberInfo.getResourceString("cancel"));

      CaboUtils.setAccessKeyShortDesc(context, 
                                         cancelButton,
                                         findMemberInfo.getResourceString("accessFormat"),
                                         findMemberInfo.getResourceString("cancel"),
                                         findMemberInfo.getResourceString("findMemberCancelDesc"));

      StringBuffer cancelScript = new StringBuffer();
      // Cancel restores the opener form's earlier action before closing, so the opener form
      // submits to its previous action again.
      cancelScript.append("top.opener.viewForm.action = ");
      cancelScript.append("top.opener.oldViewFormAction; ");

      cancelScript.append(CLOSE_WINDOW);

      cancelButton.setOnClick(cancelScript.toString());

  
      ContentFooterBean uiTableFooter = new ContentFooterBean();
      RowLayoutBean uiButtonGroup = new RowLayoutBean();
      uiButtonGroup.addIndexedChild(cancelButton);
  
      uiButtonGroup.addIndexedChild(new SpacerBean(10, 10));
      uiButtonGroup.addIndexedChild(selectButton);
      uiTableFooter.addIndexedChild(uiButtonGroup);
      tableArea.addIndexedChild(uiTableFooter);
    }

    // getSelectedItem is emitted in the same script block as the hPos array. The Select button
    // needs both to map the selected row index back to an hPos.
    positionsBuffer.append(SELECTED_ITEM_JAVASCRIPT);
    ScriptBean hPositionsScript = new ScriptBean();
    hPositionsScript.setText(positionsBuffer.toString());
    tableArea.addIndexedChild(hPositionsScript);

    return tableArea;
  }

  protected String generateSelectOnClick(RenderingContext  context, 
    String                    parentFormName,
    FindMember                findMemberInfo,
    String                    tEventOrigin,
    String                    vPosArrayName)
  {
    //
    // This method generates the onClick event inserted in the
    // Select button displayed by the FindMemberRenderer.
    //
    StringBuffer onClickBuffer = new StringBuffer();

    //
    // Look up the hPos of the selected row in the array of hPos values.
    //
    onClickBuffer.append("var selectedItem = ");
    onClickBuffer.append("getSelectedItem");
    onClickBuffer.append("(");
    onClickBuffer.append("'");
    onClickBuffer.append(CaboUtils.createStringLiteral(findMemberInfo.getEventOrigin()));
    onClickBuffer.append("'");
    onClickBuffer.append(", ");
    onClickBuffer.append(vPosArrayName);
    onClickBuffer.append(");");

    //
    // If no item is selected, put up an alert message.
    //
    onClickBuffer.append("if (selectedItem == (void 0))");
    // With no row selected, the handler alerts and returns before any submit, so the pop-up stays
    // open.
    onClickBuffer.append("{");
    onClickBuffer.append("alert('"); 
    onClickBuffer.append(CaboUtils.createStringLiteral(findMemberInfo.getResourceString("noItems")));
    onClickBuffer.append("'); return; }");

    //
    // The Select button works very much like the paging buttons
    // in that it submits using the bi_page event with the selected hPos.
    //

    //
    // These variables keep track of the way paging controls work for
    // this table.
    //
    String targetSpec = tEventOrigin;
    // These are the same defaults as the per-row bi_page script in createTable, overridden by the
    // bi_page event target when one is set.
    String targetFrame = PARENT_WINDOW_NAME;
    String destinationName = "";
    Dictionary extraEventParams = null;

    EventTarget tEventTarget = findMemberInfo.getEventTarget("bi_page");
    if(tEventTarget != null)
    {
      targetSpec = tEventTarget.getThinBeanTarget() != null ? 
                    tEventTarget.getThinBeanTarget() : 
                    tEventOrigin;
      destinationName = tEventTarget.getDestination() != null ? 
                               tEventTarget.getDestination() : 
                               "";
      if(tEventTarget.getTargetFrame() != null)
        targetFrame = tEventTarget.getTargetFrame();
      extraEventParams = tEventTarget.getExtraEventParameters();
    }
    
    // Unlike the per-row scripts in createTable, extra event parameters are not folded into
    // goString here. They are passed to getSubmitFormScript as a separate array.
    String goString[][] = new String[3][2];
    // Source and event are wrapped as quoted literals. The slice value is the bare name
    // selectedItem, the script variable declared at the start of this onClick, so the hPos of the
    // chosen row is read when the button is clicked.
    goString[0] = new String[]{"source", "'" + CaboUtils.createStringLiteral(targetSpec) + "'"};
    goString[1] = new String[]{"event", "'" + CaboUtils.createStringLiteral("bi_page") + "'"};        
    goString[2] = new String[]{"bi_" + findMemberInfo.getLayer() + targetSpec, "selectedItem"};

    String[][] extraParams = null;
    
    if(extraEventParams != null)
    {
      // The array size matches the dictionary size, and a null value leaves its slot as a pair of
      // nulls.
      extraParams = new String[extraEventParams.size()][2];
      String parameterName;
      String parameterValue;
      int extraParametersIndex = 0;
      Enumeration extraEvents = extraEventParams.keys();
      while(extraEvents.hasMoreElements())
      {
        // Get the name
        parameterName = (String) extraEvents.nextElement();
                
        // Get the value
        parameterValue = (String) extraEventParams.get(parameterName);
    
        if(parameterValue != null)
        {
          extraParams[extraParametersIndex] = new String[]{parameterName, parameterValue};
        }
        ++extraParametersIndex;
      }
    }
    
    //
    // Get the JavaScript responsible for submitting the form.
    //
    String selectedString = CaboUtils.getSubmitFormScript(
                            context, 
                            false,
                            false,
                            true,
                            parentFormName,
                            destinationName,
                            targetFrame,
                            goString, 
                            extraParams,
                            false);
    onClickBuffer.append(selectedString);

    onClickBuffer.append(';');
    
    // Close the window
    onClickBuffer.append(CLOSE_WINDOW);
    
    return onClickBuffer.toString();
  }
  
  /**
   * Returns the array entry for the selected row. When no row is selected (selectedRow -1), it
   * returns undefined, which the Select handler checks for.
   */
  private static final String SELECTED_ITEM_JAVASCRIPT = 
    "function getSelectedItem(tableName, itemArray){ var proxy = new TableProxy(tableName); var selectedRow = proxy.getSelectedRow(); if (selectedRow > -1) {   return itemArray[selectedRow]; } return (void 0);}";
  
  
  protected static final String COLUMN_TEXT = "col";
  
  /**
   * Name of the array that keeps track of the hPositions that correspond
   * to the rows in the table.
   *
   */
  protected static final String HPOS_ARRAY_NAME = "_hPos";

  /**
   * Closes the top-level window and returns false so the click does nothing further.
   */
  protected static final String CLOSE_WINDOW = 	"top.close();return false;";

  
  /**
   * This is the name of the window that should
   * be targeted by the Find Member Dialog.
   */
  protected static final String PARENT_WINDOW_NAME = "ParentWindow";
}
