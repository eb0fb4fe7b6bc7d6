// Stand-in for PaperParcel's runtime paperparcel.internal.ParcelableAdapter.
package paperparcel.internal;

import android.os.Parcel;
import android.os.Parcelable;
import paperparcel.TypeAdapter;

/**
 * With no creator (as the generated code passes), the value goes through Parcel's own
 * writeParcelable/readParcelable, which carry its class name and null. With a creator, a null
 * flag and the creator are used.
 */
public final class ParcelableAdapter<T extends Parcelable> implements TypeAdapter<T> {

    private final Parcelable.Creator<T> creator;

    public ParcelableAdapter(Parcelable.Creator<T> creator) {
        this.creator = creator;
    }

    @Override
    public T readFromParcel(Parcel source) {
        if (creator == null) return source.readParcelable(ParcelableAdapter.class.getClassLoader());
        return source.readInt() == 1 ? creator.createFromParcel(source) : null;
    }

    @Override
    public void writeToParcel(T value, Parcel dest, int flags) {
        if (creator == null) {
            dest.writeParcelable(value, flags);
        } else if (value == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            value.writeToParcel(dest, flags);
        }
    }
}
