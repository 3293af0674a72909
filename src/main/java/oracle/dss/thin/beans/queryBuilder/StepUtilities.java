/*
 * Turns query selection steps into readable, localized descriptions for the thin query builder UI,
 * and creates empty step objects from the element name of a saved state node.
 * generateStepDescription first returns any description already stored on the step. Otherwise it
 * branches on the step's type, loads a template from the UI's resource strings and fills its
 * placeholder tokens with text from the helper methods for measures, levels, members, operators
 * and values. It then stores a data-only description in slot 0 and a global description with the
 * action and level prefix in slot 2 of the step. Metadata lookups go through a
 * QueryCustomizerContext, which is obtained only when the UI is a QueryPage. Lookup errors go to
 * the UI's error handler, and the description keeps whatever text had been built so far.
 */
package oracle.dss.thin.beans.queryBuilder;

import java.text.MessageFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.DimensionMember;
import oracle.dss.datautil.QueryBuilderUtils;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataManager.common.MDAttribute;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MDLevel;
import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.OlapQDRMember;
import oracle.dss.selection.sortStep.ConditionSortStep;
import oracle.dss.selection.sortStep.MemberSortStep;
import oracle.dss.selection.step.AllStep;
import oracle.dss.selection.step.AttributeStep;
import oracle.dss.selection.step.BasicFamilyStep;
import oracle.dss.selection.step.ConditionStep;
import oracle.dss.selection.step.DrillLevelStep;
import oracle.dss.selection.step.FamilyLevelStep;
import oracle.dss.selection.step.FamilyStep;
import oracle.dss.selection.step.FirstLastStep;
import oracle.dss.selection.step.MatchStep;
import oracle.dss.selection.step.MeasValRangeStep;
import oracle.dss.selection.step.MeasValStep;
import oracle.dss.selection.step.MemberStep;
import oracle.dss.selection.step.RangeStep;
import oracle.dss.selection.step.RangeTimeStep;
import oracle.dss.selection.step.SavedSelectionStep;
import oracle.dss.selection.step.Step;
import oracle.dss.selection.step.TopBottomStep;
import oracle.dss.selection.step.TopBottomSumStep;
import oracle.dss.selection.step.TupleStep;
import oracle.dss.selection.step.TwoMeasNumRangeStep;
import oracle.dss.selection.step.TwoMeasNumStep;
import oracle.dss.thin.beans.BaseThinBeanUI;
import oracle.dss.util.QDR;
import oracle.dss.util.xml.ObjectNode;

public class StepUtilities
{
  protected ResourceBundle m_stepsStrings;
  /**
   * Placeholder tokens that the resource templates contain; generateStepDescription passes the
   * same literals directly to replace.
   */
  protected static final String FIRST_MEASURE = "{SALES}";
  protected static final String COMPARISON_MEASURE = "{COSTS}";
  protected static final String FAMILY_VALUES = "{TV}";

  /**
   * onlyDimMeas is passed through to getMeasureDesc and decides whether the other QDR dimensions
   * are listed after a measure. getGlobalDesc selects both which stored slot is checked and which
   * of the two built strings is returned.
   */
  public static String generateStepDescription(Step step, BaseThinBeanUI ui, boolean onlyDimMeas, boolean getGlobalDesc)
  {
    QueryCustomizerContext qcc = null;
    String[] measDims = null;
    // Only a QueryPage supplies a context, so for any other UI qcc and measDims stay null and
    // getLevelDescription returns empty text.
    if (ui instanceof QueryPage) {
      qcc = ((QueryPage)ui).getQueryCustomizerContext();
      measDims = qcc.getUIMeasureDimensions();
    }
    // A step that already holds a description returns it at once, with no metadata lookup. Slot 2
    // holds the global text and slot 0 the data text, matching what the end of this method writes.
    String dataDesc = getGlobalDesc ? step.getDescription(2) : step.getDescription(0);
    if (dataDesc != null) return dataDesc;

    dataDesc = null;
    // The action word is worked out before the type branch, but it is used only in the final
    // format of the global description.
    String actionDesc = getActionDescription(step, ui);

    if ((step instanceof AllStep)) {
      dataDesc = getLevelDescription(step, qcc, ui);
    } else if ((step instanceof SavedSelectionStep)) {
      dataDesc = ((SavedSelectionStep)step).getName();
    } else if ((step instanceof MemberStep)) {
      MemberStep mbrStep = (MemberStep)step;
      Vector mbrList = mbrStep.getMembers();
      Vector levels = mbrStep.getLevels();
      // With a context, the raw member IDs are replaced by display members in the configured label
      // type. Without one, the stored values are listed as they are.
      if (qcc != null)
      mbrList = QueryBuilderUtils.getDimMembers(qcc.getAvailableQueryAccessUtilities(), step.getDimension(), 
        step.getHierarchy(), mbrList, levels, 
        qcc.getDisplayMemberLabelType(), qcc.getQueryContext(), 
        qcc.getMetadataManager(), ui.getErrorHandler());
      int numMbrs = mbrList == null ? 0 : mbrList.size();
      // A null or empty member list falls back to the stepNoMembers resource text instead of an
      // empty string.
      if (numMbrs != 0)
        dataDesc = DataUtils.getCommaDelimitedString(mbrList, 3);
      else
        dataDesc = ui.getResourceString("stepNoMembers");
    }
    else if ((step instanceof TopBottomStep)) {
      TopBottomStep tbStep = (TopBottomStep)step;
      dataDesc = ui.getResourceString("orderTopBot");
      // replace changes only the first occurrence of a token, so each placeholder is expected once
      // per template.
      dataDesc = replace(dataDesc, "{SALES}", getMeasureDesc(tbStep.getDimension(), tbStep.getMeasure(), tbStep.getQDR(), measDims, qcc, ui, onlyDimMeas));

      // The numeric top/bottom type is appended to form the resource key, for example type 1 looks
      // up "topBotType1".
      String tb = ui.getResourceString("topBotType" + tbStep.getTopBottomType());
      dataDesc = replace(dataDesc, "{TOP}", tb);

      tb = "";
      if (tbStep.isPercent()) tb = ui.getResourceString("percentSign");
      // The position is formatted for the UI locale, and the percent sign resource is appended
      // when the step is a percentage. For example, position 10 as a percent yields "10" followed
      // by that sign, which replaces "{10}".
      tb = DataUtils.formatNumber(tbStep.getPosition(), ui.getLocale()) + tb;
      dataDesc = replace(dataDesc, "{10}", tb);
    } else if ((step instanceof TopBottomSumStep))
    {
      TopBottomSumStep tbStep = (TopBottomSumStep)step;
      String title = ui.getResourceString("orderTopBotSum");
      String meas = getMeasureDesc(tbStep.getDimension(), tbStep.getMeasure(), tbStep.getQDR(), measDims, qcc, ui, onlyDimMeas);
      dataDesc = replace(title, "{SALES}", meas);
      String tb = ui.getResourceString("topBotSumType" + tbStep.getTopBottomType());
      dataDesc = replace(dataDesc, "{TOP}", tb);
      // The percentage is formatted for the locale with no sign appended and fills the "{12}"
      // token.
      tb = DataUtils.formatNumber(tbStep.getPercentage(), ui.getLocale());
      dataDesc = replace(dataDesc, "{12}", tb);
    } else if ((step instanceof MeasValStep)) {
      MeasValStep measValStep = (MeasValStep)step;
      dataDesc = ui.getResourceString("orderMeasVal");
      dataDesc = replace(dataDesc, "{SALES}", getMeasureDesc(measValStep.getDimension(), measValStep.getMeasure(), measValStep.getQDR(), measDims, qcc, ui, onlyDimMeas));
      try {
        // For String measures, the operator's index in the list returned by getOperators picks the
        // key. Indices 0 to 4 use "matchOp" + index, and later ones use "measValOpSymbol" + (index
        // - 5), so index 6 gives "measValOpSymbol1". If no entry matches, key stays null.
        // Non-String measures use the operator code itself as the suffix.
        MDMeasure measure = qcc.getMeasureByUniqueID(measValStep.getMeasure());
        String key = null;
        int operator = measValStep.getCmpOperator();
        if (measure.getDataType().equals("String")) {
          int[] operators = QueryBuilderUtils.getOperators(measure.getDataType(), false);
          if (operators != null) {
            for (int i = 0; i < operators.length; i++) {
              if (operator == operators[i]) {
                if (i < 5)
                  key = "matchOp" + i;
                else
                  key = "measValOpSymbol" + (i - 5);
                break;
              }
            }
          }
        }
        else {
          key = "measValOpSymbol" + operator;
        }
        dataDesc = replace(dataDesc, "{>}", ui.getResourceString(key));
      } catch (MetadataManagerException mme) {
        ui.getErrorHandler().error(mme, StepUtilities.class.getName(), "generateStepDescription");
      }

      Object value = measValStep.getCmpValue();
      // The comparison value is rendered by getValueDescription, so dates and numbers follow the
      // UI locale.
      dataDesc = replace(dataDesc, "{10000.0}", getValueDescription(ui, value));
    } else if ((step instanceof MeasValRangeStep)) {
      MeasValRangeStep measValRngStep = (MeasValRangeStep)step;
      dataDesc = ui.getResourceString("orderMeasValRange");
      dataDesc = replace(dataDesc, "{SALES}", getMeasureDesc(measValRngStep.getDimension(), measValRngStep.getMeasure(), measValRngStep.getQDR(), measDims, qcc, ui, onlyDimMeas));
      // The range operator code is the key suffix; the start and end values then replace "{100.0}"
      // and "{200.0}" in that order.
      String key = "measValRangeOp" + measValRngStep.getCmpOperator();
      dataDesc = replace(dataDesc, "{BETWEEN}", ui.getResourceString(key));

      Object value = measValRngStep.getRangeStartValue();
      dataDesc = replace(dataDesc, "{100.0}", getValueDescription(ui, value));

      value = measValRngStep.getRangeEndValue();
      dataDesc = replace(dataDesc, "{200.0}", getValueDescription(ui, value));
    } else if ((step instanceof TwoMeasNumStep)) {
      TwoMeasNumStep tmnStep = (TwoMeasNumStep)step;
      dataDesc = ui.getResourceString("orderTwoMeasNum");
      dataDesc = replace(dataDesc, "{SALES}", getMeasureDesc(tmnStep.getDimension(), tmnStep.getMeasure(), tmnStep.getQDR(), measDims, qcc, ui, onlyDimMeas));
      // The second measure is described with the comparison QDR, not the first measure's QDR.
      dataDesc = replace(dataDesc, "{COSTS}", getMeasureDesc(tmnStep.getDimension(), tmnStep.getCmpMeasure(), tmnStep.getComparisonQDR(), measDims, qcc, ui, onlyDimMeas));
      String key = "measValOpSymbol" + tmnStep.getCmpOperator();
      dataDesc = replace(dataDesc, "{>}", ui.getResourceString(key));
      String value = "";
      Number numVal = tmnStep.getOffset();
      // The offset text is built only when the offset is calculated and present. For example,
      // numeric operator 0, offset 5 and percent gives " " + twoMeasNumOp0 + " 5" + percent sign.
      if ((tmnStep.isOffsetCalculated()) && (numVal != null)) {
        key = " " + ui.getResourceString("twoMeasNumOp" + tmnStep.getNumOperator());
        value = key + " " + DataUtils.formatNumber(numVal, ui.getLocale());
        if (tmnStep.isPercent()) value = value + ui.getResourceString("percentSign");
      }
      // The token is replaced together with its leading space, so an empty value removes it
      // cleanly from the template.
      dataDesc = replace(dataDesc, " {+10%}", value);
    } else if ((step instanceof TwoMeasNumRangeStep)) {
      dataDesc = ui.getResourceString("orderTwoMeasNumRange");
      TwoMeasNumRangeStep tmnrStep = (TwoMeasNumRangeStep)step;
      dataDesc = replace(dataDesc, "{SALES}", getMeasureDesc(tmnrStep.getDimension(), tmnrStep.getMeasure(), tmnrStep.getQDR(), measDims, qcc, ui, onlyDimMeas));
      dataDesc = replace(dataDesc, "{COSTS}", getMeasureDesc(tmnrStep.getDimension(), tmnrStep.getCmpMeasure(), tmnrStep.getComparisonQDR(), measDims, qcc, ui, onlyDimMeas));
      String key = "twoMeasNumRangeOp" + tmnrStep.getRangeOperator();
      dataDesc = replace(dataDesc, "{WITHIN}", ui.getResourceString(key));
      String value = "";
      if (tmnrStep.isPercent()) value = ui.getResourceString("percentSign");
      Number numVal = tmnrStep.getOffset();
      // The percent sign, if any, was set first and is appended after the formatted offset, giving
      // for example "15%" for "{15}".
      value = DataUtils.formatNumber(numVal, ui.getLocale()) + value;

      dataDesc = replace(dataDesc, "{15}", value);
    } else if ((step instanceof AttributeStep)) {
      dataDesc = ui.getResourceString("orderAttribute");
      AttributeStep attrStep = (AttributeStep)step;
      // The label starts as the attribute's unique ID. It becomes the display label only if a
      // filtered attribute with that ID is found, and that attribute's range dimension is kept to
      // resolve the values.
      String attrLabel = attrStep.getAttribute();
      MDDimension metadataDim = null;
      try {
        MetadataManager mgr = qcc.getMetadataManager();
        MDDimension dimension = mgr.getDimensionByUniqueID(attrStep.getDimension());
        if (dimension != null) {
          MDAttribute[] attrs = QueryBuilderUtils.getFilteredAttributes(dimension, ui.getErrorHandler());
          if (attrs != null)
            for (int i = 0; i < attrs.length; i++) {
              if (!attrs[i].getUniqueID().equals(attrLabel))
                continue;
              attrLabel = attrs[i].toString(qcc.getDisplayLabelType());
              metadataDim = attrs[i].getRangeDimension();
              break;
            }
        }
      }
      catch (Exception re) {
        // Any lookup failure is reported, and the description goes on with the unresolved ID as
        // the label.
        ui.getErrorHandler().error(re, StepUtilities.class.getName(), "generateStepDescription");
      }
      dataDesc = replace(dataDesc, "{COLOR}", attrLabel);
      dataDesc = replace(dataDesc, "{=}", ui.getResourceString("attributeOpSymbol" + attrStep.getAttributeOp()));
      Vector attrVals = attrStep.getAttributeValues();
      // Attribute values are turned into member display labels only when the attribute has a range
      // dimension; otherwise the raw values are listed.
      if (metadataDim != null)
      {
        attrVals = QueryBuilderUtils.getDimMembers(qcc.getAvailableQueryAccessUtilities(), metadataDim.getUniqueID(), null, attrVals, null, qcc.getDisplayMemberLabelType(), qcc.getQueryContext(), qcc.getMetadataManager(), ui.getErrorHandler());
      }dataDesc = replace(dataDesc, "{RED}", DataUtils.getCommaDelimitedString(attrVals, 3));
    } else if ((step instanceof FirstLastStep)) {
      dataDesc = ui.getResourceString("orderFirstLast");
      String key = "firstLastType" + ((FirstLastStep)step).getFirstLastType();
      dataDesc = replace(dataDesc, "{LAST}", ui.getResourceString(key));
      // The count is the step's numValues object converted with toString, not locale formatted.
      dataDesc = replace(dataDesc, "{3}", ((FirstLastStep)step).getNumValues().toString());
      dataDesc = replace(dataDesc, "{BRANDS}", getLevelDescription(step, qcc, ui));
    } else if ((step instanceof RangeTimeStep)) {
      dataDesc = ui.getResourceString("orderRangeTime");
      RangeTimeStep rts = (RangeTimeStep)step;
      int operator = rts.getOperatorType();
      String key = "rangeTimeOp" + operator;
      dataDesc = replace(dataDesc, "{STARTING WITH}", ui.getResourceString(key));
      dataDesc = replace(dataDesc, "{6}", rts.getNumValues().toString());
      dataDesc = replace(dataDesc, "{MONTHS}", getLevelDescription(step, qcc, ui));
      // The reference value is resolved to a display member through the dimension, hierarchy and
      // reference level. If resolution returns null, the raw value is kept.
      String value = rts.getRefValue();

      if (value != null) {
        DimensionMember mbrVal = QueryBuilderUtils.getDimMember(qcc.getAvailableQueryAccessUtilities(), rts.getDimension(), rts.getHierarchy(), value, rts.getRefValueLevel(), qcc.getDisplayMemberLabelType(), qcc.getQueryContext(), qcc.getMetadataManager(), ui.getErrorHandler());
        if (mbrVal != null)
        {
          value = mbrVal.toString();
        }
      }

      dataDesc = replace(dataDesc, "{FEB 99}", value);
    } else if ((step instanceof MatchStep)) {
      MatchStep matchStep = (MatchStep)step;
      dataDesc = ui.getResourceString("orderMatch");
      int matchType = matchStep.getMatchType();
      String key = "matchOp" + matchType;
      dataDesc = replace(dataDesc, "{CONTAINS}", ui.getResourceString(key));
      // The match text is wrapped in double quotes so that leading or trailing spaces stay
      // visible.
      dataDesc = replace(dataDesc, "{ABC}", "\"" + matchStep.getMatchText() + "\"");
    } else if ((step instanceof FamilyStep)) {
      dataDesc = ui.getResourceString("orderFamily");
      String str = ui.getResourceString("currentSelection");
      Vector fv = ((BasicFamilyStep)step).getFamilyValues();
      // With no family values, the step applies to the current selection, and the currentSelection
      // resource text is shown instead of member names.
      if ((fv != null) && (fv.size() > 0)) {
        fv = QueryBuilderUtils.getDimMembers(qcc.getAvailableQueryAccessUtilities(), step.getDimension(), step.getHierarchy(), fv, ((BasicFamilyStep)step).getFamilyValuesLevels(), qcc.getDisplayMemberLabelType(), qcc.getQueryContext(), qcc.getMetadataManager(), ui.getErrorHandler());
        str = DataUtils.getCommaDelimitedString(fv, 3);
      }
      dataDesc = replace(dataDesc, "{TV}", str);
      int fo = ((FamilyStep)step).getFamilyOp();
      // The family operator code selects the relation wording, for example "familyOp2".
      dataDesc = replace(dataDesc, "{CHILDREN OF}", ui.getResourceString("familyOp" + fo));
    } else if ((step instanceof FamilyLevelStep)) {
      dataDesc = ui.getResourceString("orderFamilyLevel");
      String str = ui.getResourceString("currentSelection");
      Vector fv = ((BasicFamilyStep)step).getFamilyValues();
      if ((fv != null) && (fv.size() > 0)) {
        fv = QueryBuilderUtils.getDimMembers(qcc.getAvailableQueryAccessUtilities(), step.getDimension(), step.getHierarchy(), fv, ((BasicFamilyStep)step).getFamilyValuesLevels(), qcc.getDisplayMemberLabelType(), qcc.getQueryContext(), qcc.getMetadataManager(), ui.getErrorHandler());
        str = DataUtils.getCommaDelimitedString(fv, 3);
      }
      // Same member resolution as FamilyStep, but the relation is shown as the target level
      // instead of a family operator.
      dataDesc = replace(dataDesc, "{TV}", str);
      dataDesc = replace(dataDesc, "{BRANDS}", getLevelDescription(step, qcc, ui));
    } else if ((step instanceof ConditionSortStep)) {
      // This template is a fixed string rather than a resource; only its two tokens are replaced.
      dataDesc = "Sort based on {AMOUNT SOLD}: {ASCENDING}";
      String leftSide = "";
      String direction = "";
      ConditionSortStep condStep = (ConditionSortStep)step;
      // Sort direction 0 means ascending; any other value is treated as descending.
      boolean asc = condStep.getSortDirection() == 0;
      // Sort type 0 names the dimension, 1 the hierarchy, 2 date/time, 3 an attribute and 4 a
      // measure. Any other type leaves both texts empty.
      switch (condStep.getSortType()) {
      case 0:
        try {
          MetadataManager mgr = qcc.getMetadataManager();
          MDDimension dimension = mgr.getDimensionByUniqueID(condStep.getDimension());
          // The dimension label fills the sortByNameFormat resource, and name sorts use the A-Z
          // and Z-A wording.
          leftSide = MessageFormat.format(ui.getResourceString("sortByNameFormat"), new String[] { dimension.toString(qcc.getDisplayLabelType()) });
        }
        catch (Exception e) {
          ui.getErrorHandler().error(e, StepUtilities.class.getName(), "generateStepDescription");
        }
        direction = asc ? ui.getResourceString("sortDirAZ") : ui.getResourceString("sortDirZA");
        break;
      case 1:
        leftSide = ui.getResourceString("strHierarchy");
        direction = asc ? ui.getResourceString("sortDirAscending") : ui.getResourceString("sortDirDescending");
        break;
      case 2:
        leftSide = ui.getResourceString("dateTime");
        direction = asc ? ui.getResourceString("sortDirEarliestLatest") : ui.getResourceString("sortDirLatestEarliest");
        break;
      case 3:
        try {
          MDAttribute attr = qcc.getMetadataManager().getAttributeByUniqueID(condStep.getSortObject());
          if (attr != null) leftSide = attr.toString(qcc.getDisplayLabelType());
        } catch (Exception e) {
          ui.getErrorHandler().error(e, StepUtilities.class.getName(), "generateStepDescription");
        }
        direction = asc ? ui.getResourceString("sortDirAscending") : ui.getResourceString("sortDirDescending");
        break;
      case 4:
        String mbrSortObj = condStep.getSortObject();
        // For a measure sort, the sort object is the measure ID and is described with the step's
        // QDR, just like condition steps.
        leftSide = getMeasureDesc(condStep.getDimension(), mbrSortObj, condStep.getQDR(), measDims, qcc, ui, onlyDimMeas);

        direction = asc ? ui.getResourceString("sortDirAscending") : ui.getResourceString("sortDirDescending");
      }

      dataDesc = replace(dataDesc, "{AMOUNT SOLD}", leftSide);
      dataDesc = replace(dataDesc, "{ASCENDING}", direction);
    }
    else if ((step instanceof MemberSortStep))
    {
      dataDesc = ui.getResourceString("orderMemberSortCondition");
    } else {
      // Unrecognized step types are described by their class name, so every step still gets some
      // text.
      dataDesc = step.getClass().getName();
    }

    String globalDescription = dataDesc;

    // Steps whose data text already names members or levels use "action: data". All others put the
    // level text between them. For example, action A, level L and data D give "A L: D".
    if ((!(step instanceof MemberStep)) && (!(step instanceof SavedSelectionStep)) && (!(step instanceof BasicFamilyStep)) && (!(step instanceof AllStep)) && (!(step instanceof FirstLastStep)) && (!(step instanceof RangeTimeStep)))
    {
      String levelDesc = getLevelDescription(step, qcc, ui);
      globalDescription = MessageFormat.format("{0} {1}: {2}", new String[] { actionDesc, levelDesc, dataDesc });
    }
    else
    {
      globalDescription = MessageFormat.format("{0}: {1}", new String[] { actionDesc, dataDesc });
    }
    // Both slots are written on every build, so later calls for either slot return early at the
    // cache check.
    step.setDescription(2, globalDescription);
    step.setDescription(0, dataDesc);

    return getGlobalDesc ? globalDescription : dataDesc;
  }

  /**
   * A Date is formatted with the locale's query builder date format, a Number with the locale
   * number format, and anything else with toString.
   */
  private static String getValueDescription(BaseThinBeanUI ui, Object value) {
    if ((value instanceof Date)) {
      value = QueryBuilderUtils.getDateFormat(ui.getLocale()).format((Date)value);
    } else if ((value instanceof Number)) {
      value = DataUtils.formatNumber((Number)value, ui.getLocale());
    } else {
      value = value.toString();
    }return value.toString();
  }

  /**
   * Without measure dimensions, the measure's display label comes from its unique ID. With them,
   * the measure text is built instead from the QDR members of each measure dimension that have
   * type 0, separated by ", ".
   */
  protected static String getMeasureDesc(String dimension, String mbrMeas, QDR qdr, String[] measDims, QueryCustomizerContext qcc, BaseThinBeanUI ui, boolean onlyMeasDims)
  {
    String meas = "";
    String format = ui.getResourceString("qdrFormat");
    String qdrFormat = "";
    try {
      if (measDims == null) {
        MDMeasure measure = qcc.getMeasureByUniqueID(mbrMeas);
        if (measure != null) {
          meas = measure.toString(qcc.getDisplayMemberLabelType());
        }
      }
      if (qdr != null) {
        if (measDims != null) {
          for (int i = 0; i < measDims.length; i++) {
            OlapQDRMember mdm = (OlapQDRMember)qdr.getDimMember(measDims[i]);
            if ((mdm != null) && (mdm.getType() == 0)) {
              if (i > 0) meas = meas + ", ";
              // Each member is resolved through its hierarchy and level name to its display label.
              meas = meas + QueryBuilderUtils.getDimMember(qcc.getAvailableQueryAccessUtilities(), measDims[i], (String)mdm.getHierarchy(), mdm.getData().toString(), QueryBuilderUtils.getLevelName((String)mdm.getLevel(), qcc.getMetadataManager(), ui.getErrorHandler()), qcc.getDisplayMemberLabelType(), qcc.getQueryContext(), qcc.getMetadataManager(), ui.getErrorHandler());
            }
          }
        }

        // When requested, every other QDR dimension is listed except the measure dimensions, the
        // QDR's measure dimension and the step's own dimension. A type 0 member adds its resolved
        // label, and a type 1 member adds the qdrEach text built from the dimension ID.
        if (onlyMeasDims) {
          for (Enumeration e = qdr.getDimensions(); e.hasMoreElements(); ) {
            String dim = (String)e.nextElement();

            boolean exclude = false;
            if ((measDims != null) && (!exclude))
              for (int i = 0; i < measDims.length; i++) {
                if (dim.equals(measDims[i])) {
                  exclude = true;
                  break;
                }
              }
            if ((exclude) || (dim.equals(qdr.getMeasureDim())) || (dim.equals(dimension))) {
              continue;
            }
            OlapQDRMember mbr = (OlapQDRMember)qdr.getDimMember(dim);
            if (mbr == null) {
              continue;
            }

            // A separator goes before every entry after the first, so that the context reads as a
            // comma list.
            if (qdrFormat.length() > 0) qdrFormat = qdrFormat + ", ";
            if (mbr.getType() == 0)
            {
              qdrFormat = qdrFormat + QueryBuilderUtils.getDimMember(qcc.getAvailableQueryAccessUtilities(), dim, (String)mbr.getHierarchy(), mbr.getData().toString(), QueryBuilderUtils.getLevelName((String)mbr.getLevel(), qcc.getMetadataManager(), ui.getErrorHandler()), qcc.getDisplayMemberLabelType(), qcc.getQueryContext(), qcc.getMetadataManager(), ui.getErrorHandler());
            }
            else if (mbr.getType() == 1) {
              qdrFormat = qdrFormat + MessageFormat.format(ui.getResourceString("qdrEach"), new String[] { dim });
            }
          }
        }
      }
    }
    catch (Exception re) {
      // A failure is reported, and whatever measure and context text was built before it is still
      // used.
      ui.getErrorHandler().error(re, StepUtilities.class.getName(), "getMeasureDesc");
    }
    // The context is appended only if any was collected. For example, measure "M" and context "X,
    // Y" fill qdrFormat as {0}="M" and {1}="X, Y".
    if (qdrFormat.length() > 0) meas = MessageFormat.format(format, new String[] { meas, qdrFormat });
    return meas;
  }

  /**
   * Only condition steps get level text, and only when a context and metadata manager exist; every
   * other case returns an empty string.
   */
  protected static String getLevelDescription(Step step, QueryCustomizerContext qcc, BaseThinBeanUI ui) {
    StringBuffer lvlDescBuf = new StringBuffer();
    if (qcc != null) {
      try {
        MetadataManager mgr = qcc.getMetadataManager();
        if (mgr != null) {
          if ((step instanceof ConditionStep)) {
            ConditionStep condStep = (ConditionStep)step;
            Vector levels = condStep.getLevels();
            if ((levels != null) && (levels.size() != 0)) {
              MDLevel level = null;
              // The labels of the step's levels are joined with ", ". A separator is added only
              // while more IDs remain.
              for (Enumeration e = levels.elements(); e.hasMoreElements();) {
                String levelUID = (String)e.nextElement();
                level = mgr.getLevelByUniqueID(levelUID);
                if (level != null) {
                  lvlDescBuf.append(level.toString(qcc.getDisplayLabelType()));
                  if (e.hasMoreElements()) lvlDescBuf.append(", "); 
                }
              }
            }
            else
            {
              MDDimension mDim = mgr.getDimensionByUniqueID(condStep.getDimension());
              MDHierarchy mHier = mgr.getHierarchyByUniqueID(condStep.getHierarchy());
              // A missing hierarchy, or one with no levels, counts as an empty tree. The text then
              // names the whole dimension with its short plural label; otherwise it reads as all
              // levels.
              boolean emptyTree = mHier == null;
              if (!emptyTree) {
                MDLevel[] mLevels = mHier.getLevels();
                emptyTree = (mLevels == null) || (mLevels.length == 0);
              }
              String label = null;
              if (emptyTree) {
                label = MessageFormat.format(ui.getResourceString("allDimension"), new String[] { mDim.getShortPluralLabel() });
              }
              else {
                label = ui.getResourceString("allLevels");
              }

              lvlDescBuf.append(label);
            }
          }
        }
      } catch (Exception e) {
        ui.getErrorHandler().error(e, StepUtilities.class.getName(), "getLevelDescription");
      }
    }
    return lvlDescBuf.toString();
  }

  /**
   * Action 2 is keep, 1 is add, 3 is remove, and 0 is start-with only for the initial step and add
   * otherwise. Any other code returns null.
   */
  public static String getActionDescription(Step step, BaseThinBeanUI ui) {
    int action = step.getAction();

    switch (action) {
    case 2:
      return ui.getResourceString("strKeep");
    case 0:
      return step.isInitial() ? ui.getResourceString("strStartWith") : ui.getResourceString("strAdd");
    case 1:
      return ui.getResourceString("strAdd");
    case 3:
      return ui.getResourceString("strRemove");
    }
    return null;
  }

  /**
   * Only the first match is replaced, and a null original or search string returns the original
   * unchanged. For example, replacing "{X}" with "y" in "a {X} b {X}" gives "a y b {X}".
   */
  private static String replace(String originalString, String oldString, String newString)
  {
    String retStr = originalString;

    if ((retStr != null) && (oldString != null)) {
      int startIndex = retStr.indexOf(oldString);
      if (startIndex > -1) {
        retStr = retStr.substring(0, startIndex) + newString + retStr.substring(startIndex + oldString.length(), retStr.length());
      }
    }
    return retStr;
  }

  /**
   * The node's element name is matched exactly against short type codes, so "MV" and "MVR" create
   * different steps. Each match returns a new step carrying uniqueID, except TupleStep, which is
   * built without it. An unknown name returns null.
   */
  public static Step instantiateNewStepFromState(ObjectNode stepNode, String uniqueID)
  {
    String type = stepNode.getName();

    if (type.equals("A")) return new AllStep(uniqueID);
    if (type.equals("AT")) return new AttributeStep(uniqueID);
    if (type.equals("DL")) return new DrillLevelStep(uniqueID);
    if (type.equals("FL")) return new FamilyLevelStep(uniqueID);
    if (type.equals("FM")) return new FamilyStep(uniqueID);
    if (type.equals("SS")) return new SavedSelectionStep(uniqueID);
    if (type.equals("FI")) return new FirstLastStep(uniqueID);
    if (type.equals("MT")) return new MatchStep(uniqueID);
    if (type.equals("MVR")) return new MeasValRangeStep(uniqueID);
    if (type.equals("MV")) return new MeasValStep(uniqueID);
    if (type.equals("M")) return new MemberStep(uniqueID);
    if (type.equals("R")) return new RangeStep(uniqueID);
    if (type.equals("RT")) return new RangeTimeStep(uniqueID);
    if (type.equals("TB")) return new TopBottomStep(uniqueID);
    if (type.equals("TBS")) return new TopBottomSumStep(uniqueID);
    if (type.equals("T")) return new TupleStep();
    if (type.equals("TMNR")) return new TwoMeasNumRangeStep(uniqueID);
    if (type.equals("TMN")) return new TwoMeasNumStep(uniqueID);
    if (type.equals("CS")) return new ConditionSortStep(uniqueID);
    if (type.equals("MS")) return new MemberSortStep(uniqueID);

    return null;
  }
}
