/*
 * Supplies localized texts for the AWXML error codes through the standard ResourceBundle
 * mechanism. The data is one static two-column table: each key is an error code built as
 * "AWXML-ERR-NUM-" plus six digits, and each value is the message text for that code. Codes are
 * grouped by the kind of object or operation that failed. Many texts carry positional placeholders
 * {0} and {1}, which the code that reports the error is expected to fill in, usually with an
 * object name and a cause. The class itself holds no logic beyond handing the table to
 * ListResourceBundle.
 */
package oracle.AWXML;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by its name, which is the base name followed by the
 * locale suffix zh_TW. Its keys therefore have to match, character for character, the codes used
 * by the other locale bundles of the same base name. Adding a code means adding a row here with
 * the same key string. Renaming a key breaks lookups for this locale, because getString throws
 * MissingResourceException for a key that no bundle in the chain defines. Placeholder indexes in a
 * value should match the arguments passed for that code; an index with no matching argument stays
 * unfilled when formatted.
 */
public class AWExceptionMessageResources_zh_TW extends ListResourceBundle {
	
	/**
	 * <p>Returns the message resources as an array of Resource list
	 * </p>
	 * @return an array of  message resources
	 */
	 @Override
	 public Object[][] getContents() {
	 		// ListResourceBundle calls this lazily on the first key lookup and copies every row
	 		// into its own hash map. Each row must therefore be a two-element array holding a
	 		// String key and a non-null value; a null key or value makes that load fail with
	 		// NullPointerException. If a key appears twice, the later row replaces the earlier one
	 		// in the map. The method hands back the static array itself rather than a copy, so the
	 		// same rows are shared by every instance and must be left unchanged at runtime.
	 		return contents; 
	 }

/*
 *  Messages table
 */
	static final Object[][] contents = {

	/* Analytic Workspace error numbers */
	{"AWXML-ERR-NUM-000000", "\u5efa\u7acb\u5206\u6790\u5de5\u4f5c\u5340 {0} \u6642\u767c\u751f\u932f\u8aa4"},
	{"AWXML-ERR-NUM-000001", "\u9023\u9644\u5206\u6790\u5de5\u4f5c\u5340 {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},

	/* Cube error numbers */
	{"AWXML-ERR-NUM-100000", "\u5efa\u7acb\u7acb\u65b9\u9ad4 {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},
	{"AWXML-ERR-NUM-100001", "\u522a\u9664\u7acb\u65b9\u9ad4 {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},
	{"AWXML-ERR-NUM-100002", "\u7121\u6548\u7684\u7a00\u758f\u985e\u578b, \u5fc5\u9808\u662f: STANDARD \u6216 COMPRESSED"},
	{"AWXML-ERR-NUM-100003", "\u7acb\u65b9\u9ad4\u6c92\u6709\u300c\u7dad\u5ea6\u300d"},
	{"AWXML-ERR-NUM-100004", "\u7acb\u65b9\u9ad4\u5fc5\u9808\u8981\u6709\u4e00\u500b\u300c\u9810\u8a2d\u805a\u7e3d\u5b9a\u7fa9\u300d"},
	{"AWXML-ERR-NUM-100005", "CubeDimRef \u907a\u6f0f\u7dad\u5ea6\u53c3\u7167 {0}"},
	{"AWXML-ERR-NUM-100006", "\u7dad\u5ea6\u5df2\u7d93\u662f\u7acb\u65b9\u9ad4 {0} \u7684\u4e00\u90e8\u5206 : {1}"},
	{"AWXML-ERR-NUM-100007", "\u66f4\u6539\u7acb\u65b9\u9ad4 {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},

	/* Aggregation error numbers */
	{"AWXML-ERR-NUM-110000", "\u5efa\u7acb\u805a\u7e3d\u5b9a\u7fa9 {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},
	{"AWXML-ERR-NUM-110001", "\u522a\u9664\u805a\u7e3d\u5b9a\u7fa9 {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},
	{"AWXML-ERR-NUM-110002", "\u7236\u9805\u805a\u7e3d\u5b9a\u7fa9 {0} \u4e2d\u6709\u91cd\u8907\u7684\u7dad\u5ea6\u53c3\u7167 : {1}"},
	{"AWXML-ERR-NUM-110003", "\u5efa\u7acb\u805a\u7e3d\u968e\u5c64\u898f\u683c {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},
	{"AWXML-ERR-NUM-110004", "\u522a\u9664\u805a\u7e3d\u968e\u5c64\u898f\u683c {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},
	{"AWXML-ERR-NUM-110005", "\u5efa\u7acb\u805a\u7e3d\u6a21\u578b\u53c3\u7167 {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},
	{"AWXML-ERR-NUM-110006", "\u522a\u9664\u805a\u7e3d\u6a21\u578b\u53c3\u7167 {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},
	{"AWXML-ERR-NUM-110007", "\u7121\u6548\u7684\u805a\u7e3d\u904b\u7b97\u5b50 {0}"},
	{"AWXML-ERR-NUM-110008", "\u805a\u7e3d\u968e\u5c64\u898f\u683c: {0} \u5fc5\u9808\u63d0\u4f9b\u7dad\u5ea6\u6216\u968e\u5c64\u6e05\u55ae"},

	/* Allocation error numbers */
	{"AWXML-ERR-NUM-120000", "\u5efa\u7acb\u914d\u7f6e\u5b9a\u7fa9 {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},
	{"AWXML-ERR-NUM-120001", "\u522a\u9664\u914d\u7f6e\u5b9a\u7fa9 {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},
	{"AWXML-ERR-NUM-120002", "\u5efa\u7acb\u914d\u7f6e\u968e\u5c64\u898f\u683c {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},
	{"AWXML-ERR-NUM-120003", "\u522a\u9664\u914d\u7f6e\u968e\u5c64\u898f\u683c {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},
	{"AWXML-ERR-NUM-120004", "\u7236\u9805\u914d\u7f6e\u5b9a\u7fa9 {0} \u4e2d\u6709\u91cd\u8907\u7684\u7dad\u5ea6\u53c3\u7167 : {1}"},
	{"AWXML-ERR-NUM-120005", "\u7121\u6548\u7684\u914d\u7f6e\u904b\u7b97\u5b50 {0}"},

	/* Forecast error numbers */
	{"AWXML-ERR-NUM-130000", "\u5efa\u7acb\u9810\u6e2c\u5b9a\u7fa9 {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},
	{"AWXML-ERR-NUM-130001", "\u522a\u9664\u9810\u6e2c\u5b9a\u7fa9 {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},

	/* Measure error numbers */
	{"AWXML-ERR-NUM-140000", "\u5efa\u7acb\u8a08\u91cf {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},
	{"AWXML-ERR-NUM-140001", "\u522a\u9664\u8a08\u91cf {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},
	{"AWXML-ERR-NUM-140002", "\u8a08\u91cf {0} \u7684\u300c\u81ea\u52d5\u6c42\u89e3\u300d\u503c\u7121\u6548. \u6709\u6548\u503c\u70ba AUTO_SOLVE, NO_AUTO_SOLVE \u6216 DEFAULT."},
	{"AWXML-ERR-NUM-140003", "\u8a08\u91cf\u4e2d\u6240\u53c3\u7167\u7684\u7dad\u5ea6\u4e0d\u662f\u7acb\u65b9\u9ad4 {0} \u7684\u4e00\u90e8\u5206"},
	{"AWXML-ERR-NUM-140004", "\u66f4\u6539\u8a08\u91cf {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},


	/* OLAP Measure error numbers */
	{"AWXML-ERR-NUM-150000", "\u5efa\u7acb OLAP \u8a08\u91cf {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},
	{"AWXML-ERR-NUM-150001", "\u522a\u9664 OLAP \u8a08\u91cf {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},
	{"AWXML-ERR-NUM-150002", "\u672a\u63d0\u4f9b\u53c3\u6578\u7d66 OLAP \u8a08\u91cf\u5b9a\u7fa9 {0}"},
 
   	/* Derived measure error numbers */
	{"AWXML-ERR-NUM-160000", "\u5efa\u7acb\u884d\u751f\u8a08\u91cf {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},
	{"AWXML-ERR-NUM-160001", "\u522a\u9664\u884d\u751f\u8a08\u91cf {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},
	{"AWXML-ERR-NUM-160002", "\u66f4\u6539\u884d\u751f\u8a08\u91cf {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},



	/* Dimension error numbers */
	{"AWXML-ERR-NUM-200000", "\u5efa\u7acb\u7dad\u5ea6 {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},
	{"AWXML-ERR-NUM-200001", "\u522a\u9664\u7dad\u5ea6 {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},
	{"AWXML-ERR-NUM-200002", "\u907a\u6f0f\u6642\u9593\u7dad\u5ea6 {0} \u7684\u300c\u7d50\u675f\u65e5\u671f\u5c6c\u6027\u300d"},
	{"AWXML-ERR-NUM-200003", "\u907a\u6f0f\u6642\u9593\u7dad\u5ea6 {0} \u7684\u300c\u6642\u9593\u7bc4\u570d\u5c6c\u6027\u300d"},
        {"AWXML-ERR-NUM-200004", "\u5efa\u7acb\u8a08\u7b97\u7684\u6210\u54e1 {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},
        {"AWXML-ERR-NUM-200005", "\u522a\u9664\u8a08\u7b97\u7684\u6210\u54e1 {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},
        {"AWXML-ERR-NUM-200006", "\u66f4\u6539\u8a08\u7b97\u7684\u6210\u54e1 {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},
        {"AWXML-ERR-NUM-200007", "\u5efa\u7acb\u8a08\u7b97\u7684\u6210\u54e1\u53c3\u7167 {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},
        {"AWXML-ERR-NUM-200008", "\u522a\u9664\u8a08\u7b97\u7684\u6210\u54e1\u53c3\u7167 {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},
        {"AWXML-ERR-NUM-200009", "\u66f4\u6539\u7dad\u5ea6 {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},


	/* Attribute error numbers */
	{"AWXML-ERR-NUM-210000", "\u5efa\u7acb\u5c6c\u6027 {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},
	{"AWXML-ERR-NUM-210001", "\u522a\u9664\u5c6c\u6027 {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},
	{"AWXML-ERR-NUM-210002", "\u8a2d\u5b9a\u5c6c\u6027\u5206\u985e {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},
	{"AWXML-ERR-NUM-210003", "\u8a2d\u5b9a\u5c6c\u6027\u8cc7\u6599\u985e\u578b {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},

        /* Attribute relation error numbers */
	{"AWXML-ERR-NUM-210004", "\u5efa\u7acb\u5c6c\u6027 {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},


	/* Attribute projection error numbers */
	{"AWXML-ERR-NUM-215000", "\u5efa\u7acb\u5c6c\u6027\u6295\u5c04 {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},
	{"AWXML-ERR-NUM-215001", "\u522a\u9664\u5c6c\u6027\u6295\u5c04 {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},

	/* Level error numbers */
	{"AWXML-ERR-NUM-220000", "\u5efa\u7acb\u5c64\u6b21 {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},
	{"AWXML-ERR-NUM-220001", "\u522a\u9664\u5c64\u6b21 {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},
	{"AWXML-ERR-NUM-220002", "\u66f4\u6539\u5c64\u6b21 {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},


	/* Hierarchy error numbers */
	{"AWXML-ERR-NUM-230000", "\u5efa\u7acb\u968e\u5c64 {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},
	{"AWXML-ERR-NUM-230001", "\u522a\u9664\u968e\u5c64 {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},
	{"AWXML-ERR-NUM-230002", "\u66f4\u6539\u968e\u5c64 {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},

	/* HierarchyLevel error numbers */
	{"AWXML-ERR-NUM-235000", "\u5efa\u7acb HierarchyLevel {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},
	{"AWXML-ERR-NUM-235001", "\u522a\u9664 HierarchyLevel {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},
	{"AWXML-ERR-NUM-235002", "HierarchyLevel {0} \u4e2d\u907a\u6f0f\u5c64\u6b21"},

        /* Solve Group error numbers */
	{"AWXML-ERR-NUM-300000", "\u5efa\u7acb SolveGroup {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},
	{"AWXML-ERR-NUM-300001", "\u522a\u9664 SolveGroup {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},

	/* Aggregation solve error numbers */
	{"AWXML-ERR-NUM-310000", "\u5efa\u7acb\u805a\u7e3d\u6c42\u89e3 {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},
	{"AWXML-ERR-NUM-310001", "\u522a\u9664\u805a\u7e3d\u6c42\u89e3 {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},

	/* Allocation solve error numbers */
	{"AWXML-ERR-NUM-320000", "\u5efa\u7acb\u914d\u7f6e\u6c42\u89e3 {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},
	{"AWXML-ERR-NUM-320001", "\u522a\u9664\u914d\u7f6e\u6c42\u89e3 {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},
        {"AWXML-ERR-NUM-320002", "\u907a\u6f0f\u914d\u7f6e\u6c42\u89e3 {0} \u7684\u5143\u4ef6 : {1}"},

        /* Forecast Solve Error Numbers */
	{"AWXML-ERR-NUM-330000", "\u5efa\u7acb\u9810\u6e2c\u6c42\u89e3 {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},
	{"AWXML-ERR-NUM-330001", "\u522a\u9664\u9810\u6e2c\u6c42\u89e3 {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},

        /* Dimension Map Group error numbers */
	{"AWXML-ERR-NUM-400000", "\u5efa\u7acb DimensionMapGroup {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},
	{"AWXML-ERR-NUM-400001", "\u522a\u9664 DimensionMapGroup {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},

	/* Dimension Key Map error numbers */
	{"AWXML-ERR-NUM-400002", "\u5efa\u7acb DimensionKeyMap {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},
	{"AWXML-ERR-NUM-400003", "\u66f4\u6539 DimensionKeyMap {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},
	{"AWXML-ERR-NUM-400004", "\u522a\u9664 DimensionKeyMap {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},

	/* Dimension Parent Map error numbers */
	{"AWXML-ERR-NUM-400005", "\u5efa\u7acb DimensionParentMap {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},
	{"AWXML-ERR-NUM-400006", "\u672a\u5728 DimensionParentMap {0} \u8a2d\u5b9a\u300c\u968e\u5c64\u300d"},
	{"AWXML-ERR-NUM-400007", "\u66f4\u6539 DimensionParentMap {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},
	{"AWXML-ERR-NUM-400008", "\u522a\u9664 DimensionParentMap {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},

	/* Attribute Source Expression error numbers */
	{"AWXML-ERR-NUM-400009", "\u5efa\u7acb AttributeSourceExpression {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},
	{"AWXML-ERR-NUM-400010", "\u66f4\u6539 AttributeSourceExpression {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},
	{"AWXML-ERR-NUM-400011", "\u522a\u9664 AttributeSourceExpression {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},
	{"AWXML-ERR-NUM-400012", "\u5c0d\u61c9\u5fc5\u9808\u8981\u6709\u4e00\u500b\u5c6c\u6027 {0} \u53c3\u7167"},

	/* Cube Map Group error numbers */
	{"AWXML-ERR-NUM-500000", "\u5efa\u7acb CubeMapGroup {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},
	{"AWXML-ERR-NUM-500001", "\u522a\u9664 CubeMapGroup {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},

	/* Measure Map error numbers */
	{"AWXML-ERR-NUM-500002", "\u5efa\u7acb MeasureMap {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},
	{"AWXML-ERR-NUM-500003", "\u522a\u9664 MeasureMap {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},
	{"AWXML-ERR-NUM-500004", "\u672a\u63d0\u4f9b\u76ee\u6a19\u8a08\u91cf\u7d66 MeasureMap {0}"},
	{"AWXML-ERR-NUM-500005", "\u66f4\u6539 MeasureMap {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},

	/* Cube Dimensionality Map error numbers */
	{"AWXML-ERR-NUM-500006", "\u5efa\u7acb\u7acb\u65b9\u9ad4\u7dad\u5ea6\u5c0d\u61c9 {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},
	{"AWXML-ERR-NUM-500007", "\u522a\u9664\u7acb\u65b9\u9ad4\u7dad\u5ea6\u5c0d\u61c9 {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},
	{"AWXML-ERR-NUM-500008", "\u66f4\u6539\u7acb\u65b9\u9ad4\u7dad\u5ea6\u5c0d\u61c9 {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},

        /* Model error numbers */
	{"AWXML-ERR-NUM-600000", "\u5efa\u7acb\u6a21\u578b {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},
	{"AWXML-ERR-NUM-600001", "\u522a\u9664\u6a21\u578b {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},
	{"AWXML-ERR-NUM-600002", "\u6a21\u578b\u907a\u6f0f\u7dad\u5ea6\u53c3\u7167 {0}"},

        /* Model dimension reference error numbers */
	{"AWXML-ERR-NUM-600003", "\u5efa\u7acb\u6a21\u578b\u7dad\u5ea6\u53c3\u7167 {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},
	{"AWXML-ERR-NUM-600004", "\u522a\u9664\u6a21\u578b\u7dad\u5ea6\u53c3\u7167 {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},

        /* Operation error numbers */
        {"AWXML-ERR-NUM-700000", "\u52d5\u4f5c {0} \u5728\u7269\u4ef6 {1} \u5931\u6557"},
	{"AWXML-ERR-NUM-700001", "{0} \u4e0d\u662f\u6709\u6548\u7684\u52d5\u4f5c"},

	/* Measure Folder error numbers */
	{"AWXML-ERR-NUM-800000", "\u5efa\u7acb MeasureFolder {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},
	{"AWXML-ERR-NUM-800001", "\u522a\u9664 MeasureFolder {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},
	{"AWXML-ERR-NUM-800002", "\u53e6\u4e00\u500b MeasureFolder \u624d\u80fd\u64c1\u6709\u300c\u8a08\u91cf\u8cc7\u6599\u593e\u300d"},

	/* Object reference error numbers */
	{"AWXML-ERR-NUM-900000", "\u53c3\u7167\u7684\u7269\u4ef6 {0} \u4e0d\u5728\u96c6\u5408 {1} \u4e2d"},
        {"AWXML-ERR-NUM-900001", "\u53c3\u7167\u7684\u7269\u4ef6 {0} \u7684\u985e\u578b\u4e0d\u662f {1}"},
        {"AWXML-ERR-NUM-900002", "{0} \u548c {1} \u7684\u7236\u9805\u7269\u4ef6\u4e0d\u76f8\u7b26"},
	{"AWXML-ERR-NUM-900003", "\u6709\u6548\u503c\u70ba YES \u6216 NO"},
	{"AWXML-ERR-NUM-900004", "\u7121\u6548\u7684\u5206\u6790\u5de5\u4f5c\u5340\u6a21\u5f0f"},
	{"AWXML-ERR-NUM-900005", "\u7121\u6548\u7684\u95dc\u9375\u5b57 {0}"},
	{"AWXML-ERR-NUM-900006", "\u540d\u7a31 {0} \u5df2\u7d93\u5b58\u5728"},
        {"AWXML-ERR-NUM-900007", "{0} \u4e0d\u80fd\u6709\u300c\u5c6c\u6027\u7269\u4ef6\u300d"},

	/* Exec error numbers */
	{"AWXML-ERR-NUM-900008", "\u64f7\u53d6\u5206\u6790\u5de5\u4f5c\u5340\u547d\u4ee4\u7d50\u679c\u6642\u767c\u751f\u932f\u8aa4"},

	{"AWXML-ERR-NUM-900009", "\u5efa\u7acb\u5de5\u5177\u64f4\u5145\u7279\u6027 {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},
	{"AWXML-ERR-NUM-900010", "\u522a\u9664\u5de5\u5177\u64f4\u5145\u7279\u6027 {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},

	/* AW Language errors */
	{"AWXML-ERR-NUM-900011", "\u76ee\u524d\u7684 AW \u4e0d\u652f\u63f4\u8a9e\u8a00 {0}"},
	{"AWXML-ERR-NUM-900012", "\u8a2d\u5b9a\u9810\u8a2d\u8a9e\u8a00 {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},
	{"AWXML-ERR-NUM-900013", "\u5efa\u7acb\u8a9e\u8a00 {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},
	{"AWXML-ERR-NUM-900014", "\u522a\u9664\u8a9e\u8a00 {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},


        /* Index error numbers */
        {"AWXML-ERR-NUM-900015", "\u5efa\u7acb\u7d22\u5f15 {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},
        {"AWXML-ERR-NUM-900016", "\u522a\u9664\u7d22\u5f15 {0} \u6642\u767c\u751f\u932f\u8aa4 : {1}"},

	/* Internal AWXML exception */
	{"AWXML-ERR-NUM-990000", "\u5167\u90e8\u932f\u8aa4: {0}"},
        {"AWXML-ERR-NUM-999999", "\u4e00\u822c\u932f\u8aa4"},
	};

}
