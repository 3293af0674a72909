package oracle.olap.awm.dataobject.dialog.olapi.cubemap;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.olapi.mapping.UAbstractMappingPanel;
import oracle.olap.awm.dataobject.modeler.ModelDO;
import oracle.olap.awm.dataobject.olapi.UCubeMapDO;
import oracle.olap.awm.dataobject.olapi.UDimensionMapDO;
import oracle.olap.awm.dataobject.olapi.ULevelMapDO;
import oracle.olap.awm.dataobject.olapi.UMeasureMapDO;
import oracle.olap.awm.dataobject.olapi.UModelMapDO;
import oracle.olap.awm.ui.MultiLineTextArea;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * The mapping of an OLAP API cube: a row for each of its stored measures, each of its dimensions
 * and their levels, with the source expression (a column OWNER.TABLE.COLUMN or an expression
 * over columns) the target is loaded from. A column of the source tree, left of the grid, dragged
 * onto a row or copied and pasted into the selected row, becomes the row's source. Only the rows
 * that were changed are written back, so a target mapped
 * to several sources keeps them until it is edited.
 */
public class UCubeMappingPanel extends UAbstractMappingPanel
{
  public UCubeMappingPanel(PropertyViewer viewer)
  {
    super(viewer);
    jbInit();
  }

  public void initialiseFieldsFast(DataObject dataObject)
  {
    UCubeMapDO cubeMap = (UCubeMapDO) dataObject;
    showSourceTree(dataObject);
    // While filling, the table listener must not mark rows changed. The finally block clears the
    // flag even if a getter throws.
    m_filling = true;
    try
    {
      // m_model, m_targets and m_changed are kept in step: row i of the grid is target i and flag
      // i.
      m_targets.clear();
      m_changed.clear();
      m_model.setRowCount(0);
      // Measures come first, then each dimension followed by its levels. A level's target reads
      // "DIMENSION.LEVEL".
      for (UMeasureMapDO measure : cubeMap.getMeasureDOs())
        addRow(measure, measure.getName());
      for (UDimensionMapDO dimension : cubeMap.getDimensionDOs())
      {
        addRow(dimension, dimension.getName());
        for (ULevelMapDO level : dimension.getSortedLevelDOs())
          addRow(level, dimension.getName() + "." + level.getName());
      }
    }
    finally
    {
      m_filling = false;
    }
  }

  private void addRow(UModelMapDO target, String name)
  {
    m_targets.add(target);
    m_changed.add(Boolean.FALSE);
    String column = target.getColumn();
    // A target with no column shows an empty source.
    m_model.addRow(new Object[] { name, column == null ? "" : column });
  }

  /** Writes the edited rows into their targets; an empty source unmaps the target. */
  public void populateDataObject(DataObject dataObject)
  {
    // Ending the edit first moves the editor's text into the model. The listener then marks the
    // row before the rows are read.
    if (m_table.isEditing())
      m_table.getCellEditor().stopCellEditing();
    for (int row = 0; row < m_targets.size(); row++)
    {
      // Unchanged rows are skipped, so a target with several sources keeps them all.
      if (!m_changed.get(row).booleanValue())
        continue;
      UModelMapDO target = m_targets.get(row);
      // The old columns are cleared first, so an edited target ends up with just the one source
      // from its row.
      target.clearColumns();
      target.setColumn(((String) m_model.getValueAt(row, 1)).trim());
    }
  }

  /** There are no rules of the model's own mappings here. */
  public boolean isMappingValid(ModelDO modelDO)
  {
    return true;
  }

  /** Puts the column last copied from the source tree into the selected row. */
  void pasteColumn()
  {
    int row = m_table.getSelectedRow();
    // Without a selected row there is nowhere to paste.
    if (row < 0)
      return;
    try
    {
      // A clipboard without text throws here, and the error is shown to the user.
      Object text = getClipboard().getData(DataFlavor.stringFlavor);
      if (text != null)
        m_model.setValueAt(text.toString(), row, 1);
    }
    catch (Exception e)
    {
      MiscUtils.showError(e);
    }
  }

  private void jbInit()
  {
    setLayout(new BorderLayout(0, 5));
    add(new MultiLineTextArea(ResourceUtils.getString("PROPERTY_VIEWER.UCUBE.MAPPING.DESC")),
        BorderLayout.NORTH);
    m_model = new DefaultTableModel(new Object[] {
        ResourceUtils.getString("MODELER.MAPPING.TARGET.LABEL"),
        ResourceUtils.getString("MODELER.MAPPING.SOURCE.LABEL") }, 0)
    {
      public boolean isCellEditable(int row, int column)
      {
        // Only the source column can be edited. Target names are fixed.
        return column == 1;
      }
    };
    m_model.addTableModelListener(new TableModelListener()
    {
      public void tableChanged(TableModelEvent e)
      {
        // Ignores events fired while filling, inserted or deleted rows (setRowCount(0) fires a
        // delete), and structure changes, whose first row is negative.
        if (m_filling || e.getType() != TableModelEvent.UPDATE || e.getFirstRow() < 0)
          return;
        // An update of all rows reports Integer.MAX_VALUE as its last row, so the loop is also
        // bounded by the number of flags.
        for (int row = e.getFirstRow(); row <= e.getLastRow() && row < m_changed.size(); row++)
          m_changed.set(row, Boolean.TRUE);
        fieldValueChanged();
      }
    });
    m_table = new JTable(m_model);
    add(withSourceTree(m_table), BorderLayout.CENTER);

    JButton paste = MiscUtils.NewJButton("MODELER.MAPPING.PASTE.BUTTON");
    paste.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        pasteColumn();
      }
    });
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
    buttons.add(paste);
    add(buttons, BorderLayout.SOUTH);
  }

  private DefaultTableModel m_model;
  private JTable m_table;
  private final List<UModelMapDO> m_targets = new ArrayList<UModelMapDO>();
  private final List<Boolean> m_changed = new ArrayList<Boolean>();
  private boolean m_filling;
}
