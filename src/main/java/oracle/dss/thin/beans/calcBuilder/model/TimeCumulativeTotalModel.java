package oracle.dss.thin.beans.calcBuilder.model;

import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.calcStep.TimeCumulativeTotalStep;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.calcBuilder.CalcCustomizerContext;

/**
 * This class provides the TimeCumulativeTotal calc templates
 * <BR> 
 */
public class TimeCumulativeTotalModel extends BaseTimeCalcModel {

  public TimeCumulativeTotalModel(){
  }

  public TimeCumulativeTotalModel(CalcCustomizerContext ctx){
    super(ctx);
  }
  
  /**
   * Creates a cumulative total calc template
   * @param existingCalc existing calc step used to initialize the new template
   * @return TimeCumulativeTotalStep new calc template
   * @throws ThinException
   * <BR>
   */
  public TimeCumulativeTotalStep createTimeCumulativeTotalStep(CalcStep existingCalc) throws ThinException {
    CalcCustomizerContext ctx = getCalcCustomizerContext();

    TimeCumulativeTotalStep newCalc = new TimeCumulativeTotalStep();
    newCalc.setType(610);
    newCalc.setDimension(ctx.getDimension());
    // The new step is stored in the context before the populate calls, so anything reading
    // ctx.getCalcStep() during them sees this step rather than the previous one.
    ctx._setCalcStep(newCalc);

    try          {
      // The dimension and hierarchy are filled before the operand. A metadata failure in either
      // step is logged under the same method label and rethrown with the original exception as its
      // cause.
      populateDimension(ctx, newCalc, existingCalc, true);
      populateHierarchy(ctx, newCalc, existingCalc, true);
    }
    catch (MetadataManagerException mex)
    {
      ctx.getErrorHandler().error(mex, "TimeCumulativeTotalTemplate", "createTimeCumulativeTotalStep()");
      throw new ThinException(mex.getMessage(),mex);
    }
    try          {populateQDROperand(ctx, newCalc);}
    catch (MetadataManagerException mex)
    {
      ctx.getErrorHandler().error(mex, "TimeCumulativeTotalTemplate", "createTimeCumulativeTotalStep()");
      throw new ThinException(mex.getMessage(),mex);
    }
    updateOperands(ctx, newCalc, existingCalc);

    // The member type is filled after the operands have been copied from the existing calc.
    this.populateMemberType(ctx, newCalc, existingCalc);
    
    //Set number format to default.
    this.setNumberFormatDefault(ctx, newCalc);
    
    return newCalc;
  }
  
  /**
   * Returns the ResourcePrefix for the model
   * @return String - Ex. CumulativeTotal
   * <BR>
   */ 
    public String getResourcePrefix() {
        return "CumulativeTotal";
    }
    
    /*
     * Returns the array of string parameters for Description
     * @return String[]
     * <BR>
     */ 
    protected String[] getDescriptionParams(){
      // The only description parameter is the dimension label.
      String[] desc = null;
      String dimName = getCalcCustomizerContext().getDimensionLabel();
      desc = new String[] { dimName };
      return desc;
    }
    
    /**
     * Returns the MemberType
     * @return String
     * <BR>
     */ 
    protected String getDefaultMemberType() {
        return "Total";
    }

}
