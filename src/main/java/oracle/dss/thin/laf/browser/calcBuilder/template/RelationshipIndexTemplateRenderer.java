package oracle.dss.thin.laf.browser.calcBuilder.template;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.cabo.ui.beans.form.OptionBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.LabeledFieldLayoutBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.message.InlineMessageBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.collection.DataObjectListNodeList;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DataTextNode;
import oracle.cabo.ui.data.DictionaryData;
import oracle.dss.datautil.DimensionMember;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.OlapQDRMember;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.thin.beans.BIMessage;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.ThinRuntimeException;
import oracle.dss.thin.beans.calcBuilder.CalcCustomizerContext;
import oracle.dss.thin.beans.calcBuilder.CalcUtils;
import oracle.dss.thin.beans.calcBuilder.template.BaseCalcTemplate;
import oracle.dss.thin.beans.calcBuilder.template.RelationshipIndexTemplate;
import oracle.dss.thin.beans.calcBuilder.template.RelationshipIndexTemplateBean;
import oracle.dss.thin.beans.util.NoMacChoiceBean;
import oracle.dss.util.DataException;
import oracle.dss.util.QDR;

public class RelationshipIndexTemplateRenderer extends BaseTimeCalcTemplateRenderer implements Renderer
{

  protected static final String QDR_DIMENSION_MEMBER_LIST = "qdrDimMemberList";

  protected static final String ON_CHANGE_KEY = "onChangeKey";

  protected static final String ON_FOCUS_KEY = "onFocusKey";

  protected static final String COLUMN_TEXT = "colText";

  protected static final int SINGLE_WIDTH = 500;

  protected static final int SINGLE_HEIGHT = 500;

  public void render(RenderingContext context, UINode node) throws IOException
  {
    // template
    RelationshipIndexTemplate template = (RelationshipIndexTemplate)node.getAttributeValue(context, RelationshipIndexTemplateBean.RELATIONSHIPINDEX_CALCTEMPLATE_ATTR);

    // if template is null, create one and add error message
    if (template == null)
    {
      // create default template
      template = new RelationshipIndexTemplate();
      template.setLocale(context.getLocaleContext().getLocale());

      // add general error message
      context.getErrorLog().logMessage(MessageFormat.format(
        template.getResourceString("19051"),
            new String[]{"RelationshipIndexTemplate",
                         "RelationshipIndexTemplateBean"}));
    }

    CalcCustomizerContext calcCustomizerContext = template.getCalcCustomizerContext();
    URLEncoder encoder = context.getURLEncoder();
    String formName = CaboUtils.getParentFormName(context, node);
    String eventOrigin = template.getEventOrigin();
    String eventSource = template.getEventSource();
    CalcStep calcStep = calcCustomizerContext.getCalcStep();

    // create the ui
    StackLayoutBean stackLayoutBean = new StackLayoutBean();

    // generate update values JS method and function, 
    // also add handler for this script so model is updated
    String updateScript = getUpdateValuesScript(context,formName,eventSource,eventOrigin);
    
    // time dimension header
    String timeDimId = null;
    try
    {
      // getTimeDimInfo returns a pair: index 0 holds the time MDDimension and index 1 holds the
      // List of its members shown in the choice.
      Object[] timeDimInfo = getTimeDimInfo(template, calcCustomizerContext, calcStep);
      MDDimension timeDim = (MDDimension)timeDimInfo[0];
      if(timeDim != null)
      {
        timeDimId = timeDim.getUniqueID();
      }
      List timeDimMembers = (List)timeDimInfo[1];
      // The time dimension choice header is shown only when there is more than one member to pick
      // from. With one member or none, a hidden "bi_td" value is posted instead, so request
      // processing still receives a time dimension.
      if(timeDimMembers.size() > 1)
      { 
        stackLayoutBean.addIndexedChild(createTimeDimHeader(template, calcCustomizerContext, encoder, eventOrigin, timeDimMembers, timeDim, updateScript));
      }
      else if(timeDim != null)
      {
        // Really no choice in this case, but add this form value to make processing happy !!!
        stackLayoutBean.addIndexedChild(new FormValueBean(encoder.encodeParameter(
            "bi_td" + eventOrigin), "md_" + timeDim.getUniqueID()));        
      }
    }
    catch(MetadataManagerException mex)
    {
      // need to log error
      template.getErrorHandler().error(mex, "oracle.dss.thin.laf.browser.calcBuilder.template.RelationshipIndexTemplateRenderer", "render()");
      throw new ThinRuntimeException(mex.getMessage(), mex);
    }
  
    // create header
    HeaderBean headerBean = new HeaderBean(template.getResourceString("calcTmp_TemplateFormula"));
    StackLayoutBean indexStackBean = new StackLayoutBean();
    FlowLayoutBean subHeaderFLB = new FlowLayoutBean();
    subHeaderFLB.addIndexedChild(new StyledTextBean(
                                   template.getResourceString("IndexLongFormulaName"),
                                   "OraHeaderSubSub"));
    
    // need substitution for dimension label
    String formulaStr = MessageFormat.format(
                                   template.getResourceString("IndexLongFormula"), 
                                   new String[]{calcCustomizerContext.getDimensionLabel()});
    subHeaderFLB.addIndexedChild(new StyledTextBean(
                                   formulaStr,
                                   "OraInstructionText"));
    indexStackBean.addIndexedChild(subHeaderFLB);
    indexStackBean.addIndexedChild(new SpacerBean(1, 10));
    LabeledFieldLayoutBean lfLayoutBean = new LabeledFieldLayoutBean();
    
    lfLayoutBean.setLabelWidth("20%"); //$NON-NLS-1$
    Object[] dimInfoArray = null;
    InlineMessageBean singleOperandBean = null;
    try
    {
      singleOperandBean = getSingleOperandField(context,
                                                encoder,
                                                formName,
                                                template,
                                                calcCustomizerContext,
                                                calcStep,
                                                template.getCalcModel().isMeasureDimension());
    }
    catch (MetadataManagerException mex)
    {
      // need to log error
      template.getErrorHandler().error(mex, "oracle.dss.thin.laf.browser.calcBuilder.template.RelationshipIndexTemplateRenderer", "render()");
      throw new ThinRuntimeException(mex.getMessage(), mex);
    }    
    catch(DataException dex)
    {
      // need to log error
      template.getErrorHandler().error(dex, "oracle.dss.thin.laf.browser.calcBuilder.template.RelationshipIndexTemplateRenderer", "render()");
      throw new ThinRuntimeException(dex.getMessage(), dex);
    }
        
    // get validation data if present
    BIMessage vData = template.getValidationMessage("bi_op0" + eventOrigin);
    if (vData != null)
    {
      singleOperandBean.setMessageType(vData.getMessageType());
      singleOperandBean.setMessage(vData.getMessage());
    }
    lfLayoutBean.addIndexedChild(singleOperandBean);
    indexStackBean.addIndexedChild(lfLayoutBean);

    // time2 member
    String key = "bi_tdm" + eventOrigin;
    ChoiceBean time2MemberBean = new NoMacChoiceBean(encoder.encodeParameter(key));
    time2MemberBean.setID("_" + key);

    // This one-element array lets createTimeDimMember report back the index of the selected
    // member. It stays 0 when nothing sets it. addChoiceLOVSupport reads it afterwards, so the two
    // calls must stay in this order.
    int[] selIndex = new int[]{0};

    UINode timeDimMemBean;
    try
    {
      timeDimMemBean = createTimeDimMember(template, calcCustomizerContext, encoder, eventOrigin, updateScript, calcStep, time2MemberBean, "IndexTimeDimMember", selIndex);
      indexStackBean.addIndexedChild(timeDimMemBean);
      // The LOV filter is keyed by the time dimension id, so the popup lists members of the same
      // dimension as the time2 choice.
      addChoiceLOVSupport(context,
                              indexStackBean,
                              time2MemberBean,
                              template,
                              formName,
                              RelationshipIndexTemplate.DIMENSION_PREFIX + timeDimId,
                              template.getResourceString("selectMember"),
                              null,
                              selIndex[0],
                              null);
    }
    catch(MetadataManagerException mex)
    {
      // need to log error
      template.getErrorHandler().error(mex, "oracle.dss.thin.laf.browser.calcBuilder.template.RelationshipIndexTemplateRenderer", "render()");
      throw new ThinRuntimeException(mex.getMessage(), mex);
    }
    catch(DataException dex)
    {
      // need to log error
      template.getErrorHandler().error(dex, "oracle.dss.thin.laf.browser.calcBuilder.template.RelationshipIndexTemplateRenderer", "render()");
      throw new ThinRuntimeException(dex.getMessage(), dex);
    }      

    // The formula header is added after the time dimension header, and child order sets render
    // order, so the time selection appears first.
    headerBean.addIndexedChild(indexStackBean);
    stackLayoutBean.addIndexedChild(headerBean);

    // qualify by
    String qdrTitle = MessageFormat.format(
                                   template.getResourceString("IndexQualifyMeasure"), 
                                   new String[]{calcCustomizerContext.getDimensionLabel()});

    CalcValue operandDimMember = calcStep.getOperandDimMember(); 
    
    UINode qualifyBean = null;
    try
    {
      if (operandDimMember != null)
      {
        // timeDimId is passed as the excluded dimension, so the time dimension, which already has
        // its own choice above, is not offered again in the qualify table.
        qualifyBean = getQualifyQDR(context, timeDimMemBean, template, qdrTitle, operandDimMember.getValueOlapQDR(), "bi_qdr",timeDimId);
      }
    }
    catch (MetadataManagerException mex)
    {
      // need to log error
      template.getErrorHandler().error(mex, "oracle.dss.thin.laf.browser.calcBuilder.template.RelationshipIndexTemplateRenderer", "render()");
      throw new ThinRuntimeException(mex.getMessage(), mex);
    }
    
    // only add the qualify UI if the step has an operand dimension member
    if (qualifyBean != null)
    {
      stackLayoutBean.addIndexedChild(qualifyBean);
    }

    // add the format UI
    stackLayoutBean.addIndexedChild(getFormatHeader(context,
                                                    template,
                                                    calcStep,
                                                    encoder,
                                                    formName));

    // clear the message data
    template.clearValidationData();

    // add postback field.
    stackLayoutBean.addIndexedChild(new FormValueBean("bi_pi"
                                                      + eventOrigin,
                                                      "y"));

    // render the stack
    stackLayoutBean.render(context);
  }

  /**
   * Get the customize Qualify by rectangle
   * @param context RenderingContext
   * @param bean UINode
   * @param template BaseCalcTemplate
   * @param title String
   * @param qdr OlapQdr
   * @param bi_qdr_dim_member_prefix String
   * @param excludeDimensionId Exclude this dimension from the list
   * @return UINode 
   */
  protected UINode getQualifyQDR(RenderingContext context,
                              UINode bean,
                              BaseCalcTemplate template,
                              String title,
                              OlapQDR qdr,
                              String bi_qdr_dim_member_prefix,
                              String excludeDimensionId) throws MetadataManagerException
  {
    DictionaryData dData = null;
    CalcCustomizerContext calcCustomizerContext = template.getCalcCustomizerContext();
    URLEncoder encoder = context.getURLEncoder();
    String formName = CaboUtils.getParentFormName(context, bean);
    String eventOrigin = template.getEventOrigin();
    String eventSource = template.getEventSource();
    MetadataManager metadataMgr = calcCustomizerContext.getMetadataManager();
    String measureDimId = template.getCalcModel().getMeasureDimensionID();

    //treat the stack layout as the default bean -- there will be no extra
    //column if there's no title
    UINode rv;
    StackLayoutBean defaultBean = new StackLayoutBean();
    defaultBean.addIndexedChild(new SpacerBean(1, 10));

    // set the title
    TableLayoutBean tlb = new TableLayoutBean();
    tlb.setSummary(title);
    RowLayoutBean rlb = new RowLayoutBean();

    // This accent cell spans both table columns and draws a bar above the qualify table.
    CellFormatBean cf = new CellFormatBean();
    cf.setStyleClass("OraBGAccentDark");
    cf.setColumnSpan(2);
    rlb.addIndexedChild(cf);
    tlb.addIndexedChild(rlb);
    defaultBean.addIndexedChild(tlb);    

    Vector tableData = new Vector();
    String excludeDimId = null;
    String dimId = null;
    int count = 0;

    // With a null QDR, only the spacer and the accent bar are produced, with no table.
    if (qdr != null)
    {
      StackLayoutBean qdrLayoutBeans = new StackLayoutBean(); 

      // Each QDR dimension becomes one table row. The measure dimension, excludeDimensionId and
      // dimensions unknown to the metadata manager are skipped.
      for (Enumeration e = qdr.getDimensions();e.hasMoreElements();)
      {
        dimId = (String)e.nextElement();

        // Get the dimension choice UI
        if (dimId != null && !dimId.equals(measureDimId) && !dimId.equals(excludeDimId) && !dimId.equals(excludeDimensionId))
        {
          try
          {
            // dimension object
            MDDimension dim = metadataMgr.getDimensionByUniqueID(dimId);
            if (dim != null)
            {
              // create a choice and script for this dimension
              String choiceName = bi_qdr_dim_member_prefix + eventOrigin + count;

              // create the individual data objects
              dData = new DictionaryData();
              dData.put("text",dim.toString(calcCustomizerContext.getDisplayLabelType()));
              dData.put("bi_dim",choiceName);

              int[] selIndex = new int[]{0};
              
              // create list with QDRMember and label information
              ArrayDataSet qdrMembers = getQDRDimMemberList(template, calcCustomizerContext, qdr, dimId, selIndex);
              dData.put(QDR_DIMENSION_MEMBER_LIST,qdrMembers);

              // Add handlers
              ScriptBean popupScript = new ScriptBean();
              ScriptBean popupCallbackScript = new ScriptBean();

              // generate name for script
              String scriptFunctionName = CaboUtils.getChoicePopupCallbackFunctionName(context, formName, choiceName);
              popupScript.setText(CaboUtils.getChoicePopupCallbackFunction(formName, choiceName, scriptFunctionName, 0, false));
              // choiceInfo[0] is the onchange handler text stored in the row data. choiceInfo[1]
              // is a node that must be rendered alongside the table.
              Object[] choiceInfo = CaboUtils.generateOnChangePopupHandler(context, template, formName, scriptFunctionName, RelationshipIndexTemplate.DIMENSION_PREFIX + dimId, choiceName, null, null);

              // store the on change key we built for the choice into the model.
              dData.put(ON_CHANGE_KEY, (String)choiceInfo[0]);
              dData.put(ON_FOCUS_KEY, CaboUtils.generateOnFocusPopupHandler());

              // script that resets the choice to its selected index
              ScriptBean sb = new ScriptBean();

              // The reset script restores the choice to selIndex[0], the index getQDRDimMemberList
              // found for the QDR's current member.
              String scriptText = CaboUtils.getChoiceResetScript(formName,choiceName,selIndex[0]);

              // add this new script to the ui
              sb.setText(scriptText);

              // add new stuff to container
              count++;              
              tableData.addElement(dData);
              qdrLayoutBeans.addIndexedChild((UINode)choiceInfo[1]);
              qdrLayoutBeans.addIndexedChild(popupScript);
              qdrLayoutBeans.addIndexedChild(sb);

              // Now add a FormValue node for lov script processing
              FormValueBean lovUpdateFormValue = CaboUtils.getLovUpdateFormValue(context, formName);
              if(lovUpdateFormValue != null)
              {
                qdrLayoutBeans.addIndexedChild(lovUpdateFormValue);
              }                             
            }            
          }
          catch (DataException dex)
          {
            // need to log error
            template.getErrorHandler().error(dex, "oracle.dss.thin.laf.browser.calcBuilder.template.RelationshipIndexTemplateRenderer", "getQualifyQDR()");
            throw new ThinRuntimeException(dex.getMessage(), dex);
          }
          catch (MetadataManagerException mex)
          {
            // need to log error
            template.getErrorHandler().error(mex, "oracle.dss.thin.laf.browser.calcBuilder.template.RelationshipIndexTemplateRenderer", "getQualifyQDR()");
            throw new ThinRuntimeException(mex.getMessage(), mex);
          }
        }
      }

      // The row Vector is copied into an array because ArrayDataSet is built from an array.
      DictionaryData[] dict = new DictionaryData[tableData.size()];
      tableData.copyInto(dict);

      // The narrative for the table.
      TableBean table = new TableBean();
      table.setSummary(title);

      // do not transform the names
      table.setNameTransformed(false);
      table.setWidth("50%");

      // set the column header binding
      table.setColumnHeaderStamp(new DataTextNode(new DataBoundValue(COLUMN_TEXT)));

      // set the row class data
      table.setTableData(new ArrayDataSet(dict));

      // set the column headers
      table.setColumnHeaderData(
        new ArrayDataSet(
          new String[]{
            template.getResourceString("IndexQdrDimension"),
            template.getResourceString("IndexQdrChooseValue")},
          COLUMN_TEXT));

      // Start of table format.
      DictionaryData[] dictTableFormat = new DictionaryData[2];
      // These are the widths of the dimension-label column and the member-choice column, in that
      // order, and they match the header data below.
      dictTableFormat[0] = new DictionaryData("width", "30%");
      dictTableFormat[1] = new DictionaryData("width", "70%");
      table.setColumnFormats(new ArrayDataSet(dictTableFormat));
       
      table.addIndexedChild(new DataTextNode("text"));

      // The choice
      ChoiceBean choiceBean = new NoMacChoiceBean();
      // One choice is stamped per row, and each row's name comes from its "bi_dim" value.
      choiceBean.setNameBinding("bi_dim");

      // The option child.
      OptionBean optionBean = new OptionBean();
      optionBean.setTextBinding("text");
      // The option value is the member XML and the label is its text. "selected" marks the QDR's
      // current member.
      optionBean.setValueBinding("bi_qdrMember");
      optionBean.setAttributeValue(UIConstants.SELECTED_ATTR, new DataBoundValue("selected"));

      choiceBean.setShortDesc(template.getResourceString("IndexQdrDimension") + 
                              template.getResourceString("IndexQdrChooseValue"));
      
      // Make the iterator point to the option.
      DataObjectListNodeList iterator = new DataObjectListNodeList(optionBean, new DataBoundValue(QDR_DIMENSION_MEMBER_LIST));
      choiceBean.setIndexedNodeList(iterator);

      // Assign the onchange event attribute
      choiceBean.setAttributeValue(UIConstants.ON_CHANGE_ATTR, new DataBoundValue(ON_CHANGE_KEY));

      // Assign the onfocus event attribute
      choiceBean.setAttributeValue(UIConstants.ON_FOCUS_ATTR, new DataBoundValue(ON_FOCUS_KEY));

      // Add the choice to the table
      table.addIndexedChild(choiceBean);

      // Add the table to the stack layout bean
      defaultBean.addIndexedChild(table);
      
      // Add in the Lov stuff, if any needed
      defaultBean.addIndexedChild(qdrLayoutBeans);
    }

    //if we've been given a Title for this, then make it a HeaderBean
    if (title != null)
    {
      HeaderBean hBean = new HeaderBean(title);
      hBean.addIndexedChild(defaultBean);
      rv = hBean;
    }
    else
    {
      //otherwise just return the stack layout
      rv = defaultBean;
    }

    return rv;
  }

  protected static OlapQDRMember getTimeOlapQDRMember(CalcStep calcStep)
  {
    OlapQDRMember timeDimMember = null;
    
    if (calcStep != null)
    {
      CalcValue operandTimeDimMember = calcStep.getOperandTimeDimMember();
      if (operandTimeDimMember != null)
      {
        OlapQDR olapQdr = operandTimeDimMember.getValueOlapQDR();
        if (olapQdr != null)
        {
          // Only the first dimension of the time operand's QDR is read. The method returns null
          // when the step, the operand, its QDR or that dimension id is missing.
          Enumeration dimEnum =  olapQdr.getDimensions();
          if (dimEnum != null)
          {
            String timeDimId = (String)dimEnum.nextElement();
            if (timeDimId != null)
            {
              timeDimMember = (OlapQDRMember)olapQdr.getDimMember(timeDimId);
            }
          }
        }
      }
    }

    return timeDimMember;
  }

  protected ArrayDataSet getQDRDimMemberList(BaseCalcTemplate template, CalcCustomizerContext calcCustomizerContext,QDR srcQDR, String dimId) 
    throws DataException, MetadataManagerException
  {
    return getQDRDimMemberList(template, calcCustomizerContext, srcQDR, dimId, null);
  }

  /**
   * Get QDRDimensionMember list for this QDR dimension
   * Label need to be calculated and substituted
   * @param template
   * @param calcCustomizerContext
   * @param srcQDR
   * @param dimId
   * @param selIndex receives the index of the selected member
   * @return ArrayDataSet
   * @throws DataException
   * @throws MetadataManagerException
   */
  protected ArrayDataSet getQDRDimMemberList(BaseCalcTemplate template, CalcCustomizerContext calcCustomizerContext,
           QDR srcQDR, String dimId, int[] selIndex) throws DataException, MetadataManagerException
  {
    Vector tableData = new Vector();

    MetadataManager metadataMgr = calcCustomizerContext.getMetadataManager();
    DimensionMember dimMember = null;
    
    DictionaryData dData = new DictionaryData();
    OlapQDRMember qdrMember = (OlapQDRMember)srcQDR.getDimMember(dimId);
    String qdrMemberData = null;
    String hierarchyName = null;
    String level        = null;
    boolean dimMemberFound = false;
    // type 0 is a plain member value
    if (qdrMember != null && qdrMember.getType() == 0)
    {
      if(qdrMember.getData() != null)
      {
        qdrMemberData = qdrMember.getData().toString();
        hierarchyName = (String)qdrMember.getHierarchy();
        level        = (String)qdrMember.getLevel();
      }          
    }
      
    List dimMembers = getDimensionMembers(calcCustomizerContext, template, dimId, (String)qdrMember.getHierarchy());
      
    for (int count = 0; count < dimMembers.size(); count++)
    {
      dimMember = (DimensionMember)dimMembers.get(count);
            
      // Get the xml for this member so it can be used as a value in the Choice
      String xmlBuf = null;
      try
      {
        xmlBuf = DimensionMember.getXML(dimMember);
      }
      catch(Exception e)
      {
        // need to log error
        template.getErrorHandler().error(e, "oracle.dss.thin.laf.browser.calcBuilder.template.RelationshipIndexTemplateRenderer", "getQDRDimMemberList()");
        throw new ThinRuntimeException(e.getMessage(), e);
      }
            
      // Set the "native" of this dimension in a data object then add it to the list.
      dData = new DictionaryData();
      dData.put("bi_qdrMember", xmlBuf);
      dData.put("text", dimMember.toString());
      Boolean selectedBoolean = Boolean.FALSE;

      if (qdrMemberData != null)
      { 
        // An option is selected when its member id equals the QDR member's data. If several match,
        // selIndex ends up pointing at the last one.
        selectedBoolean = dimMember.getDimMemberID().equals(qdrMemberData) ? Boolean.TRUE : Boolean.FALSE;
        
        // found it, no need to add member
        if (selectedBoolean.booleanValue())
        {
          dimMemberFound = true;
        }
      }
        
      // Set the selected property
      dData.put("selected", selectedBoolean);

      // If found, set selected index
      if(selectedBoolean.booleanValue() && (selIndex != null && selIndex.length == 1))
      {
        selIndex[0] = tableData.size();
      }
            
      // add data to container
      tableData.addElement(dData);            
    }
    
    // Post-fix QDR values. For example, qdrMember not in model for relationship query
    // Have qdr member, but it is not in qdrDimMemberList, so we add it so it is used as default
    if(qdrMemberData != null && !dimMemberFound)
    {
      // drill down to the member
      String mappedDimMemberName = template.getCalcModel().getDimMemberLabel(dimId, hierarchyName, level, qdrMemberData);
      // Without a mapped label, no member is added.
      dimMember = null;
      if(mappedDimMemberName != null)
      {
        // convert QDR member to dimension member
        dimMember = CalcUtils.olapQDRMember2DimensionMember(qdrMember, mappedDimMemberName);
      }
    
      if (dimMember != null)
      {        
        // Get the xml for this member so it can be used as a value in the Choice
        String xmlBuf = null;
        try
        {
          xmlBuf = DimensionMember.getXML(dimMember);                 
        }
        catch(Exception e)
        {
          // need to log error
          template.getErrorHandler().error(e, "oracle.dss.thin.laf.browser.calcBuilder.template.RelationshipIndexTemplateRenderer", "getQDRDimMemberList()");
          throw new ThinRuntimeException(e.getMessage(), e);
        }
              
        // Set the "native" of this dimension in a data object then add it to the list.
        dData = new DictionaryData();
        dData.put("bi_qdrMember", xmlBuf);
        dData.put("text", dimMember.toString());
        // Set the selected property
        dData.put("selected", Boolean.TRUE);
  
        // If we need to add it to the end of the list, then we have to make sure INDEX points to it
        if(selIndex != null && selIndex.length == 1)
        {
          selIndex[0] = tableData.size();
        }

        // add data to container
        tableData.addElement(dData);        
      }
    }

    // special entry for lov launch.     
    dData = new DictionaryData();
    dData.put("bi_qdrMember", "lovFilter");
    dData.put("text", calcCustomizerContext.getResourceString("more"));
    tableData.addElement(dData);

    DictionaryData dict[] = new DictionaryData[tableData.size()];
    tableData.copyInto(dict);
    return new ArrayDataSet(dict);
  }

  /**
   * Subclass can override
   * @param calcCustomizerContext CalcCustomizerContext
   * @param template BaseCalcTemplate
   * @param dimensionUniqueId String
   * @param hierarchyUniqueId String
   * @return List
   */
  protected List getDimensionMembers(CalcCustomizerContext calcCustomizerContext, 
                                    BaseCalcTemplate template, 
                                    String dimensionUniqueId, 
                                    String hierarchyUniqueId)
  {
    // A null context falls back to MAX_CHOICE_OPERANDS as the member limit.
    int maxop = (calcCustomizerContext != null) 
                    ? calcCustomizerContext.getMaxOperandCount(dimensionUniqueId) 
                    : CalcCustomizerContext.MAX_CHOICE_OPERANDS;
    // Operands the user has selected take precedence. Only when there are none are the first maxop
    // operands of the given hierarchy used.
    List members = template.getCalcModel().getSelectedOperands(dimensionUniqueId, maxop);
    if(members == null)
    {
      // no selected operands, get the first N operands
      members = template.getCalcModel().getOperands(dimensionUniqueId, hierarchyUniqueId, maxop);
    }
    return members;
  }
}
