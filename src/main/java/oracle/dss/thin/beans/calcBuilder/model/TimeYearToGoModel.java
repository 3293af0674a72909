package oracle.dss.thin.beans.calcBuilder.model;

import java.util.ArrayList;
import java.util.List;

import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.selection.calcStep.TimeYearToGoStep;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.calcBuilder.CalcCustomizerContext;

/**
 * This class provides the TimeYearToGo calc templates
 * <BR> 
 */
public class TimeYearToGoModel extends BaseTimeCalcModel {

  public TimeYearToGoModel(){        
  }

  public TimeYearToGoModel(CalcCustomizerContext ctx){        
    super(ctx);
  }

  /**
   * Creates an time period to go calc template
   * @param existingCalc existing calc step used to initialize the new template
   * @return TimeYearToGoStep new calc template
   * @throws ThinException
   * <BR>
   */  
  public TimeYearToGoStep createTimeYearToGoStep(CalcStep existingCalc) throws ThinException
  {
    CalcCustomizerContext ctx = getCalcCustomizerContext();
    
    TimeYearToGoStep newCalc = new TimeYearToGoStep();
    // The type is fixed at 605. The resource prefix is PeriodToGo in every mode.
    newCalc.setType(605);
    newCalc.setDimension(ctx.getDimension());
    ctx._setCalcStep(newCalc);

    try          
    {
      populateDimension(ctx, newCalc, existingCalc, true);
      populateHierarchy(ctx, newCalc, existingCalc, true);
      populateLevel(ctx, newCalc, existingCalc, true);
    }
    catch (MetadataManagerException mex)
    {
      ctx.getErrorHandler().error(mex, "TimeYearToGoTemplate", "createTimeYearToGoStep()");
      throw new ThinException(mex.getMessage(),mex);
    }
    try          {populateQDROperands(ctx, newCalc);} // need both
    catch (MetadataManagerException mex)
    {
      ctx.getErrorHandler().error(mex, "TimeYearToGoTemplate", "createTimeYearToGoStep()");
      throw new ThinException(mex.getMessage(),mex);
    }
    
    // with a single operand the target is the same as the source
    if (ctx.isPeriodToGoOneOperand())
      newCalc.setOperandTarget(newCalc.getOperand());
    
    // The operands from the existing calc are applied after the target has been aliased to the
    // source for the one-operand case.
    updateOperands(ctx, newCalc, existingCalc);
    
    //Set number format to default.
    this.setNumberFormatDefault(ctx, newCalc);
    
    return newCalc;
  }
  
  /*
   * Returns the array of string parameters for Description
   * @return String[]
   * <BR>
   */ 
  protected String[] getDescriptionParams() 
  {
    String[] desc = null;
    String level = getCalcCustomizerContext().getDimensionLabel();
    desc = new String[] { level };
    return desc;  
  } 

  /**
   * Returns the ResourcePrefix for the model
   * @return String
   * <BR>
   */ 
  public String getResourcePrefix() {
    return "PeriodToGo";    
  }
    
  /**
   * Sets the source and target operands.
   * @param calcStep CalcStep
   * @param operands CalcValue[]
   * <BR>
   */ 
  protected void setQDROperands(CalcStep calcStep, CalcValue[] operands){    
    CalcValue operand = null;
    CalcValue target = null;
    // A null array throws NullPointerException. An empty array leaves the step unchanged. Elements
    // after the second are ignored.
    if (operands.length > 0)
      operand = operands[0];

    if (operands.length > 1)
      target = operands[1];
    
    if (operand != null)
      calcStep.setOperand(operand);
    
    // without a second operand the source doubles as the target
    if (target != null)
      calcStep.setOperandTarget(target);  
    else if (operand != null)
      calcStep.setOperandTarget(operand);
  }

  /**
   * Returns the source and target operands as a list
   * @param calcStep CalcStep
   * @return List
   * <BR>
   */ 
  public static List getTimeYearToGoOperands(CalcStep calcStep) {
    // The list holds the source and then the target, each skipped when null, so it has zero to two
    // entries. If the source is null and the target is set, the target ends up at index 0.
    List operands = new ArrayList();
    CalcValue operand = null;
    CalcValue value = null;
    value = calcStep.getOperand();
    if (value != null)   
      operands.add(value);
    
    value = calcStep.getOperandTarget();
    if (value != null)   
      operands.add(value);
    return operands;
  }
  
}
