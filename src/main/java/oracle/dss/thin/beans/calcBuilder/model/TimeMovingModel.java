package oracle.dss.thin.beans.calcBuilder.model;

import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.calcStep.TimeMovingStep;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.calcBuilder.CalcCustomizerContext;

/**
 * This class provides the TimeMoving calc templates
 * <BR> 
 */
public class TimeMovingModel extends BaseTimeCalcModel
{
  public TimeMovingModel(){
  }

  public TimeMovingModel(CalcCustomizerContext ctx){
    super(ctx);
  }

  /**
   * Creates an time moving calc template
   * @param existingCalc existing calc step used to initialize the new template
   * @param calcType new calc step type
   * @return TimeMovingStep new calc template
   * @throws ThinException
   * <BR>
   */
  public TimeMovingStep createTimeMovingStep(CalcStep existingCalc, int calcType) throws ThinException
  {
    CalcCustomizerContext ctx = getCalcCustomizerContext();
   
    TimeMovingStep newCalc = new TimeMovingStep();
    // calcType is not checked here. getCalcStepName gives a name only for 606 to 609.
    newCalc.setType(calcType);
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
      ctx.getErrorHandler().error(mex, "TimeMovingTemplate", "createTimeMovingStep()");
      throw new ThinException(mex.getMessage(),mex);
    }
    try          {populateQDROperand(ctx, newCalc);}
    catch (MetadataManagerException mex)
    {
      ctx.getErrorHandler().error(mex, "TimeMovingTemplate", "createTimeMovingStep()");
      throw new ThinException(mex.getMessage(),mex);
    }
    updateOperands(ctx, newCalc, existingCalc);

    // Moving calcs pass "period" as the default period, where lag and lead pass "year".
    populatePeriod(newCalc, existingCalc, "period");
    // A start and end period are filled here instead of the period count used by lag and lead.
    populateStartEndPeriod(newCalc, existingCalc);
    populateResetFlag(newCalc, existingCalc);
    
    //Set number format to default.
    this.setNumberFormatDefault(ctx, newCalc);
    
    return newCalc;
   }
 
  /**
   * Returns the ResourcePrefix for the model
   * @return String
   * <BR>
   */ 
  public String getResourcePrefix() {
    // Every moving type shares this one prefix. The names are told apart by getCalcStepName.
    return "Moving";  
  }
  
  
  /**
   * Returns the CalcStep Name
   * @param calcStep CalcStep
   * @return String
   * <BR>
   */ 
  protected String getCalcStepName(CalcStep calcStep) {  
    // Returns null for types other than 606 to 609.
    String name = null;
    CalcCustomizerContext ctx = getCalcCustomizerContext();
    switch (calcStep.getType()) {
    case 609:
      name = ctx.getResourceString("MovingTotalName");
      break;
    case 606:
      name = ctx.getResourceString("MovingAverageName");
      break;
    case 608:
      name = ctx.getResourceString("MovingMaximumName");
      break;
    case 607:         
      name = ctx.getResourceString("MovingMinimumName");
      break;
    
    }
   
    return name;
    
  }   


  /**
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
  
}
