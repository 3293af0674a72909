package oracle.olap.awm.dataobject.modeler;

import oracle.AWXML.BaseObject;
import oracle.AWXML.Dimension;
import oracle.olap.awm.dataobject.DataObjectUtils;

/**
 * A permanent calculated member of a dimension: a member whose value an expression gives.
 */
public class PermCalcMemberDO extends ModelDO
{
  /**
   * Leaves the member unset; createPermanentCalcMember gives it one.
   */
  public PermCalcMemberDO()
  {
  }

  public PermCalcMemberDO(BaseObject member)
  {
    super(member);
  }

  /**
   * Calculated members are offered in the window too (their panel edits them), unlike allocations.
   */
  public static boolean Supported()
  {
    return true;
  }

  /**
   * The type's display name, which the create menu item of a member's node shows.
   */
  public String fgetObjectMenuString()
  {
    return DataObjectUtils.getObjectTypeDisplayName(PermCalcMemberDO.class);
  }

  public BaseObject getModelObject()
  {
    return getBaseObject();
  }

  /**
   * The data object of the dimension the member belongs to, in the member's workspace; null
   * before the member has a dimension.
   */
  public DimensionDO getDimensionDO()
  {
    BaseObject member = getBaseObject();
    // A member that has no owner, or whose owner is not a dimension, gives null.
    if (member == null || !(member.getOwner() instanceof Dimension))
      return null;
    // Each call makes a new data object. It is given this object's workspace so that it works in
    // the same one.
    DimensionDO dimensionDO = new DimensionDO(member.getOwner());
    dimensionDO.setWorkspaceDO(getWorkspaceDO());
    return dimensionDO;
  }

  /**
   * Makes a new calculated member of the dimension; it is created in the workspace when the
   * object is.
   */
  public void createPermanentCalcMember(Dimension dimension)
  {
    setBaseObject(dimension.createPermanentCalculatedMember());
    // The member exists only in the model until the object is created in the workspace.
    setExists(false);
  }
}
