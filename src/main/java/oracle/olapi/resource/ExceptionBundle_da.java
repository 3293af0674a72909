package oracle.olapi.resource;

import java.util.ListResourceBundle;

/**
 * Danish strings for the {@link ExceptionBundle}
 */
public final class ExceptionBundle_da extends ListResourceBundle
{
  /**
   * Each inner array is one {key, value} pair. ListResourceBundle reads them in order into a map
   * on the first lookup, so a key listed twice keeps only its later value. A null key or null
   * value makes that first lookup throw NullPointerException.
   */
  private static final Object[][] _contents =
  {
    {"11g method",                    "Metoden kan kun kaldes i 11g-kompatibilitettilstand"},
    {"10g method",                    "Metoden kan kun kaldes i 10g-kompatibilitettilstand"},
    {"UnsupportedFeature",            "Den anmodede funktion underst\u00F8ttes ikke"},
    {"UnsupportedFeature2",           "Den anmodede funktion underst\u00F8ttes ikke: \"{0}\""},
    {"UnsupportedOperation",          "Den anmodede operation underst\u00F8ttes ikke."},
    {"UnsupportedOperation2",         "Den anmodede operation underst\u00F8ttes ikke: \"{0}\""},
    {"UnmatchedInputs",               "Kildeinstans har umatchede input"},
    {"DataProviderMismatch",          "Kan ikke kombinere kildeinstanser fra forskellige dataudbydere"},
    {"NonNullStringValueExpected",    "Ikke-NULL-strengv\u00e6rdi forventet"},
    {"CursorManagerSpecificationExpired",         "CursorManagerSpecification er ikke l\u00e6ngere gyldig"},

    {"TemplateLocked",                        "Skabelonobjektet er l\u00e5st af en anden transaktion"},
    {"PrepareLock",                   "En anden undertransaktion til den samme overordnede transaktion har PREPARE. Indtil den p\u00e5g\u00e6ldende undertransaktions PREPARE fejler, eller indtil den bekr\u00e6fter eller tilbagestiller, kan ingen anden undertransaktion til den samme overordnede forberede."},
    {"ObjectLock",              "En anden transaktion har l\u00e5st dette objekt"},
    {"NotCommittable",              "Transaktionen kan ikke bekr\u00e6ftes: \"{0}\""},
    {"ServerPrepareError",              "Serveren har afgjort, at foresp\u00f8rgslen er ugyldig og vil ikke udf\u00f8re trinnet til klarg\u00f8ring af transaktionen"},
	{"InvalidIncrementalChanges", "De trinvise \u00e6ndringer, der er udf\u00f8rt, siden data sidst blev sendt til serveren, er ugyldige."},
    {"WriteLock",                     "Der kan ikke hentes en l\u00e5s til det aktuelle objekt"},
    {"NotPrepared",                   "Transaktionen kan ikke bekr\u00e6ftes, fordi den ikke var forberedt"},
    {"TransactionInactive",           "Operationen fejlede, fordi transaktionen ikke l\u00e6ngere er aktiv"},
    {"TransactionalObjectInvalid",    "Objekt er ikke gyldig i den aktuelle transaktion"},
    {"MustCommitIncrementalTransaction","Operationen fejlede, fordi der er en aktiv trinvis transaktion"},
    {"ActiveSubtransactions",         "Operationen fejlede, fordi der er aktive undertransaktioner"},
    {"CommitWarnings",                "Transaktionen blev bekr\u00e6ftet, men der er advarsler: \"{0}\""},

    {"BuildWarnings",                 "Opbygningen har advarsler: \"{0}\""},
    {"BranchActive",                  "Der kan ikke oprettes en Filial, da der allerede eksisterer en i UserSession"},
    {"BranchAWAttached",              "AW \"{0}\" kan ikke tilknyttes i Filial med attachType \"{1}\", fordi den allerede er tilknyttet i Filial med den uoverensstemmende attachType \"{2}\""},

    {"UnexpectedError",               "Der opstod en uventet fejl: \"{0}\""},
    {"TaskInterrupted",           "Den aktuelle opgave blev afbrudt: \"{0}\""},

    {"ObjectClosed",                  "Objektet er lukket"},
    {"ObjectClosedWithMessage",       "Objektet er lukket: \"{0}\""},

    {"ServerError",                   "Der opstod en fejl p\u00e5 serveren"},
    {"ServerErrorWithMessage",        "Der opstod en fejl p\u00e5 serveren: \"{0}\""},

  /* AS ERROR STACK ELEMENT FORMATTER MESSAGE NUMBERS */
    {"ErrorDescription",              "{0}: {1}, {2} ved {3}"},

  /* ErrorStack messages */

    // {0} is the Java class name of the exception in question
    {"ErrorStack",                    "Fejlklasse: {0}\nBeskrivelser af serverfejl:\n{1}"},

  /* ERROR STACK MESSAGE IDENTIFIERS */
    {"Olapi",                         "OLAPI"},
    {"CorbaSystem",                   "CORBA-system"},
    {"UnknownError",                  "Ukendt fejl"},
    {"ExpressFailure",                "Express-fejl"},
    {"ExpressFatal",                  "Express - fatal"},
    {"ExpressTerminate",              "Express - afslut"},

    {"ENG",                           "ENG"},
    {"MDP",                           "MDP"},
    {"OES",                           "OES"},
    {"ECM",                           "ECM"},
    {"DPR",                           "DPR"},

    {"TRN",                           "TRN"},
    {"DEF",                           "DEF"},
    {"CUR",                           "CUR"},
    {"SPL",                           "SPL"},
    {"CTL",                           "CTL"},
    {"INI",                           "INI"},
    {"SCO",                           "SCO"},
    {"INT",                           "INT"},
    {"SEL",                           "SEL"},

    {"EXP",                           "EXP"},
    {"Generic",                       "Generisk"},
    {"NullStatus",                    "NULL-status"},

  /* messages for Metadata()::requiredDependencies */

    {"MetadataErrorHeader",         "Ugyldige metadata-objekter.\n"},

    // {0} is the id of the invalid object and {1} is the description of the error
    {"MetadataError_2",         "Ugyldigt objekt \"{0}\": \"{1}\"\n"},
    {"MetadataHasMoreErrors",       "Der opstod flere fejl, men de kunne ikke rapporteres."},

  /* messages for 11g Metadata errors */
    {"AggregationDimensionNotInCube_2",   "Kan ikke tilf\u00F8je aggregeringstrin: dimension \"{0}\" er ikke en dimension af basiskube \"{1}\"."},
    {"AggregationSpecificationNotFound_1"   , "Kunne ikke finde en aggregeringsspecifikation i basiskuben \"{0}\"."},
    {"EndDateBadDatatype"           , "Udtrykket END DATE skal have datatypen DATE."},
    {"TimeSpanBadDatatype"           , "Udtrykket TIME SPAN skal have datatypen NUMBER."},
    {"HierarchyNotUnsolvedForAddLevel_1"       , "Kan ikke f\u00F8je et niveau til hierarkiet \"{0}\", da det er et l\u00F8st hierarki.\nNiveauer kan kun f\u00F8jes til ul\u00F8ste hierarkier."},
    {"HierarchyNotUnsolvedForCopy_1"       , "Kan ikke kopiere hierarkiet \"{0}\", da det er et l\u00F8st hierarki.\nKun ul\u00F8ste hierarkier kan kopieres."},
    {"HierarchyNotSolvedForValueHierarchy_1"       , "Kan ikke oprette et MdmValueHierarchy for hierarkiet \"{0}\", da det er et ul\u00F8st hierarki. \nMdm-v\u00E6rdihierarkier kan kun oprettes fra l\u00F8ste hierarkier."},
    {"HierarchyNotSkipLevel_1"                  , "MtmHierarchyMap for hierarkiet \"{0}\" skal erkl\u00E6res skip-level, f\u00F8r et brugerdefineret niveau, som kan v\u00E6re NULL, kan f\u00F8jes til det."},
    {"LevelNotFound_2"                  , "Det leverede niveau, \"{0}\", er ikke en komponent af hierarkiet \"{1}\"."},
    {"HierarchyNotFound_2"                  , "Det leverede hierarki, \"{0}\", er ikke en komponent af den prim\u00E6re dimension \"{1}\"."},
    {"CustMembNoLocal"                  , "Brugerdefinerede medlemmer og brugerdefinerede m\u00E5l underst\u00F8ttes ikke i lokal v\u00E6rditilstand"},

    // {0} is the attempted value; {1} is the attribute name
    {"InvalidAttributeValue",       "V\u00E6rdien \"{0}\" er ikke en acceptabel v\u00E6rdi for attributten \"{1}\""},
    // {0} is the attribute name; {1} is the object type
    {"UnmodifiableAttribute",       "Attributten \"{0}\" kan ikke \u00E6ndres i \"{1}\", n\u00E5r den er blevet oprettet"},
    {"UpdateNotSupported",          "Opdatering af metadata underst\u00F8ttes ikke af serveren"},

    // {0} is the name of the dimension
    {"DimensionAlreadyDeployed",    "Dimensionen \"{0}\" har allerede en PrimaryDimensionOrganization"},
    // {0} is the cube name
    {"CubeAlreadyDeployed",         "Kuben \"{0}\" har allerede en CubeOrganization"},
    // {0} is the id
    {"DuplicateMetadataID",         "\"{0}\" findes allerede"},
    // {0} is the id, {1} is the list-name and {2} is the object id
    {"ObjectAlreadyInList",         "\"{0}\" findes allerede p\u00E5 listen \"{1}\" for \"{2}\""},
    {"MetadataRenameNotSupported",  "Metadataobjekter kan ikke omd\u00F8bes i den version af Oracle-databasen, som OLAP-klienten har forbindelse til."},
    // {0} is the IID, {1} the expected type, {2} the actual type
    {"ObjectTypeMismatch",          "Ugyldig objekttype for objektet \"{0}\": Forventede {1}, fandt {2}"},
    // {0} is the SubPartitionLevel name, {1} is the AWCubeOrganization name
    {"InvalidPartitionLevel",       "SubPartitionLevel \"{0}\" kan ikke f\u00F8jes til AWCubeOrganization \"{1}\""},

  /* misc. metadata messages */
    // {0} is the IID or id of the offending object
    {"InvalidIdentifier",       "Id''et \"{0}\" er ugyldigt"},

    // {0} is the provided value, {1} is the sequence of valid values
    {"InvalidValue",                    "Argumentv\u00e6rdien \"{0}\" skal v\u00e6re \u00e9n af f\u00f8lgende v\u00e6rdier: ({1})."},
    {"ValueExpected",                   "Ikke-NULL-v\u00e6rdi forventet."},
    {"MinimumLengthArrayExpected",          "Den forventede minimuml\u00e6ngde for array blev ikke n\u00e5et."},
    {"TwoElementsExpected",          "Mindst to elementer forventet i array."},

    // {0} is the unknown argument name
    {"InvalidArguments",                   "Ugyldige argumenter:  \"{0}\""},
    // {0} is the unknown row function name
    {"UnknownRowFunction",                   "Ukendt r\u00e6kkefunktion: \"{0}\""},
    // {0} is the unknown OLAP function name
    {"UnknownOLAPFunction",                   "Ukendt OLAP-funktion: \"{0}\""},
    // {0} is the unknown condition function name
    {"UnknownConditionFunction",                   "Ukendt betingelsesfunktion:\"{0}\""},
    // {0} is the unknown query function
    {"UnknownQueryFunction",                   "Ukendt foresp\u00F8rgselsfunktion: \"{0}\""},

    {"InvalidLoadObject",               "Ugyldigt indl\u00E6sningsobjekt"},
    // {0} is the text string where the error occurred, {1} is the line number and {2} is the column number
    {"SyntaxError",                     "Syntaksfejl \"{0}\" i linjen {1}, kolonnen {2}"},
    {"GenericSyntaxError",              "Syntaksfejl"},
    {"AmbiguousColumnName",             "Tvetydigt kolonnenavn \"{0}\""},
    // {0} is exception details, such as class, message
    {"UnexpectedSyntaxError",             "Fejl under analyse: \"{0}\""},
    {"ParsingError1",             "Fandt \"{0}\" p\u00e5 linje {1}, kolonne {2}.\nForventede:\n {3}"},
    {"ParsingError2",             "Fandt \"{0}\" p\u00e5 linje {1}, kolonne {2}.\nForventede \u00e9n af:\n {3}"},
    // {0} is the name of the view object
    {"InvalidViewObject",           "Kan ikke oprette view p\u00e5 objekt: \"{0}\""},
    // {0} is the name of the load object
    {"InvalidLoadObject",       "Kan ikke indl\u00e6se data for objekt: \"{0}\""},
    // {0} is the expected datatype, {1} is the actual one
    {"DatatypeMismatch",           "Inkonsistente datatyper: forventede {0} fik {1}"},
    // {0} is the datatype name.
    {"BadDatatype",           "Forkert datatype \"{0}\""},
    // {0} is the datatype name.
    {"UnknownDataType",           "Ukendt datatype \"{0}\""},
    // {0} is the date string.
    {"BadDateFormat",           "Datolitteral skal have formatet \u00C5\u00C5\u00C5\u00C5-MM-DD: \"{0}\""},
    // {0} is the timestamp string.
    {"BadTimestampFormat",  "Tidsstempellitteral skal have formatet \u00C5\u00C5\u00C5\u00C5-MM-DD TT:MM:SS (+|-) TTMM: \"{0}\""},
    // {0} is the integer, {1} is the min and {2} is the max.
    {"BadIntegerValue",           "Heltalsv\u00E6rdien {0} skal v\u00E6re mellem {1} og {2}"},
    {"DateOrTimestampExpected",           "Datatype skal v\u00E6re DATE eller TIMESPAN"},
    {"WrongDataProvider",               "Udtryk og foresp\u00F8rgsler kan kun bruges i en enkelt dataudbyder"},
    {"AlreadyInBuildProcess",           "En BuildSubProcesses kan kun tilh\u00F8re \u00E9n BuildProcess"},
    {"ArraySizeMismatch",               "St\u00F8rrelsen af dimensionen og betingelsesarrays matcher ikke"},
    // {0} is the dimension name.
    {"DuplicateDimension",              "Der refereres mere end \u00E9n gang til dimensionen \"{0}\" i betingelsen."},
    // {0} is the expected type, {1} is the actual type
    {"SyntaxTypeMismatch",              "Uoverensstemmelse vedr\u00F8rende syntakstype: forventede {0} og fandt {1}"},
    // {0} and {1} are the expected types, {2} is the actual type
    {"SyntaxTypeMismatch2",              "Uoverensstemmelse vedr\u00F8rende syntakstype: forventede {0} eller {1} og fandt {2}"},
    // {0} is the operator.
    {"BadBinaryOperator",               "Ugyldig bin\u00E6r operator \"{0}\" i udtrykket"},

  /* messages for MdXMLSaxHandler */

    // General SAX errors
    {"InvalidXML",               "Der er opst\u00E5et fejl under XML-analyse"},
    // {0}=<line number> {1}=<column number>
    {"XMLLineColumn",                  "<Linje {0}, Kolonne {1}>: "},
    // {0}=<object being related to the error>
    {"XMLObjectID",                    ", til objekt \"{0}\""},
    // {0}=<tag name>
    {"InvalidXMLTopElement",           "Uventet XML-topniveauelement \"{0}\""},
    // {0}=<sub element name> {1}=<parent tag name>
    {"InvalidXMLSubElement",           "Uventet XML-underelement \"{0}\" for tag \"{1}\""},

    // Meta data object specific attribute errors
    // {0}=<attribute name> {1}=<object name>
    {"MissingXMLAttr",                 "Manglende eller tom XML-attribut \"{0}\" for tag \"{1}\""},
    // {0}=<required key name> {1}=<value name> {2}=<object name>
    {"MissingXMLAttrPair",              "Manglende eller tom XML-attribut \"{0}\" for n\u00F8gle \"{1}\" og tag \"{2}\""},
    // {0}=<attribute name> {1}=<attribute value> {2}=<object name>
    {"InvalidXMLAttr",                 "Uventet XML-attribut \"{0}\" = \"{1}\" for tag \"{2}\""},

    // {0}=<tag name>
    {"InvalidXMLObjectID",             "Objekt ved elementtag \"{0}\" har ikke en gyldig identifikator"},
    // {0}=<object ref string> {1}=<tag name>
    {"InvalidXMLObjectRef",            "Kan ikke fortolke objektreference \"{0}\" fundet i tag \"{1}\""},
    {"MissingRequiredProp",             "P\u00E5kr\u00E6vet egenskab \"{0}\" for objekt \"{1}\" mangler"},
    // {0}=<property name> {1}=<property value> {2}=<object name>
    {"UnsupportedProperty",            "Metadataegenskab \"{0}\" = \"{1}\" for objekt \"{2}\" underst\u00F8ttes ikke i denne kontekst"},

  /* messages for MdXMLSaxHandler for 11g and newer */
  {"XMLParseVersionBelowMin", "Kan ikke analysere XML, da l\u00E6serversionen er lavere end minimumversionen 11.0.0.0.0."},
  {"XMLWriteVersionBelowMin", "Kan ikke skrive XML, da kompatibilitetsversionen eller m\u00E5lversionen er lavere end minimumindstillingen 11.0.0.0.0."},

  /* messages for UpgradeFactory (and other conversion resources) */

    // {0}=<schema name> {1}=<by id>
    {"InvalidSchema",                  "Skema med navnet \"{0}\" eksisterer ikke for objektet \"{1}\""},
    // {0}=<object type> {1}=<object name>
    {"UnsupportedTypeConversion",      "Opgradering af objekttype \"{0}\" for objekt \"{1}\" underst\u00F8ttes ikke"},
    // {0}=<attr name> {1}=<attr value> {2}=<objectName>
    {"UnsupportedPropConversion",      "Opgradering af egenskab \"{0}\" = \"{1}\" for objekt \"{2}\" underst\u00F8ttes ikke"},
    // {0}=<beginID>
    {"UnsupportedSourceMapConversion", "Opgradering af objekt med mere end \u00E9n kildemapping, til objekt \"{0}\" underst\u00F8ttes ikke"},
    {"UnsupportedSourceColumnsConversion", "Kildekolonner kan ikke mappe til mere end \u00E9n tabel, for objekt \"{0}\""},
    { "UnsupportedCubeDimMapConversion", "Kan ikke konvertere CubeDimensionSourceExpression med en ugyldig mappet dimension eller niveauer, for objekt \"{0}\""},
    {"UpgradeException",                "Opgraderingen fejlede."},
    {"UpgradeNotSupportedException",                "Opgradering fra LegacyXMLConverter underst\u00F8ttes ikke."},

  /* messages for bootstrapping */

    // {0} is the remote server version
  {"ServerVersionMismatch",        "Versionen af serveren er kompatibel med klientens: \"{0}\""},
  {"IDLVersionMismatch",        "Serverens IDL-version er inkompatibel med klientens IDL-version."},

    {"InvalidRemoteStub",       "Fjern-stub'en er ikke en gyldig stub for en express-server."},
    {"LocalHostAddress",          "Kan ikke bestemme adressen p\u00E5 den lokale v\u00E6rt."},
    {"UNSUPPORTED_SERVER",	"Serverversioner tidligere end 92070 underst\u00F8ttes ikke"},
    {"NOT_SUPPORTED",	"Ikke underst\u00F8ttet af serverversion {0}"},
    {"NOT_VARRAY",	"varray rpcstyle underst\u00F8ttes ikke af serverversion {0}"},
    {"BAD_HANDSHAKE",	"olapi-handshake-fejl"},
    {"NULL_CONN",	"initialisering af dataudbyder fejlede, fordi jdbc-forbindelsen er NULL"},
    {"BAD_CONN",	"initialisering af dataudbyder fejlede, fordi jdbc-forbindelsen ikke er \u00E5ben"},
    {"BOOT_FAIL",	"olapi-bootstrap-fejl"},
    {"UNKNOWN",		"ukendt undtagelse"}
  };

  /**
   * ListResourceBundle calls this while building its lookup map, which it does once per bundle
   * instance on the first key request. Per-call work placed here would therefore run only that
   * once.
   */
  @Override
  public Object[][] getContents()
  {
    // This returns the same static array on every call, with no copy. The bundle copies the pairs
    // into its own map on the first lookup, so changes made to the array after that point are not
    // seen by an already loaded bundle.
    return _contents;
  }
}
