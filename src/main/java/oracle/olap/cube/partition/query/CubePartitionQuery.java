/*
 * Runs a partition report against an OLAP analytic workspace over one JDBC connection and reads
 * back the results. The constructor loads SQL and DML templates from ReportPartitionDML.xml into a
 * static Queries object that all instances share. The create methods use those templates to
 * install the REPORT_PARTITIONS program and the partition information view, and
 * executeReportPartitionsProgram runs the program once per partition. The two getters then query
 * the view, setting activeQuery first and passing this object as the row callback, so
 * processRowSet knows from that field which result holder to fill. Once update() sets the
 * interrupt flag, the run and query methods skip their database work.
 */
package oracle.olap.cube.partition.query;

import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import oracle.olap.app.JavaXMLBind;
import oracle.olap.app.Resources;
import oracle.olap.app.db.DatabaseUtils;
import oracle.olap.app.db.RowSetCallBack;
import oracle.olap.app.table.Queries;
import oracle.olap.cube.partition.model.PartitionMemberAndCount;
import oracle.olap.cube.partition.model.PartitionOlapApiDependency;

/**
 * Also acts as its own RowSetCallBack, so both query results are built up in fields of this object
 * rather than returned by DatabaseUtils.
 */
public class CubePartitionQuery implements RowSetCallBack
{
    /**
     * Initialize the CubePartitionQuery object.
     * @param conn JDBC connection.
     * @param resources application resources object.
     * @param partitionOLAPAPIDependency PartitionOLAPAPIDependency object
     */
    public CubePartitionQuery(Connection conn,
                              Resources resources,
                              PartitionOlapApiDependency partitionOLAPAPIDependency)
    {
        this.conn = conn;
        this.resources = resources;
        this.partitionOlapApiDependency = partitionOLAPAPIDependency;

        // Holds "owner.cube" keys of cubes already warned about too many partitions; it belongs to
        // this instance, so a new instance warns again.
        tooManyMemberHierarchyLevelNames = new ArrayList<String>();


        // The load runs only while the static templates are still null. If binding fails, a dialog
        // is shown, queries stays null, and the next instance tries the load again; addQueries is
        // the only member here that sets queries.
        if (queries == null)
        {
            try
            {
                JavaXMLBind.BindToJavaStr(JavaXMLBind.LoadDocument(getClass(), "ReportPartitionDML.xml"),
                                          "oracle.olap.app.table", this);
            } catch (Exception e)
            {
                JOptionPane.showMessageDialog(null, "Error JavaXMLBind: " + e, "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /* dont warn more than once per cube */
    private boolean suppressRedundantError(String hNameAndCube)
    {
        // Does a linear, case-insensitive scan, returning true when a key such as "OWNER.SALES" is
        // already recorded in any case.
        boolean saw = false;
        for (String name : tooManyMemberHierarchyLevelNames)
        {
            if (hNameAndCube.equalsIgnoreCase(name))
            {
                saw = true;
                break;
            }
        }
        return saw;
    }

    /**
     * Creates the REPORT_PARTITIONS DML program if it does not exist yet.
     */
    public void createOrReplaceDMLReportPartitions()
    {
        try
        {
            // Creates the program only when isExists reports it missing, so an existing program is
            // left as it is. Both failure kinds end in the same error dialog and are not rethrown.
            if (!isExists())
            {
                DatabaseUtils.ExecuteSPL(conn, getReportPartitionsDMLProgram());             
            }
        } catch (SQLException e){
            JOptionPane.showMessageDialog(null,
                    resources.getString("CUBE.PARTITION.QUERY.OLAP.DML.ERROR.PROGRAM_CREATE.MSG")+e, resources.getString("CUBE.PARTITION.QUERY.OLAP.DML.ERROR.PROGRAM_CREATE.TITLE"),
                    JOptionPane.ERROR_MESSAGE);
        } catch (IOException e) {
            JOptionPane.showMessageDialog(null,
                    resources.getString("CUBE.PARTITION.QUERY.OLAP.DML.ERROR.PROGRAM_CREATE.MSG")+e, resources.getString("CUBE.PARTITION.QUERY.OLAP.DML.ERROR.PROGRAM_CREATE.TITLE"),
                    JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Creates a view called OLAP_PARTITION_INFO_VIEW
     */
    public void createOrReplacePartitionInformationView()
    {
        try
        {
        // The view template is filled with "SYS" and then "EXPRESS" by getPartitionOLAPTableView.
        // SQL errors are shown in a dialog, not rethrown.
        DatabaseUtils.ExecuteSQL(conn, getPartitionOLAPTableView("SYS","EXPRESS"));
        }catch (SQLException e){
            JOptionPane.showMessageDialog(null, 
                    resources.getString("CUBE.PARTITION.QUERY.OLAP.ERROR.CREATE_VIEW.MSG")+e, 
                    resources.getString("CUBE.PARTITION.QUERY.OLAP.ERROR.CREATE_VIEW.TITLE"),
                    JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Looks up the partition information view among the owner's views.
     * @param viewOwner String View owner name.
     */

    public void dropPartitionInformationView(String viewOwner)
    {
        try
        {
            List viewsList = DatabaseUtils.GetViews(conn, viewOwner);
            if (viewsList.size() > 0)
            {
                if (viewsList.contains("OLAP_PARTITION_INFO_VIEW"))
                {
                }
            }
        }catch(SQLException e){
            // SQL errors with code 942 are passed over silently; every other code is shown in a
            // dialog.
            if (e.getErrorCode() != 942)
            {
                JOptionPane.showMessageDialog(null,
                        resources.getString(
                        "CUBE.PARTITION.QUERY.OLAP.ERROR.DROP_VIEW.MSG")+e, resources.getString("CUBE.PARTITION.QUERY.OLAP.ERROR.DROP_VIEW.TITLE"),
                        JOptionPane.ERROR_MESSAGE);
            }
            }
        }
    
    /**
     * Executes procedure REPORT_PARTITIONS
     * @param analytic_workspace String the workspace in which the dimension exists.
     * @param cubeOwner cube owner
     * @param cubeName cube name
     * @param partitionSpec partition specification passed to the program.
     * @param firstPartition boolean set to true if first partition to be calculated
     * @param lastPartition boolean set to true if last partition to be calculated.
     */

    public void executeReportPartitionsProgram(String analytic_workspace,
                                               String cubeOwner,
                                               String cubeName,        
                                               String partitionSpec,
                                               boolean firstPartition, 
                                               boolean lastPartition)
    {
        // Built before the interrupt check and used below both for the forced save and, after
        // error code 1013, for the detach and reattach.
        String awQualifiedName = partitionOlapApiDependency.getAWOwner(analytic_workspace) + 
            "." + partitionOlapApiDependency.getAWName(analytic_workspace);
        
        
        if(!isInterrupted){
            // The call below reads entries 0 to 5 of this list, so it must hold at least six.
            List analyticViewDeploynamentNames =
                partitionOlapApiDependency.getAWDimensionDeploymentObjects(analytic_workspace);

        //Construct procedure arguments
            try
            {
                StringBuffer buffer =
                    new StringBuffer(255);

                // Arguments are single-quoted and separated by spaces, not commas. For example, a
                // first but not last partition gives call EXPRESS!report_partitions('AW1' 'OWNER'
                // 'SALES' ... 'spec' 'YES' 'NO').
                buffer.append("call EXPRESS!report_partitions(");
                buffer.append("'" + analytic_workspace + "' ");
                buffer.append("'" + cubeOwner + "' ");
                buffer.append("'" + cubeName + "' ");
                buffer.append("'" + analyticViewDeploynamentNames.get(0) + "' ");
                buffer.append("'" + analyticViewDeploynamentNames.get(1) + "' ");
                buffer.append("'" + analyticViewDeploynamentNames.get(2) + "' ");
                buffer.append("'" + analyticViewDeploynamentNames.get(3) + "' ");
                buffer.append("'" + analyticViewDeploynamentNames.get(4) + "' ");
                buffer.append("'" + analyticViewDeploynamentNames.get(5) + "' ");
                buffer.append("'" + partitionSpec + "' ");

                // Each flag becomes 'YES' or 'NO'; the lastPartition argument also closes the
                // parenthesis.
                if (firstPartition)
                {
                    buffer.append("'YES' ");
                }else{
                    buffer.append("'NO' ");
                }

                if (lastPartition)
                {
                    buffer.append("'YES')");
                }else{
                    buffer.append("'NO')");
                }
                   
                DatabaseUtils.ExecuteSPL(conn, buffer.toString());

                // The program leaves its status in a workspace variable, and ExecuteSPL hands back
                // the shown value as a string for the comparison below.
                String retCode = DatabaseUtils.ExecuteSPL(conn,"show EXPRESS!_REPORT_PARTITION_RET_CODE");    

                // The update and commit run before the return code is checked, so the results are
                // saved even when the warning follows.
                DatabaseUtils.ExecuteSPL(conn,"update " + awQualifiedName);             // force save AW
                DatabaseUtils.ExecuteSQL(conn,"commit");                                // commit the update
            
             // Return code "1000" brings the too-many-partitions warning only once per owner.cube
             // key. The key is recorded after the first dialog, so later partitions of the same
             // cube stay quiet.
             if(retCode.equals("1000")){
                 if(!suppressRedundantError(cubeOwner+"."+cubeName)){
                     JOptionPane.showMessageDialog(null, 
                        resources.getString("CUBE.PARTITION.QUERY.TOO_MANY_PARTITIONS.ERROR.MSG", 
                        cubeOwner+"."+cubeName), 
                        resources.getString("CUBE.PARTITION.QUERY.TOO_MANY_PARTITIONS.ERROR.TITLE"),
                        JOptionPane.WARNING_MESSAGE);
                     tooManyMemberHierarchyLevelNames.add(cubeOwner+"."+cubeName);    
                     }
             }
            }
            catch (SQLException e){
                // Error code 1013 shows no dialog. Instead, the workspace is detached and
                // reattached first in read-write mode, and failures during that step are ignored.
                // Every other code is reported.
                if(e.getErrorCode() != 1013){
                    JOptionPane.showMessageDialog(null, 
                        resources.getString("CUBE.PARTITION.QUERY.OLAP.ERROR.CALLING.PROGRAM.MSG")+e, 
                        resources.getString("CUBE.PARTITION.QUERY.OLAP.ERROR.CALLING.PROGRAM.TITLE"),
                        JOptionPane.ERROR_MESSAGE);
                }else{
                    try{
                        DatabaseUtils.ExecuteSPL(conn,"aw detach " + awQualifiedName);
                        DatabaseUtils.ExecuteSPL(conn,"aw attach " + awQualifiedName + " first rw");
                    }catch(SQLException sqlEx){
                        // ignored
                    }catch(IOException ioe){
                        // ignored
                    }
                }
            }
            catch (IOException e){
                JOptionPane.showMessageDialog(null, 
                        resources.getString("CUBE.PARTITION.QUERY.OLAP.ERROR.CALLING.PROGRAM.MSG")+e, 
                        resources.getString("CUBE.PARTITION.QUERY.OLAP.ERROR.CALLING.PROGRAM.TITLE"),
                        JOptionPane.ERROR_MESSAGE);
                }
        }
    }

    /**
     * Return A List of PartitionMemberAndCount containing information from the OLAP_PARTITION_INFO_VIEW.
     * @param partitionViewOwner view owner name
     * @param levelSelected boolean
     * @param hierarchyViewName used for the join
     * @param levelColumnName used for the join.
     * @return List of partition member and counts.
     */

    public List<PartitionMemberAndCount> getPartitionCountsFromQuery(String partitionViewOwner,
                                                                     boolean levelSelected,
                                                                     String hierarchyViewName,
                                                                     String levelColumnName)
    {
        // activeQuery is set before the interrupt check and before the query, so processRowSet
        // routes rows to resultsSetBreakout. When interrupted, this returns the list from the
        // previous run, or null if no list was ever built.
        activeQuery = PARTITION_BREAKOUT_QUERY;  
        if (!isInterrupted)
        {
            // Without a level, the member itself is the label, wrapped in single quotes by
            // concatenating the '''' literal on both sides, so JAN becomes 'JAN'.
            String query = null;

            // With a level, members are joined to the hierarchy view on dim_key, and that view's
            // level column is returned as the label. The plain join drops members with no match in
            // the hierarchy view.
            if (levelSelected)
            {
                /* take data from the hierarchy view */
                query =
                        "select a.partition_count, b." + levelColumnName + ", " +
                        "  a.partition_breakout " + 
                        "from olap_partition_info_view a, " + partitionViewOwner + 
                        "." + hierarchyViewName + " b " +
                        "where a.partition_member = b.dim_key";
            } else{
                /* take data from view itself */
                query =
                        "select partition_count, " +
                        "to_char(\'\'\'\' || partition_member || \'\'\'\'), " + 
                        "partition_breakout " +  
                        "from olap_partition_info_view";
            }
            // Creates a fresh list on each call, so a failed query never returns rows from an
            // earlier call.
            resultsSetBreakout = new ArrayList<PartitionMemberAndCount>();
            try
            {
                DatabaseUtils.ExecuteSQL(conn, query, this);                
            }
            catch (SQLException e){
                e.fillInStackTrace();
                JOptionPane.showMessageDialog(null, 
                        resources.getString("CUBE.PARTITION.QUERY.OLAP.ERROR.QUERYING_VIEW.MSG")+e, 
                        resources.getString("CUBE.PARTITION.QUERY.OLAP.ERROR.QUERYING_VIEW.TITLE"),
                        JOptionPane.ERROR_MESSAGE);
            }
        }

        return resultsSetBreakout;
    }

    /**
     * Retrive summary information for the partition View and return it in an object array.
     * @return Object [] 0 = count of measures, 1 = sum of partitions, 2 min number of partitions,
     * 3 max number of partitions, 4 = average, 5 = std deviation.
     */

    public Object[] getPartitionSummaryResultsFromQuery()
    { 
        // Routes rows the same way as getPartitionCountsFromQuery, but with the summary query
        // type.
        activeQuery = PARTITION_SUMMARY_QUERY;
        if (!isInterrupted)
        {

            // Aggregates without GROUP BY return exactly one row even when the view is empty; in
            // that case the count is 0 and the other columns are SQL NULL.
            String query =
                "select count(partition_count)," +
                "       sum(partition_count)," +
                "       min(partition_count)," +
                "       max(partition_count)," +
                "       avg(partition_count)," +
                "       stddev(partition_count) " +
                "from olap_partition_info_view";        
            try
            {
                // Creates a new six-slot array on each call, filled by processRowSet in the order
                // count, sum, min, max, avg, stddev. If the query fails, every slot stays null.
                resultsSetSummary = new Object[6];
                DatabaseUtils.ExecuteSQL(conn, query, this);
            }
            catch (SQLException e)
            {
                e.fillInStackTrace();
                JOptionPane.showMessageDialog(null,
                        resources.getString("CUBE.PARTITION.QUERY.OLAP.ERROR.QUERYING_VIEW.MSG")+e, 
                        resources.getString("CUBE.PARTITION.QUERY.OLAP.ERROR.QUERYING_VIEW.TITLE"),
                        JOptionPane.ERROR_MESSAGE);
            }
        }
        return resultsSetSummary;
    }

    @Override
    public void processRowSet(ResultSet rs) throws SQLException
    {
     
        // Reads only the current row and does not move the cursor, so the caller positions it. Any
        // activeQuery value other than the two constants, such as the initial 0, leaves the row
        // unread.
        if (activeQuery == PARTITION_BREAKOUT_QUERY)
        { 
            // The count is read as a long and cast to int before boxing.
            long partitionCount = rs.getLong(1);
            String partitionMember = rs.getString(2) ;
            String partitionBreakout = rs.getString(3);
            resultsSetBreakout.add(new PartitionMemberAndCount(Integer.valueOf((int)partitionCount),partitionMember,partitionBreakout));
            
        }else{
            if (activeQuery == PARTITION_SUMMARY_QUERY){
                // getLong and getDouble return 0 for SQL NULL, so for an empty view, sum, min,
                // max, avg and stddev all come back as zeros rather than nulls.
                long numberOfPartitions = rs.getLong(1);
                long totalNumberOfPartitions = rs.getLong(2);
                long minPartitionsPerMember = rs.getLong(3);
                long maxPartitionsPerMember = rs.getLong(4);
                double avgPartitionsPerMember = rs.getDouble(5);
                double std_deviation = rs.getDouble(6);

                resultsSetSummary[0] = new Integer((int)numberOfPartitions);
                resultsSetSummary[1] = new Integer((int)totalNumberOfPartitions);
                resultsSetSummary[2] = new Integer((int)minPartitionsPerMember);
                resultsSetSummary[3] = new Integer((int)maxPartitionsPerMember);
                resultsSetSummary[4] = new Double(avgPartitionsPerMember);
                resultsSetSummary[5] = new Double(std_deviation);    
            }
        }
    }




    /* no errors to handle here */
    /**
     *
     * @return the report partition program.
     */
    
    public String getReportPartitionsDMLProgram()
    {
        // Throws a NullPointerException if the templates were never loaded.
        return queries.getSQL("REPORT_PARTITIONS");
    }

    /**
     * Return the query to create or replace the partition view.
     * @param viewOwner the view owner
     * @param viewName the view name
     * @return the sql statement to do this.
     */
    public String getPartitionOLAPTableView(String viewOwner, String viewName)
    {
        // The PARTITION_VIEW template's format specifiers are filled with viewOwner and then
        // viewName.
        return String.format(queries.getSQL("PARTITION_VIEW"), viewOwner, viewName);
    }

    /**
     * Checks whether the REPORT_PARTITIONS program exists.
     * @return true if program exists in AW.
     * @throws SQLException
     * @throws IOException
     */
    public boolean isExists() throws SQLException, IOException
    {
        // The DML_EXISTS template is filled with "EXPRESS" and "REPORT_PARTITIONS". ExecuteSQL's
        // result is read as a list of row lists, and the program counts as present only when the
        // first column of the first row reads "1". An empty result throws
        // IndexOutOfBoundsException.
        String isExistsQuery = String.format(queries.getSQL("DML_EXISTS"), "EXPRESS", "REPORT_PARTITIONS");
        return ((String) ((List) DatabaseUtils.ExecuteSQL(conn, isExistsQuery).get(0)).get(0)).equalsIgnoreCase("1");
    }

    /**
     * Stores the query definitions bound from the XML document.
     * @param queries the bound queries
     */
    public void addQueries(Queries queries)
    {
        // Sets the static field, so the new templates apply to every instance, not just this one.
        CubePartitionQuery.queries = queries;
    }
    
    /**
     * Sets the interrupt flag. Nothing in this class clears it, so the object stays interrupted
     * from then on.
     */
    public void update() {
        isInterrupted = true;
    }
    
    public boolean getIsInterrupted(){
        return isInterrupted;
    }
    
    private boolean isInterrupted                   = false;                    //flag used to interrupt the query.
    private List<String> tooManyMemberHierarchyLevelNames;
    private Connection conn;
    /**
     * Filled by processRowSet during a breakout query and replaced by each
     * getPartitionCountsFromQuery call that gets past the interrupt check.
     */
    private List<PartitionMemberAndCount> resultsSetBreakout;
    private Object[] resultsSetSummary;
    /**
     * Tells processRowSet which row shape to expect; it stays 0 until one of the getters runs.
     */
    private int activeQuery;
    private Resources resources;
    private PartitionOlapApiDependency partitionOlapApiDependency;

    // query types
    private static final int PARTITION_BREAKOUT_QUERY = 1;
    private static final int PARTITION_SUMMARY_QUERY = 2;
    
    
    /**
     * Templates looked up by key, here REPORT_PARTITIONS, PARTITION_VIEW and DML_EXISTS.
     */
    private static Queries queries;
}
