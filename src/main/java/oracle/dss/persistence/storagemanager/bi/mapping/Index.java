package oracle.dss.persistence.storagemanager.bi.mapping;

/**
 * The Index class allows you to retrieve the list of columns used for a Statement. Fields of this class are to be
 * used only in conjunction with the IndexPositions holder.
 */
public interface Index
{
  /**
   * The Index interface for objects rebind statement, use to get parameter position.
   * <p>
   */
  public interface ObjectRebindStatement
  {
    /**
     * Values are 1-based JDBC parameter positions and must follow the placeholder order of the
     * rebind SQL. Each constant must stay unique within this interface.
     */
    int CREATED_USER_IDX = 1;
    int MODIFIED_USER_IDX = 2;
    int USER_ID_ARG_IDX = 3;
    int USER_VISIBLE_IDX = 4;
    int OBJECT_TYPE_ID_IDX = 5;
    int VERSION_IDX = 6;
    int TIME_DATE_CREATED_IDX = 7;
    int TIME_DATE_MODIFIED_IDX = 8;
    int OBJECT_ID_IDX = 9;
    int CONTAINER_ID_IDX = 10;
    int FOLDER_ID_IDX = 11;
    int OBJECT_NAME_IDX = 12;
    int TITLE_IDX = 13;
    int APPLICATION_IDX = 14;
    int DATABASE_IDX = 15;
    int DESCRIPTION_IDX = 16;
    int KEYWORDS_IDX = 17;
    int XML_IDX = 18;
    int APPLICATION_SUBTYPE1_IDX = 19;
    int COMP_SUBTYPE1_IDX = 20;
    int COMP_SUBTYPE2_IDX = 21;
    int COMP_SUBTYPE3_IDX = 22;
    /**
     * From this point the order differs from ObjectSaveStatement, so the same name can map to a
     * different position in each statement.
     */
    int EXTENSIBLE_ATTRS = 23;
    int TIME_DATE_LAST_ACCESSED_IDX = 24;
    int AGGREGATE_INFO_IDX = 25;
    int TOP_LEVEL_OBJECT = 26;
  }

  /**
   * The Index interface for objects save statement, use to get parameter position.
   * <p>
   */
  public interface ObjectSaveStatement
  {
    int CREATED_USER_IDX = 1;
    int MODIFIED_USER_IDX = 2;
    int USER_ID_ARG_IDX = 3;
    int USER_VISIBLE_IDX = 4;
    int OBJECT_TYPE_ID_IDX = 5;
    int VERSION_IDX = 6;
    int TIME_DATE_CREATED_IDX = 7;
    int TIME_DATE_MODIFIED_IDX = 8;
    int OBJECT_ID_IDX = 9;
    int CONTAINER_ID_IDX = 10;
    int FOLDER_ID_IDX = 11;
    int OBJECT_NAME_IDX = 12;
    int TITLE_IDX = 13;
    int APPLICATION_IDX = 14;
    int DATABASE_IDX = 15;
    int DESCRIPTION_IDX = 16;
    int KEYWORDS_IDX = 17;
    int XML_IDX = 18;
    int APPLICATION_SUBTYPE1_IDX = 19;
    int COMP_SUBTYPE1_IDX = 20;
    int COMP_SUBTYPE2_IDX = 21;
    int COMP_SUBTYPE3_IDX = 22;
    /**
     * Positions 23 to 26 do not match ObjectRebindStatement. For example, EXTENSIBLE_ATTRS is 25
     * here but 23 there.
     */
    int CONTAINER_ID2_IDX = 23;
    int AGGREGATE_INFO_IDX = 24;
    int EXTENSIBLE_ATTRS = 25;
    int TIME_DATE_LAST_ACCESSED_IDX = 26;
  }

  /**
   * The Index interface for folders save statement, use to get parameter position.
   * <p>
   */
  public interface FolderSaveStatement
  {
    /**
     * Folder numbering is separate from the object statements. For example, OBJECT_ID_IDX is 4
     * here but 9 there.
     */
    int RET_OID_IDX = 1;
    int TIME_DATE_CREATED_IDX = 2;
    int TIME_DATE_MODIFIED_IDX = 3;
    int OBJECT_ID_IDX = 4;
    int CREATED_USER_IDX = 5;
    int MODIFIED_USER_IDX = 6;
    int FOLDER_ID_ARG_IDX = 7;
    int USER_ID_ARG_IDX = 8;
    int VERSION_IDX = 9;
    int OBJECT_NAME_IDX = 10;
    int TITLE_IDX = 11;
    int APPLICATION_IDX = 12;
    int DATABASE_IDX = 13;
    int DESCRIPTION_IDX = 14;
    int KEYWORDS_IDX = 15;
    int APPLICATION_SUBTYPE1_IDX = 16;
    int COMP_SUBTYPE1_IDX = 17;
    int COMP_SUBTYPE2_IDX = 18;
    int COMP_SUBTYPE3_IDX = 19;
    int EXT_ATTR_IDX = 20;
    int RET_ONAME_IDX = 21;
    int RET_FID_IDX = 22;
  }

}
