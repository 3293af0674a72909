/*
 * Supplies Czech message texts for exceptions, looked up by string key through the standard
 * ResourceBundle mechanism. The class holds a single static table of key and text pairs and hands
 * it to ListResourceBundle through getContents, which the superclass reads to build its lookup
 * map. Many texts are patterns with numbered placeholders such as {0}, so the code that formats a
 * message must supply the arguments; some carry embedded newlines and escaped double quotes around
 * the inserted values.
 */
package oracle.olapi.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle matches the _cs suffix to the Czech locale, so a request for the
 * ExceptionBundle base name with that locale returns this class. A key absent here is looked up in
 * the parent bundles that getBundle links, and getString throws MissingResourceException only when
 * no bundle in that chain has the key. Declaring the class final keeps the table fixed, since no
 * subclass can override getContents.
 */
public final class ExceptionBundle_cs extends ListResourceBundle {
    /**
     * Each row is a two-element array holding a String key and its String text; ListResourceBundle
     * rejects a null key or value with a NullPointerException when it loads the table. Values
     * stored under keys ending in _1 carry one placeholder and those ending in _2 carry two. For
     * example, LevelNotFound_2 needs the level in {0} and the hierarchy in {1}. ErrorDescription,
     * ParsingError1 and ParsingError2 each take four arguments, {0} to {3}. Short codes such as
     * ENG or MDP map to their own text, so the lookup returns the key unchanged.
     * MetadataErrorHeader and MetadataError_2 both end in a newline, so appending the header and
     * then each error puts every entry on its own line.
     */
    private static final Object[][] _contents = {{"11g method", "Metodu lze volat pouze v režimu kompatibility 11g"}
        , {"10g method", "Metodu lze volat pouze v režimu kompatibility 10g"}
        , {"UnsupportedFeature", "Požadovaná funkce není podporována"}
        , {"UnsupportedFeature2", "Požadovaná funkce není podporována: \"{0}\""}
        , {"UnsupportedOperation", "Požadovaná operace není podporována"}
        , {"UnsupportedOperation2", "Požadovaná operace není podporována: \"{0}\""}
        , {"UnmatchedInputs", "Instance zdroje nemá odpovídající vstupy"}
        , {"DataProviderMismatch", "Nelze sloučit instance zdroje od různých poskytovatelů dat"}
        , {"NonNullStringValueExpected", "Byla očekávána jiná hodnota řetězce než null"}
        , {"CursorManagerSpecificationExpired", "Třída CursorManagerSpecification již není platná"}
        , {"TemplateLocked", "Objekt šablony byl uzamčen jinou transakcí"}
        , {"PrepareLock", "Připravuje se jiná subtransakce stejné nadřízené transakce. Dokud nedojde k selhání, potvrzení nebo vrácení přípravy této subtransakce, nelze připravovat žádnou jinou subtransakci stejné nadřízené transakce."}
        , {"ObjectLock", "Tento objekt byl uzamčen jinou transakcí"}
        , {"NotCommittable", "U transakce nelze použít příkaz commit: \"{0}\""}
        , {"ServerPrepareError", "Server určil, že dotaz není platný, a zakázal přípravný krok transakce"}
        , {"InvalidIncrementalChanges", "Přírůstkové změny provedené od posledního odeslání dat na server jsou neplatné."}
        , {"WriteLock", "Nelze získat zámek pro aktuální objekt"}
        , {"NotPrepared", "Transakci nelze potvrdit, protože nebyla připravena"}
        , {"TransactionInactive", "Operace selhala, protože transakce již není aktivní"}
        , {"TransactionalObjectInvalid", "Objekt je v aktuální transakci neplatný"}
        , {"MustCommitIncrementalTransaction", "Operace selhala, protože existuje aktivní přírůstková transakce"}
        , {"ActiveSubtransactions", "Operace selhala, protože existují aktivní subtransakce"}
        , {"CommitWarnings", "Transakce byla úspěšně potvrzena, ale přesto existuje několik varování: \"{0}\""}
        , {"BuildWarnings", "Sestava obsahuje varování: \"{0}\""}
        , {"BranchActive", "Větev nelze vytvořit, protože v uživatelské relaci UserSession již jedna existuje"}
        , {"BranchAWAttached", "AW \"{0}\" nelze připojit ve větvi s typem připojení attachType \"{1}\", protože již je připojena ve větvi s konfliktním typem připojení attachType \"{2}\""}
        , {"UnexpectedError", "Došlo k neočekávané chybě: \"{0}\""}
        , {"TaskInterrupted", "Aktuální úloha byla přerušena: \"{0}\""}
        , {"ObjectClosed", "Objekt byl uzavřen"}
        , {"ObjectClosedWithMessage", "Objekt byl uzavřen: \"{0}\""}
        , {"ServerError", "Na serveru došlo k chybě"}
        , {"ServerErrorWithMessage", "Na serveru došlo k chybě: \"{0}\""}
        , {"ErrorDescription", "{0}: {1}, {2} na {3}"}
        , {"ErrorStack", "Třída chyby: {0}\nPopisy chyb serveru:\n{1}"}
        , {"Olapi", "OLAPI"}
        , {"CorbaSystem", "Systém CORBA"}
        , {"UnknownError", "Neznámá chyba"}
        , {"ExpressFailure", "Selhání serveru Express"}
        , {"ExpressFatal", "Kritická chyba serveru Express"}
        , {"ExpressTerminate", "Ukončení serveru Express"}
        , {"ENG", "ENG"}
        , {"MDP", "MDP"}
        , {"OES", "OES"}
        , {"ECM", "ECM"}
        , {"DPR", "DPR"}
        , {"TRN", "TRN"}
        , {"DEF", "DEF"}
        , {"CUR", "CUR"}
        , {"SPL", "SPL"}
        , {"CTL", "CTL"}
        , {"INI", "INI"}
        , {"SCO", "SCO"}
        , {"INT", "INT"}
        , {"SEL", "SEL"}
        , {"EXP", "EXP"}
        , {"Generic", "Generický"}
        , {"NullStatus", "Status null"}
        , {"MetadataErrorHeader", "Neplatné objekty metadat:\n"}
        , {"MetadataError_2", "Neplatný objekt \"{0}\": \"{1}\"\n"}
        , {"MetadataHasMoreErrors", "Došlo k více chybám, nebylo však možné je ohlásit."}
        , {"AggregationDimensionNotInCube_2", "Nelze přidat krok agregace: dimenze \"{0}\" není dimenzí základní kostky \"{1}\"."}
        , {"AggregationSpecificationNotFound_1", "V základní kostce \"{0}\" nelze najít specifikaci agregace."}
        , {"EndDateBadDatatype", "Výraz END DATE musí být datového typu DATE."}
        , {"TimeSpanBadDatatype", "Výraz TIME SPAN musí být datového typu NUMBER."}
        , {"HierarchyNotUnsolvedForAddLevel_1", "Nelze přidat úroveň do hierarchie \"{0}\", protože se jedná o vyřešenou hierarchii.\nÚrovně lze přidávat pouze do nevyřešených hierarchií."}
        , {"HierarchyNotUnsolvedForCopy_1", "Nelze kopírovat hierarchii \"{0}\", protože se jedná o vyřešenou hierarchii.\nKopírovat lze pouze nevyřešené hierarchie."}
        , {"HierarchyNotSolvedForValueHierarchy_1", "Nelze vytvořit třídu MdmValueHierarchy pro hierarchii \"{0}\", protože se jedná o nevyřešenou hierarchii. \nTřídy MdmValueHierarchy lze vytvářet pouze z vyřešených hierarchií."}
        , {"HierarchyNotSkipLevel_1", "Třída MtmHierarchyMap pro hierarchii \"{0}\" musí být deklarována s vynechanou úrovní (skip-level), aby do ní bylo možné přidat vlastní úroveň Nullable."}
        , {"LevelNotFound_2", "Zadaná úroveň, \"{0}\", není komponentou hierarchie \"{1}\"."}
        , {"HierarchyNotFound_2", "Zadaná hierarchie, \"{0}\", není komponentou primární dimenze \"{1}\"."}
        , {"CustMembNoLocal", "Uživatelské členy a uživatelské ukazatele nejsou v režimu místních hodnot podporovány"}
        , {"InvalidAttributeValue", "Hodnota \"{0}\" není jednou z akceptovatelných hodnot pro atribut \"{1}\""}
        , {"UnmodifiableAttribute", "Atribut \"{0}\" již nelze po vytvoření upravovat na \"{1}\""}
        , {"UpdateNotSupported", "Aktualizace metadat již není serverem podporována"}
        , {"DimensionAlreadyDeployed", "Dimenze \"{0}\" již má PrimaryDimensionOrganization"}
        , {"CubeAlreadyDeployed", "Kostka \"{0}\" již má CubeOrganization"}
        , {"DuplicateMetadataID", "\"{0}\" již existuje"}
        , {"ObjectAlreadyInList", "\"{0}\" je již obsaženo v seznamu \"{1}\" pro \"{2}\""}
        , {"MetadataRenameNotSupported", "Objekty metadat nelze přejmenovat ve verzi databáze Oracle, k níž je připojen klient OLAP."}
        , {"ObjectTypeMismatch", "Neplatný typ objektu u objektu \"{0}\": očekáván byl {1}, nalezen {2}"}
        , {"InvalidPartitionLevel", "SubPartitionLevel \"{0}\" nelze přidat do organizace AWCubeOrganization  \"{1}\""}
        , {"InvalidIdentifier", "Identifikátor \"{0}\" není platný"}
        , {"InvalidValue", "Argument \"{0}\" musí mít jednu z následujících hodnot: ({1})."}
        , {"ValueExpected", "Byla očekávána jiná hodnota než null."}
        , {"MinimumLengthArrayExpected", "Minimální délka očekávaná pro pole nebyla dosažena."}
        , {"TwoElementsExpected", "V poli byly očekávány aspoň dva prvky."}
        , {"InvalidArguments", "Neplatné argumenty: \"{0}\""}
        , {"UnknownRowFunction", "Neznámá řádková funkce: \"{0}\""}
        , {"UnknownOLAPFunction", "Neznámá funkce OLAP: \"{0}\""}
        , {"UnknownConditionFunction", "Neznámá funkce podmínky: \"{0}\""}
        , {"UnknownQueryFunction", "Neznámá funkce dotazu: \"{0}\""}
        , {"InvalidLoadObject", "Neplatný objekt načtení"}
        , {"SyntaxError", "Chyba syntaxe \"{0}\" na řádku {1}, sloupec {2}"}
        , {"GenericSyntaxError", "Chyba syntaxe"}
        , {"AmbiguousColumnName", "Nejednoznačný název sloupce \"{0}\""}
        , {"UnexpectedSyntaxError", "Chyba při syntaktické analýze: \"{0}\""}
        , {"ParsingError1", "Byla nalezena hodnota \"{0}\" na řádce {1}, ve sloupci {2}.\nOčekávaná hodnota:\n {3}"}
        , {"ParsingError2", "Byla nalezena hodnota \"{0}\" na řádce {1}, ve sloupci {2}.\nByla očekávána jedna z hodnot:\n {3}"}
        , {"InvalidViewObject", "Nelze vytvořit zobrazení pro objekt: \"{0}\""}
        , {"InvalidLoadObject", "Nelze načíst data pro objekt: \"{0}\""}
        , {"DatatypeMismatch", "Nekonzistentní datové typy: očekáváno: {0}, vráceno: {1}"}
        , {"BadDatatype", "Nesprávný datový typ \"{0}\""}
        , {"UnknownDataType", "Neznámý datový typ \"{0}\""}
        , {"BadDateFormat", "Literál data musí být ve formátu RRRR-MM-DD: \"{0}\""}
        , {"BadTimestampFormat", "Literál časové značky musí být ve formátu RRRR-MM-DD HH:MM:SS (+|-) HHMM: \"{0}\""}
        , {"BadIntegerValue", "Hodnota celého čísla {0} musí být v rozmezí od {1} do {2}"}
        , {"DateOrTimestampExpected", "Datový typ musí být DATE nebo TIMESPAN"}
        , {"WrongDataProvider", "Výrazy a dotazy lze použít pouze u jednoho poskytovatele dat"}
        , {"AlreadyInBuildProcess", "BuildSubProcesses může patřit pouze k jednomu BuildProcess"}
        , {"ArraySizeMismatch", "Velikosti polí podmínek a dimenzí se neshodují"}
        , {"DuplicateDimension", "Rozměr \"{0}\" byl v podmínce odkazován více než jednou"}
        , {"SyntaxTypeMismatch", "Syntaktická neshoda typu: očekáváno {0}, nalezeno {1}"}
        , {"SyntaxTypeMismatch2", "Syntaktická neshoda typu: očekáváno {0} nebo {1}, nalezeno {2}"}
        , {"BadBinaryOperator", "Neplatný binární operátor \"{0}\" ve výrazu"}
        , {"InvalidXML", "Během analýzy (parse) XML došlo k chybám"}
        , {"XMLLineColumn", "<Řádka {0}, Sloupec {1}>: "}
        , {"XMLObjectID", ", pro objekt \"{0}\""}
        , {"InvalidXMLTopElement", "Neočekávaný prvek nejvyšší úrovně XML \"{0}\""}
        , {"InvalidXMLSubElement", "Neočekávaný dílčí prvek XML \"{0}\" pro značku \"{1}\""}
        , {"MissingXMLAttr", "Chybějící nebo nezadaný atribut XML \"{0}\" pro značku \"{1}\""}
        , {"MissingXMLAttrPair", "Chybějící nebo nezadaný atribut XML \"{0}\" pro klíč \"{1}\" a značku \"{2}\""}
        , {"InvalidXMLAttr", "Neočekávaný atribut XML \"{0}\" = \"{1}\" pro značku \"{2}\""}
        , {"InvalidXMLObjectID", "Objekt ve značce prvku \"{0}\" nemá platný identifikátor"}
        , {"InvalidXMLObjectRef", "Nelze vyřešit odkaz na objekt \"{0}\" nalezený ve značce \"{1}\""}
        , {"MissingRequiredProp", "Chybějící povinná vlastnost \"{0}\" pro objekt \"{1}\""}
        , {"UnsupportedProperty", "Vlastnost metadat \"{0}\" = \"{1}\" pro objekt \"{2}\" není v tomto kontextu podporována"}
        , {"XMLParseVersionBelowMin", "Nelze provést syntaktickou analýzu XML, protože verze readeru je nižší než minimální verze 11.0.0.0.0."}
        , {"XMLWriteVersionBelowMin", "Z důvodu kompatibility verzí nebo verze cíle nižší než 11.0.0.0.0 nelze zapisovat kód XML."}
        , {"InvalidSchema", "Schéma s názvem \"{0}\" pro objekt \"{1}\" neexistuje"}
        , {"UnsupportedTypeConversion", "Nepodporovaná aktualizace typu objektu \"{0}\" pro objekt \"{1}\""}
        , {"UnsupportedPropConversion", "Nepodporovaná aktualizace vlastnosti \"{0}\" = \"{1}\" pro objekt \"{2}\""}
        , {"UnsupportedSourceMapConversion", "Nepodporovaná aktualizace objektu s více než jedním mapováním zdroje pro objekt \"{0}\""}
        , {"UnsupportedSourceColumnsConversion", "Zdrojové sloupce nemohou být mapovány na více než jednu tabulku pro objekt \"{0}\""}
        , {"UnsupportedCubeDimMapConversion", "Nelze převést výraz CubeDimensionSourceExpression s neplatnou mapovanou dimenzí nebo úrovněmi pro objekt \"{0}\""}
        , {"UpgradeException", "Aktualizace se nezdařila."}
        , {"UpgradeNotSupportedException", "Aktualizace z programu LegacyXMLConverter není podporována."}
        , {"ServerVersionMismatch", "Verze serveru je kompatibilní s verzí klientu: \"{0}\""}
        , {"IDLVersionMismatch", "Verze IDL serveru není kompatibilní s klientskou verzí IDL."}
        , {"InvalidRemoteStub", "Vzdálená spojka není pro server Express platná."}
        , {"LocalHostAddress", "Nelze určit adresu místního hostitelského počítače."}
        , {"UNSUPPORTED_SERVER", "Verze serveru před verzí 92070 nejsou podporovány"}
        , {"NOT_SUPPORTED", "Nepodporováno verzí serveru {0}"}
        , {"NOT_VARRAY", "varray rpcstyle nepodporováno verzí serveru {0}"}
        , {"BAD_HANDSHAKE", "Selhání synchronizace olapi"}
        , {"NULL_CONN", "Inicializace poskytovatele dat selhala, protože připojení jdbc má hodnotu null"}
        , {"BAD_CONN", "Inicializace poskytovatele dat selhala, protože připojení jdbc není otevřeno"}
        , {"BOOT_FAIL", "Selhání automatické instalace olapi"}
        , {"UNKNOWN", "neznámá výjimka"}
    };

    /**
     * ListResourceBundle calls this method when it first needs a lookup, turns the returned rows
     * into its internal map and answers later getObject or getString calls from that map. A key
     * added to the table here can therefore be used at once through getString with no further
     * registration.
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself rather than a copy, so every instance and every
        // call see the same rows.
        return _contents;
    }
}
