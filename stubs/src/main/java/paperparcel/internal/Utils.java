// Stand-in for PaperParcel's runtime paperparcel.internal.Utils.
package paperparcel.internal;

import android.os.Parcel;
import paperparcel.TypeAdapter;

/** A value that may be null is written as a flag (1 present, 0 null) followed by the value. */
public final class Utils {

    private Utils() {
    }

    public static <T> T readNullable(Parcel source, TypeAdapter<T> adapter) {
        return source.readInt() == 1 ? adapter.readFromParcel(source) : null;
    }

    public static <T> void writeNullable(T value, Parcel dest, int flags, TypeAdapter<T> adapter) {
        if (value == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            adapter.writeToParcel(value, dest, flags);
        }
    }
}
