/*
 * Turns a double into display text according to an integer format code and the perspective's
 * locale. toString picks one of three routes. Very large general or numeric values and the Pareto
 * percent code go straight to Double.toString. The date codes go to dateFormatting, which treats
 * the value as milliseconds. Every other code goes to decimalFormatting, which builds a locale
 * percent, currency or plain DecimalFormat, sets fraction digits, and may scale the value by
 * K/M/B/T while appending that letter to the suffixes. All methods are static and share no state.
 */
package oracle.dss.graph.pfj;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class TDGNumberFormat
{

	public static String toString(Perspective p, int nFormatType, double data, String strPattern)
	{
        String retVal;
		// The ±1E15 cutoff is where calcPrefix's largest "T" band ends, so values beyond it get no
		// suffix and print in raw form, e.g. 2E15 becomes "2.0E15".
		if ((  nFormatType == FORMAT_GENERAL
            || nFormatType == FORMAT_NUMERIC
            || nFormatType == FORMAT_NUMERIC_2) &&
             (data > 1E15 || data < -1E15))
			retVal = Double.toString(data);
        else if (nFormatType == FORMAT_PARETO_PERCENT)
            retVal = Double.toString(data);
        else 
		{			
	        // Only codes 18 to 21 reach dateFormatting; every other code, including
	        // FORMAT_USE_PATTERN (-1), is handled as a number.
	        switch(nFormatType)
            {
            case FORMAT_DATE_SHORT:
            case FORMAT_DATE_MEDIUM:
            case FORMAT_DATE_LONG:
            case FORMAT_DATE_FULL:
                retVal = dateFormatting(p, nFormatType, data);
                break;
                	
            default:
                retVal = decimalFormatting(p, nFormatType, data, strPattern);
            }
		}

  		return retVal;
	}

    private static String dateFormatting(Perspective p, int nFormatType, double data)
    {

        // The value is read as milliseconds since the epoch; longValue drops any fractional part
        // toward zero.
        Date date = new Date(new Double(data).longValue());
        // SHORT stays only if the code matches no case, which cannot happen through toString.
        int nStyle = DateFormat.SHORT;
        switch(nFormatType)
        {
        	case FORMAT_DATE_SHORT:
        		nStyle = DateFormat.SHORT;
        		break;
        	case FORMAT_DATE_MEDIUM:
        		nStyle = DateFormat.MEDIUM;
        		break;
        	case FORMAT_DATE_LONG:
        		nStyle = DateFormat.LONG;
        		break;
        	case FORMAT_DATE_FULL:
        		nStyle = DateFormat.FULL;
        		break;                		
        }
        
        DateFormat formatter = DateFormat.getDateInstance( nStyle, p.m_Locale);
        
        // for the Thai locale (th_TH), replace the default calendar with a Gregorian one
        Locale checkForThailand = p.m_Locale;
        // A null perspective locale falls back to the JVM default for the Thai check, so th_TH is
        // still detected.
        if ( checkForThailand == null ) checkForThailand = java.util.Locale.getDefault();
        // For th_TH the formatter's calendar is replaced with a Gregorian one built for the same
        // locale, so dates use Gregorian years rather than the locale's default calendar.
        if ( checkForThailand.getLanguage().compareTo("th") == 0 
          && checkForThailand.getCountry().compareTo("TH") == 0 )
        {
        	if ( p.m_Locale != null)
        		formatter.setCalendar( new GregorianCalendar( p.m_Locale ));
        	else
        		formatter.setCalendar( new GregorianCalendar( ));
        }
        
        return formatter.format(date);
    }

    private static String decimalFormatting(Perspective p, int nFormatType, double data, String strPattern)
    {
    	DecimalFormat fmt;

    	//get the corresponding DecimalFormat instance based on nFormatType
		if ( isPercentFormat(nFormatType ) )
			fmt = (DecimalFormat)NumberFormat.getPercentInstance(p.m_Locale);
		else if ( isCurrencyFormat(nFormatType ) )
			fmt = (DecimalFormat)NumberFormat.getCurrencyInstance(p.m_Locale);
		else
        	fmt = (DecimalFormat)NumberFormat.getInstance(p.m_Locale);
	
    	// A pattern code applies strPattern in localized form and skips every fraction-digit and
    	// K/M/B/T scaling rule below.
    	if ( nFormatType == FORMAT_USE_PATTERN )
    		fmt.applyLocalizedPattern( strPattern );
    	else
    	{
			// Percent_1 gets exactly 1 decimal. Percent_2, currency general and numeric_2 get
			// exactly 2. General gets 0 to 5. Every other code except plain FORMAT_CURRENCY is
			// capped at 0 decimals, and plain currency keeps the locale currency defaults.
			if (nFormatType == FORMAT_PERCENT_1)
			{
				fmt.setMinimumFractionDigits(1);
				fmt.setMaximumFractionDigits(1);
			} 
			else if (   nFormatType == FORMAT_PERCENT_2 
					 || nFormatType == FORMAT_CURRENCY_GENERAL 
					 || nFormatType == FORMAT_NUMERIC_2 )
			{
				fmt.setMinimumFractionDigits(2);
				fmt.setMaximumFractionDigits(2);
			} 
			else if ( nFormatType == FORMAT_GENERAL)
			{
				fmt.setMinimumFractionDigits(0);
				fmt.setMaximumFractionDigits(DEFAULT_MAXNUMDECIMALS);
			}
			else if ( nFormatType != FORMAT_CURRENCY )
				fmt.setMaximumFractionDigits(0);
	
			// Integer output drops grouping separators, e.g. 12345 prints "12345" rather than
			// "12,345" in an English locale.
			if ( nFormatType == FORMAT_INTEGER )
				fmt.setGroupingUsed(false);
	    			
	    	// Magnitude-based codes ask calcPrefix for a letter. The fixed K/M/B/T codes always
	    	// force their letter, even for small values.
	    	String strPrefix = new String("");
			if (    nFormatType == FORMAT_CURRENCY_GENERAL       
			     || nFormatType == FORMAT_GENERAL 				 
                 || nFormatType == FORMAT_CURRENCY_INT			
                 || nFormatType == FORMAT_NUMERIC
                 || nFormatType == FORMAT_NUMERIC_2    )
				strPrefix = calcPrefix( data );
			else if (   nFormatType == FORMAT_K 
	                 || nFormatType == FORMAT_CURRENCY_K)
				strPrefix = "K";
			else if (   nFormatType == FORMAT_M	
	                 || nFormatType == FORMAT_CURRENCY_M)
				strPrefix = "M";
			else if (   nFormatType == FORMAT_B
                     || nFormatType == FORMAT_CURRENCY_B)
				strPrefix = "B";
			else if (   nFormatType == FORMAT_T
                     || nFormatType == FORMAT_CURRENCY_T)
				strPrefix = "T";
			// Example: FORMAT_GENERAL with 2500000 gets "M" from calcPrefix, the value is divided
			// to 2.5, and "M" is put on the suffix, giving "2.5M" in an English locale.
			if ( strPrefix.equals("") == false )
			{
				if ( strPrefix.equals("K") == true )
					data = data / 1000.0;
				else if ( strPrefix.equals("M") == true )
					data =  data / 1000000.0;
				else if ( strPrefix.equals("B") == true )
					data =  data / 1000000000.0;
				else if ( strPrefix.equals("T") == true )
					data =  data / 1000000000000.0;
	
				// The scale letter goes ahead of any suffix the locale format already has, for
				// both positive and negative numbers.
				String strFinalPosSuffix = strPrefix.concat(fmt.getPositiveSuffix());
				String strFinalNegSuffix = strPrefix.concat(fmt.getNegativeSuffix());
				fmt.setPositiveSuffix(strFinalPosSuffix);
				fmt.setNegativeSuffix(strFinalNegSuffix);
			}
    	}
    	
		// DecimalFormat rounds half-even, so 0.5 would print "0". Rounding half-up first makes 0.5
		// become 1 and -0.7 become -1 for the integer code.
		if (data < 1.0 && data > -1.0 && nFormatType == FORMAT_INTEGER) 
			data = Math.floor(data + 0.5);

        return fmt.format(data);    	
    }
    	
	/**
	 * Picks the letter for the thousand-power band the magnitude falls in, treating negatives the
	 * same way. For example, -4500 gives "K" and 3.2E9 gives "B". Magnitudes under 1000, or of
	 * 1E15 and above, give an empty string, which leaves the value unscaled.
	 */
	private static String calcPrefix( double dVal )
	{
		String strPrefix = new String("");
		if ( (dVal >= 1000000000000.0 && dVal < 1000000000000000.0) ||  
		     (dVal <= -1000000000000.0 && dVal > -1000000000000000.0) )
			strPrefix = "T";
		else if ( (dVal >= 1000000000 && dVal < 1000000000000.0) || 
			      (dVal <= -1000000000 && dVal > -1000000000000.0) )
			strPrefix = "B";
		else if ( (dVal >= 1000000 && dVal < 1000000000) ||
			      (dVal <= -1000000 && dVal > -1000000000) )
			strPrefix = "M";
		else if ( (dVal >= 1000.0 && dVal < 1000000) ||  
			      (dVal <= -1000.0 && dVal > -1000000) )
			strPrefix = "K";
			
		return strPrefix;   			
	}
	
	/**
	 * Chooses a locale percent instance in decimalFormatting, which multiplies the value by 100.
	 */
	static boolean isPercentFormat(int nFormatType )
	{
		return (    nFormatType == FORMAT_PERCENT 				
		         || nFormatType == FORMAT_PERCENT_1
		         || nFormatType == FORMAT_PERCENT_2);
	}
	
	/**
	 * Chooses a locale currency instance, so the symbol comes from the locale's formatting rules.
	 */
	static boolean isCurrencyFormat( int nFormatType )
	{
		return (    nFormatType == FORMAT_CURRENCY_GENERAL 		
                || nFormatType == FORMAT_CURRENCY			
                || nFormatType == FORMAT_CURRENCY_INT		
                || nFormatType == FORMAT_CURRENCY_K        
                || nFormatType == FORMAT_CURRENCY_M	       
                || nFormatType == FORMAT_CURRENCY_B        
                || nFormatType == FORMAT_CURRENCY_T  );
	}
	
	public static final int FORMAT_USE_PATTERN	    = -1;
	public static final int FORMAT_GENERAL					= 0;
	public static final int FORMAT_INTEGER               = 1;
	public static final int FORMAT_PERCENT       			= 2;
	public static final int FORMAT_PERCENT_1    			= 3;
	public static final int FORMAT_PERCENT_2    			= 4;
	public static final int FORMAT_CURRENCY_GENERAL		= 5;
	public static final int FORMAT_CURRENCY_INT			= 6;
	public static final int FORMAT_K     					= 7;
	public static final int FORMAT_CURRENCY_K				= 8;
	public static final int FORMAT_M             		   = 9;
	public static final int FORMAT_CURRENCY_M            = 10;
	public static final int FORMAT_B                		= 11;
	public static final int FORMAT_CURRENCY_B				= 12;
	public static final int FORMAT_T                 		= 13;
	public static final int FORMAT_CURRENCY_T				= 14;
	public static final int FORMAT_NUMERIC				= 15;
	public static final int FORMAT_NUMERIC_2				= 16;
	public static final int FORMAT_CURRENCY				= 17;
	public static final int FORMAT_DATE_SHORT 			= 18;
	public static final int FORMAT_DATE_MEDIUM			= 19;
	public static final int FORMAT_DATE_LONG  			= 20;
	public static final int FORMAT_DATE_FULL  			= 21;
	public static final int FORMAT_PARETO_PERCENT 			= 23;

    public static final int GENERAL 						= 0;
    public static final int CURRENCY					    = 1;
    public static final int PERCENT  					    = 2;

    /**
     * Caps FORMAT_GENERAL output at 5 decimals, e.g. 3.14159265 prints "3.14159".
     */
    private static final int DEFAULT_MAXNUMDECIMALS			= 5;

}
