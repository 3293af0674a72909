/*
 * Supplies exception message text through the standard ListResourceBundle lookup, where
 * ResourceBundle.getString resolves a case-sensitive key against the table that getContents
 * returns. A key found neither here nor in a parent bundle makes the lookup throw
 * MissingResourceException. Patterns with numbered arguments are filled by position, so
 * BadIntegerValue formatted with 5, 1 and 3 reads "Integer value 5 must be between 1 and 3".
 * ErrorDescription takes four arguments, joined as "{0}: {1}, {2} at {3}".
 */
package oracle.olapi.resource;

import java.util.ListResourceBundle;

/**
 * ExceptionBundle contains key, value pairs for exception message resources.
 * If the message contains variables, they should have the format {i} for i = 0, 1, 2, ...
 * See java.text.MessageFormat for information on how to use this syntax.
 */

public final class ExceptionBundle extends ListResourceBundle
{
    /**
     * Each row is a two-element array holding the key first and the message second, the shape
     * ListResourceBundle requires. InvalidLoadObject appears twice. ListResourceBundle fills its
     * lookup map by putting the rows in order, so the later row, with its {0} argument, replaces
     * the earlier one. Short keys such as ENG or CUR map to identical text.
     */
    private static final Object [][] _contents = new Object[][] {
      
        // Note: insert additional items here
        {"11g method", "The method can only be called in 11g compatibility mode"},
        {"10g method", "The method can only be called in 10g compatibility mode"},
        {"UnsupportedFeature", "The requested feature is not supported"},
        {"UnsupportedFeature2", "The requested feature is not supported: \"{0}\""},
        {"UnsupportedOperation", "The requested operation is not supported"},
        {"UnsupportedOperation2", "The requested operation is not supported: \"{0}\""},

        {"UnmatchedInputs", "Source instance has unmatched inputs"},
        {"DataProviderMismatch", "Cannot combine Source instances from different DataProviders"},
        {"NonNullStringValueExpected", "Non null String value expected"},
        {"CursorManagerSpecificationExpired", "CursorManagerSpecification is no longer valid"},
        {"TemplateLocked", "The Template object has been locked by another transaction"},
        {"PrepareLock", "Another subtransaction of the same parent transaction has the prepare.  Until that subtransaction's prepare fails or until it commits or rolls back, no other subtransaction of the same parent can prepare."},
        {"ObjectLock", "Some other transaction has locked this object"},
        {"NotCommittable", "The transaction is not committable: \"{0}\""},
        {"ServerPrepareError", "The server has determined that a query is invalid and has vetoed the transaction prepare step"},
        {"InvalidIncrementalChanges", "Incremental changes made since the last time data was sent to the server are invalid."},
        {"WriteLock", "A lock cannot be obtained for the current object"},
        {"NotPrepared", "The transaction cannot be committed because it was not prepared"},
        {"TransactionInactive", "The operation failed because the transaction is no longer active"},
        {"TransactionalObjectInvalid", "Object is not valid in the current transaction"},
        {"MustCommitIncrementalTransaction", "The operation failed because there is an active incremental transaction"},
        {"ActiveSubtransactions", "The operation failed because there are active subtransactions"},
        {"CommitWarnings", "The transaction was successfully committed but there are warnings: \"{0}\""},
        {"BuildWarnings", "The build has warnings: \"{0}\""},
        {"BranchActive", "A Branch cannot be created because one already exists in the UserSession"},
        {"BranchAWAttached", "AW \"{0}\" cannot be attached in Branch with attachType \"{1}\" because it is already attached in Branch with conflicting attachType \"{2}\""},
        
        {"UnexpectedError", "An unexpected error occurred: \"{0}\""},
        
        {"TaskInterrupted", "The current task was interrupted: \"{0}\""},

        {"ObjectClosed", "The object has been closed"},
        {"ObjectClosedWithMessage", "The object has been closed: \"{0}\""},

        {"ServerError", "An error has occurred on the server"},
        {"ServerErrorWithMessage", "An error has occurred on the server: \"{0}\""},

        {"ErrorDescription", "{0}: {1}, {2} at {3}"},
        {"ErrorStack", "Error class: {0}\nServer error descriptions:\n{1}"},

        {"Olapi", "OLAPI"},
        {"CorbaSystem", "CORBA System"},
        {"UnknownError", "Unknown Error"},
        {"ExpressFailure", "Express Failure"},
        {"ExpressFatal", "Express Fatal"},
        {"ExpressTerminate", "Express Terminate"},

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

        {"Generic", "Generic"},

        {"NullStatus", "Null Status"},

        {"MetadataErrorHeader", "Invalid Metadata Objects:\n"},
        {"MetadataError_2", "Invalid Object \"{0}\": \"{1}\"\n"},
        {"MetadataHasMoreErrors", "More errors occurred, but could not be reported."},

        {"AggregationDimensionNotInCube_2", "Cannot add aggregation step: dimension \"{0}\" is not a dimension of Base Cube \"{1}\"."},
        {"AggregationSpecificationNotFound_1", "Could not find an aggregation specification in Base Cube \"{0}\"."},
        {"EndDateBadDatatype", "END DATE expression must have a datatype of DATE."},
        {"TimeSpanBadDatatype", "TIME SPAN expression must have a datatype of NUMBER."},
        {"HierarchyNotUnsolvedForAddLevel_1", "Cannot add a level to hierarchy \"{0}\" because it is a solved hierarchy.\nLevels can only be added to unsolved hierarchies."},
        {"HierarchyNotUnsolvedForCopy_1", "Cannot copy hierarchy \"{0}\" because it is a solved hierarchy.\nOnly unsolved hierarchies can be copied."},
        {"HierarchyNotSolvedForValueHierarchy_1", "Cannot create an MdmValueHierarchy for hierarchy \"{0}\" because it is an unsolved hierarchy. \nMdmValueHierarchies can only be created from solved hierarchies."},
        {"HierarchyNotSkipLevel_1", "The MtmHierarchyMap for hierarchy \"{0}\" must be declared skip-level before a Nullable custom level can be added to it."},

        {"LevelNotFound_2", "The supplied level, \"{0}\", is not a component of hierarchy \"{1}\"."},
        {"HierarchyNotFound_2", "The supplied hierarchy, \"{0}\", is not a component of primary dimension \"{1}\"."},

        {"CustMembNoLocal", "Custom Members and Custom Measures are not supported in local value mode"},

        {"InvalidAttributeValue", "Value \"{0}\" is not one of the acceptable values for attribute \"{1}\""},
        
        // Generic

        {"UnmodifiableAttribute", "Attribute \"{0}\" can not be modified on \"{1}\" once it has been created"},
        {"UpdateNotSupported", "Metadata Update is not supported by the server"},
        {"DimensionAlreadyDeployed", "Dimension \"{0}\" already has a PrimaryDimensionOrganization"},
        {"CubeAlreadyDeployed", "Cube \"{0}\" already has a CubeOrganization"},

        // User Errors 

        {"DuplicateMetadataID", "\"{0}\" already exists"},
        {"ObjectAlreadyInList", "\"{0}\" already included in \"{1}\" list for \"{2}\""},
        {"MetadataRenameNotSupported", "Metadata objects cannot be renamed in the version of Oracle database that the OLAP client is connected to."},
        {"ObjectTypeMismatch", "Invalid object type for object \"{0}\": expected {1} and found {2}"},
        
        {"InvalidPartitionLevel", "SubPartitionLevel \"{0}\" cannot be added to AWCubeOrganization  \"{1}\""},
        {"InvalidIdentifier", "Identifier \"{0}\" is invalid"},
        {"InvalidValue", "Argument value \"{0}\" must be one of the following values: ({1})."},
        {"ValueExpected", "Non null value expected."},
        {"MinimumLengthArrayExpected", "The minimum length expected for the array was not reached."},
        {"TwoElementsExpected", "At least two elements expected in array."},        

        {"InvalidArguments", "Invalid arguments :  \"{0}\""},
        {"UnknownRowFunction", "Unknown row function: \"{0}\""},
        {"UnknownOLAPFunction", "Unknown OLAP function: \"{0}\""},        
        {"UnknownConditionFunction", "Unknown condition function:\"{0}\""},
        {"UnknownQueryFunction", "Unknown query function: \"{0}\""},
        {"InvalidLoadObject", "Invalid load object"},
        {"SyntaxError", "Syntax error \"{0}\" at line {1}, column {2}"},
        {"GenericSyntaxError", "Syntax error"},
        {"AmbiguousColumnName", "Ambiguous column name \"{0}\""},
        {"UnexpectedSyntaxError", "Error during parse: \"{0}\""},
        {"ParsingError1", "Encountered \"{0}\" at line {1}, column {2}.\nWas expecting:\n {3}"},
        {"ParsingError2", "Encountered \"{0}\" at line {1}, column {2}.\nWas expecting one of:\n {3}"},


        
        {"InvalidViewObject", "Cannot create view on object: \"{0}\""},
        {"InvalidLoadObject", "Cannot load data for object: \"{0}\""},        
        {"DatatypeMismatch", "Inconsistent datatypes: expected {0} got {1}"},
        {"BadDatatype", "Wrong data type \"{0}\""},
        {"UnknownDataType", "Unknown datatype \"{0}\""},        
        {"BadDateFormat", "Date literal must be in format YYYY-MM-DD: \"{0}\""},
        {"BadTimestampFormat", "Timestamp literal must be in Format YYYY-MM-DD HH:MM:SS (+|-) HHMM: \"{0}\""},
        {"BadIntegerValue", "Integer value {0} must be between {1} and {2}"},        
        {"DateOrTimestampExpected", "Data type must be DATE or TIMESPAN"},

        {"WrongDataProvider", "Expressions and Queries can only be used in a single DataProvider"},
        {"AlreadyInBuildProcess", "A BuildSubProcesses can belong to only one BuildProcess"},
        {"ArraySizeMismatch", "The sizes of the dimension and condition arrays do not match"},
        {"DuplicateDimension", "Dimension \"{0}\" has been referenced more than once in the condition"},
        
        {"SyntaxTypeMismatch", "Syntax type mismatch: expected {0} and found {1}"},
        {"SyntaxTypeMismatch2", "Syntax type mismatch: expected {0} or {1} and found {2}"},        
        {"BadBinaryOperator", "Invalid binary operator \"{0}\" in the expression"},

        //////////////////////////////////////////////////////////////
        //  XML Exceptions 
        //////////////////////////////////////////////////////////////
        
        {"InvalidXML", "Errors have occurred during xml parse"},
        {"XMLLineColumn", "<Line {0}, Column {1}>: "},
        {"XMLObjectID", ", for object \"{0}\""},
        {"InvalidXMLTopElement", "Unexpected XML top level element \"{0}\""},
        {"InvalidXMLSubElement", "Unexpected XML sub-element \"{0}\" for tag \"{1}\""},
        {"MissingXMLAttr", "Missing or empty XML attribute \"{0}\" for tag \"{1}\""},
        {"MissingXMLAttrPair", "Missing or empty XML attribute \"{0}\" for key \"{1}\" and tag \"{2}\""},        
        {"InvalidXMLAttr", "Unexpected XML attribute \"{0}\" = \"{1}\" for tag \"{2}\""},
        {"InvalidXMLObjectID", "Object at element tag \"{0}\" does not have a valid identifier"},         
        {"InvalidXMLObjectRef", "Unable to resolve object reference \"{0}\" found in tag \"{1}\""},        
        {"MissingRequiredProp", "Missing required property \"{0}\" for object \"{1}\""},
        {"UnsupportedProperty", "Metadata property \"{0}\" = \"{1}\" for object \"{2}\" is not supported in this context"},
	{"XMLParseVersionBelowMin", "Unable to parse XML because the reader version is below the minimum version of 11.0.0.0.0."},
	{"XMLWriteVersionBelowMin", "Unable to write XML because either the compatibility version or the target version is below the minimum setting of 11.0.0.0.0."},

	{"InvalidSchema", "Schema with the name \"{0}\" does not exist for object \"{1}\""},
	{"UnsupportedTypeConversion", "Unsupported upgrade of object type \"{0}\" for object \"{1}\""},
	{"UnsupportedPropConversion", "Unsupported upgrade of property \"{0}\" = \"{1}\" for object \"{2}\""},
	{"UnsupportedSourceMapConversion", "Unsupported upgrade of object with more than one source mapping, for object \"{0}\""},
	{"UnsupportedSourceColumnsConversion", "Source columns can not map to more than one table, for object \"{0}\""},
	{"UnsupportedCubeDimMapConversion", "Unable to convert CubeDimensionSourceExpression with an invalid mapped dimension or levels, for object \"{0}\""},
	{"UpgradeException", "The upgrade failed."},
	{"UpgradeNotSupportedException", "Upgrade from the LegacyXMLConverter is not supported."},
	
        {"ServerVersionMismatch", "The version of the server is compatible with that of the client: \"{0}\""},
        {"IDLVersionMismatch", "The server's IDL version is incompatible with the client's IDL version."},
        {"InvalidRemoteStub", "The remote stub is not a valid stub for an express server."},
        {"LocalHostAddress", "Unable to determine the local host address."},       
        {"UNSUPPORTED_SERVER","Server versions prior to 92070 are not supported"},
        {"NOT_SUPPORTED","Not supported by server version {0}"},
        {"NOT_VARRAY","varray rpcstyle not supported by server version {0}"},

        {"BAD_HANDSHAKE", "olapi handshake failure"},
        {"NULL_CONN", "data provider initialization failed because jdbc connection is null"},
        {"BAD_CONN", "data provider initialization failed because jdbc connection is not open"},
        {"BOOT_FAIL", "olapi bootstrap failure"}, 
        {"UNKNOWN", "unknown exception"}

        // Note: insert additional items here
    };
  
    /**
     * Returns the shared array itself, not a copy. ListResourceBundle reads it to build its key
     * map on the first lookup.
     */
    public Object [][] getContents(){ return _contents; }    
}
