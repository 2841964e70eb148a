package com.valnezo.pnp.util;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * ParcelableUtil is an utility class that makes is easy to read and write
 * objects with Parcelable.
 */
public class ParcelableUtil {

    /* Default value used when writing a null Id. */
    private static final int NULL_ID_DEFAULT_VALUE = -1;
    /* Default value used when writing a null String. */
    private static final String NULL_STRING_DEFAULT_VALUE = "NULL_STRING";
    /* Default value used when writing a null Boolean. */
    private static final int NULL_BOOLEAN_DEFAULT_VALUE = -1;
    /* Default value used when writing a null Date. */
    private static final long NULL_DATETIME_DEFAULT_VALUE = -1;
    /* Default value used when writing a positive Integer that is null. */
    private static final int NULL_POSITIVE_INTEGER_DEFAULT_VALUE = -1;
    /* Default value used when writing a degree Double that is null. */
    private static final double NULL_DEGREE_DEFAULT_VALUE = 361.0;

    /*************************************************************************************************
     * WRITE METHODS
     ************************************************************************************************/

    /**
     * Write an Integer Id into parcel.
     *
     * @param out   Parcel.
     * @param value Id.
     */
    public static void writeIdToParcel(Parcel out, Integer value) {
        // A null id is written as -1, so a real id of -1 also reads back as null.
        if (value != null) {
            out.writeInt(value);
        } else {
            out.writeInt(NULL_ID_DEFAULT_VALUE);
        }
    }

    /**
     * Write a Long Id into parcel.
     *
     * @param out   Parcel.
     * @param value Id.
     */
    public static void writeLongIdToParcel(Parcel out, Long value) {
        if (value != null) {
            out.writeLong(value);
        } else {
            out.writeLong(NULL_ID_DEFAULT_VALUE);
        }
    }

    /**
     * Write a String into parcel.
     *
     * @param out   Parcel.
     * @param value String.
     */
    public static void writeStringToParcel(Parcel out, String value) {
        // A real string equal to "NULL_STRING" reads back as null, the same as a null string.
        if (value != null) {
            out.writeString(value);
        } else {
            out.writeString(NULL_STRING_DEFAULT_VALUE);
        }
    }

    /**
     * Write a Boolean into parcel.
     *
     * @param out   Parcel.
     * @param value Boolean.
     */
    public static void writeBooleanToParcel(Parcel out, Boolean value) {
        // Encoding is true to 1, false to 0 and null to -1.
        if (value != null) {
            out.writeInt(value ? 1 : 0);
        } else {
            out.writeInt(NULL_BOOLEAN_DEFAULT_VALUE);
        }
    }

    /**
     * Write a Date into parcel.
     *
     * @param out   Parcel.
     * @param value Date.
     */
    public static void writeDateToParcel(Parcel out, Date value) {
        if (value != null) {
            out.writeLong(value.getTime());
        } else {
            out.writeLong(NULL_DATETIME_DEFAULT_VALUE);
        }
    }

    /**
     * Write an Integer boolean into parcel.
     *
     * @param out   Parcel.
     * @param value Integer boolean.
     */
    public static void writeBooleanIntegerToParcel(Parcel out, Integer value) {
        // Uses the same -1 null marker as Boolean, so a stored -1 reads back as null.
        if (value != null) {
            out.writeInt(value);
        } else {
            out.writeInt(NULL_BOOLEAN_DEFAULT_VALUE);
        }
    }

    /**
     * Write a positive Integer into parcel.
     *
     * @param out   Parcel.
     * @param value positive Integer.
     */
    public static void writePositiveIntegerToParcel(Parcel out, Integer value) {
        if (value != null) {
            out.writeInt(value);
        } else {
            out.writeInt(NULL_POSITIVE_INTEGER_DEFAULT_VALUE);
        }
    }

    /**
     * Write a positive Float into parcel.
     *
     * @param out   Parcel.
     * @param value positive Float.
     */
    public static void writePositiveFloatToParcel(Parcel out, Float value) {
        // The null marker is -1.0, so this only round-trips values other than -1.0.
        if (value != null) {
            out.writeFloat(value);
        } else {
            out.writeFloat((float) -1.0);
        }
    }

    /**
     * Write a positive Double into parcel.
     *
     * @param out   Parcel.
     * @param value postive Double.
     */
    public static void writePositiveDoubleToParcel(Parcel out, Double value) {
        if (value != null) {
            out.writeDouble(value);
        } else {
            out.writeDouble(-1.0);
        }
    }

    /**
     * Write a degree Double into parcel.
     *
     * @param out   Parcel.
     * @param value degree Double.
     */
    public static void writeDegreeToParcel(Parcel out, Double value) {
        // 361.0 lies beyond a full 360 degree turn, so angles up to 360 never read back as null.
        if (value != null) {
            out.writeDouble(value);
        } else {
            out.writeDouble(NULL_DEGREE_DEFAULT_VALUE);
        }
    }

    /**
     * Write a Parcelable into parcel.
     *
     * @param out   Parcel.
     * @param value Parcelable.
     */
    public static void writeParcelableToParcel(Parcel out, Parcelable value) {
        // Flags are always 0. The matching read method needs the same class loader as the written
        // type.
        out.writeParcelable(value, 0);
    }

    /**
     * Write an enum value into parcel.
     *
     * @param out   Parcel.
     * @param value enum value (its name, or NULL_STRING_DEFAULT_VALUE when null).
     */
    public static void writeEnumToParcel(Parcel out, Enum value) {
        // Stores the constant's name, so renaming a constant breaks reading older parcels.
        out.writeString(value == null ? NULL_STRING_DEFAULT_VALUE : value
                .name());
    }

    /**
     * Write a Parcelable List into parcel.
     *
     * @param out   Parcel.
     * @param value Parcelable List.
     */
    public static void writeParcelableListToParcel(Parcel out,
                                                   List<Parcelable> value) {
        // The count goes first so the reader knows how many elements follow. Three items are
        // written as 3 followed by three parcelables.
        writePositiveIntegerToParcel(out, value.size());

        for (Parcelable p : value) {
            writeParcelableToParcel(out, p);
        }
    }

    /*************************************************************************************************
     * READ METHODS
     ************************************************************************************************/

    /**
     * Read an Integer Id from a parcel.
     *
     * @param in Parcel.
     */
    public static Integer readIdFromParcel(Parcel in) {
        // Every read method must run in the same order as its write counterpart. Parcels carry no
        // field names.
        int value = in.readInt();
        return (value == NULL_ID_DEFAULT_VALUE) ? null : value;
    }

    /**
     * Read a Long Id from a parcel.
     *
     * @param in Parcel.
     */
    public static Long readLongIdFromParcel(Parcel in) {
        long value = in.readLong();
        return (value == NULL_ID_DEFAULT_VALUE) ? null : value;
    }

    /**
     * Read a String from a parcel.
     *
     * @param in Parcel.
     */
    public static String readStringFromParcel(Parcel in) {
        String value = in.readString();
        // Only strings written through writeStringToParcel are sure to be non-null here.
        if (value.equals(NULL_STRING_DEFAULT_VALUE)) {
            value = null;
        }
        return value;
    }

    /**
     * Read a Boolean from a parcel.
     *
     * @param in Parcel.
     */
    public static Boolean readBooleanFromParcel(Parcel in) {
        int value = in.readInt();
        // Anything other than -1 or 1 reads as false, so 2 gives false.
        return (value == NULL_BOOLEAN_DEFAULT_VALUE) ? null : (value == 1);
    }

    /**
     * Read an Integer boolean from a parcel.
     *
     * @param in Parcel.
     */
    public static Integer readBooleanIntegerFromParcel(Parcel in) {
        int value = in.readInt();
        return (value == NULL_BOOLEAN_DEFAULT_VALUE) ? null : value;
    }

    /**
     * Read a Date from a parcel.
     *
     * @param in Parcel.
     */
    public static Date readDateFromParcel(Parcel in) {
        long value = in.readLong();
        return (value == NULL_DATETIME_DEFAULT_VALUE) ? null : new Date(value);
    }

    /**
     * Read a positive Integer from a parcel.
     *
     * @param in Parcel.
     */
    public static Integer readPositiveIntegerFromParcel(Parcel in) {
        int value = in.readInt();
        return (value == NULL_POSITIVE_INTEGER_DEFAULT_VALUE) ? null : value;
    }

    /**
     * Read a positive Float from a parcel.
     *
     * @param in Parcel.
     */
    public static Float readPositiveFloatFromParcel(Parcel in) {
        float value = in.readFloat();
        // Compares the float with the double -1.0. The value -1.0f converts to exactly -1.0, so
        // this matches the written marker.
        return (value == -1.0) ? null : value;
    }

    /**
     * Read a positive Double from a parcel.
     *
     * @param in Parcel.
     */
    public static Double readPositiveDoubleFromParcel(Parcel in) {
        double value = in.readDouble();
        return (value == -1.0) ? null : value;
    }

    /**
     * Read a degree Double from a parcel.
     *
     * @param in Parcel.
     */
    public static Double readDegreeFromParcel(Parcel in) {
        double value = in.readDouble();
        return (value == NULL_DEGREE_DEFAULT_VALUE) ? null : value;
    }

    /**
     * Read a Parcelable from a parcel.
     *
     * @param in   Parcel.
     * @param type Class of the Parcelable you expect.
     */
    @SuppressWarnings("unchecked")
    public static <T> T readParcelableFromParcel(Parcel in, Class<T> type) {
        // If the parcel holds a different type, the result is null rather than an exception.
        Parcelable read = in.readParcelable(type.getClassLoader());
        Object parcelable = null;
        try {
            parcelable = type.cast(read);
        } catch (ClassCastException e) {
        }
        return (T) parcelable;
    }

    /**
     * Read a Parcelable List from a parcel.
     *
     * @param in   Parcel.
     * @param type Class of the Parcelables you expect.
     */
    public static <T> List<T> readParcelableListFromParcel(Parcel in,
                                                           Class<T> type) {
        // Reads the count written by writeParcelableListToParcel, then exactly that many elements.
        int count = readPositiveIntegerFromParcel(in);
        List<T> list = new ArrayList<T>(count);
        for (int i = 0; i < count; ++i) {
            list.add(readParcelableFromParcel(in, type));
        }
        return list;
    }

    /**
     * Read an enum from a parcel.
     *
     * @param in   Parcel.
     * @param type Class of the Enum you expect.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Enum<T>> T readEnumFromParcel(Parcel in,
                                                           Class<T> type) {
        Object enumValue = null;
        try {
            // Names that match no constant yield null. This includes the "NULL_STRING" marker
            // unless the enum has a constant with that name.
            enumValue = Enum.valueOf(type, in.readString());
        } catch (IllegalArgumentException e) {
        }
        return (T) enumValue;
    }
}
