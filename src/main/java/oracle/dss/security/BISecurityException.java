/*
 * Security-layer exception carrying a message and the exception that caused it.
 */
package oracle.dss.security;

import oracle.dss.util.BIBaseException;

public class BISecurityException extends BIBaseException
{

	public BISecurityException(String msg, Throwable previousException)
	{
		super(msg, previousException);
	}
}
