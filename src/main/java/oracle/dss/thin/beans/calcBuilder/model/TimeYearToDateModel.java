package oracle.dss.thin.beans.calcBuilder.model;

import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.calcStep.TimeYearToDateStep;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.calcBuilder.CalcCustomizerContext;

/**
 * This class provides the TimeYearToDate calc templates
 * <BR> 
 */
public class TimeYearToDateModel extends BaseTimeCalcModel
{
  
  public TimeYearToDateModel(){
  }

  public TimeYearToDateModel(CalcCustomizerContext ctx){
    super(ctx);
  }
  
  /**
   * Creates an time year to date calc template
   * @param existingCalc existing calc step used to initialize the new template
   * @return TimeYearToDateStep new calc template
   * @throws ThinException
   * <BR>
   */
  public TimeYearToDateStep createTimeYearToDateStep(CalcStep existingCalc) throws ThinException
  {
    CalcCustomizerContext ctx = getCalcCustomizerContext();

    TimeYearToDateStep newCalc = new TimeYearToDateStep();
    // The type is fixed at 604 whatever the existing calc's type. AW mode changes only the
    // resource prefix, not the type.
    newCalc.setType(604);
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
      ctx.getErrorHandler().error(mex, "TimeYearToDateTemplate", "createTimeYearToDateStep()");
      throw new ThinException(mex.getMessage(),mex);
    }
    try          {populateQDROperand(ctx, newCalc);}
    catch (MetadataManagerException mex)
    {
      ctx.getErrorHandler().error(mex, "TimeYearToDateTemplate", "createTimeYearToDateStep()");
      throw new ThinException(mex.getMessage(),mex);
    }
    // No period, start and end period, or reset flag is filled, unlike the lag, lead and moving
    // models.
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
    String prefixName = "YearToDate";
    CalcCustomizerContext ctx = getCalcCustomizerContext();
    // The same step uses the PeriodToDate resources in AW mode and the YearToDate resources
    // otherwise.
    if (ctx.isAwMode()){
      prefixName = "PeriodToDate";
    }
    return prefixName;
  }
}
