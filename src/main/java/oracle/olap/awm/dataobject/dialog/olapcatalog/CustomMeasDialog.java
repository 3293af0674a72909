package oracle.olap.awm.dataobject.dialog.olapcatalog;

import oracle.AWXML.Cube;
import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.dialog.modelview.derivedmeasure.BeanDerivedMeasures;
import oracle.olap.awm.dataobject.olapcatalog.AwCubeDO;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.MiscUtils;

/**
 * Adds a custom (calculated) measure to a cube of a workspace: show runs the calculation builder
 * (BeanDerivedMeasures) on the workspace's cube of the same name, as the modeler's calculated
 * measure folder does. A cube that the workspace's model does not hold is reported to the user.
 */
public class CustomMeasDialog
{
  public CustomMeasDialog(AwmFrame owner, WorkspaceDO workspaceDO, AwCubeDO cubeDO)
  {
    m_owner = owner;
    m_workspaceDO = workspaceDO;
    m_cubeDO = cubeDO;
  }

  public void show()
  {
    try
    {
      // The cube is found in the workspace's model by the name of the catalog cube. No match shows
      // an error and runs no builder.
      Cube cube = m_workspaceDO.getModelAW().findCube(m_cubeDO.getName());
      if (cube == null)
      {
        MiscUtils.showErrorMessage("The workspace holds no cube " + m_cubeDO.getName(), m_cubeDO.getName(), m_owner);
        return;
      }
      // The builder runs on the workspace's connection, as the workspace's user.
      new BeanDerivedMeasures(m_workspaceDO, cube).createCalcBuilder(m_workspaceDO.getConnection(),
                                                                     m_workspaceDO.getUsername());
    }
    catch (Exception e)
    {
      // Any failure is logged and shown to the user, not thrown.
      Logger.logError("CustomMeasDialog.show", e);
      MiscUtils.showError(e);
    }
  }

  private final AwmFrame m_owner;
  private final WorkspaceDO m_workspaceDO;
  private final AwCubeDO m_cubeDO;
}
