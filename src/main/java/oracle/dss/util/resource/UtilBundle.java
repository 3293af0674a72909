/*
 * Supplies the base table for a ListResourceBundle family. getContents hands the JDK the resources
 * array of key/value pairs, and the static getResourceString looks a key up in whatever bundle the
 * caller passes. The public constants hold the same strings as the scale, AM/PM and era keys in
 * the table, so code can name those keys without literals. Most values here echo their keys. The
 * message entries add a BIB code prefix and keep their {0} and {1} placeholders.
 */
package oracle.dss.util.resource;

import java.util.ListResourceBundle;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class UtilBundle extends ListResourceBundle
{

   /**
    * Each scale constant is also a lookup key. For example,
    * getResourceString(BASEVIEWFORMAT_SCALE_THOUSANDS, bundle) returns "K" from this bundle and
    * the suffix stored under "K" from a locale bundle.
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
    * Each row is {key, value}, and both are strings because callers read them through getString.
    * Keys match exactly, with case and periods, so "AM", "am", "A.M." and "a.m." are four separate
    * entries.
    */
   static final Object[][] resources = {
      /* Error messages */
      { "Column {0} exceeds boundary {1}","BIB-2012 Column {0} exceeds boundary {1}"},
      { "Row {0} exceeds boundary {1}","BIB-2013 Row {0} exceeds boundary {1}"},
      { "Slice {0} exceeds boundary {1}","BIB-2015 Slice {0} exceeds boundary {1}"},
      { "Layer {0} exceeds boundary {1}","BIB-2016 Layer {0} exceeds boundary {1}"},
      { "Series {0} exceeds boundary {1}","BIB-2017 Series {0} exceeds boundary {1}"},
      { "Edge {0} exceeds boundary {1}","BIB-2018 Edge {0} exceeds boundary {1}"},
      { "Current DataSource does not support required type: {0}.{1}","BIB-2019 Current DataSource does not support required type: {0}.{1}"},
      { "DTD cannot be found", "BIB-2020 DTD file cannot be found"},

      /* Scale strings*/
      { "K", "K"},
      { "M", "M"},
      { "B", "B"},
      { "T", "T"},
      { "Q", "Q"},

      /* AM/PM Strings*/
      { "A.M.", "A.M."},
      { "AM", "AM"},
      { "a.m.", "a.m."},
      { "am", "am"},
      { "P.M.", "P.M."},
      { "PM", "PM"},
      { "p.m.", "p.m."},
      { "pm", "pm"},
      
      /* B.C. Strings*/
      { "B.C.", "B.C."},
      { "BC", "BC"},
      { "b.c.", "b.c."},
      { "bc", "bc"},
      
      /* A.D. Strings*/
      { "A.D.", "A.D."},
      { "AD", "AD"},
      { "a.d.", "a.d."},
      { "ad", "ad"},

      { "No data", "No Data"},

	  /* Boolean values */      
      { "true", "true"},
      { "false", "false"}
   
   };

   /**
    * Returns the class's own static array, so every lookup in this bundle resolves against this
    * one table.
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
   	// With no bundle, no lookup happens and the key comes back unchanged. For example, "No data"
   	// returns "No data", not this table's "No Data".
   	if(bundle == null )
   		return sKey;
    try {
		// A null sKey with a non-null bundle makes getString throw NullPointerException, which
		// this catch does not handle.
		return bundle.getString( sKey );
	} catch (MissingResourceException merex) {
		// A missing key is only reported on standard error, and the caller still gets a usable
		// string from the return below.
		merex.printStackTrace();
	}
	return sKey;
   }
}
