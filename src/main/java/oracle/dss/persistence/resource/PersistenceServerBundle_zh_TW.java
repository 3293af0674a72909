/*
 * A Traditional Chinese resource bundle that maps numeric message keys to text patterns and turns
 * a key plus its arguments into one finished, prefixed message line. Each public constant is a key
 * string, and the private table pairs every key with a pattern that may hold MessageFormat
 * placeholders such as {0} and {1}. A caller passes a constant and an argument array to
 * getResourceString. That method looks the key up through the inherited getString, which is backed
 * by getContents, and fills in the pattern's placeholders. It then wraps the result with the
 * product code and the key, using the shared format string. No call order is needed, because
 * ListResourceBundle reads the table lazily on the first lookup.
 */
package oracle.dss.persistence.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * 持續<BR>型態：繁體中文<BR>
 */
public class PersistenceServerBundle_zh_TW extends ListResourceBundle
{
  /**
   * Exception keys.
   */
  public static final String EXC_INVALID_ATTRS = "14100"; // Invalid
                                                          // attributes
                                                          // specified.
  public static final String EXC_NO_PERMISSION = "14102"; // User does
                                                          // not have
                                                          // sufficient
                                                          // permission
                                                          // to perform
                                                          // the
                                                          // operation.
  public static final String EXC_NAME_ALREADY_BOUND = "14110"; // An
                                                               // object
                                                               // named
                                                               // {0}
                                                               // already
                                                               // exists.
  public static final String EXC_NAME_NOT_FOUND = "14111"; // Objected
                                                           // named {0}
                                                           // not found.

  public static final String EXC_INVALID_SEARCH_FILTER = "14120"; // Invalid
                                                                  // search
                                                                  // filter
                                                                  // specified.
  public static final String EXC_INVALID_SEARCH_CONTROL = "14121"; // Invalid
                                                                   // search
                                                                   // controls
                                                                   // specified.
  public static final String EXC_SM_CREATE = "14122"; // Unable to create
                                                      // specified
                                                      // storage
                                                      // manager.

  /**
   * Information message keys.
   */
  public static final String INF_CLEANUP_USAGE = "14400"; // Usage: java
                                                          // oracle.dss.persistence.administration.Cleanup
                                                          // -u
                                                          // username
                                                          // [-p
                                                          // password]
                                                          // [-s
                                                          // servicename
                                                          // |
                                                          // [-h
                                                          // hostname
                                                          // -po
                                                          // portnumber
                                                          // -sid sid]]
                                                          // [-j oci8 |
                                                          // thin]
                                                          // [-c [jdbc |
                                                          // file | zip
                                                          // |
                                                          // storagemanager
                                                          // class]]
                                                          // [-o
                                                          // ownerfilter]
                                                          // [-a
                                                          // application
                                                          // filter]
                                                          // [-d
                                                          // database
                                                          // filter]
                                                          // [-f folder
                                                          // filter]
                                                          // [-i initial
                                                          // pathname]
                                                          // [-z
                                                          // zipfile]
                                                          // [-lu BI
                                                          // Beans
                                                          // user]
  public static final String ERR_CLEANUP_FOLDER_NOT_FOUND = "14401"; // Cleanup
                                                                     // folder
                                                                     // not
                                                                     // found:
                                                                     // {0}.

  public static final String ERR_CLEANUP_FOLDER_CONTENTS_NOT_FOUND = "14402"; // Error
                                                                              // retrieving
                                                                              // cleanup
                                                                              // folder
                                                                              // contents.
  public static final String INF_CLEANUP_LOADED_SM = "14403"; // Storagemanager
                                                              // loaded:
                                                              // {0}
  /**
   * Error message keys.
   */
  public static final String ERR_EVAL_INVALID_OPTION = "14404"; // Invalid
                                                                // option
                                                                // [{0}].
  public static final String ERR_EVAL_OPTION_ARGUMENT = "14405"; // Option
                                                                 // [{0}]
                                                                 // should
                                                                 // have
                                                                 // an
                                                                 // argument.

  public static final String ERR_EVAL_MISSING_PARAM = "14406"; // Missing
                                                               // parameter
                                                               // [{0}]

  public static final String ERR_EVAL_ARGUMENT_MISMATCH = "14407"; // Provided
                                                                   // {0}
                                                                   // arguments,
                                                                   // expected
                                                                   // {1}
                                                                   // arguments.

  public static final String INF_EXPORT_USAGE = "14408"; // Usage: java
                                                         // oracle.dss.persistence.administration.Export
                                                         // -u username
                                                         // [-p
                                                         // password]
                                                         // [-s
                                                         // servicename
                                                         // | [-h
                                                         // hostname
                                                         // -po
                                                         // portnumber
                                                         // -sid sid]]
                                                         // [-j
                                                         // oci8|thin]
                                                         // [-c [jdbc |
                                                         // file | zip
                                                         // |
                                                         // storagemanager
                                                         // class] [-o
                                                         // ownerfilter]
                                                         // [-a
                                                         // application
                                                         // filter] [-d
                                                         // database
                                                         // filter] [-f
                                                         // folder
                                                         // filter] [-v]
                                                         // [-i initial
                                                         // pathname]
                                                         // [-z
                                                         // zipfile]
                                                         // [-x
                                                         // a|n|u|r][-lu
                                                         // BI
                                                         // Beans user]
                                                         // ExportFilename
                                                         // [name1
                                                         // [name2
                                                         // [...]]]
  public static final String EXC_EXPORT_CANNOT_OPEN_FILE = "14409"; // Unable
                                                                    // to open
                                                                    // export
                                                                    // file: {0}.

  public static final String EXC_EXPORT_ENCODING_NOT_SUPPORTED = "14410"; // Encoding
                                                                          // not
                                                                          // supported:
                                                                          // {0}.

  public static final String EXC_EXPORT_FOLDER_NOT_FOUND = "14411"; // Export
                                                                    // folder
                                                                    // not
                                                                    // found:
                                                                    // {0}.

  public static final String EXC_EXPORT_NO_ACCESS = "14412"; // Unable to
                                                             // access
                                                             // specified
                                                             // object:
                                                             // {0}.

  public static final String ERR_EXPORT_FOLDER_CONTENTS_NOT_FOUND = "14413"; // Error
                                                                             // retrieving
                                                                             // export
                                                                             // folder
                                                                             // contents.
  public static final String ERR_EXPORT_PARENT_NO_MATCH = "14414"; // StateAggregate
                                                                   // error;
                                                                   // parent
                                                                   // and
                                                                   // actual
                                                                   // parent
                                                                   // don't
                                                                   // match;
                                                                   // child
                                                                   // item
                                                                   // not
                                                                   // exported.
  public static final String ERR_EXPORT_AGGREGATE_EMPTY = "14415"; // Aggregate
                                                                   // children
                                                                   // is
                                                                   // empty;
                                                                   // child
                                                                   // item
                                                                   // not
                                                                   // exported.
  public static final String ERR_EXPORT_RETRIEVE_ATTRS = "14416"; // Error
                                                                  // retreiving
                                                                  // StateAgent
                                                                  // attributes;
                                                                  // StateAgent
                                                                  // not
                                                                  // exported.
  public static final String ERR_EXPORT_ACL = "14417"; // Error exporting
                                                       // ACL.

  public static final String INF_EXPORT_LOADED_SM = "14418"; // Storagemanager
                                                             // loaded:
                                                             // {0}

  public static final String INF_IMPORT_USAGE = "14419"; // java
                                                         // oracle.dss.persistence.administration.Import
                                                         // -u username
                                                         // [-p
                                                         // password]
                                                         // [-s
                                                         // servicename
                                                         // | [-h
                                                         // hostname
                                                         // -po
                                                         // portnumber
                                                         // -sid sid]]
                                                         // [-j
                                                         // oci8|thin]
                                                         // [-c [jdbc |
                                                         // file | zip
                                                         // |
                                                         // storagemanager
                                                         // class]]
                                                         // [-f
                                                         // Targetfolder]
                                                         // [-v] [-i
                                                         // initial
                                                         // pathname]
                                                         // [-z
                                                         // zipfile]
                                                         // [-x
                                                         // a|n|u|r]
                                                         // [-t]
                                                         // [-lu BI
                                                         // Beans user]
                                                         // [-b]
                                                         // ImportFilename
                                                         // [name1
                                                         // [name2
                                                         // [...]]]

  public static final String ERR_IMPORT_ROOT_CLOSE = "14420"; // Error
                                                              // closing
                                                              // root
                                                              // folder
                                                              // or
                                                              // error
                                                              // starting
                                                              // folder
                                                              // or both.

  public static final String ERR_IMPORT_OPEN_FILE = "14421"; // Unable to
                                                             // open
                                                             // file to
                                                             // import:
                                                             // {0}.

  public static final String EXC_IMPORT_FOLDER_NOT_FOUND = "14422"; // Unable
                                                                    // to
                                                                    // find
                                                                    // folder
                                                                    // to
                                                                    // import:
                                                                    // {0}.

  public static final String EXC_IMPORT_INIT_PARSER = "14423"; // Error
                                                               // starting
                                                               // XML
                                                               // parser.
  public static final String EXC_IMPORT_REMOVE_TEMP_DIR = "14424"; // Unable
                                                                   // to
                                                                   // remove
                                                                   // temporary
                                                                   // directory;
                                                                   // permission
                                                                   // denied.
  public static final String INF_IMPORT_SUPPORT_OBJECTS = "14425"; // Storage
                                                                   // for
                                                                   // partially
                                                                   // supported
                                                                   // objects
                                                                   // that
                                                                   // will
                                                                   // be
                                                                   // imported
                                                                   // created
                                                                   // in
                                                                   // folder:
                                                                   // {0}.
  public static final String EXC_IMPORT_LOST_TEMP_DIR = "14426"; // Unable
                                                                 // to
                                                                 // retrieve
                                                                 // temporary
                                                                 // directory.

  public static final String ERR_IMPORT_ADD_PERMISSION = "14427"; // Error
                                                                  // adding
                                                                  // permission.

  public static final String ERR_IMPORT_FOLDER_CLOSE = "14428"; // Error
                                                                // closing
                                                                // folder.

  public static final String ERR_IMPORT_IDREF_NOT_FOUND = "14429"; // IDREF:
                                                                   // {0}
                                                                   // not
                                                                   // found.

  public static final String ERR_IMPORT_DATE_PARSE = "14430"; // Date
                                                              // parsing
                                                              // exception
                                                              // occurred.
  public static final String ERR_INIT_SECURITYDRIVER = "14431"; // Error
                                                                // getting
                                                                // the
                                                                // SecurityManager.
  public static final String ERR_IMPORT_TEMP_FOLDER_NOT_CREATED = "14433"; // Unable
                                                                           // to
                                                                           // create
                                                                           // temporary
                                                                           // import
                                                                           // folder.
  public static final String INF_IMPORT_OPERATION_CANCELLED = "14434"; // Operation
                                                                       // canceled
                                                                       // by
                                                                       // application.
  public static final String INF_IMPORT_EVENT_MESSAGE = "14435"; // Object:
                                                                 // {0}
                                                                 // Type:
                                                                 // {1}
  public static final String ERR_IMPORT_FOLDER = "14436"; // Error
                                                          // importing
                                                          // folder.
  public static final String ERR_IMPORT_FOLDER_IS_OBJECT = "14437"; // Error
                                                                    // importing
                                                                    // folder
                                                                    // due
                                                                    // to
                                                                    // link
                                                                    // problem.

  public static final String ERR_EXPORT_ERROR = "14438"; // Error occured
                                                         // during export
  public static final String INF_STACK_NOT_EMPTY = "14439"; // Warning,
                                                            // not all
                                                            // events
                                                            // were
                                                            // removed
                                                            // from
                                                            // stack
  public static final String INF_STACK_EMPTY = "14440"; // Warning all
                                                        // events has
                                                        // been removed
                                                        // from stack

  public static final String ERR_CANNOT_CONNECT_TO_CATALOG = "14441"; // Error:
                                                                      // Cannot
                                                                      // connect
                                                                      // to
                                                                      // BI
                                                                      // Beans
                                                                      // catalog
                                                                      // (Reason:
                                                                      // {0}).

  public static final String ERR_CANNOT_CONNECT_TO_DB = "14442"; // Error:
                                                                 // Cannot
                                                                 // connect
                                                                 // to
                                                                 // database.

  public static final String INF_INSTALL_USAGE = "14443"; // Usage: java
                                                          // oracle.dss.persistence.storagemanager.scripts.InstallPersistence
                                                          // username
                                                          // password
                                                          // [servicename]|[-h
                                                          // hostname
                                                          // -po
                                                          // portnumber
                                                          // -sid sid] [-j
                                                          // oci8|thin]
                                                          // [-ts
                                                          // system_tablespace]
                                                          // [-ti
                                                          // index_tablespace]
                                                          // [-ta
                                                          // attributes_tablespace1;a_t2;..;a_tn]
                                                          // [-tc
                                                          // clob_tablespace1;c_t2;..;c_tn]
                                                          // [-v(erbose)]
  public static final String INF_UPGRADE_USAGE = "14444"; // Usage: java
                                                          // oracle.dss.persistence.storagemanager.scripts.UpgradeCatalog
                                                          // -u username
                                                          // -p password
                                                          // [-j
                                                          // oci8|thin]
                                                          // [-s
                                                          // servicename]|[-h
                                                          // hostname
                                                          // -po port
                                                          // number -sid
                                                          // sid]
                                                          // [-v(erbose)]
                                                          // [-b
                                                          // backupFileNamePath]
                                                          // [-path
                                                          // fileBasedCatalogPath]
                                                          // [-lu BIUser]

  public static final String ERR_CANNOT_CONNECT_TO_DB_REASON = "14445"; // Error:
                                                                        // Cannot
                                                                        // connect
                                                                        // to
                                                                        // database.
                                                                        // (Reason:
                                                                        // {0}).

  public static final String ERR_CANNOT_LINK_TO_FOLDER = "14446"; // Cannot
                                                                  // create
                                                                  // folder
                                                                  // shortcut.

  public static final String ERR_NO_TARGET = "14447"; // Unable to
                                                      // create
                                                      // shortcut for the
                                                      // specified
                                                      // target name.

  public static final String ERR_SHORTCUT_NULL_TARGET = "14448"; // Unable
                                                                 // to
                                                                 // find
                                                                 // an
                                                                 // object
                                                                 // referenced
                                                                 // by
                                                                 // a
                                                                 // shortcut.

  public static final String ERR_RETRIEVE_OBJ_IDS = "14449"; // Unable to
                                                             // generate
                                                             // globally
                                                             // unique
                                                             // ID
                                                             // (GUID).

  public static final String ERR_NO_JDBC_CONN = "14450"; // No JDBC
                                                         // connection
                                                         // available to
                                                         // generate GUID.

  public static final String ERR_NOT_A_JDBC_CONN = "14451"; // JDBC
                                                            // connection
                                                            // to
                                                            // generate
                                                            // GUID
                                                            // invalid
                                                            // format.

  public static final String ERR_SHORTCUT_NO_PERMISSION = "14452"; // User
                                                                   // does
                                                                   // not
                                                                   // have
                                                                   // sufficient
                                                                   // permissions
                                                                   // to
                                                                   // shortcut
                                                                   // object.

  public static final String CANNOT_CONNECT_TO_DATABASE = "14453"; // Cannot
                                                                   // connect
                                                                   // to
                                                                   // database
                                                                   // due
                                                                   // to
                                                                   // the
                                                                   // following
                                                                   // issues:

  public static final String PROVIDE_CONNECT_INFO = "14454"; // Database
                                                             // connection
                                                             // information
                                                             // must be
                                                             // provided
                                                             // if a
                                                             // non-database
                                                             // StorageManager
                                                             // driver
                                                             // is
                                                             // specified:
                                                             // host,
                                                             // port,
                                                             // SID,
                                                             // username,
                                                             // and
                                                             // password.

  // $JL-I18N$
  private static final Object[][] sMessageStrings =
  {
    { EXC_INVALID_ATTRS, "\u6307\u5B9A\u7684\u5C6C\u6027\u7121\u6548\u3002" },
    { EXC_NO_PERMISSION, "\u4F7F\u7528\u8005\u6B0A\u9650\u4E0D\u8DB3\uFF0C\u7121\u6CD5\u57F7\u884C\u9019\u9805\u4F5C\u696D\u3002" },
    { EXC_NAME_ALREADY_BOUND, "\u5DF2\u7D93\u6709\u540D\u7A31\u70BA {0} \u7684\u7269\u4EF6\u3002" },
    { EXC_NAME_NOT_FOUND, "\u627E\u4E0D\u5230\u540D\u7A31\u70BA {0} \u7684\u7269\u4EF6\u3002" },
    { EXC_INVALID_SEARCH_FILTER, "\u6307\u5B9A\u7684\u7be9\u9078\u5668\u7121\u6548\u3002" },
    { EXC_INVALID_SEARCH_CONTROL, "\u6307\u5B9A\u7684\u641C\u5C0B\u63A7\u5236\u7121\u6548\u3002" },
    { EXC_SM_CREATE, "\u7121\u6CD5\u5EFA\u7ACB\u6307\u5B9A\u7684 StorageManager\u3002" },
    { INF_CLEANUP_USAGE,
        "\u7528\u6CD5\uFF1Ajava oracle.dss.persistence.administration.Cleanup -u username [-p password] [-s servicename | [-h hostname -po portnumber -sid sid]] [-j oci8 | thin] [-c [jdbc | file | zip | storagemanager class]] [-o ownerfilter] [-a application filter] [-d database filter] [-f folder filter][-i initial pathname] [-z zipfile] [-lu BI Beans user]" },
    { ERR_CLEANUP_FOLDER_NOT_FOUND, "\u627E\u4E0D\u5230\u8981\u6e05\u9664\u7684\u8cc7\u6599\u593e\uff1a{0}\u3002" },
    { ERR_CLEANUP_FOLDER_CONTENTS_NOT_FOUND, "\u64F7\u53D6\u8981\u6E05\u9664\u7684\u8CC7\u6599\u593E\u5167\u5BB9\u6642\u767C\u751F\u932F\u8AA4\u3002" },
    { INF_CLEANUP_LOADED_SM, "\u8F09\u5165\u7684 storagemanager\uFF1A{0}" },
    { ERR_EVAL_INVALID_OPTION, "\u7121\u6548\u7684\u9078\u9805 [{0}]\u3002" },
    { ERR_EVAL_OPTION_ARGUMENT, "\u9078\u9805 [{0}] \u61C9\u8A72\u6709\u5F15\u6578\u3002" },
    { ERR_EVAL_MISSING_PARAM, "\u907A\u6F0F\u53C3\u6578 [{0}]" },
    { ERR_EVAL_ARGUMENT_MISMATCH,
        "\u63D0\u4F9B\u4E86 {0} \u500B\u5F15\u6578\uFF0C\u9810\u671F\u6709 {1} \u500B\u5F15\u6578\u3002" },
    { INF_EXPORT_USAGE,
        "\u7528\u6CD5\uFF1Ajava oracle.dss.persistence.administration.Export -u username [-p password] [-s servicename | [-h hostname -po portnumber -sid sid]] [-j oci8|thin] [-c [jdbc | file | zip | storagemanager class] [-o ownerfilter] [-a application filter] [-d database filter] [-f folder filter] [-v] [-i initial pathname] [-z zipfile] [-x a|n|u|r] [-lu BI Beans user] ExportFilename [name1 [name2 [...]]]" },
    { EXC_EXPORT_CANNOT_OPEN_FILE, "\u7121\u6CD5\u958B\u555F\u8981\u532F\u51FA\u7684\u6A94\u6848\uFF1A{0}\u3002" },
    { EXC_EXPORT_ENCODING_NOT_SUPPORTED, "\u4E0D\u652F\u63F4\u7de8\u78bc {0}\u3002" },
    { EXC_EXPORT_FOLDER_NOT_FOUND, "\u627E\u4E0D\u5230\u8981\u532F\u51FA\u7684\u8CC7\u6599\u593E\uFF1A{0}\u3002" },
    { EXC_EXPORT_NO_ACCESS, "\u7121\u6CD5\u5B58\u53D6\u6307\u5B9A\u7684\u7269\u4EF6\uFF1A{0}\u3002" },
    { ERR_EXPORT_FOLDER_CONTENTS_NOT_FOUND, "\u64F7\u53D6\u8981\u532F\u51FA\u7684\u8CC7\u6599\u593E\u5167\u5BB9\u6642\u767C\u751F\u932F\u8AA4\u3002" },
    { ERR_EXPORT_PARENT_NO_MATCH,
        "StateAggregate \u6709\u932F\u8AA4\uFF1B\u7236\u9805\u8207\u5BE6\u969B\u7236\u9805\u4E0D\u76F8\u7B26\uFF1B\u672A\u532F\u51FA\u5B50\u9805\u3002" },
    { ERR_EXPORT_AGGREGATE_EMPTY, "\u805A\u7E3D\u5B50\u9805\u662F\u7A7A\u7684\uFF1B\u672A\u532F\u51FA\u5B50\u9805\u3002" },
    { ERR_EXPORT_RETRIEVE_ATTRS,
        "\u64F7\u53D6 StateAgent \u5C6C\u6027\u6642\u767C\u751F\u932F\u8AA4\uFF1B\u672A\u532F\u51FA StateAgent\u3002" },
    { ERR_EXPORT_ACL, "\u532F\u51FA ACL \u6642\u767C\u751F\u932F\u8AA4\u3002" },
    { INF_EXPORT_LOADED_SM, "\u8F09\u5165\u7684 storagemanager\uFF1A{0}" },
    { INF_IMPORT_USAGE,
        "java oracle.dss.persistence.administration.Import -u username [-p password] [-s servicename | [-h hostname -po portnumber -sid sid]] [-j oci8|thin] [-c [jdbc | file | zip | storagemanager class]] [-f Targetfolder] [-v] [-i initial pathname] [-z zipfile] [-x a|n|u|r] [-t] [-lu BI Beans user] [-b] ImportFilename [name1 [name2 [...]]]" },
    { ERR_IMPORT_ROOT_CLOSE, "\u95DC\u9589\u6839\u8CC7\u6599\u593E\u3001\u6216\u958B\u59CB\u8CC7\u6599\u593E\u6642\u767C\u751F\u932F\u8AA4\u6216\u4E8C\u8005\u5747\u767C\u751F\u932F\u8AA4\u3002" },
    { ERR_IMPORT_OPEN_FILE, "\u7121\u6CD5\u958B\u555F\u8981\u532F\u5165\u7684\u6A94\u6848\uFF1A{0}\u3002" },
    { EXC_IMPORT_FOLDER_NOT_FOUND, "\u627E\u4E0D\u5230\u8981\u532F\u5165\u7684\u8CC7\u6599\u593E\uFF1A{0}\u3002" },
    { EXC_IMPORT_INIT_PARSER, "\u8D77\u59CB XML \u5256\u6790\u5668\u767C\u751F\u932F\u8AA4\u3002" },
    { EXC_IMPORT_REMOVE_TEMP_DIR, "\u7121\u6CD5\u79FB\u9664\u66AB\u5B58\u76EE\u9304\uFF1B\u6B0A\u9650\u4E0D\u8DB3\u3002" },
    { INF_IMPORT_SUPPORT_OBJECTS, "\u532F\u5165\u4E4B\u7269\u4EF6\u9700\u8981\u7684\u90E8\u4EFD\u652F\u63F4\u7269\u4EF6\u5132\u5B58\u5728\u65B0\u5EFA\u7684\u8CC7\u6599\u593E\uFF1A{0}\u3002" },
    { EXC_IMPORT_LOST_TEMP_DIR, "\u66AB\u5B58\u76EE\u9304\u5DF2\u7D93\u7121\u6CD5\u53D6\u5F97" },
    { ERR_IMPORT_ADD_PERMISSION, "\u65B0\u589E\u6B0A\u9650\u767C\u751F\u932F\u8AA4\u3002" },
    { ERR_IMPORT_FOLDER_CLOSE, "\u95DC\u9589\u8CC7\u6599\u593E\u767C\u751F\u932F\u8AA4\u3002" },
    { ERR_IMPORT_IDREF_NOT_FOUND, "IDREF: {0} \u4E0D\u5B58\u5728\u3002" },
    { ERR_IMPORT_DATE_PARSE, "\u65E5\u671F\u5256\u6790\u7570\u5E38\u72C0\u6CC1\u3002" },
    { ERR_INIT_SECURITYDRIVER, "\u8D77\u59CB\u5B89\u5168\u9A45\u52D5\u7A0B\u5F0F\u7BA1\u7406\u7A0B\u5F0F\u6642\u767C\u751F\u932F\u8AA4\u3002" },
    { ERR_IMPORT_TEMP_FOLDER_NOT_CREATED, "\u7121\u6CD5\u5EFA\u7ACB\u66AB\u5B58\u532F\u5165\u8CC7\u6599\u593E" },
    { INF_IMPORT_OPERATION_CANCELLED, "\u4F5C\u696D\u5DF2\u7531\u61C9\u7528\u7A0B\u5F0F\u53D6\u6D88\u3002" },
    { INF_IMPORT_EVENT_MESSAGE, "\u540D\u7A31\uFF1A{0} \u985E\u578B\uFF1A{1}" },
    { ERR_IMPORT_FOLDER, "\u532F\u5165\u8CC7\u6599\u593E\u932F\u8AA4\u3002" },
    { ERR_IMPORT_FOLDER_IS_OBJECT, "\u7531\u65BC\u9023\u7D50\u554F\u984C\uFF0C\u532F\u5165\u8CC7\u6599\u593E\u767C\u751F\u932F\u8AA4\u3002" },
    { ERR_EXPORT_ERROR, "\u532F\u51FA\u6642\u767C\u751F\u932F\u8AA4" },
    { INF_STACK_NOT_EMPTY, "\u8B66\u544A\uFF0C\u672A\u5F9E\u5806\u758A\u79FB\u9664\u6240\u6709\u4E8B\u4EF6" },
    { INF_STACK_EMPTY, "\u8B66\u544A\u6240\u6709\u4E8B\u4EF6\u5DF2\u5F9E\u5806\u758A\u79FB\u9664" },
    { ERR_CANNOT_CONNECT_TO_CATALOG, "\u7121\u6CD5\u9023\u7DDA\u81F3 BI Beans Catalog\u3002(\u539F\u56E0\uFF1A{0})\u3002" },
    { ERR_CANNOT_CONNECT_TO_DB, "\u7121\u6CD5\u9023\u7DDA\u81F3\u8CC7\u6599\u5EAB\u3002" },
    { INF_INSTALL_USAGE,
        "\u7528\u6CD5\uFF1Ajava oracle.dss.persistence.storagemanager.scripts.InstallPersistence username password [servicename]|[-h hostname -po portnumber -sid sid] [-j oci8|thin] [-ts system_tablespace] [-ti index_tablespace] [-ta attributes_tablespace1;a_t2;..;a_tn] [-tc clob_tablespace1;c_t2;..;c_tn] [-v(erbose)]" },
    { INF_UPGRADE_USAGE,
        "\u7528\u6CD5\uFF1Ajava oracle.dss.persistence.storagemanager.scripts.UpgradeCatalog -u username -p password [-j oci8|thin] [-s servicename]|[-h hostname -po portnumber -sid sid] [-v(erbose)] [-b backupFileNamePath] [-path fileBasedCatalogPath] [-lu BIUser]" },
    { ERR_CANNOT_CONNECT_TO_DB_REASON, "\u7121\u6CD5\u9023\u7DDA\u81F3\u8CC7\u6599\u5EAB\u3002(\u539F\u56E0\uFF1A{0})\u3002" },
    { ERR_CANNOT_LINK_TO_FOLDER, "\u7121\u6CD5\u5EFA\u7ACB\u8CC7\u6599\u593E\u6377\u5F91\u3002" },
    { ERR_NO_TARGET, "\u7121\u6CD5\u5EFA\u7ACB\u6307\u5B9A\u4E4B\u76EE\u6A19\u540D\u7A31\u7684\u6377\u5F91\u3002" },
    { ERR_SHORTCUT_NULL_TARGET, "\u627E\u4E0D\u5230\u6377\u5F91\u6240\u53C3\u7167\u7684\u7269\u4ef6\u3002" },
    { ERR_RETRIEVE_OBJ_IDS, "\u7121\u6CD5\u7522\u751f\u300C\u5168\u57df\u552F\u4E00 ID (GUID)\u300D\u3002" },
    { ERR_NO_JDBC_CONN, "\u6C92\u6709\u53EF\u4EE5\u7522\u751F\u300C\u5168\u57DF\u552F\u4E00 ID (GUID)\u300D\u7684 JDBC \u9023\u7DDA\u3002" },
    { ERR_NOT_A_JDBC_CONN, "\u7522\u751F\u300C\u5168\u57DF\u552F\u4E00 ID (GUID)\u300D\u7684 JDBC \u9023\u7DDA\u7121\u6548\u3002" },
    { ERR_SHORTCUT_NO_PERMISSION, "\u4F7F\u7528\u8005\u6C92\u6709\u6377\u5F91\u6240\u53C3\u7167\u4e4b\u7269\u4ef6\u7684\u8db3\u5920\u6b0a\u9650\u3002" },
    { CANNOT_CONNECT_TO_DATABASE, "\u767C\u751F\u4E0B\u5217\u554F\u984C\uFF0C\u7121\u6CD5\u9023\u7DDA\u8CC7\u6599\u5EAB\uFF1A" },
    { PROVIDE_CONNECT_INFO,
        "\u5982\u679C\u662F\u975E\u8CC7\u6599\u5EAB\u5F0F\u7684 StorageManager \u9A45\u52D5\u7A0B\u5F0F\uFF0C\u5247\u5FC5\u9808\u63D0\u4F9B\u4EE5\u4E0B\u8CC7\u8A0A\uFF1A\u4E3B\u6A5F\u3001\u9023\u63A5\u57E0\u3001SID\u3001\u4F7F\u7528\u8005\u540D\u7A31\u548C\u5BC6\u78BC\u3002" },
    };

  /**
   * Builds the full text for one message key in two formatting passes. The first pass fills the
   * key's pattern with args. The second pass places that text after the product code and the key.
   * The key must be one of the constants above, and args must match the placeholders in that key's
   * pattern: one value for {0}, two for {0} and {1}, and none or an empty array for keys whose
   * pattern has no braces. For example, EXC_NAME_ALREADY_BOUND with args {"Sales"} yields
   * "BIB-14110: " followed by the 14110 pattern with "Sales" in place of {0}.
   */
  public String getResourceString(String errorCode, Object[] args)
  {
    // getString comes from ResourceBundle and resolves the key through the table returned by
    // getContents. If getBundle has set a parent bundle, getString falls back to it. If no bundle
    // holds the key, it throws MissingResourceException, and a null key throws
    // NullPointerException. Every value in the table is a String, so the cast inside getString
    // cannot fail for these keys.
    String errorCodeAsString = getString(errorCode);
    // The static MessageFormat.format replaces {n} with args[n], formatting numbers and dates for
    // the default locale. For example, an Integer 1234 passed for ERR_EVAL_ARGUMENT_MISMATCH may
    // print as "1,234". If args is null, or has fewer entries than the pattern needs, the
    // unmatched placeholders stay in the text literally as "{0}" or "{1}". Extra entries are
    // ignored. A single quote in a pattern starts quoted text, so any pattern added to the table
    // must write a literal apostrophe as two quotes, or the text after it will not be substituted.
    errorCodeAsString = MessageFormat.format(errorCodeAsString, args);
    // The filled message goes in as argument {2}, not as part of the pattern. Any braces or quotes
    // that the caller's argument values brought into it are therefore copied as they are, and are
    // not parsed a second time. The key also goes in as the original String, such as "14110", so
    // it is never grouped or reformatted as a number. With the format "{0}-{1}: {2}", the output
    // is the product code, a hyphen, the key, a colon and a space, and then the message.
    return MessageFormat.format(getFormatString(), new Object[]
    { getProductCode(), errorCode, errorCodeAsString });
  }

  /**
   * ListResourceBundle calls this to get its key/value pairs. It builds its own lookup from them
   * the first time any key is requested, so getString and getResourceString depend on this table.
   * Each row must be a two-element array holding a key String and its pattern String. Each key
   * constant appears in exactly one row, so no entry can shadow another.
   */
  public Object[][] getContents()
  {
    // The same static array is returned on every call and is shared by all instances of this
    // bundle, without a copy. Lookups use the contents as they were when the bundle first loaded
    // them. A row added here without a matching constant can still be found by its literal key
    // string.
    return sMessageStrings;
  }

  /**
   * Supplies argument {0} for the second formatting pass in getResourceString, so the value
   * returned here starts every message that method produces. It is static and package-private, so
   * code elsewhere in this package can build the same prefix without an instance.
   */
  static String getProductCode()
  {
    // Every message from getResourceString starts with this text followed by the hyphen from the
    // format string, for example "BIB-14111: ". Changing it changes the prefix of every message at
    // once.
    return "BIB";
  }

  /**
   * Gives the layout of every message from getResourceString. {0} receives getProductCode(), {1}
   * receives the key, and {2} receives the filled message. It is static and package-private, so
   * other classes in this package can produce the same layout.
   */
  static String getFormatString()
  {
    // The indices must stay in step with the three-element array built in getResourceString. If an
    // index is removed, that part is dropped from the output. If an index of 3 or higher is added,
    // it prints literally as "{3}". As an example, INF_STACK_EMPTY has no placeholders, so with
    // any args it comes out as "BIB-14440: " followed by its unchanged pattern text.
    return "{0}-{1}: {2}";
  }

}
