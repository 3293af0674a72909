/*
 * Supplies the Arabic text for a query-building wizard as a key-to-value table, which Java's
 * ResourceBundle lookup serves when an Arabic locale is requested. Each value is one of three
 * kinds: a plain label, a pattern with numbered placeholders such as {0}, or a template built from
 * named tokens such as {LEVEL} and {STEP}. The only state is one static two-column array.
 * getContents hands that array to ListResourceBundle when the bundle first looks up a key. Nothing
 * here formats or substitutes values; that is left to whatever code reads the strings.
 */
package oracle.dss.queryBuilder.resource;

import java.util.ListResourceBundle;

/**
 * The _ar suffix is what lets ResourceBundle.getBundle, given the base name
 * oracle.dss.queryBuilder.resource.QueryBuilderBundle and an Arabic locale, resolve to this class.
 * getBundle creates it through the implicit public no-argument constructor, so adding a
 * constructor that takes arguments would stop that lookup. A key missing from this table is
 * searched for in any parent bundle that getBundle links in. If no bundle in that chain has the
 * key, getString throws MissingResourceException rather than returning null.
 */
public class QueryBuilderBundle_ar extends ListResourceBundle {

    /**
     * The constant also serves as the key of the first row in the table, so callers can fetch the
     * generic error text by this name instead of repeating the literal. It is a compile-time
     * constant string, so other classes that use it copy its value in when they are compiled. If
     * the value changes, those classes must be recompiled, or they will keep looking up the old
     * key.
     */
    public static final String EXC_UNEXPECTED_ERROR="BIB-12000";

    /**
     * Each row is {key, value}, and ListResourceBundle puts the rows into a map in order, so if
     * two rows share a key, as "TV" does, the later value wins. A null key or value makes that
     * load throw NullPointerException. In the java.text.MessageFormat syntax that {0} follows, ''
     * prints one quote, while a lone quote would hide a placeholder. Named-token templates pair
     * with label rows: orderTopBot "{TOP} {10} ... {SALES}" has matching keys TOP, 10 and SALES.
     */
    static final Object resources[][] = {
        {EXC_UNEXPECTED_ERROR, "حدث خطأ غير متوقع."},

    {"titleQBDlg","معالج الاستعلامات"},
    {"titleWelcome","مرحباً بكم مع معالج الاستعلامات"},
    {"titleItems","العناصر"},
    {"titleLayout","النسق"},
    {"titleDimensions","الأبعاد"},
    {"titleHiddenDimensions","أبعاد مخفية"},
    {"strMore","مزيد..."},
    {"strNew","جديد..."},

// item selection
    {"lblSelectItems","لإضافة عناصر للاستعلام، اختر هذه العناصر من القائمة"+" متاح وانقلها إلى القائمة مختار."},
    {"lblDimensions","أبعاد الاستعلام:"},
    {"lblMismatch","يدل على عدم التوافق مع العناصر المختارة."},
    {"chkAddDimensions","إ&ضافة / إزالة أبعاد تلقائيًا"},

    {"availableItems","العناصر المتاحة"},
    {"selectedItems","العناصر المختارة"},

    {"measureFormat","المقياس {0}"},
    {"customMeasureFormat","المقياس المحسوب {0}"},
    {"dimensionFormat","البعد {0}"},
    {"savedSelectionFormat","الاختيار المحفوظ {0}"},
    {"hierarchyFormat","التدرج {0}"},
    {"folderFormat","المجلد {0}"},

    {"incompatibleCalculation", "لا يمكن إضافة العملية الحسابية ''{0}'' لأنها تشير إلى التدرج ''{1}'' للبعد ''{2}''، وهو غير متوافق مع الاستعلام الحالي."},
    {"invalidCalculation", "لا يمكن إضافة عملية ''{0}'' الحسابية نظرًا لحدوث مشكلة داخلية في العملية الحسابية."},
    {"invalidUnknownCalculation", "لا يمكن إضافة العناصر المختارة نظرًا لحدوث مشكلة داخلية في العملية الحسابية."},

// hierarchy selection
    {"incompatibleHierarchy2", "لا يمكن إضافة التدرج ''{0}'' للبعد ''{1}''، لأن ذلك التدرج غير متوافق مع الاستعلام الحالي."},
    {"lblDim","البعد:"},
    {"lblChoose","&اختر"},
    {"lblChoose1","اختيار"},
    {"lblFrom","&من:"},
    {"lblChooseDim","ا&ختر أعضاء لكل بعد في العرض."},
    {"lblSpecify","حدد {0} المراد تضمينه في الاستعلام عبر اختيار الأعضاء والشروط والاختيارات المحفوظة من القائمة متاح ونقلها إلى القائمة مختار."},
    {"incompatibleHierarchy3", "لا يمكن التغيير إلى التدرج ''{0}''، لأن ذلك التدرج غير متوافق مع الاستعلام الحالي."},

    {"tabbedChooseDimensions", "اختر البعد"},
    {"tabbedChooseHierarchy", "من التدرج"},

    {"wizardChooseHierarchy", "اختر {0} من التدرج"},

// saved selections
    {"strAdd","إضافة"},
    {"strKeep","احتفاظ"},
    {"strRemove","إزالة"},
    {"strVerboseAdd","ثم إضافة"},
    {"strVerboseKeep","ثم احتفاظ"},
    {"strVerboseRemove","ثم إزالة"},
    {"strStartWith","بدء بـ"},
    {"strColon",":  "},

    {"titleSavedSelections","الاختيارات المحفوظة"},
    {"strPickSavedSelection","اختر الاختيار المحفوظ الذي تريد استخدامه."},
    {"incompatibleHierarchy","لا يمكن إضافة الاختيار المحفوظ ''{0}'' لأنه لا يستخدم التدرج ''{1}''."},
    {"invalidSelection","لا يمكن إضافة الاختيار المحفوظ ''{0}'' نظرًا لحدوث مشكلة داخلية في الاختيار المحفوظ."},
    {"invalidUnknownSelection","لا يمكن إضافة العناصر المختارة نظرًا لحدوث مشكلة داخلية في اختيار محفوظ."},
    {"invalidLayout","لا يمكن إضافة الاختيار المحفوظ ''{0}'' إلى الاستعلام مع وجود النسق الحالي. انقل واحدًا أو أكثر من الأبعاد التالية إلى مواقع مختلفة في النسق، قبل استخدام الاختيار المحفوظ ''{0}'' في هذا الاستعلام:"},

// member editor
    {"titleMembers","الأعضاء"},
    {"strShow","إظهار:"},
    {"availableMembers","الأعضاء المتاحون"},

    {"titleConditions","الشروط"},
    {"strCondIntro","استخدام شرط مثل: "},
    {"titleSteps","الخطوات"},
    {"incompatibleStep","لا يمكن إضافة هذه الخطوة لأنها غير متوافقة مع أحد الاختيارات في الاستعلام."},
    {"strStep","الخطوة"},
    {"titlePreview","معاينة"},
    {"previewNotAvailable","المعاينة غير متاحة."},
    {"selectedMembers","الأعضاء المختارون"},
    {"expand","توسيع كل العناصر في الشجرة"},
    {"collapse","طي كل العناصر في الشجرة"},
    {"find","البحث عن العنصر في الشجرة"},
    {"custommeasure","تكوين مقياس مخصص"},

    // member selector
    {"strAllLevels","كل المستويات"},
    {"strNoHierarchy","قائمة"},
    {"strLevelsAndHierarchy","{0} في {1}"},
    {"strHierarchyLevelPanelCaption", "ما هو التدرج وما هي المستويات الخاصة بـ {0} والتي تريد تطبيق الشرط عليها؟"},
    {"strHierarchy","تدرج"},
    {"titleLevels","المس&تويات: "},
    {"titleHierarchy","ال&تدرج: "},
    {"strAvailable", "متاح"},
    {"strSelected", "مختار"},
    {"strAll", "الكل"},
    {"strNone", "قائمة"},
    {"btnAdd","إضافة العنصر(العناصر) المختارة"},
    {"btnRemove","إزالة العنصر(العناصر) المختارة"},

    // sorting
    {"strSortDialogTitle","فرز الأعضاء"},
    {"sortCriteriaTitle","معايير الفر&ز:"},
    {"strManualSortTitle","&ثم نقل:"},
    {"sortHierarchyTxt","&فرز داخل التدرج"},
    {"strSortStepAdd","إ&ضافة..."},
    {"strSortStepRemove","إ&زالة"},
    {"strSortStepEdit","&تحرير"},
    {"strSortStepAddManual","إ&ضافة..."},
    {"strSortStepRemoveManual","إز&الة"},
    {"strSortStepEditManual","تحري&ر"},
    {"strSortStepRemoveAll","إزالة ال&كل"},
    {"strSortStepMoveUp","نقل إلى أ&على"},
    {"strSortStepMoveDown","نقل إلى أس&فل"},
    {"strSortMembersHierarchically","&فرز الأعضاء تدريجيًا"},
    {"strSortMembersBy","ف&رز الأعضاء حسب:"},
    {"strSortAcrossParents","ت&طبيق المعايير عبر العناصر الرئيسية"},
    {"introHiddenDimensions","المقاييس التي اخترتها توجد لها بعض أبعاد غير معروضة في الاستعلام الخاص بك. ماذا تريد أن تستخدم لكل من هذه الأبعاد عند حساب قيم المقاييس في الاستعلام الخاص بك؟"},
    {"hiddenDimensionsColName","البعد"},
    {"hiddenMemberColName","استخدام"},
    {"strXFromY","{0} من {1}"},
    {"strMembers","الأعضاء"},

    {"introMemberDlg","إرجاع أعضاء البعد المختارة من {0}."},

    // member step
    {"EditMemberStep","تحرير خطوة عضو"},
    {"EmptyMemberStep","لا أعضاء"},

    // step editing
    {"titleStepEditDlg","تحرير الخطوة"},
    {"titleCondEditDlg","تحرير الشرط"},

    // condition editor headers
    {"titleCondition","مطابقة الشرط"},
    {"titleValues","الأعضاء"},

    // condition tree group nodes
    {"titleExceptionGroupNode","استثناء"},
    {"titleTopBotGroupNode","أعلى/أسفل"},
    {"titleRangeGroupNode","الوقت/العدد الترتيبي"},
    {"titleHierarchyGroupNode","التدرج"},
    {"titleMatchGroupNode","تطابق"},

    {"enableStep","تمكين الخطوة"},
    {"ACTION","الإ&جراء: "},
    {"LEVEL","ال&مستوى/التدرج: "},

    // QDR
    {"titleQDR","لأ&جل: "},
    {"cmpTitleQDR","&لـ: "},
    {"hierLevelCaption","المس&توى"},
    {"strQualify","&تعريف..."},
    {"strTwoMeasQualify","ت&عريف..."},
    {"strQualify1","تعريف..."},
    {"formatQualify","تعريف {0}"},
    {"strSyncQDR","&تعريف بنفس طريقة المقياس 1"},
    {"qdrIntroText","حدد قيم ''{0}'' التي تريد وضع الشرط على أساسها لكل بعد من أبعاد الاستعلام."},
    {"qdrDlgTitle","تعريف المقياس - {0}"},
    {"qdrColDimension","البعد"},
    {"qdrColVariable","المتغير"},
    {"qdrColFixed","ثابت"},
    {"qdrColSpecific","تضمين {0} في"},
    {"txtQDREach","كل {0}"},
    {"txtQDRSelPage","الصفحة المختارة"},
    {"titleOptions","الخيارات"},
    {"txtExcludeNA","ا&ستبعاد القيم المفقودة"},
    {"txtExcludeZero","اس&تبعاد الأصفار"},
    {"strPercent","%"},

    // conditions and steps
    {"sampleStartText","أ ب ج"},
    {"sampleEndText","هـ و ي"},
    {"strSeparator",":"},
    {"medCondOrder1","{LEVEL}{:} {STEP}"},
    {"medCondOrder2","{STEP} ({LEVEL})"},
    {"longCondOrder1","{ACTION} {LEVEL}{:} {STEP} ({HIERARCHY})"},
    {"longCondOrder2","{ACTION}{:} {STEP} ({LEVEL} في {HIERARCHY})"},

    {"medCondNoLevelOrder","{STEP}"},
    {"longCondNoLevelOrder","{ACTION}{:} {STEP} ({HIERARCHY})"},

    // symbolic names
    {"strAbstractMeasure","المقياس"},
    {"strAbstractMeasure1","المقياس1"},
    {"strAbstractMeasure2","المقياس2"},
    {"strAbstractAttribute","السمة"},
    {"strAbstractAttrValue","قيمة السمة"},
    {"strAbstractFamilyValue","عضو"},
    {"strAbstractRangeFromVal","العضو1"},
    {"strAbstractRangeToVal","العضو2"},

    // instant feedbacks
    {"NO_VALUE","لا توجد قيمة لـ {0}."},
    {"INVALID_VALUE","قيمة {0} غير صالحة."},
    {"ENTER_VALUE","أدخل قيمة."},
    {"ENTER_NUMBER","أدخل رقمًا."},
  {"ENTER_TEXT","أدخل نصًا."},
    {"ENTER_OFFSET","أدخل إزاحة."},

    // top bottom
    {"orderTopBot","{TOP} {10} بناءً على {SALES}"},
    {"topBotType0","أعلى"},
    {"topBotType1","أسفل"},
{"topBotType2","الأعلى أم الأسفل"},
    {"topBotPercent","%"},
    {"introTopBottomDlg","إرجاع الرقم المحدد لأعضاء البعد بناءً على التصنيف في داخل مقياس."},
    {"SALES","ال&مقياس: "},
    {"TOP","&عامل التشغيل: "},
    {"10","الت&صنيف: "},

    // top bottom metric sum
    {"orderTopBotSum","عمل {TOP} {12} % من {SALES}"},
    {"topBotSumType0","أعلى"},
    {"topBotSumType1","أسفل"},
    {"introTopBottomSumDlg","إرجاع أعضاء البعد والذين تكون قيمهم مولفة لتحديد إذا كانوا يكونوا نسبة مئوية معينة لمقياس."},
    {"12","ال&تصنيف %: "},
    {"RANK","تصنيف"},
    {"RANK_PERCENT_ENTER_VALUE","أدخل رقمًا بين 0 و100."},

    // measure value
    {"orderMeasVal","{SALES} {>} {10000.0}"},

    {"measValOpSymbol0",">"},
    {"measValOpSymbol1","<"},
    {"measValOpSymbol2",">="},
    {"measValOpSymbol3","<="},
    {"measValOpSymbol4","="},
    {"measValOpSymbol5","!="},
    {"measValOpSymbolAndDesc0","أكبر من (>)"},
    {"measValOpSymbolAndDesc1","أصغر من (<)"},
    {"measValOpSymbolAndDesc2","أكبر من أو يساوي (>=)"},
    {"measValOpSymbolAndDesc3","أصغر من أو يساوي (<=)"},
    {"measValOpSymbolAndDesc4","يساوي (=)"},
    {"measValOpSymbolAndDesc5","لا يساوي (!=)"},
    {"measValOpSymbolAndDesc6","بعد (>)"},
    {"measValOpSymbolAndDesc7","قبل (<)"},
    {"measValOpSymbolAndDesc8","في أو بعد (>=)"},
    {"measValOpSymbolAndDesc9","في أو قبل (<=)"},
    {"measValBoolItem0","صح"},
    {"measValBoolItem1","خطأ"},
    {">","&عامل التشغيل: "},
    {"10000.0","ال&قيمة: "},
    {"introMeasValDlg","إرجاع أعضاء البعد بواسطة مقارنة قيم البيانات في مقياس بقيمة."},

    // measure value range
    {"orderMeasValRange","{SALES} {BETWEEN} {100.0} and {200.0}"},
    {"measValRangeOp0","بين"},
    {"measValRangeOp1","not between"},
    {"BETWEEN","&عامل التشغيل: "},
    {"100.0","القيمة &1: "},
    {"200.0","القيمة &2: "},

    {"introMeasValRangeDlg","إرجاع أعضاء البعد التي تقع في نطاق قيم بيانات في مقياس."},
    {"VALUE_1","القيمة 1"},
    {"VALUE_2","القيمة 2"},

    // two measure num
    {"orderTwoMeasNum","{SALES} {>} {COSTS} {+10%}"},

    {"twoMeasOpSymbol0",">"},
    {"twoMeasOpSymbol1","<"},
    {"twoMeasOpSymbol2",">="},
    {"twoMeasOpSymbol3","<="},
    {"twoMeasOpSymbol4","="},
    {"twoMeasOpSymbol5","!="},
    {"twoMeasOpSymbolAndDesc0","أكبر من (>)"},
    {"twoMeasOpSymbolAndDesc1","أصغر من (<)"},
    {"twoMeasOpSymbolAndDesc2","أكبر من أو يساوي (>=)"},
    {"twoMeasOpSymbolAndDesc3","أصغر من أو يساوي (<=)"},
    {"twoMeasOpSymbolAndDesc4","يساوي (=)"},
    {"twoMeasOpSymbolAndDesc5","لا يساوي (!=)"},
    {"twoMeasOpSymbolAndDesc6","بعد (>)"},
    {"twoMeasOpSymbolAndDesc7","قبل (<)"},
    {"twoMeasOpSymbolAndDesc8","في أو بعد (>=)"},
    {"twoMeasOpSymbolAndDesc9","في أو قبل (<=)"},
    {"strMeasure1","المقياس &1: "},
    {"COSTS","المقياس &2: "},
    {"twoMeasNumOffset","إزاح&ة: "},
    {"introTwoMeasNumDlg","إرجاع  أعضاء البعد بواسطة مقارنة قيم البيانات في مقياس واحد بقيم البيانات في مقياس آخر."},

    {"twoMeasNumOp0","+"},
    {"twoMeasNumOp1","-"},
    {"twoMeasNumOp2","*"},
    {"twoMeasNumOp3","/"},

    // two measure num range
    {"orderTwoMeasNumRange","{SALES} {WITHIN} {15} من {COSTS}"},
    {"twoMeasNumRangeOp0","within"},
    {"twoMeasNumRangeOp1","not within"},
    {"twoMeasNumRangePercent","%"},
    {"WITHIN","&عامل التشغيل: "},
    {"15","الن&طاق: "},
    {"introTwoMeasNumRangeDlg","إرجاع أعضاء البعد بناءً على ما إذا كانت قيم بيانات مقياس واحد موجودة بداخل نطاق محدد في قيم بيانات مقياس آخر أم لا."},
    {"RANGE","نطاق"},

    // all
    {"orderAll","{BRANDS}"},
    {"introAllDlg","إرجاع كل أعضاء البعد في مستوى واحد أو أكثر من تدرج."},

    // attribute sign
    {"orderAttribute","{COLOR} {=} {RED}"},
    {"attributeOpSymbol0","="},
    {"attributeOpSymbol1","!="},
    {"attributeOpSymbolAndDesc0","يساوي (=)"},
    {"attributeOpSymbolAndDesc1","لا يساوي (!=)"},
    {"COLOR","ال&سمة: "},
    {"=","&عامل التشغيل: "},
    {"RED","ال&قيمة: "},

    // attribute values
    {"attributeMembersLabel","''{0}'' &قيم سمات:"},
    {"selectValue", "اختيار قيمة"},
    {"selectValues", "اختيار قيم"},
    {"introAttributeDlg","إرجاع أعضاء البعد التي تشترك في قيمة سمة معينة، مثل اللون أو الحجم."},

    // range value
    {"orderRange","من {JAN 99} إلى {APRIL 99}"},
    {"JAN 99","ي&بدأ: "},
    {"APRIL 99","ينت&هي: "},
    {"introRangeDlg","إرجاع نطاق من أعضاء البعد في مستوى معين من تدرج ما."},

    // first last
    {"orderFirstLast","{LAST} {3} {BRANDS}"},
    {"firstLastType0","الأول"},
    {"firstLastType1","الأخير"},
    {"LAST","الأ&ول / الأخير: "},
    {"3","ال&عدد: "},
    {"BRANDS","ال&مستوى/التدرج: "},
    {"introFirstLastDlg","إرجاع رقم محدد من العضو الأول أو العضو الأخير من بعد ما في مستوى واحد أو أكثر من التدرج."},

    // rangetime
    {"orderRangeTime","{6} {MONTHS} {STARTING WITH} {FEB 99}"},
    {"rangeTimeOp0","بداية بـ"},
    {"rangeTimeOp1","انتهاء بـ"},
    {"rangeTimeOp2","قبل"},
    {"rangeTimeOp3","بعد"},
    {"6","ال&عدد: "},
    {"MONTHS","&نوع الفترة الزمنية: "},
    {"STARTING WITH","&عامل التشغيل: "},
    {"FEB 99","الفترة ال&زمنية: "},
    {"introRangeTimeDlg","إرجاع رقم محدد من أعضاء البعد الموجودة بداخل نطاق من الوقت."},

    // match
    {"orderMatch","الاسم {CONTAINS} {ABC}"},
    {"matchOp0","يحتوي"},
    {"matchOp1","بدء بـ"},
    {"matchOp2","انتهاء بـ"},
    {"matchOp3","يطابق"},
    {"matchOp4","لا يطابق"},
    {"matchText","أ ب ج"},
    {"CONTAINS","&عامل التشغيل: "},
    {"ABC","الن&ص: "},
    {"introMatchDlg","إرجاع أعضاء البعد التي تحتوي أسماؤها على، تبدأ بـ، أو تنتهي بـ، أو تتطابق تطابقًا تامًا مع سلسلة الأحرف المحددة."},
    {"strAny","أية تسمية"},
    {"strValue","معرف عضو"},
    {"strLongLabels","تسميات طويلة"},
    {"strMediumLabels","تسميات متوسطة الطول"},
    {"strShortLabels","تسميات قصيرة"},
    {"strUse","م&طابقة النص في:"},
    {"strMatchCase","مطابقة ال&حالة"},

    // family
    {"orderFamily","{CHILDREN} من {TV}"},
    {"familyOp0","عناصر فرعية"},
    {"familyOp1","عنصر رئيسي"},
    {"familyOp2","المثائل"},
    {"familyOp3","الأسلاف"},
    {"familyOp4","السلائل"},
    {"familyOp5","الأسلاف الأوائل"},
    {"familyOp6","أحدث سلائل"},
    {"CHILDREN","العلا&قة: "},
    {"TV","العض&و: "},
    {"introFamilyDlg","إرجاع أعضاء البعد الذين لهم علاقة عائلية بعضو بعد آخر."},

    // familylevel
    {"orderFamilyLevel","{BRANDS} في {TV}"},
    {"introFamilyLevelDlg","إرجاع أعضاء البعد ذوي علاقة مستوى مع عضو بعد آخر."},

    {"strCurrentSelection","الاختيار الحالي"},
    {"strInclude","تضم&ين {0}"},

    // order sort condition form and editor
    {"orderSortCondition","{AMOUNT SOLD} {ASCENDING}"},
    {"longOrderSortCondition","فرز حسب {STEP} ({HIERARCHY})"},
    {"sortDirAscending","تصاعدي"},
    {"sortDirDescending","تنازلي"},
    {"sortDirAZ","من أ إلى ي"},
    {"sortDirZA","من ي إلى أ"},
    {"sortDirEarliestLatest","الأقدم إلى الأحدث"},
    {"sortDirLatestEarliest","الأحدث إلى الأقدم"},
    {"sortByNameFormat","اسم {0}"},
    {"sortByTimeSequence","تسلسل الوقت"},
    {"sortEditDlgTitle","تحرير معيار الفرز"},
    {"AMOUNT SOLD","فرز ح&سب:"},
    {"ASCENDING","الا&تجاه:"},
    {"FOR: JAN99"," "},
    {"introCondSortDlg","فرز أعضاء البعد أبجديًا، أو باستخدام معيار فرز محدد، مثل المقياس."},

    // member sort
    {"orderMemberSortCondition","نقل {TV} {BEFORE} {VCR}"},
    {"moveType0","الأول"},
    {"moveType1","الأخير"},
    {"moveType2","قبل"},
    {"moveType3","بعد"},
    {"memberSortEditDlgTitle","تحرير النقل"},
    {"TV","ال&عضو:"},
    {"BEFORE","الم&وقع:"},
    {"VCR","الع&ضو:"},
    {"Select members","اختيار أعضاء"},

    // member sort intro
    {"introMemberSortDlg","فرز أعضاء البعد بواسطة تأدية نقل عضو واحد مرتبط بعضو آخر."},

    {"CONFIRM_REPLACE_HIERARCHY", "يسمح بتدرج واحد لكل بعد. هل تريد استبدال التدرج ''{0}'' وإحلال التدرج ''{1}'' محله؟"},
    {"CONFIRM_SWITCH_HIERARCHY", "بعض خطوات الاستعلام غير متوافقة مع الاختيار المختار. سوف يتم تعطيل هذه الخطوات. هل مازلت تريد تغيير التدرج؟"},
    {"CONFIRM_SWITCH_HIERARCHY_NO_STEPS", "بعض خطوات الاستعلام غير متوافقة مع التدرج المختار. سيتم تعطيل تلك الخطوات مما ينتج عنه تعطيل كل الخطوات. إذا لم تقوم بتمكين خطوات أخرى، فسيتم تطبيق الخطوة الافتراضية. هل مازلت ترغب في تغيير التدرج؟"},
    {"ERROR_CALCULATION_HIERARCHY_CONFLICTS_WITH_DIMENSION_HIERARCHY", "لا يمكن إضافة العملية الحسابية ''{0}'' للاستعلام لأنها غير متوافقة مع التدرج ''{1}'' المختار."},
    {"ERROR_DIMENSION_HIERARCHY_CONFLICTS_WITH_CALCULATION_HIERARCHY", "لا يمكن إضافة التدرج المختار ''{0}'' للاستعلام لأنه غير متوافق مع العمليات الحسابية المختارة."},
    {"ERROR_MULTIPLE_HIERARCHIES", "يمكن اختيار تدرج واحد فقط لكل بعد."},

    {"saveSelectionDlgTitle","حفظ الاختيار باسم"},
    {"New Saved Selection","اختيار محفوظ جديد"},
    {"Options:","الخيارات:"},
    {"Save steps","&خطوات الحفظ"},
    {"Save steps 2","خط&وات الحفظ"},
    {"Save members","حفظ الأ&عضاء"},
    {"Edit Saved Selection","تحرير الاختيار المحفوظ - {0}"},

    {"WelcomePanelHeader","يسمح لك هذا المعالج بتحديد محتويات ونسق العرض بواسطة القيام بهذه الخطوات."},
    {"WelcomePanelFirstRow","1. اختر المقاييس والأبعاد التي سيتم تمضينها في العرض."},
    {"WelcomePanelSecondRow","2. اختر النسق الذي سيتم تنظيم البيانات والتسميات به في العرض."},
    {"WelcomePanelThirdRow","3. اختر أعضاء البعد، لكل بعد على حدة، لتضمين أولئك الأعضاء في العرض وذلك بتحديد إما أسماء الأعضاء، أو شروط العثور على الأعضاء، أو مجموعة أعضاء \"اختيار محفوظ\"."},

    {"noRelatedDimensionsError","لا يمكن تكوين استعلام من العناصر المختارة. اختر مقياسًا واحدًا وبعدًا واحدًا على الأقل تبعًا له يتم تحديد أبعاد المقياس."},
    {"unrelatedDimensionError1","لم يتم تحديد أبعاد مقياس في قائمة مختار بواسطة التالي:"},
    {"unrelatedDimensionError2","لا يمكن إنشاء استعلام بالاختيارات الحالية. سيتم إزالة البعد المعروض تلقائيًا من قائمة مختار."},
    {"unrelatedDimensionsError2","لا يمكن إنشاء استعلام بالاختيارات الحالية. سيتم إزالة الأبعاد المعروضة تلقائيًا من قائمة مختار."},

    {"noJoinPathError","يحتوي {0} المختار في الاستعلام الخاص بك على أبعاد غير متوافقة. قم بإضافة أو إزالة {0} قبل الاستمرار."},

    {"dimensionStepError1","لم تقم بعمل أية اختيارات للبعد التالي:"},
    {"dimensionStepError2","اختر موافق لقبول الاختيارات الافتراضية لهذا البعد."},
    {"dimensionsStepError1","لم تقم بعمل أية اختيارات للبعد التالي:"},
    {"dimensionsStepError2","اختر موافق لقبول الاختيارات الافتراضية لهذه الأبعاد."},

    {"DIMENSION_PANEL_INSERT_DEFAULT", "لم تحدد أية اختيارات للبعد ''{0}''. اختر موافق لقبول الخطوة الافتراضية."},

// common strings
    {"hideError","غير قادر على إخفاء ''{0}'' نتيجة لوجود تبعيات داخل الاستعلام."},

    };

    /**
     * ListResourceBundle calls this method itself; ordinary callers use getString or getObject
     * instead. It reads the array the first time any key is looked up and builds its own lookup
     * map from the rows. Later lookups then read that map rather than calling this method again.
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself, not a copy. Every instance of this bundle
        // therefore returns the same array object.
        return resources;
    }
}
