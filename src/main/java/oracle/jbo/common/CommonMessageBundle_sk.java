/*
 * Supplies Slovak texts for the common message codes by handing back one fixed table of code and
 * text pairs. The table is built once when the class is initialized and lives in a single private
 * static field, and the one overridden accessor returns it on every call. The codes are five-digit
 * strings. Most describe configuration settings, and a smaller group describes lookup and setup
 * failures. Several texts use numbered placeholders such as {0} and {1} in java.text.MessageFormat
 * syntax, so whoever formats them must supply that many arguments.
 */
package oracle.jbo.common;

/**
 * Adds no state of its own beyond the table below. It overrides only getContents, so every other
 * behaviour comes from CommonMessageBundle. The _sk suffix follows the java.util.ResourceBundle
 * naming rule for a locale variant of a base bundle, which is how a Slovak lookup would pick this
 * class over its parent.
 */
public class CommonMessageBundle_sk extends CommonMessageBundle
{
  /**
   * Returns the whole pair table in a single call and does no filtering, sorting or formatting on
   * the way. It cannot be null here, because the field is static final and assigned by its
   * initializer during class initialization, before any instance method can run.
   */
  public Object[][] getContents()
  {
    // Hands out the shared static array itself rather than a copy, so every caller and every
    // instance sees the same outer and inner arrays. Changing an element through the returned
    // reference would change the texts seen by all later callers in the same class loader.
    return sMessageStrings;
  }
  /**
   * Each inner array holds exactly two elements: a code string first, then its Slovak text. The
   * field is declared after getContents, but that order does not matter: static initializers run
   * when the class is initialized, so the table is filled before any instance exists. The rows are
   * not in numeric order. For example, 02403 comes right after 02304, 02334 comes after 02400, and
   * 33025 sits among the 024xx codes. Code that reads the table must therefore match rows by key
   * and never assume sorting. Keys are not repeated, so one code yields one text. A few codes map
   * to an empty text, which is returned like any other entry.
   */
  private static final Object[][]
    sMessageStrings = {
                              {
                              "02300",
                              "Platforma nasadenia",
                              },
                              {
                              "02301",
                              "Režim pripojenia použitý pre Visigenic ORB (1|2|3|4)",
                              },
                              {
                              "02302",
                              "Názov hostiteľského počítača",
                              },
                              {
                              "02303",
                              "Port pripojenia",
                              },
                              {
                              "02304",
                              "Cesta aplikácie",
                              },
                              {
                              "02403",
                              "Názov Jndi na vyhľadanie domovského adresára modulu aplikácie",
                              },
                              {
                              "02305",
                              "Použiť perzistentnú kolekciu pre pretečenie riadka pohľadu?",
                              },
                              {
                              "02306",
                              "Maximálny počet riadkov v uzle perzistentnej kolekcie",
                              },
                              {
                              "02307",
                              "Maximálny počet aktívnych uzlov (v pamäti) v perzistentnej kolekcii",
                              },
                              {
                              "02308",
                              "Správca perzistentnej kolekcie",
                              },
                              {
                              "02309",
                              "Trieda factory správcu reťazcov",
                              },
                              {
                              "02310",
                              "Trieda riadiča objektov",
                              },
                              {
                              "02311",
                              "Názov tabuľky perzistentných transakcií",
                              },
                              {
                              "02312",
                              "Názov sekvencie perzistentných transakcií",
                              },
                              {
                              "02313",
                              "Názov riadiacej tabuľky perzistentnej kolekcie",
                              },
                              {
                              "02320",
                              "Názov balíka, ktorý sa má zaviesť dynamicky (žiadna predvolená hodnota)",
                              },
                              {
                              "02321",
                              "Trieda factory kontextu systému MetaObjectManager",
                              },
                              {
                              "02322",
                              "Názov triedy pre factory počiatočného kontextu servera BC4J",
                              },
                              {
                              "02323",
                              "Počiatočný kontext XML systému MetaObjectManager",
                              },
                              {
                              "02324",
                              "",
                              },
                              {
                              "02325",
                              "",
                              },
                              {
                              "02326",
                              "",
                              },
                              {
                              "02330",
                              "Pomalé zavádzanie metaobjektov (true|false)",
                              },
                              {
                              "02331",
                              "Implementácia systému SQLBuilder",
                              },
                              {
                              "02332",
                              "Implementácia systému TypeMap",
                              },
                              {
                              "02333",
                              "Názov triedy implementujúcej ovládač jdbc",
                              },
                              {
                              "02335",
                              "Koncová klauzula príkazu SQL na zamknutie (napr. FOR UPDATE)",
                              },
                              {
                              "02340",
                              "Predvolený jazyk relácie BC4J - súčasť lokálneho nastavenia",
                              },
                              {
                              "02341",
                              "Predvolená krajina relácie BC4J - súčasť lokálneho nastavenia",
                              },
                              {
                              "02342",
                              "Riadiť správanie pri vyvolaní objektov pohľadu (\" + PropertyConstants.ENV_FETCH_AS_NEEDED + \"|\" + PropertyConstants.ENV_FETCH_ALL + \")",
                              },
                              {
                              "02343",
                              "Používať rukoväte zdieľaných dát pre spoločné metadáta (true|false)",
                              },
                              {
                              "02344",
                              "Názov rukoväte zdieľaných dát pre spoločné metadáta",
                              },
                              {
                              "02345",
                              "Globálny substitučný zoznam",
                              },
                              {
                              "02346",
                              "Projekt, ktorý sa má použiť na globálnu substitúciu",
                              },
                              {
                              "02347",
                              "Maximálny počet kurzorov, ktorý má relácia používať",
                              },
                              {
                              "02348",
                              "Určuje, či by malo dôjsť k prepnutiu na zálohu pri zaregistrovaní do spoločnej oblasti modulu aplikácie",
                              },
                              {
                              "02349",
                              "Maximálna veľkosť spoločnej oblasti pripojení JDBC",
                              },
                              {
                              "02350",
                              "Počiatočná veľkosť spoločnej oblasti pripojení JDBC",
                              },
                              {
                              "02351",
                              "Udržiavajú sa príčlenenia množiny riadkov entity konzistentné?",
                              },
                              {
                              "02352",
                              "Ktorá implementácia správcu spoločnej oblasti pripojení sa má použiť",
                              },
                              {
                              "02353",
                              "Trasovať všetku aktivitu JDBC s riadkami označenými '\" + PropertyConstants.JDBC_MARKER + \"'",
                              },
                              {
                              "02354",
                              "Definovať dĺžku stĺpca pre všetky stĺpce JDBC CHAR alebo VARCHAR2",
                              },
                              {
                              "02355",
                              "Deklarovať adresár, v ktorom sa majú vytvárať dočasné súbory.",
                              },
                              {
                              "02356",
                              "Deklaruje reťazec jdbc-connect na použitie pri uchovávaní stavu AM, VO spill-to-disk atď.",
                              },
                              {
                              "02357",
                              "Typ implementácie diagnostiky, ktorá sa má používať",
                              },
                              {
                              "02358",
                              "Predpona pridávaná k riadkom DebugDiagnostic",
                              },
                              {
                              "02359",
                              "Zobraziť informácie časovania medzi volaniami ladenia",
                              },
                              {
                              "02360",
                              "Zobraziť názov funkcie v diagnostike (drahé)",
                              },
                              {
                              "02361",
                              "Zobraziť skutočnú úroveň trasovania diagnostického hlásenia (zriedka používané)",
                              },
                              {
                              "02362",
                              "Zvýšiť počítadlo o jeden a zobraziť ho na začiatku každého diagnostického riadka",
                              },
                              {
                              "02363",
                              "Zobraziť len diagnostické hlásenia s úrovňou trasovania menšou alebo rovnajúcou sa tomuto prahu",
                              },
                              {
                              "02364",
                              "Prepnúť príslušný ovládač JDBC do režimu oznamov",
                              },
                              {
                              "02400",
                              "Predvolený režim zamykania pre modul aplikácie {pessimistic|optimistic}",
                              },
                              {
                              "02334",
                              "Reťazec dopytu SQL na systémový čas databázy",
                              },
                              {
                              "02365",
                              "Režim uvoľňovania pre združovanie modulov aplikácií (Stateless|Stateful|Reserved)",
                              },
                              {
                              "02366",
                              "JNDI: Identita principála (napr. používateľa) pre autentifikačnú schému",
                              },
                              {
                              "02367",
                              "JNDI: Doklady principála pre autentifikačnú schému",
                              },
                              {
                              "02368",
                              "Prahová veľkosť spoločnej oblasti aplikačných modulov, pri ktorej by sa referencované aplikačné moduly mali recyklovať",
                              },
                              {
                              "02369",
                              "Čas, po ktorom časový limit transakcie bean relácie aplikačného modulu uplynie",
                              },
                              {
                              "02404",
                              "Uvoľniť a znovu získať pripojenie jdbc pri dokončení transakcie bean relácie appmdule",
                              },
                              {
                              "02405",
                              "Keď nie je pripojenie k databáze, použite 9.0.2 kompatibilný oracle.jbo.server.NullDbtransactionImpl",
                              },
                              {
                              "02406",
                              "Uložiť snímky počas životnosti transakcie",
                              },
                              {
                              "02407",
                              "",
                              },
                              {
                              "02408",
                              "",
                              },
                              {
                              "02409",
                              "",
                              },
                              {
                              "02410",
                              "",
                              },
                              {
                              "02411",
                              "",
                              },
                              {
                              "02370",
                              "Názov triedy relácie v strednej vrstve, ktorá implementuje rozhranie oracle.jbo.Session",
                              },
                              {
                              "02371",
                              "Trieda DatabaseTransactionFactory, ktorá sa má použiť na vytvorenie DatabaseTransaction",
                              },
                              {
                              "02372",
                              "Čas, počas ktorého by požiadavka mala čakať na uvoľnenie pripojenia JDBC do spoločnej oblasti pripojení",
                              },
                              {
                              "02373",
                              "Typ uloženia, databázy alebo súboru, ktorý by sa mal použiť na pasiváciu aplikačného modulu",
                              },
                              {
                              "02374",
                              "Názov schémy, v ktorej sú nasadené runtime knižnice BC4J",
                              },
                              {
                              "02375",
                              "Pripojenie {0} sa nenašlo v XSQLConfig.xml",
                              },
                              {
                              "02376",
                              "Objekt pohľadu {0} nenájdený",
                              },
                              {
                              "02377",
                              "Treba zadať atribút {0}",
                              },
                              {
                              "02378",
                              "Treba zadať atribút {0} alebo {1}",
                              },
                              {
                              "02379",
                              "Maximálny vek cookie prehľadávača pre relácie aplikačných modulov v spoločnej oblasti",
                              },
                              {
                              "02380",
                              "Trieda implementácie vlastnej ApplicationPool",
                              },
                              {
                              "02381",
                              "Typ transakcie kontajnera EJB",
                              },
                              {
                              "02382",
                              "Určuje, či by spoločná oblasť aplikácií mala uvoľniť pripojenie aplikačného modulu pri zaregistrovaní",
                              },
                              {
                              "02383",
                              "Udržiavajú sa všetky prepojenia pohľadu konzistentné?",
                              },
                              {
                              "02385",
                              "Určuje režim overovania pre syntaktický analyzátor XML",
                              },
                              {
                              "02386",
                              "Určuje, či by sa mal znovunastaviť netransakčný stav aplikačného modulu pri nespravovanom zaregistrovaní",
                              },
                              {
                              "02387",
                              "Špecifikuje implementáciu vlastnej stratégie pripojenia",
                              },
                              {
                              "02388",
                              "Špecifikuje implementáciu vlastnej factory cookie relácie",
                              },
                              {
                              "02389",
                              "Maximálny počet inštancií aplikačných modulov v spoločnej oblasti",
                              },
                              {
                              "02390",
                              "Počiatočný počet inštancií aplikačných modulov v spoločnej oblasti",
                              },
                              {
                              "02391",
                              "Čas (ms), počas ktorého by monitor spoločnej oblasti aplikácií mal byť v stave pokoja medzi kontrolami spoločnej oblasti",
                              },
                              {
                              "02392",
                              "Minimálny počet dostupných aplikačných modulov, ktoré by mali byť referencované spoločnou oblasťou aplikácií",
                              },
                              {
                              "02393",
                              "Maximálny počet dostupných aplikačných modulov, ktoré by mali byť referencované spoločnou oblasťou aplikácií",
                              },
                              {
                              "02394",
                              "Maximálne množstvo času (ms), počas ktorého môže aplikačný modul ostať neaktívny, kým sa odstráni zo spoločnej oblasti",
                              },
                              {
                              "02436",
                              "Aktivovať vytváranie spoločných oblastí pre ApplicationModule",
                              },
                              {
                              "02395",
                              "Čas (ms), počas ktorého by monitor spoločnej oblasti pripojení mal byť v stave pokoja medzi kontrolami spoločnej oblasti",
                              },
                              {
                              "02396",
                              "Minimálny počet dostupných pripojení, ktoré by mali byť referencované spoločnou oblasťou pripojení",
                              },
                              {
                              "02397",
                              "Maximálny počet dostupných pripojení, ktoré by mali byť referencované spoločnou oblasťou pripojení",
                              },
                              {
                              "02398",
                              "Maximálne množstvo času (ms), počas ktorého môže pripojenie ostať neaktívne, kým sa odstráni zo spoločnej oblasti",
                              },
                              {
                              "02399",
                              "ClassName pre ViewCritieraAdapter",
                              },
                              {
                              "02401",
                              "Trasovať vkladanie počas pasivácie/aktivácie.",
                              },
                              {
                              "02420",
                              "Obmedziť používanie pamäte interMedia",
                              },
                              {
                              "02421",
                              "Dočasný adresár interMedia",
                              },
                              {
                              "02402",
                              "Deklaruje, že spoločná oblasť aplikácií môže podporovať viacerých používateľov JDBC",
                              },
                              {
                              "02423",
                              "Špecifikuje vlastný CLASS ID pre Windows Media Player",
                              },
                              {
                              "02424",
                              "Špecifikuje vlastný CLASS ID pre Quicktime Player",
                              },
                              {
                              "02425",
                              "Špecifikuje vlastný CLASS ID pre Realmedia Player",
                              },
                              {
                              "02426",
                              "Špecifikuje vlastný CODE BASE pre Windows Media Player",
                              },
                              {
                              "02427",
                              "Špecifikuje vlastný CODE BASE pre Quicktime Player",
                              },
                              {
                              "02428",
                              "Špecifikuje vlastný CODE BASE pre Realmedia Player",
                              },
                              {
                              "02429",
                              "Špecifikuje vlastnú stránku sťahovania vložených pluginov pre Windows Media Player",
                              },
                              {
                              "02430",
                              "Špecifikuje vlastnú stránku sťahovania vložených pluginov pre Quicktime Player",
                              },
                              {
                              "02431",
                              "Špecifikuje vlastnú stránku sťahovania vložených pluginov pre Realmedia Player",
                              },
                              {
                              "33025",
                              "Špecifikuje vlastnú cestu vyvolania pre doručovací komponent interMedia",
                              },
                              {
                              "02432",
                              "JAAS autentifikácia, predvolené nastavenie je žiadna autentifikácia (None). Platné hodnoty sú: None/Test/Must",
                              },
                              {
                              "02433",
                              "LoginModule, predvolené nastavenie je JAZNUserManager",
                              },
                              {
                              "02434",
                              "Bezpečnostná autorizačná kontrola",
                              },
                              {
                              "02435",
                              "Základné meno autentifikovaného používateľa",
                              },
                              {
                              "33000",
                              "Nemožno nájsť konfiguračný súbor {0}",
                              },
                              {
                              "33001",
                              "Nemožno nájsť konfiguračný súbor {0} v classpath",
                              },
                              {
                              "33002",
                              "V prostredí chýba názov pripojenia",
                              },
                              {
                              "33003",
                              "Názov pripojenia {0} nie je definovaný",
                              },
                              {
                              "33004",
                              "Chyba pri syntaktickej analýze konfiguračného súboru",
                              },
                              {
                              "33005",
                              "Konfigurácia {0} nenájdená",
                              },
                              {
                              "33006",
                              "Dátový zdroj {0} nie je podporovaný",
                              },
                              {
                              "33007",
                              "Nemožno vyhľadať dátový zdroj {0}",
                              },
                              {
                              "33008",
                              "Chyba pri hľadaní kontextu aplikácie",
                              },
                              {
                              "33020",
                              "Chyba pri získavaní aktuálneho času",
                              },
                              {
                              "33021",
                              "Autentifikácia používateľa {0} zlyhala",
                              },
                              {
                              "12300",
                              "Nemožno nastaviť systémovú vlastnosť {0} na {1}",
                              },
    
                            };
}
