/*
 * Collects user input for a change calculation step. The constructor pairs the "ch" parameter
 * prefix with a ChangeModel. processComponentInput copies request values into the current
 * ChangeStep through that model and the inherited apply helpers, and getContentUINode hands this
 * template to a ChangeTemplateBean for rendering. Events named "bi_upVal" are absorbed here, and
 * every other event goes to the base class.
 */
package oracle.dss.thin.beans.calcBuilder.template;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.calcStep.ChangeStep;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.calcBuilder.model.ChangeModel;

public class ChangeTemplate extends BaseTimeCalcTemplate
{
    public ChangeTemplate() {
      super("ch");

      // get change model
      m_calcModel = new ChangeModel();
    }

    /*************** CalcModel ******************************/
    public ChangeModel getChangeModel() {
      return (ChangeModel) getCalcModel();
    }

    /**
     * Handle component event.
     */
    public int handleComponentEvent(QueryParameterProvider qpProvider)
      throws ThinException 
    {
        String sCmdID = qpProvider.getQueryParameter("event");
        
        // "bi_upVal" returns 0 without changing anything; for all other events the parent's result
        // is returned.
        if (sCmdID.equals("bi_upVal"))
        {
            // do nothing
        }
        else
        {            
            // call parent
            return super.handleComponentEvent(qpProvider);
        }

        return 0;
    }
    
    /************** PROCESS INPUT *******************************/
    public void processComponentInput(QueryParameterProvider qpProvider)
                                        throws ThinException
    {
      // Steps of any other type are left untouched.
      if (getCalcCustomizerContext().getCalcStep() instanceof ChangeStep)
      {
        String sIndex = getEventOrigin();

        // this step has just been selected so this move was
        // only a preview. does not apply.
        if (qpProvider.getQueryParameter("bi_pi"+sIndex) == null)
          return;

        ChangeStep calcStep = (ChangeStep)getCalcCustomizerContext().getCalcStep();

        //process change type
        String sChangeType = qpProvider.getQueryParameter("bi_type"+sIndex);
        // The change type arrives as a string and is parsed with Integer.valueOf before the model
        // sees it, so a non-numeric or missing value throws NumberFormatException at this point.
        getChangeModel().applyType(calcStep, Integer.valueOf(sChangeType));

        //apply dimension and hierarchy
        try
        {
          // Dimension and hierarchy are applied with full validation before the operand, reset and
          // format, which come from the same suffixed parameters.
          applyDimHier(qpProvider, sIndex, calcStep, true); // validate all
        } catch (MetadataManagerException mm) { 
           // Metadata failures are logged through the error handler and then rethrown as a
           // ThinException carrying the same message and cause.
           getErrorHandler().error(mm, getClass().getName(), "processInput()");
           throw new ThinException(mm.getMessage(), mm);
        }
        
        //apply first operand
        applyOperand0(qpProvider, sIndex, calcStep);

        //apply reset
        applyReset(qpProvider, sIndex, calcStep);

        //apply common format
        applyFormat(qpProvider, sIndex, calcStep);  
      }
    }

    public UINode getContentUINode(RenderingContext rc)
    {
        return new ChangeTemplateBean(this);
    }
}
