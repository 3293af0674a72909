/*
 * Renders the query-builder shuttle: a legend, an available-items list and a selected-items list
 * side by side, with a center column of add, add-all, remove and remove-all controls. render
 * resolves the shuttle business bean from the node attribute, or creates and logs a default one if
 * none is there. If a child dialog is active, render draws that dialog instead of the shuttle.
 * Otherwise it writes the apply and cancel submit scripts, builds the whole layout tree and
 * renders it once at the end. IDs for the button stack and the optional LOV script, plus the
 * selected dimensions, are stored as rendering-context properties, and subclasses turn on the LOV
 * script through isLOVScriptRendered and getLOVScript.
 */
package oracle.dss.thin.laf.browser.queryBuilder;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Vector;

import javax.naming.NamingException;

import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.CheckBoxBean;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.ContentContainerBean;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.dss.thin.beans.BIConstants;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.EventTarget;
import oracle.dss.thin.beans.FileUtils;
import oracle.dss.thin.beans.queryBuilder.SelectItemsBean;
import oracle.dss.thin.beans.queryBuilder.SelectItemsShuttle;

public class SelectItemsShuttleRenderer implements Renderer
{
  public void render(RenderingContext context, UINode node) throws IOException
  {
    Object o = node.getAttributeValue(context, BIConstants.SELECT_ITEMS_SHUTTLE_ATTR);
    SelectItemsShuttle bizbean = null;
    // Any attribute that is not a SelectItemsShuttle, including null, leads to the fallback below.
    if (o instanceof SelectItemsShuttle)
      bizbean = (SelectItemsShuttle)o;
    if (bizbean == null)
    {
      // The default bean gets the context locale so its resource strings resolve, and message
      // 19051 is logged with the shuttle and bean class names as arguments.
      bizbean = new SelectItemsShuttle();
      bizbean.setLocale(context.getLocaleContext().getLocale());
      context.getErrorLog().logMessage(MessageFormat.format(
       bizbean.getResourceString("19051"), new String[]{ "SelectItemsShuttle", "SelectItemsShuttleBean" }));
    }

    // If a child dialog window is to be opened, render the corresponding dialog.
    if (bizbean.getActiveChildDialog() != null)
    {
      // When the active dialog yields a content node, only that node is rendered and the shuttle
      // is skipped; a null node falls through to the normal shuttle.
      UINode cNode = bizbean.getActiveChildDialog().getContentUINode(context);
      if (cNode != null)
      {
        cNode.render(context);
        return;
      }
    }

    String formName = CaboUtils.getParentFormName(context, node);
    // Stops here when renderParentFormNull reports it handled a missing parent form, since every
    // submit script below is built around formName.
    if (CaboUtils.renderParentFormNull(context, node, formName, bizbean))
      return;

    EventTarget dlgApplyEventTarget = bizbean.getEventTarget("bi_applyDlg");
    EventTarget dlgCancelEventTarget = bizbean.getEventTarget("bi_cancel");
    // The apply and cancel scripts differ in the boolean flag (true for apply, false for cancel),
    // the event name and the bean's event target for that name; both are written out immediately,
    // ahead of the layout.
    String applyScript = CaboUtils.getSubmitValidateFormScript(context, true, formName, bizbean.getEventSource(),
                                                               bizbean.getEventOrigin(), null,
                                                               "bi_applyDlg", (String[][])null,
                                                               dlgApplyEventTarget);
    String cancelScript = CaboUtils.getSubmitValidateFormScript(context, false, formName, bizbean.getEventSource(),
                                                                bizbean.getEventOrigin(), null,
                                                                "bi_cancel", (String[][])null,
                                                                dlgCancelEventTarget);

    ScriptBean dlgScript = new ScriptBean();
    dlgScript.setText(applyScript + cancelScript);
    dlgScript.render(context);

    String uri = FileUtils.getImageBaseURI(context);


    // The outer stack holds, in order, a 10-pixel spacer, the incompatible-item legend, the refine
    // legend when the bean enables it, another spacer and the shuttle row.
    StackLayoutBean oStack = new StackLayoutBean();
    FlowLayoutBean tip = new FlowLayoutBean();
    tip.addIndexedChild(new ImageBean(uri + INCOMPATIBLE_IMAGE,
                        bizbean.getResourceString("incompatibleTooltip")));
    tip.addIndexedChild(new SpacerBean(5, 0));
    tip.addIndexedChild(new StyledTextBean(bizbean.getResourceString(
                                           "incompatibleLegend"), "OraTipText"));
    oStack.addIndexedChild(new SpacerBean(0, 10));
    oStack.addIndexedChild(tip);
    if (bizbean.isRefinedIndicatorShown())
    {
      tip = new FlowLayoutBean();
      tip.addIndexedChild(new ImageBean(uri + REFINE_IMAGE,
                          bizbean.getResourceString("refineindTooltip")));
      tip.addIndexedChild(new SpacerBean(5, 0));
      tip.addIndexedChild(new StyledTextBean(bizbean.getResourceString(
                                             "refineindLegend"), "OraTipText"));
      oStack.addIndexedChild(tip);
    }
    oStack.addIndexedChild(new SpacerBean(0, 10));

    // The row gets five cells: available list at 48%, spacer, button column, spacer, selected list
    // at 48%, plus the LOV script when one is produced.
    RowLayoutBean row = new RowLayoutBean();
    row.setWidth("100%");
    oStack.addIndexedChild(row);

    CellFormatBean cell = new CellFormatBean();
    cell.setVAlign("top");
    cell.setWidth("48%");
    FlowLayoutBean label = new FlowLayoutBean();
    label.addIndexedChild(new SpacerBean(10, 0));
    label.addIndexedChild(new StyledTextBean(
                          bizbean.getResourceString("availableItems"), "OraShuttleHeader"));
    cell.addIndexedChild(label);
    ContentContainerBean availContainer = new ContentContainerBean();
    availContainer.setWidth("100%");
    availContainer.setBackground("medium");
    availContainer.addIndexedChild(new SelectItemsBean(bizbean.getAvailableItems()));
    cell.addIndexedChild(availContainer);
    // The auto-update checkbox appears only when the available list has neither a dimension nor an
    // attribute and the bean allows it; its name carries the event origin so each shuttle on a
    // page posts its own value.
    if (bizbean.getAvailableItems().getDimension() == null &&
        bizbean.getAvailableItems().getAttribute() == null &&
        bizbean.isDimensionsCheckboxVisible())
    {
      CheckBoxBean autoUpdate = new CheckBoxBean("bi_autoUpdateDims" +
                                                 bizbean.getEventOrigin(),
                                                 bizbean.getResourceString("autoUpdateDimensions"),
                                                 bizbean.getSelectedItems().
                                                 isAutoUpdateDimensions());
      cell.addIndexedChild(autoUpdate);
    }
    row.addIndexedChild(cell);

    cell = new CellFormatBean();
    cell.addIndexedChild(new SpacerBean(10, 0));
    row.addIndexedChild(cell);

    // Set up center column for buttons
    cell = new CellFormatBean();
    cell.setHAlign("center");
    StackLayoutBean btnStack = new StackLayoutBean();

    // Save the generated ID in the rendering context.
    String bi_shuttleButtonsId = "bi_shuttleButtons"+bizbean.getEventOrigin();
    btnStack.setID(bi_shuttleButtonsId);
    context.setProperty("http://xmlns.oracle.com/bibeans", "bi_shuttleButtons", bi_shuttleButtonsId);

    cell.addIndexedChild(btnStack);
    row.addIndexedChild(cell);

    // Set up middle spacer
    cell = new CellFormatBean();
    cell.addIndexedChild(new SpacerBean(10, 0));
    row.addIndexedChild(cell);

    // Set up the selected items container
    cell = new CellFormatBean();
    cell.setVAlign("top");
    cell.setWidth("48%");
    label = new FlowLayoutBean();
    label.addIndexedChild(new SpacerBean(10, 0));
    label.addIndexedChild(new StyledTextBean(
                          bizbean.getResourceString("selectedItems"), "OraShuttleHeader"));
    cell.addIndexedChild(label);
    ContentContainerBean selectedContainer = new ContentContainerBean();
    selectedContainer.setWidth("100%");
    selectedContainer.setBackground("medium");
    selectedContainer.addIndexedChild(new SelectItemsBean(bizbean.getSelectedItems()));
    cell.addIndexedChild(selectedContainer);

    // Only a non-null dimension list is stored in the context.
    Vector dims = bizbean.getSelectedItems().getDimensions();
    if (dims != null)
      context.setProperty("http://xmlns.oracle.com/bibeans",
                          "bi_selectedDimensions", dims);

    row.addIndexedChild(cell);

    // Render the LOV script of the selected items when a subclass asks for it.
    if(isLOVScriptRendered()) {
      try {
        ScriptBean lovScript = getLOVScript(context, bizbean);
        if(lovScript!=null) {
          // The script ID uses the same origin-suffixed form that is added to the partial-page
          // targets below, so partial refreshes can address it; a NamingException goes to the
          // bean's error handler and the shuttle still renders without the script.
          String bi_lovScript = "bi_lovScript"+bizbean.getEventOrigin();
          lovScript.setID(bi_lovScript);
          context.setProperty("http://xmlns.oracle.com/bibeans", "bi_lovScript", bi_lovScript);
          row.addIndexedChild(lovScript);
        }
      } catch (NamingException ne) {
        bizbean.getErrorHandler().error(ne,this.getClass().getName(),"render");
      }
    }

    // Set up the buttons.
    String script;
    String addEnabledUri = MOVE_IMAGE;
    String addAllEnabledUri = MOVE_ALL_IMAGE;
    String addAllDisabledUri = MOVE_ALL_DISABLED_IMAGE;
    String removeEnabledUri = REMOVE_IMAGE;
    String removeAllEnabledUri = REMOVE_ALL_IMAGE;

    ImageBean image;
    LinkBean link;
    StyledTextBean disabledText;
    SpacerBean s = new SpacerBean(0, 10);

    // Our partial page targets.
    String[] partialPageIds = null;

    // The list origins double as IDs: both are partial-page targets, and the selected origin is
    // also the table name used by the select-all and select-none scripts.
    String availId = bizbean.getAvailableItems().getEventOrigin();
    String selectedId = bizbean.getSelectedItems().getEventOrigin();
    // Targets are built only when the context supports partial page rendering and the bean's query
    // customizer context enables it; otherwise partialPageIds stays null and every button script
    // is built with null.
    if (CaboUtils.supportsPartialPage(context) &&
        bizbean.getQueryCustomizerContext() != null &&
        bizbean.getQueryCustomizerContext().isPartialRenderEnabled())
    {
      Vector idVec = new Vector();
      // The message box is listed as a target only when the context reports it is refreshed.
      if (CaboUtils.isMessageBoxRefreshed(context))
        idVec.addElement("bi_messageBox" + bizbean.getEventSource());
      idVec.addElement(availId);
      idVec.addElement(selectedId);
      idVec.addElement("popupScript" + selectedId);
      if (isLOVScriptRendered())
        idVec.addElement("bi_lovScript" + bizbean.getEventOrigin());
      partialPageIds = (String[])idVec.toArray(new String[idVec.size()]);
    }

    int rowdirection = context.getLocaleContext().getReadingDirection();
    // Reading direction 2 is right-to-left.
    boolean isRTL = (rowdirection == 2);

    String btnAction = "bi_moveItems";

    StringBuffer selectNoneBuffer = new StringBuffer();
    // Appended after both remove scripts: it clears the selection in the selected table and ends
    // with return false so the click does not follow the link.
    selectNoneBuffer.append("tableSelectNone('").append(selectedId).append("');" + "return false");
    // Add button
    script = CaboUtils.getBaseSubmitFormScript(context, false, false, true, formName,
                                               null, null, getEventParams(bizbean, btnAction), (String[][])null,
                                               true, partialPageIds) + "return false";

    // In right-to-left layouts each arrow image is swapped with its mirror, so Add shows the
    // remove image here and, further down, Remove shows the move image.
    String label1 = bizbean.getResourceString("add");
    if (isRTL)
      addEnabledUri = REMOVE_IMAGE;
    // The same script is set on the image and the text link so clicking either one submits the
    // move.
    image = new ImageBean(uri + addEnabledUri, label1);
    image.setHeight(IMAGE_HEIGHT);
    link = new LinkBean(label1, null);
    image.setOnClick(script);
    link.setOnClick(script);
    btnStack.addIndexedChild(image);
    btnStack.addIndexedChild(link);
    btnStack.addIndexedChild(s);

    // Add All button
    StringBuffer scriptBuffer = new StringBuffer();
    // Add All first selects every row of the available table, by its table name, then submits the
    // same bi_moveItems event as Add.
    scriptBuffer.append("tableSelectAll('").
        append(bizbean.getAvailableItems().getTableName()).append("');");
    scriptBuffer.append(CaboUtils.getBaseSubmitFormScript(context, false, false, true,
                                                          formName, null, null,
                                                          getEventParams(bizbean, btnAction), (String[][])null,
                                                          true, partialPageIds));
    scriptBuffer.append("return false");
    script = scriptBuffer.toString();

    // When add-all is not valid, the disabled image gets no click handler and the label is shown
    // as OraTrainVisited-styled text instead of a link.
    boolean enabled = bizbean.getAvailableItems().isAddAllValid();
    String addAllLabel = bizbean.getResourceString("addAll");
    if (isRTL)
    {
      addAllEnabledUri = REMOVE_ALL_IMAGE;
      addAllDisabledUri = REMOVE_ALL_DISABLED_IMAGE;
    }
    image = new ImageBean(uri + (enabled ? addAllEnabledUri : addAllDisabledUri),
                          addAllLabel);
    link = new LinkBean(addAllLabel, null);
    disabledText = new StyledTextBean(
                   addAllLabel, "OraTrainVisited");
    image.setHeight(IMAGE_HEIGHT);
    btnStack.addIndexedChild(image);
    if (enabled)
    {
      image.setOnClick(script);
      link.setOnClick(script);
      btnStack.addIndexedChild(link);
    }
    else
      btnStack.addIndexedChild(disabledText);
    // The single spacer instance s is added after every button group.
    btnStack.addIndexedChild(s);

    // Remove button
    btnAction = "bi_removeItems";
    scriptBuffer = new StringBuffer();
    scriptBuffer.append(CaboUtils.getBaseSubmitFormScript(context, false, false, true, formName,
                                                    null, null, getEventParams(bizbean, btnAction),
                                                    (String[][])null, true, partialPageIds)).append(selectNoneBuffer);
    script = scriptBuffer.toString();
    label1 = bizbean.getResourceString("remove");
    if (isRTL)
      removeEnabledUri = MOVE_IMAGE;
    image = new ImageBean(uri + removeEnabledUri, label1);
    image.setHeight(IMAGE_HEIGHT);
    link = new LinkBean(label1, null);
    image.setOnClick(script);
    link.setOnClick(script);
    btnStack.addIndexedChild(image);
    btnStack.addIndexedChild(link);
    btnStack.addIndexedChild(s);

    // Remove All Button
    scriptBuffer = new StringBuffer();
    scriptBuffer.append("tableSelectAll('").append(selectedId).append("');");
    scriptBuffer.append(CaboUtils.getBaseSubmitFormScript(context, false, false, true,
                                                    formName, null, null,
                                                    getEventParams(bizbean, btnAction), (String[][])null,
                                                    true, partialPageIds));
    scriptBuffer.append(selectNoneBuffer);
    script = scriptBuffer.toString();
    label1 = bizbean.getResourceString("removeAll");
    if (isRTL)
      removeAllEnabledUri = MOVE_ALL_IMAGE;
    image = new ImageBean(uri + removeAllEnabledUri, label1);
    image.setHeight(IMAGE_HEIGHT);
    link = new LinkBean(label1,null);
    image.setOnClick(script);
    link.setOnClick(script);
    btnStack.addIndexedChild(image);
    btnStack.addIndexedChild(link);
    btnStack.addIndexedChild(s);

    // Hidden field named bi_pi plus the event origin, with value y, posted with the form from this
    // shuttle.
    FormValueBean v = new FormValueBean("bi_pi" + bizbean.getEventOrigin(), "y");
    btnStack.addIndexedChild(v);

    // Insert EDITABLE facet
    if (CaboUtils.isEditableFacet(context))
      oStack.setID(node.getID());

    // The whole tree is rendered in one call, after the dialog scripts already written above.
    oStack.render(context);
  }

  // Overwrite this method in the subclass if script needs to be rendered.
  protected boolean isLOVScriptRendered(){return false;}
  /**
   * Default is no LOV script; render calls getLOVScript only when isLOVScriptRendered returns true
   * and skips a null result, so subclasses override both together.
   */
  protected ScriptBean getLOVScript(RenderingContext context, SelectItemsShuttle bean) throws NamingException {return null;}

  /**
   * Every button submit carries three pairs: bi_cPath with the event origin, source with the event
   * source, and event with the action, e.g. bi_moveItems or bi_removeItems.
   */
  protected String[][] getEventParams(SelectItemsShuttle bizbean, String event)
  {
        return new String[][]{{"bi_cPath", bizbean.getEventOrigin()}
                             , {"source", bizbean.getEventSource()}
                             , {"event", event}};
  }

  /**
   * Image paths are relative and get the image base URI prepended in render.
   */
  protected static final String MOVE_IMAGE = "bi/shuttle_move_enabled.gif";
  protected static final String MOVE_ALL_IMAGE = "bi/shuttle_moveall_enabled.gif";
  protected static final String MOVE_ALL_DISABLED_IMAGE =
    "bi/shuttle_moveall_disabled.gif";
  protected static final String REMOVE_IMAGE = "bi/shuttle_remove_enabled.gif";
  protected static final String REMOVE_ALL_IMAGE =
    "bi/shuttle_removeall_enabled.gif";
  protected static final String REMOVE_ALL_DISABLED_IMAGE =
    "bi/shuttle_removeall_disabled.gif";
  protected static final String INCOMPATIBLE_IMAGE =
    "bi/incompatible_key.gif";
  protected static final String REFINE_IMAGE = "bi/refineind.gif";
  /**
   * Height applied to every button image.
   */
  protected static final int IMAGE_HEIGHT = 16;
  protected static final String INLINE_MESSAGE_ID = "inlineMessage";
}
