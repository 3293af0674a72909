package oracle.dss.thin.laf.browser.dataViewCustomizer;

import java.io.IOException;
import java.text.MessageFormat;

import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.dataViewCustomizer.AdvancedRotate;
import oracle.dss.thin.beans.dataViewCustomizer.DataviewLayoutPage;
import oracle.dss.thin.beans.dataViewCustomizer.DataviewLayoutPageBean;

/**
 * Renderer for the DataviewLayoutPage. This renderer will render the
 *    advancedRotate component.
 */
public class DataviewLayoutPageRenderer implements Renderer
{
  /**
   * Renders the page which is the layout.
   * @param context render context
   * @param node uinode to render. May not be the actual node that the
   *        renderer is registered for, but a child node.
   */
  public void render(RenderingContext context, UINode node) throws IOException
  {
    DataviewLayoutPage dataviewLayoutPage = null;

    Object uiAttr = 
      node.getAttributeValue(context, 
                             DataviewLayoutPageBean.DATAVIEW_LAYOUT_ATTR);

    // instanceof treats null and foreign attribute values alike, and both lead to the logged
    // default.
    if (uiAttr instanceof DataviewLayoutPage)
    {
      dataviewLayoutPage = (DataviewLayoutPage)uiAttr;
    }

    // if dataviewLayoutPage is null then make it a default one and
    // display an error message in the message log.
    if (dataviewLayoutPage == null)
    {
      dataviewLayoutPage = new DataviewLayoutPage();
      dataviewLayoutPage.setLocale(context.getLocaleContext().getLocale());
      context.getErrorLog()
        .logMessage(MessageFormat.format(dataviewLayoutPage.getResourceString("19051"),
                         new String[]{"DataviewLayoutPage", "DataviewLayoutPageBean"}));
    }

    AdvancedRotate advancedRotate = dataviewLayoutPage.getAdvancedRotate();
    
    // Without an AdvancedRotate the method returns before anything is written. Neither the process
    // input field nor the Ok/Cancel scripts are output.
    if (advancedRotate == null)
    {
      // nothing to render
      return;
    }

    // render the process input field
    dataviewLayoutPage.getProcessInputField().render(context);
    String formName = CaboUtils.getParentFormName(context, node);
    // The Ok and Cancel scripts differ in the boolean flag (true for Ok, false for Cancel) and in
    // the event name, bi_applyDlg or bi_cancel. Each event looks up its own target.
    String submitValidateJavaScriptOk = 
      (CaboUtils.getSubmitValidateFormScript(context,
                                             true,
                                             formName,
                                             dataviewLayoutPage.getEventSource(),
                                             dataviewLayoutPage.getEventOrigin(),
                                             null,
                                             "bi_applyDlg",
                                             (String[][])null,
                                             dataviewLayoutPage.getEventTarget("bi_applyDlg")));
    
    // Cancel processing.
    String submitValidateJavaScriptCancel = 
      (CaboUtils.getSubmitValidateFormScript(context,
                                             false,
                                             formName,
                                             dataviewLayoutPage.getEventSource(),
                                             dataviewLayoutPage.getEventOrigin(),
                                             null,
                                             "bi_cancel",
                                             (String[][])null,
                                             dataviewLayoutPage.getEventTarget("bi_cancel")));
    
    // Both scripts go out in one script element, placed before the AdvancedRotate content.
    String submitValidateJavaScript = submitValidateJavaScriptOk + 
      submitValidateJavaScriptCancel;

    // render the javascript
    ScriptBean scriptBean = new ScriptBean();
    scriptBean.setText(submitValidateJavaScript);
    scriptBean.render(context);
    
    // render the advancedRotate
    advancedRotate.getContentUINode().render(context);
    
  }
}
