/*
 * Declares the build-log operations implemented by UBuildLog11 and UBuildLog112. These create log
 * tables, delete one build's entries by build id and log type, turn logging on or off at a level,
 * and return a log's table name and an enable script.
 */
package oracle.olap.awm.util;

import java.sql.SQLException;

public interface UBuildLog
{
  void createAllBuildLogTables () throws SQLException;
  void createBuildLogTable (String logType) throws SQLException;
  void deleteAllBuildLogEntries (int buildId) throws SQLException;
  void deleteBuildLogEntries (int buildId, String logType) throws SQLException;
  void enableAllBuildLogs() throws SQLException;
  void enableAllBuildLogs(String level) throws SQLException;
  void enableBuildLog(String logType, String level) throws SQLException;
  void disableAllBuildLogs() throws Exception;
  String getDefaultBuildLogTableName(String logType) throws SQLException;
  String getEnableAllLogsScript ();
}
