/*
 * Supplies Thai text for graph error messages, default group and series names, tooltip labels and
 * quarter names. ResourceBundle.getBundle picks this class for a Thai locale. ListResourceBundle
 * then calls getContents to build its key map, and callers fetch each string by the English key in
 * resources. Keys not listed here are looked up in the parent bundle, if one exists.
 */
package oracle.dss.graph.resource;

import java.util.ListResourceBundle;

/**
 * The _th suffix is what matches this class to the Thai locale when getBundle searches for
 * candidates, so renaming it breaks the lookup.
 */
public class GraphBundle_th extends ListResourceBundle {
    /**
     * Returns the static table itself, not a copy, and ListResourceBundle copies its pairs into
     * its own lookup map.
     */
    public Object[][] getContents() {
        return resources;
    }
    /**
     * Each row is a key and value pair. In required data, {0} and {1} are likely a count and the
     * text of a row or column entry, e.g. 2 and columns. Here row and rows share one Thai word, as
     * do column and columns, so choosing between them does not change the text.
     */
    final static Object[][] resources = {
        { "insufficient columns" ,"ข้อมูลมีจำนวนคอลัมน์ไม่พอ" },
        { "insufficient rows", "ข้อมูลมีจำนวนแถวไม่พอ" },
        { "required data", "กราฟประเภทนี้ต้องมีข้อมูลอย่างน้อย {0} {1} " },
        { "provided data", "ข้อมูลที่ระบุมี {0} {1}" },
        { "row", "แถว" },
        { "rows", "แถว" },
        { "column", "คอลัมน์" },
        { "columns", "คอลัมน์" },
        { "Group A", "กลุ่ม A" },      
        { "Group B", "กลุ่ม B" },  
        { "Group C", "กลุ่ม C" },  
        { "Group D", "กลุ่ม D" },  
        { "Group E", "กลุ่ม E" },  
        { "Group AA", "กลุ่ม AA" } ,    
        { "Group BB", "กลุ่ม BB" } ,
        { "Group CC", "กลุ่ม CC" } , 
        { "Group DD", "กลุ่ม DD" } , 
        { "Group EE", "กลุ่ม EE" } , 
        { "Series 1", "ชุด 1" },        
        { "Series 2", "ชุด 2" },        
        { "Series 3", "ชุด 3" },        
        { "Series 4", "ชุด 4" },        
        { "Series 5", "ชุด 5" },        
        { "Group: ", "กลุ่ม: " }, 
        { "Series: ", "ชุด: " }, 
        { "Cumulative: ", "ยอดสะสม: " },     
        { "Percent: ", "เปอร์เซ็นต์: " },     
        { "Value: ", "ค่า: " },         
        { "X: ", "X: " },                
        { "Y: ", "Y: " },                
        { "Z: ", "Z: " },                
        { "Open: ", "เปิด: " },                
        { "High: ", "สูง: " },                
        { "Low: ", "ต่ำ: " },                
        { "Close: ", "ปิด: " },                
        { "Volume: ", "ปริมาณ: " },                
        { "Base Line Value: ", "ค่าฐาน: " },                
        { "Q1", "Q1" },                
        { "Q2", "Q2" },                
        { "Q3", "Q3" },                
        { "Q4", "Q4" },                
        { "Qtr 1", "ไตรมาส 1" },                
        { "Qtr 2", "ไตรมาส 2" },                
        { "Qtr 3", "ไตรมาส 3" },                
        { "Qtr 4", "ไตรมาส 4" },                
        { "Quarter 1", "ไตรมาส 1" },                
        { "Quarter 2", "ไตรมาส 2" },                
        { "Quarter 3", "ไตรมาส 3" },                
        { "Quarter 4", "ไตรมาส 4" },                
        { "drill", "ดริลล์ {0}" },
        { GraphBundle_th.EXC_NO_XSERVER, "ไม่สามารถเข้าใช้เซิร์ฟเวอร์ X" }                
    };
    /**
     * Because this is a compile-time constant, the table above can refer to it before its
     * declaration; the X server error text is stored under the key 7000.
     */
    public static final String EXC_NO_XSERVER = "7000";                
}
