/*
 * Rebuilds one of twenty-one parcelable classes from a Parcel, and the int given to the
 * constructor picks which one. Every branch of createFromParcel follows the same path.
 * ParcelHelper reads an object header that gives the end position. A loop then reads one field
 * header int at a time and dispatches on its low 16 bits. Known ids go to the matching
 * ParcelHelper reader, unknown ids are skipped, and checkObjectEnd runs before the collected
 * values are handed to the target class's constructor. newArray maps the same type numbers to
 * array classes, so the two switches must list the same classes in the same slots.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.internal.connection.ParcelByteArray;
import com.google.android.gms.nearby.sharing.ShareTarget;
import com.google.android.gms.nearby.sharing.TransferMetadata;

/** Creator class for Parcels; {@code type} selects which class is read. */
public final class ParcelVariantCreator implements Parcelable.Creator {
    /**
     * Selects the branch in both createFromParcel and newArray. Values 0 to 19 pick a named class,
     * and any other value, negatives included, falls to the default branch that builds a
     * CallbackPair. The classes here pass 0, 2, 3, 4, 5, 6 and 7 through their CREATOR fields,
     * each matching the branch that builds that class.
     */
    private final int type;

    /**
     * Takes any int without a range check, so a wrong value is not rejected; it decodes the parcel
     * with the default two-binder layout instead.
     */
    public ParcelVariantCreator(int type) {
        this.type = type;
    }

    /**
     * Reads one object whose fields lie between the current data position and the end returned by
     * readHeaderEnd. Fields may arrive in any order, and each loop pass lets the matching reader
     * consume one field body. A repeated id overwrites the earlier value, so the last one wins. An
     * absent id leaves its local at null, or at 0 for the int in case 1, so target constructors
     * receive null for any field the sender left out.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0: {
                // readHeaderEnd consumes the object header and returns the position where this
                // object's fields end; the loop stops once the data position reaches it.
                int readHeaderEnd = ParcelHelper.readHeaderEnd(parcel);
                ShareTarget shareTarget = null;
                while (parcel.dataPosition() < readHeaderEnd) {
                    // The char cast keeps only the low 16 bits as the field id. For example, a
                    // header of 65537 (65536 + 1) casts to 1 and selects the ShareTarget. The full
                    // int, not just the id, is still passed on to the ParcelHelper readers and to
                    // skipUnknownField.
                    int readInt = parcel.readInt();
                    if (((char) readInt) != 1) {
                        // Unknown ids are skipped instead of failing, so a parcel that carries
                        // extra fields still decodes into the known ones.
                        ParcelHelper.skipUnknownField(parcel, readInt);
                    } else {
                        shareTarget = (ShareTarget) ParcelHelper.readParcelableField(parcel, readInt, ShareTarget.CREATOR);
                    }
                }
                // Called only after the loop, with the same end value, so it sees the position the
                // field readers actually reached.
                ParcelHelper.checkObjectEnd(parcel, readHeaderEnd);
                // A parcel without field 1 still produces a ShareTargetHolder2, holding a null
                // target.
                return new ShareTargetHolder2(shareTarget);
            }
            case 1: {
                int readHeaderEnd = ParcelHelper.readHeaderEnd(parcel);
                ShareTarget shareTarget = null;
                // Stays 0 when field 2 never arrives, so a missing value cannot be told apart from
                // a written 0.
                int value = 0;
                RangingData sphericalCoordinates = null;
                while (parcel.dataPosition() < readHeaderEnd) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    // The nested tests map id 1 to ShareTarget, 2 to the int and 3 to RangingData;
                    // every other id is skipped.
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                ParcelHelper.skipUnknownField(parcel, readInt);
                            } else {
                                // RangingData is decoded through its own CREATOR, so the layout
                                // inside field 3 is decided by that class, not by this switch.
                                sphericalCoordinates = (RangingData) ParcelHelper.readParcelableField(
                                        parcel, readInt, RangingData.CREATOR);
                            }
                        } else {
                            value = ParcelHelper.readIntField(parcel, readInt);
                        }
                    } else {
                        shareTarget = (ShareTarget) ParcelHelper.readParcelableField(parcel, readInt, ShareTarget.CREATOR);
                    }
                }
                ParcelHelper.checkObjectEnd(parcel, readHeaderEnd);
                // Constructor arguments follow the field ids 1, 2, 3 in order.
                return new ShareTargetUpdate(shareTarget, value, sphericalCoordinates);
            }
            // Same single-field layout as case 0 but builds a ShareTargetBundle; the two stay
            // separate numbers because each class's CREATOR and newArray select them by index.
            case 2: {
                int readHeaderEnd = ParcelHelper.readHeaderEnd(parcel);
                ShareTarget shareTarget = null;
                while (parcel.dataPosition() < readHeaderEnd) {
                    int readInt = parcel.readInt();
                    if (((char) readInt) != 1) {
                        ParcelHelper.skipUnknownField(parcel, readInt);
                    } else {
                        shareTarget = (ShareTarget) ParcelHelper.readParcelableField(parcel, readInt, ShareTarget.CREATOR);
                    }
                }
                ParcelHelper.checkObjectEnd(parcel, readHeaderEnd);
                return new ShareTargetBundle(shareTarget);
            }
            // Field 1 is a ShareTarget, field 2 a TransferMetadata and field 3 a ParcelByteArray,
            // each decoded by its class's CREATOR. These are the ids TransferPayload.writeToParcel
            // writes, so a TransferPayload round-trips through this branch.
            case 3: {
                int readHeaderEnd = ParcelHelper.readHeaderEnd(parcel);
                ShareTarget shareTarget = null;
                TransferMetadata transferMetadata = null;
                ParcelByteArray parcelByteArray = null;
                while (parcel.dataPosition() < readHeaderEnd) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                ParcelHelper.skipUnknownField(parcel, readInt);
                            } else {
                                parcelByteArray = (ParcelByteArray) ParcelHelper.readParcelableField(
                                        parcel, readInt, ParcelByteArray.CREATOR);
                            }
                        } else {
                            transferMetadata = (TransferMetadata) ParcelHelper.readParcelableField(
                                    parcel, readInt, TransferMetadata.CREATOR);
                        }
                    } else {
                        shareTarget = (ShareTarget) ParcelHelper.readParcelableField(parcel, readInt, ShareTarget.CREATOR);
                    }
                }
                ParcelHelper.checkObjectEnd(parcel, readHeaderEnd);
                return new TransferPayload(shareTarget, transferMetadata, parcelByteArray);
            }
            // Cases 4 to 7 share one layout, a ShareTarget in field 1 and a binder in field 2, and
            // differ only in the class they build. The binder is passed on unconverted, and the
            // target constructor decides how to wrap it.
            case 4: {
                int readHeaderEnd = ParcelHelper.readHeaderEnd(parcel);
                ShareTarget shareTarget = null;
                IBinder binder = null;
                while (parcel.dataPosition() < readHeaderEnd) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            ParcelHelper.skipUnknownField(parcel, readInt);
                        } else {
                            // A null binder here reaches the constructor, and the
                            // ShareTargetStatus classes then store a null callback.
                            binder = ParcelHelper.readBinderField(parcel, readInt);
                        }
                    } else {
                        shareTarget = (ShareTarget) ParcelHelper.readParcelableField(parcel, readInt, ShareTarget.CREATOR);
                    }
                }
                ParcelHelper.checkObjectEnd(parcel, readHeaderEnd);
                return new ShareTargetStatusA(shareTarget, binder);
            }
            // Same layout as case 4; only the built class differs, here ShareTargetStatusB.
            case 5: {
                int readHeaderEnd = ParcelHelper.readHeaderEnd(parcel);
                ShareTarget shareTarget = null;
                IBinder binder = null;
                while (parcel.dataPosition() < readHeaderEnd) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            ParcelHelper.skipUnknownField(parcel, readInt);
                        } else {
                            binder = ParcelHelper.readBinderField(parcel, readInt);
                        }
                    } else {
                        shareTarget = (ShareTarget) ParcelHelper.readParcelableField(parcel, readInt, ShareTarget.CREATOR);
                    }
                }
                ParcelHelper.checkObjectEnd(parcel, readHeaderEnd);
                return new ShareTargetStatusB(shareTarget, binder);
            }
            // Same layout as case 4, building ShareTargetStatusC.
            case 6: {
                int readHeaderEnd = ParcelHelper.readHeaderEnd(parcel);
                ShareTarget shareTarget = null;
                IBinder binder = null;
                while (parcel.dataPosition() < readHeaderEnd) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            ParcelHelper.skipUnknownField(parcel, readInt);
                        } else {
                            binder = ParcelHelper.readBinderField(parcel, readInt);
                        }
                    } else {
                        shareTarget = (ShareTarget) ParcelHelper.readParcelableField(parcel, readInt, ShareTarget.CREATOR);
                    }
                }
                ParcelHelper.checkObjectEnd(parcel, readHeaderEnd);
                return new ShareTargetStatusC(shareTarget, binder);
            }
            // Same layout as case 4, building ShareTargetStatusD.
            case 7: {
                int readHeaderEnd = ParcelHelper.readHeaderEnd(parcel);
                ShareTarget shareTarget = null;
                IBinder binder = null;
                while (parcel.dataPosition() < readHeaderEnd) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            ParcelHelper.skipUnknownField(parcel, readInt);
                        } else {
                            binder = ParcelHelper.readBinderField(parcel, readInt);
                        }
                    } else {
                        shareTarget = (ShareTarget) ParcelHelper.readParcelableField(parcel, readInt, ShareTarget.CREATOR);
                    }
                }
                ParcelHelper.checkObjectEnd(parcel, readHeaderEnd);
                return new ShareTargetStatusD(shareTarget, binder);
            }
            // Unlike the other ShareTarget branches, field 1 here is a String and the ShareTarget
            // moves to field 2, with binders in fields 3 and 4.
            case 8: {
                int readHeaderEnd = ParcelHelper.readHeaderEnd(parcel);
                String str = null;
                ShareTarget shareTarget = null;
                IBinder binder = null;
                IBinder secondBinder = null;
                while (parcel.dataPosition() < readHeaderEnd) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    // Tests id 1 with == first, the reverse of the other branches' nesting, but
                    // the dispatch result is the same.
                    if (fieldId == 1) {
                        str = ParcelHelper.readStringField(parcel, readInt);
                    } else if (fieldId != 2) {
                        if (fieldId != 3) {
                            if (fieldId != 4) {
                                ParcelHelper.skipUnknownField(parcel, readInt);
                            } else {
                                secondBinder = ParcelHelper.readBinderField(parcel, readInt);
                            }
                        } else {
                            binder = ParcelHelper.readBinderField(parcel, readInt);
                        }
                    } else {
                        shareTarget = (ShareTarget) ParcelHelper.readParcelableField(parcel, readInt, ShareTarget.CREATOR);
                    }
                }
                ParcelHelper.checkObjectEnd(parcel, readHeaderEnd);
                // Arguments follow field order 1 to 4, so binder is field 3 and secondBinder is
                // field 4.
                return new NamedShareTargetCallbacks(str, shareTarget, binder, secondBinder);
            }
            // A String in field 1 and one binder in field 2.
            case 9: {
                int readHeaderEnd = ParcelHelper.readHeaderEnd(parcel);
                String str = null;
                IBinder binder = null;
                while (parcel.dataPosition() < readHeaderEnd) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            ParcelHelper.skipUnknownField(parcel, readInt);
                        } else {
                            binder = ParcelHelper.readBinderField(parcel, readInt);
                        }
                    } else {
                        str = ParcelHelper.readStringField(parcel, readInt);
                    }
                }
                ParcelHelper.checkObjectEnd(parcel, readHeaderEnd);
                return new NamedCallback(str, binder);
            }
            // Cases 10, 14, 15 and 16 all read a single binder from field 1 and differ only in the
            // holder class they build.
            case 10: {
                int readHeaderEnd = ParcelHelper.readHeaderEnd(parcel);
                IBinder binder = null;
                while (parcel.dataPosition() < readHeaderEnd) {
                    int readInt = parcel.readInt();
                    if (((char) readInt) != 1) {
                        ParcelHelper.skipUnknownField(parcel, readInt);
                    } else {
                        binder = ParcelHelper.readBinderField(parcel, readInt);
                    }
                }
                ParcelHelper.checkObjectEnd(parcel, readHeaderEnd);
                return new CallbackHolderOne(binder);
            }
            // Field 1 is an AdvertisingOptions read through its own CREATOR, followed by two binders
            // in fields 2 and 3.
            case 11: {
                int readHeaderEnd = ParcelHelper.readHeaderEnd(parcel);
                AdvertisingOptions options = null;
                IBinder binder = null;
                IBinder secondBinder = null;
                while (parcel.dataPosition() < readHeaderEnd) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                ParcelHelper.skipUnknownField(parcel, readInt);
                            } else {
                                secondBinder = ParcelHelper.readBinderField(parcel, readInt);
                            }
                        } else {
                            binder = ParcelHelper.readBinderField(parcel, readInt);
                        }
                    } else {
                        options = (AdvertisingOptions) ParcelHelper.readParcelableField(
                                parcel, readInt, AdvertisingOptions.CREATOR);
                    }
                }
                ParcelHelper.checkObjectEnd(parcel, readHeaderEnd);
                // Arguments keep field order, so binder is field 2 and secondBinder is field 3.
                return new SharePayloadCallbacks(options, binder, secondBinder);
            }
            // The order differs from case 11: the binder is field 1, the DiscoveryOptions is field 2
            // and the second binder is field 3.
            case 12: {
                int readHeaderEnd = ParcelHelper.readHeaderEnd(parcel);
                IBinder binder = null;
                DiscoveryOptions options = null;
                IBinder secondBinder = null;
                while (parcel.dataPosition() < readHeaderEnd) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                ParcelHelper.skipUnknownField(parcel, readInt);
                            } else {
                                secondBinder = ParcelHelper.readBinderField(parcel, readInt);
                            }
                        } else {
                            options = (DiscoveryOptions) ParcelHelper.readParcelableField(
                                    parcel, readInt, DiscoveryOptions.CREATOR);
                        }
                    } else {
                        binder = ParcelHelper.readBinderField(parcel, readInt);
                    }
                }
                ParcelHelper.checkObjectEnd(parcel, readHeaderEnd);
                // Arguments keep field order here as well, with the leading binder from field 1
                // first.
                return new ShareFileCallbacks(binder, options, secondBinder);
            }
            // Same shape as case 9, plus a second binder in field 3.
            case 13: {
                int readHeaderEnd = ParcelHelper.readHeaderEnd(parcel);
                String str = null;
                IBinder binder = null;
                IBinder secondBinder = null;
                while (parcel.dataPosition() < readHeaderEnd) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                ParcelHelper.skipUnknownField(parcel, readInt);
                            } else {
                                secondBinder = ParcelHelper.readBinderField(parcel, readInt);
                            }
                        } else {
                            binder = ParcelHelper.readBinderField(parcel, readInt);
                        }
                    } else {
                        str = ParcelHelper.readStringField(parcel, readInt);
                    }
                }
                ParcelHelper.checkObjectEnd(parcel, readHeaderEnd);
                return new NamedPayloadCallbacks(str, binder, secondBinder);
            }
            // Single binder in field 1, as in case 10, built into a CallbackHolderTwo.
            case 14: {
                int readHeaderEnd = ParcelHelper.readHeaderEnd(parcel);
                IBinder binder = null;
                while (parcel.dataPosition() < readHeaderEnd) {
                    int readInt = parcel.readInt();
                    if (((char) readInt) != 1) {
                        ParcelHelper.skipUnknownField(parcel, readInt);
                    } else {
                        binder = ParcelHelper.readBinderField(parcel, readInt);
                    }
                }
                ParcelHelper.checkObjectEnd(parcel, readHeaderEnd);
                return new CallbackHolderTwo(binder);
            }
            // Single binder in field 1, built into a CallbackHolderThree.
            case 15: {
                int readHeaderEnd = ParcelHelper.readHeaderEnd(parcel);
                IBinder binder = null;
                while (parcel.dataPosition() < readHeaderEnd) {
                    int readInt = parcel.readInt();
                    if (((char) readInt) != 1) {
                        ParcelHelper.skipUnknownField(parcel, readInt);
                    } else {
                        binder = ParcelHelper.readBinderField(parcel, readInt);
                    }
                }
                ParcelHelper.checkObjectEnd(parcel, readHeaderEnd);
                return new CallbackHolderThree(binder);
            }
            // Single binder in field 1, built into a CallbackHolderFour.
            case 16: {
                int readHeaderEnd = ParcelHelper.readHeaderEnd(parcel);
                IBinder binder = null;
                while (parcel.dataPosition() < readHeaderEnd) {
                    int readInt = parcel.readInt();
                    if (((char) readInt) != 1) {
                        ParcelHelper.skipUnknownField(parcel, readInt);
                    } else {
                        binder = ParcelHelper.readBinderField(parcel, readInt);
                    }
                }
                ParcelHelper.checkObjectEnd(parcel, readHeaderEnd);
                return new CallbackHolderFour(binder);
            }
            // Case 11 without its field 3 binder; case 18 has the same layout with DiscoveryOptions in
            // place of AdvertisingOptions.
            case 17: {
                int readHeaderEnd = ParcelHelper.readHeaderEnd(parcel);
                AdvertisingOptions options = null;
                IBinder binder = null;
                while (parcel.dataPosition() < readHeaderEnd) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            ParcelHelper.skipUnknownField(parcel, readInt);
                        } else {
                            binder = ParcelHelper.readBinderField(parcel, readInt);
                        }
                    } else {
                        options = (AdvertisingOptions) ParcelHelper.readParcelableField(
                                parcel, readInt, AdvertisingOptions.CREATOR);
                    }
                }
                ParcelHelper.checkObjectEnd(parcel, readHeaderEnd);
                // Arguments are the options from field 1 and the binder from field 2.
                return new PayloadCallbacks(options, binder);
            }
            case 18: {
                int readHeaderEnd = ParcelHelper.readHeaderEnd(parcel);
                DiscoveryOptions options = null;
                IBinder binder = null;
                while (parcel.dataPosition() < readHeaderEnd) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            ParcelHelper.skipUnknownField(parcel, readInt);
                        } else {
                            binder = ParcelHelper.readBinderField(parcel, readInt);
                        }
                    } else {
                        options = (DiscoveryOptions) ParcelHelper.readParcelableField(
                                parcel, readInt, DiscoveryOptions.CREATOR);
                    }
                }
                ParcelHelper.checkObjectEnd(parcel, readHeaderEnd);
                // Same argument order as case 17: options first, binder second.
                return new ShareTargetRequest(options, binder);
            }
            // A ShareTarget in field 1, an int array in field 2 and a binder in field 3.
            case 19: {
                int readHeaderEnd = ParcelHelper.readHeaderEnd(parcel);
                ShareTarget shareTarget = null;
                int[] intArray = null;
                IBinder binder = null;
                while (parcel.dataPosition() < readHeaderEnd) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                ParcelHelper.skipUnknownField(parcel, readInt);
                            } else {
                                binder = ParcelHelper.readBinderField(parcel, readInt);
                            }
                        } else {
                            // intArray stays null if no field 2 arrives.
                            intArray = ParcelHelper.readIntArrayField(parcel, readInt);
                        }
                    } else {
                        shareTarget = (ShareTarget) ParcelHelper.readParcelableField(parcel, readInt, ShareTarget.CREATOR);
                    }
                }
                ParcelHelper.checkObjectEnd(parcel, readHeaderEnd);
                return new ShareTargetIntArrayCallbacks(shareTarget, intArray, binder);
            }
            // Catches every type outside 0 to 19: binders in fields 1 and 2 become a CallbackPair.
            // A creator built with an unlisted number lands here instead of throwing.
            default: {
                int readHeaderEnd = ParcelHelper.readHeaderEnd(parcel);
                IBinder binder = null;
                IBinder secondBinder = null;
                while (parcel.dataPosition() < readHeaderEnd) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            ParcelHelper.skipUnknownField(parcel, readInt);
                        } else {
                            secondBinder = ParcelHelper.readBinderField(parcel, readInt);
                        }
                    } else {
                        binder = ParcelHelper.readBinderField(parcel, readInt);
                    }
                }
                ParcelHelper.checkObjectEnd(parcel, readHeaderEnd);
                return new CallbackPair(binder, secondBinder);
            }
        }
    }

    /**
     * Each slot must name the same class as the matching createFromParcel branch, because storing
     * a created element into an array of another class throws ArrayStoreException. For example,
     * type 3 yields new TransferPayload[size]. A size of 0 gives an empty array, and a negative
     * size throws NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (this.type) {
            case 0:
                return new ShareTargetHolder2[size];
            case 1:
                return new ShareTargetUpdate[size];
            case 2:
                return new ShareTargetBundle[size];
            case 3:
                return new TransferPayload[size];
            case 4:
                return new ShareTargetStatusA[size];
            case 5:
                return new ShareTargetStatusB[size];
            case 6:
                return new ShareTargetStatusC[size];
            case 7:
                return new ShareTargetStatusD[size];
            case 8:
                return new NamedShareTargetCallbacks[size];
            case 9:
                return new NamedCallback[size];
            case 10:
                return new CallbackHolderOne[size];
            case 11:
                return new SharePayloadCallbacks[size];
            case 12:
                return new ShareFileCallbacks[size];
            case 13:
                return new NamedPayloadCallbacks[size];
            case 14:
                return new CallbackHolderTwo[size];
            case 15:
                return new CallbackHolderThree[size];
            case 16:
                return new CallbackHolderFour[size];
            case 17:
                return new PayloadCallbacks[size];
            case 18:
                return new ShareTargetRequest[size];
            case 19:
                return new ShareTargetIntArrayCallbacks[size];
            // Mirrors the default branch above, so any unlisted type yields CallbackPair arrays.
            default:
                return new CallbackPair[size];
        }
    }
}
