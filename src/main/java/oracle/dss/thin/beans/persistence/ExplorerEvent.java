package oracle.dss.thin.beans.persistence;

import java.util.EventObject;

import oracle.dss.thin.beans.QueryParameterProvider;

/**
 *  Wraps the data about an Explorer action
 */
public class ExplorerEvent extends EventObject {

	/**
	 *  Constructor :  
	 * 
	 * @param source The source of the event
	 * @param action The performed action
	 * @param objectName The name of the object manipulated
     * @param objectType The object type
     * @param queryParameterProvider The query parameter provider (can be null)
	 */
  public ExplorerEvent( Object source, String action, String objectName, String objectType, QueryParameterProvider queryParameterProvider ) 
  {
  	 // EventObject rejects a null source with IllegalArgumentException, so every event must be
  	 // given a non-null source.
  	 super( source );
     // This constructor never assigns m_isShortcut, so isShortcut() reports false for events built
     // with it.
     m_action = action;
     m_objectName = objectName;
     m_objectType = objectType;
     m_provider=queryParameterProvider;
  }
  
  /**
	 *  Constructor :  
	 * 
	 * @param source The source of the event
	 * @param action The performed action
	 * @param objectName The name of the object manipulated
     * @param objectType The object type
     * @param isShortcut indicates if object is shortcut or not
     * @param queryParameterProvider The query parameter provider (can be null)
	 */
  public ExplorerEvent( Object source, String action, String objectName, String objectType, boolean isShortcut, QueryParameterProvider queryParameterProvider ) 
  {
  	 // Use this constructor whenever the shortcut flag matters; it is the only way to set
  	 // m_isShortcut.
  	 super( source );
     m_action = action;
     m_objectName = objectName;
     m_objectType = objectType;
     m_isShortcut = isShortcut;
     m_provider=queryParameterProvider;
  }
  
  /**
	 *  Get the performed action
	 * 
	 * @return the performed action
	 */
  public String getAction()
  {
    return m_action;
  }
  
  /**
	 *  Get the name of the object manipulated by the action
	 * 
	 * @return the name of the object manipulated (can be null if no object was involved in the action)
	 */
  public String getObjectName()
  {
    return m_objectName;
  }
  
  /**
	 *  Get the object type of the object manipulated by the action
	 * 
	 * @return the object type of the object manipulated (can be null if no object was involved in the action)
	 */
  public String getObjectType()
  {
    return m_objectType;
  }
  
  /**
   * Returns true if the object manipulated by the action was a shortcut
   * @return boolean
   */
  public boolean isShortcut()
  {
    return m_isShortcut;
  }
  
  
  
  /**
	 *  Return the QueryParameterProvider
	 * 
	 * @return the QueryParameterProvider. Can be null. 
	 * @see <code>QueryParameterProvider</code>
	 */
  public QueryParameterProvider getQueryParameterProvider()
  {
    return m_provider;
  }
   

  /**
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString()
  {
    // The query parameter provider is left out, so two events with different providers can print
    // the same.
    StringBuffer sb = new StringBuffer();
    sb.append( "ExplorerEvent [Source: " );
    sb.append( getSource() );
    sb.append( ", Event action: " );
    sb.append( m_action );
    sb.append( ", Object name: ");
    sb.append( m_objectName );
    sb.append( ", Object type: ");
    sb.append( m_objectType );
    sb.append( ", isShortcut: ");
    sb.append( m_isShortcut );
    sb.append( "]" );
    return sb.toString();
  }
  
  // object name.
  protected String m_objectName = null;
  
  // object type.
  protected String m_objectType = null;
  
  // is shortcut.
  protected boolean m_isShortcut = false;
  
  // action performed.
  protected String m_action = null;
  
  
  /**
   * May be null in both constructors; getQueryParameterProvider() returns it unchanged, so callers
   * must check for null.
   */
  protected QueryParameterProvider m_provider=null;
  
}
