package oracle.olap.awm.dataobject.modeler;

import java.sql.SQLException;

import oracle.AWXML.BaseObject;

/**
 * Base of the solves of a cube in the model (aggregation, allocation, forecast): each belongs to
 * the cube whose definition it solves.
 */
public abstract class SolveDO extends ModelDO
{
  /**
   * Leaves the definition null, so the solve has a cube only if setOwnerCubeDO is called.
   */
  public SolveDO()
  {
  }

  public SolveDO(BaseObject baseObject)
  {
    super(baseObject);
  }

  /**
   * Sets the cube the solve belongs to, in place of the owner of its definition.
   */
  public void setOwnerCubeDO(CubeDO cubeDO)
  {
    // A solve without a definition gets its cube only this way.
    m_cubeDO = cubeDO;
  }

  /**
   * Makes the solve's definition in the model from what its viewer set; the changes of an update
   * (isUpdate) are queued in the interaction of modelDO, the calculation plan the solve is a step of.
   */
  public abstract void createDO(ModelDO modelDO, boolean isUpdate) throws SQLException;

  /** Whether the solve was made in its create dialog and is not yet in the workspace. */
  public abstract boolean getCreateState();

  /**
   * True from the create dialog until the solve is made in the workspace.
   */
  public abstract void setCreateState(boolean createState);

  /** Whether the solve was changed in its edit dialog since it was last made in the workspace. */
  public abstract boolean getEditState();

  /**
   * Cleared once the edits are made in the workspace.
   */
  public abstract void setEditState(boolean editState);

  /** The cube of the solve, made from the owner of its definition on first use. */
  protected CubeDO m_cubeDO;
}
