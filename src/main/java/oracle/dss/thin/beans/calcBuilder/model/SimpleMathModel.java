package oracle.dss.thin.beans.calcBuilder.model;

import java.util.ArrayList;
import java.util.List;

import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.selection.calcStep.SimpleMathCalcStep;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.calcBuilder.CalcCustomizerContext;
import oracle.dss.thin.beans.calcBuilder.CalcUtils;

/**
 * This class provides the SimpleMath calc templates
 * <BR> 
 */
public class SimpleMathModel extends BaseSimpleMathModel{ 
  
  public SimpleMathModel(){
  }

  public SimpleMathModel(CalcCustomizerContext ctx){
    super(ctx);
  }      

  /**
   * Creates an absolute value calc template
   * @param existingCalc existing calc step used to initialize the new template
   * @return CalcStep new calc template
   * @throws ThinException
   * <BR>
   */  
  public SimpleMathCalcStep createAbsoluteValueCalcStep(CalcStep existingCalc) throws ThinException {
  
    CalcCustomizerContext ctx = getCalcCustomizerContext();
    SimpleMathCalcStep newCalc = new SimpleMathCalcStep();
    newCalc.setType(204);

    populateOperandOperator(ctx, newCalc, "ABS");
    try          {populateQDROperand(ctx, newCalc);}       
    catch (MetadataManagerException mex)
    {
      ctx.getErrorHandler().error(mex, "SimpleMathTemplate", "createAbsoluteValueCalcStep()");
      throw new ThinException(mex.getMessage(),mex);
    }

    // Only dimension-member operands are copied from the existing calc at position 0, and numeric
    // operands are skipped. When existingCalc is null, nothing is copied and the step keeps the
    // operand set by populateQDROperand.
    updateSimpleMathOperands(newCalc, existingCalc, 0, 0, true, false);
    
    //Set number format to default.
    this.setNumberFormatDefault(ctx, newCalc);
    
    return newCalc;
  }
  
  
  /**
   * Creates a remainder calc template
   * @param existingCalc existing calc step used to initialize the new template
   * @return CalcStep new calc template
   * @throws ThinException
   * <BR>
   */  
  public SimpleMathCalcStep createRemainderCalcStep(CalcStep existingCalc) throws ThinException
  {
    CalcCustomizerContext ctx = getCalcCustomizerContext();

    SimpleMathCalcStep newCalc = new SimpleMathCalcStep();
    newCalc.setType(208);
    populateOperandOperator(ctx, newCalc, "REMAINDER");

    try          {populateQDROperands(ctx, newCalc);}
    catch (MetadataManagerException mex)
    {
      ctx.getErrorHandler().error(mex, "SimpleMathTemplate", "createRemainderCalcStep()");
      throw new ThinException(mex.getMessage(),mex);
    }

    // The first operand takes only a dimension member from the existing calc. The second operand
    // may be a dimension member or a number, so a constant divisor carries over.
    updateSimpleMathOperands(newCalc, existingCalc, 0, 0, true, false);
    updateSimpleMathOperands(newCalc, existingCalc, 1, 1, true, true);
    
    //Set number format to default.
    this.setNumberFormatDefault(ctx, newCalc);
    
    return newCalc;
  }
    
  /**
   * Creates an exponent calc template
   * @param existingCalc existing calc step used to initialize the new template
   * @return CalcStep new calc template
   * @throws ThinException
   * <BR>
   */  
  public SimpleMathCalcStep createExponentCalcStep(CalcStep existingCalc) throws ThinException
  {
    CalcCustomizerContext ctx = getCalcCustomizerContext();

    SimpleMathCalcStep newCalc = new SimpleMathCalcStep();
    newCalc.setType(206);
    populateOperandOperator(ctx, newCalc, "EXPONENT");

    try          {populateQDROperand(ctx, newCalc);}
    catch (MetadataManagerException mex)
    {
      ctx.getErrorHandler().error(mex, "SimpleMathTemplate", "createExponentCalcStep()");
      throw new ThinException(mex.getMessage(),mex);
    }
    
    updateSimpleMathOperands(newCalc, existingCalc, 0, 0, true, false);
    // The exponent operand is copied only when it is numeric, because copyDims is false for
    // position 1.
    updateSimpleMathOperands(newCalc, existingCalc, 1, 1, false, true);
    
    //Set number format to default.
    this.setNumberFormatDefault(ctx, newCalc);
    
    return newCalc;
    
  }

  /**
   * Creates a simple math calc template, one of Add, Subtract, Multiple or Divide
   * @param existingCalc existing calc step used to initialize the new template
   * @return CalcStep new calc template
   * @throws ThinException
   * <BR>
   */  
  public SimpleMathCalcStep createSimpleMathCalcStep(CalcStep existingCalc) throws ThinException
  {
    CalcCustomizerContext ctx = getCalcCustomizerContext();
   
    SimpleMathCalcStep newCalc = new SimpleMathCalcStep();
    newCalc.setType(200);
    populateOperandOperator(ctx, newCalc, "ADD");

    try          {populateQDROperands(ctx, newCalc);}
    catch (MetadataManagerException mex)
    {
      ctx.getErrorHandler().error(mex, "SimpleMathTemplate", "createSimpleMathCalcStep()");
      throw new ThinException(mex.getMessage(),mex);
    }
   
    updateSimpleMathOperands(newCalc, existingCalc, 0, 0, true, false);
    updateSimpleMathOperands(newCalc, existingCalc, 1, 1, true, true);

    // if existing calc is not null and is a simple math calc
    // initialize from it
    if ((existingCalc != null) && isSimpleMathModelCalc(existingCalc))
    {
      // The type and operator are taken from the existing calc only for types 200 to 203. This way
      // a divide, multiply or subtract calc keeps its operator instead of the ADD default set
      // above, while abs, exponent and remainder calcs never override it.
      newCalc.setType(existingCalc.getType());
      newCalc.setOperandOperators(existingCalc.getOperandOperators());
    }   

    //Set number format to default.
    this.setNumberFormatDefault(ctx, newCalc);
    
    return newCalc;
  }

  /**
   * Returns true if the step is a simple math calc model object
   * @param step calc step
   * @return boolean
   * <BR>
   */ 
  public static boolean isSimpleMathModelCalc(CalcStep step)
  {
    // The step must not be null. Types 200 to 203 are the four operators listed in
    // type2OperatorList, and 204, 206 and 208 are excluded.
    switch (step.getType())
    {
    case 200:
    case 201:
    case 202:
    case 203:
      return true;

    default:
      return false;
    }
  }

  /**
   * Returns the ResourcePrefix for the model
   * @return String
   * <BR>
   */ 
  public String getResourcePrefix() {
    String prefix = null;
    // The type is read from the step currently held by the context, not passed in. Any type
    // outside the cases below gives a null prefix.
    int type = getCalcCustomizerContext().getCalcStep().getType();
    switch (type){
    case 200:
    case 201:
    case 202:
    case 203:
      prefix = "SimpleMath";
      break;
    case 204: 
      prefix = "Abs";
      break;
    case 206:
      prefix = "Exponent";
      break;
    case 208:
      prefix = "Remainder";
      break;
    }      
    return prefix;  
  }
  
  /**
   * Returns the operator list (CalcValue) for the given expression type
   * @param type calc step type
   * @return CalcValue
   * <BR>
   */
  public CalcValue type2OperatorList(int type)
  {
    // Unknown types return null, not an empty list. Known types return a one-element list wrapping
    // the operator name.
    List list = new ArrayList();
    String o = null;
    switch (type)
    {
      case 204:
        o = "ABS";
        break;
      case 200:
        o = "ADD";
        break;
      case 201:
        o = "DIVIDE";
        break;
      case 206:
        o = "EXPONENT";
        break;
      case 202:
        o = "MULTIPLY";
        break;
      case 208:
        o = "REMAINDER";
        break;
      case 203:
        o = "SUBTRACT";
        break;

      default:
        break;
    }
    
    if (o != null)
    {
      list.add(new CalcValue(o));
      return (new CalcValue(list));
    }
    return null;
  }
   
  /**
   * Copies the operands from the existing calc step to the new calc step
   * @param newCalc new calculation
   * @param oldCalc old calculation
   * @param srcIndex index of the operand to copy from the old calc
   * @param targetIndex index of the operand to initialize in the new calc 
   * @param copyDims if true, copy dimension operands
   * @param copyNums if true, copy numeric operands
   * <BR>
   */ 
  protected void updateSimpleMathOperands(SimpleMathCalcStep newCalc, CalcStep oldCalc, int srcIndex, int targetIndex, boolean copyDims, boolean copyNums)
  {
    // if old calc is null just return
    if (oldCalc == null)
      return;

    // if new and old calc are calc curve step get the full list of operands
    boolean copyAll = false;
    // The full operand list is requested only when both steps are type 205. Otherwise getOperands
    // filters by copyDims and copyNums.
    if  ((newCalc.getType() == 205) &&
         (oldCalc.getType() == 205))
      copyAll = true;

    List allOldOperands = getOperands(oldCalc, copyAll, copyDims, copyNums);
    // The list is edited in place and handed back through setOperands below.
    List allNewOperands = (List) newCalc.getOperands().getValue();

    // clamp the upper index to the last available old operand
    if (targetIndex == -1 || targetIndex > allOldOperands.size()-1)
      targetIndex = allOldOperands.size()-1;

    // targetIndex -1, or any index past the end, is clamped to the last old operand. For example,
    // if the old calc has one operand and the call uses srcIndex 1 and targetIndex 1, the clamp
    // gives 0 and the loop does not run.
    for (int srcN = srcIndex; srcN <= targetIndex; srcN++)
    {
      CalcValue oldOperand = (CalcValue)allOldOperands.get(srcN);
      // An operand replaces the entry at the same position only if that position already exists.
      // Otherwise it is appended. With a new list of size 1 and srcN 1, the operand becomes index
      // 1, but with an empty list it would land at index 0.
      int destN = allNewOperands.size();
      // if old operand is numeric and we copy numerics or
      //    old operand is a dim and we copy dims
      //    then copy the operand
      if (((copyNums && (oldOperand.getValue() instanceof Number)) ||
           (copyDims && (CalcUtils.isDimMember(oldOperand)))))
      {
         if (srcN < destN)
           allNewOperands.set(srcN, oldOperand);
         else
           allNewOperands.add(oldOperand);
      }
    }
    newCalc.setOperands(allNewOperands);    
    return;
  }

  protected String getCalcStepName(CalcStep calcStep) {  
    // Returns null for types not listed, including 205.
    String name = null;
    CalcCustomizerContext ctx = getCalcCustomizerContext();
    switch (calcStep.getType()) {
    case 200:
      name = ctx.getResourceString("SimpleMathAddition");
      break;
    case 201:
      name = ctx.getResourceString("SimpleMathDivision");
      break;
    case 204:
      name = ctx.getResourceString("AbsName");
      break;
    case 206:
      name = ctx.getResourceString("ExponentName");
      break;
    case 202:
      name = ctx.getResourceString("SimpleMathMultiplication");
      break;
    case 208:
      name = ctx.getResourceString("RemainderName");
      break;
    case 203:
      name = ctx.getResourceString("SimpleMathSubtraction");
      break;    
    }    
    return name;
  }   
  
  /*
   * Returns the array of string parameters for Description
   * @return String[]
   * <BR>
   */ 
  protected String[] getDescriptionParams() {
    // Returns null for types not listed. The four basic operators take the plural and singular
    // dimension labels, in that order.
    String[] desc = null;
    // For EXPONENT and REMAINDER, only parameter is the Dimension name.
    switch (getCalcCustomizerContext().getCalcStep().getType())
    {
      case 200:
      case 201:
      case 202:
      case 203:
        desc= new String[] { getCalcCustomizerContext().getDimensionPluralLabel(),
                             getCalcCustomizerContext().getDimensionLabel() };
        break;
      case 206:
      case 208:
        desc = new String[]{ getCalcCustomizerContext().getDimensionLabel()};  
        break;
    }
    return desc;
  }
  
  /*
   * Sets the operands
   * @param ctx
   * @param step
   * @param oper
   */
  private void populateOperandOperator(CalcCustomizerContext ctx, CalcStep step, String oper)
  {
     // This replaces any operators already on the step with a single-element list.
     List list = new ArrayList();
     list.add(new CalcValue(oper));
     step.setOperandOperators(new CalcValue(list));
   }
  
 }
