/*
 * Traces JDBC calls as lines of Java source sent to the diagnostic output, each tagged with a
 * trailing marker. Each trace method returns at once unless mDoTrace was set, normally through
 * init. Output appears only when diagnostics are on as well. header prints a class with a main
 * method and field declarations. The later calls print statements that use those fields, with the
 * variable name chosen by statement type. In call order, the lines read like a program replaying
 * the session.
 */
package oracle.jbo.server;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.Properties;

import oracle.jbo.AttributeDef;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.PropertyMetadata;

/**
 * An object containing static routines that trace the JDBC
 * interaction as Java source lines to the diagnostic output
 */
public class JDBCInteract
{


  /**
   * Off until init or other code sets it. getStmtVarName, getValueString and println do not check
   * it; only the trace methods do.
   */
  public static boolean mDoTrace = false;

  public static void init()
  {
    mDoTrace = PropertyMetadata.PN_JBO_JDBC_TRACE.getPropertyAsBoolean();
  }

  public static String getStmtVarName(Statement pStmt)
  {
    // Checks go from most to least specific, since CallableStatement extends PreparedStatement,
    // which extends Statement; in any other order a callable statement would be traced as pStmt.
    if (pStmt instanceof CallableStatement)
    {
      return "cStmt";
    }
    else if (pStmt instanceof PreparedStatement)
    {
      return "pStmt";
    }
    else if (pStmt instanceof Statement)
    {
      return "stmt";
    }
    else
    {
      println("// ERROR:  Unknown stmt type " + pStmt.getClass().getName() + 
              "  ");
      return "???";
    }

  }

  /**
   * Renders a bound value as a Java expression: Integer 7 gives new Integer(7), and the String abc
   * gives "abc" in quotes. An unrecognised type adds an ERROR line and is rendered as its quoted
   * toString.
   */
  public static String getValueString(Object pValue)
  {
    if (pValue == null)
    {
      return "null";
    }
    else if (pValue instanceof Integer)
    {
      return "new Integer(" + pValue.toString() + ")";
    }
    else if (pValue instanceof String)
    {
      return "\"" + pValue.toString() + "\"";
    }
    else if (pValue instanceof BigDecimal)
    {
      return "new BigDecimal((double) " + pValue.toString() + ")";
    }
    else if (pValue instanceof Double)
    {
      return "new Double((double) " + pValue.toString() + ")";
    }
    else if (pValue instanceof Date)
    {
      return "new Date(\"" + pValue.toString() + "\")";
    }
    else
    {
      println("// ERROR:  Unknown data type " + 
              pValue.getClass().getName() + 
              "  ");
      return "\"" + pValue.toString() + "\"";
    }

  }

  public static void println(String pStr)
  {
     // This gate is separate from mDoTrace, so a trace line needs both to be on.
     if (Diagnostic.isOn())
       Diagnostic.println(pStr + "  // JBO-JDBC-INTERACT");
  }

  /**
   * The field names declared here match those returned by getStmtVarName, so later traced lines
   * refer to them.
   */
  public static void header()
  {
    if (!mDoTrace)
      return;
    
    println("import java.util.*;");
    println("import java.sql.*;");
    println("import java.io.*;");
    println("public class " + "JDBCCalls");
    println("{");
    println("   public Connection conn = null;");
    println("   public CallableStatement cStmt = null;");
    println("   public PreparedStatement pStmt = null;");
    println("   public Statement stmt = null;");
    println("   public ResultSet rslt = null;");
    println("   public static void main(String argv[])");
    println("   {");
    println("      DriverManager.registerDriver(new oracle.jdbc.driver.OracleDriver());");
  }


  public static void connect(String pDataSource)
  {
    if (!mDoTrace)
      return;
    
    println("      conn = DriverManager.getConnection(" + "\"" + pDataSource + 
            "\");");
  }

  public static void connect(String pDataSource, Properties pProps)
  {
    if (!mDoTrace)
      return;
    
    // The properties are not rendered; a placeholder comment stands in their argument position.
    println("      conn = DriverManager.getConnection(" + "\"" + pDataSource + 
            "\", /*properties*/);");
  }

  public static void connect(String pDataSource, String pUserName, 
                             String pPassword)
  {
    if (!mDoTrace)
      return;
    
    // the password is masked so it never reaches the trace output
    println("      conn = DriverManager.getConnection(" + "\"" + pDataSource + 
            "\", " + "\"" + pUserName + "\", " + "\"" + "********" + "\");");
  }

  public static void setAutoCommit(boolean pValue)
  {
    if (!mDoTrace)
      return;
    
    println("      conn.setAutoCommit(" + pValue + ");");
  }

  public static void commit()
  {
    if (!mDoTrace)
      return;
    
    println("      conn.commit();");
  }

  public static void rollback()
  {
    if (!mDoTrace)
      return;
    
    println("      conn.rollback();");
  }

  public static void closeConn()
  {
    if (!mDoTrace)
      return;
    
    println("      conn.close();");
  }

  public static void closeStmt(Statement pStmt)
  {
    if (!mDoTrace)
      return;
    
    println("      " + getStmtVarName(pStmt) + ".close();");
  }

  public static void createStatement()
  {
    if (!mDoTrace)
      return;
    
    println("      stmt = conn.createStatement();");
  }

  public static void prepareStatement(String pSqlStmt)
  {
    if (!mDoTrace)
      return;
    
    println("      pStmt = conn.prepareStatement(" + "\"" + pSqlStmt + 
            "\");");
  }

  public static void prepareCall(String pSqlStmt)
  {
    if (!mDoTrace)
      return;
    
    println("      cStmt = conn.prepareCall(" + "\"" + pSqlStmt + "\");");
  }

  public static void executeUpdate(Statement pStmt, String pSqlStmt)
  {
    if (!mDoTrace)
      return;
    
    println("      " + getStmtVarName(pStmt) + ".executeUpdate(" + "\"" + 
            pSqlStmt + "\");");
  }

  public static void addBatch(Statement pStmt)
  {
    if (!mDoTrace)
      return;
    
    // The printed line includes an OraclePreparedStatement cast prefix.
    println("      (OraclePreparedStatement)" + getStmtVarName(pStmt) + 
            ".addBatch();");
  }

  public static void executeBatch(Statement pStmt)
  {
    if (!mDoTrace)
      return;
    
    println("      (OraclePreparedStatement)" + getStmtVarName(pStmt) + 
            ".executeBatch();");
  }

  public static void execute(Statement pStmt)
  {
    if (!mDoTrace)
      return;
    
    println("      " + getStmtVarName(pStmt) + ".execute();");
  }

  public static void executeQuery(Statement pStmt)
  {
    if (!mDoTrace)
      return;
    
    println("      rslt = " + getStmtVarName(pStmt) + ".executeQuery();");
  }

  public static void setNull(Statement pStmt, int pPosn, int pType, 
                             AttributeDef pAttrDef)
  {
    if (!mDoTrace)
      return;
    
    String attrStr = "";
    String stmtStr = getStmtVarName(pStmt);

    if (pAttrDef != null)
    {
      attrStr = " /*" + pAttrDef.getName() + "*/";
    }

    println("      " + stmtStr + ".setNull(" + pPosn + ", " + pType + ");" + 
            attrStr);
  }

  public static void setObject(Statement pStmt, int pPosn, Object pValue, 
                               AttributeDef pAttrDef)
  {
    if (!mDoTrace)
      return;
    
    String stmtStr = getStmtVarName(pStmt);
    String attrStr = "";
    // The value goes through getValueString, so an Integer 5 at position 1 prints as
    // pStmt.setObject(1, new Integer(5));.
    String valueStr = getValueString(pValue);

    if (pAttrDef != null)
    {
      attrStr = " /*" + pAttrDef.getName() + "*/";
    }

    println("      " + stmtStr + ".setObject(" + pPosn + ", " + valueStr + 
            ");" + attrStr);
  }

  public static void registerOutParameter(Statement pStmt, int pPosn, 
                                          int pType)
  {
    if (!mDoTrace)
      return;
    
    String stmtStr = getStmtVarName(pStmt);

    // Position and SQL type are printed as plain numbers, with no attribute comment.
    println("      " + stmtStr + ".registerOutParameter(" + pPosn + ", " + 
            pType + ");");
  }
}
