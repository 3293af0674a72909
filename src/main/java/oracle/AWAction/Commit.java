/*
 * Commits an analytic workspace, either through the AW object set as active or by sending update
 * and commit for a named workspace. Writes itself to XML as an empty Commit element that carries
 * an AWName attribute.
 */
package oracle.AWAction;

import oracle.AWXML.AW;
import oracle.AWXML.AWConnection;
import oracle.AWXML.AWException;
import oracle.AWXML.BaseObject;

public class Commit extends AWAction
{
    /**
     * Used for the command only when no AW active object is set; it is also the AWName attribute
     * and the first choice for error messages.
     */
    private String          m_AWName;
    
    public Commit()
    {}
    
    public Commit( Interaction owner )
    {
        super( owner );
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
    
    public void Execute()
    {
        AWConnection owner = m_owner.getConnection();                
        try
        {
            // An active AW takes precedence, and its own Commit runs on the owner's connection.
            if (m_activeObject != null)
            {
                ((AW)m_activeObject).Commit(owner);
            }
            else
            {
                if (m_AWName != null)
                {   
                    // One command string updates the named workspace and then commits; the result
                    // code is not read. If neither a name nor an active object is set, nothing is
                    // sent.
                    String commandName = "update " + m_AWName + ";commit";
                        
                    owner.executeCommand(commandName);
                }                
            }            
        }
        catch(Exception e)
        {
            // Failures are rethrown with the same AWXML-ERR-NUM-700000 code and BUILDDATABASE
            // label that BuildDatabase uses, with the original as cause.
            if (m_AWName != null)
                throw new AWException("AWXML-ERR-NUM-700000", new Object[]{"BUILDDATABASE",m_AWName},e);
            else
                throw new AWException("AWXML-ERR-NUM-700000", new Object[]{"BUILDDATABASE",m_activeObject.getName()},e);
        }        
    }
    
    public String WriteToXML()
    {
        String xmlStatement = null;
        String oTag = TAB() + WriteElementStart("Commit");
        oTag += WriteAttributesToXML();
        // Always self-closing; WriteContentsToXML is not called here, so Commit never has child
        // elements.
        xmlStatement = oTag + s_EndElementTag + s_NEWLINE; 
        return xmlStatement; 
    }
    
    public String WriteAttributesToXML()
    {
        String xmlStatement = null;
        xmlStatement  = super.WriteAttributesToXML();
        
        // Only m_AWName is written; unlike BuildDatabase, an active object's name is not used for
        // this attribute.
        if (m_AWName != null)
            xmlStatement += WriteAsAttribute("AWName", m_AWName);
        
        return xmlStatement;
    }
    
    public String WriteContentsToXML()
    {
        String xmlStatement = null;
        xmlStatement = super.WriteContentsToXML();        
        return xmlStatement;
    }      
}
