/*
 * Table model for the properties grid, with three columns: name, value and delete flag. It keeps
 * one RowData per existing property, followed by a blank row for new entries. Reads and writes go
 * straight to the RowData objects in m_rowData. Listeners registered through addModelListener are
 * told when addRow appends a row.
 */
package oracle.olap.awm.dataobject.dialog.aw.program;

import java.util.Enumeration;
import java.util.Vector;

import oracle.bali.ewt.model.TwoDModel;
import oracle.bali.ewt.model.TwoDModelEvent;
import oracle.bali.ewt.model.TwoDModelListener;
import oracle.bali.share.event.ListenerManager;
import oracle.olap.awm.dataobject.aw.AwDataObject;
import oracle.olap.awm.dataobject.aw.Property;

public class ProgramAWPropertiesPanelModel implements TwoDModel {
  /**
   * A non-null data object yields one row per property, in enumeration order, plus one trailing
   * empty row, so the row count is the property count plus one. A null object yields no rows at
   * all.
   */
  public ProgramAWPropertiesPanelModel(AwDataObject awDataObject)
  {
    m_rowData        = new Vector();

    if (awDataObject != null)
    {
      for (Enumeration e = awDataObject.getProperties().elements(); e.hasMoreElements();)
      {
        Property property = (Property)e.nextElement();

        m_rowData.addElement(new RowData(property));
      }

      m_rowData.addElement(new RowData());
    }
  }

  /**
   * Appends an empty row and sends rowsAdded to each registered listener. The event is built from
   * the new last index, m_rowData.size() - 1. The null check covers the case where the listener
   * manager returns no enumeration.
   */
  public void addRow()
  {
    m_rowData.addElement(new RowData());

    Enumeration   e          = m_manager.getListeners();

    if (e != null)
    {
      TwoDModelEvent event = new TwoDModelEvent(this ,
                                                2004 ,
                                                0,
                                                0,
                                                m_rowData.size() - 1 ,
                                                1);

      while (e.hasMoreElements())
      {
        TwoDModelListener lsr = (TwoDModelListener)e.nextElement();
        lsr.rowsAdded(event);
      }
    }
  }

  public int getColumnCount()
  {
    return 3;
  }

  public int getRowCount()
  {
    return m_rowData.size();
  }

  /**
   * Any column other than 0 or 1 is read as the delete flag. A row outside the vector makes
   * Vector.elementAt throw ArrayIndexOutOfBoundsException.
   */
  public Object getData(
    int column,
    int row)
  {
    Object getDataObj = null;
    if (column == 0)
    {
      getDataObj = ((RowData)m_rowData.elementAt(row)).getName();
    }
    else if (column == 1)
    {
      getDataObj = ((RowData)m_rowData.elementAt(row)).getValue();
    }
    else // 2
    {
      getDataObj = ((RowData)m_rowData.elementAt(row)).isToBeDeleted();
    }
    return getDataObj;  
  }

  /**
   * Text columns store the value concatenated onto an empty string, so a null value is stored as
   * the text "null". Column 2, like any other column, must receive a Boolean, otherwise the cast
   * throws.
   */
  public void setData(
    int    column,
    int    row,
    Object value)
  {
    if (column == 0)
    {
      ((RowData)m_rowData.elementAt(row)).setName((""+value));
    }
    else if (column == 1)
    {
      ((RowData)m_rowData.elementAt(row)).setValue((""+value));
    }
    else // 2
    {
      ((RowData)m_rowData.elementAt(row)).setToBeDeleted(((Boolean)value).booleanValue());
    }
  }

  public void addModelListener(TwoDModelListener listener)
  {
    m_manager.addListener(listener);
  }

  public void removeModelListener(TwoDModelListener listener)
  {
    m_manager.removeListener(listener);
  }

  /**
   * Sends invalidateCells to each listener for the single cell at column and row.
   */
  private void invalidateCell(
    int column,
    int row)
  {
    Enumeration   e          = m_manager.getListeners();

    if (e != null)
    {
      TwoDModelEvent event = new TwoDModelEvent(this   ,
                                                2007   ,
                                                column ,
                                                1      ,
                                                row    ,
                                                1);
      while (e.hasMoreElements())
      {
        TwoDModelListener lsr = (TwoDModelListener)e.nextElement();

        lsr.invalidateCells(event);
      }
    }
  }

  private ListenerManager m_manager = new ListenerManager();
  private Vector m_rowData = new Vector();
}
