/*
 * Static helper, which cannot be instantiated, that builds a JNDI naming context from a
 * caller-supplied environment table under a resolver-based class loader. Any failure is reported
 * to the caller as a NamingException.
 */
package oracle.jbo.server.xml.aurora;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import oracle.aurora.rdbms.ClassResolver;
import oracle.aurora.rdbms.Resolver;
import oracle.jbo.common.Diagnostic;

public class AuroraJNDIContextHelper
{
  private AuroraJNDIContextHelper()
  {
  }

  public static Context createContext(Hashtable env) throws NamingException
  {

    Context nCtx;
	
    ClassLoader oldcl = null;
    try {
      oldcl = Thread.currentThread().getContextClassLoader();
      // create the context with the default resolver's ClassResolver as
      // the thread context class loader; the old loader is restored afterwards
      Resolver resolver = Resolver.defaultResolver();
      Diagnostic.println("Using resolver:  " + resolver);
      ClassResolver cr = new ClassResolver(resolver);
      Thread.currentThread().setContextClassLoader(cr);     

      nCtx = new InitialContext(env);
    } catch (NamingException ne) {
      throw ne;
    } catch (Exception ex) {
      NamingException e = new NamingException(ex.getMessage());
      e.setRootCause(ex);
      throw e;
    } finally {
      // The previous loader is put back only when one was found.
      if (oldcl != null) {
        Thread.currentThread().setContextClassLoader(oldcl);
      }
    }

    return nCtx;
  }

}
