/*
 * Holds a view object's queried rows in a QueryCollection, along with the iterators that scroll
 * them and the master iterators whose current rows feed detail bind values. execute turns user
 * where-clause values, followed by master key values, into a RowFilter. initQueryCollection then
 * reuses or creates a collection through the view object's cache, the view object runs the query,
 * and notifyRefresh refreshes every registered iterator. Navigation, range and current-row calls
 * go to a default iterator created on first use. The collection, parameters and flags change under
 * the application module's sync lock, and the access mode and view link mode decide collection
 * sharing and association consistency.
 */
package oracle.jbo.server;

import com.sun.java.util.collections.ArrayList;

import java.io.PrintWriter;
import java.io.Writer;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.jbo.ApplicationModule;
import oracle.jbo.AttributeList;
import oracle.jbo.CSMessageBundle;
import oracle.jbo.DeleteEvent;
import oracle.jbo.InvalidObjNameException;
import oracle.jbo.InvalidOperException;
import oracle.jbo.JboEvent;
import oracle.jbo.Key;
import oracle.jbo.NameClashException;
import oracle.jbo.NavigationEvent;
import oracle.jbo.NoObjException;
import oracle.jbo.RangeRefreshEvent;
import oracle.jbo.ReadOnlyViewObjectException;
import oracle.jbo.Row;
import oracle.jbo.RowEvent;
import oracle.jbo.RowNotFoundException;
import oracle.jbo.RowSet;
import oracle.jbo.RowSetIterator;
import oracle.jbo.RowSetManagementEvent;
import oracle.jbo.RowSetManagementListener;
import oracle.jbo.SQLStmtException;
import oracle.jbo.UpdateEvent;
import oracle.jbo.ViewLink;
import oracle.jbo.ViewObject;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.JboEnvUtil;
import oracle.jbo.common.JboNameUtil;
import oracle.jbo.common.PropertyMetadata;
import oracle.jbo.common.ws.WSDetailQuery;
import oracle.jbo.domain.DomainInterface;
import oracle.jbo.domain.NullValue;

import org.w3c.dom.Element;

public class ViewRowSetImpl extends RowSetImpl implements RowSet,
                                                          oracle.jbo.common.ws.WSDetailQuery {
    /**
     * Owning view object. The constructor sets it and close nulls it, after which a second close
     * does nothing.
     */
    protected ViewObjectImpl mQRef;
    /**
     * Every notify and refresh loop walks this list in order. addViewRowSetIteratorImpl ignores
     * iterators already present.
     */
    protected ArrayList mViews; //A collection of ViewRowSetIteratorImpls
    /**
     * Suffix counter for generated iterator names. It advances on every generated attempt,
     * including names that turn out to clash.
     */
    private int mRowSetIteratorId = 0;
    /**
     * Null until getDefaultRowSetIterator first needs it. Several getters and listener removers
     * test it so that they do not create the iterator as a side effect.
     */
    protected ViewRowSetIteratorImpl mDefaultView;
    /**
     * Iterators of master view objects, each having this row set registered as its detail. When
     * replacing, setMasterRSI keeps at most one entry per master view object.
     */
    protected ArrayList mMasterViews;
    /**
     * Current user where-clause values. getParameters places them ahead of the master key values.
     */
    protected ArrayList mUserParams = new ArrayList();
    /**
     * Master key values set through setParamValues. When non-null they are used as they are,
     * instead of being read from the master iterators' current rows.
     */
    protected Object[] mParamValues;
    /**
     * Copy of mUserParams taken by a master execute or by setExecuteParameters. It is read when
     * parameters are rebuilt for a non-master re-execution.
     */
    ArrayList mExecuteUserParams;
    /**
     * Master key values captured together with mExecuteUserParams.
     */
    Object[] mExecuteParamValues;

    /**
     * Passivation flag. insertRowAtInternal tracks new rows of internal view objects only when it
     * is set.
     */
    boolean mPassivate = false;

    //Collection of rows produced by the query
    QueryCollection mQC = null;

    /**
     * Set after every execute, including a failed one, and cleared by resetExecuted. getRowCount
     * and insertRowAtInternal execute first when it is false.
     */
    private boolean mExecuted = false;

    /**
     * Guard that lets notifyRefresh reach the iterators once. It is cleared by resetExecuted, by a
     * changed query on the view object, and when the collection is swapped.
     */
    private boolean mNotifiedRefresh = false;
    /**
     * When true, getRowSet and getRowSetIterator return the view object itself rather than this
     * instance.
     */
    private boolean mIsDefaultRS = false;
    /**
     * Whether the row set name came from the view object rather than from the caller.
     */
    private boolean mIsNameGenerated = false;


    //Access mode of the row set: 0 scrollable, 1 forward only,
    //2 and 3 range paging.

    private byte mAccessMode = 0;

    //set to true at the start of execute. Reset when execute completes
    private boolean mExecuteMaster = false;

    //one of the VIEWLINK_MODE_* values
    private byte mViewLinkMode;

    // set when the view link mode or association consistency is changed
    private boolean mHasStateToPassivate = false;

    /**
     * Set when the where clause params or param values change;
     * cleared when the row set is executed.
     */
    boolean mParamsChanged = false;

    /**
     * used to keep track of the uninitialized value of the attribute
     */
    public static final byte VIEWLINK_MODE_UNINITIALIZED = -1;

    /**
     * jbo.viewlink.consistent is false
     */
    public static final byte VIEWLINK_MODE_INCONSISTENT = 0;

    /**
     * jbo.viewlink.consistent is true
     */
    public static final byte VIEWLINK_MODE_CONSISTENT = 1;

    /**
     * jbo.viewlink.consistent is DEFAULT
     */
    public static final byte VIEWLINK_MODE_DEFAULT = 2;

    /**
     * Shared by all instances and resolved once, lazily, by getDefaultViewLinkMode. New row sets
     * over view objects with entities start from this value.
     */
    public static byte mDefaultViewLinkMode = VIEWLINK_MODE_UNINITIALIZED;

    //Row set state still to be activated, if any
    private RowSetStateHolder mRowSetState = null;


    /**
     * The public form always builds a non-default row set.
     */
    public ViewRowSetImpl(ViewObjectImpl q, String name,
                          ViewRowSetIteratorImpl masterRSI) {
        this(q, name, masterRSI, false);
    }

    ViewRowSetImpl(ViewObjectImpl q, String name,
                   ViewRowSetIteratorImpl masterRSI, boolean defaultRS) {

        // The default flag is set first because the name lookup below receives it.
        setDefaultRS(defaultRS);
        //A view object without entities is never association consistent
        mViewLinkMode =
                q.getEntityDefCount() == 0 ? VIEWLINK_MODE_INCONSISTENT :
                getDefaultViewLinkMode();
        // mQRef must be assigned before getRowSetName, initMasterViews and setMasterRSI use it.
        mQRef = q;
        mViews = new ArrayList();
        mMasterViews = new ArrayList();
        mDefaultView = null;
        if (name == null) {
            // A one-element array serves as an out parameter reporting whether the view object
            // invented the name.
            boolean[] aNameGenerated = new boolean[1];
            name = mQRef.getRowSetName(null, defaultRS, aNameGenerated);
            setNameGenerated(aNameGenerated[0]);
        }
        setName(name);
        // Masters are attached only after naming. With no explicit master, each view link
        // targeting this view object contributes its source's default iterator.
        initMasterViews(masterRSI);
        // Registration with the view object comes last, once the names, lists and masters are in
        // place.
        q.addRowSet(this);

    }

    /**
     * Provides a lock object for the internal methods.
     * @return A synchronization object for all critical sections.
     */
    public final Object getSyncLock() {
        // Every row set of one application module shares this lock, so their row sets and
        // iterators serialize on the same object.
        return ((ApplicationModuleImpl)getApplicationModule()).getSyncLock();
    }

    /**
     * Whether the name for this object is generated
     */
    public final boolean isNameGenerated() {
        return mIsNameGenerated;
    }

    final void setNameGenerated(boolean value) {
        mIsNameGenerated = value;
    }


    /**
     * Maps the environment property only once. Absent or "DEFAULT" gives DEFAULT, "false" gives
     * INCONSISTENT and "true" gives CONSISTENT. Any other text, such as "TRUE" (the comparison is
     * case sensitive), falls back to DEFAULT with a diagnostic. Later calls return the cached
     * static value.
     */
    static byte getDefaultViewLinkMode() {
        if (mDefaultViewLinkMode == VIEWLINK_MODE_UNINITIALIZED) {
            String str =
                PropertyMetadata.ENV_VIEWLINK_MODE.getProperty();

            // This text is used only for the diagnostic trace below.
            String log = "???";
            if (str == null) {
                mDefaultViewLinkMode =
                        ViewRowSetImpl.VIEWLINK_MODE_DEFAULT;
                log = "default";
            } else if (str.equals("DEFAULT")) {
                mDefaultViewLinkMode =
                        ViewRowSetImpl.VIEWLINK_MODE_DEFAULT;
                log = "default";
            } else if (str.equals("false")) {
                mDefaultViewLinkMode =
                        ViewRowSetImpl.VIEWLINK_MODE_INCONSISTENT;
                log = "false";
            } else if (str.equals("true")) {
                mDefaultViewLinkMode =
                        ViewRowSetImpl.VIEWLINK_MODE_CONSISTENT;
                log = "true";
            } else {
                if (Diagnostic.isOn()) {
                    Diagnostic.println("jbo.viewlink.consistent env value [" +
                                       str + "] not recognized");
                }
                mDefaultViewLinkMode = ViewRowSetImpl.VIEWLINK_MODE_DEFAULT;
                log = str + "default";
            }

            if (Diagnostic.isOn()) {
                Diagnostic.println("ViewRowSetImpl's jbo.viewlink.consistent = " +
                                   log + " (" + mDefaultViewLinkMode + ")");
            }

        }

        return mDefaultViewLinkMode;
    }

    /**
     * Check whether this is the ViewObject's default RowSet
     */
    public boolean isDefaultRS() {
        return mIsDefaultRS;
    }

    /**
     * Set this instance as the default RowSet
     */
    void setDefaultRS(boolean aflag) {
        mIsDefaultRS = aflag;
    }

    /**
     * Flags the change so that hasParamsChanged reports it until the next master execute. The
     * field refers to the caller's array itself.
     */
    void setParamValues(Object values[]) {
        mParamsChanged = true;
        mParamValues = values;
    }

    /**
     * The filter is built from parameters in bind order. For example, user value "A" and master
     * key 10 give the filter ["A", 10].
     */
    RowFilter getRowFilter(Row constrainingRows[]) {
        Object params[] = getParameters(true, constrainingRows);
        return getViewObjectImpl().buildRowFilter(params);
    }

    /**
     * Returns true only when a brand-new collection was created, which tells the caller to
     * register it in the view object's cache.
     */
    boolean initQueryCollection(boolean forceRequery,
                                RowFilter requestedRowFilter) {
        synchronized (getSyncLock()) {
            boolean newQC = false;
            boolean useQCCache = true;
            // With a max fetch size of 0 the cache is bypassed and forceRequery is ignored. An
            // existing collection is kept, and only a missing one is created.
            if (getViewObjectImpl().getMaxFetchSize() == 0) {
                forceRequery = false;
                useQCCache = false;
            }
            // Pending changes are posted before the current collection may be replaced. This
            // happens only when the collection is dirty and the view object auto-posts.
            if (useQCCache && mQC != null && isDirty() &&
                mQRef.isAutoPostChanges()) {
                ((ApplicationModuleImpl)(mQRef.getApplicationModule())).
                        getDBTransaction().postChanges();
            }

            if (useQCCache) {
                QueryCollection oldQC = mQC;
                // Cleared so that a new collection is created below, unless the cache or the old
                // collection supplies one.
                mQC = null;
                // Cache reuse is skipped for forced requeries, changed queries and forward-only
                // row sets, so forward-only row sets never share collections.
                if (!forceRequery && !mQRef.isQueryChanged() &&
                    !isForwardOnly()) {
                    mQC = mQRef.getCachedQueryCollection(requestedRowFilter);
                }
                if (oldQC != null && oldQC != mQC) {
                    // When the cache offered nothing, an old collection that was never executed
                    // and has an equal filter is kept, for example one that ensureStorage created
                    // earlier with the same parameters. Otherwise the old one is removed from the
                    // cache.
                    if (!forceRequery && mQC == null && !oldQC.isExecuted() &&
                        requestedRowFilter.equals(oldQC.getRowFilter())) {
                        mQC = oldQC;
                    } else {
                        mQRef.clearQueryCollectionCache(oldQC, forceRequery);
                    }
                }
            }

            // A new collection starts with the current effective association consistency and the
            // requested filter.
            if (mQC == null) {
                newQC = true;
                mQC = new QueryCollection(this);
                mQC.setAssociationConsistent(isAssociationConsistent());
                mQC.setRowFilter(requestedRowFilter);
            }
            return newQC;
        }
    }

    /**
     * Teardown runs in a fixed order: iterators are unhooked and closed, the row set is detached
     * from each master, the collection is released from the cache, and the view object forgets the
     * row set. Nulling mQRef turns later calls into no-ops.
     */
    protected void close() {
        if (mQRef != null) {
            mAccessMode = 0;
            if (mViews != null) {
                for (int i = 0; i < mViews.size(); i++) {
                    // Unhooks the iterator from the default iterator's listeners while
                    // mDefaultView still exists; it is nulled only after the loop.
                    removeListener(mViews.get(i));
                    ((ViewRowSetIteratorImpl)mViews.get(i)).close();
                }
                mViews.clear();
            }
            mDefaultView = null;
            if (mMasterViews != null) {
                // getRowSet returns the same object that setMasterRSI registered, so each master
                // drops the right detail.
                for (int i = 0; i < mMasterViews.size(); i++) {
                    // remove the detail existance from the master.
                    ((ViewRowSetIteratorImpl)mMasterViews.get(i)).removeDetailViewRowSet(getRowSet());
                }
                mMasterViews.clear();
            }
            if (mQC != null) {
                // The collection is detached before the cache call so the row set no longer points
                // at it. The false argument means this is not a forced requery.
                QueryCollection oldQC = mQC;
                mQC = null;
                mQRef.clearQueryCollectionCache(oldQC, false);
            }
            mQRef.removeRowSet(this);
            mQRef = null;
        }
    }

    /**
     * Public alias for close.
     */
    public void closeRowSet() {
        close();
    }

    /**
     * Only the default iterator is closed; the row set itself stays open.
     */
    public void closeRowSetIterator() {
        if (mDefaultView != null) {
            mDefaultView.closeRowSetIterator();
        }
    }

    void setExecuteMaster(boolean t) {
        mExecuteMaster = t;
    }

    /**
     * -1 means no collection exists yet.
     */
    int getQueryTS() {
        if (getQueryCollection() == null) {
            return -1;
        }
        return getQueryCollection().getQueryTS();
    }

    /**
     * forceRequery doubles as the requery-view-object flag. The call runs as a master execute with
     * no constraining rows.
     */
    public void execute(boolean forceRequery, boolean resetTables) {
        execute(forceRequery, forceRequery, resetTables, true, null);
    }

    public void execute(boolean forceRequery, boolean resetTables,
                        Row constrainingRows[]) {
        execute(forceRequery, forceRequery, resetTables, true,
                constrainingRows);
    }

    /**
     * When isMaster is true, the filter is built from the current parameters and those are
     * snapshotted. When false, it is rebuilt from the values captured at the last master execute,
     * which activateRowSetState relies on. The flow is: obtain the collection, ensure storage, run
     * the query, reset flags, cache a new collection, refresh the iterators.
     */
    void execute(boolean forceRequery, boolean requeryViewObject,
                 boolean resetTables, boolean isMaster,
                 Row constrainingRows[]) {
        synchronized (getSyncLock()) {
            // Stays true during the query so that getMasterKeyValues may execute a master that has
            // no current row yet.
            mExecuteMaster = true;
            RowFilter requestedRowFilter;

            if (isMaster) {
                requestedRowFilter = getRowFilter(constrainingRows);
                mExecuteParamValues = mParamValues;
                // Cloned so that later setWhereClauseParam calls cannot alter the values used for
                // this execute. The parameters now match the executed query, so the change flag is
                // cleared.
                mExecuteUserParams = (ArrayList)mUserParams.clone();
                mParamsChanged = false;
            } else {
                Object[] params =
                    getParameters(true, null, true /*values from last execute*/);
        requestedRowFilter = getViewObjectImpl().buildRowFilter(params);
            }
            // ensureStorage only creates a collection when none exists, so after this call it just
            // builds the column list.
            boolean newQC = initQueryCollection(forceRequery, requestedRowFilter);
            //make sure the query collection and its column list exist
            ensureStorage();
            try {
        // Domain values are unwrapped to storage types. !isMaster selects the values captured at
        // the last execute, and the count of user parameters is passed along with them.
        getViewObjectImpl().executeQueryForCollection(mQC,
                    getParametersAsStorageTypes(constrainingRows, !isMaster),
                            mExecuteUserParams.size()
                );
            } catch (SQLStmtException ex) {
                // Drop the failed Query Collection. Set mQC to null so that
                // any attempts to fetch more rows on the RowSet etc will
                // not take place.
                mQC = null;
                // Even on failure the row set counts as executed. getRowCount therefore does not
                // retry and reports 0 rows until the next explicit execute.
                mExecuted = true;
                mExecuteMaster = false;
                throw ex;
            }

            // Clearing the guard lets notifyRefresh below reach the iterators. Otherwise a refresh
            // already sent since the last reset suppresses it.
            if (requeryViewObject || mQRef.isQueryChanged()) {
                mNotifiedRefresh = false;
                mQRef.setQueryChanged(false);
            }
            mExecuted = true;
            mExecuteMaster = false;

            // Only new collections are added to the cache; reused ones are already known to it.
            if (newQC) {
                mQRef.updateQueryCollectionCache(mQC, requestedRowFilter);
            }
            notifyRefresh(resetTables, true);
        }
    }

    /**
     * Forced requery that resets tables and uses no constraining rows.
     */
    public void executeQuery() {
        executeDetailQuery(null);
    }

    /**
     * Constraining rows, when given, replace the master current rows as the source of key values.
     */
    public void executeDetailQuery(Row constrainingRows[]) {
        execute(true, true, constrainingRows);
    }

    /**
     * Public iterators are never default ones, so a clash with a caller-chosen name raises
     * NameClashException.
     */
    public RowSetIterator createRowSetIterator(String name) {
        return createViewRowSetIterator(name, false);
    }

    /**
     * @param name Name of Iterator
     * @param isDefaultRS Whether this is a ViewObject's default RowSet
     */
    ViewRowSetIteratorImpl createNewRowSetIterator(String name,
                                                   boolean isDefaultRS) {
        // The single construction point, used by createViewRowSetIterator once the name is
        // settled.
        return new ViewRowSetIteratorImpl(this, name, isDefaultRS);
    }

    /**
     * @param name Name of Iterator
     * @param isDefaultRS Whether this is a ViewObject's default RowSet
     */
    ViewRowSetIteratorImpl createViewRowSetIterator(String name,
                                                    boolean isDefaultRS) {
        // Forward-only and range-paging row sets allow a single iterator, so a second one is
        // refused.
        if (mAccessMode != 0 && mViews.size() > 0) {
            throw new InvalidOperException(CSMessageBundle.class,
                                           "25011",
                    new Object[] { getName() });
        }
        // A null or empty name means the name is generated.
        boolean nameGenerated = false;
        if (name == null || name.equals("")) {
            nameGenerated = true;
        }
        // Loops until a free name is found. Generated names are the row set name plus "_Iterator"
        // plus the counter, so for row set "Emp" the first try is "Emp_Iterator0", then
        // "Emp_Iterator1" if that exists.
        for (;;) {
            if (nameGenerated) {
                name = getName() + ("_Iterator") +
                       (mRowSetIteratorId++);
            }
            // Names are validated unless MetaObjectManager reports is323Compatible, the same rule
            // findRowSetIterator applies.
            if (!MetaObjectManager.getSingleton().is323Compatible() &&
                !JboNameUtil.isNameValid(name)) {
                throw new InvalidObjNameException(113, name);
            }
            if (findRowSetIterator(name) != null) {
                // For a default iterator, a clash on the requested name switches to generated
                // names rather than failing. A clash on a caller-chosen name throws.
                if (nameGenerated || isDefaultRS) {
                    if (isDefaultRS) {
                         nameGenerated = true;
                    }
                    continue;
                }
                throw new NameClashException(113, name);
            }
            break;
        }

        ViewRowSetIteratorImpl rsi =
            createNewRowSetIterator(name,
                                    isDefaultRS);
        // Records whether the final name was generated, including the default-iterator fallback.
        rsi.setNameGenerated(nameGenerated);
        return rsi;


    }

    /**
     * The array passed in is sized exactly, so toArray fills and returns that same array.
     */
    public RowSetIterator[] getRowSetIterators() {
        RowSetIterator[] rsis = new RowSetIterator[mViews.size()];
        return (RowSetIterator[])mViews.toArray(rsis);
    }

    /**
     * A null or empty name yields this row set's own iterator face, which for the default row set
     * is the view object.
     */
    public RowSetIterator findRowSetIterator(String name) {
        if (name == null || name.length() == 0) {
            return getRowSetIterator();
        }
        //       for 3.2.3 compatibility purpose only
        if (!MetaObjectManager.getSingleton().is323Compatible() &&
            !JboNameUtil.isNameValid(name)) {
            throw new InvalidObjNameException(113, name);
        }
        for (int i = 0; i < mViews.size(); i++) {
            ViewRowSetIteratorImpl v =
                (ViewRowSetIteratorImpl)mViews.get(i);
            // Names compare case-sensitively. The first match wins and is returned through its
            // public face.
            if (v.getName().equals(name)) {
                return v.getRowSetIterator();
            }
        }
        return null;
    }

    public boolean isExecuted() {
        // Pending default-iterator state is activated first so that the answer reflects restored
        // state.
        activateIteratorState(null, true);
        return mExecuted;
    }

    /**
     * Clearing both flags ensures the next execute or notifyRefresh call reaches the iterators.
     */
    void resetExecuted() {
        mExecuted = false;
        mNotifiedRefresh = false;
    }

    public final QueryCollection getQueryCollection() {
        return mQC;
    }

  /**
   * Replaces the collection without cache bookkeeping or iterator notification.
   */
  void setQueryCollection(QueryCollection qc) {
    mQC = qc;
  }

    public boolean hasDefaultRowSetIterator() {
        return (mDefaultView != null);
    }

    /**
     * Created with the row set's own name and the default flag. If another iterator already holds
     * that name, a generated name is used instead.
     */
    public ViewRowSetIteratorImpl getDefaultRowSetIterator() {
        // Checked again under the lock so that two threads do not both
        // create the default iterator.
        if (mDefaultView == null) {
            synchronized (getSyncLock()) {
                if (mDefaultView == null) {
                    mDefaultView =
                            createViewRowSetIterator(getName(), true);
                }
            }
        }
        return mDefaultView;
    }

  ViewObjectImpl getViewObjectImpl() {
    return mQRef;
  }

    /**
     * Unnamed iterators get a 1-based positional suffix; for example, the third registered
     * iterator of "Emp" becomes "Emp_Iterator3".
     */
    void addViewRowSetIteratorImpl(ViewRowSetIteratorImpl rsii) {
        if (!mViews.contains(rsii)) {
            mViews.add(rsii);
            if (rsii.getName() == null) {
                Integer idx = new Integer(mViews.size());
                rsii.setName(getName() + ("_Iterator") +
                             idx.toString());
            }
        }
    }

    /**
     * Creates the default iterator if necessary. The matching remove methods never create it.
     */
    public void addListener(Object listener) {
        getDefaultRowSetIterator().addListener(listener);
    }

    public void removeListener(Object listener) {
        if (mDefaultView != null) {
            getDefaultRowSetIterator().removeListener(listener);
        }
    }

    public void addManagementListener(RowSetManagementListener listener) {
        getDefaultRowSetIterator().addManagementListener(listener);
    }

    public void removeManagementListener(RowSetManagementListener listener) {
        if (mDefaultView != null) {
            getDefaultRowSetIterator().removeManagementListener(listener);
        }
    }

    void removeViewRowSetIteratorImpl(ViewRowSetIteratorImpl rsii) {
        if (mViews.contains(rsii)) {
            // Clearing the default reference lets getDefaultRowSetIterator create a fresh one
            // later. When rsii was the default, the removeListener call below finds no default and
            // does nothing.
            if (mDefaultView == rsii) {
                mDefaultView = null;
            }
            mViews.remove(rsii);
            removeListener(rsii);
        }
    }

    /**
     * Returns the live list, so the caller's changes affect this row set.
     */
    public ArrayList getMasterViewRowSetIteratorsList() {
        return mMasterViews;
    }

    /**
     * Returns a Vector copy of the master list.
     */
    public Vector getMasterViewRowSetIterators() {
        return JboEnvUtil.convertArrayListToVector(mMasterViews);
    }

    private ViewRowSetIteratorImpl
            findMasterViewRowSetIteratorImpl(int index,
                                             ViewDefImpl master) {
        // Link index i matches source attribute i in the view object's parallel lists. The master
        // whose view object is that link's source is returned. Otherwise NoObjException names the
        // row set, the link and the expected source.
        ViewLinkImpl link =
            (ViewLinkImpl)mQRef.getViewLinksForSourceAttributes
                ().get(index);
        for (int i = 0; i < mMasterViews.size(); i++) {
            ViewRowSetIteratorImpl m =
                (ViewRowSetIteratorImpl)mMasterViews.get(i);
            if (m.getRowSet().getViewObject() == link.getSource()) {
                return m;
            }
        }
        throw new NoObjException(CSMessageBundle.class, "25037",
                new Object[] { getName(), link.getName(), link.getSource().getName() });
    }

    public boolean setMasterRowSetIterator(RowSetIterator m) {
        return setMasterRSI(m, true);
    }

    boolean setMasterRSI(RowSetIterator m, boolean chkExists) {
        // Unwraps to the implementation iterator. A master is accepted only if its view object has
        // a view link whose source is that view object; otherwise false is returned and nothing
        // changes.
        m = ViewObjectImpl.getImplObject(m);
        //check to see if the there is view link defined for that
        ViewLink link = findViewLinkForMasterViewRowSet(m);
        if (link == null) {
            return false;
        }
        // Registering the same iterator twice is a no-op that still returns true.
        if (!mMasterViews.contains(m)) {
            int idx = 0;
            boolean found = false;
            // Looks for an existing master from the same view object.
            for (idx = 0; idx < mMasterViews.size(); idx++) {
                RowSetIterator tmp =
                    (RowSetIterator)mMasterViews.get(idx);
                if (tmp.getRowSet().getViewObject() ==
                    m.getRowSet().getViewObject()) {
                    found = true;
                    break;
                }
            }
            if (found) {
                // A replacement moves the detail registration from the old master to the new one.
                // Without chkExists, the old master is kept and m is ignored.
                if (chkExists) {
                    // replace the master.
                    (
                             (ViewRowSetIteratorImpl)mMasterViews.get(idx)
                             ).removeDetailViewRowSet(getRowSet());
                    mMasterViews.set(idx, m);
                    // add this from the master.
                    ((ViewRowSetIteratorImpl)m).addDetailViewRowSet(getRowSet());
                }
            } else {
                // A master from a view object not yet present is appended and told about this
                // detail.
                mMasterViews.add(m);
                // add this from the master.
                ((ViewRowSetIteratorImpl)m).addDetailViewRowSet(getRowSet());
            }
            // Only a replacement triggers a refresh, since key values may now come from a
            // different current row.
            if (found && chkExists) {
                notifyRefresh(true, true);
            }
        }
        return true;
    }

    /**
     * Returns true whether or not the iterator was a master.
     */
    public boolean removeMasterRowSetIterator(RowSetIterator rsi) {
        ViewRowSetIteratorImpl m =
            ViewObjectImpl.getImplObject(rsi);
        if (mMasterViews.contains(m)) {
            // remove the master.
            m.removeDetailViewRowSet(getRowSet());
            mMasterViews.remove(m);
        }
        return true;
    }

    // This method gets called when user removes a ViewLink on the VO of this VRS
    // for which some of the masters of this RSI may be pointing to the removed link.
    // The objective should be to find those masters and remove them from the masters
    // which this RS is pointing to.
    void removeUnusedMasterRowSetIterators(ViewLink viewLink) {
        // Get the remianing view links on this VO for the 'source' for this VO
        ViewLink[] links = getViewObjectImpl().getViewLinks();
        // i advances only when a master is kept, because remove(i) shifts the next master into
        // slot i.
        for (int i = 0; i < mMasterViews.size(); ) {
            ViewRowSetIteratorImpl m =
                (ViewRowSetIteratorImpl)mMasterViews.get(i);
            // Search for masters of this RS which match the list of links on the VO.
            // If any of the remaining links on this VO point to one of the master
            // of this RS, then consider that master used
            int j=0;
            // Skips the link being removed and any links from other sources; reaching the end
            // means no remaining link uses this master. For example, with masters [A, B] where B's
            // only link is viewLink, j runs to links.length for B and B is dropped.
            while(j < links.length && (links[j] == viewLink || 
                (m.getRowSet().getViewObject() != links[j].getSource()))) {
                j++;
            }
            // this master is not used by the VO now, so remove it
            if(j >= links.length) {
                mMasterViews.remove(i);
                m.removeDetailViewRowSet(getRowSet());
            } else {
                // the master is still used, so leave it around.
                i++;
            }
        }
    }

    /**
     * Creates the default iterator if needed.
     */
    void refresh(boolean resetTables, boolean scrollTables) {
        getDefaultRowSetIterator().refresh(resetTables, scrollTables);
    }

    /**
     * Each registered iterator is told in registration order, and the insert and update fan-outs
     * below work the same way.
     */
    void notifyRowDeleted(Row spawn, int effectiveRowCount,
                          boolean currRowDeleted, boolean dispose) {
        for (int i = 0; i < mViews.size(); i++) {
            ((ViewRowSetIteratorImpl)mViews.get(i)).
            notifyRowDeleted(spawn, effectiveRowCount, currRowDeleted, dispose);
        }
    }

    void notifyRowInserted(Row spawn, int index, boolean isNewRow) {
        for (int i = 0; i < mViews.size(); i++) {
            ((ViewRowSetIteratorImpl)mViews.get(i)).
            notifyRowInserted(spawn, index, isNewRow);
        }
    }

    void notifyRowUpdated(Row rows[], int attrIdxs[]) {
        for (int i = 0; i < mViews.size(); i++) {
            ((ViewRowSetIteratorImpl)mViews.get(i)).
            notifyRowUpdated(rows, attrIdxs);
        }
    }

    /**
     * Clears the guard first so the refresh is always delivered for the new collection.
     */
    void notifyQueryCollectionChanged(QueryCollection newColl) {
        mQC = newColl;
        mNotifiedRefresh = false;
        notifyRefresh(true, true);
    }

    public boolean isDirty() {
        return mQC.isDirty();
    }

    protected boolean isNotifiedRefresh() {
        // A changed query on the view object invalidates an earlier refresh, so the next
        // notifyRefresh goes through.
        if (mQRef.isQueryChanged()) {
            mNotifiedRefresh = false;
        }
        return mNotifiedRefresh;
    }

    // Makes a copy of the row so that no one else is pointing to the same row.
    // This is used across RowSet's copying rows to work which creates an copy of the row
    // for the other rowset to continue to work.
    public ViewRowImpl makeRowCopy(ViewRowImpl orig) {
        // Builds a row for this row set's collection from another row. With the same view object,
        // the new row shares the original entities. With the same view definition but another view
        // object, createBlankInstance makes a shallow copy with the same entity array. Otherwise
        // each original entity is matched to a compatible slot. Calculated values are copied when
        // the definitions match.
        ViewRowImpl newRow = null;
        ViewObject origVO = orig.getViewObject();
        EntityImpl oldEntityObjs[] = orig.getEntities();
        if (origVO != null && origVO == mQRef) {
            newRow =
                    (ViewRowImpl)createRowWithEntities(null, oldEntityObjs,
                                                       getRowInitValues(null));
        } else {
            //New Row for different eos
            //figure out which ones match
            EntityImpl newEntityObjs[] = null;
            int numNew = mQRef.getEntityDefCount();
            //Now verify we should copy entity
            boolean matchingEntity = false;
            // origVO is cast here, so on this path the original row must belong to a
            // ViewObjectImpl.
            if (((ViewObjectImpl)origVO).getViewDef() == mQRef.getViewDef()) {
                newEntityObjs = oldEntityObjs;
                matchingEntity = true;
            } else {
                // Each old entity goes into the first empty slot whose definition is a base
                // definition for it. For example, old [Dept, Emp] against new definitions [Emp]
                // fills slot 0 with Emp and drops Dept.
                newEntityObjs = new EntityImpl[numNew];
                //must loop thru eos
                for (int oi = 0;
                     oldEntityObjs != null && oi < oldEntityObjs.length;
                     oi++) {
                    // The inner loop stops at once for a null old entity, whose slot is then just
                    // nulled.
                    for (int ni = 0;
                         oldEntityObjs[oi] != null && ni < numNew; ni++) {
                            if (newEntityObjs[ni] == null &&
                                mQRef.getEntityDef(ni).isBaseDefFor(oldEntityObjs[oi].getEntityDef())) {
                            newEntityObjs[ni] = oldEntityObjs[oi];
                            matchingEntity = true;
                            break;
                        }
                    }
                    //remove refs from src
                    oldEntityObjs[oi] = null;
                }
            }
            // A view object with entity definitions refuses a copy in which no entity matched. One
            // without entity definitions accepts a row with no entities.
            if (numNew > 0 && !matchingEntity) {
                throw new InvalidOperException(CSMessageBundle.class, "26020", null);
            }
                // Identity holds only on the same-definition branch above.
                if (newEntityObjs == oldEntityObjs) {
                    // if VD's are the same, it is a shallow-copy
                    // just call VD.createBlankInstance
                    newRow = mQRef.getViewDef().createBlankInstance(null,
                            newEntityObjs, mQRef, getQueryCollection(),
                            null, null, false);
                } else {
                    newRow =
                            (ViewRowImpl)createRowWithEntities(null, newEntityObjs,
                                                               getRowInitValues(null));
                }
        }
        // Copy calculated attributes when both rows share the view definition.
        if (origVO != null && mQRef != null) {
            // Calculated values are copied into a new array so the two rows never share it.
            if (((ViewObjectImpl)origVO).getViewDef() == mQRef.getViewDef()) {
                Object[] origCalcAttrs = orig.getCalcAttrs();
                if (origCalcAttrs != null && origCalcAttrs.length > 0) {
                    Object[] newCalcAttrs = new Object[origCalcAttrs.length];
                    System.arraycopy (origCalcAttrs, 0,
                                      newCalcAttrs, 0,
                                      origCalcAttrs.length);
                    newRow.setCalcAttrs (newCalcAttrs);
                }
            }
        }
        return newRow;
    }

    /**
     * @param index The index for the row to be added
     * @param vRow The row to be added at the index
     * @return The index the row was inserted at; offset by the page start
     * when range paging
     */
    int insertViewRowAt(int index, ViewRowImpl vRow) {
        Row spawn = vRow;
        //If we are inserting a row in the same collection
        //then first remove it and keep the index same
        if (isAssociationConsistent() && 
            vRow.getQueryCollection() == mQC && vRow.getPostState() != Entity.STATUS_DELETED) {
            //first remove this row and check if we need to dec the index
            int oldIdx = mQC.removeNewViewRow(vRow);
            // Under association consistency, re-inserting a non-deleted row into its own
            // collection removes it first. If it sat before the target, the target shifts down:
            // moving the row at 2 to index 5 inserts it at 4.
            if (oldIdx > -1 && index > oldIdx) {
                index--;
            }
        }

        insertRowAtInternal(index, spawn, true, true);
        // Under range paging the returned index is absolute; for example, index 3 on a page
        // starting at 20 returns 23.
        return isRangePaging() ? index + mQC.mPageStart : index;
    }

    Row insertRowAtInternal(int index, Row spawn,
                            boolean localInsert /* row inserted through "insert_rows_at" family */,
                            boolean addToCache /* add to upgraded rows collection */) {
        // A row from another collection is copied with makeRowCopy, and the copy is what gets
        // inserted and returned.
        ViewRowImpl row = (ViewRowImpl)spawn;
        ensureStorage();
        if (row.getQueryCollection() != mQC) {
            spawn = makeRowCopy(row);
        }

        // Inserting beyond the fetched rows of an unexecuted row set runs the query first, so the
        // position refers to real rows.
        if (index > mQC.getFetchedRowCount() && !isExecuted()) {
            //execute first so that rows up to index can be fetched
            execute(false, false);
        }


        mQC.add(index, spawn, localInsert, addToCache);

        // For internal view objects with passivation on, the row is tracked as new if any
        // insert-participant entity is NEW or INITIALIZED.
        if (isPassivationEnabled() && mQRef.isInternal()) {
            ViewRowImpl newRow = (ViewRowImpl)spawn;
            int[] insertParticipants = mQRef.getInsertParticipants();
            boolean isNewRow = false;
            EntityImpl[] ents = newRow.getEntities();
            if (insertParticipants != null && ents != null) {
            for (int i = 0; i < insertParticipants.length; ++i) {
                // Participant indexes beyond the row's entity array are skipped.
                if (ents.length > insertParticipants[i]) {
                    Entity en = ents[insertParticipants[i]];
                    if (en != null) {
                        switch (en.getPostState()) {
                        case Row.STATUS_NEW:
                        case Row.STATUS_INITIALIZED:
                            isNewRow = true;
                            break;
                        default:
                            break;
                        }
                    }
                }
            }
            }
            if (isNewRow) {
                mQRef.addNewRowTracker
                        (mQC, newRow, index, false);
            }
        }
        // Returns the row actually stored, which may be a copy of the argument.
        return spawn;
    }

    public void insertRowAt(int index, Row newRow) {
        insertViewRowAt(index, (ViewRowImpl)newRow);
    }

    /**
     * Binds by JDBC position i + 1. NullValue binds setNull with its own SQL type, except REF,
     * which binds as VARCHAR. A Java null binds a VARCHAR null, and anything else goes through
     * setObject. Returns true if any null was bound.
     */
    static boolean bindParameters(QueryCollection qc, Object params[],
                                  PreparedStatement s) throws SQLException {
        boolean setNull = false;
        int count = 0;
        if (params != null) {
            count = params.length;
            for (int i = 0; i < count; i++) {
                if (params[i] instanceof NullValue) {
                    NullValue param = (NullValue)params[i];
                    if (Diagnostic.isOn()) {
                        Diagnostic.println("Binding null of type " +
                                           param.getSQLTypeId() + " for " +
                                           (i +
                                            1));
                    }
                    int sqlType = param.getSQLTypeId();
                    if (sqlType == Types.REF) {
                        sqlType = Types.VARCHAR;
                    }
                    s.setNull(i + 1, sqlType);
                    setNull = true;
                } else {
                    if (params[i] != null) {
                        if (Diagnostic.isOn()) {
                            Diagnostic.println("Binding param " + (i + 1) +
                                               ": " + params[i]);
                        }
                        s.setObject(i + 1, params[i]);
                    } else {
                        if (Diagnostic.isOn()) {
                            Diagnostic.println("Binding null for " + (i + 1));
                        }
                        s.setNull(i + 1, Types.VARCHAR);
                        setNull = true;
                    }
                }
            }
        }

        // Range-paging binds follow the parameters; with 2 parameters they start at position 3,
        // and with none at position 1.
        if (qc != null && qc.isRangePaging()) {
            qc.getViewObjectImpl().bindRangePagingParams(s, count + 1,
                                                         qc.mPageStart,
                                                         qc.mPageSize);
        }

        return setNull;
    }

    /**
     * Index semantics here belong to the collection, with no lookup on the default iterator.
     */
    public void removeRowAt(int index) {
        mQC.remove(index);
    }

    public void removeRowFromCollectionAt(int index) {
        mQC.removeFromCollection(index);
    }

    public void removeRowAndRetainAt(int index) {
        mQC.removeAndRetain(index);
    }

    /**
     * ensureStorage guarantees that mQC exists before the collection builds the row.
     */
    Row createRowWithEntities(int viewIndexes[], EntityImpl entities[],
                              AttributeList initValues) {

        ensureStorage();
        return mQC.createRowWithEntities(viewIndexes, entities, this,
                                         initValues);
    }

    public Row createAndInitRow(AttributeList initValues) {
        return doCreateAndInitRow(initValues);
    }

    public Row createRow() {
        return doCreateAndInitRow(null);
    }

    Row doCreateAndInitRow(AttributeList initValues) {
        Row nr =null;
        // Under the lock: pending iterator state is restored and a collection is made to exist.
        // Read-only view objects are refused. The row is then created with the foreign keys and
        // accessor values from getRowInitValues.
        synchronized (getSyncLock()) {
            activateIteratorState(null, true);
            ensureStorage();
            if (mQRef.isReadOnly()) {
                throw new ReadOnlyViewObjectException(mQRef.getName());
            }
            nr = createRowWithEntities(null, null, getRowInitValues(initValues));
        }
        return nr;
    }

    public int getRowCount() {
        synchronized (getSyncLock()) {
            // Executes lazily. After a failed execute, mExecuted is true and mQC is null, so 0 is
            // returned without retrying.
            if (!isExecuted()) {
                execute(false, false);
            }
            return mQC == null ? 0 : mQC.getRowCount();
        }
    }

    public int getEstimatedRangePageCount() {
        return getDefaultRowSetIterator().getEstimatedRangePageCount();
    }

    public long getEstimatedRowCount() {
        synchronized (getSyncLock()) {
            // Creates and caches a collection without executing it, so that the estimate can be
            // computed.
            if (mQC == null) {
                RowFilter requestedRowFilter = getRowFilter(null);
                initQueryCollection(false, requestedRowFilter);
                mQRef.updateQueryCollectionCache(mQC, requestedRowFilter);
            }
            return mQC.getEstimatedRowCount(this);
        }
    }

    private void initMasterViews(RowSetIterator m) {
        // An explicit master is the only one. Otherwise every view link whose destination is this
        // view object contributes its source's default iterator.
        if (m != null) {
            setMasterRowSetIterator(m);
            return;
        }
        ViewLink[] set = mQRef.getViewLinks();
        for (int i = 0; i < set.length; i++) {
            if (set[i].getDestination() == mQRef) {
                try {
                    setMasterRowSetIterator(((ViewObjectImpl)set[i].getSource()).
                                            getDefaultRowSet().getDefaultRowSetIterator());
                } catch (Exception ex) {
                    // A failing master is reported and skipped so construction continues.
                    ex.printStackTrace();
                }
            }
        }
    }

    void notifyRefresh(boolean tchange, boolean rchange) {
        // Runs once per cleared guard. Table refreshes reach all iterators before range refreshes;
        // with iterators A and B the order is A(true,false), B(true,false), A(false,true),
        // B(false,true).
        if (mNotifiedRefresh) {
            return;
        }
        mNotifiedRefresh = true;
        if (tchange) {
            for (int i = 0; i < mViews.size(); i++) {
                ((ViewRowSetIteratorImpl)mViews.get(i)).refresh(true, false);
            }
        }
        if (rchange) {
            for (int i = 0; i < mViews.size(); i++) {
                ((ViewRowSetIteratorImpl)mViews.get(i)).refresh(false, true);
            }
        }
    }

    public RowSetIterator[] getMasterRowSetIterators() {
        ArrayList m = getMasterViewRowSetIteratorsList();
        RowSetIterator[] iters = new RowSetIterator[m.size()];
        for (int i = 0; i < iters.length; i++) {
            iters[i] = ((ViewRowSetIteratorImpl)m.
                        get(i)).getRowSetIterator();
        }
        return iters;
    }

    public ApplicationModule getApplicationModule() {
        return getViewObjectImpl().getApplicationModule();
    }

    public ViewObject getViewObject() {
        return getViewObjectImpl();
    }

    public RowSet getRowSet() {
        // The default row set presents the view object as its public face, so callers and masters
        // see the view object rather than this instance.
        if (mIsDefaultRS) {
            return getViewObjectImpl().getRowSet();
        }
        return this;
    }

    public RowSetIterator getRowSetIterator() {
        if (mIsDefaultRS) {
            return getViewObjectImpl().getRowSetIterator();
        }
        return this;
    }

    public int setRangeSize(int size) {
        return getDefaultRowSetIterator().setRangeSize(size);
    }

    public int getRangeSize() {
        // Reports 1 without creating the default iterator; getRangeStart likewise reports -1.
        if (mDefaultView == null) {
            return 1;
        }
        return getDefaultRowSetIterator().getRangeSize();
    }

    public int getRangeStart() {
        if (mDefaultView == null) {
            return -1;
        }
        return getDefaultRowSetIterator().getRangeStart();
    }

    public int setRangeStart(int rowIndex) {
        return getDefaultRowSetIterator().setRangeStart(rowIndex);
    }

    public int scrollRange(int startOffset) {
        return getDefaultRowSetIterator().scrollRange(startOffset);
    }

    public int scrollToRangePage(final int page) {
        return getDefaultRowSetIterator().scrollToRangePage(page);
    }

    public int scrollRangeTo(final Row row, final int offset) {
        return getDefaultRowSetIterator().scrollRangeTo(row, offset);
    }

    public Row[] getAllRowsInRange() {
        return getDefaultRowSetIterator().getAllRowsInRange();
    }

    public Row[] getNextRangeSet() {
        return getDefaultRowSetIterator().getNextRangeSet();
    }

    public Row[] getPreviousRangeSet() {
        return getDefaultRowSetIterator().getPreviousRangeSet();
    }

    public Enumeration enumerateRowsInRange() {
        // Unlike the other delegations, this one holds the sync lock.
        synchronized (getSyncLock()) {
            return getDefaultRowSetIterator().enumerateRowsInRange();
        }
    }

    public int getFetchedRowCount() {
        return getDefaultRowSetIterator().getFetchedRowCount();
    }

    public boolean isRangeAtBottom() {
        return getDefaultRowSetIterator().isRangeAtBottom();
    }

    public boolean isRangeAtTop() {
        return getDefaultRowSetIterator().isRangeAtTop();
    }

    public void insertRow(Row newRow) {
        getDefaultRowSetIterator().insertRow(newRow);
    }

    public void insertRowAtRangeIndex(int rowIdx, Row newRow) {
        getDefaultRowSetIterator().insertRowAtRangeIndex(rowIdx, newRow);
    }

    /**
     * Returns the Row for the given handle if it belongs to this
     * row set's query collection, otherwise null.
     */
    public Row getRowFromHandle(Object handle) {
        Row oldRow = null, newRow = null;
        synchronized (getSyncLock()) {
            QueryCollection coll = getQueryCollection();
            // Throws when no collection exists. Returns null when the handle does not belong to
            // this collection.
            if (coll == null) {
                throw new RowNotFoundException(this, handle);
            }
            // A static flag chooses between two lookups. One is the view object's handle table,
            // with the row checked to belong to this collection. The other is the collection's own
            // storage by integer id.
            if (!ViewObjectImpl.mUsePersColl) {
                oldRow = mQRef.getRowFromHandle(handle);
                if (oldRow != null &&
                    ((ViewRowImpl)oldRow).getQueryCollection() ==
                    coll) {
                    return oldRow;
                }
            } else {
                ViewRowStorage storage =
                                         coll.getRowStorageFromId(((Integer)handle).
                                                                  intValue());
                if (storage != null) {
                    return storage.getRowImpl();
                }
            }
        }
        return null;
    }

    /**
     * Removes the row handle from the view object unless persistent
     * collections are used or the row set is forward only.
     */
    public void removeRowHandle(Object handle) {
        if (ViewObjectImpl.mUsePersColl) {
            return;
        }
        synchronized (getSyncLock()) {
            // Forward-only row sets leave handles alone.
            if (!isForwardOnly()) {
                mQRef.removeRowHandle(handle);
            }
        }
    }

    public Row getRow(Key primaryKey) {
        Row r = null;
        Object handle = primaryKey.getRowHandle();

        // A handle is used only when the key's signature matches the view object's; a miss falls
        // back to scanning.
        if (handle != null && mQRef.getSignature() == primaryKey.getSignature()) {
            r = getRowFromHandle(handle);
            if (r != null) {
                return r;
            }
        }
        //look through the rows already fetched
        int tfetch = getFetchedRowCount();
        // Scans rows in order until getRow returns null, comparing keys with equals.
        if (tfetch > 0) {
            for(int i = 0; (r = getRow(i)) != null; i++) {
                Key key = r.getKey();
                if (key.equals(primaryKey)) {
                    return r;
                }
            }
        }
        // Executes if needed, then scans again. Returns null when no row matches.
        if (!isExecuted()) {
            synchronized(getSyncLock()) {
                execute(false, false);
            }
        }
        for(int i = 0; (r = getRow(i)) != null; i++) {
            Key key = r.getKey();
            if (key.equals(primaryKey)) {
                return r;
            }
        }

        return null;
    }

    public int getRangeIndexOf(Row row) {
        return getDefaultRowSetIterator().getRangeIndexOf(row);
    }

    public void removeCurrentRow() {
        getDefaultRowSetIterator().removeCurrentRow();
    }

    public void removeCurrentRowFromCollection() {
        getDefaultRowSetIterator().removeCurrentRowFromCollection();
    }

    public Row removeCurrentRowAndRetain() {
        return getDefaultRowSetIterator().removeCurrentRowAndRetain();
    }

    public void setRowValidation(boolean enable) {
        getDefaultRowSetIterator().setRowValidation(enable);
    }

    public boolean setCurrentRow(Row r) {
        return getDefaultRowSetIterator().setCurrentRow(r);
    }

    public boolean setCurrentRowAtRangeIndex(int rowIdx) {
        return getDefaultRowSetIterator().setCurrentRowAtRangeIndex(rowIdx);
    }

    public Row getCurrentRow() {
        return getDefaultRowSetIterator().getCurrentRow();
    }

    public int getCurrentRowIndex() {
        return getDefaultRowSetIterator().getCurrentRowIndex();
    }

    public int getCurrentRowSlot() {
        return getDefaultRowSetIterator().getCurrentRowSlot();
    }

    public int getIterMode() {
        return getDefaultRowSetIterator().getIterMode();
    }

    public void setIterMode(int mode) {
        getDefaultRowSetIterator().setIterMode(mode);
    }

    public boolean hasNext() {
        return getDefaultRowSetIterator().hasNext();
    }

    public boolean hasPrevious() {
        return getDefaultRowSetIterator().hasPrevious();
    }

    public Row first() {
        return getDefaultRowSetIterator().first();
    }

    public Row last() {
        return getDefaultRowSetIterator().last();
    }

    public Row next() {
        return getDefaultRowSetIterator().next();
    }

    public Row previous() {
        return getDefaultRowSetIterator().previous();
    }

    public void reset() {
        getDefaultRowSetIterator().reset();
    }

    public RowSet[] getDetailRowSets() {
        return getDefaultRowSetIterator().getDetailRowSets();
    }

    public RowSet createDetailRowSet(String name, String linkName) {
        return getDefaultRowSetIterator().createDetailRowSet(name, linkName);
    }

    public void setForwardOnly(boolean v) {
        if (isForwardOnly() != v) {
            // Switching modes is refused when more than one iterator exists.
            if (mViews.size() > 1) {
                throw new InvalidOperException(CSMessageBundle.class, "25011",
                        new Object[] { getName() });
            }
            if (v) {
                // Forward-only forces a range size of 1 on the default iterator, creating it if
                // needed.
                setRangeSize(1);
            }
            mAccessMode = v ? (byte)1 : (byte)0;
            if (mQC != null) {
                mQC.setAccessMode(mAccessMode);
            }
            // Marks the row set unexecuted and refreshes the tables, so the next access queries
            // under the new mode.
            resetExecuted();
            notifyRefresh(true, false);
        }
    }

    public final boolean isForwardOnly() {
        return mAccessMode == 1;
    }

    final boolean isRangePaging() {
        // Modes 2 and 3 both count as range paging.
        return (mAccessMode == 2) || (mAccessMode == 3);
    }

    final boolean isScrollable() {
        return mAccessMode == 0;
    }

    public final byte getAccessMode() {
        return mAccessMode;
    }

    public void setAccessMode(byte v) {
        if (mAccessMode != v) {
            // Same rules as setForwardOnly, but the range size is left alone and the value is not
            // range-checked.
            if (mViews.size() > 1) {
                throw new InvalidOperException(CSMessageBundle.class, "25011",
                        new Object[] { getName() });
            }
            mAccessMode = v;
            if (mQC != null) {
                mQC.setAccessMode(v);
            }
            resetExecuted();
            notifyRefresh(true, false);
        }
    }

    /**
     * Returns the view link mode, one of the VIEWLINK_MODE_* values.
     */
    public byte getViewLinkMode() {
        return mViewLinkMode;
    }

    /**
     * Sets the view link mode, one of the VIEWLINK_MODE_* values.
     */
    public void setViewLinkMode(byte viewLinkMode) {
        // Consistent mode is ignored, with a printed warning, for view objects without entity
        // definitions.
        if (viewLinkMode == VIEWLINK_MODE_CONSISTENT &&
            mQRef.getEntityDefCount() == 0) {
            Diagnostic.println("Warning! Ignore setting ViewLink mode " +
                               "on non-entity collection.");
            return;
        }

        // Marked for passivation. The collection receives the effective value, so DEFAULT resolves
        // through the view object.
        mHasStateToPassivate = true;
        mViewLinkMode = viewLinkMode;
        if (getQueryCollection() != null) {
            getQueryCollection().setAssociationConsistent(isAssociationConsistent());
        }
    }

    /**
     * Sets the view link mode to consistent or inconsistent.
     * Ignored for non-entity collections when set to true.
     */
    public void setAssociationConsistent(boolean assocCon) {
        // Same rules as setViewLinkMode, expressed as a boolean.
        if (assocCon && mQRef.getEntityDefCount() == 0) {
            Diagnostic.println("Warning! Ignore setting Association Consistent " +
                               "on non-entity collection.");
            return;
        }

        mHasStateToPassivate = true;
        mViewLinkMode = assocCon ? VIEWLINK_MODE_CONSISTENT :
                        VIEWLINK_MODE_INCONSISTENT;
        if (getQueryCollection() != null) {
            getQueryCollection().setAssociationConsistent(assocCon);
        }
    }

    /**
     * Returns false when no collection exists, as isFetchComplete does.
     */
    public final boolean isMaxFetchSizeExceeded() {
        boolean truncated = false;
        if (getQueryCollection() != null)
            truncated = getQueryCollection().isMaxFetchSizeExceeded();
        return truncated;
    }

    public boolean isFetchComplete() {
        boolean completed = false;
        if (getQueryCollection() != null)
            completed = getQueryCollection().isFetchComplete();
        return completed;
    }

    public boolean isAssociationConsistent() {
        // Forward-only is never consistent. DEFAULT defers to the view object; otherwise only
        // CONSISTENT yields true. For example, range paging with INCONSISTENT gives false.
        return mAccessMode == 1 ? false :
               mViewLinkMode == VIEWLINK_MODE_DEFAULT ?
               mQRef.isDefaultAssocConsistent() :
               mViewLinkMode == VIEWLINK_MODE_CONSISTENT;
    }

    /**
     * Marks the row set as not executed and drops its Query Collection.
     */
    void resetQC() {
        // The next access recreates the collection through ensureStorage or execute.
        resetExecuted();
        mQC = null;
    }

    void resetIterators() {
        for (int i = 0; i < mViews.size(); i++) {
            ViewRowSetIteratorImpl view =
                (ViewRowSetIteratorImpl)mViews.get(i);
            // Each iterator refreshes its table before being told it was reset.
            view.refresh(true, false);
            view.notifyIteratorReset();
        }
    }

    public int getRowCountInRange() {
        return getDefaultRowSetIterator().getRowCountInRange();
    }

    public void setWhereClauseParams(Object whereVals[]) {
        // Replaces all user values, and a null argument clears them. They bind at the next
        // execute.
        mParamsChanged = true;
        mUserParams.clear();
        if (whereVals != null) {
            for (int i = 0; i < whereVals.length; i++) {
                mUserParams.add(whereVals[i]);
            }
        }
    }

    /**
     * set the cached parameter values and update the param values from user.
     */
    public void setExecuteParameters(Object paramVals[],
                                     Object cachedParamVals[],
                                     boolean immediateExecute) {
        // Sets the execute snapshot directly. Unless immediateExecute is set, the same values also
        // become the current ones, with the user list copied. mParamsChanged is not touched.
        if (mExecuteUserParams != null) {
            mExecuteUserParams.clear();
        } else {
            mExecuteUserParams = new ArrayList(2);
        }
        if (paramVals != null) {
            for (int i = 0; i < paramVals.length; i++) {
                mExecuteUserParams.add(paramVals[i]);
            }
        }
        mExecuteParamValues = cachedParamVals;
        if (!immediateExecute) { //make this as default
            mParamValues = mExecuteParamValues;
            mUserParams = (ArrayList)mExecuteUserParams.clone();
        }
    }

    public void setWhereClauseParam(int paramIndex, Object value) {
        mParamsChanged = true;
        // Grows the list to paramIndex + 1 entries first; for example, index 3 on an empty list
        // gives four slots.
        if (paramIndex >= mUserParams.size()) {
            JboEnvUtil.setSizeInArrayList(mUserParams, paramIndex + 1);
        }
        mUserParams.set(paramIndex, value);
    }

    /**
     * Returns a new array, so changes to it do not affect the row set.
     */
    public Object[] getWhereClauseParams() {
        return mUserParams.toArray();
    }

    public Object[] getParametersAsStorageTypes() {
        return getParametersAsStorageTypes(null);
    }

    public Object[] getParametersAsStorageTypes(Row constrainingRows[]) {
        return getParametersAsStorageTypes(constrainingRows, false);
    }

    private Object[] getParametersAsStorageTypes(Row constrainingRows[],
        boolean forExecute) {
        // Domain values in the fresh array are replaced by their getData() value. NullValue
        // markers stay for bindParameters.
        Object params[] = getParameters(true, constrainingRows, forExecute);
        if (params != null) {
            for (int i = 0; i < params.length; i++) {
                if (params[i] != null && !(params[i] instanceof NullValue) &&
                    (params[i] instanceof DomainInterface)) {
                    params[i] = ((DomainInterface)params[i]).getData();
                }
            }
        }
        return params;
    }

    /**
     * Returns null when no collection exists.
     */
    public Row getRow(int index) {
        Row ret = null;
        QueryCollection qc = getQueryCollection();
        if (qc != null) {
            ret = (Row)qc.get(index);
        }
        return ret;
    }

    public Row getRowAtRangeIndex(int rowIdx) {
        return getDefaultRowSetIterator().getRowAtRangeIndex(rowIdx);
    }

    /**
     * A utility method	to dump out View Row Cache dataset
     */
    public static void dumpViewRowCache(RowSetIterator rowSet, Writer w) {
        ViewRowSetImpl viewRowSet = null;

        // Accepts an iterator, a row set or a view object, using the view object's default row
        // set. Other types print nothing.
        if (rowSet instanceof ViewRowSetIteratorImpl) {
            viewRowSet = ((ViewRowSetIteratorImpl)rowSet).getRowSetImpl();
        } else if (rowSet instanceof ViewRowSetImpl) {
            viewRowSet = (ViewRowSetImpl)rowSet;
        } else if (rowSet instanceof ViewObjectImpl) {
            viewRowSet = ((ViewObjectImpl)rowSet).
                         getDefaultRowSet();
        }

        if (viewRowSet != null) {
            QueryCollection qc = viewRowSet.getQueryCollection();
            qc.dumpViewRowCache(w);
        }
    }

    // returns the rows for the entity implementation.
    protected Row[] getRows(EntityImpl eImpl) {
        // Assumes that a collection exists.
        return getQueryCollection().getRows(eImpl);
    }

    public Row[] findByKey(Key keys, int maxRows) {
        return findByKey(keys, maxRows, false);
    }

    public Row[] findByKey(Key keys, int maxRows, boolean failIfVOFull) {
        return findByKey(keys, maxRows, failIfVOFull, false);
    }

    Row[] findByKey(Key keys, int maxRows, boolean failIfVOFull, boolean findMemoryOnly) {
        ArrayList found = new ArrayList();
        boolean cantRetrieve = isForwardOnly();
        // A maxRows of 0 returns an empty array, and -1 means no limit.
        if (maxRows == 0) {
            return new Row[] {};
        }

        synchronized (getSyncLock()) {
            Object handle = keys.getRowHandle();
            QueryCollection qc;
            // A key with no values is looked up only through its handle, without any query.
            if (keys.isNull()) {
                if (handle != null &&
                    mQRef.getSignature() == keys.getSignature()) {
                    Row r = getRowFromHandle(handle);
                    if (r != null) {
                        found.add(r);
                    }
                }
            } else {
                //start normal procedure to find
                activateIteratorState(null, true);
                // A key with values is searched in memory first.
                ensureStorage();
                qc = getQueryCollection();
                Row found1[] = null;
                found = qc.findByKey(keys, maxRows);
                // The database is searched only when more rows are wanted and the fetch is
                // incomplete, a max fetch size limits it, or the row set is forward-only, and
                // findMemoryOnly is false. A single in-memory row whose key equals the request is
                // returned at once.
                int numFound = found.size();
                    //check the database too
                if ((maxRows == -1 || (maxRows != -1 && numFound < maxRows))
                          // all rows haven't been fetched using this VO
                          && (!qc.isFetchComplete() ||
                              getViewObjectImpl().getMaxFetchSize() != -1 ||
                              cantRetrieve) && (!findMemoryOnly)) {
                    //return if one is found an one matches
                    if (numFound == 1) {
                        Row frow = (Row)found.get(0);
                        Key fkey = frow.getKey();
                        if (fkey != null && fkey.equals(keys)) {
                            return new Row[] { frow };
                        }
                    }

                    if (!failIfVOFull) {
                        found1 = getViewObjectImpl().retrieveByKey(this,
                                keys,
                                maxRows);
                    } else {
                        found1 =
                                getViewObjectImpl().retrieveByKey(this,
                                keys,
                                maxRows,
                                failIfVOFull);
                    }
                    int ffound = found1.length;
                    ArrayList tempFound = new ArrayList();
                    // Database rows are deduplicated by key against the in-memory hits. New ones
                    // are inserted into the cache unless forward-only, and they count toward
                    // maxRows. For example, with maxRows 2, one partial-key hit and database rows
                    // [dup, X, Y], dup is skipped and X brings the count to 2, which stops the
                    // loop.
                    for (int i = 0; i < ffound; i++) {
                        ViewRowImpl frow = (ViewRowImpl)found1[i];
                        if (!isAlreadyFound(found, frow)) {
                            //forward-only row sets leave the cache untouched
                            if (!cantRetrieve) {
                                frow = (ViewRowImpl)insertRowAtInternal(-1, frow, false, false);
                                // make it a historical row (a row out of the cache) as it was
                                // neither created here nor pulled to participate in pre-commit
                                frow.setPostState((byte)1);
                            }
                            tempFound.add(frow);
                            numFound++;
                            if (maxRows != -1 && numFound >= maxRows) {
                                break;
                            }
                        }
                    }
                    int numNotAlreadyFound = tempFound.size();
                    if (numNotAlreadyFound > 0) {
                        for (int i = 0; i < numNotAlreadyFound; i++) {
                            found.add(tempFound.get(i));
                        }
                        // The collection's row count is raised by the number of rows added.
                        qc.earlyRowCount(numNotAlreadyFound);
                    }
                }
            }

            return (Row[])found.toArray(new Row[found.size()]);
        }
    }

    public Key createKey(AttributeList keyValues) {
        return mQRef.createKey(keyValues);
    }

    public Row[] findByEntity(int entNum, int maxRows) {
        return getDefaultRowSetIterator().findByEntity(entNum, maxRows);
    }

    private ViewLink
            findViewLinkForMasterViewRowSet(RowSetIterator ma) {
        // Returns the first view link of the master view object whose source is that view object,
        // or null.
        ViewObject mvo = ma.getRowSet().getViewObject();
        ViewLink[] links =
            ((ViewObjectImpl)mvo).getViewLinks();
        for (int i = 0; i < links.length; i++) {
            if (links[i].getSource() == mvo) {
                return links[i];
            }
        }
        return null;
    }

    public Object[] getParameters(boolean correctOrder) {
        return getParameters(correctOrder, null);
    }

    public Object[] getParameters(boolean correctOrder,
                                  Row constrainingRows[]) {
        return getParameters(correctOrder, constrainingRows, false);
    }

    /**
     * @param forExecute true to use the values captured at the last execute,
     * false for whatever user has set in this RowSet instance
     */
    private Object[] getParameters(boolean correctOrder,
                                   Row constrainingRows[],
                                   boolean forExecute) {
        // just get the cached parameter values if they are set.
        Object[] masterVal = forExecute ? mExecuteParamValues : mParamValues;

        // Cached master values, when set, are used instead of reading the masters.
        ArrayList keys = new ArrayList();
        if (masterVal != null) {
            for (int i = 0; i < masterVal.length; i++) {
                keys.add(masterVal[i]);
            }
        } else {
            keys = getMasterKeyValues(correctOrder, constrainingRows);
        }

        // user params come first, followed by the master key values
        ArrayList v = forExecute ? mExecuteUserParams : mUserParams;

        // Returns null when there is nothing to bind. Otherwise user values come first, then
        // master keys; user ["A"] and keys [10, 20] give ["A", 10, 20].
        if (keys.size() == 0 && v.size() == 0) {
            return null;
        }
        Object[] retVal = new Object[keys.size() + v.size()];
        int index = 0;
        for (int i = 0; i < v.size(); i++) {
            retVal[index++] = v.get(i);
        }
        for (int j = 0; j < keys.size(); j++) {
            retVal[index++] = keys.get(j);
        }
        return retVal;
    }

    /**
     * Returns one value per view-link source attribute, in list order, including nulls. Each comes
     * from the matching constraining row or else the master's current row. It is read by attribute
     * index or from the entity instance, then converted to a Java type for binding.
     */
    ArrayList getMasterKeyValues(boolean correctOrder,
                                 Row constrainingRows[]) {
        ArrayList masterVal = new ArrayList();
        if (mMasterViews.size() > 0) {
            ArrayList sViewAttrs =
                mQRef.getViewLinkSourceAttributes();
            ArrayList viewLinks =
                mQRef.getViewLinksForSourceAttributes();
            ArrayList dViewAttrs =
                mQRef.getViewLinkDestinationAttributes();

            if (sViewAttrs != null) {
                for (int i = 0; i < sViewAttrs.size(); i++) {
                    ViewAttributeDefImpl vattr =
                        (ViewAttributeDefImpl)sViewAttrs.get(i);
                    ViewLinkImpl viewLink =
                        (ViewLinkImpl)viewLinks.get(i);
                    Row row = null;
                    if (constrainingRows != null &&
                        viewLink != null) {
                        ViewRowImpl constrainingRow = null;
                        // The matching constraining row is the first whose view object is the
                        // link's source.
                        for (int rowIdx = 0;
                             rowIdx < constrainingRows.length; rowIdx++) {
                            constrainingRow =
                                    (ViewRowImpl)constrainingRows[rowIdx];
                            if (constrainingRow.getViewObject() ==
                                viewLink.getSource()) {
                                break;
                            }
                        }
                        // After the loop the variable holds the last row examined, so it is
                        // checked against the source again.
                        row = constrainingRow != null &&
                              constrainingRow.getViewObject() ==
                              viewLink.getSource() ? constrainingRow : null;
                    }
                    if (row == null) {
                        ViewRowSetIteratorImpl m =
                            findMasterViewRowSetIteratorImpl(i,
                                vattr.getViewDef());
                        row = m.getCurrentRow();
                        // During an execute, a master that has no current row and has not executed
                        // is executed, and its first row is used.
                        if (row == null && mExecuteMaster && 
                            !m.getRowSetImpl().isExecuted()) {
                            //Now m is not done yet.
                            //try executing it and get the current row
                            m.getRowSetImpl().execute(false, false);
                            row = m.first();
                        }
                    }
                    Object val = null;
                    // An index of -1 means the attribute is missing from the master view object.
                    // The value is then read from the entity, and a failure leaves it null.
                    if (vattr.getIndex() == -1 && row != null) {
                        //metadata issue
                        if (Diagnostic.isOn()) {
                            Diagnostic.println("ViewRowSetImpl: WARNING - Foreign key \"" +
                                               vattr.getName() +
                                               "\" not found on ViewObject \"" +
                                               ((ViewRowImpl)row).getViewObject().getName() +
                                               "\"");
                        }

                        // Fallback to retrieving entity instance(s) for row
                        // and obtain value there instead
                        try {
                            val =
                                    vattr.getEntityInstance(row).
                                    getAttribute(vattr.getAttributeDefImpl().
                                                 getIndex());
                        } catch (RuntimeException rt) {
                            // leave the value null
                            val = null;
                        }
                    } else {
                        val =
                                row == null ? null : row.getAttribute(vattr.getIndex());
                    }
                    // Null values are converted only when correctOrder is set. Conversion uses the
                    // destination attribute when the association's source end has no database
                    // object name, and otherwise the intersect attributes of the end in use.
                    if ((val != null || correctOrder) && viewLink != null) {
                        //Make sure we return java type so it can be bound
                        //to the prepared statement.
                        if (viewLink.qoAssoc.getSourceEnd().mDBObjectName ==
                            null) {
                            val =
                                    ((ViewAttributeDefImpl)dViewAttrs.get(i)).convertToJava(val);
                        } else {
                            val =
                                    (viewLink.mReversedUsage ?
                                     viewLink.qoAssoc.getDestinationEnd().getIntersectAttrs() :
                                     viewLink.qoAssoc.getSourceEnd().getIntersectAttrs())[i].convertToJava(val);
                        }
                    }

                    masterVal.add(val);
                }
            }
        }
        return masterVal;
    }

    AttributeList initForeignKeyValues(Row row) {
        ArrayList dViewAttrs =
            mQRef.getViewLinkDestinationAttributes();
        // Returns an empty list when there is no collection or no destination attribute.
        if (mQC != null && dViewAttrs != null && dViewAttrs.size() != 0) {
            return initForeignKeyValues(row, dViewAttrs, getRowInitValues(null));
        }
        return new AttributeListImpl();
    }

    AttributeList initForeignKeyValues(Row row, ArrayList dViewAttrs, AttributeList initValues) {
        if (initValues != null) {
            int size = initValues.getAttributeCount();
            ViewAttributeDefImpl[] entAttrs =
                    new ViewAttributeDefImpl[mQRef.getAttributeCount()];
            // Init value i is matched by position to destination attribute i. The entity attribute
            // is set as changed; without an entity, the row's own attribute is set when its kind
            // is non-zero.
            for (int i = 0; i < size; i++) {
                Object nv = initValues.getAttribute(i);
                ViewAttributeDefImpl dVAttr =
                        (ViewAttributeDefImpl)dViewAttrs.get(i);
                EntityImpl eImpl = dVAttr.getEntityInstance(row);
                if (eImpl != null) {
                    int eAttrIndex = dVAttr.mAttrDesc.mIndex;
                    eImpl.populateAttributeAsChanged(eAttrIndex,
                                                     dVAttr.convertToJava(nv));
                } else if (dVAttr.mKind != 0) {
                    ((ViewRowImpl)row).populateAttributeAsChanged(dVAttr.mIndex,
                        dVAttr.convertToJava(nv));
                }
                entAttrs[i] = dVAttr;
            }
            // Reference entities are refreshed from the new keys, and a missing referenced row is
            // ignored.
            try {
                getViewObjectImpl().
                        updateReferenceEntities(null, null, size, null,
                                                entAttrs, new Row[] { row },
                                                true);
            } catch (RowNotFoundException ex) {
                //ignored; the initial values are returned as they are
            }
        }
        return initValues;
    }

    AttributeList getRowInitValues(AttributeList initValues) {
        //set up initial values from View Accessor
        if (getViewObjectImpl().getAssocAccessorDef() != null) {
            // Accessor values come from the row filter, whose last size entries match the
            // destination attributes. For example, 3 values and 2 attributes use values[1] and
            // values[2].
            ArrayList dViewAttrs =
                mQRef.getViewLinkDestinationAttributes();
            RowFilter rf = getQueryCollection().getRowFilter();
            Object[] nValues = null;
            if (rf != null) {
                nValues = rf.getRowInitValues();
            }
            // Values already present in initValues are never overwritten.
            if (nValues != null && dViewAttrs != null) {
                int size = dViewAttrs.size();
                int k = nValues.length - size;
                if (initValues == null) {
                    initValues = new AttributeListImpl(size);
                }
                for (int i = 0; i < size; i++, k++) {
                    String name =
                            ((AttributeDefImpl)dViewAttrs.get(i)).getName();
                    //do not set if already set
                    if (initValues.getAttribute(name) == null) {
                        initValues.setAttribute(name, nValues[k]);
                    }
                }
            }
        }
        //create if null
        if (initValues == null) {
            initValues = new AttributeListImpl();
        }
        // Remaining destination attributes take the current-row values of the matching masters,
        // with the same missing-attribute fallback as getMasterKeyValues.
        if (mMasterViews.size() > 0) {
            ArrayList sViewAttrs =
                mQRef.getViewLinkSourceAttributes();
            ArrayList dViewAttrs =
                mQRef.getViewLinkDestinationAttributes();
            if (sViewAttrs != null) {
                for (int i = 0; i < sViewAttrs.size(); i++) {
                    String name =
                            ((ViewAttributeDefImpl)dViewAttrs.get(i)).getName();
                    //do not set if already set
                    if (initValues.getAttribute(name) == null) {
                        ViewAttributeDefImpl vattr =
                            (ViewAttributeDefImpl)sViewAttrs.get(i);
                        ViewRowSetIteratorImpl m =
                            findMasterViewRowSetIteratorImpl(i,
                                vattr.getViewDef());
                        Row cr = m.getCurrentRow();
                        Object v = null;
                        if (vattr.getIndex() == -1 && cr != null) {
                            //metadata issue
                            if (Diagnostic.isOn()) {
                                Diagnostic.println("ViewRowSetImpl: WARNING - Foreign key \"" +
                                                   vattr.getName() +
                                                   "\" not found on ViewObject \"" +
                                                   m.getRowSetImpl().getViewObjectImpl().getName() +
                                                   "\"");
                            }
                            // Fallback to retrieving entity instance(s) for row
                            // and obtain value there instead
                            try {
                                v =
                                        vattr.getEntityInstance(cr).
                                        getAttribute(vattr.getAttributeDefImpl().
                                                     getIndex());
                            } catch (RuntimeException rt) {
                                // leave the value null
                                v = null;
                            }
                        } else {
                            v = cr == null ? null : cr.getAttribute(vattr.getIndex());
                        }
                        initValues.setAttribute(name, v);
                    }
                }
            }
        }
        return initValues;
    }

    /**
     * Creates and caches an unexecuted collection when none exists, then builds its column list on
     * every call.
     */
    void ensureStorage() {
        synchronized (getSyncLock()) {
            getViewObjectImpl().getAttributeCount();
            if (mQC == null) {
                RowFilter requestedRowFilter = getRowFilter(null);
                initQueryCollection(false, requestedRowFilter);
                mQRef.updateQueryCollectionCache(mQC, requestedRowFilter);
            }

            mQC.createColumnList();
        }
    }

    public Hashtable getProperties() {
        return getViewObjectImpl().getProperties();
    }

    /**
     * The view object's previous propagation setting is removed first. Iterators are then asked in
     * order, and the first true answer is returned.
     */
    boolean refreshEventPropagation() {
        // Remove the previous value
        getViewObjectImpl().propagateEvent
            (ViewObjectImpl.EVENT_PROPAGATION_REMOVE);
        for(int i = 0; i < mViews.size(); i++) {
            ViewRowSetIteratorImpl vrsii = (ViewRowSetIteratorImpl)mViews.get(i);
            if(vrsii != null && vrsii.refreshEventPropagation()) {
                return true;
            }
        }
        return false;
    }

    void refreshRowSet(JboEvent nev) {
        boolean vcrefresh = false;
        boolean hardRefresh = false;
        // A management event of type 0 counts as a hard refresh.
        if(nev instanceof RowSetManagementEvent && ((RowSetManagementEvent)nev).getEventType() == 0){
            hardRefresh = true;
        }
        if( nev instanceof RangeRefreshEvent || hardRefresh) {
            // A range refresh or hard refresh of an executed row set removes its collection from
            // the cache. A hard refresh, or a master without a current row, gets a fresh
            // unexecuted collection and reset iterators. Otherwise the row set is re-synced below.
            if(isExecuted()) {
                mQRef.clearQueryCollectionCache(this);
                mQC = null;
                vcrefresh = true;
                if (hardRefresh || (((RowSetIterator)nev.getSource()).getCurrentRow() == null)) {
                    initQueryCollection(false, getRowFilter(null));
                    resetIterators();
                    return;
                }
            }

        }
        else if(nev instanceof UpdateEvent) {
            // An update matters only when it hits the master's current row and changes a view-link
            // source attribute.
            UpdateEvent uev = (UpdateEvent)nev;
            vcrefresh =
                (uev.getRow() ==
                 ViewObjectImpl.getImplObject(nev.getSource()).getCurrentRow() &&
                 mQRef.isSourceAttribute(uev.getChangedAttrIndices()));
        }
        else if (nev instanceof NavigationEvent) {
            //the current row of the master changed
            vcrefresh = true;
        }
        else if (nev instanceof DeleteEvent) {
            //if the current Row is being deleted, re-synchonize
            vcrefresh =
                (((RowEvent)nev).getRowIndex() ==
                 ViewObjectImpl.getImplObject(nev.getSource()).getCurrentRowIndex());
        }
        // The row set becomes unexecuted and the iterators refresh, so the next access queries
        // with the new master values.
        if (vcrefresh) {
            resetExecuted();
            notifyRefresh(true, true);
        }
    }


    /**
     * Linear key comparison against the rows already collected.
     */
    private boolean isAlreadyFound(ArrayList found, ViewRowImpl rw) {
        Key key = rw.getKey();
        for (int i = 0; i < found.size(); i++) {
             ViewRowImpl wr = (ViewRowImpl) found.get(i);
             if (wr.getKey().equals(key)) {
               return true;
             }
        }
        return false;
    }

    /**
     * These dumps assume that a collection exists.
     */
    public void printActiveObjsTab(PrintWriter pw) {
        QueryCollection qc = getQueryCollection();
        qc.printActiveObjsTab(pw);
    }

    public void printRUChain(PrintWriter pw) {
        QueryCollection qc = getQueryCollection();
        qc.printRUChain(pw);
    }

    public void printColl(PrintWriter pw, int level) {
        QueryCollection qc = getQueryCollection();
        qc.printColl(pw, level);
    }

    /**
     * Returns null when no collection exists.
     */
    public int[] getCollMgmtInfo() {
        if (mQC != null) {
            return mQC.getCollMgmtInfo();
        }
        return null;
    }


    /**
     * activateRowSetState applies the stored state lazily.
     */
    void setRowSetActivationRequired(RowSetStateHolder state) {
        mRowSetState = state;
    }


    /**
     * Activates the pending row set state: re-executes the row set if it
     * was executed and fetches the unposted rows.
     */
    final void activateRowSetState() {
        if (mRowSetState == null) {
            return;
        }
        synchronized (getSyncLock()) {
            // The pending state is cleared before executing, so a nested call returns at once.
            RowSetStateHolder state = mRowSetState;
            mRowSetState = null;
            if (state.mExecuted && !mExecuted) {
                // A forced non-master execute reuses the parameters captured at the last execute.
                execute(true,true,true,false,null);
                QueryCollection qc = getQueryCollection();
                if (qc != null) {
                    if (qc.getUnpostedRowCount() > 0) {
                        // Passes the unposted count minus one to fetch; for example, 3 unposted
                        // rows pass 2.
                        qc.fetch(qc.getUnpostedRowCount() - 1);
                    }
                }
            }
        }
    }



    /**
     * Activates the iterator state of the default iterator, if there is one.
     */
    final void activateIteratorState(Element iterState, boolean persActRq) {
        // Without a default iterator there is nothing to activate, and getIteratorState likewise
        // returns null.
        if (mDefaultView != null) {
            getDefaultRowSetIterator().activateIteratorState(iterState,
                                                             persActRq);
        }
    }

    final IteratorStateHolder getIteratorState() {
        IteratorStateHolder ish = null;
        if (mDefaultView != null) {
            ish = getDefaultRowSetIterator().getIteratorState();
        }
        return ish;
    }

    public void setPassivationEnabled(boolean pe) {
        // Internal view objects refuse this call, while setPassivationEnabledInternal skips the
        // check.
        if (getViewObjectImpl().isInternal()) {
            throw new InvalidOperException(CSMessageBundle.class, "25061",
                    new Object[] { getName() });
        }
        mPassivate = pe;
    }

    public boolean isPassivationEnabled() {
        return mPassivate;
    }

    public void setPassivationEnabledInternal(boolean passivation) {
        mPassivate = passivation;
    }

    /**
     * Set by view link mode changes and by setStateToPassivate.
     */
    final boolean hasStateToPassivate() {
        return mHasStateToPassivate;
    }

    void setStateToPassivate(boolean hasIntState) {
        mHasStateToPassivate = hasIntState;
    }

    final boolean hasParamsChanged() {
        return mParamsChanged;
    }
}
