/*
 * Builds and renders the editing form for a TimeMovingStep calculation. It reads the template from
 * the node's attribute and takes the step and metadata from the template's customizer context. The
 * inherited helpers add the time dimension and hierarchy controls and the operand field; this
 * class adds the formula text, an operator choice, a period count and, in AW mode, a level choice
 * and reset checkbox. Validation messages and resubmitted values held on the template are attached
 * to fields by key, then cleared. Metadata and data errors go to the template's error handler and
 * are rethrown unchecked.
 */
package oracle.dss.thin.laf.browser.calcBuilder.template;

import java.io.IOException;
import java.text.MessageFormat;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.cabo.ui.beans.form.OptionBean;
import oracle.cabo.ui.beans.form.TextInputBean;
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
import oracle.dss.selection.calcStep.TimeMovingStep;
import oracle.dss.thin.beans.BIMessage;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.ThinRuntimeException;
import oracle.dss.thin.beans.calcBuilder.CalcCustomizerContext;
import oracle.dss.thin.beans.calcBuilder.template.BaseCalcTemplate;
import oracle.dss.thin.beans.calcBuilder.template.TimeMovingTemplate;
import oracle.dss.thin.beans.calcBuilder.template.TimeMovingTemplateBean;
import oracle.dss.util.DataException;

public class TimeMovingTemplateRenderer extends BaseTimeCalcTemplateRenderer
  implements Renderer
{
  public void render(RenderingContext arc, UINode auinode)
    throws IOException
  {
    // Every later value is read from this template, including the context and the event origin
    // that suffixes each field name.
    TimeMovingTemplate timemovingtemplate = (TimeMovingTemplate)auinode.getAttributeValue(arc, TimeMovingTemplateBean.TIMEMOVING_CALCTEMPLATE_ATTR);

    CalcCustomizerContext ccctx = timemovingtemplate.getCalcCustomizerContext();

    URLEncoder urlencoder = arc.getURLEncoder();

    String formName = CaboUtils.getParentFormName(arc, auinode);

    String eventOrigin = timemovingtemplate.getEventOrigin();

    String eventSource = timemovingtemplate.getEventSource();

    if (timemovingtemplate == null)
    {
      timemovingtemplate = new TimeMovingTemplate();
      timemovingtemplate.setLocale(arc.getLocaleContext().getLocale());
      String templateName = "TimeMovingTemplate";
      String beanName = "TimeMovingTemplateBean";
      String pattern = timemovingtemplate.getResourceString("19051");
      String message = MessageFormat.format(pattern, new String[] { templateName, beanName });
      arc.getErrorLog().logMessage(message);
    }

    TimeMovingStep timemovingstep = (TimeMovingStep)ccctx.getCalcStep();

    StackLayoutBean mainStack = new StackLayoutBean();

    // The base-class script is built from the form name, source and origin, and is handed to the
    // dimension and hierarchy controls.
    String js = getUpdateValuesScript(arc, formName, eventSource, eventOrigin);

    MDObject[] dimHier;
    try
    {
      // The time dimension and hierarchy controls go into mainStack first, so they render above
      // the formula header; the returned array holds the dimension at index 0 and the hierarchy at
      // index 1, either of which may be null.
      dimHier = addTimeDimHierNodes(timemovingtemplate, ccctx, timemovingstep, mainStack, urlencoder, eventSource, eventOrigin, js, ccctx.isAwMode());
    } catch (MetadataManagerException mde) {
      // render declares only IOException, so checked metadata errors are reported through the
      // template's handler and rethrown wrapped in ThinRuntimeException.
      timemovingtemplate.getErrorHandler().error(mde, getClass().getName(), "render()");

      throw new ThinRuntimeException(mde.getMessage(), mde);
    }

    MDDimension mdd = (MDDimension)dimHier[0];
    MDHierarchy mdh = (MDHierarchy)dimHier[1];

    String dimId = null;
    if (mdd != null)
      dimId = mdd.getUniqueID();

    String hierId = null;
    if (mdh != null)
    {
      hierId = mdh.getUniqueID();
    }

    // The formula section is a header holding a stack of the formula description, a spacer, then
    // the labelled input fields.
    HeaderBean formulaHeader = new HeaderBean(timemovingtemplate.getResourceString("calcTmp_TemplateFormula"));

    StackLayoutBean formulaStack = new StackLayoutBean();

    FlowLayoutBean formulaFlow = new FlowLayoutBean();

    formulaFlow.addIndexedChild(new StyledTextBean(timemovingtemplate.getResourceString("MovingLongFormulaName"), "OraHeaderSubSub"));

    // The formula resource is a MessageFormat pattern, and its first argument is filled with the
    // context's dimension label.
    String formula = MessageFormat.format(timemovingtemplate.getResourceString("MovingLongFormula"), new String[] { ccctx.getDimensionLabel() });

    formulaFlow.addIndexedChild(new StyledTextBean(formula, "OraInstructionText"));

    formulaStack.addIndexedChild(formulaFlow);

    formulaStack.addIndexedChild(new SpacerBean(1, 10));

    // Labels take a fifth of the layout width.
    LabeledFieldLayoutBean fieldLayout = new LabeledFieldLayoutBean();

    fieldLayout.setLabelWidth("20%");

    InlineMessageBean operandField = null;
    try
    {
      operandField = getSingleOperandField(arc, urlencoder, formName, timemovingtemplate, ccctx, timemovingstep, false);
    }
    catch (MetadataManagerException mde)
    {
      timemovingtemplate.getErrorHandler().error(mde, getClass().getName(), "render()");

      throw new ThinRuntimeException(mde.getMessage(), mde);
    } catch (DataException dex) {
      timemovingtemplate.getErrorHandler().error(dex, getClass().getName(), "render()");

      throw new ThinRuntimeException(dex.getMessage(), dex);
    }

    // Validation messages are keyed by field request name; bi_op0 plus the origin matches the
    // operand field, and a found message sets that field's message type and text.
    BIMessage bimessage = timemovingtemplate.getValidationMessage("bi_op0" + eventOrigin);
    if (bimessage != null)
    {
      operandField.setMessageType(bimessage.getMessageType());
      operandField.setMessage(bimessage.getMessage());
    }

    fieldLayout.addIndexedChild(operandField);

    // Each control's request parameter is a prefix plus eventOrigin, so names differ per origin;
    // the element ID is the unencoded name with a leading underscore.
    String operatorName = "bi_op" + eventOrigin;
    ChoiceBean operatorChoice = new ChoiceBean(urlencoder.encodeParameter(operatorName));
    operatorChoice.setID("_" + operatorName);

    // The step's type decides which operator option starts selected.
    populateOperatorChoice(timemovingtemplate, operatorChoice, timemovingstep.getType());

    fieldLayout.addIndexedChild(new InlineMessageBean(timemovingtemplate.getResourceString("MovingOperator"), operatorChoice));

    FlowLayoutBean periodFlow = new FlowLayoutBean();

    String periodName = "bi_sp" + eventOrigin;
    TextInputBean periodInput = new TextInputBean(urlencoder.encodeParameter(periodName));
    periodInput.setColumns(5);

    // The count defaults to 1 when the step has no start period and is shown as a magnitude: a
    // stored start period of -3 displays as 3.
    int i = 1;
    if (timemovingstep.getOperandStartPeriod() != null)
    {
      i = timemovingstep.getOperandStartPeriod().getValueInt();
    }
    if (i < 0) i = -i;

    // A value kept for this field by validation wins over the step's value, so input that failed
    // validation is redisplayed as it was entered.
    String periodValue = timemovingtemplate.getValidationFieldValue("bi_sp" + eventOrigin);
    if (periodValue != null)
    {
      periodInput.setText(periodValue);
    }
    else
    {
      periodInput.setText(Integer.toString(i));
    }
    periodInput.setID("_" + periodName);

    periodFlow.addIndexedChild(periodInput);

    // In AW mode the count is paired with a level choice, built from the hierarchy's levels and
    // the step's stored level.
    if (ccctx.isAwMode())
    {
      MDLevel[] levels = null;
      MDLevel mdl = null;

      String levelId = null;
      if (timemovingstep.getOperandTimeLevel() != null) {
        levelId = timemovingstep.getOperandTimeLevel().getValueString();
      }
      try {
        if (levelId != null) {
          mdl = ccctx.getMetadataManager().getLevelByUniqueID(levelId);
        }
        // Without a hierarchy, levels stays null and is passed on unchanged.
        if (mdh != null) {
          levels = mdh.getLevels();
        }
      } catch (MetadataManagerException mde) {
        timemovingtemplate.getErrorHandler().error(mde, getClass().getName(), "render()");

        throw new ThinRuntimeException(mde.getMessage(), mde);
      }

      String levelName = "bi_tl" + eventOrigin;
      ChoiceBean levelChoice = new ChoiceBean(urlencoder.encodeParameter(levelName));
      levelChoice.setID("_" + levelName);
      levelChoice.setShortDesc(timemovingtemplate.getResourceString("MovingPreviousTimePeriods"));
      try
      {
        populateLevelWithPeriodChoice(timemovingtemplate, levelChoice, ccctx.getMetadataManager(), levels, mdl, timemovingstep, timemovingtemplate.getResourceString("Periods"), false);
      }
      catch (MetadataManagerException mde2) {
        timemovingtemplate.getErrorHandler().error(mde2, getClass().getName(), "render()");

        throw new ThinRuntimeException(mde2.getMessage(), mde2); }
      periodFlow.addIndexedChild(levelChoice);
    }

    InlineMessageBean periodField = new InlineMessageBean(timemovingtemplate.getResourceString("MovingPreviousTimePeriods"), periodFlow);

    // When both the period count and the level are invalid, show a single combined error
    BIMessage periodMessage = timemovingtemplate.getValidationMessage("bi_sp" + eventOrigin);
    // When only one message exists it is used as is: the period message if present, else the level
    // message, which may itself be null.
    if (periodMessage == null)
      periodMessage = timemovingtemplate.getValidationMessage("bi_tl" + eventOrigin);
    else if (timemovingtemplate.getValidationMessage("bi_tl" + eventOrigin) != null)
    {
      periodMessage = new BIMessage();
      periodMessage.setError(null, timemovingtemplate.getResourceString("calcPositiveNumber_LevelPeriodsInvalid"), null, null, null);
    }

    if (periodMessage != null)
    {
      periodField.setMessageType(periodMessage.getMessageType());
      periodField.setMessage(periodMessage.getMessage());
    }

    fieldLayout.addIndexedChild(periodField);

    if (ccctx.isAwMode()) {
      fieldLayout.addIndexedChild(new InlineMessageBean("", getResetCheckBox(arc, urlencoder, timemovingtemplate, timemovingstep)));
    }

    formulaStack.addIndexedChild(fieldLayout);

    formulaHeader.addIndexedChild(formulaStack);

    mainStack.addIndexedChild(formulaHeader);

    // The number format section is appended after the formula only when the context asks for it.
    if (ccctx.isNumberFormatDisplayed())
    {
      mainStack.addIndexedChild(getFormatHeader(arc, timemovingtemplate, timemovingstep, urlencoder, formName));
    }

    // Cleared only after every field has read its message and value; clearing earlier would drop
    // them, and clearing here means they show on one render only.
    timemovingtemplate.clearValidationData();

    // A hidden form value named bi_pi plus the origin, set to y, is posted with the form alongside
    // the fields.
    mainStack.addIndexedChild(new FormValueBean("bi_pi" + eventOrigin, "y"));

    // Nothing is written before this call; the tree renders in the order its children were added.
    mainStack.render(arc);
  }

  /**
   * Adds four options in fixed order, labelled by resource keys and valued 606 to 609; the option
   * whose value equals itest is marked selected, so itest 607 selects the second one, and a value
   * outside that range leaves none marked.
   */
  protected void populateOperatorChoice(BaseCalcTemplate aTemplate, ChoiceBean choicebeancalc, int itest)
  {
    OptionBean opt = new OptionBean(aTemplate.getResourceString("MovingOperatorAvg"), Integer.toString(606));
    if (itest == 606) {
      opt.setSelected(true);
    }
    choicebeancalc.addOption(opt);

    opt = new OptionBean(aTemplate.getResourceString("MovingOperatorMin"), Integer.toString(607));
    if (itest == 607) {
      opt.setSelected(true);
    }
    choicebeancalc.addOption(opt);

    opt = new OptionBean(aTemplate.getResourceString("MovingOperatorMax"), Integer.toString(608));
    if (itest == 608) {
      opt.setSelected(true);
    }
    choicebeancalc.addOption(opt);

    opt = new OptionBean(aTemplate.getResourceString("MovingOperatorTot"), Integer.toString(609));
    if (itest == 609)
      opt.setSelected(true);
    choicebeancalc.addOption(opt);
  }
}
