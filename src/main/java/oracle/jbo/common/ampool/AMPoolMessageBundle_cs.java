/*
 * Supplies the Czech text for the application module pool's messages as one table of key and text
 * pairs, which getContents hands out whole. Keys 30000 to 30020 hold error messages. Keys 30100 to
 * 30123 name pool statistics, and keys 31024 to 31030 head the groups of those statistics.
 * Placeholders such as {0} are numbered from zero within each message and are filled by position
 * from the arguments a caller passes when the text is formatted.
 */
package oracle.jbo.common.ampool;

/**
 * This class contains the actual set of AMPool error messages in the Czech locale.
**/
public class AMPoolMessageBundle_cs extends AMPoolMessageBundle
{
  /**
   * The public no-argument constructor lets the class be created by name through reflection, as
   * java.util.ResourceBundle.getBundle does for class-based bundles. It sets no state, because all
   * text lives in the static table.
   */
  public AMPoolMessageBundle_cs() { }

  /**
   * Returns the static table itself rather than a copy, so every instance and every call yields
   * the same rows. The table is built once when the class initializes, before any instance can
   * exist, so its place below this method in the source does not matter.
   */
  public Object[][] getContents()
  {
    return sMessageStrings;
  }

  /**
   * Each row is a two-element array holding the key and then the text, and each key appears once.
   * Keys are strings, so a lookup must use the form "30016", not a number. For 30016 a caller
   * passes three values: session s1, application app and pool p give text that names s1, app and p
   * in that order. Message 30018 needs four values, and messages without braces need none.
   */
  private static final Object[][] sMessageStrings =
  {
    {"30000", "Fond modulu aplikace {0} byl již vytvořen."},
    {"30001", "Položka cookie {0} je neplatná."},
    {"30002", "Podpis fondu položek cookie je neplatný."},
    {"30003",
     "Fond aplikace ({0}) selhal při odhlášení modulu aplikace kvůli následující výjimce:"},
    {"30004",
     "Modul aplikace, který nebyl odhlášen, byl přihlášen do fondu, {0}"},
    {"30005",
     "Operace fondu byla specifikována pro instanci modulu aplikace, která nebyla vytvořena tímto fondem."},
    {"30006",
     "Položka cookie pro komunikační relaci {0} a aplikaci {1} není platným deskriptorem pro fond aplikace {2}.  Položka cookie nesmí být použita k přístupu k této instanci fondu."},
    {"30007",
     "Vlákno {0} se pokusilo uvolnit zámek položky cookie komunikační relace, který nezískalo."},
    {"30008",
     "Vláknu {0} vypršel časový limit při čekání na získání zámku položky cookie komunikační relace."},
    {"30009",
     "Vlákno se pokusilo nastavit modul aplikace, který může být používán jako dostupný. Dostupnost modulu aplikace nesmí být změněna z vnějšku fondu, jakmile byl zpřístupněn."},
    {"30010",
     "Cookie pro komunikační relaci {0} a aplikaci {1} nemůže být replikováno s aktivní instancí cookie."},
    {"30011",
     "Během sestavování položky cookie bylo specifikováno aplikační ID pro položku cookie komunikační relace s hodnotou null, id komunikační relace nebo odkaz fondu aplikace ({0}, {1}, {2}).  Položka cookie nemohla být sestavena."},
    {"30012",
     "Položka cookie pro komunikační relaci {0} a aplikaci {1} již byla zaregistrována ve fondu aplikace {2}.  Položka cookie musí být nejdříve odstraněna."},
    {"30013",
     "Prostředí položky cookie pro komunikační relaci {0} a aplikaci {1} nesmí být obnoveno poté, co se položka cookie stala aktivní."},
    {"30014",
     "Položka cookie pro komunikační relaci {0} a aplikaci {1} nesmí být odstraněna z fondu aplikace při odhlášeném modulu aplikace."},
    {"30015",
     "Položka cookie pro komunikační relaci {0} a aplikaci {1} nesmí být serializována v době, kdy se používá."},
    {"30016",
     "Vláknu požadavku pro komunikační relaci {0} a aplikaci {1} vypršel časový limit během čekání na dostupný modul aplikace ve fondu {2}."},
    {"30017",
     "Položka cookie pro komunikační relaci {0} a aplikaci {1} nesmí být obnovena v době, kdy je modul ApplicationModule rezervován."},
    {"30018",
      "Konfigurace položky cookie neodpovídá specifikované konfiguraci.  applicationId:  {0}, " +
      "sessionId:  {1}, cookieConfig:  {2}, specifiedConfig:  {3}."},
    {"30019",
      "Při pokusu použít položku cookie byl zjištěn nedostupný stav položky cookie.  applicationId:  {0}, sessionId: {1}."},
    {"30020",
      "Byl zadán neplatný režim uvolnění SessionCookie.  applicationId:  {0}, sessionId: {1}."},

    // Start statistic names
    {"30100", "Vytváření aplikačního modulu"},
    {"30101", "Odstraňování aplikačního modulu"},
    {"30102", "Aktivace stavu transakce"},
    {"30103", "Pasivace stavu transakce"},
    {"30104", "Odhlášení z fondu aplikace"},
    {"30105", "Přihlášení do fondu aplikace"},
    {"30106", "Odkazované aplikační moduly, které byly znovu použity"},
    {"30107", "Odkazované aplikační moduly, které byly recyklovány"},
    {"30108", "Neodkazované aplikační moduly, které byly recyklovány"},
    {"30109",   "Celkový počet aplikačních modulů ve fondu"},
    {"30110",     "Maximální počet aplikačních modulů ve fondu"},
    {"30111",     "Průměrný počet aplikačních modulů ve fondu"},
    {"30112",     "Celkový dostupný počet aplikačních modulů ve fondu"},
    {"30113",       "Průměrný dostupný počet aplikačních modulů ve fondu"},
    {"30114",     "Průměrný nedostupný počet aplikačních modulů ve fondu"},
    {"30115","Celkový odkazovaný počet aplikačních modulů ve fondu"},
    {"30116",     "Odkazované instance nepoužité po dobu >{0} minut"},
    {"30117",       "Odkazované instance použité během posledních {0} minut"},
    {"30118",   "Instance nepoužité po dobu >{0} minut"},
    {"30119",     "Instance použité během posledních {0} minut"},
    {"30120",      "Relace registrované ve fondu"},
    {"30121",     "Průměrný počet relací, odkazujících na transakční stav"},
    {"30122", "Relace neaktivní po dobu >{0} minut"},
    {"30123",   "Relace aktivní během posledních {0} minut"},

    {"31024",      "Statistika životnosti modulu aplikace"},
    {"31025",      "Statistika řízení stavu"},
    {"31026",      "Statistika použití fondu aplikace"},
    {"31027",        "Statistika modulu aplikace"},
    {"31028",      "Statistika stáří modulu aplikace"},
    {"31029",   "Statistika komunikační relace"},
    {"31030",    "Statistika stáří komunikační relace"}
  };
}
