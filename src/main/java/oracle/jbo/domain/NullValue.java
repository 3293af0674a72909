package oracle.jbo.domain;

import java.io.Serializable;

import oracle.jbo.Transaction;
import oracle.jbo.common.JboTypeMap;
import oracle.jbo.common.UnknownSQLTypeException;

/**
 * Non Java representation of SQL null value providing type information.
 */

public class NullValue implements DomainInterface, Serializable
{

  static final long serialVersionUID = 6384347001003884267L;

  // SQL type id of this null value; 12 is the default
  private int mSQLTypeId;

  /**
   * Construct a NullValue with the default SQL type id.
   */
  public NullValue()
  {
    // The same default is used when the int constructor receives 0.
    mSQLTypeId = 12;
  }

  /**
   * Construct a NullValue with SQL type specified.
   */
  public NullValue(int sqlTypeId)
  {
    // 0 is treated as no type and replaced by the default, so this constructor never leaves the id
    // at 0.
    if (sqlTypeId != 0)
      mSQLTypeId = sqlTypeId;
    else
      mSQLTypeId = 12; // fall back to the default type id
  }

  /**
   * Construct a NullValue with SQL type specified as an SQL type string.
   */
  public NullValue(String sqlType)
  {
    mSQLTypeId = JboTypeMap.sqlTypeToSQLTypeId(sqlType);
    // 0 from the lookup means the string was not recognized. Rejecting it keeps the id non-zero in
    // every constructor.
    if (mSQLTypeId == 0)
      throw new UnknownSQLTypeException(sqlType);
  }

  //
  // Public methods
  //

  /**
   * Returns the underlying SQL type information
   */
  public int getSQLTypeId()
  {
    return mSQLTypeId;
  }

  /**
   * Returns the underlying SQL type information as a string.
   */
  public String getSQLType()
  {
    return JboTypeMap.sqlTypeIdToSQLType(mSQLTypeId);
  }

  /**
   * Returns an Java null value.
   */
  public Object getData()
  {
    return null;
  }

  public void setContext(DomainOwnerInterface domainOwner,
                         Transaction trans,
                         Object transObject)
  {
    // no context is needed
  }

  public String toString()
  {
    return "null";
  }

  /**
   * Overridden for use in collections.
   */
  public int hashCode()
  {
    // A constant is consistent with equals, since equal NullValues always share it. It means all
    // NullValues collide in hashed collections.
    return -47;
  }

  /**
   * Equal to a Java null, or to another NullValue
   * with the same SQL type id.
   */
  public boolean equals(Object domain)
  {
    if (domain == null)
    {
      return true;
    }
    else if (domain instanceof NullValue)
    {
      // The type id matters: two NullValues with different type ids are not equal.
      if (((NullValue)domain).getSQLTypeId() == getSQLTypeId())
      {
        return true;
      }
      else
      {
        return false;
      }
    }
    else
      return false;
  }
}
