/*
 * Turns a build wizard's selections into an OLAP build and then runs it in the session, submits it
 * as a scheduler job, or both. generateBuildProcess maps the selected dimensions, cubes, measures
 * and cube scripts to a BuildProcess. getBuildCall and getSchedulerCall render that process as
 * PL/SQL text calling DBMS_CUBE.BUILD, and the scheduler form wraps it in
 * dbms_scheduler.create_job. runBuild shows the wizard and drives the whole flow on SwingWorker
 * threads with busy or status dialogs. Two static fields are shared: m_enableAllLogsScript, which
 * _createBuildLogTable fills before any script is composed, and nBuildID, which the log query and
 * status dialog read. Smaller helpers parse time text into DescribeTime, emit CLOB-writing PL/SQL
 * and classify navigator nodes.
 */
package oracle.olap.awm.wizard.awbuild;

import java.awt.Cursor;
import java.io.File;
import java.io.FileOutputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.express.TaskInterruptedException;
import oracle.express.idl.util.OlapiException;
import oracle.jdbc.OracleCallableStatement;
import oracle.olap.app.db.DatabaseUtils;
import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.buildlog.UBuildStatusDialog;
import oracle.olap.awm.connection.AwAttachmentManager;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.olapi.UCubeDO;
import oracle.olap.awm.dataobject.olapi.UCubeScriptDO;
import oracle.olap.awm.dataobject.olapi.UDimensionDO;
import oracle.olap.awm.dataobject.olapi.UMeasureDO;
import oracle.olap.awm.dataobject.olapi.UMntScriptDO;
import oracle.olap.awm.dataobject.olapi.UModelDO;
import oracle.olap.awm.navigator.Navigator;
import oracle.olap.awm.navigator.node.BaseNode;
import oracle.olap.awm.navigator.node.WorkspaceNode;
import oracle.olap.awm.navigator.node.olapi.UCubeFolderNode;
import oracle.olap.awm.navigator.node.olapi.UCubeNode;
import oracle.olap.awm.navigator.node.olapi.UCubeScriptNode;
import oracle.olap.awm.navigator.node.olapi.UDimensionFolderNode;
import oracle.olap.awm.navigator.node.olapi.UDimensionNode;
import oracle.olap.awm.navigator.node.olapi.UMeasureFolderNode;
import oracle.olap.awm.navigator.node.olapi.UMeasureNode;
import oracle.olap.awm.querydialog.QueryDialog;
import oracle.olap.awm.ui.BusyBarDialog;
import oracle.olap.awm.ui.SwingWorker;
import oracle.olap.awm.util.DescribeTime;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olap.awm.util.UBuildLog;
import oracle.olap.awm.util.jdbc.SQLParam;
import oracle.olap.awm.util.jdbc.SQLWrapper;
import oracle.olapi.data.source.BuildProperties;
import oracle.olapi.data.source.BuildResult;
import oracle.olapi.data.source.BuildWarningsException;
import oracle.olapi.metadata.deployment.AWCubeOrganization;
import oracle.olapi.metadata.mdm.MdmBaseMeasure;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;
import oracle.olapi.syntax.BuildCommand;
import oracle.olapi.syntax.BuildItem;
import oracle.olapi.syntax.BuildProcess;
import oracle.olapi.syntax.BuildSpecification;
import oracle.olapi.syntax.ClearCommand;
import oracle.olapi.syntax.CompileCommand;
import oracle.olapi.syntax.GroupCommand;
import oracle.olapi.syntax.LoadCommand;
import oracle.olapi.syntax.SimpleCommand;
import oracle.olapi.syntax.SolveCommand;
import oracle.olapi.syntax.SymmetricCondition;
import oracle.ucp.jdbc.PoolDataSource;
import oracle.ucp.jdbc.ValidConnection;

/**
 * Every member is static, so the mutable fields m_enableAllLogsScript and nBuildID are shared by
 * all wizards and threads in the process; the last writer wins.
 */
public class UBuildWizardHelper {
    
    /**
     * Reads the names of all scheduler job classes visible on the launch node's connection. A
     * SQLException is swallowed, so a failed query gives an empty list rather than an error.
     */
    public static List<String> getJobClasses(UBuildWizard wizard) {
        BaseNode launchNode = wizard.getLaunchNode();
        List result = null;
        
        List<String> retList = new ArrayList<String>();
        
        try{
             String SQL = "select job_class_name from all_scheduler_job_classes";
            
            result = DatabaseUtils.ExecuteSQL(launchNode.getConnection(), SQL);
        } catch(SQLException e1) {}
        
        if (result != null){
            // Each row comes back as a List of column values, and the single selected column is
            // the class name at index 0.
            for (List row : (List<List>)result) {
              retList.add((String) row.get(0)); 
            }
        }
        return retList;
    }


    /**
     * Composes an anonymous PL/SQL block that passes the build script and the BuildProperties
     * values as positional DBMS_CUBE.BUILD arguments. It reads the workspace from
     * wizard.getNode(), while generateBuildProcess works from the launch node.
     */
    public static String getBuildCall(UBuildWizard wizard) throws SQLException {

            BaseNode node = wizard.getNode();
            BuildProperties buildProperties = wizard.getBuildProperties();
            
            BuildProcess buildProc;
        
            DataObject dataObject = node.getDataObject();

            wizard.getJobClass();
            // The process comes from the wizard's launch node and its build candidates.
            buildProc =  generateBuildProcess(wizard); 

            WorkspaceDO workspaceDO;
            // A node's data object is either the workspace itself or a UModelDO that knows its
            // workspace; any other type fails the cast with ClassCastException.
            if (dataObject instanceof WorkspaceDO)
                workspaceDO= (WorkspaceDO) node.getDataObject();
            else
                workspaceDO =  ((UModelDO)node.getDataObject()).getWorkspaceDO();
            

            // This must run before m_enableAllLogsScript is read below, because it refreshes that
            // field for this workspace.
            _createBuildLogTable(workspaceDO);

            String buildScript;
            
            // Drops the first six characters of the generated syntax and keeps the rest as the
            // script argument.
            String sBuildProc = buildProc.toSyntax().substring(6);
            // Doubles each single quote so the script can sit inside a single-quoted PL/SQL
            // literal; for example, 'X' becomes ''X''.
            sBuildProc = sBuildProc.replaceAll("'", "''");

            // The refresh method is quoted only when it is non-null; otherwise the concatenation
            // writes the bare word null, which PL/SQL reads as NULL. The "--" notes are SQL
            // comments that end at each newline, so they do not cut off the following arguments.
            buildScript = 
              "BEGIN\n" +
              "  DBMS_CUBE.BUILD(\n" +
              "    '" + sBuildProc + "',\n" +
              "    " + (buildProperties.getRefreshMethod() != null ? "'" + buildProperties.getRefreshMethod() + "'" : null) + ", -- refresh method\n" +
              buildProperties.getRefreshAfterErrors() + ", -- refresh after errors\n" +
              "    " + buildProperties.getParallelism() + ", -- parallelism\n" +
              buildProperties.getAtomicRefresh() + ", -- atomic refresh \n" +
              buildProperties.getAutomaticOrder() + ", -- automatic order\n" +
              buildProperties.getAddDimensions() + "); -- add dimensions\n" +
          "END;\n"; 
          
           // When the workspace supports the build log feature and a script was captured, the
           // enable-logs script and the build block are nested in one outer begin/end. A newline
           // is put before each BEGIN in the captured script.
           if (workspaceDO.isSupported("11.2_BUILD_LOG") && m_enableAllLogsScript != null) {
                buildScript =  "begin " +  m_enableAllLogsScript.replaceAll("BEGIN", "\nBEGIN") + " \n" +
                buildScript + " end;";
            }
            
          
          return buildScript;

    }

    /**
     * Builds a dbms_scheduler.create_job block whose action is a DBMS_CUBE.BUILD block. Along the
     * way it runs queries, draws a value from the CUBE_BUILD_ID sequence, overwrites the static
     * nBuildID and stores a new job name on the BuildProperties.
     */
    public static String getSchedulerCall(UBuildWizard wizard) throws SQLException {

            BaseNode node = wizard.getNode();
            GregorianCalendar jobScheduleTime = wizard.getJobScheduleTime();
            BuildProperties buildProperties = wizard.getBuildProperties();
            
            BuildProcess buildProc;
            
            String sJobClass = null;
        
            DataObject dataObject = node.getDataObject();

            sJobClass = wizard.getJobClass();
            buildProc =  generateBuildProcess(wizard); 

            WorkspaceDO workspaceDO;
            if (dataObject instanceof WorkspaceDO)
                workspaceDO= (WorkspaceDO) node.getDataObject();
            else
                workspaceDO =  ((UModelDO)node.getDataObject()).getWorkspaceDO();
            

            _createBuildLogTable(workspaceDO);

            String buildScript;


            // The text "null" marks that no start time was computed; it is compared again further
            // down.
            String schedTimeStr = "null";
            String startTimeStr = null;
            
            // A start time is built only for a scheduled queue run. Otherwise startTimeStr stays
            // null and is concatenated as SQL NULL in the start_date position.
            if (wizard.getRunScheduledInQ()) {
                String debInfo = new String();
                // Calendar.MONTH is zero-based, so 1 is added. Fields are not zero-padded: month
                // index 2, day 5, hour 9 and minute 7 give "3-5-<year> 9:7".
                String datetimestr =  (1 + jobScheduleTime.get(Calendar.MONTH))+"-"+jobScheduleTime.get(Calendar.DATE)
                        +"-"+jobScheduleTime.get(Calendar.YEAR)+" "+jobScheduleTime.get(Calendar.HOUR_OF_DAY)
                                    +":"+jobScheduleTime.get(Calendar.MINUTE);

             // get correct timezone
                long m_iTimezoneOffset = jobScheduleTime.getTimeZone().getOffset(jobScheduleTime.getTime().getTime())/1000; //Seconds
                // Formats the offset as hours:minutes. For example, 19800 seconds gives 19800/3600
                // = 5 and (19800/60)%60 = 30, which yields "05:30".
                String utime = String.format("%1$02d:%2$02d", m_iTimezoneOffset/3600, (m_iTimezoneOffset/60)%60);
                
                // Asks the database to parse the date, time and zone and return it as NCHAR text;
                // if several rows came back, the last one read would win.
                String selectStatement = "select to_nchar(to_timestamp_tz('"+datetimestr+" " + utime +"', 'MM-DD-YYYY HH24:MI TZH:TZM')) from dual";
                
                SQLParam rs1 = SQLWrapper.execute(node.getConnection(), selectStatement);
                ResultSet rs2 = rs1.getResultSet();
                while(rs2.next()) {
                    schedTimeStr = rs2.getString(1);
                }

                // Unlike schedTimeStr, this is an SQL expression, not a literal, so the database
                // evaluates it inside create_job.
                startTimeStr = String.format("to_timestamp_tz('%s %s', 'MM-DD-YYYY HH24:MI TZH:TZM')", datetimestr, utime);
            }

            
            // The sequence name is qualified with the schema ID of the node's database, so the
            // sequence must exist in that schema.
            String generateJobStatement =
                    "select " + node.getDatabaseDO().getSchema().getID()+".CUBE_BUILD_ID.nextval from dual";
            
            SQLParam rs3 = SQLWrapper.execute(node.getConnection(), generateJobStatement);
            ResultSet rs2 = rs3.getResultSet();
            while(rs2.next()) {
                // Each call consumes one sequence value and overwrites the shared nBuildID.
                nBuildID  = rs2.getInt(1);
            }
            

            String sBuildProc = buildProc.toSyntax();
            // Here the parallelism argument is the wizard's process count, whereas getBuildCall
            // uses BuildProperties.getParallelism().
            int numProcesses = wizard.getBuildProcNumber();
            sBuildProc  = sBuildProc.substring(6).replaceAll("'", "''");
            
            // Unlike getBuildCall, the refresh method is always wrapped in quotes here. The
            // argument list is left open so that the job name, and possibly the build ID, can be
            // appended.
            buildScript = "BEGIN DBMS_CUBE.BUILD('" + sBuildProc +
                "', '" +buildProperties.getRefreshMethod()+
                "', " +buildProperties.getRefreshAfterErrors()+
                ", " +new Integer(numProcesses).toString()+
                ", " +buildProperties.getAtomicRefresh()+
                ", " +buildProperties.getAutomaticOrder()+
                ", " +buildProperties.getAddDimensions();       
        
                // The job name is OLAP$_ followed by the build ID; for example, ID 42 gives
                // OLAP$_42. Storing it on the properties lets runBuild report the same name
                // afterwards.
                buildProperties.setSchedulerJobName("OLAP$_"+ new Integer(nBuildID).toString());
                buildScript += ", '"+ buildProperties.getSchedulerJobName();            
                
            // Without the build log feature, the job name is the last argument. With it, the build
            // ID follows, so log rows written by the job carry the same ID.
            if (!workspaceDO.isSupported("11.2_BUILD_LOG")) {
                buildScript += "'); END;";  
            } else {
                buildScript +=  "', "+new Integer(nBuildID).toString()+"); END;";
                if (m_enableAllLogsScript != null){
                    buildScript =  "begin " +  m_enableAllLogsScript.replaceAll("BEGIN", "\nBEGIN") + " \n" +
                             buildScript + " end;";
                }
            }
            
            // A second doubling is needed because the whole block becomes the single-quoted
            // job_action literal of create_job. A quote inside the script literal therefore ends
            // up as four quotes: 'X' becomes ''X'' and then ''''X''''.
            buildScript = buildScript.replaceAll("'", "''");

            String startDate = null;
            
            
            if (!schedTimeStr.equalsIgnoreCase("null")) {
                startDate = "'" + schedTimeStr + "'";
                Timestamp foo = new Timestamp(jobScheduleTime.getTimeInMillis());
            }
        
        // Positional create_job arguments are: job name, job type plsql_block, the action block,
        // zero arguments, start date, null repeat interval, null end date, job class, enabled
        // true, auto_drop true, and the workspace's schema-qualified name as the comment.
        buildScript = "begin\n dbms_scheduler.create_job(\n '"+buildProperties.getSchedulerJobName()+
                            "',\n 'plsql_block',\n '"+buildScript+
                            "',\n 0,\n "+startTimeStr+",\n null,\n null,\n '"+sJobClass+
                            "',\n true,\n true,\n '"+workspaceDO.getSchema().getName()+"."+workspaceDO.getName()+"');\n end;"; 
        
        return buildScript;

    }

    /**
     * Chooses the scheduler form only for a scheduled queue run; every other mode gets the plain
     * session block. A SQLException is logged and null is returned, so callers must handle null.
     */
    public static String generateBuildScript(UBuildWizard wizard) {
        try {
            if (wizard.getRunScheduledInQ())
                return getSchedulerCall(wizard);
            else
                return getBuildCall(wizard);
        } catch (SQLException sqlE) { 
            Logger.logError("UBuildWizardHelper.generateBuildScript", sqlE);
            return null;
        }
    }
    
    /**
     * Maps each build candidate to BuildItems: dimensions get load and compile commands from the
     * wizard's flags, and cubes and cube scripts become items directly. Measures are collected per
     * cube and emitted at the end as either a whole-cube item or a GroupCommand limited to the
     * chosen measures. A maintenance-script launch object returns its stored process instead.
     */
    public static BuildProcess generateBuildProcess(UBuildWizard wizard) {
        
        UDimensionDO uDimDO = null;
        UCubeDO uCubeDO = null;
        
        BaseNode node = wizard.getLaunchNode();
        DataObject dataObject = node.getDataObject();
        
        WorkspaceDO wsDO;
        if (dataObject instanceof WorkspaceDO)
            wsDO = (WorkspaceDO) node.getDataObject();
        else
            wsDO =  ((UModelDO)node.getDataObject()).getWorkspaceDO();
        
        
        
        // The order of the candidates sets the order of the dimension, cube and script items;
        // items for measure-only cubes are appended after all of them.
        Vector buildCandidateDOs = wizard.getBuildCandidates();

        BuildSpecification spec = null;
        

        List commandList = new ArrayList();
        List cubeCommandList = null;
        
        // The map goes from cube ID to that cube's selected UMeasureDOs. cubeNeedsBuild keeps the
        // cubes in first-seen order, which the HashMap does not.
        Map cubeCommandListMap = new HashMap();
        List cubeNeedsBuild = new ArrayList();
        List aggrCommand = null;
        String loadOption;

        for (Object tmp : buildCandidateDOs) {
            if (tmp instanceof UDimensionDO) {
                uDimDO = (UDimensionDO) tmp;
                loadOption = wizard.getLoadOption(uDimDO);
                // Without sort options only the synch flag matters. Synch on gives a default
                // BuildItem; synch off gives a NO_SYNCH or RETAIN load followed by a plain
                // compile.
                if (!wsDO.isSortOptionsSupported()) {  
                    if (wizard.isLoadSynchOn(uDimDO)) {
                        commandList.add(new BuildItem(uDimDO.getDimension()));
                    } else {
                        cubeCommandList = new ArrayList();
                        // Any load option other than NOSYNCH, in any letter case, gives RETAIN. A
                        // null option would throw NullPointerException here.
                        if (loadOption.equalsIgnoreCase("NOSYNCH"))
                            cubeCommandList.add(LoadCommand.NO_SYNCH);
                        else 
                            cubeCommandList.add(LoadCommand.RETAIN);
                        cubeCommandList.add(CompileCommand.INSTANCE);

                        // The explicit specification has an empty name and replaces the
                        // dimension's default build steps.
                        commandList.add(new BuildItem(uDimDO.getDimension(), new BuildSpecification("", cubeCommandList)));
                    }
                    continue;
                }
                
                // The four synch/sort combinations map as follows: both on gives the default item;
                // sort only gives load then SORT; synch only gives SYNCH then NO_SORT; neither
                // gives load then NO_SORT.
                if (wizard.isLoadSynchOn(uDimDO) && wizard.isSortOn(uDimDO)) {
                      commandList.add(new BuildItem(uDimDO.getDimension()));
                } else if (!wizard.isLoadSynchOn(uDimDO) && wizard.isSortOn(uDimDO)) {
                    cubeCommandList = new ArrayList();
                    if (loadOption.equalsIgnoreCase("NOSYNCH"))
                        cubeCommandList.add(LoadCommand.NO_SYNCH);
                    else
                        cubeCommandList.add(LoadCommand.RETAIN);
                    cubeCommandList.add(CompileCommand.SORT);
                    commandList.add(new BuildItem(uDimDO.getDimension(), new BuildSpecification("", cubeCommandList)));
                } else if (wizard.isLoadSynchOn(uDimDO) && !wizard.isSortOn(uDimDO)) {
                                   cubeCommandList = new ArrayList();
                    cubeCommandList.add(LoadCommand.SYNCH);
                    cubeCommandList.add(CompileCommand.NO_SORT);
                    commandList.add(new BuildItem(uDimDO.getDimension(), new BuildSpecification("", cubeCommandList)));
                } else if (!wizard.isLoadSynchOn(uDimDO) && !wizard.isSortOn(uDimDO)) {
                    cubeCommandList = new ArrayList();
                    if (loadOption.equalsIgnoreCase("NOSYNCH"))
                        cubeCommandList.add(LoadCommand.NO_SYNCH);
                    else
                        cubeCommandList.add(LoadCommand.RETAIN);
                    cubeCommandList.add(CompileCommand.NO_SORT);
                    commandList.add(new BuildItem(uDimDO.getDimension(), new BuildSpecification("", cubeCommandList)));
                }
                continue;
                }
                
                // A whole cube always gets its default build item, with no per-cube options.
                if (tmp instanceof UCubeDO ) {
                    uCubeDO = (UCubeDO) tmp;
                    commandList.add(new BuildItem(uCubeDO.getCube()));
                    continue;
                }
                if (tmp instanceof UMeasureDO) { 
                    aggrCommand = new ArrayList();
                    UMeasureDO uMeasureDO = (UMeasureDO) tmp;
                    uCubeDO = uMeasureDO.getCubeDO();
                
                    // The first measure of a cube records the cube and stores the fresh list;
                    // later measures of the same cube append to the stored list.
                    if (cubeCommandListMap.containsKey(uCubeDO.getID()))
                        aggrCommand = (List) cubeCommandListMap.get(uCubeDO.getID());
                    else
                        cubeNeedsBuild.add(uCubeDO);

                    aggrCommand.add(uMeasureDO);
                    cubeCommandListMap.put(uCubeDO.getID(), aggrCommand);
                    continue;
                 }
                 // A cube script runs its own build specification against its owning cube.
                 if (tmp instanceof UCubeScriptDO) {
                     uCubeDO = ((UCubeScriptDO)tmp).getCubeDO();
                     spec = ((UCubeScriptDO)tmp).getBuildSpecification();
                     commandList.add(new BuildItem(uCubeDO.getCube(), spec));
                 }
          
        }   
        
        List measures;
        List measureList;
        List groupCommands;
        List defaultCmds;
        BuildCommand[] defaultBuildCommands;

        // Check each Cube to determine which measures need build
		for (UCubeDO tmpcube : (List<UCubeDO>) cubeNeedsBuild) {
           measures = (List)cubeCommandListMap.get(tmpcube.getID());
                // if all measures need build then build the cube
            if (tmpcube.getMeasureDOs().size() == measures.size()) {
                 commandList.add(new BuildItem(tmpcube.getCube()));
            } else {
                // The cast assumes the cube's organization is an AWCubeOrganization; otherwise it
                // throws ClassCastException.
                defaultBuildCommands = ((AWCubeOrganization)tmpcube.getCube().getOrganization()).getDefaultBuildSpecification().getCommands();
                SymmetricCondition c = null;
               groupCommands = new ArrayList();
               measureList = new ArrayList();
               defaultCmds = new ArrayList();
               
               for(Object tmpMeas : measures)
                   measureList.add((MdmBaseMeasure) ((UMeasureDO)tmpMeas).getMeasure());

                // Copies only the simple commands of the default specification; finding any
                // non-simple one flips the flag.
                boolean defIsSimple = true;
                for (int i = 0; i < defaultBuildCommands.length; i++) {
                    if (defaultBuildCommands[i] instanceof SimpleCommand)
                        groupCommands.add((SimpleCommand) defaultBuildCommands[i]);
                    else
                        defIsSimple = false;
                }

                // a default build spec with non-simple commands is replaced by load and solve
                if (!defIsSimple) {
                    groupCommands = new ArrayList();
                    groupCommands.add(LoadCommand.SYNCH);
                    groupCommands.add(SolveCommand.SOLVE);
                }
               
                // restrict the group command to the selected measures
                if (groupCommands.size() != 0)
                    defaultCmds.add(new GroupCommand(groupCommands, c, measureList));
                // If the default specification has no commands, defaultCmds stays empty and the
                // cube gets an item with an empty specification.
                commandList.add(new BuildItem(tmpcube.getCube(), new BuildSpecification("", defaultCmds)));
            }
        }

        BuildProcess buildProc = null;

        // For a maintenance script, its stored BuildProcess replaces the one assembled from
        // commandList.
        if (dataObject instanceof UMntScriptDO) { 
            UMntScriptDO tempDO = (UMntScriptDO)dataObject;
            buildProc = tempDO.getBuildProcess();
          
            BuildItem[] items = buildProc.getBuildItems();
            int totalCommands = items.length;
            
            List mntCommandList = new ArrayList();
            for (int i=0; i<totalCommands;i++)
                mntCommandList.add(items[i]);
        
        } else 
            buildProc =  new BuildProcess(commandList);
            

        return buildProc;
    }

    /**
     * Shows the build wizard modally. If it is accepted, the method creates the log tables, builds
     * the process, may save the SQL script, may run the build in this session, and may submit a
     * scheduler job. Errors are logged and shown to the user, and the finally block restores the
     * pool and dialogs. The wait cursor is set even when the wizard is cancelled and is reset at
     * the end.
     */
    public static void runBuild(BaseNode node) {
        
       BuildProperties buildProperties;
        
        UBuildWizard buildWizard = new UBuildWizard(node);
        boolean showBuildWizard = buildWizard.showInDialog(AwmFrame.getInstance());
        
   
        node.getNavigator().setCursor(new Cursor(Cursor.WAIT_CURSOR));
        SQLParam rs = null;
        DataObject dataObject = node.getDataObject();
        WorkspaceDO wsDO;
        List buildItems = null;
        PoolDataSource pds = null;
        Connection conn = null;
        
        if (dataObject instanceof WorkspaceDO)
            wsDO = (WorkspaceDO) node.getDataObject();
        else
            wsDO =  ((UModelDO)node.getDataObject()).getWorkspaceDO();
               
               
        if (showBuildWizard) {
            buildProperties = buildWizard.getBuildProperties();
            BuildResult buildResult = null;
            BusyBarDialog busyFrame = null;
            String UBuildLogQuery;
            Connection connection = node.getConnection();

            // The log tables are created before the process is generated, so that scripts built
            // later in this flow see the current m_enableAllLogsScript.
            _createBuildLogTable(wsDO);
                 
            BuildProcess buildProc = generateBuildProcess(buildWizard);
            // The item list is reused to build the preliminary log process further down.
            buildItems = Arrays.asList(buildProc.getBuildItems());
            buildWizard.getJobScheduleTime();
            buildWizard.getJobClass();

            try {
                // The saved file always holds the scheduler form, whichever run mode is chosen.
                if (buildWizard.getGenerateSQL())
                    saveSQLScript(buildWizard);
                
                if (buildWizard.getRunNowInSession()) {

                    String title = ResourceUtils.getString("BUILD_WIZARD.BUILD.BUSY.TITLE");
                    String msg = ResourceUtils.getString("BUILD_WIZARD.BUILD.BUSY.MESSAGE");
                     
                    // Workspace, dimension and cube nodes get specific titles and messages; every
                    // other node keeps the generic ones.
                    if (node instanceof WorkspaceNode) {
                        title = ResourceUtils.getString("NAVIGATOR.MODEL_VIEW.WORKSPACE_NODE.POPUP_MENU.BUILD_AW", node.getDataObject().getName());
                        msg = ResourceUtils.getString("IMPORT_WIZARD.PAGE.CREATE_WORKSPACE_OPTIONS.REFRESH_CUBE_AND_DIMENSIONS");
                    } else if (node instanceof UDimensionNode) {
                        title = ResourceUtils.getString("NAVIGATOR.POPUP_MENU.BUILD_DIMENSION.LABEL", node.getDataObject().getName());
                        msg = ResourceUtils.getString("NAVIGATOR.MODELER.DIMENSION.BUILD.INPROGRESS.MESSAGE", node.getDataObject().getName());
                    } else if(node instanceof UCubeNode) {
                        title = ResourceUtils.getString("NAVIGATOR.POPUP_MENU.BUILD_CUBE.LABEL", node.getDataObject().getName());
                        msg = ResourceUtils.getString("NAVIGATOR.MODELER.CUBE.BUILD.INPROGRESS.MESSAGE", node.getDataObject().getName());
                    }       
                    
                    buildResult = new BuildResult();  
                    UBuildStatusDialog ubsd = null;
                    int logBuildId = 0;
                    // Without the build log feature, a busy bar covers the build. With it, a
                    // preliminary build of the same items runs under its own reserved ID while all
                    // build logs are disabled; the main build is then tracked in a
                    // UBuildStatusDialog.
                    if (!wsDO.isSupported("11.2_BUILD_LOG")) {
                        busyFrame = new BusyBarDialog(AwmFrame.getInstance(), title, msg);
                    } else {
                        busyFrame = new BusyBarDialog(AwmFrame.getInstance(), title, ResourceUtils.getString("BUILD_WIZARD.STATUS.BUILD_LOG_BUSYBAR"));
                        final BuildResult logBuildResult = new BuildResult();
                        final BuildProcess logProcess = new BuildProcess(buildItems, 1);
                        // The ID is reserved before the run, so the preliminary build's log
                        // entries can be deleted later by logBuildId.
                        wsDO.getDatabaseDO().getMetadataProvider().getDataProvider().reserveBuildID(logBuildResult);
                        logBuildId = logBuildResult.getBuildID();
                        
                        final BusyBarDialog logBusyDialog = busyFrame;
                        SwingWorker lworker = new SwingWorker() {

                                public Object construct() {
                                    Object result = null;
                                    try {
                                        LogBuild(logProcess, buildProperties);

                                        wsDO.getDatabaseDO().getMetadataProvider().getDataProvider().executeBuild(logProcess, buildProperties, logBuildResult);
                                        
                                    } catch(TaskInterruptedException e1) {
                                        return null;
                                    } catch (SQLException sqle) {
                                        result = sqle;
                                    } catch (OlapiException ole) {
                                        result = ole;
                                    } catch (BuildWarningsException bwe) {
                                        return null;
                                    } catch (Exception e) {
                                        result = e;
                                    }
                                    return result;
                                }

                                public void finished() {
                                    logBusyDialog.stop();
                                }
                            };

                        // need to disable all build logs
                        wsDO.getBuildLog().disableAllBuildLogs();
                        
                        lworker.start();
                        // startModal blocks until finished() calls stop, so the worker's result is
                        // read only after construct has returned.
                        logBusyDialog.startModal();
                        if (lworker.get() != null) {
                            wsDO.getBuildLog().enableAllBuildLogs();
                            // The rethrown exception reaches the outer catch, which logs it and
                            // shows it.
                            throw (Exception) lworker.get();
                        }
                        
                        // Clearing busyFrame keeps the finally block from stopping this dialog
                        // again; in this mode the main build uses the status dialog instead.
                        busyFrame = null;
                        wsDO.getBuildLog().enableAllBuildLogs();
                            
                        MdmMetadataProvider mdp = wsDO.getDatabaseDO().getMetadataProvider();
                        
                        // The main build reserves its own ID, kept in nBuildID and passed to the
                        // status dialog together with the preliminary ID.
                        wsDO.getDatabaseDO().getMetadataProvider().getDataProvider().reserveBuildID(buildResult); 
                        nBuildID = buildResult.getBuildID();   
                                
                        // get connection for status dialog
                        pds = (PoolDataSource) node.getDatabaseDO().getDataSource();
                        // The pool is raised to two connections so the status dialog can poll on a
                        // second one while the build runs; the finally block sets it back to one.
                        pds.setMaxPoolSize(2);
                        conn = pds.getConnection();
                        
                        ubsd = new UBuildStatusDialog(mdp, conn,
                                                                        AwmFrame.getInstance(),
                                                                        ResourceUtils.getString("BUILD_WIZARD.STATUS.BUILD_LOG_HEADER"),
                                                                        nBuildID, logBuildId);
                        
                    }
                        
                    
                    // These final copies let the anonymous worker read the current values.
                    final BusyBarDialog bb2 = busyFrame;
                    final BuildProperties buildProperties2 = buildProperties;
                    final BuildProcess bp2 = buildProc;
                    final BuildResult buildResult2 = buildResult;
                    final WorkspaceDO wkspDO = wsDO;
                    final UBuildStatusDialog bstatdlg = ubsd;
                        
                      

                    // Logs the build parameters, records the script in the session log and
                    // executes the build. When a status dialog exists, an interruption or error is
                    // flagged on it and the worker returns null; otherwise the exception is
                    // returned.
                    SwingWorker worker = new SwingWorker() {
                        public Object construct() {
                            Object result = null;
                            try {
                                
                                String sBuildProc = bp2.toSyntax();
                                
                                String buildScript = "";
                                buildScript += "method=" + buildProperties.getRefreshMethod() + "\n";
                                buildScript += "refresh_after_errors=" + buildProperties.getRefreshAfterErrors() + "\n";
                                buildScript += "parallelism=" + buildProperties.getParallelism() + "\n";
                                buildScript += "atomic_refresh=" + buildProperties.getAtomicRefresh() + "\n";
                                buildScript += "automatic_order=" + buildProperties.getAutomaticOrder() + "\n";
                                buildScript += "add_dimensions=" + buildProperties.getAddDimensions() + "\n";
                                buildScript += "scheduler_job=" + buildProperties.getSchedulerJobName() + "\n";
                                buildScript += "script=" + sBuildProc + "\n";
                                Logger.logDebug("UBuildWizardHelper.runBuild", "\n--- Build Start\n" + buildScript + "\n--- Build End\n");
                                
                                sBuildProc = sBuildProc.substring(6);
                                sBuildProc  = sBuildProc.replaceAll("'", "''");
                                String rmethod = buildProperties.getRefreshMethod();
                                if (rmethod != null) {
                                    rmethod =  "'" + rmethod + "'";
                                } 
                                 
                             // log the build here
                                LogBuild(bp2, buildProperties);
                                
                               // Without the build log feature, the build ID is known only after
                               // execution, so it is read from the result here.
                               wkspDO.getDatabaseDO().getMetadataProvider().getDataProvider().executeBuild(bp2, buildProperties2, buildResult2);
                               if(!wkspDO.isSupported("11.2_BUILD_LOG")) {
                                    nBuildID = buildResult2.getBuildID();
                               }
                                   
                            } catch(TaskInterruptedException e1) {
                                if (bstatdlg == null) 
                                    result = e1;
                                else {
                                    bstatdlg.setAbortInvoked(true);
                                }
                            } catch (Exception e) {
                                if (bstatdlg == null) {
                                    result = e;
                                } else {
                                    bstatdlg.setErrorOccured(true);
                                    bstatdlg.setErrorException(e);
                                }
                            }
                        
                            return result;
                        }

                        // Runs after construct: it stops the busy bar, or, when the status dialog
                        // is in use, enables that dialog's close action.
                        public void finished() {
                            if (!wkspDO.isSupported("11.2_BUILD_LOG"))
                                bb2.stop();
                            else {
                                bstatdlg.enableClose();
                            }
                        }
                    };

                    worker.start();
                        
                    // The busy bar blocks until the worker finishes; any returned exception is
                    // then logged and shown before the results query runs.
                    if (!wsDO.isSupported("11.2_BUILD_LOG")) {
                        busyFrame.startModal();
                        if (worker.get() != null ){
                            Exception e = (Exception)worker.get();
                            Logger.logError("UBuildWizardHelper.runBuild", e);
                            MiscUtils.showError(e);
                        }
                        // Groups CUBE_BUILD_LOG rows per command into one row with start time, end
                        // time, elapsed time and last status, expanding the refresh-method codes
                        // into names. It then joins back to the row at each end time to fetch
                        // output and script. A command with a single row measures elapsed time
                        // against the current time.
                        if (nBuildID > 0) {
                            UBuildLogQuery =  
                                     "SELECT TO_CHAR(V.BUILD_ID, '999') BUILD_ID, " +
                                            "V.STATUS, RPAD(EXTRACT(HOUR FROM V.ELAPSED_TIME) || ' H ' || " +
                                            "LPAD(EXTRACT(MINUTE FROM V.ELAPSED_TIME), 2) || " +
                                            "'M' || TO_CHAR(EXTRACT(SECOND FROM V.ELAPSED_TIME), '09.90') || 'S', 15) ELAPSED, " +
                                            "V.START_TIME, V.END_TIME, v.BUILD_OBJECT, v.COMMAND, c.output, c.build_script, " +
                                            "NVL(V.REFRESH_METHOD, ' ') REFRESH_METHOD, " +
                                            "v.OWNER, v.AW, v.BUILD_TYPE, v.PARTITION, " +
                                            "RPAD(NVL2(V.SLAVE_NUMBER, ('SLAVE #' || TO_CHAR(V.SLAVE_NUMBER)),'MASTER'), 10) PROCESS, v.SCHEDULER_JOB " +
                               
                                "FROM (SELECT BUILD_ID, " +
                                      "BUILD_TYPE, SLAVE_NUMBER, " +
                                      "RPAD(' ', COMMAND_DEPTH) || COMMAND COMMAND, " +
                                      "BUILD_OBJECT, " +
                                      "case upper(REFRESH_METHOD) " +
                                          "when 'C' then 'COMPLETE' " +
                                          "when '?' then 'FORCE' " +
                                          "when 'F' then 'FAST' " +
                                          "when 'P' then 'PARTITION CHANGE TRACKING' " +
                                          "when 'S' then 'FAST SOLVE' " +
                                          "else null " +
                                      "end REFRESH_METHOD, " +
                                      "PARTITION, " +
                                      "CASE WHEN COUNT(*) = 1 THEN CURRENT_TIMESTAMP - MIN(TIME) ELSE MAX(TIME) - MIN(TIME) END ELAPSED_TIME, " +
                                      "MIN(TIME) START_TIME, " +
                                      "MAX(CASE WHEN STATUS = 'STARTED' THEN NULL ELSE TIME END) END_TIME, " +
                                      "MAX(STATUS) KEEP (DENSE_RANK LAST ORDER BY TIME) STATUS, " +
                                      "owner, aw, scheduler_job, command_number, seq_number " +
                                      "FROM CUBE_BUILD_LOG " +
                                      "GROUP BY BUILD_ID, BUILD_TYPE, COMMAND, COMMAND_DEPTH, BUILD_OBJECT, " +
                                                "REFRESH_METHOD, PARTITION, SLAVE_NUMBER, command_number, seq_number, owner, aw, scheduler_job) V, cube_build_log c " +
                                "where c.build_id = v.build_id and c.time = v.end_time and " +
                                    "v.build_id = " + new Integer(nBuildID).toString() + " order by v.start_time";

                            QueryDialog.show(node.getConnection(), AwmFrame.getInstance(),
                                                                  ResourceUtils.getString("BUILD_WIZARD.BUILD.RESULTS.TITLE"), UBuildLogQuery);
                        }
                        busyFrame = null;
                        
                    } else {
                    
                        // The status dialog receives the main build ID. After that, any exception
                        // returned by the worker is shown, and the preliminary build's log entries
                        // are deleted.
                        ubsd.showBuildStatus(nBuildID);
                    
                        if (worker.get() != null) {
                            Exception e = (Exception) worker.get();
                            Logger.logError("UBuildWizardHelper.runBuild", e);
                            MiscUtils.showError(e);
                        }
                        
                        try {
                            if (logBuildId > 0)                 
                                wsDO.getBuildLog().deleteBuildLogEntries(logBuildId, "DBMS_CUBE_LOG.TYPE_BUILD");
                        } catch(SQLException sqle) {
                            Logger.logError("UBuildWizardHelper.runBuild", sqle);
                            MiscUtils.showError(sqle.getLocalizedMessage(), sqle);
                        }
                }
                }

                //code for scheduler begins
                
                boolean launchMonitor = false;

                // Only a run-now queue job triggers the commit and detach after submission; a
                // scheduled job leaves the workspace attached.
                if (buildWizard.getRunNowInQ())
                    launchMonitor = true;
                
                if (buildWizard.getRunNowInQ()||buildWizard.getRunScheduledInQ()) { 
                    // The scheduler call is generated again here, which draws a new build ID and
                    // job name; the name reported below is the one that was submitted.
                    OracleCallableStatement ocs = (OracleCallableStatement)connection.prepareCall(getSchedulerCall(buildWizard));
                    try {
                        ocs.execute();
                    } catch (SQLException sqlE){
                        throw sqlE;
                    } finally { 
                        ocs.close();
                    }
                    if (launchMonitor) {
                        // The commit is skipped for a read-only attachment, but the workspace is
                        // detached in both cases.
                        if (!buildWizard.getAttachmentMode().equalsIgnoreCase("ro"))
                            updateAndCommitWorkspace(node);
                        detachWorkspace(node);
                    }
                    MiscUtils.showMessage(MessageFormat.format(ResourceUtils.getString("BUILD_WIZARD.BUILD.JOB.NAME.MESSAGE"),
                                                               buildProperties.getSchedulerJobName()), ResourceUtils.getString("BUILD_WIZARD.BUILD.JOB.NAME.TITLE"));
                   }
                
            } catch(TaskInterruptedException tie){
                MiscUtils.showMessage(ResourceUtils.getString("BUILD_WIZARD.BUILD.BUSY.MESSAGE.BUILD_INTERRRUPTED"), ResourceUtils.getString("BUILD_WIZARD.BUILD.BUSY.TITLE"));
            } catch (Exception e) {
                Logger.logError("UBuildWizardHelper.runBuild", e);
                MiscUtils.showError(e);
            } finally {
                // With the build log feature, the status-dialog connection is marked invalid so
                // the pool will not reuse it, then closed, and the pool size goes back to one;
                // errors there are ignored.
                if (wsDO.isSupported("11.2_BUILD_LOG"))
                {
                    if(conn != null && pds != null)
                    {
                        try {
                            ((ValidConnection)conn).setInvalid();
                            conn.close();
                            pds.setMaxPoolSize(1);
                        } catch(SQLException sqle) {
                            //ignore
                        }
                    }
                }
                 if (rs != null) rs.closeResultSet();  
                 
                 if (busyFrame != null) busyFrame.stop();
                                      
             }
        }
        
        // The navigator may be null, so the cursor is reset only when one exists.
        Navigator navigator = node.getNavigator();
        if(navigator != null)
        { 
            navigator.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
    }
    
    /**
     * Writes a DBMS_CUBE.BUILD script to the session build log without executing it. With no
     * properties, only the script argument is written; otherwise the full positional call is
     * written, quoting the refresh method only when it is non-null. The trailing "/" line makes
     * the text runnable as a script.
     */
    public static void LogBuild (BuildProcess buildProc, BuildProperties buildProperties){
        String sBuildProc = buildProc.toSyntax();
        // The same six-character trim and quote doubling as in getBuildCall, so the logged text
        // matches what would be submitted.
        sBuildProc = sBuildProc.substring(6);
        sBuildProc  = sBuildProc.replaceAll("'", "''");
        
        String buildScript = "BEGIN\n" +
          "  DBMS_CUBE.BUILD(\n" +
          "    '" + sBuildProc + "'\n" +
          "); \n"+
          "END;\n" + 
          "/\n";

    if (buildProperties!=null){
        String rmethod = buildProperties.getRefreshMethod();
        if (rmethod != null) {
            rmethod =  "'" + rmethod + "'";
        } 

        buildScript = "BEGIN\n" +
          "  DBMS_CUBE.BUILD(\n" +
          "    '" + sBuildProc + "',\n" +
          "    " + rmethod + ", -- refresh method\n" +
          buildProperties.getRefreshAfterErrors() + ", -- refresh after errors\n" +
          "    " + buildProperties.getParallelism() + ", -- parallelism\n" +
          buildProperties.getAtomicRefresh() + ", -- atomic refresh \n" +
          buildProperties.getAutomaticOrder() + ", -- automatic order\n" +
          buildProperties.getAddDimensions() + "); -- add dimensions\n" +
      "END;\n" + 
      "/\n";
    }

    Logger.logSessionBuild(buildScript);

}

    /**
     * Writes the scheduler form of the build to the wizard's chosen file. Any failure is only
     * logged. getSchedulerCall also consumes a build ID and renames the job, and the bytes use the
     * platform default charset.
     */
    private static void saveSQLScript(UBuildWizard buildWizard) {
        String filename = buildWizard.getSQLFileName();
        FileOutputStream out = null;
        
        try {
            String sqlscript = getSchedulerCall(buildWizard);
            Logger.logDebug("BuildWizardHelper.saveSQLScript", sqlscript);
            File sqlFile = new File(filename);
            // createNewFile returns false for an existing file, and the stream then truncates it.
            sqlFile.createNewFile();
            out = new FileOutputStream(sqlFile);
            out.write(sqlscript.getBytes());
        } catch (Exception e) {
            Logger.logError("BuildWizardHelper.saveSQLScript", e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {}
            }
        }
    }

    /**
     * Returns a PL/SQL block that declares a CLOB named strDialog and a varchar2(4000) named
     * strReturn, appends strInput to a temporary CLOB, passes it to sys.interactionExecute and
     * prints the reply. Newlines split the input into writes but are not themselves written into
     * the CLOB.
     */
    public static String ConvertToClob(String strDialog, String strReturn,
                                               String strInput) {

        // HEADER
        StringBuffer sResult = new StringBuffer();
        StringBuffer sClob=new StringBuffer();
        int nLength = 0;
        int nOffset = 0;
        // With returnDelims set to true, each newline and each quote comes back as its own token,
        // so quotes can be counted one by one.
        StringTokenizer strToken = new StringTokenizer(strInput, "\n'",true);

        // CREATE DECLARATIONS
        sResult.append("declare\n");
        sResult.append(strDialog + " clob;\n");
        sResult.append(strReturn + " varchar2(4000);\n");
        sResult.append("begin\n");

        // CREATE CLOB HEADER
         sResult.append("DBMS_LOB.CREATETEMPORARY("+strDialog+",TRUE);\n");
        sResult.append("dbms_lob.open(" + strDialog + 
                               ", DBMS_LOB.LOB_READWRITE);\n");

        // COMPOSE CLOB

        while (strToken.hasMoreElements()) {
            String strCheck = (String)strToken.nextElement();
            if (strCheck.equals("\n")) {

                // NEW LINE
                nOffset = 0;
                // A buffered line is written in 200-character chunks and then the remainder. A
                // 450-character line gives writes of 200, 200 and 50; a line of exactly 200 gives
                // one write; an empty line gives a write of 0 with ''.
                while (nLength > 200) {
                    // The amount argument counts characters as stored, before quote doubling, so a
                    // doubled quote in the literal still counts as one.
                    sResult.append("dbms_lob.writeappend(" + strDialog + ", " +
                                                 200 + ", '" +
                                                 sClob.substring(nOffset,nOffset+200).replace("'", "''") + "');\n");
                    nLength -= 200;
                    nOffset += 200;
                }
                sResult.append("dbms_lob.writeappend(" + strDialog + ", " +
                                     nLength + ", '" + sClob.substring(nOffset).replace("'", "''") +
                                     "');\n");
                sClob = new StringBuffer();
                nLength = 0;
            } else if (strCheck.equals("'")) {
                // The quote is kept single here, as the CLOB receives it, and doubled when
                // written into the literal.
                sClob.append("'");
                nLength++;
            } else {

                sClob.append(strCheck);
                nLength += strCheck.length();
            }
        }

        // Text after the last newline is written in a single call, even if it is longer than 200
        // characters.
        if(sClob.length() > 0){
         sResult.append("dbms_lob.writeappend(" + strDialog + ", " + nLength +
                                    ", '" + sClob.toString().replace("'", "''")  + "');\n");
        }

        // CLOB TRAILER
        sResult.append("dbms_lob.close(" + strDialog + ");\n");
        // The CLOB must be closed before it is handed to interactionExecute.
        sResult.append(strReturn + " := sys.interactionExecute(" + strDialog +
                               ");\n");

        sResult.append("dbms_output.put_line(" + strReturn + ");\n");

        //FOOTER
        sResult.append("end;\n");
        sResult.append("/\n");
        return sResult.toString();
    }
    
    
    /**
     * Commits the node's workspace; a SQLException passes to the caller unchanged.
     */
    private static void updateAndCommitWorkspace(BaseNode wsNode) throws SQLException {
         DataObject dataObject = wsNode.getDataObject();
         WorkspaceDO wsDO = null;
         
          
         if (dataObject instanceof WorkspaceDO)
            wsDO= (WorkspaceDO) wsNode.getDataObject();
         else
            wsDO =  ((UModelDO)wsNode.getDataObject()).getWorkspaceDO();

         try {
                wsDO.commit();
            } catch (SQLException e) {
                throw e;
            } 
    }

    /**
     * Detaches the workspace's analytic workspace from its connection, clears its model objects,
     * updates the navigator tree and drops the frame's attachment record. A SQLException from any
     * step passes to the caller.
     */
    private static void detachWorkspace(BaseNode wsNode) throws SQLException {
        DataObject dataObject = wsNode.getDataObject();
        WorkspaceDO wsDO = null;
        Connection conn;
                
        if (dataObject instanceof WorkspaceDO)
            wsDO= (WorkspaceDO) wsNode.getDataObject();
        else
            wsDO =  ((UModelDO)wsNode.getDataObject()).getWorkspaceDO();
                     
        conn = wsDO.getConnection();
        
        try {
            // detach  Model engine AW
            AwAttachmentManager.getInstance().detach(conn, wsDO, wsDO.getQualifiedName(), false);
            
            // delete all refs to the modelAW objects from the AW node
            wsDO.clearModelAW();
                
            Navigator nav =  AwmFrame.getInstance().getNavigator();
            // The node's own data object decides here: a maintenance script only clears the
            // workspace's expand flag, while anything else collapses its parent node.
            if(!(dataObject instanceof UMntScriptDO)) 
                nav.collapseParentNode(wsDO);
            else {           
               nav.setExpandForNode(wsDO, false);
            }
            // The tree is refreshed after the collapse or expand change so it shows the detached
            // state.
            nav.refreshTree();
            AwmFrame.getInstance().deleteAttachment(wsDO, wsDO.getQualifiedName());
        } catch (SQLException e) {
            throw e;
        }
    }

     /**
     * Creates the build log tables and remembers the script that enables all build logs.
     */
  private static void _createBuildLogTable(WorkspaceDO wsDO) {
    // Failures are shown to the user but not thrown. If the log-table step fails,
    // m_enableAllLogsScript keeps whatever an earlier call stored.
    UBuildLog  buildLog = wsDO.getBuildLog();
    
    try {
        buildLog.createAllBuildLogTables();
        m_enableAllLogsScript = buildLog.getEnableAllLogsScript();
    } catch (Exception e) {
         Logger.logError("Exception in UBuildWizardHelper.YBuild",e);
         MiscUtils.showError(e);
    }
  }


 /**
     * returns if the node is instance of any type of folder nodes
     * @return      true or false accordingly
     */
  public static boolean isInstanceOfAnyFolderNodesFromWhereBuildCanBeLaunched(BaseNode node) {
      // A WorkspaceNode counts as a launch point alongside the three folder node types.
      if(((node instanceof UDimensionFolderNode))
              || (node instanceof UCubeFolderNode)
              || (node instanceof UMeasureFolderNode)
              || (node instanceof WorkspaceNode))
          return true;
      else
          return false;
  }
  
  
   /**
     * returns if the node is instance of any type of nodes
     * @return      true or false accordingly
     */
  public static boolean isInstanceOfAnyNodesFromWhereBuildCanBeLaunched(BaseNode node) {
      // Single-object launch points: a dimension, cube, measure or cube script node.
      if((node instanceof UDimensionNode)
              || (node instanceof UCubeNode)
              || (node instanceof UMeasureNode)
              || (node instanceof UCubeScriptNode))
          return true;
      else
          return false;
  }
  
     /**
     * returns the database time
     * 
     * @param  con - connection object;
     * 
     * @return      DescribeTime  object containing the time parameters
     */
  public static DescribeTime getDatabaseTime(Connection con) {
      // Uses the day-month-year order with a space before the time, which parseResult expects.
      String describeDatabaseTimeSQL = "select TO_CHAR(SYSTIMESTAMP, 'DD-MM-YYYY HH24:MI:SS') from dual";
      String result = "";
      Statement stmt = null;
      ResultSet rs = null;
      
      try{
          stmt = con.createStatement();
          rs = stmt.executeQuery(describeDatabaseTimeSQL);
          while(rs.next()){
              result = rs.getString(1);
          }
      }catch(Exception e){
          // Any failure leaves result empty, so the method returns null instead of a DescribeTime.
          Logger.logError("Exception in BuildWizardHelper.getDatabaseTime", e);
      }finally {
          try{
              if(stmt != null)
                  stmt.close();
          }catch(SQLException sqle){
              Logger.logError("Exception in BuildWizardHelper.getDatabaseTime. Problem in Closing statement object.\n", sqle);
          }
          
          try{
              if(rs != null)
                  rs.close();
          }catch(SQLException sqle){
              Logger.logError("Exception in BuildWizardHelper.getDatabaseTime. Problem in Closing Result Object object.\n", sqle);
          }
          
      }
      
      if(result.length() != 0)
          return parseResult(result);
      
      return null;
  }
  
   /**
     * returns the client system time
     * 
     * @return      DescribeTime  object containing the time parameters
     */
  public static DescribeTime getClientTime(){
      Calendar instance = Calendar.getInstance();
      
      // Uses the client's default time zone and the same pattern as the database query, so both go
      // through parseResult.
      String result = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(instance.getTime());          
      return parseResult(result);
  }
    
    /**
     * returns the parsed result in describe format parameters
     * 
     * @param time - String containing the time
     * 
     * @return      DescribeTime  object containing the time parameters
     */
  private static DescribeTime parseResult(String time) {
      DescribeTime dt = new DescribeTime();
      
      // Splits at the first space. The time part keeps its leading space, which trim removes from
      // each token; input with no space gives an unset DescribeTime.
      int offset = time.indexOf(" ");
      
      if(offset != -1) {
          String datePart = time.substring(0, offset);
          String timePart = time.substring(offset);

          StringTokenizer dateToken = new StringTokenizer(datePart, "-");
          int count = 1;

          // Tokens fill day, month and year in that order; day token 05 and month token 03 give
          // setDate(5) and setMonth(3). A non-numeric token is logged without advancing count, so
          // the next token takes its slot.
          while(dateToken.hasMoreTokens()) {
              try{
                  String dateVal = dateToken.nextToken();
                  int intVal = (new Integer(dateVal)).intValue();
                  if(count == 1)
                      dt.setDate(intVal);
                  if(count == 2)
                      dt.setMonth(intVal);
                  if(count == 3)
                      dt.setYear(intVal);
                  count++;
              }catch(Exception e){
                  Logger.logDebug("Exception in BuildWizardHelper.parseResult", e);
              }
          }

          count = 1;
          // Time tokens fill hour, minute and second. There is no catch here, so a non-numeric
          // token throws NumberFormatException to the caller; tokens beyond the third are ignored.
          StringTokenizer timeToken = new StringTokenizer(timePart, ":");
          while(timeToken.hasMoreTokens()){
              String timeVal = timeToken.nextToken().trim();
              int intVal = (new Integer(timeVal)).intValue();
              if(count == 1)
                  dt.setHour(intVal);
              if(count == 2)
                  dt.setMinute(intVal);
              if(count == 3)
                  dt.setSec(intVal);
              count++;
          }
      }
      
      return dt;
  }       
  
  
  
  
    /**
     * returns the parsed result in describe format parameters
     * 
     * @param timeSelected - String containing the selected time, date part
     * as month/day/year.
     * @return      DescribeTime  object containing the time parameters
     */
  public static DescribeTime getTimeSelected(String timeSelected){
      DescribeTime dt = new DescribeTime();
      int offset = timeSelected.indexOf(" ");
      if(offset != -1){
          String datePart = timeSelected.substring(0, offset);
          String timePart = timeSelected.substring(offset);
          // Unlike parseResult, the date part here is month/day/year separated by slashes; "3/5/…"
          // sets month 3 and day 5.
          StringTokenizer dateToken = new StringTokenizer(datePart, "/");
          int count = 1;
          while(dateToken.hasMoreTokens()){
              try{
                  String dateVal = dateToken.nextToken();
                  int intVal = (Integer.valueOf(dateVal)).intValue();
                  if(count == 1)
                      dt.setMonth(intVal);
                  if(count == 2)
                      dt.setDate(intVal);
                  if(count == 3)
                      dt.setYear(intVal);
                  count++;
              }catch(Exception e){
                  Logger.logDebug("Exception in BuildWizardHelper.getTimeSelected()", e);
              }
          }

          count = 1;
          StringTokenizer timeToken = new StringTokenizer(timePart, ":");
          while(timeToken.hasMoreTokens()){
              String timeVal = timeToken.nextToken().trim();
              int intVal = (Integer.valueOf(timeVal)).intValue();
              if(count == 1)
                  dt.setHour(intVal);
              if(count == 2)
                  dt.setMinute(intVal);
              if(count == 3)
                  dt.setSec(intVal);
              count++;
          }
      }
      return dt;
  }
  
  
  /**
   * Returns true when any cube or measure is selected, or when a cube script's specification is
   * exactly one ClearCommand. Null or dimension-only candidates give false.
   */
  public static boolean getnumofProcesses(Vector buildCandidates) {

    boolean needProcesses = false;
    
    if (buildCandidates != null) {
        for (Object tmp : buildCandidates) {
            if (tmp instanceof UCubeDO||
                tmp instanceof UMeasureDO) {
                    needProcesses = true;
                    break;
            }
             // After a matching script the loop keeps going, but the flag never goes back to
             // false.
             if (tmp instanceof UCubeScriptDO) {
                 BuildCommand[] buildCommands = ((UCubeScriptDO)tmp).getBuildSpecification().getCommands();
                if (buildCommands.length == 1) 
                    if (buildCommands[0] instanceof ClearCommand)
                        needProcesses = true;
            }
        }
    }
    return needProcesses;
   }
  
    /**
     * Holds the enable-all-logs script from the most recent _createBuildLogTable call, shared
     * across workspaces.
     */
    private static String m_enableAllLogsScript = null;
    
    private static final String CUBE_BUILD_SEQUENCE_NAME = "CUBE_BUILD_ID";
    private static final String CUBE_BUILD_LOG_TABLE_NAME = "CUBE_BUILD_LOG";

    /**
     * Each entry pairs a column name with its SQL type, such as BUILD_ID NUMBER; the results query
     * in runBuild reads several of these columns.
     */
    private static final String[] CUBE_BUILD_LOG_COLUMNS =
		{ "BUILD_ID NUMBER", "SLAVE_NUMBER NUMBER", "STATUS VARCHAR2(10)",
		  "COMMAND VARCHAR2(25)", "BUILD_OBJECT VARCHAR2(30)",
		  "BUILD_OBJECT_TYPE VARCHAR2(10)", "OUTPUT CLOB", "AW VARCHAR2(30)",
		  "OWNER VARCHAR2(30)", "PARTITION VARCHAR2(50)",
		  "SCHEDULER_JOB VARCHAR2(100)", "TIME TIMESTAMP(6)",
		  "BUILD_SCRIPT CLOB", "BUILD_TYPE VARCHAR2(22)", 
		  "COMMAND_DEPTH NUMBER(2)", "BUILD_SUB_OBJECT VARCHAR2(30)",
		  "REFRESH_METHOD VARCHAR2(1)", "SEQ_NUMBER NUMBER",
		  "COMMAND_NUMBER NUMBER", "IN_BRANCH NUMBER(1)" };

    /**
     * Zero until it is first written by getSchedulerCall or runBuild; runBuild shows the results
     * query only when it is greater than zero.
     */
    public static int nBuildID;
    
}
