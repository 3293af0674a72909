/*
 * Supplies Simplified Chinese labels and messages under the same keys as the other locale bundles,
 * for a zh_CN locale. ResourceBundle.getBundle loads it, and ListResourceBundle turns the pairs
 * into a lookup table on first access. Keys missing here fall back to the parent bundle chain.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

public class MiscBundle_zh_CN extends ListResourceBundle {
    /**
     * Rows are {key, value}. Unlike the Turkish table, ampersands here come in a bracketed suffix
     * such as "(&E)", and that suffix is returned as part of the value. If a key appears twice,
     * the later row wins when the lookup map is built.
     */
    private Object[][] _contents = {
        {"edit.title", "编辑(&E)"},
        {"edit.copy", "复制(&C)"},
        {"edit.fontSize", "字体大小(&S)"},
        {"edit.increase", "增大(&I)"},
        {"edit.decrease", "减小(&D)"},
        {"edit.selectAll", "全选(&A)"},
        {"edit.find", "查找(&F)"},
        {"edit.zoomin", "放大"},
        {"edit.zoomout", "缩小"},
        
        {"find.title", "查找"},
        
        {"find.prompt", "查找内容(&W):"},
        {"find.case", "区分大小写(&C)"},
        {"find.backwards", "反向搜索(&S)"},
        {"find.direction", "方向"},
        {"find.finished", "完成搜索主题。"},
        {"find.up", "向上(&U)"},
        {"find.down", "向下(&D)"},
        {"find.next", "查找下一个(&F)"},
        {"find.mark", "全部标记(&M)"},
        {"find.close", "关闭(&O)"},

        {"location.prompt", "位置:"},
        {"location.goto", "开始"},

        {"addfavoriteitem.addtofavorites", "添加到收藏夹(&T)"},
        {"addfavoriteitem.addtofavoritesdot", "添加到收藏夹(&T)..."},
        {"addfavoriteitem.topicname", "主题名称(&T):"},
        {"addfavoriteitem.createin", "创建位置(&C):"},
        {"addfavoriteitem.rename", "重命名"},
        {"addfavoriteitem.renamedot", "重命名(&R)..."},
        {"addfavoriteitem.delete", "删除(&D)"},
        {"addfavoriteitem.newfolder", "新建文件夹"},
        {"addfavoriteitem.newfolderdot", "新建文件夹(&N)..."},
        {"addfavoriteitem.foldername", "文件夹名称(&F):"},
        {"addfavoriteitem.favorites", "收藏夹"},
        {"addfavoriteitem.nolongerexists", "收藏项已不存在。是否要将其删除?"},

        {"icebrowser.untitleddocument", "未命名文档"},

        {"glossary.glossary", "词汇表"},

        {"cancel", "取消(&C)"}
    };

    /**
     * Returns the table above; ListResourceBundle reads it once to build its map, and later
     * lookups do not call this again.
     */
    @Override
    public Object[][] getContents() {
        return _contents;
    }
}
