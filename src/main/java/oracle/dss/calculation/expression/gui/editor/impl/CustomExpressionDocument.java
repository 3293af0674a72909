package oracle.dss.calculation.expression.gui.editor.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Element;
import javax.swing.text.SimpleAttributeSet;

import oracle.dss.calculation.client.calcBuilder.CustomMemberPanel;
import oracle.dss.calculation.expression.gui.ExpressionGuiException;
import oracle.dss.calculation.expression.gui.ExpressionGuiUtils;
import oracle.dss.calculation.expression.gui.editor.ExpressionDocument;
import oracle.dss.calculation.expression.gui.editor.ExpressionPaneGuiPreferences;
import oracle.dss.calculation.expression.gui.editor.ExpressionPosition;
import oracle.dss.calculation.expression.model.ExpressionModel;
import oracle.dss.calculation.expression.model.ExpressionObjectMap;
import oracle.dss.calculation.expression.model.ObjectMapValue;
import oracle.dss.calculation.expression.resolver.token.ExpressionToken;
import oracle.dss.calculation.expression.resolver.token.RootExpressionToken;
import oracle.dss.calculation.expression.resolver.token.SimpleExpressionToken;
import oracle.dss.calculation.expression.utils.CalcExpressionUtils;
import oracle.dss.datautil.gui.component.BiComponentContext;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.gui.component.ComponentNode;

/**
 * Expression document in which runs carrying an OBJECT_MAP_VALUE attribute stand for BI object
 * references. When the content is read back, each such run is replaced by an object map key.
 */
public class CustomExpressionDocument extends ExpressionDocument
{

	/**
	 * Length of the text added by the most recent successful insert. For BI objects this is the
	 * length of the display name.
	 */
	private int m_contLength;
	private CustomMemberPanel m_parent = null;


	public CustomExpressionDocument(BiComponentContext context) {
		super(context);
	}


	/**
	 * Returns the expression content corresponding to the content currently
	 * represented in this Document. Returns null if there is no expression
	 * contained in this Document.
	 *
	 * @return underlying expression content.
	 */
	public ExpressionModel getExpressionContent() {
		if(0 == getLength())
			return null;
		return reallyGetExpressionContent();
	}


	/**
	 * Inserts the expression content specified from the specified location.
	 * The content can be either string content or any other form of content
	 * (ex. BiComponent Node content).
	 *
	 * @param content content to be inserted.
	 * @param pos Position where the content needs to be inserted.
	 */
	public boolean insertExpressionContent(Object content, ExpressionPosition pos)
	{
		// The parent panel is looked up from the component context on the first insert and kept
		// for later inserts.
		if (m_parent == null)
		{
			Object obj = getComponentContext().getParent();
			if (obj instanceof CustomMemberPanel)
				m_parent = (CustomMemberPanel)obj;
		}

		// The panel's validation status is reset and its state event fired before the document
		// changes.
		m_parent.resetValidationStatus();

		m_parent.firePanelStateEvent("PANELSTATE_INVALID_SELECTION", true);
		
		return reallyInsertExpressionContent(content, pos);
	}


	public boolean updateExpressionContent(ExpressionModel content)
	{
		// Invalid content is reported through the error handler rather than thrown, and yields
		// false.
		if(!validateUpdateContent(content))
			return false;

		return reallyUpdateExpressionContent(content);
	}
	
	public boolean reallyInsertExpressionContent(Object content, ExpressionPosition pos)
	{
		// A ComponentNode counts as BI object content only when its value is a String. Other nodes
		// fall through to the string check and then to the exception.
		if(isBiObjectContent(content))
			return insertBiObjectContent(pos.getStart(), pos.getEnd(),(ComponentNode)content);

		if(isStringContent(content))
			return insertStringContent(pos.getStart(), pos.getEnd(),(String)content);

		throw new ExpressionGuiException(
			ExpressionGuiUtils.getGuiResourceString(getComponentContext(), "invalid_expr_content"),null);
	}

	/* -------------------------------------------------------------------------------
	 * Protected methods for supporting inserting BiObject content.
	 * -------------------------------------------------------------------------------
	 */
	protected boolean isBiObjectContent(Object content) {
		return (null != getValueFromComponentNode(content));
	}

	/**
	 * Method to fallback on ComponentNode.getValue() to return the value as String.
	 */
	protected String getValueFromComponentNode(Object obj) {

		String strValue = null;
		// Returns null for anything that is not a ComponentNode, or whose value is null or not a
		// String.
		if(!ComponentNode.class.isAssignableFrom((obj.getClass())))
			return strValue;

		ComponentNode node = (ComponentNode)obj;

		Object oValue = node.getValue();
		if(null != oValue && String.class.isAssignableFrom(oValue.getClass()))
			strValue = (String)oValue;

		return strValue;
	}


	protected boolean insertBiObjectContent(int start, int end, ComponentNode content)
	{
		String strDisplay = content.getName();
		String dimMember = (String)content.getValue();
		String levelUniqueName = content.getLevel();

		try {

			// If these reference attributes are empty, toAttributeSet yields null and the display
			// name is inserted as plain text.
			HashMap bizrefAttrs = CalcExpressionUtils.createBiObjectReferenceAttributes(dimMember, null, levelUniqueName);
			HashMap omValueAttrs = ExpressionPaneGuiPreferences.getInstance(getComponentContext()).getObjectMapValueAttributes(1);

			// removing any existing content.
			int rCount = (end > start) ? end-start : 0;
			// A collapsed or reversed range (end <= start) removes nothing, so the call becomes a
			// plain insertion at start.
			remove(start,rCount);

			// inserting the new content..
			insertString(start,strDisplay,toAttributeSet(bizrefAttrs,omValueAttrs));
			
			// The recorded length is that of the display name, not of the member value.
			setInsertedContentLength(strDisplay.length());
			
			return true;
		}catch(BadLocationException exp){
			throw new ExpressionGuiException(
				ExpressionGuiUtils.getGuiResourceString(getComponentContext(), "cannot_add_content"),null);
		}
	}
	
	public void setInsertedContentLength(int length)
	{
		m_contLength = length;
	}
	
	public int getInsertedContentLength()
	{
		return m_contLength;
	}

	/* -------------------------------------------------------------------------------
	 * Protected methods for supporting inserting String content.
	 * -------------------------------------------------------------------------------
	 */
	protected boolean isStringContent(Object content) {
		return null != content && String.class.isAssignableFrom(content.getClass());
	}

	/**
	 * Default implementation for inserting strings based on the content and position.
	 * The position is specified through start and end variables, where it allows for
	 * replacing the range of selected string with the new content specified.
	 */
	protected boolean insertStringContent(int start, int end, String content)
	{
		try {

			// Null or empty content returns false before anything is removed, so the selected
			// range is kept.
			if(null == content || 0 == content.length())
				return false;

			// removing any existing content.
			int rCount = (end > start) ? end-start : 0;
			// As for BI objects, end <= start removes nothing.
			remove(start,rCount);

			// inserting the new content..
			insertString(start,content,null);
			
			setInsertedContentLength(content.length());
			
			return true;
		}catch(BadLocationException exp){
			throw new ExpressionGuiException(
				ExpressionGuiUtils.getGuiResourceString(getComponentContext(), "cannot_add_content"),null);
		}
	}

	protected boolean validateInputContent(ExpressionModel initContent) {

		// Invalid content is reported to the error handler instead of thrown, so callers must
		// check the returned flag.
		boolean bValid = (null != initContent &&
			null != initContent.getExpression() && null != initContent.getExpressionObjectMap());

		if(!bValid){
			IllegalArgumentException excp = new IllegalArgumentException(
				"Cannot initialize Expression Editor with invalid content. Ensure that correct content is used.");
			getComponentContext().getErrorHandler().error(excp,getClass().getName(),"validateInputContent");
		}
		return bValid;
	}
	
	protected boolean validateUpdateContent(ExpressionModel updateContent) {

		boolean bValid = (null != updateContent && null != updateContent.getParsedObject() &&
			ExpressionToken.class.isAssignableFrom(updateContent.getParsedObject().getClass()));

		if(!bValid){
			IllegalArgumentException excp = new IllegalArgumentException(
				"Cannot update Expression Editor with invalid content. Ensure that correct content is used.");
			getComponentContext().getErrorHandler().error(excp,getClass().getName(),"validateUpdateContent");
		}
		return bValid;
	}

	/**
	 * Returns the display text for debug purposes.
	 */
	protected String getDebugStringDocumentElement(int para, int run, int start,
		int end, String content)
	{
		// end is the exclusive end offset of the run.
		StringBuffer strBuff = new StringBuffer();
		strBuff.append("\nPara ");
		strBuff.append(para);
		strBuff.append(",char Run = ");
		strBuff.append(run);
		strBuff.append(", content = ");
		strBuff.append(content);
		strBuff.append(", range Start = ");
		strBuff.append(start);
		strBuff.append(", range End = ");
		strBuff.append(end);
		strBuff.append(".");
		return strBuff.toString();
	}

	/**
	 * Walks every character run in document order. Runs without an ObjectMapValue attribute are
	 * copied verbatim. Consecutive runs with equal ObjectMapValues are merged into one token and
	 * written as _CALC_EXPR_OBJECT_MAP_KEY_[key], with the value stored in the map under that key.
	 */
	protected ExpressionModel reallyGetExpressionContent()
	{
		Element rootElement = getDefaultRootElement();
		if(null == rootElement)
			return null;

		ErrorHandler errHandler = getComponentContext().getErrorHandler();
		errHandler.trace("BEGIN - reallyGetExpressionContent",
			getClass().getName(),"reallyGetExpressionContent");

		StringBuffer strExprBuffer = new StringBuffer();
		ExpressionObjectMap exprMap = new ExpressionObjectMap();

		// While this is true, currObjRun, currRunContents and the token start describe the open
		// object run. It only becomes true after a run has been read, so p-1 below is never
		// negative when r is 0.
		boolean bInMiddleOfPreviousRun = false;
		ObjectMapValue currObjRun = null;
		int tokenStartPara=-1,tokenStartChar = -1,tokenEndPara=-1,tokenEndChar = -1;
		StringBuffer currRunContents = null;

		for(int p=0;p<rootElement.getElementCount();p++)
		{
			Element para = rootElement.getElement(p);
			for(int r=0;r<para.getElementCount();r++)
			{
				Element run = para.getElement(r);

				int rStart = run.getStartOffset();
				int rEnd = run.getEndOffset();

				String strContent = null;
				
				try{
					strContent = getText(rStart,rEnd-rStart);
					errHandler.trace(getDebugStringDocumentElement(p,r,rStart,rEnd,strContent),
					getClass().getName(),"reallyGetExpressionContent");
				}catch(BadLocationException exp){
					// A run that cannot be read discards the whole result.
					return null;
				}

				AttributeSet attrSet = run.getAttributes();
				if(!attrSet.isDefined("OBJECT_MAP_VALUE"))
				{
					// The end paragraph is the 1-based number of the paragraph holding the
					// preceding run: p when r is 0 (that run closed paragraph p-1), p+1 otherwise.
					if(bInMiddleOfPreviousRun) { // Plain run ends the previous object run..
						// The object run ended with the preceding character run (1-based positions).
						tokenEndPara = (0 == r) ? p : p+1;
						// End offsets are exclusive, so subtracting the paragraph start gives the
						// 1-based column of the last character. A run over offsets 3 to 6 in a
						// paragraph starting at 0 has end offset 7 and ends at column 7, and
						// starts at column 3-0+1 = 4.
						if(0 == r) {
							Element prevPara = rootElement.getElement(p-1);
							tokenEndChar = prevPara.getElement(prevPara.getElementCount()-1).getEndOffset()
								- prevPara.getElement(0).getStartOffset();
						} else {
							tokenEndChar = para.getElement(r-1).getEndOffset() - para.getElement(0).getStartOffset();
						}
						// Generate a new key in the expression map for the object map value and update expression.
						currObjRun.setDisplayToken(new SimpleExpressionToken(18, currRunContents.toString(),
							tokenStartPara, tokenStartChar, tokenEndPara, tokenEndChar));
						String strKey = generateObjectMapKey(exprMap);
						exprMap.put(strKey, currObjRun);
						// The placeholder in the expression refers to the value stored under the
						// same key.
						strExprBuffer.append("_CALC_EXPR_OBJECT_MAP_KEY_").append("[").append(strKey).append("]");

						bInMiddleOfPreviousRun = false;
						currObjRun = null;
						currRunContents = null;
						// Reset so that the next object run starts a fresh token.
						tokenStartPara = tokenStartChar = tokenEndPara = tokenEndChar = -1;
					}
					if (null != strContent ) // Textual/non-multiselect objects..
						strExprBuffer.append(strContent);
					continue;
				}

				Object currAttrObj = attrSet.getAttribute("OBJECT_MAP_VALUE");
				if(null == currAttrObj || !ObjectMapValue.class.isAssignableFrom(currAttrObj.getClass()))
				{
					// Attribute is not an object map value; the text is taken as is.
					if (null != strContent)
						strExprBuffer.append(strContent);
					continue;
				}

				// Adjacent runs with an equal ObjectMapValue form one multi-select token. Only
				// their text is appended, and the start position stays that of the first run.
				if(bInMiddleOfPreviousRun && null != currObjRun && currObjRun.equals(currAttrObj))
				{
					currRunContents.append(strContent); // Continuing in Multi-select run.
					continue;
				}

				// The previous object run is closed with the same end calculation before the new
				// one opens.
				if(bInMiddleOfPreviousRun) { // A different object run ends the previous one..
					tokenEndPara = (0 == r) ? p : p+1;
					if(0 == r) {
						Element prevPara = rootElement.getElement(p-1);
						tokenEndChar = prevPara.getElement(prevPara.getElementCount()-1).getEndOffset()
							- prevPara.getElement(0).getStartOffset();
					} else {
						tokenEndChar = para.getElement(r-1).getEndOffset() - para.getElement(0).getStartOffset();
					}
					// Generate a new key in the expression map for the object map value and update expression.
					currObjRun.setDisplayToken(new SimpleExpressionToken(18, currRunContents.toString(),
						tokenStartPara, tokenStartChar, tokenEndPara, tokenEndChar));
					String strKey = generateObjectMapKey(exprMap);
					exprMap.put(strKey, currObjRun);
					strExprBuffer.append("_CALC_EXPR_OBJECT_MAP_KEY_").append("[").append(strKey).append("]");
				}

				// Beginning of new multi-select run..
				bInMiddleOfPreviousRun = true;
				currObjRun = (ObjectMapValue)currAttrObj;
				currRunContents = new StringBuffer().append(strContent); // new run.
				tokenStartPara = p+1; // for offsets from 0 to 1, the tokenStartPos is 1.
				tokenStartChar = rStart-para.getElement(0).getStartOffset()+1; // for offsets from 0 to 1, the tokenStartPos is 1.
			}
		}

		errHandler.trace("END - reallyGetExpressionContent" + strExprBuffer,
			getClass().getName(),"reallyGetExpressionContent");

		// A document that produced no expression text yields null rather than a model with an
		// empty expression.
		if(0 == strExprBuffer.length())
			return null;

		// Return ExpressionModel with Expression string and speparate Expression Object Map
		if(exprMap.size()>0)
			return new ExpressionModel(strExprBuffer.toString(),exprMap);
		
		// There are no BiObject leaves to be added.. so no expression object map.
		return new ExpressionModel(strExprBuffer.toString(), null);
	}
	
	
	/**
	 * Rebuilds the document content from the parsed expression tree of the
	 * specified model. Returns whether or not the document was updated.
	 */
	protected boolean reallyUpdateExpressionContent(ExpressionModel updateContent)
	{
		// The parsed object must be a RootExpressionToken, or this cast fails.
		RootExpressionToken rootToken = (RootExpressionToken)updateContent.getParsedObject();

		ArrayList allUpdates = new ArrayList();

		prepareExpressionUpdates(rootToken,allUpdates);
		if(0 == allUpdates.size())
			return false;

		DefaultStyledDocument.ElementSpec[] docContent =
			prepareDocumentContentFromUpdates(getDefaultRootElement(),allUpdates);
		// Returning here leaves the document unchanged.
		if(null == docContent || 0 == docContent.length)
		{
			return false;
		}

		// If insert fails after the removal, the document stays empty and the error is only
		// logged.
		try{

			// Remove the content of the document and reinsert the newly prepared document.
			remove(0, getLength());
			insert(0,docContent);

			return true;
		}catch(Throwable th){
			getComponentContext().getErrorHandler().error(
				th,getClass().getName(),"reallyUpdateExpressionContent");
		}
		return false; // exception caught and logged.
	}

	/**
	 * Method to return an array of ElementSpec that can be used to refresh the default
	 * root element of this document. The runs of the document are only traced here;
	 * no element specs are collected, so null is returned.
	 */
	protected DefaultStyledDocument.ElementSpec[] prepareDocumentContentFromUpdates(
		Element rootElem, ArrayList allUpdates)
	{
		// Either null argument yields null, which the caller treats as no update.
		if(null == rootElem || null == allUpdates)
			return null;

		ErrorHandler errHandler = getComponentContext().getErrorHandler();
		errHandler.trace("BEGIN - prepareDocumentContentFromUpdates",
			getClass().getName(),"prepareDocumentContentFromUpdates");

		ArrayList elemSpecList = new ArrayList();

		for(int p=0;p<rootElem.getElementCount();p++)
		{
			Element pRun = rootElem.getElement(p);
			for(int r=0;r<pRun.getElementCount();r++)
			{
				Element cRun = pRun.getElement(r);

				int rStart = cRun.getStartOffset();
				int rEnd = cRun.getEndOffset();

				String strContent = null;


				try{

					strContent = getText(rStart,rEnd-rStart);
					errHandler.trace(getDebugStringDocumentElement(p,r,rStart,rEnd,strContent),
						getClass().getName(),"prepareDocumentContentFromUpdates");


				}catch(BadLocationException exp){

					// A run that cannot be read aborts the whole preparation with null.
					return null;
				}
			}
		}

		errHandler.trace("END - prepareDocumentContentFromUpdates",
			getClass().getName(),"prepareDocumentContentFromUpdates");

		// An empty spec list is returned as null, never as an empty array.
		if(0 == elemSpecList.size())
			return null;

		return (DefaultStyledDocument.ElementSpec[])
			elemSpecList.toArray(new DefaultStyledDocument.ElementSpec[elemSpecList.size()]);
	}


	/**
	 * Method to return the list of updates for specified element. Updates are specified
	 * as an ArrayList of UpdateSpecification objects. No update is matched to the
	 * element, so the returned list is always empty.
	 */
	protected ArrayList getUpdatesForElement(Element elem, ArrayList allUpdates) {

		ArrayList elemSpecificUpdates = new ArrayList();

		int rStart = elem.getStartOffset();
		int rEnd = elem.getEndOffset();

		for(int u=0;u<allUpdates.size();u++)
		{
			ExpressionToken token = null;
			UpdateSpecification updateItem = (UpdateSpecification) allUpdates.get(u);
			
			if(null != updateItem)
				token = updateItem.getExpressionToken();
			
			if(null == token)
				continue;
		}

		return elemSpecificUpdates;
	}

	/**
	 * Collects update specifications for the specified token and, recursively,
	 * for all of its children.
	 */
	protected void prepareExpressionUpdates(ExpressionToken token, ArrayList updates)
	{
		if(null == token)
			return;

		// A node's update is added before those of its children, so the list is in pre-order.
		prepareExpressionUpdatesForSingleNode(token,updates);
		ArrayList children = token.getChildren();

		int childCount = (null == children) ? 0 : children.size();

		for(int c=0;c<childCount;c++) {

			Object objChild = children.get(c);
			// Children that are not ExpressionTokens are skipped along with their subtrees.
			if(ExpressionToken.class.isAssignableFrom(objChild.getClass()))
				prepareExpressionUpdates((ExpressionToken)objChild, updates);
		}
	}

	/**
	 * Adds an update specification for the specified node if it has a resolved
	 * object. Reference attributes are attached only for tokens of type 16 that
	 * carry a resolved dimension member and level.
	 */
	protected void prepareExpressionUpdatesForSingleNode(ExpressionToken token, ArrayList updates)
	{
		// Tokens without a resolved object add no entry.
		if(null==token || null == token.getResolvedObject())
			return;

		int tokenType = token.getTokenType();
		Object resolvedObject = token.getResolvedObject();

		HashMap updateAttrs = null;

		if(16 == tokenType)
		{
			Object oDimMember = token.getTokenAttributes().get("token_attr_rexolved_dimension_member");
			Object oLevel = token.getTokenAttributes().get("token_attr_rexolved_dimension_member_level");

			if(null != oDimMember && String.class.isAssignableFrom(oDimMember.getClass()) && null != oLevel) {
				String dimMember = (String)oDimMember;
				String levelUniqueName = (String)oLevel;
				updateAttrs = CalcExpressionUtils.createBiObjectReferenceAttributes(dimMember, null, levelUniqueName);
			}
		}
		// Every resolved token gets an entry. Its attributes stay null unless the type-16 branch
		// found both a String member and a level.
		updates.add(new UpdateSpecification(token, updateAttrs));
	}

	/**
	 * Returns the attribute set associated with a reference object specified by
	 * combining the two attribute sets.
	 */
	protected SimpleAttributeSet toAttributeSet(HashMap attrLayer1, HashMap attrLayer2)
	{
		// A null or empty base layer makes the whole result null, while the top layer may be
		// empty.
		SimpleAttributeSet attrs = new SimpleAttributeSet();

		// First add the attributes from the base layer followed by the attributes from the top layer.
		if(!addAttributes(attrs,attrLayer1))
			return null;

		// The top layer is added last, so on a shared key its value replaces the base one.
		addAttributes(attrs,attrLayer2);
		return attrs;
	}

	/**
	 * Method to add the attributes specified to the attribute set specified.
	 */
	protected boolean addAttributes(SimpleAttributeSet attrs, HashMap attrsToAdd) {

		// Returns false only for a null or empty map. Null keys or values are skipped without
		// changing the result.
		if(null == attrsToAdd || attrsToAdd.isEmpty())
			return false;

		Iterator keys = attrsToAdd.keySet().iterator();
		while(keys.hasNext()){

			Object key = keys.next();
			Object value = attrsToAdd.get(key); 
			if(null != key && null != value)
				attrs.addAttribute(key,value);
		}
		return true;
	}


	/**
	 * Specification to hold an Expression Token/Update AttributeSet pair.
	 * The CustomExpressionDocument prepares a list of nodes that need to be
	 * updated via the use of helper methods. Each of these methods adds an instance
	 * of UpdateSpecification, which specifies the actual update that need to be done
	 * on the node referenced by the pair.
	 */
	public class UpdateSpecification
	{
		/**
		 * As a non-static inner class, each instance belongs to an enclosing document.
		 * m_hAttributes may be null.
		 */
		protected ExpressionToken m_exprToken;
		protected HashMap m_hAttributes;

		public UpdateSpecification(ExpressionToken token, HashMap attrsToSet)
		{
			m_exprToken = token;
			m_hAttributes = attrsToSet;
		}

		/**
		 * Accessor method to return the expression token part of the spec.
		 */
		public ExpressionToken getExpressionToken() {
			return m_exprToken;
		}

		/**
		 * Accessor method to return the AttributeSet part of the spec.
		 */
		public HashMap getAttributes() {
			return m_hAttributes;
		}
	}
}
