/*
 * Supplies Hungarian texts for the framework's numbered messages as one static table of key and
 * text pairs, where each key is a five-digit code string. Its groups cover object type names,
 * transaction operation names, validator descriptions, resource pool statistic labels and error
 * messages. The only method hands that table to the resource bundle machinery, which looks up a
 * text by its code. No instance state exists: every instance shares the one table, which is built
 * once when the class initializes.
 */
package oracle.jbo;

public class CSMessageBundle_hu extends CSMessageBundle
{

  /**
   * Static table associating a message pair with each error message ID.
   **/
  static private final Object[][] sMessageStrings = { 

    // Objektum típusokat jelző üzenetek.

    {"01001","ApplicationModule definíció"},
    {"01011","Nézetdefiníció"},
    {"01012","Nézethivatkozás definíciója"},
    {"01021","Elemdefiníció"},
    {"01022","Elemtársítási definíció"},
    {"01031","Attribútum definíciója"},
    {"01041","Tartománydefiníció"},
    {"01051","Csomagdefiníció"},

    {"01101","ApplicationModule"},
    {"01111","Nézetobjektum"},
    {"01112","Nézet-sorkészlet"},
    {"01113","Nézet sorkészlet-iterátora"},
    {"01114","Nézetsor"},
    {"01115","Nézethivatkozás"},
    {"01121","Elemobjektum"},
    {"01122","Elemsor-készlet"},
    {"01123","Elemsor-készletiterátor"},
    {"01124","Elemsor"},
    {"01125","Elemtársítás"},
    {"01126","Entitás használata"},
    {"01131","Attribútum"},
    {"01141","Tartomány"},
    {"01151","Csomag"},
    {"01161","Érvényesítő típusa"},

    // Tranzakciós műveletek nevei.
    {"01221","Beszúrás"},
    {"01222","Módosítás"},
    {"01223","Törlés"},
    {"01224","Visszagörgetés"},
    {"01225","Jóváhagyás"},
    {"01226","Mentési pont"},
    {"01227","Visszagörgetés a mentési pontig"},
    {"01228","Mentési pont felszabadítása"},
    {"01229","Parancs módú Post művelet"},

    // Az ismeretlen SQL típus kivétele.
    {"25000","Ismeretlen SQL-típus: {0}"},

    {"25001","A(z) {0} objektumtípusú {1} név már létezik."},
    {"25002","A(z) {0} típusú {1} definíció nem található."},
    {"25003","A(z) {0} típusú {1} objektum nem található."},
    {"25004","A(z) {0} típusú {1} definíciónév \u00e9rvénytelen."},
    {"25005","A(z) {0} típusú {1} objektumnév \u00e9rvénytelen."},
    {"25006","A(z) {1} részére {2} érvénytelen paraméterérték átadásra került a(z) {0} metódushoz. Magyarázat: {3}"},
    {"25007","Nem változtatható alapértelmezett iterátorhoz tartozó \u00e9rvényesítési jelzés."},
    {"25053","A RangePaging sorkészletben található el nem küldött sorok miatt a navigálás nem lehetséges."},
    {"25054","Nem található a megadott köteghez tartozó frissítettmásolat-azonosító:  {0}"},
    {"25055","Nem távolítható el a hivatkozott frissített másolat:  {0}"},
    {"25056",""},
    {"25058",""},
    {"25060",""},
    // Az objektum eltávolítására vonatkozó kivételek.
    {"25008","A(z) {0} objektumra {1} hivatkozik. Nem lehet eltávolítani."},

    // Creation exceptions.
    {"25009","Nem lehet egy {0} típusú, {1} értékű objektumot létrehozni."},
    {"25010","Az érvényesítés sikertelen volt a következő létrehozása során:{0}"},
    {"25011","A(z) {0} RowSet csak továbbítható."},
    {"25012","A(z) {0} nézetobjektumnak a(z) {1} nem els\u0151dleges bázisa."},
      
    {"27022","{2} miatt sikertelen volt az érték betöltése a(z) {1} típusú java-objektummal rendelkező {0} indexnél."},
    {"27023","Nem sikerült a tranzakcióban szereplő összes sort érvényesíteni."},
    {"27024","Nem sikerült az egyik {1} kulcsú, {0} típusú sort érvényesíteni."}, 
    {"27025","A(z) {2} attribútumot nem sikerült érvényesíteni a(z) {3} értékkel."},
    {"27027","A(z) {0} típusú {1} kulccsal rendelkező sor egyes kötelező attribútumai hiányoznak."},
    {"27021","{2} miatt sikertelen volt a CustomDatum érték betöltése a(z) {1} típusú java-objektummal rendelkező {0} indexnél."},
    {"25013","Túl sok objektum egyezik a(z) {0} els\u0151dleges kulccsal."},
    {"25014","Egy másik felhasználó megváltoztatta a sort a(z) {0} els\u0151dleges kulccsal."},
    {"25015","A(z) {0} zárt lekérdezésgy\u0171jtemény egy sorára hivatkozó lekérdezés futtatása"},
    {"25016","A(z) {0} nézetobjektum csak olvasható."},
    {"25017","Hiba új elemsor létrehozása során a(z) {0} részére."},
    {"25018","Hiba új nézetsor létrehozása során a(z) {0} részére."},
    {"25019","A(z) {1} kulcs elemsora nem található a(z) {0} helyen."},
    {"25020","A(z) {1} kulcs nézetsora nem található a(z) {0} helyen."},
    {"25021","Nem lehet egy {0} típusú objektumot létrehozni."},
    {"25028","{0} Hiba a létrehozás során: {1}"},
    {"25029","A(z) {0} adatosztály (tartomány?) nem található."},
    {"25022","Már létezik {0} nézetcsatolás a(z) {1} forrás-nézetobjektum és a(z) {2} cél-nézetobjektum között."},
    {"25023","Hiba a(z) {2} osztály {1} tartományértékén végrehajtott {0} művelet végrehajtása során."},
    {"25024","Elavult metódus: {0} meghívva."},
    {"25025","RowSet a következő XML-paranccsal hibás: {0}."},
    {"25026","A(z) {1} sor a(z) {0} XML-paranccsal hibás."},
    {"25027","A(z) {1} attribútum a(z) {2} indexnél a(z) {0} XML-paranccsal sikertelen volt."},  

    {"27125","Nem található minden oszlophoz megfelelő típustérkép-bejegyzés egy ViewObject-lekérdezésben."},
    
    {"25030","A befoglaló elem keresése vagy érvénytelenítése sikertelen volt."},  
    {"25031","A(z) {0} nézetobjektumhoz tartozó nézetsorból hiányzik az elemsor {1} részére."},
    {"25032","Inaktiválás a következőhöz nem sikerült: {1}."},
    {"25033","Az állapot aktiválása {1} elemből a(z) {0} azonosítónál sikertelen volt."},
    {"25044","Állapot aktiválása az alkalmazás definíciójának korábbi verziójából"},
    {"25052","A(z) {0} ViewObject kulcsattribútum nélkül nem aktiválható."},

    {"25045","A(z) {0} sorkészlet-iterátorból implicit módon érzékelt iterátor szinkronizálására tett kísérlet"},
    {"25046","A kért sor nem érhető el a(z) {0} sorkészlet-iterátorban."},
    {"25047","Kísérlet  a(z) {0} alkalmazásmodul számára érzékelt kiszolgáló hívása közben."},
    {"25048","A(z) {0} művelet érvénytelen a munkakészlet nézetobjektumához."},
    
    {"25034","A(z) {1} kezelő sora nem található a(z) {0} sorkészletben."},
    {"25051","A(z) {1} tartományindex sora nem található meg a következőben: {0} RowSetIterator."},
    // Inaktiválás esetén keletkező hiba
    {"25035","Érvénytelen alkalmazásmodul inaktiválási tár került megadásra."},
    {"25036","Érvénytelen objektumművelet került meghívásra a(z) {0} típusnál, {1} névvel."},
    
    {"25037","A(z) {0} részletek sorkészletből hiányzik egy fő sorkészlet-iterátor a(z) {1} nézethivatkozáshoz, a(z) {2} fő nézetobjektumhoz."},
    {"25038","A(z) {1} részére {2} érvénytelen paraméterérték került átadásra a(z) {0} metódushoz."},
    {"25039","Jelenleg nincs sor a(z) {0} sorkészlet-iterátorban."},
    {"25040","A sort le kell zárni mielőtt egy attribútumtól származó kimeneti folyamot olvasna be."},
    {"25041","A TypeMapEntry bejegyzések nem tudják az adatokat {1} típusról {2} opId azonosítóval rendelkező {0} típusra alakítani."},
    {"25042","A tranzakció elküldési figyel\u0151jének {0} kezel\u0151je nem található a listában."},
    {"25043","{1} indexű extra {0} kulcs (kulcs-érték tömbben) került átadásra a(z) {2} nézetobjektum findByKey metódusa számára."},
    {"25221","A(z) {0} metódus nem támogatott."},
    {"25049","A(z) {0} entitás nem állítható át parancsmódra, mivel az egyik kulcsattribútum Refresh-On-Insert vagy Refresh-on-Update elemként van megjelölve."},
    {"25050","A parancsmódú elküldési művelet nem sikerült. A tapasztalt hibák felsorolását a Kivétel részletei mez\u0151 tartalmazza."},
    {"25301","A(z) {0} alkalmazásmodul nem fő alk. modul, de nincs szül\u0151je."},
    {"25302","A(z) {0} összetev\u0151-objektumnak nincs szül\u0151je."},    
    {"25303","A(z) {0} elem-gyorsítótár nem ürítható, mert tartalmaz módosított sorokat."},

    //
    // 26000-s általános alkalmazás-kivételek
    //
    {"26000","Általános kivétel történt a Testreszabás betöltése közben."},
    {"26001","A tárolóhoz nem található XML-fájl: {0}"},
    {"26002","Hiba a(z) \"{0}\"  XML-fájl elemzése során."},
    {"26003","Eltérés van a javaban deklarált attribútumindexek és a(z) {0} elemhez tartozó definícióban lev\u0151 indexek között."},
    {"26004","A(z) {0} bázisdefiníciójának {1} értékre történ\u0151 átállítása közben rekurzív bázisdefiníció jelentkezett."},
    {"26005","A FetchMode csak FETCH_AS_NEEDED, FETCH_ALL vagy FETCH_DEFAULT lehet."},
    {"26006","A FetchSize csak pozitív egész lehet."},
    {"26007","A MaxFetchSize csak MAX_FETCH_UNLIMITED, MAX_FETCH_DEFAULT vagy egész lehet."},
    {"26008","A következ\u0151 elemre mutató hivatkozás feloldása nem sikerült: \"{0}\"  "},
    {"26009","\"{0}\" érvénytelen sorba rendezett fájl. A gyökérobjektum nem JBO-objektum."},
    {"26010","A(z) \"{0}\" nézetattribútum számára a(z) \"{1}\" érvénytelen entitásattribútum-név lett megadva."},
    {"26011","Nincs megadva SQLType a(z) \"{0}\" nézetattribútumhoz."},
    {"26012","\"{0}\" érvénytelen nézetcsatolási definíció. A nézetcsatoláshoz két ViewLinkDefEnds kell."},
    {"26015","A(z) {0} nézetobjektum nem tartalmazza a(z) {1} elembázis {2} megkülönböztet\u0151 oszlopát."},

    {"25305","Ismeretlen fájlkódolás: {0}"},
    {"25306","A(z) {1} típusú {0} tervezésidej\u0171 attribútum nem tartható fent."},
    {"25307","Az XML-fájl nincs megnyitva."},
    {"25308","A(z) {0} entitásarculat meglév\u0151 entitásbeanjének els\u0151dleges kulcsa nem módosítható."},
    {"25309","A(z) {0} entitásarculat entitásbeanjének els\u0151dleges kulcsa nem lehet null."},

    {"26028","A(z) {0} nézetobjektum nem tartalmazza a(z) {1} elembázis {2} els\u0151dlegeskulcs-attribútumát."},

    {"26030","A rekord zárolása sikertelen volt, egy másik felhasználó gátolja a zárolást."},

    {"26031","A(z) {1} assoc elem {0} hozzárendelési vége nem érvényes a(z) {2} entitásalap számára a(z) {3} nézetobjektumban."},

    {"26035","A másodlagos entitáshasználatból ({0}) hiányoznak a társításleírás egyes részei."},
    {"26037",""},
    {"26038",""},
    {"26032","A(z) {0} művelet érvénytelen a ViewCriteria vagy ViewCriteriaRow elem számára."},

    {"26040","Nem sikerült a(z) {1} entitást az adatbázisba küldeni ez alatt: \"{0}\", SQL-utasítás:\"{2}\"."},
    {"26041","Adatok továbbítása az adatbázishoz sikertelen volt \"{0}\" során: SQL-utasítás \"{1}\"."},
    {"26042","A REF és az OID generálása sikertelen volt a(z) {0} elem esetében."},
    {"26043","A(z) {0} elem esetében ezen SQLBuilder által nem támogatott a REF és az OID."},
    {"26044","Hiba a sorok becsült számának bekérése során a következőhöz: {0} nézetobjektum, {1} utasítás."},
    {"26045","A PK-alapú REF generálása sikertelen volt a(z) {0} elem esetében."},
    {"26046","A(z) {0} elem esetében ezen SQLBuilder által nem támogatott a PK-alapú REF."},
    {"26060","Hiba a JDBC-illeszt\u0151program regisztrálása során."},
    {"26061","Hiba a JDBC-kapcsolat létrehozása során."},
    {"26062","Hiba a JDBC-kapcsolat megszakítása során."},
    {"26064","Hiba a JDBC-utasítás megszakítása során."},
    {"26065","Hiba a jóváhagyás során."},
    {"26066","Hiba a visszagörgetés során."},
    {"26070","A JDBC forrásból származó oszlopdefiníció beolvasása sikertelen volt a(z) {0} nézetobjektum esetében."},
    {"26080","Hiba elem kiválasztása során a következ\u0151höz: {0}"},
    {"26081","Hiba a dátum {0} helyen lev\u0151 {1} attribútumhoz történ\u0151 bekérése során."},

    {"26067","A JDBC-kapcsolat hozzáadása a kacsolat-poolhoz sikertelen, a kapcsolat-pool tele van."},
    {"26068","A JDBC-kapcsolat visszatérítése a kapcsolat-poolba sikertelen volt, a kapcsolat nem tartozik a poolhoz."},
    {"26069","Az ügyfél kérelme túllépte az id\u0151korlátot egy kapcsolat poolba történ\u0151 visszaérkezésére várva."},

    {"26100","Hiba történt a jóváhagyás után."},
    {"26101","Hiba történt a feladás után."},
    {"26102","Hiba történt a visszaállítás után."},

    {"25200","Az alkalmazásmodul nem kapcsolódik adatbázishoz."},
    {"25201","Már kapcsolódott egy adatbázishoz."},
    {"25222","Nem lehet alkalmazásmodult létrehozni."},
    {"25223","Nem lehet többszörös fő alkalmazásmodult létrehozni."},
    {"25224","A kapcsolat megszakítása és az alkalmazásmodul állapotának megtartása nem sikerült, mert az adatbázis állapota a jelenlegi kapcsolatra érvényes."},
    {"25226","A(z) {0} alkalmazásmodul definíciójában található rekurzív AM-hivatkozás."},
    {"25227","Rekurzív nézetcsatolások, szül\u0151-gyermek lánc: {0}."},
    {"26013","Elnevezési kivétel történt a(z) \"{0}\" objektum keresése során."},
    {"26014","Elnevezési kivétel történt a(z) \"{0}\" objektum hozzárendelése során. "},
    {"26016","Nem lehet felhasználói lekérdezés tárgya a(z) \"{0}\" nézet, mert mutat rá nézethivatkozás."},
    {"26017","A(z) \"{0}\" érvénytelen EntityAssociation definíció. EntityAssociation csak attribútummal szerepelhet."},
    {"26018","A(z) {0} elemben nem szúrható be attribútumkészlet nélküli új sor."},
  
    {"25061",""},
  
    {"26019","Szül\u0151-elem eltávolításának kísérlete az összes gyermek-elem eltávolítása nélkül"},
    {"26020","Egyez\u0151 EO-bázis nélküli sor beillesztésénak megkísérlése"},

    {"26021","NullPointerException a(z) \"{0}\" XML-fájl elemzése közben. Hiányzó DTD-fájl lehetséges?"},
    {"26022","A(z) {0} egyéni osztály keresése és betöltése sikertelen volt."},
    {"26023","A(z) {0} egyéni osztály nem rendelhet\u0151 a következ\u0151höz: {1}"},
    {"26029","Nem sikerült betölteni a(z) {0} típusleképez\u0151 osztályt."},
    {"26024","Hiba jelentkezett az InitialContext létrehozása során."},
    {"26025","Hiba jelentkezett a rendszertulajdonságok lekérdezése során."},
    {"26026","Hiba jelentkezett a tulajdonságok következ\u0151 tulajdonságfájlból történ\u0151 betöltése során: {0}"},

    //
    // Érvényesítési és frissítési hibák
    //
    {"27001","A(z) {0} {1} tartalmazza a(z) {2} társítási attribútumot, amely nem frissíthet\u0151."},
    {"27002","A(z) {1} kulccsal történ\u0151 elemérvényesítés sikertelen volt a(z) {0} elemobjektum esetében."},
    {"27003","A(z) {0} nézetobjektumban a sorok érvényesítése sikertelen volt."},
    {"27004","A(z) {1} elemben lev\u0151 {2} attribútumkészlete hibás."},
    {"27005","A(z) {0} alkalmazásmodulban a sorok érvényesítése sikertelen volt."},
    {"27006","Az érvényesítés sikertelen volt, mert a(z) {2} attribútum nem található a következ\u0151ben: {0} {1}"},
    {"27007","A(z) {0} nézetobjektumban egy nézetsor érvényesítése sikertelen volt."},
    {"27008","A(z) {1} nézetobjektumban lev\u0151 {2} attribútumkészlete hibás."},
    {"27009","A(z) {1} nézetobjektumban az attribútumok kötegelt beállítása közben hiba lépet fel."},
    {"27010","A(z) {1} helyen lev\u0151 {2} esetében a(z) {3} értékű attribútumkészletben érvénytelen pontosság/tizedesjegyek száma szerepel."},
    {"27011","A(z) {1} helyen lev\u0151 {2} esetében a(z) {3} értékű attribútumkészlet hibás."},
    {"27012","A(z) {2} sor-érvényesítési metódus sikertelen volt a(z) {0} helyen a(z) {1} kulcs esetében."},
    {"27013","A(z) {1} helyen lev\u0151 {2} attribútumnál a(z) {4} attribútumkészlet-érvényesít\u0151 eljárás hibát talált."},
    {"27014","A(z) {1} helyen szükséges a(z) {2} attribútum."},
    {"27015","{0} befoglalt elem továbbra is érvénytelen."},
    {"27016","Érvénytelen attribútumtípus a(z) {0} oszlophoz"},
    {"27017","A(z) {0} elemhez tartozó els\u0151dleges kulcs nem határozható meg."},
    {"27018","A(z) {1} helyen lev\u0151 {2} esetében a(z) {3} értékű attribútumkészlet nem egyez\u0151 típusok miatt hibás."},
    {"27019","A(z) {1} helyen lev\u0151 \"{2}\" attribútumhoz tartozó módbekérés felszabadítása nem sikerült."},
    {"27020","A(z) {1} helyen lev\u0151 \"{2}\" attribútumhoz tartozó beállító metódus nem szabadítható fel."},
    {"27026","A beállítási metódus kivételt okozott. A kivétel megtalálható ezen kivétel ismertetésében."},
    {"27101","{1}"},

    {"27102","Állandó {0} azonosítóval rendelkező halott nézetsorhoz próbáltak hozzáférni."},
    {"27120","SQL-hiba lekérdezés végrehajtása közben. Utasítás: {0}"},
    {"27121","SQL-hiba utasítás végrehajtása közben. Utasítás: {0}"},
    {"27122","SQL-hiba utasítás el\u0151készítése közben. Utasítás: {0}"},
    {"27123","SQL-hiba hívási utasítás el\u0151készítése közben. Utasítás: {0}"},
    {"27124","SQL-hiba üres utasítás létrehozása során."},
  
    {"27200","JNDI-hiba. Nem lehet a(z) {0} elemet megkeresni a(z) {1} környezetben."},
    {"27201","Hiba történt az aktuális tranzakció felfüggesztése közben."},
    {"27202","Hiba történt az aktuális tranzakció folytatása közben."},
    {"27203","Nem használható az alapértelmezett kapcsolat globális tranzakciók állandó fenntartására."},
    
    // 28000- les azonositók a DBPersistManaghez
    {"28000","A(z) {0} PersistManager osztály nem található."},
    {"28001","Nem lehet az adatbázishoz kapcsolódni."},
    {"28002","A(z) {0} állandó vezérl\u0151tábla létrehozása nem sikerült."},
    {"28003","A(z) {0} táblához a sor törlése nem sikerült a vezérl\u0151táblában."},
    {"28004","A(z) {0} táblához a sor zárolása nem sikerült a vezérl\u0151táblában."},
    {"28005","A(z) {0} táblához a sor módosítása nem sikerült a vezérl\u0151táblában."},
    {"28006","A(z) {0} állandó tábla létrehozása nem sikerült."},
    {"28007","A(z) {0} álladó táblán történ\u0151 munka során sikertelen volt a jóváhagyás."},
    {"28008","Az állandó gy\u0171jtemény számára nem hozható létre {0} index a(z) {1} táblában."},
    {"28009","Hiba a jelenlegi idő adatbázisból történő lekérdezése során."},
    {"28010","Hiba történt a(z) {0} elemhez tartozó következ\u0151 sorozatérték adatbázisból  történ\u0151 beolvasása közben."},
    {"28011","Hiba történt a következ\u0151 azonosító lekérdezése közben. A lekérdezés a(z) {0} tábla {1} oszlopából történt. A gy\u0171jteményazonosító {2}."},
    {"28012","Nem lehet a(z) {0} kulcsoszlopot a(z) {1} táblához hozzáadni."},
    {"28013","Nem hozható létre a(z) {0} kulcsinformációs tábla."},
    {"28020","Deaktiválási hiba történt a(z) {0} gy\u0171jteménnyel kapcsolatban (gy\u0171jteményazonosító: {1}, állandó azonosító: {2})."},
    {"28021","Aktiválási hiba történt a(z) {0} gy\u0171jteménnyel kapcsolatban (gy\u0171jteményazonosító: {1}, állandó azonosító: {2})."},
    {"28030","Nem sikerült a sort beilleszteni a(z) {0} táblába (gy\u0171jteményazonosító: {1}, állandó  azonosító {2})."},
    {"28031","Nem sikerült a sort módosítani a(z) {0} táblában (gy\u0171jteményazonosító: {1}, állandó  azonosító {2})."},
    {"28032","Nem sikerült a sort törölni a(z) {0} táblából (gy\u0171jteményazonosító: {1}, állandó  azonosító {2})."},
    {"28033","Nem sikerült a sort beolvasni a(z) {0} táblából (gy\u0171jteményazonosító: {1}, állandó  azonosító {2})."},
    {"28034","Az azonosító alapján történő beolvasás nem támogatott a(z) {1} gy\u0171jteményazonosítójú {0} gy\u0171jtemény esetén.  Hívja meg az enableAccessById() metódust."},
    {"28035","A(z) {0} gy\u0171jtemény, {1} gy\u0171jteményazonosító esetén a(z) {1} állandó azonosító érvénytelen, mert nagyobbnak kell lennie nullánál."},
    {"28036","A(z) {2} objektumazonosító már aktív a(z) {1} gy\u0171jteményazonosítóval rendelkező {0} állandó gy\u0171jteményben található {3} szül\u0151jében."},
    {"28037","A(z) {2} objektumazonosító nem található a(z) {1} gy\u0171jteményazonosítóval rendelkező {0} állandó gy\u0171jteményben lév\u0151 {3} szül\u0151jében."},
    {"28038","A(z) {0} táblából nem lehet minden {1} azonosítóhoz tartozó sort törölni."},
    {"28039","A(z) {0} gy\u0171jteményhez tartozó gyökércsomópont érvénytelen (gy\u0171jteményazonosító: {1}, állandó azonosító: {2})."},
    {"28040","Nem lehet beolvasni azoknak a soroknak  az azonosítóit,  amelyek {0} táblából származó kulcsazonosítója {1}, hash értéke pedig {2}."},
    {"28041","A módosítás során a rendszer több sort talált, vagy nem talált egyez\u0151 sort.  Állandó tábla: {0}, gy\u0171jteményazonosító: {1}, állandó azonosító: {2}"},
    {"28100","A(z) {0} er\u0151forráspoolnak nem sikerült létrehoznia poolba helyezett er\u0151forráspéldányt."},
    {"28101","Az egyik alkalmazás elérhet\u0151vé próbált tenni egy használatban lév\u0151, poolba helyezett er\u0151forrást."},
    {"28102","A kérelem túllépte a megengedett id\u0151keretet, amíg egy er\u0151forrás {0} er\u0151forráspoolba történ\u0151 visszahelyezésére várakozott."},
    {"28103","Egy er\u0151forráspoolhoz nem tartozó, poolba helyezett er\u0151forráshoz lett poolművelet megadva."},
    {"28200","Elérte az érvényesítési küszöböt. Még található érvénytelen elem a gyorsítótárban."},
    {"28201","Elérte a küldési küszöböt. Néhány elem még küldésre vár."},
    {"28202","Elemek érvénytelenítve a beforeCommit() során. Újraérvényesítés és postázás szükséges."},

    {"29000","{1}"},
    {"29001","Eltér\u0151 típus. Várt: {0}. Jelenlegi: {0}."},
    {"29002","A(z) {0} művelet nem támogatott {1} platformon."},
    {"29003","Szétbontási hiba. A(z) {0} objektum nem létezik."},
    
    {"50001","Nem megfelel\u0151en lezárt karakterlánc a(z) {0} indexnél."},
    {"50002","Nem megfelel\u0151en lezárt azonosító a(z) {0} indexnél."},
    {"50003","Túl sok a jobb oldali zárójel."},
    {"50004","Túl sok a bal oldali zárójel."},

    {"55001","Egy {1} érték {0} értékre való átállításának kísérlete"},
    {"55002","Érvénytelen változótípus: {0}"},
    {"55003","Érvénytelen változónév: {0}"},

    // Érvényesítők leírásai.
    {"01308","."},
    {"01301","Ellen\u0151rzi, hogy egy attribútum értéke a megadott minimum- és maximumérték közé esik-e."},
    {"01302","Ellen\u0151rzi, hogy egy attribútum értéke összehasonlítható-e a megadott összehasonlítóval."},
    {"01303","Ellen\u0151rzi, hogy egy attribútum értéke szerepel-e egy listán."},
    {"01304","Érvényesít egy attribútumot az adott metódus tároló elemb\u0151l történ\u0151 meghívása útján."},
    {"01305","Mintaérvényesít\u0151, melyben található JBO."},
    {"01306","Ellen\u0151rzi, hogy egy attribútum értéke megfelel-e a pontosság és a használt tizedesjegyek száma tulajdonságoknak."},
    {"01307","Ellen\u0151rzi az attribútum kötelez\u0151en megadandó tulajdonságait egy elem minden attribútumánál."},
    {"01309","Adatforrás"},
    {"01310","Tranzakciókezel\u0151"},

    // -----------------------------------------------------------
    // ---    Erőforráspool-statisztikák
    {"10000","Poolba helyezett er\u0151források létrehozásának száma"},
    {"10001","Poolba helyezett er\u0151források eltávolításának száma"},
    {"10002","Poolba helyezett er\u0151források kijelentkezéseinek száma"},
    {"10003","Poolba helyezett er\u0151források bejelentkezéseinek száma"},
    {"10004","A poolban lév\u0151 er\u0151források teljes száma"},
    {"10005","A poolban lév\u0151 er\u0151források maximális száma"},
    {"10006","A poolban lév\u0151 er\u0151források átlagos száma"},
    {"10007","A poolban lév\u0151 elérhet\u0151 er\u0151források teljes száma"},
    {"10008","A poolban lév\u0151 elérhet\u0151 er\u0151források átlagos száma"},
    {"10009","A poolban lév\u0151 nem elérhet\u0151 er\u0151források átlagos száma"},
    {"10010","Több mint {0} percig nem használt er\u0151források száma"},
    {"10011","Az utolsó {0} percben használatban lév\u0151 er\u0151források száma"},
    {"10012","Az er\u0151forrás teljes élettartamára vonatkozó statisztika"},
    {"10013","Az er\u0151forráspool használati statisztikája"},
    {"10014","Er\u0151forrás-statisztika"},
    {"10015","Az er\u0151forrás életkorának statisztikája"},
    {"10016","A sikertelen er\u0151forrás-bejelentkezések száma"},
    // -----------------------------------------------------------
    {"26033","Nem található alkalmazásiadat-modell ezen a néven: {0}."},
    {"26034","Nem található konfiguráció ezen a néven: {0}."}

};
  /**
   * Returns the contents of this ListResourceBundle.
   *
   * @return the contents of this ListResourceBundle.
   **/
  public Object[][] getContents()
  {
    // Hands back the shared static array itself, so each call and each instance sees the same
    // object. Callers should treat it as read-only, since a change to a row would alter the text
    // every later lookup finds.
    return sMessageStrings;
  }

}
