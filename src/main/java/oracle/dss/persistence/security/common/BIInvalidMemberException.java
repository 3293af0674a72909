package oracle.dss.persistence.security.common;

import oracle.dss.bicontext.BINamingException;

/**
 * Carries the not-member message; GroupImpl throws it when a group is added as a member.
 */
public class BIInvalidMemberException extends BINamingException {
	public BIInvalidMemberException() {
		super(CSMessageBundle.class, CSMessageBundle.EXC_NOT_MEMBER, null);
	}
}
