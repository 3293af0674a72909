/*
 * Supplies Brazilian Portuguese texts for the application-module pool's messages as a fixed table
 * of key and text pairs, which getContents hands out. Each of the 52 rows holds a five-digit
 * numeric string key followed by its text. Keys 30000 to 30020 describe pool and session-cookie
 * conditions, 30100 to 30123 label pool counters and averages, and 31024 to 31030 title groups of
 * statistics. Several texts carry numbered placeholders, from a single {0} up to {0} through {3}
 * in key 30018. The table is built once when the class initializes and the field is never
 * reassigned.
 */
package oracle.jbo.common.ampool;

/**
 * Message bundle for ampool runtime messages.
 */

public class AMPoolMessageBundle_pt_BR extends AMPoolMessageBundle
{

  /**
   * Standard constructor.
   */
  public AMPoolMessageBundle_pt_BR()
  {
  }

  /**
   * Standard implementation of getContents.
   */
  public Object[][] getContents()
  {
    // Returns the static table itself rather than a copy, so every call on every instance yields
    // the same array object, and a change a caller makes to a row would be seen by later callers;
    // treat the result as read-only. It is never null, because Java finishes the class's static
    // initialization, which assigns this final field, before any constructor or method of the
    // class runs. Keys are strings, so a lookup for the pool-total label must use "30109", not the
    // int 30109.
    return sMessageStrings;
  }

  /**
   * Message bundle strings.
   */
  private static final Object[][] sMessageStrings =
  {
    { 
      "30000",  
      "O Pool do Módulo de Aplicação {0} já foi criado."}, 
    { 
      "30001",  
      "Cookie {0} inválido."}, 
    { 
      "30002",  
      "Assinatura do pool de cookies inválida."}, 
    { 
      "30003",  
      "O pool de aplicações ({0}) falhou ao fazer o checkout de um módulo de aplicação devido à seguinte exceção:"}, 
    { 
      "30004",  
      "Um módulo de aplicação não reservado foi disponibilizado no pool, {0}"}, 
    { 
      "30005",  
      "Uma operação de pool foi especificada para uma instância do módulo de aplicação que não foi criada por este pool."}, 
    { 
      "30006",  
      "O cookie para a sessão {0} e a aplicação {1} não é um handle válido para o pool de aplicações {2}. O cookie não pode ser usado para acessar essa instância do pool."}, 
    { 
      "30007",  
      "O thread {0} tentou liberar um bloqueio do cookie da sessão que ele não adquiriu."}, 
    { 
      "30008",  
      "O thread {0} sofreu timeout enquanto esperava para adquirir um bloqueio do cookie da sessão."}, 
    { 
      "30009",  
      "Um thread tentou definir um módulo de aplicação que pode estar em uso como disponível. Uma vez disponibilizado um módulo de aplicação, essa disponibilidade não pode ser alterada de fora do pool."}, 
    { 
      "30010",  
      "O cookie para a sessão {0} e a aplicação {1} não pode ser replicado com uma instância de cookie ativa."}, 
    { 
      "30011",  
      "Um id de aplicação de cookie de sessão nulo, um id de sessão ou uma referência do pool de aplicações ({0}, {1}, {2}) foi especificado durante a construção do cookie. O cookie não pôde ser construído."}, 
    { 
      "30012",  
      "Um cookie para a sessão {0} e a aplicação {1} já foi registrado com o pool de aplicações {2}. O cookie deve ser removido primeiro."}, 
    { 
      "30013",  
      "O ambiente do cookie da sessão {0} e da aplicação {1} não pode ser redefinido após a ativação do cookie."}, 
    { 
      "30014",  
      "O cookie para a sessão {0} e a aplicação {1} não pode ser removido do pool de aplicações enquanto houver um módulo de aplicação reservado."}, 
    { 
      "30015",  
      "O cookie para a sessão {0} e a aplicação {1} não pode ser serializado enquanto estiver em uso."}, 
    { 
      "30016",  
      "O thread da solicitação para a sessão {0} e a aplicação {1} sofreu timeout enquanto aguardava um módulo de aplicação disponível no pool {2}."}, 
    { 
      "30017",  
      "O cookie para a sessão {0} e para a aplicação {1} não pode ser redefinido enquanto um ApplicationModule estiver reservado."}, 
    { 
      "30018",  
      "A configuração do cookie não corresponde à configuração especificada.  applicationId:  {0}, sessionId:  {1}, cookieConfig:  {2}, specifiedConfig:  {3}."
    },
    { 
      "30019",  
      "Um estado de cookie indisponível foi detectado durante a tentativa de usar um cookie.  applicationId:  {0}, sessionId: {1}."
    },
    { 
      "30020",  
      "Um modo de liberação de Cookie de Sessão.  applicationId:  {0}, sessionId: {1}."
    },
    { 
      "30100",  
      "Criações do Módulo de Aplicação"}, 
    { 
      "30101",  
      "Remoções do Módulo de Aplicação"}, 
    { 
      "30102",  
      "Ativações de Estado Transacional"}, 
    { 
      "30103",  
      "Passivações de Estado Transacional"}, 
    { 
      "30104",  
      "Reservas do Pool de Aplicações"}, 
    { 
      "30105",  
      "Disponibilizações do Pool de Aplicações"}, 
    { 
      "30106",  
      "Módulos de Aplicação Referenciados Que Foram Reutilizados"}, 
    { 
      "30107",  
      "Módulos de Aplicação Referenciados Que Foram Reciclados"}, 
    { 
      "30108",  
      "Módulos de Aplicação Não-Referenciados Que Foram Reciclados"}, 
    { 
      "30109",  
      "Total de Módulos de Aplicação do Pool"}, 
    { 
      "30110",  
      "Máximo de Módulos de Aplicação no Pool"}, 
    { 
      "30111",  
      "Média de Módulos de Aplicação do Pool"}, 
    { 
      "30112",  
      "Total de Módulos de Aplicação Disponíveis no Pool"}, 
    { 
      "30113",  
      "Média de Módulos de Aplicação Disponíveis no Pool"}, 
    { 
      "30114",  
      "Média de Módulos de Aplicação Não Disponíveis no Pool"}, 
    { 
      "30115",  
      "Total de Módulos de Aplicação Referenciados no Pool"}, 
    { 
      "30116",  
      "Instâncias Referenciadas Não Utilizadas durante > {0} Minutos"}, 
    { 
      "30117",  
      "Instâncias Não Utilizadas Durante os Últimos {0} Minutos"}, 
    { 
      "30118",  
      "Instâncias Não Utilizadas durante > {0} Minutos"}, 
    { 
      "30119",  
      "Instâncias Não Utilizadas Durante os Últimos {0} Minutos"}, 
    { 
      "30120",  
      "Sessões Registradas no Pool"}, 
    { 
      "30121",  
      "Média de Sessões Que Fazem Referência ao Estado Transacional"}, 
    { 
      "30122",  
      "Sessões Inativas Durante >{0} Minutos"}, 
    { 
      "30123",  
      "Sessões Ativas Durante os Últimos {0} Minutos"}, 
    { 
      "31024",  
      "Estatísticas do tempo de vida útil do módulo de aplicação"}, 
    { 
      "31025",  
      "Estatísticas do gerenciamento de estado"}, 
    { 
      "31026",  
      "Estatísticas de uso do pool de aplicações"}, 
    { 
      "31027",  
      "Estatísticas do módulo de aplicação"}, 
    { 
      "31028",  
      "Estatísticas de idade do módulo de aplicação"}, 
    { 
      "31029",  
      "Estatísticas da sessão"}, 
    { 
      "31030",  
      "Estatísticas de idade da sessão"}, 
   };
  
}
