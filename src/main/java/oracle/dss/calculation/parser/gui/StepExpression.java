package oracle.dss.calculation.parser.gui;

import java.util.Enumeration;
import java.util.Vector;

import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.QueryContext;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.selection.Selection;
import oracle.dss.selection.calcStep.AggregateStep;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.selection.calcStep.CustomStep;
import oracle.dss.selection.calcStep.RankStep;
import oracle.dss.selection.calcStep.RelationshipCalcStep;
import oracle.dss.selection.calcStep.RelationshipIndexStep;
import oracle.dss.selection.calcStep.RelationshipShareStep;
import oracle.dss.selection.calcStep.SimpleMathCalcStep;
import oracle.dss.selection.calcStep.TimeCumulativeTotalStep;
import oracle.dss.selection.calcStep.TimeLagLeadStep;
import oracle.dss.selection.calcStep.TimeMovingStep;
import oracle.dss.selection.calcStep.TimeYearToDateStep;
import oracle.dss.selection.step.MemberStep;
import oracle.dss.selection.step.Step;
import oracle.dss.util.QDR;
import oracle.dss.util.QDRMember;

/**
 * Class for formatting the steps of an expression to a string.
 */
public class StepExpression {

  protected MetadataManager m_metadataManager = null;
  protected QueryContext m_queryContext = null;
  protected String m_strTimeDimension = null;

  /**
   * The metadata manager is read when formatting share steps, so it should be set before those are
   * formatted.
   */
  public void setContext(MetadataManager metadataManager, QueryContext queryContext) {
    m_metadataManager = metadataManager;
    m_queryContext = queryContext;
  }

  public void setTimeDimension(String timeDimension) {
    m_strTimeDimension = timeDimension;
  }

  /**
   * Constructs a string representation of a CalcStep
   * 
   * @return String
   * @param  step CalcStep
   */
  public String toString(CalcStep step) {

    // check parameter
    if(null == step || !CalcStep.isType(step.getType()))
    {
        // Null for a null step or a type that CalcStep.isType rejects.
        return null;
    }

    // determine whether or not CalcStep type is recognized
    int type = -1;
    String expression = null;

    // instantiate the step type transformation for the CalcStep
    switch (type= step.getType()) 
    {
      // The function name each formatter writes comes from getCalculationSyntax for the same type
      // code.
      case 200:  // add is part of simple math step group
      case 201:  // divide is part of simple math step group
      case 202:  // multiply is part of simple math step group
      case 203:  // subtract is part of simple math step group
        expression = formatArithmeticStep(step);
        break;

      case 300:
        expression = formatCustomStep(step);
        break;

      case 600:  // lag is part of time lead group
      case 601:  // lagPercent is part of time lead group
      case 602:  // lagDifference is part of time lead group
      case 603:  // lead is part of time lead group
        expression = formatTimeLagLeadStep(step);
        break;

      case 604:
        expression = formatTimeYearToDateStep(step);
        break;

      case 606:  // movingAverage is part of moving step group
      case 607:  // movingMinimum is part of moving step group
      case 608:  // movingMaximum is part of moving step group
      case 609:  // movingTotal is part of moving step group
        expression = formatTimeMovingStep(step);
        break;

      case 610:
        expression = formatTimeCumulativeTotalStep(step);
        break;

      case 500:  // difference is part of relationship group
      case 502:  // percentDifference is part of relationship group
      case 503:  // percentMarkup is part of relationship group
      case 504:  // percentVariance is part of relationship group
      case 506:  // ratio is part of relationship group
      case 508:  // variance is part of relationship group
        expression = formatRelationshipStep(step);
        break;

      case 501:
        expression = formatRelationshipIndexStep(step);
        break;

      case 507:
        expression = formatRelationshipShareStep(step);
        break;

        // financial step types are not supported
      case 400:
      // Financial types are accepted here, but formatFinancialStep always returns null.
      case 401:
      case 402:
      case 403:
      case 404:
      case 405:
      case 406:
        expression = formatFinancialStep(step);
        break;

      case 205:
        expression = formatAggregateStep(step);
        break;

      case 505:
        expression = formatRankStep(step);
        break;

      // Types that isType accepts but that have no case here also give null.
      default:
        expression = null;
        break;
    }
    return expression;
  }

  /**
   * Constructs a string representation of a QDR.
   * 
   * @return String
   * @param  qdr QDR.
   */
  public String toString(QDR qdr) {
    // check parameters
    if(null == qdr)
    {
        return null;
    }

    // see if qdr has measure info
    String measureExpression;
    // When the QDR names a measure dimension, its member is written in front of the qualifiers and
    // the other dimensions go inside them.
    String measureDimension = qdr.getMeasureDim();
    if(measureDimension != null)
    {
        QDRMember measureDimensionMember = qdr.getDimMember( measureDimension );
        if(measureDimensionMember != null)
            measureExpression = measureDimensionMember.toString();
        else
            measureExpression = null;
        if(measureExpression != null)
        {
            measureExpression = CalcParserUtil.buildName(measureExpression);
        }
    }
    else
    {
        measureExpression = null;
    }

    // construct the remaining qdr selection
    Enumeration selectionDimension = qdr.getDimensions();
    // A QDR without a dimension enumeration yields null even if a measure member was found.
    if(null == selectionDimension)
    {
        return null;
    }

    // loop thru simultaneous enumerations for each selection dimension
    int index = 0;
    int qdrSize = qdr.size();
    String selectionString = new String();
    while (selectionDimension.hasMoreElements())
    {
      if (index > 0) {
        ++index;
      }

      // get the name of the current dimension
      String dimension = (String)selectionDimension.nextElement();
      if(null == dimension || 0 == dimension.length())
      {
        continue;
      }

      // get the dimension member
      if (dimension.equalsIgnoreCase(measureDimension))
        continue;
     QDRMember member = qdr.getDimMember( dimension );
      if(member == null)
        continue;
      // Only members of type 0 are written; type 1 and every other type are skipped.
      if(member.getType() == 1)
          continue;
      if(member.getType() != 0)
          continue;

      String dim = CalcParserUtil.buildName(dimension);
      String mem = CalcParserUtil.buildName(member.toString());
      // A dimension whose name or member builds to null or empty adds nothing.
      if(dim == null || dim.length() <=0)
          continue;
      if(mem == null || mem.length() <=0)
          continue;

        // check to see if we should add the separator between the selection elements
        if(index++ > 0)
          selectionString = selectionString.concat(CalcParser.getTokenDisplaySyntax("qdrSeparator"));

        // add the current dimension member
        selectionString = selectionString.concat(dim)
            .concat(CalcParser.getTokenDisplaySyntax("nameQualifier"))
            .concat(mem);
    }

    // determine if we should build a qualified qdr for the selection
    String selection = new String();
    // Without a measure the result is the bare dimension list; with one it is measure,
    // leftQualifier, list, rightQualifier, and the qualifiers are written even when the list is
    // empty.
    if (null == measureExpression)
    {
      // include the selection string, if dimension members were returned.
      if(selectionString != null && selectionString.length()>0)
        selection = selection.concat(selectionString);
    }
    else
    {
      selection = selection.concat(measureExpression)
          .concat(CalcParser.getTokenDisplaySyntax("leftQualifier"));

      // process the qualified QDR expression, if one exists
      if (selectionString != null && selectionString.length()>0)
          selection = selection.concat(selectionString);

      // complete the qualified expression with the closing qualifier token
      selection = selection.concat(CalcParser.getTokenDisplaySyntax("rightQualifier"));
    }

    // determine if any members for the qdr were returned
    if (0 == selection.length()) {
        return null;
    }
    return selection;
  }

  /**
   * Dispatches on the aggregate type string, compared case-insensitively; a missing or
   * unrecognised type gives null.
   */
  protected String formatAggregateStep(CalcStep calcStep) {

    // check for valid
    String strAggregateType = null;

    // check for a null parser step, or a valid parser step interface
    if(null == calcStep || !(calcStep instanceof AggregateStep))
    {
        return null;
    }

    // cast the generic Step object to its specific representation as an AggregateStep.
    AggregateStep aggregateStep = (AggregateStep)calcStep;
    strAggregateType = aggregateStep.getAggregateType();

    // an aggregate type must exist.
    if(null == strAggregateType)
    {
        return null;
    }

    // determine the type of aggregate step to format
    if (strAggregateType.equalsIgnoreCase("addSubtract"))
    {
      // format the aggregate add remove step
      return formatAggregateStepAddSubtract(aggregateStep);
    }
    else if (strAggregateType.equalsIgnoreCase("default"))
    {
      // format the aggregate default step
      return formatAggregateStepDefault(aggregateStep);
    }
    else if (strAggregateType.equalsIgnoreCase("method"))
    {
      // format the aggregate step with a specific roll-up method.
      return formatAggregateStepMethod(aggregateStep);
    }
    else
    {
      // the aggregate type is not recognized.
      return null;
    }
  }

  protected String formatArithmeticStep(CalcStep calcStep) {

    // check for valid
    CalcValue leftOperand = null;
    CalcValue rightOperand = null;
    String leftOperandExpression = null;
    String rightOperandExpression = null;

    // check for a null parser step, or a valid parser step interface
    if(null == calcStep || !(calcStep instanceof SimpleMathCalcStep))
    {
        return null;
    }

    // get calculation operands
    // cast the generic Step object to its specific representation as a SimpleMathCalcStep
    leftOperand = ((SimpleMathCalcStep)calcStep).getLeftOperand();
    rightOperand = ((SimpleMathCalcStep)calcStep).getRightOperand();

    // check for the existence of operands
    if(null == leftOperand || null == rightOperand)
    {
        return null;
    }

    // transform the business rule operands to string format
    leftOperandExpression = formatOperand(leftOperand);
    rightOperandExpression = formatOperand(rightOperand);
    // Result is left, operator token, right, with no parentheses or separator.
    String operator = getOperator( calcStep.getType() );

    return leftOperandExpression + operator + rightOperandExpression;
  }

  protected String formatCustomStep(CalcStep calcStep) {

    // check for a null parser step, or a valid parser step interface
    if(null == calcStep || !(calcStep instanceof CustomStep))
    {
        return null;
    }

    // cast the generic Step object to its specific representation as a CustomStep
    CustomStep customStep = (CustomStep)calcStep;
    // The stored custom expression is returned as is.
    return customStep.getCustomExpression();
  }

  protected String formatFinancialStep(CalcStep calcStep) {
    return null;
  }

  protected String formatRankStep(CalcStep calcStep) {
    // check for valid
    CalcValue rankDimension = null;
    CalcValue rankHierarchy = null;
    CalcValue rankLevel = null;
    CalcValue rankWithin = null;
    CalcValue rankWithinType = null;
    CalcValue rankMeasure = null;
    CalcValue rankOrder = null;
    String rankDimensionExpression = null;
    String rankHierarchyExpression = null;
    String rankLevelExpression = null;
    String rankWithinExpression = null;
    String rankWithinTypeExpression = null;
    String rankMeasureExpression = null;
    String rankOrderExpression = null;

    // check for a null parser step, or a valid parser step interface
    if(null == calcStep || !(calcStep instanceof RankStep))
    {
        return null;
    }

    // get calculation operands
    // cast the generic Step object to its specific representation as a rank step
    RankStep rankStep = (RankStep)calcStep;
    rankDimension = rankStep.getRankDimension();
    rankHierarchy = rankStep.getRankHierarchy();
    rankLevel = rankStep.getRankLevel();
    rankWithin = rankStep.getRankWithin();
    rankWithinType = rankStep.getRankWithinType();
    rankMeasure = rankStep.getRankMeasure();
    rankOrder = rankStep.getRankOrder();

    // check for the existence of operands
    if(null == rankDimension || null == rankLevel || null == rankWithin
        || null == rankWithinType || null == rankMeasure || null == rankOrder)
    {
        return null;
    }

    // format the rank step
    // get expression tokens
    String name = getCalculationSyntax(rankStep.getType());

    String separator = CalcParser.getTokenDisplaySyntax("separator");
    String leftParentheses = CalcParser.getTokenDisplaySyntax("leftParentheses");
    String rightParentheses = CalcParser.getTokenDisplaySyntax("rightParentheses");

    // merge rank step into business rule format
    String expression = new String();
    rankDimensionExpression = formatOperand(rankDimension);
    if(rankDimensionExpression != null)
      expression = expression.concat(rankDimensionExpression);
    expression = expression.concat(separator);

    // The hierarchy is qualified by the rank dimension, and the "List" marker is replaced by the
    // listHierarchy token.
    if(rankHierarchy != null)
    {
      // rankHierarchy can be a hierarchy or a "List" block
      if("List".equalsIgnoreCase(formatMemberOperand(rankHierarchy)))
        rankHierarchyExpression = CalcParser.getTokenDisplaySyntax("listHierarchy");
      else
        rankHierarchyExpression = formatHierarchyOperand(rankHierarchy);
      String hier = rankDimensionExpression + CalcParser.getTokenDisplaySyntax("nameQualifier") + rankHierarchyExpression;
      if(hier != null)
        expression = expression.concat(hier);
      expression = expression.concat(separator);
    }

    if(rankLevel != null)
    {
      // rankLevel can be a level or "ALL LEVELS" block
      if("AllLevels".equalsIgnoreCase(formatMemberOperand(rankLevel)))
        rankLevelExpression = CalcParser.getTokenDisplaySyntax("allLevels");
      else
        rankLevelExpression = formatLevelNameOperand(rankLevel);
      String levelname = rankDimensionExpression + CalcParser.getTokenDisplaySyntax("nameQualifier") + rankLevelExpression;
      if(levelname != null)
        expression = expression.concat( levelname );
      expression = expression.concat(separator);
    }

    // rank within
    // Depending on the type of rank within, we need to evaluate different types
    rankWithinTypeExpression = formatOperand(rankWithinType);
    if(null == rankWithinTypeExpression || 0 == rankWithinTypeExpression.length())
    {
        return null;
    }

    // Within type Total and Parent map to keywords, Level wraps rankWithin in the level keyword;
    // any other type makes the whole rank step null.
    String type = rankWithinTypeExpression;
    String strTop = new String();
    if(type.equalsIgnoreCase("Total"))
      rankWithinExpression = strTop.concat(CalcParser.getTokenDisplaySyntax("total"));
    else if( type.equalsIgnoreCase("Parent"))
      rankWithinExpression = strTop.concat(CalcParser.getTokenDisplaySyntax("parent"));
    else if( type.equalsIgnoreCase("Level"))
      rankWithinExpression = formatLevelNameOperand(rankWithin);
    else
      return null;
    if(null == rankWithinExpression || 0 == rankWithinExpression.length())
    {
        return null;
    }

    // The within part is qualified by the rank dimension, as the hierarchy and level parts are.
    rankWithinExpression = new String().concat(rankDimensionExpression).concat(CalcParser.getTokenDisplaySyntax("nameQualifier")).concat(rankWithinExpression);
    expression = expression.concat(rankWithinExpression);
    expression = expression.concat(separator);

    // rank measure
    rankMeasureExpression = formatOperand(rankMeasure);
    if(rankMeasureExpression != null)
      expression = expression.concat(rankMeasureExpression);
    expression = expression.concat(separator);

    // rank order
    rankOrderExpression = formatRankOrderOperand(rankOrder);
    if(rankOrderExpression != null)
      expression = expression.concat(rankOrderExpression);

    // Argument order: dimension, hierarchy, level, within, measure, order, joined by the separator
    // token.
    return name + leftParentheses + expression + rightParentheses;
  }

  protected String formatRelationshipStep(CalcStep calcStep) {

    // check for valid
    CalcValue leftOperand = null;
    CalcValue rightOperand = null;
    String leftOperandExpression = null;
    String rightOperandExpression = null;

    // check for a null parser step, or a valid parser step interface
    if(null == calcStep || !(calcStep instanceof RelationshipCalcStep))
    {
        return null;
    }

    // get calculation operands
    // cast the generic Step object to its specific representation as a relationship step
    RelationshipCalcStep relationshipStep = (RelationshipCalcStep)calcStep;
    leftOperand = relationshipStep.getLeftOperand();
    rightOperand = relationshipStep.getRightOperand();

    // check for the existence of operands
    if(null == leftOperand || null == rightOperand)
    {
        return null;
    }

    // format the relationship step
    // get expression tokens
    String name = getCalculationSyntax(relationshipStep.getType());

    String separator = CalcParser.getTokenDisplaySyntax("separator");
    String leftParentheses = CalcParser.getTokenDisplaySyntax("leftParentheses");
    String rightParentheses = CalcParser.getTokenDisplaySyntax("rightParentheses");

    // merge relationship step into business rule format
    String expression = new String();
    leftOperandExpression = formatOperand(leftOperand);
    if(leftOperandExpression != null)
      expression = expression.concat(leftOperandExpression);
    expression = expression.concat(separator);

    rightOperandExpression = formatOperand(rightOperand);
    if(rightOperandExpression != null)
      expression = expression.concat(rightOperandExpression);

    // Result is name(left, right); a null operand string leaves its slot empty but keeps the
    // separator.
    return name + leftParentheses + expression + rightParentheses;
  }

  protected String formatRelationshipIndexStep(CalcStep calcStep) {
    // check for valid
    CalcValue indexMeasure = null;
    CalcValue indexBaseTimeMember = null;
    CalcValue indexBaseDimMember = null;
    String indexMeasureExpression = null;
    String indexBaseDimMemberExpression = null;

    // check for a null parser step, or a valid parser step interface
    if(null == calcStep || !(calcStep instanceof RelationshipIndexStep))
    {
        return null;
    }

    // get calculation operands
    // cast the generic Step object to its specific representation as a RelationshipIndexStep
    RelationshipIndexStep indexStep = (RelationshipIndexStep)calcStep;
    indexMeasure = indexStep.getIndexMeasure();
    indexBaseTimeMember = indexStep.getIndexBaseTimeMember();
    indexBaseDimMember = indexStep.getIndexBaseDimMember();

    // check for the existence of operands
    if(null == indexMeasure || null == indexBaseTimeMember
        || null == indexBaseDimMember)
    {
        return null;
    }

    // format the index step
    // get expression tokens
    String name = getCalculationSyntax(indexStep.getType());

    String separator = CalcParser.getTokenDisplaySyntax("separator");
    String leftParentheses = CalcParser.getTokenDisplaySyntax("leftParentheses");
    String rightParentheses = CalcParser.getTokenDisplaySyntax("rightParentheses");

    // merge index step into business rule format
    String indexExpression = new String();
    indexMeasureExpression = formatOperand(indexMeasure);
    if(indexMeasureExpression != null)
      indexExpression = indexExpression.concat(indexMeasureExpression);
    indexExpression = indexExpression.concat(separator);

    // Both base members must be QDR values; any other operand type makes the whole index step
    // null.
    if(indexBaseTimeMember.getType() != QDR.class)
    {
      return null;
    }
    if(indexBaseDimMember.getType() != QDR.class)
    {
      return null;
    }

    // Generate a QDR with both dimensions and members
    QDR timeQDR = (QDR)(indexBaseTimeMember.getValue());
    QDR dimMemberQDR = (QDR)(indexBaseDimMember.getValue());

    // The base time member must hold exactly one dimension, because only its first dimension and
    // that dimension's member are taken below.
    if(timeQDR.size() != 1)
        return null;

    Enumeration datedim = timeQDR.getDimensions();
    String time_dim = (String)datedim.nextElement();
    QDRMember time_member = timeQDR.getDimMember(time_dim);

    // The time dimension and member are added to the clone rather than to dimMemberQDR, and the
    // combined QDR is then written as one qualified selection.
    QDR cloneQDR = (QDR)dimMemberQDR.clone();
    cloneQDR.addDimMemberPair(time_dim, time_member);
    indexBaseDimMemberExpression = toString(cloneQDR);

    if(null == indexBaseDimMemberExpression)
    {
        return null;
    }
    indexExpression = indexExpression.concat(indexBaseDimMemberExpression);

    // Result is name(measure, combined base QDR).
    return name + leftParentheses + indexExpression + rightParentheses;

  }

  /**
   * Format the steps of an expression from a RelationshipShareStep.
   * 
   * @return String
   * @param  calcStep CalcStep
   */
  protected String formatRelationshipShareStep(CalcStep calcStep) {
    // check for valid
    CalcValue shareMeasure = null;
    CalcValue shareDimension = null;
    CalcValue shareDimensionMember = null;
    CalcValue shareHierarchy = null;
    CalcValue shareMember = null;
    CalcValue shareMemberType = null;
    String shareMeasureExpression = null;
    String shareDimensionExpression = null;
    String shareDimensionMemberExpression = null;
    String shareMemberExpression = null;
    String shareMemberTypeExpression = null;

    // check for a null parser step, or a valid parser step interface
    if(null == calcStep || !(calcStep instanceof RelationshipShareStep))
    {
        return null;
    }

    // cast the generic Step object to its specific representation as a RelationshipShareStep.
    RelationshipShareStep shareStep = (RelationshipShareStep)calcStep;
    shareMeasure = shareStep.getShareMeasure();
    shareDimension = shareStep.getShareDimension();
    shareDimensionMember = shareStep.getShareDimensionMember();
    shareHierarchy = shareStep.getShareHierarchy();
    shareMember = shareStep.getShareMember();
    shareMemberType = shareStep.getShareMemberType();

    // check to make sure that the necessary measure pieces exist
    boolean isMeasureDimension = DataUtils.isMeasureDimension(null, m_metadataManager, shareStep.getDimension());

    if(isMeasureDimension)
    {
      if(null == shareMeasure || null == shareDimension)
      {
        return null;
      }
    }
    else
    {
      if(null == shareDimensionMember)
      {
        return null;
      }
    }

    if(null == shareMember || null == shareMemberType)
    {
        return null;
    }

    // format the relationship share step.
    // get expression tokens
    String name = getCalculationSyntax(shareStep.getType());

    String separator = CalcParser.getTokenDisplaySyntax("separator");
    String leftParentheses = CalcParser.getTokenDisplaySyntax("leftParentheses");
    String rightParentheses = CalcParser.getTokenDisplaySyntax("rightParentheses");

    // merge share step into business rule format
    String expression = new String();
    String dimension = null;
    if(isMeasureDimension)
    {
      shareMeasureExpression = formatOperand(shareMeasure);
      if(shareMeasureExpression != null)
        expression = expression.concat(shareMeasureExpression);
      expression = expression.concat(separator);

      shareDimensionExpression = formatOperand(shareDimension);
      dimension = shareDimensionExpression;
      if(shareDimensionExpression != null)
        expression = expression.concat(shareDimensionExpression);
      expression = expression.concat(separator);
    }
    else
    {
      // For a non-measure dimension the step's own dimension name qualifies the hierarchy and
      // member below; in the measure case the formatted share dimension operand does.
      dimension = shareStep.getDimension();
      if(null == dimension)
      {
          return null;
      }
      shareDimensionMemberExpression = formatOperand(shareDimensionMember);
      if(shareDimensionMemberExpression != null)
        expression = expression.concat(shareDimensionMemberExpression);
      expression = expression.concat(separator);
    }

    if(shareHierarchy != null)
    {
      String hie = formatHierarchyOperand(shareHierarchy);
      String hie_name = dimension + CalcParser.getTokenDisplaySyntax("nameQualifier") + hie;
      if(hie_name != null)
        expression = expression.concat(hie_name);
      expression = expression.concat(separator);
    }

    // Member Type
    shareMemberTypeExpression = formatOperand(shareMemberType);
    if(null == shareMemberTypeExpression || 0 == shareMemberTypeExpression.length())
    {
        return null;
    }

    String mtype = shareMemberTypeExpression;
    String strTop = new String();
    // Total and Parent become keywords, Level wraps shareMember in the level keyword, DimMember
    // uses the bare member name; any other member type gives null.
    if(mtype.equalsIgnoreCase("Total"))
      shareMemberTypeExpression = strTop.concat(CalcParser.getTokenDisplaySyntax("total"));
    else if( mtype.equalsIgnoreCase("Parent"))
      shareMemberTypeExpression = strTop.concat(CalcParser.getTokenDisplaySyntax("parent"));
    else if( mtype.equalsIgnoreCase("Level"))
      shareMemberTypeExpression = formatLevelNameOperand(shareMember);
    else if( mtype.equalsIgnoreCase("DimMember"))
      shareMemberTypeExpression = formatMemberOperand(shareMember);
    else
      return null;
    if(null == shareMemberTypeExpression || 0 == shareMemberTypeExpression.length())
    {
        return null;
    }

    // The member part is always qualified by the dimension: dimension, nameQualifier, then the
    // keyword or member.
    shareMemberExpression = new String().concat(dimension).concat(CalcParser.getTokenDisplaySyntax("nameQualifier")).concat(shareMemberTypeExpression);
    expression = expression.concat(shareMemberExpression);

    // Argument order: measure and dimension, or the dimension member; then the optional hierarchy;
    // then the qualified member.
    return name + leftParentheses + expression + rightParentheses;
  }

  protected String formatTimeCumulativeTotalStep(CalcStep calcStep) {
    // check for valid
    CalcValue measure = null;
    CalcValue timeDimension = null;
    CalcValue timeHierarchy = null;
    CalcValue totalStartDimMember = null;
    CalcValue totalLevel = null;
    CalcValue totalWithin = null;
    CalcValue totalWithinType = null;
    String measureExpression = null;
    String timeDimensionExpression = null;
    String timeHierarchyExpression = null;
    String totalStartDimMemberExpression = null;
    String totalLevelExpression = null;
    String totalWithinExpression = null;
    String totalStrTypeExpression = null;

    // check for a null parser step, or a valid parser step interface
    if(null == calcStep || !(calcStep instanceof TimeCumulativeTotalStep))
    {
        return null;
    }

    // get calculation operands
    // cast the generic Step object to its specific representation as a cumulative total step
    TimeCumulativeTotalStep cumulativeStep = (TimeCumulativeTotalStep)calcStep;
    measure = cumulativeStep.getMeasure();
    timeDimension = cumulativeStep.getTimeDimension();
    timeHierarchy = cumulativeStep.getTimeHierarchy();
    totalLevel = cumulativeStep.getTotalLevel();
    totalWithin = cumulativeStep.getTotalWithin();
    totalWithinType = cumulativeStep.getTotalWithinType();
    totalStartDimMember = cumulativeStep.getTotalStartDimMember();

    // check for the existence of operands
    if(null == measure || null == timeDimension || null == totalWithin
        || null == totalWithinType || null == totalStartDimMember)
    {
        return null;
    }

    // format the cumulative step
    // get expression tokens
    String name = getCalculationSyntax(cumulativeStep.getType());

    String separator = CalcParser.getTokenDisplaySyntax("separator");
    String leftParentheses = CalcParser.getTokenDisplaySyntax("leftParentheses");
    String rightParentheses = CalcParser.getTokenDisplaySyntax("rightParentheses");

    // merge cumulative step into business rule format

    String expression = new String();
    measureExpression = formatOperand(measure);
    if(measureExpression != null)
      expression = expression.concat(measureExpression);
    expression = expression.concat(separator);

    timeDimensionExpression = formatOperand(timeDimension);
    if(timeDimensionExpression != null)
      expression = expression.concat(timeDimensionExpression);
    expression = expression.concat(separator);

    // Optional parts are qualified by the formatted time dimension.
    if(timeHierarchy != null)
    {
      timeHierarchyExpression = formatHierarchyOperand(timeHierarchy);
      String hier = timeDimensionExpression + CalcParser.getTokenDisplaySyntax("nameQualifier") + timeHierarchyExpression;
      if(hier != null)
        expression = expression.concat(hier);
      expression = expression.concat(separator);
    }

    if(totalLevel != null)
    {
      // totalLevel can be a level or "ALL LEVELS" block
      boolean allLevel = false;
      String levelexp = formatMemberOperand(totalLevel);
      if("AllLevels".equalsIgnoreCase(levelexp))
        allLevel = true;
      else
        allLevel = false;

      if(allLevel)
        totalLevelExpression = CalcParser.getTokenDisplaySyntax("allLevels");
      else
        totalLevelExpression = formatLevelNameOperand(totalLevel);
      String levelname = timeDimensionExpression + CalcParser.getTokenDisplaySyntax("nameQualifier") + totalLevelExpression;
      if(levelname != null)
        expression = expression.concat( levelname );
      expression = expression.concat(separator);
    }

    // total within
    // Depending on the type of total within, we need to evaluate different types
    totalStrTypeExpression = formatOperand(totalWithinType);
    if(null == totalStrTypeExpression || 0 == totalStrTypeExpression.length())
    {
        return null;
    }

    String type = totalStrTypeExpression;
    String total = new String();
    // Within type Total and Parent map to keywords, Level wraps totalWithin in the level keyword;
    // any other type makes the step null.
    if(type.equalsIgnoreCase("Total"))
      totalWithinExpression = total.concat(CalcParser.getTokenDisplaySyntax("total"));
    else if( type.equalsIgnoreCase("Parent"))
      totalWithinExpression = total.concat(CalcParser.getTokenDisplaySyntax("parent"));
    else if( type.equalsIgnoreCase("Level"))
      totalWithinExpression = formatLevelNameOperand(totalWithin);
    else
      return null;
    if(null == totalWithinExpression || 0 == totalWithinExpression.length())
    {
        return null;
    }

    totalWithinExpression = new String().concat(timeDimensionExpression).concat(CalcParser.getTokenDisplaySyntax("nameQualifier")).concat(totalWithinExpression);
    expression = expression.concat(totalWithinExpression);
    expression = expression.concat(separator);

    // total start dim member
    totalStartDimMemberExpression = formatOperand(totalStartDimMember);
    if(totalStartDimMemberExpression != null)
      expression = expression.concat(totalStartDimMemberExpression);

    // Argument order: measure, time dimension, hierarchy, level, within, start member.
    return name + leftParentheses + expression + rightParentheses;
  }

  /**
   * Format the lag/lead steps of an expression from a TimeLagLeadStep.
   * 
   * @return String
   * @param  calcStep CalcStep
   */
  protected String formatTimeLagLeadStep(CalcStep calcStep) {
    // check for valid
    CalcValue measure = null;
    CalcValue periods = null;
    CalcValue period = null;
    String measureExpression = null;
    String periodsExpression = null;
    String periodExpression = null;

    // check for a null parser step, or a valid parser step interface
    if(null == calcStep || !(calcStep instanceof TimeLagLeadStep))
    {
        return null;
    }

    // get calculation operands
    // cast the generic Step object to its specific representation as a lag/lead step
    TimeLagLeadStep lagLeadStep = (TimeLagLeadStep)calcStep;
    measure = lagLeadStep.getMeasure();
    periods = lagLeadStep.getPeriods();
    period = lagLeadStep.getPeriod();

    // check for the existence of operands
    if(null == measure || null == periods || null == period)
    {
        return null;
    }

    // format the time/lead step
    // get expression tokens
    String name = getCalculationSyntax(lagLeadStep.getType());

    String separator = CalcParser.getTokenDisplaySyntax("separator");
    String leftParentheses = CalcParser.getTokenDisplaySyntax("leftParentheses");
    String rightParentheses = CalcParser.getTokenDisplaySyntax("rightParentheses");

    // merge time/lag lead step into business rule format

    String expression = new String();

    measureExpression = formatOperand(measure);
    if(measureExpression != null)
      expression = expression.concat(measureExpression);
    expression = expression.concat(separator);

    periodsExpression = formatOperand(periods);
    if(periodsExpression != null)
      expression = expression.concat(periodsExpression);
    expression = expression.concat(separator);

    // The period must be a String operand; it is mapped to a time keyword, with unrecognised names
    // falling back to period.
    periodExpression = formatTimePeriodOperand(period);
    if(periodExpression != null)
      expression = expression.concat(periodExpression);

    return name + leftParentheses + expression + rightParentheses;
  }

  protected String formatTimeMovingStep(CalcStep calcStep) {
    // check for valid
    CalcValue measure = null;
    CalcValue startPeriod = null;
    CalcValue endPeriod = null;
    String strMeasure = null;
    String strStartPeriod = null;
    String strEndPeriod = null;

    // check for a null parser step, or a valid parser step interface
    if(null == calcStep || !(calcStep instanceof TimeMovingStep))
    {
        return null;
    }

    // get calculation operands
    // cast the generic Step object to its specific representation as a moving step
    TimeMovingStep movingStep = (TimeMovingStep)calcStep;
    measure = movingStep.getMeasure();
    startPeriod = movingStep.getStartPeriod();
    endPeriod = movingStep.getEndPeriod();

    // check for the existence of operands
    if(null == measure || null == startPeriod || null == endPeriod)
    {
        return null;
    }

    // format the time moving step
    // get expression tokens
    String name = getCalculationSyntax(movingStep.getType());

    String separator = CalcParser.getTokenDisplaySyntax("separator");
    String leftParentheses = CalcParser.getTokenDisplaySyntax("leftParentheses");
    String rightParentheses = CalcParser.getTokenDisplaySyntax("rightParentheses");

    // merge time moving step into business rule format
    String expression = new String();

    strMeasure = formatOperand(measure);
    if(strMeasure != null)
      expression = expression.concat(strMeasure);
    expression = expression.concat(separator);

    strStartPeriod = formatOperand(startPeriod);
    if(strStartPeriod != null)
      expression = expression.concat(strStartPeriod);
    expression = expression.concat(separator);

    strEndPeriod = formatOperand(endPeriod);
    if(strEndPeriod != null)
      expression = expression.concat(strEndPeriod);

    // Result is name(measure, start, end); start and end go through formatOperand, so they may be
    // numbers, names or QDRs.
    return name + leftParentheses + expression + rightParentheses;
  }

  protected String formatTimeYearToDateStep(CalcStep calcStep) {

    // check for valid
    CalcValue measure = null;
    String strMeasure = null;

    // check for a null parser step, or a valid parser step interface
    if(null == calcStep || !(calcStep instanceof TimeYearToDateStep))
    {
        return null;
    }

    // get calculation operands
    // cast the generic Step object to its specific representation as a year to date step
    TimeYearToDateStep yearToDateStep = (TimeYearToDateStep)calcStep;
    measure = yearToDateStep.getMeasure();

    // check for the existence of operands
    if(null == measure)
    {
        return null;
    }

    // format the year to date step
    // get expression tokens
    String name = getCalculationSyntax(yearToDateStep.getType());

    String leftParentheses = CalcParser.getTokenDisplaySyntax("leftParentheses");
    String rightParentheses = CalcParser.getTokenDisplaySyntax("rightParentheses");

    // merge year to date step into business rule format
    String expression = new String();

    // Year to date takes the measure as its only argument, so no separator is used.
    strMeasure = formatOperand(measure);
    if(strMeasure != null)
      expression = expression.concat(strMeasure);

    return name + leftParentheses + expression + rightParentheses;

  }
  /**
   * Returns an aggregate method token identifier for a roll-up method type literal.
   * 
   * @return String
   * @param  strAggregateMethod String
   */
  protected String getAggregateMethodSyntax(String strAggregateMethod) {
    // determine the roll-up method type
    String strAggregateMethodToken = null;

    // check for a valid aggregate method type
    if (null == strAggregateMethod)
    {
        return null;
    }

    // build the keyword syntax based on the method type
    if (strAggregateMethod.equalsIgnoreCase("average"))
      strAggregateMethodToken = "average";
    else if (strAggregateMethod.equalsIgnoreCase("count"))
      strAggregateMethodToken = "count";
    else if (strAggregateMethod.equalsIgnoreCase("minimum"))
      strAggregateMethodToken = "minimum";
    else if (strAggregateMethod.equalsIgnoreCase("maximum"))
      strAggregateMethodToken = "maximum";
    else if (strAggregateMethod.equalsIgnoreCase("percentOfTotal"))
      strAggregateMethodToken = "percentOfTotal";
    else if (strAggregateMethod.equalsIgnoreCase("sum"))
      strAggregateMethodToken = "sum";
    // check for a recognized method token
    if (null == strAggregateMethodToken || 0 == strAggregateMethodToken.length())
    {
        return null;
    }
    return CalcParser.getTokenSyntax(strAggregateMethodToken);
  }

  /**
   * Returns a calculation token identifier for a calculation step type.
   * 
   * @return String
   * @param  calcType int
   */
  protected String getCalculationSyntax(int calcType) {
    // Type codes without a case here give null.
    String strCalculationToken = null;

    // build the keyword syntax based on the calculation type
    switch(calcType)
    {
        case 200:
            strCalculationToken = "add";
            break;
        case 201:
            strCalculationToken = "divide";
            break;
        case 202:
            strCalculationToken = "multiply";
            break;
        case 203:
            strCalculationToken = "subtract";
            break;

        case 500:
            strCalculationToken = "difference";
            break;
        case 501:
            strCalculationToken = "index";
            break;
        case 502:
            strCalculationToken = "percentDifference";
            break;
        case 503:
            strCalculationToken = "percentMarkup";
            break;
        case 504:
            strCalculationToken = "percentVariance";
            break;
        case 505:
            strCalculationToken = "rank";
            break;
        case 506:
            strCalculationToken = "ratio";
            break;
        case 507:
            strCalculationToken = "share";
            break;
        case 508:
            strCalculationToken = "variance";
            break;

        case 601:
            strCalculationToken = "lagPercent";
            break;
        case 602:
            strCalculationToken = "lagDifference";
            break;
        case 600:
            strCalculationToken = "lag";
            break;
        case 603:
            strCalculationToken = "lead";
            break;
        case 604:
            strCalculationToken = "calendarToDate";
            break;

        case 606:
            strCalculationToken = "movingAverage";
            break;
        case 607:
            strCalculationToken = "movingMinimum";
            break;
        case 608:
            strCalculationToken = "movingMaximum";
            break;
        case 609:
            strCalculationToken = "movingTotal";
            break;

        case 610:
            strCalculationToken = "cumulativeTotal";
            break;

    }

    // check for a recognized calculation token
    if (null == strCalculationToken || 0 == strCalculationToken.length())
    {
        return null;
    }
    return CalcParser.getTokenSyntax(strCalculationToken);
  }

  /**
   * Constructs a string representation of an AggregateStep.
   * 
   * @return String
   * @param  strAggregateToken  String
   * @param  aggregateStep AggregateStep
   */
  private String formatAggregateStep(String strAggregateToken, AggregateStep aggregateStep) {
    // Shared by the default and method forms; the caller supplies the function token and this
    // builds the parenthesised selection after it.
    String strSelection = null;
    String strOperatorSeparator = null;
    String strDimension = null;
    String strMember = null;
    String strLeftParen = null;
    String strRightParen = null;
    Vector vctMember = null;

    // check parameter for aggregate step
    if(null == aggregateStep)
    {
        return null;
    }

    // check aggregate keyword parameter
    if (null == strAggregateToken || 0 == strAggregateToken.length())
    {
        return null;
    }

    // obtain the evaluation
    // format the default selection step based on the type of evaluation
    String strEvaluation = aggregateStep.getSelectionEvaluation();
    if(null == strEvaluation)
    {
        return null;
    }

    // build the expression tokens
    strOperatorSeparator = CalcParser.getTokenDisplaySyntax("separator");
    strLeftParen = CalcParser.getTokenDisplaySyntax("leftParentheses");
    strRightParen = CalcParser.getTokenDisplaySyntax("rightParentheses");

    // format the selection expression
    strSelection = new String();

    // format based on evaluation type
    if (strEvaluation.equalsIgnoreCase("rerun"))
    {
      // build default selection expression
      strSelection = CalcParser.getTokenSyntax("selectionKeyword") + strLeftParen + CalcParser.getTokenSyntax("defaultSelection") + strRightParen;
    }
    else if (strEvaluation.equalsIgnoreCase("useSameList"))
    {
      // obtain the selection from the aggregate step
      Selection selection = aggregateStep.getSelectionResult();

      // check for a valid selection object with one step
      if (null == selection || 1 != selection.getStepCount())
      {
          return null;
      }

      // obtain the dimension from the selection object
      strDimension = selection.getDimension();

      // obtain the first step from the selection object
      Step step = selection.getStep(0);

      // check for a valid step and a valid member step
      if (null == strDimension || 0 == strDimension.length() || null == step || !(step instanceof MemberStep))
      {
          return null;
      }

      // obtain the vector of members from the selection MemberStep object
      vctMember = ((MemberStep)step).getMembers();

      // check for a valid vector of dimension members
      if (null == vctMember || 0 == vctMember.size())
      {
          return null;
      }

      // add each member in the selection object
      for (int i = 0; i < vctMember.size(); ++i)
      {
        strMember = (String)vctMember.elementAt(i);

        // check for a valid dimension member
        if(null != strMember)
        {
          // add the dimension selection reference
          String name = CalcParserUtil.buildDimensionMember(strDimension, strMember);
          if(name != null)
            strSelection = strSelection.concat(name);

          // add the operator separator token if more selection steps exist
          if(i < vctMember.size() - 1)
            strSelection = strSelection.concat(strOperatorSeparator);
        }
      }
    }
    // format the formatted aggregate step
    return strAggregateToken + strLeftParen + strSelection + strRightParen;
  }

  /**
   * Constructs a string representation of an AggregateStep
   * 
   * @return String
   * @param  aggregateStep AggregateStep
   */
  private String formatAggregateStepAddSubtract(AggregateStep aggregateStep) {

    String strSelection = null;
    String strType = null;
    String strDimension = null;
    String strMember = null;
    Vector vctMember = null;
    Step step = null;
    Vector vctRemoveMember = null;

    // check aggregate parameter
    if(null == aggregateStep)
    {
        return null;
    }

    // determine the aggregate type
    strType = aggregateStep.getAggregateType();

    // check aggregate type
    if(null == strType || false == strType.equalsIgnoreCase("addSubtract"))
    {
        return null;
    }

    // format the add remove step based on the type of dimension
    Selection selection = aggregateStep.getSelectionResult();

    // check for a valid selection object with one step
    if (null == selection || 1 != selection.getStepCount())
    {
        return null;
    }

    // obtain the dimension from the selection object
    strDimension = selection.getDimension();

    // obtain the first step from the selection object
    step = selection.getStep(0);

    // check for a valid step and a valid member step
    if (null == strDimension || 0 == strDimension.length() || null == step || !(step instanceof MemberStep))
    {
        return null;
    }

    // obtain the vector of members from the selection MemberStep object
    vctMember = ((MemberStep)step).getMembers();

    // check for a valid vector of dimension members
    if (null == vctMember || 0 == vctMember.size())
    {
        return null;
    }

    // obtain the selection of members to remove from the aggregation
    Selection strRemoveSelection = aggregateStep.getSelectionRemove();

    // Reset so that the step taken from the result selection is not read as a step of the remove
    // selection when that selection is absent or has other than one step.
    step = null;

    // check for a valid selection object with one step
    if (null != strRemoveSelection && 1 == strRemoveSelection.getStepCount())
    {
      step = strRemoveSelection.getStep(0);

      // check for a valid step and a valid member step
      if (null != step && step instanceof MemberStep)
      {
        vctRemoveMember = ((MemberStep)step).getMembers();
      }
    }

    // format the selection expression
    strSelection = new String();
    String operator = null;

    // add each member in the selection object
    for (int i = 0; i < vctMember.size(); ++i)
    {
      // obtain the current member for the dimension
      strMember = (String)vctMember.elementAt(i);

      // check for a valid dimension member
      if(null != strMember)
      {
        // The first member is written bare and every later one is preceded by an operator:
        // subtract when the member also appears in the remove list, add otherwise. Example:
        // members A, B, C with remove list {B} give A, subtract token, B, add token, C.
        if (i > 0)
        {
          // check for a valid member to remove
          int keyword = 200;
          if (null != vctRemoveMember && vctRemoveMember.contains(strMember) == true)
          {
            // add the minus sign in the selection string
            keyword = 203;
          }
          // build the operator
          operator = getOperator(keyword);
        }

        String name = CalcParserUtil.buildDimensionMember(strDimension, strMember);

        // add the selection reference
        if(operator != null)
          strSelection = strSelection.concat(operator);
        if(name != null)
          strSelection = strSelection.concat( name );
      }
    }
    // Unlike the default and method forms, this result has no aggregate keyword or parentheses; it
    // is a plain add/subtract chain of dimension members, empty if every member was null.
    return strSelection;
  }

  /**
   * Constructs a string representation of an AggregateStep
   * 
   * @return String
   * @param  aggregateStep AggregateStep
   */
  private String formatAggregateStepDefault(AggregateStep aggregateStep) {
    String strType = null;

    // check for a valid aggregate step
    if(null == aggregateStep)
    {
        return null;
    }

    // check for valid default aggregate step
    strType = aggregateStep.getAggregateType();
    if(null == strType || false == strType.equalsIgnoreCase("default"))
    {
        return null;
    }

    // build the default selection expression
    return formatAggregateStep(CalcParser.getTokenSyntax("aggregate"), aggregateStep);
  }

  /**
   * Constructs a string representation of an AggregateStep
   * 
   * @return String
   * @param  aggregateStep AggregateStep
   */
  private String formatAggregateStepMethod(AggregateStep aggregateStep) {
    String strType = null;

    // check for a valid aggregate step
    if(null == aggregateStep)
    {
        return null;
    }

    // check for valid method aggregate step
    strType = aggregateStep.getAggregateType();
    if(null == strType || false == strType.equalsIgnoreCase("method"))
    {
        return null;
    }

    // get the aggregate method type
    String strMethod = aggregateStep.getAggregateMethod();
    if(null == strMethod)
    {
        return null;
    }

    // build the roll-up step that use an aggregate method
    return formatAggregateStep(getAggregateMethodSyntax(strMethod), aggregateStep);
  }

  /**
   * Returns the string representation of a hierarchy operand.
   * 
   * @return String
   * @param  operand CalcValue
   */
  private String formatHierarchyOperand(CalcValue operand) {

    // check for a valid operand
    String strMemberName = formatMemberOperand(operand);
    if (null == strMemberName)
    {
        return null;
    }

    // enclose the name in the keyword and parentheses that denote a hierarchy
    return CalcParser.getTokenDisplaySyntax("hierarchyKeyword") + CalcParser.getTokenDisplaySyntax("leftParentheses") + strMemberName + CalcParser.getTokenDisplaySyntax("rightParentheses");
  }

  /**
   * Returns a string expression for a level name operand.
   * 
   * @return String
   * @param  operand CalcValue
   */
  private String formatLevelNameOperand(CalcValue operand) {

    // check for a valid operand
    String strMemberName = formatMemberOperand(operand);
    if (null == strMemberName)
    {
        return null;
    }

    // enclose the name in the keyword and parentheses that denote a level
    return CalcParser.getTokenDisplaySyntax("levelKeyword") + CalcParser.getTokenDisplaySyntax("leftParentheses") + strMemberName + CalcParser.getTokenDisplaySyntax("rightParentheses");
  }

  private String formatMemberOperand(CalcValue operand)
  {
    // check for existence of operand
    if(null == operand)
    {
        return null;
    }

    // format based on data type
    if(QDR.class == operand.getType())
    {
      // get the exec QDR object
      QDR qdr = (QDR)operand.getValue();

      // check for a valid QDR object
      if(qdr.size() != 1)
      {
          return null;
      }

      // obtain the dimension enumerator from the qdr
      Enumeration dimension = qdr.getDimensions();

      // check for existence of an enumerator
      if(null == dimension)
      {
        return null;
      }

      // obtain the first dimension from the enumerator
      String strDimension = (String)dimension.nextElement();

      // check for null or empty dimension
      if (null == strDimension || 0 == strDimension.length())
      {
          return null;
      }

      // obtain the member from the qdr
      QDRMember member = qdr.getDimMember(strDimension);

      // get string representation of QDRMember
      return CalcParserUtil.buildName(member.toString());
    }
    return null;
  }

  /**
   * Returns a string expression for an operand.
   * 
   * @return String
   * @param  operand CalcValue
   */
  private String formatOperand(CalcValue operand) {
    // determine if a calculation operand is valid.
    if (null == operand)
    {
        return null;
    }

    // determine what type of data the operand represents
    String strOperand = null;
    // Float, Integer, Long, QDR and String are handled; numeric literals are written with toString
    // and only String values pass through buildName. Any other type or a null value gives null.
    if (Float.class == operand.getType())
    {
      // convert the numeric literal to a character string
      return ((Float)operand.getValue()).toString();
    }
    else if (Integer.class == operand.getType())
    {
      // convert the numeric literal to a character string
      return ((Integer)operand.getValue()).toString();
    }
    else if (Long.class == operand.getType())
    {
      // convert the numeric literal to a character string
      return ((Long)operand.getValue()).toString();
    }
    else if (QDR.class == operand.getType())
    {
      // obtain the exec QDR object
      QDR qdr = (QDR)operand.getValue();

      // convert the exec qdr to a string expression
      if (null != qdr)
      {
        return toString(qdr);
      }
    }
    else if (String.class == operand.getType())
    {
      // format the string as a name
      strOperand = (String)operand.getValue();

      // check for a  valid string literal
      if (null != strOperand)
      {
        strOperand = CalcParserUtil.buildName(strOperand);
        return strOperand;
      }
    }
    return null;
  }

  /**
   * Returns a string ranking token identifier.
   * 
   * @return String
   * @param  operand CalcValue
   */
  private String formatRankOrderOperand(CalcValue operand) {

    // check for a valid operand
    if (null == operand)
    {
        return null;
    }

    // format the operand
    String strOperand = formatOperand(operand);

    // check for a valid operand
    if(null == strOperand)
    {
        return null;
    }

    // format based on the value of the operand.
    if (strOperand.equalsIgnoreCase("Ascending"))
    {
      // add the keyword token
      return CalcParser.getTokenDisplaySyntax("ascending");
    }
    else if (strOperand.equalsIgnoreCase("Descending"))
    {
      // add the keyword token
      return CalcParser.getTokenDisplaySyntax("descending");
    }
    return null;
  }

  /**
   * Returns the string representation of a time operand.
   * 
   * @return String
   * @param  operand CalcValue
   */
  private String formatTimePeriodOperand(CalcValue operand) {
    // determine if a calculation operand is valid.
    if (null == operand)
    {
        return null;
    }
    // determine what type of data the operand represents
    String strPeriod = null;
    // Non-String operands give null.
    if (String.class == operand.getType())
    {
      // get the period from the time operand
      strPeriod = (String)operand.getValue();

      // check for a valid operand value
      if (null != strPeriod)
      {
        return getTimePeriod(strPeriod);
      }
    }
    return null;
  }

  /**
   * Returns the keyword token for the time period.
   * 
   * @return String
   * @param  strPeriod String
   */
  private String getTimePeriod(String strPeriod) {
    String strToken = null;

    // determine which keyword to return
    if (null == strPeriod)
      strToken = "period";
    else if (strPeriod.equalsIgnoreCase("day"))
      strToken = "day";
    else if (strPeriod.equalsIgnoreCase("month"))
      strToken = "month";
    else if (strPeriod.equalsIgnoreCase("period"))
      strToken = "period";
    else if (strPeriod.equalsIgnoreCase("quarter"))
      strToken = "quarter";
    else if (strPeriod.equalsIgnoreCase("week"))
      strToken = "week";
    else if (strPeriod.equalsIgnoreCase("year"))
      strToken = "year";
    else
      strToken = "period";
    return CalcParser.getTokenSyntax(strToken);
  }

  /**
   * Returns the formatted equation operator.
   * 
   * @return String
   * @param  step_type int
   */
  private String getOperator(int step_type) {
    String name = null;
    // Only the four arithmetic codes have an operator; any other code gives null.
    switch(step_type)
    {
        case 200: name = "add"; break;
        case 201: name = "divide"; break;
        case 202: name = "multiply"; break;
        case 203: name = "subtract"; break;
    }
    if(null == name || 0 == name.length())
    {
        return null;
    }
    return CalcParser.getTokenSyntax(name);
  }
}
