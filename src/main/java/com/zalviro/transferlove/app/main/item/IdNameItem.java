/*
 * Pairs an int id with a name; the constructor sets both, setters can replace them later, and
 * neither is validated.
 */
package com.zalviro.transferlove.app.main.item;

public class IdNameItem {
    private int id;
    private String name;


    public IdNameItem(int id, String name){
        this.id = id;
        this.name = name;


    }
    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(int id) {
        this.id = id;
    }
}
