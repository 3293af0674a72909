/*
 * Supplies the Traditional Chinese (Taiwan) texts for a resource bundle of exception messages,
 * held as a fixed table of key and text pairs. The standard ResourceBundle lookup picks this class
 * when asked for the zh_TW locale of the ExceptionBundle base name and creates it through its
 * public no-argument constructor. The ListResourceBundle base class then calls getContents on the
 * first key lookup and copies the rows into its own key map. A caller asks for a text by key and
 * must fill in any numbered {n} placeholders itself. Keys not found here go to whatever parent
 * bundle the lookup attached, and if none has the key, a MissingResourceException is thrown.
 */
package oracle.olapi.resource;

import java.util.ListResourceBundle;

/**
 * Declared final, so no subclass can override getContents and swap in a different table. All
 * lookup behavior comes from the base class, which answers getString, getObject and getKeys from
 * the map it builds out of the rows.
 */
public final class ExceptionBundle_zh_TW extends ListResourceBundle
{

  /**
   * ResourceBundle.getBundle needs a public no-argument constructor to create the class by name.
   * It sets no state because the table is a static field.
   */
  public ExceptionBundle_zh_TW()
  {
  }

  /**
   * Overrides the protected hook of ListResourceBundle with wider public access, so code outside
   * the base class can also read the whole table. Each row is a two-element array holding the key
   * and then the value, and the base class reads the rows in order into its lookup map.
   */
  public Object[][] getContents()
  {
    // Returns the same static array on every call instead of building a new one. Every instance of
    // this bundle therefore reads one shared table.
    return _contents;
  }

  /**
   * Built once when the class loads, and every key and value is a non-null String, as the base
   * class rejects null entries while loading. In texts with {0}, {1} and so on, the index, not its
   * place in the text, picks the argument. For example, ErrorDescription shows {3} before {2}, so
   * the fourth argument prints ahead of the third. MetadataErrorHeader and MetadataError_2 end in
   * \n, so texts appended after them start on a new line. Short keys such as ENG, MDP and TRN map
   * to identical text, so those lookups return an untranslated label. When editing a text, keep
   * its placeholder indexes unchanged.
   */
  private static final Object _contents[][] = {
    {
      "11g method", "\u53EA\u80FD\u5728 11g \u76F8\u5BB9\u6A21\u5F0F\u547C\u53EB\u6B64\u65B9\u6CD5"
    }, {
      "10g method", "\u53EA\u80FD\u5728 10g \u76F8\u5BB9\u6A21\u5F0F\u547C\u53EB\u6B64\u65B9\u6CD5"
    }, {
      "UnsupportedFeature", "\u4E0D\u652F\u63F4\u8981\u6C42\u7684\u529F\u80FD"
    }, {
      "UnsupportedFeature2", "\u4E0D\u652F\u63F4\u8981\u6C42\u7684\u529F\u80FD: \"{0}\""
    }, {
      "UnsupportedOperation", "\u4E0D\u652F\u63F4\u8981\u6C42\u7684\u4F5C\u696D"
    }, {
      "UnsupportedOperation2", "\u4E0D\u652F\u63F4\u8981\u6C42\u7684\u4F5C\u696D: \"{0}\""
    }, {
      "UnmatchedInputs", "\u4F86\u6E90\u57F7\u884C\u8655\u7406\u7684\u8F38\u5165\u4E0D\u76F8\u7B26"
    }, {
      "DataProviderMismatch", "\u7121\u6CD5\u7D50\u5408\u4F86\u81EA\u4E0D\u540C DataProvider \u7684\u4F86\u6E90\u57F7\u884C\u8655\u7406"
    }, {
      "NonNullStringValueExpected", "\u9810\u671F\u61C9\u70BA\u975E\u7A7A\u503C\u7684\u300C\u5B57\u4E32\u300D\u503C"
    }, {
      "CursorManagerSpecificationExpired", "CursorManagerSpecification \u4E0D\u518D\u6709\u6548"
    }, {
      "TemplateLocked", "\u53E6\u4E00\u500B\u4EA4\u6613\u5DF2\u9396\u5B9A\u6B64\u300C\u6A23\u677F\u300D\u7269\u4EF6"
    }, {
      "PrepareLock", "\u540C\u4E00\u7236\u9805\u7684\u53E6\u4E00\u500B\u5B50\u4EA4\u6613\u6B63\u5728\u6E96\u5099.  \u540C\u4E00\u7236\u9805\u7684\u5176\u4ED6\u5B50\u4EA4\u6613\u8981\u7B49\u5230\u8A72\u5B50\u4EA4\u6613\u7684\u6E96\u5099\u5931\u6557, \u6216\u8005\u7B49\u5230\u5B83\u78BA\u8A8D\u6216\u5012\u56DE\u4E4B\u5F8C, \u624D\u53EF\u4EE5\u958B\u59CB\u6E96\u5099."
    }, {
      "ObjectLock", "\u5176\u4ED6\u4EA4\u6613\u5DF2\u9396\u5B9A\u6B64\u7269\u4EF6"
    }, {
      "NotCommittable", "\u4EA4\u6613\u7121\u6CD5\u78BA\u8A8D: \"{0}\""
    }, {
      "ServerPrepareError", "\u4F3A\u670D\u5668\u767C\u73FE\u67D0\u500B\u67E5\u8A62\u7121\u6548, \u56E0\u6B64\u5DF2\u7D93\u62D2\u7D55\u4EA4\u6613\u6E96\u5099\u6B65\u9A5F"
    }, {
      "InvalidIncrementalChanges", "\u81EA\u4E0A\u6B21\u8CC7\u6599\u50B3\u9001\u81F3\u4F3A\u670D\u5668\u4E4B\u5F8C\u6240\u505A\u7684\u589E\u91CF\u8B8A\u66F4\u7121\u6548."
    }, {
      "WriteLock", "\u7121\u6CD5\u9396\u5B9A\u76EE\u524D\u7684\u7269\u4EF6"
    }, {
      "NotPrepared", "\u672A\u6E96\u5099\u4EA4\u6613, \u56E0\u6B64\u7121\u6CD5\u78BA\u8A8D\u4EA4\u6613"
    }, {
      "TransactionInactive", "\u4EA4\u6613\u5DF2\u4E0D\u5728\u4F5C\u7528\u4E2D, \u56E0\u6B64\u4F5C\u696D\u5931\u6557"
    }, {
      "TransactionalObjectInvalid", "\u76EE\u524D\u4EA4\u6613\u4E2D\u7684\u7269\u4EF6\u7121\u6548"
    }, {
      "MustCommitIncrementalTransaction", "\u76EE\u524D\u6709\u4F5C\u7528\u4E2D\u7684\u589E\u91CF\u4EA4\u6613, \u56E0\u6B64\u4F5C\u696D\u5931\u6557"
    }, {
      "ActiveSubtransactions", "\u76EE\u524D\u6709\u4F5C\u7528\u4E2D\u7684\u5B50\u4EA4\u6613, \u56E0\u6B64\u4F5C\u696D\u5931\u6557"
    }, {
      "CommitWarnings", "\u5DF2\u9806\u5229\u78BA\u8A8D\u4EA4\u6613, \u4F46\u662F\u767C\u751F\u8B66\u544A: \"{0}\""
    }, {
      "BuildWarnings", "\u7D44\u5EFA\u767C\u751F\u8B66\u544A: \"{0}\""
    }, {
      "BranchActive", "UserSession \u5DF2\u7D93\u6709\u300C\u5206\u652F\u300D, \u6240\u4EE5\u7121\u6CD5\u91CD\u8907\u5EFA\u7ACB"
    }, {
      "BranchAWAttached", "\u7121\u6CD5\u5728\u300C\u5206\u652F\u300D\u9023\u9644 attachType \u70BA \"{1}\" \u7684 AW \"{0}\", \u56E0\u70BA\u5B83\u5DF2\u7D93\u9023\u9644\u81F3\u300C\u5206\u652F\u300D, \u4F46\u70BA\u767C\u751F\u885D\u7A81\u7684 attachType \"{2}\""
    }, {
      "UnexpectedError", "\u767C\u751F\u672A\u9810\u671F\u7684\u932F\u8AA4: \"{0}\""
    }, {
      "TaskInterrupted", "\u76EE\u524D\u7684\u5DE5\u4F5C\u5DF2\u88AB\u4E2D\u65B7: \"{0}\""
    }, {
      "ObjectClosed", "\u7269\u4EF6\u5DF2\u88AB\u95DC\u9589"
    }, {
      "ObjectClosedWithMessage", "\u7269\u4EF6\u5DF2\u88AB\u95DC\u9589: \"{0}\""
    }, {
      "ServerError", "\u4F3A\u670D\u5668\u767C\u751F\u932F\u8AA4"
    }, {
      "ServerErrorWithMessage", "\u4F3A\u670D\u5668\u767C\u751F\u932F\u8AA4: \"{0}\""
    }, {
      "ErrorDescription", "{0}: {1}, {3} \u767C\u751F {2}"
    }, {
      "ErrorStack", "\u932F\u8AA4\u985E\u5225: {0}\n\u4F3A\u670D\u5668\u932F\u8AA4\u63CF\u8FF0:\n{1}"
    }, {
      "Olapi", "OLAPI"
    }, {
      "CorbaSystem", "CORBA \u7CFB\u7D71"
    }, {
      "UnknownError", "\u4E0D\u660E\u7684\u932F\u8AA4"
    }, {
      "ExpressFailure", "Express \u5931\u6557"
    }, {
      "ExpressFatal", "Express \u56B4\u91CD\u932F\u8AA4"
    }, {
      "ExpressTerminate", "Express \u7D42\u6B62"
    }, {
      "ENG", "ENG"
    }, {
      "MDP", "MDP"
    }, {
      "OES", "OES"
    }, {
      "ECM", "ECM"
    }, {
      "DPR", "DPR"
    }, {
      "TRN", "TRN"
    }, {
      "DEF", "DEF"
    }, {
      "CUR", "CUR"
    }, {
      "SPL", "SPL"
    }, {
      "CTL", "CTL"
    }, {
      "INI", "INI"
    }, {
      "SCO", "SCO"
    }, {
      "INT", "INT"
    }, {
      "SEL", "SEL"
    }, {
      "EXP", "EXP"
    }, {
      "Generic", "\u4E00\u822C"
    }, {
      "NullStatus", "\u7A7A\u503C\u72C0\u614B"
    }, {
      "MetadataErrorHeader", "\u7121\u6548\u7684\u63CF\u8FF0\u8CC7\u6599\u7269\u4EF6:\n"
    }, {
      "MetadataError_2", "\u7121\u6548\u7684\u7269\u4EF6 \"{0}\": \"{1}\"\n"
    }, {
      "MetadataHasMoreErrors", "\u767C\u751F\u5176\u4ED6\u932F\u8AA4, \u4F46\u7121\u6CD5\u5831\u544A."
    }, {
      "AggregationDimensionNotInCube_2", "\u7121\u6CD5\u65B0\u589E\u805A\u7E3D\u6B65\u9A5F: \u7DAD\u5EA6 \"{0}\" \u4E0D\u662F\u57FA\u790E\u7ACB\u65B9\u9AD4 \"{1}\" \u7684\u4E00\u500B\u7DAD\u5EA6."
    }, {
      "AggregationSpecificationNotFound_1", "\u5728\u57FA\u790E\u7ACB\u65B9\u9AD4 \"{0}\" \u4E2D\u627E\u4E0D\u5230\u805A\u7E3D\u8A2D\u5B9A."
    }, {
      "EndDateBadDatatype", "END DATE \u8868\u793A\u5F0F\u7684\u8CC7\u6599\u985E\u578B\u5FC5\u9808\u662F DATE."
    }, {
      "TimeSpanBadDatatype", "TIME SPAN \u8868\u793A\u5F0F\u7684\u8CC7\u6599\u985E\u578B\u5FC5\u9808\u662F NUMBER."
    }, {
      "HierarchyNotUnsolvedForAddLevel_1", "\u7121\u6CD5\u65B0\u589E\u5C64\u6B21\u81F3\u968E\u5C64 \"{0}\", \u56E0\u70BA\u5B83\u662F\u5DF2\u89E3\u7684\u968E\u5C64.\n\u53EA\u80FD\u5C07\u5C64\u6B21\u65B0\u589E\u81F3\u672A\u89E3\u7684\u968E\u5C64."
    }, {
      "HierarchyNotUnsolvedForCopy_1", "\u7121\u6CD5\u8907\u88FD\u968E\u5C64 \"{0}\", \u56E0\u70BA\u5B83\u662F\u5DF2\u89E3\u7684\u968E\u5C64.\n\u53EA\u80FD\u8907\u88FD\u672A\u89E3\u7684\u968E\u5C64."
    }, {
      "HierarchyNotSolvedForValueHierarchy_1", "\u7121\u6CD5\u66FF\u968E\u5C64 \"{0}\" \u5EFA\u7ACB MdmValueHierarchy, \u56E0\u70BA\u5B83\u662F\u672A\u89E3\u7684\u968E\u5C64. \n\u53EA\u80FD\u5F9E\u672A\u89E3\u7684\u968E\u5C64\u5EFA\u7ACB MdmValueHierarchy."
    }, {
      "HierarchyNotSkipLevel_1", "\u5FC5\u9808\u5C07\u968E\u5C64 \"{0}\" \u7684 MtmHierarchyMap \u5BA3\u544A\u70BA skip-level, \u624D\u80FD\u70BA\u5176\u65B0\u589E\u53EF\u70BA\u7A7A\u503C\u7684\u81EA\u8A02\u5C64\u6B21."
    }, {
      "LevelNotFound_2", "\u63D0\u4F9B\u7684\u5C64\u6B21 \"{0}\" \u4E0D\u662F\u968E\u5C64 \"{1}\" \u7684\u5143\u4EF6."
    }, {
      "HierarchyNotFound_2", "\u63D0\u4F9B\u7684\u968E\u5C64 \"{0}\" \u4E0D\u662F\u4E3B\u8981\u7DAD\u5EA6 \"{1}\" \u7684\u5143\u4EF6."
    }, {
      "CustMembNoLocal", "\u5340\u57DF\u503C\u6A21\u5F0F\u4E0D\u652F\u63F4\u300C\u81EA\u8A02\u6210\u54E1\u300D\u548C\u300C\u81EA\u8A02\u8A08\u91CF\u300D"
    }, {
      "InvalidAttributeValue", "\u503C \"{0}\" \u4E0D\u662F\u5C6C\u6027 \"{1}\" \u7684\u53EF\u63A5\u53D7\u503C\u4E4B\u4E00"
    }, {
      "UnmodifiableAttribute", "\u5C6C\u6027 \"{0}\" \u5EFA\u7ACB\u4E4B\u5F8C, \u5C31\u7121\u6CD5\u5728 \"{1}\" \u4FEE\u6539."
    }, {
      "UpdateNotSupported", "\u4F3A\u670D\u5668\u4E0D\u652F\u63F4\u300C\u63CF\u8FF0\u8CC7\u6599\u66F4\u65B0\u300D"
    }, {
      "DimensionAlreadyDeployed", "\u7DAD\u5EA6 \"{0}\" \u5DF2\u7D93\u6709\u4E00\u500B PrimaryDimensionOrganization"
    }, {
      "CubeAlreadyDeployed", "\u7ACB\u65B9\u9AD4 \"{0}\" \u5DF2\u7D93\u6709\u4E00\u500B CubeOrganization"
    }, {
      "DuplicateMetadataID", "\"{0}\" \u5DF2\u7D93\u5B58\u5728"
    }, {
      "ObjectAlreadyInList", "\"{2}\" \u7684 \"{1}\" \u6E05\u55AE\u4E2D\u5DF2\u7D93\u5305\u542B \"{0}\""
    }, {
      "MetadataRenameNotSupported", "\u7121\u6CD5\u5728 OLAP \u5F9E\u5C6C\u7AEF\u9023\u7DDA\u7684 Oracle \u8CC7\u6599\u5EAB\u7248\u672C\u4E2D\u91CD\u65B0\u547D\u540D\u63CF\u8FF0\u8CC7\u6599\u7269\u4EF6."
    }, {
      "ObjectTypeMismatch", "\u7269\u4EF6 \"{0}\" \u7684\u7269\u4EF6\u985E\u578B\u7121\u6548: \u9810\u671F\u70BA {1}, \u4F46\u627E\u5230 {2}"
    }, {
      "InvalidPartitionLevel", "SubPartitionLevel \"{0}\" \u7121\u6CD5\u65B0\u589E\u81F3 AWCubeOrganization  \"{1}\""
    }, {
      "InvalidIdentifier", "ID \"{0}\" \u7121\u6548"
    }, {
      "InvalidValue", "\u5F15\u6578\u503C \"{0}\" \u5FC5\u9808\u662F\u53F3\u5217\u5176\u4E2D\u4E00\u500B\u503C: ({1})."
    }, {
      "ValueExpected", "\u9810\u671F\u61C9\u70BA\u975E\u7A7A\u503C\u7684\u503C ."
    }, {
      "MinimumLengthArrayExpected", "\u9663\u5217\u7684\u9577\u5EA6\u672A\u9054\u9810\u671F\u7684\u6700\u5C0F\u503C."
    }, {
      "TwoElementsExpected", "\u9663\u5217\u81F3\u5C11\u8981\u6709\u5169\u500B\u5143\u7D20."
    }, {
      "InvalidArguments", "\u7121\u6548\u7684\u5F15\u6578 :  \"{0}\""
    }, {
      "UnknownRowFunction", "\u4E0D\u660E\u7684\u8CC7\u6599\u5217\u51FD\u6578: \"{0}\""
    }, {
      "UnknownOLAPFunction", "\u4E0D\u660E\u7684 OLAP \u51FD\u6578: \"{0}\""
    }, {
      "UnknownConditionFunction", "\u4E0D\u660E\u7684\u689D\u4EF6\u51FD\u6578:\"{0}\""
    }, {
      "UnknownQueryFunction", "\u4E0D\u660E\u7684\u67E5\u8A62\u51FD\u6578: \"{0}\""
    }, {
      "InvalidLoadObject", "\u7121\u6548\u7684\u8F09\u5165\u7269\u4EF6"
    }, {
      "SyntaxError", "\u7B2C {1} \u884C, \u8CC7\u6599\u6B04 {2} \u767C\u751F\u8A9E\u6CD5\u932F\u8AA4 \"{0}\""
    }, {
      "GenericSyntaxError", "\u8A9E\u6CD5\u932F\u8AA4"
    }, {
      "AmbiguousColumnName", "\u4E0D\u660E\u78BA\u7684\u8CC7\u6599\u6B04\u540D\u7A31 \"{0}\""
    }, {
      "UnexpectedSyntaxError", "\u5256\u6790\u6642\u767C\u751F\u932F\u8AA4: \"{0}\""
    }, {
      "ParsingError1", "\u5728\u7B2C {1} \u884C, \u8CC7\u6599\u6B04 {2} \u767C\u73FE \"{0}\". \n\u9810\u671F\u61C9\u70BA:\n {3}"
    }, {
      "ParsingError2", "\u5728\u7B2C {1} \u884C, \u8CC7\u6599\u6B04 {2} \u767C\u73FE \"{0}\".\n\u9810\u671F\u61C9\u8A72\u70BA\u4E0B\u5217\u5176\u4E2D\u4E4B\u4E00:\n {3}"
    }, {
      "InvalidViewObject", "\u7121\u6CD5\u5728\u53F3\u5217\u7269\u4EF6\u5EFA\u7ACB\u8996\u89C0\u8868: \"{0}\""
    }, {
      "InvalidLoadObject", "\u7121\u6CD5\u8F09\u5165\u53F3\u5217\u7269\u4EF6\u7684\u8CC7\u6599: \"{0}\""
    }, {
      "DatatypeMismatch", "\u4E0D\u4E00\u81F4\u7684\u8CC7\u6599\u985E\u578B: \u9810\u671F\u70BA {0}, \u4F46\u70BA {1}"
    }, {
      "BadDatatype", "\u932F\u8AA4\u7684\u8CC7\u6599\u985E\u578B \"{0}\""
    }, {
      "UnknownDataType", "\u4E0D\u660E\u7684\u8CC7\u6599\u985E\u578B \"{0}\""
    }, {
      "BadDateFormat", "\u65E5\u671F\u683C\u5F0F\u5FC5\u9808\u662F YYYY-MM-DD: \"{0}\""
    }, {
      "BadTimestampFormat", "\u6642\u6233\u683C\u5F0F\u5FC5\u9808\u662F YYYY-MM-DD HH:MM:SS (+|-) HHMM: \"{0}\""
    }, {
      "BadIntegerValue", "\u6574\u6578\u503C {0} \u5FC5\u9808\u5728 {1} \u5230 {2} \u4E4B\u9593"
    }, {
      "DateOrTimestampExpected", "\u8CC7\u6599\u985E\u578B\u5FC5\u9808\u662F DATE \u6216 TIMESPAN"
    }, {
      "WrongDataProvider", "\u53EA\u80FD\u5728\u55AE\u4E00 DataProvider \u4E2D\u4F7F\u7528\u300C\u8868\u793A\u5F0F\u300D\u548C\u300C\u67E5\u8A62\u300D"
    }, {
      "AlreadyInBuildProcess", "BuildSubProcesses \u53EA\u80FD\u5C6C\u65BC\u4E00\u500B BuildProcess"
    }, {
      "ArraySizeMismatch", "\u7DAD\u5EA6\u9663\u5217\u5927\u5C0F\u548C\u689D\u4EF6\u9663\u5217\u5927\u5C0F\u4E0D\u7B26"
    }, {
      "DuplicateDimension", "\u7DAD\u5EA6 \"{0}\" \u5DF2\u5728\u689D\u4EF6\u4E2D\u88AB\u53C3\u7167\u4E00\u6B21\u4EE5\u4E0A"
    }, {
      "SyntaxTypeMismatch", "\u8A9E\u6CD5\u985E\u578B\u4E0D\u7B26: \u9810\u671F\u70BA {0}, \u4F46\u5BE6\u969B\u70BA {1}"
    }, {
      "SyntaxTypeMismatch2", "\u8A9E\u6CD5\u985E\u578B\u4E0D\u7B26: \u9810\u671F\u70BA {0} \u6216 {1}, \u4F46\u5BE6\u969B\u70BA {2}"
    }, {
      "BadBinaryOperator", "\u8868\u793A\u5F0F\u4E2D\u7684\u4E8C\u9032\u4F4D\u904B\u7B97\u5B50 \"{0}\" \u7121\u6548"
    }, {
      "InvalidXML", "\u5256\u6790 XML \u6642\u767C\u751F\u932F\u8AA4"
    }, {
      "XMLLineColumn", "<\u7B2C {0} \u884C, \u8CC7\u6599\u6B04 {1}>: "
    }, {
      "XMLObjectID", ", \u7269\u4EF6 \"{0}\""
    }, {
      "InvalidXMLTopElement", "\u672A\u9810\u671F\u7684 XML \u6700\u4E0A\u5C64\u5143\u7D20 \"{0}\""
    }, {
      "InvalidXMLSubElement", " \u6A19\u8A18 \"{1}\" \u6709\u672A\u9810\u671F\u7684 XML \u5B50\u5143\u7D20 \"{0}\""
    }, {
      "MissingXMLAttr", "\u6A19\u8A18  \"{1}\" \u7684 XML \u5C6C\u6027 \"{0}\" \u907A\u6F0F\u6216\u7A7A\u767D"
    }, {
      "MissingXMLAttrPair", "\u7D22\u5F15\u9375 \"{1}\" \u8207\u6A19\u8A18 \"{2}\" \u7684 XML \u5C6C\u6027 \"{0}\" \u907A\u6F0F\u6216\u7A7A\u767D"
    }, {
      "InvalidXMLAttr", "\u6A19\u8A18 \"{2}\" \u6709\u672A\u9810\u671F\u7684 XML \u5C6C\u6027 \"{0}\" = \"{1}\""
    }, {
      "InvalidXMLObjectID", "\u5143\u7D20\u6A19\u8A18 \"{0}\" \u7684\u7269\u4EF6\u6C92\u6709\u6709\u6548\u7684 ID"
    }, {
      "InvalidXMLObjectRef", "\u7121\u6CD5\u89E3\u6790\u5728\u6A19\u8A18 \"{1}\" \u627E\u5230\u7684\u7269\u4EF6\u53C3\u7167 \"{0}\""
    }, {
      "MissingRequiredProp", "\u7269\u4EF6 \"{1}\" \u907A\u6F0F\u5FC5\u8981\u7684\u7279\u6027 \"{0}\""
    }, {
      "UnsupportedProperty", "\u6B64\u76F8\u95DC\u8CC7\u8A0A\u74B0\u5883\u4E0D\u652F\u63F4\u7269\u4EF6 \"{2}\" \u7684\u63CF\u8FF0\u8CC7\u6599\u7279\u6027 \"{0}\" = \"{1}\""
    }, {
      "XMLParseVersionBelowMin", "\u7121\u6CD5\u5256\u6790 XML, \u56E0\u70BA\u8B80\u53D6\u5668\u7248\u672C\u6BD4\u6700\u4F4E\u9700\u6C42\u7248\u672C 11.0.0.0.0 \u4F4E."
    }, {
      "XMLWriteVersionBelowMin", "\u7121\u6CD5\u5BEB\u5165 XML, \u56E0\u70BA\u76F8\u5BB9\u7248\u672C\u6216\u76EE\u6A19\u7248\u672C\u6BD4\u6700\u4F4E\u9700\u6C42\u7248\u672C 11.0.0.0.0 \u4F4E."
    }, {
      "InvalidSchema", "\u7269\u4EF6 \"{1}\" \u6C92\u6709\u540D\u7A31\u70BA \"{0}\" \u7684\u7DB1\u8981"
    }, {
      "UnsupportedTypeConversion", "\u4E0D\u652F\u63F4\u5347\u7D1A\u7269\u4EF6\u985E\u578B\u70BA \"{0}\" \u7684\u7269\u4EF6 \"{1}\""
    }, {
      "UnsupportedPropConversion", "\u4E0D\u652F\u63F4\u5347\u7D1A\u7269\u4EF6 \"{2}\" \u7684\u7279\u6027 \"{0}\" = \"{1}\""
    }, {
      "UnsupportedSourceMapConversion", "\u4E0D\u652F\u63F4\u5347\u7D1A\u542B\u6709\u4E00\u500B\u4EE5\u4E0A\u4F86\u6E90\u5C0D\u61C9\u7684\u7269\u4EF6 \"{0}\""
    }, {
      "UnsupportedSourceColumnsConversion", "\u7269\u4EF6 \"{0}\" \u7684\u4F86\u6E90\u8CC7\u6599\u6B04\u4E0D\u80FD\u5C0D\u61C9\u81F3\u591A\u500B\u8868\u683C"
    }, {
      "UnsupportedCubeDimMapConversion", "\u7269\u4EF6 \"{0}\" \u7684 CubeDimensionSourceExpression \u5C0D\u61C9\u7121\u6548\u7684\u7DAD\u5EA6\u6216\u5C64\u6B21, \u6240\u4EE5\u7121\u6CD5\u8F49\u63DB"
    }, {
      "UpgradeException", "\u5347\u7D1A\u5931\u6557."
    }, {
      "UpgradeNotSupportedException", "\u4E0D\u652F\u63F4\u5F9E LegacyXMLConverter \u5347\u7D1A."
    }, {
      "ServerVersionMismatch", "\u4F3A\u670D\u5668\u7684\u7248\u672C\u8207\u53F3\u5217\u5F9E\u5C6C\u7AEF\u76F8\u5BB9: \"{0}\""
    }, {
      "IDLVersionMismatch", "\u4F3A\u670D\u5668\u7684 IDL \u7248\u672C\u8207\u5F9E\u5C6C\u7AEF\u7684 IDL \u7248\u672C\u4E0D\u76F8\u5BB9."
    }, {
      "InvalidRemoteStub", "\u9060\u7AEF stub \u4E0D\u662F Express \u4F3A\u670D\u5668\u7684\u6709\u6548 stub."
    }, {
      "LocalHostAddress", "\u7121\u6CD5\u5224\u65B7\u672C\u6A5F\u4E3B\u6A5F\u4F4D\u5740."
    }, {
      "UNSUPPORTED_SERVER", "\u4E0D\u652F\u63F4 92070 \u4E4B\u524D\u7684\u4F3A\u670D\u5668\u7248\u672C"
    }, {
      "NOT_SUPPORTED", "\u4F3A\u670D\u5668\u7248\u672C {0} \u4E0D\u652F\u63F4"
    }, {
      "NOT_VARRAY", "\u4F3A\u670D\u5668\u7248\u672C {0} \u4E0D\u652F\u63F4 varray rpcstyle"
    }, {
      "BAD_HANDSHAKE", "olapi \u4EA4\u63E1\u5F0F\u78BA\u8A8D\u5931\u6557"
    }, {
      "NULL_CONN", "JDBC \u9023\u7DDA\u70BA\u7A7A\u503C, \u56E0\u6B64\u8CC7\u6599\u63D0\u4F9B\u8005\u521D\u59CB\u5316\u5931\u6557"
    }, {
      "BAD_CONN", "JDBC \u9023\u7DDA\u672A\u958B\u555F, \u56E0\u6B64\u8CC7\u6599\u63D0\u4F9B\u8005\u521D\u59CB\u5316\u5931\u6557"
    }, {
      "BOOT_FAIL", "olapi \u555F\u52D5\u5B89\u88DD\u5931\u6557"
    }, {
      "UNKNOWN", "\u4E0D\u660E\u7684\u7570\u5E38\u72C0\u6CC1"
    }
  };

}
