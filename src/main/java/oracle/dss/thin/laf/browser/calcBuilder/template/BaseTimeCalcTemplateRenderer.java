/*
 * Builds the time-specific parts of calculation-builder forms for subclasses of the shared
 * template renderer. Period choice lists are filled with localized labels: the resource key for
 * each label depends on the step type and the period unit, and the option that matches the step's
 * current period operand is preselected. The time dimension and the time hierarchy are resolved in
 * that order, because the hierarchy list depends on the chosen dimension. Each becomes a visible
 * choice when there are several candidates, or a hidden form value when there is one. Form
 * parameter names are "bi_td", "bi_th" or "bi_rs" plus the template origin, encoded with the given
 * encoder, and each choice's ID is "_" plus the unencoded name.
 */
package oracle.dss.thin.laf.browser.calcBuilder.template;

import java.util.Enumeration;
import java.util.List;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.CheckBoxBean;
import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.cabo.ui.beans.form.OptionBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.LabeledFieldLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.message.InlineMessageBean;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MDLevel;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.OlapQDRMember;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.thin.beans.calcBuilder.CalcCustomizer;
import oracle.dss.thin.beans.calcBuilder.CalcCustomizerContext;
import oracle.dss.thin.beans.calcBuilder.template.BaseCalcTemplate;
import oracle.dss.thin.beans.calcBuilder.template.BaseTimeCalcTemplate;
import oracle.dss.util.DataException;

/**
 * Abstract base that adds time dimension, hierarchy, member, period and reset widgets on top of
 * the generic calculation template renderer.
 */
public abstract class BaseTimeCalcTemplateRenderer
  extends BaseCalcTemplateRenderer
{
  /**
   * Returns the localized label for a period unit under a step type, or null when the customizer
   * or unit is null, the unit is unknown, or no key applies. Units match case-insensitively. For
   * example, type 603 with "Month" gives the "timeCalcMonthsAhead" string, and type 600 with "day"
   * gives "timeCalcDaysAgo".
   */
  protected String getTimePeriod(CalcCustomizer customizer, int stepType, String period)
  {
    String resourceKey = null;

    if ((customizer != null) && (period != null))
    {
      if (period.equalsIgnoreCase("period"))
      {
        // Only the "period" unit checks specific step types, so "period" with a type outside
        // 600–603 and 606–609 finds no key and returns null. Every other unit uses its Ahead key
        // for 603 and its Ago key for every other type.
        if ((stepType == 600) || (stepType == 601) || (stepType == 602) )
        {
          resourceKey = "timeCalcPeriodsAgo";
        }
        else if (stepType == 603)
        {
          resourceKey = "timeCalcPeriodsAhead";
        }
        else if ((stepType == 606) || (stepType == 607) || (stepType == 608) || (stepType == 609))
        {
          resourceKey = "timeCalcPeriods";
        }
      }
      else if (period.equalsIgnoreCase("day"))
      {
        if (stepType == 603)
        {
          resourceKey = "timeCalcDaysAhead";
        }
        else
        {
          resourceKey = "timeCalcDaysAgo";
        }
      }
      else if (period.equalsIgnoreCase("week"))
      {
        if (stepType == 603)
        {
          resourceKey = "timeCalcWeeksAhead";
        }
        else
        {
          resourceKey = "timeCalcWeeksAgo";
        }
      }
      else if (period.equalsIgnoreCase("month"))
      {
        if (stepType == 603)
        {
          resourceKey = "timeCalcMonthsAhead";
        }
        else
        {
          resourceKey = "timeCalcMonthsAgo";
        }
      }
      else if (period.equalsIgnoreCase("quarter"))
      {
        if (stepType == 603)
        {
          resourceKey = "timeCalcQuartersAhead";
        }
        else
        {
          resourceKey = "timeCalcQuartersAgo";
        }
      }
      else if (period.equalsIgnoreCase("year"))
      {
        if (stepType == 603)
        {
          resourceKey = "timeCalcYearsAhead";
        }
        else
        {
          resourceKey = "timeCalcYearsAgo";
        }
      }

      // The resource lookup happens only when a key was chosen. A recognised unit with no matching
      // step type falls through to null here.
      return (resourceKey != null)? customizer.getResourceString(resourceKey) : null;
    }
    
    return null;
  }  

  /**
   * Adds period options to the choice only when the calc model's dimension is a measure dimension,
   * and returns that flag so the caller knows whether anything was added. Option order is: period
   * (only for the listed step types), a separator, then year, quarter, month, week and day.
   * Nothing is added when the context holds no step, but the flag is still returned.
   */
  protected boolean populatePeriodChoiceMeasure(BaseCalcTemplate template, ChoiceBean bean)
  {
    CalcCustomizerContext ccontext = template.getCalcCustomizerContext();

    boolean measureDimensionType = template.getCalcModel().isMeasureDimension();
    if(measureDimensionType)
    {
      String valuePeriod = null;

      // Defaults to 1 when the step has no periods operand, so a bare "year" period counts as a
      // one-year span.
      int actualPeriods = 1;  
      int yearOne = 0;
      
      CalcStep step = ccontext.getCalcStep();

      if(step!=null)
      {
        CalcValue periodsValue = step.getOperandPeriod();
        if(periodsValue!=null)
         valuePeriod = periodsValue.getValueString();

        CalcValue values  = step.getOperandPeriods();

        if(values!=null)
          actualPeriods = values.getValueInt();        
          
        // A one-year span is shown as the period option rather than year. For example, period
        // "year" with periods 1 on type 600 selects the period option. With periods 2, yearOne
        // stays 0 and the year option is selected instead. These comparisons are case-sensitive,
        // unlike getTimePeriod.
        if("year".equals(valuePeriod) && actualPeriods == 1)
          yearOne = 1;

        int stepType = step.getType();
        String timePeriodValue = null;

        switch (stepType)
        {
          case 600:
          case 601:
          case 602:
          case 603:
          case 606:
          case 607:
          case 608:
          case 609:
            // The template itself is passed as the customizer, so labels come from its resource
            // strings.
            timePeriodValue = getTimePeriod(template, step.getType(), "period");
            OptionBean periodOption = new OptionBean(timePeriodValue, "period");
            bean.addOption(periodOption);
            if(yearOne==1 || (valuePeriod!=null && valuePeriod.equals("period")))
             periodOption.setSelected(true);
          break;
          default:           
          break;
        }

        // The separator uses the value "__separator" so it can be told apart from a real period
        // unit.
        bean.addOption(new OptionBean(template.getResourceString("separator"),"__separator"));
        timePeriodValue = getTimePeriod(template, step.getType(), "year");
        OptionBean yearOption = new OptionBean(timePeriodValue, "year");
        bean.addOption(yearOption);
        // The yearOne check keeps year unselected when the one-year case already moved the
        // selection to the period option. On step types that add no period option, a one-year span
        // therefore leaves nothing selected.
        if((yearOne == 0) && (valuePeriod != null) && valuePeriod.equals("year"))
           yearOption.setSelected(true);

        timePeriodValue = getTimePeriod(template, step.getType(), "quarter");
        OptionBean quarterOption = new OptionBean(timePeriodValue, "quarter");
        bean.addOption(quarterOption);
        if(valuePeriod!=null && valuePeriod.equals("quarter"))
          quarterOption.setSelected(true);


        timePeriodValue = getTimePeriod(template, step.getType(), "month");
        OptionBean monthOption = new OptionBean(timePeriodValue, "month");
        bean.addOption(monthOption);
        if(valuePeriod!=null && valuePeriod.equals("month"))
          monthOption.setSelected(true);

        timePeriodValue = getTimePeriod(template, step.getType(), "week");
        OptionBean weekOption = new OptionBean(timePeriodValue, "week");
        bean.addOption(weekOption);
        if(valuePeriod!=null && valuePeriod.equals("week"))
           weekOption.setSelected(true);

        timePeriodValue = getTimePeriod(template, step.getType(), "day");
        OptionBean dayOption = new OptionBean(timePeriodValue, "day");
        bean.addOption(dayOption);
        if(valuePeriod!=null && valuePeriod.equals("day"))
         dayOption.setSelected(true);
      }
    }
    return measureDimensionType;
  }  

  /**
   * Outside AW mode this only delegates to populatePeriodChoiceMeasure. In AW mode it adds a
   * period option labelled with separatorString, then the metadata levels from levelList. This
   * branch expects the step and its period operand to be non-null.
   */
  protected void populateLevelWithPeriodChoice(BaseCalcTemplate template, ChoiceBean bean, MetadataManager mdm, Object[] levelList, MDObject measure, CalcStep step, String separatorString, boolean periodSup) throws MetadataManagerException
  {

    CalcCustomizerContext ccontext = template.getCalcCustomizerContext();

    if(!ccontext.isAwMode())
    {
      populatePeriodChoiceMeasure(template,bean);
    }
    else
    {
      // Selection example: an operand of "level" never selects the period option. With periodSup
      // false, "year" selects it. With periodSup true, only the value "period" selects it.
      OptionBean periodOption = new OptionBean(separatorString, "period");
      String operandLevelType = step.getOperandPeriod().getValueString();
      // When the period option is selected, the measure is cleared so that
      // nothing in the metadata list is preselected.
      if (!operandLevelType.equals("level") && (!periodSup || operandLevelType.equals("period")))
      {
        periodOption.setSelected(true);
        measure=null;
      }

      bean.addOption(periodOption);
      
      String resource = null;

      // Step types other than 600–603 leave the resource null when the level list is populated.
      if (step.getType() == 603)
      {
        resource = "calcLevelsAhead";
      }
      else if (step.getType() == 600 || step.getType() == 602 || step.getType() == 601)
      {
        resource = "calcLevelsAgo";
      }
      populateMDChoice(template, bean, mdm, levelList, measure, resource);
      
    }
  }

  /**
   * The checkbox is checked from the step's reset operand. It stays unchecked when there is no
   * step or no reset operand.
   */
  protected CheckBoxBean getResetCheckBox(RenderingContext rc, URLEncoder enc, BaseCalcTemplate template, CalcStep step)
  {
    String id  = "bi_rs" + template.getEventOrigin();
    // Create the reset check box
    boolean selected = false;
    if(step != null)
    {
      CalcValue reset = step.getOperandReset();
      if(reset != null)
      {
        selected = reset.getValueBoolean();
      }
    }
    
    return new CheckBoxBean(enc.encodeParameter(id),
                            template.getResourceString("TimeReset"),
                            selected);
  }
  
  /**
   * Emits dimension and hierarchy nodes into formContainer in that order and returns a two-element
   * array of {dimension, hierarchy}. The hierarchy is resolved from the already chosen dimension.
   * The dimension choice always gets onChange. The hierarchy choice gets it only when
   * useExtraParam is true.
   */
  protected MDObject[] addTimeDimHierNodes(BaseTimeCalcTemplate template,
                                           CalcCustomizerContext ccontext, CalcStep step,
                                           MutableUINode formContainer, URLEncoder enc,
                                           String extraParam, String templateOrigin,
                                           String onChange, boolean useExtraParam)
    throws MetadataManagerException
  {
    // Decide which time dimension we should point to...
    Object[] time = getTimeDimInfo(template, ccontext, step);
    MDDimension dim = (MDDimension)time[0];
    List timeDims = (List)time[1];
    // Add time dimension node...
    if (timeDims.size() > 1)
    {
      formContainer.addIndexedChild(createTimeDimHeader(template, ccontext, enc, templateOrigin,
                                                        timeDims, dim, onChange));
    }
    else
    {
      formContainer.addIndexedChild(new FormValueBean(enc.encodeParameter("bi_td" + templateOrigin),
                                                      "md_" + dim.getUniqueID()));
    }

    // Next the time heirarchy.
    Object[] timeInfo = getTimeHierInfo(template, ccontext, step, dim);
    MDHierarchy hier = (MDHierarchy)timeInfo[0];
    MDHierarchy[] avHiers = (MDHierarchy[])timeInfo[1];
    
    
    // Same rule as for the dimension: a visible choice for several hierarchies, otherwise a hidden
    // "bi_th" value with the "md_" prefix.
    if (avHiers.length > 1)
    {
      // A null handler makes createTimeHierHeader skip setOnChange entirely.
      String change = (useExtraParam)?onChange:null;
      formContainer.addIndexedChild(createTimeHierHeader(template, ccontext, enc, templateOrigin,
                                                         hier, avHiers, change));
    }
    else
    {
      formContainer.addIndexedChild(new FormValueBean(enc.encodeParameter("bi_th" + templateOrigin),
                                                      "md_" + hier.getUniqueID()));
    }

    
    // Return the chosen dimension and hierarchy
    MDObject[] dimHier = { dim, hier };
    return dimHier;
  }


  // get initial time dim to point to :
  // use the step's time dim, or else the first available time dim

  protected Object[] getTimeDimInfo(BaseTimeCalcTemplate template,
                                    CalcCustomizerContext ccontext, CalcStep step)
    throws MetadataManagerException
  {
    // Decide which time dimension we should point to...
    String id = template.getTimeModel().getStepDimension(step, true);
    
    MDDimension dim = null;
    List timeDims = template.getTimeModel().getTimeDimensions();
    // When the step names no time dimension, the first entry of the model's time-dimension list is
    // used. The dimension stays null when there is no ID and no list.
    if (id == null)
    {
      if (timeDims != null)
        id = (String)timeDims.get(0);
    }
    
    if (id != null)
    {
      dim = ccontext.getMetadataManager().getDimensionByUniqueID(id);
    }
    // Callers read the result by position: index 0 is the MDDimension (possibly null) and index 1
    // is the full time-dimension list.
    return new Object[] {dim, timeDims};
  }
  
  /**
   * Wraps the time-dimension choice in a header with instruction text, a 1x10 spacer and a
   * labelled field whose label takes 20% of the width. The current dimension's unique ID is
   * preselected among the listed dimensions.
   */
  protected HeaderBean createTimeDimHeader(BaseCalcTemplate template,
                                           CalcCustomizerContext ccontext, URLEncoder enc,
                                           String templateOrigin, List timeDims, MDDimension dim,
                                           String onChange) throws MetadataManagerException
  {
    HeaderBean header = new HeaderBean(template.getResourceString("calcTmp_TemplateTimeDim"));


    StackLayoutBean stack = new StackLayoutBean();
    String instr = template.getResourceString("calcTmp_TemplateTimeDimInstr");
    stack.addIndexedChild(new StyledTextBean(instr, "OraInstructionText"));
    stack.addIndexedChild(new SpacerBean(1,10));

    LabeledFieldLayoutBean lfl = new LabeledFieldLayoutBean();
    lfl.setLabelWidth("20%");

    String choiceId = "bi_td" + templateOrigin;
    ChoiceBean timeDimChoice = new ChoiceBean(enc.encodeParameter(choiceId));
    populateMDChoice(template, timeDimChoice, ccontext.getMetadataManager(), timeDims.toArray(),
                     dim.getUniqueID(), "Dimension");
    // The element ID is "_" plus the raw parameter name, separate from the encoded name used for
    // submission.
    timeDimChoice.setID("_" + choiceId);
    timeDimChoice.setOnChange(onChange);
    
    InlineMessageBean imb =
      new InlineMessageBean(template.getResourceString("TimeDimension"), timeDimChoice);
    lfl.addIndexedChild(imb);
    stack.addIndexedChild(lfl);

    header.addIndexedChild(stack);
    return header;
  }

  /**
   * The hierarchy named by the step's time-hierarchy operand wins. Otherwise the first available
   * hierarchy of dim is used. The available list is null when dim is null, and a hierarchy named
   * by the step is looked up by ID even if it is not in that list. Returns {hierarchy, available
   * hierarchies}. The step must be non-null.
   */
  protected Object[] getTimeHierInfo(BaseCalcTemplate template,
                                    CalcCustomizerContext ccontext, CalcStep step, MDDimension dim)
    throws MetadataManagerException
  {
    MDHierarchy[] avHiers = null;
    MDHierarchy hier = null;
    String id = null;
    if (step.getOperandTimeHierarchy() != null)
    {
      id = step.getOperandTimeHierarchy().getValueString();
    }
    // get all the hiers for the dim
    if (dim != null)
    {
      avHiers = template.getCalcModel().getAvailableHierarchies(dim);
    }
    
    if (id != null)
    {
      hier = ccontext.getMetadataManager().getHierarchyByUniqueID(id);
    }
    else if (avHiers != null && avHiers.length > 0)
    {
      hier = avHiers[0];
    }
    
    return new Object[] {hier, avHiers};
  }
    
  /**
   * Same layout as createTimeDimHeader but for hierarchies. Selection passes the MDHierarchy
   * object itself, and the change handler is set only when one is given.
   */
  private HeaderBean createTimeHierHeader(BaseCalcTemplate template,
                                          CalcCustomizerContext ccontext, URLEncoder enc,
                                          String templateOrigin, MDHierarchy hier,
                                          MDHierarchy[] avHiers, String onChange) throws MetadataManagerException
  {
    HeaderBean header = new HeaderBean(template.getResourceString("calcTmp_TemplateTimeHier"));

    StackLayoutBean stack = new StackLayoutBean();
    String instr = template.getResourceString("calcTmp_TemplateTimeHierInstr");
    stack.addIndexedChild(new StyledTextBean(instr, "OraInstructionText"));
    stack.addIndexedChild(new SpacerBean(1,10));

    LabeledFieldLayoutBean lfl = new LabeledFieldLayoutBean();
    lfl.setLabelWidth("20%");

    String choiceId = "bi_th" + templateOrigin;
    ChoiceBean timeHierChoice = new ChoiceBean(enc.encodeParameter(choiceId));
    timeHierChoice.setID("_" + choiceId);
    if (onChange != null)
    {
      timeHierChoice.setOnChange(onChange);
    }
    populateMDChoice(template, timeHierChoice, ccontext.getMetadataManager(), avHiers,
                     hier);
    

    InlineMessageBean imb =
      new InlineMessageBean(template.getResourceString("TimeHierarchy"), timeHierChoice);
    lfl.addIndexedChild(imb);
    stack.addIndexedChild(lfl);

    
    header.addIndexedChild(stack);
    return header;
  }

  /**
   * Builds only the labelled time-dimension choice, with no header or instructions, labelled by
   * the resource key given in message. The dimension is resolved the same way as in
   * addTimeDimHierNodes.
   */
  protected UINode createTimeDimension(BaseTimeCalcTemplate template,
                                       CalcCustomizerContext ccontext, URLEncoder enc,
                                       String templateOrigin, String onChange, CalcStep step,
                                       String message) throws MetadataManagerException
  {
    // Decide which time dimension we should point to...
    Object[] timeInfo = getTimeDimInfo(template, ccontext, step);
    MDDimension timeDim = (MDDimension)timeInfo[0];
    List allTimeDims = (List)timeInfo[1];

    // Create that time dimension field...
    LabeledFieldLayoutBean lfl1 = new LabeledFieldLayoutBean();
    lfl1.setLabelWidth("20%");

    String choiceId = "bi_td" + templateOrigin;
    ChoiceBean timeDimChoice = new ChoiceBean(enc.encodeParameter(choiceId));
    populateMDChoice(template, timeDimChoice, ccontext.getMetadataManager(), allTimeDims.toArray(),
                     timeDim.getUniqueID(), "Dimension");
    timeDimChoice.setID("_" + choiceId);
    timeDimChoice.setOnChange(onChange);
    
    InlineMessageBean imb =
      new InlineMessageBean(template.getResourceString(message), timeDimChoice);
    lfl1.addIndexedChild(imb);
    return lfl1;
  }

  /**
   * Convenience overload that passes no index holder, so the selected member index is not reported
   * back.
   */
  protected UINode createTimeDimMember(BaseTimeCalcTemplate template,
                                       CalcCustomizerContext ccontext, URLEncoder enc,
                                       String templateOrigin, String onChange, CalcStep step,
                                       ChoiceBean memberChoice, String message)
    throws MetadataManagerException, DataException
  { 
    return  createTimeDimMember(template,ccontext,enc,templateOrigin,onChange,step,memberChoice,message,null);
  }

  /**
   * Fills memberChoice from the step's time-dimension member operand and wraps it in a labelled
   * field. When the operand is missing or its QDR is empty, memberChoice is wrapped with whatever
   * options it already has. When memberIndexHolder has exactly one slot, the selected index from
   * populateDimMemberChoice is stored in slot 0.
   */
  protected UINode createTimeDimMember(BaseTimeCalcTemplate template,
                                       CalcCustomizerContext ccontext, URLEncoder enc,
                                       String templateOrigin, String onChange, CalcStep step,
                                       ChoiceBean memberChoice, String message,
                                       int[] memberIndexHolder)
    throws MetadataManagerException, DataException
  {
    getTimeDimInfo(template, ccontext, step);
    
    LabeledFieldLayoutBean lfl2 = new LabeledFieldLayoutBean();
    lfl2.setLabelWidth("20%");
    
    CalcValue stepDimMember = step.getOperandTimeDimMember();
    if (stepDimMember != null)
    {
      // There is a dimension member attached to the operand, so I'll try to construct
      // select lists for it.
      OlapQDR qdr = stepDimMember.getValueOlapQDR();
      OlapQDRMember qdrMember = null;
      String dim = null;
      String hier = null;
      String lev = null;
      if (qdr != null && qdr.size() > 0)
      {
        // Extract all of the OlapQDRMember data...
        Enumeration enumDim = qdr.getDimensions();
        if (enumDim != null)
        {
          // Only the first dimension in the QDR is read. Its member supplies the hierarchy and
          // level used to fill the list.
          dim = (String)enumDim.nextElement();
          qdrMember = (OlapQDRMember)qdr.getDimMember(dim);
          if (qdrMember != null)
          {
            // Extract the hier and level from the member
            hier = (String)qdrMember.getHierarchy();
            // Pick the level from the member, or default to the top level of the
            // hierarchy if none is available...
            lev = (String)qdrMember.getLevel();
            if (lev == null)
            {
              lev = getTopLevel(ccontext, hier);
            }
          }
        }
      
        // Populate the dimension member select list...
        int indexSelected = populateDimMemberChoice(template.getCalcModel(), memberChoice,
                                                    dim, hier, lev, qdrMember);
        // Any holder of another length is ignored, so callers must pass an array of length 1 to
        // get the index.
        if(memberIndexHolder != null && memberIndexHolder.length == 1)
        {
          memberIndexHolder[0] = indexSelected;
        }
      }
    }

    // The label comes from the resource key passed as message.
    lfl2.addIndexedChild(new InlineMessageBean(template.getResourceString(message),
                                               memberChoice));

    return lfl2;
  }



  /**
   * Looks up the hierarchy by unique ID through the context's metadata manager and returns its top
   * level's unique ID. Returns null when the context, the ID or the manager is null, or when the
   * lookup throws MetadataManagerException.
   */
  public String getTopLevel(CalcCustomizerContext ccontext, String hierarchyID)
  {
    String topLevel = null;

    if(ccontext != null && hierarchyID != null)
    {
      MetadataManager mdm  = ccontext.getMetadataManager();
      try
      {
        if(mdm != null)
        {
          MDHierarchy mdHier = mdm.getHierarchyByUniqueID(hierarchyID);
          topLevel = getTopLevel(mdHier);
        }
      }
      catch(MetadataManagerException exc)
      {
      }
    }

    return topLevel;
  }


  /**
   * Takes element 0 of the hierarchy's level array as the top level. Returns null for a null
   * hierarchy, a null or empty level array, or any exception raised while reading the levels.
   */
  public String getTopLevel(MDHierarchy mdHier)
  {
    String topLevel = null;
    
    if(mdHier != null)
    {
      try
      {
        MDLevel[] levels = mdHier.getLevels();
        if (levels != null && levels.length > 0)
        {
          // Start with top level.
          topLevel = levels[0].getUniqueID();
        }
      }
      catch(Exception e) {}
    }
    
    return topLevel;
  }

}
