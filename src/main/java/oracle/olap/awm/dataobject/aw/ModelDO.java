package oracle.olap.awm.dataobject.aw;

import oracle.olap.awm.dataobject.aw.parser.Parser;
import oracle.olap.awm.dataobject.aw.parser.SyntaxElement;
import oracle.olap.awm.util.Logger;

/**
 * ModelDO.java
 * Java data objects that are specific to models.
 */
public class ModelDO extends AwDataObject implements ICompilableDO {
    ///////////////////////////////// INSTANCE VARIABLES /////////////////////////////////////////////
    // Java instance variables correspond to the parameters of the 
    // define <aw_object_name> model... dml command.
    private String m_session = "";
    /**
     * Empty defaults let getObjectSpecificCreateCommands call length() and append without null
     * checks when the setters have not been called.
     */
    private String m_body = "";

    ///////////////////////////////// STATIC METHODS /////////////////////////////////////////////
    /**
     * Converts the describe output into a data object
     * @param describeOutput the result of fulldsc obj_name_value
     * @return a data object populated with values taken  from the describe output
     */
    public static ModelDO fromDescribeOutput(String describeOutput) {
        SyntaxElement define = new SyntaxElement(new String[]{"DEFINE"});
        SyntaxElement name = new SyntaxElement(null);
        SyntaxElement model = new SyntaxElement(new String[]{"MODEL"});
        SyntaxElement session = new SyntaxElement(new String[]{"SESSION"});
        SyntaxElement ld = new SyntaxElement(new String[]{"LD"}, 2, '\001');
        // Both ld and body are read through getValue1 below, unlike the other elements, which use
        // getValue0.
        SyntaxElement body = new SyntaxElement(new String[]{"MODEL"}, 2, '\001');
        SyntaxElement dummy = SyntaxElement.fromSeriesElements(define, name, model, session, ld, body) ;
        // Parsing fills the SyntaxElements created above, so their values can only be read after
        // this call.
        Parser.getInstance().parseDocument(describeOutput, dummy);
        
        ModelDO ddo = new ModelDO();
        ddo.setExists(true);
        ddo.setName(name.getValue0());
        ddo.setSession(session.getValue0());
        ddo.setLd(ld.getValue1());
        ddo.setBody(body.getValue1());
        ddo.populateProperties(describeOutput);        
        if (Logger.isLogging()) {
            Logger.logDebug("ModelDO.fromDescribeOutput", "Description " + describeOutput + " created data object:");
            Logger.logDebug("ModelDO.fromDescribeOutput", ddo);            
        }
        return ddo;
    }
    
    /**
     * Get commands that are specific to creating a model.
     */
    protected String getObjectSpecificCreateCommands() {
        StringBuffer creator = new StringBuffer(4096);
        // Example: name M1 and session SESSION give "define M1 model SESSION". An empty session
        // leaves a trailing space after "model".
        creator.append("define ").append(getName()).append(" model ");
        creator.append(getSession());
        // An empty body gives a bare define line with no model ... end block.
        if (getBody().length() > 0) {
            creator.append("\nmodel\n" + getBody() + "\nend");
        }
        return creator.toString();
    }

    /**
     * Get commands that update the one data object to have the properties of the other dataobject
     * This one updates the body to the new body 
     */ 
    protected String getObjectSpecificUpdateCommands(AwDataObject updateTo) {
        ModelDO updateTodo = (ModelDO)updateTo;
        String commands = "";
        // The define command is not changed, the body is.
        // Add a model .... end command
        if (!getBody().equals(updateTodo.getBody())) {
            commands = "model\n" + updateTodo.getBody() + "\nend";
        }
        
        return commands;
    }


    /**
     * Displays the data object
     */
     public String toString() {
        StringBuffer ret = new StringBuffer(4096);
        ret.append("{ModelDO")
                  .append(": m_name = ").append(getName())
                  .append(", m_session = ").append(m_session)
                  .append(", m_body = ").append(m_body)
                  .append(", m_ld = ").append(getLd())
                  .append(", m_properties = ").append(dumpProperties());
        ret.append("}");
        return ret.toString();
    }
        
    /**
     * Two models are equal when their name and workspace match, even if their bodies or sessions
     * differ.
     */
    public boolean equals(Object to) {
        boolean ret = false;
        if (to instanceof ModelDO) {
            ret = this.getName().equals(((ModelDO)to).getName());
            ret = ret && this.getWorkspaceDO().equals(((ModelDO)to).getWorkspaceDO());
        }
        return ret;
    }
    
     
    ///////////////////////////////// GETTERS & SETTERS ///////////////////////////////////////////////
    // The setters and getters take care of filtering the data to be
    // consistent with the ddl that is used to create models:
    // define <model_name> model {session}...
    // The other setter/getters are inherited from DataObject
    public void setSession(String session) { m_session = session;}
    public String getSession() {return m_session;}
    public void setBody(String body) { m_body = body;}
    public String getBody() {return m_body;}
}
