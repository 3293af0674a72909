package oracle.dss.xmlpublish.common;

import java.util.ArrayList;

/**
 * An internal object used to hold information about links found in Layout Model documents
 * <br>
 */

public class Link 
{
    private int m_masterId;       // master dataview ID
    private int m_detailId; 		  // detail dataview ID
    
    private String m_masterDim;     // master dimension
    private String m_detailDim;    // detail dimension

    private String m_paramName;	// parameter name
    private String m_varName;      // variable name

	private ArrayList m_values;		// list of values to be bound to against parm/var


	/**
	 * constructor
	 *
	 * @param  dvAId   	         master dataviewId
	 * @param  masterDim         master dimension name
	 * @param  dvBId             detail dataviewId
	 * @param  detailDim         detail dimension name
	 * @param  var               variable name
	 */
		
	public Link(int dvAId, String masterDim, int dvBId, String detailDim, String var)
	{
		m_masterId 	= dvAId;
		m_detailId  = dvBId;

		m_masterDim	= masterDim;
		m_detailDim = detailDim;

		m_varName 	= var;

		// The list is created here so that addValue, getValues and reset never meet a null list.
		m_values = new ArrayList();						// initialize collection to hold binding values
	}

	/**
	 * Only this constructor sets the parameter name. The five-argument form leaves it null.
	 */
	public Link(int dvAId, String masterDim, int dvBId, String detailDim, String parm, String var)
	{
	    this(dvAId, masterDim, dvBId, detailDim, var);

		m_paramName  = parm;
	}

	public int getMasterId()
	{
		return m_masterId;
	}

	public int getDetailId()
	{
		return m_detailId;
	}

    public String getMasterDimension()
    {
        return m_masterDim;
    }

    public String getDetailDimension()
    {
        return m_detailDim;
    }

    public String getParameterName()
    {
	    return m_paramName;
    }

    public String getVariableName()
    {
        return m_varName;
    }

	public void addValue(Object objValue)
	{
		this.m_values.add(objValue);
	}

	/**
	 * This returns the link's own list, so changes made by the caller show up in later bindings
	 * and in toString.
	 */
	public ArrayList getValues()
	{
		return m_values;
	}


	/**
	 * This clears only the bound values. The ids, dimensions and names stay, so the link can be
	 * bound again.
	 */
	public void reset()
	{
		m_values.clear();
	}


	/** 
	 * Prepares a description of this link object.
	 */
	public String toString()
	{
		StringBuffer stringBuffer = new StringBuffer();

		stringBuffer.append("Master id: " 		    	+ m_masterId 	+ "\n");
		stringBuffer.append("Detail id: " 		    	+ m_detailId 	+ "\n");
		stringBuffer.append("Master dimension: "    	+ m_masterDim 	+ "\n");
		stringBuffer.append("Detail dimension: " 	    + m_detailDim 	+ "\n");
		stringBuffer.append("Parameter: " 		        + m_paramName   + "\n");
		stringBuffer.append("Variable: " 		        + m_varName     + "\n");
		stringBuffer.append("Values: ");

		// Each value goes on its own indented line. An empty list prints "Values: " followed by a
		// blank line.
		for (int i=0; i < m_values.size(); i++)
		{
			stringBuffer.append("   " + m_values.get(i) + "\n");
		}
		stringBuffer.append("\n");

		return stringBuffer.toString();
	}


}
