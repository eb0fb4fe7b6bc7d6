// Stands in for Realm 5's io.realm.RealmObject (not served): the base class of the app's stored objects.
package io.realm;

public abstract class RealmObject implements RealmModel {
}
