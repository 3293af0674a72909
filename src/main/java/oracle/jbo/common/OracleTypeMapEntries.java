/*
 * Registers vendor type mappings and two timestamp converters on top of JboTypeMapEntries. The
 * constructor creates one JboTypeMap for each combination of vendor type, Java class and SQL type.
 * populateConversion adds converters between java.sql.Timestamp and oracle.sql.TIMESTAMP to
 * TypeFactory under ids 200 and 201. convertValue later receives those ids and carries out the
 * matching conversion, handing every other id to the superclass. A ClassNotFoundException from a
 * run-time class lookup is rethrown unchecked through rethrow.
 */
package oracle.jbo.common;

import com.sun.java.util.collections.HashMap;

import java.sql.Types;

import oracle.jbo.JboException;
import oracle.jbo.domain.DataCreationException;
import oracle.jbo.domain.TypeFactory;

public class OracleTypeMapEntries extends JboTypeMapEntries
{
  /**
   * Converter ids shared by populateConversion, which registers them, and the switch in
   * convertValue, which dispatches on them; any other id goes to the superclass.
   */
  static final int STCONV_ORA_TIMESTAMP_2_SQL_TIMESTAMP = 200;
  static final int STCONV_SQL_TIMESTAMP_2_ORA_TIMESTAMP = 201;

  /**
   * Lets the superclass register its converters first, then adds the two timestamp converters.
   * oracle.sql.TIMESTAMP is looked up by name at run time, so if it cannot be loaded the
   * ClassNotFoundException escapes unchecked.
   */
  public void populateConversion(HashMap map) {
    super.populateConversion(map);
    try {
      // The class pair and its order given here are the ones convertValue compares against for the
      // same id, so changing one side alone makes that case return false.
      TypeFactory.addStaticConverter(Class.forName("java.sql.Timestamp"), Class.forName("oracle.sql.TIMESTAMP"), STCONV_ORA_TIMESTAMP_2_SQL_TIMESTAMP);
      TypeFactory.addStaticConverter(Class.forName("oracle.sql.TIMESTAMP"), Class.forName("java.sql.Timestamp"), STCONV_SQL_TIMESTAMP_2_ORA_TIMESTAMP);
    } catch (ClassNotFoundException e) {
      throw rethrow(e);
    }
  }

  /**
   * value is an in-out slot: value[0] holds the input and is overwritten with the converted
   * object. Returns true when one of the two timestamp cases ran, false when the id matched but
   * the class pair did not, and otherwise the superclass's answer.
   */
  public boolean convertValue(Class from, Class to, Object[] value, int convID) {
    Object data = value[0];
    try {
      switch (convID) {
        case STCONV_ORA_TIMESTAMP_2_SQL_TIMESTAMP:
          // Classes are compared by identity with the looked-up Class objects, so a subclass of
          // either type does not match and the call reaches the break below.
          if ((from == Class.forName("java.sql.Timestamp")) && (to == Class.forName("oracle.sql.TIMESTAMP"))) {
            try {
              // A JboException is rethrown as it is. Any other failure, including a
              // ClassCastException when the data is not an oracle.sql.TIMESTAMP, is wrapped in a
              // DataCreationException carrying the from class name and the original data.
              value[0] = ((oracle.sql.TIMESTAMP)data).timestampValue();
            } catch (JboException e) {
              // pass through
              throw e;
            } catch (Exception e) {
              throw new DataCreationException(from.getName(), data, e);
            }
            return true;
          }
          break;
        case STCONV_SQL_TIMESTAMP_2_ORA_TIMESTAMP:
          if ((from == Class.forName("oracle.sql.TIMESTAMP")) && (to == Class.forName("java.sql.Timestamp"))) {
            // This branch has no wrapping, so a ClassCastException from a value that is not a
            // java.sql.Timestamp propagates unchanged.
            value[0] = new oracle.sql.TIMESTAMP((java.sql.Timestamp)data);
            return true;
          }
          break;
        default:
          return super.convertValue(from, to, value, convID);
      }
    } catch (ClassNotFoundException e) {
      throw rethrow(e);
    }
    return false;
  }

  /**
   * Each statement builds a JboTypeMap and discards the reference, so an entry takes effect only
   * through what its constructor does. The same vendor name may appear several times with
   * different Java classes, and the same Java class with several SQL types.
   */
  public OracleTypeMapEntries() {
    //                 VendorType  JavaType               SqlDataType            TypeValue     Extensions  TypeDescriptors
    new JboTypeMap("VARCHAR2",    "java.lang.String",       "VARCHAR",    Types.VARCHAR,          "(255)",    JboTypeMap.CHAR);
    new JboTypeMap("NUMBER",      "oracle.jbo.domain.Number","NUMERIC",   Types.NUMERIC,          null,       JboTypeMap.NUMBER);
    new JboTypeMap("DATE",        "oracle.jbo.domain.Date",   "DATE",      Types.DATE,             null,       JboTypeMap.DATE);
    new JboTypeMap("INTEGER",     "oracle.jbo.domain.Number","INTEGER",   Types.INTEGER,          null,       JboTypeMap.NUMBER);
    new JboTypeMap("TINYINT",     "oracle.jbo.domain.Number","TINYINT",   Types.TINYINT,          null,       JboTypeMap.NUMBER);
    new JboTypeMap("SMALLINT",    "oracle.jbo.domain.Number","SMALLINT",  Types.SMALLINT,         null,       JboTypeMap.NUMBER);
    // BIGINT and INT are given the NUMERIC SQL name and Types.NUMERIC, not codes of their own.
    new JboTypeMap("BIGINT",      "oracle.jbo.domain.Number","NUMERIC",   Types.NUMERIC,          null,       JboTypeMap.NUMBER);
    new JboTypeMap("INT",         "oracle.jbo.domain.Number","NUMERIC",   Types.NUMERIC,          null,       JboTypeMap.NUMBER);
    new JboTypeMap("REAL",        "oracle.jbo.domain.Number","REAL",      Types.REAL,             null,       JboTypeMap.NUMBER);
    new JboTypeMap("DOUBLE PRECISION","oracle.jbo.domain.Number","DOUBLE",    Types.DOUBLE,           null,       JboTypeMap.NUMBER);
    new JboTypeMap("FLOAT",       "oracle.jbo.domain.Number","FLOAT",     Types.FLOAT,            null,       JboTypeMap.NUMBER);
    new JboTypeMap("DECIMAL",     "oracle.jbo.domain.Number","DECIMAL",   Types.DECIMAL,          null,       JboTypeMap.NUMBER);
    new JboTypeMap("NUMERIC",     "oracle.jbo.domain.Number","NUMERIC",   Types.NUMERIC,          null,       JboTypeMap.NUMBER);
    // BIT maps to the Number domain but is tagged with the CHAR descriptor, and the next entry
    // maps NUMBER to Boolean through the same BIT SQL type.
    new JboTypeMap("BIT",         "oracle.jbo.domain.Number","BIT",       Types.BIT,              null,       JboTypeMap.CHAR);
    new JboTypeMap("NUMBER",      "java.lang.Boolean", "BIT",Types.BIT,                           null,       JboTypeMap.CHAR);
    new JboTypeMap("NVARCHAR2",   "java.lang.String",       "VARCHAR",    Types.VARCHAR,          "(255)",    JboTypeMap.CHAR);
    new JboTypeMap("CHAR",        "java.lang.String",       "CHAR",       Types.CHAR,             "(32)",     JboTypeMap.CHAR);
    new JboTypeMap("VARCHAR",     "java.lang.String",       "VARCHAR",    Types.VARCHAR,          "(255)",    JboTypeMap.CHAR);
    new JboTypeMap("LONG",        "java.lang.String",       "LONGVARCHAR",Types.LONGVARCHAR,      null,       JboTypeMap.CHAR);
    // The binary and object entries, such as RAW, BLOB, BFILE, STRUCT, ARRAY and REF, pass only
    // five arguments and so carry no type descriptor.
    new JboTypeMap("RAW",         "oracle.jbo.domain.Raw",   "BINARY",         Types.BINARY,           null);
    new JboTypeMap("RAW",         "oracle.jbo.domain.Raw",   "VARBINARY",      Types.VARBINARY,        null);
    new JboTypeMap("RAW",         "oracle.jbo.domain.Raw",   "LONGVARBINARY",  Types.LONGVARBINARY,    null);
    new JboTypeMap("LONG RAW",    "oracle.jbo.domain.Raw",   "LONGVARBINARY",  Types.LONGVARBINARY,    null);
    new JboTypeMap("CLOB",        "oracle.jbo.domain.ClobDomain",  "CLOB",          Types.CLOB,             null,       JboTypeMap.CHAR);
    new JboTypeMap("BLOB",        "oracle.jbo.domain.BlobDomain",  "BLOB",          Types.BLOB,             null);
    new JboTypeMap("BFILE",       "oracle.jbo.domain.BFileDomain", "BFILE",         -13,                    null);
    new JboTypeMap("TIMESTAMP",   "oracle.jbo.domain.Date", "TIMESTAMP",      Types.TIMESTAMP,        null,       JboTypeMap.DATE);
    // Oracle specific timestamp type codes
    new JboTypeMap("TIMESTAMP",   "oracle.jbo.domain.Date", "TIMESTAMP",      -100,                   null,       JboTypeMap.DATE);
    new JboTypeMap("TIMESTAMPTZ", "oracle.jbo.domain.Date", "TIMESTAMPTZ",    -101,                   null,       JboTypeMap.DATE);
    new JboTypeMap("TIMESTAMPLTZ","oracle.jbo.domain.Date", "TIMESTAMPLTZ",   -102,                   null,       JboTypeMap.DATE);
    // TIME is listed twice with the TIMESTAMP SQL name, once under Types.TIME and once under
    // Types.TIMESTAMP. DATE and DATETIME also gain a TIMESTAMP entry, so DATE appears both here
    // and above with Types.DATE.
    new JboTypeMap("TIME",        "oracle.jbo.domain.Date", "TIMESTAMP",      Types.TIME,             null,       JboTypeMap.DATE);
    new JboTypeMap("TIME",        "oracle.jbo.domain.Date", "TIMESTAMP",      Types.TIMESTAMP,        null,       JboTypeMap.DATE);
    new JboTypeMap("DATE",        "oracle.jbo.domain.Date", "TIMESTAMP",      Types.TIMESTAMP,        null,       JboTypeMap.DATE);
    new JboTypeMap("DATETIME",    "oracle.jbo.domain.Date", "TIMESTAMP",      Types.TIMESTAMP,        null,       JboTypeMap.DATE);

    new JboTypeMap("ROWID", "oracle.jbo.domain.RowID", "VARCHAR" , Types.VARCHAR, null, JboTypeMap.CHAR);

    // oracle.jbo.domain.Char variants of the string mappings above

    new JboTypeMap("VARCHAR2",    "oracle.jbo.domain.Char", "VARCHAR",    Types.VARCHAR,          "(255)", JboTypeMap.CHAR);
    new JboTypeMap("NVARCHAR2",   "oracle.jbo.domain.Char", "VARCHAR",    Types.VARCHAR,          "(255)", JboTypeMap.CHAR);
    new JboTypeMap("CHAR",        "oracle.jbo.domain.Char", "CHAR",       Types.CHAR,             "(32)",  JboTypeMap.CHAR);
    new JboTypeMap("VARCHAR",     "oracle.jbo.domain.Char", "VARCHAR",    Types.VARCHAR,          "(255)", JboTypeMap.CHAR);
    new JboTypeMap("LONG",        "oracle.jbo.domain.Char", "LONGVARCHAR",Types.LONGVARCHAR,      null,    JboTypeMap.CHAR);

    // support for non complex Java Types.
    new JboTypeMap("VARCHAR",     "java.lang.String",      "VARCHAR",      Types.VARCHAR,           null);

    // NUMBER also maps to the plain Java classes Integer and BigDecimal, alongside its Number,
    // Boolean and Long entries.
    new JboTypeMap("NUMBER",      "java.lang.Integer",     "NUMERIC",      Types.NUMERIC,           null,    JboTypeMap.NUMBER);
    new JboTypeMap("NUMBER",      "java.math.BigDecimal",  "NUMERIC",      Types.NUMERIC,           null,    JboTypeMap.NUMBER);

    new JboTypeMap("TIMESTAMP",   "java.sql.Timestamp",     "TIMESTAMP",    Types.TIMESTAMP,        null,       JboTypeMap.DATE);

    new JboTypeMap("DATE",        "java.sql.Date",          "DATE",         Types.DATE,             null,       JboTypeMap.DATE);


    // Generic STRUCT entry for any Java object; the ORDSYS entries after it share the STRUCT SQL
    // type but name specific domain classes.
    new JboTypeMap("STRUCT",       "java.lang.Object",        "STRUCT",       Types.STRUCT,           null);

    new JboTypeMap("ORDSYS.ORDIMAGE",     "oracle.ord.im.OrdImageDomain",      "STRUCT",  Types.STRUCT,           null);
    new JboTypeMap("ORDSYS.ORDAUDIO",     "oracle.ord.im.OrdAudioDomain",      "STRUCT",  Types.STRUCT,           null);
    new JboTypeMap("ORDSYS.ORDVIDEO",     "oracle.ord.im.OrdVideoDomain",      "STRUCT",  Types.STRUCT,           null);
    new JboTypeMap("ORDSYS.ORDVIR",       "oracle.ord.im.OrdVirDomain",        "STRUCT",  Types.STRUCT,           null);
    new JboTypeMap("ORDSYS.ORDDOC",       "oracle.ord.im.OrdDocDomain",        "STRUCT",  Types.STRUCT,           null);
    new JboTypeMap("ORDSYS.ORDIMAGESIGNATURE",     "oracle.ord.im.OrdImageSignatureDomain",      "STRUCT",  Types.STRUCT,           null);

    new JboTypeMap("ARRAY",         "oracle.jbo.domain.Array",        "ARRAY",    Types.ARRAY,           null);

    new JboTypeMap("REF",           "oracle.sql.REF",        "REF",          Types.REF,             null);

    // Maps the OTHER sql type to java.lang.Object as well
    new JboTypeMap("STRUCT",       "java.lang.Object",        "OTHER",       Types.OTHER,           null);

    new JboTypeMap("SMALLINT",    "java.lang.Byte",        "SMALLINT",          Types.SMALLINT,          null,    JboTypeMap.NUMBER);
    new JboTypeMap("SMALLINT",    "java.lang.Short",       "SMALLINT",          Types.SMALLINT,          null,    JboTypeMap.NUMBER);

    new JboTypeMap("INTEGER",     "java.lang.Integer",     "INTEGER",           Types.INTEGER,           null,    JboTypeMap.NUMBER);

    // Long is mapped from NUMBER through the FLOAT SQL name and Types.FLOAT, not NUMERIC.
    new JboTypeMap("NUMBER",      "java.lang.Long",        "FLOAT",             Types.FLOAT,             null,    JboTypeMap.NUMBER);

    new JboTypeMap("FLOAT",       "java.lang.Float",       "FLOAT",             Types.FLOAT,             null,    JboTypeMap.NUMBER);

    new JboTypeMap("DOUBLE PRECISION","java.lang.Double",       "DOUBLE",            Types.DOUBLE,            null,    JboTypeMap.NUMBER);

    new JboTypeMap("CHAR",     "java.lang.Character", "CHAR",       Types.CHAR,              "(1)",     JboTypeMap.CHAR);

  }

  // Rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is inferred at each call site as RuntimeException, so callers need no throws clause. The
    // cast is erased, so the original exception is thrown unchanged and the method never returns.
    // Writing throw rethrow(e) tells the compiler the caller cannot fall through.
    throw (T) thrown;
  }
}
