package oracle.dss.datautil;

import oracle.dss.selection.step.Step;

/* 
 *  * Filter for Step objects. */ 

public interface StepFilter 
{
	/**     
	 * There is a Step object passed in and it returns a boolean value depending on 
	 * if this step would pass or fail the filter.
	 * @param step An object of type Step.     
	 * @return boolean value, true if you want to include this step in the hierarchy dialog, false otherwise 
	*/ 

	public boolean evaluateStep(Step step);
}
