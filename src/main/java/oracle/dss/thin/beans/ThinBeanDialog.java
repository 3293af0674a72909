package oracle.dss.thin.beans;

import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import oracle.cabo.ui.RenderingContext;

/**
 * ThinBeanDialog is a base class used to implement ad hoc query and parameter dialogs.
 */
public abstract class ThinBeanDialog extends BasePageThinBeanUI
{
	/**
	 * Request that the dialog display all pages.
	 */
	public static final String ALL_PAGES = "allPages";
	/**
	 * Request that the dialog display current page.
	 */
	public static final String CURRENT_PAGE = "curPage";
	/**
	 * Request that the dialog display selected pages.
	 */
	public static final String SELECTED_PAGES = "selPage";
	
	/**
	 * Handle server-side component events such as init.
	 * @param p -- QueryParameterProvider to allow for collecting values from the query.
	 * @return int -- value specifying if the event is handled, not handled, or response has been done.
	 */
	@Override
	public int handleComponentEvent(QueryParameterProvider p) throws ThinException
	{
		int retval = ThinBeanUI.EVENT_NOT_HANDLED;

		String eventType = p.getQueryParameter("event");
		if (eventType != null)
		{
			// Only "bi_init" is handled here. Any other event returns EVENT_NOT_HANDLED so the
			// caller can dispatch it elsewhere.
			if (eventType.equals("bi_init"))
			{
				// send init event to parent
				InitEvent ie = new InitEvent(this, p);
				// Listeners run synchronously, and any exception they throw escapes before
				// EVENT_HANDLED is set.
				fireInitEvent(ie);

				retval = ThinBeanUI.EVENT_HANDLED;
			}
		}

		return retval;
	}

	/**
	 * Add an ThinBeanDialogListener.
	 *  @param l -- new ThinBeanDialogListener.
	 */
	public synchronized void addThinBeanDialogListener(ThinBeanDialogListener l)
	{
		if (m_listeners == null)
		{
			m_listeners = new Vector();
		}
		// Duplicates are ignored, so a listener receives each init event once.
		if (!m_listeners.contains(l))
		{
			m_listeners.addElement(l);
		}
	}
	/**
	 * Remove an ThinBeanDialogListener.
	 *  @param l -- old ThinBeanDialogListener.
	 */
	public synchronized void removeThinBeanDialogListener(ThinBeanDialogListener l)
	{
		if (m_listeners != null)
		{
			m_listeners.removeElement(l);
		}
	}

	/**
	 * Add an DialogListener.
	 *  @param l -- new DialogListener.
	 */
	public void addDialogListener(DialogListener l)
	{
		if (m_dialogListeners == null)
		{
			m_dialogListeners = new Vector();
		}
		if (!m_dialogListeners.contains(l))
		{
			m_dialogListeners.add(l);
		}
	}

	/**
	 *  Remove an DialogListener.
	 *  @param l -- old DialogListener.
	 */
	public void removeDialogListener(DialogListener l)
	{
		if (m_dialogListeners != null)
		{
			m_dialogListeners.remove(l);
		}
	}

	/**
	 * Fire a Dialog Event.
	 */
	protected void fireDialogEvent(DialogEvent event)
	{
		if (m_dialogListeners != null)
		{
			// Dialog listeners are called in registration order.
			for (int i = 0; i < m_dialogListeners.size(); i++)
			{
				((DialogListener) m_dialogListeners.get(i)).handleDialogEvent(event);
			}
		}
	}

	/**
	 * Fire an Init Event.
	 * @param ie -- InitEvent.
	 */
	protected void fireInitEvent(InitEvent ie)
	{
		QueryParameterProvider p = ie.getQueryParameterProvider();
		p.getQueryParameter("event");

		// notify the dialog listeners first
		DialogEvent de = new DialogEvent(this, 2, p);
		fireDialogEvent(de);

		if (m_listeners != null)
		{
			Enumeration enumx = m_listeners.elements();
			while (enumx.hasMoreElements())
			{
				((ThinBeanDialogListener) enumx.nextElement()).handleInitEvent(ie);
			}
		}
	}

	/**
	 * Returns the JavaScript which submits the form with an init event.
	 * @param trContext -- the RenderingContext object.
	 * @param targetName -- the EventTarget object.
	 */
	public static String getOnClickInitEventJavascript(RenderingContext trContext, EventTarget targetName)
	{
		// "bi_init" must stay identical to the string tested in handleComponentEvent, or the
		// submitted form will not raise an init event.
		return CaboUtils.getSubmitFormScriptWithEventTarget(
			trContext,
			false,
			true,
			true,
			CaboUtils.getParentFormName(trContext),
			targetName.getThinBeanTarget(),
			targetName.getThinBeanTarget(),
			targetName.getThinBeanTarget(),
			"bi_init",
			(String[][])null,
			targetName);
	}
	
	/**
	 * Helper to capture all values which begin with baseName, i.e. "bi_0_0"
	 * @param baseName - the base name of the form variable.
	 * 
	 */
	protected void buildHPosData(QueryParameterProvider p,
			String baseName, Vector vec, int depth, int curDepth, int[] posVals)
	{
		_buildHPosData(p, baseName, vec, depth, curDepth, posVals);
	}

	/**
	 * Helper method which can be used by static methods which implement other methods of collecting hpos data.
	 * @param p -- QueryParameterProvider to allow for collecting values from the query.
	 * @param baseName -- the base name of the form variable for which to get the values.  For "bi_2_1", baseName should be "_1".
	 * @param vec Vector to which to add int[] data values.
	 * @param depth - the depth of the posVals.
	 * @param curDepth - current depth for drill directly down.
	 * @param posVals - the position values collected so far.
	 */
	public static void _buildHPosData(QueryParameterProvider p,
			String baseName, Vector vec, int depth, int curDepth, int[] posVals)
	{
		String attrName = null;
		String[] attrNameValues = null;
		Object vals = null;
		// Recursion stops once curDepth reaches depth; a call with curDepth >= depth adds nothing.
		if (curDepth < depth)
		{
			// For depth 2 and baseName "_1", this reads "bi_0_1" and then "bi_1_1".
			attrName = "bi_" + curDepth + baseName;
			attrNameValues = p.getQueryParameterValues(attrName);
			if (attrNameValues != null)
			{
				for (int i = 0; i < attrNameValues.length; i++)
				{
					// A non-numeric parameter value throws NumberFormatException.
					int val = new Integer(attrNameValues[i]).intValue();
					int[] posVals2;
					// The first value reuses the caller's array and later values get copies, so
					// every entry in vec is a separate array. posVals needs at least depth
					// elements. Example: bi_0_1 = {3,4} and bi_1_1 = {7} give [3,7] and [4,7].
					if (i > 0)
					{
						// clone the array when we have more than one value
						posVals2 = new int[depth];
						System.arraycopy(posVals, 0, posVals2, 0, depth);
					} else
						posVals2 = posVals;
					posVals2[curDepth] = val;
					// Only the deepest level adds to vec. A level with no parameter values adds
					// nothing for its branch.
					if (curDepth < depth - 1)
						_buildHPosData(p, baseName, vec, depth, curDepth + 1, posVals2);
					else
					{ // no recursive call; add the posVals
						vec.addElement(posVals2);
					}
				}
			}
		}
	}

	/**
	 * Whether the dialog was canceled.
	 * @return boolean -- true if canceled
	 */
	public boolean isCanceled()
	{
		return m_bCanceled;
	}

	/**
	 * Set the dialog canceled state. It is up to the parent to act on this.
	 * @param b -- boolean value to set to.
	 */
	public void setCanceled(boolean b)
	{
		// Only the flag is stored; nothing reacts to it here.
		m_bCanceled = b;
	}

	protected java.util.Vector m_listeners = null;
	protected java.util.List m_dialogListeners = null;
}
