package oracle.dss.persistence.security.common;

import oracle.dss.bicontext.BINamingException;

/**
 * Naming exception whose message comes from CSMessageBundle's invalid-entry key, with no message
 * arguments.
 */
public class BIInvalidEntryException extends BINamingException {
	public BIInvalidEntryException() {
		super(CSMessageBundle.class, CSMessageBundle.EXC_INVALID_ENTRY,
				null);
	}
}
