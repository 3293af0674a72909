package oracle.olap.ExpressWorksheet;

import java.util.ListResourceBundle;

public class WorksheetMsg_pt_BR extends ListResourceBundle implements WorksheetMsgID {

  /**
   * Relative image path strings identical to those in the Korean bundle; this class only holds
   * them and never loads the files.
   */
  public static final String CONNECT_IMAGE = "images/connect.gif";
  public static final String DISCONNECT_IMAGE = "images/stop.gif";
  public static final String RUN_IMAGE = "images/execute.gif";
  public static final String COMMAND_LOG_IMAGE = "images/log.gif";
  public static final String CLEAR_RESULT_IMAGE = "images/clear_result.gif";
  public static final String CLEAR_COMMAND_IMAGE = "images/clear_command.gif";
  public static final String NOTE_IMAGE = "images/note.gif";
  public static final String ORACLE_IMAGE = "images/oracle_bw.gif";
  public static final String APPLICATION_IMAGE_PATH = "images/Application.gif";
  public static final String SPLASH_IMAGE_PATH = "images/cvsplash.gif";
  /**
   * Not part of the contents table, so getString cannot return it; it has to be passed as an
   * argument to a message that has a matching placeholder.
   */
  public static final String WksCopyright = "2003, 2016";

  static final Object[][] contents = {
    {"00001", "OK"},
    {"00002", "Copyright (c) {0} Oracle Corporation. Todos os direitos reservados."},
    {"00003", "07-FEB-2012"},
    {"00004", "Oracle OLAP Worksheet - {0}"},
    {"000111", "{0} - Conectado a {1}"},
    {"00005",
"Oracle \u00A9 OLAP Worksheet\n" +
"Vers\u00E3o {0} Produ\u00E7\u00E3o\n" +
"Copyright \u00A9 {1}, Oracle Corporation\n" +
"Todos os direitos reservados"},
    {"000113", "Criado com base no {0}\nJava Home: {1}\nVers\u00E3o Java: {2}\nNome do SO: {3}\nVers\u00E3o do SO: {4}\nIdioma do Usu\u00E1rio: {5}\nRegi\u00E3o do Usu\u00E1rio: {6}\nHome do Usu\u00E1rio: {7}"},
    {"00006", "Carregando..."},
    {"00007", "Inicializando..."},
    {"00008", "Pronto"},
    {"00009", "Executando..."},
    {"00010", "Conectando..."},
    {"00011", "Conectado."},
    {"00012", "Conex\u00E3o falhou."},
    {"00013", "Desconectando..."},
    {"00014", "Desconectado."},
    {"00015", "N\u00E3o conectado."},
    {"00016", "Conectado a {0}"},
    {"00017", "&Conectar..."},
    {"00018", "&Desconectar"},
    {"00019", "&Abrir..."},
    {"00020", "Salvar &Entrada Como..."},
    {"00021", "Salvar &Sa\u00EDda Como..."},
    {"00030", "F&echar"},
    {"000054", "&Servidor"},
    {"000052", "&Editar"},
    {"00022", "Recor&tar"},
    {"00023", "&Copiar"},
    {"00024", "&Colar"},
    {"00025", "&Selecionar Tudo"},
    {"000053", "&Folha de trabalho"},
    {"00026", "&Hist\u00F3rico de Comandos..."},
    {"00027", "&Executar"},
    {"00028", "Limpar &Resultado"},
    {"00029", "Limpar &Consulta"},
    {"000043", "&Op\u00E7\u00E3o"},
    {"000031", "&Executar ao Inserir"},
    {"000032", "Codifica\u00E7\u00E3o de C&ores"},
    {"000033", "Exibir &Dicas de Ferramenta"},
    {"000034", "Conectar ao &OlapServer"},
    {"000035", "&Interromper"},
    {"000036", "&Depurar"},
    {"000037", "&Eliminar"},
    {"000038", "&Ir para 1"},
    {"000039", "&Continuar"},
    {"000040", "Log-in no Banco de Dados"},
    {"000041", "N\u00E3o foi poss\u00EDvel iniciar a conex\u00E3o XCA com o servidor {0}.\nVerifique os par\u00E2metros de log-in e tente novamente."},
    {"000042", "commandlogdb"},
    {"000043", "&Op\u00E7\u00F5es"},
    {"000044", "&Idioma"},
    {"000045", "&Sobre"},
    {"000112", "Informa\u00E7\u00F5es do &Sistema"},
    {"000046", "&Ajuda"},
    {"000047", "Salvar Arquivo"},
    {"000048", "Abrir Arquivo"},
    {"000049", "Log de Comandos"},
    {"000050", "{0}"},
    {"000051", "{0}"},
    {"000055",   "Modo &SQL"},
    {"000056",   "Modo &SPL"},
    {"000057",   "Cancelar"},
    {"000058",   "Nome do &usu\u00E1rio:"},
    {"000059",   "&Senha:"},
    {"000060",   "&Servi\u00E7o:"},
    {"000061",   "&Atribui\u00E7\u00E3o:"},
    {"000062",   "Normal"},
    {"000063",   "SYSDBA"},
    {"000064",   "SYSOPER"},
    {"000065",   "E&xecutar"},
    {"000066",   "&Editar"},
    {"000067",   "&Limpar"},
    {"000068",   "Ajuda a &Idioma para Olap DML"},
    {"000069",   "Ajuda do Olap &Worksheet"},
    {"000070",   "Modo SQL"},
    {"000071",   "Modo SPL"},
    {"000072",   "Modo DML Pronto"},
    {"000073",   "Modo SQL Pronto"},
    {"000074",   "Iniciar conex\u00E3o"},
    {"000075",   "Encerrar sess\u00E3o"},
    {"000076",   "Executar comandos no buffer"},
    {"000077",   "Log de comandos"},
    {"000078",   "Limpar janela de resposta"},
    {"000079",   "Limpar janela de consulta"},
    {"000080",   "Ajuda do OLAP Worksheet"},
    {"000081",   "Ajuda do OLAP DML"},
    {"000082",   "Pe&squisar"},
    {"000083",   "&Substituir"},
    {"000084",   "Pesquisar N&ovamente"},
    {"000085",   "A string de pesquisa {0} n\u00E3o foi encontrada."},
    {"000086",   "Localizar:"},
    {"000087",   "Procurar uma string"},
    {"000088",   "Distin\u00E7\u00E3o entre Mai\u00FAsculas e Min\u00FAsculas"},
    {"000089",   "Pesquisar e Substituir uma string"},
    {"000090",   "Substituir por:"},
    {"000091",   "Localizar &Pr\u00F3ximo"},
    {"000092",   "&Substituir"},
    {"000093",   "Substituir &Tudo"},
    {"000094",   "&Desfazer"},
    {"000095",   "&Arquivo"},
    {"000096",   "&Salvar"},
    {"000097",   "Im&primir..."},
    {"000098",   "&Encerrar"},
    {"000099",   "&Editar"},
    {"000100",   "Salvar altera\u00E7\u00F5es?"},
    {"000101",   "Salvar altera\u00E7\u00F5es em {0}?"},
    {"000102",   "Salvando {0}..."},
    {"000103",   "Salvou {0}."},
    {"000104",   "Carregando {0}..."},
    {"000105",   "Carregou {0} ({1,number,integer} linhas)."},
    {"000107",   "{0}"},
    {"000108",   "Obtendo resultados ...."},
    {"000106",   "Erro no Formato do Comando de Edi\u00E7\u00E3o.\n O Formato \u00E9  : edit {program | aggmap | model} Name \nOU\n edit ProgramName"},
    {"000109",   "Desconectar do servidor ?"},
    {"000110",   "Finalizou pesquisa por meio de arquivo."},
    {"000114",   "&Comando Anterior"},
    {"000115",   "&Pr\u00F3ximo Comando"}
  };

  /**
   * Called by ListResourceBundle when it first needs its lookup map; every row must hold a
   * non-null key and value, or that first lookup throws NullPointerException.
   */
  @Override
  public Object [][]  getContents() {
    // The same static array is returned on every call; no copy is made.
    return contents;
  }
}
