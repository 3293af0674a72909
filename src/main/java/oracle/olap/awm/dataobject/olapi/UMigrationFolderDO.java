/*
 * Stands for one database schema in the migration tree, named after that schema. It lists the AW
 * names MigrationBO finds for the schema and caches them after the first call.
 */
package oracle.olap.awm.dataobject.olapi;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.olap.awm.businessobject.MigrationBO;
import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.MiscUtils;

/**
 * A Migration Folder Data Object
 */
public class UMigrationFolderDO extends UModelDO
{
  private String m_schemaName;
  public UMigrationFolderDO(DatabaseDO ddo, String schemaName)
  {
    super(ddo);
    m_schemaName=schemaName; 
  }
  public String getName()
  {
    return m_schemaName;
  }
  
  public boolean equals(Object obj)
  {
    return false;
  }
  
  private List<String> m_migrationAWList =null; 
  public List<String> getMigrationAws() 
  {
    try 
    {
      // The list is created before the query and cached from then on. If an SQLException occurs,
      // the error is shown and logged, and the empty or partly filled list is returned and kept
      // without a new query.
      if((m_migrationAWList == null) )
      {
         m_migrationAWList = new ArrayList<String>();
         for (Iterator i = MigrationBO.getMigrationAWsForSchema(
                                 getDatabaseDO().getConnection(), m_schemaName).iterator(); i.hasNext(); )
         {
          String name = (String)i.next();
          m_migrationAWList.add(name);
         }
      }
    }catch(SQLException e)
    {
      e.fillInStackTrace();
      MiscUtils.showError("getMigrationAws", e);
      Logger.logDebug("getMigrationAws","SQL Exception occurred: "+e);
    }
    return m_migrationAWList;
  }

}
