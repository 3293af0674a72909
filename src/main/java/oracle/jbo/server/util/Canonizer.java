package oracle.jbo.server.util;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.StringTokenizer;

import oracle.jbo.common.JBOClass;
import oracle.jbo.server.SQLBuilder;
import oracle.jbo.server.SQLBuilderFactory;

/**
 * Used to "canonize" various run-time artifacts so that output does not depend on the database vendor.
 * Vendor-specific exception messages, exception class names and type names are mapped through
 * transforms registered for the current database type.
 * Bind variables in WHERE clauses and values such as numbers and dates can be canonized as well.
 * <p>
 *
 * Messages (vendor-specific exception messages in this case) are canonized as follows:
 * A string and a unique canonized identifier are used to define a canonizer.
 * If a registered string matches the exception message, the canonized text is emitted,
 * otherwise the message is emitted in its entirety.
 */
public class Canonizer
{
  /**
   * Placed at the beginning of every canonized message.
   */
  public static final String CANONIZED = "$CANON";

  /**
   * JDBC-compliant formatter code for timestamp strings
   * @see Canonizer#setDateFormat
   */
  public static final int JDBC_TIMESTAMP = 42;

  /**
   * Formatter code for DD-MON-YY date strings
   * @see Canonizer#setDateFormat
   */
  public static final int ORACLE_DDMONYY = 56;

  /**
   * Holds only static state and methods, so no instances are created.
   */
  private Canonizer()
  {
  }

  /**
   * Vendor-specific exception messages are canonized as follows:
   * A unique, canonized string and a text hint is supplied.
   * When an exception occurs the text is compared against the exception message and if detected
   * is emitted in the place of the exception message.
   */
  private static MatchedHashtable s_messageTransforms = new MatchedHashtable(10);

  /**
   * Exception class names that vary by vendor can be canonized.
   * This map is used to detect the class.
   */
  private static MatchedHashtable s_classNameTransforms = new MatchedHashtable(10);

  /**
   * Unlike the other two maps, this one is keyed by the canonical type name and holds the vendor
   * name as its value, e.g. "VARCHAR2" to "VARCHAR" when the database type is DB2.
   */
  private static MatchedHashtable s_typeNameTransforms = new MatchedHashtable(10);

  /**
   * The database type is read once when the class loads. Every transform registered later is
   * filtered against it.
   */
  private static SQLBuilder s_ttSQLBuilder = SQLBuilderFactory.create();
  private static String s_dbType = s_ttSQLBuilder.getDbType();

   /**
   * Formatting code to be used with dates
   * @see Canonizer#setDateFormat
   */
  private static int s_dateFormat = Canonizer.ORACLE_DDMONYY;

  /**
   * Sets the format code to be used with dates canonized by the canonizer.
   * The default formatting value is Canonizer.ORACLE_DDMONYY.
   * @see Canonizer#getDateFormat
   */
  public static void setDateFormat(int format)
  {
    // Only the two format codes above are accepted. Any other code throws and leaves the current
    // format in place.
    if ((format != Canonizer.ORACLE_DDMONYY) && (format != Canonizer.JDBC_TIMESTAMP))
      throw new RuntimeException("unknown date format code: " + format);
    s_dateFormat = format;
  }

  /**
   * Gets the format code to be used with dates canonized by the canonizer.
   * @see Canonizer#setDateFormat
   */
  public static int getDateFormat()
  {
    return s_dateFormat;
  }

  /**
   * Maps a matching vendor-specific message to a canonized message.
   * Only pairs for the current database type are registered.
   * If no vendor transformation mapping exists for a given vendor or a mapping is empty for a
   * given message, then the vendor message is output as is.
   */
  public static void addMessageTransform(int code, String transformString, String [][] nameTransformPairs)
  {
    // Each pair is {database type, vendor text}, and pairs for other database types are skipped. A
    // pair whose length is not 2 throws, but the pairs before it stay registered.
    for (int i = 0; i < nameTransformPairs.length; i++)
    {
      if (nameTransformPairs[i].length != 2) throw new IllegalArgumentException();
      // For example, code 200 with "SQLParser missing expression or syntax error" stores
      // "$CANON-200: SQLParser missing expression or syntax error" under the vendor message.
      if (s_dbType.equals(nameTransformPairs[i][0]))
        s_messageTransforms.put(nameTransformPairs[i][1], CANONIZED + "-" + code + ": " + transformString);
    }
  }

  /**
   * Maps a vendor-specific class name to a canonized name.
   * Class names of exceptions can be mapped in this manner.
   */
  public static void addClassNameTransform(String transformString, String [][] nameTransformPairs)
  {
    for (int i = 0; i < nameTransformPairs.length; i++)
    {
      if (nameTransformPairs[i].length != 2) throw new IllegalArgumentException();
      if (s_dbType.equals(nameTransformPairs[i][0]))
        s_classNameTransforms.put(nameTransformPairs[i][1], transformString);
    }
  }

  /**
   * Maps a type name to its vendor-specific name.
   */
  public static void addTypeNameTransform(String transformString, String [][] nameTransformPairs)
  {
    for (int i = 0; i < nameTransformPairs.length; i++)
    {
      if (nameTransformPairs[i].length != 2) throw new IllegalArgumentException();
      // Stored the other way round from the message and class transforms: the canonical name is
      // the key and the vendor name is the value.
      if (s_dbType.equals(nameTransformPairs[i][0]))
        s_typeNameTransforms.put(transformString, nameTransformPairs[i][1]);
    }
  }

  /**
   * Removes all registered message transforms.
   */
  public static void removeMessageTransforms()
  {
    s_messageTransforms.clear();
  }

  /**
   * Removes all registered exception class name transforms.
   */
  public static void removeClassNameTransforms()
  {
    s_classNameTransforms.clear();
  }

  /**
   * Removes all registered type name transforms.
   */
  public static void removeTypeNameTransforms()
  {
    s_typeNameTransforms.clear();
  }

  /**
   * Returns the canonized message if a registered transform matches the message.
   * Otherwise returns the message with normalized line ends if isFallback is set,
   * or the original message.
   */
  public static String canonizeMessage(String deepMsg, boolean isFallback, boolean isBlock)
  {
    // A null message yields the text "null", never null.
    if (deepMsg == null)
    {
      return "null";
    }
    String massagedMsg = massageExceptionMsg(deepMsg);
    // Matching uses the massaged and trimmed text, so the trailing CR LF and any surrounding
    // blanks do not affect the lookup.
    String canonizedMsg = s_messageTransforms.getMatching(massagedMsg.trim(), isBlock);
    if (canonizedMsg != null) return canonizedMsg;
    // The fallback text keeps the CR LF line ends and the trailing CR LF added by
    // massageExceptionMsg.
    if (isFallback) return massagedMsg;
    return deepMsg;
  }

  /**
   * Returns the product-specific name of a type, or the type name itself if no transform is registered.
   */
  public static String productTypeName(String metatype)
  {
    String result = (String)s_typeNameTransforms.get(metatype);
    if (result == null) return metatype;
    return result;
  }

  /**
   * Figures out if an Exception actually belongs to entirely different class according to canonization rules.
   */
  public static String canonizeExceptionClassName(Exception e)
  {
    String exactClassName = e.getClass().getName();
    // Keyed by the vendor exception class name. The value is the canonical class name.
    String className      = (String)s_classNameTransforms.get(exactClassName);
    if (className == null)
    {
      // no ambiguity; class name is one we're looking for
      return exactClassName;
    }
    // potential ambiguity
    try
    {
      // The canonical name is used only when that class loads and the exception is an instance of
      // it. Otherwise, including on ClassNotFoundException, the exact class name is returned.
      if (JBOClass.forName(className).isInstance(e))
        return className;
    }
    catch (ClassNotFoundException cnfe)
    {
    }
    return exactClassName;
  }

  /**
   * Canonizes the contents of a generic WHERE clause that possesses one or more bind variables.
   * Each numbered bind variable (":" followed by digits) is replaced by "?".
   * @param sql the WHERE clause; null returns null
   */
  public static String canonizeWhereClause(String sql)
  {
    // Example: "a = :1 and b = :x" becomes "a = ? and b = :x". A colon not followed by a digit is
    // kept.
    if (sql == null) return null;
    String ret = "";
    String part = ":";
    int partLen = part.length();
    int idx = sql.indexOf(part);
    while (idx >= 0)
    {
      ret += sql.substring(0, idx);
      sql = sql.substring(idx);
      int len = sql.length();
      if (len > partLen)
      {
        // The loop runs up to i == len so that digits reaching the end of the text, as in ":12",
        // still become "?".
        for (int i = partLen; i <= len; i++)
        {
          if (i < len && Character.isDigit(sql.charAt(i)))
            continue;
          sql = sql.substring(i);
          if (i > partLen)
            ret += "?";
          else
            ret += part;
          break;
        }
      }
      else
      {
        // A colon as the last character is copied as is.
        ret += part;
        sql = sql.substring(partLen);
      }
      idx = sql.indexOf(':');
    }
    ret += sql;
    return ret;
  }

  /**
   * Renders a value as text that does not depend on the database vendor. BigDecimal numbers are
   * set to scale 0 or 2 where that loses no digits, dates follow the current date format, and text
   * that parses as a timestamp or date is reformatted. A null value yields "null".
   */
  public static String canonizeString(Object o)
  {
    if (o == null) return "null";
    if (o instanceof BigDecimal)
    {
      BigDecimal bd = (BigDecimal)o;
      String out;
      try
      {
        // setScale without a rounding mode throws when digits would be lost, so scale 0 is tried,
        // then scale 2, then the value is kept as is. Examples: 5.00 gives "5", 1.5 gives "1.50",
        // 5.125 gives "5.125".
        out = bd.setScale(0).toString();
      }
      catch (java.lang.ArithmeticException ae)
      {
        try
        {
          out = bd.setScale(2).toString();
        }
        catch (java.lang.ArithmeticException ee)
        {
          out = bd.toString();
        }
      }
      return out;
    }
    else if (o instanceof java.sql.Timestamp)
    {
      String out;
      // DD-MON-YY drops the time and uppercases the month abbreviation of the default locale, e.g.
      // "07-MAR-01" in English.
      if (s_dateFormat == ORACLE_DDMONYY)
        out = (new SimpleDateFormat("dd-MMM-yy").format(new java.sql.Date(((java.sql.Timestamp)o).getTime()))).toUpperCase();
      else
        out = o.toString();
      return out;
    }
    else if (o instanceof java.sql.Date)
    {
      String out;
      // In JDBC_TIMESTAMP form a java.sql.Date gains a time part, e.g. "2001-03-07 00:00:00.0" for
      // a date at local midnight.
      if (s_dateFormat == ORACLE_DDMONYY)
        out = (new SimpleDateFormat("dd-MMM-yy").format((java.sql.Date)o)).toUpperCase();
      else if (s_dateFormat == JDBC_TIMESTAMP)
        out = new java.sql.Timestamp(((java.sql.Date)o).getTime()).toString();
      else
        out = o.toString();
      return out;
    }
    else if (o.getClass().getName().equals("oracle.sql.REF")) // can't touch
    {
      return "oracle.sql.REF";
    }
    else if (o instanceof String)
    {
      // strings of the form ddd-ddd-dddd are returned unchanged
      if (((String)o).length() >= 7 && Character.isDigit(((String)o).charAt(0)) && Character.isDigit(((String)o).charAt(((String)o).length()-1)))
      {
        // StringTokenizer skips empty tokens, so repeated dashes count as one separator.
        StringTokenizer dot = new StringTokenizer((String)o, "-");
        if (dot.countTokens() == 3)
        {
          boolean notADate = false;
          String part1 = dot.nextToken();
          if (part1.length() == 3)
          {
            for (int i = 0; i < 3; i++)
            {
              if (!Character.isDigit(part1.charAt(i)))
              {
                notADate = true;
                break;
              }
            }
          }
          else
            notADate = true;
          if (!notADate)
          {
            String part2 = dot.nextToken();
           if (part2.length() == 3)
            {
              for (int i = 0; i < 3; i++)
              {
                if (!Character.isDigit(part2.charAt(i)))
                {
                  notADate = true;
                  break;
                }
              }
            }
          }
          else
            notADate = true;
          if (!notADate)
          {
            String part3 = dot.nextToken();
            if (part3.length() == 4)
            {
              for (int i = 0; i < 4; i++)
              {
                if (!Character.isDigit(part3.charAt(i)))
                {
                  notADate = true;
                  break;
                }
              }
            }
            if (!notADate) return (String)o;
          }
        }
      }
    }
    // attempt to parse as timestamp first because of the extra precision
    java.sql.Timestamp ts;
    try
    {
      // This applies to the toString of any value that reached here, not only to strings.
      // Timestamp.valueOf needs a time part, so a plain "yyyy-mm-dd" throws and is tried as a date
      // below.
      ts = java.sql.Timestamp.valueOf(o.toString());
      String out;
      if (s_dateFormat == ORACLE_DDMONYY)
        out = (new SimpleDateFormat("dd-MMM-yy").format(new java.sql.Date(ts.getTime()))).toUpperCase();
      else
        out = ts.toString();
      return out;
    }
    catch (IllegalArgumentException e)
    {
      try
      {
        java.sql.Date d = java.sql.Date.valueOf(o.toString());
        String out;
        // Text dates stay date-only in JDBC_TIMESTAMP form, e.g. "2001-3-7" becomes "2001-03-07".
        if (s_dateFormat == ORACLE_DDMONYY)
          out = (new SimpleDateFormat("dd-MMM-yy").format(d)).toUpperCase();
        else if (s_dateFormat == JDBC_TIMESTAMP)
          out = (new SimpleDateFormat("yyyy-MM-dd").format(d)).toUpperCase();
        else
          out = d.toString();
        return out;
      }
      catch (IllegalArgumentException ee)
      {
      }
    }
    // Values that parse as neither a timestamp nor a date come back as their toString.
    return o.toString();
  }

  /**
   * Converts an exception message from a type that can vary with platform to a specific one that not vary.
   * Removes any CR, turns each LF into CR LF and ends the result with a single CR LF.
   * @param s The exception message, which might include newline and cr characters in any order and number of repetitions.
   */
  public static String massageExceptionMsg(String s)
  {
    if (s == null) return null;
    int len = s.length();
    String out = "";
    // Only one trailing LF and then one trailing CR are dropped, so "a\n\n" gives "a\r\n\r\n". An
    // empty message gives "\r\n".
    if (len > 0 && s.charAt(len - 1) == '\n') len--;
    if (len > 0 && s.charAt(len - 1) == '\r') len--;
    for (int i = 0; i < len; i++)
    {
      char l = s.charAt(i);
      // Line ends made of a CR alone disappear: "a\rb" gives "ab\r\n".
      if (l == '\n')
      {
        out += "\r\n";
      }
      else if (l != '\r')
      {
        out += l;
      }
    }
    return out + "\r\n";
  }

  /**
   * Registers the standard message, exception class name and type name transforms.
  */
  public static void addStandardCanonizers()
  {
    // JDBC special

    Canonizer.addMessageTransform
      (100,
       "JBO-27120 or 27122 error during statement preparation or execution. ",
       new String [][]
         {
           {"Oracle", "JBO-27120: SQL error during query execution."},
           {"OLite",  "JBO-27120: SQL error during query execution."},
           {"OLite",  "JBO-27122: SQL error during statement preparation."},
           {"DB2",    "JBO-27120: SQL error during query execution."},
         }
      );

    // canonizes SQL syntax errors
    Canonizer.addMessageTransform
      (200,
       "SQLParser missing expression or syntax error",
       new String [][]
         {
           {"Oracle", "ORA-00900: invalid SQL statement"},
           {"Oracle", "ORA-00903: invalid table name"},
           {"Oracle", "ORA-00923: FROM keyword not found where expected"},
           {"Oracle", "ORA-00936: missing expression"},
           {"Oracle", "ORA-00920: invalid relational operator"},
           {"Oracle", "ORA-00933: SQL command not properly ended"},
           {"OLite",  "[POL-5228] syntax error"},
           {"DB2",    "[IBM][CLI Driver][DB2/NT] SQL0104N  An unexpected token"},
           {"DB2",    "[IBM][CLI Driver][DB2/NT] SQL0198N  The statement string of the PREPARE or EXECUTE IMMEDIATE statement is blank or empty"}
         }
      );

    // canonizes SQL column errors
    Canonizer.addMessageTransform
      (300,
       "SQLParser column problem",
       new String [][]
         {
           {"Oracle", "ORA-00904: "},
           {"OLite",  "[POL-5205] column not found"},
           {"DB2",    "[IBM][CLI Driver][DB2/NT] SQL0206N"},
         }
       );


    // canonizes SQL view table errors
    Canonizer.addMessageTransform
      (400,
       "SQLParser table or view not found",
       new String [][]
         {
           {"Oracle", "ORA-00942: table or view does not exist"},
           {"OLite",  "[POL-5130] table or view not found"},
           {"DB2",    "[IBM][CLI Driver][DB2/NT] SQL0204N"},
         }
      );

    // canonize parent/child relationship errors
    Canonizer.addMessageTransform
      (500,
       "Constraint violation -- Cannot delete parent or update parent's PK because of parent/child constraint",
       new String [][]
         {
           {"Oracle", "ORA-02292: integrity constraint"},
           {"DB2",    "[IBM][CLI Driver][DB2/NT] SQL0532N  A parent row cannot be deleted because the relationship"},
           {"DB2",    "[IBM][CLI Driver][DB2/NT] SQL0531N  The parent key in a parent row of relationship"},
         }
      );

    // can't assign null to a not-null type
    Canonizer.addMessageTransform
      (600,
       "NOT NULL violation",
       new String [][]
         {
           {"Oracle", "ORA-01400: cannot insert NULL into"},
           {"DB2",    "[IBM][CLI Driver][DB2/NT] SQL0407N  Assignment of a NULL value to a NOT NULL column"},
         }
      );

    // canonizes insufficient role message
    Canonizer.addMessageTransform
      (700,
       "insufficient privileges",
       new String [][]
         {
           {"Oracle", "ORA-01031: insufficient privileges"},
           {"Oracle", "ORA-01779: cannot modify a column which maps to a non key-preserved table"}
         }
      );


    // class names
    Canonizer.addClassNameTransform
      ("java.sql.SQLException",
        new String [][]
          {
            {"Oracle", "oracle.jdbc.driver.OracleSQLException"},
            {"DB2",    "COM.ibm.db2.jdbc.DB2Exception"},
          }
      );

    // typenames

    // VARCHAR2 maps to VARCHAR on DB2
    Canonizer.addTypeNameTransform
      ("VARCHAR2",
        new String [][]
          {
            {"DB2",    "VARCHAR"},
          }
      );

  }


}
