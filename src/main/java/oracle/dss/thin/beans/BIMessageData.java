/*
 * Accumulates BIMessage entries in insertion order together with an optional page-level main
 * message and type. It then pushes them out either into a cabo MessageData (updateMessageData) or
 * into another BIMessageData (updateBIMessageData). Both copy paths skip null entries and keep
 * list order, and clear resets everything so the holder can be reused.
 */
package oracle.dss.thin.beans;

import java.util.ArrayList;
import java.util.List;

import oracle.cabo.ui.data.MessageData;

public class BIMessageData {
	
	public void addMessage(BIMessage message)
	{
		m_messages.add(message);
	}
	
	public int size()
	{
		return m_messages.size();
	}
	
	/**
	 * Shifts later entries down by one; index must lie in 0..size()-1 or the list throws
	 * IndexOutOfBoundsException.
	 */
	public BIMessage removeMessage(int index)
	{
		return (BIMessage)m_messages.remove(index);
	}
	
	public BIMessage getMessage(int index)
	{
		return (BIMessage)m_messages.get(index);
	}
	
	public void setMainMessage(String mainMessage)
	{
		m_mainMessage = mainMessage;
	}
	
	public String getMainMessage()
	{
		return m_mainMessage;
	}
	
	public void setMessageType(String messageType)
	{
		m_messageType = messageType;
	}
	
	public String getMessageType()
	{
		return m_messageType;
	}

	/**
	 * With updateMain set and a main message present, the type is copied only alongside it, so a
	 * type with no main message is ignored here. Each entry's six fields go to addMessage in
	 * order; for example, an entry made by the short setError arrives with type "error" and null
	 * link text and description.
	 */
	public void updateMessageData(MessageData data, boolean updateMain)
	{
		// First, set the main message and type, if necessary.
		if (updateMain && (getMainMessage() != null))
		{
			data.setMessage(getMainMessage());
			
			if (getMessageType() != null)
				data.setMessageType(getMessageType());
		}
		
		// Now, loop through the messages
		BIMessage message;
		for (int i=0; i<m_messages.size(); i++)
		{
			message = (BIMessage)m_messages.get(i);
			if (message != null)
			{
				data.addMessage(message.getSelect(), message.getMessage(), 
						message.getLongDescURL(), message.getMessageType(), 
						message.getMessageLinkText(), message.getMessageDescription());
			}
		}
	}

    public void clear()
    {
        m_messages.clear();
        m_mainMessage = null;
        m_messageType = null;
    }
	
	/**
	 * Linear search returning the first entry whose select equals id, or null when none matches;
	 * with duplicate ids the earlier-added entry wins.
	 */
	public BIMessage getBIMessage(String id)
	{
		BIMessage message;
		for (int i=0; i<m_messages.size(); i++)
		{
			message = (BIMessage)m_messages.get(i);
			if ((message != null) && (message.getSelect().equals(id)))
			{
				return message;
			}
		}
		return null;
	}
	
	/**
	 * Unlike updateMessageData, main message and type are gated separately here, and entries are
	 * shared by reference rather than copied, so a later change to a BIMessage shows in both
	 * holders.
	 */
	public void updateBIMessageData(BIMessageData data, boolean updateMain, boolean updateMessageType)
	{
		// First, set the main message and type, if necessary.
		if (updateMain && (getMainMessage() != null))
		{
			data.setMainMessage(getMainMessage());
		}
		
		if (updateMessageType && (getMessageType() != null))
		{
			data.setMessageType(getMessageType());
		}
		
		// Now, loop through the messages
		BIMessage message;
		for (int i=0; i<m_messages.size(); i++)
		{
			message = (BIMessage)m_messages.get(i);
			if (message != null)
			{
				data.addMessage(message);
			}
		}
	} 

	/**
	 * Raw list of BIMessage or null; the casts in the getters hold because addMessage is the only
	 * way in and accepts only BIMessage.
	 */
	private List m_messages = new ArrayList();
	private String m_mainMessage = null;
	private String m_messageType = null;
}
