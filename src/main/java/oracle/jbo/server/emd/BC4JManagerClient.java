/*
 * Wraps a remote manager bean in calls that return plain strings and string tables, so callers get
 * readable rows and never see the remote interface or its exceptions. The port, host and
 * credential are set first, then setOC4JName looks up the manager and keeps it in manInst. Most
 * other calls forward to manInst and reshape the result. getPoolNameFromId also caches one pool's
 * statistics in psInfo, and the four pool detail readers work from that cache without further
 * remote calls. On failure, table methods return the single no-data row, a few return null, and
 * boolean or string methods return false, "FALSE" or a failure label.
 */
package oracle.jbo.server.emd;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import oracle.jbo.server.emd.manager.BC4JManager;
import oracle.jbo.server.emd.manager.BC4JManagerHome;
import oracle.jbo.server.emd.manager.GroupProperty;
import oracle.jbo.server.emd.manager.PoolInfo;
import oracle.jbo.server.emd.manager.PoolStaticticsInfo;
import oracle.jbo.server.emd.manager.PropertyData;

public class BC4JManagerClient  implements Constants
{
  private Hashtable propHelpMap = new Hashtable();
  /**
   * -1 means no port has been set, and setOC4JName refuses to connect until it is replaced.
   */
  private int portnumber = -1;
  private String password = "<password>";
  private String hostname = "emd-host.example";
  private String oName = "";
  /**
   * Remote manager obtained by setOC4JName; it stays null until a lookup succeeds, and each
   * forwarding method then falls into its failure result.
   */
  private BC4JManager manInst = null;
  /**
   * Statistics of the pool last looked up by getPoolNameFromId, shared by the pool detail readers;
   * null means no pool is selected.
   */
  private PoolStaticticsInfo psInfo = null;
  
  public BC4JManagerClient()
  {
  }
  
  public BC4JManagerClient(String oName, int port)
  {
    this.oName = oName;
    this.portnumber = port;
  }
  
  public void setOC4JAdminPassword(String password) 
  { 
    this.password = password;
  }
  public void setOC4JRMIPort(int portno) 
  { 
    this.portnumber = portno;
  }
  
  /**
   * Returns a status code: 1 connected, 2 no port set or connection refused, 3 the credential was
   * rejected, 4 the domain or application is not found, 5 any other failure.
   */
  public byte setOC4JName(String jname)
  { 
    if(portnumber == -1)
      return 2;
    
    // The provider URL is built from the current host and port, so setHostName and setOC4JRMIPort
    // must be called before this method.
    String tmp = "ormi://" + hostname + ":" + portnumber + "/BC4JManager";
    Hashtable env = new Hashtable();
    env.put("dedicated.connection","true");
    env.put(Context.INITIAL_CONTEXT_FACTORY,"com.evermind.server.rmi.RMIInitialContextFactory");
    env.put(Context.SECURITY_PRINCIPAL, "admin");
    env.put(Context.SECURITY_CREDENTIALS, password);
    env.put("java.naming.provider.url", tmp);
    
    try
    {
      Context ctx = new InitialContext(env);
      Object obj = ctx.lookup("BC4JManager");
      // The looked-up object is narrowed to the home interface before create is called, as a
      // remote home requires.
      BC4JManagerHome home = (BC4JManagerHome)PortableRemoteObject.narrow(obj, Class.forName("oracle.jbo.server.emd.manager.BC4JManagerHome"));
      manInst = home.create();
      
      if(manInst != null)
        return 1;
      else
      {
        return 5;
      }
    } 
    catch (NamingException e){
         String str = e.getMessage();
         // Failures are sorted by phrase matching on the naming exception message, and a phrase
         // must appear after its first character to count; a message that matches no phrase falls
         // through to code 5.
         if(str.indexOf("Invalid username/password") > 0)
         {
            return 3;
           
         }else if(str.indexOf("No such domain/application") > 0)
         {
            return 4;
         }
         else if(str.indexOf("Connection refused") > 0)
         {
           return 2;
         }

    }catch(Throwable e)
    {
      e.printStackTrace();
      System.out.println("Can't create EM Session");
    }
    
    return 5;
  
  }
  
  public void setHostName(String hostname)
  {
    this.hostname = hostname;
  }
    
  /**
   * Each row has five columns: pool name, application module count, last create time, timestamp
   * and pool id.
   */
  public String[][] getAMPoolList()
  { 
    if(manInst == null)
      return returnNoData();

    
    try
    {
         Vector v = manInst.getAMPoolList();
         int index = 0;
         int size = v.size();
         if(size == 0)
          return returnNoData();
         String[][] str = new String[size][5];
         for(index = 0; index < size; index++)
         {
           PoolInfo poolInfo = (PoolInfo)v.elementAt(index);
           str[index][0] = poolInfo.getPoolName();
           str[index][1] = String.valueOf(poolInfo.getAMCount()); 
           str[index][2] = String.valueOf(poolInfo.getLastCreateTime());
           str[index][3] = poolInfo.getTimestamp();
           str[index][4] = String.valueOf(poolInfo.getPoolID());
         }
         return str;  
    }
    catch(Throwable e){return returnNoData();}
  }
  
  /**
   * Besides returning the name, this selects the pool for the later detail calls; on any failure,
   * including no manager, psInfo is cleared, so those calls return the no-data row.
   */
  public String getPoolNameFromId(long poolId)
  {
    try
    {
      psInfo = manInst.getPoolInfo(poolId);
      return psInfo.getPoolName();
    }catch(Exception e){psInfo = null; return "";}
  }
  
  public String[][] getAMPoolUserData()
  {
    if(psInfo == null)
      return returnNoData();
    
    Hashtable userdata = psInfo.getAMUserData();
    if(userdata == null)
      return returnNoData();
    
    // Walks keys and elements together, relying on the Hashtable giving both enumerations the same
    // order, so each row pairs a key with its own value.
    String[][] str = new String[userdata.size()][2];
    Enumeration values = userdata.elements();
    Enumeration keys = userdata.keys();
    int i = 0;
    while (keys.hasMoreElements() && values.hasMoreElements()) 
    {
           String keyValue = keys.nextElement().toString();
           str[i][0] = keyValue;
           keyValue = values.nextElement().toString();
           
           str[i][1] = keyValue;
           i++;
    }
    return str;
  
  }
  
  public String[][] getAMInstancesList()
  {
    if(psInfo == null)
      return returnNoData();
      
    Vector v = psInfo.getAppModuleInstances();
    int size = v.size();
    if(size == 0)
      return returnNoData();
    // Each instance is a vector of at least seven strings, copied as one seven-column row.
    String[][]str = new String[size][7];
    for(int i = 0; i < size; i++)
    {
      Vector vv = (Vector)v.elementAt(i);
      for(int j = 0; j < 7; j++)
        str[i][j] = (String)vv.elementAt(j);
    }  
    return str;
  }
  
  /**
   * Here end is a row count, not an index: start 3 and end 2 copy elements 3 and 4. Column 0 comes
   * from the statistics keys, even though the local is named values.
   */
  public String[][] getAMPoolDetailData(int start, int end)
  {
    if(psInfo == null)
      return returnNoData();
    Vector values = psInfo.getAMPoolStatisticsKeys();
    Vector attributes = psInfo.getAMPoolStatisticsValue();
    if(values == null)
      return returnNoData();
    String[][] str = new String[end][2];
    for(int i = 0; i < end; i++)
    { 
      
      str[i][0] = (String)values.elementAt(start+i);
      str[i][1] = (String)attributes.elementAt(start+i);
    }
    return str;
  }
  
  public String[][] getAMPoolSessionData(int start, int end)
  {
    if(psInfo == null)
      return returnNoData();
    Vector attributes = psInfo.getAMPoolSessionKeys();
    Vector values = psInfo.getAMPoolSessionValue();
    if(attributes == null || values == null)
      return returnNoData();
    // As in getAMPoolDetailData, rows start through start plus end minus one are copied, keys into
    // column 0 and values into column 1.
    String[][] str = new String[end][2];
    for(int i = 0; i < end; i++)
    {
      str[i][0] = (String)attributes.elementAt(start+i);
      str[i][1] = (String)values.elementAt(start+i);
    }
    return str;
  }
  
  public String[][] getViewObjectList(long poolId, int sessionID)
  {
    try
    {
      Vector v = manInst.getViewObjectList(poolId, sessionID);
      int size = v.size();
      if(size == 0)
        return returnNoData();
      String str[][] = new String[size][12];
      for(int i = 0; i < size; i++)
      {
        Vector vv = (Vector)v.elementAt(i);
        // Element 0 of each view object vector is skipped; elements 1 to 11 fill columns 0 to 10.
        for(int j = 0; j < 11; j++)
          str[i][j] = (String)vv.elementAt(j+1);
      }
      return str;
    }catch(Exception e){return returnNoData();}
  }
  
  public String[][] getViewObjectAttributesList(long poolId, String vo, String name)
  {
    try
    {
      Vector v = manInst.getViewObjectAttributeList(poolId, vo, name);
      
      int size = v.size();
      if(size == 0)
        return returnNoData();
      String str[][] = new String[size][7];
      for(int i = 0; i < size; i++)
      {
        Vector vv = (Vector)v.elementAt(i);
        // Elements 1 to 6 of each attribute vector fill columns 0 to 5, skipping element 0.
        for(int j = 0; j < 6; j++)
          str[i][j] = (String)vv.elementAt(j+1);
      }
      return str;
    }catch(Exception e){return returnNoData();}
  }

  public boolean setPoolParameters(long poolId, int[] idx, String[] vals)
  { 
    try
    {
      return manInst.setPoolParameters(poolId, idx, vals);
    }catch(Exception e)
    {return false;}
  }
  
  /**
   * The result is transposed: row 0 holds the defaults and row 1 the descriptions of parameters 0
   * to 6, one column each. Failure returns null, not the no-data row.
   */
  public String[][] getPoolIntegerValue(long poolId)
  {
    // idx 0-6 refer the integers
    try
    {
      Vector v =  manInst.getPoolParameters(poolId);
      String str[][] = new String[2][7];
      for(int i = 0; i < 7; i++)
      {
        PropertyData pp = (PropertyData)v.elementAt(i);
        str[0][i] = pp.getPDef();
        str[1][i] = pp.getPDesc();
      }
      return str;
    }catch(Exception e){return null;}
  }
  
  /**
   * Reads parameters 7 to 11 from the same list into a two-by-five table laid out like
   * getPoolIntegerValue.
   */
  public String[][] getPoolCheckValue(long poolId)
  {
    // idx 7-11 refer the check values
    try
    {
      Vector v =  manInst.getPoolParameters(poolId);
      String str[][] = new String[2][5];
      for(int i = 0; i < 5; i++)
      {
        PropertyData pp = (PropertyData)v.elementAt(i+7);
        str[0][i] = pp.getPDef();
        str[1][i] = pp.getPDesc();
      }
      return str;
    }catch(Exception e){return null;}
  }
  

  public String[][] getBC4JPropertyGroups()
  {
    try
    {
      Vector v = manInst.getBC4JPropertyGroups();
      int size = v.size();
      if(size == 0)
        return returnNoData();
      else
      {
        String str[][] = new String[size][5];
        for(int i = 0; i < size; i++)
        {
          GroupProperty pp = (GroupProperty)v.elementAt(i);
          str[i][0] = pp.getGroupName();
          str[i][1] = pp.getDescription();
          str[i][2] = String.valueOf(pp.getTotalSize());
          // Column 3 gets a help-id query fragment for known group names only; for other groups it
          // stays null, as column 4 does for every group.
          if(str[i][0].equals("AM-Pool")) str[i][3] = "&helpid=bc4j_ampooldefaults_html";
          else if(str[i][0].equals("Security")) str[i][3] = "&helpid=bc4j_securitydefaults_html";
          else if(str[i][0].equals("Intermedia")) str[i][3] = "&helpid=bc4j_intermediadefaults_html";
          else if(str[i][0].equals("Diagnostic")) str[i][3] = "&helpid=bc4j_diagnosticdefaults_html";
          else if(str[i][0].equals("Database")) str[i][3] = "&helpid=bc4j_databasedefaults_html";
          else if(str[i][0].equals("Internal")) str[i][3] = "&helpid=bc4j_internal_html";
          else if(str[i][0].equals("Deprecated")) str[i][3] = "&helpid=bc4j_deprecated_html";
          else if(str[i][0].equals("Core")) str[i][3] = "&helpid=bc4j_coredefaults_html"; 
          else if(str[i][0].equals("EJB")) str[i][3] = "&helpid=bc4j_ejbdefaults_html";
        }
        return str;
      }
    }catch(Exception e){return returnNoData();}
  }
  
  public String[][] getBC4JProperties(String groupName)
  {
    try
    {
      Vector v = manInst.getBC4JPropertiesGroup(groupName);
      int size = v.size();
      if(size == 0)
        return returnNoData();
      else
      {
        // Columns are the property name, its default, its description and its editable flag, in
        // that order.
        String str[][] = new String[size][4];
        for(int i = 0; i < size; i++)
        {
          PropertyData pp = (PropertyData)v.elementAt(i);
          str[i][0] = pp.getPName();
          str[i][1] = pp.getPDef();
          str[i][2] = pp.getPDesc();  
          str[i][3] = pp.getEditable();
        }
        return str;
      }
    }catch(Exception e){return returnNoData();}
  }
  
  public boolean setProperties(Hashtable ht)
  { 
    try
    {
      return manInst.setProperties(ht);
    }catch(Exception e){return false;}
  }
  
  public String[] getMemoryInfo()
  {
    try
    { 
      Vector v = manInst.getMemoryInfo();
      String[] str = new String[2];
      str[0] = (String)v.elementAt(0);
      str[1] = (String)v.elementAt(1);
      return str;
    }catch(Exception e){return null;}
  }
  
  public String getLogEnable()
  {
    String IAS = "IAS";
    try
    { 
      // Logging counts as enabled only when the manager reports "IAS", compared ignoring case; any
      // other value or any exception gives "FALSE".
      if(IAS.equalsIgnoreCase(manInst.getLogEnable()))
      {
          return "TRUE";
      }else return "FALSE";
    }catch(Exception e){}
    
    return "FALSE";
  }
  
  public String setLogEnable(String enable,String DURATION, String UNIT)
  {
  	try
	{
	    // Any value other than "TRUE", ignoring case, disables logging. A null argument throws
	    // here and ends in the failure label.
	    if (enable.equalsIgnoreCase("TRUE"))
	    {
	        if (manInst.setLogEnable(true,DURATION,UNIT)) {
	        	return "OK";
	        }
	    }
	    else
	    {
	        if (manInst.setLogEnable(false,DURATION,UNIT)) {
	        	return "OK";
	        }
	    }
	}catch (Throwable e) {
	}
	// Reached when the manager declines the change or any throwable occurs; success returns "OK"
	// earlier.
	return GetResource.getLabel("LOG_ADMIN_SETTINGS_CONFIRM_FAILED");
  }
  
  /**
   * A one-row, two-column table with the localized no-data label, so callers that render tables
   * can show it like any other result.
   */
  private String[][] returnNoData()
  {
    String[][] str = new String[1][2];
    str[0][0] = GetResource.getLabel("NO_DATA");
    str[0][1] = "";
    return str;
  }
  
  public boolean isEnable()
  { 
    try
    {
       // Also false when no manager has been looked up, since the null dereference is caught.
       return manInst.isEnable();
    }catch(Exception e){}
    
    return false;
  }
  
  /**
   * Builds a naming context from fixed host, principal and credential values, separate from the
   * configurable settings used by setOC4JName.
   */
  private static Context getInitialContext()
    throws NamingException
  {
    Hashtable env = new Hashtable();
    env.put(Context.INITIAL_CONTEXT_FACTORY, "com.evermind.server.rmi.RMIInitialContextFactory");
    env.put(Context.SECURITY_PRINCIPAL, "admin");
    env.put(Context.SECURITY_CREDENTIALS, "<password>");
    env.put("dedicated.connection", "true");
    String url = "ormi://dev-host.example/BC4JManager";
    env.put(Context.PROVIDER_URL, url);
    return new InitialContext(env);
  }
  
  
  public static void main(String[] args)
  {
    BC4JManagerClient client = new BC4JManagerClient();
    // No port is set and setOC4JName is never called, so manInst stays null and this call returns
    // the no-data row.
    client.getAMPoolList();
  }
}
