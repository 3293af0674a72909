/*
 * Looks up an object, or its definition, by name, failing with NamingException.
 */
package oracle.dss.bicontext;

import javax.naming.NamingException;

public interface ObjectLoader
{
  public Object getObject( String name ) throws NamingException;
   
  public Object getObjectDefinition( String name ) throws NamingException;

}
