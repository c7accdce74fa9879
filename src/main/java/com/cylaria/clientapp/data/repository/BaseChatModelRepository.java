/*
 * Bridges the chat module's ChatRepository interface onto the local ORMLite-backed repository.
 * Subclasses convert between the chat model CM and the stored model M with getModel and
 * getChatModel. The chat-facing create, delete, update and findByKey methods convert and then
 * delegate to BaseModelRepository. Id changes, the not-uploaded query and refresh go to the DAO
 * directly.
 */
package com.cylaria.clientapp.data.repository;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.cylaria.chat.data.model.ChatModel;
import com.cylaria.chat.data.repository.ChatRepository;
import com.cylaria.clientapp.data.db.SimpleDao;
import com.cylaria.clientapp.data.model.Model;
import com.cylaria.utils.LogHelper;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.sql.SQLException;
import java.util.List;
import java.util.Locale;

public abstract class BaseChatModelRepository<M extends Model, CM extends ChatModel> extends BaseModelRepository<M> implements Repository<M> , ChatRepository<CM> {

    public BaseChatModelRepository(OrmLiteSqliteOpenHelper databaseManager) {
        super(databaseManager);
    }

    public abstract M getModel(CM chatModel);
    public abstract CM getChatModel(M model);

    @Override
    protected abstract SimpleDao<M> getDao() throws SQLException;

    @Override
    public abstract String getTag();

    @Override
    public Maybe<CM> changeChatModelId(String id, String newId) {
        LogHelper.d(getTag(),String.format(Locale.ENGLISH, "changeChatModelId [%s]->[%s]", id,  newId));
        return Maybe.create(emitter -> {
           // A String id is matched on the "id" column, so a missing row leaves entity null and
           // the Maybe completes empty instead of failing.
           M entity = findSync(id);
           if(entity == null){
               LogHelper.w(getTag(), String.format("model not found id = [%s]", id));
               emitter.onComplete();
               return;
           }
            // Re-create the row under the new id
            getDao().delete(entity);
            // The id is changed only after the delete, because the DAO deletes by the entity's
            // current id; reversing the order would leave the old row in place.
            entity.setId(newId);
            getDao().create(entity);

            emitter.onSuccess(getChatModel(entity));
        });
    }

    @Override
    public Maybe<CM> findByKey(String key) {
        // The String key goes through find(String), so an absent row gives an empty Maybe and map
        // never runs.
        return super.find(key).map(m -> getChatModel(m));
    }

    @Override
    public Observable<CM> getNotUploaded(){
        LogHelper.d(getTag(), String.format(Locale.ENGLISH, "getNotUploaded"));
        return Observable.create(emitter -> {
            // Matches rows whose uploaded column is false, and loads them all before the first
            // emission.
            List<M> list = getDao().queryBuilder().where().eq("uploaded", false).query();
            for (M model : list) {
                emitter.onNext(getChatModel(model));
            }
            emitter.onComplete();
        });
    }

    @Override
    public Completable create(CM object) {
        return super.create(getModel(object));
    }

    @Override
    public Completable delete(CM object) {
        return super.delete(getModel(object));
    }

    @Override
    public Completable update(CM object) {
        return super.update(getModel(object));
    }

    @Override
    public Single<CM> refresh(CM object) {
        LogHelper.d(getTag(), "refresh" );
        return Single.create(singleSubscriber -> {
            M model = getModel(object);
            getDao().refresh(model);
            singleSubscriber.onSuccess(getChatModel(model));
        });
    }


}
