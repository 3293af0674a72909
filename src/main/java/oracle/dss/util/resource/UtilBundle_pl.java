package oracle.dss.util.resource;

import java.util.ListResourceBundle;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Polish table for the util resources. Keys stay in English, or are the constants below, and map
 * to the Polish text.
 */
public class UtilBundle_pl extends ListResourceBundle {

   //constants and naming conventions for the
   //base view format scales.  The keys stay
   //in English in every localized bundle.
   public static final String BASEVIEWFORMAT_SCALE_THOUSANDS                      = "K";
   public static final String BASEVIEWFORMAT_SCALE_MILLIONS                       = "M";
   public static final String BASEVIEWFORMAT_SCALE_BILLIONS                       = "B";
   public static final String BASEVIEWFORMAT_SCALE_TRILLIONS                      = "T";
   /**
    * Scale constants are keys, not display text. Looking up BASEVIEWFORMAT_SCALE_QUADRILLIONS here
    * returns "bld.".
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
    * All eight era keys are kept even though each Polish value equals its own key, so lookups of
    * them never fall back.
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
     // The same static array is handed out on every call, not a copy, and any null key or value
     // makes ListResourceBundle throw.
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

      // A null bundle skips the lookup: the key is returned as is, or null when pKey is null.
      if(resourceBundle == null)
      {
          return pKey;
      }

      String returnString = null;

      // getString throws for a null key or a non-String value. Only MissingResourceException is
      // handled here.
      try{ returnString = resourceBundle.getString(pKey); }
      catch(MissingResourceException ex){
          // don't fail on this, but provide as much information as possible
          ex.printStackTrace();
          // A missing row falls back to the English key after its stack trace is printed, so the
          // caller still gets text.
          returnString = pKey;
      }
      return returnString;
   }

   /**
    * If two rows share a key, the later one wins. The {0} and {1} placeholders in each value must
    * match its key.
    */
   static final Object[][] resources = {
   { "Column {0} exceeds boundary {1}", "BIB-2012 Kolumna {0} przekracza granic\u0119 {1}"},
   { "Row {0} exceeds boundary {1}", "BIB-2013 Wiersz {0} przekracza granic\u0119 {1}"},
   { "Slice {0} exceeds boundary {1}", "BIB-2015 Wycinek {0} przekracza granic\u0119 {1}"},
   { "Layer {0} exceeds boundary {1}", "BIB-2016 Warstwa {0} przekracza granic\u0119 {1}"},
   { "Series {0} exceeds boundary {1}", "BIB-2017 Seria {0} przekracza granic\u0119 {1}"},
   { "Edge {0} exceeds boundary {1}", "BIB-2018 Kraw\u0119d\u017a {0} przekracza granic\u0119 {1}"},
   { "Current DataSource does not support required type: {0}.{1}", "BIB-2019 Bie\u017c\u0105ce \u017ar\u00f3d\u0142o danych nie obs\u0142uguje wymaganego typu: {0}.{1}"},
   { "DTD cannot be found", "BIB-2020 Nie znaleziono pliku DTD"},
   { "K", "tys." },
   { "M", "mln." },
   { "B", "mld." },
   { "T", "bln." },
   { "Q", "bld." },
   { "A.M.", "A.M." },
   { "AM", "AM" },
   { "a.m.", "a.m." },
   { "am", "am" },
   { "P.M.", "P.M." },
   { "PM", "PM"},
   { "p.m.", "p.m."},
   { "pm", "pm"},
   { "B.C.", "B.C."},
   { "BC", "BC"},
   { "b.c.", "b.c."},
   { "bc", "bc"},
   { "A.D.", "A.D."},
   { "AD", "AD"},
   { "a.d.", "a.d."},
   { "ad", "ad"},
   { "No data", "Brak danych" },
   { "true", "prawda" },
   { "false", "fa\u0142sz" }
   };
}
