package oracle.olap.awm.dataobject.modeler;

import oracle.AWXML.BaseObject;
import oracle.AWXML.Dimension;

/**
 * A permanent calculated member of a dimension: a member whose value an expression gives.
 */
public class PermCalcMemberDO extends ModelDO
{
  public PermCalcMemberDO()
  {
  }

  public PermCalcMemberDO(BaseObject member)
  {
    super(member);
  }

  /**
   * Calculated members are offered as AllocateDO.Supported offers allocations.
   */
  public static boolean Supported()
  {
    return AllocateDO.Supported();
  }

  public BaseObject getModelObject()
  {
    return getBaseObject();
  }

  /**
   * Makes a new calculated member of the dimension; it is created in the workspace when the
   * object is.
   */
  public void createPermanentCalcMember(Dimension dimension)
  {
    setBaseObject(dimension.createPermanentCalculatedMember());
    setExists(false);
  }
}
