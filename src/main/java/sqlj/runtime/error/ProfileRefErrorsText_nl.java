/*
 * Provides the Dutch texts for the PRF runtime error keys; the _nl suffix lets
 * ResourceBundle.getBundle pick this ListResourceBundle for a Dutch locale, and keys absent here
 * are looked up in its parent bundle. Each PRF code maps to a MessageFormat pattern, and the same
 * code with @sqlstate appended maps to its SQLSTATE string.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

public class ProfileRefErrorsText_nl extends ListResourceBundle
{
  /**
   * Returns the static table itself, which ListResourceBundle reads to fill its key map.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  
  /**
   * Row order has no meaning because lookup is by key, so PRF-0009 sitting before PRF-0003 changes
   * nothing. For PRF-0010 with arguments S, 2 and 3, the pattern yields: statement '{S}' had 2
   * parameters moeten gebruiken, maar er zijn er 3 gevonden.
   */
  static final private Object[][] contents = 
    { 
     { "PRF-0001","uitvoering van statement '{'{0}'}' via executeUpdate verwacht" },
     { "PRF-0001@sqlstate", "46130" },
     { "PRF-0009","uitvoering van statement '{'{0}'}' via executeQuery verwacht" },
     { "PRF-0009@sqlstate", "46130" },
     { "PRF-0010","statement '{'{0}'}' had {1} parameters moeten gebruiken, maar er zijn er {2} gevonden" },
     { "PRF-0010@sqlstate", "46130" },
     { "PRF-0003","statement zonder OUT-parameters verwacht: '{'{0}'}'" },
     { "PRF-0003@sqlstate", "46130" },
     { "PRF-0004","instance verwacht van ForUpdate-iterator bij parameter {0}, klasse {1} gevonden" },
     { "PRF-0004@sqlstate", "46130" },
     { "PRF-0005","Kan CallableStatement niet aanmaken voor RTStatement" },
     { "PRF-0005@sqlstate", "46110" },
     { "PRF-0006","Kan PreparedStatement niet aanmaken voor RTStatement" },
     { "PRF-0006@sqlstate", "46110" },
     { "PRF-0007","kan database {1} niet converteren naar client {0}" },
     { "PRF-0007@sqlstate", "22005" },
     { "PRF-0008","onverwachte aanroep van methode {0}" },
     { "PRF-0008@sqlstate", "46130" },
     { "PRF-0012","statement met OUT-parameters verwacht: '{'{0}'}'" }, 
     { "PRF-0012@sqlstate", "46130" },
     { "PRF-0013","ongeldig iteratortype: {0}" },
     { "PRF-0013@sqlstate", "46120" },
     { "PRF-0014","onverwachte uitzondering veroorzaakt door constructor {0}: {1}" },
     { "PRF-0014@sqlstate", "46120" },
     { "PRF-0015","SQL-bewerking momenteel in gebruik" },
     { "PRF-0015@sqlstate", "46000" },
     { "PRF-0016","onverwachte uitzondering veroorzaakt door methode {0}: {1}" },
     { "PRF-0016@sqlstate", "46120" },
     { "PRF-0017","Kan PL/SQL index-per tabel niet instellen op NULL." },
     { "PRF-0017@sqlstate", "46000" }
    };
}
