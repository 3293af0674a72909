package oracle.dss.calculation.expression;

import oracle.dss.calculation.expression.resource.ExpressionBundle;

/**
 *
 * Definition of all constants used in parsing Calculation Expression.
 * 
 */
public interface CalcExpressionConstants
{

    // keys/attribute names used in the Settings Properties, 
    // null string value means default value.
    // **String values are subject to change.**
    /** Calculation Expression Type*/
    final static String EXPRESSION_TYPE = "expr_type";
    /** Label Type, null string means default value.*/
    final static String LABEL_TYPE = "label_type";
    /** Default Label Type*/
    final static String DEFAULT_LABEL_TYPE = "dimMediumName";
    /** Input Expression Model*/
    final static String INPUT_EXPRESSION_MODEL = "input_expr_model";
    /** Expression Resolver*/
    final static String EXPRESSION_RESOLVER = "expr_resolver";
    /** Object Resolver*/
    final static String OBJECT_RESOLVER = "object_resolver";
    /** Parser Implementation*/
    final static String PARSER_IMPL = "parser_impl";
    /** Validation Options*/
    final static String VALIDATION_OPTIONS = "validate_options";
    /** Grammar Metadata Provider*/
    final static String GRAMMAR_METADATA_PROVIDER = "grammar_metadata_provider";
    /** Expression Validator*/
    final static String EXPRESSION_VALIDATOR = "expr_validator";
    /** Expression Encoder*/ 
    final static String EXPRESSION_ENCODER = "expr_encoder";
    /** Expression to Expression Tree Mapper*/
    final static String EXPRESSION_TO_ET_MAPPER = "expr_to_et_mapper";
    /** Qualify Dimension Object of a QDR*/
    final static String QDR_QUALIFY_OBJECT = "qdr_qual_object";
    /** Expression Reporter*/
    final static String EXPRESSION_REPORTER = "expr_reporter";
    /** Debug Parser*/
    final static String DEBUG_PARSER = "debug_parser";
    /** Error Encoder*/
    final static String ERROR_ENCODER = "error_encoder";
    /** Resource Handler*/
    final static String RESOURCE_HANDLER = "expr_resource_handler";
    /** BI Provider*/
    final static String BI_PROVIDER = "expr_bi_provider";
    /** BI Metadata Provider*/
    final static String METADATA_PROVIDER = "expr_metadata_provider";

    // known Calculation Expression types
    /** Invalid*/
    final static int EXPRESSION_TYPE_INVALID = -1;
    /** Item*/
    final static int EXPRESSION_TYPE_ITEM = 1;
    /** Measure*/
    final static int EXPRESSION_TYPE_MEASURE = 2;
    /** Item Member*/
    final static int EXPRESSION_TYPE_ITEM_MEMBER = 3;
    /** Dimension Member*/
    final static int EXPRESSION_TYPE_DIMENSION_MEMBER = 4;
    /** Total*/
    final static int EXPRESSION_TYPE_TOTAL = 5;

    // known Calculation Expression Token Types
    /** Invalid*/
    final static int TOKEN_TYPE_INVALID = -1;
    /** Root*/
    final static int TOKEN_TYPE_ROOT = 1;
    /** Operator Plus*/
    final static int TOKEN_TYPE_OPERATOR_PLUS = 2;
    /** Operator Minus*/
    final static int TOKEN_TYPE_OPERATOR_MINUS = 3;
    /** Operator Concatenate*/
    final static int TOKEN_TYPE_OPERATOR_CONCAT = 4;
    /** Operator Multiply*/
    final static int TOKEN_TYPE_OPERATOR_MULTIPLY = 5;
    /** Operator Divide*/
    final static int TOKEN_TYPE_OPERATOR_DIVIDE = 6;
    /** Operator Parentheses*/
    final static int TOKEN_TYPE_OPERATOR_PARENTHESES = 7;
    /** Operator Left Parentheses*/
    final static int TOKEN_TYPE_OPERATOR_LEFT_PARENTHESES = 8;
    /** Operator Right Parentheses*/
    final static int TOKEN_TYPE_OPERATOR_RIGHT_PARENTHESES = 9;
    /** Literal - Numeric Decimal*/
    final static int TOKEN_TYPE_LITERAL_NUMERIC_DECIMAL = 10;
    /** Literal - Numeric Non Decimal*/
    final static int TOKEN_TYPE_LITERAL_NUMERIC_NON_DECIMAL = 11;
    /** Literal Text*/
    final static int TOKEN_TYPE_LITERAL_TEXT = 12;
    /** Object Name*/
    final static int TOKEN_TYPE_OBJECT_NAME = 13;
    /** Object Name Component*/
    final static int TOKEN_TYPE_OBJECT_NAME_COMPONENT = 14;
    /** Object Name Path*/
    final static int TOKEN_TYPE_OBJECT_NAME_PATH = 15;
    /** Object Map Reference*/
    final static int TOKEN_TYPE_OBJECT_MAP_REFERENCE = 16;
    /** Object Map Component*/
    final static int TOKEN_TYPE_OBJECT_MAP_COMPONENT = 17;
    /** Object Map Display*/
    final static int TOKEN_TYPE_OBJECT_MAP_DISPLAY = 18;
    /** Condition OR*/
    final static int TOKEN_TYPE_CONDITION_OR = 19;
    /** Condition AND*/
    final static int TOKEN_TYPE_CONDITION_AND = 20;
    /** Condition NOT*/
    final static int TOKEN_TYPE_CONDITION_NOT = 21;
    /** Condition EQUAL*/
    final static int TOKEN_TYPE_CONDITION_EQUAL = 22;
    /** Condition NOT EQUAL*/
    final static int TOKEN_TYPE_CONDITION_NOT_EQUAL = 23;
    /** Condition LESS THAN*/
    final static int TOKEN_TYPE_CONDITION_LESS_THAN = 24;
    /** Condition GREATER THAN*/
    final static int TOKEN_TYPE_CONDITION_GREATER_THAN = 25;
    /** Condition LESS THAN EQUAL*/
    final static int TOKEN_TYPE_CONDITION_LESS_THAN_EQUAL = 26;
    /** Condition GREATER THAN EQUAL*/
    final static int TOKEN_TYPE_CONDITION_GREATER_THAN_EQUAL = 27;
    /** Conditon LIKE*/
    final static int TOKEN_TYPE_CONDITION_LIKE = 28;
    /** Conditon NOT LIKE*/
    final static int TOKEN_TYPE_CONDITION_NOT_LIKE = 29;
    /** Conditon REGEXP LIKE*/
    final static int TOKEN_TYPE_CONDITION_REGEXP_LIKE = 30;
    /** Conditon NOT REGEXP LIKE*/
    final static int TOKEN_TYPE_CONDITION_NOT_REGEXP_LIKE = 31;
    /** Condition BETWEEN*/
    final static int TOKEN_TYPE_CONDITION_BETWEEN = 32;
    /** Condition NOT BETWEEN*/
    final static int TOKEN_TYPE_CONDITION_NOT_BETWEEN = 33;
    /** Condition IN*/
    final static int TOKEN_TYPE_CONDITION_IN = 34;
    /** Condition NOT IN*/
    final static int TOKEN_TYPE_CONDITION_NOT_IN = 35;
    /** Case*/
    final static int TOKEN_TYPE_CASE = 36;
    /** Case Begin*/
    final static int TOKEN_TYPE_CASE_BEGIN = 37;
    /** Case End*/
    final static int TOKEN_TYPE_CASE_END = 38;
    /** Case When*/
    final static int TOKEN_TYPE_CASE_WHEN = 39;
    /** Case Then*/
    final static int TOKEN_TYPE_CASE_THEN = 40;
    /** Case Else*/
    final static int TOKEN_TYPE_CASE_ELSE = 41;
    /** Condition IS*/
    final static int TOKEN_TYPE_CONDITION_IS = 42;
    /** Condition SQL Null*/
    final static int TOKEN_TYPE_SQL_NULL = 43;
    /** Condition NotANumber*/
    final static int TOKEN_TYPE_NAN = 44;
    /** Condition Infinite*/
    final static int TOKEN_TYPE_INFINITE = 45;
    /** Condition IS NULL*/
    final static int TOKEN_TYPE_CONDITION_IS_NULL = 46;
    /** Condition IS NOT NULL*/
    final static int TOKEN_TYPE_CONDITION_IS_NOT_NULL = 47;
    /** Condition IS NotANumber*/
    final static int TOKEN_TYPE_CONDITION_IS_NAN = 48;
    /** Condition IS NOT NotANumber*/
    final static int TOKEN_TYPE_CONDITION_IS_NOT_NAN = 49;
    /** Condition IS Infinite*/
    final static int TOKEN_TYPE_CONDITION_IS_INFINITE = 50;
    /** Condition IS NOT Infinite*/
    final static int TOKEN_TYPE_CONDITION_IS_NOT_INFINITE = 51;
    /** Qualified Dimension Reference*/
    final static int TOKEN_TYPE_QDR_EXPLICIT = 52;

    /** OPERATOR LEFT SQUARE PARENTHESES*/
    final static int TOKEN_TYPE_OPERATOR_LEFT_SQUARE_PARENTHESES = 53;
    /** OPERATOR RIGHT SQUARE PARENTHESES*/
    final static int TOKEN_TYPE_OPERATOR_RIGHT_SQUARE_PARENTHESES = 54;
    /** Qualification - Parent*/
    final static int TOKEN_TYPE_QDR_QUALIFICATION_PARENT = 55;
    /** Qualification - Latest*/
    final static int TOKEN_TYPE_QDR_QUALIFICATION_LATEST = 56;
    /** Qualification - Current Object*/
    final static int TOKEN_TYPE_QDR_QUALIFICATION_CV = 57;
    /** Qualification - All*/
    final static int TOKEN_TYPE_QDR_QUALIFICATION_ALL = 58;
    /** Qualification - Any Object*/
    final static int TOKEN_TYPE_QDR_ANY = 59;
    /** Implicitly qualified dimension*/
    final static int TOKEN_TYPE_QDR_IMPLICIT = 60;
    /** Calculation Function*/
    final static int TOKEN_TYPE_FUNCTION = 61;

    // Syntax Constants

    /** Object Name Open Token*/
    final static String CALC_EXPRESSION_TOKEN_OBJECT_NAME_START = "\"";
    /** Object Name Close Token*/
    final static String CALC_EXPRESSION_TOKEN_OBJECT_NAME_END = "\"";
    /** Escaped Double Quote Token*/
    final static String CALC_EXPRESSION_TOKEN_OBJECT_NAME_ESCAPED_DOUBLE_QUOTE = "\"\"";
    /** Double Quote String*/
    final static String CALC_EXPRESSION_TOKEN_OBJECT_NAME_DOUBLE_QUOTE = "\"";
    /** Text Literal Open Token*/
    final static String CALC_EXPRESSION_TOKEN_TEXT_LITERAL_START = "'";
    /** Text Literal Close Token*/
    final static String CALC_EXPRESSION_TOKEN_TEXT_LITERAL_END = "'";
    /** Single Quote Escaped Token*/
    final static String CALC_EXPRESSION_TOKEN_TEXT_LITERAL_ESCAPED_SINGLE_QUOTE = "''";
    /** Single Quote String*/
    final static String CALC_EXPRESSION_TOKEN_TEXT_LITERAL_SINGLE_QUOTE = "'";
    /** Dimension Open Token*/
    final static String CALC_EXPRESSION_TOKEN_OBJECT_PATH_START = "//";
    /** Dimension Close Token*/
    final static String CALC_EXPRESSION_TOKEN_OBJECT_PATH_END = "/";
    /** Dimension Path Token*/
    final static String CALC_EXPRESSION_TOKEN_OBJECT_PATH_SEPARATOR = "/";
    /** Dot Token*/
    final static String CALC_EXPRESSION_TOKEN_DOT = ".";
    /** White space*/ 
    final static String CALC_EXPRESSION_TOKEN_WHITE_SPACE = " ";

    // Miscellaneous Constants

    /** Validate Expression Syntax*/
    final static int VALIDATION_OPTIONS_SYNTAX = 1;
    /** Validate Expression Syntax and Resolve*/
    final static int VALIDATION_OPTIONS_SYNTAX_N_RESOLVE = 2;

    /** Expression Map Key */
    final static String CALC_EXPRESSION_OBJECT_MAP_KEY = "_CALC_EXPR_OBJECT_MAP_KEY_";
    /** Expression Map Left Parentheses */
    final static String CALC_EXPRESSION_OBJECT_MAP_KEY_LPAREN = "[";
    /** Expression Map Right Parentheses */
    final static String CALC_EXPRESSION_OBJECT_MAP_KEY_RPAREN = "]";

    /** Expression Resolved Member Key */
    final static String CALC_EXPRESSION_RESOLVED_MEMBER_KEY = "_CALC_EXPR_RESOLVED_MEMBER_KEY_";
    /** Calculation Expression Real Path Separator*/
    final static String CALC_EXPRESSION_REAL_OBJECT_PATH_SEPARATOR = "/";

    // Object Map Value Type
    /** Object Map Value Type Invalid*/
    final static int OBJECT_MAP_VALUE_TYPE_INVALID = -1;
    /** Object Map Value Type GUID*/
    final static int OBJECT_MAP_VALUE_TYPE_GUID = 1;
    /** Object Map Value Type Function*/
    final static int OBJECT_MAP_VALUE_TYPE_FUNCTION = 2;
    /** Object Map Value Type Inline Calculation*/
    final static int OBJECT_MAP_VALUE_TYPE_INLINE_CALC = 3;

    // Known Object Types
    /** Object Type Unknown*/
    final static int OBJECT_TYPE_UNKNOWN = 1;
    /** Object Type Parameter*/
    final static int OBJECT_TYPE_PARAMETER = 2;

    /** Result of validate method, invalid*/
    final static int VALIDATE_RESULT_INVALID = -1;

    /** Result of validate method, success*/
    final static int VALIDATE_RESULT_SUCCESS = 1;

    /** Result of validate method, failure*/
    final static int VALIDATE_RESULT_FAILURE = 2;

    /**
     * Not a compile-time constant, because it calls getName(), so it is set when the interface is
     * initialised. The literal String and int constants here are copied into the classes that use
     * them when those classes are compiled, so changing a value means recompiling every user. This
     * value is the bundle name passed to getResourceString for the messages "calc_expr_not_init"
     * and "cant_crt_calc_expr_ctxt".
     */
    final static String EXPRESSION_BUNDLE_CLASS = ExpressionBundle.class.getName();

    // ATTR NAMES in TOKENS
    final static String ATTR_NAME_OBJECT_MAP_VALUE = "OBJECT_MAP_VALUE";

    /**
     * Fully qualified class names held as plain strings, so this interface has no compile-time
     * link to those classes. Renaming a class will not update these values.
     */
    final static String FUNCTION_OBJECT_TYPE_INBUILT = "oracle.bi.services.metadata.model.InbuiltFunction";
    final static String FUNCTION_OBJECT_TYPE_PLSQL = "oracle.bi.services.metadata.model.PLSQLFunction";

    /**
     * Keys for metadata attached to tokens once they are resolved. The text must stay exactly as
     * it is: any code that writes or reads these attributes uses the same string, and a key with
     * different text finds nothing.
     */
    final static String TOKEN_ATTRIBUTE_RESOLVED_CT_METADATA_OBJECT = "token_attr_resolved_ct_metadata_object";
    final static String TOKEN_ATTRIBUTE_RESOLVED_ET_METADATA_OBJECT = "token_attr_resolved_et_metadata_object";
    /**
     * The dimension member and its level are stored under two separate keys.
     */
    final static String TOKEN_ATTRIBUTE_RESOLVED_DIMENSION_MEMBER = "token_attr_rexolved_dimension_member";
    final static String TOKEN_ATTRIBUTE_RESOLVED_DIMENSION_MEMBER_LEVEL = "token_attr_rexolved_dimension_member_level";
}
