/*
 * Renders the page for editing one selection step of a query: an action choice, a member or
 * saved-selection editor, and, for condition steps, a level picker, a one-row condition table and
 * measure qualifier (QDR) sections. render reads the EditStep from the node and picks controls by
 * the step's runtime class. It stacks them in one StackLayoutBean and renders that at the end. The
 * helpers each return a control or data set that render or getQDRHeader places. enableLOV writes
 * its popup, reset and callback scripts into a stack supplied by the caller, who must also place
 * that stack. Control names join a fixed prefix with the step's event origin, and field errors
 * kept on the EditStep are looked up by those names to show rejected input and messages again.
 */
package oracle.dss.thin.laf.browser.queryBuilder;

import java.io.IOException;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.TipBean;
import oracle.cabo.ui.beans.form.CheckBoxBean;
import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.FormElementBean;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.cabo.ui.beans.form.OptionBean;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.message.MessageDateFieldBean;
import oracle.cabo.ui.beans.message.MessageLayoutBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.collection.DataObjectListNodeList;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DataTextNode;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.validate.DateValidater;
import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.DimensionMember;
import oracle.dss.datautil.DimensionMemberCallback;
import oracle.dss.datautil.QueryAccessUtilities;
import oracle.dss.datautil.QueryBuilderUtils;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataManager.common.MDAttribute;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MDLevel;
import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.OlapQDRMember;
import oracle.dss.selection.step.AllStep;
import oracle.dss.selection.step.AttributeStep;
import oracle.dss.selection.step.BasicFamilyStep;
import oracle.dss.selection.step.ConditionStep;
import oracle.dss.selection.step.FamilyLevelStep;
import oracle.dss.selection.step.FamilyStep;
import oracle.dss.selection.step.FirstLastStep;
import oracle.dss.selection.step.MatchStep;
import oracle.dss.selection.step.MeasConditionStep;
import oracle.dss.selection.step.MeasValRangeStep;
import oracle.dss.selection.step.MeasValStep;
import oracle.dss.selection.step.MemberStep;
import oracle.dss.selection.step.RangeStep;
import oracle.dss.selection.step.RangeTimeStep;
import oracle.dss.selection.step.SavedSelectionStep;
import oracle.dss.selection.step.Step;
import oracle.dss.selection.step.TopBottomStep;
import oracle.dss.selection.step.TopBottomSumStep;
import oracle.dss.selection.step.TwoMeasConditionStep;
import oracle.dss.selection.step.TwoMeasNumRangeStep;
import oracle.dss.selection.step.TwoMeasNumStep;
import oracle.dss.thin.beans.BIConstants;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.FileUtils;
import oracle.dss.thin.beans.queryBuilder.EditStep;
import oracle.dss.thin.beans.queryBuilder.QueryAccessUtils;
import oracle.dss.thin.beans.queryBuilder.QueryCustomizerContext;
import oracle.dss.thin.beans.util.IconBean;
import oracle.dss.thin.beans.util.NoMacChoiceBean;
import oracle.dss.util.Utility;
import oracle.dss.util.xml.BIIOException;

/**
 * Holds no instance state; every call reads what it needs from the EditStep attribute and the
 * rendering context, so nothing carries over between render calls.
 */
public class EditStepRenderer implements Renderer
{
  /**
   * Key under which each column header string sits in the header data set; both tables bind their
   * header stamp to it, so the key given to ArrayDataSet for headers must be the same.
   */
  protected static final String COLUMN_TEXT = "colText";
  /**
   * Key in each QDR row's DictionaryData that holds that row's member option list; the shared
   * dimension choice binds its options to it.
   */
  protected static final String QDR_DIMENSION_MEMBER_LIST = "qdrDimMemberList";
  /**
   * Keys holding each QDR row's onChange and onFocus scripts, bound to the shared choice's
   * attributes.
   */
  protected static final String ON_CHANGE_KEY = "onChangeKey";
  protected static final String ON_FOCUS_KEY = "onFocusKey";
  /**
   * Prefix of the condition table's ID, completed with the event origin.
   */
  protected static final String CONDITION_TABLE = "conditionTable";
  /**
   * Key of a Boolean per QDR row, true while the second QDR mirrors the first; bound to the
   * choice's disabled attribute.
   */
  protected static final String DISABLED_KEY = "disabledKey";

  /**
   * Width and height passed to enableLOV for single-select pickers: levels, measures and single
   * member values.
   */
  protected static final int SINGLE_WIDTH = 500;
  protected static final int SINGLE_HEIGHT = 500;
  /**
   * Width and height passed to enableLOV for multi-select pickers: attribute values and family
   * member values.
   */
  protected static final int MULTIPLE_WIDTH = 1024;
  protected static final int MULTIPLE_HEIGHT = 700;
  /**
   * Passed as the size argument to the value and measure lookups; MAX_DISPLAY_VAL / 2 is also used
   * as a spacer size, so changing it changes those gaps too.
   */
  protected static final int MAX_DISPLAY_VAL = 10;

  public void render(RenderingContext context,
                     UINode node) throws IOException
  {
    // The EditStep attribute drives everything below: the step, the query customizer context,
    // event names and field errors.
    EditStep eStep = (EditStep) node.getAttributeValue(context,
                                                       BIConstants.EDIT_STEP_ATTR);

    // With no EditStep attribute a fresh EditStep with the page locale is used and a formatted
    // resource message naming EditStep and EditStepBean goes to the error log; rendering then
    // carries on with that object.
    if (eStep == null)
    {
      eStep = new EditStep();
      eStep.setLocale(context.getLocaleContext().getLocale());
      context.getErrorLog().logMessage(MessageFormat.
                                       format(eStep.
                                              getResourceString("19051"),
                                              new String[]
                                              {"EditStep", "EditStepBean"}));
    }

    // An open child dialog takes over the output: its content node is rendered in place of the
    // editor and render returns; if it yields no node, the editor is drawn as usual.
    if (eStep.getActiveChildDialog() != null)
    {
      UINode childDlgNode = eStep.getActiveChildDialog().getContentUINode(
          context);

      if (childDlgNode != null)
      {
        childDlgNode.render(context);
        return;
      }
    }

    String parentFormName = CaboUtils.getParentFormName(context, node);

    // When renderParentFormNull reports true, nothing more is rendered here.
    if (CaboUtils.renderParentFormNull(context, node, parentFormName, eStep))
    {
      return;
    }

    // partialRender is true only when the client supports partial page rendering and the query
    // customizer context exists and enables it; the measure-choice calls below receive their
    // anchor ID lists only then, and null otherwise.
    boolean partialRender = CaboUtils.supportsPartialPage(context) &&
                            eStep.getQueryCustomizerContext() != null &&
                            eStep.getQueryCustomizerContext().
                            isPartialRenderEnabled();

    URLEncoder encoder = CaboUtils.getURLEncoder(context);
    Step s = eStep.getStep();

    // Without a step or a step dimension there is nothing to edit, so render returns before adding
    // any layout.
    if (s == null || s.getDimension() == null)
    {
      return;
    }

    // dimName starts as the raw unique ID and becomes the display label only if the lookup below
    // succeeds; a MetadataManagerException is reported to the step's error handler and dim stays
    // null.
    String dimID = s.getDimension();
    String dimName = dimID;
    MDDimension dim = null;

    QueryCustomizerContext qcContext = eStep.getQueryCustomizerContext();
    MetadataManager mdm = qcContext.getMetadataManager();
    String eventOrigin = eStep.getEventOrigin();
    // An empty UI measure dimension array becomes null, so later checks only test for null;
    // getQDRHeader does the same for its own copy.
    String[] uiMeasureDims = qcContext.getUIMeasureDimensions();

    if (uiMeasureDims != null && uiMeasureDims.length == 0)
    {
      uiMeasureDims = null;
    }

    try
    {
      dim = mdm.getDimensionByUniqueID(dimID);
    }
    catch (MetadataManagerException mme)
    {
      eStep.getErrorHandler().error(mme, getClass().getName(),
                                    "render");
    }

    if (dim != null)
    {
      dimName = dim.toString(qcContext.getDisplayLabelType());
    }

    // get the measure dimension
    String measureDim = qcContext.getSelectedQueryAccess().getMeasureDimension("dimName");

    // sBean collects every section in display order and is rendered last; sBeanAction and
    // rBeanAction hold the action intro and its label-and-control row.
    StackLayoutBean sBean = new StackLayoutBean();
    StackLayoutBean sBeanAction = new StackLayoutBean();
    RowLayoutBean rBeanAction = new RowLayoutBean();
    // One 10-wide CellFormatBean instance is reused as the gap cell in both the action row and the
    // level row.
    CellFormatBean cellBean = new CellFormatBean();
    cellBean.setWidth("10");

    // measName is the measure dimension's display label, used in the tip, table headers and QDR
    // titles; if the lookup throws it stays null and the error is only reported.
    String measName = null;
    try
    {
      measName = mdm.getMeasureDimension(null).toString(qcContext.getDisplayLabelType());
    }
    catch (MetadataManagerException mme)
    {
      eStep.getErrorHandler().error(mme, getClass().getName(),
                                    "render");
    }

    // When the step's own dimension equals the measure dimension reported by the selected query
    // access, the page opens with a tip naming the measure dimension and a spacer.
    if (dimID.equals(measureDim))
    {
      sBean.addIndexedChild(new TipBean(MessageFormat.format(eStep.
          getResourceString(
          "measuresIntroTipFormat"),
          new String[]
          {measName})));
      sBean.addIndexedChild(new SpacerBean(1, 10));
    }

    // Action
    HeaderBean hActionBean = new HeaderBean(eStep.getResourceString("action"));
    sBeanAction.addIndexedChild(new StyledTextBean(eStep.getResourceString(
        "actionIntro"),
        "OraInstructionText"));

    int action = s.getAction();
    ChoiceBean actionChoice = new ChoiceBean(encoder.encodeParameter("bi_action" +
        eventOrigin));

    // Options 1 to 3 carry their number as value and as suffix of the resource keys action1 to
    // action3. An option is flagged selected when it equals the step's action, and option 1 is
    // also flagged for the first step; e.g. a later step with action 3 flags only option 3.
    for (int i = 1; i <= 3; i++)
    {
      actionChoice.addIndexedChild(new OptionBean(eStep.
                                                  getResourceString("action" + i),
                                                  Integer.toString(i),
                                                  action == i ||
                                                  i == 1 && eStep.isFirstStep()));
    }

    // The choice is disabled whenever isFirstStep is true, so the first step's action cannot be
    // changed here.
    actionChoice.setDisabled(eStep.isFirstStep());

    // The prompt label points at this ID through setLabeledNodeID, so the two strings must stay
    // equal.
    String actionID = "_bi_action" + eventOrigin;
    actionChoice.setID(actionID);
    StyledTextBean labelBean = new StyledTextBean(eStep.getResourceString(
        "action"), "OraPromptText");
    labelBean.setLabeledNodeID(actionID);
    rBeanAction.addIndexedChild(labelBean);
    rBeanAction.addIndexedChild(cellBean);
    rBeanAction.addIndexedChild(cellWrapControl(actionChoice));

    // MAX_DISPLAY_VAL / 2 is 5 in integer division, so this is a SpacerBean(1, 5), the same gap
    // used above the level row and the condition table.
    sBeanAction.addIndexedChild(new SpacerBean(1, MAX_DISPLAY_VAL / 2));
    sBeanAction.addIndexedChild(rBeanAction);
    hActionBean.addIndexedChild(sBeanAction);
    sBean.addIndexedChild(hActionBean);

    // Members/SavedSelection
    if (s instanceof MemberStep)
    {
      // A MemberStep gets a header with the intro text formatted with the dimension's display name
      // and the EditStep's members shuttle; a SavedSelectionStep gets the saved-selection editor
      // without a header.
      HeaderBean hMemberBean = new HeaderBean(eStep.getResourceString("members"));
      String membersIntro = MessageFormat.
          format(eStep.getResourceString("membersIntroFormat"),
                 new String[]
                 {dimName});
      hMemberBean.addIndexedChild(new StyledTextBean(membersIntro,
                                                     "OraInstructionText"));
      sBean.addIndexedChild(hMemberBean);
      hMemberBean.addIndexedChild(new SpacerBean(1, 10));
      hMemberBean.addIndexedChild(eStep.getMembersShuttle().getContentUINode(
          context));
    }
    else if (s instanceof SavedSelectionStep)
    {
      sBean.addIndexedChild(eStep.getEditSavedSelection().getContentUINode(
          context));
    }

    // For step types which can have a levels
    if (s instanceof ConditionStep)
    {
      // Condition steps add a level section, a condition table whose columns depend on the
      // concrete step class, and for measure conditions one or two QDR sections.
      ConditionStep cs = (ConditionStep) s;
      // determinedLevel turns false when there is no hierarchy or it has no levels; the Level
      // header is then shown only for an AllStep.
      boolean determinedLevel = true;
      Vector levels = cs.getLevels();

      // A null level list is replaced by an empty one so the contains and size calls below work;
      // an empty list is what selects the All levels option later.
      if (levels == null)
      {
        levels = new Vector();
      }

      // extract identifiers
      String hierID = cs.getHierarchy();
      String levelsField = "bi_levels" + eventOrigin;
      ChoiceBean levelChoice = new NoMacChoiceBean(encoder.encodeParameter(
          levelsField));
      // The choice ID is two underscores plus the field name, and the Level prompt label binds to
      // that ID.
      String id = "__" + levelsField;
      levelChoice.setID(id);
      // levelLovStack receives the scripts from enableLOV and is placed right after levelChoice
      // wherever that choice ends up, in the Level header or in the condition table.
      StackLayoutBean levelLovStack = new StackLayoutBean();

      // No hierarchy means the whole dimension: the choice gets one selected option reading all
      // plus the dimension's short plural label, with a null value, and is disabled.
      if (hierID == null) // all levels
      {
        determinedLevel = false;

        if (dim != null)
        {
          String allStr = MessageFormat.format(eStep.getResourceString(
              "allDimension"),
                                               new String[]
                                               {dim.getShortPluralLabel()});
          levelChoice.addIndexedChild(new OptionBean(allStr, null, true));
          levelChoice.setDisabled(true);
        }
      }
      else
      {
        // select one level
        try
        {
          // A MetadataManagerException from this lookup is caught below and only reported, leaving
          // levelChoice with whatever options were added by then.
          MDHierarchy h = mdm.getHierarchyByUniqueID(hierID);
          MDLevel[] mdLevels = h.getLevels();

          if (mdLevels != null && mdLevels.length > 0)
          {
            // selectLevelIndex tracks where the selected option lands in the final list and is
            // handed to enableLOV for its reset script; the two strings gather the combined label
            // and the ';'-joined IDs when more than one level is saved.
            int selectLevelIndex = 0;
            String multpleLevelText = "";
            String multpleLevelValue = "";
            boolean multipleLevelsAllowed = (levels.size() > 1);
            DimensionMemberCallback callback = eStep.getDimensionMemberCallback();

            // For each level a few sample members are fetched, through the EditStep's
            // DimensionMemberCallback when one is set and otherwise through the available
            // QueryAccessUtilities, and shown after the level label.
            for (int i = 0; i < mdLevels.length; i++)
            {
              Vector v = null;

              if (callback != null)
              {
                DimensionMember[] dimsMembers =
                    callback.getDimensionMembers(dimID, hierID,
                                                 mdLevels[i].getUniqueID(),
                                                 qcContext.
                                                 getDisplayMemberLabelType(),
                                                 4);
                v = Utility.copyArrayToVector(dimsMembers);
              }
              else
              {
                v = QueryAccessUtils.getValuesAtLevel(qcContext.
                    getAvailableQueryAccessUtilities(),
                    dimID,
                    hierID,
                    mdLevels[i].getUniqueID(),
                    qcContext.
                    getDisplayMemberLabelType(),
                    4,
                    eStep.getErrorHandler());
              }

              // Option text is the level label with the sample member labels joined by commas in
              // parentheses, e.g. Month (Jan, Feb).
              String optionText = mdLevels[i].toString(qcContext.
                  getDisplayLabelType()) +
                  " (" + DataUtils.
                  getCommaDelimitedString(v, 3) + ")";
              boolean selectedFlag = levels.contains(mdLevels[i].getUniqueID());

              // With more than one saved level, each selected level is folded into the combined
              // text and value and its own option is left unselected; e.g. saved Quarter and Month
              // give text "Quarter, Month" and a value of the two IDs joined by ';'.
              if (selectedFlag && multipleLevelsAllowed)
              {
                if (multpleLevelText.length() > 0)
                {
                  multpleLevelText += ", ";
                }

                if (multpleLevelValue.length() > 0)
                {
                  multpleLevelValue += ";";
                }

                multpleLevelText += mdLevels[i].toString(qcContext.
                    getDisplayLabelType());
                multpleLevelValue += mdLevels[i].getUniqueID();
                selectedFlag = false;
              }

              levelChoice.addIndexedChild(new OptionBean(optionText,
                  mdLevels[i].getUniqueID(),
                  selectedFlag));

              // Only a single saved level reaches this with selectedFlag still true, so its loop
              // index is recorded; the multi-level case leaves selectLevelIndex at 0.
              if (selectedFlag)
              {
                selectLevelIndex = i;
              }
            }

            // For these step classes the list stays as built: no All levels option and no LOV
            // popup.
            boolean showShuttle = !(s instanceof FirstLastStep ||
                                    s instanceof TopBottomStep ||
                                    s instanceof TopBottomSumStep ||
                                    s instanceof RangeStep ||
                                    s instanceof RangeTimeStep ||
                                    s instanceof FamilyStep);

            if (showShuttle)
            {
              boolean sel = levels.size() == 0;
              // All levels goes first with value __allLevels and is selected when no level is
              // saved. Inserting it moves every other option down one, hence the increment: with
              // levels Year, Quarter, Month and Quarter saved, the index goes from 1 to 2.
              levelChoice.addIndexedChild(0,
                  new OptionBean(eStep.
                                 getResourceString(
              "allLevels"), "__allLevels", sel));

              if (sel)
              {
                selectLevelIndex = 0;
              }
              else
              {
                selectLevelIndex++;
              }
            }

            // The combined multi-level option is inserted at the very top and selected, so the
            // index becomes 0 even when All levels was inserted before it.
            if (multipleLevelsAllowed && multpleLevelValue.length() > 0)
            {
              levelChoice.addIndexedChild(0,
                                          new OptionBean(multpleLevelText,
                  multpleLevelValue, true));
              selectLevelIndex = 0;
            }

            // enableLOV appends the More option and writes its scripts into levelLovStack; the
            // reset script uses selectLevelIndex.
            if (showShuttle)
            {
              levelChoice = enableLOV(eStep, context, parentFormName,
                                      levelChoice, SINGLE_WIDTH, SINGLE_HEIGHT,
                                      "bi_levels",
                                      eStep.getResourceString("selectLevels"),
                                      false, false, null,
                                      selectLevelIndex, levelLovStack);
            }
          }
          else
          {
            // A hierarchy with no levels is shown the same way as a missing hierarchy: one
            // disabled all-dimension option.
            determinedLevel = false;

            if (dim != null)
            {
              String allStr = MessageFormat.format(eStep.getResourceString(
                  "allDimension"),
                                                   new String[]
                                                   {dim.
                                                   getShortPluralLabel()});
              levelChoice.addIndexedChild(new OptionBean(allStr, null, true));
              levelChoice.setDisabled(true);
            }
          }
        }
        catch (MetadataManagerException mme)
        {
          eStep.getErrorHandler().error(mme, getClass().getName(),
                                        "render");
        }
      }

      // An AllStep always gets the Level header; other steps get it only when a level list was
      // built and they are not BasicFamilyStep, FirstLastStep or RangeTimeStep. FirstLastStep,
      // RangeTimeStep and FamilyLevelStep put levelChoice into their condition table below.
      if ( (cs instanceof AllStep) ||
          (determinedLevel && !(cs instanceof BasicFamilyStep) &&
           !(cs instanceof FirstLastStep) && !(cs instanceof RangeTimeStep)))
      {
        HeaderBean hLevelBean = new HeaderBean(eStep.getResourceString(
            "level"));
        StackLayoutBean sLevelBean = new StackLayoutBean();
        sLevelBean.addIndexedChild(new StyledTextBean(eStep.getResourceString(
            "levelIntro"),
            "OraInstructionText"));
        // RowLayoutBean
        RowLayoutBean rBeanLevel = new RowLayoutBean();
        StyledTextBean labelTextBean = new StyledTextBean(eStep.
            getResourceString("level"),
            "OraInstructionText");
        // The label's target is the ID set on levelChoice above, so the prompt is tied to that
        // choice.
        labelTextBean.setLabeledNodeID(id);
        rBeanLevel.addIndexedChild(labelTextBean);
        rBeanLevel.addIndexedChild(cellBean);
        rBeanLevel.addIndexedChild(levelChoice);
        rBeanLevel.addIndexedChild(levelLovStack);
        sLevelBean.addIndexedChild(new SpacerBean(1, MAX_DISPLAY_VAL / 2));
        sLevelBean.addIndexedChild(rBeanLevel);
        hLevelBean.addIndexedChild(sLevelBean);
        sBean.addIndexedChild(hLevelBean);
      }

      // Condition
      HeaderBean hCondBean = null;
      TableBean tableBean = null;

      String[] headersParam = null;

      // AllStep has no condition, so it gets neither header nor table and both stay null; every
      // other ConditionStep gets them here, before the branch that fills the table.
      if (! (cs instanceof AllStep))
      {
        hCondBean = new HeaderBean(eStep.getResourceString(
            "condition"));
        hCondBean.addIndexedChild(new StyledTextBean(eStep.getResourceString(
            "conditionIntro"),
            "OraInstructionText"));
        hCondBean.addIndexedChild(new SpacerBean(1, MAX_DISPLAY_VAL / 2));
        sBean.addIndexedChild(hCondBean);
        // Condition Table
        tableBean = new TableBean();
        tableBean.setSummary(eStep.getResourceString("condition"));
        tableBean.setID(CONDITION_TABLE + eStep.getEventOrigin());
        tableBean.setNameTransformed(false);
        tableBean.setWidth("80%");
        tableBean.setColumnHeaderStamp(new DataTextNode(new DataBoundValue(COLUMN_TEXT)));
        // The table has one empty data row to render against. Every branch below adds exactly one
        // indexed child per entry of its headers array, in the same order, so headers and controls
        // line up.
        DictionaryData[] data = new DictionaryData[1];
        data[0] = new DictionaryData();
        tableBean.setTableData(new ArrayDataSet(data));
      }

      // Measure against a value: the columns are the measure (with any UI measure dimension
      // choices), the operator and the value.
      if (cs instanceof MeasValStep)
      {
        MeasValStep mvs = (MeasValStep) cs;
        // Comparison operator
        int operator = mvs.getCmpOperator();
        String[] headers =  {
            measName, eStep.getResourceString("operator"),
            eStep.getResourceString("value")};
        headersParam = headers;

        // anchorIDs lists what is redrawn when the measure choice auto-submits under partial
        // rendering: the measure, operator and value rows, the first QDR section, and the message
        // box when isMessageBoxRefreshed is true.
        Vector v = new Vector();
        v.addElement("_bi_measure1" + eStep.getEventOrigin());
        v.addElement("_bi_operator1" + eStep.getEventOrigin());
        v.addElement("_bi_value1" + eStep.getEventOrigin());
        v.addElement("_bi_qdr1" + eStep.getEventOrigin());
        if (CaboUtils.isMessageBoxRefreshed(context))
        {
          v.addElement("bi_messageBox" +
                       eStep.getEventSource());
        }
        String[] anchorIDs = (String[]) v.toArray(new String[v.size()]);

        StackLayoutBean tempRowStack1 = new StackLayoutBean();
        // rowWrapControls puts each returned control in its own cell; tempRowStack1 gathers the
        // LOV and popup scripts and is appended to the same row so they render with it.
        RowLayoutBean rBean = rowWrapControls(getMeasureChoices(context, eStep,
            parentFormName, measureDim, mvs.getMeasure(), "bi_measure1", null,
            uiMeasureDims, mvs.getQDR(), true,
            partialRender ? anchorIDs : null,
            tempRowStack1));
        // This ID is the same string as the first anchor, so a partial refresh replaces this row.
        rBean.setID("_bi_measure1" + eStep.getEventOrigin());
        rBean.addIndexedChild(tempRowStack1);
        tableBean.addIndexedChild(rBean);

        //
        String dataType = eStep.getDataType();
        // Operator codes come from QueryBuilderUtils for the data type and getLabelKeys gives the
        // matching resource keys; getOperatorChoice pairs them by index, so both arrays must line
        // up.
        int[] operators = QueryBuilderUtils.getOperators(dataType, false);
        String[] labels = getLabelKeys(dataType, false);
        rBean = rowWrapControl(getOperatorChoice(eStep, encoder, operator,
              operators, labels,
              "bi_operator1",
              eStep.getResourceString("operator")));
        tableBean.addIndexedChild(rBean);

        // getValueEditor picks the editor by data type and rowWrapControlWithMessage wraps it with
        // any field error stored under its name.
        rBean = rowWrapControlWithMessage(getValueEditor(eStep, dataType,
            encoder.encodeParameter("bi_value1" + eStep.getEventOrigin()),
            eStep.getResourceString("value"), mvs.getCmpValue()),
                                          eStep);
        tableBean.addIndexedChild(rBean);
      }
      else if (cs instanceof MeasValRangeStep)
      {
        // Measure within a range: measure, range operator, and two editors named bi_value1 and
        // bi_value2 holding the start and end values.
        MeasValRangeStep mvrs = (MeasValRangeStep) cs;
        String[] headers =  {
            measName, eStep.getResourceString("operator"),
            eStep.getResourceString("value1"),
            eStep.getResourceString("value2")};
        headersParam = headers;

        Vector v = new Vector();
        v.addElement("_bi_measure1" + eventOrigin);
        v.addElement("_bi_value1" + eventOrigin);
        v.addElement("_bi_value2" + eventOrigin);
        v.addElement("_bi_qdr1" + eventOrigin);
        if (CaboUtils.isMessageBoxRefreshed(context))
        {
          v.addElement("bi_messageBox" +
                       eStep.getEventSource());
        }
        String[] anchorIDs = (String[]) v.toArray(new String[v.size()]);

        StackLayoutBean tempRowStack1 = new StackLayoutBean();
        RowLayoutBean rBean = rowWrapControls(getMeasureChoices(context, eStep,
            parentFormName, measureDim, mvrs.getMeasure(), "bi_measure1", null,
            uiMeasureDims, mvrs.getQDR(), true,
            partialRender ? anchorIDs : null,
            tempRowStack1));
        rBean.setID("_bi_measure1" + eStep.getEventOrigin());
        rBean.addIndexedChild(tempRowStack1);
        tableBean.addIndexedChild(rBean);

        // A fixed two-code operator list whose labels are the keys measValRangeOp0 and
        // measValRangeOp1.
        int[] operators =  {0, 1};
        final String[] labels =  {
            "measValRangeOp0", "measValRangeOp1"};
        rBean = rowWrapControl(getOperatorChoice(eStep, encoder,
                                    mvrs.getCmpOperator(),
                                    operators, labels,
                                    "bi_operator1",
                                    eStep.getResourceString("operator")));
        tableBean.addIndexedChild(rBean);

        rBean = rowWrapControlWithMessage(getValueEditor(eStep,
            eStep.getDataType(),
            encoder.
            encodeParameter("bi_value1" +
                            eventOrigin),
            eStep.getResourceString("value1"), mvrs.getRangeStartValue()),
                                          eStep);
        tableBean.addIndexedChild(rBean);

        rBean = rowWrapControlWithMessage(getValueEditor(eStep,
            eStep.getDataType(),
            encoder.
            encodeParameter("bi_value2" +
                            eventOrigin),
            eStep.getResourceString("value2"), mvrs.getRangeEndValue()),
                                          eStep);
        tableBean.addIndexedChild(rBean);
      }
      else if (cs instanceof TwoMeasNumStep)
      {
        // Compare two measures: first measure, operator, second measure, and an offset row.
        TwoMeasNumStep tmns = (TwoMeasNumStep) cs;
        String[] headers =  {
            MessageFormat.format(eStep.getResourceString("measure1"),
                                 new String[] {measName}),
            eStep.getResourceString("operator"),
            MessageFormat.format(eStep.getResourceString("measure2"),
                                 new String[] {measName}),
            eStep.getResourceString("offset")};
        headersParam = headers;

        Vector v = new Vector();
        v.addElement("_bi_measure1" + eventOrigin);
        v.addElement("_bi_operator1" + eventOrigin);
        v.addElement("_bi_measure2" + eventOrigin);
        v.addElement("_bi_offset" + eventOrigin);
        v.addElement("_bi_qdr1" + eventOrigin);
        v.addElement("_bi_qdr2" + eventOrigin);
        if (CaboUtils.isMessageBoxRefreshed(context))
        {
          v.addElement("bi_messageBox" +
                       eStep.getEventSource());
        }

        String[] anchorIDs = (String[]) v.toArray(new String[v.size()]);

        StackLayoutBean tempRowStack1 = new StackLayoutBean();
        RowLayoutBean rBean = rowWrapControls(getMeasureChoices(context, eStep,
            parentFormName, measureDim, tmns.getMeasure(), "bi_measure1",
            eStep.getResourceString("measure1"), uiMeasureDims, tmns.getQDR(),
            true, partialRender ? anchorIDs : null,
            tempRowStack1));
        rBean.setID("_bi_measure1" + eStep.getEventOrigin());
        rBean.addIndexedChild(tempRowStack1);
        tableBean.addIndexedChild(rBean);

        //
        String dataType = eStep.getDataType();
        // numData disables the offset operator, the offset input and the percent checkbox for
        // non-numeric data types.
        boolean numData = QueryBuilderUtils.isNumeric(dataType);
        int[] operators = QueryBuilderUtils.getOperators(dataType, true);
        final String[] labels = getLabelKeys(dataType, true);
        rBean = rowWrapControl(getOperatorChoice(eStep, encoder,
                                tmns.getCmpOperator(),
                                operators, labels,
                                "bi_operator1",
                                eStep.getResourceString("operator")));
        tableBean.addIndexedChild(rBean);

        // measure 2
        v = new Vector();
        // The second measure's anchor list is the first one without the operator row, so changing
        // the second measure redraws the measure, offset and QDR parts only.
        v.addElement("_bi_measure1" + eventOrigin);
        v.addElement("_bi_measure2" + eventOrigin);
        v.addElement("_bi_offset" + eventOrigin);
        v.addElement("_bi_qdr1" + eventOrigin);
        v.addElement("_bi_qdr2" + eventOrigin);
        if (CaboUtils.isMessageBoxRefreshed(context))
        {
          v.addElement("bi_messageBox" +
                       eStep.getEventSource());
        }

        anchorIDs = (String[]) v.toArray(new String[v.size()]);

        StackLayoutBean tempRowStack2 = new StackLayoutBean();
        rBean = rowWrapControls(getMeasureChoices(context, eStep,
                                                  parentFormName, measureDim,
                                                  tmns.getCmpMeasure(),
                                                  "bi_measure2",
                                                  eStep.
                                                  getResourceString("measure2"),
                                                  uiMeasureDims,
                                                  tmns.getComparisonQDR(), true,
                                                  partialRender ? anchorIDs :
                                                  null, tempRowStack2));
        rBean.setID("_bi_measure2" + eventOrigin);
        rBean.addIndexedChild(tempRowStack2);
        tableBean.addIndexedChild(rBean);
        //
        rBean = new RowLayoutBean();
        rBean.setID("_bi_offset" + eventOrigin);

        // Code -1, labelled none, stands for no offset; the selected code is -1 whenever
        // isOffsetCalculated is false and the step's numeric operator otherwise.
        int[] operators2 =  {
            -1, 0, 1, 2, 3};
        final String[] labels2 =  {
            "none", "twoMeasNumOp0",
            "twoMeasNumOp1", "twoMeasNumOp2",
            "twoMeasNumOp3"};
        ChoiceBean choice = (ChoiceBean) getOperatorChoice(eStep, encoder, tmns.isOffsetCalculated() ? tmns.getNumOperator() :
                                            - 1, operators2, labels2, "bi_operator2", eStep.getResourceString("offsetOperator"));
        choice.setDisabled(!numData);
        rBean.addIndexedChild(cellWrapControl(choice));
        rBean.addIndexedChild(cellBean);

        // The offset is shown in locale number format; when bi_value1 has a field error, element 0
        // of that error is shown instead so the rejected text stays visible.
        String text = DataUtils.formatNumber(tmns.getOffset(), eStep.getLocale());
        if (eStep.getFieldError("bi_value1" + eventOrigin) != null)
        {
          text = eStep.getFieldError("bi_value1" + eventOrigin)[0]; // with error
        }
        TextInputBean txtBean = new TextInputBean(encoder.encodeParameter("bi_value1" + eventOrigin),
                                                  text, 10, 1);
        txtBean.setShortDesc(eStep.getResourceString("offset"));
        txtBean.setDisabled(!numData);
        // getErrorControl wraps the input with the error message when its encoded name has a field
        // error.
        rBean.addIndexedChild(cellWrapControl(getErrorControl(txtBean, eStep)));

        CheckBoxBean checkBean = new CheckBoxBean(encoder.encodeParameter("bi_percent" + eventOrigin),
                                                  eStep.getResourceString("percentText"),
                                                  tmns.isPercent());
        checkBean.setDisabled(!numData);
        rBean.addIndexedChild(cellWrapControl(checkBean));

        tableBean.addIndexedChild(rBean);
      }
      else if (cs instanceof TwoMeasNumRangeStep)
      {
        // Two measures within a range: first measure, range operator, range amount with a percent
        // checkbox, then the second measure.
        TwoMeasNumRangeStep tmnrs = (TwoMeasNumRangeStep) cs;
        String[] headers =  {
            MessageFormat.format(eStep.getResourceString("measure1"),
                                 new String[] {measName}),
            eStep.getResourceString("operator"),
            eStep.getResourceString("range"),
            MessageFormat.format(eStep.getResourceString("measure2"),
                                 new String[] {measName})};
        headersParam = headers;

        Vector v = new Vector();
        v.addElement("_bi_measure1" + eventOrigin);
        v.addElement("_bi_qdr1" + eventOrigin);
        v.addElement("_bi_qdr2" + eventOrigin);
        v.addElement("_bi_value1" + eventOrigin);
        v.addElement("_bi_measure2" + eventOrigin);
        if (CaboUtils.isMessageBoxRefreshed(context))
        {
          v.addElement("bi_messageBox" +
                       eStep.getEventSource());
        }

        String[] anchorIDs = (String[]) v.toArray(new String[v.size()]);

        StackLayoutBean tempRowStack1 = new StackLayoutBean();
        RowLayoutBean rBean = rowWrapControls(getMeasureChoices(context, eStep,
            parentFormName, measureDim, tmnrs.getMeasure(), "bi_measure1",
            eStep.getResourceString("measure1"), uiMeasureDims, tmnrs.getQDR(),
            true, partialRender ? anchorIDs : null, tempRowStack1));
        rBean.setID("_bi_measure1" + eStep.getEventOrigin());
        rBean.addIndexedChild(tempRowStack1);
        tableBean.addIndexedChild(rBean);

        //
        int[] operators =  {0, 1};
        final String[] labels =  {
            "twoMeasNumRangeOp0", "twoMeasNumRangeOp1"};
        rBean = rowWrapControl(getOperatorChoice(eStep, encoder,
                                tmnrs.getRangeOperator(),
                                operators, labels,
                                "bi_operator1",
                                eStep.getResourceString("operator")));
        tableBean.addIndexedChild(rBean);
        //
        rBean = new RowLayoutBean();
        // The range row reuses the bi_value1 name and its ID matches the _bi_value1 anchor, so
        // measure changes refresh it.
        rBean.setID("_bi_value1" + eventOrigin);

        String text = DataUtils.formatNumber(tmnrs.getOffset(), eStep.getLocale());

        if (eStep.getFieldError("bi_value1" + eventOrigin) != null)
        {
          text = eStep.getFieldError("bi_value1" + eventOrigin)[0]; // with error
        }

        TextInputBean txtBean = new TextInputBean(encoder.encodeParameter("bi_value1" + eventOrigin),
                                                  text, 10, 1);
        txtBean.setShortDesc(eStep.getResourceString("range"));
        rBean.addIndexedChild(cellWrapControl(getErrorControl(txtBean, eStep)));
        rBean.addIndexedChild(cellWrapControl(new CheckBoxBean( encoder.encodeParameter("bi_percent" + eventOrigin), eStep.getResourceString("percentText"), tmnrs.isPercent())));
        tableBean.addIndexedChild(rBean);
        //
        v = new Vector();
        v.addElement("_bi_measure1" + eventOrigin);
        v.addElement("_bi_measure2" + eventOrigin);
        v.addElement("_bi_value1" + eventOrigin);
        v.addElement("_bi_qdr1" + eventOrigin);
        v.addElement("_bi_qdr2" + eventOrigin);
        if (CaboUtils.isMessageBoxRefreshed(context))
        {
          v.addElement("bi_messageBox" +
                       eStep.getEventSource());
        }

        anchorIDs = (String[]) v.toArray(new String[v.size()]);

        StackLayoutBean tempRowStack2 = new StackLayoutBean();
        rBean = rowWrapControls(getMeasureChoices(context, eStep,
                                                  parentFormName, measureDim,
                                                  tmnrs.getCmpMeasure(),
                                                  "bi_measure2",
                                                  eStep.
                                                  getResourceString("measure2"),
                                                  uiMeasureDims,
                                                  tmnrs.getComparisonQDR(),
                                                  true,
                                                  partialRender ? anchorIDs :
                                                  null, tempRowStack2));
        rBean.setID("_bi_measure2" + eventOrigin);
        rBean.addIndexedChild(tempRowStack2);
        tableBean.addIndexedChild(rBean);
      }
      else if (cs instanceof TopBottomStep)
      {
        // Top or bottom rank: operator type, rank number with a percent checkbox, then the measure
        // the rank is based on; changing that measure refreshes the rank row, itself and the first
        // QDR.
        TopBottomStep tbs = (TopBottomStep) cs;

        String[] headers =  {
            eStep.getResourceString("operator"),
            eStep.getResourceString("rank"),
            eStep.getResourceString("basedOn")};
        headersParam = headers;

        int[] operators =  {0, 1, 2};
        final String[] labels =  {
            "topBotType0", "topBotType1", "topBotType2"};
        int operator = tbs.getTopBottomType();
        RowLayoutBean rBean = rowWrapControl(getOperatorChoice(eStep, encoder,
                                operator, operators, labels,
                                "bi_operator1",
                                eStep.getResourceString("operator")));
        tableBean.addIndexedChild(rBean);

        //
        rBean = new RowLayoutBean();
        rBean.setID("_bi_value1" + eventOrigin);

        // Same text rule as the offset: formatted position, replaced by element 0 of any bi_value1
        // field error.
        String text = DataUtils.formatNumber(tbs.getPosition(), eStep.getLocale());

        if (eStep.getFieldError("bi_value1" + eventOrigin) != null)
        {
          text = eStep.getFieldError("bi_value1" + eventOrigin)[0]; // with error
        }

        TextInputBean txtBean = new TextInputBean(encoder.encodeParameter("bi_value1" + eventOrigin),
                                                  text);
        txtBean.setShortDesc(eStep.getResourceString("rank"));
        rBean.addIndexedChild(cellWrapControl(getErrorControl(txtBean, eStep)));
        rBean.addIndexedChild(cellWrapControl(new CheckBoxBean( encoder.encodeParameter("bi_percent" + eventOrigin), eStep.getResourceString("percentText"), tbs.isPercent())));
        tableBean.addIndexedChild(rBean);
        //
        Vector v = new Vector();
        v.addElement("_bi_value1" + eStep.getEventOrigin());
        v.addElement("_bi_measure1" + eStep.getEventOrigin());
        v.addElement("_bi_qdr1" + eventOrigin);
        if (CaboUtils.isMessageBoxRefreshed(context))
        {
          v.addElement("bi_messageBox" +
                       eStep.getEventSource());
        }

        String[] anchorIDs = (String[]) v.toArray(new String[v.size()]);

        StackLayoutBean tempRowStack = new StackLayoutBean();
        rBean = rowWrapControls(getMeasureChoices(context, eStep, parentFormName, measureDim, tbs.getMeasure(), "bi_measure1", null, uiMeasureDims, tbs.getQDR(), true, partialRender ? anchorIDs : null, tempRowStack));
        rBean.setID("_bi_measure1" + eStep.getEventOrigin());
        rBean.addIndexedChild(tempRowStack);
        tableBean.addIndexedChild(rBean);
      }
      else if (cs instanceof TopBottomSumStep)
      {
        // Top or bottom sum: type, a percentage amount followed by a fixed percent sign, and the
        // measure.
        TopBottomSumStep tbss = (TopBottomSumStep) cs;

        String[] headers =  {
            eStep.getResourceString("operator"),
            eStep.getResourceString("number"),
            measName};
        headersParam = headers;

        int[] operators =  {0, 1};
        final String[] labels =  {
            "topBotSumType0", "topBotSumType1"};
        int operator = tbss.getTopBottomType();
        RowLayoutBean rBean = rowWrapControl(getOperatorChoice(eStep, encoder,
                                operator, operators, labels,
                                "bi_operator1",
                                eStep.getResourceString("operator")));
        tableBean.addIndexedChild(rBean);

        //
        String text = DataUtils.formatNumber(tbss.getPercentage(), eStep.getLocale());

        if (eStep.getFieldError("bi_value1" + eventOrigin) != null)
        {
          text = eStep.getFieldError("bi_value1" + eventOrigin)[0]; // with error
        }

        rBean = new RowLayoutBean();
        rBean.setID("_bi_value1" + eventOrigin);
        TextInputBean txtBean = new TextInputBean(encoder.encodeParameter("bi_value1" + eventOrigin),
                                                  text, 10, 1);
        txtBean.setShortDesc(eStep.getResourceString(eStep.
                                                     getResourceString("number")));
        rBean.addIndexedChild(cellWrapControl(getErrorControl(txtBean, eStep)));
        // The percent sign is static text, not an input; the percentage itself is typed into
        // bi_value1.
        rBean.addIndexedChild(new StyledTextBean(eStep.getResourceString(
            "percentSign"),
                                                 "OraFieldText"));
        tableBean.addIndexedChild(rBean);
        //
        Vector v = new Vector();
        v.addElement("_bi_value1" + eStep.getEventOrigin());
        v.addElement("_bi_measure1" + eStep.getEventOrigin());
        v.addElement("_bi_qdr1" + eventOrigin);
        if (CaboUtils.isMessageBoxRefreshed(context))
        {
          v.addElement("bi_messageBox" +
                       eStep.getEventSource());
        }

        String[] anchorIDs = (String[]) v.toArray(new String[v.size()]);

        StackLayoutBean tempRowStack = new StackLayoutBean();
        rBean = rowWrapControls(getMeasureChoices(context, eStep, parentFormName, measureDim, tbss.getMeasure(), "bi_measure1", null, uiMeasureDims, tbss.getQDR(), true, partialRender ? anchorIDs : null, tempRowStack));
        rBean.setID("_bi_measure1" + eStep.getEventOrigin());
        rBean.addIndexedChild(tempRowStack);
        tableBean.addIndexedChild(rBean);
      }
      else if (cs instanceof RangeTimeStep)
      {
        // Time range: count, level, operator and a reference member. The level column reuses
        // levelChoice and levelLovStack built above, because this step never shows the Level
        // header.
        RangeTimeStep rts = (RangeTimeStep) cs;

        String[] headers =  {
            eStep.getResourceString("number"),
            eStep.getResourceString("level"),
            eStep.getResourceString("operator"),
            eStep.getResourceString("value")};
        headersParam = headers;

        RowLayoutBean rBean;

        String text = DataUtils.formatNumber(rts.getNumValues(), eStep.getLocale());
        if (eStep.getFieldError("bi_value1" + eventOrigin) != null)
        {
          text = eStep.getFieldError("bi_value1" + eventOrigin)[0]; // with error
        }

        TextInputBean txtBean = new TextInputBean(encoder.encodeParameter("bi_value1" + eventOrigin),
                                                  text, 10, 1);
        txtBean.setShortDesc(eStep.getResourceString("number"));

        rBean = rowWrapControlWithMessage(txtBean, eStep);
        tableBean.addIndexedChild(rBean);

        //
        levelChoice.setShortDesc(eStep.getResourceString("level"));
        rBean = rowWrapControl(levelChoice);
        rBean.addIndexedChild(levelLovStack);
        tableBean.addIndexedChild(rBean);

        //
        int[] operators =  {0, 1, 2, 3};
        final String[] labels =  {
            "rangeTimeOp0", "rangeTimeOp1",
            "rangeTimeOp2", "rangeTimeOp3"};
        int operator = rts.getOperatorType();
        rBean = rowWrapControl(getOperatorChoice(eStep, encoder, operator,
                                operators, labels,
                                "bi_operator1",
                                eStep.getResourceString("operator")));
        tableBean.addIndexedChild(rBean);

        //
        Vector memberValues = new Vector();
        // getValueChoice takes lists, so the single reference value is wrapped in a one-element
        // Vector; the level list stays empty when the step has no reference level.
        memberValues.addElement(rts.getRefValue());
        Vector memberLevels = new Vector();

        if (rts.getRefValueLevel() != null)
        {
          memberLevels.addElement(rts.getRefValueLevel());
        }

        StackLayoutBean tempRowStack = new StackLayoutBean();
        // A single-select member choice named bi_value2 without a current-selection option; its
        // scripts go into tempRowStack, appended to the same row.
        rBean = rowWrapControl(getValueChoice(context, eStep,
                                              rts.getDimension(),
                                              rts.getHierarchy(), memberValues,
                                              memberLevels, encoder,
                                              "bi_value2",
                                              eStep.getResourceString("value"),
                                              false, false, parentFormName,
                                              tempRowStack));
        rBean.addIndexedChild(tempRowStack);
        tableBean.addIndexedChild(rBean);
      }
      else if (cs instanceof FirstLastStep)
      {
        // First or last: type, count and level; as with RangeTimeStep the level column reuses
        // levelChoice and its script stack.
        FirstLastStep fls = (FirstLastStep) cs;

        String[] headers =  {
            eStep.getResourceString("operator"),
            eStep.getResourceString("number"),
            eStep.getResourceString("level")};
        headersParam = headers;

        RowLayoutBean rBean;
        //
        int[] operators =  {0, 1};
        final String[] labels =  {
            "firstLastType0", "firstLastType1"};
        int operator = fls.getFirstLastType();
        rBean = rowWrapControl(getOperatorChoice(eStep, encoder, operator,
                                operators, labels,
                                "bi_operator1",
                                eStep.getResourceString("operator")));
        tableBean.addIndexedChild(rBean);

        //
        String text = DataUtils.formatNumber(fls.getNumValues(), eStep.getLocale());
        if (eStep.getFieldError("bi_value1" + eventOrigin) != null)
        {
          text = eStep.getFieldError("bi_value1" + eventOrigin)[0]; // with error
        }

        TextInputBean txtBean = new TextInputBean(encoder.encodeParameter("bi_value1" + eventOrigin),
                                                  text, 10, 1);
        txtBean.setShortDesc(eStep.getResourceString("number"));

        rBean = rowWrapControlWithMessage(txtBean, eStep);
        tableBean.addIndexedChild(rBean);

        // level
        levelChoice.setShortDesc(eStep.getResourceString("level"));
        rBean = rowWrapControl(levelChoice);
        rBean.addIndexedChild(levelLovStack);
        tableBean.addIndexedChild(rBean);
      }
      else if (cs instanceof FamilyStep)
      {
        // Family relation: operator, then one or more family members with an include checkbox.
        FamilyStep fs = (FamilyStep) cs;

        String[] headers =  {
            eStep.getResourceString("operator"),
            eStep.getResourceString("value")};
        headersParam = headers;

        RowLayoutBean rBean;

        // operator
        int[] operators =  {0, 1, 2, 3, 4, 6, 5};
        // Codes are listed with 6 before 5 and the labels follow the same order; keep both arrays
        // aligned when editing, since getOperatorChoice pairs them by index.
        final String[] labels =  {
            "familyOp0", "familyOp1", "familyOp2",
            "familyOp3", "familyOp4", "familyOp6",
            "familyOp5"};
        rBean = rowWrapControl(getOperatorChoice(eStep, encoder,
                                  fs.getFamilyOp(), operators, labels,
                                  "bi_operator1",
                                  eStep.getResourceString("operator")));
        tableBean.addIndexedChild(rBean);

        // family values
        StackLayoutBean tempRowStack = new StackLayoutBean();
        // Multi-select member choice with a current-selection option at the top; both flags are
        // true, so getValueChoice passes the multiple popup size and tag to enableLOV.
        UINode valueNode = getValueChoice(context, eStep, fs.getDimension(),
                                     fs.getHierarchy(),
                                     fs.getFamilyValues(),
                                     fs.getFamilyValuesLevels(), encoder,
                                     "bi_value1",
                                     eStep.getResourceString("value"), true,
                                     true, parentFormName, tempRowStack);
        rBean = new RowLayoutBean();
        rBean.setID("_bi_value1" + eStep.getEventOrigin());
        rBean.addIndexedChild(cellWrapControl(valueNode));
        // The bi_includeValue checkbox starts from isFamilyValuesIncluded and sits in the same
        // cell row as the member choice and its scripts.
        rBean.addIndexedChild(cellWrapControl(new CheckBoxBean( encoder.encodeParameter("bi_includeValue" + eventOrigin), eStep.getResourceString("includeValue"), fs.isFamilyValuesIncluded())));
        rBean.addIndexedChild(tempRowStack);
        tableBean.addIndexedChild(rBean);
      }
      else if (cs instanceof FamilyLevelStep)
      {
        // Family at a level: the level column reuses levelChoice, then the same member choice and
        // include checkbox as FamilyStep.
        FamilyLevelStep fls = (FamilyLevelStep) cs;

        String[] headers =  {
            eStep.getResourceString("level"),
            eStep.getResourceString("value")};
        headersParam = headers;

        RowLayoutBean rBean;

        // level
        levelChoice.setShortDesc(eStep.getResourceString("level"));
        rBean = rowWrapControl(levelChoice);
        rBean.addIndexedChild(levelLovStack);
        tableBean.addIndexedChild(rBean);

        // family values
        StackLayoutBean tempRowStack = new StackLayoutBean();
        UINode valueNode = getValueChoice(context, eStep, fls.getDimension(),
                                     fls.getHierarchy(),
                                     fls.getFamilyValues(),
                                     fls.getFamilyValuesLevels(), encoder,
                                     "bi_value1",
                                     eStep.getResourceString("value"), true,
                                     true, parentFormName, tempRowStack);
        rBean = new RowLayoutBean();
        rBean.setID("_bi_value1" + eStep.getEventOrigin());
        rBean.addIndexedChild(cellWrapControl(valueNode));
        rBean.addIndexedChild(cellWrapControl(new CheckBoxBean( encoder.encodeParameter("bi_includeValue" + eventOrigin), eStep.getResourceString("includeValue"), fls.isFamilyValuesIncluded())));
        rBean.addIndexedChild(tempRowStack);
        tableBean.addIndexedChild(rBean);
      }
      else if (cs instanceof MatchStep)
      {
        // Text match: label type, match operator, match text and a match-case checkbox. The label
        // type choice is posted as bi_operator2 and the case checkbox as bi_value2, so these names
        // do not follow the header order.
        MatchStep ms = (MatchStep) cs;
        RowLayoutBean rBean;

        String[] headers =  {
            eStep.getResourceString("name"),
            eStep.getResourceString("operator"),
            eStep.getResourceString("value")};
        headersParam = headers;
        //
        int[] labelTypesOrdinals =  {0, 1, 2, 3, 4};
        final String[] labels =  {
            "matchLabelType0", "matchLabelType1",
            "matchLabelType2", "matchLabelType3",
            "matchLabelType4"};
        rBean = rowWrapControl(getOperatorChoice(eStep, encoder,
                                   ms.getLabelType(),
                                   labelTypesOrdinals, labels,
                                   "bi_operator2",
                                   eStep.getResourceString("name")));
        tableBean.addIndexedChild(rBean);

        // operator
        int[] operators =  {0, 1, 2, 3};
        final String[] labels2 =  {
            "matchOp0", "matchOp1", "matchOp2",
            "matchOp3"};
        rBean = rowWrapControl(getOperatorChoice(eStep, encoder,
                                  ms.getMatchType(), operators, labels2,
                                  "bi_operator1",
                                  eStep.getResourceString("operator")));
        tableBean.addIndexedChild(rBean);

        //
        rBean = new RowLayoutBean();

        // A null match text shows as an empty field.
        TextInputBean txtBean = new TextInputBean(encoder.encodeParameter("bi_value1" + eventOrigin),
                                                  (ms.getMatchText() != null) ?
                                                  ms.getMatchText().toString() :
                                                  "", 10, 1);
        txtBean.setShortDesc(eStep.getResourceString("value"));
        rBean.addIndexedChild(cellWrapControl(txtBean));
        rBean.addIndexedChild(cellWrapControl(new CheckBoxBean( encoder.encodeParameter("bi_value2" + eventOrigin), eStep.getResourceString("matchCase"), ms.getMatchCase())));
        tableBean.addIndexedChild(rBean);
      }
      else if (cs instanceof AttributeStep)
      {
        // Attribute filter: attribute, operator and attribute value. Changing the attribute
        // auto-submits so the value list can be rebuilt for the new attribute.
        AttributeStep as = (AttributeStep) cs;
        RowLayoutBean rBean;

        String[] headers =  {
            eStep.getResourceString("attribute"),
            eStep.getResourceString("operator"),
            eStep.getResourceString("value")};
        headersParam = headers;
        //
        ChoiceBean attributeChoice =
            (ChoiceBean) getAttributeChoice(eStep, as.getAttribute(), dim,
                                            encoder,
                                            eStep.getResourceString(
            "attribute"));

        // These parameters mark the post as an auto-submit for this step's source and event
        // origin, the same triple used by the other auto-submitting controls.
        String[][] urlParams =
            {
               {"source", eStep.getEventSource()},
               {"bi_cPath", eventOrigin},
               {"event", "bi_autoSubmit"}};

        // Only the value row and, when enabled, the message box are redrawn on a partial submit
        // from the attribute choice.
        Vector v = new Vector();
        v.addElement("_bi_value1" + eStep.getEventOrigin());
        if (CaboUtils.isMessageBoxRefreshed(context))
        {
          v.addElement("bi_messageBox" +
                       eStep.getEventSource());
        }
        String[] anchorIDs = (String[]) v.toArray(new String[v.size()]);
        String submitScr = CaboUtils.getBaseSubmitFormScript(context,
          false, true, false, parentFormName,
          null, null, urlParams,
          (String[][])null, true,
          partialRender ? anchorIDs : null);

        attributeChoice.setOnChange(submitScr);
        rBean = rowWrapControl(attributeChoice);
        tableBean.addIndexedChild(rBean);

        // operator
        int[] operators =  {0, 1};
        final String[] labels =  {
            "attributeOpSymbolAndDesc0", "attributeOpSymbolAndDesc1"};
        rBean = rowWrapControl(getOperatorChoice(eStep, encoder,
                                  as.getAttributeOp(), operators, labels,
                                  "bi_operator1",
                                  eStep.getResourceString("operator")));
        tableBean.addIndexedChild(rBean);

        // One-element array used as an out parameter: getAttributeValueChoice stores the selected
        // value's index in it, and enableLOV uses that for its reset script.
        int sel_prop_member[] =  { 0};
        // attribute value
        ChoiceBean valueChoice = (ChoiceBean) getAttributeValueChoice(eStep, as, encoder,
                                                      eStep.getResourceString(
            "value"), sel_prop_member);
        StackLayoutBean tempRowStack = new StackLayoutBean();
        // The value choice gets the More option and popup handling with the multiple popup size
        // and the tag bi_attribute.
        rBean = rowWrapControl(enableLOV(eStep, context, parentFormName,
                                         valueChoice, MULTIPLE_WIDTH, MULTIPLE_HEIGHT,
                                         "bi_attribute",
                                         eStep.getResourceString(
            "selectValues"), false, false, null,
                                         sel_prop_member[0], tempRowStack));
        rBean.addIndexedChild(tempRowStack);
        tableBean.addIndexedChild(rBean);
      }

      // Condition table
      if (headersParam != null)
      {
        // headersParam is still null when no branch above matched, AllStep included, and then no
        // table is attached.
        tableBean.setColumnHeaderData(new ArrayDataSet(headersParam,
            COLUMN_TEXT));
        hCondBean.addIndexedChild(tableBean);
      }

      // QDR Header
      if (cs instanceof MeasConditionStep)
      {
        // Edge and layer of the step's dimension, passed on to getQDRDimMemberList to decide
        // whether a varying qualifier is offered.
        int dimPos = qcContext.getSelectedQueryAccessUtilities().getDimEdge(
            dimID);
        int rowPos = qcContext.getSelectedQueryAccessUtilities().getDimLayer(
            dimID, dimPos);
        // Two-measure steps use the qdrTitle1 wording for the first section and add a second
        // section titled from qdrTitle2 for the comparison QDR.
        String title = (s instanceof TwoMeasConditionStep) ?
                       MessageFormat.format(eStep.getResourceString("qdrTitle1"),
                                            new String[]
                                            {measName}) :
                       MessageFormat.format(eStep.getResourceString("qdrTitle"),
                                            new String[]
                                            {measName});
        hCondBean.addIndexedChild(new SpacerBean(1, 10));
        // The first section is named bi_qdr1 and numbered 1; its ID, an underscore plus bi_qdr1
        // plus the event origin, is the anchor that the measure choices refresh.
        hCondBean.addIndexedChild(getQDRHeader(context, parentFormName, title,
                                               "bi_qdr1", eStep,
                                               ( (MeasConditionStep) cs).getQDR(),
                                               1, dimPos, rowPos));

        // qdr for two measures in a step
        if (cs instanceof TwoMeasConditionStep)
        {
          hCondBean.addIndexedChild(new SpacerBean(1, 10));
          hCondBean.addIndexedChild(getQDRHeader(context, parentFormName,
                                                 MessageFormat.format(eStep.
              getResourceString("qdrTitle2"),
              new String[]
              {measName}),
                                                 "bi_qdr2", eStep,
                                                 ( (TwoMeasConditionStep) cs).
                                                 getComparisonQDR(), 2,
                                                 dimPos, rowPos));
        }
      }
    }

    // Render script on editStepParentForm

    ScriptBean scBean = new ScriptBean();
    // Three client functions are emitted for the parent form, one each for the bi_cancel,
    // bi_chooseStepType and bi_applyEditStep events; only the step-type event adds a bi_dim
    // parameter carrying the step's dimension ID.
    String scrText = CaboUtils.getSubmitValidateFormScript(context, false,
        parentFormName,
        eStep.getEventSource(), eStep.
        getEventOrigin(),
        eStep.
        getEventOrigin(),
        "bi_cancel",
        (String[][]) null, eStep.getEventTarget("bi_cancel"), false) +
        CaboUtils.getSubmitValidateFormScript(context, false, parentFormName,
        eStep.getEventSource(), eStep.getEventOrigin(),
        eStep.getEventOrigin(),
        "bi_chooseStepType",
        new String[][]
        {
        {"bi_dim", dimID}},
        eStep.getEventTarget("bi_chooseStepType"), false) +
        CaboUtils.getSubmitValidateFormScript(context, false, parentFormName,
        eStep.getEventSource(), eStep.getEventOrigin(),
        eStep.getEventOrigin(),
        "bi_applyEditStep",
        (String[][]) null,
        eStep.getEventTarget("bi_applyEditStep"), false);

    scBean.setText(scrText);
    sBean.addIndexedChild(scBean);

    // A hidden bi_pi field with value y is posted with the form under this step's event origin.
    FormValueBean fv = new FormValueBean("bi_pi" + eventOrigin, "y");
    sBean.addIndexedChild(fv);
    // All sections, scripts and the hidden field are written by this single render call.
    sBean.render(context);
  }

  /**
   * Wraps a form control in an error message when the EditStep holds a field error under the
   * control's name and returns the node unchanged otherwise. Element 1 of the error is the prompt
   * and element 2 the message; the anchor is the name plus bi_stepError. A MessageDateFieldBean
   * takes the message itself and is returned without a wrapper.
   */
  private UINode getErrorControl(UINode uiNode, EditStep eStep)
  {
    if (uiNode instanceof FormElementBean)
    {
      FormElementBean tempBean = (FormElementBean) uiNode;
      String fullName = tempBean.getName();

      if (eStep.getFieldError(fullName) != null)
      {
        String [] error = eStep.getFieldError(fullName);
        if (uiNode instanceof MessageDateFieldBean)
        {
          MessageDateFieldBean mdb = (MessageDateFieldBean) uiNode;
          mdb.setMessageType("error");
          mdb.setMessage(error[2]);
          mdb.setAnchor(fullName + "bi_stepError");
          return mdb;
        }

        MessageLayoutBean mlb = new MessageLayoutBean(error[1],
            uiNode);

        mlb.setMessageType("error");
        mlb.setMessage(error[2]);
        mlb.setAnchor(fullName + "bi_stepError");

        return mlb;
      }
    }

    return uiNode;
  }

  //get a set of components for measure dimension for one or two measure
  protected UINode[] getMeasureChoices(RenderingContext context,
                                       EditStep eStep, String parentFormName,
                                  String measDim, String measID,
                                  String nameInXML, String labelFormat,
                                  String[] uiMeasureDims,
                                  OlapQDR qdr,
                                  boolean submitFormFlag, String[] anchorIDs,
                                  StackLayoutBean stackBeanStamp)
  {
    // Returns the cells of one measure column. With no UI measure dimensions it is a one-element
    // array holding the measure choice; otherwise one slot per UI measure dimension, holding the
    // measure choice at the measure dimension, a QDR member choice for other found dimensions and
    // null for the step's own or an unknown dimension. With UI measure dimensions but a null qdr
    // it returns null. All scripts go into stackBeanStamp, which the caller must place.
    URLEncoder encoder = CaboUtils.getURLEncoder(context);
    Vector v;
    Object object;

    QueryCustomizerContext qcContext = eStep.getQueryCustomizerContext();
    MetadataManager mdm = qcContext.getMetadataManager();
    QueryAccessUtilities qau = qcContext.getSelectedQueryAccessUtilities();
    UINode[] node_array = null;

    String eventOrigin = eStep.getEventOrigin();
    String measName = null;
    try
    {
      measName = mdm.getMeasureDimension(null).toString(qcContext.getDisplayLabelType());
    }
    catch (MetadataManagerException mme)
    {
        eStep.getErrorHandler().error(mme, getClass().getName(), "getMeasureChoices");
    }
    String fullName = encoder.encodeParameter(nameInXML + eventOrigin);
    ChoiceBean choice = new NoMacChoiceBean(fullName);
    setShortDesc(choice, labelFormat, measName);
    // The first measure's candidates are filtered by the step's valid data types and the second's
    // by the EditStep's data type; any other name passes null to the filter.
    final String[] validDataTypes =  (nameInXML.equals("bi_measure1")) ?
      QueryBuilderUtils.getValidDataTypes(eStep.getStep()) : (nameInXML.equals("bi_measure2")) ?
      QueryBuilderUtils.getValidDataTypes(eStep.getDataType()) : null;

    // Candidates are the query's measure IDs filtered for the step's dimension; a null result is
    // treated as an empty list.
    v = QueryBuilderUtils.getFilteredMeasures(mdm, QueryBuilderUtils.getMeasureIDs(qau.getQueryAccess()), eStep.getStep().getDimension(), validDataTypes, MAX_DISPLAY_VAL, eStep.getErrorHandler());

    if (v == null)
    {
      v = new Vector();
    }

    // Each MDMeasure is replaced in place by a DimensionMember of its ID and member display label,
    // so the rest of the method works on one element type.
    for (int i = 0; i < v.size(); i++)
    {
      MDMeasure m = (MDMeasure) v.get(i);
      v.set(i,
            new DimensionMember(m.getUniqueID(),
                                m.toString(qcContext.getDisplayMemberLabelType())));
    }

    // If the current measure was filtered out, it is looked up and inserted at index 0 so the
    // saved choice still appears; a null lookup leaves it out.
    boolean isMVContained = false;

    // check if the current measure is already in the list
    for (int i = 0; i < v.size(); i++)
    {
      if (((DimensionMember) v.elementAt(i)).getDimMemberID().equals(measID))
      {
        isMVContained = true;
        break;
      }
    }

    // if not, add it as the first one if that measure is contained in the metadata
    if (!isMVContained)
    {
      MDMeasure mv;

      try
      {
        mv = qcContext.getMeasureByUniqueID(measID);

        if (mv != null)
        {
          v.insertElementAt(new DimensionMember(measID,
                                                mv.toString(qcContext.getDisplayMemberLabelType())),
                            0);
        }
      }
      catch (MetadataManagerException mme)
      {
        eStep.getErrorHandler().error(mme, getClass().getName(), "getMeasureChoices");
      }
    }

    // Check for errors first.  If there are errors for this field, use the old
    // measure id from the field error message.
    if (eStep.getFieldError(nameInXML + eventOrigin) != null)
    {
       measID = (eStep.getFieldError(nameInXML + eventOrigin))[0];
    }

    //generate different types of components
    boolean selectedFlag;
    // optionIndex counts the options added and selectedIndex keeps the one matching measID;
    // enableLOV appends More after them, so the index stays valid for its reset script.
    int optionIndex = 0;
    int selectedIndex = 0;

    if (v != null)
    {
      for (int i = 0; i < v.size(); i++)
      {
        object = v.elementAt(i);
        DimensionMember dm = (DimensionMember) object;
        selectedFlag = dm.getDimMemberID().equals(measID);

        if (selectedFlag)
        {
          selectedIndex = optionIndex;
        }

        try
        {
          choice.addIndexedChild(new OptionBean(dm.toString(), DimensionMember.getXML(dm), selectedFlag));
        }
        catch (BIIOException bioe)
        {
          eStep.getErrorHandler().error(bioe, getClass().getName(), "getMeasureChoices");
        }

        optionIndex++;
      }
    }

    choice = enableLOV(eStep, context, parentFormName, choice, SINGLE_WIDTH, SINGLE_HEIGHT, nameInXML,
                       MessageFormat.format(eStep.getResourceString("selectMeasure"), new String[] {measName}), submitFormFlag, false, anchorIDs,
                       selectedIndex, stackBeanStamp);

    // A null result from getErrorControl cannot occur here, since it returns the node itself when
    // there is no error.
    if (uiMeasureDims == null)
    {
      node_array = new UINode[1];
      node_array[0] = getErrorControl(choice, eStep);
    }
    else if (qdr != null)
    {
      String measStepDim = eStep.getStep().getDimension();
      int dimPos = qau.getDimEdge(measStepDim);
      int rowPos = qau.getDimLayer(measStepDim, dimPos);
      // Example: UI measure dimensions M, TIME, PROD with M the measure dimension and PROD the
      // step's dimension give the measure choice, a TIME choice whose name ends in 0, and null;
      // rowWrapControls skips the null.
      node_array = new UINode[uiMeasureDims.length];
      MDDimension dim;
      int idx = 0;

      for (int i = 0; i < uiMeasureDims.length; i++)
      {
        String dimID = uiMeasureDims[i];

        if (dimID.equals(measDim))
        {
          node_array[i] = getErrorControl(choice, eStep);
        }
        else if (dimID.equals(measStepDim))
        {
          //do nothing.  Dim in which the measure step lies on should not be a
          //qdr.
        }
        else
        {
          try
          {
            dim = mdm.getDimensionByUniqueID(dimID);

            if (dim != null)
            {
              // idx counts only dimensions that get a choice, so the names end 0, 1 and so on
              // without gaps even when a slot is skipped.
              String dimFullName = encoder.encodeParameter(nameInXML + eventOrigin + idx);
              idx++;
              ChoiceBean dimChoiceBean = new NoMacChoiceBean(dimFullName);
              setShortDesc(dimChoiceBean, labelFormat,
                           dim.toString(qcContext.getDisplayLabelType()));

              // Options are not added directly: the template binds text, value and selected to the
              // keys of each DictionaryData returned by getQDRDimMemberList.
              OptionBean optionTemplate = new OptionBean();
              optionTemplate.setTextBinding("text");
              optionTemplate.setValueBinding("bi_qdrMember");
              optionTemplate.setAttributeValue(UIConstants.SELECTED_ATTR,
                                               new DataBoundValue("selected"));

              // getQDRDimMemberList writes the selected row's position into this holder; the reset
              // script below uses it.
              int[] selectedIndexHolder = new int[1];
              selectedIndexHolder[0] = 0;

              // QDR number 1 goes with bi_measure1 and 2 with any other name.
              ArrayDataSet dataSet = getQDRDimMemberList(eStep,
                  qdr, dimID,
                  dim.toString(
                      qcContext.getDisplayLabelType()),
                  dimPos, rowPos,
                  nameInXML.equals("bi_measure1") ? 1 : 2,
                  dimFullName, selectedIndexHolder);
              dimChoiceBean.setIndexedNodeList(new DataObjectListNodeList(
                  optionTemplate,
                  dataSet));

              ScriptBean dField = new ScriptBean();
              ScriptBean bean_core = CaboUtils.getBICoreScriptBean(context);
              FormValueBean lovUpdate = CaboUtils.getLovUpdateFormValue(context,
                  parentFormName);
              String functionName = CaboUtils.getChoicePopupCallbackFunctionName(context,
                  parentFormName, dimFullName);
              String function = CaboUtils.getChoicePopupCallbackFunction(parentFormName,
                  dimFullName, functionName,
                  0, submitFormFlag);
              dField.setText(function);

              // The same handler set enableLOV builds, written out here because the options come
              // from a data set instead of added OptionBeans.
              dimChoiceBean.setOnFocus(CaboUtils.generateOnFocusPopupHandler());

              String choicePopupHandlerOnChangeEvent = null;
              String submitScript = null;

              // Only when submitFormFlag is set does a change also auto-submit; otherwise
              // submitScript stays null.
              if (submitFormFlag)
              {
                String[][] vars =
                    {
                       {"source", eStep.getEventSource()},
                       {"bi_cPath", eStep.getEventOrigin()},
                       {"event", "bi_autoSubmit"}};
                submitScript = CaboUtils.getBaseSubmitFormScript(context,
                  false, true, false, parentFormName,
                  null, null, vars,
                  (String[][])null, true, anchorIDs);
              }

              // Element 0 of the returned array is the onChange script; element 1 is a node that
              // must be rendered, so it goes into the stamp.
              Object choicePopupHandlerReturnValue[] = CaboUtils.generateOnChangePopupHandler(context,
                  eStep,
                  parentFormName,
                  functionName,
                  dimID,
                  dimFullName,
                  submitScript, anchorIDs);

              choicePopupHandlerOnChangeEvent = (String)
                  choicePopupHandlerReturnValue[0];

              dimChoiceBean.setOnChange(choicePopupHandlerOnChangeEvent);

              stackBeanStamp.addIndexedChild( (UINode)
                  choicePopupHandlerReturnValue[1]);

              stackBeanStamp.addIndexedChild(dField);

              ScriptBean rField = new ScriptBean();
              function = CaboUtils.getChoiceResetScript(parentFormName,
                  dimFullName,
                  selectedIndexHolder[0]);
              rField.setText(function);
              stackBeanStamp.addIndexedChild(rField);
              if (bean_core != null)
              {
                stackBeanStamp.addIndexedChild(bean_core);
              }

              if (lovUpdate != null)
              {
                 stackBeanStamp.addIndexedChild(lovUpdate);
              }
              node_array[i] = getErrorControl(dimChoiceBean, eStep);
            }
          }
          catch (MetadataManagerException mme)
          {
            eStep.getErrorHandler().error(mme, getClass().getName(), "getQDRHeader");
          }
        }
      }
    }

    return node_array;
  }

  /**
   * Sets the tooltip: item alone when there is no pattern, otherwise the pattern with {0} replaced
   * by item. Callers pass the measure1 or measure2 resource so the two measure choices are
   * described apart.
   */
  private void setShortDesc(ChoiceBean bean, String shortDescPattern, String item)
  {
    if (shortDescPattern == null)
    {
      bean.setShortDesc(item);
    }
    else
    {
      bean.setShortDesc(MessageFormat.format(shortDescPattern, new String[]
                                             {item}));
    }
  }

  //get operator
  protected UINode getOperatorChoice(EditStep eStep, URLEncoder encoder,
                                     int selected, int[] operators,
                                     String[] stamp, String nameInXML, String shortDesc)
  {
    // Builds one choice named nameInXML plus event origin with an option per operator code,
    // labelled with the resource for stamp[k] and valued with the code as decimal text, flagged
    // when it equals selected. stamp needs at least as many entries as operators; if no code
    // matches, no option is flagged.
    String xmlTag = nameInXML + eStep.getEventOrigin();
    ChoiceBean bean = new ChoiceBean(encoder.encodeParameter(xmlTag));
    bean.setShortDesc(shortDesc);

    for (int k = 0; k < operators.length; k++)
    {
      bean.addIndexedChild(new OptionBean(eStep.getResourceString(stamp[k]),
                                          Integer.toString(operators[k]),
                                          (selected == operators[k])));
    }

    return bean;
  }

  //get a component for a set of values
  protected UINode getValueChoice(RenderingContext context, EditStep eStep,
                                  String dimID, String hierarchyID,
                                  Vector values, Vector memberLevels,
                                  URLEncoder encoder, String nameInXML,
                                  String shortDesc, boolean multipleSelect,
                                  boolean currentSelectionFlag,
                                  String parentFormName, StackLayoutBean stackBeanStamp)
  {
    // Builds a member choice for a dimension and hierarchy from sample members plus the saved
    // values, optionally topped by a current-selection option, then adds the More option and
    // scripts through enableLOV and wraps it with any field error.
    Vector v;

    QueryCustomizerContext qcContext = eStep.getQueryCustomizerContext();
    MetadataManager mdm = qcContext.getMetadataManager();
    qcContext.getSelectedQueryAccessUtilities();

    // Field errors are looked up by this encoded name, the same name that enableLOV and
    // getErrorControl use.
    String fullName = encoder.encodeParameter(nameInXML + eStep.getEventOrigin());
    ChoiceBean choice = new NoMacChoiceBean(fullName);
    choice.setShortDesc(shortDesc);

    int optionIndex = 0;

    //value members
    v = qcContext.getSelectedQueryAccessUtilities().getValues(dimID, hierarchyID, MAX_DISPLAY_VAL, mdm, qcContext.getDisplayMemberLabelType());
    DimensionMember dm = null;

    // With a field error none of the saved-value options is flagged selected below.
    String errorXML[] = eStep.getFieldError(fullName);
    int selectedIndex = 0;

    // Saved values are resolved to DimensionMembers. One value becomes dm and is placed among the
    // sample members; several become one combined option whose text joins their labels and whose
    // value concatenates their XML.
    if ( (values != null) && (values.size() > 0))
    {
      Vector dimMembers = QueryBuilderUtils.getDimMembers(qcContext.getAvailableQueryAccessUtilities(), dimID, hierarchyID, values, memberLevels, qcContext.getDisplayMemberLabelType(), qcContext.getQueryContext(), qcContext.getMetadataManager(), eStep.getErrorHandler());

      if (values.size() == 1)
      {
        dm = (DimensionMember) dimMembers.elementAt(0);
      }
      else
      {
        String optionText = DataUtils.getCommaDelimitedString(dimMembers, 3);
        String value = "";

        for (Enumeration e = dimMembers.elements(); e.hasMoreElements(); )
        {
          try
          {
            value += DimensionMember.getXML((DimensionMember) e.nextElement());
          }
          catch (BIIOException bioe)
          {
            eStep.getErrorHandler().error(bioe, getClass().getName(), "getValueChoice");
          }
        }

        choice.addIndexedChild(new OptionBean(optionText, value, errorXML == null));

        if (errorXML == null)
        {
          selectedIndex = optionIndex;
        }

        optionIndex++;
      }
    }

    // isTopDmInTheList starts true and turns false only for a single saved member, becoming true
    // again if that member is found among the samples.
    String dmID = null;
    boolean isTopDmInTheList = true;

    if (dm != null)
    {
      dmID = dm.getDimMemberID();
      isTopDmInTheList = false;
    }

    boolean selectedFlag;
    OptionBean option;
    DimensionMember dmem = null;

    // Sample members are listed in order; the one equal to the saved member is flagged selected
    // unless there is a field error.
    for (int i = 0; i < v.size(); i++)
    {
      dmem = (DimensionMember) v.elementAt(i);
      selectedFlag = ( (errorXML == null) && (dmem.getDimMemberID().equals(
          dmID)));

      if (selectedFlag)
      {
        selectedIndex = optionIndex;
      }

      try
      {
        option = new OptionBean(dmem.toString(), DimensionMember.getXML(dmem), selectedFlag);

        if (selectedFlag)
        {
          isTopDmInTheList = true;
        }

        choice.addIndexedChild(option);
        optionIndex++;
      }
      catch (BIIOException bioe)
      {
        eStep.getErrorHandler().error(bioe, getClass().getName(), "getValueChoice");
      }
    }

    // A single saved member missing from the samples is appended at the end. Example: saved m7
    // with samples m1 and m2 puts m7 at index 2, selected.
    if (!isTopDmInTheList)
    {
      try
      {
        if (errorXML == null)
        {
          selectedIndex = optionIndex;
        }

        choice.addIndexedChild(new OptionBean(dm.toString(), DimensionMember.getXML(dm), errorXML == null));
        optionIndex++;
      }
      catch (BIIOException bioe)
      {
        eStep.getErrorHandler().error(bioe, getClass().getName(), "getValueChoice");
      }
    }

    // The current-selection option, value __currentSelection, is inserted at index 0 and selected
    // when no values are saved; otherwise it moves the selected index down one, e.g. m7 at index 2
    // becomes 3.
    if (currentSelectionFlag) // add current selection
    {
      String optionText = eStep.getResourceString("currentSelection");
      boolean sel = ( (values == null) || (values.size() == 0));
      choice.addIndexedChild(0,
                             new OptionBean(optionText, "__currentSelection",
                                            sel));
      optionIndex++;

      if (sel)
      {
        selectedIndex = 0;
      }
      else
      {
        selectedIndex++;
      }
    }

    // Multi-select uses the multiple popup size and the tag multiple; single select uses the
    // dimension ID, with ';' and the hierarchy ID appended when a hierarchy is given.
    int size = multipleSelect ? MULTIPLE_WIDTH : SINGLE_WIDTH;
    int height = multipleSelect ? MULTIPLE_HEIGHT : SINGLE_HEIGHT;
    String dimName = multipleSelect ? "multiple" :
                     hierarchyID == null ? dimID : dimID + ";" + hierarchyID;
    String shortDescription = multipleSelect ?
                              eStep.getResourceString("selectMembers") :
                              eStep.getResourceString("selectMember");

    ChoiceBean lovChoice = enableLOV(eStep, context, parentFormName, choice, size, height,
                   dimName, shortDescription, false, currentSelectionFlag,
                   null, selectedIndex, stackBeanStamp);
    // enableLOV adds More and the scripts before getErrorControl may wrap the choice in a message
    // layout.
    return getErrorControl(lovChoice, eStep);
  }

  //get attribute dimension choice
  protected UINode getAttributeChoice(EditStep eStep, String dimAttribute,
                                      MDDimension dim,
                                      URLEncoder encoder, String shortDesc)
  {
    // Lists the dimension's filtered attributes as options, labelled by display label type and
    // valued by unique ID, and flags the one equal to dimAttribute. Any exception is reported and
    // the choice is returned with the options added so far.
    String fullName = encoder.encodeParameter("bi_attribute" + eStep.getEventOrigin());

    ChoiceBean choice = new ChoiceBean(fullName);

    choice.setShortDesc(shortDesc);

    Object attr[] = null;

    try
    {
      attr = QueryBuilderUtils.getFilteredAttributes(dim, eStep.getErrorHandler());

      if ( (attr != null) && (attr.length > 0))
      {
        for (int i = 0; i < attr.length; i++)
        {
          choice.addIndexedChild(new OptionBean( ( (MDAttribute) attr[i]).toString(
              eStep.getQueryCustomizerContext().getDisplayLabelType()),
                                                ( (MDAttribute) attr[i]).
                                                getUniqueID(),
                                                ( (MDAttribute) attr[i]).
                                                getUniqueID().equals(
              dimAttribute)));
        }
      }
    }
    catch (Exception e)
    {
      eStep.getErrorHandler().error(e, getClass().getName(), "getAttributeChoice");
    }

    return choice;
  }

  //get a component for a set of values
  protected UINode getAttributeValueChoice(EditStep eStep,
                                           AttributeStep attributeStep,
                                           URLEncoder encoder,
                                           String shortDesc, int selectIndex[])
  {
    // Builds the attribute value choice: values come from the attribute's range dimension or from
    // the attribute itself, plain values are wrapped as members, and the saved value or values
    // decide the selection written to selectIndex[0].
    Vector v;

    String fullName = encoder.encodeParameter("bi_value1" + eStep.getEventOrigin());

    ChoiceBean choice = new NoMacChoiceBean(fullName);
    choice.setShortDesc(shortDesc);

    QueryCustomizerContext qcContext = eStep.getQueryCustomizerContext();
    MetadataManager mdm = qcContext.getMetadataManager();
    QueryAccessUtilities qau = qcContext.getAvailableQueryAccessUtilities();

    try
    {
      MDAttribute attr = mdm.getAttributeByUniqueID(attributeStep.getAttribute());
      MDDimension dim = mdm.getDimensionByUniqueID(attributeStep.getDimension());
      MDHierarchy hier = null;

      if (attributeStep.getHierarchy() != null)
      {
        hier = mdm.getHierarchyByUniqueID(attributeStep.getHierarchy());
      }

      // Returns the empty choice when the attribute or the dimension cannot be found; exceptions
      // from any lookup land in the catch below with the partly built choice.
      if ( (attr == null) || (dim == null))
      {
        return choice;
      }

      MDDimension rangeDim = null;

      // An attribute with a range dimension takes its values from that dimension's default
      // hierarchy; otherwise they come from QueryBuilderUtils using the attribute's owner property
      // and the dimension and hierarchy names.
      if ( (rangeDim = attr.getRangeDimension()) != null)
      {
        qau.getAutoSelection(rangeDim.getUniqueID(), null, mdm);
        String hierID = null;
        if (rangeDim.getDefaultHierarchy().getUniqueID() != null)
        {
        	hierID = rangeDim.getDefaultHierarchy().getUniqueID();
        }
        v = qau.getValues(rangeDim.getUniqueID(), hierID, MAX_DISPLAY_VAL, mdm);
      }
      else
      {
        String dName = dim.getName();
        String hName = null;

        if (hier != null)
        {
          hName = hier.getName();
        }

        v = QueryBuilderUtils.getAttributeValues(mdm, MAX_DISPLAY_VAL,
            attr.getStrPropertyValue("owner"), dName, hName,
            attr, eStep.getErrorHandler());
      }

      if (v != null)
      {
        Object object;
        DimensionMember dmem;
        // Only a single saved value is matched against each option's member ID, and its loop index
        // is stored in selectIndex[0].
        boolean flag = ( (attributeStep.getAttributeValues() != null) &&
                        (attributeStep.getAttributeValues().size() == 1));

        for (int i = 0; i < v.size(); i++)
        {
          object = v.elementAt(i);

          // Plain values are wrapped as DimensionMembers whose ID and label are both the value's
          // string.
          dmem = (object instanceof DimensionMember) ? (DimensionMember) object :
              new DimensionMember(object.toString(), object.toString());

          boolean sel = flag ? attributeStep.getAttributeValues().elementAt(0).
              equals(dmem.getDimMemberID()) : false;

          if (sel)
          {
            selectIndex[0] = i;
          }

          choice.addIndexedChild(new OptionBean(dmem.toString(),
                                                DimensionMember.getXML(dmem),
                                                sel));
        }

        // Several saved values become one combined option inserted at index 0 and selected, so
        // selectIndex[0] is set to 0; with a range dimension they are first resolved to members to
        // get their labels.
        if ( (attributeStep.getAttributeValues() != null) &&
            (attributeStep.getAttributeValues().size() > 1))
        {
          Vector avs = attributeStep.getAttributeValues();

          if (rangeDim != null)
          {
            avs = QueryBuilderUtils.getDimMembers(
                qcContext.getAvailableQueryAccessUtilities(),
                rangeDim.getUniqueID(),
                null,
                avs,
                null,
                qcContext.getDisplayMemberLabelType(),
                qcContext.getQueryContext(),
                qcContext.getMetadataManager(),
                eStep.getErrorHandler());
          }

          String commaDelim = DataUtils.
              getCommaDelimitedString(avs, 3);

          StringBuffer buffer = new StringBuffer();
          for (int i = 0; i < avs.size(); i++)
          {
            Object obj = avs.elementAt(i);
            final DimensionMember avsdm = (obj instanceof DimensionMember)  ?
                                          (DimensionMember) obj :
                                          new DimensionMember(obj.toString(),
                obj.toString());
            buffer.append(DimensionMember.getXML(avsdm));
          }
          choice.addIndexedChild(0,
                                 new OptionBean(commaDelim, buffer.toString(), true));
          selectIndex[0] = 0;
        }
      }
    }
    catch (Exception e)
    {
      eStep.getErrorHandler().error(e, getClass().getName(),
                                    "getAttributeValueChoice");
    }

    return choice;
  }

  // Get QDR Header
  protected UINode getQDRHeader(RenderingContext context, String parentFormName,
                                String sstr, String nameInXML,
                                  EditStep eStep,
                                  OlapQDR qdr, int qdrNum, int dimPos,
                                  int rowPos)
  {
    // Builds one collapsible QDR section: a title row with a show or hide link and, when visible,
    // intro text, an optional same-as checkbox and a table with one member choice per qualifying
    // dimension.
    QueryCustomizerContext qcContext = eStep.getQueryCustomizerContext();
    MetadataManager mdm = qcContext.getMetadataManager();
    MDDimension dim;

    String[] uiMeasureDims = qcContext.getUIMeasureDimensions();
    if (uiMeasureDims != null && uiMeasureDims.length == 0)
    {
      uiMeasureDims = null;
    }
    String eventOrigin = eStep.getEventOrigin();
    FileUtils.getImageBaseURI(context);

    // isQDRVisible decides whether only the title row is drawn or also the intro, checkbox and
    // member table.
    boolean visibleFlag = eStep.isQDRVisible(qdrNum);

    StackLayoutBean sBean = new StackLayoutBean();
    // The section ID is an underscore, the QDR name and the event origin, e.g. _bi_qdr1 plus
    // origin, matching the anchors that the measure choices and this table's rows refresh.
    sBean.setID("_" + nameInXML + eventOrigin);
    StackLayoutBean sBeanStamp = new StackLayoutBean();
    IconBean iBean = null;
    LinkBean lBean = null;

    if (!visibleFlag) //hidden
    {
      iBean = IconBean.getIconBean(context, "http://xmlns.oracle.com/uix/ui", "hideShowUndisclosed");
      lBean = new LinkBean();
      lBean.addIndexedChild(iBean);
      lBean.setShortDesc(eStep.getResourceString("showQDR"));
    }
    else //visible
    {
      iBean = IconBean.getIconBean(context, "http://xmlns.oracle.com/uix/ui", "hideShowDisclosed");
      lBean = new LinkBean();
      lBean.addIndexedChild(iBean);
      lBean.setShortDesc(eStep.getResourceString("hideQDR"));
    }

    //set Link
    String[][] queries =
        {{"bi_qdrVisible", qdrNum + (visibleFlag ? "0" : "1")}};
    // The toggle posts bi_showQDR with bi_qdrVisible set to the QDR number followed by 1 to show
    // or 0 to hide, e.g. 21 to open the second section while it is hidden.
    String linkScript = CaboUtils.getSubmitFormScriptWithEventTarget(context,
      false,
      true, false, parentFormName,
      eStep.getEventSource(), eStep.getEventOrigin(), null,
      "bi_showQDR",
      queries, eStep.getEventTarget("bi_showQDR"));
    lBean.setOnClick(linkScript);

    // A two-row layout: the toggle link and title, then an accent-colored rule cell spanning both
    // columns.
    TableLayoutBean headerTable = new TableLayoutBean();
    RowLayoutBean hRow = new RowLayoutBean();
    CellFormatBean cell = new CellFormatBean();
    cell.addIndexedChild(lBean);
    hRow.addIndexedChild(cell);

    cell = new CellFormatBean();
    cell.setWidth("100%");
    cell.addIndexedChild(new StyledTextBean(sstr, "OraHeaderSub"));
    hRow.addIndexedChild(cell);
    headerTable.addIndexedChild(hRow);
    RowLayoutBean horizontalRuleRow = new RowLayoutBean();
    CellFormatBean horizontalRuleCell = new CellFormatBean();
    horizontalRuleCell.setStyleClass("OraBGAccentDark");
    horizontalRuleCell.setColumnSpan(2);
    horizontalRuleRow.addIndexedChild(horizontalRuleCell);
    headerTable.addIndexedChild(horizontalRuleRow);

    sBean.addIndexedChild(headerTable);

    if (visibleFlag) //visible
    {
      String measName = null;
      try
      {
        measName = mdm.getMeasureDimension(null).toString(qcContext.getDisplayLabelType());
      }
      catch (MetadataManagerException mme)
      {
        eStep.getErrorHandler().error(mme, getClass().getName(), "getQDRHeader");
      }

      // Two-measure steps use the keys qdrIntro1 or qdrIntro2; other steps use qdrIntro.
      String rulekey = "qdrIntro";
      if (eStep.getStep() instanceof TwoMeasConditionStep)
        rulekey += qdrNum;
      sBean.addIndexedChild(new StyledTextBean(MessageFormat.format(eStep.
          getResourceString(
          rulekey), new String[]
          {measName}),
          "OraInstructionText"));

      boolean partialRender = CaboUtils.supportsPartialPage(context) &&
                            eStep.getQueryCustomizerContext().
                            isPartialRenderEnabled();

      // Only the second QDR of a two-measure step offers the same-as checkbox; when
      // isQDRSameAsDisabled is true the box is disabled and unchecked whatever the step holds.
      if ((qdrNum == 2) &&
          (eStep.getStep() instanceof TwoMeasConditionStep)) //the second qdr header
      {
        boolean sBoolean = ( (TwoMeasConditionStep) eStep.getStep()).
            isQDRSameAs();
        String qdrSameAs = MessageFormat.format(eStep.getResourceString(
            "qdrSameAs"), new String[]
                                                                   {measName});
        CheckBoxBean cBean = new CheckBoxBean("bi_qdrSameAs" + eventOrigin,
                                              qdrSameAs, sBoolean);

        if (eStep.isQDRSameAsDisabled())
        {
          cBean.setDisabled(true);
          cBean.setChecked(false);
        }
        else
        {
          cBean.setDisabled(false);
        }

        String[][] params =
            {
               {"source", eStep.getEventSource()},
               {"bi_cPath", eStep.getEventOrigin()},
               {"event", "bi_autoSubmit"}};

        // Clicking the checkbox auto-submits and refreshes only the second QDR section and, when
        // enabled, the message box.
        Vector v = new Vector();
        v.addElement("_bi_qdr2" + eventOrigin);
        if (CaboUtils.isMessageBoxRefreshed(context))
        {
          v.addElement("bi_messageBox" +
                       eStep.getEventSource());
        }

        String[] anchorIDs = (String[]) v.toArray(new String[v.size()]);
        String script = CaboUtils.getBaseSubmitFormScript(context, false, true, false, parentFormName, null, null, params, (String[][])null, true,
                                                          partialRender ? anchorIDs : null);
        cBean.setOnClick(script);

        sBean.addIndexedChild(cBean);
      }

      Vector vctr = new Vector();
      String dimID = eStep.getStep().getDimension();
      int idx = 0;

      // One row per QDR dimension, skipping null entries, the QDR's measure dimension, the step's
      // own dimension, dimensions listed as UI measure dimensions, and dimensions the metadata
      // manager cannot find.
      for (Enumeration e = qdr.getDimensions(); e.hasMoreElements(); )
      {
        final String dim0 = (String) e.nextElement();

        if ((dim0 == null) || (dim0.equals(qdr.getMeasureDim())) || (dim0.equals(dimID)))
        {
          continue;
        }

        String hierarchyName = (String) ((OlapQDRMember) qdr.getDimMember(dim0)).getHierarchy();

        //If dim0 is in uiMeasureDims, don't render it as a qdr
        boolean renderQDR = true;

        if (uiMeasureDims != null)
        {
          for (int u = 0; u < uiMeasureDims.length; u++)
          {
            if (dim0.equals(uiMeasureDims[u]))
            {
              renderQDR = false;
              break;
            }
          }
        }

        if (renderQDR)
        {
          try
          {
            if ( (dim = mdm.getDimensionByUniqueID(dim0)) != null)
            {
              // Row names continue with idx in render order, so the nth shown dimension's name
              // ends in n; field errors are looked up under that same name.
              String dimFullName = nameInXML + eventOrigin + idx;
              idx++;
              DictionaryData dd = new DictionaryData();
              String errorXML[] = eStep.getFieldError(dimFullName);
              // Every row of the second QDR is disabled while it mirrors the first.
              boolean dimDisabled =
                  ( (eStep.getStep() instanceof TwoMeasConditionStep) &&
                   (qdrNum == 2) &&
                   ( ( (TwoMeasConditionStep) eStep.getStep()).isQDRSameAs()));
              // A field error on a row puts its prompt, message, anchor and the error type into
              // the row's data, which the message layout bean binds to.
              if (errorXML != null)
              {
                dd.put(UIConstants.PROMPT_ATTR, errorXML[1]);
                dd.put(UIConstants.MESSAGE_ATTR, errorXML[2]);
                dd.put(UIConstants.ANCHOR_ATTR,
                       dimFullName + "bi_stepError");
                dd.put(UIConstants.MESSAGE_TYPE_ATTR,
                       "error");
              }
              dd.put(DISABLED_KEY, new Boolean(dimDisabled));
              dd.put("text",
                     dim.toString(qcContext.getDisplayLabelType()));
              dd.put("bi_dim", dimFullName);

              int[] selectedIndexHolder = new int[1];
              selectedIndexHolder[0] = 0;

              // Each row carries its own member list under this key, and the shared choice below
              // binds its options to it.
              dd.put(QDR_DIMENSION_MEMBER_LIST,
                     getQDRDimMemberList(eStep, qdr, dim0,
                                         dim.toString(
                  qcContext.getDisplayLabelType()), dimPos,
                                         rowPos, qdrNum, dimFullName,
                                         selectedIndexHolder));

              ScriptBean dField = new ScriptBean();
              FormValueBean lovUpdate = null;
              String choicePopupHandlerFunctionName = CaboUtils.getChoicePopupCallbackFunctionName(context, parentFormName, dimFullName);
              String choicePopupHandlerBody = CaboUtils.getChoicePopupCallbackFunction(parentFormName, dimFullName, choicePopupHandlerFunctionName, 0, true);

              dField.setText(choicePopupHandlerBody);

              Vector v = new Vector();
              v.addElement("_" + nameInXML + eventOrigin);
              if (CaboUtils.isMessageBoxRefreshed(context))
              {
                v.addElement("bi_messageBox" +
                             eStep.getEventSource());
              }

              String[] anchorIDs = (String[]) v.toArray(new String[v.size()]);
              String vars =  CaboUtils.getBaseSubmitFormScript(context, false, true, false, parentFormName, null, null, new String[][]
                                                         {
                                                             {"source",
                                                             eStep.
                                                             getEventSource()},
                                                             {"bi_cPath",
                                                             eStep.
                                                             getEventOrigin()},
                                                             {"event",
                                                             "bi_autoSubmit"}},
                                                         (String[][])null, true, partialRender ? anchorIDs : null);

              // The popup tag is the dimension ID, with ';' and the hierarchy appended when the
              // QDR member has a hierarchy.
              Object choicePopupHandlerReturnValue[] = CaboUtils.generateOnChangePopupHandler(context,
                  eStep,
                  parentFormName,
                  choicePopupHandlerFunctionName,
                  (hierarchyName == null) ? dim0 : dim0 + ";" + hierarchyName,
                  dimFullName,
                  vars, partialRender ? anchorIDs : null);

              String onChangeKey = (String) choicePopupHandlerReturnValue[0];
              dd.put(ON_CHANGE_KEY, onChangeKey);
              dd.put(ON_FOCUS_KEY, CaboUtils.generateOnFocusPopupHandler());
              vctr.addElement(dd);

              sBeanStamp.addIndexedChild( (UINode)
                                         choicePopupHandlerReturnValue[1]);
              sBeanStamp.addIndexedChild(dField);

              ScriptBean rField = new ScriptBean();
              choicePopupHandlerBody = CaboUtils.getChoiceResetScript(
                  parentFormName, dimFullName, selectedIndexHolder[0]);
              rField.setText(choicePopupHandlerBody);

              sBeanStamp.addIndexedChild(rField);

              lovUpdate = CaboUtils.getLovUpdateFormValue(context, parentFormName);
              if (lovUpdate != null)
              {
                sBeanStamp.addIndexedChild(lovUpdate);
              }
            }
          }
          catch (MetadataManagerException mme)
          {
            eStep.getErrorHandler().error(mme, getClass().getName(), "getQDRHeader");
          }
        }
      }

      // The kept rows become the table data, so the table has one row per dimension that passed
      // the filters above.
      DictionaryData[] data = new DictionaryData[vctr.size()];
      vctr.copyInto(data);

      // QDR table
      TableBean tableBean = new TableBean();
      // The same 80% width and header binding as the condition table, with the title as summary.
      tableBean.setSummary(sstr);
      tableBean.setNameTransformed(false);
      tableBean.setWidth("80%");
      tableBean.setColumnHeaderStamp(new DataTextNode(new DataBoundValue(COLUMN_TEXT)));
      tableBean.setTableData(new ArrayDataSet(data));

      String chooseValue = "chooseQDRValue";

      if (eStep.getStep() instanceof TwoMeasConditionStep)
        chooseValue += qdrNum;
      String[] headers =
          {
             eStep.getResourceString("qdrDimension"),
             MessageFormat.format(eStep.getResourceString(chooseValue),
                                  new String[]
                                  {measName})};
      tableBean.setColumnHeaderData(new ArrayDataSet(headers, COLUMN_TEXT));

      // Two columns: the dimension label at 25% and the member choice at 75%.
      DictionaryData[] cFormats =
          {
             new DictionaryData("width", "25%"),
             new DictionaryData("width", "75%")
      };
      tableBean.setColumnFormats(new ArrayDataSet(cFormats));

      tableBean.addIndexedChild(new DataTextNode("text"));

      // One choice serves every row: name, tooltip, disabled flag, options, onChange and onFocus
      // all bind to that row's data keys.
      ChoiceBean dimChoice = new NoMacChoiceBean();
      dimChoice.setAttributeValue(UIConstants.SHORT_DESC_ATTR,
                                  new DataBoundValue("text"));
      dimChoice.setNameBinding("bi_dim");
      dimChoice.setAttributeValue(UIConstants.DISABLED_ATTR,
                                  new DataBoundValue(DISABLED_KEY));

      OptionBean optionTemplate = new OptionBean();
      optionTemplate.setTextBinding("text");
      optionTemplate.setValueBinding("bi_qdrMember");
      optionTemplate.setAttributeValue(UIConstants.SELECTED_ATTR,
                                       new DataBoundValue("selected"));
      dimChoice.setIndexedNodeList(new DataObjectListNodeList(optionTemplate,
          new DataBoundValue(QDR_DIMENSION_MEMBER_LIST)));

      dimChoice.setAttributeValue(UIConstants.ON_CHANGE_ATTR,
                                  new DataBoundValue(ON_CHANGE_KEY));
      dimChoice.setAttributeValue(UIConstants.ON_FOCUS_ATTR,
                                  new DataBoundValue(ON_FOCUS_KEY));
      MessageLayoutBean messageBean = new MessageLayoutBean();
      messageBean.setAttributeValue(UIConstants.PROMPT_ATTR,
                                    new DataBoundValue(UIConstants.PROMPT_ATTR));
      messageBean.addIndexedChild(dimChoice);
      messageBean.setMessageTypeBinding(UIConstants.MESSAGE_TYPE_ATTR);
      messageBean.setMessageBinding(UIConstants.MESSAGE_ATTR);
      messageBean.setAttributeValue(UIConstants.ANCHOR_ATTR,
                                    new DataBoundValue(UIConstants.ANCHOR_ATTR));
      tableBean.addIndexedChild(messageBean);

      // Render core script for updating LOV on parent form
      ScriptBean bean_core = CaboUtils.getBICoreScriptBean(context);
      if (bean_core != null)
      {
        tableBean.addIndexedChild(bean_core);
      }

      sBean.addIndexedChild(tableBean);
      // sBeanStamp, holding every row's popup and reset scripts, follows the table so the scripts
      // are written with the section.
      sBean.addIndexedChild(sBeanStamp);
    }

    return sBean;
  }

  // get Dim Members, selectedIndexHolder is used for default selected QDR
  protected ArrayDataSet getQDRDimMemberList(EditStep  eStep,
                                             OlapQDR qdr, String dim_uniqueID, String dimNameString,
                                             int dimPos, int rowPos, int qdrNum,
                                             String mPath, int selectedIndexHolder[])
  {
    // Builds the option rows for one QDR dimension choice, each with bi_qdrMember, text and
    // selected keys. In order: a blank selected row when the second QDR mirrors the first, a
    // varying row, the sample members, the fixed member if it was not among them, and a final More
    // row valued lovFilter. The selected row's position goes into selectedIndexHolder[0].
    Vector ds_vctr = new Vector();
    OlapQDRMember odm;
    DimensionMember dm;
    String str = null;

    QueryCustomizerContext qcContext = eStep.getQueryCustomizerContext();
    MetadataManager mdm = qcContext.getMetadataManager();
    boolean selectedFlag;
    int i = 0;
    int dimEdge = qcContext.getSelectedQueryAccessUtilities().getDimEdge(dim_uniqueID);
    int dimLayer = qcContext.getSelectedQueryAccessUtilities().getDimLayer(dim_uniqueID, dimEdge);

    // Varying is offered only when the EditStep allows it and either this dimension is on edge 2
    // while the step's dimension edge is below 2, or both share an edge and this dimension's layer
    // is below the step's.
    boolean allowVaried = eStep.isQualifierVariesAllowed() && ( ( (dimEdge == 2) &&
                (dimPos < 2)) || ( (dimEdge == dimPos) && (dimLayer < rowPos)));

    // first option
    // check for error
    String errorXMLStatement[] = eStep.getFieldError(mPath);
    boolean synchStepDims = false;

    if ( (eStep.getStep() instanceof TwoMeasConditionStep) &&
        (qdrNum == 2))
    {
      synchStepDims = ( ( (TwoMeasConditionStep) eStep.getStep()).
                       isQDRSameAs());
    }

    // While mirroring, a blank row is added first and selected; the later rows are then never
    // flagged selected, since each check requires synchStepDims to be false.
    if (synchStepDims)
    {
      DictionaryData data = new DictionaryData();
      data.put("bi_qdrMember", "");
      data.put("text", "");
      data.put("selected", new Boolean(true));
      selectedIndexHolder[0] = 0;
      ds_vctr.addElement(data);
      i++;
    }
    odm = (OlapQDRMember) qdr.getDimMember(dim_uniqueID);
    str = (odm != null) ? (String) odm.getHierarchy() : null;

    // The varying row reads qdrSelPage for a dimension on edge 2 and qdrEach otherwise, formatted
    // with the dimension name.
    final String rStr = (dimEdge == 2) ? eStep.getResourceString("qdrSelPage") :
                             eStep.getResourceString("qdrEach");

    DictionaryData data = new DictionaryData();
    data.put("text", MessageFormat.format(rStr, new String[]
        {dimNameString}));
    // The varying row is selected when there is no error and no mirroring and the saved member has
    // type 1, or when the error's first element is bi_qdrVaryErr and there is no mirroring.
    selectedFlag = ( (errorXMLStatement == null) && (!synchStepDims) &&
                    (odm != null) &&
                    (odm.getType() == 1)) ||
                   ( (errorXMLStatement != null) &&
                    "bi_qdrVaryErr".equals(errorXMLStatement[0]) && (!synchStepDims));

    data.put("selected", new Boolean(selectedFlag));

    if (selectedFlag)
    {
      selectedIndexHolder[0] = i;
    }

    // When varying is not offered the row is kept only for a saved type 1 member, valued
    // bi_qdrVaryErr; when it is offered the row is kept with an empty value.
    if (!allowVaried)
    {
      if ( (odm != null) && (odm.getType() == 1))
      {
        data.put("bi_qdrMember", "bi_qdrVaryErr");
        ds_vctr.addElement(data);
        i++;
      }
    }
    else
    {
      data.put("bi_qdrMember", "");
      ds_vctr.addElement(data);
      i++;
    }

    String mID = null;
    boolean dimMemberFound = false;
    Object obj = null;

    // A type 0 member is a fixed choice whose data string is the member ID matched against the
    // samples.
    if ( (odm != null) && (odm.getType() == 0))
    {
      mID = odm.getData().toString();
    }

    // Example with no error, no mirroring, varying offered, fixed m5 and samples m1 and m5: rows
    // are varying 0, m1 1, m5 2 selected, More 3, so the holder ends at 2.
    Vector v =
        qcContext.getSelectedQueryAccessUtilities().getValues(dim_uniqueID, str,
        MAX_DISPLAY_VAL, mdm, qcContext.getDisplayMemberLabelType());

    for (int j = 0; j < v.size(); j++)
    {
      try
      {
        DictionaryData dd = new DictionaryData();
        obj = v.elementAt(j);
        dm = (DimensionMember) obj;
        dd.put("bi_qdrMember", DimensionMember.getXML(dm));
        dd.put("text", dm.toString());
        // dimMemberFound records that the fixed member was among the samples even when an error or
        // mirroring keeps it unselected.
        selectedFlag =
            ( (mID != null) && (dm.getDimMemberID().equals(mID)));

        if (selectedFlag)
        {
          dimMemberFound = true;
        }

        selectedFlag = ( (errorXMLStatement == null) && (selectedFlag) && (!synchStepDims));

        if (selectedFlag)
        {
          selectedIndexHolder[0] = i;
        }

        dd.put("selected", new Boolean(selectedFlag));
        ds_vctr.addElement(dd);
        i++;
      }
      catch (BIIOException bioe)
      {
        eStep.getErrorHandler().error(bioe, getClass().getName(), "getQDRDimMemberList");
      }
    }

    // add the fixed member if it is not in the list
    if ((mID != null) && (!dimMemberFound))
    {
      // A fixed member missing from the samples is fetched with its hierarchy and level and
      // appended before More.
      obj = QueryBuilderUtils.getDimMember(qcContext.getAvailableQueryAccessUtilities(), dim_uniqueID,
        (String) odm.getHierarchy(), mID,
        QueryBuilderUtils.getLevelName((String) odm.getLevel(), mdm,
                                         eStep.getErrorHandler()),
        qcContext.getDisplayMemberLabelType(),
        qcContext.getQueryContext(),
        qcContext.getMetadataManager(), eStep.getErrorHandler());

      if (obj != null)
      {
        try
        {
          DictionaryData dd = new DictionaryData();
          DimensionMember tmpDM = (DimensionMember)obj;
          dd.put("bi_qdrMember", DimensionMember.getXML(tmpDM));
          dd.put("text", tmpDM.toString());
          selectedFlag = ( (errorXMLStatement == null) && (!synchStepDims));

          if (selectedFlag)
          {
            selectedIndexHolder[0] = i;
          }

          dd.put("selected", new Boolean(selectedFlag));
          ds_vctr.addElement(dd);
          i++;
        }
        catch (BIIOException bioe)
        {
          eStep.getErrorHandler().error(bioe, getClass().getName(), "getQDRDimMemberList");
        }
      }
    }

    //last option -- LOV
    DictionaryData dd = new DictionaryData();
    dd.put("bi_qdrMember", "lovFilter");
    dd.put("text", eStep.getResourceString("more"));

    // More is selected only when the field error's first element is lovFilter.
    boolean sel = ( (errorXMLStatement != null) &&
                   errorXMLStatement[0].equals("lovFilter"));

    dd.put("selected", new Boolean(sel));

    ds_vctr.addElement(dd);

    DictionaryData[] ds = new DictionaryData[ds_vctr.size()];
    ds_vctr.copyInto(ds);
    return new ArrayDataSet(ds);
  }

  /**
   * Places a control in a cell with the OraFieldText style and wrapping disabled; every row helper
   * uses it.
   */
  protected CellFormatBean cellWrapControl(UINode uiNode)
  {
    CellFormatBean cellBean = new CellFormatBean();
    cellBean.setStyleClass("OraFieldText");
    cellBean.addIndexedChild(uiNode);
    cellBean.setWrappingDisabled(true);
    return cellBean;
  }

  /**
   * Wraps one control in a row; a form control's row gets an underscore plus its name as ID, the
   * same form used in the anchor lists.
   */
  protected RowLayoutBean rowWrapControl(UINode uiNode)
  {
    RowLayoutBean rowBean = new RowLayoutBean();
    if (uiNode instanceof FormElementBean)
    {
      String fullName = ((FormElementBean)uiNode).getName();
      rowBean.setID("_" + fullName);
    }
    rowBean.addIndexedChild(cellWrapControl(uiNode));
    return rowBean;
  }

  /**
   * Like rowWrapControl, but passes the control through getErrorControl first so a field error is
   * shown with it.
   */
  protected RowLayoutBean rowWrapControlWithMessage(UINode uiNode, EditStep eStep)
  {
    RowLayoutBean rowBean = new RowLayoutBean();
    if (uiNode instanceof FormElementBean)
    {
      String fullName = ((FormElementBean)uiNode).getName();
      rowBean.setID("_" + fullName);
    }
    rowBean.addIndexedChild(cellWrapControl(getErrorControl(uiNode, eStep)));
    return rowBean;
  }

  /**
   * Puts each non-null control in its own cell followed by a 10-wide gap cell; one gap instance is
   * reused for all gaps, and a null array gives an empty row.
   */
  protected RowLayoutBean rowWrapControls(UINode[] uiNodes)
  {
    RowLayoutBean rowBean = new RowLayoutBean();
    CellFormatBean cellBean = new CellFormatBean();
    cellBean.setWidth("10");

    if (uiNodes != null)
    {
      for (int i = 0; i < uiNodes.length; i++)
      {
        if (uiNodes[i] != null)
        {
          rowBean.addIndexedChild(cellWrapControl(uiNodes[i]));
          rowBean.addIndexedChild(cellBean);
        }
      }
    }

    return rowBean;
  }

  /**
   * Turns a choice into a list-of-values picker: it appends a More option valued lovFilter, sets
   * the popup onFocus and onChange handlers, and adds the popup node, callback script, reset
   * script, core script and LOV update field to stack. It returns the same choice, and callers
   * must place stack as well. Every caller adds its other options first, so More ends up last.
   */
  protected ChoiceBean enableLOV(EditStep eStep, RenderingContext context, String parentFormName,
                                 ChoiceBean choice, int width, int height,
                                 String dimTag, String shortDesc,
                                 boolean submitFormFlag,
                                 boolean currentSelectionFlag,
                                 String[] anchorIDs, int selectedIndex, StackLayoutBean stack)
  {
    String[] errorXML = eStep.getFieldError(choice.getName());
    OptionBean optionBean = null;

    // More is selected only when the field error's first element is lovFilter.
    optionBean = new OptionBean(eStep.getResourceString("more"), "lovFilter");
    optionBean.setSelected( (errorXML != null) &&
                           (errorXML[0].equals("lovFilter")));
    choice.addIndexedChild(optionBean);

    ScriptBean dField = new ScriptBean();
    ScriptBean beanCore = CaboUtils.getBICoreScriptBean(context);
    FormValueBean lovUpdate = CaboUtils.getLovUpdateFormValue(context, parentFormName);
    String choicePopupHandlerFunctionName = CaboUtils.getChoicePopupCallbackFunctionName(context, parentFormName, choice.getName());
    // The callback gets 1 when a current-selection option heads the list and 0 otherwise.
    String choicePopupHandlerFunctionBody = CaboUtils.getChoicePopupCallbackFunction(parentFormName, choice.getName(), choicePopupHandlerFunctionName, currentSelectionFlag ? 1 : 0, submitFormFlag);

    dField.setText(choicePopupHandlerFunctionBody);

    choice.setOnFocus(CaboUtils.generateOnFocusPopupHandler());

    String onChangeFunctionBody = null;

    // With submitFormFlag the change handler also auto-submits with source, bi_cPath and event
    // bi_autoSubmit, passing anchorIDs for a partial refresh.
    if (submitFormFlag)
    {
      String[][] vars =
      {
         {"source",eStep.getEventSource()},
         {"bi_cPath",eStep.getEventOrigin()},
         {"event","bi_autoSubmit"}};
      onChangeFunctionBody = CaboUtils.getBaseSubmitFormScript(context, false, true, false, parentFormName, null, null, vars, (String[][])null, true, anchorIDs);
    }

    // Element 0 of the result is the onChange script; element 1 is a node that is added to stack.
    Object choicePopupHandlerReturnValue[] = CaboUtils.generateOnChangePopupHandler(context, eStep, parentFormName, choicePopupHandlerFunctionName, dimTag, choice.getName(), onChangeFunctionBody, anchorIDs);

    String onChangeKey = (String) choicePopupHandlerReturnValue[0];

    choice.setOnChange(onChangeKey);
    stack.addIndexedChild( (UINode) choicePopupHandlerReturnValue[1]);
    stack.addIndexedChild(dField);
    ScriptBean rField = new ScriptBean();

    // The reset script is built with selectedIndex, the position of the saved option in the
    // finished list.
    choicePopupHandlerFunctionBody = CaboUtils.getChoiceResetScript(parentFormName, choice.getName(), selectedIndex);

    rField.setText(choicePopupHandlerFunctionBody);

    stack.addIndexedChild(rField);

    if (beanCore != null)
    {
      stack.addIndexedChild(beanCore);
    }

    if (lovUpdate != null)
    {
      stack.addIndexedChild(lovUpdate);
    }

    return choice;
  }

  /**
   * Returns the value editor for a data type: Boolean gives a choice valued bi_1 and bi_0, Date a
   * validated date field, String a text input, and numeric types a text input with the formatted
   * number. For an unrecognized type, or a numeric type whose value is not a Number, it returns
   * null.
   */
  protected UINode getValueEditor(EditStep eStep, String dataType, String fullName,
                                  String shortDesc, Object value)
  {
    UINode bean = null;
    String[] errors = (eStep.getFieldError(fullName) != null) ?
          eStep.getFieldError(fullName) : null;
    if (dataType.equals("Boolean"))
    {
      ChoiceBean choiceBean = new ChoiceBean(fullName);
      choiceBean.addIndexedChild(new OptionBean(eStep.getResourceString(
          Boolean.TRUE.toString()),
                                                "bi_1",
                                                Boolean.TRUE.equals(value)));
      choiceBean.addIndexedChild(new OptionBean(eStep.getResourceString(
          Boolean.FALSE.toString()),
                                                "bi_0",
                                                Boolean.FALSE.equals(value)));
      choiceBean.setShortDesc(shortDesc);
      bean = choiceBean;
    }
    else if (dataType.equals("Date"))
    {
      // The locale's SimpleDateFormat supplies both the validator pattern and the display format.
      SimpleDateFormat format = (SimpleDateFormat) QueryBuilderUtils.getDateFormat(eStep.getLocale());
      MessageDateFieldBean dateBean = new MessageDateFieldBean();
      dateBean.setName(fullName);
      dateBean.setOnSubmitValidater(new DateValidater(format.toPattern()));
      // The tip shows a sample date, December 31 at 11:59 PM of the current year, formatted with
      // that pattern.
      Calendar dec31 = Calendar.getInstance();
      dec31.set(Calendar.MONTH, Calendar.DECEMBER);
      dec31.set(Calendar.DAY_OF_MONTH, 31);
      dec31.set(Calendar.HOUR, 11);
      dec31.set(Calendar.MINUTE, 59);
      dec31.set(Calendar.AM_PM, Calendar.PM);
      dateBean.setTip(MessageFormat.format(eStep.getResourceString("dateTip"),
          new String []{format.format(dec31.getTime())}));
      // A field error's first element replaces the saved date; otherwise value is cast to Date and
      // formatted.
      dateBean.setAttributeValue(UIConstants.VALUE_ATTR,
           errors != null ? errors[0] : format.format((Date)value));
      dateBean.setShortDesc(shortDesc);
      bean = dateBean;
    }
    else if (dataType.equals("String"))
    {
      TextInputBean txtBean = new TextInputBean(fullName,
           (String) value,
                                                10, 1);
      txtBean.setShortDesc(shortDesc);
      bean = txtBean;
    }
    else if (QueryBuilderUtils.isNumeric(dataType) && value instanceof Number)
    {
      // A field error's first element replaces the formatted number; the String branch does not
      // read errors.
      String text = DataUtils.formatNumber((Number) value, eStep.getLocale());
      TextInputBean txtBean = new TextInputBean(fullName,
           errors != null ? errors[0] : text, 10, 1);
      txtBean.setShortDesc(shortDesc);
      bean = txtBean;
    }

    return bean;
  }

  /**
   * Returns the operator label keys for a data type and for one- or two-measure comparison, or
   * null for a null or unrecognized type. getOperatorChoice pairs them by index with
   * QueryBuilderUtils.getOperators for the same arguments, so each table's order must follow those
   * codes.
   */
  protected String[] getLabelKeys(String dataType, boolean twoMeas)
  {
    String[] labels = null;

    if (dataType != null)
    {
      if (dataType.equals("Boolean"))
        {labels = (twoMeas) ? m_twoMeasBool : m_measBool;}
      else if (dataType.equals("Date"))
        {labels = (twoMeas) ? m_twoMeasDate : m_measDate;}
      else if (dataType.equals("String"))
        {labels = (twoMeas) ? m_twoMeasString : m_measString;}
      else if (QueryBuilderUtils.isNumeric(dataType))
        {labels = (twoMeas) ? m_twoMeasNum : m_measNum;}
    }

    return labels;
  }

  /**
   * Label key tables, one per data type for single-measure comparisons; m_measString starts with
   * the match operator keys before the comparison keys.
   */
  protected static final String[] m_measBool =
      {"measValOpSymbolAndDesc4"};
  protected static final String[] m_measDate =
      {
      "measValOpSymbolAndDesc6", "measValOpSymbolAndDesc7",
      "measValOpSymbolAndDesc8", "measValOpSymbolAndDesc9",
      "measValOpSymbolAndDesc4", "measValOpSymbolAndDesc5"
      };
  protected static final String[] m_measString =
      {
      "matchOp0", "matchOp1", "matchOp2", "matchOp3", "matchOp4",
      "measValOpSymbolAndDesc0", "measValOpSymbolAndDesc1",
      "measValOpSymbolAndDesc2", "measValOpSymbolAndDesc3"
      };
  protected static final String[] m_measNum = {
      "measValOpSymbolAndDesc0", "measValOpSymbolAndDesc1",
      "measValOpSymbolAndDesc2", "measValOpSymbolAndDesc3",
      "measValOpSymbolAndDesc4", "measValOpSymbolAndDesc5",
  };

  /**
   * Label key tables for two-measure comparisons, used by TwoMeasNumStep.
   */
  protected static final String[] m_twoMeasBool =
      {
        "twoMeasOpSymbolAndDesc4", "twoMeasOpSymbolAndDesc5",
      };
  protected static final String[] m_twoMeasDate =
      {
      "twoMeasOpSymbolAndDesc6", "twoMeasOpSymbolAndDesc7",
      "twoMeasOpSymbolAndDesc8", "twoMeasOpSymbolAndDesc9",
      "twoMeasOpSymbolAndDesc4", "twoMeasOpSymbolAndDesc5"
      };
  /**
   * Empty, so getOperatorChoice can only pair it with an empty operator list.
   */
  protected static final String[] m_twoMeasString =
      {};
  protected static final String[] m_twoMeasNum = {
      "twoMeasOpSymbolAndDesc0", "twoMeasOpSymbolAndDesc1",
      "twoMeasOpSymbolAndDesc2", "twoMeasOpSymbolAndDesc3",
      "twoMeasOpSymbolAndDesc4", "twoMeasOpSymbolAndDesc5",
  };
}
