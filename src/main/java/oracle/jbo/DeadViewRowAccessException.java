package oracle.jbo;

public class DeadViewRowAccessException extends JboException 
{
  static final long serialVersionUID = -6719567585077842671L;
  /**
   * Throw this when the row does not exist
   */
  public DeadViewRowAccessException() {
    
    // The message always takes one parameter. A fixed placeholder fills it when no row is known.
    super(CSMessageBundle.class, "27102", new Object[]{"???"});
  }
  
  /**
   * Throw this when the row with some information is passed
   */
  public DeadViewRowAccessException(Object rowOrRowInfo) {
    super(CSMessageBundle.class, "27102", new Object[]{rowOrRowInfo});
  }
}
