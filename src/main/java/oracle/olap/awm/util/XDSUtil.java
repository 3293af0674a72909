package oracle.olap.awm.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Paths and lookups of the ACL documents that extensible data security keeps in the database's
 * XML repository.
 */
public class XDSUtil
{
  /** The repository folder of the ACL documents every schema can use. */
  public static final String PUBLIC_ACL_PATH = "/sys/acls"; // NLS-IGNORE
  /** The folder, under a schema's home, of the ACL documents made for its instance sets. */
  public static final String SCHEMA_ACL_HIDDEN_FOLDER = ".acls"; // NLS-IGNORE

  private XDSUtil()
  {
  }

  public static String getPublicAclDocPath(boolean withTrailingSlash)
  {
    // true gives "/sys/acls/", and false gives "/sys/acls".
    return withTrailingSlash ? PUBLIC_ACL_PATH + "/" : PUBLIC_ACL_PATH;
  }

  public static String getSchemaAclHiddenPath(String ownerName, boolean withTrailingSlash)
  {
    // Owner HR gives /home/HR/.acls, using the owner's name exactly as given, with no case change.
    String path = "/home/" + ownerName + "/" + SCHEMA_ACL_HIDDEN_FOLDER; // NLS-IGNORE
    return withTrailingSlash ? path + "/" : path;
  }

  /** True when no repository resource stands at that path. */
  public static boolean isACLDocumentNameUnique(Connection conn, String aclDocPath)
  {
    try
    {
      PreparedStatement stmt = conn.prepareStatement(
        "SELECT COUNT(*) FROM RESOURCE_VIEW WHERE EQUALS_PATH(RES, ?) = 1"); // NLS-IGNORE
      try
      {
        stmt.setString(1, aclDocPath);
        ResultSet rs = stmt.executeQuery();
        // COUNT(*) always yields one row, so the next() test only guards an empty result.
        boolean unique = !rs.next() || rs.getInt(1) == 0;
        rs.close();
        return unique;
      }
      finally
      {
        stmt.close();
      }
    }
    catch (SQLException se)
    {
      // A failed lookup is shown to the user and reported as not unique, so callers treat the path
      // as taken.
      MiscUtils.showError("XDSUtil.isACLDocumentNameUnique", se); // NLS-IGNORE
      return false;
    }
  }
}
