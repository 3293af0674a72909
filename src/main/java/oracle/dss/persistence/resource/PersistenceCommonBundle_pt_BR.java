/*
 * Supplies the Brazilian Portuguese text for the persistence layer's error messages as a
 * ListResourceBundle, which ResourceBundle lookup chooses by the _pt_BR suffix of the class name.
 * Each message is keyed by a numeric string held in a public constant, and getContents hands the
 * key/text table to the base class, which reads it on first lookup. Keys absent here fall back to
 * the parent bundle of the same base name, so the key strings must match across the locale
 * variants.
 */
package oracle.dss.persistence.resource;

import java.util.ListResourceBundle;

public class PersistenceCommonBundle_pt_BR extends ListResourceBundle
{
  /**
   * Returns the shared static array itself rather than a copy; ListResourceBundle reads it once
   * into its lookup map, and a null key or value in it makes that load throw NullPointerException.
   */
  @Override
  public Object[][] getContents()
  {
    return sMessageStrings;
  }
  
  // Class exception keys
  public static final String EXC_INVALID_NAME = "14050";
  /**
   * Codes are not contiguous, since 14051 is skipped after 14050, and each value must stay unique,
   * because a repeated key in the table would leave only one of its texts reachable.
   */
  public static final String EXC_NO_CONTEXT = "14052";
  public static final String EXC_NO_INITIAL_CONTEXT = "14053";
  public static final String EXC_BIND_ERR= "14060";
  public static final String EXC_BIND_CONTEXT = "14061";
  public static final String EXC_INVALID_OBJ = "14062";
  public static final String EXC_LOOKUP_ERR = "14065";
  /**
   * The texts for 14066 and 14067 carry placeholders {0}, {1} and {2} for the method, the
   * component class and the exception, so they need three arguments to be filled.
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
   * These are compile-time constants, so classes that use them keep the inlined value and must be
   * recompiled if a code changes.
   */
  public static final String EXC_UNKNOWN = "14099";
  
  /**
   * Error messages and strings associated with this bundle
   */
  private static final Object[][] sMessageStrings = new Object[][]
  {
    { EXC_INVALID_NAME, "O nome é inválido; o nome não pode ser uma string vazia."},  
    { EXC_NO_CONTEXT, "Talvez a pasta tenha sido fechada."},
    { EXC_NO_INITIAL_CONTEXT, "Não é possível criar o contexto inicial."},
    { EXC_BIND_ERR, "Ocorreu um erro durante a ligação."},
    { EXC_BIND_CONTEXT, "Não é possível ligar o contexto"},
    { EXC_INVALID_OBJ, "É necessário ligar o objeto Persistente."},
    { EXC_LOOKUP_ERR, "Ocorreu um erro durante a pesquisa."},
    { EXC_BIND_PERSISTABLE_ERR, "O objeto Persistente lançou uma exceção durante a ligação no método {0}; classe de componente {1}; exceção {2}."},
    { EXC_LOOKUP_PERSISTABLE_ERR, "O objeto Persistente lançou uma exceção durante a pesquisa no método {0}; classe de componente {1}; exceção {2}."},
    { EXC_COPY_ERR,"Ocorreu um erro durante a operação de cópia."},
    { EXC_INVALID_COPY_MODE,"Modo de cópia inválido."},
    { EXC_MOVE_ERR,"Ocorreu um erro durante a operação de movimentação."},
    { EXC_NOT_CONTEXT,"O caminho resolvido não é uma pasta."},
    { EXC_INVALID_TARGET, "Foram especificados objetos de destino inválidos."},
    { EXC_INVALID_IDENTIFIER, "Foram especificados identificadores inválidos."},
    { EXC_TARGET_IDENTIFIER_MISMATCH, "O número de identificadores não corresponde ao número de objetos de destino."},
    { EXC_PARTIAL_RESULT, "Nem todos os resultados da pesquisa foram retornados."},
    { EXC_SIZE_LIMIT_EXCEED, "O limite máximo de tamanho foi ultrapassado."},
    { EXC_NO_SUCH_ELEMENT, "Este elemento não existe."},
    { EXC_ATTR_MOD, "Ocorreu um erro durante a adição, remoção ou modificação de atributos."},
    { EXC_INVALID_TARGET_NAME, "O nome do destino era inválido; o nome não deve ser uma string vazia."},
    { EXC_OP_NO_SUPPORT,"Esta operação não é suportada no momento."},
    { EXC_UNKNOWN, "Exceção de nomeação desconhecida."},
    
  };
}
