/*
 * Plain holder for one product in a Diet, with a name and three Boolean frequency flags: always,
 * seldom and never.
 */
package com.cylaria.clientapp.data.model;

public class DietProduct implements Model{

    private Integer id;

    private String name;
    /**
     * Nothing here keeps the three flags exclusive; each is set on its own and may stay null.
     */
    private Boolean always;
    private Boolean seldom;
    private Boolean never;

    public Boolean getAlways() {
        return always;
    }

    @Override
    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Boolean getNever() {
        return never;
    }

    public Boolean getSeldom() {
        return seldom;
    }

    public void setAlways(Boolean always) {
        this.always = always;
    }

    @Override
    public void setId(Object id) {
        // The cast picks the setId(Integer) overload, so this does not recurse; non-Integer input
        // throws ClassCastException.
        this.setId((Integer)id);
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNever(Boolean never) {
        this.never = never;
    }

    public void setSeldom(Boolean seldom) {
        this.seldom = seldom;
    }
}
