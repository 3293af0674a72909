package oracle.olap.awm.dataobject.modeler;

import oracle.AWXML.BaseObject;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;

/**
 * The mapping of a cube of the model to its relational sources; it stands for the
 * cube whose source map groups it edits, and is read as that cube.
 */
public class CubeMapDO extends CubeDO
{
  public CubeMapDO(BaseObject cube, WorkspaceDO workspaceDO)
  {
    super(cube);
    // Unlike CubeDO(BaseObject), this constructor also binds the workspace data object.
    setWorkspaceDO(workspaceDO);
  }
}
