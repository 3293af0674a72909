/*
 * Renders the group edit step as a flow layout holding the step's members shuttle, followed by an
 * inline script. The script text joins two view-tool submit scripts for the step's event source
 * and origin, first the "bi_cancel" event and then "bi_applyEditStep". When the attribute holds no
 * step, a fresh locale-bound GroupEditStep stands in and a message is logged.
 */
package oracle.dss.thin.laf.browser.calcBuilder.template;

import java.io.IOException;
import java.text.MessageFormat;

import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.calcBuilder.template.GroupEditStep;
import oracle.dss.thin.beans.calcBuilder.template.GroupEditStepBean;

public class GroupEditStepRenderer implements Renderer
{
  /**
   * Renders the UINode object provided.
   * 
   * @param context current rendering context
   * @param component UINode object which must be rendered
   * @throws IOException
   */
  public void render(RenderingContext context, UINode component) throws IOException
  {
    GroupEditStep groupEditStep  = 
      (GroupEditStep) component.getAttributeValue(context, GroupEditStepBean.GROUP_EDITSTEP_ATTR);

    context.getURLEncoder();
    String formName = CaboUtils.getParentFormName(context, component);

    GroupEditStep ltt = groupEditStep;
    if(ltt == null)
    {
      ltt = new GroupEditStep();
      ltt.setLocale(context.getLocaleContext().getLocale());
      context.getErrorLog().logMessage(MessageFormat.format(
        ltt.getResourceString("19051"),
        new String[] {"GroupEditStep", "GroupEditStepBean"}));
    }

    FlowLayoutBean flb = new FlowLayoutBean();
    flb.addIndexedChild(ltt.getMembersShuttle().getContentUINode(context));
    
    ScriptBean sb = new ScriptBean();
    // The script text is the concatenation, in this order, of the cancel and apply-edit-step
    // submit scripts, both built with the same form, source and origin.
    String jsAction = CaboUtils.getViewToolSubmitFormScript(context, formName,
      ltt.getEventSource(), ltt.getEventOrigin(),
      null, "bi_cancel", (String[][]) null, null);
    jsAction += CaboUtils.getViewToolSubmitFormScript(context, formName,
      ltt.getEventSource(), ltt.getEventOrigin(),
      null, "bi_applyEditStep", (String[][]) null, null);
    sb.setText(jsAction);
    flb.addIndexedChild(sb);
    flb.render(context);
  }
}
