/*
 * Renders a view-type selector as one row: a radio button for each configured view type, graph
 * type and subtype drop-downs beside the graph option, a Go button that does a partial-page
 * submit, and an optional advanced link that does a full form submit. render reads the
 * ViewTypeTool from the bean, works out which type is currently selected, and calls addViewType
 * once per configured type. addViewType builds the graph widgets through addGraphTypeNode, which
 * writes JavaScript arrays mapping each graph type to its subtype names and values.
 * addGraphTypeNode can also store a newly built graph type converter on the tool, and later
 * renders reuse it.
 */
package oracle.dss.thin.laf.browser.tools;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Vector;

import oracle.cabo.share.url.FormEncoder;
import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.NodeUtils;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.RawTextBean;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.OptionBean;
import oracle.cabo.ui.beans.form.RadioButtonBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.nav.ButtonBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.dss.graph.GraphTypeAndSubtype;
import oracle.dss.graph.GraphTypeConverter;
import oracle.dss.graph.Subtype;
import oracle.dss.graph.Type;
import oracle.dss.graph.gui.GraphTypeConverterAdapter;
import oracle.dss.graph.gui.UIGraphAdapter;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.EventTarget;
import oracle.dss.thin.beans.crosstab.ThinCrosstab;
import oracle.dss.thin.beans.dataView.ThinDataviewCommon;
import oracle.dss.thin.beans.graph.ThinGraph;
import oracle.dss.thin.beans.table.ThinTable;
import oracle.dss.thin.beans.tools.BaseViewTool;
import oracle.dss.thin.beans.tools.ViewTypeTool;
import oracle.dss.thin.beans.tools.ViewTypeToolBean;

/**
 * Holds no fields, so all per-render state comes from the bean's ViewTypeTool attribute and the
 * rendering context.
 */
public class ViewTypeToolRenderer implements Renderer {

  public ViewTypeToolRenderer() {
  }

  public void render(RenderingContext context, UINode viewTypeToolBean) throws IOException {
    // Get the ViewTypeTool object.
    Object viewTypeToolObj = viewTypeToolBean.getAttributeValue(context, ViewTypeToolBean.VIEW_TYPE_TOOL_ATTR);
    ViewTypeTool viewTypeTool = null;
    if(viewTypeToolObj instanceof ViewTypeTool)
      viewTypeTool = (ViewTypeTool)viewTypeToolObj;

    // When the attribute is missing or is not a ViewTypeTool, a default tool using the context
    // locale is created so rendering can go on. A localized message with the two class names
    // substituted is logged as an error.
    if(viewTypeTool == null) {
      viewTypeTool = new ViewTypeTool();
      viewTypeTool.setLocale(context.getLocaleContext().getLocale());
      String errorStr = viewTypeTool.getResourceString("19051");
      String[] replacementArray = new String[2];
      replacementArray[0] = "ViewTypeTool";
      replacementArray[1] = "ViewTypeToolBean";
      errorStr = MessageFormat.format(errorStr, replacementArray);
      context.getErrorLog().logMessage(errorStr);
    }

    String parentFormName = CaboUtils.getParentFormName(context, viewTypeToolBean);
    // When the helper reports that it has handled a missing parent form, nothing more is rendered.
    if(CaboUtils.renderParentFormNull(context, viewTypeToolBean, parentFormName, viewTypeTool))
      return;
    String[] partialTargets = BaseViewTool.getPartialTargets(context, viewTypeTool);
    String[] viewTypes = viewTypeTool.getViewTypes();
    String eventOrigin = viewTypeTool.getEventOrigin();
    ThinDataviewCommon view = viewTypeTool.getView();
    String viewType = null;
    // Precedence is crosstab, then table, then graph, and a view only counts when its type appears
    // in viewTypes.
    if(view != null) {
        if((view instanceof ThinCrosstab) && isViewTypeEnabled(viewTypes, "crosstab"))
          viewType = "crosstab";
        else if((view instanceof ThinTable) && isViewTypeEnabled(viewTypes, "table"))
          viewType = "table";
        else if((view instanceof ThinGraph) && isViewTypeEnabled(viewTypes, "graph"))
          viewType = "graph";
    }

    // Falls back to the first configured type. For example, a ThinGraph view with viewTypes
    // {"table","crosstab"} selects "table".
    if(viewType == null)
        viewType = viewTypes[0];
    // This is not the dataID for this component. Just using the same
    // mechanism as is used to create dataIDs for component data values.
    // Using "bi_vt" prefix so component data values for this component will
    // start with "bi_vt".
    String dataID = "bi_vt" + eventOrigin;
    URLEncoder urlEncoder = CaboUtils.getURLEncoder(context);
    // Every radio button uses this encoded name, so they form one group whose submitted value is
    // the chosen type string.
    String paramName = dataID;
    // Encode the component itemName:
    paramName = urlEncoder.encodeParameter(paramName);

    // Build the main document.
    //
    SpacerBean hspacer = new SpacerBean(10, 1);
    RowLayoutBean rowLayoutBean = new RowLayoutBean();

    String rowLayoutBeanID = null;
    // In an editable facet the row takes the bean's own ID; otherwise it takes the tool's event
    // origin.
    if(CaboUtils.isEditableFacet(context))
      rowLayoutBeanID = viewTypeToolBean.getID();
    else
      rowLayoutBeanID = viewTypeTool.getEventOrigin();
    rowLayoutBean.setID(rowLayoutBeanID);

    // Each type's cells are followed by a 10x1 spacer, and the same spacer instance is added every
    // time.
    for(int i=0; i<viewTypes.length; i++) {
      addViewType(context, parentFormName, viewTypeTool, eventOrigin,
                  rowLayoutBean, paramName, viewTypes, viewType, i);
      rowLayoutBean.addIndexedChild(hspacer);
    }

    // Add the submit Go button.
    ButtonBean buttonBean =  new ButtonBean();
    NodeUtils.setTextAndAccessKey(buttonBean, viewTypeTool.getResourceString("go"));
    CaboUtils.setAccessKeyShortDesc(context, buttonBean, viewTypeTool.getResourceString("accessFormat"),
                                    viewTypeTool.getResourceString("go"),
                                    viewTypeTool.getResourceString("viewTypeDesc"));

    // The Go button submits the "bi_viewType" event as a partial-page request, so only the listed
    // partial targets are refreshed.
    EventTarget viewTypeEventTarget = viewTypeTool.getEventTarget("bi_viewType");
    String buttonScriptBeanText =
      CaboUtils.getPartialPageSubmitFormScriptWithEventTarget(context, false, true,
        true, parentFormName, viewTypeTool.getEventSource(), eventOrigin,
        eventOrigin, "bi_viewType", null, viewTypeEventTarget, partialTargets);

    buttonBean.setOnClick(buttonScriptBeanText);
    rowLayoutBean.addIndexedChild(buttonBean);

    // The advanced link sends "bi_adViewType" through a full form submit that takes no partial
    // targets.
    if(viewTypeTool.isAdvancedLinksDisplayed()) {
      LinkBean advancedLinkBean = new LinkBean();
      String linkLabel = viewTypeTool.getAdvancedLinkLabel();
      // A null configured label falls back to the localized "viewTypeAdvanced" string.
      if(linkLabel == null)
        linkLabel = viewTypeTool.getResourceString("viewTypeAdvanced");
      advancedLinkBean.setText(linkLabel);
      viewTypeEventTarget = viewTypeTool.getEventTarget("bi_adViewType");
      String linkScriptBeanText =
        CaboUtils.getSubmitFormScriptWithEventTarget(context, false, true,
          true, parentFormName, viewTypeTool.getEventSource(), eventOrigin,
          eventOrigin, "bi_adViewType", null, viewTypeEventTarget);

      advancedLinkBean.setOnClick(linkScriptBeanText);
      rowLayoutBean.addIndexedChild(new SpacerBean(5, 1));
      rowLayoutBean.addIndexedChild(advancedLinkBean);
    }

    rowLayoutBean.render(context);
  }

  /**
   * Appends the cells for the view type at viewTypeIndex to the row; myViewType decides whether
   * its radio button starts checked.
   */
  protected void addViewType(RenderingContext context, String parentFormName,
                             ViewTypeTool viewTypeTool, String eventOrigin,
                             RowLayoutBean rowLayoutBean, String paramName,
                             String[] viewTypes, String myViewType, int viewTypeIndex) {
    boolean isVerifyMode = CaboUtils.isVerifyMode(context);
    // A type string other than crosstab, table or graph adds nothing to the row.
    String viewType = viewTypes[viewTypeIndex];
    if(viewType.equals("crosstab")) {
      RadioButtonBean crosstabRadioButtonBean =
        new RadioButtonBean(paramName, viewTypeTool.getResourceString("crosstab"));
      crosstabRadioButtonBean.setValue("crosstab");
      boolean selected = myViewType.equals("crosstab");
      crosstabRadioButtonBean.setSelected(selected);
      CellFormatBean cb = new CellFormatBean();
      cb.setWrappingDisabled(true);
      // In verify mode, raw NOVERIFY markers wrap the radio button inside its cell.
      if(isVerifyMode)
        cb.addIndexedChild(new RawTextBean("<!-- NOVERIFY_BEGIN-->"));
      cb.addIndexedChild(crosstabRadioButtonBean);
      if(isVerifyMode)
        cb.addIndexedChild(new RawTextBean("<!-- NOVERIFY_END-->"));
      rowLayoutBean.addIndexedChild(cb);
    }
    else if(viewType.equals("table")) {
      RadioButtonBean tableRadioButtonBean =
        new RadioButtonBean(paramName, viewTypeTool.getResourceString("table"));
      tableRadioButtonBean.setValue("table");
      boolean selected = myViewType.equals("table");
      tableRadioButtonBean.setSelected(selected);
      CellFormatBean cb = new CellFormatBean();
      cb.setWrappingDisabled(true);
      if(isVerifyMode)
        cb.addIndexedChild(new RawTextBean("<!-- NOVERIFY_BEGIN-->"));
      cb.addIndexedChild(tableRadioButtonBean);
      if(isVerifyMode)
        cb.addIndexedChild(new RawTextBean("<!-- NOVERIFY_END-->"));
      rowLayoutBean.addIndexedChild(cb);
    }
    else if(viewType.equals("graph")) {
      RadioButtonBean graphRadioButtonBean =
        new RadioButtonBean(paramName, viewTypeTool.getResourceString("graph"));
      graphRadioButtonBean.setValue("graph");
      boolean selected = myViewType.equals("graph");
      graphRadioButtonBean.setSelected(selected);
      StringBuffer extraScript = new StringBuffer();
      // With only one view type there is no radio group to update, so the extra script stays
      // empty.
      if(viewTypes.length == 1) 
        extraScript.append("");
      else {
        // When multiple view types are shown, changing the graph type choices
        // also checks the graph radio button.
        extraScript.append("document.").append(parentFormName).append('.');
        // For form "f", parameter "bi_vtX" and index 2 this yields
        // "document.f.bi_vtX[2].checked=true;".
        extraScript.append(paramName).append('[');
        extraScript.append(Integer.toString(viewTypeIndex));
        extraScript.append("].checked=true;");
      }
      CellFormatBean cb = new CellFormatBean();
      cb.setWrappingDisabled(true);
      if(isVerifyMode)
        cb.addIndexedChild(new RawTextBean("<!-- NOVERIFY_BEGIN-->"));
      cb.addIndexedChild(graphRadioButtonBean);
      if(isVerifyMode)
        cb.addIndexedChild(new RawTextBean("<!-- NOVERIFY_END-->"));
      rowLayoutBean.addIndexedChild(cb);
      rowLayoutBean.addIndexedChild(new SpacerBean(5, 1));
      String onChangeScript = extraScript.toString();
      // eventOrigin is passed as addGraphTypeNode's dataID, so its item names become "bi_gt" and
      // "bi_gst" followed by the event origin.
      addGraphTypeNode(context, viewTypeTool, eventOrigin, rowLayoutBean, parentFormName,
                       onChangeScript);
    }
  }

  /**
   * Uses a linear, case-sensitive exact match against each configured type string.
   */
  protected boolean isViewTypeEnabled(String[] viewTypes, String viewType) {
    for(int i=0; i<viewTypes.length; i++) {
      if(viewTypes[i].equals(viewType))
        return true;
    }
    return false;
  }

  /**
   * Adds the graph type choice, the subtype choice and the scripts that keep the subtype list in
   * step with the chosen type.
   */
  protected void addGraphTypeNode(RenderingContext context, ViewTypeTool viewTypeTool,
                                  String dataID, RowLayoutBean rowLayoutBean,
                                  String parentFormName, String onChangeScript) {
    URLEncoder urlEncoder = CaboUtils.getURLEncoder(context);
    FormEncoder formEncoder = context.getFormEncoder();
    String gtItemName = urlEncoder.encodeParameter("bi_gt" + dataID);
    String gstItemName = urlEncoder.encodeParameter("bi_gst" + dataID);
    boolean isNetscape = CaboUtils.isNetscape(context);

    // Create the widgets: 1 choice for graph type + 1 choice for graph subtypes.

    ChoiceBean graphTypeChoiceBean = new ChoiceBean(gtItemName);
    graphTypeChoiceBean.setShortDesc(viewTypeTool.getResourceString("graphTypeDesc"));
    ChoiceBean graphSubtypeChoiceBean = new ChoiceBean(gstItemName);
    graphSubtypeChoiceBean.setShortDesc(viewTypeTool.getResourceString("graphSubtypeDesc"));
    // Changing the subtype runs only the radio-checking script, which is empty when a single view
    // type is shown.
    graphSubtypeChoiceBean.setOnChange(onChangeScript);

    // Populate the widgets with types (including id and name) + current selection.
    //
    GraphTypeConverter converter = viewTypeTool.getGraphTypeConverter();
    ThinDataviewCommon viewObj = viewTypeTool.getView();

    // The converter is resolved in order: the tool's own converter, then the ThinGraph view's
    // converter, then a new adapter.
    if(converter == null && viewObj != null && viewObj instanceof ThinGraph)
      converter = ((ThinGraph)viewObj).getGraphTypeConverter();

    UIGraphAdapter tempUIGraphAdapter = new UIGraphAdapter();
    if(converter == null) {
      // The new adapter takes the view's locale, or a fresh UIGraphAdapter's locale when there is
      // no view. It is stored on the tool so later renders reuse it.
      GraphTypeConverterAdapter converterAdapter = new GraphTypeConverterAdapter();
      if(viewObj != null)
        converterAdapter.setLocale(viewObj.getLocale());
      else
        converterAdapter.setLocale(tempUIGraphAdapter.getLocale());
      viewTypeTool.setGraphTypeConverter(converterAdapter);
      converter = converterAdapter;
    }

    // The current type and subtype come from the graph view when there is one, otherwise from a
    // default UIGraphAdapter.
    GraphTypeAndSubtype gtypeAndSubtype = null;
    if(viewObj != null && viewObj instanceof ThinGraph)
      gtypeAndSubtype = converter.getTypeAndSubtype((ThinGraph)viewObj);
    else
      gtypeAndSubtype = converter.getTypeAndSubtype(tempUIGraphAdapter);

    // Create the JavaScript text for the onChange handler for the graph type choice.
    //
    String graphTypeNames = dataID + "graphTypeNames";
    String graphTypeValues = dataID + "graphTypeValues";

    StringBuffer jsCodeGraphTypeNames = new StringBuffer();
    StringBuffer jsCodeGraphTypeValues = new StringBuffer();

    int graphTypeIndex = 0;
    Vector types = converter.getTypes();
    if(types != null) {
      // graphTypeIndex increments in the loop header, so it also advances after the continue
      // below. It ends equal to the number of types and matches each option's position.
      for(Enumeration e = types.elements(); e.hasMoreElements(); graphTypeIndex++) {
        Type type = (Type)e.nextElement();
        OptionBean graphTypeOptionBean =
          new OptionBean(type.name, Integer.toString(type.id));
        // Exactly the option whose id equals the current type id starts selected.
        graphTypeOptionBean.setSelected(type.id == gtypeAndSubtype.type);
        graphTypeChoiceBean.addIndexedChild(graphTypeOptionBean);

        // Also add javascript code to initialize the corresponding list of subtypes.
        jsCodeGraphTypeNames.append(graphTypeNames);
        jsCodeGraphTypeNames.append('[').append(graphTypeIndex).append(']');
        jsCodeGraphTypeNames.append(" = new Array(");
        jsCodeGraphTypeValues.append(graphTypeValues);
        jsCodeGraphTypeValues.append('[').append(graphTypeIndex).append(']');
        jsCodeGraphTypeValues.append(" = new Array(");
        Vector subtypes = type.subtypes;
        // A type with no subtypes still gets empty arrays, so the indexes stay aligned with the
        // type options.
        if(subtypes == null) {
          jsCodeGraphTypeNames.append(");");
          jsCodeGraphTypeValues.append(");");
          continue;
        }
        int graphSubtypeIndex = 0;
        Enumeration eSubtypes = subtypes.elements();
        while(eSubtypes.hasMoreElements()) {
          Subtype subtype = (Subtype)eSubtypes.nextElement();
          OptionBean graphSubtypeOptionBean = null;
          // For Netscape, the subtype choice is pre-filled with the names of all subtypes of every
          // type, each with an empty value. The resize script below relies on those empty values.
          if(isNetscape) {
            graphSubtypeOptionBean = new OptionBean(subtype.name, "");
            graphSubtypeChoiceBean.addOption(graphSubtypeOptionBean);
          }
          if(graphSubtypeIndex > 0) {
            jsCodeGraphTypeNames.append(',');
            jsCodeGraphTypeValues.append(',');
          }
          // For a type at index 0 with subtypes "A" and "B" the names script reads, e.g., "Xgraph
          // TypeNames[0] = new Array("A","B");" with dataID X and no space.
          jsCodeGraphTypeNames.append('\"');
          jsCodeGraphTypeNames.append(CaboUtils.createStringLiteral(subtype.name));
          jsCodeGraphTypeNames.append('\"');
          jsCodeGraphTypeValues.append('\"');
          // Subtype ids pass through the form encoder under the subtype item name before they are
          // quoted into the values array.
          Object graphSubtypeValue = encodeFormValue(formEncoder, gstItemName,
                                                                  Integer.toString(subtype.id));
          jsCodeGraphTypeValues.append(graphSubtypeValue);
          jsCodeGraphTypeValues.append('\"');
          graphSubtypeIndex++;
        }
        jsCodeGraphTypeNames.append(");");
        jsCodeGraphTypeValues.append(");");
      }
    }

    // Builds populateChoice(subtypeSelect, names[selectedTypeIndex], values[selectedTypeIndex],
    // "currentSubtype"), which looks up the arrays by the type choice's selectedIndex.
    StringBuffer jsCodeOnChange = new StringBuffer();
    jsCodeOnChange.append("populateChoice(");
    jsCodeOnChange.append("document.").append(parentFormName).append('.');
    jsCodeOnChange.append(gstItemName).append(',');
    jsCodeOnChange.append(graphTypeNames).append("[document.");
    jsCodeOnChange.append(parentFormName).append('.').append(gtItemName);
    jsCodeOnChange.append(".selectedIndex],");
    jsCodeOnChange.append(graphTypeValues).append("[document.");
    jsCodeOnChange.append(parentFormName).append('.').append(gtItemName);
    jsCodeOnChange.append(".selectedIndex]");
    jsCodeOnChange.append(",");
    jsCodeOnChange.append("\"").append(gtypeAndSubtype.subtype).append("\");");

    // On a type change the radio-check script runs first, then the subtype list is repopulated.
    graphTypeChoiceBean.setOnChange(onChangeScript + jsCodeOnChange.toString());

    // The init script declares both arrays sized to the type count, fills them, and then runs
    // populateChoice at once, so the subtype list matches the initial type when the page loads.
    StringBuffer jsCodeInit = new StringBuffer(256);
    jsCodeInit.append("var ").append(graphTypeNames).append("=new Array(").append(graphTypeIndex);
    jsCodeInit.append(");").append(jsCodeGraphTypeNames);
    jsCodeInit.append("var ").append(graphTypeValues).append("=new Array(").append(graphTypeIndex);
    jsCodeInit.append(");").append(jsCodeGraphTypeValues);
    jsCodeInit.append(jsCodeOnChange);

    // Add the graph type choice to the rowLayoutBean.
    CellFormatBean graphTypeCB = new CellFormatBean();
    graphTypeCB.setStyleClass("OraFieldText");
    graphTypeCB.addIndexedChild(graphTypeChoiceBean);
    rowLayoutBean.addIndexedChild(graphTypeCB);
    rowLayoutBean.addIndexedChild(new SpacerBean(5, 1));

    // Add the graph sub type choice to the rowLayoutBean.
    CellFormatBean subtypeCB = new CellFormatBean();
    subtypeCB.setStyleClass("OraFieldText");
    subtypeCB.addIndexedChild(graphSubtypeChoiceBean);
    rowLayoutBean.addIndexedChild(subtypeCB);

    // The core script bean, when the helper returns one, is added to the row before the generated
    // init script.
    ScriptBean biCoreScriptBean = CaboUtils.getBICoreScriptBean(context);
    if(biCoreScriptBean != null)
      rowLayoutBean.addIndexedChild(biCoreScriptBean);
    ScriptBean scriptBean = new ScriptBean();
    scriptBean.setText(jsCodeInit.toString());
    rowLayoutBean.addIndexedChild(scriptBean);

    // On Netscape, the resize callback repopulates the subtype list only while its first option
    // still has an empty value, meaning it still holds the placeholder options added above.
    if(isNetscape) {
      StringBuffer jsCodeResize = new StringBuffer(256);
      jsCodeResize.append("if(document.").append(parentFormName).append('.');
      jsCodeResize.append(gstItemName).append(".options[0].value.length==0){");
      jsCodeResize.append(jsCodeOnChange.toString());
      jsCodeResize.append('}');
      ScriptBean onDocumentRender =
        CaboUtils.getBINetscapeResizeScriptBean(context, jsCodeResize.toString());
      rowLayoutBean.addIndexedChild(onDocumentRender);
    }
  }

  /**
   * Without a form encoder the raw value is returned unchanged; otherwise the encoder's result for
   * that name and value is used.
   */
  private Object encodeFormValue(FormEncoder formEncoder, Object name, Object value) {
    if(formEncoder == null)
        return value;
    else
        return formEncoder.encodeFormValue(name, value);
   }
}
