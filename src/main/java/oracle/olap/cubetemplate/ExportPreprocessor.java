/*
 * Declares an export preprocessor: processObjects takes an object list, and getters return DML
 * objects, OLAP objects, a bind map, workspace name and two flags.
 */
package oracle.olap.cubetemplate;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

public interface ExportPreprocessor {

  public void processObjects(List<Object> list) throws SQLException, IOException;
  
  public List<DMLObject> getDMLObjects();

  public String getQualifiedWorkspace();
  
  public boolean isSupportsRecursive();

  public Map<Object, String> getBindMap();

  public boolean isImportingWorkspace();

  public List<Object> getOLAPObjects();
}
