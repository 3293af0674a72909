/*
 * Builds and renders the editing form for a time period-to-go calculation step. It reads the
 * template and its customizer context from the node and adds time dimension and hierarchy
 * selectors. A formula section follows, with two operand choices, a single-operand check box, a
 * reset-level choice and an optional number format header. Generated JavaScript keeps the target
 * operand choice in step with the check box, both on click and, in single-operand mode, on page
 * load. Metadata and data errors are reported to the template's error handler and rethrown as
 * ThinRuntimeException, and the whole bean tree is rendered in one call at the end.
 */
package oracle.dss.thin.laf.browser.calcBuilder.template;

import java.io.IOException;
import java.text.MessageFormat;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.CheckBoxBean;
import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.cabo.ui.beans.form.OptionBean;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.LabeledFieldLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.message.InlineMessageBean;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MDLevel;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.calcStep.TimeYearToGoStep;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.ThinRuntimeException;
import oracle.dss.thin.beans.calcBuilder.CalcCustomizerContext;
import oracle.dss.thin.beans.calcBuilder.template.TimeYearToGoTemplate;
import oracle.dss.thin.beans.calcBuilder.template.TimeYearToGoTemplateBean;
import oracle.dss.util.DataException;

/**
 * Renderer for the year-to-go template node, relying on helpers inherited from
 * BaseTimeCalcTemplateRenderer for the time selectors, operand fields, level choice and format
 * header.
 */
public class TimeYearToGoTemplateRenderer extends BaseTimeCalcTemplateRenderer
    implements Renderer
{
   /**
    * The full bean tree is rebuilt on every call, and nothing is written to the output until the
    * outer stack layout renders at the end.
    */
   public void render(RenderingContext rc, UINode node) throws IOException
   {
      // The template is read from the node attribute TIMEYEARTOGO_CALCTEMPLATE_ATTR, and its
      // context supplies the calc step, labels and metadata manager used below.
      TimeYearToGoTemplate template = (TimeYearToGoTemplate)
            node.getAttributeValue(rc, TimeYearToGoTemplateBean.TIMEYEARTOGO_CALCTEMPLATE_ATTR);
      CalcCustomizerContext context = template.getCalcCustomizerContext();
      URLEncoder encoder = rc.getURLEncoder();
      // The parent form name is spliced into every document.form.field reference in the generated
      // scripts.
      String formName = CaboUtils.getParentFormName(rc, node);

      // uid is appended to each generated field name (bi_ptg1, bi_tl, bi_pi), so each template
      // instance posts distinct parameters.
      String uid = template.getEventOrigin();
      String submitTarget = template.getEventSource();

      if (template == null)
      {
         // no template there
         template = new TimeYearToGoTemplate();
         template.setLocale(rc.getLocaleContext().getLocale());
         // Resource message 19051 is logged to the rendering context's error log, formatted with
         // the template and bean class names.
         rc.getErrorLog().logMessage(MessageFormat.format(template.getResourceString("19051"),
               new String[]{"TimeYearToGoTemplate", "TimeYearToGoTemplateBean"}));
      }

      // The context's step must be a TimeYearToGoStep, or this cast throws ClassCastException.
      TimeYearToGoStep calcStep = (TimeYearToGoStep) context.getCalcStep();

      // Instantiate a layout bean
      StackLayoutBean bean = new StackLayoutBean();

      // sets up the update value API
      String onChangeUpdVal = getUpdateValuesScript(rc, formName, submitTarget, uid);
      // The helper returns the time dimension at index 0 and the hierarchy at index 1, which are
      // read just below.
      MDObject[] mdObjects = null;
      try {
         mdObjects = addTimeDimHierNodes(template, context, calcStep, bean, encoder, 
                                         submitTarget, uid, onChangeUpdVal, context.isAwMode());
      } catch (MetadataManagerException e) {
         // Each catch in this method reports the error with the class name and "render()" before
         // wrapping it, so callers see an unchecked exception.
         template.getErrorHandler().error(e, this.getClass().getName(), "render()");
         throw new ThinRuntimeException(e.getMessage(), e);
      }

      // time dimension and hierarchy returned by the time nodes
      MDDimension timeDim = (MDDimension) mdObjects[0];
      MDHierarchy hier = (MDHierarchy) mdObjects[1];
      String timeId = null, hierId = null;
      if (timeDim != null) timeId = timeDim.getUniqueID();
      if (hier != null) hierId = hier.getUniqueID();

      // start new header
      HeaderBean formulaBean = new HeaderBean(template.getResourceString("calcTmp_TemplateFormula"));
      // container for all components in Formula section
      StackLayoutBean vLayout = new StackLayoutBean();
      // row containing the Formula name and template description
      FlowLayoutBean flayout = new FlowLayoutBean();
      // The heading row shows the long formula name, followed by its description with the
      // dimension label filled in as {0}.
      StyledTextBean styledText = new StyledTextBean(template.getResourceString("PeriodToGoLongFormulaName")
            , "OraHeaderSubSub");
      flayout.addIndexedChild(styledText);
      String nlsString = template.getResourceString("PeriodToGoLongFormula");
      nlsString = MessageFormat.format(nlsString, new String[]{context.getDimensionLabel()});
      StyledTextBean longFormula = new StyledTextBean(nlsString, "OraInstructionText");
      flayout.addIndexedChild(longFormula);
      vLayout.addIndexedChild(flayout);
      // add a spacer for readability
      SpacerBean spacer = new SpacerBean(1, 10);
      vLayout.addIndexedChild(spacer);

      // layout used for the main period contents
      LabeledFieldLayoutBean layout = new LabeledFieldLayoutBean();
      // Labels take the first 20% of the row width, and the fields take the rest.
      layout.setLabelWidth("20%");
      // returns two InlineMessageBeans with ChoiceBeans inside
      // each containing the dimension children as the option beans
      InlineMessageBean[] inline = null;
      try {
         // Two InlineMessageBeans come back, each wrapping a ChoiceBean of dimension members;
         // index 0 is the base operand and index 1 the target.
         inline = getTwoOperandFields(rc, encoder, formName, template, context, calcStep,
            template.getCalcModel().isMeasureDimension());
      } catch (MetadataManagerException e) {
         template.getErrorHandler().error(e, this.getClass().getName(), "render()");
         throw new ThinRuntimeException(e.getMessage(), e);
      } catch (DataException e) {
         template.getErrorHandler().error(e, this.getClass().getName(), "render()");
         throw new ThinRuntimeException(e.getMessage(), e);
      }

      //form fill in, First Operand
      InlineMessageBean inlineParm = inline[0];
      // nlsString keeps this formatted first-operand prompt, and the scripts below reuse it as the
      // text of the separator option.
      nlsString = template.getResourceString("PeriodToGoOperand0");
      nlsString = MessageFormat.format(nlsString, new String[]{context.getDimensionLabel()});
      inlineParm.setPrompt(nlsString);
      layout.addIndexedChild(inlineParm);
      // save choice for use later
      ChoiceBean choiceBase1 = (ChoiceBean) inlineParm.getIndexedChild(rc, 0);

      //form fill in, Second Operand
      InlineMessageBean inlineBeanTarget = inline[1];
      inlineBeanTarget.setPrompt(MessageFormat.format(template.getResourceString("PeriodToGoOperand1"),
         new String[]{context.getDimensionLabel()}));
      layout.addIndexedChild(inlineBeanTarget);
      ChoiceBean choiceTarget = (ChoiceBean) inlineBeanTarget.getIndexedChild(rc, 0);

      // prepares onclick script for single value check box
      CheckBoxBean cbean = null;
      boolean skipTarget = false;
      // Single-operand mode applies when the step's operand equals its target, or when the context
      // ties the base to the target.
      if (calcStep.getOperand().equals(calcStep.getOperandTarget()) | context.isBaseEqualTarget())
        skipTarget = true;
      // Every target option is deselected here, and the on-load script then selects the separator
      // option it appends.
      if (skipTarget) {
         //lets turn off uneeded choices right away
         int limit = choiceTarget.getIndexedChildCount(rc);
         for (int i = 0; i < limit; i++) {
            OptionBean or = (OptionBean) choiceTarget.getIndexedChild(rc, i);
            or.setSelected(false);
         }
      }
      // The encoded name is used both for the check box and in the scripts, so the two references
      // match.
      String checkName = "bi_ptg1" + uid;
      checkName = encoder.encodeParameter(checkName);

      // The target's existing onChange is wrapped: while the check box is checked, the last option
      // (the separator) is forced back into selection; otherwise the original handler runs.
      StringBuffer onChk = new StringBuffer(choiceTarget.getOnChange().length() + 50);
      onChk.append("if(document.").append(formName).append(".").append(checkName).append(".checked){var c=document.");
      onChk.append(formName).append(".").append(choiceTarget.getName()).append(
        ";c.selectedIndex=c.options.length-1;}else{");
      onChk.append(choiceTarget.getOnChange());
      onChk.append("}");

      choiceTarget.setOnChange(onChk.toString());

      FlowLayoutBean checkOneOrand = new FlowLayoutBean();
      checkOneOrand.addIndexedChild(choiceBase1);
      SpacerBean sb = new SpacerBean(5, 1);
      checkOneOrand.addIndexedChild(sb);
      String text = MessageFormat.format(template.getResourceString("PeriodToGoOneOperand"),
            new String[]{context.getDimensionLabel()});
      // The check box starts checked exactly when single-operand mode applies.
      cbean = new CheckBoxBean(checkName, text, skipTarget);

      // Clicking the box to check it appends a selected option with value __separator to the
      // target choice and disables that choice.
      StringBuffer sval = new StringBuffer(300);

      // when checked, the target choice gets a separator option selected and is disabled;
      // when unchecked, the separator option is removed again
      sval.append("var c1=document.").append(formName).append(".").append(choiceTarget.getName());
      sval.append(";var c0=document.").append(formName).append(".").append(choiceBase1.getName());
      sval.append(";var i=c1.options.length;if(this.checked){c1.options[i]=new Option('");
      sval.append(CaboUtils.createStringLiteral(nlsString));
      sval.append("','");
      sval.append(CaboUtils.createStringLiteral("__separator"));
      sval.append("',true,true);c1.disabled=true;");
      // Unchecking the box re-enables the target, saves its class name and copies the base
      // choice's class; a later check restores the saved class.
      sval.append("if(c1.oldClassName!=void(0)){c1.className=c1.oldClassName;}}else{c1.disabled=false;");
      sval.append("c1.oldClassName=c1.className;");
      sval.append("c1.className=c0.className;");
      sval.append("if(c1.options[i-1].value=='").append(CaboUtils.createStringLiteral("__separator"));
      // The trailing separator is removed when present. With i=6 options before removal, 6>4
      // selects index 1; with i=3, index 0 is selected.
      sval.append("'){c1.options[i-1]=null;if(i>4){c1.options.selectedIndex=1;}else{");
      sval.append("c1.options.selectedIndex=0;}}}");

      cbean.setOnClick(sval.toString());

      ScriptBean fScript = null;

      if (skipTarget) {
         // script that puts the target choice into the single operand state on load
         sval = new StringBuffer(300);
         // The on-load variant appends and selects the separator immediately. When the context
         // ties base to target, it also disables and checks the box, so single-operand mode cannot
         // be left.
         sval.append("var cb0=document.").append(formName).append(".").append(checkName).append(";");
         sval.append("var c1=document.").append(formName).append(".").append(choiceTarget.getName());
         sval.append(";var c0=document.").append(formName).append(".").append(choiceBase1.getName());
         sval.append(";var i=c1.options.length;");
         sval.append("c1.options[i]=new Option('");
         sval.append(CaboUtils.createStringLiteral(nlsString));
         sval.append("','");
         sval.append(CaboUtils.createStringLiteral("__separator"));
         // selectedIndex=i points at the option just appended, because i was the option count
         // before the append.
         sval.append("',true,true);c1.disabled=true;c1.options.selectedIndex=i;");
         // if choose target is turned off then turn off checkbox
         if (context.isBaseEqualTarget())
         sval.append("cb0.disabled=true;cb0.checked=true;");
         fScript = new ScriptBean();
         String scriptString = sval.toString();
         fScript.setText(scriptString);
      }

      // add check box and field back
      checkOneOrand.addIndexedChild(cbean);
      // replace the first operand's choice with the flow layout holding choice and check box
      inlineParm.removeIndexedChild(0);
      // The first operand now shows its choice, a 5-wide spacer and the check box in one row.
      inlineParm.addIndexedChild(checkOneOrand);

      // add the reset choice here, the current value is selected if there is one
      MDLevel currentLvl = null;
      MDLevel levels[] = null;

      String currentId = null;
      // The current reset level comes from the step's operand time level, looked up by unique ID;
      // it stays null when the step has none.
      if (calcStep.getOperandTimeLevel() != null)
         currentId = calcStep.getOperandTimeLevel().getValueString();
      try {
         if (currentId != null)
            currentLvl = context.getMetadataManager().getLevelByUniqueID(currentId);

         // levels stays null when no hierarchy was returned, and that null is passed on to
         // populateMDChoice.
         if (hier != null) levels = hier.getLevels();

      } catch (MetadataManagerException ex) {
         template.getErrorHandler().error(ex, this.getClass().getName(), "render()");
         throw new ThinRuntimeException(ex.getMessage(), ex);
      }

      String sParm = "bi_tl" + uid;  // name of the time level field
      // The request parameter name goes through the URL encoder, while the element ID uses the raw
      // name with a leading underscore.
      ChoiceBean timeLevel = new ChoiceBean(encoder.encodeParameter(sParm));
      timeLevel.setID("_" + sParm);
      // levels stay null when there is no hierarchy
      try {
        populateMDChoice(template, timeLevel, context.getMetadataManager()
              , levels, currentLvl);
      } catch (MetadataManagerException ex) {
         template.getErrorHandler().error(ex, this.getClass().getName(), "render()");
         throw new ThinRuntimeException(ex.getMessage(), ex);
      }

      // The reset-level choice gets its own labelled row in the same field layout as the operands.
      InlineMessageBean layout_DDL = new InlineMessageBean(template.getResourceString("PeriodToReset")
            , timeLevel);
      layout.addIndexedChild(layout_DDL);

      //add period sub layout
      vLayout.addIndexedChild(layout);

      // The on-load script is added after the field layout, so it follows the fields it refers to.
      if (fScript != null) vLayout.addIndexedChild(fScript);

      formulaBean.addIndexedChild(vLayout);
      bean.addIndexedChild(formulaBean);

      // The number format section is appended only when the context asks for it.
      if (context.isNumberFormatDisplayed())
         bean.addIndexedChild(getFormatHeader(rc, template, calcStep, encoder, formName));

      // Validation data is cleared once the form has been built from the current step.
      template.clearValidationData();

      // A hidden bi_pi field with value "y" is added; unlike the other fields, its name is not
      // passed through the encoder.
      String sTemp = "bi_pi" + uid;
      bean.addIndexedChild(new FormValueBean(sTemp, "y"));
      // One render call on the outer stack writes the whole form.
      bean.render(rc);
   }
}
