/*
 * Mutable settings holder for a transfer: flags for events-only, importing referenced objects (on
 * by default) and backup mode, plus a transfer list and a user mapping table. Setters store the
 * given references as they are, so the list and mapping stay null until set and are shared with
 * the caller.
 */
package oracle.dss.persistence.persistencemanager.common;

import java.util.Hashtable;
import java.util.Vector;

// title: TransferControl

public class TransferControl
{
	boolean m_eventsOnly = false;
	boolean m_referencedObjects = true;
	Vector  m_transferList;
	boolean m_backupMode = false;
	Hashtable m_biUserMapping;

	public void setEventsOnly( boolean eventsOnly )
	{
		m_eventsOnly = eventsOnly;
	}

	public boolean isEventsOnly()
	{
		return m_eventsOnly;
	}

	public void setImportReferencedObjects( boolean referencedObjects )
	{
		m_referencedObjects = referencedObjects;
	}

	public boolean isImportReferencedObjects()
	{
		return m_referencedObjects;
	}

	public void setTransferList( Vector list )
	{
		m_transferList = list;
	}

	public Vector getTransferList()
	{
		return m_transferList;
	}

	public void setBIUserMapping( Hashtable mapping )
	{
		m_biUserMapping = mapping;
	}

	public Hashtable getBIUserMapping()
	{
		return m_biUserMapping;
	}

	public void setBackupMode( boolean b )
	{
		this.m_backupMode = b;
	}

	public boolean isBackupMode()
	{
		return this.m_backupMode;
	}
}
