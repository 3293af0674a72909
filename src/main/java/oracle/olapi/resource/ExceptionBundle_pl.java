/*
 * Supplies Polish text for OLAP API error and status messages through the standard Java
 * resource-bundle mechanism. A single static table pairs each message key with its text, and
 * getContents hands that table to ListResourceBundle, which builds its lookup from it.
 * ResourceBundle.getBundle picks this class for the pl locale because its name is the family name
 * oracle.olapi.resource.ExceptionBundle plus the _pl suffix. Keys not listed here are resolved
 * through the parent bundle in the family chain. Many values are patterns with numbered
 * placeholders that the caller fills with arguments.
 */
package oracle.olapi.resource;

import java.util.ListResourceBundle;

/**
 * The class is final and has no explicit constructor, so the compiler supplies a public
 * no-argument constructor, which ResourceBundle.getBundle needs to create a class-based bundle by
 * reflection. It holds no instance state, so every instance reads the same static table. The name
 * must stay the family base name plus _pl, in this package. If it is renamed or moved, getBundle
 * no longer finds it for Polish locales, and lookups fall back to a less specific bundle or fail
 * with MissingResourceException.
 */
public final class ExceptionBundle_pl extends ListResourceBundle
{

    /**
     * Every row is a two-element array: a String key at index 0, as ListResourceBundle requires,
     * and the message at index 1. The Java compiler turns Unicode escapes into characters, so the
     * source stays ASCII while the values carry Polish letters. Literals joined with + form one
     * constant, so the trailing space in each fragment is what keeps words apart. Placeholders
     * follow java.text.MessageFormat: SyntaxError with arguments "x", 3, 7 puts x inside the
     * quotes and 3 and 7 in the line and column slots. In each key ending _1 or _2, the suffix
     * equals its placeholder count.
     */
    private static final Object[][] _contents =
    {
        { "11g method",
          "T\u0119 metod\u0119 mo\u017cna wywo\u0142a\u0107 tylko w trybie " +
          "zgodno\u015bci 11g"
        },
        { "10g method",
          "T\u0119 metod\u0119 mo\u017cna wywo\u0142a\u0107 tylko w trybie " +
          "zgodno\u015bci 10g"
        },
        { "UnsupportedFeature",
          "\u017b\u0105dana funkcja nie jest obs\u0142ugiwana"
        },
        { "UnsupportedFeature2",
          "\u017b\u0105dana funkcja nie jest obs\u0142ugiwana: \"{0}\""
        },
        { "UnsupportedOperation",
          "\u017b\u0105dana operacja nie jest obs\u0142ugiwana."
        },
        { "UnsupportedOperation2",
          "\u017b\u0105dana operacja nie jest obs\u0142ugiwana: \"{0}\""
        },
        { "UnmatchedInputs",
          "Instancja \u017ar\u00f3d\u0142a ma niezgodne dane wej\u015bciowe"
        },
        { "DataProviderMismatch",
          "Nie mo\u017cna \u0142\u0105czy\u0107 instancji \u017ar\u00f3d\u0142a " +
          "pochodz\u0105cych od r\u00f3\u017cnych dostawc\u00f3w danych"
        },
        { "NonNullStringValueExpected",
          "Oczekiwano warto\u015bci napisowej innej ni\u017c Null"
        },
        { "CursorManagerSpecificationExpired",
          "Specyfikacja mened\u017cera kursor\u00f3w " +
          "(CursorManagerSpecification) jest ju\u017c niewa\u017cna"
        },
        { "TemplateLocked",
          "Obiekt szablonu zosta\u0142 zablokowany przez inn\u0105 transakcj\u0119"
        },
        { "PrepareLock",
          "Trwa przygotowywanie innej transakcji podrz\u0119dnej tej " +
          "transakcji.  Do momentu jego zatwierdzenia, wycofania lub " +
          "zako\u0144czenia b\u0142\u0119dem nie mo\u017cna przygotowywa\u0107 \u017cadnych innych " +
          "transakcji podrz\u0119dnych tej transakcji."
        },
        { "ObjectLock",
          "Inna transakcja zablokowa\u0142a ten obiekt"
        },
        { "NotCommittable",
          "Transakcja nie jest zatwierdzalna: \"{0}\""
        },
        { "ServerPrepareError",
          "Serwer ustali\u0142, \u017ce transakcja jest niepoprawna i uniemo\u017cliwi\u0142 " +
          "wykonanie etapu przygotowania transakcji"
        },
        { "InvalidIncrementalChanges",
          "Zmiany przyrostowe, kt\u00f3rych dokonano od czasu ostatniego " +
          "wys\u0142ania danych do serwera, s\u0105 niepoprawne."
        },
        { "WriteLock",
          "Nie mo\u017cna uzyska\u0107 blokady dla bie\u017c\u0105cego obiektu"
        },
        { "NotPrepared",
          "Nie mo\u017cna zatwierdzi\u0107 transakcji, poniewa\u017c nie zosta\u0142a ona " +
          "przygotowana"
        },
        { "TransactionInactive",
          "Operacja zako\u0144czy\u0142a si\u0119 niepowodzeniem, poniewa\u017c transakcja " +
          "nie jest ju\u017c aktywna"
        },
        { "TransactionalObjectInvalid",
          "Obiekt nie jest poprawny w bie\u017c\u0105cej transakcji"
        },
        { "MustCommitIncrementalTransaction",
          "Operacja zako\u0144czy\u0142a si\u0119 niepowodzeniem, poniewa\u017c istnieje " +
          "aktywna transakcja przyrostowa"
        },
        { "ActiveSubtransactions",
          "Operacja zako\u0144czy\u0142a si\u0119 niepowodzeniem, poniewa\u017c istniej\u0105 " +
          "aktywne transakcje podrz\u0119dne"
        },
        { "CommitWarnings",
          "Transakcja zosta\u0142a pomy\u015blnie zatwierdzona, lecz zg\u0142oszono " +
          "ostrze\u017cenia: \"{0}\""
        },
        { "BuildWarnings",
          "Zwr\u00f3cono ostrze\u017cenia przy budowaniu: \"{0}\""
        },
        { "BranchActive",
          "Nie mo\u017cna utworzy\u0107 ga\u0142\u0119zi, poniewa\u017c jedna ju\u017c " +
          "istnieje w sesji u\u017cytkownika."
        },
        { "BranchAWAttached",
          "Analityczny obszar roboczy \"{0}\" nie mo\u017ce zosta\u0107 do\u0142\u0105czony " +
          "w ga\u0142\u0119zi z typem do\u0142\u0105czania (attachType) \"{1}\", poniewa\u017c " +
          "jest ju\u017c do\u0142\u0105czony w ga\u0142\u0119zi z koliduj\u0105cym typem " +
          "do\u0142\u0105czania \"{2}\""
        },
        { "UnexpectedError",
          "Wyst\u0105pi\u0142 nieoczekiwany b\u0142\u0105d: \"{0}\""
        },
        { "TaskInterrupted",
          "Bie\u017c\u0105ce zadanie zosta\u0142o przerwane: \"{0}\""
        },
        { "ObjectClosed",
          "Obiekt zosta\u0142 zamkni\u0119ty"
        },
        { "ObjectClosedWithMessage",
          "Obiekt zosta\u0142 zamkni\u0119ty: \"{0}\""
        },
        { "ServerError",
          "Wyst\u0105pi\u0142 b\u0142\u0105d w serwerze"
        },
        { "ServerErrorWithMessage",
          "Wyst\u0105pi\u0142 b\u0142\u0105d w serwerze: \"{0}\""
        },
        { "ErrorDescription", "{0}: {1}, {2} w {3}" },
        { "ErrorStack", "Klasa b\u0142\u0119du: {0}\nOpisy b\u0142\u0119d\u00f3w serwera:\n{1}" },
        { "Olapi",     "OLAPI"          },
        { "CorbaSystem", "System CORBA"     },
        { "UnknownError", "Nieznany b\u0142\u0105d"},
        { "ExpressFailure", "Express - niepowodzenie" },
        { "ExpressFatal", "Express - b\u0142\u0105d krytyczny" },
        { "ExpressTerminate", "Express - przerwanie" },
        { "ENG",       "ENG"            },
        { "MDP",       "MDP"            },
        { "OES",       "OES"            },
        { "ECM",       "ECM"            },
        { "DPR",       "DPR"            },
        { "TRN",       "TRN"            },
        { "DEF",       "DEF"            },
        { "CUR",       "CUR"            },
        { "SPL",       "SPL"            },
        { "CTL",       "CTL"            },
        { "INI",       "INI"            },
        { "SCO",       "SCO"            },
        { "INT",       "INT"            },
        { "SEL",       "SEL"            },
        { "EXP",       "EXP"            },
        { "Generic",   "Og\u00f3lny"   },
        { "NullStatus","Stan NULL"},
        { "MetadataErrorHeader", "Niepoprawne obiekty metadanych:\n" },
        { "MetadataError_2", "Niepoprawny obiekt \"{0}\": \"{1}\"\n" },
        { "MetadataHasMoreErrors", "Wyst\u0105pi\u0142o wi\u0119cej b\u0142\u0119d\u00f3w, lecz nie mo\u017cna ich by\u0142o zaraportowa\u0107." },
        { "AggregationDimensionNotInCube_2", "Nie mo\u017cna doda\u0107 etapu agregacji: wymiar \"{0}\" nie jest wymiarem kostki bazowej \"{1}\"."},
        { "AggregationSpecificationNotFound_1", "Nie znaleziono specyfikacji agregacji w kostce bazowej \"{0}\"."},
        { "EndDateBadDatatype", "Typem danych wyra\u017cenia END DATE musi by\u0107 DATE." },
        { "TimeSpanBadDatatype", "Typem danych wyra\u017cenia TIME SPAN musi by\u0107 NUMBER." },
        { "HierarchyNotUnsolvedForAddLevel_1", "Nie mo\u017cna doda\u0107 poziomu do hierarchii \"{0}\", poniewa\u017c jest to hierarchia obliczana.\n" +
                                       "Poziomy mo\u017cna dodawa\u0107 tylko do hierarchii nieobliczanych." },
        { "HierarchyNotUnsolvedForCopy_1", "Nie mo\u017cna skopiowa\u0107 hierarchii \"{0}\", poniewa\u017c jest to hierarchia obliczana.\n" +
                                    "Mo\u017cna kopiowa\u0107 tylko hierarchie nieobliczane." },
        { "HierarchyNotSolvedForValueHierarchy_1", "Nie mo\u017cna utworzy\u0107 MdmValueHierarchy dla hierarchii \"{0}\", poniewa\u017c jest to hierarchia nieobliczana.\n" +
                                              "Hierarchie MdmValueHierarchy mo\u017cna tworzy\u0107 tylko z hierarchii obliczanych." },
        { "HierarchyNotSkipLevel_1", "MtmHierarchyMap dla hierarchii \"{0}\" musi by\u0107 zadeklarowanym pomini\u0119ciem poziomu (skip-level), aby mo\u017cna by\u0142o doda\u0107 niestandardowy poziom mog\u0105cy przyj\u0105\u0107 warto\u015b\u0107 Null."},
        { "LevelNotFound_2", "Podany poziom \"{0}\" nie jest sk\u0142adnikiem hierarchii \"{1}\"." },
        { "HierarchyNotFound_2", "Podana hierarchia \"{0}\" nie jest sk\u0142adnikiem wymiaru g\u0142\u00f3wnego \"{1}\"." },
        { "CustMembNoLocal", "Niestandardowe sk\u0142adowe i niestandardowe miary nie s\u0105 obs\u0142ugiwane w trybie warto\u015bci lokalnych" },
        { "InvalidAttributeValue", "Warto\u015b\u0107 \"{0}\" nie jest jedn\u0105 z akceptowalnych warto\u015bci atrybutu \"{1}\"" },
        { "UnmodifiableAttribute", "Atrybutu \"{0}\" nie mo\u017cna zmodyfikowa\u0107 dla \"{1}\", gdy obiekt ten zosta\u0142 ju\u017c utworzony"},
        { "UpdateNotSupported", "Aktualizacja metadanych nie jest obs\u0142ugiwana przez serwer" },
        { "DimensionAlreadyDeployed", "Wymiar \"{0}\" ma ju\u017c przypisan\u0105 PrimaryDimensionOrganization" },
        { "CubeAlreadyDeployed", "Kostka \"{0}\" ma ju\u017c przypisan\u0105 CubeOrganization" },
        { "DuplicateMetadataID", "\"{0}\" ju\u017c istnieje" },
        { "ObjectAlreadyInList", "\"{0}\" ju\u017c zawarto na li\u015bcie \"{1}\" dla \"{2}\"" },
        { "MetadataRenameNotSupported", "W tej wersji bazy danych Oracle, z kt\u00f3r\u0105 jest po\u0142\u0105czony klient OLAP, nie mo\u017cna zmieni\u0107 nazw obiekt\u00f3w metadanych." },
        { "ObjectTypeMismatch", "Niepoprawny typ obiektu \"{0}\": oczekiwano {1}, wykryto {2}" },
        { "InvalidPartitionLevel", "Nie mo\u017cna doda\u0107 SubPartitionLevel \"{0}\" do AWCubeOrganization  \"{1}\"" },
        { "InvalidIdentifier", "Identyfikator \"{0}\" jest niepoprawny" },
        { "InvalidValue", "Warto\u015bci\u0105 argumentu \"{0}\" musi by\u0107 jedna z nast\u0119puj\u0105cych warto\u015bci: ({1})." },
        { "ValueExpected", "Oczekiwano warto\u015bci nie-Null." },
        { "MinimumLengthArrayExpected", "Nie osi\u0105gni\u0119to maksymalnej d\u0142ugo\u015bci oczekiwanej dla tablicy." },
        { "TwoElementsExpected", "W tablicy oczekiwano co najmniej dw\u00f3ch element\u00f3w." },
        { "InvalidArguments", "Niepoprawne argumenty:  \"{0}\"" },
        { "UnknownRowFunction", "Nieznana funkcja wiersza: \"{0}\"" },
        { "UnknownOLAPFunction", "Nieznana funkcja OLAP: \"{0}\"" },
        { "UnknownConditionFunction", "Nieznana funkcja warunku: \"{0}\"" },
        { "UnknownQueryFunction", "Nieznana funkcja zapytania: \"{0}\"" },
        { "InvalidLoadObject", "Niepoprawny obiekt \u0142adowania" },
        { "SyntaxError", "B\u0142\u0105d sk\u0142adni \"{0}\"; wiersz {1}, kolumna {2}" },
        { "GenericSyntaxError", "B\u0142\u0105d sk\u0142adni" },
        { "AmbiguousColumnName", "Niejednoznaczna nazwa kolumny \"{0}\"" },
        { "UnexpectedSyntaxError", "B\u0142\u0105d podczas analizy sk\u0142adniowej: \"{0}\"" },
        { "ParsingError1", "Napotkano \"{0}\": wiersz {1}, kolumna {2}.\nOczekiwano:\n {3}" },
        { "ParsingError2", "Napotkano \"{0}\": wiersz {1}, kolumna {2}.\nOczekiwano jednego z:\n {3}" },
        { "InvalidViewObject", "Nie mo\u017cna utworzy\u0107 perspektywy obiektu: \"{0}\"" },
        { "InvalidLoadObject", "Nie mo\u017cna za\u0142adowa\u0107 danych dla obiektu: \"{0}\"" },
        { "DatatypeMismatch", "Niesp\u00f3jne typy danych: oczekiwano {0}, uzyskano {1}" },
        { "BadDatatype", "Niepoprawny typ danych \"{0}\"" },
        { "UnknownDataType", "Nieznany typ danych \"{0}\"" },
        { "BadDateFormat", "Litera\u0142 daty musi mie\u0107 format YYYY-MM-DD: \"{0}\"" },
        { "BadTimestampFormat", "Litera\u0142 znacznika czasu musi mie\u0107 format " +
                        "YYYY-MM-DD HH:MM:SS (+|-) HHMM: \"{0}\"" },
        { "BadIntegerValue", "Warto\u015b\u0107 ca\u0142kowitoliczbowa {0} musi si\u0119 zawiera\u0107 " +
                     "mi\u0119dzy {1} a {2}" },
        { "DateOrTimestampExpected", "Typem danych musi by\u0107 DATE lub TIMESPAN" },
        { "WrongDataProvider", "Wyra\u017cenia i zapytania mog\u0105 by\u0107 " +
                       "u\u017cyte tylko w jednym dostawcy danych" },
        { "AlreadyInBuildProcess", "Procesy BuildSubProcess mog\u0105 nale\u017ce\u0107 do tylko jednego procesu BuildProcess" },
        { "ArraySizeMismatch", "Rozmiary tablic warunk\u00f3w i warunk\u00f3w nie s\u0105 zgodne" },
        { "DuplicateDimension", "W warunku wyst\u0119puje wi\u0119cej ni\u017c jedno " +
                        "odwo\u0142anie do wymiaru \"{0}\"" },
        { "SyntaxTypeMismatch", "Niezgodno\u015b\u0107 typu sk\u0142adni: oczekiwano {0}, " +
                        "wykryto {1}" },
        { "SyntaxTypeMismatch2", "Niezgodno\u015b\u0107 typu sk\u0142adni: oczekiwano " +
                         "{0} lub {1}, wykryto {2}" },
        { "BadBinaryOperator", "Niepoprawny dwustronny operator \"{0}\" w wyra\u017ceniu" },
        { "InvalidXML", "Wyst\u0105pi\u0142y b\u0142\u0119dy podczas analizy sk\u0142adniowej XML" },
        { "XMLLineColumn", "<linia {0}, kolumna {1}>: " },
        { "XMLObjectID", ", dla obiektu \"{0}\"" },
        { "InvalidXMLTopElement", "Nieoczekiwany element \"{0}\" g\u0142\u00f3wnego poziomu XML" },
        { "InvalidXMLSubElement", "Nieoczekiwany element podrz\u0119dny XML \"{0}\" dla " +
                          "znacznika \"{1}\"" },
        { "MissingXMLAttr", "Brak atrybutu XML \"{0}\" (lub atrybut pusty) dla znacznika \"{1}\"" },
        { "MissingXMLAttrPair", "Brak atrybutu XML \"{0}\" (lub atrybut pusty) dla klucza " +
                        "\"{1}\" i znacznika \"{2}\"" },
        { "InvalidXMLAttr", "Nieoczekiwany atrybut XML \"{0}\" = \"{1}\" dla znacznika \"{2}\"" },
        { "InvalidXMLObjectID", "Obiekt w znaczniku \"{0}\" nie ma poprawnego identyfikatora" },
        { "InvalidXMLObjectRef", "Nie mo\u017cna rozstrzygn\u0105\u0107 odwo\u0142ania do obiektu " +
                         "\"{0}\", wykrytego w znaczniku \"{1}\"" },
        { "MissingRequiredProp", "Brak wymaganej w\u0142a\u015bciwo\u015bci \"{0}\" dla obiektu \"{1}\"" },
        { "UnsupportedProperty", "W\u0142a\u015bciwo\u015b\u0107 metadanych \"{0}\" = \"{1}\" (dla " +
                         "obiektu \"{2}\") nie jest obs\u0142ugiwana w tym " +
                         "kontek\u015bcie" },
        { "XMLParseVersionBelowMin", "Nie mo\u017cna wykona\u0107 analizy sk\u0142adniowej XML, " + 
                        "poniewa\u017c wersja czytnika jest " +
                        "ni\u017csza ni\u017c minimalna 11.0.0.0.0." },
        { "XMLWriteVersionBelowMin", "Nie mo\u017cna zapisa\u0107 XML, poniewa\u017c " +
                        "wersja podana w ustawieniach " +
                        "zgodno\u015bci lub wersja docelowa " +
                        "jest ni\u017csza ni\u017c minimalna 11.0.0.0.0." },
        { "InvalidSchema", "Dla obiektu \"{1}\" nie istnieje schemat " +
                    "o nazwie \"{0}\"" },
        { "UnsupportedTypeConversion", "Nieobs\u0142ugiwane uaktualnienie typu obiektu \"{0}\" " +
                               "dla obiektu \"{1}\"" },
        { "UnsupportedPropConversion", "Nieobs\u0142ugiwane uaktualnienie w\u0142a\u015bciwo\u015bci " +
                                "\"{0}\" = \"{1}\" dla obiektu \"{2}\"" },
        { "UnsupportedSourceMapConversion", "Nieobs\u0142ugiwane uaktualnienie " +
                                "obiektu (obiekt \"{0}\") " +
                                "z wi\u0119cej ni\u017c jednym " +
                                "odwzorowaniem \u017ar\u00f3d\u0142a" },
        { "UnsupportedSourceColumnsConversion", "Dla obiektu \"{0}\" kolumny " +
                                    "\u017ar\u00f3d\u0142owe nie mog\u0105 by\u0107 " +
                                    "odwzorowywane na wi\u0119cej ni\u017c " +
                                    "jedn\u0105 tabel\u0119" },
        { "UnsupportedCubeDimMapConversion", "Dla obiektu \"{0}\" nie mo\u017cna " +
                                 "przekszta\u0142ci\u0107 " +
                                 "wyra\u017cenia " +
                                 "CubeDimensionSourceExpression z " +
                                 "niepoprawnie odwzorowanym wymiarem " +
                                 "lub poziomami" },
        { "UpgradeException", "Nie uda\u0142o si\u0119 uaktualni\u0107." },
        { "UpgradeNotSupportedException", "Uaktualnianie z LegacyXMLConverter nie " +
                                  "jest obs\u0142ugiwane." },
        { "ServerVersionMismatch", "Wersja serwera jest zgodna z wersj\u0105 klienta: \"{0}\"" },
        { "IDLVersionMismatch", "Wersja j\u0119zyka IDL serwera nie jest zgodna z wersj\u0105 " +
                       "j\u0119zyka IDL klienta." },
        { "InvalidRemoteStub", "Ten odleg\u0142a procedura wej\u015bcia nie jest poprawna dla " +
                               "serwera Express."},
        { "LocalHostAddress", "Nie mo\u017cna okre\u015bli\u0107 adresu lokalnego hosta."},
        { "UNSUPPORTED_SERVER", "Wersje serwera wcze\u015bniejsze ni\u017c 92070 nie s\u0105 obs\u0142ugiwane"},
        { "NOT_SUPPORTED","Nieobs\u0142ugiwane przez wersj\u0119 serwera {0}"},
        { "NOT_VARRAY","varray rpcstyle - nieobs\u0142ugiwane przez wersj\u0119 serwera {0}"},
        { "BAD_HANDSHAKE","niepowodzenie uzgodnienia olapi"},
        { "NULL_CONN", "nie uda\u0142o si\u0119 zainicjalizowa\u0107 dostawcy danych, poniewa\u017c po\u0142\u0105czenie JDBC ma warto\u015b\u0107 Null"},
        { "BAD_CONN", "nie uda\u0142o si\u0119 zainicjalizowa\u0107 dostawcy danych, poniewa\u017c po\u0142\u0105czenie JDBC nie jest otwarte"},
        { "BOOT_FAIL", "niepowodzenie rozruchu olapi"},
        { "UNKNOWN", "nieznany wyj\u0105tek" },
    };

    /**
     * The ListResourceBundle base class calls this when it builds its key-to-value map on the
     * first lookup. After that, handleGetObject and getKeys answer from the map, so changing table
     * elements has no effect on an instance that is already loaded. Some values are pieces of
     * larger text rather than whole sentences. MetadataErrorHeader and MetadataError_2 end in a
     * newline, XMLLineColumn ends in ": ", and XMLObjectID starts with ", ". Keep that punctuation
     * so that text placed next to these values still reads correctly. Short codes such as ENG or
     * CUR map to themselves.
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the shared static array itself, not a copy. An element written through the
        // result changes the text seen by every instance of this class that builds its map
        // afterwards.
        return _contents;
    }
}
