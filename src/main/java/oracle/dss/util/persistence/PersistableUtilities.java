package oracle.dss.util.persistence;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Helpers for the ids that saved objects refer to (see DependentID), through the object scope
 * of an XMLContext. When an object is written, its ids are registered in the IDResolver of the
 * scope; when it is read, each id is replaced by the one the resolver maps it to, and, while old
 * objects are migrated, a path is converted to a GUID by the scope's GUIDConverter.
 */
public class PersistableUtilities
{
  public static final String ID_RESOLVER = "PersistableIDResolver";
  public static final String GUID_CONVERTER = "full_path_to_guid_converter";
  public static final String MEASURE_DIM_NAME = "MeasDimName";
  public static final String MIGRATION = "migration";

  private PersistableUtilities()
  {
  }

  /**
   * The measure dimension name that the scope of context passes down, or null.
   */
  public static String getMeasureDimName(XMLContext context)
  {
    // A null context or a scope without the entry gives null rather than an exception.
    ObjectScope scope = (context == null) ? null : context.getScope();
    return (scope == null) ? null : (String)scope.getObject(MEASURE_DIM_NAME);
  }

  /**
   * Registers ids (written by an object of dimension dimension) in the scope's IDResolver, each
   * mapped to itself unless the table maps it already; with forceRegistration, mapped to itself
   * in any case.
   */
  public static void setDependentID(XMLContext context, Vector ids, boolean forceRegistration,
                                    String dimension)
  {
    Hashtable table = getIDTable(context);
    if (ids == null || table == null)
      return;
    for (int i = 0; i < ids.size(); i++)
    {
      Object id = ids.elementAt(i);
      // Null ids are skipped. An id the table already maps keeps its mapping unless forced, so a
      // mapping to another id made on read is not overwritten by a later write.
      if (id != null && (forceRegistration || !table.containsKey(id)))
        table.put(id, id);
    }
  }

  /**
   * The ids to use for ids read by an object of dimension dimension: each replaced by what the
   * scope's IDResolver maps it to, and during migration converted from a path to a GUID. Null
   * when ids is null.
   */
  public static Vector getDependentID(XMLContext context, Vector ids, boolean forceRegistration,
                                      String dimension)
  {
    if (ids == null)
      return null;
    ObjectScope scope = (context == null) ? null : context.getScope();
    Hashtable table = getIDTable(context);
    GUIDConverter converter = (scope == null) ? null : (GUIDConverter)scope.getObject(GUID_CONVERTER);
    // Migration is on whenever the scope holds any non-null object under MIGRATION, whatever its
    // value.
    boolean migration = scope != null && scope.getObject(MIGRATION) != null;
    Vector result = new Vector(ids.size());
    for (int i = 0; i < ids.size(); i++)
    {
      Object id = ids.elementAt(i);
      // A Hashtable holds no null values, so a non-null get means the id is mapped. Unmapped ids
      // are registered to themselves only when forced.
      if (table != null && id != null && table.get(id) != null)
        id = table.get(id);
      else if (forceRegistration && table != null && id != null)
        table.put(id, id);
      // Conversion runs after resolution, so it applies to the resolved id. Ids that are not
      // strings pass through unchanged.
      if (migration && converter != null && id instanceof String)
      {
        try
        {
          String guid = converter.getGUIDForPath((String)id);
          if (guid != null)
            id = guid;
        }
        catch (javax.naming.NamingException e)
        {
          // the id is not a path of the catalog: keep it
        }
      }
      // The result keeps the size and order of ids, including null elements.
      result.addElement(id);
    }
    return result;
  }

  private static Hashtable getIDTable(XMLContext context)
  {
    ObjectScope scope = (context == null) ? null : context.getScope();
    Object resolver = (scope == null) ? null : scope.getObject(ID_RESOLVER);
    // With no IDResolver in the scope, setDependentID does nothing and getDependentID only
    // resolves nothing.
    return (resolver instanceof IDResolver) ? ((IDResolver)resolver).getIDTable() : null;
  }
}
