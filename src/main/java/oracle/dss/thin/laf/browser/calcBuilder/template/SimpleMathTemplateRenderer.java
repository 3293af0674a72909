/*
 * Builds the browser form for one simple arithmetic calculation step. render takes the template
 * from the node and reads the step from its customizer context. The step's integer type picks the
 * resource keys for the instruction, formula name and formula text, and picks one of three field
 * builders. Field values come first from the template's validation data and then from the step's
 * current operands. That data is cleared only after every field has been built. Each request
 * parameter name gets the template's event origin as a suffix, and each control ID is an
 * underscore plus its name.
 */
package oracle.dss.thin.laf.browser.calcBuilder.template;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.List;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.NodeUtils;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.cabo.ui.beans.form.OptionBean;
import oracle.cabo.ui.beans.form.RadioButtonBean;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.LabeledFieldLayoutBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.message.InlineMessageBean;
import oracle.dss.datautil.DataUtils;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.OlapQDRMember;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.selection.calcStep.SimpleMathCalcStep;
import oracle.dss.thin.beans.BIMessage;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.ThinRuntimeException;
import oracle.dss.thin.beans.calcBuilder.CalcCustomizerContext;
import oracle.dss.thin.beans.calcBuilder.CalcUtils;
import oracle.dss.thin.beans.calcBuilder.template.BaseCalcTemplate;
import oracle.dss.thin.beans.calcBuilder.template.SimpleMathTemplate;
import oracle.dss.thin.beans.calcBuilder.template.SimpleMathTemplateBean;
import oracle.dss.thin.beans.util.NoMacChoiceBean;
import oracle.dss.util.DataException;

public class SimpleMathTemplateRenderer extends BaseCalcTemplateRenderer implements Renderer {
    public void render(RenderingContext context, UINode node) throws IOException {
        // The template comes from the bean attribute, and render takes the customizer context,
        // locale handling and step from it.
        SimpleMathTemplate template = (SimpleMathTemplate) node.getAttributeValue(context, SimpleMathTemplateBean.SIMPLEMATH_CALCTEMPLATE_ATTR);
        CalcCustomizerContext customizerContext = template.getCalcCustomizerContext();
        // Copies the request locale onto the customizer context, so later locale-dependent work
        // such as the number formatting in getFields follows the page's locale.
        if (!(customizerContext == null || context == null)) {
            customizerContext.setLocale(context.getLocaleContext().getLocale());
        }
        URLEncoder encoder = context.getURLEncoder();
        // The form name is passed to the radio-selection JavaScript and to the LOV support in the
        // field builders.
        String formName = CaboUtils.getParentFormName(context, node);
        // With no template, a fresh one is made with the request locale, and message 19051 is
        // logged with the template and bean class names filled in.
        if (template == null) {
            template = new SimpleMathTemplate();
            template.setLocale(context.getLocaleContext().getLocale());
            context.getErrorLog().logMessage(MessageFormat.format(template.getResourceString("19051"), new String[]{"SimpleMathTemplate", "SimpleMathTemplateBean"}));
        }
        SimpleMathCalcStep calcStep = (SimpleMathCalcStep) customizerContext.getCalcStep();
        StackLayoutBean stack = new StackLayoutBean();
        HeaderBean header = new HeaderBean(template.getResourceString("calcTmp_TemplateFormula"));
        StackLayoutBean body = new StackLayoutBean();
        String instruction = null;
        // Only types 206 and 204 get an instruction line, so the spacer after it is added only
        // when an instruction exists.
        if (calcStep.getType() == 206) {
            instruction = MessageFormat.format(template.getResourceString("ExponentLongFormulaInstr"), new String[]{customizerContext.getDimensionLabel()});
        } else if (calcStep.getType() == 204) {
            instruction = MessageFormat.format(template.getResourceString("AbsLongFormulaInstr"), new String[]{customizerContext.getDimensionLabel()});
        }
        if (instruction != null) {
            body.addIndexedChild(new StyledTextBean(instruction, "OraInstructionText"));
            body.addIndexedChild(new SpacerBean(1, 5));
        }
        FlowLayoutBean labelRow = new FlowLayoutBean();
        String longFormula = null;
        String langFormulaName = null;
        // Each type code maps to its own name key, and unmatched types fall to the SimpleMath
        // keys. The formula key chosen just below follows the same mapping, so the name and
        // formula text always match.
        if (calcStep.getType() == 204) {
            langFormulaName = "AbsLongFormulaName";
        } else if (calcStep.getType() == 208) {
            langFormulaName = "RemainderLongFormulaName";
        } else if (calcStep.getType() == 206) {
            langFormulaName = "ExponentLongFormulaName";
        } else {
            langFormulaName = "SimpleMathLongFormulaName";
        }
        labelRow.addIndexedChild(new StyledTextBean(template.getResourceString(langFormulaName), "OraHeaderSubSub"));
        if (calcStep.getType() == 204) {
            longFormula = "AbsLongFormula";
        } else if (calcStep.getType() == 208) {
            longFormula = "RemainderLongFormula";
        } else if (calcStep.getType() == 206) {
            longFormula = "ExponentLongFormula";
        } else {
            longFormula = "SimpleMathLongFormula";
        }
        // The dimension label fills the first placeholder of the formula pattern.
        String longFormulaString = MessageFormat.format(template.getResourceString(longFormula), new String[]{customizerContext.getDimensionLabel()});
        labelRow.addIndexedChild(new StyledTextBean(longFormulaString, "OraInstructionText"));
        body.addIndexedChild(labelRow);
        body.addIndexedChild(new SpacerBean(1, 10));
        UINode nodeToAdd = null;
        try {
            // Type 208 shares the two-operand builder with the default case, but the true flag
            // removes the operator choice and labels the second operand as a divisor.
            if (calcStep.getType() == 204) {
                nodeToAdd = getAbsFields(context, formName, encoder, customizerContext, template, calcStep);
            } else if (calcStep.getType() == 208) {
                nodeToAdd = getFields(context, formName, encoder, customizerContext, template, calcStep, true);
            } else if (calcStep.getType() == 206) {
                nodeToAdd = getExponentFields(context, formName, encoder, customizerContext, template, calcStep);
            } else {
                nodeToAdd = getFields(context, formName, encoder, customizerContext, template, calcStep, false);
            }
        } catch (DataException de) {
            template.getErrorHandler().error(de, getClass().getName(), "render()");
            throw new ThinRuntimeException(de.getMessage(), de);
        } catch (MetadataManagerException me) {
            template.getErrorHandler().error(me, getClass().getName(), "render()");
            throw new ThinRuntimeException(me.getMessage(), me);
        }
        body.addIndexedChild(nodeToAdd);
        // The exponent layout has no radio pair, so this hidden field always submits bi_isNop as
        // "bi_1". That is the same value the number radio carries in getFields.
        if (calcStep.getType() == 206) {
            String paraValue = encoder.encodeParameter("bi_isNop" + template.getEventOrigin());
            body.addIndexedChild(new FormValueBean(paraValue, "bi_1"));
        }
        header.addIndexedChild(body);
        stack.addIndexedChild(header);
        // The number-format section is added below the formula header only when the customizer
        // context asks for it.
        if (customizerContext.isNumberFormatDisplayed()) {
            stack.addIndexedChild(getFormatHeader(context, template, calcStep, encoder, formName));
        }
        // This runs after every builder has read its validation values and messages into the
        // beans. The stack is rendered only after that.
        template.clearValidationData();
        stack.render(context);
    }

    /**
     * Only one operand control is built here, under the same 20% label column used by the other
     * builders.
     */
    protected UINode getAbsFields(RenderingContext context, String formName, URLEncoder encoder, CalcCustomizerContext calcCustomizerContext, SimpleMathTemplate simpleMathTemplate, SimpleMathCalcStep simpleMathCalcStep) throws DataException, MetadataManagerException {
        LabeledFieldLayoutBean field = new LabeledFieldLayoutBean();
        field.setLabelWidth("20%");
        field.addIndexedChild(getSingleOperandField(context, encoder, formName, simpleMathTemplate, calcCustomizerContext, simpleMathCalcStep, false));
        return field;
    }

    /**
     * Lays out the base operand and then a text field for the power, which is submitted as bi_nop1
     * plus the origin suffix.
     */
    protected UINode getExponentFields(RenderingContext context, String formName, URLEncoder encoder, CalcCustomizerContext calcCustomizerContext, SimpleMathTemplate baseTemplate, SimpleMathCalcStep calcStep) throws DataException, MetadataManagerException {
        String originSuffix = baseTemplate.getEventOrigin();
        LabeledFieldLayoutBean fields = new LabeledFieldLayoutBean();
        fields.setLabelWidth("20%");
        fields.addIndexedChild(getSingleOperandField(context, encoder, formName, baseTemplate, calcCustomizerContext, calcStep, false));
        List operandList = baseTemplate.getOperandList(calcStep);
        String nopDefault = null;
        // A default exists only when the step has a second operand holding a Number. Operands
        // [member, 2] give "2" through toString, with no locale formatting as in getFields.
        if (!(operandList == null || operandList.size() <= 1 || !(((CalcValue) operandList.get(1)).getValue() instanceof Number))) {
            nopDefault = ((CalcValue) operandList.get(1)).getValue().toString();
        }
        String nopId = "bi_nop1" + originSuffix;
        String encodedNopParam = encoder.encodeParameter(nopId);
        TextInputBean nopField = new TextInputBean(encodedNopParam);
        nopField.setShortDesc(baseTemplate.getResourceString("NumberOperand"));
        nopField.setColumns(10);
        // A value kept from a failed validation wins over the step's default, so the user sees
        // what they typed.
        String valVal = baseTemplate.getValidationFieldValue(nopId);
        if (valVal != null) {
            nopField.setText(valVal);
        } else if (nopDefault != null) {
            nopField.setText(nopDefault);
        }
        nopField.setID("_" + encodedNopParam);
        InlineMessageBean valueFieldBean = new InlineMessageBean(baseTemplate.getResourceString("ExponentPower"), nopField);
        // Any validation message for the power field shows inline under it with its message type.
        BIMessage valMsg = baseTemplate.getValidationMessage(nopId);
        if (valMsg != null) {
            valueFieldBean.setMessageType(valMsg.getMessageType());
            valueFieldBean.setMessage(valMsg.getMessage());
        }
        valueFieldBean.setTip(baseTemplate.getResourceString("ExponentTipText"));
        fields.addIndexedChild(valueFieldBean);
        return fields;
    }

    /**
     * Builds the first-operand choice, an optional operator choice, and a second operand that is
     * either a member choice or a typed number, chosen by a radio pair.
     */
    protected UINode getFields(RenderingContext context, String formName, URLEncoder encoder, CalcCustomizerContext calcCustomizerContext, SimpleMathTemplate baseTemplate, SimpleMathCalcStep calcStep, boolean isRemainder) throws DataException, MetadataManagerException {
        String originSuffix = baseTemplate.getEventOrigin();
        LabeledFieldLayoutBean fields = new LabeledFieldLayoutBean();
        fields.setLabelWidth("20%");
        // Both operand choices are filled from this model list after it is passed to
        // addMembersToOperands together with the step's current members.
        List filteredOperands = baseTemplate.getCalcModel().getOperands();
        List calcValues = baseTemplate.getOperandList(calcStep);
        OlapQDRMember op0 = null;
        if (calcValues != null && calcValues.size() > 0) {
            op0 = CalcUtils.getOlapQDRMemberFromCalcValue(calcCustomizerContext.getDimension(), (CalcValue) calcValues.get(0));
        }
        OlapQDRMember op1 = null;
        if (calcValues != null && calcValues.size() > 1) {
            op1 = CalcUtils.getOlapQDRMemberFromCalcValue(calcCustomizerContext.getDimension(), (CalcValue) calcValues.get(1));
        }
        addMembersToOperands(baseTemplate, filteredOperands, op0, op1);
        boolean hierarchedWanted = false;
        // Operand choices are populated in hierarchical form only when the context has a selected
        // query access.
        if (calcCustomizerContext.getSelectedQueryAccess() != null) {
            hierarchedWanted = true;
        }
        String nopDefault = null;
        // A numeric second operand becomes the number field's default. Double is used as is, Long
        // is widened to double, and the result is formatted for the customizer locale.
        if (!(calcValues == null || calcValues.size() <= 1 || ((CalcValue) calcValues.get(1)) == null)) {
            Double num = null;
            Object o = ((CalcValue) calcValues.get(1)).getValue();
            if (o instanceof Number) {
                if (o instanceof Double) {
                    num = (Double) o;
                } else if (o instanceof Long) {
                    num = new Double(((Long) o).doubleValue());
                }
                nopDefault = DataUtils.formatDouble(num, calcCustomizerContext.getLocale());
            }
        }
        String op0JS = "bi_op0" + originSuffix;
        String encodedOp0Parameter = encoder.encodeParameter(op0JS);
        ChoiceBean op0Choice = new NoMacChoiceBean(encodedOp0Parameter);
        String selectedDataValue = null;
        if (!(op0 == null || op0.getData() == null)) {
            selectedDataValue = op0.getData().toString();
        }
        // The depth returned by populating the choice is passed on to the LOV support for the same
        // choice.
        int depth = populateOperandChoice(calcCustomizerContext, op0Choice, filteredOperands, selectedDataValue, hierarchedWanted);
        op0Choice.setID("_" + op0JS);
        InlineMessageBean op0Field = new InlineMessageBean(MessageFormat.format(baseTemplate.getResourceString("TwoOperand0"), new String[]{calcCustomizerContext.getDimensionLabel()}), op0Choice);
        BIMessage valMsg0 = baseTemplate.getValidationMessage(op0JS);
        if (valMsg0 != null) {
            op0Field.setMessageType(valMsg0.getMessageType());
            op0Field.setMessage(valMsg0.getMessage());
        }
        fields.addIndexedChild(op0Field);
        addChoiceLOVSupport(context, op0Field, op0Choice, baseTemplate, formName, "0", BaseCalcTemplateRenderer.getOperandLOVTitle(baseTemplate, calcCustomizerContext), null, depth, null);
        // Remainder steps have a fixed operation, so the operator choice is built only for the
        // other types.
        if (!isRemainder) {
            String opJS = "bi_op" + originSuffix;
            String encodedOpParam = encoder.encodeParameter(opJS);
            ChoiceBean opChoice = new ChoiceBean(encodedOpParam);
            populateOperatorChoice(baseTemplate, opChoice, calcStep.getType());
            opChoice.setID("_" + opJS);
            fields.addIndexedChild(new InlineMessageBean(baseTemplate.getResourceString("SimpleMathOperator"), opChoice));
        }
        TableLayoutBean table = new TableLayoutBean();
        // Both radio buttons use this one encoded name, so they form one group, submitting "bi_0"
        // for a member operand and "bi_1" for a number.
        String encodedNopParam = encoder.encodeParameter("bi_isNop" + originSuffix);
        // These scripts check radio index 0 or 1 in the named form when the matching control is
        // used.
        String jsSelectOp1 = getSelectRadioJS(formName, encodedNopParam, 0);
        String jsSelectNop1 = getSelectRadioJS(formName, encodedNopParam, 1);
        BIMessage valMsg1 = baseTemplate.getValidationMessage("bi_nop1" + originSuffix);
        // The number radio starts checked if the number field has a validation message or the step
        // already holds a numeric second operand. For example, operands [A, 5] give nopDefault "5"
        // and check the number radio.
        boolean isChecked = valMsg1 != null || nopDefault != null;
        RowLayoutBean row1 = new RowLayoutBean();
        CellFormatBean cellFormat = new CellFormatBean();
        // Only one message slot sits under the second-operand table, so a number-field message
        // takes priority and a member-choice message is used only when there is none.
        if (valMsg1 == null) {
            valMsg1 = baseTemplate.getValidationMessage("bi_op1" + originSuffix);
        }
        String optLabel1 = MessageFormat.format(baseTemplate.getResourceString("TwoOperand1"), new String[]{calcCustomizerContext.getDimensionLabel()});
        RadioButtonBean r1 = new RadioButtonBean(encodedNopParam, optLabel1, !isChecked);
        NodeUtils.setTextAndAccessKey(r1, optLabel1);
        r1.setValue("bi_0");
        cellFormat.addIndexedChild(r1);
        row1.addIndexedChild(cellFormat);
        row1.addIndexedChild(new SpacerBean(10, 1));
        CellFormatBean cellFormat2 = new CellFormatBean();
        String op1JS = "bi_op1" + originSuffix;
        String encodedOp1Parameter = encoder.encodeParameter(op1JS);
        ChoiceBean op1Choice = new NoMacChoiceBean(encodedOp1Parameter);
        selectedDataValue = null;
        if (!(op1 == null || op1.getData() == null)) {
            selectedDataValue = op1.getData().toString();
        }
        depth = populateOperandChoice(calcCustomizerContext, op1Choice, filteredOperands, selectedDataValue, hierarchedWanted);
        op1Choice.setID("_" + encodedOp1Parameter);
        cellFormat2.addIndexedChild(op1Choice);
        addChoiceLOVSupport(context, cellFormat2, op1Choice, baseTemplate, formName, "1", BaseCalcTemplateRenderer.getOperandLOVTitle(baseTemplate, calcCustomizerContext), null, depth, null);
        // The existing onChange is read after addChoiceLOVSupport, so any handler set there still
        // runs after the radio selection script.
        op1Choice.setOnChange(jsSelectOp1 + op1Choice.getOnChange());
        row1.addIndexedChild(cellFormat2);
        table.addIndexedChild(row1);
        RowLayoutBean row2 = new RowLayoutBean();
        CellFormatBean cellFormat3 = new CellFormatBean();
        RadioButtonBean r2 = new RadioButtonBean(encodedNopParam, baseTemplate.getResourceString("NumberOperand"), isChecked);
        r2.setValue("bi_1");
        NodeUtils.setTextAndAccessKey(r2, baseTemplate.getResourceString("NumberOperand"));
        cellFormat3.addIndexedChild(r2);
        row2.addIndexedChild(cellFormat3);
        row2.addIndexedChild(new SpacerBean(10, 1));
        CellFormatBean cellFormat4 = new CellFormatBean();
        String nop1JS = "bi_nop1" + originSuffix;
        String encodedNop1Parameter = encoder.encodeParameter(nop1JS);
        TextInputBean nop1Field = new TextInputBean(encodedNop1Parameter);
        nop1Field.setShortDesc(baseTemplate.getResourceString("NumberOperand"));
        nop1Field.setColumns(10);
        // Clicking or editing the number field checks the number radio, so the submitted bi_isNop
        // matches the field the user filled.
        nop1Field.setOnClick(jsSelectNop1);
        nop1Field.setOnChange(jsSelectNop1);
        // A kept validation value again wins over the locale-formatted default.
        String valVal = baseTemplate.getValidationFieldValue(nop1JS);
        if (valVal != null) {
            nop1Field.setText(valVal);
        } else if (nopDefault != null) {
            nop1Field.setText(nopDefault);
        }
        nop1Field.setID("_" + encodedNop1Parameter);
        cellFormat4.addIndexedChild(nop1Field);
        row2.addIndexedChild(cellFormat4);
        table.addIndexedChild(row2);
        String label = null;
        if (isRemainder) {
            label = baseTemplate.getResourceString("RemainderDivisor");
        } else {
            label = baseTemplate.getResourceString("SimpleMathOperand");
        }
        InlineMessageBean nopFieldBean = new InlineMessageBean(label, table);
        // Top alignment keeps the label level with the first radio row instead of centering it on
        // the two-row table.
        nopFieldBean.setVAlign("top");
        if (valMsg1 != null) {
            nopFieldBean.setMessageType(valMsg1.getMessageType());
            nopFieldBean.setMessage(valMsg1.getMessage());
        }
        fields.addIndexedChild(nopFieldBean);
        return fields;
    }

    /**
     * Adds four options in a fixed order. Each option's value is its type code as a string: 200,
     * 203, 202, then 201. The option equal to type is marked selected, and a type matching none of
     * them leaves no option marked.
     */
    protected void populateOperatorChoice(BaseCalcTemplate baseTemplate, ChoiceBean opChoice, int type) {
        OptionBean option = new OptionBean(baseTemplate.getResourceString("SimpleMathOperator_ADD"), Integer.toString(200));
        if (type == 200) {
            option.setSelected(true);
        }
        opChoice.addOption(option);
        option = new OptionBean(baseTemplate.getResourceString("SimpleMathOperator_SUB"), Integer.toString(203));
        if (type == 203) {
            option.setSelected(true);
        }
        opChoice.addOption(option);
        option = new OptionBean(baseTemplate.getResourceString("SimpleMathOperator_MUL"), Integer.toString(202));
        if (type == 202) {
            option.setSelected(true);
        }
        opChoice.addOption(option);
        option = new OptionBean(baseTemplate.getResourceString("SimpleMathOperator_DIV"), Integer.toString(201));
        if (type == 201) {
            option.setSelected(true);
        }
        opChoice.addOption(option);
    }
}
