// Stand-in for PaperParcel's runtime paperparcel.TypeAdapter.
package paperparcel;

import android.os.Parcel;

/** Reads one value of type T from a Parcel and writes it back, the same way round. */
public interface TypeAdapter<T> {
    T readFromParcel(Parcel source);

    void writeToParcel(T value, Parcel dest, int flags);
}
