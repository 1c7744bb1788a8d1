/*
 * Mutable holder for one chat-room entry, built by the list fragment from each JSON object of the
 * room-list reply. The constructor takes all five values, and each value has a getter and setter
 * that do no checks, so any field may be null.
 */
package cn.brimetec.chat.kit.chatroom;

/**
 * A room of the chat-room list: cid is its conversation target, state its head-count.
 */
public class ChatRoomItem {
    /**
     * Numeric row id from the reply, kept apart from cid, which is what a conversation is opened
     * with.
     */
    private int id;
    private String cid;
    private String title;
    private String portrait;
    /**
     * Kept as text, not parsed, so whatever the server sends is what gets displayed.
     */
    private String state;

    public ChatRoomItem(int id, String cid, String title, String portrait, String state) {
        this.id = id;
        this.cid = cid;
        this.title = title;
        this.portrait = portrait;
        this.state = state;
    }

    public String getCid() {
        return cid;
    }

    public int getId() {
        return id;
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

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setId(int id) {
        this.id = id;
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
