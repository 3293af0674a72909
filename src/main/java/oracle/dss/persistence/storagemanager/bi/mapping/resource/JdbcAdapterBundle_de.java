package oracle.dss.persistence.storagemanager.bi.mapping.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

    /**
     * German messages of the JdbcAdapterBundle family. ResourceBundle.getBundle selects this class
     * by its _de suffix for German locales. Keys are numeric message IDs written as strings, plus
     * a few symbolic keys. A key missing here is looked up in whatever parent bundle getBundle
     * chains in.
     */
    public class JdbcAdapterBundle_de extends ListResourceBundle
    {
        /**
         * Get contents of resource bundle.
         *
         * @return Object[][] - of message keys and values
         */
        @Override public Object[][] getContents()
            {
              // Returns the shared static array itself, not a copy. ListResourceBundle loads it
              // into its lookup table on first access. Every row must be a {String key, String
              // text} pair, because getString casts each value to String.
              return(sMessageStrings);
            }

        /**
         * The message strings. These strings can contain substitution parameters
         * (e.g., {0}) for information available only at run time.
         */
        private final static Object[][] sMessageStrings =
        {
            {"14650",
                "Das Umgebungsargument ist Null."},

            {"14651",
                "Der Manager für Sicherheitstreiber wurde nicht angegeben."},

            {"14652",
                "Exception beim austauschbaren Authentifizierungs-Treiber aufgetreten."},

            {"14653",
                "Exception beim austauschbaren Verbindungstreiber aufgetreten."},

            {"14654",
                "Exception beim austauschbaren Benutzer-Community-Treiber aufgetreten."},

            {"14655",
                "Initialisieren von RDBMS-basiertem Speicher-Manager nicht möglich. Grund: {0}"},

            {"14656", "BI Beans-Katalogschema nicht gefunden oder unvollständig"},

         {"14657", "Es wurde eine inkompatible Version des BI Beans-Katalogschemas ermittelt. PLSQL-Version ist {0} und die Java-Version ist {1}."},

            {"14665",
                "Attribut {0} ist nicht angegeben."},

            {"14666",
                "Änderungselemente können nicht Null sein."},

            {"14667",
                "Änderungswert ist für Attribut {0} nicht angegeben."},

            {"14668",
                "Es sind mehrere Werte für das Attribut {0} vorhanden."},

            {"14669",
                "Attribut {0} ist mehrmals eingefügt."},

           {"14670", "Ändern von Objekt nicht möglich. Der Name ist bereits vorhanden."},

           {"14671",
                "Attribut {0} kann von Benutzer nicht geändert werden."},

           {"14672",
                "Angegebener Wert {0} für Attribut {1} ist ungültig."},

           {"14673", "Die Zeitgrenze für die Abfrage ist überschritten."},

           {"14674",
                "Objekt kann nicht als Ordner erneut gebunden werden."},

           {"14676", "Anzahl der Beziehungs-IDs stimmt nicht mit der Anzahl der Zuordnungen überein."},

           {"14679", "Zuordnung nicht gefunden."},

           {"14680", "Zyklischer Verweis in Objekthierarchie."},
                
           {"14681", "Ungültiger Ordnerpfad."},

            {"14682", "Ordner-ID in Bind-Vorgang nicht angegeben."},

            {"14683", "Die Beziehung zwischen zwei Objekten ist bereits vorhanden."},

            {"14684","Benutzer-Community-Treiber ist Null."},

            {"14685", "Kein Wert für Zuordnungs-ID angegeben."},

            {"14686", "Der Zuordnungswert ist nicht vom Typ Zeichenfolge."},

            {"14687", "Die für diesen Vorgang angegebenen Argumente sind ungültig."},

            {"14688", "Ungültiger Kopiervorgang. Kopieren von Hauptordner nicht möglich."},

            {"14689", "Aufheben der Bindung von Ordner nicht möglich."},

            {"14690", "Ungültiger Verschiebevorgang. Der Zielordner ist ein Unterordner des Quellordners."},

            {"14691", "Ungültiger Verschiebevorgang. Verschieben von Hauptordner nicht möglich."},

            {"14692", "Ungültiger Kopiervorgang. Der Zielordner ist ein Unterordner des Quellordners."},
            
            {"14694", "Der Vorgang {0} wird nicht unterstützt."},
            
            {"14695",
                "Keine ausreichenden Berechtigungen für Ordner."},
            
            {"14696",
                "Keine ausreichenden Berechtigungen für Quellordner."},
                
            {"14697",
                "Keine ausreichenden Berechtigungen für Zielordner."},
            
            {"14698","Keine ausreichenden Berechtigungen für einen Ordner in der Hierarchie."},
            
            {"14699",
                "Keine Berechtigungen für den Benutzer bei diesem Ordner."},
            
            {"14700",
                "Keine Berechtigungen für Quellordner."},
                
            {"14701",
                "Keine Berechtigungen für Zielordner."},
            
            {"14702",
                "Keine Berechtigungen für einen Ordner in der Hierarchie."},
            
            {"14703",
                "Ungültige Berechtigung."},
                
            {"14715", "Hauptordner nicht gefunden."},

            {"14716", "Ordner nicht gefunden."},

            {"14717", "Quellordner nicht gefunden."},

            {"14718", "Zielordner nicht gefunden."},

            {"14719", "Übergeordneter Ordner nicht gefunden."},

            {"14720", "Das Ziel ist kein Ordner."},

            {"14721", "Der Ordner ist bereits vorhanden."},

            {"14722", "Der Ordner hat Abhängigkeiten."},

            {"14723", "Löschen von Ordner nicht möglich."},

            {"14724",
                "Angegebener Pfad nicht gefunden."},

            {"14725", "Objekt nicht gefunden."},

            {"14726",
                "Objekt ist bereits in diesem Ordner vorhanden."},

            {"14727", "Objekt hat Abhängigkeiten."},

            {"14728", "Quellobjekt nicht gefunden."},

            {"14729", "Zielobjekt nicht gefunden."},

            {"14730",
                "Benannte Objekte in der angegebenen Hierarchie sind nicht vorhanden. Das Objekt kann nicht dauerhaft gespeichert werden."},

            {"14731",
                "Objekthierarchie enthält ein benanntes Objekt ohne Wert für das OBJECT_ID-Attribut."},

          {"14732", "Anonymes Objekt kann nicht von einem benannten Objekt und einem anonymen Objekt gemeinsam benutzt werden."},
            
          {"14733",
                "Der Name für den Ordnerpfad hat 2000 Zeichen überschritten."},

      {"14734", "Objekt mit angegebener ID ist schon vorhanden."},
      
      {"14735", "Der BIUser ist ungültig."},
        {"14736", "Der BIUser ist im BI Beans-Katalog nicht vorhanden."},
        {"14737", "Der BIUser ist mehrmals vorhanden."},
        {"14738", "Der BIUser ist nicht angegeben."},
        {"14739", "Folgende Benutzer wurden im BI Beans-Katalog nicht gefunden: {0}."},

      {"14740", "Fehler bei Transaktion."},
      {"14741", "Fehler bei Commit."},
      {"14742", "Fehler bei Rollback."},
      
        {"14745", "Unbekannter oder unerwarteter Rückgabewert."},
                             
      {"14746", "Unbekannte oder unerwartete SQLException."},

        {"14747", "Unbekannte oder unerwartete NamingException."},
                             
            {"14748",
                "Unbekannte oder unerwartete Java Runtime-Exception."},

      {"14749",  "Unbekannte oder unerwartete Java-Exception."},

            {"14750",
                "Associate-Vorgang kann nicht ausgeführt werden. Grund : {0}"},

            {"14751",
                "Associate-Vorgang kann nicht ausgeführt werden."},

           {"14752", "Dissociate-Vorgang kann nicht ausgeführt werden. Grund : {0}"},

          {"14753",
                "Dissociate-Vorgang kann nicht ausgeführt werden."},
                     
        {"14754", "Ungültiger Kopiertyp."},

      {"14755", "Beim Aufruf von getAllUsers ist beim Benutzer-Community-Treiber eine Exception aufgetreten."},

      {"14756", "Die Prädikate enthalten ein ungültiges Attribut {0}"},               
      {"14757","Das SearchableAttribute-Prädikat enthält einen ungültigen Bereich."},
      {"14758","Der ApplicationAttribute-Schlüssel ist ungültig."},
      {"14759","Das angegebene Gebietsschema ist ungültig."},

      {"UNKNOWN_SQLEXCEPTION_OCCURRED", "Unbekannte oder unerwartete SQLException."},
      {"SECURITY_DRIVER_MGR_NOT_PROPER_TYPE", "Der angegebene Manager für den Sicherheitstreiber ist nicht vom Typ SecurityDriverManager."},

      {"CONNECTION_FAILED", "Herstellen von Verbindung nicht möglich."},
      {"NULL_ATTRIBUTE", "Null-Attribut"},

      {"NO_ASSOCIATION", "Zuordnung ist nicht vorhanden."},
      {"TARGET_SAME_AS_SOURCE", "Zielobjekt ist mit dem Quellobjekt identisch."},
      {"ASSOCIATION_EXISTS", "Es ist bereits eine Zuordnung mit diesem Bezeichner vorhanden."},
      {"UNKNOWN", "Unbekannt"},
        };

    /** 
     * Gets the string for the messageID from the specified resourceBundle.
     * @param messageID Message ID of the message to get in resourceBundle. 
     * @param isPrefixRequired Whether the prefix strings are required.
     * @param resourceBundle Bundle to extract the string from.
     * @return Returns the message string from the specified resourceBundle.
     */
    public static String getResourceString(String messageID,
                                           boolean isPrefixRequired,
                                           ResourceBundle resourceBundle) {
      // Both branches throw MissingResourceException when messageID has no entry in resourceBundle
      // or its parents. Both throw NullPointerException when messageID is null.
      if (isPrefixRequired) {
        return getResourceString(messageID, resourceBundle);
      }
      else {
        // Without the prefix the text comes back untouched. No placeholder substitution happens,
        // so texts such as "Attribut {0} ist nicht angegeben." keep their "{0}".
        return resourceBundle.getString(messageID);
      }
    }

    /** 
     * Gets the string for the messageID from the specified 
     * resourceBundle and prefixes the identifier for this
     * product to the message.
     * @param messageID Message ID of the message to get in resourceBundle.
     * @param resourceBundle Bundle to extract the string from.
     * @return Returns the message string from the specified resourceBundle.
     */
    public static String getResourceString(String messageID, ResourceBundle resourceBundle) {
      // The result has the shape "<code>-<id> <text>", for example "BIB-14673 Die Zeitgrenze für
      // die Abfrage ist überschritten.". The text is passed as argument {2}, not parsed as a
      // pattern. Its own placeholders, such as "Grund: {0}", therefore stay unfilled, and
      // apostrophes are kept as written. Use the three-argument overload for messages that take
      // parameters.
      return MessageFormat.format(getFormatString(),
                            getProductCode(),
                            messageID,
                            resourceBundle.getString(messageID));
    }
    
    /** 
     * Gets the string for the messageID from the specified resourceBundle, 
     * replaces parameters with the arguments specified, and adds the necessary prefix information.
     * @param messageID Message ID of the message to get in resourceBundle.
     * @param messageArguments Used to replace parameters in the message.
     * @param resourceBundle The bundle to extract the string from.
     * @return Returns the message string from the specified resourceBundle.
     */
    public static String getResourceString(String messageID, Object[] messageArguments, ResourceBundle resourceBundle) {
      // Here the bundle text is parsed as a MessageFormat pattern. A single apostrophe opens a
      // quoted section, so literal apostrophes in texts used here must be doubled. A placeholder
      // with no matching argument stays as the literal "{n}", including when messageArguments is
      // null. Numbers and dates are formatted in the default locale, not in the bundle's locale.
      String msgString = MessageFormat.format(resourceBundle.getString(messageID),
                            messageArguments);
      // This second pass only adds the prefix. The substituted text is inserted literally, so
      // braces coming from argument values are not parsed again. Example: ID "14655" with argument
      // "Timeout" gives "BIB-14655 Initialisieren von RDBMS-basiertem Speicher-Manager nicht
      // möglich. Grund: Timeout".
      return MessageFormat.format(getFormatString(),
                            getProductCode(),
                            messageID,
                            msgString);
    }

    /**
     * Gets the product code portion of the message prefix.     
     * @return Returns the prefix product code. 
     */
    static String getProductCode()
    {
      // The product code is fixed and not localized, so the prefix reads the same in every
      // language.
      return("BIB");
    }


    /**
     * Gets the format of the prefix for this product.
     * @return Returns the prefix format. 
     */
    static String getFormatString()
    {
      // {0} is the product code, {1} the message ID and {2} the message text. The ID arrives as a
      // String, so it is inserted as is, without number grouping.
      return("{0}-{1} {2}");
    }

}
