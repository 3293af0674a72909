/*
 * Walks the rows of a view object and yields each row's persistence key. The query runs lazily on
 * first use, and one row of look-ahead lets hasMoreElements answer without consuming a row.
 */
package oracle.jbo.server.ejb.cmp;

import java.util.Enumeration;

import oracle.jbo.Row;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.server.ApplicationModuleImpl;
import oracle.jbo.server.EJBEntityImpl;
import oracle.jbo.server.ViewObjectImpl;

/** 
 * An enumeration that enumerates over the persistence keys of entity bean rows
 */
public class PersistenceKeyEnumImpl implements Enumeration
{
    public PersistenceKeyEnumImpl(ViewObjectImpl vo, ApplicationModuleImpl am) 
    {
        mVo = vo;
        mAm = am;
    }

    public boolean hasMoreElements() 
    {
        ensureExecuted();
        peek();
        return mNext != null;
    }

    public Object nextElement() 
    {
        ensureExecuted();
        return getNext().getPersistenceKey();
    }

    /**
     * Fetches a row only when none is buffered, so repeated hasMoreElements calls never skip rows.
     */
    private void peek() 
    {
        if (mNext == null)
            mNext = mVo.next();
    }

    /**
     * Hands out the buffered row if there is one, otherwise reads one directly, and clears the
     * buffer either way; every row must be an EJB entity row.
     */
    private EJBEntityImpl getNext() 
    {
        Row retVal = null;
        if (mNext != null) {
            retVal = mNext;
        } else {
            retVal = mVo.next();
        }
        mNext  = null;
        Diagnostic.ASSERT(retVal instanceof EJBEntityImpl, "Invalid type");
        return (EJBEntityImpl)retVal;
    }

    private void  ensureExecuted() 
    {
        if (!mVo.getDefaultRowSet().isExecuted())
            mVo.executeQuery();
    }
    ViewObjectImpl      mVo;
    ApplicationModuleImpl          mAm;
    Row           mNext    = null;
}
