package oracle.olap.awm.dataobject.modeler;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.AWXML.AW;
import oracle.AWXML.BaseObject;
import oracle.AWXML.SolveGroup;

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

  /**
   * Deletes the plan in the workspace and takes it out of the model, which the folder lists.
   */
  public void delete(Connection connection) throws SQLException
  {
    super.delete(connection);
    getWorkspaceDO().getModelAW().removeSolveGroup((SolveGroup) getBaseObject());
  }
}
