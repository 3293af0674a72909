package oracle.ewt.popup;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;

/**
 * PopupUtils defines convenience methods for invoking methods on the
 * PopupOwner interface of the nearest enclosing window or pane.
 * These methods locate the PopupOwner, add the popup to it, display it,
 * and return the popup owner, so that the original code can later call the
 * hidePopup method through this utility without searching for the owner
 * again.
 *
 * <p>In general, the method siblings with "least commitment" should
 * be preferred; for example, displayPopupRelativeTo(... int justification) 
 * would be preferred over displayPopupAt(... int x, int y), if there's a 
 * reasonable way to express the positioning relative to an existing component.
 *
 * @see PopupUtils#hidePopup
 * @see PopupOwner
 */
public class PopupUtils
{
	/**
	 * Displays the <code>popup</code> at the point (x, y), given in the
	 * coordinate system of <code>c</code>, left aligned and below
	 * the point.
	 */
	public static PopupOwner displayPopupAt(Component c, Component popup,
		int x, int y, Dimension size)
	{
		// A zero-size rectangle at (x, y) with LEFT + TOP puts the popup's left edge at x and its
		// top edge at y.
		return displayPopupRelativeTo(c, 
									  popup, 
									  new Rectangle(x, y, 0, 0),
									  size,
									  LEFT + TOP);
	}
	
	public static PopupOwner displayPopupRelativeTo(Component c, 
		Component popup, Rectangle bounds, Dimension size, int justification)
	{
		// The null matches the Dimension minSize parameter, so this goes to the
		// single-justification overload and falls back to the popup's minimum size.
		return displayPopupRelativeTo(c, popup, 
									  bounds, size, 
									  null, 
									  justification);
	}
	
	public static PopupOwner displayPopupRelativeTo(Component c, 
		Component popup, Rectangle bounds, Dimension size,
		int[] justification)
	{
		// Adding the popup comes first because the owner it is added to sets the coordinate space
		// and area used for placement.
		PopupOwner owner = _addPopup(c, popup);
		
		if (owner != null)
		{
			// Use the current bounds of c if none are specified
			if (bounds == null)
			{
				// With no bounds given, the basis is the whole of c in c's own coordinates, so the
				// origin is (0, 0).
				bounds = c.getBounds();
				bounds.setLocation(0, 0);
			}	
		
			// Translate coordinates from c's frame of reference
			// to the PopupOwner's frame of reference
			Point p = _translatePoint(c, owner, bounds.x, bounds.y);
			
			// A new Rectangle is built so that the caller's bounds are never modified.
			bounds = new Rectangle(p.x, p.y, bounds.width, bounds.height);

			// Use the preferred size of popup if no size is specified
			if (size == null)
				size = popup.getPreferredSize();
			
			// The first pass passes size as the minimum, so only placements that fit uncropped are
			// accepted. Justifications are tried in array order and the first fit wins. An empty
			// array skips both passes and ends with the popup removed and null returned.
			for(int k = 0; k < justification.length; k++)
			{			
				if(_displayPopupRelativeTo(popup, owner, bounds, size, 
                                           justification[k], size))
					return owner;
			}

			// Check that the minimum size of popup is not less than size
			// if it is the minimum size will be used
			Dimension minSize = popup.getMinimumSize();
			
			// The minimum is capped at the requested size on each axis. A minimum of 50x300
			// against a size of 200x100 becomes 50x100.
			if(minSize.width > size.width)
				minSize.width = size.width;
				
			if(minSize.height > size.height)
				minSize.height = size.height;
			
			// Only check again if minimum size is less then preferred size
			// otherwise this is a pointless exercise as already computed
			// above
			if(! minSize.equals(size))
			{
				// This second pass accepts placements that were cropped down to no less than
				// minSize.
				for(int k = 0; k < justification.length; k++)
				{			
					if(_displayPopupRelativeTo(popup, owner, bounds, size, 
	                                           justification[k], minSize))
						return owner;
				}
			}
			// No justification fitted, so the popup is taken out of the owner again and the caller
			// gets null.
			owner.removePopup(popup);
			owner = null;
		}		
		
		return owner;
	}
	
	/**
	 * Similar to the previous version of this method but uses only a single
	 * justification and a minimum size to allow the popup to shrink if needed
	 */
	public static PopupOwner displayPopupRelativeTo(Component c, 
		Component popup, Rectangle bounds, Dimension size, Dimension minSize,
		int justification)
	{
		PopupOwner owner = _addPopup(c, popup);
		
		if (owner != null)
		{
			// Use the current bounds of c if none are specified
			if (bounds == null)
			{
				bounds = c.getBounds();
				bounds.setLocation(0, 0);
			}	
		
			// Translate coordinates from c's frame of reference
			// to the PopupOwner's frame of reference
			Point p = _translatePoint(c, owner, bounds.x, bounds.y);
			
			bounds = new Rectangle(p.x, p.y, bounds.width, bounds.height);

			// Use the preferred size of popup if no size is specified
			if (size == null)
				size = popup.getPreferredSize();
			
			// Use the minimum size if specified otherwise use popups
			if (minSize == null)
				minSize = popup.getMinimumSize();
			
			// Do sanity check of minimum size
			if(minSize.width > size.width)
				minSize.width = size.width;
				
			if(minSize.height > size.height)
				minSize.height = size.height;
			
			// With a single justification there is no uncropped pass first. Any crop down to
			// minSize is accepted at once.
			if(! _displayPopupRelativeTo(popup, owner, bounds, size, 
                                           justification, minSize))
           {
           		owner.removePopup(popup);
				owner = null;
           }
		}		
		
		return owner;
	}
	
	/**
	 * Hides a popup owned by a PopupOwner.
	 * @see PopupOwner#removePopup
	 */
	public static void hidePopup(Component popup)
	{
		// This does nothing when the popup's parent is not a PopupOwner, for example when the
		// popup has already been removed.
		Container parent = popup.getParent();
		
		if (parent instanceof PopupOwner)
		{
			((PopupOwner)parent).removePopup(popup);
		}
	}
	
	/**
	 * Like the single justification version with a minimum size, but
	 * tries each of the given justifications in turn.
	 */
	static PopupOwner displayPopupRelativeTo(Component c, 
		Component popup, Rectangle bounds, Dimension size, Dimension minSize,
		int[] justification)
	{
		PopupOwner owner = _addPopup(c, popup);
		
		if (owner != null)
		{
			// Use the current bounds of c if none are specified
			if (bounds == null)
			{
				bounds = c.getBounds();
				bounds.setLocation(0, 0);
			}	
		
			// Translate coordinates from c's frame of reference
			// to the PopupOwner's frame of reference
			Point p = _translatePoint(c, owner, bounds.x, bounds.y);
			
			bounds = new Rectangle(p.x, p.y, bounds.width, bounds.height);

			// Use the preferred size of popup if no size is specified
			if (size == null)
				size = popup.getPreferredSize();
			
			// Use the minimum size if specified otherwise use popups
			if (minSize == null)
				minSize = popup.getMinimumSize();
			
			// Do sanity check of minimum size
			if(minSize.width > size.width)
				minSize.width = size.width;
				
			if(minSize.height > size.height)
				minSize.height = size.height;

			// Unlike the int[] overload without minSize, each justification is tried once,
			// accepting crops down to minSize.
			for(int k = 0; k < justification.length; k++)
			{			
				if(_displayPopupRelativeTo(popup, owner, bounds, size, 
                                           justification[k], minSize))
					return owner;
			}

			owner.removePopup(popup);
			owner = null;
		}		
		
		return owner;
	}
	
	private static boolean _displayPopupRelativeTo(Component popup, 
        PopupOwner owner, Rectangle bounds, Dimension size,
		int justification, Dimension minSize)
	{
		// Constrain the bounds of the popup to the container
		Dimension ownerSize = ((Container)owner).getSize();				
		// Placement is confined to the area inside the owner's insets.
		Insets insets = ((Container)owner).getInsets();
		
		int[] xVals, yVals;
		
		// Compute the horizontal placement of the window
		xVals = _pinValues(((justification) / 5),
                               bounds.x, size.width, bounds.width,
                               ownerSize.width - (insets.left + insets.right), 
                               insets.left);
		// justification / 5 picks the horizontal placement and % 5 the vertical. LEFT + TOP = 18
		// gives 3 (_LEFT) and 3 (_TOP). Any value outside 0..24 yields an axis value that
		// _pinValues rejects with IllegalArgumentException.
		int x = xVals[0];
		int width = xVals[1];

		// Compute the vertical placement of the window
		yVals = _pinValues(((justification) % 5),
                               bounds.y, size.height, bounds.height, 
                               ownerSize.height - (insets.top + insets.bottom), 
                               insets.top);
		int y = yVals[0];
		int height = yVals[1];

		// The computations above may have cropped the popup to fit.
		// If the result is smaller than the minimum size, ignore this
		// placement.
		if (width >= minSize.width && height >= minSize.height)
		{
			// Set the bounds of the popup
			owner.setPopupBounds(popup, x, y, width, height);
			// Must be validated in case bounds haven't changed
			popup.validate();
			// The bounds are set before showPopup, so the popup appears already sized and
			// positioned.
			owner.showPopup(popup, x, y);
			
			return true;
		}
		else
			return false;
	}
	
	private static int [] _pinValues(int weight, 
                                     int basisLocation, int desiredSize, 
                                     int basisSize, int compareSize, int offset)
	{
		// Subtracting offset makes 0..compareSize the usable range inside the insets. The offset
		// is added back before returning.
		int startPos = basisLocation - offset;
		int reqSize = desiredSize;

		// The same switch serves both axes, so ABOVE_TOP, BELOW_BOTTOM, TOP and BOTTOM share the
		// codes and the handling of TO_LEFT, TO_RIGHT, LEFT and RIGHT.
		switch (weight)
		{
		case _CENTER:
			// Center on the basis
			startPos += (basisSize / 2);
			
			// If there is more room on one side of the basis than the
			// other, limit the size to twice the smaller room so the
			// popup stays centered.
			int upDiff = startPos;
			int downDiff = compareSize - startPos;
			// Example: a start of 10, a basis of 40, an area of 100 and a desired size of 80 give
			// a centre at 30. The room is 30 up and 70 down, so the size becomes 60 and the start
			// becomes 0.
			int indReqSize = 2 * Math.min(upDiff, downDiff);

			// Compute the smaller constrained size if such a size is
			// smaller and calculate the start position again to 
			// center the new placement
			reqSize = Math.min(desiredSize, indReqSize);
			startPos -= (reqSize / 2);
			break;
		case _TO_LEFT:
			// Place before the basis
			startPos -= desiredSize;
			break;
		case _TO_RIGHT:
			// Place after the basis
			startPos += basisSize;
			break;
		case _LEFT:
			// Align the starting edges
			break;
		case _RIGHT:
			// Align the ending edges
			startPos += (basisSize - desiredSize);
			break;
		default:
			throw new IllegalArgumentException("Illegal justification");
		}
		
		// Constrain the start position to the left and top edge
		if (startPos < 0)
		{
			// Cropping on the near edge shrinks the size by the overhang. A start of -15 with a
			// size of 50 becomes a start of 0 with a size of 35. The result may fall to zero or
			// below, and the minimum-size check then rejects it.
			reqSize += startPos;
			startPos = 0;
		}
		
		// Constrain the requested size to the right and bottom edge
		if ((startPos + reqSize) > compareSize)
		{
			// After the near edge is clamped, the far edge is clamped to the end of the usable
			// area.
			reqSize = compareSize - startPos;
		}
		
		// Update the position with the offset
		startPos += offset;

		// ret[0] is the position in owner coordinates and ret[1] is the possibly cropped size.
		int[] ret = new int[2];
		ret[0] = startPos;
		ret[1] = reqSize;
		return ret;
	}
	
	/**
	 * Translates the point from the coordinate system of <code>c</code>
	 * to that of <code>stop</code>, which must be an ancestor of
	 * <code>c</code>.
	 */
	private static Point _translatePoint(Component c, PopupOwner stop,
		int x, int y)
	{		
		while (true)
		{
			// The owner is found on c's own parent chain, so the walk reaches it. When c is the
			// owner itself, no offset is added.
			if (c == stop) break;
			Point p = c.getLocation();
			x += p.x;
			y += p.y;
			c = c.getParent();
		}
		
		return new Point(x, y);
	}	
	
	/**
	 * Placement values. A justification is the horizontal placement
	 * multiplied by 5 plus the vertical placement.
	 */	
	private static final int _CENTER = 0;
	/**
	 * Codes run 0..4 on each axis, which is why 5 is the multiplier for the horizontal part.
	 */
	private static final int _TO_LEFT = 1;
	private static final int _TO_RIGHT = 2;
	private static final int _LEFT = 3;
	private static final int _RIGHT = 4;
	private static final int _ABOVE_TOP = 1;
	private static final int _BELOW_BOTTOM = 2;
	private static final int _TOP = 3;
	private static final int _BOTTOM = 4;
	
	/**
	 * Both centres are 0, so a constant for one axis used alone means centred on the other axis.
	 * TO_RIGHT by itself is 10, which is to the right and vertically centred.
	 */
	public static final int HORIZONTAL_CENTER = _CENTER;
	public static final int TO_LEFT	= _TO_LEFT * 5;
	public static final int TO_RIGHT = _TO_RIGHT * 5;
	public static final int LEFT = _LEFT * 5;
	public static final int RIGHT = _RIGHT * 5;	
	public static final int VERTICAL_CENTER = _CENTER;
	public static final int ABOVE_TOP = _ABOVE_TOP;
	public static final int BELOW_BOTTOM = _BELOW_BOTTOM;
	public static final int TOP = _TOP;
	public static final int BOTTOM = _BOTTOM;


	/**
	 * Find a PopupOwner by searching up the parent chain of the specified 
	 * <code>component</code> until it finds a Window or a PopupRoot.
 	 * @param component the Component which we want to find the PopupOwner for.
	 */
	public static PopupOwner findPopupOwner(Component component)
	{
		PopupOwner owner = null;

		while (component != null)
		{
			if (component instanceof PopupOwner)
			{
				// owner is overwritten at each PopupOwner found while climbing, so the result is
				// the outermost one below the Window. A PopupRoot stops the climb earlier.
				owner = (PopupOwner)component;
				
				if (owner instanceof PopupRoot) break;
			}

			// A Window that is itself a PopupOwner has already been recorded before this break.
			if (component instanceof Window) break;

			component = component.getParent();
		}

		return owner;
	}

   /**
	* Find the innermost PopupOwner by searching up the parent chain of the
	* specified <code>component</code> until it finds a Window, a PopupRoot,
	* or a component whose peer is not lightweight.
	*
 	* @param component the Component which we want to find the PopupOwner for.
	*/
	public static PopupOwner findBottomPopupOwner(Component component)
	{
		PopupOwner owner = null;
		
		while (component != null)
		{
			if (component instanceof PopupOwner)
			{
				owner = (PopupOwner)component;
				
				if (owner instanceof PopupRoot) break;
			}

			if (component instanceof Window) break;
			// A component with no peer is not a LightweightPeer, so the climb stops at it. A
			// heavyweight PopupOwner is recorded before this check stops the climb.
			if (! (component.isLightweight())) break;
			
			component = component.getParent();
		}

		return owner;
	}
	
	/**
	 * Locate the correct owner for a popup and add it to the
	 * container hierarchy. This uses findBottomPopupOwner to find an 
	 * appropriate parent for a lightweight popup.
	 * @see #findBottomPopupOwner
	 */
	private static PopupOwner _addPopup(Component c, Component popup)
	{
		PopupOwner po;
		
		po = findPopupOwner(c);
		if (po == null) throw new NoPopupOwnerException();
		// The peer is inspected only after the popup has been added. A popup with no peer counts
		// as heavyweight and stays on the outer owner.
		po.addPopup(popup);
		
		// If the popup is lightweight, it should be located on the
		// innermost owner reached through lightweight components
		if (popup.isLightweight())
		{
			PopupOwner parent = findBottomPopupOwner(c);
			
			if (parent != null && po != parent)
			{
				// The popup is removed from the outer owner before it is added to the inner one,
				// so it never sits in both.
				po.removePopup(popup);
				po = parent;
				po.addPopup(popup);
			}
		}
		return po;
	}

	/**
	 * This class has only static methods and is not instantiated.
	 */
	private PopupUtils()
	{
	}
}
