/*
 * Declares the method AW step states implement to render a step as an Olap DML predicate.
 */
package oracle.dss.dataSource.stepEvaluator;

import oracle.dss.metadataManager.common.MetadataManagerServices;
import oracle.dss.selection.step.Step;

public interface AWStepEvaluatorInterface
{
   public String getOlapDMLPredicate(Step step, MetadataManagerServices inDataBase);
}
