// Stands in for Realm 5's io.realm.RealmQuery (not served): field conditions, all of which must hold.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final Class<E> clazz;
    private final Map<Field, Collection<?>> conditions = new LinkedHashMap<>();
    private final Map<Field, Date> before = new LinkedHashMap<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condition(fieldName, Collections.singleton(value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return condition(fieldName, Collections.singleton(value));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        }
        return condition(fieldName, Arrays.asList(values));
    }

    /** The field's date is set and earlier than the given one. */
    public RealmQuery<E> lessThan(String fieldName, Date value) {
        before.put(Realm.field(clazz, fieldName), value);
        return this;
    }

    /**
     * Unlike Realm, whose findAll checks that the Realm is open and on its own thread and returns
     * live results that refresh after each commit, this stub makes no check and filters once into
     * a list that is never refreshed.
     */
    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        for (E object : realm.load(clazz)) {
            if (matches(object)) found.add(object);
        }
        return new RealmResults<>(realm, this, found);
    }

    public E findFirst() {
        RealmResults<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }

    private RealmQuery<E> condition(String fieldName, Collection<?> values) {
        Field field = Realm.field(clazz, fieldName);
        Collection<?> previous = conditions.get(field);
        if (previous != null) {
            // Two conditions on one field: both must hold.
            List<Object> both = new ArrayList<>(previous);
            both.retainAll(values);
            values = both;
        }
        conditions.put(field, values);
        return this;
    }

    private boolean matches(E object) {
        for (Map.Entry<Field, Collection<?>> condition : conditions.entrySet()) {
            if (!condition.getValue().contains(Realm.read(condition.getKey(), object))) return false;
        }
        for (Map.Entry<Field, Date> condition : before.entrySet()) {
            Date date = (Date) Realm.read(condition.getKey(), object);
            if (date == null || !date.before(condition.getValue())) return false;
        }
        return true;
    }
}
