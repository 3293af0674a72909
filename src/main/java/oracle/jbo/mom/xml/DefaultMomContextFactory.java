package oracle.jbo.mom.xml;

import java.lang.reflect.Constructor;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;

import oracle.jbo.common.JBOClass;
import oracle.jbo.common.PropertyMetadata;

/**
 * DefaultMomContextFactory
 */
public class DefaultMomContextFactory implements InitialContextFactory {

  /**
   * Creates a DefaultMom context by inspecting the specified environment properties.
   * @param env environement properties from which to configure the DefaultMom context
   * @exception NamingException if there is a problem obtaining a DefaultMom context
   */
  public Context getInitialContext(Hashtable env) throws NamingException {
    // get the initial Mom context implementation from the environment
    String contextClassName = (String)env.get(PropertyMetadata.MOM_INITIAL_CONTEXT.getName());
    // if no context class specified, use default
    if (contextClassName == null) contextClassName = PropertyMetadata.MOM_INITIAL_CONTEXT.getDefault();
    try {
      // instantiate a new Mom context
      Class contextClass = JBOClass.forName(contextClassName);
      // The target class needs a public constructor taking a Hashtable. It receives the same
      // environment.
      Class [] constructorSig = {Class.forName("java.util.Hashtable")};
      Constructor constructor = contextClass.getConstructor(constructorSig);
      Object [] contructorArgs = {env};
      return (Context)constructor.newInstance(contructorArgs);
    }
    catch (Exception e) {
      // Every failure is wrapped the same way: unknown class, missing constructor, a throwing
      // constructor, or a result that is not a Context. The cause is kept as the root cause.
      NamingException nx = new NamingException(e.getMessage());
      nx.setRootCause(e);
      throw nx;
    }
  }

}
