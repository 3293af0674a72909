/*
 * Holds the Brazilian Portuguese text for common messages, keyed by five-digit code strings. The
 * table covers three kinds of message: descriptions of configuration properties, exception
 * messages whose text takes arguments, and one system-property error. Most keys fall in the 023xx
 * and 024xx ranges, and a few sit in 33xxx and 12300. The table is built once as a static array,
 * and getContents returns it on each call. Nothing else in the class holds state or changes the
 * table.
 */
package oracle.jbo.common;

/**
 * Subclass of CommonMessageBundle that overrides getContents, so that an instance of this class
 * supplies its own Portuguese table instead of whatever the parent returns. It adds no fields
 * beyond the static table and no other behaviour. Any new or renamed code must be added here as a
 * row with the same key string used elsewhere. A key that appears only in another locale's table
 * is simply absent from what this method returns.
 */
public class CommonMessageBundle_pt_BR extends CommonMessageBundle
 {
  /**
   * Takes no arguments and does no work besides handing back the static table. It builds no new
   * array and does no filtering or copying, so repeated calls give the identical array reference.
   * Every caller therefore shares one set of row arrays.
   */
  public Object[][] getContents()
  {
    // Returns the field itself rather than a copy. Writing into the returned array or into any of
    // its rows would change the text that every later caller sees. Code that needs to adjust a
    // message should build its own array instead of editing this one.
    return sMessageStrings;
  }

  /**
   * Each row is a two-element array whose first element is the code string and whose second is the
   * translated text. Keys are strings such as "02300", not numbers, so the leading zero is part of
   * the key and "2300" would not match. Rows are not in numeric key order: for example "02403"
   * sits between "02304" and "02305", and "02334" comes after "02400". The key string, not the row
   * position, identifies a message, and a new row can go anywhere as long as its key is not
   * already used. Texts with {0} or {1} use positional argument slots in the
   * java.text.MessageFormat pattern style. Formatted that way with the argument "minhaConexao",
   * "33003" yields "Nome da conexão minhaConexao não definido". Row "12300" takes two arguments,
   * and "02378" names two alternative attributes.
   */
  private static final Object[][] sMessageStrings = new Object[][]
  {
    // CONFIGURATION PROPERTIES
    { "02300", "Plataforma de Disponibilização"},
    { "02301", "Modo de Conexão usado para Visigenic ORB (1|2|3|4)"},
    { "02302", "Nome da máquina host"},
    { "02303", "Porta de Conexão"},
    { "02304", "Caminho da Aplicação"},
    { "02403", "Nome da jndi para pesquisar home do módulo de aplicação"},
    { "02305", "Usar a coleção persistente para visualizar o spill-over de linhas da view?"},
    { "02306", "Número máximo de linhas em um nó de coleção persistente"},
    { "02307", "Número máximo de nós ativos (na memória) em uma coleção persistente"},
    { "02308", "Gerenciador de coleções persistentes"},
    { "02309", "Classe de Factory do Gerenciador de String"},
    { "02310", "Classe marshaller de objeto"},
    { "02311", "Nome da tabela da transação persistente"},
    { "02312", "Nome da seqüência da transação persistente"},
    { "02313", "Nome da tabela de controle da coleção persistente"},
    { "02320", "Nome do pacote a ser carregado dinamicamente (sem default)"},
    { "02321", "Classe de factory do contexto de MetaObjectManager"},
    { "02322", "Nome da classe de factory do contexto inicial do servidor do BC4J "},
    { "02323", "Contexto inicial XML do MetaObjectManager  "},
    { "02324", ""},
    { "02325", ""},
    { "02326", ""},
    // 02330-02339: SQL & Object Mapping
    { "02330", "Carregamento lento dos meta-objetos (verdadeiro|falso)"},
    { "02331", "Implementação do SQLBuilder "},
    { "02332", "Implementação do TypeMap "},
    { "02333", "Nome da classe que está implementando o Driver jdbc"},
    { "02335", "Cláusula final da Instrução SQL para bloquear (por exemplo: FOR UPDATE)"},
    // 02340-02349: Other
    { "02340", "O idioma default para sessão do BC4J - componente do Local"},
    { "02341", "O país default para sessão do BC4J - componente do Local"},
    { "02342", "Controlar o comportamento de extração dos Objetos de View (\" + PropertyConstants.ENV_FETCH_AS_NEEDED + \"|\" + PropertyConstants.ENV_FETCH_ALL + \")"},
    { "02343", "Usar handles de dados compartilhados para metadados comuns (verdadeiro|falso)"},
    { "02344", "Nome do handle de dados compartilhados para metadados comuns"},
    { "02345", "Lista de substituição global"},
    { "02346", "Projeto para usar na substituição global"},
    { "02347", "Número máximo de cursores que serão usados por sessão"},
    { "02348", "Determina se o failover deve ocorrer por meio da disponibilização para o pool do módulo de aplicação"},
    { "02349", "Tamanho máximo de um pool de conexões JDBC "},
    { "02350", "Tamanho inicial de um pool de conexões JDBC "},
    { "02351", "As associações do conjunto de linhas da Entidade se mantêm consistentes?"},
    { "02352", "Que implementação de um gerenciador do pool de conexões usar"},  
    { "02353", "Rastrear todas as atividades JDBC com linhas indicadas por '\" + PropertyConstants.JDBC_MARKER + \"'"},
    { "02354", "Definir o comprimento da coluna para todas as colunas JDBC CHAR ou VARCHAR2 "},
    { "02355", "Declarar um diretório no qual criar arquivos temporários."},
    { "02356", "Declara a string jdbc-connect para armazenar o estado do AM (Application Module), spill para disco VO (View Object), etc"},
    { "02357", "O tipo de implementação de diagnóstico a usar"},
    { "02358", "Prefixo pré-acrescentado às linhas DebugDiagnostic "},
    { "02359", "Mostrar as informações de sincronia entre as chamadas de depuração"},
    { "02360", "Mostrar o nome da função em diagnóstico (caro)"},
    { "02361", "Mostrar o nível de rastreamento real da mensagem de diagnóstico (raramente usado)"},
    { "02362", "Incrementar um contador e exibi-lo no começo de cada linha de diagnóstico"},
    { "02363", "Mostrar somente as mensagens de diagnóstico com um nível de rastreamento menor ou igual a esse limite"},
    { "02364", "Alternar o driver JDBC subordinado para o modo verboso"},    
    { "02400", "Modo de bloqueio default para um módulo de aplicação {pessimistic|optimistic}"},
    { "02334", "String de consulta SQL de tempo do sistema do banco de dados"},
    { "02365", "Modo de liberação para pool do Módulo de Aplicação (Stateless|Stateful|Reserved)"},
    { "02366", "JNDI: Identidade do principal (por exemplo, usuário) para o esquema de autenticação"},
    { "02367", "JNDI: Credenciais do principal para o esquema de autenticação"},
    { "02368", "Tamanho do pool do módulo de aplicação limite no qual os módulos de aplicação referenciada devem ser reciclados"},
    { "02369", "Tempo após a expiração da transação de bean da sessão do módulo de aplicação"},
    { "02404", "Conexão jdbc de liberação e reaquisição por meio da conclusão de transação bean da sessão appmdule"},
    { "02405", "Use oracle.jbo.server.NullDbtransactionImpl compatível com 9.0.2 quando não conectado ao banco de dados"},
    { "02406", "Salva snapshots para a duração da transação"},
    { "02407", "" },
    { "02408", "" },
    { "02409", "" },
    { "02410", "" },
    { "02411", "" },
    
    {"02370", "Nome da classe de Sessão na camada intermediária que está implementando a interface do oracle.jbo.Session "},
    {"02371", "Classe DatabaseTransactionFactory a ser usada para criar o DatabaseTransaction"},
    {"02372", "Tempo que uma solicitação deve aguardar a liberação da conexão JDBC para o pool de conexões"},
    {"02373", "O tipo de armazenamento, banco de dados ou arquivo que deve ser usado para apassivação do módulo de aplicação"},
    {"02374", "Nome do esquema em que as bibliotecas de runtime do BC4J são disponibilizadas"},

    // Exceptions
    { "02375", "Conexão {0} não encontrada no XSQLConfig.xml"},
    { "02376", "Objeto de View {0} não encontrado"},    
    { "02377",          "Você deve fornecer o atributo {0} "},
    { "02378",    "Você deve fornecer o atributo {0} ou {1}"},
    { "02379"  , "Tempo máximo do cookie do browser para as sessões do módulo de aplicação em pool"},

    { "02380", "Classe de implementação do ApplicationPool personalizada"},
    { "02381", "Tipo de transação do container EJB "},
    { "02382", "Determina se o pool de aplicações deve liberar a conexão do módulo de aplicação na disponibilização"},
    { "02383", "Todos os vínculos de view foram mantidos consistentes?"},

    { "02385", "Determina o modo de validação para o parser XML"},
    { "02386", "Determina se o estado do módulo de aplicação não-transacional deve ser redefinido em uma disponibilização não gerenciada"},

    { "02387", "Especifica uma implementação da estratégia de conexão personalizada"},
    { "02388", "Especifica uma implementação de factory do cookie da sessão personalizada"},
    { "02389", "Número máximo de instâncias do módulo de aplicação em um pool"},
    { "02390", "Número inicial de instâncias do módulo de aplicação em um pool"},
    { "02391", "O período (ms) em que o monitor do pool de aplicações deve ficar em espera entre verificações de pool"},
    { "02392", "O número mínimo de módulos de aplicação disponíveis que devem ser referenciados por um pool de aplicações"},
    { "02393", "O número máximo de módulos de aplicação disponíveis que deve referenciado por um pool de aplicações"},
    { "02394", "O período máximo de tempo (ms) em que um módulo de aplicação pode permanecer inativo antes de ser removido do pool"},
    { "02436"  , "Ativar pool de ApplicationModule "},
    { "02395", "O período (ms) em que o monitor do pool de conexões deve ficar em espera entre verificações de pool"},
    { "02396", "O número mínimo de conexões disponíveis que deve ser referenciado por um pool de conexões"},
    { "02397", "O número máximo de conexões disponíveis que deve ser referenciado por um pool de conexões"},
    { "02398", "O período máximo (ms) em que uma conexão pode permanecer inativa antes de ser removida do pool"},
    { "02399", "ViewCritieraAdapter ClassName"},
    { "02401", "Inserção de Controle durante Apassivação/Ativação."},
    { "02420", "Restringir utilização da memória do interMedia"},
    { "02421", "diretório temporário do interMedia"},
    { "02402", "Declara que um pool de aplicação pode suportar vários usuários do JDBC"},
    { "02423", "Especifica um CLASS ID personalizado do Windows Media Player"},
    { "02424", "Especifica um CLASS ID personalizado do Quicktime Player"},
    { "02425", "Especifica um CLASS ID personalizado do Realmedia Player"},
    { "02426", "Especifica uma CODE BASE personalizada do Windows Media Player"},
    { "02427", "Especifica uma CODE BASE personalizada do Quicktime Player"},
    { "02428", "Especifica uma CODE BASE personalizada do Realmedia Player"},
    { "02429", "Especifica uma página de download personalizada de plugins incorporados do Windows Media Player"},
    { "02430", "Especifica uma página de download personalizada de plugins incorporados do Quicktime Player"},
    { "02431", "Especifica uma página de download personalizada de plugins incorporados do Realmedia Player"},
    { "33025", "Especifica um caminho de recuperação personalizado para o componente de entrega de mídia do interMedia"},
    { "02432", "Autenticação JAAS; o default é sem autenticação (Nenhum). Valores válidos são: Nenhum/Teste/Obrigatório"},
    { "02433", "LoginModule, o default é JAZNUserManager"},
    { "02434", "Verificação de autorização de segurança"},
    { "02435", "Nome principal do usuário autenticado"},
    
    // Configuration Exceptions
    {"33000"    ,"Não é possível encontrar o arquivo de configuração {0}" },
    {"33001","Não é possível encontrar o arquivo de configuração {0} no classpath" },
    {"33002", "Nome da conexão ausente no ambiente" },
    {"33003", "Nome da conexão {0} não definido" },
    {"33004"              ,"Erro ao efetuar parse do arquivo de configuração" },
    {"33005"      , "Configuração {0} não encontrada" },
    {"33006", "Origem de dados {0} não suportada" },
    {"33007" , "Não é possível pesquisar a origem de dados {0}" },
    {"33008"  , "Erro ao encontrar o contexto da aplicação" },
    {"33020"  , "Erro ao obter tempo atual" },
    {"33021"   , "Falha ao autenticar o usuário {0}" },

    //system property error
    {"12300", "Não é possível definir a propriedade do sistema {0} como {1}"}
    
  };
  
}
