/*
 * Gives Portuguese text for the persistence error keys. A caller asks ResourceBundle for this
 * family with a Portuguese locale, receives this class, and looks up a message by a constant key.
 * ListResourceBundle fetches the table from getContents once and answers later lookups from its
 * own map.
 */
package oracle.dss.persistence.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle matches this class through the _pt suffix. A locale such as pt_BR falls
 * back to it when no bundle named for that country exists.
 */
public class PersistenceCommonBundle_pt extends ListResourceBundle
{
  /**
   * The field is private, so this method is the only way the table leaves the class, and it hands
   * out the array itself.
   */
  public Object[][] getContents()
  {
    return sMessageStrings;
  }

  /**
   * These values must stay in step with the first column of sMessageStrings. A constant with no
   * matching row makes getString throw MissingResourceException unless a parent bundle has the
   * key.
   */
  public static final String EXC_INVALID_NAME = "14050";

  public static final String EXC_NO_CONTEXT = "14052";

  public static final String EXC_NO_INITIAL_CONTEXT = "14053";

  public static final String EXC_BIND_ERR = "14060";

  public static final String EXC_BIND_CONTEXT = "14061";

  public static final String EXC_INVALID_OBJ = "14062";

  public static final String EXC_LOOKUP_ERR = "14065";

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

  public static final String EXC_UNKNOWN = "14099";

  /**
   * Looking up EXC_TARGET_IDENTIFIER_MISMATCH, "14076", returns the sentence saying the identifier
   * count differs from the target object count. Rows 14066 and 14067 take three format arguments
   * in order: method, component class, exception.
   */
  private static final Object[][] sMessageStrings = { { "14050", "O nome era inválido; não é possível que o nome seja uma cadeia de caracteres vazia." }, { "14052", "É possível que a pasta tenha sido fechada." }, { "14053", "Não é possível criar o contexto inicial." }, { "14060", "Ocorrência de erro durante a associação." }, { "14061", "Não é possível associar o contexto" }, { "14062", "É necessário associar o objecto Persistable." }, { "14065", "Ocorrência de erro durante a procura." }, { "14066", "O objecto Persistable devolveu uma excepção durante a associação no método {0}; classe do componente {1}; excepção {2}." }, { "14067", "O objecto Persistable devolveu uma excepção durante a procura no método {0}; classe do componente {1}; excepção {2}." }, { "14070", "Ocorrência de erro durante a operação de cópia." }, { "14071", "Modo de cópia inválido." }, { "14072", "Ocorrência de erro durante a operação de deslocação." }, { "14073", "O percurso decifrado não é uma pasta." }, { "14074", "Foram especificados objectos de destino inválidos." }, { "14075", "Foram especificados identificadores inválidos." }, { "14076", "O número de identificadores não corresponde ao número de objectos de destino." }, { "14080", "Não foram devolvidos todos os resultados da pesquisa." }, { "14081", "O limite máximo da dimensão foi excedido." }, { "14082", "O elemento não existe." }, { "14085", "Ocorrência de erro na adição, remoção ou modificação de atributos." }, { "14086", "O nome de destino é inválido; é necessário que o nome não seja uma cadeia de caracteres vazia." }, { "14098", "Actualmente, esta operação não é suportada." }, { "14099", "Excepção de nomeação desconhecida." } };
}
