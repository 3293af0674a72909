package oracle.jbo.common;

import java.sql.Types;

/**
 * The type map of databases reached through a plain JDBC driver (jbo.TypeMapEntries=Java, the map
 * of the SQL92 builder): each SQL type maps to the Java class that JDBC hands for it; large objects
 * map to the LOB domains, which read the whole value and bind it as text or bytes.
 */
public class JavaTypeMapEntries extends JboTypeMapEntries
{
  /**
   * Nothing here keeps the new JboTypeMap objects; constructing each entry is what adds it to the
   * map. VendorType is the column type name a driver reports. Several vendor names share one
   * SqlDataType; for example, CHARACTER VARYING and VARCHAR both give VARCHAR and Types.VARCHAR.
   */
  public JavaTypeMapEntries()
  {
    //                 VendorType  JavaType               SqlDataType    TypeValue      Extensions  TypeDescriptors
    new JboTypeMap("VARCHAR",     "java.lang.String",      "VARCHAR",     Types.VARCHAR,     "(255)", JboTypeMap.CHAR);
    // Only VARCHAR and CHAR carry a default size in Extensions, (255) and (32); every other type
    // has null.
    new JboTypeMap("CHAR",        "java.lang.String",      "CHAR",        Types.CHAR,        "(32)",  JboTypeMap.CHAR);
    // The SQL standard's names, which drivers such as H2's report as the column type names.
    new JboTypeMap("CHARACTER VARYING", "java.lang.String", "VARCHAR",   Types.VARCHAR,     "(255)", JboTypeMap.CHAR);
    new JboTypeMap("CHARACTER",   "java.lang.String",      "CHAR",        Types.CHAR,        "(32)",  JboTypeMap.CHAR);
    new JboTypeMap("LONGVARCHAR", "java.lang.String",      "LONGVARCHAR", Types.LONGVARCHAR, null,    JboTypeMap.CHAR);
    new JboTypeMap("NUMERIC",     "java.math.BigDecimal",  "NUMERIC",     Types.NUMERIC,     null,    JboTypeMap.NUMBER);
    new JboTypeMap("DECIMAL",     "java.math.BigDecimal",  "DECIMAL",     Types.DECIMAL,     null,    JboTypeMap.NUMBER);
    new JboTypeMap("INTEGER",     "java.lang.Integer",     "INTEGER",     Types.INTEGER,     null,    JboTypeMap.NUMBER);
    new JboTypeMap("SMALLINT",    "java.lang.Short",       "SMALLINT",    Types.SMALLINT,    null,    JboTypeMap.NUMBER);
    new JboTypeMap("TINYINT",     "java.lang.Byte",        "TINYINT",     Types.TINYINT,     null,    JboTypeMap.NUMBER);
    new JboTypeMap("BIGINT",      "java.lang.Long",        "BIGINT",      Types.BIGINT,      null,    JboTypeMap.NUMBER);
    new JboTypeMap("REAL",        "java.lang.Float",       "REAL",        Types.REAL,        null,    JboTypeMap.NUMBER);
    // JDBC's FLOAT is double precision, so it maps to Double; REAL is the single-precision type
    // and maps to Float.
    new JboTypeMap("FLOAT",       "java.lang.Double",      "FLOAT",       Types.FLOAT,       null,    JboTypeMap.NUMBER);
    new JboTypeMap("DOUBLE",      "java.lang.Double",      "DOUBLE",      Types.DOUBLE,      null,    JboTypeMap.NUMBER);
    new JboTypeMap("DOUBLE PRECISION", "java.lang.Double", "DOUBLE",      Types.DOUBLE,      null,    JboTypeMap.NUMBER);
    // BIT and BOOLEAN both give Boolean and carry the CHAR descriptor, not NUMBER.
    new JboTypeMap("BIT",         "java.lang.Boolean",     "BIT",         Types.BIT,         null,    JboTypeMap.CHAR);
    new JboTypeMap("BOOLEAN",     "java.lang.Boolean",     "BOOLEAN",     Types.BOOLEAN,     null,    JboTypeMap.CHAR);
    new JboTypeMap("DATE",        "java.sql.Date",         "DATE",        Types.DATE,        null,    JboTypeMap.DATE);
    new JboTypeMap("TIME",        "java.sql.Time",         "TIME",        Types.TIME,        null,    JboTypeMap.DATE);
    new JboTypeMap("TIMESTAMP",   "java.sql.Timestamp",    "TIMESTAMP",   Types.TIMESTAMP,   null,    JboTypeMap.DATE);
    // "[B" is the class name of byte[]. The binary types, BLOB, ARRAY and OTHER have no type
    // descriptor.
    new JboTypeMap("BINARY",      "[B",                    "BINARY",      Types.BINARY,      null);
    new JboTypeMap("VARBINARY",   "[B",                    "VARBINARY",   Types.VARBINARY,   null);
    new JboTypeMap("BINARY VARYING", "[B",                 "VARBINARY",   Types.VARBINARY,   null);
    new JboTypeMap("LONGVARBINARY","[B",                   "LONGVARBINARY",Types.LONGVARBINARY, null);
    // Large objects map to the LOB domain classes. CLOB carries CHAR; BLOB carries nothing.
    new JboTypeMap("CLOB",        "oracle.jbo.domain.ClobDomain", "CLOB", Types.CLOB,        null,    JboTypeMap.CHAR);
    new JboTypeMap("CHARACTER LARGE OBJECT", "oracle.jbo.domain.ClobDomain", "CLOB", Types.CLOB, null, JboTypeMap.CHAR);
    new JboTypeMap("BLOB",        "oracle.jbo.domain.BlobDomain", "BLOB", Types.BLOB,        null);
    new JboTypeMap("BINARY LARGE OBJECT", "oracle.jbo.domain.BlobDomain", "BLOB", Types.BLOB, null);
    new JboTypeMap("ARRAY",       "oracle.jbo.domain.Array",      "ARRAY", Types.ARRAY,      null);
    // Any type not listed maps through OTHER to plain Object.
    new JboTypeMap("OTHER",       "java.lang.Object",      "OTHER",       Types.OTHER,       null);
  }
}
