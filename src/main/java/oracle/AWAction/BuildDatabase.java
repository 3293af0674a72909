/*
 * Describes a build of an analytic workspace and runs it by sending build_driver command strings
 * over an AWConnection. Setters fill shared state that both the XML writers and the execution
 * methods read: target workspace, build type, clean and tracking flags, job queue count, start
 * time and an ordered build list. WriteToXML turns that state into a BuildDatabase element with
 * attributes and BuildList ID references. Execute and Execute(AWConnection) first pass the build
 * list ids through SET_LONG_ARG into two slots and then call build_driver, while ExecuteBuild puts
 * the ids into the command text itself. The static helpers stop a running job or change its
 * process count by job handle.
 */
package oracle.AWAction;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.AWXML.AW;
import oracle.AWXML.AWConnection;
import oracle.AWXML.AWException;
import oracle.AWXML.BaseObject;
import oracle.AWXML.SolveGroup;

public class BuildDatabase extends AWAction
{
    /**
     * Sent quoted as the first build_driver argument and written as the BuildType attribute;
     * EXECUTE unless set.
     */
    private String          m_buildType = "EXECUTE";
    /**
     * Objects to build, in insertion order. SolveGroup entries feed the solve-group argument and
     * every other object feeds the job argument; an empty list makes the execute methods ask for
     * ALL_OBJECTS and ALL_SOLVEGROUPS.
     */
    private Vector          m_buildList = new Vector(0);
    private boolean         m_cleanMeasures = false;
    private boolean         m_cleanAttrs=false;
    private boolean         m_cleanDim=false;
    private boolean         m_runSolve=true;
    private boolean         m_trackStatus=false;                              
    /**
     * Fallback workspace name, used only when no AW active object is set; it is also checked first
     * when choosing the name for error messages.
     */
    private String          m_AWName;
    /**
     * Passed unchanged as the ninth build_driver argument and as the MaxJobQueues attribute; 0
     * unless set.
     */
    private int             m_maxJobQueues=0;
    /**
     * Null means no start time: the execute methods send a bare NA and no BuildStartDate attribute
     * is written.
     */
    private GregorianCalendar   m_startDate=null;
    
    public BuildDatabase()
    {}
    
    public BuildDatabase( Interaction owner )
    {
        super( owner );
    }
    
    public void setMaxJobQueues( String maxJobs )
    {
        // Parses decimal text; a non-numeric string throws NumberFormatException and the old value
        // stays.
        m_maxJobQueues = (new Integer(maxJobs)).intValue();
    }
    
    public void setMaxJobQueues( int maxJobs )
    {  
        m_maxJobQueues = maxJobs;
    }
    
    public int getMaxJobQueues()
    {
        return m_maxJobQueues;
    }
    
    public void setBuildStartDate( String buildStart )
    {
        //Date format is year:month:day:hour:minute
        
        m_startDate = new GregorianCalendar();
        
        StringTokenizer tok = new StringTokenizer(buildStart, ":");
        // count is the 1-based token position; tokens after the fifth are read but ignored.
        int count = 1;
        while (tok.hasMoreTokens())
        {
            String current = tok.nextToken();
            if (count == 1) m_startDate.set(Calendar.YEAR, (new Integer(current)).intValue());
            // The month token goes unchanged into the zero-based Calendar.MONTH, so 3 means the
            // fourth month. WriteAttributesToXML writes it back unchanged, while the execute
            // methods add 1.
            if (count == 2) m_startDate.set(Calendar.MONTH, (new Integer(current)).intValue());
            if (count == 3) m_startDate.set(Calendar.DATE, (new Integer(current)).intValue());
            if (count == 4) m_startDate.set(Calendar.HOUR_OF_DAY, (new Integer(current)).intValue());
            if (count == 5) m_startDate.set(Calendar.MINUTE, (new Integer(current)).intValue());
            
            count+=1;
        }                
    }
    
    public void setBuildStartDate( GregorianCalendar startDate )
    {
        m_startDate = startDate;
    }
    
    public GregorianCalendar getBuildStartDate()
    {
        return m_startDate;
    }
    
    public void setActiveObject( BaseObject obj)
    {
        // Objects that are not AW are ignored, leaving any earlier active object in place.
        if(obj instanceof AW)
            m_activeObject = obj;  
    }
    
    public void setAWName( String name )
    {
        m_AWName = name;
    }
    
    public String getAWName()
    {
        return m_AWName;
    }
    
    public void setBuildType( String type )
    {
        m_buildType = type;
    }
    
    public String getBuildType()
    {
        return m_buildType;
    }
    
    public void addBuildList( BaseObject buildObject )
    {
        m_buildList.add(buildObject);
    }
    
    public void removeBuildList( BaseObject buildObject )
    {
        // Vector.remove drops only the first equal entry, so an object added twice is still built
        // once.
        m_buildList.remove(buildObject);
    }
    
    public Vector getBuildList()
    {
        // Returns the live Vector; changes made by the caller alter what is built and written to
        // XML.
        return m_buildList;
    }
    
    public String WriteToXML()
    {
        String xmlStatement = null;
        String oTag = TAB() + WriteElementStart("BuildDatabase");
        oTag += WriteAttributesToXML();
        // The indent is raised only while nested content is written, so BuildList lines sit one
        // level deeper than the element.
        s_Indent++;
        String xmlContents = WriteContentsToXML();
        s_Indent--;
        // With no content the element closes itself; otherwise it is opened, filled and closed by
        // name.
        if (xmlContents == null)
            xmlStatement = oTag + s_EndElementTag + s_NEWLINE;
        else
        {
            xmlStatement = oTag + s_EndTag + s_NEWLINE;
            xmlStatement += xmlContents;
            xmlStatement += TAB() + WriteElementEndTag("BuildDatabase") + s_NEWLINE;
        }
        return xmlStatement;
    }
    
    public String WriteAttributesToXML()
    {
        String xmlStatement = null;
        xmlStatement  = super.WriteAttributesToXML();
        
        // An active AW's name wins over m_AWName.
        if (m_activeObject != null)
        {
            if (xmlStatement == null)
                xmlStatement = WriteAsAttribute("AWName", m_activeObject.getName());
            else
                xmlStatement += WriteAsAttribute("AWName", m_activeObject.getName());
        }
        else
        {
            if (m_AWName != null)
            {
                if (xmlStatement == null)
                    xmlStatement = WriteAsAttribute("AWName", m_AWName);
                else
                    xmlStatement += WriteAsAttribute("AWName", m_AWName);
            }            
        }        
        
        // The remaining attributes are added only when the superclass or a workspace name produced
        // text; with neither, null is returned and the element gets no attributes.
        if (xmlStatement != null)
        {
            xmlStatement += WriteAsAttribute("BuildType", m_buildType);
            xmlStatement += WriteAsAttribute("RunSolve", (new Boolean(m_runSolve)).toString());
            xmlStatement += WriteAsAttribute("CleanMeasures", (new Boolean(m_cleanMeasures)).toString());
            xmlStatement += WriteAsAttribute("CleanAttrs", (new Boolean(m_cleanAttrs)).toString());
            xmlStatement += WriteAsAttribute("CleanDim", (new Boolean(m_cleanDim)).toString());
            xmlStatement += WriteAsAttribute("TrackStatus", (new Boolean(m_trackStatus)).toString());
            xmlStatement += WriteAsAttribute("MaxJobQueues", (new Integer(m_maxJobQueues)).toString());
            
            if (m_startDate != null)
            {
                // Same colon form that setBuildStartDate reads, with the month still zero-based,
                // so the value round-trips.
                String dateString = m_startDate.get(Calendar.YEAR) + ":" + m_startDate.get(Calendar.MONTH) + ":" + m_startDate.get(Calendar.DATE) + ":" + m_startDate.get(Calendar.HOUR_OF_DAY) + ":" + m_startDate.get(Calendar.MINUTE);            
                xmlStatement += WriteAsAttribute( "BuildStartDate", dateString);
            }
        }
        
        return xmlStatement;
    }
    
    public String WriteContentsToXML()
    {
        String xmlStatement = null;
        xmlStatement = super.WriteContentsToXML();
        // Each build list entry becomes a BuildList ID reference after the superclass content, in
        // list order; the result is null when both are empty.
        for( Iterator i = m_buildList.iterator(); i.hasNext(); )
        {
            BaseObject buildElem = (BaseObject)i.next();
            if (xmlStatement == null)
                xmlStatement = WriteAsIDRef("BuildList", buildElem);
            else
                xmlStatement += WriteAsIDRef("BuildList", buildElem);           
        }
        return xmlStatement;
    }
    
    public void Execute()
    {
        try
        {
            // NA means the list holds nothing of that kind; the loop swaps it for a reference to
            // the matching slot.
            String jobArg = "NA";
            String solveArg = "NA";
            
            // Slot 1 and then slot 2 are set to NA before any ids are passed. After each command
            // getResults gives the code and text; a negative code becomes an AWException, which
            // the catch below wraps again.
            m_owner.getConnection().executeCommand("call SET_LONG_ARG(NA,1)");
            m_listResults = m_owner.getConnection().getResults();
            m_commandResults = m_listResults[0];
            m_commandResultText = m_listResults[1];
            if ((new Integer(m_commandResults)).intValue() < 0) 
                throw new AWException(m_commandResultText);
            
            m_owner.getConnection().executeCommand("call SET_LONG_ARG(NA,2)");
            m_listResults = m_owner.getConnection().getResults();
            m_commandResults = m_listResults[0];
            m_commandResultText = m_listResults[1];
            if ((new Integer(m_commandResults)).intValue() < 0) 
                throw new AWException(m_commandResultText);
            
            for( Iterator i = m_buildList.iterator(); i.hasNext();)
            {
                BaseObject element = (BaseObject)i.next();
                // SolveGroup ids go to slot 1 and all other ids to slot 2. The argument becomes
                // AW$XML_ARG:1 or AW$XML_ARG:2 however many ids were passed.
                if (element instanceof SolveGroup)
                {                                          
                    solveArg = "AW$XML_ARG:1";
                    m_owner.getConnection().executeCommand("call SET_LONG_ARG(" + quoteValue(element.getId()) + ",1)");
                    m_listResults = m_owner.getConnection().getResults();
                    m_commandResults = m_listResults[0];
                    m_commandResultText = m_listResults[1];
                    if ((new Integer(m_commandResults)).intValue() < 0) 
                        throw new AWException(m_commandResultText);
                }                    
                else
                {                    
                    jobArg = "AW$XML_ARG:2";
                    m_owner.getConnection().executeCommand("call SET_LONG_ARG(" + quoteValue(element.getId()) + ",2)");
                    m_listResults = m_owner.getConnection().getResults();
                    m_commandResults = m_listResults[0];
                    m_commandResultText = m_listResults[1];
                    if ((new Integer(m_commandResults)).intValue() < 0) 
                        throw new AWException(m_commandResultText);
                }
            }
            // An empty list leaves both NA and asks for the whole workspace. A list with one
            // non-solve-group object gives a quoted AW$XML_ARG:2 for jobs and a bare, unquoted NA
            // for solve groups.
            if (jobArg.equals("NA") && solveArg.equals("NA"))
            {
               jobArg = quoteValue("ALL_OBJECTS");
               solveArg = quoteValue("ALL_SOLVEGROUPS");
            } 
            else
            {
               if (!jobArg.equals("NA"))
                jobArg = quoteValue(jobArg);
               if (!solveArg.equals("NA"))
                solveArg = quoteValue(solveArg);
            }
                        
            String commandName = "call build_driver(";
            
            String commandArgs = null;
            String actObjName = null;
            
            // The active AW's name is used first, then m_AWName.
            if (m_activeObject != null)
            {
                actObjName = m_activeObject.getName();
            }
            else
            {
                actObjName = m_AWName;
            }
            
            String startDateString = "NA";
            
            if (m_startDate != null)
            {
                 // Sent as month-day-year hour:minute with the zero-based month raised by 1 and no
                 // zero padding; hour 9, minute 5 gives 9:5.
                 startDateString = quoteValue((m_startDate.get(Calendar.MONTH)+1) + "-" + m_startDate.get(Calendar.DATE) + "-" + m_startDate.get(Calendar.YEAR) + " " + 
                    m_startDate.get(Calendar.HOUR_OF_DAY) + ":" + m_startDate.get(Calendar.MINUTE));
            }
            
            // Argument order for build_driver: build type, workspace, jobs, solve groups, the four
            // clean and track booleans printed as true or false, job queue count, start date and a
            // final NA.
            commandArgs = quoteValue(m_buildType) + "," + quoteValue(actObjName) + "," + jobArg + "," +
                            solveArg + "," + m_cleanMeasures + "," + 
                            m_cleanAttrs + "," + m_cleanDim + "," +
                            m_trackStatus + "," + m_maxJobQueues + "," + startDateString + "," + "NA" + ")";                                    
                        
            // Called with call, so only the result code is checked and any printed output is
            // dropped.
            m_owner.getConnection().executeCommand(commandName + commandArgs);  
            m_listResults = m_owner.getConnection().getResults();
            m_commandResults = m_listResults[0];
            m_commandResultText = m_listResults[1];
            if ((new Integer(m_commandResults)).intValue() < 0) 
                throw new AWException(m_commandResultText);
        }
        catch(Exception e)
        {
            // Every failure, including the AWException for a negative code, is rethrown as
            // AWXML-ERR-NUM-700000 with the original as cause; the name is m_AWName, or else the
            // active object's name.
            if (m_AWName != null)
                throw new AWException("AWXML-ERR-NUM-700000", new Object[]{"BUILDDATABASE",m_AWName},e);
            else
                throw new AWException("AWXML-ERR-NUM-700000", new Object[]{"BUILDDATABASE",m_activeObject.getName()},e);
        }
    }
    
    public String Execute(AWConnection owner)
    {
        String buildOutput=null;
        try
        {
            String jobArg = "NA";
            String solveArg = "NA";
            
            // Sets ___xml_retcode and ___xml_errortext in the session before the other commands;
            // this command's result is not read.
            owner.executeCommand("___xml_retcode=0;___xml_errortext=na");
            // Same staging as Execute(), but on the connection passed in rather than the owner's.
            owner.executeCommand("call SET_LONG_ARG(NA,1)");
            m_listResults = owner.getResults();
            m_commandResults = m_listResults[0];
            m_commandResultText = m_listResults[1];
            if ((new Integer(m_commandResults)).intValue() < 0) 
                throw new AWException(m_commandResultText);
            
            owner.executeCommand("call SET_LONG_ARG(NA,2)");
            m_listResults = owner.getResults();
            m_commandResults = m_listResults[0];
            m_commandResultText = m_listResults[1];
            if ((new Integer(m_commandResults)).intValue() < 0) 
                throw new AWException(m_commandResultText);
            
            for( Iterator i = m_buildList.iterator(); i.hasNext();)
            {
                BaseObject element = (BaseObject)i.next();
                if (element instanceof SolveGroup)
                {                                          
                    solveArg = "AW$XML_ARG:1";
                    owner.executeCommand("call SET_LONG_ARG(" + quoteValue(element.getId()) + ",1)");
                    m_listResults = owner.getResults();
                    m_commandResults = m_listResults[0];
                    m_commandResultText = m_listResults[1];
                    if ((new Integer(m_commandResults)).intValue() < 0) 
                        throw new AWException(m_commandResultText);
                }                    
                else
                {                    
                    jobArg = "AW$XML_ARG:2";
                    owner.executeCommand("call SET_LONG_ARG(" + quoteValue(element.getId()) + ",2)");
                    m_listResults = owner.getResults();
                    m_commandResults = m_listResults[0];
                    m_commandResultText = m_listResults[1];
                    if ((new Integer(m_commandResults)).intValue() < 0) 
                        throw new AWException(m_commandResultText);
                }
            }
            if (jobArg.equals("NA") && solveArg.equals("NA"))
            {
               jobArg = quoteValue("ALL_OBJECTS");
               solveArg = quoteValue("ALL_SOLVEGROUPS");
            } 
            else
            {
               if (!jobArg.equals("NA"))
                jobArg = quoteValue(jobArg);
               if (!solveArg.equals("NA"))
                solveArg = quoteValue(solveArg);
            }
                        
            // show is used instead of call so build_driver's result is printed and returned.
            // commas is pushed, set to no, and popped after the call so the session's earlier
            // setting comes back.
            String commandName = "push commas;commas=no;show build_driver(";
            
            String commandArgs = null;
            String actObjName = null;
            
            if (m_activeObject != null)
            {
                actObjName = m_activeObject.getName();
            }
            else
            {
                actObjName = this.m_AWName;
            }
            
            String startDateString = "NA";
            
            if (m_startDate != null)
            {
                 startDateString = quoteValue((m_startDate.get(Calendar.MONTH)+1) + "-" + m_startDate.get(Calendar.DATE) + "-" + m_startDate.get(Calendar.YEAR) + " " + 
                    m_startDate.get(Calendar.HOUR_OF_DAY) + ":" + m_startDate.get(Calendar.MINUTE));
            }
            
            commandArgs = quoteValue(m_buildType) + "," + quoteValue(actObjName) + "," + jobArg + "," +
                            solveArg + "," + m_cleanMeasures + "," + 
                            m_cleanAttrs + "," + m_cleanDim + "," +
                            m_trackStatus + "," + m_maxJobQueues + "," + startDateString + "," + "NA" + ")" + 
                            ";pop commas";                                    
                        
            // The printed text is returned, but a negative result code still throws.
            buildOutput = owner.executeCommand(commandName + commandArgs);
            m_listResults = owner.getResults();
            m_commandResults = m_listResults[0];
            m_commandResultText = m_listResults[1];
            if ((new Integer(m_commandResults)).intValue() < 0) 
                throw new AWException(m_commandResultText);
        }
        catch(Exception e)
        {
            if (m_AWName != null)
                throw new AWException("AWXML-ERR-NUM-700000", new Object[]{"BUILDDATABASE",m_AWName},e);
            else
                throw new AWException("AWXML-ERR-NUM-700000", new Object[]{"BUILDDATABASE",m_activeObject.getName()},e);
        }               
        return buildOutput;
    }
    
    public void setCleanDim ( boolean cleanFlag )
    {
        m_cleanDim = cleanFlag;
    }
    
    public void setCleanDim ( Boolean cleanFlag )
    {
        // The Boolean is unboxed, so null throws NullPointerException; the other Boolean setters
        // behave the same.
        m_cleanDim = cleanFlag;
    }
    
    public boolean getCleanDim()
    {
        return m_cleanDim;
    }
    
    public void setCleanAttrs ( boolean cleanFlag )
    {
        m_cleanAttrs = cleanFlag;
    }
    
    public void setCleanAttrs ( Boolean cleanFlag )
    {
        m_cleanAttrs = cleanFlag;
    }
    
    public boolean getCleanAttrs()
    {
        return m_cleanAttrs;
    }
    
    public void setCleanMeasures ( boolean cleanFlag )
    {
        m_cleanMeasures = cleanFlag;
    }
    
    public void setCleanMeasures ( Boolean cleanFlag )
    {
        m_cleanMeasures = cleanFlag;
    }
     
    public boolean getCleanMeasures()
    {
        return m_cleanMeasures;
    }
    
    public void setRunSolve ( boolean runSolve )
    {
        m_runSolve = runSolve;
    }
    
    public void setRunSolve ( Boolean runSolve )
    {
        m_runSolve = runSolve;
    }

    public boolean getRunSolve()
    {
        return m_runSolve;
    }
    
    public void setTrackStatus ( boolean trackStatus )
    {
        m_trackStatus = trackStatus;
    }
    
    public void setTrackStatus ( Boolean trackStatus )
    {
        m_trackStatus = trackStatus;
    }
    
    public boolean getTrackStatus()
    {
        return m_trackStatus;
    }
    
    /**
     * Needs only a connection and a job handle; handle 12 sends call stop_build_job(12). A
     * negative code throws AWException unwrapped, otherwise the code string is returned.
     */
    public static String StopBuildJob( AWConnection owner, int jobHandle)
    {
        owner.executeCommand("call stop_build_job("+jobHandle+")");
        String[] m_reThere= owner.getResults();
        String m_reCode=m_reThere[0]; String m_reErrorText =m_reThere[1];
        if ((new Integer(m_reCode)).intValue() < 0) throw new AWException(m_reErrorText);
        return m_reCode;
        
    }
    
    public static String ModifyJobProcesses( AWConnection owner, int jobHandle, int numProcesses)
    {
        // Handle 12 with 4 processes sends call manage_parallel_processes(12, 4); results are
        // handled as in StopBuildJob.
        owner.executeCommand("call manage_parallel_processes("+jobHandle+ ", " + numProcesses+")");
        String[] m_reThere= owner.getResults();
        String m_reCode=m_reThere[0]; String m_reErrorText =m_reThere[1];
        if ((new Integer(m_reCode)).intValue() < 0) throw new AWException(m_reErrorText);
        return m_reCode;                
    }
    
    /**
     * Unlike the Execute methods, no SET_LONG_ARG commands are sent: the ids are joined straight
     * into the build_driver arguments.
     */
    public String ExecuteBuild()
    {        
        String buildOutput=null;
        try
        {
            String jobArg = "NA";
            String solveArg = "NA";            
            
            for( Iterator i = m_buildList.iterator(); i.hasNext();)
            {
                BaseObject element = (BaseObject)i.next();
                if (element instanceof SolveGroup)
                {
                    if (solveArg.equals("NA"))
                        solveArg = element.getId();
                    else
                        solveArg = solveArg + "\\n" + element.getId();                 
                }                    
                else
                {                    
                    if (jobArg.equals("NA"))
                        jobArg = element.getId();
                    else
                        jobArg = jobArg + "\\n" + element.getId();
                }
            }
            if (jobArg.equals("NA") && solveArg.equals("NA"))
            {
               jobArg = quoteValue("ALL_OBJECTS");
               solveArg = quoteValue("ALL_SOLVEGROUPS");
            } 
            else
            {
               if (!jobArg.equals("NA"))
                jobArg = quoteValue(jobArg);
               if (!solveArg.equals("NA"))
                solveArg = quoteValue(solveArg);
            }
                        
            String commandName = "push commas;commas=no;show build_driver(";
            
            String commandArgs = null;
            String actObjName = null;
            
            if (m_activeObject != null)
            {
                actObjName = m_activeObject.getName();
            }
            else
            {
                actObjName = this.m_AWName;
            }
            
            String startDateString = "NA";
            
            if (m_startDate != null)
            {
                 startDateString = quoteValue((m_startDate.get(Calendar.MONTH)+1) + "-" + m_startDate.get(Calendar.DATE) + "-" + m_startDate.get(Calendar.YEAR) + " " + 
                    m_startDate.get(Calendar.HOUR_OF_DAY) + ":" + m_startDate.get(Calendar.MINUTE));
            }
            
            commandArgs = quoteValue(m_buildType) + "," + quoteValue(actObjName) + "," + jobArg + "," +
                            solveArg + "," + m_cleanMeasures + "," + 
                            m_cleanAttrs + "," + m_cleanDim + "," +
                            m_trackStatus + "," + m_maxJobQueues + "," + startDateString + "," + "NA" + ")" + 
                            ";pop commas";                                    
                        
            // The printed output is returned without reading the result code; exceptions from the
            // command are wrapped as in the other methods.
            buildOutput = m_owner.getConnection().executeCommand(commandName + commandArgs);            
        }
        catch(Exception e)
        {
            if (m_AWName != null)
                throw new AWException("AWXML-ERR-NUM-700000", new Object[]{"BUILDDATABASE",m_AWName},e);
            else
                throw new AWException("AWXML-ERR-NUM-700000", new Object[]{"BUILDDATABASE",m_activeObject.getName()},e);
        }               
        return buildOutput;
    }            
}
