/*
 * Supplies Traditional Chinese labels and messages for a zh_TW locale, under the same keys as the
 * other locale bundles. When getBundle resolves zh_TW, this class comes first in the chain, ahead
 * of any plain zh or base bundle. ListResourceBundle builds its lookup table from these pairs on
 * first use.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

public class MiscBundle_zh_TW extends ListResourceBundle {
    /**
     * Rows are {key, value}. Every entry must be a non-null String pair, because getString casts
     * each value to String and the map build rejects nulls. The text differs from the zh_CN table,
     * for example "尋找" here against "查找" there for the find label.
     */
    private Object[][] _contents = {
        {"edit.title", "編輯(&E)"},
        {"edit.copy", "複製(&C)"},
        {"edit.fontSize", "字型大小(&S)"},
        {"edit.increase", "增加(&I)"},
        {"edit.decrease", "減少(&D)"},
        {"edit.selectAll", "全選(&A)"},
        {"edit.find", "尋找(&F)"},
        {"edit.zoomin", "放大"},
        {"edit.zoomout", "縮小"},
        
        {"find.title", "尋找"},
        
        {"find.prompt", "尋找目標(&W):"},
        {"find.case", "區分大小寫(&C)"},
        {"find.backwards", "向後搜尋(&S)"},
        {"find.direction", "方向"},        
        {"find.finished", "已完成搜尋主題."},        
        {"find.up", "向上(&U)"},
        {"find.down", "向下(&D)"},        
        {"find.next", "尋找下一個(&F)"},
        {"find.mark", "全部標示(&M)"},
        {"find.close", "關閉(&O)"},

        {"location.prompt", "位置:"},
        {"location.goto", "執行"},

        {"addfavoriteitem.addtofavorites", "加到我的最愛(&T)"},
        {"addfavoriteitem.addtofavoritesdot", "加到我的最愛(&T)..."},
        {"addfavoriteitem.topicname", "主題名稱(&T):"},
        {"addfavoriteitem.createin", "建立位置(&C):"},
        {"addfavoriteitem.rename", "重新命名"},
        {"addfavoriteitem.renamedot", "重新命名(&R)..."},
        {"addfavoriteitem.delete", "刪除(&D)"},
        {"addfavoriteitem.newfolder", "新資料夾"},
        {"addfavoriteitem.newfolderdot", "新資料夾(&N)..."},
        {"addfavoriteitem.foldername", "資料夾名稱(&F):"},
        {"addfavoriteitem.favorites", "我的最愛"},
        {"addfavoriteitem.nolongerexists", "我的最愛項目已經不存在.  要將它刪除?"},

        {"icebrowser.untitleddocument", "未命名的文件"},

        {"glossary.glossary", "辭彙"},

        {"cancel", "取消(&C)"}
    };

    /**
     * Gives ListResourceBundle the table above, which it reads once when building its lookup map.
     */
    @Override
    public Object[][] getContents() {
        return _contents;
    }
}
