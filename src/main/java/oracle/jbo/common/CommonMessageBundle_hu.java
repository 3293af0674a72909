/*
 * Supplies Hungarian texts for a set of five-digit message codes, as a subclass of
 * CommonMessageBundle that overrides getContents. There are two kinds of text: short descriptions
 * of configuration settings, such as hosts, ports, pool sizes, timeouts and diagnostic switches,
 * and error messages about configuration files, connections, data sources and authentication. All
 * the data lives in one static two-column table, built when the class is initialized. getContents
 * hands that table out unchanged, and the class keeps no other state. Callers look up a text by
 * its code and supply values for any {0} or {1} slots it contains.
 */
package oracle.jbo.common;

/**
 * Has no instance fields, so every instance returns identical data from getContents. The _hu
 * suffix marks this as the Hungarian variant of the parent bundle. A code gets a Hungarian text
 * from this class only if a row with that exact code string is added to the table below.
 */
public class CommonMessageBundle_hu extends CommonMessageBundle
{
  /**
   * Does nothing beyond the implicit call to CommonMessageBundle's no-argument constructor.
   * Because the table is static, it is built once at class initialization, before any instance
   * exists. Creating further instances neither rebuilds nor copies it.
   */
  public CommonMessageBundle_hu()
  {
  }

  /**
   * Returns the rows as key-value pairs. Element 0 of each row is the code string and element 1 is
   * the message text, and both are Strings stored as Object. Nothing is filtered, sorted or merged
   * on the way out. The rows therefore come back in the order written below, which is not numeric
   * order, and code relying on position instead of key would see them in that written order.
   */
  public Object[][] getContents()
  {
    // Returns the single static array itself rather than a copy. Repeated calls, from any
    // instance, get the very same array object. The final modifier fixes only the reference, so
    // the inner rows are ordinary Java arrays shared by every caller.
    return sMessageStrings;
  }

  /**
   * Codes are strings with leading zeros and are matched as text, so "02376" finds its row while
   * "2376" would not. Rows appear out of numeric order (02403 follows 02304, and 02334 follows
   * 02400), so search by code, not by position. Codes 02300 to 02436 mostly describe settings,
   * though 02375 to 02378 are errors. Codes 33000 to 33021 are errors, while 33025 describes a
   * setting, and 12300 reports a system property that could not be set. As an example, with {0}
   * set to ORDERS, 02376 reads "A(z) ORDERS nézetobjektum nem található.", and 02378 takes two
   * values, {0} and {1}.
   */
  private static final Object[][] sMessageStrings =
  {
    {"02300", "Telepítési platform"},
    {"02301", "A Visigenic ORB (1|2|3|4) -hoz használt kapcsolati mód"},
    {"02302", "Gazdagép neve"},
    {"02303", "Kapcsolódási port"},
    {"02304", "Alkalmazás útvonala"},
    {"02403", "Jndi-név az alkalmazásmodul helyének meghatározásához"},
    {"02305", "Akar állandó gyűjteményt használni a nézetsor túlcsorduláshoz?"},
    {"02306", "Egy állandó gyűjtemény-csomópontban levő sorok maximális száma"},
    {"02307", "Egy állandó gyűjteményben található aktív (memóriában levő) csomópontok maximális száma"},
    {"02308", "Állandó gyűjtemény kezelője"},
    {"02309", "Karakterlánckezelő szolgáltatástípus osztály"},
    {"02310", "Objektumrendező osztály"},
    {"02311", "Állandó tranzakciós tábla neve"},
    {"02312", "Állandó tranzakciós sorozat neve"},
    {"02313", "Állandó gyűjteményvezérlő tábla neve"},
    {"02320", "Dinamikusan betöltendő csomag neve (nincs alapértelmezés)."},
    {"02321", "MetaObjectManager környezeti szolgáltatás-osztály"},
    {"02322", "BC4J kiszolgáló kezdeti környezeti szolgáltatástípusának osztályneve"},
    {"02323", "MetaObjectManager XML kezdeti környezet"},
    {"02324", ""},
    {"02325", ""},
    {"02326", ""},
    {"02330", "Metaobjektumok lassú töltése (true|false)"},
    {"02331", "SQLBuilder megvalósítása"},
    {"02332", "TypeMap megvalósítása"},
    {"02333", "A jdbc-illesztőprogramot megvalósító osztály neve"},
    {"02335", "A lezárandó befejező SQL-utasításrész (pl.: FOR UPDATE)"},
    {"02340", "Az alapértelmezett BC4J bejelentkezési nyelv - a Locale része"},
    {"02341", "Az alapértelmezett BC4J bejelentkezési ország - a Locale része"},
    {"02342", "Az Objektumnéző beolvasási tulajdonságainak vezérlése (\" + PropertyConstants.ENV_FETCH_AS_NEEDED + \"|\" + PropertyConstants.ENV_FETCH_ALL + \")."},
    {"02343", "Megosztott adatkezelőt használata a közös metaadathoz (true|false)"},
    {"02344", "A közös metaadathoz tartozó megosztott adatkezelő neve"},
    {"02345", "Globális helyettesítők listája"},
    {"02346", "Globális helyettesítéshez használandó projekt"},
    {"02347", "A bejelentkezés által használandó kurzorok maximális száma"},
    {"02348", "Meghatározza, hogy tartalékra kell-e átállni az alkalmazásmodul-poolba történő bejelentkezéskor."},
    {"02349", "Egy JDBC-kapcsolatpool maximális mérete"},
    {"02350", "Egy JDBC-kapcsolatpool kezdeti mérete"},
    {"02351", "Az entitássorkészlet-társítások konzisztensek?"},
    {"02352", "Egy kapcsolatpool-kezelőnek melyik megvalósítása használandó"},
    {"02353", "Minden JDBC-tevékenység nyomon követése, amely '\" + PropertyConstants.JDBC_MARKER + \"' jelzésű sorokkal rendelkezik."},
    {"02354", "Adja meg minden JDBC CHAR vagy VARCHAR2 oszlop hosszát."},
    {"02355", "Adjon meg egy könyvtárat, amelybe az ideiglenesen létrehozott fájlok kerülnek."},
    {"02356", "Megadja az AM-állapot, VO lemezre írás stb. tárolására használt jdbc-kapcsolódási karakterláncot."},
    {"02357", "A használandó diagnosztikai megvalósítás típusa"},
    {"02358", "Az előtag DebugDiagnostic sorokhoz"},
    {"02359", "Időzítési információk kijelzése hibakeresési hívások között"},
    {"02360", "A diagnosztikában használt függvény nevének kijelzése (erőforrás-igényes)"},
    {"02361", "A diagnosztikai üzenet aktuális követési szintjének kiírása  (ritkán használt)"},
    {"02362", "Növelje egy számláló értékét, és írja ki azt minden diagnosztikai sor elején."},
    {"02363", "Csak ezen küszöbbel megegyező vagy annál kisebb követési szintű diagnosztikai üzenetek kiírása"},
    {"02364", "Az alapul szolgáló JDBC-illesztőprogramot részletes kiírási módba történő kapcsolása"},
    {"02400", "Alkalmazásmodulhoz tartozó alapértelmezett zárolási mód {pesszimista|optimista}"},
    {"02334", "Adatbázisrendszer idejét lekérdező SQL-karakterlánc"},
    {"02365", "Az alkalmazásmodul poolba helyezésének elengedési módja (Állapot nélküli|Állapot-nyilvántartó|Fenntartott)"},
    {"02366", "JNDI: A principal (pl. felhasználó) azonosítója a hitelesítési sémához"},
    {"02367", "JNDI: A principal személyi adatai a hitelesítési sémához"},
    {"02368", "Az alkalmazásmodul-pool küszöbmérete, amelynél a hivatkozott alkalmazásmodulokat újra kell hasznosítani."},
    {"02369", "Az alkalmazásmodul-bejelentkezésbean tranzakciója lejáratának időtartama"},
    {"02404", "Jdbc-kapcsolat elengedése és kérelmezése az alkalmazásmodul bejelentkezési beanje által végrehajtott tranzakció befejeződésekor"},
    {"02405", "Ha nem kapcsolódik adatbázishoz, használja a 9.0.2-es verzióval kompatibillisracle.jbo.server.NullDbtransactionImpl elemet."},
    {"02406", "Helyi másolatok mentése a tranzakció időtartamára"},
    {"02407", ""},
    {"02408", ""},
    {"02409", ""},
    {"02410", ""},
    {"02411", ""},
    {"02370", "A középső rétegben levő Bejelentkezési osztály neve, amely az oracle.jbo.Session felületet működteti."},
    {"02371", "A DatabaseTransaction létrehozásához használandó DatabaseTransactionFactory"},
    {"02372", "Az az időtartam, amit egy kérelemnek várnia kell, amíg egy  JDBC felszabadul a kapcsolat-poolhoz."},
    {"02373", "Az alkalmazásmodul inaktiválásához használandó tár, adatbázis vagy fájl típusa"},
    {"02374", "Azon séma neve, amelybe a BC4J futásiudejű függvénytárak települtek."},
    {"02375", "A(z) {0} kapcsolat nem található az  XSQLConfig.xml fájlban."},
    {"02376", "A(z) {0} nézetobjektum nem található."},
    {"02377", "Meg kell adnia a(z) {0} attribútumot."},
    {"02378", "Meg kell adnia a(z) {0} vagy {1} attribútumot."},
    {"02379", "Poolban lévő alkalmazásmodul bejelentkezésekhez tartozó böngésző cookie-k maximális kora."},
    {"02380", "Egyedi ApplicationPool implementációs osztály"},
    {"02381", "EJB-tároló tranzakciótípusa"},
    {"02382", "Megállapítja, hogy az alkalmazás-poolnak bontania kell-e a kapcsolatot az alkalmazásmodullal a bevitel során."},
    {"02383", "Az összes nézethivatkozás konzisztens maradt?"},
    {"02385", "Meghatározza az XML-elemző ellenőrzési módját."},
    {"02386", "Megállapítja, hogy a nem tranzakciós modul állapotát át kell-e állítani egy nem kezelt bevitel alapján."},
    {"02387", "Meghatározza egy egyéni kapcsolódási stratégia megvalósítását."},
    {"02388", "Meghatározza egy egyéni bejelentkezési cookie szolgáltatásának megvalósítását."},
    {"02389", "Alkalmazásmodul-példányok maximális száma egy poolban"},
    {"02390", "Alkalmazásmodul-példányok kezdeti száma egy poolban"},
    {"02391", "Az az időtartam (ezredmásodpercben), amennyit az alkalmazásipool-megfigyelőnek a pool ellenőrzései között várakoznia kell."},
    {"02392", "Az olyan elérhető alkalmazási modulok minimális száma, amelyekre egy alkalmazási poolnak hivatkoznia kell."},
    {"02393", "Az olyan elérhető alkalmazási modulok maximális száma, amelyekre egy alkalmazási poolnak hivatkoznia kell."},
    {"02394", "Az a maximális időtartam (ezredmásodpercben), amennyit az egyes alkalmazási modulok inaktívan tölthetnek, mielőtt eltávolításra kerülnének az alkalmazási poolból."},
    {"02436", "Alkalmazásmodul pooling engedélyezése"},
    {"02395", "Az az időtartam (ezredmásodpercben), amennyit a kapcsolatipool-megfigyelőnek a pool ellenőrzései között várakoznia kell."},
    {"02396", "Az olyan elérhető kapcsolatok minimális száma, amelyekre egy kapcsolati poolnak hivatkoznia kell."},
    {"02397", "Az olyan elérhető kapcsolatok maximális száma, amelyekre egy kapcsolati poolnak hivatkoznia kell."},
    {"02398", "Az a maximális időtartam (ezredmásodpercben), amennyit az egyes kapcsolatok inaktívan tölthetnek, mielőtt eltávolításra kerülnének a poolból."},
    {"02399", "ViewCritieraAdapter osztálynév"},
    {"02401", "Nyomkövetési beillesztés deaktiválás/aktiválás közben"},
    {"02420", "interMedia memóriahasználat korlátozása"},
    {"02421", "interMedia átmeneti könyvtára"},
    {"02402", "Megadja, hogy egy alkalmazáspool több JDBC-felhasználót is támogat-e."},
    {"02423", "A Windows Media Player programhoz használatos egyéni CLASS ID elemet ad meg."},
    {"02424", "A Quicktime Player programhoz használatos egyéni CLASS ID elemet ad meg."},
    {"02425", "A Realmedia Player programhoz használatos egyéni CLASS ID elemet ad meg."},
    {"02426", "A Windows Media Player programhoz használatos egyéni CODE BASE elemet ad meg."},
    {"02427", "A Quicktime Player programhoz használatos egyéni CODE BASE elemet ad meg."},
    {"02428", "A Realmedia Player programhoz használatos egyéni CODE BASE elemet ad meg."},
    {"02429", "A Windows Media Player beágyazott bővítményeihez tartozó egyéni letöltési oldalt ad meg."},
    {"02430", "A Quicktime Media Player beágyazott bővítményeihez tartozó egyéni letöltési oldalt ad meg."},
    {"02431", "A Realmedia Player beágyazott bővítményeihez tartozó egyéni letöltési oldalt ad meg."},
    {"33025", "Az interMedia médiatovábbitási összetevőjéhez tartozó egyéni beolvasási útvonalat ad meg."},
    {"02432", "JAAS-hitelesítés, alapértelmezés szerint nincs hitelesítés (None beállítás). A következő értékek érvényesek: None/Test/Must."},
    {"02433", "LoginModule, alapértelmezés szerint JAZNUserManager"},
    {"02434", "Biztonsági jogosultságellenőrzés"},
    {"02435", "Hitelesített felhasználó principalneve"},
    {"33000", "A(z) {0} konfigurációs fájl nem található."},
    {"33001", "A(z) {0} konfigurációs fájl nem található az osztály-elérésiútban."},
    {"33002", "A kapcsolat neve hiányzik a környezetből."},
    {"33003", "A(z) {0} kapcsolat neve nincs megadva."},
    {"33004", "Hiba a konfigurációs fájl ellenőrzése során."},
    {"33005", "A(z) {0} konfiguráció nem található."},
    {"33006", "A(z) {0} adatforrás nem támogatott."},
    {"33007", "A(z) {0} adatforrás nem található."},
    {"33008", "Az alkalmazás környezete nem található."},
    {"33020", "Hiba történt a pontos idő beolvasásakor."},
    {"33021", "Nem sikerült a(z) {0} felhasználó hitelesítése."},
    {"12300", "Nem sikerült a(z) {0} rendszertulajdonságot {1} értékre állítani."}
  };
}
