/*
 * Supplies Thai text for a ListResourceBundle as one static table of key and value string pairs,
 * which the standard ResourceBundle machinery turns into lookups. The JDK creates the bundle
 * through the public no-argument constructor and then calls getContents once, when the first
 * lookup needs the map; that method hands back the shared table. Most keys are identifiers such as
 * titleQBDlg or incompatibleHierarchy. Others are tokens such as SALES, TOP or 10, which also
 * appear inside braces in template values like orderTopBot. One public constant names the key of
 * the table's first row, so callers can refer to it without repeating the literal.
 */
package oracle.dss.queryBuilder.resource;

import java.util.ListResourceBundle;

/**
 * The class extends ListResourceBundle and its name ends in _th, so ResourceBundle.getBundle picks
 * it for a Thai locale by adding the locale suffix to the base name. A key that is missing here is
 * looked up in the parent bundle, such as the one named by the base name with no suffix, if
 * getBundle found one. If no bundle in the chain has the key, getString throws
 * MissingResourceException.
 */
public class QueryBuilderBundle_th extends ListResourceBundle
{
	/**
	 * This constructor must stay public and take no parameters, because ResourceBundle.getBundle
	 * creates the bundle by reflection through it; removing or narrowing it makes loading fail
	 * with MissingResourceException. It does no work of its own. All data lives in the static
	 * table, so every instance shares the same entries.
	 */
	public QueryBuilderBundle_th()
	{
	}

	/**
	 * Returns the static table itself, not a copy, so each call and each instance yields the same
	 * array object. ListResourceBundle calls this once, at the first lookup, and copies the rows
	 * into a hash map in table order. A later row with the same key replaces an earlier one: the
	 * key TV occurs twice, and lookups of TV return the second value, the row just after
	 * memberSortEditDlgTitle. Because the map is built only once, edits made to the array
	 * afterwards do not show up in lookups through an instance that has already loaded.
	 */
	@Override
	public Object[][] getContents()
	{
		// Every value in the table is a String, so getString works on any key here, while
		// getStringArray on these keys would throw ClassCastException. Lookups go through the map,
		// so the order of rows does not matter except where a key repeats.
		return resources;
	}

	/**
	 * Holds the same text as the key of the table's first row, so getString(EXC_UNEXPECTED_ERROR)
	 * returns that row's message. A public static final String set from a literal is a
	 * compile-time constant, and the compiler copies it into calling classes. Changing it here
	 * without recompiling those classes leaves them looking up the old key. It must also be kept
	 * equal to the row key by hand, since no code links the two.
	 */
	public static final String EXC_UNEXPECTED_ERROR = "BIB-12000";

	/**
	 * Each inner array is one row of exactly a key and a value: ListResourceBundle reads element 0
	 * as a String key and element 1 as the value. A null in either position makes building the
	 * lookup map throw NullPointerException. Values containing {0}, {1} and so on follow
	 * java.text.MessageFormat syntax, where a doubled single quote renders as one literal quote;
	 * incompatibleCalculation, for example, uses three arguments, {0} to {2}. Other values use
	 * named brace tokens. orderMeasVal, for example, holds {SALES} {>} {10000.0}, and each of
	 * those three tokens is also a key in this table whose value is a field label.
	 */
	static final Object resources[][] =
	{
		{
			"BIB-12000", "เกิดข้อผิดพลาด"
		},
		{
			"titleQBDlg", "วิซาร์ดการสืบค้น"
		},
		{
			"titleWelcome", "ยินดีต้อนรับสู่วิซาร์ดการสืบค้น"
		},
		{
			"titleItems", "รายการ"
		},
		{
			"titleLayout", "เลย์เอาต์"
		},
		{
			"titleDimensions", "ไดเมนชัน"
		},
		{
			"titleHiddenDimensions", "ไดเมนชันที่ซ่อน"
		},
		{
			"strMore", "เพิ่มเติม..."
		},
		{
			"strNew", "สร้าง..."
		},
		{
			"lblSelectItems", "ในการเพิ่มรายการให้กับการสืบค้น ให้เลือกจากรายการที่ใช้ได้และย้ายไปยังรายการที่เลือกไว้"
		},
		{
			"lblDimensions", "สืบค้นไดเมนชัน:"
		},
		{
			"lblMismatch", "แสดงว่าไม่สามารถใช้ร่วมกับรายการที่เลือก"
		},
		{
			"chkAddDimensions", "เพิ่ม/ลบไดเมน&ชันอัตโนมัติ"
		},
		{
			"availableItems", "รายการที่ใช้ได้"
		},
		{
			"selectedItems", "รายการที่เลือกไว้"
		},
		{
			"measureFormat", "การวัด {0}"
		},
		{
			"customMeasureFormat", "การวัดที่คำนวณ {0}"
		},
		{
			"dimensionFormat", "ไดเมนชัน {0}"
		},
		{
			"savedSelectionFormat", "การเลือกที่บันทึกไว้ {0}"
		},
		{
			"hierarchyFormat", "ลำดับชั้น {0}"
		},
		{
			"folderFormat", "โฟลเดอร์ {0}"
		},
		{
			"incompatibleCalculation", "คุณไม่สามารถเพิ่มการคำนวณ ''{0}'' เนื่องจากมีการอ้างอิงลำดับชั้น ''{1}'' สำหรับไดเมนชัน ''{2}'' ซึ่งไม่สามารถใช้ร่วมกับการสืบค้นปัจจุบัน"
		},
		{
			"invalidCalculation", "คุณไม่สามารถเพิ่มการคำนวณ ''{0}'' เนื่องจากเกิดปัญหาภายในกับการคำนวณ"
		},
		{
			"invalidUnknownCalculation", "คุณไม่สามารถเพิ่มรายการที่เลือก เนื่องจากเกิดปัญหาภายในกับการคำนวณ"
		},
		{
			"incompatibleHierarchy2", "คุณไม่สามารถเพิ่มลำดับชั้น ''{0}'' สำหรับไดเมนชัน ''{1}'' เนื่องจากลำดับชั้นนั้นไม่สามารถใช้ร่วมกับการสืบค้นปัจจุบัน"
		},
		{
			"lblDim", "ไดเมนชัน:"
		},
		{
			"lblChoose", "เลือ&ก"
		},
		{
			"lblChoose1", "เลือก"
		},
		{
			"lblFrom", "&จาก:"
		},
		{
			"lblChooseDim", "เ&ลือกสมาชิกจากแต่ละไดเมนชันในวิวของคุณ"
		},
		{
			"lblSpecify", "ระบุ {0} ที่ต้องการรวมในการสืบค้น โดยเลือกสมาชิก, เงื่อนไข และการเลือกที่บันทึกไว้จากลิสต์ ''ที่ใช้ได้'' และย้ายไปยังลิสต์ ''ที่เลือกไว้''"
		},
		{
			"incompatibleHierarchy3", "คุณไม่สามารถเปลี่ยนเป็นลำดับชั้น ''{0}'' เนื่องจากลำดับชั้นนั้นใช้ร่วมกับการสืบค้นปัจจุบันไม่ได้"
		},
		{
			"tabbedChooseDimensions", "เลือกไดเมนชัน"
		},
		{
			"tabbedChooseHierarchy", "จากลำดับชั้น"
		},
		{
			"wizardChooseHierarchy", "เลือก {0} จากลำดับชั้น"
		},
		{
			"strAdd", "เพิ่ม"
		},
		{
			"strKeep", "เก็บ"
		},
		{
			"strRemove", "ย้ายออก"
		},
		{
			"strVerboseAdd", "จากนั้นเพิ่ม"
		},
		{
			"strVerboseKeep", "จากนั้นเก็บ"
		},
		{
			"strVerboseRemove", "จากนั้นลบ"
		},
		{
			"strStartWith", "เริ่มต้นด้วย"
		},
		{
			"strColon", ":  "
		},
		{
			"titleSavedSelections", "การเลือกที่บันทึกไว้"
		},
		{
			"strPickSavedSelection", "เลือกการเลือกที่บันทึกไว้ที่คุณต้องการใช้"
		},
		{
			"incompatibleHierarchy", "คุณไม่สามารถเพิ่มการเลือกที่บันทึกไว้ ''{0}'' เนื่องจากไม่ได้ใช้ลำดับชั้น ''{1}''"
		},
		{
			"invalidSelection", "คุณไม่สามารถเพิ่มการเลือกที่บันทึกไว้ ''{0}'' เนื่องจากเกิดปัญหาภายในกับการเลือกที่บันทึกไว้"
		},
		{
			"invalidUnknownSelection", "คุณไม่สามารถเพิ่มรายการที่เลือกไว้ เนื่องจากเกิดปัญหาภายในกับการเลือกที่บันทึกไว้"
		},
		{
			"invalidLayout", "ไม่สามารถเพิ่มการเลือกที่บันทึกไว้ ''{0}'' ในการสืบค้นด้วยเลย์เอาต์ปัจจุบัน โปรดย้ายไดเมนชันต่อไปนี้ไปยังตำแหน่งอื่นในเลย์เอาต์ ก่อนที่จะใช้การเลือกที่บันทึกไว้ ''{0}'' ในการสืบค้นนี้"
		},
		{
			"titleMembers", "สมาชิก"
		},
		{
			"strShow", "แสดง:"
		},
		{
			"availableMembers", "สมาชิกที่ใช้ได้"
		},
		{
			"titleConditions", "เงื่อนไข"
		},
		{
			"strCondIntro", "ใช้เงื่อนไข:"
		},
		{
			"titleSteps", "ขั้นตอน"
		},
		{
			"incompatibleStep", "คุณไม่สามารถเพิ่มขั้นตอนนี้ เนื่องจากไม่สามารถใช้ร่วมกับการเลือกภายในการสืบค้น"
		},
		{
			"strStep", "ขั้นตอน"
		},
		{
			"titlePreview", "ตัวอย่าง"
		},
		{
			"previewNotAvailable", "ไม่มีตัวอย่าง"
		},
		{
			"selectedMembers", "สมาชิกที่เลือกไว้"
		},
		{
			"expand", "ขยายรายการทั้งหมดในแผนภูมิ"
		},
		{
			"collapse", "ยุบรายการทั้งหมดในแผนภูมิ"
		},
		{
			"find", "ค้นหารายการในแผนภูมิ"
		},
		{
			"custommeasure", "สร้างการวัดที่กำหนดเอง"
		},
		{
			"strAllLevels", "ทุกระดับ"
		},
		{
			"strNoHierarchy", "ลิสต์"
		},
		{
			"strLevelsAndHierarchy", "{0} ใน {1}"
		},
		{
			"strHierarchyLevelPanelCaption", "คุณต้องการใช้เงื่อนไขกับลำดับชั้นและระดับใดของ {0}"
		},
		{
			"strHierarchy", "ลำดับชั้น"
		},
		{
			"titleLevels", "&ระดับ:"
		},
		{
			"titleHierarchy", "&ลำดับชั้น:"
		},
		{
			"strAvailable", "ใช้ได้"
		},
		{
			"strSelected", "ที่เลือกไว้"
		},
		{
			"strAll", "ทั้งหมด"
		},
		{
			"strNone", "ลิสต์"
		},
		{
			"btnAdd", "เพิ่มรายการที่เลือกไว้"
		},
		{
			"btnRemove", "ย้ายรายการที่เลือกไว้ออก"
		},
		{
			"strSortDialogTitle", "จัดเรียงสมาชิก"
		},
		{
			"sortCriteriaTitle", "เกณฑ์การเรีย&ง:"
		},
		{
			"strManualSortTitle", "จากนั้น&ย้าย:"
		},
		{
			"sortHierarchyTxt", "เรียงลำดับภายในลำดับชั้&น"
		},
		{
			"strSortStepAdd", "เ&พิ่ม..."
		},
		{
			"strSortStepRemove", "&ย้ายออก"
		},
		{
			"strSortStepEdit", "แ&ก้ไข"
		},
		{
			"strSortStepAddManual", "เ&พิ่ม..."
		},
		{
			"strSortStepRemoveManual", "&ลบ"
		},
		{
			"strSortStepEditManual", "แ&ก้ไข"
		},
		{
			"strSortStepRemoveAll", "&ลบทั้งหมด"
		},
		{
			"strSortStepMoveUp", "ย้าย&ขึ้น"
		},
		{
			"strSortStepMoveDown", "ย้าย&ลง"
		},
		{
			"strSortMembersHierarchically", "เรี&ยงสมาชิกตามลำดับชั้น"
		},
		{
			"strSortMembersBy", "เรียง&สมาชิกตาม:"
		},
		{
			"strSortAcrossParents", "ใ&ช้เกณฑ์กับรายการระดับบน"
		},
		{
			"introHiddenDimensions", "การวัดที่คุณเลือกถูกจัดไดเมนชันโดยไดเมนชันที่ไม่ปรากฏในการสืบค้นของคุณ คุณต้องการใช้ค่าใดในแต่ละไดเมนชัน ในการคำนวณค่าของการวัดในการสืบค้นของคุณ"
		},
		{
			"hiddenDimensionsColName", "ไดเมนชัน"
		},
		{
			"hiddenMemberColName", "ใช้"
		},
		{
			"strXFromY", "{0} จาก {1}"
		},
		{
			"strMembers", "สมาชิก"
		},
		{
			"introMemberDlg", "แสดงสมาชิกไดเมนชันที่เลือกจาก {0}"
		},
		{
			"EditMemberStep", "แก้ไขขั้นตอนของสมาชิก"
		},
		{
			"EmptyMemberStep", "ไม่มีสมาชิก"
		},
		{
			"titleStepEditDlg", "แก้ไขขั้นตอน"
		},
		{
			"titleCondEditDlg", "แก้ไขเงื่อนไข"
		},
		{
			"titleCondition", "ตรงตามเงื่อนไข"
		},
		{
			"titleValues", "สมาชิก"
		},
		{
			"titleExceptionGroupNode", "ข้อผิดพลาด"
		},
		{
			"titleTopBotGroupNode", "สูงสุด/ต่ำสุด"
		},
		{
			"titleRangeGroupNode", "เวลา/ลำดับ"
		},
		{
			"titleHierarchyGroupNode", "ลำดับชั้น"
		},
		{
			"titleMatchGroupNode", "จับคู่"
		},
		{
			"enableStep", "ใช้ขั้นตอน"
		},
		{
			"ACTION", "&การดำเนินการ:"
		},
		{
			"LEVEL", "ระ&ดับ/ลำดับชั้น: "
		},
		{
			"titleQDR", "&สำหรับ:"
		},
		{
			"cmpTitleQDR", "สำ&หรับ:"
		},
		{
			"hierLevelCaption", "ระ&ดับ"
		},
		{
			"strQualify", "รับรอ&ง..."
		},
		{
			"strTwoMeasQualify", "รับร&อง..."
		},
		{
			"strQualify1", "รับรอง..."
		},
		{
			"formatQualify", "รับรอง {0}"
		},
		{
			"strSyncQDR", "รับร&องให้ตรงกับการวัด 1"
		},
		{
			"qdrIntroText", "ระบุค่า ''{0}'' ที่คุณต้องการใช้อ้างอิงกับเงื่อนไขของแต่ละไดเมนชันในการสืบค้น"
		},
		{
			"qdrDlgTitle", "รับรองการวัด - {0}"
		},
		{
			"qdrColDimension", "ไดเมนชัน"
		},
		{
			"qdrColVariable", "แปรผัน"
		},
		{
			"qdrColFixed", "คงที่"
		},
		{
			"qdrColSpecific", "รวม {0} ไว้ใน"
		},
		{
			"txtQDREach", "แต่ละ {0}"
		},
		{
			"txtQDRSelPage", "เพจที่เลือกไว้"
		},
		{
			"titleOptions", "ตัวเลือก"
		},
		{
			"txtExcludeNA", "ไม่รว&มค่าที่หายไป"
		},
		{
			"txtExcludeZero", "ไม่&รวมศูนย์"
		},
		{
			"strPercent", "%"
		},
		{
			"sampleStartText", "abc"
		},
		{
			"sampleEndText", "xyz"
		},
		{
			"strSeparator", ":"
		},
		{
			"medCondOrder1", "{LEVEL}{:} {STEP}"
		},
		{
			"medCondOrder2", "{STEP} ({LEVEL})"
		},
		{
			"longCondOrder1", "{ACTION} {LEVEL}{:} {STEP} ({HIERARCHY})"
		},
		{
			"longCondOrder2", "{ACTION}{:} {STEP} ({LEVEL} ใน {HIERARCHY})"
		},
		{
			"medCondNoLevelOrder", "{STEP}"
		},
		{
			"longCondNoLevelOrder", "{ACTION}{:} {STEP} ({HIERARCHY})"
		},
		{
			"strAbstractMeasure", "การวัด"
		},
		{
			"strAbstractMeasure1", "การวัด1"
		},
		{
			"strAbstractMeasure2", "การวัด2"
		},
		{
			"strAbstractAttribute", "แอททริบิว"
		},
		{
			"strAbstractAttrValue", "ค่าแอททริบิว"
		},
		{
			"strAbstractFamilyValue", "สมาชิก"
		},
		{
			"strAbstractRangeFromVal", "สมาชิก1"
		},
		{
			"strAbstractRangeToVal", "สมาชิก2"
		},
		{
			"NO_VALUE", "ไม่มีค่าของ {0}"
		},
		{
			"INVALID_VALUE", "ค่าของ {0} ไม่ถูกต้อง"
		},
		{
			"ENTER_VALUE", "ป้อนค่า"
		},
		{
			"ENTER_NUMBER", "ป้อนตัวเลข"
		},
		{
			"ENTER_TEXT", "ป้อนข้อความ"
		},
		{
			"ENTER_OFFSET", "ป้อนออฟเซ็ต"
		},
		{
			"orderTopBot", "{TOP} {10} ตาม {SALES}"
		},
		{
			"topBotType0", "บนสุด"
		},
		{
			"topBotType1", "ล่าง"
		},
		{
			"topBotType2", "บนสุดหรือล่างสุด"
		},
		{
			"topBotPercent", "%"
		},
		{
			"introTopBottomDlg", "แสดงผลลัพธ์เป็นจำนวนสมาชิกไดเมนชันที่ระบุ โดยยึดตามการจัดอันดับภายในการวัด"
		},
		{
			"SALES", "การ&วัด:"
		},
		{
			"TOP", "โ&อเปอเรเตอร์: "
		},
		{
			"10", "การ&จัดอันดับ: "
		},
		{
			"orderTopBotSum", "อยู่ใน {TOP} {12} % ของ {SALES}"
		},
		{
			"topBotSumType0", "สูงสุด"
		},
		{
			"topBotSumType1", "ล่าง"
		},
		{
			"introTopBottomSumDlg", "แสดงสมาชิกของไดเมนชันซึ่งมีการรวมค่า เพื่อดูว่าผลรวมของค่าจะเท่ากับกี่เปอร์เซ็นต์ของการวัด"
		},
		{
			"12", "&อันดับ %: "
		},
		{
			"RANK", "อันดับ"
		},
		{
			"RANK_PERCENT_ENTER_VALUE", "ป้อนตัวเลขระหว่าง 0 ถึง 100"
		},
		{
			"orderMeasVal", "{SALES} {>} {10000.0}"
		},
		{
			"measValOpSymbol0", ">"
		},
		{
			"measValOpSymbol1", "<"
		},
		{
			"measValOpSymbol2", ">="
		},
		{
			"measValOpSymbol3", "<="
		},
		{
			"measValOpSymbol4", "="
		},
		{
			"measValOpSymbol5", "!="
		},
		{
			"measValOpSymbolAndDesc0", "มากกว่า (>)"
		},
		{
			"measValOpSymbolAndDesc1", "น้อยกว่า (<)"
		},
		{
			"measValOpSymbolAndDesc2", "มากกว่าหรือเท่ากับ (>=)"
		},
		{
			"measValOpSymbolAndDesc3", "น้อยกว่าหรือเท่ากับ (<=)"
		},
		{
			"measValOpSymbolAndDesc4", "เท่ากับ (=)"
		},
		{
			"measValOpSymbolAndDesc5", "ไม่เท่ากับ (!=)"
		},
		{
			"measValOpSymbolAndDesc6", "หลัง (>)"
		},
		{
			"measValOpSymbolAndDesc7", "ก่อน (<)"
		},
		{
			"measValOpSymbolAndDesc8", "ตรงกับหรือหลังจาก (>=)"
		},
		{
			"measValOpSymbolAndDesc9", "ตรงกับหรือก่อนหน้า (<=)"
		},
		{
			"measValBoolItem0", "จริง"
		},
		{
			"measValBoolItem1", "เท็จ"
		},
		{
			">", "โ&อเปอเรเตอร์: "
		},
		{
			"10000.0", "&ค่า: "
		},
		{
			"introMeasValDlg", "แสดงผลลัพธ์เป็นสมาชิกไดเมนชันโดยการเปรียบเทียบค่าข้อมูลในการวัดกับค่าหนึ่ง"
		},
		{
			"orderMeasValRange", "{SALES} {BETWEEN} {100.0} และ {200.0}"
		},
		{
			"measValRangeOp0", "ระหว่าง"
		},
		{
			"measValRangeOp1", "ไม่อยู่ระหว่าง"
		},
		{
			"BETWEEN", "โ&อเปอเรเตอร์: "
		},
		{
			"100.0", "ค่า &1: "
		},
		{
			"200.0", "ค่า &2: "
		},
		{
			"introMeasValRangeDlg", "แสดงผลลัพธ์เป็นสมาชิกไดเมนชันที่อยู่ในช่วงของค่าข้อมูลในการวัด"
		},
		{
			"VALUE_1", "ค่า 1"
		},
		{
			"VALUE_2", "ค่า 2"
		},
		{
			"orderTwoMeasNum", "{SALES} {>} {COSTS} {+10%}"
		},
		{
			"twoMeasOpSymbol0", ">"
		},
		{
			"twoMeasOpSymbol1", "<"
		},
		{
			"twoMeasOpSymbol2", ">="
		},
		{
			"twoMeasOpSymbol3", "<="
		},
		{
			"twoMeasOpSymbol4", "="
		},
		{
			"twoMeasOpSymbol5", "!="
		},
		{
			"twoMeasOpSymbolAndDesc0", "มากกว่า (>)"
		},
		{
			"twoMeasOpSymbolAndDesc1", "น้อยกว่า (<)"
		},
		{
			"twoMeasOpSymbolAndDesc2", "มากกว่าหรือเท่ากับ (>=)"
		},
		{
			"twoMeasOpSymbolAndDesc3", "น้อยกว่าหรือเท่ากับ (<=)"
		},
		{
			"twoMeasOpSymbolAndDesc4", "เท่ากับ (=)"
		},
		{
			"twoMeasOpSymbolAndDesc5", "ไม่เท่ากับ (!=)"
		},
		{
			"twoMeasOpSymbolAndDesc6", "หลัง (>)"
		},
		{
			"twoMeasOpSymbolAndDesc7", "ก่อน (<)"
		},
		{
			"twoMeasOpSymbolAndDesc8", "ตรงกับหรือหลังจาก (>=)"
		},
		{
			"twoMeasOpSymbolAndDesc9", "ตรงกับหรือก่อนหน้า (<=)"
		},
		{
			"strMeasure1", "การวัด &1: "
		},
		{
			"COSTS", "การวัด &2: "
		},
		{
			"twoMeasNumOffset", "อ&อฟเซ็ต: "
		},
		{
			"introTwoMeasNumDlg", "แสดงผลลัพธ์เป็นสมาชิกไดเมนชันโดยเปรียบเทียบค่าของข้อมูลในการวัดหนึ่งกับค่าของข้อมูลในการวัดอื่น"
		},
		{
			"twoMeasNumOp0", "+"
		},
		{
			"twoMeasNumOp1", "-"
		},
		{
			"twoMeasNumOp2", "*"
		},
		{
			"twoMeasNumOp3", "/"
		},
		{
			"orderTwoMeasNumRange", "{SALES} {WITHIN} {15} จาก {COSTS}"
		},
		{
			"twoMeasNumRangeOp0", "ภายใน"
		},
		{
			"twoMeasNumRangeOp1", "ไม่อยู่ภายใน"
		},
		{
			"twoMeasNumRangePercent", "%"
		},
		{
			"WITHIN", "โ&อเปอเรเตอร์: "
		},
		{
			"15", "&ช่วง: "
		},
		{
			"introTwoMeasNumRangeDlg", "แสดงผลลัพธ์เป็นสมาชิกไดเมนชัน โดยดูว่าค่าข้อมูลของการวัดหนึ่งอยู่ในช่วงของค่าที่ระบุสำหรับการวัดอีกรายการหนึ่งหรือไม่"
		},
		{
			"RANGE", "ช่วง"
		},
		{
			"orderAll", "{BRANDS}"
		},
		{
			"introAllDlg", "แสดงผลลัพธ์เป็นสมาชิกไดเมนชันทั้งหมดในลำดับชั้นอย่างน้อยหนึ่งระดับ"
		},
		{
			"orderAttribute", "{COLOR} {=} {RED}"
		},
		{
			"attributeOpSymbol0", "="
		},
		{
			"attributeOpSymbol1", "!="
		},
		{
			"attributeOpSymbolAndDesc0", "เท่ากับ (=)"
		},
		{
			"attributeOpSymbolAndDesc1", "ไม่เท่ากับ (!=)"
		},
		{
			"COLOR", "แอ&ททริบิว: "
		},
		{
			"=", "โ&อเปอเรเตอร์: "
		},
		{
			"RED", "&ค่า: "
		},
		{
			"attributeMembersLabel", "ค่าแอ&ททริบิว ''{0}'':"
		},
		{
			"selectValue", "เลือกค่า"
		},
		{
			"selectValues", "เลือกหลายค่า"
		},
		{
			"introAttributeDlg", "แสดงผลลัพธ์เป็นสมาชิกไดเมนชันที่ใช้ค่าแอททริบิวบางค่าร่วมกัน เช่น สี หรือขนาด"
		},
		{
			"orderRange", "ตั้งแต่ {JAN 99} ถึง {APRIL 99}"
		},
		{
			"JAN 99", "เริ่&มต้น: "
		},
		{
			"APRIL 99", "สิ้นสุ&ด: "
		},
		{
			"introRangeDlg", "แสดงช่วงของสมาชิกไดเมนชันในระดับของลำดับชั้นหนึ่ง"
		},
		{
			"orderFirstLast", "{LAST} {3} {BRANDS}"
		},
		{
			"firstLastType0", "แรกสุด"
		},
		{
			"firstLastType1", "ท้ายสุด"
		},
		{
			"LAST", "แ&รกสุด/ท้ายสุด:"
		},
		{
			"3", "&ตัวเลข: "
		},
		{
			"BRANDS", "ระ&ดับ/ลำดับชั้น: "
		},
		{
			"introFirstLastDlg", "แสดงผลลัพธ์เป็นสมาชิกไดเมนชันแรกสุดหรือท้ายสุดตามจำนวนที่ระบุสำหรับระดับของลำดับชั้นอย่างน้อยหนึ่งระดับ"
		},
		{
			"orderRangeTime", "{6} {MONTHS} {STARTING WITH} {FEB 99}"
		},
		{
			"rangeTimeOp0", "เริ่มต้นด้วย"
		},
		{
			"rangeTimeOp1", "สิ้นสุดด้วย"
		},
		{
			"rangeTimeOp2", "ก่อน"
		},
		{
			"rangeTimeOp3", "หลัง"
		},
		{
			"6", "&ตัวเลข: "
		},
		{
			"MONTHS", "ป&ระเภทของช่วงเวลา: "
		},
		{
			"STARTING WITH", "โ&อเปอเรเตอร์: "
		},
		{
			"FEB 99", "ช่วงเ&วลา: "
		},
		{
			"introRangeTimeDlg", "แสดงผลลัพธ์เป็นสมาชิกไดเมนชันตามจำนวนที่ระบุที่อยู่ในช่วงของเวลา"
		},
		{
			"orderMatch", "ชื่อ {CONTAINS} {ABC}"
		},
		{
			"matchOp0", "ประกอบด้วย"
		},
		{
			"matchOp1", "เริ่มต้นด้วย"
		},
		{
			"matchOp2", "สิ้นสุดด้วย"
		},
		{
			"matchOp3", "ตรงกับ"
		},
		{
			"matchOp4", "ไม่ตรงกับ"
		},
		{
			"matchText", "abc"
		},
		{
			"CONTAINS", "โ&อเปอเรเตอร์: "
		},
		{
			"ABC", "&ข้อความ: "
		},
		{
			"introMatchDlg", "แสดงผลลัพธ์เป็นสมาชิกไดเมนชันที่ชื่อประกอบด้วย เริ่มต้นด้วย สิ้นสุดด้วย หรือตรงกันทั้งหมดกับตัวอักษรที่ระบุ"
		},
		{
			"strAny", "ป้ายกำกับใดก็ได้"
		},
		{
			"strValue", "ID สมาชิก"
		},
		{
			"strLongLabels", "ป้ายกำกับแบบยาว"
		},
		{
			"strMediumLabels", "ป้ายกำกับขนาดกลาง"
		},
		{
			"strShortLabels", "ป้ายกำกับแบบสั้น"
		},
		{
			"strUse", "&ตรงกับข้อความใน:"
		},
		{
			"strMatchCase", "ตรงทุกตัวอักษ&ร"
		},
		{
			"orderFamily", "{CHILDREN} ของ {TV}"
		},
		{
			"familyOp0", "ระดับล่าง"
		},
		{
			"familyOp1", "ระดับบน"
		},
		{
			"familyOp2", "ระดับเดียวกัน"
		},
		{
			"familyOp3", "ระดับสูงกว่า"
		},
		{
			"familyOp4", "ระดับต่ำกว่า"
		},
		{
			"familyOp5", "ระดับสูงสุด"
		},
		{
			"familyOp6", "ระดับต่ำสุด"
		},
		{
			"CHILDREN", "&ความสัมพันธ์: "
		},
		{
			"TV", "&สมาชิก: "
		},
		{
			"introFamilyDlg", "แสดงผลลัพธ์เป็นสมาชิกไดเมนชันที่มีความสัมพันธ์กับสมาชิกไดเมนชันอื่น"
		},
		{
			"orderFamilyLevel", "{BRANDS} ใน {TV}"
		},
		{
			"introFamilyLevelDlg", "แสดงผลลัพธ์เป็นสมาชิกไดเมนชันที่มีความสัมพันธ์ของระดับกับสมาชิกไดเมนชันอื่น"
		},
		{
			"strCurrentSelection", "การเลือกปัจจุบัน"
		},
		{
			"strInclude", "&รวม {0}"
		},
		{
			"orderSortCondition", "{AMOUNT SOLD} {ASCENDING}"
		},
		{
			"longOrderSortCondition", "เรียงลำดับตาม {STEP} ({HIERARCHY})"
		},
		{
			"sortDirAscending", "น้อยไปมาก"
		},
		{
			"sortDirDescending", "มากไปน้อย"
		},
		{
			"sortDirAZ", "A ถึง Z"
		},
		{
			"sortDirZA", "Z ถึง A"
		},
		{
			"sortDirEarliestLatest", "เก่าสุดไปล่าสุด"
		},
		{
			"sortDirLatestEarliest", "ล่าสุดไปเก่าสุด"
		},
		{
			"sortByNameFormat", "ชื่อ {0}"
		},
		{
			"sortByTimeSequence", "ลำดับเวลา"
		},
		{
			"sortEditDlgTitle", "แก้ไขเกณฑ์การเรียงลำดับ"
		},
		{
			"AMOUNT SOLD", "เ&รียงลำดับตาม:"
		},
		{
			"ASCENDING", "&ทิศทาง:"
		},
		{
			"FOR: JAN99", " "
		},
		{
			"introCondSortDlg", "เรียงลำดับสมาชิกไดเมนชันตามตัวอักษร หรือใช้เกณฑ์การเรียงลำดับที่ระบุ เช่น การวัด"
		},
		{
			"orderMemberSortCondition", "ย้าย {TV} {BEFORE} {VCR}"
		},
		{
			"moveType0", "แรกสุด"
		},
		{
			"moveType1", "ท้ายสุด"
		},
		{
			"moveType2", "ก่อน"
		},
		{
			"moveType3", "หลัง"
		},
		{
			"memberSortEditDlgTitle", "แก้ไขการย้าย"
		},
		{
			"TV", "ส&มาชิก:"
		},
		{
			"BEFORE", "&ตำแหน่ง:"
		},
		{
			"VCR", "&สมาชิก:"
		},
		{
			"Select members", "เลือกสมาชิก"
		},
		{
			"introMemberSortDlg", "เรียงลำดับสมาชิกไดเมนชันโดยย้ายตำแหน่งของสมาชิกโดยเทียบกับสมาชิกอื่น"
		},
		{
			"CONFIRM_REPLACE_HIERARCHY", "ในแต่ละไดเมนชันจะมีลำดับชั้นได้เพียงหนึ่งลำดับเท่านั้น คุณต้องการแทนที่ลำดับชั้น ''{0}'' ด้วย ''{1}'' หรือไม่"
		},
		{
			"CONFIRM_SWITCH_HIERARCHY", "ขั้นตอนการสืบค้นบางขั้นตอนไม่สอดคล้องกับลำดับชั้นที่เลือกไว้ และขั้นตอนเหล่านี้จะไม่ทำงาน คุณต้องการแก้ไขลำดับชั้นหรือไม่"
		},
		{
			"CONFIRM_SWITCH_HIERARCHY_NO_STEPS", "ขั้นตอนของการสืบค้นบางขั้นไม่สามารถทำงานกับลำดับชั้นที่เลือกได้ ขั้นตอนเหล่านี้จะไม่ทำงาน ทำให้ขั้นตอนทั้งหมดไม่ทำงานด้วย หากคุณไม่ใช้งานขั้นตอนเหล่านี้ ระบบจะใช้ขั้นตอนดีฟอลต์ คุณต้องการเปลี่ยนลำดับชั้นหรือไม่"
		},
		{
			"ERROR_CALCULATION_HIERARCHY_CONFLICTS_WITH_DIMENSION_HIERARCHY", "ไม่สามารถเพิ่มการคำนวณ ''{0}'' ในการสืบค้น เนื่องจากไม่สอดคล้องกับลำดับชั้น ''{1}'' ที่เลือกไว้"
		},
		{
			"ERROR_DIMENSION_HIERARCHY_CONFLICTS_WITH_CALCULATION_HIERARCHY", "ไม่สามารถเพิ่มลำดับชั้น ''{0}'' ในการสืบค้น เนื่องจากไม่สอดคล้องกับการคำนวณที่เลือกไว้"
		},
		{
			"ERROR_MULTIPLE_HIERARCHIES",
			"คุณจะเลือกลำดับชั้นในแต่ละไดเมนชันได้เพียงลำดับเดียว"
		},
		{
			"saveSelectionDlgTitle", "บันทึกการเลือกเป็น"
		},
		{
			"New Saved Selection", "สร้างการเลือกที่บันทึกไว้"
		},
		{
			"Options:", "ตัวเลือก:"
		},
		{
			"Save steps", "&บันทึกขั้นตอน"
		},
		{
			"Save steps 2", "บันทึ&กขั้นตอน"
		},
		{
			"Save members", "บัน&ทึกสมาชิก"
		},
		{
			"Edit Saved Selection", "แก้ไขการเลือกที่บันทึกไว้ - {0}"
		},
		{
			"WelcomePanelHeader", "วิซาร์ดนี้ช่วยให้คุณสามารถระบุเนื้อหาและเลย์เอาต์ของวิวโดยดำเนินการตามขั้นตอนต่อไปนี้จนเสร็จสมบูรณ์"
		},
		{
			"WelcomePanelFirstRow", "1. เลือกการวัดและไดเมนชันที่จะรวมไว้ในวิว"
		},
		{
			"WelcomePanelSecondRow", "2. เลือกเลย์เอาต์ที่จะจัดโครงสร้างของข้อมูลและป้ายกำกับในวิว"
		},
		{
			"WelcomePanelThirdRow", "3. เลือกสมาชิกที่จะรวมในวิวสำหรับแต่ละไดเมนชัน โดยระบุชื่อสมาชิก เงื่อนไขการค้นหาสมาชิก หรือกลุ่มสมาชิก \"การเลือกที่บันทึกไว้\""
		},
		{
			"noRelatedDimensionsError", "คุณไม่สามารถสร้างการสืบค้นจากรายการที่เลือกได้ โปรดเลือกการวัด และเลือกไดเมนชันซึ่งจะใช้จัดไดเมนชันของการวัดนั้น"
		},
		{
			"unrelatedDimensionError1", "ไม่มีการวัดในลิสต์ 'ที่เลือกไว้' ที่จัดไดเมนชันโดยไดเมนชันต่อไปนี้:"
		},
		{
			"unrelatedDimensionError2", "คุณไม่สามารถสร้างการสืบค้นกับการเลือกปัจจุบัน ไดเมนชันในลิสต์จะถูกลบออกจากลิสต์ 'ที่เลือกไว้'"
		},
		{
			"unrelatedDimensionsError2", "คุณไม่สามารถสร้างการสืบค้นกับการเลือกปัจจุบัน ไดเมนชันในลิสต์จะถูกลบออกจากลิสต์ 'ที่เลือกไว้'"
		},
		{
			"noJoinPathError", "{0} ที่เลือกมีค่าไดเมนชันที่ใช้ร่วมกันไม่ได้ โปรดเพิ่มหรือย้าย {0} ออก ก่อนที่จะดำเนินการต่อ"
		},
		{
			"dimensionStepError1", "คุณยังไม่ได้เลือกค่าให้กับไดเมนชันต่อไปนี้:"
		},
		{
			"dimensionStepError2", "เลือก 'ตกลง' เพื่อยอมรับการเลือกดีฟอลต์ของไดเมนชันนี้"
		},
		{
			"dimensionsStepError1", "คุณยังไม่ได้เลือกค่าให้กับไดเมนชันต่อไปนี้:"
		},
		{
			"dimensionsStepError2", "เลือก 'ตกลง' เพื่อยอมรับการเลือกดีฟอลต์สำหรับไดเมนชันเหล่านี้"
		},
		{
			"DIMENSION_PANEL_INSERT_DEFAULT", "คุณยังไม่ได้เลือกค่าให้กับไดเมนชัน ''{0}'' โปรดคลิกที่ตกลงเพื่อยอมรับขั้นตอนดีฟอลต์"
		},
		{
			"hideError", "ไม่สามารถซ่อน ''{0}'' เนื่องจากมีการอ้างอิงในการสืบค้น"
		}
	};

}
