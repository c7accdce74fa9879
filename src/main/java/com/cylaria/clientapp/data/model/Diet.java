/*
 * Plain in-memory holder for a diet: an Integer id, a start date and its DietProduct list, with no
 * database mapping.
 */
package com.cylaria.clientapp.data.model;

import java.util.Date;
import java.util.List;

public class Diet implements Model{

    private Integer id;

    private Date dateStart;

    private List<DietProduct> productList;

    public Date getDateStart() {
        return dateStart;
    }

    @Override
    public Integer getId() {
        return id;
    }

    public List<DietProduct> getProductList() {
        return productList;
    }

    public void setDateStart(Date dateStart) {
        this.dateStart = dateStart;
    }

    @Override
    public void setId(Object id) {
        // The cast makes this call resolve to setId(Integer) instead of recursing here; a
        // non-Integer argument throws ClassCastException.
        this.setId((Integer)id);
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setProductList(List<DietProduct> productList) {
        this.productList = productList;
    }
}
