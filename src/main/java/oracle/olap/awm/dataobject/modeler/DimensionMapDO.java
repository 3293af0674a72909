package oracle.olap.awm.dataobject.modeler;

import oracle.AWXML.BaseObject;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;

/**
 * The mapping of a dimension of the model to its relational sources; it stands for the
 * dimension whose source map groups it edits.
 */
public class DimensionMapDO extends ModelDO
{
  public DimensionMapDO(BaseObject dimension, WorkspaceDO workspaceDO)
  {
    super(dimension);
    setWorkspaceDO(workspaceDO);
  }
}
