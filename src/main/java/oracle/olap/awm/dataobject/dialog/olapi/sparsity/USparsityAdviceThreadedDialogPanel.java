/*
 * Builds the advisor dialog's content for one kind of advice and keeps the dialog's answer in step
 * with its controls. The constructor picks the help topic and one of three builders from the
 * action type. Each builder puts a description at the top and its controls below it. Every builder
 * gives the dialog a default answer while it builds, before the user does anything, and its
 * listeners replace that answer whenever a control is clicked.
 */
package oracle.olap.awm.dataobject.dialog.olapi.sparsity;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.olapi.UDimensionPreSummarizationDO;
import oracle.olap.awm.dataobject.olapi.UHierarchyLevelDO;
import oracle.olap.awm.dataobject.olapi.UModelDO;
import oracle.olap.awm.dataobject.olapi.USparsityDO;
import oracle.olap.awm.ui.MultiLineTextArea;
import oracle.olap.awm.ui.dialog.ThreadedDialogPanel;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * The content of the cube advisor's dialog, by the kind of advice:
 * STORAGE shows the advised order and sparsity of the dimensions with their fill, and whether to
 * apply it; CHOOSE_PARTITIONING asks whether to partition by time or by statistics;
 * TIME_PARTITIONING and PARTITIONING show the advised partitioning level and whether to apply it.
 * The choices are handed to the dialog as they are made.
 */
public class USparsityAdviceThreadedDialogPanel extends ThreadedDialogPanel
{
  public USparsityAdviceThreadedDialogPanel(USparsityAdviceThreadedDialog dialog,
                                            Connection conn,
                                            UModelDO modelObject,
                                            UModelDO sparsityObject,
                                            WorkspaceDO workspaceDO,
                                            String sparsityActionType)
  {
    // Case is ignored, so "storage" also selects the storage help topic; every other type,
    // CHOOSE_PARTITIONING included, gets the partitioning topic.
    super(dialog, sparsityActionType.equalsIgnoreCase("STORAGE")
                  ? "awmmod_cs_prop_cube_storage_tab" : "awmmod_cs_prop_cube_partition_tab");
    m_dialog = dialog;
    // The sparsity object must be a USparsityDO, or this cast throws a ClassCastException before
    // any content is built.
    m_sparsityDO = (USparsityDO) sparsityObject;
    setLayout(new BorderLayout(0, 5));
    // Any type that is neither STORAGE nor CHOOSE_PARTITIONING, in any letter case, falls through
    // to the partitioning advice.
    if (sparsityActionType.equalsIgnoreCase("STORAGE"))
      initStorage();
    else if (sparsityActionType.equalsIgnoreCase("CHOOSE_PARTITIONING"))
      initChoosePartitioning();
    else
      initPartitioning();
  }

  private void initStorage()
  {
    add(new MultiLineTextArea(ResourceUtils.getString("CUBE_ADVISOR_STORAGE_ADVICE_DESC",
                                                      m_sparsityDO.getName())), BorderLayout.NORTH);
    // The model starts with no rows; the loop below adds one row per advised dimension, in the
    // advised order.
    DefaultTableModel model = new DefaultTableModel(new Object[] {
        ResourceUtils.getString("MODELER.CUBE.GRID.COLUMN.ORDER.LABEL"),
        ResourceUtils.getString("MODELER.CUBE.GRID.COLUMN.DIMENSION.LABEL"),
        ResourceUtils.getString("MODELER.CUBE.SPARSITYADVISE.FILL.LABEL"),
        ResourceUtils.getString("MODELER.CUBE.GRID.COLUMN.SPARSE.LABEL") }, 0)
    {
      // Returning false makes every cell read only, the Sparse column included.
      public boolean isCellEditable(int row, int column)
      {
        return false;
      }
    };
    List<UDimensionPreSummarizationDO> ordered = m_sparsityDO.getAdvisedDimensions();
    for (int i = 0; i < ordered.size(); i++)
    {
      UDimensionPreSummarizationDO dimension = ordered.get(i);
      // A null fill is shown as an empty cell instead of a percentage.
      Double fill = m_sparsityDO.getFill(dimension);
      // Fill is a fraction turned into a whole percentage: 0.347 becomes 34.7, rounds to 35 and
      // shows as "35%". The order column counts from 1, so the first advised dimension shows 1.
      model.addRow(new Object[] {
          Integer.valueOf(i + 1), dimension.getName(),
          fill == null ? "" : Math.round(fill.doubleValue() * 100) + "%",
          Boolean.valueOf(m_sparsityDO.isSparseAdvised(dimension)) });
    }
    add(new JScrollPane(new JTable(model)), BorderLayout.CENTER);

    final JCheckBox apply = MiscUtils.NewJCheckBox("CUBE_ADVISOR_APPLY_STORAGE_ADVICE.LABEL");
    apply.setSelected(true);
    // The dialog is told the default now, matching the ticked box, because the listener runs only
    // when the user clicks; without this the dialog would not hold the box's starting value.
    m_dialog.setStorageAdvice(true);
    apply.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        m_dialog.setStorageAdvice(apply.isSelected());
      }
    });
    add(apply, BorderLayout.SOUTH);
  }

  private void initChoosePartitioning()
  {
    add(new MultiLineTextArea(ResourceUtils.getString("CUBE_ADVISOR_CHOOSE_PARTITIONING_DESC",
                                                      m_sparsityDO.getName())), BorderLayout.NORTH);
    final JRadioButton byTime = new JRadioButton(ResourceUtils.getString("CUBE_ADVISOR_PARTITION_TIME.LABEL"));
    JRadioButton byStatistics = new JRadioButton(ResourceUtils.getString("CUBE_ADVISOR_PARTITION_STATS.LABEL"));
    ButtonGroup group = new ButtonGroup();
    group.add(byTime);
    group.add(byStatistics);
    byTime.setSelected(true);
    // Time is the starting choice, and the dialog is told so at once for the same reason as the
    // storage default.
    m_dialog.setChoosePartitionType(USparsityAdviceThreadedDialog.PARTITION_TIME_TYPE);
    ActionListener listener = new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // One listener serves both buttons. The group lets only one be selected, so reading byTime
        // alone gives the current choice, whichever button fired.
        m_dialog.setChoosePartitionType(byTime.isSelected()
                                        ? USparsityAdviceThreadedDialog.PARTITION_TIME_TYPE
                                        : USparsityAdviceThreadedDialog.PARTITION_STATS_TYPE);
      }
    };
    byTime.addActionListener(listener);
    byStatistics.addActionListener(listener);
    JPanel choices = new JPanel(new GridLayout(0, 1));
    choices.add(byTime);
    choices.add(byStatistics);
    add(choices, BorderLayout.CENTER);
  }

  private void initPartitioning()
  {
    UHierarchyLevelDO level = m_sparsityDO.getPartitionLevel();
    // With no advised level the text says there is no partitioning advice; otherwise it names the
    // dimension, hierarchy and level.
    String text = level == null
      ? ResourceUtils.getString("CUBE_ADVISOR_NO_PARTITION_ADVICE_DESC", m_sparsityDO.getName())
      : ResourceUtils.getString("CUBE_ADVISOR_PARTITION_ADVICE_DESC", m_sparsityDO.getName(),
                                level.getDimensionDO().getName(), level.getHierarchyName(),
                                level.getLevelName());
    add(new MultiLineTextArea(text), BorderLayout.NORTH);
    final JCheckBox apply = MiscUtils.NewJCheckBox("CUBE_ADVISOR_APPLY_PARTITION_ADVICE.LABEL");
    // Without a level the box is unticked and disabled, and the dialog is told false, so no
    // partitioning can be applied. With a level the box starts ticked and can be changed.
    apply.setSelected(level != null);
    apply.setEnabled(level != null);
    m_dialog.setPartitionAdvice(level != null);
    apply.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        m_dialog.setPartitionAdvice(apply.isSelected());
      }
    });
    // The box takes the centre here because this panel has no table.
    add(apply, BorderLayout.CENTER);
  }

  private USparsityAdviceThreadedDialog m_dialog;
  private USparsityDO m_sparsityDO;
}
