package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import java.awt.Image;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.SwingUtilities;

import oracle.bali.share.sort.Comparator;
import oracle.bali.share.sort.Search;
import oracle.bali.share.sort.Sort;
import oracle.ewt.dTree.DTreeDeferringParent;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dTree.DTreeItemFactory;
import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.OneDDataSourceEvent;
import oracle.ewt.dataSource.OneDDataSourceListener;
import oracle.ewt.event.ListenerManager;
import oracle.sysman.emSDK.adminObj.client.ObjectContext;
import oracle.sysman.emSDK.client.integration.ClientRuntime;
import oracle.sysman.emSDK.client.integration.DisplayDriver;
import oracle.sysman.emSDK.client.integration.DisplayFilter;
import oracle.sysman.emSDK.client.integration.NodeInfo;
import oracle.sysman.emSDK.client.integration.Registration;
import oracle.sysman.emSDK.client.integration.StaticNodeInfo;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * The model class for data driven trees.
 * <p>
 * By default, when the data of an item is modify using
 * {@link oracle.ewt.dataSource.OneDDataSource#setData},
 * this class will trigger
 * {@link oracle.ewt.dataSource.OneDDataSourceListener#invalidateItems}
 * event.
 * However, if the data source is re-created using {@link #refreshData},
 * the
 * {@link oracle.ewt.dataSource.OneDDataSourceListener#itemsRemoved} and
 * {@link oracle.ewt.dataSource.OneDDataSourceListener#itemsAdded}
 * events may triggered depending on the data being modified.
 *
 */
public class TreeDataSource implements OneDDataSource, DTreeItemFactory
{
    /**
     * An internal state for the data source. 
     *
     */
    public static final int NOT_INITIALIZED = 0;
    /**
     * An internal state for the data source.
     *
     */
    public static final int FETCHING = 1;
    /**
     * An internal state for the data source.
     *
     */
    public static final int FETCHED = 2;
    /**
     * An internal state for the data source. 
     *
     */
    public static final int NOTIFYING_FETCHED = 3;
    /**
     * An internal state for the data source. 
     *
     */
    public static final int NOTIFIED_FETCHED = 4;
    /**
     * An internal state for the data source. 
     *
     */
    public static final int CLEARING = 5;
    private DataDrivenTree  m_tree          = null;
    private TreeItemComparator  m_comparator    = null;
    // this attribute is used to access any usefule attributes
    private TreeItem        m_node          = null; 
    // whether integrated child items are loaded from the registry
    private boolean         m_checkRegistry = true;
    // if this data is sorted 
    private boolean         m_sorted        = true; 
    // state of the data source. 
    private int             m_state         = 0; 
    /**
     * m_data[0..m_count) hold the items, in comparator order when sorted. Slots beyond m_count are
     * spare capacity.
     */
    private int             m_count         = 0;
    private Object[]        m_data          = null;
    private ListenerManager m_oneDManager   = null;
    // cache of display drivers keyed by the type of the child 
    // nodes
    private Hashtable m_displayDrivers = null;
    // allow the user to set a DTreeItem factory to create a 
    // custom DTreeItem object for corresponding tree Item created.
    // if it is null, a default DTreeItem object will be created.
    private DTreeItemFactory m_itemFactory = null;
    // if this a static data source, do not request data again
    // because this data source is static       
    private boolean          m_isStatic = false;
    // for storing an image list for that node
    private Image[]          m_imageList = null;
    /**
     * While set, getData and getItemCount serve the snapshot instead of m_data.
     */
    private boolean  m_bRefreshing = false;  // currently refreshing
    private boolean  m_bNotifyRefreshed = false;  // notifying the Tree of the result of a refresh
    /**
     * The snapshot is non-null only during a refresh. EventDeliver keeps it in step with the
     * events already delivered.
     */
    private int m_oldCount = 0;
    private Object[] m_oldData = null;
    private class EventDeliver implements Runnable
    {
        private ListenerManager m_oneDManager = null;
        private OneDDataSourceEvent  m_event = null;
        public EventDeliver( final ListenerManager oneDManager,
            final OneDDataSourceEvent event )
        {
            m_oneDManager = oneDManager;
            m_event = event;           
        }
        /**
         * @see java.lang.Runnable#run()
         */
        public void run() 
        {
            // The old snapshot is brought up to date before any listener check, so during a
            // refresh it follows every delivered add and remove event even when nobody listens. A
            // null event also reaches _updateData here, which ends the refresh. m_oldData is read
            // from the enclosing data source when the runnable runs, not when it is built.
            if( m_oldData != null )
            {
                _updateData( m_event );
            }
            if( null == m_event )
            {
                return;
            }
            if( m_oneDManager == null ) 
            {
                VxxtTRACE.out( 
                    "TreeDataSource.EventDeliver: No listener, event ignored." );
                return;
            }
            Enumeration en = m_oneDManager.getListeners();
            if( en == null )
            {
                VxxtTRACE.out( 
                    "TreeDataSource.EventDeliver: No listener, event ignored." );
                return;
            }
                    
            final int iID = m_event.getID();
            while( en.hasMoreElements() )
            {
                OneDDataSourceListener listener = 
                        (OneDDataSourceListener) en.nextElement();
            
                // IDs other than these three are ignored.
                switch( iID )
                {
                    case 2001: // items added
                        if( VxxtTRACE.isLevelEnabled( 2 ) )
                        {
                            VxxtTRACE.out( "ITEMS_ADDED. " + 
                                           TreeDataSource.this.getClass().getName() + ", " +
                                           m_event.getStartIndex() + ", " + m_event.getItemCount() );
                        }
                        listener.itemsAdded( m_event );
                        break;
                    case 2002: // items removed
                        if( VxxtTRACE.isLevelEnabled( 2 ) )
                        {    
                            VxxtTRACE.out( "ITEMS_REMOVED. " +
                                           TreeDataSource.this.getClass().getName() + ", " +
                                           m_event.getStartIndex() + ", " + m_event.getItemCount() );
                        }
                        listener.itemsRemoved( m_event );
                        break;
                    case 2003: // items invalid
                        if( VxxtTRACE.isLevelEnabled( 2 ) )
                        {
                            VxxtTRACE.out( "ITEMS_INVALID. " + 
                                           TreeDataSource.this.getClass().getName() + ", " +
                                           m_event.getStartIndex() + ", " + m_event.getItemCount() );
                        }
                        listener.invalidateItems( m_event );
                        break;
                }
            }
        }
    }

    /**
     * Default constructor. It creates an empty <code>TreeDataSource</code>.
     */
    public TreeDataSource()
    { 
    }

    /**
     * Copnstructor.
     *
     * @param dataTree the <code>DataDrivenTree</code> instance associated this
     *        data source.
     *
     */
    public TreeDataSource( final DataDrivenTree dataTree )
    {
        m_tree = dataTree;
        // init runs only when a tree is given; setTree calls it again later.
        if( m_tree != null )
        {
            init();
        }
    }

    private void _deliverEvent( final OneDDataSourceEvent event )
    {
        _deliverEvent( event, true );
    }
    
    /**
     * The one-argument form always passes true, so events are delivered on the calling thread
     * before the modifying method returns. Delivery is queued with invokeLater only when sync is
     * false and the caller is off the event thread.
     */
    private void _deliverEvent( final OneDDataSourceEvent event,
                                final boolean sync )
    {
        final EventDeliver deliver = new EventDeliver( m_oneDManager, event );
        if( sync || SwingUtilities.isEventDispatchThread() ) 
        {
            deliver.run();
        }
        else
        {
            SwingUtilities.invokeLater( deliver );
        }
    }

    /**
     * Grows m_oldData when old is true, else m_data. A missing array gets at least 10 slots. A
     * short one grows to twice its length, or to n if that is larger, and existing items are
     * copied. Example: length 10 and n 11 give 20; length 10 and n 25 give 25.
     */
    private synchronized void _ensureCapacity( final boolean old, int n )
    {
        Object [] ar = (old) ? m_oldData : m_data;

        if( ar == null )
        {
            if( n < 10 )
            {
                n = 10;
            }
            ar = new Object[n];
        }
        if( ar.length < n )
        {
            final Object oldData[] = ar;
            int newCapacity = oldData.length * 2;
            if( newCapacity < n )
            {
                newCapacity = n;
            }
            ar = new Object[newCapacity];
            System.arraycopy( oldData, 0, ar, 0, oldData.length );
        }
        if( old )
        {
            m_oldData = ar;
        }
        else
        {
            m_data = ar;
        }
    }
   /**
    * When this method returns, state must have reached NOTIFYING_FETCHED
    * or NOTIFIED_FETCHED 
    */
    private void _initData( final boolean deliver )
    {
        checkNofifyRefreshed();
        synchronized( this )   
        {
            // Just return if we are already in the FETCHING
            // phase anyway. 
            if( m_state == FETCHING )
            {
                return;
            }
            // got lock, but store progress to keep other
            // threads from fetching
            if( m_state == NOT_INITIALIZED )
            {
                m_state = FETCHING;
            }
        } // synchronized
        // We only get this point, below, if the initial
        // synchronized block exited nornally
        // If another thread is already fetching data, 
        // m_state would be "FETCHING" and it wouldn't get 
        // us here
        if( m_state == FETCHING )
        {
            // Fetch data and retreive cardinality
            // Should this be outside the previous sync code? The
            // thread goes to sleep anyway when it gets here without
            // having a lock on this.
            VxxtTRACE.out( "TreeDataSource.initData(), " + getClass().getName() +
                " state = " + m_state );
            try
            {
                // Items are added through addData while the state is FETCHING, which is below
                // FETCHED, so no per-item events fire. One event for the whole list follows.
                populateData();
            }
            catch( final RuntimeException e )
            {
                // On failure the partly filled list is emptied and the state goes back to
                // NOT_INITIALIZED. A later call then fetches again from scratch instead of keeping
                // half the items.
                if( m_data != null )
                {
                    // make sure everything gets cleared
                    final int len = m_data.length;
                    for( int i = 0; i < len; ++i )
                    {
                        m_data[ i ] = null;
                    }
                }
                m_count = 0;
                m_state = NOT_INITIALIZED;
                throw e;
            }
            // data fetch is done at this point
            
            // if the registry information needs to be checked, 
            // add integrated the child node items.
            if( m_checkRegistry )
            {
                long  start = 0;
                if( VxxtTRACE.isLevelEnabled( 2 ) )
                {
                     start = System.currentTimeMillis();
                }
                
                try
                {
                    // Any failure while loading integrated items is printed and ignored, so the
                    // items already fetched still become visible.
                    loadIntegratedItems();
                }
                catch( final Throwable e )
                {
                    // catch and print all the exceptions
                    e.printStackTrace();
                }
                
                if( VxxtTRACE.isLevelEnabled( 2 ) )
                {
                    final long timeUsed = System.currentTimeMillis() - start;
                    VxxtTRACE.out("TreeDataSource: Load integrated items takes "
                            + timeUsed + "ms.");
                }
            }
            m_state = FETCHED;
        }
        // We only get this point, below, if the earlier synchronized block 
        // exited normally when m_state == Fetched or m_state == FETCHING by another
        // thread
        synchronized ( this )
        {
            if( m_state == NOTIFYING_FETCHED )
            {
                // Some other thread beat this in
                // already fired events
                return;
            }
            // got clearance to fire data event if we're
            // the first thread to catch up
            if( m_state == FETCHED )
            {
                m_state = NOTIFYING_FETCHED;
            }
        } // synch
        // none beat us to it... fire the event  
        // after which state must be NOTIFIED_FETCHED
        // Current status: state is not just NOTIFYING_FETCHED
        // BUT the current thread owns it (state=NOTIFYING_FETCHED)
        if( m_state == NOTIFYING_FETCHED )
        {
            try
            {
                VxxtTRACE.out( "TreeDataSource: after initData() count = " +
                               m_count );
                // Example: a fetch of 3 items fires one event with start 0 and count 3; an empty
                // fetch fires none.
                if( deliver && ( m_count > 0 ) )
                {
                    _deliverEvent( 
                        new OneDDataSourceEvent( this, 
                                               2001,
                                               0, 
                                               m_count ) );
                }
            }
            finally
            {
                // The state reaches NOTIFIED_FETCHED even if a listener throws, so the event is
                // never fired twice.
                m_state = NOTIFIED_FETCHED;
            }
        }
    }

    private synchronized void _updateData( final OneDDataSourceEvent event )
    {
        // A null event marks the end of a refresh. The flags and snapshot are reset in finally, so
        // a failed check does not leave the source serving old data.
        if( null == event )
        {
            try
            {
                _updateDataCheck();
            }
            finally 
            {
                m_bRefreshing = false;
                m_bNotifyRefreshed = false;
                m_oldCount = 0;
                m_oldData = null;
            }
        }
        else
        {
            final int iID = event.getID();
            final int iStart = event.getStartIndex();
            final int iCount = event.getItemCount();
            switch( iID )
            {
                // Replays an addition on the snapshot. The tail from iStart moves right by iCount,
                // then the iCount new items are copied from the same positions in m_data. The
                // indices match in both arrays only because additions are replayed in ascending
                // order after all removals. Example: snapshot [A, C], event (1,1): C moves to slot
                // 2, B is copied from m_data[1], and the count becomes 3.
                case 2001: // items added
                    System.arraycopy( m_oldData,
                                      iStart,
                                      m_oldData,
                                      iStart + iCount,
                                      m_oldCount - iStart );
                    System.arraycopy( m_data,
                                      iStart,
                                      m_oldData,
                                      iStart,
                                      iCount );
                    m_oldCount += iCount;
                    break;
                // Replays a removal by moving the items after the removed range left over it.
                // Slots past the new count keep their references until overwritten or the refresh
                // ends.
                case 2002: // items removed
                    System.arraycopy( m_oldData,
                                      iStart + iCount,
                                      m_oldData,
                                      iStart,
                                      m_oldCount -iStart -iCount );
                    m_oldCount -= iCount;
                    break;
            }
        }
    }

    private void _updateDataCheck()
    {
        // Verifies that the replayed events turned the old snapshot into exactly the new list. A
        // difference in length, or any element that is not equal, raises IllegalStateException.
        // Elements of the snapshot up to m_count must be non-null for equals to be called.
        if( m_oldCount != m_count )
        {
            throw new IllegalStateException( 
                "_updateDataCheck() Error" 
                + m_oldCount 
                + " != " 
                +m_count );
        }
        for( int i=0, len=m_count; i < len; i++ )
        {
            if( !m_oldData[i].equals( m_data[i] ) )
            {
                throw new IllegalStateException(
                    "_updateDataCheck() Error at index "
                    + i +"\n\t m_oldData[i] = "
                    + m_oldData[i] + "\n\t != m_data[i] = "
                    + m_data[i] );
            }
        }
    }
    /**
     * Add an integrated child node to this data source. Static data source is 
     * supported.
     *
     */
    protected void addChildNode( final NodeInfo childNodeInfo )
    {
        if( childNodeInfo instanceof StaticNodeInfo )
        {
            // static extension
            TreeItemData item = new TreeItemData();
            item.type = childNodeInfo.type;
            item.id = ((StaticNodeInfo)childNodeInfo).id;
            final DisplayDriver displayDriver = getDisplayDriver( item.type );
            if( displayDriver != null )
            {            
                item.label = displayDriver.getLabel( item.type, item.id );
                item.icon = displayDriver.getIcon( item.type, item.id, 0 );
            }
            else
            {
                item.label = item.id;
                item.icon = null;
            }
            addData( item );
            VxxtTRACE.out( "Static item added: " + item.type 
                                     + ", "+item.id );
        }
    }
    
    /**
     * Add the specified data to this model and fire an
     * <code>OneDDataSourceListener.itemsAdded</code>
     * event. 
     * The specified data's type should be what the <code>TreeItemComparator</code> 
     * being used with this data source expects.
     * @param data A <code>TreeItemDaTa</code> object that will be added to this
     * <code>TreeDataSource</code>.
     */
    protected synchronized final void addData( Object data )
    {
        checkNofifyRefreshed();
        // Data that is not a TreeItemData fails here with ClassCastException, before the list is
        // touched.
        TreeItemData item = (TreeItemData) data;
        // Room for one more item is made first, so both the append and the shifting insert below
        // stay in bounds.
        _ensureCapacity( false, m_count + 1 );   
        int index = -1; 
        if( isSorted() && m_count > 0 )
        {
            TreeItemComparator comparator = getComparator();
        
            // An item not less than the current last one is appended without searching, which
            // keeps in-order loading linear.
            if( comparator.compare( m_data[m_count - 1], item ) <= 0 )
            {
                // optimized case where the last one is less than item
                m_data[m_count] = data;
                index = m_count;
                m_count++;
            }
            else 
            {
                // When bSearch returns an index, the item is placed right after that position and
                // the rest move right by one slot. Otherwise bSearchAndInsert places it.
                index = Search.bSearch( item, m_data, m_count, comparator );
                if( index == -1 ) 
                {
                    // not found 
                    index = Search.bSearchAndInsert( item, m_data, m_count, 
                        comparator );
                }
                else
                {
                    // at index is the index < item. expand m_data to fit item.
                    index++;
                    System.arraycopy( m_data, index, m_data, index + 1, 
                        m_count - index );
                    m_data[index] = item;
                }
                m_count++;
            }
        }
        else
        {
            m_data[m_count] = data;
            index = m_count;
            m_count++;
        }
        // Events fire only once the initial fetch is finished. This relies on NOTIFYING_FETCHED,
        // NOTIFIED_FETCHED and CLEARING being numbered above FETCHED.
        if( m_state >= FETCHED )
        {
            _deliverEvent( 
                new OneDDataSourceEvent( this, 
                                2001,
                                index, 
                                1 ) );
        }            
    }

    /**
     * Add the specified data to this model and fire an
     * <code>OneDDataSourceListener.itemsAdded</code>
     * event. The specified data's type should be what the <code>TreeItemComparator</code> 
     * being used with this data source expects.
     * @param data A <code>TreeItemDaTa</code> object that will be added to this
     * <code>TreeDataSource</code>.
     */
    protected synchronized final void addData( Object[] data )
    {
        checkNofifyRefreshed();
        // Null or empty input does nothing. A single item takes the one-item path with its single
        // event.
        if( ( data == null ) || ( data.length == 0 ) )
        {
            return;
        }
        if( data.length == 1 )
        {
            addData( data[0] );
            return;
        }
        // allocate the space.
        _ensureCapacity( false, m_count + data.length );                
        if( isSorted() )
        {
            Comparator comparator = getComparator();
            boolean sorted = true;
            for( int i = 1; i < data.length; i++ )
            {    
                if( comparator.compare( data[i-1], data[i] ) > 0 )
                {
                    sorted = false;
                    break;
                }
            }
            if( !sorted )
            {
                // An out-of-order batch is sorted in place, so the caller's array is reordered.
                Sort.qSort( data, data.length, comparator );
            }
            int i = data.length;
            int firstNewIndex = m_count;
            // optimization for the common case for adding items to end of
            // list
            if( m_count == 0 )
            {
                // With an empty list, the whole batch is appended as one block.
                i = 0;
            }
            else
            {
                // Walks back from the end of the sorted batch while items are not less than the
                // current last item. data[i..] can then be appended as one block with one event.
                // Example: existing [B, D] and batch [A, E, F]: i stops at 1, E and F are appended
                // at 2 and 3 with event (2, 2), and A is left for the loop below.
                while( i > 0 && 
                    (comparator.compare( m_data[m_count - 1], data[i - 1] ) <= 0) )
                {
                    i--;
                }
            }
            if( i < data.length )
            {    
                int tailLength = data.length - i;
                System.arraycopy( data, i, m_data, m_count, tailLength );
                m_count += tailLength;
                if( m_state >= FETCHED )
                {
                    // fire appropriate event to notify the model about insertion
                    _deliverEvent( 
                        new OneDDataSourceEvent( this, 
                                        2001,
                                        firstNewIndex,
                                        tailLength ) );
                }                
            }
            // Now for the rest of the items, we adopt a different 
            // strategy. We first search for the array (m_data) for the slot into 
            // which the current item (data[i] for appropriate i) should go. 
            // Once we know this slot, we check whether any following item 
            // (data[j] for appropriate j) also need to go into the 
            // same slot. 
            // If they do, we shift them all in one swoop to get some bit of gain.
            for( int j = 0; j < i; ) 
            {
                // Each pass places data[j] together with the following batch items that belong in
                // the same gap, using one shift and one event per group. Events fire in insertion
                // order, so each index is valid for the list at that moment.
                int k = j+1;
                int currIndex;    // slot into which data[j] goes
                int nitems;       // number of items to be inserted
                                        // (data[j], ... data[j+nitems] go into 
                                        // consecutive locations starting with currIndex)
                currIndex = Search.bSearch( data[j], m_data, m_count, comparator );
                if( currIndex == -1 )
                {
                    // not found.  data[j] goes somewhere after the end.
                    currIndex = Search.bSearchAndInsert( data[j], m_data, 
                                                m_count, comparator );
                    m_count++;    // account for insertion of data[j]
                    nitems = 1;
                    for( ; k < i; k++ ) 
                    {
                        // search for more items that go into space
                        // after data[j].
                        if( comparator.compare( data[k], m_data[currIndex + 1] ) > 0 )
                        {
                            break;
                        }
                    }
                    if( k > j + 1 ) 
                    {
                        // data[j+1] .. data[k-1] missed looking for a place.  
                        // They go right after data[j]
                        int ncopy = k - (j+1);
                        System.arraycopy( m_data, currIndex + 1, 
                                          m_data, currIndex + 1 + ncopy, 
                                          m_count - (currIndex + 1 ) );
                        System.arraycopy( data, j+1, m_data, currIndex + 1, ncopy );
                        m_count += ncopy;
                        nitems += ncopy;
                    }
                    j = k;
                }
                else 
                {
                    // found.  data[j] replaces the item at currIndex
                    currIndex++;
                    for( ; k < i; k++ ) 
                    {
                        // search for more items that replace the found one
                        if( comparator.compare( data[k], m_data[currIndex] ) > 0 )
                        {
                            break;
                        }
                    }
                    // The group is inserted right after the found item. Existing items are shifted
                    // right, not overwritten.
                    nitems = k - j;
                    // data[j] .. data[k-1] replace the item at location currIndex
                    System.arraycopy( m_data, currIndex, 
                                      m_data, currIndex + nitems, 
                                      m_count - currIndex );
                    System.arraycopy( data, j, m_data, currIndex, nitems );
                    m_count += nitems;
                    j = k;
                }
                // (nitems) items starting at currIndex are new.  
                if( m_state >= FETCHED )
                {    // fire index before insertion...
                    _deliverEvent(
                        new OneDDataSourceEvent( this, 
                                        2001,
                                        currIndex,
                                        nitems ) );
                }
            }
        }
        else
        {    
            // not sorted
            System.arraycopy( data, 0, m_data, m_count, data.length );
            m_count += data.length;    
            if( m_state >= FETCHED )
            {    
                // fire the data added event
                _deliverEvent(
                    new OneDDataSourceEvent( this, 
                                    2001,
                                    m_count - data.length, 
                                    data.length ) );        
            }            
        }
    }
    /**
    * Append a <code>OneDataSourceListener</code>.
    */
    public void addDataSourceListener( OneDDataSourceListener listener )
    {
        // An EventDeliver uses the manager that existed when it was created. Events fired before
        // the first listener was added are dropped with a trace.
        if( m_oneDManager == null )
        {
            m_oneDManager = new ListenerManager(); 
        }
        m_oneDManager.addListener(listener);
    }
    /**
     * If a customized display filter is defined to take care the display of a
     * <code>NodeInfo</code> item, check with that filter whether this item 
     * should be displayed in the tree.
     *
     * @param childNodeInfo <code>NodeInfo</code> which has 
     *        the customized filter
     *        flag setup in its displayPolicy.
     * @return True if the customized filter returns true, false otherwise.
     *
     */
    protected boolean checkCustomizedFilter( final NodeInfo childNodeInfo )
    {
        boolean result = false;
        ObjectContext context = new ObjectContext();
        final TreeItem currNode = getNode();
        // Without a node no filter is asked, and the item is hidden.
        if( currNode != null )
        {
            context.type = currNode.getType();
            context.id = currNode.getID();            
            // The filter class is named by displayDriverClassName. A class that cannot be created
            // yields false; one that is not a DisplayFilter throws ClassCastException.
            final DisplayFilter filter = (DisplayFilter)
                createInstance( childNodeInfo.displayDriverClassName );
            if( filter != null )
            {
                result = filter.shouldDisplay( context, childNodeInfo );
            }            
        }
        else
        {
            VxxtTRACE.out( "failed checkCustomizedFilter for " + 
                           childNodeInfo.type + ". Node is null." );
        }
        return result;
    }

    private void checkNofifyRefreshed()
    {
        // This only logs; the modification still goes ahead.
        if( m_bNotifyRefreshed )
        {
            VxxtTRACE.out("ERROR: modified DataSource while notifying of refresh results", 16);
            VxxtTRACE.stackTrace();
        }
    }
    
    /**
     * Clear the data being cached by this <code>TreeDataSource</code>.
     * Calls <code>internal_clearData</code> and then removes all the data in
     * <code>m_data</code> by setting <code>m_count</code> to zero and reseting
     * all of <code>m_data</code>'s elements.
     */
    public final void clearData()
    {
        checkNofifyRefreshed();
        // internal_clearData runs before the lock is taken.
        internal_clearData();
        synchronized( this )   
        {
            // CLEARING is above FETCHED, so modifications during clearing still fire events.
            m_state = CLEARING;
            try
            {
                int oldCount = m_count;
                // tree item data are not owned by this data source if it is
                // static, so do not clear them
                if( !m_isStatic )
                {
                    m_count = 0;
                    if( m_data != null )
                    {
                        // Every slot is nulled, not just the first m_count, and the array is kept
                        // for reuse.
                        for( int i = 0; i < m_data.length; i++ )
                        {
                            m_data[i] = null;
                        }
                    }
                }
                VxxtTRACE.out("TreeDataSource.clearData(): oldCount " + oldCount);
                // One removal event covers all previous items from index 0.
                if( oldCount > 0 )
                {
                    _deliverEvent( 
                        new OneDDataSourceEvent( this, 
                                2002,
                                0,
                                oldCount ) );
                }
            }
            finally
            {
                // static data cannot be refreshed again
                if( !m_isStatic )
                {
                    m_state = NOT_INITIALIZED;  
                }
                else
                {
                    m_state = FETCHED; 
                }
            }
        }
    }

    /**
     * Create an instance of the specified <code>className</code>.
     * If the newly created instance is a kind of <code>TreeDataSource</code>,
     * sets the <code>dataTree</code> of the newly created instance to be
     * be the <code>m_tree</code> of this <code>TreeDataSource</code> object.
     * Similar behavior happens for a <code>TreeProxy</code> Object or 
     * <code>DisplayDriver</code> Object.
     *
     *
     * @return Object
     */
    protected Object createInstance( final String className )
    {
        Object object = null;
        try
        {
            // Needs a no-argument constructor that can be reached. Lookup and construction
            // failures are traced and yield null, so callers must handle null. Other runtime
            // failures propagate.
            Class theClass = Class.forName( className );
            object = theClass.newInstance();
            if( object instanceof TreeDataSource )
            {
                ((TreeDataSource)object).setTree( getTree() );
            }
            else if( object instanceof TreeProxy )
            {
                ((TreeProxy)object).setTree( getTree() );
            }
            else if( object instanceof DisplayDriver )
            {
                ((DisplayDriver)object).setClientRuntime(
                    getTree().getClientRuntime() );
            }
        } 
        catch( final ClassNotFoundException cne )
        {
            VxxtTRACE.out( cne );
        }
        catch( final IllegalAccessException ce )
        {
            VxxtTRACE.out( ce );
        }
        catch( final InstantiationException ke )
        {
            VxxtTRACE.out( ke );
        }
        return object;
    }
    /**
     * Implements the <code>DTreeItemFactory.createItem</code>
     * method.
     * If the user has set the item factory on the tree data source,
     * the item is created by that factory. Otherwise this method 
     * will try to create the <code>DTreeItem</code> using Object Registry.
     * If the return result is still null, 
     * {@link #internal_createItem} will be called.
     * <p>
     * The Object Registry dependent lookup method works as follows:
     * <ul>
     *    <li> Get the <code>NodeInfo</code> from object registry
     *         for the class <code>TreeItemData</code> corresponding
     *         to that index. 
     *    <li> If <code>NodeInfo.datasourceClassName</code> is not null
     *         create the Instance of that class and cast this 
     *         object to <code>TreeDataSource</code>
     *    <li> If NodeInfo.proxyClassName is not null, create the 
     *         instance of that class.
     *    <li> Call <code>createItemFromInfo</code> method with two 
     *         newly created objects. 
     *         By default <code>createItemFromInfo</code> creates a
     *         <code>TreeParentNode</code> if the data source is not null,
     *         or a <code>TreeChildNode</code> otherwise. Sub class can
     *         override it to create sub class instance of <code>DTreeItem</code>.
     * </ul>
     * @param parent - the parent node
     * @param index - of the cached data in this data source
     * @return the DTreeItem created for the item under that index
     */
    public DTreeItem createItem( final DTreeDeferringParent parent, 
                                 final int index )
    {
        // ask for customize creation of tree item from
        // the user 
        if( m_itemFactory != null )
        {
            // A factory replaces the whole lookup below, including the internal_createItem
            // fallback.
            return m_itemFactory.createItem( parent, index );
        }
        DTreeItem treeItem = null;
        // During a refresh this reads the old snapshot.
        TreeItemData currItem = (TreeItemData)getData(index);
        VxxtTRACE.out("TreeDataSource.createItem(): " + currItem.type + ", "+ currItem.id);

        // Create the children dataSource of this grandchildNode using the proxy child nodeInfo 
        ClientRuntime clientRuntime = getTree().getClientRuntime();

        if( (clientRuntime != null) && (currItem.type != null) )
        {
            final Registration registration = Registration.getInstance(clientRuntime);
            NodeInfo info          = registration.getNodeInfo( currItem.type );
            // try creating the treeItem from node info for this type.
            if( info != null )
            {
               TreeDataSource source = null;
               TreeProxy      proxy  = null; 
               VxxtTRACE.out("datasourceClassName: "+info.datasourceClassName);
               if( info.datasourceClassName != null )
               {
                   // If the registered class is not a TreeDataSource, the cast throws
                   // ClassCastException.
                   source = (TreeDataSource)createInstance( 
                                info.datasourceClassName );
               }
               VxxtTRACE.out("proxyClassName: "+info.proxyClassName);
               if( info.proxyClassName != null )
               {
                   proxy = (TreeProxy)createInstance( info.proxyClassName );
               }        
               treeItem = createItemFromInfo( source, proxy, currItem );
           }
        }
        if( treeItem == null )
        {
            // The base internal_createItem returns null. Without registry node info or an
            // override, createItem can return null.
            treeItem = internal_createItem( parent, index );
        }
        return treeItem;
    }
    /**
     * This method should be over ridden in case the specific implementaion 
     * require <code>TreeItem</code> objects also to contain some proxy or same 
     * other object data allong with the <code>TreeItemData</code> object.
     * 
     * @param dataSource - dataSource of current item under consideration
     * @param proxy - proxy of current item under consideration
     * @param currItem - associated data object of the item under consideration
     * @return TreeItem - TreeItem created for the node/item under consideration
     */
    protected DTreeItem createItemFromInfo( TreeDataSource dataSource,
                                            TreeProxy proxy,
                                            TreeItemData currItem )
    {
        DTreeItem treeItem = null;
        // Without a data source the item is a leaf.
        if ( dataSource == null )
        {
             VxxtTRACE.out("datasource is null. child node.");
             treeItem = new TreeChildNode( proxy, currItem.type );
        }
        else
        {
             VxxtTRACE.out("datasource is not null. parent node.");
             treeItem = new TreeParentNode( dataSource, proxy, currItem );
        }    
        return treeItem;
    }
    
    /***************************************************************************
     * Search for the specified data and return its index.                     *
     * @param data the data to search for.                                     *
     * @return the index of data in the data source,                           *
     *         <code>-1</code> if data not found.                               *
     **************************************************************************/
    private synchronized final int findData( Object data )
    {
        int index = -1;
        if( isSorted() && m_count > 0 )
        {
            TreeItemComparator comparator = getComparator();
            index = Search.bSearch( data, m_data, m_count, comparator );
            // A comparator match is not necessarily an equal item, so the hit is confirmed with
            // equals. Failing that, a linear scan finds any equal item.
            if( index != -1 && !data.equals( m_data[index] ) )
            {
                index = -1;
            }
        }
        if( index == -1 )
        {
            for( int i = 0; i < m_count; i++ )
            {
                if( data.equals( m_data[i] ) )
                {
                    return i;
                }
            }
        }    
        return index;
    }

    /**
     * Get the integrated child nodeInfo array.  Invoked by 
     * {@link #loadIntegratedItems}
     * @return NodeInfo[] 
     */
    protected NodeInfo[] getChildNodeInfo()
    {
        final TreeItem node = getNode();
        if ( node == null )
        {
            return(null);
        }

        final String nodeType = node.getType();
        if ( nodeType == null)
        {
            return(null);
        }

        ClientRuntime clientRuntime = getTree().getClientRuntime();
        if (clientRuntime == null)
        {
            return(null);
        }

        final Registration registration = Registration.getInstance(clientRuntime);
        if (registration == null)
        {
            return(null);
        }

        NodeInfo childNodeInfo[] = null; 

        final String nodeTypes[]=registration.getChildNodeTypes(nodeType);

        if ( ( nodeTypes != null ) && (nodeTypes.length > 0 ) )
        {
            childNodeInfo = new NodeInfo[nodeTypes.length]; 
            for (int i=0; i<nodeTypes.length ; i++ )
            {
                 // Entries can be null when the registry has no info for a listed type.
                 childNodeInfo[i]=registration.getNodeInfo(nodeTypes[i]);
            }
        }

        if( VxxtTRACE.isLevelEnabled( 2 ) )
        {
            VxxtTRACE.out(nodeType+" has following children integrated.");

            if( childNodeInfo != null )
            {
                int length = childNodeInfo.length;
                for( int i=0; i<length; i++ )
                {
                    VxxtTRACE.out(childNodeInfo[i].toString());
                }
            }
        }
        return(childNodeInfo);
    }

    /**
     * Get the {@link TreeItemComparator} being used to compare items in the datasource.
     */
    public final TreeItemComparator getComparator()
    {
        if( m_comparator == null )
        {
            m_comparator = new TreeItemComparator();
        }
        return m_comparator;
    }
    /**
     * Get the item at the specified index. While a refresh is in
     * progress, the items from before the refresh are returned.
     * @param index the index of data
     * @return the item at <code>index</code>.
     */ 
    public synchronized Object getData( int index )
    {
        int count;
        Object[] data; 

        //If in the midst of a refresh, disable the data source
        if( !m_bRefreshing )
        {
            count = m_count;
            data = m_data;
        }
        else
        {
            count = m_oldCount;
            data = m_oldData;
        }
        // The index is checked against the count of whichever list is being served.
        if( ( index < 0 ) || ( index >= count ) )
        {
            throw new IllegalArgumentException( "index: " + index + 
                ", count: " + count );
        }
        return( data[index] );
    }
    /**
     * This method returns the display driver used to get the icon/label
     * and other information about the <code>NodeInfo</code> type.
     * To save time, <code>DisplayDriver</code>s are cached in a
     * <code>Hashtable</code> keyed by type. Whenever a <code>DisplayDriver</code>
     * is requested for a type that is not cached yet, this method
     * lookup the NodeInfo from registry to create the necessary 
     * <code>DisplayDriver</code>. 
     */
    protected final DisplayDriver getDisplayDriver( final String type )
    {
        if( m_displayDrivers == null )
        {
            m_displayDrivers = new Hashtable();
        }
        // A null type fails here, because Hashtable does not accept null keys.
        Object instance = m_displayDrivers.get( type );
        
        DisplayDriver displayDriver = null;
        if( instance != null )
        {
            // A cached marker is not a DisplayDriver; it falls through and null is returned.
            if( instance instanceof DisplayDriver )
            {
                return (DisplayDriver)instance;        
            }
        }
        else
        {
            ClientRuntime clientRuntime = getTree().getClientRuntime();
            if( clientRuntime != null )
            {
                final Registration registration = 
                    Registration.getInstance(clientRuntime);
                final NodeInfo info = registration.getNodeInfo( type );
                VxxtTRACE.out("getDisplayDriver(): NodeInfo of type " + type + " is " + info);
                if( ( info != null ) && 
                    ( info.displayDriverClassName != null ) ) 
                {
                    //Get the display driver describing how to get the icon and label for 
                    //this typeinfo.
                    //Create it, and add the instance set to the cache.
                    displayDriver = (DisplayDriver)createInstance(
                                    info.displayDriverClassName );
                }        
            }
            // A failed lookup is remembered with a plain Object marker, because Hashtable cannot
            // hold null values. Later calls for that type return null without asking the registry
            // again.
            if( displayDriver == null )
            {
                // create and object for inserting into the table
                // to remember the result of this lookup.
                instance = new Object();
            }
            else
            {
                instance = displayDriver;
            }
            m_displayDrivers.put( type, instance );
        }
        return displayDriver;
    }

    /**
     * Get the array of images for the associated leaf nodes
     */
    protected Image[] getImageList()
    {
       return m_imageList;
    }

    /**
     * Get the number of items belonging to this <code>TreeDataSource</code>.
     */
    public synchronized int getItemCount()
    {
        internal_getItemCount();
        int count;
        //If in the midst of a refresh, disable the data source
        if( !m_bRefreshing )
        {
            initData();
            count = m_count;
        }
        else
        {
            count = m_oldCount;
        }
        return count;
    }
    

    public TreeItem getNode()
    {
        return m_node;
    }
    /**
     * Get the labels of the items returned by
     * <code>internal_getData</code> as the original list of nodes.
     */
    protected String[] getOriginalList()
    {
        final int size = internal_getItemCount();
        String[] originalList = new String[size];
        for( int i=0; i<size; i++ )
        {
            final TreeItemData itemData = (TreeItemData)internal_getData(i);
            originalList[i] = itemData.getLabel();
        }
        return originalList;
    }
    /**
     * Get the labels of the items returned by
     * <code>internal_getData</code> as the refreshed list of nodes.
     * Having both the original and the refreshed list is needed to
     * generate events for optimized update.
     */
    protected String[] getRefreshedList()
    {
        final int size = internal_getItemCount();
        String[] refreshedList = new String[size];
        for( int i=0; i<size; i++ )
        {
            final TreeItemData itemData = (TreeItemData)internal_getData(i);
            refreshedList[i] = itemData.getLabel();
        }
        return refreshedList;
    }
    
    public DataDrivenTree getTree()
    {
        return m_tree;
    }
    
    /**
     * This method is used to check if a given node has children or
     * not. This could be a time consuming process, because for a
     * static node the child data source is created and initialized.
     * Non-static nodes are assumed to have children.
     *
     */
    protected boolean hasChild( final NodeInfo childNodeInfo )
    {
        boolean hasChildren = true;
        // Only static nodes are checked. Others are reported as having children without any fetch.
        if( childNodeInfo instanceof StaticNodeInfo )
        {
            // if no data source we have no children
            if( childNodeInfo.datasourceClassName == null )
            {
                hasChildren = false;
            }
            else
            {
                final TreeDataSource source = (TreeDataSource)createInstance(
                        childNodeInfo.datasourceClassName );
                if( source != null )
                {
                    // make a dummy node to set as parent so that
                    // data source can be initialized.
                    new DummyParentNode( this, source, null, childNodeInfo.type, getNode() );
                    source.initData();
                    hasChildren = source.getItemCount() > 0;
                }
                else
                {
                    hasChildren = false;
                }
            }        
        }
        return hasChildren;
    }


    /**
     * Use this method to do any special initialization. The
     * base class does nothing. Sub classes
     * can override this method to perform other initilizations. 
     */
    protected void init()
    {
    }

    /**
     * This method guarantees that the data source will be populated
     * after a call to <code>initData()</code>.
     */
    public final void initData()
    {
        _initData( true );
    }

    /**
     * Clear the <code>m_data</code> that is being maintained by this
     * <code>TreeDataSource</code>. Sub classes should implement this to
     * clean up the resource they set up to get data from a remote source.
     */
    protected void internal_clearData()
    {}

    /**
     * Creates a <code>DTreeItem</code> object associated with the data
     * at the specified <code>index</code>. The
     * <code>DTreeItem</code> object can be configured for the node.
     * @param parent A <code>DTreeDeferringParent</code> which this
     * <code>DTreeItem</code> belongs to.
     * @param index The index for the data for item to to be created.
     */
    protected DTreeItem internal_createItem( final DTreeDeferringParent parent, 
                                             final int                 index )
    {
        return null;
    }

    /**
     * Get the data at the index <code>index</code>.
     * Prior to this method, <code>internal_refreshData()</code> or 
     * <code>internal_getItemCount()</code> need to be called to get
     * the total number of nodes to be returned.
     * @param index the index of data
     * @return the item at <code>index</code>.
     * @see #refreshData
     * @see #internal_refreshData
     */ 
    protected Object internal_getData( final int index )
    {
            return null;
    }

    /**
     * Get the number of items belonging to this <code>TreeDataSource</code>.
     */
    protected int internal_getItemCount()
    {
        return 0;
    }
    
    /**
     * Refresh the <code>m_data</code> that is being maintained by this
     * <code>TreeDataSource</code>. Sub classes should implement this to
     * get the <code>m_data</code> from a remote source, and to store it
     * upon return from a call to this method.
     */
    protected void internal_refreshData()
    {}

    /**
     * Set the <code>data</code> for the specified <code>index</code>.
     * @param index the index of data
     * @param data the data to which the item should be set.
     */ 
    protected void internal_setData( final int index, final Object data )
    {}

    /**
     *  Decide whether a <code>NodeInfo</code> can be displayed.
     *
     *  @param displayPolicy The displayPolicy being checked. This is
     *         provided in <code>NodeInfo</code> type to be used in
     *         registering the custom integration child for this NodeInfo.
     *         A value of 0 means the node is shown unconditionally.
     *         Otherwise the following bits are checked:
     *             - bit 0: show if not connected to OMS;
     *             - bit 1: show if connected to OMS;
     *             - bit 2: show if it has a child;
     *             - bit 31: use customized filter.
     *
     *  @param nodeInfo The <code>NodeInfo</code> object whose display filter
     *         is being checked.
     *  @return boolean True if all the conditions of the set bits are satisfied.
     */
    protected boolean isDisplayPolicySatisfied( final int displayPolicy,
                                                final NodeInfo nodeInfo )
    {
        // Checks return at the first failed bit. The child fetch and the reflective filter
        // therefore run only if the cheaper connection checks pass.
        if( displayPolicy == 0 )
        {
            return true;
        }
        ClientRuntime clientRuntime = getTree().getClientRuntime();
        // Value 1 requires a connection to OMS and value 2 requires no connection, so a policy
        // with both is never displayed. Example: policy 5 is displayed only when connected and the
        // static child source has items.
        if( ( displayPolicy & 1 ) != 0 )
        {
            if( !clientRuntime.isConnectedToOMS() )
            {
                VxxtTRACE.out("Integration: " + nodeInfo.type + " is not displayed " +
                "since not connected to OMS.");
                return false;
            }
        }
        if( ( displayPolicy & 2 ) != 0 )
        {
            if( clientRuntime.isConnectedToOMS() )
            {
                VxxtTRACE.out("Integration: " + nodeInfo.type + " is not displayed " +
            "since connected to OMS.");
                return false;
            }
        }
        if( ( displayPolicy & 4 ) != 0 )
        {
            if( !hasChild( nodeInfo ) )
            {
                VxxtTRACE.out("Integration: " + nodeInfo.type + " is not displayed " +
                "since it has no child.");
                return false;
            }
        }
        if( ( displayPolicy & 0x80000000 ) != 0 )
        {
            if( !checkCustomizedFilter( nodeInfo ) )
            {
                VxxtTRACE.out("Integration: " + nodeInfo.type + " is not displayed " +
                "since its customized filter returns false.");
                return false;
            }
        }
        VxxtTRACE.out("Integration: " + nodeInfo.type + " satisfies display policy.");
        return true;
    }
    /**
     * A node is expandable unless its data source is an
     * <code>EmptyDataSource</code> without integrated children.
     *
     * @return boolean - true if this can be expanded.
     *
     */
    public boolean isNodeExpandable()
    {
        boolean r = true;
        // for a empty datasource, return false only if it has no integrated 
        // children
        if( this instanceof EmptyDataSource )
        {
            NodeInfo[] item = getChildNodeInfo();
            // getChildNodeInfo gives null, never an empty array, when no child types are
            // registered or the node, runtime or registry is missing.
            if( item == null )
            {
                r = false;
            }
        }            
        return r;
    }
    protected final boolean isRefreshing()
    {
        return m_bRefreshing;
    }
    
    public final boolean isSorted()
    {
        return m_sorted;
    }
    /**
     * If this data source does not need to reload data, it is 
     * static. This can happen when this data source is for 
     * one of the integration child node under a tree node. 
     * After its parent node expand, it does not need to be
     * refreshed. Subsequently, items will not be removed from
     * it even if it does not get expanded.
     */
    public final boolean isStatic()
    {
        return m_isStatic;
    }
    /**
     * Load the integrated items under this node. Some of them
     * are static dynamic extension point for this type of node.
     */
    protected void loadIntegratedItems()
    {
        // add more child node for this node
        // if more then one child node is registered.
        final NodeInfo[] childNodeInfo = getChildNodeInfo();
        
        if( childNodeInfo == null || childNodeInfo.length <= 0 )    return;
        
        for( int i=0; i<childNodeInfo.length; i++ )
        {
            final int displayPolicy = childNodeInfo[i].displayPolicy;
            if( !isDisplayPolicySatisfied( displayPolicy, childNodeInfo[i] ) )
            {
                VxxtTRACE.out("loadIntegratedItems(): isDisplayPolicySatisfied returns false. " +
                              childNodeInfo[i].displayPolicy + ", " + childNodeInfo[i]);
                continue;
            }
            // Only StaticNodeInfo entries add an item; other entries that pass the policy add
            // nothing. This runs during the fetch, so no per-item events fire.
            addChildNode( childNodeInfo[i] );
        }    
    }
    /**
     * Always returns true.
     */
    public boolean nodeExpanding( boolean shouldExpand )
    {
        return true;
    }
    
    /**
     * Used to optimize the refresh call by direct addition or removal.
     */
    protected void optimizeRefresh ( final String[] originalList, final String[] refreshedList )
    {
        Vector removeEvents = new Vector();
        Vector addEvents = new Vector();
        
        TreeDataSourceUtils.generateRefreshEvent( originalList, refreshedList, 
                                                  isSorted(), removeEvents, 
                                                  addEvents, this );
        
        int size = removeEvents.size();
        // Removals are processed from last to first and additions forward, in the same order as
        // refreshData. The base processEvent does nothing.
        for( int i = size - 1; i >= 0; i-- )
        {
            processEvent(  (OneDDataSourceEvent)removeEvents.elementAt(i) );
        }
        size = addEvents.size();
        for( int i=0; i<size; i++ )
        {
             processEvent( (OneDDataSourceEvent)addEvents.elementAt(i) );
        }
    }
            
    /**
     * Add the data to this <code>TreeDataSource</code>.
     * This add procedure will base on whether this 
     * <code>TreeDataSource</code> is sorted or not.
     */
    protected void populateData()
    {
        // internal_refreshData comes first because internal_getItemCount and internal_getData read
        // what it loaded.
        internal_refreshData();
        int nItems = internal_getItemCount();
        for( int i = 0; i < nItems; i++ )
        {
            final TreeItemData item = (TreeItemData)internal_getData(i);
            // Items go through addData, so a sorted source places each one by the comparator, not
            // in fetch order.
            addData( item );
        }
    }
    
    /**
     * Called for each event generated by <code>optimizeRefresh</code>.
     * The base class does nothing.
     * @param event the event.
     */
    public void processEvent( final OneDDataSourceEvent event )
    {
    }

    /**
     * Refresh the <code>m_data</code> and fire events.
     */
    public void refreshData()
    {
        checkNofifyRefreshed();
    
        // this is a method used for refreshing a data 
        // source. In case it is not needed, do not 
        // continue.
        if( m_isStatic )
        {   
            return;
        }
        // ok
        synchronized( this )
        {
            // The current items become the old snapshot, which getData and getItemCount serve
            // while m_bRefreshing is set. m_data starts empty with room for the previous count.
            // Resetting the state lets _initData fetch again.
            m_bRefreshing = true;
            m_oldCount = m_count;
            m_oldData = m_data;
            m_count = 0;
            m_data = null;
            // reserve memory.
            _ensureCapacity( false, m_oldCount );
            m_state = NOT_INITIALIZED;
        }
        try
        {  
            // populate the updated list
            _initData( false );
            // From here on, any change to the items is only logged with a stack trace by
            // checkNofifyRefreshed. The events being delivered describe a fixed new list.
            m_bNotifyRefreshed = true;
            // make sure the oldData can take the new data
            _ensureCapacity( true, m_count );
            Vector deletedEvents = new Vector();
            Vector addedEvents = new Vector();

            if( VxxtTRACE.isLevelEnabled( 2 ) )
            {
                VxxtTRACE.out("TreeDatasource.refreshData() old count = " + m_oldCount + ", new count = " + m_count);
            }
            // generate the refresh events
            TreeDataSourceUtils.generateRefreshEvent( m_oldData, 
                                                      m_oldCount,
                                                      m_data, 
                                                      m_count, 
                                                      getComparator(),
                                                      isSorted(),
                                                      deletedEvents,
                                                      addedEvents,
                                                      this );

            if( VxxtTRACE.isLevelEnabled( 2 ) )
            {
                VxxtTRACE.out("TreeDatasource.refreshData() deleted events = " + deletedEvents.size() + ", added events = " + addedEvents.size());
            }

            // Removals are delivered from last to first, so an earlier index is not shifted by one
            // already applied. Additions go forward, each index counted in the list as it stands
            // after the earlier additions. Example: old [A, C, D], new [A, B, C]. Removal (2,1)
            // leaves [A, C]; then addition (1,1) copies B from m_data[1], giving [A, B, C].
            for( int i = deletedEvents.size() - 1; i >= 0; i-- )
            {
                _deliverEvent( (OneDDataSourceEvent)deletedEvents.elementAt(i) );
            }
            
            for( int i = 0, size = addedEvents.size(); i < size; i++ )
            {
                _deliverEvent( (OneDDataSourceEvent)addedEvents.elementAt(i) );
            }
        }
        finally
        {
            // This runs even after an exception, so _updateData(null) always clears the refresh
            // flags and the snapshot. Without it, getData and getItemCount would keep serving the
            // old list. Before clearing, the snapshot is compared with the new list.
            _deliverEvent(null);
        }
    }    

    /**
     * Remove the specified <code>data</code> from the model.
     * @return the <code>data</code> that was removed.
     */
    protected final synchronized Object removeData( Object data )
    {
        final int index = findData( (TreeItemData)data );
        if( index == -1 )
        {
            return null;
        }
        return removeDataAt( index );
    }

    /**
     * Remove the data at the specified <code>index</code> from the model.
     * @return the <code>data</code> that was removed.
     */
    protected final synchronized Object removeDataAt( int index )
    {
        checkNofifyRefreshed();
        // Only the upper bound is checked. A negative index fails at the array read with
        // ArrayIndexOutOfBoundsException.
        if( m_count <= index )
        {
            throw new ArrayIndexOutOfBoundsException(
                m_count + " <= " + index );
        }
        final Object oldData = m_data[index];
        System.arraycopy( m_data, index + 1, m_data, index, m_count - index - 1 );
        m_count--;
        if( m_state >= FETCHED )
        {
            _deliverEvent( 
                new OneDDataSourceEvent( this, 
                                    2002,
                                    index,
                                    1 ) );
        }            
        return oldData;
    }
    /**
    * Remove a <code>OneDataSourceListener</code>.
    */
    public void removeDataSourceListener( OneDDataSourceListener listener )
    {
        if( m_oneDManager != null ) 
            m_oneDManager.removeListener(listener);
    }
    
    /**
     * Reset the tree associated with this data source.
     * @param dataTree - new tabDataTree object being re-instanciated
     */
    public void resetTree( final DataDrivenTree dataTree )
    {
        //set new tree
        m_tree = dataTree;
    }
    /**
     * Set it to false so that it does not check registry to add 
     * integrated items, speeding up the lazy initialization of
     * this data source.
     */
    public void setCheckRegistry( boolean checkRegistry )
    {
        m_checkRegistry = checkRegistry;
    }
    /**
     * Set the <code>TreeItemComparator</code> to be used with this 
     * <code>TreeDataSource</code>.
     * @param comparator The <code>TreeItemComparator</code> to be used.
     */
    protected void setComparator( TreeItemComparator comparator )
    {
        // Only the field is replaced; items already held are not re-sorted.
        m_comparator = comparator;    
    }

    /**
     * Set the factory to be used to creat DTreeItem objects.
     */
    public final void setDTreeItemFactory( final DTreeItemFactory itemFactory )
    {
        m_itemFactory = itemFactory;
    }
    /**
     * Set the data at <code>index</code>.
     * This can be used to make changes to the item being cached.   
     * @param index the index of data
     * @param data the data to which the item should be set.
     */
    public synchronized void setData( int index, Object data )
    {
        checkNofifyRefreshed();
        if( ( index < 0 ) || ( index >= m_count ) )
        {
            throw new IllegalArgumentException( "index: " + index + 
                ", count: " + m_count );
        }

        // A String changes label and id on the cached item object itself, so anyone else holding
        // that object sees the change.
        if( data instanceof String )
        {
            // if a String is set, both the label and the id of the
            // cached item are changed to that String.
            TreeItemData item = (TreeItemData)m_data[index];
            item.label = (String)data;
            item.id = (String)data;
            m_data[index] = item;
        }
        else
        {
            // Any other value must be a TreeItemData.
            m_data[index] = (TreeItemData)data;
        }
        // Only an invalidate event is fired. The item keeps its position, and a sorted source is
        // not re-sorted.
        if( m_state >= FETCHED )
        {
            _deliverEvent( 
                new OneDDataSourceEvent( this, 
                            2003,
                            index,
                            1 ) );
        }            
    }
    /*
     *  This method can be invoked to set the list of images.
     */ 
    protected void setImageList(Image images[])
    {
       m_imageList = images;
    }

    protected void setNode(TreeItem node)
    {
        m_node = node;
    }
    
    /**
     * Set <code>isSorted</code> to be <code>true</code> if the data
     * source is sorted, <code>false</code> otherwise.
     * 
     * The default data source is sorted. Unless override this, 
     * data source will be treated as a sorted one. If it is 
     * unsorted, only its static data can report its state correctly.
     */
    public void setSorted( boolean sorted )
    {
        // Only affects how later items are placed; existing items are not re-sorted.
        m_sorted = sorted;
    }
    /**
     * If this data source does not need to reload data, it is 
     * static. This can happen when this data source is for 
     * one of the integration child node under a tree node. 
     * After its parent node expand, it does not need to be
     * refreshed. Subsequently, items will not be removed from
     * it even if it does not get expanded.
     */
    protected void setStatic( boolean staticSource )
    {
        m_isStatic = staticSource;
    }
    
    /**
     * This method sets the <code>DataDrivenTree</code> associated 
     * with this DataSource.
     */
    public void setTree( final DataDrivenTree dataTree )
    {
        m_tree = dataTree;
        // init runs on every setTree, unlike resetTree.
        init();
    }

    /**
     * A parent node that is not part of the tree. It gives a data source
     * a parent so that the data source can be initialized on its own,
     * for example to find out whether it has any items.
     *
     */
    static class DummyParentNode extends TreeParentNode
    {
        private final TreeDataSource _owner;
        TreeItem _parent = null;
        /**
         * Create a <code>DummyParentNode</code> for the given data source
         * whose parent is <code>parent</code>.
         */
        DummyParentNode( final TreeDataSource owner,
                         final TreeDataSource dataSource, 
                         final TreeProxy      proxy,
                         final String         type, 
                         final TreeItem       parent )
        {
            super( dataSource, proxy, type );
            _owner = owner;
            _parent = parent;
        }
        /**
         * Returns the parent given at construction.
         */
        public DTreeItem getParent()
        {
            // Returns the real tree node passed in, so the child source sees the correct parent
            // although this node is not in the tree.
            return _parent;
        }
    }
}
