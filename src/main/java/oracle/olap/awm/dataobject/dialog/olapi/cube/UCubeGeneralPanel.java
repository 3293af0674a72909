/*
 * Lists every dimension of the cube's workspace in a two-column table: a check box, then the
 * dimension name. initialiseFieldsFast fills the table and ticks each row whose dimension matches
 * one of the cube's dimensions. m_dimensions keeps the workspace dimensions in row order, so
 * getSelectedDimensions can map ticked rows back by index. When the user ticks or unticks a box,
 * the owning UCubePropertyViewer rebuilds the cube's dimension list before the panel is marked
 * changed. validateFields reports an error when no box is ticked.
 */
package oracle.olap.awm.dataobject.dialog.olapi.cube;

import java.awt.GridBagConstraints;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.dataobject.dialog.olapi.UGeneralPanel;
import oracle.olap.awm.dataobject.olapi.UCubeDO;
import oracle.olap.awm.dataobject.olapi.UDimensionDO;
import oracle.olap.awm.dataobject.olapi.UDimensionPreSummarizationDO;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * General tab of a cube: its names, and the dimensions of the workspace it is dimensioned by,
 * chosen with a check box each.
 */
public class UCubeGeneralPanel extends UGeneralPanel
{
  public UCubeGeneralPanel(PropertyViewer viewer)
  {
    super(viewer);
    jbInitAdd();
  }

  protected boolean getUIAdded()
  {
    return true;
  }

  public void initialiseFieldsFast(DataObject dataObject)
  {
    super.initialiseFieldsFast(dataObject);
    UCubeDO cube = (UCubeDO) dataObject;
    // The flag is set before the rows change so that the model listener ignores the events this
    // fill raises; the finally block clears it even when a call below throws.
    m_filling = true;
    try
    {
      try
      {
        m_dimensions = new ArrayList<UDimensionDO>(cube.getWorkspaceDO().getDimensionDOs());
      }
      catch (SQLException e)
      {
        // When the workspace cannot be read, the error is shown and the table is left empty, so
        // validation then reports that no dimension is chosen.
        MiscUtils.showError(e);
        m_dimensions = new ArrayList<UDimensionDO>();
      }
      m_model.setRowCount(0);
      for (UDimensionDO dimension : m_dimensions)
      {
        boolean chosen = false;
        // Rows are matched on getDimension equality, so a cube dimension whose getDimension is
        // null never ticks a row.
        for (UDimensionPreSummarizationDO cubeDimension : cube.getDimensionDOs())
          if (cubeDimension.getDimension() != null
              && cubeDimension.getDimension().equals(dimension.getDimension()))
            chosen = true;
        m_model.addRow(new Object[] { Boolean.valueOf(chosen), dimension.getName() });
      }
    }
    finally
    {
      m_filling = false;
    }
  }

  /** The names are checked as for any object; a cube needs one dimension at least. */
  public ValidationError validateFields(DataObject dataObject)
  {
    ValidationError error = super.validateFields(dataObject);
    if (error == null && getSelectedDimensions().isEmpty())
      error = new ValidationError("PROPERTY_VIEWER.UCUBE.NO.DIMENSION", null, this, m_table, null);
    return error;
  }

  /** The dimensions whose check box is on, in the workspace's order. */
  public List<UDimensionDO> getSelectedDimensions()
  {
    List<UDimensionDO> selected = new ArrayList<UDimensionDO>();
    // The loop is bounded by both sizes, so a row with no matching entry in m_dimensions is
    // skipped rather than read out of range.
    for (int row = 0; row < m_model.getRowCount() && row < m_dimensions.size(); row++)
      if (Boolean.TRUE.equals(m_model.getValueAt(row, 0)))
        selected.add(m_dimensions.get(row));
    return selected;
  }

  private void jbInitAdd()
  {
    m_model = new DefaultTableModel(new Object[] {
        "", ResourceUtils.getString("MODELER.CUBE.GRID.COLUMN.DIMENSION.LABEL") }, 0)
    {
      public Class<?> getColumnClass(int column)
      {
        // Reporting Boolean for column 0 makes JTable draw and edit that column as check boxes;
        // only that column is editable.
        return column == 0 ? Boolean.class : String.class;
      }

      public boolean isCellEditable(int row, int column)
      {
        return column == 0;
      }
    };
    m_model.addTableModelListener(new TableModelListener()
    {
      public void tableChanged(TableModelEvent e)
      {
        // Only UPDATE events, which a check-box edit raises, go on to the viewer; row inserts and
        // deletes are skipped, as is anything raised while filling.
        if (m_filling || e.getType() != TableModelEvent.UPDATE)
          return;
        ((UCubePropertyViewer) getViewer()).dimensionsChanged();
        fieldValueChanged();
      }
    });
    m_table = new JTable(m_model);
    m_table.getColumnModel().getColumn(0).setMaxWidth(30);

    JLabel label = MiscUtils.NewJLabel("PROPERTY_VIEWER.UCUBE.DIMENSIONS.LABEL");
    label.setLabelFor(m_table);
    c.gridx = 0;
    c.gridy = GridBagConstraints.RELATIVE;
    c.gridwidth = 1;
    c.weightx = 1.0;
    c.weighty = 0.0;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.insets = getPanelInsets();
    add(label, c);
    c.weighty = 1.0;
    c.fill = GridBagConstraints.BOTH;
    add(new JScrollPane(m_table), c);
  }

  private DefaultTableModel m_model;
  private JTable m_table;
  private List<UDimensionDO> m_dimensions = new ArrayList<UDimensionDO>();
  private boolean m_filling;
}
