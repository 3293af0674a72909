/*
 * Collects user input for a crossover calculation step. The constructor pairs the "cr" parameter
 * prefix with a CrossoverModel, processComponentInput writes request values into the current
 * CrossoverStep in a fixed order, and getContentUINode wraps the template in a
 * CrossoverTemplateBean. The LOV factory is overridden so that list id "2" opens the time member
 * list built from the step's time operands, while other lists come from the base class.
 */
package oracle.dss.thin.beans.calcBuilder.template;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.calcStep.CrossoverStep;
import oracle.dss.thin.beans.ChildThinBeanUI;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.calcBuilder.model.CrossoverModel;

public class CrossoverTemplate extends BaseTimeCalcTemplate
{

    public CrossoverTemplate() {
      super("cr");

      // get model
      m_calcModel = new CrossoverModel();
    }

    /*************** CalcModel ******************************/
    public CrossoverModel getCrossoverModel() {
      return (CrossoverModel) getCalcModel();
    }

    /**
     * Handle component event.
     */
    public int handleComponentEvent(QueryParameterProvider qpProvider)
      throws ThinException 
    {
        String sCmdID = qpProvider.getQueryParameter("event");
        
        // "bi_upVal" is absorbed and returns 0; all other events return whatever the parent
        // returns.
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
      if (getCalcCustomizerContext().getCalcStep() instanceof CrossoverStep)
      {
        String sIndex = getEventOrigin();

        // this step has just been selected so this move was
        // only a preview. does not apply.
        if (qpProvider.getQueryParameter("bi_pi"+sIndex) == null)
          return;

        CrossoverStep calcStep = (CrossoverStep)getCalcCustomizerContext().getCalcStep();

        try
        {
          // Dimension, hierarchy and level are applied first, with full validation. A metadata
          // failure is logged and rethrown as a ThinException with the same message and cause.
          applyDimHierLevel(qpProvider, sIndex, calcStep, true); // validate all
        } catch (MetadataManagerException mm) { 
           getErrorHandler().error(mm, getClass().getName(), "processInput()");
           throw new ThinException(mm.getMessage(), mm);
        }
        
        //apply rest of operands
        applyQDROperands(qpProvider, sIndex, calcStep);

	//apply level - dimension member
        try
        {
	        // The member lookup uses the time dimension string held in the step at this point,
	        // after the dimension, hierarchy, level and QDR operands have been applied.
	        applyDimensionMember(qpProvider, sIndex, calcStep, 
	                           calcStep.getOperandTimeDimension().getValueString()); 
        } catch (MetadataManagerException mm) { 
           getErrorHandler().error(mm, getClass().getName(), "processInput()");
           throw new ThinException(mm.getMessage(), mm);
        }
        applyMemberType(qpProvider, sIndex, calcStep);
        
        // time attribute
        applyTimeAttribute(qpProvider, sIndex, calcStep);
        
        //apply common format
        applyFormat(qpProvider, sIndex, calcStep);
      }
    }                                         

    public UINode getContentUINode(RenderingContext rc)
    {
        return new CrossoverTemplateBean(this);
    }

    /* OVERRIDE TO DEAL WITH TIME HIERARCHY LOV OPTIONS */
    public ChildThinBeanUI createLOV(QueryParameterProvider qpProvider)
                                         throws ThinException
    {
      // Only the exact string "2" selects the time member list; any other id falls through to the
      // base LOV handling.
      if ((qpProvider.getQueryParameter("bi_lovID")).equals("2")) // time dim or member
      {
          return createTimeMemberLOV();
      }

      return super.createLOV(qpProvider);
    }

    public void applyTimeAttribute(QueryParameterProvider qpProvider,
                                   String sIndex,
                                   CalcStep calcStep)
    {
      // Both the attribute choice and its value are passed on as raw strings, and either is null
      // when its field was not submitted.
      String timeLevelSelection = qpProvider.getQueryParameter("bi_tAttr"+sIndex);
      String timeLevelMemberSelection = qpProvider.getQueryParameter("bi_tAttrV"+sIndex);
      getCrossoverModel().applyTimeAttribute(calcStep, timeLevelSelection, timeLevelMemberSelection);
    }
}
