package oracle.olapi.resource;

import java.util.ListResourceBundle;

/**
 * ExceptionBundle_iw contains the Hebrew exception message strings.
 */
public final class ExceptionBundle_iw extends ListResourceBundle
{
  private static final Object[][] _contents = new Object[][]
  {
// This message is for 11g capability
      {"11g method", 
          "לשיטה זו אפשר לקרוא רק במצב תאימות 11g",},     
// This message is for 10g capability       
      {"10g method", 
          "לשיטה זו אפשר לקרוא רק במצב תאימות 10g",},     
// This message is for when a feature is not supported
      {"UnsupportedFeature",
          "התכונה המבוקשת אינה נתמכת",},      
// This message is for when a feature is not supported
      {"UnsupportedFeature2",
          "התכונה המבוקשת אינה נתמכת: \"{0}\"",},      
// This message is for when an operation is not supported
      {"UnsupportedOperation",
          "הפעולה המבוקשת אינה נתמכת",},      
// This message is for when an operation is not supported
      {"UnsupportedOperation2",
          "הפעולה המבוקשת אינה נתמכת:  \"{0}\"",},      
// This message is when a source has unmatched inputs.
      {"UnmatchedInputs",
          "למופע המקור יש קלטים ללא התאמה",},     
// This message is when sources from different data providers are combined.
      {"DataProviderMismatch",
          "אי אפשר לשלב מופעי מקור מספקי נתונים שונים",},
// This message is when a non null string value is expected.
      {"NonNullStringValueExpected",
          "המערכת מצפה לערך מחרוזת לא ריק",},
// This message is when a cursor manager specification is expired.
      {"CursorManagerSpecificationExpired",
          "CursorManagerSpecification אינו תקף עוד",},
// This message is when a metadata template is locked by another transaction.
      {"TemplateLocked",
          "אובייקט התבנית ננעל על ידי טרנזאקציה אחרת",},
// This message is when a prepare error is encountered.
      {"PrepareLock",
          "ההכנה היא בתת-טרנזאקציה אחרת השייכת לאותה טרנזאקציית אב. תת-טרנזאקציות אחרות השייכות לאותו אב לא יכולות לבצע הכנה אלא אם נכשלה ההכנה של אותה תת-טרנזאקציה או אם היא מבצעת commit או roll back.",},
// This message is when object lock encountered.
      {"ObjectLock",
          "טרנזאקציה אחרת כלשהי נעלה אובייקט זה",},
// This message is when the transaction was not committable.
      {"NotCommittable",
          "אי אפשר לבצע commit לטרנזאקציה: \"{0}\"",},
// This message is when the server vetoes the prepare phase.
      {"ServerPrepareError",
          "השרת קבע ששאילתא אחת בלתי תקפה והטיל וטו על שלב ההכנה של הטרנזאקציה",},
// This message is when incremental changes sent to the server are invalid.
      {"InvalidIncrementalChanges",
          "שינויים תוספתיים שנעשו מאז הפעם האחרונה שנתונים נשלחו לשרת הם בלתי תקפים.",},
// This message is when a lock on the current object cannot be obtained.
      {"WriteLock",
          "אי אפשר להשיג נעילה עבור האובייקט הנוכחי",},
// This message is when the transaction was not prepared.
      {"NotPrepared",
          "אי אפשר לבצע commit לטרנזאקציה כיוון שלא הוכנה",},
// This message is when a transaction is no longer active.
      {"TransactionInactive",
          "הפעולה נכשלה מכיוון שהטרנזאקציה אינה פעילה עוד",},
// This message is when an object is not valid in the current transaction.
      {"TransactionalObjectInvalid",
          "האובייקט אינו תקף בטרנזאקציה הנוכחית",},
// This message is when an operation fails because an incremental transaction is active.
      {"MustCommitIncrementalTransaction",
          "הפעולה נכשלה מכיוון שקיימת טרנזאקציה תוספתית פעילה",},
// This message is when the operation failed because of active subtransactions.
      {"ActiveSubtransactions",
          "הפעולה נכשלה מכיוון שקיימות תת-טרנזאקציות פעילות",},
// This message is when there are warnings in the commit process and they are 
// not fatal.
      {"CommitWarnings",
          "ביצוע ה-commit לטרנזאקציה הצליח אך התקבלו אזהרות: \"{0}\"",},      
// This message is when there are warnings in the build and they are 
// not fatal.
      {"BuildWarnings",
          "לבנייה יש אזהרות: \"{0}\"",},      
// This message is when a branch is created while the UserSession already
// has one.
      {"BranchActive",
          "לא ניתן ליצור ענף מאחר שכבר קיים ענף אחד ב-UserSession",},      
// This message is when a AW is re-attached in the same branch as before with a
// different attachment type.
      {"BranchAWAttached",
          "אי אפשר לקשר את AW \"{0}\" בענף עם attachType \"{1}\" מאחר שהוא כבר מקושר בענף עם attachType \"{2}\" מתנגש"},
// this message is for exceptions from unexpected places
      {"UnexpectedError",
          "אירעה שגיאה בלתי צפויה: \"{0}\"",},  
// this message when a task was interrupted
      {"TaskInterrupted",
          "המשימה הנוכחית הופסקה: \"{0}\"",},  
// This message is when the object has been closed.
      {"ObjectClosed",
          "האובייקט נסגר",},
// This message is when the object has been closed.
      {"ObjectClosedWithMessage",
          "האובייקט נסגר: \"{0}\"",},
// This message is when an error occurs in the server.
      {"ServerError",
          "אירעה שגיאה בשרת",},
// This message is when an error occurs in the server.
      {"ServerErrorWithMessage",
          "אירעה שגיאה בשרת: \"{0}\"",},
// Pattern for an error description.
      {"ErrorDescription",
          "{0}: {1}, {2} ב-{3}",},
// A pattern for reporting the error class and the server error descriptions.
      {"ErrorStack",
          "מחלקת שגיאות: {0}\nתיאורים של שגיאות שרת:\n{1}",},
// OLAPI is a system prefix that is not translated.
      {"Olapi",
          "OLAPI",},
// Name of the CORBA system.
      {"CorbaSystem",
          "מערכת CORBA",},
// This means that the error is not known.
      {"UnknownError",
          "שגיאה לא ידועה",},
// This means that the Oracle Express Server has failed.
      {"ExpressFailure",
          "כישלון של שרת Express",},
// This means that the Oracle Express Server has hit a fatal error.
      {"ExpressFatal",
          "שגיאה מכרעת של שרת Express",},
// This means that the Oracle Express Server is terminating.
      {"ExpressTerminate",
          "סיום של שרת Express",},
// Client errors are divided into Groups for easy reference. Here are the group prefixes
      {"ENG",
          "ENG",}, 
      {"MDP",
          "MDP",},          
      {"OES",
          "OES",},      
      {"ECM",
          "ECM",},    
      {"DPR",
          "DPR",},  
      {"TRN",
          "TRN",},
      {"DEF",
          "DEF",},        
      {"CUR",
          "CUR",},
      {"SPL",
          "SPL",},                
      {"CTL",
          "CTL",},          
      {"INI",
          "INI",},        
      {"SCO",
          "SCO",},  
      {"INT",
          "INT",},          
      {"SEL",
          "SEL",},            
      {"EXP",
          "EXP",},
          
// This is a generic error group name.
      {"Generic",
          "כללי",},          
// Text for a null status.
      {"NullStatus",
          "סטטוס Null", },
// This error message is the header for a list of invalid metadata objects.
      {"MetadataErrorHeader",
          "אובייקטים לא תקפים של מטא דטה:\n", },    
// An individual error for an object where:
// 0: The objectid of the object having the metadata error.
// 1: A particular error message.
      {"MetadataError_2",
          "אובייקט בלתי תקף \"{0}\": \"{1}\"\n", },    
// This is a generic error message when many errors have been found and
// reporting isn't feasible.  
      {"MetadataHasMoreErrors",
          "אירעו עוד שגיאות, אבל לא ניתן לדווח עליהן.", },     

// 0: Dimension name
// 1: Objectid of the base cube
      {"AggregationDimensionNotInCube_2",
          "אי אפשר להוסיף שלב סכימה: הממד \"{0}\" איננו ממד של קוביית בסיס \"{1}\".", },     
// 0: Objectid of a base cube
      {"AggregationSpecificationNotFound_1",
          "לא נמצא מפרט סכימה בקוביית הבסיס \"{0}\".", },      
      {"EndDateBadDatatype",
          "סוג הנתונים של ביטוי END DATE חייב להיות DATE.", },      
      {"TimeSpanBadDatatype",
          "סוג הנתונים של ביטוי TIME SPAN חייב להיות NUMBER.", },  
// 0: Name of the hierarchy
      {"HierarchyNotUnsolvedForAddLevel_1",
          "אי אפשר להוסיף רמה להיררכיה \"{0}\" מכיוון שהיא היררכיה פתורה.\nאפשר להוסיף רמות להיררכיות לא פתורות בלבד.", },      
// 0: Name of the hierarchy
      {"HierarchyNotUnsolvedForCopy_1",
          "אי אפשר להעתיק היררכיה \"{0}\" מכיוון שהיא היררכיה פתורה.\nאפשר להעתיק היררכיות בלתי פתורות בלבד.", },       
// 0: Name of unsolved hierarchy
      {"HierarchyNotSolvedForValueHierarchy_1",
          "אי אפשר ליצור MdmValueHierarchy עבור היררכיה \"{0}\" מכיוון שהיא היררכיה לא פתורה. \nאפשר ליצור MdmValueHierarchies מהיררכיות פתורות בלבד.", },      
// 0: Name of the hierarchy
      {"HierarchyNotSkipLevel_1",
          "יש להכריז על MtmHierarchyMap עבור היררכיה \"{0}\" כדילוג על רמה, כדי שאפשר יהיה להוסיף לה רמה מותאמת אישית שניתן להעניק לה ערך Null.", },      
// 0: Name of level
// 1: Name of hierarchy
      {"LevelNotFound_2",
          "הרמה שסופקה, \"{0}\", איננה רכיב של היררכיה \"{1}\".", },      
// 0: Name of hierarchy
// 1: Name of dimension
      {"HierarchyNotFound_2",
          "ההיררכיה שסופקה, \"{0}\", איננה רכיב של ממד ראשוני \"{1}\".", },      
      {"CustMembNoLocal",
          "איברים מותאמים אישית ומדידות מותאמות אישית לא נתמכים במצב ערך מקומי", },     
// 0: The value that was invalid
// 1: The attribute name
      {"InvalidAttributeValue",
          "הערך \"{0}\" איננו אחד מהערכים הקבילים עבור התכונה \"{1}\"", },     
// 0: The attribute that was invalid
// 1: The object holding the attribute
      {"UnmodifiableAttribute",
          "אי אפשר לשנות את התכונה \"{0}\" ב-\"{1}\" לאחר שהיא נוצרה", },     
      {"UpdateNotSupported",
          "עדכון מטאדטה לא נתמך על ידי השרת", },     
// 0: Dimension name with PDO, for which an additional PDO is being assigned
      {"DimensionAlreadyDeployed",
          "לממד \"{0}\" יש כבר PrimaryDimensionOrganization", },     
// 0: Cube name with CUBEO, for which an additional CUBEO is being assigned
      {"CubeAlreadyDeployed",
          "לקוביה \"{0}\" יש כבר CubeOrganization", },     
// 0: metadata id that is duplicate
      {"DuplicateMetadataID",
          "\"{0}\" כבר קיים", },     
// 0: Object ID being saved
// 1: Name of the container class attempted to be added to
// 2: Name of the container that had the collision
      {"ObjectAlreadyInList",
          "\"{0}\" כבר כלול ברשימה \"{1}\" עבור \"{2}\"", },     
      {"MetadataRenameNotSupported",
          "אי אפשר לשנות שם של אובייקט מטאדטה בגירסת מסד הנתונים של Oracle שאליה מחובר לקוח OLAP.", },     
// 0: The object ID for the object of an incorrect type
// 1: The class of the object that was expected
// 2: The class for the object of an incorrect type
      {"ObjectTypeMismatch",
          "סוג לא תקף לאובייקט \"{0}\": צפוי {1} ונמצא {2}", },     
// 0: The object ID of the current subpartitionlevel
// 1: The object ID of the AW Partition Cube
      {"InvalidPartitionLevel",
          "אי אפשר להוסיף את SubPartitionLevel \"{0}\" ל-AWCubeOrganization  \"{1}\"", },     
// 0 the value that is an invalid identifier.
      {"InvalidIdentifier",
          "מזהה \"{0}\" אינו תקף", },

// Value belongs to argument that has wrong enumerant.
// 0 offending value
// 1 comma separated list of valid values.  
      {"InvalidValue",
          "ערך ארגומנט \"{0}\" אמור להיות אחד מהערכים הבאים: ({1}).",},
      {"ValueExpected",
          "המערכת מצפה לערך לא ריק (Non null).",},
      {"MinimumLengthArrayExpected",
          "לא הגיע לאורך המזערי הצפוי של המערך.",},
      {"TwoElementsExpected",
          "המערכת מצפה לשני אלמנטים לפחות במערך.",},
       
// 0: more expressive message
      {"InvalidArguments",
          "ארגומנטים לא תקפים: \"{0}\"",},   
// 0: Name of the unknown function
      {"UnknownRowFunction",
          "פונקציית שורה בלתי מוכרת: \"{0}\"",},
// 0: Name of the unknown function
      {"UnknownOLAPFunction",
          "פונקציית OLAP בלתי מוכרת: \"{0}\"",},      
// 0: Name of the unknown function
      {"UnknownConditionFunction",
          "פונקציית תנאי בלתי מוכרת:\"{0}\"",},    
// 0: Name of the unknown function
      {"UnknownQueryFunction",
          "פונקציית שאילתא בלתי מוכרת: \"{0}\"",},         
      {"InvalidLoadObject",
          "אובייקט טעינה בלתי תקף",},

// 0: The token value
// 1: The row number on which the error occurred
// 2: The column number on which the error occurred
      {"SyntaxError",
        "שגיאת תחביר \"{0}\" בשורה {1}, עמודה {2}", },      
        {"GenericSyntaxError",
        "שגיאת תחביר", },       
// 0: The ambiguous column name      
        {"AmbiguousColumnName", 
        "שם עמודה אינו חד-ערכי \"{0}\"", },
// 0: The offending token      
        {"UnexpectedSyntaxError", 
        "שגיאה במהלך ניתוח: \"{0}\"", },
// 0: The offending token
// 1: The row number at which the parsing error occurred
// 2: The column number at which the parsing error occurred      
      {"ParsingError1",
          "נתקל ב-\"{0}\" בשורה {1}, עמודה {2}.\nהמערכת ציפתה ל:\n {3}",},
      
// 0: The offending token
// 1: The row number at which the parsing error occurred
// 2: The column number at which the parsing error occurred              
      {"ParsingError2",
          "נתקל ב-\"{0}\" בשורה {1}, עמודה {2}.\nהמערכת ציפתה לאחד מתוך :\n {3}",},
      
// 0: The object ID to be viewed
      {"InvalidViewObject",
          "אי אפשר ליצור view על אובייקט: \"{0}\"",},

// 0: The object ID that can't be loaded
      {"InvalidLoadObject",
          "אי אפשר לטעון נתונים עבור אובייקט: \"{0}\"",},


// 0: The expected datatype.
// 1: The actual datatype.
      {"DatatypeMismatch",
              "סוגי נתונים לא עקביים: צפוי {0} התקבל {1}",},
// 0: The offending datatype
      {"BadDatatype",
              "סוג נתונים שגוי \"{0}\"",},
// 0: The offending datatype
      {"UnknownDataType",
              "סוג נתונים לא מוכר \"{0}\"",},
              
// ------------------- Datetime -----------------------------

// 0: The invalid date format
      {"BadDateFormat",
              "הליטרל של תאריך אמור להיות בתבנית YYYY-MM-DD: \"{0}\"",},
// 0: The invalid format
      {"BadTimestampFormat",
        "הליטרל של חותמת זמן אמור להיות בתבנית YYYY-MM-DD HH:MM:SS (+|-) HHMM: \"{0}\"",},

// ------------------- Numeric -----------------------------

// 0: The value
// 1: The minimum inclusive value
// 2: The maximum inclusive value
      {"BadIntegerValue",
        "ערך שלם {0} חייב להיות בין {1} ו-{2}",},

      {"DateOrTimestampExpected",
        "סוג הנתונים חייב להיות DATE או TIMESPAN",},

// This exception is thrown when a DataProvider does not match 
// expected DataProvider(s)
      {"WrongDataProvider",
        "אפשר להשתמש בביטויים ושאילתות בספק נתונים יחיד בלבד" 
      }, 
// This exception is thrown when a BuildSubProcess is associated 
// with another BuildProcess
      {"AlreadyInBuildProcess",
        "BuildSubProcesses יכול להשתייך ל-BuildProcess אחד בלבד",
      }, 
// This exception is thrown when the dimension and condition array sizes differ
      {"ArraySizeMismatch",
      "הגדלים של מערכי הממדים והתנאים לא מתאימים",
      }, 
// This exception is thrown when the same dimension appears twice in list
      {"DuplicateDimension",
        "לממד \"{0}\" קיימת יותר מהפניה אחת בתנאי זה",
      }, 
// This exception is thrown when there is a type mismatch in expression
      {"SyntaxTypeMismatch",
        "אי התאמה בסוג תחביר: היה צפוי {0} ונמצא {1}",
      }, 
// This exception is thrown when there is a type mismatch in expression
      {"SyntaxTypeMismatch2",
        "אי התאמה בסוג תחביר: צפויים {0} או {1} ונמצא {2}",
      }, 
// This exception is thrown when a bad binary operator name is rendered
      {"BadBinaryOperator",
        "אופרטור בינארי לא תקף \"{0}\" בביטוי",
      }, 
      
// ----------------- XML Parsing/Metadata loading -----------------
//  

      {"InvalidXML",
        "אירעו שגיאת במהלך ניתוח xml",
      }, 
// 0: The line number
// 1: the column number
      {"XMLLineColumn",
        "<שורה {0}, עמודה {1}>: ",
      }, 
// 0: the id of the object being resolved
      {"XMLObjectID",
        ", עבור אובייקט \"{0}\"",
      }, 
// 0: the top element
      {"InvalidXMLTopElement",
        "אלמנט רמה עליונה של XML לא צפוי \"{0}\"",
      }, 
// 0: the element
// 1: The tag
      {"InvalidXMLSubElement",
        "תת-אלמנט לא צפוי של XML \"{0}\" for tag \"{1}\"",
      }, 
// 0: The attribute name value
// 1: The tag  
      {"MissingXMLAttr",
        "תכונת XML חסרה או ריקה \"{0}\" עבור התווית \"{1}\"",
      },      
// 0: The attribute name value
// 1: The key
// 2: The tag  
      {"MissingXMLAttrPair",
        "תכונת XML חסרה או ריקה \"{0}\" עבור המפתח \"{1}\" והתווית \"{2}\"",
      },      
// 0: The attribute name value
// 1: The attribute value
// 2: The tag
      {"InvalidXMLAttr",
        "תכונת XML לא צפויה \"{0}\" = \"{1}\" עבור התווית \"{2}\"",
      },      
// 0: The element tag
      {"InvalidXMLObjectID",
        "לאובייקט בתווית האלמנט \"{0}\" אין מזהה תקף",
      },      
// 0: The attribute value
// 1: The tag
      {"InvalidXMLObjectRef",
        "לא ניתן לפתור הפניה לאובייקט \"{0}\" שנמצאה בתווית \"{1}\"",
      }, 
// 0: The property name
// 1: The object ID
      {"MissingRequiredProp",
        "מאפיין נדרש חסר \"{0}\" עבור אובייקט \"{1}\"",
      }, 
// 0: The property name
// 1: The property value
// 2: The object ID
      {"UnsupportedProperty",
        "מאפיין מטאדטה \"{0}\" = \"{1}\" עבור אובייקט \"{2}\" אינו נתמך בהקשר זה",
      },   
      {"XMLParseVersionBelowMin",
        "אי אפשר לנתח XML כיוון שגרסת הקורא מוקדמת מהגרסה המזערית 11.0.0.0.0.", 
      },   
      {"XMLWriteVersionBelowMin",
        "אי אפשר לכתוב XML כיוון שגרסת התאימות או גרסת היעד מוקדמת מהגרסה המזערית המוגדרת 11.0.0.0.0.", 
      },   

// ----------------- Conversion -----------------------
//  

// <name of the schema> <object name>
      {"InvalidSchema",
        "לא קיימת סכמה בשם \"{0}\" עבור האובייקט \"{1}\"",
      },
 
// <object type> <object name>
      {"UnsupportedTypeConversion",
        "שדרוג לא נתמך של סוג אובייקט \"{0}\" עבור אובייקט \"{1}\"",
      }, 
// <property name> <property value> <object name>
      {"UnsupportedPropConversion",
        "שדרוג לא נתמך של מאפיין \"{0}\" = \"{1}\" עבור אובייקט \"{2}\"",
      }, 
// <object name>
      {"UnsupportedSourceMapConversion",
        "שדרוג לא נתמך של אובייקט עם יותר ממיפוי מקור אחד, עבור אובייקט \"{0}\"",
      },
      {"UnsupportedSourceColumnsConversion",
        "לא ניתן למפות עמודות מקור ליותר מטבלה אחת, עבור אובייקט \"{0}\"",
      },
      {"UnsupportedCubeDimMapConversion",
        "לא ניתן להמיר את CubeDimensionSourceExpression עם ממד או רמות ממופים לא תקפים, עבור אובייקט \"{0}\"",
      }, 
// ----------------- Upgrade -----------------------
//  

      {"UpgradeException",
        "השדרוג נכשל."
      },
      {"UpgradeNotSupportedException",
        "שדרוג מ-LegacyXMLConverter לא נתמך."
      },

// 0: The version of the server being detected
      {"ServerVersionMismatch",
        "גרסת השרת תואמת לזו של הלקוח: \"{0}\"",
      },

        {"IDLVersionMismatch", "גרסת ה-IDL של השרת אינה תואמת לגרסת ה-IDL של הלקוח."},

        {"InvalidRemoteStub", "ה-stub המרוחק אינו stub תקף עבור שרת express."},

        {"LocalHostAddress", "לא ניתן לקבוע את כתובת המארח המקומי."},
        
// Message when talking to a server older than the supported version
        {"UNSUPPORTED_SERVER","גרסאות שרת מוקדמות מ-92070 לא נתמכות"},                
        {"NOT_SUPPORTED", "לא נתמך על ידי גרסת שרת {0}"},
       {"NOT_VARRAY", "varray rpcstyle לא נתמך על ידי גרסת שרת {0}"},
        {"BAD_HANDSHAKE", "כשל ב-olapi Handshake."},
        {"NULL_CONN", "אתחול ספק הנתונים נכשל מכיוון שחיבור jdbc הוא null"},
        {"BAD_CONN", "אתחול ספק הנתונים נכשל מכיוון שחיבור jdbc אינו פתוח"},      
        {"BOOT_FAIL", "כשל ב-olapi bootstrap"},
        {"UNKNOWN", "חריג לא ידוע"}
};
  /**
   * Called by ListResourceBundle when the bundle is first used, to build its key-to-value table.
   * Lookups after that go through that table and do not call this method again.
   * ResourceBundle.getBundle finds this class from the base name plus the "_iw" language suffix,
   * so renaming the class or moving it out of this package stops it from being chosen for that
   * locale. Lookups would then fall back to the parent bundle's text.
   */
  @Override
  public Object[][] getContents()
  {
    // The same static array is handed out on every call, with no copy made. The bundle reads it
    // only while building its table, so changing its elements afterwards does not change the
    // messages a loaded bundle returns.
    return _contents;
  }

}
