package oracle.jbo.server.remote;

import java.io.Serializable;

import oracle.jbo.DeleteEvent;
import oracle.jbo.InsertEvent;
import oracle.jbo.NavigationEvent;
import oracle.jbo.RangeRefreshEvent;
import oracle.jbo.Row;
import oracle.jbo.RowNotFoundException;
import oracle.jbo.RowSetIterator;
import oracle.jbo.RowSetListener;
import oracle.jbo.RowSetManagementEvent;
import oracle.jbo.RowSetManagementListener;
import oracle.jbo.ScrollEvent;
import oracle.jbo.UpdateEvent;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.Marshallable;
import oracle.jbo.common.SvcMsgDataRow;
import oracle.jbo.common.SvcMsgRequestParams;
import oracle.jbo.common.SvcMsgResponseEvent;
import oracle.jbo.common.SvcMsgResponseException;
import oracle.jbo.common.SvcMsgResponseNavig;
import oracle.jbo.common.SvcMsgResponseRowEvent;
import oracle.jbo.domain.LobInterface;
import oracle.jbo.server.ViewObjectImpl;
import oracle.jbo.server.ViewRowImpl;
import oracle.jbo.server.ViewRowSetIteratorImpl;
import oracle.svcmsg.Response;

public class RuntimeViewRowSetIteratorInfo implements RowSetListener, RowSetManagementListener, 
                                                      Marshallable
{
  private PiggybackManager mMgr                   = null;
  private ObjectMarshallerImpl mMarshaller        = null;

  private ViewRowSetIteratorImpl viewRowSetIterator;
  private int      mRSIId                = -1;
  // whether to transfer all fetched rows to client on a range refresh
  private boolean  mRefreshCache         = true;
  // when set, no piggyback response messages are sent
  private boolean  mSuppressPiggyback    = false;
  // counts the number of range refreshes of this RSI.
  private int mRefreshCounter    = 0;
  // a sequence id for piggyback events/ notifications from the server.
  private int mPBSeqId           = 0;
  // new row reference to send to client. Only non-null while
  // insertRow is handling a row sent by the client
  private Row mNewRow            = null;
  private Object mNewRowOldHandle= null;

  RuntimeViewRowSetIteratorInfo()
  {
    
  }

    public RuntimeViewRowSetIteratorInfo(PiggybackManager pbMgr, RowSetIterator rsi)
  {
    initRowSetIterator(pbMgr, rsi);
  }


  RuntimeViewRowSetIteratorInfo(PiggybackManager pbMgr, RowSetIterator rsi,
                                int[] dummySubAttrs)
  {
      initRowSetIterator(pbMgr, rsi);
  }

  /**
   * The manager must already be set, because the marshaller is taken from it here. Both row set
   * and management events of the underlying iterator are received.
   */
  private void initRowSetIterator(PiggybackManager pbMgr, RowSetIterator rsi)
  {
    mMgr = pbMgr;
    mMarshaller = mMgr.getMarshaller();
    viewRowSetIterator = ViewObjectImpl.getImplObject(rsi);
    viewRowSetIterator.addListener(this);
    viewRowSetIterator.addManagementListener(this);
  }

  
  public boolean isRefreshCache()
  {
    return mRefreshCache;
  }

  public void setRefreshCache(boolean ref)
  {
    // only ever switched on here; a range refresh switches it off
    if (ref == true)
      mRefreshCache = ref;
  }

  public void setSuppressPiggyback(boolean flag)
  {
    mSuppressPiggyback = flag;
  }

  public void setIteratorId(int id)
  {
    mRSIId = id;
  }

  public void addEntry(Serializable entry)
  {
    mMgr.addEntry(entry);
  }
  
  /**
   * Unlike the iterator's own lookup, this never returns null and throws for an unknown handle.
   */
  public Row getRowFromHandle(Object handle)
  {
    Row r = viewRowSetIterator.getRowFromHandle(handle);
    if (r == null)
      throw new RowNotFoundException(viewRowSetIterator.getRowSet(), handle);
    return r;
  }
  
  /**
   * Each data row is handled on its own, so one failure does not stop the rest. The result is
   * false if any row failed, and true when there are no object params.
   */
  public boolean readPiggyback(SvcMsgRequestParams reqparams)
  {
    boolean ok = true;
    Object[] reqobjs = reqparams.getObjectParams();
    if (reqobjs == null)
      return ok;
    for (int i=0; i<reqobjs.length; i++)
    {
      SvcMsgDataRow drow = (SvcMsgDataRow)reqobjs[i];
      try
      {

        switch (drow.getOperation())
        {
        case 12:
          int remi = drow.getRowIndex();
          // A negative index makes the request a no-op with no error sent.
          if (remi > -1)
          {
            Row remrow = viewRowSetIterator.getRowAtRangeIndex(remi);
            remrow.removeAndRetain();
          }
          break;
        case 11:
          int remRowIndex = drow.getRowIndex();
          //use removeFromCollection rather than removeAndRetain
          if (remRowIndex > -1)
          {
            viewRowSetIterator.getRowAtRangeIndex(remRowIndex).removeFromCollection();
          }
          break;
        case 10:
          viewRowSetIterator.removeRowAtRangeIndex(drow.getRowIndex());
          break;
        case 1:
          if (!insertRow(drow))
            ok = false;
          break;
        default:
          Row cRow = null;
          // A non-negative index is looked up in the current range; otherwise the row is found by
          // handle.
          if (drow.getRowIndex() >= 0)
          {
            cRow = viewRowSetIterator.getRowAtRangeIndexInternal(drow.getRowIndex());
            if (cRow == null)
            {
              throw new RowNotFoundException(viewRowSetIterator.getRowSet(), drow.getRowIndex());
            }
          }
          else
          {
            cRow = viewRowSetIterator.getRowFromHandle(drow.getHandle());
          }
          if (!updateRow(cRow, drow))
            ok = false;
          break;
        }

      }
      catch(Exception ee)
      {
        ok = false;
        // If no row is found at that index, the exception leaves readPiggyback and the remaining
        // data rows are not processed.
        if (drow.getOperation() == 10)
        {
          // set attributes null since if operation failed, client should
          // not change state of any of its rows. Setting attrs to null
          // tells the client not to copy attr's to dataRow
          Row cRow = viewRowSetIterator.getRowAtRangeIndexInternal(drow.getRowIndex());
          if (cRow == null)
          {
            throw new RowNotFoundException(viewRowSetIterator.getRowSet(), drow.getRowIndex());
          }
          addEntry(new SvcMsgDataRow(mMarshaller,
                                     20, mRSIId,
                                     drow.getRowIndex(),
                                     cRow,
                                     ((ViewRowImpl)cRow).getHandle(),
                                     null));
        }

        addException(ee);
      }
    }
    return ok;
  }


  /**
   * The row is inserted only if every attribute could be set first. Attributes are set with view
   * link mode 0, and the old mode is restored in the finally block even if setting throws.
   */
  private boolean insertRow(SvcMsgDataRow drow)
  {
    boolean ok = true;
    int rowRSIId = -1;
    // id of the RSI whose row is to be inserted.
    rowRSIId = drow.getRowRSIId();
    RuntimeViewRowSetIteratorInfo rowRSI = (RuntimeViewRowSetIteratorInfo)
                                            mMarshaller.getObject(new Integer(rowRSIId),
                                             RuntimeViewRowSetIteratorInfo.class);
    // while the row's attributes are set, the viewLinkMode of its rowset
    // is set to 0, and set back to the original value once done.
    byte oldviewLinkMode =
        viewRowSetIterator.getRowSetImpl().getViewLinkMode();
    // The handle must be an Integer; any other type throws, and readPiggyback's catch reports it.
    Object vo_handle = drow.getHandle();
    Row newrow = null;
    boolean ok2=true;
    // a negative handle means a new row is to be created,
    // else the handle is of an existing row of the given RSI.
    if (((Integer)vo_handle).intValue() < 0)
    {
      newrow = viewRowSetIterator.createRow();
    }
    else
    {
      newrow = rowRSI.getRowFromHandle(vo_handle);
    }
    // keep the new row and its old handle so that rowInserted
    // can send the old handle as part of the insert event.
    mNewRow = newrow;
    mNewRowOldHandle = vo_handle;
    try
    {
      viewRowSetIterator.getRowSetImpl().setViewLinkMode((byte) 0);
      ok2 = updateRow(newrow, drow);
    }
    finally
    {
      viewRowSetIterator.getRowSetImpl().setViewLinkMode(oldviewLinkMode);
    }

    // When an attribute failed, a newly created row is never inserted, and the result is false.
    if (ok2)
    {
      int nrowIndex = drow.getRowIndex();
      if (nrowIndex >= 0)
      {
        viewRowSetIterator.insertRowAtRangeIndex(nrowIndex, newrow);
      }
      else
      {
        // Without a range index the row goes to the iterator's default insert position.
        viewRowSetIterator.insertRow(newrow);
      }
    }
    else
      ok = false;
    // set these back to null so that later insert
    // events don't carry the old handle.
    mNewRow = null;
    mNewRowOldHandle = null;
    return ok;
  }


  /**
   * Each attribute is set on its own. Every failure queues an operation-21 row carrying all
   * requested indices plus the exception, and processing carries on with the next attribute. The
   * values array is read at the same positions as the index array.
   */
  private boolean updateRow(Row cRow, SvcMsgDataRow drow)
  {
    boolean ok = true;
    int[] changedAttrs = drow.getAttributeIndices();
    if (changedAttrs == null)
      return ok;

    Object[] values = drow.getAttributes();
    for (int ai = 0; ai < changedAttrs.length; ai++)
    {
      try
      {
        // values still in message form are unmarshalled first
        Object attrval = values[ai];
        if (attrval instanceof Response)
          attrval = SvcMsgDataRow.unMarshalValue(attrval, mMarshaller);

        if (attrval instanceof LobInterface)
        {
          // The new LOB is synced with the row's current LOB before it replaces it; with no
          // current value it is set as is.
          LobInterface oldval = (LobInterface) cRow.getAttribute(changedAttrs[ai]);
          // for an updated LOB, sync old lob with new one
          if (oldval != null)
            ((LobInterface)attrval).syncServerLob(oldval);
        }
        cRow.setAttribute(changedAttrs[ai], attrval);
      }
      catch(Exception ee)
      {
        ok = false;
        addEntry(new SvcMsgDataRow(mMarshaller,
                                   21, mRSIId,
                                   drow.getRowIndex(),
                                   cRow,
                                   ((ViewRowImpl)cRow).getHandle(),
                                   drow.getAttributeIndices()));
        addException(ee);
      }
    }
    return ok;
  }

  public RowSetIterator getRowSetIterator()
   {
    return viewRowSetIterator;
   }


  public void addException(Exception e)
  {
    SvcMsgResponseException se = new SvcMsgResponseException(mMgr.getRequestName(), e);
    e.printStackTrace();
    addEntry(se);
  }


  /**
   * This sends the range as it stands, with fromErase and clear both false.
   */
  public void refreshCache()
  {
      int oldrefreshCounter = mRefreshCounter;
      int rangeStart = viewRowSetIterator.getRangeStart();
      int rangeCount = viewRowSetIterator.getRowCountInRange();
      Row[] rangeData = viewRowSetIterator.getAllRowsInRange();
      // check refresh counter again in case one of the
      // steps above has already sent a range refresh
      if (mRefreshCounter == oldrefreshCounter) 
          processRangeRefresh(rangeStart, rangeCount, rangeData, false, false,
            viewRowSetIterator.isRangeAtBottom());
  }

  /*
   * check if maxFetchSize has been exceeded and if so, send a response
   * notifying the client for this RSI
   */
  void processMaxFetchSizeReached()
  {
      if (viewRowSetIterator.getRowSet().isMaxFetchSizeExceeded())
      {
         if (mSuppressPiggyback == false)
            addEntry(new SvcMsgResponseEvent(4176,
                                             mMgr.getRequestName(), mRSIId, 
                                             ++mPBSeqId));
      }
  }

  public void rangeRefreshed(RangeRefreshEvent e)
  {
    if (mSuppressPiggyback)
      return;
    if (Diagnostic.isOn())
      Diagnostic.println(e.toString());
    // The client is told to clear when the current row slot is 2.
    processRangeRefresh(e.getRangeStart(), e.getRowCountInRange(), 
                        e.getAllRowsInRange(), true,
                        (viewRowSetIterator.getCurrentRowSlot() == 2),
                        viewRowSetIterator.isRangeAtBottom());
    // After a refresh the current row is resent under operation 4 with its absolute index.
    processCurrentRow(false, true);
  }  


  /**
   * add the current row as the one being the 'operation'
   * @param useRangeIndex if true, send the range index for this row
   * @param sendRow whether to add current row to response or not
   * @return current row index. If a row is not found, this function returns -1
   */
  int processCurrentRow(boolean useRangeIndex, boolean sendRow)
  {
      Row currentRow = null;
      int operation;
      int idx = -1;

      currentRow = viewRowSetIterator.getCurrentRow();
      // Operation 3 sends a range-relative index and operation 4 an absolute one. For example,
      // with current index 27 and range start 20, operation 3 sends 7.
      operation = useRangeIndex ? 3 : 4;

      if (currentRow != null)
      {
          idx = viewRowSetIterator.getCurrentRowIndex();
          int sendIdx = idx;

          if (useRangeIndex)
              sendIdx -= viewRowSetIterator.getRangeStart();

          if (sendRow)
              addEntry(new SvcMsgDataRow(mMarshaller,
                                         operation,
                                         mRSIId,
                                         sendIdx,
                                         currentRow,
                                         ((ViewRowImpl)currentRow).getHandle(),
                                         null));
      }
      // This is always the absolute index, even when the row is not sent or a relative index was
      // sent, and it is -1 with no current row.
      return idx;
  }


/*
 * processRangeRefresh
 * create rowset refresh answer and piggyback
 */
  void processRangeRefresh(int rangeStart, int rangeCount,
                           Row [ ] rows, boolean fromErase, boolean clear, 
                           boolean rangeAtBottom)
  {
          // Every refresh takes the next piggyback sequence id, shared with the scroll and
          // iterator events.
          SvcMsgResponseRowEvent rsp =
          new SvcMsgResponseRowEvent(4097, mMgr.getRequestName(), mRSIId, rangeCount,
                                     viewRowSetIterator.getRowSetImpl().isExecuted() ? 0 : -1, // if not executed -1
                                     rangeStart, ++mPBSeqId, fromErase, clear, rangeAtBottom);
          // only need to send range rows if the rangeCount is non-zero
          if (rangeCount != 0)
          {
              // Each row carries its position in the array, so skipping null slots leaves gaps in
              // the indices rather than shifting them.
              for (int i = 0; i < rows.length; i++)
              {
                  Row cRow = rows[i];
                  // rows in the range may be null
                  if (cRow != null)
                  {
                      rsp.addRow(new SvcMsgDataRow(mMarshaller,
                                                   5,
                                                   mRSIId,
                                                   i,
                                                   cRow,
                                                   ((ViewRowImpl)cRow).getHandle(),
                                                   null));
                  }
              }
          }
          addEntry(rsp);
          // Clearing the flag and bumping the counter lets navigated and refreshCache see that a
          // refresh was already sent.
          mRefreshCache = false;
          mRefreshCounter++;
  }  


  public void rangeScrolled(ScrollEvent e)
  {
      int i, oldrstart, insCount, insStart;
      if (mSuppressPiggyback)
        return;

      if (Diagnostic.isOn())
          Diagnostic.println(e.toString());
      
      RowSetIterator vo = (RowSetIterator)e.getSource();
      int respCode = 4098;
      int cRSIId = mRSIId;
      int newrsize = e.getRowCountInRange();
      int newrstart = e.getRangeStart();
      oldrstart = e.getRangeStartBefore();
      insCount = e.getNewRowCountInRange();
      insStart = e.getFirstNewRowRangeIndex();
      SvcMsgResponseRowEvent rsp =
      new SvcMsgResponseRowEvent(respCode, mMgr.getRequestName(), cRSIId, newrsize, oldrstart,
                                 newrstart, ++mPBSeqId, false, false, vo.isRangeAtBottom());
      // Only the rows that came into view are sent. For example, start 8 with count 2 sends range
      // indices 8 and 9, and a missing row is skipped while the index still advances.
      for (i = 0; i < insCount; i++)
      {
          Row cRow = viewRowSetIterator.getRowAtRangeIndexInternal(insStart);
          if (cRow != null)
          {
              rsp.addRow(new SvcMsgDataRow(mMarshaller,
                                           6,
                                           cRSIId,
                                           insStart,
                                           cRow,
                                           ((ViewRowImpl)cRow).getHandle(),
                                           null));
          }
          insStart++;
      }
      addEntry(rsp);
  }  


  public void rowUpdated(UpdateEvent e)
  {
    if (mSuppressPiggyback)
      return;
    if (Diagnostic.isOn())
      Diagnostic.println(e.toString());

    addEntry(new SvcMsgDataRow(mMarshaller,
                               0, mRSIId,
                               e.getRowIndex(),
                               e.getRow(),
                               ((ViewRowImpl)e.getRow()).getHandle(),
                               e.getChangedAttrIndices()));
  }  


  public void navigated(NavigationEvent e)
  {
    if (mSuppressPiggyback)
      return;

    if (Diagnostic.isOn())
      Diagnostic.println(e.toString());

    // send the fetched range first if the cache still needs a refresh
    if (mRefreshCache && viewRowSetIterator.isRefreshed())
      refreshCache();

    int curRowIndex = -1;
    int curRangeIndex = -1;
    RowSetIterator vo  = (RowSetIterator)e.getSource();

    int currentRowSlot = vo.getCurrentRowSlot();
    // For slots 2 and 3 there is no current row position, so both indices stay -1.
    if (currentRowSlot == 2 || currentRowSlot == 3)
    {
      curRowIndex = -1;
      curRangeIndex = -1;
    }
    else
    {
      int rangeSize = vo.getRangeSize();
      int rangeStart = vo.getRangeStart();
      curRowIndex = vo.getCurrentRowIndex();
      // A negative range size makes the whole row set the range, so the range index equals the row
      // index.
      if (rangeSize < 0)
      {
        curRangeIndex = curRowIndex;
      }
      else if (rangeStart >= 0 && curRowIndex >= rangeStart && curRowIndex < rangeStart + rangeSize)
      {
        curRangeIndex = curRowIndex - rangeStart;
      }
      else
      {
        curRangeIndex = -1;
      }
    }
    // A current row outside the range is sent by itself first, since the client cannot find it in
    // its range.
    if (curRangeIndex < 0 && curRowIndex >= 0)
    {
      processCurrentRow(false, true);
    }

    addEntry(new SvcMsgResponseNavig(mMgr.getRequestName(), mRSIId, 
                                      curRowIndex, curRangeIndex, currentRowSlot));
  }

  public void rowDeleted(DeleteEvent e)
  {
    if (mSuppressPiggyback)
        return;
    if (Diagnostic.isOn())
    {
      Diagnostic.println("Delete "+e.toString());
    }
    int cRSIId = mRSIId;
    int rangeCount= e.getRowCountInRange();
    //send to client the handle of the row at rangeStart+rangeCount,
    //the row right after the range once the row is deleted
    ViewRowSetIteratorImpl viRSI = ViewObjectImpl.
      getImplObject(e.getSource());
    //the row can be null, in which case no handle is sent
    Row nrow = viRSI.getRowSetImpl().getRow(viRSI.getRangeStart()+rangeCount);
    Object noldHandle = null;
    if (nrow != null)
    {
      noldHandle = ((ViewRowImpl)nrow).getHandle();
    }

    addEntry(new SvcMsgDataRow(mMarshaller,
                               10, cRSIId,
                               e.getRowIndex(), nrow, noldHandle, null));
  }

  public void rowInserted(InsertEvent e)
  {
    if (mSuppressPiggyback)
        return;
    if (Diagnostic.isOn())
    {
        Diagnostic.println("Insert "+e.toString());
    }
    //a row inserted through insertRow also carries its old handle
    Row crow = e.getRow();
    SvcMsgDataRow drow = new SvcMsgDataRow(mMarshaller,
                               1, mRSIId,
                               e.getRowIndex(), e.getRow(),
                               ((ViewRowImpl)e.getRow()).getHandle(),
                               null);

    // The check is by identity, so only the row currently being inserted from the client carries
    // the old handle.
    if (crow == mNewRow)
    {
      drow.setOldHandle(mNewRowOldHandle);
    }
    addEntry(drow);
  }


  public void iteratorReset(RowSetManagementEvent e)
  {
    if (mSuppressPiggyback)
        return;
    if (Diagnostic.isOn())
      Diagnostic.println(e.toString());
    int cRSIId = mRSIId;
    addEntry(new SvcMsgResponseEvent(4100, mMgr.getRequestName(), 
                                     cRSIId, ++mPBSeqId));

  }  


  public void iteratorClosed(RowSetManagementEvent e)
  {
    if (mSuppressPiggyback)
        return;
    if (Diagnostic.isOn())
      Diagnostic.println(e.toString());
    int cRSIId = mRSIId;
    // notify the client, then drop this iterator from the marshaller
    addEntry(new SvcMsgResponseEvent(4101, mMgr.getRequestName(), 
                                     cRSIId, ++mPBSeqId));    
    // The close notice is queued before this info is removed from the marshaller.
    mMarshaller.removeObject(this);
  }
  
  //-----------The following two methods are the Marshallable callbacks

  public void unMarshalled()
  {
    // during unMarshalling, activate the iterator state if viewRowSetIterator's
    // rowset has been created
    if (viewRowSetIterator.getRowSetImpl()!= null)
    {
      viewRowSetIterator.activateIteratorState(null, true);
    }
  }
  
  public void marshalled()
  {
    
  }
}
