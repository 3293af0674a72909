package oracle.AWXML;

import java.util.ListResourceBundle;

/**
 * An ExceptionMessageResource class for internationalization  
 * of exceptions, allows variable substitution.  Contains a table
 * of error codes and their descriptions.
 * 
 * In order to define a new message, add an entry in the following
 * format to the contents table:
 * 
 * {"<YOUR-UNIQUE-ERROR-CODE>","<MESSAGE TEXT>"}
 * 
 * Normal variable substitution syntax applies.
 * 
 * <B>Note</B>
 * Each error code should be unique and should take the following form
 * AWXML-ERR-NUM-123456.  You should be able to just increment this code
 * from the last error you entered.
 *
 */
public class AWExceptionMessageResources extends ListResourceBundle 
{
  /**
   * static array of message lists
   */
  static final Object[][] contents = 
  {
    /**
     * analytic workspace creation error. Variables: 1
     * 1) analytic workspace name
     */
    {"AWXML-ERR-NUM-000000","An Error occurred creating analytic workspace {0}"},
    /**
     * analytic workspace attach error.  Variables: 2
     * 1) analytic workspace name
     * 2) Exception indicating why the analytic workspace could not be attached
     */
    {"AWXML-ERR-NUM-000001","An Error occurred attaching analytic workspace {0} : {1}"},
    /**
     * Cube cannot be created. Variables: 2
     * 1) Cube name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-100000","An error occurred creating Cube {0} : {1}"},
    /**
     * Cube cannot be deleted. Variables: 2
     * 1) Cube name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-100001","An error occurred deleting Cube {0} : {1}"},
    /**
     * Invalid sparse type set for Cube. Valid values are Standard or Compressed
     */
    {"AWXML-ERR-NUM-100002","Invalid Sparse Type must be: STANDARD or COMPRESSED"},
    /**
     * Cube has been defined with no Dimensions. Cube must have Dimensions
     */
    {"AWXML-ERR-NUM-100003","Cube has no Dimensions"},
    /**
     * Cube has been defined with no DefaultAggDef
     */
    {"AWXML-ERR-NUM-100004","Cube must have a Default Aggregation Definition"},
    /**
     * CubeDimRef is missing a reference to a dimension
     */
    {"AWXML-ERR-NUM-100005","CubeDimRef is missing dimension reference {0}"},
    /**
     * Dimension already part of a Cube
     */
    {"AWXML-ERR-NUM-100006","Dimension already part of cube {0} : {1}"},
    /**
     * Cube cannot be altered. Variables: 2
     * 1) Cube name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-100007","An error occurred altering Cube {0} : {1}"},
    /**
     * Aggregation Definition cannot be created. Variables: 2
     * 1) Aggregation Definition name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-110000","An error occurred creating Aggregation Definition {0} : {1}"},
    /**
     * Aggregation Definition cannot be deleted. Variables: 2
     * 1) Aggregation Definition name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-110001","An error occurred deleting Aggregation Definition {0} : {1}"},
    /**
     * Dimension reference already contained within the Parent Aggregation
     * Definition
     */
    {"AWXML-ERR-NUM-110002","Duplicate Dimension Reference in Parent Aggregation Definition {0} : {1}"},
    /**
     * Aggregation Hierarchy Specification cannot be created. Variables: 2
     * 1) Aggregation Hierarchy Specification name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-110003","An error occurred creating Aggregation Hierarchy Specification {0} : {1}"},
    /**
     * Aggregation Hierarchy Specification cannot be deleted. Variables: 2
     * 1) Aggregation Hierarchy Specification name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-110004","An error occurred deleting Aggregation Hierarchy Specification {0} : {1}"},
    /**
     * Aggregation Model Reference cannot be created. Variables: 2
     * 1) Aggregation ModelRef name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-110005","An error occurred creating Aggregation Model Reference {0} : {1}"},
    /**
     * Aggregation Model Reference cannot be deleted. Variables: 2
     * 1) Aggregation Model Reference name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-110006","An error occurred deleting Aggregation Model Reference {0} : {1}"},
    /**
     * Aggregation operator on an Aggregation Definition is not a valid
     * operator
     */
    {"AWXML-ERR-NUM-110007","Invalid Aggregation Operator {0}"},
    /**
     * Aggregation Hierarchy specification does not contain 
     * Either a Dimension or a list of hierarchies.
     */
    {"AWXML-ERR-NUM-110008","Aggregation Hierarchy Specification: {0} must supply either a dimension or list of hierarchies"},
    /**
     * Allocation Definition cannot be created. Variables: 2
     * 1) Allocation Definition name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-120000","An error occurred creating Allocation Definition {0} : {1}"},
    /**
     * Allocation Definition cannot be deleted. Variables: 2
     * 1) Allocation Definition name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-120001","An error occurred deleting Allocation Definition {0} : {1}"},
    /**
     * Allocation Hierarchy Specification cannot be created. Variables: 2
     * 1) Allocation Hierarchy Specification name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-120002","An error occurred creating Allocation Hierarchy Specification {0} : {1}"},
    /**
     * Allocation Hierarchy Specification cannot be deleted. Variables: 2
     * 1) Allocation Hierarchy Specification name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-120003","An error occurred deleting Allocation Hierarchy Specification {0} : {1}"},
    /**
     * Allocation Definition cannot contain two references to the 
     * same Dimension
     */
    {"AWXML-ERR-NUM-120004","Duplicate Dimension Reference in Parent Allocation Definition {0} : {1}"},
    /**
     * Allocation operator on an Allocation Definition is not a valid
     * operator
     */
    {"AWXML-ERR-NUM-120005","Invalid Allocation Operator {0}"},
    /**
     * Forecast Definition cannot be created. Variables: 2
     * 1) Forecast Definition name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-130000","An error occurred creating Forecast Definition {0} : {1}"},
    /**
     * Forecast Definition cannot be deleted. Variables: 2
     * 1) Forecast Definition name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-130001","An error occurred deleting Forecast Definition {0} : {1}"},
    /**
     * Measure cannot be created. Variables: 2
     * 1) Measure name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-140000","An error occurred creating Measure {0} : {1}"},
    /**
     * Measure cannot be deleted. Variables: 2
     * 1) Measure name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-140001","An error occurred deleting Measure {0} : {1}"},
    /**
     * Enumeration values must be AUTO_SOLVE, NO_AUTO_SOLVE or DEFAULT
     */
    {"AWXML-ERR-NUM-140002","Invalid Auto Solve value for Measure {0} Valid values are AUTO_SOLVE, NO_AUTO_SOLVE or DEFAULT"},
    /**
     * Dimension referenced in the measure is not part of the Cube
     */
    {"AWXML-ERR-NUM-140003","Dimension referenced in the measure is not part of Cube {0}"},
    /**
     * Measure cannot be altered. Variables: 2
     * 1) Measure name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-140004","An error occurred altering Measure {0} : {1}"},
    /**
     * OLAPMeasure cannot be created. Variables: 2
     * 1) Measure name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-150000","An error occurred creating OLAP Measure {0} : {1}"},
    /**
     * OLAPMeasure cannot be deleted. Variables: 2
     * 1) OLAPMeasure name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-150001","An error occurred deleting OLAP Measure {0} : {1}"},
    /**
     * No parameters supplied for an OLAP Measure Definition
     */
    {"AWXML-ERR-NUM-150002","No parameters supplied for the OLAP Measure Definition {0}"},
    /**
     * DerivedMeasure cannot be created. Variables: 2
     * 1) Measure name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-160000","An error occurred creating Derived Measure {0} : {1}"},
    /**
     * DerivedMeasure cannot be deleted. Variables: 2
     * 1) DerivedMeasure name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-160001","An error occurred deleting Derived Measure {0} : {1}"},
    /**
     * Derived Measure cannot be altered. Variables: 2
     * 1) Measure name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-160002","An error occurred altering Derived Measure {0} : {1}"},
    /**
     * Dimension cannot be created. Variables: 2
     * 1) Dimension name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-200000","An error occurred creating Dimension {0} : {1}"},
    /**
     * Dimension cannot be deleted. Variables: 2
     * 1) Dimension name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-200001","An error occurred deleting Dimension {0} : {1}"},
    /**
     * Time Dimension End Date Attribute Must be set
     */
    {"AWXML-ERR-NUM-200002","Missing End Date Attribute for Time Dimension {0}"},
    /**
     * Time Dimension Time Span Attribute Must be set
     */
    {"AWXML-ERR-NUM-200003","Missing Time Span Attribute for Time Dimension {0}"},
    /**
     * CalculatedMember cannot be created. Variables: 2
     * 1) Dimension name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-200004","An error occurred creating Calculated Member {0} : {1}"},
    /**
     * CalculatedMember cannot be deleted. Variables: 2
     * 1) Dimension name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-200005","An error occurred deleting Calculated Member {0} : {1}"},
    /**
     * CalculatedMember cannot be altered. Variables: 2
     * 1) Dimension name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-200006","An error occurred altering Calculated Member {0} : {1}"},
    /**
     * CalculatedMemberRef cannot be created. Variables: 2
     * 1) Dimension name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-200007","An error occurred creating Calculated Member Ref {0} : {1}"},
    /**
     * CalculatedMemberRef cannot be deleted. Variables: 2
     * 1) Dimension name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-200008","An error occurred deleting Calculated Member Ref {0} : {1}"},
    /**
     * Dimension cannot be altered. Variables: 2
     * 1) Dimension name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-200009","An error occurred altering Dimension {0} : {1}"},
    /**
     * Attribute cannot be created. Variables: 2
     * 1) Attribute name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-210000","An error occurred creating Attribute {0} : {1}"},
    /**
     * Attribute cannot be deleted. Variables: 2
     * 1) Attribute name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-210001","An error occurred deleting Attribute {0} : {1}"},
    /**
     * Classification of AWXMLClassificationType is invalid. Variables: 2
     * 1) Attribute name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-210002","An error occurred setting Attribute Classification {0} : {1}"},
    /**
     * DataType of AWXMLDataType is invalid. Variables: 2
     * 1) Attribute name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-210003","An error occurred setting Attribute DataType {0} : {1}"},
    /**
     * OLAPAttribute cannot be created. Variables: 2
     * 1) OLAPAttribute name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-210004","An error occurred creating Attribute {0} : {1}"},
    /**
     * AttributeProjection cannot be created. Variables: 2
     * 1) ProjectionId
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-215000","An error occurred creating Attribute Projection {0} : {1}"},
    /**
     * AttributeProjection cannot be deleted. Variables: 2
     * 1) ProjectionId
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-215001","An error occurred deleting Attribute Projection {0} : {1}"},
    /**
     * OLAPLevel cannot be created. Variables: 2
     * 1) OLAPLevel name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-220000","An error occurred creating Level {0} : {1}"},
    /**
     * OLAPLevel cannot be deleted. Variables: 2
     * 1) OLAPLevel name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-220001","An error occurred deleting Level {0} : {1}"},
    /**
     * OLAPLevel cannot be altered. Variables: 2
     * 1) OLAPLevel name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-220002","An error occurred altering Level {0} : {1}"},
    /**
     * OLAPHierarchy cannot be created. Variables: 2
     * 1) OLAPHierarchy name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-230000","An error occurred creating Hierarchy {0} : {1}"},
    /**
     * OLAPHierarchy cannot be deleted. Variables: 2
     * 1) OLAPHierarchy name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-230001","An error occurred deleting Hierarchy {0} : {1}"},
    /**
     * OLAPHierarchy cannot be altered. Variables: 2
     * 1) OLAPHierarchy name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-230002","An error occurred altering Hierarchy {0} : {1}"},
    /**
     * HierarchyLevel cannot be created. Variables: 2
     * 1) HierarchyLevel Position
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-235000","An error occurred creating HierarchyLevel {0} : {1}"},
    /**
     * HierarchyLevel cannot be deleted. Variables: 2
     * 1) HierarchyLevel Position
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-235001","An error occurred deleting HierarchyLevel {0} : {1}"},
    /**
     * HierarchyLevel is missing Level. 
     * 1) HierarchyLevel Position
     */
    {"AWXML-ERR-NUM-235002","Missing Level in HierarchyLevel {0}"},
    /**
     * SolveGroup cannot be created. Variables: 2
     * 1) SolveGroup name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-300000","An error occurred creating SolveGroup {0} : {1}"},
    /**
     * SolveGroup cannot be deleted. Variables: 2
     * 1) SolveGroup name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-300001","An error occurred deleting SolveGroup {0} : {1}"},
    /**
     * AggregationSolve cannot be created. Variables: 2
     * 1) Measure name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-310000","An error occurred creating Aggregation Solve {0} : {1}"},
    /**
     * AggregationSolve cannot be deleted. Variables: 2
     * 1) Measure name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-310001","An error occurred deleting Aggregation Solve {0} : {1}"},
    /**
     * AllocationSolve cannot be created. Variables: 2
     * 1) Measure name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-320000","An error occurred creating Allocation Solve {0} : {1}"},
    /**
     * AllocationSolve cannot be deleted. Variables: 2
     * 1) Measure name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-320001","An error occurred deleting Allocation Solve {0} : {1}"},
    /**
     * AllocationSolve is missing required component. Variables: 2
     * 1) Measure name
     * 2) Missing component
     */
    {"AWXML-ERR-NUM-320002","Missing Component of Allocation Solve {0} : {1}"},
    /**
     * ForecastSolve cannot be created. Variables: 2
     * 1) Measure name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-330000","An error occurred creating Forecast Solve {0} : {1}"},
    /**
     * ForecastSolve cannot be deleted. Variables: 2
     * 1) Measure name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-330001","An error occurred deleting Forecast Solve {0} : {1}"},
    /**
     * DimensionMapGroup cannot be created. Variables: 2
     * 1) DimensionMapGroup name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-400000","An error occurred creating DimensionMapGroup {0} : {1}"},
    /**
     * DimensionMapGroup cannot be deleted. Variables: 2
     * 1) DimensionMapGroup name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-400001","An error occurred deleting DimensionMapGroup {0} : {1}"},
    /**
     * DimensionKeyMap cannot be created. Variables: 2
     * 1) DimensionKeyMap name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-400002","An error occurred creating DimensionKeyMap {0} : {1}"},
    /**
     * DimensionKeyMap cannot be altered. Variables: 2
     * 1) DimensionKeyMap name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-400003","An error occurred altering DimensionKeyMap {0} : {1}"},
    /**
     * DimensionKeyMap cannot be deleted. Variables: 2
     * 1) DimensionKeyMap name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-400004","An error occurred deleting DimensionKeyMap {0} : {1}"},
    /**
     * DimensionParentMap cannot be created. Variables: 2
     * 1) DimensionParentMap name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-400005","An error occurred creating DimensionParentMap {0} : {1}"},
    /**
     * DimensionParentMap missing Hierarchy.
     */
    {"AWXML-ERR-NUM-400006","No Hierarchy set on DimensionParentMap {0}"},
    /**
     * DimensionParentMap cannot be altered. Variables: 2
     * 1) DimensionParentMap name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-400007","An error occurred altering DimensionParentMap {0} : {1}"},
    /**
     * DimensionParentMap cannot be deleted. Variables: 2
     * 1) DimensionParentMap name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-400008","An error occurred deleting DimensionParentMap {0} : {1}"},
    /**
     * AttributeSourceExpression cannot be created. Variables: 2
     * 1) Position of AttributeSourceExpression
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-400009","An error occurred creating AttributeSourceExpression {0} : {1}"},
    /**
     * AttributeSourceExpression cannot be altered. Variables: 2
     * 1) Position of AttributeSourceExpression
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-400010","An error occurred altering AttributeSourceExpression {0} : {1}"},
    /**
     * AttributeSourceExpression cannot be deleted. Variables: 2
     * 1) Position of AttributeSourceExpression
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-400011","An error occurred deleting AttributeSourceExpression {0} : {1}"},
    /**
     * Both DimensionKeyMap and DimensionParentMap must reference an attribute.
     */
    {"AWXML-ERR-NUM-400012","Map must have a reference to an Attribute {0}"},
    /**
     * CubeMapGroup cannot be created. Variables: 2
     * 1) CubeMapGroup name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-500000","An error occurred creating CubeMapGroup {0} : {1}"},
    /**
     * CubeMapGroup cannot be deleted. Variables: 2
     * 1) CubeMapGroup name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-500001","An error occurred deleting CubeMapGroup {0} : {1}"},
    /**
     * MeasureMap cannot be created. Variables: 2
     * 1) MeasureMap name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-500002","An error occurred creating MeasureMap {0} : {1}"},
    /**
     * MeasureMap cannot be deleted. Variables: 2
     * 1) MeasureMap name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-500003","An error occurred deleting MeasureMap {0} : {1}"},
    /**
     * Measure map must supply a Target Measure.
     */
    {"AWXML-ERR-NUM-500004","No Target Measure Supplied for MeasureMap {0}"},
    /**
     * MeasureMap cannot be altered. Variables: 2
     * 1) MeasureMap name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-500005","An error occurred altering MeasureMap {0} : {1}"},
    /**
     * CubeDimensionMap cannot be created. Variables: 2
     * 1) CubeDimensionMap name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-500006","An error occurred creating Cube Dimension Map {0} : {1}"},
    /**
     * CubeDimensionMap cannot be deleted. Variables: 2
     * 1) CubeDimensionMap name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-500007","An error occurred deleting Cube Dimension Map {0} : {1}"},
    /**
     * CubeDimensionMap cannot be altered. Variables: 2
     * 1) CubeDimensionMap name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-500008","An error occurred altering Cube Dimension Map {0} : {1}"},
    /**
     * Model cannot be created. Variables: 2
     * 1) Model name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-600000","An error occurred creating Model {0} : {1}"},
    /**
     * Model cannot be deleted. Variables: 2
     * 1) Model name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-600001","An error occurred deleting Model {0} : {1}"},
    /**
     * ModelDimRef is missing a reference to a dimension
     */
    {"AWXML-ERR-NUM-600002","Model missing dimension refereence {0}"},
    /**
     * ModelDimRef cannot be created
     * 1) Dimension Reference name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-600003","An error occurred creating Model Dimension Reference {0} : {1}"},
    /**
     * ModelDimRef cannot be deleted
     * 1) Dimension Reference name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-600004","An error occurred deleting Model Dimension Reference {0} : {1}"},
    /**
     * An action (create/alter/delete) cannot be applied to a type.
     * 1) Action attempted
     * 2) type of object
     */
    {"AWXML-ERR-NUM-700000","Action {0} failed on object {1}"},
    /**
     * Action is not a valid action.
     * 1) Action attempted
     */
    {"AWXML-ERR-NUM-700001","{0} is not a valid action"},
    /**
     * MeasureFolder cannot be created. Variables: 2
     * 1) MeasureFolder name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-800000","An error occurred creating MeasureFolder {0} : {1}"},
    /**
     * MeasureFolder cannot be deleted. Variables: 2
     * 1) MeasureFolder name
     * 2) cause of error
     */
    {"AWXML-ERR-NUM-800001","An error occurred deleting MeasureFolder {0} : {1}"},
    /**
     * MeasureFolder can only be owned by another MeasureFolder
     */
    {"AWXML-ERR-NUM-800002","Measure Folder can only be owned by another MeasureFolder"},
    /**
     * A Reference to an object not in a collection. 
     * Variables: 2
     * 1) The name of the object
     * 2) Name of the collection
     */
    {"AWXML-ERR-NUM-900000","Referenced Object {0} is not in Collection {1}"},
    /**
     * A Reference points to type of object it shouldn't
     * Variables: 2
     * 1) The name of the object
     * 2) Expected name of object
     */
    {"AWXML-ERR-NUM-900001","Referenced Object {0} is not of type {1}"},
    /**
     * Two elements should have same parent but do not
     * Variables: 2
     * 1) The name of the first Object
     * 2) The name of the second Object
     */
    {"AWXML-ERR-NUM-900002","Parent Object Mismatch for {0} and {1}"},
    /**
     * Valid values are YES or NO
     */
    {"AWXML-ERR-NUM-900003","Valid values are YES or NO"},
    /**
     * Invalid analytic workspace mode
     */
    {"AWXML-ERR-NUM-900004","Invalid analytic workspace mode"},
    /**
     * Invalid Key Word supplied
     * 1) Key Word
     */
    {"AWXML-ERR-NUM-900005","Invalid Key Word {0}"},
    /**
     * Name already exists
     * 1) name of object
     */
    {"AWXML-ERR-NUM-900006","Name {0} already exists"},
    /**
     * Attribute Object not allowed on specified item
     * 1) name of object
     */
    {"AWXML-ERR-NUM-900007","Attribute Object not allowed on {0}"},
    /**
     * Error retrieving command results from AW
     */
    {"AWXML-ERR-NUM-900008","Error retrieving analytic workspace command results"},
    /**
     * Error creating Tool Extension Property
     * 1) name of object
     * 2) name of property
     */
    {"AWXML-ERR-NUM-900009","Error Creating Tool Extension Property {0} : {1}"},
    /**
     * Error Deleting Tool Extension Property
     * 1) name of object
     * 2) name of property
     */
    {"AWXML-ERR-NUM-900010","Error Deleting Tool Extension Property {0} : {1}"},
    /**
     * Language not supported by AW Code
     * 1) name of language
     */
    {"AWXML-ERR-NUM-900011","Language: {0} is not supported in the current AW"},
    /**
     * Error Setting Default Language
     * 1) name of language
     */
    {"AWXML-ERR-NUM-900012","Error Setting Default Language {0} : {1}"},
    /**
     * Error Creating Language
     * 1) name of language
     * 2) exception message
     */
    {"AWXML-ERR-NUM-900013","Error Creating Language {0} : {1}"},
    /**
     * Error Deleting Language
     * 1) name of language
     */
    {"AWXML-ERR-NUM-900014","Error Deleting Language {0} : {1}"},
    /**
     * Error Creating Index
     * 1) column name
     * 2) exception message
     */
    {"AWXML-ERR-NUM-900015","Error Creating Index {0} : {1}"},
    /**
     * Error Deleting Index
     * 1) column name
     */
    {"AWXML-ERR-NUM-900016","Error Deleting Index {0} : {1}"},
    /**
     * Internal Error
     * 1) Exception
     */
    {"AWXML-ERR-NUM-990000","Internal Error: {0}"},
    /**
     * General Error
     */
    {"AWXML-ERR-NUM-999999","General Error"},
  };
  /**
   * Returns the table of error codes and their messages.
   */
  @Override
  public Object[][] getContents()
  {
    // ListResourceBundle calls this once per bundle instance and copies every pair into its own
    // lookup map, so the array is handed over directly rather than rebuilt on each call.
    return contents;
  }
}
