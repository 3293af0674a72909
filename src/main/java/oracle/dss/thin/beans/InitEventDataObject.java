package oracle.dss.thin.beans;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;

/**
 * InitEventDataObject is a DataObject that generates a JavaScript
 * to submit the form with an init event for its target.
 */
public class InitEventDataObject implements DataObject 
{
	private EventTarget m_target;
	
	/** 
	 * Constructor which sets the event target.
	 * @param target -- the target of the init event.
	 */
	public InitEventDataObject(EventTarget target) {
		super();
		this.m_target = target;
	}
	
	/* (non-Javadoc)
	 * @see oracle.cabo.ui.data.DataObject#selectValue(oracle.cabo.ui.RenderingContext, java.lang.Object)
	 */
	public Object selectValue(RenderingContext context, Object target) {
		// The target argument is ignored. The script is always built for the EventTarget given to
		// the constructor.
		return ThinBeanDialog.getOnClickInitEventJavascript(context, m_target);
	}
}
