package oracle.olap.awm.util;

/**
 * A date and time of day read from text field by field: the year, the month (from 1), the day
 * of the month, the hour, the minute and the second. Fields not set are 0.
 */
public class DescribeTime
{
  public DescribeTime()
  {
  }

  public int getYear()
  {
    return m_year;
  }

  public void setYear(int year)
  {
    m_year = year;
  }

  public int getMonth()
  {
    return m_month;
  }

  public void setMonth(int month)
  {
    m_month = month;
  }

  public int getDate()
  {
    return m_date;
  }

  public void setDate(int date)
  {
    m_date = date;
  }

  public int getHour()
  {
    return m_hour;
  }

  public void setHour(int hour)
  {
    m_hour = hour;
  }

  public int getMinute()
  {
    return m_minute;
  }

  public void setMinute(int minute)
  {
    m_minute = minute;
  }

  public int getSec()
  {
    return m_sec;
  }

  public void setSec(int sec)
  {
    m_sec = sec;
  }

  private int m_year;
  /**
   * Runs from 1, unlike java.util.Calendar's months, which run from 0.
   */
  private int m_month;
  private int m_date;
  private int m_hour;
  private int m_minute;
  /**
   * No setter checks its value, so any int is kept as given.
   */
  private int m_sec;
}
