/*
 * Supplies Portuguese text for a shared set of message codes. A private static table pairs each
 * five-digit code string with its message, and the one public method hands that table to whoever
 * asks for the bundle contents. Most entries describe configuration settings: connections, pools,
 * caching, diagnostics, media players and security. The rows after the "TRANSLATABLE USER THREAD
 * ERRORS" marker and the "Messages used at run-time" group are error and status texts, some with
 * numbered placeholders such as {0} and {1}. The table is built once when the class is initialized
 * and is never changed by this code.
 */
package oracle.jbo.common;

/**
 * Adds no fields or state of its own beyond the static table, so every instance returns the same
 * contents. The rows are arranged by topic group, not by code. For example, 02400, 02334 and 02365
 * appear in that order, and 33025 sits between the 024xx media and security entries. Anything that
 * needs the codes in numeric order has to sort them itself. Each row is a two-element array: the
 * code string first, the translated text second.
 */
public class CommonMessageBundle_pt extends CommonMessageBundle
{
  /**
   * Fornecer conteúdos da consulta
   */
  public Object[][] getContents()
  {
    // Returns the static array itself rather than a copy, so every call yields the same object and
    // the same row arrays.
    return sMessageStrings;
  }

  /**
   * Lista Comum de Mensagens de Erros
   */
  private final static Object[][] sMessageStrings = 
  {
    {"02300","Plataforma de Distribuição"},
    {"02301","Modo de Ligação utilizado no Visigenic ORB (1|2|3|4)"},
    {"02302","Nome do computador host"},
    {"02303","Porta de Ligação"},
    {"02304","Percurso da Aplicação"},
    {"02403","Nome jndi para procurar a página principal do módulo da aplicação"},

    // persistent tree parms:
    {"02305","Utilizar recolha persistente no transbordamento da linha da vista?"},
    {"02306","Número máximo de linhas num nó de recolha persistente"},
    {"02307","Número máximo de nós activos (em memória) na recolha persistente"},
    {"02308","Gestor de recolhas persistentes"},
    {"02309","Classe da Factory do Gestor de Cadeias de Caracteres"},
    {"02310","Classe de marshaller do objecto"},
    {"02311","Nome da tabela de transacções persistentes"},
    {"02312","Nome da sequência de transacções persistentes"},
    {"02313","Nome da tabela de controlo de recolhas persistentes"},
    {"02320","Nome do pacote para carregamento dinâmico (sem valor por omissão)"},

    // Meta Object Manager parms:
    {"02321","Classe da factory do contexto do MetaObjectManager"},
    {"02322","Nome da classe da factory do contexto inicial do servidor de BC4J"},
    {"02323","Contexto inicial de XML do MetaObjectManager"},
    {"02324",""},
    {"02325",""},
    {"02326",""},
    {"02330", "Carregamento em modo Lazy dos meta-objectos (true|false)"},

    // SQL builder parameters:
    {"02331", "Implementação do SQLBuilder"},
    {"02332", "Implementação do TypeMap"},
    {"02333", "Nome da classe que implementa o Driver JDBC"},
    {"02335", "Cláusula final da Instrução de SQL para bloqueio (por exemplo: FOR UPDATE)"},

    // NLS parameters:
    {"02340","A língua por omissão da sessão do BC4J - parte das Definições Locais"},
    {"02341","O país por omissão da sessão do BC4J - parte das Definições Locais"},

    // View Object fetch buffering parms:
    {"02342", "Controlar o comportamento de extracção dos Objectos de Vistas (\" + PropertyConstants.ENV_FETCH_AS_NEEDED + \"|\" + PropertyConstants.ENV_FETCH_ALL + \")"},
    {"02343", "Utilizar parâmetros identificadores de dados partilhados para metadados comuns (true|false)"},
    {"02344", "Nome do parâmetro identificador de dados partilhados para metadados comuns"},
    {"02345", "Lista de substituições globais"},
    {"02346", "Projecto para utilização na substituição global"},

    {"02347","Número máximo de cursores para utilização pela sessão"},
    {"02348","Determina se o failover deve ocorrer após o registo de entrada no pool de módulos de aplicações"},
    {"02349","Dimensão máxima do pool de ligações de JDBC"},
    {"02350","Dimensão inicial do pool de ligações de JDBC"},

    {"02351",
       "As associações do conjunto de linhas da Entidade mantiveram-se consistentes?"},
    {"02352",
       "A implementação de um gestor de pool de ligações que deve ser utilizada"},

    // Diagnostic output related parms
    {"02353",
       "Diagnosticar toda a actividade de JDBC com linhas assinaladas com '\" + PropertyConstants.JDBC_MARKER + \"'"},
    {"02354",
       "Definir o comprimento de todas as colunas CHAR ou VARCHAR2 de JDBC"},
    {"02355",
       "Declarar o directório no qual serão criados os ficheiros temporários."},
    {"02356",
       "Declara a cadeia de caracteres de ligação de JDBC que deve ser utilizada no armazenamento do estado do AM, transbordamento para o disco do VO, etc."},
    {"02357",
       "O tipo de implementação de diagnóstico que deve ser utilizado"},
    {"02358",
       "Prefixo preposto às linhas de DebugDiagnostic"},
    {"02359",
       "Mostrar informações da duração entre chamadas de depuração"},
    {"02360",
       "Mostrar o nome da função nos diagnósticos (dispendioso)"},
    {"02361",
       "Mostrar o nível de diagnóstico real da mensagem de diagnóstico (raramente utilizado)"},
    {"02362",
       "Incrementar o contador e apresentá-lo no início de cada linha de diagnóstico"},
    {"02363",
       "Mostrar apenas as mensagens de diagnóstico com um nível de diagnóstico inferior ou igual a este limiar"},
    {"02364",
       "Mudar o driver JDBC subjacente para modo verboso"},

    {"02400",
      "Modo de bloqueio por omissão do módulo da aplicação {pessimistic|optimistic}"},
    {"02334",
      "Cadeia de caracteres de consulta de SQL da hora de sistema da base de dados"},
    {"02365",
      "Modo de libertação do pool de Módulos de Aplicações (Stateless|Stateful|Reserved)"},
    { "02366",
      "JNDI: Identidade do principal (por exemplo, utilizador) para o esquema de autenticação"},
    {"02367",
      "JNDI: Credenciais do principal para o esquema de autenticação"},
    {"02368",
      "Limiar da dimensão do pool de módulos de aplicações no qual os módulos de aplicações referenciados devem ser reciclados"},
    { "02369",
      "Período de tempo após o qual expira a transacção do bean da sessão do módulo da aplicação"},
    {"02404",
      "Libertação e reaquisição da ligação de JDBC após a conclusão da transacção do bean da sessão appmodule"},
    { "02405",
      "Utilize o oracle.jbo.server.NullDbtransactionImpl compatível com a versão 9.0.2 quando não estiver ligado à base de dados"},
    { "02406",
      "Gravar instantâneos do tempo de vida da transacção"},
    {"02407",""},
    {"02408",""},
    {"02409",""},
    {"02410",""},
    {"02411",""},

    // Higher-tier and EJB extension parms
    {"02370",
      "Nome da classe da Sessão no middle tier que implementa a interface oracle.jbo.Session"},
    {"02371",
      "Classe de DatabaseTransactionFactory que deve ser utilizada na criação da DatabaseTransaction"},
    {"02372",
      "Período de tempo que um pedido deve aguardar que uma ligação de JDBC seja libertada para o pool de ligações"},
    {"02373",
      "O tipo de armazenamento, base de dados ou ficheiro que deve ser utilizado na desactivação do módulo da aplicação"},
    {"02374",
      "Nome do schema no qual as bibliotecas de runtime do BC4J são distribuídas"},

    // Messages used at run-time
    {"02375",
      "A ligação {0} não foi encontrada no XSQLConfig.xml"},
    {"02376",
      "O Objecto da Vista {0} não foi encontrado"},
    {"02377",
      "É necessário fornecer o atributo {0}"},
    {"02378",
      "É necessário fornecer o atributo {0} ou {1}"},
    {"02379",
      "Idade máxima do cookie do navegador das sessões de módulos de aplicações no pool"},
    {"02380",
      "Classe de implementação do ApplicationPool personalizada"},
    {"02381",
      "Tipo de transacção do contentor do EJB"},
    {"02382",
      "Determina se o pool de aplicações deve libertar a ligação do módulo da aplicação após o registo de entrada"},
    {"02383",
      "As referências de vistas mantiveram-se todas consistentes?"},
    {"02385",
      "Determina o modo de validação do analisador de XML"},
    {"02386",
      "Determina se o estado não transaccional do módulo da aplicação deve ser redefinido após um registo de entrada não gerido"},
    {"02387",
      "Especifica a implementação de uma estratégia de ligação personalizada"},
    {"02388",
      "Especifica a implementação de uma factory do cookie da sessão personalizada"},
    {"02389",
      "O número máximo de instâncias de módulos de aplicações num pool"},
    {"02390",
      "O número inicial de instâncias de módulos de aplicações num pool"},
    {"02391",
      "O tempo (ms) que o monitor do pool de aplicações deverá permanecer inactivo entre verificações do pool"},
    {"02392",
      "O número mínimo de módulos de aplicações disponíveis que devem ser referenciados por um pool de aplicações"},
    {"02393",
      "O número máximo de módulos de aplicações disponíveis que devem ser referenciados por um pool de aplicações"},
    {"02394",
      "O tempo máximo (ms) que o módulo da aplicação poderá permanecer inactivo antes de ser retirado do pool"},
    {"02436",
      "Activar colocação no pool de Módulos de Aplicações"},

    // JDBC connection cache parms
    {"02395",
      "O tempo (ms) que o monitor do pool de ligações deverá permanecer inactivo entre verificações do pool"},
    {"02396",
      "O número mínimo de ligações disponíveis que devem ser referenciadas por um pool de ligações"},
    {"02397",
      "O número máximo de ligações disponíveis que devem ser referenciadas por um pool de ligações"},
    {"02398",
      "O tempo máximo (ms) que a ligação poderá permanecer inactiva antes de ser retirada do pool"},
    {"02399","ViewCritieraAdapter ClassName"},
    {"02401","Controlar Inserção durante a Desactivação/Activação."},

    // interMedia-related parms:
    {"02420",
      "Utilização de memória restrita do interMedia"},
    {"02421","directório temporário do interMedia"},

    {"02402",
      "Declara que é possível a um pool de aplicações suportar vários utilizadores de JDBC"},

    // Media component parms:
    {"02423",
      "Especifica uma CLASS ID do Windows Media Player personalizada"},
    {"02424",
      "Especifica uma CLASS ID do Quicktime Player personalizada"},
    {"02425",
      "Especifica uma CLASS ID do Realmedia Player personalizada"},
    {"02426",
      "Especifica uma CODE BASE do Windows Media Player personalizada"},
    {"02427",
      "Especifica uma CODE BASE do Quicktime Player personalizada"},
    {"02428",
      "Especifica uma CODE BASE do Realmedia Player personalizada"},
    {"02429",
      "Especifica uma página de importação de plugins incorporados do Windows Media Player personalizada"},
    {"02430",
      "Especifica uma página de importação de plugins incorporados do Quicktime Player personalizada"},
    {"02431",
      "Especifica uma página de importação de plugins incorporados do Realmedia Player personalizada"},

    {"33025",
      "Especifica um percurso de obtenção personalizado para o componente de fornecimento de suportes do interMedia"},
    
    // JAAS Security
    {"02432",
      "Autenticação JAAS, o valor por omissão é Sem Autenticação (None). Os valores válidos são: None/Test/Must"},
    { "02433",
      "LoginModule, o valor por omissão é JAZNUserManager"},
    { "02434",
      "Verificação de autorização da permissão de acesso"},
     {"02435",
       "Nome principal do utilizador autenticado"},
    

        // TRANSLATABLE USER THREAD ERRORS -------
    {"33000", "Não é possível encontrar o ficheiro de configuração {0}"},
    {"33001", "Não é possível encontrar o ficheiro de configuração {0} no classpath"},
    {"33002", "Falta o nome da ligação no ambiente"},
    {"33003", "O nome da ligação {0} não foi definido"},
    {"33004", "Erro na análise do ficheiro de configuração"},
    {"33005", "A configuração {0} não foi encontrada"},
    {"33006", "A origem de dados {0} não é suportada"},
    {"33007", "Incapaz de procurar a origem de dados {0}"},
    {"33008", "Erro na localização do contexto da aplicação"},
    {"33020", "Erro na obtenção da hora actual"},
    {"33021", "Falha na autenticação do utilizador {0}"},
    
    {"12300", "Incapaz de definir a propriedade do sistema {0} como {1}"},
  };
}
