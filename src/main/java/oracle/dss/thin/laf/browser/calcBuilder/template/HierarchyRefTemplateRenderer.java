/*
 * Builds and renders the formula editing panel for a hierarchy-reference calculation as a tree of
 * UIX layout, menu and radio-button beans. The instance render reads the template from the node,
 * falling back to a default template and logging an error, then hands off to the static render,
 * which accepts any BaseCalcTemplate plus a renderer that supplies the shared field and menu
 * helpers. The static method reads the current selections from the customizer's CalcStep and
 * defaults the dimension and hierarchy when none is saved. It builds menus and radios whose
 * request parameter names all end in the template's event origin. Validation data on the template
 * is read while building and cleared just before the finished tree is rendered.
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
import oracle.cabo.ui.beans.form.RadioButtonBean;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.LabeledFieldLayoutBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.message.InlineMessageBean;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MDLevel;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.selection.calcStep.RelationshipShareStep;
import oracle.dss.thin.beans.BIMessage;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.ThinRuntimeException;
import oracle.dss.thin.beans.calcBuilder.CalcCustomizerContext;
import oracle.dss.thin.beans.calcBuilder.CalcUtils;
import oracle.dss.thin.beans.calcBuilder.template.BaseCalcTemplate;
import oracle.dss.thin.beans.calcBuilder.template.HierarchyRefTemplate;
import oracle.dss.thin.beans.calcBuilder.template.HierarchyRefTemplateBean;
import oracle.dss.thin.beans.calcBuilder.template.RelationshipShareTemplate;
import oracle.dss.util.DataException;

/**
 * Renderer for the calculation template bean
 *
 */
public class HierarchyRefTemplateRenderer extends oracle.dss.thin.laf.browser.calcBuilder.template.BaseCalcTemplateRenderer implements Renderer
{

    /**
     * Renders the bean
     *
     * @param context RenderingContext
     * @param node UINode
     * @throws IOException
     */
    public void render(RenderingContext context, UINode node)
    throws IOException
    {
        // The attribute value is cast straight to HierarchyRefTemplate; a null here means the
        // attribute was absent or could not be turned into a template.
        HierarchyRefTemplate template =
         (HierarchyRefTemplate)node.getAttributeValue(context, HierarchyRefTemplateBean.HIERREF_CALCTEMPLATE_ATTR);

        if(template == null)
        {
            //The template attribute did not parse properly - use the default to render an error message
            template = new HierarchyRefTemplate();

            // The locale is set before getResourceString so the error text just below is looked up
            // for the request's locale.
            template.setLocale(context.getLocaleContext().getLocale());
            //Log an error
            context.getErrorLog().logMessage(MessageFormat.format(template.getResourceString("19051"), new String []{"HierarchyRefTemplate",
              "HierarchyRefTemplateBean"}));
        }

        // All building happens in the static overload; this call passes itself as the helper
        // renderer and the two HierarchyRef resource keys for the heading and the instructions.
        render(context, node, template, this, "HierarchyRefLongFormulaName",
          "HierarchyRefLongFormula");
    }


    /**
     * Builds the whole panel for any BaseCalcTemplate: longFormulaNameKey and longFormulaKey
     * choose the heading and instruction strings, and renderer provides the operand field, menu
     * population, radio-selection script and format header. Every checked metadata or data
     * exception met here goes to the template's error handler and is then rethrown as
     * ThinRuntimeException, so a failure aborts the render instead of producing a partial panel.
     */
    public static void render(RenderingContext context, UINode node, BaseCalcTemplate template,
      BaseCalcTemplateRenderer renderer, String longFormulaNameKey, String longFormulaKey)
      throws IOException
    {
        // These hold the unique ids and member type of the current selections; null means nothing
        // is chosen yet, and later branches test for that.
        String dimId = null;
        String hierId = null;
        String memType = null;
        String levelId = null;

        CalcCustomizerContext customizer = template.getCalcCustomizerContext();

        URLEncoder encoder = context.getURLEncoder();
        String formName = CaboUtils.getParentFormName(context, node);
        // The event origin is appended to every parameter name built below, giving names such as
        // bi_dim, bi_hier, bi_memT, bi_lvl, bi_dimM, bi_op0 and bi_pi; for an origin of "1" the
        // dimension menu is named "bi_dim1".
        String parityVal = template.getEventOrigin();
        String source = template.getEventSource();
        // The CalcStep is the single source of the saved dimension, hierarchy, member type, level
        // and member read below.
        CalcStep step = customizer.getCalcStep();

        StackLayoutBean mainContents = new StackLayoutBean();

        HeaderBean mainBox = new HeaderBean(template.getResourceString("calcTmp_TemplateFormula"));

        StackLayoutBean parentArea = new StackLayoutBean();

        FlowLayoutBean nameArea = new FlowLayoutBean();
          StyledTextBean name = new StyledTextBean(template.getResourceString(longFormulaNameKey), "OraHeaderSubSub");
          nameArea.addIndexedChild(name);
          // The dimension label fills placeholder {0} of the instruction resource string.
          StyledTextBean instructions =
              new StyledTextBean(MessageFormat.format(template.getResourceString(longFormulaKey),
              new String[] {customizer.getDimensionLabel()}), "OraInstructionText");
          nameArea.addIndexedChild(instructions);
          parentArea.addIndexedChild(nameArea);
          // Adds a one-pixel-wide, ten-pixel-high gap under the heading row.
          SpacerBean vSpace = new SpacerBean(1, 10);
          parentArea.addIndexedChild(vSpace);

        LabeledFieldLayoutBean parentRow = new LabeledFieldLayoutBean();
        parentRow.setLabelWidth("20%");
        InlineMessageBean formulaBox = null;
        try
        {
            // The operand field's type depends on whether the calc model's measure dimension is in
            // use; its InlineMessageBean also carries any validation message attached below.
            formulaBox = renderer.getSingleOperandField(context, encoder, formName, template,
              customizer, step, template.getCalcModel().isMeasureDimension());
        }
        catch (DataException ex)
        {
            template.getErrorHandler().error(ex, "oracle.dss.thin.laf.browser.calcBuilder.template.HierarchyRefTemplateRenderer", "render()");
            throw new ThinRuntimeException(ex.getMessage(), ex);
        }
        catch (MetadataManagerException ex)
        {
            template.getErrorHandler().error(ex, "oracle.dss.thin.laf.browser.calcBuilder.template.HierarchyRefTemplateRenderer", "render()");
            throw new ThinRuntimeException(ex.getMessage(), ex);
        }

        //If there's some validation data for this field, add it
        BIMessage message = template.getValidationMessage("bi_op0" + parityVal);
        if (message != null)
        {
            // formulaBox cannot be null here, because any exception from getSingleOperandField was
            // rethrown above.
            formulaBox.setMessageType(message.getMessageType());
            formulaBox.setMessage(message.getMessage());
        }

        parentRow.addIndexedChild(formulaBox);

        MDDimension dimension = null;
        MDHierarchy[] hierarchies = null;
        ChoiceBean dimMenu = null;
        ChoiceBean hierMenu = null;
        ChoiceBean levelMenu = null;

        // A change in the dimension or hierarchy menu submits the form with the event source,
        // bi_cPath set to the origin, and event bi_upVal; the level and member menus use
        // radio-selection scripts instead.
        String [][] changeParams = {{"source", source},
                                    {"bi_cPath", parityVal},
                                    {"event", "bi_upVal"}};
        String changeScript = CaboUtils.getSubmitFormScript(context, false, false, true, formName,
          (String)null, null, changeParams, (String[][])null, true);

        //Get the id of the selected dimension (if any)
        if (step.getOperandDimension() != null)
            dimId = step.getOperandDimension().getValueString();

        String[] dimsList = null;
        try
        {
            //Get the list of dimensions for this calc model
            dimsList = template.getCalcModel().getDimensions();

            // With no saved dimension the first one in the model is used, so dimsList must hold at
            // least one entry at this point.
            if (dimId == null)
                //Default to the first dimension
                dimId = dimsList[0];

            dimension = customizer.getMDDimension(dimId);
        }
        catch (MetadataManagerException ex) {template.getErrorHandler().error(ex, "oracle.dss.thin.laf.browser.calcBuilder.template.HierarchyRefTemplateRenderer", "render()");
            throw new ThinRuntimeException(ex.getMessage(), ex);
        }

        //Create the dimension menu
        String selectParam = "bi_dim" + parityVal;
        // The menu's name is the encoded parameter, while its ID is "_" followed by the unencoded
        // name, for example "_bi_dim1".
        dimMenu = new ChoiceBean(encoder.encodeParameter(selectParam));
        try
        {
            //Populate the menu with all of the dimensions
            renderer.populateMDChoice(template, dimMenu, customizer.getMetadataManager(), dimsList, dimId,
              "Dimension");
        }
        catch (MetadataManagerException ex)
        {
            template.getErrorHandler().error(ex, "oracle.dss.thin.laf.browser.calcBuilder.template.HierarchyRefTemplateRenderer", "render()");
            throw new ThinRuntimeException(ex.getMessage(), ex);
        }
        dimMenu.setID("_" + selectParam);
        dimMenu.setOnChange(changeScript);

        InlineMessageBean dimCheckSensitiveLabelBox = new InlineMessageBean(
          template.getResourceString("HierarchyRefDimension"), dimMenu);

        parentRow.addIndexedChild(dimCheckSensitiveLabelBox);

        //Determine if the dimension selected is measures dimension
        boolean isDimMeasure = false;
        try
        {
            // The comparison is by unique id, so a dimension counts as measures only when its id
            // matches the model's measure dimension exactly; that case skips the hierarchy, level
            // and member-type controls.
            if (template.getCalcModel().getMeasureDimension().getUniqueID().equals(dimId))
                isDimMeasure = true;
        }
        catch (MetadataManagerException ex)
        {
            template.getErrorHandler().error(ex, "HierarchyRefTemplateRenderer", "render()");
            throw new ThinRuntimeException(ex.getMessage(), ex);
        }

        // The QDR built from the saved operand member is used later to find the member preselected
        // for dimId.
        OlapQDR qdr = CalcUtils.getOlapQDRFromCalcValue(step.getOperandDimMember());
        // Only the measures branch passes memberArea to getMemberChoice; either way it is added
        // under parentRow further down.
        StackLayoutBean memberArea = new StackLayoutBean();

        //Hierarchy and member type selection; the measures dimension only gets a member menu
        if (isDimMeasure == false)
        {
            MDHierarchy  hierSelected = null;
            hierarchies = null;

            //Get the id of the selected hierarchy (if any)
            if (step.getOperandHierarchy() != null)
                hierId = step.getOperandHierarchy().getValueString();

            try
            {
                // The hierarchy is resolved from the saved id first and otherwise from the first
                // available hierarchy, and hierId is then refreshed from it. If nothing is saved
                // and the dimension has no hierarchies, hierId stays null, which suppresses the
                // hierarchy menu and every member-type radio except a hidden member value.
                hierarchies = template.getCalcModel().getAvailableHierarchies(dimension);

                if (hierId != null)
                {
                    hierSelected = customizer.getMetadataManager().getHierarchyByUniqueID(hierId);
                }
                else if (hierarchies != null && hierarchies.length > 0)
                {
                    hierSelected = hierarchies[0];
                }
                if (hierSelected != null)
                {
                    hierId = hierSelected.getUniqueID();
                }
            }
            catch (MetadataManagerException ex)
            {
                template.getErrorHandler().error(ex, "oracle.dss.thin.laf.browser.calcBuilder.template.HierarchyRefTemplateRenderer", "render()");
                throw new ThinRuntimeException(ex.getMessage(), ex);
            }

            //If any hierarchies exist for this dimension
            if (hierId != null)
            {
                // The hierarchy menu is shown only when a hierarchy was resolved above.
                String hierParam = "bi_hier" + parityVal;

                hierMenu = new ChoiceBean(encoder.encodeParameter(hierParam));
                hierMenu.setID("_" + hierParam);
                hierMenu.setOnChange(changeScript);

                try
                {
                    renderer.populateMDChoice(template, hierMenu, customizer.getMetadataManager(), hierarchies,
                      hierSelected);
                }
                catch (MetadataManagerException ex)
                {
                    template.getErrorHandler().error(ex, "oracle.dss.thin.laf.browser.calcBuilder.template.HierarchyRefTemplateRenderer", "render()");
                    throw new ThinRuntimeException(ex.getMessage(), ex);
                }

                InlineMessageBean hierCheckSensitiveLabelBox = new InlineMessageBean(
                  template.getResourceString("HierarchyRefHierarchy"),
                  hierMenu);
                parentRow.addIndexedChild(hierCheckSensitiveLabelBox);
            }

            String memberParam = null;
            StackLayoutBean memberTypeStack = new StackLayoutBean();

            //Name of the member type radio group
            memberParam = "bi_memT" + parityVal;
            boolean isDimMem = false;
            MDLevel  levelSelected = null;
            // With no saved member type, Level is the default choice. A saved value equal to one
            // of the four MEMBERTYPE constants turns on just the matching flag.
            if (hierId != null)
            {
                // set the defaults for the selected radio buttons
                boolean isLevel = true;
                boolean isParent = false;
                boolean isTotal = false;
                if (step.getOperandMemberType() != null)
                {
                    memType = step.getOperandMemberType().getValueString();

                    isLevel    = (memType.equals("MEMBERTYPE_LEVEL") == true);
                    isParent   = (memType.equals("MEMBERTYPE_PARENT") == true);
                    isTotal    = (memType.equals("MEMBERTYPE_TOTAL") == true);
                    isDimMem = (memType.equals("MEMBERTYPE_DIMMEMBER") == true);
                }

                RowLayoutBean levelRow = new RowLayoutBean();

                // All member-type radios share memberParam, so they form a single group and the
                // value of the checked radio is submitted as the member type.
                RadioButtonBean levelRadio = new RadioButtonBean(encoder.encodeParameter(memberParam),
                  template.getResourceString("HierarchyRefLevel"), isLevel);
                levelRadio.setValue("MEMBERTYPE_LEVEL");
                levelRow.addIndexedChild(levelRadio);

                SpacerBean horizontalSpacer = new SpacerBean(10, 1);
                levelRow.addIndexedChild(horizontalSpacer);

                MDLevel[] levels = null;

                // For a RelationshipShareStep the share member supplies the level id; only if it
                // is null is the operand level used.
                CalcValue op = null;
                // retrieve the level id based on the type of CalcStep
                if (step instanceof RelationshipShareStep)
                    op = ((RelationshipShareStep)step).getShareMember();
                if (op == null)
                    op = step.getOperandLevel();
                if (op != null)
                    levelId = op.getValueString();

                try
                {
                    // levelSelected stays null when no level id is saved, and both the Total radio
                    // and the member menu script below depend on that.
                    if (levelId != null)
                    {
                        levelSelected = customizer.getMetadataManager().getLevelByUniqueID(levelId);
                    }

                    // get the available levels
                    if (hierSelected != null)
                        levels = hierSelected.getLevels();
                }
                catch (MetadataManagerException ex)
                {
                    template.getErrorHandler().error(ex, "oracle.dss.thin.laf.browser.calcBuilder.template.HierarchyRefTemplateRenderer", "render()");
                    throw new ThinRuntimeException(ex.getMessage(), ex);
                }

                // With no levels for the hierarchy, neither the Level radio nor the level menu is
                // added to memberTypeStack.
                if (levels != null)
                {
                    // need to only show the levelMenu when levels exist for the selected hierarchy.
                    //Create the level menu
                    String levelParam = "bi_lvl" + parityVal;
                    levelMenu = new ChoiceBean(encoder.encodeParameter(levelParam));
                    levelMenu.setID("_" + levelParam);
                   // Picking from the level menu checks radio index 0 of the member-type group;
                   // the Level radio is the first one added to that group when levels exist.
                   String levelScript = renderer.getSelectRadioJS(formName,
                   encoder.encodeParameter(memberParam), 0);
                    levelMenu.setOnChange(levelScript);

                    try
                    {
                        renderer.populateMDChoice(template, levelMenu, customizer.getMetadataManager(), levels,
                         levelSelected);
                    }
                    catch (MetadataManagerException ex)
                    {
                        template.getErrorHandler().error(ex, "oracle.dss.thin.laf.browser.calcBuilder.template.HierarchyRefTemplateRenderer", "render()");
                        throw new ThinRuntimeException(ex.getMessage(), ex);
                    }
                    levelRow.addIndexedChild(levelMenu);

                    memberTypeStack.addIndexedChild(levelRow);
                }
                else if (isLevel)
                {
                    // isLevel was selected, but there are no levels for this hierarchy
                    // make parent the default
                    isParent = true;
                }

                // only add total if there are levels, or no level is selected and this is not a relationship share
                RadioButtonBean totalRadio = new RadioButtonBean(encoder.encodeParameter(memberParam),
                  template.getResourceString("HierarchyRefTotal"), isTotal);
                // The Total radio is always created but is added only when levels exist, or when
                // no level is selected and the template is not a RelationshipShareTemplate; for
                // example, a relationship-share template with a saved level but no levels gets no
                // Total radio.
                if ((levels != null) || ((levelSelected == null) &&
                 !(template instanceof RelationshipShareTemplate)))
                {
                    totalRadio.setValue("MEMBERTYPE_TOTAL");
                    memberTypeStack.addIndexedChild(totalRadio);
                }

                // Parent is always offered when a hierarchy exists, so the group is never empty
                // once Level and Total are both dropped.
                RadioButtonBean parentRadio = new RadioButtonBean(encoder.encodeParameter(memberParam),
                  template.getResourceString("HierarchyRefParent"), isParent);
                parentRadio.setValue("MEMBERTYPE_PARENT");
                memberTypeStack.addIndexedChild(parentRadio);
            }

            RowLayoutBean memberTypeRow = new RowLayoutBean();
            // only render dimension members radio if a hierarchy is present
            if (hierId != null)
            {
                // The member radio is added after Level, Total and Parent, so the group order is
                // Level, Total, Parent, Member, minus any of the first two left out above.
                RadioButtonBean dimMemRadio = new RadioButtonBean(encoder.encodeParameter(memberParam),
                  template.getResourceString("HierarchyRefMember"), isDimMem);
                dimMemRadio.setValue("MEMBERTYPE_DIMMEMBER");
                memberTypeRow.addIndexedChild(dimMemRadio);
                SpacerBean memberTypeSpacer = new SpacerBean(10, 1);
                memberTypeRow.addIndexedChild(memberTypeSpacer);
            }
            else
            {
                // Without a hierarchy no radios are shown, and a hidden field fixes the member
                // type to MEMBERTYPE_DIMMEMBER.
                memberTypeRow.addIndexedChild(new FormValueBean(memberParam,
                  "MEMBERTYPE_DIMMEMBER"));
            }

            //Parameter name of the dimension member menu
            String dimMemberParam = "bi_dimM" + parityVal;
            // The member menu parameter is encoded once here and passed to getMemberChoice in its
            // encoded form.
            dimMemberParam = encoder.encodeParameter(dimMemberParam);

            memberTypeStack.addIndexedChild(memberTypeRow);

            // The member menu gets memberTypeStack as its container, the current dimension,
            // hierarchy and level ids, and the member found in the saved QDR for dimId.
            ChoiceBean dimMemberMenu = ProportionEditRenderer.getMemberChoice(context, renderer, customizer,
              template, template.getCalcModel(), memberTypeStack, formName, dimMemberParam, dimId, hierId, levelId,
              CalcUtils.getOlapQDRMember(dimId, qdr), "2", template.getResourceString("selectMember"));
            dimMemberMenu.setShortDesc(template.getResourceString("selectMember"));

            // only add level based javascript when a hierarchy is present
            if (hierId != null)
            {
               // set the appropriate level radio button based on if we have levels selected
               int radioNum = 3;
                  // if no level is selected then use total radio button, unless we are a relationship share
                  if (levelSelected == null)
                  {
                 radioNum = 2;
                 if (template instanceof RelationshipShareTemplate)
                 {
                    // use parent radio button
                    radioNum = 1;
                 }
                  }
               String script = renderer.getSelectRadioJS(formName,
               encoder.encodeParameter(memberParam), radioNum);
                // The radio-selection script is put before whatever onChange getMemberChoice set,
                // so it runs first when a member is picked.
                dimMemberMenu.setOnChange(script + dimMemberMenu.getOnChange());
            }
            memberTypeRow.addIndexedChild(dimMemberMenu);
            String msgKey = "HierarchyRefReturnValuesMember";
            // The label says "return values" when a hierarchy exists; without one, the member-only
            // label key is used.
            if (hierId != null)
              msgKey = "HierarchyRefReturnValues";
            InlineMessageBean dimCheckSensitiveLabelBox2 =
              new InlineMessageBean(template.getResourceString(msgKey), memberTypeStack);
            // The label is top-aligned because memberTypeStack can stack several radio rows.
            dimCheckSensitiveLabelBox2.setVAlign("top");
            parentRow.addIndexedChild(dimCheckSensitiveLabelBox2);
        }
        else // a measures dimension
        {
            // add hidden values for the hierarchy and member type
            nameArea.addIndexedChild(
              new FormValueBean(encoder.encodeParameter("bi_hier" + parityVal), ""));
            nameArea.addIndexedChild(
              new FormValueBean(encoder.encodeParameter("bi_memT" + parityVal),
              "MEMBERTYPE_DIMMEMBER"));

            // render the dimember choice menu as usual
            ChoiceBean dimMemberMenu = ProportionEditRenderer.getMemberChoice(context, renderer, customizer,
              template, template.getCalcModel(), memberArea, formName,
              encoder.encodeParameter("bi_dimM" + parityVal), dimId,
              null, levelId, CalcUtils.getOlapQDRMember(dimId, qdr), "2",
              template.getResourceString("selectMember"));

            InlineMessageBean dimCheckSensitiveLabelBox2 =
              new InlineMessageBean(template.getResourceString("HierarchyRefReturnValues"), dimMemberMenu);
            parentRow.addIndexedChild(dimCheckSensitiveLabelBox2);
        }

        parentArea.addIndexedChild(parentRow);
        // memberArea sits below the labeled rows; it is empty unless the measures branch used it.
        parentArea.addIndexedChild(memberArea);

        mainBox.addIndexedChild(parentArea);

        mainContents.addIndexedChild(mainBox);

        // The number format section is added only when the customizer asks for it, and it goes
        // after the formula box.
        if (customizer.isNumberFormatDisplayed())
        {
            UINode formatBean = renderer.getFormatHeader(context, template, step,
              encoder, formName);

            // Add the appropriate child
            mainContents.addIndexedChild(formatBean);
        }

        // Add the hidden bi_pi element
        mainContents.addIndexedChild(new FormValueBean("bi_pi" + parityVal, "y"));

        //Reset the fields that have validation errors
        template.clearValidationData();

        //Render the bean
        mainContents.render(context);
    }
}
