/*
 * Contract for evaluators that turn calc steps into results, one step into a String or a Vector of
 * steps into a Vector, with metadata manager services kept through a setter and getter.
 */
package oracle.dss.selection.calcStep;

import java.util.Vector;

import oracle.dss.metadataManager.common.MetadataManagerServices;

public interface CalcStepEvaluator {

	public Vector evaluate(Vector calcSteps) throws Exception;
	public String evaluate(CalcStep calcStep) throws Exception;
	public void setMetadataManagerServices(MetadataManagerServices services);
	public MetadataManagerServices getMetadataManagerServices();

}
