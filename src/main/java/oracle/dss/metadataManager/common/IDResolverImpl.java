package oracle.dss.metadataManager.common;

import java.util.Hashtable;

import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.persistence.IDResolver;

/**
 * The IDResolver of the catalog: a table from the ids that saved objects refer to, to the ids
 * of the objects in the catalog.
 */
public class IDResolverImpl implements IDResolver, java.io.Serializable
{
  private Hashtable m_idTable = new Hashtable();
  /**
   * Transient: a deserialized resolver has a null handler, not a DefaultErrorHandler, until
   * addErrorHandler or removeErrorHandler runs.
   */
  private transient ErrorHandler m_errorHandler = new DefaultErrorHandler();

  public IDResolverImpl()
  {
  }

  public Hashtable getIDTable()
  {
    return m_idTable;
  }

  public void setIDTable(Hashtable table)
  {
    // A null table becomes an empty one, so getIDTable never returns null after this.
    m_idTable = (table == null) ? new Hashtable() : table;
  }

  public void addErrorHandler(ErrorHandler errorHandler)
  {
    m_errorHandler = errorHandler;
  }

  public void removeErrorHandler()
  {
    m_errorHandler = new DefaultErrorHandler();
  }
}
