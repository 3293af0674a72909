/*
 * Defines the base service-message response: an int operation code and a name, both set by the
 * constructor and read through getters, plus the table of hex codes that callers pass as the
 * operation. isReference() tests whether the code falls strictly inside the reference block from
 * 0x10E0 to 0x10FF. SvcMsgResponseValues calls it during serialization to choose its stream
 * format. The navigation and exception subclasses fix the code themselves, while the values, event
 * and row-event subclasses take it from their caller.
 */
package oracle.jbo.common;

import oracle.svcmsg.Response;

/**
 * Response carrying an operation code and a name.
 **/
public class SvcMsgResponse implements Response
{
  /**
   * Fixed stream version: while it stays the same, instances written by one side deserialize on
   * the other, and changing it makes ObjectInputStream reject older streams with
   * InvalidClassException.
   */
  static final long serialVersionUID = 4889689643297071948L;
  
  /**
   * Every code is a compile-time int constant, so classes that use it inline the value when
   * compiled and must be recompiled after a value changes; the values also have to stay distinct,
   * because a receiver only sees the int returned by getOperation.
   */
  public final static int  RES_RANGE_REFRESHED                 = 0x1001;
  public final static int  RES_RANGE_SCROLLED                  = 0x1002;
  
  /**
   * SvcMsgResponseNavig passes this code from both of its constructors, so every navigation
   * response carries 0x1003.
   */
  public final static int  RES_NAVIGATED                       = 0x1003;

  public final static int  RES_ITERATOR_RESET                  = 0x1004;
  public final static int  RES_ITERATOR_CLOSED                 = 0x1005;
    
  /**
   * Codes are not consecutive across groups: 0x1006 through 0x1008 are absent here, so a code's
   * value cannot be derived from its neighbour by adding one.
   */
  public final static int  RES_FIRST                           = 0x1009;
  public final static int  RES_PREVIOUS                        = 0x100A;
  public final static int  RES_NEXT                            = 0x100B;
  public final static int  RES_LAST                            = 0x100C;
  public final static int  RES_SET_CURRENT_ROW_AT_RANGE_INDEX = 0x100D;
  public final static int  RES_SET_CURRENT_ROW                 = 0x100E;
  public final static int  RES_GET_CURRENT_ROW                 = 0x100F;
  public final static int  RES_GET_ROW_FROM_HANDLE             = 0x1010;
  public final static int  RES_NEXT_RANGE_SET                  = 0x1011; 
  public final static int  RES_PREVIOUS_RANGE_SET              = 0x1012;      
  public final static int  RES_RESET                           = 0x1013;
  public final static int  RES_REFRESH_CACHE                   = 0x1014;  
  
  public final static int  RES_ROW_COUNT_IN_RANGE              = 0x1016;      
  public final static int  RES_GET_RANGE_START                 = 0x1017;      
  public final static int  RES_HAS_MORE_ROWS                   = 0x1018;
  public final static int  RES_IS_RANGE_AT                     = 0x1019;
  public final static int  RES_SCROLL                          = 0x101A;
  
  public final static int  RES_ROW_COUNT                       = 0x101B;  
  public final static int  RES_FETCHED_ROW_COUNT               = 0x101C;   
  
  public final static int  RES_GET_ITER_MODE                   = 0x101E;
  
  public final static int  RES_GET_ROW_BY_KEY                  = 0x1021;
  public final static int  RES_FIND_BY_KEY                     = 0x1022;
  public final static int  RES_FIND_BY_ENTITY                  = 0x1023;
  public final static int  RES_IS_ATTR_UPDATEABLE              = 0x1024;
  
  public final static int  RES_CREATE_ROW                      = 0x1025;
  public final static int  RES_CREATE_AND_INIT_ROW             = 0x1026;
  
  public final static int  RES_READ_LOB                        = 0x1029;
  public final static int  RES_WRITE_ROW_XML                   = 0x102C;
  public final static int  RES_WRITE_ROW_XML_WITH_MAP          = 0x102D;
  
  public final static int  RES_IS_EXECUTED                     = 0x1036;  
  public final static int  RES_GET_ESTIMATED_ROW_COUNT         = 0x1037;
  public final static int  RES_IS_FETCH_COMPLETE               = 0x1038;    
  
  public final static int  RES_GET_WHERE_CLAUSE_PARAMS         = 0x103B;    
  
  public final static int  RES_WRITE_ROWSET_XML                = 0x1041;
  public final static int  RES_WRITE_ROWSET_XML_WITH_MAP       = 0x1042;    
  public final static int  RES_GET_ACCESS_MODE                 = 0x1043;
  public final static int  RES_SET_ACCESS_MODE                 = 0x1044;  

  public final static int  RES_MAX_FETCH_SIZE_EXCEEDED         = 0x1050;  
  public final static int  RES_GET_QUERY                       = 0x1055;
  public final static int  RES_GET_WHERE_CLAUSE                = 0x1056;  
  public final static int  RES_GET_ORDER_BY_CLAUSE             = 0x1059;
  public final static int  RES_GET_ATTRIBUTE_DEF_INFO          = 0x105B;
  public final static int  RES_ADD_DYNAMIC_ATTR                = 0x105C;
  public final static int  RES_GET_ATTR_INDICES_FOR_ENTITY_ATTR= 0x105D;   
  public final static int  RES_GET_MAX_FETCH_SIZE              = 0x1060; 
  public final static int  RES_GET_QUERY_OPTIMIZER_HINT        = 0x1062;
  public final static int  RES_FIND_VIEW_LINK_ACCESSOR         = 0x1064;
  
  /**
   * 0x1065 lies below the reference block, so isReference() is false for this code, while its
   * partner RES_BEGIN_DETAIL_ROWSETS (0x10EB) lies inside it.
   */
  public final static int  RES_END_DETAIL_ROWSETS              = 0x1065;
  public final static int  RES_DETAIL_ROWSET                   = 0x1066;
  
  public final static int  RES_APP_MOD_NAMES                   = 0x1070;
  public final static int  RES_VIEW_OBJECT_NAMES               = 0x1071;
  public final static int  RES_VIEW_LINK_NAMES                 = 0x1072;
  public final static int  RES_PACKAGE_NAMES                   = 0x1073;
  
  public final static int  RES_APP_MOD_DEF_NAMES               = 0x1074;
  public final static int  RES_ALL_APP_MOD_DEF_NAMES           = 0x1075;
  public final static int  RES_ENTITY_DEF_NAMES                = 0x1076;
  public final static int  RES_ALL_ENTITY_DEF_NAMES            = 0x1077;
  public final static int  RES_VIEW_DEF_NAMES                  = 0x1078;
  public final static int  RES_ALL_VIEW_DEF_NAMES              = 0x1079;
  public final static int  RES_ENTITY_ASSOC_DEF_NAMES          = 0x107A;
  public final static int  RES_ALL_ENTITY_ASSOC_DEF_NAMES      = 0x107B;
  public final static int  RES_VIEW_LINK_DEF_NAMES             = 0x107C;
  public final static int  RES_ALL_VIEW_LINK_DEF_NAMES         = 0x107D;

  public final static int  RES_FIND_VIEW_OBJECT_USING_ENTITY   = 0x108B;
    
  public final static int  RES_METHOD_CALL_RETURN              = 0x108C;  
  public final static int  RES_TRANSFORM_EXCEPTION_PARAMS      = 0x108E;
  public final static int  RES_SYNC_WORKING_SET                = 0x108F;   

  public final static int  RES_GET_VERSION                     = 0x1090;
  public final static int  RES_GET_LOCALE                      = 0x1091;
  public final static int  RES_GET_STYLES                      = 0x1093;  
  public final static int  RES_GET_PROPERTIES                  = 0x1095;
  public final static int  RES_REFRESH_PROPERTY                = 0x1096;
  public final static int  RES_GET_VO_PROPERTIES               = 0x1098;  
  public final static int  RES_REFRESH_VO_PROPERTY             = 0x109A;   
  public final static int  RES_GET_VO_ATTR_PROPERTIES          = 0x109B;
  public final static int  RES_FETCH_ATTR_PROPS                = 0x109C;
  
  public final static int  RES_GET_DOMAIN_VALUE                = 0x109D;
  public final static int  RES_INVOKE_DOMAIN_METHOD            = 0x109E; 
  public final static int  RES_MARSHALLED_DOMAIN_VALUE         = 0x109F;
  public final static int  RES_SERIALIZED_DOMAIN_VALUE         = 0x10A0;
  
  public final static int  RES_RESERVE_PASSIVATION_ID          = 0x10A1;
  public final static int  RES_PASSIVATE_STATE_WITH_ID         = 0x10A2;
  public final static int  RES_PASSIVATE_STATE                 = 0x10A3;
  public final static int  RES_ACTIVATE_STATE_WITH_INFO        = 0x10A4;
  public final static int  RES_PASSIVATE_STATE_2               = 0x10A5;
  public final static int  RES_PASSIVATE_STATE_WITH_ID_2       = 0x10A6;
  public final static int  RES_ACTIVATE_STATE_2                = 0x10A7;
  public final static int  RES_GET_MOST_RECENT_STACK_ID        = 0x10A8;
    
  public final static int  RES_RESERVE_SNAPSHOT_ID             = 0x10A9;  
  public final static int  RES_PASSIVATE_STATE_FOR_UNDO        = 0x10AB;
  public final static int  RES_ACTIVATE_STATE_FOR_UNDO         = 0x10AC;
  public final static int  RES_IS_VALID_ID_FOR_UNDO            = 0x10AD;
  
  public final static int  RES_SNAP_ID                         = 0x10B0;

  public final static int  RES_IS_TRANS_DIRTY                  = 0x10B5;  
  public final static int  RES_EXECUTE_COMMAND                 = 0x10B6;
  public final static int  RES_DUMP_QUERY_RESULT               = 0x10B7;
  
  public final static int  RES_IS_CONNECTED                    = 0x10C3;
  public final static int  RES_GET_CONNECTION_MD               = 0x10C4;

  public final static int  RES_GET_LOCKING_MODE                = 0x10C5;

  public final static int  RES_IS_BUNDLED_EXC_MODE             = 0x10C7;

  public final static int  RES_IS_CLEAR_CACHE_ON_COMMIT        = 0x10C9;  
  public final static int  RES_IS_CLEAR_CACHE_ON_ROLLBACK      = 0x10CB; 

  public final static int  RES_TRANS_POST_GET_ATTR             = 0x10D1;

  /**
   * 0x10D8 to 0x10DA sit just below the reference block, so values responses with these codes use
   * default field serialization.
   */
  public final static int  RES_TRANS_COMMITTED                 = 0x10D8; 
  public final static int  RES_TRANS_ROLLED_BACK               = 0x10D9; 
  public final static int  RES_VIEW_CACHE_CLEARED              = 0x10DA; 

  // range of reference object responses, see isReference()
  public final static int  RES_REF_OBJECT_BEGIN                = 0x10E0;
  public final static int  RES_REF_OBJECT                      = 0x10E0;
  public final static int  RES_REF_OBJ_ARRAY                   = 0x10E1;
  /**
   * 0x10E2 falls inside the block, so isReference() is true and a values response with this code
   * writes its arrays through the nested-stream path even when all four are null.
   */
  public final static int  RES_NULL                            = 0x10E2;
  public final static int  RES_ROW_SET_ITERATOR                = 0x10E3;
  public final static int  RES_ROW_SET                         = 0x10E4;
  public final static int  RES_VIEW_OBJECT                     = 0x10E5;
  public final static int  RES_VIEW_LINK                       = 0x10E6;
  public final static int  RES_COMPONENT_OBJECT                = 0x10E7;
  public final static int  RES_APPLICATION_MODULE              = 0x10E8;
  public final static int  RES_ROW                             = 0x10E9;
  public final static int  RES_LOB_DOMAIN                      = 0x10EA;
  
  /**
   * Inside the reference block: a SvcMsgResponseValues built with 0x10EB serializes its arrays
   * through the nested byte array, unlike one built with RES_END_DETAIL_ROWSETS.
   */
  public final static int  RES_BEGIN_DETAIL_ROWSETS            = 0x10EB;
  
  /**
   * 0x10F0 is also inside the block; the codes from 0x10EC to 0x10EF are not used in this table.
   */
  public final static int  RES_WORKING_SET_RSI               = 0x10F0;
  
  /**
   * 0x10F1 is inside the block, so isReference() is true for every SvcMsgResponseException; that
   * class extends this one directly and writes its own format, so the nested-array path of
   * SvcMsgResponseValues never applies to it.
   */
  public final static int  RES_EXCEPTION                       = 0x10F1;
  /**
   * A SvcMsgResponseEvent built with 0x10F2 falls in the block and takes the nested-array path for
   * its inherited arrays.
   */
  public final static int  RES_EVENT                           = 0x10F2;

  /**
   * Upper bound, excluded by isReference(): a new reference code has to lie below 0x10FF, and in
   * this table 0x10F3 through 0x10FE are still free.
   */
  public final static int  RES_REF_OBJECT_END            = 0x10FF;
    
  /**
   * Set only by the constructor and restored by default serialization before any subclass
   * readObject runs, which is what lets SvcMsgResponseValues call isReference() while reading.
   */
  private int mOperation;  
  /**
   * Stored as given; nothing here rejects a null or empty name.
   */
  private String mName;  
  
  /**
   * Accepts any int, including values missing from the table above; an unlisted value still counts
   * as a reference if it falls inside the block.
   */
  public SvcMsgResponse(int operation, String name)
  {
    super();
    mOperation = operation;
    mName = name;
  }

  public int getOperation()
  {
    return mOperation;
  }  

  public String getName()
  {
    return mName;
  }  
    
  // both bounds of the reference range are excluded
  public boolean isReference()
  {  
    // Examples: RES_VIEW_OBJECT (0x10E5) and RES_EXCEPTION (0x10F1) give true, while
    // RES_VIEW_CACHE_CLEARED (0x10DA) and RES_REF_OBJECT_END (0x10FF) give false.
    return (mOperation > RES_REF_OBJECT_BEGIN) && (mOperation < RES_REF_OBJECT_END);
  }
}
