/*
 * Shared keys for the BC4J console pages: page paths, help-id query fragments, table titles,
 * view-object column keys and connection status codes. As interface fields, every value is
 * implicitly public, static and final. Classes such as ConsoleConfig pick the names up by
 * implementing the interface instead of qualifying them. These are compile-time constants, so
 * their values are copied into each class that reads them, and a change needs those classes
 * recompiled.
 */
package oracle.jbo.server.emd;

public interface Constants {

// communicate between BC4JServerRssources and BC4JServerControl
  final static String DESTINATION_KEY = "destination";
  /**
   * The five status codes are distinct bytes from 1 to 5, so a plain equality test tells them
   * apart, and none of them is 0.
   */
  final static byte  CONNECT_SUCCESS = 0x01;
  final static byte  CONNECT_PORT = 0x02;
  final static byte  CONNECT_PASSWORD = 0x03;
  final static byte  CONNECT_APPLICATION = 0x04;
  final static byte  CONNECT_FAILED = 0x05;

  // ViewObject Name
  final static String poolName       = "PoolName";
  /**
   * Key strings for the selected pool, module and instance; note that poolName holds "PoolName"
   * with a capital P.
   */
  final static String AMName       = "AMName";
  final static String Instance = "Instance";

  // ViewObject name
  final static String ViewName = "ViewName";

  // IAS appserver type
  final static String appServer = "Application Server";
  
  // Target type
  final static String oracle_ias = "oracle_ias";
  /**
   * oracle_ias follows the same lowercase pattern as the oracle_bc4j type string used by ConfigOEM
   * and ConsoleConfig.
   */
  final static String oc4jName = "OC4J"; // Target OC4J

  // BC4J Home page
  final static String BC4JSERVER_PAGE = "ias/oracle_bc4j/bc4j";
  
  // BC4J Home page for Main page
  final static String APPMOD_PAGE = "ias/oracle_bc4j/appmod";
  /**
   * Every page path here begins with ias/oracle_bc4j, the prefix ConsoleConfig registers its page
   * handler for, so a new page must keep that prefix to fall under that registration.
   */
  final static String SESSION_PAGE = "ias/oracle_bc4j/session";
  final static String VIEWOBJECT_PAGE = "ias/oracle_bc4j/viewobject";
  final static String VO_ATTR_PAGE = "ias/oracle_bc4j/viewattribute";
  final static String BC4J_RT_PAGE = "ias/oracle_bc4j/runtime";
  final static String JAVA_RT_PAGE = "ias/oracle_bc4j/javart";

  // BC4J Home page for OC4J runtime
  final static String PASSWORD_ADMIN_PAGE = "ias/oracle_bc4j/oc4jadminpassword";         
  /**
   * Same path as BC4JSERVER_PAGE, so both names refer to one page.
   */
  final static String BC4JOC4J_PAGE = "ias/oracle_bc4j/bc4j";   
  final static String APPMODPOOL_PAGE = "ias/oracle_bc4j/poolinfo";                      
  final static String SESSIONPOOL_PAGE = "ias/oracle_bc4j/poolsession";                  
  final static String POOL_STATISTICS_PAGE = "ias/oracle_bc4j/poolstatistics";           
  final static String POOL_ADMIN_PAGE = "ias/oracle_bc4j/pooladmin";                      
  final static String POOL_CONFIRM_PAGE = "ias/oracle_bc4j/poolconfirm";                  
  final static String AM_VO_PAGE = "ias/oracle_bc4j/amviewobject";            
  final static String AM_VO_ATTR_PAGE = "ias/oracle_bc4j/amviewattribute";              
  final static String BC4J_DEF_RT_PAGE = "ias/oracle_bc4j/bc4jdefruntime";               
  final static String PROPERTY_ADMIN_PAGE = "ias/oracle_bc4j/paraadmin"; 
  final static String LOG_ADMIN_PAGE = "ias/oracle_bc4j/logadmin"; 

  // BC4J online help for OC4J runtime
  final static String BC4JOC4J_PAGE_HELP = "&helpid=bc4j_on_oc4j_instance_html";         
  /**
   * Each help value is a ready-made query fragment starting with &helpid=, for appending to a URL
   * that already has a query string; the ids in this group end in _html.
   */
  final static String APPMODPOOL_PAGE_HELP = "&helpid=bc4j_poolinformation_html";        
  final static String SESSIONPOOL_PAGE_HELP = "&helpid=bc4j_session_html";              
  final static String POOL_STATISTICS_PAGE_HELP = "&helpid=bc4j_appmodstatspage_html";   
  final static String POOL_ADMIN_PAGE_HELP = "&helpid=bc4j_poolingconfig_html";         
  final static String BC4J_DEF_RT_PAGE_HELP = "&helpid=bc4j_default_params_html";        
  final static String LOG_ADMIN_PAGE_HELP = "&helpid=bc4j_log_admin_html";         
  final static String PASSWORD_ADMIN_PAGE_HELP = "&helpid=bc4j_pass_admin_html";         

  /**
   * View-object pages and each property-default category get their own help id.
   */
  final static String AM_VO_PAGE_HELP = "&helpid=bc4j_volist_html";                     
  final static String AM_VO_ATTR_PAGE_HELP = "&helpid=bc4j_voattrs_html";               
  final static String PROPERTY_ADMIN_AMPOOL_HELP = "&helpid=bc4j_ampooldefaults_html";   
  final static String PROPERTY_ADMIN_SECURITY_HELP = "&helpid=bc4j_securitydefaults_html"; 
  final static String PROPERTY_ADMIN_INTERMEDIA_HELP = "&helpid=bc4j_intermediadefaults_html";  
  final static String PROPERTY_ADMIN_DIAG_HELP = "&helpid=bc4j_diagnosticdefaults_html";   
  final static String PROPERTY_ADMIN_DATABASE_HELP = "&helpid=bc4j_databasedefaults_html";  
  final static String PROPERTY_ADMIN_CORE_HELP = "&helpid=bc4j_coredefaults_html";          
  final static String PROPERTY_ADMIN_EJB_HELP = "&helpid=bc4j_ejbdefaults_html";        
  final static String PROPERTY_ADMIN_INTERNAL_HELP = "&helpid=bc4j_internal_html";        
  final static String PROPERTY_ADMIN_DEPRACATED_HELP = "&helpid=bc4j_deprecated_html";        

  // BC4J Home page for error
  final static String ERROR_PAGE = "error";

  // BC4J online help for All table data
  final static String BC4JSERVER_PAGE_HELP = "&helpid=bc4j_mainpage.html";    
  /**
   * Ids in this group end in .html rather than the _html used above, so take care to match the
   * suffix when adding an entry.
   */
  final static String APPMOD_PAGE_HELP = "&helpid=bc4j_appmodulepool.html";    
  final static String SESSION_PAGE_HELP = "&helpid=bc4j_session.html";    
  final static String VIEWOBJECT_PAGE_HELP = "&helpid=bc4j_volist.html";    
  final static String VO_ATTR_PAGE_HELP = "&helpid=bc4j_voattrs.html";    
  final static String BC4J_RT_PAGE_HELP = "&helpid=bc4j_runtimeparams.html";    
  /**
   * Same id as BC4J_RT_PAGE_HELP, so both runtime pages open one help topic.
   */
  final static String JAVA_RT_PAGE_HELP = "&helpid=bc4j_runtimeparams.html";

  final static String APP_MOD_POOL_INFO = "Application Module Pool Info";
  
  /**
   * These two titles also serve as the type tag that MetricTableDataSource receives, where
   * JAVA_RT_INFO is checked to choose column types.
   */
  final static String BC4J_RT_INFO = "BC4J Runtime Parameters";
  final static String JAVA_RT_INFO = "Java Runtime Parameters";
  /**
   * Cell keys for pool name/value pairs and runtime name/value/description rows.
   */
  final static String POOL_NAME = "Pool_Name";
  final static String POOL_VALUE = "Pool_Value";
  final static String RT_NAME = "bc4j_rt_Name";
  final static String RT_VALUE = "bc4j_rt_Value";
  final static String RT_DESC = "bc4j_rt_Desc";

  final static String APP_NAME = "Pool Name";
  final static String NULL_APP = "No Data Available";

  final static String AM_INSTANCE_INFO = "Application Module Instances";
  final static String VO_CONTENTS_INFO = "ViewObjects Contents";
  final static String VO_ATTR_INFO = "ViewObjects Attributes";
  final static String LOAD_INFO = "Load";
  final static String SYSTEM_INFO = "BC4J System";

  // ViewObject for Appmodule info
  final static String AM_POOL_NAME = "am_pool_name";
  /**
   * Eight application module keys, one more than the seven columns of
   * AppModuleInstanceTableDataSource, which has no pool-name column.
   */
  final static String AM_NAME = "am_name";
  final static String INST_INDEX = "instance_index";
  final static String AM_AVAILABLE = "am_available";
  final static String AM_CREATE_TIME = "am_create_time";
  final static String AM_VIEWS_NUM = "am_views_number";
  final static String AM_VIEWLINK_NUM = "am_viewlinks_number";
  final static String AM_NESTED_NUM = "am_nested_number";

  // ViewOject Contents
  final static String VO_NAME = "vo_name"; 
  /**
   * Ten view-object keys, while ViewObjectTableDataSource shows twelve columns, including an index
   * and an attribute column that have no key here.
   */
  final static String VO_SQL_CLAUSE = "vo_sql_clause"; 
  final static String VO_RANGE_SIZE = "vo_range_size"; 
  final static String VO_WHERE_CLAUSE = "vo_where_clause"; 
  final static String VO_ORDER_CLAUSE = "vo_order_clause"; 
  final static String VO_READ_ONLY = "vo_read_only"; 
  final static String VO_MAX_FETCH_SIZE = "vo_max_fetch_size"; 
  final static String VO_FETCHED_ROW = "vo_fetched_row"; 
  final static String VO_EXECUTABLE = "vo_executable"; 
  final static String VO_FORWARD = "vo_forward_only"; 
 
// ViewOject Attribute
  final static String VO_ATTR_NAME = "vo_attr_name"; 
  /**
   * Seven attribute keys, matching the column count of VOAttrTableDataSource.
   */
  final static String VO_ATTR_INDEX = "vo_attr_index"; 
  final static String VO_ATTR_COLNAME = "vo_attr_colname"; 
  final static String VO_ATTR_TYPE = "vo_attr_type"; 
  final static String VO_ATTR_JAVA_TYPE = "vo_attr_java_type"; 
  final static String VO_ATTR_PREC = "vo_attr_prec"; 
  final static String VO_ATTR_SCALE = "vo_attr_scale"; 

  /**
   * The only int constant in the interface; code that compares against it relies on this exact
   * value.
   */
  final static int TYPE_NUMBER_LINK = 12345;
}
