/*
 * Carries four public mutable boolean flags, all starting true, with no behaviour of its own.
 */
package oracle.dss.persistence.storagemanager.bi.mapping;

public class LocalInserts {
	
	 public boolean m_objectTypeInsertedByCaller = true;
	 public boolean m_objectIdInsertedByCaller = true;
	 public boolean m_objectNameInsertedByCaller = true;
	 public boolean m_userVisibleInsertedByCaller = true;

}//eof-class
