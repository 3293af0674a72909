/*
 * Models an analytic workspace surrogate over a target dimension, converting between fulldsc
 * describe text and a define surrogate command. fromDescribeOutput parses the text into fields,
 * picking one data type among TEXT or NTEXT with an optional width, ID, INTEGER, and NUMBER with
 * optional precision and scale. getObjectSpecificCreateCommands writes those fields back in the
 * same order. Every field is a string that starts empty, and an empty width, precision or scale
 * drops its clause. Equality rests only on name and owning workspace.
 */
package oracle.olap.awm.dataobject.aw;

import oracle.olap.awm.dataobject.aw.parser.Parser;
import oracle.olap.awm.dataobject.aw.parser.SyntaxElement;
import oracle.olap.awm.util.Logger;

public class SurrogateDO extends AwDataObject {
    ///////////////////////////////// INSTANCE VARIABLES /////////////////////////////////////////////
    // Java instance variables correspond to the parameters of the 
    // define <aw_object_name> Surrogate... dml command.
    private String m_targetName = ""; 
    private String m_dataType = "";
    private String m_width = "";
    private String m_precision = "";
    private String m_scale = "";
    private String m_session = ""; 


    ///////////////////////////////// STATIC FIELDS /////////////////////////////////////////////
    // These are only the datatypes allowable for Surrogate.
    public static String[] DATATYPES = {"TEXT","NTEXT", "ID", "INTEGER", "NUMBER"};

    ///////////////////////////////// STATIC METHODS /////////////////////////////////////////////
    /**
     * Converts the describe output into a data object
     * @param describeOutput the result of fulldsc obj_name_value
     * @return a data object populated with values taken  from the describe output
     */
    public static SurrogateDO fromDescribeOutput(String describeOutput) {
        SyntaxElement define = new SyntaxElement(new String[]{"DEFINE"});
        SyntaxElement name = new SyntaxElement(null);
        SyntaxElement surrogate = new SyntaxElement(new String[]{"SURROGATE"});
        SyntaxElement targetName = new SyntaxElement(null);
        SyntaxElement text = new SyntaxElement(new String[]{"TEXT", "NTEXT"});
        // Text types form a series with the WIDTH element, so a width is sought right after TEXT
        // or NTEXT; its number is read later as the element's second value.
        SyntaxElement width = new SyntaxElement(new String[]{"WIDTH"}, 2);
        SyntaxElement textSyntax = SyntaxElement.fromSeriesElements(text,  width);
        SyntaxElement id =  new SyntaxElement(new String[]{"ID"});
        SyntaxElement integer =  new SyntaxElement(new String[]{"INTEGER"});
        SyntaxElement number =  new SyntaxElement(new String[]{"NUMBER"}, 2);
        SyntaxElement session = new SyntaxElement(new String[]{"SESSION"});
        SyntaxElement ld = new SyntaxElement(new String[]{"LD"}, 2, '\001');
        // The four data type forms are grouped as alternatives between the target name and
        // SESSION, so at most one of them is expected to match.
        SyntaxElement dummy = SyntaxElement.fromSeriesElements(
            define, name, surrogate, targetName,  SyntaxElement.fromDomainElements(textSyntax, id, integer, number), 
            session, ld
        ) ;
        Parser.getInstance().parseDocument(describeOutput, dummy);
        
        SurrogateDO ddo = new SurrogateDO();
        ddo.setExists(true);
        ddo.setName(name.getValue0());
        ddo.setTargetName(targetName.getValue0());
        // The data type is the first non-empty value in the order text, ID, INTEGER, NUMBER, which
        // relies on unmatched elements returning an empty string. If none matched, the type stays
        // empty and the create command writes just a space for it.
        String dataType = text.getValue0();
        dataType = dataType.length() == 0 ? id.getValue0(): dataType;
        dataType = dataType.length() == 0 ? integer.getValue0() : dataType;
        dataType = dataType.length() == 0 ? number.getValue0(): dataType;
        ddo.setDataType(dataType);
        ddo.setWidth(width.getValue1());
        // A second NUMBER value means a precision was given. Example: 10,2 splits at the comma
        // into precision 10 and scale 2, while 10 alone sets precision 10 and leaves scale empty.
        if (number.getValues().size() == 2) {
            String value1 = number.getValue1();
            int index = value1.indexOf(",");
            if (index == -1) {
                // Precision only, no scale
                ddo.setPrecision(value1);
            } else {
                ddo.setPrecision(value1.substring(0, index));    
                ddo.setScale(value1.substring(index+1));
            }
        }
        ddo.setSession(session.getValue0());
        ddo.setLd(ld.getValue1());
        ddo.populateProperties(describeOutput);
        if (Logger.isLogging()) {
            Logger.logDebug("SurrogateDO.fromDescribeOutput", "Description " + describeOutput + " created data object:");
            Logger.logDebug("SurrogateDO.fromDescribeOutput", ddo);            
        }

        return ddo;
    }
    
    /**
     * Get commands that are specific to creating a surrogate.
     */
    protected String getObjectSpecificCreateCommands() {
        StringBuffer creator = new StringBuffer(256);
        creator.append("define ").append(getName()).append(" surrogate ");
        // The target is qualified with the owning workspace name, so getWorkspaceDO must return a
        // workspace before this runs.
        creator.append(getWorkspaceDO().getQualifiedName() + "!");
        creator.append(getTargetName()).append(" ");
        // Comparisons are exact and case-sensitive, so a lowercase type falls to the last branch
        // and is written as stored, without width, precision or scale.
        if (getDataType().equals("TEXT") ||
            getDataType().equals("NTEXT")
        ) {
            creator.append(getDataType()).append(" ");
            // Example: TEXT with width 20 writes TEXT width 20 followed by a space; an empty width
            // drops the clause.
            if (getWidth().length() > 0) {
                creator.append("width ").append(getWidth()).append(" ");
            }
        } else if (getDataType().equals("NUMBER")) {
            creator.append(getDataType());
            // Scale is only written inside a precision, so a scale without a precision is dropped.
            // Example: precision 10 and scale 2 give NUMBER(10,2), and precision 10 alone gives
            // NUMBER(10).
            if (getPrecision().length() > 0) {
                creator.append("(").append(getPrecision());
                if (getScale().length() > 0) {
                    creator.append(",").append(getScale());
                }
                creator.append(")");
            }            
            creator.append(" ");
        } else {
            // ID, INTEGER
            creator.append(getDataType()).append(" "); 
        }        
        // Session goes last; for example name s1, workspace myaw, target geog, type ID and an
        // empty session produce define s1 surrogate myaw!geog ID followed by a space.
        creator.append(getSession());
        return creator.toString();
    }

    /**
     * Displays the SurrogateDO data object
     */
     public String toString() {
        StringBuffer ret = new StringBuffer(128);
        ret.append("{SurrogateDO")
                  .append(": m_name = ").append(getName())
                  .append(": m_targetName = ").append(getTargetName())
                  .append(", m_dataType = ").append(m_dataType)
                  .append(", m_width = ").append(m_width)
                  .append(", m_precision = ").append(m_precision)
                  .append(", m_scale = ").append(m_scale)
                  .append(", m_session = ").append(m_session)
                  .append(", m_ld = ").append(getLd())
                  .append(", m_properties = ").append(dumpProperties());
        ret.append("}");
        return ret.toString();
    }
        
    public boolean equals(Object to) {
        boolean ret = false;
        if (to instanceof SurrogateDO) {
            ret = this.getName().equals(((SurrogateDO)to).getName());
            ret = ret && this.getWorkspaceDO().equals(((SurrogateDO)to).getWorkspaceDO());
        }
        return ret;
    }
     
    ///////////////////////////////// GETTERS & SETTERS ///////////////////////////////////////////////
    // The setters and getters take care of filtering the data to be
    // consistent with the ddl that is used to create SurrogateDOs:
    // define <SurrogateDO_name> surrogate {targetName} 
    // {dataType, width, precision, scale} {session}
    public void setTargetName(String targetName) { m_targetName = targetName;}
    public String getTargetName() {return m_targetName;}
    public void setDataType(String dataType) { m_dataType = dataType;}
    public String getDataType() {return m_dataType;}
    public void setWidth(String width) { m_width = width;}
    public String getWidth() {return m_width;}
    public void setPrecision(String precision) { m_precision = precision;}
    public String getPrecision() {return m_precision;}
    public void setScale(String scale) { m_scale = scale;}
    public String getScale() {return m_scale;}
    public void setSession(String session) { m_session = session;}
    public String getSession() {return m_session;}

}
