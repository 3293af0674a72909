/*
 * Stand-in for the application server's naming factory com.evermind.server.rmi.RMIInitialContextFactory
 * (the server's ORMI naming service, which is not here): no server listens at any ORMI address, so
 * every context is refused as a connection to a port where nothing listens is.
 */
package com.evermind.server.rmi;

import java.util.Hashtable;

import javax.naming.CommunicationException;
import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;

public class RMIInitialContextFactory implements InitialContextFactory
{
  public Context getInitialContext(Hashtable environment) throws NamingException
  {
    Object url = (environment == null) ? null : environment.get(Context.PROVIDER_URL);
    CommunicationException e =
      new CommunicationException("Lookup error: java.net.ConnectException: Connection refused (" + url + ")");
    e.setRootCause(new java.net.ConnectException("Connection refused"));
    throw e;
  }
}
