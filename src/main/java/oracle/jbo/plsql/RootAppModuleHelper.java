package oracle.jbo.plsql;

import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;

import oracle.jbo.ApplicationModule;
import oracle.jbo.ApplicationModuleHome;
import oracle.jbo.JboContext;
import oracle.jbo.Row;
import oracle.jbo.ViewObject;

/**
 * RootAppModuleHelper implements static setters, getters and navigation methods
 * that operate on view objects of a root ApplicationModule or of its child
 * ApplicationModules, so that they can be called as PL/SQL procedures.
 */
public class RootAppModuleHelper
{
  /**
   * The RootAppModule instance is needed in order to implement getters and setters
   */
  public static ApplicationModule rootAM = null;

  /**
   * Creating the root ApplicationModule with a particular definition
   * @param definitionName name of the appmodule definition to create
   * @throws SQLException in case connecting the transaction fails
   */
  public static void createRootAppModule(String definitionName) throws SQLException
  {
    // A null or empty definition name falls back to this default definition name.
    String adName = "$DefaultAppModule";
    if ( definitionName != null && !definitionName.equals("") )
    {
      adName = definitionName;
    }
    // Capacity 2 matches the two environment entries put below.
    Hashtable environment = new Hashtable(2);
    // Lookup goes through the JBO context factory, with the deploy platform set to LOCAL.
    environment.put(Context.INITIAL_CONTEXT_FACTORY, JboContext.JBO_CONTEXT_FACTORY);
    environment.put("DeployPlatform", "LOCAL");

    try
    {
      Context context = new InitialContext(environment);
      ApplicationModuleHome appModuleHome = (ApplicationModuleHome)context.lookup(adName);
      rootAM = appModuleHome.create();
    }
    catch (Exception cnfe)
    {
      // Lookup and create failures are only printed, not rethrown, so rootAM keeps whatever value
      // it had before this call.
      cnfe.printStackTrace();
    }
    String url = null;
    // Inside an 8.1 server JVM the kprb URL uses the server-side internal connection; anywhere
    // else a fixed thin URL to a local database is used.
    if ( insideOracle8i() )
    {
      url = "jdbc:oracle:kprb:";
    }
    else
    {
      url = "jdbc:oracle:thin:jbo/jbo@localhost:1521:ORCL";
    }
    rootAM.getTransaction().connect(url);
  }

  /**
   * Test driver exercising the getter, setter and navigation methods
   * @param argv the application module definition, view object and attribute names
   * (all three, or none to use the defaults)
   * @throws SQLException in case connecting the transaction fails
   */
  public static void main(String[] argv) throws SQLException
  {
    String deptViewAM = null;
    String tableAM = null;
    String TABLE_AM_NAME = "myAM";
    String adName = null;
    String vo = null;
    String attr = null;

    // Exactly three arguments replace all three defaults; any other count uses only the defaults,
    // so partial argument lists are ignored.
    if ( argv.length == 3 )
    {
      adName = argv[0];
      vo = argv[1];
      attr = argv[2];
    }
    else
    {
      adName = "test.deptmodule.DeptApplication";
      vo = "DeptView";
      attr = "Dname";
    }

    // Creating the root AppModule
    createRootAppModule(null);

    // AppModule without WhereClause
    createApplicationModule(TABLE_AM_NAME, adName);

    // The query runs and first() positions a current row before getAttribute reads from it.
    executeQuery(TABLE_AM_NAME, vo);
    first(TABLE_AM_NAME, vo);
    String dnameVal = getAttribute(TABLE_AM_NAME, vo, attr);
    System.out.println("=============");
    System.out.println("Successfully retrieved value \"" + dnameVal + "\" from " + vo + '.' + attr);
    System.out.println("=============");

    // Toggles between two case variants so each run writes a value that differs from the stored
    // one and the committed change can be seen.
    if ( dnameVal.equals("ACCOUNTING") )
    {
      dnameVal = "Accounting";
    }
    else
    {
      dnameVal = "ACCOUNTING";
    }
    setAttribute(TABLE_AM_NAME, vo, attr, dnameVal);
    commit();
    dnameVal = getAttribute(TABLE_AM_NAME, vo, attr);
    System.out.println("=============");
    System.out.println("Successfully retrieved new value \"" + dnameVal + "\" from " + vo + '.' + attr);
    System.out.println("=============");

    // AppModule with WhereClause
    setWhereClause(TABLE_AM_NAME, vo, "DEPTNO = ?");
    // Index 0 binds the single "?" set just above; the query is run again so the new clause and
    // bind value take effect.
    setWhereClauseParam(TABLE_AM_NAME, vo, 0, "10");
    executeQuery(TABLE_AM_NAME, vo);
    first(TABLE_AM_NAME, vo);
    dnameVal = getAttribute(TABLE_AM_NAME, vo, attr);
    System.out.println("=============");
    System.out.println("Successfully retrieved value \"" + dnameVal + "\" from " + vo + '.' + attr);
    System.out.println("=============");
    if ( dnameVal.equals("ACCOUNTING") )
    {
      dnameVal = "Accounting";
    }
    else
    {
      dnameVal = "ACCOUNTING";
    }
    // "myAM" is the same instance as TABLE_AM_NAME.
    setAttribute("myAM", vo, attr, dnameVal);
    commit();
    dnameVal = getAttribute("myAM", vo, attr);
    System.out.println("=============");
    System.out.println("Successfully retrieved new value \"" + dnameVal + "\" from " + vo + '.' + attr);
    System.out.println("=============");

    // remove AppModule
    removeApplicationModule("myAM");
  }

  /**
   * Performs next() on a ViewObject of a child ApplicationModule
   * @param amDefName the instance name of the child appmodule
   * @param viewDefName the definition name of the requested ViewDef
   */
  public static void next(String amDefName, String viewDefName)
  {
    // Child-module variants resolve the child by instance name under rootAM; an unknown view
    // object name makes the call a no-op.
    ApplicationModule amd = rootAM.findApplicationModule(amDefName);
    ViewObject view = amd.findViewObject(viewDefName);
    if ( view != null )
    {
      view.next();
    }
  }

  /**
   * Performs next() on a ViewObject of the rootAppModule
   * @param viewDefName the definition name of the requested ViewDef
   */
  public static void next(String viewDefName)
  {
    // Root variants look the view object up directly on rootAM; an unknown name makes the call a
    // no-op.
    ViewObject view = rootAM.findViewObject(viewDefName);
    if ( view != null )
    {
      view.next();
    }
  }

  /**
   * Performs createApplicationModule() on the root ApplicationModule if it exists
   * @param amName the instance name of the new appmodule
   * @param amDefName the definition name of the new appmodule
   */
  public static void createApplicationModule(String amName, String amDefName)
  {
    // Does nothing until createRootAppModule has set rootAM.
    if ( rootAM != null )
    {
      rootAM.createApplicationModule(amName, amDefName);
    }
  }

  /**
   * Performs remove() on a child ApplicationModule if the root ApplicationModule exists
   * @param amName the instance name of the child appmodule
   */
  public static void removeApplicationModule(String amName)
  {
    if ( rootAM != null )
    {
      ApplicationModule am = rootAM.findApplicationModule(amName);
      am.remove();
    }
  }

  /**
   * Performs commit() on the transaction
   */
  public static void commit()
  {
    // main commits child-module changes through this root transaction.
    rootAM.getTransaction().commit();
  }

  /**
   * Performs rollback() on the transaction
   */
  public static void rollback()
  {
    rootAM.getTransaction().rollback();
  }

  /**
   * Performs previous() on a ViewObject of a child ApplicationModule
   * @param amDefName the instance name of the child appmodule
   * @param viewDefName the definition name of the requested ViewDef
   */
  public static void previous(String amDefName, String viewDefName)
  {
    ApplicationModule amd = rootAM.findApplicationModule(amDefName);
    ViewObject view = amd.findViewObject(viewDefName);
    if ( view != null )
    {
      view.previous();
    }
  }

  /**
   * Performs previous() on a ViewObject of the rootAppModule
   * @param viewDefName the definition name of the requested ViewDef
   */
  public static void previous(String viewDefName)
  {
    ViewObject view = rootAM.findViewObject(viewDefName);
    if ( view != null )
    {
      view.previous();
    }
  }

  /**
   * Performs setAttribute() on the current row of a view object of the given ApplicationModule
   * @param amDefName the instance name of the child appmodule
   * @param viewDefName the definition name of the requested ViewDef
   * @param attrName The name of the attribute to be updated
   * @param value The new value of the attribute (must be string type)
   */
  public static void setAttribute(String amDefName, String viewDefName, String attrName, String value)
  {
    ApplicationModule amd = rootAM.findApplicationModule(amDefName);
    ViewObject view = amd.findViewObject(viewDefName);
    if ( view != null )
    {
      // Acts on the current row, so a navigation call such as first() must have positioned one.
      Row row = view.getCurrentRow();
      row.setAttribute(attrName, value);
    }
  }

  /**
   * Performs setAttribute() on the current row of a view object of the rootAppModule
   * @param viewDefName the definition name of the requested ViewDef
   * @param attrName The name of the attribute to be updated
   * @param value The new value of the attribute (must be string type)
   */
  public static void setAttribute(String viewDefName, String attrName, String value)
  {
    ViewObject view = rootAM.findViewObject(viewDefName);
    if ( view != null )
    {
      Row row = view.getCurrentRow();
      row.setAttribute(attrName, value);
    }
  }

  /**
   * Performs setWhereClause() on a ViewObject of a child ApplicationModule
   * @param amDefName the instance name of the child appmodule
   * @param viewDefName the definition name of the requested ViewDef
   * @param newWhereClause The WhereClause fragment in SQL to be set
   */
  public static void setWhereClause(String amDefName, String viewDefName, String newWhereClause)
  {
    ApplicationModule amd = rootAM.findApplicationModule(amDefName);
    ViewObject view = amd.findViewObject(viewDefName);
    if ( view != null )
    {
      view.setWhereClause(newWhereClause);
    }
  }

  /**
   * Performs setWhereClause() on a ViewObject of the rootAppModule
   * @param viewDefName the definition name of the requested ViewDef
   * @param newWhereClause The WhereClause fragment in SQL to be set
   */
  public static void setWhereClause(String viewDefName, String newWhereClause)
  {
    ViewObject view = rootAM.findViewObject(viewDefName);
    if ( view != null )
    {
      view.setWhereClause(newWhereClause);
    }
  }

  /**
   * Performs setWhereClauseParam() on a ViewObject of a child ApplicationModule
   * @param amDefName the instance name of the child appmodule
   * @param viewDefName the definition name of the requested ViewDef
   * @param index The index of the WhereClause parameter
   * @param value The value of the WhereClause parameter
   */
  public static void setWhereClauseParam(String amDefName, String viewDefName, int index, String value)
  {
    ApplicationModule amd = rootAM.findApplicationModule(amDefName);
    ViewObject view = amd.findViewObject(viewDefName);
    if ( view != null )
    {
      view.setWhereClauseParam(index, value);
    }
  }

  /**
   * Performs setWhereClauseParam() on a ViewObject of the rootAppModule
   * @param viewDefName the definition name of the requested ViewDef
   * @param index The index of the WhereClause parameter
   * @param value The value of the WhereClause parameter
   */
  public static void setWhereClauseParam(String viewDefName, int index, String value)
  {
    ViewObject view = rootAM.findViewObject(viewDefName);
    if ( view != null )
    {
      view.setWhereClauseParam(index, value);
    }
  }

  /**
   * Performs executeQuery() on a ViewObject of a child ApplicationModule
   * @param amDefName the instance name of the child appmodule
   * @param viewDefName the definition name of the requested ViewDef
   */
  public static void executeQuery(String amDefName, String viewDefName)
  {
    ApplicationModule amd = rootAM.findApplicationModule(amDefName);
    ViewObject view = amd.findViewObject(viewDefName);
    if ( view != null )
    {
      view.executeQuery();
    }
  }

  /**
   * Performs executeQuery() on a ViewObject of the rootAppModule
   * @param viewDefName the definition name of the requested ViewDef
   */
  public static void executeQuery(String viewDefName)
  {
    ViewObject view = rootAM.findViewObject(viewDefName);
    if ( view != null )
    {
      view.executeQuery();
    }
  }

  /**
   * Performs first() on a ViewObject of a child ApplicationModule
   * @param amDefName the instance name of the child appmodule
   * @param viewDefName the definition name of the requested ViewDef
   */
  public static void first(String amDefName, String viewDefName)
  {
    ApplicationModule amd = rootAM.findApplicationModule(amDefName);
    ViewObject view = amd.findViewObject(viewDefName);
    if ( view != null )
    {
      view.first();
    }
  }

  /**
   * Performs first() on a ViewObject of the rootAppModule
   * @param viewDefName the definition name of the requested ViewDef
   */
  public static void first(String viewDefName)
  {
    ViewObject view = rootAM.findViewObject(viewDefName);
    if ( view != null )
    {
      view.first();
    }
  }

  /**
   * Retrieves the value of the given attribute from a view object of the rootAppModule
   * @param viewDefName the definition name of the requested ViewDef
   * @param attrName The name of the attribute of the current row to be retrieved
   * @return the attribute value, or null if the view object is not found
   */
  public static String getAttribute(String viewDefName, String attrName)
  {
    ViewObject view = rootAM.findViewObject(viewDefName);
    String result = null;
    if ( view != null )
    {
      Row row = view.getCurrentRow();
      // The cast requires the attribute to hold a String; any other type throws
      // ClassCastException.
      result = (String)row.getAttribute(attrName);
    }
    return result;
  }

  /**
   * Retrieves the value of the given attribute from a view object of the given ApplicationModule
   * @param amDefName the instance name of the child appmodule
   * @param viewDefName the definition name of the requested ViewDef
   * @param attrName The name of the attribute of the current row to be retrieved
   * @return the attribute value, or null if the view object is not found
   */
  public static String getAttribute(String amDefName, String viewDefName, String attrName)
  {
    ApplicationModule amd = rootAM.findApplicationModule(amDefName);
    ViewObject view = amd.findViewObject(viewDefName);
    String result = null;
    if ( view != null )
    {
      Row row = view.getCurrentRow();
      result = (String)row.getAttribute(attrName);
    }
    return result;
  }

  private static boolean insideOracle8i()
  {
    Properties properties = System.getProperties();
    // Only a server version starting with "8.1" counts; a missing property gives false.
    String versionString = (String)properties.get("oracle.server.version");

    if ( (versionString != null) && versionString.startsWith("8.1") )
    {
      return true;
    }
    return false;
  }
}
