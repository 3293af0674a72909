/*
 * Holds shared helpers for a JDBC storage layer over the bism_objects table: text and hex
 * conversions, building SELECT statements, and turning result-set rows into JNDI Attributes. The
 * constructor receives two lookup tables, object type id to type name and type name to id, which
 * the row readers and lookup methods consult. buildSqlKeywords chooses the selected columns and
 * fills parallel type and size arrays, while the retrieve methods read columns by name or by fixed
 * position into a BasicAttributes. SQL errors are turned into naming exceptions or message strings
 * by throwIfCantProceed, and close drops all held references.
 */
package oracle.dss.persistence.storagemanager.bi.mapping;

import java.io.IOException;
import java.io.Reader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;

import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;

import oracle.dss.bicontext.BICannotProceedException;
import oracle.dss.bicontext.BINameNotFoundException;
import oracle.dss.bicontext.BINamingException;
import oracle.dss.bicontext.BINoPermissionException;
import oracle.dss.bicontext.BIUtilities;
import oracle.dss.persistence.storagemanager.bi.BIStorageManagerID;
import oracle.dss.util.ErrorHandler;
import oracle.gss.util.NLSLocale;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleResultSetMetaData;
import oracle.sql.TIMESTAMP;

/**
 * Instance state is two caller-supplied caches plus an optional error handler and
 * extensible-attribute helper; the row readers dereference the class-name cache directly, so they
 * need an instance that has not been closed.
 */
public class JdbcCommonUtil
{
	/**
	 * Returns null if any argument is null or strReplace is empty; otherwise scans left to right
	 * comparing a window the length of strReplace at each index, e.g. ("abab", "ab", "x", true)
	 * gives "xx" and with all false gives "xab".
	 */
	String stringReplace(String strInitial, String strReplace, String strNew, boolean all)
	{
		if((strInitial == null) || (strReplace == null) || (strReplace.length() == 0)
			|| (strNew == null))
			return null;
		StringBuffer sb = new StringBuffer(strInitial);
		int i = 0;
		while(i + strReplace.length() <= sb.length())
		{
			String tmpH = sb.substring(i, i + strReplace.length());
			if(tmpH.equals(strReplace))
			{
				sb.replace(i, i + strReplace.length(), strNew);
				// Skipping past the inserted text keeps it from being scanned again, so ("aaa",
				// "a", "aa", true) yields "aaaaaa" instead of looping forever; an empty strNew
				// leaves i in place and rescans the shifted text.
				if(all)
					i = i + strNew.length();
				else
					break;
			} else
			{
				i++;
			}

		}
		return sb.toString();
	}	//replace a string with another

	/**
	 * Joins the parts with "/", e.g. {"a", "b", "c"} gives "a/b/c"; an empty array gives "" and
	 * any null or zero-length element raises a naming exception before anything is joined.
	 */
	final String constructPath(String parts[])
		throws BINamingException
	{
		String path = null;
		if((parts != null) && (parts.length == 0))
			return "";
		for(int i = 0; (parts != null) && (i < parts.length); i++)
			if((parts[i] == null) || (parts[i].length() == 0))
				throw JdbcAdapterExceptionHandler.getBINamingException("GENERAL_INVALID_ARGUMENTS", null);

		path = parts[0];
		for(int i = 1; i < parts.length; i++)
			path = path + "/" + parts[i];

		return path;
	}

	/**
	 * Doubles each single quote so the value can sit inside a quoted SQL literal, e.g. O'Neil
	 * becomes O''Neil; null, empty or quote-free input is returned as the same instance.
	 */
	final String replaceStringTerminator(String val)
	{
		int terminator = (int)'\'';
		int searched = 0;
		if(val == null || val.length() == 0)
			return val;
		char chars[] = val.toCharArray();
		// The first pass only counts quotes, so the output array can be sized exactly as the input
		// length plus one slot per quote.
		for(int i = 0; i < chars.length;)
			if(chars[i++] == terminator)
				searched++;

		if(searched == 0)
			return val;
		// every quote is doubled
		char newChars[] = new char[chars.length + searched];
		int j = 0;
		for(int i = 0; i < chars.length; i++)
		{
			newChars[j] = chars[i];
			if(chars[i] == terminator)
				newChars[++j] = (char)terminator;
			j++;
		}
		return new String(newChars);
	}

	/**
	 * Looks a type name up in the name-to-id cache; returns -1 when the name is null, the cache is
	 * gone after close, or the name is absent.
	 */
	long getObjectTypeId(String name)
	{
		long retVal = -1L;
		if(name != null && m_objectTypeCache != null)
		{
			Object obj = m_objectTypeCache.get(name);
			if(obj != null)
				retVal = ((Long)obj).longValue();
		}
		return retVal;
	}

	/**
	 * Reverse lookup in the id-to-name cache; yields null for a null id, a closed instance or an
	 * unknown id.
	 */
	String getObjectTypeName(Long typeId)
	{
		String retVal = null;
		if(typeId != null && m_classNamesCache != null)
		{
			Object obj = m_classNamesCache.get(typeId);
			if(obj != null)
				retVal = (String)obj;
		}
		return retVal;
	}

	// converts a string of hex digit pairs into bytes
	final byte[] toByteArray(String hex)
	{
		if(hex == null || hex.length() < 1)
			return null;
		int len = hex.length();
		byte buf[] = new byte[len / 2];
		int i = 0;
		int j = 0;
		while(i < len)
		{
			// Each pair of characters makes one byte, first digit as the high nibble and second as
			// the low, so "1F" gives 0x1F and "A0" gives (byte)0xA0; the output length is len / 2.
			buf[j] = (byte)(fromDigit(hex.charAt(i++)) << 4);
			buf[j++] |= fromDigit(hex.charAt(i++));
		}
		return buf;
	}

	/**
	 * Accepts upper- and lower-case hex digits alike, so 'b' and 'B' both give 11; any other
	 * character throws IllegalArgumentException.
	 */
	static byte fromDigit(char ch)
	{
		if(ch >= '0' && ch <= '9')
			return (byte)(ch - '0');
		if(ch >= 'A' && ch <= 'F')
			return (byte)(ch - 'A' + 10);
		if(ch >= 'a' && ch <= 'f')
			return (byte)(ch - 'a' + 10);
		throw new IllegalArgumentException("Invalid hexadecimal digit: " + ch);
	}

	/**
	 * True only when every bit of the mask pos is set in val: val 6 with pos 4 is true, with pos 5
	 * is false, and pos 0 is always true.
	 */
	boolean isBitSet(int val, int pos)
	{
		return (val & pos) == pos;
	}

	void setExtensibleAttrHelper(ExtensibleAttributesHelper helper)
	{
		m_extAttrHelper = helper;
	}

	ExtensibleAttributesHelper getExtensibleAttrHelper()
	{
		return m_extAttrHelper;
	}

	/**
	 * Drops all held references; afterwards the cache lookups return -1 or null and the error
	 * handler no longer receives log or trace calls.
	 */
	void close()
	{
		m_extAttrHelper = null;
		m_classNamesCache = null;
		m_thisClassName = null;
		m_objectTypeCache = null;
		m_errorHandler = null;
	}

	/**
	 * Maps each column by its JDBC type code from java.sql.Types (12 VARCHAR, -3 VARBINARY, 93/91
	 * TIMESTAMP/DATE, 2 NUMERIC, 2005 CLOB) and then by column name to a lower-case attribute;
	 * this method does not depend on column order except for how object_id and object_type_id pair
	 * up.
	 */
	final Attributes retrieveDynamicAttributes(OracleResultSet rs)
		throws SQLException
	{
		BasicAttributes retAttrs = new BasicAttributes();
		long type = 0L;
		String id = null;
		String typeName = null;
		TIMESTAMP ts = null;
		String clib = null;
		OracleResultSetMetaData rsMetaData = (OracleResultSetMetaData)rs.getMetaData();
		int cols = rsMetaData.getColumnCount();
		for(int j = 0; j < cols; j++)
		{
			// VARCHAR columns with names not listed below are read but silently dropped;
			// USER_VISIBLE becomes a Boolean that is true only for "Y" in either case.
			if(rsMetaData.getColumnType(j + 1) == 12)
			{
				String attrName = rsMetaData.getColumnName(j + 1);
				String value = rs.getString(j + 1);
				if(attrName.equals("OBJECT_NAME"))
				{
					retAttrs.put(new BasicAttribute("object_name", value));
					continue;
				}
				if(attrName.equalsIgnoreCase("LAST_MODIFIED_BY"))
				{
					retAttrs.put(new BasicAttribute("modified_by", value));
					continue;
				}
				if(attrName.equalsIgnoreCase("CREATED_BY"))
				{
					retAttrs.put(new BasicAttribute("created_by", value));
					continue;
				}
				if(attrName.equals("USER_VISIBLE"))
					retAttrs.put(new BasicAttribute("user_visible", value.equalsIgnoreCase("Y") ? ((Object) (new Boolean(true))) : ((Object) (new Boolean(false)))));
				else if(attrName.equals("TITLE"))
					retAttrs.put(new BasicAttribute("title", value));
				else if(attrName.equals("APPLICATION"))
					retAttrs.put(new BasicAttribute("application", value));
				else if(attrName.equals("DATABASE"))
					retAttrs.put(new BasicAttribute("database", value));
				else if(attrName.equals("DESCRIPTION"))
					retAttrs.put(new BasicAttribute("description", value));
				else if(attrName.equals("KEYWORDS"))
					retAttrs.put(new BasicAttribute("keywords", value));
				else if(attrName.equals("APPLICATION_SUBTYPE1"))
					retAttrs.put(new BasicAttribute("application_subtype1", value));
				else if(attrName.equals("COMP_SUBTYPE1"))
					retAttrs.put(new BasicAttribute("comp_subtype1", value));
				else if(attrName.equals("COMP_SUBTYPE2"))
					retAttrs.put(new BasicAttribute("comp_subtype2", value));
				else if(attrName.equals("COMP_SUBTYPE3"))
					retAttrs.put(new BasicAttribute("comp_subtype3", value));
				continue;
			}
			if(rsMetaData.getColumnType(j + 1) == -3)
			{
				String attrName = rsMetaData.getColumnName(j + 1);
				byte rawBytes[] = rs.getBytes(j + 1);
				if(attrName.equalsIgnoreCase("object_id"))
				{
					byte raw[] = rawBytes;
					id = JdbcCommonUtil.toString(rawBytes);
					// object_id is emitted only once object_type_id has been read with a non-zero
					// value; if the type column comes later, the NUMERIC branch emits it instead,
					// so either column order yields one object_id.
					if(type != 0L)
						retAttrs.put(new BasicAttribute("object_id", id));
				}
				continue;
			}
			// Date-like columns become java.util.Date; only last-accessed tolerates a null value,
			// storing an attribute whose value is null.
			if((rsMetaData.getColumnType(j + 1) == 93) || (rsMetaData.getColumnType(j + 1) == -102) || (rsMetaData.getColumnType(j + 1) == 91))
			{
				String attrName = rsMetaData.getColumnName(j + 1);
				if(attrName.equalsIgnoreCase("TIME_DATE_CREATED"))
					retAttrs.put(new BasicAttribute("time_date_created", new Date(rs.getTimestamp(j + 1).getTime())));
				else
				if(attrName.equalsIgnoreCase("TIME_DATE_MODIFIED"))
					retAttrs.put(new BasicAttribute("time_date_modified", new Date(rs.getTimestamp(j + 1).getTime())));
				else
				if(attrName.equalsIgnoreCase("TIME_DATE_LAST_ACCESSED"))
					if(rs.getTimestamp(j + 1) == null)
						retAttrs.put(new BasicAttribute("time_date_last_accessed", null));
					else
						retAttrs.put(new BasicAttribute("time_date_last_accessed", new Date(rs.getTimestamp(j + 1).getTime())));
				continue;
			}
			if(rsMetaData.getColumnType(j + 1) == 2)
			{
				if(rsMetaData.getColumnName(j + 1).equalsIgnoreCase("object_type_id"))
				{
					type = rs.getLong(j + 1);
					// The numeric type id is turned into its name through the class-name cache, so
					// an id missing from the cache gives an object_type attribute with a null
					// value.
					typeName = (String)m_classNamesCache.get(new Long(type));
					retAttrs.put(new BasicAttribute("object_type", typeName));
					if(id != null)
						retAttrs.put(new BasicAttribute("object_id", id));
				} else
				{
					// Any NUMERIC column other than object_type_id is taken to be the version and
					// narrowed to int.
					long version = rs.getLong(j + 1);
					retAttrs.put(new BasicAttribute("version", new Integer((int)version)));
				}
			} else
			if(rsMetaData.getColumnType(j + 1) == 2005)
				try
				{
					String fieldName = rsMetaData.getColumnName(j + 1);
					int len = 0;
					// The CLOB is drained in 20000-char chunks; the read flag keeps an XML
					// attribute from being added when the stream is null or empty.
					char buffer[] = new char[20000];
					StringBuffer strbuff = new StringBuffer();
					Reader r = rs.getCharacterStream(j + 1);
					int read = 0;
					while(r != null && (len = r.read(buffer)) != -1) 
					{
						read = 1;
						strbuff.append(buffer, 0, len);
					}
					if(r != null)
						r.close();
					if(read == 1)
					{
						retAttrs.put("XML", strbuff.toString());
						strbuff = null;
					}
				} catch(IOException e)
				{
					e.printStackTrace();
				}
			else
			{
				String fieldName = rsMetaData.getColumnName(j + 1);
				// Columns of any other type are skipped with a console warning rather than an
				// error.
				System.out.println("***WARNING : Ignoring atribute " + fieldName + " unknown type");
			}
		}

		return retAttrs;
	}

	/**
	 * Reads a row by fixed positions: 1 user_visible, 2 type id, 3 version, 4 and 5 timestamps, 6
	 * object id, 7 folder id, 8 and 9 creator and modifier, 10 name, 11 to 15 text fields, then an
	 * optional CLOB, four subtypes and, for non-containers, last accessed. Any failure is printed
	 * and null is returned.
	 */
	final Attributes retrieveObjectAttributes(OracleResultSet rs, boolean retrieveAll, boolean XMLRetrieved)
	{
		if(rs == null)
			return null;
		try
		{
			boolean readXML = false;
			char firstBuffer[] = null;
			BasicAttributes retAttrs = new BasicAttributes();
			long obtp = rs.getLong(2);
			String objectType = (String)m_classNamesCache.get(new Long(obtp));
			retAttrs.put("object_type", objectType);
			// Every type id other than 100 sets readXML, so retrieveAll only changes the outcome
			// for type 100; such a row without retrieveAll yields just object_type, object_id and
			// object_name.
			if(obtp != 100L)
				readXML = true;
			if(retrieveAll || readXML)
			{
				String sv = rs.getString(1);
				retAttrs.put("user_visible", new Boolean(sv.equals("Y")));
				long lv = rs.getLong(3);
				retAttrs.put("version", new Integer((int)lv));
				Timestamp tm = rs.getTimestamp(4);
				retAttrs.put("time_date_created", new Date(tm.getTime()));
				tm = rs.getTimestamp(5);
				retAttrs.put("time_date_modified", new Date(tm.getTime()));
			}
			// Raw id bytes are wrapped in a BIStorageManagerID with an empty first argument and
			// stored as its string form.
			byte byteAttr[] = rs.getBytes(6);
			retAttrs.put("object_id", (new BIStorageManagerID("", byteAttr)).toString());
			if(retrieveAll || readXML)
			{
				byteAttr = rs.getBytes(7);
				retAttrs.put("FOLDER_ID", (new BIStorageManagerID("", byteAttr)).toString());
				String strAttr = rs.getString(8);
				retAttrs.put("created_by", strAttr);
				strAttr = rs.getString(9);
				retAttrs.put("modified_by", strAttr);
			}
			String strAttr = rs.getString(10);
			retAttrs.put("object_name", strAttr);
			if(retrieveAll || readXML)
			{
				strAttr = rs.getString(11);
				retAttrs.put("title", strAttr);
				strAttr = rs.getString(12);
				retAttrs.put("application", strAttr);
				strAttr = rs.getString(13);
				retAttrs.put("database", strAttr);
				strAttr = rs.getString(14);
				retAttrs.put("description", strAttr);
				strAttr = rs.getString(15);
				retAttrs.put("keywords", strAttr);
				// The CLOB column is present only when XMLRetrieved is true; reading it advances
				// fixedFields, which shifts the subtype columns from 16 to 19 to 17 to 20.
				int fixedFields = 16;
				if(readXML && XMLRetrieved)
				{
					int len = 0;
					char buffer[] = new char[20000];
					StringBuffer theXML = new StringBuffer();
					Reader r = rs.getCharacterStream(fixedFields++);
					int read = 0;
					while(r != null && (len = r.read(buffer)) != -1) 
					{
						read = 1;
						theXML.append(buffer, 0, len);
					}
					if(r != null)
						r.close();
					if(read == 1)
					{
						retAttrs.put("XML", theXML.toString());
						theXML = null;
					}
				}
				strAttr = rs.getString(fixedFields++);
				retAttrs.put("application_subtype1", strAttr);
				strAttr = rs.getString(fixedFields++);
				retAttrs.put("comp_subtype1", strAttr);
				strAttr = rs.getString(fixedFields++);
				retAttrs.put("comp_subtype2", strAttr);
				strAttr = rs.getString(fixedFields++);
				retAttrs.put("comp_subtype3", strAttr);
				// Containers have no last-accessed column at the end of the row, so it is read
				// only for non-container types to avoid reading past the selected columns.
				boolean isContainer = BIUtilities.isContainer(objectType);
				if(!isContainer)
				{
					Timestamp tm = rs.getTimestamp(fixedFields++);
					if(tm != null)
						retAttrs.put("time_date_last_accessed", new Date(tm.getTime()));
					else
						retAttrs.put("time_date_last_accessed", null);
				}
			}
			return retAttrs;
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Same as retrieveObjectAttributes except that column 7 is skipped: folder id is read from 8
	 * and every later fixed column sits one position further right, with the optional CLOB at 17.
	 */
	final Attributes retrieveAttributes(OracleResultSet rs, boolean retrieveAll, boolean XMLRetrieved)
	{
		if(rs == null)
			return null;
		try
		{
			boolean readXML = false;
			char firstBuffer[] = null;
			BasicAttributes retAttrs = new BasicAttributes();
			long objectTypeId = rs.getLong(2);
			String objectType = (String)m_classNamesCache.get(new Long(objectTypeId));
			retAttrs.put("object_type", objectType);
			if(objectTypeId != 100L)
				readXML = true;
			if(retrieveAll || readXML)
			{
				String sv = rs.getString(1);
				retAttrs.put("user_visible", new Boolean(sv.equals("Y")));
				long lv = rs.getLong(3);
				retAttrs.put("version", new Integer((int)lv));
				Timestamp tm = rs.getTimestamp(4);
				retAttrs.put("time_date_created", new Date(tm.getTime()));
				tm = rs.getTimestamp(5);
				retAttrs.put("time_date_modified", new Date(tm.getTime()));
			}
			byte byteAttr[] = rs.getBytes(6);
			retAttrs.put("object_id", (new BIStorageManagerID("", byteAttr)).toString());
			if(retrieveAll || readXML)
			{
				// Column 7 is never read here; the offset must match the query that produced this
				// result set.
				byteAttr = rs.getBytes(8);
				retAttrs.put("FOLDER_ID", (new BIStorageManagerID("", byteAttr)).toString());
				String strAttr = rs.getString(9);
				retAttrs.put("created_by", strAttr);
				strAttr = rs.getString(10);
				retAttrs.put("modified_by", strAttr);
			}
			String strAttr = rs.getString(11);
			retAttrs.put("object_name", strAttr);
			if(retrieveAll || readXML)
			{
				strAttr = rs.getString(12);
				retAttrs.put("title", strAttr);
				strAttr = rs.getString(13);
				retAttrs.put("application", strAttr);
				strAttr = rs.getString(14);
				retAttrs.put("database", strAttr);
				strAttr = rs.getString(15);
				retAttrs.put("description", strAttr);
				strAttr = rs.getString(16);
				retAttrs.put("keywords", strAttr);
				int fixedFields = 17;
				if(readXML && XMLRetrieved)
				{
					int len = 0;
					char buffer[] = new char[20000];
					StringBuffer theXML = new StringBuffer();
					Reader r = rs.getCharacterStream(fixedFields++);
					int read = 0;
					while(r != null && (len = r.read(buffer)) != -1) 
					{
						read = 1;
						theXML.append(buffer, 0, len);
					}
					if(r != null)
						r.close();
					if(read == 1)
					{
						retAttrs.put("XML", theXML.toString());
						theXML = null;
					}
				}
				strAttr = rs.getString(fixedFields++);
				retAttrs.put("application_subtype1", strAttr);
				strAttr = rs.getString(fixedFields++);
				retAttrs.put("comp_subtype1", strAttr);
				strAttr = rs.getString(fixedFields++);
				retAttrs.put("comp_subtype2", strAttr);
				strAttr = rs.getString(fixedFields++);
				retAttrs.put("comp_subtype3", strAttr);
				boolean isContainer = BIUtilities.isContainer(objectType);
				if(!isContainer)
				{
					Timestamp tm = rs.getTimestamp(fixedFields++);
					if(tm != null)
						retAttrs.put("time_date_last_accessed", new Date(tm.getTime()));
					else
						retAttrs.put("time_date_last_accessed", null);
				}
			}
			return retAttrs;
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Renders each byte as two upper-case hex digits from the pseudo table, e.g. {0x1F,
	 * (byte)0xA0} gives "1FA0"; null or empty input gives null rather than "".
	 */
	static final String toString(byte src[])
	{
		if(src == null || src.length <= 0)
			return null;
		StringBuffer buf = new StringBuffer(src.length * 2);
		for(int i = 0; i < src.length; i++)
		{
			// Masking with 15 after the shift discards the sign bits that casting a negative byte
			// back to int brings in, so 0xA0 still yields nibble 10 ('A').
			byte high = (byte)((byte)(src[i] & 240) >>> 4 & 15);
			buf.append(pseudo[high]);
			byte low = (byte)(src[i] & 15);
			buf.append(pseudo[low]);
		}

		return buf.toString();
	}

	/**
	 * Returns the live table held by this instance, so changes made through it are seen by every
	 * lookup here.
	 */
	final Hashtable getClassNamesCache()
	{
		return m_classNamesCache;
	}

	/**
	 * Forwards to the error handler with this class's name; the Throwable argument is not passed
	 * on, and without a handler nothing happens.
	 */
	final void log(Throwable exc, String methodName, String descr)
	{
		if(m_errorHandler != null)
			m_errorHandler.log(methodName, m_thisClassName, descr);
	}

	final void trace(Throwable exc, String methodName, String descr)
	{
		if(m_errorHandler != null)
			m_errorHandler.trace(methodName, m_thisClassName, descr);
	}

	void setErrorHandler(ErrorHandler m_errorHandler)
	{
		this.m_errorHandler = m_errorHandler;
	}

	/**
	 * Scans the SQL error message for the listed codes in this order and stops at the first match,
	 * so a message carrying several codes is handled by whichever is checked first.
	 */
	String throwIfCantProceed(SQLException sq)
		throws BINameNotFoundException, BINoPermissionException
	{
		String errorMsg = sq.getMessage();
		if(errorMsg.indexOf("ORA-20250") != -1)
			throw JdbcAdapterExceptionHandler.getBINameNotFoundException("ORA-20250", null);
		if(errorMsg.indexOf("ORA-20200") != -1)
			throw JdbcAdapterExceptionHandler.getBINameNotFoundException("ORA-20200", null);
		if(errorMsg.indexOf("ORA-20203") != -1)
			throw JdbcAdapterExceptionHandler.getBINameNotFoundException("ORA-20203", null);
		if(errorMsg.indexOf("ORA-20405") != -1)
			throw JdbcAdapterExceptionHandler.getBINoPermissionException("ORA-20405", null);
		if(errorMsg.indexOf("ORA-20401") != -1)
			throw JdbcAdapterExceptionHandler.getBINoPermissionException("ORA-20401", null);
		if(errorMsg.indexOf("ORA-20301") != -1)
			throw JdbcAdapterExceptionHandler.getBINameNotFoundException("ORA-20301", null);
		// These codes do not throw; they return a resource message string for the caller to use,
		// and a message with none of the codes gives null.
		if(errorMsg.indexOf("ORA-20204") != -1)
			return JdbcAdapterExceptionHandler.getResourceString("ORA-20204", false, true);
		if(errorMsg.indexOf("ORA-20406") != -1)
			return JdbcAdapterExceptionHandler.getResourceString("ORA-20406", false, true);
		if(errorMsg.indexOf("ORA-20402") != -1)
			return JdbcAdapterExceptionHandler.getResourceString("ORA-20402", false, true);
		if(errorMsg.indexOf("ORA-20302") != -1)
			return JdbcAdapterExceptionHandler.getResourceString("ORA-20302", false, true);
		else
			return null;
	}

	/**
	 * Builds a SELECT on bism_objects and fills types and sizes with one JDBC type code and length
	 * per selected column, in select order; linsert records whether object name, id and type were
	 * requested by the caller or appended here.
	 */
	final String buildSqlKeywords(String keywords[], boolean starFlag, LocalInserts linsert, IntArrayHolder types, IntArrayHolder sizes, boolean allowDisplayNames)
	{
		types.array = null;
		sizes.array = null;
		String sql = "select ";
		boolean objectIdPresent = false;
		boolean objectTypeIdPresent = false;
		boolean objectNamePresent = false;
		// The star form selects 19 fixed columns, matching the 19 entries set below; with
		// allowDisplayNames the two user columns become subqueries returning the subject name from
		// bism_subjects.
		if(starFlag)
		{
			sql += "user_visible,object_type_id,version,time_date_created," + "time_date_modified,object_id,";
			if(allowDisplayNames)
			{
				sql += "decode(created_by,created_by,(select subject_name from bism_subjects where subject_id = created_by and subject_type= 'u'),null) created_by , ";
				sql += "decode(last_modified_by,last_modified_by,(select subject_name from bism_subjects where subject_id = last_modified_by and subject_type='u'),null) last_modified_by ,";
			} else
			{
				sql += "created_by,last_modified_by,";
			}
			sql += "object_name,title,application,database,description,keywords,";
			sql += "application_subtype1,comp_subtype1,comp_subtype2,comp_subtype3, time_date_last_accessed";
			linsert.m_objectNameInsertedByCaller = true;
			linsert.m_objectIdInsertedByCaller = true;
			linsert.m_objectTypeInsertedByCaller = true;
			types.array = new int[19];
			sizes.array = new int[19];
			types.array[0] = 12;
			sizes.array[0] = 1;
			types.array[1] = 2;
			sizes.array[1] = 5;
			types.array[2] = 2;
			sizes.array[2] = 6;
			types.array[3] = 91;
			sizes.array[3] = -1;
			types.array[4] = 91;
			sizes.array[4] = -1;
			types.array[5] = -2;
			sizes.array[5] = 16;
			// Display names change creator and modifier from 16-byte binary ids (-2) to VARCHAR of
			// length 64, matching the subquery output.
			if(!allowDisplayNames)
			{
				types.array[6] = -2;
				sizes.array[6] = 16;
			} else
			{
				types.array[6] = 12;
				sizes.array[6] = 64;
			}
			if(!allowDisplayNames)
			{
				types.array[7] = -2;
				sizes.array[7] = 16;
			} else
			{
				types.array[7] = 12;
				sizes.array[7] = 64;
			}
			types.array[8] = 12;
			sizes.array[8] = 256;
			types.array[9] = 12;
			sizes.array[9] = 128;
			types.array[10] = 12;
			sizes.array[10] = 256;
			types.array[11] = 12;
			sizes.array[11] = 256;
			types.array[12] = 12;
			sizes.array[12] = 2000;
			types.array[13] = 12;
			sizes.array[13] = 2000;
			types.array[14] = 12;
			sizes.array[14] = 32;
			types.array[15] = 12;
			sizes.array[15] = 256;
			types.array[16] = 12;
			sizes.array[16] = 512;
			types.array[17] = 12;
			sizes.array[17] = 1333;
			types.array[18] = 91;
			sizes.array[18] = -1;
		} else
		{
			// Arrays are sized to the keyword count; a skipped unknown keyword leaves 0 in its
			// slot, so slots follow keyword positions rather than selected columns.
			types.array = new int[keywords.length];
			sizes.array = new int[keywords.length];
			boolean firstAdded = false;
			for(int i = 0; i < keywords.length; i++)
			{
				if(keywords[i].equalsIgnoreCase("user_visible"))
				{
					types.array[i] = 12;
					sizes.array[i] = 1;
				} else
				if(keywords[i].equalsIgnoreCase("object_name"))
				{
					types.array[i] = 12;
					sizes.array[i] = 256;
					objectNamePresent = true;
				} else
				if(keywords[i].equalsIgnoreCase("description"))
				{
					types.array[i] = 12;
					sizes.array[i] = 2000;
				} else
				if(keywords[i].equalsIgnoreCase("application"))
				{
					types.array[i] = 12;
					sizes.array[i] = 256;
				} else
				if(keywords[i].equalsIgnoreCase("title"))
				{
					types.array[i] = 12;
					sizes.array[i] = 128;
				} else
				if(keywords[i].equalsIgnoreCase("keywords"))
				{
					types.array[i] = 12;
					sizes.array[i] = 2000;
				} else
				if(keywords[i].equalsIgnoreCase("database"))
				{
					types.array[i] = 12;
					sizes.array[i] = 256;
				} else
				if(keywords[i].equalsIgnoreCase("application_subtype1"))
				{
					types.array[i] = 12;
					sizes.array[i] = 32;
				} else
				if(keywords[i].equalsIgnoreCase("comp_subtype1"))
				{
					types.array[i] = 12;
					sizes.array[i] = 256;
				} else
				if(keywords[i].equalsIgnoreCase("comp_subtype2"))
				{
					types.array[i] = 12;
					sizes.array[i] = 512;
				} else
				if(keywords[i].equalsIgnoreCase("comp_subtype3"))
				{
					types.array[i] = 12;
					sizes.array[i] = 1333;
				} else
				if(keywords[i].equalsIgnoreCase("object_id"))
				{
					objectIdPresent = true;
					types.array[i] = -2;
					sizes.array[i] = 16;
				} else
				if(keywords[i].equalsIgnoreCase("created_by") || keywords[i].equalsIgnoreCase("modified_by"))
				{
					if(!allowDisplayNames)
					{
						types.array[i] = -2;
						sizes.array[i] = 16;
					} else
					{
						types.array[i] = 12;
						sizes.array[i] = 64;
					}
				} else
				if(keywords[i].equalsIgnoreCase("version"))
				{
					types.array[i] = 2;
					sizes.array[i] = 6;
				} else
				if(keywords[i].equalsIgnoreCase("object_type"))
				{
					types.array[i] = 2;
					objectTypeIdPresent = true;
					sizes.array[i] = 5;
				} else
				if(keywords[i].equalsIgnoreCase("time_date_created") || keywords[i].equalsIgnoreCase("time_date_modified") || keywords[i].equalsIgnoreCase("time_date_last_accessed"))
				{
					types.array[i] = 91;
					sizes.array[i] = -1;
				} else
				{
					// unknown keywords are left out of the select list
					continue;
				}
				// modified_by maps to the last_modified_by column and object_type to
				// object_type_id, so these names are not appended verbatim like the others.
				if(keywords[i].equalsIgnoreCase("modified_by"))
				{
					if(!firstAdded)
					{
						firstAdded = true;
						if(!allowDisplayNames)
							sql = sql + " last_modified_by ";
						else
							sql += " decode(last_modified_by,last_modified_by,(select subject_name from bism_subjects where subject_id = last_modified_by and subject_type= 'u'),null) last_modified_by ";
					} else
					if(!allowDisplayNames)
						sql += " , last_modified_by ";
					else
						sql += " , decode(last_modified_by,last_modified_by,(select subject_name from bism_subjects where subject_id = last_modified_by and subject_type= 'u'),null) last_modified_by";
					continue;
				}
				if(keywords[i].equalsIgnoreCase("created_by"))
				{
					if(!firstAdded)
					{
						firstAdded = true;
						if(!allowDisplayNames)
							sql = sql + " created_by ";
						else
							sql += " decode(created_by,created_by,(select subject_name from bism_subjects where subject_id = created_by and subject_type= 'u'),null) created_by ";
					} else
					if(!allowDisplayNames)
						sql += ", created_by ";
					else
						sql += ", decode(created_by,created_by,(select subject_name from bism_subjects where subject_id = created_by and subject_type= 'u'),null) created_by ";
					continue;
				}
				if(keywords[i].equalsIgnoreCase("object_type"))
				{
					if(!firstAdded)
					{
						firstAdded = true;
						sql += " object_type_id ";
					} else
					{
						sql += ",object_type_id ";
					}
					continue;
				}
				if(!firstAdded)
				{
					sql = sql + " " + keywords[i];
					firstAdded = true;
				} else
				{
					sql = sql + "," + keywords[i];
				}
			}

			// Missing identifying columns are appended and each array grows by one; for example
			// {"title"} selects title, object_id, object_type_id, object_name with types {12, -2,
			// 2, 12} and sizes {128, 16, 5, 256}.
			if(!objectIdPresent)
			{
				if(firstAdded)
					sql += ", object_id ";
				else
					sql += " object_id ";
				firstAdded = true;
				int tmp[] = new int[types.array.length + 1];
				System.arraycopy(types.array, 0, tmp, 0, types.array.length);
				tmp[tmp.length - 1] = -2;
				types.array = tmp;
				tmp = new int[sizes.array.length + 1];
				System.arraycopy(sizes.array, 0, tmp, 0, sizes.array.length);
				tmp[tmp.length - 1] = 16;
				sizes.array = tmp;
				// A flag is cleared only when its column is appended; when the caller asked for
				// that column in this branch the flag is left as it was.
				linsert.m_objectIdInsertedByCaller = false;
			}
			if(!objectTypeIdPresent)
			{
				if(firstAdded)
					sql += ", object_type_id ";
				else
					sql += " object_type_id ";
				firstAdded = true;
				int tmp[] = new int[types.array.length + 1];
				System.arraycopy(types.array, 0, tmp, 0, types.array.length);
				tmp[tmp.length - 1] = 2;
				types.array = tmp;
				tmp = new int[sizes.array.length + 1];
				System.arraycopy(sizes.array, 0, tmp, 0, sizes.array.length);
				tmp[tmp.length - 1] = 5;
				sizes.array = tmp;
				linsert.m_objectTypeInsertedByCaller = false;
			}
			if(!objectNamePresent)
			{
				if(firstAdded)
					sql += ", object_name ";
				else
					sql += " object_name ";
				firstAdded = true;
				int tmp[] = new int[types.array.length + 1];
				System.arraycopy(types.array, 0, tmp, 0, types.array.length);
				tmp[tmp.length - 1] = 12;
				types.array = tmp;
				tmp = new int[sizes.array.length + 1];
				System.arraycopy(sizes.array, 0, tmp, 0, sizes.array.length);
				tmp[tmp.length - 1] = 256;
				sizes.array = tmp;
				linsert.m_objectNameInsertedByCaller = false;
			}
		}
		sql += " from bism_objects ";
		return sql;
	}

	/**
	 * Maps the locale to NLS language and territory names and applies them to the session with two
	 * ALTER SESSION statements; if either name is unavailable it throws before touching the
	 * connection.
	 */
	static void changeNLSSettings(Locale locale, Connection connection)
		throws SQLException, BICannotProceedException
	{
		NLSLocale nlse = NLSLocale.getInstance();
		String nlsLanguage = nlse.getNLSLanguage(locale);
		String nlsTerritory = nlse.getNLSTerritory(locale);
		if(nlsLanguage == null || nlsTerritory == null)
		{
			throw JdbcAdapterExceptionHandler.getBICannotProceedException("14759", null);
		} else
		{
			PreparedStatement ps1 = connection.prepareStatement("ALTER SESSION SET NLS_LANGUAGE='" + nlsLanguage + "'");
			PreparedStatement ps2 = connection.prepareStatement("ALTER SESSION SET NLS_TERRITORY='" + nlsTerritory + "'");
			ps1.execute();
			ps2.execute();
			ps1.close();
			ps2.close();
			return;
		}
	}

	/**
	 * Converts the date to an 11-byte TIMESTAMP using the default-time-zone Calendar: century and
	 * year of century each offset by 100, month made 1-based, then day, then hour, minute and
	 * second each plus one. Year 1987 gives 119 and 187, hour 0 gives 1, and the last four bytes
	 * are zero, dropping sub-second precision.
	 */
	static TIMESTAMP utlDateToTIMESTAMP(Date date)
	{
		try
		{
			Timestamp ts = new Timestamp(date.getTime());
			byte value[] = new byte[11];
			Calendar cal = Calendar.getInstance();
			cal.setTime(ts);
			value[0] = (byte)(cal.get(1) / 100 + 100);
			value[1] = (byte)(cal.get(1) % 100 + 100);
			value[2] = (byte)(cal.get(2) + 1);
			value[3] = (byte)cal.get(5);
			value[4] = (byte)(cal.get(11) + 1);
			value[5] = (byte)(cal.get(12) + 1);
			value[6] = (byte)(cal.get(13) + 1);
			value[7] = 0;
			value[8] = 0;
			value[9] = 0;
			value[10] = 0;
			return new TIMESTAMP(value);
		}
		catch(Exception exc)
		{
			// Any failure, including a null date, returns null instead of throwing.
			return null;
		}
	}

	/**
	 * Same byte layout as utlDateToTIMESTAMP but starts from a java.sql.Timestamp; its nanoseconds
	 * are dropped because bytes 7 to 10 are zero.
	 */
	static TIMESTAMP sqlTimestampToOrclTIMESTAMP(Timestamp ts)
	{
		try
		{
			byte value[] = new byte[11];
			Calendar cal = Calendar.getInstance();
			cal.setTime(ts);
			value[0] = (byte)(cal.get(1) / 100 + 100);
			value[1] = (byte)(cal.get(1) % 100 + 100);
			value[2] = (byte)(cal.get(2) + 1);
			value[3] = (byte)cal.get(5);
			value[4] = (byte)(cal.get(11) + 1);
			value[5] = (byte)(cal.get(12) + 1);
			value[6] = (byte)(cal.get(13) + 1);
			value[7] = 0;
			value[8] = 0;
			value[9] = 0;
			value[10] = 0;
			return new TIMESTAMP(value);
		}
		catch(Exception exc)
		{
			return null;
		}
	}

	/**
	 * The class-name cache maps Long type ids to String names and the object-type cache maps names
	 * to Long ids; auto-commit starts as true.
	 */
	public JdbcCommonUtil(Hashtable classNamesCache, Hashtable objectTypeCache)
	{
		m_errorHandler = null;
		m_thisClassName = null;
		m_objectTypeCache = null;
		m_extAttrHelper = null;
		m_autoCommit = true;
		m_classNamesCache = classNamesCache;
		m_thisClassName = getClass().getName();
		m_objectTypeCache = objectTypeCache;
	}

	public boolean isAutoCommitOn()
	{
		return m_autoCommit;
	}

	public void setAutoCommit(boolean autoCommit)
	{
		m_autoCommit = autoCommit;
	}

	private Hashtable m_classNamesCache;
	/**
	 * Hex digit table indexed by nibble value, used by toString.
	 */
	static String pseudo[] = {
		"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", 
		"A", "B", "C", "D", "E", "F"
	};
	private ErrorHandler m_errorHandler;
	private String m_thisClassName;
	private Hashtable m_objectTypeCache;
	private ExtensibleAttributesHelper m_extAttrHelper;
	/**
	 * Only stored and returned here; nothing in this class reads it to decide anything.
	 */
	private boolean m_autoCommit;

}
