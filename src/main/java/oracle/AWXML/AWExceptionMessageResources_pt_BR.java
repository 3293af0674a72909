/*
 * Supplies Brazilian Portuguese message patterns for AWXML error codes through the standard Java
 * ResourceBundle mechanism. One static two-column table maps each key string to its pattern, and
 * getContents hands that table to ListResourceBundle, which turns it into the map behind getString
 * and getObject. Because the class name ends in _pt_BR, ResourceBundle.getBundle picks it for the
 * pt_BR locale, and a key missing here is looked up in parent bundles of the same base name when
 * those exist. The numbered slots in each pattern are left for the caller to fill when it formats
 * the text.
 */
package oracle.AWXML;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle creates this class by reflection, so it must stay public and keep a
 * public no-argument constructor, which here is the implicit default one. The name must also stay
 * the base bundle name plus the exact locale suffix, or the lookup for pt_BR will not find it.
 * Subclassing ListResourceBundle means only getContents has to be written, because key lookup, key
 * enumeration and parent fallback all come from the base class. There is no instance state, so
 * every instance answers every key the same way.
 */
public class AWExceptionMessageResources_pt_BR extends ListResourceBundle
{
  /**
   * Each row is a key followed by its pattern, and every key is AWXML-ERR-NUM- plus six digits.
   * The leading digits group the codes by the kind of object involved: 1xxxxx covers cubes,
   * aggregation, allocation, forecasts and measures, 2xxxxx dimensions and their parts, 3xxxxx
   * solve groups, 4xxxxx and 5xxxxx dimension and cube maps, 6xxxxx models, 9xxxxx general checks.
   * ListResourceBundle throws NullPointerException on a null key or value, and a repeated key
   * keeps the later row. Single quotes are special to java.text.MessageFormat, so new text
   * containing apostrophes may need them doubled.
   */
  static final Object[][] contents  = {
    {  "AWXML-ERR-NUM-000000","Erro ao criar o espaço de trabalho analítico {0}"},
    {  "AWXML-ERR-NUM-000001","Erro ao anexar o espaço de trabalho analítico {0} : {1}"},

    {  "AWXML-ERR-NUM-100000","Erro ao criar o Cubo {0} : {1}"},
    {  "AWXML-ERR-NUM-100001","Erro ao excluir o Cubo {0} : {1}"},
    {  "AWXML-ERR-NUM-100002","Tipo Sparse Inválido. Deve ser: STANDARD ou COMPRESSED"},
    {  "AWXML-ERR-NUM-100003","O cubo não tem Dimensões"},
    {  "AWXML-ERR-NUM-100004","O cubo deve ter uma Definição de Agregação Padrão"},
    {  "AWXML-ERR-NUM-100005","CubeDimRef não tem referência de dimensão {0}"},
    {  "AWXML-ERR-NUM-100006","A dimensão já faz parte do cubo {0} : {1}"},
    {  "AWXML-ERR-NUM-100007","Erro ao alterar o Cubo {0} : {1}"},

    {  "AWXML-ERR-NUM-110000","Erro ao criar Definição de Agregação {0} : {1}"},
    {  "AWXML-ERR-NUM-110001","Erro ao excluir Definição de Agregação {0} : {1}"},
    {  "AWXML-ERR-NUM-110002","Referência de Dimensão Duplicada na Definição de Agregação Mãe {0} : {1}"},
    {  "AWXML-ERR-NUM-110003","Erro ao criar Especificação de Hierarquia de Agregação {0} : {1}"},
    {  "AWXML-ERR-NUM-110004","Erro ao excluir Especificação de Hierarquia de Agregação {0} : {1}"},
    {  "AWXML-ERR-NUM-110005","Erro ao criar a Referência de Modelo de Agregação {0} : {1}"},
    {  "AWXML-ERR-NUM-110006","Erro ao excluir a Referência de Modelo de Agregação {0} : {1}"},
    {  "AWXML-ERR-NUM-110007","Operador de Agregação Inválido {0}"},
    {  "AWXML-ERR-NUM-110008","Especificação de Hierarquia de Agregação: {0} deve fornecer uma dimensão ou uma lista de hierarquias"},

    {  "AWXML-ERR-NUM-120000","Erro ao criar Definição de Alocação {0} : {1}"},
    {  "AWXML-ERR-NUM-120001","Erro ao excluir Definição de Alocação {0} : {1}"},
    {  "AWXML-ERR-NUM-120002","Erro ao criar Especificação de Hierarquia de Alocação {0} : {1}"},
    {  "AWXML-ERR-NUM-120003","Erro ao excluir Especificação de Hierarquia de Alocação {0} : {1}"},
    {  "AWXML-ERR-NUM-120004","Referência de Dimensão Duplicada na Definição de Alocação Mãe {0} : {1}"},
    {  "AWXML-ERR-NUM-120005","Operador de Alocação Inválido {0}"},

    {  "AWXML-ERR-NUM-130000","Erro ao criar Definição de Previsão {0} : {1}"},
    {  "AWXML-ERR-NUM-130001","Erro ao excluir Definição de Previsão {0} : {1}"},

    {  "AWXML-ERR-NUM-140000","Erro ao criar Medida {0} : {1}"},
    {  "AWXML-ERR-NUM-140001","Erro ao excluir Medida {0} : {1}"},
    {  "AWXML-ERR-NUM-140002","Valor inválido de Resolução Automática para Medida {0}. Os valores válidos são AUTO_SOLVE, NO_AUTO_SOLVE ou DEFAULT"},
    {  "AWXML-ERR-NUM-140003","A dimensão referenciada na medida não faz parte do Cubo {0}"},
    {  "AWXML-ERR-NUM-140004","Erro ao alterar Medida {0} : {1}"},

    {  "AWXML-ERR-NUM-150000","Erro ao criar Medida OLAP {0} : {1}"},
    {  "AWXML-ERR-NUM-150001","Erro ao excluir Medida OLAP {0} : {1}"},
    {  "AWXML-ERR-NUM-150002","Nenhum parâmetro foi fornecido para a Definição de Medida OLAP {0}"},

    {  "AWXML-ERR-NUM-160000","Erro ao criar Medida Derivada {0} : {1}"},
    {  "AWXML-ERR-NUM-160001","Erro ao excluir Medida Derivada {0} : {1}"},
    {  "AWXML-ERR-NUM-160002","Erro ao alterar Medida Derivada {0} : {1}"},

    {  "AWXML-ERR-NUM-200000","Erro ao criar Dimensão {0} : {1}"},
    {  "AWXML-ERR-NUM-200001","Erro ao excluir Dimensão {0} : {1}"},
    {  "AWXML-ERR-NUM-200002","Atributo de Data Final Não Encontrado para Dimensão de Tempo {0}"},
    {  "AWXML-ERR-NUM-200003","Atributo de Intervalo de Tempo Não Encontrado para Dimensão de Tempo {0}"},
    {  "AWXML-ERR-NUM-200004","Erro ao criar Membro Calculado {0} : {1}"},
    {  "AWXML-ERR-NUM-200005","Erro ao excluir Membro Calculado {0} : {1}"},
    {  "AWXML-ERR-NUM-200006","Erro ao alterar Membro Calculado {0} : {1}"},
    {  "AWXML-ERR-NUM-200007","Erro ao criar Ref. de Membro Calculado {0} : {1}"},
    {  "AWXML-ERR-NUM-200008","Erro ao excluir Ref. de Membro Calculado {0} : {1}"},
    {  "AWXML-ERR-NUM-200009","Erro ao alterar Dimensão {0} : {1}"},

    {  "AWXML-ERR-NUM-210000","Erro ao criar Atributo {0} : {1}"},
    {  "AWXML-ERR-NUM-210001","Erro ao excluir Atributo {0} : {1}"},
    {  "AWXML-ERR-NUM-210002","Erro ao definir Classificação de Atributo {0} : {1}"},
    {  "AWXML-ERR-NUM-210003","Erro ao definir Tipo de Dados de Atributo {0} : {1}"},
    {  "AWXML-ERR-NUM-210004","Erro ao criar Atributo {0} : {1}"},

    {  "AWXML-ERR-NUM-215000","Erro ao criar Projeção de Atributo {0} : {1}"},
    {  "AWXML-ERR-NUM-215001","Erro ao excluir Projeção de Atributo {0} : {1}"},

    {  "AWXML-ERR-NUM-220000","Erro ao criar Nível {0} : {1}"},
    {  "AWXML-ERR-NUM-220001","Erro ao excluir Nível {0} : {1}"},
    {  "AWXML-ERR-NUM-220002","Erro ao alterar Nível {0} : {1}"},

    {  "AWXML-ERR-NUM-230000","Erro ao criar Hierarquia {0} : {1}"},
    {  "AWXML-ERR-NUM-230001","Erro ao excluir Hierarquia {0} : {1}"},
    {  "AWXML-ERR-NUM-230002","Erro ao alterar Hierarquia {0} : {1}"},

    {  "AWXML-ERR-NUM-235000","Erro ao criar Nível de Hierarquia {0} : {1}"},
    {  "AWXML-ERR-NUM-235001","Erro ao excluir Nível de Hierarquia {0} : {1}"},
    {  "AWXML-ERR-NUM-235002","Nível Não Encontrado em Nível de Hierarquia {0}"},

    {  "AWXML-ERR-NUM-300000","Erro ao criar Grupo de Resolução {0} : {1}"},
    {  "AWXML-ERR-NUM-300001","Erro ao excluir Grupo de Resolução {0} : {1}"},

    {  "AWXML-ERR-NUM-310000","Erro ao criar Resolução de Agregação {0} : {1}"},
    {  "AWXML-ERR-NUM-310001","Erro ao excluir Resolução de Agregação {0} : {1}"},

    {  "AWXML-ERR-NUM-320000","Erro ao criar Resolução de Alocação {0} : {1}"},
    {  "AWXML-ERR-NUM-320001","Erro ao excluir Resolução de Alocação {0} : {1}"},
    {  "AWXML-ERR-NUM-320002","Componente de Resolução de Alocação Não Encontrado {0} : {1}"},

    {  "AWXML-ERR-NUM-330000","Erro ao criar Resolução de Previsão {0} : {1}"},
    {  "AWXML-ERR-NUM-330001","Erro ao excluir Resolução de Previsão {0} : {1}"},

    {  "AWXML-ERR-NUM-400000","Erro ao criar Grupo de Mapas de Dimensão {0} : {1}"},
    {  "AWXML-ERR-NUM-400001","Erro ao excluir Grupo de Mapas de Dimensão {0} : {1}"},
    {  "AWXML-ERR-NUM-400002","Erro ao criar Grupo de Chaves de Dimensão {0} : {1}"},
    {  "AWXML-ERR-NUM-400003","Erro ao alterar Mapa de Chaves de Dimensão {0} : {1}"},
    {  "AWXML-ERR-NUM-400004","Erro ao excluir Mapa de Chaves de Dimensão {0} : {1}"},
    {  "AWXML-ERR-NUM-400005","Erro ao criar Mapa Pai de Dimensão {0} : {1}"},
    {  "AWXML-ERR-NUM-400006","Nenhuma Hierarquia definida no Mapa Pai de Dimensão {0}"},
    {  "AWXML-ERR-NUM-400007","Erro ao alterar Mapa Pai de Dimensão {0} : {1}"},
    {  "AWXML-ERR-NUM-400008","Erro ao excluir Mapa Pai de Dimensão {0} : {1}"},
    {  "AWXML-ERR-NUM-400009","Erro ao criar Expressão de Origem de Atributo {0} : {1}"},
    {  "AWXML-ERR-NUM-400010","Erro ao alterar Expressão de Origem de Atributo {0} : {1}"},
    {  "AWXML-ERR-NUM-400011","Erro ao excluir Expressão de Origem de Atributo {0} : {1}"},
    {  "AWXML-ERR-NUM-400012","O mapa deve ter uma referência a um Atributo {0}"},

    {  "AWXML-ERR-NUM-500000","Erro ao criar Grupo de Mapas de Cubo {0} : {1}"},
    {  "AWXML-ERR-NUM-500001","Erro ao excluir Grupo de Mapas de Cubo {0} : {1}"},
    {  "AWXML-ERR-NUM-500002","Erro ao criar Mapa de Medidas {0} : {1}"},
    {  "AWXML-ERR-NUM-500003","Erro ao excluir Mapa de Medidas {0} : {1}"},
    {  "AWXML-ERR-NUM-500004","Nenhuma Medida de Destino Fornecida para MeasureMap {0}"},
    {  "AWXML-ERR-NUM-500005","Erro ao alterar Mapa de Medidas {0} : {1}"},
    {  "AWXML-ERR-NUM-500006","Erro ao criar Mapa de Dimensões de Cubo {0} : {1}"},
    {  "AWXML-ERR-NUM-500007","Erro ao excluir Mapa de Dimensões de Cubo {0} : {1}"},
    {  "AWXML-ERR-NUM-500008","Erro ao alterar Mapa de Dimensões de Cubo {0} : {1}"},

    {  "AWXML-ERR-NUM-600000","Erro ao criar Modelo {0} : {1}"},
    {  "AWXML-ERR-NUM-600001","Erro ao excluir Modelo {0} : {1}"},
    {  "AWXML-ERR-NUM-600002","Modelo não encontrado na referência de dimensão {0}"},
    {  "AWXML-ERR-NUM-600003","Erro ao criar Referência de Dimensão de Modelo {0} : {1}"},
    {  "AWXML-ERR-NUM-600004","Erro ao excluir Referência de Dimensão de Modelo {0} : {1}"},

    {  "AWXML-ERR-NUM-700000","Falha da ação {0} no objeto {1}"},
    {  "AWXML-ERR-NUM-700001","{0} não é uma ação válida"},

    {  "AWXML-ERR-NUM-800000","Erro ao criar Pasta de Medidas {0} : {1}"},
    {  "AWXML-ERR-NUM-800001","Erro ao excluir Pasta de Medidas {0} : {1}"},
    {  "AWXML-ERR-NUM-800002","A Pasta de Medidas só pode pertencer a outra Pasta de Medidas"},

    {  "AWXML-ERR-NUM-900000","O Objeto Referenciado {0} não está na Coleção {1}"},
    {  "AWXML-ERR-NUM-900001","O Objeto Referenciado {0} não é do tipo {1}"},
    {  "AWXML-ERR-NUM-900002","Incompatibilidade de Objetos Pais para {0} e {1}"},
    {  "AWXML-ERR-NUM-900003","Os valores válidos são YES ou NO"},
    {  "AWXML-ERR-NUM-900004","Modo de espaço de trabalho analítico inválido"},
    {  "AWXML-ERR-NUM-900005","Palavra-chave Inválida {0}"},
    {  "AWXML-ERR-NUM-900006","O nome {0} já existe"},
    {  "AWXML-ERR-NUM-900007","Objeto de Atributo não permitido em {0}"},
    {  "AWXML-ERR-NUM-900008","Erro ao recuperar resultados do comando de espaço de trabalho analítico"},
    {  "AWXML-ERR-NUM-900009", "Erro ao Criar Propriedade de Extensão de Ferramenta {0} : {1}"},
    {  "AWXML-ERR-NUM-900010", "Erro ao Excluir Propriedade de Extensão de Ferramenta {0} : {1}"},
    {  "AWXML-ERR-NUM-900011", "O Idioma: {0} não é suportado no AW atual"},
    {  "AWXML-ERR-NUM-900012", "Erro ao Definir Idioma Padrão {0} : {1}"},
    {  "AWXML-ERR-NUM-900013", "Erro ao Criar Idioma {0} : {1}"},
    {  "AWXML-ERR-NUM-900014", "Erro ao Excluir Idioma {0} : {1}"},
    {  "AWXML-ERR-NUM-900015", "Erro ao Criar Índice {0} : {1}"},
    {  "AWXML-ERR-NUM-900016", "Erro ao Excluir Índice {0} : {1}"},

    {  "AWXML-ERR-NUM-990000","Erro Interno: {0}"},

    {  "AWXML-ERR-NUM-999999","Erro Geral"}
    
  };

  /**
   * ListResourceBundle calls this method lazily, the first time any key is looked up on an
   * instance, and keeps the map it builds from the rows. The table is therefore read at most once
   * per bundle object, and callers never need to call this method themselves. For example, looking
   * up AWXML-ERR-NUM-200001 gives the pattern for a failed dimension delete, with two slots.
   * Formatting that pattern with the arguments X and Y gives "Erro ao excluir Dimensão X : Y". A
   * key that is in no bundle in the chain makes getString throw MissingResourceException.
   */
  public Object[][] getContents()
  {
    // The method returns the shared static array itself rather than a copy, so every instance of
    // this class reads the same rows. Keys with no placeholders, such as AWXML-ERR-NUM-999999,
    // come back as plain text that can be shown as it is. Keys with slots, such as
    // AWXML-ERR-NUM-700000, return their markers unchanged until the caller fills them. The
    // pattern for AWXML-ERR-NUM-700000 takes the action in {0} and the object in {1}, and leaving
    // an argument out would leave its marker visible in the message.
    return contents;
  }
}
