package oracle.sysman.vxx;

import java.util.HashSet;

/**
 * The types of managed objects that are containers (folders and groups of other objects), as the
 * applications that define them register them.
 */
public class VxxTypes
{
  private static final HashSet s_containerTypes = new HashSet();

  private VxxTypes()
  {
  }

  public static synchronized void addContainerType(String type)
  {
    // Adding a type twice has no effect.
    s_containerTypes.add(type);
  }

  public static synchronized boolean isContainerType(String type)
  {
    // HashSet accepts null, so without this test a null added earlier would count as a container
    // type.
    return type != null && s_containerTypes.contains(type);
  }
}
