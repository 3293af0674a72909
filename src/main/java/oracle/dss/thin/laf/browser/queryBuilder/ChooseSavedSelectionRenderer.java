/*
 * Renders the page for picking a saved selection: a search header over an explorer listing in
 * which only rows whose object type is Selection can be chosen, followed by scripts that submit
 * the parent form for the apply and cancel events. The ChooseSavedSelection bean supplies the
 * explorer detail, resource strings and event source, origin and targets. Nothing is rendered when
 * the parent form check reports a missing form.
 */
package oracle.dss.thin.laf.browser.queryBuilder;

import java.io.IOException;
import java.text.MessageFormat;

import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.table.SingleSelectionBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.persistence.ExplorerDetail;
import oracle.dss.thin.beans.persistence.ExplorerQuickSearchBean;
import oracle.dss.thin.beans.queryBuilder.ChooseSavedSelection;

public class ChooseSavedSelectionRenderer implements Renderer
{
  /*
  * Method declaration
  * @param context This rendering context
  * @param node Node which we are about to render
  */
  public void render(RenderingContext context, UINode  node) throws IOException
  {
    ChooseSavedSelection chooseSavedSelection = (ChooseSavedSelection)node.getAttributeValue(context,
      BIConstants.CHOOSE_SAVED_SELECTION_ATTR);

    // if it's null we ware going to render something empty
    if (chooseSavedSelection == null)
    {
      // Without a bean on the node, a new one set to the request locale is used so resource
      // strings still resolve, and the problem is written to the error log.
      chooseSavedSelection = new ChooseSavedSelection();
      chooseSavedSelection.setLocale(context.getLocaleContext().getLocale());
      context.getErrorLog().logMessage(MessageFormat.format(chooseSavedSelection.getResourceString("19051"),
                                           new String[]{"ChooseSavedSelection", "ChooseSavedSelectionBean"}));
    }
    String formName = CaboUtils.getParentFormName(context, node);
    // When renderParentFormNull returns true this renderer returns at once; the submit scripts
    // below are built from the form name.
    if (CaboUtils.renderParentFormNull(context, node, formName, chooseSavedSelection))
    {
      return;
    }

    boolean isRTLDirection = (context.getLocaleContext().getReadingDirection() == 2);

    ExplorerDetail explorerDetail = chooseSavedSelection.getExplorerDetail();

    StackLayoutBean stack = new StackLayoutBean();

    // Render a search header
    HeaderBean searchHeader = new HeaderBean(explorerDetail.getResourceString("search"));
    searchHeader.addIndexedChild(new ExplorerQuickSearchBean(explorerDetail));
    stack.addIndexedChild(searchHeader);

    // Render the explorer detail
    SingleSelectionBean singleSelection = new SingleSelectionBean();
    // The selection control is attached before the explorer's content node is requested further
    // down.
    explorerDetail.setTableSelection(singleSelection);
    // Evaluated for each row against the current data object: a row is enabled only when its
    // object_type is exactly Selection, while any other value or a null gives TRUE, meaning
    // disabled.
    singleSelection.setDisabledBinding(new BoundValue()
    {
      public Object getValue(RenderingContext context)
      {
        String objType = (String)(context.getCurrentDataObject().selectValue(context, "object_type"));
        if ((objType != null) && objType.equals("Selection"))
        {
          return Boolean.FALSE;
        }

        return Boolean.TRUE;
      }
    });
    stack.addIndexedChild(explorerDetail.getContentUINode(context));

    // Render the submit scripts
    ScriptBean script = new ScriptBean();
    // Both scripts go into one script block; each submits the form with no extra parameters, one
    // for bi_applySavedSelection and one for bi_cancel.
    script.setText(CaboUtils.getViewToolSubmitFormScript(context, formName, chooseSavedSelection.getEventSource(),
      chooseSavedSelection.getEventOrigin(), null, "bi_applySavedSelection", (String[][])null,
      chooseSavedSelection.getEventTarget("bi_applySavedSelection")) +
      CaboUtils.getViewToolSubmitFormScript(context, formName, chooseSavedSelection.getEventSource(),
      chooseSavedSelection.getEventOrigin(), null, "bi_cancel", (String[][])null,
      chooseSavedSelection.getEventTarget("bi_cancel")));
    stack.addIndexedChild(script);

    stack.render(context);
  }
}
