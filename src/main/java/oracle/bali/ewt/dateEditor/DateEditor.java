package oracle.bali.ewt.dateEditor;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.text.DateFormatter;
import javax.swing.text.DefaultFormatterFactory;

/**
 * A field for a date, typed in its date format.  A date before the minimum
 * date is refused.  Each change of the date is told as the property "date".
 */
public class DateEditor extends JPanel
{
  public DateEditor()
  {
    this(null, null, null);
  }

  public DateEditor(Date date, Calendar calendar, DateFormat format)
  {
    // Each of date, calendar and format may be null and then gets a default.
    super(new BorderLayout());
    _calendar = (calendar == null) ? Calendar.getInstance() : calendar;
    _field = new JFormattedTextField();
    _field.setColumns(12);
    add(_field, BorderLayout.CENTER);
    // The formatter must be installed before setDate below, so the first date is shown in this
    // format.
    setDateFormat((format == null) ? DateFormat.getDateInstance() : format);

    // The listener is added before setDate, so the first date is stored in _date and fires "date"
    // too.
    _field.addPropertyChangeListener("value", new PropertyChangeListener()
      {
        public void propertyChange(PropertyChangeEvent e)
        {
          Date d = (Date) e.getNewValue();
          // A date before the minimum is never stored; setting the old value back calls this
          // listener again with the old date.
          if (d != null && _minimum != null && d.before(_minimum))
          {
            _field.setValue(e.getOldValue());
            return;
          }
          Date old = _date;
          _date = d;
          firePropertyChange("date", old, d);
        }
      });
    setDate(date);
  }

  public void setDate(Date date)
  {
    _field.setValue(date);
  }

  /** The date shown, or null when the field holds none. */
  public Date getDate()
  {
    return _date;
  }

  /** The date as its format writes it, or "" for none. */
  public String getDateString()
  {
    return (_date == null) ? "" : _format.format(_date);
  }

  public void setDateFormat(DateFormat format)
  {
    // The caller's format is cloned so that the calendar and leniency set here leave it unchanged.
    // Non-lenient parsing refuses out-of-range fields rather than rolling them over.
    _format = (DateFormat) format.clone();
    _format.setCalendar(_calendar);
    _format.setLenient(false);
    _field.setFormatterFactory(new DefaultFormatterFactory(new DateFormatter(_format)
      {
        // the blanks that the format writes after the date are not asked of the typist
        public Object stringToValue(String text) throws ParseException
        {
          String shown = _format.format(new Date());
          // Whatever the format writes after its last non-blank character is added to the trimmed
          // text: if it ends dates with two blanks, "x " is parsed as "x" plus two blanks.
          return super.stringToValue(text == null ? null : text.stripTrailing() + shown.substring(shown.stripTrailing().length()));
        }
      }));
  }

  public DateFormat getDateFormat()
  {
    return _format;
  }

  public void setCalendar(Calendar calendar)
  {
    _calendar = calendar;
    // setDateFormat clones _format again, so the formatter is rebuilt with the new calendar.
    if (_format != null)
      setDateFormat(_format);
  }

  public Calendar getCalendar()
  {
    return _calendar;
  }

  public void setMinimumDate(Date minimum)
  {
    // A new minimum is checked only at the next change of the value; a date already shown stays.
    _minimum = minimum;
  }

  public Date getMinimumDate()
  {
    return _minimum;
  }

  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    _field.setEnabled(enabled);
  }

  /** Takes the text typed as the date, if it is one. */
  public boolean commitEdit()
  {
    try
    {
      _field.commitEdit();
      // Also true when the parsed date falls before the minimum and the old date is put back.
      return true;
    }
    catch (ParseException e)
    {
      return false;
    }
  }

  private final JFormattedTextField _field;
  private DateFormat _format;
  private Calendar _calendar;
  private Date _date;
  private Date _minimum;
}
