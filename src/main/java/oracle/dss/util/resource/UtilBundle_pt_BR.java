package oracle.dss.util.resource;

import java.util.ListResourceBundle;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Brazilian Portuguese table for the util resources. Keys are English text or the constants below,
 * and values are what lookups return.
 */
public class UtilBundle_pt_BR extends ListResourceBundle {

   //constants and naming conventions for the
   //base view format scales.  The keys stay
   //in English in every localized bundle.
   public static final String BASEVIEWFORMAT_SCALE_THOUSANDS                      = "K";
   public static final String BASEVIEWFORMAT_SCALE_MILLIONS                       = "M";
   /**
    * Each scale constant names a row, not the text shown. Every scale value here equals its key,
    * so "B" returns "B".
    */
   public static final String BASEVIEWFORMAT_SCALE_BILLIONS                       = "B";
   public static final String BASEVIEWFORMAT_SCALE_TRILLIONS                      = "T";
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
   public static final String BC_UPPERCASE_PERIODS                      = "B.C.";
   public static final String BC_UPPERCASE                              = "BC";
   public static final String BC_LOWERCASE_PERIODS                      = "b.c.";
   public static final String BC_LOWERCASE                              = "bc";
   /**
    * Every case and period form is looked up on its own. Here "A.D." returns "D.C." and "AD"
    * returns "d.C.".
    */
   public static final String AD_UPPERCASE_PERIODS                      = "A.D.";
   public static final String AD_UPPERCASE                              = "AD";
   public static final String AD_LOWERCASE_PERIODS                      = "a.d.";
   public static final String AD_LOWERCASE                              = "ad";

   @Override
   protected Object[][] getContents(){
     // Returns the shared static array itself. ListResourceBundle rejects a null key or value with
     // a NullPointerException.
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

      // Without a bundle the key is handed back directly, or null if pKey is null.
      if(resourceBundle == null)
      {
          return pKey;
      }

      String returnString = null;

      // Only a missing key is absorbed. A null key or a non-String value still throws out of this
      // call.
      try{ returnString = resourceBundle.getString(pKey); }
      catch(MissingResourceException ex){
          // don't fail on this, but provide as much information as possible
          ex.printStackTrace();
          // After the stack trace, the English key stands in for the missing text, so the caller
          // still gets a String.
          returnString = pKey;
      }
      return returnString;
   }

   /**
    * Keys must match case and periods exactly. The {0} and {1} placeholders in each value mirror
    * those in its key.
    */
   static final Object[][] resources = {
   { "Column {0} exceeds boundary {1}", "BIB-2012 A coluna {0} ultrapassa o limite {1}"},
   { "Row {0} exceeds boundary {1}", "BIB-2013 A linha {0} ultrapassa o limite {1}"},
   { "Slice {0} exceeds boundary {1}", "BIB-2015 A fatia {0} ultrapassa o limite {1}"},
   { "Layer {0} exceeds boundary {1}", "BIB-2016 A camada {0} ultrapassa o limite {1}"},
   { "Series {0} exceeds boundary {1}", "BIB-2017 A s\u00e9rie {0} ultrapassa o limite {1}"},
   { "Edge {0} exceeds boundary {1}", "BIB-2018 A borda {0} ultrapassa o limite {1}"},
   { "Current DataSource does not support required type: {0}.{1}", "BIB-2019 A DataSource atual n\u00e3o suporta o tipo necess\u00e1rio: {0}.{1}"},
   { "DTD cannot be found", "BIB-2020 O arquivo DTD n\u00e3o foi encontrado"},
   { "K", "K" },
   { "M", "M" },
   { "B", "B" },
   { "T", "T" },
   { "Q", "Q" },
   { "A.M.", "A.M." },
   { "AM", "AM" },
   { "a.m.", "a.m." },
   { "am", "am" },
   { "P.M.", "P.M." },
   { "PM", "PM"},
   { "p.m.", "p.m."},
   { "pm", "pm"},
   { "B.C.", "A.C."},
   { "BC", "AC"},
   { "b.c.", "a.c."},
   { "bc", "ac"},
   { "A.D.", "D.C."},
   { "AD", "d.C."},
   { "a.d.", "d.c."},
   { "ad", "dc"},
   { "No data", "N\u00e3o H\u00e1 Dados" },
   { "true", "verdadeiro" },
   { "false", "falso" }
   };
}
