/*
 * Supplies the English text for the expression editor UI as a ListResourceBundle: each public
 * constant is a lookup key, and the static resources table pairs every key with its display
 * string. Callers get the bundle through the standard ResourceBundle lookup and fetch strings by
 * these constants, so a locale-specific subclass named with a locale suffix only has to supply the
 * same keys to override them. Some values are message patterns with positional placeholders that
 * the caller fills in before display.
 */
package oracle.dss.calculation.expression.gui.resource;

import java.util.ListResourceBundle;

/**
 * Lookup falls back to this base bundle for any key that a locale-specific variant does not
 * define.
 */
public class ExpressionGuiBundle extends ListResourceBundle {

    /**
     * Each constant's string value, not its Java name, is the key actually stored and looked up. A
     * value must stay unique across the table, because only one entry for a repeated key would be
     * kept.
     */
    public static final String EXPRESSION_PANEL_DESC = "expr_panel_desc";
    public static final String EXPRESSION_EDITOR_DESC = "expr_editor_desc";
    public static final String DESCRIPTION_PANEL_DESC = "desc_panel_desc";
    public static final String EDITOR_STATUS_CARET_LOC_MSG = "editor_status_caret_loc_msg";
    public static final String VALIDATION_RESULTS_HEADER =
        "validation_results_header";
    public static final String VALIDATION_RESULTS_PANEL_DESC =
        "validation_results_desc";
    /**
     * The index pattern turns a number such as 2 into the text 2. so that result entries can be
     * numbered.
     */
    public static final String VALIDATION_RESULTS_PANEL_INDEX =
        "val_results_index";
    public static final String VALIDATION_RESULTS_PANEL_ERROR_LOCATION =
        "val_results_err_loc";
    public static final String EXPRESSION_VALIDATE_SUCCESS =
        "expr_val_success";
    public static final String EXPRESSION_ACTIONS_VALIDATE_NAME =
        "expr_actions_validate_name";
    public static final String EXPRESSION_ACTIONS_VALIDATE_SHORT_DESC =
        "expr_actions_validate_short_desc";
    public static final String EXPRESSION_ACTIONS_UNDO_NAME =
        "expr_actions_undo_name";
    public static final String EXPRESSION_ACTIONS_UNDO_SHORT_DESC =
        "expr_actions_undo_short_desc";
    public static final String EXPRESSION_ACTIONS_REDO_NAME =
        "expr_actions_redo_name";
    public static final String EXPRESSION_ACTIONS_REDO_SHORT_DESC =
        "expr_actions_redo_short_desc";
    public static final String AVAILABLE_BI_OBJECTS_DESC =
        "avail_bi_obj_desc";
    public static final String AVAILABLE_FUNCTIONS_DESC =
        "avail_func_desc";
    public static final String AVAILABLE_TEMPLATES_DESC =
        "avail_temp_desc";
    public static final String EXPR_ERROR_CANNOT_RESOLVE_OBJECT_MAP_REFERENCE =
        "cannot_res_obj_map_ref";
    public static final String EXPR_ERROR_INVALID_EXPR_CONTENT =
        "invalid_expr_content";
    public static final String EXPR_ERROR_CANNOT_ADD_CONTENT =
        "cannot_add_content";
    /**
     * Function categories come as name and description pairs; the all-functions pair uses the same
     * text for both.
     */
    public static final String FUNCTION_CATEGORY_ALL = "func_cat_all";
    public static final String FUNCTION_CATEGORY_ALL_DESC = "func_cat_all_desc";
    public static final String FUNCTION_CATEGORY_DATABASE = "func_cat_db";
    public static final String FUNCTION_CATEGORY_DATABASE_DESC = "func_cat_db_desc";

    /**
     * ListResourceBundle calls this to build its lookup table and then serves getString and
     * getObject from that table. A null key or value in the array would make the load fail with a
     * NullPointerException.
     */
    protected Object[][] getContents()
    {
        return resources;
    }

    /**
     * Each row is a two-element key and value pair whose key comes from the constants above; the
     * rows can be in any order because lookup is by key.
     */
    static final Object[][] resources =
    {
        { EXPRESSION_PANEL_DESC,
          "Create a custom calculation. For example, you can insert existing" +
          " objects (such as calculations and parameters) or create objects."
        },
        { EXPRESSION_EDITOR_DESC, "&Custom calculation:" },
        { DESCRIPTION_PANEL_DESC, "&Description:" },
        { EDITOR_STATUS_CARET_LOC_MSG, "Line {0} of {1}, Col {2}" },
        { VALIDATION_RESULTS_HEADER, "Validation" },
        { VALIDATION_RESULTS_PANEL_DESC, "Validation Results:" },
        { VALIDATION_RESULTS_PANEL_INDEX, "{0}." },
        { VALIDATION_RESULTS_PANEL_ERROR_LOCATION, "Line {0}, column {1}." },
        { EXPRESSION_VALIDATE_SUCCESS, "Successfully validated expression" },
        { EXPRESSION_ACTIONS_VALIDATE_NAME, "Validate" },
        { EXPRESSION_ACTIONS_VALIDATE_SHORT_DESC, "Validate calculation" },
        { EXPRESSION_ACTIONS_UNDO_NAME, "Undo" },
        { EXPRESSION_ACTIONS_UNDO_SHORT_DESC, "Undo" },
        { EXPRESSION_ACTIONS_REDO_NAME, "Redo" },
        { EXPRESSION_ACTIONS_REDO_SHORT_DESC, "Redo"},
        { AVAILABLE_BI_OBJECTS_DESC, "Available" },
        { AVAILABLE_FUNCTIONS_DESC, "Functions" },
        { AVAILABLE_TEMPLATES_DESC, "Templates" },
        { EXPR_ERROR_CANNOT_RESOLVE_OBJECT_MAP_REFERENCE,
          "Cannot resolve object map reference." },
        { EXPR_ERROR_INVALID_EXPR_CONTENT,
          "Unable to add invalid content to expression." },
        { EXPR_ERROR_CANNOT_ADD_CONTENT,
          "Unable to add content to expression." },
        { FUNCTION_CATEGORY_ALL, "All Functions" },
        { FUNCTION_CATEGORY_ALL_DESC, "All Functions"},
        { FUNCTION_CATEGORY_DATABASE, "Database" },
        { FUNCTION_CATEGORY_DATABASE_DESC,
          "User defined functions specific to your database"}
    };
}
