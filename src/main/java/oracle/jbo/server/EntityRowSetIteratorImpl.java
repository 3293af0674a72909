/*
 * Presents a view row set iterator as if it held entity rows. Every method that hands rows out
 * passes them through getTheRow, which turns a view row into its first entity. Every method that
 * takes a row in passes it through getViewRow, which turns an entity back into a view row of this
 * row set. It finds that row in the query collection or builds a new one. The enumeration wraps
 * the superclass enumeration and converts each element as it is read. Properties come from the
 * underlying row set.
 */
package oracle.jbo.server;

import java.util.Enumeration;
import java.util.Hashtable;

import oracle.jbo.Key;
import oracle.jbo.Row;

class EntityRowSetIteratorImpl extends ViewRowSetIteratorImpl {


  EntityRowSetIteratorImpl(EntityRowSetImpl rowSet, String name,
                           boolean isUpdatable) {
    super(rowSet, name, isUpdatable);
  }

  public Row getRowAtRangeIndex(int rangeindex) {
    Row vr = super.getRowAtRangeIndex(rangeindex);
    // getTheRow passes null through, so an absent row stays null here and in the other single-row
    // methods.
    return getTheRow(vr);

  }

  public Row getRow(Key key) {
    Row vr = super.getRow(key);
    return getTheRow(vr);

  }

  public Row getRowFromHandle(Object handle) {
    Row vr = super.getRowFromHandle(handle);
    return getTheRow(vr);
  }

  public Row[] findByKey(Key key, int maxRows) {
    Row[] rows = super.findByKey(key, maxRows);
    // Converts the superclass's array in place, replacing each view row with its first entity.
    for (int i = 0; i < rows.length; i++) {
      rows[i] = getTheRow(rows[i]);
    }
    return rows;
  }

  public Row[] findByEntity(int entityUsage, int maxRows) {
    Row[] rows = super.findByEntity(entityUsage, maxRows);
    for (int i = 0; i < rows.length; i++) {
      rows[i] = getTheRow(rows[i]);
    }

    return rows;
  }

  public Row getCurrentRow() {
    Row vr = super.getCurrentRow();
    return getTheRow(vr);
  }

  public boolean setCurrentRow(Row row) {
    // The conversion and the superclass call run under the row set's sync lock; the result
    // reported is true whatever the superclass does.
    synchronized (getSyncLock()) {
      super.setCurrentRow(getViewRow(row));
      return true;
    }
  }

  public int getRangeIndexOf(Row row) {
    return super.getRangeIndexOf(getViewRow(row));
  }

  public int scrollRangeTo(Row row, int startAt) {
    return super.scrollRangeTo(getViewRow(row), startAt);
  }

  public Row first() {
    Row vr = super.first();
    return getTheRow(vr);
  }

  public Row last() {
    Row vr = super.last();
    return getTheRow(vr);
  }

  public Row next() {
    Row vr = super.next();
    return getTheRow(vr);
  }

  public Row previous() {
    Row vr = super.previous();
    return getTheRow(vr);
  }

  //
  // Method to get rows in the range
  //

  public Row[] getAllRowsInRange() {
    Row[] vr = super.getAllRowsInRange();
    for (int i = 0; i < vr.length; i++) {
      vr[i] = getTheRow(vr[i]);
    }
    return vr;
  }

  /**
   * Lets the anonymous Enumeration below reach the superclass enumeration; calling
   * enumerateRowsInRange from inside it would reach the override and recurse.
   */
  Enumeration enumRowsInVRSI() {
    return super.enumerateRowsInRange();
  }

  public Enumeration enumerateRowsInRange() {
    Enumeration e = null;
    synchronized (getSyncLock()) {
      // The superclass enumeration is created once, under the lock, when this wrapper is built;
      // elements are converted only when nextElement is called.
      e = new Enumeration() {
        Enumeration superEnum = enumRowsInVRSI();

        public boolean hasMoreElements() {
          return superEnum.hasMoreElements();
        }

        public Object nextElement() {
          return getTheRow((Row) superEnum.nextElement());
        }
      };
    }
    return e;
  }
  
  public void insertRow (Row row) {
    super.insertRow (getViewRow (row));
  }

  public void insertRowAtRangeIndex(int rangeIndex, Row row) {
    super.insertRowAtRangeIndex (rangeIndex, getViewRow (row));
  }

  /**
   * With no view rows or one view row for the entity, a new view row wrapping only this entity is
   * built from the view definition; with two or more, the first is reused. Rows that are not
   * entities, null included, are returned unchanged.
   */
  private Row getViewRow(Row entityRow) {
    if (entityRow instanceof EntityImpl) {
      Row[] viewrows =
        getRowSetImpl().getQueryCollection().getRows((EntityImpl) entityRow);

      ViewObjectImpl vo = (ViewObjectImpl) getViewObject();
      if ((viewrows == null) || (viewrows != null && viewrows.length <= 1)) {
        ViewRowImpl vrn =
        vo.getViewDef().newInstance(null, new EntityImpl [] { (EntityImpl)entityRow }, vo, 
                                                    getRowSetImpl(), null);
        return vrn;
      } else {
        return viewrows[0];
      }
    } else {
      return entityRow;
    }
  }

  /**
   * Returns the entity for the given row. An entity is returned as is;
   * for a view row its first entity is returned.
   */
  Row getTheRow(Row viewRow) {
    if (viewRow == null) {
      return null;
    }
    if (viewRow instanceof EntityImpl) {
      return viewRow;
    }

    // Any non-null row that is not an entity is cast to ViewRowImpl, and its entity at index 0 is
    // returned.
    ViewRowImpl vr = (ViewRowImpl) viewRow;
    return vr.getEntity(0);
  }


  public Hashtable getProperties() {
    // Properties are those of the row set, not of this iterator.
    return getRowSetImpl().getProperties();
  }

}
