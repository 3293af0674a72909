package oracle.jbo;

/**
 * Entity object and view object definitions provide this interface to supply their 
 * attribute metadata.
 */  
public interface AttributeDef extends Properties
{

  
   /**
    * Kinds of attributes.<br/>
    * ATTR_PERSISTENT attribute is based on a non-expression attribute in its entity parent<br/>
    * ATTR_SQL_DERIVED attribute is based on an expression<br/>
    * ATTR_ASSOCIATED_ROW attribute is based on an entity object association<br/>
    * ATTR_TRANSIENT is transient<br/>
    * ATTR_DYNAMIC attribute is dynamic<br/>
    * ATTR_ENTITY_DERIVED attribute is derived from an entity attribute<br/>
    * ATTR_ASSOCIATED_ROWITERATOR is based on an entity object association returning a row iterator
    */
  public static final byte ATTR_PERSISTENT = 0;
  /**
   * The kind values 0 to 6 are single codes from getAttributeKind, not bit flags. A new kind needs
   * an unused value.
   */
  public static final byte ATTR_SQL_DERIVED = 1;   
  public static final byte ATTR_ASSOCIATED_ROW = 2;
  public static final byte ATTR_TRANSIENT = 3;
  public static final byte ATTR_DYNAMIC = 4; 
  public static final byte ATTR_ENTITY_DERIVED = 5; 
  public static final byte ATTR_ASSOCIATED_ROWITERATOR = 6;
 
  // updateable flag values
  public static final byte READONLY = 0;
  /**
   * These are single values from getUpdateableFlag: 0 read-only, 1 updateable only while new, 2
   * updateable.
   */
  public static final byte UPDATEABLE_WHILE_NEW = 1;
  public static final byte UPDATEABLE = 2;
 
  /**
   * Get the attribute kind.
   * @return attribute kind
   */
  public byte getAttributeKind();
  
  
   /**
    * Get the attribute name.
    */
   public String  getName();
   
   /**
    * Returns the column name of this attribute.
    */
   public String getColumnName();

   /**
    * Return the name of the column as it should appear in queries.
    */
   public String getColumnNameForQuery();

   
   /**
    * Get the attribute index.
    * @return attribute index
    */
   public abstract int getIndex();

   /**
    * Get the attribute type as a java.lang.Class.
    * @return java type of this attribute
    */
   public abstract Class getJavaType();

  /**
   * Get the JDBC SQL type for this attribute, as defined
   * in the class java.sql.Types.
   * @return JDBC SQL type
   */
  public int getSQLType();


  /**
   * Scale and precision have the meaning of the SQL type from getSQLType; for example, NUMBER(7,2)
   * has precision 7 and scale 2.
   */
  public int getScale();


  public int getPrecision();
   

  /**
    * Get the queriability of this attribute.
    * @return true if this attribute is queriable
    */
   public boolean isQueriable();

  /**
   * Returns the updatability status code for an attribute: 
   * READONLY, UPDATEABLE_WHILE_NEW or UPDATEABLE.
   * @return <code>byte</code> value that indicates the updatability of the attribute.
   */
   public byte getUpdateableFlag();
   
   /**
    * Check if this attribute holds a PK value.
    * @return true if this attribute holds a PK value
    */
   public boolean isPrimaryKey();

   /**
    * Check if an attribute cannot have a null value.
    * @return true if an attribute cannot have a null value
    */
   public boolean isMandatory();
   
   /**
    * Returns the attribute UI helper that provides attribute 
    * hint information such as label, tool tip and formatting.
    * @return UIHelper interface
    */
   public AttributeHints getUIHelper();
   
   /**
    * For an attribute holding a collection, returns the element type.
    */
   public Class getElemType();   
  
  /**
   * For an attribute holding a collection, returns the element SQL type.
   */
  public int getElemSQLType();

} // AttributeDef
