/*
 * Describes one service request as an operation code, a source identifier and a name, all fixed at
 * construction and read back through accessors. The many int constants give the codes that can
 * serve as the operation, grouped by what they act on, plus one block naming kinds of target
 * object and one naming a notification. The two constructors differ only in whether the source
 * identifier is kept as a boxed Integer or as the given String. Nothing here checks that the
 * operation passed in is one of these constants.
 */
package oracle.jbo.common;

import oracle.svcmsg.Request;

/**
 * Holds only what identifies a request; the parameters subclass adds typed argument arrays on top
 * of these three fields.
 */
public class SvcMsgRequest implements Request {
    /**
     * Pinned so that serialization, where it applies to this class, does not use a version
     * computed from the class shape, which would shift whenever a constant or member is added.
     */
    static final long serialVersionUID = 2642758844354578413L;

    /* Constants for RowSet or RowSetIterator operations */
    public static final int REQ_REMOVE_ROW = 1;
    /**
     * Codes 1 to 28 run without gaps; every constant in the class has a distinct value, so a new
     * code must take a number not used in any group.
     */
    public static final int REQ_VALIDATE_ROW = 2;
    public static final int REQ_LOCK_ROW = 3;
    public static final int REQ_REFRESH_ROW = 4;
    public static final int REQ_SET_NEW_ROW_STATE = 5;
    public static final int REQ_REMOVE_ROW_FROM_COLLECTION = 6;
    public static final int REQ_REMOVE_ROW_AND_RETAIN = 7;
    public static final int REQ_POST_ROWS = 8;
    public static final int REQ_FIRST = 9;
    public static final int REQ_PREVIOUS = 10;
    public static final int REQ_NEXT = 11;
    public static final int REQ_LAST = 12;
    public static final int REQ_SET_CURRENT_ROW_AT_RANGE_INDEX = 13;
    public static final int REQ_SET_CURRENT_ROW = 14;
    public static final int REQ_GET_CURRENT_ROW = 15;
    public static final int REQ_GET_ROW_FROM_HANDLE = 16;
    public static final int REQ_NEXT_RANGE_SET = 17;
    public static final int REQ_PREVIOUS_RANGE_SET = 18;
    public static final int REQ_RESET = 19;
    public static final int REQ_REFRESH_CACHE = 20;
    public static final int REQ_INTERNAL_SET_RANGE_START = 21;
    public static final int REQ_ROW_COUNT_IN_RANGE = 22;
    public static final int REQ_SET_RANGE_SIZE = 23;
    public static final int REQ_HAS_MORE_ROWS = 24;
    public static final int REQ_IS_RANGE_AT = 25;
    public static final int REQ_SCROLL = 26;
    public static final int REQ_ROW_COUNT = 27;
    public static final int REQ_FETCHED_ROW_COUNT = 28;

    /**
     * Numbering resumes at 30, leaving 29 unassigned.
     */
    public static final int REQ_GET_ITER_MODE = 30;
    public static final int REQ_SET_ITER_MODE = 31;
    public static final int REQ_SET_ROW_VALIDATION = 32;
    public static final int REQ_GET_ROW_BY_KEY = 33;
    public static final int REQ_FIND_BY_KEY = 34;
    public static final int REQ_FIND_BY_ENTITY = 35;
    public static final int REQ_IS_ATTR_UPDATEABLE = 36;
    public static final int REQ_CREATE_ROW = 37;
    public static final int REQ_CREATE_AND_INIT_ROW = 38;
    public static final int REQ_CREATE_DETAIL_RS = 39;
    public static final int REQ_GET_DETAIL_ROW_SETS = 40;
    public static final int REQ_READ_LOB = 41;
    public static final int REQ_WRITE_LOB = 42;
    public static final int REQ_READ_ROW_XML = 43;
    public static final int REQ_WRITE_ROW_XML = 44;
    public static final int REQ_WRITE_ROW_XML_WITH_MAP = 45;

    /**
     * Values 46 and 47 are skipped before this run.
     */
    public static final int REQ_GET_DEFAULT_RSI = 48;
    public static final int REQ_CREATE_RSI = 49;
    public static final int REQ_GET_RSIS = 50;
    public static final int REQ_FIND_RSI = 51;
    public static final int REQ_GET_MASTER_RSIS = 52;
    public static final int REQ_EXECUTE_QUERY = 53;
    public static final int REQ_IS_EXECUTED = 54;
    public static final int REQ_GET_ESTIMATED_ROW_COUNT = 55;
    public static final int REQ_IS_FETCH_COMPLETE = 56;
    public static final int REQ_SET_FORWARD_ONLY = 57;
    public static final int REQ_SET_ASSOC_CONSISTENT = 58;
    public static final int REQ_GET_WHERE_CLAUSE_PARAMS = 59;
    public static final int REQ_SET_WHERE_CLAUSE_PARAM = 60;
    public static final int REQ_SET_WHERE_CLAUSE_PARAMS = 61;
    public static final int REQ_SET_MASTER_RSI = 62;
    public static final int REQ_REMOVE_MASTER_RSI = 63;
    public static final int REQ_READ_ROWSET_XML = 64;
    public static final int REQ_WRITE_ROWSET_XML = 65;
    public static final int REQ_WRITE_ROWSET_XML_WITH_MAP = 66;
    public static final int REQ_GET_ACCESS_MODE = 67;
    public static final int REQ_SET_ACCESS_MODE = 68;

    /* Constants for ViewObject/ViewAccessor or RowSet operations */
    public static final int REQ_GET_DEFAULT_RS = 80;
    /**
     * This block, together with the one that follows it, runs from 80 to 100 without a gap.
     */
    public static final int REQ_CREATE_ROW_SET = 81;
    public static final int REQ_GET_ROW_SETS = 82;
    public static final int REQ_FIND_ROW_SET = 83;
    public static final int REQ_GET_VIEW_LINKS = 84;
    public static final int REQ_GET_QUERY = 85;
    public static final int REQ_GET_WHERE_CLAUSE = 86;
    public static final int REQ_SET_WHERE_CLAUSE = 87;
    public static final int REQ_APPLY_VIEW_CRITERIA = 88;
    public static final int REQ_GET_ORDER_BY_CLAUSE = 89;
    public static final int REQ_SET_ORDER_BY_CLAUSE = 90;

    /**
     * Continues straight on from 90, so this group shares one unbroken range with the row-set
     * codes above.
     */
    public static final int REQ_GET_ATTRIBUTE_DEF_INFO = 91;
    public static final int REQ_ADD_DYNAMIC_ATTR = 92;
    public static final int REQ_GET_ATTR_INDICES_FOR_ENTITY_ATTR = 93;
    public static final int REQ_CLEAR_VO_CACHE = 94;
    public static final int REQ_FIND_AND_READ_ROW_XML = 95;
    public static final int REQ_GET_MAX_FETCH_SIZE = 96;
    public static final int REQ_SET_MAX_FETCH_SIZE = 97;
    public static final int REQ_GET_QUERY_OPTIMIZER_HINT = 98;
    public static final int REQ_SET_QUERY_OPTIMIZER_HINT = 99;
     public static final int REQ_FIND_VIEW_LINK_ACCESSOR = 100;

    /* Constants for ApplicationModule or ApplicationDefinition operations */
    public static final int REQ_APP_MOD_NAMES = 112;

    /**
     * Application-module codes begin at 112, leaving 101 to 111 free.
     */
    public static final int REQ_VIEW_OBJECT_NAMES = 113;
    public static final int REQ_VIEW_LINK_NAMES = 114;
    public static final int REQ_PACKAGE_NAMES = 115;
    public static final int REQ_APP_MOD_DEF_NAMES = 116;
    public static final int REQ_ALL_APP_MOD_DEF_NAMES = 117;
    public static final int REQ_ENTITY_DEF_NAMES = 118;
    public static final int REQ_ALL_ENTITY_DEF_NAMES = 119;
    public static final int REQ_VIEW_DEF_NAMES = 120;
    public static final int REQ_ALL_VIEW_DEF_NAMES = 121;
    public static final int REQ_ENTITY_ASSOC_DEF_NAMES = 122;
    public static final int REQ_ALL_ENTITY_ASSOC_DEF_NAMES = 123;
    public static final int REQ_VIEW_LINK_DEF_NAMES = 124;
    public static final int REQ_ALL_VIEW_LINK_DEF_NAMES = 125;
    public static final int REQ_LOAD_PACKAGE = 126;

    /**
     * Value 127 is skipped here.
     */
    public static final int REQ_CREATE_VIEW_OBJECT = 128;
    public static final int REQ_CREATE_VO_FROM_QUERY_CLAUSES = 129;
    public static final int REQ_CREATE_VO_FROM_QUERY_STMT = 130;
    public static final int REQ_CREATE_VIEW_LINK = 131;
    public static final int REQ_CREATE_VL_FROM_ENT_ASSOC = 132;
    public static final int REQ_CREATE_VL_BTWN_VOS = 133;
    public static final int REQ_CREATE_COMPONENT_OBJECT = 134;
    public static final int REQ_FIND_VIEW_OBJECT = 135;
    public static final int REQ_FIND_VIEW_LINK = 136;
    public static final int REQ_FIND_COMPONENT_OBJECT = 137;
    public static final int REQ_FIND_RSI_FOR_ENTITY = 138;
    public static final int REQ_FIND_VIEW_OBJECT_USING_ENTITY = 139;
    public static final int REQ_REMOVE_COMPONENT = 140;
    public static final int REQ_CLEAR_VO_CACHES = 141;

    /**
     * These continue the application-module sequence directly after 141.
     */
    public static final int REQ_TRANSFORM_EXCEPTION_PARAMS = 142;
    public static final int REQ_SYNC_WORKING_SET = 143;
    public static final int REQ_GET_VERSION = 144;

    /* Constants used for Localization */
    public static final int REQ_GET_LOCALE = 145;
    public static final int REQ_SET_LOCALE = 146;

    /* Constants used for UI Hints */
    public static final int REQ_GET_STYLES = 147;
    /**
     * UI-hint codes run from 147 to 158 in one block; 159 is left unassigned before passivation
     * starts at 160.
     */
    public static final int REQ_SET_STYLES = 148;
    public static final int REQ_GET_PROPERTIES = 149;
    public static final int REQ_REFRESH_PROPERTY = 150;
    public static final int REQ_SET_PROPERTY = 151;
    public static final int REQ_GET_VO_PROPERTIES = 152;
    public static final int REQ_SET_VO_PROPERTY = 153;
    public static final int REQ_REFRESH_VO_PROPERTY = 154;
    public static final int REQ_GET_VO_ATTR_PROPERTIES = 155;
    public static final int REQ_FETCH_ATTR_PROPERTIES = 156;
    public static final int REQ_GET_DOMAIN_VALUE = 157;
    public static final int REQ_INVOKE_DOMAIN_METHOD = 158;

    /* Passivation service constants */
    public static final int REQ_SET_STORE_FOR_PASSIVE_STATE = 160;
    public static final int REQ_RESERVE_PASSIVATION_ID = 161;
    public static final int REQ_PASSIVATE_STATE_WITH_ID = 162;
    public static final int REQ_PASSIVATE_STATE = 163;
    public static final int REQ_ACTIVATE_STATE_WITH_INFO = 164;
    public static final int REQ_PREPARE_SESSION = 165;
    public static final int REQ_REMOVE_STATE = 166;
    public static final int REQ_RESET_STATE = 167;
    public static final int REQ_PASSIVATE_STATE_2 = 168;
    public static final int REQ_PASSIVATE_STATE_WITH_ID_2 = 169;
    public static final int REQ_ACTIVATE_STATE_2 = 170;
    public static final int REQ_GET_MOST_RECENT_STACK_ID = 171;
    public static final int REQ_RESERVE_SNAPSHOT_ID = 172;
    /**
     * Values 173 and 174 are unassigned; the remaining passivation codes sit further up at 211 to
     * 213.
     */
    public static final int REQ_RESET_STATE_WITH_FLAGS = 175;

    /**
     * These three undo codes are grouped with passivation but numerically follow the
     * transaction-post codes 208 to 210, outside the 160 to 175 range.
     */
    public static final int REQ_PASSIVATE_STATE_FOR_UNDO = 211;
    public static final int REQ_ACTIVATE_STATE_FOR_UNDO = 212;
    public static final int REQ_IS_VALID_ID_FOR_UNDO = 213;
        
    /* Transaction service constants */
    public static final int REQ_ROLLBACK = 176;
    /**
     * Transaction codes start at 176, right after the last passivation code, and run into the
     * connection codes at 184 without a gap.
     */
    public static final int REQ_COMMIT = 177;
    public static final int REQ_COMMIT_AND_SAVE_CHANGE_SET = 178;
    public static final int REQ_POST_CHANGES = 179;
    public static final int REQ_VALIDATE = 180;
    public static final int REQ_IS_TRANS_DIRTY = 181;
    public static final int REQ_EXECUTE_COMMAND = 182;
    public static final int REQ_DUMP_QUERY_RESULT = 183;

    /* Constants to manage connection and disconnection */
    public static final int REQ_RECONNECT_WO_FORCE = 184;
    public static final int REQ_RECONNECT = 185;
    public static final int REQ_CONNECT_USING_URL = 186;
    public static final int REQ_CONNECT_USING_INFO = 187;
    public static final int REQ_CONNECT_USING_USER_PWD = 188;
    public static final int REQ_CONNECT_TO_DS = 189;
    public static final int REQ_CONNECT_TO_DS_USING_USER_PWD = 190;
    public static final int REQ_CONNECT_TO_DS_USING_ENV_USER_PWD = 191;
    public static final int REQ_CONNECT_TO_DS_USING_ENV = 192;
    public static final int REQ_DISCONNECT = 193;
    public static final int REQ_DISCONNECT_WITH_RETAIN_STATE = 194;
     public static final int REQ_IS_CONNECTED = 195;
    public static final int REQ_GET_CONNECTION_MD = 196;

     /**
      * Codes 197 to 204 come in read/set pairs: each reader has the odd value and its setter the
      * next even one, for example 199 and 200.
      */
     public static final int REQ_GET_LOCKING_MODE = 197;
    public static final int REQ_SET_LOCKING_MODE = 198;
    public static final int REQ_IS_BUNDLED_EXC_MODE = 199;
    public static final int REQ_SET_BUNDLED_EXC_MODE = 200;
    public static final int REQ_IS_CLEAR_CACHE_ON_COMMIT = 201;
    public static final int REQ_SET_CLEAR_CACHE_ON_COMMIT = 202;
    public static final int REQ_IS_CLEAR_CACHE_ON_ROLLBACK = 203;
    public static final int REQ_SET_CLEAR_CACHE_ON_ROLLBACK =  204;

    public static final int REQ_APPLY_CHANGE_SET = 205;
    public static final int REQ_REMOVE_CHANGE_SET = 206;
    public static final int REQ_CLEAR_ENTITY_CACHE = 207;

    /**
     * These end the transaction range at 210; 211 upward belongs to the undo codes declared
     * earlier.
     */
    public static final int REQ_TRANS_POST_ROW_OP = 208;
    public static final int REQ_TRANS_POST_GET_ATTR = 209;
    public static final int REQ_TRANS_POST_SET_ATTR = 210;

    /* Types of target objects */
    public static final int REQ_NULL = 226;
    /**
     * Target-type codes 226 to 234 share the same int space as the operation codes without
     * overlapping any of them, so a single int can be checked against both sets.
     */
    public static final int REQ_ROW_SET_ITERATOR = 227;
    public static final int REQ_ROW_SET = 228;
    public static final int REQ_VIEW_OBJECT = 229;
    public static final int REQ_VIEW_LINK = 230;
    public static final int REQ_COMPONENT_OBJECT = 231;
    public static final int REQ_APPLICATION_MODULE = 232;
    public static final int REQ_ROW = 233;
    public static final int REQ_LOB_DOMAIN = 234;

    /* Notification constants */
    public static final int REQ_OBJECT_REMOVED = 239;

    /* Application Module operations */
    public static final int REQ_CREATE_APPLICATION_MODULE = 256;
    /**
     * Application-module operations start at 256, above every other code in the class.
     */
    public static final int REQ_FIND_APPLICATION_MODULE = 257;
     public static final int REQ_GET_AM_INFO = 258;

    /* Instance variables */
    private Object mSourceId;
    /**
     * Operation code exactly as passed to a constructor.
     */
    private int mOper;
    /**
     * Kept as given, null included; no setter exists, so it never changes after construction.
     */
    private String mName;

    /* Constructors */
    public SvcMsgRequest(int oper, int id, String name) {
        // The int identifier is boxed here, so id 7 makes getSourceId return Integer 7 rather than
        // a String.
        mOper = oper;
        mSourceId = new Integer(id);
        mName = name;
    }

    public SvcMsgRequest(int oper, String id, String name) {
        mOper = oper;
        // The String is stored as is, so a null id leaves getSourceId returning null.
        mSourceId = id;
        mName = name;
    }

    /* Accessors */
    public int getOperation() {
        // Returns the code unchanged; with no setter it stays as constructed.
        return mOper;
    }

    public String getName() {
        return mName;
    }

    public Object getSourceId() {
        // Callers receive Object and must test for Integer or String depending on which
        // constructor built the request.
        return mSourceId;
    }
}
