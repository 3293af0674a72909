package oracle.olap.awm.dataobject.olapi;

import oracle.olapi.syntax.SymmetricCondition;

/**
 * A solve step that limits the dimensions of its cube to the members of conditions.
 */
public interface UIDimensionStatusDO
{
  /**
   * The dimension the step limits, or null when it limits the cube's dimensions.
   */
  UDimensionDO getDimDO();

  UCubeDO getCubeDO();

  SymmetricCondition getDimensionConditions();

  /**
   * A null may be ignored; UForecastStepDO keeps its current conditions then.
   */
  void setDimensionConditions(SymmetricCondition conditions);
}
