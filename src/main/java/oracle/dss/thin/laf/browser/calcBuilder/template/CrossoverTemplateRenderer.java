/*
 * Builds and renders the form panel for a crossover calculation step. It adds time dimension and
 * hierarchy selectors, a formula description and two labelled operand fields. A radio group then
 * chooses how the crossover point is given: a specific time member, the current time at a chosen
 * level, or, when attributes exist or one is already stored, a time attribute equal to a value.
 * Each dropdown's onChange checks its own radio by position (0, 1, 2). All initial selections are
 * read from the CrossoverStep's operands. The helper that fills the attribute dropdowns keeps a
 * stored id selectable even when the provider no longer lists it.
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
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.message.InlineMessageBean;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MDLevel;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.OlapQDRMember;
import oracle.dss.selection.calcStep.CrossoverStep;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.ThinRuntimeException;
import oracle.dss.thin.beans.calcBuilder.AttributeProvider;
import oracle.dss.thin.beans.calcBuilder.CalcCustomizerContext;
import oracle.dss.thin.beans.calcBuilder.CalcUtils;
import oracle.dss.thin.beans.calcBuilder.Metadata;
import oracle.dss.thin.beans.calcBuilder.template.BaseCalcTemplate;
import oracle.dss.thin.beans.calcBuilder.template.CrossoverTemplate;
import oracle.dss.thin.beans.calcBuilder.template.CrossoverTemplateBean;
import oracle.dss.thin.beans.util.NoMacChoiceBean;
import oracle.dss.util.DataException;

public class CrossoverTemplateRenderer extends BaseTimeCalcTemplateRenderer implements Renderer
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
    CrossoverTemplate calcTemplate  = (CrossoverTemplate) component.
      getAttributeValue(context, CrossoverTemplateBean.CROSSOVER_CALCTEMPLATE_ATTR);

    CalcCustomizerContext calcContext = calcTemplate.getCalcCustomizerContext();
    URLEncoder encoder = context.getURLEncoder();
    String formName = CaboUtils.getParentFormName(context, component);
    String formSuffix = calcTemplate.getEventOrigin();
    
    String formSource = calcTemplate.getEventSource();
    
    CrossoverTemplate ltt = calcTemplate;
    if(ltt == null)
    {
      ltt = new CrossoverTemplate();
      ltt.setLocale(context.getLocaleContext().getLocale());
      context.getErrorLog().logMessage(MessageFormat.format(
        ltt.getResourceString("19051"),
        new String[] {"CrossoverTemplate", "CrossoverTemplateBean"}));
    }
    // The cast requires the context's step to be a CrossoverStep.
    CrossoverStep calcStep = (CrossoverStep)calcContext.getCalcStep();

    StackLayoutBean stack = new StackLayoutBean();
    
    // Add time dimension and hierarchy info and get handles to those
    // objects for later use
    String jsData = getUpdateValuesScript(context, formName, formSource, calcTemplate.getEventOrigin());

    MDDimension timeDim = null;
    MDHierarchy timeHier = null;
    MDObject[] mdObjs = null;
    try
    {
      // Unlike the change renderer this passes true as the final flag; the result holds the
      // dimension at index 0 and the hierarchy at index 1.
      mdObjs = addTimeDimHierNodes(calcTemplate, calcContext, calcStep, stack,
                              encoder, formSource, formSuffix, jsData, true);
    }
    catch(MetadataManagerException mme)
    {
      calcTemplate.getErrorHandler().error(mme, this.getClass().getName(), "render()");
      throw new ThinRuntimeException(mme.getMessage(), mme);
    }

    // Either entry may be null; the ids then stay null and are passed on as null to the member,
    // level and attribute lookups below.
    timeDim = (MDDimension)mdObjs[0];
    timeHier = (MDHierarchy)mdObjs[1];

    String timeDimId = null;
    if(timeDim != null)
      timeDimId = timeDim.getUniqueID();

    String timeHierId = null;
    if(timeHier != null)
      timeHierId = timeHier.getUniqueID();

    HeaderBean tmplFormula = new HeaderBean(ltt.getResourceString("calcTmp_TemplateFormula"));

    StackLayoutBean innerStack = new StackLayoutBean();

    FlowLayoutBean longNameFlow = new FlowLayoutBean();
    StyledTextBean longNameTitle =
      new StyledTextBean(ltt.getResourceString("CrossoverLongFormulaName"), "OraHeaderSubSub");
    longNameFlow.addIndexedChild(longNameTitle);
    String tdDesc = ltt.getResourceString("CrossoverLongFormula");
    tdDesc = MessageFormat.format(tdDesc, new String[] {calcContext.getDimensionLabel()});
    StyledTextBean longName = new StyledTextBean(tdDesc, "OraInstructionText");
    longNameFlow.addIndexedChild(longName);
    innerStack.addIndexedChild(longNameFlow);
    
    SpacerBean sb = new SpacerBean(1, 10);
    innerStack.addIndexedChild(sb);

    LabeledFieldLayoutBean fieldLayout = new LabeledFieldLayoutBean();
    fieldLayout.setLabelWidth("20%");

    // Insert member dropdowns
    InlineMessageBean[] timeLagFields = null;
    try
    {
      // The helper returns two fields, and their default prompts are replaced: index 0 is shown as
      // the base operand and index 1 as the calculated operand.
      timeLagFields = getTwoOperandFields(context, encoder, formName, calcTemplate,
        calcContext, calcStep, false);
    }
    catch(MetadataManagerException mme)
    {
      calcTemplate.getErrorHandler().error(mme, this.getClass().getName(), "render()");
      throw new ThinRuntimeException(mme.getMessage(), mme);
    }
    catch(DataException de)
    {
      calcTemplate.getErrorHandler().error(de, this.getClass().getName(), "render()");
      throw new ThinRuntimeException(de.getMessage(), de);
    }
    
    InlineMessageBean im_base = timeLagFields[0];
    String memberName = ltt.getResourceString("CrossoverOperand0");
    im_base.setPrompt(memberName);

    InlineMessageBean im_calc = timeLagFields[1];
    memberName = ltt.getResourceString("CrossoverOperand1");
    im_calc.setPrompt(memberName);
    fieldLayout.addIndexedChild(im_base);
    fieldLayout.addIndexedChild(im_calc);

    // Get the member type, if present
    String value_memberType = null;
    if(calcStep.getOperandMemberType() != null)
      value_memberType = calcStep.getOperandMemberType().getValueString();
    // With no stored member type, the current-time radio is checked by default. With a stored
    // type, each flag is a string comparison, so an unrecognized value leaves all three radios
    // unchecked. The attribute constant is spelled MEMBER_TYPE_ATTRIBUTE both here and at its
    // radio value, and the two must stay identical.
    boolean membertypes_current_time = true;
    boolean membertypessss_dimmember = false;
    boolean membertypes_attribute = false;
    if(value_memberType != null)
    {
      membertypes_current_time = (value_memberType.equals("MEMBERTYPE_CURRENT_TIME"));
      membertypessss_dimmember = (value_memberType.equals("MEMBERTYPE_DIMMEMBER"));
      membertypes_attribute = (value_memberType.equals("MEMBER_TYPE_ATTRIBUTE"));
    }
    // Now add the choices for the various member types
    StackLayoutBean rbStack = new StackLayoutBean();
    
    // Add the DimMember options
    RowLayoutBean grp1rq1 = new RowLayoutBean();
    // All three radio buttons share this name, and getSelectRadioJS addresses them by index in the
    // order they are added: 0 for the member, 1 for the current time, 2 for the attribute.
    String radioName = "bi_memT" + formSuffix;
    RadioButtonBean crossoverDimMemberType = new RadioButtonBean(encoder.encodeParameter(radioName), 
        ltt.getResourceString("CrossoverAtTime"), membertypessss_dimmember);
    crossoverDimMemberType.setValue("MEMBERTYPE_DIMMEMBER");
    grp1rq1.addIndexedChild(crossoverDimMemberType);
    grp1rq1.addIndexedChild(new SpacerBean(10, 1));

    String paramName = "bi_dimM" + formSuffix;
    // Add the dimmember choice
    ChoiceBean timeChoice = new NoMacChoiceBean(encoder.encodeParameter(paramName));
    timeChoice.setShortDesc(ltt.getResourceString("CrossoverAtTime"));
    String tmp = getSelectRadioJS(formName, encoder.encodeParameter(radioName), 0);
    // The select-radio script is prepended to whatever onChange the choice bean already has, so
    // picking a member also checks radio 0 without losing the existing handler.
    timeChoice.setOnChange(tmp + timeChoice.getOnChange());
    OlapQDRMember defaultMember = null;
    // The default member is built from the stored member's OLAP QDR using the time dimension id;
    // without a stored member it stays null.
    if(calcStep.getOperandDimMember() != null)
      defaultMember = CalcUtils.getOlapQDRMember(timeDimId, calcStep.getOperandDimMember().getValueOlapQDR());
    MDLevel[] levels = null;
    MDLevel defaultLevel = null;
    String defaultLevelId = null;
    if(calcStep.getOperandTimeLevel() != null)
      defaultLevelId = calcStep.getOperandTimeLevel().getValueString();
    try
    {
      // The level is looked up only when the step stores a level id, and levels only when a
      // hierarchy exists; otherwise null is handed to populateMDChoice.
      if(defaultLevelId != null)
        defaultLevel = calcContext.getMetadataManager().getLevelByUniqueID(defaultLevelId);
      if(timeHier != null)
        levels = timeHier.getLevels();
    }
    catch(MetadataManagerException mme)
    {
      calcTemplate.getErrorHandler().error(mme, this.getClass().getName(), "render()");
      throw new ThinRuntimeException(mme.getMessage(), mme);
    }
    int lovChoice;

    try {
      // The int result of filling the member dropdown is passed unchanged to addChoiceLOVSupport
      // below.
      lovChoice = populateDimMemberChoice(calcTemplate.getCalcModel(), timeChoice, timeDimId, timeHierId, defaultLevelId, defaultMember);
    } catch (MetadataManagerException e) {
        calcTemplate.getErrorHandler().error(e, this.getClass().getName(), "render()");
        throw new ThinRuntimeException(e.getMessage(), e);
    } catch (DataException b) {
        calcTemplate.getErrorHandler().error(b, this.getClass().getName(), "render()");
        throw new ThinRuntimeException(b.getMessage(), b);
    }

    grp1rq1.addIndexedChild(timeChoice);
    addChoiceLOVSupport(context, grp1rq1, timeChoice, calcTemplate, formName, "2", 
      calcTemplate.getResourceString("selectMember"), null, lovChoice, null);    

    rbStack.addIndexedChild(grp1rq1);

    // Add the currenttime options
    RowLayoutBean grp1rq2 = new RowLayoutBean();
    RadioButtonBean crossoverCurrentTimeType = new RadioButtonBean(encoder.encodeParameter(radioName), 
      ltt.getResourceString("CrossoverAtCurrent"), membertypes_current_time);
    crossoverCurrentTimeType.setValue("MEMBERTYPE_CURRENT_TIME");
    grp1rq2.addIndexedChild(crossoverCurrentTimeType);
    grp1rq2.addIndexedChild(new SpacerBean(10, 1));

    // Add the time level choice
    String levelParamName = "bi_tl" + formSuffix;
    // Unlike the member dropdown, this onChange replaces any existing handler; choosing a level
    // checks radio 1. The element ID is "_" plus the unencoded parameter name.
    ChoiceBean levelChoice = new ChoiceBean(encoder.encodeParameter(levelParamName));
    levelChoice.setID("_"+levelParamName);
    levelChoice.setOnChange(getSelectRadioJS(formName, encoder.encodeParameter(radioName), 1));    
    try
    {
      populateMDChoice(calcTemplate, levelChoice,
        calcContext.getMetadataManager(), levels, defaultLevel);
    }
    catch(MetadataManagerException mme)
    {
      calcTemplate.getErrorHandler().error(mme, this.getClass().getName(), "render()");
      throw new ThinRuntimeException(mme.getMessage(), mme);
    }

    grp1rq2.addIndexedChild(levelChoice);

    rbStack.addIndexedChild(grp1rq2);

    // If attributes are available or one is already set, add the attribute options
    AttributeProvider attributeProvider = calcContext.getAttributeProvider();
    Metadata[] attrs = null;
    // Without an attribute provider, attrs stays null and the attribute row appears only if the
    // step already stores an attribute id.
    if(attributeProvider != null)
      attrs = attributeProvider.getAttributes(timeDimId);
    String attrId = null;
    if(calcStep.getOperandTimeAttribute() != null)
      attrId = calcStep.getOperandTimeAttribute().getValueString();

    // Example: with no provider and a stored attribute id "A", the row is still built and each
    // dropdown holds just its stored id as a single selected option.
    if(attrs != null || attrId != null)
    {
      // Add the attribute options
      RowLayoutBean grp1rq3 = new RowLayoutBean();
      RadioButtonBean crossoverAttributeType = new RadioButtonBean(encoder.encodeParameter(radioName), 
        ltt.getResourceString("CrossoverAttributeWhen"), membertypes_attribute);
      crossoverAttributeType.setValue("MEMBER_TYPE_ATTRIBUTE");
      grp1rq3.addIndexedChild(crossoverAttributeType);
      grp1rq3.addIndexedChild(new SpacerBean(10, 1));

      // Add the time attribute choice
      String tALevelParamName = "bi_tAttr" + formSuffix;
      ChoiceBean tAChoice = new ChoiceBean(encoder.encodeParameter(tALevelParamName));
      tAChoice.setID("_"+tALevelParamName);
      // The attribute dropdown appends jsData after its select-radio script, whereas the value
      // dropdown at the end of the row only checks radio 2.
      tmp = getSelectRadioJS(formName, encoder.encodeParameter(radioName), 2);    
      
      // Selecting an attribute also runs the update values script
      tAChoice.setOnChange(tmp + jsData);
      // Populate choice with available attributes
      populateTimeAttributeChoice(calcTemplate, tAChoice, attrs, attrId);
      grp1rq3.addIndexedChild(tAChoice);
  
      grp1rq3.addIndexedChild(new StyledTextBean(ltt.getResourceString("CrossoverAttributeEquals"),
        "OraInstructionText"));
      
      // Add attribute value choice
      String tAVLevelParamName = "bi_tAttrV" + formSuffix;
      ChoiceBean tAVChoice = new ChoiceBean(encoder.encodeParameter(tAVLevelParamName));
      tAVChoice.setID("_"+tAVLevelParamName);
      tAVChoice.setOnChange(getSelectRadioJS(formName, encoder.encodeParameter(radioName), 2));
      // Populate choice with the values of the selected attribute
      Metadata[] attrValues = null;
      if(attributeProvider != null)
        attrValues = attributeProvider.getAttributeValues(timeDimId, attrId);
      String attrValueId = null;
      if(calcStep.getOperandTimeAttributeValue() != null)
        attrValueId = calcStep.getOperandTimeAttributeValue().getValueString();
      populateTimeAttributeChoice(calcTemplate, tAVChoice, attrValues, attrValueId);
      grp1rq3.addIndexedChild(tAVChoice);      
      rbStack.addIndexedChild(grp1rq3);
    }

    // This prompt and the LOV text above come from calcTemplate, not ltt.
    InlineMessageBean memberType = new InlineMessageBean(calcTemplate.getResourceString("CrossoverOption"), rbStack);
    memberType.setVAlign("top");
    fieldLayout.addIndexedChild(memberType);
    innerStack.addIndexedChild(fieldLayout);

    tmplFormula.addIndexedChild(innerStack);
    stack.addIndexedChild(tmplFormula);

    if(calcContext.isNumberFormatDisplayed())
      stack.addIndexedChild(getFormatHeader(context, calcTemplate, calcStep, encoder, formName));
    // The hidden bi_pi field with value "y" is added last, after validation data is cleared, and
    // only then is the whole stack rendered.
    calcTemplate.clearValidationData();
    FormValueBean pi = new FormValueBean("bi_pi"+formSuffix, "y");
    stack.addIndexedChild(pi);
    
    stack.render(context);
  }

  /**
   * Adds one option per metadata entry, using its label as text and its id as value, and marks the
   * entry whose id equals id as selected. If id is non-null and nothing matched, including when
   * metas is null, an extra option showing the raw id is appended and selected so the stored value
   * is still submitted. Example: ids {Q1, Q2} with id "Q3" give options Q1, Q2, Q3 with Q3
   * selected. A null id adds no extra option and selects nothing explicitly.
   */
  protected void populateTimeAttributeChoice(BaseCalcTemplate calcTemplate,
    ChoiceBean choice, Metadata[] metas, String id)
  {
    boolean matched = false;
    if(metas != null)
    {
      for(int i = 0; i < metas.length; i++)
      {
        String optValue = metas[i].getID();
        String optText = metas[i].getLabel();
        OptionBean tmpOption = new OptionBean(optText, optValue);
        if(id != null && id.equals(optValue))
        {
          matched = true;
          tmpOption.setSelected(true);
        }
        choice.addIndexedChild(tmpOption);
      }
    }
    // add the non-defaulted option
    if(!matched && (id != null))
    {
      OptionBean tmpOption2 = new OptionBean(id, id);
      tmpOption2.setSelected(true);
      choice.addIndexedChild(tmpOption2);      
    }
  }  
}
