/*
 * Declares a persistable that also reports its name, path, dimension and a further persistable.
 */
package oracle.dss.datautil.persistence;

import oracle.dss.util.persistence.Persistable;

public interface MDPersistable  extends Persistable
{
  public String getName();
  
  public String getPath();
  
  public String getDimension();
  
  public Persistable getPersistable();
}
