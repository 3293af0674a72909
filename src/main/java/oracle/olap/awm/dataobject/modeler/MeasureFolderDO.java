package oracle.olap.awm.dataobject.modeler;

import oracle.AWXML.AW;
import oracle.AWXML.BaseObject;
import oracle.AWXML.MeasureFolder;

/**
 * A measure folder of the model, in the workspace or in another folder.
 */
public class MeasureFolderDO extends ModelDO
{
  public MeasureFolderDO()
  {
  }

  public MeasureFolderDO(BaseObject measureFolder)
  {
    super(measureFolder);
  }

  public MeasureFolder getModelObject()
  {
    return (MeasureFolder) getBaseObject();
  }

  /**
   * Deletes the folder from the workspace, then from the model: from its folder or the workspace's folders.
   */
  public void delete(java.sql.Connection connection) throws java.sql.SQLException
  {
    // super.delete works on the workspace only when the folder exists there. The model removal
    // below always runs.
    super.delete(connection);
    // A folder owned by another folder is nested. Any other owner means a top-level folder of the
    // workspace's model.
    if (getModelObject().getOwner() instanceof MeasureFolder)
      ((MeasureFolder) getModelObject().getOwner()).removeMeasureFolder(getModelObject());
    else
      getWorkspaceDO().getModelAW().removeMeasureFolder(getModelObject());
  }

  /**
   * Makes a new top-level folder; it is created in the workspace when the object is.
   */
  public void createMeasureFolder(AW aw)
  {
    setBaseObject(aw.createMeasureFolder());
    // Like a nested folder, it stays in the model only until create.
    setExists(false);
  }

  /**
   * Makes a new folder in the folder.
   */
  public void createMeasureFolder(MeasureFolder parent)
  {
    setBaseObject(parent.createMeasureFolder());
    setExists(false);
  }
}
