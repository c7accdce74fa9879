/*
 * ORMLite-mapped record of one financial operation, stored in table financeOperation with an
 * amount, payer name, confirmation time and two enum kinds. Callers reach the table through
 * getDao, which builds one SimpleDao and shares it. GoodFinanceOperation rows link operations to
 * goods by this class's id.
 */
package com.cylaria.clientapp.data.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTable;
import com.cylaria.clientapp.data.db.SimpleDao;

import java.sql.SQLException;
import java.util.Date;

@DatabaseTable(tableName = "financeOperation")
public class FinanceOperation implements Model {
    /**
     * Static, so one accessor is shared by every caller of getDao.
     */
    private static SimpleDao<FinanceOperation> dao;

    public static SimpleDao<FinanceOperation> getDao(ConnectionSource connectionSource) throws SQLException {
        // The first call creates the dao with its connection source; later calls return that same
        // instance whatever source they pass.
        if (dao == null) {
            dao = new SimpleDao<>(connectionSource, FinanceOperation.class);
        }
        return dao;
    }

    /**
     * With id = true this is the primary key, and its value comes from the caller rather than from
     * the database.
     */
    @DatabaseField(id = true)
    private Integer id;

    @DatabaseField
    private Double amount;

    @DatabaseField
    private String payerName;

    @DatabaseField
    private Date timeConfirm;

    @DatabaseField
    private FinanceOperationCashType cashType;

    @DatabaseField
    private FinanceOperationType type;

    public Double getAmount() {
        return amount;
    }

    public FinanceOperationCashType getCashType() {
        return cashType;
    }

    public Integer getId() {
        return id;
    }

    public String getPayerName() {
        return payerName;
    }

    public Date getTimeConfirm() {
        return timeConfirm;
    }

    public FinanceOperationType getType() {
        return type;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setCashType(FinanceOperationCashType cashType) {
        this.cashType = cashType;
    }

    @Override
    public void setId(Object id){
        // The cast routes to setId(Integer) rather than back here; null passes through, and any
        // other type throws ClassCastException.
        this.setId((Integer)id);
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPayerName(String payerName) {
        this.payerName = payerName;
    }

    public void setTimeConfirm(Date timeConfirm) {
        this.timeConfirm = timeConfirm;
    }

    public void setType(FinanceOperationType type) {
        this.type = type;
    }
}
