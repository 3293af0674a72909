/*
 * Serves as the initial context for co-located access. When the base context asks for a home for
 * an application module definition name, it returns a ColoApplicationModuleHomeImpl bound to this
 * context.
 */
package oracle.jbo.server.remote.colo;

import java.util.Hashtable;

import javax.naming.NamingException;

import oracle.jbo.common.JboHome;
import oracle.jbo.common.JboInitialContext;

// ---------------------------------------------------------------------
// ---    File: ColoInitialContext.java
// ---------------------------------------------------------------------
/**
 *  Supports creation of instances of JboHome implementations for Application Modules
 */
public class ColoInitialContext extends JboInitialContext
{
  public ColoInitialContext(Hashtable env)
  {
    super(env);
  }

  protected JboHome createJboHome(String amDefName) throws NamingException
  {
    return new ColoApplicationModuleHomeImpl(this, amDefName);
  }
}
