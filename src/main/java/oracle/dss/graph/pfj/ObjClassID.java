/*
 * Maps chart object classes to integer ids and converts those ids into getter-method names. The
 * ids fall into three numeric blocks for general chart parts, 2D parts and 3D parts, plus axis ids
 * from 2000 and up. A caller may mark any id as exceptional by adding a fixed offset of 10000. The
 * helper methods add, detect and strip that offset. getObjMethodName strips the offset first, so
 * an id and its exceptional form resolve to the same "get…" name, and getObjectFromLevel turns a
 * nesting level into the matching nested-O1-label id.
 */
package oracle.dss.graph.pfj;

/**
 * Every member is static and there is no instance state, so callers use the constants and helpers
 * directly without creating an object.
 */
public class ObjClassID
{
  /**
   * These are the bounds of three adjacent id blocks: 1 to 255, 256 to 511 and 512 to 767. Each
   * block after the first begins one past the previous block's end. Nothing in this class checks
   * an id against these bounds; they only document where each family of constants is placed.
   */
  public static final int O_RANGE_BEGIN = 1;
  public static final int O_RANGE_END = 255;
  public static final int O2D_RANGE_BEGIN = 256;
  public static final int O2D_RANGE_END = 511;
  public static final int O3D_RANGE_BEGIN = 512;
  public static final int O3D_RANGE_END = 767;
  /**
   * The global id and the axis ids start at 2000, outside all three blocks but below the
   * exceptional offset of 10000. stripExceptionalOffset therefore leaves them unchanged, so 2004
   * resolves to "getY1Axis". kGLOBAL has no case in getObjMethodName, so 2000 yields "unknown:
   * (2000)". The Y3 to Y5 axes jump to 2012–2014, and no ids between 2008 and 2011 are declared
   * here.
   */
  public static final int kGLOBAL = 2000;
  public static final int kO1Axis = 2001;
  public static final int kO2Axis = 2002;
  public static final int kX1Axis = 2003;
  public static final int kY1Axis = 2004;
  public static final int kY2Axis = 2005;
  public static final int kZ1Axis = 2006;
  public static final int kColorByHeight = 2007;
  public static final int kY3Axis = 2012;
  public static final int kY4Axis = 2013;
  public static final int kY5Axis = 2014;
  /**
   * This value is both the threshold for exceptional ids and the amount added or removed. Every
   * plain id declared here is at most 2014, so adding 10000 cannot collide with a plain id.
   * isExceptional, addExceptionalOffset and stripExceptionalOffset all compare against this same
   * value, so changing it moves all three at once.
   */
  protected static final int kExceptionalRiserOffset = 10000;
  /**
   * This is the general block of ids, starting at O_RANGE_BEGIN (1): background, frame, titles,
   * legend, scrollers, nested labels and their text boxes.
   */
  public static final int kChartBackground = 1;
  public static final int kFrame = 2;
  public static final int kFootnote = 3;
  public static final int kSubtitle = 4;
  public static final int kTitle = 5;
  public static final int kY1Title = 6;
  public static final int kY2Title = 7;
  public static final int kO1Title = 8;
  public static final int kO2Title = 9;
  public static final int kX1Title = 10;
  public static final int kZ1Title = 11;
  public static final int kLegendArea = 12;
  public static final int kLegendMarker = 13;
  public static final int kLegendText = 14;
  public static final int kFrameSide = 15;
  public static final int kFrameBottom = 16;
  public static final int kFrameSeparator = 17;
  public static final int kSpectralLegendMarker = 18;
  public static final int kGroupScroller = 19;
  public static final int kGroupScrollerThumb = 20;
  /**
   * The box ids from 44 to 53 follow the same order as the text ids they are named after. For
   * example, kFootnoteBox (44) pairs with kFootnote (3) and kTitleBox (46) with kTitle (5). The
   * numbers are not derived from one another, so each pair must be kept in step by hand.
   */
  public static final int kGroupScrollerEditBox = 21;
  public static final int kGroupScrollerEditLeft = 22;
  public static final int kGroupScrollerEditThumb = 23;
  public static final int kGroupScrollerEditRight = 24;
  public static final int kSeriesScroller = 25;
  public static final int kSeriesScrollerThumb = 26;
  public static final int kSeriesScrollerEditBox = 27;
  public static final int kSeriesScrollerEditLeft = 28;
  public static final int kSeriesScrollerEditThumb = 29;
  public static final int kSeriesScrollerEditRight = 30;
  /**
   * The nine nested O1 labels are consecutive, so the label for nesting level n is 31 + n.
   * getObjectFromLevel returns exactly these values for levels 0 to 8, and kNestedO1LabelLine (40)
   * follows directly after them.
   */
  public static final int kNestedO1Label0 = 31;
  public static final int kNestedO1Label1 = 32;
  public static final int kNestedO1Label2 = 33;
  public static final int kNestedO1Label3 = 34;
  public static final int kNestedO1Label4 = 35;
  public static final int kNestedO1Label5 = 36;
  public static final int kNestedO1Label6 = 37;
  public static final int kNestedO1Label7 = 38;
  public static final int kNestedO1Label8 = 39;
  public static final int kNestedO1LabelLine = 40;
  public static final int kCurveFitLineRiser = 41;
  public static final int kCurveFitEquationText = 42;
  public static final int kCurveFitCorrelationText = 43;
  public static final int kFootnoteBox = 44;
  public static final int kSubtitleBox = 45;
  public static final int kTitleBox = 46;
  public static final int kY1TitleBox = 47;
  public static final int kY2TitleBox = 48;
  public static final int kO1TitleBox = 49;
  public static final int kO2TitleBox = 50;
  public static final int kX1TitleBox = 51;
  public static final int kZ1TitleBox = 52;
  public static final int kLegendTextBox = 53;
  /**
   * Each nested label box is its label id plus 23. For example, kNestedO1Label4 is 35 and
   * kNestedO1Label4Box is 58.
   */
  public static final int kNestedO1Label0Box = 54;
  public static final int kNestedO1Label1Box = 55;
  public static final int kNestedO1Label2Box = 56;
  public static final int kNestedO1Label3Box = 57;
  public static final int kNestedO1Label4Box = 58;
  public static final int kNestedO1Label5Box = 59;
  public static final int kNestedO1Label6Box = 60;
  public static final int kNestedO1Label7Box = 61;
  public static final int kNestedO1Label8Box = 62;
  public static final int kCurveFitEquationTextBox = 63;
  public static final int kCurveFitCorrelationTextBox = 64;
  public static final int kLegendScroller = 65;
  public static final int kLegendScrollerThumb = 66;
  /**
   * The Y3 to Y5 titles and their boxes alternate title, box, title, box. They extend the block to
   * 72, which is the value given to MAX_5D_OBJCLASS below.
   */
  public static final int kY3Title = 67;
  public static final int kY3TitleBox = 68;
  public static final int kY4Title = 69;
  public static final int kY4TitleBox = 70;
  public static final int kY5Title = 71;
  public static final int kY5TitleBox = 72;
  /**
   * This equals kY5TitleBox. The drill and reference-line-legend ids declared further down (230 to
   * 253) also lie in the general block but are above this value.
   */
  public static final int MAX_5D_OBJCLASS = 72;
  /**
   * This is the 2D block, starting at O2D_RANGE_BEGIN (256). Ids from here up to 335 run
   * consecutively.
   */
  public static final int kAreaRiser = 256;

  public static final int kLineCurve = 257;

  public static final int kLineRiser = 258;

  public static final int kLineMarker = 259;

  public static final int kDataText = 260;

  public static final int kCurveExponential = 261;

  public static final int kCurveLinear = 262;

  public static final int kCurveLog = 263;

  public static final int kCurveNatLog = 264;

  public static final int kCurvePolyFit = 265;

  public static final int kCurveText = 266;

  public static final int kCurveMean = 267;

  public static final int kCurveMovAvg = 268;

  public static final int kO1AxisLine = 269;

  public static final int kO1Label = 270;

  public static final int kO1MajorGrid = 271;

  public static final int kO1MinorGrid = 272;

  public static final int kO2AxisLine = 273;

  public static final int kO2Label = 274;

  public static final int kO2MajorGrid = 275;

  public static final int kO2MinorGrid = 276;

  public static final int kBarRiser = 277;

  public static final int kCurveStdDev = 278;

  public static final int kX1AxisLine = 279;

  public static final int kX1Label = 280;

  public static final int kX1MajorGrid = 281;

  public static final int kX1MinorGrid = 282;

  public static final int kY1AxisLine = 283;

  public static final int kY1Label = 284;

  public static final int kY1MajorGrid = 285;

  public static final int kY1MinorGrid = 286;

  public static final int kY2AxisLine = 287;

  public static final int kY2Label = 288;

  public static final int kY2MajorGrid = 289;

  public static final int kY2MinorGrid = 290;

  public static final int kX1ZeroLine = 291;

  public static final int kY1ZeroLine = 292;

  public static final int kY2ZeroLine = 293;

  public static final int kPieFeelerLine = 294;

  public static final int kPieSliceLabel = 295;

  public static final int kPieLabel = 296;

  public static final int kPieRingLabel = 297;

  public static final int kSlice = 298;

  public static final int kSliceCrust = 299;
  public static final int kSliceRing = 300;
  public static final int kPieBarConnectLines = 301;
  public static final int kPieFrame = 302;



  public static final int kStockRiser = 303;
  public static final int kStock52WeekHighLine = 304;
  public static final int kStock52WeekLowLine = 305;
  public static final int kStockLowerRiser = 306;
  public static final int kStockCloseTick = 307;
  public static final int kStockOpenTick = 308;
  public static final int kStockMALine = 309;
  public static final int kStockVolumeRiser = 310;


  public static final int kHistogramRiser = 311;

  public static final int kBarRiserSide = 312;
  public static final int kBarRiserBottom = 313;

  public static final int kAreaRiserTop = 314;
  public static final int kAreaRiserSide = 315;
  public static final int kAreaRiserBottom = 316;

  public static final int kLineRiserSide = 317;
  public static final int kLineRiserTop = 318;
  public static final int kStockRisingRiser = 319;
  public static final int kStockFallingRiser = 320;


  public static final int kStockHighLine = 321;
  public static final int kStockLowLine = 322;


  public static final int kZ1Axis_LINE = 323;
  public static final int kZ1Label = 324;
  public static final int kZ1MajorGrid = 325;
  public static final int kZ1MinorGrid = 326;
  public static final int kZ1ZeroLine = 327;
  public static final int kQuadrantLine = 328;
  public static final int kScatterQuadrantLine = 329;


  public static final int kSpectralMarker = 330;

  public static final int kPieBarRiser = 331;
  public static final int kPieBarSlice = 332;
  public static final int kPieBarSliceCrust = 333;
  public static final int kPieBarRiserSide = 334;
  public static final int kPieBarRiserTop = 335;

  /**
   * kResourceRiser jumps from 335 to 354. No constants with values from 336 to 353 are declared in
   * this class.
   */
  public static final int kResourceRiser = 354;
  public static final int kPieBarLabel = 355;



  public static final int kReferenceLine = 358;
  /**
   * These seven consecutive ids (359 to 365) have no case in getObjMethodName, so any of them
   * yields the "unknown: (…)" string rather than a getter name.
   */
  public static final int kOpenSlotUseMe1   = 359;
  public static final int kOpenSlotUseMe2   = 360;
  public static final int kOpenSlotUseMe3   = 361;
  public static final int kOpenSlotUseMe4   = 362;
  public static final int kOpenSlotUseMe5   = 363;
  public static final int kOpenSlotUseMe6   = 364;
  public static final int kOpenSlotUseMe7   = 365;


  public static final int kTotalResourceMarker = 366;

  public static final int kBreakevenLossArea = 367;
  public static final int kBreakevenProfitArea = 368;
  public static final int kBreakevenLossLabel = 369;
  public static final int kBreakevenProfitLabel = 370;
  public static final int kBreakevenSummaryLabel = 371;


  public static final int kGaugeArea = 372;
  public static final int kGaugeArc = 373;
  public static final int kGaugeText = 374;
  public static final int kGaugeNeedle = 375;
  public static final int kGaugeMajorGrid = 376;
  public static final int kGaugeMinorGrid = 377;
  public static final int kGaugeBand1 = 378;
  public static final int kGaugeBand2 = 379;
  public static final int kGaugeBand3 = 380;
  public static final int kGaugeBand4 = 381;
  public static final int kGaugeBand5 = 382;
  public static final int kGaugeBandLabel1 = 383;
  public static final int kGaugeBandLabel2 = 384;
  public static final int kGaugeBandLabel3 = 385;
  public static final int kGaugeBandLabel4 = 386;
  public static final int kGaugeBandLabel5 = 387;


  public static final int kPieLabelBackgroundRect = 388;


  /**
   * The box ids from 401 to 438 have no case in getObjMethodName. A lookup such as 401 therefore
   * returns "unknown: (401)" instead of a getter name.
   */
  public static final int kDataTextBox = 401;

  public static final int kO1LabelBox = 402;

  public static final int kO2LabelBox = 403;

  public static final int kX1LabelBox = 404;

  public static final int kY1LabelBox = 405;

  public static final int kY2LabelBox = 406;

  public static final int kPieSliceLabelBox = 407;

  public static final int kPieLabelBox = 408;

  public static final int kPieRingLabelBox = 409;

  public static final int kPieBarLabelBox = 425;

  public static final int kBreakevenLossLabelBox = 431;
  public static final int kBreakevenProfitLabelBox = 432;
  public static final int kBreakevenSummaryLabelBox = 433;

  public static final int kGaugeBandLabel1Box = 434;
  public static final int kGaugeBandLabel2Box = 435;
  public static final int kGaugeBandLabel3Box = 436;
  public static final int kGaugeBandLabel4Box = 437;
  public static final int kGaugeBandLabel5Box = 438;

  /**
   * Each extra Y axis takes five consecutive ids in the order axis line, label, major grid, minor
   * grid, zero line. Y3 starts at 440, Y4 at 445 and Y5 at 450. For example, kY4MinorGrid is 445 +
   * 3 = 448.
   */
  public static final int kWaterfallLine = 439;
  public static final int kY3AxisLine = 440;
  public static final int kY3Label = 441;
  public static final int kY3MajorGrid = 442;
  public static final int kY3MinorGrid = 443;
  public static final int kY3ZeroLine = 444;
  public static final int kY4AxisLine = 445;
  public static final int kY4Label = 446;
  public static final int kY4MajorGrid = 447;
  public static final int kY4MinorGrid = 448;
  public static final int kY4ZeroLine = 449;
  public static final int kY5AxisLine = 450;
  public static final int kY5Label = 451;
  public static final int kY5MajorGrid = 452;
  public static final int kY5MinorGrid = 453;
  public static final int kY5ZeroLine = 454;


  public static final int kGaugeTitle = 455;


  /**
   * Only the first four Pareto ids (473 to 476) have cases in getObjMethodName. The two Pareto
   * grid ids fall through to the unknown string.
   */
  public static final int kParetoLineRiser = 473;

  public static final int kParetoLineMarker = 474;

  public static final int kParetoLineRiserTop = 475;

  public static final int kParetoLineRiserSide = 476;

  public static final int kParetoY2MajorGrid = 477;

  public static final int kParetoY2MinorGrid = 478;



  /**
   * Although declared among the 2D ids, these values (230 to 235) lie inside the general block
   * 1–255. Only 232 to 235 have cases in getObjMethodName. The two drill label box ids resolve to
   * "unknown: (230)" and "unknown: (231)".
   */
  public static final int kO1DrillLabelBox = 230;
  public static final int kO2DrillLabelBox = 231;
  public static final int kO1DrillLabel = 232;
  public static final int kO2DrillLabel = 233;
  public static final int kDrillMarker = 234;
  public static final int kDrillText = 235;


  /**
   * The numbered Pareto ids 491 to 500 have no cases in getObjMethodName.
   */
  public static final int kParetoLineRiser1 = 491;

  public static final int kParetoLineRiser2 = 492;

  public static final int kParetoLineMarker1 = 493;

  public static final int kParetoLineMarker2 = 494;

  public static final int kParetoLineRiserTop1 = 495;

  public static final int kParetoLineRiserTop2 = 496;

  public static final int kParetoLineRiserSide1 = 497;

  public static final int kParetoLineRiserSide2 = 498;

  public static final int kParetoChartFrame1 = 499;

  public static final int kParetoChartFrame2 = 500;


  /**
   * These ids (246 to 253) also sit in the general block 1–255. Of them, only
   * kReferenceLineLegendText (248) has a case in getObjMethodName.
   */
  public static final int kReferenceLineLegendArea = 246;

  public static final int kReferenceLineLegendMarker = 247;

  public static final int kReferenceLineLegendText = 248;

  public static final int kReferenceLegendMarker = 249;

  public static final int kPlaceVertO1LabelsTitle = 250;

  public static final int kPlaceHorzO1LabelsTitle = 251;

  public static final int kReferenceLineAxis = 252;

  public static final int kNonZeroBaselineZeroLine = 253;


  /**
   * This lies above the highest 2D id declared here, kParetoChartFrame2 (500), and below
   * O2D_RANGE_END (511).
   */
  public static final int MAX_2D_OBJCLASS = 508;

  /**
   * This is the 3D block, starting at O3D_RANGE_BEGIN (512). Its ids run consecutively to 530,
   * which is also the value of MAX_3D_OBJCLASS.
   */
  public static final int kDataLabel = 512;

  public static final int kDataMarker = 513;
  public static final int kCubeFloor = 514;
  public static final int kCubeLeftWall = 515;
  public static final int kCubeRightWall = 516;
  public static final int kCubeRiserFace = 517;
  public static final int kCubeRiserGridX = 518;
  public static final int kCubeRiserGridY = 519;
  public static final int kCubeRiserGridZ = 520;
  public static final int kScatterLine = 521;
  public static final int kTieLineX = 522;
  public static final int kTieLineY = 523;
  public static final int kTieLineZ = 524;
  public static final int kCubeFloorGridX = 525;
  public static final int kCubeFloorGridZ = 526;
  public static final int kCubeLeftWallGridY = 527;
  public static final int kCubeLeftWallGridZ = 528;
  public static final int kCubeRightWallGridX = 529;
  public static final int kCubeRightWallGridY = 530;
  public static final int MAX_3D_OBJCLASS = 530;

  /**
   * Marks an id as exceptional by shifting it up by kExceptionalRiserOffset, and returns the
   * shifted value. An input that is already 10000 or more comes back unchanged, so calling this
   * twice gives the same result as calling it once. For example, 277 becomes 10277, and 10277
   * stays 10277. Undoing it with stripExceptionalOffset restores the original only for inputs from
   * 0 to 9999.
   */
  public static int addExceptionalOffset(int pObjClass)
  {
    // The guard keeps an already-exceptional id from being shifted a second time. It also means a
    // large input near Integer.MAX_VALUE is never added to, so the addition cannot overflow.
    if (pObjClass < kExceptionalRiserOffset)
    {
      pObjClass += kExceptionalRiserOffset;
    }
    return pObjClass;
  }

  /**
   * Builds the getter name for an object class id by prefixing "get" to the class's short name.
   * Exceptional ids are accepted and resolve like their plain form. Any id with no case below,
   * including declared constants that are not listed, returns "unknown: (id)" with no "get"
   * prefix. Callers can tell the two outcomes apart only by that text. Examples: 13 gives
   * "getLegendMarker", 10258 gives "getLineRiser", and 9999 gives "unknown: (9999)".
   */
  public static String getObjMethodName(int pObjClass)
  {
    String resultStr = "";
    // This flag records that the default branch ran, so the "get" prefix is not added to the
    // unknown text.
    boolean unknown = false;

    // Stripping must happen before the switch, otherwise every exceptional id would miss all
    // cases. The offset is removed only once, so 20258 becomes 10258, which matches no case and
    // yields "unknown: (10258)".
    pObjClass = stripExceptionalOffset(pObjClass);

    // The case labels mix ids from every block and the axis range. Java requires them to be
    // distinct, so this switch fails to compile if two listed constants ever share a value. Adding
    // a new constant gives it a getter name only after a case is added here.
    switch (pObjClass)
    {
    case kAreaRiser:
      resultStr = "AreaRiser";
      break;
    case kLineCurve:
      resultStr = "LineCurve";
      break;
    case kLineRiser:
      resultStr = "LineRiser";
      break;
    case kLineMarker:
      resultStr = "LineMarker";
      break;
    case kDataText:
      resultStr = "DataText";
      break;

    case kCurveExponential:
      resultStr = "CurveExponential";
      break;
    case kCurveLinear:
      resultStr = "CurveLinear";
      break;
    case kCurveLog:
      resultStr = "CurveLog";
      break;
    case kCurveNatLog:
      resultStr = "CurveNatLog";
      break;
    case kCurvePolyFit:
      resultStr = "CurvePolyFit";
      break;
    case kCurveText:
      resultStr = "CurveText";
      break;
    case kCurveMean:
      resultStr = "CurveMean";
      break;
    case kCurveMovAvg:
      resultStr = "CurveMovAvg";
      break;
    case kCurveStdDev:
      resultStr = "CurveStdDev";
      break;
    case kO1AxisLine:
      resultStr = "O1AxisLine";
      break;
    case kO1Label:
      resultStr = "O1Label";
      break;
    case kO1MajorGrid:
      resultStr = "O1MajorGrid";
      break;
    case kO1MinorGrid:
      resultStr = "O1MinorGrid";
      break;
    case kO2AxisLine:
      resultStr = "O2AxisLine";
      break;
    case kO2Label:
      resultStr = "O2Label";
      break;
    case kO2MajorGrid:
      resultStr = "O2MajorGrid";
      break;
    case kO2MinorGrid:
      resultStr = "O2MinorGrid";
      break;
    case kBarRiser:
      resultStr = "BarRiser";
      break;
    case kX1AxisLine:
      resultStr = "X1AxisLine";
      break;
    case kX1Label:
      resultStr = "X1Label";
      break;
    case kX1MajorGrid:
      resultStr = "X1MajorGrid";
      break;
    case kX1MinorGrid:
      resultStr = "X1MinorGrid";
      break;
    case kY1AxisLine:
      resultStr = "Y1AxisLine";
      break;
    case kY1Label:
      resultStr = "Y1Label";
      break;
    case kY1MajorGrid:
      resultStr = "Y1MajorGrid";
      break;
    case kY1MinorGrid:
      resultStr = "Y1MinorGrid";
      break;
    case kY2AxisLine:
      resultStr = "Y2AxisLine";
      break;
    case kY2Label:
      resultStr = "Y2Label";
      break;
    case kY2MajorGrid:
      resultStr = "Y2MajorGrid";
      break;
    case kY2MinorGrid:
      resultStr = "Y2MinorGrid";
      break;
    case kX1ZeroLine:
      resultStr = "X1ZeroLine";
      break;
    case kY1ZeroLine:
      resultStr = "Y1ZeroLine";
      break;
    case kY2ZeroLine:
      resultStr = "Y2ZeroLine";
      break;
    case kPieFeelerLine:
      resultStr = "PieFeelerLine";
      break;
    case kPieSliceLabel:
      resultStr = "PieSliceLabel";
      break;
    case kPieLabel:
      resultStr = "PieLabel";
      break;
    case kPieRingLabel:
      resultStr = "PieRingLabel";
      break;
    case kSlice:
      resultStr = "Slice";
      break;
    case kSliceCrust:
      resultStr = "SliceCrust";
      break;
    case kSliceRing:
      resultStr = "SliceRing";
      break;
    case kPieBarConnectLines:
      resultStr = "PieBarConnectLines";
      break;
    case kPieFrame:
      resultStr = "PieFrame";
      break;
    case kStockRiser:
      resultStr = "StockRiser";
      break;
    case kStock52WeekHighLine:
      resultStr = "Stock52WeekHighLine";
      break;
    case kStock52WeekLowLine:
      resultStr = "Stock52WeekLowLine";
      break;
    case kStockLowerRiser:
      resultStr = "StockLowerRiser";
      break;
    case kStockCloseTick:
      resultStr = "StockCloseTick";
      break;
    case kStockOpenTick:
      resultStr = "StockOpenTick";
      break;
    case kStockMALine:
      resultStr = "StockMALine";
      break;
    case kStockVolumeRiser:
      resultStr = "StockVolumeRiser";
      break;
    case kHistogramRiser:
      resultStr = "HistogramRiser";
      break;
    case kBarRiserSide:
      resultStr = "BarRiserSide";
      break;
    case kBarRiserBottom:
      resultStr = "BarRiserBottom";
      break;
    case kAreaRiserTop:
      resultStr = "AreaRiserTop";
      break;
    case kAreaRiserSide:
      resultStr = "AreaRiserSide";
      break;
    case kAreaRiserBottom:
      resultStr = "AreaRiserBottom";
      break;
    case kLineRiserSide:
      resultStr = "LineRiserSide";
      break;
    case kLineRiserTop:
      resultStr = "LineRiserTop";
      break;
    case kStockRisingRiser:
      resultStr = "StockRisingRiser";
      break;
    case kStockFallingRiser:
      resultStr = "StockFallingRiser";
      break;
    case kStockHighLine:
      resultStr = "StockHighLine";
      break;
    case kStockLowLine:
      resultStr = "StockLowLine";
      break;
    case kQuadrantLine:
      resultStr = "QuadrantLine";
      break;
    case kScatterQuadrantLine:
      resultStr = "ScatterQuadrantLine";
      break;
    case kSpectralMarker:
      resultStr = "SpectralMarker";
      break;
    case kPieBarRiser:
      resultStr = "PieBarRiser";
      break;
    case kPieBarSlice:
      resultStr = "PieBarSlice";
      break;
    case kPieBarSliceCrust:
      resultStr = "PieBarSliceCrust";
      break;
    case kPieBarRiserSide:
      resultStr = "PieBarRiserSide";
      break;
    case kPieBarRiserTop:
      resultStr = "PieBarRiserTop";
      break;
    case kResourceRiser:
      resultStr = "ResourceRiser";
      break;
    case kPieBarLabel:
      resultStr = "PieBarLabel";
      break;
    case kReferenceLine:
      resultStr = "ReferenceLine";
      break;
    case kTotalResourceMarker:
      resultStr = "TotalResourceMarker";
      break;
    case kChartBackground:
      resultStr = "ChartBackground";
      break;
    case kFrame:
      resultStr = "Frame";
      break;
    case kFootnote:
      resultStr = "Footnote";
      break;
    case kSubtitle:
      resultStr = "Subtitle";
      break;
    case kTitle:
      resultStr = "Title";
      break;
    case kY1Title:
      resultStr = "Y1Title";
      break;
    case kY2Title:
      resultStr = "Y2Title";
      break;
    case kO1Title:
      resultStr = "O1Title";
      break;
    case kO2Title:
      resultStr = "O2Title";
      break;
    case kX1Title:
      resultStr = "X1Title";
      break;
    case kLegendArea:
      resultStr = "LegendArea";
      break;
    case kLegendMarker:
      resultStr = "LegendMarker";
      break;
    case kLegendText:
      resultStr = "LegendText";
      break;
    case kO1Axis:
      resultStr = "O1Axis";
      break;
    case kO2Axis:
      resultStr = "O2Axis";
      break;
    case kX1Axis:
      resultStr = "X1Axis";
      break;
    case kY1Axis:
      resultStr = "Y1Axis";
      break;
    case kY2Axis:
      resultStr = "Y2Axis";
      break;
    case kColorByHeight:
      resultStr = "ColorByHeight";
      break;
    case kFrameSide:
      resultStr = "FrameSide";
      break;
    case kFrameBottom:
      resultStr = "FrameBottom";
      break;
    case kFrameSeparator:
      resultStr = "FrameSeparator";
      break;
    case kSpectralLegendMarker:
      resultStr = "SpectralLegendMarker";
      break;
    case kGroupScroller:
      resultStr = "GroupScroller";
      break;
    case kGroupScrollerThumb:
      resultStr = "GroupScrollerThumb";
      break;
    case kGroupScrollerEditBox:
      resultStr = "GroupScrollerEditBox";
      break;
    case kGroupScrollerEditLeft:
      resultStr = "GroupScrollerEditLeft";
      break;
    case kGroupScrollerEditThumb:
      resultStr = "GroupScrollerEditThumb";
      break;
    case kGroupScrollerEditRight:
      resultStr = "GroupScrollerEditRight";
      break;
    case kSeriesScroller:
      resultStr = "SeriesScroller";
      break;
    case kSeriesScrollerThumb:
      resultStr = "SeriesScrollerThumb";
      break;
    case kSeriesScrollerEditBox:
      resultStr = "SeriesScrollerEditBox";
      break;
    case kSeriesScrollerEditLeft:
      resultStr = "SeriesScrollerEditLeft";
      break;
    case kSeriesScrollerEditThumb:
      resultStr = "SeriesScrollerEditThumb";
      break;
    case kSeriesScrollerEditRight:
      resultStr = "SeriesScrollerEditRight";
      break;
    case kNestedO1Label0:
      resultStr = "NestedO1Label0";
      break;
    case kNestedO1Label1:
      resultStr = "NestedO1Label1";
      break;
    case kNestedO1Label2:
      resultStr = "NestedO1Label2";
      break;
    case kNestedO1Label3:
      resultStr = "NestedO1Label3";
      break;
    case kNestedO1Label4:
      resultStr = "NestedO1Label4";
      break;
    case kNestedO1Label5:
      resultStr = "NestedO1Label5";
      break;
    case kNestedO1Label6:
      resultStr = "NestedO1Label6";
      break;
    case kNestedO1Label7:
      resultStr = "NestedO1Label7";
      break;
    case kNestedO1Label8:
      resultStr = "NestedO1Label8";
      break;
    case kNestedO1LabelLine:
      resultStr = "NestedO1LabelLine";
      break;
    case kCurveFitLineRiser:
      resultStr = "CurveFitLineRiser";
      break;
    case kCurveFitEquationText:
      resultStr = "CurveFitEquationText";
      break;
    case kCurveFitCorrelationText:
      resultStr = "CurveFitCorrelationText";
      break;
    case kFootnoteBox:
      resultStr = "FootnoteBox";
      break;
    case kSubtitleBox:
      resultStr = "SubtitleBox";
      break;
    case kTitleBox:
      resultStr = "TitleBox";
      break;
    case kY1TitleBox:
      resultStr = "Y1TitleBox";
      break;
    case kY2TitleBox:
      resultStr = "Y2TitleBox";
      break;
    case kO1TitleBox:
      resultStr = "O1TitleBox";
      break;
    case kO2TitleBox:
      resultStr = "O2TitleBox";
      break;
    case kX1TitleBox:
      resultStr = "X1TitleBox";
      break;
    case kLegendTextBox:
      resultStr = "LegendTextBox";
      break;
    case kNestedO1Label0Box:
      resultStr = "NestedO1Label0Box";
      break;
    case kNestedO1Label1Box:
      resultStr = "NestedO1Label1Box";
      break;
    case kNestedO1Label2Box:
      resultStr = "NestedO1Label2Box";
      break;
    case kNestedO1Label3Box:
      resultStr = "NestedO1Label3Box";
      break;
    case kNestedO1Label4Box:
      resultStr = "NestedO1Label4Box";
      break;
    case kNestedO1Label5Box:
      resultStr = "NestedO1Label5Box";
      break;
    case kNestedO1Label6Box:
      resultStr = "NestedO1Label6Box";
      break;
    case kNestedO1Label7Box:
      resultStr = "NestedO1Label7Box";
      break;
    case kNestedO1Label8Box:
      resultStr = "NestedO1Label8Box";
      break;
    case kCurveFitEquationTextBox:
      resultStr = "CurveFitEquationTextBox";
      break;
    case kCurveFitCorrelationTextBox:
      resultStr = "CurveFitCorrelationTextBox";
      break;
    case kLegendScroller:
      resultStr = "LegendScroller";
      break;
    case kLegendScrollerThumb:
      resultStr = "LegendScrollerThumb";
      break;
    case kZ1TitleBox:
      resultStr = "Z1TitleBox";
      break;
    case kZ1Axis:
      resultStr = "Z1Axis";
      break;
    case kO1DrillLabel:
      resultStr = "O1DrillLabel";
      break;
    case kO2DrillLabel:
      resultStr = "O2DrillLabel";
      break;
    case kDrillMarker:
      resultStr = "DrillMarker";
      break;
    case kDrillText:
      resultStr = "DrillText";
      break;
    case kParetoLineRiser:
      resultStr = "ParetoLineRiser";
      break;
    case kParetoLineMarker:
      resultStr = "ParetoLineMarker";
      break;
    case kParetoLineRiserTop:
      resultStr = "ParetoLineRiserTop";
      break;
    case kParetoLineRiserSide:
      resultStr = "ParetoLineRiserSide";
      break;
    case kReferenceLineLegendText:
      resultStr = "ReferenceLineLegendText";
      break;

    case kDataLabel:
      resultStr = "DataLabel";
      break;

    case kDataMarker:
      resultStr = "DataMarker";
      break;


    case kCubeFloor:
      resultStr = "CubeFloor";
      break;
    case kCubeLeftWall:
      resultStr = "CubeLeftWall";
      break;
    case kCubeRightWall:
      resultStr = "CubeRightWall";
      break;
    case kCubeRiserFace:
      resultStr = "CubeRiserFace";
      break;
    case kCubeRiserGridX:
      resultStr = "CubeRiserGridX";
      break;
    case kCubeRiserGridY:
      resultStr = "CubeRiserGridY";
      break;
    case kCubeRiserGridZ:
      resultStr = "CubeRiserGridZ";
      break;
    case kScatterLine:
      resultStr = "ScatterLine";
      break;
    case kTieLineX:
      resultStr = "TieLineX";
      break;
    case kTieLineY:
      resultStr = "TieLineY";
      break;
    case kTieLineZ:
      resultStr = "TieLineZ";
      break;
    case kCubeFloorGridX:
      resultStr = "CubeFloorGridX";
      break;
    case kCubeFloorGridZ:
      resultStr = "CubeFloorGridZ";
      break;
    case kCubeLeftWallGridY:
      resultStr = "CubeLeftWallGridY";
      break;
    case kCubeLeftWallGridZ:
      resultStr = "CubeLeftWallGridZ";
      break;
    case kCubeRightWallGridX:
      resultStr = "CubeRightWallGridX";
      break;
    case kCubeRightWallGridY:
      resultStr = "CubeRightWallGridY";
      break;
    case kGaugeTitle:
      resultStr = "GaugeTitle";
      break;
    case kGaugeArea:
      resultStr = "GaugeArea";
      break;
    case kGaugeArc:
      resultStr = "GaugeArc";
      break;
    case kGaugeText:
      resultStr = "GaugeText";
      break;
    case kGaugeNeedle:
      resultStr = "GaugeNeedle";
      break;
    case kGaugeMajorGrid:
      resultStr = "GaugeMajorGrid";
      break;
    case kGaugeMinorGrid:
      resultStr = "GaugeMinorGrid";
      break;
    case kGaugeBand1:
      resultStr = "GaugeBand1";
      break;
    case kGaugeBand2:
      resultStr = "GaugeBand2";
      break;
    case kGaugeBand3:
      resultStr = "GaugeBand3";
      break;
    case kGaugeBand4:
      resultStr = "GaugeBand4";
      break;
    case kGaugeBand5:
      resultStr = "GaugeBand5";
      break;
    case kGaugeBandLabel1:
      resultStr = "GaugeBandLabel1";
      break;
    case kGaugeBandLabel2:
      resultStr = "GaugeBandLabel2";
      break;
    case kGaugeBandLabel3:
      resultStr = "GaugeBandLabel3";
      break;
    case kGaugeBandLabel4:
      resultStr = "GaugeBandLabel4";
      break;
    case kGaugeBandLabel5:
      resultStr = "GaugeBandLabel5";
      break;
    case kWaterfallLine:
      resultStr = "WaterfallLine";
      break;
    case kY3Axis:
      resultStr = "Y3Axis";
      break;
    case kY3AxisLine:
      resultStr = "Y3AxisLine";
      break;
    case kY3Label:
      resultStr = "Y3Label";
      break;
    case kY3MajorGrid:
      resultStr = "Y3MajorGrid";
      break;
    case kY3MinorGrid:
      resultStr = "Y3MinorGrid";
      break;
    case kY3Title:
      resultStr = "Y3Title";
      break;
    case kY3ZeroLine:
      resultStr = "Y3ZeroLine";
      break;
    case kY4Axis:
      resultStr = "Y4Axis";
      break;
    case kY4AxisLine:
      resultStr = "Y4AxisLine";
      break;
    case kY4Label:
      resultStr = "Y4Label";
      break;
    case kY4MajorGrid:
      resultStr = "Y4MajorGrid";
      break;
    case kY4MinorGrid:
      resultStr = "Y4MinorGrid";
      break;
    case kY4Title:
      resultStr = "Y4Title";
      break;
    case kY4ZeroLine:
      resultStr = "Y4ZeroLine";
      break;
    case kY5Axis:
      resultStr = "Y5Axis";
      break;
    case kY5AxisLine:
      resultStr = "Y5AxisLine";
      break;
    case kY5Label:
      resultStr = "Y5Label";
      break;
    case kY5MajorGrid:
      resultStr = "Y5MajorGrid";
      break;
    case kY5MinorGrid:
      resultStr = "Y5MinorGrid";
      break;
    case kY5Title:
      resultStr = "Y5Title";
      break;
    case kY5ZeroLine:
      resultStr = "Y5ZeroLine";
      break;
    // Any value without a case lands here, including negative numbers and the -3 returned by
    // getObjectFromLevel. The message contains the stripped value, not the value the caller
    // passed.
    default:
    {
      unknown = true;
      // The message is built from the boxed integer's decimal text. For example, 401 produces
      // "unknown: (401)".
      Integer temp = new Integer(pObjClass);
      resultStr = "unknown: (" + temp.toString() + ")";
    }
    }

    // only known object classes are turned into getter names
    if (unknown == false)
    {
      // For example, the short name "BarRiser" for id 277 becomes "getBarRiser".
      resultStr = "get" + resultStr;
    }

    return resultStr;
  }

  /**
   * Maps a nesting level to its nested O1 label id. Levels 0 to 8 give 31 to 39, so level 4 gives
   * kNestedO1Label4 (35). Any other level, such as 9 or -1, returns -3.
   */
  public static int getObjectFromLevel(int pLevel)
  {
    // This -3 is the result for an unsupported level. It is negative, so it lies outside every id
    // block, matches no case in getObjMethodName, and is not treated as exceptional.
    int resultObjClass = -3;

    switch (pLevel)
    {
    case 0:
      resultObjClass = kNestedO1Label0;
      break;
    case 1:
      resultObjClass = kNestedO1Label1;
      break;
    case 2:
      resultObjClass = kNestedO1Label2;
      break;
    case 3:
      resultObjClass = kNestedO1Label3;
      break;
    case 4:
      resultObjClass = kNestedO1Label4;
      break;
    case 5:
      resultObjClass = kNestedO1Label5;
      break;
    case 6:
      resultObjClass = kNestedO1Label6;
      break;
    case 7:
      resultObjClass = kNestedO1Label7;
      break;
    // This last case needs no break, because nothing follows it inside the switch.
    case 8:
      resultObjClass = kNestedO1Label8;
    }

    return resultObjClass;
  }

  /**
   * Reports whether an id carries the exceptional offset, using the same 10000 threshold as
   * stripExceptionalOffset. For example, 10277 gives true and 277 gives false. The result of
   * addExceptionalOffset passes this test for any input of 0 or more.
   */
  public static boolean isExceptional(int pObjClass)
  {
    return pObjClass >= kExceptionalRiserOffset;
  }

  /**
   * Removes the exceptional offset once and returns the result. Values below 10000, including
   * negatives, come back unchanged.
   */
  public static int stripExceptionalOffset(int pObjClass)
  {
    // Only a single offset is removed, so 20277 becomes 10277 and is still exceptional.
    // Subtracting from a value of at least 10000 cannot underflow.
    if (pObjClass >= kExceptionalRiserOffset) {
      pObjClass -= kExceptionalRiserOffset;
    }
    return pObjClass;
  }
}
