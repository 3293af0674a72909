/*
 * Builds and renders the editing form for a TimeYearToDateStep calculation, switching to
 * period-to-date wording in AW mode. It reads the template from the node's attribute and takes the
 * step and metadata manager from the template's context. The inherited helpers add the dimension
 * and hierarchy controls and the operand field, and this class adds the formula text and, in AW
 * mode, a level choice labelled by the PeriodToReset resource. Validation messages on the template
 * are attached by field key, then cleared before a hidden marker is added and the stack is
 * rendered.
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
import oracle.dss.selection.calcStep.TimeYearToDateStep;
import oracle.dss.thin.beans.BIMessage;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.ThinRuntimeException;
import oracle.dss.thin.beans.calcBuilder.CalcCustomizerContext;
import oracle.dss.thin.beans.calcBuilder.template.TimeYearToDateTemplate;
import oracle.dss.thin.beans.calcBuilder.template.TimeYearToDateTemplateBean;
import oracle.dss.util.DataException;

public class TimeYearToDateTemplateRenderer extends BaseTimeCalcTemplateRenderer
  implements Renderer
{
  public void render(RenderingContext arc, UINode auinode)
    throws IOException
  {
    TimeYearToDateTemplate timeyeartodatetemplate = (TimeYearToDateTemplate)auinode.getAttributeValue(arc, TimeYearToDateTemplateBean.TIMEYEARTODATE_CALCTEMPLATE_ATTR);

    CalcCustomizerContext ccctx = timeyeartodatetemplate.getCalcCustomizerContext();

    URLEncoder urlencoder = arc.getURLEncoder();

    String formName = CaboUtils.getParentFormName(arc, auinode);

    String eventOrigin = timeyeartodatetemplate.getEventOrigin();

    String eventSource = timeyeartodatetemplate.getEventSource();

    if (timeyeartodatetemplate == null)
    {
      timeyeartodatetemplate = new TimeYearToDateTemplate();
      timeyeartodatetemplate.setLocale(arc.getLocaleContext().getLocale());
      String templateName = "TimeYearToDateTemplate";
      String beanName = "TimeYearToDateTemplateBean";
      String pattern = timeyeartodatetemplate.getResourceString("19051");
      String message = MessageFormat.format(pattern, new String[] { templateName, beanName });
      arc.getErrorLog().logMessage(message);
    }

    TimeYearToDateStep timeyeartodatestep = (TimeYearToDateStep)ccctx.getCalcStep();

    StackLayoutBean mainStack = new StackLayoutBean();

    String js = getUpdateValuesScript(arc, formName, eventSource, eventOrigin);

    MDObject[] dimHier;
    try
    {
      // Dimension and hierarchy controls go into mainStack ahead of the formula header; index 0 of
      // the result is the dimension and index 1 the hierarchy.
      dimHier = addTimeDimHierNodes(timeyeartodatetemplate, ccctx, timeyeartodatestep, mainStack, urlencoder, eventSource, eventOrigin, js, ccctx.isAwMode());
    } catch (MetadataManagerException mde) {
      // render declares only IOException, so checked errors are reported to the template's handler
      // and rethrown as ThinRuntimeException.
      timeyeartodatetemplate.getErrorHandler().error(mde, getClass().getName(), "render()");

      throw new ThinRuntimeException(mde.getMessage(), mde);
    }

    MDDimension mdd = (MDDimension)dimHier[0];
    MDHierarchy mdh = (MDHierarchy)dimHier[1];

    String dimId = null;
    if (mdd != null) {
      dimId = mdd.getUniqueID();
    }
    String hierId = null;
    if (mdh != null) {
      hierId = mdh.getUniqueID();
    }

    HeaderBean formulaHeader = new HeaderBean(timeyeartodatetemplate.getResourceString("calcTmp_TemplateFormula"));

    StackLayoutBean formulaStack = new StackLayoutBean();

    FlowLayoutBean formulaFlow = new FlowLayoutBean();

    String text = null;
    // AW mode switches both the heading key and the formula key from the year-to-date resources to
    // the period-to-date ones; the formula pattern's first argument receives the dimension label.
    if (ccctx.isAwMode())
    {
      text = "PeriodToDateLongFormulaName";
    }
    else text = "YearToDateLongFormulaName";
    formulaFlow.addIndexedChild(new StyledTextBean(timeyeartodatetemplate.getResourceString(text), "OraHeaderSubSub"));

    String formulaKey = null;
    if (ccctx.isAwMode())
    {
      formulaKey = "PeriodToDateLongFormula";
    }
    else formulaKey = "YearToDateLongFormula";
    text = MessageFormat.format(timeyeartodatetemplate.getResourceString(formulaKey), new String[] { ccctx.getDimensionLabel() });

    formulaFlow.addIndexedChild(new StyledTextBean(text, "OraInstructionText"));

    formulaStack.addIndexedChild(formulaFlow);

    formulaStack.addIndexedChild(new SpacerBean(1, 10));

    LabeledFieldLayoutBean fieldLayout = new LabeledFieldLayoutBean();

    fieldLayout.setLabelWidth("20%");

    InlineMessageBean operandField = null;
    try
    {
      operandField = getSingleOperandField(arc, urlencoder, formName, timeyeartodatetemplate, ccctx, timeyeartodatestep, false);
    }
    catch (MetadataManagerException mde)
    {
      timeyeartodatetemplate.getErrorHandler().error(mde, getClass().getName(), "render()");

      throw new ThinRuntimeException(mde.getMessage(), mde);
    } catch (DataException dex) {
      timeyeartodatetemplate.getErrorHandler().error(dex, getClass().getName(), "render()");

      throw new ThinRuntimeException(dex.getMessage(), dex);
    }

    // A validation message keyed bi_op0 plus the origin sets the operand field's message type and
    // text.
    BIMessage bimessage = timeyeartodatetemplate.getValidationMessage("bi_op0" + eventOrigin);
    if (bimessage != null)
    {
      operandField.setMessageType(bimessage.getMessageType());
      operandField.setMessage(bimessage.getMessage());
    }

    fieldLayout.addIndexedChild(operandField);

    MDLevel[] levels = null;
    MDLevel mdl = null;

    // The current level is the step's stored time level, looked up by unique ID; with no stored
    // level mdl stays null, and with no hierarchy the level list stays null.
    String levelId = null;
    if (timeyeartodatestep.getOperandTimeLevel() != null) {
      levelId = timeyeartodatestep.getOperandTimeLevel().getValueString();
    }
    try {
      if (levelId != null) {
        mdl = ccctx.getMetadataManager().getLevelByUniqueID(levelId);
      }
      if (mdh != null) {
        levels = mdh.getLevels();
      }
    } catch (MetadataManagerException mde) {
      timeyeartodatetemplate.getErrorHandler().error(mde, getClass().getName(), "render()");

      throw new ThinRuntimeException(mde.getMessage(), mde);
    }

    // The request name carries the origin suffix and is URL-encoded, while the ID is the raw name
    // prefixed with an underscore.
    String levelName = "bi_tl" + eventOrigin;
    ChoiceBean levelChoice = new ChoiceBean(urlencoder.encodeParameter(levelName));
    levelChoice.setID("_" + levelName);
    try {
      // The choice is filled from the hierarchy's levels, with mdl passed as the current level,
      // whether or not AW mode is on.
      populateMDChoice(timeyeartodatetemplate, levelChoice, ccctx.getMetadataManager(), levels, mdl);
    }
    catch (MetadataManagerException mde2) {
      timeyeartodatetemplate.getErrorHandler().error(mde2, getClass().getName(), "render()");

      throw new ThinRuntimeException(mde2.getMessage(), mde2); }

    // The level choice is placed in the layout only in AW mode, under the PeriodToReset label;
    // otherwise the field layout holds just the operand field.
    if (ccctx.isAwMode())
    {
      InlineMessageBean resetField = new InlineMessageBean(timeyeartodatetemplate.getResourceString("PeriodToReset"), levelChoice);
      fieldLayout.addIndexedChild(resetField);
    }

    formulaStack.addIndexedChild(fieldLayout);

    formulaHeader.addIndexedChild(formulaStack);

    mainStack.addIndexedChild(formulaHeader);

    if (ccctx.isNumberFormatDisplayed())
    {
      mainStack.addIndexedChild(getFormatHeader(arc, timeyeartodatetemplate, timeyeartodatestep, urlencoder, formName));
    }

    // Cleared after the operand message has been read, so a message shows on one render only.
    timeyeartodatetemplate.clearValidationData();

    // A hidden value named bi_pi plus the origin, set to y, posts with the form.
    mainStack.addIndexedChild(new FormValueBean("bi_pi" + eventOrigin, "y"));

    mainStack.render(arc);
  }
}
