package oracle.ewt.wizard;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.util.Enumeration;

import oracle.ewt.graphics.FontUtils;
import oracle.ewt.layout.EqualRowLayout;
import oracle.ewt.lwAWT.LWComponent;

/**
 * Places Finish, Next and Back from the trailing edge. The remaining buttons fill equal cells from
 * the leading edge, up to Back.
 */
class WizardRowLayout extends EqualRowLayout
{
	public static final String CANCEL_CONSTRAINT = "Cancel";
	public static final String HELP_CONSTRAINT = "Help";
	public static final String BACK_CONSTRAINT = "Back";
	public static final String NEXT_CONSTRAINT = "Next";
	public static final String APPLY_CONSTRAINT = "Apply";
	public static final String FINISH_CONSTRAINT = "Finish";

	public WizardRowLayout(int interiorGap)
	{
		super(interiorGap);
	}

	/**
	 * Extra empty cells counted when computing the layout width.
	 */
	public void setReservedButtonSpaces(int reservedButtonSpaces)
	{
		_reserved = reservedButtonSpaces;
	}

	public int getReservedButtonSpaces()
	{
		return _reserved;
	}

    public void layoutContainer(Container target)
    {
        // find out if we are in right-to-left mode
        boolean rtl = false;

        if (target instanceof LWComponent)
        {
            LWComponent comp =
                (LWComponent) target;

            // 2 is the right-to-left reading direction
            rtl = (comp.getActualReadingDirection() == 2);
        }

        // first, the insets straddling this guy
        Insets ins = target.getInsets();

        Dimension d;

        // Next, get the cell size based on the ideal component placings.
        d = getCellSize(target, true);

        int bWidth = d.width;
        int bHeight = d.height;
        int iGap  = getInteriorGap();

        // The cell spacing is the width of the button plus the gap
        int cellSpacing  = bWidth + iGap;

        // Now, get the target size so we know where to straddle things.
        int containerWidth = target.getSize().width - ins.right;
        int top = ins.left;
        int end = containerWidth;
        int start = top;
        int y = ins.top;
        int x;

        // right to left.
        // finish.
        x = end - bWidth; // create one

        // In LTR, 'x' is
        // ok without any modification. Only in RTL mode 'x' should be
        // changed. 'x' is the distance from the LEFT edge towards the
        // 'container width boundary', whereas the layout manager
        // computes distances from RIGHT edge towards the 'insets
        // boundary'. So when in RTL mode, we need to convert 'x' to
        // 'rtl_x' such that:  rtl_x == containerWidth - x - bWidth
        // (or, equivalently, x == containerWidth - rtl_x - bWidth).
        // 'containerWidth' is already calculated above...
        if (rtl)
            x = containerWidth - x - bWidth;

        _finish.setBounds(x, y, bWidth, bHeight);

        // next
        end -= cellSpacing; // move X over
        x = end - bWidth; // create one

        // When in RTL mode, convert 'x' (to "rtl_x")
        if (rtl)   // as explained in previous comment
            x = containerWidth - x - bWidth;

        _next.setBounds(x, y, bWidth, bHeight);

        // back, placed directly beside next
        end -= bWidth; // create one
        x = end - bWidth + 1; // add one for margin

        // When in RTL mode, convert 'x' (to "rtl_x")
        if (rtl)   // as explained two comments above
            x = containerWidth - x - bWidth;

        _back.setBounds(x, y, bWidth, bHeight);

        // end now becomes the right boundary for the remaining
        // buttons, left of the Back button.
        end -= cellSpacing;

        // And we start the buttons at the leftmost bit.
        x = start;

        // now we loop over the "cells".
        Component component;
        Enumeration li = getComponentEnumeration(target);

        int w;

        // we figure the right edge here, which is our effective
        // right boundary, such that if we go past it,
        // we'll have confused the Back button with one of the
        // other buttons. that'd be a bad thing.
        // So, that makes it our job to truncate the width.

        while (li.hasMoreElements())
        {
            // get next component
            component = (Component ) li.nextElement();

            // Hidden components do not use up a cell.
            if (!component.isVisible())
                continue;

            // Only components before Back in the enumeration order get leading cells. Anything
            // after it, apart from the three trailing buttons, is not positioned.
            if (component == _back)
                return;

            w = bWidth;

            // A cell crossing the boundary is shrunk, keeping one gap before Back. For example,
            // end 145, x 90, gap 5 gives width 50; it never goes below 0.
            if (x + w > end)
            {
                // ASSERT: need to protect from going too far
                w = end - x - iGap;

                // if width < 0 -- no generous people
                if (w < 0)
                    w = 0;
            }

            if (rtl)
            {
                // Mirrors the cell for right-to-left, using the clipped width.
                int rtlstart =
                    containerWidth - x - w;

                component.setBounds(rtlstart, y, w, bHeight);
            }
            else
            {
                // set the component bounds with a little sqeeze
                component.setBounds(x, y, w, bHeight);
            }

            // bump to next location
            x += cellSpacing;
        }
    }

	/**
	 * An unrecognised constraint is ignored, but the component stays in the container and can
	 * still take a leading cell.
	 */
	public void addLayoutComponent(String id, Component comp)
	{
		if (CANCEL_CONSTRAINT.equals(id))
		{
			_cancel = comp;
		}
		else if (HELP_CONSTRAINT.equals(id))
		{
			_help = comp;
		}
		else if (APPLY_CONSTRAINT.equals(id))
		{
			_apply = comp;
		}
		else if (FINISH_CONSTRAINT.equals(id))
		{
			_finish = comp;
		}
		else if (NEXT_CONSTRAINT.equals(id))
		{
			_next = comp;
		}
		else if (BACK_CONSTRAINT.equals(id))
		{
			_back = comp;
		}
	}

	protected Dimension getInsetLayoutSize(Container target, boolean minimum)
	{
		int rows = _reserved;

		// Four fixed cells, plus one for each visible Help and Apply button. Help and Apply must
		// have been added with their constraints, or the isVisible calls throw
		// NullPointerException.
		rows += 4; // back, cancel, finish, next

		if (_help.isVisible())
			rows += 1;

		if (_apply.isVisible())
			rows += 1;

		Dimension d = getCellSize(target, minimum);

		// Example: cell width 80, gap 5 and 5 cells give 400 + 4 × 5 = 420.
		d.width *= rows;

		if (rows > 1)
		{
			 d.width += getInteriorGap() * (rows - 1);
		}

		return new Dimension(d.width, d.height);
	}

	/**
	 * Every cell takes the largest preferred width and height of all components, hidden ones
	 * included.
	 */
	protected Dimension getCellSize(Container target, boolean minimum)
	{
		Dimension	d = new Dimension();
		Component   component;
		int		 	w = 0;
		int			h = 0;
		int			i = target.getComponentCount();

		for (int idx = 0; idx < i; idx ++)
		{
			//	get component
			component = target.getComponent(idx);

			//	get component's preferred size
			d = component.getPreferredSize();
			if (h < d.height)
			{
				h  = d.height;
			}
			if (w < d.width)
			{
				w  = d.width;
			}

		}

		Font     f = target.getFont();

		// Adds three average character widths of padding. For example, widest button 60 and
		// average width 6 give 78.
		if (f != null)
			w += 3 * FontUtils.getAverageWidth(f);

        return	new Dimension(w, h);
	}

	private Component _cancel;
	private Component _help;
	private Component _back;
	private Component _next;
	private Component _apply;
	private Component _finish;
	private int _reserved;
}
