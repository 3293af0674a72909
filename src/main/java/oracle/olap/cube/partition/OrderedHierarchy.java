package oracle.olap.cube.partition;

import java.util.List;

/**
 * An interface that supports setting an ordered set of
 * hierarchy names.  The interface also supports a method
 * for notifying listeners that a field value has changed.
 */

public interface OrderedHierarchy
{

  /**
   * Set the hierarchy order to the specified list using the implied order defined
   * in the list passed to this method.
   */

  public void setHierarchyOrder(List<String> odh);

  /** A field value on the calling container panel has changed.
   */

  public void fieldValueChanged();

  }
