/*
 * Declares a flat table of named string keys as public static final constants. They are grouped
 * loosely by the dialog, wizard page or property tab that each constant name labels. No method
 * here reads, builds or checks the values; callers pick a constant and pass its string on, so any
 * lookup happens outside this class. Several constants share one value, and a name does not
 * predict its value's prefix. When matching a key against whatever consumes it, go by the literal,
 * not the identifier.
 */
package oracle.olap.awm.app;

/**
 * The class holds no state beyond its constants, so there is nothing to initialise and no call
 * order to respect. A reference such as AwmHelpID.DIALOG_SEARCH works without an instance.
 */
public class AwmHelpID
{
    /**
     * The constructor is public and empty. Creating an instance is allowed but gains nothing,
     * since every field is static and is reached through the class name.
     */
    public AwmHelpID()
    {
    }

    /**
     * Each initializer is a string literal, which makes the field a compile-time constant. Java
     * copies such values into the classes that use them when those classes are compiled. After a
     * value changes here, every referencing class must be rebuilt, or it keeps the old string.
     */
    public static final String NAVIGATOR_AW = "navigator_aw";
    public static final String NAVIGATOR_OLAP = "navigator_olap";
    public static final String DIALOG_EDITOR_SEARCH = "dialog_editor_search";
    public static final String DIALOG_EDITOR_REPLACE = "dialog_editor_replace";
    /**
     * The value prefix does not follow the constant name. This DIALOG_ constant yields an
     * awmmod_cs_dlg_ key while its neighbours yield dialog_ keys, so a search by value prefix
     * would not find it among them.
     */
    public static final String DIALOG_CONNECT = "awmmod_cs_dlg_connect";
    public static final String DIALOG_SEARCH = "dialog_find";
    public static final String DIALOG_IMPORT_BASIC_TAB = "dialog_import_basic_tab";
    public static final String DIALOG_IMPORT_ADVANCED_TAB = "dialog_import_advanced_tab";
    public static final String DIALOG_IMPORT_OUTPUT_TAB = "dialog_import_output_tab";
    public static final String DIALOG_EXPORT_BASIC_TAB = "dialog_export_basic_tab";
    public static final String DIALOG_EXPORT_ADVANCED_TAB = "dialog_export_advanced_tab";
    public static final String DIALOG_EXPORT_OUTPUT_TAB = "dialog_export_output_tab";
    /**
     * Name and value diverge here. The navigator preferences tab yields "dialog_filter" and the
     * logging tab below yields "dialog_configuration_template". Renaming a constant never changes
     * the key it yields, and changing a value never touches the name.
     */
    public static final String DIALOG_PREFERENCES_NAVIGATOR_TAB = "dialog_filter";
    public static final String DIALOG_PREFERENCES_LOGGING_TAB = "dialog_configuration_template";
    public static final String DIALOG_ATTACH_WORKSPACE = "awmmod_cs_dlg_attach_workspace";
    public static final String DIALOG_ENABLE_OLAPI = "dialog_enable_olapi";
    public static final String DIALOG_CREATE_LIKE = "dialog_create_like";
    /**
     * The release number appears only in the Java identifier; the value "dialog_upgrade" carries
     * none. Code matching on the value cannot tell releases apart through this key.
     */
    public static final String DIALOG_UPGRADE_10_2 = "dialog_upgrade";
    public static final String DIALOG_SCHEMA_TABLE_FILTER = "awmmod_cs_dlg_create_filtered_list";
    /**
     * The create wizard keys run from welcome to processing and then to success or failure.
     * Declaration order follows that sequence, but nothing in the class reads or enforces the
     * order, so reordering these lines changes no behaviour.
     */
    public static final String AW_CREATE_WIZARD_WELCOME = "wizard_aw_create_welcome";
    public static final String AW_CREATE_WIZARD_SELECT_OBJECTS = "wizard_aw_create_select_objects";
    public static final String AW_CREATE_WIZARD_SELECT_WORKSPACE = "wizard_aw_create_select_analytic_workspace";
    public static final String AW_CREATE_WIZARD_BUILD_OPTIONS = "wizard_aw_create_build_options";
    public static final String AW_CREATE_WIZARD_CREATE_OPTIONS = "wizard_aw_create_options";
    public static final String AW_CREATE_WIZARD_CREATE_COMPOSITES = "wizard_aw_create_composite";
    public static final String AW_CREATE_WIZARD_CREATE_SEGSIZE_ORDER = "wizard_aw_create_dim_order";
    public static final String AW_CREATE_WIZARD_CREATE_COMPOSITES_SPARSE_DIM = "wizard_aw_create_sparse_dims";
    public static final String AW_CREATE_WIZARD_CREATE_COMPOSITES_SPARSE_DIM_ORDER = "wizard_aw_create_sparse_order";
    public static final String AW_CREATE_WIZARD_ENABLE_OLAPI = "wizard_aw_create_enable_olapi";
    public static final String AW_CREATE_WIZARD_REVIEW = "wizard_aw_create_review";
    public static final String AW_CREATE_WIZARD_PROCESSING = "wizard_aw_create_processing";
    public static final String AW_CREATE_WIZARD_SUCCESS = "wizard_aw_create_success";
    public static final String AW_CREATE_WIZARD_FAILURE = "wizard_aw_create_failure";
    /**
     * CS_ constants use the olapawm_cs_ value scheme rather than the wizard_ scheme of the
     * surrounding AW_ constants. Keys for the same wizard can therefore come from two different
     * families.
     */
    public static final String CS_CREATE_WIZARD_OPTIONS = "olapawm_cs_wiz_awcreate_options";
    /**
     * The add wizard group mirrors the create wizard group, swapping the create segment of each
     * value for addcube. For example, the dim order page gives "wizard_aw_addcube_dim_order". This
     * group declares no success or failure constants of its own.
     */
    public static final String AW_ADD_WIZARD_WELCOME = "wizard_aw_addcube_intro";
    public static final String AW_ADD_WIZARD_BUILD_OPTIONS = "wizard_aw_addcube_build_options";
    public static final String AW_ADD_WIZARD_CREATE_OPTIONS = "wizard_aw_addcube_options";
    public static final String AW_ADD_WIZARD_SELECT_OBJECTS = "wizard_aw_addcube_select_objects";
    public static final String AW_ADD_WIZARD_CREATE_COMPOSITES = "wizard_aw_addcube_composite";
    public static final String AW_ADD_WIZARD_CREATE_SEGSIZE_ORDER = "wizard_aw_addcube_dim_order";
    public static final String AW_ADD_WIZARD_CREATE_COMPOSITES_SPARSE_DIM = "wizard_aw_addcube_sparse_dims";
    public static final String AW_ADD_WIZARD_CREATE_COMPOSITES_SPARSE_DIM_ORDER = "wizard_aw_addcube_sparse_order";
    public static final String AW_ADD_WIZARD_ENABLE_OLAPI = "wizard_aw_addcube_enable_olapi";
    public static final String AW_ADD_WIZARD_REVIEW = "wizard_aw_addcube_review";
    public static final String AW_ADD_WIZARD_PROCESSING = "wizard_aw_addcube_processing";
    public static final String CS_ADD_WIZARD_ADDCUBE_OPTIONS = "olapawm_cs_wiz_addcube_options";

    /**
     * The refresh wizard values use short segments such as refcube and refdims that differ from
     * the words in the constant names. A text search for "refresh_cube" in values finds nothing;
     * search for the literal instead.
     */
    public static final String AW_REFRESH_WIZARD_WELCOME = "wizard_aw_refresh_welcome";
    public static final String AW_REFRESH_WIZARD_REFRESH_CUBE = "wizard_aw_refresh_refcube";
    public static final String AW_REFRESH_WIZARD_REFRESH_DIM = "wizard_aw_refresh_refdims";
    public static final String AW_REFRESH_WIZARD_REVIEW = "wizard_aw_refresh_review";
    public static final String AW_REFRESH_WIZARD_ADD_CUBE = "wizard_aw_refresh_addcube";
    public static final String AW_REFRESH_WIZARD_ENABLE_OLAPI = "wizard_aw_refresh_enable_olapi";
    public static final String AW_REFRESH_WIZARD_PROCESSING = "wizard_aw_refresh_processing";
    public static final String AW_REFRESH_WIZARD_SUCCESS = "wizard_aw_refresh_success";
    public static final String AW_REFRESH_WIZARD_FAILURE = "wizard_aw_refresh_failure";
    public static final String CS_REFRESH_WIZARD_OPTIONS = "olapawm_cs_wiz_refresh_options";
    /**
     * The disco wizard group declares no processing constant, unlike the create and refresh
     * groups. Its values abbreviate page names, for example selcube, selhier and specfiles.
     */
    public static final String AW_DISCO_WIZARD_WELCOME = "wizard_aw_disco_welcome";
    public static final String AW_DISCO_WIZARD_SELECT_CUBE = "wizard_aw_disco_selcube";
    public static final String AW_DISCO_WIZARD_SELECT_HIERARCHY = "wizard_aw_disco_selhier";
    public static final String AW_DISCO_WIZARD_SPECIFY_FILES = "wizard_aw_disco_specfiles";
    public static final String AW_DISCO_WIZARD_REVIEW = "wizard_aw_disco_review";
    public static final String AW_DISCO_WIZARD_SUCCESS = "wizard_aw_disco_success";
    public static final String AW_DISCO_WIZARD_FAILURE = "wizard_aw_disco_failure";
    public static final String AW_AGGPLAN_WIZARD_WELCOME = "wizard_aggplan_welcome";
    public static final String AW_AGGPLAN_WIZARD_NAME = "wizard_aggplan_name";
    public static final String AW_AGGPLAN_WIZARD_MEASURES = "wizard_aggplan_measures";
    public static final String AW_AGGPLAN_WIZARD_PRECOMPUTE = "wizard_aggplan_precompute";
    public static final String AW_AGGPLAN_WIZARD_REVIEW = "wizard_aggplan_review";
    public static final String AW_AGGPLAN_WIZARD_PROCESS = "wizard_aggplan_process";
    public static final String AW_AGGPLAN_WIZARD_SUCCESS = "wizard_aggplan_success";
    /**
     * This value ends in "failed", while the failure values of the create, refresh and disco
     * wizards end in "failure". A pattern match on the suffix would therefore skip this key.
     */
    public static final String AW_AGGPLAN_WIZARD_FAILURE = "wizard_aggplan_failed";
    /**
     * The edit group reuses the aggplan step names under an aggedit prefix. The constant names
     * alternate between the AW_AGGPLAN_EDIT_WIZARD_ and AW_AGGPLAN_WIZARD_EDIT_ orderings, but the
     * values keep one scheme.
     */
    public static final String AW_AGGPLAN_EDIT_WIZARD_WELCOME = "wizard_aggedit_welcome";
    public static final String AW_AGGPLAN_EDIT_WIZARD_MEASURES = "wizard_aggedit_measures";
    public static final String AW_AGGPLAN_WIZARD_EDIT_PRECOMPUTE = "wizard_aggedit_precompute";
    public static final String AW_AGGPLAN_WIZARD_EDIT_REVIEW = "wizard_aggedit_review";
    public static final String AW_AGGPLAN_WIZARD_EDIT_PROCESS = "wizard_aggedit_process";
    public static final String AW_AGGPLANDEPLOY_WIZARD_WELCOME = "wizard_aggdeploy_welcome";
    public static final String AW_AGGPLANDEPLOY_WIZARD_REVIEW = "wizard_aggdeploy_review";
    public static final String AW_AGGPLANDEPLOY_WIZARD_PROCESS = "wizard_aggdeploy_review";
    /**
     * These build constants share the AW_CREATE_WIZARD_ name prefix with the wizard_aw_create_
     * keys above, yet their values use awmmod_cs_wiz_build_. The name prefix alone does not tell
     * which key family a constant belongs to.
     */
    public static final String AW_CREATE_WIZARD_BUILD_SELECT = "awmmod_cs_wiz_build_select";
    public static final String AW_CREATE_WIZARD_BUILD_LOAD_OPTIONS = "awmmod_cs_wiz_build_load_options";
    public static final String AW_CREATE_WIZARD_BUILD_OPTION_PAGE = "awmmod_cs_wiz_build_options";
    public static final String AW_CREATE_WIZARD_BUILD_REVIEW = "awmmod_cs_wiz_build_review";
    public static final String AW_CREATE_WIZARD_BUILD_LOG = "awmmod_cs_wiz_build_log";
    /**
     * Property dialog keys from here follow one pattern: prop_dialog_, the object kind in lower
     * case, the tab name, then _tab. For example, kind variable and tab dimensions gives
     * "prop_dialog_variable_dimensions_tab".
     */
    public static final String AW_PROP_DIALOG_AW_BASIC_TAB = "prop_dialog_aw_basic_tab";
    public static final String AW_PROP_DIALOG_AW_CUBES_TAB = "prop_dialog_aw_cubes_tab";
    public static final String AW_PROP_DIALOG_DIMENSION_BASIC_TAB = "prop_dialog_dimension_basic_tab";
    public static final String AW_PROP_DIALOG_DIMENSION_ADVANCED_TAB = "prop_dialog_dimension_advanced_tab";
    public static final String AW_PROP_DIALOG_DIMENSION_DIMENSIONS_TAB = "prop_dialog_dimension_dimensions_tab";
    public static final String AW_PROP_DIALOG_DIMENSION_PROPERTIES_TAB = "prop_dialog_dimension_properties_tab";
    public static final String AW_PROP_DIALOG_VARIABLE_BASIC_TAB = "prop_dialog_variable_basic_tab";
    public static final String AW_PROP_DIALOG_VARIABLE_ADVANCED_TAB = "prop_dialog_variable_advanced_tab";
    public static final String AW_PROP_DIALOG_VARIABLE_DIMENSIONS_TAB = "prop_dialog_variable_dimensions_tab";
    public static final String AW_PROP_DIALOG_VARIABLE_PROPERTIES_TAB = "prop_dialog_variable_properties_tab";
    public static final String AW_PROP_DIALOG_COMPOSITE_BASIC_TAB = "prop_dialog_composite_basic_tab";
    public static final String AW_PROP_DIALOG_COMPOSITE_ADVANCED_TAB = "prop_dialog_composite_advanced_tab";
    public static final String AW_PROP_DIALOG_COMPOSITE_DIMENSIONS_TAB = "prop_dialog_composite_dimensions_tab";
    public static final String AW_PROP_DIALOG_COMPOSITE_PROPERTIES_TAB = "prop_dialog_composite_properties_tab";
    public static final String AW_PROP_DIALOG_RELATION_BASIC_TAB = "prop_dialog_relation_basic_tab";
    public static final String AW_PROP_DIALOG_RELATION_ADVANCED_TAB = "prop_dialog_relation_advanced_tab";
    public static final String AW_PROP_DIALOG_RELATION_DIMENSIONS_TAB = "prop_dialog_relation_dimensions_tab";
    public static final String AW_PROP_DIALOG_RELATION_PROPERTIES_TAB = "prop_dialog_relation_properties_tab";
    /**
     * The aggmap, formula, model and program kinds replace the advanced tab with one named after
     * their content. For example, the formula kind has an expression tab. Valueset below has no
     * advanced tab, and surrogate keeps only basic and properties.
     */
    public static final String AW_PROP_DIALOG_AGGMAP_BASIC_TAB = "prop_dialog_aggmap_basic_tab";
    public static final String AW_PROP_DIALOG_AGGMAP_AGGMAP_TAB = "prop_dialog_aggmap_aggmap_tab";
    public static final String AW_PROP_DIALOG_AGGMAP_DIMENSIONS_TAB = "prop_dialog_aggmap_dimensions_tab";
    public static final String AW_PROP_DIALOG_AGGMAP_PROPERTIES_TAB = "prop_dialog_aggmap_properties_tab";
    public static final String AW_PROP_DIALOG_FORMULA_BASIC_TAB = "prop_dialog_formula_basic_tab";
    public static final String AW_PROP_DIALOG_FORMULA_EXPRESSION_TAB = "prop_dialog_formula_expression_tab";
    public static final String AW_PROP_DIALOG_FORMULA_DIMENSIONS_TAB = "prop_dialog_formula_dimensions_tab";
    public static final String AW_PROP_DIALOG_FORMULA_PROPERTIES_TAB = "prop_dialog_formula_properties_tab";
    public static final String AW_PROP_DIALOG_MODEL_BASIC_TAB = "prop_dialog_model_basic_tab";
    public static final String AW_PROP_DIALOG_MODEL_MODEL_TAB = "prop_dialog_model_model_tab";
    public static final String AW_PROP_DIALOG_MODEL_DIMENSIONS_TAB = "prop_dialog_model_dimensions_tab";
    public static final String AW_PROP_DIALOG_MODEL_PROPERTIES_TAB = "prop_dialog_model_properties_tab";
    public static final String AW_PROP_DIALOG_PROGRAM_BASIC_TAB = "prop_dialog_program_basic_tab";
    public static final String AW_PROP_DIALOG_PROGRAM_PROGRAM_TAB = "prop_dialog_program_program_tab";
    public static final String AW_PROP_DIALOG_PROGRAM_DIMENSIONS_TAB = "prop_dialog_program_dimensions_tab";
    public static final String AW_PROP_DIALOG_PROGRAM_PROPERTIES_TAB = "prop_dialog_program_properties_tab";
    public static final String AW_PROP_DIALOG_SURROGATE_BASIC_TAB = "prop_dialog_surrogate_basic_tab";
    public static final String AW_PROP_DIALOG_SURROGATE_PROPERTIES_TAB = "prop_dialog_surrogate_properties_tab";
    public static final String AW_PROP_DIALOG_VALUESET_BASIC_TAB = "prop_dialog_valueset_basic_tab";
    public static final String AW_PROP_DIALOG_VALUESET_DIMENSIONS_TAB = "prop_dialog_valueset_dimensions_tab";
    public static final String AW_PROP_DIALOG_VALUESET_PROPERTIES_TAB = "prop_dialog_valueset_properties_tab";

    /**
     * Modeler tab keys are built from awmmod_cs_prop_, the object, and a tab code. The codes gen,
     * impl and trans pair with the general, physical and language tabs named in the constants; for
     * example, DIMENSION_PHYSICAL_TAB gives "awmmod_cs_prop_dimension_impl_tab".
     */
    public static final String AW_PROP_MODELER_DIMENSION_GENERAL_TAB = "awmmod_cs_prop_dimension_gen_tab";
    public static final String AW_PROP_MODELER_DIMENSION_PHYSICAL_TAB = "awmmod_cs_prop_dimension_impl_tab";
    public static final String AW_PROP_MODELER_DIMENSION_LANGUAGE_TAB = "awmmod_cs_prop_dimension_trans_tab";
    public static final String AW_PROP_MODELER_LEVEL_GENERAL_TAB = "awmmod_cs_prop_levels_gen_tab";
    public static final String AW_PROP_MODELER_LEVEL_LANGUAGE_TAB = "awmmod_cs_prop_levels_trans_tab";
    public static final String AW_PROP_MODELER_HIERARCHY_GENERAL_TAB = "awmmod_cs_prop_hierarchy_gen_tab";
    public static final String AW_PROP_MODELER_HIERARCHY_IMPL_TAB = "awmmod_cs_prop_hierarchy_impl_tab";
    public static final String AW_PROP_MODELER_HIERARCHY_LANGUAGE_TAB = "awmmod_cs_prop_hierarchy_trans_tab";
    /**
     * The dimension mapping tab and the cube mapping tab further down both hold
     * "awmmod_cs_prop_mapping", so they yield one key. Java interns equal string literals, so the
     * two fields refer to the same String instance.
     */
    public static final String AW_PROP_MODELER_DIMENSION_MAPPING_TAB = "awmmod_cs_prop_mapping";

    /**
     * The attribute and UATTRIBUTE constants differ in value only by attrib versus attributes. The
     * attribute language tab uses the longer attributes form.
     */
    public static final String AW_PROP_MODELER_ATTRIBUTE_GENERAL_TAB = "awmmod_cs_prop_attrib_gen_tab";
    public static final String AW_PROP_MODELER_ATTRIBUTE_PHYSICAL_TAB = "awmmod_cs_prop_attrib_impl_tab";

    public static final String AW_PROP_MODELER_UATTRIBUTE_GENERAL_TAB = "awmmod_cs_prop_attributes_gen_tab";
    public static final String AW_PROP_MODELER_UATTRIBUTE_PHYSICAL_TAB = "awmmod_cs_prop_attributes_impl_tab";
    public static final String AW_PROP_MODELER_ATTRIBUTE_LANGUAGE_TAB = "awmmod_cs_prop_attributes_trans_tab";

    /**
     * Cube and measure keys cover the general, language, physical, rules, summarize to and cache
     * tabs. The summarize to tab is shortened to sum in both values. Only the cube group adds an
     * aggregation tab, whose value uses aggplan.
     */
    public static final String AW_PROP_MODELER_CUBE_GENERAL_TAB = "awmmod_cs_prop_cube_gen_tab";
    public static final String AW_PROP_MODELER_CUBE_LANGUAGE_TAB = "awmmod_cs_prop_cube_trans_tab";
    public static final String AW_PROP_MODELER_CUBE_PHYSICAL_TAB = "awmmod_cs_prop_cube_impl_tab";
    public static final String AW_PROP_MODELER_CUBE_RULES_TAB = "awmmod_cs_prop_cube_rules_tab";
    public static final String AW_PROP_MODELER_CUBE_SUMMARIZETO_TAB = "awmmod_cs_prop_cube_sum_tab";
    public static final String AW_PROP_MODELER_CUBE_CACHE_TAB = "awmmod_cs_prop_cube_cache_tab";
    public static final String AW_PROP_MODELER_CUBE_AGGREGATION_TAB = "awmmod_cs_prop_cube_aggplan_tab";

    public static final String AW_PROP_MODELER_MEASURE_GENERAL_TAB = "awmmod_cs_prop_measure_gen_tab";
    public static final String AW_PROP_MODELER_MEASURE_LANGUAGE_TAB = "awmmod_cs_prop_measure_trans_tab";
    /**
     * This measure physical value spells implementation in full, while the UMEASURE physical tab
     * below uses impl. The two similarly named constants therefore yield different keys.
     */
    public static final String AW_PROP_MODELER_MEASURE_PHYSICAL_TAB = "awmmod_cs_prop_measure_implementation_tab";
    public static final String AW_PROP_MODELER_MEASURE_RULES_TAB = "awmmod_cs_prop_measure_rules_tab";
    public static final String AW_PROP_MODELER_MEASURE_SUMMARIZETO_TAB = "awmmod_cs_prop_measure_sum_tab";
    public static final String AW_PROP_MODELER_MEASURE_CACHE_TAB = "awmmod_cs_prop_measure_cache_tab";

    public static final String AW_PROP_MODELER_UMEASURE_PHYSICAL_TAB = "awmmod_cs_prop_measure_impl_tab";

    /**
     * This value equals the OLAPI calculated measure general tab declared further down, so both
     * constants yield one key.
     */
    public static final String AW_PROP_MODELER_CALCULATED_MEASURE_GENERAL_TAB = "awmmod_cs_prop_calc_meas_gen_tab";
    public static final String AW_PROP_MODELER_CALCULATED_MEASURE_LANGUAGE_TAB = "awmmod_cs_prop_calc_meas_trans_tab";
    public static final String AW_PROP_MODELER_CUBE_MAPPING_TAB = "awmmod_cs_prop_mapping";

    public static final String AW_PROP_MODELER_MEASURE_FOLDER_GENERAL_TAB = "awmmod_cs_prop_measfolder_gen_tab";
    public static final String AW_PROP_MODELER_MEASURE_FOLDER_LANGUAGEL_TAB = "awmmod_cs_prop_measfolder_trans_tab";
    /**
     * Aggregate constants in this group use aggstep in their values. The later AGGREGATE_STEP
     * constant uses step_aggr, so the two give distinct keys despite similar names.
     */
    public static final String AW_PROP_MODELER_CALC_PLAN_GENERAL_TAB = "awmmod_cs_prop_calcplans_gen_tab";
    public static final String AW_PROP_MODELER_AGGREGATE_GENERAL_TAB = "awmmod_cs_prop_aggstep_gen_tab";
    public static final String AW_PROP_MODELER_AGGREGATE_RULES_TAB = "awmmod_cs_prop_aggstep_rules_tab";
    public static final String AW_PROP_MODELER_AGGREGATE_SUMMARIZE_TAB = "awmmod_cs_prop_aggstep_sum_tab";
    public static final String AW_PROP_MODELER_AGGREGATE_CACHE_TAB = "awmmod_cs_prop_aggstep_cash_tab";
    /**
     * The database general tab yields an olapawm_cs_dlg_create_ key, not an awmmod_cs_prop_ tab
     * key like its neighbours.
     */
    public static final String AW_PROP_MODELER_DATABASE_GENERAL_TAB = "olapawm_cs_dlg_create_dataobject";
    public static final String AW_PROP_MODELER_LANGUAGE_GENERAL_TAB = "awmmod_cs_prop_languages_gen_tab";

    //ULanguage
    public static final String AW_PROP_MODELER_ULANGUAGE_GENERAL_TAB = "awmmod_cs_prop_lang_gen_tab";
    /**
     * The modify lang constant yields a dialog key, marked by dlg in its value, though it sits
     * among the ULanguage tab keys.
     */
    public static final String AW_PROP_MODELER_ULANGUAGE_MODIFY_LANG = "awmmod_cs_dlg_modify_lang";

    public static final String AW_PROP_NEW_AW = "awmmod_cs_dlg_create_new_aw";

    //CalculationPlan
    public static final String AW_PROP_MODELER_SOLVE_STATUS_TAB = "awmmod_cs_calcstep_status";
    public static final String AW_PROP_MODELER_ALLOCATE_GENERAL_TAB = "awmmod_cs_prop_allocstep_gen_tab";
    public static final String AW_PROP_MODELER_ALLOCATE_RULES_TAB = "awmmod_cs_prop_allocstep_rules_tab";
    public static final String AW_PROP_MODELER_FORECAST_GENERAL_TAB = "awmmod_cs_prop_forestep_gen_tab";
    public static final String AW_PROP_MODELER_FORECAST_SELECTION_TAB = "awmmod_cs_prop_forestep_adv_tab";

    //Advisor
    public static final String AW_PROP_MODELER_SPARSITY_RECOMMEND_TAB = "awmmod_cs_dlg_sparsity_adv_recommend";
    public static final String AW_PROP_MODELER_SPARSITY_CURRENT_TAB = "awmmod_cs_dlg_sparsity_adv_current";

    //Configuration - Plugin Options
    public static final String DIALOG_PREFERENCES_PLUGIN_TAB = "olapawm_cs_dlg_config_plugin";

    public static final String AW_PROP_VIEWER_DIM_MATERIALIZED_VIEW_TAB = "awmmod_cs_prop_dimension_matview_tab";

    /**
     * The value names a set refresh times dialog rather than an expression view. Code matching
     * keys must use that literal.
     */
    public static final String AW_PROP_VIEWER_EXPRESSION_VIEW_TAB = "awmmod_cs_dlg_set_refresh_times";

    //DataSecurity
    public static final String AW_PROP_MODELER_DATA_SECURITY_POLICY_GENERAL_TAB = "awmmod_cs_prop_ds_policy_gen_tab";
    public static final String AW_PROP_MODELER_DATA_SECURITY_POLICY_MEMBER_TAB = "awmmod_cs_prop_ds_policy_member_tab";
    public static final String AW_PROP_MODELER_DATA_SECURITY_POLICY_CUSTOM_TAB = "awmmod_cs_prop_ds_policy_dml_tab";

    public static final String AW_PROP_MODELER_DATA_SECURITY_ROLE_GENERAL_TAB = "awmmod_cs_prop_ds_role_gen_tab";

    /**
     * The user or role and privilege dialogs for the AW, dimension and cube all yield
     * awmmod_cs_dlg_ keys. The extra spaces before the equals signs do not affect the values.
     */
    public static final String AW_DIALOG_DS_ADD_USER_OR_ROLE = "awmmod_cs_dlg_add_users_or_roles";
    public static final String AW_DIALOG_SET_AW_PRIVILEGES    = "awmmod_cs_dlg_set_aw_privs";
    public static final String AW_DIALOG_SET_DIMENSION_PRIVILEGES    = "awmmod_cs_dlg_set_dimension_privs";
    public static final String AW_DIALOG_SET_CUBE_PRIVILEGES    = "awmmod_cs_dlg_set_cube_privs";
    
    /**
     * The dimension view tab uses etview in its value, while the cube and hierarchy view tabs use
     * cubeview and hierview.
     */
    public static final String AW_PROP_MODELER_DIMENSION_VIEW_GENERAL_TAB = "awmmod_cs_prop_etview_gen_tab";
    public static final String AW_PROP_MODELER_CUBE_VIEW_GENERAL_TAB = "awmmod_cs_prop_cubeview_gen_tab";
    public static final String AW_PROP_MODELER_HIERARCHY_VIEW_GENERAL_TAB = "awmmod_cs_prop_hierview_gen_tab";

    //OLAPI-specific property pages
    public static final String AW_PROP_MODELER_OLAPI_CUBE_SUMMARIZETO_TAB = "awmmod_cs_prop_cube_summarize_tab";
    public static final String AW_PROP_MODELER_OLAPI_CALC_MEASURE_GENERAL_TAB = "awmmod_cs_prop_calc_meas_gen_tab";
    public static final String AW_PROP_MODELER_OLAPI_CALC_MEAS_CALC_TAB = "awmmod_cs_prop_calc_meas_calc_tab";
    /**
     * These three use the AWM_ name prefix rather than AW_, which only changes how callers spell
     * the reference. Their values use unique_keys with gen, trans and impl tab codes.
     */
    public static final String AWM_PROP_MODELER_OLAPI_ATTR_UNIQUEKEY_GEN_TAB = "awmmod_cs_prop_unique_keys_gen_tab";
    public static final String AWM_PROP_MODELER_OLAPI_ATTR_UNIQUEKEY_TRANS_TAB = "awmmod_cs_prop_unique_keys_trans_tab";
    public static final String AWM_PROP_MODELER_OLAPI_ATTR_UNIQUEKEY_IMPL_TAB = "awmmod_cs_prop_unique_keys_impl_tab";

    public static final String AW_PROP_MODELER_MAINT_SCRIPT_GENERAL_TAB = "awmmod_cs_prop_maint_scripts_gen_tab";

    public static final String AW_PROP_MODELER_MAINT_SCRIPT_ADD_CUBES_ETC_DLG = "awmmod_cs_dlg_add_cubes_etc";
    public static final String AW_PROP_MODELER_MAINT_SCRIPT_ADD_DIMENSIONS_DLG = "awmmod_cs_dlg_add_dimensions";
    public static final String AW_PROP_MODELER_MAINT_SCRIPT_ADD_COMMAND_DLG = "awmmod_cs_dlg_add_command";
    public static final String AW_PROP_MODELER_CUBE_SCRIPT_GENERAL_TAB = "awmmod_cs_prop_cubescripts_gen_tab";

    /**
     * Step general tab values follow awmmod_cs_prop_step_, the step kind, then _gen_tab, as in
     * "awmmod_cs_prop_step_load_gen_tab". The load filter value is the one in this group without
     * the _tab suffix.
     */
    public static final String AW_PROP_MODELER_AGGREGATE_STEP_GENERAL_TAB = "awmmod_cs_prop_step_aggr_gen_tab";
    public static final String AW_PROP_MODELER_CLEARDATA_STEP_GENERAL_TAB = "awmmod_cs_prop_step_cleardata_gen_tab";
    public static final String AW_PROP_MODELER_FORECAST_STEP_GENERAL_TAB = "awmmod_cs_prop_step_forecast_gen_tab";
    public static final String AW_PROP_MODELER_LOAD_STEP_GENERAL_TAB = "awmmod_cs_prop_step_load_gen_tab";
    public static final String AW_PROP_MODELER_LOAD_STEP_FILTER_TAB = "awmmod_cs_prop_step_load_filter";
    public static final String AW_PROP_MODELER_OLAPDML_STEP_GENERAL_TAB = "awmmod_cs_prop_step_dml_gen_tab";
    public static final String AW_PROP_MODELER_PLSQL_STEP_GENERAL_TAB = "awmmod_cs_prop_step_plsql_gen_tab";
    public static final String AW_PROP_MODELER_ANALYZE_STEP_GENERAL_TAB = "awmmod_cs_prop_step_analyze_gen_tab";
    public static final String AW_PROP_MODELER_MEASURE_SELECTION_TAB = "awmmod_cs_prop_step_meas_tab";
    public static final String AW_PROP_MODELER_DIMENSION_SCOPE_TAB = "awmmod_cs_prop_step_scope_tab";
    

    /**
     * Cube script wizard keys all share awmmod_cs_wiz_cubescript_ and end in _options, with dim,
     * proc and sched naming the page.
     */
    public static final String AW_CUBESCRIPT_WIZARD_DIMENSION_OPTIONS = "awmmod_cs_wiz_cubescript_dim_options";
    public static final String AW_CUBESCRIPT_WIZARD_PROCESSING_OPTIONS = "awmmod_cs_wiz_cubescript_proc_options";
    public static final String AW_CUBESCRIPT_WIZARD_SCHEDULING_OPTIONS = "awmmod_cs_wiz_cubescript_sched_options";

    public static final String CONFIG_DIALOG = "awmmod_cs_dlg_configuration";

    /**
     * The OLAPI create-import and export keys use olapawm_cs_dlg_ while ending in _gen_tab.
     */
    public static final String AW_DIALOG_OLAPI_CREATE_IMPORT_GEN_TAB = "olapawm_cs_dlg_create_import_gen_tab";
    public static final String AW_DIALOG_OLAPI_EXPORT_GEN_TAB = "olapawm_cs_dlg_export_gen_tab";

    /**
     * This property page key has neither a tab nor a dlg segment, only awmmod_cs_sql_reports.
     */
    public static final String SQL_REPORT_PROPERTY_PAGE = "awmmod_cs_sql_reports";
    
    public static final String AW_PROP_MODELER_OLAPI_CUBE_AGGR_TAB = "awmmod_cs_prop_cube_aggr_tab";
    public static final String AW_PROP_MODELER_OLAPI_CUBE_PARTITION_TAB = "awmmod_cs_prop_cube_partition_tab";

    /**
     * The cube materialized view key mirrors the dimension one declared earlier, differing only in
     * cube versus dimension.
     */
    public static final String AW_PROP_VIEWER_CUBE_MATERIALIZED_VIEW_TAB = "awmmod_cs_prop_cube_matview_tab";

    /**
     * The trailing comment only tags the line; the value follows the same awmmod_cs_prop_cube_
     * scheme as the other cube tabs.
     */
    public static final String AW_PROP_MODELER_OLAPI_CUBE_STORAGE_TAB = "awmmod_cs_prop_cube_storage_tab";  //OLAPI

    //  Build and Refresh wizard pages
    public final static String AW_CREATE_WIZARD_BUILD_SELECT2 = "awmmod_cs_wiz_build_select_objects_page";
    public final static String AW_CREATE_WIZARD_BUILD_REFRESH_METHODS = "awmmod_cs_wiz_refresh_method_page";
    public final static String AW_CREATE_WIZARD_BUILD_LOAD_OPTIONS2 = "awmmod_cs_wiz_build_data_process_page";
    public final static String AW_CREATE_WIZARD_BUILD_OPTION_PAGE2 = "awmmod_cs_wiz_build_task_process_page";

    //OLAPI related
    public static final String AW_PROP_MODELER_OLAPI_DIM_LEVEL_PANEL_TAB = "awmmod_cs_prop_dimension_levels_tab";
    public static final String AW_PROP_MODELER_OLAPI_CUBE_MEAS_AGGR_TAB = "awmmod_cs_prop_measure_aggr_tab";

    /**
     * The paged data viewer yields a prop tab key, while its sort and column selection constants
     * below yield dlg keys.
     */
    public static final String AW_PAGED_DATA_VIEWER = "awmmod_cs_prop_view_data_tab";

    public static final String AW_PAGED_DATA_VIEWER_SORT_DLG = "awmmod_cs_dlg_columns_to_sort";

    public static final String AW_PAGED_DATA_VIEWER_COLUMNS_SELECTION_DLG = "awmmod_cs_dlg_columns_to_retrieve";

    /**
     * The AWM_ constants from here to the maintenance log all yield awmmod_cs_dlg_ dialog keys.
     */
    public static final String AWM_SHOW_SQL_DIALOG = "awmmod_cs_dlg_sql_for_loading";

    public static final String AWM_SAVE_TO_TEMPLATE_DIALOG = "awmmod_cs_dlg_save_to_template";

    public static final String AWM_CREATE_FROM_TEMPLATE_DIALOG = "awmmod_cs_dlg_create_from_template";

    public static final String AWM_CORRECT_DUPLICATE_NAMES = "awmmod_cs_dlg_correct_duplicate_names";
    
    public static final String AWM_MAINTENANCE_LOG_DISPLAY = "awmmod_cs_dlg_maintenance_log";
    
    //OracleDB 10g
    public static final String DIMENSION_10G_GENERAL_TAB = "awmmod_cs_prop_dim10_gen_tab";
    public static final String DIMENSION_10G_IMPLEMENTATION_TAB = "awmmod_cs_prop_dim10_impl_tab";
    /**
     * The 10g dimension and cube mapping tabs share "awmmod_cs_prop_mapping10". They stay distinct
     * from the shared mapping key above only by the trailing 10.
     */
    public static final String DIMENSION_10G_MAPPING_TAB = "awmmod_cs_prop_mapping10";
    public static final String CUBE_10G_GENERAL_TAB = "awmmod_cs_prop_cube10_gen_tab";
    public static final String CUBE_10G_MAPPING_TAB = "awmmod_cs_prop_mapping10";

    //		Calculated measure generator dialog
   public static final String AWM_CALC_FACTORY = "awmmod_cs_dlg_gen_calc_meas"; 
    
}
