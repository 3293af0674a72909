package oracle.olap.awm.dataobject.dialog.modelview.measure;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.dialog.olapi.UBiBeanUtil;
import oracle.olap.awm.dataobject.modeler.CubeDO;
import oracle.olap.awm.dataobject.modeler.DimensionDO;
import oracle.olap.awm.dataobject.modeler.HierarchyDO;
import oracle.olap.awm.dataobject.modeler.MeasureDO;
import oracle.olap.awm.dataobject.modeler.ModelDO;
import oracle.olap.awm.dataobject.olapi.UCubeDO;
import oracle.olap.awm.dataobject.olapi.UDimensionDO;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * The data viewer of the workspace's model objects. Their data is read through the workspace's
 * objects of the same name: a cube, a measure or a calculated measure shows the rows of its cube;
 * a dimension or a hierarchy shows the members of its dimension, in a list. language, the one
 * picked from the viewer's menu, is shown in the title. A model object the workspace does not
 * hold is reported.
 */
public class MeasureDataViewer
{
  private final WorkspaceDO m_workspaceDO;

  public MeasureDataViewer(WorkspaceDO workspaceDO)
  {
    m_workspaceDO = workspaceDO;
  }

  public void showData(ModelDO object, String language)
  {
    if (object instanceof CubeDO || object instanceof MeasureDO)
    {
      // A measure is shown through the data of its owner cube. Names are matched without regard to
      // case, and the first match wins.
      String cubeName = object instanceof CubeDO ? object.getName() : ((MeasureDO) object).getOwnerCube().getName();
      for (Iterator it = m_workspaceDO.getCubeDOs().iterator(); it.hasNext(); )
      {
        UCubeDO cube = (UCubeDO) it.next();
        if (cube.getName().equalsIgnoreCase(cubeName))
        {
          // Only the cube path passes the language on. For a dimension, the language only goes
          // into the title.
          new UBiBeanUtil(m_workspaceDO).showData(cube, language);
          return;
        }
      }
      notFound(cubeName);
      return;
    }
    // A hierarchy is shown through its owner dimension. Any other object is looked up by its own
    // name.
    String dimensionName = object instanceof HierarchyDO ? ((HierarchyDO) object).getOwnerDimension().getName()
                                                         : object.getName();
    try
    {
      for (Iterator it = m_workspaceDO.getDimensionDOs().iterator(); it.hasNext(); )
      {
        UDimensionDO dimension = (UDimensionDO) it.next();
        if (dimension.getName().equalsIgnoreCase(dimensionName))
        {
          Vector members = new UBiBeanUtil().showData(dimension);
          // The title is "name (language)", or the name alone when the language is null or empty.
          String title = object.getName() + (language == null || language.length() == 0 ? "" : " (" + language + ")");
          JOptionPane.showMessageDialog(null, new JScrollPane(new JList(members)), title, JOptionPane.PLAIN_MESSAGE);
          return;
        }
      }
    }
    catch (SQLException e)
    {
      // A read failure is reported as an error and not also as "not found".
      MiscUtils.showError(e);
      return;
    }
    // Reached only when no dimension of the workspace matches the name.
    notFound(dimensionName);
  }

  /**
   * Lets the user pick members of the workspace's dimension of the model dimension's name, and
   * returns them; empty when the user cancels or its members can't be read, null (after reporting
   * it) when the workspace holds no such dimension or the workspace's dimensions can't be read.
   */
  public Vector showData(DimensionDO object)
  {
    try
    {
      for (Iterator it = m_workspaceDO.getDimensionDOs().iterator(); it.hasNext(); )
      {
        UDimensionDO dimension = (UDimensionDO) it.next();
        if (dimension.getName().equalsIgnoreCase(object.getName()))
          return new UBiBeanUtil().showData(dimension, UBiBeanUtil.getHierarchyDO(dimension), null, false);
      }
    }
    catch (SQLException e)
    {
      MiscUtils.showError(e);
      return null;
    }
    notFound(object.getName());
    return null;
  }

  private static void notFound(String name)
  {
    MiscUtils.showMessage(ResourceUtils.getString("MODELER.DATA_VIEWER.OBJECT_NOT_FOUND", name),
                          ResourceUtils.getString("MODELER.DATA_VIEWER.TITLE"));
  }
}
