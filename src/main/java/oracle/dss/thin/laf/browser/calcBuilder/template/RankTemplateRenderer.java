/*
 * Builds and renders the Rank calculation form for the calc builder. `render` reads the
 * `RankTemplate` from the component and assembles a tree of layout beans: the formula header,
 * dimension and hierarchy choices, the level radio group, the operand field, the order choice and
 * the format header. It renders the whole stack in one call at the end. Dimension and hierarchy
 * default to the `CalcStep`'s operands when set, otherwise to the first available entry. Field
 * names are fixed prefixes plus the template's event origin, so posted parameters map back to this
 * template instance.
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
import oracle.cabo.ui.beans.form.RadioButtonBean;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.LabeledFieldLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.message.InlineMessageBean;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.thin.beans.BIMessage;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.ThinRuntimeException;
import oracle.dss.thin.beans.calcBuilder.CalcCustomizerContext;
import oracle.dss.thin.beans.calcBuilder.template.BaseCalcTemplate;
import oracle.dss.thin.beans.calcBuilder.template.RankTemplate;
import oracle.dss.thin.beans.calcBuilder.template.RankTemplateBean;
import oracle.dss.util.DataException;

/**
 * Renders the calculation builder template for a Rank calculation.
 * <p>
 */
public class RankTemplateRenderer extends BaseCalcTemplateRenderer implements Renderer
{
    //
    // Render code.
    //
    @Override
    public void render (RenderingContext context, UINode component)
    throws IOException
    {
        // The template comes from the bean attribute. When it is absent, a locale-aware default is
        // built only so resource strings resolve, and an error is logged; rendering then carries
        // on with that default.
        RankTemplate rankTemplate = (RankTemplate) component.getAttributeValue(context, RankTemplateBean.RANK_CALCTEMPLATE_ATTR);
        if (rankTemplate == null)
        {
            // Fall back to a default template so that resource strings can still be resolved
            rankTemplate = new RankTemplate();
            rankTemplate.setLocale(context.getLocaleContext().getLocale());
            // The resource message is formatted with the simple names of the template and bean
            // classes as its two arguments.
            context.getErrorLog().logMessage(MessageFormat.format(rankTemplate.getResourceString("19051"), new String[] {RankTemplate.class.getSimpleName(), RankTemplateBean.class.getSimpleName()}));
        }
        final CalcCustomizerContext contextObject = rankTemplate.getCalcCustomizerContext();
        final URLEncoder encoder = context.getURLEncoder();
        final String formNameString = CaboUtils.getParentFormName(context, component);
        // The event origin is appended to every field name below and is also sent as `bi_cPath` in
        // submit scripts.
        final String postfix = rankTemplate.getEventOrigin();
        final String source = rankTemplate.getEventSource();
        
        CalcStep step = contextObject.getCalcStep();
        StackLayoutBean calcForm = new StackLayoutBean();
        HeaderBean templateHeaderBean = new HeaderBean(rankTemplate.getResourceString("calcTmp_TemplateFormula"));
        StackLayoutBean templateStackBean = new StackLayoutBean();
        FlowLayoutBean templateFormula = new FlowLayoutBean();        
        templateFormula.addIndexedChild(new StyledTextBean(rankTemplate.getResourceString("RankLongFormulaName"), "OraHeaderSubSub"));
        // The localized formula text takes the context's dimension label as its single `{0}`
        // argument.
        String rankFormula = MessageFormat.format(rankTemplate.getResourceString("RankLongFormula"), new String[] {contextObject.getDimensionLabel()});
        templateFormula.addIndexedChild(new StyledTextBean( rankFormula, "OraInstructionText"));
        templateStackBean.addIndexedChild(templateFormula);
        templateStackBean.addIndexedChild(new SpacerBean( 1, 10 ));
        LabeledFieldLayoutBean formulaLayoutBean = new LabeledFieldLayoutBean();
        // The label column is fixed at 20% of the labeled-field layout's width.
        formulaLayoutBean.setLabelWidth("20%");
        
        ChoiceBean dimensionChoice = null;
        ChoiceBean hierarchyChoice = null;

        // The script submits the parent form with `source`, `bi_cPath` and `event=bi_upVal`. It is
        // attached only to the dimension choice, so changing the dimension posts back and the
        // hierarchy list is rebuilt for the new dimension.
        String onChangeScript = CaboUtils.getSubmitFormScript(context, false, false, true,
            formNameString, null, null,
            new String[][] {
                {"source", source},
                {"bi_cPath", postfix},
                {"event", "bi_upVal"}
            }, (String[][])null, true);
        MDDimension selectedDimension = null;
        String selectedHierarchyName = null; 
        String operandDimensionUniqueName = null;
        // A dimension operand already stored on the step takes priority over the model's dimension
        // list.
        CalcValue operandDimension = step.getOperandDimension();
        if (operandDimension != null)
            operandDimensionUniqueName = operandDimension.getValueString();
        String[] dims;
        try
        {
            // Without a step operand, the first dimension from the rank model is selected. If the
            // list is null or empty, `selectedDimension` stays null and is passed as-is to
            // `getAvailableHierarchies`.
            dims = rankTemplate.getRankModel().getDimensions();
            if (operandDimensionUniqueName != null)
                selectedDimension = contextObject.getMetadataManager().getDimensionByUniqueID(operandDimensionUniqueName);
            else if (dims != null && dims.length > 0)
                selectedDimension = contextObject.getMetadataManager().getDimensionByUniqueID(dims[0]);
        } catch (MetadataManagerException e)
        {
            // Each metadata failure is reported to the template's error handler and then rethrown
            // unchecked, which aborts rendering of the whole form. The same pattern repeats in
            // every catch below.
            rankTemplate.getErrorHandler().error(e, RankTemplateRenderer.class.getName(), "render()");
            throw new ThinRuntimeException(e.getMessage(), e);
        }
        final String dimName = "bi_dim" + postfix;
        // The parameter name is URL-encoded, while the element ID is '_' plus the raw name. For a
        // postfix of "x1", the name is "bi_dimx1" and the ID is "_bi_dimx1".
        dimensionChoice = new ChoiceBean(encoder.encodeParameter(dimName));
        try
        {
            // The step's operand unique name is passed along and is null when the step has no
            // dimension operand.
            populateMDChoice(rankTemplate, dimensionChoice, contextObject.getMetadataManager(), dims, operandDimensionUniqueName, "Dimension");  
        } catch (MetadataManagerException e)
        {
            rankTemplate.getErrorHandler().error(e, RankTemplateRenderer.class.getName(), "render()");
            throw new ThinRuntimeException(e.getMessage(), e);
        }
        dimensionChoice.setID('_' + dimName);
        dimensionChoice.setOnChange(onChangeScript);
        
        InlineMessageBean dimensionBean = new InlineMessageBean(rankTemplate.getResourceString("RankDimension"), dimensionChoice);     
        formulaLayoutBean.addIndexedChild(dimensionBean);
        
        MDHierarchy selectedHierarchy = null;
        CalcValue operandHierarchy = step.getOperandHierarchy();
        if (operandHierarchy != null)
            selectedHierarchyName = operandHierarchy.getValueString();         
        try
        {
            // Hierarchies are looked up for whichever dimension was resolved above, step operand
            // or first in the list.
            MDHierarchy[] hiers = rankTemplate.getCalcModel().getAvailableHierarchies(selectedDimension);
            // A hierarchy stored on the step wins; otherwise the first available hierarchy is
            // used.
            if (selectedHierarchyName != null)
                selectedHierarchy = contextObject.getMetadataManager().getHierarchyByUniqueID(selectedHierarchyName);
            else if (hiers != null && hiers.length > 0)
                selectedHierarchy = hiers[0];     
            // When no hierarchy resolves, neither the hierarchy choice nor the level radio group
            // is added, and the form shows only dimension, operand and order.
            if (selectedHierarchy != null)
            {
                final String rankHierName = "bi_hier" + postfix;
                hierarchyChoice = new ChoiceBean( encoder.encodeParameter(rankHierName));
                // The ID follows the same '_' plus raw name convention as the dimension choice. No
                // onchange script is set, so picking a hierarchy does not post back by itself.
                hierarchyChoice.setID('_' + rankHierName);
                populateMDChoice(rankTemplate, hierarchyChoice, contextObject.getMetadataManager(), hiers, selectedHierarchy);  
                InlineMessageBean hierarchyBean = new InlineMessageBean(rankTemplate.getResourceString("RankHierarchy"), hierarchyChoice);     
                formulaLayoutBean.addIndexedChild(hierarchyBean);

                // `getLevelOptions` returns null only when one of its arguments is null, hence the
                // check.
                InlineMessageBean levelOptions = getLevelOptions(context, component, rankTemplate);
                if (levelOptions != null)
                    formulaLayoutBean.addIndexedChild(levelOptions);
            }
        } catch (MetadataManagerException e)
        {
            rankTemplate.getErrorHandler().error(e, RankTemplateRenderer.class.getName(), "render()");
            throw new ThinRuntimeException(e.getMessage(), e);
        }
      
        // `formulaLayoutBean` is attached here, yet the operand and order fields are appended to
        // it further down. This works because nothing renders until `calcForm.render` at the end.
        templateStackBean.addIndexedChild( formulaLayoutBean );
        templateHeaderBean.addIndexedChild(templateStackBean);
        calcForm.addIndexedChild(templateHeaderBean);
 
        // Format Header
        calcForm.addIndexedChild(getFormatHeader(context, rankTemplate, step,  encoder, formNameString));        
        
        InlineMessageBean opLabelBean = null; 
        try
        {
            // The single operand field for the rank's measure; metadata and data errors are both
            // wrapped the same way.
            opLabelBean = getSingleOperandField(context, encoder, formNameString, rankTemplate, contextObject, step, false);
        } catch (MetadataManagerException e)
        {
            rankTemplate.getErrorHandler().error(e, RankTemplateRenderer.class.getName(), "render()");
            throw new ThinRuntimeException(e.getMessage(), e);
        } catch (DataException e)
        {
            rankTemplate.getErrorHandler().error(e, RankTemplateRenderer.class.getName(), "render()");
            throw new ThinRuntimeException(e.getMessage(), e);
        }
        final String operandName = "bi_op0" + postfix;
        // Validation messages are keyed by the operand field's full name, "bi_op0" plus the
        // postfix, matching the field built above.
        BIMessage msg = rankTemplate.getValidationMessage(operandName);
        if (msg != null)
        {
            opLabelBean.setMessageType(msg.getMessageType());
            opLabelBean.setMessage(msg.getMessage());
        }
        formulaLayoutBean.addIndexedChild(opLabelBean);
        formulaLayoutBean.addIndexedChild(getOrderOptions(context, component, rankTemplate));
        // Validation data is cleared only after the operand message has been read, so a stored
        // message is shown on this render and not carried into later ones.
        rankTemplate.clearValidationData();
        // A hidden field named "bi_pi" plus the postfix is always posted with the value "y".
        FormValueBean oldStyle = new FormValueBean("bi_pi" + postfix, "y");
        calcForm.addIndexedChild(oldStyle);
        // The entire bean tree built above is written out in this single call.
        calcForm.render(context);
    }
    /**
     * Return the ordering options for Rank.
     *
     * @param context   The RenderingContext
     * @param component The UINode.
     * @param template  The BaseCalcTemplate object
     * @return A InlineMessageBean containing the order choice.
     */
    @SuppressWarnings("unused")
    protected static InlineMessageBean getOrderOptions (RenderingContext context, UINode component, BaseCalcTemplate template)
    {
        // Null arguments yield null, and `render` adds the result to the layout unchecked.
        if (context == null || component == null || template == null)
            return null;
        InlineMessageBean returnVal = null;
        Object obj1 = null;
        String postFix = template.getEventOrigin();
        URLEncoder urlEncoder = context.getURLEncoder();
        String order = "bi_co" + postFix;
        // The choice posts as "bi_co" plus the postfix with the values "Ascending" or
        // "Descending". If the step stores neither order, no option is marked selected.
        ChoiceBean orderBean = new ChoiceBean(urlEncoder.encodeParameter(order));
        orderBean.setShortDesc(template.getResourceString("RankOrder"));
        OptionBean ascending = new OptionBean(template.getResourceString("RankAscending"), "Ascending");
        // Selection compares the fixed option value, not the localized label, against the step's
        // stored order string.
        ascending.setSelected(isOrderType(template, "Ascending"));
        orderBean.addOption(ascending);
        OptionBean descending = new OptionBean(template.getResourceString("RankDescending"), "Descending");
        descending.setSelected(isOrderType(template, "Descending"));
        orderBean.addOption(descending);
        returnVal = new InlineMessageBean(template.getResourceString("RankOrder"), orderBean);
        // Top alignment keeps the label level with the first line of the field.
        returnVal.setVAlign("top");
        return returnVal;
    }
    /**
     * Return the Level options for the Rank calculation.
     *
     * @param context   The RendedringContext.
     * @param component The UINode component.
     * @param template  The Base Calculation Template. Normally this will be the
     *                  Rank calc template.
     * @return An InlineMessageBean with a list of Radio options.
     */
    @SuppressWarnings("unused")
    protected static InlineMessageBean getLevelOptions (RenderingContext context, UINode component, BaseCalcTemplate template)
    {
        if (context == null || component == null || template == null)
            return null;
        InlineMessageBean returnVal = null;
        Object obj1 = null;
        String postFix = template.getEventOrigin();
        String source = template.getEventSource();
        String formNameString = CaboUtils.getParentFormName(context, component);
        URLEncoder urlEncoder = context.getURLEncoder();
        StackLayoutBean levelStack = new StackLayoutBean();  
        // This script duplicates the one in `render`, built from the component's own parent form.
        String onChangeCommand = CaboUtils.getSubmitFormScript(context, false, false, true,
            formNameString, null, null,
            new String[][] {
                {"source", source},
                {"bi_cPath", postFix},
                {"event", "bi_upVal"}
            }, (String[][])null, true);  
        // All three radio buttons share this encoded name, so they form one exclusive group
        // posting "Total", "Parent" or "Level".
        String queryParam = "bi_memT" + postFix; 
        String stg = template.getResourceString("RankWithinOption");
        // Each button's checked state comes from `isMemberType`, so with no member type on the
        // step none is checked.
        RadioButtonBean totalBean = new RadioButtonBean(urlEncoder.encodeParameter(queryParam), template.getResourceString("RankWithinTotal"),
            isMemberType(template, "Total"));
        totalBean.setValue("Total");
        // The short description prefixes the group label to the option label, giving each radio a
        // self-contained description.
        totalBean.setShortDesc(stg + template.getResourceString("RankWithinTotal"));
        levelStack.addIndexedChild(totalBean);
        RadioButtonBean parentBean = new RadioButtonBean(urlEncoder.encodeParameter(queryParam),
            template.getResourceString("RankWithinParent"), isMemberType(template, "Parent"));
        parentBean.setValue("Parent");
        parentBean.setShortDesc(stg + template.getResourceString("RankWithinParent"));
        levelStack.addIndexedChild(parentBean);
        RadioButtonBean levelBean = new RadioButtonBean(urlEncoder.encodeParameter(queryParam),
            template.getResourceString("RankWithinLevel"), isMemberType(template, "Level"));
        levelBean.setValue("Level");
        levelBean.setShortDesc(stg + template.getResourceString("RankWithinLevel"));
        levelStack.addIndexedChild(levelBean);
        // The group's label reuses the same resource used as the short-description prefix.
        returnVal = new InlineMessageBean(template.getResourceString("RankWithinOption"), levelStack);
        returnVal.setVAlign("top");
        return returnVal;
    }
    /**
     * Checks the MemberType ("Total", "Parent" or "Level") type against that
     * in the CalcStep operand# for the CalcModel used to initialize
     * the passed in template.
     *
     * @param template The Rank template.
     * @param type     The type of Rank.
     */
    protected static boolean isMemberType (BaseCalcTemplate template, String type)
    {
        // Any null along the chain of template, context, step, operand and value string yields
        // false rather than an exception.
        if (template == null || type == null)
            return false;
        boolean returnVal = false;
        CalcCustomizerContext context = template.getCalcCustomizerContext();
        if (context == null)
            return returnVal;
        CalcStep step = context.getCalcStep();
        if (step == null)
            return returnVal;
        CalcValue memberTypeValue = step.getOperandMemberType();
        if (memberTypeValue == null)
            return returnVal;
        String memberType = memberTypeValue.getValueString();
        if (memberType == null)
            return returnVal;
        // The match is exact and case-sensitive: a stored "Parent" checked against "Total" or
        // "parent" gives false.
        return type.equals(memberType);
    }
    /**
     * Checks the Order Type ("Ascending" or "Descending") type against that
     * in the CalcStep operand# for the CalcModel used to initialize
     * the passed in template.
     *
     * @param template The Rank template.
     * @param type     The type of order for Rank.
     */
    protected static boolean isOrderType (BaseCalcTemplate template, String type)
    {
        // Mirrors `isMemberType` but reads the step's order operand. Any missing link returns
        // false.
        if (template == null || type == null)
            return false;
        boolean returnVal = false;
        CalcCustomizerContext context = template.getCalcCustomizerContext();
        if (context == null)
            return returnVal;
        CalcStep step = context.getCalcStep();
        if (step == null)
            return returnVal;
        CalcValue orderValue = step.getOperandOrder();
        if (orderValue == null)
            return returnVal;
        String order = orderValue.getValueString();
        if (order == null)
            return returnVal;
        // An exact, case-sensitive comparison. With a stored "Descending", only the "Descending"
        // option is selected.
        return type.equals(order);
    }
}
