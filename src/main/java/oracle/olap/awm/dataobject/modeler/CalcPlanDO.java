package oracle.olap.awm.dataobject.modeler;

import oracle.AWXML.AW;
import oracle.AWXML.BaseObject;

/**
 * A calculation plan of the model: a group of solves run in order.
 */
public class CalcPlanDO extends ModelDO
{
  public CalcPlanDO()
  {
  }

  public CalcPlanDO(BaseObject solveGroup)
  {
    super(solveGroup);
  }

  /**
   * Makes a new calculation plan in the model; it is created in the workspace when the object is.
   */
  public void createSolveGroup(AW aw)
  {
    setBaseObject(aw.createSolveGroup());
    setExists(false);
  }
}
