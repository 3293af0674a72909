package oracle.dss.thin.beans.calcBuilder;

import java.util.Enumeration;
import java.util.List;

import oracle.dss.datautil.DimensionMember;
import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.OlapQDRMember;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.util.QDR;

/**
 * <code>CalcUtils</code> is utility class containing series of  methods used
 * by the calculated value wizard.
 */
public class CalcUtils {
	
	/**
	 * Determines if a calc value is a dimension member value.
	 * @param calcValue Calc value to be determined
	 * @return true, if calcValue is a dimension member, 
	 * and false otherwise
	 */
	static public boolean isDimMember(CalcValue calcValue)
	{
		// A null value, or one holding anything other than an OlapQDR or a QDR, is not a member.
		if (calcValue != null)
		{
			Object obj = calcValue.getValue();
			return (obj instanceof OlapQDR) || (obj instanceof QDR);
		}
		return false;
	}
	
	/**
	 * Get a CalcValue of dimension member from passed in dimension name
	 * hierarchy name and dimension member in XML Format. This function is
	 * a wrapper of <code>getOperandCalcValue(String, String, DimensionMember)</code>
	 * @param dimension Dimension name
	 * @param hierarchy Hierarchy name
	 * @param dimMemberXML Member in XML form
	 * @return a dimension member CalcValue, or null if the member cannot be read
	 */
	static public CalcValue getOperandCalcValue(String dimension, String hierarchy, String dimMemberXML)
	{
		// Any failure while reading the XML or building the QDR gives null instead of an
		// exception.
		try
		{
			DimensionMember member = DimensionMember.getDimensionMember(dimMemberXML);
			OlapQDR olapQDR = CalcUtils.dimensionMember2OlapQDR(dimension, hierarchy, member);
			return new CalcValue(olapQDR);
		}
		catch (Exception ex)
		{
			return null;
		}
	}
	
	/**
	 * Get a CalcValue of dimension member from passed in dimension name
	 * hierarchy name and DimensionMember instance.
	 * @param dimension dimension name
	 * @param hierarchy hierarchy name
	 * @param dimMember DimensionMember instance
	 * @return the corresponding CalcValue dimension member instance
	 * @throws ThinException
	 */
	static public CalcValue getOperandCalcValue(String dimension, String hierarchy, DimensionMember dimMember)
		throws ThinException
	{
		// A null dimMember gives a CalcValue built from a null OlapQDR.
		OlapQDR olapQDR = CalcUtils.dimensionMember2OlapQDR(dimension, hierarchy, dimMember);
		return new CalcValue(olapQDR);
	}
		
	static public String getDimMemberIDFromCalcValue(String dimension, CalcValue calcValue)
	{
		// Null when the value is not a member or has no member in that dimension.
		return getOlapQDRMemberID(dimension, getOlapQDRFromCalcValue(calcValue));
	}
	
	static public DimensionMember getDimMemberFromCalcValue(String dimension, CalcValue calcValue)
	{
		// No label is available here, so the member gets a null label.
		return olapQDR2DimensionMember(dimension, getOlapQDRFromCalcValue(calcValue), null);
	}
	
	static public OlapQDR getOlapQDRFromCalcValue(CalcValue calcValue)
	{
		OlapQDR olapQDR = null;
		if ((calcValue != null) && isDimMember(calcValue))
		{
			// A plain QDR is wrapped in a new OlapQDR. An OlapQDR value is read as it is.
			if (calcValue.getType() == QDR.class)
			{
				QDR qdr = (QDR)calcValue.getValue();
				olapQDR = new OlapQDR(qdr);
			}
			else
				olapQDR = calcValue.getValueOlapQDR();
		}
		// Null for a null value or a value that is not a member.
		return olapQDR;
	}
	
	static public String getDimensionFromOlapQDR(OlapQDR olapQDR)
	{
		String dimension = null;
		if (olapQDR != null)
		{
			Enumeration enu = olapQDR.getDimensions();
			if (enu != null)
			{
				// Only the first dimension is returned. The result is null if there are none.
				if (enu.hasMoreElements())
					dimension = (String)enu.nextElement();
			}
		}
		return dimension;
	}
	
	static public OlapQDRMember getOlapQDRMemberFromCalcValue(String dimension, CalcValue calcValue)
	{
		return getOlapQDRMember(dimension, getOlapQDRFromCalcValue(calcValue));
	}
	
	static public String getOlapQDRMemberID(String dimension, OlapQDR olapQDR)
	{
		OlapQDRMember olapQDRMember = getOlapQDRMember(dimension, olapQDR);
		return getOlapQDRMemberID(olapQDRMember);
	}
	
	static public String getOlapQDRMemberID(OlapQDRMember olapQDRMember)
	{
    String retVal = null;
    // Only a member of type 0 with data yields an ID. Any other member gives null.
    if ((olapQDRMember != null) && (olapQDRMember.getType() == 0) && (olapQDRMember.getData() != null))
    {
            retVal = olapQDRMember.getData().toString();
    }
    return retVal;
	}
	
	static public OlapQDRMember getOlapQDRMember(String dimension, OlapQDR olapQDR)
	{
		OlapQDRMember olapQDRMember = null;
		if (olapQDR != null)    
	        olapQDRMember = (OlapQDRMember)olapQDR.getDimMember(dimension);
		return olapQDRMember;
	}
	
	static public DimensionMember olapQDR2DimensionMember(String dimension, OlapQDR olapQDR, String label)
	{
    OlapQDRMember olapQDRMember = getOlapQDRMember(dimension, olapQDR);
    return olapQDRMember2DimensionMember(olapQDRMember, label);
	}
  
  static public DimensionMember olapQDRMember2DimensionMember(OlapQDRMember olapQDRMember, String label)
  {
    DimensionMember dimMember = null;
    if (olapQDRMember != null)
    {
      String hierarchy = (String)olapQDRMember.getHierarchy();
      String level = (String)olapQDRMember.getLevel();
      String id = null;
      // A member without data gives a DimensionMember with a null id.
      if (olapQDRMember.getData() != null)
    	  id = olapQDRMember.getData().toString();
      dimMember = new DimensionMember(id, label, hierarchy, level);
    }
    return dimMember;
  }

	static public OlapQDRMember dimensionMember2OlapQDRMember(DimensionMember dm)
	{
		OlapQDRMember olapQDRMember = null;
		if (dm != null)
		{
			// Carries only the member, hierarchy and level IDs. The dimension is not set.
			olapQDRMember = new OlapQDRMember(dm.getDimMemberID(), 
									dm.getHierarchyID(), dm.getLevelID());
		}
		return olapQDRMember;
	}
	
	static public OlapQDR dimensionMember2OlapQDR(String dimension, String hierarchy, DimensionMember dm)
	{
		OlapQDR olapQDR = null;
		if (dm != null)
		{
			// A null dm gives null rather than an empty OlapQDR.
			olapQDR = new OlapQDR(dimension, hierarchy, dm.getDimMemberID(), 
								dm.getHierarchyID(), dm.getLevelID());
		}
		return olapQDR;
	}

    static public OlapQDR dimensionMemberXML2OlapQDR(String dimension, String hierarchy, String dimensionMemberXML)
        throws ThinException
    {
        DimensionMember dm = null;
        try {
            dm = DimensionMember.getDimensionMember(dimensionMemberXML);
        }
        catch(Exception ex)
        {
            // Unlike the String overload of getOperandCalcValue, a parse failure here is rethrown
            // as a ThinException.
            throw new ThinException(ex.getMessage(), ex);
        }
		return CalcUtils.dimensionMember2OlapQDR(dimension, hierarchy, dm);
    }
    
    /**
     * Merge a list specified by <code>operatorList</code> with another
     * given list.
     * 
     * @param resultList Result list to be merged into
     * @param operatorList The given list
     */
    static public void mergeList(List resultList, List operatorList)
    {
    // Appends, in order, each item not already present, so duplicates inside operatorList are
    // dropped too. resultList must not be null. Example: [a, b] merged with [b, c, c] gives [a, b,
    // c].
    if (operatorList != null)
    {
      for (int ii = 0; ii < operatorList.size(); ++ii)
      {
        Object item = operatorList.get(ii);
        if (resultList.contains(item) == false)
          resultList.add(item);
      }
    }
    }
}
