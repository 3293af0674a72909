/*
 * Narrows an ObjectSecurityETView's view names to those on which its grantee holds SELECT. It
 * takes the connection, owner, grantee and view list from that view object and queries the
 * privileges of each view separately.
 */
package oracle.olap.awm.security;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import oracle.olap.awm.businessobject.SchemaBO;

public class ObjectSecurityETViewPrivilege
{
  private ObjectSecurityETView m_etView;

  public ObjectSecurityETViewPrivilege(ObjectSecurityETView etView)
  {
    m_etView = etView;
  }
  
  public ArrayList<String> getViewListWithSelectPrivileges()
  {
    Connection conn = m_etView.getConnection();
    String owner = m_etView.getOwner();
    String grantee = m_etView.getGrantee();
    // The login of the workspace's database, upper-cased, is passed as the source user of every
    // lookup.
    String dbUser = m_etView.getModelDO().getWorkspaceDO().
                    getDatabaseDO().getUsername().toUpperCase();
    
    ArrayList views = m_etView.getETViews();
    ArrayList<String> grantedViews = new ArrayList<String>();

    String viewName;    

    for(Iterator i = views.iterator(); i.hasNext(); )
    {
      viewName = (String) i.next();
      
      // A SQLException on one view leaves only that view out; the loop goes on, so failures on
      // every view give an empty list.
      try
      {
        Vector privInfo = SchemaBO.getPrivsForUserOnObject(conn,
                                                           grantee,
                                                           // sourceUser is always the current user
                                                           dbUser,  
                                                           owner,
                                                           viewName);
       for(Iterator j = privInfo.iterator(); j.hasNext(); )
       {
         String priv = (String)j.next();
         
         // The match ignores case and the loop stops at the first SELECT, so each view name is
         // added at most once.
         if(priv.equalsIgnoreCase("SELECT"))
         {
           grantedViews.add(viewName);
           break;
         }
       }           
      }
      catch(SQLException sqle)
      {
        // Don't add the view to the list if an exception happens
      }
    }
    
    return grantedViews;
  }
  
}
