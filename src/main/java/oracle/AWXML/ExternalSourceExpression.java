/*
 * Holds a list of SourceColumn children and an optional target object, and writes them out as an
 * ExternalSourceExpression XML element. WriteToXML emits the start tag and the inherited
 * attributes. It then asks WriteContentsToXML for the columns followed by a TargetObject
 * reference, with the shared indent raised by one while they are built. Columns join through
 * addSourceColumn or CreateSourceColumn, and both make this object their owner. The target is
 * checked against this object's id when it is set.
 */
package oracle.AWXML;

import java.util.Vector;

public class ExternalSourceExpression extends BaseObject
{
	/* Default constructor */
    protected ExternalSourceExpression()
   	{
        super();
   	}

    /* Constructor */
    public ExternalSourceExpression(BaseObject aOwner)
   	{
        super(aOwner);
 	}
    
    public String WriteToXML() 
    {
        String szRet = null;

        szRet = TAB() + WriteElementStart("ExternalSourceExpression");
        szRet += WriteAttributesToXML();
        s_Indent++;
        // The contents are built and written into the element
        String szContents = WriteContentsToXML();
        s_Indent--;
        // A null result means there are no columns, no target and no inherited contents, so the
        // element is closed inside its start tag instead of getting a separate end tag.
        if(szContents == null)
        {
        	szRet += s_EndElementTag + s_NEWLINE;
        }
        else
        {
        	szRet += s_EndTag + s_NEWLINE + szContents;
        	szRet += TAB() + WriteElementEndTag("ExternalSourceExpression") + s_NEWLINE;
        }
        return szRet;
	}
    
    /* Write out the class specific attributes */
    public String WriteAttributesToXML() 
    {
        String szRet = null;
        
        szRet = super.WriteAttributesToXML();
        return szRet;
    }

    /* Write out the class specific contents */
    public String WriteContentsToXML() 
    {
        String szRet = null;
        
        szRet = super.WriteContentsToXML();
      
        // Columns are written in insertion order; the running string stays null until the first
        // non-null piece, so an empty expression still returns null.
        for(SourceColumn column : (Vector<SourceColumn>) m_SourceColumn)
        {
        	if(szRet == null)
        	{
        		szRet = column.WriteToXML();
        	}
        	else
        	{
        		szRet += column.WriteToXML();
        	}
        }
        
        if(m_targetObject != null)
        {
        	if(szRet == null)
        	{
        		szRet = WriteAsIDRef("TargetObject", m_targetObject);
        	}
        	else
        	{
        		szRet += WriteAsIDRef("TargetObject", m_targetObject);
        	}
        }
                
        return szRet;
    }
    
    /*  SourceColumn methods */
    public void addSourceColumn(SourceColumn column)
    {
    	// The Vector allows duplicates, so adding the same column twice writes it twice.
    	m_SourceColumn.add(column);
    	column.setOwner(this);
    }
    
    public void removeSourceColumn(SourceColumn column)
    {
    	m_SourceColumn.remove(column);
    }
    
    public Vector getSourceColumns()
    {
    	return m_SourceColumn;
    }
    
	/* setTargetObject */
	public void setTargetObject(BaseObject newTarget)
	{
		// Dimension targets are accepted without the id comparison below.
		if(newTarget instanceof Dimension)
		{
			m_targetObject = newTarget;
			
			return;
		}
		
		//Target object must have the same first partition as its parent
		if(!getNamePart(1, getId()).equalsIgnoreCase(getNamePart(1, newTarget.getId())))
		{
			// Ids are not compatible
			throw(new AWException("AWXML-ERR-NUM-900002", new Object[]{getId(), newTarget.getId()}));
		}else
		{
			m_targetObject = newTarget;
		}
	}

	/* getTargetObject */
	public BaseObject getTargetObject()
	{
		return m_targetObject;
	}
	
	public SourceColumn CreateSourceColumn()
	{
		SourceColumn column = new SourceColumn(this);
		addSourceColumn(column);
		return column;
	}
    
    protected Vector m_SourceColumn = new Vector(0);
    protected BaseObject m_targetObject;
}
