/*
 * Each instance stands for one kind of calculation, picked by an int type code passed at
 * construction. initialize maps that code to a resource prefix, and the prefix is used to look up
 * localized name, description and formula patterns on the owning NameTypeCalcPage. Those patterns
 * are filled through MessageFormat with dimension labels and operand text. createCalcStep sends
 * the code to one of the model classes to build a CalcStep, then copies settings from any existing
 * step onto it. isCalcStepGenerator goes the other way, matching an existing step's type to this
 * entry. The page's CalcCustomizerContext is fetched again on each call, except for the
 * year-to-date prefix, which is fixed when the entry is built.
 */
package oracle.dss.thin.beans.calcBuilder.nametype;

import java.text.MessageFormat;
import java.util.List;

import oracle.cabo.ui.RenderingContext;
import oracle.dss.datautil.DimensionMember;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.calcBuilder.CalcCustomizerContext;
import oracle.dss.thin.beans.calcBuilder.NameTypeCalcPage;
import oracle.dss.thin.beans.calcBuilder.model.ChangeModel;
import oracle.dss.thin.beans.calcBuilder.model.CrossoverModel;
import oracle.dss.thin.beans.calcBuilder.model.GroupModel;
import oracle.dss.thin.beans.calcBuilder.model.HierarchyRefModel;
import oracle.dss.thin.beans.calcBuilder.model.ProportionModel;
import oracle.dss.thin.beans.calcBuilder.model.RankModel;
import oracle.dss.thin.beans.calcBuilder.model.RelationshipIndexModel;
import oracle.dss.thin.beans.calcBuilder.model.RelationshipModel;
import oracle.dss.thin.beans.calcBuilder.model.RelationshipShareModel;
import oracle.dss.thin.beans.calcBuilder.model.SimpleMathModel;
import oracle.dss.thin.beans.calcBuilder.model.TimeCumulativeTotalModel;
import oracle.dss.thin.beans.calcBuilder.model.TimeLagLeadModel;
import oracle.dss.thin.beans.calcBuilder.model.TimeMovingModel;
import oracle.dss.thin.beans.calcBuilder.model.TimeYearToDateModel;
import oracle.dss.thin.beans.calcBuilder.model.TimeYearToGoModel;

/**
 * Each text getter uses its own override field when it is set and falls back to a resource lookup
 * while that field is null, so calling a setter replaces the localized text for this one entry.
 */
public class DefaultCalcEntry extends CalcEntry
{
  // Define the types of calcs that can be created.
  public static final int SIMPLEMATH_CALCENTRY = 0;
  /**
   * The codes are not contiguous (1, 10, 16 and 17 have no constant), and the value passed to the
   * constructor is what every switch below tests, so a subclass adding a type must pick an unused
   * code and add a case wherever that type needs behavior.
   */
  public static final int PERCENTMARKUP_CALCENTRY = 2;
  public static final int VARIANCE_CALCENTRY = 3;
  public static final int FINVARIANCE_CALCENTRY = 4;
  public static final int SHARE_CALCENTRY = 5;
  public static final int PROPORTION_CALCENTRY = 6;
  public static final int RANK_CALCENTRY = 7;
  public static final int INDEX_CALCENTRY = 8;
  public static final int LAG_CALCENTRY = 9;
  public static final int LAGDIFFERENCE_CALCENTRY = 11;
  public static final int LEAD_CALCENTRY = 12;
  public static final int CHANGE_CALCENTRY = 13;
  public static final int MOVING_CALCENTRY = 14;
  public static final int EXPONENT_CALCENTRY = 15;
  public static final int YEARTODATE_CALCENTRY = 18;
  public static final int YEARTOGO_CALCENTRY = 19;
  public static final int CUMULATIVETOTAL_CALCENTRY = 20;
  public static final int HIERREF_CALCENTRY = 21;
  public static final int CROSSOVER_CALCENTRY = 22;
  public static final int GROUP_CALCENTRY = 23;
  public static final int ABS_CALCENTRY = 24;
  public static final int REMAINDER_CALCENTRY = 25;
  public static final int RATIO_CALCENTRY = 26;

  /**
   * Entries built through this constructor start enabled. The three-argument form sets the
   * disabled flag that the base class reports under the "disabledSelectKey" key.
   */
  public DefaultCalcEntry(NameTypeCalcPage nameType, int type )
  {
    super(nameType);
    // initialize receives the page directly, and it needs that page when the type is
    // YEARTODATE_CALCENTRY to choose between two prefixes.
    initialize(nameType, type, false);
  }

  public DefaultCalcEntry(NameTypeCalcPage nameType, int type, boolean disable )
  {
    super(nameType);
    initialize(nameType, type, disable);
  }

  public String getName(RenderingContext rc)
  {
    // With no override, the key is the prefix plus "Name", so a LAG_CALCENTRY entry reads
    // "LagName". getNameMessageParams returns null here, so the pattern gets no arguments.
    if( m_name == null )
    {
      String[] nppData = getNameMessageParams();
      return MessageFormat.format( getNameTypeCalcPage().getResourceString(getCalcStepResourcePrefix() + "Name"), nppData );
    }
    else
      return m_name;
  }

  public void setName(String name)
  {
    m_name = name;
  }

  public int getType()
  {
    return m_type;
  }

  /**
   * The key is the prefix plus "Desc". The arguments come from getDescMessageParams; for example,
   * SIMPLEMATH_CALCENTRY passes the plural and singular dimension labels as {0} and {1}.
   */
  public String getDescription(RenderingContext rc)
  {
    if( m_description == null )
    {
      String[] dmpData = getDescMessageParams();
      return MessageFormat.format( getNameTypeCalcPage().getResourceString(getCalcStepResourcePrefix() + "Desc"), dmpData );
    }
    else
      return m_description;
  }

  public void setDescription(String description)
  {
    m_description = description;
  }

  /**
   * The single-line formula uses the key prefix plus "ShortFormula" and the same operand arguments
   * as the two-line variants below.
   */
  public String getFormula(RenderingContext rc)
  {
    if( m_formula == null )
    {
      String[] fmpData = getFormulaMessageParams();
      return MessageFormat.format( getNameTypeCalcPage().getResourceString(getCalcStepResourcePrefix() + "ShortFormula"), fmpData );
    }
    else
      return m_formula;

  }

  /**
   * This is the first line of a split formula. selectValue asks for it only for the four wrapping
   * types, and only while m_formula is null.
   */
  public String getFirstFormula(RenderingContext rc)
  {
    if( m_firstFormula == null )
    {
      String[] fmpData = getFormulaMessageParams();
      return MessageFormat.format( getNameTypeCalcPage().getResourceString(getCalcStepResourcePrefix() + "ShortFirstFormula"), fmpData );
    }
    else
      return m_firstFormula;

  }

  public void setFirstFormula(String firstFormula)
  {
    m_firstFormula = firstFormula;
  }

  /**
   * This is the second line of a split formula. It is built from the same arguments as the first
   * line, but with the "ShortSecondFormula" key.
   */
  public String getSecondFormula(RenderingContext rc)
  {
    if( m_secondFormula == null )
    {
      String[] fmpData = getFormulaMessageParams();
      return MessageFormat.format( getNameTypeCalcPage().getResourceString(getCalcStepResourcePrefix() + "ShortSecondFormula"), fmpData );
    }
    else
      return m_secondFormula;

  }

  public void setSecondFormula(String secondFormula)
  {
    m_secondFormula = secondFormula;
  }

  public void setFormula(String formula)
  {
    m_formula = formula;
  }

  /**
   * The step passed in may be null. It is handed to the chosen model and, when it is non-null, its
   * identity and attributes are also copied onto the new step, which is then returned.
   */
  public CalcStep createCalcStep(CalcStep step) throws ThinException
  {
    CalcStep retStep = null;

    CalcCustomizerContext ccc = getNameTypeCalcPage().getCalcCustomizerContext();
    switch (m_type)
    {
      case SIMPLEMATH_CALCENTRY:
        retStep = new SimpleMathModel(ccc).createSimpleMathCalcStep(step);
        break;
      case EXPONENT_CALCENTRY:
        retStep = new SimpleMathModel(ccc).createExponentCalcStep(step);
        break;
      case ABS_CALCENTRY:
        retStep = new SimpleMathModel(ccc).createAbsoluteValueCalcStep(step);
        break;
      case REMAINDER_CALCENTRY:
        retStep = new SimpleMathModel(ccc).createRemainderCalcStep(step);
        break;
      case PERCENTMARKUP_CALCENTRY:
        // Percent markup and ratio share one relationship model method and differ only in the type
        // code and flag passed. isCalcStepGenerator checks for the same two codes.
        retStep = new RelationshipModel(ccc).createRelationshipCalcStep(step, 503, true);
        break;
      case RATIO_CALCENTRY:
        retStep = new RelationshipModel(ccc).createRelationshipCalcStep(step, 506, false);
        break;
      case VARIANCE_CALCENTRY:
        // Variance and financial variance use the same model method and differ only in the boolean
        // argument.
        retStep = new RelationshipModel(ccc).createVarianceCalcStep(step, false);
        break;
      case FINVARIANCE_CALCENTRY:
        retStep = new RelationshipModel(ccc).createVarianceCalcStep(step, true);
        break;
      case SHARE_CALCENTRY:
        retStep = new RelationshipShareModel(ccc).createRelationshipShareStep(step);
        break;
      case INDEX_CALCENTRY:
        retStep = new RelationshipIndexModel(ccc).createRelationshipIndexStep(step);
        break;
      case PROPORTION_CALCENTRY:
        retStep = new ProportionModel(ccc).createProportionStep(step);
        break;
      case RANK_CALCENTRY:
        retStep = new RankModel(ccc).createRankStep(step);
        break;
      case LAG_CALCENTRY:
        // Lag, lag difference and lead share one model and are told apart by the code passed.
        // isCalcStepGenerator also accepts 601 for lag difference, which this method never passes.
        retStep = new TimeLagLeadModel(ccc).createTimeLagLeadStep(step, 600);
        break;
      case LAGDIFFERENCE_CALCENTRY:
        retStep = new TimeLagLeadModel(ccc).createTimeLagLeadStep(step, 602);
        break;
      case LEAD_CALCENTRY:
        retStep = new TimeLagLeadModel(ccc).createTimeLagLeadStep(step, 603);
        break;
      case CHANGE_CALCENTRY:
        retStep = new ChangeModel(ccc).createChangeStep(step);
        break;
      case MOVING_CALCENTRY:
        // New moving steps are always created with 606, yet isCalcStepGenerator accepts 606
        // through 609. An existing step of any of those four types therefore maps to this entry
        // and can be rebuilt from it.
        retStep = new TimeMovingModel(ccc).createTimeMovingStep(step, 606);
        break;
      case YEARTODATE_CALCENTRY:
        retStep = new TimeYearToDateModel(ccc).createTimeYearToDateStep(step);
        break;
      case YEARTOGO_CALCENTRY:
        retStep = new TimeYearToGoModel(ccc).createTimeYearToGoStep(step);
        break;
      case CUMULATIVETOTAL_CALCENTRY:
        retStep = new TimeCumulativeTotalModel(ccc).createTimeCumulativeTotalStep(step);
        break;
      case HIERREF_CALCENTRY:
        retStep = new HierarchyRefModel(ccc).createHierarchyRefStep(step);
        break;
      case CROSSOVER_CALCENTRY:
        retStep = new CrossoverModel(ccc).createCrossoverStep(step);
        break;
      case GROUP_CALCENTRY:
        retStep = new GroupModel(ccc).createGroupCalcStep(step);
        break;
    }
    // Set the dimension on the CalcStep.
    retStep.setDimension(ccc.getDimension());
    // This copying runs after the model has built the step. The name, the plain description, the
    // descriptions at index 0 and 2, and the attribute bag from the prior step therefore replace
    // whatever the model set.
    if (step != null)
    {
      // Persistable attributes are copied only when the prior step has some, so a null there keeps
      // the model's own value.
      if (step.getPersistableAttributes() != null)
        retStep.setPersistableAttributes( step.getPersistableAttributes() );
      retStep.setDescription(0, step.getDescription(0));
      retStep.setDescription(2, step.getDescription(2));

      retStep.setName(step.getName());
      retStep.setDescription(step.getDescription());
      retStep.setCalcStepAttributeBag(step.getCalcStepAttributeBag());
    }
    // In AW mode the step also gets the context's default evaluator type and a fixed analytic
    // workspace name. Outside that mode neither is touched.
    if( retStep != null && ccc.isAwMode() )
    {
      retStep.setDefaultEvaluatorType( ccc.getDefaultEvaluatorType());
      retStep.setAnalyticWorkspace("XADEMO");
    }
    
    return retStep;
  }

  /**
   * This lets the page find which entry produced an existing step. A null step never matches, and
   * the match is made on step.getType().
   */
  public boolean isCalcStepGenerator(CalcStep step)
  {
    if( step == null )
      return false;

    boolean bRet = false;
    switch (m_type)
    {
      case SIMPLEMATH_CALCENTRY:
        // Simple math leaves the match to the model's static check instead of comparing one type
        // code here.
        bRet = SimpleMathModel.isSimpleMathModelCalc(step);
        break;
      case EXPONENT_CALCENTRY:
        bRet = (step.getType() == 206);
        break;
      case ABS_CALCENTRY:
        bRet = (step.getType() == 204);
        break;
      case REMAINDER_CALCENTRY:
        bRet = (step.getType() == 208);
        break;
      case PERCENTMARKUP_CALCENTRY:
        if( step.getType() == 503 )
          bRet = true;
        break;
      case RATIO_CALCENTRY:
        if( step.getType() == 506 )
          bRet = true;
        break;
      case VARIANCE_CALCENTRY:
        // Some entries accept two codes. Variance matches 508 or 504, financial variance 511 or
        // 512, and change 611 or 612.
        if( step.getType() == 508 ||
                step.getType() == 504)
          bRet = true;
        break;
      case FINVARIANCE_CALCENTRY:
        if( step.getType() == 511 ||
                step.getType() == 512)
          bRet = true;
        break;
      case SHARE_CALCENTRY:
        if( step.getType() == 507 )
          bRet = true;
        break;
      case PROPORTION_CALCENTRY:
        if( step.getType() == 510  )
          bRet = true;
        break;
      case RANK_CALCENTRY:
        if( step.getType() == 505 )
          bRet = true;
        break;
      case INDEX_CALCENTRY:
        if( step.getType() == 501 )
          bRet = true;
        break;
      case LAG_CALCENTRY:
        if( step.getType() == 600 )
          bRet = true;
        break;
      case LAGDIFFERENCE_CALCENTRY:
        if( step.getType() == 602 ||
                step.getType() == 601 )
          bRet = true;
        break;
      case LEAD_CALCENTRY:
        if( step.getType() == 603 )
          bRet = true;
        break;
      case CHANGE_CALCENTRY:
        if( step.getType() == 611 ||
            step.getType() == 612 )
          bRet = true;
        break;
      case MOVING_CALCENTRY:
        if (step.getType() == 606 ||
            step.getType() == 607 ||
            step.getType() == 608 ||
            step.getType() == 609 )
          bRet = true;
        break;
      case YEARTODATE_CALCENTRY:
        if( step.getType() == 604 )
          bRet = true;
        break;
      case YEARTOGO_CALCENTRY:
        if( step.getType() == 605 )
          bRet = true;
        break;
      case CUMULATIVETOTAL_CALCENTRY:
        if( step.getType() == 610 )
          bRet = true;
        break;
      case HIERREF_CALCENTRY:
        if (step.getType() == 509)
          bRet = true;
        break;
      case CROSSOVER_CALCENTRY:
        if (step.getType() == 613)
          bRet = true;
        break;
      case GROUP_CALCENTRY:
        if (step.getType() == 205)
          bRet = true;
    }
    // A type code with no case here leaves bRet false, so such an entry never claims any step.
    return bRet;
  }

  /**
   * Used to get the key used to look up properties associated with a particular
   * type of calc.
   */
  protected String getCalcStepResourcePrefix()
  {
    // The prefix is set once in initialize, and every resource key built by the text getters
    // starts with it.
    return m_prefix;
  }

  /**
   * The super class makes sure that a "selectKey" property is handled.
   * Some calcs will potentially have formulas with enough text that they
   * must be wrapped. The styled text component used will have its "wrap"
   * property set to "on", and so we need to detect what type of calc this
   * is, and if its formula should be on one line, or two lines (but not
   * wrapped). The firstFormula property is to be used on the first line,
   * and the secondFormula property goes on the second line.
   */
  public Object selectValue(RenderingContext rc, Object key)
  {
    // A null key skips the type check and goes straight to the superclass, which returns null for
    // it.
    if( key != null )
    {
      // For these four types, with no formula override, "formulaChildName" answers "formulaFlow"
      // instead of the superclass's "formulaStyledText", and the first and second formula keys
      // give two separate lines. Any other key, or any type not listed, falls through to the
      // superclass. Once setFormula has been called, these types behave like the others.
      switch (m_type)
      {
        case VARIANCE_CALCENTRY:
        case FINVARIANCE_CALCENTRY:
        case LAGDIFFERENCE_CALCENTRY:
        case CHANGE_CALCENTRY:
          // These types can potentially need a "WRAP" property associated
          // with the styled text component that holds the formula description.
          // If this is the case, the styled text component needs a "key" of
          // "formulaStyledText". In the super class, this type of lookup is
          // performed.
          if( m_formula == null )
          {
            if( key.equals("formulaChildName") )
              return "formulaFlow";
            else if( key.equals("firstFormulaKey"))
              return getFirstFormula(rc);
            else if( key.equals("secondFormulaKey"))
              return getSecondFormula(rc);
          }
          break;
      }
    }
    return super.selectValue(rc, key);
  }

  /**
   * The override fields are reset to null so that the getters use resources until a setter runs.
   * Calling this again on an existing entry clears earlier overrides as well as changing the type.
   */
  protected void initialize(NameTypeCalcPage nameType, int type, boolean disable)
  {
    m_type = type;
    m_name = null;
    m_description = null;
    m_formula = null;
    m_firstFormula = null;
    m_secondFormula = null;
    setDisabled(disable);
    // Set the resource prefix based on the type of calc.
    switch (m_type)
    {
      case SIMPLEMATH_CALCENTRY:
        m_prefix = "SimpleMath";
        break;
      case PERCENTMARKUP_CALCENTRY:
        m_prefix = "PercentMarkup";
        break;
      case VARIANCE_CALCENTRY:
        m_prefix = "Variance";
        break;
      case FINVARIANCE_CALCENTRY:
        m_prefix = "FinancialVariance";
        break;
      case SHARE_CALCENTRY:
        m_prefix = "Share";
        break;
      case PROPORTION_CALCENTRY:
        m_prefix = "Proportion";
        break;
      case RANK_CALCENTRY:
        m_prefix = "Rank";
        break;
      case INDEX_CALCENTRY:
        m_prefix = "Index";
        break;
      case LAG_CALCENTRY:
        m_prefix = "Lag";
        break;
      case LAGDIFFERENCE_CALCENTRY:
        m_prefix = "LagDifference";
        break;
      case LEAD_CALCENTRY:
        m_prefix = "Lead";
        break;
      case CHANGE_CALCENTRY:
        m_prefix = "Change";
        break;
      case MOVING_CALCENTRY:
        m_prefix = "Moving";
        break;
      case EXPONENT_CALCENTRY:
        m_prefix = "Exponent";
        break;
      // This prefix depends on the context present when the entry is built. AW mode gives
      // "PeriodToDate", while non-AW mode, or no context at all, gives "YearToDate". A later
      // change of mode does not change the prefix.
      case YEARTODATE_CALCENTRY:
        {
          CalcCustomizerContext cctxt = nameType.getCalcCustomizerContext();
          if ((cctxt != null) && cctxt.isAwMode())
          {
            m_prefix = "PeriodToDate";
          }
          else
          {
            m_prefix = "YearToDate";
          }
          break;
        }

      // Unlike year-to-date, year-to-go uses "PeriodToGo" whatever the mode.
      case YEARTOGO_CALCENTRY:
        m_prefix = "PeriodToGo";
        break;
      case CUMULATIVETOTAL_CALCENTRY:
        m_prefix = "CumulativeTotal";
        break;
      
      case HIERREF_CALCENTRY:
        m_prefix = "HierarchyRef";
        break;

      case CROSSOVER_CALCENTRY:
        m_prefix = "Crossover";
        break;
      case GROUP_CALCENTRY:
        m_prefix = "Group";
        break;

      case ABS_CALCENTRY:
        m_prefix = "Abs";
        break;

      case REMAINDER_CALCENTRY:
        m_prefix = "Remainder";
        break;

      case RATIO_CALCENTRY:
        m_prefix = "Ratio";
        break;

    }
  }

  /**
   * Depending on the resources, some calc names need parameters for the name
   * of the calc. Subclasses would create customized name parameters.
   */
  protected String[] getNameMessageParams()
  {
    // retVal is never assigned, so this always returns null. A subclass that needs placeholders in
    // a name pattern must override this method.
    String[] retVal = null;
    // default behavior is no parameters
    switch (m_type)
    {
      case CROSSOVER_CALCENTRY:
      case GROUP_CALCENTRY:
      case HIERREF_CALCENTRY:
    }
    return retVal;
  }

  /**
   * Depending on the resources, some calc descriptions need parameters. Subclasses
   * could override this to create customized message parameters.
   */
  protected String[] getDescMessageParams()
  {
    // SIMPLEMATH_CALCENTRY gets {plural, singular} labels, and the three relationship variance
    // types get only the plural label. Every other listed type gets the singular label as {0}, and
    // a code with no case gets null.
    String[] retVal = null;
    switch (m_type)
    {
      case SIMPLEMATH_CALCENTRY:
        retVal = new String[]{getDimensionPluralLabel(),getDimensionLabel() };
        break;
      case PERCENTMARKUP_CALCENTRY:
      case VARIANCE_CALCENTRY:
      case FINVARIANCE_CALCENTRY:
        retVal = new String[]{getDimensionPluralLabel() };
        break;
      case LAG_CALCENTRY:
      case SHARE_CALCENTRY:
      case PROPORTION_CALCENTRY:
      case RANK_CALCENTRY:
      case INDEX_CALCENTRY:
      case LEAD_CALCENTRY:
      case CHANGE_CALCENTRY:
      case MOVING_CALCENTRY:
      case LAGDIFFERENCE_CALCENTRY:
      case EXPONENT_CALCENTRY:
      case YEARTODATE_CALCENTRY:
      case YEARTOGO_CALCENTRY:
      case CUMULATIVETOTAL_CALCENTRY:
      case HIERREF_CALCENTRY:
      case CROSSOVER_CALCENTRY:
      case GROUP_CALCENTRY:
      case REMAINDER_CALCENTRY:
      case RATIO_CALCENTRY:
        retVal = new String[]{getDimensionLabel() };
        break;
    }
    return retVal;
  }

  protected String[] getFormulaMessageParams()
  {
    String[] retVal = null;
    // The context may supply formula arguments per type code. Only when it has none, or there is
    // no context, are the arguments built from the page's operands.
    CalcCustomizerContext ccc = getNameTypeCalcPage().getCalcCustomizerContext();
    if (ccc != null)
      retVal = ccc.getFormulaParams(m_type);
    if (retVal == null)
    {
      // Each of the first three list positions is used when present and non-null; otherwise a
      // default resource pattern filled with the dimension label is used. For example, a
      // one-element list gives operand1 from that member's toString, while operand2 and operand3
      // come from "calcNTOperand2" and "calcNTOperand3".
      List operands = getNameTypeCalcPage().getOperands();
      String operand1 = null;
      DimensionMember oper1 = null;
      String operand2 = null;
      DimensionMember oper2 = null;
      String operand3 = null;
      DimensionMember oper3 = null;
      // The list elements are cast to DimensionMember, so the page must supply only
      // DimensionMember objects (or nulls) in its operand list.
      if (operands != null && operands.size() > 0)
        oper1 = (DimensionMember) operands.get(0);
      if (oper1 != null)
        operand1 = oper1.toString();
      else
        // no operand1...use default value
        operand1 = MessageFormat.format(getNameTypeCalcPage().getResourceString("calcNTOperand1"), new String[]{getDimensionLabel()});

      if (operands != null && operands.size() > 1)
        oper2 = (DimensionMember) operands.get(1);
      if (oper2 != null)
        operand2 = oper2.toString();
      else
        // no operand2...use default value
        operand2 = MessageFormat.format(getNameTypeCalcPage().getResourceString("calcNTOperand2"), new String[]{getDimensionLabel()});

      if (operands != null && operands.size() > 2)
        oper3 = (DimensionMember) operands.get(2);
      if (oper3 != null)
        operand3 = oper3.toString();
      else
        // no operand3...use default value
        operand3 = MessageFormat.format(getNameTypeCalcPage().getResourceString("calcNTOperand3"), new String[]{getDimensionLabel()});

      // Subclasses could override to get specific labels from the
      // NameTypeCalcPage class.
      switch (m_type)
      {
        // Group formulas take all three operands. The types in the next group take two, and the
        // rank-through-cumulative group takes only the first.
        case GROUP_CALCENTRY:
          retVal = new String[]{operand1, operand2, operand3};
          break;
        case SIMPLEMATH_CALCENTRY:
        case PERCENTMARKUP_CALCENTRY:
        case VARIANCE_CALCENTRY:
        case FINVARIANCE_CALCENTRY:
        case RATIO_CALCENTRY:
          retVal = new String[]{operand1, operand2};
          break;
        case INDEX_CALCENTRY:
          // Index and crossover mix operands with the "CalcExampleYear1" resource string. For
          // crossover that string sits between the two operands, giving {operand1, year,
          // operand2}.
          retVal = new String[]{operand1, getNameTypeCalcPage().getResourceString("CalcExampleYear1")};
          break;
        case CROSSOVER_CALCENTRY:
          retVal = new String[]{operand1, getNameTypeCalcPage().getResourceString("CalcExampleYear1"), operand2};
          break;
        case RANK_CALCENTRY:
        case LAGDIFFERENCE_CALCENTRY:
        case CHANGE_CALCENTRY:
        case MOVING_CALCENTRY:
        case EXPONENT_CALCENTRY:
        case YEARTODATE_CALCENTRY:
        case YEARTOGO_CALCENTRY:
        case CUMULATIVETOTAL_CALCENTRY:
          retVal = new String[]{operand1 };
          break;
        case SHARE_CALCENTRY:
          // Share, proportion and hierarchy reference fill arguments {1} and {2} with fixed
          // per-type resource strings instead of operands.
          retVal = new String[]{operand1, getNameTypeCalcPage().getResourceString("ShareShortFormulaParam2"), getNameTypeCalcPage().getResourceString("ShareShortFormulaParam3")};
          break;
        case PROPORTION_CALCENTRY:
          retVal = new String[]{operand1, getNameTypeCalcPage().getResourceString("ProportionShortFormulaParam2"), getNameTypeCalcPage().getResourceString("ProportionShortFormulaParam3")};
          break;
        // ABS_CALCENTRY and REMAINDER_CALCENTRY have no case in this switch. Without arguments
        // from the context they get null, and their formula patterns are formatted with no
        // arguments.
        case LAG_CALCENTRY:
        case LEAD_CALCENTRY:
          retVal = new String[]{operand1};
          break;
        case HIERREF_CALCENTRY:
          retVal = new String[]{operand1,getNameTypeCalcPage().getResourceString("HierarchyRefShortFormulaParam2"),getNameTypeCalcPage().getResourceString("HierarchyRefShortFormulaParam3")};
          break;
      }
    }
    return retVal;
  }

  /**
   * When a context exists, its plural label is returned as is, even if it is null. The
   * "CalcDefaultDimensionPluralLabel" resource is used only when there is no context.
   */
  protected String getDimensionPluralLabel()
  {
    String dimensionLabel = null;
    CalcCustomizerContext ccc = getNameTypeCalcPage().getCalcCustomizerContext();
    if (ccc != null)
    {
      dimensionLabel = ccc.getDimensionPluralLabel();
    }
    else
    {
      dimensionLabel = getNameTypeCalcPage().getResourceString("CalcDefaultDimensionPluralLabel");
    }

    return dimensionLabel;
  }

  /**
   * This works like getDimensionPluralLabel but for the singular label. The
   * "CalcDefaultDimensionLabel" resource applies only when the page has no context.
   */
  protected String getDimensionLabel()
  {
    String dimensionLabel = null;
    CalcCustomizerContext ccc = getNameTypeCalcPage().getCalcCustomizerContext();
    if (ccc != null)
    {
      dimensionLabel = ccc.getDimensionLabel();
    }
    else
    {
      dimensionLabel = getNameTypeCalcPage().getResourceString("CalcDefaultDimensionLabel");
    }

    return dimensionLabel;
  }

  /**
   * m_type is set in initialize and chooses the branch in every switch. The String fields below it
   * are per-entry overrides, where null means to use the resource text.
   */
  protected int m_type;
  protected String m_name;
  protected String m_description;
  protected String m_formula;
  protected String m_firstFormula;
  protected String m_secondFormula;
  protected String m_prefix;
}
