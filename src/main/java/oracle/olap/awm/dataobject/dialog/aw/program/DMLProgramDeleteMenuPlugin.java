package oracle.olap.awm.dataobject.dialog.aw.program;

import java.sql.Connection;
import java.util.Iterator;
import java.util.List;

import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.olapi.UCubeDO;
import oracle.olap.awm.dataobject.olapi.UDerivedMeasureDO;

/**
 * The deletion of the OLAP DML programs of a workspace. For a calculated measure that a program
 * calculates, it says which programs go with the measure: the program, unless another calculated
 * measure of the workspace's cubes is calculated by it too.
 */
public class DMLProgramDeleteMenuPlugin
{
  /**
   * The confirmation text of deleting the measure's program: its first line names the programs to
   * delete, separated by ", " (empty when none is), and the lines after it the measures that keep
   * the program.
   */
  public String getDerivedMeasureConfirmationText(Connection conn, String awName, String programName,
                                                  WorkspaceDO workspace, List cubeGroup, String measureName)
    throws Exception
  {
    StringBuffer users = new StringBuffer();
    for (Iterator c = cubeGroup.iterator(); c.hasNext(); )
    {
      for (UDerivedMeasureDO measure : ((UCubeDO)c.next()).getDerivedMeasureDOs())
      {
        if (!measure.getName().equals(measureName) && programName.equals(measure.getProgramName()))
          users.append(measure.getName()).append('\n');
      }
    }
    return (users.length() == 0 ? programName : "") + "\n" + users;
  }
}
