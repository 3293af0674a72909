/*
 * Supplies the English message text for calculation expression errors as a ListResourceBundle.
 * Each public constant is a lookup key, and the resources table pairs each key with its text.
 * Callers look a message up by key through the standard ResourceBundle machinery, which calls
 * getContents to build its map. Messages holding {0} use java.text.MessageFormat placeholder
 * syntax and take one argument when formatted.
 */
package oracle.dss.calculation.expression.resource;

import java.util.ListResourceBundle;

public class ExpressionBundle extends ListResourceBundle
{
	/**
	 * Keys are short fixed strings, and each must have a row in the resources table below; looking
	 * up a key with no row through getString throws MissingResourceException.
	 */
	public static final String CANNOT_CREATE_CALC_EXPR_CONTEXT = "cant_crt_calc_expr_ctxt";
	public static final String CALC_EXPR_CONTEXT_NOT_INITIALIZED = "calc_expr_not_init";
	public static final String VALIDATE_ERROR_NESTED_QDRS = "val_err_nested_qdrs";
	public static final String VALIDATE_ERROR_IMPLICIT_QDR = "val_err_implicit_qdr";
	public static final String EXPRESSION_ERROR_GENERAL = "expr_err_gen";
	public static final String RESOLVE_ERROR_CANNOT_RESOLVE_OBJECT = "res_err_cant_resolve_obj";
	public static final String RESOLVE_ERROR_DUPLICATE_OBJECTS = "res_err_dup_objs";
	public static final String RESOLVE_ERROR_INVALID_PARAM = "res_err_inval_param";
	public static final String RESOLVE_ERROR_NO_ITEMS_IN_QUERY = "res_err_no_it_in_query";
	public static final String RESOLVE_ERROR_CANNOT_RESOLVE_PATH = "res_err_cant_res_path";
	public static final String RESOLVE_ERROR_OBJECT_REALLY_ITEM_FOLDER = "res_err_obj_really_item_folder";
	public static final String RESOLVE_ERROR_OBJECT_TYPE_NOT_SUPPORTED = "res_err_obj_type_not_supp";
	public static final String RESOLVE_ERROR_CANNOT_RESOLVE_OBJECT_MAP_REFERENCE = "res_err_cant_resolve_obj_map_ref";
	public static final String RESOLVE_ERROR_UNSUPPORTED_SYNTAX = "res_err_unsup_syntax";
	public static final String PARSING_ERROR_UNEXPECTED_EOF = "parse_err_unex_eof";
	public static final String PARSING_ERROR_PATH = "parse_err_path";
	public static final String PARSING_ERROR_PATH_LONG_DESC = "parse_err_path_ld";

	
	/**
	 * Each row is a pair of key and message. The trailing comma after the last row is legal Java
	 * and adds no element. Because ListResourceBundle reads this table into its own lookup map on
	 * first use, changing the array afterwards does not change the messages already loaded.
	 */
	static final Object[][] resources = 
		{
			{CANNOT_CREATE_CALC_EXPR_CONTEXT, "Cannot create Calculation Expression context. Invalid ComponentContext instance."},
			{CALC_EXPR_CONTEXT_NOT_INITIALIZED, "Invalid CalcExpressionContext object. Ensure that all required attributes are present."},
			{VALIDATE_ERROR_NESTED_QDRS, "Nested Qdrs are not supported."},
			{VALIDATE_ERROR_IMPLICIT_QDR, "Specify an object to be qualified."},
			{EXPRESSION_ERROR_GENERAL, "Error in calculation expression."},
			{RESOLVE_ERROR_CANNOT_RESOLVE_OBJECT, "Cannot resolve object {0}"},
			{RESOLVE_ERROR_DUPLICATE_OBJECTS, "Duplicate objects found when trying to resolve expression."},
			{RESOLVE_ERROR_INVALID_PARAM, "Cannot resolve token. Ensure that a paramter of the correct name exists."},
			{RESOLVE_ERROR_NO_ITEMS_IN_QUERY, "No items available in current query"},
			{RESOLVE_ERROR_CANNOT_RESOLVE_PATH, "Invalid path specified."},
			{RESOLVE_ERROR_OBJECT_REALLY_ITEM_FOLDER, "Invalid object name. {0} refers to an Item Folder."},
			{RESOLVE_ERROR_OBJECT_TYPE_NOT_SUPPORTED, "Invalid object type. {0} not supported in calculation."},
			{RESOLVE_ERROR_CANNOT_RESOLVE_OBJECT_MAP_REFERENCE, "Cannot resolve token. Verify that the Calc parser object map is initialized correctly."},
			{RESOLVE_ERROR_UNSUPPORTED_SYNTAX, "Specified syntax is not supported in calculation expressions"},
			{PARSING_ERROR_UNEXPECTED_EOF, "Unexpected end of expression."},
			{PARSING_ERROR_PATH, "Invalid path."},
			{PARSING_ERROR_PATH_LONG_DESC, "Ensure that the path begins with // and uses / to separate the folders."},
			
		};
	
	/**
	 * Returns the shared table itself, not a copy.
	 */
	@Override
	protected Object[][] getContents() 
	{
		return resources;
	}

}
