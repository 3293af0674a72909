/*
 * Renders a view sort tool as a row made of an item choice, an order choice, a startup script, a
 * Go button and an optional advanced sort link, with the tool's process input field stacked below.
 * The two-argument render dispatches. A ViewSortTool that wraps a DiscoSortTool is drawn by the
 * three-argument render. Any other wrapped sort object draws itself through its own UI node when
 * it has one. Otherwise message 19051 is logged, naming the missing bean. The item choice and the
 * startup script both call a JavaScript function produced by SortPage, so the order control is
 * updated both on load and on each item change.
 */
package oracle.dss.thin.laf.browser.tools;

import java.io.IOException;
import java.text.MessageFormat;

import oracle.cabo.ui.NodeUtils;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.nav.ButtonBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.EventTarget;
import oracle.dss.thin.beans.tableCustomizer.SortPage;
import oracle.dss.thin.beans.tools.BaseViewTool;
import oracle.dss.thin.beans.tools.DiscoSortTool;
import oracle.dss.thin.beans.tools.ViewSortTool;
import oracle.dss.thin.beans.tools.ViewSortToolBean;
import oracle.dss.thin.beans.wrapper.ThinChoice;

public class ViewSortToolRenderer implements Renderer
{
   /**
    * Joined with the event origin to form the row's ID, so rows from different origins get
    * different IDs.
    */
   private static final String SORT_CONTROLS_ROW = "bi_sortControlsRow";

   public void render(RenderingContext context, UINode node) throws IOException
   {
      Object sortObj = node.getAttributeValue(context,
                                              ViewSortToolBean.VIEW_SORT_TOOL_ATTR);
      // Every rendering path returns early, so this name is set on each path that reaches the
      // logging step below.
      String sortObjBeanName = null;
      if (sortObj instanceof ViewSortTool)
      {

         ViewSortTool sort = (ViewSortTool)sortObj;

         Object sortTool = sort.getSortObj();

         if (sortTool instanceof DiscoSortTool)
         {
            render(context, node, sort);
            return;
         }
         else
         {
            UINode uiNode = sort.getSortObjUINode();
            if (uiNode != null)
            {
               uiNode.render(context);
               return;
            }
            else
            {
               sortObjBeanName = "SortTool";
            }
         }
      }
      else
      {
         sortObjBeanName = "ViewSortTool";
      }

      if (sortObjBeanName != null)
      {
         ViewSortTool sort = new ViewSortTool();
         sort.setLocale(context.getLocaleContext().getLocale());

         String msg = sort.getResourceString("19051");
         // For example, "SortTool" fills the message as SortTool and SortToolBean.
         msg = MessageFormat.format(msg, new String[]{sortObjBeanName, sortObjBeanName + "Bean"});
         context.getErrorLog().logMessage(msg);
      }
   }

   /**
    * Callers must pass a tool whose sort object is a DiscoSortTool, because it is cast without a
    * check below.
    */
   public void render(RenderingContext context, UINode uiNode, ViewSortTool sort) throws IOException
   {
      String eventOrigin = sort.getEventOrigin();

      String parentFormName = CaboUtils.getParentFormName(context, uiNode);
      
      if (CaboUtils.renderParentFormNull(context, uiNode, parentFormName, sort))
      {
        return;
      }
       

      String[] partialTargets = BaseViewTool.getPartialTargets(context, sort);
      RowLayoutBean row = new RowLayoutBean();
      row.setID(SORT_CONTROLS_ROW + eventOrigin);
      CaboUtils.getURLEncoder(context);

      SpacerBean spacerBean = new SpacerBean(5, 1);
      SpacerBean spacerBean2 = new SpacerBean(10, 1);

      // Throws ClassCastException if the wrapped sort object is not a DiscoSortTool.
      DiscoSortTool sortTool = (DiscoSortTool)sort.getSortObj();

      ThinChoice dimensionChoice = sortTool.getItemObj();
      dimensionChoice.setVisible(true);
      ChoiceBean item =
         (ChoiceBean)dimensionChoice.getContentUINode(context);
      StyledTextBean tb =
         new StyledTextBean(sort.getDisplayName(), "OraPromptText");
      item.setShortDesc(tb.getText());
      row.addIndexedChild(tb);
      row.addIndexedChild(spacerBean);
      row.addIndexedChild(item);
      row.addIndexedChild(spacerBean2);

      ThinChoice orderChoice = sortTool.getOrderObj();
      orderChoice.setVisible(true);
      ChoiceBean order =
         (ChoiceBean)orderChoice.getContentUINode(context);
      tb =
         new StyledTextBean(sort.getResourceString("order"), "OraPromptText");
      order.setShortDesc(tb.getText());
      row.addIndexedChild(tb);
      row.addIndexedChild(spacerBean);
      row.addIndexedChild(order);
      row.addIndexedChild(spacerBean2);

      String eventTargetStr = null;

      // SortPage supplies the function name, given the row, the tool and the layer datatypes. The
      // item's onChange calls it with the new selected index and the order choice's ID, then
      // returns false.
      String jsFnc = SortPage.getJavaScriptFunction(
                    context, row, sort, sortTool.getLayerDatatypes());
      item.setOnChange(jsFnc + "(this.selectedIndex, " +
                    order.getID() + "); return false;");

      // run the function once for the current item and order selection
      StringBuffer onLoadBuffer = new StringBuffer(256);
              onLoadBuffer.append("var sObj=document.getElementById('" + item.getID() +
                                  "');");
              onLoadBuffer.append("var oObj=document.getElementById('" + order.getID() +
                                  "');");
              onLoadBuffer.append(jsFnc + "(sObj.selectedIndex, oObj);");


      ScriptBean scriptNode = new ScriptBean();
      scriptNode.setText(onLoadBuffer.toString());
      row.addIndexedChild(scriptNode);

      ButtonBean button = new ButtonBean();
      NodeUtils.setTextAndAccessKey(button,sort.getResourceString("go"));
      CaboUtils.setAccessKeyShortDesc(context, button, sort.getResourceString("accessFormat"), 
                                   sort.getResourceString("go"), sort.getResourceString("sortDesc"));
      eventTargetStr = "bi_sort";
      EventTarget evtT = sort.getEventTarget(eventTargetStr);
      // Unlike the stoplight tool, this passes the event origin twice, once as origin and once in
      // the following slot.
      button.setOnClick(CaboUtils.getPartialPageSubmitFormScriptWithEventTarget(context, false, true, true,
                                                                    parentFormName, sort.getEventSource(), eventOrigin, eventOrigin,
                                                                    eventTargetStr, null, evtT, partialTargets));
      row.addIndexedChild(button);


      if (sort.isAdvancedLinksDisplayed())
      {
         LinkBean lb = new LinkBean();
         String linkLabel = sort.getAdvancedLinkLabel();
         // A null custom label falls back to the "sortAdvanced" resource string.
         if (linkLabel == null)
            linkLabel = sort.getResourceString("sortAdvanced");
         lb.setText(linkLabel);
         eventTargetStr = "bi_adSort";
         // The advanced link uses a full form submit, while the Go button uses a partial page
         // submit with the partial targets.
         lb.setOnClick(CaboUtils.getSubmitFormScriptWithEventTarget(context, false, true, true,
                                                           parentFormName, sort.getEventSource(), eventOrigin, eventOrigin,
                                                           eventTargetStr, null,
                                                           sort.getEventTarget(eventTargetStr)));
         row.addIndexedChild(new SpacerBean(5, 1));
         row.addIndexedChild(lb);
      }

      StackLayoutBean stackBean = new StackLayoutBean();
      stackBean.addIndexedChild(row);
      stackBean.addIndexedChild(sort.getProcessInputField());

      // Inside an editable facet the stack takes the node's ID; otherwise it takes the event
      // origin, which also appears in the row ID.
      boolean facet = CaboUtils.isEditableFacet(context);
      if (facet)
         stackBean.setID(uiNode.getID());
      else
         stackBean.setID(eventOrigin);

      stackBean.render(context);
      return;
   }
}
