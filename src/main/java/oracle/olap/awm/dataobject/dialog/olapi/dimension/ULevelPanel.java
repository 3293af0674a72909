/*
 * Edits the dimension's levels in a four-column table model: name, long name, short name and
 * plural name. While editing, initialiseFieldsFast fills the table from the dimension's levels,
 * and validateFields and populateDataObject do nothing. While creating, the table starts empty and
 * is editable, the Add and Remove buttons change its rows, validateFields checks the names, and
 * populateDataObject gives the dimension one level per row. The model listener calls
 * fieldValueChanged for every change to the model, including the rows that initialiseFieldsFast
 * adds. Both validateFields and populateDataObject first commit any cell still being edited, so
 * text that has been typed but not yet committed counts.
 */
package oracle.olap.awm.dataobject.dialog.olapi.dimension;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;

import oracle.bali.share.nls.StringUtils;
import oracle.olap.awm.dataobject.aw.AwDataObject;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.dataobject.olapi.UDimensionDO;
import oracle.olap.awm.dataobject.olapi.ULevelDO;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Levels tab of a dimension: one row a level, with its name and its long, short and plural
 * names. While the dimension is created the levels are typed here and given to it; afterwards
 * they are listed, and are edited as levels of their own.
 */
public class ULevelPanel extends PropertyPanel
{
  public ULevelPanel(PropertyViewer viewer)
  {
    super(viewer);
    jbInit();
  }

  public void initialiseFieldsFast(DataObject dataObject)
  {
    super.initialiseFieldsFast(dataObject);
    UDimensionDO dimDO = (UDimensionDO)dataObject;
    // Drops rows left from an earlier object, so a create starts with an empty table.
    m_model.setRowCount(0);
    // Only existing levels are loaded, in the order getLevelDOs returns them.
    if (isEdit())
      for (ULevelDO level : dimDO.getLevelDOs())
        m_model.addRow(new Object[] { level.getName(), level.getLongName(), level.getShortName(),
                                      level.getPluralName() });
  }

  /** Each level needs a valid name, not used by another level. */
  public ValidationError validateFields(DataObject dataObject)
  {
    // Outside create mode the cells cannot be edited, so there is nothing to check.
    if (!isCreate())
      return null;
    // Without this, a name still open in the cell editor would not yet be in the model and would
    // go unchecked.
    stopEditing();
    for (int row = 0; row < m_model.getRowCount(); row++)
    {
      String name = cell(row, 0);
      // cell trims the value, so a blank name fails here before AwDataObject.isNameValid is asked.
      if (name.length() == 0 || !AwDataObject.isNameValid(name))
        return new ValidationError("PROPERTY_VIEWER.AW.BASIC.ERROR.INVALID_NAME", null, this, m_table, null);
      // Each name is compared only with earlier rows, ignoring case: for the rows Year, Month and
      // YEAR, the error is raised at the third row, and the first duplicate found ends the check.
      for (int other = 0; other < row; other++)
        if (cell(other, 0).equalsIgnoreCase(name))
          return new ValidationError("MODELER.ERROR.DUPLICATE.NAME", null, this, m_table, null);
    }
    return null;
  }

  /** Gives a dimension being created the levels of the table, in their order. */
  public void populateDataObject(DataObject dataObject)
  {
    if (!isCreate())
      return;
    stopEditing();
    UDimensionDO dimDO = (UDimensionDO)dataObject;
    // initLevels runs before any addLevel; each row then adds one level, in table order.
    dimDO.initLevels();
    for (int row = 0; row < m_model.getRowCount(); row++)
    {
      String name = cell(row, 0);
      // An empty long, short or plural name falls back to the trimmed name as typed; for example,
      // the row Month with three empty cells gives level MONTH, with Month as its long, short and
      // plural name.
      String longName = cell(row, 1).length() == 0 ? name : cell(row, 1);
      String shortName = cell(row, 2).length() == 0 ? name : cell(row, 2);
      String pluralName = cell(row, 3).length() == 0 ? name : cell(row, 3);
      // Only the level's own name is upper-cased; the three display names keep their case.
      dimDO.addLevel(name.toUpperCase(), longName, shortName, pluralName);
    }
  }

  public void enableFields()
  {
    boolean create = isCreate();
    // Outside create mode, the table and both buttons are disabled together; isCellEditable also
    // checks isCreate, so the cells stay read-only either way.
    m_table.setEnabled(create);
    m_addButton.setEnabled(create);
    m_removeButton.setEnabled(create);
  }

  private String cell(int row, int column)
  {
    Object value = m_model.getValueAt(row, column);
    // A null cell reads as an empty string, and other values are trimmed, so " Year " reads as
    // Year.
    return value == null ? "" : value.toString().trim();
  }

  private void stopEditing()
  {
    // stopCellEditing writes the editor's value into the model; without it, the cell being typed
    // would be missing from validation and from the levels.
    if (m_table.isEditing())
      m_table.getCellEditor().stopCellEditing();
  }

  private void jbInit()
  {
    setLayout(new BorderLayout());
    // Only the name header has its mnemonic marker stripped; the model starts with zero rows.
    m_model = new DefaultTableModel(new Object[] {
      StringUtils.stripMnemonic(ResourceUtils.getString("PROPERTY_VIEWER.MODELVIEW.NAME")),
      ResourceUtils.getString("PROPERTY_VIEWER.MODELVIEW.LONG_NAME"),
      ResourceUtils.getString("PROPERTY_VIEWER.MODELVIEW.SHORT_NAME"),
      ResourceUtils.getString("PROPERTY_VIEWER.MODELVIEW.PLURAL_NAME") }, 0)
    {
      public boolean isCellEditable(int row, int column)
      {
        // Editability is checked at each edit, so it follows the mode at that time rather than
        // when the model was built.
        return isCreate();
      }
    };
    m_table = new JTable(m_model);
    // With single selection, Remove acts on exactly one row.
    m_table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    add(new JScrollPane(m_table), BorderLayout.CENTER);

    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
    buttons.add(m_addButton);
    buttons.add(m_removeButton);
    add(buttons, BorderLayout.SOUTH);

    m_addButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // A new row starts blank, and its name cell is opened for typing at once.
        m_model.addRow(new Object[] { "", "", "", "" });
        m_table.editCellAt(m_model.getRowCount() - 1, 0);
      }
    });
    m_removeButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // An open edit is committed first, so the editor is not left on a row that is removed or
        // shifted.
        stopEditing();
        int row = m_table.getSelectedRow();
        // If no row is selected, getSelectedRow returns -1 and nothing is removed.
        if (row >= 0)
          m_model.removeRow(row);
      }
    });
    m_model.addTableModelListener(new TableModelListener()
    {
      public void tableChanged(TableModelEvent e)
      {
        // Inserts, deletes and cell updates all mark the panel changed.
        fieldValueChanged();
      }
    });
  }

  private DefaultTableModel m_model;
  private JTable m_table;
  private final JButton m_addButton =
    new JButton(ResourceUtils.getString("PROPERTY_VIEWER.MODELER.DIMENSION.LEVEL.ADD"));
  private final JButton m_removeButton =
    new JButton(ResourceUtils.getString("PROPERTY_VIEWER.MODELER.DIMENSION.LEVEL.REMOVE"));
}
