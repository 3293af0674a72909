package oracle.sysman.emSDK.repository.repmgr;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;

/**
 * Plain stand-in for the repository manager of the management server (not rebuilt here): a
 * logon "user/password@service" is valid when the repository database accepts it through the
 * jdbc:oracle: driver. The products installed in the repository are not checked, so every product
 * and version is taken as present. A refused logon is told in an alert over frame.
 */
public class RepositoryManager
{
  private RepositoryManager()
  {
  }

  public static boolean validateProduct(BufferedFrame frame, String connectString,
                                        String productName, int requiredVersion,
                                        boolean standalone)
  {
    int slash = connectString.indexOf('/');
    // lastIndexOf lets the password hold '@', while the user may not hold '/': "u/p@ss@db" gives
    // password "p@ss", service "db".
    int at = connectString.lastIndexOf('@');
    // at < slash also rejects a logon with no '@', where at is -1.
    if (slash < 0 || at < slash)
      return refuse(frame, "Not a logon of the form user/password@service: " + connectString);
    String user = connectString.substring(0, slash);
    String password = connectString.substring(slash + 1, at);
    String service = connectString.substring(at + 1);
    try
    {
      Class.forName("oracle.jdbc.OracleDriver");
      Connection c = DriverManager.getConnection("jdbc:oracle:thin:@" + service, user, password);
      // The connection only proves the logon; it is closed at once.
      c.close();
      return true;
    }
    catch (ClassNotFoundException e)
    {
      // A missing driver is reported as a refused logon.
      return refuse(frame, e.toString());
    }
    catch (SQLException e)
    {
      return refuse(frame, e.getMessage());
    }
  }

  private static boolean refuse(BufferedFrame frame, String message)
  {
    new AppAlert(frame, message, 0, 1).runAlert();
    return false;
  }
}
