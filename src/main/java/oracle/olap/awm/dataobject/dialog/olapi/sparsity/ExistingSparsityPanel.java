package oracle.olap.awm.dataobject.dialog.olapi.sparsity;

import java.awt.BorderLayout;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.ui.MultiLineTextArea;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * The present storage of a cube as its sparsity object holds it: the dimensions in their order,
 * each with its sparse flag, in a grid that is read only.
 */
public class ExistingSparsityPanel extends PropertyPanel
{
  public ExistingSparsityPanel(PropertyViewer viewer)
  {
    super(viewer, "awmmod_cs_prop_cube_storage_tab");
    // There is a 5 pixel gap between the description and the grid.
    setLayout(new BorderLayout(0, 5));
    add(new MultiLineTextArea(ResourceUtils.getString("MODELER.CUBE.SPARSITY.LABEL")),
        BorderLayout.NORTH);
    // The fourth column has an empty header; order, dimension and sparse come first.
    String[] gridColumns =
      { ResourceUtils.getString("MODELER.CUBE.GRID.COLUMN.ORDER.LABEL"),
        ResourceUtils.getString("MODELER.CUBE.GRID.COLUMN.DIMENSION.LABEL"),
        ResourceUtils.getString("MODELER.CUBE.GRID.COLUMN.SPARSE.LABEL"), "" };
    m_gridPanel = new ExistingSparsityOrderGridPanel(this, gridColumns,
                                                     MiscUtils.getImage("dimension.gif"));
    add(m_gridPanel, BorderLayout.CENTER);
  }

  public void initialiseFieldsFast(DataObject dataObject)
  {
    // The grid does all the filling; the panel has no fields of its own.
    m_gridPanel.initialiseFieldsFast(dataObject);
  }

  public ExistingSparsityOrderGridPanel getGridPanel()
  {
    return m_gridPanel;
  }

  private ExistingSparsityOrderGridPanel m_gridPanel;
}
