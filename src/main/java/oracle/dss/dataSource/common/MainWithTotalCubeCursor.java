/*
 * A cube cursor that pairs a main cursor with a set of total cursors, so that the row and column
 * edges can report extents that include total positions. Setting the total cursors records whether
 * row totals (edge 1) or column totals (edge 0) exist. `initialize` builds the main cursor with
 * `cloneToMain` and then initializes the totals. Page, query, cache and cursor-manager changes are
 * passed on to the total cursors, and extent and position changes are passed on to the main
 * cursor. Edge extents are cached in `m_extent` and grow by the total extents when totals apply to
 * that edge.
 */
package oracle.dss.dataSource.common;

import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.QDR;
import oracle.dss.util.SliceOutOfRangeException;

public class MainWithTotalCubeCursor extends CubeCursor {

    public MainWithTotalCubeCursor(boolean eval, QDR qdr,
            QueryManager qm) throws QueryException {
        super(eval, qdr, qm);
    }

    public String getCubeCursorTypeName() {
        return "MainWithTotal";
    }

    /**
     * The row and column flags are recomputed only when the totals are non-null and non-empty, so
     * passing null or an empty set keeps the flags from before.
     */
    public void setTotalCursors(TotalCursors totalCursors) {
        m_totalCursors = totalCursors;
        if (m_totalCursors != null && m_totalCursors.size() > 0) {
            m_anyRowTotals = m_totalCursors.anyTotals(1, this);
            m_anyColTotals = m_totalCursors.anyTotals(0, this);
        }
    }

    public TotalCursors getTotalCursors() {
        return m_totalCursors;
    }

    /**
     * Each extent is reset in turn: the base cursor's, then the main cursor's, the data cursor's
     * when it is a `TotalDataCursor`, and the extent of each non-null edge cursor.
     */
    public void initExtent(int edge) {
        super.initExtent(edge);
        if (m_mainCursor != null) {
            m_mainCursor.initExtent(edge);
        }
        if (m_dataCursor instanceof TotalDataCursor) {
            TotalDataCursor tdc = (TotalDataCursor) m_dataCursor;
            tdc.initExtent(edge);
        }
        if (m_edgeCursor != null) {
            int i = 0;
            for (int n = m_edgeCursor.length; i < n; i++) {
                if (m_edgeCursor[i] != null) {
                    m_edgeCursor[i].initExtent(edge);
                }
            }
        }
    }

    /**
     * The query manager is handed to `cloneImpl`, so the totals and the main cursor are cloned
     * against it rather than with the plain `clone`.
     */
    public Object clone(QueryManager qm) throws CloneNotSupportedException {
        return cloneImpl((MainWithTotalCubeCursor) super.clone(qm), qm);
    }

    public Object clone() throws CloneNotSupportedException {
        return cloneImpl((MainWithTotalCubeCursor) super.clone(), null);
    }

    public void setTrueHPos(int edge, long hPos[], boolean flag)
            throws EdgeOutOfRangeException, LayerOutOfRangeException,
            SliceOutOfRangeException {
        super.setTrueHPos(edge, hPos, flag);
        if (m_mainCursor != null) {
            m_mainCursor.setTrueHPos(edge, hPos, flag);
        }
    }

    /**
     * The cloned totals go through `setTotalCursors`, so the copy recomputes its own row and
     * column flags. A null `qm` makes the main cursor use `clone()` and the totals `clone(null)`.
     */
    public Object cloneImpl(MainWithTotalCubeCursor cursor, QueryManager qm)
            throws CloneNotSupportedException {
        if (m_totalCursors != null) {
            cursor.setTotalCursors((TotalCursors) m_totalCursors.clone(qm));
        }
        if (m_mainCursor != null) {
            if (qm != null) {
                cursor.m_mainCursor = (MainCubeCursor) m_mainCursor.clone(qm);
            } else {
                cursor.m_mainCursor = (MainCubeCursor) m_mainCursor.clone();
            }
        }
        return super.cloneSetup(cursor, null);
    }

    public void clearAllCaches() {
        super.clearAllCaches();
        if (m_totalCursors != null) {
            m_totalCursors.clearAllCaches();
        }
    }

    /**
     * The new main cursor takes this cursor's eval flag and a copy of its page QDR, or null when
     * there is none. It then receives this cursor's properties and is set up with this cursor's
     * `m_cursorInt`.
     */
    protected MainCubeCursor cloneToMain() throws CloneNotSupportedException,
            QueryException {
        MainCubeCursor mcc = new MainCubeCursor(m_eval, m_qdrPage == null ? null
                : (QDR) m_qdrPage.clone(), getQuery().getQueryManager());
        mcc = (MainCubeCursor) super.cloneProperties(mcc);
        return (MainCubeCursor) super.cloneSetup(mcc, m_cursorInt);
    }

    public CursorInfo setPage(long pages[]) throws SliceOutOfRangeException,
            EdgeOutOfRangeException {
        CursorInfo ci = super.setPage(pages);
        if (m_totalCursors != null) {
            m_totalCursors.setPage(pages);
        }
        return ci;
    }

    public void setPage(int layer, long slice) throws LayerOutOfRangeException,
            SliceOutOfRangeException, EdgeOutOfRangeException {
        super.setPage(layer, slice);
        if (m_totalCursors != null) {
            m_totalCursors.setPage(layer, slice);
        }
    }

    // Only the page edge (2) is reset here.
    protected void resetEdgePositions(int edge) throws EdgeOutOfRangeException {
        if (edge == 2) {
            super.resetEdgePositions(edge);
            if (m_totalCursors != null) {
                m_totalCursors.resetEdgePositions(edge);
            }
        }
    }

    /**
     * Requires the total cursors to be set; with none, the field access throws a
     * NullPointerException.
     */
    protected boolean isSelfCalc() {
        return m_totalCursors.m_selfCalc;
    }

    public MainCubeCursor getMainCursor() {
        return m_mainCursor;
    }

    /**
     * A second call returns at once. The base class is always passed true for the second flag,
     * whatever the caller gave. The main cursor is built only when `skipMain` is false, and shared
     * pages are verified only once.
     */
    public void initialize(boolean skipMain, boolean ignored, boolean flag)
            throws QueryException {
        if (m_initialized) {
            return;
        }
        super.initialize(skipMain, true, flag);
        if (!skipMain) {
            try {
                m_mainCursor = cloneToMain();
            } catch (CloneNotSupportedException e) {
                throw new CloneException(e.getMessage(), e);
            }
        }
        if (m_totalCursors != null) {
            m_totalCursors.initialize(getQuery(), skipMain);
        }
        if (getQuery().isSharePage() && !m_pagesVerified) {
            verifyPages(getQuery().getPropertySupport().getCurrentQDRPage());
        }
    }

    public void transferCursorManager(CubeCursor cursor) {
        super.transferCursorManager(cursor);
        if (m_totalCursors != null && cursor instanceof MainWithTotalCubeCursor) {
            m_totalCursors.transferCursorManager((MainWithTotalCubeCursor) cursor);
        }
    }

    /**
     * Edge -1 (`ANY_TOTALS`) asks about either axis. For example, edge 1 with only column totals
     * gives false, and page edge 2 always falls to the default, false.
     */
    protected boolean doTotals(int edge) {
        if (!totalsAllowed()) {
            return false;
        }
        switch (edge) {
        default:
            return false;

        case -1:
            return m_anyRowTotals || m_anyColTotals;

        case 1:
            return m_anyRowTotals;

        case 0:
            return m_anyColTotals;
        }
    }

    /**
     * Only the column and row edges (0 and 1) get a `TotalEdgeCursor`; the page edge and above get
     * a plain `EdgeCursor`.
     */
    public EdgeCursor getNewEdgeCursor(int edge, CursorInterface ci) {
        if (edge >= 2) {
            return new EdgeCursor(edge, this, ci);
        } else {
            return new TotalEdgeCursor(edge, this, ci);
        }
    }

    protected DataCursor setDataCursor() {
        m_dataCursor = new TotalDataCursor(this);
        return m_dataCursor;
    }

    public void setQuery(Query query) {
        super.setQuery(query);
        if (m_totalCursors != null) {
            m_totalCursors.setQuery(query);
        }
    }

    /**
     * When totals apply, the depth comes from the edge cursor at the current page position,
     * `getTrueHPos(2)`, and a missing edge cursor gives 0.
     */
    public int getDimensionDepth(int edge, long slice)
            throws EdgeOutOfRangeException, SliceOutOfRangeException {
        if (doTotals(edge)) {
            EdgeCursor ec = checkEdgeArg(edge);
            return ec == null ? 0 : ec.getDimensionDepth(getTrueHPos(2), slice);
        } else {
            return super.getDimensionDepth(edge, slice);
        }
    }

    public long getEdgeExtent(int edge) throws EdgeOutOfRangeException {
        long extent = 0L;
        try {
            // A cached value of 0 or more is returned as is; -1 or less means the extent has not
            // been computed yet.
            if ((extent = m_extent[edge]) > -1L) {
                return extent;
            }
            extent = super._getEdgeExtent(edge);
            // An empty edge gets no totals. For example, a base extent of 10 with 3 total
            // positions caches 13, while a base extent of 0 stays 0.
            if (doTotals(edge) && extent > 0L) {
                long totalExtent = m_totalCursors.getTotalExtents(edge,
                        m_mainCursor);
                extent += totalExtent;
            }
            return m_extent[edge] = extent;
        } catch (OutOfBoundsException oobe) {
            throw new QueryRuntimeException(oobe.getMessage(), oobe);
        }
    }

    private TotalCursors m_totalCursors;
    private MainCubeCursor m_mainCursor;
    private boolean m_anyRowTotals;
    private boolean m_anyColTotals;
    /**
     * Matches the -1 case handled in `doTotals`.
     */
    protected static final int ANY_TOTALS = -1;
}
