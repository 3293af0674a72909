/*
 * Provides Slovak wording for the persistence metadata driver's error messages as a
 * ListResourceBundle. Code looks a message up with one of the public key constants, and the bundle
 * finds it in the map that ListResourceBundle builds from the sMessages pairs returned by
 * getContents. getString returns the text directly because every value is a String. A key absent
 * from this table would be sought in the parent bundle chain instead.
 */
package oracle.dss.metadataManager.server.drivers.persistence.resource;

import java.util.ListResourceBundle;

public class PersistenceMetadataDriverBundle_sk extends ListResourceBundle {
  /**
   * The table rows refer to these constants, so a key value changed here changes its row as well.
   * Each value must stay equal to the same constant in the other locale bundles for lookups to
   * line up.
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
   * Row order does not matter for lookup, because ListResourceBundle indexes the pairs by key. For
   * example, getString("10812") returns the root-folder message wherever its row sits.
   */
  static final Object[][] sMessages = new Object[][] {
    { EXC_NO_USR_OBJ, "Nenašiel sa žiadny UserObject, alebo bol UserObject prázdny." },
    { EXC_SETMDOBJ_ERR, "Počas ukladania objektu MDObject sa vyskytla chyba." },
    { EXC_REMOVEMDOBJ_ERR, "Počas odstraňovania objektu MDObject sa vyskytla chyba." },
    { EXC_GETMDOBJ_ERR, "Počas vyvolávania objektu MDObject sa vyskytla chyba." },
    { EXC_NOT_FOLDER, "Operáciu nebolo možné uskutočniť na objekte, ktorý nie je priečinkom." },
    { EXC_COPY_ERR, "Chyba počas kopírovania objektu MDObject do iného priečinka." },
    { EXC_MOVE_ERR, "Chyba počas premiestňovania objektu MDObject do iného priečinka." },
    { EXC_ADDENTRIES_ERR, "Chyba počas pridávania položiek ACL." },
    { EXC_REMOVEENTRIES_ERR, "Chyba počas odstraňovania položiek ACL." },
    { EXC_ENTRIES_ERR, "Chyba počas vyvolávania položiek ACL." },
    { EXC_GETUSERS_ERR, "Chyba počas vyvolávania všetkých používateľov." },
    { EXC_FOLDER_NOT_FOUND_ERR, "Chyba počas vyvolávania kontextu." },
    { EXC_ROOT_NOT_FOLDER_ERR, "Názov hlavného priečinka nebol viazaný na objekt priečinka." },
    { EXC_GETPRIV_ERR, "Chyba počas vyvolávania privilégia pre používateľa." },
    { EXC_GETATTR_ERR, "Počas vyvolávania atribútov objektu sa vyskytla chyba." },
    { EXC_GETUSROBJ_ERR, "Počas zavádzania perzistentného objektu sa vyskytla chyba." },
    { EXC_REFRESH_ERR, "Počas operácie obnovy nastala chyba." }
  };
  
  @Override
  protected Object[][] getContents() {
    return sMessages;
  }
}
