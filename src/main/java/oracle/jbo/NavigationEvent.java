package oracle.jbo;

/**
   NavigationEvent is a notice sent by a RowIterator when rows in an RowSet are accessed.
**/

public class NavigationEvent extends JboEvent {
  static final long serialVersionUID = -3897260159324375339L;

  private Row dstRow;
  private Row srcRow;

  public NavigationEvent(NavigatableRowIterator pSource, Row src, Row dst) {
    super( pSource );
    this.dstRow = dst;
    this.srcRow = src;
  }

  /**
  * Get the associated row.
  */
  public final Row getRow(){
    return this.dstRow;
  }
  
  /**
   * Get the index of this new current row.
   */
  public final int getRowIndex() {
    // Looked up when called, not when the event was made; an exception from the lookup propagates,
    // unlike getPreviousRowIndex.
    return ((NavigatableRowIterator) this.getSource()).getRangeIndexOf(this.dstRow);
  }
  /**
   * Get the Row that was the former current row
   */
  public final Row getPreviousRow() {
    return this.srcRow;
  }

  public final int getPreviousRowIndex() {
    int index = -1;
    try {
      // The previous row may be null or no longer in the range.
      index = ((NavigatableRowIterator) this.getSource()).getRangeIndexOf(this.srcRow);
    }
    catch (JboException ex) {
      // Do nothing, retain default value
    }
    return index;   
  }
 /**
  * Debug version
  */
  public String toString() {
    if ( this.getSource() instanceof RowSetIterator ) {
      return "[NavigationEvent: " + ((RowSetIterator)this.getSource()).getName() + " From " + 
      this.getPreviousRowIndex() + " to " + this.getRowIndex() + "]";
    } else {
      return "[NavigationEvent: From " + this.getPreviousRowIndex() + " to " + this.getRowIndex() + "]";
    }
  }
}
