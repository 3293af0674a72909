package oracle.dss.thin.beans.tools;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

/**
 * The FormatToolBean class supports the access to a Format Tool instance via a UINode. 
 * Such access can be achieved using a <code>formatTool</code> tag. 
 * <blockquote><pre>
 * &lt;biTool:formatTool id="formatToolId" formatTool="#{dv.formatTool}" /&gt;
 * </pre></blockquote>
 * 
 * @see oracle.cabo.ui.beans.BaseWebBean
 * 
 */

public class FormatToolBean extends BaseWebBean {

	/**
	 * Leaves the format tool attribute unset; it must be assigned through setFormatTool before the
	 * node is used.
	 */
	public FormatToolBean() {
		//let client set instance of FormatTool later
		super("http://xmlns.oracle.com/bibeans", "formatTool", null);
	}

	/**
	* Creates an instance of FormatToolBean bound to the FormatTool defined in 
	* the binding attribute, formatTool
	*/
	public FormatToolBean(Object formatTool) {
		super("http://xmlns.oracle.com/bibeans", "formatTool", null);
		
		//init the format tool
		setAttributeValue(FORMAT_TOOL_ATTR, formatTool);
	}

	/**
	 * Associate a format tool instance to this UINode.
	 * 
	 * @param formatTool the format tool
	 */
	public final void setFormatTool(FormatTool formatTool) {
		setAttributeValue(FORMAT_TOOL_ATTR, formatTool);
	}

	/**
	 * Gets the format tool instance of this UINode.
	 * 
	 * @return the format tool
	 */
	public final Object getFormatTool() {
		// Returns Object because the attribute can hold either a FormatTool or a BoundValue.
		return getAttributeValue(FORMAT_TOOL_ATTR);
	}

	public final void setFormatTool(BoundValue newValue) {
		setAttributeValue(FORMAT_TOOL_ATTR, newValue);
	}

	/**
	 * Shares the key from BIConstants, so the tag attribute and this bean read and write the same
	 * value.
	 */
	public final static AttributeKey FORMAT_TOOL_ATTR = BIConstants.FORMAT_TOOL_ATTR;

}
