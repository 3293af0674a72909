/*
 * Holds one message entry (a selection key, text, detail URL, type string, link text and
 * description), filled in through convenience setters that all funnel into the six-argument
 * setMessage. The error, warning and info variants fix the type to the strings "error", "warning"
 * and "info", and their short forms pass null for link text and description. BIMessageData
 * collects these entries and copies their fields out in this same order.
 */
package oracle.dss.thin.beans;

public class BIMessage {
	
	public final void setError( Object select, String message,
			String longDescURL ) {
		setMessage( select, message, longDescURL, "error", null, null );
	}

	public final void setError( Object select, String message,
			String longDescURL, String messageLinkText,
			String messageDescription ) {
		setMessage( select, message, longDescURL, "error", messageLinkText,
				messageDescription );
	}

	public final void setWarning( Object select, String message,
			String longDescURL ) {
		setMessage( select, message, longDescURL, "warning", null, null );
	}

	public final void setWarning( Object select, String message,
			String longDescURL, String messageLinkText,
			String messageDescription ) {
		setMessage( select, message, longDescURL, "warning", messageLinkText,
				messageDescription );
	}

	public final void setInfo( Object select, String message, String longDescURL ) {
		setMessage( select, message, longDescURL, "info", null, null );
	}

	public final void setInfo( Object select, String message,
			String longDescURL, String messageLinkText,
			String messageDescription ) {
		setMessage( select, message, longDescURL, "info", messageLinkText,
				messageDescription );
	}

	public final void setMessage( Object select, String message,
			String longDescURL, String messageType ) {
		setMessage( select, message, longDescURL, messageType, null, null );
	}

	/**
	 * The only method that writes the fields and the only setter not marked final, so overriding
	 * it changes every shorthand above. Each call replaces all six fields: calling setError after
	 * a fuller setMessage resets link text and description to null. Parameters shadow the fields,
	 * which is why each assignment needs this.
	 */
	public void setMessage( Object m_select, String m_message,
			String m_longDescURL, String m_messageType,
			String m_messageLinkText, String m_messageDescription ) {
		this.m_select = m_select;
		this.m_message = m_message;
		this.m_longDescURL = m_longDescURL;
		this.m_messageType = m_messageType;
		this.m_messageLinkText = m_messageLinkText;
		this.m_messageDescription = m_messageDescription;
	}

	public Object getSelect() {
		return m_select;
	}

	public String getMessage() {
		return m_message;
	}

	public String getLongDescURL() {
		return m_longDescURL;
	}

	public String getMessageType() {
		return m_messageType;
	}

	public String getMessageLinkText() {
		return m_messageLinkText;
	}

	public String getMessageDescription() {
		return m_messageDescription;
	}


    /**
     * Every field starts null and stays null until setMessage runs; the getters return them
     * unchanged.
     */
    private Object m_select = null;
    private String m_message = null;
    private String m_longDescURL = null;
    private String m_messageType = null;
    private String m_messageLinkText = null;
    private String m_messageDescription = null;
}
