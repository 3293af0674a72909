package oracle.dss.util.persistence;

import javax.naming.NamingException;

/**
 * Converts the full catalog path of an object to its GUID. Old saved objects refer to others by
 * path; while they are migrated, one of these is found in the object scope under
 * "full_path_to_guid_converter".
 */
public interface GUIDConverter
{
  /**
   * path is the full catalog path. A failed lookup surfaces as a NamingException.
   */
  public String getGUIDForPath(String path) throws NamingException;
}
