/*
 * Holds the Portuguese texts for the application module pool. Error messages about cookies, locks,
 * checkouts and timeouts come first, followed by labels and titles for pool and session
 * statistics. The data sits in one private static array of key and text pairs, built at class
 * initialisation. getContents is the only way out and returns that array as it is. The codes are
 * the same strings used by the Norwegian and Polish tables, so callers pick a message by code
 * regardless of locale.
 */
package oracle.jbo.common.ampool;

/**
 * A subclass of AMPoolMessageBundle that changes nothing but the contents. Under
 * java.util.ResourceBundle's naming scheme, the _pt suffix marks a Portuguese variant. A request
 * for a more specific Portuguese locale would fall back to this class when no closer class exists.
 */
public class AMPoolMessageBundle_pt extends AMPoolMessageBundle
{
  /**
   * Public, so any code holding an instance can read the table directly. The result is an
   * Object[][] in which every row holds two Strings: the key first and the text second.
   */
  public Object[][] getContents()
  {
    // No copy is made. The caller receives the same array on every call, and the rows keep the
    // order written below, with errors first and statistics labels after.
    return sMessageStrings;
  }

  /**
   * Some texts are split across several literals joined with +. Because every part is a constant,
   * the result is one string per key; for example, 30006 becomes a single text whose {0}, {1} and
   * {2} take the session, application and pool. Text 30018 uses four slots: with arguments app1,
   * s9, cfgA and cfgB it reads applicationId: app1, sessionId: s9, cookieConfig: cfgA,
   * specifiedConfig: cfgB. Placeholder indices must match the other locale tables, because the
   * caller supplies the arguments in one order for every language.
   */
  private static final Object[][] sMessageStrings =
  { { "30000",
      "O Pool de M\u00F3dulos de Aplica\u00E7\u00F5es {0} j\u00E1 foi criado."
    },
    { "30001",
      "O cookie {0} \u00E9 inv\u00E1lido."
    },
    { "30002",
      "A assinatura do pool do cookie \u00E9 inv\u00E1lida."
    },
    { "30003",
      "O pool de aplica\u00E7\u00F5es ({0}) n\u00E3o conseguiu registar a sa\u00EDda do m\u00F3dulo da aplica\u00E7\u00E3o devido \u00E0 seguinte excep\u00E7\u00E3o:"
    },
    { "30004",
      "O m\u00F3dulo de uma aplica\u00E7\u00E3o cuja sa\u00EDda n\u00E3o foi registada teve a respectiva entrada registada no pool, {0}"
    },
    { "30005",
      "Foi especificada uma opera\u00E7\u00E3o do pool para uma inst\u00E2ncia do m\u00F3dulo da aplica\u00E7\u00E3o que n\u00E3o foi criada por esse pool."
    },
    { "30006",
      "O cookie da sess\u00E3o {0} e da aplica\u00E7\u00E3o {1} n\u00E3o \u00E9 um par\u00E2metro identificador v\u00E1lido para o pool de aplica\u00E7\u00F5es, {2}. " +
      "N\u00E3o \u00E9 poss\u00EDvel utilizar o cookie para ter acesso a esta inst\u00E2ncia do pool."
    },
    { "30007",
      "O processo leve, {0}, tentou libertar um bloqueio do cookie da sess\u00E3o que n\u00E3o tinha adquirido."
    },
    { "30008",
      "O tempo de espera do processo leve, {0}, foi esgotado enquanto aguardava a aquisi\u00E7\u00E3o de um bloqueio do cookie da sess\u00E3o."
    },
    { "30009",
      "Um processo leve tentou definir como dispon\u00EDvel um m\u00F3dulo de aplica\u00E7\u00E3o que, possivelmente, est\u00E1 a ser utilizado. " +
      "N\u00E3o \u00E9 poss\u00EDvel alterar a disponibilidade de um m\u00F3dulo de aplica\u00E7\u00E3o fora do pool, depois de o m\u00F3dulo ter sido tornado dispon\u00EDvel uma vez."
    },
    { "30010",
      "N\u00E3o \u00E9 poss\u00EDvel que o cookie da sess\u00E3o {0} e da aplica\u00E7\u00E3o {1} seja replicado com uma inst\u00E2ncia do cookie activa."
    },
    { "30011",
      "Durante a cria\u00E7\u00E3o do cookie, foi especificada uma ID da aplica\u00E7\u00E3o, uma ID da sess\u00E3o ou uma refer\u00EAncia do pool de aplica\u00E7\u00F5es nula ({0}, {1}, {2}). " +
      "N\u00E3o foi poss\u00EDvel criar o cookie."
    },
    { "30012",
      "J\u00E1 foi registado um cookie para a sess\u00E3o {0} e para a aplica\u00E7\u00E3o {1} no pool de aplica\u00E7\u00F5es {2}. \u00C9 necess\u00E1rio retirar primeiro o cookie."
    },
    { "30013",
      "N\u00E3o \u00E9 poss\u00EDvel redefinir o ambiente do cookie da sess\u00E3o {0} e da aplica\u00E7\u00E3o {1} depois de o cookie ter sido activado."
    },
    { "30014",
      "N\u00E3o \u00E9 poss\u00EDvel retirar o cookie da sess\u00E3o {0} e da aplica\u00E7\u00E3o {1} do pool de aplica\u00E7\u00F5es " +
      "enquanto existir um m\u00F3dulo de aplica\u00E7\u00E3o com registo de sa\u00EDda."
    },
    { "30015",
      "N\u00E3o \u00E9 poss\u00EDvel sequenciar o cookie da sess\u00E3o {0} e da aplica\u00E7\u00E3o {1} " +
      "enquanto estiver a ser utilizado."
    },
    { "30016",
      "O tempo de espera do processo leve do pedido da sess\u00E3o {0} e da aplica\u00E7\u00E3o {1} foi esgotado enquanto esperava por um m\u00F3dulo de aplica\u00E7\u00E3o dispon\u00EDvel no pool, {2}."
    },
    { "30017",
      "N\u00E3o \u00E9 poss\u00EDvel redefinir o cookie da sess\u00E3o {0} e da aplica\u00E7\u00E3o {1} enquanto o ApplicationModule estiver reservado."
    },
    { "30018",
      "A configura\u00E7\u00E3o do cookie n\u00E3o corresponde \u00E0 configura\u00E7\u00E3o especificada. applicationId: {0}, sessionId: {1}, cookieConfig: {2}, specifiedConfig: {3}."
    },
    { "30019",
      "Foi detectado um estado de cookie n\u00E3o dispon\u00EDvel durante a tentativa de utiliza\u00E7\u00E3o do cookie. applicationId:  {0}, sessionId: {1}."
    },
    { "30020",
      "Foi especificado um modo de liberta\u00E7\u00E3o SessionCookie inv\u00E1lido. applicationId:  {0}, sessionId: {1}."
    },

    { "30100",
      "Cria\u00E7\u00F5es de M\u00F3dulos de Aplica\u00E7\u00F5es" },
    { "30101",
      "Remo\u00E7\u00F5es de M\u00F3dulos de Aplica\u00E7\u00F5es" },
    { "30102",
      "Activa\u00E7\u00F5es de Estado Transaccional" },
    { "30103",
      "Desactiva\u00E7\u00F5es de Estado Transaccional" },
    { "30104",
      "Registos de Sa\u00EDda do Pool de Aplica\u00E7\u00F5es" },
    { "30105",
      "Registos de Entrada do Pool de Aplica\u00E7\u00F5es" },
    { "30106",
      "M\u00F3dulos de Aplica\u00E7\u00F5es Referenciados que Foram Reutilizados" },
    { "30107",
      "M\u00F3dulos de Aplica\u00E7\u00F5es Referenciados que Foram Reciclados" },
    { "30108",
      "M\u00F3dulos de Aplica\u00E7\u00F5es N\u00E3o Referenciados que Foram Reciclados" },
    { "30109",
      "N\u00FAmero Total de M\u00F3dulos de Aplica\u00E7\u00F5es no Pool"},
    { "30110",
      "N\u00FAmero M\u00E1ximo de M\u00F3dulos de Aplica\u00E7\u00F5es no Pool"},
    { "30111",
      "N\u00FAmero M\u00E9dio de M\u00F3dulos de Aplica\u00E7\u00F5es no Pool"},
    { "30112",
      "N\u00FAmero Total de M\u00F3dulos de Aplica\u00E7\u00F5es Dispon\u00EDveis no Pool"},
    { "30113",
      "N\u00FAmero M\u00E9dio de M\u00F3dulos de Aplica\u00E7\u00F5es Dispon\u00EDveis no Pool"},
    { "30114",
      "N\u00FAmero M\u00E9dio de M\u00F3dulos de Aplica\u00E7\u00F5es N\u00E3o Dispon\u00EDveis no Pool"},
    { "30115",
      "N\u00FAmero Total de M\u00F3dulos de Aplica\u00E7\u00F5es Referenciados no Pool"},
    { "30116",
      "Inst\u00E2ncias Referenciadas N\u00E3o Utilizadas H\u00E1 >{0} Minuto(s)"},
    { "30117",
      "Inst\u00E2ncias Referenciadas Utilizadas durante os \u00DAltimos {0} Minuto(s)"},
    { "30118",
      "Inst\u00E2ncias N\u00E3o Utilizadas H\u00E1 >{0} Minuto(s)"},
    { "30119",
      "Inst\u00E2ncias Utilizadas durante os \u00DAltimos {0} Minuto(s)"},
    { "30120",
      "Sess\u00F5es Registadas no Pool"},
    { "30121",
      "N\u00FAmero M\u00E9dio de Sess\u00F5es com Refer\u00EAncia a Estado Transaccional"},
    { "30122",
      "Sess\u00F5es Inactivas H\u00E1 >{0} Minuto(s)"},
    { "30123",
      "Sess\u00F5es Activas durante os \u00DAltimos {0} Minuto(s)"},
    { "31024",
      "Estat\u00EDsticas do tempo de vida do m\u00F3dulo da aplica\u00E7\u00E3o"},
    { "31025",
      "Estat\u00EDsticas da gest\u00E3o de estados"},
    { "31026",
      "Estat\u00EDsticas da utiliza\u00E7\u00E3o do pool de aplica\u00E7\u00F5es"},
    { "31027",
      "Estat\u00EDsticas do m\u00F3dulo da aplica\u00E7\u00E3o"},
    { "31028",
      "Estat\u00EDsticas da idade do m\u00F3dulo da aplica\u00E7\u00E3o"},
    { "31029",
      "Estat\u00EDsticas da sess\u00E3o"},
    { "31030",
      "Estat\u00EDsticas da idade da sess\u00E3o"}
  };
}
