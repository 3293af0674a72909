/*
 * Carries the Romanian texts for the PRF runtime error keys in a ListResourceBundle that
 * ResourceBundle.getBundle chooses for a Romanian locale by the _ro suffix. Each code has a
 * MessageFormat message under its bare key and a SQLSTATE string under the same key with @sqlstate
 * appended.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

public class ProfileRefErrorsText_ro extends ListResourceBundle
{
  /**
   * ListResourceBundle builds its lookup from the static table returned here.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * PRF-0014 and PRF-0016 take the constructor or method name as {0} and the exception text as
   * {1}; for example, PRF-0016 with arguments m and x formats to excepţie neaşteptată sesizată de
   * metodă m: x. PRF-0005 and PRF-0006 have no placeholders, so any arguments passed with them are
   * ignored.
   */
  static final private Object[][] contents = 
    { 
     { "PRF-0001","se aştepta ca instrucţiunea '{'{0}'}' să fie executată via executeUpdate" },
     { "PRF-0001@sqlstate", "46130" },
     { "PRF-0009","se aştepta ca instrucţiunea '{'{0}'}' să fie executată via executeQuery" },
     { "PRF-0009@sqlstate", "46130" },
     { "PRF-0010","se aştepta ca instrucţiunea '{'{0}'}' să utilizeze {1} parametri; s-au găsit {2}" },
     { "PRF-0010@sqlstate", "46130" },
     { "PRF-0003","se aştepta o instrucţiune fără parametri OUT: '{'{0}'}'" },
     { "PRF-0003@sqlstate", "46130" },
     { "PRF-0004","se aştepta instanţa iteratorului ForUpdate la parametrul {0}; s-a găsit clasa {1}" },
     { "PRF-0004@sqlstate", "46130" },
     { "PRF-0005","Nu s-a putut crea CallableStatement pentru RTStatement" },
     { "PRF-0005@sqlstate", "46110" },
     { "PRF-0006","Nu s-a putut crea PreparedStatement pentru RTStatement" },
     { "PRF-0006@sqlstate", "46110" },
     { "PRF-0007","nu s-a reuşit conversia BD {1} la clientul {0}" },
     { "PRF-0007@sqlstate", "22005" },
     { "PRF-0008","apel neaşteptat la metoda {0}" },
     { "PRF-0008@sqlstate", "46130" },
     { "PRF-0012","se aştepta o instrucţiune cu parametri OUT: '{'{0}'}'" }, 
     { "PRF-0012@sqlstate", "46130" },
     { "PRF-0013","tip nevalid de iterator: {0}" },
     { "PRF-0013@sqlstate", "46120" },
     { "PRF-0014","excepţie neaşteptată sesizată de constructor {0}: {1}" },
     { "PRF-0014@sqlstate", "46120" },
     { "PRF-0015","operaţia SQL este în uz" },
     { "PRF-0015@sqlstate", "46000" },
     { "PRF-0016","excepţie neaşteptată sesizată de metodă {0}: {1}" },
     { "PRF-0016@sqlstate", "46120" },
     { "PRF-0017","Tabelul de indecşi PL/SQL nu poate fi setat pe NULL" },
     { "PRF-0017@sqlstate", "46000" }
    };
}
