package oracle.dss.xmlpublish.common;

import java.util.ArrayList;

import oracle.dss.dataView.DataviewCommon;

/**
 * An internal object used to hold information about dataviews found in Layout Model documents
 * <br>
 */

public class DataviewRef 
{
	public final static String NEWLINE = "\n";  // new line character

	public final static String OLAP = "OLAP";
	public final static String EUL = "EUL";

    private int m_nType;			  	  // dataview type (0 = OLAP, 1 = EUL)
    
    private String m_strConnectKey;       // connect key to the dataview
    private int m_nQueryID; 		      // query ID associated with dataview
    
    private String m_strWorkbookID;       // workbook name where dataview resides
    private String m_strWorksheetID;      // worksheet name where dataview resides
    
    private String m_strViewType;		  // viewtype of dataview

 	private ArrayList m_arrayListLinks;   // links associated with this dataview
	private Pin		  m_pin;			  // object to hold onto pin information

	private DataviewCommon m_dataviewCommon;


	/**
	 * constructor
	 *
	 * @param  strConnectKey   	the connect key value
	 * @param  strWorkbookID    the workbook name
	 * @param  strWorksheetID   the worksheet name
	 * @param  strViewType      the view type
	 * @param  nQueryID			query ID associated with dataview
	 */
		
    DataviewRef(String strConnectKey, String strWorkbookID, String strWorksheetID, String strViewType, int nQueryID)
	{
		// The constructor default is 0; setType(strConnectKey) below replaces it only when the
		// connect key itself names a type.
		m_nType = 0;

		m_strConnectKey   = strConnectKey;
		m_strWorkbookID   = strWorkbookID;
		m_strWorksheetID  = strWorksheetID;
		m_strViewType	  = strViewType;

		m_nQueryID 		  = nQueryID;

		// This runs after the fields are set, so a connect key of "EUL" or "OLAP" overrides the
		// default type.
		setType(strConnectKey);						// set the type
	}

	/**
	 * constructor for EUL mode handling
	 *
	 * @param  strConnectKey   	the connect key value
	 * @param  strWorksheetID   the worksheet name
	 * @param  strViewType      the view type
	 * @param  nQueryID			query ID associated with dataview
	 */
		
    DataviewRef(String strConnectKey, String strWorksheetID, String strViewType, int nQueryID)
	{
		// This constructor starts with type 1 and leaves the workbook unset, so getWorkbookOID
		// returns null.
		m_nType = 1;

		m_strConnectKey   = strConnectKey;
		m_strWorksheetID  = strWorksheetID;
		m_strViewType	  = strViewType;

		m_nQueryID 		  = nQueryID;

		setType(strConnectKey);						// set the type
	}

	/** 
	 * Prepares a description of this dataview object.
	 */
	public String toString()
	{
		// One labelled line is written per property, each ending in NEWLINE. Unset properties
		// print as "null".
		StringBuffer stringBuffer = new StringBuffer();

		stringBuffer.append("Connect Key:   " + getConnectKey());  stringBuffer.append(NEWLINE);
		stringBuffer.append("Pin:           " + getPin());         stringBuffer.append(NEWLINE);
		stringBuffer.append("Query ID:      " + getQueryId());     stringBuffer.append(NEWLINE);
		stringBuffer.append("Type:          " + getType());        stringBuffer.append(NEWLINE);
		stringBuffer.append("View Type:     " + getViewType());    stringBuffer.append(NEWLINE);
		stringBuffer.append("Workbook OID:  " + getWorkbookOID()); stringBuffer.append(NEWLINE);
		stringBuffer.append("Worksheet OID: " + getWorksheetOID());stringBuffer.append(NEWLINE);
		stringBuffer.append("Worksheet Key: " + getWorksheetKey());stringBuffer.append(NEWLINE);

		return stringBuffer.toString();
	}

	
	public void setType(int nType)
	{
		m_nType = nType;
	}

	public int getType()
	{
		return m_nType;
	}

	public int getQueryId()
	{
		return m_nQueryID;
	}

	public String getViewType()
	{
		return m_strViewType;
	}

	public String getWorkbookOID()
	{
		return m_strWorkbookID;
	}

	public String getWorksheetOID()
	{
		return m_strWorksheetID;
	}

    public String getConnectKey()
    {
	    return m_strConnectKey;
    }

    /**
     * This returns the same field as getWorksheetOID.
     */
    public String getWorksheetKey()
    {
	    return m_strWorksheetID;
    }

	public void setDataview(DataviewCommon oDataview)
	{
		m_dataviewCommon = oDataview;
	}

	public DataviewCommon getDataview()
	{
		return this.m_dataviewCommon;
	}

	void setPinInfo(Pin oPin)
	{
		m_pin = oPin;
	}

	Pin getPin()
	{
		return m_pin;
	}

	void setLinks(ArrayList oLinksList)
	{
		m_arrayListLinks = oLinksList;
	}

	/**
	 * This returns the list passed to setLinks, not a copy, and it is null until setLinks is
	 * called.
	 */
	public ArrayList getLinks()
	{
		return m_arrayListLinks;
	}


	// Helper Routines

	protected void setType(String strConnectKey)
	{
		// The match ignores case, so "eul" counts as EUL. A null or any other key leaves the type
		// as the constructor set it.
		if (EUL.equalsIgnoreCase(strConnectKey))
			setType(1);
		else if (OLAP.equalsIgnoreCase(strConnectKey))
			setType(0);
	}
}
