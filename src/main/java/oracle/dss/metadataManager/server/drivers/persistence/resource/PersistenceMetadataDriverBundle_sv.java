/*
 * Holds the Swedish texts for the persistence metadata driver's error messages, selected by
 * ResourceBundle.getBundle through the _sv class-name suffix. The seventeen constants name keys
 * 10800 through 10816, and sMessages binds each key to a sentence. getContents passes that array
 * to ListResourceBundle, which builds its lookup map on first use and answers later getString or
 * getObject calls from it.
 */
package oracle.dss.metadataManager.server.drivers.persistence.resource;

import java.util.ListResourceBundle;

public class PersistenceMetadataDriverBundle_sv extends ListResourceBundle {
  /**
   * Constants are public so callers can pass them to getString instead of repeating the numeric
   * text, and their values must match those in the other locale bundles.
   */
  public static final String EXC_NO_USR_OBJ = "10800";

  public static final String EXC_SETMDOBJ_ERR = "10801";

  public static final String EXC_REMOVEMDOBJ_ERR = "10802";

  public static final String EXC_GETMDOBJ_ERR = "10803";
  
  public static final String EXC_NOT_FOLDER = "10804";

  public static final String EXC_COPY_ERR = "10805";
  
  public static final String EXC_MOVE_ERR = "10806";

  public static final String EXC_ADDENTRIES_ERR = "10807";

  public static final String EXC_REMOVEENTRIES_ERR = "10808";

  public static final String EXC_ENTRIES_ERR = "10809";

  public static final String EXC_GETUSERS_ERR = "10810";

  public static final String EXC_FOLDER_NOT_FOUND_ERR = "10811";

  public static final String EXC_ROOT_NOT_FOLDER_ERR = "10812";
  
  public static final String EXC_GETPRIV_ERR = "10813";
  
  public static final String EXC_GETATTR_ERR = "10814";

  public static final String EXC_GETUSROBJ_ERR = "10815";

  public static final String EXC_REFRESH_ERR = "10816";
  
  /**
   * Every key from EXC_NO_USR_OBJ to EXC_REFRESH_ERR appears exactly once here, so no lookup of
   * these constants falls through to a parent bundle.
   */
  static final Object[][] sMessages = new Object[][] {
    { EXC_NO_USR_OBJ, "Inget UserObject hittades eller UserObject var tomt." },
    { EXC_SETMDOBJ_ERR, "Ett fel uppstod när ett MDObject skulle sparas." },
    { EXC_REMOVEMDOBJ_ERR, "Ett fel uppstod när ett MDObject skulle tas bort." },
    { EXC_GETMDOBJ_ERR, "Ett fel uppstod när ett MDObject skulle hämtas." },
    { EXC_NOT_FOLDER, "Kunde inte utföra åtgärden för ett objekt som inte är en mapp." },
    { EXC_COPY_ERR, "Ett fel uppstod när ett MDObject skulle kopieras till en annan mapp." },
    { EXC_MOVE_ERR, "Ett fel uppstod när ett MDObject skulle flyttas till en annan mapp." },
    { EXC_ADDENTRIES_ERR, "Ett fel uppstod när ACL-poster skulle läggas till." },
    { EXC_REMOVEENTRIES_ERR, "Ett fel uppstod när ACL-poster skulle tas bort." },
    { EXC_ENTRIES_ERR, "Ett fel uppstod när ACL-poster skulle hämtas." },
    { EXC_GETUSERS_ERR, "Ett fel uppstod när alla användare skulle hämtas." },
    { EXC_FOLDER_NOT_FOUND_ERR, "Ett fel uppstod när kontexten skulle hämtas." },
    { EXC_ROOT_NOT_FOLDER_ERR, "Rotnamnet var inte bundet till ett mappobjekt." },
    { EXC_GETPRIV_ERR, "Ett fel uppstod när en användares behörighet skulle hämtas." },
    { EXC_GETATTR_ERR, "Ett fel uppstod när ett objekts attribut skulle hämtas." },
    { EXC_GETUSROBJ_ERR, "Det inträffade ett fel när ett beständigt objekt laddades." },
    { EXC_REFRESH_ERR, "Ett fel uppstod vid förnyelsen." } 
  };

  @Override
  protected Object[][] getContents() {
    // The returned array is the static field itself, read once by ListResourceBundle when it fills
    // its map.
    return sMessages;
  }
}
