/*
 * Supplies Slovak-language message patterns for OLAP API exceptions, warnings and status text
 * through the standard Java resource bundle mechanism. ResourceBundle.getBundle selects this class
 * for a Slovak locale by its _sk suffix, then asks getContents for the key/value table and answers
 * getString lookups from it. Callers fetch a pattern by its String key and fill the numbered
 * tokens {0} to {3}, typically with MessageFormat. A key absent here is looked up in the parent
 * bundle of the locale chain, if one exists. The class holds no other state.
 */
package oracle.olapi.resource;

import java.util.ListResourceBundle;

/**
 * <p>Provides an {@link java.util.ResourceBundle ResourceBundle} for looking up pre-formatted
 * messages for exceptions, warnings, and other information provided by the Oracle OLAP Java
 * API.</p>
 *
 * <p>The following table identifies the tokens in the strings in this resource bundle:</p>
 *
 * <table border="1" cellpadding="3" cellspacing="0" summary="tokens">
 * <tr><th>Token</th><th>Description</th></tr>
 * <tr valign="top"><td><code>{0}</code></td><td>token position 0</td></tr>
 * <tr valign="top"><td><code>{1}</code></td><td>token position 1</td></tr>
 * <tr valign="top"><td><code>{2}</code></td><td>token position 2</td></tr>
 * <tr valign="top"><td><code>{3}</code></td><td>token position 3</td></tr>
 * </table>
 */

public final class ExceptionBundle_sk
  extends ListResourceBundle
{
  /**
   * Each row pairs a String key with its message, and ListResourceBundle reads this table into its
   * own lookup map the first time any key is requested. Every key must be a String and every value
   * non-null, or loading the bundle fails. Tokens are MessageFormat argument indexes, so
   * "ErrorDescription" given four arguments A, B, C, D yields "A: B, C pri D". The escaped quotes
   * wrapping most {0} tokens put literal double quotes around the inserted value. Keys ending in
   * _1 or _2 hold exactly that many tokens, for example LevelNotFound_2 uses {0} and {1}. Patterns
   * that contain no tokens can be shown as they stand.
   */
  private static final Object[][] _contents =
    {{"11g method",
      "Met\u00f3du je mo\u017en\u00e9 vola\u0165 iba v re\u017eime kompatibility 11g"},
     {"10g method",
      "Met\u00f3du je mo\u017en\u00e9 vola\u0165 iba v re\u017eime kompatibility 10g"},
     {"UnsupportedFeature", "Po\u017eadovan\u00e1 funkcia nie je podporovan\u00e1"},
     {"UnsupportedFeature2", "Po\u017eadovan\u00e1 funkcia nie je podporovan\u00e1: \"{0}\""},
     {"UnsupportedOperation",
      "Po\u017eadovan\u00e1 oper\u00e1cia nie je podporovan\u00e1"},
     {"UnsupportedOperation2",
      "Po\u017eadovan\u00e1 oper\u00e1cia nie je podporovan\u00e1: \"{0}\""},
     {"UnmatchedInputs",
      "Zdrojov\u00e1 in\u0161tancia m\u00e1 nesp\u00e1rovan\u00e9 vstupy"},
     {"DataProviderMismatch",
      "Zdrojov\u00e9 in\u0161tancie od r\u00f4znych poskytovate\u013eov d\u00e1t nie je " +
      "mo\u017en\u00e9 kombinova\u0165"},
     {"NonNullStringValueExpected",
      "O\u010dak\u00e1va sa hodnota re\u0165azca in\u00e1 ne\u017e null"},
     {"CursorManagerSpecificationExpired",
      "\u0160pecifik\u00e1cia CursorManagerSpecification u\u017e nie je " +
      "platn\u00e1"},
     {"TemplateLocked",  "Objekt \u0161abl\u00f3ny uzamkla in\u00e1 transakcia"},
     {"PrepareLock",
      "Pr\u00edpravu m\u00e1 in\u00e1 podtransakcia tej istej nadradenej transakcie. K\u00fdm pr\u00edprava tejto " +
      "podtransakcie nezlyh\u00e1, alebo k\u00fdm sa nepotvrd\u00ed " +
      "alebo nevr\u00e1ti, nem\u00f4\u017ee sa pripravova\u0165 \u017eiadna in\u00e1 " +
      "podtransakcia tej istej nadradenej transakcie."},
     {"ObjectLock",
      "Tento objekt uzamkla in\u00e1 transakcia"},
     {"NotCommittable",
      "Pre transakciu neexistuje mo\u017enos\u0165 potvrdenia: \"{0}\""},
     {"ServerPrepareError",
      "Server ur\u010dil, \u017ee dopyt je neplatn\u00fd, a zru\u0161il krok pr\u00edpravy transakcie"},
     {"InvalidIncrementalChanges",
      "Postupn\u00e9 zmeny vykonan\u00e9 od posledn\u00e9ho odoslania " +
      "d\u00e1t na server s\u00fa neplatn\u00e9."},
     {"WriteLock",  "Pre aktu\u00e1lny objekt nie je mo\u017en\u00e9 z\u00edska\u0165 z\u00e1mok"},
     {"NotPrepared", "Transakciu nemo\u017eno potvrdi\u0165, preto\u017ee nebola pripraven\u00e1"},
     {"TransactionInactive",
      "Oper\u00e1cia zlyhala, preto\u017ee transakcia u\u017e nie je akt\u00edvna"},
     {"TransactionalObjectInvalid",  "Objekt nie je v aktu\u00e1lnej transakcii platn\u00fd"},
     {"MustCommitIncrementalTransaction",
      "Oper\u00e1cia zlyhala, preto\u017ee existuje akt\u00edvna pr\u00edrastkov\u00e1 transakcia"},
     {"ActiveSubtransactions",
      "Oper\u00e1cia zlyhala, preto\u017ee existuj\u00fa akt\u00edvne podtransakcie"},
     {"CommitWarnings",
      "Transakcia bola \u00faspe\u0161ne potvrden\u00e1, ale vyskytli sa upozornenia: \"{0}\""},
     {"BuildWarnings",  "Pre vytvorenie existuj\u00fa upozornenia: \"{0}\""},
     {"BranchActive",
      "Vetvu nie je mo\u017en\u00e9 vytvori\u0165, preto\u017ee jedna u\u017e existuje v rel\u00e1cii UserSession"},
     {"BranchAWAttached",
      "Analytick\u00fd pracovn\u00fd priestor \"{0}\" nie je mo\u017en\u00e9 pripoji\u0165 vo vetve " +
      "s typom pripojenia \"{1}\", preto\u017ee u\u017e je pripojen\u00fd vo vetve s konfliktn\u00fdm " +
      "typom pripojenia \"{2}\""},
     {"UnexpectedError", "Vyskytla sa neo\u010dak\u00e1van\u00e1 chyba: \"{0}\""},
     {"TaskInterrupted",  "Aktu\u00e1lna \u00faloha bola preru\u0161en\u00e1: \"{0}\""},
     {"ObjectClosed",  "Objekt bol uzavret\u00fd"},
     {"ObjectClosedWithMessage",  "Objekt bol uzavret\u00fd: \"{0}\""},
     {"ServerError",  "Na serveri nastala chyba"},
     {"ServerErrorWithMessage",  "Na serveri nastala chyba: \"{0}\""},
     {"ErrorDescription", "{0}: {1}, {2} pri {3}"},
     {"ErrorStack",  "Trieda chyby: {0}\nPopisy ch\u00fdb servera:\n{1}"},

     {"Olapi", "OLAPI"},
     {"CorbaSystem", "Syst\u00e9m CORBA"},
     {"UnknownError",  "Nezn\u00e1ma chyba"},
     {"ExpressFailure", "Zlyhanie Express"},
     {"ExpressFatal", "Kritick\u00e1 chyba Express"},
     {"ExpressTerminate", "Ukon\u010denie Express"},
     {"ENG", "ENG"},
     {"MDP", "MDP"},
     {"OES", "OES"},
     {"ECM", "ECM"},
     {"DPR", "DPR"},
     {"TRN", "TRN"},
     {"DEF", "DEF"},
     {"CUR", "CUR"},
     {"SPL", "SPL"},
     {"CTL", "CTL"},
     {"INI", "INI"},
     {"SCO", "SCO"},
     {"INT", "INT"},
     {"SEL", "SEL"},
     {"EXP", "EXP"},
     {"Generic", "Generick\u00e9"},
     {"NullStatus", "Stav null"},
     {"MetadataErrorHeader", "Neplatn\u00e9 metad\u00e1tov\u00e9 objekty:\n"},
     {"MetadataError_2", "Neplatn\u00fd objekt \"{0}\": \"{1}\"\n"},
     {"MetadataHasMoreErrors",
      "Vyskytli sa viacer\u00e9 chyby, ale nebolo mo\u017en\u00e9 ich hl\u00e1si\u0165."},

     {"AggregationDimensionNotInCube_2",
      "Nie je mo\u017en\u00e9 prida\u0165 krok agreg\u00e1cie: dimenzia \"{0}\" nie je " +
      "dimenziou z\u00e1kladnej kocky \"{1}\"."},
     {"AggregationSpecificationNotFound_1",
      "Nepodarilo sa n\u00e1js\u0165 \u0161pecifik\u00e1ciu agreg\u00e1cie v z\u00e1kladnej kocke \"{0}\"."},
     {"EndDateBadDatatype",  "V\u00fdraz END DATE mus\u00ed ma\u0165 d\u00e1tov\u00fd typ DATE."},
     {"TimeSpanBadDatatype",  "V\u00fdraz TIME SPAN mus\u00ed ma\u0165 d\u00e1tov\u00fd typ NUMBER."},
     {"HierarchyNotUnsolvedForAddLevel_1",
      "Do hierarchie \"{0}\" nemo\u017eno prida\u0165 \u00farove\u0148, preto\u017ee ide o rozrie\u0161en\u00fa hierarchiu.\n" +
      "\u00darovne mo\u017eno prid\u00e1va\u0165 len do nerozrie\u0161en\u00fdch hierarchi\u00ed."},
     {"HierarchyNotUnsolvedForCopy_1",
      "Hierarchiu \"{0}\" nemo\u017eno kop\u00edrova\u0165, preto\u017ee ide o rozrie\u0161en\u00fa hierarchiu.\n" +
      "Kop\u00edrova\u0165 mo\u017eno iba nerozrie\u0161en\u00e9 hierarchie."},
     {"HierarchyNotSolvedForValueHierarchy_1",
      "Nie je mo\u017en\u00e9 vytvori\u0165 MdmValueHierarchy pre hierarchiu \"{0}\", preto\u017ee ide o nerozrie\u0161en\u00fa hierarchiu. \n" +
      "Hierarchie MdmValueHierarchies mo\u017eno vytv\u00e1ra\u0165 iba z rozrie\u0161en\u00fdch hierarchi\u00ed."},
     {"HierarchyNotSkipLevel_1",
      "MtmHierarchyMap pre hierarchiu \"{0}\" mus\u00ed by\u0165 najprv deklarovan\u00e1 ako " +
      "mapa s preskakovan\u00edm \u00farovn\u00ed, a\u017e potom k nej mo\u017eno prida\u0165 vlastn\u00fa \u00farove\u0148, " +
      "ktor\u00e1 m\u00f4\u017ee by\u0165 nulov\u00e1."},
     {"LevelNotFound_2",
      "Zadan\u00e1 \u00farove\u0148 \"{0}\" nie je komponentom hierarchie \"{1}\"."},
     {"HierarchyNotFound_2",
      "Zadan\u00e1 hierarchia \"{0}\" nie je komponentom prim\u00e1rnej dimenzie \"{1}\"."},
     {"CustMembNoLocal",
      "Vlastn\u00e9 \u010dleny a vlastn\u00e9 miery nie s\u00fa v lok\u00e1lnom re\u017eime hodn\u00f4t podporovan\u00e9"},
     {"InvalidAttributeValue",
      "Hodnota \"{0}\" nepatr\u00ed k prijate\u013en\u00fdm hodnot\u00e1m pre atrib\u00fat \"{1}\""},
     {"UnmodifiableAttribute",
      "Atrib\u00fat \"{0}\" nemo\u017eno modifikova\u0165 v \"{1}\" po jeho vytvoren\u00ed"},
     {"UpdateNotSupported",
      "Server nepodporuje aktualiz\u00e1ciu metad\u00e1t"},
     {"DimensionAlreadyDeployed",
      "Dimenzia \"{0}\" u\u017e m\u00e1 PrimaryDimensionOrganization"},
     {"CubeAlreadyDeployed",
      "Kocka \"{0}\" u\u017e m\u00e1 CubeOrganization"},
     {"DuplicateMetadataID",  "\"{0}\" u\u017e existuje"},
     {"ObjectAlreadyInList",
      "\"{0}\" je u\u017e zahrnut\u00e9 v zozname \"{1}\" pre \"{2}\""},
     {"MetadataRenameNotSupported",
      "Nie je mo\u017en\u00e9 premenova\u0165 metad\u00e1tov\u00e9 objekty vo verzii " +
      "datab\u00e1zy Oracle, ku ktorej je pripojen\u00fd klient OLAP."},
     {"ObjectTypeMismatch",
      "Neplatn\u00fd typ objektu pre objekt \"{0}\": o\u010dak\u00e1val sa {1} a " +
      "zistil sa {2}"},
     {"InvalidPartitionLevel",
      "SubPartitionLevel \"{0}\" nie je mo\u017en\u00e9 prida\u0165 do " +
      "AWCubeOrganization  \"{1}\""},
     {"InvalidIdentifier",  "Identifik\u00e1tor \"{0}\" je neplatn\u00fd"},
     {"InvalidValue",
      "Hodnota argumentu \"{0}\" mus\u00ed by\u0165 jednou z nasleduj\u00facich hodn\u00f4t: ({1})."},
     {"ValueExpected", "O\u010dak\u00e1va sa hodnota in\u00e1 ne\u017e null."},
     {"MinimumLengthArrayExpected",
      "O\u010dak\u00e1van\u00e1 minim\u00e1lna d\u013a\u017eka po\u013ea nebola dosiahnut\u00e1."},
     {"TwoElementsExpected",  "V poli sa o\u010dak\u00e1vaj\u00fa aspo\u0148 dva prvky."},
     {"InvalidArguments",  "Neplatn\u00e9 argumenty:  \"{0}\""},
     {"UnknownRowFunction",  "Nezn\u00e1ma funkcia riadka: \"{0}\""},
     {"UnknownOLAPFunction",  "Nezn\u00e1ma funkcia OLAP: \"{0}\""},
     {"UnknownConditionFunction",  "Nezn\u00e1ma funkcia podmienky: \"{0}\""},
     {"UnknownQueryFunction",  "Nezn\u00e1ma funkcia dopytu: \"{0}\""},
     {"InvalidLoadObject",  "Neplatn\u00fd objekt zavedenia"},
     {"SyntaxError",  "Syntaktick\u00e1 chyba \"{0}\" v riadku {1}, st\u013apec {2}"},
     {"GenericSyntaxError",  "Syntaktick\u00e1 chyba"},
     {"AmbiguousColumnName",  "Nejednozna\u010dn\u00fd n\u00e1zov st\u013apca \"{0}\""},
     {"UnexpectedSyntaxError",  "Chyba pri syntaktickej anal\u00fdze: \"{0}\""},
     {"ParsingError1",
      "Na\u0161lo sa \"{0}\" v riadku {1} a st\u013apci {2}.\nO\u010dak\u00e1valo sa:\n {3}"},
     {"ParsingError2",
      "Na\u0161lo sa \"{0}\" v riadku {1} a st\u013apci {2}.\nO\u010dak\u00e1valo sa jedno z:\n {3}"},
     {"InvalidViewObject",
      "Nie je mo\u017en\u00e9 vytvori\u0165 poh\u013ead pre objekt: \"{0}\""},
     {"InvalidLoadObject",
      "Nie je mo\u017en\u00e9 zavies\u0165 d\u00e1ta pre objekt: \"{0}\""},
     {"DatatypeMismatch",
      "Nekonzistentn\u00e9 d\u00e1tov\u00e9 typy: o\u010dak\u00e1van\u00fd {0}, " +
      "z\u00edskan\u00fd {1}"},
     {"BadDatatype",  "Nespr\u00e1vny d\u00e1tov\u00fd typ \"{0}\""},
     {"UnknownDataType",  "Nezn\u00e1my d\u00e1tov\u00fd typ \"{0}\""},
     {"BadDateFormat",
      "Liter\u00e1l d\u00e1tumu mus\u00ed by\u0165 vo form\u00e1te RRRR-MM-DD: \"{0}\""},
     {"BadTimestampFormat",
      "Liter\u00e1l \u010dasovej zna\u010dky mus\u00ed by\u0165 vo form\u00e1te RRRR-MM-DD " +
      "HH:MM:SS (+|-) HHMM: \"{0}\""},
     {"BadIntegerValue",
      "Celo\u010d\u00edseln\u00e1 hodnota {0} mus\u00ed by\u0165 v rozsahu od {1} do {2}"},
     {"DateOrTimestampExpected",  "D\u00e1tov\u00fd typ mus\u00ed by\u0165 DATE alebo TIMESPAN"},
     {"WrongDataProvider",
      "V\u00fdrazy a dopyty mo\u017eno pou\u017ei\u0165 iba v jednom " +
      "poskytovate\u013eovi DataProvider"},
     {"AlreadyInBuildProcess",
      "Podprocesy BuildSubProcesses m\u00f4\u017eu patri\u0165 len jedn\u00e9mu procesu BuildProcess"},
     {"ArraySizeMismatch",
      "Ve\u013ekos\u0165 po\u013ea dimenzie a po\u013ea podmienky sa nezhoduje"},
     {"DuplicateDimension",
      "V podmienke sa odkazovalo na dimenziu \"{0}\" viac ako raz"},
     {"SyntaxTypeMismatch",
      "Nezhoda typu syntaxe: o\u010dak\u00e1valo sa {0} a zistilo sa {1}"},
     {"SyntaxTypeMismatch2",
      "Nezhoda typu syntaxe: o\u010dak\u00e1valo sa {0} alebo {1} a zistilo sa {2}"},
     {"BadBinaryOperator",
      "Neplatn\u00fd bin\u00e1rny oper\u00e1tor \"{0}\" vo v\u00fdraze"},
     {"InvalidXML",
      "Po\u010das syntaktickej anal\u00fdzy xml sa vyskytli chyby"},
     {"XMLLineColumn", "<Riadok {0}, st\u013apec {1}>: "},
     {"XMLObjectID", ", pre objekt \"{0}\""},
     {"InvalidXMLTopElement",
      "Neo\u010dak\u00e1van\u00fd prvok XML na najvy\u0161\u0161ej \u00farovni \"{0}\""},
     {"InvalidXMLSubElement",
      "Neo\u010dak\u00e1van\u00fd podraden\u00fd prvok XML \"{0}\" pre zna\u010dku \"{1}\""},
     {"MissingXMLAttr",
      "Ch\u00fdbaj\u00faci alebo pr\u00e1zdny atrib\u00fat XML \"{0}\" " +
      "pre zna\u010dku \"{1}\""},
     {"MissingXMLAttrPair",
      "Ch\u00fdbaj\u00faci alebo pr\u00e1zdny atrib\u00fat XML \"{0}\" pre k\u013e\u00fa\u010d \"{1}\" a zna\u010dku \"{2}\""},
     {"InvalidXMLAttr",
      "Neo\u010dak\u00e1van\u00fd atrib\u00fat XML \"{0}\" = \"{1}\" pre zna\u010dku \"{2}\""},
     {"InvalidXMLObjectID",
      "Objekt v zna\u010dke prvku \"{0}\" nem\u00e1 platn\u00fd " +
      "identifik\u00e1tor"},
     {"InvalidXMLObjectRef",
      "Nepodarilo sa rozpozna\u0165 odkaz na objekt \"{0}\" n\u00e1jden\u00fd v zna\u010dke \"{1}\""},
     {"MissingRequiredProp",
      "Ch\u00fdbaj\u00faca po\u017eadovan\u00e1 vlastnos\u0165 \"{0}\" pre objekt " +
      "\"{1}\""},
     {"UnsupportedProperty",
      "Vlastnos\u0165 metad\u00e1t \"{0}\" = \"{1}\" pre objekt \"{2}\" nie je " +
      "v tomto kontexte podporovan\u00e1"},
     {"XMLParseVersionBelowMin",
      "Syntaktick\u00e1 anal\u00fdza XML nie je mo\u017en\u00e1, preto\u017ee verzia \u010d\u00edta\u010da je ni\u017e\u0161ia ako minim\u00e1lna verzia 11.0.0.0.0."},
     {"XMLWriteVersionBelowMin",
      "Z\u00e1pis XML nie je mo\u017en\u00fd, preto\u017ee verzia kompatibility " +
      "alebo cie\u013eov\u00e1 verzia je ni\u017e\u0161ia ako minim\u00e1lne nastavenie" +
      "11.0.0.0.0."},
     {"InvalidSchema",
      "Sch\u00e9ma s n\u00e1zvom \"{0}\" neexistuje pre objekt \"{1}\""},
     {"UnsupportedTypeConversion",
      "Nepodporovan\u00e9 zv\u00fd\u0161enie verzie typu objektu " +
      "\"{0}\" pre objekt \"{1}\""},
     {"UnsupportedPropConversion",
      "Nepodporovan\u00e9 zv\u00fd\u0161enie verzie vlastnosti " +
      "\"{0}\" = \"{1}\" pre objekt \"{2}\""},
     {"UnsupportedSourceMapConversion",
      "Nepodporovan\u00e9 zv\u00fd\u0161enie verzie objektu s viac ako jedn\u00fdm " +
      "mapovan\u00edm zdroja pre objekt \"{0}\""},
     {"UnsupportedSourceColumnsConversion",
      "Zdrojov\u00e9 st\u013apce nem\u00f4\u017eu by\u0165 mapovan\u00e9 k viac ako " +
      "jednej tabu\u013eke pre objekt \"{0}\""},
     {"UnsupportedCubeDimMapConversion",
      "Nepodarilo sa konvertova\u0165 CubeDimensionSourceExpression s neplatne " +
      "mapovanou dimenziou alebo \u00farov\u0148ami pre objekt \"{0}\""},
     {"UpgradeException",
      "Zv\u00fd\u0161enie verzie zlyhalo."},
     {"UpgradeNotSupportedException",
      "Zv\u00fd\u0161enie verzie LegacyXMLConverter nie je podporovan\u00e9."},
     {"ServerVersionMismatch",
      "Verzia servera je kompatibiln\u00e1 s verziou klienta: \"{0}\""},
     {"IDLVersionMismatch",
      "Verzia IDL servera nie je kompatibiln\u00e1 s verziou IDL klienta."},
     {"InvalidRemoteStub",
      "Vzdialen\u00fd blok pr\u00edkazov nie je platn\u00fdm blokom pr\u00edkazov pre expres server."},
     {"LocalHostAddress",
      "Nie je mo\u017en\u00e9 ur\u010di\u0165 adresu lok\u00e1lneho hostite\u013ea."},
     {"UNSUPPORTED_SERVER",
      "Verzie servera ni\u017e\u0161ie ako 92070 nie s\u00fa podporovan\u00e9"},
     {"NOT_SUPPORTED", "Nepodporovan\u00e9 verziou servera {0}"},
     {"NOT_VARRAY", "verzia servera {0} nepodporuje varray rpcstyle"},
     {"BAD_HANDSHAKE", "zlyhanie pri nadv\u00e4zovan\u00ed pripojenia olapi"},
     {"NULL_CONN", "inicializ\u00e1cia poskytovate\u013ea d\u00e1t zlyhala, preto\u017ee pripojenie JDBC je null"},
     {"BAD_CONN", "inicializ\u00e1cia poskytovate\u013ea d\u00e1t zlyhala, preto\u017ee pripojenie JDBC nie je otvoren\u00e9"},
     {"BOOT_FAIL", "zlyhanie pri samozaveden\u00ed olapi"},
     {"UNKNOWN", "nezn\u00e1ma v\u00fdnimka"},
   };

  /**
   * Called by ListResourceBundle itself when the bundle is first loaded, not by message-formatting
   * code. It returns the shared static array, so every instance and every call sees the same rows
   * in declaration order.
   */
  public Object[][] getContents()
  {
    // The array is returned without copying, so a change made through this reference would alter
    // the shared table. Keys already read into the lookup map stay as they were loaded.
    return _contents;
  }

}
