/*
 * Event carrying the database transaction whose completion is being announced; getDBTransaction
 * casts the source back to that type.
 */
package oracle.jbo.server.ejb.cmp;

import java.util.EventObject;

import oracle.jbo.server.DBTransaction;

public class SynchronizationEvent extends EventObject
{
    public SynchronizationEvent(DBTransaction source)
    {
        super(source);
    }
    public DBTransaction getDBTransaction()
    {
        return (DBTransaction)getSource();
    }
}
