/*
 * Commits and rolls back OLAP API changes through a DatabaseDO and, as an error localizer, reports
 * the warning from the most recent failed commit. commit clears hasError. On a
 * CommitWarningsException it checks the base exception, and if that is an InvalidMetadataException
 * whose error details include any entry with facility XOQ and number 2512, it swallows the warning
 * and returns normally. Otherwise it stores the exception, sets hasError and rethrows it, after
 * which getLocalizedMessage and getException describe it.
 */
package oracle.olap.olapitemplate;

import java.util.Iterator;
import java.util.List;

import oracle.olap.app.Resources;
import oracle.olap.app.metadata.ErrorLocalizer;
import oracle.olap.app.metadata.OLAPPersistence;
import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olapi.metadata.InvalidMetadataException;
import oracle.olapi.metadata.InvalidMetadataObjectInfo;
import oracle.olapi.transaction.CommitWarningsException;

public class OLAPPersistenceImpl implements OLAPPersistence, ErrorLocalizer
{
    private final DatabaseDO dbDO;
    private final Resources resources;

    private boolean hasError;
    /**
     * Set only when a commit rethrows its warning. commit does not clear it, so after a later
     * clean commit it keeps the earlier warning while hasError is false.
     */
    private CommitWarningsException exception;

    public OLAPPersistenceImpl(DatabaseDO dbDO, Resources resources)
    {
        this.dbDO = dbDO;
        this.resources = resources;
    }

    public void commit() throws Exception
    {
        hasError = false;
        try
        {
            dbDO.commitOLAPI();
        } catch (CommitWarningsException e)
        {
            e.printStackTrace();
            boolean ignoreException = false;
            Exception baseException;
            e.printStackTrace();
            baseException = e.getBaseException();
            if (baseException instanceof InvalidMetadataException)
            {
                InvalidMetadataException invMdeException = (InvalidMetadataException) baseException;
                // Walks every invalid object id and its error info list, skipping entries that are
                // not InvalidMetadataObjectInfo. One matching entry anywhere is enough to set the
                // flag.
                Iterator invMdeIdIterator = invMdeException.getInvalidObjectIds().iterator();
                while (invMdeIdIterator.hasNext())
                {
                    List errorInfoList = invMdeException.getErrorInfoList((String) invMdeIdIterator.next());
                    for (Iterator iterator1 = errorInfoList.iterator(); iterator1.hasNext();)
                    {
                        Object errorInfoObj = iterator1.next();
                        if ((errorInfoObj instanceof InvalidMetadataObjectInfo))
                        {
                            InvalidMetadataObjectInfo invMdeObjInfo = (InvalidMetadataObjectInfo) errorInfoObj;
                            if ((invMdeObjInfo.getFacility().equals("XOQ")) && (invMdeObjInfo.getNumber() == 2512))
                            {
                                ignoreException = true;
                                break;
                            }
                        }
                    }
                }
            }
            // Only a warning without a matching entry is recorded and passed to the caller.
            if (!ignoreException)
            {
                exception = e;
                hasError = true;
                throw e;
            }
        }
    }

    public void rollback() throws Exception
    {
        dbDO.rollbackOLAPI();
    }

    public void clearCache()
    {
        dbDO.refreshTables();
    }

    public String getLocalizedTitle()
    {
        return resources.getString("CONFIG.DIALOG.TRACE.WARNING");
    }

    public String getLocalizedMessage()
    {
        // Reads the stored exception, so it expects a commit to have failed first.
        return resources.getString("IMPORT.XML.WARNING", exception.getErrorText());
    }

    public Exception getException()
    {
        return exception;
    }

    public boolean isFatal()
    {
        // Warnings reported here are never treated as fatal.
        return false;
    }

    public boolean hasError()
    {
        return hasError;
    }

}
