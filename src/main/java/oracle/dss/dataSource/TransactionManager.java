/*
 * Switches the OLAP API current transaction for one query among the connection's transaction, a
 * private subtransaction and saved transactions. The transaction provider is fetched from the
 * query manager's connection on first use and cached. forceCurrentTransaction(null) creates the
 * private subtransaction m_trans on first call and makes it current. saveTransaction and
 * restoreTransaction work as a stack pair, and saveCurrentTransaction marks the current
 * transaction for one-time reuse by the next forceCurrentTransaction. cleanup rolls back m_trans,
 * points the provider back at the connection's transaction and drops m_trans.
 */
package oracle.dss.dataSource;

import java.util.Vector;

import oracle.dss.connection.common.ConnectionException;
import oracle.dss.dataSource.common.OLAPException;
import oracle.dss.dataSource.common.OLAPTransactionException;
import oracle.dss.dataSource.common.QueryUtil;
import oracle.express.olapi.transaction.ExpressDataReadTransaction;
import oracle.olapi.transaction.Transaction;
import oracle.olapi.transaction.TransactionProvider;

public class
TransactionManager
{
    protected Transaction m_trans = null;
    protected transient QueryServer m_query = null;
    protected String m_source = null;
    /**
     * Stack of transactions pushed by saveTransaction and popped by restoreTransaction; each
     * restore needs an earlier save, since lastElement throws on an empty Vector.
     */
    protected transient Vector m_savedTrans = new Vector();
    protected transient TransactionProvider m_transactionProvider = null;
    /**
     * Set by saveCurrentTransaction and consumed once by forceCurrentTransaction.
     */
    protected Transaction m_lastTransaction = null;

    public TransactionManager(QueryServer qs, String source)
    {
        m_query = qs;
        m_source = source;
    }

    protected String
        getSource()
    {
        // Prefix for log lines, e.g. query id 3 and source "Total" give "Query 3 Total".
        return "Query " + m_query.getID() + " " + m_source;
    }

    protected void
        cleanup()
        throws OLAPTransactionException
    {
        if (m_trans != null)
        {
            // A failed rollback is ignored so the provider is still reset and m_trans still
            // cleared.
            try {
                m_trans.rollback();
            }
            catch (Exception ex)
            {
                // Do nothing.
            }
            Transaction queryTrans = null;
            try
            {
                // With no connection the current transaction is left as is, though m_trans is
                // still cleared below.
                if (m_query._getQueryManagerServer().getConnection() != null)
                    queryTrans = (Transaction)m_query._getQueryManagerServer().getConnection().getTransaction();
            }
            catch (ConnectionException ex)
            {
                OLAPTransactionException olape = new OLAPTransactionException(ex.getMessage(), ex);
                throw olape;
            }
            
            if (queryTrans != null)
                getTransactionProvider().setCurrentTransaction(queryTrans);
        }
        // After clearing, the next forceCurrentTransaction(null) begins a fresh subtransaction.
        m_trans = null;
    }
    
    protected TransactionProvider
        getTransactionProvider()
        throws OLAPTransactionException
    {
        // Fetched once and cached; a ConnectionException becomes an OLAPTransactionException.
        if (m_transactionProvider == null)
        {
            try
            {
                m_transactionProvider = (TransactionProvider)m_query._getQueryManagerServer().getConnection().getTransactionProvider();
            }
            catch (ConnectionException ex)
            {
                OLAPTransactionException olape = new OLAPTransactionException(ex.getMessage(), ex);
                throw olape;
            }
        }
        return m_transactionProvider;
    }

    protected void
        revertToInitialTransaction()
        throws OLAPTransactionException
    {
        Transaction queryTrans = null;
        try
        {
            queryTrans = (Transaction)m_query.getConnectionImpl().getTransaction();
        }
        catch (ConnectionException ex)
        {
            OLAPTransactionException olape = new OLAPTransactionException(ex.getMessage(), ex);
            throw olape;
        }
        
        forceCurrentTransaction(queryTrans);
    }
    
    protected boolean
        shouldRollback()
        throws OLAPTransactionException
    {
        Transaction trans = getTransactionProvider().getCurrentTransaction();
        
        // True only when the query flags a rollback, the current transaction is not a read
        // transaction, its status is 0, and it is not this manager's own m_trans.
        return ((getTransactionProvider() != null) &&
                 m_query.m_needsRollback &&
                 !(trans instanceof ExpressDataReadTransaction) &&
                 (trans.getStatus() == 0) &&
                 (trans != m_trans));
    }

    protected void
        rollback()
        throws OLAPTransactionException
    {
        getTransactionProvider().rollbackCurrentTransaction();
        QueryUtil.olapiOutput(m_query, getSource() + ": rollbackCurrentTransaction()");
    }

    protected Transaction
        saveTransaction()
        throws OLAPTransactionException, OLAPException
    {
        // The current transaction is pushed before switching so restoreTransaction can return to
        // it.
        m_savedTrans.addElement(getTransactionProvider().getCurrentTransaction());
        try
        {
            Transaction queryTrans = (Transaction)m_query.getConnectionImpl().getTransaction();
            getTransactionProvider().setCurrentTransaction(queryTrans);
            QueryUtil.olapiOutput(m_query, getSource() + ": setCurrentTransaction(" + queryTrans + ")");
            // A subtransaction of the connection's transaction is begun and returned to the
            // caller.
            Transaction trans = getTransactionProvider().beginSubtransaction();
            QueryUtil.olapiOutput(m_query, getSource() + ": " + trans + " = beginSubtransaction()");
            return trans;
        }
        catch (ConnectionException ex)
        {
            // The wrapped error carries code 2; the entry pushed above stays on the stack.
            OLAPException olape = new OLAPException(ex.getMessage(), 2, ex);
            throw olape;
        }
    }

    protected void
        restoreTransaction()
        throws OLAPTransactionException
    {
        Transaction trans = (Transaction)m_savedTrans.lastElement();
        getTransactionProvider().setCurrentTransaction(trans);
        // Restoring also clears the query's local rollback flag.
        m_query.m_localNeedsRollback = false;
        m_savedTrans.removeElementAt(m_savedTrans.size() - 1);
        QueryUtil.olapiOutput(m_query, getSource() + ": setCurrentTransaction(" + trans + ")");
    }

    protected Transaction
        forceCurrentTransaction(Transaction trans)
        throws OLAPTransactionException
    {
        Transaction oldTrans = getTransactionProvider().getCurrentTransaction();
        // An explicit transaction is simply made current; m_trans and m_lastTransaction are left
        // untouched.
        if (trans != null)
        {
            getTransactionProvider().setCurrentTransaction(trans);
            QueryUtil.olapiOutput(m_query, getSource() + ": setCurrentTransaction(" + trans + ")");
            return oldTrans;
        }
        
        // With null input, m_trans is created lazily as a subtransaction of the connection's
        // transaction when a metadata manager and connection exist, otherwise of whatever is
        // current.
        if (m_trans == null)
        {
            if ((m_query.getMetadataManager() != null) && (m_query.getConnectionImpl() != null))
            {
                Transaction queryTrans = null;
                try
                {
                    queryTrans = (Transaction)m_query.getConnectionImpl().getTransaction();
                }
                catch (ConnectionException ex)
                {
                    OLAPTransactionException olape = new OLAPTransactionException(ex.getMessage(), ex);
                    throw olape;
                }
        
                getTransactionProvider().setCurrentTransaction(queryTrans);
                QueryUtil.olapiOutput(m_query,getSource() + ": setCurrentTransaction(" + queryTrans + ")");
            }
            m_trans = getTransactionProvider().beginSubtransaction();
            QueryUtil.olapiOutput(m_query,getSource() + ": " + m_trans + " = beginSubtransaction()");
        }
        // A saved transaction takes precedence once: after saveCurrentTransaction the next call
        // resumes it, and later calls return to m_trans.
        if (m_lastTransaction != null)
        {
            // Reuse the last saved transaction once, then clear it.
            getTransactionProvider().setCurrentTransaction(m_lastTransaction);
            QueryUtil.olapiOutput(m_query,getSource() + ": setCurrentTransaction(" + m_lastTransaction + ")");
            m_lastTransaction = null;
        }
        else
        {
            getTransactionProvider().setCurrentTransaction(m_trans);
            QueryUtil.olapiOutput(m_query, getSource() + ": setCurrentTransaction(" + m_trans + ")");
        }
        // The transaction current before the call is returned so a caller can restore it with
        // forceCurrentTransaction(old).
        return oldTrans;
    }

    protected void
        setQueryTransaction()
        throws OLAPTransactionException
    {
        this.forceCurrentTransaction(null);
    }
    
    protected Transaction
        getCurrentTransaction()
        throws OLAPTransactionException
    {
        return getTransactionProvider().getCurrentTransaction();
    }
    
    protected void
        rollbackLocalTransaction()
        throws OLAPTransactionException
    {
        // The rollback runs only when the local flag is set and the current status is 0; the flag
        // is cleared in every case.
        if ((getTransactionProvider() != null) &&
             m_query.m_localNeedsRollback &&
             (getTransactionProvider().getCurrentTransaction().getStatus() == 0))
        {
            getTransactionProvider().rollbackCurrentTransaction();
            QueryUtil.olapiOutput(m_query, getSource() + ": rollbackCurrentTransaction()");
        }
        m_query.m_localNeedsRollback = false;
    }
        
    protected Transaction
        getTransaction()
    {
        return m_trans;
    }
    
    protected void
        saveCurrentTransaction()
        throws OLAPTransactionException
    {
        // TotalQueryEvaluator calls this after swap, swapEdges and pivot, so the transaction
        // holding those layout changes is resumed by the next forceCurrentTransaction.
        m_lastTransaction = this.getCurrentTransaction();
    }
}
