/*
 * Carries one notice as an int type plus title, content and date strings, all set by the
 * constructor and replaceable by setters.
 */
package com.zalviro.transferlove.app.main.item;

public class NoticeItem {

    /**
     * Any int is accepted; no range is checked.
     */
    private int type;
    private String title;
    private String content;
    /**
     * Kept as text exactly as given; nothing parses or checks its format.
     */
    private String date;


    public NoticeItem(int type, String title, String content, String date){
        this.type = type;
        this.title = title;
        this.content = content;
        this.date = date;
    }

    public String getTitle(){
        return this.title;
    }

    public int getType(){
        return this.type;
    }

    public String getContent(){
        return this.content;
    }

    public String getDate(){
        return this.date;
    }

    public void setTitle(String value){
        this.title = value;
    }

    public void setType(int value){
        this.type = value;
    }

    public void setContent(String value){
        this.content = value;
    }

    public void setDate(String value){
        this.date = value;
    }
}
