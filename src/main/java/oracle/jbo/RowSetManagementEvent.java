/*
 * Event raised from a row set iterator with an integer type, for which EVENT_TYPE_RESET and
 * EVENT_TYPE_CLOSED are defined; toString shows the iterator name.
 */
package oracle.jbo;

public class RowSetManagementEvent extends JboEvent
{
 static final long serialVersionUID = -1598042102102674229L;
   public RowSetManagementEvent(RowSetIterator it, int eventType)
   {
      super(it);
      mEventType = eventType;
   }

   public int getEventType()
   {
      return(mEventType);
   }

   public static final int EVENT_TYPE_RESET = 0;
   public static final int EVENT_TYPE_CLOSED = 1;
   
   public String toString()
   {
      return( "[RowSetManagementEvent: " +
         ((RowSetIterator)getSource()).getName());
   }
   
   private int mEventType;
}
