package oracle.olap.awm.dataobject.modeler;

import oracle.AWXML.BaseObject;

/**
 * A dimension of a cube with the operator a solve uses over it, as the solve panels list it.
 */
public class DimensionAndOperatorDO extends DimensionDO
{
  public DimensionAndOperatorDO(BaseObject dimension)
  {
    // Holds no state of its own; the dimension is handled as in DimensionDO.
    super(dimension);
  }
}
