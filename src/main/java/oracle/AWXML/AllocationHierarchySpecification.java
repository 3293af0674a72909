/*
 * Models one allocation step keyed by either a hierarchy or a dimension. It writes the step as XML
 * and issues the procedure calls that create or delete it over an AWConnection. The two setters
 * keep the pair consistent: a hierarchy must be owned by the chosen dimension, and a dimension
 * must also pass the owning AllocationDefinition's check. The four Create variants build the same
 * positional argument list and differ in the position keyword, the anchor object and which of
 * hierarchy or dimension wins. Every command reads back a status code and text and throws on a
 * negative code.
 */
package oracle.AWXML;

import java.util.Enumeration;

public class AllocationHierarchySpecification extends Allocation {
	/**
	 * Hierarchy the step runs along; when it is used in a procedure call, its owner supplies the
	 * dimension name and its own id fills the relation slot.
	 */
	private Hierarchy	m_Hierarchy = null;
	/**
	 * Dimension for the step; it may be set alone or together with a hierarchy, which it must then
	 * own.
	 */
	private Dimension	m_Dimension = null;

	protected AllocationHierarchySpecification() {
		super();
	}

	public AllocationHierarchySpecification(BaseObject oParent) {
		super(oParent);
	}

    // Methods to Generate XML
	public String WriteToXML() {
		String XMLObjectString,XMLTag;
		Object objValue = null;
		
		// TAB() indents the start tag at the current s_Indent level, and the tag is left open so
		// the attributes can be appended before it is closed.
		XMLObjectString  = TAB() + WriteElementStart("AllocationHierarchySpecification");
		XMLTag = XMLObjectString;
		XMLObjectString  = XMLTag + WriteAttributesToXML();
		// Contents are rendered one level deeper; the decrement restores the level so the end tag
		// lines up with the start tag.
		s_Indent++;
		XMLTag = WriteContentsToXML();
		s_Indent--;
		// With no contents the element is closed as empty with s_EndElementTag; otherwise the
		// start tag is closed, the nested contents follow, and a separate end tag is written at
		// the outer indent.
		if (XMLTag == null) {
			XMLObjectString = XMLObjectString + s_EndElementTag + s_NEWLINE;		
		} else {
			XMLObjectString = XMLObjectString + s_EndTag + s_NEWLINE + XMLTag;
			XMLObjectString = XMLObjectString + TAB() + WriteElementEndTag("AllocationHierarchySpecification") + s_NEWLINE;
		} 
		return XMLObjectString;
	}
	
	/**
	 * Adds no attributes of its own; all of them come from Allocation.
	 */
	public String WriteAttributesToXML() {
		return super.WriteAttributesToXML();
	}

	public String WriteContentsToXML() {
		// The inherited contents may be null, and null is kept apart from text so WriteToXML can
		// pick the empty-element form when nothing at all is written.
		String XMLReturnValue = super.WriteContentsToXML();

		// At most one reference is added: a hierarchy takes precedence, and the dimension is
		// written only when no hierarchy is set.
		if (m_Hierarchy != null) {
			if (XMLReturnValue == null) {
				XMLReturnValue = WriteAsIDRef("Hierarchy",m_Hierarchy);
			} else {
				XMLReturnValue = XMLReturnValue + WriteAsIDRef("Hierarchy",m_Hierarchy);
			}
		} else if (m_Dimension != null) {
			if (XMLReturnValue == null) {
				XMLReturnValue = WriteAsIDRef("Dimension",m_Dimension);
			}
			else {
				XMLReturnValue = XMLReturnValue + WriteAsIDRef("Dimension",m_Dimension);
			}
		}
		
       	return XMLReturnValue;
	}

	// Getter/Setter

	public void setHierarchy(Hierarchy value) {
		// A hierarchy is refused only when a dimension is already set, the hierarchy has an owner,
		// and that owner is a different object (compared by reference). With no dimension yet, any
		// hierarchy is accepted and setDimension does the matching check later.
		if ((m_Dimension != null) && (value.getOwner() != null) &&
			value.getOwner() != m_Dimension) {
			// Error 900002 lists the dimension id first, then the hierarchy id.
			throw (new AWException("AWXML-ERR-NUM-900002", new Object[]{m_Dimension.getId(),value.getId()}));
		} else {			
			m_Hierarchy = value;
		}		
	}

	public Hierarchy getHierarchy() {
		return m_Hierarchy;
	}

	public void setDimension(Dimension value) {
		// Two checks run in order: the owning AllocationDefinition, when there is one, must accept
		// the dimension (error 120004); then, if a set hierarchy has an owner, the new dimension
		// must be that same object. Without an owner the first check is skipped.
		if ((m_owner != null) && (!((AllocationDefinition)m_owner).validateDimension(value))) {
			throw (new AWException("AWXML-ERR-NUM-120004", new Object[]{m_owner.getId(),value.getId()}));
		} else if ((m_Hierarchy != null) && (m_Hierarchy.getOwner() != null) &&
				   (value != m_Hierarchy.getOwner())) {
			// Same error code as in setHierarchy, but here the hierarchy id comes first and the
			// dimension id second.
			throw (new AWException("AWXML-ERR-NUM-900002", new Object[]{m_Hierarchy.getId(), value.getId()}));		
		} else {
			m_Dimension = value;
		}		
	}

	public Dimension getDimension() {
		return m_Dimension;
	}
	
	/**
	 * Adds the step at the end of the definition ('LAST', no anchor) via
	 * create_allocdefinition_comp. Unlike the other Create variants it prefers the hierarchy: when
	 * one is set, the dimension name comes from its owner and the hierarchy id fills the relation
	 * slot, even if m_Dimension is also set.
	 */
	public String Create(AWConnection AWC) {
		String XMLReturnValue = "success";
		String strName = null,strDimension = AWNULL,strOperator = null,strParam = AWNULL,strNaOperator = null,strRemOperator = null;
		String strFLOOR = AWNULL,strCEILING = AWNULL,strMIN = AWNULL,strMAX = AWNULL,strNAHANDLE = AWNULL;
		String strAddOrAssign = AWNULL,strWNAFILL = AWNULL,strAddOrMultiply = AWNULL,strWriteOrReadwrite=AWNULL,strNORMALIZE = AWNULL;
		String strPROTECTLIST = AWNULL,strWEIGHTBY = AWNULL;
		// The definition name joins the first two name parts of this step's id and the fixed
		// suffix ALLOCATIONDEFINITION with dots, then quotes the whole string as one value.
		strName = quoteValue(this.getNamePart(1,getId()) + "." +
			     			 this.getNamePart(2,getId()) + "." +
			     			 "ALLOCATIONDEFINITION");
		if (m_Hierarchy != null) {
			strDimension = quoteValue(m_Hierarchy.getOwner().getId());
			strParam = quoteValue(m_Hierarchy.getId());
		} else {
			// Without a hierarchy the dimension is read unconditionally, so Create expects one of
			// the two to be set; the relation slot stays AWNULL.
			strDimension = quoteValue(m_Dimension.getId());
			strParam = AWNULL;
		}
		
		// Each optional field becomes its quoted value or the AWNULL placeholder, so every slot of
		// the positional list is filled whatever is unset.
		if (m_operator != null) {
			strOperator = quoteValue(m_operator.getOpcode());
		} 
		else {
			strOperator = AWNULL;
		}

		if (m_naOperator != null) {
			strNaOperator = quoteValue(m_naOperator);
		} 
		else {
			strNaOperator = AWNULL;
		}

		if (m_remOperator != null) {
			strRemOperator = quoteValue(m_remOperator);
		} 
		else {
			strRemOperator = AWNULL;
		}
		
		// Arguments are matched by keyword regardless of case; unknown keywords are ignored, and
		// when a keyword appears twice the later value wins because each match overwrites its
		// slot.
		if (m_arguments != null) {
			Enumeration enumParams = m_arguments.getParameters().elements();
			Parameter objParam;
			for (int i = 0; enumParams.hasMoreElements();i++) {
				objParam = (Parameter)enumParams.nextElement();
				if (objParam.getKeyWord().toUpperCase().equals("FLOOR")) {strFLOOR = quoteValue(objParam.getValue());}
				if (objParam.getKeyWord().toUpperCase().equals("CEILING")) {strCEILING = quoteValue(objParam.getValue());}
				if (objParam.getKeyWord().toUpperCase().equals("MIN")) {strMIN = quoteValue(objParam.getValue());}
				if (objParam.getKeyWord().toUpperCase().equals("MAX")) {strMAX = quoteValue(objParam.getValue());}
				if (objParam.getKeyWord().toUpperCase().equals("NAHANDLE")) {strNAHANDLE = quoteValue(objParam.getValue());}
				// ADD is matched twice, here and again for the add/multiply slot, so one ADD
				// argument fills both slots; ASSIGN fills only this one.
				if (objParam.getKeyWord().toUpperCase().equals("ADD")) {strAddOrAssign = quoteValue(objParam.getValue());}
				if (objParam.getKeyWord().toUpperCase().equals("ASSIGN")) {strAddOrAssign = quoteValue(objParam.getValue());}
				if (objParam.getKeyWord().toUpperCase().equals("PROTECTLIST")) {strPROTECTLIST = quoteValue(objParam.getValue());}
				if (objParam.getKeyWord().toUpperCase().equals("NORMALIZE")) {strNORMALIZE = quoteValue(objParam.getValue());}
				if (objParam.getKeyWord().toUpperCase().equals("READWRITE")) {strWriteOrReadwrite = quoteValue(objParam.getValue());}
				if (objParam.getKeyWord().toUpperCase().equals("WRITE")) {strWriteOrReadwrite = quoteValue(objParam.getValue());}
				if (objParam.getKeyWord().toUpperCase().equals("WEIGHTBY")) {strWEIGHTBY = quoteValue(objParam.getValue());}
				// Second use of ADD; MULTIPLY on the next line competes for the same slot, and
				// whichever comes later in the arguments wins.
				if (objParam.getKeyWord().toUpperCase().equals("ADD")) {strAddOrMultiply = quoteValue(objParam.getValue());}
				if (objParam.getKeyWord().toUpperCase().equals("MULTIPLY")) {strAddOrMultiply = quoteValue(objParam.getValue());}
				if (objParam.getKeyWord().toUpperCase().equals("WNAFILL")) {strWNAFILL = quoteValue(objParam.getValue());}
			}
		}
		
		// 22 comma-separated positional values; the order here, not the order in which the locals
		// were declared, decides which procedure parameter each value fills. 'RELATION' is a fixed
		// literal and the commit mode comes from AWConnection.
		String strParams = strName + "," + strDimension + "," + "'LAST'" + "," +
			AWNULL + "," + "'RELATION'" + "," + strParam + "," +
			strOperator + "," + strNaOperator + "," + strRemOperator + "," +
			strFLOOR + "," + strCEILING + "," + strMIN + "," + strMAX + "," +
			strNAHANDLE + "," + strAddOrAssign + "," + strPROTECTLIST + "," +
			strNORMALIZE + "," + strWriteOrReadwrite + "," + strWEIGHTBY + "," +
			strAddOrMultiply + "," + strWNAFILL + "," + AWConnection.CommitMode ;		
		
		AWC.executeCommand("call create_allocdefinition_comp(" + strParams +")");
		// Results are read right after the command: element 0 is a numeric status and element 1
		// its message, and both stay in inherited fields after the call.
		m_listResults = AWC.getResults();
		m_commandResults = m_listResults[0];
		m_commandResultText = m_listResults[1];

		// A negative status means the procedure failed, and the exception carries this step's id
		// and the returned text; zero or positive counts as success and the literal "success" is
		// returned.
		if ((new Integer(m_commandResults)).intValue() < 0) {
			throw (new AWException("AWXML-ERR-NUM-120002", new Object[]{getId(),m_commandResultText}));				
		}

		return XMLReturnValue;
	}

	/**
	 * Same call as Create with position 'FIRST' and no anchor. Here the dimension takes
	 * precedence: if m_Dimension is set the hierarchy is ignored and the relation slot stays
	 * AWNULL; the hierarchy's owner and id are used only when no dimension is set, and with
	 * neither set the dimension slot stays AWNULL.
	 */
	public String CreateFirst(AWConnection AWC) {
		String XMLReturnValue = "success";
		String strName = null,strDimension = AWNULL,strOperator = null,strParam = AWNULL,strNaOperator = null,strRemOperator = null;
		String strFLOOR = AWNULL,strCEILING = AWNULL,strMIN = AWNULL,strMAX = AWNULL,strNAHANDLE = AWNULL;
		String strAddOrAssign = AWNULL,strWNAFILL = AWNULL,strAddOrMultiply = AWNULL,strWriteOrReadwrite=AWNULL,strNORMALIZE = AWNULL;
		String strPROTECTLIST = AWNULL,strWEIGHTBY = AWNULL;

		strName = quoteValue(this.getNamePart(1,getId()) + "." + 
								this.getNamePart(2,getId()) + "." + 
								"ALLOCATIONDEFINITION");
		if (m_Dimension != null) {
			strDimension = quoteValue(m_Dimension.getId());
		} else if (m_Hierarchy != null) {
			strDimension = quoteValue(m_Hierarchy.getOwner().getId());
			strParam = quoteValue(m_Hierarchy.getId());
		}

		if (m_operator != null) {
			strOperator = quoteValue(m_operator.getOpcode());
		} 
		else {
			strOperator = AWNULL;
		}
		
		if (m_naOperator != null) {
			strNaOperator = quoteValue(m_naOperator);
		} 
		else {
			strNaOperator = AWNULL;
		}
	
		if (m_remOperator != null) {
			strRemOperator = quoteValue(m_remOperator);
		} 
		else {
			strRemOperator = AWNULL;
		}
			
		// Same keyword scan as in Create, including ADD filling both the add/assign and the
		// add/multiply slots.
		if (m_arguments != null) {
			Enumeration enumParams = m_arguments.getParameters().elements();
			Parameter objParam;
			for (int i = 0; enumParams.hasMoreElements();i++) {
				objParam = (Parameter)enumParams.nextElement();
				if (objParam.getKeyWord().toUpperCase().equals("FLOOR")) {strFLOOR = quoteValue(objParam.getValue());}
				if (objParam.getKeyWord().toUpperCase().equals("CEILING")) {strCEILING = quoteValue(objParam.getValue());}
				if (objParam.getKeyWord().toUpperCase().equals("MIN")) {strMIN = quoteValue(objParam.getValue());}
				if (objParam.getKeyWord().toUpperCase().equals("MAX")) {strMAX = quoteValue(objParam.getValue());}
				if (objParam.getKeyWord().toUpperCase().equals("NAHANDLE")) {strNAHANDLE = quoteValue(objParam.getValue());}
				if (objParam.getKeyWord().toUpperCase().equals("ADD")) {strAddOrAssign = quoteValue(objParam.getValue());}
				if (objParam.getKeyWord().toUpperCase().equals("ASSIGN")) {strAddOrAssign = quoteValue(objParam.getValue());}
				if (objParam.getKeyWord().toUpperCase().equals("PROTECTLIST")) {strPROTECTLIST = quoteValue(objParam.getValue());}
				if (objParam.getKeyWord().toUpperCase().equals("NORMALIZE")) {strNORMALIZE = quoteValue(objParam.getValue());}
				if (objParam.getKeyWord().toUpperCase().equals("READWRITE")) {strWriteOrReadwrite = quoteValue(objParam.getValue());}
				if (objParam.getKeyWord().toUpperCase().equals("WRITE")) {strWriteOrReadwrite = quoteValue(objParam.getValue());}
				if (objParam.getKeyWord().toUpperCase().equals("WEIGHTBY")) {strWEIGHTBY = quoteValue(objParam.getValue());}
				if (objParam.getKeyWord().toUpperCase().equals("ADD")) {strAddOrMultiply = quoteValue(objParam.getValue());}
				if (objParam.getKeyWord().toUpperCase().equals("MULTIPLY")) {strAddOrMultiply = quoteValue(objParam.getValue());}
				if (objParam.getKeyWord().toUpperCase().equals("WNAFILL")) {strWNAFILL = quoteValue(objParam.getValue());}
			}
		}

		// Only the position keyword differs from Create's list; the anchor slot is AWNULL because
		// FIRST places the step without a reference object.
		String strParams = strName + "," + strDimension + "," + "'FIRST'" + "," +
			AWNULL + "," + "'RELATION'" + "," + strParam + "," +
			strOperator + "," + strNaOperator + "," + strRemOperator + "," +
			strFLOOR + "," + strCEILING + "," + strMIN + "," + strMAX + "," +
			strNAHANDLE + "," + strAddOrAssign + "," + strPROTECTLIST + "," +
			strNORMALIZE + "," + strWriteOrReadwrite + "," + strWEIGHTBY + "," +
			strAddOrMultiply + "," + strWNAFILL + "," + AWConnection.CommitMode;		
				
		AWC.executeCommand("call create_allocdefinition_comp(" + strParams + ")");

		m_listResults = AWC.getResults();
		m_commandResults = m_listResults[0];
		m_commandResultText = m_listResults[1];

		// Same status rule as Create: negative raises error 120002 with the returned text.
		if ((new Integer(m_commandResults)).intValue() < 0) {
			throw (new AWException("AWXML-ERR-NUM-120002",new Object[]{getId(),m_commandResultText}));				
		}
		
		return XMLReturnValue;
	}
	
	/**
	 * Inserts the step directly after objBO, whose id fills the anchor slot; objBO's id is read
	 * unconditionally, so it must be non-null. Dimension and hierarchy are resolved as in
	 * CreateFirst, with the dimension winning.
	 */
	public String CreateAfter(AWConnection AWC, BaseObject objBO) {
		String XMLReturnValue = "success";
		String strName = null,strDimension = AWNULL,strOperator = null,strParam = AWNULL,strNaOperator = null,strRemOperator = null;
		String strFLOOR = AWNULL,strCEILING = AWNULL,strMIN = AWNULL,strMAX = AWNULL,strNAHANDLE = AWNULL;
		String strAddOrAssign = AWNULL,strWNAFILL = AWNULL,strAddOrMultiply = AWNULL,strWriteOrReadwrite=AWNULL,strNORMALIZE = AWNULL;
		String strPROTECTLIST = AWNULL,strWEIGHTBY = AWNULL;

		strName = quoteValue(this.getNamePart(1,getId()) + "." +
							this.getNamePart(2,getId()) + "." +
							"ALLOCATIONDEFINITION");

		if (m_Dimension != null) {
			strDimension = quoteValue(m_Dimension.getId());
	    } else if (m_Hierarchy != null) {
	    	strDimension = quoteValue(m_Hierarchy.getOwner().getId());
			strParam = quoteValue(m_Hierarchy.getId());
		}
		
		if (m_operator != null) {
			strOperator =  quoteValue(m_operator.getOpcode());
		} 
		else {
			strOperator = AWNULL;
		}

		if (m_naOperator != null) {
			strNaOperator =  quoteValue(m_naOperator);
		} 
		else {
			strNaOperator = AWNULL;
		}

		if (m_remOperator != null) {
			strRemOperator = quoteValue(m_remOperator);
		} 
		else {
			strRemOperator = AWNULL;
		}
		
		if (m_arguments != null) {
			Enumeration enumParams = m_arguments.getParameters().elements();
			Parameter objParam;
			for (int i = 0;enumParams.hasMoreElements();i++) {
				objParam = (Parameter)enumParams.nextElement();
				if (objParam.getKeyWord().toUpperCase().equals("FLOOR")) {strFLOOR = quoteValue(objParam.getValue());}
				if (objParam.getKeyWord().toUpperCase().equals("CEILING")) {strCEILING = quoteValue(objParam.getValue());}
				if (objParam.getKeyWord().toUpperCase().equals("MIN")) {strMIN = quoteValue(objParam.getValue());}
				if (objParam.getKeyWord().toUpperCase().equals("MAX")) {strMAX = quoteValue(objParam.getValue());}
				if (objParam.getKeyWord().toUpperCase().equals("NAHANDLE")) {strNAHANDLE = quoteValue(objParam.getValue());}
				if (objParam.getKeyWord().toUpperCase().equals("ADD")) {strAddOrAssign = quoteValue(objParam.getValue());}
				if (objParam.getKeyWord().toUpperCase().equals("ASSIGN")) {strAddOrAssign = quoteValue(objParam.getValue());}
				if (objParam.getKeyWord().toUpperCase().equals("PROTECTLIST")) {strPROTECTLIST = quoteValue(objParam.getValue());}
				if (objParam.getKeyWord().toUpperCase().equals("NORMALIZE")) {strNORMALIZE = quoteValue(objParam.getValue());}
				if (objParam.getKeyWord().toUpperCase().equals("READWRITE")) {strWriteOrReadwrite = quoteValue(objParam.getValue());}
				if (objParam.getKeyWord().toUpperCase().equals("WRITE")) {strWriteOrReadwrite = quoteValue(objParam.getValue());}
				if (objParam.getKeyWord().toUpperCase().equals("WEIGHTBY")) {strWEIGHTBY = quoteValue(objParam.getValue());}
				if (objParam.getKeyWord().toUpperCase().equals("ADD")) {strAddOrMultiply = quoteValue(objParam.getValue());}
				if (objParam.getKeyWord().toUpperCase().equals("MULTIPLY")) {strAddOrMultiply = quoteValue(objParam.getValue());}
				if (objParam.getKeyWord().toUpperCase().equals("WNAFILL")) {strWNAFILL = quoteValue(objParam.getValue());}
			}
		}		
		
		// 'AFTER' and the quoted anchor id take the place of the position keyword and AWNULL used
		// by Create; the remaining 20 slots keep the same order.
		String strParams =  strName + "," + strDimension + "," + "'AFTER'" + "," +
			quoteValue(objBO.getId()) + "," + "'RELATION'"  + "," + strParam + "," +
			strOperator + "," + strNaOperator + "," + strRemOperator + "," +
			strFLOOR + "," + strCEILING + "," + strMIN + "," + strMAX + "," +
			strNAHANDLE + "," + strAddOrAssign + "," + strPROTECTLIST + "," +
			strNORMALIZE + "," + strWriteOrReadwrite + "," + strWEIGHTBY + "," +
			strAddOrMultiply + "," + strWNAFILL + "," + AWConnection.CommitMode;		
		
		AWC.executeCommand("call create_allocdefinition_comp(" + strParams + ")");
		m_listResults = AWC.getResults();
		m_commandResults = m_listResults[0];
		m_commandResultText = m_listResults[1];

		// A negative status throws error 120002, the same way as in Create.
		if ((new Integer(m_commandResults)).intValue() < 0) {
			throw (new AWException("AWXML-ERR-NUM-120002",new Object[]{getId(),m_commandResultText}));				
		}

		return XMLReturnValue;		
	}

	/**
	 * Mirror of CreateAfter with 'BEFORE': objBO's id names the step this one is inserted ahead
	 * of, and dimension wins over hierarchy as in CreateFirst.
	 */
	public String CreateBefore(AWConnection AWC, BaseObject objBO) {
		String XMLReturnValue = "success";
		String strName = null,strDimension = AWNULL,strOperator = null,strParam = AWNULL,strNaOperator = null,strRemOperator = null;
		String strFLOOR = AWNULL,strCEILING = AWNULL,strMIN = AWNULL,strMAX = AWNULL,strNAHANDLE = AWNULL;
		String strAddOrAssign = AWNULL,strWNAFILL = AWNULL,strAddOrMultiply = AWNULL,strWriteOrReadwrite=AWNULL,strNORMALIZE = AWNULL;
		String strPROTECTLIST = AWNULL,strWEIGHTBY = AWNULL;
		
		strName = quoteValue(this.getNamePart(1,getId()) + "." +
			     			 this.getNamePart(2,getId()) + "." +
			     			 "ALLOCATIONDEFINITION");

		if (m_Dimension != null) {
			strDimension = quoteValue(m_Dimension.getId());
		} else if (m_Hierarchy != null) {
			strDimension = quoteValue(m_Hierarchy.getOwner().getId());
			strParam = quoteValue(m_Hierarchy.getId());
		}
		
		if (m_operator != null) {
			strOperator = quoteValue(m_operator.getOpcode());
		} 
		else {
			strOperator = AWNULL;
		}
		
		if (m_naOperator != null) {
			strNaOperator = quoteValue(m_naOperator);
		} 
		else {
			strNaOperator = AWNULL;
		}
		
		if (m_remOperator != null) {
			strRemOperator = quoteValue(m_remOperator);
		} 
		else {
			strRemOperator = AWNULL;
		}
		
		if (m_arguments != null) {
			Enumeration enumParams = m_arguments.getParameters().elements();
			Parameter objParam;
			for (int i = 0;enumParams.hasMoreElements();i++) {
				objParam = (Parameter)enumParams.nextElement();
				if (objParam.getKeyWord().toUpperCase().equals("FLOOR")) {strFLOOR = quoteValue(objParam.getValue());}
				if (objParam.getKeyWord().toUpperCase().equals("CEILING")) {strCEILING = quoteValue(objParam.getValue());}
				if (objParam.getKeyWord().toUpperCase().equals("MIN")) {strMIN = quoteValue(objParam.getValue());}
				if (objParam.getKeyWord().toUpperCase().equals("MAX")) {strMAX = quoteValue(objParam.getValue());}
				if (objParam.getKeyWord().toUpperCase().equals("NAHANDLE")) {strNAHANDLE = quoteValue(objParam.getValue());}
				if (objParam.getKeyWord().toUpperCase().equals("ADD")) {strAddOrAssign = quoteValue(objParam.getValue());}
				if (objParam.getKeyWord().toUpperCase().equals("ASSIGN")) {strAddOrAssign = quoteValue(objParam.getValue());}
				if (objParam.getKeyWord().toUpperCase().equals("PROTECTLIST")) {strPROTECTLIST = quoteValue(objParam.getValue());}
				if (objParam.getKeyWord().toUpperCase().equals("NORMALIZE")) {strNORMALIZE = quoteValue(objParam.getValue());}
				if (objParam.getKeyWord().toUpperCase().equals("READWRITE")) {strWriteOrReadwrite = quoteValue(objParam.getValue());}
				if (objParam.getKeyWord().toUpperCase().equals("WRITE")) {strWriteOrReadwrite = quoteValue(objParam.getValue());}
				if (objParam.getKeyWord().toUpperCase().equals("WEIGHTBY")) {strWEIGHTBY = quoteValue(objParam.getValue());}
				if (objParam.getKeyWord().toUpperCase().equals("ADD")) {strAddOrMultiply = quoteValue(objParam.getValue());}
				if (objParam.getKeyWord().toUpperCase().equals("MULTIPLY")) {strAddOrMultiply = quoteValue(objParam.getValue());}
				if (objParam.getKeyWord().toUpperCase().equals("WNAFILL")) {strWNAFILL = quoteValue(objParam.getValue());}
			}
		}		
		
		// Same list as CreateAfter except for the 'BEFORE' keyword.
		String strParams =  strName + "," + strDimension + "," + "'BEFORE'" + "," +
			quoteValue(objBO.getId()) + "," + "'RELATION'"  + "," + strParam + "," +
			strOperator + "," + strNaOperator + "," + strRemOperator + "," +
			strFLOOR + "," + strCEILING + "," + strMIN + "," + strMAX + "," +
			strNAHANDLE + "," + strAddOrAssign + "," + strPROTECTLIST + "," +
			strNORMALIZE + "," + strWriteOrReadwrite + "," + strWEIGHTBY + "," +
			strAddOrMultiply + "," + strWNAFILL + "," + AWConnection.CommitMode;		
		
		AWC.executeCommand("call create_allocdefinition_comp(" + strParams + ")");
		m_listResults = AWC.getResults();
		m_commandResults = m_listResults[0];
		m_commandResultText = m_listResults[1];

		if ((new Integer(m_commandResults)).intValue() < 0) {
			throw (new AWException("AWXML-ERR-NUM-120002",new Object[]{getId(),m_commandResultText}));
		}

		return XMLReturnValue;		
	}
	
	/**
	 * Removes the step through delete_allocdefinition_comp, which takes only the definition name,
	 * the dimension and the commit mode. The dimension comes from m_Dimension or else from the
	 * hierarchy's owner; with neither set, AWNULL is sent.
	 */
	public String Delete(AWConnection AWC) {
		String strDimension = AWNULL,strName = null;
		if (m_Dimension != null) {
			strDimension = quoteValue(m_Dimension.getId());
		} else if (m_Hierarchy != null) {
			strDimension = quoteValue(m_Hierarchy.getOwner().getId());
		}
		strName = quoteValue(this.getNamePart(1,getId()) + "." +
			     			 this.getNamePart(2,getId()) + "." +
			     			 "ALLOCATIONDEFINITION");
		String strParams =  strName + "," + strDimension + "," + AWConnection.CommitMode;		
		AWC.executeCommand("call delete_allocdefinition_comp(" + strParams + ")");
		
		m_listResults = AWC.getResults();
		m_commandResults = m_listResults[0];
		m_commandResultText = m_listResults[1];
		// A failed delete (negative status) throws error 120003 before the in-memory model is
		// touched, so the step stays in its AllocationDefinition.
		if ((new Integer(m_commandResults)).intValue() < 0) {
			throw (new AWException("AWXML-ERR-NUM-120003",new Object[]{getId(),m_commandResultText}));				
		}
		// Only after success is the step detached from its owner, so the local list drops it only
		// when the procedure has removed it.
		if (m_owner != null) {
			((AllocationDefinition) m_owner).removeAllocation(this);
		}
		return "success";
	}	
}
