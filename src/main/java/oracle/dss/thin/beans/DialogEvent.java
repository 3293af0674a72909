package oracle.dss.thin.beans;

import java.util.EventObject;

/**
 * Dialog notice object, carrying the type of the dialog event and the query parameter provider.
 */
public class DialogEvent extends EventObject
{
  
  /**
   * Values for the type passed to the constructor; any other int is stored and returned unchanged.
   */
  public static final int DIALOG_COMPLETED = 0;
  public static final int DIALOG_CANCELED =  1;
  public static final int INIT_DIALOG = 2;  
  
 /**
  * Creates a new instance of DialogEvent 
  * 
  * @param evt object source
  * @param theState the type of the new event
  * @param p query parameter provider
  */
  public DialogEvent( Object evt, int theState, QueryParameterProvider p)
  {
    // EventObject throws IllegalArgumentException for a null source.
    super(evt);
    m_type = theState;
    m_provider = p;
  }
  
  public int getType()
  {
    return m_type;
  }  
  
  public QueryParameterProvider getQueryParameterProvider()
  {
    return m_provider;
  }
  
  protected int m_type;
  protected QueryParameterProvider m_provider = null;
}
