package oracle.dss.persistence.storagemanager.bi.mapping.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Found by ResourceBundle.getBundle for Hungarian locales through the "_hu" suffix on the base
 * name, so the class must stay public with its implicit no-argument constructor. Keys not listed
 * here are looked up in the parent bundle that getBundle chains in.
 */
public class JdbcAdapterBundle_hu extends ListResourceBundle {

   @Override
   public Object[][] getContents() {
      // Hands back the shared static table itself, not a copy. ListResourceBundle reads it when
      // the bundle is first queried and serves later lookups from its own map.
      return sMessageStrings;
   }

   /**
    * Each row is a key and its text. Numeric keys double as the error number printed after the
    * product code, so they must mean the same in every locale's bundle. Texts with {n}
    * placeholders are MessageFormat patterns, where a literal apostrophe must be doubled. In 14672
    * {0} is the value and {1} the attribute. In 14657 {0} is the PLSQL version and {1} the Java
    * version.
    */
   private static final Object[][] sMessageStrings = new Object[][]
   {
      { "14650", "A környezetargumentum üres."},
      { "14651", "Nincs megadva az adatvédelmi illesztőprogram-kezelő."},
      { "14652", "A csatlakoztatható hitelesítési illesztőprogram kivételt idézett elő."},
      { "14653", "A csatlakoztatható kapcsolati illesztőprogram kivételt idézett elő."},
      { "14654", "A csatlakoztatható felhasználóiközösség-illesztőprogram kivételt idézett elő."},
      { "14655", "Az RDBMS-alapú tárhelykezelő inicializálása nem sikerült a következők miatt: {0}."},
      { "14656", "A BI Beans katalógusséma nem található, vagy nem teljes."},
      { "14657", "A BI Beans katalógusséma adott verziója nem kompatibilis. PLSQL-verzió: {0}; Java-verzió: {1}."},
      { "14665", "{0} attribútum nincs megadva."},
      {"14666", "Módosítandó elemek nem lehetnek null értékűek."},
      {"14667", "A(z) {0} attribútum módosítási értéke nincs megadva."},
      {"14668", "A(z) {0} attribútum több értékkel rendelkezik."},
      {"14669", "A(z) {0} attribútum egynél többször van beszúrva."},
      {"14670", "Az objektum nem módosítható; ez a név már létezik."},
      {"14671", "A(z) {0} attribútumot felhasználó nem módosíthatja."},
      {"14672", "A(z) {1} attribútumra megadott {0} érték érvénytelen."},
      {"14673", "A keresésre rendelkezésre álló idő lejárt."},
      {"14674", "Az objektumot nem lehet mappaként újból hozzárendelni."},
      {"14676", "A viszonyazonosítók száma nem egyezik meg a hozzárendelések számával."},
      {"14679", "A társítás nem található."},
      {"14680", "Körkörös hivatkozás az objektumhierarchiában."},
      {"14681", "Érvénytelen mappaútvonal"},
      {"14682", "A bind műveletben nincs megadva a mappaazonosító."},
      {"14683", "A két objektum közötti kapcsolat már létezik."},
      {"14684", "A felhasználóiközösség-illesztőprogram nincs definiálva."},
      {"14685", "Nincs megadva a társítási azonosító értéke."},
      {"14686", "A társított érték nem String típusú."},
      {"14687", "Érvénytelenek a művelet megadott argumentumai."},
      {"14688", "Szabálytalan másolási művelet; a gyökérmappa nem másolható."},
      {"14689", "A mappát nem lehet leválasztani."},
      {"14690", "Érvénytelen áthelyezési művelet; a célmappa a forrásmappa almappája."},
      {"14691", "Szabálytalan áthelyezési művelet; a gyökérmappa nem helyezhető át."},
      {"14692", "Érvénytelen másolási művelet; a célmappa a forrásmappa almappája."},
      {"14694", "A(z) {0} művelet nem támogatott."},
      {"14695", "Elégtelen jogosultság a mappához"},
      {"14696", "Elégtelen jogosultság a forrásmappához"},
      {"14697", "Elégtelen jogosultság a célmappához"},
      {"14698", "Elégtelen jogosultság a hierarchiában található valamely mappához"},
      {"14699", "Nincs felhasználói hozzáférése ehhez a mappához."},
      {"14700", "Nincs jogosultsága a forrásmappához."},
      {"14701", "Nincs jogosultsága a célmappához."},
      {"14702", "Nincsenek jogosultságok a hierarchiában lévő egyik mappához."},
      {"14703", "Érvénytelen jogosultság"},
      {"14715", "A gyökérmappa nem található."},
      {"14716", "A mappa nem található."},
      {"14717", "A forrásmappa nem található."},
      {"14718", "A célmappa nem található."},
      {"14719", "A szülőmappa nem található."},
      {"14720", "A cél nem mappa."},
      {"14721", "A mappa már létezik."},
      {"14722", "A mappa függő elemekkel rendelkezik."},
      {"14723", "A mappa nem törölhető."},
      {"14724", "A megadott elérési út nem található."},
      {"14725", "Az objektum nem található."},
      {"14726", "Az objektum már létezik ebben a mappában."},
      {"14727", "Az objektum függő elemekkel rendelkezik."},
      {"14728", "A forrásobjektum nem található."},
      {"14729", "A célobjektum nem található."},
      {"14730", "A megadott hierarchiában nincsenek elnevezett objektumok. Az objektum nem állandósítható."},
      {"14731", "Az objektumhierarchia olyan elnevezett objektumot tartalmaz, amelyben az OBJECT_ID attribútum értéke hiányzik."},
      {"14732", "A névtelen objektumot nem használhatja közösen egy elnevezett és egy névtelen objektum."},
      {"14733", "A mappa elérésiútneve 2000 karakternél hosszabb."},
      {"14734", "A megadott azonosítóhoz tartozó objektum már létezik."},
      {"14735", "A BIUser érvénytelen."},
      {"14736", "Nincs ilyen BIUser a BI Beans katalógusban."},
      {"14737", "A BIUser többször is szerepel."},
      {"14738", "Nincs megadva BIUser."},
      {"14739", "A következő felhasználók nem találhatók a BI Beans katalógusban: {0}."},
      {"14740", "Hiba a tranzakció során."},
      {"14741", "Hiba a jóváhagyás során."},
      {"14742", "Hiba a visszagörgetés során."},
      {"14745", "Ismeretlen vagy váratlan visszatérési érték"},
      {"14746", "Ismeretlen vagy váratlan SQLException történt."},
      {"14747", "Ismeretlen vagy váratlan NamingException történt."},
      {"14748", "Ismeretlen vagy váratlan futásidejű Java-kivétel történt."},
      {"14749", "Ismeretlen vagy váratlan Java-kivétel történt."},
      {"14750", "A társításművelet nem folytatható a következők miatt : {0}"},
      {"14751", "A társításművelet nem folytatható."},
      {"14752", "A társításfelbontás-művelet nem folytatható a következők miatt : {0}"},
      {"14753", "A társításfelbontás-művelet nem folytatható."},
      {"14754", "Érvénytelen másolási típus"},
      {"14755", "A felhasználóiközösség-illesztőprogram kivételt idézett elő a getAllUsers meghívása közben."},
      {"14756", "A predikátum(ok) érvénytelen attribútumot tartalmaz(nak) ({0})."},
      {"14757", "A SearchableAttribute predikátum érvénytelen hatáskört tartalmaz."},
      {"14758", "Az ApplicationAttribute kulcs érvénytelen."},
      {"14759", "A megadott locale-érték érvénytelen."},
      {"UNKNOWN_SQLEXCEPTION_OCCURRED", "Ismeretlen vagy váratlan SQLException történt."},
      {"SECURITY_DRIVER_MGR_NOT_PROPER_TYPE", "A megadott adatvédelmi illesztőprogram-kezelő nem SecurityDriverManager típusú."},
      {"CONNECTION_FAILED", "Nem sikerült kapcsolatot létrehozni."},
      {"NULL_ATTRIBUTE", "Null attribútum"},
      {"NO_ASSOCIATION", "A hozzárendelés nem létezik."},
      {"TARGET_SAME_AS_SOURCE", "A cél- és a forrásobjektum megegyezik."},
      {"ASSOCIATION_EXISTS", "Már létezik hozzárendelés ilyen azonosítóval."},
      {"UNKNOWN", "Ismeretlen"},
   };

   //
   //  Static wrapper methods setup to facilite the ease of loading a
   // resource string and formatting it in a consistent manner
   //
   /**
    * Get the resource string for a given key and append the specified code to it. The purpose of
    * appending the code is to allow errors and exceptions to be logged and reported back with the
    * associated error code.
    * @param key The resource key value
    * @param shouldTranslate If true, prefix the product code and key to the returned string; if false,
    * return the plain resource string
    * @param rb The resource bundle associated with the key
    * @return The formatted string consisting of product code, key and resource string
    */
   public static String getResourceString(String key, boolean shouldTranslate, ResourceBundle rb)
   {
      // When false, the raw text comes back with no code prefix and no MessageFormat pass, so
      // placeholders stay as written. An unknown key makes rb.getString throw
      // MissingResourceException in both branches.
      if (shouldTranslate)
         return getResourceString(key, rb);
      else
         return rb.getString(key);
   }

   /**
    * Load the resource string, and append the specified code
    * @param key The resource key value
    * @param rb The resource bundle associated with the key
    * @return The formatted string consisting of product code, key and resource string
    */
   public static String getResourceString(String key, ResourceBundle rb)
   {
         // The text is inserted as argument {2}, not parsed as a pattern, so its own placeholders
         // stay unfilled. Parameterised messages need the overload that takes arguments.
         return MessageFormat.format(getFormatString(), getProductCode(), key, rb.getString(key));
   }

   /**
    * Load the resource string, and append the specified code
    * @param key The resource key value
    * @param arguments The input arguments for the resource string if any (may be null)
    * @param rb The resource bundle associated with the key
    * @return The formatted string consisting of product code, key and resource string
    */
   public static String getResourceString(String key, Object[] arguments, ResourceBundle rb)
   {
      // Here the text is parsed as a pattern. A null or too-short arguments array leaves each
      // unmatched placeholder as "{n}" rather than throwing.
      String message = MessageFormat.format(rb.getString(key), arguments);
      // Example: key "14665" with arguments {"NAME"} gives "NAME attribútum nincs megadva.", then
      // "BIB-14665 NAME attribútum nincs megadva."
      return MessageFormat . format(getFormatString(), getProductCode(), key, message);
   }

   /**
    * Internal method to get the project specific product code needed to format
    * messages.
    * @return The product code
    */
   static String getProductCode()
   {
      return "BIB";
   }

   /**
    * Internal method to get the format needed to append the product code and the
    * error message number to the resource string.
    * @return The format of resource string.
    */
   static String getFormatString()
   {
      // {0} is the product code, {1} the key, {2} the message, giving for example "BIB-14738 Nincs
      // megadva BIUser." A change here alters every coded message built by these methods.
      return "{0}-{1} {2}";
   }

}
