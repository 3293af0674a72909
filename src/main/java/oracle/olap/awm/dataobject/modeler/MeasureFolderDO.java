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
   * Makes a new top-level folder; it is created in the workspace when the object is.
   */
  public void createMeasureFolder(AW aw)
  {
    setBaseObject(aw.createMeasureFolder());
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
