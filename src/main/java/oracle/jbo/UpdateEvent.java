/*
 * Row event that also carries the indices of the attributes changed in an update, resolving them
 * to names through the source iterator's view object.
 */
package oracle.jbo;

public  class UpdateEvent extends RowEvent {
  static final long serialVersionUID = 4047852614312524817L;

  int[] mChangedAttrIndices;

  public UpdateEvent(RowSetIterator rsi, Row row, int iteratedRowIndex, int[] changedAttrs) {
    super(rsi, row, iteratedRowIndex);
    mChangedAttrIndices = changedAttrs;
  }



  public int[] getChangedAttrIndices() {
    return mChangedAttrIndices;
  }



  public java.lang.String[] getChangedAttrNames() {
    // The source must be a RowSetIterator and the index array non-null; names come back in the
    // same order as the indices.
    RowSetIterator rsi = (RowSetIterator)getSource();
    String[] names = new String[mChangedAttrIndices.length];
    ViewObject vo = rsi.getRowSet().getViewObject();
    for (int i = 0; i < names.length; i++) {
      names[i] = vo.getAttributeDef(mChangedAttrIndices[i]).getName();
    }
    return names;
  }



  public java.lang.String toString() {
    String indices = "";
    // A null array prints empty; indices {3,5} print as attrIndices=3,5.
    if (mChangedAttrIndices != null) {
      for (int i = 0; i < mChangedAttrIndices.length; i++) {
        if (i > 0) {
          indices = indices.concat(",");
        }
        indices = indices.concat(String.valueOf(mChangedAttrIndices[i]));
      }
    }
    return "[".concat(String.valueOf(super.toString("UpdateEvent"))).concat(" attrIndices=").concat(String.valueOf(indices)).concat("]");
  }



}
