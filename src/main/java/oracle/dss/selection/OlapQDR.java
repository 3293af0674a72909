package oracle.dss.selection;

import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.dss.metadataUtil.Comparison;
import oracle.dss.util.QDR;
import oracle.dss.util.QDRMember;
import oracle.dss.util.VectorClone;
import oracle.dss.util.persistence.IDResolver;
import oracle.dss.util.persistence.ObjectScope;
import oracle.dss.util.persistence.PersistableUtilities;
import oracle.dss.util.persistence.XMLContext;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;

/**
 * Class defining the qualified data reference.
 * It consists of a measured dimension and a series of
 * member entries identified by their dimension.
 * For example, if <code>Time</code> is selected,
 * the QDR might consist of:
 * <UL>
 * <LI>dimension: Time</LI>
 * <LI>member: QTR1</LI>
 * <LI>level: Months</LI>
 * </UL>
 * The level component may be <code>null</code> if the
 * member is being identified by ID.
 * @see oracle.dss.selection.Selection
 */
public class OlapQDR extends QDR implements VectorClone
{

	// XML tag name of an OlapQDR
	public static final String XML_NAME_OLAP = "OlapQDR";

	/**
	* The property name used in XML save and restore operations.
	*/
	private final static String MEASURE_DIM_NAME_PROPERTY = "MeasureDimName";

	/**
	* The property name used in XML save and restore operations.
	*/
	private final static String DIM_MEMBER_PAIR_PROPERTY = "DimMemberPair";

	/**
	* The property name used in XML save and restore operations.
	*/
    private final static String DIMENSION_PROPERTY = "Dimension";

	/**
	* The property name used in XML save and restore operations.
	*/
	private final static String MEMBER_PROPERTY = "Member";

	/**
	* The property name used in XML save and restore operations.
	*/
	private final static String TARGET_PROPERTY = "QDRTarget";

    public OlapQDR()
    {
    }

    /**
	 * OlapQDR constructor.
	 * OlapQDR can upgrade from QDR.
	 * @param aQDR 
	 */
    public OlapQDR(QDR aQDR)
    {
        this(aQDR.getMeasureDim());
		OlapQDRMember member = null;
		QDRMember aQDRMember = null;
        Enumeration e = aQDR.getDimensions();
        while (e.hasMoreElements())
        {
            String dim = (String)e.nextElement();
			aQDRMember = aQDR.getDimMember(dim);
			member = new OlapQDRMember(aQDRMember.getType(), aQDRMember.getData(), null, null);
			addDimMemberPair(dim, member);
        }
		
		aQDRMember = aQDR.getTarget();
		if (aQDRMember != null)
			setTarget(new QDRMember(aQDRMember.getType(), aQDRMember.getData()));
    }


    /**
     * OlapQDR constructor.
     * @param aQDR 
     */
    public OlapQDR(OlapQDR aQDR)
    {
        super((QDR)aQDR);
    }

    /**
	 * OlapQDR constructor.
	 * @param measureDimName the selected measure dimension, 
	 */
    public OlapQDR(String measureDimName)
    {
		super(measureDimName);
	}

    /**
	 * OlapQDR constructor.
	 * @param measureDimName the selected measure dimension, 
	 * @param dimension the selected dimension
	 * @param member the selected data element
	 * @param hierarchy the selected hierarchy
	 * @param level the selected level
	 */
    public OlapQDR(String measureDimName, String dimension, String member, String hierarchy, String level)
    {
        this(measureDimName);
        addDimMemberPair(dimension, member, hierarchy, level);
    }

    /**
     * OlapQDR constructor.
     * @param measureDimName 
     * @param dimension 
     * @param member 
     */
    public OlapQDR(String measureDimName, String dimension, OlapQDRMember member)
    {
        super(measureDimName, dimension, member);
    }

    /**
     * OlapQDR constructor.
     * @param measureDimName 
     * @param dimMemberPair 
     */
    public OlapQDR(String measureDimName, String dimMemberPair)
    {
        this(measureDimName);
    	setDimMemberPairs(dimMemberPair);
    }

    public boolean isEmpty()
    {
		 
	    return ((getMeasureDim() == null || getMeasureDim().equals("")) &&
				(m_dimensions == null || m_dimensions.size() == 0));
	}

	// delegates to each member, passing the member's dimension
    public Vector areMemberLevelPropertiesSet(MetadataInfo meta, String measDimName,
											  String df, Vector vReturn)
	throws SelectionException
    {
        OlapQDRMember aMember = null;
		String key = null;
        Enumeration e = this.getDimensions();
        while (e.hasMoreElements())
        {
			key = (String)e.nextElement();
            aMember = (OlapQDRMember)this.getDimMember(key);
            if (aMember != null)
            {
				vReturn = aMember.areMemberLevelPropertiesSet(meta, key, df, vReturn);
            }
        }
		return vReturn;
    }

    public void setDimMemberPairs(String dimMemberPairStr)
    {
		boolean dimensionOnly = false;
      if (dimMemberPairStr != null)
      {
		  	String tempStr = null;
		  	String separator = "::";
		  	String escapedSeparator = "\u0001\u0001";

	   /* Escape "::" first; if no single ';' or ':' remains, the whole
		  string is a dimension name. Otherwise parse the
		  "dimension:member[:hierarchy[:level]]" pairs separated by ';'.
	   */
	   		tempStr = replaceSeparator(dimMemberPairStr, separator, escapedSeparator);
			if (tempStr.indexOf(';') == -1 && tempStr.indexOf(':') == -1)
				dimensionOnly = true;

			if (dimensionOnly)
			{
				addDimMemberPair(replaceSeparator(tempStr, escapedSeparator, separator), (OlapQDRMember)null);
			}
			else
			{
	     		StringTokenizer dmp = new StringTokenizer(tempStr,";");
		   		while(dmp.hasMoreTokens())
		   		{
					StringTokenizer dm = new StringTokenizer(dmp.nextToken(), ":");
					int count = dm.countTokens();

			    	if (count == 2)   /*member only*/
					{
						String dimension = replaceSeparator(dm.nextToken(), escapedSeparator, separator);
						String token = replaceSeparator(dm.nextToken(), escapedSeparator, separator);
						addDimMemberPair(dimension, new OlapQDRMember(token));
			    	}
					else
			    	if (count == 3)   /*member and hierarchy and no level*/
					{
						String dimension = replaceSeparator(dm.nextToken(), escapedSeparator, separator);
						String token = replaceSeparator(dm.nextToken(), escapedSeparator, separator);
						String hierarchy = replaceSeparator(dm.nextToken(), escapedSeparator, separator);
						addDimMemberPair(dimension, new OlapQDRMember(token, hierarchy, null));
			    	}
					else
			    	if (count == 4)   /*member and hierarchy and level*/
					{
						String dimension = replaceSeparator(dm.nextToken(), escapedSeparator, separator);
						String token = replaceSeparator(dm.nextToken(), escapedSeparator, separator);
						String hierarchy = replaceSeparator(dm.nextToken(), escapedSeparator, separator);
						String level = replaceSeparator(dm.nextToken(), escapedSeparator, separator);
						addDimMemberPair(dimension, new OlapQDRMember(token, hierarchy, level));
			    	}
				} /* while */
			}
       } /* if dimMemberPairStr != null */
    }

    public String getDimMemberPairs()
    {
       if(isDimensionOnlyQDR())
       {
        /*If there is only a single dimension string then it is guaranteed
          to be the first element in the list.
          */
        	return (String)(m_dimensions.elementAt(0));
       }

       boolean first = true;
       StringBuffer strBuff = new StringBuffer();
       Enumeration enumDim = m_dimensions.elements();
       Enumeration enumMem = m_members.elements();
       while(enumDim.hasMoreElements())
       {
		   String dim = (String)enumDim.nextElement();
		   Object value = null;
		   Object hier = null;
		   Object level = null;
	
		   Object obj = enumMem.nextElement();
		   if(obj != null)
		   {
			   OlapQDRMember aEntry = ((OlapQDRMember)obj);
				
			   // member data entries only
			   if(aEntry.getType() == 0)
			   {
				   boolean obtainData = true;
	
				   value = aEntry.getData();
				   hier = aEntry.getHierarchy();
				   level = aEntry.getLevel();
				   obtainData = (value != null);
				   if(obtainData)
				   {
					   if(!first)
						   strBuff.append(";");
		
						strBuff.append(dim);
						strBuff.append(":");
						strBuff.append(value.toString());
		
						if(hier != null)
						{
							strBuff.append(":");
							strBuff.append(hier.toString());
		
							if(level != null)
							{
								strBuff.append(":");
								strBuff.append(level.toString());
							}
						}
						else
						{
							if(level != null)
							{
								strBuff.append("::");
								strBuff.append(level.toString());
							}
						}
					}
				}
			}
			
			first = false;
		} // end while

		return strBuff.toString();

    }


    public void addDimMemberPair(String dimensionName, String member)
    {
        OlapQDRMember aEntry = null;
        if (member != null)
        {
            aEntry = new OlapQDRMember(member);
        }
		else
		{
			aEntry = m_memberVaries;
		}
		
		addDimMemberPair(dimensionName, aEntry);
    }

    /**
     * Add a dimension specified by <code>dim</code> and a
     * corresponding member identified by <code>member</code>
     * to the QDR.
     * @param dimension the dimension
     * @param member the member associated with the dimension
     */
    public void addDimMemberPair(String dimension, OlapQDRMember member)
    {
		addDimMemberPair(dimension, member, true);
	}

	public void addIncrementalDimMemberPair(String dimension, OlapQDRMember member)
	{
        addDimMemberPair(dimension, member, false);
    }
	
	private void addDimMemberPair(String dimension, OlapQDRMember member, boolean replaceDimension)
	{
        if (dimension == null)
        {
            return;
        }

		if (member == null)
		{
			member = m_memberVaries;
		}

		if (replaceDimension && isDimensionOnlyQDR())
		{
			m_dimensions.setElementAt(dimension, 0);
		}
		else
		{
			int ndx = m_dimensions.indexOf(dimension);
			if (ndx >= 0)
			{
				m_members.setElementAt(member, ndx);
			}
			else
			{
				m_dimensions.addElement(dimension);
				m_members.addElement(member);
			}
		}
    }

    /**
     * Add a dimension specified by <code>dim</code> and a
     * corresponding member identified by <code>member</code>,
     * <code>hierarchy</code>, and/or <code>level</code> to the QDR.
     * @param dim the dimension
     * @param member the member associated with the dimension
     * @param hier the hierarchy holding the member
     * @param level the level holding the member
     */
    public void addDimMemberPair(String dim, String member, String hier, 
		String level)
    {
        OlapQDRMember aEntry = null;
        if (member != null)
        {
            aEntry = new OlapQDRMember(member, hier, level);
        }
		else
		{
			aEntry = m_memberVaries;
		}

		addDimMemberPair(dim, aEntry);
    }

	public Vector getAsymmetricDimensions(String baseDim)
	{
		Vector vReturn = new Vector();
		QDRMember entry = null;
		// collect the other dimensions whose member is of type 1, each only once
        Enumeration e = this.getDimensions();
        while (e.hasMoreElements())
        {
			String key = (String)e.nextElement();
			if(!key.equals(baseDim))
			{
				entry = this.getDimMember(key);
				if(entry.getType() == 1)
				{
					if(vReturn.contains(key))
					{
						continue;
					}
					vReturn.add(key);
				}
			}
		}
		return vReturn;
	}

	/**
	 * Static comparison method.
	 * @param a the first qualified data reference to compare
	 * @param b the second qualified data reference to compare
	 * @param comparator functional comparator interface
	 * @return <code>true</code> if the <code>a</code> qdr contains
	 *								 the <code>b</code> qdr, else <code>false</code>
	 */
	protected static boolean contains(OlapQDR a, OlapQDR b, Comparison comparator)
	{
		if(a == null || b == null)
		{
			return false;
		}

		if(a.size() == 0)
		{
			return true;
		}
		String dim = null;
		int pos = 0;
		OlapQDRMember member = null;
		Enumeration e = a.getDimensions();
		while (e.hasMoreElements())
		{
			dim = (String)e.nextElement();
			member = (OlapQDRMember)a.m_members.elementAt(pos);
			if (!member.contains((OlapQDRMember)b.getDimMember(dim),comparator))
			{
				return false;
			}
			pos++;
		}
		return true;
	}

	
	public boolean isDimensionOnlyQDR()
	{
		return (this.size() == 1 &&
				this.m_members.elementAt(0).equals(m_memberVaries));
	}

	/**
	 * Equality test using a comparison object on all keys.
	 * @param a the OlapQDR to compare
	 * @param comparator functional comparator interface 
	 * @return <code>true</code> if both OlapQDR objects are equal, else <code>false</code>
	 */
	public boolean equals(OlapQDR a, Comparison comparator)
	{
		if (a == null)
			return false;

		if (isDimensionOnlyQDR())
		{
			if (a.isDimensionOnlyQDR())
				return m_dimensions.elementAt(0).equals(a.m_dimensions.elementAt(0));
			else
				return false;
		}

		return ((contains(this, a, comparator)) &&
				(contains(a, this, comparator)));
	}

	/**
	 * Equality test using a string comparison on all keys.
	 * @param a the OlapQDR to compare
	 * @return <code>true</code> if both OlapQDR objects are equal, else <code>false</code>
	 */
    public boolean equals(OlapQDR a)
    {
        return equals(a, null);
    }
	
	/**
	 * Equality test using a comparison object on all keys.
	 * @param obj the OlapQDR to compare
	 * @param comparator the comparator to use
	 * @return <code>true</code> if both OlapQDR objects are equal, else <code>false</code>
	 */
	public boolean equals(Object obj, Comparison comparator)
	{
		if ((obj != null) && (obj instanceof OlapQDR))
		{
			return equals((OlapQDR)obj, comparator);
		}

		return false;
	}

	/**
	 * Equality test on all keys.
	 * @param obj the OlapQDR to compare
	 * @return <code>true</code> if both OlapQDR objects are equal, else <code>false</code>
	 */
	public boolean equals(Object obj)
	{
        return equals(obj, null);
   }

	/**
	 * Equality test inherited from <code>QDR</code>.
	 * @param qdr the QDR to compare
	 * @return <code>true</code> if both objects are equal, else <code>false</code>
	 */
	public boolean equals(QDR qdr)
    {
        return super.equals(qdr);
    }


	/**
	 * Proper Superset test using a comparison object on all keys.
	 * @param a the OlapQDR to compare
	 * @param comparator functional comparator interface 
	 * @return <code>true</code> if the <code>this</code> qdr properly contains
	 *								 the <code>a</code> qdr, else <code>false</code>
	 */
	public boolean isProperSupersetOf(OlapQDR a, Comparison comparator)
	{
		return(contains(this, a, comparator) &&
			  !contains(a, this, comparator));
	}

	/**
	 * Not supported without a comparison object.
	 * @param a the OlapQDR to compare
	 * @throws IllegalArgumentException always
	 */
    public boolean isProperSupersetOf(OlapQDR a)
    {
        throw new IllegalArgumentException();
    }

	/**
	 * Proper subset test using a comparison object on all keys.
	 * @param a the OlapQDR to compare
	 * @param comparator functional comparator interface 
	 * @return <code>true</code> if the qdrs are strict subsets, else <code>false</code>
	 */
	public boolean isProperSubsetOf(OlapQDR a, Comparison comparator)
	{
		return(contains(a, this, comparator) &&
			  !contains(this, a, comparator));
	}

	/**
	 * Not supported without a comparison object.
	 * @param a the OlapQDR to compare
	 * @throws IllegalArgumentException always
	 */
    public boolean isProperSubsetOf(OlapQDR a)
    {
        throw new IllegalArgumentException();
    }

	/**
	 * Subset test using a comparison object on all keys.
	 * @param a the OlapQDR to compare
	 * @param comparator functional comparator interface 
	 * @return <code>true</code> if the qdrs are subsets, else <code>false</code>
	 */
	public boolean isSubsetOf(OlapQDR a, Comparison comparator)
	{
		return(contains(a, this, comparator));
	}

	/**
	 * Not supported without a comparison object.
	 * @param a the OlapQDR to compare
	 * @throws IllegalArgumentException always
	 */
    public boolean isSubsetOf(OlapQDR a)
    {
        throw new IllegalArgumentException();
    }

	/**
	 * Superset test using a comparison object on all keys.
	 * @param a the OlapQDR to compare
	 * @param comparator for functional comparator interface 
	 * @return <code>true</code> if the qdrs are supersets, else <code>false</code>
	 */
	public boolean isSupersetOf(OlapQDR a, Comparison comparator)
	{
		return(contains(this, a, comparator));
	}

	/**
	 * Not supported without a comparison object.
	 * @param a the OlapQDR to compare
	 * @throws IllegalArgumentException always
	 */
    public boolean isSupersetOf(OlapQDR a)
    {
        throw new IllegalArgumentException();
    }

	public String getTagName() 
	{
		return XML_NAME_OLAP;
	}

	public Object getXML(XMLContext xmlctx) 
	{
		boolean allProperties = true;
		String dependentName = null;
	
		// Initialize the appropriate persistent variables.
		if ((xmlctx != null) && (xmlctx.getScope() != null)) 
		{
			ObjectScope os = xmlctx.getScope();
			IDResolver resolver = (IDResolver) os.getObject("PersistableIDResolver");
			Boolean p = (Boolean) os.getObject("allProperties");
			if (p != null) 
			{
				allProperties = p.booleanValue();
			}
			dependentName = (String)os.getObject("MeasDimName");
		}
			
		ContainerNode ret = new ContainerNode(XML_NAME_OLAP);

		// Set the measure dimension name
		ret.addProperty(MEASURE_DIM_NAME_PROPERTY, getMeasureDim());

		OlapQDRMember mem = null;
		ObjectNode pairNode = null;
		Enumeration dimensions = null;
		String dimension = null; 
		dimensions = this.getDimensions();
		while(dimensions.hasMoreElements())
		{
			pairNode = new ObjectNode(this.DIM_MEMBER_PAIR_PROPERTY);
			dimension = (String)dimensions.nextElement();
			pairNode.addProperty(DIMENSION_PROPERTY, dimension);

			mem = null;
			QDRMember qMem = this.getDimMember(dimension);
			if (qMem instanceof OlapQDRMember)
			{
				OlapQDRMember oMem = (OlapQDRMember)qMem;
				mem = oMem;
			}
			else
			{
				OlapQDRMember oMem = mem;
				if (oMem != null)
				{
					mem = new OlapQDRMember(oMem.getType(), oMem.getData(), null, null);
				}
			}

			if (mem != null)
			{
				ContainerNode confDesc = (ContainerNode)mem.getXML(xmlctx);
				pairNode.addContainer(confDesc);
			}

			ret.addContainedObject(pairNode);
		}

		if (dependentName == null)
		{
			dependentName = m_measureDim;
		}

		Vector vMeas = this.getQDRMeasures(dependentName, xmlctx);
		PersistableUtilities.setDependentID(xmlctx, vMeas, false, null);

		QDRMember target = getTarget();
		if (target != null)
		{
			ObjectNode targetNode = new ObjectNode(this.TARGET_PROPERTY);

			OlapQDRMember oTarget = (target instanceof OlapQDRMember) ? (OlapQDRMember)target :
				new OlapQDRMember(target.getType(), target.getData(), null, null);
			ContainerNode confDesc = (ContainerNode)oTarget.getXML(xmlctx);
			targetNode.addContainer(confDesc);
			ret.addContainedObject(targetNode);
		}

		return ret;
	}

	public void setXML(XMLContext xmlctx, Object obj) 
	{
		ContainerNode ret = (ContainerNode)obj;
		try
		{
			this.m_measureDim = ret.getPropertyValueAsString(this.MEASURE_DIM_NAME_PROPERTY);
			Enumeration dimMemPairs = ret.getContainedObject(this.DIM_MEMBER_PAIR_PROPERTY);
			ObjectNode dimMem = null;
			String dimension = null;
			ContainerNode confDesc = null;
			OlapQDRMember mem = null;
			while(dimMemPairs.hasMoreElements())
			{
				dimMem = (ObjectNode)dimMemPairs.nextElement();
				dimension = dimMem.getPropertyValueAsString(this.DIMENSION_PROPERTY);

				confDesc = dimMem.getContainer("OlapQDRMember");
				if (confDesc == null)
					confDesc = dimMem.getContainer("ListOlapQDRMember");
				if (confDesc != null)
				{
					mem = new OlapQDRMember();
					mem.setXML(xmlctx, confDesc);
					this.addDimMemberPair(dimension, mem);
				}
			}

			String pDependentVal = PersistableUtilities.getMeasureDimName(xmlctx);
			if (pDependentVal == null)
			{
				pDependentVal = m_measureDim;
			}
			
			Vector vMeas = this.getQDRMeasures(pDependentVal, xmlctx);
			vMeas = PersistableUtilities.getDependentID(xmlctx, vMeas, false, null);			
			if (vMeas != null)
			{
				this.setQDRMeasures(pDependentVal, vMeas, xmlctx);
			}

			ret = (ContainerNode)obj;
			Enumeration targetNodes = ret.getContainedObject(this.TARGET_PROPERTY);
			if ((targetNodes != null) && (targetNodes.hasMoreElements()))
			{
				ObjectNode dimMember = (ObjectNode)targetNodes.nextElement();
				confDesc = dimMember.getContainer("OlapQDRMember");
				if (confDesc == null)
					confDesc = dimMember.getContainer("ListOlapQDRMember");
				
				OlapQDRMember curMember = new OlapQDRMember();
				curMember.setXML(xmlctx, confDesc);
				setTarget(curMember);
			}
			else
			{
				setTarget(null);
			}
		}
		catch(NoSuchPropertyException nspe)
		{
			nspe.printStackTrace();
		}
    }

	public QDR makeQDR() 
	{
		QDR s = new QDR();
		s.setMeasureDim(m_measureDim);

		Enumeration e = m_dimensions.elements();
		String dim = null;
		while(e.hasMoreElements())
		{
			dim = (String)e.nextElement();
			s.addDimMemberPair(dim, this.getDimMember(dim));
		}

		// copy the target as a plain QDRMember
		QDRMember aQDRMember = getTarget();
		if (aQDRMember != null)
		{
			QDRMember member = new QDRMember(aQDRMember.getType(), aQDRMember.getData());
			s.setTarget(member);
		}

		return s;
	}

	protected OlapQDRMember m_target = null;
	protected OlapQDRMember m_memberVaries = new OlapQDRMember(1);
}
