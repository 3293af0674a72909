/*
 * A view-builder event for a table or relationship that a listener can veto: cancel sets a flag,
 * which starts false and which isCancelled then reports.
 */
package oracle.bali.dbUI.viewBuilder;

import oracle.bali.dbUI.db.Relationship;
import oracle.bali.dbUI.db.Table;
import oracle.bali.ewt.event.Cancelable;

class ViewBuilderValidateEvent
  extends ViewBuilderEvent
  implements Cancelable {


  private boolean _isCanceled = false;

  
  public ViewBuilderValidateEvent(ViewBuilder vb, int id, Table t) {
    super(vb, id, t);
  }

  public ViewBuilderValidateEvent(ViewBuilder vb, int id, Relationship j) {
    super(vb, id, j);
  }

  
  /**
   * Returns whether this event was cancelled.
   */
  public boolean isCancelled() {
    return _isCanceled;
  }

  /**
   * Cancel this event.
   */
  public void cancel() {
    // Once set, the flag stays true, since no method here clears it.
    _isCanceled = true;
  }

  
  
}
