// Stands in for Realm 5's io.realm.Realm (not served): objects are kept as JSON rows (Gson) of one table in an
// SQLite file named by the RealmConfiguration, so they are found again after the app restarts. Queries return
// plain copies; writes need a transaction, and each commit re-runs the queries observed through asFlowable.
package io.realm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.Closeable;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;
import io.realm.annotations.PrimaryKey;

public class Realm implements Closeable {

    public interface Transaction {
        void execute(Realm realm);
    }

    private static final String TABLE = "objects";
    private static final Gson GSON = new GsonBuilder().serializeNulls()
            .registerTypeAdapter(Date.class, new TypeAdapter<Date>() {
                @Override
                public void write(JsonWriter out, Date value) throws IOException {
                    if (value == null) out.nullValue(); else out.value(value.getTime());
                }

                @Override
                public Date read(JsonReader in) throws IOException {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        return null;
                    }
                    return new Date(in.nextLong());
                }
            }).create();

    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;
    private static final Map<String, Store> stores = new HashMap<>();

    private final Store store;
    private boolean closed;

    private Realm(Store store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        applicationContext = context.getApplicationContext();
    }

    static synchronized Context applicationContext() {
        if (applicationContext == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return applicationContext;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.setDefaultConfiguration(...)` before calling this method.");
        }
        return getInstance(defaultConfiguration);
    }

    /** Instances of one file share its store; the file is closed when the last of them closes. */
    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        // Instances are not bound to a thread here and may share a store across threads, whereas
        // Realm throws when an instance is used off the thread that opened it.
        String path = configuration.file.getAbsolutePath();
        Store store = stores.get(path);
        if (store == null) {
            store = new Store(configuration);
            stores.put(path, store);
        }
        store.users++;
        return new Realm(store);
    }

    @Override
    public void close() {
        synchronized (Realm.class) {
            if (closed) return;
            closed = true;
            if (--store.users == 0) {
                stores.remove(store.path);
                store.db.close();
            }
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    public void beginTransaction() {
        checkOpen();
        if (store.db.inTransaction()) throw new IllegalStateException("The Realm is already in a write transaction.");
        store.db.beginTransaction();
    }

    public void commitTransaction() {
        checkInTransaction();
        store.db.setTransactionSuccessful();
        store.db.endTransaction();
        // Observers hear the change at once, on the committing thread. Realm instead delivers
        // change notifications later, through the looper of each observing thread.
        store.changes.onNext(this);
    }

    /** Commits what the transaction wrote, or rolls all of it back when it throws. */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            store.db.endTransaction();
            throw e;
        }
        commitTransaction();
    }

    /** Inserts the object, or replaces the stored one with the same primary key. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        String type = object.getClass().getName();
        String key = String.valueOf(read(primaryKeyField(object.getClass()), object));
        ContentValues values = new ContentValues();
        values.put("type", type);
        values.put("pk", key);
        values.put("json", GSON.toJson(object));
        if (store.db.update(TABLE, values, "type = ? AND pk = ?", new String[]{type, key}) == 0) {
            store.db.insertOrThrow(TABLE, null, values);
        }
        // The caller gets its own unmanaged object back. Realm returns a managed copy tied to this
        // instance, so later edits to the argument are not stored here until it is passed in
        // again.
        return object;
    }

    public void deleteAll() {
        checkInTransaction();
        store.db.delete(TABLE, null, null);
    }

    void delete(RealmModel object) {
        checkInTransaction();
        String key = String.valueOf(read(primaryKeyField(object.getClass()), object));
        store.db.delete(TABLE, "type = ? AND pk = ?", new String[]{object.getClass().getName(), key});
    }

    /** Every stored object of the class, in the order they were first stored. */
    <E extends RealmModel> List<E> load(Class<E> clazz) {
        checkOpen();
        List<E> objects = new ArrayList<>();
        try (Cursor cursor = store.db.query(TABLE, new String[]{"json"}, "type = ?",
                new String[]{clazz.getName()}, null, null, "rowid")) {
            while (cursor.moveToNext()) objects.add(GSON.fromJson(cursor.getString(0), clazz));
        }
        return objects;
    }

    FlowableProcessor<Object> changes() {
        return store.changes;
    }

    static Field field(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + clazz.getSimpleName());
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field primaryKeyField(Class<?> clazz) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz.getName());
    }

    private void checkOpen() {
        if (closed) throw new IllegalStateException("This Realm instance has already been closed.");
    }

    private void checkInTransaction() {
        checkOpen();
        if (!store.db.inTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    private static final class Store {
        final String path;
        final SQLiteDatabase db;
        final FlowableProcessor<Object> changes = PublishProcessor.create().toSerialized();
        int users;

        /** A file written with another schema version is emptied if the configuration allows it, else refused. */
        Store(RealmConfiguration configuration) {
            path = configuration.file.getAbsolutePath();
            boolean exists = configuration.file.exists();
            db = SQLiteDatabase.openOrCreateDatabase(configuration.file, null);
            db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE
                    + " (type TEXT NOT NULL, pk TEXT NOT NULL, json TEXT NOT NULL, PRIMARY KEY (type, pk))");
            int version = db.getVersion();
            if (exists && version != configuration.schemaVersion) {
                if (!configuration.deleteRealmIfMigrationNeeded) {
                    db.close();
                    // Realm throws RealmMigrationNeededException here, and it also does so when a
                    // model class changes without a version bump. This store throws
                    // IllegalStateException, and only a differing version number triggers it.
                    throw new IllegalStateException("Migration is required: schema version " + version
                            + " != " + configuration.schemaVersion);
                }
                db.delete(TABLE, null, null);
            }
            db.setVersion((int) configuration.schemaVersion);
        }
    }
}
