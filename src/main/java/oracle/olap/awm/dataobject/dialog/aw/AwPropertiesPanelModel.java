package oracle.olap.awm.dataobject.dialog.aw;

import java.util.Enumeration;
import java.util.Vector;

import oracle.bali.ewt.model.TwoDModel;
import oracle.bali.ewt.model.TwoDModelEvent;
import oracle.bali.ewt.model.TwoDModelListener;
import oracle.bali.share.event.ListenerManager;
import oracle.olap.awm.dataobject.aw.AwDataObject;
import oracle.olap.awm.dataobject.aw.Property;

/**
 * Table model containing details of the properties associated with an AW data
 * object.
 */
class AwPropertiesPanelModel implements TwoDModel
{
  /**
   * Constructor.
   * 
   * @param dataObject
   *          Data object containing the properties (<code>null</code> if
   *          the model is being cleared).
   */
  public AwPropertiesPanelModel(AwDataObject dataObject)
  {
    super();
    m_rowData = new Vector();
    // A null data object leaves the model with no rows, not even the blank edit row. Otherwise the
    // last row is always the blank edit row, and the panel skips that last row when it saves
    // properties.
    if (dataObject != null)
    {
      // display any properties that exist
      Enumeration properties = dataObject.getProperties().elements();
      while (properties.hasMoreElements())
      {
        Property property = (Property) properties.nextElement();
        // Rows keep the order in which getProperties lists the properties.
        m_rowData.addElement(new RowData(property));
      }

      // add a further property, that the user can edit, to allow the user to
      // add a further property
      m_rowData.addElement(new RowData());
    }
  }

  /**
   * Add a blank row of edit controls to allow the user to specify another
   * property.
   */
  public void addRow()
  {
    // add the row
    m_rowData.addElement(new RowData());
    // tell any listeners about the change
    Enumeration enumeration = m_manager.getListeners();
    // A null enumeration is treated as no listeners: the row is still added, but no event is sent.
    if (enumeration != null)
    {
      // m_rowData.size() - 1 is the index of the row just added. For example, after adding to
      // three rows the new row is index 3.
      TwoDModelEvent event = new TwoDModelEvent(this,
          2004, 0, 0, m_rowData.size() - 1, 1);
      while (enumeration.hasMoreElements())
      {
        ((TwoDModelListener) enumeration.nextElement()).rowsAdded(event);
      }
    }
  }

  /**
   * Add a model listener.
   */
  public void addModelListener(TwoDModelListener listener)
  {
    m_manager.addListener(listener);
  }

  /**
   * Get the number of columns.
   */
  public int getColumnCount()
  {
    // This must match the three column headers: name, value and delete.
    return 3; // name, value and delete columns
  }

  /**
   * Get the data for a specific cell.
   */
  public Object getData(
    int column,
    int row)
  {
    Object data = null;

    if (column == 0)
    {
      data = ((RowData) m_rowData.elementAt(row)).getName();
    }
    else if (column == 1)
    {
      data = ((RowData) m_rowData.elementAt(row)).getValue();
    }
    else
    {
      // Any column other than 0 or 1 reads the delete flag.
      data = ((RowData) m_rowData.elementAt(row)).isToBeDeleted();
    }

    return data;
  }

  /**
   * Get the number of rows.
   */
  public int getRowCount()
  {
    // The blank edit row is counted too, so two properties give 3.
    return m_rowData.size(); // same as the number of properties
  }

  /**
   * Invalidate a set of cells.
   */
  private void invalidateCell(
    int column,
    int row)
  {
    Enumeration enumeration = m_manager.getListeners();
    if (enumeration != null)
    {
      TwoDModelEvent event = new TwoDModelEvent(this,
          2007, column, 1, row, 1);
      while (enumeration.hasMoreElements())
      {
        ((TwoDModelListener) enumeration.nextElement()).invalidateCells(event);
      }
    }
  }

  /**
   * Remove a model listener.
   */
  public void removeModelListener(TwoDModelListener listener)
  {
    m_manager.removeListener(listener);
  }

  /**
   * Set the data for a specific cell.
   */
  public void setData(
    int column,
    int row,
    Object data)
  {
    // Values are turned into text with "" + data, so null is stored as the text "null". The delete
    // column is cast to Boolean, so any other type throws ClassCastException. No listeners are
    // notified here.
    if (column == 0)
    {
      ((RowData) m_rowData.elementAt(row)).setName("" + data);
    }
    else if (column == 1)
    {
      ((RowData) m_rowData.elementAt(row)).setValue("" + data);
    }
    else
    {
      ((RowData) m_rowData.elementAt(row)).setToBeDeleted((Boolean) data);
    }
  }

  // list of listeners to changes to the model
  private ListenerManager m_manager = new ListenerManager();
  // vector containing the rows of data in the model
  private Vector m_rowData = new Vector();
}
