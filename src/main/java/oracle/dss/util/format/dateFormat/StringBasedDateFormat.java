package oracle.dss.util.format.dateFormat;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Calendar;

/**
 * A DateFormat that formats and parses after a format string, such as OracleDateFormat.
 * It starts with the default calendar and number format, which the subclass may replace
 * through setCalendar and setNumberFormat.
 */
public abstract class StringBasedDateFormat extends DateFormat
{
    protected StringBasedDateFormat()
    {
        // DateFormat leaves calendar and numberFormat null. Both are set here so format and parse
        // in a subclass find them.
        setCalendar(Calendar.getInstance());
        setNumberFormat(NumberFormat.getInstance());
    }
}
