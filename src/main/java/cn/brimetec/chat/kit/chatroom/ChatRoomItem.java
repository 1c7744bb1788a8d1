package cn.brimetec.chat.kit.chatroom;

/**
 * Field names cross over. The int constructor argument cid comes back from getId(), and the String
 * argument id comes back from getCid(). Callers pass (JSON id, JSON cid).
 */
public class ChatRoomItem {
    private int cid;
    private String id;
    private String title;
    private String portrait;
    private String state;

    public ChatRoomItem(int cid, String id, String title, String portrait, String state) {
        this.id = id;
        this.cid = cid;
        this.title = title;
        this.portrait = portrait;
        this.state = state;
    }

    public String getCid() {
        return id;
    }

    public int getId() {
        return cid;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public void setCid(String id) {
        this.id = id;
    }

    public void setId(int cid) {
        this.cid = cid;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
