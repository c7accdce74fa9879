/*
 * Generic ORMLite repository that exposes each database operation as an RxJava source. Subclasses
 * provide the SimpleDao and a log tag. The protected Sync methods do the blocking DAO work, and
 * the public methods wrap them in Completable, Maybe, Single or Observable, so nothing runs until
 * subscription and a thrown SQLException reaches the subscriber as an error. updateAll also wraps
 * its writes in one SQLite transaction.
 */
package com.cylaria.clientapp.data.repository;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.cylaria.clientapp.data.db.SimpleDao;
import com.cylaria.clientapp.data.model.Model;
import com.cylaria.utils.LogHelper;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

public abstract class BaseModelRepository<T extends Model> implements Repository<T> {

    private static final String TAG = "BaseModelRepository";

    /**
     * The shown subclasses build their DAO from this helper's connection source, and updateAll
     * uses it for transaction control.
     */
    protected OrmLiteSqliteOpenHelper databaseManager;


    public BaseModelRepository(OrmLiteSqliteOpenHelper databaseManager){
        this.databaseManager = databaseManager;
    }

    protected abstract SimpleDao<T> getDao() throws SQLException;


    public abstract String getTag();

    /**
     * Dispatches on the runtime type: Integer ids use the primary-key lookup, and anything else is
     * turned into a String and matched on the "id" column. A null id fails on toString.
     */
    protected T findSync(Object o) throws SQLException{
        if (o instanceof Integer) {
            return findSync((Integer) o);
        } else {
            return findSync(o.toString());
        }
    }

    protected void updateSync(T o) throws SQLException{
        LogHelper.d(getTag(), "update", "DB");
        // createOrUpdate inserts when the id is absent and updates otherwise, so an update also
        // creates missing rows.
        getDao().createOrUpdate(o);
    }

    protected void createSync(T o) throws SQLException{
        LogHelper.d(getTag(), "create " + o.toString(), "DB");
        // This is the same call as updateSync, so creating an existing id overwrites that row
        // rather than failing.
        getDao().createOrUpdate(o);
    }

    protected List<T> getAllSyncFromDB() throws SQLException{
        LogHelper.d(getTag(), "findAllByQuiz", "DB");
        return getDao().queryForAll();
    }

    protected void deleteAllSync() throws SQLException{
        LogHelper.d(getTag(), "deleteAll", "DB");
        // A delete builder with no where clause removes every row of the table.
        getDao().deleteBuilder().delete();
    }

    protected void deleteAllSync(Collection<T> objects) throws SQLException {
        LogHelper.d(getTag(), "deleteAll", "DB");
        getDao().delete(objects);
    }

    protected void deleteSync(T object) throws SQLException{
        LogHelper.d(getTag(), "delete", "DB");
        getDao().delete(object);
    }

    protected T findSync(String id) throws SQLException{
        LogHelper.d(getTag(), "find " + id, "DB");
        // Queries the "id" column instead of using queryForId. If several rows match, only the
        // first is returned, and an empty result gives null.
        List<T> result  = getDao().queryForEq("id", id);
        if (result.size() == 0) {
            return null;
        }

        return result.get(0);
    }

    protected T findSync(Integer id) throws SQLException{
        LogHelper.d(getTag(), "find " + id, "DB");
        // queryForId returns null when no row has that id.
        return getDao().queryForId(id);
    }

    @Override
    public Single<List<T>> getAllFromDB() {
        return Single.create(singleSubscriber -> {
            singleSubscriber.onSuccess(getAllSyncFromDB());
        });
    }

    @Override
    public Maybe<T> find(Object o) {
      if (o instanceof Integer) {
            return find((Integer) o);
        } else {
            return find(o.toString());
        }
    }

    public Maybe<T> find(Integer id) {
        return Maybe.create(o -> {
            T result = findSync(id);

            if(result == null){
                o.onComplete();
                return;
            }

            o.onSuccess(result);
        });
    }

    public Maybe<T> find(String id) {

        return Maybe.create(o -> {

            T result = findSync(id);

            if(result == null){
                o.onComplete();
                return;
            }

            o.onSuccess(result);
        });
    }

    @Override
    public Completable update(T object) {
        return Completable.create(o -> {
            updateSync(object);
            o.onComplete();
        });
    }

    @Override
    public Observable<String> updateAll(final Collection<T> objects) {
        LogHelper.d(getTag(), "updateAll", "DB");
        return Observable.create(o -> {
            int i = 0;
            try{
                // The transaction is marked successful only after every row is written.
                // endTransaction in the finally block then commits, or rolls back if any
                // createOrUpdate throws, and that exception reaches the subscriber as onError.
                databaseManager.getWritableDatabase().beginTransaction();
                for (T object : objects) {
                    getDao().createOrUpdate(object);
                    // Progress is reported on a 0..95% scale
                    o.onNext((i * 95 / objects.size()) + "%");
                    // The count is taken before incrementing and integer division rounds down. For
                    // example, 4 objects emit 0%, 23%, 47% and 71%, so 95% itself is never
                    // reported. An empty collection emits nothing and never divides.
                    i++;
                }
                databaseManager.getWritableDatabase().setTransactionSuccessful();
            }finally{
                databaseManager.getWritableDatabase().endTransaction();
            }
            o.onComplete();
        });
    }

    @Override
    public Completable create(T object) {
        return Completable.create(o -> {
            createSync(object);
            o.onComplete();
        });
    }

    @Override
    public Completable saveAllInDB(Collection<T> collection) {
        return Completable.create(o -> {
            LogHelper.d(getTag(), "saveAllInDB", "DB");
            try {
                // This uses plain create, not createOrUpdate, so an existing id makes the insert
                // fail. The SQLException is logged under this class's TAG and passed to the
                // subscriber.
                getDao().create(collection);
            } catch (SQLException e) {
                LogHelper.e(TAG, "Can't add items to DB", e);
                o.onError(e);
                return;
            }
            o.onComplete();
        });
    }

    @Override
    public Completable deleteAll() {
        return Completable.create(o -> {
            deleteAllSync();
            o.onComplete();
        });
    }

    @Override
    public Completable deleteAll(final Collection<T> objects) {

        return Completable.create(o -> {
            deleteAllSync(objects);
            o.onComplete();
        });
    }

    @Override
    public Completable delete(final T object) {
        return Completable.create(o -> {
            deleteSync(object);
            o.onComplete();
        });
    }

    public Maybe<T> changeId(Integer id, Integer newId) {
        LogHelper.d(getTag(), String.format(Locale.ENGLISH, "changeId [%d]->[%d]",id,  newId));
            return Maybe.create(maybeEmitter -> {
            T entity = findSync(id);
            // The row is deleted under the old id before setId, then inserted with plain create,
            // so an existing row with newId makes the insert fail.
            getDao().delete(entity);
            entity.setId(newId);
            getDao().create(entity);

            maybeEmitter.onSuccess(entity);
        });
    }

    public Maybe<T> changeId(String id, String newId) {
        // String ids resolve through the "id" column lookup rather than queryForId.
        LogHelper.d(getTag(), String.format("changeId [%s]->[%s]",id,  newId));
        return Maybe.create(maybeEmitter -> {
            T entity = findSync(id);
            getDao().delete(entity);
            entity.setId(newId);
            getDao().create(entity);

            maybeEmitter.onSuccess(entity);
        });
    }

}
