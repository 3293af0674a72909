/*
 * Supplies the Chinese (China) text for the OLAP API's exception messages as a ListResourceBundle,
 * so lookups go by fixed keys. ResourceBundle.getBundle picks this class for a zh_CN locale by the
 * _zh_CN suffix on the class name. The only state is the static _contents table. getContents hands
 * that table to the ListResourceBundle machinery, which builds its key-to-value lookup when a key
 * is first requested. A caller then fetches a message with getString(key) and fills in any
 * numbered placeholders itself.
 */
package oracle.olapi.resource;

import java.util.ListResourceBundle;

/**
 * This class provides exception message resources for the Chinese (China) locale.
 */
public final class ExceptionBundle_zh_CN extends ListResourceBundle
{
    /**
     * Each row is a two-element pair: a String key, which callers pass unchanged to getString,
     * then the localized message. Row order and the grouping comments do not affect lookup,
     * because it goes by key alone. Placeholders such as {0} and {1} stay as literal text in the
     * bundle; filling them is up to whoever formats the string. Keys ending in _1 or _2 carry
     * exactly that many placeholders (LevelNotFound_2 uses {0} and {1}). Keys ending in 2 or
     * WithMessage add one {0} to their plain forms. In BranchAWAttached, {1} appears in the text
     * before {0}, so arguments are matched by index, not by position. When adding or translating a
     * row, keep the key and the set of placeholder indices identical.
     */
    private static final Object[][] _contents = {
        {"11g method", "\u53ea\u80fd\u5728 11g \u517c\u5bb9\u6a21\u5f0f\u4e0b\u8c03\u7528\u8be5\u65b9\u6cd5"},
        {"10g method", "\u53ea\u80fd\u5728 10g \u517c\u5bb9\u6a21\u5f0f\u4e0b\u8c03\u7528\u8be5\u65b9\u6cd5"},
        {"UnsupportedFeature", "\u4e0d\u652f\u6301\u8bf7\u6c42\u7684\u529f\u80fd"},
        {"UnsupportedFeature2", "\u4e0d\u652f\u6301\u8bf7\u6c42\u7684\u529f\u80fd: \"{0}\""},
        {"UnsupportedOperation", "\u4e0d\u652f\u6301\u8bf7\u6c42\u7684\u64cd\u4f5c"},
        {"UnsupportedOperation2", "\u4e0d\u652f\u6301\u8bf7\u6c42\u7684\u64cd\u4f5c: \"{0}\""},
        {"UnmatchedInputs", "\u6e90\u5b9e\u4f8b\u7684\u8f93\u5165\u4e0d\u5339\u914d"},
        {"DataProviderMismatch", "\u65e0\u6cd5\u7ec4\u5408\u6765\u81ea\u4e0d\u540c\u6570\u636e\u63d0\u4f9b\u7a0b\u5e8f\u7684\u6e90\u5b9e\u4f8b"},
        {"NonNullStringValueExpected", "\u5e94\u4e3a\u975e\u7a7a\u503c\u5b57\u7b26\u4e32\u503c"},
            {"CursorManagerSpecificationExpired","CursorManagerSpecification \u4e0d\u518d\u6709\u6548"},
    
        //Transaction and Object errors
        {"TemplateLocked", "\u5176\u4ed6\u4e8b\u52a1\u5904\u7406\u5df2\u7ecf\u9501\u5b9a\u4e86\u8be5\u6a21\u677f\u5bf9\u8c61"},
        {"PrepareLock", "\u540c\u4e00\u7236\u4e8b\u52a1\u5904\u7406\u7684\u53e6\u4e00\u4e2a\u5b50\u4e8b\u52a1\u5904\u7406\u6b63\u5728\u51c6\u5907\u3002\u540c\u4e00\u7236\u4e8b\u52a1\u5904\u7406\u7684\u5176\u4ed6\u5b50\u4e8b\u52a1\u5904\u7406\u4e0d\u80fd\u51c6\u5907, \u76f4\u5230\u8fd9\u4e2a\u5b50\u4e8b\u52a1\u5904\u7406\u7684\u51c6\u5907\u5931\u8d25\u6216\u8005\u63d0\u4ea4\u6216\u56de\u9000\u8be5\u5b50\u4e8b\u52a1\u5904\u7406\u3002"},
        {"ObjectLock", "\u5176\u4ed6\u67d0\u4e2a\u4e8b\u52a1\u5904\u7406\u5df2\u7ecf\u9501\u5b9a\u4e86\u6b64\u5bf9\u8c61"},
        {"NotCommittable", "\u4e8b\u52a1\u5904\u7406\u4e0d\u53ef\u63d0\u4ea4: \"{0}\""},
        {"ServerPrepareError", "\u670d\u52a1\u5668\u5df2\u786e\u5b9a\u67d0\u4e2a\u67e5\u8be2\u65e0\u6548, \u5e76\u4e14\u5df2\u7981\u6b62\u6267\u884c\u4e8b\u52a1\u5904\u7406\u51c6\u5907\u6b65\u9aa4"},
        {"InvalidIncrementalChanges", "\u81ea\u4e0a\u6b21\u5411\u670d\u52a1\u5668\u53d1\u9001\u6570\u636e\u4e4b\u540e\u8fdb\u884c\u7684\u589e\u91cf\u66f4\u6539\u65e0\u6548\u3002"},
        {"WriteLock", "\u65e0\u6cd5\u83b7\u53d6\u5f53\u524d\u5bf9\u8c61\u7684\u9501"},
        {"NotPrepared", "\u4e8b\u52a1\u5904\u7406\u65e0\u6cd5\u63d0\u4ea4, \u56e0\u4e3a\u5176\u5c1a\u672a\u51c6\u5907"},
        {"TransactionInactive", "\u7531\u4e8e\u4e8b\u52a1\u5904\u7406\u4e0d\u518d\u6d3b\u52a8, \u56e0\u6b64\u64cd\u4f5c\u5931\u8d25"},
        {"TransactionalObjectInvalid", "\u5bf9\u8c61\u5728\u5f53\u524d\u4e8b\u52a1\u5904\u7406\u4e2d\u65e0\u6548"},
        {"MustCommitIncrementalTransaction", "\u7531\u4e8e\u5b58\u5728\u6d3b\u52a8\u7684\u589e\u91cf\u4e8b\u52a1\u5904\u7406, \u56e0\u6b64\u64cd\u4f5c\u5931\u8d25"},
        {"ActiveSubtransactions", "\u7531\u4e8e\u5b58\u5728\u6d3b\u52a8\u7684\u5b50\u4e8b\u52a1\u5904\u7406, \u56e0\u6b64\u64cd\u4f5c\u5931\u8d25"},
        {"CommitWarnings", "\u5df2\u6210\u529f\u63d0\u4ea4\u4e8b\u52a1\u5904\u7406, \u4f46\u51fa\u73b0\u8b66\u544a: \"{0}\""},
        {"BuildWarnings", "\u6784\u5efa\u8fc7\u7a0b\u4e2d\u51fa\u73b0\u8b66\u544a: \"{0}\""},
        {"BranchActive", "\u65e0\u6cd5\u521b\u5efa\u5206\u652f, \u56e0\u4e3a UserSession \u4e2d\u5df2\u5b58\u5728\u5206\u652f"},
        {"BranchAWAttached", "\u65e0\u6cd5\u4f7f\u7528 attachType \"{1}\" \u5c06 AW \"{0}\" \u6302\u63a5\u5230\u5206\u652f\u4e2d, \u56e0\u4e3a\u5df2\u4f7f\u7528\u51b2\u7a81\u7684 attachType \"{2}\" \u5c06 AW \u6302\u63a5\u5230\u5206\u652f\u4e2d\u3002"},

        //miscellaneous general error messages
        {"UnexpectedError", "\u51fa\u73b0\u610f\u5916\u9519\u8bef: \"{0}\""},
        {"TaskInterrupted", "\u5f53\u524d\u4efb\u52a1\u4e2d\u65ad: \"{0}\""},
        {"ObjectClosed", "\u5bf9\u8c61\u5df2\u5173\u95ed"},
        {"ObjectClosedWithMessage", "\u5bf9\u8c61\u5df2\u5173\u95ed: \"{0}\""},
        {"ServerError", "\u670d\u52a1\u5668\u4e0a\u51fa\u73b0\u9519\u8bef"},
        {"ServerErrorWithMessage", "\u670d\u52a1\u5668\u4e0a\u51fa\u73b0\u9519\u8bef: \"{0}\""},

        {"ErrorDescription", "{0}: {1}, {2} \u4f4d\u4e8e {3}"},

        {"ErrorStack", "\u9519\u8bef\u7c7b: {0}\n\u670d\u52a1\u5668\u9519\u8bef\u8bf4\u660e:\n{1}"},

        //Names of error classes
        {"Olapi", "OLAPI"},
        {"CorbaSystem", "CORBA \u7cfb\u7edf"},
        {"UnknownError", "\u672a\u77e5\u9519\u8bef"},

        //express errors
        {"ExpressFailure", "Express \u5931\u8d25"},
        {"ExpressFatal", "Express \u4e25\u91cd\u9519\u8bef"},
        {"ExpressTerminate", "Express \u7ec8\u6b62"},

        //express component names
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
        {"Generic", "\u4e00\u822c"},
        {"NullStatus", "\u7a7a\u72b6\u6001"},

        //Metadata errors
        {"MetadataErrorHeader", "\u5143\u6570\u636e\u5bf9\u8c61\u65e0\u6548:\n"},
        {"MetadataError_2", "\u65e0\u6548\u7684\u5bf9\u8c61 \"{0}\": \"{1}\"\n"},
        {"MetadataHasMoreErrors", "\u51fa\u73b0\u66f4\u591a\u9519\u8bef, \u4f46\u65e0\u6cd5\u62a5\u544a\u3002"},

        //Aggregation
        {"AggregationDimensionNotInCube_2", "\u65e0\u6cd5\u6dfb\u52a0\u805a\u96c6\u6b65\u9aa4: \u7ef4 \"{0}\" \u4e0d\u662f\u57fa\u672c\u7acb\u65b9 \"{1}\" \u7684\u7ef4\u3002"},
        {"AggregationSpecificationNotFound_1", "\u5728\u57fa\u672c\u7acb\u65b9 \"{0}\" \u4e2d\u627e\u4e0d\u5230\u805a\u96c6\u8bf4\u660e\u3002"},

        //Date translation
        {"EndDateBadDatatype", "END DATE \u8868\u8fbe\u5f0f\u5fc5\u987b\u5177\u6709 DATE \u6570\u636e\u7c7b\u578b\u3002"},
        {"TimeSpanBadDatatype", "TIME SPAN \u8868\u8fbe\u5f0f\u5fc5\u987b\u5177\u6709 NUMBER \u6570\u636e\u7c7b\u578b\u3002"},
        {"HierarchyNotUnsolvedForAddLevel_1", "\u65e0\u6cd5\u5c06\u7ea7\u522b\u6dfb\u52a0\u5230\u5c42\u6b21 \"{0}\", \u56e0\u4e3a\u5176\u4e3a\u5df2\u89e3\u51b3\u5c42\u6b21\u3002\n\u53ea\u80fd\u5c06\u7ea7\u522b\u6dfb\u52a0\u5230\u672a\u89e3\u51b3\u5c42\u6b21\u3002"},
        {"HierarchyNotUnsolvedForCopy_1", "\u65e0\u6cd5\u590d\u5236\u5c42\u6b21 \"{0}\", \u56e0\u4e3a\u5176\u4e3a\u5df2\u89e3\u51b3\u5c42\u6b21\u3002\n\u53ea\u80fd\u590d\u5236\u672a\u89e3\u51b3\u5c42\u6b21\u3002"},
        {"HierarchyNotSolvedForValueHierarchy_1", "\u65e0\u6cd5\u4e3a\u5c42\u6b21 \"{0}\" \u521b\u5efa MdmValueHierarchy, \u56e0\u4e3a\u5176\u4e3a\u672a\u89e3\u51b3\u5c42\u6b21\u3002\n\u53ea\u80fd\u4ece\u5df2\u89e3\u51b3\u5c42\u6b21\u521b\u5efa MdmValueHierarchy\u3002"},
        {"HierarchyNotSkipLevel_1", "\u5c06\u53ef\u4e3a\u7a7a\u7684\u5b9a\u5236\u7ea7\u522b\u6dfb\u52a0\u5230\u5c42\u6b21 \"{0}\" \u4e4b\u524d, \u5fc5\u987b\u5c06\u5176 MtmHierarchyMap \u58f0\u660e\u8df3\u8f6c\u7ea7\u522b\u3002"},
        {"LevelNotFound_2", "\u63d0\u4f9b\u7684\u7ea7\u522b \"{0}\" \u4e0d\u662f\u5c42\u6b21 \"{1}\" \u7684\u7ec4\u4ef6\u3002"},
        {"HierarchyNotFound_2", "\u63d0\u4f9b\u7684\u5c42\u6b21 \"{0}\" \u4e0d\u662f\u4e3b\u7ef4 \"{1}\" \u7684\u7ec4\u4ef6\u3002"},
        {"CustMembNoLocal", "\u672c\u5730\u503c\u6a21\u5f0f\u4e2d\u4e0d\u652f\u6301\u5b9a\u5236\u6210\u5458\u548c\u5b9a\u5236\u5ea6\u91cf"},
        {"InvalidAttributeValue", "\u503c \"{0}\" \u4e0d\u662f\u5c5e\u6027 \"{1}\" \u7684\u53ef\u63a5\u53d7\u503c\u4e4b\u4e00"},
        {"UnmodifiableAttribute", "\u4e00\u65e6\u521b\u5efa\u4e86\u5c5e\u6027 \"{0}\", \u5373\u4e0d\u53ef\u5728 \"{1}\" \u4e0a\u5bf9\u5176\u8fdb\u884c\u4fee\u6539"},
        {"UpdateNotSupported", "\u670d\u52a1\u5668\u4e0d\u652f\u6301\u5143\u6570\u636e\u66f4\u65b0"},

        {"DimensionAlreadyDeployed","\u7ef4 \"{0}\" \u5df2\u7ecf\u5177\u6709 PrimaryDimensionOrganization"},
        {"CubeAlreadyDeployed","\u7acb\u65b9 \"{0}\" \u5df2\u7ecf\u5177\u6709 CubeOrganization"},
        {"DuplicateMetadataID","\"{0}\" \u5df2\u5b58\u5728"},
        {"ObjectAlreadyInList","\"{0}\" \u5df2\u5305\u542b\u5728 \"{2}\" \u7684 \"{1}\" \u5217\u8868\u4e2d"},
        {"MetadataRenameNotSupported","\u65e0\u6cd5\u5728 OLAP \u5ba2\u6237\u673a\u8fde\u63a5\u5230\u7684 Oracle \u6570\u636e\u5e93\u7248\u672c\u4e2d\u91cd\u547d\u540d\u5143\u6570\u636e\u5bf9\u8c61\u3002"},
        {"ObjectTypeMismatch","\u5bf9\u8c61 \"{0}\" \u7684\u5bf9\u8c61\u7c7b\u578b\u65e0\u6548: \u5e94\u4e3a {1}, \u4f46\u627e\u5230\u7684\u662f{2}"},
        {"InvalidPartitionLevel", "SubPartitionLevel \"{0}\" \u65e0\u6cd5\u6dfb\u52a0\u5230 AWCubeOrganization \"{1}\""},
        {"InvalidIdentifier", "\u6807\u8bc6\u7b26 \"{0}\" \u65e0\u6548"},
        {"InvalidValue", "\u53c2\u6570\u503c \"{0}\" \u5fc5\u987b\u4e3a\u4ee5\u4e0b\u503c\u4e4b\u4e00: ({1})\u3002"},
        {"ValueExpected", "\u5e94\u4e3a\u975e\u7a7a\u503c\u3002"},
        {"MinimumLengthArrayExpected", "\u672a\u8fbe\u5230\u6570\u7ec4\u7684\u6700\u5c0f\u9884\u671f\u957f\u5ea6\u3002"},
        {"TwoElementsExpected", "\u6570\u7ec4\u4e2d\u5e94\u81f3\u5c11\u6709\u4e24\u4e2a\u5143\u7d20\u3002"},

        //Function translation
        {"InvalidArguments", "\u65e0\u6548\u7684\u53c2\u6570: \"{0}\""},
        {"UnknownRowFunction", "\u672a\u77e5\u7684\u884c\u51fd\u6570: \"{0}\""},
        {"UnknownOLAPFunction", "\u672a\u77e5\u7684 OLAP \u51fd\u6570: \"{0}\""},
        {"UnknownConditionFunction", "\u672a\u77e5\u7684\u6761\u4ef6\u51fd\u6570:\"{0}\""},
        {"UnknownQueryFunction", "\u672a\u77e5\u7684\u67e5\u8be2\u51fd\u6570: \"{0}\""},
        {"InvalidLoadObject", "\u52a0\u8f7d\u5bf9\u8c61\u65e0\u6548"},

        // Syntax translation errors 
        {"SyntaxError", "\u7b2c {1} \u884c\u7b2c {2} \u5217\u5b58\u5728\u8bed\u6cd5\u9519\u8bef \"{0}\""},
        {"GenericSyntaxError", "\u8bed\u6cd5\u9519\u8bef"},
        {"AmbiguousColumnName", "\u5217\u540d \"{0}\" \u4e0d\u660e\u786e"},
        {"UnexpectedSyntaxError", "\u8fdb\u884c\u8bed\u6cd5\u5206\u6790\u65f6\u51fa\u9519: \"{0}\""},
        {"ParsingError1", "\u5728\u7b2c {1} \u884c\u7b2c {2} \u5217\u4e2d\u51fa\u73b0 \"{0}\"\u3002\n\u5e94\u4e3a:\n {3}"},
        {"ParsingError2", "\u5728\u7b2c {1} \u884c\u7b2c {2} \u5217\u4e2d\u51fa\u73b0 \"{0}\"\u3002\n\u5e94\u4e3a\u4ee5\u4e0b\u4e4b\u4e00:\n {3}"},
        {"InvalidViewObject", "\u65e0\u6cd5\u5728\u5bf9\u8c61 \"{0}\" \u4e0a\u521b\u5efa\u89c6\u56fe"},
        {"InvalidLoadObject", "\u65e0\u6cd5\u4e3a\u5bf9\u8c61 \"{0}\" \u52a0\u8f7d\u6570\u636e"},  

        // Expression errors
        {"DatatypeMismatch", "\u6570\u636e\u7c7b\u578b\u4e0d\u4e00\u81f4: \u5e94\u4e3a {0}, \u4f46\u5374\u83b7\u5f97 {1}"},
        {"BadDatatype", "\u9519\u8bef\u7684\u6570\u636e\u7c7b\u578b \"{0}\""},
        {"UnknownDataType", "\u672a\u77e5\u7684\u6570\u636e\u7c7b\u578b \"{0}\""},
        {"BadDateFormat", "\u65e5\u671f\u6587\u5b57\u7684\u683c\u5f0f\u5e94\u4e3a YYYY-MM-DD: \"{0}\""},
        {"BadTimestampFormat", "\u65f6\u95f4\u6233\u6587\u5b57\u7684\u683c\u5f0f\u5e94\u4e3a YYYY-MM-DD HH:MM:SS (+|-) HHMM: \"{0}\""},
        {"BadIntegerValue", "\u6574\u6570\u503c {0} \u5fc5\u987b\u4f4d\u4e8e {1} \u548c {2} \u4e4b\u95f4"},
        {"DateOrTimestampExpected", "\u6570\u636e\u7c7b\u578b\u5fc5\u987b\u4e3a DATE \u6216 TIMESPAN"},
        {"WrongDataProvider", "\u8868\u8fbe\u5f0f\u548c\u67e5\u8be2\u53ea\u80fd\u7528\u4e8e\u5355\u4e2a\u6570\u636e\u63d0\u4f9b\u7a0b\u5e8f"},

        {"AlreadyInBuildProcess", "\u4e00\u4e2a BuildSubProcesses \u53ea\u80fd\u5c5e\u4e8e\u4e00\u4e2a BuildProcess"},

        {"ArraySizeMismatch", "\u7ef4\u6570\u7ec4\u548c\u6761\u4ef6\u6570\u7ec4\u7684\u5927\u5c0f\u4e0d\u5339\u914d"},
        {"DuplicateDimension", "\u5728\u6761\u4ef6\u4e2d\u591a\u6b21\u5f15\u7528\u4e86\u7ef4 \"{0}\""},
        {"SyntaxTypeMismatch", "\u8bed\u6cd5\u7c7b\u578b\u4e0d\u5339\u914d: \u5e94\u4e3a {0}, \u4f46\u627e\u5230\u7684\u662f{1}"},

        {"SyntaxTypeMismatch2", "\u8bed\u6cd5\u7c7b\u578b\u4e0d\u5339\u914d: \u5e94\u4e3a{0}\u6216{1}, \u4f46\u627e\u5230\u7684\u662f{2}"},
        {"BadBinaryOperator", "\u8868\u8fbe\u5f0f\u4e2d\u7684\u4e8c\u5143\u8fd0\u7b97\u7b26 \"{0}\" \u65e0\u6548"},

        {"InvalidXML", "XML \u8bed\u6cd5\u5206\u6790\u671f\u95f4\u51fa\u9519"},
        {"XMLLineColumn", "<\u7b2c {0} \u884c, \u7b2c {1} \u5217>: "},
        {"XMLObjectID", ", \u5bf9\u4e8e\u5bf9\u8c61 \"{0}\""},
        {"InvalidXMLTopElement", "\u610f\u5916\u7684 XML \u9876\u7ea7\u5143\u7d20 \"{0}\""},
        {"InvalidXMLSubElement", "\u6807\u8bb0 \"{1}\" \u51fa\u73b0\u610f\u5916\u7684 XML \u5b50\u5143\u7d20 \"{0}\""},
        {"MissingXMLAttr", "\u6807\u8bb0 \"{1}\" \u7f3a\u5c11 XML \u5c5e\u6027 \"{0}\" \u6216\u8be5\u5c5e\u6027\u4e3a\u7a7a"},
        {"MissingXMLAttrPair", "\u5173\u952e\u5b57 \"{1}\" \u548c\u6807\u8bb0 \"{2}\" \u7f3a\u5c11 XML \u5c5e\u6027 \"{0}\" \u6216\u8be5\u5c5e\u6027\u4e3a\u7a7a"},
        {"InvalidXMLAttr", "\u6807\u8bb0 \"{2}\" \u51fa\u73b0\u610f\u5916\u7684 XML \u5c5e\u6027 \"{0}\" = \"{1}\" "},
        {"InvalidXMLObjectID", "\u5143\u7d20\u6807\u8bb0 \"{0}\" \u4e2d\u7684\u5bf9\u8c61\u6ca1\u6709\u6709\u6548\u7684\u6807\u8bc6\u7b26"},
        {"InvalidXMLObjectRef", "\u65e0\u6cd5\u89e3\u6790\u5728\u6807\u8bb0 \"{1}\" \u4e2d\u627e\u5230\u7684\u5bf9\u8c61\u5f15\u7528 \"{0}\""},
        {"MissingRequiredProp", "\u5bf9\u8c61 \"{1}\" \u7f3a\u5c11\u5fc5\u9700\u7684\u5c5e\u6027 \"{0}\""},
        {"UnsupportedProperty", "\u5728\u6b64\u4e0a\u4e0b\u6587\u4e2d\u4e0d\u652f\u6301\u5bf9\u8c61 \"{2}\" \u7684\u5143\u6570\u636e\u5c5e\u6027 \"{0}\" = \"{1}\""},
        {"XMLParseVersionBelowMin", "\u65e0\u6cd5\u5bf9 XML \u8fdb\u884c\u8bed\u6cd5\u5206\u6790, \u56e0\u4e3a\u9605\u8bfb\u5668\u7248\u672c\u4f4e\u4e8e\u6700\u4f4e\u7248\u672c 11.0.0.0.0\u3002"},
        {"XMLWriteVersionBelowMin", "\u65e0\u6cd5\u5199\u5165 XML, \u56e0\u4e3a\u517c\u5bb9\u7248\u672c\u6216\u76ee\u6807\u7248\u672c\u4f4e\u4e8e\u6700\u4f4e\u8bbe\u7f6e 11.0.0.0.0\u3002"},

        {"InvalidSchema", "\u5bf9\u8c61 \"{1}\" \u4e0d\u5b58\u5728\u540d\u4e3a \"{0}\" \u7684\u65b9\u6848"},
        {"UnsupportedTypeConversion", "\u4e0d\u652f\u6301\u5c06\u5bf9\u8c61 \"{1}\" \u7684\u5bf9\u8c61\u7c7b\u578b \"{0}\" \u8fdb\u884c\u5347\u7ea7"},
        {"UnsupportedPropConversion", "\u4e0d\u652f\u6301\u5c06\u5bf9\u8c61 \"{2}\" \u7684\u5c5e\u6027 \"{0}\" = \"{1}\" \u8fdb\u884c\u5347\u7ea7"},
        {"UnsupportedSourceMapConversion", "\u4e0d\u652f\u6301\u5c06\u5bf9\u8c61 \"{0}\" \u7684\u5177\u6709\u591a\u4e2a\u6e90\u6620\u5c04\u7684\u5bf9\u8c61\u8fdb\u884c\u5347\u7ea7"},
        {"UnsupportedSourceColumnsConversion", "\u5bf9\u8c61 \"{0}\" \u7684\u6e90\u5217\u65e0\u6cd5\u6620\u5c04\u5230\u591a\u4e2a\u8868"},
        {"UnsupportedCubeDimMapConversion", "\u65e0\u6cd5\u4f7f\u7528\u65e0\u6548\u7684\u6620\u5c04\u7ef4\u6216\u7ea7\u522b\u8f6c\u6362\u5bf9\u8c61 \"{0}\" \u7684 CubeDimensionSourceExpression"},

        {"UpgradeException", "\u5347\u7ea7\u5931\u8d25\u3002"},
        {"UpgradeNotSupportedException","\u4e0d\u652f\u6301\u4ece LegacyXMLConverter \u5347\u7ea7\u3002"},


        {"ServerVersionMismatch", "\u670d\u52a1\u5668\u7684\u7248\u672c\u4e0e\u5ba2\u6237\u673a\u7684\u7248\u672c\u517c\u5bb9: \"{0}\""},
        {"IDLVersionMismatch", "\u670d\u52a1\u5668\u548c\u5ba2\u6237\u673a\u7684 IDL \u7248\u672c\u4e0d\u517c\u5bb9\u3002"},

        {"InvalidRemoteStub", "\u8fdc\u7a0b\u5360\u4f4d\u7a0b\u5e8f\u5bf9\u4e8e Express Server \u65e0\u6548\u3002"},
        {"LocalHostAddress", "\u65e0\u6cd5\u786e\u5b9a\u672c\u5730\u4e3b\u673a\u5730\u5740\u3002"},

        {"UNSUPPORTED_SERVER", "\u4e0d\u652f\u6301\u65e9\u4e8e 92070 \u7684\u670d\u52a1\u5668\u7248\u672c"},
        {"NOT_SUPPORTED", "\u670d\u52a1\u5668\u7248\u672c {0} \u4e0d\u652f\u6301"},
        {"NOT_VARRAY", "\u670d\u52a1\u5668\u7248\u672c {0} \u4e0d\u652f\u6301\u53ef\u53d8\u6570\u7ec4 rpcstyle"},
        {"BAD_HANDSHAKE", "olapi \u63e1\u624b\u5931\u8d25"},
        {"NULL_CONN", "\u6570\u636e\u63d0\u4f9b\u7a0b\u5e8f\u521d\u59cb\u5316\u5931\u8d25, \u56e0\u4e3a jdbc \u8fde\u63a5\u4e3a\u7a7a\u503c"},
        {"BAD_CONN", "\u6570\u636e\u63d0\u4f9b\u7a0b\u5e8f\u521d\u59cb\u5316\u5931\u8d25, \u56e0\u4e3a jdbc \u8fde\u63a5\u672a\u6253\u5f00"},
        {"BOOT_FAIL", "olapi \u5f15\u5bfc\u7a0b\u5e8f\u5931\u8d25"},
        {"UNKNOWN", "\u672a\u77e5\u7684\u5f02\u5e38\u9519\u8bef"},
    };

    /**
     * getContents is abstract and protected in ListResourceBundle. This override widens it to
     * public, which Java allows. The annotation makes the compiler reject the method if its
     * signature stops matching the inherited one.
     */
    @Override
    public Object[][] getContents() {
        // Returns the same static array on every call, across all instances, rather than building
        // a new one. ListResourceBundle reads it when it builds its lookup table for the first key
        // request. After that it answers getString calls from that table, and a key absent from it
        // goes to the parent bundle if getBundle set one, otherwise MissingResourceException is
        // thrown.
        return _contents;        
    }
}
