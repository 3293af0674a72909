package oracle.dss.thin.laf.browser.dataViewCustomizer;

import java.io.IOException;
import java.text.MessageFormat;

import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.ChildThinBeanUI;
import oracle.dss.thin.beans.dataViewCustomizer.BaseDataviewPage;
import oracle.dss.thin.beans.dataViewCustomizer.DataviewOptionPage;
import oracle.dss.thin.beans.dataViewCustomizer.DataviewOptionPageBean;

/**
 * Renderer for DataviewOptionPage. This page will render the
 *    BaseDataviewPages that are its children.
 */
public class DataviewOptionPageRenderer implements Renderer
{
  /**
   * Renders DataviewOptionPage.
   * @param context render context
   * @param node uinode to render. May not be the actual node that the
   *        renderer is registered for, but a child node.
   */
  public void render(RenderingContext context, UINode node) throws IOException
  {
    // A null attribute is passed on and replaced by a default in renderOptionPage. A non-null
    // value of another type makes this cast throw ClassCastException.
    BaseDataviewPage baseDataviewPage =
      (BaseDataviewPage)node.getAttributeValue(context, 
                                               DataviewOptionPageBean.DATAVIEW_OPTIONS_ATTR);
    renderOptionPage(context, node, baseDataviewPage);
  }

  
  /**
   * Render the given option page.
   * @param context RenderingContext
   * @param node uinode to render
   * @param dataviewPage page to be rendered
   *
   * @throws IOException if the rendering fails
   */
  protected void renderOptionPage(RenderingContext context,
                                  UINode node,
                                  BaseDataviewPage dataviewPage) 
    throws IOException
  {

    BaseDataviewPage baseDataviewPage = dataviewPage;
    
    // if baseDataviewPage is null then make it a default DataviewOptionPage.
    if (baseDataviewPage == null)
    {
      // The default is always a DataviewOptionPage, even when a subclass passed its own page type.
      // The locale is set before the resource lookup for the log message.
      baseDataviewPage = new DataviewOptionPage();
      baseDataviewPage.setLocale(context.getLocaleContext().getLocale());
      context.getErrorLog()
        .logMessage(MessageFormat.format(baseDataviewPage.getResourceString("19051"),
                         new String[]{"DataviewOptionPage", "DataviewOptionPageBean"}));
    }
    
    String formName = CaboUtils.getParentFormName(context, node);
    // This is the same Ok/Cancel pair as the layout page: the flag is true for bi_applyDlg and
    // false for bi_cancel, each with its own event target.
    String submitValidateJavaScriptOk = 
      (CaboUtils.getSubmitValidateFormScript(context,
                                             true,
                                             formName,
                                             baseDataviewPage.getEventSource(),
                                             baseDataviewPage.getEventOrigin(),
                                             null,
                                             "bi_applyDlg",
                                             (String[][])null,
                                             baseDataviewPage.getEventTarget("bi_applyDlg")));
    
    // Cancel processing.
    String submitValidateJavaScriptCancel = 
      (CaboUtils.getSubmitValidateFormScript(context,
                                             false,
                                             formName,
                                             baseDataviewPage.getEventSource(),
                                             baseDataviewPage.getEventOrigin(),
                                             null,
                                             "bi_cancel",
                                             (String[][])null,
                                             baseDataviewPage.getEventTarget("bi_cancel")));
    
    String submitValidateJavaScript = submitValidateJavaScriptOk + 
      submitValidateJavaScriptCancel;
    
    // render the javascript
    ScriptBean scriptBean = new ScriptBean();
    scriptBean.setText(submitValidateJavaScript);
    scriptBean.render(context);
    
    // Only BaseDataviewPage children are added. Other children are skipped and leave no
    // placeholder in the stack.
    StackLayoutBean stackLayoutBean = new StackLayoutBean();
    // loop through child pages and render the BaseDataviewPage components
    for (int i = 0; i < baseDataviewPage.getChildCount(); i++)
    {
      ChildThinBeanUI childThinBeanUI = baseDataviewPage.getChild(i);
   
      if (childThinBeanUI instanceof BaseDataviewPage)
      {
        BaseDataviewPage childBaseDataviewPage = (BaseDataviewPage)childThinBeanUI;
        UINode childNode = childBaseDataviewPage.getContentUINode(context);
        stackLayoutBean.addIndexedChild(childNode);
      }

      
    }

    // Output order is the script, then the process input field, then the stacked child pages.
    baseDataviewPage.getProcessInputField().render(context);

    // the StackLayoutBean gets the node's id only in the editable facet
    if (CaboUtils.isEditableFacet(context))
    {
      stackLayoutBean.setID(node.getID());
    }

    // render the page
    stackLayoutBean.render(context);
    
  }   
}
