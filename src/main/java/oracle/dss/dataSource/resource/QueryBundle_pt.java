/*
 * Provides European Portuguese wording for the query messages via ResourceBundle: a lookup by the
 * English message text returns a translated string led by a numbered message code.
 * ListResourceBundle builds its key map from the rows of getContents on the first lookup, so the
 * English key has to match exactly, trailing spaces included. When getBundle resolves a pt_BR
 * locale, this bundle becomes the parent of QueryBundle_pt_BR and answers any key the Brazilian
 * table lacks.
 */
package oracle.dss.dataSource.resource;

import java.util.ListResourceBundle;

/**
 * Normally obtained through ResourceBundle.getBundle with a Portuguese locale rather than built
 * directly; getBundle instantiates it by class name, so the class has to stay public with a public
 * no-argument constructor.
 */
public class QueryBundle_pt extends ListResourceBundle
{
  /**
   * Each row is a two-element pair: column 0 is the English lookup key and column 1 the Portuguese
   * message. The {0} and {1} slots follow MessageFormat syntax and are filled in order, so a row
   * with two slots expects two arguments. The key "Could not commit OLAPI transaction" appears
   * twice; the later row, with code 9528, overwrites the 9522 row in the lookup map.
   */
  static final Object[][] resources =
  {
    {"Could not invoke evaluator", "BIB-9505 Não foi possível invocar o avaliador: {0}."}, 
    {"MetadataManager not set", "BIB-9506 O Gestor de Metadados não foi definido."},
    {"No dimension source found for ", "BIB-9507 Não foi encontrada a origem da dimensão de {0}."}, 
    {"OLAP service could not read cursor", "BIB-9508 Não foi possível ao Oracle OLAP ler o cursor."},
    {"OLAP service did not create cursor", "BIB-9509 O Oracle OLAP não criou o cursor."},
    {"OLAP source definition is not valid", "BIB-9510 A definição da origem de OLAP não é válida."},
    {"Illegal pivot operation", "BIB-9511 Operação de rotação ilegal."}, 
    {"Illegal swap operation", "BIB-9512 Operação de troca ilegal."},
    {"Illegal swapEdges operation", "BIB-9513 Operação de troca de extremidades ilegal."},
    {"Invalid dimension in findSelection", "BIB-9514 Dimensão inválida em findSelection."}, 
    {"No query defined", "BIB-9515 Não foi definida nenhuma consulta."},
    {"Invalid measure specified", "BIB-9516 Foram especificadas medidas inválidas: {0}."},
    {"Could not undo: can't go back to null query", "BIB-9517 Não é possível desfazer: não é possível regressar à consulta nula."}, 
    {"Could not set state: can't go back to null query", "BIB-9518 Não é possível definir o estado: não é possível regressar à consulta nula."}, 
    {"Could not redo: can't go back to null query", "BIB-9519 Não é possível refazer: não é possível regressar à consulta nula."},
    {"Invalid saved DataSource state", "BIB-9520 O estado da Origem de Dados gravado é inválido."},
    {"Could not commit OLAPI transaction", "BIB-9522 Não foi possível confirmar a transacção de OLAP."},
    {"Could not find property", "BIB-9523 Não foi possível encontrar a propriedade."},
    {"No measures found in database", "BIB-9524 Não foram encontradas medidas na base de dados."},
    {"submit failed: ", "BIB-9525 Falha na apresentação: {0}."}, 
    {"Invalid datatype", "BIB-9550 Tipo de dados inválido."},
    {"commit failed: ", "BIB-9526 Falha na confirmação: {0}."}, 
    {"Could not prepare OLAPI transaction", "BIB-9527 Não foi possível preparar a transacção de OLAP."}, 
    {"Could not commit OLAPI transaction", "BIB-9528 Não foi possível confirmar a transacção de OLAP."},
    {"The OLAPI transaction is inactive", "BIB-9529 A transacção de OLAP está inactiva."},
    {"The OLAPI transaction was not prepared", "BIB-9530 A transacção de OLAP não foi preparada."},
    {"Invalid hierarchy specified", "BIB-9531 Foi especificada a hierarquia inválida: {0}."},
    {"Invalid dimension specified", "BIB-9532 Foi especificada a dimensão inválida: {0}."}, 
    {"Invalid level specified", "BIB-9533 Foi especificado o nível inválido: {0}."},
    {"Invalid member specified", "BIB-9534 Foi especificado o membro inválido: {0}."},
    {"Invalid metadata specified", "BIB-9535 Foram especificados metadados inválidos."},
    {"Illegal layout", "BIB-9536 Foi especificada uma disposição ilegal"},
    {"MetadataManager could not load persistable object", "BIB-9537 Não foi possível ao Gestor de Metadados carregar o objecto Persistable."},
    {"OLAP service interrupted", "BIB-9538 A chamada à base de dados foi interrompida."},
    {"Illegal asymmetric selection applied", "BIB-9539 Foi aplicada uma selecção assimétrica inconsistente com a disposição."},
    {"Cannot aggregate non-numeric measure.", "BIB-9542 Não é possível agregar a medida não numérica."},
    {"Feature not supported in this version of Oracle OLAP.", "BIB-9543 Funcionalidade não suportada nesta versão do Oracle OLAP."},
    {"A time dimension is missing end date attribute information.", "BIB-9544 Faltam as informações do atributo de data de fim na dimensão de tempo."},
    {"A time dimension is missing time span attribute information.", "BIB-9545 Faltam as informações do atributo de período de tempo na dimensão de tempo."},
    {"Possible asymmetric selection improperly missing QDR dimension without VARIES member type.", "BIB-9546 É possível que falte uma dimensão na QDR de uma Selecção assimétrica sem o tipo de membro VARIES."},
    {"A Selection step could not be processed because it may be missing level information.", "BIB-9547 Não foi possível processar o passo da Selecção, porque é possível que faltem informações do nível: {0}, {1}"},
    {"The Query could not be loaded because it may be missing level information.", "BIB-9548 Não foi possível executar a Consulta, porque é possível que faltem informações do nível."},
    {"The loaded query has had missing level information inserted.  You may wish to re-save this query and its associated calculations and saved selections.", "BIB-9549 Foram inseridas informações do nível em falta na consulta. É possível que pretenda regravar a consulta e os respectivos cálculos e selecções gravadas associados: {0}"},
  };

  /**
   * Called by ListResourceBundle, not by application code, the first time a key is looked up in
   * this bundle; the rows are then cached in a map, so later lookups do not call it again.
   */
  protected Object[][] getContents()
  {
    // Returns the static table itself, shared by all instances; a null key or value in any row
    // would make the first lookup fail with NullPointerException.
    return resources;
  }
}
