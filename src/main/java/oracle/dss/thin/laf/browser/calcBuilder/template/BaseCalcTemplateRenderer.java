/*
 * Renders the form controls that the calculation template pages share: operand drop-down lists of
 * dimension members, a number format choice with a format options button, metadata object choices,
 * and the JavaScript snippets that tie them to form submission. Operand rendering starts from the
 * template's calc model, which supplies the operand list and the selected step's operand members.
 * Any step operand missing from that list is looked up for its label and appended to it in place.
 * populateOperandChoice then turns the list into options, and addChoiceLOVSupport attaches the
 * popup list-of-values scripts. The protected helpers are called by subclasses while they build
 * their own template UI.
 */
package oracle.dss.thin.laf.browser.calcBuilder.template;

import java.text.MessageFormat;
import java.util.List;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.NodeUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.cabo.ui.beans.form.OptionBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.LabeledFieldLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.message.InlineMessageBean;
import oracle.cabo.ui.beans.nav.ButtonBean;
import oracle.dss.datautil.DimensionMember;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.OlapQDRMember;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.ChildThinBeanUI;
import oracle.dss.thin.beans.ThinRuntimeException;
import oracle.dss.thin.beans.calcBuilder.CalcCustomizer;
import oracle.dss.thin.beans.calcBuilder.CalcCustomizerContext;
import oracle.dss.thin.beans.calcBuilder.CalcUtils;
import oracle.dss.thin.beans.calcBuilder.model.BaseCalcModel;
import oracle.dss.thin.beans.calcBuilder.template.BaseCalcTemplate;
import oracle.dss.thin.beans.util.NoMacChoiceBean;
import oracle.dss.util.DataException;
import oracle.dss.util.Utility;
import oracle.dss.util.format.BaseViewFormat;

/**
 * Keeps no state of its own: every helper works only on the objects passed in.
 */
public abstract class BaseCalcTemplateRenderer
{

  
  /**
   * Matches by ID, not by object, and returns the first match's position. It returns -1 when
   * selectedOperand is null or no member matches. Every element of operands must be a
   * DimensionMember.
   */
  protected int findSelectedCalcValue(List operands, OlapQDRMember selectedOperand)
  {

    int operandIndex = -1;
    if(selectedOperand != null)
    {
      String olapQDRID = CalcUtils.getOlapQDRMemberID(selectedOperand);
      for(int i=0; i < operands.size(); i++)
      {
        DimensionMember dimember = (DimensionMember) operands.get(i);
        if(dimember.getDimMemberID().equals(olapQDRID))
        {
          operandIndex = i;
          break;
        }
      }
    }
    return operandIndex;
  }
   

  
  /**
   * Returns null when the template has no customizer context; otherwise returns that context's
   * dimension.
   */
  protected String getDimension(BaseCalcTemplate calcTemplate)
  {

    String dimension = null;
    if(calcTemplate.getCalcCustomizerContext() != null)
      dimension = calcTemplate.getCalcCustomizerContext().getDimension();
    return dimension;
  }


  
  
  /**
   * Ensures both step operands appear in operands, fetching the labels of the missing ones in a
   * single getDimMemberLabels call. A null operand keeps index 0, so it counts as present and is
   * never added; for example, operand1 null with operand2 missing sets only addOperand2.
   */
  public void addMembersToOperands(BaseCalcTemplate calcTemplate, List operands, OlapQDRMember operand1, OlapQDRMember operand2)
    throws DataException, MetadataManagerException
  {
    boolean addOperand1 = false;
    boolean addOperand2 = false;

    int operand1Index = 0, operand2Index=0;
    if (operand1 != null)
      operand1Index = findSelectedCalcValue(operands, operand1);
    if(operand2 != null)
      operand2Index = findSelectedCalcValue(operands, operand2);
    // Operands not yet in the list are added; labels are fetched in one call
    if((operand1Index == -1) && (operand2Index == -1))
    {
      // Neither operand is in the list, so both are requested.
      addOperand1 = true;
      addOperand2 = true;
    }
    else if(operand1Index == -1)
    {
      addOperand1 = true;
      // Besides the missing operand1, operand2 is also requested when it was found at index 19.
      if(operand2Index == 19) addOperand2 = true;
    }
    else if(operand2Index == -1)
    {
      addOperand2 = true;
      if(operand1Index == 19) addOperand1 = true;
    }

    // The parallel arrays always have two slots: slot 0 for operand1 and slot 1 for operand2. A
    // null slot marks a member that needs no label; for example, operand1 found at 3 and operand2
    // missing gives IDs [null, id2].
    String[] dimMemberIDs = new String[2];
    String[] hierarchies = new String[2];
    String[] levels = new String[2];
    if(addOperand1)
    {
      dimMemberIDs[0] = CalcUtils.getOlapQDRMemberID(operand1);
      hierarchies[0] = (String) operand1.getHierarchy();
      levels[0] = (String) operand1.getLevel();
    }
    else
    {
      dimMemberIDs[0] = null;
      hierarchies[0] = null;
      levels[0] = null;
    }
    if(addOperand2)
    {
      dimMemberIDs[1] = CalcUtils.getOlapQDRMemberID(operand2);
      hierarchies[1] = (String) operand2.getHierarchy();
      levels[1] = (String) operand2.getLevel();
    }
    else
    {
      dimMemberIDs[1] = null;
      hierarchies[1] = null;
      levels[1] = null;
    }
   
    String[] dimMemberLabels = null;
    // The model is queried only when at least one operand is missing. Otherwise dimMemberLabels
    // stays null and both blocks below are skipped.
    if(addOperand1 || addOperand2)
      dimMemberLabels = calcTemplate.getCalcModel().getDimMemberLabels(calcTemplate.getCalcCustomizerContext().getDimension(), hierarchies, levels, dimMemberIDs);
   
    if(addOperand1)
    {
      String operandID = CalcUtils.getOlapQDRMemberID(operand1);
      // A member is appended only when its ID is non-empty and a label came back. Appended members
      // go to the end of the list, operand1 before operand2.
      if((operandID != null) && (operandID.length() > 0) && (dimMemberLabels[0] != null))
      {
        DimensionMember dimMember = CalcUtils.olapQDRMember2DimensionMember(operand1, dimMemberLabels[0]);
        operands.add(dimMember);
      } 
    }
    if(addOperand2)
    {
      String operandID = CalcUtils.getOlapQDRMemberID(operand2);
      if((operandID != null) && (operandID.length() > 0) && (dimMemberLabels[1] != null))
      {
        DimensionMember dimMember = CalcUtils.olapQDRMember2DimensionMember(operand2, dimMemberLabels[1]);
        operands.add(dimMember);
      }
    }
  }



  
  /**
   * Single-operand counterpart of addMembersToOperands. The operand is appended only when it is
   * not null, is not already in operands by ID, has a non-empty ID and gets a label for the given
   * dimension, hierarchy and level.
   */
  public void addMemberToOperands(BaseCalcModel calcModel, List operands, String dimension, String hierarchy, String level, OlapQDRMember operand)
    throws DataException, MetadataManagerException
  {
    if(operand != null)
    {
      int operandIndex = findSelectedCalcValue(operands, operand);
      if(operandIndex == -1)
      {
        String operandID = CalcUtils.getOlapQDRMemberID(operand);
        if((operandID != null) && (operandID.length() > 0))
        {
          String dimMemberLabel = calcModel.getDimMemberLabel(dimension, hierarchy, level, operandID);
          if(dimMemberLabel != null)
          {
            DimensionMember dimMember = CalcUtils.olapQDRMember2DimensionMember(operand, dimMemberLabel);
            operands.add(dimMember);
          }
        }
      }
    }
  }


  
  

  /**
   * Adds one option per member, using toString for the label and the member's XML as the value.
   * Returns the index of the option whose member ID equals selectedID. If several match, the last
   * one wins; with no match, or when operands is null, it returns 0.
   */
  protected int populateOperandChoice(CalcCustomizerContext customizerContext, ChoiceBean choiceBean, List operands, String selectedID, boolean isComplete)
  {
    int selectedIndex = 0;
    if(operands != null)
    {
      OptionBean optionBean = null;
      for(int j=0;j<operands.size();j++)
      {
        DimensionMember dimMember = (DimensionMember) operands.get(j);
        String optionValue = null;
        try
        {
          optionValue = DimensionMember.getXML(dimMember);
        }
        catch(Exception e)
        {
          // A member that cannot be turned into XML is reported to the context's error handler,
          // then aborts rendering as a ThinRuntimeException.
          customizerContext.getErrorHandler().error(e, this.getClass().getName(), "render()");
          throw new ThinRuntimeException(e.getMessage(), e);
        }
        optionBean = new OptionBean(dimMember.toString(), optionValue);
        if(Utility.compareObj(dimMember.getDimMemberID(), selectedID))
        {
          optionBean.setSelected(true);
          selectedIndex = j;
        }
        choiceBean.addOption(optionBean);
      }
      
      // Offer a "more" entry that opens the member LOV
      if((operands.size() >= CalcCustomizerContext.MAX_CHOICE_OPERANDS) || (!isComplete))
      {
        // The extra entry carries the value lovFilter instead of member XML. It is added when the
        // list has reached MAX_CHOICE_OPERANDS (for example 20 members against a cap of 20) or
        // when the caller marked the list incomplete.
        OptionBean moreOption = new OptionBean(customizerContext.getResourceString("more"), "lovFilter");
        choiceBean.addOption(moreOption);
      }
    }
    return selectedIndex;
  }
  
  


  /**
   * Builds the Format section: a header over a stacked, labeled field that holds a choice of
   * number formats, each option previewing a sample number. Next to the choice is a button that
   * submits the form with the event bi_fOptions. Option values are category:format pairs taken
   * from the context's parallel format and category arrays.
   */
  protected HeaderBean getFormatHeader(RenderingContext rc, BaseCalcTemplate calcTemplate, CalcStep selectedStep, URLEncoder urlEncoder, String formName)
  {

    HeaderBean formatHeader = new HeaderBean(calcTemplate.getResourceString("calcTmp_TemplateFormat"));
    StackLayoutBean formatStack = new StackLayoutBean();
    formatStack.addIndexedChild(new SpacerBean(1,10));
    LabeledFieldLayoutBean formatLabel = new LabeledFieldLayoutBean();
    formatLabel.setLabelWidth("20%"); 

    String formatLabelText = calcTemplate.getResourceString("calcTmp_TemplateFormat");

    // The request name is the URL-encoded "bi_format" plus the event origin. The element ID uses
    // the unencoded name prefixed with an underscore.
    String formatChoiceID = urlEncoder.encodeParameter("bi_format" + calcTemplate.getEventOrigin());
    String formatChoiceName = "bi_format" + calcTemplate.getEventOrigin();
    ChoiceBean formatFieldBean = new ChoiceBean(formatChoiceID); 
    formatFieldBean.setID("_"+formatChoiceName);
    formatFieldBean.setShortDesc(formatLabelText);

    String currentFmt = selectedStep.getNumberFormatString();
    String[] formats = calcTemplate.getCalcCustomizerContext().getNumberFormats();
    int[] formatTypes = calcTemplate.getCalcCustomizerContext().getNumberFormatCategories();

    int selectedFmtIndex = -1;
    // formats and formatTypes are read by the same index, so the category array must be at least
    // as long as the formats array.
    for(int i=0; i<formats.length;i++)
    {
      
      String dispStr = null;  
      String fmt = formats[i];
      BaseViewFormat viewFormat = calcTemplate.getBaseViewFormat("BIBeans", fmt);
      dispStr = getFormattedValue(viewFormat);

      if(fmt.equals(currentFmt))
        selectedFmtIndex = i;
      // For example, category 2 with format "0.00%" gives the option value "2:0.00%". The loop
      // records the index of the format equal to the step's current one.
      formatFieldBean.addOption(new OptionBean(dispStr, Integer.toString(formatTypes[i])+":"+fmt));
    }
    // Current format is not among the predefined ones: append it as an extra option
    if(selectedFmtIndex == -1)
    {
      
      // The extra option comes after all predefined ones, so its index equals formats.length; with
      // 5 predefined formats it becomes option 5. It takes its category from the step itself, and
      // a null current format leaves nothing after the colon.
      String dispStr = null;  
      BaseViewFormat viewFormat = calcTemplate.getBaseViewFormat("BIBeans", currentFmt);
      dispStr = getFormattedValue(viewFormat);
      if(currentFmt != null)
        formatFieldBean.addOption(new OptionBean(dispStr, Integer.toString(selectedStep.getNumberFormatCategory())+":"+currentFmt));
      else
        formatFieldBean.addOption(new OptionBean(dispStr, Integer.toString(selectedStep.getNumberFormatCategory())+":"));
      selectedFmtIndex = formats.length;
    }
    formatFieldBean.setSelectedIndex(selectedFmtIndex);

    InlineMessageBean formatField = new InlineMessageBean(formatLabelText, formatFieldBean);
    formatField.setTip(calcTemplate.getResourceString("calcTmp_TemplateFormatHint"));

    ButtonBean formatOptions = new ButtonBean();
    NodeUtils.setTextAndAccessKey(formatOptions, calcTemplate.getResourceString("calcTmp_TemplateFormatOptions"));
    formatOptions.setShortDesc(calcTemplate.getResourceString("formatOptionsDesc"));

    // The script submits formName with source, bi_cPath and event parameters. bi_cPath carries the
    // same event origin that suffixes this template's control names.
    String onClickStr = CaboUtils.getSubmitFormScript(rc, false,  false, true,formName, null, null,
                   new String[][]{{"source", calcTemplate.getEventSource()}, 
                                  {"bi_cPath", calcTemplate.getEventOrigin()}, 
                                  {"event", "bi_fOptions"}}, (String[][])null, true);

    formatOptions.setOnClick(onClickStr);
    formatField.addIndexedChild(new SpacerBean(5,1));
    formatField.addIndexedChild(formatOptions);

    formatLabel.addIndexedChild(formatField);
    formatStack.addIndexedChild(formatLabel);
    formatHeader.addIndexedChild(formatStack);

    return formatHeader;
  }
  
  /**
   * Produces the preview text for a format option. Percent formats render -0.99 and all others
   * render -9999.0, so each option shows how a negative sample value looks under that format.
   */
  protected String getFormattedValue(BaseViewFormat viewFormat)
  {
    String dispStr = null;
    if(viewFormat.isPercentUsed())
      dispStr = viewFormat.DoubleToString(-.99);
    else
      dispStr = viewFormat.DoubleToString(-9999.0D);
    return dispStr;
  }


  /**
   * Builds the labelled choice for a one-operand step. It makes sure the step's first operand is
   * in the model's operand list, fills the choice and attaches the LOV scripts. The label comes
   * from the OneOperand0 pattern, with the dimension label as its {0} argument.
   */
  protected InlineMessageBean getSingleOperandField(RenderingContext rc, URLEncoder urlEncoder, String formName, BaseCalcTemplate calcTemplate, CalcCustomizerContext customizerContext,
                                         CalcStep selectedStep, boolean isUpdateValues)
    throws DataException, MetadataManagerException
  {

    String dimension = getDimension(calcTemplate);
    String currentHierarchy = calcTemplate.getCalcModel().getCurrentHierarchy();
    String currentLevel = calcTemplate.getCalcModel().getStepLevel(selectedStep, false); 
    List operands = calcTemplate.getCalcModel().getOperands();
    OlapQDR operand0 = null;
    OlapQDR[] stepOperands = calcTemplate.getCalcModel().getOperandMembers(selectedStep);
    // A null operand array or a null first entry leaves operand0 null. The member is then not
    // added, and the choice selects its first option.
    if((stepOperands != null) && (stepOperands[0] != null))
      operand0 = stepOperands[0];

    if(operand0 != null)
    {
      String olapQDRDimension = dimension;
      addMemberToOperands(calcTemplate.getCalcModel(), operands, olapQDRDimension, currentHierarchy, currentLevel, CalcUtils.getOlapQDRMember(olapQDRDimension, operand0));
    }
    boolean isComplete = false;
    // The list counts as complete only when the context has a selected query access. Otherwise
    // populateOperandChoice always appends the "more" entry.
    if(customizerContext.getSelectedQueryAccess() != null) 
      isComplete = true;

    String operand0ChoiceName = "bi_op0" + calcTemplate.getEventOrigin();
    String operand0ChoiceID = urlEncoder.encodeParameter(operand0ChoiceName);    

    ChoiceBean operand0ChoiceBean = new NoMacChoiceBean(operand0ChoiceID); 
    int selectedOp0Index = populateOperandChoice(customizerContext, operand0ChoiceBean, operands, CalcUtils.getOlapQDRMemberID(dimension, operand0), isComplete);
    operand0ChoiceBean.setID("_"+operand0ChoiceName);

    String operand0Label = MessageFormat.format(calcTemplate.getResourceString("OneOperand0"), new String[]{customizerContext.getDimensionLabel()});
    InlineMessageBean operand0Field = new InlineMessageBean(operand0Label, operand0ChoiceBean);               


    
    String lovUpdateOnError = null;
    // When isUpdateValues is set, a script that submits the bi_upVal event is passed on as
    // lovUpdateOnError; otherwise that argument stays null.
    if(isUpdateValues)
      lovUpdateOnError = getUpdateValuesScript(rc, formName, calcTemplate.getEventSource(), calcTemplate.getEventOrigin());
    addChoiceLOVSupport(rc, operand0Field, operand0ChoiceBean, calcTemplate, formName, "0", getOperandLOVTitle(calcTemplate, customizerContext), lovUpdateOnError, selectedOp0Index, null);
    return operand0Field;
  }
  
  

  /**
   * Measure dimensions get the selectMeasureLOVTitle pattern, filled with the dimension label.
   * Other dimensions get the fixed selectMember string.
   */
  public static String getOperandLOVTitle(BaseCalcTemplate template, CalcCustomizerContext ctx)
  {
    String lovTitle;
    if(template.getCalcModel().isMeasureDimension())
      lovTitle = MessageFormat.format(template.getResourceString("selectMeasureLOVTitle"), new String[]{ctx.getDimensionLabel()});
    else
      lovTitle = template.getResourceString("selectMember");
    return lovTitle;
  }
  
  


  /**
   * Wires a choice to the popup list of values. generateOnChangePopupHandler returns the onChange
   * script at position 0 and a UINode at position 1. node then receives, in order: that node, the
   * callback wrapper script, a reset script, and finally the core script library and the LOV form
   * value when they exist.
   */
  public static void addChoiceLOVSupport(RenderingContext rc, MutableUINode node, ChoiceBean chcBean, ChildThinBeanUI calcTemplate,
                                         String formName, String arrID, String lovTitle, String lovUpdateOnError, int selectedIndex, String[] params)
  {


    ScriptBean popupCallWrapperSB = new ScriptBean();
    ScriptBean biCoreLibBean = CaboUtils.getBICoreScriptBean(rc);
    FormValueBean fvb = CaboUtils.getLovUpdateFormValue(rc, formName);
    String callbackWrapperName = CaboUtils.getChoicePopupCallbackFunctionName(rc, formName, chcBean.getName()); 
    // The wrapper name is computed first because both the wrapper script and the onChange handler
    // refer to it. The last argument tells the wrapper whether an update-on-error script was
    // supplied.
    popupCallWrapperSB.setText(CaboUtils.getChoicePopupCallbackFunction(formName, chcBean.getName(), callbackWrapperName, 0, lovUpdateOnError != null));
    
    Object[] objs = CaboUtils.generateOnChangePopupHandler(rc, calcTemplate, formName, callbackWrapperName, arrID, chcBean.getName(), lovUpdateOnError, params);
    chcBean.setOnChange((String)objs[0]);
    String onFocusCode = CaboUtils.generateOnFocusPopupHandler();
    chcBean.setOnFocus(onFocusCode);
    node.addIndexedChild((UINode)objs[1]);

    node.addIndexedChild(popupCallWrapperSB);
    ScriptBean resetStateSB = new ScriptBean();
    // The reset script is built with the index of the option that was selected when the page was
    // rendered.
    resetStateSB.setText(CaboUtils.getChoiceResetScript(formName, chcBean.getName(), selectedIndex));
    node.addIndexedChild(resetStateSB);
    if(biCoreLibBean != null)
      node.addIndexedChild(biCoreLibBean);
    if(fvb != null)
      node.addIndexedChild(fvb);
  }




  protected InlineMessageBean[] getTwoOperandFields(RenderingContext rc, URLEncoder urlEncoder, String formName, BaseCalcTemplate calcTemplate, CalcCustomizerContext customizerContext,
                                         CalcStep selectedStep, boolean isUpdateValues )
       throws DataException, MetadataManagerException
  {
    return getTwoOperandFields(rc, urlEncoder, formName, calcTemplate, customizerContext,
                               selectedStep, isUpdateValues, null, null);
  }
  
  



  /**
   * Two-operand version of getSingleOperandField; null label keys fall back to TwoOperand0 and
   * TwoOperand1. Both choices are filled from the same operand list, so they offer the same
   * members. They differ only in their selection, their name prefix (bi_op0 or bi_op1) and their
   * LOV array ID (0 or 1).
   */
  protected InlineMessageBean[] getTwoOperandFields(RenderingContext rc, URLEncoder urlEncoder, String formName, BaseCalcTemplate calcTemplate, CalcCustomizerContext customizerContext,
                                         CalcStep selectedStep, boolean isUpdateValues, String operand0LabelKey, String operand1LabelKey)
    throws MetadataManagerException, DataException
  {
    String dimension = getDimension(calcTemplate);
    InlineMessageBean[] operandFields = new InlineMessageBean[2];
    List operands = calcTemplate.getCalcModel().getOperands(); 
    OlapQDR operand0 = null, operand1 = null;

    OlapQDR[] stepOperands = calcTemplate.getCalcModel().getOperandMembers(selectedStep);
    if((stepOperands != null) && (stepOperands[0] != null))
      operand0 = stepOperands[0];
    if((stepOperands != null) && (stepOperands[1] != null))
      operand1 = stepOperands[1];

    // Both step operands are added before either choice is filled. As a result, the first choice
    // also lists the second operand, and the second lists the first.
    addMembersToOperands(calcTemplate, operands, CalcUtils.getOlapQDRMember(dimension, operand0), CalcUtils.getOlapQDRMember(dimension, operand1));
    boolean isComplete = false;

    if(customizerContext.getSelectedQueryAccess() != null) 
      isComplete = true; 
    
    String operand0ChoiceName = "bi_op0" + calcTemplate.getEventOrigin();
    String operand0ChoiceID = urlEncoder.encodeParameter(operand0ChoiceName);    
    ChoiceBean operand0ChoiceBean = new NoMacChoiceBean(operand0ChoiceID); 
    int selectedOp0Index = populateOperandChoice(customizerContext, operand0ChoiceBean, operands, CalcUtils.getOlapQDRMemberID(dimension, operand0), isComplete);
    operand0ChoiceBean.setID("_"+operand0ChoiceName);
    if(operand0LabelKey == null)
      operand0LabelKey = "TwoOperand0";
    String operand0Label = MessageFormat.format(calcTemplate.getResourceString(operand0LabelKey), new String[]{customizerContext.getDimensionLabel()});


    operandFields[0] = new InlineMessageBean(operand0Label, operand0ChoiceBean);               
    
    // One lovUpdateOnError script, built once here, serves both choices.
    String lovUpdateOnError = null;
    if(isUpdateValues)
      lovUpdateOnError = getUpdateValuesScript(rc, formName, calcTemplate.getEventSource(), calcTemplate.getEventOrigin());
    addChoiceLOVSupport(rc, operandFields[0], operand0ChoiceBean, calcTemplate, formName, "0", getOperandLOVTitle(calcTemplate, customizerContext), lovUpdateOnError, selectedOp0Index, null);
    
    if(operand1LabelKey == null)
      operand1LabelKey = "TwoOperand1";
    String operand1ChoiceName = "bi_op1" + calcTemplate.getEventOrigin();
    String operand1ChoiceID = urlEncoder.encodeParameter(operand1ChoiceName);    
    ChoiceBean operand1ChoiceBean = new NoMacChoiceBean(operand1ChoiceID); 
    int selectedOp1Index = populateOperandChoice(customizerContext, operand1ChoiceBean, operands, CalcUtils.getOlapQDRMemberID(dimension, operand1), isComplete);
    operand1ChoiceBean.setID("_"+operand1ChoiceName);
   
    String operand1Label = MessageFormat.format(calcTemplate.getResourceString(operand1LabelKey), new String[]{customizerContext.getDimensionLabel()}); 
    operandFields[1] = new InlineMessageBean(operand1Label, operand1ChoiceBean); 
    addChoiceLOVSupport(rc, operandFields[1], operand1ChoiceBean, calcTemplate, formName, "1", getOperandLOVTitle(calcTemplate, customizerContext), lovUpdateOnError, selectedOp1Index, null);

    return operandFields;
  }


  
  

  // With mdObjType set, mdObjs and mdObj hold unique IDs; otherwise they are MDObjects
  private void _populateMDChoice(CalcCustomizer defaultCalcCustomizer, ChoiceBean measuresChoice, MetadataManager mdMgr, Object[] mdObjs, Object mdObj, String mdObjType, String labelMsgKey)
    throws MetadataManagerException
  {
    // An unrecognised mdObjType makes the method return before any option is added. A null
    // mdObjType means the array holds MDObject instances and needs no lookup through mdMgr.
    boolean isDimension = false, isHierarchy = false, isLevel=false;
    String selectedID = null;
    if(mdObjType != null)
    {
      if(mdObj != null) 
        selectedID = (String) mdObj;
      if(mdObjType.equals("Dimension"))
        isDimension=true;
      else if(mdObjType.equals("Hierarchy"))
        isHierarchy=true;
      else if(mdObjType.equals("Level"))
        isLevel=true;
      else
        return;
    }
    else if(mdObj != null)
      selectedID = ((MDObject)mdObj).getUniqueID();

    if(mdObjs != null)
    {
      for(int i=0; i < mdObjs.length; i++)
      {
        MDObject currentMDObject = null;
        if(mdObjType != null)
        {
          // Each unique ID is resolved through the metadata manager lookup that matches the
          // requested type.
          String ID = (String)mdObjs[i];
          if(isDimension)
            currentMDObject = mdMgr.getDimensionByUniqueID(ID);
          else if(isHierarchy)
            currentMDObject = mdMgr.getHierarchyByUniqueID(ID);
          else if(isLevel)
            currentMDObject = mdMgr.getLevelByUniqueID(ID);
        }
        else
          currentMDObject = (MDObject) mdObjs[i];
        String mdLabel = null;

        // labelMsgKey names a MessageFormat pattern whose {0} receives the object's label from the
        // customizer context.
        if(labelMsgKey != null)
          mdLabel = MessageFormat.format(defaultCalcCustomizer.getResourceString(labelMsgKey),     
           new String[]{defaultCalcCustomizer.getCalcCustomizerContext().getMDObjectLabel(currentMDObject)});
        else
          mdLabel = defaultCalcCustomizer.getCalcCustomizerContext().getMDObjectLabel(currentMDObject);
        // Option values are "md_" plus the unique ID. Only the option whose ID equals selectedID
        // is preselected, and none is when selectedID is null.
        OptionBean optionBean = new OptionBean(mdLabel, "md_"+currentMDObject.getUniqueID());
        if((selectedID != null) && selectedID.equals(currentMDObject.getUniqueID()))
          optionBean.setSelected(true);
        measuresChoice.addOption(optionBean);
      }
    }
  }
  
  
  /**
   * Lists MDObject instances with their plain labels, preselecting mdObj when it is not null.
   */
  protected void populateMDChoice(CalcCustomizer defaultCalcCustomizer, ChoiceBean measuresChoice, MetadataManager mdMgr, Object[] mdObjs, MDObject mdObj)
    throws MetadataManagerException
  {
    _populateMDChoice(defaultCalcCustomizer, measuresChoice, mdMgr, mdObjs, mdObj, null, null);
  }

   
  /**
   * Same as the previous overload, but each label is formatted through the labelMsgKey pattern.
   */
  protected void populateMDChoice(CalcCustomizer defaultCalcCustomizer, ChoiceBean measuresChoice, MetadataManager mdMgr, Object[] mdObjs, MDObject mdObj, String labelMsgKey)
    throws MetadataManagerException
  {
    _populateMDChoice(defaultCalcCustomizer, measuresChoice, mdMgr, mdObjs, mdObj, null, labelMsgKey);
  }

   
  protected void populateMDChoice(CalcCustomizer defaultCalcCustomizer, ChoiceBean measuresChoice, MetadataManager mdMgr, Object[] mdObjs, String mdObjType, String labelMsgKey)
    throws MetadataManagerException
  {
    _populateMDChoice(defaultCalcCustomizer, measuresChoice, mdMgr, mdObjs, mdObjType, labelMsgKey, null);
  }

  
  /**
   * Falls back to MAX_CHOICE_OPERANDS when there is no model or no context. With a dimension it
   * uses the context's per-dimension limit; otherwise it uses the context's general limit.
   */
  protected int getMaxOperandCount(BaseCalcModel calcModel, String dimension)
  {
    int maxOperands = CalcCustomizerContext.MAX_CHOICE_OPERANDS;
    if((calcModel != null) && (calcModel.getCalcCustomizerContext() != null))
    {
      if(dimension != null)
        maxOperands = calcModel.getCalcCustomizerContext().getMaxOperandCount(dimension);
      else
        maxOperands = calcModel.getCalcCustomizerContext().getMaxOperandCount();
    }
    return maxOperands;
  }


  /**
   * Fills a member choice for a dimension and returns the selected option index. When calcModel is
   * null it returns 0 without touching the choice. isPartial marks the list incomplete, which
   * makes the "more" entry appear.
   */
  protected int populateDimMemberChoice(BaseCalcModel calcModel, ChoiceBean dimMemberChoice, String dimension,
                                  String hierarchyName, String currentLevel, OlapQDRMember selectedOperand, boolean isPartial)
    throws MetadataManagerException, DataException
  {
    boolean isComplete = !isPartial;
    if(calcModel == null) return 0;
    int maxOperands = getMaxOperandCount(calcModel, dimension);
    // When getSelectedOperands returns null, the code falls back to getOperands with the hierarchy
    // and the same limit. It also marks the list incomplete, so a "more" entry follows the
    // members.
    List operands = calcModel.getSelectedOperands(dimension, maxOperands); 
    if(operands == null) 
    {   
      isComplete = false; 
      operands = calcModel.getOperands(dimension, hierarchyName, maxOperands); 
    }
    
    String selectedOperandID = null;
    if(selectedOperand != null)
    {
      // The selected operand is appended when absent, before its ID is taken. It therefore appears
      // as an option whenever a label is found for it.
      addMemberToOperands(calcModel, operands, dimension, hierarchyName, currentLevel, selectedOperand);
      selectedOperandID = CalcUtils.getOlapQDRMemberID(selectedOperand);
    }
    return populateOperandChoice(calcModel.getCalcCustomizerContext(), dimMemberChoice, operands, selectedOperandID, isComplete);
  }


  /**
   * Calls the full version with isPartial false, so the list counts as complete unless the
   * fallback path is taken.
   */
  protected int populateDimMemberChoice(BaseCalcModel calcModel, ChoiceBean dimMemberChoice, String dimension,
                                  String hierarchyName, String currentLevel, OlapQDRMember selectedOperand)
    throws MetadataManagerException, DataException
  {
    return populateDimMemberChoice(calcModel, dimMemberChoice, dimension, hierarchyName, currentLevel, selectedOperand, false);
  }


  /**
   * For example, form "f", radio "r" and index 2 give document.f.r[2].checked=true; which checks
   * the third button of the radio group.
   */
  protected String getSelectRadioJS(String formName, String radioName, int index)
  {
    StringBuffer jsBuff = new StringBuffer();
    jsBuff.append("document.");
    jsBuff.append(formName);
    jsBuff.append(".");
    jsBuff.append(radioName);
    jsBuff.append("[");
    jsBuff.append(Integer.toString(index));
    jsBuff.append("].checked=true;");
    return jsBuff.toString();
  }


  /**
   * For example, form "f", radio "r", select "s" and index 3 give
   * if(document.f.r.checked){document.f.s.selectedIndex=3;}. The select moves only while that
   * radio is checked.
   */
  protected String getFormatChangeJS(String formName, String radioName, String selectName, int index)
  {

    StringBuffer jsBuff = new StringBuffer(); 
    jsBuff.append("if(document.");
    jsBuff.append(formName);
    jsBuff.append(".");
    jsBuff.append(radioName);
    jsBuff.append(".checked){");
    jsBuff.append("document.");
    jsBuff.append(formName);
    jsBuff.append(".");
    jsBuff.append(selectName);
    jsBuff.append(".selectedIndex=");
    jsBuff.append(Integer.toString(index));
    jsBuff.append(";}");
    return jsBuff.toString();
  }


  /**
   * Builds the same submit call as the format options button, but with the event bi_upVal.
   * getSingleOperandField and getTwoOperandFields pass it on as lovUpdateOnError.
   */
  protected String getUpdateValuesScript(RenderingContext rc, String formName, String eventSource, String eventOrigin)
  {
    return CaboUtils.getSubmitFormScript(rc, false, false, true, formName, null, null,
                  new String[][]{{"source", eventSource}, 
                                 {"bi_cPath", eventOrigin}, 
                                 {"event", "bi_upVal"}}, (String[][])null, true);
  }
}
