package oracle.dss.gantt.calendar;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import oracle.cabo.share.nls.LocaleContext;
import oracle.dss.gantt.GanttConstants;
import oracle.dss.gantt.InvalidScaleException;

/**
 * Calendar used by time axis layout.
 */
public class GanttCalendar implements GanttConstants {
  /**
   * @param context
   * @param flag true forces a Gregorian calendar for the Thai locale
   */
  public GanttCalendar(LocaleContext context, boolean flag) {

    // A null locale or time zone falls back to the JVM default, and the Thai check below reads the
    // default locale's country and language in that case.
    m_localeContext = context;
    java.util.Locale locale = m_localeContext.getLocale();
    java.util.TimeZone tz = m_localeContext.getTimeZone();
    String strCountry = null;
    String strLanguage = null;
    if (locale == null) {
      strCountry = Locale.getDefault().getCountry();
      strLanguage = Locale.getDefault().getLanguage();
    } else {
      strCountry = locale.getCountry();
      strLanguage = locale.getLanguage();
    }
    // Only the Thai language with country Thailand takes this branch, and only when flag is true.
    // Calendar.getInstance can return a non-Gregorian calendar for that locale.
    if (flag && strCountry.equalsIgnoreCase("TH") &&
        strLanguage.equalsIgnoreCase("th")){
      // Each null/non-null mix has its own branch because the library constructors take only
      // non-null arguments.
      if ((locale == null) && (tz == null)) {
        m_calendar = new GregorianCalendar();
      } else if (tz == null) {
        m_calendar = new GregorianCalendar(locale);
      } else if (locale == null) {
        m_calendar = new GregorianCalendar(tz);
      } else {
        m_calendar = new GregorianCalendar(tz, locale);
      }
    } else {
      if ((locale == null) && (tz == null)) {
        m_calendar = Calendar.getInstance();
      } else if (tz == null) {
        m_calendar = Calendar.getInstance(locale);
      } else if (locale == null) {
        m_calendar = Calendar.getInstance(tz);
      } else {
        m_calendar = Calendar.getInstance(tz, locale);
      }
    }
    // This seeds the week start from the calendar's locale. setFirstDayOfWeek later changes only
    // this field, not m_calendar's own first day.
    m_firstDay = m_calendar.getFirstDayOfWeek();
  }

  /*
   * Set first month of a year
   * @param month see JAVA.UTIL.CALENDAR
   */
  public void setFirstMonthOfYear(int month) {
    m_fisrtMonth = month;
  }

  /*
   * Get first month of a year
   * @return see JAVA.UTIL.CALENDAR
   */
  public int getFirstMonthOfYear() {
    return m_fisrtMonth;
  }

  /*
   * Set first day of a week
   * @param day see JAVA.UTIL.CALENDAR
   */
  public void setFirstDayOfWeek(int day) {
    m_firstDay = day;
  }

  /*
   * Get first day of a week
   * @return see JAVA.UTIL.CALENDAR
   */
  public int getFirstDayOfWeek() {
    return m_firstDay;
  }

  /*
   Adjust the Date into a valid tick value
   @param date <code>Date</code> object
   @param scale
   @param direction true means adjust to the next nearest tick
   other means adjust to the previous nearest
   @return the adjusted <code>Date</code> object
   */
  public Date adjustDate(Date date, int scale, boolean direction) {
    // Each call overwrites the shared calendar from the argument, so calls on one instance from
    // several threads would interfere.
    m_calendar.setTime(date);
    {
      if (direction) {
        // Moving forward sets the time fields to their maximums, so the result is the last instant
        // of the period.
        m_calendar.set(Calendar.MILLISECOND,
                       m_calendar.getMaximum(Calendar.MILLISECOND));
        m_calendar.set(Calendar.SECOND, m_calendar.getMaximum(Calendar.SECOND));
        m_calendar.set(Calendar.MINUTE, m_calendar.getMaximum(Calendar.MINUTE));
        m_calendar.set(Calendar.HOUR_OF_DAY, m_calendar.getMaximum(Calendar.HOUR_OF_DAY));
        switch (scale) {
        case 0: { // years
          m_calendar.set(Calendar.DAY_OF_MONTH,
                         m_calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
          // Adding 12 keeps the remainder non-negative when the month comes before the first
          // month. With first month April (3) and a date in June (5): (12+2)%12=2, and 11-2=9
          // months ahead gives March.
          int delta = m_calendar.get(Calendar.MONTH) - getFirstMonthOfYear();
          delta = (12 + delta) % 12;
          delta = 11 - delta;
          if (delta > 0) {
            m_calendar.add(Calendar.MONTH, delta);
            m_calendar.set(Calendar.DAY_OF_MONTH,
                           m_calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
          }
        }
        break;
        case 1: { // half years
          m_calendar.set(Calendar.DAY_OF_MONTH,
                         m_calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
          int delta = m_calendar.get(Calendar.MONTH) - getFirstMonthOfYear();
          // With first month January (0) and a date in August (7): 7%6=1, and 5-1=4 months ahead
          // gives December.
          delta = (12 + delta) % 6;
          delta = 5 - delta;
          if (delta > 0) {
            m_calendar.add(Calendar.MONTH, delta);
            m_calendar.set(Calendar.DAY_OF_MONTH,
                           m_calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
          }
        }
        break;
        case 2: { // quarters
          m_calendar.set(Calendar.DAY_OF_MONTH,
                         m_calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
          int delta = m_calendar.get(Calendar.MONTH) - getFirstMonthOfYear();
          // With first month January (0) and a date in May (4): 4%3=1, and 2-1=1 month ahead gives
          // June.
          delta = (12 + delta) % 3;
          delta = 2 - delta;
          if (delta > 0) {
            m_calendar.add(Calendar.MONTH, delta);
            m_calendar.set(Calendar.DAY_OF_MONTH,
                           m_calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
          }
        }
        break;
        case 3: { // months
          m_calendar.set(Calendar.DAY_OF_MONTH,
                         m_calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
        break;
        case 4: { // weeks
          // last day of the week
          int delta = m_calendar.get(Calendar.DAY_OF_WEEK);
          // With first day Monday (2) and a Wednesday (4): (7+4-2)%7=2, and 6-2=4 days ahead gives
          // Sunday.
          delta = (7 + delta - getFirstDayOfWeek()) % 7;
          delta = 6 - delta;
          if (delta > 0) {
            m_calendar.add(Calendar.DAY_OF_WEEK, delta);
          }
        }
        break;
        // For days and unknown scales only the time fields change.
        default:
          break;
        }
      } else {
        // Moving backward sets the time fields to their minimums, giving the first instant of the
        // period.
        m_calendar.set(Calendar.MILLISECOND,
                       m_calendar.getMinimum(Calendar.MILLISECOND));
        m_calendar.set(Calendar.SECOND, m_calendar.getMinimum(Calendar.SECOND));
        m_calendar.set(Calendar.MINUTE, m_calendar.getMinimum(Calendar.MINUTE));
        m_calendar.set(Calendar.HOUR_OF_DAY, m_calendar.getMinimum(Calendar.HOUR_OF_DAY));
        switch (scale) {
        case 0: { // years
          m_calendar.set(Calendar.DAY_OF_MONTH,
                         m_calendar.getMinimum(Calendar.DAY_OF_MONTH));
          int delta = m_calendar.get(Calendar.MONTH) - getFirstMonthOfYear();
          // With first month April (3) and a date in February (1): (12-2)%12=10, and going back 10
          // months gives April of the previous year.
          delta = (12 + delta) % 12;
          if (delta > 0) {
            m_calendar.add(Calendar.MONTH, -delta);
          }
        }
        break;
        case 1: { // half years
          m_calendar.set(Calendar.DAY_OF_MONTH,
                         m_calendar.getMinimum(Calendar.DAY_OF_MONTH));
          int delta = m_calendar.get(Calendar.MONTH) - getFirstMonthOfYear();
          delta = (12 + delta) % 6;
          if (delta > 0) {
            m_calendar.add(Calendar.MONTH, -delta);
          }
        }
        break;
        case 2: { // quarters
          m_calendar.set(Calendar.DAY_OF_MONTH,
                         m_calendar.getMinimum(Calendar.DAY_OF_MONTH));
          int delta = m_calendar.get(Calendar.MONTH) - getFirstMonthOfYear();
          delta = (12 + delta) % 3;
          if (delta > 0) {
            m_calendar.add(Calendar.MONTH, -delta);
          }
        }
        break;
        case 3: { // months
          m_calendar.set(Calendar.DAY_OF_MONTH,
                         m_calendar.getMinimum(Calendar.DAY_OF_MONTH));
        }
        break;
        case 4: { // weeks
          // first day of the week
          int delta = m_calendar.get(Calendar.DAY_OF_WEEK);
          // With first day Monday (2) and a Sunday (1): (7+1-2)%7=6, so the date moves back 6 days
          // to Monday.
          delta = (7 + delta - getFirstDayOfWeek()) % 7;
          if (delta > 0) {
            m_calendar.add(Calendar.DAY_OF_WEEK, -delta);
          }
        }
        break;
        default:
          break;
        }
      }
    }
    return m_calendar.getTime();
  }

  /*
   Get next value of <code>Date</code> object according to scale
   @param date <code>Date</code> object
   @param scale
   @param direction true means forward, otherwise backward
   @return the next value of <code>Date</code> object
   */
  public Date getNextDate(Date date, int scale, boolean direction) {
    // This moves by exactly one period and does not realign the date. An unknown scale returns the
    // date unchanged.
    int delta = 1;
    m_calendar.setTime(date);
    if (!direction) {
      delta = -1;
    }
    switch (scale) {
    case 0: // years
      m_calendar.add(Calendar.YEAR, 1 * delta);
      break;
    case 1: // half years
      m_calendar.add(Calendar.MONTH, 6 * delta);
      break;
    case 2: // quarters
      m_calendar.add(Calendar.MONTH, 3 * delta);
      break;
    case 3: // months
      m_calendar.add(Calendar.MONTH, 1 * delta);
      break;
    case 4: // weeks
      m_calendar.add(Calendar.WEEK_OF_YEAR, 1 * delta);
      break;
    case 5: // days
      m_calendar.add(Calendar.DAY_OF_YEAR, 1 * delta);
      break;
    default:
      break;
    }
    return m_calendar.getTime();
  }

  /**
   * Get the first date on or after the <code>Date</code> object that falls on
   * the given day of week
   * @param date
   * @param firstday
   * @return <code>Date</code> object of that day, or null for an invalid day
   */
  public Date getNextDayOfWeek(Date date, int firstday) {
    Date out = null;
    // A day outside SUNDAY..SATURDAY returns null. Otherwise the loop ends after at most 6 steps,
    // and a date already on that day is returned with its time kept.
    if (firstday >= Calendar.SUNDAY && firstday <= Calendar.SATURDAY) {
      m_calendar.setTime(date);
      do {
        int day = m_calendar.get(Calendar.DAY_OF_WEEK);
        if (day == firstday) {
          out = m_calendar.getTime();
        } else {
          m_calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
      }
      while (out == null);
    }
    return out;
  }

  /*
   * Get Count according to the <code>Date</code> object
   * @param date
   * @param scale
   * @return position of the date within the enclosing period
   * @note zero-based
   */
  public int getCount(Date date, int scale) {
    // Years and unknown scales give 0.
    int delta = 0;
    switch (scale) {
    case 1: // half years
    case 2: // quarters
    case 3: { // months
      m_calendar.setTime(date);
      int month = m_calendar.get(Calendar.MONTH);
      int first = getFirstMonthOfYear();
      int interval = 3;
      if (scale == 1) {
        interval = 6;
      } else if (scale == 3) {
        interval = 1;
      }
      // With first month April (3) and quarters, February (1) gives (1-3+12)/3=3, the fourth
      // quarter.
      if (month >= first) {
        delta = (month - first) / interval;
      } else {
        delta = (month - first + 12) / interval;
      }
    }
    break;
    case 5: { // days
      m_calendar.setTime(date);
      int day = m_calendar.get(Calendar.DAY_OF_WEEK);
      int first = getFirstDayOfWeek();
      // The result is 0..6, counted from getFirstDayOfWeek.
      if (day >= first) {
        delta = (day - first);
      } else {
        delta = (day - first + 7);
      }
    }
    break;
    case 4: { // weeks
      m_calendar.setTime(date);
      // WEEK_OF_MONTH follows the calendar's own first day of week, not getFirstDayOfWeek.
      // Subtracting the minimum makes the count zero-based.
      int week = m_calendar.get(Calendar.WEEK_OF_MONTH);
      delta = week - m_calendar.getMinimum(Calendar.WEEK_OF_MONTH);
    }
    break;
    default:
      break;
    }
    return delta;
  }

  /**
   * Get the LocaleContext associated with the calendar.
   */
  public LocaleContext getLocaleContext() {
    return m_localeContext;
  }
  /*
   * INTERNAL Convert scale string into internal scale constant
   * @param scale String
   * @return internal scale int
   */
  public static int convertScale(String scale) throws InvalidScaleException {
    // The match is exact and case-sensitive. The array index is the scale constant used by the
    // switch cases, and null or empty input throws.
    if (scale != null && scale.length() > 0) {
      for (int i = 0; i < SCALE_CONVERSION.length; ++i) {
        if (scale.equals(SCALE_CONVERSION[i])) {
          return i;
        }
      }
    }
    throw new InvalidScaleException("Invalid scale parameter: " + scale);
  }

  /*
   * INTERNAL Convert scale ID into string
   * @param scale int
   * @return scale String
   */
  public static String convertScale(int scale) throws InvalidScaleException {
    if (scale >= 0 && scale < SCALE_CONVERSION.length) {
      return SCALE_CONVERSION[scale];
    }
    throw new InvalidScaleException("Invalid scale parameter: " + scale);
  }

  /*
   * INTERNAL Convert month string to JAVA month
   */
  public static int convertMonth(String s) {
    // Unknown names give January and are not reported. A null argument throws
    // NullPointerException.
    int converted = Calendar.JANUARY;
    for (int i = 0; i < STRING_MONTHS.length; ++i) {
      if (s.equals(STRING_MONTHS[i])) {
        converted = INT_MONTHS[i];
        break;
      }
    }
    return converted;
  }

  /*
   * INTERNAL Convert week day string to JAVA day
   */
  public static int convertDay(String s) {
    // Unknown names give Sunday and are not reported. A null argument throws NullPointerException.
    int converted = Calendar.SUNDAY;
    for (int i = 0; i < STRING_DAYS.length; ++i) {
      if (s.equals(STRING_DAYS[i])) {
        converted = INT_DAYS[i];
        break;
      }
    }
    return converted;
  }

  /**
   * Names and constants are parallel arrays and must keep the same order and length.
   */
  private static final String STRING_MONTHS[] = { "january", "february",
      "march", "april", "may", "june", "july", "august", "september", "october",
      "november", "december" };
  private static final int INT_MONTHS[] = { Calendar.JANUARY,
      Calendar.FEBRUARY, Calendar.MARCH, Calendar.APRIL, Calendar.MAY,
      Calendar.JUNE, Calendar.JULY, Calendar.AUGUST, Calendar.SEPTEMBER,
      Calendar.OCTOBER, Calendar.NOVEMBER, Calendar.DECEMBER };
  private static final String STRING_DAYS[] = { "sunday", "monday", "tuesday",
      "wednesday", "thursday", "friday", "saturday" };
  private static final int INT_DAYS[] = { Calendar.SUNDAY, Calendar.MONDAY,
      Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY, Calendar.FRIDAY,
      Calendar.SATURDAY };

  /**
   * The order fixes the scale numbers 0..5 used by adjustDate, getNextDate and getCount.
   */
  private static final String SCALE_CONVERSION[] = { "years", "halfyears",
      "quarters", "months", "weeks", "days" };

  private LocaleContext m_localeContext;
  private Calendar m_calendar;
  private int m_fisrtMonth = Calendar.JANUARY;
  private int m_firstDay;
}
