/*
 * Pairs an int id and a name with a selection flag that callers flip through setIsselect; the
 * getter is isIsselect, following the JavaBeans pattern for the boolean field isselect.
 */
package com.zalviro.transferlove.app.model;

public class ZixunflBean {

    private int id;
    private String name;
    private boolean isselect;


    public ZixunflBean(int id,String name,boolean isselect){
        this.id = id;
        this.name = name;
        this.isselect = isselect;

    }

    public int getId(){
        return this.id;
    }

    public String getName(){
        return this.name;
    }

    public boolean isIsselect(){
        return this.isselect;
    }

    public void setId(int id){
        this.id = id;
    }

    public void setIsselect(boolean isselect){
        this.isselect = isselect;
    }

    public void setName(String name){
        this.name = name;
    }
}
