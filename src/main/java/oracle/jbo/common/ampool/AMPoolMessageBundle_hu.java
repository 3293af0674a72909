/*
 * Supplies Hungarian text for the application module pool's message catalogue as a fixed table of
 * key/text pairs. Each row pairs a numeric string key with a translated message. Keys 30000 to
 * 30020 describe pool and session-cookie error conditions, 30100 to 30123 label pool counters and
 * ages, and 31024 to 31030 title the statistic groups. getContents is the only method, and it
 * returns that table unchanged.
 */
package oracle.jbo.common.ampool;

/**
 * Extends AMPoolMessageBundle, and the _hu suffix follows the java.util.ResourceBundle naming
 * convention for a Hungarian-language variant. The class adds no per-instance state beyond the
 * static table, so any two instances return identical content.
 */
public class AMPoolMessageBundle_hu extends AMPoolMessageBundle {
  /**
   * Returns the rows as an Object[][] in which each inner array holds exactly two Strings, the key
   * first and the text second. Every key in the table appears once.
   */
  public Object[][] getContents() {
    // Returns the same static array on every call without copying it, so no allocation happens per
    // call.
    return sMessageStrings;
  }

  /**
   * Built once during class initialization, before any instance exists, so getContents never sees
   * it null even though the field is declared after the method. Placeholders such as {0} to {3}
   * are argument slots that are filled in order. For example, in key 30018 the four slots take the
   * application id, the session id, the cookie's configuration and the specified configuration, as
   * the English labels inside the text show. Non-ASCII letters are written as Unicode escapes.
   * Entries split with + are joined into one constant string at compile time.
   */
  private static final Object[][] sMessageStrings = new Object[][] {
    {"30000", "A(z) {0} alkalmaz\u00e1smodul-pool m\u00e1r l\u00e9tezik."},
    {"30001", "A(z) {0} cookie \u00e9rv\u00e9nytelen."},
    {"30002", "A cookie-pool bejegyz\u00e9se \u00e9rv\u00e9nytelen."},
    {"30003", "Az alkalmaz\u00e1spoolnak ({0}) nem siker\u00fclt az egyik alkalmaz\u00e1smodult kipr\u00f3b\u00e1lnia a k\u00f6vetkez\u0151 kiv\u00e9tel miatt:"},
    {"30004", "Egy ki nem jelentkezett alkalmaz\u00e1smodul jelentkezett be a poolba: {0}"},
    {"30005", "Pool-m\u0171velet ker\u00fclt megad\u00e1sra egy olyan alkalmaz\u00e1smodul-p\u00e9ld\u00e1nyhoz, amelyet nem az adott pool hozott l\u00e9tre."},
    {"30006", "A(z) {0} bejelentkez\u00e9shez \u00e9s a(z) {1} alkalmaz\u00e1shoz tartoz\u00f3 cookie nem egy \u00e9rv\u00e9nyes kezel\u0151 a(z) {2} alkalmaz\u00e1s-poolhoz. A cookie nem haszn\u00e1lhat\u00f3 ezen pool-p\u00e9ld\u00e1ny el\u00e9r\u00e9s\u00e9hez."},
    {"30007", "A(z) {0} sz\u00e1l megk\u00eds\u00e9relt feloldani egy bejelentkez\u00e9si cookie-z\u00e1rat, amit el\u0151z\u0151leg nem szerzett meg."},
    {"30008", "A(z) {0} sz\u00e1l t\u00fall\u00e9pte az id\u0151korl\u00e1tot egy bejelentkez\u00e9si cookie-z\u00e1r megszerz\u00e9s\u00e9re v\u00e1rva."},
    {"30009", "A sz\u00e1l el\u00e9rhet\u0151v\u00e9 pr\u00f3b\u00e1lt tenni egy esetlegesen haszn\u00e1latban l\u00e9v\u0151 alkalmaz\u00e1smodult. Az alkalmaz\u00e1smodul el\u00e9rhet\u0151s\u00e9g\u00e9t nem lehet a poolon k\u00edv\u00fclr\u0151l megv\u00e1ltoztatni, miut\u00e1n a modul egyszer m\u00e1r el\u00e9rhet\u0151v\u00e9 lett t\u00e9ve."},
    {"30010", "A(z) {0} bejelentkez\u00e9shez \u00e9s a(z) {1} alkalmaz\u00e1shoz tartoz\u00f3 cookie nem m\u00e1solhat\u00f3 akt\u00edv cookie-p\u00e9ld\u00e1nnyal."},
    {"30011", "\u00dcres bejelentkez\u00e9si cookie-alkalmaz\u00e1sazonos\u00edt\u00f3, bejelentkez\u00e9si azonos\u00edt\u00f3 vagy alkalmaz\u00e1spool-hivatkoz\u00e1s ({0}, {1}, {2}) ker\u00fclt megad\u00e1sra a cookie fel\u00e9p\u00edt\u00e9sekor. A cookie-t nem lehetett fel\u00e9p\u00edteni."},
    {"30012", "A(z) {0} bejelentkez\u00e9shez \u00e9s a(z) {1} alkalmaz\u00e1shoz m\u00e1r regisztr\u00e1lva van egy cookie a(z) {2} alkalmaz\u00e1s-poollal. El\u0151sz\u00f6r el kell t\u00e1vol\u00edtani a cookie-t."},
    {"30013", "A(z) {0} bejelentkez\u00e9shez \u00e9s a(z) {1} alkalmaz\u00e1shoz tartoz\u00f3 cookie-k\u00f6rnyezetet nem lehet megv\u00e1ltoztatni, ha a cookie m\u00e1r aktiv\u00e1l\u00f3dott."},
    {"30014", "A(z) {0} bejelentkez\u00e9shez \u00e9s a(z) {1} alkalmaz\u00e1shoz tartoz\u00f3 cookie nem t\u00e1vol\u00edthat\u00f3 el az alkalmaz\u00e1s-poolb\u00f3l, am\u00edg van kijelentkezett alkalmaz\u00e1smodulja."},
    {"30015", "A(z) {0} bejelentkez\u00e9shez \u00e9s a(z) {1} alkalmaz\u00e1shoz tartoz\u00f3 cookie nem \u00edrhat\u00f3 lemezre haszn\u00e1lat k\u00f6zben."},
    {"30016", "A(z) {0} bejelentkez\u00e9shez \u00e9s a(z) {1} alkalmaz\u00e1shoz tartoz\u00f3 cookie el\u00e9rhet\u0151 alkalmaz\u00e1smodulra v\u00e1rva t\u00fall\u00e9pte az id\u0151korl\u00e1tot a(z) {2} alkalmaz\u00e1s-poolban."},
    {"30017", "A(z) {0} bejelentkez\u00e9shez \u00e9s a(z) {1} alkalmaz\u00e1shoz tartoz\u00f3 cookie-t nem lehet alaphelyzetbe hozni, am\u00edg az ApplicationModule foglalt."},
    {"30018", "A cookie konfigur\u00e1ci\u00f3ja nem egyezik meg a megadott konfigur\u00e1ci\u00f3val " +
              "(applicationId:  {0}, sessionId:  {1}, cookieConfig:  {2}, specifiedConfig:  {3})."},
    {"30019", "A rendszer egy nem el\u00e9rhet\u0151 cookie-\u00e1llapotot tal\u00e1lt cookie-haszn\u00e1lat kezdem\u00e9nyez\u00e9se sor\u00e1n. " +
              " applicationId:  {0}, sessionId: {1}."},
    {"30020", "\u00c9rv\u00e9nytelen SessionCookie-elenged\u00e9sim\u00f3d lett megadva. " +
              " applicationId:  {0}, sessionId: {1}."},
    {"30100", "Alkalmaz\u00e1smodul l\u00e9trehoz\u00e1sai"},
    {"30101", "Alkalmaz\u00e1smodul elt\u00e1vol\u00edt\u00e1sai"},
    {"30102", "Tranzakci\u00f3s \u00e1llapot aktiv\u00e1l\u00e1sai"},
    {"30103", "Tranzakci\u00f3s \u00e1llapot inaktiv\u00e1l\u00e1sai"},
    {"30104", "Alkalmaz\u00e1spool kijelentkez\u00e9sei"},
    {"30105", "Alkalmaz\u00e1spool bejelentkez\u00e9sei"},
    {"30106",
     "A hivatkozott alkalmaz\u00e1smodulok, melyeket \u00fajra felhaszn\u00e1ltak."},
    {"30107",
     "A hivatkozott alkalmaz\u00e1smodulok, melyeket \u00fajrahasznos\u00edtottak."},
    {"30108",
     "A nem hivatkozott alkalmaz\u00e1smodulok, melyeket \u00fajrahasznos\u00edtottak."},
    {"30109",
     "Az \u00f6sszes alkalmaz\u00e1smodul a poolban"},
    {"30110",
     "A poolban l\u00e9v\u0151 alkalmaz\u00e1smodulok maxim\u00e1lis sz\u00e1ma"},
    {"30111",
     "A poolban l\u00e9v\u0151 alkalmaz\u00e1smodulok \u00e1tlagos sz\u00e1ma"},
    {"30112",
     "Az \u00f6sszes el\u00e9rhet\u0151 alkalmaz\u00e1smodul a poolban"},
    {"30113",
     "Az el\u00e9rhet\u0151 alkalmaz\u00e1smodulok \u00e1tlagos sz\u00e1ma a poolban"},
    {"30114",
     "A nem el\u00e9rhet\u0151 alkalmaz\u00e1smodulok \u00e1tlagos sz\u00e1ma a poolban"},
    {"30115",
     "Az \u00f6sszes hivatkozott alkalmaz\u00e1smodul a poolban"},
    {"30116",
     "A hivatkozott p\u00e9ld\u00e1nyok, melyeket >{0} percig nem haszn\u00e1ltak."},
    {"30117",
     "A hivatkozott p\u00e9ld\u00e1nyok, melyeket az ut\u00f3bbi {0} percben haszn\u00e1ltak."},
    {"30118",
     "P\u00e9ld\u00e1nyok, melyeket >{0} percig nem haszn\u00e1ltak."},
    {"30119",
     "P\u00e9ld\u00e1nyok, melyeket az ut\u00f3bbi {0} percben haszn\u00e1ltak."},
    {"30120",
     "A poolban regisztr\u00e1lt munkamenetek"},
    {"30121",
     "Tranzakci\u00f3s \u00e1llapotra hivatkoz\u00f3 munkamenetek \u00e1tlagos sz\u00e1ma"},
    {"30122",
     ">{0} percig inakt\u00edv munkamenetek"},
    {"30123",
     "Az ut\u00f3bbi {0} percben akt\u00edv munkamenetek"},
    {"31024", "Alkalmaz\u00e1smodul \u00e9lettartam-statisztik\u00e1ja"},
    {"31025", "St\u00e1tuszkezel\u00e9si statisztika"},
    {"31026", "Alkalmaz\u00e1s poolhaszn\u00e1lati statisztika"},
    {"31027", "Alkalmaz\u00e1smodul statisztik\u00e1ja"},
    {"31028", "Alkalmaz\u00e1smodul korstatisztik\u00e1ja"},
    {"31029", "Bejelentkez\u00e9si statisztika"},
    {"31030", "Bejelentkez\u00e9si korstatisztika"}
  };
}
