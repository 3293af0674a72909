/*
 * Renders the number-format dialog: it renders the dialog's number section, then emits one script
 * that attaches form-submit handlers for the apply and cancel buttons. Both handlers take the
 * parent form name and the dialog's event source and origin.
 */
package oracle.dss.thin.laf.browser.dataViewCustomizer;

import java.io.IOException;
import java.text.MessageFormat;

import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.dataViewCustomizer.NumberDialog;
import oracle.dss.thin.beans.dataViewCustomizer.NumberDialogBean;

public class NumberDialogRenderer implements Renderer
{


  public void render(RenderingContext rc, UINode node)
      throws IOException
  {

    NumberDialog d;

    // getting info
    d = (NumberDialog)node.getAttributeValue(rc,
        NumberDialogBean.NUMBER_DIALOG_ATTR);
    // A missing model is not fatal: a default dialog using the request locale is built so
    // rendering can go on, and a localized message naming both classes is written to the error
    // log.
    if (d == null)
    {

      d = new NumberDialog();
      d.setLocale( rc.getLocaleContext().getLocale());
      rc.getErrorLog().logMessage(MessageFormat.format(d.getResourceString("19051"),new String[]{"NumberDialog","NumberDialogBean"}));
    }

    // rendering the view format chart.

    UINode ui = d.getNumberSection().getContentUINode(rc);
    if(ui!=null)
      ui.render(rc);

    // registering event on buttons
    String script = "";

    String parentForm = CaboUtils.getParentFormName(rc, node);

    // The apply handler passes true and bi_applyDlg, while cancel passes false and bi_cancel; each
    // takes its event target from the dialog under its own event name.
    script  += CaboUtils.getSubmitValidateFormScript(rc, true, parentForm, d.getEventSource(), d.getEventOrigin(), null, 
                        "bi_applyDlg", null, d.getEventTarget("bi_applyDlg"));

    script  += CaboUtils.getSubmitValidateFormScript(rc, false, parentForm, d.getEventSource(), d.getEventOrigin(), null,
                        "bi_cancel", null, d.getEventTarget("bi_cancel"));

    ScriptBean sb = new ScriptBean();
    sb.setText(script);
    sb.render(rc);
  }


}
