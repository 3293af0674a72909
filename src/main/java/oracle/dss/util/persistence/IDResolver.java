package oracle.dss.util.persistence;

import java.util.Hashtable;

import oracle.dss.util.ErrorHandlerCallback;

/**
 * Resolves the ids that saved objects refer to while an aggregate of objects is saved or
 * loaded: its table maps an id as written to the id to use instead. It is found in the object
 * scope under "PersistableIDResolver".
 */
public interface IDResolver extends ErrorHandlerCallback
{
  /**
   * Keys are ids as written; values are the ids to use in their place.
   */
  public Hashtable getIDTable();

  public void setIDTable(Hashtable table);
}
