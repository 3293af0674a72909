/*
 * Reads a SparsityDO into a table that cannot be edited, one row per dimension reference in the
 * order getDimRefs returns, plus a check box for the advised partitioning level.
 * initialiseFieldsFast must run before populateDataObject, because it sets the box's visible and
 * selected state. populateDataObject only ever calls setPartitionState(false); it never turns
 * partitioning on.
 */
package oracle.olap.awm.dataobject.dialog.modelview.sparsity;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import oracle.AWXML.CubeDimRef;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.modeler.SparsityDO;
import oracle.olap.awm.ui.MultiLineTextArea;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * The advice of the sparsity advisor for a cube of the model: its dimensions in the advised
 * order, with the fill read from the fact table and whether each is to be sparse, and, when
 * partitioning advice was asked for, the advised partitioning level, which may be declined.
 */
public class SparsityAdvicePanel extends PropertyPanel
{
  public SparsityAdvicePanel(PropertyViewer viewer)
  {
    super(viewer, "awmmod_cs_prop_cube_storage_tab");
    setLayout(new BorderLayout(0, 5));
    add(new MultiLineTextArea(ResourceUtils.getString("MODELER.CUBE.SPARSITYADVISE.DESC")),
        BorderLayout.NORTH);
    m_model = new DefaultTableModel(new Object[] {
        ResourceUtils.getString("MODELER.CUBE.GRID.COLUMN.ORDER.LABEL"),
        ResourceUtils.getString("MODELER.CUBE.GRID.COLUMN.DIMENSION.LABEL"),
        ResourceUtils.getString("MODELER.CUBE.SPARSITYADVISE.FILL.LABEL"),
        ResourceUtils.getString("MODELER.CUBE.GRID.COLUMN.SPARSE.LABEL") }, 0)
    {
      public boolean isCellEditable(int row, int column)
      {
        // Every cell is read only: the advice is shown here but cannot be edited.
        return false;
      }
    };
    add(new JScrollPane(new JTable(m_model)), BorderLayout.CENTER);
    m_partitionCheckBox = MiscUtils.NewJCheckBox("MODELER.CUBE.SPARSITYADVISE.PARTITION.LABEL");
    add(m_partitionCheckBox, BorderLayout.SOUTH);
  }

  public void initialiseFieldsFast(DataObject dataObject)
  {
    SparsityDO sparsityDO = (SparsityDO) dataObject;
    // Rows are cleared first, so initialising the panel again does not add the rows twice.
    m_model.setRowCount(0);
    List<CubeDimRef> refs = sparsityDO.getDimRefs();
    for (int i = 0; i < refs.size(); i++)
    {
      CubeDimRef ref = refs.get(i);
      Double fill = sparsityDO.getFill(ref);
      // The order column counts from 1. A fill of 0.437 gives Math.round(43.7) = 44, shown as
      // "44%". A null fill or a null dimension shows as an empty cell.
      m_model.addRow(new Object[] {
          Integer.valueOf(i + 1),
          ref.getDimension() == null ? "" : ref.getDimension().getName(),
          fill == null ? "" : Math.round(fill.doubleValue() * 100) + "%",
          Boolean.valueOf(sparsityDO.isSparseAdvised(ref)) });
    }
    // The box is shown and checked only when partitioning was asked for and a level exists.
    // Otherwise it is hidden and unchecked.
    boolean partition = sparsityDO.getPartitionState() && sparsityDO.getPartitionLevel() != null;
    m_partitionCheckBox.setVisible(partition);
    m_partitionCheckBox.setSelected(partition);
    // When the box stays hidden, its text keeps the plain label set in the constructor.
    if (partition)
      m_partitionCheckBox.setText(ResourceUtils.getString("MODELER.CUBE.SPARSITYADVISE.PARTITION.LABEL",
                                                          sparsityDO.getPartitionLevel().getName()));
  }

  /** A declined partitioning leaves the cube's partitioning as it is. */
  public void populateDataObject(DataObject dataObject)
  {
    // A hidden box is unchecked, so it also clears the state. This turns off a partition state
    // that was true but had no level.
    if (!m_partitionCheckBox.isSelected())
      ((SparsityDO) dataObject).setPartitionState(false);
  }

  private DefaultTableModel m_model;
  private JCheckBox m_partitionCheckBox;
}
