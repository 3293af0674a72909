/*
 * Converts a calculation step into a derived measure on an analytic workspace cube.
 * createAWCalcMeasure picks a handler by the step's runtime class. Each handler creates a
 * DerivedMeasure on the given cube, stores the step's XML as its definition and builds a
 * colon-separated bean input string. Operand measures arrive as QDR references whose first member
 * string holds an "MDM!" name, and translateInput resolves that name through the initializer's
 * metadata provider to a measure in the current workspace. Dimensions, hierarchies and levels are
 * found by stripping the qualifiers from their dotted names.
 */
package oracle.olap.awm.initializer;

import java.util.Enumeration;

import oracle.AWXML.AW;
import oracle.AWXML.Cube;
import oracle.AWXML.DerivedMeasure;
import oracle.AWXML.Dimension;
import oracle.AWXML.Hierarchy;
import oracle.AWXML.Level;
import oracle.AWXML.Measure;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.selection.calcStep.RankStep;
import oracle.dss.selection.calcStep.RelationshipCalcStep;
import oracle.dss.selection.calcStep.RelationshipIndexStep;
import oracle.dss.selection.calcStep.RelationshipShareStep;
import oracle.dss.selection.calcStep.SimpleMathCalcStep;
import oracle.dss.selection.calcStep.TimeCalcStep;
import oracle.dss.selection.calcStep.TimeCumulativeTotalStep;
import oracle.dss.util.QDR;
import oracle.dss.util.QDRMember;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.MiscUtils;
import oracle.olapi.metadata.mdm.MdmMeasure;

public class CalcStepTranslator {

  /**
   * Returns the new measure, or null when the step is none of the handled classes or when
   * translation throws. The checks are separate ifs rather than an else chain, so a step that is
   * an instance of several listed classes runs through each matching branch, and the last
   * successful result is returned. Any exception, including a NullPointerException from a lookup
   * that found nothing, is logged and shown to the user instead of propagating.
   */
  public static Measure createAWCalcMeasure(CalcStep calcStep,
                                     MetadataInitializer init,                                     
                                     Cube cube) {    
    Measure calcMeas = null;    
    try
    {
	    if (calcStep instanceof SimpleMathCalcStep)
	    {
	      calcMeas = processSimpleMathCalcStep(calcStep, init, cube);    
	    }
	    if (calcStep instanceof RankStep)
	    {
	      calcMeas = processRankStep(calcStep, init, cube);
	    }
	    if (calcStep instanceof RelationshipCalcStep)
	    {
	      calcMeas = processRelationshipCalcStep(calcStep, init, cube);
	    }
	    if (calcStep instanceof RelationshipIndexStep)
	    {
	      calcMeas = processRelationshipIndexStep(calcStep, init, cube);
	    }
	    if (calcStep instanceof RelationshipShareStep)
	    {
	      calcMeas = processRelationshipShareStep(calcStep, init, cube);
	    }
	    if (calcStep instanceof TimeCalcStep)
	    {
	      calcMeas = processTimeCalcStep(calcStep, init, cube);
	    }    
    }
    catch (Exception ex)
    {
      Logger.logError("CalcStepTranslator.createAWCalcMeasure", ex);
      MiscUtils.showError(ex);
    }
    return calcMeas;
  }  
  
  /**
   * Joins two operands with an operator chosen by type code. QDR operands are resolved to measures
   * and replaced by their ids, while numeric and string operands are inserted as their text. For
   * example, type 202 with a left QDR resolving to a measure with id M1 and a right Integer 5
   * gives bean input "TYPE:GENERIC:EXPRESSION:M1 * 5" and expression text "M1 * 5".
   */
  private static Measure processSimpleMathCalcStep(CalcStep calcStep, 
                                          MetadataInitializer init, 
                                          Cube cube) {
    Measure calcMeas = null;    
    
    String operator = null;
    SimpleMathCalcStep math = (SimpleMathCalcStep) calcStep;
    // Codes 200, 203, 202, 201, 207 and 208 select plus, minus, times, divide, mod and rem; each
    // operator string carries its own surrounding spaces.
    if (math.getType() == 200)
    {
      operator = " + ";
    }
    if (math.getType() == 203)
    {
      operator = " - ";
    }
    if (math.getType() == 202)
    {
      operator = " * ";
    }
   if (math.getType() == 201)
    {
      operator = " / ";
    }
   if (math.getType() == 207)
    {
      operator = " mod ";
    }
   if (math.getType() == 208)
    {
      operator = " rem ";
    }
    CalcValue leftOperand = math.getLeftOperand();
    CalcValue rightOperand = math.getRightOperand();
    
    String valueLeft = null;
    String valueRight = null;
    
    // The value's runtime class decides how it is rendered; an operand of any other class leaves
    // its string null.
    if (leftOperand.getValue() instanceof QDR)
    {
    	valueLeft = getQDRValue(leftOperand.getValueQDR());
    }
    else if (leftOperand.getValue() instanceof Double)
    {
   		valueLeft = String.valueOf(leftOperand.getValueDouble());
    }
    else if (leftOperand.getValue() instanceof Integer)
    {
   		valueLeft = String.valueOf(leftOperand.getValueInt());
    }
    else if  (leftOperand.getValue() instanceof String)
    {
   		valueLeft = leftOperand.getValueString();
    }
    else if  (leftOperand.getValue() instanceof Long)
    {
   		valueLeft = String.valueOf(leftOperand.getValueLong());
    }
    else if  (leftOperand.getValue() instanceof Float)
    {
   		valueLeft = String.valueOf(leftOperand.getValueFloat());
    }
    
    if (rightOperand.getValue() instanceof QDR)
    {
    	valueRight = getQDRValue(rightOperand.getValueQDR());
    }
    else if (rightOperand.getValue() instanceof Double)
    {
   		valueRight = String.valueOf(rightOperand.getValueDouble());
    }
    else if (rightOperand.getValue() instanceof Integer)
    {
   		valueRight = String.valueOf(rightOperand.getValueInt());
    }
    else if  (rightOperand.getValue() instanceof String)
    {
   		valueRight = rightOperand.getValueString();
    }
    else if  (rightOperand.getValue() instanceof Long )
    {
   		valueRight = String.valueOf(rightOperand.getValueLong());
    }
    else if  (rightOperand.getValue() instanceof Float)
    {
   		valueRight = String.valueOf(rightOperand.getValueFloat());
    }

    
    // measLeft starts as the literal text and is replaced by a measure id only for QDR operands;
    // for those, valueLeft is the full MDM reference that translateInput parses.
    Measure left = null;
    
    String measLeft = valueLeft;
    if (leftOperand.getValue() instanceof QDR)
    {
      left = translateInput(init, valueLeft); 
      measLeft = left.getId();
    }
    
    Measure right = null;
    String measRight = valueRight;
    if (rightOperand.getValue() instanceof QDR)
    {
      right = translateInput(init, valueRight);
      measRight = right.getId();
    }
    
    DerivedMeasure derived = createDerivedMeas(cube);
    calcMeas = (Measure) derived;
    
    derived.setBeanInput("TYPE:GENERIC:EXPRESSION:" 
                         + measLeft 
                         + operator 
                         + measRight); 
    derived.setExpressionText(measLeft + operator + measRight);
    derived.setBIBeansDefinition(calcStep.getXMLAsString());
    return calcMeas;
  }
  
  /**
   * Builds a bean input of the form TYPE:RANK_x:MEASURE:m:DIMENSION:d:HIERARCHY:h:DIRECTION:dir.
   * Only the rank measure, dimension, hierarchy, within type and order values are used. A within
   * type of TOTAL or PARENT, in any case, gives RANK_TOTAL or RANK_PARENT; any other value gives
   * RANK_LEVEL.
   */
  private static Measure processRankStep(CalcStep calcStep, 
                                      MetadataInitializer init, 
                                      Cube cube) {
    Measure calcMeas = null;    
    
    RankStep rankStep = (RankStep) calcStep;
    
    CalcValue rankOperand = rankStep.getOperand();
    CalcValue rankOperDim = rankStep.getOperandDimension();
    CalcValue rankOperHier = rankStep.getOperandHierarchy();
    CalcValue rankOperMember = rankStep.getOperandMember();
    CalcValue rankOperMemberType = rankStep.getOperandMemberType();
    
    CalcValue rankDimension = rankStep.getRankDimension();
    CalcValue rankHierarchy = rankStep.getRankHierarchy();
    CalcValue rankLevel = rankStep.getRankLevel();
    CalcValue rankMeasure = rankStep.getRankMeasure();
    CalcValue rankOrder = rankStep.getRankOrder();
    CalcValue rankWithin = rankStep.getRankWithin();
    CalcValue rankWithinType = rankStep.getRankWithinType();
    
      
    DerivedMeasure derived = createDerivedMeas(cube);
    calcMeas = (Measure) derived;
    
    derived.setBIBeansDefinition(calcStep.getXMLAsString());
    
    //
    // Find the source measure
    //
    String sourceMeasure = getQDRValue(rankMeasure.getValueQDR());
    Measure sourceMeas = translateInput(init, sourceMeasure); 
    
    //
    // Find the Dimension
    //
    String dimensionRef = rankDimension.getValueString();
    // Keeps the text after the first dot, so "A.B" becomes "B"; with no dot, indexOf gives -1 and
    // the whole string is kept.
    dimensionRef = dimensionRef.substring(dimensionRef.indexOf(".")+1);
    Dimension dimesnion = init.getCurrentAW().findDimension(dimensionRef);

    //
    // Find the Hierarchy
    //
    String hierarchyRef = rankHierarchy.getValueString();
    // Keeps only the text after the last dot, so "A.B.C" becomes "C".
    hierarchyRef = hierarchyRef.substring(hierarchyRef.lastIndexOf(".")+1);
    Hierarchy hierarchy = dimesnion.FindHierarchy(hierarchyRef);

    //
    // Construct the RankWithin string
    //
    if (rankWithinType.getValueString().equalsIgnoreCase("TOTAL"))
      derived.setBeanInput("TYPE:" + "RANK_TOTAL");
    else if (rankWithinType.getValueString().equalsIgnoreCase("PARENT")) 
      derived.setBeanInput("TYPE:" + "RANK_PARENT");
    else
      derived.setBeanInput("TYPE:" + "RANK_LEVEL");
    
    // Each segment is appended to the bean input already set, so the TYPE segment must be written
    // first.
    derived.setBeanInput(derived.getBeanInput() + ":MEASURE:" + sourceMeas.getId());
    
    derived.setBeanInput(derived.getBeanInput() + ":DIMENSION:" + dimesnion.getId());
    
    derived.setBeanInput(derived.getBeanInput() + ":HIERARCHY:" + hierarchy.getId());

    
    // Only DESCENDING, in any case, gives HL; every other order value gives LH.
    if (rankOrder.getValueString().equalsIgnoreCase("DESCENDING"))
      derived.setBeanInput(derived.getBeanInput() + ":DIRECTION:HL");
    else
      derived.setBeanInput(derived.getBeanInput() + ":DIRECTION:LH");
  
    return calcMeas;
  }
  
  /**
   * Combines two measures by type code, where m1 and m2 are the ids of the left and right
   * measures: 508 gives "m1-m2", 506 gives "m1/m2", 503 gives "(m2 - m1)/m1* 100" and 504 gives
   * "(m1 - m2)/m2* 100". Any other code leaves the bean input unset.
   */
  private static Measure processRelationshipCalcStep(CalcStep calcStep, 
                                          MetadataInitializer init, 
                                          Cube cube) {
    
    Measure calcMeas = null;

    RelationshipCalcStep relCalcStep = (RelationshipCalcStep) calcStep;
    CalcValue leftOperand = relCalcStep.getLeftOperand();
    CalcValue rightOperand = relCalcStep.getRightOperand();
    int type = calcStep.getType();
    
    String value1 = null;
    // Only a QDR operand gets a value. A non-QDR operand leaves it null, translateInput then
    // throws on it, and createAWCalcMeasure catches that.
    if (leftOperand.getValue() instanceof QDR)
    {
    	value1 = getQDRValue(leftOperand.getValueQDR());
    }
    
    String value2 = null;
    if (rightOperand.getValue() instanceof QDR)
    {
    	value2 = getQDRValue(rightOperand.getValueQDR());
    }
    
    Measure meas1 = translateInput(init, value1);
    Measure meas2 = translateInput(init, value2);
    
    
    DerivedMeasure derived = createDerivedMeas(cube);
    calcMeas = (Measure) derived;
    
    derived.setBIBeansDefinition(calcStep.getXMLAsString());
   
    if (type == 508)
      derived.setBeanInput("TYPE:GENERIC:EXPRESSION:" 
                         + meas1.getId() 
                         + "-" 
                         + meas2.getId()); 
    
    if (type == 506)
      derived.setBeanInput("TYPE:GENERIC:EXPRESSION:" 
                         + meas1.getId() 
                         + "/" 
                         + meas2.getId()); 
   
    // With left id A and right id B the text is "(B - A)/A* 100": the change from left to right as
    // a percentage of the left.
    if (type == 503)
    {
      derived.setBeanInput("TYPE:GENERIC:EXPRESSION:" 
                         + "(" 
                         + meas2.getId()
                         + " - "
                         + meas1.getId()
                         + ")"
                         + "/"  
                         + meas1.getId() 
                         + "* 100"); 
    }
    
    if (type == 504)
    {
      derived.setBeanInput("TYPE:GENERIC:EXPRESSION:" 
                         + "(" 
                         + meas1.getId()
                         + " - "
                         + meas2.getId()
                         + ")"
                         + "/"  
                         + meas2.getId() 
                         + "* 100"); 
    }
      return calcMeas;
  }
  
  /**
   * Divides the operand measure by itself pinned to particular dimension members, for example "M /
   * M(D1 \'Q1\' D2 \'P1\')". The first qualifier comes from the time member field and the rest
   * come from the dimension member field.
   */
  private static Measure processRelationshipIndexStep(CalcStep calcStep, 
                                                      MetadataInitializer init, 
                                                      Cube cube) {
    
    RelationshipIndexStep indexStep = (RelationshipIndexStep) calcStep;
    CalcValue operand = indexStep.getOperand();
    CalcValue dimensionMember = indexStep.getOperandDimMember();
    CalcValue dimensionMemberRel = indexStep.getOperandTimeDimMember();
    
    CalcValue hierarchy = indexStep.getOperandHierarchy();
    CalcValue level = indexStep.getOperandLevel();
    
    String operandString = getQDRValue(operand.getValueQDR());

    Measure meas = null;
    meas = translateInput(init, operandString);

    
    String expr = "(";
    
    // Only the first dimension of the time member QDR is read. Its name keeps the text after the
    // first dot, and its member keeps the text after the last colon, so data "A:B:Q1" yields Q1.
    QDR qdr = dimensionMemberRel.getValueQDR();
    Enumeration<?> qdrDims = qdr.getDimensions();
    Object dim = qdrDims.nextElement();
    QDRMember mem = qdr.getDimMember((String)dim);
    String dimName = (String)dim;
    
    dimName = dimName.substring(dimName.indexOf(".")+1);

    String member;
    String dimMem = (String) mem.getData();
    member = dimMem.substring(dimMem.lastIndexOf(":") + 1);
    

      Dimension dimension = null;      
      dimension = init.getCurrentAW().findDimension(dimName);

      // The member is wrapped in backslash-escaped single quotes in the output text; the opening
      // parenthesis stays open until the end.
      expr = expr
             + dimension.getId()
             + " \\'"
             + member
             + "\\'";

        
    //
    // The remaining dims should be from the dim member field
    //
    qdr = dimensionMember.getValueQDR();
    qdrDims = qdr.getDimensions();
    // Every dimension of the member QDR adds a qualifier, except those whose data is null or whose
    // stripped name contains MEASUREDIMENSION.
    while (qdrDims.hasMoreElements())
    {
      dim = qdrDims.nextElement();
      mem = qdr.getDimMember((String)dim);
      dimName = (String)dim;
      
      dimName = dimName.substring(dimName.indexOf(".")+1);

    
      member = null;
      
      dimMem = (String) mem.getData();
      
      if (dimMem != null)
      {
        if (dimName.indexOf("MEASUREDIMENSION") < 0)
        {
        member = dimMem.substring(dimMem.lastIndexOf(":") + 1); 
        
        //
        // Find the dimension
        //
        dimension = null;
        dimension = init.getCurrentAW().findDimension(dimName);
        expr = expr
             + " "
             + dimension.getId()
             + " \\'"
             + member
             + "\\'";
        }
      }
    }
      
      // The qualifiers follow the second measure id, so they restrict only the divisor; the
      // trailing parenthesis closes the one opened at the start of expr.
      expr = meas.getId() + " / " + meas.getId() + expr + ")";
      
      DerivedMeasure derived = createDerivedMeas(cube);
      Measure calcMeas = (Measure) derived;
      
      derived.setBIBeansDefinition(calcStep.getXMLAsString());
        
      derived.setBeanInput("TYPE:GENERIC:EXPRESSION:" 
                     + expr); 
    return calcMeas;
  }
  
  /**
   * For MEMBERTYPE_DIMMEMBER this builds a generic expression dividing the measure by itself at
   * one member. For the total, parent and level types it builds a SHARE_TO_x bean input and
   * extends it with measure, dimension and hierarchy ids, adding a level id only for the level
   * type. Member type matching here is case-sensitive.
   */
  private static Measure processRelationshipShareStep(CalcStep calcStep, 
         MetadataInitializer init,
         Cube cube) {    
    Measure calcMeas = null;

    CalcValue operand = calcStep.getOperand();
    CalcValue operDim = calcStep.getOperandDimension();
    CalcValue operHier = calcStep.getOperandHierarchy();
    CalcValue operMember = calcStep.getOperandMember();
    CalcValue operMemberType = calcStep.getOperandMemberType();
    
    RelationshipShareStep shareStep = (RelationshipShareStep) calcStep;
    CalcValue shareMember = shareStep.getShareMember();
    CalcValue shareDimensionMember = shareStep.getShareDimensionMember();
    

    
    DerivedMeasure derived = createDerivedMeas(cube);
    calcMeas = (Measure) derived;
    
    derived.setBIBeansDefinition(calcStep.getXMLAsString());
    
    if (operMemberType.getValueString().equals("MEMBERTYPE_TOTAL"))
      derived.setBeanInput("TYPE:" + "SHARE_TO_TOTAL");
    
    if (operMemberType.getValueString().equals("MEMBERTYPE_PARENT"))
      derived.setBeanInput("TYPE:" + "SHARE_TO_PARENT");
    
    if (operMemberType.getValueString().equals("MEMBERTYPE_LEVEL"))
      derived.setBeanInput("TYPE:" + "SHARE_TO_LEVEL");
    
    if (operMemberType.getValueString().equals("MEMBERTYPE_DIMMEMBER"))
    {
      //
      // Find the measure
      //
      String measureRef = getQDRValue(operand.getValueQDR());
      Measure measure = translateInput(init, measureRef);
      
      //
      // Find the Dimension
      //
      String dimensionRef = null;
      dimensionRef = operDim.getValueString();
      dimensionRef = dimensionRef.substring(dimensionRef.indexOf(".")+1);
      
      Dimension dimension = null;      
      dimension = init.getCurrentAW().findDimension(dimensionRef);
      
      //
      // Get the dim member ID
      //
      String qdrDimensionRef = getQDRValue(shareDimensionMember.getValueQDR());
      // The member id is the text after the last colon of the share member's first QDR value; data
      // "X:Y:M7" gives M7, producing M / M(D \'M7\').
      qdrDimensionRef = qdrDimensionRef.substring(qdrDimensionRef.lastIndexOf(":") + 1);
      
      //
      // Create the expression
      //
      String expression;     
      expression = measure.getId() + " / " + measure.getId() + "(" + dimension.getId() + " \\'" + qdrDimensionRef + "\\')";
      
      derived.setBeanInput("TYPE:GENERIC:EXPRESSION:" + expression);
    }
    else
    {
      //
      // Find the measure
      //
      String measureRef = getQDRValue(operand.getValueQDR());
      Measure measure = translateInput(init, measureRef);
      
      // These appends extend the SHARE_TO_x prefix set above, so they rely on the member type
      // having matched one of those three tests.
      derived.setBeanInput(derived.getBeanInput() + ":MEASURE:" + measure.getId());
      
      //
      // Find the Dimension
      //
      String dimensionRef = null;
      dimensionRef = operDim.getValueString();
      dimensionRef = dimensionRef.substring(dimensionRef.indexOf(".")+1);
      
      //
      // Find the Hierarchy name
      //
      String hierRef = operHier.getValueString();
      hierRef = hierRef.substring(hierRef.lastIndexOf(".")+1);
      
      Dimension dimension = null;      
      dimension = init.getCurrentAW().findDimension(dimensionRef);
      
      derived.setBeanInput(derived.getBeanInput() + ":DIMENSION:" + dimension.getId());
      
      //
      // Find the hierarchy
      //
      Hierarchy hierarchy = dimension.FindHierarchy(hierRef);
      derived.setBeanInput(derived.getBeanInput() + ":HIERARCHY:" + hierarchy.getId());
      
      if (operMemberType.getValueString().equals("MEMBERTYPE_LEVEL"))
      {
        //
        // Find the Level
        //
        String levelRef = null;
        levelRef = shareMember.getValueString();
        levelRef = levelRef.substring(levelRef.lastIndexOf(".")+1);
        
        Level level = dimension.FindLevel(levelRef);
        derived.setBeanInput(derived.getBeanInput() + ":LEVEL:" + level.getId());      
      }
    }
    return calcMeas;
  }
  
  /**
   * Normalises the step type, chooses a TYPE segment, then appends measure, dimension, hierarchy,
   * an optional level, and type-specific segments (PERIOD and OFFSET, OPERATION, or PERIODS) in
   * that order.
   */
  private static Measure processTimeCalcStep(CalcStep calcStep, 
        MetadataInitializer init,
        Cube cube) {  
    Measure calcMeas = null;
    
    TimeCalcStep timeStep = (TimeCalcStep) calcStep;
    
    //
    // Find the source measure
    //
    String measureRef = getQDRValue(timeStep.getMeasure().getValueQDR());
    
    CalcValue operand = timeStep.getOperand();
    CalcValue timeDimension = timeStep.getOperandTimeDimension();
    CalcValue timeHierarchy = timeStep.getOperandTimeHierarchy();
    CalcValue timeLevel = timeStep.getOperandTimeLevel();
    CalcValue startPeriod = timeStep.getOperandStartPeriod();
    CalcValue endPeriod = timeStep.getOperandEndPeriod();
    CalcValue period = timeStep.getOperandPeriod();
    CalcValue periods = timeStep.getOperandPeriods();
    int type = calcStep.getType();
    
    String timeDimensionRef = timeDimension.getValueString();
    timeDimensionRef = timeDimensionRef.substring(timeDimensionRef.indexOf(".") + 1);
    
    String timeHierarchyRef = timeHierarchy.getValueString();
    timeHierarchyRef = timeHierarchyRef.substring(timeHierarchyRef.lastIndexOf(".") + 1);
    
    String levelRef = null;
   
    // The time level is optional; without it levelRef stays null unless the period value supplies
    // one further down.
    if (timeLevel != null)
    {
      levelRef = timeLevel.getValueString();
      levelRef = levelRef.substring(levelRef.lastIndexOf(".") + 1);
    }
   
    //
    // Map the period-over-period step types onto the prior period types
    //
    if (type == 615)
      type = 600;
    
    if (type == 601)
      type = 601;
    
    if (type == 617)
      type = 602;
    
    if (type == 618)
      type = 603;
    
    if (type == 616)
      type = 601;
       
    // Only normalised types up to 603 read a period string. Every later use of periodRef is
    // guarded by the same range.
    String periodRef = null;
    if (type <= 603)
    {
      periodRef = period.getValueString();   
    }    
    
    DerivedMeasure derived = createDerivedMeas(cube);
    calcMeas = (Measure) derived;
    
    derived.setBIBeansDefinition(calcStep.getXMLAsString());
    
    if (type == 600)
    {
      // A period value of PERIOD, in any case, selects the prior or future period form; any other
      // value selects the same-period-ago form.
      if (periodRef.equalsIgnoreCase("PERIOD"))
        derived.setBeanInput("TYPE:PRIOR_PERIOD");
      else
        derived.setBeanInput("TYPE:SAME_PERIOD_GREGORIAN_AGO");
    }
    else if  (type == 601)
    {
      if (periodRef.equalsIgnoreCase("PERIOD"))
        derived.setBeanInput("TYPE:PRIOR_PERIOD_VARIANCE_PERCENT");
      else
        derived.setBeanInput("TYPE:SAME_PERIOD_GREGORIAN_AGO_VARIANCE_PERCENT");
    }
    else if  (type == 602) // prior period variance
    {
      if (periodRef.equalsIgnoreCase("PERIOD"))
        derived.setBeanInput("TYPE:PRIOR_PERIOD_VARIANCE");
      else
        derived.setBeanInput("TYPE:SAME_PERIOD_GREGORIAN_AGO_VARIANCE");
    }
    else if  (type == 603)
    {
      if (periodRef.equalsIgnoreCase("PERIOD"))
        derived.setBeanInput("TYPE:FUTURE_PERIOD");
      else
        derived.setBeanInput("TYPE:SAME_PERIOD_GREGORIAN_FVD");
    }
    else
    {
      if (type == 604)
      {
        derived.setBeanInput("TYPE:YEAR_TO_DATE");
      }
      if (type == 614)
      {
        derived.setBeanInput("TYPE:PERIOD_TO_DATE");
      }
      if (type == 606)
      {
        derived.setBeanInput("TYPE:TIME_MOVINGAVERAGE");
      }
      if (type == 607)
      {
        derived.setBeanInput("TYPE:TIME_MOVINGMIN");
      }
      if (type == 608)
      {
        derived.setBeanInput("TYPE:TIME_MOVINGMAX");
      }
      if (type == 609)
      {
        derived.setBeanInput("TYPE:TIME_MOVINGTOTAL");
      }
      if (type == 610)
      {
        // For type 610, a within type of TOTAL gives the total form and anything else gives the
        // parent form.
        if (((TimeCumulativeTotalStep)timeStep).getTotalWithinType().getValueString().equalsIgnoreCase("TOTAL"))
          derived.setBeanInput("TYPE:CUMULATIVE_TOTAL_TOTAL");
        else
          derived.setBeanInput("TYPE:CUMULATIVE_TOTAL_PARENT");
      }
    }
    
    //
    // Find the source measure
    //
    Measure measure = null;
    measure = translateInput(init, measureRef);
    
    derived.setBeanInput(derived.getBeanInput() + ":MEASURE:" + measure.getId());
      
    //
    // Find the Dimension
    //
    Dimension dimension = null;      
    dimension = init.getCurrentAW().findDimension(timeDimensionRef);
    
    derived.setBeanInput(derived.getBeanInput() + ":DIMENSION:" + dimension.getId());
    
    //
    // Find the hierarchy
    //
    Hierarchy hierarchy = dimension.FindHierarchy(timeHierarchyRef);
    derived.setBeanInput(derived.getBeanInput() + ":HIERARCHY:" + hierarchy.getId());
 
    
    // A string period starting with "MDM!D_" holds a qualified level name. The text after its last
    // dot replaces any level taken from the time level value; with no dot, the level is left
    // unchanged.
    if (period != null && period.getValue() instanceof String)
    {
      String value = period.getValue().toString();
      if (value.startsWith("MDM!D_"))
      {
        int lastDot = value.lastIndexOf(".");
        if (lastDot >= 0)
        {
          String levelName = value.substring(lastDot + 1, value.length());
          levelRef = levelName;
        }
      }
    } 
    
    if (levelRef != null)
    {
      String levelName = levelRef;
      Level level = dimension.FindLevel(levelName);
      derived.setBeanInput(derived.getBeanInput() + ":LEVEL:" + level.getId());
    }
    
    // PERIOD is added only when no level was found, so a level and a period keyword never both
    // appear. OFFSET always follows, taken from the periods value as an integer.
    if (type <= 603)
    {
      String offset = String.valueOf(periods.getValueInt());    
      
      if (levelRef == null)
       derived.setBeanInput(derived.getBeanInput() + ":PERIOD:" + periodRef.toUpperCase());
      
      derived.setBeanInput(derived.getBeanInput() + ":OFFSET:" + offset);
    }
    
    if  (type == 604) // YTD function
    {
      derived.setBeanInput(derived.getBeanInput() + ":OPERATION:TOTAL");
    }
    if  (type == 614) // period to date
    {
      derived.setBeanInput(derived.getBeanInput() + ":OPERATION:TOTAL");
    }
    if  (type == 616)
    {
    	derived.setBeanInput(derived.getBeanInput() + ":OPERATION:TOTAL");
    }
    // Moving types 606 to 609 store the start period negated: a start period of 3 becomes
    // PERIODS:-3.
    if ((type >= 606) && (type < 610))
    {
      String offset = String.valueOf(startPeriod.getValueInt());
      offset = String.valueOf(Integer.parseInt(offset) * -1);
      derived.setBeanInput(derived.getBeanInput() + ":PERIODS:" + offset);
    }
    
    return calcMeas;
  }

  private static DerivedMeasure createDerivedMeas(Cube cube)
  {
    return new DerivedMeasure(cube);
  }
    
  /**
   * Returns the data of the first member of the QDR's first dimension as a string and ignores any
   * other dimensions. An empty QDR makes nextElement throw NoSuchElementException.
   */
  private static String getQDRValue(QDR qdr)
  {
    Enumeration<?> qdrDims = qdr.getDimensions();
    Object dim = qdrDims.nextElement();
    QDRMember mem = qdr.getDimMember((String)dim);
    Object member = mem.getData();
    return (String) member;
  }
  
  private static String getCalcValue(CalcValue value)
  {
    return value.getValueString();
  }
  
  /**
   * Takes the text after the first "MDM!" as the name of a metadata object, which must be an
   * MdmMeasure. Its mapped cube name, stripped to the part after the first dot, is looked up
   * through AW.getCurAW() rather than the initializer. A plain measure of that name is preferred
   * and a derived measure is tried next. If neither exists, a message is printed and null is
   * returned, which callers then dereference.
   */
  private static Measure translateInput(MetadataInitializer init, String value)
  {
  	String mdmPrefix = "MDM!";
    int mdmIndex = value.indexOf(mdmPrefix);
    // Without the prefix, indexOf returns -1 and the first three characters are dropped; "X
    // MDM!A.B" yields "A.B".
    value = value.substring(mdmIndex + mdmPrefix.length());
    Measure meas = null;
    MdmMeasure mdm;
    mdm = (MdmMeasure) init.getMetadataProvider().getMetadataObject(value);
    String cubeName = mdm.getMeasureMap().getCube().getName();
    cubeName = cubeName.substring(cubeName.indexOf(".")+1);
    Cube cube = AW.getCurAW().findCube(cubeName);
    meas = cube.findMeasure(mdm.getName());
    if (meas == null)
      meas = cube.findDerivedMeasure(mdm.getName());
    if (meas == null)
      System.out.println("measure not found: " + mdm.getName());
    return meas;
    
  }
}
