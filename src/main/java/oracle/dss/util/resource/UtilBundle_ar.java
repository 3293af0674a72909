package oracle.dss.util.resource;

import java.util.ListResourceBundle;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class UtilBundle_ar extends ListResourceBundle
{

   /**
    * These constants hold key names, not translated text. Passing BASEVIEWFORMAT_SCALE_THOUSANDS
    * ("K") with this bundle returns the escaped value stored under "K".
    */
   public static final String BASEVIEWFORMAT_SCALE_THOUSANDS     = "K";
   public static final String BASEVIEWFORMAT_SCALE_MILLIONS      = "M";
   public static final String BASEVIEWFORMAT_SCALE_BILLIONS      = "B";
   public static final String BASEVIEWFORMAT_SCALE_TRILLIONS     = "T";
   public static final String BASEVIEWFORMAT_SCALE_QUADRILLIONS  = "Q";

   public static final String AM_UPPERCASE_PERIODS               = "A.M.";
   public static final String AM_UPPERCASE                       = "AM";
   public static final String AM_LOWERCASE_PERIODS               = "a.m.";
   public static final String AM_LOWERCASE                       = "am";
    
   public static final String PM_UPPERCASE_PERIODS               = "P.M.";
   public static final String PM_UPPERCASE                       = "PM";
   public static final String PM_LOWERCASE_PERIODS               = "p.m.";
   public static final String PM_LOWERCASE                       = "pm";
    
   public static final String BC_UPPERCASE_PERIODS               = "B.C.";
   public static final String BC_UPPERCASE                       = "BC";
   public static final String BC_LOWERCASE_PERIODS               = "b.c.";
   public static final String BC_LOWERCASE                       = "bc";
    
   public static final String AD_UPPERCASE_PERIODS               = "A.D.";
   public static final String AD_UPPERCASE                       = "AD";
   public static final String AD_LOWERCASE_PERIODS               = "a.d.";
   public static final String AD_LOWERCASE                       = "ad";
   
   /**
    * Keys must stay equal to the base bundle's keys character for character, because lookups match
    * exact strings. A changed key ends in getResourceString's key-returning path. Values keep the
    * BIB code and the {0} and {1} placeholders. MessageFormat fills placeholders by index, so they
    * can sit anywhere in the translated sentence. Several values repeat: "A.M." and "a.m." share
    * one, "AM" and "am" share one, the four BC keys share one, and the four AD keys share one. The
    * "M" scale value equals the "PM" and "pm" value, so a translated string cannot be traced back
    * to a single key.
    */
   static final Object[][] resources = {
      /* Error messages */
      { "Column {0} exceeds boundary {1}","BIB-2012 \u064a\u062a\u062c\u0627\u0648\u0632 \u0627\u0644\u0639\u0645\u0648\u062f {0} \u0627\u0644\u062d\u062f {1}"},
      { "Row {0} exceeds boundary {1}","BIB-2013 \u064a\u062a\u062c\u0627\u0648\u0632 \u0627\u0644\u0635\u0641 {0} \u0627\u0644\u062d\u062f {1}"},
      { "Slice {0} exceeds boundary {1}","BIB-2015 \u062a\u062a\u062c\u0627\u0648\u0632 \u0627\u0644\u0634\u0631\u064a\u062d\u0629 {0} \u0627\u0644\u062d\u062f {1}"},
      { "Layer {0} exceeds boundary {1}","BIB-2016 \u062a\u062a\u062c\u0627\u0648\u0632 \u0627\u0644\u0637\u0628\u0642\u0629 {0} \u0627\u0644\u062d\u062f {1}"},
      { "Series {0} exceeds boundary {1}","BIB-2017 \u062a\u062a\u062c\u0627\u0648\u0632 \u0627\u0644\u0645\u062a\u0648\u0627\u0644\u064a\u0629 {0} \u0627\u0644\u062d\u062f {1}"},
      { "Edge {0} exceeds boundary {1}","BIB-2018 \u062a\u062a\u062c\u0627\u0648\u0632 \u0627\u0644\u062d\u0627\u0641\u0629 {0} \u0627\u0644\u062d\u062f {1}"},
      { "Current DataSource does not support required type: {0}.{1}","BIB-2019 \u0644\u0627 \u064a\u062f\u0639\u0645 \u0645\u0635\u062f\u0631 \u0627\u0644\u0628\u064a\u0627\u0646\u0627\u062a \u0627\u0644\u062d\u0627\u0644\u064a \u0627\u0644\u0646\u0648\u0639 \u0627\u0644\u0645\u0637\u0644\u0648\u0628: {0}.{1}"},
      { "DTD cannot be found", "BIB-2020 \u0644\u0627 \u064a\u0645\u0643\u0646 \u0625\u064a\u062c\u0627\u062f \u0645\u0644\u0641 DTD"},

      /* Scale strings*/
      { "K", "\u0623"},
      { "M", "\u0645"},
      { "B", "\u0628"},
      { "T", "\u062a"},
      { "Q", "\u0643"},

      /* AM/PM Strings*/
      { "A.M.", "\u0635\u0628\u0627\u062d\u064b\u0627"},
      { "AM", "\u0635"},
      { "a.m.", "\u0635\u0628\u0627\u062d\u064b\u0627"},
      { "am", "\u0635"},
      { "P.M.", "\u0645\u0633\u0627\u0621\u064b"},
      { "PM", "\u0645"},
      { "p.m.", "\u0645\u0633\u0627\u0621\u064b"},
      { "pm", "\u0645"},
      
      /* B.C. Strings*/
      { "B.C.", "\u0642\u0628\u0644 \u0627\u0644\u0645\u064a\u0644\u0627\u062f"},
      { "BC", "\u0642\u0628\u0644 \u0627\u0644\u0645\u064a\u0644\u0627\u062f"},
      { "b.c.", "\u0642\u0628\u0644 \u0627\u0644\u0645\u064a\u0644\u0627\u062f"},
      { "bc", "\u0642\u0628\u0644 \u0627\u0644\u0645\u064a\u0644\u0627\u062f"},
      
      /* A.D. Strings*/
      { "A.D.", "\u0628\u0639\u062f \u0627\u0644\u0645\u064a\u0644\u0627\u062f"},
      { "AD", "\u0628\u0639\u062f \u0627\u0644\u0645\u064a\u0644\u0627\u062f"},
      { "a.d.", "\u0628\u0639\u062f \u0627\u0644\u0645\u064a\u0644\u0627\u062f"},
      { "ad", "\u0628\u0639\u062f \u0627\u0644\u0645\u064a\u0644\u0627\u062f"},

      { "No data", "\u0644\u0627 \u062a\u0648\u062c\u062f \u0628\u064a\u0627\u0646\u0627\u062a"},

	  /* Boolean values */      
      { "true", "\u062d\u0642\u064a\u0642\u064a"},
      { "false", "\u063a\u064a\u0631 \u062d\u0642\u064a\u0642\u064a"}
   
   };

	/**
	 * Returns the class's own static array, so lookups in this bundle use exactly the pairs listed
	 * above.
	 */
	@Override
	protected Object[][] getContents() {
		return resources;
	}
	
	/**
	 * get Lcl resource that we pass in, or the key itself if it is missing
	 * @param sKey the resource key
	 * @param bundle the appropriate bundle to use
	 */
	public static String getResourceString( String sKey, ResourceBundle bundle )
	{
		// With no bundle to search, the English key is the fallback text.
		if(bundle == null )
			return sKey;
		try {
			// The lookup is one step. The escaped value comes back as is, and placeholders stay
			// unfilled for the caller to format.
			return bundle.getString( sKey );
		} catch (MissingResourceException merex) {
			// A missing key is only reported on standard error. Execution continues to the
			// fallback below.
			merex.printStackTrace();
		}
		// Reached only after a MissingResourceException, so the caller gets the English key
		// instead of an exception.
		return sKey;
	}
}
