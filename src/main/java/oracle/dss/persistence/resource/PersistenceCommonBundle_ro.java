/*
 * Holds the Romanian wording of the persistence error messages, which ResourceBundle lookup finds
 * through the _ro suffix in the class name. Public string constants name each numeric message
 * code, and the private table pairs each code with its text. getContents gives that table to
 * ListResourceBundle, which builds its lookup map from it on first use, so the order of the pairs
 * does not affect lookup.
 */
package oracle.dss.persistence.resource;

import java.util.ListResourceBundle;

public class PersistenceCommonBundle_ro extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    // A code missing from this table is looked up in the parent bundle, and if no bundle in the
    // chain has it, ResourceBundle.getString throws MissingResourceException.
    return sMessageStrings;
  }
  
  // Class exception keys
  public static final String EXC_INVALID_NAME = "14050";
  /**
   * The key values repeat those of the other locale bundles exactly, which is what lets one code
   * resolve to the right language; skipped numbers such as 14051 have no entry.
   */
  public static final String EXC_NO_CONTEXT = "14052";
  public static final String EXC_NO_INITIAL_CONTEXT = "14053";
  public static final String EXC_BIND_ERR= "14060";
  public static final String EXC_BIND_CONTEXT = "14061";
  public static final String EXC_INVALID_OBJ = "14062";
  public static final String EXC_LOOKUP_ERR = "14065";
  /**
   * Its message and the one for 14067 take three arguments, filling {0}, {1} and {2} with the
   * method, the component class and the exception.
   */
  public static final String EXC_BIND_PERSISTABLE_ERR = "14066";
  public static final String EXC_LOOKUP_PERSISTABLE_ERR = "14067";
  public static final String EXC_COPY_ERR = "14070";
  public static final String EXC_INVALID_COPY_MODE = "14071";
  public static final String EXC_MOVE_ERR = "14072";
  public static final String EXC_NOT_CONTEXT = "14073";
  public static final String EXC_INVALID_TARGET = "14074";
  public static final String EXC_INVALID_IDENTIFIER = "14075";
  public static final String EXC_TARGET_IDENTIFIER_MISMATCH = "14076";
  public static final String EXC_PARTIAL_RESULT = "14080";
  public static final String EXC_SIZE_LIMIT_EXCEED = "14081";
  public static final String EXC_NO_SUCH_ELEMENT = "14082";
  public static final String EXC_ATTR_MOD = "14085";
  public static final String EXC_INVALID_TARGET_NAME = "14086";
  public static final String EXC_OP_NO_SUPPORT = "14098";
  /**
   * 14099 is the highest code here and is paired with the text for an unknown naming exception.
   */
  public static final String EXC_UNKNOWN = "14099";
  
  /**
   * Error messages and strings associated with this bundle
   */
  private static final Object[][] sMessageStrings = new Object[][]
  {
    { EXC_INVALID_NAME, "Numele este nevalid; numele nu poate fi un şir gol."},  
    { EXC_NO_CONTEXT, "Este posibil ca dosarul să fi fost închis."},
    { EXC_NO_INITIAL_CONTEXT, "Contextul iniţial nu poate fi creat."},
    { EXC_BIND_ERR, "A survenit o eroare la legare."},
    { EXC_BIND_CONTEXT, "Contextul nu poate fi legat"},
    { EXC_INVALID_OBJ, "Obiectul Persistable trebuie legat."},
    { EXC_LOOKUP_ERR, "A survenit o eroare la căutare."},
    { EXC_BIND_PERSISTABLE_ERR, "Obiectul persistent a generat o excepţie la apelarea metodei {0}; clasă de componente {1}; excepţie {2}."},
    { EXC_LOOKUP_PERSISTABLE_ERR, "Obiectul persistent a generat o excepţie la apelarea metodei {0}; clasă de componente {1}; excepţie {2}."},
    { EXC_COPY_ERR,"A survenit o eroare la operaţia de copiere."},
    { EXC_INVALID_COPY_MODE,"Modul de copiere este nevalid."},
    { EXC_MOVE_ERR,"A survenit o eroare la operaţia de mutare."},
    { EXC_NOT_CONTEXT,"Calea interpretată nu este dosar."},
    { EXC_INVALID_TARGET, "Au fost specificate obiecte destinaţie nevalide."},
    { EXC_INVALID_IDENTIFIER, "Identificatorii specificaţi sunt nevalizi."},
    { EXC_TARGET_IDENTIFIER_MISMATCH, "Numărul de identificatori nu corespunde cu numărul de obiecte destinaţie."},
    { EXC_PARTIAL_RESULT, "Nu au fost returnate toate rezultatele căutării."},
    { EXC_SIZE_LIMIT_EXCEED, "Limita maximă a dimensiunii a fost depăşită."},
    { EXC_NO_SUCH_ELEMENT, "Nu există astfel de elemente."},
    { EXC_ATTR_MOD, "A survenit o eroare la adăugarea, eliminarea sau modificarea atributelor."},
    { EXC_INVALID_TARGET_NAME, "Numele destinaţiei este nevalid. Numele nu trebuie să fie un şir gol."},
    { EXC_OP_NO_SUPPORT,"Această operaţie nu este acceptată."},
    { EXC_UNKNOWN, "Excepţie de denumire necunoscută."},
    
  };
}
