/*
 * Supplies Simplified Chinese text for the grid view's dialogs through the standard Java resource
 * bundle lookup. It covers the number and date format panels, export options, cell and header
 * format dialogs, conditional and stoplight formats, and table styles. The static resources table
 * holds key and value pairs, and getContents hands that table to ListResourceBundle, which builds
 * a lookup map from it on first access. Callers fetch text by key. Any key absent here falls back
 * through the parent bundles that ResourceBundle.getBundle links in. Besides labels, the table
 * carries panel widths and heights as numeric strings, so layout sizes can be set per locale.
 */
package oracle.dss.gridView.gui.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by its name: the base name followed by the _zh_CN
 * suffix. It is chosen when the requested locale is Chinese (China), and it sits ahead of less
 * specific bundles in the fallback chain. No constructor is declared, so the implicit public
 * no-argument constructor exists, and getBundle needs it to create the instance by reflection. The
 * class adds no state of its own; everything it provides is in the resources table.
 */
public class GridviewGUIBundle_zh_CN extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this method itself when it first needs its lookup map, through
     * getObject, getString or getKeys. GUI code does not need to call it. Each row it returns must
     * hold exactly a key and a value. A null key or null value makes that first lookup throw
     * NullPointerException, so an error in the table shows up on the first string request, not
     * when the class loads.
     */
    @Override
    protected Object[][] getContents() {
        // Returns the shared static array itself, not a copy. ListResourceBundle reads it once to
        // fill its map, so changes made to the array's rows after the first lookup are not seen by
        // this bundle instance.
        return resources;
    }

    /**
     * Keys are plain strings, including English phrases and format tokens such as "0", "D" or
     * "hh24". All values are strings, so getString works on every key. The key "Delete" appears
     * twice. The map is filled in array order, so the later value, 删除格式(&L), is the one returned.
     * Panel sizes such as "331" are text, and callers must parse them. Values with {0} or {1} are
     * java.text.MessageFormat patterns. For example, formatting "Completed x out of y pages." with
     * 3 and 10 gives 完成 10 页中的 3 页, because {1} comes first in the Chinese text.
     */
    static final Object[][] resources =
    {
        // General
        // LOCALIZE THIS
        {"NumberCategories", "类别(&C):"},

        // LOCALIZE THIS
        {"NotSpecified", "未指定"},

		// LOCALIZE THIS
		{"None", "无"},

		// LOCALIZE THIS
		{"Default", "默认值"},

        // LOCALIZE THIS
        {"Number", "数字"},

        // LOCALIZE THIS
        {"Currency", "货币"},

        // LOCALIZE THIS
        {"Percent", "百分比"},
        
        // LOCALIZE THIS
        {"Scientific", "科学计数法"},

        // LOCALIZE THIS
        {"Custom", "定制"},

        // LOCALIZE THIS
        {"Decimal Places:", "小数位数(&D):"},

        // LOCALIZE THIS
        {"Separator", "使用千位分隔符(&U)"},
        
        // LOCALIZE THIS
        {"use1","使用(&S)"},

        // LOCALIZE THIS
        {"use2", "使用(&E)"},

        // LOCALIZE THIS
        {"Negative", "负数(&G):"},
        
        {"NumberNotSpecifiedDesc", "对于指定的交叉表单元保持数字格式不变。"},
        {"NumberNotSpecifiedDesc_noCrosstab","保持数字格式不变。"},
        {"NumberNotSpecifiedDescTable", "对于指定的表单元保持数字格式不变。"},
		{"NumberNoneDescription", "基于区域设置对数字进行格式化。"},
		{"DateNotSpecifiedDesc", "对于指定的交叉表单元保持日期格式不变。"},
		{"DateNotSpecifiedDescTable", "对于指定的表单元保持日期格式不变。"},
		{"DateNoneDescription", "基于区域设置对日期进行格式化。"},
            
		// LOCALIZE THIS
		{"Number Nono description", "'无' 将基于区域设置对数字进行格式化。"},

		// LOCALIZE THIS
		{"Number Default description", "'默认设置' 将根据管理员所做设置对数字进行格式化, 使用的格式如下:"},
             
        // LOCALIZE THIS
        {"NumberFormatError", "数字格式字符串无效。请输入有效的数字格式。"},

		// LOCALIZE THIS
		{"Scale", "调整大小(&S)"},

        // LOCALIZE THIS
        {"Quadrillions", "十的十五次方"},

        // LOCALIZE THIS
        {"Show 'Q' for quadrillions", "显示 {0} 代表千的五次方(&W)"},

		// LOCALIZE THIS
		{"Trillions", "万亿"},

		// LOCALIZE THIS
		{"Show 'T' for trillions", "显示 {0} 代表万亿(&W)"},

        // LOCALIZE THIS
        {"Billions", "十亿"},

        // LOCALIZE THIS
        {"Show 'B' for billions", "显示 {0} 代表十亿(&W)"},

		// LOCALIZE THIS
		{"Millions", "百万"},

		// LOCALIZE THIS
		{"Show 'M' for millions", "显示 {0} 代表百万(&W)"},

		// LOCALIZE THIS
		{"Thousands", "千"},

		// LOCALIZE THIS
		{"Show 'K' for thousands", "显示 {0} 代表千(&W)"},

		// LOCALIZE THIS
		{"Use currency symbol", "使用货币符号(&E):"},

		// LOCALIZE THIS
		{"NumberType", "类型(&T):"},

		// LOCALIZE THIS
		{"Delete", "删除(&L)"},

		// LOCALIZE THIS
		{"Edit Type", "编辑类型(&E):"},

		// LOCALIZE THIS
		{"Insert", "插入(&I)"},

		// LOCALIZE THIS
		{"Add", "添加(&D)"},

		// LOCALIZE THIS
		{"comma", ",                                                    (逗号)     "},

		// LOCALIZE THIS
		{".", ".                                                      (实心句号)"},

		// LOCALIZE THIS
		{"$", "$                                             (美元符号)"},

		// LOCALIZE THIS
		{"0", "0            (包括前导/尾随 0)"},

		// LOCALIZE THIS
		{"9", "9       (取消前导/尾随 0)"},

		// LOCALIZE THIS
		{"D", "D                              (小数字符)"},

		// LOCALIZE THIS
		{"S", "S                                      (前导负数)"},

		// LOCALIZE THIS
		{"G", "G                                  (组分隔符)"},

		// LOCALIZE THIS
		{"C", "C                                        (ISO 货币)"},

		// LOCALIZE THIS
		{"L", "L                                      (本地货币)"},

		// LOCALIZE THIS
		{"U", "U                                       (双货币)"},

		// LOCALIZE THIS
		{"NumberFormatPanelWidth", "331"},

		// LOCALIZE THIS
		{"NumberFormatPanelHeight", "267"},

		// Date Panel
		// LOCALIZE THIS
		{"Categories", "类别(&C):"},

		// LOCALIZE THIS
		{"Date", "日期"},

		// LOCALIZE THIS
		{"Time", "时间"},

		// LOCALIZE THIS
		{"DateTime", "日期和时间"},

		// LOCALIZE THIS
        {"None Description", "'无' 将基于区域设置对日期进行格式化。"},

		// LOCALIZE THIS
		{"Default Description", "'默认设置' 将根据管理员所做设置对日期进行格式化。"},

        // LOCALIZE THIS
        {"Type", "类型(&T):"},

		// LOCALIZE THIS
		{"DateFormatError", "日期格式字符串无效。请输入有效的日期格式。"},

		// LOCALIZE THIS
		{"DateFormatting", "日期格式"},



      {"a.d.", "a.d.       B.C./A.D. 指示符"},
      {"a.m.", "a.m.       A.M./P.M. 指示符"},
      {"ad", "ad         BC/AD 指示符"},
      {"am", "am         AM/PM 指示符"},
      {"b.c.", "b.c.       B.C./A.D. 指示符"},
      {"bc", "bc         BC/AD 指示符"},
      {"cc", "cc         世纪"},
      {"d", "d          一周中的某日"},
      {"day", "day        某日的名称 (全称)"},
      {"dd", "dd         一月中的某日"},
      {"ddd", "ddd        一年中的某日"},
      {"dy", "dy         缩写的工作日名称"},
      {"E", "E          缩写的纪元名称"},
      {"EE", "EE         纪元全名"},
      {"FM", "FM         取消日期文字中的空格"},
      {"hh", "hh         12 小时格式的小时表示法"},
      {"hh12", "hh12       12 小时格式的小时表示法"},
      {"hh24", "hh24       24 小时格式的小时表示法"},
      {"I", "I          ISO 年的最后一位数字"},
      {"iw", "iw         年的 ISO 周"},
      {"iy", "iy         ISO 年的最后两位数字"},
      {"IYY", "IYY        ISO 年的最后三位数字"},
      {"iyyy", "iyyy       与 ISO 周有关的年"},
      {"j", "j          阳历日期"},
      {"mi", "mi         分钟"},
      {"mm", "mm         两位数字的月表示法"},
      {"mon", "mon        月缩写"},
      {"month", "month      月名称 (全称)"},
      {"p.m.", "p.m.       A.M./P.M. 指示符"},
      {"pm", "pm         AM/PM 指示符"},
      {"q", "q          季度"},
      {"RM", "RM         罗马数字月 (I-XII)"},
      {"RR", "RR         具有两位数字的整年"},
      {"RRRR", "RRRR       整年"},
      {"scc", "scc        带符号的世纪 (BC 日期前有 ''-'')"},
      {"ss", "ss         两位数字的秒表示法"},
      {"sssss", "sssss      子夜过后的秒数"},
      {"sy, yyy", "sy,yyy     带符号的年 (BC 日期前有 ''-'')"},
      {"syear", "syear      带符号的年全称 (BC 日期前有 ''-'')"},
      {"syYYY", "syYYY      带符号的年 (BC 日期前有 ''-'')"},
      {"W", "W          月中的某一周"},
      {"WW", "WW         年中的某一周"},
      {"Y", "Y          年的最后一位数字"},
      {"Y, YYY", "Y,YYY      年 (带有逗号)"},
      {"YEAR", "YEAR       年 (全称)"},
      {"YY", "YY         年的最后两位数字"},
      {"YYY", "YYY        年的最后三位数字"},
      {"YYYY", "YYYY       年"},
        // LOCALIZE THIS
        {"DatePanelWidth", "331"},

        // LOCALIZE THIS
        {"DatePanelHeight", "267"},

        {"FileFormat", "文件格式(&I):"},
		{"ExportSheets", "工作表(&T):"},
		{"SinglePageToSingleSheet", "每个组合都有单独的工作表"},
		{"AllPagesToSameSheet", "所有组合包含在一个工作表中"},
		{"Export Format Text", "制表符分隔 (*.txt)"},
		{"Export Format CSV", "逗号分隔 (*.csv)"},
		{"Export Format Excel", "Microsoft Excel HTML (*.htm)"},
		{"ExportLocation", "位置(&O):"},
	  {"ExportName", "名称(&M):"},
      {"ExportPanelWidth", "404"},
      {"ValidPath", "必须输入导出文件的位置。"},
      {"ValidFileNameTable", "必须为导出的表输入文件名。"},
      {"ValidFileNameCrosstab", "必须为导出的交叉表输入文件名。"},
      {"Export", "导出"},
      {"PrintwriterNotSpecified", "尚未指定 PrintWriter 对象。"},

      //LOCALIZE THIS
      {"AlreadyExists", "此文件已存在。是否要覆盖它?"},

      //LOCALIZE THIS
      {"CreatePath", "此目录不存在。是否要创建它?"},

      //LOCALIZE THIS
      {"CannotCreatePath", "无法创建指定路径。"},

      //LOCALIZE THIS
      {"IncludeFormatting", "包括数字格式(&U)"},

      {"DirectoryFilter", "目录过滤器"},

      {"BrowseForFolder", "浏览文件夹"},
      {"Exporting to Excel", "正在导出到 Excel"},
      {"Completed x out of y pages.", "完成 {1} 页中的 {0} 页。"},

      // FormatDialog
		{"Format name", "格式名(&F):    "},
		{"Background", "  背景  "},
		{"Color", "颜色(&O):  "},
		{"Show data bars", "显示数据栏(&S)"},
		{"Data bar color", "数据栏颜色(&D):  "},
		{"Borders", "  边框  "},
		{"Outline", "外框(&U):"},
		{"Left", "左(&L):"},
		{"Right", "右(&R):"},
		{"Top", "上(&P):"},
		{"Bottom", "下(&B):"},
		{"My Format", "单元格式"},
		{"My Header Format", "标题格式"},
		{"Format headers for", "格式化以下项目的标题(&M):"},
		{"NoLine", "无线条"},
		{"LineWidth1", "1 个像素"},
		{"LineWidth2", "2 个像素"},
		{"LineWidth3", "3 个像素"},
		{"LineWidth4", "4 个像素"},
		{"LineWidthDottedLine", "虚线"},
		{"FormatGeneralPanelWidth", "358"},
		{"FormatGeneralPanelHeight", "267"},

	   // Conditional Formatting Dialog
	   // LOCALIZE THIS
	   {"CrosstabDescription", "创建, 编辑和删除交叉表中数据的条件格式。通过工具栏应用的格式也可以影响交叉表的外观。"},

	   // LOCALIZE THIS
	   {"TableDescription", "创建, 编辑和删除表中数据的条件格式。通过工具栏应用的格式也可以影响表的外观。"},

	   // LOCALIZE THIS
	   {"FormatsColumn", "名称"},

	   // LOCALIZE THIS
	   {"AttributesColumn", "属性"},

	   // LOCALIZE THIS
	   {"View formats for:", "视图(&V):"},
	   
	   {"Header Formats", "标题格式"},

	   {"Cell Formats", "单元格式"},

	   {"Conditional Formats", "条件格式(&F):"},

	   {"CellFormat", "单元格式 {0}"},

	   {"HeaderFormat", "标题格式 {0}"},

	   {"StoplightFormat", "交通灯格式 {0}"},

	   {"SelectionFormat", "选择格式 {0}"},

	   {"Headers", "标题"},

	   {"DataCell", "数据单元"},
	   
	   {"Default column header", "默认列标题"},

	   {"Default row header", "默认行标题"},

	   {"Default page control", "默认页控件"},

	   {"Default data cell", "默认数据单元"},

	   // LOCALIZE THIS
	   {"New", "新建(&N)..."},

	   // LOCALIZE THIS
	   {"Edit", "编辑格式(&E)..."},

	   // LOCALIZE THIS
	   {"Formats Add", "添加已保存格式(&D)..."},

      // LOCALIZE THIS
      {"Formats Save As", "将格式另存为(&S)..."},

	   // LOCALIZE THIS
	   {"Delete", "删除格式(&L)"},

	   // LOCALIZE THIS
	   {"Up", "将格式上移"},

	   // LOCALIZE THIS
	   {"Down", "将格式下移"},

	   // LOCALIZE THIS
	   {"Up Disabled", "禁止将格式上移"},

	   // LOCALIZE THIS
	   {"Down Disabled", "禁止将格式下移"},

	   // LOCALIZE THIS
	   {"Sample", "示例:"},

	   // LOCALIZE THIS
	   {"Help", "帮助(&H)"},

	   {"OK", "确定"},

	   {"Cancel", "取消"},

		{"Header Sample String", "标题"},

		// LOCALIZE THIS
		{"Header New", "新建标题格式(&O)..."},

		// LOCALIZE THIS
		{"Data New", "新建单元格式(&W)..."},

      {"Stoplight New", "新建交通灯格式(&T)..."},

      // LOCALIZE THIS
      {"Stoplight Edit", "编辑交通灯颜色(&C)..."},

      // LOCALIZE THIS
      {"Hide Stoplight", "隐藏交通灯格式的数据值(&I)"},

	   // LOCALIZE THIS
	   {"All checked format apply", "应用所有选中的格式。将格式上移可增加其优先级, 将格式下移可减少其优先级。"},

	   // LOCALIZE THIS
	   {"NoConditionalCellFormat", "没有单元格式"},

	   // LOCALIZE THIS
	   {"NoConditionalHeaderFormat", "没有标题格式"},

	   {"Format Data", "新建条件单元格式"},

	   {"Format Header", "新建条件标题格式"},

	   {"Format Selection Data", "单元格式"},

	   {"Format Selection Header", "标题格式"},

	   {"Edit Data", "编辑条件单元格式"},

	   {"Edit Header", "编辑条件标题格式"},

      // General
	   {"Bold", "粗体"},

	   {"Italic", "斜体"},

	   {"Underline", "下划线"},

	   {"pt", "磅"},

	   {"Number:", "数字: {0}"},

	   {"Date:", "日期: {0}"},

		// LOCALIZE THIS
        {"FormatsPanelWidth", "539"},

        // LOCALIZE THIS
        {"FormatsPanelHeight", "363"},

      // LOCALIZE THIS
      {"FontColor", "字体颜色"},

		// LOCALIZE THIS
		{"WrapWords", "在单元中换行显示(&W)"},

      // LOCALIZE THIS
	   {"ErrorFormat", "{0} 不是一种格式。您必须选择一种格式。"},

      //LOCALIZE THIS
      {"FormatLabel", "通过设置数据条件, 编辑维成员或同时通过这两种方式来指定要格式化的单元。"},
      
      //LOCALIZE THIS
      {"SpecifyCells", "指定单元"},
      
      //LOCALIZE THIS
      {"SpecifyCellsLabel", "通过编辑每个维的选择来指定要格式化的单元。"},
      
      //LOCALIZE THIS
      {"ConditionLabel", "维成员(&D):"},
      
    {"EqualsAny", "等于任何值"},
            
    {"Equals", "等于 (=)"},
            
      //LOCALIZE THIS
      {"Greater than", "大于 (>)"},
      
      //LOCALIZE THIS
      {"Greater than or equal", "大于等于 (>=)"},
      
      //LOCALIZE THIS
      {"Less than or equal", "小于等于 (<=)"},
      
      //LOCALIZE THIS
      {"Less than", "小于 (<)"},
            
      //LOCALIZE THIS
      {"Between", "介于"},
      
      //LOCALIZE THIS
      {"between", "介于 {0} 和 {1} 之间"},

      //LOCALIZE THIS
      {"Measure", "度量(&M):"},
      
      //LOCALIZE THIS
      {"Operator", "运算符(&P):"},

        //LOCALIZE THIS
      {"Value", "值(&V):"},
        
      //LOCALIZE THIS
        {"And", "与(&A):"},
      
      //LOCALIZE THIS
      {"Edit Condition", "编辑条件"},
      
    {"EditDimension", "编辑(&E)"},
                        
    {"Mixed", "随 {0} 而变化"},
            
    {"VariesByDimension", "按 {0} 变化"},
            
    {"AnyDimension", "任何 {0}"},
            
    {"Any", "任何"},
            
    {"Where", "位置(&W)"},
            
      // LOCALIZE THIS
      {"RulesPanelWidth", "436"},
            
      // LOCALIZE THIS
      {"RulesPanelHeight", "280"},

	{"DefaultValue", "值"},
	{"DefaultTableValue", "值"},
        {"Select Members", "选择成员"},

      //LOCALIZE THIS
      {"ApplyFormat", "将格式应用于(&A):"},
      
      //LOCALIZE THIS
      {"ApplyFormatToDimensions", "将格式应用于所选维(&A):"},
      
      //LOCALIZE THIS
      {"SelectedCells", "所选单元(&C)"},
      
      //LOCALIZE THIS
      {"EntireRow", "整行(&E)"},
      
      //LOCALIZE THIS
      {"Select options", "选择交叉表的选项。"},
      
      //LOCALIZE THIS
      {"Select options table", "选择表的选项。"},

      {"Show Hg lines", "显示水平网格线(&Z):"},
      {"Show Vg lines", "显示垂直网格线(&V):"},
      {"Color I", "颜色(&C):"},
      {"Color II", "颜色(&L):"},
      {"3D Gridlines", "三维网格线(&3)"},
      {"Show background", "显示背景图片(&S):"},
      {"Browse", "浏览(&W)..."},
      {"Show column", "显示列标题(&O)"},
      {"Show row", "显示行标题(&R)"},
      {"Show row numbers", "显示行号(&R)"},
      {"Row header style", "行标题样式:"},
      {"inline", "内框(&E)"},
      {"outline", "外框(&U)"},
      {"Samples", "示例:"},
      {"Error message", "背景图片名无效。"},
      {"EditDefault", "默认格式(&D):"},
      {"EditDefaultHeader", "编辑默认标题格式"},

      {"EditDefaultCellFormat", "编辑默认单元格式"},
        // LOCALIZE THIS
        {"OptionsPanelWidth", "435"},

        // LOCALIZE THIS
        {"OptionsPanelHeight", "272"},
      {"style", "样式(&S):"},
      {"styleSample", "示例:"},
      {"base title", "选择交叉表的样式。"},
      {"base title table", "选择表的样式。"},
      {"save style as", "将样式另存为(&V)..."},
      {"sample title", "标题"},
      {"sample subtitle", "子标题"},
      {"sample footnote", "脚注"},
      {"Sales", "销售"},
      {"Quota", "限额"},
      {"Row1", "Row1"},
      {"Row2", "Row2"},
      {"Row3", "Row3"},
      {"Row4", "Row4"},
      {"Simple", "简单"},
      {"Business", "业务"},
      {"Finance", "财务"},
      {"Black&White", "黑白"},
      {"Printer Friendly", "打印机友好格式"},
      {"OLAF", "OLAF"},
      {"StyleCustom", "定制"},
      {"Page", "页"},
      {"Page Items", "页项"},

      // LOCALIZE THIS
      {"StylePanelWidth", "424"},

      // LOCALIZE THIS
      {"StylePanelHeight", "345"},

      {"LineWidthNone", "无"},

// LOCALIZE THIS
{"ApplyFormatTo",  "将格式应用到:"},

//LOCALIZE THIS
{"AnyProduct", "任何 {0}(&N)"},

//LOCALIZE THIS
{"SelectedProducts", "所选 {0}(&T)"},

// LOCALIZE THIS
{"Available:", "可用:"},

// LOCALIZE THIS
{"Selected:", "所选:"},

//LOCALIZE THIS
{"DimensionShuttlePanelWidth",  "450"},
// LOCALIZE THIS
{"DimensionShuttlePanelHeight", "300"},

{"FormatHeaderLabel", "指定维, 然后选择标题单元的成员。"},

//LOCALIZE THIS
{"Dimension",  "维(&D):"},

{"discardmessage", "未选择任何 {0}。\n格式必须具有有效的选择。\n\n请指定一些 {0} 或选择“任何”。"},

{"confirmdiscard", "取消指定的选择"},     

// LOCALIZE THIS
{"MemberPanelWidth",  "340"},

// LOCALIZE THIS
{"MemberPanelHeight", "290"},      

		
		// Tabs of format general dialog
		// LOCALIZE THIS
		{"TabGeneral", "一般信息"},

		// LOCALIZE THIS
		{"TabFont", "字体"},

		// LOCALIZE THIS
		{"TabNumber", "数字"},

		// LOCALIZE THIS
		{"TabDate", "日期"},

		// LOCALIZE THIS
		{"TabRules", "条件"},
		
		// LOCALIZE THIS
		{"TabMembers", "成员"},

		// LOCALIZE THIS
		{"Header", "标题 {0}"},

		// LOCALIZE THIS
		{"SampleTitle", "示例:"},

		// LOCALIZE THIS
		{"SamplePanelWidth", "150"},

		// LOCALIZE THIS
		{"SamplePanelHeight", "171"},
		
		// Stop Light Dialog
		// LOCALIZE THIS
		{"STOPLIGHT.TITLE", "新建交通灯格式"},
		{"STOPLIGHT.EDITTITLE", "编辑交通灯格式"},

		{"STOPLIGHT.SPECIFYOPTIONS", "指定新交通灯格式的选项。"},

		{"STOPLIGHT.FORMATNAME", "格式名(&F):"},

		{"STOPLIGHT.SPECIFYCELLS", "指定要格式化的单元。"},

		{"STOPLIGHT.APPLYFORMAT", "将格式应用到(&P):"},
		{"STOPLIGHT.MEASURE", "度量(&M):"},
		{"STOPLIGHT.ALLDATA", "所有数据单元"},
		{"STOPLIGHT.SELECTED", "所选单元"},
		{"STOPLIGHT.SPECIFY", "单元(&C)..."},

		{"STOPLIGHT.SPECIFYTHRESHOLDS", "指定不可接受的数据范围和希望的数据范围的阈值。"},

		{"STOPLIGHT.UNACCEPTABLE", "不可接受的(&U):"},
		{"STOPLIGHT.CELLCOLOR1", "单元颜色(&C):"},
		{"STOPLIGHT.ACCEPTABLE", "可接受的(&A):"},
		{"STOPLIGHT.CELLCOLOR2", "单元颜色(&O):"},
		{"STOPLIGHT.DESIRABLE", "希望的(&D):"},
		{"STOPLIGHT.CELLCOLOR3", "单元颜色(&R):"},
		{"STOPLIGHT.BETWEEN", "介于 {0} 和 {1} 之间"},
		{"STOPLIGHT.BETWEENINIT", "介于不可接受的值和希望的值之间"},
		{"STOPLIGHT.HIDECELL", "隐藏单元值(&V)"},

		{"STOPLIGHT.DESCRIPTION", "说明:"},
		{"STOPLIGHT.ACCEPT", "可接受的"},
		{"STOPLIGHT.UNACCEPT", "不可接受的"},
		{"STOPLIGHT.DESIRE", "希望的"},
		{"STOPLIGHT.ACCEPTCOLOR", "可接受的颜色: "},
		{"STOPLIGHT.UNACCEPTCOLOR", "不可接受的颜色: "},
		{"STOPLIGHT.DESIRECOLOR", "希望的颜色: "},

		{"STOPLIGHT.GENERATENAME", "自动生成名称(&G)"},

		{"STOPLIGHT.EDITCOLOR", "编辑颜色(&E)..."},
		
		{"STOPLIGHT.SPECIFYCELLSTITLE", "指定单元"},

		{"STOPLIGHT.MISSINGTITLE", "缺失值"},
		{"STOPLIGHT.MISSINGVALUE", "交通灯格式需要两个阈值。"},
		{"STOPLIGHT.MISSINGVALUEU", "提供“不可接受的”值。"},
		{"STOPLIGHT.MISSINGVALUED", "提供“希望的”值。"},

		// LOCALIZE THIS
		{"STOPLIGHTBAR.FORMAT", "格式"},

		{"STOPLIGHTBAR.SELECTEDCELLS", "所选单元"},
		{"STOPLIGHTBAR.ALLDATACELLS", "所有数据单元"},
		{"STOPLIGHTBAR.UNACCEPTABLE", "不可接受的"},
		{"STOPLIGHTBAR.ACCEPTABLE", "可接受的"},
		{"STOPLIGHTBAR.DESIRABLE", "希望的"},
		{"STOPLIGHTBAR.GO", "开始"},

		{"STOPLIGHTCOLOR.TITLE", "交通灯颜色"},
		{"STOPLIGHTCOLOR.INSTRUCTION", "指定交通灯格式的背景色。颜色将应用于工作表中的所有交通灯格式。"},

		{"STOPLIGHTTHRESHOLD.TITLE", "确认阈值"},
		{"STOPLIGHTTHRESHOLD.INSTRUCTION", "当前为“不可接受的”阈值和“希望的”阈值指定了同一个值。"},
		{"STOPLIGHTTHRESHOLD.INSTRUCTION2", "指示是希望大于还是小于 {0}。"},
		{"STOPLIGHTTHRESHOLD.DESIRABLE", "希望的值是:"},
		{"STOPLIGHTTHRESHOLD.GREATER", "大于 (>=) {0}(&G)"},
		{"STOPLIGHTTHRESHOLD.LESS", "小于 (<=) {0}(&L)"},
		{"STOPLIGHT.COLORPALETTETOOLTIP", "R{0,number,integer}, G{1,number,integer}, B{2,number,integer}"}
    };
}
