package oracle.jbo.server;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.HashMap;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.NoSuchElementException;

import oracle.jbo.AttributeList;
import oracle.jbo.DeleteEvent;
import oracle.jbo.InsertEvent;
import oracle.jbo.InvalidOperException;
import oracle.jbo.InvalidParamException;
import oracle.jbo.JboEvent;
import oracle.jbo.JboException;
import oracle.jbo.Key;
import oracle.jbo.NavigationEvent;
import oracle.jbo.RangeRefreshEvent;
import oracle.jbo.Row;
import oracle.jbo.RowNotFoundException;
import oracle.jbo.RowSet;
import oracle.jbo.RowSetIterator;
import oracle.jbo.RowSetManagementEvent;
import oracle.jbo.ScrollEvent;
import oracle.jbo.UpdateEvent;
import oracle.jbo.ViewLink;
import oracle.jbo.ViewObject;
import oracle.jbo.common.RowSetIteratorHelper;

import org.w3c.dom.Element;

// ---------------------------------------------------------------------
// ---    File: ViewRowSetIteratorImpl.java
// ---------------------------------------------------------------------
public class ViewRowSetIteratorImpl
extends RowSetIteratorHelper
implements RowSetIterator
{

    protected ViewRowSetImpl mViewRowSet;
    protected int    mViewSize           = 1;
    private   boolean     mIsDefaultRSI       = false;
    private   boolean mIsNameGenerated = false;
    /**
     * the detail row sets are saved so that they get a chance to get
     * refreshed after the master view row set is refreshed.
     */
    private   ArrayList   mDetailRowSets;
    private   boolean     mRowValidation      = true;

    public ViewRowSetIteratorImpl(ViewRowSetImpl viewRowSet)
    {
        initViewRowSetIteratorImpl(viewRowSet);
    }

    public ViewRowSetIteratorImpl(ViewRowSetImpl viewRowSet, String iterName, boolean isDefaultRSI)
    {
        mIsDefaultRSI = isDefaultRSI;
        // The name is set before init registers this iterator with the row set.
        setName(iterName);
        initViewRowSetIteratorImpl(viewRowSet);
    }

    public final Object getSyncLock()
    {
      // Every synchronized block in this class uses the application module's lock, so all
      // iterators of one application module are serialized against each other.
      return ((ApplicationModuleImpl)this.getViewObject().getApplicationModule()).getSyncLock();
    }

    /**
     * Determines whether the RowSetIterator name is a auto generated or
     * specified/set by the user.
     * @return True: if the name is generated; False: if the name is
     * specified/set by the user.
     */
    public final boolean isNameGenerated ()
    {
      return mIsNameGenerated;
    }

    /**
     * Sets the isNameGenerated attribute of the ViewRowSetIteratorImpl object
     */
    final void setNameGenerated (boolean isNameGenerated)
    {
      mIsNameGenerated = isNameGenerated;
    }

    //=========================================================================
    //  Implementation of RowSetIterator methods
    //=========================================================================

    private void initViewRowSetIteratorImpl(ViewRowSetImpl viewRowSet)
    {
        mViewRowSet         = viewRowSet;
        mDetailRowSets      = new ArrayList();
        mRefreshNeeded      = true;
        mCurrentRowSlot     = 2;
        mTopRowIndex        = -1;
        mCurrentRow         = null;
        mCurrentRowIndex    = -1;
        mPreviousCurrentRow = null;
        mPreviousCurrentRowIndex = -1;

        viewRowSet.addViewRowSetIteratorImpl(this);

        // Turn off row validation when running in Bundled Exception mode.
        mRowValidation = !((DBTransactionImpl)viewRowSet.mQRef
                                                        .getApplicationModule().
                                                        getTransaction()
                          ).isBundledExceptionMode();
        //
        // save default iter mode of view object
        //
        mIterMode = viewRowSet.getViewObjectImpl().getViewDef().getIterMode();
    }

    /**
     * Get the view object associated with this RowSetIterator
     *
     * @return ViewObject the view object interface
     */
    public ViewObject getViewObject()
    {
        return ((ViewObject) mViewRowSet.getViewObjectImpl());
    }

    /**
     * Get the view row set associated with this RowSetIterator
     *
     * @return ViewRowSetImpl the implementation of view row set
     */
    public ViewRowSetImpl getRowSetImpl()
    {
        return (mViewRowSet);
    }

    /**
     * Get the view row set associated with this RowSetIterator
     *
     * @return RowSet the view row set
     */
    public RowSet getRowSet()
    {
        return (mViewRowSet.getRowSet());
    }


    /**
     * Indicates whether the RowSetIterator is the default iterator
     * for the RowSet. Default RowSetIterators are created at the
     * time of the RowSet creation.
     *
     * @return boolean True, if the RowSetIterator is the default RowSetIterator
     * for the RowSet; False, otherwise.
     */
    public boolean isDefaultRSI()
    {
        return (mIsDefaultRSI);
    }

    /**
     * Get the RowSetIterator itself if it's not the default iterator;
     * otherwise, return the iterator that the row set exposes.
     *
     * @return the RowSetIterator itself if it's not the default iterator;
     * otherwise, the row set's iterator
     */
    public RowSetIterator getRowSetIterator()
    {
        //
        // we can't have the default RS iterator manipulating state of the default RS
        // so we'll let the default RS compute the default RSI itself
        //
        return isDefaultRSI() ?
            mViewRowSet.getRowSetIterator() : this;
    } // getRowSetIterator()


    /**
      * Implements the closure of the RowSetIterator removing it from the listing
      * of all RowSetIterators for the associated RowSetImpl.
      */
    void close()
    {
        if (mViewRowSet != null)
        {
            // close all the detail row sets so all the shared
            // iterators don't exist anymore.
            if (mDetailRowSets != null)
            {
                // Iterating backward keeps the remaining indexes valid if closing a detail removes
                // it from mDetailRowSets through removeDetailViewRowSet.
                for (int i = mDetailRowSets.size() - 1; i >= 0; i--)
                {
                    RowSet rowSet = (RowSet)mDetailRowSets.get(i);
                    if (rowSet instanceof ViewObjectImpl)    //lets use the default rowset
                        rowSet = ((ViewObjectImpl)rowSet).getDefaultRowSet();
                    ((ViewRowSetImpl)rowSet).close();
                }
            }

            // Notify the listeners about this close.  Note we do this prior updating
            // the state of the rowset.
            if (this.hasManagementListeners())
            {
              this.fireMgmtIteratorClosed(new RowSetManagementEvent(getExposedObject(), 1));
            }
            // The iterator is deregistered and detached before its state is reset, so a second
            // close, or a closeRowSetIterator call, finds mViewRowSet null and does nothing.
            mViewRowSet.removeViewRowSetIteratorImpl(this);
            mViewRowSet = null; // so that we won't do it again
            refresh(true, false);
            if (listeners != null)
            {
                listeners.clear();
                listeners = null;
            }
        }
    }

    public void closeRowSetIterator()
    {
        if (mViewRowSet == null || this.getViewObject() == null)
        {
            return;
        }
        synchronized(this.getSyncLock())
        {
          this.close();
        }
    }

    /**
     * Set the range size to the given value in the RowSetIterator.
     * When set to a positive number, it limits the range to that many rows.
     * Set _range_size to a -1 for unlimited number of rows.
     *
     * @param _range_size the range size to be set
     */
    public int setRangeSize(int _range_size)
    {
      try
      {
        if (mViewRowSet.isForwardOnly() && (_range_size > 1))
          throw new InvalidOperException((Class.forName("oracle.jbo.CSMessageBundle")),
                      "25011", new Object[] {this.mViewRowSet.getName()});

        // Range size 0 is treated as 1, and anything below -1 as -1 (unlimited).
        if (_range_size == 0)
             _range_size = 1;

        if (_range_size < -1)
            _range_size = -1;

        /** Make sure an unlimited range isn't set when the viewobject
         * is in range paging mode. */
        if (this.mViewRowSet.isRangePaging() && (_range_size < 1))
          throw new InvalidOperException((Class.forName("oracle.jbo.CSMessageBundle")),
                      "25011", new Object[] {this.mViewRowSet.getName()});

        synchronized(this.getSyncLock())
        {
            activateIteratorState(null, true);
            // Setting the same size returns early and does not mark state for passivation.
            if (_range_size == mViewSize) return mViewSize;

            int oldViewSize = mViewSize;
            mViewSize = _range_size;
            // In range paging the query collection's page size follows, and an executed query is
            // re-run with it.
            if (this.mViewRowSet.isRangePaging())
            {
              QueryCollection qc  = this.getRowSetImpl().getQueryCollection();
              if (qc != null)
              {
                qc.setRangeSize(this.mViewSize);
                if (this.mViewRowSet.isExecuted())
                {
                  this.mViewRowSet.executeQuery();
                }
              }
            }

            if (mTopRowIndex != -1)
            {
                if (mViewSize == -1)
                {
                    mTopRowIndex = 0;   // fetch everything from beginning
                }
                // Forcing mSize to 0 makes ensureRefreshed recount the range at the new size.
                mSize = 0;  // to force a refresh
                ensureRefreshed();
                // if browsing in the middle and the range grew, move the start of
                // range backward to fill it
                if ((mViewSize != -1 && mTopRowIndex > 0) &&
                        (_range_size > oldViewSize && mSize < _range_size)
                    )
                {
                    mTopRowIndex -= (_range_size - mSize);
                    if (mTopRowIndex < 0)
                        mTopRowIndex = 0;
                    mSize = 0;      // re-force a refresh
                    ensureRefreshed();
                }
            }
           mViewRowSet.setStateToPassivate(true);
           return mViewSize;
        }
      }
      catch (Throwable exc) { throw rethrow(exc); }
    } // setRangeSize()

    /**
     * Get the range size for the rowset iterator.
     */
    public int getRangeSize()
    {
        synchronized(this.getSyncLock())
        {
            activateIteratorState(null, true);
            return mViewSize;
        }
    } // getRangeSize()


    /**
     * Get the count of rows already fetched from the database.
     * This count is the number of rows fetched so far from the
     * database at the time of the method call.
     *
     * @return int the current fetched row count.
     */
    public int getFetchedRowCount()
    {
        synchronized(this.getSyncLock())
        {
          activateIteratorState(null, true);
          QueryCollection qc  = this.getQueryCollection();
          return (qc == null) ? 0 : qc.getFetchedRowCount();
        }
    } // getFetchedRowCount()

    //-------------------------------------------------------------------------
    //  count of rows in the row set
    //-------------------------------------------------------------------------
    public int getRowCount()
    {
        activateIteratorState(null, true);
        return this.getRowSetImpl().getRowCount();
    } // getRowCount()


    //-------------------------------------------------------------------------
    //  size of the range of rows in current window
    //-------------------------------------------------------------------------
    public int getRowCountInRange()
    {
        synchronized(this.getSyncLock())
        { 
          ensureRefreshed();
          return mSize;
        }
    } // getRowCountInRange()


    //-------------------------------------------------------------------------
    //  returns row at specified position within the range of rows
    //-------------------------------------------------------------------------
    public Row getRowAtRangeIndex(int rangeIndex) 
    {
        synchronized(this.getSyncLock())
        { 
          ensureRefreshed();
          return this.getRowAtRangeIndexInternal(rangeIndex);
        }
    } // getRowAtRangeIndex()


    //-------------------------------------------------------------------------
    //  returns row at specified position within the range of rows, without
    //  refreshing the range first
    //-------------------------------------------------------------------------
    public Row getRowAtRangeIndexInternal(int rangeIndex) 
    {
        synchronized(this.getSyncLock())
        { 
          activateIteratorState(null, true);
          if (rangeIndex >= mSize) return null;
          return this.getRowInternal(rangeIndex + mTopRowIndex);
        }
    } // getRowAtRangeIndexInternal()


    //-------------------------------------------------------------------------
    //  returns a row from the row set, if it has been fetched so far
    //-------------------------------------------------------------------------
    public Row getRow(Key key) 
    {
        activateIteratorState(null, true);
        return this.getRowSetImpl().getRow(key);
    } // getRow(Key)


    //-------------------------------------------------------------------------
    //  returns a row from the row set, if it has been fetched so far
    //-------------------------------------------------------------------------
    public Row getRowFromHandle(Object rowHandle)
    {
        activateIteratorState(null, true);
        return this.getRowSetImpl().getRowFromHandle(rowHandle);
    } // getRowFromHandle(Object)


    //-------------------------------------------------------------------------
    //  removes a row handle from the row set
    //-------------------------------------------------------------------------
    public void removeRowHandle(Object rowHandle)
    {
        activateIteratorState(null, true);
        this.getRowSetImpl().removeRowHandle(rowHandle);
    } // removeRowHandle(Object)


    //-------------------------------------------------------------------------
    //  creates a Key object from a buffer of attributes 
    //-------------------------------------------------------------------------
    public Key createKey(AttributeList buffer) 
    {
        return this.getRowSetImpl().createKey(buffer);
    } // createKey()


    //-------------------------------------------------------------------------
    //  finds a row by primary key
    //-------------------------------------------------------------------------
    public Row[] findByKey(Key key, int maxRowsToFind) 
    {
        return this.getRowSetImpl().findByKey(key, maxRowsToFind);
    } // findByKey()


    //-------------------------------------------------------------------------
    //  gets current row
    //-------------------------------------------------------------------------
    public Row getCurrentRow()
    {
        synchronized(this.getSyncLock())
        {
          activateIteratorState(null, true);
          return this.mCurrentRow;
        }
    } // getCurrentRow()


    //-------------------------------------------------------------------------
    //  return the row itself
    //-------------------------------------------------------------------------
    Row getTheRow(Row row)
    {
        return row;
    } // getTheRow()


    //-------------------------------------------------------------------------
    //  gets current row slot i.e. in a row or between rows (after the
    //  last row or before the first row)
    //-------------------------------------------------------------------------
    public int getCurrentRowSlot()
    {
        synchronized(this.getSyncLock())
        {
          activateIteratorState(null, true);
          return this.mCurrentRowSlot;
        }
    } // getCurrentRowSlot()


    //-------------------------------------------------------------------------
    //  get the current iteration mode
    //-------------------------------------------------------------------------
    public int getIterMode()
    {
        synchronized(this.getSyncLock())
        {
          activateIteratorState(null, true);
          return this.mIterMode;
        }
    } // getIterMode()


    //-------------------------------------------------------------------------
    //  sets the current iteration mode
    //-------------------------------------------------------------------------
    public void setIterMode(int iterMode)
    {
        mIterMode = iterMode;
        mViewRowSet.setStateToPassivate(true);
    } // setIterMode()


    //-------------------------------------------------------------------------
    //  sets the row validation flag
    //-------------------------------------------------------------------------
    public void setRowValidation(boolean rowValidation)
    {
        mRowValidation = rowValidation;
        mViewRowSet.setStateToPassivate(true);
    } // setRowValidation()
 

    //-------------------------------------------------------------------------
    //  gets the row validation flag
    //-------------------------------------------------------------------------
    public boolean isRowValidation()
    {
        return mRowValidation;
    } // isRowValidation()


    //-------------------------------------------------------------------------
    //  scrolls to the passed-in row if row it is in the row set
    //-------------------------------------------------------------------------
    public boolean setCurrentRow(Row row)
    {
        synchronized(this.getSyncLock())
        {
          activateIteratorState(null, true);
          int rowIndex;
          // Only a different row is looked up. A row outside the collection gets index -1, and
          // internalSetCurrentRow then returns false and leaves the current row unchanged.
          if (row != mCurrentRow)
          {
            rowIndex = this.getRowSetImpl().getQueryCollection().indexOf(row);
            if (rowIndex >= 0) { this.validateCurrentRow(rowIndex); }
            return this.internalSetCurrentRow(rowIndex, true);
          }
          return true;
         }
    } // setCurrentRow()


    //-------------------------------------------------------------------------
    //  scrolls to the passed-in row index if within the range
    //-------------------------------------------------------------------------
    public boolean setCurrentRowAtRangeIndex(int rangeIndex)
    {
        synchronized(this.getSyncLock())
        {
          activateIteratorState(null, true);

          if (rangeIndex < 0 || (mViewSize != -1 && rangeIndex >= mViewSize))
              return false;

          ensureRefreshed();
          // A top of -1 (not yet positioned) is treated as 0, so the range index is used as the
          // row index.
          int rowIndex = (mTopRowIndex < 0) ? rangeIndex : rangeIndex + mTopRowIndex;

          // Slot 1 forces a re-set even at the same index, because the row at that index replaced
          // the deleted current row.
          if (rowIndex != mCurrentRowIndex || mCurrentRowSlot == 1)
          {
            // only validate the current row when the index is >= 0
            if (rowIndex >= 0) { this.validateCurrentRow(rowIndex); }
            return this.internalSetCurrentRow(rowIndex, true);
          }
          return true;
        }
    } // setCurrentRowAtRangeIndex()

    //-------------------------------------------------------------------------
    //  gets the row set's query collection
    //-------------------------------------------------------------------------
    QueryCollection getQueryCollection()
    {
        return this.mViewRowSet.getQueryCollection();
    }

    //-------------------------------------------------------------------------
    //  gets index of current row
    //-------------------------------------------------------------------------
    public int getCurrentRowIndex()
    {
        synchronized(this.getSyncLock())
        {
          activateIteratorState(null, true);
          return this.mCurrentRowIndex;
        }
    } // getCurrentRowIndex()


    //-------------------------------------------------------------------------
    //  gets index of user-specified row
    //-------------------------------------------------------------------------
    public int getRangeIndexOf(Row row)
    {
        synchronized(this.getSyncLock())
        {
          activateIteratorState(null, true);
          if (row == null) return -1;
      
          ViewRowSetImpl rowSet  = this.getRowSetImpl();
          // Rows are matched with equals(), not identity.
          for (int i=0; i < mSize; i++) 
          {
              // compared with equals() rather than ==
              if (row.equals(rowSet.getRow(mTopRowIndex + i)))
                  return i;
          }
          return -1;
        }
    } // getRangeIndexOf()


    //-------------------------------------------------------------------------
    //  gets estimated count of range pages
    //-------------------------------------------------------------------------
    public int getEstimatedRangePageCount()
    {
        int rangeSize = this.getRangeSize();
        // Unlimited range counts as one page. Example: 95 estimated rows with range 10 gives
        // ceil(9.5) = 10 pages.
        return (rangeSize > 0) ?
                   (int)Math.ceil(getRowSetImpl().getEstimatedRowCount()/(double)rangeSize) : 1;
    } // getEstimatedRangePageCount()


    //-------------------------------------------------------------------------
    //  scrolls the range to go to the first row of the passed-in-page
    //  this can be used with the estimated count of range pages or
    //  row count to derive the current page.
    //-------------------------------------------------------------------------
    public int scrollToRangePage(int newViewPage)
    {
        int rangeSize = this.getRangeSize();
        // Pages are 1-based. Example: page 3, range 10, top 5 gives scrollRange(20 - 5) = 15.
        // Pages below 1 or an unlimited range do nothing.
        return (((newViewPage > 0) && (rangeSize >= 1)) ? 
                this.scrollRange(rangeSize*(newViewPage-1) - this.getRangeStart()) : 0);
    } // scrollToRangePage()


    //-------------------------------------------------------------------------
    //  scrolls the range 
    //-------------------------------------------------------------------------
    public int scrollRange(int offset) 
    {
        try
        {
          int increment = 0;
          if (offset == 0) return 0; //nothing to do here ..
      
          // A forward-only row set may scroll only downward.
          if (mViewRowSet.isForwardOnly() && (offset < 0))
            throw new InvalidOperException((Class.forName("oracle.jbo.CSMessageBundle")),
                        "25011", new Object[] {this.mViewRowSet.getName()});
      
          synchronized(this.getSyncLock())
          {
            activateIteratorState(null, true);
            ensureRefreshed();
      
            int rangeStart = mTopRowIndex;

            // don't scroll if range is unlimited
            // or if we are at end of a 0 row range
            if ((mViewSize == -1              ) || 
                (mTopRowIndex>=0 && mSize==0 && offset>0)
               ) return 0;
      
            // don't scroll if complete set is visible
            QueryCollection qc  = mViewRowSet.getQueryCollection();
            // When every row is fetched and already inside the range, there is nowhere to scroll.
            if (qc.isFetchComplete() && (mSize >= this.getFetchedRowCount()))
            {
               return 0;
            }
      
            int origTopIndex = mTopRowIndex;
            ViewRowSetImpl rowSet  = this.getRowSetImpl();            
            int newTopIndex;
      
            if (offset < 0) 
            {
               // fail if upscrolling when already at top
               if (mTopRowIndex <= 0) return 0;
      
               // cannot scroll above the first row
               if ((mTopRowIndex + offset) < 0)
               {
                 increment = -mTopRowIndex;
                 mTopRowIndex = 0;
               }
               // else just scroll by offset
               else
               {
                  mTopRowIndex += offset;
                  increment = offset;
               }
               newTopIndex = mTopRowIndex;
            }      
            else 
            {
               // Forward scroll probes for a row at endOfRange + offset and steps back toward
               // endOfRange until one exists. If none exists past the range, increment stays 0 and
               // nothing moves.
               int endOfRange = mTopRowIndex + mSize - 1;
               newTopIndex = endOfRange;
               int lastIndex = endOfRange + offset;
      
               // do not set top row index if dealing with range paging.
               if (!rowSet.isRangePaging())
               {
                   // fail if downscrolling when nothing available to be fetched
                   if (this.isRangeAtBottom()) 
                       return 0;
         
                   while (true)
                   {
                     if (rowSet.getRow(lastIndex)==null)
                     {
                       // step back towards the current end of range
                       if (--lastIndex > endOfRange)
                         continue;
                     }
                     else if ((mIterMode & 1)==0)
                     {
                       // just scroll by offset
                       increment = offset;
                     }
                     else if (++increment != offset && --lastIndex > endOfRange)
                     {
                       continue;
                     }
                     break;
                   }

                  if (increment > 0) {
                    mTopRowIndex += increment;
                    if ((mIterMode & 1)==0) {
                      mSize = lastIndex - mTopRowIndex + 1;
                    }
                  }
               } else
               {
                 /* In the RangePaging mode, a number of rows to be scroll (the offset) 
                  * is same as a number of rows to be shift in the fetch range.
                  */
                 newTopIndex = mTopRowIndex + offset;
                 increment   = newTopIndex - rangeStart;
               }
            }
      
           // update only if we are in range paging mode
           if (rowSet.isRangePaging())
           {
               rowSet.getQueryCollection().fetchRangeAt(newTopIndex);
               mTopRowIndex = newTopIndex;
           }
      
           // notify only if top index changes.
           if (increment != 0) notifyRangeScrolled(rangeStart);
           // The return value is the distance the top actually moved, which can be smaller than
           // offset or 0. Callers such as scrollToRangePage pass it on.
           return increment;
          }
        }
        catch (Throwable exc) { throw rethrow(exc); }
    } //  scrollRange()

    //-------------------------------------------------------------------------
    //  scrolls the range so that the passed-in row is at the specified
    //  position within the range
    //-------------------------------------------------------------------------
    public int scrollRangeTo(Row row, int rangeIndex) 
    {
      try
      {
        activateIteratorState(null, true);
        
        // if range is unlimited, then nothing to do
        if (mViewSize == -1)
          return 0;

        if (rangeIndex < 0)
          throw new InvalidParamException("ViewRowSetIteratorImpl.scrollRangeTo", 
                                          "rangeIndex", new Integer(rangeIndex), 
                                          "index invalid");

        if (rangeIndex >= mViewSize)
          throw new InvalidParamException("ViewRowSetIteratorImpl.scrollRangeTo", 
                                          "rangeIndex", new Integer(rangeIndex), 
                                          "index outside range");

        if (mViewRowSet.isForwardOnly())
          throw new InvalidOperException((Class.forName("oracle.jbo.CSMessageBundle")),
                                         "25011", new Object[] {this.mViewRowSet.getName()});

        synchronized(this.getSyncLock())
        {
          int topRowIndex = mTopRowIndex;
          ViewRowSetImpl rowSet  = this.getRowSetImpl();
          
          // throw exception if row isn't in collection
          int rowIndex   = rowSet.getQueryCollection().indexOf(row);

          if (rowIndex < 0) {
            throw new InvalidParamException("ViewRowSetIteratorImpl.scrollRangeTo", 
                                            "row", 
                                            row.getClass().getName(), 
                                            "not in the row set");
          }
     
          // find difference and scroll range
          //
          int offset     = rowIndex - mTopRowIndex - rangeIndex;
          return this.scrollRange(offset);
        }
      }
      catch (Throwable exc) { throw rethrow(exc); }
    } //  scrollRangeTo()

    //-------------------------------------------------------------------------
    //  resets the iterator so that the next next() will move to the first row
    //-------------------------------------------------------------------------
    public void reset()
    {
        synchronized(this.getSyncLock())
        {
          activateIteratorState(null, true);
          
          // check for need to notify listeners before reset so we can
          // determine if we need to fire an iterator reset event
          boolean needToNotify = mTopRowIndex > 0 || mCurrentRowSlot != 2;
      
          reset(true);
          
          if (needToNotify)
            this.notifyIteratorReset();
        }
    } // reset()


    private void reset(boolean clearCurrent) 
    {
        // reseting ivar without publishing it to the listeners
        if (mTopRowIndex>0) scrollRange(-mTopRowIndex);
        if (clearCurrent) {
            mCurrentRow      = null;
            mCurrentRowIndex = -1;
            mCurrentRowSlot  = 2;
        }
        // A range that is still empty gets top -1, so the next doFetch(-1) treats the iterator as
        // new and sets the top to 0 only once rows exist.
        mTopRowIndex = (mSize==0) ? -1 : 0;
        mPreviousCurrentRow  = null;
        mPreviousCurrentRowIndex = -1;
    } // reset()


    //-------------------------------------------------------------------------
    //  sets the row set iterator on the first row and returns it
    //-------------------------------------------------------------------------
    public Row first()
    {  
      try
      {
        // Forward-only allows first() only while the range has not moved past the top.
        if (mViewRowSet.isForwardOnly() && mTopRowIndex > 0)
          throw new InvalidOperException((Class.forName("oracle.jbo.CSMessageBundle")),
                      "25011", new Object[] {this.mViewRowSet.getName()});

        synchronized(this.getSyncLock())
        {
          activateIteratorState(null, true);
        
          // if we need to scroll
          try
          {
            if (mTopRowIndex > 0)
              reset(false);
             
            ensureRefreshed();
            // Still unpositioned after the refresh: next() moves onto the first row and positions
            // the range.
            if (mTopRowIndex < 0) next();
            internalSetCurrentRow(0,false);
          }
          catch (JboException ex) { throw ex; }
          catch (Exception ex) { throw new JboException(ex); }
          return this.getCurrentRow();
        }
      }
      catch (Throwable exc) { throw rethrow(exc); }
    } // first()


    //-------------------------------------------------------------------------
    //  sets the row set iterator on the last row and returns it
    //-------------------------------------------------------------------------
    public Row last()
    {
      try
      {
        synchronized(this.getSyncLock())
        {
          try
          {
            ensureRefreshed();
            
            int stopIndex = getRowSetImpl().getRowCount();
            if (stopIndex==0)
              internalSetCurrentRow(-1, false);
            else {
              // The row being left is validated before the range moves to the end.
              validateCurrentRow(stopIndex - 1);

              // no tail fetch if no range size and fetching all
              if (mViewSize != -1) {

                // if more than the current range in set, use last fetched range
                int topIndex = (mTopRowIndex >= 0 ? mTopRowIndex : 0);
                if (stopIndex > topIndex + mViewSize)
                {              
                  int oldTopRowIndex = mTopRowIndex;
                  // FETCH AS NEEDED puts the last row at the bottom of a full window. Example: 23
                  // rows, view 10 gives top 13.
                  if ((mIterMode & 1)==1)
                  {
                    mTopRowIndex = stopIndex - mViewSize;
                  }
                  else 
                  {
                    // FETCH ALL keeps ranges aligned to multiples of the range size. Example: 23
                    // rows, view 10 gives rest 3, top 20, size 3. Exactly 20 rows gives rest 10
                    // and top 10.
                    int rest = stopIndex % mViewSize;
                    if (rest==0) rest = mViewSize;
                    mTopRowIndex = stopIndex - rest;
                    mSize = rest;        
                  }
      
                  if (oldTopRowIndex!=mTopRowIndex) 
                  {
                    notifyRangeScrolled(oldTopRowIndex);
                  }
                } 
                else if (mSize == 0) 
                {
                  // use last range available
                  this.scrollRange(-mViewSize);
                }
              }
              internalSetCurrentRow(stopIndex - 1, false);
            }
          }
          catch (JboException ex) { throw ex; }
          catch (Exception ex) { throw new JboException(ex); }
      
          return this.getCurrentRow();          
        }
      }
      catch (Throwable exc) { throw rethrow(exc); }      
    } // last()


    //-------------------------------------------------------------------------
    //  returns the next row in the rowset; returns null if there's no next row
    //-------------------------------------------------------------------------
    public Row next()
    {
      try
      {
        synchronized(this.getSyncLock())
        {
          try
          {
            activateIteratorState(null, true);
            // no next if already after end
            if (mCurrentRowSlot==3) return null;
          
            ensureRefreshed();
            int nextIndex = this.nextIndex();
            int oldCurrentRowSlot = mCurrentRowSlot;
      
            // The row being left is validated before any scrolling or moving, so a validation
            // failure leaves position and range untouched.
            validateCurrentRow(nextIndex);      
            // The range follows the cursor. At the last slot of the range it scrolls by one.
            // Outside the range it re-centers. Example: top 0, view 10, current 37 gives
            // scrollRange(37 + 1 - 0 - 5) = 33, so the next row, 38, sits at range index 5.
            if (mViewSize>0 && mCurrentRowSlot!=1 && mCurrentRowIndex>=0) 
            {
              // scroll before anything if range reach its end
              if (mCurrentRowIndex == mTopRowIndex + mViewSize - 1) 
                this.scrollRange(1);
              // row is not part of current range, re-center cursor
              else if (mCurrentRowIndex < mTopRowIndex || mCurrentRowIndex >= mTopRowIndex + mViewSize) 
                this.scrollRange(mCurrentRowIndex + 1 - mTopRowIndex - mViewSize/2);
            }

            // there might not be a row at the new index
            if (this.getRowInternal(nextIndex)==null) 
              mCurrentRowSlot = 3;
      
            // set the current row
            this.internalSetCurrentRow(nextIndex, false);
      
            // send an event if the current row slot has changed to after the last row
            // regardless of if there is a current row or not
            if ((mCurrentRowSlot==3) && 
                (oldCurrentRowSlot != 3) && (oldCurrentRowSlot !=0))
            {
              this.notifyNavigation();
            }
      
            return this.getCurrentRow();
          }
          catch (JboException ex) { throw ex; }
          catch (Exception ex) { throw new JboException(ex); }
        }
      }
      catch (Throwable exc) { throw rethrow(exc); }      
    } // next()


    //-------------------------------------------------------------------------
    //  returns the previous row in the rowset; returns null if there's no 
    //  previous row and moves cursor before first row
    //-------------------------------------------------------------------------
    public Row previous()
    {
      try
      {   
        if (mViewRowSet.isForwardOnly())
          throw new InvalidOperException((Class.forName("oracle.jbo.CSMessageBundle")),
                      "25011", new Object[] {this.mViewRowSet.getName()});

        synchronized(this.getSyncLock())
        {
          try
          {      
            ensureRefreshed();
            int oldCurrentRowSlot = mCurrentRowSlot;
      
            int prevIndex;
            // Stepping back is possible only when the cursor is not before the first row, when
            // either the current row was removed (slot 1) or the range is non-empty, and when it
            // is not already on index 0 at the top. Otherwise the cursor moves to before the first
            // row.
            if (mCurrentRowSlot != 2 && (mCurrentRowSlot == 1 || mSize != 0)
                && (mCurrentRowIndex!=mTopRowIndex || mTopRowIndex!=0))
            {
                prevIndex  = this.previousIndex();        
                this.validateCurrentRow(prevIndex);
            }
            else 
            {
              prevIndex = -1;
              if (mCurrentRowSlot!=2) {
                this.validateCurrentRow(prevIndex);
              }
              mCurrentRowSlot = 2;
            }
      
            // The range follows the cursor backward. Example: top 0, view 10, current 37 gives
            // scrollRange(37 - 1 - 0 - 5) = 31, so row 36 sits at range index 5.
            if (mViewSize>0 && mCurrentRowSlot!=1 && mCurrentRowIndex>0) 
            {
              // scroll before anything if range reach its start
              if (mCurrentRowIndex == mTopRowIndex && mTopRowIndex > 0) 
                this.scrollRange(-1);
              // row is not part of current range, re-center cursor
              else if (mCurrentRowIndex < mTopRowIndex || mCurrentRowIndex >= mTopRowIndex + mViewSize) 
                this.scrollRange(mCurrentRowIndex - 1 - mTopRowIndex - mViewSize/2);
            }
            internalSetCurrentRow(prevIndex, false);
          
            // send an event if the current row slot has changed to before the first row
            // regardless of if there is a current row or not
            if ((mCurrentRowSlot==2) && 
                (oldCurrentRowSlot != 2) && (oldCurrentRowSlot !=0))
            {
              this.notifyNavigation();
            }
      
            return this.getCurrentRow();
          }
          catch (JboException ex) { throw ex; }
          catch (Exception ex) { throw new JboException(ex); }
        }
      }
      catch (Throwable exc) { throw rethrow(exc); }      
    } // previous()


    //-------------------------------------------------------------------------
    //  returns true if there's a next row
    //-------------------------------------------------------------------------
    public boolean hasNext()
    {
        synchronized(this.getSyncLock())
        {
          ensureRefreshed();
          // if empty range or at end, indicate there is no next
          // always use internal call since we aren't repositioning
          // the current row, just checking for more rows to move past.
          return (mTopRowIndex == -1 || mCurrentRowSlot == 3) ?
                  false : (this.getRowInternal(this.nextIndex())!=null);
        }
    } // hasNext()


    //-------------------------------------------------------------------------
    //  returns true if there is a previous row
    //-------------------------------------------------------------------------
    public boolean hasPrevious()
    {
      if (this.getViewObject().isForwardOnly())
        return false;

        synchronized(this.getSyncLock())
        { 
          try
          {
            ensureRefreshed();
            // before the first row there is no previous row
            if (mCurrentRowSlot == 2)
              return false;
      
            ViewRowSetImpl rowSet  = this.getRowSetImpl();
            // if range paging and page start > 0, then yes 
            if (rowSet.isRangePaging() && 
                rowSet.getQueryCollection().mPageStart > 0)
              return true;
            return (rowSet.getRow(this.previousIndex())!=null);
          }
          catch (JboException ex)
          {
            // treated as having no previous row
          }
          return false;
        }
    } // hasPrevious()


   //  returns true if we're at the bottom of the current range
   //  will return true if range size is -1 (-1 means all) and all rows are fetched
   public boolean isRangeAtBottom()
   {
       synchronized(this.getSyncLock())
       { 
           ensureRefreshed();

           int topRowIndex = ((mTopRowIndex<0) ? 0 : mTopRowIndex) ;  
           QueryCollection qc  = mViewRowSet.getQueryCollection();
           // Without a query collection the range counts as at the bottom. Otherwise it is at the
           // bottom only when the fetch is complete and the range reaches the last fetched row.
           if (qc==null) return true;
           if (qc.isFetchComplete() && 
               ((topRowIndex+mSize) >= this.getFetchedRowCount()))
               return true;

           return false;
       }
   } // isRangeAtBottom()


   //  returns true if we're at the top of the current range
    public boolean isRangeAtTop()
    {
        synchronized(this.getSyncLock())
        {
            activateIteratorState(null, true);
            return (mTopRowIndex <= 0);
        }
    } // isRangeAtTop()


    //-------------------------------------------------------------------------
    //  gets index of row that would be retrieved on next()
    //-------------------------------------------------------------------------
    public int nextIndex()
    {
      activateIteratorState(null, true);
      // at beginning of iteration, if forward only query,
      // the next row index is the top of the range

      return (mCurrentRowSlot == 3) ? -1 :
             ((mCurrentRowSlot == 2) ? 
               ((mViewRowSet.isForwardOnly() && (mTopRowIndex >= 0)) ? mTopRowIndex : 0)
              : (
                 (mCurrentRowSlot==1) ? mCurrentRowIndex 
                                      : mCurrentRowIndex + 1
                ));
    } // nextIndex()


    //-------------------------------------------------------------------------
    //  gets index of row that would be retrieved on previous()
    //-------------------------------------------------------------------------
    public int previousIndex()
    {
      activateIteratorState(null, true);
      // From after the last row, previous goes to the last fetched row. From slot 1 it goes to the
      // row before the deleted one's index.
      return (mCurrentRowSlot == 2) ? -1 :
                 (mCurrentRowSlot == 3 ? this.getFetchedRowCount() -1 
                  : mCurrentRowIndex - 1);
    } // previousIndex()


    /**
     * returns all rows in current range as an array
     * @return Row[] an array of rows
     */
    public Row[] getAllRowsInRangeInternal(boolean checkRefresh)
    {
        if (mViewRowSet==null) return new Row[0];

        ArrayList lines = new ArrayList();
        synchronized(this.getSyncLock())
        {
          if (checkRefresh) ensureRefreshed();

          // get reference to rowCollection to do the iteration
          // more efficiently
          QueryCollection qc  = this.getQueryCollection();
          // A top of -1 means nothing is positioned yet, so an empty array is returned.
          if (qc != null && mTopRowIndex >= 0)
          {
              int i = 0;
              while (lines.size() < mSize)
                  lines.add((Row)qc.get(mTopRowIndex + i++));
          }
        }

        return (Row[])lines.toArray(new Row[lines.size()]);
    }

    /**
     * returns all rows in current range as an array
     * @return Row[] an array of rows
     */
    public Row[] getAllRowsInRange()
    {
       return getAllRowsInRangeInternal(true);
    }

    /**
     * returns next set of rows to fill range and moves current pointer to the
     * first row in range
     * if already at bottom of set (see isRangeAtBottom), returns an empty
     * array and does not move current pointer
     * @return Row[] an array of rows
     */
    public Row[] getNextRangeSet()
    {
        synchronized(this.getSyncLock())
        { 
            if (this.isRangeAtBottom()) return new Row[0];

            // Before the first row, the current range is returned as it is, without scrolling.
            if (mCurrentRowSlot != 2) 
            {
                // change mode temporarily to scroll by range size
                int mode = getIterMode();
                try {
                    // Iter mode 0 is set temporarily so scrollRange moves by the full range size.
                    // The finally block restores the caller's mode even if scrolling throws.
                    setIterMode(0);
                    scrollRange(mViewSize);
                }
                finally {
                    setIterMode(mode);
                }
            }
            Row[] rows = getAllRowsInRange();
            setCurrentRowAtRangeIndex(0);

            return rows;
        }
    }

    /**
     * returns previous set of rows to fill range and moves current pointer to
     * the last row in range
     * if already at top of set (see isRangeAtTop), returns an empty array
     * and does not move current pointer
     * @return Row[] an array of rows
     */
    public Row[] getPreviousRangeSet()
    {
        synchronized(this.getSyncLock())
        {
          activateIteratorState(null, true);
          if (this.isRangeAtTop()) return new Row[0];

          // After the last row, the current range is returned without scrolling.
          if (mCurrentRowSlot != 3) 
          {
              // change mode temporarily to scroll by range size
              int mode = getIterMode();
              try {
                  setIterMode(0);
                  scrollRange(-mViewSize);
              }
              finally {
                  setIterMode(mode);
              }
          }
          Row[] rows = getAllRowsInRange();
          // On an empty result the index is -1, and setCurrentRowAtRangeIndex returns false
          // without moving.
          setCurrentRowAtRangeIndex(rows.length-1);
          return rows;
        }
    }


    /**
     * returns an Enumeration of rows in current range
     * @return Enumeration
     */
    public Enumeration enumerateRowsInRange()
    {
        synchronized(this.getSyncLock())
        {
          return new Enumeration()
          {
              int count = 0;
              // The rows are captured once, so later scrolling or refreshes do not change what
              // this enumeration returns.
              Row[] rows = ViewRowSetIteratorImpl.this.getAllRowsInRange();
      
              public boolean hasMoreElements()
              {
                  return count < rows.length;
              }
      
              public Object nextElement()
              {
                  synchronized(ViewRowSetIteratorImpl.this.getSyncLock())
                  {
                    if (count >= rows.length)
                        throw new NoSuchElementException("Row enumeration");
                    return rows[count++];
                  }
              }
          };
        }
    } // enumerateRowsInRange()

    /**
     * Creates and initializes a new unattached Row.
     * @return  A new instance of a Row.
     */
    public Row createAndInitRow(AttributeList inAList)
    {
      return mViewRowSet.createAndInitRow(inAList);
    }


    /**
     * Creates a new unattached Row.
     * @return  A new instance of a Row.
     */
    public Row createRow()
      {
      return mViewRowSet.createRow();
    }

    //-------------------------------------------------------------------------
    //  inserts a row in the row set
    //-------------------------------------------------------------------------
    public void insertRow(Row row) {
      synchronized(this.getSyncLock())
      { 
        activateIteratorState(null, true);
        // The default insertion point is the current row's index. Range paging inserts at 0. After
        // the last row, or in forward-only mode, it inserts at the end of the range. Example: top
        // 20, size 5 gives 25.
        int insertionIndex   = mCurrentRowIndex;
        
        // if range paging, add to top of set
        if (mViewRowSet.isRangePaging()) {
          insertionIndex = 0;
        }
        else if (insertionIndex < 0 && 
            3 == mCurrentRowSlot) {
          ensureRefreshed();
          insertionIndex = mTopRowIndex + mSize;
        }
        // add the row as the last row in the range
        else if (mViewRowSet.isForwardOnly())
          insertionIndex = mTopRowIndex + mSize;
        
        // insert at the start when there is no valid index
        if (insertionIndex < 0) insertionIndex = 0;

        // this code inserts the row at the insertion index position
        // and returns where the row was actually inserted in case we need to
        // scroll to that position
        int rowIndex    = mViewRowSet.insertViewRowAt(insertionIndex, (ViewRowImpl)row);
      
        // init current row fields
        this.validateCurrentRow(rowIndex);
        // Forward-only scrolls down so the new row is inside the range before it becomes current.
        if (mViewRowSet.isForwardOnly())
          {
            // scroll past previous bottom to new bottom
            int offset = rowIndex - mTopRowIndex;
            this.scrollRange(offset);
          }
        this.internalSetCurrentRow(rowIndex, false);
    } } // insertRow()

    //-------------------------------------------------------------------------
    //  inserts a row in the row set at the specified position within the range
    //-------------------------------------------------------------------------
    public void insertRowAtRangeIndex(int rangeIndex, Row row) {
      
      try
      {
        synchronized(this.getSyncLock())
        {
          activateIteratorState(null, true);
          // range index could be at most 1 past current last one
          if (rangeIndex < 0 || (mViewSize>0 && rangeIndex > mViewSize))
            throw new InvalidParamException("ViewRowSetIteratorImpl.insertRowAtRangeIndex", 
                                            "rangeIndex", new Integer(rangeIndex), 
                                            "index outside range");
      
          ensureRefreshed();
          if (rangeIndex > mSize)
            throw new InvalidParamException("ViewRowSetIteratorImpl.insertRowAtRangeIndex", 
                                            "rangeIndex", new Integer(rangeIndex), 
                                            "index beyond end of row set");        
          // Only scrollable row sets insert at an absolute position. Others fall back to insertRow
          // at the current position and ignore rangeIndex.
          if (mViewRowSet.isScrollable())
          {
              int topRowIndex = mTopRowIndex > 0 ? mTopRowIndex : 0;
              int index       = topRowIndex + rangeIndex;
              mViewRowSet.insertRowAt(index, (ViewRowImpl)row);
          }
          else
          {
              this.insertRow(row);
          }
        }
      }
      catch (Throwable exc) { throw rethrow(exc); }      
    } // insertRowAtRangeIndex()


  // helper method for removing current row
  void doRemoveCurrentRow(int removeFlag) {
    try
    {
      synchronized(this.getSyncLock())
      {
        activateIteratorState(null, true);
        if (mCurrentRow==null)
          throw new RowNotFoundException(this);
          int rowIndex = mCurrentRowIndex;
      
          // In forward-only mode the row set receives an index relative to the top of the range.
          // notifyRowDeleted converts it back.
          if (mViewRowSet.isForwardOnly() && (mTopRowIndex>0))
            {
              // in a forward only scroll situation, make the index
              // relative to the top of the range
              rowIndex    = rowIndex - mTopRowIndex;
            }
       
        // 0 removes the row, 1 removes it from the collection only, and any other value removes it
        // and retains it.
        if (removeFlag == 0) {
            mViewRowSet.removeRowAt(rowIndex);
        }
        else if (removeFlag == 1) {
            mViewRowSet.removeRowFromCollectionAt(rowIndex);
        } else {
            mViewRowSet.removeRowAndRetainAt(rowIndex);
        }
      }
    } catch (Throwable exc) { throw rethrow(exc); }
  }

    //-------------------------------------------------------------------------
    //  removes the current row
    //-------------------------------------------------------------------------
    public void removeCurrentRow()
    {
      doRemoveCurrentRow(0);
    } // removeCurrentRow()

    //-------------------------------------------------------------------------
    //  removes current row from the collection.
    //-------------------------------------------------------------------------
    public void removeCurrentRowFromCollection()
    {
      doRemoveCurrentRow(1);
    } // removeCurrentRowFromCollection

    //-------------------------------------------------------------------------
    //  removes current row and returns it.
    //-------------------------------------------------------------------------
    public Row removeCurrentRowAndRetain()
    {
      // The row is captured first, since notifyRowDeleted clears mCurrentRow when the current row
      // goes.
      Row retval = getCurrentRow();
      doRemoveCurrentRow(2);
      return retval;
    }

    //-------------------------------------------------------------------------
    //  removes row at specified position within the range
    //-------------------------------------------------------------------------
    public void removeRowAtRangeIndex(int rangeIndex) 
    {
      synchronized(this.getSyncLock())
      { 
        activateIteratorState(null, true);
        // In forward-only mode the range index is passed as is, matching the relative indexing of
        // doRemoveCurrentRow.
        int index  = this.getRowSetImpl().isForwardOnly() ? rangeIndex : rangeIndex + mTopRowIndex;
        mViewRowSet.removeRowAt(index);
      }
    } // removeRowAtRangeIndex()


    /**
     * Create a detail rowset based upon the specified
     * view link definition name
     */
    public RowSet createDetailRowSet(String rowSetName, String attrName)
    {
        synchronized(this.getSyncLock())
        {
          ViewLinkDefImpl vldi = ViewLinkDefImpl.findDefObject(attrName);
          // Returns null when the link definition is unknown or its source is not this view
          // object's definition.
          if (vldi == null || 
              vldi.getSourceOwner() != 
              ((ViewObjectImpl)getRowSetImpl().getViewObject()).getViewDef())
            return null;

          ViewObjectImpl rawVOI = this.findDetailViewObject((ViewDefImpl)vldi.getDestinationOwner(),
                                                            vldi);

          ViewRowSetImpl rowSet = new ViewRowSetImpl(rawVOI,
                                                   rowSetName,
                                                   this);
          // Touching the default iterator creates the new row set's iterators right away.
          rowSet.getDefaultRowSetIterator(); //to force all iterators to be created
          return(rowSet);
        }
    }


   //-----------------------------------------------------------------------
   //    inner class, pairs a detail row set with its query time-stamp
   //-----------------------------------------------------------------------
 class DetailQueryTS    
 {
    /**
     * Pairs a detail row set with the query timestamp it had when the snapshot was taken, so
     * notifyDetailRowSets can tell whether it was requeried since.
     */
    ViewRowSetImpl    mRS;
    int         mQueryTS;

    DetailQueryTS(ViewRowSetImpl rowSet) {
        mRS      = rowSet;
        mQueryTS = rowSet.getQueryTS();
    }
 }
 
    /**
     * Register a detail rowset to this view rowset
     * info.
     */
    protected void addDetailViewRowSet(RowSet rowSet)
    {
      synchronized(this.getSyncLock())
      {
        /**
         * Whenever a new detail rowset is added, we need to turn on event
         * propagation in this master rowset.
         */
        ((ViewObjectImpl)this.getViewObject()).propagateEvent(ViewObjectImpl.EVENT_PROPAGATION_UPDATE);
        mDetailRowSets.add(rowSet);
      }
    }

    /**
     * Remove a detail rowset from this view rowset
     * info.
     */
    protected void removeDetailViewRowSet(RowSet rowSet)
    {
        // protect against being called when deregistration done while
        // closing (detail) viewobject.
        if (mViewRowSet == null || this.getViewObject() == null)
        {
            return;
        }
        synchronized(this.getSyncLock())
        {
          mDetailRowSets.remove(rowSet);
        }
    }

    /**
     * Get the detail rowsets. If they haven't been created
     * iterating over this list will cause them to get created.
     */
    public RowSet[] getDetailRowSets()
    {
      synchronized(this.getSyncLock())
      {
        // Only the default iterator touches the destinations' default row sets, which registers
        // them as details here before the snapshot array is built.
        if (mViewRowSet.getDefaultRowSetIterator() == this)
        {
          ViewObjectImpl vo = (ViewObjectImpl)getViewObject();
          
          ViewLink[] viewLinks = vo.getViewLinks();
    
          for (int i = 0; i < viewLinks.length; i++)
          {
            if (viewLinks[i].getSource() == this.getViewObject())
            {
              // touching the default row set makes sure the detail row set exists
              ((ViewObjectImpl)viewLinks[i].getDestination()).getDefaultRowSet();
            }
          }
        }

        return (RowSet[])mDetailRowSets.
                         toArray(new RowSet[mDetailRowSets.size()]);
      }
    }

    //-------------------------------------------------------------------------
    //  gets index of the top of the range 
    //-------------------------------------------------------------------------
    public int getRangeStart() 
    {
      synchronized(this.getSyncLock())
      { 
          activateIteratorState(null, true);
          return mTopRowIndex;
      }
    } // getRangeStart()


    //-------------------------------------------------------------------------
    //  sets index of the top of the range 
    //-------------------------------------------------------------------------
    public int setRangeStart(int rangeStart) 
    {
      return setRangeStartWithRefresh(rangeStart, true);
    } // setRangeStart()


    /**
     * allows the user of the iterator to force a refresh of the 
     * collection.  It is internal, non api
     */
    int setRangeStartWithRefresh(int rangeStart, boolean requestRefresh) 
    {
      synchronized(this.getSyncLock())
      { 
        if (requestRefresh) ensureRefreshed();
        // rangeStart is an absolute row index, so the offset is measured from the current top,
        // with -1 treated as 0. Example: top 20, start 50 gives scrollRange(30).
        this.scrollRange(rangeStart - ((mTopRowIndex<0) ? 0 : mTopRowIndex));
        return mTopRowIndex;
      }
    } // setRangeStartWithRefresh()


    //-------------------------------------------------------------------------
    //  returns true if the current range we display is refreshed
    //-------------------------------------------------------------------------
    public boolean isRefreshed() 
    {
      return !mRefreshNeeded;
    } // isRefreshed()


    //-------------------------------------------------------------------------
    //  makes sure the data in the current range is up to date
    //-------------------------------------------------------------------------
  private void ensureRefreshed() 
  {
    // The flag is captured before the early returns, so a refresh event is fired only when a
    // refresh was pending on entry.
    boolean oldRefreshNeeded = mRefreshNeeded;

    if (mViewRowSet==null) return;

    synchronized(this.getSyncLock())
    { 
      activateIteratorState(null, true);
    
      if (!mViewRowSet.isExecuted())
      {
        boolean notifiedRefresh = mViewRowSet.isNotifiedRefresh();
        mViewRowSet.execute(false, false);
        // When execute was not preceded by a notified refresh, the range is left unfetched and
        // mRefreshNeeded keeps its value.
        if (!notifiedRefresh) return;
      }
    
      // When no refresh is pending and the iterator is already positioned, rows are appended from
      // the end of the range. Otherwise the range is rebuilt from its top via doFetch(-1).
      if (!mRefreshNeeded && (mSize != 0 || mCurrentRowSlot != 2)) 
      {
        this.doFetch(mTopRowIndex + mSize);
      }
      else 
      {
        this.doFetch(-1);
      }
    
      // mRefreshNeeded must be false before notifyRangeRefreshed runs. Building the refresh event
      // calls getAllRowsInRange, which re-enters this method. With the flag cleared, that nested
      // pass only tops up the range and fires no second refresh event.
      mRefreshNeeded = false;
    
      // notify listeners this range was refreshed
      if (oldRefreshNeeded)
      {
        this.notifyRangeRefreshed();
      }
    }
  }

    //-------------------------------------------------------------------------
    //  checks if specified offset is included in the range
    //-------------------------------------------------------------------------
    private void ensureInRange(int rangeIndex) 
    {
      try
      {
        if (rangeIndex >= mSize)
          throw new InvalidParamException("ViewRowSetIteratorImpl.ensureInRange", 
                                          "rangeIndex", new Integer(rangeIndex), 
                                          "index outside range");
      }
      catch (Throwable exc) { throw rethrow(exc); }      
    }


    //-------------------------------------------------------------------------
    //  fetches data, limiting the result set to current range if specified
    //-------------------------------------------------------------------------
    private void doFetch(int start) 
    {     
      // A full range is never extended. With mViewSize -1 (unlimited) this guard never applies.
      if (mViewSize != -1 && mSize >= mViewSize) return;
      
      int index  = start;
                        
      // With start -1 the range is recounted from its top, or from 0 when the iterator is brand
      // new. Example: mViewSize 10, top 20, rows up to index 24 exist, so mSize becomes 5. With
      // start = top + mSize, counting continues from the current end instead.
      if (start == -1) 
      {
        // reinit size; we could have changed rows at top of range
        mSize = 0;
        index    = (mTopRowIndex==-1) ? 0 : mTopRowIndex;
      }
      while (this.getRowSetImpl().getRow(index++)!=null) 
      {
        mSize++;
        // break when current range size reached
        if (mViewSize != -1 && mSize >= mViewSize) 
            break;                
      }

      // if mtopindex == -1 (brand new iterator) and more than 0 rows, then set to 0
      if ((start==-1) && (mTopRowIndex==-1) && (mSize>0)) 
          mTopRowIndex = 0;
    }


    //-------------------------------------------------------------------------
    //  refreshes (needs to be done after refreshing data in collection)
    //-------------------------------------------------------------------------
    protected void refresh(boolean reinit, boolean flush)
    {
        // Reinit drops the position, any pending activation state and all queued row events. Flush
        // refetches at once.
        if (reinit) 
        {
            mRefreshNeeded      = true;
            mSize               = 0;
            mTopRowIndex        = -1;
            mCurrentRow         = null;
            mCurrentRowIndex    = -1;
            mPreviousCurrentRow = null;
            mPreviousCurrentRowIndex = -1;
            mCurrentRowSlot     = 2;
            mIteratorState      = null;

            // remove queued row events
            mRowEvents.clear();        
        }

        if (flush) 
        {
            ensureRefreshed();
        }
    }

    //-------------------------------------------------------------------------
    //  accessors for private fields needed from other classes
    //-------------------------------------------------------------------------

    private RowSetIterator getExposedObject() 
    {
        // Events of a default iterator carry the row set as their source, so listeners see the
        // object the row set exposes.
        return mIsDefaultRSI ? this.getRowSet() : this;
    } // getExposedObject()

    private void notifyRangeScrolled(int oldRangeStart) 
    {
      if (this.hasListeners()) {
        this.fireRangeScrolled(new ScrollEvent(this.getExposedObject(), oldRangeStart));
      }
    } // notifyRangeScrolled()



    //-------------------------------------------------------------------------
    //  records info about a row insertion, used by listeners
    //-------------------------------------------------------------------------
    void notifyRowInserted(Row row, int collectionIndex, boolean affectedRange) {
      Row theRow = getTheRow(row); 
      // Insert and delete notifications come in two calls. With affectedRange true, indexes are
      // adjusted and an event is queued per row. With false, the queued event of that row is taken
      // and delivered.
      if (!affectedRange)
      {
        this.deliverRowInsertedEvent(theRow);
        return;
      }

      // adjust index of current if necessary
      if (collectionIndex <= mCurrentRowIndex)  mCurrentRowIndex++;
      if (collectionIndex <= mPreviousCurrentRowIndex) 
          mPreviousCurrentRowIndex++;


      if (mTopRowIndex < 0) mTopRowIndex = 0;  // construct if empty

      if (collectionIndex < mTopRowIndex) 
      {
        // the inserted row shifts the top of the range
        mTopRowIndex++;
      }

      int oldSize = mSize;
      // grow the range only if the row falls inside it and the range isn't full
      if (collectionIndex >= mTopRowIndex && 
          (mViewSize == -1 || collectionIndex < (mTopRowIndex + mViewSize)) )
      {
        if (mViewSize == -1 || mSize < mViewSize)
          mSize++;
      }
      this.addRowEvent(theRow, new InsertEvent(this.getExposedObject(), theRow, 
                                               collectionIndex, oldSize, mSize)); 
    } // notifyRowInserted()


    //-------------------------------------------------------------------------
    //  delivers a queued row insertion event to listeners
    //-------------------------------------------------------------------------
    private void deliverRowInsertedEvent(Row row)
    {
      try
      {
        InsertEvent ie = (InsertEvent)getRowEvent(row, 
                                                  Class.forName("oracle.jbo.InsertEvent"));
        if (ie == null) return;

        if (this.hasListeners())
          this.fireRowInserted(ie);
      }
      catch (Throwable exc) { throw rethrow(exc); } 
    } // deliverRowInsertedEvent()


    //-------------------------------------------------------------------------
    //  records info about a row deletion, used by listeners
    //-------------------------------------------------------------------------
    void notifyRowDeleted(Row row, int collectionIndex, boolean affectedRange, boolean isRemoved)
    {
        Row theRow = getTheRow(row); 

        // In forward-only mode, collection indexes arrive relative to the top of the range (see
        // doRemoveCurrentRow) and are made absolute here.
        if (mViewRowSet.isForwardOnly() && mTopRowIndex > 0)
          collectionIndex += mTopRowIndex;

        // A deletion that did not affect the range only delivers the queued DeleteEvent and then,
        // outside forward-only mode, repairs the range.
        if (!affectedRange)
        {
            // row outside the range: just deliver the queued event
            if (mViewSize != -1 && 
                (collectionIndex < mTopRowIndex || 
                 collectionIndex > (mTopRowIndex + mViewSize))
               )
            {
              this.deliverRowDeletedEvent(theRow);
              return;
            }
            // full or unlimited (-1) range
            else
            {
              // refill the range if it is no longer full
              if (mViewSize != -1 && mSize < mViewSize)
              {
                  this.doFetch(mTopRowIndex + mSize);
              }
              this.deliverRowDeletedEvent(theRow);
            }

            if (!mViewRowSet.isForwardOnly())
            {
              // in mode FETCH AS NEEDED, check if still element at range bottom
              if ((mIterMode & 1)==1 && mViewSize!=-1 && mTopRowIndex>0) 
              {
                  int index = (mSize==mViewSize) ? mTopRowIndex + mSize - 1 : mTopRowIndex + mSize;
                  if (this.getRowSetImpl().getRow(index)==null)
                    this.scrollRange(-1);
              }
      
              // in mode FETCH ALL, scroll back a whole range when the range is empty
              else if (((mIterMode & 1)==0) && 
                       (mViewSize!=-1 && mSize==0))
              {
                this.scrollRange(-mViewSize);
              }
            }
      
            return;
        }


     ////////////////////////////////////////////////////////////////
     // the following code is executed when affectedRange is true  //
     ////////////////////////////////////////////////////////////////
     
     // mark current row null & slot
     if (row != null && row.equals(mCurrentRow)) {
         // When the current row itself is deleted, mCurrentRowIndex is kept and the slot becomes
         // 1, so next() returns the row that now occupies that index.
         mCurrentRowSlot = 1;
         mCurrentRow     = null;
     }

      //
      // decrement indexes of current and previous current
      //
      if (collectionIndex < mCurrentRowIndex) {
          mCurrentRowIndex--;
      }
      if (collectionIndex < mPreviousCurrentRowIndex) {
          mPreviousCurrentRowIndex--;
      }

      //
      // decrement topIndex if the deleted row was above the range
      //
      if (mTopRowIndex > 0 && (collectionIndex < mTopRowIndex)) {
          mTopRowIndex--;
      }

      int oldSize = mSize;
      // The range shrinks only when the deleted row was inside [top, top + mSize).
      if (collectionIndex >= mTopRowIndex && collectionIndex < mTopRowIndex + mSize) {
          mSize--;
      }

      this.addRowEvent(theRow, new DeleteEvent(this.getExposedObject(), 
                                               theRow, 
                                               collectionIndex, 
                                               oldSize, mSize, isRemoved));  

    } // notifyRowDeleted()

    //-------------------------------------------------------------------------
    // Deliver a queued row deleted event to listeners and detail row sets.
    //-------------------------------------------------------------------------
    private void deliverRowDeletedEvent(Row row)
    {
       try
       {
         DeleteEvent de = (DeleteEvent)getRowEvent(row,
                                                   Class.forName("oracle.jbo.DeleteEvent"));
         if (de == null) return;

         // Detail query timestamps are taken before listeners are fired, so a listener's requery
         // of a detail is detected and not repeated.
         DetailQueryTS[] detailRowSets = null;
         if (mDetailRowSets != null) detailRowSets = getDetailQueryTSs();

         if (this.hasListeners())
           this.fireRowDeleted(de);
 
         if (detailRowSets != null)
         {
           notifyDetailRowSets(de, detailRowSets);
         }
       }
       catch (Throwable exc) { throw rethrow(exc); } 
    } // deliverRowDeletedEvent

    //-------------------------------------------------------------------------
    //  records info about a row update, used by listeners
    //-------------------------------------------------------------------------
    void notifyRowUpdated(Row[] rows, int[] attrIndices) 
    {
      if (!this.hasListeners() && mDetailRowSets == null)
        return;
      for (int ii = 0; ii < rows.length; ii++)
      {
        Row row = rows[ii];
        int  rangeIndex     = this.getRangeIndexOf(row);
        
        // Rows inside the range are reported with their range index. The current row outside the
        // range is reported with index -1.
        if (rangeIndex != -1 || row == mCurrentRow)
        {
          this.fireRowUpdated(rangeIndex, row, attrIndices);
        }
      }
    } // notifyRowUpdated()


    //========================================================================
    //========================================================================
    //  PRIVATE METHODS
    //========================================================================
    //========================================================================


    //-------------------------------------------------------------------------
    //  finds the view link definition by src and dest vo
    //-------------------------------------------------------------------------
    ViewLinkDefImpl findViewLinkDef(ViewObject srcRS, ViewObject destRS) 
    {
        ViewLink[] viewLinks = ((ViewObjectImpl)this.getViewObject()).getViewLinks();

        for (int i = 0; i < viewLinks.length; i++) 
        {
            if (viewLinks[i].getSource() == srcRS && 
                viewLinks[i].getDestination() == destRS)
            {
              return ((ViewLinkImpl)viewLinks[i]).getViewLinkDef();
            }
        }
        return null;
    } // findViewLinkDef()

    //-------------------------------------------------------------------------
    //  finds the detail view object of this view object for the given link
    //-------------------------------------------------------------------------
    private ViewObjectImpl findDetailViewObject(ViewDefImpl destDef, ViewLinkDefImpl linkDef)
    {
        ViewLink[] viewLinks = ((ViewObjectImpl)this.getViewObject()).getViewLinks();

        for (int i = 0; i < viewLinks.length; i++)
        {
            if (viewLinks[i].getSource() == this.getViewObject() &&
                ((ViewLinkImpl)viewLinks[i]).getViewLinkDef() == linkDef)
            {
              return (ViewObjectImpl)viewLinks[i].getDestination();
            }
        }
        return null;
    } // findDetailViewObject()

    //-------------------------------------------------------------------------
    //  validates the row currently pointed at the collection index if it has
    //  changed.
    //-------------------------------------------------------------------------
    private void validateCurrentRow(int nextIndex)
    {
      // only validate if the current row has changed and the 
      // current row hasn't been removed.  we also check to see
      // if we are doing row validation for this rowset iterator
      if (mCurrentRowIndex != nextIndex && mCurrentRow != null && 
          mRowValidation)
      {
        mCurrentRow.validate();
      }
    } // validateCurrentRow()


    //-------------------------------------------------------------------------
    //  sets current row and index and fires a navigation event if it changed
    //-------------------------------------------------------------------------
    private boolean internalSetCurrentRow(int rowIndex, boolean reportError) 
    {
      // get the row at the desired index
      Row row = (rowIndex < 0) ? null : this.getRowInternal(rowIndex);
      // if row is null, set row index properly
      if (row == null)
      {
        rowIndex = -1;
        // if reporting an error, return false
        if (reportError) return false;
      }
    
      // only publish the change if the row or its index differs
      if (mCurrentRow != row || 
          (mCurrentRow!=null && mCurrentRowIndex!=rowIndex)
         ) 
      {
        mPreviousCurrentRow      = mCurrentRow;            
        mPreviousCurrentRowIndex = mCurrentRowIndex;
        mCurrentRow              = row;
        mCurrentRowIndex         = rowIndex;
        // if a valid row, then on a row
        if (row!=null) mCurrentRowSlot = 0;
        this.notifyNavigation();
      }
       
      return true;
    } // internalSetCurrentRow()


    //-------------------------------------------------------------------------
    //  gets the row for the specified position
    //-------------------------------------------------------------------------
    private Row getRowInternal(int rowIndex)
    {
      ViewRowSetImpl rowSet  = this.getRowSetImpl();

      return rowSet.getRow(rowIndex);
    } // getRowInternal()


    /**
     * Notifies the detail rowsets that the master rowset has changed
     * so they can decide whether to requery themselves
     */
    void notifyDetailRowSets(JboEvent event, DetailQueryTS[] detailQueryTSs)
    {
      if (mDetailRowSets == null || mDetailRowSets.size() == 0) return;

      for (int i = 0, size = mDetailRowSets.size(); i < size; i++)
      {
        Object obj = mDetailRowSets.get(i);
        ViewRowSetImpl detailRowSet = 
          (ViewRowSetImpl)((obj instanceof ViewObjectImpl 
                              ? ((ViewObjectImpl)obj).getDefaultRowSet()
                              : obj));
        boolean needsRefresh = true;

        for (int k = 0; k < detailQueryTSs.length; k++)
        {
          if (detailQueryTSs[k].mRS == detailRowSet)
          {
            // refresh only if the detail hasn't been requeried meanwhile
            needsRefresh = (detailQueryTSs[k].mQueryTS == 
                             detailRowSet.getQueryTS());
            if (needsRefresh)
            {
              if (detailRowSet.mDefaultView != null)
               needsRefresh = (detailRowSet.mDefaultView.mIteratorState == null);
            }
            break;
          }
        }

        if (needsRefresh)
        {
          detailRowSet.refreshRowSet(event);
        }
      } // for

    }

    /**
     * retrieve detail rowset and their query time stamp
     */
    DetailQueryTS[] getDetailQueryTSs()
    {
      if (mDetailRowSets == null || mDetailRowSets.size() == 0) return null;

      int size = mDetailRowSets.size();
      DetailQueryTS[] detailQueryTSs = new DetailQueryTS[size];
      for (int i = 0; i < size; i++)
      {
        Object obj = mDetailRowSets.get(i);
        detailQueryTSs[i] = new DetailQueryTS((ViewRowSetImpl)(obj instanceof ViewObjectImpl
                                                 ? ((ViewObjectImpl)obj).getDefaultRowSet()
                                                 : obj));
      }

      return(detailQueryTSs);
    }


    private RangeRefreshEvent buildRangeRefreshEvent()
    {
      return new RangeRefreshEvent(this.getExposedObject(),
                                   mTopRowIndex,
                                   mSize,
                                   this.getAllRowsInRange());
    }

    void notifyRangeRefreshed()
    {
        DetailQueryTS[] detailQueryTSArray;
        
        // watch against the case where we have no listeners from a UI, 
        // but another rowset iterator may need to be refreshed.
        detailQueryTSArray = (mDetailRowSets == null) ?
                             null : getDetailQueryTSs();
        
        RangeRefreshEvent refreshEvent = null;
        
        if (this.hasListeners())
        {
            if (refreshEvent == null)
            {
              refreshEvent = buildRangeRefreshEvent();
            }
            this.fireRangeRefreshed(refreshEvent);
        }
        
        if (detailQueryTSArray != null)
        {
            if (refreshEvent == null)
            {
                refreshEvent = buildRangeRefreshEvent();
            }
            notifyDetailRowSets(refreshEvent, detailQueryTSArray);                                                       
        }
    }


    //-------------------------------------------------------------------------
    //  creates and fires a navigation event
    //-------------------------------------------------------------------------
    private NavigationEvent buildNavigationEvent()
    {
      return new NavigationEvent(this.getExposedObject(), this.getTheRow(mPreviousCurrentRow), this.getCurrentRow());
    }

    void notifyNavigation()
    {
      DetailQueryTS[] detailQueryTSArray;
        
      // watch against the case where we have no listeners from a UI, 
      // but another rowset iterator may need to be refreshed.
      detailQueryTSArray = (mDetailRowSets == null) ?
                             null : getDetailQueryTSs();
        
      NavigationEvent nEvent = null;
        
      if (this.hasListeners()) 
      {
        if (nEvent == null)
        {
          nEvent = buildNavigationEvent();
        }
        this.fireNavigationEvent(nEvent);
      }
      
      if (detailQueryTSArray != null)
      {
          if (nEvent == null)
          {
              nEvent = buildNavigationEvent();
          }
          notifyDetailRowSets(nEvent, detailQueryTSArray);                                                       
      }
    }

    //-------------------------------------------------------------------------
    //  creates and fires an update event
    //-------------------------------------------------------------------------
    private UpdateEvent buildUpdateEvent(int rowIndex, Row row, 
                                         int[] changedAttributes) 
    {
        return new UpdateEvent(this.getExposedObject(), 
                               this.getTheRow(row), rowIndex, changedAttributes);
    }

    public void fireRowUpdated(int rowIndex, Row row, int[] changedAttributes)
    {
        DetailQueryTS[] detailQueryTSArray;

        // watch against the case where we have no listeners from a UI, 
        // but another rowset iterator may need to be refreshed.
        detailQueryTSArray = (mDetailRowSets == null) ?
                             null : getDetailQueryTSs();

        UpdateEvent uEvent = null;
        
        if (this.hasListeners())
        {
            if (uEvent == null)
            {
              uEvent = this.buildUpdateEvent(rowIndex, row, changedAttributes);
            }
            this.fireRowUpdated(uEvent);
        }
        
        if (detailQueryTSArray != null)
        {
            if (uEvent == null)
            {
                uEvent = this.buildUpdateEvent(rowIndex, row, changedAttributes);
            }
            notifyDetailRowSets(uEvent, detailQueryTSArray);                                                       
        }
    } // fireRowUpdated()

    //-------------------------------------------------------------------------
    //  creates a rowset management event for an iterator reset
    //-------------------------------------------------------------------------
    private RowSetManagementEvent buildRowSetManagementEvent() 
    {
        return new RowSetManagementEvent(this.getExposedObject(), 0);
    }

    //-------------------------------------------------------------------------
    //  creates and fires an iterator reset event
    //-------------------------------------------------------------------------
    void notifyIteratorReset() 
    {
        DetailQueryTS[] detailQueryTSArray;

        // watch against the case where we have no listeners from a UI, 
        // but another rowset iterator may need to be refreshed.
        detailQueryTSArray = (mDetailRowSets == null) ? null : getDetailQueryTSs();

        RowSetManagementEvent rsEvent = null;
        
        if (this.hasManagementListeners())
        {
            if (rsEvent == null)
            {
              rsEvent = this.buildRowSetManagementEvent();
            }
            this.fireMgmtIteratorReset(rsEvent);
        }
        
        if (detailQueryTSArray != null)
        {
            if (rsEvent == null)
            {
                rsEvent = this.buildRowSetManagementEvent();
            }
            notifyDetailRowSets(rsEvent, detailQueryTSArray);                                                       
        }
    } // notifyIteratorReset()


    //-------------------------------------------------------------------------
    //  Returns the first iterator whose view object's primary entity
    //  definition is the entity definition of the passed-in entity row.
    //-------------------------------------------------------------------------
    public static RowSetIterator findRSIForEntity(
      RowSetIterator[] viewRowsets, 
      Row row)
    {
      EntityDefImpl entityDef = ((EntityImpl)row).getEntityDef();
      for (int i = 0; i < viewRowsets.length; i++) 
      {
          // Matches on the first entity definition of each view object. Every element must be a
          // ViewRowSetIteratorImpl, and the row must be an EntityImpl.
          if (((ViewObjectImpl)((ViewRowSetIteratorImpl)viewRowsets[i]).getViewObject()).getEntityDef(0) == entityDef)
                return viewRowsets[i];
      }
      return null;
    } // findRSIForEntity()


    //-------------------------------------------------------------------------
    //  finds a row by previously saved entity handle
    //-------------------------------------------------------------------------
    public Row[] findByEntity(int entityHandle, int maxRowsToFind) 
    {  
      try
      {
        synchronized(this.getSyncLock())
        { 
          ViewObjectImpl vo = (ViewObjectImpl)this.getViewObject();

          EntityImpl entity  = (EntityImpl)((ApplicationModuleImpl)vo.getApplicationModule()).
                                 getEntityRowFromHandle(entityHandle);

          EntityDefImpl ed  = entity.getEntityDef();

          // The handle must resolve to an entity of this view object's first entity definition.
          // Otherwise an InvalidOperException is thrown.
          if (vo.getEntityDef(0) != ed) 
            throw new InvalidOperException((Class.forName("oracle.jbo.CSMessageBundle")),
                                           "25012",
                                           new Object[]{vo.getName(),
                                           ed.getName()});

          return this.findByKey(entity.getKey(), maxRowsToFind);
        }
      }
      catch (Throwable exc) { throw rethrow(exc); }      
    } // findByEntity()
 


    /*
     * Returns the queued event of the given class for the specified row.
     * If such an event exists, it's removed from the event queue.
     */
     private Object getRowEvent(Row row, Class eventClass)
    {
        ArrayList curEvents  = (ArrayList)mRowEvents.get(row);
        if (curEvents == null) return null;

        int     ii  = 0;
        Object  evt = null;
        // Only the first queued event of the given class is taken. The row's entry is dropped once
        // its list is empty, so the map does not keep rows with nothing pending.
        for (ii = 0; ii < curEvents.size(); ii++)
        {
          if (eventClass.isInstance(curEvents.get(ii)))
          {
              evt = curEvents.get(ii);
              curEvents.remove(ii);
              break;
          }
        }

      // remove the row entry if we no longer have event's queued.
      if (curEvents.size() == 0) mRowEvents.remove(row);

      return evt;
    } // getRowEvent()



    /*
     * Queues a pending event for the row.
     */
     private void addRowEvent(Row row, Object evt)
    {
      ArrayList curEvents  = (ArrayList)mRowEvents.get(row);
      // row not found in the queue, so create a new ArrayList for it
      if (curEvents == null)
      {
          curEvents = new ArrayList();
          mRowEvents.put(row, curEvents);
      }

      // queue up the event to be broadcast
      curEvents.add(evt);
    }

    //===========================================================================
    //===========================================================================
    //  INSTANCE FIELDS
    //===========================================================================
    //===========================================================================
    int               mTopRowIndex;                        // user's top index in the range
    /**
     * mTopRowIndex -1 means the range is not positioned yet. mSize is the number of rows actually
     * in the window, at most mViewSize unless that is -1.
     */
    int               mSize           = 0;                 // user's size of the range (fetched rows)
    private int       mCurrentRowIndex;                    // user's current position as an index into collection
    private Row        mPreviousCurrentRow;
    private int       mPreviousCurrentRowIndex;
    private boolean   mRefreshNeeded;                      // true if the range needs to be refetched
    private int       mBeyondAbsIndex = -1;
    /**
     * 0 on a row, 1 on a deleted current row, 2 before the first row, 3 after the last row.
     */
    private int       mCurrentRowSlot = 2;                 // current row slot
    private int       mIterMode;
    private int       mSuppressEvents = 0;
    private HashMap   mRowEvents = new HashMap(4);         // list of queued row events per row

    static final String MTH_scrollRangeTo = "ViewRowSetIteratorImpl.scrollRangeTo";
    static final String MTH_insertRowAtRangeIndex = "ViewRowSetIteratorImpl.insertRowAtRangeIndex";
    static final String MTH_ensureInRange = "ViewRowSetIteratorImpl.ensureInRange";


    IteratorStateHolder   mIteratorState              = null;

    void setIteratorActivationRequired(IteratorStateHolder iState)
    {
      mIteratorState = iState;
    }

    public final void activateIteratorState(Element ie, boolean withCurrRowUpd)
    {
      if (mViewRowSet==null || mViewRowSet.mQRef==null) return;

      mViewRowSet.activateRowSetState();

      if (mIteratorState==null) return;

      synchronized(this.getSyncLock())
      { 
        ViewObjectImpl _vo = mViewRowSet.mQRef;

        // clear the pending state first so it is only activated once
        IteratorStateHolder iteratorStateHolder = mIteratorState;
        // The pending state is cleared before anything else runs. setIterMode,
        // setRangeStartWithRefresh, scrollRange, getRangeIndexOf and setCurrentRow all call
        // activateIteratorState again, and with the field already null those nested calls stop
        // after activateRowSetState instead of activating the same state twice.
        mIteratorState      = null;

        //
        // first set iterator mode 
        //
        setIterMode(iteratorStateHolder.mIterMode);

        Key currRowKey = iteratorStateHolder.getCurrentRowKey(this.getViewObject().
                                                              getKeyAttributeDefs());

        // activate the master view object first
        String masterViewName = iteratorStateHolder.mMasterViewName;
        if ( masterViewName!=null && masterViewName.length()>0 )
        {
            ((ViewObjectImpl)((ApplicationModuleImpl)mViewRowSet.mQRef.getApplicationModule()).doFindViewObject(masterViewName)).
                            activateIteratorState(null, withCurrRowUpd);
        }

        if (ie!=null)
          _vo.activateNewRowTracker(mViewRowSet,ie);

        ViewRowImpl row = null;
        // The row set is re-executed here only if the saved state records that it had been
        // executed and it is not executed now.
        if (iteratorStateHolder instanceof RowSetStateHolder && ((RowSetStateHolder)iteratorStateHolder).mExecuted && !mViewRowSet.isExecuted()) {
            mViewRowSet.execute(false, true, true, false,null);
        }

        // use the executed parameters while activating, restore them afterwards
        ArrayList userParamsBack = mViewRowSet.mUserParams;
        Object[] curParamsBack = mViewRowSet.mParamValues;
        boolean paramChangedBack = mViewRowSet.mParamsChanged;
        mViewRowSet.mUserParams=mViewRowSet.mExecuteUserParams;
        mViewRowSet.mParamValues=mViewRowSet.mExecuteParamValues;

        if (currRowKey != null)
          row = _vo.activateCurrentRow(this, mViewRowSet, currRowKey);

        // The range size is taken from the saved state before the range start is applied, so
        // setRangeStartWithRefresh scrolls using the saved size.
        mViewSize = iteratorStateHolder.mRangeSize;

        if (iteratorStateHolder.mRangeStart>-1) 
          this.setRangeStartWithRefresh(iteratorStateHolder.mRangeStart, false);

        mViewRowSet.mUserParams = userParamsBack;
        mViewRowSet.mParamValues = curParamsBack;
        mViewRowSet.mParamsChanged = paramChangedBack;

        if ((row != null)) 
        {
          // scroll range here if needed (if the row is not in the current range)
          int rawIndex = this.getRangeIndexOf(row);
          // The range is moved to put the activated current row at range index 0 only when no
          // range start was restored and the row is not already inside the range.
          if (this.getRangeStart()==-1 && (rawIndex < 0 || rawIndex >= this.getRangeSize()))
            this.scrollRangeTo(row, 0);

          this.notifyRangeRefreshed();

          this.setCurrentRow(row);
        } 

        if (isDefaultRSI()) 
        {        
            if (mViewRowSet.isDefaultRS())
              _vo.activateState(row, ie);
            else 
              _vo.activateState(mViewRowSet, row, ie);
        }

        // keep the state pending when the current row is not to be updated
        if (!withCurrRowUpd)
          mIteratorState = iteratorStateHolder;
      }
    }


   /**
    * Restores iterator state as defined by the marker.
    *
    * @param stateMarker the iterator state to restore
    */
    void restoreIteratorState(Object stateMarker)
    {
      mIteratorState = (IteratorStateHolder)stateMarker;
    } // restoreIteratorState()

  final IteratorStateHolder    getIteratorState() 
    {
    return(mIteratorState); 
  } 

  public Hashtable getProperties()
  {
    return this.getViewObject().getProperties();
  }

    /**
      * Adds a RowSetListener to this RowSetIterator.
      * <p>
      * @param listener the RowSetListener being added to this RowSetIterator
      */
    public void addListener(Object listener)
    {
      /**
        * Whenever a new rowset listener is added, we need to turn on event
        * propagation in this rowset.
        */
      ((ViewObjectImpl)this.getViewObject()).propagateEvent(ViewObjectImpl.EVENT_PROPAGATION_UPDATE);

      super.addListener(listener);
    }

    /**
      * Turns on event propagation if there are listeners on this RowSetIterator.
      *
      * @return TRUE if there are listeners consuming events, FALSE otherwise
      *
      */
    boolean refreshEventPropagation()
    {
        ArrayList rsetIters = this.getListenersList();

        // Propagation is turned on only when listeners exist, and the return value reports whether
        // they do.
        if (rsetIters != null && !rsetIters.isEmpty())
        {
          ((ViewObjectImpl)this.getViewObject()).propagateEvent(ViewObjectImpl.EVENT_PROPAGATION_UPDATE);
          return true;
        }

        return false;  
    }

    //-------------------------------------------------------------------------
    //  rethrows any throwable without a throws clause
    //-------------------------------------------------------------------------
    private static <T extends Throwable> RuntimeException rethrow(Throwable exc)
                                                                         throws T
    {
      // T is inferred as RuntimeException at each `throw rethrow(exc)` call, and the cast is
      // erased, so the original throwable propagates unchanged, checked ones included. That is how
      // the ClassNotFoundException that Class.forName can throw gets out of methods that declare
      // no throws clause. Writing `throw` in front of the call tells the compiler the method ends
      // there.
      throw (T)exc;
    } // rethrow()


}
