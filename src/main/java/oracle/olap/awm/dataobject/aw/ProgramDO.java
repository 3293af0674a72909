package oracle.olap.awm.dataobject.aw;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Enumeration;

import oracle.olap.awm.dataobject.aw.parser.Parser;
import oracle.olap.awm.dataobject.aw.parser.SyntaxElement;
import oracle.olap.awm.util.AwUtils;
import oracle.olap.awm.util.Logger;

/**
 * ProgramDO.java
 * Java data objects that are specific to programs.
 */
public class ProgramDO extends AwDataObject implements ICompilableDO {
    ///////////////////////////////// INSTANCE VARIABLES /////////////////////////////////////////////
    // Java instance variables correspond to the parameters of the 
    // define <aw_object_name> program... dml command.
    private String m_dataType = "";
    private String m_dimension = "";
    private String m_session = "";
    private String m_body = "";

    ///////////////////////////////// STATIC FIELDS /////////////////////////////////////////////
    public static String[] RETURN_DATATYPES = {"BOOLEAN", "DATE", "DATETIME", "DAY", "DECIMAL", 
        "ID", "INTEGER", "LONGINTEGER", "MONTH", "NTEXT", "NUMBER", "SHORTINTEGER", "SHORT",
        "QUARTER", "TEXT", "WEEK", "YEAR"
    };
    
    ///////////////////////////////// STATIC METHODS /////////////////////////////////////////////
    /**
     * Converts the describe output into a data object
     * @param describeOutput the result of fulldsc obj_name_value
     * @return a data object populated with values taken  from the describe output
     */
    public static ProgramDO fromDescribeOutput(String describeOutput) {
        SyntaxElement define = new SyntaxElement(new String[]{"DEFINE"});
        SyntaxElement name = new SyntaxElement(null);
        SyntaxElement program = new SyntaxElement(new String[]{"PROGRAM"});
        // The return datatype must be one of RETURN_DATATYPES to be matched.
        SyntaxElement datatype = new SyntaxElement(RETURN_DATATYPES);
        // The dimension is built from the words LD, PROGRAM and PROPERTY with
        // setStringDomainExclusive, and is the alternative to a return datatype.
        SyntaxElement dimension = new SyntaxElement(new String[]{"LD", "PROGRAM", "PROPERTY"}).setStringDomainExclusive();
        SyntaxElement session = new SyntaxElement(new String[]{"SESSION"});
        SyntaxElement ld = new SyntaxElement(new String[]{"LD"}, 2, '\001');
        SyntaxElement body = new SyntaxElement(new String[]{"PROGRAM"}, 2, '\001');
        // The datatype and the dimension are grouped as domain alternatives between PROGRAM and
        // SESSION.
        SyntaxElement dummy = SyntaxElement.fromSeriesElements(define, name, program,
                SyntaxElement.fromDomainElements(datatype, dimension),
                session, ld, body) ;
        Parser.getInstance().parseDocument(describeOutput, dummy);
        
        ProgramDO ddo = new ProgramDO();
        ddo.setExists(true);
        ddo.setName(name.getValue0());
        ddo.setDataType(datatype.getValue0());
        ddo.setDimension(dimension.getValue0());
        ddo.setSession(session.getValue0());
        ddo.setLd(ld.getValue1());
        ddo.setBody(body.getValue1());
        ddo.populateProperties(describeOutput);
        if (Logger.isLogging()) {
            Logger.logDebug("ProgramDO.fromDescribeOutput", "Description " + describeOutput + " created data object:");
            Logger.logDebug("ProgramDO.fromDescribeOutput", ddo);            
        }
        return ddo;
    }
    
    /**
     * Get commands that are specific to creating a program.
     */
    protected String getObjectSpecificCreateCommands() {
        StringBuffer creator = new StringBuffer(4096);
        creator.append("define ").append(getName()).append(" program ");
        // The datatype takes precedence, so a dimension is written only when no datatype is set.
        // Example: qualified name AW1 and dimension TIME give "define P program AW1!TIME ".
        if (getDataType().length() > 0) {
            creator.append(getDataType()).append(" ");
        } else if (getDimension().length() > 0) {
            creator.append(getWorkspaceDO().getQualifiedName() + "!");
            creator.append(getDimension()).append(" ");            
        }
        
        // Session is not written into the create command, only the datatype or dimension and the
        // body.
        if (getBody().length() > 0) {
            creator.append("\nprogram\n" + getBody() + "\nend");
        }
        return creator.toString();
    }

    /**
     * Get commands that update the one program to have the properties of the other dataobject
     * This one updates the body to the new body 
     */ 
    protected String getObjectSpecificUpdateCommands(AwDataObject updateTo) {
        ProgramDO updateTodo = (ProgramDO)updateTo;
        String commands = "";
        // The define command is not changed, the body is.
        // Add a program .... end command
        if (!getBody().equals(updateTodo.getBody())) {
            // Only a body change produces a command. An equal body returns an empty string.
            commands = "program\n" + updateTodo.getBody() + "\nend";
        }
        
        return commands;
    }
    
    /**
     * The body is the only thing the needs to be updated.
     * The bodies of the two data objects must track.
     * @param newInstance the data object to update to.
     **/
    protected void updateToInstance(AwDataObject newInstance) {
        // Only the body is copied, matching getObjectSpecificUpdateCommands, which emits nothing
        // but a body change.
        setBody(((ProgramDO)newInstance).getBody());
    }
      
    
    /**
     * Displays the data object
     */
     public String toString() {
        StringBuffer ret = new StringBuffer(4096);
        ret.append("{ProgramDO")
                  .append(": m_name = ").append(getName())
                  .append(", m_dataType = ").append(m_dataType)
                  .append(", m_dimension = ").append(m_dimension)
                  .append(", m_session = ").append(m_session)
                  .append(", m_ld = ").append(getLd())
                  .append(", m_body = ").append(m_body)
                  .append(", m_properties = ").append(dumpProperties());
        ret.append("}");
        return ret.toString();
    }
        
    public boolean equals(Object to) {
        boolean ret = false;
        if (to instanceof ProgramDO) {
            ret = this.getName().equals(((ProgramDO)to).getName());
            ret = ret && this.getWorkspaceDO().equals(((ProgramDO)to).getWorkspaceDO());
        }
        return ret;
    }
    
     
    ///////////////////////////////// GETTERS & SETTERS ///////////////////////////////////////////////
    // The setters and getters take care of filtering the data to be
    // consistent with the ddl that is used to create programs:
    // define <program_name> program {datatype}...
    // The other setter/getters are inherited from DataObject
    public void setDataType(String dataType) { m_dataType = dataType;}
    public String getDataType() {return m_dataType;}
    public void setDimension(String dimension) { m_dimension = dimension;}
    public String getDimension() {return m_dimension;}
    public void setSession(String session) { m_session = session;}
    public String getSession() {return m_session;}
    public void setBody(String body) { m_body = body;}
    public String getBody() {return m_body;}
    
    /**
     * Reloads this program's definition from the workspace using fulldsc.
     */
    public void init() {
        ProgramDO pdo = null;
        String name = this.getName();
        // A null or empty name leaves this object unchanged.
        if (name != null && !name.equalsIgnoreCase("")){

            WorkspaceDO parentDO = this.getWorkspaceDO();
            Connection conn = parentDO.getConnection();
            String cmd = "fulldsc " + name;
            String ddlString = null;
            try {
                ddlString = AwUtils.executeDMLGetOutput(conn, cmd);
            } catch (SQLException sqle) {
                // On SQLException the error is logged and this object is left unchanged.
                Logger.logError("ProgramDO.init", sqle);
                sqle.fillInStackTrace();
                return;
            }
            // When the output splits into several fragments, each is parsed and only the last one
            // is kept.
            for (Enumeration e = AwUtils.fragmentDescribeOutput(ddlString).elements(); e.hasMoreElements();) {
                pdo = fromDescribeOutput((String)e.nextElement());
            }
             
            // The workspace is kept from this object, because pdo is built from text alone and
            // carries none.
            this.setWorkspaceDO(parentDO);
            this.setExists(true);
            this.setName(pdo.getName());
            this.setDataType(pdo.getDataType());
            this.setDimension(pdo.getDimension());
            this.setSession(pdo.getSession());
            this.setLd(pdo.getLd());
            this.setBody(pdo.getBody());
            this.setProperties(pdo.getProperties()); 
        }
    }
}
