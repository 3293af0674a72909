/*
 * Holds a process-wide table of type-map entries and answers lookups between their forms. Each
 * entry ties a column type (optionally schema-qualified), a Java class name, an SQL type name, a
 * numeric SQL type id, a default size and a type group. populateEntries loads once, under s_Lock,
 * the class named by its argument or the PN_SQLTYPEMAP property. Any JboTypeMap built while the
 * table is not yet marked populated appends itself to s_MapList through init. Every lookup first
 * ensures population, then scans s_MapList linearly and takes the first match. The loaded object
 * also supplies value conversions when it is a JboTypeMapEntries.
 */
package oracle.jbo.common;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.HashMap;
import com.sun.java.util.collections.Iterator;

import oracle.jbo.CustomClassNotFoundException;
import oracle.jbo.JboException;
import oracle.jbo.domain.DataCreationException;

public class JboTypeMap
{
  public static final String ARRAY = "Array";

  String mColumnSchema;
  String mColumnType;
  String mJavaType;
  String mSQLType;
  String mAttrType;
  String mSize;
  byte mTypeGroup;
  int mSQLTypeId;
  /**
   * Replaced by a fresh list on each load and by setMapList; scanned in insertion order, so the
   * earliest matching entry wins every lookup.
   */
  static ArrayList s_MapList = new ArrayList(1);
  /**
   * Once true, populateEntries returns without locking and init stops adding new instances to
   * s_MapList.
   */
  static boolean s_IsPopulated = false;
  static Object s_Lock = new JboTypeMapLock();
  /**
   * The instance created from the type-map class name; conversions go through it only when
   * is_FirstMapJboTypeMapEntry is true.
   */
  static Object s_FirstMap = null;
  static boolean is_FirstMapJboTypeMapEntry = false; // Is s_FirstMap type
                                                     // JboTypeMapEntries

  public static byte DEFAULT = 0;
  /**
   * Group codes stored in mTypeGroup and tested by isNumericType, isCharType and isDateType;
   * DEFAULT means no group.
   */
  public static byte CHAR = 1;
  public static byte NUMBER = 2;
  public static byte DATE = 3;

/**
 * Clears the flag while holding the lock, so the reload builds a new s_MapList and collects the
 * entries created during it.
 */
public static void repopulateEntries(String typeMapDef)
  {
    synchronized (s_Lock)
    {
      s_IsPopulated = false;
      populateEntries(typeMapDef);
    }
  }

  public static ArrayList getMapList()
  {
    return s_MapList;
  }

/**
 * Marks the table populated without loading any class, so s_FirstMap keeps its earlier value; if
 * nothing was loaded before, it stays null and convertValue returns null.
 */
public static void setMapList(ArrayList l)
  {
    synchronized (s_Lock)
    {
      JboTypeMap.s_MapList = l;
      s_IsPopulated = true;
    }
  }

  public static void populateEntries()
  {
    populateEntries(null);
  }

  public static void populateEntries(String typeMapDef)
  {
    // Unlocked fast path; the flag is checked again inside the lock so only one thread performs
    // the load.
    if (s_IsPopulated)
    {
      return;
    }
    synchronized (s_Lock)
    {
      if (!s_IsPopulated)
      {
        // An explicit argument wins over the property, and an empty property value is ignored.
        if (typeMapDef == null)
        {
          String lValue = PropertyMetadata.PN_SQLTYPEMAP.getProperty();
          if (lValue != null && lValue.length() > 0)
          {
            typeMapDef = lValue;
          }
        }
        // The list is created before the map class is instantiated, so entries built during
        // newInstance land in it. Null, empty or "Oracle" selects OracleTypeMapEntries; "Java" and
        // "OLite" both select JavaTypeMapEntries; anything else is used as a class name.
        s_MapList = new ArrayList(10);

        // Use one of the BC4J standard class-names for the map definition,
        // or you can provide your own, which will be accessed by reflection.
        if (typeMapDef == null || typeMapDef.length() == 0 ||
            typeMapDef.equals("Oracle"))
          typeMapDef = "oracle.jbo.common.OracleTypeMapEntries";
        else if (typeMapDef.equals("Java"))
          typeMapDef = "oracle.jbo.common.JavaTypeMapEntries";
        else if (typeMapDef.equals("OLite"))
          typeMapDef = "oracle.jbo.common.JavaTypeMapEntries";
        try
        {
          if (Diagnostic.isOn())
          {
            Diagnostic.println("Loading Typemap entries from "+typeMapDef);
          }
          // Any failure here is wrapped in CustomClassNotFoundException and leaves s_IsPopulated
          // false, so the next call tries the load again with a new list.
          s_FirstMap = JBOClass.forName(typeMapDef).newInstance();
          is_FirstMapJboTypeMapEntry =
                  JboTypeMapEntries.class.isInstance(s_FirstMap);
        }
        catch (Exception ex)
        {
          Diagnostic.printStackTrace(ex);
          throw new CustomClassNotFoundException(typeMapDef,
                                                 ex);
        }
        // Set only after instantiation finishes; JboTypeMap objects created from now on are not
        // added to the table.
        s_IsPopulated = true;
      }
    }
  }

  /**
   * Uses the first entry with this SQL type id; an id missing from the map gives false.
   */
  public static boolean isNumericType(int sqlTypeID)
  {
    populateEntries();

    JboTypeMap rcd = findBySQLTypeId(sqlTypeID);

    if (rcd != null)
    {
      return (rcd.mTypeGroup == NUMBER ? true : false);
    }

    // Assume not numeric if not found
    return false;
  }

  // Check if column type is Character
  public static boolean isCharType(int sqlTypeID)
  {
    populateEntries();

    JboTypeMap rcd = findBySQLTypeId(sqlTypeID);

    // An id missing from the map gives false before the fallback below. An entry with group
    // DEFAULT and id 12 still returns true through that fallback.
    if (rcd == null)
    {
      return false;
    }
    if (rcd.mTypeGroup == CHAR)
    {
      return true;
    }
    else
    {
      // fall back to the SQL type id for entries that have no
      // character type group set
      int sqlTypeId = rcd.getSQLTypeId();
      return (sqlTypeId == 1 || sqlTypeId == 12);
    }
  }

  // Check if column type is Date
  public static boolean isDateType(int sqlTypeID)
  {
    populateEntries();

    JboTypeMap rcd = findBySQLTypeId(sqlTypeID);

    if (rcd != null)
    {
      return (rcd.mTypeGroup == DATE ? true : false);
    }

    // Assume not a date if not found
    return false;
  }

  public JboTypeMap(String ct, String jt, String st, int sti, String csize,
                    byte typegroup)
  {
    // The entry gets added to the list only when not populated yet.
    init(ct, jt, st, sti, csize, typegroup);
  }


  /**
   * isNumeric gives NUMBER; otherwise a non-null size gives CHAR and a null size gives DEFAULT.
   */
  public JboTypeMap(String ct, String jt, String st, int sti, String csize,
                    boolean isNumeric)
  {
    // The entry gets added to the list only when not populated yet.
    init(ct, jt, st, sti, csize, isNumeric ? NUMBER : csize != null ? CHAR :
         DEFAULT);
  }

  /**
   * A non-null size makes the entry CHAR; otherwise it is DEFAULT.
   */
  public JboTypeMap(String ct, String jt, String st, int sti, String csize)
  {
    // The entry gets added to the list only when not populated yet.
    init(ct, jt, st, sti, csize, csize != null ? CHAR : DEFAULT);
  }

  /**
   * Splits ct at its first dot: "SYS.XMLTYPE" gives schema "SYS" and type "XMLTYPE", while a null
   * or dotless ct leaves the schema null. The lock keeps appends from interleaving with a load.
   * Instances made after loading, such as findBySQLType's placeholder, stay out of the table.
   */
  void init(String ct, String jt, String st, int sti, String csize,
            byte typegroup)
  {
    synchronized (s_Lock)
    {
      int splitPoint = -1;
      if (ct != null)
        splitPoint = ct.indexOf('.');
      if (splitPoint >= 0)
      {
        mColumnSchema = ct.substring(0, splitPoint);
        mColumnType = ct.substring(splitPoint + 1);
      }
      else
      {
        mColumnSchema = null;
        mColumnType = ct;
      }

      mSQLType = st;
      mJavaType = jt;
      mSQLTypeId = sti;
      mSize = csize;
      mTypeGroup = typegroup;

      if (!s_IsPopulated)
        s_MapList.add(this);
    }
  }

  /**
   * Always throws JboException with message 25024, so this signature never yields an entry.
   */
  public JboTypeMap(String ct, String jt, String st, String csize, int sti, 
                    String attrt)
  {
    throw new JboException(oracle.jbo.CSMessageBundle.class, 
                           "25024", 
                           new Object[] { "JboTypeMap(Constructor)" });

  }

  /**
   * Lazily caches the text after the last dot of the Java type: "java.math.BigDecimal" gives
   * "BigDecimal". An entry with no Java type stays null.
   */
  public String getAttrType()
  {
    if (mAttrType == null && mJavaType != null)
    {      // Set AttrType to last component of JavaType 
      int splitPoint = mJavaType.lastIndexOf('.');
      if (splitPoint > -1)
        mAttrType = mJavaType.substring(splitPoint + 1);
      else
        mAttrType = mJavaType;
    }
    return mAttrType;
  }

  /**
   * Rejoins schema and type with a dot, reversing the split done in init.
   */
  String getColumnTypeBase()
  {
    if (mColumnSchema != null)
    {
      return new StringBuffer(mColumnSchema).append('.').append(mColumnType).
      toString();
    }
    else
    {
      return mColumnType;
    }
  }

  public String getSQLType()
  {
    return mSQLType;
  }

  public String getJavaType()
  {
    return mJavaType;
  }

  public int getSQLTypeId()
  {
    return mSQLTypeId;
  }

  public String getSize()
  {
    return mSize;
  }

  /**
   * The size is appended with no separator: type "X" with size "(10)" gives "X(10)".
   */
  public String getColumnType()
  {
    String t = getColumnTypeBase();

    if (mSize != null)
      t += mSize;
    return t;
  }

  /**
   * Splits name the same way init splits ct. An entry without a schema compares only the type
   * part, so "S.T" matches an unqualified entry "T". An entry with a schema needs both parts
   * equal. The comparison is case-sensitive, and a null name throws NullPointerException.
   */
  public boolean matchColumnType(String name)
  {
    String schema = null;
    int splitPoint = -1;
    if (name != null)
      splitPoint = name.indexOf('.');
    if (splitPoint >= 0)
    {
      schema = name.substring(0, splitPoint);
      name = name.substring(splitPoint + 1);
    }

    if (mColumnSchema == null)
    {
      return name.equals(mColumnType);
    }
    else
    {
      return mColumnSchema.equals(schema) && name.equals(mColumnType);
    }
  }

  // ---    Finds an entry by AttrType
  private static JboTypeMap findByAttrType(String pLookupValue)
  {
    // Populate in case not done already. 
    populateEntries();

    // The lookup is the receiver of equals, so a null attribute type throws NullPointerException;
    // entries whose attribute type is null never match.
    for (int i = 0; i < s_MapList.size(); i++)
    {
      JboTypeMap currentRecord = (JboTypeMap)s_MapList.get(i);
      if (pLookupValue.equals(currentRecord.getAttrType()))
      {
        return currentRecord;
      }
    }

    return null;
  }

  // ---    Finds an entry by ColumnType
  public static JboTypeMap findByColumnType(String pLookupValue)
  {
    // Populate in case not done already. 
    populateEntries();

    // strip off size
    if (pLookupValue != null)
    {
      // Drops everything from the first '(' and upper-cases the rest: "varchar2(30)" becomes
      // "VARCHAR2". A null lookup skips everything and returns null.
      int p = pLookupValue.indexOf('(');
      if (p >= 0)
      {
        pLookupValue = pLookupValue.substring(0, p);
      }

      pLookupValue = pLookupValue.toUpperCase();

      for (int i = 0; i < s_MapList.size(); i++)
      {
        JboTypeMap currentRecord = (JboTypeMap)s_MapList.get(i);
        if (currentRecord.matchColumnType(pLookupValue))
        {
          return currentRecord;
        }
      }

      // If schema is specified but no map then
      // Check the map again without the Schema included
      int schemaname = pLookupValue.indexOf('.');
      // Retries with only the text after the first dot; a dot at position 0 skips this retry.
      if (schemaname > 0)
      {
        pLookupValue = pLookupValue.substring(schemaname + 1);
        for (int i = 0; i < s_MapList.size(); i++)
        {
          JboTypeMap currentRecord = (JboTypeMap)s_MapList.get(i);
          if (currentRecord.matchColumnType(pLookupValue))
          {
            return currentRecord;
          }
        }
      }
    }
    return null;
  }

  // ---    Finds an entry by SQLType
  private static JboTypeMap findBySQLType(String pLookupValue)
  {
    // Populate in case not done already. 
    populateEntries();
    JboTypeMap aMRQueryCol = null;
    // Entries are compared exactly against the upper-cased lookup, so an SQL type stored in lower
    // case is never found; a null lookup throws NullPointerException.
    String upperValue = pLookupValue.toUpperCase();
    for (int i = 0; i < s_MapList.size(); i++)
    {
      aMRQueryCol = (JboTypeMap)s_MapList.get(i);
      if (upperValue.equals(aMRQueryCol.getSQLType()))
      {
        return aMRQueryCol;
      }
    }
    // Not in the map? return fake record 
    // Needs pass-thru of input type, could be anything.

    boolean special = false;
    // With no match, a placeholder is built that uses the lookup in its original case as both
    // column and SQL type, with id 0 and group DEFAULT. Because population has finished, init does
    // not add it to s_MapList.
    return new JboTypeMap(pLookupValue, null, pLookupValue, 0, null, special);
  }

  // ---    Finds an entry by JavaType
  private static JboTypeMap findByJavaType(String pLookupValue)
  {
    // Populate in case not done already. 
    populateEntries();
    // Exact, case-sensitive match on the full class name; a null lookup returns null.
    if (pLookupValue != null)
    {
      JboTypeMap aMRQueryCol = null;
      for (int i = 0; i < s_MapList.size(); i++)
      {
        aMRQueryCol = (JboTypeMap)s_MapList.get(i);
        if (pLookupValue.equals(aMRQueryCol.getJavaType()))
        {
          return aMRQueryCol;
        }
      }
    }
    return null;
  }

  // ---    Finds an entry by SQLTypeId
  private static JboTypeMap findBySQLTypeId(int pLookupValue)
  {
    // Populate in case not done already. 
    populateEntries();

    // When several entries share an id, the first one in the list wins.
    for (int i = 0; i < s_MapList.size(); i++)
    {
      JboTypeMap currentRecord = (JboTypeMap)s_MapList.get(i);
      if (pLookupValue == currentRecord.getSQLTypeId())
      {
        return currentRecord;
      }
    }

    return null;
  }

  public static String columnTypeToAttrType(String pColumnType)
  {
    populateEntries();

    JboTypeMap q = findByColumnType(pColumnType);
    return (q == null) ? null : q.getAttrType();
  }

  public static String columnTypeToJavaType(String pColumnType)
  {
    populateEntries();

    JboTypeMap q = findByColumnType(pColumnType);
    return (q == null) ? null : q.getJavaType();
  }

  public static String columnTypeToSQLType(String pColumnType)
  {
    populateEntries();

    // Any type starting with "REF " and followed by more text is looked up as plain "REF": "REF
    // SCOTT.ADDR_T" becomes "REF". The test is case-sensitive, and a null argument throws
    // NullPointerException here, unlike columnTypeToJavaType.
    if (pColumnType.startsWith("REF ") && pColumnType.length() > 4)
      pColumnType = "REF";       // A very specialized case for Oracle Object Types.

    JboTypeMap q = findByColumnType(pColumnType);
    return (q == null) ? null : q.getSQLType();
  }

  public static int columnTypeToSQLTypeId(String pColumnType, int errCode)
  {
    populateEntries();

    if (pColumnType.startsWith("REF ") && pColumnType.length() > 4)
      pColumnType = "REF";             // A very specialized case for Oracle Object Types.

    JboTypeMap q = findByColumnType(pColumnType);
    // errCode is the caller's own marker for an unmapped column type.
    return (q == null) ? errCode : q.getSQLTypeId();
  }

  public static String getDefaultColumnLength(String pColumnType)
  {
    // the column data type may not be in the type map
    populateEntries();

    JboTypeMap q = findByColumnType(pColumnType);

    return (q == null) ? null : q.getSize();
  }

  public static String sqlTypeToColumnTypeBase(String pSQLType)
  {
    populateEntries();

    // An unmapped SQL type comes back as the placeholder's column type, the input in its original
    // case.
    JboTypeMap q = findBySQLType(pSQLType);
    return (q == null) ? pSQLType : q.getColumnTypeBase();
  }

  public static int sqlTypeToSQLTypeId(String pSQLType)
  {
    populateEntries();

    JboTypeMap q = findBySQLType(pSQLType);

    // An unmapped SQL type yields the placeholder's id, 0.
    return (q == null) ? 0 : q.getSQLTypeId();
  }

  public static String attrTypeToColumnType(String pAttrType)
  {
    populateEntries();

    // Unmapped attribute types give null here, while attrTypeToJavaType and attrTypeToSQLType
    // return the input unchanged.
    JboTypeMap q = findByAttrType(pAttrType);
    return (q == null) ? null : q.getColumnType();
  }

  public static String attrTypeToJavaType(String pAttrType)
  {
    populateEntries();

    JboTypeMap q = findByAttrType(pAttrType);
    return (q == null) ? pAttrType : q.getJavaType();
  }

  public static String attrTypeToSQLType(String pAttrType)
  {
    populateEntries();

    JboTypeMap q = findByAttrType(pAttrType);
    return (q == null) ? pAttrType : q.getSQLType();
  }

  public static String javaTypeToAttrType(String pJavaType)
  {
    populateEntries();

    JboTypeMap q = findByJavaType(pJavaType);
    // Unmapped Java types come back unchanged here and in javaTypeToColumnType.
    return (q == null) ? pJavaType : q.getAttrType();
  }

  public static String javaTypeToColumnType(String pJavaType)
  {
    populateEntries();

    JboTypeMap q = findByJavaType(pJavaType);
    return (q == null) ? pJavaType : q.getColumnType();
  }

  public static String javaTypeToSQLType(String pJavaType)
  {
    // findByJavaType populates the entries itself.
    // Returns null rather than the input when no SQL type is mapped.
    JboTypeMap q = findByJavaType(pJavaType);
    return (q == null) ? null : q.getSQLType();
  }

  public static int javaTypeToSQLTypeId(String pJavaType)
  {
    // findByJavaType populates the entries itself.
    JboTypeMap q = findByJavaType(pJavaType);
    // Unmapped or null Java types give 0.
    return (q == null) ? 0 : q.getSQLTypeId();
  }

  public static String sqlTypeIdToSQLType(int pSQLTypeId)
  {
    populateEntries();

    JboTypeMap q = findBySQLTypeId(pSQLTypeId);
    return (q == null) ? null : q.getSQLType();
  }

  /**
  * @return String[] Returns a sorted array of the distinct attribute type strings
  **/
  public static String[] getAttrTypesForDisplay()
  {
    populateEntries();

    // Using the attribute types as map keys removes duplicates before sorting.
    HashMap strMap = new HashMap(s_MapList.size());
    for (int i = 0; i < s_MapList.size(); i++)
    {
      JboTypeMap currentMap = (JboTypeMap)s_MapList.get(i);
      String attrType = currentMap.getAttrType();
      strMap.put(attrType, attrType);
    }
    String[] retArray = new String[strMap.size()];
    Iterator it = strMap.keySet().iterator();
    int count = 0;
    while (it.hasNext())
    {
      retArray[count++] = (String)it.next();
    }
    return SortStringArray(retArray);
  }

  /**
   * Insertion sort by String.compareTo: each string is inserted before the first element it is
   * less than, or appended after the last. ["b","a","c"] becomes [b], then [a,b], then [a,b,c].
   * Equal strings go after their match.
   */
  static String[] SortStringArray(String[] pStrArray)
  {
    populateEntries();

    ArrayList sortedArrList = new ArrayList(pStrArray.length);
    sortedArrList.add(pStrArray[0]);
    int inserted = -1;
    for (int i = 1; i < pStrArray.length; i++)
    {
      String currentStr = pStrArray[i];
      for (int j = 0; j < sortedArrList.size(); j++)
      {
        if (currentStr.compareTo((String)sortedArrList.get(j)) < 0)
        {
          sortedArrList.add(j, currentStr);
          break;
        }
        else if (j == sortedArrList.size() - 1)
        {
          sortedArrList.add(currentStr);
          break;
        }
      }
    }
    // Sorted...
    return (String[])sortedArrList.toArray(new String[sortedArrList.size()]);
  }
  
  public static void populateConversion(HashMap conversions)
  {
    populateEntries();
    // Does nothing when the loaded object is not a JboTypeMapEntries.
    if (is_FirstMapJboTypeMapEntry)
    {
      ((JboTypeMapEntries)s_FirstMap).populateConversion(conversions);
    }
  }
  
  public static Object convertValue(Class from, Class to, Object value, int conversionCode)
  {
    populateEntries();
    if (s_FirstMap != null)
    {
      // The one-element array lets the entries object replace the value in place.
      Object[] toConvert = {value};
      if (is_FirstMapJboTypeMapEntry)
      {
        // A refused conversion throws DataCreationException 25041 naming both classes and the
        // code.
        if (!((JboTypeMapEntries)s_FirstMap).convertValue(from, to, toConvert, conversionCode))
        {
          throw new DataCreationException(oracle.jbo.CSMessageBundle.class, 
                                                "25041", new Object[]{from.getName(), 
                                                                                                               to.getName(), 
                                                                                                               new Integer(conversionCode)}, null);
        }
      }
      // When the loaded object is not a JboTypeMapEntries, the value is returned unchanged.
      return toConvert[0];
    }
    else
    {
      return null;
    }
  }
}
