package oracle.dss.util.format.dateFormat;

import java.text.DateFormatSymbols;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * The names a date format prints for a locale: week days from Sunday, months from January,
 * meridians {AM, PM} and eras {BC, AD}. Full day and month names are padded with blanks to
 * the width of the longest, as fill mode prints them; FM trims them.
 */
class LocaleDealer
{
    private Locale m_locale;
    private DateFormatSymbols m_symbols;

    /**
     * @param locale the locale whose names are wanted
     */
    public LocaleDealer(Locale locale)
    {
        m_locale = locale;
        // The symbols are read once, so the names are those of the locale at construction.
        m_symbols = DateFormatSymbols.getInstance(locale);
    }

    /**
     * @param abbreviation true for the short names
     * @return the seven week day names, Sunday first
     */
    public String[] getWeekDayName(boolean abbreviation)
    {
        // DateFormatSymbols holds them at Calendar.SUNDAY (1) to Calendar.SATURDAY (7)
        String[] names = abbreviation ? m_symbols.getShortWeekdays() : m_symbols.getWeekdays();
        String[] days = new String[7];
        // Skips the unused slot 0, so days[0] is Sunday and days[6] is Saturday.
        System.arraycopy(names, 1, days, 0, 7);
        // Only full names are padded. Short names keep their own widths.
        return abbreviation ? days : pad(days);
    }

    /**
     * @param abbreviation true for the short names
     * @return the twelve month names, January first
     */
    public String[] getMonthName(boolean abbreviation)
    {
        String[] names = abbreviation ? m_symbols.getShortMonths() : m_symbols.getMonths();
        String[] months = new String[12];
        // DateFormatSymbols returns 13 month slots, the last for calendars with a thirteenth
        // month. Only January to December are copied.
        System.arraycopy(names, 0, months, 0, 12);
        return abbreviation ? months : pad(months);
    }

    /**
     * @param lowerCase true for lower case
     * @param periods true for the forms with periods, such as "A.M."
     * @return {AM, PM}
     */
    public String[] getAmPm(boolean lowerCase, boolean periods)
    {
        return dress(m_symbols.getAmPmStrings(), lowerCase, periods);
    }

    /**
     * @param lowerCase true for lower case
     * @param periods true for the forms with periods, such as "A.D."
     * @return {BC, AD}
     */
    public String[] getEras(boolean lowerCase, boolean periods)
    {
        return dress(m_symbols.getEras(), lowerCase, periods);
    }

    /**
     * @return the locale's grouping separator, such as ',' in "2,024"
     */
    public char getGroupingSeparator()
    {
        // Looked up again on every call, not kept.
        return DecimalFormatSymbols.getInstance(m_locale).getGroupingSeparator();
    }

    private String[] dress(String[] names, boolean lowerCase, boolean periods)
    {
        String[] result = new String[names.length];
        for (int i = 0; i < names.length; i++)
        {
            // Upper-cased in the locale first, so the lower-case form is derived from the
            // upper-case one.
            String name = names[i].toUpperCase(m_locale);
            // A name that already has a period is left as it is. Otherwise a period follows each
            // letter, so "AM" becomes "A.M.".
            if (periods && name.indexOf('.') == -1)
            {
                StringBuffer buf = new StringBuffer();
                for (int k = 0; k < name.length(); k++)
                {
                    char c = name.charAt(k);
                    buf.append(c);
                    if (Character.isLetter(c))
                        buf.append('.');
                }
                name = buf.toString();
            }
            result[i] = lowerCase ? name.toLowerCase(m_locale) : name;
        }
        return result;
    }

    private static String[] pad(String[] names)
    {
        // The width is the longest name: with "May" and "September" (9), "May" gets six blanks.
        int width = 0;
        for (int i = 0; i < names.length; i++)
            width = Math.max(width, names[i].length());
        String[] result = new String[names.length];
        for (int i = 0; i < names.length; i++)
        {
            StringBuffer buf = new StringBuffer(names[i]);
            while (buf.length() < width)
                buf.append(' ');
            result[i] = buf.toString();
        }
        return result;
    }
}
