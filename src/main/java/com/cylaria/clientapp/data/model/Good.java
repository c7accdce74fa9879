/*
 * ORMLite-mapped goods row in table good, holding a name, price, creation time, payment status,
 * paid amount and a refund flag. getDao hands out one lazily built SimpleDao that all callers
 * share. Goods are tied to FinanceOperation rows through GoodFinanceOperation, which references
 * this class's id.
 */
package com.cylaria.clientapp.data.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTable;
import com.cylaria.clientapp.data.db.SimpleDao;

import java.sql.SQLException;
import java.util.Date;

@DatabaseTable(tableName = "good")
public class Good implements Model {

    private static SimpleDao<Good> dao;

    public static SimpleDao<Good> getDao(ConnectionSource connectionSource) throws SQLException {
        // Built on the first request with that call's connection source; later calls get the same
        // instance back.
        if (dao == null) {
            dao = new SimpleDao<>(connectionSource, Good.class);
        }
        return dao;
    }

    /**
     * Caller-assigned primary key (id = true), not generated by the database.
     */
    @DatabaseField(id = true)
    private Integer id;

    @DatabaseField
    private String name;

    @DatabaseField
    private Double price;

    @DatabaseField
    private Date timeCreate;

    @DatabaseField
    private GoodPaidStatus paidStatus;

    @DatabaseField
    private Double paidAmount;

    /**
     * Primitive, so a new Good starts as not refunded (false) and the column never holds null.
     */
    @DatabaseField
    private boolean refunded;

    /**
     * Autoboxes the primitive field, so unlike the other getters this never returns null.
     */
    public Boolean getRefunded() {
        return refunded;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Double getPaidAmount() {
        return paidAmount;
    }

    public GoodPaidStatus getPaidStatus() {
        return paidStatus;
    }

    public Double getPrice() {
        return price;
    }

    public Date getTimeCreate() {
        return timeCreate;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @Override
    public void setId(Object id) {
        // The cast selects setId(Integer), so this does not recurse; non-Integer input throws
        // ClassCastException.
        this.setId((Integer) id);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaidAmount(Double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public void setPaidStatus(GoodPaidStatus paidStatus) {
        this.paidStatus = paidStatus;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setRefunded(boolean refunded) {
        this.refunded = refunded;
    }

    public void setTimeCreate(Date timeCreate) {
        this.timeCreate = timeCreate;
    }

    /**
     * Two-valued payment state held in paidStatus; paidAmount is stored separately, and nothing
     * here keeps the two consistent.
     */
    public enum GoodPaidStatus {
        PAID,
        NOT_PAID
    }
}
