/*
 * Collects shared String keys for attribute names, environment entries and option flags used
 * across the BI naming layer. All the fields are public static final String constants, so the
 * compiler inlines their values into the classes that use them. Changing a value therefore needs
 * those classes to be recompiled as well.
 */
package oracle.dss.bicontext;

public class BIConstants
{
  public final static String OBJECT_TYPE = "object_type";
  public final static String OBJECT_NAME = "object_name";
  public final static String OBJECT_LABEL = "object_label";
  public final static String CLASS_NAME = "class_name";
  public final static String APPLICATION_NAME = "app_name";
  public final static String BISESSION = "session";
  public final static String BIUSER = "biuser";
  public final static String DISCO_SERVER_NAME = "SERVER_NAME";
  public final static String EUL = "EUL";
  public final static String RESPONSIBILITY = "responsibility";
  public final static String SECURITY_GROUP = "security group";
  public final static String DISCO_DATASOURCE_SESSION = "DISCO_DATASOURCE_SESSION";
  public final static String DISCOVERER_CONNECTION = "Discoverer Connection";
  public final static String DISCOVERER_SESSION = "Discoverer Session";
  public final static String DISCO_WORKBOOK_ID = "workbookid";
  public final static String DISCO_WORKSHEET_ID = "worksheetid";
  public final static String DISCO_VIEW_TYPE = "view type";
  public final static String LIST_EULS = "LIST_EULS";
  public final static String WRITE = "write";
  public final static String ACL = "acl";
  /**
   * The value, not the field name, is what gets matched. Callers therefore depend on this exact
   * spelling.
   */
  public final static String DISCO_WORKBOOK_CONTENTS_MODE = "Disco Worsheet Contents Mode";

  public final static String VIEWS = "Views";

  public final static String WORKSHEET = "Worksheet";

  /**
   * Unlike the other constants, this value is a fully qualified class name rather than an
   * attribute or environment key.
   */
  public final static String FILE_CATALOG = "oracle.dss.persistence.storagemanager.bi.BIFileStorageManagerImpl";
}
