package oracle.olap.awm.dataobject.dialog.modelview.model;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import oracle.AWXML.BaseObject;
import oracle.ewt.dataSource.TwoDDataSourceEvent;
import oracle.ewt.dataSource.TwoDDataSourceListener;
import oracle.ewt.grid.hGrid.HArrayTwoDDataSource;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.modeler.ModelDO;
import oracle.olap.awm.util.MiscUtils;

/**
 * A panel that shows the parts of a model object as a tree of rows: column 0 names a part, column
 * 1 holds its value (the column the user edits), and the hidden column 2 holds the object the row
 * stands for. The subclass fills the rows from its data object and, for the New button, adds the
 * rows of a new part below the selected row; Remove takes away the selected row and keeps its
 * object in m_removeObjectVector for the subclass to delete.
 */
public class GridObjectPanel extends PropertyPanel
{
  public GridObjectPanel(PropertyViewer viewer, String helpID)
  {
    super(viewer, helpID);
    // Three columns (name, value, object) and no rows yet.
    m_hmodel = new HArrayTwoDDataSource(OBJECT_COLUMN + 1, 0);
    // The listener is added before jbInit creates the table, which is why refresh checks m_table
    // for null.
    m_hmodel.addDataSourceListener(new Refresher());
    jbInit();
  }

  /**
   * The titles of the columns of the name and of the value.
   */
  public String[] getColumns()
  {
    return new String[] { "Object", "Value" };
  }

  /**
   * Adds the rows of a new part of the model object below the row; a panel whose object has no
   * parts to add leaves it as it is.
   *
   * @param baseObject the model object of the panel's data object
   * @param row the selected row
   */
  protected void onNewButton(BaseObject baseObject, int row)
  {
  }

  public void actionPerformed(ActionEvent e)
  {
    // getSelectedRow is -1 with no selection; New and Remove then do nothing.
    int row = m_table.getSelectedRow();
    if (e.getSource() == m_newButton && row >= 0)
    {
      onNewButton(((ModelDO) getViewer().getDataObject()).getBaseObject(), row);
      fieldValueChanged();
    }
    // Row 1 goes only when it stands for an object; as a section header it stays.
    else if (e.getSource() == m_removeButton && row > 0
             && (row > 1 || m_hmodel.getExpandedData(OBJECT_COLUMN, row) != null))
    {
      // Row 0, the root, never gets here. A part wrapped in a ModelDO is recorded as its base
      // object, and a row without an object is removed without recording anything.
      Object part = m_hmodel.getExpandedData(OBJECT_COLUMN, row);
      if (part instanceof ModelDO)
        part = ((ModelDO) part).getBaseObject();
      if (part != null)
        m_removeObjectVector.addElement(part);
      m_hmodel.removeRows(row, 1);
      fieldValueChanged();
    }
    else if (e.getSource() != m_newButton && e.getSource() != m_removeButton)
      super.actionPerformed(e);
  }

  private void jbInit()
  {
    final String[] titles = getColumns();
    m_table = new JTable(new AbstractTableModel()
    {
      public int getRowCount()
      {
        return m_hmodel.getRowCount();
      }

      public int getColumnCount()
      {
        // Two columns are reported, so the object column stays hidden from the table.
        return OBJECT_COLUMN;
      }

      public String getColumnName(int column)
      {
        // Titles are given for the first two columns only; any further column gets an empty title.
        return column < titles.length ? titles[column] : "";
      }

      public Object getValueAt(int row, int column)
      {
        // The data source takes the column before the row.
        return m_hmodel.getData(column, row);
      }

      public boolean isCellEditable(int row, int column)
      {
        return column == VALUE_COLUMN;
      }

      public void setValueAt(Object value, int row, int column)
      {
        // Edits go straight into the data source and mark the page changed.
        m_hmodel.setData(column, row, value);
        fieldValueChanged();
      }
    });
    m_newButton = MiscUtils.NewJButton("MODELER.GRID.NEW.BUTTON");
    m_removeButton = MiscUtils.NewJButton("MODELER.GRID.REMOVE.BUTTON");
    m_newButton.addActionListener(this);
    m_removeButton.addActionListener(this);
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(m_newButton);
    buttons.add(m_removeButton);
    setLayout(new BorderLayout());
    add(new JScrollPane(m_table), BorderLayout.CENTER);
    add(buttons, BorderLayout.SOUTH);
  }

  /** Shows the rows again whenever the data source changes. */
  private class Refresher implements TwoDDataSourceListener
  {
    private void refresh()
    {
      if (m_table != null)
        ((AbstractTableModel) m_table.getModel()).fireTableDataChanged();
    }
    public void columnsAdded(TwoDDataSourceEvent e) { refresh(); }
    public void columnsRemoved(TwoDDataSourceEvent e) { refresh(); }
    public void invalidateColumns(TwoDDataSourceEvent e) { refresh(); }
    public void rowsAdded(TwoDDataSourceEvent e) { refresh(); }
    public void rowsRemoved(TwoDDataSourceEvent e) { refresh(); }
    public void invalidateRows(TwoDDataSourceEvent e) { refresh(); }
    public void invalidateCells(TwoDDataSourceEvent e) { refresh(); }
  }

  private static final int VALUE_COLUMN = 1;
  private static final int OBJECT_COLUMN = 2;

  /** The rows of the panel. */
  protected HArrayTwoDDataSource m_hmodel;

  /** The objects of the rows the user removed. */
  protected Vector m_removeObjectVector = new Vector();

  private JTable m_table;
  private JButton m_newButton;
  private JButton m_removeButton;
}
