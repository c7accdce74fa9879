/*
 * Carries a saved binding's identifiers, display text, expiry and creation date between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the same
 * fields in the same order, because a parcel is read back purely by position.
 */
package com.cylaria.clientapp.data.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class Binding (
    val id: Int?,
    val bindingId: String?,
    val maskedPan: String?,
    val displayLabel: String?,
    val expiryDate: String?,
    val createdAt: Date?
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with (dest) {
            // A leading 0/1 marks whether the nullable id follows
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(id)
            }
            writeString(bindingId)
            writeString(maskedPan)
            writeString(displayLabel)
            writeString(expiryDate)
            // The Date goes in as a Serializable and may be null; createFromParcel casts it back.
            writeSerializable(createdAt)
        }
    }

    companion object CREATOR : Parcelable.Creator<Binding> {
        override fun createFromParcel(parcel: Parcel): Binding {
            with(parcel) {
                // The first readInt is the marker written for id; only when it is 1 is the next
                // int read as the id.
                return Binding(
                    if (readInt() == 0) null else readInt(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readSerializable() as Date?
                )
            }
        }

        override fun newArray(size: Int): Array<Binding?> {
            return arrayOfNulls(size)
        }
    }
}
