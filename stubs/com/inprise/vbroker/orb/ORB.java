/*
 * Replacement for the outside library class com.inprise.vbroker.orb.ORB (a vendor ORB, not served by any
 * registry): the ORB that the code names in org.omg.CORBA.ORBClass, handing on to the served
 * ORB implementation (org.glassfish.corba:glassfish-corba-orb). The root POA that it gives the
 * program answers find_POA for a child it doesn't have with AdapterNonExistent, as the POA interface says (the served POA fails
 * there with an IllegalMonitorStateException). Persistent POAs need a server id: unless the
 * properties or the system name one (org.omg.CORBA.ORBServerId), the process id is used.
 */
package com.inprise.vbroker.orb;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.omg.CORBA.ORBPackage.InvalidName;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAPackage.AdapterNonExistent;

public class ORB extends com.sun.corba.ee.impl.orb.ORBImpl
{
  private POA _rootPOA;

  protected void set_parameters(String[] args, java.util.Properties props)
  {
    props = (props == null) ? new java.util.Properties() : props;
    _default(props, "org.omg.CORBA.ORBServerId", String.valueOf(ProcessHandle.current().pid() % 1000000));
    if (_default(props, "com.sun.corba.ee.POA.ORBPersistentServerPort", "0"))
    {
      try (java.net.ServerSocket free = new java.net.ServerSocket(0))
      {
        props.setProperty("com.sun.corba.ee.POA.ORBPersistentServerPort", String.valueOf(free.getLocalPort()));
      }
      catch (java.io.IOException e)
      {
        throw new org.omg.CORBA.INITIALIZE(e.toString());
      }
    }
    super.set_parameters(args, props);
  }

  /** Sets the property unless it or the system property of that name is set; whether it did. */
  private static boolean _default(java.util.Properties props, String name, String value)
  {
    if (System.getProperty(name) != null || props.getProperty(name) != null)
      return false;
    props.setProperty(name, value);
    return true;
  }

  public synchronized org.omg.CORBA.Object resolve_initial_references(String id) throws InvalidName
  {
    org.omg.CORBA.Object o = super.resolve_initial_references(id);
    // The served ORB's own classes keep its root POA.
    String caller = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass().getName();
    if (!"RootPOA".equals(id) || caller.startsWith("com.sun.corba.") || caller.startsWith("org.omg."))
      return o;
    if (_rootPOA == null)
    {
      final POA root = (POA) o;
      _rootPOA = (POA) Proxy.newProxyInstance(POA.class.getClassLoader(), new Class[] { POA.class },
        (proxy, method, args) -> {
          if (method.getName().equals("find_POA") && !_hasChild(root, (String) args[0]))
            throw new AdapterNonExistent();
          try
          {
            return method.invoke(root, args);
          }
          catch (InvocationTargetException e)
          {
            throw e.getTargetException();
          }
        });
    }
    return _rootPOA;
  }

  private static boolean _hasChild(POA parent, String name)
  {
    for (POA child : parent.the_children())
      if (child.the_name().equals(name))
        return true;
    return false;
  }
}
