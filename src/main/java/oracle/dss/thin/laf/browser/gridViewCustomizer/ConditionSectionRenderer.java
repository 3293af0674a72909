package oracle.dss.thin.laf.browser.gridViewCustomizer;

import java.io.IOException;
import java.text.MessageFormat;

import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.gridViewCustomizer.ConditionSection;
import oracle.dss.thin.beans.gridViewCustomizer.ConditionSectionBean;

/**
 * A renderer class for rendering the ConditionSectionBean.
 *
 */
public class ConditionSectionRenderer implements Renderer
{
    //JavaScript for reseting ConditionSection with action performed when using keyboard
    private static final String CONDITIONSECTION_JAVASCRIPT =
        "function biResetConditionSection2(opId, valId){var oop=document.getElementById(opId);var oval=document.getElementById(valId);if (oop && oval) {oval.disabled=(oop.selectedIndex==0);oval.className=(oval.disabled?'OraFieldNumberDisabled':'OraFieldNumber');}return true;}";

    //Javascript for reseting ConditionSection (written before the page specific ids).
    private static final String RESET_CONDITIONSECTION_JAVASCRIPT_PART1 =
      "function biResetConditionSection() {biResetConditionSection2('";

    //Javascript for reseting ConditionSection (written after the page specific ids).
    private static final String RESET_CONDITIONSECTION_JAVASCRIPP_PART2 =
      "'); biRemoveOnLoadEventListener(biResetConditionSection); return true;}biAddOnLoadEventListener(biResetConditionSection);";

    /** Render the UINode.
     *
     * rc   RenderingContext of the UINode
     * node UINode to be rendered
     */
    public void render(RenderingContext rc, UINode node)
    throws IOException
    {
      // This is a direct cast. A value of another type throws ClassCastException, and only null
      // reaches the fallback below.
      Object oConditionSection = node.getAttributeValue(rc,
            ConditionSectionBean.CONDITION_SECTION_ATTR);

      //Get the condition section object.
      ConditionSection conditionSection = (ConditionSection)oConditionSection;

      //If the condition section object is not instantiated, instantiate a new one
      if (conditionSection == null)
      {
          conditionSection = new ConditionSection();
          conditionSection.setLocale(rc.getLocaleContext().getLocale());
          String sError =
              MessageFormat.format(
                  conditionSection.getResourceString("19051"),
                  new String[]{"ConditionSection","ConditionSectionBean"});

          rc.getErrorLog().logMessage(sError);
      }

      //Get the form name
      String formname = CaboUtils.getParentFormName(rc, node);


      //Create a stack layoutbean
      StackLayoutBean tlayout = new StackLayoutBean();

      //Get the BICoreScriptBean and add it to the layout
      ScriptBean biCoreScriptBean = CaboUtils.getBICoreScriptBean(rc);
      if(biCoreScriptBean != null)
          tlayout.addIndexedChild(biCoreScriptBean);

      //Write the javascript to reset the ConditionSection when clicked on
      //a data condition
      //(for ConditionSection with keyboard and screenreader)
      //The middle portion of this javascript is unique to the page.
      StringBuffer scriptBuff = new StringBuffer();
      // The script is built in a fixed order: the helper function, then biResetConditionSection
      // which calls it, then the on-load registration in PART2. The helper disables the value
      // field whenever the first operator option is selected and switches its style class to
      // match.
      scriptBuff.append(CONDITIONSECTION_JAVASCRIPT);
      scriptBuff.append(RESET_CONDITIONSECTION_JAVASCRIPT_PART1);
      // The two event origins become the quoted element ids. For origins op1 and val1, the call
      // reads biResetConditionSection2('op1','val1').
      scriptBuff.append(conditionSection.getOperatorObj().getEventOrigin());
      scriptBuff.append("','"+conditionSection.getValueObj().getEventOrigin());
      // The on-load handler removes itself after running, so the reset runs once per page load.
      scriptBuff.append(RESET_CONDITIONSECTION_JAVASCRIPP_PART2);

      ScriptBean resetScript = new ScriptBean();
      resetScript.setText(scriptBuff.toString());

      // The script is added after the core script bean, so it follows it in the output.
      tlayout.addIndexedChild(resetScript);

      //Put a spacer around
      RowLayoutBean rlayout = new RowLayoutBean();
      // A spacer row puts a small gap between the scripts and the condition table.
      SpacerBean spacer  = new SpacerBean(1, 3);
      rlayout.addIndexedChild(spacer);
      tlayout.addIndexedChild(rlayout);

      //Add the custom table bean
      tlayout .addIndexedChild(conditionSection.createTable(rc, formname));

      //Add the processinputField
      tlayout.addIndexedChild(conditionSection.getProcessInputField());

     //Render the stack layout and thus the children
     tlayout.render(rc);
    }
}
