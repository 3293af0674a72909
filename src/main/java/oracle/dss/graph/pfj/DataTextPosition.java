/*
 * Works out the rectangle where a data value's label is drawn on a graph. The constructor captures
 * every input once. calcPosition then asks restrictPosition for the effective position code, which
 * depends on the graph type and the combo flag, and calls one calcPosition* method. Each of those
 * starts from a label-sized box centered on m_ptCenterTop and shifts it relative to the base
 * coordinate, baseline, previous coordinate or stack share. When a 2.5D offset is set, the result
 * is finally moved back by it.
 */
package oracle.dss.graph.pfj;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

public class DataTextPosition {
	/**
	 * Requested position code; restrictPosition may replace it before dispatch.
	 */
	int m_nDataTextPosition;

	int m_nGraphType;

	Point m_ptTwoHalfDOffset;

	/**
	 * Pixel coordinate of the value axis base, used as an x when m_bHoriz is true and as a y
	 * otherwise.
	 */
	int m_nBaseCoord;

	Point m_ptCenterTop;

	Dimension m_dimLabel;

	boolean m_bHoriz;

	double m_fDataValue;

	boolean m_bIsAxisAscending;

	double m_fStackedCumVal;

	double m_fPercentCumVal;

	double m_fAngle;

	double m_fDist;

	boolean m_bIsCombo;

	/**
	 * Coordinate where the previous item ended; graph types 30 and 23 use it only when
	 * m_bPrevCoordValid is true.
	 */
	int m_nPrevCoord;

	boolean m_bPrevCoordValid;

	/**
	 * When set, m_baseLineYCoord and m_fBaseLineVal replace the base coordinate and zero as the
	 * reference; m_baseLineYCoord also serves as an x for horizontal graphs.
	 */
	boolean m_bBaseLine;

	int m_baseLineYCoord;

	double m_fBaseLineVal;

	/**
	 * Read only by calcPositionAbove, to turn small gaps into virtual widths through
	 * getVC().destToVirtWidth.
	 */
	Perspective m_Perspective;

	public DataTextPosition(int nDataTextPosition, int nGraphType,
			Point ptTwoHalfDOffset, int nBaseCoord, Point ptCenterTop,
			Dimension dimLabel, double fDataValue, double fStackedCumVal,
			double fPercentCumVal, boolean bHoriz, boolean bIsAxisAscending,
			double fAngle, double fDist, boolean bIsCombo, int nPrevCoord,
			boolean bPrevCoordValid, boolean bBaseLine, int baseLineYCoord,
			double fBaseLineVal, Perspective persp) {
		m_nDataTextPosition = nDataTextPosition;
		m_nGraphType = nGraphType;
		m_ptTwoHalfDOffset = ptTwoHalfDOffset;
		m_nBaseCoord = nBaseCoord;
		m_ptCenterTop = ptCenterTop;
		m_dimLabel = dimLabel;
		m_fDataValue = fDataValue;
		m_fStackedCumVal = fStackedCumVal;
		m_fPercentCumVal = fPercentCumVal;
		m_bHoriz = bHoriz;
		m_bIsAxisAscending = bIsAxisAscending;
		m_fAngle = fAngle;
		m_fDist = fDist;
		m_bIsCombo = bIsCombo;
		m_nPrevCoord = nPrevCoord;
		m_bPrevCoordValid = bPrevCoordValid;
		m_bBaseLine = bBaseLine;
		m_baseLineYCoord = baseLineYCoord;
		m_fBaseLineVal = fBaseLineVal;
		m_Perspective = persp;
	}

	protected Rectangle calcPosition() {
		Rectangle aRect;
		// Code 1, and any code not listed, falls through to calcPositionAbove.
		switch (restrictPosition()) {
		case 0:
			aRect = calcPositionCustom();
			break;
		case 2:
			aRect = calcPositionCenterTop();
			break;
		case 3:
			aRect = calcPositionBelow();
			break;
		case 4:
			aRect = calcPositionCenter();
			break;
		case 5:
			aRect = calcPositionBase();
			break;
		case 6:
			aRect = calcPositionBubble();
			break;
		default:
			aRect = calcPositionAbove();
			break;
		}
		/*
		 * Translate by the 2.5D offset if necessary.
		 */
		if (m_ptTwoHalfDOffset != null) {
			aRect.x -= m_ptTwoHalfDOffset.x;
			aRect.y -= m_ptTwoHalfDOffset.y;
		}
		return aRect;
	}

	protected Rectangle calcPositionCenterTop() {
		// Centers a label-sized box on m_ptCenterTop; e.g. point (100, 50) with a 40 by 10 label
		// gives (80, 45, 40, 10). Halves truncate for odd sizes.
		return new Rectangle(m_ptCenterTop.x - m_dimLabel.width / 2,
				m_ptCenterTop.y - m_dimLabel.height / 2, m_dimLabel.width,
				m_dimLabel.height);
	}

	protected Rectangle calcPositionCustom() {
		Rectangle aRect = calcPositionCenterTop();
		// Rotates the stored field itself, not a local copy, before the offset below uses it.
		if (m_bHoriz)
			m_fAngle -= 90.0f;
		// Moves m_fDist * 40 along the angle, converted from degrees to radians; angle 0 and
		// distance 1 give x + 40. Values at or below zero move the same distance the opposite way.
		if (m_fDataValue > 0.0f) {
			aRect.x += (int) (Math.cos(m_fAngle * (Math.PI / 180.0f)) * m_fDist * 40.0f);
			aRect.y += (int) (Math.sin(m_fAngle * (Math.PI / 180.0f)) * m_fDist * 40.0f);
		} else {
			aRect.x -= (int) (Math.cos(m_fAngle * (Math.PI / 180.0f)) * m_fDist * 40.0f);
			aRect.y -= (int) (Math.sin(m_fAngle * (Math.PI / 180.0f)) * m_fDist * 40.0f);
		}
		return aRect;
	}

	protected Rectangle calcPositionAbove() {
		Rectangle aRect = calcPositionCenterTop();
		// The reference value is zero unless a baseline is set.
		double fBaseLineVal = 0.0f;
		if (m_bBaseLine) {
			fBaseLineVal = m_fBaseLineVal;
		}
		// Horizontal labels move a further half width from center: right when the axis ascends and
		// the value is not below the reference, else left, plus a small virtual gap of 3 or 1
		// units.
		if (m_bHoriz) {
			if (m_bIsAxisAscending && m_fDataValue >= fBaseLineVal) {
				aRect.x += m_dimLabel.width / 2
						+ m_Perspective.getVC().destToVirtWidth(3);
			} else {
				aRect.x -= m_dimLabel.width / 2
						+ m_Perspective.getVC().destToVirtWidth(1);
			}
		} else {
			// Vertical labels move half a height, by the same test.
			if (m_bIsAxisAscending && m_fDataValue >= fBaseLineVal) {
				aRect.y += m_dimLabel.height / 2;
			} else {
				aRect.y -= m_dimLabel.height / 2;
			}
		}
		return aRect;
	}

	protected Rectangle calcPositionBubble() {
		Rectangle aRect = calcPositionCenterTop();
		double fBaseLineVal = 0.0f;
		if (m_bBaseLine) {
			fBaseLineVal = m_fBaseLineVal;
		}
		// Ascending axes shift both x and y by half the label size in the positive direction;
		// other axes shift in the negative direction.
		if (m_bHoriz) {
			if (m_bIsAxisAscending) {
				aRect.x += m_dimLabel.width / 2;
			} else {
				aRect.x -= m_dimLabel.width / 2;
			}
			if (m_bIsAxisAscending) {
				aRect.y += m_dimLabel.height / 2;
			} else {
				aRect.y -= m_dimLabel.height / 2;
			}
		} else {
			// Vertical bubbles are not offset.
		}
		return aRect;
	}

	protected Rectangle calcPositionBelow() {
		Rectangle aRect = calcPositionCenterTop();
		double fBaseLineVal = 0.0f;
		if (m_bBaseLine) {
			fBaseLineVal = m_fBaseLineVal;
		}
		// Horizontal labels move half a width against the axis direction, then a full width more
		// when the value is below the reference.
		if (m_bHoriz) {
			if (m_bIsAxisAscending) {
				aRect.x -= m_dimLabel.width / 2;
			} else {
				aRect.x += m_dimLabel.width / 2;
			}
			if (m_fDataValue < fBaseLineVal) {
				aRect.x += m_dimLabel.width;
			}
		} else {
			// Vertical labels lose half a height only for ascending axes with values strictly
			// above the reference; all other cases gain it.
			if (m_bIsAxisAscending && m_fDataValue > fBaseLineVal) {
				aRect.y -= m_dimLabel.height / 2;
			} else {
				aRect.y += m_dimLabel.height / 2;
			}
		}
		return aRect;
	}

	protected Rectangle calcPositionCenter() {
		Rectangle aRect = calcPositionCenterTop();
		if (m_bHoriz) {
			// Types 25, 27, 29 and 37 center within the item's stack share: centerTop.x 200, base
			// 0, value 20 and cumulative 100 give share 0.2, start 160 and midpoint 180, then half
			// the width is taken off.
			switch (m_nGraphType) {
			case 25:
			case 27:
			case 29:
			case 37:
				// Center within this item's share of the stack.
				double stackPct = m_fDataValue / m_fStackedCumVal;
				int startPx = m_ptCenterTop.x - (int) (stackPct * (m_ptCenterTop.x - m_nBaseCoord));
				aRect.x = startPx + (m_ptCenterTop.x - startPx)
						/ 2;
				aRect.x -= m_dimLabel.width / 2;
				break;
			// Type 30 centers between this point and the previous one, or the base when no
			// previous coordinate is valid.
			case 30:
				if (m_bPrevCoordValid)
					aRect.x = Math.min(m_ptCenterTop.x, m_nPrevCoord)
							+ (Math.abs(m_ptCenterTop.x - m_nPrevCoord) - m_dimLabel.width)
							/ 2;
				else
					aRect.x = Math.min(m_ptCenterTop.x, m_nBaseCoord)
							+ (Math.abs(m_ptCenterTop.x - m_nBaseCoord) - m_dimLabel.width)
							/ 2;
				break;
			default:
				// Other types center the box between the point and the base, or the baseline
				// coordinate when a baseline is set.
				int nBaseCoord = m_nBaseCoord;
				if (m_bBaseLine) {
					nBaseCoord = m_baseLineYCoord;
				}
				aRect.x = Math.min(m_ptCenterTop.x, nBaseCoord)
						+ (Math.abs(m_ptCenterTop.x - nBaseCoord) - m_dimLabel.width) / 2;
				break;
			}
		} else {
			// Vertical counterpart: types 18, 20, 22 and 32 are stacked, type 23 uses the previous
			// coordinate, and the default centers the box; e.g. centerTop.y 40, base 100 and
			// height 10 give 40 + (60 - 10) / 2 = 65.
			switch (m_nGraphType) {
			case 18:
			case 20:
			case 22:
			case 32:
				double stackPct = m_fDataValue / m_fStackedCumVal;
				int startPx = m_ptCenterTop.y - (int) (stackPct * (m_ptCenterTop.y - m_nBaseCoord));
				aRect.y = startPx + (m_ptCenterTop.y - startPx)
						/ 2;
				aRect.y -= m_dimLabel.height / 2;
				break;
			case 23:
				if (m_bPrevCoordValid)
					aRect.y = Math.min(m_ptCenterTop.y, m_nPrevCoord)
							+ (Math.abs(m_ptCenterTop.y - m_nPrevCoord) - m_dimLabel.height)
							/ 2;
				else
					aRect.y = Math.min(m_ptCenterTop.y, m_nBaseCoord)
							+ (Math.abs(m_ptCenterTop.y - m_nBaseCoord) - m_dimLabel.height)
							/ 2;
				break;
			default:
				int nBaseCoord = m_nBaseCoord;
				if (m_bBaseLine) {
					nBaseCoord = m_baseLineYCoord;
				}
				aRect.y = Math.min(m_ptCenterTop.y, nBaseCoord)
						+ (Math.abs(m_ptCenterTop.y - nBaseCoord) - m_dimLabel.height) / 2;
				break;
			}
		}
		return aRect;
	}

	protected Rectangle calcPositionBase() {
		// The box's leading edge goes to the start of the segment; the stacked cases still use
		// m_nBaseCoord even when a baseline is set.
		double fBaseLineVal = 0.0f;
		int nBaseCoord = m_nBaseCoord;
		if (m_bBaseLine) {
			fBaseLineVal = m_fBaseLineVal;
			nBaseCoord = m_baseLineYCoord;
		}
		Rectangle aRect = calcPositionCenterTop();
		if (m_bHoriz) {
			switch (m_nGraphType) {
			case 25:
			case 27:
			case 29:
			case 37:
				// Start of this item's share of the stack.
				double stackPct = m_fDataValue / m_fStackedCumVal;
				aRect.x = m_ptCenterTop.x - (int) (stackPct * (m_ptCenterTop.x - m_nBaseCoord));
				break;
			case 30:
				if (m_bPrevCoordValid)
					aRect.x = Math.min(m_ptCenterTop.x, m_nPrevCoord);
				else
					aRect.x = Math.min(m_ptCenterTop.x, m_nBaseCoord);
				break;
			default:
				aRect.x = nBaseCoord;
				break;
			}
			// Values below the reference put the label on the other side of the start, a full
			// width back.
			if (m_fDataValue < fBaseLineVal) {
				aRect.x -= m_dimLabel.width;
			}
		} else {
			switch (m_nGraphType) {
			case 18:
			case 20:
			case 22:
			case 32:
				double stackPct = m_fDataValue / m_fStackedCumVal;
				aRect.y = m_ptCenterTop.y - (int) (stackPct * (m_ptCenterTop.y - m_nBaseCoord));
				break;
			case 23:
				if (m_bPrevCoordValid)
					aRect.y = Math.min(m_ptCenterTop.y, m_nPrevCoord);
				else
					aRect.y = Math.min(m_ptCenterTop.y, m_nBaseCoord);
				break;
			default:
				aRect.y = nBaseCoord;
				break;
			}
			if (m_fDataValue < fBaseLineVal) {
				aRect.y -= m_dimLabel.height;
			}
		}
		return aRect;
	}

	/**
	 * Maps the requested code to one the graph type supports. For the listed types, center (4) and
	 * base (5) become above (1); types 89 to 92 always get bubble (6).
	 */
	protected int restrictPosition() {
		int nPosition = m_nDataTextPosition;
		switch (m_nGraphType) {
		case 31:
		case 33:
		case 34:
		case 35:
		case 36:
		case 38:
		case 39:
		case 40:
		case 41:
		case 42:
		case 43:
		case 44:
		case 45:
		case 46:
		case 47:
		case 48:
		case 49:
		case 50:
		case 51:
		case 52:
		case 53:
		case 54:
		case 61:
		case 62:
		case 63:
		case 64:
			if (m_nDataTextPosition == 4
					|| m_nDataTextPosition == 5) {
				nPosition = 1;
			}
			break;
		case 89:
		case 90:
		case 91:
		case 92:
			nPosition = 6;
			break;
		}
		// Center and base positions are not used for combo graphs.
		if ((m_nDataTextPosition == 4 || m_nDataTextPosition == 5)
				&& m_bIsCombo) {
			// This test reads the requested code, so it also overrides the switch: a combo of type
			// 89 that requests 4 ends up with 1, not 6.
			nPosition = 1;
		}
		return nPosition;
	}
}
