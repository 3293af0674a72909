package oracle.sysman.vtx;

import java.awt.Component;
import java.awt.Cursor;

import oracle.ewt.lwAWT.BufferedFrame;

/**
 * Window helpers of the console's panels: the frame a component sits in, and the busy cursor shown
 * over a component while it works.
 */
public class VtxWindowsUtil
{
	private VtxWindowsUtil()
	{
	}

	/**
	 * The frame that holds c, or null when c is not in one.
	 */
	public static BufferedFrame getFrame(Component c)
	{
		// Starts at c itself, so c is returned when it is a BufferedFrame; a null c gives null.
		for (Component p = c; p != null; p = p.getParent())
		{
			if (p instanceof BufferedFrame)
				return (BufferedFrame) p;
		}
		return null;
	}

	/**
	 * Shows the predefined cursor of the given type (such as Cursor.WAIT_CURSOR) over c; nothing
	 * happens when c is null.
	 */
	public static void setCursor(int type, Component c)
	{
		if (c != null)
			c.setCursor(Cursor.getPredefinedCursor(type));
	}

	/**
	 * Shows the wait cursor over c. unsetBusyCursor puts back the default cursor, not the cursor c
	 * had before.
	 */
	public static void setBusyCursor(Component c)
	{
		setCursor(Cursor.WAIT_CURSOR, c);
	}

	public static void unsetBusyCursor(Component c)
	{
		setCursor(Cursor.DEFAULT_CURSOR, c);
	}
}
