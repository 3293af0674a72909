/*
 * Keeps one period's settings as plain fields with getters and setters that make no checks of
 * their own; TargetBlackoutUIObject edits items through them and checks them in validateList.
 * Every Calendar and boolean array stays private: getters hand out clones and whole-value setters
 * store clones, so no caller shares state with an item. The per-frequency start and until
 * calendars change only through setTime and setDate, which overwrite one half and keep the other.
 * copy() makes a deep copy, and the copy constructor builds on it to make a new period under
 * another id.
 */
package oracle.sysman.emSDK.client.consoleIntegration;

import java.util.Calendar;

/**
 * A blackout period of a target as the blackout dialog edits it: its id, name and whether it is
 * enabled; the dates it is in force from and to; how often it recurs (frequency 1 immediately,
 * 2 once, 3 at an interval, 4 on days of the week, 5 on days of the month) with the interval, the
 * week days (7, from Sunday) and month days (31); and, for each frequency (the suffixes ONCE,
 * IMDT, INTV, DOFW and DOFM), the start and until times, the length with its unit (1 minutes,
 * 2 hours, 3 days) and how the period ends (the mode). A start or until time keeps the date it
 * was given separately, and the reverse. A period of a group the target belongs to is inherited.
 */
public class BlackoutUIItem implements Cloneable
{
  /**
   * Fixed for the item's life; TargetBlackoutUIObject finds items by it and gives each a distinct
   * number from its own counter.
   */
  private final int m_id;
  private final String m_targetName;
  private String m_name = "";
  private boolean m_status = true;
  /**
   * Only setDirty changes it; copy() keeps it, while the copy constructor leaves it false.
   */
  private boolean m_dirty = false;
  private boolean m_valid = true;
  /**
   * The copy constructor leaves this false, so a period made from an inherited one is the target's
   * own and is saved by saveBlackoutSchedules.
   */
  private boolean m_inherited = false;
  /**
   * Each Calendar.getInstance() takes the current moment in the default time zone and locale at
   * construction, so a new period starts and ends at its creation time until set.
   */
  private Calendar m_start = Calendar.getInstance();
  private Calendar m_end = Calendar.getInstance();
  /**
   * 1, immediately, is the default; validateList skips the end-after-start check for this
   * frequency alone.
   */
  private int m_frequency = 1;
  private int m_everyNHour_INTV = 0;
  private int m_everyNMinute_INTV = 0;
  private int m_everyNDay_INTV = 0;
  private boolean m_hmInterval_INTV = true;
  /**
   * All false at first; the arrays have 7 and 31 slots, but setWeekData and setMonthData store an
   * array of any length.
   */
  private boolean[] m_weekData = new boolean[7];
  private boolean[] m_monthData = new boolean[31];
  /**
   * Each frequency starts with mode 1, length unit 1 and length 0.
   */
  private int m_prefMode_ONCE = 1;
  private int m_prefLengthUnit_ONCE = 1;
  private int m_length_ONCE = 0;
  private Calendar m_startCal_ONCE = Calendar.getInstance();
  private Calendar m_untilCal_ONCE = Calendar.getInstance();
  private int m_prefMode_IMDT = 1;
  private int m_prefLengthUnit_IMDT = 1;
  private int m_length_IMDT = 0;
  private Calendar m_startCal_IMDT = Calendar.getInstance();
  private Calendar m_untilCal_IMDT = Calendar.getInstance();
  private int m_prefMode_INTV = 1;
  private int m_prefLengthUnit_INTV = 1;
  private int m_length_INTV = 0;
  private Calendar m_startCal_INTV = Calendar.getInstance();
  private Calendar m_untilCal_INTV = Calendar.getInstance();
  private int m_prefMode_DOFW = 1;
  private int m_prefLengthUnit_DOFW = 1;
  private int m_length_DOFW = 0;
  private Calendar m_startCal_DOFW = Calendar.getInstance();
  private Calendar m_untilCal_DOFW = Calendar.getInstance();
  private int m_prefMode_DOFM = 1;
  private int m_prefLengthUnit_DOFM = 1;
  private int m_length_DOFM = 0;
  private Calendar m_startCal_DOFM = Calendar.getInstance();
  private Calendar m_untilCal_DOFM = Calendar.getInstance();

  public BlackoutUIItem(int id, String targetName)
  {
    m_id = id;
    m_targetName = targetName;
  }

  /** A new period with its own id and like's schedule and name. */
  public BlackoutUIItem(int id, BlackoutUIItem like)
  {
    // Sets the id, the target name and every default first, so the fields not copied below (dirty,
    // valid, inherited) keep their defaults.
    this(id, like.m_targetName);
    // Working from a deep copy means the new period shares no Calendar or array with like; taking
    // like's fields straight would let an edit of one show in the other.
    BlackoutUIItem copy = like.copy();
    m_name = copy.m_name;
    m_status = copy.m_status;
    m_start = copy.m_start;
    m_end = copy.m_end;
    m_frequency = copy.m_frequency;
    m_everyNHour_INTV = copy.m_everyNHour_INTV;
    m_everyNMinute_INTV = copy.m_everyNMinute_INTV;
    m_everyNDay_INTV = copy.m_everyNDay_INTV;
    m_hmInterval_INTV = copy.m_hmInterval_INTV;
    m_weekData = copy.m_weekData;
    m_monthData = copy.m_monthData;
    m_prefMode_ONCE = copy.m_prefMode_ONCE;
    m_prefLengthUnit_ONCE = copy.m_prefLengthUnit_ONCE;
    m_length_ONCE = copy.m_length_ONCE;
    m_startCal_ONCE = copy.m_startCal_ONCE;
    m_untilCal_ONCE = copy.m_untilCal_ONCE;
    m_prefMode_IMDT = copy.m_prefMode_IMDT;
    m_prefLengthUnit_IMDT = copy.m_prefLengthUnit_IMDT;
    m_length_IMDT = copy.m_length_IMDT;
    m_startCal_IMDT = copy.m_startCal_IMDT;
    m_untilCal_IMDT = copy.m_untilCal_IMDT;
    m_prefMode_INTV = copy.m_prefMode_INTV;
    m_prefLengthUnit_INTV = copy.m_prefLengthUnit_INTV;
    m_length_INTV = copy.m_length_INTV;
    m_startCal_INTV = copy.m_startCal_INTV;
    m_untilCal_INTV = copy.m_untilCal_INTV;
    m_prefMode_DOFW = copy.m_prefMode_DOFW;
    m_prefLengthUnit_DOFW = copy.m_prefLengthUnit_DOFW;
    m_length_DOFW = copy.m_length_DOFW;
    m_startCal_DOFW = copy.m_startCal_DOFW;
    m_untilCal_DOFW = copy.m_untilCal_DOFW;
    m_prefMode_DOFM = copy.m_prefMode_DOFM;
    m_prefLengthUnit_DOFM = copy.m_prefLengthUnit_DOFM;
    m_length_DOFM = copy.m_length_DOFM;
    m_startCal_DOFM = copy.m_startCal_DOFM;
    m_untilCal_DOFM = copy.m_untilCal_DOFM;
  }

  /** A copy of the period, its calendars and day lists copied too. */
  public BlackoutUIItem copy()
  {
    try
    {
      // super.clone copies every field shallowly, which suffices for ints, booleans, the final id
      // and the Strings; each mutable reference is replaced below, and a new Calendar or array
      // field needs its own line here or the copy would share it.
      BlackoutUIItem c = (BlackoutUIItem)super.clone();
      c.m_start = (Calendar)m_start.clone();
      c.m_end = (Calendar)m_end.clone();
      c.m_weekData = m_weekData.clone();
      c.m_monthData = m_monthData.clone();
      c.m_startCal_ONCE = (Calendar)m_startCal_ONCE.clone();
      c.m_untilCal_ONCE = (Calendar)m_untilCal_ONCE.clone();
      c.m_startCal_IMDT = (Calendar)m_startCal_IMDT.clone();
      c.m_untilCal_IMDT = (Calendar)m_untilCal_IMDT.clone();
      c.m_startCal_INTV = (Calendar)m_startCal_INTV.clone();
      c.m_untilCal_INTV = (Calendar)m_untilCal_INTV.clone();
      c.m_startCal_DOFW = (Calendar)m_startCal_DOFW.clone();
      c.m_untilCal_DOFW = (Calendar)m_untilCal_DOFW.clone();
      c.m_startCal_DOFM = (Calendar)m_startCal_DOFM.clone();
      c.m_untilCal_DOFM = (Calendar)m_untilCal_DOFM.clone();
      return c;
    }
    catch (CloneNotSupportedException e)
    {
      // Cannot happen while the class implements Cloneable; it becomes an Error so copy() declares
      // no checked exception.
      throw new InternalError(e.toString());
    }
  }

  public int getID()
  {
    return m_id;
  }

  public String getTargetName()
  {
    return m_targetName;
  }

  public String getName()
  {
    return m_name;
  }

  public void setName(String name)
  {
    m_name = name;
  }

  /** Whether the period is enabled. */
  public boolean getStatus()
  {
    return m_status;
  }

  public void setStatus(boolean status)
  {
    m_status = status;
  }

  public boolean isDirty()
  {
    return m_dirty;
  }

  public void setDirty(boolean dirty)
  {
    m_dirty = dirty;
  }

  /** False for a period the user has still to name. */
  public boolean isValid()
  {
    return m_valid;
  }

  public void setValid(boolean valid)
  {
    m_valid = valid;
  }

  /** Whether the period is a group's, which the target inherits and may not change. */
  public boolean isInherited()
  {
    return m_inherited;
  }

  public void setInherited(boolean inherited)
  {
    m_inherited = inherited;
  }

  public Calendar getStartDateTime()
  {
    // A clone, so changing the returned Calendar leaves the period as it is.
    return (Calendar)m_start.clone();
  }

  public void setStartDate(Calendar start)
  {
    // Stores a clone of the whole date and time, not only the date; a null argument throws
    // NullPointerException.
    m_start = (Calendar)start.clone();
  }

  public Calendar getEndDateTime()
  {
    return (Calendar)m_end.clone();
  }

  public void setEndDate(Calendar end)
  {
    m_end = (Calendar)end.clone();
  }

  public int getFrequency()
  {
    return m_frequency;
  }

  public void setFrequency(int frequency)
  {
    // No range check here; validateList throws BadParameterException for a value outside 1 to 5.
    m_frequency = frequency;
  }

  public int getEveryNHour_INTV()
  {
    return m_everyNHour_INTV;
  }

  public void setEveryNHour_INTV(int hours)
  {
    m_everyNHour_INTV = hours;
  }

  public int getEveryNMinute_INTV()
  {
    return m_everyNMinute_INTV;
  }

  public void setEveryNMinute_INTV(int minutes)
  {
    m_everyNMinute_INTV = minutes;
  }

  public int getEveryNDay_INTV()
  {
    return m_everyNDay_INTV;
  }

  public void setEveryNDay_INTV(int days)
  {
    m_everyNDay_INTV = days;
  }

  /** Whether the interval is in hours and minutes (else in days). */
  public boolean isHMInterval_INTV()
  {
    return m_hmInterval_INTV;
  }

  public void setHMInterval_INTV(boolean hmInterval)
  {
    m_hmInterval_INTV = hmInterval;
  }

  public boolean[] getWeekData()
  {
    // A clone, so writing into the returned array does not reach the period.
    return m_weekData.clone();
  }

  public void setWeekData(boolean[] days)
  {
    // Stored as a clone of whatever length is given; a null array throws NullPointerException.
    m_weekData = days.clone();
  }

  public boolean[] getMonthData()
  {
    return m_monthData.clone();
  }

  public void setMonthData(boolean[] days)
  {
    m_monthData = days.clone();
  }

  public int getPrefMode_ONCE()
  {
    return m_prefMode_ONCE;
  }

  public void setPrefMode_ONCE(int value)
  {
    m_prefMode_ONCE = value;
  }

  public int getPrefLengthUnit_ONCE()
  {
    return m_prefLengthUnit_ONCE;
  }

  public void setPrefLengthUnit_ONCE(int value)
  {
    m_prefLengthUnit_ONCE = value;
  }

  public int getLength_ONCE()
  {
    return m_length_ONCE;
  }

  public void setLength_ONCE(int value)
  {
    m_length_ONCE = value;
  }

  public Calendar getStartCal_ONCE()
  {
    // The clone holds both halves, the date and the time set through their separate setters.
    return (Calendar)m_startCal_ONCE.clone();
  }

  public Calendar getUntilCal_ONCE()
  {
    return (Calendar)m_untilCal_ONCE.clone();
  }

  public void setStartTime_ONCE(Calendar time)
  {
    // Only hour, minute and second change; the date already held stays.
    setTime(m_startCal_ONCE, time);
  }

  public void setUntilTime_ONCE(Calendar time)
  {
    setTime(m_untilCal_ONCE, time);
  }

  public void setStartDate_ONCE(Calendar date)
  {
    // Only year, month and day change; the time already held stays, so date and time can be set in
    // either order.
    setDate(m_startCal_ONCE, date);
  }

  public void setUntilDate_ONCE(Calendar date)
  {
    setDate(m_untilCal_ONCE, date);
  }

  public int getPrefMode_IMDT()
  {
    return m_prefMode_IMDT;
  }

  public void setPrefMode_IMDT(int value)
  {
    m_prefMode_IMDT = value;
  }

  public int getPrefLengthUnit_IMDT()
  {
    return m_prefLengthUnit_IMDT;
  }

  public void setPrefLengthUnit_IMDT(int value)
  {
    m_prefLengthUnit_IMDT = value;
  }

  public int getLength_IMDT()
  {
    return m_length_IMDT;
  }

  public void setLength_IMDT(int value)
  {
    m_length_IMDT = value;
  }

  public Calendar getStartCal_IMDT()
  {
    return (Calendar)m_startCal_IMDT.clone();
  }

  public Calendar getUntilCal_IMDT()
  {
    return (Calendar)m_untilCal_IMDT.clone();
  }

  public void setStartTime_IMDT(Calendar time)
  {
    setTime(m_startCal_IMDT, time);
  }

  public void setUntilTime_IMDT(Calendar time)
  {
    setTime(m_untilCal_IMDT, time);
  }

  /**
   * Immediate periods have only an until-date setter, so their start calendar keeps the date it
   * had at construction or in the copied period.
   */
  public void setUntilDate_IMDT(Calendar date)
  {
    setDate(m_untilCal_IMDT, date);
  }

  public int getPrefMode_INTV()
  {
    return m_prefMode_INTV;
  }

  public void setPrefMode_INTV(int value)
  {
    m_prefMode_INTV = value;
  }

  public int getPrefLengthUnit_INTV()
  {
    return m_prefLengthUnit_INTV;
  }

  public void setPrefLengthUnit_INTV(int value)
  {
    m_prefLengthUnit_INTV = value;
  }

  public int getLength_INTV()
  {
    return m_length_INTV;
  }

  public void setLength_INTV(int value)
  {
    m_length_INTV = value;
  }

  public Calendar getStartCal_INTV()
  {
    return (Calendar)m_startCal_INTV.clone();
  }

  public Calendar getUntilCal_INTV()
  {
    return (Calendar)m_untilCal_INTV.clone();
  }

  /**
   * Interval periods, like the week-day and month-day ones below, have only time setters here;
   * their calendars keep the dates they started with.
   */
  public void setStartTime_INTV(Calendar time)
  {
    setTime(m_startCal_INTV, time);
  }

  public void setUntilTime_INTV(Calendar time)
  {
    setTime(m_untilCal_INTV, time);
  }

  public int getPrefMode_DOFW()
  {
    return m_prefMode_DOFW;
  }

  public void setPrefMode_DOFW(int value)
  {
    m_prefMode_DOFW = value;
  }

  public int getPrefLengthUnit_DOFW()
  {
    return m_prefLengthUnit_DOFW;
  }

  public void setPrefLengthUnit_DOFW(int value)
  {
    m_prefLengthUnit_DOFW = value;
  }

  public int getLength_DOFW()
  {
    return m_length_DOFW;
  }

  public void setLength_DOFW(int value)
  {
    m_length_DOFW = value;
  }

  public Calendar getStartCal_DOFW()
  {
    return (Calendar)m_startCal_DOFW.clone();
  }

  public Calendar getUntilCal_DOFW()
  {
    return (Calendar)m_untilCal_DOFW.clone();
  }

  public void setStartTime_DOFW(Calendar time)
  {
    setTime(m_startCal_DOFW, time);
  }

  public void setUntilTime_DOFW(Calendar time)
  {
    setTime(m_untilCal_DOFW, time);
  }

  public int getPrefMode_DOFM()
  {
    return m_prefMode_DOFM;
  }

  public void setPrefMode_DOFM(int value)
  {
    m_prefMode_DOFM = value;
  }

  public int getPrefLengthUnit_DOFM()
  {
    return m_prefLengthUnit_DOFM;
  }

  public void setPrefLengthUnit_DOFM(int value)
  {
    m_prefLengthUnit_DOFM = value;
  }

  public int getLength_DOFM()
  {
    return m_length_DOFM;
  }

  public void setLength_DOFM(int value)
  {
    m_length_DOFM = value;
  }

  public Calendar getStartCal_DOFM()
  {
    return (Calendar)m_startCal_DOFM.clone();
  }

  public Calendar getUntilCal_DOFM()
  {
    return (Calendar)m_untilCal_DOFM.clone();
  }

  public void setStartTime_DOFM(Calendar time)
  {
    setTime(m_startCal_DOFM, time);
  }

  public void setUntilTime_DOFM(Calendar time)
  {
    setTime(m_untilCal_DOFM, time);
  }

  /**
   * Calendar.set only records each field and the calendar recomputes on the next get, so the date
   * and the milliseconds stay; e.g. a target on day D at 08:15:30.250 given a time of 17:05:00
   * becomes day D at 17:05:00.250.
   */
  private static void setTime(Calendar target, Calendar time)
  {
    target.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY));
    target.set(Calendar.MINUTE, time.get(Calendar.MINUTE));
    target.set(Calendar.SECOND, time.get(Calendar.SECOND));
  }

  private static void setDate(Calendar target, Calendar date)
  {
    // The three-argument set keeps hour, minute, second and millisecond; e.g. a target at 17:05:00
    // given a date on day 14 becomes day 14 of that date's year and month, still at 17:05:00.
    target.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
  }
}
