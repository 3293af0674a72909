/*
 * German-language exception and error messages for the oracle.olapi packages, supplied through the
 * standard java.util.ResourceBundle lookup for the German locale. The class holds one static table
 * of key/message pairs and hands it to ListResourceBundle, which builds its key lookup from that
 * table the first time any key is requested. Messages may contain numbered placeholders such as
 * {0} and {1}, which the caller must fill with arguments after it fetches the string by key. Keys
 * that are not in this table are resolved through whatever parent bundles ResourceBundle has
 * chained for the same base name.
 */
package oracle.olapi.resource;

import java.util.ListResourceBundle;

/**
 * Declared final and given only the implicit no-argument constructor, because
 * ResourceBundle.getBundle finds the class by its base name plus the "_de" locale suffix and
 * creates it by reflection. Nothing here holds state that changes per instance, so every instance
 * serves the same static table.
 */
public final class ExceptionBundle_de extends ListResourceBundle
{
  private final static Object _contents[][] =
  {
    {"11g method", "Die Methode kann nur im 11g Compatibility-Modus aufgerufen werden"},
    {"10g method", "Die Methode kann nur im 10g Compatibility-Modus aufgerufen werden"},

    {"UnsupportedFeature", "Das angeforderte Feature wird nicht unterst\u00fctzt"},
    {"UnsupportedFeature2", "Das angeforderte Feature wird nicht unterst\u00fctzt: \"{0}\""},
    {"UnsupportedOperation", "Der angeforderte Vorgang wird nicht unterst\u00fctzt"},
    {"UnsupportedOperation2", "Der angeforderte Vorgang wird nicht unterst\u00fctzt: \"{0}\""},
    {"UnmatchedInputs",  "Quellinstanz enth\u00e4lt nicht \u00fcbereinstimmende Eingaben"},
    {"DataProviderMismatch", "Quellinstanzen von verschiedenen DataProviders k\u00f6nnen nicht kombiniert werden"},
    {"NonNullStringValueExpected", "Nicht leerer Zeichenfolgenwert erwartet"},
    {"CursorManagerSpecificationExpired", "CursorManagerSpecification ist nicht mehr g\u00fcltig"},

    {"TemplateLocked", "Das Vorlagenobjekt wurde von einer anderen Transaktion gesperrt"},
    {"PrepareLock", "Eine andere Subtransaktion derselben \u00fcbergeordneten Transaktion f\u00fchrt die Vorbereitung aus. Bis die Vorbereitung dieser Subtransaktion fehlerhaft verl\u00e4uft oder festgeschrieben bzw. zur\u00fcckgesetzt wird, kann keine Subtransaktion derselben \u00fcbergeordneten Transaktion eine Vorbereitung vornehmen."},
    {"ObjectLock", "Eine andere Transaktion hat dieses Objekt gesperrt"},
    {"NotCommittable","Die Transaktion kann nicht festgeschrieben werden: \"{0}\"" },
    {"ServerPrepareError","Der Server hat ermittelt, dass eine Abfrage ung\u00fcltig ist und hat Einspruch gegen die Vorbereitung der Transaktion eingelegt." },
    {"InvalidIncrementalChanges","Inkrementelle \u00c4nderungen, die vorgenommen wurden, seit die Daten das letzte Mal an den Server gesendet wurden, sind ung\u00fcltig." },
    {"WriteLock","F\u00fcr das aktuelle Objekt kann keine Sperre angefordert werden"},
    {"NotPrepared","Die Transaktion kann nicht festgeschrieben werden, weil sie nicht vorbereitet wurde" },
    {"TransactionInactive","Der Vorgang war nicht erfolgreich, weil die Transaktion nicht mehr aktiv ist" },
    {"TransactionalObjectInvalid","Objekt ist in der aktuellen Transaktion nicht g\u00fcltig" },
    {"MustCommitIncrementalTransaction","Der Vorgang war nicht erfolgreich, weil eine aktive inkrementelle Transaktion erfolgt" },
    {"ActiveSubtransactions","Der Vorgang war nicht erfolgreich, weil aktive Subtransaktionen vorhanden sind" },

    {"CommitWarnings","Die Transaktion wurde erfolgreich festgeschrieben, aber es gibt Warnungen: \"{0}\""},
    {"BuildWarnings","Der Build hat Warnungen: \"{0}\""},
    {"BranchActive", "Eine Verzweigung kann nicht erstellt werden, da eine solche bereits in UserSession vorhanden ist."},
    {"BranchAWAttached", "AW \"{0}\" kann nicht der Verzweigung mit attachType \"{1}\" zugewiesen werden, " +
                         "da er bereits der Verzweigung mit unvereinbarem attachType \"{2}\" zugewiesen ist"},
    {"UnexpectedError","Ein unerwarteter Fehler ist aufgetreten: \"{0}\"" },
    {"TaskInterrupted","Die aktuelle Aufgabe wurde unterbrochen: \"{0}\"" },
    {"ObjectClosed","Das Objekt wurde geschlossen" },
    {"ObjectClosedWithMessage","Das Objekt wurde geschlossen: \"{0}\"" },

    {"ServerError","Auf dem Server ist ein Fehler aufgetreten" },
    {"ServerErrorWithMessage","Auf dem Server ist ein Fehler aufgetreten: \"{0}\"" },
    {"ErrorDescription", "{0}: {1}, {2} in {3}" },
    {"ErrorStack", "Fehlerklasse: {0}\nServer-Fehlerbeschreibungen:\n{1}" },
    {"Olapi", "OLAPI" },
    {"CorbaSystem", "CORBA-System" },
    {"UnknownError", "Unbekannter Fehler" },
    {"ExpressFailure", "Express-Fehler" },
    {"ExpressFatal", "Schwerwiegender Express-Fehler" },
    {"ExpressTerminate", "Express-Beendigung" },
    {"ENG", "ENG" },
    {"MDP", "MDP" },
    {"OES", "OES" },
    {"ECM", "ECM" },
    {"DPR", "DPR" },
    {"TRN", "TRN" },
    {"DEF", "DEF" },
    {"CUR", "CUR" },
    {"SPL", "SPL" },
    {"CTL", "CTL" },
    {"INI", "INI" },
    {"SCO", "SCO" },
    {"INT", "INT" },
    {"SEL", "SEL" },
    {"EXP", "EXP" },
    {"Generic", "Allgemein" },
    {"NullStatus", "Null-Status" },

    {"MetadataErrorHeader", "Ung\u00fcltige Metadaten-Objekte:\n" },
    {"MetadataError_2", "Ung\u00fcltiges Objekt \"{0}\": \"{1}\"\n" },
    {"MetadataHasMoreErrors", "Weitere Fehler sind aufgetreten, konnten jedoch nicht berichtet werden." },
    {"AggregationDimensionNotInCube_2", "Aggregationsschritt kann nicht hinzugef\u00fcgt werden: Dimension \"{0}\" ist keine Dimension von Basis-Cube \"{1}\"." },
    {"AggregationSpecificationNotFound_1", "Aggregationsspezifikation in Basis-Cube \"{0}\" kann nicht gefunden werden." },
    {"EndDateBadDatatype", "END DATE-Ausdruck muss einen Datentyp DATE haben." },
    {"TimeSpanBadDatatype", "TIME SPAN-Ausdruck muss einen Datentyp NUMBER haben." },
    {"HierarchyNotUnsolvedForAddLevel_1",
      "Eine Ebene kann nicht zu Hierarchie \"{0}\" hinzugef\u00fcgt werden, weil es sich um eine berechnete Hierarchie handelt.\nEbenen k\u00f6nnen nur zu " +
      "nicht berechneten Hierarchien hinzugef\u00fcgt werden."},
    {"HierarchyNotUnsolvedForCopy_1",
      "Hierarchie \"{0}\" kann nicht kopiert werden, weil es sich um eine berechnete Hierarchie handelt.\nNur unberechnete Hierarchien k\u00f6nnen kopiert werden."},
    {"HierarchyNotSolvedForValueHierarchy_1",
      "MdmValueHierarchy kann nicht f\u00fcr Hierarchie \"{0}\" erstellt werden, weil es sich um eine nicht berechnete Hierarchie handelt. " +
      "\nMdmValueHierarchies k\u00f6nnen nur aus berechneten Hierarchien erstellt werden."},
    {"HierarchyNotSkipLevel_1",
      "MtmHierarchyMap f\u00fcr Hierarchie \"{0}\" muss als skip-level deklariert werden, bevor eine auf Null setzbare benutzerdefinierte Ebene hinzugef\u00fcgt werden kann."},
    {"LevelNotFound_2", "Die angegebene Ebene, \"{0}\", ist keine Komponente der Hierarchie \"{1}\"." },
    {"HierarchyNotFound_2", "Die angegebene Hierarchie, \"{0}\", ist keine Komponente der Prim\u00e4rdimension \"{1}\"." },
    {"CustMembNoLocal", "Benutzerdefinierte Elemente und benutzerdefinierte Kennzahlen werden im lokalen Wertmodus nicht unterst\u00fctzt"},
    {"InvalidAttributeValue", "Wert \"{0}\" ist keiner der annehmbaren Werte f\u00fcr Attribut \"{1}\""},
    {"UnmodifiableAttribute", "Attribut \"{0}\" kann auf \"{1}\" nicht ge\u00e4ndert werden, nachdem es erstellt wurde"},
    {"UpdateNotSupported", "Metadaten-Update wird vom Server nicht unterst\u00fctzt"},
    {"DimensionAlreadyDeployed", "Dimension \"{0}\" hat schon eine PrimaryDimensionOrganization"},
    {"CubeAlreadyDeployed", "Cube \"{0}\" hat schon eine CubeOrganization"},
    {"DuplicateMetadataID", "\"{0}\" ist bereits vorhanden"},
    {"ObjectAlreadyInList", "\"{0}\" schon in \"{1}\" Liste f\u00fcr \"{2}\" enthalten"},
    {"MetadataRenameNotSupported", "Metadatenobjekte k\u00f6nnen in der Version der Oracle-Datenbank, mit der der OLAP-Client verbunden ist, nicht umbenannt werden."},
    {"ObjectTypeMismatch", "Ung\u00fcltiger Objekttyp f\u00fcr Objekt \"{0}\": {1} erwartet und {2} gefunden" },
    {"InvalidPartitionLevel", "SubPartitionLevel \"{0}\" kann nicht in AWCubeOrganization  \"{1}\" eingef\u00fcgt werden" },

    {"InvalidIdentifier", "Identifier \"{0}\" ist ung\u00fcltig"},
    {"InvalidValue", "Argumentwert \"{0}\" muss einer der folgenden Werte sein: ({1})."},
    {"ValueExpected", "Kein Nullwert erwartet."},
    {"MinimumLengthArrayExpected", "Die erwartete Mindestl\u00e4nge f\u00fcr das Array wurde nicht erreicht."},
    {"TwoElementsExpected", "Mindestens zwei Elemente in Array erwartet"},
    {"InvalidArguments", "Ung\u00fcltige Argumente: \"{0}\"."},
    {"UnknownRowFunction", "Unbekannte Zeilenfunktion: \"{0}\""},
    {"UnknownOLAPFunction", "Unbekannte OLAP-Funktion: \"{0}\""},
    {"UnknownConditionFunction", "Unbekannte Bedingungsfunktion:\"{0}\""},
    {"UnknownQueryFunction", "Unbekannte Abfragefunktion: \"{0}\""},
    {"InvalidLoadObject", "Ung\u00fcltiges Lade-Objekt"},
    {"SyntaxError", "Syntaxfehler \"{0}\" in Zeile {1}, Spalte {2}"},
    {"GenericSyntaxError", "Syntaxfehler"},
    {"AmbiguousColumnName", "Nicht eindeutiger Spaltenname \"{0}\""},
    {"UnexpectedSyntaxError", "Fehler bei Parsen: \"{0}\""},
    {"ParsingError1", "\"{0}\" in Zeile {1}, Spalte {2} aufgetreten.\nEs wurde erwartet:\n {3}"},
    {"ParsingError2", "\"{0}\" in Zeile {1}, Spalte {2} aufgetreten.\nEs wurde erwartet:\n {3}"},
    {"InvalidViewObject", "View kann nicht auf Objekt erstellt werden: \"{0}\""},
    {"InvalidLoadObject", "Daten f\u00fcr Objekt k\u00f6nnen nicht geladen werden: \"{0}\""},
    {"DatatypeMismatch", "Inkonsistente Datentypen: {0} erwartet, {1} erhalten"},
    {"BadDatatype", "Falscher Datentyp \"{0}\""},
    {"UnknownDataType", "Unbekannter Datentyp \"{0}\""},
    {"BadDateFormat", "Datumsliteral muss das Format YYYY-MM-DD aufweisen: \"{0}\""},
    {"BadTimestampFormat", "Zeitstempelliteral muss das Format YYYY-MM-DD HH:MM:SS (+|-) HHMM aufweisen: \"{0}\""},
    {"BadIntegerValue", "Ganzzahliger Wert {0} muss zwischen {1} und {2} liegen"},
    {"DateOrTimestampExpected", "Datentyp muss DATE oder TIMESPAN sein"},
    {"WrongDataProvider", "Ausdr\u00fccke und Abfragen k\u00f6nnen nur in einem einzelnen DataProvider verwendet werden"},
    {"AlreadyInBuildProcess", "BuildSubProcesses kann nur zu einem BuildProcess geh\u00f6ren"},
    {"ArraySizeMismatch", "Die Gr\u00f6\u00dfe von Dimensions- und Bedingungsarrays stimmt nicht \u00fcberein"},
    {"DuplicateDimension", "Dimension \"{0}\" wurde mehr als einmal in der Bedingung referenziert"},
    {"SyntaxTypeMismatch", "Keine Syntaxtyp\u00fcbereinstimmung: {0} erwartet, {1} gefunden"},
    {"SyntaxTypeMismatch2", "Keine Syntaxtyp\u00fcbereinstimmung: {0} oder {1} erwartet, {2} gefunden"},
    {"BadBinaryOperator", "Ung\u00fcltiger bin\u00e4rer Operator \"{0}\" im Ausdruck"},
    {"InvalidXML", "Beim Parsen von XML sind Fehler aufgetreten"},
    {"XMLLineColumn", "<Zeile {0}, Spalte {1}>: "},
    {"XMLObjectID", ", f\u00fcr Objekt \"{0}\""},
    {"InvalidXMLTopElement", "Unerwartetes XML-Element der obersten Ebene \"{0}\""},
    {"InvalidXMLSubElement", "Unerwartetes XML-Unterelement \"{0}\" f\u00fcr Tag \"{1}\""},
    {"MissingXMLAttr", "Fehlendes oder leeres XML-Attribut \"{0}\" f\u00fcr Tag \"{1}\""},
    {"MissingXMLAttrPair", "Fehlendes oder leeres XML-Attribut \"{0}\" f\u00fcr Schl\u00fcssel \"{1}\" und Tag \"{2}\""},
    {"InvalidXMLAttr", "Unerwartetes XML-Attribut \"{0}\" = \"{1}\" f\u00fcr Tag \"{2}\""},
    {"InvalidXMLObjectID", "Objekt bei Element-Tag \"{0}\" hat keinen g\u00fcltigen Identifier"},
    {"InvalidXMLObjectRef", "Objektreferenz \"{0}\", gefunden in Tag \"{1}\", kann nicht aufgel\u00f6st werden"},
    {"MissingRequiredProp", "Erforderliche Eigenschaft \"{0}\" f\u00fcr Objekt \"{1}\" fehlt"},
    {"UnsupportedProperty", "Metadateneigenschaft \"{0}\" = \"{1}\" f\u00fcr Objekt \"{2}\" wird in diesem Kontext nicht unterst\u00fctzt"},
    {"XMLParseVersionBelowMin", "XML konnte nicht geparst werden, weil die Reader-Version unter der minimalen Version 11.0.0.0.0. liegt."},
    {"XMLWriteVersionBelowMin", "XML konnte nicht geschrieben werden, weil entweder die Kompatibilit\u00e4ts- oder die Zielversion unter der minimalen Versionseinstellung von 11.0.0.0.0. liegt."},
    {"InvalidSchema", "Schema mit Name \"{0}\" ist f\u00fcr Objekt \"{1}\" nicht vorhanden"},
    {"UnsupportedTypeConversion", "Nicht unterst\u00fctztes Upgrade von Objekttyp \"{0}\" f\u00fcr Objekt \"{1}\""},
    {"UnsupportedPropConversion", "Nicht unterst\u00fctztes Upgrade von Eigenschaft \"{0}\" = \"{1}\" f\u00fcr Objekt \"{2}\""},
    {"UnsupportedSourceMapConversion", "Nicht unterst\u00fctztes Upgrade von Objekt mit mehr als einer Quellzuordnung. Betroffenes Objekt: \"{0}\""},
    {"UnsupportedSourceColumnsConversion", "Quellspalten k\u00f6nnen nicht mehr als eine Tabelle zurordnen. Betroffenes Objekt: \"{0}\""},
    {"UnsupportedCubeDimMapConversion", "CubeDimensionSourceExpression kann nicht mit einer falsch zugeordneten Dimension oder mit falsch zugeordneten Ebenen konvertiert werden. Betroffenes Objekt: \"{0}\""},
    {"UpgradeException", "Das Upgrade war nicht erfolgreich."},
    {"UpgradeNotSupportedException", "Upgrade vom LegacyXMLConverter wird nicht unterst\u00fctzt."},
    {"ServerVersionMismatch", "Die Server-Version ist nicht mit der Client-Version kompatibel: \"{0}\"" },
    {"IDLVersionMismatch", "Die IDL-Version des Servers ist nicht mit der IDL-Version des Clients kompatibel." },
    {"InvalidRemoteStub", "Der remote Stub ist kein g\u00fcltiger Stub f\u00fcr einen Express-Server." },
    {"LocalHostAddress", "Lokale Hostadresse kann nicht bestimmt werden." },

    {"UNSUPPORTED_SERVER", "Server-Versionen vor 92070 werden nicht unterst\u00fctzt" },
    {"NOT_SUPPORTED", "Nicht unterst\u00fctzt von Server-Version {0}" },
    {"NOT_VARRAY", "varray rpcstyle von Server-Version {0} nicht unterst\u00fctzt" },
    {"BAD_HANDSHAKE", "Fehler bei OLAPI-Handshake." },
    {"NULL_CONN", "Daten-Provider konnte nicht initialisiert werden, weil die jdbc-Verbindung null ist" },
    {"BAD_CONN", "Daten-Provider konnte nicht initialisiert werden, weil die jdbc-Verbindung nicht ge\u00f6ffnet ist" },
    {"BOOT_FAIL", "OLAPI-Bootstrap-Fehler" },
    {"UNKNOWN", "Unbekannte Exception" },
  };

  /**
   * ListResourceBundle calls this method and loads every pair into its internal lookup, normally
   * once, on the first key request. A key that is missing from the table makes getObject or
   * getString consult the parent chain, and if no bundle has the key, a MissingResourceException
   * is thrown. Messages like "ErrorDescription" need four arguments ({0} through {3}), and
   * "SyntaxError" needs three. A caller that supplies fewer leaves the extra placeholders unfilled
   * in the formatted text.
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the static array itself rather than a copy, so any caller that changed a row would
    // change the messages for every instance of this class. ListResourceBundle only reads the
    // pairs when it builds its map, so it does not change them itself. Short codes such as "ENG"
    // or "TRN" map to themselves, so they read the same in German output. The multi-line messages,
    // such as "ErrorStack" and "ParsingError1", carry embedded \n breaks that the caller's output
    // keeps as they are.
    return _contents;
  }
}
