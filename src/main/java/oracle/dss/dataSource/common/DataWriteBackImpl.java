package oracle.dss.dataSource.common;

import java.util.ArrayList;

import oracle.dss.util.ColumnOutOfRangeException;
import oracle.dss.util.QDR;
import oracle.dss.util.RowOutOfRangeException;

/**
 * This class is used to handle data writeback
 * functionality. It keeps the edited cells as
 * QDR overrides and submits them through a
 * <code>WritebackWorker</code>.
 */
public class DataWriteBackImpl
{  
  public DataWriteBackImpl( CubeCursor cc )
  {
    m_cubeCursor = cc;
    
    m_iElements = 0;
    m_bSingleMode = true;
    m_qdrNumber = new ArrayList();
    m_qdrUndoNumber = new ArrayList();
    m_qdrCollection = new ArrayList(); 
    m_qdrUndoCollection = new ArrayList();
  }
  
  /**
   * Sets the cell at the coordinates specified by <code>row</code> and 
   * <code>col</code> to the value specified by <code>data</code>.
   * @return true if the edit operation is accepted, false otherwise.
   * @param data the data to be set in the cube cell.
   * @param row the cube row location at which to set the data.
   * @param col the cube column location at which to set the data.
   * @param type a constant describing the set value operation.
   */
  public boolean setValue( Object data, long row, long col, String type )
  throws RowOutOfRangeException, ColumnOutOfRangeException
  {
    // retrieve QDR associated to the row and col
    QDR setValueQDR = m_cubeCursor.getSetValueQDR( row, col );
    // search for the setValueQDR in the list of modifications
    // if it finds a QDR, the associated value is replaced with the new value.
    int nCount = m_qdrCollection.size();
    // Editing a cell that already has an override changes its data in place. No new undo step is
    // recorded for it.
    for(int i=0; i<nCount; ++i)
    {
      QDRoverride qdrCurrent = (QDRoverride)m_qdrCollection.get(i);
      if(qdrCurrent.equals(setValueQDR))
      {
        qdrCurrent.setData( data );
        return true;
      }
    }
    // if not found, push the new QDR and its value
    QDRoverride qdrPush = new QDRoverride( setValueQDR );
    qdrPush.setData( data );
    m_qdrCollection.add( qdrPush );
    // a new edit discards the edits that could be redone
    m_qdrUndoCollection.clear();
    m_qdrUndoNumber.clear();
    // In group mode, new cells are only counted until endGroupEdit. In single mode each new cell
    // becomes its own undo step with count 1.
    if(!m_bSingleMode)
    {
      ++m_iElements;
    }
    else
    {
      m_qdrNumber.add( new Integer( 1 ));
    }
    return true;
  }

  /**
   * Get the cell value at the <code>row</code> and <code>col</code>
   * location in the cube. The value at the row and column location,
   * if set using <code>setValue</code>, will be returned. If the
   * cell has not been previously set, <code>null</code> is returned.
   * If the cell was set to null, the shared <code>NullValue</code>
   * instance is returned.
   * @param row the row in the cube.
   * @param col the column in the cube.
   * @param type a constant describing the value to get.
   */
  public Object getValue(long row, long col, String type) throws RowOutOfRangeException, ColumnOutOfRangeException
  {
    int nCount = m_qdrCollection.size();
    // With no overrides there is nothing to match, so getSetValueQDR is not called.
    if(nCount == 0)
    {
      return null;
    }
    Object oValue = null;
    QDR setValueQDR = m_cubeCursor.getSetValueQDR( row, col );
    // search for the setValueQDR in the list of modifications
    // if it finds a QDR, the associated value is returned.
    for(int i=0; i<nCount; ++i)
    {
      QDRoverride qdrCurrent = (QDRoverride)m_qdrCollection.get(i);
      if(qdrCurrent.equals(setValueQDR))
      {
        Object oCurrent = qdrCurrent.getData();
        if (oCurrent == null)
        {
          // Returns NullValue rather than null, so callers can tell a cell explicitly set to null
          // from a cell never set.
          oValue =  NullValue.instance();
        }
        else
          oValue = oCurrent;
        break;
      }
    }
    return oValue;
  }

  /**
   * A class to represent a Java null.
   * Used in getValue when returned <code>NullValue.instance()</code>
   */
  public static class NullValue
  {
    protected static NullValue m_null = null;
    protected NullValue()
    {
    }
    /**
     * Creates the shared instance on first use, so every explicit null shares this one object.
     */
    protected static NullValue instance()
    {
      if(m_null == null)
      {
        m_null = new NullValue();
      }
      return m_null;
    }
  }

  /**
   * Starts the record of edit operations, while using <code>setValue</code>.
   * A group-editing mode is activated where the edits are
   * kept internally as one high-level operation.
   * Undo/Redo operations are done on a whole group of edits.
   */
  public void startGroupEdit()
  {
    m_bSingleMode = false;
    // The counter restarts, so only cells added after this call form the group.
    m_iElements = 0;
  }
  
  /**
   * Turn off the group-editing mode for edit operations.
   * Edits done while using <code>setValue</code>, once
   * <code>endGroupEdit</code> is called, are undone
   * or redone as an undivided operation.
   */
  public void endGroupEdit()
  {
    m_bSingleMode = true;
    // A group that added no new cells records no undo step.
    if(m_iElements > 0)
    {
      m_qdrNumber.add( new Integer( m_iElements ));
    }
  }

  /**
   * Submit data changes on the <code>WritebackWorker</code>.
   * @param alQDRoverride a collection of QDRoverrides or null.
   * @return true if successful, false otherwise.
   */
  public boolean submitChanges( ArrayList alQDRoverride )
  {
    boolean bStatus = false;
    // Without a worker set through setWritebackWorker, the cube cursor's query is used.
    if(m_WritebackWorker == null)
    {
        m_WritebackWorker = m_cubeCursor.getQuery();
    }
    try
    {
        // A null list submits the pending overrides. Those overrides are not cleared after a
        // successful submit.
        bStatus = m_WritebackWorker.submit( alQDRoverride == null ? m_qdrCollection : alQDRoverride );
    }
    catch(QueryException qe)
    {
      // discard the pending edits if the submit fails
      dropChanges();
    }
    return bStatus;
  }


  /**
   * Cancels the last edit.
   * @return true if successful, false otherwise.
   */
  public boolean undoEdit()
  {
    if(m_qdrNumber.size() == 0)
    {
      return false;
    }
    // m_qdrNumber holds one count per step, and each count is how many overrides that step
    // appended. For example, edits A and B then a group of C, D, E give [1, 1, 3]. Undoing moves
    // E, D, C to the undo list in that order.
    Integer i = (Integer) m_qdrNumber.remove( m_qdrNumber.size()-1 );
    int nSize = m_qdrCollection.size();
    for(int j=0; j<i.intValue(); ++j)
    {
      m_qdrUndoCollection.add( m_qdrCollection.remove( nSize-j-1 ));
    }    
    m_qdrUndoNumber.add( i );
    return true;
  }

  /**
   * Applies the edit undone by <code>undoEdit</code>.
   * @return true if successful, false otherwise.
   */
  public boolean redoEdit()
  {
    if(m_qdrUndoNumber.size() == 0)
    {
      return false;
    }
    Integer i = (Integer) m_qdrUndoNumber.remove( m_qdrUndoNumber.size()-1 );
    int nSize = m_qdrUndoCollection.size();
    for(int j=0; j<i.intValue(); ++j)
    {
      // Taking from the end of the undo list restores the original order. With undo list [E, D,
      // C], redo appends C, D, E.
      m_qdrCollection.add( m_qdrUndoCollection.remove( nSize-j-1 ));
    }    
    m_qdrNumber.add( i );
    return true;
  }
  
  /**
   * Drops all the edit changes. This method will clear any internal
   * changes made during edit operations, - using <code>setValue</code>.
   * @return true if all changes are dropped, false otherwise.
   */
  public boolean dropChanges()
  {
    m_qdrCollection.clear();
    m_qdrNumber.clear();
    m_qdrUndoCollection.clear();
    m_qdrUndoNumber.clear();
    return true;
  }

  /**
   * Sets a collection of QDR overrides; null is ignored.
   * @param alQDRoverride collection of QDR overrides.
   */
  public void setQDRoverrideCollection( ArrayList alQDRoverride )
  {
    if(alQDRoverride == null)
    {
      return;
    }
    // Only the list is replaced. The undo and redo counts are left unchanged.
    m_qdrCollection = alQDRoverride;    
  }

  
  /**
   * Returns a copy of the collection of QDR override objects. The list can
   * be used to determine the changes to the cube.
   *
   * @return ArrayList A collection of QDROverride objects that 
   * represent the changes in the cube.
   */
  public ArrayList getQDRoverrideCollection()
  {
    // ArrayList.clone is shallow, so changing the returned list does not change the pending edits.
    // Its QDRoverride elements are still shared with this object.
    return (ArrayList) m_qdrCollection.clone(); 
  }

  protected void setChangedQDRoverrides( ArrayList alQDRoverride )
  {
    // Stores the caller's list itself with no null check, so later changes to that list change the
    // pending edits.
    m_qdrCollection = alQDRoverride;    
  }
  
  /**
   * Set this object to automatically submit changes
   * on a data source.
   */
  public void setAutoSubmit( boolean bAutoSubmit )
  {
    m_bAutoSubmit = bAutoSubmit;
  }
  
  /**
   * Returns true if this object is set for auto submit
   * on a data source.
   */
  public boolean isAutoSubmit()
  {
    return m_bAutoSubmit;
  }

  public void setWritebackWorker(WritebackWorker ww)
  {
      m_WritebackWorker = ww;
  }
  
  
  // class data members
  private CubeCursor m_cubeCursor = null;
    private WritebackWorker m_WritebackWorker = null;
    private int m_iElements;
    private ArrayList m_qdrNumber;
    private ArrayList m_qdrUndoNumber;
    private ArrayList m_qdrCollection = null;
    private ArrayList m_qdrUndoCollection = null;
    private boolean m_bSingleMode = true;
    private boolean m_bAutoSubmit = false;
}
