/*
 * Holds one query collection's finder state: the collection of beans the EJB find returned, one
 * iterator over it, and the next qualifying row that hasNextForCollection stores.
 */
package oracle.jbo.server.ejb.facade;

import java.util.Collection;
import java.util.Iterator;

import oracle.jbo.server.ViewRowImpl;

/**
 * Utility class to carry out userdata info.
 */
class VOForEntityBeanUserData
{
  private Collection mColl;
  /**
   * Shared across calls so each hasNextForCollection resumes where the previous one stopped.
   */
  private Iterator mIter;
  private ViewRowImpl mNextRow;

  VOForEntityBeanUserData(Collection coll, Iterator iter)
  {
    mNextRow = null;
    mColl = coll;
    mIter = iter;
  }

  Collection getCollection()
  {
    return mColl;
  }

  Iterator getIterator()
  {
    return mIter;
  }

  void setNextRow(ViewRowImpl row)
  {
    mNextRow = row;
  }

  ViewRowImpl getNextRow()
  {
    return mNextRow;
  }
}
