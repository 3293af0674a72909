package oracle.bali.dbUI.constraint;

import java.util.Enumeration;

import oracle.bali.dbUI.db.DataDescriptorProvider;
import oracle.bali.ewt.model.TwoDModel;
import oracle.bali.ewt.model.TwoDModelEvent;
import oracle.bali.ewt.model.TwoDModelListener;
import oracle.bali.share.event.ListenerManager;

/**
 * <p>
 * API class that implements a dynamically constrainable model.  The rows
 * of the underlying model are filtered by the current data constraint.
 * <p>
 */
public class ConstrainableModel implements Constrainable, TwoDModel {

  /**
   * @param model The underlying model to which constraints are applied.
   * @param provider The provider from where descriptors are obtained.
   * <ul>
   *  <li><tt>provider</tt> may be null.
   * </ul>
   */
  public ConstrainableModel(TwoDModel model,
                            DataDescriptorProvider provider) {
    _ds                = model;
    
    // Listens to the model so that its row changes re-run the filter and its column and cell
    // changes are forwarded.
    if (_ds != null) {
      _ds.addModelListener(_getListener());
    }
    _provider          = provider;
    // Starts unconstrained: no mapping and the model's full row count, or zero rows without a
    // model.
    _filteredRowCount  = (_ds == null) ? 0 : _ds.getRowCount();
  }

  public int getColumnCount() {
    return (_ds == null) ? 0 : _ds.getColumnCount();
  }

  public int getRowCount() {
    return _filteredRowCount;
  }

  public Object getData(int column, int row) {

    // A null mapping means no constraint, so view rows are model rows. Otherwise row must be below
    // getRowCount().
    if (_filteredToUnfiltered != null) {
      row = _filteredToUnfiltered[row];
    }

    return (_ds == null) ? null : _ds.getData(column, row);
  }

  public void setData(int column, int row, Object data) {
    if (_filteredToUnfiltered != null) {
      row = _filteredToUnfiltered[row];
    }

    if (_ds != null) {
      _ds.setData(column, row, data);

      _sendCellInvalidEvent(column, row);
    }
  }

  public void addModelListener(TwoDModelListener listener) {
    if (_listeners == null) {
      _listeners = new ListenerManager();
    }

    _listeners.addListener(listener);
  }

  public void removeModelListener(TwoDModelListener listener) {
    if (_listeners != null) {
      _listeners.removeListener(listener);
    }
  }

  public DataDescriptorProvider getDescriptorProvider() {
    return _provider;
  }

  public void setDescriptorProvider(DataDescriptorProvider dat) {
    _provider = dat;
    _parser = null;

    // Replacing the provider drops the constraint, so all rows become visible again.
    _dataConstraint = null;

    _applyConstraints();
  }

  public TwoDModel getModel() {
    return _ds;
  }

  public void setModel(TwoDModel model) {
    // Detach from the old model first so that its later changes no longer re-filter this one.
    if (_ds != null) {
      _ds.removeModelListener(_getListener());
    }

    _ds = model;

    if (_ds != null) {
      _ds.addModelListener(_getListener());
    }

    // As in setDescriptorProvider, the constraint is cleared before re-filtering.
    _dataConstraint = null;

    _applyConstraints();
  }

  public void setDataConstraint(DataConstraint consts) {
    _dataConstraint = consts;

    _applyConstraints();
  }

  public DataConstraint getDataConstraint() {
    return _dataConstraint;
  }

  public int getConstrainedIndex(int index) {
    if (_filteredToUnfiltered == null) {
      return index;
    } 
    return 0;
  }

  /**
   * @param tme table model event to process
   */
  protected void processTwoDModelEvent(TwoDModelEvent tme) {
    ListenerManager lm = _listeners;

    if (_listeners == null) {
      return;
    }

    Enumeration listeners = lm.getListeners();

    if (listeners == null) {
      return;
    }

    while (listeners.hasMoreElements()) {
      TwoDModelListener listener = (TwoDModelListener) listeners.nextElement();

      // IDs outside 2001 to 2007 are delivered to no listener.
      switch (tme.getID()) {
        case 2001: // columns added

          listener.columnsAdded(tme);
          continue;
        case 2002: // columns removed

          listener.columnsRemoved(tme);
          continue;
        case 2004: // rows added

          listener.rowsAdded(tme);
          continue;
        case 2005: // rows removed

          listener.rowsRemoved(tme);
          continue;
        case 2007: // invalidate cells

          listener.invalidateCells(tme);
          continue;
        case 2003: // invalidate columns

          listener.invalidateColumns(tme);
          continue;
        case 2006: // invalidate rows

          listener.invalidateRows(tme);
          continue;
      }
    }

  }

  /**
   * Rebuilds the view-to-model row mapping from the current constraint and reports only the change
   * in row count.
   */
  void _applyConstraints() {
    TwoDModel mod = getModel();
    int oldScrCount = _filteredRowCount;
    int incr = 0;
    int nr = 0;
    int numRows = (mod == null) ? 0 : mod.getRowCount();

    if (_dataConstraint != null) {
      // The array is reused when it is large enough, so only the first _filteredRowCount entries
      // are meaningful.
      if ((_filteredToUnfiltered == null) || (_filteredToUnfiltered.length < numRows)) {
        _filteredToUnfiltered = new int[numRows];
      }

      // The generator is created with the provider current at that time, and reused until the
      // provider changes.
      if (_parser == null) {
        _parser = new ObjectTestGenerator(getDescriptorProvider());
      }

      ObjectTest test = _parser.getObjectTest(_dataConstraint);
      int cc = getColumnCount();
      // One row object is reused; each pass overwrites all cc columns before testing.
      ObjectTestRowImpl tr = new ObjectTestRowImpl(cc);

      for (int r = 0; r < numRows; r++) {
        for (int c = 0; c < cc; c++) {
          tr.setObject(c, mod.getData(c, r));
        }

        if (test.test(tr)) {
          // Matches keep model order, so the mapping is ascending.
          _filteredToUnfiltered[nr++] = r;
        }
      }

    } else {
      nr = numRows;

      _filteredToUnfiltered = null;
    }

    // Events carry only the count change from row 0, then a refresh of all rows. For example, 10
    // rows filtered to 4 sends rows removed for 6, then invalidate rows for 4. Equal counts send
    // only the refresh of all rows.
    incr = nr - oldScrCount;
    // Set before the events go out so that listeners and the invalidate event read the new count.
    _filteredRowCount = nr;

    if (incr < 0) {
      _sendRowsRemovedEvent(-incr);
    } else if (incr > 0) {
      _sendRowsAddedEvent(incr);
    } else {
      processTwoDModelEvent(new TwoDModelEvent(this, 
        2006, 0, getRowCount()));
    }
  }

  private void _sendRowsRemovedEvent(int _rows) {
    processTwoDModelEvent(new TwoDModelEvent(this, 
      2005, 0, _rows));
    
    processTwoDModelEvent(new TwoDModelEvent(this, 
      2006, 0, getRowCount()));

  }

  private void _sendRowsAddedEvent(int rows) {
    processTwoDModelEvent(new TwoDModelEvent(this, 
      2004, 0, rows));
    
    processTwoDModelEvent(new TwoDModelEvent(this, 
      2006, 0, getRowCount()));
  }

  private void _sendCellInvalidEvent(int col, int row) {
    processTwoDModelEvent(new TwoDModelEvent(this, 
      2007, col, 1, row, 1));

  }

  /**
   * One shared listener, so setModel detaches the same instance that was added.
   */
  private TwoDModelListener _getListener() {
    if (_listener == null) {
      _listener = new Update();
    }

    return _listener;
  }
  private TwoDModelListener _listener;
  private ObjectTestGenerator _parser;
  private DataConstraint _dataConstraint;
  private int _filteredRowCount;

  /**
   * <p>
   * Mapping of a filtered index to the underlying row. The index is
   * the row that is being viewed and the value is the underlying row.
   */
  private int[] _filteredToUnfiltered;

  /**
   * Listeners for model changes.
   */
  private ListenerManager _listeners;
  public static final int ROW_NOT_IN_CONSTRAINT = -1;

  private TwoDModel _ds;

  private DataDescriptorProvider _provider;

  /**
   * Receives events from the underlying model and either re-filters or forwards them in this
   * model's terms.
   */
  private class Update implements TwoDModelListener {
    public void rowsAdded(TwoDModelEvent tme) {
      // Row additions and removals shift model indexes, so the whole mapping is rebuilt.
      _applyConstraints();
    }

    public void rowsRemoved(TwoDModelEvent tme) {
      _applyConstraints();
    }

    public void invalidateRows(TwoDModelEvent tme) {
      // Forwarded as an invalidation of every visible row.
      TwoDModelEvent tme1 = new TwoDModelEvent(ConstrainableModel.this, 
        2006, 0, getRowCount());
    
      processTwoDModelEvent(tme1);
    }

    public void columnsAdded(TwoDModelEvent tme) {
      TwoDModelEvent tme1 = new TwoDModelEvent(ConstrainableModel.this, 
        2001, tme.getColumnStartIndex(), 
        tme.getColumnCount());
    
      processTwoDModelEvent(tme1);

      // Re-filters after forwarding because each tested row copies every column.
      _applyConstraints();
    }

    public void columnsRemoved(TwoDModelEvent tme) {
      TwoDModelEvent tme1 = new TwoDModelEvent(ConstrainableModel.this, 
        2002, tme.getColumnStartIndex(), 
        tme.getColumnCount());
    
      processTwoDModelEvent(tme1);

      _applyConstraints();
    }

    public void invalidateColumns(TwoDModelEvent tme) {
      TwoDModelEvent tme1 = new TwoDModelEvent(ConstrainableModel.this, 
        2003, tme.getColumnStartIndex(), 
        tme.getColumnCount());
    
      processTwoDModelEvent(tme1);
    }

    public void invalidateCells(TwoDModelEvent tme) {
      // Widened to every visible cell rather than the reported range.
      TwoDModelEvent tme1 = new TwoDModelEvent(ConstrainableModel.this, 
        2007, 0, getColumnCount(), 0, getRowCount());
    
      processTwoDModelEvent(tme1);
    }
  } // End Inner Class
}
