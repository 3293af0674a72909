package oracle.dss.graph.pfj;

import java.sql.Date;
import java.util.Locale;

/**
 *  TDGDateFormat is an interface that can be implemented on the other side
 *  (by the application) to allow customized date formatting.
 *
 */

public interface TDGDateFormat
{

	/**
	 *  Set a new format for an existing TDGDateFormat Object.
     *  Basically, this tells us what format string to use for this
     *  interface instance.
     *  In other words, after calling this method, subsequent calls to
     *  dateToString are supposed to use the new formatting.
	 *
	 *  @param format the new format
	 **/
	public void setDateFormat(String format);

    /**
     * Sets the locale to format for; like setDateFormat, this is meant to affect later
     * dateToString calls.
     */
    public void setLocale(Locale locale);

    /**
     *  Given a java.sql.Date produce the corresponding string for graphing.
     */
    public String dateToString(java.sql.Date date);

}
