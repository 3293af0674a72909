/*
 * Stand-in for the catalog's PL/SQL packages that the vendor's database would hold (BISM_CORE,
 * BISM_ACCESS_CONTROL, BISM_UTILS, BISM_WEAKAGGREGATES): the catalog's install scripts
 * (oracle/dss/persistence/storagemanager/bi/scripts/bib*.pls, run by InstallPersistence) make each
 * package an H2 schema with aliases of these methods. They work for real on the BISM_ tables of the
 * calling user's schema (objects, folders, aggregates, associates, subjects, permissions), check the
 * access of the calling catalog user and raise the packages' ORA-20nnn errors.
 * Privileges are the program's ranks: 1 list, 2 read, 3 add folder, 4 write, 5 full control. An
 * object without permission rows of its own has those of its folder; a subject holds its own rows,
 * those of its groups (BISM_GROUPS) and those of the group PUBLIC.
 * Procedures with OUT parameters return one row holding every parameter of the call (the driver's
 * form); functions that return a cursor return its rows.
 */
package oracle.jdbc.host;

import java.security.SecureRandom;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import org.h2.tools.SimpleResultSet;
import org.h2.value.Value;

public final class Bism
{
  private Bism()
  {
  }

  static final int LIST = 1, READ = 2, ADD_FOLDER = 3, WRITE = 4, FULL_CONTROL = 5;
  static final long FOLDER = 100;
  /** The hidden container of every top-level object ("0") and the root folder ("1"). */
  static final byte[] TOP = { '0' }, ROOT = { '1' };
  private static final SecureRandom RANDOM = new SecureRandom();

  // ---- BISM_CORE: session and names ---------------------------------------------------------

  /** The catalog id of the user of this name. */
  public static byte[] init(Connection c, String name) throws SQLException
  {
    List<Object[]> rows = rows(c, "select subject_id from bism_subjects where upper(subject_name) = upper(?) and subject_type = 'u'", name);
    if (rows.isEmpty())
      throw ora(20501, "user " + name + " does not exist in the catalog");
    if (rows.size() > 1)
      throw ora(20502, "user " + name + " exists more than once");
    return (byte[])rows.get(0)[0];
  }

  /** The object's path from the root folder, its names joined by "/". */
  public static String getObjectFullName(Connection c, Value id) throws SQLException
  {
    byte[] oid = id(id);
    StringBuilder path = new StringBuilder();
    for (int depth = 0; oid != null && depth < 1000; depth++)
    {
      Object[] row = row(c, "select object_name, folder_id, user_visible, container_id from bism_objects where object_id = ?", oid);
      if (row == null || isRoot(oid))
        break;
      if ("Y".equals(row[2]))
        path.insert(0, path.length() == 0 ? (String)row[0] : row[0] + "/");
      oid = "Y".equals(row[2]) ? (byte[])row[1] : (byte[])row[3];
    }
    return path.toString();
  }

  /** Ids for new objects, 16 bytes each, and the database time. */
  public static ResultSet getObjectIdsAndTime30(Connection c, Long count, Timestamp now) throws SQLException
  {
    int n = (count == null) ? 0 : count.intValue();
    byte[] ids = new byte[16 * n];
    RANDOM.nextBytes(ids);
    return out(c, new int[] { Types.VARBINARY, Types.BIGINT, Types.TIMESTAMP }, ids, count, new Timestamp(System.currentTimeMillis()));
  }

  public static byte[] insertObject(Connection c, Value any)
  {
    byte[] id = new byte[16];
    RANDOM.nextBytes(id);
    return id;
  }

  /** Nothing to keep: the package's auto commit stays on (copy and move commit their work). */
  public static void setAutoCommit(Connection c, String on)
  {
  }

  // ---- access control -------------------------------------------------------------------------

  /** The privilege the catalog user holds on the object (0 for none). */
  public static int getPrivilege(Connection c, Value object, Value user) throws SQLException
  {
    return privilege(c, id(object), id(user));
  }

  public static String checkListAccess(Connection c, Value folder, Value user) throws SQLException
  {
    return yn(privilege(c, id(folder), id(user)) >= LIST);
  }

  public static String checkReadAccess(Connection c, Value folder, Value object, String visible, Value user) throws SQLException
  {
    return yn(privilege(c, id(object), id(user)) >= READ);
  }

  public static String checkLookupAccess(Connection c, Value object, Value folder, String type, String visible, Value user)
    throws SQLException
  {
    return yn(privilege(c, id(object), id(user)) >= (String.valueOf(FOLDER).equals(type) ? LIST : READ));
  }

  /** 'y' when the folder's object of this name is there and the user may list it; else the error. */
  public static String checkGetAttrsAccess(Connection c, Value folder, String name, Value user) throws SQLException
  {
    Object[] row = row(c, "select object_id from bism_objects where folder_id = ? and object_name = ? and user_visible = 'Y'",
                       id(folder), name);
    if (row == null)
      throw ora(20200, "object " + name + " not found");
    if (privilege(c, (byte[])row[0], id(user)) < LIST)
      throw ora(20400, "insufficient privileges");
    return "y";
  }

  /** The privilege of the named subject on the object; the caller needs to list it. */
  public static int checkUserPrivileges(Connection c, String subject, Value object, Value user) throws SQLException
  {
    byte[] oid = existing(c, id(object));
    if (privilege(c, oid, id(user)) < LIST)
      throw ora(20400, "insufficient privileges");
    return privilege(c, oid, subject(c, subject));
  }

  /** Gives the subject the privilege on the folder; the caller needs full control of it. */
  public static void setPrivilege(Connection c, Value folder, Value user, String subject, Long privilege) throws SQLException
  {
    byte[] sid = subject(c, subject);
    byte[] fid = own(c, folder, user);
    update(c, "delete from bism_permissions where object_id = ? and subject_id = ?", fid, sid);
    if (privilege != null && privilege > 0)
      update(c, "insert into bism_permissions (subject_id, object_id, privilege) values (?, ?, ?)", sid, fid, privilege);
  }

  /** The access entries of the object: subject name, privilege, subject type. */
  public static ResultSet entries(Connection c, Value object, Value user) throws SQLException
  {
    byte[] oid = id(object);
    if (!columns(c) && privilege(c, existing(c, oid), id(user)) < LIST)
      throw ora(20400, "insufficient privileges");
    return query(c, "select s.subject_name, p.privilege, s.subject_type from bism_permissions p, bism_subjects s " +
                 "where p.subject_id = s.subject_id and p.object_id = ? order by s.subject_name", holder(c, oid));
  }

  /** Gives each subject of the entries ("name privilege type ...") its privilege on the object. */
  public static void addEntries30(Connection c, Value object, String entries, Value user, String grantable,
                                  String inheritable, String any, String separator) throws SQLException
  {
    addEntries(c, own(c, object, user), entries, separator);
  }

  private static void addEntries(Connection c, byte[] oid, String entries, String separator) throws SQLException
  {
    String[] e = entries.trim().split(java.util.regex.Pattern.quote(separator));
    for (int i = 0; i + 1 < e.length; i += 3)
    {
      byte[] sid = subject(c, e[i]);
      update(c, "delete from bism_permissions where object_id = ? and subject_id = ?", oid, sid);
      update(c, "insert into bism_permissions (subject_id, object_id, privilege) values (?, ?, ?)", sid, oid, Long.valueOf(e[i + 1]));
    }
  }

  /** The entries become the object's whole access list. */
  public static void setEntries30(Connection c, Value object, String entries, Value user, String grantable,
                                  String inheritable, String any, String separator) throws SQLException
  {
    byte[] oid = own(c, object, user);
    update(c, "delete from bism_permissions where object_id = ?", oid);
    addEntries(c, oid, entries, separator);
  }

  /** Takes the subjects of the entries off the object's access list; returns the names not found. */
  public static String removeEntries30(Connection c, Value object, String entries, Value user, String grantable,
                                       String inheritable, String any, String separator) throws SQLException
  {
    byte[] oid = own(c, object, user);
    String[] e = entries.trim().split(java.util.regex.Pattern.quote(separator));
    StringBuilder missing = new StringBuilder();
    for (int i = 0; i < e.length; i += 3)
    {
      Object[] row = row(c, "select subject_id from bism_subjects where upper(subject_name) = upper(?)", e[i]);
      if (row == null)
        missing.append(missing.length() == 0 ? "" : " ").append(e[i]);
      else
        update(c, "delete from bism_permissions where object_id = ? and subject_id = ?", oid, row[0]);
    }
    return missing.toString();
  }

  /** The object, with the rows it inherits made its own; the caller needs full control of it. */
  private static byte[] own(Connection c, Value object, Value user) throws SQLException
  {
    byte[] oid = existing(c, id(object));
    if (privilege(c, oid, id(user)) < FULL_CONTROL)
      throw ora(20400, "insufficient privileges");
    byte[] holder = holder(c, oid);
    if (holder != null && !java.util.Arrays.equals(holder, oid))
      update(c, "insert into bism_permissions (subject_id, object_id, privilege) select subject_id, ?, privilege " +
             "from bism_permissions where object_id = ?", oid, holder);
    return oid;
  }

  static int privilege(Connection c, byte[] object, byte[] user) throws SQLException
  {
    byte[] holder = holder(c, object);
    if (holder == null || user == null)
      return 0;
    Object[] row = row(c, "select max(privilege) from bism_permissions where object_id = ? and (subject_id = ? " +
                       "or subject_id in (select group_id from bism_groups where user_id = ?) " +
                       "or subject_id in (select subject_id from bism_subjects where subject_name = 'PUBLIC' and subject_type = 'g'))",
                       holder, user, user);
    return (row == null || row[0] == null) ? 0 : ((Number)row[0]).intValue();
  }

  /** The object whose permission rows hold for this one: itself, or its nearest folder with rows. */
  static byte[] holder(Connection c, byte[] object) throws SQLException
  {
    for (int depth = 0; object != null && depth < 1000; depth++)
    {
      if (row(c, "select 1 from bism_permissions where object_id = ?", object) != null)
        return object;
      Object[] row = row(c, "select folder_id, container_id, user_visible from bism_objects where object_id = ?", object);
      if (row == null || isRoot(object))
        return null;
      object = "Y".equals(row[2]) || row[1] == null ? (byte[])row[0] : (byte[])row[1];
    }
    return null;
  }

  // ---- folders --------------------------------------------------------------------------------

  /** Makes a folder in the parent folder and returns its id. */
  public static byte[] createSubcontext30(Connection c, Timestamp created, Timestamp modified, Value objectId,
                                         String createdBy, String modifiedBy, Value parent, Value user,
                                         Long version, String name, String title, String application,
                                         String database, String description, String keywords, String subtype1,
                                         String comp1, String comp2, String comp3, String extensible)
    throws SQLException
  {
    byte[] fid = folder(c, id(parent));
    if (privilege(c, fid, id(user)) < ADD_FOLDER)
      throw ora(20400, "insufficient privileges for folder");
    byte[] oid = id(objectId);
    if (oid == null)
      oid = insertObject(c, null);
    Timestamp now = new Timestamp(System.currentTimeMillis());
    insert(c, new Object[] { "Y", FOLDER, version == null ? -1L : version, created == null ? now : created,
                             modified == null ? now : modified, oid, null, fid, subject(c, createdBy),
                             subject(c, modifiedBy), name, title, application, database, description, keywords,
                             null, subtype1, comp1, comp2, comp3, extensible, now });
    return oid;
  }

  /** Deletes the folder with everything in it. */
  public static void deleteFolder(Connection c, Value folder, Value user) throws SQLException
  {
    deleteFolder(c, id(folder), id(user));
  }

  /** Deletes the folder at the path below the folder. */
  public static void deleteFolder(Connection c, Value folder, String path, Value user) throws SQLException
  {
    Object[] found = resolve(c, id(folder), path, id(user));
    if (found[1] == null)
      throw ora(20300, "folder " + path + " not found");
    deleteFolder(c, (byte[])found[1], id(user));
  }

  private static void deleteFolder(Connection c, byte[] fid, byte[] user) throws SQLException
  {
    folder(c, fid);
    if (isRoot(fid))
      throw ora(20307, "cannot delete the root folder");
    if (privilege(c, fid, user) < WRITE)
      throw ora(20400, "insufficient privileges for folder");
    update(c, "delete from bism_objects where object_id = ?", fid);
  }

  // ---- objects --------------------------------------------------------------------------------

  /** Saves one object of a hierarchy and its aggregate row. */
  public static void bind(Connection c, String createdBy, String modifiedBy, Value user, String visible, Long type,
                          Long version, Timestamp created, Timestamp modified, Value objectId, Value container,
                          Value folder, String name, String title, String application, String database,
                          String description, String keywords, String xml, String subtype1, String comp1,
                          String comp2, String comp3, Value aggregateContainer, Long aggregateInfo,
                          String extensible, Timestamp accessed) throws SQLException
  {
    byte[] fid = folder(c, id(folder));
    byte[] top = id(aggregateContainer);
    if (isTop(top) && privilege(c, fid, id(user)) < ADD_FOLDER)
      throw ora(20400, "insufficient privileges for folder");
    byte[] oid = id(objectId);
    insert(c, new Object[] { visible, type, version, created, modified, oid, id(container), fid,
                             subject(c, createdBy), subject(c, modifiedBy), name, title, application, database,
                             description, keywords, xml, subtype1, comp1, comp2, comp3, extensible, accessed });
    bindAggregate(c, top, oid, aggregateInfo);
  }

  public static void bindAggregate(Connection c, Value container, Value containee, Long info) throws SQLException
  {
    bindAggregate(c, id(container), id(containee), info);
  }

  private static void bindAggregate(Connection c, byte[] container, byte[] containee, Long info) throws SQLException
  {
    try
    {
      update(c, "insert into bism_aggregates (container_id, containee_id, aggregate_info) values (?, ?, ?)",
             container, containee, info == null ? 0L : info);
    }
    catch (SQLException e)
    {
      throw unique(e, "BISM_AGGREGATES_PK");
    }
  }

  /** Raises ORA-20205 when the object's aggregates lead back to it. */
  public static void checkCircularDependency(Connection c, String object) throws SQLException
  {
    byte[] start;
    try
    {
      start = hex(object);
    }
    catch (RuntimeException e)
    {
      return;   // not an id of the catalog: nothing was saved under it
    }
    List<byte[]> seen = new ArrayList<byte[]>();
    List<byte[]> next = new ArrayList<byte[]>();
    next.add(start);
    while (!next.isEmpty())
    {
      byte[] id = next.remove(0);
      for (Object[] row : rows(c, "select containee_id from bism_aggregates where container_id = ?", id))
      {
        byte[] child = (byte[])row[0];
        if (java.util.Arrays.equals(child, start))
          throw ora(20205, "circular reference");
        if (!contains(seen, child))
        {
          seen.add(child);
          next.add(child);
        }
      }
    }
  }

  /** Deletes the named object (not a folder) from the folder, with its unnamed parts. */
  public static void deleteObject(Connection c, Value folder, String name, Value user) throws SQLException
  {
    byte[] fid = folder(c, id(folder));
    Object[] row = row(c, "select object_id, object_type_id from bism_objects where folder_id = ? and object_name = ? and user_visible = 'Y'", fid, name);
    if (row == null)
      throw ora(20200, "object " + name + " not found");
    if (((Number)row[1]).longValue() == FOLDER)
      throw ora(20703, name + " is a folder");
    if (privilege(c, (byte[])row[0], id(user)) < WRITE)
      throw ora(20400, "insufficient privileges");
    update(c, "delete from bism_objects where object_id = ?", row[0]);
  }

  /** Renames an object of the folder: 0 done, 1 folder not found, 2 no privilege, 3 object not found. */
  public static int renameObject(Connection c, Value folder, String oldName, Value user, Long status, String newName)
    throws SQLException
  {
    byte[] fid = id(folder);
    if (row(c, "select 1 from bism_objects where object_id = ? and object_type_id = " + FOLDER, fid) == null)
      return 1;
    Object[] row = row(c, "select object_id from bism_objects where folder_id = ? and object_name = ? and user_visible = 'Y'", fid, oldName);
    if (row == null)
      return 3;
    if (privilege(c, (byte[])row[0], id(user)) < WRITE)
      return 2;
    try
    {
      update(c, "update bism_objects set object_name = ?, time_date_modified = current_timestamp, last_modified_by = ? where object_id = ?",
             newName, id(user), row[0]);
    }
    catch (SQLException e)
    {
      throw unique(e, "BISM_OBJECTS_UK1");
    }
    return 0;
  }

  /**
   * Readies a rebind of the named object under the folder (or the folder at the path below it):
   * the existing object's id, new ids, the time, a status (0 new, 1 path not valid, 2 no
   * privilege, 4 a folder of that name, 5 the object exists and is rebound) and the folder's id.
   */
  public static ResultSet prepareRebind30(Connection c, Value folder, String path, String name, Value user, Value ids,
                                          Timestamp now, Long count, Long status, Value parent) throws SQLException
  {
    int[] types = { Types.VARBINARY, Types.VARBINARY, Types.VARCHAR, Types.VARCHAR, Types.VARBINARY, Types.VARBINARY,
                    Types.TIMESTAMP, Types.BIGINT, Types.INTEGER, Types.VARBINARY };
    if (columns(c))
      return out(c, types);
    byte[] fid = id(folder);
    int code = 0;
    byte[] existing = null;
    try
    {
      if (path != null)
      {
        Object[] found = resolve(c, fid, path, id(user));
        fid = (found[1] == null || ((Number)found[2]).longValue() != FOLDER) ? null : (byte[])found[1];
      }
      else
        folder(c, fid);
    }
    catch (SQLException e)
    {
      fid = null;
    }
    if (fid == null)
      code = 1;
    else
    {
      Object[] row = row(c, "select object_id, object_type_id from bism_objects where folder_id = ? and object_name = ? " +
                         "and user_visible = 'Y'", fid, name);
      if (row != null && ((Number)row[1]).longValue() == FOLDER)
        code = 4;
      else if (row != null)
      {
        existing = (byte[])row[0];
        code = privilege(c, existing, id(user)) >= WRITE ? 5 : 2;
      }
      else if (privilege(c, fid, id(user)) < ADD_FOLDER)
        code = 2;
    }
    byte[] fresh = new byte[16 * (count == null ? 0 : count.intValue())];
    RANDOM.nextBytes(fresh);
    return out(c, types, existing, null, path, name, null, fresh, new Timestamp(System.currentTimeMillis()), count, code, fid);
  }

  /** Saves the top object of a rebind over the existing one, whose old parts go. */
  public static void rebind(Connection c, String createdBy, String modifiedBy, Value user, String visible, Long type,
                            Long version, Timestamp created, Timestamp modified, Value objectId, Value container,
                            Value folder, String name, String title, String application, String database,
                            String description, String keywords, String xml, String subtype1, String comp1,
                            String comp2, String comp3, String extensible, Timestamp accessed, Long aggregateInfo,
                            String topLevel) throws SQLException
  {
    byte[] oid = existing(c, id(objectId));
    if (privilege(c, oid, id(user)) < WRITE)
      throw ora(20400, "insufficient privileges");
    update(c, "delete from bism_objects where container_id = ?", oid);
    update(c, "delete from bism_aggregates where container_id = ?", oid);
    try
    {
      update(c, "update bism_objects set object_type_id = ?, version = ?, time_date_modified = ?, last_modified_by = ?, " +
             "object_name = ?, title = ?, application = ?, database = ?, description = ?, keywords = ?, xml = ?, " +
             "application_subtype1 = ?, comp_subtype1 = ?, comp_subtype2 = ?, comp_subtype3 = ?, " +
             "extensible_attributes = ?, time_date_last_accessed = ? where object_id = ?",
             type, version, modified, subject(c, modifiedBy), name, title, application, database, description, keywords,
             xml, subtype1, comp1, comp2, comp3, extensible, accessed, oid);
    }
    catch (SQLException e)
    {
      throw unique(e, "BISM_OBJECTS_UK1");
    }
  }

  /** Writes a chunk of an object's XML (which 0) or extensible attributes (1) at the 1-based offset. */
  public static void updateClob(Connection c, Value object, String chunk, Long length, Long offset, Value user, Long which)
    throws SQLException
  {
    String column = (which != null && which == 1) ? "extensible_attributes" : "xml";
    byte[] oid = existing(c, id(object));
    Object[] row = row(c, "select " + column + " from bism_objects where object_id = ?", oid);
    String text = (row[0] == null) ? "" : row[0].toString();
    int at = (int)Math.min(text.length(), offset - 1);
    update(c, "update bism_objects set " + column + " = ? where object_id = ?", text.substring(0, at) + chunk, oid);
  }

  /** Moves the named object or folder into the target folder, and commits (the program does not). */
  public static void move(Connection c, Value source, Value target, String name, Value user) throws SQLException
  {
    byte[] sid = folder(c, id(source));
    byte[] tid = folder(c, id(target));
    Object[] row = row(c, "select object_id from bism_objects where folder_id = ? and object_name = ? and user_visible = 'Y'", sid, name);
    if (row == null)
      throw ora(20200, "object " + name + " not found");
    if (privilege(c, (byte[])row[0], id(user)) < WRITE || privilege(c, tid, id(user)) < ADD_FOLDER)
      throw ora(20400, "insufficient privileges");
    for (byte[] f = tid; f != null && !isRoot(f); )
    {
      if (java.util.Arrays.equals(f, (byte[])row[0]))
        throw ora(20704, "target folder is below the source");
      Object[] up = row(c, "select folder_id from bism_objects where object_id = ?", f);
      f = (up == null) ? null : (byte[])up[0];
    }
    try
    {
      update(c, "update bism_objects set folder_id = ? where object_id = ?", tid, row[0]);
    }
    catch (SQLException e)
    {
      throw unique(e, "BISM_OBJECTS_UK1");
    }
    c.commit();
  }

  /**
   * Copies the named object of the source folder, with its parts, into the target folder under
   * the target name; a folder is copied with its contents when depth is 1. Commits, as the program
   * does not.
   */
  public static void copy(Connection c, Value source, Value target, String name, String targetName, Value user, Long depth)
    throws SQLException
  {
    byte[] sid = folder(c, id(source));
    byte[] tid = folder(c, id(target));
    Object[] row = row(c, "select object_id, object_type_id from bism_objects where folder_id = ? and object_name = ? and user_visible = 'Y'", sid, name);
    if (row == null)
      throw ora(20200, "object " + name + " not found");
    if (privilege(c, (byte[])row[0], id(user)) < READ || privilege(c, tid, id(user)) < ADD_FOLDER)
      throw ora(20400, "insufficient privileges");
    copy(c, (byte[])row[0], null, tid, targetName, TOP, depth != null && depth == 1, id(user));
    c.commit();
  }

  private static void copy(Connection c, byte[] oid, byte[] container, byte[] folder, String name, byte[] aggregate,
                           boolean deep, byte[] user) throws SQLException
  {
    byte[] copy = insertObject(c, null);
    try
    {
      update(c, "insert into bism_objects (user_visible, object_type_id, version, time_date_created, time_date_modified, " +
             "object_id, container_id, folder_id, created_by, last_modified_by, object_name, title, application, database, " +
             "description, keywords, xml, application_subtype1, comp_subtype1, comp_subtype2, comp_subtype3, " +
             "extensible_attributes, time_date_last_accessed) select user_visible, object_type_id, version, current_timestamp, " +
             "current_timestamp, ?, ?, ?, ?, ?, ?, title, application, database, description, keywords, xml, " +
             "application_subtype1, comp_subtype1, comp_subtype2, comp_subtype3, extensible_attributes, " +
             "time_date_last_accessed from bism_objects where object_id = ?",
             copy, container, folder, user, user, name == null ? "SYS-" + hexOf(copy) : name, oid);
    }
    catch (SQLException e)
    {
      throw unique(e, "BISM_OBJECTS_UK1");
    }
    Object[] type = row(c, "select object_type_id from bism_objects where object_id = ?", oid);
    if (((Number)type[0]).longValue() == FOLDER)
    {
      if (deep)
        for (Object[] child : rows(c, "select object_id, object_name from bism_objects where folder_id = ? and user_visible = 'Y' " +
                                   "and object_id <> folder_id", oid))
          copy(c, (byte[])child[0], null, copy, (String)child[1], TOP, true, user);
      return;
    }
    if (aggregate != null)
      bindAggregate(c, aggregate, copy, 0L);
    for (Object[] part : rows(c, "select o.object_id, o.user_visible, a.aggregate_info from bism_aggregates a, bism_objects o " +
                              "where a.container_id = ? and a.containee_id = o.object_id", oid))
    {
      if ("Y".equals(part[1]))
        bindAggregate(c, copy, (byte[])part[0], ((Number)part[2]).longValue());
      else
      {
        byte[] child = copyPart(c, (byte[])part[0], copy, folder, user);
        bindAggregate(c, copy, child, ((Number)part[2]).longValue());
      }
    }
  }

  private static byte[] copyPart(Connection c, byte[] oid, byte[] container, byte[] folder, byte[] user) throws SQLException
  {
    byte[] copy = insertObject(c, null);
    update(c, "insert into bism_objects (user_visible, object_type_id, version, time_date_created, time_date_modified, " +
           "object_id, container_id, folder_id, created_by, last_modified_by, object_name, xml, extensible_attributes) " +
           "select user_visible, object_type_id, version, current_timestamp, current_timestamp, ?, ?, ?, ?, ?, ?, xml, " +
           "extensible_attributes from bism_objects where object_id = ?", copy, container, folder, user, user,
           "SYS-" + hexOf(copy), oid);
    for (Object[] part : rows(c, "select containee_id, aggregate_info from bism_aggregates where container_id = ?", oid))
      bindAggregate(c, copy, copyPart(c, (byte[])part[0], copy, folder, user), ((Number)part[1]).longValue());
    return copy;
  }

  /** The attributes that update_attribute changes, by the names the program gives them. */
  private static final java.util.Set<String> ATTRIBUTES = new java.util.HashSet<String>(java.util.Arrays.asList(
    "object_name", "title", "application", "database", "description", "keywords", "version", "application_subtype1",
    "comp_subtype1", "comp_subtype2", "comp_subtype3", "object_type_id", "created_by", "last_modified_by",
    "extensible_attributes"));

  /**
   * Sets one attribute of the folder's object of this name (a type or user given by its name; no
   * user name means the calling user).
   */
  public static void updateAttribute(Connection c, Value folder, String name, String attribute, String value, Value user)
    throws SQLException
  {
    String column = attribute.toLowerCase();
    if (!ATTRIBUTES.contains(column))
      throw ora(20701, "invalid attribute " + attribute);
    Object v = value;
    if (column.equals("object_type_id"))
    {
      Object[] type = row(c, "select object_type_id from bism_object_types where object_type_name = ?", value);
      v = (type == null) ? value : type[0];
    }
    else if (column.equals("created_by") || column.equals("last_modified_by"))
      v = (value == null) ? id(user) : subject(c, value);
    try
    {
      update(c, "update bism_objects set " + column + " = ? where object_id = ?", v, writable(c, folder, name, user));
    }
    catch (SQLException e)
    {
      throw unique(e, "BISM_OBJECTS_UK1");
    }
  }

  /** Sets one of the object's times (no time means now: the program sends none to mark a change). */
  public static void updateTimestampAttribute(Connection c, Value folder, String name, String attribute, Timestamp value,
                                              Value user) throws SQLException
  {
    String column = attribute.toLowerCase();
    if (!column.startsWith("time_date_"))
      throw ora(20701, "invalid attribute " + attribute);
    update(c, "update bism_objects set " + column + " = ? where object_id = ?",
           value == null ? new Timestamp(System.currentTimeMillis()) : value, writable(c, folder, name, user));
  }

  /** The id of the folder's object of this name, which the user may change. */
  private static byte[] writable(Connection c, Value folder, String name, Value user) throws SQLException
  {
    Object[] row = row(c, "select object_id from bism_objects where folder_id = ? and object_name = ? and user_visible = 'Y'",
                       folder(c, id(folder)), name);
    if (row == null)
      throw ora(20200, "object " + name + " not found");
    if (privilege(c, (byte[])row[0], id(user)) < WRITE)
      throw ora(20400, "insufficient privileges");
    return (byte[])row[0];
  }

  // ---- reading --------------------------------------------------------------------------------

  /** Names and type ids of the folder's visible objects. */
  public static ResultSet list(Connection c, Value folder, Value user) throws SQLException
  {
    byte[] fid = listable(c, id(folder), id(user));
    return query(c, "select object_name, object_type_id from bism_objects where folder_id = ? and user_visible = 'Y' " +
                 "and object_id <> folder_id order by object_name", fid);
  }

  /** Names, type ids and ids of the folder's visible objects. */
  public static ResultSet listBindings(Connection c, Value folder, Value user) throws SQLException
  {
    byte[] fid = listable(c, id(folder), id(user));
    return query(c, "select object_name, object_type_id, object_id from bism_objects where folder_id = ? and user_visible = 'Y' " +
                 "and object_id <> folder_id order by object_name", fid);
  }

  /** The named objects that hold the folder's object of this name among their parts. */
  public static ResultSet listDependents(Connection c, Value folder, String name, Value user) throws SQLException
  {
    byte[] fid = listable(c, id(folder), id(user));
    Object[] row = columns(c) ? null : row(c, "select object_id from bism_objects where folder_id = ? and object_name = ? and user_visible = 'Y'", fid, name);
    return query(c, "select o.object_name, o.object_type_id, o.object_id from bism_objects o, bism_aggregates a " +
                 "where a.containee_id = ? and a.container_id = o.object_id and o.user_visible = 'Y'", row == null ? null : row[0]);
  }

  /**
   * Resolves the path ("a/b/c") below the folder: the last part's name, id and type id (100 for a
   * folder); null when the last part is missing.
   */
  public static ResultSet lookuphelper(Connection c, Value folder, String path, String name, Value id, Long status, Value user)
    throws SQLException
  {
    int[] types = { Types.VARBINARY, Types.VARCHAR, Types.VARCHAR, Types.VARBINARY, Types.BIGINT, Types.VARBINARY };
    if (columns(c))
      return out(c, types);
    Object[] found = resolve(c, id(folder), path, id(user));
    return out(c, types, null, path, found[0], found[1], found[2], null);
  }

  /** The attributes of the folder's object of this name, as JdbcAdapter.getAttributes reads them. */
  public static ResultSet getAttributes(Connection c, Value folder, String name, Value user) throws SQLException
  {
    Object[] row = columns(c) ? null : row(c, "select object_id, object_type_id from bism_objects where folder_id = ? " +
                                            "and object_name = ? and user_visible = 'Y'", id(folder), name);
    if (!columns(c))
    {
      if (row == null)
        throw ora(20200, "object " + name + " not found");
      if (privilege(c, (byte[])row[0], id(user)) < (((Number)row[1]).longValue() == FOLDER ? LIST : READ))
        throw ora(20400, "insufficient privileges");
    }
    return query(c, "select o.user_visible, o.object_type_id, o.version, o.time_date_created, o.time_date_modified, " +
                 "o.object_id, o.container_id, o.folder_id, (select subject_name from bism_subjects where subject_id = o.created_by), " +
                 "(select subject_name from bism_subjects where subject_id = o.last_modified_by), o.object_name, o.title, " +
                 "o.application, o.database, o.description, o.keywords, o.application_subtype1, o.comp_subtype1, " +
                 "o.comp_subtype2, o.comp_subtype3, o.time_date_last_accessed from bism_objects o where o.object_id = ?",
                 row == null ? null : row[0]);
  }

  /** The objects of the named object's hierarchy, with their aggregate rows and full names. */
  public static ResultSet fetchObjectssql2(Connection c, Value object, Value user, String track) throws SQLException
  {
    return fetch(c, id(object), id(user), "1".equals(track));
  }

  /**
   * The object of the id (in hex) as JdbcAdapter.getObject reads it: a folder's row with its full
   * name in column 22, or the rows of an object's hierarchy with the time last accessed, the
   * aggregate row (container, containee, info) and the full name in columns 22 to 26.
   */
  public static ResultSet getObjectById(Connection c, String object, Value user, Boolean track) throws SQLException
  {
    byte[] oid = hex(object);
    String columns = "o.user_visible, o.object_type_id, o.version, o.time_date_created, o.time_date_modified, " +
      "o.object_id, o.container_id, o.folder_id, (select subject_name from bism_subjects where subject_id = o.created_by), " +
      "(select subject_name from bism_subjects where subject_id = o.last_modified_by), o.object_name, o.title, " +
      "o.application, o.database, o.description, o.keywords, o.xml, o.application_subtype1, o.comp_subtype1, " +
      "o.comp_subtype2, o.comp_subtype3, ";
    String name = "case when o.user_visible = 'Y' then bism_core.get_object_full_name(o.object_id) end";
    if (!columns(c))
    {
      Object[] row = row(c, "select object_type_id from bism_objects where object_id = ?", oid);
      if (row != null && ((Number)row[0]).longValue() == FOLDER)
      {
        if (privilege(c, oid, id(user)) < LIST)
          throw ora(20400, "insufficient privileges");
        return query(c, "select " + columns + name + ", cast(null as varbinary), cast(null as varbinary), " +
                     "cast(null as bigint), cast(null as varchar) from bism_objects o where o.object_id = ?", oid);
      }
      read(c, oid, id(user), Boolean.TRUE.equals(track));
    }
    return hierarchy(c, oid, "select " + columns + "cast(o.time_date_last_accessed as varchar), a.container_id, " +
                     "a.containee_id, a.aggregate_info, " + name + " from bism_objects o, bism_aggregates a " +
                     "where a.containee_id = o.object_id and a.containee_id = ? and a.container_id = ?");
  }

  /** The object must exist and be readable; with track, its time last accessed is now. */
  private static void read(Connection c, byte[] oid, byte[] user, boolean track) throws SQLException
  {
    existing(c, oid);
    if (privilege(c, oid, user) < READ)
      throw ora(20400, "insufficient privileges");
    if (track)
      update(c, "update bism_objects set time_date_last_accessed = current_timestamp where object_id = ?", oid);
  }

  private static ResultSet fetch(Connection c, byte[] oid, byte[] user, boolean track) throws SQLException
  {
    if (!columns(c))
      read(c, oid, user, track);
    return hierarchy(c, oid, "select o.user_visible, o.object_type_id, o.version, o.time_date_created, " +
      "o.time_date_modified, o.object_id, o.folder_id, (select subject_name from bism_subjects where subject_id = o.created_by), " +
      "(select subject_name from bism_subjects where subject_id = o.last_modified_by), o.object_name, o.title, " +
      "o.application, o.database, o.description, o.keywords, o.xml, o.application_subtype1, o.comp_subtype1, " +
      "o.comp_subtype2, o.comp_subtype3, o.time_date_last_accessed, a.container_id, a.aggregate_info, " +
      "case when o.user_visible = 'Y' then bism_core.get_object_full_name(o.object_id) end fullname " +
      "from bism_objects o, bism_aggregates a where a.containee_id = o.object_id and a.containee_id = ? and a.container_id = ?");
  }

  /** The select's rows (its parameters: containee, container) for each aggregate of the object's hierarchy. */
  private static ResultSet hierarchy(Connection c, byte[] oid, String select) throws SQLException
  {
    if (columns(c))
      return query(c, select, null, null);
    SimpleResultSet result = null;
    List<byte[][]> next = new ArrayList<byte[][]>();
    List<byte[]> seen = new ArrayList<byte[]>();
    next.add(new byte[][] { oid, TOP });
    try (PreparedStatement children = c.prepareStatement("select containee_id from bism_aggregates where container_id = ?"))
    {
      while (!next.isEmpty())
      {
        byte[][] pair = next.remove(0);
        try (PreparedStatement s = c.prepareStatement(select))
        {
          s.setBytes(1, pair[0]);
          s.setBytes(2, pair[1]);
          try (ResultSet r = s.executeQuery())
          {
            if (result == null)
              result = copyColumns(r.getMetaData());
            while (r.next())
              result.addRow(values(r));
          }
        }
        if (contains(seen, pair[0]))
          continue;
        seen.add(pair[0]);
        children.setBytes(1, pair[0]);
        try (ResultSet r = children.executeQuery())
        {
          while (r.next())
            next.add(new byte[][] { r.getBytes(1), pair[0] });
        }
      }
    }
    return result;
  }

  // ---- BISM_WEAKAGGREGATES ----------------------------------------------------------------------

  /**
   * Keeps an association, under the name and value, of the source object with the target object,
   * both given by their paths below the folder.
   */
  public static void associate(Connection c, Value folder, String source, String target, String name, String value, Value user)
    throws SQLException
  {
    Object[] from = resolve(c, id(folder), source, id(user));
    Object[] to = resolve(c, id(folder), target, id(user));
    if (from[1] == null || to[1] == null)
      throw ora(from[1] == null ? 20203 : 20204, "object not found");
    if (privilege(c, (byte[])from[1], id(user)) < WRITE)
      throw ora(20400, "insufficient privileges");
    try
    {
      update(c, "insert into bism_associates (source_id, target_id, name, value) values (?, ?, ?, ?)",
             from[1], to[1], name, value);
    }
    catch (SQLException e)
    {
      throw unique(e, "BISM_ASSOCIATES_PK");
    }
  }

  /**
   * Takes the source object's associations of this name and value off (all of them for no name,
   * all of the name for no value).
   */
  public static void dissociate(Connection c, Value folder, String source, String name, String value, Value user)
    throws SQLException
  {
    Object[] from = resolve(c, id(folder), source, id(user));
    if (from[1] == null)
      throw ora(20203, "object " + source + " not found");
    if (privilege(c, (byte[])from[1], id(user)) < WRITE)
      throw ora(20400, "insufficient privileges");
    int n = update(c, "delete from bism_associates where source_id = ? and (? is null or name = ?) and (? is null or value = ?)",
                   from[1], name, name, value, value);
    if (n == 0 && name != null)
      throw ora(20250, "association not found");
  }

  /** The hierarchy of the object that the source object is associated with under the name and value. */
  public static ResultSet getAssociate(Connection c, Value folder, String source, String name, String value, Value user)
    throws SQLException
  {
    if (columns(c))
      return fetch(c, null, null, false);
    Object[] from = resolve(c, id(folder), source, id(user));
    if (from[1] == null)
      throw ora(20203, "object " + source + " not found");
    Object[] row = row(c, "select target_id from bism_associates where source_id = ? and name = ? and value = ?", from[1], name, value);
    if (row == null)
      throw ora(20250, "association not found");
    return fetch(c, (byte[])row[0], id(user), false);
  }

  /** The id of the source object at the path below the folder, and (OUT) the folder it is in. */
  public static ResultSet verifySource(Connection c, Value folder, String source, Value user, Value holder)
    throws SQLException
  {
    int[] types = { Types.VARBINARY, Types.VARBINARY, Types.VARCHAR, Types.VARBINARY, Types.VARBINARY };
    if (columns(c))
      return out(c, types);
    Object[] from = resolve(c, id(folder), source, id(user));
    Object[] row = (from[1] == null) ? null : row(c, "select folder_id from bism_objects where object_id = ?", from[1]);
    return out(c, types, from[1], null, source, null, row == null ? null : row[0]);
  }

  // ---- helpers --------------------------------------------------------------------------------

  /** name, id and type id of the path's last part; the earlier parts must be folders the user lists. */
  static Object[] resolve(Connection c, byte[] folder, String path, byte[] user) throws SQLException
  {
    byte[] fid = folder(c, folder);
    String[] parts = (path == null) ? new String[0] : path.split("/");
    Object[] found = { null, null, null };
    for (int i = 0; i < parts.length; i++)
    {
      if (privilege(c, fid, user) < LIST)
        throw ora(20400, "insufficient privileges for folder");
      Object[] row = row(c, "select object_name, object_id, object_type_id from bism_objects where folder_id = ? " +
                         "and object_name = ? and user_visible = 'Y' and object_id <> folder_id", fid, parts[i]);
      if (row == null)
      {
        if (i < parts.length - 1)
          throw ora(20300, "folder " + parts[i] + " not found");
        return found;
      }
      if (i < parts.length - 1)
      {
        if (((Number)row[2]).longValue() != FOLDER)
          throw ora(20304, parts[i] + " is not a folder");
        fid = (byte[])row[1];
      }
      else
        found = new Object[] { row[0], row[1], ((Number)row[2]).longValue() };
    }
    return found;
  }

  private static void insert(Connection c, Object[] values) throws SQLException
  {
    try
    {
      update(c, "insert into bism_objects (user_visible, object_type_id, version, time_date_created, time_date_modified, " +
             "object_id, container_id, folder_id, created_by, last_modified_by, object_name, title, application, " +
             "database, description, keywords, xml, application_subtype1, comp_subtype1, comp_subtype2, " +
             "comp_subtype3, extensible_attributes, time_date_last_accessed) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, " +
             "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", values);
    }
    catch (SQLException e)
    {
      throw unique(e, "BISM_OBJECTS_UK1");
    }
  }

  /** The folder's id; ORA-20300 when it is missing, ORA-20304 when it is no folder. */
  static byte[] folder(Connection c, byte[] fid) throws SQLException
  {
    Object[] row = row(c, "select object_type_id from bism_objects where object_id = ?", fid);
    if (row == null)
      throw ora(isRoot(fid) ? 20700 : 20300, "folder not found");
    if (((Number)row[0]).longValue() != FOLDER)
      throw ora(20304, "target is not a folder");
    return fid;
  }

  private static byte[] listable(Connection c, byte[] fid, byte[] user) throws SQLException
  {
    if (columns(c))
      return fid;
    folder(c, fid);
    if (privilege(c, fid, user) < LIST)
      throw ora(20404, "no privileges on this folder");
    return fid;
  }

  private static byte[] existing(Connection c, byte[] oid) throws SQLException
  {
    if (row(c, "select 1 from bism_objects where object_id = ?", oid) == null)
      throw ora(20200, "object not found");
    return oid;
  }

  /** The id of the user or group of this name; ORA-20503 when the catalog has none. */
  static byte[] subject(Connection c, String name) throws SQLException
  {
    Object[] row = row(c, "select subject_id from bism_subjects where upper(subject_name) = upper(?)", name);
    if (row == null)
      throw ora(20503, "cannot find the user " + name);
    return (byte[])row[0];
  }

  /** A unique key violation named as the vendor names it (ORA-00001 with the key's name). */
  private static SQLException unique(SQLException e, String key)
  {
    if (e.getErrorCode() != 23505 && e.getErrorCode() != 1)
      return e;
    String message = String.valueOf(e.getMessage()).toUpperCase();
    for (String k : new String[] { "BISM_OBJECTS_PK", "BISM_OBJECTS_UK1", "BISM_AGGREGATES_PK", "BISM_ASSOCIATES_PK" })
      if (message.contains(k))
        key = k;
    return new SQLException("ORA-00001: unique constraint (" + key + ") violated", "23000", 1, e);
  }

  static SQLException ora(int code, String text)
  {
    return new SQLException("ORA-" + code + ": " + text, "72000", code);
  }

  static String yn(boolean b)
  {
    return b ? "y" : "n";
  }

  static boolean isRoot(byte[] id)
  {
    return java.util.Arrays.equals(id, ROOT);
  }

  static boolean isTop(byte[] id)
  {
    return java.util.Arrays.equals(id, TOP);
  }

  private static boolean contains(List<byte[]> list, byte[] id)
  {
    for (byte[] b : list)
      if (java.util.Arrays.equals(b, id))
        return true;
    return false;
  }

  /** An id given as bytes, or as hex text as the vendor converts it. */
  static byte[] id(Value v)
  {
    if (v == null || v == org.h2.value.ValueNull.INSTANCE)
      return null;
    int type = v.getValueType();
    if (type == Value.VARCHAR || type == Value.CHAR || type == Value.VARCHAR_IGNORECASE)
      return hex(v.getString());
    return v.getBytes();
  }

  static String hexOf(byte[] b)
  {
    StringBuilder s = new StringBuilder();
    for (byte x : b)
      s.append(String.format("%02X", x));
    return s.toString();
  }

  static byte[] hex(String s)
  {
    if (s == null)
      return null;
    byte[] b = new byte[s.length() / 2];
    for (int i = 0; i < b.length; i++)
      b[i] = (byte)Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
    return b;
  }

  /** True while H2 only asks for the columns a result set function returns. */
  static boolean columns(Connection c) throws SQLException
  {
    return "jdbc:columnlist:connection".equals(c.getMetaData().getURL());
  }

  /** One row of OUT values (none while H2 asks for the columns). */
  static ResultSet out(Connection c, int[] types, Object... values) throws SQLException
  {
    SimpleResultSet r = new SimpleResultSet();
    for (int i = 0; i < types.length; i++)
      r.addColumn("P" + (i + 1), types[i], 0, 0);
    if (!columns(c) && values.length > 0)
      r.addRow(values);
    return r;
  }

  /** A cursor: the query's rows, read at once. */
  static ResultSet query(Connection c, String sql, Object... params) throws SQLException
  {
    try (PreparedStatement s = c.prepareStatement(sql))
    {
      for (int i = 0; i < params.length; i++)
        s.setObject(i + 1, params[i]);
      try (ResultSet r = s.executeQuery())
      {
        SimpleResultSet result = copyColumns(r.getMetaData());
        while (!columns(c) && r.next())
          result.addRow(values(r));
        return result;
      }
    }
  }

  private static SimpleResultSet copyColumns(ResultSetMetaData m) throws SQLException
  {
    SimpleResultSet result = new SimpleResultSet();
    for (int i = 1; i <= m.getColumnCount(); i++)
      result.addColumn(m.getColumnLabel(i), m.getColumnType(i) == Types.CLOB ? Types.VARCHAR : m.getColumnType(i),
                       m.getPrecision(i), m.getScale(i));
    return result;
  }

  private static Object[] values(ResultSet r) throws SQLException
  {
    Object[] row = new Object[r.getMetaData().getColumnCount()];
    for (int i = 0; i < row.length; i++)
      row[i] = (r.getMetaData().getColumnType(i + 1) == Types.CLOB) ? r.getString(i + 1) : r.getObject(i + 1);
    return row;
  }

  static List<Object[]> rows(Connection c, String sql, Object... params) throws SQLException
  {
    List<Object[]> rows = new ArrayList<Object[]>();
    try (PreparedStatement s = c.prepareStatement(sql))
    {
      for (int i = 0; i < params.length; i++)
        s.setObject(i + 1, params[i]);
      try (ResultSet r = s.executeQuery())
      {
        while (r.next())
          rows.add(values(r));
      }
    }
    return rows;
  }

  static Object[] row(Connection c, String sql, Object... params) throws SQLException
  {
    List<Object[]> rows = rows(c, sql, params);
    return rows.isEmpty() ? null : rows.get(0);
  }

  static int update(Connection c, String sql, Object... params) throws SQLException
  {
    try (PreparedStatement s = c.prepareStatement(sql))
    {
      for (int i = 0; i < params.length; i++)
        s.setObject(i + 1, params[i]);
      return s.executeUpdate();
    }
  }
}
