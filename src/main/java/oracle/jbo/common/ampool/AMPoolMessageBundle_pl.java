/*
 * Provides the Polish texts for the application module pool's error messages and statistics
 * labels, stored as one static table of string key and text pairs. Nothing else is kept: the table
 * is built once when the class initialises, and getContents returns it unchanged. The keys are the
 * same as in the Norwegian and Portuguese tables, so a message code means the same thing whichever
 * locale class is chosen.
 */
package oracle.jbo.common.ampool;

/**
 * Replaces only the content table, and any other behaviour is inherited from AMPoolMessageBundle.
 * The _pl suffix follows the locale naming that java.util.ResourceBundle uses for variants of a
 * base bundle.
 */
public class AMPoolMessageBundle_pl extends AMPoolMessageBundle
{
  /**
   * Hands back the whole table without filtering by key. Picking out one message by its first
   * element is left to the caller.
   */
  public Object[][] getContents()
  {
    // Returns the static table rather than a fresh one, so repeated calls allocate nothing and all
    // callers share the same rows.
    return sMessageStrings;
  }

  private static final Object[][] sMessageStrings =
  { { "30000",
      "Pula modu\u0142u aplikacji {0} ju\u017c zosta\u0142a utworzona."
    },
    { "30001",
      "Cookie {0} jest niepoprawne."
    },
    { "30002",
      "Sygnatura puli cookie jest niepoprawna."
    },
    { "30003",
      "Puli aplikacji {0} nie uda\u0142o si\u0119 wyrejestrowa\u0107 instancji modu\u0142u aplikacji wskutek " +
      "nast\u0119puj\u0105cego wyj\u0105tku:"
    },
    { "30004",
      "Niewyrejestrowany modu\u0142 aplikacji zosta\u0142 zarejestrowany w puli, {0}"
    },
    { "30005",
      "Okre\u015blono operacj\u0119 puli dla instancji modu\u0142u aplikacji, kt\u00f3ra to instancja nie by\u0142a utworzona przez t\u0119 pul\u0119."
    },
    { "30006",
      "Cookie dla sesji {0} i aplikacji {1} nie jest poprawnym uchwytem puli aplikacji, {2}.  To cookie nie mo\u017ce by\u0107 u\u017cywane do " +
      "uzyskiwania dost\u0119pu do tej instancji puli."
    },
    { "30007",
      "W\u0105tek {0} pr\u00f3bowa\u0142 zwolni\u0107 nieutrzymywan\u0105 przez siebie blokad\u0119 cookie sesji."
    },
    { "30008",
      "Limit czasu w\u0105tku {0} up\u0142yn\u0105\u0142 w trakcie oczekiwania na uzyskanie blokady cookie sesji."
    },
    { "30009",
      "W\u0105tek pr\u00f3bowa\u0142 ustawi\u0107 jako dost\u0119pny modu\u0142 aplikacji, kt\u00f3ry prawdopodobnie jest u\u017cywany. Dost\u0119pno\u015b\u0107 modu\u0142u " +
      "aplikacji po jego udost\u0119pnieniu nie mo\u017ce by\u0107 zmieniona spoza puli."
    },
    { "30010",
      "Cookie dla sesji {0} i aplikacji {1} nie mo\u017ce by\u0107 replikowane z aktywn\u0105 instancj\u0105 cookie."
    },
    { "30011",
      "Podczas tworzenia cookie sesji zosta\u0142 okre\u015blony jako NULL identyfikator aplikacji, identyfikator sesji lub odno\u015bnik do puli aplikacji ({0}, {1}, {2}).  Cookie nie zosta\u0142o utworzone."
    },
    { "30012",
      "Cookie dla sesji {0} i aplikacji {1} ju\u017c zosta\u0142o zarejestrowane z pul\u0105 aplikacji {2}.  To cookie musi by\u0107 najpierw usuni\u0119te."
    },
    { "30013",
      "\u015arodowisko cookie dla sesji {0} i aplikacji {1} nie mo\u017ce by\u0107 zresetowane po uaktywnieniu cookie."
    },
    { "30014",
      "Cookie dla sesji {0} i aplikacji {1} nie mo\u017ce by\u0107 usuni\u0119te z puli aplikacji, je\u015bli modu\u0142 aplikacji jest wyrejestrowany."
    },
    { "30015",
      "Cookie dla sesji {0} i aplikacji {1} nie mo\u017ce by\u0107 serializowane podczas u\u017cycia."
    },
    { "30016",
      "Up\u0142yn\u0105\u0142 limit czasu w\u0105tku \u017c\u0105dania dla sesji {0} i aplikacji {1} podczas " +
      "oczekiwania na dost\u0119pny modu\u0142 aplikacji w puli, {2}."
    },
    { "30017",
      "Cookie dla sesji {0} i aplikacji {1} nie mo\u017ce by\u0107 zresetowane, gdy ApplicationModule jest zarezerwowany."
    },
    { "30018",
      "Konfiguracja cookie nie jest zgodna z  podan\u0105 konfiguracj\u0105.  identyfikator aplikacji:  {0}, " +
      "identyfikator sesji:  {1}, konfiguracja cookie:  {2}, podana konfiguracja:  {3}."
    },
    { "30019",
      "Podczas pr\u00f3by u\u017cycia cookie wykryto stan cookie niedost\u0119pne. Identyfikator aplikacji:  {0}, identyfikator sesji: {1}."
    },
    { "30020",
      "Podano niepoprawny tryb zwalniania cookie sesji. Identyfikator aplikacji:  {0}, identyfikator sesji: {1}."
    },


    { "30100", "Utworzenia modu\u0142u aplikacji" },
    { "30101", "Usuni\u0119cia modu\u0142u aplikacji" },
    { "30102", "Aktywacje stanu transakcyjnego" },
    { "30103", "Pasywacje stanu transakcyjnego" },
    { "30104", "Wyrejestrowania z puli aplikacji" },
    { "30105", "Rejestrowania w puli aplikacji" },
    { "30106", "Modu\u0142y aplikacji, do kt\u00f3rych si\u0119 odwo\u0142ywano i kt\u00f3re zosta\u0142y ponownie u\u017cyte" },
    { "30107", "Modu\u0142y aplikacji, do kt\u00f3rych si\u0119 odwo\u0142ywano i kt\u00f3re zosta\u0142y przetworzone" },
    { "30108", "Modu\u0142y aplikacji, do kt\u00f3rych si\u0119 nie odwo\u0142ywano, a kt\u00f3re by\u0142y przetworzone" },
    { "30109", "\u0141\u0105czna liczba modu\u0142\u00f3w aplikacji w puli" },
    { "30110", "Maksymalna liczba modu\u0142\u00f3w aplikacji w puli" },
    { "30111", "\u015Arednia liczba modu\u0142\u00f3w aplikacji w puli" },
    { "30112", "\u0141\u0105czna liczba dost\u0119pnych modu\u0142\u00f3w aplikacji w puli" },
    { "30113", "\u015Arednia liczba dost\u0119pnych modu\u0142\u00f3w aplikacji w puli" },
    { "30114", "\u015Arednia liczba niedost\u0119pnych modu\u0142\u00f3w aplikacji w puli" },
    { "30115", "\u0141\u0105czna liczba modu\u0142\u00f3w aplikacji, do kt\u00f3rych si\u0119 odwo\u0142ywano, w puli" },
    { "30116", "Instancje, do kt\u00f3rych si\u0119 odwo\u0142ywano, nieu\u017cywane przez wi\u0119cej ni\u017c {0} minut(y)" },
    { "30117", "Instancje, do kt\u00f3rych si\u0119 odwo\u0142ywano, u\u017cywane podczas {0} ostatnich minut" },
    { "30118", "Instancje nieu\u017cywane przez wi\u0119cej ni\u017c {0} minut(y)" },
    { "30119", "Instancje u\u017cywane przez ostatn. {0} minut(y)" },
    { "30120", "Sesje zarejestrowane w puli" },
    { "30121", "\u015Arednia liczba sesji odwo\u0142uj\u0105cych si\u0119 do stanu transakcyjnego" },
    { "30122", "Sesje nieaktywne przez wi\u0119cej ni\u017c {0} minut(y)" },
    { "30123", "Sesje aktywne podczas {0} ostatnich minut" },
    { "31024", "Statystyki czasu \u017cycia modu\u0142\u00f3w aplikacji" },
    { "31025", "Statystyki zarz\u0105dzania stanem" },
    { "31026", "Statystyki u\u017cycia puli aplikacji" },
    { "31027", "Statystyki modu\u0142\u00f3w aplikacji" },
    { "31028", "Statystyki czasu trwania modu\u0142\u00f3w aplikacji" },
    { "31029", "Statystyki sesji" },
    { "31030", "Statystyki czasu trwania sesji" }
  };
}
