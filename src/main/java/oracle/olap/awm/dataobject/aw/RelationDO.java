/*
 * Models an analytic workspace relation. fromDescribeOutput parses fulldsc text into a new
 * instance, and getObjectSpecificCreateCommands turns an instance back into a define relation
 * command. The dimension list is kept twice, as a Vector and as its string form, and each of the
 * two setters refreshes the other so they stay in step. Equality rests only on name and owning
 * workspace, not on the relation's definition.
 */
package oracle.olap.awm.dataobject.aw;

import java.util.Vector;

import oracle.olap.awm.dataobject.aw.parser.DimensionListParser;
import oracle.olap.awm.dataobject.aw.parser.Parser;
import oracle.olap.awm.dataobject.aw.parser.SyntaxElement;
import oracle.olap.awm.util.Logger;

/**
 * RelationDO.java
 * Java data objects that are specific to Relations.
 */
public class RelationDO extends AwDataObject implements IDimensionableDO {
    ///////////////////////////////// INSTANCE VARIABLES /////////////////////////////////////////////
    // Java instance variables correspond to the parameters of the 
    // define <aw_object_name> Relation... dml command.
    private String m_relatedDimension = "";
    private String m_temp = "";
    private String m_space = "";
    private String m_session = "";
    /**
     * The Vector and string forms of the dimension list should be changed only through
     * setDimensions or setDimensionsAsString, which keep the two in step.
     */
    private Vector m_dimensions = new Vector();
    private String m_dimensionsAsString = "";

    ///////////////////////////////// STATIC METHODS /////////////////////////////////////////////
    /**
     * Converts the describe output into a data object
     * @param describeOutput the result of fulldsc obj_name_value
     * @return a data object populated with values taken  from the describe output
     */
    public static RelationDO fromDescribeOutput(String describeOutput) {
        SyntaxElement define = new SyntaxElement(new String[]{"DEFINE"});
        SyntaxElement name = new SyntaxElement(null);
        SyntaxElement relation = new SyntaxElement(new String[]{"RELATION"});
        SyntaxElement relatedDimension = new SyntaxElement(null);
        // This element's first value is the raw dimension list text, later split by
        // DimensionListParser; the create command writes the same list back between angle
        // brackets.
        SyntaxElement dimensions = new SyntaxElement(null, 0, '<');
        SyntaxElement temp = new SyntaxElement(new String[]{"TEMP"});
        SyntaxElement space = new SyntaxElement(new String[]{"OWNSPACE", "SHAREDSPACE"});
        SyntaxElement session = new SyntaxElement(new String[]{"SESSION"});
        SyntaxElement ld = new SyntaxElement(new String[]{"LD"}, 2, '\001');
         
        // The elements are listed in the order the define relation command lays them out. The
        // parser fills each element in place, and the values are read back from these local
        // objects after parsing.
        SyntaxElement dummy = SyntaxElement.fromSeriesElements(
            define, name, relation, relatedDimension,
            dimensions, temp, space, session, ld
        );
        
        Parser.getInstance().parseDocument(describeOutput, dummy);
        
        RelationDO rdo = new RelationDO();
        rdo.setExists(true);
        rdo.setName(name.getValue0());
        rdo.setRelatedDimension(relatedDimension.getValue0());
        // The parsed Vector goes through setDimensions, so the cached string form is refreshed at
        // the same time.
        rdo.setDimensions(DimensionListParser.parseDimensionList(dimensions.getValue0()));
        rdo.setTemp(temp.getValue0());
        rdo.setSpace(space.getValue0());
        rdo.setSession(session.getValue0());
        rdo.setLd(ld.getValue1());
        // Properties are filled from the whole describe output, separately from the series parse
        // above.
        rdo.populateProperties(describeOutput);
        
        if (Logger.isLogging()) {
            Logger.logDebug("RelationDO.fromDescribeOutput", "Description " + describeOutput + " created data object:");
            Logger.logDebug("RelationDO.fromDescribeOutput", rdo);            
        }

        return rdo;
    }
    
    /**
     * Get commands that are specific to creating a relation.
     */
    protected String getObjectSpecificCreateCommands() {
        StringBuffer creator = new StringBuffer(256);
        creator.append("define ").append(getName()).append(" relation ");
        // The related dimension is qualified with the owning workspace name, so a workspace must
        // be set before this is called. Example: name r1, workspace myaw, related dimension geog,
        // dimension string time and an empty session give define r1 relation myaw!geog<time>
        // followed by a space.
        creator.append(getWorkspaceDO().getQualifiedName() + "!");
        creator.append(getRelatedDimension());
        // The bracketed list is written only when the Vector is non-empty, but its text comes from
        // the cached string, so both must agree.
        if (getDimensions().size() > 0) {
            creator.append("<").append(getDimensionsAsString()).append("> ");
        }
        creator.append(getSession());
        return creator.toString();
    }

    /**
     * Displays the RelationDO data object
     */
     public String toString() {
        StringBuffer ret = new StringBuffer(512);
        ret.append("{RelationDO")
                  .append(": m_name = ").append(getName())
                  .append(", m_relatedDimension = ").append(m_relatedDimension)
                  .append(", m_dimensions = ").append(m_dimensions)
                  .append(", m_temp = ").append(m_temp)
                  .append(", m_space = ").append(m_space)
                  .append(", m_session = ").append(m_session)
                  .append(", m_ld = ").append(getLd())
                  .append(", m_properties = ").append(dumpProperties());
        ret.append("}");
        return ret.toString();
    }
        
    public boolean equals(Object to) {
        boolean ret = false;
        if (to instanceof RelationDO) {
            ret = this.getName().equals(((RelationDO)to).getName());
            ret = ret && this.getWorkspaceDO().equals(((RelationDO)to).getWorkspaceDO());
        }
        return ret;
    }
     
    ///////////////////////////////// GETTERS & SETTERS ///////////////////////////////////////////////
    // The setters and getters take care of filtering the data to be
    // consistent with the ddl that is used to create RelationDOs:
    // define <relationName> relation {relatedDimension}...
    // The other setter/getters are inherited from DataObject
    public void setRelatedDimension(String relatedDimension) { m_relatedDimension = relatedDimension;}
    public String getRelatedDimension() {return m_relatedDimension;}
    public void setTemp(String temp) { m_temp = temp;}
    public String getTemp() {return m_temp;}
    public void setSpace(String space) { m_space = space;}
    public String getSpace() {return m_space;}
    public void setSession(String session) { m_session = session;}
    public String getSession() {return m_session;}
    public void setDimensions(Vector dimensions) { 
        m_dimensions = dimensions;
        // The Vector is stored first, then the cached string is rebuilt by the superclass method
        // rather than by this class's getDimensionsAsString, which only returns the cache.
        m_dimensionsAsString = super.getDimensionsAsString();
    }
    public Vector getDimensions() {return m_dimensions;}
    public void setDimensionsAsString(String dimensionsAsString) { 
        m_dimensionsAsString = dimensionsAsString;
        // Inverse of setDimensions: the given text is cached as is and parsed into a fresh Vector.
        m_dimensions = DimensionListParser.parseDimensionList(dimensionsAsString);
    }
    public String getDimensionsAsString() {return m_dimensionsAsString;}

}
