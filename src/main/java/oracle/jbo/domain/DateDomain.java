package oracle.jbo.domain;

import java.io.Serializable;
import java.sql.Date;
import java.sql.Timestamp;

import oracle.jbo.Transaction;

/**
 * Abstraction of the SQL DATE type.
 */
public class DateDomain implements DomainInterface, Serializable
{

  static final long serialVersionUID = -8090406157415712829L;

  /**
   * Starts as a NullValue rather than Java null, so an unset domain still holds a data object.
   */
  private Object mData=new NullValue();

  /**
   * Construct an empty Data.
   */
  public DateDomain()
  {
  }

  /**
   * Construct a Date object with the value of
   * <CODE>date</CODE>.
   * @param date The Date used to construct the DateDomain.
   * @throws DomainValidationException if there is an error.
   */
  public DateDomain(java.sql.Date date) throws DomainValidationException
  {
    // Copies the millis into a new Date, so later changes to the caller's Date do not reach this
    // domain.
    mData = new java.sql.Date(date.getTime());
  }

  /**
   * Construct a Date object with the value of
   * <CODE>datetime</CODE>.
   * @param datetime The Timestamp used to construct the DateDomain.
   * @throws DomainValidationException if there is an error.
   */
  public DateDomain(java.sql.Timestamp datetime) throws DomainValidationException
  {
    // Round-trips through toString and valueOf to get a separate Timestamp with the same fields,
    // nanos included.
    mData = java.sql.Timestamp.valueOf(datetime.toString());
  }

  /**
   * Construct a Date object with the value of
   * <CODE>datetime</CODE> which is a String of format
   * yyyy-mm-dd.
   * @param datetime The String used to construct the DateDomain.
   * @throws DomainValidationException if there is an error.
   */
  public DateDomain(String datetime) throws DomainValidationException
  {

    // Date.valueOf accepts only yyyy-mm-dd, so a string with a time part fails and falls through
    // to Timestamp.valueOf. A failure there propagates as IllegalArgumentException.
    try
    {
      datetime = datetime.trim();
      // A blank or all-whitespace string leaves mData as the initial NullValue.
      if (datetime.length() > 0)
      {
        mData = java.sql.Date.valueOf(datetime);
      }
    }
    catch (Exception e)
    {
      // try timestamp now:
      mData = java.sql.Timestamp.valueOf(datetime);
    }
  }

  //
  // Public methods
  //

  public Object getData()
  {
    // a timestamp at midnight is reduced to a plain date
    if (mData instanceof java.sql.Timestamp)
    {
      java.sql.Timestamp ts = (java.sql.Timestamp)mData;
      // This replaces mData itself, so the first read permanently turns a midnight Timestamp into
      // a Date. Equality, hashing and printing all see the reduced value.
      if (0 == ts.getHours() &&
          0 == ts.getMinutes() &&
          0 == ts.getSeconds() &&
          0 == ts.getNanos())
      {
        // The getters return year minus 1900 and a zero-based month, which is what this
        // constructor expects, so they pass through unchanged.
        mData = new java.sql.Date(ts.getYear(),
                                  ts.getMonth(),
                                  ts.getDate());
      }
    }
    return mData;
  }

  public void setContext(DomainOwnerInterface domainOwner, Transaction trans,
                         Object transObject)
  {
  }

  public String toString()
  {
    // getData runs first for its normalizing side effect before mData is printed.
    if (getData() != null)
      return mData.toString();
    else
      return "<null>";
  }

  public boolean equals(Object domain)
  {

    // Any DomainInterface is compared by its data, not only another DateDomain.
    if (domain instanceof DomainInterface)
    {

      if (mData != null)
        return getData().equals(((DomainInterface)domain).getData());
      else
        return (((DomainInterface)domain).getData() == null);

    }
    else
      return false;
  }
  
  public int hashCode() {
      // Hashes through getData so a midnight Timestamp hashes like the Date it becomes.
      return getData().hashCode();
  }


}
