/*
 * Holds fixed SQL and PL/SQL text for the bism_objects, bism_aggregates and bism_subjects tables
 * and returns it through getters, without changing it at run time. Each string has ? placeholders
 * that JDBC binds by position, so callers must bind values in the order the placeholders appear.
 * Two of the fetches come in pairs chosen by a boolean. Access checks run in the database, and a
 * row is returned only when the bism_access_control or bism_core check function returns lowercase
 * 'y'.
 */
package oracle.dss.persistence.storagemanager.bi.mapping;

/**
 * This class holds sqls to be executed against Database
 */
public class SQLBuilder
{
  /**
   * Lists the visible objects of one folder. Binds the folder id first, then the two arguments of
   * check_list_access.
   */
  String m_listSQL = 
  "select object_name,object_type_id from bism_objects where " +
  "folder_id = ? and user_visible = 'Y' and 'y' = bism_access_control.check_list_access(?,?) ";

  /**
   * CONNECT BY walks bism_aggregates down from the bound object id, so the result holds that
   * object and everything it contains at any depth. Each decode yields the subquery's subject
   * name, which is null when no subject of type u has that id.
   */
  String m_objectLookupSQL = 
  "select USER_VISIBLE, OBJECT_TYPE_ID, VERSION, TIME_DATE_CREATED, TIME_DATE_MODIFIED, OBJECT_ID, " +
  "CONTAINER_ID, FOLDER_ID, decode(CREATED_BY,CREATED_BY,(select subject_name from bism_subjects where subject_id = created_by and subject_type='u'),null), " +
  "decode(LAST_MODIFIED_BY,LAST_MODIFIED_BY,(select subject_name from bism_subjects where subject_id = last_modified_by and subject_type='u'),null), " +
  "OBJECT_NAME, TITLE, APPLICATION, DATABASE, " +
  "DESCRIPTION, KEYWORDS, XML, APPLICATION_SUBTYPE1, " +
  "COMP_SUBTYPE1, COMP_SUBTYPE2, COMP_SUBTYPE3 , " +
  "TIME_DATE_LAST_ACCESSED" +
  " from bism_objects where object_id in ( select distinct containee_id from bism_aggregates start with containee_id = ? connect by container_id = prior containee_id )";

  /**
   * Tree form of the object fetch, which also returns each row's container, containee and
   * aggregate info. Binds the root id twice (once for the visibility guard and once as the CONNECT
   * BY start), then the last check_lookup_access argument. When the root is not user visible the
   * guard subquery returns no row, so the comparison is not true and no rows come back.
   */
  String m_getObjectSQL =
  "select T1.USER_VISIBLE, T1.OBJECT_TYPE_ID, T1.VERSION, T1.TIME_DATE_CREATED," +
  "T1.TIME_DATE_MODIFIED, T1.OBJECT_ID, T1.CONTAINER_ID, T1.FOLDER_ID, " +
  "decode(T1.CREATED_BY,T1.CREATED_BY,(select subject_name from bism_subjects where subject_id = T1.CREATED_BY and subject_type='u'),null), " +
  "decode(T1.LAST_MODIFIED_BY,T1.LAST_MODIFIED_BY,(select subject_name from bism_subjects where subject_id = T1.LAST_MODIFIED_BY and subject_type='u'),null), " +
  "T1.OBJECT_NAME, T1.TITLE, T1.APPLICATION, T1.DATABASE, T1.DESCRIPTION," +
  "T1.KEYWORDS, T1.XML, T1.APPLICATION_SUBTYPE1, T1.COMP_SUBTYPE1, T1.COMP_SUBTYPE2," +
  "T1.COMP_SUBTYPE3, T1.TIME_DATE_LAST_ACCESSED, T2.container_id,T2.containee_id,T2.AGGREGATE_INFO, " +
  "decode(T1.USER_VISIBLE,'Y',bism_core.get_object_full_name(object_id),'') FULLNAME " +
  "from bism_objects T1, bism_aggregates T2 " + 
  "where 1 = (select '1' from bism_objects where object_id = ? and user_visible = 'Y') " +
  "and object_id in ( select  distinct containee_id from bism_aggregates start with containee_id = ? connect by container_id = prior containee_id ) " +
  "and T1.object_id = T2.containee_id and 'y' = bism_core.check_lookup_access(T1.object_id,T1.folder_id,T1.object_type_id,T1.user_visible,?)";
  
  /**
   * Single-object form. Binds the object id, the same id again for the access check, and then the
   * last access-check argument, with a fixed type and visibility passed to that check.
   */
  String m_getObjectSQL2 =
  "select USER_VISIBLE, OBJECT_TYPE_ID, VERSION, TIME_DATE_CREATED,"+
  "TIME_DATE_MODIFIED, OBJECT_ID, CONTAINER_ID, FOLDER_ID, " +
  "decode(CREATED_BY,CREATED_BY,(select subject_name from bism_subjects where subject_id = CREATED_BY and subject_type='u'),null), " +
  "decode(LAST_MODIFIED_BY,LAST_MODIFIED_BY,(select subject_name from bism_subjects where subject_id = LAST_MODIFIED_BY and subject_type='u'),null), " +
  "OBJECT_NAME, TITLE, APPLICATION, DATABASE, DESCRIPTION," +
  "KEYWORDS, XML, APPLICATION_SUBTYPE1, COMP_SUBTYPE1, COMP_SUBTYPE2," +
  "COMP_SUBTYPE3, TIME_DATE_LAST_ACCESSED, decode(USER_VISIBLE,'Y',bism_core.get_object_full_name(object_id),'') FULLNAME from bism_objects where object_id = ? and 'y'=bism_core.check_lookup_access(?,null,'100','y',?)";

  /**
   * Walks the tree twice, once for object rows and once for distinct aggregate rows, and joins the
   * two on containee id. It has no FULLNAME column. Binds the root id three times (object walk,
   * aggregate walk and visibility guard), then the last access-check argument.
   */
  String m_fetchObjectsSQL1=
  "SELECT T1.USER_VISIBLE, T1.OBJECT_TYPE_ID, T1.VERSION, T1.TIME_DATE_CREATED," +
  "T1.TIME_DATE_MODIFIED, T1.OBJECT_ID, T1.CONTAINER_ID, T1.FOLDER_ID, " +
  "decode(T1.CREATED_BY,T1.CREATED_BY,(select subject_name from bism_subjects where subject_id = T1.CREATED_BY and subject_type='u'),null), " +
  "decode(T1.LAST_MODIFIED_BY,T1.LAST_MODIFIED_BY,(select subject_name from bism_subjects where subject_id = T1.LAST_MODIFIED_BY and subject_type='u'),null), " +
  "T1.OBJECT_NAME, T1.TITLE, T1.APPLICATION, T1.DATABASE, T1.DESCRIPTION," +
  "T1.KEYWORDS, T1.XML, T1.APPLICATION_SUBTYPE1, T1.COMP_SUBTYPE1, T1.COMP_SUBTYPE2," +
  "T1.COMP_SUBTYPE3, TIME_DATE_LAST_ACCESSED, T2.container_id,T2.containee_id,T2.AGGREGATE_INFO " +
  "from " + 
  "( " +
    "SELECT USER_VISIBLE, OBJECT_TYPE_ID, VERSION, TIME_DATE_CREATED,"+
    "TIME_DATE_MODIFIED, OBJECT_ID, CONTAINER_ID, FOLDER_ID, " +
    "CREATED_BY,LAST_MODIFIED_BY, " +
    "OBJECT_NAME, TITLE, APPLICATION, DATABASE, DESCRIPTION," +
    "KEYWORDS, XML, APPLICATION_SUBTYPE1, COMP_SUBTYPE1, COMP_SUBTYPE2, " +
    "COMP_SUBTYPE3, TIME_DATE_LAST_ACCESSED " +
    "from bism_objects " + 
    "where object_id in (select distinct containee_id from bism_aggregates start with containee_id = ? connect by container_id = prior containee_id )" + 
  ") T1," +
  "(select  distinct container_id,containee_id,aggregate_info from bism_aggregates start with containee_id= ? connect by container_id = prior containee_id ) T2 " +
  "where 1 = (select '1' from bism_objects where object_id= ? and user_visible = 'Y')  "+ 
  "and T1.object_id = T2.containee_id and  'y' = bism_core.check_lookup_access(T1.object_id,T1.folder_id,T1.object_type_id,T1.user_visible,?)";

  /**
   * The walk starts only where the bound object sits directly under container '30', so any other
   * placement yields no rows. ORDER SIBLINGS BY sorts each level. Binds the start id, then the
   * last access-check argument. It has no visibility guard and no CONTAINER_ID column from
   * bism_objects, so its column positions differ from m_fetchObjectsSQL1.
   */
  String m_fetchObjectsSQL2 = 
  "SELECT T.USER_VISIBLE, T.OBJECT_TYPE_ID, T.VERSION, T.TIME_DATE_CREATED," +
  "T.TIME_DATE_MODIFIED, T.OBJECT_ID,T.FOLDER_ID, " +
  "decode(T.CREATED_BY,T.CREATED_BY,(select subject_name from bism_subjects where subject_id = T.CREATED_BY and subject_type='u'),null), " +
  "decode(T.LAST_MODIFIED_BY,T.LAST_MODIFIED_BY,(select subject_name from bism_subjects where subject_id = T.LAST_MODIFIED_BY and subject_type='u'),null), " +
  "T.OBJECT_NAME, T.TITLE, T.APPLICATION, T.DATABASE, T.DESCRIPTION," +
  "T.KEYWORDS, T.XML, T.APPLICATION_SUBTYPE1, T.COMP_SUBTYPE1, T.COMP_SUBTYPE2," +
  "T.COMP_SUBTYPE3, T.TIME_DATE_LAST_ACCESSED, T.container_id,T.aggregate_info, " +
  "decode(T.USER_VISIBLE,'Y',bism_core.get_object_full_name(T.OBJECT_ID),'') FULLNAME " +
  "from  " +  
  "( " +
    "SELECT A.USER_VISIBLE, A.OBJECT_TYPE_ID, A.VERSION, A.TIME_DATE_CREATED,"+
    "A.TIME_DATE_MODIFIED, A.OBJECT_ID, A.FOLDER_ID, " +
    "A.CREATED_BY,A.LAST_MODIFIED_BY, " +
    "A.OBJECT_NAME, A.TITLE, A.APPLICATION, A.DATABASE, A.DESCRIPTION," +
    "A.KEYWORDS, A.XML, A.APPLICATION_SUBTYPE1, A.COMP_SUBTYPE1, A.COMP_SUBTYPE2," +
    "A.COMP_SUBTYPE3, A.TIME_DATE_LAST_ACCESSED, T1.container_id,T1.aggregate_info from bism_objects A, " +
    "( select distinct containee_id,container_id,aggregate_info from bism_aggregates start with containee_id = ? and container_id='30' " +
    "connect by container_id = prior containee_id order siblings by containee_id ) T1 " +
    "where A.object_id=T1.containee_id " +  
  ") T " +
  "where " + 
  " 'y' = bism_core.check_lookup_access(T.object_id,T.folder_id,T.object_type_id,T.user_visible,?)";

  String m_deleteObjectSQL=
  "begin bism_core.delete_object(?,?,?); end;" ;

  /**
   * The update runs only when check_modify_attrs_access returns 'y'. Binds in order: the four
   * access-check arguments, the new name, the modifying user, the folder id, the old name, and
   * finally an OUT slot that receives status even when the update is skipped. Every visible row in
   * that folder with the old name is renamed.
   */
  String m_renameSQL = 
  "declare ret varchar2(1) := 'n'; status number; " +
  "begin " +
  "ret := bism_core.check_modify_attrs_access(?,?,?,status,?); " +
  "if ret = 'y' then " +
  "update bism_objects set object_name = ? , time_date_modified = sysdate , last_modified_by = ?  where folder_id = ? and user_visible = 'Y' and object_name = ? ;" +
  "end if;  ?:= status; " +
  "end; ";

  /**
   * A declaration section with no BEGIN. m_modifyAttrsStdBindVars assigns eight of these locals,
   * and status and the two subject ids are left for the block body that follows.
   */
  String m_modifyAttrsStdDecl = "declare status number; " +
                                "v_userid raw(16); " +
                                "v_fid raw(16); " +
                                "v_tdla bism_objects.time_date_last_accessed%type; " +
                                "v_tdc bism_objects.time_date_created%type; " +
                                "v_tdm bism_objects.time_date_modified%type; " +
                                "v_objname bism_objects.object_name%type; " +
                                "created_subid bism_subjects.subject_id%type := null; " +
                                "modified_subid bism_subjects.subject_id%type := null; " +
                                "created_subname bism_subjects.subject_name%type := null; " +
                                "modified_subname bism_subjects.subject_name%type := null; ";
  
  /**
   * These are statements, not a whole block, so they must follow a BEGIN placed after
   * m_modifyAttrsStdDecl. They bind eight values: user id, folder id, object name, created,
   * modified and last-accessed times, creator name and modifier name.
   */
  String m_modifyAttrsStdBindVars = "v_userid := ? ; " + 
                                    "v_fid := ?; " +
                                    "v_objname := ? ; " +
                                    "v_tdc := ?; " +
                                    "v_tdm := ?; " +
                                    "v_tdla := ?;"+
                                    "created_subname := ?; "+
                                    "modified_subname := ?; ";

  String m_moveObjectSQL = "begin bism_core.move(?,?,?,?); end;";

  String m_copyObjectSQL = "begin bism_core.copy(?,?,?,?,?,?); end;";

  /**
   * true gives the double tree walk with aggregate columns; false gives the walk rooted under
   * container '30', which adds FULLNAME.
   */
  public String getFetchObjectsSQL(boolean useFirstQuery)
  {
    if ( useFirstQuery == true )
    {
      return(m_fetchObjectsSQL1);
    }
    return m_fetchObjectsSQL2;
  }

  public String getObjectLookupSQL()
  {
    return m_objectLookupSQL;
  }

  public String getListSQL()
  {
    return m_listSQL;
  }

  /**
   * true returns the whole contained tree under the object; false returns only that one object.
   */
  public String getObjectSQL(boolean useFirstQuery)
  {
    if ( useFirstQuery == true )
    {
      return( m_getObjectSQL );
    }
    return m_getObjectSQL2;
  }
  
  public String getUnbindObjectSQL() { return( m_deleteObjectSQL ); }
  public String getRenameSQL() { return( m_renameSQL ); }
  public String getModifyAttrsStdDecl() { return( m_modifyAttrsStdDecl ); }
  public String getModifyAttrsStdBindVars() { return( m_modifyAttrsStdBindVars ); }
  public String getMoveObjectSQL() { return( m_moveObjectSQL ); }
  public String getCopyObjectSQL() { return( m_copyObjectSQL ); }
  
  /**
   * DBMS_SHARED_POOL.KEEP pins the REPOSOWNER.BISM_ACCESS_CONTROL package in the shared pool, so
   * the access-check code it holds stays loaded between calls.
   */
  public String loadPlsqlInCache()
  {
    return(
      "BEGIN " +
      "SYS.DBMS_SHARED_POOL.KEEP('REPOSOWNER.BISM_ACCESS_CONTROL', 'T'); " +
      "END; "
    );
  }

}
