package oracle.olap.awm.dataobject.modeler;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import oracle.AWXML.AW;
import oracle.AWXML.AggregationSolve;
import oracle.AWXML.BaseObject;
import oracle.AWXML.ForecastSolve;
import oracle.AWXML.Solve;
import oracle.AWXML.SolveGroup;
import oracle.olap.awm.dataobject.DataObject;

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
   * The steps of the plan in their order: a data object for each solve of its solve group, which
   * is read from the workspace on first use.
   */
  public Vector getStepDOs()
  {
    if (m_stepDOs == null)
    {
      SolveGroup group = (SolveGroup) getBaseObject();
      // Definitions are read only for a plan that already exists in a connected workspace.
      // Otherwise the solves come from the in-memory model.
      if (exists() && !isModelFromFile() && getAWConnection() != null)
        group.readAWDefinitions(getAWConnection(), getWorkspaceDO().getModelAW());
      m_stepDOs = new Vector();
      for (Object solve : group.getSolves())
        m_stepDOs.add(createStepDO((Solve) solve));
    }
    return m_stepDOs;
  }

  /**
   * The data object of a step of the plan, of its solve's kind: an aggregation, a forecast or an
   * allocation.
   */
  public SolveDO createStepDO(Solve solve)
  {
    // Any solve that is neither an aggregation nor a forecast becomes an allocation. The cast
    // gives the conditional a common type.
    SolveDO step = solve instanceof AggregationSolve ? new AggregateDO((AggregationSolve) solve)
      : solve instanceof ForecastSolve ? (SolveDO) new ForecastDO(solve) : new AllocateDO(solve);
    step.setWorkspaceDO(getWorkspaceDO());
    // Only aggregation steps get the calculation plan state.
    if (step instanceof AggregateDO)
      ((AggregateDO) step).setCalcPlanState(true);
    return step;
  }

  /**
   * Sets the steps of the plan in their order, and those taken out of it, as the plan's page
   * holds them; they are made in the workspace when the plan is created or updated.
   */
  public void setStepDOs(Vector stepDOs, Vector removedStepDOs)
  {
    m_stepDOs = stepDOs;
    m_removedStepDOs = removedStepDOs;
  }

  /**
   * Creates the plan with its steps: their definitions first, then the solve group, which
   * creates its solves.
   */
  public void create(Connection connection) throws SQLException
  {
    attachReadWrite(connection);
    makeSteps(this, false);
    super.create(connection);
  }

  /**
   * Deletes the solves of the steps taken out of the plan, makes those of the new and edited ones,
   * then alters the plan.
   */
  public void update(Connection connection, DataObject dataObject) throws SQLException
  {
    attachReadWrite(connection);
    makeSteps((CalcPlanDO) dataObject, true);
    super.update(connection, dataObject);
  }

  /**
   * The solve group gets the plan's steps in their order. A new step is made through its createDO
   * and, in an existing plan, its solve is created; an edited one is made again through its
   * createDO, which makes its solve again at the end of the plan, and so the solves of the steps
   * after it are made again too.
   */
  private void makeSteps(CalcPlanDO plan, boolean isUpdate) throws SQLException
  {
    // A removed step still in create state never had a solve made, so only the others are deleted.
    for (Object removed : plan.m_removedStepDOs)
      if (!((SolveDO) removed).getCreateState())
        addDeleteAction(((SolveDO) removed).getBaseObject());
    // Cleared so that a later update does not delete the same solves again.
    plan.m_removedStepDOs = new Vector();
    Vector steps = plan.getStepDOs();
    SolveGroup group = (SolveGroup) getBaseObject();
    // The group is refilled from the steps so its solve order follows the page's order.
    group.getSolves().clear();
    boolean moved = false;
    for (Object o : steps)
    {
      SolveDO step = (SolveDO) o;
      group.addSolve((Solve) step.getBaseObject());
      if (step.getCreateState())
      {
        step.createDO(this, false);
        // On create, creating the group makes its solves. Only an update needs an explicit create
        // action.
        if (isUpdate)
          addCreateAction(step.getBaseObject());
      }
      else if (step.getEditState())
        step.createDO(this, moved = true);
      else if (moved)
      {
        addDeleteAction(step.getBaseObject());
        addCreateAction(step.getBaseObject());
      }
      // Cleared so that a later update treats every step as existing and unchanged.
      step.setCreateState(false);
      step.setEditState(false);
    }
  }

  public void copyState(DataObject dataObject)
  {
    super.copyState(dataObject);
    // Shares the same Vector, not a copy, so later changes to the steps show in both objects.
    m_stepDOs = ((CalcPlanDO) dataObject).m_stepDOs;
  }

  /**
   * Deletes the plan in the workspace and takes it out of the model, which the folder lists.
   */
  public void delete(Connection connection) throws SQLException
  {
    super.delete(connection);
    // If super.delete throws, this line is not reached and the model still lists the plan.
    getWorkspaceDO().getModelAW().removeSolveGroup((SolveGroup) getBaseObject());
  }

  private Vector m_stepDOs;
  /**
   * Starts empty so makeSteps can run on a plan that setStepDOs never filled.
   */
  private Vector m_removedStepDOs = new Vector();
}
