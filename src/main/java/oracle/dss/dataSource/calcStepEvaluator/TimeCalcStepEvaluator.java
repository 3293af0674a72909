/*
 * Turns a time calculation step into an OLAP API Source for a query. The nested state reads the
 * step's type-specific settings (measure, signed period count, period code, start member and
 * levels) and resolves the time dimension and hierarchy from metadata and from the query's current
 * selections. It feeds all of these into a TimeTemplate, whose source is the result. For some
 * lag/lead types that template source is then combined with the measure as a difference or a
 * ratio. The generator asks the state for that selection when there is no base source and
 * otherwise defers to its parent, while the cumulative generator always yields an empty source.
 */
package oracle.dss.dataSource.calcStepEvaluator;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import oracle.dss.dataSource.MetadataRuntimeException;
import oracle.dss.dataSource.QueryMultiStepTemplate;
import oracle.dss.dataSource.QueryServer;
import oracle.dss.dataSource.TimeTemplate;
import oracle.dss.dataSource.common.CloneException;
import oracle.dss.dataSource.common.InvalidAttributeException;
import oracle.dss.dataSource.common.InvalidDimensionException;
import oracle.dss.dataSource.common.InvalidHierarchyException;
import oracle.dss.dataSource.common.InvalidLevelException;
import oracle.dss.dataSource.common.InvalidMeasureException;
import oracle.dss.dataSource.common.OLAPException;
import oracle.dss.dataSource.common.Query;
import oracle.dss.dataSource.common.QueryException;
import oracle.dss.dataSource.common.QueryRuntimeException;
import oracle.dss.dataSource.common.QueryState;
import oracle.dss.dataSource.common.SelectionList;
import oracle.dss.dataSource.stepEvaluator.StepEvaluator;
import oracle.dss.metadataManager.common.MDAttribute;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MDLevel;
import oracle.dss.metadataManager.common.MDMemberMetadata;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MMUtilities;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.metadataManager.common.MetadataManagerServices;
import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.OlapQDRMember;
import oracle.dss.selection.Selection;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.selection.calcStep.TimeCalcStep;
import oracle.dss.selection.calcStep.TimeCumulativeTotalStep;
import oracle.dss.selection.calcStep.TimeLagLeadLevelStep;
import oracle.dss.selection.calcStep.TimeLagLeadStep;
import oracle.dss.selection.calcStep.TimeMovingStep;
import oracle.dss.selection.calcStep.TimePeriodToDateLevelStep;
import oracle.dss.selection.calcStep.TimeYearToDateStep;
import oracle.dss.selection.step.Step;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.DateSource;
import oracle.olapi.data.source.NumberSource;
import oracle.olapi.data.source.Source;
import oracle.olapi.transaction.metadataStateManager.MetadataState;

/**
 * Wires the time-calculation state to its two generators; the parent StepEvaluator drives
 * evaluation through them.
 */
public class TimeCalcStepEvaluator extends StepEvaluator {
  /**
   * Holds the server, step and template through StepEvaluatorState. Each helper below checks the
   * step's type code before reading type-specific fields, so a step of another kind gets that
   * helper's default, such as null, 1 or 4.
   */
  public static class TimeCalcStepState extends StepEvaluator.StepEvaluatorState {
    public TimeCalcStepState(QueryServer server, Step step, QueryMultiStepTemplate template) {
      super(server, step, template);
    }

    /**
     * Entry point used by TimeCalcGenerator when there is no base source; all the work happens in
     * getTimeCalcStepSource.
     */
    public Source getSelection(DataProvider provider) {
      return getTimeCalcStepSource(provider);
    }

    /**
     * Looks the object up in the source manager by its unique ID. A null object gives null without
     * any lookup, which lets getTimeTemplateSource pass a hierarchy that may still be null.
     */
    private Source getSource(MDObject object) throws QueryException {
      Source source = null;

      if (null != object) {
        String uniqueID = object.getUniqueID();
        source = getSourceManager().getSourceByID(uniqueID);
      }
      return source;
    }

    /**
     * Resolves the step's measure operand through the query evaluator and casts it to
     * NumberSource, since the template and the difference and ratio arithmetic need a numeric
     * source. An OLAPException becomes a MetadataRuntimeException tagged as an invalid measure,
     * carrying the measure's string form so the failing measure can be reported.
     */
    private Source getMeasure(TimeCalcStep step) {

      NumberSource source = null;

      if (null != step) {
        CalcValue measure = step.getMeasure();
        try {
          source = (NumberSource)CalcStepEvaluatorUtil.getOperandSource(measure, getOwner().getQueryEvaluator());
        }
        catch (OLAPException e) {
          throw new MetadataRuntimeException(getQuery(),e.getMessage(), InvalidMeasureException.class,CalcStepEvaluatorUtil.getStringValue(measure), step, null, null, e);
        }
      }
      return source;
    }

    /**
     * This and the following casting helpers return the step as the subtype only when its type
     * code is in the listed set, and null for a null step or any other code; callers use that null
     * to choose a branch.
     */
    private TimeLagLeadStep getTimeLagLeadStep(CalcStep step) {
      if (null != step) {
        switch (step.getType()) {
          case 600:
          case 601:
          case 602:
          case 603:
            return (TimeLagLeadStep)step;
        }
      }
      return null;
    }

    /**
     * Codes 615 to 618 are handled as the level-based lag/lead subtype.
     */
    private TimeLagLeadLevelStep getTimeLagLeadLevelStep(CalcStep step) {
      if (null != step) {
        switch (step.getType()) {
          case 615:
          case 616:
          case 617:
          case 618:
            return (TimeLagLeadLevelStep)step;
        }
      }
      return null;
    }

    /**
     * Only code 610 is treated as a cumulative total step.
     */
    private TimeCumulativeTotalStep getTimeCumulativeTotalStep(CalcStep step) {
      if (null != step) {
        switch (step.getType()) {
          case 610:
            return (TimeCumulativeTotalStep)step;
        }
      }
      return null;
    }

    /**
     * Only code 604 is treated as a year-to-date step.
     */
    private TimeYearToDateStep getTimeYearToDateStep(CalcStep step) {
      if (null != step) {
        switch (step.getType()) {
          case 604:
            return (TimeYearToDateStep)step;
        }
      }
      return null;
    }

    /**
     * Only code 614 is treated as a period-to-date level step.
     */
    private TimePeriodToDateLevelStep getTimePeriodToDateLevelStep(CalcStep step) {
      if (null != step) {
        switch (step.getType()) {
          case 614:
            return (TimePeriodToDateLevelStep)step;
        }
      }
      return null;
    }

    /**
     * Codes 606 to 609 are the moving-calculation subtype.
     */
    private TimeMovingStep getTimeMovingStep(CalcStep step) {
      if (null != step) {
        switch (step.getType()) {
          case 606:
          case 607:
          case 608:
          case 609:
            return (TimeMovingStep)step;
        }
      }
      return null;
    }

    /**
     * Maps the step to the integer period code that TimeTemplate.setPeriod receives. The default
     * of 4 is kept by a lag/lead step whose period name matches none of the listed names, and by
     * any step of a kind not handled here.
     */
    private int getPeriod(CalcStep step) {
      int period = 4;

      // Lags/Leads
      TimeLagLeadStep lagLeadStep = getTimeLagLeadStep(step);
      if (null != lagLeadStep) {
        // Names are matched exactly and case-sensitively; for example a lag/lead period of "month"
        // yields 2, while "Month" falls through and keeps 4.
        String periodName = getStringValue(lagLeadStep.getPeriod());
        if (periodName.equals("period"))
          period = 5;
        else if (periodName.equals("day"))
          period = 0;
        else if (periodName.equals("week"))
          period = 1;
        else if (periodName.equals("month"))
          period = 2;
        else if (periodName.equals("quarter"))
          period = 3;
        else if (periodName.equals("year"))
          period = 4;
      }
      else {
        // Level-based lag/lead steps only distinguish the name "period", which gives 5 as in the
        // plain lag/lead case; any other value, such as a level ID, gives 14.
        if (step instanceof TimeLagLeadLevelStep) {
          TimeLagLeadLevelStep lagLeadLevelStep = (TimeLagLeadLevelStep)step;
          String levelPeriodName = getStringValue(lagLeadLevelStep.getPeriod());
          if (levelPeriodName.equals("period"))
            period = 5;
          else
            period = 14;
        }
        else {
          // Moving Calculation
          if (step instanceof TimeMovingStep) {
            TimeMovingStep movingStep = (TimeMovingStep)step;
            // Each moving type maps to its own code; for example type 608 gives 9.
            switch (movingStep.getType()) {
              case 606:
                period = 6;
                break;
              case 607:
                period = 8;
                break;
              case 608:
                period = 9;
                break;
              case 609:
                period = 10;
                break;
            }
          }
          else {
            if (step instanceof TimePeriodToDateLevelStep) {
              TimePeriodToDateLevelStep periodToDateStep = (TimePeriodToDateLevelStep)step;
              // Period-to-date here and year-to-date below both end with code 7, so the period
              // code alone does not tell these two kinds apart.
              switch (periodToDateStep.getType()) {
                case 614:
                  period = 7;
                  break;
              }
            }
            else {
              // Cumulative Totals
              if (step instanceof TimeYearToDateStep) {
                TimeYearToDateStep yearToDateStep = (TimeYearToDateStep)step;
                switch (yearToDateStep.getType()) {
                  case 604:
                    period = 7;
                    break;
                }
              }
              else {
                if (step instanceof TimeCumulativeTotalStep) {
                  TimeCumulativeTotalStep cumulativeStep = (TimeCumulativeTotalStep)step;
                  switch (cumulativeStep.getType()) {
                    // Cumulative totals start at 11 and are refined by the total-within type:
                    // "Parent" gives 12, "Level" gives 13, and a null or any other value keeps 11.
                    case 610:
                      period = 11;
                      String totalWithinType = getStringValue(cumulativeStep.getTotalWithinType());
                      if (totalWithinType != null) {
                        if (totalWithinType.equals("Parent"))
                          period = 12;
                        else if (totalWithinType.equals("Level"))
                          period = 13;
                      }
                      break;
                  }
                }
              }
            }
          }
        }
      }
      return period;
    }

    /**
     * Returns the wrapped int only when the value's declared type is Integer; a null value or any
     * other type gives -1.
     */
    private int getIntegerValue(CalcValue value) {
      if (null == value)
        return -1;
      if (value.getType() == Integer.class)
        return ((Integer)value.getValue()).intValue();
      return -1;
    }

    /**
     * Produces the signed period count for the template. For plain lag/lead steps, code 603 makes
     * a positive count negative, while 600 to 602 make a negative count positive; codes 618 and
     * 615 to 617 do the same for the level variant. For example, a count of 3 becomes -3 for 603,
     * and -3 becomes 3 for 600. Moving steps use their start period, and every other step gets 1.
     */
    private int getPeriods(CalcStep step) {
      int periods = 1;

      TimeLagLeadStep lagLeadStep = getTimeLagLeadStep(step);
      if (null != lagLeadStep) {
        // A missing or non-Integer count arrives here as -1, which codes 600 to 602 then turn into
        // 1, while 603 leaves it at -1.
        periods = getIntegerValue(lagLeadStep.getPeriods());
        if ((lagLeadStep.getType() == 603) && (periods > 0))
          periods = -periods;

        if ((lagLeadStep.getType() == 600)
            || (lagLeadStep.getType() == 602)
            || (lagLeadStep.getType() == 601)) {
          if (periods < 0)
            periods = -periods;
        }
      }
      else {
        TimeLagLeadLevelStep lagLeadLevelStep = getTimeLagLeadLevelStep(step);
        if (null != lagLeadLevelStep) {
          TimeLagLeadLevelStep levelStep = lagLeadLevelStep;
          periods = getIntegerValue(levelStep.getPeriods());

          if ((levelStep.getType() == 618) && (periods > 0))
            periods = -periods;

          if ((levelStep.getType() == 615)
              || (levelStep.getType() == 617)
              || (levelStep.getType() == 616)) {
            if (periods < 0)
              periods = -periods;
          }
        }
        else {
          TimeMovingStep movingStep = getTimeMovingStep(step);
          // The moving step's start period is passed through with no sign change.
          if (null != movingStep)
            periods = getIntegerValue(movingStep.getStartPeriod());
        }
      }
      return periods;
    }

    /**
     * Only cumulative total steps have a start period: the string form of their start member, or
     * null when the step has none.
     */
    private String getStartPeriod(CalcStep step) {
      TimeCumulativeTotalStep cumulativeStep = getTimeCumulativeTotalStep(step);
      if (null != cumulativeStep) {
        CalcValue startMember = cumulativeStep.getTotalStartDimMember();
        if (null == startMember)
          return null;
        String startPeriod = CalcStepEvaluatorUtil.getStringValue(startMember);
        // Translate the id to a unique value id for cumulative total
        if (isUniqueValueMode()) {
          String hierarchy = cumulativeStep.getHierarchy();
          String dimension = cumulativeStep.getDimension();
          String level = null;
          String value;
          // In unique-value mode the start member must be an OlapQDR. Its first dimension replaces
          // the step's dimension, and for a member of type 0 its hierarchy and level are used too,
          // so the unique-value lookup is scoped to where the member was chosen. Any other value
          // type goes to throwLocalStepException.
          if (startMember.getType() == OlapQDR.class) {
            OlapQDR qdr = (OlapQDR)startMember.getValueQDR();
            Enumeration dimensions = qdr.getDimensions();
            value = (String)dimensions.nextElement();
            dimension = value;
            OlapQDRMember dimMember = (OlapQDRMember)qdr.getDimMember(value);
            if (dimMember.getType() == 0) {
              value = (String)dimMember.getHierarchy();
              hierarchy = value;
              value = (String)dimMember.getLevel();
              level = value;
            }
          }
          else
            throwLocalStepException();
          // The lookup's checked OLAPException is rethrown unchecked as a QueryRuntimeException
          // with the same message.
          try {
            startPeriod = getSourceManager().getUniqueValue(dimension, hierarchy, level, startPeriod);
          } catch (OLAPException e) {
            throw new QueryRuntimeException(e.getMessage(), e);
          }
        }
        return startPeriod;
      }
      return null;
    }

    /**
     * Returns a two-element array holding the ancestor level's Source and its unique ID, or null
     * when the step has no ancestor level. Cumulative totals use their total-within level only
     * when the total-within type is "Level". Year-to-date steps use the first level of the
     * hierarchy, and period-to-date steps treat their period value as the level ID.
     */
    protected Object[] getAncestorLevelSource(CalcStep step, MDHierarchy hierarchy) {
      TimeCumulativeTotalStep cumulativeStep = getTimeCumulativeTotalStep(step);
      if (null != cumulativeStep) {
        String totalWithinType = getStringValue(cumulativeStep.getTotalWithinType());
        if (totalWithinType == null)
          return null;
        if (totalWithinType.equals("Level")){
          String levelID = getStringValue(cumulativeStep.getTotalWithin());
          if (levelID != null) {
            try {
              return new Object[] {getSourceManager().getSourceByID(levelID),levelID } ;
            }
            catch (QueryException e) {
              throw new MetadataRuntimeException(getQuery(),e.getMessage(),InvalidLevelException.class,levelID,cumulativeStep, null,(hierarchy != null ? hierarchy.getUniqueID() : null), e);
            }
          }
        }
      }
      else {
        TimeYearToDateStep yearToDateStep = getTimeYearToDateStep(step);
        if (null != yearToDateStep) {
          if (hierarchy != null) {
            MDLevel[] levels = null;
            try {
              // Year-to-date needs a hierarchy: a null hierarchy or an empty level array returns
              // nothing, and a metadata failure while reading the levels is reported against the
              // hierarchy.
              levels = hierarchy.getLevels();
            }
            catch (MetadataManagerException e) {
              throw new MetadataRuntimeException(getQuery(),e.getMessage(),InvalidHierarchyException.class,hierarchy.getUniqueID(),yearToDateStep, null, null, e);
            }
            if (levels != null) {
              if (levels.length > 0){
                try {
                  // Index 0 is the first entry that getLevels returns; the lookup error is
                  // reported as an invalid level, carrying that level's ID and the hierarchy's ID.
                  return new Object[] {getSourceManager().getSourceByID(levels[0].getUniqueID()),levels[0].getUniqueID() };
                }
                catch (QueryException e) {
                  throw new MetadataRuntimeException(getQuery(),e.getMessage(),InvalidLevelException.class,levels[0].getUniqueID(),yearToDateStep, null,(hierarchy != null ? hierarchy.getUniqueID() : null), e);
                }
              }
            }
          }
        }
        else {
          // Time to Date Calculations
          TimePeriodToDateLevelStep periodToDateStep = getTimePeriodToDateLevelStep(step);
          if (null != periodToDateStep) {
            String levelID = getStringValue(periodToDateStep.getPeriod());
            if (levelID != null) {
              try {
                return new Object[] {getSourceManager().getSourceByID(levelID), levelID} ;
              }
              catch (QueryException e) {
                throw new MetadataRuntimeException(getQuery(),e.getMessage(),InvalidLevelException.class,levelID,periodToDateStep, null,(hierarchy != null ? hierarchy.getUniqueID() : null), e);
              }
            }
          }
        }
      }
      return null;
    }

    /**
     * Only level-based lag/lead steps carry a level ID, taken from their operand period; the
     * template receives it after MMUtilities._extractID.
     */
    protected String getLevelID(CalcStep step) {
      TimeLagLeadLevelStep lagLeadLevelStep = getTimeLagLeadLevelStep(step);
      if (null != lagLeadLevelStep) {
        return getStringValue(lagLeadLevelStep.getOperandPeriod());
      }
      return null;
    }

    /**
     * Gives the level a cumulative total is restricted to. "AllLevels", a missing total level and
     * every non-cumulative step all give null, and an ID the source manager cannot resolve becomes
     * a MetadataRuntimeException for an invalid level.
     */
    protected Source getLevelSource(CalcStep step) {
      TimeCumulativeTotalStep cumulativeStep = getTimeCumulativeTotalStep(step);
      if (null != cumulativeStep) {
        String totalLevel = getStringValue(cumulativeStep.getTotalLevel());
        if (totalLevel != null) {
          // First we'll deal with the default AllLevels case
          if (totalLevel.equals("AllLevels"))
            return null;
          try {
            return getSourceManager().getSourceByID(totalLevel);
          }
          catch (QueryException e) {
            throw new MetadataRuntimeException(getQuery(),e.getMessage(),InvalidLevelException.class,totalLevel,step, null, null, e);
          }
        }
      }
      return null;
    }

    /**
     * Builds the template source first, then for codes 601, 602, 616 and 617 combines it with the
     * measure. Codes 602 and 617 return measure minus template; 601 and 616 return that difference
     * divided, through divide, by the template's absolute value. For example, a measure of 120
     * against a template value of 100 gives 20 or 0.2, and against -100 gives 220 or 2.2. All
     * other codes return the template source unchanged.
     */
    protected Source getTimeCalcStepSource(DataProvider provider) {
      NumberSource result = null;
      TimeCalcStep step = (TimeCalcStep)getStep();
      if (null == step)
        return null;

      NumberSource templateSource = (NumberSource)getTimeTemplateSource(provider);
      switch (step.getType()) {
        case 601:
        case 602:
        case 616:
        case 617:
          NumberSource measure = (NumberSource)getMeasure(step);
          NumberSource baseSource = templateSource;
          if ((step.getType() == 617)
              || (step.getType() == 602))
            result = ((measure.minus(baseSource)));
          else
            result = divide(provider, measure.minus(baseSource), baseSource.abs());
          break;
        default:
          result = templateSource;
      }
      return (Source)result;
    }

    /**
     * Linear scan using String.equals; a null list or a null dimension never counts as a time
     * dimension.
     */
    protected boolean isTimeDimension(Vector timeDimensions, String dimension) {
      if (timeDimensions == null || dimension == null)
        return false;
      String timeDimension = null;
      Enumeration elements = timeDimensions.elements();
      while (elements.hasMoreElements()) {
        timeDimension = ((String)elements.nextElement());
        if (timeDimension.equals(dimension))
          return true;
      }
      return false;
    }

    /**
     * Collects the unique IDs of the dimensions that the metadata marks as time dimensions. It
     * returns null rather than an empty Vector when the services or their dimension array are
     * null, or when no dimension qualifies, and callers test for that null.
     */
    protected Vector getTimeDimensions(MetadataManagerServices services)
      throws MetadataManagerException
    {
      if (services == null)
        return null;
      Vector timeDimensions = null;
      MDDimension[] dimensions = services.getDimensions();
      if (dimensions == null)
        return null;

      for (int i = 0; i < dimensions.length; ++i) {
        if (dimensions[i].isTimeDimension()) {
          if (timeDimensions == null)
            timeDimensions = new Vector();
          timeDimensions.addElement(dimensions[i].getUniqueID());
        }
      }

      return timeDimensions;
    }

    /**
     * Maps each time dimension ID to the hierarchy chosen in the query's current selections. It
     * never returns null. A missing query, metadata manager, query state or selection list, a
     * CloneException, or any failure while finding the time dimensions all yield an empty table,
     * which getTimeHierarchy treats as no selected hierarchy.
     */
    protected Hashtable getTimeDimensionHierarchy(Query query) {
      Hashtable dimensionHierarchies = new Hashtable();
      SelectionList selections = null;
      if (query == null)
        return dimensionHierarchies;
      MetadataManagerServices metadataManager = query.getMetadataManager();
      if (metadataManager == null)
        return dimensionHierarchies;
      QueryState queryState = null;
      try {
        queryState = query.getQueryState();
        if (queryState != null)
          selections = queryState.getSelections();
      }
      catch (CloneException e) {
        return dimensionHierarchies;
      }

      if (selections == null)
        return dimensionHierarchies;
      Vector timeDimensions = null;
      try {
        timeDimensions = getTimeDimensions(metadataManager);
        if (timeDimensions == null)
          return dimensionHierarchies;
      }
      catch (Exception e) {
        return dimensionHierarchies;
      }

      String dimension = null;
      String hierarchy = null;
      Iterator iterator = selections.iterator();
      // Null selections and selections with a null hierarchy are skipped. When two selections name
      // the same time dimension, the later one overwrites the earlier entry.
      while (iterator.hasNext()) {
        Selection selection = (Selection)iterator.next();
        if (selection == null)
          continue;
        dimension = selection.getDimension();
        if (isTimeDimension(timeDimensions, dimension)) {
          // could have multiple hierarchies
          hierarchy = selection.getHierarchy();
          if (hierarchy != null)
            dimensionHierarchies.put(dimension, hierarchy);
        }
      }

      return dimensionHierarchies;
    }

    /**
     * Lists the types allowed to run on a hierarchy other than the one selected in the query. Code
     * 610, the cumulative total, is absent, so it and any other unlisted code fail when the two
     * hierarchies differ.
     */
    protected boolean isAlternateHierarchyValid(CalcStep step) {
      if (step == null)
        return false;
      boolean valid = false;
      switch (step.getType()) {
        case 600:
        case 601:
        case 602:
        case 603:
        case 604:
        case 606:
        case 607:
        case 608:
        case 609:
        case 614:
        case 615:
        case 616:
        case 617:
        case 618:
          valid = true;
        break;
      }
      return valid;
    }

    /**
     * Picks the hierarchy the template runs on. When the query selects no hierarchy for the step's
     * time dimension, the step's own hierarchy is used, and a null one throws. When the query does
     * select one, the step must name a hierarchy too. A differing step hierarchy is logged and
     * throws unless isAlternateHierarchyValid allows it, and even then the query's hierarchy, not
     * the step's, is returned.
     */
    protected String getTimeHierarchy(Query query, TimeCalcStep step) {
      String hierarchy = null;
      if (query == null||step==null)
        return hierarchy;

      Hashtable dimensionHierarchies = getTimeDimensionHierarchy(query);
      String stepHierarchy = getStringValue(step.getTimeHierarchy());
      String timeDimension;
      if (dimensionHierarchies != null) {
        timeDimension = getStringValue(step.getTimeDimension());
        hierarchy = (String)dimensionHierarchies.get(timeDimension);
        if (hierarchy == null) {
          if (stepHierarchy == null) {
            // we have to throw an exception if the hierarchy is not
            // available
            throw new MetadataRuntimeException(getQuery(),null,InvalidHierarchyException.class,stepHierarchy,step, null, null, null);
          }
          else
            hierarchy = stepHierarchy;
        }
        else {
          if (stepHierarchy == null) {
            // if the step hierarchy is not specified, we'll generate an exception.
            throw new MetadataRuntimeException(getQuery(),null,InvalidHierarchyException.class, stepHierarchy,step, null, null, null);
          }
          if (!hierarchy.equals(stepHierarchy)) {

            // log here because this is a troublesome condition
            getQuery().getQueryManager().getErrorHandler().log(getInvalidHierarchyException(stepHierarchy).toString(), getClass().getName(), "getTimeHierarchy");

            if (isAlternateHierarchyValid(step) == false) {
             throw new MetadataRuntimeException(getQuery(),null,InvalidHierarchyException.class, stepHierarchy,step, null, null, null);
            }
          }
        }
      }

      return hierarchy;
    }

    /**
     * Assembles the TimeTemplate for the current step. The dimension and hierarchy are resolved
     * from metadata, and the hierarchy's source, or the dimension's when no hierarchy ID is found,
     * is where the level relation, end date and time span attributes are read from. The
     * step-specific values from the helpers above are set on the template before
     * template.getSource builds the result.
     */
    protected Source getTimeTemplateSource(DataProvider provider) {
      TimeCalcStep step = (TimeCalcStep)getStep();
      if (null == step)
        return null;
      TimeTemplate template = new TimeTemplate(provider);
      template.setQuery(getQuery());

      // Resolving the hierarchy first means an invalid or mismatched hierarchy throws before any
      // metadata lookups happen.
      String timeHierarchy = getTimeHierarchy(getQuery(), step);

      Source measure = getMeasure(step);
      MDHierarchy hierarchy = null;
      MDDimension dimension = null;
      try {
        // First get the dimension
        dimension  = (MDDimension)m_query.getMDObject("Unique ID", getStringValue(step.getTimeDimension()),"Dimension");
      }catch (MetadataManagerException e) {
        throw new MetadataRuntimeException(getQuery(),e.getMessage(),InvalidDimensionException.class,step.getDimension(),step, null, null, e);
      }

      try {
        // A null timeHierarchy is passed straight to the lookup. When an object comes back, its ID
        // replaces the string, so later code uses the metadata's own unique ID.
        hierarchy = (MDHierarchy)m_query.getMDObject("Unique ID", timeHierarchy, "Hierarchy");
      }catch (MetadataManagerException e) {
        throw new MetadataRuntimeException(getQuery(),e.getMessage(),InvalidHierarchyException.class,timeHierarchy,step, dimension.getUniqueID(), null, e);
      }
      String dimensionID = dimension.getUniqueID();
      if (null != hierarchy)
        timeHierarchy = hierarchy.getUniqueID();

      // no hierarchy id?
      if (null == timeHierarchy) {
        try {
          // retrieve the default hierarchy from metadata data
          hierarchy = dimension.getDefaultHierarchy();
        }catch (MetadataManagerException e) {
          throw new MetadataRuntimeException(getQuery(),e.getMessage(),InvalidHierarchyException.class,timeHierarchy,step, dimensionID, null, e);
        }
        if (null != hierarchy)
          timeHierarchy = hierarchy.getUniqueID();
      }

      // Check if we have a hierarchy specified
      try {
        // The result is discarded; the call only checks that the source manager can resolve the
        // chosen hierarchy, so a bad ID fails here as an invalid hierarchy. A null hierarchy
        // passes because getSource returns null for it.
        getSource(hierarchy);
      } catch (QueryException e) {
        throw new MetadataRuntimeException(getQuery(),e.getMessage(),InvalidHierarchyException.class,hierarchy.getUniqueID(),step, dimensionID, null, e);
      }

      Source levelRelationSource = null;
      DateSource endDateSource =  null;
      NumberSource timeSpanSource = null;

      Source hierarchySource = null;
      String hierarchySourceID = null;

      // With still no hierarchy ID, the dimension's own source is used in the hierarchy's place,
      // and the dimension's ID is what the template records.
      if (null == timeHierarchy) {
        // No hierarchy, using dimension instead
        try {
          hierarchySource = getSourceManager().getSourceByID(dimensionID);
          hierarchySourceID = dimensionID;
        }catch (QueryException e) {
          throw new MetadataRuntimeException(getQuery(),e.getMessage(),InvalidDimensionException.class,dimensionID,step, null, null, e);
        }
      }
      else {
       try {
         hierarchySource = getSourceManager().getSourceByID(timeHierarchy);
         hierarchySourceID = timeHierarchy;
       }catch (QueryException e) {
         throw new MetadataRuntimeException(getQuery(),e.getMessage(),InvalidHierarchyException.class,timeHierarchy,step, null, dimensionID, e);
       }
      }

      // The level relation is read relative to hierarchySource. Any exception here, including one
      // from a null hierarchy, is reported as an invalid hierarchy.
      try {
        MDMemberMetadata levelRelation = hierarchy.getLevelRelation();
        levelRelationSource = getSourceManager().getMemberSourceByID(levelRelation.getUniqueID(), hierarchySource);
      }catch (Exception e) {
          throw new MetadataRuntimeException(getQuery(),e.getMessage(),InvalidHierarchyException.class,(hierarchy != null ? hierarchy.getUniqueID() : null),step, null, dimensionID, e);
      }

      // The end date and time span attributes are both required of a time dimension. If either is
      // missing or cannot be resolved, the error carries a localized resource message instead of
      // the cause's message.
      try {
        MDAttribute endDate = dimension.getEndDate();
        endDateSource = (DateSource)getSourceManager().getMemberSourceByID(endDate.getUniqueID(), hierarchySource);
      }catch(Exception e) {
        throw new MetadataRuntimeException(getQuery(),m_query.getQueryManager().getResourceString("A time dimension is missing end date attribute information."),InvalidAttributeException.class,dimension.getUniqueID(),step, dimensionID, (hierarchy != null ? hierarchy.getUniqueID() : null), e);
      }

      try {
      MDAttribute timeSpan = dimension.getTimeSpan();
      timeSpanSource = (NumberSource)getSourceManager().getMemberSourceByID(timeSpan.getUniqueID(), hierarchySource);
      }catch (Exception e) {
        throw new MetadataRuntimeException(getQuery(),m_query.getQueryManager().getResourceString("A time dimension is missing time span attribute information."),InvalidAttributeException.class,dimension.getUniqueID(),step, dimensionID, (hierarchy != null ? hierarchy.getUniqueID() : null), e);
      }

      DateSource dateSourceEnd = null;
      // We have different calculation mode for time component
      int period = getPeriod(step);
      // enddate is timeperiodend+1 for lag or lead calcs on 9.2, except when the period is "period"
      if ( getQuery().is92() == true && step instanceof TimeLagLeadStep) {
          if (period != 5)  {
              // Adds the negated time span in days and then one more day. For example, an end date
              // of 31 March with a span of 31 gives 28 February in a non-leap year, then 1 March.
              // Only lag/lead steps on a 9.2 query whose period code is not 5 get the extra day.
              dateSourceEnd = endDateSource.plusDays(timeSpanSource.negate()).plusDays(1);
          }
          else  {
              dateSourceEnd = endDateSource.plusDays(timeSpanSource.negate());
          }
        }
      else {
          dateSourceEnd = endDateSource.plusDays(timeSpanSource.negate());
      }
      // Each setter takes a value derived above; the ID setters receive MMUtilities._extractID of
      // the unique IDs rather than the full strings.
      template.setMeasure(measure);
      template.setTimeHierarchy(hierarchySource);
      template.setTimeHierarchyID(MMUtilities._extractID(hierarchySourceID));
      template.setTimeRelation(levelRelationSource);
      template.setDateSourceEnd(dateSourceEnd);
      template.setPeriods(getPeriods(step));
      template.setPeriod(period);
      template.setStartPeriod(getStartPeriod(step));
      template.setLevel(getLevelSource(step));
      template.setLevelID(MMUtilities._extractID(getLevelID(step)));
      Source ancestorLevelSource = null;
      String ancestorLevelID = null;
      // When present, the ancestor array holds the Source at index 0 and the unique ID at index 1;
      // when it is null, both template values stay null.
      Object[] ancestorLevel = getAncestorLevelSource(step, hierarchy);
      if (null != ancestorLevel) {
        ancestorLevelSource = (Source) ancestorLevel[0] ;
        ancestorLevelID = MMUtilities._extractID((String) ancestorLevel[1]);
      }
      template.setAncestorLevelSource(ancestorLevelSource);
      template.setTimeAncestorLevelID(ancestorLevelID);
      // The ancestor and parent relations come from inherited helpers and are built on the same
      // dimension ID, hierarchy ID and hierarchySource as the other relations.
      template.setAncestorsRel(getAncestorsRelationSource(dimensionID, timeHierarchy, m_query, getOwner().getQueryEvaluator(), hierarchySource, step));
      template.setParentRelation(getParentRelationSource(dimensionID, timeHierarchy, m_query, getOwner().getQueryEvaluator(), hierarchySource, step));
      // The raw type code is passed as well, since period codes alone do not separate every kind;
      // for example types 604 and 614 both get 7.
      template.setCalcType(step.getType());
      return template.getSource();
    }
  }

  /**
   * Builds the default generator pair and a new TimeCalcStepState for the step, then delegates to
   * the constructor that takes them.
   */
  public TimeCalcStepEvaluator(DataProvider provider, QueryServer server, Step step, QueryMultiStepTemplate template) {
    this(provider, new TimeCalcGenerator(provider), new TimeCalcCumulativeGenerator(provider), new TimeCalcStepState(server, step, template));
  }

  /**
   * Accepts prebuilt generators and state, so a caller can supply its own instances of these
   * types.
   */
  public TimeCalcStepEvaluator(DataProvider provider, TimeCalcGenerator generator, TimeCalcCumulativeGenerator cumulativeGenerator, TimeCalcStepState state) {
    super(provider, generator, cumulativeGenerator, state);
  }

  public static class TimeCalcGenerator extends StepEvaluatorGenerator {
    public TimeCalcGenerator(DataProvider provider) {
      super(provider);
    }
    /**
     * With no base source the step is evaluated on its own through the state's selection;
     * otherwise the parent generator handles it. The cast requires the metadata state to be a
     * TimeCalcStepState.
     */
    public Source generateSource(MetadataState state) {
      TimeCalcStepState stepState = (TimeCalcStepState)state;
      if (null == stepState.getBase()) {
        return stepState.getSelection(getDataProvider());
      }
      return super.generateSource(state);
    }
  }

  static public class TimeCalcCumulativeGenerator extends StepEvaluatorCumulativeGenerator {
    public TimeCalcCumulativeGenerator(DataProvider provider) {
      super(provider);
    }
    /**
     * Ignores the state and always returns the provider's empty source, so no cumulative source is
     * built from a time step.
     */
    public Source generateSource(MetadataState state) {
      return getDataProvider().getEmptySource();
    }
  }
}
