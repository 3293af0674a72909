/*
 * Lets the user pick one of the workspace's cubes and shows a dimension-and-hierarchy grid for it.
 * Each dimension's first hierarchy fills the cell to start with, and that column is edited as free
 * text. Picking another cube rebuilds the grid and the per-dimension map of hierarchy names, which
 * getHierarchyVector reads. Combo indexes line up with the cube list because the names are added
 * in the list's order. With no cubes, the flag is set and no grid is shown.
 */
package oracle.olap.awm.wizard.export;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.bali.ewt.grid.TextFieldInputHandler;
import oracle.bali.ewt.model.ArrayOneDModel;
import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.bali.ewt.scrolling.EWTScrollPane;
import oracle.bali.ewt.table.SpreadTable;
import oracle.olap.awm.dataobject.olapi.UCubeDO;
import oracle.olap.awm.dataobject.olapi.UDimensionDO;
import oracle.olap.awm.dataobject.olapi.UHierarchyDO;
import oracle.olap.awm.ui.wizard.WizardPanel;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Panel of the SpecifyDimHier page: the cube to export, picked from the workspace's cubes, and a
 * two-column grid of its dimensions with the hierarchy each is exported by (the first hierarchy to
 * start with; the cell can be edited). noCubesToExport is set when the workspace has no cube.
 */
public class SpecifyDimHierPanel extends WizardPanel
{
  public boolean noCubesToExport = false;

  private final JComboBox m_cubes = new JComboBox();
  /**
   * Two columns and no rows to start with. Column 0 holds the dimension name and column 1 holds
   * the hierarchy.
   */
  private final ArrayTwoDModel m_dimHierList = new ArrayTwoDModel(2, 0);
  /**
   * Maps each dimension name to the Vector of its hierarchy names, for the cube shown now only.
   */
  private final Hashtable m_hierarchies = new Hashtable();

  public SpecifyDimHierPanel(ExportWizard wizard)
  {
    super("wizard_aw_disco_selhier");
    setLayout(new BorderLayout());
    List cubes = wizard.getWorkspaceDO().getCubeDOs();
    noCubesToExport = cubes.isEmpty();
    for (Iterator it = cubes.iterator(); it.hasNext(); )
      m_cubes.addItem(((UCubeDO)it.next()).getName());

    JPanel north = new JPanel(new BorderLayout(5, 5));
    north.add(new JLabel(ResourceUtils.getString("EXPORT_WIZARD.PAGE.SPECIFY_DIM_HIER.CUBE")), BorderLayout.WEST);
    north.add(m_cubes, BorderLayout.CENTER);
    add(north, BorderLayout.NORTH);

    String[] headers = { ResourceUtils.getString("EXPORT_WIZARD.PAGE.SPECIFY_DIM_HIER.DIMENSION"),
                         ResourceUtils.getString("EXPORT_WIZARD.PAGE.SPECIFY_DIM_HIER.HIERARCHY") };
    SpreadTable table = new SpreadTable(m_dimHierList, new ArrayOneDModel(headers), null);
    table.setRowHeaderVisible(false);
    table.setColumnWidth(0, 200);
    table.setColumnWidth(1, 200);
    // Only the hierarchy column gets a text-field editor, so the dimension names cannot be edited.
    table.getGrid().setColumnCellInputHandler(1, TextFieldInputHandler.createTextFieldInputHandler());
    EWTScrollPane scroll = new EWTScrollPane();
    scroll.getViewport().add(table);
    add(scroll, BorderLayout.CENTER);

    final List cubeList = cubes;
    // The listener is added after the names are filled, so adding them does not call it; the first
    // cube is shown by hand below.
    m_cubes.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        showCube((UCubeDO)cubeList.get(m_cubes.getSelectedIndex()));
      }
    });
    if (!noCubesToExport)
      showCube((UCubeDO)cubes.get(0));
  }

  private void showCube(UCubeDO cube)
  {
    // Removes the previous cube's rows only when there are any, then clears its hierarchy map
    // before adding new ones.
    if (m_dimHierList.getRowCount() > 0)
      m_dimHierList.removeRows(0, m_dimHierList.getRowCount());
    m_hierarchies.clear();
    List dims = cube.getDimensionDOs();
    // All rows are inserted at once and then filled by index. For example, a cube with three
    // dimensions gets rows 0 to 2.
    m_dimHierList.addRows(0, dims.size());
    int row = 0;
    for (Iterator it = dims.iterator(); it.hasNext(); row++)
    {
      UDimensionDO dim = (UDimensionDO)it.next();
      Vector names = new Vector();
      for (Iterator h = dim.getHierarchyDOs().iterator(); h.hasNext(); )
        names.add(((UHierarchyDO)h.next()).getName());
      m_hierarchies.put(dim.getName(), names);
      m_dimHierList.setData(0, row, dim.getName());
      // A dimension with no hierarchies gets an empty cell instead of a name.
      m_dimHierList.setData(1, row, names.isEmpty() ? "" : names.get(0));
    }
  }

  public ArrayTwoDModel getDimHierList()
  {
    return m_dimHierList;
  }

  /**
   * The names of the dimension's hierarchies; empty for a dimension not in the grid.
   */
  public Vector getHierarchyVector(String dimName)
  {
    Vector names = (Vector)m_hierarchies.get(dimName);
    // Returns the Vector held in the map itself, or a new empty one when the dimension is not in
    // the grid.
    return names == null ? new Vector() : names;
  }

  public String getCubeName()
  {
    // Null when the workspace has no cubes, since the combo is then empty.
    return (String)m_cubes.getSelectedItem();
  }
}
