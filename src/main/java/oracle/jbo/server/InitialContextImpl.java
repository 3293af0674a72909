/*
 * Server-side naming context whose homes are application module homes, built by createJboHome for
 * the name given.
 */
package oracle.jbo.server;

import java.util.Hashtable;

import javax.naming.NamingException;

import oracle.jbo.common.JboHome;
import oracle.jbo.common.JboInitialContext;

/**
 * Implementations of the InitialContext API for use on the server
 */
public class InitialContextImpl extends JboInitialContext
{
   public  InitialContextImpl(Hashtable environment)
   {
      super(environment);
   }


   protected JboHome createJboHome(String name)  throws NamingException
   {
      try
      {
          return new ApplicationModuleHomeImpl(this, name); 
      }
      catch (NamingException namingException)
      {
          throw namingException;
      }
      catch (Exception exception)
      {
          // Other failures are wrapped with the original kept as root cause, since the method may
          // throw only NamingException.
          NamingException nexception = new NamingException();
          nexception.setRootCause(exception);
          throw nexception;
      }
   }
    
   
}
