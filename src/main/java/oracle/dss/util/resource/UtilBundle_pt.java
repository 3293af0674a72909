package oracle.dss.util.resource;

import java.util.ListResourceBundle;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Portuguese table for the util resources. English keys and the constants below map to the
 * Portuguese text.
 */
public class UtilBundle_pt extends ListResourceBundle {

   //constants and naming conventions for the
   //base view format scales.  The keys stay
   //in English in every localized bundle.
   public static final String BASEVIEWFORMAT_SCALE_THOUSANDS                      = "K";
   public static final String BASEVIEWFORMAT_SCALE_MILLIONS                       = "M";
   public static final String BASEVIEWFORMAT_SCALE_BILLIONS                       = "B";
   /**
    * Values are final text, not further keys: "T" returns "B" here, not "Md", even though "B" is
    * itself a key.
    */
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
   /**
    * Case and period forms are separate keys. "B.C." gives "A.C." while "bc" gives "ac".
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
     // Hands back the one static array with no copy. A null key or value in it causes a
     // NullPointerException in ListResourceBundle.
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

      // With no bundle the key itself is the answer, so a null pKey yields null.
      if(resourceBundle == null)
      {
          return pKey;
      }

      String returnString = null;

      // A null key or a non-String value makes getString throw past this catch.
      try{ returnString = resourceBundle.getString(pKey); }
      catch(MissingResourceException ex){
          // don't fail on this, but provide as much information as possible
          ex.printStackTrace();
          // A key without a row comes back unchanged, for example "DTD cannot be found", once the
          // stack trace is printed.
          returnString = pKey;
      }
      return returnString;
   }

   /**
    * Keys must equal the English text or a constant exactly. Each value must keep the {0} and {1}
    * placeholders of its key.
    */
   static final Object[][] resources = {
   { "Column {0} exceeds boundary {1}", "BIB-2012 A coluna {0} excede o limite {1}"},
   { "Row {0} exceeds boundary {1}", "BIB-2013 A linha {0} excede o limite {1}"},
   { "Slice {0} exceeds boundary {1}", "BIB-2015 O sector {0} excede o limite {1}"},
   { "Layer {0} exceeds boundary {1}", "BIB-2016 A camada {0} excede o limite {1}"},
   { "Series {0} exceeds boundary {1}", "BIB-2017 A s\u00e9rie {0} excede o limite {1}"},
   { "Edge {0} exceeds boundary {1}", "BIB-2018 A extremidade {0} excede o limite {1}"},
   { "Current DataSource does not support required type: {0}.{1}", "BIB-2019 A Origem de Dados actual n\u00e3o suporta o tipo necess\u00e1rio: {0}.{1}"},
   { "DTD cannot be found", "BIB-2020 N\u00e3o foi poss\u00edvel encontrar o ficheiro DTD"},
   { "K", "K" },
   { "M", "M" },
   { "B", "Md" },
   { "T", "B" },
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
   { "AD", "DC"},
   { "a.d.", "d.c."},
   { "ad", "dc"},
   { "No data", "N\u00e3o Existem Dados" },
   { "true", "verdadeiro" },
   { "false", "falso" }
   };
}
