package oracle.dss.thin.beans.calcBuilder.model;

import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.calcStep.TimeLagLeadStep;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.calcBuilder.CalcCustomizerContext;

/**
 * This class provides the TimeLagLead calc templates
 * <BR> 
 */
public class TimeLagLeadModel extends BaseTimeCalcModel
{
  public TimeLagLeadModel(){
  }

  public TimeLagLeadModel(CalcCustomizerContext ctx){
    super(ctx);
  }
  
  /**
   * Returns true if lowest level is default
   * @param ctx CalcCustomizerContext
   * @param existingCalc existing calc step
   * @param newCalc true if newCalc, false otherwise
   * @return boolean
   * <BR>
   */
  public boolean isLowestLevelDefault(CalcCustomizerContext ctx, CalcStep existingCalc, boolean newCalc){
    // existingCalc is read only when newCalc is true and the context is in AW mode, so it may be
    // null otherwise. Type 600 maps to the Lag prefix below.
    if (newCalc && ctx.isAwMode() && 
        (existingCalc.getType() == 600))
      return true;
    return false;
  }
  
  /**
   * Creates an time lag lead calc template
   * @param existingCalc existing calc step used to initialize the new template
   * @param calcType new calc step type
   * @return TimeLagLeadStep new calc template
   * @throws ThinException
   * <BR>
   */  
  public TimeLagLeadStep createTimeLagLeadStep(CalcStep existingCalc, int calcType) throws ThinException
  {
    CalcCustomizerContext ctx = getCalcCustomizerContext();
   
    TimeLagLeadStep newCalc = new TimeLagLeadStep();
    // calcType is not checked here. getResourcePrefix maps 600 to Lag, 601 and 602 to
    // LagDifference and 603 to Lead, and any other value gives a null prefix.
    newCalc.setType(calcType);
    newCalc.setDimension(ctx.getDimension());
    ctx._setCalcStep(newCalc);

    try          
    {
      populateDimension(ctx, newCalc, existingCalc, true);
      populateHierarchy(ctx, newCalc, existingCalc, true);
      // Unlike the cumulative total model, lag and lead also fill the level from the existing
      // calc.
      populateLevel(ctx, newCalc, existingCalc, true);
    }
    catch (MetadataManagerException mex)
    {
      ctx.getErrorHandler().error(mex, "TimeLagLeadTemplate", "createTimeLagLeadStep()");
      throw new ThinException(mex.getMessage(),mex);
    }
    try          {populateQDROperand(ctx, newCalc);}
    catch (MetadataManagerException mex)
    {
      ctx.getErrorHandler().error(mex, "TimeLagLeadTemplate", "createTimeLagLeadStep()");
      throw new ThinException(mex.getMessage(),mex);
    }
    updateOperands(ctx, newCalc, existingCalc);

    // "year" is the default period passed in when the existing calc supplies none.
    populatePeriod(newCalc, existingCalc, "year");
    populatePeriods(newCalc, existingCalc);
    populateResetFlag(newCalc, existingCalc);
    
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
    String prefix = null;
    // Returns null when the context holds no step or the type is not listed.
    CalcStep step = getCalcCustomizerContext().getCalcStep();
    if (step != null)
    {
      switch (step.getType())
      {
        case 600:
          prefix = "Lag";
          break;
        case 601:
        case 602:
          prefix = "LagDifference";
          break;
        case 603:
          prefix = "Lead";
          break;
      }
    }
    return prefix;
  }
  
}
