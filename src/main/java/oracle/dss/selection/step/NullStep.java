package oracle.dss.selection.step;

import java.util.Vector;

import oracle.dss.selection.MemberLevelStruct;
import oracle.dss.selection.MetadataInfo;
import oracle.dss.selection.SelectionException;

/** 
 * NullStep is a step that holds no members and has no dependencies.
*/
public class NullStep extends Step
{
   /**
    * Name of the evaluator class that _getEvaluatorClass resolves for this step.
    */
   static private String EVALUATOR_CLASS_NAME = "oracle.dss.dataSource.stepEvaluator.NullStepEvaluator";
/**
 *  public constructor
*/
 public NullStep()
  {
  }
  public NullStep(String dimensionName )
  {
    super(dimensionName);
  }
  /**
  * Returns null (as this step has no dependency)
  *
  */  
  public Vector getDependentIDs(String dimensionName)
  {
    // Null means this step depends on no values of any dimension.
    return null;
  }
  /** 
   * Returns the vector it is passed in (as this step has no dependency)
   */
  public Vector setDependentIDs( String dimensionName, Vector vect )
  {
    // No IDs are consumed, so the caller gets the whole vector back to hand on.
    return vect;
  }
  /** This method detects if the step properties for member-level structure are set.*/
  public Vector areMemberLevelPropertiesSet(MetadataInfo metadataInfo,
                                            String dataSourceName,
                                            String viewName,
                                            Vector missingProperties) 
                                            throws SelectionException {
    // There are no member-level properties to check, so the list is returned unchanged.
    return missingProperties; // The step is ok.
  }

  /**
   * Nothing to apply: this step holds no members or levels.
   */
  public void setMemberLevels(MemberLevelStruct.Structure lvStruct){}
  
  /**
    * Clone this object
    */  
  public Object clone() throws CloneNotSupportedException
  {
    // No fields of its own, so the base clone is the whole copy.
    NullStep newObject = (NullStep) super.clone();

    return newObject;
  }    
  public Class getEvaluatorClass() throws oracle.dss.selection.SelectionException
  {
    return _getEvaluatorClass(EVALUATOR_CLASS_NAME);
  }
}
