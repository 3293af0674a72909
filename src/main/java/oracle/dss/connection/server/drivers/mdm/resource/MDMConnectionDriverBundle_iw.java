/*
 * Maps numeric string codes to localized message text for the "iw" language suffix, built on
 * java.util.ListResourceBundle. The public constants name the keys, sMessages pairs each key with
 * its text, and getContents hands that table to the base class. The base class turns the table
 * into a lookup map the first time any key is requested. Callers reach a text through
 * ResourceBundle.getBundle and getString with one of the constants, and texts holding {0} then
 * need the caller to substitute an argument. No method here writes to the table, so callers need
 * not follow any call order.
 */
package oracle.dss.connection.server.drivers.mdm.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class by its name: the base name followed by _iw, matched
 * against the requested locale's language. The bundle is created reflectively, so it relies on the
 * implicit public no-argument constructor. Keys not found here are looked up in the parent bundle
 * that getBundle chains on, if it found one, and that parent's text is then returned instead.
 */
public class MDMConnectionDriverBundle_iw
    extends ListResourceBundle
{
    /**
     * Every key is a numeric string from 16600 to 16633, and each of the 33 constants appears
     * exactly once as a key in sMessages. The constant holds the key, not the message, so logging
     * it shows only the number. The text stored for this key is identical, escape for escape, to
     * the one for EXC_INVALID_USER_PASS.
     */
    public static final String EXC_AUTHENTICATION = "16600";
    /**
     * The text for this key ends with a {0} placeholder inside parentheses. It is filled only when
     * the caller runs the text through java.text.MessageFormat: for example,
     * MessageFormat.format(text, "X42") puts X42 where {0} stood. getString alone returns the
     * braces as written.
     */
    public static final String EXC_CONNECTION_FAILURE = "16601";
    public static final String EXC_OBJECT_CLOSED = "16602";
    public static final String EXC_EXPRESS_SERVER = "16603";
    public static final String EXC_BI_SECURITY = "16604";
    /**
     * Same text as EXC_PROVIDER_INIT_FAILURE. The two are separate literals, so editing one leaves
     * the other unchanged, and callers can tell these errors apart only by key.
     */
    public static final String EXC_UNKNOWN = "16605";
    /**
     * Carries a {0} placeholder near the end of its text, so callers format it with one argument.
     * If no argument is passed, MessageFormat writes {0} into the output as it stands.
     */
    public static final String EXC_NOT_BOUND = "16606";
    public static final String EXC_DAD_FAILURE = "16607";
    public static final String EXC_INVALID_IOR = "16608";
    public static final String EXC_USER_PASS_NOT_SET = "16609";
    public static final String EXC_MISSING_CONNECT_INFO = "16610";
    /**
     * No constant uses 16611; the codes go from 16610 straight to 16612. A lookup of "16611" finds
     * no entry here and goes to the parent bundle, and getString throws MissingResourceException
     * if no bundle in the chain holds it. The text for this key is identical to that of
     * EXC_AUTHENTICATION.
     */
    public static final String EXC_INVALID_USER_PASS = "16612";
    public static final String EXC_JDBC_CONNECTION_FAIL = "16613";
    public static final String EXC_JDBC_CONNECTION_NULL = "16614";
    public static final String EXC_JDBC_STATEMENT_NULL = "16615";
    /**
     * This key and EXC_INCOMPAT_ORA_92_DB share one text, escape for escape. Both contain a {0} in
     * parentheses in mid-sentence, so each needs one formatting argument.
     */
    public static final String EXC_INCOMPAT_ORA_8X_DB = "16616";
    public static final String EXC_INCOMPAT_ORA_92_DB = "16617";
    public static final String EXC_INCOMPAT_DB_EDITION = "16618";
    /**
     * Same text as EXC_IOR_STR_EMPTY, with no placeholder, so the rendered message alone cannot
     * distinguish the two cases; only the key can.
     */
    public static final String EXC_MISSING_INST_TABLE = "16619";
    public static final String EXC_IOR_RETRIEVE_FAILURE = "16620";
    public static final String EXC_IOR_STR_EMPTY = "16621";
    public static final String EXC_DUPLICATE_IOR = "16622";
    /**
     * The text ends with {0} right after a colon, so the argument supplied at format time becomes
     * the tail of the message.
     */
    public static final String EXC_NULL_IOR = "16623";
    public static final String EXC_SPL_ERROR = "16624";
    public static final String EXC_SPL_INVOKE_ERROR = "16625";
    public static final String EXC_MISSING_OLAP_JAR = "16626";
    public static final String EXC_PROVIDER_INIT_FAILURE = "16627";
    public static final String EXC_SPL_INIT_FAILURE = "16628";
    /**
     * The texts for this key and the next embed version numbers as plain ASCII pieces among the
     * escapes. Those pieces are fixed text and are not formatted per locale.
     */
    public static final String EXC_INCOMPATIBLE_901_JAR = "16629";
    public static final String EXC_INCOMPATIBLE_92_JAR = "16630";
    public static final String EXC_PATCH_MISSING = "16631";
    public static final String EXC_INCOMPATIBLE_JDBC_JAR = "16632";
    public static final String EXC_INCOMPATIBLE_DB = "16633";

    /**
     * Each row is a two-element {key, text} pair. The row order differs from the constant order
     * and has no effect, because the base class files the rows into a map by key. Each text is
     * built from literals joined with +, which Java treats as one constant string, so the split
     * costs nothing at run time. Spaces at the end of a piece are part of the text, and a piece
     * without one runs straight into the next. The field is package-private and its arrays are
     * mutable.
     */
    static final Object[][] sMessages = {
        {EXC_AUTHENTICATION,
         "\u05dc\u05d0 \u05e0\u05d9\u05ea\u05df \u05dc\u05d4\u05ea\u05d7\u05d1\u05e8 \u05dc\u05de\u05e1\u05d3 \u05d4\u05e0\u05ea\u05d5\u05e0\u05d9\u05dd "
         +
         "\u05db\u05d9\u05d5\u05d5\u05df \u05e9\u05dc\u05d0 \u05e0\u05d9\u05ea\u05df "
         +
         "\u05dc\u05d0\u05de\u05ea \u05d0\u05ea \u05d4\u05de\u05e9\u05ea\u05de\u05e9 "
         +
         "\u05e9\u05e1\u05d5\u05e4\u05e7 \u05e2\u05dc \u05d9\u05d3\u05d9 "
         +
         "\u05d4\u05d9\u05d9\u05e9\u05d5\u05dd."},
        {EXC_CONNECTION_FAILURE,
         "\u05dc\u05d0 \u05e0\u05d9\u05ea\u05df \u05dc\u05d4\u05ea\u05d7\u05d1\u05e8 \u05dc\u05de\u05e1\u05d3 "
         +
         "\u05d4\u05e0\u05ea\u05d5\u05e0\u05d9\u05dd. (\u05d4\u05e1\u05d9\u05d1\u05d4: "
         +
         "\u05e8\u05d0\u05d4 \u05e9\u05d2\u05d9\u05d0\u05d4 {0})"},
        {EXC_OBJECT_CLOSED,
         "Oracle OLAP \u05d1\u05de\u05e1\u05d3 "
         +
         "\u05d4\u05e0\u05ea\u05d5\u05e0\u05d9\u05dd "
         +
         "\u05d0\u05d9\u05e0\u05d5 "
         +
         "\u05d6\u05de\u05d9\u05df "
         +
         "\u05e2\u05d5\u05d3."},
        {EXC_EXPRESS_SERVER,
         "Oracle OLAP \u05e0\u05db\u05e9\u05dc "
         +
         "\u05d1\u05d1\u05d9\u05e6\u05d5\u05e2 "
         +
         "\u05d4\u05e4\u05e2\u05d5\u05dc\u05d4 "
         +
         "\u05d1\u05e9\u05dc "
         +
         "\u05de\u05d7\u05e1\u05d5\u05e8 "
         +
         "\u05d1\u05de\u05e9\u05d0\u05d1\u05d9\u05dd."},
        {EXC_BI_SECURITY,
         "\u05d0\u05d9\u05de\u05d5\u05ea "
         +
         "\u05d4\u05de\u05e9\u05ea\u05de\u05e9 "
         +
         "\u05e0\u05db\u05e9\u05dc "
         +
         "\u05d0\u05d5 "
         +
         "\u05e9\u05d0\u05d9\u05e8\u05e2\u05d4 "
         +
         "\u05e9\u05d2\u05d9\u05d0\u05d4 "
         +
         "\u05dc\u05d0 "
         +
         "\u05d9\u05d3\u05d5\u05e2\u05d4."},
        {EXC_UNKNOWN,
         "\u05dc\u05d0 \u05e0\u05d9\u05ea\u05df \u05dc\u05d4\u05ea\u05d7\u05d1\u05e8 \u05dc\u05de\u05e1\u05d3 \u05d4\u05e0\u05ea\u05d5\u05e0\u05d9\u05dd."},
        {EXC_NOT_BOUND,
         "ServerUrl "
         +
         "\u05de\u05db\u05d9\u05dc "
         +
         "\u05e7\u05d5\u05e0\u05d8\u05e7\u05e1\u05d8 "
         +
         "\u05dc\u05d0 "
         +
         "\u05ea\u05e7\u05e3; "
         +
         "\u05d0\u05d9\u05df "
         +
         "\u05db\u05e8\u05d9\u05db\u05d4 "
         +
         "\u05e2\u05d1\u05d5\u05e8 "
         +
         "{0}."},
        {EXC_DAD_FAILURE,
         "\u05dc\u05d0 \u05e0\u05d9\u05ea\u05df "
         +
         "\u05dc\u05de\u05e6\u05d5\u05d0 "
         +
         "\u05d0\u05ea "
         +
         "\u05e7\u05d5\u05d1\u05e5 "
         +
         "\u05d4-DAD "
         +
         "\u05e9\u05e6\u05d5\u05d9\u05df."},
        {EXC_PROVIDER_INIT_FAILURE,
         "\u05dc\u05d0 \u05e0\u05d9\u05ea\u05df \u05dc\u05d4\u05ea\u05d7\u05d1\u05e8 \u05dc\u05de\u05e1\u05d3 \u05d4\u05e0\u05ea\u05d5\u05e0\u05d9\u05dd."},
        {EXC_SPL_INIT_FAILURE,
         "\u05d0\u05d9\u05e8\u05e2\u05d4 \u05e9\u05d2\u05d9\u05d0\u05d4 \u05d1\u05de\u05e1\u05d3 \u05d4\u05e0\u05ea\u05d5\u05e0\u05d9\u05dd."},
        {EXC_INCOMPATIBLE_901_JAR,
         "\u05de\u05e1\u05d3 "
         +
         "\u05d4\u05e0\u05ea\u05d5\u05e0\u05d9\u05dd "
         +
         "OLAP "
         +
         "9.2 "
         +
         "\u05d0\u05d9\u05e0\u05d5 "
         +
         "\u05de\u05ea\u05d0\u05d9\u05dd "
         +
         "\u05dc\u05e7\u05d5\u05d1\u05e6\u05d9 "
         +
         "jar. "
         +
         "\u05e9\u05dc "
         +
         "\u05dc\u05e7\u05d5\u05d7 "
         +
         "OLAP "
         +
         "9.0.1."},
        {EXC_INCOMPATIBLE_92_JAR,
         "\u05de\u05e1\u05d3 "
         +
         "\u05d4\u05e0\u05ea\u05d5\u05e0\u05d9\u05dd "
         +
         "OLAP "
         +
         "9.0.1 "
         +
         "\u05d0\u05d9\u05e0\u05d5 "
         +
         "\u05de\u05ea\u05d0\u05d9\u05dd "
         +
         "\u05dc\u05e7\u05d5\u05d1\u05e6\u05d9 "
         +
         "jar. "
         +
         "\u05e9\u05dc "
         +
         "\u05dc\u05e7\u05d5\u05d7 "
         +
         "OLAP "
         +
         "9.2."},
        {EXC_INVALID_IOR,
         "\u05dc\u05d0 \u05e0\u05d9\u05ea\u05df \u05dc\u05d4\u05ea\u05d7\u05d1\u05e8 \u05dc\u05de\u05d5\u05e4\u05e2 OLAP \u05d1\u05de\u05e1\u05d3 \u05d4\u05e0\u05ea\u05d5\u05e0\u05d9\u05dd."},
        {EXC_USER_PASS_NOT_SET,
         "\u05dc\u05d0 \u05e0\u05d9\u05ea\u05df \u05dc\u05d4\u05ea\u05d7\u05d1\u05e8 \u05dc\u05de\u05e1\u05d3 \u05d4\u05e0\u05ea\u05d5\u05e0\u05d9\u05dd "
         +
         "\u05db\u05d9\u05d5\u05d5\u05df "
         +
         "\u05e9\u05e4\u05e8\u05d8\u05d9 "
         +
         "\u05d4\u05de\u05e9\u05ea\u05de\u05e9 "
         +
         "\u05d0\u05d9\u05e0\u05dd "
         +
         "\u05e9\u05dc\u05de\u05d9\u05dd."},
        {EXC_MISSING_CONNECT_INFO,
         "\u05e4\u05e8\u05d8\u05d9 \u05d4\u05d4\u05ea\u05d7\u05d1\u05e8\u05d5\u05ea "
         +
         "\u05dc\u05de\u05e1\u05d3 "
         +
         "\u05d4\u05e0\u05ea\u05d5\u05e0\u05d9\u05dd "
         +
         "\u05d0\u05d9\u05e0\u05dd "
         +
         "\u05de\u05dc\u05d0\u05d9\u05dd "
         +
         "\u05d0\u05d5 "
         +
         "\u05dc\u05d0 "
         +
         "\u05e1\u05d5\u05e4\u05e7\u05d5"},
        {EXC_INVALID_USER_PASS,
         "\u05dc\u05d0 \u05e0\u05d9\u05ea\u05df "
         +
         "\u05dc\u05d4\u05ea\u05d7\u05d1\u05e8 "
         +
         "\u05dc\u05de\u05e1\u05d3 "
         +
         "\u05d4\u05e0\u05ea\u05d5\u05e0\u05d9\u05dd "
         +
         "\u05db\u05d9\u05d5\u05d5\u05df "
         +
         "\u05e9\u05dc\u05d0 "
         +
         "\u05e0\u05d9\u05ea\u05df "
         +
         "\u05dc\u05d0\u05de\u05ea "
         +
         "\u05d0\u05ea "
         +
         "\u05d4\u05de\u05e9\u05ea\u05de\u05e9 "
         +
         "\u05e9\u05e1\u05d5\u05e4\u05e7 "
         +
         "\u05e2\u05dc "
         +
         "\u05d9\u05d3\u05d9 "
         +
         "\u05d4\u05d9\u05d9\u05e9\u05d5\u05dd."},
        {EXC_JDBC_CONNECTION_FAIL,
         "\u05d1\u05de\u05d4\u05dc\u05da "
         +
         "\u05d4\u05d4\u05ea\u05d7\u05d1\u05e8\u05d5\u05ea "
         +
         "\u05dc\u05de\u05d5\u05e4\u05e2 OLAP "
         +
         "\u05d0\u05d9\u05e8\u05e2\u05d4 "
         +
         "\u05e9\u05d2\u05d9\u05d0\u05d4 "
         +
         "\u05d1\u05d2\u05d9\u05e9\u05d4 "
         +
         "\u05dc\u05de\u05e1\u05d3 "
         +
         "\u05d4\u05e0\u05ea\u05d5\u05e0\u05d9\u05dd."},
        {EXC_JDBC_CONNECTION_NULL,
         "\u05d0\u05ea\u05d7\u05d5\u05dc "
         +
         "\u05d4\u05d4\u05ea\u05d7\u05d1\u05e8\u05d5\u05ea "
         +
         "\u05dc\u05de\u05e1\u05d3 "
         +
         "\u05d4\u05e0\u05ea\u05d5\u05e0\u05d9\u05dd "
         +
         "\u05e0\u05db\u05e9\u05dc."},
        {EXC_JDBC_STATEMENT_NULL,
         "\u05d1\u05e0\u05d9\u05d9\u05ea "
         +
         "\u05d4\u05d4\u05ea\u05d7\u05d1\u05e8\u05d5\u05ea "
         +
         "\u05dc\u05de\u05e1\u05d3 "
         +
         "\u05d4\u05e0\u05ea\u05d5\u05e0\u05d9\u05dd "
         +
         "\u05e0\u05db\u05e9\u05dc\u05d4."},
        {EXC_INCOMPAT_ORA_8X_DB,
         "\u05dc\u05d0 "
         +
         "\u05e0\u05d9\u05ea\u05df "
         +
         "\u05dc\u05d4\u05ea\u05d7\u05d1\u05e8 "
         +
         "\u05dc\u05d0\u05e4\u05e9\u05e8\u05d5\u05ea "
         +
         "OLAP "
         +
         "\u05d1\u05de\u05e1\u05d3 "
         +
         "\u05d4\u05e0\u05ea\u05d5\u05e0\u05d9\u05dd "
         +
         "\u05db\u05d9\u05d5\u05d5\u05df "
         +
         "\u05e9\u05d2\u05e8\u05e1\u05d4 "
         +
         "\u05d6\u05d5 "
         +
         "\u05e9\u05dc "
         +
         "\u05de\u05e1\u05d3 "
         +
         "\u05d4\u05e0\u05ea\u05d5\u05e0\u05d9\u05dd "
         +
         "({0}) "
         +
         "\u05d0\u05d9\u05e0\u05d4 "
         +
         "\u05ea\u05d5\u05de\u05db\u05ea "
         +
         "\u05d1\u05d0\u05e4\u05e9\u05e8\u05d5\u05ea "
         +
         "\u05d4-OLAP "
         +
         "\u05d4\u05e0\u05d3\u05e8\u05e9\u05ea."},
        {EXC_INCOMPAT_ORA_92_DB,
         "\u05dc\u05d0 "
         +
         "\u05e0\u05d9\u05ea\u05df "
         +
         "\u05dc\u05d4\u05ea\u05d7\u05d1\u05e8 "
         +
         "\u05dc\u05d0\u05e4\u05e9\u05e8\u05d5\u05ea "
         +
         "OLAP "
         +
         "\u05d1\u05de\u05e1\u05d3 "
         +
         "\u05d4\u05e0\u05ea\u05d5\u05e0\u05d9\u05dd "
         +
         "\u05db\u05d9\u05d5\u05d5\u05df "
         +
         "\u05e9\u05d2\u05e8\u05e1\u05d4 "
         +
         "\u05d6\u05d5 "
         +
         "\u05e9\u05dc "
         +
         "\u05de\u05e1\u05d3 "
         +
         "\u05d4\u05e0\u05ea\u05d5\u05e0\u05d9\u05dd "
         +
         "({0}) "
         +
         "\u05d0\u05d9\u05e0\u05d4 "
         +
         "\u05ea\u05d5\u05de\u05db\u05ea "
         +
         "\u05d1\u05d0\u05e4\u05e9\u05e8\u05d5\u05ea "
         +
         "\u05d4-OLAP "
         +
         "\u05d4\u05e0\u05d3\u05e8\u05e9\u05ea."},
        {EXC_INCOMPAT_DB_EDITION,
         "\u05dc\u05d0 "
         +
         "\u05e0\u05d9\u05ea\u05df "
         +
         "\u05dc\u05d4\u05ea\u05d7\u05d1\u05e8 "
         +
         "\u05dc\u05d0\u05e4\u05e9\u05e8\u05d5\u05ea "
         +
         "OLAP "
         +
         "\u05d1\u05de\u05e1\u05d3 "
         +
         "\u05d4\u05e0\u05ea\u05d5\u05e0\u05d9\u05dd "
         +
         "\u05db\u05d9\u05d5\u05d5\u05df \u05e9\u05d0\u05e4\u05e9\u05e8\u05d5\u05ea "
         +
         "\u05d6\u05d5 \u05d6\u05de\u05d9\u05e0\u05d4 "
         +
         "\u05e8\u05e7 "
         +
         "\u05d1\u05de\u05d4\u05d3\u05d5\u05e8\u05ea  "
         +
         "\u05d4-Enterprise \u05e9\u05dc "
         +
         "\u05de\u05e1\u05d3 "
         +
         "\u05d4\u05e0\u05ea\u05d5\u05e0\u05d9\u05dd."},
        {EXC_MISSING_INST_TABLE,
         "\u05de\u05d5\u05e4\u05e2 "
         +
         "\u05d4-OLAP "
         +
         "\u05d0\u05d9\u05e0\u05d5 "
         +
         "\u05d6\u05de\u05d9\u05df."},
        {EXC_IOR_RETRIEVE_FAILURE,
         "\u05dc\u05d0 "
         +
         "\u05e0\u05d9\u05ea\u05df "
         +
         "\u05dc\u05d4\u05ea\u05d7\u05d1\u05e8 "
         +
         "\u05dc\u05de\u05d5\u05e4\u05e2 "
         +
         "\u05d4-OLAP."},
        {EXC_IOR_STR_EMPTY,
         "\u05de\u05d5\u05e4\u05e2 "
         +
         "\u05d4-OLAP "
         +
         "\u05d0\u05d9\u05e0\u05d5 "
         +
         "\u05d6\u05de\u05d9\u05df."},
        {EXC_DUPLICATE_IOR,
         "\u05dc\u05d0 "
         +
         "\u05e0\u05d9\u05ea\u05df "
         +
         "\u05dc\u05d6\u05d4\u05d5\u05ea "
         +
         "\u05d0\u05ea "
         +
         "\u05de\u05d5\u05e4\u05e2 "
         +
         "\u05d4-OLAP."},
        {EXC_NULL_IOR,
         "\u05dc\u05d0 "
         +
         "\u05e0\u05d9\u05ea\u05df "
         +
         "\u05dc\u05d0\u05ea\u05e8 "
         +
         "\u05d0\u05ea "
         +
         "\u05de\u05d5\u05e4\u05e2 "
         +
         "\u05d4-OLAP "
         +
         "\u05e9\u05e6\u05d5\u05d9\u05df: "
         +
         "{0}"},
        {EXC_SPL_ERROR,
         "\u05d0\u05d9\u05e8\u05e2\u05d4 "
         +
         "\u05e9\u05d2\u05d9\u05d0\u05d4 "
         +
         "\u05d1\u05de\u05d4\u05dc\u05da "
         +
         "\u05d1\u05d9\u05e6\u05d5\u05e2 "
         +
         "\u05d4\u05e4\u05e7\u05d5\u05d3\u05d4 "
         +
         "OLAP DML."},
        {EXC_SPL_INVOKE_ERROR,
         "\u05dc\u05d0 "
         +
         "\u05e0\u05d9\u05ea\u05df "
         +
         "\u05dc\u05d1\u05e6\u05e2 "
         +
         "\u05d0\u05ea "
         +
         "\u05d4\u05e4\u05e7\u05d5\u05d3\u05d4 "
         +
         "OLAP DML."},
        {EXC_MISSING_OLAP_JAR,
         "\u05dc\u05d0 "
         +
         "\u05e0\u05d9\u05ea\u05df "
         +
         "\u05dc\u05d4\u05ea\u05d7\u05d1\u05e8 "
         +
         "\u05dc\u05de\u05e1\u05d3 "
         +
         "\u05d4\u05e0\u05ea\u05d5\u05e0\u05d9\u05dd "
         +
         "\u05db\u05d9\u05d5\u05d5\u05df "
         +
         "\u05e9\u05d7\u05e1\u05e8\u05d5\u05ea "
         +
         "\u05de\u05d7\u05dc\u05e7\u05d5\u05ea "
         +
         "\u05dc\u05e7\u05d5\u05d7 "
         +
         "\u05e9\u05dc "
         +
         "OLAP."},
        {EXC_PATCH_MISSING,
         "\u05d0\u05d9\u05df "
         +
         "\u05d0\u05e4\u05e9\u05e8\u05d5\u05ea "
         +
         "\u05dc\u05d4\u05ea\u05d7\u05d1\u05e8 "
         +
         "\u05dc\u05de\u05e1\u05d3 "
         +
         "\u05d4\u05e0\u05ea\u05d5\u05e0\u05d9\u05dd,"
         +
         " "
         +
         "\u05de\u05db\u05d9\u05d5\u05d5\u05df "
         +
         "\u05e9\u05ea\u05d9\u05e7\u05d5\u05df "
         +
         "(patch) "
         +
         "\u05e0\u05d3\u05e8\u05e9 "
         +
         "\u05dc\u05d0 "
         +
         "\u05d4\u05d5\u05d7\u05dc "
         +
         "\u05d1\u05e6\u05d5\u05e8\u05d4 "
         +
         "\u05e0\u05db\u05d5\u05e0\u05d4. "
         +
         "\u05ea\u05d9\u05e7\u05d5\u05e0\u05d9\u05dd "
         +
         "(patches) "
         +
         "\u05e0\u05d3\u05e8\u05e9\u05d9\u05dd "
         +
         "\u05de\u05ea\u05d5\u05d0\u05e8\u05d9\u05dd "
         +
         "\u05d1\u05de\u05d3\u05e8\u05d9\u05da "
         +
         "\u05d4\u05d4\u05ea\u05e7\u05e0\u05d4 "
         +
         "\u05e9\u05dc BI Beans."},
        {EXC_INCOMPATIBLE_JDBC_JAR,
         "\u05d0\u05d9\u05df "
         +
         "\u05d0\u05e4\u05e9\u05e8\u05d5\u05ea "
         +
         "\u05dc\u05d4\u05ea\u05d7\u05d1\u05e8 "
         +
         "\u05dc\u05de\u05e1\u05d3 "
         +
         "\u05d4\u05e0\u05ea\u05d5\u05e0\u05d9\u05dd "
         +
         "\u05de\u05e4\u05e0\u05d9 "
         +
         "\u05e9\u05d2\u05e8\u05e1\u05ea "
         +
         "\u05d4\u05d3\u05e8\u05d9\u05d9\u05d1\u05e8 "
         +
         "JDBC "
         +
         "\u05d0\u05d9\u05e0\u05d4 "
         +
         "\u05ea\u05d5\u05d0\u05de\u05ea "
         +
         "\u05d0\u05ea "
         +
         "\u05d2\u05e8\u05e1\u05ea "
         +
         "\u05de\u05e1\u05d3 "
         +
         "\u05d4\u05e0\u05ea\u05d5\u05e0\u05d9\u05dd "
         +
         "\u05e9\u05dc "
         +
         "\u05d4\u05d0\u05e4\u05e9\u05e8\u05d5\u05ea "
         +
         "OLAP."},
        {EXC_INCOMPATIBLE_DB,
         "\u05d0\u05d9\u05df "
         +
         "\u05d0\u05e4\u05e9\u05e8\u05d5\u05ea "
         +
         "\u05dc\u05d4\u05ea\u05d7\u05d1\u05e8 "
         +
         "\u05de\u05db\u05d9\u05d5\u05d5\u05df "
         +
         "\u05e9\u05d2\u05e8\u05e1\u05ea "
         +
         "\u05de\u05e1\u05d3 "
         +
         "\u05d4\u05e0\u05ea\u05d5\u05e0\u05d9\u05dd "
         +
         "\u05d0\u05d9\u05e0\u05d4 "
         +
         "\u05ea\u05d5\u05d0\u05de\u05ea "
         +
         "\u05dc\u05d2\u05e8\u05e1\u05d4 "
         +
         "\u05d6\u05d5 "
         +
         "\u05e9\u05dc BI Beans."}
    };

    /**
     * ListResourceBundle calls this when it first needs a key and builds its map from the returned
     * rows. It keeps that map for later lookups, so this method is not called on each getString.
     * Every row must have a non-null String key and a non-null value, otherwise building the map
     * fails with an exception on the first lookup.
     */
    protected Object[][] getContents() {
        // Returns the static array itself, not a copy, so every instance of this bundle reads the
        // same rows. A change made to those rows before a bundle first builds its map would show
        // in that bundle's text.
        return sMessages;
    }

}
