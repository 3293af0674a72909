/*
 * Base AttributeDef that keeps column mapping, types, kind, updateability, key, mandatory and
 * precision metadata in fields, which are set by the constructors and package-level setters and
 * read by the getters. The Java type is resolved lazily: the full constructor leaves it null, and
 * getJavaType looks up javaTypeName through JBOClass on the first call and caches the result. The
 * element type is looked up by name on every getElemType call, and getElemSQLType maps it to a SQL
 * type id through AttributeDefValue. Checked exceptions from class lookups leave through rethrow
 * without being declared.
 */
package oracle.jbo.common;

import oracle.jbo.AttributeDef;
import oracle.jbo.AttributeHints;
import oracle.jbo.JboException;

/** @private */
public abstract class AttributeDefHelper extends PropertiesHelper
                                         implements AttributeDef
{

  private String name;               
  private String columnName;         
  private String columnNameForQuery; /** @private */
  private int index;                 /** @private */
  /**
   * Null until getJavaType resolves it or setObjectClass sets it.
   */
  private Class type = null;         
  private int sqlType;               /** @private */
  private byte kind;                 /** @private */
  private boolean isQueriable = false;    /** @private */
  private boolean isFromReference = false;
  private byte updateable;           /** @private */
  private boolean primarykey;        /** @private */
  private boolean mandatory;         /** @private */
  private int precision;             /** @private */
  private int scale;                 /** @private */
  private String elemClassName;      /** @private */
  private String javaTypeName;       /** @private */
  private boolean isDynViewLinkAcc = false; /** @private */

  /**
   * Defaults with no name: Object type, kind 4, updateable 2, not a key, SQL type 12. The
   * Class.forName call is wrapped so that its checked exception passes through rethrow.
   */
  protected AttributeDefHelper()
  {
      try
      {
        this.type = Class.forName("java.lang.Object");
        this.kind = 4;
        this.updateable = 2;
        this.primarykey = false;
        this.sqlType = 12;
      }
      catch(Throwable _ex)
      {
        throw rethrow(_ex);
      }
  }
  
  /**
   * No class is loaded here; type stays null, so the first getJavaType call resolves classname.
   */
  protected AttributeDefHelper(String name, 
                               String colname, 
                               String colNameForQuery, 
                               int index, 
                               String classname, 
                               int sqlType, 
                               byte attkind, 
                               boolean isQueriable,
                               boolean isFromReference,
                               byte updateable, 
                               boolean primary, 
                               boolean mandatory,
                               int prec, 
                               int scale,
                               String elementclassname) throws ClassNotFoundException
  {
    this.name = name;
    this.columnName = colname;
    this.columnNameForQuery = colNameForQuery;
    this.index = index;
    this.javaTypeName = classname;
    this.sqlType = sqlType;
    this.kind = attkind;
    this.isQueriable = isQueriable;
    this.isFromReference = isFromReference;
    this.updateable = updateable;
    this.primarykey = primary;
    this.mandatory = mandatory;
    this.precision = prec;
    this.scale = scale;
    this.elemClassName = elementclassname;
  }

  public String getName()
  {
    return name;
  }
  
  public String getColumnName()
  {
    return columnName;
  }

  public String getColumnNameForQuery()
  {
    return columnNameForQuery;
  }
  
  public int getIndex()
  {
    return index;
  }
  
  public Class getJavaType()
  {
    // If the lookup yields null, type stays null and the lookup runs again on the next call.
    if (this.type == null)
    {
      type = JBOClass.findDataClass(javaTypeName);
    }
    return type;
  }

  public String getJavaTypeName()
  {
    return javaTypeName;
  }
  
  public int getSQLType()
  {
    return sqlType;
  }
  
  public byte getAttributeKind()
  {
     return this.kind;
  }
  
  public boolean isQueriable()
  {
    return this.isQueriable;
  }
  
  public boolean isFromReference()
  {
    return this.isFromReference;
  }
  
  public byte getUpdateableFlag()
  {
    return this.updateable;
  }
  
  public boolean isPrimaryKey()
  {
     return primarykey;
  }

  public boolean isMandatory()
  {
     return mandatory;
  }

  public int getPrecision()
  {
     return precision;
  }

  public int getScale()
  {
     return this.scale;
  }

  public abstract AttributeHints getUIHelper();

  public Class getElemType()
  {
  try
  {
    // A null or empty element class name means there is no element type, so the method returns
    // null. A class that cannot be found becomes a JboException.
    if (elemClassName != null && elemClassName.length() > 0)
    {
      try
      {
        return JBOClass.forName(elemClassName);
      }
      catch (ClassNotFoundException e)
      {
        throw new JboException(e);
      }
    }
    return null;
  }
  catch(Throwable _ex)
  {
    throw rethrow(_ex);
  }
  }

  public int getElemSQLType()
  {
    // When there is no element type, getSQLTypeFromClass receives null and returns 0.
    return AttributeDefValue.getSQLTypeFromClass(getElemType());
  }

  /**
   * @private
   */
  void setName(String name)
  {
    this.name = name;    
  }
 
  /**
   * @private
   */
  void setColumnName(String columnName)
  {
    this.columnName = columnName;    
  }

  /**
   * @private
   */
  void setColumnNameForQuery(String colNameForQuery)
  {
    this.columnNameForQuery = colNameForQuery;    
  }
  
  /**
   * @private
   */
  void setIndex(int index)
  {
    this.index = index;    
  }

  /**
   * @private
   */
  void setObjectClass(Class type)
  {
    // Overrides the lazily resolved type. Passing null makes the next getJavaType call look up
    // javaTypeName again.
    this.type = type;
  }
  
  /**
   * @private
   */
  void setType(int sqlType)
  {
    this.sqlType = sqlType;
  }

  /**
   * @private
   */
  void setAttributeKind(byte kind)
  {
    this.kind = kind;
  }
  
  /**
   * @private
   */
  void setUpdateable(byte updateable)
  {
    this.updateable = updateable;
  }

  /**
   * @private
   */
  void setPrimaryKey(boolean primarykey)
  {
    this.primarykey = primarykey;
  }
 
  /**
   * @private
   */
  void setMandatory(boolean mandatory)
  {
    this.mandatory = mandatory;
  }

  /**
   * @private
   */
  void setPrecision(int precision)
  {
     this.precision = precision;
  }

  /**
    * @private
    */
  void setScale(int scale)
  {
     this.scale = scale;
  }
  
  /**
    * @private
    */
  boolean isDynViewLinkAcc()
  {
    return this.isDynViewLinkAcc;
  }
  
  /**
    * @private
    */
  void setDynViewLinkAcc(boolean isDynViewLinkAcc)
  {
    this.isDynViewLinkAcc = isDynViewLinkAcc;
  }
 
  /**
   * Casting to the inferred type parameter lets a checked Throwable be thrown without a throws
   * clause. The RuntimeException return type only lets callers write throw rethrow(e).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
  {
    throw (T) t;
  }
   
}
