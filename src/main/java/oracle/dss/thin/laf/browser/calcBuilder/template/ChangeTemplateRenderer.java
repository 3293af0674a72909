/*
 * Builds and renders the form panel for a change calculation step, where the user picks between a
 * plain and a percent difference. The template comes from the component's attribute. Its
 * customizer context supplies the ChangeStep whose stored values preset the controls. Inherited
 * helpers add the time dimension and hierarchy selectors, the operand field, the reset checkbox
 * and the format header, and everything goes into one stack that is rendered once at the end.
 * Metadata or data failures are first reported to the template's error handler and then rethrown
 * unchecked, which stops rendering.
 */
package oracle.dss.thin.laf.browser.calcBuilder.template;

import java.io.IOException;
import java.text.MessageFormat;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.CheckBoxBean;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.cabo.ui.beans.form.RadioButtonBean;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.LabeledFieldLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.message.InlineMessageBean;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.calcStep.ChangeStep;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.ThinRuntimeException;
import oracle.dss.thin.beans.calcBuilder.CalcCustomizerContext;
import oracle.dss.thin.beans.calcBuilder.template.ChangeTemplate;
import oracle.dss.thin.beans.calcBuilder.template.ChangeTemplateBean;
import oracle.dss.util.DataException;

public class ChangeTemplateRenderer extends BaseTimeCalcTemplateRenderer implements Renderer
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
    // The template is read from the bean attribute, and its context, event origin and event source
    // are used right away.
    ChangeTemplate calcTemplate  = (ChangeTemplate) component.
      getAttributeValue(context, ChangeTemplateBean.CHANGE_CALCTEMPLATE_ATTR);

    CalcCustomizerContext calcContext = calcTemplate.getCalcCustomizerContext();
    URLEncoder encoder = context.getURLEncoder();
    String formName = CaboUtils.getParentFormName(context, component);

    // The event origin is appended to every request parameter built here (bi_type, bi_format,
    // bi_pi), which ties submitted values to this template instance.
    String formSuffix = calcTemplate.getEventOrigin();
    String formSource = calcTemplate.getEventSource();
    
    // ltt only supplies localized resource strings; when it is null, a fresh template using the
    // rendering locale stands in for it and a message is written to the error log.
    ChangeTemplate ltt = calcTemplate;
    if(ltt == null)
    {
      ltt = new ChangeTemplate();
      ltt.setLocale(context.getLocaleContext().getLocale());
      context.getErrorLog().logMessage(MessageFormat.format(
        ltt.getResourceString("19051"),
        new String[] {"ChangeTemplate", "ChangeTemplateBean"}));
    }
    // The cast requires that the step held by the context is a ChangeStep; any other step type
    // fails with ClassCastException.
    ChangeStep calcStep = (ChangeStep)calcContext.getCalcStep();
      
    StackLayoutBean stack = new StackLayoutBean();

    // Add time dimension and hierarchy info and get handles to those
    // objects for later use
    String jsData = getUpdateValuesScript(context, formName, formSource, calcTemplate.getEventOrigin());
    MDDimension timeDim = null;
    MDHierarchy timeHier = null;
    MDObject[] mdObjs = null;
    try
    {
      // Passes false as the final flag (the crossover renderer passes true) and receives an array
      // with the time dimension at index 0 and the hierarchy at index 1.
      mdObjs = addTimeDimHierNodes(calcTemplate, calcContext, calcStep, stack,
                              encoder, formSource, formSuffix, jsData, false);
    }
    catch(MetadataManagerException mme)
    {
      calcTemplate.getErrorHandler().error(mme, this.getClass().getName(), "render()");
      // render may only throw IOException, so the checked metadata exception is wrapped in the
      // unchecked ThinRuntimeException after being logged.
      throw new ThinRuntimeException(mme.getMessage(), mme);
    }

    // Both entries are dereferenced below without a null check, so this path relies on the helper
    // returning a dimension and a hierarchy.
    timeDim = (MDDimension)mdObjs[0];
    timeHier = (MDHierarchy)mdObjs[1];

    String timeDimId = timeDim.getUniqueID();
    String timeHierId = timeHier.getUniqueID();
    
    HeaderBean tmplFormula = new HeaderBean(
      ltt.getResourceString("calcTmp_TemplateFormula"));

    StackLayoutBean innerStack = new StackLayoutBean();

    FlowLayoutBean longNameFlow = new FlowLayoutBean();
      
    StyledTextBean longNameTitle =
      new StyledTextBean(ltt.getResourceString("ChangeLongFormulaName"), "OraHeaderSubSub");
    longNameFlow.addIndexedChild(longNameTitle);

    String diff = ltt.getResourceString("ChangeLongFormula");
    // MessageFormat places the dimension label into the pattern's {0}, so a pattern "Change from
    // prior {0}" with label "Time" reads "Change from prior Time".
    diff = MessageFormat.format(diff, new String[] {calcContext.getDimensionLabel()});
    StyledTextBean longName = new StyledTextBean(diff, "OraInstructionText");

    longNameFlow.addIndexedChild(longName);
    innerStack.addIndexedChild(longNameFlow);
    
    FlowLayoutBean longNameFlow2 = new FlowLayoutBean();
      
    StyledTextBean pctDiffTitle =
      new StyledTextBean(ltt.getResourceString("ChangePctLongFormulaName"), "OraHeaderSubSub");
    longNameFlow2.addIndexedChild(pctDiffTitle);

    String pctDiff = ltt.getResourceString("ChangePctLongFormula");
    pctDiff = MessageFormat.format(pctDiff, new String[] {calcContext.getDimensionLabel()});
    StyledTextBean pctDiffTf = new StyledTextBean(pctDiff, "OraInstructionText");

    longNameFlow2.addIndexedChild(pctDiffTf);
    innerStack.addIndexedChild(longNameFlow2);
    
    // A 1-pixel-wide, 10-pixel-high spacer separates the formula descriptions from the labeled
    // fields.
    SpacerBean sb = new SpacerBean(1, 10);
    innerStack.addIndexedChild(sb);

    LabeledFieldLayoutBean fieldLayout = new LabeledFieldLayoutBean();
    fieldLayout.setLabelWidth("20%");
    
    // Insert member dropdowns at the same level
    InlineMessageBean formulaMember = null;
    try
    {
      // Returns a single prompted field for the one operand a change step has; the false flag
      // matches the one used by the crossover renderer's two-operand call.
      formulaMember = getSingleOperandField(context, encoder, formName,
        calcTemplate, calcContext, calcStep, false);
    }
    catch(DataException d)
    {
      calcTemplate.getErrorHandler().error(d, this.getClass().getName(), "render()");
      throw new ThinRuntimeException(d.getMessage(), d);
    }
    catch(MetadataManagerException mme)
    {
      calcTemplate.getErrorHandler().error(mme, this.getClass().getName(), "render()");
      throw new ThinRuntimeException(mme.getMessage(), mme);
    }
    
    fieldLayout.addIndexedChild(formulaMember);
    // Step type 611 is the plain difference, 612 the percent difference
    boolean useName = calcContext.getCalcStep().getType() == 611;
    
    StackLayoutBean rbStack = new StackLayoutBean();
      
    // Radio buttons for choosing the calculation type
    String radioName = "bi_type" + formSuffix;
    // Both radio buttons use the same encoded name, so the browser treats them as one group and
    // submits either 611 or 612; useName makes exactly one of them checked initially.
    RadioButtonBean longDiffRadioButton = new RadioButtonBean(
      encoder.encodeParameter(radioName), ltt.getResourceString("ChangeLongFormulaName"),
      useName);
    longDiffRadioButton.setValue(Integer.toString(611));

    // When the format dropdown is shown, each radio's onClick script addresses its own button as
    // radioName[0] or radioName[1] and moves the bi_format dropdown to the default number or
    // default percent format index.
    String formatParamName = "bi_format" + calcTemplate.getEventOrigin();
    formatParamName = encoder.encodeParameter(formatParamName);
    // If using format dropdown, change default format appropriately
    if(calcContext.isNumberFormatDisplayed())
      longDiffRadioButton.setOnClick(
        getFormatChangeJS(formName, radioName+"[0]", formatParamName, 
                          calcContext.getDefaultNumberFormatIndex()));
    
    rbStack.addIndexedChild(longDiffRadioButton);

    RadioButtonBean pctDiffRadioButton = new RadioButtonBean(
      encoder.encodeParameter(radioName), ltt.getResourceString("ChangePctLongFormulaName"),
      !useName);
    pctDiffRadioButton.setValue(Integer.toString(612));
    if(calcContext.isNumberFormatDisplayed())
      pctDiffRadioButton.setOnClick(
        getFormatChangeJS(formName, radioName+"[1]", formatParamName, 
                          calcContext.getDefaultNumberFormatPercentIndex()));    
    rbStack.addIndexedChild(pctDiffRadioButton);
    
    InlineMessageBean calcOption = new InlineMessageBean(ltt.getResourceString(
      "ChangeCalculateOption"), rbStack);
    calcOption.setVAlign("top");
    fieldLayout.addIndexedChild(calcOption);
    
    // The helper may return null; when it returns a checkbox, its ID is cleared, and the
    // empty-prompt message bean keeps it aligned in the field column.
    CheckBoxBean resetStartDateCheckbox = getResetCheckBox(context, encoder,
      calcTemplate, calcStep);
    if(resetStartDateCheckbox != null)
      resetStartDateCheckbox.setID(null);
    InlineMessageBean checkBoxMessage = new InlineMessageBean("", resetStartDateCheckbox);
    
    fieldLayout.addIndexedChild(checkBoxMessage);

    innerStack.addIndexedChild(fieldLayout);

    tmplFormula.addIndexedChild(innerStack);
    stack.addIndexedChild(tmplFormula);

    if(calcContext.isNumberFormatDisplayed())
      stack.addIndexedChild(getFormatHeader(context, calcTemplate, calcStep, encoder, formName));
      
    // The hidden bi_pi field with value "y" is posted with the form whenever this panel is
    // present.
    calcTemplate.clearValidationData();
    FormValueBean form_input = new FormValueBean("bi_pi"+formSuffix, "y");
    stack.addIndexedChild(form_input);
    // None of the beans built above write output until this single render of the outer stack.
    stack.render(context);
    
  
  }
}
