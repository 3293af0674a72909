package oracle.olap.awm.wizard.refresh;

import java.awt.BorderLayout;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

import oracle.olap.awm.businessobject.olapcatalog.DimensionBO;
import oracle.olap.awm.dataobject.olapcatalog.CubeDO;
import oracle.olap.awm.dataobject.olapcatalog.DimensionDO;
import oracle.olap.awm.ui.wizard.WizardPanel;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Panel of the refresh wizard's dimension page: the cubes to refresh on the left and, for the cube
 * picked, its dimensions (by their names in the workspace) with a check box each for whether it
 * is refreshed. All are checked to start with. The choices are kept per cube, under the cube's
 * name in the workspace.
 */
public class RefreshDimResponsePanel extends WizardPanel
{
  private final RefreshWizard m_refreshWizard;
  private final JList m_cubeList = new JList();
  private final DefaultTableModel m_dimModel;
  private Vector m_cubes = new Vector();
  private Connection m_conn;
  /**
   * This is the index into m_cubes of the cube whose dimensions the grid shows, or -1 before any
   * is shown.
   */
  private int m_shownCube = -1;
  /** Target cube name -> Vector of all its dimensions' target names, in the grid's order. */
  private final Hashtable m_dimensions = new Hashtable();
  /** Target cube name -> Vector of Booleans, whether each of those dimensions is refreshed. */
  private final Hashtable m_checked = new Hashtable();
  /**
   * Target cube name -> Vector of the target names of its checked dimensions. It is rebuilt by
   * getDimList.
   */
  private final Hashtable m_dimChosen = new Hashtable();

  public RefreshDimResponsePanel(RefreshWizard wizard)
  {
    super("wizard_aw_refresh_refdims");
    m_refreshWizard = wizard;
    m_dimModel = new DefaultTableModel(new Object[] {
                   ResourceUtils.getString("REFRESH_WIZARD.PAGE.SELECT_DIMENSIONS_REFRESH.REFRESH"),
                   ResourceUtils.getString("REFRESH_WIZARD.PAGE.SELECT_DIMENSIONS_REFRESH.DIMENSION") }, 0)
    {
      // A Boolean column makes the JTable draw check boxes, and only that column can be edited.
      public Class getColumnClass(int column)
      {
        return column == 0 ? Boolean.class : String.class;
      }

      public boolean isCellEditable(int row, int column)
      {
        return column == 0;
      }
    };
    m_cubeList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    m_cubeList.addListSelectionListener(new ListSelectionListener()
    {
      public void valueChanged(ListSelectionEvent e)
      {
        // This skips the events of a selection still moving and a cleared selection (-1).
        if (!e.getValueIsAdjusting() && m_cubeList.getSelectedIndex() >= 0)
          initialiseGrid(m_conn, m_cubeList.getSelectedIndex());
      }
    });
    setLayout(new BorderLayout());
    add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(m_cubeList),
                       new JScrollPane(new JTable(m_dimModel))), BorderLayout.CENTER);
  }

  /**
   * Lists the cubes (CubeDOs) by their names in the workspace.
   */
  public void initialiseCubeList(Connection conn, Vector cubes)
  {
    m_conn = conn;
    m_cubes = cubes;
    Vector names = new Vector();
    for (int i = 0; i < cubes.size(); i++)
    {
      names.add(targetName((CubeDO)cubes.get(i)));
      // Every cube is read up front, so the chosen table covers cubes the user never opens, all
      // checked.
      load((CubeDO)cubes.get(i));
    }
    m_cubeList.setListData(names);
    getDimList();
  }

  /**
   * Reads the cube's dimensions once, all checked.
   */
  private void load(CubeDO cube)
  {
    String key = targetName(cube);
    // Once read, a cube's names and choices are kept, and later calls do not reset its check
    // boxes.
    if (m_dimensions.containsKey(key))
      return;
    Vector names = new Vector();
    Vector checked = new Vector();
    try
    {
      Vector dims = DimensionBO.getDimensionsUsedByCube(m_conn, cube);
      for (int i = 0; i < dims.size(); i++)
      {
        names.add(m_refreshWizard.getTargetDimensionName(((DimensionDO)dims.get(i)).getName()));
        checked.add(Boolean.TRUE);
      }
    }
    catch (SQLException e)
    {
      Logger.logError("RefreshDimResponsePanel.load", e);
      MiscUtils.showError(e);
    }
    // After an SQLException the lists hold what was read before it, possibly nothing. They are
    // stored anyway, so the cube is not read again.
    m_dimensions.put(key, names);
    m_checked.put(key, checked);
  }

  private String targetName(CubeDO cube)
  {
    return m_refreshWizard.getTargetCubeName(cube.getName());
  }

  /**
   * Shows the dimensions of the cube at the index, keeping the choices made for the cube shown
   * before.
   */
  public void initialiseGrid(Connection conn, int cubeIndex)
  {
    m_conn = conn;
    if (cubeIndex >= m_cubes.size())
      return;
    // The shown cube's check boxes must be saved before the rows are cleared, or switching cubes
    // loses its edits.
    getDimList();
    CubeDO cube = (CubeDO)m_cubes.get(cubeIndex);
    String key = targetName(cube);
    load(cube);
    m_dimModel.setRowCount(0);
    Vector names = (Vector)m_dimensions.get(key);
    Vector checked = (Vector)m_checked.get(key);
    for (int i = 0; i < names.size(); i++)
      m_dimModel.addRow(new Object[] { checked.get(i), names.get(i) });
    m_shownCube = cubeIndex;
    // Selecting the cube fires the list listener, which calls back here with the same index. That
    // call saves and redraws the same rows. The index then matches, so it goes no further.
    if (m_cubeList.getSelectedIndex() != cubeIndex)
      m_cubeList.setSelectedIndex(cubeIndex);
  }

  /**
   * Takes the check boxes of the cube shown into the choices, and makes the table of the chosen
   * dimensions of every cube.
   */
  public void getDimList()
  {
    // The index may be -1, or past the list, when no grid has been shown for the current cubes.
    if (m_shownCube >= 0 && m_shownCube < m_cubes.size())
    {
      Vector checked = new Vector();
      for (int row = 0; row < m_dimModel.getRowCount(); row++)
        checked.add(m_dimModel.getValueAt(row, 0));
      // Rows were added in the order of m_dimensions, so the Booleans line up with the names
      // stored there.
      m_checked.put(targetName((CubeDO)m_cubes.get(m_shownCube)), checked);
    }
    m_dimChosen.clear();
    for (java.util.Enumeration e = m_dimensions.keys(); e.hasMoreElements(); )
    {
      Object key = e.nextElement();
      Vector names = (Vector)m_dimensions.get(key);
      Vector checked = (Vector)m_checked.get(key);
      Vector chosen = new Vector();
      for (int i = 0; i < names.size(); i++)
      {
        // A null cell counts as unchecked.
        if (Boolean.TRUE.equals(checked.get(i)))
          chosen.add(names.get(i));
      }
      m_dimChosen.put(key, chosen);
    }
  }

  /**
   * The cube's name in the workspace -> a Vector of the names of its dimensions to refresh.
   */
  public Hashtable getDimChosenHashtable()
  {
    // The grid is saved first, so edits on the shown cube are included. The same Hashtable is
    // returned each time and is refilled by later calls.
    getDimList();
    return m_dimChosen;
  }
}
