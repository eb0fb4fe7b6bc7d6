// Stand-in for PaperParcel's runtime paperparcel.internal.StaticAdapters (the adapters the generated code uses).
package paperparcel.internal;

import android.os.Parcel;
import paperparcel.TypeAdapter;

/** Adapters for plain types. STRING and INT_ARRAY carry null themselves; INTEGER needs Utils.readNullable. */
public final class StaticAdapters {

    private StaticAdapters() {
    }

    public static final TypeAdapter<String> STRING_ADAPTER = new TypeAdapter<String>() {
        @Override
        public String readFromParcel(Parcel source) {
            return source.readString();
        }

        @Override
        public void writeToParcel(String value, Parcel dest, int flags) {
            dest.writeString(value);
        }
    };

    public static final TypeAdapter<Integer> INTEGER_ADAPTER = new TypeAdapter<Integer>() {
        @Override
        public Integer readFromParcel(Parcel source) {
            return source.readInt();
        }

        @Override
        public void writeToParcel(Integer value, Parcel dest, int flags) {
            dest.writeInt(value);
        }
    };

    public static final TypeAdapter<int[]> INT_ARRAY_ADAPTER = new TypeAdapter<int[]>() {
        @Override
        public int[] readFromParcel(Parcel source) {
            return source.createIntArray();
        }

        @Override
        public void writeToParcel(int[] value, Parcel dest, int flags) {
            dest.writeIntArray(value);
        }
    };
}
