// Stands in for Realm 5's io.realm.RealmModel (not served): the marker of classes Realm stores.
package io.realm;

public interface RealmModel {
}
