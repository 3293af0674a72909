/*
 * Maps the integer identifiers of chart parts (titles, frames, pie slices, risers, 3D walls,
 * legend items) to symbolic names and to English or localized descriptions. The three static
 * lookups share the same identifier codes but cover different subsets: only objectName knows the
 * axis-label, data-label and legend codes. objectDescriptionIntl uses each `_NAME` constant plus
 * the suffix "_DESC" as a resource key. It loads the resource bundle into the given Perspective on
 * first use, so later calls with that Perspective share it.
 */
package oracle.dss.graph.pfj.draw;

import java.util.ResourceBundle;

import oracle.dss.graph.pfj.Perspective;

/**
 * Defines the strings representing the PFJ graphic objects.
 * These strings are used to identify particular objects
 * during drawing whether it be highlighting, mouse hit testing or drawing.
 */
public final class ObjectString
{
	// Methods members of ObjectString
	public static final String objectName (int identifier)
		{
		// Uses a plain switch on the identifier, so the order of the cases is irrelevant and
		// unknown codes, including 0 and negatives, fall to the default text rather than failing.
		String name;
		switch (identifier)
			{
			case 1:
				name = kChartBackground_NAME;
				break;
			case 2:
				name = kFrame_NAME;
				break;
			// Axis-label codes (270, 274, 280, 284, 288) and the data label (512) only have names
			// here; objectDescription sends them to its default text.
			case 270:
				name = kO1Label_NAME;
				break;
			case 274:
				name = kO2Label_NAME;
				break;
			case 280:
				name = kX1Label_NAME;
				break;
			case 284:
				name = kY1Label_NAME;
				break;
			case 288:
				name = kY2Label_NAME;
				break;
			case 5:
				name = kTitle_NAME;
				break;
			case 4:
				name = kSubtitle_NAME;
				break;
			case 3:
				name = kFootnote_NAME;
				break;
			case 514:
				name = kCubeFloor_NAME;
				break;
			case 515:
				name = kCubeLeftWall_NAME;
				break;
			case 517:
				name = kCubeRiserFace_NAME;
				break;
			case 516:
				name = kCubeRightWall_NAME;
				break;
			case 512:
				name = kDataLabel_NAME;
				break;
			case 302:
				name = kPieFrame_NAME;
				break;
			case 298:
				name = kSlice_NAME;
				break;
			case 296:
				name = kPieLabel_NAME;
				break;
			case 297:
				name = kPieRingLabel_NAME;
				break;
			case 295:
				name = kPieSliceLabel_NAME;
				break;
			case 299:
				name = kSliceCrust_NAME;
				break;
			case 300:
				name = kSliceRing_NAME;
				break;
			case 294:
				name = kPieFeelerLine_NAME;
				break;
			case 277:
				name = kBarRiser_NAME;
				break;
			case 313:
				name = kBarRiserBottom_NAME;
				break;
			case 312:
				name = kBarRiserSide_NAME;
				break;
			// Code 332 returns kPieBarSlice_NAME, whose value is "kSlice", so objectName(332) and
			// objectName(298) produce the same string.
			case 332:
				name = kPieBarSlice_NAME;
				break;
			// Legend codes 12, 13 and 14 are handled only by this method; both description methods
			// return their default text for them.
			case 12:
				name = kLegendArea_NAME;
				break;
			case 13:
				name = kLegendMarker_NAME;
				break;
			case 14:
				name = kLegendText_NAME;
				break;
			case 249:
				name = kReferenceLegendMarker_NAME;
				break;
			case 248:
				name = kReferenceLineLegendText_NAME;
				break;
			default:
				name = "No Name Available.";
			}
		return name;
		}
	public static final String objectDescription (int identifier)
		{
		// Covers a smaller set than objectName; for example, objectDescription(270) returns "No
		// Description." even though objectName(270) returns "kO1Label".
		String desc;
		switch (identifier)
			{
			case 1:
				desc = kChartBackground_DESC;
				break;
			case 2:
				desc = kFrame_DESC;
				break;
			case 5:
				desc = kTitle_DESC;
				break;
			case 4:
				desc = kSubtitle_DESC;
				break;
			case 3:
				desc = kFootnote_DESC;
				break;
			case 514:
				desc = kCubeFloor_DESC;
				break;
			case 515:
				desc = kCubeLeftWall_DESC;
				break;
			case 517:
				desc = kCubeRiserFace_DESC;
				break;
			case 516:
				desc = kCubeRightWall_DESC;
				break;
			case 302:
				desc = kPieFrame_DESC;
				break;
			case 298:
				desc = kSlice_DESC;
				break;
			case 296:
				desc = kPieLabel_DESC;
				break;
			case 297:
				desc = kPieRingLabel_DESC;
				break;
			case 295:
				desc = kPieSliceLabel_DESC;
				break;
			case 299:
				desc = kSliceCrust_DESC;
				break;
			case 300:
				desc = kSliceRing_DESC;
				break;
			case 294:
				desc = kPieFeelerLine_DESC;
				break;
			case 277:
				desc = kBarRiser_DESC;
				break;
			case 313:
				desc = kBarRiserBottom_DESC;
				break;
			case 312:
				desc = kBarRiserSide_DESC;
				break;
			case 332:
				desc = kPieBarSlice_DESC;
				break;
			case 249:
				desc = kReferenceLegendMarker_DESC;
				break;
			case 248:
				desc = kReferenceLineLegendText_DESC;
				break;
			default:
				desc = "No Description.";
			}
		return desc;
		}
	/**
	 * perspective must not be null, because its PFJRes field is read before the switch.
	 */
	public static final String objectDescriptionIntl(Perspective perspective, int identifier)
		{
		// The bundle is loaded only while the field is null, so it is cached on the Perspective
		// for its locale at that time. Later calls reuse it even if getLocale would now return
		// something else.
		if(perspective.PFJRes == null)
		{
			// ResourceBundle.getBundle throws MissingResourceException if no bundle of this base
			// name can be found for the locale or its fallbacks.
			perspective.PFJRes = ResourceBundle.getBundle("oracle.dss.graph.pfj.TDGResources", perspective.getLocale());
		}
		String desc;
		switch (identifier)
			{
			case 1:
				// Keys are built from the name constant, so code 1 looks up
				// "kChartBackground_DESC". A key missing from the bundle makes getString throw
				// MissingResourceException rather than return the English text.
				desc = perspective.PFJRes.getString(kChartBackground_NAME + "_DESC");
				break;
			case 2:
				desc = perspective.PFJRes.getString(kFrame_NAME + "_DESC");
				break;
			case 5:
				desc = perspective.PFJRes.getString(kTitle_NAME + "_DESC");
				break;
			case 4:
				desc = perspective.PFJRes.getString(kSubtitle_NAME + "_DESC");
				break;
			case 3:
				desc = perspective.PFJRes.getString(kFootnote_NAME + "_DESC");
				break;
			case 514:
				desc = perspective.PFJRes.getString(kCubeFloor_NAME + "_DESC");
				break;
			case 515:
				desc = perspective.PFJRes.getString(kCubeLeftWall_NAME + "_DESC");
				break;
			case 517:
				desc = perspective.PFJRes.getString(kCubeRiserFace_NAME + "_DESC");
				break;
			case 516:
				desc = perspective.PFJRes.getString(kCubeRightWall_NAME + "_DESC");
				break;
			case 302:
				desc = perspective.PFJRes.getString(kPieFrame_NAME + "_DESC");
				break;
			case 298:
				desc = perspective.PFJRes.getString(kSlice_NAME + "_DESC");
				break;
			case 296:
				desc = perspective.PFJRes.getString(kPieLabel_NAME + "_DESC");
				break;
			case 297:
				desc = perspective.PFJRes.getString(kPieRingLabel_NAME + "_DESC");
				break;
			case 295:
				desc = perspective.PFJRes.getString(kPieSliceLabel_NAME + "_DESC");
				break;
			case 299:
				desc = perspective.PFJRes.getString(kSliceCrust_NAME + "_DESC");
				break;
			case 300:
				desc = perspective.PFJRes.getString(kSliceRing_NAME + "_DESC");
				break;
			case 294:
				desc = perspective.PFJRes.getString(kPieFeelerLine_NAME + "_DESC");
				break;
			case 277:
				desc = perspective.PFJRes.getString(kBarRiser_NAME + "_DESC");
				break;
			case 313:
				desc = perspective.PFJRes.getString(kBarRiserBottom_NAME + "_DESC");
				break;
			case 312:
				desc = perspective.PFJRes.getString(kBarRiserSide_NAME + "_DESC");
				break;
			case 332:
				// Uses a literal key: building it from kPieBarSlice_NAME would give "kSlice_DESC",
				// which is the key for code 298.
				desc = perspective.PFJRes.getString("kPieBarSlice_DESC");
				break;
			case 249:
				desc = perspective.PFJRes.getString(kReferenceLegendMarker_NAME + "_DESC");
				break;
			case 248:
				desc = perspective.PFJRes.getString(kReferenceLineLegendText_NAME + "_DESC");
				break;
			default:
				// Unlisted identifiers still go through the bundle, so the bundle must define
				// "kNoDescription_DESC" or getString throws.
				desc = perspective.PFJRes.getString("kNoDescription_DESC");
			}
		return desc;
		}

	// Data Members of ObjectString

	// Symbolic names and descriptions of the graphic objects
	public static final String kTitle_NAME						= "kTitle";
	/**
	 * The `_DESC` constants feed only objectDescription. Changing a `_NAME` value also changes the
	 * resource key that objectDescriptionIntl looks up.
	 */
	public static final String kTitle_DESC						= "Label which represents a Title annotation.";

	public static final String kSubtitle_NAME					= "kSubtitle";
	public static final String kSubtitle_DESC					= "Label which represents a Subtitle annotation.";

	public static final String kChartBackground_NAME			= "kChartBackground";
	public static final String kChartBackground_DESC			= "The chart background. Can be colored or filled with gradients or textures.";

	public static final String kFootnote_NAME					= "kFootnote";
	public static final String kFootnote_DESC					= "Label which represents a Footnote annotation.";

	public static final String kFrame_NAME						= "kFrame";
	public static final String kFrame_DESC						= "The chart frame. This is the frame in which a 2D chart is displayed.";

	public static final String kPieFrame_NAME					= "kPieFrame";
	public static final String kPieFrame_DESC					= "The pie chart frame. This is the frame in which a pie chart is displayed.";

	public static final String kPieSliceLabel_NAME				= "kPieSliceLabel";
	public static final String kPieSliceLabel_DESC				= "The label which represents a pie slice value.";

	public static final String kPieFeelerLine_NAME				= "kPieFeelerLine";
	public static final String kPieFeelerLine_DESC				= "The line which connects a pie value to the slice in question.";

	public static final String kSlice_NAME						= "kSlice";
	public static final String kSlice_DESC						= "Part of the pie that represents a single value in the series.";

	/**
	 * Has the same value as kSlice_NAME, so a caller comparing names cannot tell a pie-bar slice
	 * from an ordinary slice.
	 */
	public static final String kPieBarSlice_NAME				= "kSlice";
	public static final String kPieBarSlice_DESC				= "Part of the pie that represents a single value in the series.";

	public static final String kSliceCrust_NAME					= "kSliceCrust";
	public static final String kSliceCrust_DESC					= "Part of the pie that represents the edge of the pie.";

	public static final String kSliceRing_NAME					= "kSliceRing";
	public static final String kSliceRing_DESC					= "Part of the pie that represents the inside edge of a ring pie.";

	public static final String kPieRingLabel_NAME				= "kPieRingLabel";
	public static final String kPieRingLabel_DESC				= "Label which represents a total value for a ring pie.";

	public static final String kPieLabel_NAME					= "kPieLabel";
	public static final String kPieLabel_DESC					= "A Label for a Pie Value.";

	public static final String kCubeFloor_NAME					= "kCubeFloor";
	public static final String kCubeFloor_DESC					= "Floor of a 3D Chart.";

	public static final String kCubeLeftWall_NAME				= "kCubeLeftWall";
	public static final String kCubeLeftWall_DESC				= "Left Wall of a 3D Chart.";

	public static final String kCubeRightWall_NAME				= "kCubeRightWall";
	public static final String kCubeRightWall_DESC				= "Right Wall of a 3D Chart.";

	public static final String kCubeRiserFace_NAME				= "kCubeRiserFace";
	public static final String kCubeRiserFace_DESC				= "Riser in 3D Chart.";

	public static final String kBarRiser_NAME					= "kBarRiser";
	public static final String kBarRiser_DESC					= "A 2D Riser for a BAR Chart.";

	public static final String kBarRiserSide_NAME				= "kBarRiserSide";
	public static final String kBarRiserSide_DESC				= "A 2.5D Riser Side.";

	public static final String kBarRiserBottom_NAME				= "kBarRiserBottom";
	public static final String kBarRiserBottom_DESC				= "A 2.5D Riser Bottom.";

	public static final String kReferenceLegendMarker_NAME 		= "kReferenceLegendMarker";
	public static final String	kReferenceLegendMarker_DESC 	= "A Reference Line ";

	public static final String kReferenceLineLegendText_NAME	= "kReferenceLineLegendText";
	public static final String kReferenceLineLegendText_DESC	= "Reference Line Legend Text";

	// Symbolic names of axis labels
	public static final String kO1Label_NAME = "kO1Label";
	/**
	 * Axis-label names have no `_DESC` counterpart, and neither description method has a case for
	 * them.
	 */
	public static final String kO2Label_NAME = "kO2Label";
	public static final String kX1Label_NAME = "kX1Label";
	public static final String kY1Label_NAME = "kY1Label";
	public static final String kY2Label_NAME = "kY2Label";
	public static final String kDataLabel_NAME = "kDataLabel";

	// Symbolic names of legend objects
	public static final String kLegendArea_NAME = "kLegendArea";
	/**
	 * Legend names likewise have no descriptions in either description method.
	 */
	public static final String kLegendMarker_NAME = "kLegendMarker";
	public static final String kLegendText_NAME = "kLegendText";
};
