package oracle.dss.dataView.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.Hashtable;

import javax.swing.JComponent;

import oracle.bali.ewt.button.DialogButtonBar;
import oracle.bali.ewt.graphics.FontUtils;

/**
 * Layout for the buttons of the dataview dialog bar.
 */
public class DataviewDialogBarLayout implements LayoutManager2 {
	/**
	 * Creates the layout for the given bar.
	 */
	public DataviewDialogBarLayout(Container bar) {
		_container = bar;
	}

	/**
	 * Get the alignment of the component on the x-axis.
	 */
	public float getLayoutAlignmentX(Container target) {
		return 0.5f;
	}

	/**
	 * Get the alignment of the component on the y-axis.
	 */
	public float getLayoutAlignmentY(Container target) {
		return 0.5f;
	}

	/**
	 * Add a layout component by name (does not apply here).
	 */
	public void addLayoutComponent(String name, Component comp) {
		// The name is ignored; the component is added as a regular button.
		addLayoutComponent(comp, null);
	}

	/**
	 * Remove a component from the layout.
	 */
	public void removeLayoutComponent(Component comp) {
		if (comp == null) {
			throw new IllegalArgumentException();
		}

		// The component must have been added earlier; its stored constraint is the index of its
		// slot.
		int numVal = ((Integer) _compToConstraintMap.remove(comp)).intValue();
		// Compared by identity, so removing a demoted duplicate leaves the slot's actual owner in
		// place.
		if (_specialComponents[numVal] == comp) {
			_specialComponents[numVal] = null;
		}
	}

	/**
	 * Add a layout component. Either null, or one of CONSTRAINT_YES,
	 * CONSTRAINT_NO, CONSTRAINT_CANCEL, CONSTRAINT_NULL, or CONSTRAINT_HELP.
	 */
	public void addLayoutComponent(Component comp, Object constraint) {
		if (comp == null) {
			throw new IllegalArgumentException();
		}
		if (constraint == null) {
			constraint = DialogButtonBar.CONSTRAINT_NULL;
		}
		// The constraint must be an Integer from 0 to 9. Any other type throws ClassCastException,
		// and a larger index overruns the 10-slot array.
		Integer c = (Integer) constraint;
		_compToConstraintMap.put(comp, c);
		int idxVal = c.intValue();
		// a second component for an occupied special slot becomes a regular one
		if (idxVal != _COMP_INDEX_NULL && _specialComponents[idxVal] != null) {
			_compToConstraintMap.put(comp, DialogButtonBar.CONSTRAINT_NULL);
		} else {
			// Slot 9 (null constraint) is overwritten by each regular component added, so it holds
			// only the last one.
			_specialComponents[idxVal] = comp;
		}
	}

	/**
	 * Get the preferred layout size.
	 */
	public Dimension preferredLayoutSize(Container target) {
		Dimension size = _calculateSize(target);
		Insets insets = target.getInsets();
		size.width += insets.left + insets.right;
		size.height += insets.top + insets.bottom;
		return size;
	}

	/**
	 * Get the minimum layout size.
	 */
	public Dimension minimumLayoutSize(Container target) {
		// The minimum size equals the preferred size.
		return preferredLayoutSize(target);
	}

	/**
	 * Get the maximum layout size.
	 */
	public Dimension maximumLayoutSize(Container target) {
		// 32767 is Short.MAX_VALUE, which leaves the size effectively unbounded.
		return new Dimension(32767, 32767);
	}

	/**
	 * Layout the container. The special components are placed at the left and
	 * right ends, the regular components are centered between them.
	 */
	public void layoutContainer(Container target) {
		Dimension size = target.getSize();
		Insets insets = target.getInsets();
		int fullLeft = insets.left;
		int fullRight = size.width - insets.right;
		int topY = insets.top;
		int height = size.height - topY - insets.bottom;
		Dimension buttonSize = _getCellSize(target);
		Dimension specialButtonSize = _getSpecialCellSize(target);

		// Make sure that we don't have a negative height.
		int fillY = 0;
		int buttonHeight = buttonSize.height;
		// fillY is the vertical slack; when the buttons are taller than the container they are
		// shrunk to fit and get no slack.
		fillY = height - buttonHeight;
		if (fillY < 0) {
			buttonHeight = height;
			fillY = 0;
		}

		// Write the special components on the left side. This method also
		// determines how much space these components take up.
		int left = _layoutSpecialComponents(_getSpecialLeft(), true, fullLeft,
				fullRight, topY, fillY, buttonSize.width, buttonHeight);

		// Write the special components on the right side.
		int right = _layoutSpecialComponents(_getSpecialRight(), false, left,
				fullRight, topY, fillY, buttonSize.width, buttonHeight);

		// Figure out where to start the horizontal centering.
		int cellSpacing = specialButtonSize.width;
		// Regular count = visible children plus any wizard-reserved spaces, minus visible special
		// buttons.
		int numberButtons = _getNumVisibleSpecial();
		int numberRegular = _getNumVisible(target) - numberButtons;
		int totalButtonSize = numberRegular * cellSpacing;
		if (numberRegular > 0) {
			// For example, 3 regular buttons with 80-pixel cells take 3*80 + 2*8 = 256 pixels.
			totalButtonSize += (numberRegular - 1) * _GROUP_GAP;
		}
		int hortSpacing = right - left;
		// When the buttons do not fit, the offset is negative and they start flush at left without
		// shifting.
		int centerOffset = (hortSpacing - totalButtonSize) / 2;
		if (centerOffset > 0) {
			left += centerOffset;
			hortSpacing -= centerOffset;
		}

		// Loop through all regular components.
		int componentCount = target.getComponentCount();
		for (int componentIndex = 0; componentIndex < componentCount; componentIndex++) {
			Component component = target.getComponent(componentIndex);

			if (!component.isVisible() || _isSpecial(component)) {
				continue;
			}

			// Create the initial bounds.
			if (cellSpacing > hortSpacing) {
				cellSpacing = hortSpacing;
			}

			int offsetY = 0;
			if (fillY > 0) {
				// Y alignment splits the slack; for example, 0.5 with 10 pixels of slack moves the
				// button down 5.
				offsetY = (int) (fillY * component.getAlignmentY());
			}
			component.setBounds(left, topY + offsetY, cellSpacing, buttonHeight);

			// Increment things.
			int increment = cellSpacing + _GROUP_GAP;
			left += increment;
			hortSpacing -= increment;

		}
	}

	/**
	 * Write one group, from the left or from the right. Returns the position
	 * offset for the next component
	 */
	private int _layoutSpecialComponents(int compIDs[], boolean fromLeft,
			int leftPos, int rightPos, int yPos, int fillY, int buttonWidth,
			int buttonHeight) {
		int cellEndOffset = 0;
		for (int i = 0; i < compIDs.length; i++) {
			// Recomputed before the visibility check so the clamp below uses the space left after
			// earlier buttons.
			cellEndOffset = rightPos - leftPos;

			int compID = compIDs[i];
			Component component = _specialComponents[compID];
			if ((component == null) || (!component.isVisible())) {
				continue;
			}

			// Finish keeps its own preferred width; the reassignment also applies to later buttons
			// in this group.
			if (compID == _COMP_INDEX_FINISH) {
				buttonWidth = component.getPreferredSize().width;
			}

			if (buttonWidth > cellEndOffset) {
				buttonWidth = cellEndOffset;
			}

			cellEndOffset = 0;
			if (fillY > 0) {
				cellEndOffset = (int) (fillY * component.getAlignmentY());
			}
			// Right-side groups are placed leftwards from rightPos, which is why the END arrays
			// list buttons from right to left.
			int drawLeft = (fromLeft) ? leftPos : (rightPos - buttonWidth);

			component.setBounds(drawLeft, (yPos + cellEndOffset), buttonWidth,
					buttonHeight);

			// Special buttons are separated by 8 pixels, but a visible Back sits only 1 pixel
			// after Next.
			int specialCellSpacing = _BUTTON_GAP * 8;

			// A visible back button directly follows the next button with
			// only a small gap.
			if (compID == _COMP_INDEX_NEXT) {
				if ((i + 1) < compIDs.length) {
					int nextID = compIDs[i + 1];
					if (nextID == _COMP_INDEX_BACK) {
						Component nextComponent = _specialComponents[nextID];
						if ((nextComponent != null)
								&& nextComponent.isVisible()) {
							specialCellSpacing = _BUTTON_GAP * 1;
						}
					}
				}
			}

			// For example, an 80-pixel button with the default gap advances the position by 88.
			int cellDrawSpacing = buttonWidth + specialCellSpacing;
			if (fromLeft) {
				leftPos += cellDrawSpacing;
			} else {
				rightPos -= cellDrawSpacing;
			}
		}
		return fromLeft ? leftPos : rightPos;
	}

	/**
	 * Invalidate this layout.
	 */
	public void invalidateLayout(Container target) {
		// Only _cellSize is cleared; _specialCellSize stays cached from its first calculation.
		_cellSize = null;
	}

	/**
	 * Get the size of the cell (buttons).
	 */
	private Dimension _getCellSize(Container target) {
		if (_cellSize == null) {
			_cellSize = _calculateCellSize(target);
		}
		return _cellSize;
	}

	/**
	 * Get the size of the special cell.
	 */
	private Dimension _getSpecialCellSize(Container target) {
		if (_specialCellSize == null) {
			_specialCellSize = _calculateSpecialCellSize(target);
		}
		return _specialCellSize;
	}

	/**
	 * Calculate the cell size for all components.
	 */
	private Dimension _calculateSize(Container target) {
		int numVisible = _getNumVisible(target);
		Dimension bSize = _getCellSize(target);
		Dimension sSize = _getSpecialCellSize(target);

		// (n-1) regular cells, one special cell and the gaps. For example, 4 visible, cell 80,
		// special 90: 3*80 + 90 + 3*8 = 354. With none visible the gap term is skipped.
		int width = bSize.width * (numVisible - 1) + sSize.width;
		if (numVisible > 0) {
			width += (numVisible - 1) * _GROUP_GAP;
		}
		int height = bSize.height;

		return new Dimension(width, height);
	}

	/**
	 * Calculate the special cell size.
	 */
	private Dimension _calculateSpecialCellSize(Container target) {
		int height = 0;

		int componentCount = target.getComponentCount();
		int minVal = 0;
		int width = minVal;
		Font font = null;

		// Only the component at the yes position is measured.
		for (int componentIndex = 0; componentIndex < componentCount; componentIndex++) {
			// Indexes here are positions among the container's children, not constraints: position
			// 0 is skipped and only position 1 is measured. Width is padded by three average
			// character widths.
			if (componentIndex == _COMP_INDEX_HELP) {
				continue;
			} else if (componentIndex > _COMP_INDEX_YES) {
				break;
			}
			Component component = target.getComponent(componentIndex);

			if (component.isVisible()) {
				Dimension prefSize = component.getPreferredSize();

				if (font == null) {
					font = component.getFont();
				}

				width = prefSize.width;
				height = prefSize.height;
			}
		}

		// Pad.
		if (font != null) {
		    width += 3 * FontUtils.getAverageWidth(font);
		}

		return new Dimension(width, height);
	}

	/**
	 * Calculate the cell size for all components besides the
	 * special components.
	 */
	private Dimension _calculateCellSize(Container target) {
		int componentCount = target.getComponentCount();
		int minVal = 0;
		int height = minVal;
		int width = minVal;
		Font font = null;

		// Loop through all components except the one at the yes position,
		// and find the largest size.
		for (int componentIndex = 0; componentIndex < componentCount; componentIndex++) {
			// Skips the child at container position 1, whatever its constraint, and keeps the
			// largest width and height of the rest.
			if (componentIndex == _COMP_INDEX_YES) {
				continue;
			}

			Component component = target.getComponent(componentIndex);

			if (component.isVisible()) {
				Dimension prefSize = component.getPreferredSize();

				if (font == null) {
					font = component.getFont();
				}

				if (prefSize.width > width) {
					width = prefSize.width;
				}

				if (prefSize.height > height) {
					height = prefSize.height;
				}
			}
		}

		// Pad.
		if (font != null) {
		    width += 3 * FontUtils.getAverageWidth(font);
		}

		return new Dimension(width, height);
	}

	/**
	 * Get the total number of visible buttons.
	 */
	private int _getNumVisible(Container target) {
		int count = 0;

		int componentCount = target.getComponentCount();
		for (int i = 0; i < componentCount; i++) {
			Component component = target.getComponent(i);
			if (component.isVisible()) {
				count++;
			}
		}

		// Only in the wizard layout, an Integer client property adds reserved slots so the
		// centering leaves room for them; values of other types are ignored.
		if (_isWizardConfiguration() && (target instanceof JComponent)) {
			Object prop = ((JComponent) target)
					.getClientProperty(_RESERVED_WIZARD_BUTTONS);
			if (prop instanceof Integer) {
				count += ((Integer) prop).intValue();
			}
		}

		return count;
	}

	/**
	 * Get the number of groups.
	 */
	private int _getGroupCount() {
		return _containsAnElement(_getSpecialStart())
				&& _containsAnElement(_getSpecialEnd()) ? 2 : 1;
	}

	/**
	 * Check to see if an group contains a component.
	 */
	private boolean _containsAnElement(int compIDs[]) {
		for (int i = 0; i < compIDs.length; i++) {
			int element = compIDs[i];
			if (_specialComponents[element] != null) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Examine whether a component is special (regular components have a null
	 * constraint).
	 */
	private boolean _isSpecial(Component component) {
		// The component must be in the map; slot 9 marks regular components.
		return (((Integer) _compToConstraintMap.get(component)).intValue() != _COMP_INDEX_NULL);
	}

	/**
	 * Get the number of visible special components.
	 */
	private int _getNumVisibleSpecial() {
		int count = 0;
		// Counts slots 0 to 8 only; slot 9 holds a regular component.
		for (int i = 0; i < _COMP_INDEX_NULL; i++) {
			Component component = _specialComponents[i];
			if ((component != null) && component.isVisible()) {
				count++;
			}
		}
		return count;
	}

	/**
	 * Get the special components positioned on the left.
	 */
	private int[] _getSpecialLeft() {
		return _isLeftToRight() ? _getSpecialStart() : _getSpecialEnd();
	}

	/**
	 * Get the special components positioned on the right.
	 */
	private int[] _getSpecialRight() {
		return _isLeftToRight() ? _getSpecialEnd() : _getSpecialStart();
	}

	/**
	 * Get the starting special components.
	 */
	private int[] _getSpecialStart() {
		return (_isWizardConfiguration()) ? _WIZARD_SPECIAL_START
				: _NORMAL_SPECIAL_START;
	}

	/**
	 * Get the ending special components.
	 */
	private int[] _getSpecialEnd() {
		return (_isWizardConfiguration()) ? _WIZARD_SPECIAL_END
				: _NORMAL_SPECIAL_END;
	}

	/**
	 * Examine whether we're using the wizard configuration or the normal
	 * configuration.
	 */
	private boolean _isWizardConfiguration() {
		// Any Back, Next, Finish or Apply button switches both groups to the wizard arrays.
		return ((_specialComponents[_COMP_INDEX_BACK] != null)
				|| (_specialComponents[_COMP_INDEX_NEXT] != null)
				|| (_specialComponents[_COMP_INDEX_FINISH] != null) || (_specialComponents[_COMP_INDEX_APPLY] != null));
	}

	/**
	 * The bar is always laid out left to right.
	 */
	private boolean _isLeftToRight() {
		return true;
	}

	// //////////////////////////////////////////////////////////////////////////
	// PRIVATE VARIABLES //////////////////////////////////////////////////////

	// gaps between cells
	private static final int _BUTTON_GAP = 1;
	private static final int _GROUP_GAP = 8;
	
	// default positions for the nine buttons
	private static final int _COMP_INDEX_HELP = 0;
	private static final int _COMP_INDEX_YES = 1;
	private static final int _COMP_INDEX_NO = 2;
	private static final int _COMP_INDEX_CANCEL = 3;
	private static final int _COMP_INDEX_BACK = 4;
	private static final int _COMP_INDEX_NEXT = 5;
	private static final int _COMP_INDEX_FINISH = 6;
	private static final int _COMP_INDEX_APPLY = 7;
	private static final int _COMP_INDEX_SAVE = 8;
	private static final int _COMP_INDEX_NULL = 9;
	
	// total number of components
	private static final int _NUM_COMPS = 10;
	
	// components in our normal start group
	private static final int[] _NORMAL_SPECIAL_START = { _COMP_INDEX_HELP };

	// components in our normal end group. Remember that these are 
	// designed to be laid out on the right side going left.
	private static final int[] _NORMAL_SPECIAL_END = { _COMP_INDEX_CANCEL,
			_COMP_INDEX_NO, _COMP_INDEX_YES, _COMP_INDEX_APPLY,
			_COMP_INDEX_FINISH, _COMP_INDEX_NEXT, _COMP_INDEX_BACK };

	// components in our wizard start group
	private static final int[] _WIZARD_SPECIAL_START = { _COMP_INDEX_CANCEL,
			_COMP_INDEX_HELP, _COMP_INDEX_APPLY };

	// components in our wizard end group. Remember that these are 
	// designed to be laid out on the right side going left.
	private static final int[] _WIZARD_SPECIAL_END = { _COMP_INDEX_NO,
			_COMP_INDEX_YES, _COMP_INDEX_FINISH, _COMP_INDEX_NEXT,
			_COMP_INDEX_BACK, };

	// where we track who the components are
	private Hashtable _compToConstraintMap = new Hashtable(13);
	/**
	 * Indexed by constraint value: 0 to 8 are special buttons, and 9 holds the last regular
	 * component added.
	 */
	private Component[] _specialComponents = new Component[_NUM_COMPS];

	// The parent container of the instance of this layout.
	private Container _container;
	private Component prevButton;

	// cell sizes
	private transient Dimension _cellSize = null;
	/**
	 * Computed lazily and cached; transient, so they are recomputed after deserialization.
	 */
	private transient Dimension _specialCellSize = null;

	// client property set by Wizard to indicate reserved spaces
	private static final String _RESERVED_WIZARD_BUTTONS = "WizardReservedButtonSpaces";
}
