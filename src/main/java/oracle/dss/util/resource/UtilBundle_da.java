/*
 * Holds the Danish-locale table keyed by the base bundle's English strings. getContents hands the
 * resources pairs to the JDK, and getResourceString reads one key from a caller-supplied bundle.
 * It returns the key when the bundle is null or lacks that key. The constants repeat the base key
 * strings for callers that name keys through this class.
 */
package oracle.dss.util.resource;

import java.util.ListResourceBundle;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class UtilBundle_da extends ListResourceBundle
{

   /**
    * These constants are keys. BASEVIEWFORMAT_SCALE_TRILLIONS ("T") looks up "B" in this table,
    * not "T".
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
    * Scale values reuse letters that are other keys: "K" gives "T", "B" gives "Md" and "T" gives
    * "B". Because getResourceString does a single lookup, "T" yields "B" and that "B" is never
    * looked up again. The AM/PM and AD entries return their own keys. The BC entries differ, and
    * case and periods follow the key: "B.C." gives "F.K." and "bc" gives "fk". "true" and "false"
    * give "sand" and "falsk".
    */
   static final Object[][] resources = {
      /* Error messages */
      { "Column {0} exceeds boundary {1}","BIB-2012 Kolonne {0} overskrider afgr\u00e6nsning {1}"},
      { "Row {0} exceeds boundary {1}","BIB-2013 R\u00e6kke {0} overskrider afgr\u00e6nsning {1}"},
      { "Slice {0} exceeds boundary {1}","BIB-2015 Udsnit {0} overskrider afgr\u00e6nsning {1}"},
      { "Layer {0} exceeds boundary {1}","BIB-2016 Lag {0} overskrider afgr\u00e6nsning {1}"},
      { "Series {0} exceeds boundary {1}","BIB-2017 Serie {0} overskrider afgr\u00e6nsning {1}"},
      { "Edge {0} exceeds boundary {1}","BIB-2018 Kant {0} overskrider afgr\u00e6nsning {1}"},
      { "Current DataSource does not support required type: {0}.{1}","BIB-2019 Aktuel DataSource underst\u00f8tter ikke p\u00e5kr\u00e6vet type: {0}.{1}"},
      { "DTD cannot be found", "BIB-2020 DTD-fil kan ikke findes"},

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
      { "B.C.", "F.K."},
      { "BC", "FK"},
      { "b.c.", "f.k."},
      { "bc", "fk"},
      
      /* A.D. Strings*/
      { "A.D.", "A.D."},
      { "AD", "AD"},
      { "a.d.", "a.d."},
      { "ad", "ad"},
            
      { "No data", "Ingen data"},

	  /* Boolean values */      
      { "true", "sand"},
      { "false", "falsk"}
   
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
   	// Without a bundle the key is returned as is. For example, "K" stays "K" instead of becoming
   	// "T".
   	if(bundle == null )
   		return sKey;
      try {
          // Returns the Danish value for an exact key match, such as "No data" giving "Ingen
          // data".
          return bundle.getString( sKey );
      } catch (MissingResourceException merex) {
          // A missing key is reported only by the printed trace, and the method continues to the
          // fallback.
          merex.printStackTrace();
      }
      // Reached only when the lookup failed, so the caller gets the English key back.
      return sKey;
   }    
}
