// Stand-in for PaperParcel's runtime paperparcel.internal.DateAdapter.
package paperparcel.internal;

import android.os.Parcel;
import java.util.Date;
import paperparcel.TypeAdapter;

/** A Date is its milliseconds since the epoch (non-null; wrap with Utils for null). */
public final class DateAdapter implements TypeAdapter<Date> {

    @Override
    public Date readFromParcel(Parcel source) {
        return new Date(source.readLong());
    }

    @Override
    public void writeToParcel(Date value, Parcel dest, int flags) {
        dest.writeLong(value.getTime());
    }
}
