package oracle.ewt.lwAWT;

import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.image.ImageObserver;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Stack;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleState;

import oracle.bali.share.util.IntegerUtils;
import oracle.ewt.ColorScheme;
import oracle.ewt.LookAndFeel;
import oracle.ewt.UIDefaults;
import oracle.ewt.UIManager;
import oracle.ewt.access.AccessibleLWComponent;
import oracle.ewt.dnd.DropTarget;
import oracle.ewt.event.AnyEventListener;
import oracle.ewt.event.AnyEventMulticaster;
import oracle.ewt.help.HelpCapable;
import oracle.ewt.help.HelpProvider;
import oracle.ewt.layout.DirectionalLayout;
import oracle.ewt.painter.BorderPainter;
import oracle.ewt.painter.NullPainter;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.PaintContextProxy;
import oracle.ewt.painter.Painter;
import oracle.ewt.plaf.ComponentUI;
import oracle.ewt.popup.ToolTipClient;
import oracle.ewt.popup.ToolTipManager;
import oracle.ewt.util.FocusUtils;
import oracle.ewt.util.ImmInsets;
import oracle.ewt.util.InputEventUtils;
import oracle.ewt.util.LocaleUtils;

/**
 * The parent of all EWT components.
 */
public class LWComponent
    extends Container
    implements DoubleBufferer,
               HelpCapable,
               ImmediatePainter,
               VirtualComponent,
               KeyProcessor,
               Accessible
{
    /**
     * Constant to use as return value for getMnemonicIndex() and
     * setMnemonicIndex().
     */
    public static final int MNEMONIC_INDEX_NONE    = -1;

    /**
     * Constant to use as return value for getMnemonicChar() and
     * setMnemonicChar().
     */
    public static final char MNEMONIC_CHAR_NONE   = (char) 0;

    /**
     * These defaults are sentinels compared by identity in the getters. A caller passing an equal
     * but different Color or Font is treated as having set an explicit value.
     */
    public static final BorderPainter DEFAULT_BORDERPAINTER = new NullPainter();
    public static final Painter DEFAULT_PAINTER  = new NullPainter();
    public static final Color DEFAULT_COLOR      = new Color(0x00000000);
    public static final Font  DEFAULT_FONT       = new Font("", Font.PLAIN, 0);

    // Whether a resize must repaint the parent over the old and new bounds
    private static boolean _needsRepaintFix;

    /**
     * Constructs a new instance of the component.
     * @see VirtualComponent
     */
    public LWComponent()
    {
        // The look and feel must be set before updateUI below, because updateUI reads it back
        // through getLookAndFeel.
        _lookAndFeel = UIManager.getLookAndFeel();        

        // We need to initialize the name, otherwise our self-initialize
        // code will think that we explicitly set the name to null
        setName(_DEFAULT_NAME);

        // The painter must exist before anything below that repaints, freezes, or adds and removes
        // children through it.
        _painter = new SharedPainter(this, DEFAULT_PAINTER);

        enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);
        enableEvents(AWTEvent.FOCUS_EVENT_MASK);

        // No UI or parent exists yet, so invalidateAndRepaintIfNecessary returns early here. Only
        // the stored direction changes, plus the alignment while it is still defaulted.
        updateReadingDirection(LocaleUtils.getReadingDirectionForLocale(
                                   Locale.getDefault()));

        // Override AWT's setting of foreground and background and font.
        // (We have a distinction between DEFAULT_COLOR and null)
        super.setFont(LWComponent.DEFAULT_FONT);
        // The super setters store the sentinels directly and bypass this class's overrides.
        // getForeground, getBackground and getFont then resolve through the UI or the parent
        // instead of returning fixed values.
        super.setForeground(LWComponent.DEFAULT_COLOR);
        super.setBackground(LWComponent.DEFAULT_COLOR);
        // The overridable updateUI(Class) lets subclasses hook UI installation. The base version
        // ignores the class and installs from the current look and feel.
        updateUI(LWComponent.class);
    }

    /**
     * Sets the LookAndFeel for the component.
     * @param laf the look and feel
     */
    public void setLookAndFeel(LookAndFeel laf)
    {
        // A null argument means the global look and feel from UIManager.
        if (laf == null)
            laf = UIManager.getLookAndFeel();

        if (laf != getLookAndFeel())
        {
            _lookAndFeel = laf;
            // An existing color scheme is remapped into the new look and feel; a null scheme stays
            // null.
            if (_colorScheme != null)
                _colorScheme = laf.getColorScheme(_colorScheme);
            // updateUI takes the look and feel as an argument here, after _lookAndFeel has already
            // been assigned above.
            updateUI(laf);
        }
    }

    /**
     * Returns the LookAndFeel for the component.
     * @see #setLookAndFeel
     */
    public LookAndFeel getLookAndFeel()
    {
        return _lookAndFeel;
    }

    /**
     * Returns the decorator for the component. The decorator provides most
     * of the color and border dependent painting. To get the the object which
     * does the primary painting of the component, see <code>getFill()
     * </code>. If null is returned, then no decorator will be installed.
     * @see #getFill
     */
    public BorderPainter getBorderPainter()
    {
        ComponentUI ui = getUI();

        if (ui != null)
            return ui.getDefaultBorderPainter(this);
        else
            return null;
    }

    /**
     * Sets the index for determining the mnemonic (in the UI) for the
     * component.
     * @param index to define the position in the text of the component.
     *        The default value is -1.
     * @see #getMnemonicIndex
     * @see #setMnemonicChar
     */
    public void setMnemonicIndex(int index)
    {
        // If the stored character already yields this index, nothing changes and the character
        // form is kept.
        if (index != getMnemonicIndex())
        {
            _mnemonic = (index != MNEMONIC_INDEX_NONE) ?
                IntegerUtils.getInteger(index) :
                null;
            repaint();
        }
    }

    /**
     * Sets the character for determining the mnemonic (in the UI) for the
     * component.
     * @param mnemonic used to determine starting index value in the text
     *        of the component. The default index is the first occurrence
     *        of mnemonic. If 0 is passed in, then the mnemonic set is cleared.
     * @see #getMnemonicChar
     * @see #setMnemonicIndex
     */
    public void setMnemonicChar( char mnemonic)
    {
        if (mnemonic != getMnemonicChar())
        {
            // A zero char clears the mnemonic whatever form was stored.
            _mnemonic = (mnemonic != (char)0) ?
                new Character(mnemonic) : null;
            repaint();
        }
    }


    /**
     * Returns the index for determining the mnemonic for the component.
     * The integer -1 is returned if no mnemonic has been set or if the
     * mnemonic character is not found in the mnemonic string.
     * @see #setMnemonicIndex
     */
    public int getMnemonicIndex()
    {
        if (_mnemonic != null)
        {
            if (_mnemonic instanceof Integer)
                return ((Integer) _mnemonic).intValue();
            else
            {
                String mnemonicString = getMnemonicString();
                if (mnemonicString != null)
                {
                    // The match is case-sensitive and takes the first occurrence. Character 'a' in
                    // "Save as" gives index 1.
                    int mnemonicChar = mnemonicString.indexOf(
                                        ((Character)_mnemonic).charValue());
                    if (mnemonicChar != -1)
                        return mnemonicChar;
                }
            }
        }

        return MNEMONIC_INDEX_NONE;
    }

    /**
     * Returns the character for defining the mnemonic for the component.
     * @see #setMnemonicChar
     */
    public char getMnemonicChar()
    {
        if (_mnemonic != null)
        {
            if (_mnemonic instanceof Character)
                return ((Character) _mnemonic).charValue();
            else
            {
                String mnemonicString = getMnemonicString();
                if (mnemonicString != null)
                {
                    int mnemonicIndex = ((Integer)_mnemonic).intValue();
                    // An index at or past the end of the string gives MNEMONIC_CHAR_NONE. Index 2
                    // in "Open" gives 'e'.
                    if (mnemonicIndex < mnemonicString.length())
                        return mnemonicString.charAt(mnemonicIndex);
                }
            }
        }
        return MNEMONIC_CHAR_NONE;
    }

    /**
     * Install the appropriate <code>ComponentUI</code> for the component.
     * @see #updateUI()
     */
    protected void updateUI(Class base)
    {
        updateUI();
    }

    /**
     * Install the appropriate <code>ComponentUI</code> for the component.
     * @see #updateUI(LookAndFeel)
     */
    protected final void updateUI()
    {
        updateUI(getLookAndFeel());
    }

    /**
     * Install the appropriate <code>ComponentUI</code> for the component.
     * <p>Subclasses should use <code>UIDefaults.getUI(LWComponent)</code> to
     * get the <code>ComponentUI</code> from the default table.
     * @see UIDefaults
     * @see #updateUI()
     */
    protected void updateUI(LookAndFeel laf)
    {
        setUI(laf.getDefaults(getPaintContext()).getUI(this));
    }

    /**
     * Sets the UI of the component.
     * @see #getUI
     * @see #updateUI
     */
    protected void setUI(ComponentUI ui)
    {
        // Whether the component is connected is read once, before the swap. The old UI then gets
        // componentRemoveNotify before uninstallUI, mirroring installUI followed by
        // componentAddNotify for the new one.
        boolean connected = (isDisplayable());

        if (_ui != null)
        {
            if (connected)
                _ui.componentRemoveNotify(this);
            _ui.uninstallUI(this);
        }

        _ui = ui;

        if (ui != null)
        {
            ui.installUI(this);
            if (connected)
            {
                ui.componentAddNotify(this);

                // Layout and repaint are requested only while connected; an unconnected component
                // picks up the new UI when it is added.
                invalidate();
                repaint();
            }
        }
    }

    /**
     * Returns the UI of the component.
     * <p>Note: the caller should not downcast to the specific subclass.
     * @see #getUIClassID
     * @see #updateUI()
     */
    public ComponentUI getUI()
    {
        return _ui;
    }

    /**
     * Returns an unique identifier to be used as a key in the
     * defaults table.
     * @see #updateUI()
     */
    public Object getUIClassID()
    {
        return "ComponentUI";
    }

    /**
     * Gets the default UIDefaults for this component's paint context.
     * This is a convenience method for getPaintContext().getPaintUIDefaults().
     * Note that this may not be the same as the LookAndFeel's defaults.
     * @see PaintContext#getPaintUIDefaults
     */
    public final UIDefaults getUIDefaults()
    {
        return getPaintContext().getPaintUIDefaults();
    }

    /**
     * Returns the active state of component. By default, delegates to
     * the parent component, but a dialog box might return true if it brought
     * up a sub dialog.
     */
    public boolean isActive()
    {
        Container container = getParent();
        // The active state is inherited up through VirtualComponent parents. Any other parent, or
        // none, counts as active.
        if (container instanceof VirtualComponent)
            return ((VirtualComponent) container).isActive();
        else
            return true;
    }

    /**
     * Returns false by default.
     */
    public boolean isFocusTraversable()
    {
        return false;
    }

    //
    // Implementation of PaintContext

    /**
     * Returns the text on which mnemonic alignment is to be based.
     * To be overridden by sublasses. This method is used in implementing
     * the PaintContext returned from getPaintContext.
     * @see #getMnemonicIndex
     * @see #getMnemonicChar
     */
    protected String getMnemonicString()
    {
        // This base class answers null for the label key, so a character mnemonic gives index -1
        // unless a subclass supplies the label.
        return (String) getPaintData(PaintContext.LABEL_KEY);
    }

    /**
     * Returns the paint state of the component. By default, the disabled,
     * inactive, mouse over and focused bits are set based on isEnabled(),
     * isActive(), the mouse position and hasGlobalFocus(), respectively.
     * This method is used in implementing the PaintContext returned
     * from getPaintContext.
     * @see PaintContext#getPaintState
     */
    protected int getPaintState()
    {
        int paintState = 0;
        if (!isEnabled())
            paintState |= 1;    // disabled
        if (!isActive())
            paintState |= 4;    // inactive
        // The mouse-over bit reads a static shared by all components.
        if (_sMouseOver == this)
            paintState |= 0x10; // mouse over
        if (hasGlobalFocus())
            paintState |= 0x20; // focused

        return paintState;
    }

    /**
     * Returns miscellaneous data specific to the component. Subclasses can
     * override this method to provide component specific data. The method
     * should return null if no such information exists.
     * @param key Identifies the data to be returned.
     */
    protected Object getPaintData(Object key)
    {
        // Keys are compared by identity, and only the mnemonic index key is answered here.
        if ( key == ComponentUI.MNEMONIC_INDEX_KEY && _mnemonic != null)
        {
            if ( _mnemonic instanceof Integer)
                return _mnemonic;
            else
                return IntegerUtils.getInteger(getMnemonicIndex());
        }
        return null;
    }

    // End of Implementation of PaintContext
    //

    /**
     * Returns the horizontal alignment to be used for painting the
     * interior of the component.
     * @see Component#getAlignmentX
     * @see oracle.ewt.layout.LayoutManager2
     * @see PaintContext#getInteriorAlignmentX
     */
    protected float getInteriorAlignmentX()
    {
        // The actual alignment value 1 maps to 0.0 and 2 maps to 1.0; every other value centers at
        // 0.5.
        switch (getActualAlignment())
        {
            case 1:
                return 0.0f;

            case 2:
                return 1.0f;

            default:
                return 0.5f;
        }
    }

    /**
     * Returns the vertical alignment to be used for painting the
     * interior of the component. Defaults to 0.5.
     * @see Component#getAlignmentY
     * @see oracle.ewt.layout.LayoutManager2
     * @see PaintContext#getInteriorAlignmentY
     */
    protected float getInteriorAlignmentY()
    {
        return 0.5f;
    }

    /**
     * Adds a listener for all events.
     * @param listener the listener to add
     */
    public synchronized void addAnyEventListener(AnyEventListener listener)
    {
        _anyListener =
            AnyEventMulticaster.add(_anyListener, listener);
    }

    /**
     * Removes a listener for all events.
     * @param listener the listener to remove
     */
    public synchronized void removeAnyEventListener(AnyEventListener listener)
    {
        _anyListener =
            AnyEventMulticaster.remove(_anyListener, listener);
    }

    /**
     * Sets the filling pattern of the component.
     * @see #getFill
     */
    public void setFill(Painter painter)
    {
        _painter.setFill(painter);
    }

    /**
     * Returns the filling pattern of the component.
     * @see #setFill
     */
    public Painter getFill()
    {
        return _painter.getFill();
    }

    /**
     * Returns whether the component does not paint over its entire extent.
     * @see #isInteriorTransparent
     * @see #isBorderTransparent
     * @see Painter#isTransparent
     * @see BorderPainter#isTransparent
     */
    public final boolean isTransparent()
    {
        return (isInteriorTransparent() || isBorderTransparent());
    }

    /**
     * Returns whether the component paints transparently in its
     * interior.
     * @see Painter#isTransparent
     */
    public boolean isInteriorTransparent()
    {
        return getFill().isTransparent(getPaintContext());
    }

    /**
     * Returns whether the component paints transparently on its
     * border.
     * @see BorderPainter#isTransparent
     */
    public boolean isBorderTransparent()
    {
        BorderPainter border = getBorderPainter();

        if (border != null)
            return border.isTransparent(getBorderContext());
        else
            return false;
    }

    /**
     * Returns whether painting of the component must be propagated to
     * siblings.  <code>x</code>, <code>y</code>, <code>w</code> and
     * <code>h</code> represent the extents of the damage, relative to this
     * component.
     * @param x the horizontal component of the real damaged area
     * @param y the veritical component of the real damaged area
     * @param w the width component of the real damage area
     * @param h the height component of the real damaged area
     * @see #isClippedBySibling
     */
    public boolean isPaintPropagationRequired(int x, int y, int w, int h)
    {
        // A transparent interior or sibling clipping always propagates, without looking at the
        // damaged area.
        if (isInteriorTransparent() || isClippedBySibling())
            // something other than the border cares (well, probably)...
            return true;

        ImmInsets insets = getBorderInsets();
        // Empty insets are recognized by identity with the shared empty instance. With 2-pixel
        // insets on a 100x20 component, the damage (10,5,50,10) lies inside the interior, so the
        // result is false.
        return
             (insets != ImmInsets.getEmptyInsets()) &&
             isBorderTransparent() &&
             (
              (x < insets.left) ||
              (y < insets.top) ||
              (x + w > __bounds.width - insets.right) ||
              (y + h > __bounds.height - insets.bottom)
             );
    }

    /**
     * Returns whether paint clipping should be applied against siblings.
     * @see #isPaintPropagationRequired
     */
    public boolean isClippedBySibling()
    {
      return _painter.isClippedBySibling();
    }

    /**
     * Returns whether painting must clip the given child component.
     * @see #isInteriorTransparent
     * @see #paintInterior
     */
    public boolean isChildClipped( Component child)
    {
        return _painter.isChildClipped( child );
    }

    /**
     * Returns the border insets of the component as a new Insets object.
     * See getBorderInsets() for a saved-allocation version.
     * @see ImmInsets
     */
    public final Insets insets()
    {
        // A new Insets is allocated on every call; getBorderInsets avoids this.
        return getBorderInsets().toInsets();
    }

    /**
     * Returns the border insets of the component as a new Insets object.
     * See getBorderInsets() for a saved-allocation version.
     * @see ImmInsets
     */
    public final Insets getInsets()
    {
        return getBorderInsets().toInsets();
    }

    /**
     * Returns the border insets of the component.
     * @return The insets. Do not modify this object!
     * @see ImmInsets
     */
    public final ImmInsets getBorderInsets()
    {
        BorderPainter border = getBorderPainter();

        if (border != null)
            return border.getInsets(getPaintContext());
        else
            return ImmInsets.getEmptyInsets();
    }

    /**
     * Forces repaints to be collected until unfreezeRepaints is called.
     * @see #unfreezeRepaints()
     */
    public void freezeRepaints()
    {
        _painter.freezeRepaints();
    }

    /**
     * Stops collecting repaints and repaints the collected damage.
     * @see #freezeRepaints()
     */
    public void unfreezeRepaints()
    {
        // The collected damage is painted through the current double buffer.
        _painter.unfreezeRepaints(getDoubleBuffer());
    }

    /**
     * Paints the entire component immediately.
     */
    public final void paintImmediate()
    {
        paintImmediate(0, 0, __bounds.width, __bounds.height);
    }

    /**
     * Immediately paints exposed portions of this component, if it is
     * showing.
     * @see #paintImmediateUnclipped
     */
    public void paintImmediate(int x, int y, int w, int h)
    {
        // Painting happens only while showing. The unclipped variant below has no such check.
        if (isShowing())
            _painter.paintImmediateClipped(x, y, w, h, this, getDoubleBuffer());
    }

    /**
     * Immediately paints the component. Unlike paintImmediate, this version
     * does not clip to siblings underneath but rather updates the entire
     * component.
     * @see #paintImmediate
     */
    public void paintImmediateUnclipped(int x, int y, int w, int h)
    {
        _painter.paintImmediate(x, y, w, h, this, getDoubleBuffer());
    }

    /**
     * Immediately paints the interior of the component.
     */
    public final void paintImmediateInterior()
    {
        ImmInsets insets = getBorderInsets();
        paintImmediate(insets.left, insets.top,
                       __bounds.width - insets.left - insets.right,
                       __bounds.height - insets.top - insets.bottom);
    }

    /**
     * Immediately paints the component's area (x, y, w, h) in
     * interior coordinates.
     */
    public final void paintImmediateInterior(int x, int y, int w, int h)
    {
        ImmInsets insets = getBorderInsets();
        paintImmediate(x + insets.left, y + insets.top, w, h);
    }

    /**
     * Repaints the interior of the component.
     */
    public final void repaintInterior()
    {
        ImmInsets insets = getBorderInsets();
        repaint( insets.left, insets.top,
                 __bounds.width - insets.left - insets.right,
                 __bounds.height - insets.top - insets.bottom);
    }

    /**
     * Repaints the component's area (x, y, w, h) in interior coordinates.
     */
    public final void repaintInterior(int x, int y, int w, int h)
    {
        ImmInsets insets = getBorderInsets();

        repaint( x + insets.left, y + insets.top, w, h);
    }

    /**
     * Converts from outer coordinate to inner coordinate system.
     */
    public final Point convertOuterToInterior(int x, int y)
    {
        ImmInsets insets = getBorderInsets();
        return new Point(x - insets.left, y - insets.top);
    }

    /**
     * Converts from inner to out coordinate system.
     */
    public final Point convertInteriorToOuter(int x, int y)
    {
        ImmInsets insets = getBorderInsets();
        return new Point(x + insets.left, y + insets.top);
    }

    /**
     * Converts from inner coordinates to outer coordinates.
     */
    final Dimension convertInnerToOuterSize(Dimension size)
    {
        ImmInsets insets = getBorderInsets();
        // The given Dimension is modified in place and returned.
        size.width += insets.left + insets.right;
        size.height += insets.top + insets.bottom;
        return size;
    }

    /**
     * Converts from inner coordinates to outer coordinates.
     */
    public final Dimension convertInnerToOuterSize(int w, int h)
    {
        return convertInnerToOuterSize(new Dimension(w, h));
    }

    /**
     * Returns the width of the inner coordinate system.
     */
    public final int getInnerWidth()
    {
        // Negative results are clamped to 0 when the insets exceed the size.
        int w = __bounds.width;
        ImmInsets insets = getBorderInsets();
        int innerW = w - (insets.left + insets.right);
        if (innerW < 0)
            innerW = 0;
        return innerW;
    }

    /**
     * Returns the height of the inner coordinate system.
     */
    public final int getInnerHeight()
    {
        int h = __bounds.height;
        ImmInsets insets = getBorderInsets();
        int innerH = h - (insets.top + insets.bottom);
        if (innerH < 0)
            innerH = 0;
        return innerH;
    }

    /**
     * Returns the size of the component in inner coordinates.
     */
    public final Dimension getInnerSize()
    {
        int w = __bounds.width;
        int h = __bounds.height;
        ImmInsets insets = getBorderInsets();

        w -= (insets.left + insets.right);
        h -= (insets.top + insets.bottom);

        if (w < 0)
            w = 0;
        if (h < 0)
            h = 0;

        return new Dimension(w, h);
    }

    /**
     * Returns the origin of the component in the inner coordinate system.
     */
    public final Point getInnerOrigin()
    {
        ImmInsets insets = getBorderInsets();

        return new Point(insets.left, insets.top);
    }

    /**
     * Returns the bounds of the component in inner coordinates.
     * The return value is a new Rectangle.
     */
    public final Rectangle getInnerBounds()
    {
        ImmInsets insets = getBorderInsets();
        // Unlike getInnerSize, width and height here may be negative when the insets exceed the
        // bounds.
        return new Rectangle(insets.left, insets.top,
                             __bounds.width - insets.left - insets.right,
                             __bounds.height - insets.top - insets.bottom);
    }

    public final boolean hasFocus()
    {
        return hasGlobalFocus();
    }

    /**
     * Returns whether the component globally owns the keyboard focus.
     */
    public final boolean hasGlobalFocus()
    {
        return (this == getFocusedComponent());
    }

    /**
     * Returns whether the component owns the keyboard focus, though
     * the parent window may not be the global active window.
     * In other words, returns whether this component would be receiving
     * keyboard events sent strictly to the window itself.
     */
    public final boolean hasWindowFocus()
    {
        if (hasGlobalFocus())
            return true;

        // When the window is inactive, the FocusRoot's remembered owner stands in for the global
        // focus.
        if (!isActive())
        {
            FocusRoot frame = _getFocusRoot();

            if (frame != null)
                return (this == frame.getRootFocusOwner());
        }
        return false;
    }

    /**
     * Returns the LWComponent that has the global focus.
     * @return the LWComponent that's focused, null if no focused LWComponent exists.
     */
    public static LWComponent getFocusedComponent()
    {
        return _sFocusedComponent;
    }

    /**
     * Sets the tooltip value for the component. Registers the component
     * for tooltips if necessary.
     * @see oracle.ewt.popup.ToolTipManager
     * @see #setToolTipValue(ToolTipClient)
     */
    public void setToolTipValue(String value)
    {
        _setToolTipValue(value);
    }

    /**
     * Sets the tooltip value for the component. Registers the component
     * for tooltips if necessary.
     * @see oracle.ewt.popup.ToolTipManager
    * @see #setToolTipValue(String)
     */
    public void setToolTipValue(ToolTipClient ttc)
    {
        _setToolTipValue(ttc);
    }

    /**
     * Returns the tooltip for the component. Returns null if none
     * has been defined or if 'setToolTipValue(null)' has been called.
     * @see #setToolTipValue
     */
    public Object getToolTipValue()
    {
        return getClientProperty(_TOOLTIP_VALUE);
    }

    //
    // Implementation of HelpCapable.

    /**
     * Returns the help topic for this component.
     * Searches for a client property with key, "_EWTHelpTopic". If none is
     * found and neither a help book nor a help provider is set, asks the
     * nearest HelpCapable parent.
     */
    public String getHelpTopic()
    {
        Object helpTopicString = getClientProperty(_HELP_TOPIC);

        // A non-String topic value is ignored and inheritance is tried instead.
        if (   (helpTopicString != null)
            && (helpTopicString instanceof String))
        {
            return (String)helpTopicString;
        }

        // A local help book or provider stops topic inheritance from the parent.
        if (   (getClientProperty(_HELP_BOOK) == null)
            && (getClientProperty(_HELP_PROVIDER) == null))
        {
            HelpCapable parent = _getParentHelpCapable(this);

            if (parent != null)
                return parent.getHelpTopic();
        }

        return null;
    }

    /**
     * Sets the help topic for this component.
     * <code>HelpCapable</code>'s implementation sets the client property, "_EWTHelpTopic"
     */
    public void setHelpTopic(String helpTopic)
    {
        putClientProperty(_HELP_TOPIC, helpTopic);
    }

    /**
     * Returns the help book for this component.
     * Searches for a client property with key, "_EWTHelpBook". If none is
     * found and no help provider is set, asks the nearest HelpCapable parent.
     */
    public Object getHelpBook()
    {
        Object helpBook = getClientProperty(_HELP_BOOK);

        if (helpBook != null)
            return helpBook;

        if (getClientProperty(_HELP_PROVIDER) == null)
        {
            HelpCapable parent = _getParentHelpCapable(this);

            if (parent != null)
                return parent.getHelpBook();
        }

        return null;
    }

    /**
     * Sets the help book for this component.
     * <code>HelpCapable</code>'s implementation sets the client property, "_EWTHelpBook".
     */
    public void setHelpBook(Object helpBook)
    {
        putClientProperty(_HELP_BOOK, helpBook);
    }

    /**
     * Returns the help provider for this component.
     * First looks on the component for a client property with the key
     * "_EWTHelpProvider". Failing that, it searches up the hierarchy for
     * a HelpCapable component. Failing that, it uses the default help
     * provider returned from <code>getDefaultHelpProvider()</code>. It
     * may return null if none is found.
     */
    public HelpProvider getHelpProvider()
    {
        Object helpProvider = getClientProperty(_HELP_PROVIDER);

        if ((helpProvider != null) && (helpProvider instanceof HelpProvider))
            return (HelpProvider)helpProvider;

        helpProvider = null;

        // The provider is always inherited from the nearest HelpCapable ancestor, with the static
        // default used only when that yields null.
        HelpCapable parent = _getParentHelpCapable(this);
        if (parent != null)
            helpProvider = parent.getHelpProvider();

        if (helpProvider == null)
            helpProvider = getDefaultHelpProvider();

        return (HelpProvider)helpProvider;
    }

    /**
     * Sets the help provider for this component.
     * Sets the client property, "_EWTHelpProvider".
     */
    public void setHelpProvider(HelpProvider provider)
    {
        putClientProperty(_HELP_PROVIDER, provider);
    }

    /**
     * Returns the default help provider that will be used if none is found for
     * a particular component. Unless the application explicitly sets the
     * default help provider, none will be used.
     */
    public static HelpProvider getDefaultHelpProvider()
    {
        return _sDefaultHelpProvider;
    }

    /**
     * Sets the default help provider that will be used if none is found for
     * a particular component.
     */
    public static void setDefaultHelpProvider(HelpProvider helpProvider)
    {
        _sDefaultHelpProvider = helpProvider;
    }

    /**
     * Shows help for this component.
     */
    public void showHelp()
    {
        _painter.showHelp();
    }

    /**
     * Adds client properties to this component. A null value removes
     * the property.
     * @see #getClientProperty
     * @see #removeClientProperty
     */
    public final void putClientProperty(Object key, Object value)
    {
        // Storing null is the same as removing the key, so a null value is never kept.
        if (value == null)
        {
            removeClientProperty( key);
            return;
        }

        synchronized (_clientPropLock)
        {
            // Properties are stored as a flat array of key/value pairs [k0,v0,k1,v1,...]. Each
            // change installs a new array instead of modifying the old one.
            Object[] ary = _properties;

            if (ary == null)
            {
                _properties = new Object[] {key, value};
                return;
            }

            int ind = _getClientPropertyIndex(key);

            if (ind >= 0)
            {
                // Indexes from _getClientPropertyIndex count pairs, so pair 1 is at slots 2 and 3.
                ary[ind * 2 + 1] = value;
            }
            else
            {
                int nsize = ary.length;
                Object[] nary = new Object[nsize + 2];
                System.arraycopy(ary, 0, nary, 0, nsize);
                nary[nsize] = key;
                nary[nsize + 1] = value;
                _properties = nary;
            }
        }
    }

    /**
     * Removes a client property.
     * @see #putClientProperty
     * @see #getClientProperty
     */
    public final void removeClientProperty(Object key)
    {
        synchronized (_clientPropLock)
        {
            int ind = _getClientPropertyIndex(key);

            if (ind >= 0)
            {
                Object[] ary = _properties;
                int nsize = ary.length;
                Object[] nary = new Object[nsize - 2];
                // Removing pair 1 from a 6-slot array copies slots 0-1 and 4-5 into a new 4-slot
                // array.
                System.arraycopy(ary, 0, nary, 0, ind * 2);
                System.arraycopy(ary, ind * 2 + 2, nary, ind * 2,
                                            nsize - (ind * 2 + 2));
                _properties = nary;
            }
        }
    }

    /**
     * Returns a client property associated with the component.
     * Returns null if none is found.
     * @see #putClientProperty
     * @see #removeClientProperty
     */
    public final Object getClientProperty(Object key)
    {
        synchronized (_clientPropLock)
        {
            int ind = _getClientPropertyIndex(key);
            
            if (ind >= 0)
                return _properties[ind * 2 + 1];
            else
                return null;
        }
    }

    /**
     * Clips the given bounds to the parents, using the shared painter.
     * @param bounds the rectangle to clip
     */
    public void clipToParents ( Rectangle bounds)
    {
        _painter._clipToParents(bounds);
    }

    /**
     * Adds a listener that receives key events before the component
     * processes them.
     */
    public void addPreKeyListener(KeyListener listener)
    {
        // Pre key listeners are called oldest first, and duplicates are allowed.
        // removePreKeyListener removes only the first matching entry.
        _preKeyListeners.push(listener);
    }

    /**
     * Removes a listener added with addPreKeyListener.
     */
    public void removePreKeyListener(KeyListener listener)
    {
        _preKeyListeners.removeElement(listener);
    }

    /**
     * Adds a listener that receives key events after the component
     * processed them.
     */
    public void addPostKeyListener(KeyListener listener)
    {
        // Post key listeners form an AWTEventMulticaster chain stored as a client property.
        // Removing the last listener stores null, which removes the property.
        putClientProperty(_POST_KEY_LISTENER,
                          AWTEventMulticaster.add(_getPostKeyListener(), listener));
    }

    /**
     * Removes a listener added with addPostKeyListener.
     */
    public void removePostKeyListener(KeyListener listener)
    {
        putClientProperty(_POST_KEY_LISTENER,
                          AWTEventMulticaster.remove(_getPostKeyListener(), listener));
    }

    /**
     * Handles a key event that was not consumed. Releasing F1 or Help on
     * this component shows its help; Control-F1 shows its tooltip.
     * The event is then passed on to the post key listeners.
     */
    public void postProcessKey(KeyEvent e)
    {
        if (e.isConsumed())
            return;

        int id = e.getID();

        // Help and tooltip handling applies only to key releases aimed at this component; other
        // events go straight to the post key listeners.
        if ((e.getSource() == this) && (id == KeyEvent.KEY_RELEASED))
        {
            int keyCode = e.getKeyCode();
            boolean helpKey = false;

            if (keyCode == KeyEvent.VK_F1)
            {
                // Control alone with F1 shows the tooltip instead of help, but only when a tooltip
                // value is set.
                if (InputEventUtils.isOnlyControlDown(e) &&
                    (getToolTipValue() != null))
                {
                    ToolTipManager.getToolTipManager().show(this);
                    e.consume();
                    return;
                }

                helpKey = true;
            }
            else if (keyCode == KeyEvent.VK_HELP)
            {
                helpKey = true;
            }

            // Help needs a provider somewhere: on this component, an ancestor, or the static
            // default. One modifier combination from InputEventUtils.getMods (value 3) is
            // excluded.
            if (helpKey && _hasHelp() && (InputEventUtils.getMods(e) != 3))
            {
                showHelp();
                e.consume();
                return;
            }
        }

        KeyListener listener = _getPostKeyListener();

        if (listener != null)
        {
            switch (id)
            {
            case KeyEvent.KEY_TYPED:
                listener.keyTyped(e);
                break;
            case KeyEvent.KEY_PRESSED:
                listener.keyPressed(e);
                break;
            case KeyEvent.KEY_RELEASED:
                listener.keyReleased(e);
                break;
            }
        }
    }

    /**
     * Walks from the event's component up to its window, letting each
     * ancestor and the other children along the way post-process the key
     * event until it is consumed.
     */
    static void __postProcessKeyInWindow(KeyEvent e)
    {
        if (e.isConsumed())
            return;

        Component child = null;

        // The event is offered to each ancestor in turn, and to that ancestor's other children,
        // skipping the branch just climbed from. For a field F in panel P in window W, the order
        // is F, F's children, P, P's children except F, then W and its children except P. The walk
        // stops at the Window or as soon as the event is consumed.
        for (Component comp = e.getComponent();
             comp != null;
             comp = comp.getParent())
        {
            if (comp instanceof KeyProcessor)
                ((KeyProcessor)comp).postProcessKey(e);

            if (e.isConsumed())
                return;

            if (comp instanceof Container)
                _postProcessChildren((Container)comp, child, e);

            if (e.isConsumed())
                return;

            if (comp instanceof Window)
                return;

            child = comp;
        }
    }

    public final PaintContext getPaintContext()
    {
        // The paint context is created once and reused; the border context differs only in taking
        // its surrounding color from the parent.
        if (_paintContext == null)
            _paintContext = new PaintCtxt(false);

        return _paintContext;
    }

    /**
     * Scaleable painting support. Returns a PaintContext for printing that
     * reports no paint state and uses the font metrics of the given Graphics.
     * @param g a non-null print Graphics object
     * @see PaintContext
     */
    public PaintContext getPrintPaintContext(Graphics g)
    {
        // A print Graphics is required; null is rejected.
        if (g == null)
            throw new IllegalArgumentException();

        return new PrintContext(g);
    }

    /**
     * Returns an alternate PaintContext to be used for painting the borders
     * It is used to support borders that simulate transparency by painting
     * the parent's background color.
     * @see #getPaintContext
     */
    public PaintContext getBorderContext()
    {
        if (_borderContext == null)
            _borderContext = new PaintCtxt(true);

        return _borderContext;
    }

    //
    // Implementation of Accessible
    //

    public final AccessibleContext getAccessibleContext()
    {
        // The accessible context is created on first request and then reused.
        if (_accessibleContext == null)
            _accessibleContext = createAccessibleContext();
            
        return _accessibleContext;
    }

    //
    // Overrides of AWTComponent and AWTContainer
    //

    // AWTComponent
    public boolean imageUpdate(Image img, int infoflags, int x, int y,
                               int w, int h)
    {
        if ((infoflags & FRAMEBITS) != 0)
        {
            // Returning false for frame updates while not showing stops further frame
            // notifications for that image.
            if (!isShowing())
                return false;
        }
        return super.imageUpdate(img, infoflags, x, y, w, h);
    }

    protected void shiftFrozenDamage(int offX, int offY)
    {
        _painter.shiftFrozenDamage( offX, offY);
    }


    //
    // Additions for Accessibility
    //
    
    protected AccessibleContext createAccessibleContext()
    {
        return new AccessibleLWComponent(this);
    }
    
    protected AccessibleContext accessAccessibleContext()
    {
        return _accessibleContext;
    }

    // Add on default name generation:
    protected String getDefaultName()
    {
        // Each call consumes the next value of a counter shared by every instance and class. With
        // the counter at 3, a class whose short name is Panel gets "Panel3".
        return getBaseClassName() + _sInstanceCounter++;
    }

    // Add on default name generation:
    protected final String getBaseClassName()
    {
        // Get our base class name
        String fullName = getClass().getName();
        // The result is the text after the last '.', so a nested class keeps its '$'. For example,
        // "a.b.Outer$Inner" gives "Outer$Inner".
        return fullName.substring(
                                  fullName.lastIndexOf('.') + 1);
    }

    /**
     * Notifies parent of invalidates and repaints as necessary.
     * Called by setters to encapsulate basic Component state (like Fonts
     * and Colors).
     */
    protected void invalidateAndRepaintIfNecessary(int flags)
    {
        // Notifications are skipped until a UI is installed and the component has a parent, which
        // covers the constructor path.
        if (getUI() == null || getParent() == null)
            return;
        
        getPaintContext();

        if ((getInvalidateFlags() & flags) != 0)
            invalidate();

        if ((getRepaintFlags() & flags) != 0)
            repaint();

    }

    /**
     * Returns the changes that require a repaint, combined from the fill
     * and the border painter.
     * @see #invalidateAndRepaintIfNecessary
     */
    protected int getRepaintFlags()
    {
        PaintContext ctx = getPaintContext();
        int flags = 0;
        Painter painter = getFill();

        if (painter != null)
            flags |= painter.getRepaintFlags(ctx);

        BorderPainter border = getBorderPainter();

        if (border != null)
            flags |= border.getRepaintFlags(ctx);

        return flags;
    }

    /**
     * Returns the changes that require an invalidate, combined from the fill,
     * the border painter and a directional layout.
     * @see #invalidateAndRepaintIfNecessary
     */
    protected int getInvalidateFlags()
    {
        PaintContext ctx = getPaintContext();
        int flags = 0;
        Painter painter = getFill();

        // The fill's flags are assigned rather than OR-ed in because flags is still 0 here.
        if (painter != null)
            flags = painter.getInvalidateFlags(ctx);

        BorderPainter border = getBorderPainter();

        if (border != null)
            flags |= border.getInvalidateFlags(ctx);

        // A DirectionalLayout lays children out by reading direction, so a change of direction
        // also needs a new layout.
        if (getLayout() instanceof DirectionalLayout)
            flags |= 0x4000; // reading direction

        return flags;
    }

    protected String paramString()
    {
        String paramStr = super.paramString();

        BorderPainter border = getBorderPainter();

        if (border != null)
            paramStr += ", " + border.toString();

        return paramStr;
    }

    /**
     * Returns whether the event's key character matches <code>c</code>. This
     * does a case insenstive compare. This also does not do the compare
     * if the eventKeyCode is >= KeyEvent.VK_NUMPAD_0 and <=
     * KeyEvent.VK_NUMPAD9.
     * @param c char to compare with the keyChar property.
     */
    protected static boolean eventMatchesMnemonic(KeyEvent ke, char c)
    {
        if (c == 0)
            return false;

        int keyCode = ke.getKeyCode();

        // Numeric keypad key codes never match a mnemonic.
        if (keyCode >= 96 && keyCode <= 105)  // KeyEvent.VK_NUMPAD0-9
            return false;

        c = Character.toUpperCase(c);
        char keyChar = ke.getKeyChar();

        // The match ignores case, and a zero key char never matches.
        if (keyChar > 0 && (Character.toUpperCase(keyChar) == c))
        {
            return true;
        }
        return false;
    }

    /**
     * Returns whether the given KeyEvent matches the mnemonic of this
     * enabled component.
     */
    protected boolean eventMatchesMnemonic(KeyEvent ke)
    {
        if (!isEnabled())
            return false;

        return eventMatchesMnemonic( ke, getMnemonicChar() );
    }

    protected static boolean hasMnemonicModifier(KeyEvent e)
    {
        int modflags = InputEventUtils.getMods(e);

        if (modflags == 0)
             return false;

        // Which modifier qualifies depends on the platform's menu shortcut key. With Meta, any
        // combination that includes bit 2 from InputEventUtils.getMods qualifies; otherwise the
        // value must be exactly 8, so extra modifiers disqualify.
        if (Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() ==
            InputEvent.META_MASK)
        {
            return ((modflags & 2) != 0);
        }
        else
            return (modflags == 8);
    }

    /**
     * Returns true if the component is double buffered. The default
     * implementation checks the parent to see if it is a DoubleBufferer.
     * <p>If painting is to be done as if double-buffered, the getDoubleBuffer
     * method should be used.
     */
    static boolean isDoubleBuffered(Component c)
    {
        // Only the parent's type matters. A component without a parent is never double buffered.
        Container parent = c.getParent();

        if (parent != null)
            return (parent instanceof DoubleBufferer);
        else
            return false;
    }

    /**
     * Turns on or off double-buffering. Default is on. If it is off,
     * <b>getDoubleBuffer</b> returns a buffer that does no buffering.
     */
    public static final void setDoubleBufferingEnabled(boolean b)
    {
        if (_sDoubleBufferingEnabled != b)
        {
            _sDoubleBufferingEnabled = b;
        }
    }

    /**
     * Returns whether double-buffering is enabled.
     * @see #setDoubleBufferingEnabled
     */
    public static final boolean isDoubleBufferingEnabled()
    {
        return _sDoubleBufferingEnabled;
    }

//======================= IMPLEMENTATION =================================//

    static
    {
        // The static default of the flag is false, so this turns double buffering on for every
        // component.
        setDoubleBufferingEnabled(true);

        // Support for traversal with arrow keys:
        FocusUtils.installDefaultKeyboardNavigation();

        String version;

        version = System.getProperty("java.version");

        // A missing java.version property is treated as needing the parent-repaint behavior in
        // reshape.
        if (version == null)
        {
            // Unknown version: apply the fix
            _needsRepaintFix = true;
        }
        else
        {
            // Only JDK 1.2 and JDK 1.3 need the fix
            _needsRepaintFix = (version.startsWith("1.2") ||
                                version.startsWith("1.3"));
        }
    }

    protected DoubleBuffer getDoubleBuffer()
    {
        return _getDoubleBuffer();
    }

    /**
     * Returns the shared DoubleBuffer if doublebuffering is turned on,
     * otherwise a buffer that paints straight to the graphics context.
     */
    static DoubleBuffer _getDoubleBuffer()
    {
        // One buffer is created lazily and shared by every component. Turning buffering off does
        // not discard it.
        if (isDoubleBufferingEnabled())
        {
            if (_sDoubleBuffer == null)
            {
                _sDoubleBuffer = new BalkingDoubleBuffer();
            }
            return _sDoubleBuffer;
        }
        else
            return NullDoubleBuffer.getDoubleBuffer();
    }

    static void _flushDoubleBuffer(Container container)
    {
        _getDoubleBuffer().flush();
    }

    boolean __clipToBorder()
    {
        return true;
    }

    void __setBuffered(boolean flag)
    {
        _buffered = flag;
    }

    private void _paintComponent(Graphics g, boolean buffered)
    {
        g.setFont( getFont());
        g.setColor( getForeground());

        boolean bufferedAncestor = false;
        // The ancestor search runs only when this component's own flag is clear. It looks only at
        // LWComponent ancestors.
        if (!_buffered)
        {
            // Look for an ancestor that is being painted into a buffer
            Component c = getParent();
            while (c != null)
            {
                if (c instanceof LWComponent)
                {
                    LWComponent lwc = (LWComponent)c;
                    if (lwc._buffered)
                    {
                        bufferedAncestor = true;
                        break;
                    }
                }
                c = c.getParent();
            }
        }

        // Painting goes straight to g only when the component is already being drawn into a buffer
        // (its own flag or a buffered ancestor) and either a buffered paint was asked for or the
        // component is transparent. In every other case the shared double buffer is used, so a
        // buffer is never painted into another buffer.
        if ((buffered || isTransparent()) && // antecedent
            (_buffered || bufferedAncestor))  // consequent
            _painter.paintExtents(g, this);
        else
            _painter.paint(g, getDoubleBuffer(), this);
    }

    private FocusRoot _getFocusRoot()
    {
        // The search stops at the first Window, so a FocusRoot outside the window is never used.
        for (Component comp = this; comp != null; comp = comp.getParent())
            if (comp instanceof FocusRoot)
                return (FocusRoot)comp;
            else if (comp instanceof Window)
                break;

        return null;
    }

    private transient boolean _buffered;

    private void _updateLocale(
                    Locale locale, Locale oldLocale, boolean propagate)
    {
        updateLocale(locale, oldLocale);
        if (propagate)
            _painter.propagateLocale(locale, oldLocale);
    }

    // = orientation helpers ==========================================

    /**
     * Updates read orientation based upon new value. A value of 0 takes
     * the direction from the parent or the locale.
     */
    private void _setReadingDirection(int readingDirection, boolean propagate)
    {
        if (readingDirection == 0)
        {
            _isReadingDirectionDefaulted = true;

            Container parent = getParent();

            // A defaulted direction follows the parent only while the locale is also defaulted;
            // otherwise it comes from the locale.
            if (_isLocaleDefaulted && (parent instanceof VirtualComponent))
                readingDirection = 
                    ((VirtualComponent)parent).getActualReadingDirection();
            else
                readingDirection =
                    LocaleUtils.getReadingDirectionForLocale(
                            LocaleUtils.getDefaultableLocale(this));
        }
        else
            _isReadingDirectionDefaulted = false;

        // Children are told only when the resolved direction actually changes.
        if (readingDirection != _readingDirection)
        {
            updateReadingDirection(readingDirection);
            if (propagate)
                propagateReadingDirection(readingDirection);
        }
    }

    /**
     * Sets the color scheme to that passed in, and the force update of the
     * current LAF color scheme if required.
     */
    private void _setColorScheme(ColorScheme colorScheme, boolean forceUpdate)
    {
        LookAndFeel laf = getLookAndFeel();

        // A null scheme is replaced by the parent LWComponent's scheme or the look and feel
        // default, but only once a peer exists. Before that the scheme stays null.
        if ((colorScheme == null) && (isDisplayable()))
        {
          Container parent = getParent();
          if (getParent() instanceof LWComponent)
          {
              colorScheme = ((LWComponent)parent).getColorScheme();
          }
          else
              colorScheme = laf.getDefaultColorScheme();
        }

        // Every non-null scheme is mapped through the current look and feel before it is stored.
        if (colorScheme != null)
            colorScheme = laf.getColorScheme(colorScheme);

        ColorScheme current = _colorScheme;

        if (current != colorScheme)
        {
            _colorScheme = colorScheme;

            // The UI is reinstalled on a change only when forced or when a scheme was already set.
            if (forceUpdate || (current != null))
                updateUI();
        }
    }

    static HelpCapable _getParentHelpCapable(Component component)
    {
        for (component = component.getParent();
             component != null;
             component = component.getParent())
        {
            if (component instanceof HelpCapable)
                return (HelpCapable)component;
        }

        return null;
    }

    /**
     * Passes the key event to the visible, enabled descendants of the
     * container, skipping the excluded child and focus roots, until the
     * event is consumed.
     */
    private static void _postProcessChildren( Container container,
                                              Component componentToExclude,
                                              KeyEvent e )
    {
        // Never allow exceptions to be thrown from walking the
        // component tree to look for a menu accelerator or such
        // methods.

        try
        {
            // Exceptions from any component during the walk are swallowed, so they cannot abort
            // key dispatch.
            int children = container.getComponentCount();
            for (int i=0; i < children; ++i)
            {
                Component component = container.getComponent(i);
                // Invisible and disabled children are skipped, and so are FocusRoot subtrees,
                // which handle their own keys.
                if (component == componentToExclude ||
                    (component.isVisible() == false) ||
                    (component.isEnabled() == false) ||
                    (component instanceof FocusRoot) )
                    continue;

                if (component instanceof KeyProcessor)
                    ((KeyProcessor)component).postProcessKey(e);

                if (e.isConsumed())
                    return;

                if (component instanceof Container)
                    _postProcessChildren((Container)component, null, e );
            }
        }
        catch (Exception exc)
        {
            // Exceptions from the walk are ignored.
        }
    }

    private KeyListener _getPostKeyListener()
    {
        return (KeyListener) getClientProperty(_POST_KEY_LISTENER);
    }

    private boolean _hasHelp()
    {
        return (getHelpProvider() != null);
    }

    /*
     * Sets the value of the planted tooltip. Since there multiple
     * sources for the value client property/value, we make that update
     * a synchronized operation. We also control whether or not to
     * register (vs. unregister)
     */
    private synchronized void _setToolTipValue(Object value)
    {
        Object oldValue = getToolTipValue();
        putClientProperty(_TOOLTIP_VALUE, value);

        // Registration changes only when the value switches between null and non-null. Replacing
        // one tooltip with another keeps the existing registration.
        if ((value == null) != (oldValue == null))
        {
            if (value != null)
                ToolTipManager.getToolTipManager().registerComponent(this);
            else
                ToolTipManager.getToolTipManager().unregisterComponent(this);
        }
    }

    private int _getClientPropertyIndex(Object key)
    {
        int ind = -1;

        Object[] ary = _properties;

        if (ary != null)
        {
            for (int i = 0; i < ary.length; i += 2)
            {
                // Keys are matched with equals on the given key, so a null key fails once any
                // property exists. Callers hold _clientPropLock.
                if (key.equals(ary[i]))
                {
                    ind = i / 2;
                    break;
                }
            }
        }
        return ind;
    }

    /**
     * If the focused component is the given container or inside it,
     * clears the focus owner.
     * @return whether or not the focus owner was reset
     */
    static boolean _loseFocusIfChild(Container container)
    {
        Component comp = getFocusedComponent();
        // This clears the focus when it is held by the container itself or anything inside it.
        while (comp != null)
        {
            if (comp == container)
            {
                _sFocusedComponent = null;
                return true;
            }

            comp = comp.getParent();
        }

        return false;
    }

    /**
     * @return whether or not this is the given component or one of its
     *         ancestors
     */
    private boolean _isParentOf(Component comp)
    {
        // The check is true for this component itself as well; a null argument gives false.
        while (comp != null)
        {
            if (comp == this)
                return true;
            comp = comp.getParent();
        }

        return false;
    }

    /**
     * @return the union of the bounds of all the LW components under the
     *         given parent, or null if there are no LW components or the
     *         container is not showing.
     */
    static Rectangle _getLWChildBounds(Container container)
    {
        Rectangle bounds = null;

        if (container.isShowing())
        {
            int count = container.getComponentCount();
            for (int i = 0; i < count; i++)
            {
                Component child = container.getComponent(i);
                // Only visible children with lightweight peers count. The result is null when
                // there are none or the container is not showing.
                if (child.isVisible() &&
                    (child.isLightweight()))
                {
                    Rectangle childBounds = child.getBounds();
                    if (bounds == null)
                        bounds = childBounds;
                    else
                        bounds.add(childBounds);
                }
            }
        }

        return bounds;
    }

    /**
     * Returns the point (x, y) in the coordinate system of component srcComponent
     * translated to a point in the coordinate system of distComponent.
     */
    private Point _translatePoint( Component srcComponent,
                                   Component distComponent, int x, int y )
    {
        // Both points go through window coordinates, stopping at the first Window. For a source at
        // (10,10) inside a panel at (5,0) and a target at (40,0) in the same window, the point
        // (3,4) becomes (18,14) and then (-22,14).
        while (!(srcComponent instanceof Window) && (srcComponent != null))
        {
            Point loc = srcComponent.getLocation();
            x += loc.x;
            y += loc.y;
            srcComponent = srcComponent.getParent();
        }
        while (!(distComponent instanceof Window) && (distComponent != null))
        {
            Point loc = distComponent.getLocation();
            x -= loc.x;
            y -= loc.y;
            distComponent = distComponent.getParent();
        }
        return new Point(x, y);
    }

//======================= LWComponent PROCESSING =========================//

    public void setColorScheme(ColorScheme colorScheme)
    {
        _setColorScheme(colorScheme, true);
    }

    public ColorScheme getColorScheme()
    {
        return _colorScheme;
    }

    public DropTarget getEWTDropTarget()
    {
        return (DropTarget)getClientProperty(_EWT_DROP_TARGET_KEY);
    }

    public void setEWTDropTarget(DropTarget dropTarget)
    {
        DropTarget existingDropTarget = getEWTDropTarget();

        if (existingDropTarget != dropTarget)
        {
            if (existingDropTarget != null)
            {
                try
                {
                    existingDropTarget.setComponent(null);
                }
                catch (IllegalArgumentException iae)
                {
                }
            }

            if (dropTarget != null)
            {
                try
                {
                    dropTarget.setComponent(this);
                    putClientProperty(_EWT_DROP_TARGET_KEY, dropTarget);
                }
                catch (IllegalArgumentException iae)
                {
                    // Couldn't set the new drop target on.
                    // Reset the old to this component:
                    if (existingDropTarget != null)
                    {
                        try
                        {
                            existingDropTarget.setComponent(this);
                        }
                        catch (IllegalArgumentException iae2)
                        {
                        }
                    }
                }
            }
            else
            {
                removeClientProperty(_EWT_DROP_TARGET_KEY);
            }

            if (dropTarget != null)
                dropTarget.setComponent(this);
        }
    }

    public final boolean contains(int x, int y)
    {
        int w = __bounds.width;
        int h = __bounds.height;

        ImmInsets borderInsets = getBorderInsets();

        // The border is hit-tested first. Without children, the interior test uses inner
        // coordinates and the inner size; with children, it gets the outer point and the full
        // size.
        if (borderInsets != ImmInsets.getEmptyInsets())
        {
            BorderPainter border = getBorderPainter();

            if ((border != null) &&
                (border.contains(getPaintContext(), w, h, x, y)))
            {
                return true;
            }

            // Without children, test the interior in inner coordinates
            if ((getComponentCount() == 0))
            {
                x -= borderInsets.left;
                y -= borderInsets.top;
                w -= borderInsets.left + borderInsets.right;
                h -= borderInsets.top + borderInsets.bottom;
            }
        }
        // Subclasses should additionally override interiorContains( x, y, w, h)
        return interiorContains( x, y, w, h);
    }

    public void removeNotify()
    {
        _painter.clearClipCache();

        // Clear the focus early if it is inside this component:
        boolean focusLost = false;
        // Focus inside this subtree is cleared before super.removeNotify, and moved on with
        // transferFocus afterwards.
        LWComponent focused = getFocusedComponent();

        if (_isParentOf(focused))
        {
            _sFocusedComponent = null;
            focusLost = true;
        }

        super.removeNotify();

        if (focusLost)
        {
            transferFocus();

            // When transferFocus leaves no focused component, the previous owner is recorded again
            // as the focused component.
            if (_sFocusedComponent == null)
                _sFocusedComponent = focused;
        }

        // A UI must be installed here; getUI() is used without a null check.
        getUI().componentRemoveNotify(this);

        if (getToolTipValue() != null)
            ToolTipManager.getToolTipManager().leaveLater(this);
    }

    public void hide()
    {
        if (isVisible())
        {
            // super.hide runs first so the component is no longer showing when the parent repaints
            // its old area, and does not paint itself back.
            super.hide(); // turns off showing()

            Component cont = getParent();

            if (cont != null)
            {
                Rectangle bounds = __bounds;

                // The placeholder means the component was never given bounds, so there is no area
                // to clear.
                if (bounds != _EMPTY_RECTANGLE)
                    cont.repaint(bounds.x, bounds.y, bounds.width, bounds.height);
            }

            // Focus moves away only when it sits in this component or a descendant.
            if (_isParentOf(getFocusedComponent()))
                transferFocus();

            if (getToolTipValue() != null)
                ToolTipManager.getToolTipManager().leave(this);
        }
    }

    public void setVisible(boolean b)
    {
        boolean oldVal = isVisible();

        super.setVisible(b);

        AccessibleContext ac = accessAccessibleContext();

        // The event fires only when visibility actually changes.
        if ((ac != null) && (oldVal != b))
        {
            ac.firePropertyChange(
                AccessibleContext.ACCESSIBLE_STATE_PROPERTY,
                b ? null : AccessibleState.VISIBLE,
                b ? AccessibleState.VISIBLE : null);
        }
    }

    public void enable()
    {
        if (!isEnabled())
        {
            super.enable();
            invalidateAndRepaintIfNecessary(1); // enabledness
        }
    }

    public void disable()
    {
        if (isEnabled())
        {
            super.disable();

            // Focus is moved away before the repaint so the disabled look is drawn without focus.
            if (hasWindowFocus())
                transferFocus();

            invalidateAndRepaintIfNecessary(1); // enabledness
        }
    }

    public void setEnabled(boolean b)
    {
        boolean oldVal = isEnabled();

        super.setEnabled(b);

        AccessibleContext ac = accessAccessibleContext();

        if ((ac != null) && (oldVal != b))
        {
            ac.firePropertyChange(
                AccessibleContext.ACCESSIBLE_STATE_PROPERTY,
                b ? null : AccessibleState.ENABLED,
                b ? AccessibleState.ENABLED : null);
        }
    }


    public void repaint(long tm, int x, int y, int width, int height)
    {
        // Hidden or unparented components drop repaint requests entirely.
        if (isVisible() && getParent() != null)
        {
            // The painter returns false when it absorbs the request itself, for example while
            // repaints are frozen, so AWT repaints only when it returns true.
            boolean adjusted = _painter.repaint(x, y, width, height);

            if (adjusted)
            {
                Rectangle bounds = __bounds;

                // The damage is moved into parent coordinates, clipped to the bounds and moved
                // back. With bounds (10,10,50,20), a request (40,-5,30,10) becomes (50,5,30,10),
                // is clipped to (50,10,10,5), and reaches AWT as (40,0,10,5).
                x += bounds.x;
                y += bounds.y;

                Rectangle regionStruct = new Rectangle(x, y, width, height);
                SharedPainter.__intersectRect(regionStruct, regionStruct, bounds);
                width = regionStruct.width;
                height = regionStruct.height;
                if (width > 0 && height > 0)
                {
                    super.repaint(tm, regionStruct.x - bounds.x,
                                  regionStruct.y - bounds.y,
                                  width, height);
                }
            }
        }
    }

    /*
     * Overridden Component to simply do a paint.
     * @param g the graphics to draw
     */
    public void update(Graphics g)
    {
        // The background is not cleared first; the painter is responsible for covering the
        // component.
        paint(g);
    }

    public void paint(Graphics g)
    {
        // Buffering is requested only when the parent is a DoubleBufferer.
        _paintComponent(g, isDoubleBuffered(this));
    }

    /*
     * Paint the component on the specified Graphics.
     * @param g the graphics to draw
     */
    public void print(Graphics g)
    {
        // The flag makes this component, and descendants that find it as a buffered ancestor,
        // paint their extents directly into the print Graphics. It must be cleared afterwards, or
        // normal painting would keep skipping the double buffer.
        __setBuffered(true);
        _paintComponent(g, true);
        __setBuffered(false);
    }

    public void printAll(Graphics g)
    {
        print(g);
    }

    /**
     * Scaleable printing. Default just paints in print.
     */
    public void printPage(PaintContext pc, Dictionary attrs, Graphics g)
    {
        print(g);
    }

    /**
     * @param pc contains print-specific data, such as <code>null</code>
     *           background at the very least
     * @param attrs the print attributes
     * @return the size of the component; by default getSize().
     */
    public Dimension getDocumentSize(PaintContext pc, Dictionary attrs /* not yet used */)
    {
        return getSize();
    }

    /**
     * @param pc contains print-specific data, such as <code>null</code>
     *           background at the very least
     * @param attrs the print attributes
     * @return by default a rectangle at (pw, ph) with width pw and height ph.
     */
    public Rectangle getPageBounds(PaintContext pc, Dictionary attrs /* not yet used */,
                                   int i, int j, int pw, int ph)
    {
        return new Rectangle(pw, ph, pw, ph);
    }

    /**
     * Default is paint nothing.
     */
    public void paintInterior(Graphics g)
    {
    }

    public void paintAll(Graphics g)
    {
        // Nothing is painted while the component is invisible.
        if (isVisible())
             paint(g);
    }

    /**
     * Called by Container when it is asked to either resize or to move its
     * contents to a new location.
     */
    public void reshape(int x, int y, int w, int h)
    {
        // The old bounds are read before the update for the resize test and for the union repaint
        // below.
        int oldX = __bounds.x;
        int oldY = __bounds.y;
        int oldW = __bounds.width;
        int oldH = __bounds.height;

        boolean repaint = false, resized = false;

        resized = ((oldW != w) || (oldH != h));
        // Only a size change consults the repaint flags; a pure move never triggers this repaint.
        if (resized)
            repaint = ((getRepaintFlags() & 0x80) != 0); // bounds

        synchronized(getTreeLock())
        {
            // Until the first reshape, __bounds is the static placeholder shared by all instances.
            // It must be replaced, never mutated, or every unshaped component would see the new
            // bounds.
            if (__bounds == _EMPTY_RECTANGLE)
                __bounds = new Rectangle( x, y, w, h);
            else
                __bounds.setBounds( x, y, w, h);
            super.reshape(x, y, w, h);
        }

        if (repaint && !_needsRepaintFix)
        {
            repaint();
        }
        else if (_needsRepaintFix && resized && (getParent() != null))
        {
            // On runtimes flagged by the static initializer, the parent repaints the union of the
            // old and new bounds. For example, old (0,0,100,20) and new (0,0,60,40) repaint
            // (0,0,100,40).
            Rectangle oldBounds = new Rectangle( oldX, oldY, oldW, oldH);
            Rectangle newBounds = new Rectangle( x, y, w, h);

            Rectangle repaintBounds = newBounds.union(oldBounds);
            getParent().repaint(repaintBounds.x, repaintBounds.y,
                                repaintBounds.width, repaintBounds.height);
        }
    }

    /**
     * Sets the background color of this component. If the fill is the
     * default painter, the look and feel's background painter is installed.
     * @see #getBackground
     */
    public void setBackground(Color color)
    {
        // The comparison is by identity against the stored value, not the resolved one.
        if (super.getBackground() != color)
        {
            super.setBackground(color);

            // Setting the first real color replaces the default fill with the look and feel's
            // background painter, so the color actually gets painted.
            if ((color != DEFAULT_COLOR) && (getFill() == DEFAULT_PAINTER))
            {
                Painter fill;
                UIDefaults uiDefaults = getUIDefaults();
                if (uiDefaults != null)
                    fill = uiDefaults.getPainter(
                             LookAndFeel.BACKGROUND_PAINTER);
                else
                    fill = UIManager.getPainter(LookAndFeel.BACKGROUND_PAINTER);

                setFill(fill);
            }

            invalidateAndRepaintIfNecessary(1024); // background
        }
    }

    /**
     * Returns the background color of the component.
     * @see #setBackground(Color)
     * @see java.awt.Component#getBackground
     */
    public Color getBackground()
    {
        Color color = super.getBackground();

        // An unset background resolves through the UI, then the parent. With no UI, the sentinel
        // DEFAULT_COLOR itself is returned, unlike getForeground and getFont, which return null.
        if (color == DEFAULT_COLOR)
        {
            ComponentUI ui = getUI();

            if (ui != null)
            {
                color = ui.getDefaultBackground(this);

                if (color == null)
                {
                    Container parent = getParent();
                    if (parent != null)
                        color = parent.getBackground();
                }
            }
        }

        return color;
    }

    /**
     * Sets the foreground color of the component.
     * @see #getForeground()
     * @see java.awt.Component#setForeground(Color)
     */
    public void setForeground(Color color)
    {
        Color prevColor = getForeground();

        super.setForeground(color);

        // Resolved colors before and after are compared, so a setting that resolves to the same
        // instance causes no repaint.
        if ((prevColor != getForeground()))
            invalidateAndRepaintIfNecessary(512); // foreground
    }

    /**
     * Returns the foreground color of the component.
     * @see #setForeground(Color)
     * @see java.awt.Component#getForeground()
     */
    public Color getForeground()
    {
        Color color = super.getForeground();

        if (color == DEFAULT_COLOR)
        {
            ComponentUI ui = getUI();

            if (ui != null)
            {
                color = ui.getDefaultForeground(this);

                if (color == null)
                {
                    Container parent = getParent();
                    if (parent != null)
                        color = parent.getForeground();
                }
            }
            else
                color = null;
        }
        return color;
    }

    /**
     * Returns the name of the component.
     */
    public String getName()
    {
        String name = super.getName();

        // The first call to getName on an unnamed component generates and stores the default name,
        // so later calls return the same value.
        if (name == _DEFAULT_NAME)
        {
            name = getDefaultName();
            setName(name);
        }
        return name;
    }

    public Graphics getGraphics()
    {
        Graphics g = super.getGraphics();

        if (g != null)
        {
            g.setFont( getFont());
            g.setColor( getForeground());
        }

        return g;
    }


    //
    // Accessibility/Locale-awareness
    //

    /**
     * Sets the reference locale to the given locale. Documented in
     * java.awt.Component.setLocale.
     * @param locale the new locale, or null to take the parent's locale
     * @see #isLocaleDefaulted
     */
    public void setLocale(Locale locale)
    {
        Locale oldLocale = LocaleUtils.getDefaultableLocale(this);
        Locale newLocale = locale;

        if (locale == null)
        {
            // A null locale marks the locale as defaulted and takes the parent's defaultable
            // locale.
            _isLocaleDefaulted = true;

            // Use the defaultable locale of the container, if available.
            Container parent = getParent();
            if (parent != null)
                newLocale = LocaleUtils.getDefaultableLocale(parent);
            else
                newLocale = Locale.getDefault();
        }
        else
            _isLocaleDefaulted = false;

        // A real change is propagated to children; an equal locale only records the explicit value
        // through super.setLocale.
        if (!newLocale.equals(oldLocale))
            _updateLocale(newLocale, oldLocale, true);
        else
            super.setLocale(locale);
    }

    /**
     * Sets the reading direction of the component. A value of 0 takes the
     * direction from the parent or the locale.
     * @param readingDirection the new reading direction.
     * @see #getReadingDirection
     * @see #isReadingDirectionDefaulted
     */
    public void setReadingDirection(int readingDirection)
    {
        _setReadingDirection(readingDirection, true);
    }

    /**
     * Returns the readingDirection property of the component. Returns 0
     * if the readingDirection has not been explicitly set.
     * @see #getActualReadingDirection
     */
    public int getReadingDirection()
    {
        if (_isReadingDirectionDefaulted)
            return 0;
        else
            return _readingDirection;
    }

    /**
     * Returns the actual reading direction of the component. If none is explicitly
     * set, then it is the reading direction implicitly given to the
     * component (either from the container, or from the default locale).
     * @see #getReadingDirection
     */
    public int getActualReadingDirection()
    {
        return _readingDirection;
    }

    /**
     * Sets the alignment property of the component. A value of 0 takes the
     * alignment from the reading direction.
     * @param alignment the new alignment
     * @see #getAlignment
     */
    public void setAlignment(int alignment)
    {
        if (alignment == 0)
        {
            _isAlignmentDefaulted = true;
            alignment =
              LocaleUtils.getAlignmentForReadingDirection(
                getActualReadingDirection());
        }
        else
            _isAlignmentDefaulted = false;

        if (alignment != _alignment)
            updateAlignment(alignment);
    }

    /**
     * Returns the alignment of the component.
     * Returns 0 if no value has been explicitly set.
     * @see #setAlignment
     * @see #getActualAlignment
     */
    public int getAlignment()
    {
        if (_isAlignmentDefaulted)
            return 0;
        else
            return _alignment;
    }

    /**
     * Returns the actual alignment of the component. If none is explicitly
     * set, then it is the alignment implicitly given to the
     * component by the reading direction.
     * @see #getAlignment
     */
    public int getActualAlignment()
    {
        return _alignment;
    }

    /**
     * Sets the font of the component.
     * @see #getFont()
     * @see java.awt.Component#getFont()
     */
    public void setFont(Font font)
    {
        Font oldFont = getFont();

        super.setFont(font);

        // Resolved fonts are compared by identity; unchanged results cause no repaint.
        if (oldFont != getFont())
            invalidateAndRepaintIfNecessary(256); // font
    }

    /**
     * Returns the font for the component.
     * @see #setFont(Font)
     * @see java.awt.Component#getFont()
     */
    public Font getFont()
    {
        Font font = super.getFont();

        if (font == DEFAULT_FONT)
        {
            ComponentUI ui = getUI();

            if (ui != null)
            {
                // ui is never null here, so this always asks the UI for its default font.
                font = ((ui != null) ? ui.getDefaultFont(this) : null);

                if (font == null)
                {
                    Container parent = getParent();

                    if (parent != null)
                    {
                        font = parent.getFont();
                    }
                }
            }
            else
                font = null;
        }

        return font;
    }

    /**
     * Returns whether the Locale property is defaulted or explicitly set.
     * @see #setLocale
     * @see #getLocale
     */
    protected boolean isLocaleDefaulted()
    {
        return _isLocaleDefaulted;
    }

    /**
     * Returns whether the orientation property is defaulted or explicitly set.
     * @see #setReadingDirection
     * @see #getReadingDirection
     */
    protected boolean isReadingDirectionDefaulted()
    {
        return _isReadingDirectionDefaulted;
    }

    /**
     * Called when the locale is changing. The default implementation
     * sets the top-level locale and updates the orientation accordingly,
     * as well as propagates it to the subcomponents.
     * @see #setLocale
     */
    protected void updateLocale(Locale locale, Locale oldLocale)
    {
        super.setLocale(locale);

        if (_isReadingDirectionDefaulted)
            _setReadingDirection(0, false);

        _painter.propagateLocale(locale, oldLocale);
    }

    /**
     * Called when the orientation is changing
     * @see #setReadingDirection
     */
    protected void updateReadingDirection(int readingDirection)
    {
        _readingDirection = readingDirection;

        // Updating the direction also recomputes an alignment that is still defaulted.
        invalidateAndRepaintIfNecessary(0x4000); // reading direction

        // A defaulted alignment follows the reading direction
        if (_isAlignmentDefaulted)
            setAlignment(0);
    }

    /**
     * Propagates the reading direction to the children.
     * @see #updateReadingDirection
     * @see SharedPainter#propagateReadingDirection
     */
    void propagateReadingDirection(int readingDirection)
    {
        _painter.propagateReadingDirection(readingDirection);
    }

    /**
     * Called when the alignment is changing
     * @see #setAlignment
     */
    protected void updateAlignment(int alignment)
    {
        _alignment = alignment;
        invalidateAndRepaintIfNecessary(2048); // alignment
    }

    //
    // Overrides of Component methods
    //

    public void addNotify()
    {
        super.addNotify();

        // A defaulted locale is resolved again now that the parent is known. It is not propagated
        // to children from here.
        if (_isLocaleDefaulted)
        {
            _updateLocale(LocaleUtils.getDefaultableLocale(this),
                          Locale.getDefault(),
                          false);
        }

        // Initialize now that we can ask our container for its values:
        if (getColorScheme() == null)
            _setColorScheme(null, false);

        // A UI must be installed here; getUI() is used without a null check.
        getUI().componentAddNotify(this);
    }

    //
    // Overrides of AWTContainer methods
    //
    public void remove(int i)
    {
        Component comp;
        synchronized(getTreeLock())
        {
            // The child is captured before removal, but only if it is lightweight. Its area is
            // repainted after the tree lock is released.
            comp = getComponent(i);
            if (!(comp.isLightweight()))
                comp = null;

            super.remove(i);

            // The painter keeps a child list parallel to the container's and must be updated at
            // the same index.
            _painter.remove(i);
        }

        // Repaint the area of a removed lightweight child
        if (comp != null && comp.isVisible())
        {
            Rectangle bounds = comp.getBounds();
            repaint(bounds.x, bounds.y, bounds.width, bounds.height);
        }
    }

    public void removeAll()
    {
        Rectangle repaintBounds;
        synchronized( getTreeLock())
        {
            // The union of visible lightweight child bounds is taken before the children are
            // removed.
            repaintBounds = _getLWChildBounds(this);
            super.removeAll();
            _painter.removeAll();
        }
        
        if (repaintBounds != null)
            repaint(repaintBounds.x, repaintBounds.y,
                    repaintBounds.width, repaintBounds.height);
    }

    /**
     * Invalidates the component if it is valid, clearing the painter's
     * clip cache.
     * @see #validate
     */
    public void invalidate()
    {
        // Only a valid component clears the cache and invalidates, so repeated calls stay cheap.
        if (isValid())
        {
            // The painter can be null if invalidate runs before the constructor has created it.
            if (_painter != null)
              _painter.clearClipCache();

            super.invalidate();
        }
    }

    public void doLayout()
    {
        // Child bounds change during layout, so cached clip areas are dropped first.
        _painter.clearClipCache();

        super.doLayout();
    }

    public void redispatchEvent(AWTEvent e)
    {
        if (e instanceof KeyEvent)
        {
            KeyEvent ke = (KeyEvent) e;
            // The order is fixed: pre key listeners, any-listener start, normal processing,
            // post-processing up to the window, then any-listener end.
            Enumeration preListeners = _preKeyListeners.elements();
            while (preListeners.hasMoreElements())
            {
                KeyListener listener = (KeyListener) preListeners.nextElement();
                switch (ke.getID())
                {
                case KeyEvent.KEY_TYPED:
                    listener.keyTyped(ke);
                    break;
                case KeyEvent.KEY_PRESSED:
                    listener.keyPressed(ke);
                    break;
                case KeyEvent.KEY_RELEASED:
                    listener.keyReleased(ke);
                    break;
                }
            }
        }

        AnyEventListener listener = _anyListener;

        if (listener != null)
            listener.processEventStart(e);

        processEventImpl(e);

        if (e instanceof KeyEvent)
        {
            LWComponent.__postProcessKeyInWindow((KeyEvent) e);

            // Any key press dismisses the tooltip
            if (e.getID() == KeyEvent.KEY_PRESSED)
                ToolTipManager.getToolTipManager().hide();
        }

        if (listener != null)
            listener.processEventEnd(e);
    }

    protected boolean interiorContains(int x, int y, int width, int height)
    {
        return pointInInterior(x, y, width, height);
    }

    protected final boolean pointInInterior(int x, int y, int w, int h)
    {
        // The interior covers [0, w) by [0, h), so the right and bottom edges are outside.
        return (x >= 0 && y >= 0 && x < w && y < h);
    }

    protected final boolean pointIsInChild(int x, int y)
    {
        // Children are tested last-added first; the first hit ends the search.
        for (int i = getComponentCount() - 1; i >= 0; --i)
        {
            Component child = getComponent(i);
            if (child != null)
            {
                Point position = child.getLocation();
                if (child.contains(x - position.x, y - position.y))
                    return true;
            }
        }
        return false;
    }

    protected final void processEvent(AWTEvent e)
    {
        if (e instanceof KeyEvent)
        {
            // A key event reaching a component without global focus is copied onto the focused
            // LWComponent, and the original is consumed. Only with no focused LWComponent does it
            // stay here.
            if (!hasGlobalFocus())
            {
                KeyEvent ke = (KeyEvent) e;

                LWComponent focusTarget = getFocusedComponent();
                if (focusTarget != null)
                {
                    KeyEvent nke = new KeyEvent(
                        focusTarget, ke.getID(), ke.getWhen(), ke.getModifiers(),
                        ke.getKeyCode(), ke.getKeyChar());
                    focusTarget.redispatchEvent(nke);
                    ke.consume();
                    return;
                }
            }
        }

        InputEvent mouseEventToConsume = null;

        if (e instanceof MouseEvent)
        {
            MouseEvent me = (MouseEvent) e;
            int id = me.getID();

            if (id == MouseEvent.MOUSE_PRESSED ||
                id == MouseEvent.MOUSE_CLICKED ||
                id == MouseEvent.MOUSE_RELEASED ||
                id == MouseEvent.MOUSE_DRAGGED)
            {
                if (id == MouseEvent.MOUSE_PRESSED)
                {
                    // A press records this component as both the click target and the grab holder.
                    _sClickComp = this;
                    _sMouseGrab = this;
                }
                else if (id == MouseEvent.MOUSE_CLICKED)
                {
                    // A click is delivered only to the component that received the press.
                    if (this != _sClickComp)
                        return;
                }
                else if (id == MouseEvent.MOUSE_DRAGGED ||
                         id == MouseEvent.MOUSE_RELEASED)
                {
                    LWComponent grabbedComp = _sMouseGrab;
                    if (grabbedComp == null)
                        // no component holds the mouse grab
                        return;

                    // Drags and releases go to the grab holder with coordinates translated into
                    // its space. Consumption is reported back on the original event.
                    if (grabbedComp != this)
                    {
                        Point newPos = _translatePoint( this, grabbedComp,
                                                        me.getX(), me.getY() );

                        MouseEvent nme = new MouseEvent(
                            grabbedComp, id, me.getWhen(),
                            me.getModifiers(),
                            newPos.x, newPos.y,
                            me.getClickCount(), me.isPopupTrigger());
                        grabbedComp.redispatchEvent( nme);
                        if (nme.isConsumed())
                            me.consume();
                        return;
                    }
                    else if (id == MouseEvent.MOUSE_RELEASED)
                        _sMouseGrab = null;
                }

                int modifier = me.getModifiers();

                // Events whose only modifiers are Shift and/or Ctrl get BUTTON1_MASK added. The
                // rewritten copy is dispatched, and its consumption is copied back to the
                // original.
                if ((modifier & ~(InputEvent.SHIFT_MASK |
                                  InputEvent.CTRL_MASK)) == 0)
                {
                    mouseEventToConsume = me;
                    e = new MouseEvent(
                        this, id, me.getWhen(),
                        modifier | InputEvent.BUTTON1_MASK,
                        me.getX(), me.getY(), me.getClickCount(),
                        me.isPopupTrigger());
                }
            }
        }

        redispatchEvent( e );

        if ((mouseEventToConsume != null) && (e instanceof InputEvent) &&
            ((InputEvent) e).isConsumed())
        {
            mouseEventToConsume.consume();
        }
    }

    protected void processEventImpl(AWTEvent e)
    {
        super.processEvent(e);
    }

    protected void processMouseEvent(MouseEvent e)
    {
        int eid = e.getID();
        boolean fixMotion = (eid == MouseEvent.MOUSE_ENTERED ||
                             eid == MouseEvent.MOUSE_EXITED);

        if (fixMotion)
        {
            // Only one component is "mouse over" at a time. It is updated before listeners run, so
            // they and the paint state already see the new value.
            _sMouseOver = eid == MouseEvent.MOUSE_ENTERED ? this : null;
        }

        super.processMouseEvent(e);

        if (fixMotion)
        {
            invalidateAndRepaintIfNecessary(16); // mouse over
        }
    }

    protected void processFocusEvent(FocusEvent e)
    {
        int eid = e.getID();
        // The focus state is read before the switch so the repaint below fires only on an actual
        // change.
        boolean oldFocus = hasGlobalFocus();

        switch (eid)
        {
        case FocusEvent.FOCUS_GAINED:
            // A disabled component passes focus on instead of taking it.
            if (isEnabled())
            {
                _sFocusedComponent = this;

                FocusRoot frame = _getFocusRoot();

                if (frame != null)
                {
                    Component oldRoot = frame.getRootFocusOwner();

                    // The FocusRoot remembers the last owner within its window. The previous owner
                    // is repainted because its window-focus look changes.
                    if (oldRoot != this)
                    {
                        frame.setRootFocusOwner(this);
                        if (oldRoot != null)
                            oldRoot.repaint();
                    }
                }
            }
            else
                transferFocus();
            break;
        case FocusEvent.FOCUS_LOST:
            _sFocusedComponent = null;

            // Losing the focus dismisses the tooltip
            ToolTipManager.getToolTipManager().hide();

            break;
        }

        super.processFocusEvent(e);

        if (oldFocus != hasGlobalFocus())
            invalidateAndRepaintIfNecessary(32); // focus
    }

    protected void addImpl(Component comp, Object constraints, int index)
    {
        synchronized( getTreeLock())
        {
            super.addImpl(comp, constraints, index);

            // The painter's child list mirrors the container's and is updated at the same index.
            _painter.add(comp, index);
        }

        // A newly added, visible lightweight child is repainted; heavyweight children paint
        // themselves.
        if (comp.isLightweight() &&
            comp.isVisible())
        {
            comp.repaint();
        }
    }

    /**
     * Default is paint nothing.
     */
    protected void paintOverChildren(Graphics g)
    {
    }

    /**
     * Client property keys.
     */
    private static final String _TOOLTIP_VALUE = "_EWTToolTip";
    private static final String _HELP_TOPIC   = "_EWTHelpTopic";
    private static final String _HELP_BOOK    = "_EWTHelpBook";
    private static final String _HELP_PROVIDER= "_EWTHelpProvider";
    private static final String _POST_KEY_LISTENER = "_EWTPostKeyListener";
    private static final String _EWT_DROP_TARGET_KEY = "_EWTDropTarget";

    // Placeholder bounds until the first reshape:
    private static final Rectangle _EMPTY_RECTANGLE = new Rectangle();

    /**
     * The name sentinel is a distinct String instance, not the literal, so getName can tell by
     * identity that no name was ever set. A caller who explicitly sets an empty name keeps that
     * empty name and never gets a generated one.
     */
    private static final String _DEFAULT_NAME = new String("");

    private static boolean _sDoubleBufferingEnabled;

    /**
     * Double buffer shared by all components.
     */
    private static DoubleBuffer _sDoubleBuffer;

    private static int _sInstanceCounter = 0;

    private transient SharedPainter _painter;
    private AnyEventListener _anyListener;
    private Stack _preKeyListeners = new Stack();

    private static HelpProvider _sDefaultHelpProvider;
    private static LWComponent _sFocusedComponent;

    transient Rectangle __bounds      = _EMPTY_RECTANGLE;
    private static LWComponent _sMouseGrab;
    private static LWComponent _sClickComp;
    private Object [] _properties;

    private transient ComponentUI _ui;
    private transient PaintContext _paintContext;
    private transient PaintContext _borderContext;
    private transient LookAndFeel _lookAndFeel;

    // Orientation Handling
    private int    _readingDirection = -1;
    private int    _alignment = -1;
    private boolean _isLocaleDefaulted = true;
    private boolean _isReadingDirectionDefaulted = true;
    private boolean _isAlignmentDefaulted = true;
    /**
     * The mnemonic is held as an Integer index, a Character, or null; whichever setter ran last
     * decides the form. The getters convert between the two forms using getMnemonicString.
     */
    private Object  _mnemonic; // read only- use set/get Mnemonic...

    private ColorScheme _colorScheme;

    private transient AccessibleContext _accessibleContext;

    private transient Object _clientPropLock = new Object();
    private static LWComponent _sMouseOver;

    private class PaintCtxt implements PaintContext
    {

        public PaintCtxt() {}

        public PaintCtxt( boolean useParentBg)
        {
            _useParentBackground = useParentBg;
        }

        public Color getPaintForeground()
        {
            return LWComponent.this.getForeground();
        }

        public Color getPaintBackground()
        {
            return LWComponent.this.getBackground();
        }

        public ColorScheme getColorScheme()
        {
            return LWComponent.this.getColorScheme();
        }

        public Color getSurroundingColor()
        {
            // The border context reports the parent's background so a border can imitate
            // transparency. It gives null without a parent.
            if (_useParentBackground)
            {
                Component parent = getParent();
                if (parent != null)
                    return parent.getBackground();
                else
                    return null;
            }
            else
                return LWComponent.this.getBackground();

        }

        public Font getPaintFont()
        {
            return LWComponent.this.getFont();
        }

        public FontMetrics getFontMetrics( Font font)
        {
            return LWComponent.this.getFontMetrics( font);
        }

        public int getPaintState()
        {
            return LWComponent.this.getPaintState();
        }

        public Object getPaintData(Object key)
        {
            return LWComponent.this.getPaintData(key);
        }

        public ImageObserver getImageObserver()
        {
            return LWComponent.this;
        }

        public Locale getPaintLocale()
        {
            return LocaleUtils.getDefaultableLocale(LWComponent.this);
        }

        public UIDefaults getPaintUIDefaults()
        {
            // This is null until a UI is installed, so getUIDefaults can return null.
            ComponentUI ui = getUI();
            return ((ui != null) ? ui.getUIDefaults(this) : null);
        }

        public float getInteriorAlignmentX()
        {
            return LWComponent.this.getInteriorAlignmentX();
        }

        public float getInteriorAlignmentY()
        {
            return LWComponent.this.getInteriorAlignmentY();
        }

        public int getReadingDirection()
        {
            return LWComponent.this.getActualReadingDirection();
        }

        private boolean _useParentBackground;

        public String toString()
        {
            String string =
                super.toString() +
                ", Component:" + LWComponent.this.getName();
            int state = getPaintState();

            if ((state & 1) != 0)
                string += ", disabled";
            if ((state & 2) != 0)
                string += ", armed";
            if ((state & 4) != 0)
                string += ", inactive";
            if ((state & 8) != 0)
                string += ", set";
            if ((state & 0x10) != 0)
                string += ", mouse over";
            if ((state & 0x20) != 0)
                string += ", focused";
            if ((state & 0x40) != 0)
                string += ", default";

            return string;
        }
    }

    private class PrintContext extends PaintContextProxy
    {
        public PrintContext( Graphics g)
        {
            _printGraphics = g;
        }

        protected PaintContext getPaintContext()
        {
            return LWComponent.this.getPaintContext();
        }

        /**
         * Printing reports no paint state, so focus, hover and disabled looks are not printed.
         */
        public int getPaintState()
        {
            return 0;
        }

        public FontMetrics getFontMetrics(Font font)
        {
            // Metrics come from the print Graphics rather than from the screen.
            return _printGraphics.getFontMetrics( font);
        }

        private Graphics _printGraphics;
    }
}
