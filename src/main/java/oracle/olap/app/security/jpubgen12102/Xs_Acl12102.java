package oracle.olap.app.security.jpubgen12102;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.DataSource;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleTypes;

import sqlj.runtime.ExecutionContext;
import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.ref.DefaultContext;

/*For connection context configuration refer to setDataSource or setConnectionContext*/
public class Xs_Acl12102 {
  /****WARNING: DO NOT EDIT THESE LINES****/
  protected Connection __onn = null;
  protected DataSource __dataSource = null;
  public void setDataSource(DataSource dataSource) throws SQLException{
    release(); 
    __dataSource = dataSource;
  }
  public void setDataSourceLocation(String cacheName) throws SQLException{
    try{
      Class ic = Class.forName("javax.naming.InitialContext");
      Object init = ic.newInstance();
      Method lookup = ic.getMethod("lookup", new Class[]{String.class});
      DataSource d = (DataSource)lookup.invoke(init, new Object[]{
                                                 "java:comp/env/"+cacheName});
      setDataSource(d);
    }catch(Exception e){
      throw new SQLException("Error initializing DataSource at "+
                             cacheName+": "+e.getMessage());
    }
  }
  public Connection getConnection() throws SQLException{
    if(__onn!=null) return __onn;
    if(__tx!=null) return __tx.getConnection();
    if(__dataSource!=null){
      __onn = __dataSource.getConnection();      
    }
    return __onn;
  }
  public void release() throws SQLException{
    if(__tx!=null && __onn!=null)__tx.close(false);
    __onn = null;
    __tx = null;
    __dataSource = null;
  }
  public void closeConnection(){
    if(__dataSource!=null){
      //Release the connection so that it can be re-used from the DataSource, but keep the dataSource:
      try{
        if(__onn!=null)__onn.close();
      }catch(SQLException e){}
      try{
        if(__tx!=null)__tx.close();
      }catch(SQLException e){}
      __onn = null;
      __tx = null;
    }
  }
  
  
  
  protected DefaultContext __tx = null;
  public void setConnectionContext(DefaultContext ctx) throws SQLException{
    release();
    __tx = ctx;
  }
  public DefaultContext getConnectionContext() throws SQLException{
    if(__tx==null)
      __tx = getConnection()==null?DefaultContext.getDefaultContext():
      new DefaultContext(getConnection());
    return __tx;
    
  }
  public Xs_Acl12102() throws SQLException{
    __tx = DefaultContext.getDefaultContext();
  }
  public Xs_Acl12102(DefaultContext ctx) throws SQLException{
    __tx = ctx;
  }
  public Xs_Acl12102(Connection conn) throws SQLException{
    __onn = conn;
    __tx = new DefaultContext(conn);
  }
  public Xs_Acl12102(DataSource ds) throws SQLException{
    __dataSource = ds;
  }
  /****END OF WARNING****/
  


  

//*******Method: SetDescription****************************
public void setDescription(String aclName, String description) throws SQLException {
try{ Object __oneTimeOnly = null ;
{DefaultContext __tx=getConnectionContext();
 if (__tx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
 ExecutionContext.OracleContext __ec = (__tx.getExecutionContext() == null) ? 
 ExecutionContext.raiseNullExecCtx() : __tx.getExecutionContext().getOracleContext();
OraclePreparedStatement __sJT_st=null; try{__sJT_st=__ec.prepareOracleStatement(__tx,"0oracle.olap.app.security.jpubgen12102.Xs_Acl12102","BEGIN SYS.XS_ACL.SET_DESCRIPTION(\n       :1  ,\n       :2  ) \n; END;"); __sJT_st.setString(1,aclName);__sJT_st.setString(2,description);__ec.oracleExecuteUpdate( );
 }finally{ __ec.oracleClose(); } }}
catch(SQLException e){
try{
getConnectionContext().getExecutionContext().close();
closeConnection();
if(__dataSource==null)throw e;
{ Object __oneTimeOnly = null ;
{DefaultContext __tx=getConnectionContext();
 if (__tx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
 ExecutionContext.OracleContext __ec = (__tx.getExecutionContext() == null) ? 
 ExecutionContext.raiseNullExecCtx() : __tx.getExecutionContext().getOracleContext();
OraclePreparedStatement __sJT_st=null; try{__sJT_st=__ec.prepareOracleStatement(__tx,"1oracle.olap.app.security.jpubgen12102.Xs_Acl12102","BEGIN SYS.XS_ACL.SET_DESCRIPTION(\n       :1  ,\n       :2  ) \n; END;"); __sJT_st.setString(1,aclName);__sJT_st.setString(2,description);__ec.oracleExecuteUpdate( );
 }finally{ __ec.oracleClose(); } }}
}catch(SQLException e2){
try{
getConnectionContext().getExecutionContext().close();
}catch(SQLException e3){}
throw e;
}
}}



//*******Method: createAcl****************************
public void createAcl(String aclName, XsAceList aceList, String securityClass, String parentAcl, Integer inheritedClassLevel, String description) throws SQLException {
try{ Object __oneTimeOnly = null ;
{DefaultContext __tx=getConnectionContext();
 if (__tx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
 ExecutionContext.OracleContext __ec = (__tx.getExecutionContext() == null) ? 
 ExecutionContext.raiseNullExecCtx() : __tx.getExecutionContext().getOracleContext();
OraclePreparedStatement __sJT_st=null; try{__sJT_st=__ec.prepareOracleStatement(__tx,"2oracle.olap.app.security.jpubgen12102.Xs_Acl12102","BEGIN SYS.XS_ACL.CREATE_ACL(\n       :1  ,\n       :2  ,\n       :3  ,\n       :4  ,\n       :5  ,\n       :6  ) \n; END;"); __sJT_st.setString(1,aclName);{
if(aceList==null)__sJT_st.setNull(2, OracleTypes.ARRAY,"SYS.XS$ACE_LIST" );
else  __sJT_st.setORAData(2, (oracle.sql.ORAData)aceList );}
__sJT_st.setString(3,securityClass);__sJT_st.setString(4,parentAcl);if(inheritedClassLevel==null)__sJT_st.setNull(5, OracleTypes.INTEGER);
else __sJT_st.setInt(5,inheritedClassLevel.intValue());__sJT_st.setString(6,description);__ec.oracleExecuteUpdate( );
 }finally{ __ec.oracleClose(); } }}
catch(SQLException e){
try{
getConnectionContext().getExecutionContext().close();
closeConnection();
if(__dataSource==null)throw e;
{ Object __oneTimeOnly = null ;
{DefaultContext __tx=getConnectionContext();
 if (__tx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
 ExecutionContext.OracleContext __ec = (__tx.getExecutionContext() == null) ? 
 ExecutionContext.raiseNullExecCtx() : __tx.getExecutionContext().getOracleContext();
OraclePreparedStatement __sJT_st=null; try{__sJT_st=__ec.prepareOracleStatement(__tx,"3oracle.olap.app.security.jpubgen12102.Xs_Acl12102","BEGIN SYS.XS_ACL.CREATE_ACL(\n       :1  ,\n       :2  ,\n       :3  ,\n       :4  ,\n       :5  ,\n       :6  ) \n; END;"); __sJT_st.setString(1,aclName);{
if(aceList==null)__sJT_st.setNull(2, OracleTypes.ARRAY,"SYS.XS$ACE_LIST" );
else  __sJT_st.setORAData(2, (oracle.sql.ORAData)aceList );}
__sJT_st.setString(3,securityClass);__sJT_st.setString(4,parentAcl);if(inheritedClassLevel==null)__sJT_st.setNull(5, OracleTypes.INTEGER);
else __sJT_st.setInt(5,inheritedClassLevel.intValue());__sJT_st.setString(6,description);__ec.oracleExecuteUpdate( );
 }finally{ __ec.oracleClose(); } }}
}catch(SQLException e2){
try{
getConnectionContext().getExecutionContext().close();
}catch(SQLException e3){}
throw e;
}
}}



//*******Method: SetSecurityClass****************************
public void setSecurityClass(String aclName, String securityClass) throws SQLException {
try{ Object __oneTimeOnly = null ;
{DefaultContext __tx=getConnectionContext();
 if (__tx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
 ExecutionContext.OracleContext __ec = (__tx.getExecutionContext() == null) ? 
 ExecutionContext.raiseNullExecCtx() : __tx.getExecutionContext().getOracleContext();
OraclePreparedStatement __sJT_st=null; try{__sJT_st=__ec.prepareOracleStatement(__tx,"4oracle.olap.app.security.jpubgen12102.Xs_Acl12102","BEGIN SYS.XS_ACL.SET_SECURITY_CLASS(\n       :1  ,\n       :2  ) \n; END;"); __sJT_st.setString(1,aclName);__sJT_st.setString(2,securityClass);__ec.oracleExecuteUpdate( );
 }finally{ __ec.oracleClose(); } }}
catch(SQLException e){
try{
getConnectionContext().getExecutionContext().close();
closeConnection();
if(__dataSource==null)throw e;
{ Object __oneTimeOnly = null ;
{DefaultContext __tx=getConnectionContext();
 if (__tx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
 ExecutionContext.OracleContext __ec = (__tx.getExecutionContext() == null) ? 
 ExecutionContext.raiseNullExecCtx() : __tx.getExecutionContext().getOracleContext();
OraclePreparedStatement __sJT_st=null; try{__sJT_st=__ec.prepareOracleStatement(__tx,"5oracle.olap.app.security.jpubgen12102.Xs_Acl12102","BEGIN SYS.XS_ACL.SET_SECURITY_CLASS(\n       :1  ,\n       :2  ) \n; END;"); __sJT_st.setString(1,aclName);__sJT_st.setString(2,securityClass);__ec.oracleExecuteUpdate( );
 }finally{ __ec.oracleClose(); } }}
}catch(SQLException e2){
try{
getConnectionContext().getExecutionContext().close();
}catch(SQLException e3){}
throw e;
}
}}



//*******Method: AddAclParameter****************************
public void addAclParameter(String aclName, String value, String usageList, String type) throws SQLException {
try{ Object __oneTimeOnly = null ;
{DefaultContext __tx=getConnectionContext();
 if (__tx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
 ExecutionContext.OracleContext __ec = (__tx.getExecutionContext() == null) ? 
 ExecutionContext.raiseNullExecCtx() : __tx.getExecutionContext().getOracleContext();
OraclePreparedStatement __sJT_st=null; try{__sJT_st=__ec.prepareOracleStatement(__tx,"6oracle.olap.app.security.jpubgen12102.Xs_Acl12102","BEGIN SYS.XS_ACL.ADD_ACL_PARAMETER(\n       :1  ,\n       :2  ,\n       :3  ,\n       :4  ) \n; END;"); __sJT_st.setString(1,aclName);__sJT_st.setString(2,value);__sJT_st.setString(3,usageList);__sJT_st.setString(4,type);__ec.oracleExecuteUpdate( );
 }finally{ __ec.oracleClose(); } }}
catch(SQLException e){
try{
getConnectionContext().getExecutionContext().close();
closeConnection();
if(__dataSource==null)throw e;
{ Object __oneTimeOnly = null ;
{DefaultContext __tx=getConnectionContext();
 if (__tx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
 ExecutionContext.OracleContext __ec = (__tx.getExecutionContext() == null) ? 
 ExecutionContext.raiseNullExecCtx() : __tx.getExecutionContext().getOracleContext();
OraclePreparedStatement __sJT_st=null; try{__sJT_st=__ec.prepareOracleStatement(__tx,"7oracle.olap.app.security.jpubgen12102.Xs_Acl12102","BEGIN SYS.XS_ACL.ADD_ACL_PARAMETER(\n       :1  ,\n       :2  ,\n       :3  ,\n       :4  ) \n; END;"); __sJT_st.setString(1,aclName);__sJT_st.setString(2,value);__sJT_st.setString(3,usageList);__sJT_st.setString(4,type);__ec.oracleExecuteUpdate( );
 }finally{ __ec.oracleClose(); } }}
}catch(SQLException e2){
try{
getConnectionContext().getExecutionContext().close();
}catch(SQLException e3){}
throw e;
}
}}



//*******Method: RemoveAclParameters****************************
public void removeAclParameters(String aclName, String value) throws SQLException {
try{ Object __oneTimeOnly = null ;
{DefaultContext __tx=getConnectionContext();
 if (__tx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
 ExecutionContext.OracleContext __ec = (__tx.getExecutionContext() == null) ? 
 ExecutionContext.raiseNullExecCtx() : __tx.getExecutionContext().getOracleContext();
OraclePreparedStatement __sJT_st=null; try{__sJT_st=__ec.prepareOracleStatement(__tx,"8oracle.olap.app.security.jpubgen12102.Xs_Acl12102","BEGIN SYS.XS_ACL.REMOVE_ACL_PARAMETERS(\n       :1  ,\n       :2  ) \n; END;"); __sJT_st.setString(1,aclName);__sJT_st.setString(2,value);__ec.oracleExecuteUpdate( );
 }finally{ __ec.oracleClose(); } }}
catch(SQLException e){
try{
getConnectionContext().getExecutionContext().close();
closeConnection();
if(__dataSource==null)throw e;
{ Object __oneTimeOnly = null ;
{DefaultContext __tx=getConnectionContext();
 if (__tx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
 ExecutionContext.OracleContext __ec = (__tx.getExecutionContext() == null) ? 
 ExecutionContext.raiseNullExecCtx() : __tx.getExecutionContext().getOracleContext();
OraclePreparedStatement __sJT_st=null; try{__sJT_st=__ec.prepareOracleStatement(__tx,"9oracle.olap.app.security.jpubgen12102.Xs_Acl12102","BEGIN SYS.XS_ACL.REMOVE_ACL_PARAMETERS(\n       :1  ,\n       :2  ) \n; END;"); __sJT_st.setString(1,aclName);__sJT_st.setString(2,value);__ec.oracleExecuteUpdate( );
 }finally{ __ec.oracleClose(); } }}
}catch(SQLException e2){
try{
getConnectionContext().getExecutionContext().close();
}catch(SQLException e3){}
throw e;
}
}}



//*******Method: AddAclParameter****************************
public void addAclParameter(String aclName, String policy, String parameter, BigDecimal value) throws SQLException {
try{ Object __oneTimeOnly = null ;
{DefaultContext __tx=getConnectionContext();
 if (__tx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
 ExecutionContext.OracleContext __ec = (__tx.getExecutionContext() == null) ? 
 ExecutionContext.raiseNullExecCtx() : __tx.getExecutionContext().getOracleContext();
OraclePreparedStatement __sJT_st=null; try{__sJT_st=__ec.prepareOracleStatement(__tx,"10oracle.olap.app.security.jpubgen12102.Xs_Acl12102","BEGIN SYS.XS_ACL.ADD_ACL_PARAMETER(\n       :1  ,\n       :2  ,\n       :3  ,\n       :4  ) \n; END;"); __sJT_st.setString(1,aclName);__sJT_st.setString(2,policy);__sJT_st.setString(3,parameter);__sJT_st.setBigDecimal(4,value);__ec.oracleExecuteUpdate( );
 }finally{ __ec.oracleClose(); } }}
catch(SQLException e){
try{
getConnectionContext().getExecutionContext().close();
closeConnection();
if(__dataSource==null)throw e;
{ Object __oneTimeOnly = null ;
{DefaultContext __tx=getConnectionContext();
 if (__tx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
 ExecutionContext.OracleContext __ec = (__tx.getExecutionContext() == null) ? 
 ExecutionContext.raiseNullExecCtx() : __tx.getExecutionContext().getOracleContext();
OraclePreparedStatement __sJT_st=null; try{__sJT_st=__ec.prepareOracleStatement(__tx,"11oracle.olap.app.security.jpubgen12102.Xs_Acl12102","BEGIN SYS.XS_ACL.ADD_ACL_PARAMETER(\n       :1  ,\n       :2  ,\n       :3  ,\n       :4  ) \n; END;"); __sJT_st.setString(1,aclName);__sJT_st.setString(2,policy);__sJT_st.setString(3,parameter);__sJT_st.setBigDecimal(4,value);__ec.oracleExecuteUpdate( );
 }finally{ __ec.oracleClose(); } }}
}catch(SQLException e2){
try{
getConnectionContext().getExecutionContext().close();
}catch(SQLException e3){}
throw e;
}
}}



//*******Method: RemoveAclParameters****************************
public void removeAclParameters(String aclName) throws SQLException {
try{ Object __oneTimeOnly = null ;
{DefaultContext __tx=getConnectionContext();
 if (__tx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
 ExecutionContext.OracleContext __ec = (__tx.getExecutionContext() == null) ? 
 ExecutionContext.raiseNullExecCtx() : __tx.getExecutionContext().getOracleContext();
OraclePreparedStatement __sJT_st=null; try{__sJT_st=__ec.prepareOracleStatement(__tx,"12oracle.olap.app.security.jpubgen12102.Xs_Acl12102","BEGIN SYS.XS_ACL.REMOVE_ACL_PARAMETERS(\n       :1  ) \n; END;"); __sJT_st.setString(1,aclName);__ec.oracleExecuteUpdate( );
 }finally{ __ec.oracleClose(); } }}
catch(SQLException e){
try{
getConnectionContext().getExecutionContext().close();
closeConnection();
if(__dataSource==null)throw e;
{ Object __oneTimeOnly = null ;
{DefaultContext __tx=getConnectionContext();
 if (__tx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
 ExecutionContext.OracleContext __ec = (__tx.getExecutionContext() == null) ? 
 ExecutionContext.raiseNullExecCtx() : __tx.getExecutionContext().getOracleContext();
OraclePreparedStatement __sJT_st=null; try{__sJT_st=__ec.prepareOracleStatement(__tx,"13oracle.olap.app.security.jpubgen12102.Xs_Acl12102","BEGIN SYS.XS_ACL.REMOVE_ACL_PARAMETERS(\n       :1  ) \n; END;"); __sJT_st.setString(1,aclName);__ec.oracleExecuteUpdate( );
 }finally{ __ec.oracleClose(); } }}
}catch(SQLException e2){
try{
getConnectionContext().getExecutionContext().close();
}catch(SQLException e3){}
throw e;
}
}}



//*******Method: removeAces****************************
public void removeAces(String aclName) throws SQLException {
try{ Object __oneTimeOnly = null ;
{DefaultContext __tx=getConnectionContext();
 if (__tx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
 ExecutionContext.OracleContext __ec = (__tx.getExecutionContext() == null) ? 
 ExecutionContext.raiseNullExecCtx() : __tx.getExecutionContext().getOracleContext();
OraclePreparedStatement __sJT_st=null; try{__sJT_st=__ec.prepareOracleStatement(__tx,"14oracle.olap.app.security.jpubgen12102.Xs_Acl12102","BEGIN SYS.XS_ACL.REMOVE_ACES(\n       :1  ) \n; END;"); __sJT_st.setString(1,aclName);__ec.oracleExecuteUpdate( );
 }finally{ __ec.oracleClose(); } }}
catch(SQLException e){
try{
getConnectionContext().getExecutionContext().close();
closeConnection();
if(__dataSource==null)throw e;
{ Object __oneTimeOnly = null ;
{DefaultContext __tx=getConnectionContext();
 if (__tx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
 ExecutionContext.OracleContext __ec = (__tx.getExecutionContext() == null) ? 
 ExecutionContext.raiseNullExecCtx() : __tx.getExecutionContext().getOracleContext();
OraclePreparedStatement __sJT_st=null; try{__sJT_st=__ec.prepareOracleStatement(__tx,"15oracle.olap.app.security.jpubgen12102.Xs_Acl12102","BEGIN SYS.XS_ACL.REMOVE_ACES(\n       :1  ) \n; END;"); __sJT_st.setString(1,aclName);__ec.oracleExecuteUpdate( );
 }finally{ __ec.oracleClose(); } }}
}catch(SQLException e2){
try{
getConnectionContext().getExecutionContext().close();
}catch(SQLException e3){}
throw e;
}
}}



//*******Method: AppendAces****************************
public void appendAces(String aclName, XsAceList aceList) throws SQLException {
try{ Object __oneTimeOnly = null ;
{DefaultContext __tx=getConnectionContext();
 if (__tx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
 ExecutionContext.OracleContext __ec = (__tx.getExecutionContext() == null) ? 
 ExecutionContext.raiseNullExecCtx() : __tx.getExecutionContext().getOracleContext();
OraclePreparedStatement __sJT_st=null; try{__sJT_st=__ec.prepareOracleStatement(__tx,"16oracle.olap.app.security.jpubgen12102.Xs_Acl12102","BEGIN SYS.XS_ACL.APPEND_ACES(\n       :1  ,\n       :2  ) \n; END;"); __sJT_st.setString(1,aclName);{
if(aceList==null)__sJT_st.setNull(2, OracleTypes.ARRAY,"SYS.XS$ACE_LIST" );
else  __sJT_st.setORAData(2, (oracle.sql.ORAData)aceList );}
__ec.oracleExecuteUpdate( );
 }finally{ __ec.oracleClose(); } }}
catch(SQLException e){
try{
getConnectionContext().getExecutionContext().close();
closeConnection();
if(__dataSource==null)throw e;
{ Object __oneTimeOnly = null ;
{DefaultContext __tx=getConnectionContext();
 if (__tx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
 ExecutionContext.OracleContext __ec = (__tx.getExecutionContext() == null) ? 
 ExecutionContext.raiseNullExecCtx() : __tx.getExecutionContext().getOracleContext();
OraclePreparedStatement __sJT_st=null; try{__sJT_st=__ec.prepareOracleStatement(__tx,"17oracle.olap.app.security.jpubgen12102.Xs_Acl12102","BEGIN SYS.XS_ACL.APPEND_ACES(\n       :1  ,\n       :2  ) \n; END;"); __sJT_st.setString(1,aclName);{
if(aceList==null)__sJT_st.setNull(2, OracleTypes.ARRAY,"SYS.XS$ACE_LIST" );
else  __sJT_st.setORAData(2, (oracle.sql.ORAData)aceList );}
__ec.oracleExecuteUpdate( );
 }finally{ __ec.oracleClose(); } }}
}catch(SQLException e2){
try{
getConnectionContext().getExecutionContext().close();
}catch(SQLException e3){}
throw e;
}
}}



//*******Method: AppendAces****************************
public void appendAces(String aclName, XsAceType ace) throws SQLException {
try{ Object __oneTimeOnly = null ;
{DefaultContext __tx=getConnectionContext();
 if (__tx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
 ExecutionContext.OracleContext __ec = (__tx.getExecutionContext() == null) ? 
 ExecutionContext.raiseNullExecCtx() : __tx.getExecutionContext().getOracleContext();
OraclePreparedStatement __sJT_st=null; try{__sJT_st=__ec.prepareOracleStatement(__tx,"18oracle.olap.app.security.jpubgen12102.Xs_Acl12102","BEGIN SYS.XS_ACL.APPEND_ACES(\n       :1  ,\n       :2  ) \n; END;"); __sJT_st.setString(1,aclName);{
if(ace==null)__sJT_st.setNull(2, OracleTypes.STRUCT,"SYS.XS$ACE_TYPE" );
else  __sJT_st.setORAData(2, (oracle.sql.ORAData)ace );}
__ec.oracleExecuteUpdate( );
 }finally{ __ec.oracleClose(); } }}
catch(SQLException e){
try{
getConnectionContext().getExecutionContext().close();
closeConnection();
if(__dataSource==null)throw e;
{ Object __oneTimeOnly = null ;
{DefaultContext __tx=getConnectionContext();
 if (__tx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
 ExecutionContext.OracleContext __ec = (__tx.getExecutionContext() == null) ? 
 ExecutionContext.raiseNullExecCtx() : __tx.getExecutionContext().getOracleContext();
OraclePreparedStatement __sJT_st=null; try{__sJT_st=__ec.prepareOracleStatement(__tx,"19oracle.olap.app.security.jpubgen12102.Xs_Acl12102","BEGIN SYS.XS_ACL.APPEND_ACES(\n       :1  ,\n       :2  ) \n; END;"); __sJT_st.setString(1,aclName);{
if(ace==null)__sJT_st.setNull(2, OracleTypes.STRUCT,"SYS.XS$ACE_TYPE" );
else  __sJT_st.setORAData(2, (oracle.sql.ORAData)ace );}
__ec.oracleExecuteUpdate( );
 }finally{ __ec.oracleClose(); } }}
}catch(SQLException e2){
try{
getConnectionContext().getExecutionContext().close();
}catch(SQLException e3){}
throw e;
}
}}



//*******Method: SetParentAcl****************************
public void setParentAcl(String aclName, String parentAcl, Integer parentAclAceLevel) throws SQLException {
try{ Object __oneTimeOnly = null ;
{DefaultContext __tx=getConnectionContext();
 if (__tx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
 ExecutionContext.OracleContext __ec = (__tx.getExecutionContext() == null) ? 
 ExecutionContext.raiseNullExecCtx() : __tx.getExecutionContext().getOracleContext();
OraclePreparedStatement __sJT_st=null; try{__sJT_st=__ec.prepareOracleStatement(__tx,"20oracle.olap.app.security.jpubgen12102.Xs_Acl12102","BEGIN SYS.XS_ACL.SET_PARENT_ACL(\n       :1  ,\n       :2  ,\n       :3  ) \n; END;"); __sJT_st.setString(1,aclName);__sJT_st.setString(2,parentAcl);if(parentAclAceLevel==null)__sJT_st.setNull(3, OracleTypes.INTEGER);
else __sJT_st.setInt(3,parentAclAceLevel.intValue());__ec.oracleExecuteUpdate( );
 }finally{ __ec.oracleClose(); } }}
catch(SQLException e){
try{
getConnectionContext().getExecutionContext().close();
closeConnection();
if(__dataSource==null)throw e;
{ Object __oneTimeOnly = null ;
{DefaultContext __tx=getConnectionContext();
 if (__tx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
 ExecutionContext.OracleContext __ec = (__tx.getExecutionContext() == null) ? 
 ExecutionContext.raiseNullExecCtx() : __tx.getExecutionContext().getOracleContext();
OraclePreparedStatement __sJT_st=null; try{__sJT_st=__ec.prepareOracleStatement(__tx,"21oracle.olap.app.security.jpubgen12102.Xs_Acl12102","BEGIN SYS.XS_ACL.SET_PARENT_ACL(\n       :1  ,\n       :2  ,\n       :3  ) \n; END;"); __sJT_st.setString(1,aclName);__sJT_st.setString(2,parentAcl);if(parentAclAceLevel==null)__sJT_st.setNull(3, OracleTypes.INTEGER);
else __sJT_st.setInt(3,parentAclAceLevel.intValue());__ec.oracleExecuteUpdate( );
 }finally{ __ec.oracleClose(); } }}
}catch(SQLException e2){
try{
getConnectionContext().getExecutionContext().close();
}catch(SQLException e3){}
throw e;
}
}}



//*******Method: deleteAcl****************************
public void deleteAcl(String aclName, Integer aceLevel) throws SQLException {
try{ Object __oneTimeOnly = null ;
{DefaultContext __tx=getConnectionContext();
 if (__tx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
 ExecutionContext.OracleContext __ec = (__tx.getExecutionContext() == null) ? 
 ExecutionContext.raiseNullExecCtx() : __tx.getExecutionContext().getOracleContext();
OraclePreparedStatement __sJT_st=null; try{__sJT_st=__ec.prepareOracleStatement(__tx,"22oracle.olap.app.security.jpubgen12102.Xs_Acl12102","BEGIN SYS.XS_ACL.DELETE_ACL(\n       :1  ,\n       :2  ) \n; END;"); __sJT_st.setString(1,aclName);if(aceLevel==null)__sJT_st.setNull(2, OracleTypes.INTEGER);
else __sJT_st.setInt(2,aceLevel.intValue());__ec.oracleExecuteUpdate( );
 }finally{ __ec.oracleClose(); } }}
catch(SQLException e){
try{
getConnectionContext().getExecutionContext().close();
closeConnection();
if(__dataSource==null)throw e;
{ Object __oneTimeOnly = null ;
{DefaultContext __tx=getConnectionContext();
 if (__tx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
 ExecutionContext.OracleContext __ec = (__tx.getExecutionContext() == null) ? 
 ExecutionContext.raiseNullExecCtx() : __tx.getExecutionContext().getOracleContext();
OraclePreparedStatement __sJT_st=null; try{__sJT_st=__ec.prepareOracleStatement(__tx,"23oracle.olap.app.security.jpubgen12102.Xs_Acl12102","BEGIN SYS.XS_ACL.DELETE_ACL(\n       :1  ,\n       :2  ) \n; END;"); __sJT_st.setString(1,aclName);if(aceLevel==null)__sJT_st.setNull(2, OracleTypes.INTEGER);
else __sJT_st.setInt(2,aceLevel.intValue());__ec.oracleExecuteUpdate( );
 }finally{ __ec.oracleClose(); } }}
}catch(SQLException e2){
try{
getConnectionContext().getExecutionContext().close();
}catch(SQLException e3){}
throw e;
}
}}


}
