/*
 * Supplies Brazilian Portuguese display text for fixed string keys: page titles, column headings,
 * parameter labels, status words, and success or failure messages about pools, sessions, view
 * objects, logging and server administration. The class is a ListResourceBundle, so it only hands
 * back one static table of key/value pairs, and the Java ResourceBundle machinery turns that table
 * into a lookup map. Callers ask by key and get plain text back. Entries containing numbered
 * markers such as {0} are returned unfilled, so the caller must substitute the arguments. No state
 * changes after class loading, and no call order is needed beyond obtaining the bundle.
 */
package oracle.jbo.server.emd;

import java.util.ListResourceBundle;

/**
 * The _pt_BR suffix follows the ResourceBundle naming rule. ResourceBundle.getBundle picks this
 * class when the requested base name is oracle.jbo.server.emd.BC4JServerResourceBundle and the
 * locale resolves to pt_BR. A key missing from this table is looked up in the parent bundle of the
 * same family, if one exists; otherwise getString throws MissingResourceException.
 */
public class BC4JServerResourceBundle_pt_BR extends ListResourceBundle
{
  /**
   * ResourceBundle.getBundle creates bundle classes by reflection, so this class needs a public
   * constructor with no arguments. The body stays empty because all data lives in the static
   * table.
   */
  public BC4JServerResourceBundle_pt_BR()
   {
   }

  /**
   * ListResourceBundle calls this method lazily, on the first handleGetObject or key enumeration.
   * It copies every pair into an internal map at that point, so the table is read once per bundle
   * instance rather than on every lookup.
   */
  public Object[][] getContents()
  {
      // Returns the static array itself, so every instance of this bundle reads the same table.
      return contents;
  } 

  static final Object[][] contents = 
  {
      // LOCALIZE THIS
      { "EM",                        "Oracle Enterprise Manager"},
      { "REFRESH_DATA_TEXT",         "Renovar Dados"},
      { "MORE_METRICS",              "Mais M\u00e9tricas"},
      { "EM_TITLE",          "Oracle Enterprise Manager - {0}"},
      
      { "APP_MOD_STATISTICS",        "Estat\u00edsticas do M\u00f3dulo de Aplica\u00e7\u00e3o"}, 
      { "POOL_STATISTICS",           "Estat\u00edsticas do M\u00f3dulo de Aplica\u00e7\u00e3o"}, 
      { "ADMINISTRATION",            "Administra\u00e7\u00e3o"}, 
      { "INVALID_MAX_POOL_INACTIVE_AGE",  "Tempo de Inatividade M\u00e1ximo do Recurso Agrupado \u00e9 Inv\u00e1lido "},
      { "DEPLOY_MANAGER_BEAN",  "Falha ao estabelecer conex\u00e3o com BC4J Enterprise Manager Bean na inst\u00e2ncia {0} do OC4J; disponibilize o bean do BC4J Enterprise Manager para {1}! "},
      { "LOG_ADMIN_SETTINGS_CONFIRM_FAILED",  "Falha ao atualizar o Log do BC4J!"},
      { "PARAMETER_SET_FAILED", "Falha ao definir par\u00e2metros de pool de m\u00f3dulos da aplica\u00e7\u00e3o!"},
      { "PARAMETER_INVALID", "\u00e9 um valor inv\u00e1lido; altere-o!"},
      { "POOL_ADMIN_SETTINGS_CONFIRM_FAILED", "Falha ao atualizar os par\u00e2metros do pool!"},   
      { "PROP_ADMIN_SETTINGS_CONFIRM_FAILED", "Falha ao atualizar as Propriedades do BC4J!"}, 
      { "CONNECT_ERROR",   "Falha ao estabelecer conex\u00e3o com a inst\u00e2ncia {0} do OC4J!"},
      { "INVALID_POOL_MONITOR_SLEEP_INTERVAL", "Intervalo de Polling do Pool \u00e9 Inv\u00e1lido"},      
      { "LOG_ADMIN_ENABLE_CONFIRM_OK", "Log do BC4J foi ativado com sucesso!"},
      { "PROP_ADMIN_SETTINGS_CONFIRM_OK", "Propriedades do BC4J foram atualizadas com sucesso!"},
      { "POOL_ADMIN_SETTINGS_CONFIRM_OK", "Os Par\u00e2metros do Pool foram atualizados com sucesso!"},
      { "LOG_ADMIN_DISABLE_CONFIRM_OK", "Log do BC4J foi desativado com sucesso!"},
      { "SINCE", "Desde (hor\u00e1rio de in\u00edcio)"},
      { "OC4J_ADMIN_PARAMETER", "Administra\u00e7\u00e3o RMI/EJB do OC4J "},
      { "LISTENING_PORT", "Porta do Listener"},
  
  
      { "BC4JON",        "BC4J ativo"}, 
      { "UP",           "Ativo"}, 
      { "DOWN",       "Inativo"}, 
      { "UNKNOWN",    "N\u00e3o Dispon\u00edvel"},
      { "CURRENT_STATUS",     "Status Atual"}, 
      { "RESTART_SERVER",     "Reiniciar Servidor"}, 
      { "STOP_SERVER",        "Interromper Servidor"},
      { "SERVER_CONFIGURATION", "Configura\u00e7\u00e3o do Servidor"},
      { "CONFIG_FILE",        "Arquivo de Configura\u00e7\u00e3o"},
      { "OC4J_USERNAME",      "Nome do Usu\u00e1rio do Administrador"}, 
      { "OC4J_PASSWORD",      "Senha do Administrador do OC4J:"}, 
      { "REQUESTS_PER_SEC",   "Solicita\u00e7\u00f5es/seg"}, 
      { "CPU_USAGE",          "Uso de CPU (%)"}, 
      { "FREE_JVM_MEM",       "Mem\u00f3ria JVM Livre (MB)"}, 
      { "TOTAL_JVM_MEM",      "Mem\u00f3ria JVM Total (MB)"},
      { "TOTAL_AM_NUMBER",             "M\u00f3dulos de Aplica\u00e7\u00e3o"},
      { "APP_MOD_AGE",                 "Estat\u00edsticas de Idade do M\u00f3dulo de Aplica\u00e7\u00e3o"}, 
      { "APP_MOD_LIFE",                "Estat\u00edsticas de Tempo de Vida do M\u00f3dulo da Aplica\u00e7\u00e3o"},
      { "APP_POOL_USE",                "Estat\u00edsticas de Uso do Pool de Aplica\u00e7\u00f5es"}, 
      { "STATUS",             "Status"}, 
      { "NAME",        "Nome"}, 
      { "PARAMETER_NAME",   "Nome do Par\u00e2metro"}, 
      { "PARAMETER_VALUE",   "Valor"}, 
      { "PARAMETER_DESC",     "Descri\u00e7\u00e3o"}, 
      { "VIEWOBJECTS_NAME",  "Objetos da View"},
      { "VO_LIST",  "Lista de Objetos da View"},
      { "APP_MOD_SESSION_NAME", "Info. Sess\u00e3o"},
  
      { "POOL_PARAMETER",     "Par\u00e2metros do Pool"}, 
      { "PERFORMANCE",        "Desempenho"}, 
  
      { "TABLE_INDEX",        "N\u00e3o"}, 
      { "MAX_POOL_SIZE_LABEL",       "Tamanho M\u00e1ximo do Pool"}, 
      { "MAX_AVAIL_POOL_SIZE_LABEL",       "Tamanho M\u00e1ximo Dispon\u00edvel"}, 
      { "MIN_AVAIL_POOL_SIZE_LABEL",       "Tamanho M\u00ednimo Dispon\u00edvel"}, 
      { "REF_POOL_SIZE_LABEL",       "Tamanho do Pool Referenciado"}, 
      { "INIT_POOL_SIZE_LABEL",       "Tamanho do Pool Inicial "}, 
      { "MAX_POOL_INACTIVE_AGE_LABEL",      "Timeout de Inst\u00e2ncia Inativa (s)"},  
      { "POOL_MONITOR_SLEEP_INTERVAL_LABEL",       "Intervalo(s) de Polling do Pool"}, 
      { "POOL_DO_CONN_POOLING_LABEL",      "Desconectar M\u00f3dulo de Aplica\u00e7\u00e3o ao Liberar"}, 
      { "POOL_DO_AM_POOLING_LABEL",      "Ativar Pool de Aplicativos"}, 
    { "POOL_DO_FAILOVER_LABEL",      "Estado da Transa\u00e7\u00e3o de Failover na Libera\u00e7\u00e3o Gerenciada"}, 
      { "POOL_RESET_NON_TXN_LABEL",      "Redefinir Estado N\u00e3o-Transacional na Libera\u00e7\u00e3o N\u00e3o Gerenciada"}, 
   { "POOL_DYNAMIC_JDBC_LABEL",              "Suportar Credenciais JDBC Din\u00e2micas"},

      { "SESSION_STATISTICS",          "Estat\u00edsticas da Sess\u00e3o"}, 
      { "SESSION_AGE",                 "Estat\u00edsticas de Tempo da Sess\u00e3o"}, 
      { "SESSION_TITLE",               "Informa\u00e7\u00f5es sobre a Sess\u00e3o"}, 
      { "APP_MOD_POOL_STATISTICS",     "Estat\u00edsticas do Pool de M\u00f3dulos de Aplica\u00e7\u00f5es"}, 

      { "APP_MOD_TITLE",                "Informa\u00e7\u00f5es sobre o Pool"}, 
      { "APP_MOD_POOL_CREATED_TIME",       "Criado"}, 
      { "APP_MOD_DETAIL_NAME",      "Info. Pool"},
      { "AM_POOL_INSTRUCTION",      "Um pool de m\u00f3dulos de aplica\u00e7\u00e3o \u00e9 um gerenciador de recursos contendo v\u00e1rias inst\u00e2ncias do m\u00f3dulo de aplica\u00e7\u00e3o que os clientes podem compartilhar, melhorando o desempenho e a escalabilidade. "},

    { "APP_MOD_CREATE_TIME",       "Tempo de Cria\u00e7\u00e3o (ms)"},   
      { "TIME_NORMALIZED_RATE_METRIC",      "M\u00e9trica para Taxa Normalizada por Tempo"},   
    { "APP_MOD_LAST_CREATE_TIME",       "Tempo de Cria\u00e7\u00e3o do \u00daltimo M\u00f3dulo de Aplica\u00e7\u00e3o (ms)"},  
      { "SIMPLE_METRIC",        "M\u00e9trica Simples"},    
  
      { "APP_MOD_INST_TITLE",         "Inst\u00e2ncias do M\u00f3dulo de Aplica\u00e7\u00e3o"}, 
      { "APP_MOD_INSTANCE",           "Inst\u00e2ncia"}, 
      { "APP_MOD_INSTANCE_NO",           "\u00cdndice de Inst\u00e2ncias"}, 
      { "VO_EXECUTABLE",         "Executado"}, 
      { "APP_MOD_AVAILABLE",             "Dispon\u00edvel"}, 
      { "APP_MOD_NESTED",             "M\u00f3dulos de Aplica\u00e7\u00e3o Aninhados"},
      { "APP_MOD_VO_NUMBER",             "Objetos da View"},
      { "APP_MOD_VL_NUMBER",             "V\u00ednculos da View"},
  
      { "FULL_TARGET",        "{0}:{1}"}, 
      { "NO_DATA",            "N\u00e3o H\u00e1 Dados Dispon\u00edveis"}, 
  
      { "BC4J_INFO",                    "Informa\u00e7\u00f5es do BCJ4"},
  
      { "PROPERTY_NAME",    "Nome da Propriedade"},
    { "GROUP",             "Grupo de Propriedades do BC4J"},
      { "GROUP_DESC",             "Descri\u00e7\u00e3o do Grupo de Propriedades"},  
      { "GROUP_TOTAL_NUMBER",   "N\u00famero Total de Propriedades"}, 
  
      { "VO_NAME",               "Nome do Objeto da View"}, 
    { "VO_INSTRUCTION",      "Um objeto de view coleta dados para acesso por parte de um cliente, em geral usando uma consulta SQL para recuperar dados do banco de dados."}, 
      { "VO_SQL_CLAUSE",               "Consulta SQL"}, 
      { "VO_WHERE_CLAUSE",               "Cl\u00e1usula Where"}, 
      { "VO_ORDER_CLAUSE",               "Cl\u00e1usula Order By"}, 
      { "VO_ROWS_FETCH",               "Linhas Extra\u00eddas"}, 
      { "VO_RANGE_SIZE",               "Tamanho da Faixa"}, 
      { "VO_FETCH_SIZE",               "Tamanho da Faixa"}, 
    { "VO_MAX_FETCH_SIZE",               "Tamanho M\u00e1ximo para Extra\u00e7\u00e3o"}, 
    { "VO_FORWARD_ONLY",               "Encaminhar Apenas"}, 
    { "VO_READ_ONLY",               "Somente para Leitura"}, 
    { "VO_ATTR",               "Atributos"},
    { "VO_ATTR_INDEX",          "\u00cdndice de Atributo"},
    { "VO_ATTR_NAME",         "Nome do Atributo"},
    { "VO_ATTR_TYPE",          "Tipo Java"},
    { "VO_ATTR_KIND",           "Tipo de Atributo"},
    { "VO_ATTR_COLNAME",      "Nome da Coluna"},
    { "VO_ATTR_PREC",           "Precis\u00e3o"},
    { "VO_ATTR_SCALE",          "Escala"},
  
    { "POOL_SESSION",      "Estat\u00edsticas da Sess\u00e3o"},
      { "APP_MOD_LIST",      "Pools de M\u00f3dulo da Aplica\u00e7\u00e3o"},
      { "APP_MOD_NAME",     "Nome do M\u00f3dulo da Aplica\u00e7\u00e3o"},
  
      { "POOL_NUMBER",      "N\u00famero de Pools"},
      { "OVERVIEW",         "Vis\u00e3o Geral"},
      { "RESPONSE_AND_LOAD",   "Resposta e Carga"},
      { "POOL_ADMIN",         "Configura\u00e7\u00e3o de Pool e de Escalabilidade"},
    { "REFRESH_TIME",      "Renovado \u00e0s {0}"},
      { "LOG_READER",         "Exibir Log"},
      { "OC4J_INST_NAME",      "Nome da Inst\u00e2ncia do OC4J"},
      { "BC4J_INST_LIST",    "Inst\u00e2ncias do BCJ4"},
      { "LOAD_METRICS_INTRO", "Esta \u00e9 a p\u00e1gina de M\u00e9tricas! As M\u00e9tricas de Carga ser\u00e3o mostradas..."},
      { "PROP_ADMIN",         "Administra\u00e7\u00e3o de Propriedades"},
      { "APP_MOD_POOL",       "Pool do M\u00f3dulo de Aplica\u00e7\u00e3o: {0}"},
      { "APP_MOD_POOL_NAME",           "Nome"},
     { "BC4J_RT_PARAS",           "Par\u00e2metros de Runtime do BC4J"},
      { "BC4J_RT_DEF_PARAS",           "Par\u00e2metros Default"},
      { "JAVA_RT_PARAS",  "Par\u00e2metros de Runtime Java"},
      { "GENERAL",  "Geral"},
     { "LOG",                  "Log"},
     { "CANCEL",               "Cancelar"},
       { "OK",                     "OK"},  
      { "LOAD_METRICS",                "M\u00e9tricas de Carga"},  
      { "STATE_MANAGEMENT",                "Estat\u00edsticas de Gerenciamento de Estado"},  
      { "MEMORY_USAGE",                "Uso da Mem\u00f3ria"},      
      { "LOG_ADMIN",         "Login"},
      { "LOG_ENABLE",         "Log Ativado"},
      { "APP_MOD_USER_DATA",                 "Dados do Usu\u00e1rio"},
  
  };
}
