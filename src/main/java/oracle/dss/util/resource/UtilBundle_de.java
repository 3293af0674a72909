/*
 * Holds the German-locale table keyed by the base bundle's English strings. getContents returns
 * the resources pairs to the JDK. getResourceString looks a key up in whichever bundle the caller
 * passes and falls back to the key. The constants repeat the base key strings, so callers can name
 * the same keys through this class.
 */
package oracle.dss.util.resource;

import java.util.ListResourceBundle;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class UtilBundle_de extends ListResourceBundle
{

   /**
    * Each scale constant is a key. BASEVIEWFORMAT_SCALE_BILLIONS ("B") looks up "Md" here.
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
    * Message values keep the BIB code and the {0}/{1} placeholders, so callers format them the
    * same way in every locale. In the scale rows, "K" gives "T", "B" gives "Md" and "T" gives "B".
    * A value can therefore equal another key, and a single lookup never chains. The AM/PM and era
    * rows return their own keys. "true" and "false" differ from their keys only by the capital
    * letter ("True", "False"), so callers comparing output to the keys must ignore case.
    */
   static final Object[][] resources = {
      /* Error messages */
      { "Column {0} exceeds boundary {1}","BIB-2012 Spalte {0} \u00fcberschreitet Grenzwert {1}"},
      { "Row {0} exceeds boundary {1}","BIB-2013 Zeile {0} \u00fcberschreitet Grenzwert {1}"},
      { "Slice {0} exceeds boundary {1}","BIB-2015 Zeitscheibe {0} \u00fcberschreitet Grenzwert {1}"},
      { "Layer {0} exceeds boundary {1}","BIB-2016 Ebene {0} \u00fcberschreitet Grenzwert {1}"},
      { "Series {0} exceeds boundary {1}","BIB-2017 Reihe {0} \u00fcberschreitet Grenzwert {1}"},
      { "Edge {0} exceeds boundary {1}","BIB-2018 Achse {0} \u00fcberschreitet Grenzwert {1}"},
      { "Current DataSource does not support required type: {0}.{1}","BIB-2019 Aktuelle DataSource unterst\u00fctzt nicht den erforderlichen Typ: {0}.{1}"},
      { "DTD cannot be found", "BIB-2020 DTD-Datei kann nicht gefunden werden"},

      /* Scale strings*/
      { "K", "T"},
      { "M", "M"},
      { "B", "Md"},
      { "T", "B"},
      { "Q", "Bd"},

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

      { "No data", "Keine Daten"},

	  /* Boolean values */      
      { "true", "True"},
      { "false", "False"}
   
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
   	// A null bundle gives back the key itself. For example, "true" stays lowercase "true" instead
   	// of "True".
   	if(bundle == null )
   		return sKey;
      try {
          // Exact-key lookup. For example, "No data" returns "Keine Daten" from this table.
          return bundle.getString( sKey );
      } catch (MissingResourceException merex) {
          // A missing key only prints the exception's trace, and control falls through to the
          // fallback.
          merex.printStackTrace();
      }
      // Fallback after a failed lookup: the caller receives the English key unchanged.
      return sKey;
   }    
}
