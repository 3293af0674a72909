/*
 * Supplies Simplified Chinese (zh_CN) text for the AWXML error codes as a ListResourceBundle. Each
 * key is "AWXML-ERR-NUM-" plus six digits, grouped by object kind; for example, 1xxxxx covers
 * cubes and their definitions, 2xxxxx dimensions, 3xxxxx solves, 4xxxxx and 5xxxxx maps, and
 * 99xxxx internal or general errors. Each value is a pattern whose {0} and {1} placeholders are
 * filled in by whatever formats the message, typically with the object name and the underlying
 * cause. ResourceBundle.getBundle finds this class by its _zh_CN suffix when the requested locale
 * is zh_CN. A key missing from this table is looked up in the parent bundle, if one is set. Keys
 * here should therefore match those used by the other locale bundles.
 */
package oracle.AWXML;

import java.util.ListResourceBundle;

// ===========================================================================
// AWExceptionMessageResources_zh_CN
// ===========================================================================
public class AWExceptionMessageResources_zh_CN extends ListResourceBundle
{
  /*
   * This lists out all of the <key,value> pairs that are in our resources.
   */
  static final Object[][] contents = new Object[][]
  {
    // These are the lists of all the messages from the AWXML package 
    
    // Analytic Workspace Related
    {"AWXML-ERR-NUM-000000", "创建分析工作区 {0} 时出错"}, 
    {"AWXML-ERR-NUM-000001", "挂接分析工作区 {0} 时出错: {1}"}, 
    
    // Cube Related
    {"AWXML-ERR-NUM-100000", "创建立方 {0} 时出错: {1}"}, 
    {"AWXML-ERR-NUM-100001", "删除立方 {0} 时出错: {1}"}, 
    {"AWXML-ERR-NUM-100002", "无效的稀疏类型, 类型必须为: STANDARD 或 COMPRESSED"}, 
    {"AWXML-ERR-NUM-100003", "立方没有维"}, 
    {"AWXML-ERR-NUM-100004", "立方必须有默认聚集定义"}, 
    {"AWXML-ERR-NUM-100005", "CubeDimRef 缺失维引用 {0}"}, 
    {"AWXML-ERR-NUM-100006", "维已是立方 {0} 的一部分: {1}"}, 
    {"AWXML-ERR-NUM-100007", "变更立方 {0} 时出错: {1}"}, 
    
    // Aggregation Definition Related
    {"AWXML-ERR-NUM-110000", "创建聚集定义 {0} 时出错: {1}"}, 
    {"AWXML-ERR-NUM-110001", "删除聚集定义 {0} 时出错: {1}"}, 
    {"AWXML-ERR-NUM-110002", "父聚集定义 {0} 中的维引用重复: {1}"}, 
    {"AWXML-ERR-NUM-110003", "创建聚集层次说明 {0} 时出错: {1}"}, 
    {"AWXML-ERR-NUM-110004", "删除聚集层次说明 {0} 时出错: {1}"}, 
    {"AWXML-ERR-NUM-110005", "创建聚集模型引用{0}时出错: {1}"}, 
    {"AWXML-ERR-NUM-110006", "删除聚集模型引用{0}时出错: {1}"}, 
    {"AWXML-ERR-NUM-110007", "聚集运算符 {0} 无效"}, 
    {"AWXML-ERR-NUM-110008", "聚集层次说明: {0} 必须提供维或层次列表"}, 
    
    // Allocation Definition Related
    {"AWXML-ERR-NUM-120000", "创建分配定义 {0} 时出错: {1}"}, 
    {"AWXML-ERR-NUM-120001", "删除分配定义 {0} 时出错: {1}"}, 
    {"AWXML-ERR-NUM-120002", "创建分配层次说明 {0} 时出错: {1}"}, 
    {"AWXML-ERR-NUM-120003", "删除分配层次说明 {0} 时出错: {1}"}, 
    
    {"AWXML-ERR-NUM-120004", "父分配定义 {0} 中的维引用重复: {1}"}, 
    {"AWXML-ERR-NUM-120005", "分配运算符 {0} 无效"}, 
    
    // Forecast Definition Related
    {"AWXML-ERR-NUM-130000", "创建预测定义 {0} 时出错: {1}"}, 
    {"AWXML-ERR-NUM-130001", "删除预测定义 {0} 时出错: {1}"}, 
    
    // Measure Related
    {"AWXML-ERR-NUM-140000", "创建度量 {0} 时出错: {1}"}, 
    {"AWXML-ERR-NUM-140001", "删除度量 {0} 时出错: {1}"}, 
    {"AWXML-ERR-NUM-140002", "度量 {0} 的自动求解值无效。有效值为 AUTO_SOLVE, NO_AUTO_SOLVE 或 DEFAULT"}, 
    {"AWXML-ERR-NUM-140003", "度量中引用的维不属于立方 {0}"}, 
    {"AWXML-ERR-NUM-140004", "变更度量 {0} 时出错: {1}"}, 
    
    // OLAP Measure related
    {"AWXML-ERR-NUM-150000", "创建 OLAP 度量 {0} 时出错: {1}"}, 
    {"AWXML-ERR-NUM-150001", "删除 OLAP 度量 {0} 时出错: {1}"}, 
    {"AWXML-ERR-NUM-150002", "没有为 OLAP 度量定义 {0} 提供参数"}, 
    
    // Derived Measure related
    {"AWXML-ERR-NUM-160000", "创建派生度量 {0} 时出错: {1}"}, 
    {"AWXML-ERR-NUM-160001", "删除派生度量 {0} 时出错: {1}"}, 
    {"AWXML-ERR-NUM-160002", "变更派生度量 {0} 时出错: {1}"}, 
    
    // Dimension Related
    {"AWXML-ERR-NUM-200000", "创建维 {0} 时出错: {1}"}, 
    {"AWXML-ERR-NUM-200001", "删除维 {0} 时出错: {1}"}, 
    {"AWXML-ERR-NUM-200002", "时间维 {0} 缺失“结束日期”属性"}, 
    {"AWXML-ERR-NUM-200003", "时间维 {0} 缺失“时间长度”属性"}, 
    
    // Calculated Member Related
    {"AWXML-ERR-NUM-200004", "创建计算成员 {0} 时出错: {1}"}, 
    {"AWXML-ERR-NUM-200005", "删除计算成员 {0} 时出错: {1}"}, 
    {"AWXML-ERR-NUM-200006", "变更计算成员 {0} 时出错: {1}"}, 
    
    // Calculated Member Reference Related
    {"AWXML-ERR-NUM-200007", "创建计算成员引用 {0} 时出错: {1}"}, 
    {"AWXML-ERR-NUM-200008", "删除计算成员引用 {0} 时出错: {1}"}, 
    
    {"AWXML-ERR-NUM-200009", "变更维 {0} 时出错: {1}"}, 
    
    // Attribute Related
    {"AWXML-ERR-NUM-210000", "创建属性 {0} 时出错: {1}"}, 
    {"AWXML-ERR-NUM-210001", "删除属性 {0} 时出错: {1}"}, 
    {"AWXML-ERR-NUM-210002", "设置属性分类 {0} 时出错: {1}"}, 
    {"AWXML-ERR-NUM-210003", "设置属性数据类型 {0} 时出错: {1}"}, 
    {"AWXML-ERR-NUM-210004", "创建属性 {0} 时出错: {1}"}, 
    {"AWXML-ERR-NUM-215000", "创建属性映射 {0} 时出错: {1}"}, 
    {"AWXML-ERR-NUM-215001", "删除属性映射 {0} 时出错: {1}"}, 
    
    // Level Related
    {"AWXML-ERR-NUM-220000", "创建级别 {0} 时出错: {1}"}, 
    {"AWXML-ERR-NUM-220001", "删除级别 {0} 时出错: {1}"}, 
    {"AWXML-ERR-NUM-220002", "变更级别 {0} 时出错: {1}"}, 
    
    // Hierarchy Related
    {"AWXML-ERR-NUM-230000", "创建层次 {0} 时出错: {1}"}, 
    {"AWXML-ERR-NUM-230001", "删除层次 {0} 时出错: {1}"}, 
    {"AWXML-ERR-NUM-230002", "变更层次 {0} 时出错: {1}"}, 
    
    // HierarchyLevel Related
    {"AWXML-ERR-NUM-235000", "创建 HierarchyLevel {0} 时出错: {1}"}, 
    {"AWXML-ERR-NUM-235001", "删除 HierarchyLevel {0} 时出错: {1}"}, 
    {"AWXML-ERR-NUM-235002", "HierarchyLevel {0} 中缺失级别"}, 
    
    //---------------------------------------------------------------------------
    // Solve Specifications Section
    //---------------------------------------------------------------------------
    // SolveGroup Related
    {"AWXML-ERR-NUM-300000", "创建 SolveGroup {0} 时出错: {1}"}, 
    {"AWXML-ERR-NUM-300001", "删除 SolveGroup {0} 时出错: {1}"}, 
    
    // SolveLevelList Related
    {"AWXML-ERR-NUM-310000", "创建聚集求解 {0} 时出错: {1}"}, 
    {"AWXML-ERR-NUM-310001", "删除聚集求解 {0} 时出错: {1}"}, 
    
    // SolveAllocationList Related
    {"AWXML-ERR-NUM-320000", "创建分配求解 {0} 时出错: {1}"}, 
    {"AWXML-ERR-NUM-320001", "删除分配求解 {0} 时出错: {1}"}, 
    {"AWXML-ERR-NUM-320002", "分配求解 {0} 缺失组件: {1}"}, 
    
    // SolveForecastList Related
    {"AWXML-ERR-NUM-330000", "创建预测求解 {0} 时出错: {1}"}, 
    {"AWXML-ERR-NUM-330001", "删除预测求解 {0} 时出错: {1}"}, 
    
    //---------------------------------------------------------------------------
    // Map Specifications Section
    //---------------------------------------------------------------------------
    // DimensionMapGroup Related
    {"AWXML-ERR-NUM-400000", "创建 DimensionMapGroup {0} 时出错: {1}"}, 
    {"AWXML-ERR-NUM-400001", "删除 DimensionMapGroup {0} 时出错: {1}"}, 
    
    // DimensionKeyMap Related
    {"AWXML-ERR-NUM-400002", "创建 DimensionKeyMap {0} 时出错: {1}"}, 
    {"AWXML-ERR-NUM-400003", "变更 DimensionKeyMap {0} 时出错: {1}"}, 
    {"AWXML-ERR-NUM-400004", "删除 DimensionKeyMap {0} 时出错: {1}"}, 
    
    // DimensionParentMap Related
    {"AWXML-ERR-NUM-400005", "创建 DimensionParentMap {0} 时出错: {1}"}, 
    {"AWXML-ERR-NUM-400006", "没有为 DimensionParentMap {0} 设置层次"}, 
    {"AWXML-ERR-NUM-400007", "变更 DimensionParentMap {0} 时出错: {1}"}, 
    {"AWXML-ERR-NUM-400008", "删除 DimensionParentMap {0} 时出错: {1}"}, 
    
    // AttributeSourceExpression Related
    {"AWXML-ERR-NUM-400009", "创建 AttributeSourceExpression {0} 时出错: {1}"}, 
    {"AWXML-ERR-NUM-400010", "变更 AttributeSourceExpression {0} 时出错: {1}"}, 
    {"AWXML-ERR-NUM-400011", "删除 AttributeSourceExpression {0} 时出错: {1}"}, 
    
    {"AWXML-ERR-NUM-400012", "映射必须引用属性 {0}"}, 
    
    //---------------------------------------------------------------------------
    // CubeMapGroup Related
    {"AWXML-ERR-NUM-500000", "创建 CubeMapGroup {0} 时出错: {1}"}, 
    {"AWXML-ERR-NUM-500001", "删除 CubeMapGroup {0} 时出错: {1}"}, 
    
    // MeasureMap Related
    {"AWXML-ERR-NUM-500002", "创建 MeasureMap {0} 时出错: {1}"}, 
    {"AWXML-ERR-NUM-500003", "删除 MeasureMap {0} 时出错: {1}"}, 
    {"AWXML-ERR-NUM-500004", "没有为 MeasureMap {0}提供目标度量"}, 
    {"AWXML-ERR-NUM-500005", "变更 MeasureMap {0} 时出错: {1}"}, 
    
    // CubeDimensionalityMap Related
    {"AWXML-ERR-NUM-500006", "创建立方维映射 {0} 时出错: {1}"}, 
    {"AWXML-ERR-NUM-500007", "删除立方维映射 {0} 时出错: {1}"}, 
    {"AWXML-ERR-NUM-500008", "变更立方维映射 {0} 时出错: {1}"}, 
    
    //--------------------------------------------------------------------------- 
    // Model Related
    {"AWXML-ERR-NUM-600000", "创建模型 {0} 时出错: {1}"}, 
    {"AWXML-ERR-NUM-600001", "删除模型 {0} 时出错: {1}"}, 
    {"AWXML-ERR-NUM-600002", "模型缺失维引用 {0}"}, 
    {"AWXML-ERR-NUM-600003", "创建模型维引用 {0} 时出错: {1}"}, 
    {"AWXML-ERR-NUM-600004", "删除模型维引用 {0} 时出错: {1}"}, 

    //--------------------------------------------------------------------------- 
    // Operation Related
    {"AWXML-ERR-NUM-700000", "在对象 {1} 上执行操作 {0} 失败"}, 
    {"AWXML-ERR-NUM-700001", "{0} 是无效操作"}, 
    
    //--------------------------------------------------------------------------- 
    // MeasureFolder Related
    {"AWXML-ERR-NUM-800000", "创建 MeasureFolder {0} 时出错: {1}"}, 
    {"AWXML-ERR-NUM-800001", "删除 MeasureFolder {0} 时出错: {1}"}, 
    {"AWXML-ERR-NUM-800002", "度量文件夹只能由其他 MeasureFolder 拥有"}, 

    //--------------------------------------------------------------------------- 
    // Misc
    {"AWXML-ERR-NUM-900000", "引用对象 {0} 不在集合 {1} 中"}, 
    {"AWXML-ERR-NUM-900001", "引用对象 {0} 的类型不是 {1}"}, 
    {"AWXML-ERR-NUM-900002", "{0} 和 {1} 的父对象不匹配"}, 
    {"AWXML-ERR-NUM-900003", "有效值为 YES 或 NO"}, 
    {"AWXML-ERR-NUM-900004", "分析工作区模式无效"}, 
    {"AWXML-ERR-NUM-900005", "关键字 {0} 无效"}, 
    {"AWXML-ERR-NUM-900006", "名称 {0} 已存在"}, 
    {"AWXML-ERR-NUM-900007", "{0} 不允许有属性对象"}, 
    
    {"AWXML-ERR-NUM-900008", "检索分析工作区命令结果时出错"}, 
    
    //--------------------------------------------------------------------------- 
    // Tool Extentions Related
    {"AWXML-ERR-NUM-900009", "创建工具扩展属性 {0} 时出错: {1}"}, 
    {"AWXML-ERR-NUM-900010", "删除工具扩展属性 {0} 时出错: {1}"}, 
    
    //--------------------------------------------------------------------------- 
    // NLS related
    {"AWXML-ERR-NUM-900011", "当前 AW 不支持语言: {0}"},    
    {"AWXML-ERR-NUM-900012", "设置默认语言 {0} 时出错: {1}"},    
    {"AWXML-ERR-NUM-900013", "创建语言 {0} 时出错: {1}"}, 
    {"AWXML-ERR-NUM-900014", "删除语言 {0} 时出错: {1}"}, 
    
    //--------------------------------------------------------------------------- 
    {"AWXML-ERR-NUM-900015", "创建索引 {0} 时出错: {1}"}, 
    {"AWXML-ERR-NUM-900016", "删除索引 {0} 时出错: {1}"}, 

    
    // Internal and general errors
    {"AWXML-ERR-NUM-990000", "内部错误: {0}"}, 
    {"AWXML-ERR-NUM-999999", "一般错误"}, 
 };

  // ===========================================================================
  // Methods
  // ===========================================================================
  /* ----------------------------------------------------------------------------
   * This lists out all of the <key,value> pairs that are in our resources.
   * ----------------------------------------------------------------------------
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the static contents array itself, not a copy, so every bundle instance shares one
    // table. ListResourceBundle calls getContents lazily on the first key lookup and copies the
    // pairs into its own map. Changing the array after that first lookup has no effect on later
    // lookups from that instance. Every key must be a String, and neither a key nor a value may be
    // null, or loading fails with an exception. If a key appears twice, the later pair overwrites
    // the earlier one when the table is copied into the map.
    return contents;
  } // getContents
} // AWExceptionMessageResources_zh_CN
