package oracle.dss.graph;

import java.sql.Date;
import java.util.Locale;
import java.util.TimeZone;

import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.graph.pfj.TDGDateFormat;
import oracle.dss.util.ErrorHandler;

/**
 * formats dates for the Graph
 *
 */
public class PFJDateFormat implements TDGDateFormat
{

  /**
   * Constructor
   */
  public PFJDateFormat()
  {
     // Every call delegates to this one ViewFormat. Locale, time zone, pattern and error handler
     // set on it apply to all later conversions.
     format = new ViewFormat();
  }
  /**
   * Sets the locale for this format.
   * @param locale Locale instance
   */
  public void setLocale(Locale locale)
  {
    format.setLocale(locale);
  }

  /**
  * Sets the timezone for this format.
  * @param timezone TimeZone instance
  */
 public void setTimeZone(TimeZone timezone)
 {
   format.setTimeZone(timezone);
 }

  /**
   * Sets the date format from the one passed in.
   * @param dateFormat date format String
   */
  public void setDateFormat(String dateFormat)
  {
    // The pattern is handed to setOracleDateFormat unchanged.
    format.setOracleDateFormat(dateFormat);
  }

  /**
   * Formats a date into a date/time string.
   * @param date date representing the date
   * @return formatted date
   */
  public String dateToString(Date date)
  {
    // java.sql.Date is used in both directions, not java.util.Date.
    return format.DateToString(date);
  }

  /**
   * Parses date from a string.
   * @param str string representing the date
   * @return parsed date
   */
  public Date stringToDate(String str)
  {

    return format.StringToDate(str);
  }

  /**
   * Sets the error handler.
   * @param errorHandler an errorHandler instance.
   */
  public void setErrorHandler(ErrorHandler errorHandler)
  {
    format.setErrorHandler(errorHandler);
  }

  private ViewFormat format;
}
