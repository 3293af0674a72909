/*
 * Supplies the Norwegian texts for the application module pool's messages as a fixed table of key
 * and text pairs. The class keeps no state beyond one static array, which is built when the class
 * initialises. Its single method hands that array to whatever reads the bundle. Keys are numeric
 * codes held as strings, and a text may carry positional placeholders such as {0} that the caller
 * fills in when the message is shown.
 */
package oracle.jbo.common.ampool;

/**
 * Overrides only the content table and inherits all other behaviour from AMPoolMessageBundle. The
 * _no suffix is the locale-tag form that java.util.ResourceBundle appends to a base bundle's class
 * name when it looks for a translation.
 */
public class AMPoolMessageBundle_no extends AMPoolMessageBundle
{
  /**
   * Returns the key and text rows for this locale. Every call returns the same array object,
   * because no new array is built here. Each row has exactly two entries: a String key and a
   * String text.
   */
  public Object[][] getContents()
  {
    // The field is set during class initialisation, which finishes before any instance method can
    // run, so the result here is not null.
    return sMessageStrings;
  }

  /**
   * Rows fall into three key ranges: 30000 to 30020 are error texts, 30100 to 30123 label pool
   * statistics, and 31024 to 31030 title groups of those statistics. Placeholder numbers index the
   * caller's argument list, so for 30006 the session goes in {0}, the application in {1} and the
   * pool in {2}. Keys are Strings, so a lookup must use the string form "30000" rather than the
   * number. A key should appear only once in this array.
   */
  private static final Object[][] sMessageStrings =
  { { "30000",
      "Applikasjonsmodulgruppen {0} er allerede opprettet."
    },
    { "30001",
      "Cookien {0} er ugyldig."
    },
    { "30002",
      "Gruppesignaturen til cookien er ugyldig."
    },
    { "30003",
      "Applikasjonsgruppen ({0}) kunne ikke sjekke ut en applikasjonsforekomst p\u00E5 grunn av dette unntaket:"
    },
    { "30004",
      "Applikasjonsmodulen som ikke ble sjekket ut, ble sjekket inn i gruppen {0}"
    },
    { "30005",
      "En gruppeoperasjon ble angitt for en applikasjonsmodulforekomst som ikke er opprettet av gruppen."
    },
    { "30006",
      "Cookien for sesjonen {0} og applikasjonen {1} er ikke en gyldig referanse for applikasjonsgruppen {2}. " +
      "Cookien kan muligens ikke brukes for \u00E5 f\u00E5 tilgang til denne gruppeforekomsten."
    },
    { "30007",
      "Tr\u00E5den {0} fors\u00F8kte \u00E5 frigi en sesjons-cookie-l\u00E5s som den ikke hadde skaffet."
    },
    { "30008",
      "Tr\u00E5den {0} ble tidsutkoblet under venting p\u00E5 \u00E5 skaffe en sesjons-cookie-l\u00E5s."
    },
    { "30009",
      "En tr\u00E5d fors\u00F8kte \u00E5 definere en applikasjonsmodul som kanskje kan v\u00E6re i bruk som en tilgjengelig modul. " +
      "Tilgjengeligheten for en applikasjonsmodul kan ikke endres utenfor gruppen n\u00E5r den f\u00F8rst er gjort tilgjengelig \u00E9n gang."
    },
    { "30010",
      "Cookien for sesjonen {0} og applikasjonen {1} kan ikke replikeres med en aktive cookie-forekomst."
    },
    { "30011",
      "En NULL-ID for sesjons-cookie-applikasjonen, en sesjons-ID eller en applikasjonsgruppereferanse ({0}, {1}, {2}) ble " +
      "angitt under cookie-konstruksjonen. Cookien kunne ikke konstrueres."
    },
    { "30012",
      "En cookie for sesjonen {0} og applikasjonen {1} er allerede registrert i applikasjonsgruppe {2}. " +
      "Du m\u00E5 fjerne cookien f\u00F8rst."
    },
    { "30013",
      "Cookie-milj\u00F8et for sesjonen {0} og applikasjonen {1} kan ikke tilbakestilles etter at cookien har blitt aktiv."
    },
    { "30014",
      "Cookien for sesjonen {0} og applikasjonen {1} kan ikke fjernes fra applikasjonsgruppen n\u00E5r den har sjekket ut en " +
      "applikasjonsmodul."
    },
    { "30015",
      "Cookien for sesjonen {0} og applikasjonen {1} kan ikke serialiseres mens den er i bruk."
    },
    { "30016",
      "Anmodningstr\u00E5den for sesjonen {0} og applikasjonen {1} ble tidsutkoblet under venting p\u00E5 en tilgjengelig applikasjonsmodul " +
      "i gruppen {2}."
    },
    { "30017",
      "Cookien for sesjonen {0} og applikasjonen {1} kan ikke tilbakestilles mens en applikasjonsmodul er reservert."
    },
    { "30018",
      "Cookiekonfigurasjonen samsvarer ikke med den angitte konfigurasjonen. applicationId:  {0}, sessionId:  {1}, cookieConfig:  " +
      "{2}, specifiedConfig:  {3}."
    },
    { "30019",
      "Det ble oppdaget en utilgjengelig cookie-status ved fors\u00F8k p\u00E5 \u00E5 bruke en cookie.  applicationId:  {0}, " +
      "sessionId: {1}."
    },
    { "30020",
      "Det ble angitt en ugyldig frigivningsmodul for SessionCookie.  applicationId:  {0}, sessionId: {1}."
    },

    { "30100", "Opprettinger av applikasjonsmoduler" },
    { "30101", "Fjerninger av applikasjonsmoduler" },
    { "30102", "Aktiveringer av transaksjonstilstander" },
    { "30103", "Deaktiveringer av transaksjonstilstander" },
    { "30104", "Applikasjonsgruppeutsjekkinger" },
    { "30105", "Applikasjonsgruppeinnsjekkinger" },
    { "30106", "Refererte applikasjonsmoduler som ble brukt p\u00E5 nytt" },
    { "30107", "Refererte applikasjonsmoduler som ble resirkulert" },
    { "30108", "Ikke-refererte applikasjonsmoduler som ble resirkulert" },
    { "30109", "Totalt antall applikasjonsmoduler i gruppen" },
    { "30110", "Maksimalt antall applikasjonsmoduler i gruppen" },
    { "30111", "Gjennomsnittlig antall applikasjonsmoduler i gruppen" },
    { "30112", "Totalt antall tilgjengelige applikasjonsmoduler i gruppen" },
    { "30113", "Gjennomsnittlig antall tilgjengelige applikasjonsmoduler i gruppen" },
    { "30114", "Gjennomsnittlig antall utilgjengelige applikasjonsmoduler i gruppen" },
    { "30115", "Totalt antall refererte applikasjonsmoduler i gruppen" },
    { "30116", "Refererte forekomster som ikke har v\u00E6rt i bruk p\u00E5 >{0} minutter" },
    { "30117", "Refererte forekomster brukt i l\u00F8pet av de siste {0} minutter" },
    { "30118", "Forekomster som ikke har v\u00E6rt i bruk p\u00E5 >{0} minutter" },
    { "30119", "Forekomster brukt i l\u00F8pet av de siste {0} minutter" },
    { "30120", "Sesjoner som er registrert hos gruppen" },
    { "30121", "Gjennomsnittlig antall sesjoner som refererer til transaksjonstilstanden" },
    { "30122", "Sesjoner som har v\u00E6rt inaktive i >{0} minutter" },
    { "30123", "Aktive sesjoner i l\u00F8pet av de siste {0} minutter" },
    { "31024", "Levetidsstatistikk for applikasjonsmodul" },
    { "31025", "Statistikk for tilstandsbehandling" },
    { "31026", "Bruksstatistikk for applikasjonsgruppe" },
    { "31027", "Applikasjonsmodulstatistikk" },
    { "31028", "Aldersstatistikk for applikasjonsmodul" },
    { "31029", "Sesjonsstatistikk" },
    { "31030", "Aldersstatistikk for sesjon" }
  };
}
