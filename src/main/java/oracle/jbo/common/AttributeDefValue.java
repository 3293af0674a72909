/*
 * Serializable value object carrying the same attribute metadata as an attribute definition:
 * names, column names, type names, SQL type, kind, flags, precision and scale. The full
 * constructor turns a null name, column name, query column name or element type name into an empty
 * string, but keeps a null Java type name. The resolved Java class is transient and cached on the
 * first getJavaType call, so after deserialization it is looked up again from its name.
 * getSQLTypeFromClass maps a class to a SQL type id through JboTypeMap, and treats an unmapped
 * AttributeList class as STRUCT.
 */
package oracle.jbo.common;

import java.io.Serializable;

import oracle.jbo.AttributeHints;
import oracle.jbo.JboException;

/**
 * @private
 */
public final class AttributeDefValue implements Serializable
{
  static final long serialVersionUID = 8411559511898114805L;
  private String mName;               
  private String mColumnName;         
  private String mColumnNameForQuery; 
  private int mIndex;                 
  private String mJavaTypeName;
  private int mSQLType;
  private byte mKind;
  private boolean mIsQueriable;
  private boolean mIsFromReference;
  private byte mUpdateable;
  private boolean mIsPrimaryKey;
  private boolean mIsMandatory;
  private int mPrecision;
  private int mScale;
  private String mElemTypeName;
  /**
   * Transient, so it is not serialized and is null again after deserialization until getJavaType
   * runs.
   */
  private transient Class mJavaType = null;

  /**
   * Leaves every string null, unlike the full constructor, which stores empty strings.
   */
  public AttributeDefValue()
  {
  }

  public AttributeDefValue(String pName, 
                               String pColumnName, 
                               String pColumnNameForQuery, 
                               int pIndex, 
                               String pJavaTypeName, 
                               int pSQLType, 
                               byte pKind, 
                               boolean pIsQueriable,
                               boolean pIsFromReference,
                               byte pUpdateable, 
                               boolean pIsPrimaryKey, 
                               boolean pIsMandatory,
                               int pPrecision, 
                               int pScale,
                               String pElemTypeName)
  {
    mName = pName != null ? pName : "";
    mColumnName = pColumnName != null ? pColumnName : "";
    mColumnNameForQuery = pColumnNameForQuery != null ? pColumnNameForQuery : "";
    mIndex = pIndex;
    mJavaTypeName = pJavaTypeName;
    mSQLType = pSQLType;
    mKind = pKind;
    mIsQueriable = pIsQueriable;
    mIsFromReference = pIsFromReference;
    mUpdateable = pUpdateable;
    mIsPrimaryKey = pIsPrimaryKey;
    mIsMandatory = pIsMandatory;
    mPrecision = pPrecision;
    mScale = pScale;
    // Stored as empty rather than null; getElemType treats both the same and returns null.
    mElemTypeName = pElemTypeName != null ? pElemTypeName : ""; 
  }

  public byte getAttributeKind()
  {
    return mKind;  
  }
  
  public String getName()
  {
    return mName;
  }
  
  public String getColumnName()
  {
    return mColumnName;
  }

  public String getColumnNameForQuery()
  {
    return mColumnNameForQuery;
  }
  
  public int getIndex()
  {
    return mIndex;
  }
  
  public String getJavaTypeName()
  {
    return mJavaTypeName;
  }
  
  public Class getJavaType()
  {
    if (mJavaType == null)
    {
      mJavaType = JBOClass.findDataClass(mJavaTypeName);
    }
    return mJavaType;
  }

  public int getSQLType()
  {
    return mSQLType;
  }

  public int getScale()
  {
    return mScale;  
  }
  
  public int getPrecision()
  {
    return mPrecision;  
  }

  public boolean isQueriable()
  {
    return mIsQueriable;
  }
  
  public byte getUpdateableFlag()
  {
    return mUpdateable;
  }
  
  public boolean isFromReference()
  {
    return mIsFromReference;
  }

  public boolean isPrimaryKey()
  {
     return mIsPrimaryKey;
  }

  public boolean isMandatory()
  {
     return mIsMandatory;
  }

  public AttributeHints getUIHelper()
  {
    // This value carries no UI hints.
    return null;
  }

  public String getElemTypeName()
  {
    return mElemTypeName;  
  }
  
  public Class getElemType()
  {
  try
  {
    // A missing element class becomes a JboException; an empty name gives null.
    if (mElemTypeName != null && mElemTypeName.length() > 0)
    {
      try
      {
        return JBOClass.forName(mElemTypeName);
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

  /**
   * Example: a class that JboTypeMap knows returns its id directly; an unmapped class that
   * implements AttributeList returns the STRUCT id; any other unmapped class, or null, returns 0.
   */
  public static int getSQLTypeFromClass(Class pOb)
  {
  try
  {
    int rc = 0;
    if (pOb != null)
    {
      rc = JboTypeMap.javaTypeToSQLTypeId(pOb.getName());
      // A result of 0 means JboTypeMap has no mapping for the class name.
      if (rc == 0)
      {
        /* Check if pOb is an AttributeList.
          If yes, then return STRUCT
        */
        if (Class.forName("oracle.jbo.AttributeList").isAssignableFrom(pOb))
          return JboTypeMap.columnTypeToSQLTypeId("STRUCT", 0);
      }
    }
    return rc;
  }
  catch(Throwable _ex)
  {
    throw rethrow(_ex);
  }
  }

  public int getElemSQLType()
  {
    return getSQLTypeFromClass(getElemType());
  }
  
  /**
   * Throws t unchanged, checked or not, so the try blocks above can pass class lookup failures to
   * their callers.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
  {
    throw (T) t;
  }
}
