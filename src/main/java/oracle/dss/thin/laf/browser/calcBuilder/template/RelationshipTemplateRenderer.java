/*
 * Renders the calculation-builder panel for a two-operand relationship formula as a tree of UIX
 * beans that is rebuilt on each call and rendered in one pass at the end. The node's template
 * attribute supplies the customizer context, the event origin appended to every form field name,
 * and any pending validation messages. A header holds the formula description rows and the two
 * operand fields from the base renderer. For four step types it also holds a radio pair choosing
 * the plain or percent variant, and an optional number-format header and a hidden flag follow it.
 * The order of the addIndexedChild calls fixes the order on screen.
 */
package oracle.dss.thin.laf.browser.calcBuilder.template;

import java.io.IOException;
import java.text.MessageFormat;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.cabo.ui.beans.form.RadioButtonBean;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.LabeledFieldLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.message.InlineMessageBean;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.thin.beans.BIMessage;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.ThinRuntimeException;
import oracle.dss.thin.beans.calcBuilder.CalcCustomizerContext;
import oracle.dss.thin.beans.calcBuilder.template.RelationshipTemplate;
import oracle.dss.thin.beans.calcBuilder.template.RelationshipTemplateBean;
import oracle.dss.util.DataException;

public class RelationshipTemplateRenderer extends BaseCalcTemplateRenderer
  implements Renderer
{
  public void render(RenderingContext context, UINode node)
    throws IOException
  {
    // The template comes from the node's bean attribute; when it is absent, a default one
    // localized to the request locale is built so the resource lookups below have a source, and
    // the missing attribute is logged rather than thrown.
    RelationshipTemplate template = (RelationshipTemplate)node.getAttributeValue(context, RelationshipTemplateBean.RELATIONSHIP_CALCTEMPLATE_ATTR);

    URLEncoder urlEncoder = context.getURLEncoder();

    // Name of the enclosing form, passed to the operand fields, submit scripts and format-change
    // scripts so they all address the same form.
    String formNamePrefix = CaboUtils.getParentFormName(context, node);

    if (template == null)
    {
      template = new RelationshipTemplate();
      template.setLocale(context.getLocaleContext().getLocale());
      context.getErrorLog().logMessage(MessageFormat.format(template.getResourceString("19051"), new String[] {"RelationshipTemplate", "RelationshipTemplateBean"}));
    }
    CalcCustomizerContext calcCustomizerContext = template.getCalcCustomizerContext();
    String messageSource = template.getEventOrigin();
    String sourceURL = template.getEventSource();
    StackLayoutBean retBean = new StackLayoutBean();
    HeaderBean header = new HeaderBean(template.getResourceString("calcTmp_TemplateFormula"));

    StackLayoutBean stack = new StackLayoutBean();
    FlowLayoutBean row = new FlowLayoutBean();

    // Every label key below is this model-specific prefix plus a fixed suffix, for example the
    // prefix plus LongFormulaName for the bold heading of the first row.
    String labelNamespace = template.getCalcModel().getResourcePrefix();
    row.addIndexedChild(new StyledTextBean(template.getResourceString(labelNamespace + "LongFormulaName"), "OraHeaderSubSub"));

    //  the text describing the formula
    String s = MessageFormat.format(template.getResourceString(labelNamespace + "LongFormula"),
    new String[] {calcCustomizerContext.getDimensionLabel()});

    row.addIndexedChild(new StyledTextBean(s, "OraInstructionText"));

    stack.addIndexedChild(row);
    // step types 508/504 and 511/512 each come as a plain and a percent variant
    boolean firstOrderSymDiff = false;
    if ((calcCustomizerContext.getCalcStep().getType() == 508) ||
      (calcCustomizerContext.getCalcStep().getType() == 504))
    {
      firstOrderSymDiff = true;
    }
    boolean secondOrderSymDiff = false;
    if ((calcCustomizerContext.getCalcStep().getType() == 511) ||
      (calcCustomizerContext.getCalcStep().getType() == 512))
    {
      secondOrderSymDiff = true;
    }

    // Second description row for the percent variant, built like the first from the Pct-prefixed
    // keys.
    if ((firstOrderSymDiff) || (secondOrderSymDiff)) {
      row = new FlowLayoutBean();
      String shortFormRef = labelNamespace + "PctLongFormulaName";
      row.addIndexedChild(new StyledTextBean(template.getResourceString(shortFormRef), "OraHeaderSubSub"));

      s = MessageFormat.format(template.getResourceString(labelNamespace + "PctLongFormula"),
      new String[] {calcCustomizerContext.getDimensionLabel()});
      row.addIndexedChild(new StyledTextBean(s, "OraInstructionText"));
      stack.addIndexedChild(row);
    }

    stack.addIndexedChild(new SpacerBean(1, 10));

    LabeledFieldLayoutBean labeledLayoutBean = new LabeledFieldLayoutBean();

    labeledLayoutBean.setLabelWidth("20%");

    // Checked metadata and data exceptions are reported to the template's error handler and
    // rethrown unchecked, because render declares only IOException.
    InlineMessageBean[] fields = null;
    try {
      fields = getTwoOperandFields(context, urlEncoder, formNamePrefix, template, calcCustomizerContext, calcCustomizerContext.getCalcStep(), false, labelNamespace + "Operand0", labelNamespace + "Operand1");
    }
    catch (MetadataManagerException e) {
      template.getErrorHandler().error(e, getClass().getName(), "render()");
      throw new ThinRuntimeException(e.getMessage(), e);
    }
    catch (DataException e) {
      template.getErrorHandler().error(e, getClass().getName(), "render()");
      throw new ThinRuntimeException(e.getMessage(), e);
    }
    labeledLayoutBean.addIndexedChild(fields[0]);

    // Validation messages are looked up per operand under bi_op0 or bi_op1 plus the event origin,
    // and a non-null one is shown inline on the matching field; setting it after the field was
    // added still shows, since nothing renders until the end.
    BIMessage validationMessage = template.getValidationMessage("bi_op0" + messageSource);
    if (validationMessage != null)
    {
      fields[0].setMessageType(validationMessage.getMessageType());
      fields[0].setMessage(validationMessage.getMessage());
    }

    validationMessage = template.getValidationMessage("bi_op1" + messageSource);
    if (validationMessage != null)
    {
      fields[1].setMessageType(validationMessage.getMessageType());
      fields[1].setMessage(validationMessage.getMessage());
    }
    labeledLayoutBean.addIndexedChild(fields[1]);

    if ((firstOrderSymDiff) || (secondOrderSymDiff)) {
      // The first radio starts checked for types 508 and 511 and the second otherwise, so for type
      // 504 the percent option is preselected.
      boolean isShowAsRatio = (calcCustomizerContext.getCalcStep().getType() == 508) ||
        (calcCustomizerContext.getCalcStep().getType() == 511);
      StackLayoutBean percentBean = new StackLayoutBean();

      CaboUtils.getSubmitFormScript(context, false, false, true, formNamePrefix, null, null, new String[][] { { "source", sourceURL }, { "bi_cPath", messageSource }, { "event", "bi_upVal" } }, (String[][])null, true);

      // Both radios share one encoded field name, so the browser submits only the checked one, and
      // its value is the step type: 511 or 512 for the second-order pair, 508 or 504 otherwise.
      String fieldName = "bi_type" + messageSource;
      String radioLabel = labelNamespace + "LongFormulaName";
      RadioButtonBean r = new RadioButtonBean(urlEncoder.encodeParameter(fieldName), template.getResourceString(radioLabel), isShowAsRatio);
      if (secondOrderSymDiff)
        r.setValue(Integer.toString(511));
      else {
        r.setValue(Integer.toString(508));
      }

      String formatFieldName = urlEncoder.encodeParameter("bi_format" + template.getEventOrigin());

      // When number formats are shown, clicking a radio runs a script that sets the format field
      // to a default index: the plain default for the first radio ([0]) and the percent default
      // for the second ([1]).
      if (calcCustomizerContext.isNumberFormatDisplayed())
      {
        r.setOnClick(getFormatChangeJS(formNamePrefix, fieldName + "[0]", formatFieldName, calcCustomizerContext.getDefaultNumberFormatIndex()));
      }
      percentBean.addIndexedChild(r);

      radioLabel = labelNamespace + "PctLongFormulaName";
      r = new RadioButtonBean(urlEncoder.encodeParameter(fieldName), template.getResourceString(radioLabel), !isShowAsRatio);
      if (secondOrderSymDiff)
        r.setValue(Integer.toString(512));
      else
      {
        r.setValue(Integer.toString(504));
      }

      if (calcCustomizerContext.isNumberFormatDisplayed())
      {
        r.setOnClick(getFormatChangeJS(formNamePrefix, fieldName + "[1]", formatFieldName, calcCustomizerContext.getDefaultNumberFormatPercentIndex()));
      }
      percentBean.addIndexedChild(r);

      // The radio stack becomes a third labeled row, top-aligned so its label lines up with the
      // first radio.
      InlineMessageBean m = new InlineMessageBean(template.getResourceString("VarianceCalculateOption"), percentBean);
      m.setVAlign("top");
      labeledLayoutBean.addIndexedChild(m);
    }

    stack.addIndexedChild(labeledLayoutBean);

    header.addIndexedChild(stack);

    retBean.addIndexedChild(header);

    // The format header sits after the formula header, not inside it, and appears only when the
    // context displays number formats.
    if (calcCustomizerContext.isNumberFormatDisplayed())
    {
      retBean.addIndexedChild(getFormatHeader(context, template, calcCustomizerContext.getCalcStep(), urlEncoder, formNamePrefix));
    }
    // Hidden field named bi_pi plus the event origin, always posted with the value y.
    retBean.addIndexedChild(new FormValueBean("bi_pi" + messageSource, "y"));

    // Nothing is written before this call; the whole bean tree is emitted here.
    retBean.render(context);
  }
}
