/*
 * Implements TDGDateFormat with setters that store nothing, so dateToString returns the same fixed
 * text for every date.
 */
package oracle.dss.graph.pfj;

import java.sql.Date;
import java.util.Locale;

public class TDGSampleDateFormat implements TDGDateFormat
{

    public TDGSampleDateFormat()
    {
    }
    
    public void setLocale(Locale locale)
    {
    }
    
    public void setDateFormat(String formatString)
    {
    }
    
    public String dateToString(java.sql.Date date)
    {
        return "1990";
    }
}
