package oracle.dss.dataSource.common;

import oracle.dss.util.Operation;

/**
 * One undoable change of a query: the operation that was run, with the query's state before and
 * after it. Undo puts the state from before back on the query, redo the state from after.
 */
public class QueryEdit
{
  /**
   * Not serialized: an edit that comes through an event has no query until setQuery gives it one,
   * and undo and redo both need it.
   */
  protected transient Query m_query = null;
  protected Operation m_operation = null;
  protected QueryState m_oldState = null;
  protected QueryState m_newState = null;

  public QueryEdit(Query query, Operation oper, QueryState oldState, QueryState newState)
  {
    m_query = query;
    m_operation = oper;
    m_oldState = oldState;
    m_newState = newState;
  }

  /**
   * Events carry the edit to a query on the client; the edit then works on that query.
   */
  public void setQuery(Query query)
  {
    m_query = query;
  }

  public String getPresentationName()
  {
    // An edit without an operation has an empty name, never null.
    return m_operation != null ? m_operation.toString() : "";
  }

  public void undo()
  {
    try
    {
      m_query.setQueryState(m_oldState);
    }
    catch (Exception e)
    {
      // Any failure of setQueryState is rethrown unchecked with its cause; the message key must
      // stay in QueryCommonBundle.
      throw new UndoException(m_query.getResourceString("Could not undo"), e);
    }
  }

  public void redo()
  {
    try
    {
      m_query.setQueryState(m_newState);
    }
    catch (Exception e)
    {
      throw new RedoException(m_query.getResourceString("Could not redo"), e);
    }
  }
}
