// Stands in for Realm 5's io.realm.RealmList (not served): a list field of a stored object, kept with it.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
