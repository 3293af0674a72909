/*
 * Supplies Slovak text for a set of message keys as a fixed table of key and text pairs, which the
 * inherited bundle machinery reads through getContents. The data lives in one static
 * two-dimensional array, and the single method returns that array unchanged. No state is kept
 * beyond the array, and it has no setup step or call order: the array is filled once, when the
 * class is initialized, before any instance can call getContents. The keys are five-digit strings
 * grouped by leading digits, such as 01xxx for names of object kinds and operations, 25xxx to
 * 29xxx for error texts, and 50xxx and 55xxx for parse and variant errors.
 */
package oracle.jbo;

/**
 * Holds only data; it adds one override to CSMessageBundle and no fields that change after class
 * initialization. A new locale's table goes in a sibling class that overrides getContents the same
 * way. Keeping the key set aligned with the other locale tables lets a given key produce text in
 * any of them. Any formatting or fallback rules come from the superclass, not from this class.
 */
public class CSMessageBundle_sk extends CSMessageBundle {
  /**
   * Returns the whole table in one call instead of answering single keys. Lookup by key is left to
   * whatever reads the rows, so this method does no searching or filtering. It never returns null,
   * because the field is final and assigned at class initialization.
   */
  public Object[][] getContents() {
    // Returns the static array itself rather than a copy, so every instance and every call gets
    // the same array reference. A change made through that reference, to a row or to an element,
    // would be seen by all later callers in the same class loader.
    return sMessageStrings;
  }

  /**
   * Each inner array has exactly two elements: the key as a String, then the Slovak text. Keys
   * keep their leading zeros, so "01001" must stay a string; as the int 1001 it would no longer
   * match. The rows are not in numeric order (25053 comes before 25008, and 27021 after 27027), so
   * finding a key means matching it, not relying on its position. Several texts use indexed
   * placeholders that are filled from arguments, for example {0}, {1} and {2} in 25006 or {1}
   * alone in 27101. The whole array is built when the class is first initialized, even though
   * getContents appears above it in the source.
   */
  private static final Object[][] sMessageStrings = new Object[][]{
    { "01001", "Definícia pre ApplicationModule" }
    , { "01011", "Definícia pohľadu" }
    , { "01012", "Definícia prepojenia pohľadu" }
    , { "01021", "Definícia entity" }
    , { "01022", "Definícia pričlenenia entity" }
    , { "01031", "Definícia atribútu" }
    , { "01041", "Definícia domény" }
    , { "01051", "Definícia balíka" }
    , { "01101", "ApplicationModule" }
    , { "01111", "Objekt pohľadu" }
    , { "01112", "Množina riadkov pohľadu" }
    , { "01113", "Iterátor množín riadkov pohľadu" }
    , { "01114", "Riadok pohľadu" }
    , { "01115", "Prepojenie pohľadu" }
    , { "01121", "Objekt entity" }
    , { "01122", "Množina riadkov entity" }
    , { "01123", "Iterátor množín riadkov entity" }
    , { "01124", "Riadok entity" }
    , { "01125", "Pričlenenie entity" }
    , { "01126", "Použitie entity" }
    , { "01131", "Atribút" }
    , { "01141", "Doména" }
    , { "01151", "Balík" }
    , { "01161", "Typ validátora" }
    , { "01221", "Vložiť" }
    , { "01222", "Aktualizovať" }
    , { "01223", "Odstrániť" }
    , { "01224", "Vykonať rollback" }
    , { "01225", "Potvrdiť" }
    , { "01226", "Bod návratu" }
    , { "01227", "Rollback po bod návratu" }
    , { "01228", "Uvoľniť bod návratu" }
    , { "01229", "Aktualizácia BatchMode" }
    , { "25000", "Neznámy typ SQL: {0}" }
    , { "25001", "Názov {1} typu objektu {0} už existuje" }
    , { "25002", "Definícia {1} typu {0} nenájdená" }
    , { "25003", "Objekt {1} typu {0} nenájdený" }
    , { "25004", "Názov definície {1} pre typ {0} je neplatný" }
    , { "25005", "Názov objektu {1} pre typ {0} je neplatný" }
    , { "25006", "Neplatná hodnota parametra {2} pre {1} odovzdaná metóde {0}. Vysvetlenie: {3}" }
    , { "25007", "Nemožno znovunastaviť príznak overovania pre predvolený iterátor." }
    , { "25053", "Nemožno navigovať s neaktualizovanými riadkami v RangePaging RowSet." }
    , { "25054", "Nemožno lokalizovať zadané id zásobníka snímok: {0}" }
    , { "25055", "Nemožno odstrániť referencovanú snímku: {0}" }
    , { "25056", "" }
    , { "25058", "" }
    , { "25060", "" }	
    , { "25008", "Objekt {0} je referencovaný zo strany {1}. Nemožno ho odstrániť" }
    , { "25009", "Nemožno vytvoriť objekt typu {0} s hodnotou {1}" }
    , { "25010", "Zlyhanie overenia pri vytváraní {0}" }
    , { "25011", "Množina riadkov {0} je typu \"forward only\"." }
    , { "25012", "Objekt pohľadu {0} nemá entitu {1} ako svoj primárny základ." }
    , { "27022", "Zlyhanie pri zavedení hodnoty pri indexe {0} s java objektom typu {1} v dôsledku {2}." }
    , { "27023", "Nepodarilo sa overiť všetky riadky v transakcii." }
    , { "27024", "Nepodarilo sa overiť riadok s kľúčom {1} typu {0}" }
    , { "27025", "Nepodarilo sa overiť atribút {2} s hodnotou {3}" }
    , { "27027", "Chýbajú povinné atribúty pre riadok s kľúčom {1} typu {0}" }
    , { "27021", "Zlyhanie pri zavedení hodnoty CustomDatum pri indexe {0} s java objektom typu {1} v dôsledku {2}." }
    , { "25013", "Priveľa objektov vyhovuje primárnemu kľúču {0}." }
    , { "25014", "Iný používateľ zmenil riadok s primárnym kľúčom {0}." }
    , { "25015", "Pokus o vykonanie dopytu alebo prístup k riadku z uzavretej kolekcie dopytu {0}" }
    , { "25016", "Objekt pohľadu {0} je len na čítanie." }
    , { "25017", "Chyba počas vytvárania nového riadka entity pre {0}." }
    , { "25018", "Chyba počas vytvárania nového riadka pohľadu pre {0}." }
    , { "25019", "Riadok entity kľúča {1} sa nenašiel v {0}." }
    , { "25020", "Riadok pohľadu kľúča {1} sa nenašiel v {0}." }
    , { "25021", "Nemožno vytvoriť objekt typu {0}" }
    , { "25028", "Chyba vytvárania {0}: {1}" }
    , { "25029", "Trieda dát (doména?) {0} nenájdená" }
    , { "25022", "Prepojenie pohľadu {0} už existuje medzi zdrojovým objektom pohľadu {1} a cieľovým objektom pohľadu {2}" }
    , { "25023", "Chyba počas vykonávania operácie {0} na hodnote domény {1} triedy {2}." }
    , { "25024", "Vyvolaná zastaraná metóda {0}" }
    , { "25025", "Množina riadkov so značkou XML {0} zlyhala." }
    , { "25026", "Riadok {1} so značkou XML {0} zlyhal." }
    , { "25027", "Atribút {1} pri indexe {2} so značkou XML {0} zlyhal." }
    , { "27125", "Nemožno nájsť položky mapy vyhovujúceho typu v dynamickom dopyte objektu pohľadu" }
    , { "25030", "Nepodarilo sa nájsť alebo invalidovať vlastniacu entitu." }
    , { "25031", "V riadku pohľadu pre objekt pohľadu {0} chýba riadok entity pre {1}." }
    , { "25032", "Pasivácia na {1} zlyhala." }
    , { "25033", "Aktivácia stavu z {1} pri id {0} zlyhala." }
    , { "25044", "Aktivuje sa stav z predchádzajúcej verzie definície aplikácie." }
    , { "25052", "ViewObject {0} bez kľúčových atribútov nemožno aktivovať!"}
    , { "25045", "Pokus o synchronizáciu iterátora implicitne zisteného z iterátora množín riadkov {0}." }
    , { "25046", "Požadovaný riadok nie je k dispozícii v iterátore množín riadkov {0}." }
    , { "25047", "Pokus o volanie na server zistený pre modul aplikácie {0}." }
    , { "25048", "Operácia {0} je neplatná pre objekt pohľadu pracovnej množiny." }
    , { "25034", "Riadok rukoväte {1} sa nenachádza v RowSet {0}." }
    , { "25051", "Riadok rozsahového indexu {1} sa nenachádza v iterátore RowSetIterator {0}." }
    , { "25035", "Bolo zadané neplatné uloženie pasivácie aplikačných modulov" }
    , { "25036", "Neplatná operácia objektu vyvolaná na type {0} s názvom {1}" }
    , { "25037", "V podradenej množine riadkov {0} chýba iterátor nadradenej množiny riadkov pre prepojenie pohľadu {1}, nadradený objekt pohľadu {2}" }
    , { "25038", "Neplatná hodnota parametra {2} pre {1} odovzdaná metóde {0}" }
    , { "25039", "Žiadny aktuálny riadok v iterátore množín riadkov {0}" }
    , { "25040", "Riadok by mal byť zamknutý skôr, ako sa získa výstupný tok z atribútu." }
    , { "25041", "TypeMapEntries nie sú schopné konvertovať dáta z {1} na {0}, opId {2}." }
    , { "25042", "Riadok rukoväte prijímača aktualizácie transakcií {0} sa nenašiel v zozname." }
    , { "25043", "Cudzí kľúč {0} indexu {1} (v poli kľúč - hodnota) odovzdaný pre findByKey pre objekt zobrazenia {2}." }
    , { "25221", "Metóda {0} nie je podporovaná" }
    , { "25049", "Entitu {0} nemožno nastaviť na dávkový režim, pretože jeden kľúčový atribút je označený ako Refresh-On-Insert alebo Refresh-on-Update." }
    , { "25050", "Operácia aktualizácií v dávkovom režime zlyhala. Zoznam zlyhaní pozrite v podrobnostiach výnimky." }
    , { "25301", "Aplikačný modul {0} nie je hlavným aplikačným modulom, ale nemá žiadny nadradený modul" }
    , { "25302", "Objekt komponentu {0} nemá nadradený objekt" }
    , { "25303", "Nemožno vymazať cache entity {0}, pretože má upravené riadky" }
    , { "26000", "Počas zavádzania prispôsobení sa vyskytla generická výnimka." }
    , { "26001", "XML súbor nenájdený pre kontajner {0}" }
    , { "26002", "Chyba počas syntaktickej analýzy XML súboru \"{0}\"." }
    , { "26003", "Nezhoda v indexoch atribútov deklarovaných v jave oproti indexom v definícii pre entitu {0}." }
    , { "26004", "Našla sa rekurzívna definícia základu počas pokusu o nastavenie definície základu {0} na {1}" }
    , { "26005", "FetchMode musí byť buď FETCH_AS_NEEDED, FETCH_ALL alebo FETCH_DEFAULT." }
    , { "26006", "FetchSize musí byť kladné celé číslo." }
    , { "26007", "MaxFetchSize by malo byť MAX_FETCH_UNLIMITED, MAX_FETCH_DEFAULT alebo celé číslo." }
    , { "26008", "Nemožno rozpoznať referenciu na \"{0}\". " }
    , { "26009", "Neplatný serializovaný súbor \"{0}\". Hlavný objekt nie je objektom JBO." }
    , { "26010", "Neplatný názov atribútu entity \"{1}\" zadaný pre atribút pohľadu \"{0}\"" }
    , { "26011", "SQLType nezadaný pre atribút pohľadu \"{0}\"" }
    , { "26012", "Neplatná definícia prepojenia pohľadu \"{0}\". Prepojenie pohľadu musí mať dva ViewLinkDefEnds." }
    , { "26015", "Objekt pohľadu {0} nezahŕňa stĺpec diskriminátora {2} základu entity {1}." }
    , { "25305", "Neznáme kódovanie súboru {0}" }
    , { "25306", "Atribút z času programovania {0} typu {1} nebolo možné perzistovať" }
    , { "25307", "XML súbor nie je otvorený" }
    , { "25308", "Primárny kľúč existujúceho entity bean nemôže byť modifikovaný pre fasádu entity {0}." }
    , { "25309", "Primárny kľúč entity bean nemôže byť nezadaný pre fasádu entity {0}." }
    , { "26028", "Objekt pohľadu {0} nezahŕňa atribút primárneho kľúča {2} základu entity {1}." }
    , { "26030", "Nepodarilo sa zamknúť záznam. Iný používateľ drží zámok." }
    , { "26031", "Koniec asociácie {0} pre asociáciu {1} neplatný pre základ entity {2} v objekte pohľadu {3}." }
    , { "26035", "V sekundárnom použití entity {0} chýbajú časti popisu asociácie." }
    , { "26037", "" }
    , { "26038", "" }	
    , { "26032", "Operácia {0} je neplatná pre ViewCriteria alebo ViewCriteriaRow." }
    , { "26040", "Nepodarilo sa aktualizovať entitu {1} do databázy počas \"{0}\": Príkaz SQL \"{2}\"." }
    , { "26041", "Nepodarilo sa aktualizovať dáta do databázy počas \"{0}\": Príkaz SQL \"{1}\"." }
    , { "26042", "Nepodarilo sa generovať REF a OID na entitu {0}." }
    , { "26043", "REF a OID nie sú podporované týmto produktom SQLBuilder pre entitu {0}." }
    , { "26044", "Chyba počas získavania odhadnutého počtu riadkov pre objekt pohľadu {0}, príkaz {1}." }
    , { "26045", "Nepodarilo sa generovať REF na báze PK na entitu {0}." }
    , { "26046", "REF na báze PK nie je podporovaná týmto produktom SQLBuilder pre entitu {0}." }
    , { "26060", "Chyba počas registrácie ovládača JDBC." }
    , { "26061", "Chyba pri otváraní spojenia JDBC." }
    , { "26062", "Chyba pri zatváraní spojenia JDBC." }
    , { "26064", "Chyba pri zatváraní príkazu JDBC." }
    , { "26065", "Chyba počas potvrdzovania." }
    , { "26066", "Chyba počas vykonávania rollbacku." }
    , { "26070", "Vyvolanie definície stĺpca z JDBC zlyhalo pre objekt pohľadu {0}." }
    , { "26080", "Chyba počas výberu entity pre {0}" }
    , { "26081", "Chyba počas získavania dáta pre atribút {1} v {0}" }
    , { "26067", "Nepodarilo sa pridať pripojenie JDBC do spoločnej oblasti pripojení. Spoločná oblasť pripojení je plná." }
    , { "26068", "Nepodarilo sa vrátiť pripojenie JDBC do spoločnej oblasti pripojení. Pripojenie nepatrí do spoločnej oblasti pripojení." }
    , { "26069", "Časový limit požiadavky klienta uplynul počas čakania na vrátenie spojenia do spoločnej oblasti pripojení." }
    , { "26100", "Po uskutočnení potvrdenia sa vyskytla chyba." }
    , { "26101", "Po uskutočnení aktualizácie sa vyskytla chyba." }
    , { "26102", "Po uskutočnení rollbacku sa vyskytla chyba." }

    , { "25200", "Aplikačný modul nie je pripojený k databáze" }
    , { "25201", "Už je pripojené k databáze." }
    , { "25222", "Nemožno vytvoriť aplikačný modul." }
    , { "25223", "Nemožno vytvoriť viacero hlavných aplikačných modulov." }
    , { "25224", "Nebolo možné odpojiť a zachovať stav aplikačného modulu, pretože existuje stav databázy pre aktuálne pripojenie." }
    , { "25226", "Definícia aplikačného modulu {0} obsahuje rekurzívnu referenciu AM." }
    , { "25227", "Našli sa rekurzívne prepojenia pohľadu. Reťazec nadradený-podradený: {0}." }
    , { "26013", "Počas vyhľadávania objektu \"{0}\" sa vyskytla výnimka pomenovávania. " }
    , { "26014", "Počas viazania objektu \"{0}\" sa vyskytla výnimka pomenovávania. " }
    , { "26016", "Nemožno nastaviť používateľský dopyt na pohľad \"{0}\", pretože ide o miesto určenia v prepojení pohľadu" }
    , { "26017", "Neplatná definícia EntityAssociation \"{0}\". EntityAssociation musí mať atribút." }
    , { "26018", "Nemožno vložiť nový riadok bez nastaveného atribútu v entite {0}" }
    , { "25061", "" }	
    , { "26019", "Pokus o odstránenie nadradenej entity bez odstránenia všetkých podradených entít" }
    , { "26020", "Pokus o vloženie riadka bez zhodného základu EO" }
    , { "26021", "NullPointerException počas syntaktickej analýzy súboru XML \"{0}\". Možno chýba súbor DTD?" }
    , { "26022", "Nepodarilo sa nájsť a zaviesť vlastnú triedu {0}" }
    , { "26023", "Vlastná trieda {0} nie je priraditeľná k {1}" }
    , { "26029", "Nepodarilo sa nájsť a zaviesť triedu mapy typu {0}" }
    , { "26024", "Počas vytvárania InitialContext sa vyskytla chyba" }
    , { "26025", "Počas pokusu o získanie systémových vlastností sa vyskytla chyba" }
    , { "26026", "Počas zavádzania vlastností zo súboru vlastností {0} sa vyskytla chyba" }
    , { "27001", "Atribút pričlenenia {2} zahrnutý v {0} {1} nie je aktualizovateľný" }
    , { "27002", "Overenie entity s kľúčom {1} zlyhalo v objekte entity {0}" }
    , { "27003", "Overenie riadkov v objekte pohľadu {0} zlyhalo" }
    , { "27004", "Nastavenie atribútu pre {2} v entite {1} zlyhalo" }
    , { "27005", "Overenie riadkov v aplikačnom module {0} zlyhalo" }
    , { "27006", "Overenie zlyhalo, pretože atribút {2} sa nenachádza v {0} {1}" }
    , { "27007", "Overenie riadka pohľadu v objekte pohľadu {0} zlyhalo" }
    , { "27008", "Nastavenie atribútu pre {2} v objekte pohľadu {1} zlyhalo" }
    , { "27009", "Dávkové nastavenie atribútov v objekte pohľadu {1} zlyhalo" }
    , { "27010", "Nastavenie atribútu s hodnotou {3} pre {2} v {1} má neplatnú presnosť alebo počet desatinných miest" }
    , { "27011", "Nastavenie atribútu s hodnotou {3} pre {2} v {1} zlyhalo" }
    , { "27012", "Metóda overenia riadka {2} zlyhala pre riadok s kľúčom {1} v {0}" }
    , { "27013", "Metóda nastavenia atribútu {4} zlyhala pre atribút {2} v {1}" }
    , { "27014", "Atribút {2} v {1} je povinný" }
    , { "27015", "{0} obsahoval entity stále neplatné" }
    , { "27016", "Neplatný druh atribútu pre stĺpec {0}." }
    , { "27017", "Nepodarilo sa určiť primárny kľúč pre entitu {0}." }
    , { "27018", "Nastavenie atribútu s hodnotou {3} pre {2} v {1} zlyhalo v dôsledku typovej nezhody" }
    , { "27019", "Metódu získania pre atribút \"{2}\" v {1} nebolo možné rozpoznať." }
    , { "27020", "Metódu nastavenia pre atribút \"{2}\" v {1} nebolo možné rozpoznať." }
    , { "27026", "Metóda set spôsobila výnimku. Pozrite podrobnosti tejto výnimky." }
    , { "27101", "{1}" }
    , { "27102", "Pokus o prístup k mŕtvemu riadku pohľadu perzistentné id {0}" }
    , { "27120", "Chyba SQL počas vykonávania dopytu. Príkaz: {0}" }
    , { "27121", "Chyba SQL počas vykonávania príkazu. Príkaz: {0}" }
    , { "27122", "Chyba SQL počas prípravy príkazu. Príkaz: {0}" }
    , { "27123", "Chyba SQL počas prípravy príkazu volania. Príkaz: {0}" }
    , { "27124", "Chyba SQL počas vytvárania prázdneho príkazu" }

    , { "27200", "Zlyhanie JNDI. Nemožno vyhľadať {0} v kontexte {1}" }
    , { "27201", "Chyba pri pozastavovaní aktuálnej transakcie" }
    , { "27202", "Chyba pri obnovovaní aktuálnej transakcie" }
    , { "27203", "Nemožno použiť predvolené pripojenie pre perzistenciu s globálnymi transakciami." }
    , { "28000", "Trieda PersistManager {0} sa nenašla" }
    , { "28001", "Nie je možné pripojiť sa k databáze" }
    , { "28002", "Nepodarilo sa vytvoriť tabuľku riadenia perzistencie {0}" }
    , { "28003", "Nepodarilo sa odstrániť riadok v riadiacej tabuľke pre tabuľku {0}" }
    , { "28004", "Nepodarilo sa zamknúť riadok v riadiacej tabuľke pre tabuľku {0}" }
    , { "28005", "Nepodarilo sa aktualizovať riadok v riadiacej tabuľke pre tabuľku {0}" }
    , { "28006", "Nepodarilo sa vytvoriť tabuľku perzistencie {0}" }
    , { "28007", "Nepodarilo sa vykonať potvrdenie počas práce na tabuľke perzistencie {0}" }
    , { "28008", "Nemožno vytvoriť index {0} na tabuľku {1} pre perzistentnú kolekciu" }
    , { "28009", "Chyba počas získavania aktuálneho času z databázy" }
    , { "28010", "Chyba počas získavania nasledujúcej hodnoty sekvencie pre {0} z databázy" }
    , { "28011", "Chyba počas dopytu na nasledujúce id zo stĺpca {1} tabuľky {0}, id kolekcie {2}" }
    , { "28012", "Nie je možné pridať kľúčový stĺpec {0} do tabuľky {1}" }
    , { "28013", "Nie je možné vytvoriť kľúčovú informačnú tabuľku {0}" }
    , { "28020", "Chyba pasivácie na kolekcii {0}, id kolekcie {1}, perzistentné id {2}" }
    , { "28021", "Chyba aktivácie na kolekcii {0}, id kolekcie {1}, perzistentné id {2}" }

    , { "28030", "Nepodarilo sa vložiť riadok do tabuľky {0}, id kolekcie {1}, perzistentné id {2}" }
    , { "28031", "Nepodarilo sa aktualizovať riadok do tabuľky {0}, id kolekcie {1}, perzistentné id {2}" }
    , { "28032", "Nepodarilo sa odstrániť riadok z tabuľky {0}, id kolekcie {1}, perzistentné id {2}" }
    , { "28033", "Nepodarilo sa vyvolať riadok z tabuľky {0}, id kolekcie {1}, perzistentné id {2}" }
    , { "28034", "Vyvolanie podľa id nie je podporované pre kolekciu {0}, id kolekcie {1}. Zavolajte enableAccessById()" }
    , { "28035", "Perzistentné id {1} je neplatné pre kolekciu {0}, id kolekcie {1}. Malo by byť > 0" }
    , { "28036", "Objekt s id {2} je už aktívny vo svojom nadradenom objekte {3} v perzistentnej kolekcii {0}, id kolekcie {1}" }
    , { "28037", "Objekt s id {2} nenájdený vo svojom nadradenom objekte {3} v perzistentnej kolekcii {0}, id kolekcie {1}" }
    , { "28038", "Nepodarilo sa odstrániť všetky riadky s id {1} z tabuľky {0}" }
    , { "28039", "Hlavný uzol pre kolekciu {0} je neplatný, id kolekcie {1}, perzistentné id {2}" }
    , { "28040", "Nemožno vyvolať id riadkov, ktorých kľúčové id je {1} a haš je {2} z tabuľky {0}" }
    , { "28041", "Aktualizácia našla viacero riadkov alebo žiadny vyhovujúci riadok. Tabuľka perzistencie {0}, ID kolekcie {1}, perzistentné ID {2}" }
    , { "28100", "Spoločná oblasť prostriedkov {0} zlyhala pri vytvorení inštancie spoločného prostriedku." }
    , { "28101", "Aplikácia sa pokúsila o nastavenie spoločného prostriedku, ktorý sa pravdepodobne práve používa, na stav \"dostupný\"." }
    , { "28102", "Časový limit požiadavky uplynul počas čakania na vrátenie prostriedku do spoločnej oblasti prostriedkov {0}." }
    , { "28103", "Bola zadaná operácia spoločnej oblasti pre spoločný prostriedok, ktorý nepatrí do spoločnej oblasti." }
    , { "28200", "Dosiahol sa prah overenia. V cache sú stále neplatné entity" }
    , { "28201", "Dosiahol sa prah aktualizácie. Niektoré entity možno ešte nie sú aktualizované." }
    , { "28202", "Entity invalidované v beforeCommit(). Treba ich znovu overiť a aktualizovať." }
    , { "29000", "{1}" }
    , { "29001", "Typová nezhoda. Očakávalo sa {0}. V skutočnosti {0}" }
    , { "29002", "Operácia {0} nepodporovaná pre platformu {1}" }
    , { "29003", "Chyba radenia. Objekt {0} neexistuje" }
    , { "50001", "Nesprávne uzavretý reťazec pri indexe {0}" }
    , { "50002", "Nesprávne uzavretý identifikátor pri indexe {0}" }
    , { "50003", "Priveľa pravých zátvoriek" }
    , { "50004", "Priveľa ľavých zátvoriek" }
    , { "55001", "Pokus o nastavenie hodnoty {1} na hodnotu {0}." }
    , { "55002", "Neplatný typ variantu: {0}" }
    , { "55003", "Neplatný názov variantu: {0}" }

    , { "01308", "." }

    // validator example names & descriptions
    , { "01301", "Overuje, či hodnota atribútu leží v rámci daných minimálnych a maximálnych hodnôt" }

    , { "01302", "Overuje, či je hodnota atribútu porovnateľná s daným komparátorom" }

    , { "01303", "Overuje, či je hodnota atribútu jednou z hodnôt v zozname" }

    , { "01304", "Overuje atribút vyvolaním danej metódy z obsahujúcej entity" }

    , { "01305", "Príklad validátora poskytovaný s JBO." }

    , { "01306", "Overuje, či hodnota atribútu vyhovuje vlastnostiam presnosti a počtu desatinných miest." }

    , { "01307", "Overuje povinné vlastnosti atribútu pre všetky atribúty entity." }

    , { "01309", "Dátový zdroj" }
    , { "01310", "Správca transakcií" }
    
    // Monitor statistics names & descriptions
    , { "10000", "Počet vytvorení spoločných prostriedkov" }
    , { "10001", "Počet odstránení spoločných prostriedkov" }
    , { "10002", "Počet odregistrovaní zo spoločnej oblasti prostriedkov" }
    , { "10003", "Počet zaregistrovaní do spoločnej oblasti prostriedkov" }
    , { "10004", "Celkový počet prostriedkov v spoločnej oblasti" }
    , { "10005", "Maximálny počet prostriedkov v spoločnej oblasti" }
    , { "10006", "Priemerný počet prostriedkov v spoločnej oblasti" }
    , { "10007", "Celkový počet dostupných prostriedkov v spoločnej oblasti" }
    , { "10008", "Priemerný počet dostupných prostriedkov v spoločnej oblasti" }
    , { "10009", "Priemerný počet nedostupných prostriedkov v spoločnej oblasti" }
    , { "10010", "Počet prostriedkov nepoužívaných >{0} min" }
    , { "10011", "Počet prostriedkov používaných počas posledných {0} min" }
    , { "10012", "Štatistika celej existencie prostriedku" }
    , { "10013", "Štatistika využitia spoločnej oblasti prostriedkov" }
    , { "10014", "Štatistika prostriedkov" }
    , { "10015", "Štatistika veku prostriedku" }
    , { "10016", "Počet zlyhaní odregistrovania prostriedkov" }

	, { "26033", "Nemožno nájsť aplikačný dátový model s názvom {0}" }
    ,	{ "26034", "Nemožno nájsť konfiguráciu s názvom {0}" }
	
  };
}
