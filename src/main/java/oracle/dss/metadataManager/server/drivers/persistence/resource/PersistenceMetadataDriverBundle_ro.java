/*
 * Supplies Romanian message text for the persistence metadata driver through the standard Java
 * resource bundle mechanism. Seventeen public string constants serve as lookup keys, and the
 * sMessages table pairs each key with its message. getContents hands that table to
 * ListResourceBundle, which builds its key-to-text map from it the first time a message is
 * requested. The _ro class-name suffix is what lets ResourceBundle.getBundle choose this class for
 * a Romanian locale.
 */
package oracle.dss.metadataManager.server.drivers.persistence.resource;

import java.util.ListResourceBundle;

public class PersistenceMetadataDriverBundle_ro extends ListResourceBundle {
  /**
   * Keys are numeric strings rather than ints because ListResourceBundle only accepts String keys.
   * The same values appear in every locale variant, so one constant finds the matching text in
   * each.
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
   * Each row must be a two-element pair with a non-null key and message. A null in either slot
   * makes the first lookup throw NullPointerException, and a repeated key would leave only the
   * later message.
   */
  static final Object[][] sMessages = new Object[][] {
    { EXC_NO_USR_OBJ, "Nu a fost găsit nici un UserObject sau UserObject este gol." },
    { EXC_SETMDOBJ_ERR, "A survenit o eroare la salvarea MDObject." },
    { EXC_REMOVEMDOBJ_ERR, "A survenit o eroare la eliminarea unui MDObject." },
    { EXC_GETMDOBJ_ERR, "A survenit o eroare la preluarea unui MDObject." },
    { EXC_NOT_FOLDER, "Operaţia nu poate fi efectuată într-un obiect care nu este dosar." },
    { EXC_COPY_ERR, "A survenit o eroare la copierea unui MDObject în alt dosar." },
    { EXC_MOVE_ERR, "A survenit o eroare la mutarea unui MDObject în alt dosar." }, 
    { EXC_ADDENTRIES_ERR, "A survenit o eroare la adăugarea intrărilor ACL." },
    { EXC_REMOVEENTRIES_ERR, "A survenit o eroare la eliminarea intrărilor ACL." },
    { EXC_ENTRIES_ERR, "A survenit o eroare la preluarea intrărilor ACL." },
    { EXC_GETUSERS_ERR, "A survenit o eroare la preluarea tuturor utilizatorilor." },
    { EXC_FOLDER_NOT_FOUND_ERR, "A survenit o eroare la preluarea contextului." },
    { EXC_ROOT_NOT_FOLDER_ERR, "Numele rădăcinii nu a fost legat la un obiect de tip dosar." },
    { EXC_GETPRIV_ERR, "A survenit o eroare la preluarea privilegiilor unui utilizator." },
    { EXC_GETATTR_ERR, "A survenit o eroare la preluarea atributelor unui obiect." },
    { EXC_GETUSROBJ_ERR, "A survenit o eroare la încărcarea unui obiect persistent." },
    { EXC_REFRESH_ERR, "A survenit o eroare la reîmprospătare." }
  };
   
  @Override
  protected Object[][] getContents() {
    // Returns the shared static table itself, which ListResourceBundle reads once to fill its
    // lookup map.
    return sMessages;
  }
}
