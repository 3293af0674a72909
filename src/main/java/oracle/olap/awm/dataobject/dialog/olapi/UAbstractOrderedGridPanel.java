package oracle.olap.awm.dataobject.dialog.olapi;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicArrowButton;

import oracle.bali.ewt.grid.GeneralGridSelectionManager;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.header.GeneralHeaderSelectionManager;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.model.ArrayOneDModel;
import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.bali.ewt.model.TwoDModelEvent;
import oracle.bali.ewt.model.TwoDModelListener;
import oracle.bali.ewt.scrolling.EWTScrollPane;
import oracle.bali.ewt.table.SpreadTable;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.ValidationError;

/**
 * Base of the OLAP API grid panels whose rows have an order (build steps, aggregation operators,
 * calculation-model assignments, security policies). It builds a SpreadTable over an
 * ArrayTwoDModel with one column per header name and puts up/down buttons to the right of it.
 * <p>
 * The table exists once the constructor returns, so subclasses configure columns afterwards (they
 * do so in their own no-argument jbInitAdd). Column 0 is the order column in every subclass: the
 * up/down buttons swap the focused row with its neighbour in every column except column 0, so the
 * order numbers stay where they are, whatever type the subclass stored in them. After the swap the
 * subclass hook upButtonClicked/downButtonClicked runs and the parent panel is told of the change.
 * <p>
 * Every model change is reported to the parent panel as a field change once addModelListener has
 * been called (the constructor does not add the listener, as in the forecast
 * AbstractGridPanel).
 */
public abstract class UAbstractOrderedGridPanel extends JPanel implements TwoDModelListener
{
  protected PropertyPanel m_parentPanel;
  public int m_numberOfColumns = 0;
  protected DataObject m_dataObject;

  protected EWTScrollPane m_scrollPaneTable;
  public SpreadTable m_table;
  public ArrayTwoDModel m_tableModel;
  protected Grid m_grid;

  /** -1 until a cell first gets focus, then the row of the last focused cell. */
  protected int m_rowClicked = -1;
  protected boolean m_allowUserToClickOnGrid = true;

  private final GridBagConstraints m_constraints = new GridBagConstraints();
  private JPanel m_buttonBar;
  private JButton m_upButton;
  private JButton m_downButton;
  private boolean m_orderButtons = true;

  public UAbstractOrderedGridPanel(PropertyPanel propPanel, String[] headerNames)
  {
    super();
    m_parentPanel = propPanel;
    m_numberOfColumns = headerNames.length;
    // jbInitAdd runs here, before any subclass field initialisers. An override would see those
    // fields still unset.
    jbInitAdd(headerNames);
  }

  public void initialiseFieldsFast(DataObject dataObject)
  {
    m_dataObject = dataObject;
  }

  public ValidationError validateFields(DataObject dataObject)
  {
    return null;
  }

  public void populateDataObject(DataObject dataObject)
  {
  }

  public void enableFields()
  {
  }

  public void registerFieldListeners()
  {
  }

  public void setFocus()
  {
  }

  public PropertyPanel getPropertyPanel()
  {
    return m_parentPanel;
  }

  /**
   * The constraints the table was laid out with; subclasses copy and move them to place more
   * components below the table.
   */
  public GridBagConstraints getGridBagConstraints()
  {
    // This returns a copy, so a caller moving it never shifts the table's own constraints.
    return (GridBagConstraints) m_constraints.clone();
  }

  public void setEnabledUI(boolean enabled)
  {
    m_table.setEnabled(enabled);
    // The up/down buttons follow the table's enabled state.
    updateButtons();
  }

  /** Widths beyond the model's column count are ignored. */
  public void setColumnWidths(int[] widthArray)
  {
    for (int i = 0; i < widthArray.length; i++)
    {
      // Extra widths are skipped rather than set on columns that do not exist.
      if (i < m_tableModel.getColumnCount())
        m_table.setColumnWidth(i, widthArray[i]);
    }
  }

  public void addModelListener()
  {
    m_tableModel.addModelListener(this);
  }

  public void removeModelListener()
  {
    m_tableModel.removeModelListener(this);
  }

  /** Adds a component below the up/down buttons. */
  public void addToButtonBar(Component b)
  {
    m_buttonBar.add(b);
    m_buttonBar.revalidate();
  }

  /** Removes the up/down button column altogether. */
  public void hideButtonBar()
  {
    m_buttonBar.setVisible(false);
  }

  /** Shows (true) or hides (false) the up/down buttons. */
  public void setOrderButtons(boolean v)
  {
    m_orderButtons = v;
    if (m_upButton != null)
    {
      m_upButton.setVisible(v);
      m_downButton.setVisible(v);
      updateButtons();
    }
  }

  public void setGridClicks(boolean b)
  {
    m_allowUserToClickOnGrid = b;
  }

  /** Called with the first changed cell of every model change; does nothing here. */
  public void cellValueChanged(int c, int r)
  {
  }

  /** Empties the model. */
  public void tableModelClear()
  {
    // Rows are removed only when there are some.
    if (m_tableModel.getRowCount() != 0)
      m_tableModel.removeRows(0, m_tableModel.getRowCount());
  }

  /**
   * Moves the focused row one place up (delta -1) or down (+1). Returns false, changing nothing,
   * when no row has focus or the row is already at that end.
   */
  public boolean moveFocusedRow(int delta)
  {
    int row = m_rowClicked;
    int target = row + delta;
    // A row of -1 means nothing has had focus. A row at or past the count can remain after rows
    // were removed.
    if (row < 0 || row >= m_tableModel.getRowCount() || target < 0
        || target >= m_tableModel.getRowCount())
      return false;
    swapRows(row, target);
    // The focus follows the moved row, so another click moves it again. Example: delta -1 on row 2
    // swaps rows 2 and 1 in columns 1 and up, and focus goes to row 1.
    m_rowClicked = target;
    if (m_grid.getFocusCell() != null)
      m_grid.setFocusCell(m_grid.getFocusCell().column, target);
    updateButtons();
    return true;
  }

  /** Swaps two rows in every column except the order column 0. */
  protected void swapRows(int a, int b)
  {
    // Starting at 1 leaves the order column's values in place.
    for (int c = 1; c < m_tableModel.getColumnCount(); c++)
    {
      Object tmp = m_tableModel.getData(c, a);
      m_tableModel.setData(c, a, m_tableModel.getData(c, b));
      m_tableModel.setData(c, b, tmp);
    }
  }

  protected abstract void upButtonClicked();

  protected abstract void downButtonClicked();

  protected void onFocusCell(int row, int column)
  {
  }

  protected void jbInitAdd(String[] headerNames)
  {
    ArrayOneDModel columnNames = new ArrayOneDModel(headerNames);
    m_tableModel = new ArrayTwoDModel(headerNames.length, 0);
    m_table = new SpreadTable(m_tableModel, columnNames, null);
    m_table.setDefaultColumnWidth(150);
    m_grid = m_table.getGrid();

    m_grid.addPropertyChangeListener("focusCell", new PropertyChangeListener()
    {
      public void propertyChange(PropertyChangeEvent event)
      {
        // A cleared focus cell is ignored, so m_rowClicked keeps the last focused row.
        if (!"focusCell".equals(event.getPropertyName()) || m_grid.getFocusCell() == null)
          return;
        m_rowClicked = m_grid.getFocusCell().row;
        updateButtons();
        onFocusCell(m_grid.getFocusCell().row, m_grid.getFocusCell().column);
      }
    });
    m_grid.setGridSelectionManager(new GeneralGridSelectionManager(0, 1, 1));

    Header header = m_table.getColumnHeader();
    if (header != null)
      header.setHeaderSelectionManager(new GeneralHeaderSelectionManager(1));

    m_scrollPaneTable = new EWTScrollPane();
    m_scrollPaneTable.getViewport().add(m_table);
    m_scrollPaneTable.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    m_scrollPaneTable.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
    m_scrollPaneTable.setMinimumSize(new Dimension(200, 100));

    m_upButton = new BasicArrowButton(SwingConstants.NORTH);
    m_downButton = new BasicArrowButton(SwingConstants.SOUTH);
    m_upButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // The hook and the change notice run only when a row actually moved.
        if (moveFocusedRow(-1))
        {
          upButtonClicked();
          fireChanged();
        }
      }
    });
    m_downButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        if (moveFocusedRow(1))
        {
          downButtonClicked();
          fireChanged();
        }
      }
    });
    m_buttonBar = new JPanel(new GridBagLayout());
    GridBagConstraints bc = new GridBagConstraints();
    bc.gridx = 0;
    bc.gridy = GridBagConstraints.RELATIVE;
    bc.insets = new Insets(2, 2, 2, 2);
    bc.anchor = GridBagConstraints.NORTH;
    m_buttonBar.add(m_upButton, bc);
    m_buttonBar.add(m_downButton, bc);

    setLayout(new GridBagLayout());
    m_constraints.gridx = 0;
    m_constraints.gridy = 0;
    m_constraints.gridheight = 1;
    m_constraints.gridwidth = 1;
    m_constraints.weightx = 1;
    m_constraints.weighty = 1;
    m_constraints.fill = GridBagConstraints.BOTH;
    add(m_scrollPaneTable, m_constraints);

    GridBagConstraints right = (GridBagConstraints) m_constraints.clone();
    right.gridx = 1;
    right.weightx = 0;
    right.fill = GridBagConstraints.NONE;
    right.anchor = GridBagConstraints.NORTH;
    add(m_buttonBar, right);

    // This applies the initial visibility and enabled state now that the buttons exist.
    setOrderButtons(m_orderButtons);
  }

  private void updateButtons()
  {
    // The buttons do not exist until jbInitAdd has created them.
    if (m_upButton == null)
      return;
    boolean on = m_orderButtons && m_table.isEnabled();
    int rows = m_tableModel.getRowCount();
    // Up needs a row above and down needs a row below. Example: with 3 rows, focus on row 0
    // enables only down and focus on row 2 enables only up.
    m_upButton.setEnabled(on && m_rowClicked > 0 && m_rowClicked < rows);
    m_downButton.setEnabled(on && m_rowClicked >= 0 && m_rowClicked < rows - 1);
  }

  private void fireChanged()
  {
    if (m_parentPanel != null)
      m_parentPanel.fieldValueChanged();
  }

  /* TwoDModelListener: every change counts as a field change of the parent panel. */

  public void columnsAdded(TwoDModelEvent e)
  {
    fireChanged();
  }

  public void columnsRemoved(TwoDModelEvent e)
  {
    fireChanged();
  }

  public void invalidateCells(TwoDModelEvent e)
  {
    fireChanged();
    // Only the first changed cell of the event is passed on.
    cellValueChanged(e.getColumnStartIndex(), e.getRowStartIndex());
  }

  public void invalidateColumns(TwoDModelEvent e)
  {
    fireChanged();
  }

  public void invalidateRows(TwoDModelEvent e)
  {
    fireChanged();
  }

  public void rowsAdded(TwoDModelEvent e)
  {
    // A change in row count can enable or disable the up/down buttons.
    updateButtons();
    fireChanged();
  }

  public void rowsRemoved(TwoDModelEvent e)
  {
    updateButtons();
    fireChanged();
  }
}
