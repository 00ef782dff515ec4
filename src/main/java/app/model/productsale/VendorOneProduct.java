package app.model.productsale;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Entry of a schedule's "vendorOneProduct" list. No field of it is read, so it carries none.
 */
public final class VendorOneProduct implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nothing is written, so createFromParcel reads nothing; any field added later must be written
     * here and read there in the same order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }

    public static final Parcelable.Creator<VendorOneProduct> CREATOR = new Parcelable.Creator<VendorOneProduct>() {
        @Override
        public VendorOneProduct createFromParcel(Parcel parcel) {
            return new VendorOneProduct();
        }

        @Override
        public VendorOneProduct[] newArray(int size) {
            return new VendorOneProduct[size];
        }
    };
}
