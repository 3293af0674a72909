/*
 * Displays a calculation model's assignments in an ordered grid with four columns: sort order,
 * member name, expression text, and a hidden column that holds the assignment object itself. Rows
 * are loaded from the data object's edit list, appended or rewritten by the owning general panel,
 * and written back by populateDataObject. That method rebuilds the assignment list from the rows
 * and fills the edit list with clones. Only the expression column, and the name column of new
 * custom members, accept typing; text changes there notify the parent panel through
 * fieldValueChanged. Row position doubles as sort order, because setRowData writes the index plus
 * one into the order column.
 */
package oracle.olap.awm.dataobject.dialog.olapi.calcmodel;

import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.bali.ewt.grid.CellInputHandler;
import oracle.bali.ewt.grid.GeneralGridSelectionManager;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.grid.GridToolTipManager;
import oracle.bali.ewt.grid.NullInputHandler;
import oracle.bali.ewt.grid.ProxyInputHandler;
import oracle.bali.ewt.grid.TextFieldInputHandler;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.dataobject.dialog.olapi.UAbstractOrderedGridPanel;
import oracle.olap.awm.dataobject.olapi.UCalcModelAssignmentDO;
import oracle.olap.awm.dataobject.olapi.UCalcModelDO;
import oracle.olap.awm.ui.SpreadTableUtils;
import oracle.olap.awm.ui.StringAndImagePaintJoiner;
import oracle.olap.awm.util.MiscUtils;

public class UCalcModelGridPanel extends UAbstractOrderedGridPanel
{
  /**
   * The column indices must match the order of the header strings passed to the superclass
   * constructor.
   */
  public static final int COL_ASSIGNMENT_ORDER = 0;

  public static final int COL_ASSIGNMENT_NAME = 1;
  
  public static final int COL_ASSIGNMENT_EXPRESSION = 2;
  
  public static final int COL_ASSIGNMENT_OBJECT = 3;
        
  // Constants for the icon names.
  static final String ICON_OK = "ok.gif";
  static final String ICON_INFORMATION = "info.gif";
  static final String ICON_ERROR = "error.gif";
   
  /**
   * Main Constructor.
   *
   * @param parentPanel - parent panel
   */
  public UCalcModelGridPanel(PropertyPanel parentPanel)
  {
    // The fourth header belongs to the column that jbInitAdd hides and that stores each row's
    // assignment object.
    super(parentPanel, new String[] { "Sort Order", "Member", "Expression", "hidden.object" });
    // Kept so that the cell editor's document listener can report edits to the owning panel.
    m_parentPanel = parentPanel;
    jbInitAdd();
  }

  /**
   * Initialise the panel with info from the DataObject.
   *
   * @param uCalcModelDO - data object
   */
  public void initialiseFieldsFast(UCalcModelDO uCalcModelDO)
  {
    m_calcModelDO = uCalcModelDO;
    
    // Every existing row is removed first, so reloading never duplicates rows.
    if (m_tableModel.getRowCount() > 0)
    {
      m_tableModel.removeRows(0, m_tableModel.getRowCount());
    }

    // Row 0 is added before the loop and each later row inside it, so the grid ends with one row
    // per list entry. For example, three assignments give row 0 here and rows 1 and 2 in the loop;
    // an empty list leaves the grid empty.
    if (uCalcModelDO.getEditAssignmentDOList().size() > 0)
    {
      m_tableModel.addRows(0, 1);
    }

    int index = 0;
        
    Iterator i = uCalcModelDO.getEditAssignmentDOList().iterator();

    while (i.hasNext())
    {
      UCalcModelAssignmentDO uCalcModelAssignmentDO = (UCalcModelAssignmentDO) i.next();
 
      if (index != 0)
      {
        m_tableModel.addRows(index, 1);
      }

      setRowData(uCalcModelAssignmentDO, index);
      ++index;
    }

    setOrderButtons(false);
  }

  /**
   * Gets called prior to an Apply or OK on the {@link PropertyViewer}
   * @param dataObject data object
   * @return ValidationError
   */
  public ValidationError validateFields(DataObject dataObject)
  {
    // A null result means this grid reports no validation error.
    return null;
  }

  /**
   * Populate the UCalcModelDO with the Expressions entered by the user and
   * the order defined by the sequence of the rows in the grid.
   * @param uCalcModelDO data object
   */  
  public void populateDataObject(UCalcModelDO uCalcModelDO)
  {
    // Clear and populate the results collection.
    uCalcModelDO.getAssignmentDOList().clear();
    // Both lists are rebuilt from the grid rows in their current order, which becomes the model's
    // assignment order.
    uCalcModelDO.getEditAssignmentDOList().clear();
        
    for (int i = 0; i < m_tableModel.getRowCount(); i++)
    {
      UCalcModelAssignmentDO uCalcModelAssignmentDO = (UCalcModelAssignmentDO) m_tableModel.getData(
        COL_ASSIGNMENT_OBJECT, i);
      String assignmentName = (String) m_tableModel.getData(COL_ASSIGNMENT_NAME, i);
      String assignmentExpression = (String) m_tableModel.getData(COL_ASSIGNMENT_EXPRESSION, i);
      
      // A row with no name or no expression text is left out of both lists.
      if (assignmentExpression == null || assignmentName == null)
      {
        continue;
      }
      
      // Names are stored upper-cased and trimmed; for example, " sales " becomes "SALES".
      uCalcModelAssignmentDO.setName(assignmentName.toUpperCase().trim());
      // The expression column holds text, which the data object turns back into an expression.
      uCalcModelAssignmentDO.setMemberExpression(uCalcModelDO.convertExpression(assignmentExpression));

      uCalcModelDO.getAssignmentDOList().add(uCalcModelAssignmentDO);

      try
      {
        // The assignment list keeps the row's own object, while the edit list receives a clone of
        // it.
        uCalcModelDO.getEditAssignmentDOList().add((UCalcModelAssignmentDO) uCalcModelAssignmentDO.clone());
      }
      catch (CloneNotSupportedException e)
      {
        // If cloning fails, the error is shown and that row is missing from the edit list only.
        e.fillInStackTrace();
        MiscUtils.showError(e);
      }
    }
  }

   /**
   * Enable/Disable the fields.
   */
  public void enableFields()
  {
  }

  /**
   * Register the appropriate field listeners on the components.
   */
  public void registerFieldListeners()
  {
  }

  public UCalcModelAssignmentDO getModelDO(int rowNumber)
  {
    // Returns the object from the hidden column; rowNumber must be an existing row.
    return (UCalcModelAssignmentDO) m_tableModel.getData(COL_ASSIGNMENT_OBJECT, rowNumber);
  }

  public void addModelDO(UCalcModelAssignmentDO uCalcModelAssignmentDO)
  {
    int rowCount = m_tableModel.getRowCount();
    // The new row is appended after the last one, so its sort order becomes the new row count.
    m_tableModel.addRows(rowCount, 1);
    setRowData(uCalcModelAssignmentDO, rowCount);

  }
 
  public void setRowData(UCalcModelAssignmentDO uCalcModelAssignmentDO, int rowNum)
  {  
    // The order cell holds the 1-based position as text; for example, row 0 shows "1".
    m_tableModel.setData(COL_ASSIGNMENT_ORDER, rowNum, Integer.toString(rowNum + 1));
    m_tableModel.setData(COL_ASSIGNMENT_NAME, rowNum, uCalcModelAssignmentDO.getName());
    
    // The member expression's syntax is written first. A non-null getExpression then overwrites
    // the cell, and if both are null the cell keeps whatever it held before.
    if (uCalcModelAssignmentDO.getMemberExpression() != null)
    {
      m_tableModel.setData(COL_ASSIGNMENT_EXPRESSION, rowNum, uCalcModelAssignmentDO.getMemberExpression().toSyntax());
    }
    
    if (uCalcModelAssignmentDO.getExpression() != null)
    {
      m_tableModel.setData(COL_ASSIGNMENT_EXPRESSION, rowNum, uCalcModelAssignmentDO.getExpression());
    }
    m_tableModel.setData(COL_ASSIGNMENT_OBJECT, rowNum, uCalcModelAssignmentDO);
  }
   
  public boolean isAssignmentInGrid(String compareStr)
  {
    boolean found = false;
    
    for (int i = 0; i < m_tableModel.getRowCount(); i++)
    {
      // Names are compared case-insensitively, and the search stops at the first match.
      if (compareStr.equalsIgnoreCase((String) m_tableModel.getData(COL_ASSIGNMENT_NAME, i)))
      {
        found = true;
        break;
      }
    }
    return found;
  }
  
  // --------------------------------------------------------------------------
  // Cell input handler for handling column level cell input
  // --------------------------------------------------------------------------

  class GridCellModelInputHandler extends ProxyInputHandler
  {
    /**
     * A single text-field editor is shared by every editable cell; the proxy hands it out per cell
     * in getCellInputHandler.
     */
    private TextFieldInputHandler tf;
    private UCalcModelGridPanel parentPanel;
    private Grid grid;

    public GridCellModelInputHandler(Grid g, UCalcModelGridPanel np)
    {
      parentPanel = np;
      grid = g;
      tf = TextFieldInputHandler.createTextFieldInputHandler();
      tf.getJTextField().getDocument().addDocumentListener(new DocumentListener()
      {
        public void common()
        {
          // The row and column come from the grid's current selection on each change and are taken
          // to be the cell being edited.
          int row = SpreadTableUtils.getTableSelectedRow(grid);
          int col = SpreadTableUtils.getTableSelectedColumn(grid);
          
          if (col != parentPanel.COL_ASSIGNMENT_EXPRESSION && col != parentPanel.COL_ASSIGNMENT_NAME)
          {
            return;
          }

          // The typed text is compared with the value still stored in the model. For example,
          // typing into an empty cell reports a change once the text is not blank.
          String oldValue = (String) parentPanel.m_tableModel.getData(col, row);
            
          if (oldValue != null && !oldValue.equals(tf.getJTextField().getText()))
          {
            parentPanel.m_parentPanel.fieldValueChanged();
          }
            
          if (oldValue == null && tf.getJTextField().getText().trim().length() > 0)
          {
            parentPanel.m_parentPanel.fieldValueChanged();
          }      

          if (oldValue == null)
          {
            return;
          }

          if (!oldValue.equals(tf.getJTextField().getText()))
          {
            parentPanel.m_parentPanel.fieldValueChanged();
          }
        }

        // All three document events go through the same comparison.
        public void changedUpdate(DocumentEvent de)
        {
          common();
        }

        public void insertUpdate(DocumentEvent de)
        {
          common();
        }

        public void removeUpdate(DocumentEvent de)
        {
          common();
        }
      });
    }

    public CellInputHandler getCellInputHandler(Grid g, int colIndex,
      int rowIndex)
    {
      // An empty table gets a null editor for every column.
      if (parentPanel.m_tableModel.getRowCount() <= 0)
      {
        return NullInputHandler.getCellInputHandler();
      }

      // The order column and the hidden object column are read-only.
      if (colIndex != parentPanel.COL_ASSIGNMENT_EXPRESSION &&
          colIndex != parentPanel.COL_ASSIGNMENT_NAME)
      {
        return NullInputHandler.getCellInputHandler();
      }

      if (colIndex == parentPanel.COL_ASSIGNMENT_NAME)
      {
        UCalcModelAssignmentDO uCalcModelAssignmentDO = 
          (UCalcModelAssignmentDO) parentPanel.m_tableModel.getData(parentPanel.COL_ASSIGNMENT_OBJECT, rowIndex);
        // A name can be typed only for a custom member whose getCalcModelAssignment is null; other
        // member names are fixed.
        if (uCalcModelAssignmentDO.getCalcModelAssignment() == null && uCalcModelAssignmentDO.isCustomMember())
          {
          return tf;

        }
        else
          {
          return NullInputHandler.getCellInputHandler();
        }
      }
      else
      {
        // The expression column is always editable once the table has rows.
        return tf;
      }
    }
  }
   
  /**
   * Nothing happens when the up button is clicked.
   */
  protected void upButtonClicked()
  {
  }

  /**
   * Nothing happens when the down button is clicked.
   */
  protected void downButtonClicked()
  {
  }

  protected void onFocusCell(int row, int column)
  {
    UCalcModelAssignmentDO uCalcModelAssignmentDO = (UCalcModelAssignmentDO) m_tableModel.getData(COL_ASSIGNMENT_OBJECT, row);
    int rowSpan = 1;
    int colSpan = 1;
  }

  protected void jbInitAdd()
  {
    StringAndImagePaintJoiner joiner = new StringAndImagePaintJoiner();
    // The object column is hidden; the name and expression columns get fixed widths of 175 and
    // 300.
    m_table.setColumnVisible(COL_ASSIGNMENT_OBJECT, false);
    m_table.setColumnWidth(COL_ASSIGNMENT_NAME, 175);
    m_table.setColumnWidth(COL_ASSIGNMENT_EXPRESSION, 300);
 
    Grid grid = m_table.getGrid();
    grid.setToolTipManager(new MyToolTipHandler());
    grid.setGridSelectionManager(new GeneralGridSelectionManager(0, 0, 1));

    // The same handler is set on all four columns and decides per cell whether editing is allowed.
    GridCellModelInputHandler handler = new GridCellModelInputHandler(grid, this);

          grid.setColumnCellInputHandler(COL_ASSIGNMENT_ORDER, handler);
          grid.setColumnCellInputHandler(COL_ASSIGNMENT_NAME, handler);
          grid.setColumnCellInputHandler(COL_ASSIGNMENT_EXPRESSION, handler);
          grid.setColumnCellInputHandler(COL_ASSIGNMENT_OBJECT, handler);
  }

  class MyToolTipHandler implements GridToolTipManager
  {
    public String getCellToolTipValue(Grid grid, int column, int row)
    {
      // Only String cells get a tooltip showing their full text; the hidden object column and
      // empty cells get none.
      Object obj = grid.getModel().getData(column, row);

      if (obj instanceof String)
      {
        return (String) obj;
      }
      else
      {
        return null;
      }
    }
  }

  // --------------------------------------------------------------------------
  // Icons
  // --------------------------------------------------------------------------
  static final Icon m_iconOK          = MiscUtils.getIcon(ICON_OK);
  static final Icon m_iconInformation = MiscUtils.getIcon(ICON_INFORMATION);
  static final Icon m_iconError       = MiscUtils.getIcon(ICON_ERROR);
   
  // --------------------------------------------------------------------------
  // Private member attributes
  // --------------------------------------------------------------------------
  private UCalcModelDO m_calcModelDO = null;
  /**
   * The owning panel that is notified through fieldValueChanged when cell text changes.
   */
  private PropertyPanel m_parentPanel = null;
}
