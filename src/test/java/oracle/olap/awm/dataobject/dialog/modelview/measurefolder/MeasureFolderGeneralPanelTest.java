/*
 * Checks that the General panel for measure folder SALES_F, in edit mode, offers only the
 * workspace's other folder, COSTS_F, for nesting. The workspace is built in memory from an AW
 * holding both folders. The viewer's getDataObject is overridden to return SALES_F, so no database
 * is needed. lists gathers every JList in the panel at any depth, and the test joins the entries
 * of all of them.
 */
package oracle.olap.awm.dataobject.dialog.modelview.measurefolder;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JList;
import javax.swing.ListModel;

import oracle.AWXML.AW;
import oracle.AWXML.MeasureFolder;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.modelview.modeler.GeneralPanel;
import oracle.olap.awm.dataobject.modeler.MeasureFolderDO;

import org.junit.Test;

public class MeasureFolderGeneralPanelTest
{
  /**
   * Walks the whole component tree below c depth first and adds each JList it meets, nested ones
   * included.
   */
  private static void lists(Container c, java.util.List<JList> found)
  {
    for (Component x : c.getComponents())
    {
      if (x instanceof JList)
        found.add((JList)x);
      if (x instanceof Container)
        lists((Container)x, found);
    }
  }

  /**
   * The other folders of the workspace are offered for nesting in the available list; the folder
   * shown is not.
   */
  @Test
  public void otherFoldersAreAvailable()
  {
    AW aw = new AW();
    MeasureFolder sales = aw.createMeasureFolder();
    sales.setName("SALES_F");
    aw.createMeasureFolder().setName("COSTS_F");
    WorkspaceDO workspace = new WorkspaceDO();
    workspace.setModelAW(aw);
    final MeasureFolderDO folder = new MeasureFolderDO(sales);
    folder.setWorkspaceDO(workspace);

    MeasureFolderPropertyViewer viewer = new MeasureFolderPropertyViewer(PropertyViewer.EDIT)
    {
      public DataObject getDataObject()
      {
        return folder;
      }
    };
    GeneralPanel panel = viewer.getGeneralPanel();
    panel.initialiseFieldsFast(folder);

    java.util.List<JList> found = new java.util.ArrayList<JList>();
    lists(panel, found);
    StringBuilder offered = new StringBuilder();
    for (JList list : found)
    {
      ListModel model = list.getModel();
      for (int i = 0; i < model.getSize(); i++)
        offered.append(model.getElementAt(i)).append(' ');
    }
    // Entries from every list are joined, each followed by a space. The single expected entry
    // therefore gives COSTS_F and a trailing space, and SALES_F in any list would change the
    // string.
    assertEquals("COSTS_F ", offered.toString());
  }
}
