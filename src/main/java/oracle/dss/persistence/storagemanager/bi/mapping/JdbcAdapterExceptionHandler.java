/*
 * Turns database and naming errors from the JDBC storage mapping layer into localized BI exception
 * objects whose messages read "BIB-<key> <text>". Each error id (an ORA- code, a symbolic name or
 * a bare number) is first looked up in the static m_errorMsgMapping table to get a resource-bundle
 * key. That key's text is then fetched from the shared m_resources bundle and, where arguments are
 * given, filled in through MessageFormat. throwException reads the ORA code from a SQLException
 * message and picks the exception type, while the getXxxException factories build exceptions and
 * return them for callers to throw. setLocale swaps the shared bundle for all later messages, and
 * an unmapped id yields a "<id> is not mapped to a key" message instead of failing.
 */
package oracle.dss.persistence.storagemanager.bi.mapping;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.naming.NamingException;

import oracle.dss.bicontext.BIAuthenticationException;
import oracle.dss.bicontext.BICannotProceedException;
import oracle.dss.bicontext.BICircularReferenceException;
import oracle.dss.bicontext.BIInvalidAttributesException;
import oracle.dss.bicontext.BIInvalidNameException;
import oracle.dss.bicontext.BINameAlreadyBoundException;
import oracle.dss.bicontext.BINameNotFoundException;
import oracle.dss.bicontext.BINamingException;
import oracle.dss.bicontext.BINoPermissionException;
import oracle.dss.bicontext.BIOperationNotSupportedException;
import oracle.dss.bicontext.BITimeLimitExceededException;
import oracle.dss.persistence.BIUserNotFoundException;
import oracle.dss.persistence.LocaleHelper;

/**
 * Every member is static, so the mapping table, bundle and locale helper are shared by all callers
 * that load this class through the same class loader.
 */
public class JdbcAdapterExceptionHandler
{
  public static final int SQL_EXCEPTION = 1;
  public static final int NAMING_EXCEPTION = 2;
  public static final int JAVA_RT_EXCEPTION = 3;
  public static final int JAVA_EXCEPTION = 4;
  /**
   * Maps error ids to bundle keys in m_resources. Several ids share one key (ORA-20400 and
   * JDBC_INSUFF_PRIVS both give "14695"), and many numeric entries map to themselves so a bundle
   * key can be passed directly as an id. The table is public and mutable, and the factories below
   * read it on every call.
   */
  public static Hashtable m_errorMsgMapping = new Hashtable();
  public static Hashtable m_reasonsMapping = new Hashtable();
  /**
   * Loaded once in the static block with the default locale. setLocale replaces it, which changes
   * the language of every message produced afterwards, from any thread.
   */
  public static ResourceBundle m_resources = null;
  /**
   * Stays null until the first setLocale call creates it; later calls reuse the same helper.
   */
  public static LocaleHelper m_localeHelper = null;

  static
  {
    // If the bundle cannot be found, getBundle throws MissingResourceException here, and class
    // initialization fails.
    m_resources = ResourceBundle.getBundle("oracle.dss.persistence.storagemanager.bi.mapping.resource.JdbcAdapterBundle", Locale.getDefault());

    // A later put with the same id replaces the earlier value in a Hashtable, so only the last
    // entry for a repeated id counts. Every value must be a key in JdbcAdapterBundle, or lookups
    // fall back to the MissingResourceException text.
    m_errorMsgMapping.put("14665", "14665");
    m_errorMsgMapping.put("JDBC_MOD_ITEMS_CANT_BE_NULL", "14666");
    m_errorMsgMapping.put("JDBC_MOD_VAL_NOT_SUPPLIED", "14667");
    m_errorMsgMapping.put("JDBC_MULTVALS_SUPPLIED", "14668");
    m_errorMsgMapping.put("JDBC_ATTRB_INSERTED_MULT", "14669");
    m_errorMsgMapping.put("JDBC_CANT_MODIFY_NAME", "14670");
    m_errorMsgMapping.put("JDBC_CANT_MODIFY_ATTRB", "14671");
    m_errorMsgMapping.put("JDBC_INVALID_ATTRB_VAL", "14672");
    m_errorMsgMapping.put("JDBC_TIME_LIMIT_EXCEEDED", "14673");
    m_errorMsgMapping.put("JDBC_OBJ_CANT_BE_REBOUND_AS_FOLDER", "14674");
    m_errorMsgMapping.put("GENERAL_INVALID_ARGUMENTS", "14687");
    m_errorMsgMapping.put("GENERAL_INVALID_ARGUMENTS", "14687");
    m_errorMsgMapping.put("ORA-20701", "14687");
    m_errorMsgMapping.put("ORA-20702", "14688");
    m_errorMsgMapping.put("JDBC_CANNOT_COPY_ROOT", "14688");
    m_errorMsgMapping.put("ORA-20703", "14689");
    m_errorMsgMapping.put("ORA-20704", "14690");
    m_errorMsgMapping.put("JDBC_CANNOT_MOVE_ROOT", "14691");
    m_errorMsgMapping.put("ORA-20705", "14692");
    m_errorMsgMapping.put("JDBC_OPERATION_NOT_SUPPORTED", "14694");
    m_errorMsgMapping.put("ORA-20400", "14695");
    m_errorMsgMapping.put("JDBC_INSUFF_PRIVS", "14695");
    m_errorMsgMapping.put("ORA-20401", "14696");
    m_errorMsgMapping.put("ORA-20402", "14697");
    m_errorMsgMapping.put("ORA-20403", "14698");
    m_errorMsgMapping.put("ORA-20404", "14699");
    m_errorMsgMapping.put("ORA-20405", "14700");
    m_errorMsgMapping.put("ORA-20406", "14701");
    m_errorMsgMapping.put("ORA-20407", "14702");
    m_errorMsgMapping.put("ORA-20413", "14703");
    m_errorMsgMapping.put("ORA-20700", "14715");
    m_errorMsgMapping.put("ORA-20300", "14716");
    m_errorMsgMapping.put("ORA-20301", "14717");
    m_errorMsgMapping.put("ORA-20302", "14718");
    m_errorMsgMapping.put("ORA-20303", "14719");
    m_errorMsgMapping.put("JDBC_PARENT_FOLDER_NOT_FOUND", "14719");
    m_errorMsgMapping.put("ORA-20304", "14720");
    m_errorMsgMapping.put("ORA-20305", "14721");
    m_errorMsgMapping.put("ORA-20306", "14722");
    m_errorMsgMapping.put("ORA-20307", "14723");
    m_errorMsgMapping.put("JDBC_PATH_NOT_FOUND", "14724");
    m_errorMsgMapping.put("ORA-20200", "14725");
    m_errorMsgMapping.put("ORA-20201", "14726");
    m_errorMsgMapping.put("ORA-20202", "14727");
    m_errorMsgMapping.put("JDBC_OBJ_NOT_FOUND", "14725");
    m_errorMsgMapping.put("JDBC_OBJ_EXISTS", "14726");
    m_errorMsgMapping.put("JDBC_OBJ_ID_EXISTS", "14734");
    m_errorMsgMapping.put("14735", "14735");
    m_errorMsgMapping.put("14738", "14738");
    m_errorMsgMapping.put("ORA-20500", "14735");
    m_errorMsgMapping.put("JDBC_USER_NOT_FOUND", "14735");
    m_errorMsgMapping.put("ORA-20501", "14736");
    m_errorMsgMapping.put("ORA-20502", "14737");
    m_errorMsgMapping.put("ORA-20503", "14739");
    m_errorMsgMapping.put("14739", "14739");
    m_errorMsgMapping.put("JDBC_XN_ERROR", "14740");
    m_errorMsgMapping.put("JDBC_COMMIT_ERROR", "14741");
    m_errorMsgMapping.put("JDBC_ROLLBACK_ERROR", "14742");
    m_errorMsgMapping.put("UNKNOWN_RET_VALUE", "14745");
    m_errorMsgMapping.put("UNKNOWN_SQLEXCEP", "14746");
    m_errorMsgMapping.put("UNKNOWN_NAMINGEXCEP", "14747");
    m_errorMsgMapping.put("UNKNOWN_JAVARTEXCEP", "14748");
    m_errorMsgMapping.put("UNKNOWN_JAVAEXCEP", "14749");
    m_errorMsgMapping.put("UNKNOWN_SQLEXCEPTION_OCCURRED", "14746");
    m_errorMsgMapping.put("14746", "14746");
    m_errorMsgMapping.put("ORA-20706", "14681");
    // Some entries use a symbolic name as both id and bundle key, so the bundle key here is that
    // name and not a number.
    m_errorMsgMapping.put("JDBC_UC_DRIVER_IS_NULL", "JDBC_UC_DRIVER_IS_NULL");
    m_errorMsgMapping.put("14655", "14655");
    m_errorMsgMapping.put("14656", "14656");
    m_errorMsgMapping.put("14657", "14657");
    m_errorMsgMapping.put("SECURITY_DRIVER_MGR_NOT_PROPER_TYPE", "SECURITY_DRIVER_MGR_NOT_PROPER_TYPE");
    m_errorMsgMapping.put("CONNECTION_FAILED", "CONNECTION_FAILED");
    m_errorMsgMapping.put("14715", "14715");
    m_errorMsgMapping.put("ORA-20203", "14728");
    m_errorMsgMapping.put("ORA-20204", "14729");

    m_errorMsgMapping.put("ORA-20250", "14679");

    m_errorMsgMapping.put("14750", "14750");
    m_errorMsgMapping.put("14751", "14751");
    m_errorMsgMapping.put("14752", "14752");
    m_errorMsgMapping.put("14753", "14753");
    m_errorMsgMapping.put("14730", "14730");
    m_errorMsgMapping.put("14731", "14731");
    m_errorMsgMapping.put("14732", "14732");
    m_errorMsgMapping.put("14733", "14733");
    m_errorMsgMapping.put("14680", "14680");

    m_errorMsgMapping.put("14681", "14681");

    m_errorMsgMapping.put("14682", "14682");
    m_errorMsgMapping.put("14683", "14683");
    m_errorMsgMapping.put("14650", "14650");
    m_errorMsgMapping.put("14651", "14651");
    m_errorMsgMapping.put("14652", "14652");
    m_errorMsgMapping.put("14653", "14653");
    m_errorMsgMapping.put("14654", "14654");
    m_errorMsgMapping.put("14676", "14676");
    m_errorMsgMapping.put("14685", "14685");
    m_errorMsgMapping.put("14686", "14686");
    m_errorMsgMapping.put("14754", "14754");
    m_errorMsgMapping.put("14755", "14755");
    m_errorMsgMapping.put("14684", "14684");

    m_errorMsgMapping.put("JDBC_SEARCH_INVALID_ATTRB", "14756");
    m_errorMsgMapping.put("JDBC_SEARCH_INVALID_EXTATTR_PRED", "14757");
    m_errorMsgMapping.put("JDBC_EXT_ATTR_INVALID_KEY", "14758");
    m_errorMsgMapping.put("14759", "14759");
  }

  /**
   * A null locale means the default locale. Reloading m_resources from the helper is what makes
   * every later lookup use the new language.
   */
  public static void setLocale(Locale locale)
  {
    if (locale == null) {
      locale = Locale.getDefault();
    }
    if (m_localeHelper != null)
      m_localeHelper.setLocale(locale);
    else
      m_localeHelper = new LocaleHelper("oracle.dss.persistence.storagemanager.bi.mapping.resource.JdbcAdapterBundle", locale);

    m_resources = m_localeHelper.getBundle();
  }

  /**
   * withPrefix true gives "BIB-<key> <text>". False gives the bundle text alone with no
   * formatting, so any {n} placeholders stay literal. A MissingResourceException propagates to the
   * public callers, which catch it.
   */
  static String getResourceString(String key, boolean withPrefix, ResourceBundle bundle)
  {
    if (withPrefix) {
      return getResourceString(key, bundle);
    }

    return bundle.getString(key);
  }

  static String getResourceString(String key, ResourceBundle bundle)
  {
    // The bundle text is passed as an argument, not as the pattern, so braces or apostrophes in it
    // are not interpreted. For key "14695" the result is "BIB-14695 " followed by that key's text.
    return MessageFormat.format(getFormatString(), getProductCode(), key, bundle.getString(key));
  }

  static String getResourceString(String key, Object[] args, ResourceBundle bundle)
  {
    // Here the bundle text is the pattern: args[0] fills {0}, args[1] fills {1}, and single quotes
    // in the text act as MessageFormat quoting. The filled text then gets the same "BIB-<key> "
    // prefix.
    String str = MessageFormat.format(bundle.getString(key), args);

    return MessageFormat.format(getFormatString(), getProductCode(), key, str);
  }

  /**
   * Together with getFormatString this fixes the layout "<product>-<key> <text>" used by every
   * prefixed lookup.
   */
  static String getProductCode()
  {
    return "BIB";
  }

  static String getFormatString()
  {
    return "{0}-{1} {2}";
  }

  /**
   * Expects a bundle key, not an id, so callers map through m_errorMsgMapping first. A null key
   * gives "NULL", and a key absent from the bundle gives the fallback text instead of an
   * exception.
   */
  public static String getResourceString(String key)
  {
    try {
      if (key == null) {
        return "NULL";
      }

      return getResourceString(key, m_resources);
    }
    catch (MissingResourceException localMissingResourceException) {
    }
    return "MissingResourceException : Resource lookup failed : " + key;
  }

  /**
   * mapKey routes the key through m_errorMsgMapping first, and withPrefix chooses
   * prefixed or raw text. An unmapped key returns "Key <key> is not mapped " and not an exception.
   */
  public static String getResourceString(String key, boolean withPrefix, boolean mapKey)
  {
    try {
      if (key == null) {
        return "NULL";
      }

      if (mapKey) {
        String str = key;
        key = (String)m_errorMsgMapping.get(key);
        if (key == null) {
          return "Key " + str + " is not mapped ";
        }
      }
      return getResourceString(key, withPrefix, m_resources);
    }
    catch (MissingResourceException localMissingResourceException) {
    }
    // After a successful mapping, key already holds the mapped key, so this text names the
    // bundle key that was missing and not the caller's key.
    return "MissingResourceException : Resource lookup failed : " + key;
  }

  /**
   * Null and missing-key handling match the one-argument version, but the bundle text is treated
   * as a MessageFormat pattern and filled from args before the prefix is added.
   */
  public static String getResourceString(String key, Object[] args)
  {
    try
    {
      if (key == null) {
        return "NULL";
      }

      return getResourceString(key, args, m_resources);
    }
    catch (MissingResourceException localMissingResourceException) {
    }
    return "MissingResourceException : Resource lookup failed : " + key;
  }

  /**
   * Always ends by throwing and never returns normally. The error code is the text before the
   * first colon of the message, so "ORA-20403: ..." gives "ORA-20403", which falls in the
   * permission group and maps to key "14698". A message that does not begin with one of the listed
   * codes, including an empty message, falls through to the generic UNKNOWN_SQLEXCEP exception.
   */
  public static void throwException(SQLException e)
    throws BINoPermissionException, BINameNotFoundException, BINamingException
  {
    String oracleStr = e.getMessage();
    StringTokenizer stk = new StringTokenizer(oracleStr, ":");
    String errCode = "";
    if (stk.hasMoreTokens()) {
      errCode = stk.nextToken();
    }
    // ORA-20400 to ORA-20407 map to distinct keys 14695 to 14702, so each code keeps its own
    // message while all of them share the permission exception type.
    if ((errCode.equals("ORA-20400")) || (errCode.equals("ORA-20401")) || (errCode.equals("ORA-20402")) || (errCode.equals("ORA-20403")) || (errCode.equals("ORA-20404")) || (errCode.equals("ORA-20405")) || (errCode.equals("ORA-20406")) || (errCode.equals("ORA-20407")))
    {
      throw getBINoPermissionException(errCode, e); }
    // ORA-20200 joins ORA-20300 to ORA-20303 in the not-found group. Other ORA-202xx codes in the
    // table, such as ORA-20201, are not listed here and end in the generic exception.
    if ((errCode.equals("ORA-20300")) || (errCode.equals("ORA-20200")) || (errCode.equals("ORA-20301")) || (errCode.equals("ORA-20302")) || (errCode.equals("ORA-20303")))
    {
      throw getBINameNotFoundException(errCode, e); }
    if (errCode.equals("ORA-20304")) {
      throw getBINamingException(errCode, e);
    }
    // ORA-01436 and ORA-20706 are not passed on as ids. They are replaced by the ids "14680" and
    // "14681", which the table maps to bundle keys 14680 and 14681.
    if (errCode.equals("ORA-01436")) {
      throw getBINamingException("14680", e);
    }
    if (errCode.equals("ORA-20706")) {
      throw getBINamingException("14681", e);
    }
    // Resolves to the SQLException overload, whose message is the generic unknown-SQL text, with
    // the original message kept in a nested exception.
    throw getBINamingException(e, null);
  }

  /**
   * Returns the exception instead of throwing it, so the caller writes the throw. The key is an id
   * in m_errorMsgMapping; a null or unmapped key gives "<key> is not mapped to a key", for example
   * "null is not mapped to a key". Each single-key factory below repeats this lookup-then-prefix
   * pattern.
   */
  public static BINoPermissionException getBINoPermissionException(String key, Exception e)
    throws BINoPermissionException
  {
    String excMessage = "";
    String message = null;
    if (key != null) {
      message = (String)m_errorMsgMapping.get(key);
    }
    if (message == null) {
      excMessage = key + " is not mapped to a key";
    }
    else {
      excMessage = getResourceString(message);
    }
    return new BINoPermissionException(excMessage, null);
  }

  /**
   * throwException uses this for the ORA-20200 and ORA-20300 to ORA-20303 group, and e becomes the
   * cause.
   */
  public static BINameNotFoundException getBINameNotFoundException(String key, Exception e)
    throws BINameNotFoundException
  {
    String message = null;
    if (key != null) {
      message = (String)m_errorMsgMapping.get(key);
    }
    String excMessage = "";
    if (message == null) {
      excMessage = key + " is not mapped to a key";
    }
    else {
      excMessage = getResourceString(message);
    }
    return new BINameNotFoundException(excMessage, e);
  }

  /**
   * throwException uses this for ORA-20304 and for the ids substituted for ORA-01436 and
   * ORA-20706. e becomes the cause.
   */
  public static BINamingException getBINamingException(String key, Exception e)
    throws BINamingException
  {
    String message = null;
    if (key != null) {
      message = (String)m_errorMsgMapping.get(key);
    }
    String excMessage = "";
    if (message == null) {
      excMessage = key + " is not mapped to a key";
    }
    else {
      excMessage = getResourceString(message);
    }
    return new BINamingException(excMessage, e);
  }

  /**
   * Delegates with getActualValue set, so arg1 is treated as an id and translated before
   * substitution.
   */
  public static BINamingException getBINamingException(String key, String arg1, Exception excPassed)
    throws BINamingException
  {
    return getBINamingException(key, arg1, true, excPassed);
  }

  /**
   * With getActualValue, arg1 is itself an id: it is mapped, and its raw bundle text (without the
   * prefix) fills {0} of key's message. A null arg1 leaves {0} as an empty string, and an unmapped
   * arg1 fills it with "Key <arg1> is not mapped ". Without getActualValue, arg1 is substituted
   * literally. key is looked up without a null check, and Hashtable.get throws
   * NullPointerException on a null key.
   */
  public static BINamingException getBINamingException(String key, String arg1, boolean getActualValue, Exception excPassed)
    throws BINamingException
  {
    String message = null;
    Object[] value = null;
    Object[] substValues = null;
    String str1 = "";
    if (getActualValue) {
      if (arg1 != null)
        str1 = getResourceString(arg1, false, true);
    }
    else {
      str1 = arg1;
    }
    message = (String)m_errorMsgMapping.get(key);
    String excMessage = "";
    if (message == null) {
      excMessage = key + " is not mapped to a key";
    }
    else {
      value = new Object[1];
      value[0] = str1;
      excMessage = getResourceString(message, value);
    }
    return new BINamingException(excMessage, excPassed);
  }

  /**
   * args fill the placeholders of key's text by position, and a missing or unmapped key gives the
   * not-mapped text.
   */
  public static BINamingException getBINamingException(String key, Object[] args, Exception excPassed)
    throws BINamingException
  {
    String message = null;
    if (key != null) {
      message = (String)m_errorMsgMapping.get(key);
    }
    String excMessage = "";
    if (message == null) {
      excMessage = key + " is not mapped to a key";
    }
    else {
      excMessage = getResourceString(message, args);
    }
    return new BINamingException(excMessage, excPassed);
  }

  /**
   * The outer message is always the generic unknown-SQL text. The SQLException's own message
   * survives only as the message of a nested BINamingException, whose cause is excPassed.
   */
  public static BINamingException getBINamingException(SQLException e, Exception excPassed)
    throws BINamingException
  {
    String message = (String)m_errorMsgMapping.get("UNKNOWN_SQLEXCEP");
    String excMessage = "";
    if (message == null) {
      excMessage = "UNKNOWN_SQLEXCEP is not mapped to a key";
    }
    else {
      excMessage = getResourceString(message);
    }
    return new BINamingException(excMessage, new BINamingException(e.getMessage(), excPassed));
  }

  /**
   * Uses the same two-level wrapping as the SQLException overload, with the unknown-naming text as
   * the outer message.
   */
  public static BINamingException getBINamingException(NamingException e, Exception excPassed)
    throws BINamingException
  {
    String message = (String)m_errorMsgMapping.get("UNKNOWN_NAMINGEXCEP");
    String excMessage = "";
    if (message == null) {
      excMessage = "UNKNOWN_NAMINGEXCEP is not mapped to a key";
    }
    else {
      excMessage = getResourceString(message);
    }
    return new BINamingException(excMessage, new BINamingException(e.getMessage(), excPassed));
  }

  /**
   * Catch-all for other exceptions, using the unknown Java exception text. Java picks the most
   * specific overload by static type, so SQLException and NamingException arguments reach the two
   * versions above instead.
   */
  public static BINamingException getBINamingException(Exception e, Exception excPassed)
    throws BINamingException
  {
    String message = (String)m_errorMsgMapping.get("UNKNOWN_JAVAEXCEP");
    String excMessage = "";
    if (message == null) {
      excMessage = "UNKNOWN_JAVAEXCEP is not mapped to a key";
    }
    else {
      excMessage = getResourceString(message);
    }
    return new BINamingException(excMessage, new BINamingException(e.getMessage(), excPassed));
  }

  /**
   * arg1 is an id translated to its raw bundle text (empty if null) and fills {1}, while operation
   * fills {0} literally. The message key is the fixed id JDBC_OPERATION_CANT_PROCEED.
   */
  public static BICannotProceedException getBICannotProceedException(String operation, String arg1, Exception subExc)
    throws BICannotProceedException
  {
    String message = null;
    Object[] value = null;
    Object[] substValues = null;
    String str1 = "";
    if (arg1 != null) {
      str1 = getResourceString(arg1, false, true);
    }
    message = (String)m_errorMsgMapping.get("JDBC_OPERATION_CANT_PROCEED");
    String excMessage = "";
    if (message == null) {
      excMessage = "JDBC_OPERATION_CANT_PROCEED is not mapped to a key";
    }
    else {
      value = new Object[2];
      value[0] = operation;
      value[1] = str1;
      excMessage = getResourceString(message, value);
    }
    return new BICannotProceedException(excMessage, subExc);
  }

  /**
   * Here action is an id looked up in m_errorMsgMapping, and its prefixed text is used without any
   * argument substitution.
   */
  public static BICannotProceedException getBICannotProceedException(String action, Exception subExc)
    throws BICannotProceedException
  {
    String message = null;
    if (action != null) {
      message = (String)m_errorMsgMapping.get(action);
    }
    String excMessage = "";
    if (message == null) {
      excMessage = action + " is not mapped to a key";
    }
    else {
      excMessage = getResourceString(message);
    }
    return new BICannotProceedException(excMessage, subExc);
  }

  public static BICannotProceedException getBICannotProceedException(String action, Object[] args, Exception excPassed)
    throws BICannotProceedException
  {
    // With no arguments the plain version is used, so the bundle text is not parsed as a
    // MessageFormat pattern and any {n} placeholders stay literal.
    if ((args == null) || (args.length == 0)) {
      return getBICannotProceedException(action, excPassed);
    }

    String message = null;
    if (action != null) {
      message = (String)m_errorMsgMapping.get(action);
    }
    String excMessage = "";
    if (message == null) {
      excMessage = action + " is not mapped to a key";
    }
    else
    {
      excMessage = getResourceString(message, args);
    }
    return new BICannotProceedException(excMessage, excPassed);
  }

  /**
   * Uses the same mapping and not-mapped fallback as the other single-key factories, and e becomes
   * the cause.
   */
  public static BIAuthenticationException getBIAuthenticationException(String key, Exception e)
    throws BIAuthenticationException
  {
    String message = null;
    if (key != null) {
      message = (String)m_errorMsgMapping.get(key);
    }
    String excMessage = "";
    if (message == null) {
      excMessage = key + " is not mapped to a key";
    }
    else {
      excMessage = getResourceString(message);
    }
    return new BIAuthenticationException(excMessage, e);
  }

  public static BINameAlreadyBoundException getBINameAlreadyBoundException(String key, Exception excPassed)
    throws BINameAlreadyBoundException
  {
    String message = null;
    if (key != null) {
      message = (String)m_errorMsgMapping.get(key);
    }
    String excMessage = "";
    if (message == null) {
      excMessage = key + " is not mapped to a key";
    }
    else {
      excMessage = getResourceString(message);
    }
    return new BINameAlreadyBoundException(excMessage, excPassed);
  }

  public static BIInvalidNameException getBIInvalidNameException(String key, Exception excPassed)
    throws BIInvalidNameException
  {
    String message = null;
    if (key != null) {
      message = (String)m_errorMsgMapping.get(key);
    }
    String excMessage = "";
    if (message == null) {
      excMessage = key + " is not mapped to a key";
    }
    else {
      excMessage = getResourceString(message);
    }
    return new BIInvalidNameException(excMessage, excPassed);
  }

  public static BIInvalidNameException getBIInvalidNameException(String key, Object[] args, Exception excPassed)
    throws BIInvalidNameException
  {
    // An empty or null args array falls back to the plain version, so the text is not run through
    // MessageFormat.
    if ((args == null) || (args.length == 0)) {
      return getBIInvalidNameException(key, excPassed);
    }

    String message = null;
    if (key != null) {
      message = (String)m_errorMsgMapping.get(key);
    }
    String excMessage = "";
    if (message == null) {
      excMessage = key + " is not mapped to a key";
    }
    else
    {
      excMessage = getResourceString(message, args);
    }
    return new BIInvalidNameException(excMessage, excPassed);
  }

  public static BIInvalidAttributesException getBIInvalidAttributesException(String key, Exception excPassed)
    throws BIInvalidAttributesException
  {
    String message = null;
    if (key != null) {
      message = (String)m_errorMsgMapping.get(key);
    }
    String excMessage = "";
    if (message == null) {
      excMessage = key + " is not mapped to a key";
    }
    else {
      excMessage = getResourceString(message);
    }
    return new BIInvalidAttributesException(excMessage, excPassed);
  }

  /**
   * Unlike the action and name variants, there is no shortcut for empty args here: the text always
   * goes through MessageFormat with args.
   */
  public static BIInvalidAttributesException getBIInvalidAttributesException(String key, Object[] args, Exception excPassed)
    throws BIInvalidAttributesException
  {
    String message = null;
    if (key != null) {
      message = (String)m_errorMsgMapping.get(key);
    }
    String excMessage = "";
    if (message == null) {
      excMessage = key + " is not mapped to a key";
    }
    else
    {
      excMessage = getResourceString(message, args);
    }
    return new BIInvalidAttributesException(excMessage, excPassed);
  }

  public static BITimeLimitExceededException getBITimeLimitExceededException(String key, Exception excPassed)
    throws BITimeLimitExceededException
  {
    String message = null;
    if (key != null) {
      message = (String)m_errorMsgMapping.get(key);
    }
    String excMessage = "";
    if (message == null) {
      excMessage = key + " is not mapped to a key";
    }
    else {
      excMessage = getResourceString(message);
    }
    return new BITimeLimitExceededException(excMessage, excPassed);
  }

  /**
   * The id "JDBC_USER_NOT_FOUND" maps to "14735", for example, giving "BIB-14735 " plus that key's
   * text.
   */
  public static BIUserNotFoundException getBIUserNotFoundException(String key, Exception excPassed)
    throws BIUserNotFoundException
  {
    String message = null;
    if (key != null) {
      message = (String)m_errorMsgMapping.get(key);
    }
    String excMessage = "";
    if (message == null) {
      excMessage = key + " is not mapped to a key";
    }
    else {
      excMessage = getResourceString(message);
    }
    return new BIUserNotFoundException(excMessage, excPassed);
  }

  public static BIUserNotFoundException getBIUserNotFoundException(String key, Object[] args, Exception excPassed)
    throws BIUserNotFoundException
  {
    String message = null;
    if (key != null) {
      message = (String)m_errorMsgMapping.get(key);
    }
    String excMessage = "";
    if (message == null) {
      excMessage = key + " is not mapped to a key";
    }
    else
    {
      excMessage = getResourceString(message, args);
    }
    return new BIUserNotFoundException(excMessage, excPassed);
  }

  public static BICircularReferenceException getBICircularReferenceException(String key, Exception excPassed)
    throws BICircularReferenceException
  {
    String message = null;
    if (key != null) {
      message = (String)m_errorMsgMapping.get(key);
    }
    String excMessage = "";
    if (message == null) {
      excMessage = key + " is not mapped to a key";
    }
    else {
      excMessage = getResourceString(message);
    }
    return new BICircularReferenceException(excMessage, excPassed);
  }

  /**
   * The id is mapped and arg1 fills {0}; for "JDBC_OPERATION_NOT_SUPPORTED" the key is "14694".
   * The exception carries only the message, since this constructor is given no cause.
   */
  public static BIOperationNotSupportedException getBIOperationNotSupportedException(String key, String arg1)
    throws BIOperationNotSupportedException
  {
    String message = null;
    String[] value = null;
    if (key != null) {
      message = (String)m_errorMsgMapping.get(key);
    }
    String excMessage = "";
    if (message == null) {
      excMessage = key + " is not mapped to a key";
    }
    else {
      // A String[] is passed where an Object[] is expected, which selects the args overload of
      // getResourceString.
      value = new String[1];
      value[0] = arg1;
      excMessage = getResourceString(message, value);
    }
    return new BIOperationNotSupportedException(excMessage);
  }
}
