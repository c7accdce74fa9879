/*
 * ORMLite link row in table goodFinanceOperation that joins one Good to one FinanceOperation.
 * Because each row is separate, one operation can cover several goods and one good can have
 * several operations. getDao lazily builds one SimpleDao shared by all callers.
 */
package com.cylaria.clientapp.data.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTable;
import com.cylaria.clientapp.data.db.SimpleDao;

import java.sql.SQLException;

@DatabaseTable(tableName = "goodFinanceOperation")
public class GoodFinanceOperation implements Model{

    private static SimpleDao<GoodFinanceOperation> dao;

    public static SimpleDao<GoodFinanceOperation> getDao(ConnectionSource connectionSource) throws SQLException {
        if(dao == null){
            dao = new SimpleDao<>(connectionSource,GoodFinanceOperation.class);
        }

        return dao;
    }

    /**
     * With generatedId the database assigns this key on insert, unlike the caller-set ids of Good
     * and FinanceOperation.
     */
    @DatabaseField(generatedId = true)
    private Integer id;

    /**
     * Stores only the Good's id, in column goodId; without foreignAutoRefresh, a queried row
     * carries a Good with just that id filled in until it is refreshed.
     */
    @DatabaseField(columnName = "goodId", foreign = true)
    private Good good;

    /**
     * Same as good: column financeOperationId holds only the operation's id.
     */
    @DatabaseField(columnName = "financeOperationId",foreign = true)
    private FinanceOperation financeOperation;

    public FinanceOperation getFinanceOperation() {
        return financeOperation;
    }

    public Good getGood() {
        return good;
    }

    public Integer getId() {
        return id;
    }

    public void setFinanceOperation(FinanceOperation financeOperation) {
        this.financeOperation = financeOperation;
    }

    public void setGood(Good good) {
        this.good = good;
    }

    @Override
    public void setId(Object id){
        this.setId((Integer)id);
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
