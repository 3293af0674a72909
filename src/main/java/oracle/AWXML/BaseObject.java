package oracle.AWXML;

import java.util.Calendar;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Random;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This base object class is the highest level parent class that all
 * other classes are derived from
 */
public abstract class BaseObject {
/**
 * The name of this object.
 */
  protected String m_name;

/**
 * The long name of this object.
 */
  protected String m_longName = null;

/**
 * The short name of this object.
 */
  protected String m_shortName = null;

/**
 * The plural name of this object.
 */
  protected String m_pluralName = null;

/**
 * The id of this object.
 */
  protected String  m_id;

/**
 * The owner of this object.
 */
  protected BaseObject m_owner = null;

/**
 * The schema name that this object belongs to.
 */
  protected String m_schema = null;

/**
 * The flag indicating if the data has been retrieved from the database for this object.
 */
  protected boolean m_dataRead = true;

/*
  Following is the teble column name mapped with this object
*/
  protected String m_columnName = null;


/**
 * The AWNULL string for this object.
 */
  static protected String AWNULL = "NA";

/**
 * The XML formatting for various tags.
 */
  protected static String s_EndElementTag = "/>";
  protected static String s_StartStartTag = "<";
  protected static String s_StartEndTag = ">";
  protected static String s_EndStartTag = "</";
  protected static String s_EndEndTag = ">";
  protected static String s_EndTag = ">";
  protected static String s_JAVA_LINEEND = ";\n";
  protected static String s_NEWLINE="\n";

/**
 * The number of blanks used for indenting.
 */
  protected static int s_Indent = 2;

/**
 * The counter for naming objects.
 */
  protected static int s_objectCounter = 1;

/**
 * The results from an executecommand.
 */
  protected String[] m_listResults;

/**
 * The return status of the results text from an executecommand.
 */
  protected String m_commandResults;

/**
 * The return information from an executecommand.
 */
  protected String m_commandResultText;

/**
 * A code to represent a NULL value from the database table .
 */
  static public String DATABASENULL = "AWXML$NULL";

/** Multi lingual support: short descriptions keyed by language */
  private Hashtable m_shortDescriptions = new Hashtable();

/** Long descriptions keyed by language */
  private Hashtable m_longDescriptions = new Hashtable();

/** Plural descriptions keyed by language */
  private Hashtable m_pluralDescriptions = new Hashtable();

/**
 * The constructor which each object must use if objects have an owner.
 *@param owner - the object which owns or contains the current object
 */
  public BaseObject(BaseObject owner) {
    // The first object built replaces the initial counter value with a random one, so generated
    // names differ between runs. After that the counter only increments, and it is shared by every
    // subclass.
    if(s_objectCounter == 1)
    {
      GregorianCalendar sysDate = new GregorianCalendar();
      int millisec = sysDate.get(Calendar.MILLISECOND);
      // The seed is only the millisecond field, 0 to 999, so there are at most 1000 distinct
      // starting counters.
      Random generator = new Random(millisec);
      int junk = generator.nextInt();
      junk = Math.abs(generator.nextInt());
      s_objectCounter = junk;
    }
    m_owner = owner;
    // Post-increment: a counter of 4711 names this object "OBJ4711" and leaves 4712 for the next
    // one. The long name stays null here.
    m_name = "OBJ" + s_objectCounter++;
    m_shortName = m_name;
    m_pluralName = m_name;
  }

  /**
   * Same counter seeding as the owner constructor, but the owner stays null.
   */
  protected BaseObject() {
    if(s_objectCounter == 1)
    {
      GregorianCalendar sysDate = new GregorianCalendar();
      int millisec = sysDate.get(Calendar.MILLISECOND);
      Random generator = new Random(millisec);
      int junk = generator.nextInt();
      junk = Math.abs(generator.nextInt());
      s_objectCounter = junk;
    }
    m_name = "OBJ" + s_objectCounter++;
    m_shortName = m_name;
    m_pluralName = m_name;
  }


/**
 *The constructor which expects the objects to have names and may be constructed after their owner.
 *@param name - the name of the object to be created
 *@param id - the XMLID of the object to be created
 */
  protected BaseObject(String name, String id) {
    // This constructor leaves the counter untouched. A name containing "::" fills the description
    // tables, and any other name needs a current AW for the format check.
    m_name = name;
    setLongName(m_name);
    setShortName(m_name);
    setPluralName(m_name);
    m_id = id;
  }

/**
 * Sets the boolean flag which indicates if the data from the database or AWLib
 * has been read for this object.
 *@param value - true indicates that it has, false that it has not
 */
  protected void setDataRead(boolean value)
  {
    m_dataRead = value;
  }

/**
 * Return the boolean flag which indicates if the data from the database or AWLib
 * has been read for this object.
 *@return boolean - true indicates that it has, false that it has not
 */
  public boolean DataRead()
  {
    return m_dataRead;
  }

/**
 * Set the name of the schema this object is stored in on the server
 *@param schema - the name of the schema to be used for this object
 */
  public void setSchema(String schema)
  {
    m_schema = schema;
  }

/**
 * Return the name of the schema this object is stored in on the server
 *@return String - the name of the schema in the AW
 */
  public String getSchema()
  {
    return m_schema;
  }

/**
 * Sets the name of this object
 * If the object is owned by another, the name will be validated with the owner
 *@param name - the name to be given to the object
 */
  public void setName(String name)
  {
    // Setting the current name again does nothing, so descriptions set per language are kept. A
    // real rename resets long, short and plural names to the new name.
    if (!m_name.equals(name))
    {
      boolean valid = true;
      if (m_owner != null)
      {
        // Only Dimension and Cube owners validate names. Any other owner, or none, accepts any
        // name.
        if (m_owner instanceof Dimension)
          valid = ((Dimension)m_owner).validateName(name, this);
        else
          if (m_owner instanceof Cube)
            valid = ((Cube)m_owner).validateName(name, this);
      }
      if (!valid)
        throw new AWException("AWXML-ERR-NUM-900006", new Object[]{name});
      m_name = name;
      setLongName(m_name);
      setShortName(m_name);
      setPluralName(m_name);
    }
  }

/**
 * Return the name of this object
 *@return String - the name of the object
 */
  public String getName()
  {
    return m_name;
  }

/**
 * Sets the column name of this object
 * This column name is used during view creation
 * After view creation, this information is stale and will not be kept up to date
 *@param name - the column name to be given to the object
 */
  public void setColumnName(String name)
  {
    m_columnName = name;
  }

/**
 * Return the column name of this object
 *@return String - the column name of the object
 */
  public String getColumnName()
  {
    return m_columnName;
  }

/**
 * Sets the short description of this object in default language or all languages
 *@param shortName - the short description to be given to the object
 */
  public void setShortName(String shortName)
  {
    // Check for :: if so set the complete string to Hashtable
    if (shortName.indexOf("::") >= 0)
    {
      // StringTokenizer treats every single ':' as a delimiter and skips empty tokens, so
      // "EN::Sales::FR::Ventes" yields EN, Sales, FR, Ventes and is read as pairs. A description
      // that itself contains ':' is split too. An odd trailing token is dropped, and entries for
      // languages not named are kept.
      StringTokenizer st = new StringTokenizer(shortName, "::");
      // Register each language/description pair in the Hashtable
      String lang, desc;
      while (st.hasMoreTokens())
      {
        if (st.countTokens() >= 2)
        { 
          lang = st.nextToken();
          desc = st.nextToken();
          m_shortDescriptions.put(lang, desc);
        }
        else
          break;
      }
      // The raw input is stored, not a string rebuilt from the table.
      m_shortName = shortName;
    }
    else
    {
      // With metadata format 10.1 or older, names are single-language and stored as given. In
      // newer formats an empty string changes nothing.
      if (AW.getCurAW().getMetaDataFormat() <= 10.1)
        m_shortName = shortName;
      else
      {
        if(shortName.length() > 0)
        {
          if (m_shortDescriptions.containsKey(AW.getCurAW().getDefaultLanguage()))
            m_shortDescriptions.remove(AW.getCurAW().getDefaultLanguage());
          m_shortDescriptions.put(AW.getCurAW().getDefaultLanguage(), shortName);
          // The stored short name is rebuilt from the whole table as lang::desc pairs joined by
          // "::", for example {EN=Sales, FR=Ventes} may give "FR::Ventes::EN::Sales", since
          // Hashtable order is not insertion order. Pairing relies on keys() and elements()
          // walking the table in the same order, which holds while it is not modified in between.
          m_shortName = null;
          Enumeration keys_itr = m_shortDescriptions.keys();
          Enumeration elements_itt = m_shortDescriptions.elements();
          String tempL;
          String tempS;
          while (keys_itr.hasMoreElements())
          {
            tempL = (String)keys_itr.nextElement();
            tempS = (String)elements_itt.nextElement();
            if (m_shortName == null)
              m_shortName = tempL + "::" + tempS;
            else
              m_shortName = m_shortName + "::" + tempL + "::" + tempS;
          }
        }
      }
    }
  }

/**
 * Return the long name of this object, in the default language if the AW is multi-lingual
 *@return String - the long name of the object
 */
  public String getLongName()
  {
    Dimension dim = null;
    String result;  
    // In newer formats only the default-language entry is returned, null if absent, never the
    // combined string.
    if (AW.getCurAW().getMetaDataFormat() <= 10.1)
      result = m_longName; 
    else
      result = getLongName (AW.getCurAW().getDefaultLanguage()); 
    return result;
  }

/**
 * Return the long name of this object in a given language
 *@param language - the given language
 *@return String - the long name of the object in the given language
 */
  public String getLongName(final String language)
  {
    // Expect throw exception in case no support is available.
    Dimension dim = null;
    // Throws on format 10.1 or older, so callers must check the format first. An unknown language
    // gives null.
    if (AW.getCurAW().getMetaDataFormat() > 10.1)
      return (String) m_longDescriptions.get(language);
    else
      throw new AWException("AW does not have multi-lingual support");
  }

/**
 * Sets the long name of this object
 *@param longName - the long name to be given to the object
 */
  public void setLongName(String longName)
  {
    // Same parsing and rebuilding rules as setShortName, applied to the long-name table.
    if (longName.indexOf("::") >= 0)
    {
      StringTokenizer st = new StringTokenizer(longName, "::");
      // Register each language/description pair in the Hashtable
      String lang, desc;
      while (st.hasMoreTokens())
      {
        if(st.countTokens() >= 2)
        {
          lang = st.nextToken();
          desc = st.nextToken();
          m_longDescriptions.put(lang, desc);
        }
        else
          break;
      }
      m_longName = longName;
    }
    else
    {
      if (AW.getCurAW().getMetaDataFormat() <= 10.1)
        m_longName = longName;
      else
      {
        if(longName.length() > 0)
        {
          if (m_longDescriptions.containsKey(AW.getCurAW().getDefaultLanguage()))
            m_longDescriptions.remove(AW.getCurAW().getDefaultLanguage());
          m_longDescriptions.put(AW.getCurAW().getDefaultLanguage(), longName);
          m_longName = null;
          Enumeration keys_itr = m_longDescriptions.keys();
          Enumeration elements_itt = m_longDescriptions.elements();
          String tempL;
          String tempS;
          while (keys_itr.hasMoreElements())
          {
            tempL = (String)keys_itr.nextElement();
            tempS = (String)elements_itt.nextElement();
            if (m_longName == null)
              m_longName = tempL + "::" + tempS;
            else
              m_longName = m_longName + "::" + tempL + "::" + tempS;
          }
        }
      }
    }
  }

/**
 * Return the short name of this object, in the default language if the AW is multi-lingual
 *@return String - the short name of the object
 */
  public String getShortName()
  {
    Dimension dim = null;
    String result;
    if (AW.getCurAW().getMetaDataFormat() <= 10.1)
      result = m_shortName; 
    else
      result = getShortName (AW.getCurAW().getDefaultLanguage());
    return result;
  }

/**
 * Return the short name of this object in a given language
 *@param language - the given language
 *@return String - the short name of the object in the given language
 */
  public String getShortName(final String language)
  {
    // Expect throw exception in case no support is available.
    Dimension dim = null;
    if (AW.getCurAW().getMetaDataFormat() > 10.1)
      return (String) m_shortDescriptions.get(language);
    else
      throw new AWException("AW does not have multi-lingual support");
  }

/**
 * Sets the plural name of this object
 *@param pluralName - the plural name to be given to the object
 */
  public void setPluralName(String pluralName)
  {
    // Same parsing and rebuilding rules as setShortName, applied to the plural-name table.
    if (pluralName.indexOf("::") >= 0)
    {
      StringTokenizer st = new StringTokenizer(pluralName, "::");
      // Register each language/description pair in the Hashtable
      String lang, desc;
      while (st.hasMoreTokens())
      {
        if(st.countTokens() >= 2)
        {
          lang = st.nextToken();
          desc = st.nextToken();
          m_pluralDescriptions.put(lang, desc);
        }
        else
          break;
      }
      m_pluralName = pluralName;
    }
    else
    {
      if (AW.getCurAW().getMetaDataFormat() <= 10.1)
        m_pluralName = pluralName;
      else
      {
        if(pluralName.length() > 0)
        {
          if (m_pluralDescriptions.containsKey(AW.getCurAW().getDefaultLanguage()))
            m_pluralDescriptions.remove(AW.getCurAW().getDefaultLanguage());
          m_pluralDescriptions.put(AW.getCurAW().getDefaultLanguage(), pluralName);
          m_pluralName = null;
          Enumeration keys_itr = m_pluralDescriptions.keys();
          Enumeration elements_itt = m_pluralDescriptions.elements();
          String tempL;
          String tempS;
          while (keys_itr.hasMoreElements())
          {
            tempL = (String)keys_itr.nextElement();
            tempS = (String)elements_itt.nextElement();
            if (m_pluralName == null)
              m_pluralName = tempL + "::" + tempS;
            else
              m_pluralName = m_pluralName + "::" + tempL + "::" + tempS;
          }
        }
      }
    }
  }

/**
 * Return the plural name of this object, in the default language if the AW is multi-lingual
 *@return String - the plural name of the object
 */
  public String getPluralName()
  {
    Dimension dim = null;
    String result;
    if (AW.getCurAW().getMetaDataFormat() <= 10.1)
      result = m_pluralName;  
    else
      result = getPluralName (AW.getCurAW().getDefaultLanguage());
    return result;
  }

/**
 * Return the plural name of this object in a given language
 *@param language - the given language
 *@return String - the plural name of the object in the given language
 */
  public String getPluralName(final String language)
  {
    // Expect throw exception in case no support is available.
    Dimension dim = null;
    if (AW.getCurAW().getMetaDataFormat() > 10.1)
      return (String) m_pluralDescriptions.get(language);
    else
      throw new AWException("AW does not have multi-lingual support");
  }

/**
 * Set the ID of this object
 * It use to used to retrieve the object from the server by the ID
 *@param id - the XMLID of the object
 */
  public void setId(String id)
  {
    m_id = id;
    return ;
  }

/**
 * Return the ID of this object
 * For some objects, the ID must be calculated in order to reter to its location
 * in the AW object hierarchy.
 *@return String - the XMLID of the object
 */
  public String getId()
  {
    String tempId;
    // An unset id, or one containing "AW$DEFAULT", is rebuilt from the owner chain, the name and
    // the class name without package. A root object named sales of class Cube gives "SALES.CUBE",
    // and under a root owner named myaw it gives "MYAW.SALES.CUBE".
    if (m_id == null || m_id.indexOf("AW$DEFAULT") >= 0)
    {
      tempId = this.getClass().getName();
      tempId = tempId.substring(tempId.lastIndexOf(".") + 1).toUpperCase();
      if (m_owner == null)
      {
          tempId = m_name.toUpperCase() + "." + tempId.toUpperCase();
      }
      else
      {
        tempId = m_owner.getParentId().toUpperCase() + "." + m_name.toUpperCase() + "." + tempId.toUpperCase();
      }
    }
    else
    {
      tempId = m_id.toUpperCase();
    }
    return tempId;
  }

/**
 * Return the parent ID of this object
 * For some objects, the ID must be calculated in order to reter to its location
 * in the AW object hierarchy.
 *@return String - the parent XMLID of the object
 */
  public String getParentId()
  {
    // A root returns its name as is. getId upper-cases the joined result, so owners "a" then "b"
    // give "A.B".
    if (m_owner == null)
      return m_name;
    else
    {
      return m_owner.getParentId().toUpperCase() + "." + m_name.toUpperCase();
    }
  }



/**
 * Return the parent name of this object
 *@return String - the parent XMLName of the object
 */
  protected String getParentName()
  {
    try
    {
      String tempName = null;

      if ( m_owner != null)
      {
        tempName = m_owner.getName();
      }
      else
      {
        // Without an owner the second-to-last part of the id is used, for example "AW1.SALES.CUBE"
        // gives "SALES". A null id or one without a dot ends in the catch and yields null.
        tempName = new String(m_id);
        tempName = tempName.substring(0, tempName.lastIndexOf("."));
        int dot_pos = tempName.lastIndexOf(".") + 1;
        if (dot_pos > 0)
          tempName = tempName.substring(dot_pos);
      }
      return tempName;
    }
    catch (Exception e)
    {
      System.out.println("Error returning Parent Name: "+ e.getMessage());
    }
    return null;
  }

/**
 * Return the XML representation of this object
 *@return String - the metadata for this object
 */
  public String WriteToXML()
  {
    return null;
  }

/**
 * Return the XML representation of the contents of this object
 *@return String - the metadata for the contents of this object
 */
  protected String WriteContentsToXML()
  {
    return null;
  }

/**
 * Return the XML representation of the attributes of this object
 *@return String - the metadata for the attributes of this object
 */
  protected String WriteAttributesToXML()
  {
    // Raw fields are written, so in newer formats these attributes carry the combined "lang::desc"
    // strings. Null values become empty attributes, and Schema is left out when null.
    String temp = WriteAsAttribute("Name", m_name);
    temp += WriteAsAttribute("LongName", m_longName);
    temp += WriteAsAttribute("ShortName", m_shortName);
    temp += WriteAsAttribute("PluralName", m_pluralName);
    temp += WriteAsAttribute("Id", this.getId());
    if (m_schema != null)
      temp += WriteAsAttribute("Schema", m_schema);
    return temp;
  }

/**
 * Return a string in quotes
 *@param st - the string to quote
 */
  protected String QuoteString(String st)
  {
    // Character 34 is the double quote; the text inside is not escaped.
    return (char)34 + st + (char)34;
  }

/**
 * Return the name and value in XML attribute format
 *@param name - the name of the attribute
 *@param value - the value of the attribute
 *@return String - the XML attribute string
 */
  protected String WriteAsAttribute(String name, String value)
  {
    String quote = (char)34 + "";
    if (value == null)
      return " " + name + "=" + quote + quote;
    else
    {
      value = replaceInvalidXMLChars(value);
      return " " + name + "=" + quote + value + quote;
    }
  }

/**
 * Return the element start string
 *@param name - the name of the attribute
 *@return String - the XML string
 */
  public String WriteElementStart(String name)
  {
    return s_StartStartTag + name + " ";
  }

/**
 * Return the element end string
 *@param name - the name of the attribute
 *@return String - the XML string
 */
  protected String WriteElementEndTag(String name)
  {
    return s_EndStartTag + name + s_EndEndTag;
  }

/**
 * Return the tabs for this indentation level used for formatting
 *@return String - the tabs
 */
  static protected String TAB()
  {
    // The loop runs s_Indent+1 times with two spaces each, so the default of 2 gives six spaces.
    String tab = "";
    for(int i=0;i<=s_Indent;i++)
    {
      tab += "  ";
    }
    return tab;
  }

/**
 * Return the XML tag for the element name and reference id
 *@param element - the element name
 *@param refObj - the object to reference
 *@return String - the XML tag
 */
  protected String WriteAsIDRef(String element, BaseObject refObj)
  {

    // The referenced id comes from getId, so an unset id is generated here.
    return TAB() + "<" + element + " XMLIDref="+QuoteString(refObj.getId())+ " />" + s_NEWLINE;

  }

/**
 * Return the XML tag for the element name and reference id
 *@param element - the element name
 *@param refId - the id to reference
 *@return String - the XML tag
 */
  protected String WriteAsIDRef(String element, String refId)
  {
    return TAB() + "<" + element + " XMLIDref="+QuoteString(refId)+ " />" + s_NEWLINE;
  }

/**
 * Return the XML tag for the element name and value
 *@param element - the element name
 *@param value - the element value
 *@return String - the XML tag
 */
  protected String WriteAsElement(String element, String value)
  {
    return TAB() + "<" + element + ">" + value + "</"+ element + ">" + s_NEWLINE;
  }

/**
 * Return the string representation of the object name
 *@return String - the string representation of the object name
 */
  public String toString()
  {
    return m_name;
  }

/**
 * Return the owner object
 *@return BaseObject - the owner object
 */
  public BaseObject getOwner()
  {
    return m_owner;
  }

/**
 * Set the owner object
 *@param owner - the new owner object
 */
  protected void setOwner(BaseObject owner)
  {
    // An AW owner is stored as null, so the object becomes a root for getId and getParentId.
    if (owner instanceof AW)
    {
      m_owner = null;
    }
    else
    {
      m_owner = owner;
    }
    // An explicit id survives only if it contains the new owner's logical part between dots.
    // Otherwise it is cleared so getId regenerates it. With owner id "MYAW.SALES.CUBE", the part
    // is "SALES", so "MYAW.SALES.AMOUNT.MEASURE" is kept.
    if (this.m_id != null)
    {
      if (owner.getId() != null)
      {
        String tempName = "." + getLogicalNamePart(owner.getId()) + ".";
        if (this.m_id.indexOf(tempName) < 0)
          this.m_id = null;
      }
    }
  }

/**
 * Create the object
 *@param db - the database connection to use to create the object
 *@return String - the sql string to create the object
 */
  public String Create(AWConnection db)
  {
    // Subclasses that support creation must override this, or callers get AWFunctionNotSupported.
    throw new AWFunctionNotSupported("Create not supported on this object");
  }

/**
 * Create the object
 *@param db - the database connection to use to create the object
 *@return String - the sql string to create the object
 */
  public String CreateFirst(AWConnection db)
  {
    throw new AWFunctionNotSupported("Create First not supported on this object");
  }

/**
 * Create the object
 *@param db - the database connection to use to create the object
 *@return String - the sql string to create the object
 */
  public String CreateAfter(AWConnection db, BaseObject afterObject)
  {
    throw new AWFunctionNotSupported("Create After not supported on this object");
  }

/**
 * Create the object
 *@param db - the database connection to use to create the object
 *@return String - the sql string to create the object
 */
  public String CreateBefore(AWConnection db, BaseObject beforeObject)
  {
    throw new AWFunctionNotSupported("Create Before not supported on this object");
  }

/**
 * Delete the object
 *@param db - the database connection to use to delete the object
 *@return String - the sql string to delete this object
 */
  public String Delete(AWConnection db)
  {
    throw new AWFunctionNotSupported("Delete not supported on this object");
  }

/**
 * Rename the object
 *@param db - the database connection to use to rename the object
 *@return String - the sql string to rename this object
 */
  protected String Rename(AWConnection db, String newName)
  {
    throw new AWFunctionNotSupported("Rename not supported on this object");
  }

/**
 * Copy the object
 *@param db - the database connection to use to copy the object
 *@return String - the sql string to copy this object
 */
  protected String Copy(AWConnection db)
  {
    throw new AWFunctionNotSupported("Copy not supported on this object");
  }



/**
 * Alter the object
 *@param db - the database connection to use to alter the object
 *@return String - the sql string to alter the object
 */
  public String Alter(AWConnection db)
  {
    // Unlike the other operations, Alter returns a marker string instead of throwing.
    return "no op";
  }

/**
 * This method puts single quotes around the given string
 *@param value - the string to be quoted
 *@return String - the quoted string
 */
  protected String quoteValue(String value)
  {
    // Each single quote becomes backslash-quote, for example O'Neil gives 'O\'Neil'. A null value
    // yields 'null' through string concatenation.
    if(value != null && value.indexOf("'") >= 0)
    {
      StringBuffer buff = new StringBuffer();
      for(int i = 0; i < value.length(); i++)
      {
        String temp = new Character(value.charAt(i)).toString();
        if(temp.equals("'"))
          buff.append("\\'");
        else
          buff.append(temp);
      }
      value = buff.toString();
    }
    return "'" + value + "'";
  }

/**
 * Converts the given value, a vector of string and/or BaseObjects, into a single multiline string with each
 * string separated by a new line character and enclosed in quotes
 *@param values - the vector of string and/or BaseObjects
 *@return String - the multiline string
 */
  protected String convertMultiLineString(Vector values)
  {
    // BaseObjects contribute their id, and any other element is cast to String. Entries are joined
    // by the two characters backslash and n, not a newline. An empty vector returns null rather
    // than ''.
    Iterator it = values.iterator();
    String results = null;
    while(it.hasNext())
    {
      Object obj = it.next();
      if (obj instanceof BaseObject)
      {
        if (results == null)
          results = ((BaseObject)obj).getId();
        else
          results += "\\n" + ((BaseObject)obj).getId();
      }
      else
      {
        if (results == null)
        {
          results = (String)obj;
        }
        else
          results += "\\n" + (String)obj;
      }
    }
    if (results != null)
      results = quoteValue(results);
    return results;
  }

/**
 * Return the part of the given id that precedes its last dot-separated part
 *@param id - the id to get the name from
 *@return String - the logical name
 */
  protected String getLogicalNamePart(String id)
  {
    try
    {

      String tempName = null;
      // Returns the second-to-last part: "A.B.C" gives "B". An id without a dot makes
      // substring(0,-1) throw, and null is returned.
      tempName = id.substring(0, id.lastIndexOf("."));
      return tempName.substring(tempName.lastIndexOf(".")+1);
    }
    catch (Exception e)
    {
      System.out.println("Error returning Parent Name: "+ e.getMessage());
    }
    return null;
  }

/**
 * Return the dot-separated part of the given id at the given position
 *@param entry - the 1-based position of the part
 *@param id - the id to get the part from
 *@return String - the name part
 */
  public String getNamePart(int entry, String id)
  {
    try
    {
      String tempName = null;
      // The position is 1-based: getNamePart(2,"A.B.C") gives "B". The last part has no following
      // dot, so asking for it returns null through the catch.
      for(int i = 1; i < entry; i++)
        id = id.substring(id.indexOf(".")+1);
      return id.substring(0,id.indexOf("."));
    }
    catch (Exception e)
    {
      System.out.println("Error returning Parent Name: "+ e.getMessage());
    }
    return null;
  }

/**
 * checks whether this is a valid object or not
 * @return - the boolean value
 * @throws ObjectNotValidException - if invalid condition encountered
 */
  private boolean ObjectValid() throws ObjectNotValidException
  {
    return true;
  }

/**
 * Return the input string with all invalid entity reference characters replaced with the entity reference
 *@param input - the input string to replace the entity reference characters in
 *@return String - the input string with entity references
 */
  protected String replaceInvalidXMLChars(String input)
  {
    StringBuffer buff = new StringBuffer();
    // Each character is handled once, so an existing "&amp;" becomes "&amp;amp;". A null input
    // throws, and WriteAsAttribute checks for null first.
    for(int i = 0; i < input.length(); i++)
    {
      String temp = new Character(input.charAt(i)).toString();
      if(temp.equals("&"))
        buff.append("&amp;");
      else if (temp.equals(">"))
        buff.append("&gt;");
      else if (temp.equals("<"))
        buff.append("&lt;");
      else if (temp.equals("\""))
        buff.append("&quot;");
      else
        buff.append(temp);
    }
    return buff.toString();
  }

  /**
   * Unlike the one-argument form, an empty value is stored. A null language or value makes
   * Hashtable.put throw.
   */
  public void setPluralName(String targetlang, String targetvalue)
  {
    if (AW.getCurAW().getMetaDataFormat() <= 10.1)
      throw new AWException("Current AW does not have multi-lingual support");
    else
    {
      if (m_pluralDescriptions.containsKey(targetlang))
        m_pluralDescriptions.remove(targetlang);
      m_pluralDescriptions.put(targetlang, targetvalue);
      m_pluralName = null;
      Enumeration keys_itr = m_pluralDescriptions.keys();
      Enumeration elements_itt = m_pluralDescriptions.elements();
      String tempL;
      String tempS;
      while (keys_itr.hasMoreElements())
      {
        tempL = (String)keys_itr.nextElement();
        tempS = (String)elements_itt.nextElement();
        if (m_pluralName == null)
          m_pluralName = tempL + "::" + tempS;
        else
          m_pluralName = m_pluralName + "::" + tempL + "::" + tempS;
      }
    }
  }


  /**
   * Same rules as the two-argument setPluralName, for long names.
   */
  public void setLongName(String targetlang, String targetvalue)
  {
    if (AW.getCurAW().getMetaDataFormat() <= 10.1)
      throw new AWException("Current AW does not have multi-lingual support");
    else
    {
      if (m_longDescriptions.containsKey(targetlang))
        m_longDescriptions.remove(targetlang);
      m_longDescriptions.put(targetlang, targetvalue);
      m_longName = null;
      Enumeration keys_itr = m_longDescriptions.keys();
      Enumeration elements_itt = m_longDescriptions.elements();
      String tempL;
      String tempS;
      while (keys_itr.hasMoreElements())
      {
        tempL = (String)keys_itr.nextElement();
        tempS = (String)elements_itt.nextElement();
        if (m_longName == null)
          m_longName = tempL + "::" + tempS;
        else
          m_longName = m_longName + "::" + tempL + "::" + tempS;
      }
    }
  }

  /**
   * Same rules as the two-argument setPluralName, for short names.
   */
  public void setShortName(String targetlang, String targetvalue)
  {
    if (AW.getCurAW().getMetaDataFormat() <= 10.1)
      throw new AWException("Current AW does not have multi-lingual support");
    else
    {
      if (m_shortDescriptions.containsKey(targetlang))
        m_shortDescriptions.remove(targetlang);
      m_shortDescriptions.put(targetlang, targetvalue);
      m_shortName = null;
      Enumeration keys_itr = m_shortDescriptions.keys();
      Enumeration elements_itt = m_shortDescriptions.elements();
      String tempL;
      String tempS;
      while (keys_itr.hasMoreElements())
      {
        tempL = (String)keys_itr.nextElement();
        tempS = (String)elements_itt.nextElement();
        if (m_shortName == null)
          m_shortName = tempL + "::" + tempS;
        else
          m_shortName = m_shortName + "::" + tempL + "::" + tempS;
      }
    }
  }


}
