/*
 * Row event for an insertion into a row iterator, passing row, flag and before/after range counts
 * to InsertDeleteEvent.
 */
package oracle.jbo;

public class InsertEvent extends InsertDeleteEvent
{
   static final long serialVersionUID = -4241362118165558914L;

   public InsertEvent(NavigatableRowIterator source, 
                      Row row, 
                      int eventFlag, 
                      int countPriorEvent, 
                      int count) {
     super(source, row, eventFlag, countPriorEvent, count);
   }

  public String toString() {
    // Brackets the shared description labelled InsertEvent.
    StringBuffer sb = new StringBuffer().append("[").append(toString("InsertEvent")).append("]");
    return sb.toString();
  }
}
