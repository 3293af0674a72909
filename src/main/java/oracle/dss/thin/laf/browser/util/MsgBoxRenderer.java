/*
 * Emits client-side submit script for a message box. It takes the MsgBox from the node attribute,
 * or makes a new one set to the context locale. It then resolves the parent form and concatenates
 * one form-submit script per page button event. The combined text is rendered as a single script
 * element.
 */
package oracle.dss.thin.laf.browser.util;

import java.io.IOException;

import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.util.MsgBox;
import oracle.dss.thin.beans.util.MsgBoxBean;

public class MsgBoxRenderer implements Renderer
{
  public void render(RenderingContext context, UINode node) throws IOException {
    MsgBox msgBox = (MsgBox)node.getAttributeValue(context, MsgBoxBean.MSGBOX_ATTR);
    if (msgBox == null) {
      msgBox = new MsgBox();
      msgBox.setLocale(context.getLocaleContext().getLocale());
    }
    
    String parentFormName = CaboUtils.getParentFormName(context, node);
    // A true result from renderParentFormNull ends rendering here, before any script is built.
    if (CaboUtils.renderParentFormNull(context, node, parentFormName, msgBox)) {
      return;
    }
    
    CaboUtils.getURLEncoder(context);
    
    String eventOrigin = msgBox.getEventOrigin();
    String[] pageButtonEvents = msgBox.getPageButtonEvents();
    // A null or empty event array renders no script element.
    if ((pageButtonEvents != null) && (pageButtonEvents.length > 0)) {
      String script = new String();
      for (int i = 0; i < pageButtonEvents.length; i++) {
        // Each event's script passes the event origin for two arguments and no extra parameters,
        // and uses the target the MsgBox gives for that event.
        script = script + CaboUtils.getViewToolSubmitFormScript(context, 
          parentFormName, msgBox.getEventSource(), eventOrigin, eventOrigin, pageButtonEvents[i], 
          (String[][])null, msgBox.getEventTarget(pageButtonEvents[i]));
      }
      
      ScriptBean scriptBean = new ScriptBean();
      scriptBean.setText(script);
      scriptBean.render(context);
    }
  }
}
