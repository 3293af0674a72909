package oracle.dss.util.resource;

import java.util.ListResourceBundle;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Romanian table for the util resources. English keys and the constants below map to the Romanian
 * values.
 */
public class UtilBundle_ro extends ListResourceBundle {

   //constants and naming conventions for the
   //base view format scales.  The keys stay
   //in English in every localized bundle.
   public static final String BASEVIEWFORMAT_SCALE_THOUSANDS                      = "K";
   public static final String BASEVIEWFORMAT_SCALE_MILLIONS                       = "M";
   /**
    * Constants are row keys, not display text. Here each scale value equals its key, so "M" yields
    * "M".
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
   public static final String AD_UPPERCASE_PERIODS                      = "A.D.";
   public static final String AD_UPPERCASE                              = "AD";
   public static final String AD_LOWERCASE_PERIODS                      = "a.d.";
   public static final String AD_LOWERCASE                              = "ad";

   @Override
   protected Object[][] getContents(){
     // No copy is made; every call returns the same static array. A null key or value in it makes
     // ListResourceBundle throw.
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

      // When no bundle is given the key itself is returned, and a null pKey comes back as null.
      if(resourceBundle == null)
      {
          return pKey;
      }

      String returnString = null;

      // getString still throws for a null key or a non-String value. Only MissingResourceException
      // is handled.
      try{ returnString = resourceBundle.getString(pKey); }
      catch(MissingResourceException ex){
          // don't fail on this, but provide as much information as possible
          ex.printStackTrace();
          // The English key replaces the absent text after the stack trace is printed, so the
          // caller still gets a String.
          returnString = pKey;
      }
      return returnString;
   }

   /**
    * Keys must match exactly, case and periods included. Each value keeps the {0} and {1}
    * placeholders of its key, and of two rows with one key the later wins.
    */
   static final Object[][] resources = {
   { "Column {0} exceeds boundary {1}", "BIB-2012 Coloana {0} dep\u0103\u015fe\u015fte limita {1}"},
   { "Row {0} exceeds boundary {1}", "BIB-2013 R\u00e2ndul {0} dep\u0103\u015fe\u015fte limita {1}"},
   { "Slice {0} exceeds boundary {1}", "BIB-2015 Sectorul {0} dep\u0103\u015fe\u015fte limita {1}"},
   { "Layer {0} exceeds boundary {1}", "BIB-2016 Stratul {0} dep\u0103\u015fe\u015fte limita {1}"},
   { "Series {0} exceeds boundary {1}", "BIB-2017 Seria {0} dep\u0103\u015fe\u015fte limita {1}"},
   { "Edge {0} exceeds boundary {1}", "BIB-2018 Marginea {0} dep\u0103\u015fe\u015fte limita {1}"},
   { "Current DataSource does not support required type: {0}.{1}", "BIB-2019 Sursa curent\u0103 de date nu accept\u0103 tipul obligatoriu: {0}.{1}"},
   { "DTD cannot be found", "BIB-2020 Fi\u015fierul DTD nu a fost g\u0103sit"},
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
   { "B.C.", "\u00ce.E.N."},
   { "BC", "\u00ceEN"},
   { "b.c.", "\u00ee.e.n."},
   { "bc", "\u00eeen"},
   { "A.D.", "E.N."},
   { "AD", "EN"},
   { "a.d.", "e.n."},
   { "ad", "en"},
   { "No data", "Nu exist\u0103 date" },
   { "true", "true" },
   { "false", "false" }
   };
}
