package oracle.dss.util.resource;

import java.util.ListResourceBundle;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Norwegian table for the util resources. Keys stay English, or are the constants below; values
 * are the Norwegian text returned for them.
 */
public class UtilBundle_no extends ListResourceBundle {

   //constants and naming conventions for the
   //base view format scales.  The keys stay
   //in English in every localized bundle.
   public static final String BASEVIEWFORMAT_SCALE_THOUSANDS                      = "K";
   public static final String BASEVIEWFORMAT_SCALE_MILLIONS                       = "M";
   public static final String BASEVIEWFORMAT_SCALE_BILLIONS                       = "B";
   public static final String BASEVIEWFORMAT_SCALE_TRILLIONS                      = "T";
   /**
    * Values are not looked up again, so "Q" yields "K" here and never "Tu", even though "K" is
    * also a key.
    */
   public static final String BASEVIEWFORMAT_SCALE_QUADRILLIONS                      = "Q";

   //
   // constants and naming conventions for the AM, PM, BC and AD keys in their
   //      _UPPERCASE_PERIODS, _UPPERCASE, _LOWERCASE_PERIODS and _LOWERCASE
   //      forms.
   public static final String AM_UPPERCASE_PERIODS                      = "A.M.";
   public static final String AM_UPPERCASE                              = "AM";
   public static final String AM_LOWERCASE_PERIODS                      = "a.m.";
   public static final String AM_LOWERCASE                              = "am";
   public static final String PM_UPPERCASE_PERIODS                      = "P.M.";
   public static final String PM_UPPERCASE                              = "PM";
   public static final String PM_LOWERCASE_PERIODS                      = "p.m.";
   public static final String PM_LOWERCASE                              = "pm";
   /**
    * Each case and period form is its own key; here "B.C." and "BC" both map to "F.KR.".
    */
   public static final String BC_UPPERCASE_PERIODS                      = "B.C.";
   public static final String BC_UPPERCASE                              = "BC";
   public static final String BC_LOWERCASE_PERIODS                      = "b.c.";
   public static final String BC_LOWERCASE                              = "bc";
   public static final String AD_UPPERCASE_PERIODS                      = "A.D.";
   public static final String AD_UPPERCASE                              = "AD";
   public static final String AD_LOWERCASE_PERIODS                      = "a.d.";
   public static final String AD_LOWERCASE                              = "ad";

   @Override
   protected Object[][] getContents(){
     // Returns the shared array itself. ListResourceBundle throws NullPointerException if any row
     // holds a null key or value.
     return resources;
   }

   /**
    * This method will load the resource string for the key
    * passed in.
    * @param pKey - String - a string containing the key used to retrieve
    *               the resource string
    * @return String - a String value of the resource for the key passed in.
    */
   public static String getResourceString(String pKey, ResourceBundle resourceBundle){

      // With no bundle the key comes back unchanged, and a null pKey then returns null.
      if(resourceBundle == null)
      {
          return pKey;
      }

      String returnString = null;

      // Only a missing key is caught. A null key or a non-String value still throws.
      try{ returnString = resourceBundle.getString(pKey); }
      catch(MissingResourceException ex){
          // don't fail on this, but provide as much information as possible
          ex.printStackTrace();
          // An absent row shows its English key, for example "No data", after the stack trace goes
          // to standard error.
          returnString = pKey;
      }
      return returnString;
   }

   /**
    * Keys must match exactly, including case and periods. Each value keeps its key's {0} and {1}
    * placeholders.
    */
   static final Object[][] resources = {
   { "Column {0} exceeds boundary {1}", "BIB-2012 Kolonnen {0} overskrider grensen p\u00e5 {1}"},
   { "Row {0} exceeds boundary {1}", "BIB-2013 Raden {0} overskrider grensen p\u00e5 {1}"},
   { "Slice {0} exceeds boundary {1}", "BIB-2015 Sektoren {0} overskrider grensen p\u00e5 {1}"},
   { "Layer {0} exceeds boundary {1}", "BIB-2016 Laget {0} overskrider grensen p\u00e5 {1}"},
   { "Series {0} exceeds boundary {1}", "BIB-2017 Serien {0} overskrider grensen p\u00e5 {1}"},
   { "Edge {0} exceeds boundary {1}", "BIB-2018 Kanten {0} overskrider grensen p\u00e5 {1}"},
   { "Current DataSource does not support required type: {0}.{1}", "BIB-2019 Den gjeldende datakilden st\u00f8tter ikke den n\u00f8dvendige typen: {0}.{1}"},
   { "DTD cannot be found", "BIB-2020 DTD-filen ble ikke funnet"},
   { "K", "Tu" },
   { "M", "M" },
   { "B", "Md" },
   { "T", "T" },
   { "Q", "K" },
   { "A.M.", "A.M." },
   { "AM", "AM" },
   { "a.m.", "a.m." },
   { "am", "am" },
   { "P.M.", "P.M." },
   { "PM", "PM"},
   { "p.m.", "p.m."},
   { "pm", "pm"},
   { "B.C.", "F.KR."},
   { "BC", "F.KR."},
   { "b.c.", "f.Kr."},
   { "bc", "f.Kr."},
   { "A.D.", "E.KR."},
   { "AD", "E.KR."},
   { "a.d.", "e.Kr."},
   { "ad", "e.Kr."},
   { "No data", "Ingen data" },
   { "true", "sann" },
   { "false", "usann" }
   };
}
