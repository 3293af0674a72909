/*
 * Remote exception built from a resource key, its arguments, a locale and a cause, all passed to
 * BIRemoteException with AppModuleBundle as the resource class.
 */
package oracle.dss.appmodule.client;

import java.util.Locale;

import oracle.dss.appmodule.common.resource.AppModuleBundle;
import oracle.dss.bicontext.BIRemoteException;

/**
 * @hidden
 **/
public class BISessionException extends BIRemoteException
{
  public BISessionException(String key, Object[] args, Locale locale, Throwable e)
  {
    super(AppModuleBundle.class, key, args, locale, e);
  }
}
