/*
 * Defines the Thai strings for the MiscBundle labels as an unchanging array of key/value pairs.
 * ResourceBundle.getBundle maps Thai locales to this _th class for the base name
 * oracle.help.resource.MiscBundle. ListResourceBundle converts the array into a lookup map on
 * first use, and keys missing from it are searched for in a parent bundle when one is chained.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * UI label string resources in Thai
 */
public class MiscBundle_th extends ListResourceBundle
{
    /**
     * Rows hold a String key followed by its Thai text. A key must equal the string requested by
     * callers, character for character. Ampersands in the values are returned exactly as written.
     * A null element throws NullPointerException during map construction, and a key given twice
     * keeps its last value.
     */
    private Object[][] _contents = {

        {"edit.title",     	"แ&ก้ไข"},
        {"edit.copy",     	"&คัดลอก"},
        {"edit.fontSize", 	"ขนา&ดตัวอักษร"},
        {"edit.increase", 	"เ&พิ่ม"},
        {"edit.decrease", 	"&ลด"},
        {"edit.selectAll", 	"เลือก&ทั้งหมด"},
        {"edit.find",      	"ค้น&หา"},
        {"edit.zoomin",    	"ซูมเข้า"},
        {"edit.zoomout",   	"ซูมออก"},
        {"find.title",     	"ค้นหา"},
        {"find.prompt",    	"&สิ่งที่ค้นหา:"},
        {"find.case",      	"&ตรงตามตัวพิมพ์เล็กและใหญ่"},
        {"find.backwards", 	"ค้นหา&ย้อนหลัง"},
        {"find.direction", 	"ทิศทาง"},
        {"find.finished",  	"ค้นหาหัวข้อนี้เสร็จแล้ว"},
        {"find.up",        	"&ขึ้น"},
        {"find.down",      	"ล&ง"},
        {"find.next",      	"ค้นหา&ถัดไป"},
        {"find.mark", 	   	"ทำเครื่องหมายทั้งห&มด"},
        {"find.close",     	"&ปิด"},
        {"location.prompt",     "ตำแหน่ง:"},
        {"location.goto",       "เริ่มต้น"},
        {"addfavoriteitem.addtofavorites", "เพิ่&มในสิ่งที่สนใจ"},
        {"addfavoriteitem.addtofavoritesdot", "เพิ่&มในสิ่งที่สนใจ..."},
        {"addfavoriteitem.topicname", 	"&ชื่อหัวข้อ:"},
        {"addfavoriteitem.createin", 	"&สร้างใน:"},
        {"addfavoriteitem.rename", 	"เปลี่ยนชื่อ"},
        {"addfavoriteitem.renamedot", 	"เ&ปลี่ยนชื่อ..."},
        {"addfavoriteitem.delete", 	"&ลบ"},
        {"addfavoriteitem.newfolder", 	"สร้างโฟลเดอร์"},
        {"addfavoriteitem.newfolderdot",   "สร้างโฟลเ&ดอร์..."},
        {"addfavoriteitem.foldername", 	   "ชื่อโ&ฟลเดอร์:"},
        {"addfavoriteitem.favorites", 	   "สิ่งที่สนใจ"},
        {"addfavoriteitem.nolongerexists", "ไม่มีสิ่งที่สนใจนี้แล้ว คุณต้องการลบหรือไม่"},
        {"icebrowser.untitleddocument",    "เอกสารไม่มีชื่อ"},
        {"glossary.glossary",              "ประมวลศัพท์"},
        {"cancel",         "&ยกเลิก"}
    };

    /**
     * ListResourceBundle requests this array only while first building its lookup map, which it
     * then caches for the life of the bundle.
     */
    public Object[][] getContents() {
        // This returns the field directly instead of a copy.
        return _contents;
    }
}
