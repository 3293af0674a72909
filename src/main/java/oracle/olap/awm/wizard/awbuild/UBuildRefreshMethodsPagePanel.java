package oracle.olap.awm.wizard.awbuild;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.olapi.UDimensionDO;
import oracle.olap.awm.ui.wizard.WizardPanel;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Panel of the refresh method page: one row for each object to build, with its refresh method
 * and, for a dimension, how its members load (kept in step with the source, loaded without
 * removing members, or retained). The methods go to the build properties as one code letter per
 * object in build order (C complete, F fast, ? force, P partition change tracking, S fast solve);
 * the load options go to the wizard.
 */
public class UBuildRefreshMethodsPagePanel extends WizardPanel
{
  private static final String[] METHODS = { "COMPLETE", "FAST", "FORCE", "PARTITION CHANGE TRACKING", "FAST SOLVE" };
  /**
   * One code for each METHODS entry, in the same order: index 3, "PARTITION CHANGE TRACKING",
   * gives P.
   */
  private static final String METHOD_CODES = "CF?PS";
  /**
   * In step with m_loadLabels: index 0 is SYNCH.
   */
  private static final String[] LOAD_CODES = { "SYNCH", "NOSYNCH", "RETAIN" };

  private final UBuildWizard m_buildWizard;
  private final DefaultTableModel m_model;
  private final String[] m_loadLabels;
  private Vector m_candidates = new Vector();

  public UBuildRefreshMethodsPagePanel(UBuildWizard buildWizard)
  {
    super("awmmod_cs_wiz_refresh_method_page");
    m_buildWizard = buildWizard;
    // Labels follow LOAD_CODES; SYNCH shows as the empty label.
    m_loadLabels = new String[] { "",
                                  ResourceUtils.getString("BUILD_WIZARD.PAGE.REFRESH_METHOD.OBJECT_LOADNOSYNCH"),
                                  ResourceUtils.getString("BUILD_WIZARD.PAGE.REFRESH_METHOD.OBJECT_LOADRETAIN") };
    m_model = new DefaultTableModel(new Object[] { ResourceUtils.getString("BUILD_WIZARD.PAGE.REFRESH_METHOD.OBJECT"),
                                                   ResourceUtils.getString("BUILD_WIZARD.PAGE.REFRESH_METHOD.TITLE"),
                                                   ResourceUtils.getString("BUILD_WIZARD.PAGE.REFRESH_METHOD.OBJECT_LOADOPTIONS") }, 0)
    {
      public boolean isCellEditable(int row, int column)
      {
        // Only the load column of a dimension's row can be edited; row indexes m_candidates, which
        // the rows are built from.
        return column == 1 || (column == 2 && m_candidates.get(row) instanceof UDimensionDO);
      }
    };
    JTable table = new JTable(m_model);
    table.getColumnModel().getColumn(1).setCellEditor(new DefaultCellEditor(new JComboBox(METHODS)));
    table.getColumnModel().getColumn(2).setCellEditor(new DefaultCellEditor(new JComboBox(m_loadLabels)));
    setLayout(new BorderLayout());
    add(new JScrollPane(table), BorderLayout.CENTER);
  }

  /**
   * Lists the wizard's build candidates; the choices made for objects still listed are kept.
   */
  public void setRefreshMethodsPagePanelInputs()
  {
    Vector candidates = m_buildWizard.getBuildCandidates();
    // The same candidates in the same order leave the rows, and the choices in them, untouched;
    // any change resets every row.
    if (candidates.equals(m_candidates))
      return;
    m_candidates = new Vector(candidates);
    m_model.setRowCount(0);
    for (int i = 0; i < m_candidates.size(); i++)
    {
      DataObject object = (DataObject)m_candidates.get(i);
      // Each row starts as COMPLETE, synchronised.
      m_model.addRow(new Object[] { object.getName(), METHODS[0], m_loadLabels[0] });
    }
  }

  /**
   * The objects to build, in the order the rows list them.
   */
  public Vector getRefreshCandidates()
  {
    // A copy, so callers cannot change the candidates the rows stand for.
    return new Vector(m_candidates);
  }

  /**
   * Hands the chosen methods and load options to the wizard. Returns "" when they are valid, else
   * the message to show: fast solve and partition change tracking refresh cubes only.
   */
  public String setRefreshMethodCodesAndCandidates()
  {
    StringBuffer codes = new StringBuffer();
    // Cleared first, so dimensions no longer listed keep no load option.
    m_buildWizard.clearLoadOptions();
    for (int row = 0; row < m_model.getRowCount(); row++)
    {
      // A value found in no list gives index 0, COMPLETE.
      int method = indexOf(METHODS, m_model.getValueAt(row, 1));
      Object object = m_candidates.get(row);
      if (object instanceof UDimensionDO)
      {
        // Indexes 3 and 4 are partition change tracking and fast solve. The first dimension with
        // one of them stops here, after earlier rows' load options are set and before any methods
        // are stored.
        if (method >= 3)
          return ResourceUtils.getString("BUILD_WIZARD.PAGE.REFRESH_METHOD.ERROR", m_model.getValueAt(row, 0));
        int load = indexOf(m_loadLabels, m_model.getValueAt(row, 2));
        m_buildWizard.setLoadOption((UDimensionDO)object, LOAD_CODES[load]);
      }
      // For example, a cube on FAST then a dimension on COMPLETE gives "FC".
      codes.append(METHOD_CODES.charAt(method));
    }
    // No rows give null rather than an empty string.
    m_buildWizard.getBuildProperties().setRefreshMethod(codes.length() == 0 ? null : codes.toString());
    return "";
  }

  private static int indexOf(String[] values, Object value)
  {
    for (int i = 0; i < values.length; i++)
    {
      if (values[i].equals(value))
        return i;
    }
    // A value not found falls back to the first entry.
    return 0;
  }
}
