/*
 * Name-class pair for persisted entries that passes the name, class name, object type and an
 * optional relative flag straight to BINameClassPair.
 */
package oracle.dss.persistence.persistencemanager.common;

import oracle.dss.bicontext.BINameClassPair;

public class PersistenceNameClassPairImpl extends BINameClassPair {
	public PersistenceNameClassPairImpl(String name, String className, String objectType) {
		super(name, className, objectType);
	}

	public PersistenceNameClassPairImpl(String name, String className, boolean isRelative, String objectType) {
		super(name, className, isRelative, objectType);
	}
}
