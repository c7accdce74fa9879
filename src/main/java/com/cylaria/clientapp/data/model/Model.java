/*
 * Id contract shared by the models; ids travel as Object, and implementers cast them to Integer.
 */
package com.cylaria.clientapp.data.model;

public interface Model {
    Object getId();
    void setId(Object id);
}
