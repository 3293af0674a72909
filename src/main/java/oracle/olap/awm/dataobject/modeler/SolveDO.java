package oracle.olap.awm.dataobject.modeler;

import oracle.AWXML.BaseObject;

/**
 * Base of the solves of a cube in the model (aggregation, allocation, forecast): each belongs to
 * the cube whose definition it solves.
 */
public abstract class SolveDO extends ModelDO
{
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
    m_cubeDO = cubeDO;
  }

  /** The cube of the solve, made from the owner of its definition on first use. */
  protected CubeDO m_cubeDO;
}
