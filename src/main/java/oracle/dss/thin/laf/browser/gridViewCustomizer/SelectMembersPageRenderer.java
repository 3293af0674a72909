package oracle.dss.thin.laf.browser.gridViewCustomizer;

import java.io.IOException;

import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.gridViewCustomizer.SelectMembersPage;
import oracle.dss.thin.beans.gridViewCustomizer.SelectMembersPageBean;

/**
<P>A class which contains a <CODE>render</CODE> method to render the <CODE>SelectMembersPage</CODE> bean.
</P>
@see SelectMembersPageBean
*/
public class SelectMembersPageRenderer implements Renderer
{

  /**
   * Public Constructor
   */
  public SelectMembersPageRenderer()
  {
  }

  /**
   * Renders the SelectMembersPage bean
   */
  public void render(RenderingContext cxt, UINode uiNode) throws IOException
  {

    SelectMembersPage smp = (SelectMembersPage)uiNode.getAttributeValue
      (cxt, SelectMembersPageBean.SELECTMEMBERS_PAGE_ATTR);

    // With no SelectMembersPage attribute, a default page using the context locale is rendered,
    // and the problem is logged.
    if (smp == null)
    {
      smp = new SelectMembersPage();
      smp.setLocale(cxt.getLocaleContext().getLocale());
      // check for invalid attribute
      cxt.getErrorLog().logMessage(
        java.text.MessageFormat.format(smp.getResourceString
      ("19051"),
        new String[]{"SelectMembersPage", "SelectMembersPageBean"}));
    }

    String parentForm = CaboUtils.getParentFormName(cxt, uiNode);

    //Add the submit form function for the partial page rendering
    ScriptBean submitFormScriptBean = new ScriptBean();
    // The submit-form script is rendered first, so it precedes the process field and the members
    // section in the output.
    submitFormScriptBean.setText(smp.getSubmitFormFunction
      (cxt, parentForm));
    submitFormScriptBean.render(cxt);

    // render the hidden process input field
    smp.getProcessInputField().render(cxt);

    // Render the members section beans
    UINode node = smp.getMembersSection().getContentUINode(cxt);
    // The members section is rendered through its own UI node, after the hidden field.
    node.render(cxt);
  }
}
