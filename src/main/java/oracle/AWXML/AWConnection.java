package oracle.AWXML;

import java.io.Writer;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.express.idl.util.InterfaceStub;
import oracle.express.spl.NAValueException;
import oracle.express.spl.SPLExecutor;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleDriver;
import oracle.sql.CLOB;

/**
 * Provides access to Analytic Workspaces within the context of a specific
 * SQL/Java connection.
 */
public class AWConnection {

  /**
   * Set only by the credential constructor. They let getNewConnection open a second session with
   * the same login.
   */
  private String              m_user = null;
  private String              m_pwd = null;
  private String              m_connectString = null;

  private OracleConnection    m_Connection;
  private SPLExecutor         m_splExecutor;

  /**
   * Every call overwrites these fields, so they hold only the latest command and its result.
   * Methods that return them hand back that latest value.
   */
  private String[]            m_listResults; 
  private String              m_stringResults; 
  private String              m_expressCommand;
  private String              m_commandResults;
  private String              m_commandResultText;

  private int                 m_intResults;

  public  static String       CommitMode = "FALSE";


  //Timers
  public  static long m_timeInReadDescriptions = 0;
  /**
   * Static counters of elapsed milliseconds. They are summed across every AWConnection in the JVM
   * and are never reset in this class.
   */
  public  static long m_timeIngetUsageBasedObjectName = 0;
  public  static long m_timeInGetRoleBaseObjectName = 0;

  //AWConnection using the default server-side connection
  public AWConnection()
  {
    try {
      DriverManager.registerDriver(new OracleDriver());
      // jdbc:default:connection is the caller's own session inside the database server JVM, so
      // this constructor works only for code running in the database.
      m_Connection = (OracleConnection)DriverManager.getConnection("jdbc:default:connection"); 
      m_splExecutor = new SPLExecutor(m_Connection); 
      // The executor must be initialized before any command is sent. If initialization or the
      // attach fails, construction fails with AWException.
      m_splExecutor.initialize(); 
      // We always want to attach this AW before we get out of this constructor.
      m_commandResults = m_splExecutor.executeCommand("aw attach sys.awxml last");
    } catch (Exception e) {
      throw new AWException(e);
    }
  }

  /**
   *  Constructor with a userId/password/connectString.
   */
  public AWConnection( String userId, String pwd, String connectString)
  {
    m_user = userId;
    m_pwd = pwd;
    m_connectString = connectString;
    try {
      DriverManager.registerDriver(new oracle.jdbc.OracleDriver());
      String jdbcConnectionString;
      // A connect string without a colon goes to the OCI driver, and one with a colon goes to the
      // thin driver. For example, "orcl" gives jdbc:oracle:oci:@orcl and "dbhost:1521:orcl" gives
      // jdbc:oracle:thin:@dbhost:1521:orcl. A null connect string fails here with AWException.
      if (connectString.indexOf(":") < 0)
        jdbcConnectionString = "jdbc:oracle:oci:@" + connectString;
      else
        jdbcConnectionString = "jdbc:oracle:thin:@" + connectString;
      m_Connection = (OracleConnection)DriverManager.getConnection(jdbcConnectionString,userId,pwd);
      m_splExecutor = new SPLExecutor(m_Connection);
      m_splExecutor.initialize(); 
      // We always want to attach this AW before we get out of this constructor.
      m_commandResults = m_splExecutor.executeCommand("aw attach sys.awxml last");
    } catch (Exception e) {
      throw new AWException(e);
    }
  }

  // Constructor for connection passing.
  public AWConnection(OracleConnection dbConnection)
  {
    try {
      // The caller's connection object is kept by reference, and close() on this object will close
      // it for the caller as well.
      m_Connection = dbConnection;
      m_splExecutor = new SPLExecutor(m_Connection);
      m_splExecutor.initialize();
      // We always want to attach this AW before we get out of this constructor. 
      m_commandResults = m_splExecutor.executeCommand("aw attach sys.awxml last");
    } catch (Exception e) {
      throw new AWException(e);
    }
  }

  /**
   * Obtain the UserID associated with this AW connection.
   * @return The UserID in String format of the connected user.
   */
  public String getUserId()
  {
    String identifier = null;
    try {
      identifier = m_Connection.getUserName();
    } catch (Exception e) {
      throw new AWException(e);
    }
    return identifier;
  }

  /**
   * Executes the given SPL command text and returns the results. An 
   * example input string for creating an aw could be: 
   * <p>
   * "aw create oracle!sample as XML;aw attach oracle!sample rw"
   * 
   * @param CommandText : SPL Command (In text format)
   * @return command results: a String representing the result of the command
   */
  public String executeCommand(String CommandText)
  {
    try {
      m_expressCommand = CommandText;
      m_commandResults = m_splExecutor.executeCommand(m_expressCommand);
      
      // some results come back with a trailing <cr>.. here we clear it
      if (m_commandResults != null)
      {
        // Only one trailing newline is removed, and only when the first newline is also the last
        // character and is not at position 0. So "abc\n" becomes "abc", while "a\nb\n" and a lone
        // "\n" come back unchanged.
        if( (m_commandResults.indexOf("\n") > 0) && (m_commandResults.indexOf("\n") == m_commandResults.length()-1) ) 
          m_commandResults = m_commandResults.substring(0, m_commandResults.indexOf("\n"));
      }
    } catch (Exception e) {
      throw new AWException(e);
    }
    return m_commandResults;
  }

  /**
   * Deletes the object passed as a parameter.
   * 
   * @param objectName : Name of the AW object to be deleted (SPL)
   * @return The results of the command
   */
  public String deleteObj (String objectName)
  {
    try {
       m_expressCommand = "delete " + AW.getCurAW().getName() + "!" + objectName;
       m_commandResults = m_splExecutor.executeCommand( m_expressCommand); 
    } catch (Exception e) {
      // Failures are printed, not thrown. The method then returns m_commandResults as left by the
      // previous command.
      System.out.println("delete command failed: " + m_expressCommand);
    }
    return m_commandResults;
  }

  /**
   * Attach an analytic workspace.
   * 
   * @param awAttachClause : aw Attach clause
   * @param access : the access flag (e.g. "rw", "ro")
   * @return command results: a String representing the result of the command
   */
  public String attachDatabase(String awAttachClause, String access)
  {
    // A null access flag defaults to read-only.
    if (access == null)
    {
      access = "ro";
    }
    try {
      m_expressCommand = "aw attach " + awAttachClause + " " + access;
      m_commandResults = m_splExecutor.executeCommand( m_expressCommand ); 
    } catch (Exception e) {
      throw new AWException(e);
    }
    return m_commandResults;
  } // attachDatabase

 
  /**
   * Obtain the unique data values from a dimension 
   * 
   * @param dimName : The dimension name from which data is sought
   * @return A vector of "String" data values of the dimension
   */
  public Vector getDimensionValues (String dimName)
  {
    Vector returnVector = null;
    try {
      m_listResults = null;
      try {
           // Any failure while building or evaluating the expression gives an empty vector instead
           // of an exception.
           m_listResults =  m_splExecutor.evaluateStringListExpression ( 
                               "values(" + AW.getCurAW().getName() + "!" 
                                         + dimName + ")");
      }
      catch (Exception e) {
           m_listResults = null;
       }
      if(m_listResults == null)
        returnVector = new Vector(0);
      else
        returnVector = new Vector( Arrays.asList( m_listResults));
    } catch (Exception e) {
      throw new AWException(e);
    }
    return returnVector;
  } // getDimensionValues


  /**
   * Gets the unique data values from a dimension that may be converted to a 
   * string using the SPL 'charlist()' function. If conversion to a string
   * fails, no items will be contributed to the result vector.
   * 
   * @param dimName : The dimension name from which data is sought
   * @return A vector of "String" data values of the dimension
   */
  public Vector getIntegerDimensionValues (String dimName)
  {
    Vector returnVector = null;
    try {
      m_listResults = null;
      try {
           // As in getDimensionValues, any failure here gives an empty vector.
           m_listResults =  m_splExecutor.evaluateStringListExpression ( 
                               "charlist(" + AW.getCurAW().getName() + "!" 
                                           + dimName + ")");
      }
      catch (Exception e) {
           m_listResults = null;
       }
      if(m_listResults == null)
        returnVector = new Vector(0);
      else
        returnVector = new Vector( Arrays.asList( m_listResults));
    } catch (Exception e) {
      throw new AWException(e);
    }
    return returnVector;
  } // getIntegerDimensionValues



  /**
   * Returns a physical AW object name based on role attribute and a parent 
   * object name. If the lookup fails, an AWException is thrown.
   * 
   * @param role : The role attribute of the physical object name sought
   * @param parentName : The Parent of the physical object name sought
   * @return a String containing the physical AW name for the given parameters.
   */
  public String getRoleBasedObjectName ( String role, String parentName) {
  
    Date nowDate = new Date();
    try {
      // parentName is upper-cased before matching, so a null parentName fails with AWException.
      m_expressCommand = "limit name to obj(property 'AW$ROLE') eq " + quoteValue(role);
      m_expressCommand  = m_expressCommand + ";limit name keep obj(property 'AW$PARENT_NAME') eq "
                     + quoteValue(parentName.toUpperCase());
      m_commandResults = m_splExecutor.executeCommand( m_expressCommand);
      // there must be only one value selected 
      m_stringResults = m_splExecutor.evaluateStringExpression( "name");
      } catch (Exception e) {
      throw new AWException(e);
     }
    // Reached only after a successful lookup, because a failure throws first. This counter
    // therefore sums successful calls only.
    Date nowDate2 = new Date();
    m_timeInGetRoleBaseObjectName +=  (nowDate2.getTime() - nowDate.getTime());
  
    return( m_stringResults);
  } // getRoleBasedObjectName()

  /**
   * Returns a physical AW object name based on its 'Class' (type). If the 
   * combined lookup fails, the limits are retried one at a time (with 
   * CATALOGS and EXTENSIONS mapped to their singular class names); if that 
   * also fails, null is returned.
   * 
   * @param className : The class (type) of the physical object name sought
   * @param parentName : The parent (owner object) name
   * @param role : The role attribute of the physical name sought
   * @return a String containing the physical AW name for the given parameters.
   */
  public String getUsageBasedObjectName ( String className, String parentName, String role) {
  
    Date nowDate = new Date();
    try {
      m_expressCommand = "limit name to obj(property 'AW$CLASS') eq " + quoteValue(className);
      m_expressCommand = m_expressCommand + ";limit name keep obj(property 'AW$ROLE') eq " + quoteValue(role);
      // A null parentName drops the parent limit, so the lookup uses class and role only.
      if (parentName != null) 
      {
       m_expressCommand  = m_expressCommand + ";limit name keep obj(property 'AW$PARENT_NAME') eq "
                     + quoteValue(parentName.toUpperCase());
      }
      m_commandResults = m_splExecutor.executeCommand(m_expressCommand);
      // there must be only one value selected 
      m_stringResults = m_splExecutor.evaluateStringExpression( "name");
      } catch (Exception e) {        
        System.out.println("Error occured: " + e.getMessage() );

        // Fallback path: the same limits are sent as separate commands, and CATALOGS and
        // EXTENSIONS are retried as CATALOG and EXTENSION. Any failure here, including a null
        // className reaching this point, makes the method return null instead of throwing.
        try{
           if (className.equals("CATALOGS"))
             className = "CATALOG";
           if (className.equals("EXTENSIONS"))
             className = "EXTENSION";

            m_expressCommand = "limit name to obj(property 'AW$CLASS') eq " + quoteValue(className);
            m_commandResults = m_splExecutor.executeCommand( m_expressCommand);
            m_expressCommand = "limit name keep obj(property 'AW$ROLE') eq " + quoteValue(role);
            m_commandResults = m_splExecutor.executeCommand(m_expressCommand);
            if (parentName != null)
            {
              m_expressCommand = "limit name keep obj(property 'AW$PARENT_NAME') eq '" 
                             + parentName.toUpperCase() + "'";
              m_expressCommand = "limit name keep obj(property 'AW$PARENT_NAME') eq "
                             + quoteValue(parentName.toUpperCase());
              m_commandResults = m_splExecutor.executeCommand(m_expressCommand);
            }
            // there must be only one value selected
            m_stringResults = m_splExecutor.evaluateStringExpression( "name");

         } catch (Exception ee) {
         m_stringResults = null;
        }
      }
    // The elapsed time is added on every path, including a failed lookup that returns null.
    Date nowDate2 = new Date();
    m_timeIngetUsageBasedObjectName +=  (nowDate2.getTime() - nowDate.getTime());
  
    return( m_stringResults);
  } // getUsageBasedObjectName()


  /**
   * Adds a value to a dimension. 
   * 
   * @param dimensionName : The name of the dimension where data is to be added
   * @param dataValue : The actual String value within the dimension
   */
  public void addDimensionValue (String dimensionName, String dataValue)
  {
    try {
      m_expressCommand = "maintain " + AW.getCurAW().getName() + "!" 
                       + dimensionName + " merge " 
                       + quoteValue (dataValue);
      m_commandResults = m_splExecutor.executeCommand ( m_expressCommand);
    } catch (Exception e) {
      throw new AWException(e);
    }
  } // addDimensionValue

  /**
   * Deletes a value from a dimension
   * 
   * @param dimensionName : The name of the dimension from which data is to be deleted
   * @param dataValue : The actual String value within the dimension that should be deleted
   */
  public void deleteDimensionValue (String dimensionName, String dataValue)
  {
    try {
      m_expressCommand = "maintain " + AW.getCurAW().getName() + "!" 
                       + dimensionName + " delete " 
                       + quoteValue ( dataValue);
      m_commandResults = m_splExecutor.executeCommand( m_expressCommand);
    } catch (Exception e) {
      throw new AWException(e);
    }
  } // deleteDimensionValue

  /**
   * Limits a dimension by a vector of values using a given limiting clause.
   * 
   * @param dimensionName : The name of the dimension to be limited
   * @param limitClause : The limiting clause used to limit the dimension
   * @param limitingElements : Vector of String values to limit the dimension
   */
  public void limitDimension ( String dimensionName, String limitClause, 
                               Vector limitingElements)
  {
    try {
      m_expressCommand = "limit " + AW.getCurAW().getName() + "!" 
                       + dimensionName + " " 
                       + limitClause + " ";
      // Each element must be a String, or the cast fails with AWException. Elements are quoted and
      // separated by spaces. With clause "to" and elements A and B, the command ends "DIM to  'A'
      // 'B'". An empty vector leaves the clause with no values.
      Iterator iterator = limitingElements.iterator();
      while ( iterator.hasNext() )
      {
        m_expressCommand = m_expressCommand 
                         + " " 
                         + quoteValue ( (String) iterator.next() );
      }
      m_commandResults = m_splExecutor.executeCommand ( m_expressCommand); 
    } catch (Exception e) {
      throw new AWException(e);
    }
  } // limitDimension


  /**
   * Limits a dimension by a dimension value using a given limiting clause.
   * 
   * @param dimensionName : The name of the dimension to be limited
   * @param limitClause : The limiting clause used to limit the dimension
   * @param limitingElement : String value to limit the dimension
   */
  public void limitDimension ( String dimensionName, String limitClause, 
                               String limitingElement)
  {
    try {
      m_expressCommand = "limit " + AW.getCurAW().getName() + "!" 
                       + dimensionName + " " 
                       + limitClause + " ";
      m_expressCommand = m_expressCommand 
                       + " " 
                       + quoteValue (limitingElement);
      m_commandResults = m_splExecutor.executeCommand ( m_expressCommand); 
    } catch (Exception e) {
      throw new AWException(e);
    }
  } // limitDimension


  /**
   * Limits a dimension by an integer offset using a given limiting clause.
   * 
   * @param dimensionName : The name of the dimension to be limited
   * @param limitClause : The limiting clause used to limit the dimension
   * @param limitingRange : Dimension index to be used to limit the dimension
   */
  public void limitDimension ( String dimensionName, String limitClause, 
                                      int limitingRange)
  {
    try {
      m_expressCommand = "limit " + AW.getCurAW().getName() + "!" 
                       + dimensionName + " " 
                       + limitClause + " ";
      // The range is appended as a bare number, not quoted.
      m_expressCommand = m_expressCommand 
                       + " " 
                       + limitingRange;
      m_commandResults = m_splExecutor.executeCommand ( m_expressCommand); 
    } catch (Exception e) {
      throw new AWException(e);
    }
  } // limitDimension


  /**
   * Limits a dimension based on numeric data values in a variable.
   * 
   * @param dimensionName : The name of the dimension to be limited
   * @param limitClause : The limiting clause used to limit the dimension
   * @param compareData : Data with which the dimension will be compared
   * @param compareValue1 : First term of the comparison, appended unquoted
   * @param compareValue2 : Second term of the comparison, appended unquoted
   */
  public void limitDimensionBasedOnData ( String dimensionName, String limitClause, 
                                          String compareData, String compareValue1, String compareValue2)
  {
    try {
      m_expressCommand = "limit " + AW.getCurAW().getName() + "!" 
                       + dimensionName + " " 
                       + limitClause + " ";
      // append the data object and the comparison terms
      m_expressCommand = m_expressCommand 
                       + " " 
                       + AW.getCurAW().getName() + "!" 
                       + compareData;
      // Both terms are appended unquoted, so the caller must pass text that is already valid SPL,
      // such as an operator and a number.
      m_expressCommand = m_expressCommand 
                       + " " 
                       + compareValue1  
                       + " "
                       + compareValue2;
      m_commandResults = m_splExecutor.executeCommand ( m_expressCommand); 
    } catch (Exception e) {
      // Failures are only printed and the method returns normally, so a caller cannot tell a
      // failed limit from a successful one.
      System.out.println("no values found for dimension: " + dimensionName);
    }
  } // limitDimensionBasedOnData


  /**
   * Limits a dimension based on a text data values in a variable.
   * 
   * @param dimensionName : The name of the dimension to be limited
   * @param limitClause : The limiting clause used to limit the dimension
   * @param compareData : Data with which the dimension will be compared
   * @param compareOperator : Values will be kept if match the operator
   * @param compareValue : String value to be used during the comparison
   */
  public void limitDimensionBasedOnStringData ( String dimensionName, String limitClause, 
                                          String compareData, 
                                          String compareOperator, String compareValue)
  {
    try {
      m_expressCommand = "limit " + AW.getCurAW().getName() + "!" 
                       + dimensionName + " " 
                       + limitClause + " ";
      // append the data object, the operator and the quoted value
      m_expressCommand = m_expressCommand 
                       + " " 
                       + AW.getCurAW().getName() + "!" 
                       + compareData;
      m_expressCommand = m_expressCommand 
                       + " " 
                       + compareOperator  
                       + " "
                       + quoteValue (compareValue); 
      m_commandResults = m_splExecutor.executeCommand ( m_expressCommand); 
    } catch (Exception e) {
      throw new AWException(e);
    }
  } // limitDimensionBasedOnStringData


  /**
   * Limits a dimension to all of its values
   * 
   * @param dimensionName : The name of the dimension to be limited
   */
  public void limitDimensionToAll ( String dimensionName)
  {
    try {
      // construct the AW dimension limit SPL command
      m_expressCommand = "limit "
        + AW.getCurAW().getName() + "!" 
        + dimensionName + " "
        + "TO ALL"; 
      m_commandResults = m_splExecutor.executeCommand ( m_expressCommand); 
    } catch (Exception e) {
      throw new AWException(e);
    }
  } // limitDimensionToAll


  /**
   * Limits a dimension by a list of values
   * 
   * @param dimensionName : The name of the dimension to be limited
   * @param valueSetName : The name of the list of dimension values
   */
  public void limitValueSet ( String dimensionName, String valueSetName)
  {
    try {
      // construct the AW dimension limit SPL command
      m_expressCommand = "limit "
        + AW.getCurAW().getName() + "!" 
        + dimensionName + " "
        + "to " 
        + AW.getCurAW().getName() + "!" 
        + valueSetName; 
      m_commandResults = m_splExecutor.executeCommand ( m_expressCommand); 
    } catch (Exception e) {
      throw new AWException(e);
    }
  } // limitValueSet


  /**
   * Sets a String value to an AW variable. The value "NA" is stored
   * unquoted; any other value is quoted.
   * 
   * @param name : The AW variable to be set
   * @param value : The String value to be stored in the variable
   */
  public void setValue (String name, String value)
  {
    try {
      // Only the exact, case-sensitive text NA is written unquoted, so the variable receives the
      // NA value rather than the two-letter text. A null value fails with AWException.
      if (value.equals("NA"))
        m_expressCommand = AW.getCurAW().getName() + "!" + name + " = " + value;
      else 
        m_expressCommand = AW.getCurAW().getName() + "!" + name + " = " + quoteValue (value);
      m_commandResults = m_splExecutor.executeCommand ( m_expressCommand); 
    } catch (Exception e) {
      throw new AWException(e);
    }
  }

  /**
   * Sets a String value to an AW CATALOG.
   * 
   * @param name : the AW CATALOG to be set
   * @param value : the String value to be stored, unquoted
   */
  public void setCatalogValue (String name, String value)
  {
    try {
        m_expressCommand = AW.getCurAW().getName() + "!" + name + " = " + value;
      m_commandResults = m_splExecutor.executeCommand ( m_expressCommand); 
    } catch (Exception e) {
      throw new AWException(e);
    }
  }

  /**
   * Sets an integer value to an AW "integer" variable
   * example
   *     aw_connection.setValue("publicdim", 5);
   * is the same as:
   *     aw_connection.executeCommand("TABLE!PUBLICDIM = '5'");
   *     
   * @param name : The AW variable to be set
   * @param value : The integer value to be stored in the variable
   */
  public void setValue (String name, int value)
  {
    // The integer is still sent as a quoted literal, so 5 is written as '5'.
    String valueString = new Integer(value).toString();
    try {
      m_expressCommand = AW.getCurAW().getName() + "!" + name + " = " + quoteValue(valueString);
      m_commandResults = m_splExecutor.executeCommand ( m_expressCommand); 
    } catch (Exception e) {
      throw new AWException(e);
    }
  }

  /**
   * Sets a boolean value to an AW as a "boolean" type.
   * example
   *     aw_connection.setValue("publicdim", true);
   * is the same as:
   *     aw_connection.executeCommand("TABLE!PUBLICDIM=true");
   *     
   * @param name : The AW variable to be set
   * @param value : The boolean value to be stored in the variable
   */
  public void setValue (String name, boolean value)
  {
    String valueString = new Boolean(value).toString();
    try {
      // Written unquoted as true or false, the SPL boolean literals.
      m_expressCommand = AW.getCurAW().getName() + "!" + name + " = " + valueString;
      m_commandResults = m_splExecutor.executeCommand ( m_expressCommand); 
    } catch (Exception e) {
      throw new AWException(e);
    }
  }

  /**
   * Returns a text value for a data value of any data type.
   * 
   * @param name : The name of the variable for which a value is desired
   * @return A String value corresponding to the variable specified
   */
  public String getValue( String name)
  {
    try {
      m_expressCommand = "show " + name;
      // The name is used as given, without the current AW prefix that the setters add. A null
      // result from the command fails with AWException.
      m_commandResults = m_splExecutor.executeCommand ( m_expressCommand); 
      // some results come back with a trailing <cr>.. here we clear it
      if( (m_commandResults.indexOf("\n") > 0) && (m_commandResults.indexOf("\n") == m_commandResults.length()-1) )
        m_commandResults = m_commandResults.substring(0, m_commandResults.indexOf("\n"));
    } catch (Exception e) {
      throw new AWException(e);
    }
    return( m_commandResults);
  }


  public String getCatalogValue ( String objName, String keyName, String catalogKey)
  {
    try {
      // The object is read at a single value of the key dimension, and both names are qualified
      // with the current AW.
      m_expressCommand = "show " + AW.getCurAW().getName() + "!" + objName + 
                                   "(" + 
                                   AW.getCurAW().getName() + "!" + keyName + " " + quoteValue(catalogKey) + 
                                   ")";
      // as executeCommand reads it, without the trailing <cr> of the value shown
      m_commandResults = executeCommand(m_expressCommand);
    } catch (Exception e) {
      throw new AWException(e);
    }
    return (m_commandResults);
  }


  /**
   * Obtain the unique data values from a who AW object, such as a dimension 
   * or a measure, that may be converted to a string using the SPL 
   * 'charlist()' function. If conversion to a string fails, no items will be 
   * contributed to the result vector.
   * 
   * @param dataObjectName : The dimension or measure object name
   * @return A vector of "String" data values contained by that object
   */
  public Vector getValues( String dataObjectName)
  {
    Vector returnVector = null;
    try {
      m_expressCommand = "charlist(" + AW.getCurAW().getName() + "!" + dataObjectName + ")";
      m_listResults = m_splExecutor.evaluateStringListExpression ( m_expressCommand);
    } catch (NAValueException e) {
      m_listResults = null;
    } catch (Exception e) {
      throw new AWException(e);
    }
    if(m_listResults == null)
      returnVector = new Vector(0);
    else
      returnVector = new Vector( Arrays.asList(m_listResults));
    return returnVector;
  }


  /**
   * A local utility function to allow proper quotation
   */
  private String quoteValue ( String inputString)
  {
    // A null input yields the literal text 'null' rather than an error. Otherwise every backslash
    // and single quote gets a backslash in front, and the whole is wrapped in single quotes. So
    // O'Brien becomes 'O\'Brien' and a\b becomes 'a\\b'.
    if (inputString == null)
      return ( "'" + inputString + "'");
    StringBuffer quoted = new StringBuffer("'");
    for (int i = 0; i < inputString.length(); i++)
    {
      char c = inputString.charAt(i);
      if (c == '\\' || c == '\'')
        quoted.append('\\');
      quoted.append(c);
    }
    quoted.append('\'');
    return quoted.toString();
  }


  /**
   * Closes the underlying database connection.
   */
  public void close()
  {
    try {
      // Closes the connection whichever constructor created this object, including one supplied by
      // the caller.
      m_Connection.close();
    } catch (Exception e) {
      throw new AWException(e);
    }
  }

  public String ExecuteInteraction(String Text)
  {
    CallableStatement cstmt = null;
    CLOB resin = null;
    Writer wo = null;

    try {
    // The text is passed in a session-duration temporary CLOB, which the finally block frees once
    // the call ends.
    resin = CLOB.createTemporary(m_Connection, true, CLOB.DURATION_SESSION);
    wo = resin.getCharacterOutputStream();

    wo.write(Text);
    // The flush puts the whole text into the CLOB before the procedure reads it.
    wo.flush();

    cstmt = m_Connection.prepareCall("{? = call sys.InteractionExecute(?)}");

    // Parameter 2 is the CLOB input, and parameter 1 receives the VARCHAR return value of the
    // function.
    cstmt.setClob(2, resin);
    cstmt.registerOutParameter(1, Types.VARCHAR);

    cstmt.executeUpdate();

    return (cstmt.getString(1));
    } catch (SQLException x) {
      throw new AWException(x);           
    } catch (Exception x) {
      throw new AWException(x);           	
    } finally {
      // Cleanup errors are ignored so that they never replace the returned value or an AWException
      // already on its way out. The writer is closed before the CLOB is freed.
      try { if (wo != null) wo.close(); } catch (Exception x) {}
      try { if (cstmt != null) cstmt.close(); } catch (Exception x) {}
      try { if (resin != null) resin.freeTemporary(); } catch (Exception x) {}
    }
  }

  /**
   * Renames a dimension value ( old + new = rename)
   */
  public void renameDimensionValue ( String dimensionName, String oldValue, String newValue)
  {
    try {
      m_expressCommand = "maintain " + AW.getCurAW().getName() + "!" 
                       + dimensionName + " rename "  
                       + quoteValue (oldValue) + " "
                       + quoteValue (newValue);
      m_commandResults = m_splExecutor.executeCommand ( m_expressCommand);
    } catch (Exception e) {
      throw new AWException(e);
    }
  } // renameDimensionValue

  /**
   * Returns the AW$LOGICAL_NAME property of an AW object.
   * 
   * @param logicalName : The name of the object whose property is sought
   * @return string containing the logical name property of the object
   */
  public String getLogicalObjectName ( String logicalName) {
    try {
       m_expressCommand = "obj(property 'AW$LOGICAL_NAME' '" 
                        + logicalName + "')";
       m_expressCommand = "obj(property 'AW$LOGICAL_NAME' "
                        + quoteValue(logicalName) + ")";
       m_commandResults = m_splExecutor.evaluateStringExpression( m_expressCommand);
    } catch (Exception e) {
       throw new AWException(e);
    }
   
    return ( m_commandResults);
  } // getLogicalObjectName


  /**
   * Returns the AW$PARENT_NAME property of an AW object.
   * 
   * @param logicalName : The name of the object whose parent name is sought
   * @return string containing the parent object name
   */
  public String getLogicalParentObjectName ( String logicalName) {
    try {
       m_expressCommand = "show obj(property 'AW$PARENT_NAME' '" 
                        + logicalName + "')";
       m_expressCommand = "show obj(property 'AW$PARENT_NAME' "
                        + quoteValue(logicalName) + ")";
       // The raw show output is returned, without the trailing-newline trim that executeCommand
       // applies.
       m_commandResults = m_splExecutor.executeCommand( m_expressCommand);
    } catch (Exception e) {
       throw new AWException(e);
    }
   
    return ( m_commandResults);
  } // getLogicalParentObjectName


  /**
   * Returns the physical object name associated with a logical name
   * and role attribute
   * 
   * @param role : The role attribute of the physical name sought
   * @param logicalName : The logical name of the physical name sought
   * @return string containing the physical object name
   */
  public String getPhysicalObjectName ( String role, String logicalName) {
    try {
       m_expressCommand = "limit name to obj(property 'AW$ROLE') eq " 
                        + quoteValue(role);
       m_expressCommand  = m_expressCommand + ";limit name keep obj(property 'AW$LOGICAL_NAME') eq "
                         + quoteValue(logicalName.toUpperCase());
       m_commandResults = m_splExecutor.executeCommand( m_expressCommand);
       m_stringResults = m_splExecutor.evaluateStringExpression( "name");
     } catch (Exception e) {
      throw new AWException(e);
     }
   
    return ( m_stringResults);
  } // getPhysicalObjectName

  private String unusedPhysicalObjectName ( String role, String logicalName) {
    try {
       m_expressCommand = "limit name to obj(property 'AW$ROLE') eq '" 
                        + role + "'";
       m_expressCommand  = m_expressCommand + ";limit name keep obj(property 'AW$LOGICAL_NAME') eq '"
                         + logicalName.toUpperCase() + "'";
       m_commandResults = m_splExecutor.executeCommand( m_expressCommand);
       m_stringResults = m_splExecutor.evaluateStringExpression( "name");
     } catch (Exception e) {
      throw new AWException(e);
     }
   
    return ( m_stringResults);
  } // getPhysicalObjectName


  /**
   * Returns the physical object name associated with a logical name
   * and role attribute within a specific parent scope
   * 
   * @param role : The role attribute of the physical name sought
   * @param logicalName : The logical name of the physical name sought
   * @param parentName : The parent object name scoping the object sought
   * @return string containing the physical object name
   */
  public String getPhysicalObjectName ( String role, String logicalName, String parentName) {
    try {
       m_expressCommand = "limit name to obj(property 'AW$ROLE') eq "
                        + quoteValue(role);
       // Unlike the logical name below, parentName is matched exactly as given, without
       // upper-casing.
       m_expressCommand  = m_expressCommand
                         + ";limit name keep obj(property 'AW$PARENT_NAME') eq "
                         + quoteValue(parentName);
       m_expressCommand  = m_expressCommand
                         + ";limit name keep obj(property 'AW$LOGICAL_NAME') eq "
                         + quoteValue(logicalName.toUpperCase());
       m_commandResults = m_splExecutor.executeCommand( m_expressCommand);
       m_stringResults = m_splExecutor.evaluateStringExpression( "name");
     } catch (Exception e) {
      throw new AWException(e);
     }
   
    return ( m_stringResults);
  } // getPhysicalObjectName

  private String unusedPhysicalObjectName ( String role, String logicalName, String parentName) {
    try {
       m_expressCommand = "limit name to obj(property 'AW$ROLE') eq '" 
                        + role + "'";
       m_expressCommand  = m_expressCommand 
                         + ";limit name keep obj(property 'AW$PARENT_NAME') eq '"
                         + parentName + "'"; 
       m_expressCommand  = m_expressCommand 
                         + ";limit name keep obj(property 'AW$LOGICAL_NAME') eq '"
                         + logicalName.toUpperCase() + "'";
       m_commandResults = m_splExecutor.executeCommand( m_expressCommand);
       m_stringResults = m_splExecutor.evaluateStringExpression( "name");
     } catch (Exception e) {
      throw new AWException(e);
     }
   
    return ( m_stringResults);
  } // getPhysicalObjectName


  /**
   * Returns a vector of objects with the specified role.
   * 
   * @param role : The role attribute of the objects sought
   * @return Vector containing the physical object names
   */
  public Vector getRoleBasedObjects ( String role) { 
     try {
        m_expressCommand = "limit name to obj(property 'AW$ROLE') eq "
                         + quoteValue(role);
        // Any failure gives an empty vector rather than an exception.
        m_commandResults = m_splExecutor.executeCommand( m_expressCommand);
        m_listResults = m_splExecutor.evaluateStringListExpression("values(name)");
     } catch (Exception e) {
       m_listResults = null;
     }

     // convert the table to a vector for ease of use
     Vector returnVector ;
     if (m_listResults != null)
       returnVector = new Vector ( Arrays.asList(m_listResults));
     else
       returnVector = new Vector (0);
     return returnVector;
   } // getRoleBasedObjects


  /**
   * Returns the physical names of the objects with the given role and
   * parent object name. If the lookup fails, an empty vector is returned.
   * 
   * @param role : The logical role of the objects sought
   * @param parentName : The Parent of the objects sought
   * @return a Vector containing the physical object names
   */

  public Vector getRoleBasedObjects ( String role, String parentName) { 
     try {
        m_expressCommand = "limit name to obj(property 'AW$ROLE') eq '" 
                         + role + "'";
        m_expressCommand  = m_expressCommand + ";limit name keep obj(property 'AW$PARENT_NAME') eq "
                         + quoteValue(parentName);
        // Any failure gives an empty vector rather than an exception.
        m_commandResults = m_splExecutor.executeCommand( m_expressCommand);
        m_listResults = m_splExecutor.evaluateStringListExpression("values(name)");
     } catch (Exception e) {
       m_listResults = null;
     }

     // convert the table to a vector for ease of use
     Vector returnVector ;
     if (m_listResults != null)
       returnVector = new Vector ( Arrays.asList(m_listResults));
     else
       returnVector = new Vector (0);
     return returnVector;
   } // getRoleBasedObjects


  /**
   * Returns a table of dimension values  for a given dimension role. 
   * 
   * @param role : The odl role attribute of the dimension whose values are sought
   * @param dimVal : The parent object name of the dimension that will be retrieved
   * @return A Vector of String values for the values for the specified parameters
   */
  public Vector getRoleBasedDimVals ( String role, String dimVal) { 
     m_listResults = null; // clear it out
     try
     {
       m_expressCommand = "limit name to obj(property 'AW$ROLE') eq '" 
                        + role + "'";
       m_expressCommand  = m_expressCommand + ";limit name keep obj(property 'AW$PARENT_NAME') eq "
                           + quoteValue(dimVal);
       m_commandResults = m_splExecutor.executeCommand( m_expressCommand);
       m_stringResults =  m_splExecutor.evaluateStringExpression( "name");
       // The single object name found by role and parent is the object whose values are then
       // listed. A failure at any step gives an empty vector.
       m_listResults = m_splExecutor.evaluateStringListExpression( "values( " + m_stringResults + ")");
     }
     catch (Exception e) {
       m_listResults = null;
     }

      // convert the table to a vector for ease of use
     Vector returnVector ;          
     if (m_listResults == null)
        returnVector = new Vector(0);
     else
       returnVector = new Vector ( Arrays.asList(m_listResults));
     return returnVector;
   } // getRoleBasedDimVals



  /**
   * Evaluates an arbitrary expression (pass through path) and  
   * returns the result.
   * 
   * @param expression : The expression that will be evaluated and whose value will
   *   be returned 
   * @return A String containing the results of the expression.
   */
  public String evaluateStringExpression ( String expression)
  {
    try {
      m_commandResults = m_splExecutor.evaluateStringExpression(expression);
    } catch(Exception e) {
      throw new AWException(e);
    }
    return m_commandResults;
  }


  /**
   * Errors or the absence of errors are typcially not captured in the
   * execution of SPL commands. Therefore, the application must first clear
   * out the values defining the results, and then query that error
   * code for each command executed. This method returns the error results
   * in an array.  
   * 
   * @return the results array
   */
  public String[] getResults ()
  {
    try {
     // The list holds the return code as text, followed by the error text, each replaced by '0'
     // when NA. With neither set, the result is {"0", "0"}.
     m_listResults = m_splExecutor.evaluateStringListExpression
                                     ("joinlines("
                                    + "nafill(convert(___xml_retcode text), '0')"
                                    + " nafill(___xml_errortext, '0'))"
                                    );
    } catch ( Exception x) {
       // Unlike the other methods, this failure carries a fixed message key together with the
       // cause.
       throw new AWException ("AWXML-ERR-NUM-900008", x);
    }
    return (m_listResults);
  }


  /**
   * Each OLAP business object has three important descriptions 
   * associated with it, such as long, short, and plural descriptions.
   * This method reads the three descriptions and updates the contents
   * of the instances of the business objects.
   * 
   * @param baseObject : object for which the descriptors should be read and updated
   */
  public void getDescriptors (BaseObject baseObject)
  {
    try {
      // Workspaces whose metadata format is 10.1 or lower are read through the description catalog
      // objects named in AW. Newer formats are read through get_lng_property instead.
      if (AW.getCurAW().getMetaDataFormat() <= 10.1)
      {

        String shortName = null;
        String longName = null;
        String pluralName = null;
        String allDescriptions = null;
        String allDescTypes = null;
        String allObjects = null;
        String myCommand = null;

        Date nowDate = new Date();
        allObjects = AW.getCurAW().getName() + "!" + AW.s_allObjectsObj;
        allDescTypes = AW.getCurAW().getName() + "!" + AW.s_allDescTypes;
        allDescriptions = AW.getCurAW().getName() + "!" + AW.s_allDescriptions;

        myCommand = "joinlines(nafill(" + allDescriptions + "(" + allObjects
                  + " '" + baseObject.getId() + "'" + " "
                  + allDescTypes + " 'SHORT')" + ",'NA') "
                  + "nafill(" + allDescriptions + "(" + allObjects
                  + " '" + baseObject.getId() + "'" + " "
                  + allDescTypes + " 'LONG')" + ",'NA') "
                  + "nafill(" + allDescriptions + "(" + allObjects
                  + " '" + baseObject.getId() + "'" + " "
                  + allDescTypes + " 'PLURAL')" + ",'NA'))";
        m_expressCommand = myCommand;
        m_listResults = m_splExecutor.evaluateStringListExpression(m_expressCommand); 

        // The expression gives one line per description, in the order SHORT, LONG, PLURAL, so
        // indexes 0, 1 and 2 feed those setters. A value of NA, in any case, leaves that
        // description on the object untouched. Fewer than three lines raises an index error, which
        // surfaces as AWException.
        if (m_listResults[0].equalsIgnoreCase("NA") == false)
          baseObject.setShortName(m_listResults[0]);
        if (m_listResults[1].equalsIgnoreCase("NA") == false)
          baseObject.setLongName(m_listResults[1]);
        if (m_listResults[2].equalsIgnoreCase("NA") == false)
          baseObject.setPluralName(m_listResults[2]);
        Date nowDate2 = new Date();
        m_timeInReadDescriptions +=  (nowDate2.getTime() - nowDate.getTime());
      }
      else
      { String line1;
        String line2;
        String line3;
        StringTokenizer st;
        String command = "show get_lng_property('" + 
                          baseObject.getId() + "')";
        // executeCommand trims a trailing newline only from single-line output, so this multi-line
        // text reaches the tokenizer as returned.
        line1 = executeCommand(command);                          
        // The output must hold at least three non-empty lines, because StringTokenizer skips empty
        // tokens. With fewer, nextToken throws and the call fails with AWException. Each line then
        // loses its first two characters, so a line shorter than two characters also fails.
        st = new StringTokenizer(line1,"\n");
        line1 = st.nextToken();
        line2 = st.nextToken();
        line3 = st.nextToken();
        baseObject.setShortName(line1.substring(2));
        baseObject.setLongName(line2.substring(2));
        baseObject.setPluralName(line3.substring(2));
      }
    } catch (Exception e) {
      throw new AWException(e);
    }
  }

  public AWConnection getNewConnection()
  {
    // This is meaningful only when isConnectionParallelizable is true. For the other constructors
    // the credentials are null, so this call fails with AWException.
    return new AWConnection(m_user,m_pwd,m_connectString);
  }

  public boolean isConnectionParallelizable()
  {
    boolean isParallelizable = false;
	  // An independent session can be opened only when all three login values were supplied.
	  if ((m_user != null) && (m_pwd != null) && (m_connectString != null))
		  isParallelizable = true;
	  return isParallelizable;
  }

  /**
   * Gets the values of the load entry dimension ___XML_LD_ENT.
   * 
   * @return A vector of "String" data values of the load dimension, i.e. the entry points.
   */
  public Vector getLoadCatalogEntries ()
  {
    Vector returnVector = null;
    try {
      m_listResults = null;
      try {
           // Any failure while reading ___XML_LD_ENT gives an empty vector.
           m_listResults =  m_splExecutor.evaluateStringListExpression 
                            ("values(___XML_LD_ENT)");
      }
      catch (Exception e) {
           m_listResults = null;
       }
      if(m_listResults == null)
        returnVector = new Vector(0);
      else
        returnVector = new Vector( Arrays.asList( m_listResults));
    } catch (Exception e) {
      throw new AWException(e);
    }
    return returnVector;
  } // getLoadCatalogEntries

  public Connection getSQLConnection() {
    // Returns the live connection this object uses; closing it also ends this object's access.
    return m_Connection;
  }

  protected InterfaceStub getInterfaceStub() {
    return m_splExecutor.getConnectionInterfaceStub();
  }
}
