// Stands in for Realm 5's io.realm.RealmResults (not served): the objects a query found, as a read-only list.
package io.realm;

import java.util.AbstractList;
import java.util.List;

import io.reactivex.Flowable;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final Realm realm;
    private final RealmQuery<E> query;
    private final List<E> objects;

    RealmResults(Realm realm, RealmQuery<E> query, List<E> objects) {
        this.realm = realm;
        this.query = query;
        this.objects = objects;
    }

    @Override
    public E get(int index) {
        return objects.get(index);
    }

    @Override
    public int size() {
        return objects.size();
    }

    /** Queries run at once, so results are always loaded. */
    public boolean isLoaded() {
        return true;
    }

    /** Emits these results, then the query's new results after every committed write transaction. */
    public Flowable<RealmResults<E>> asFlowable() {
        return realm.changes().onBackpressureLatest().map(change -> query.findAll()).startWith(this);
    }

    /** Deletes the found objects from the Realm; false when there were none. */
    public boolean deleteAllFromRealm() {
        if (objects.isEmpty()) return false;
        for (E object : objects) realm.delete(object);
        objects.clear();
        return true;
    }
}
