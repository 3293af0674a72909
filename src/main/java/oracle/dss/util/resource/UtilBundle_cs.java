package oracle.dss.util.resource;

import java.util.ListResourceBundle;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class UtilBundle_cs extends ListResourceBundle
{

   /**
    * Each scale constant is a key, not output. For example, BASEVIEWFORMAT_SCALE_THOUSANDS ("K")
    * looks up "tis." in this table.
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
    * Messages keep the BIB code and the {0}/{1} placeholders, so formatting code works unchanged.
    * Scale values are dotted abbreviations longer than one letter: "K" gives "tis." and "M" gives
    * "mil.". A caller that appends a suffix to a number therefore gets several characters. Case in
    * the value follows the key: "A.M." gives "DO." and "a.m." gives "do.", while "AM" and "am"
    * both give "dop.". "true" and "false" give "pravda" and "nepravda".
    */
   static final Object[][] resources = {
      /* Error messages */
      { "Column {0} exceeds boundary {1}","BIB-2012 Sloupec {0} p\u0159esahuje ohrani\u010den\u00ed {1}"},
      { "Row {0} exceeds boundary {1}","BIB-2013 \u0158\u00e1dek {0} p\u0159esahuje ohrani\u010den\u00ed {1}"},
      { "Slice {0} exceeds boundary {1}","BIB-2015 \u0158ez {0} p\u0159esahuje ohrani\u010den\u00ed {1}"},
      { "Layer {0} exceeds boundary {1}","BIB-2016 Vrstva {0} p\u0159esahuje ohrani\u010den\u00ed {1}"},
      { "Series {0} exceeds boundary {1}","BIB-2017 \u0158ada {0} p\u0159esahuje ohrani\u010den\u00ed {1}"},
      { "Edge {0} exceeds boundary {1}","BIB-2018 Okraj {0} p\u0159esahuje ohrani\u010den\u00ed {1}"},
      { "Current DataSource does not support required type: {0}.{1}","BIB-2019 Aktu\u00e1ln\u00ed DataSource nepodporuje po\u017eadovan\u00fd typ: {0}.{1}"},
      { "DTD cannot be found", "BIB-2020 Soubor DTD nelze nal\u00e9zt"},

      /* Scale strings*/
      { "K", "tis."},
      { "M", "mil."},
      { "B", "mld."},
      { "T", "bil."},
      { "Q", "bld."},

      /* AM/PM Strings*/
      { "A.M.", "DO."},
      { "AM", "dop."},
      { "a.m.", "do."},
      { "am", "dop."},
      { "P.M.", "OD."},
      { "PM", "odp."},
      { "p.m.", "od."},
      { "pm", "odp."},
      
      /* B.C. Strings*/
      { "B.C.", "P\u0158.N.L."},
      { "BC", "P\u0158.N.L."},
      { "b.c.", "p\u0159.n.l."},
      { "bc", "p\u0159.n.l."},
      
      /* A.D. Strings*/
      { "A.D.", "N.L."},
      { "AD", "N.L."},
      { "a.d.", "n.l."},
      { "ad", "n.l."},
      
      { "No data", "\u017d\u00e1dn\u00e1 data"},

	  /* Boolean values */      
      { "true", "pravda"},
      { "false", "nepravda"}
   
   };

	/**
	 * Returns this class's static array as the bundle's contents.
	 */
	@Override
	protected Object[][] getContents()
	{
		return resources;
	}
	
	/**
	 * get Lcl resource that we pass in, or the key itself if it is missing
	 * @param sKey the resource key
	 * @param bundle the appropriate bundle to use
	 */
	public static String getResourceString( String sKey, ResourceBundle bundle )
	{
		// A null bundle short-circuits to the key, so callers always get a non-null string when
		// sKey is non-null.
		if(bundle == null )
			return sKey;
		try {
			// Reads the string stored under sKey. For example, "No data" returns the escaped Czech
			// text above.
			return bundle.getString( sKey );
		} catch (MissingResourceException merex) {
			// A missing key is only printed as a stack trace, and control falls through to the
			// fallback.
			merex.printStackTrace();
		}
		// Fallback after a failed lookup: the caller receives the English key.
		return sKey;
	}
}
