package oracle.olap.awm.dataobject.modeler;

import oracle.AWXML.BaseObject;

/**
 * A dimension of a cube with the hierarchies a solve uses over it, as the solve panels list it.
 */
public class DimensionHierarchySelectedDO extends DimensionDO
{
  public DimensionHierarchySelectedDO(BaseObject dimension)
  {
    super(dimension);
  }
}
