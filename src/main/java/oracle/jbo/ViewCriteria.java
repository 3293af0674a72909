/*
 * A Vector of criteria rows that also serves as a navigable row iterator over itself. One cursor,
 * mCurrentIndex (-1 for no current row), is moved by next, previous, first, last, reset and the
 * setCurrent methods, each move notifying registered RowSetListeners with a NavigationEvent;
 * insertRow and removeCurrentRow also fire insert and delete events. Range methods treat the whole
 * vector as a single range, key-based and entity-based lookups throw, and trimNoDataRows drops
 * rows that hold no data.
 */
package oracle.jbo;

import com.sun.java.util.collections.ArrayList;

public  class ViewCriteria extends java.util.Vector
  implements oracle.jbo.NavigatableRowIterator  {

  static final long serialVersionUID = -1936719611032545661L;



  /**
   * Resolves attribute names to indices in getAttributeIndexOf; transient, so it is not
   * serialized.
   */
  private transient ViewObject mViewObject;

  /**
   * Index of the current row in the vector; -1 means no current row, the position before the
   * first.
   */
  private transient int mCurrentIndex = -1;

  /**
   * Defaults to true; this class only stores and returns it.
   */
  private transient boolean mCriteriaForQuery = true;



  public ViewCriteria(ViewObject vo) {
    super();
    mViewObject = vo;
  }



  public boolean isCriteriaForQuery() {
    return mCriteriaForQuery;
  }



  public void setCriteriaForQuery(boolean criteriaForQuery) {
    mCriteriaForQuery = criteriaForQuery;
  }



  public ViewObject getViewObject() {
    return mViewObject;
  }


  public int getAttributeIndexOf(java.lang.String attrName) {
    AttributeDef attrDef = mViewObject.findAttributeDef(attrName);
    // The index comes from the view object's attribute definition for that name.
    return attrDef.getIndex();
  }


  public ViewCriteriaRow createViewCriteriaRow() {
    // createRow and createAndInitRow both return such a new row; the primary keys passed to
    // createAndInitRow are ignored.
    return new ViewCriteriaRow(this, null);
  }



  public Row next() {
    Row obj = getCurrentRow();
    // From -1 this yields row 0; at the last row the cursor stays put and null is returned, yet
    // listeners still get an event from the old row to null.
    Row newCurrent = hasNext() ? (Row)elementAt(++mCurrentIndex) : null;
    fireNavigationEvent(new NavigationEvent(this, obj, newCurrent));
    return newCurrent;
  }



  public Row previous() {
    Row obj = getCurrentRow();
    // At index 0 or -1 this returns null without moving.
    Row newCurrent = hasPrevious() ? (Row)elementAt(--mCurrentIndex) : null;
    fireNavigationEvent(new NavigationEvent(this, obj, newCurrent));
    return newCurrent;
  }



  public Row first() {
    Row obj = getCurrentRow();
    mCurrentIndex = size() > 0 ? 0 : -1;
    Row newCurrent = mCurrentIndex >= 0 ? (Row)elementAt(mCurrentIndex) : null;
    fireNavigationEvent(new NavigationEvent(this, obj, newCurrent));
    return newCurrent;
  }



  public Row last() {
    Row obj = getCurrentRow();
    // With 4 rows the cursor becomes 3; an empty vector leaves -1 and returns null, still firing
    // an event.
    mCurrentIndex = size() > 0 ? size() - 1 : -1;
    Row newCurrent = mCurrentIndex >= 0 ? (Row)elementAt(mCurrentIndex) : null;
    fireNavigationEvent(new NavigationEvent(this, obj, newCurrent));
    return newCurrent;
  }



  public void reset() {
    Row obj = getCurrentRow();
    mCurrentIndex = -1;
    fireNavigationEvent(new NavigationEvent(this, obj, null));
  }



  public boolean hasNext() {
    int nextIndex = mCurrentIndex;
    if (mCurrentIndex < 0) {
      nextIndex = size() > 0 ? 0 : -1;
    }
    else {
      // From index i a next row exists when i <= size-2; with 3 rows, indices 0 and 1 have one and
      // 2 does not.
      nextIndex = mCurrentIndex <= size() - 2 ? mCurrentIndex + 1 : -1;
    }
    return nextIndex >= 0;
  }



  public boolean hasPrevious() {
    // False at index 0, at -1, and when the cursor lies beyond the last element.
    return mCurrentIndex > 0 && mCurrentIndex <= size() - 1;
  }



  public int getFetchedRowCount() {
    return size();
  }



  public int getRowCount() {
    return size();
  }



  public Row getRowAtRangeIndex(int rangeIdx) {
    if (rangeIdx >= size())
      return null;
    return (Row)elementAt(rangeIdx);
  }



  public Row getCurrentRow() {
    return mCurrentIndex >= 0 ? (Row)elementAt(mCurrentIndex) : null;
  }



  public int getCurrentRowIndex() {
    return mCurrentIndex;
  }



  public int getCurrentRowSlot() {
    return (mCurrentIndex >= 0 ? 0 : 2);
  }



  public boolean setCurrentRow(Row r) {
    // indexOf matches by equals, so the first equal row becomes current; a row not present leaves
    // the cursor unchanged.
    int currentRowIndex = indexOf(r);
    if (currentRowIndex > -1) {
      setCurrentRowAt(currentRowIndex, r);
      return true;
    }
    return false;
  }

  /**
   * No bounds check; callers pass an index already known to be valid, together with the row stored
   * there.
   */
  void setCurrentRowAt(int index, Row newCurrent) {
    Row oldRow = getCurrentRow();
    mCurrentIndex = index;
    fireNavigationEvent(new NavigationEvent(this, oldRow, newCurrent));
  }



  public Row createAndInitRow(AttributeList primaryKeys) {
    return createViewCriteriaRow();
  }

  public Row createRow() {
    return createViewCriteriaRow();
  }



  public void insertRow(Row r) {
    int rowIndex = 0;
    // With no current row the new row is appended; otherwise it goes before the current row, which
    // shifts up. E.g. [A,B,C] with cursor 1: r lands at 1, B moves to 2 and the cursor follows it,
    // then r is made current.
    if (mCurrentIndex < 0) {
      addElement(r);
      rowIndex = size() - 1;
    }
    else {
      insertElementAt(r, mCurrentIndex);
      rowIndex = mCurrentIndex++;
    }
    // Read after the shift, so oldRow is the row that was current before insertion, or null if
    // there was none.
    Row oldRow = getCurrentRow();
    int rc = size();
    fireRowInserted(new InsertEvent(this, r, rowIndex, rc, rc - 1));
    setCurrentRowAt(rowIndex, r);
    fireNavigationEvent(new NavigationEvent(this, oldRow, r));
  }

  public void removeCurrentRow() {
    if (mCurrentIndex <= -1 || mCurrentIndex >= size()) {
      return;
    }
    Row row = getCurrentRow();
    removeElementAt(mCurrentIndex);
    int rc = size();
    int rowIndex = mCurrentIndex;
    // The cursor keeps its index so the following row becomes current; only removing the last row
    // steps it back, e.g. removing index 2 of 3 rows leaves index 1, and removing the only row
    // leaves -1.
    if (mCurrentIndex == rc) {
      mCurrentIndex--;
    }
    // Row counts passed are after (rc) and before (rc + 1) the removal.
    fireRowDeleted(new DeleteEvent(this, row, rowIndex, rc, rc + 1, false));
    fireNavigationEvent(new NavigationEvent(this, row, getCurrentRow()));
  }



  public void removeCurrentRowFromCollection() {
    removeCurrentRow();
  }



  public Row removeCurrentRowAndRetain() {
    // Captured first because removeCurrentRow moves the cursor; null when no row is current.
    Row removedRow = getCurrentRow();
    removeCurrentRow();
    return removedRow;
  }



  /**
   * The whole vector acts as one range: range size reports -1, and the start, scroll and page
   * methods change nothing and return 0.
   */
  public int setRangeSize(int rSize) {
    return -1;
  }



  public int getRangeSize() {
    return -1;
  }



  public int getRangeStart() {
    return 0;
  }



  public int setRangeStart(int newStart) {
    return 0;
  }



  public int scrollRange(int rows) {
    return 0;
  }



  public int scrollToRangePage(int rangePageNum) {
    return 0;
  }



  public int scrollRangeTo(Row r, int mode) {
    return 0;
  }



  public boolean setCurrentRowAtRangeIndex(int rangeIndex) {
    // Range indices equal vector indices since the range is the whole vector; out-of-range values
    // return false without an event.
    if (rangeIndex >= size() || rangeIndex <= -1) {
      return false;
    }
    Row newCurrent = (Row)elementAt(rangeIndex);
    setCurrentRowAt(rangeIndex, newCurrent);
    return true;
  }



  public void insertRowAtRangeIndex(int rangeIndex, Row r) {
    // Unlike insertRow, this fires no events and leaves the cursor index as is, so inserting at or
    // before the cursor changes which row is current.
    insertElementAt(r, rangeIndex);
  }



  public int getRangeIndexOf(Row r) {
    return indexOf(r);
  }




  public int getRowCountInRange() {
    return size();
  }




  public boolean isRangeAtBottom() {
    return true;
  }




  public boolean isRangeAtTop() {
    return true;
  }



  public java.util.Enumeration enumerateRowsInRange() {
    return elements();
  }



  public Row[] getAllRowsInRange() {
    // Every element must be a Row, or copyInto fails with ArrayStoreException.
    Row[] rows = new Row[size()];
    copyInto(rows);
    return rows;
  }



  public Row getRow(Key key) {
    // Key and entity lookups, key creation and row validation are not supported here; each such
    // method throws InvalidOperException 26032 naming itself, and a ClassNotFoundException from
    // loading the bundle by name is rethrown unchecked.
    try {
      throw new InvalidOperException(Class.forName("oracle.jbo.CSMessageBundle"),
                                     "26032", new
                                     Object[] { "getRow" });
    }
    catch (ClassNotFoundException e) {
      throw rethrowUnchecked(e);
    }
  }




  public Row[] findByKey(Key key, int maxRows) {
    try {
      throw new InvalidOperException(Class.forName("oracle.jbo.CSMessageBundle"),
                                     "26032", new
                                     Object[] { "findByKey" });
    }
    catch (ClassNotFoundException e) {
      throw rethrowUnchecked(e);
    }
  }


  public Key createKey(AttributeList keyValues) {
    try {
      throw new InvalidOperException(Class.forName("oracle.jbo.CSMessageBundle"),
                                     "26032", new
                                     Object[] { "createKey" });
    }
    catch (ClassNotFoundException e) {
      throw rethrowUnchecked(e);
    }
  }




  public Row[] findByEntity(int entityIndex, int maxRows) {
    try {
      throw new InvalidOperException(Class.forName("oracle.jbo.CSMessageBundle"),
                                     "26032", new
                                     Object[] { "findByEntity" });
    }
    catch (ClassNotFoundException e) {
      throw rethrowUnchecked(e);
    }
  }




  public void setRowValidation(boolean rowValidation) {
    try {
      throw new InvalidOperException(Class.forName("oracle.jbo.CSMessageBundle"),
                                     "26032", new
                                     Object[] { "setRowValidation" });
    }
    catch (ClassNotFoundException e) {
      throw rethrowUnchecked(e);
    }
  }



  public int getIterMode() {
    // The iteration mode is fixed at 1; setIterMode ignores its argument.
    return 1;
  }



  public void setIterMode(int iterMode) {

  }

  /**
   * Created on the first addListener and set back to null when the last listener is removed, which
   * is why each fire method checks for null.
   */
  protected com.sun.java.util.collections.ArrayList listeners = null;

  protected com.sun.java.util.collections.ArrayList getListenersList() {
    return listeners;
  }

  public  synchronized void addListener(Object listener) {
    if (listeners == null) {
      listeners = new ArrayList();
    }
    // Adding a listener equal to one already registered does nothing.
    if (listeners.contains(listener)) {
      return;
    }
    listeners.add(listener);
  }


  public  synchronized void removeListener(Object listener) {
    if (listeners == null || !listeners.contains(listener)) {
      return;
    }
    listeners.remove(listener);
    if (listeners.size() == 0) {
      listeners = null;
    }
  }

  void fireRowInserted(InsertEvent evt) {
    if (listeners == null) {
      return;
    }
    // Dispatches over a copy so a listener that adds or removes listeners during the callback does
    // not disturb this loop; each entry is cast to RowSetListener, so any other type fails here
    // with ClassCastException.
    ArrayList ls = (ArrayList)listeners.clone();
    for (int i = 0; i < ls.size(); i++) {
      ((RowSetListener)ls.get(i)).rowInserted(evt);
    }
  }

  void fireRowDeleted(DeleteEvent evt) {
    if (listeners == null) {
      return;
    }
    ArrayList ls = (ArrayList)listeners.clone();
    for (int i = 0; i < ls.size(); i++) {
      ((RowSetListener)ls.get(i)).rowDeleted(evt);
    }
  }

  void fireNavigationEvent(NavigationEvent evt) {
    if (listeners == null) {
      return;
    }
    ArrayList ls = (ArrayList)listeners.clone();
    for (int i = 0; i < ls.size(); i++) {
      ((RowSetListener)ls.get(i)).navigated(evt);
    }
  }

  public void trimNoDataRows() {
    // Resets the cursor and fires no events; walks backwards so removing a row doesn't shift the
    // ones still to check. Every element must be a ViewCriteriaRow.
    mCurrentIndex = -1;
    for (int i = size() - 1; i >= 0; i--) {
      ViewCriteriaRow vcr = (ViewCriteriaRow)elementAt(i);
      if (!vcr.hasData()) {
        removeElementAt(i);
      }
    }
  }

  // Throws a checked exception from a method that does not declare it.
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // The unchecked cast to the inferred type parameter lets a checked exception escape without a
    // throws clause; callers write throw rethrowUnchecked(e) only so the branch ends in a throw,
    // since this never returns.
    throw (T) thrown;
  }
}
