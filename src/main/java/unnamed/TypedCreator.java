/*
 * Rebuilds twenty-one parcelable classes from a Parcel, choosing the class by the int given at
 * construction. Each class's CREATOR is a TypedCreator with its own number, and createFromParcel
 * and newArray switch on that number to read the matching fields or allocate the matching array.
 * Every read branch follows one pattern: find where the object's data ends, loop over tagged
 * fields, store known ids in locals, skip unknown ids, close the section, then pass the locals to
 * the class's constructor. Numbers outside 0 to 19 all reach the default branch.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.sharing.TransferMetadata;

public final class TypedCreator implements Parcelable.Creator {
    /**
     * Fixed at construction and selects the branch in both switches. The CREATOR fields shown use
     * values 2 to 7.
     */
    private final int type;

    /**
     * Any int is accepted. A value with no case, including a negative one, makes this creator
     * build ExtendedPayloadResult objects.
     */
    public TypedCreator(int i) {
        this.type = i;
    }

    /**
     * Each branch must read the same field ids and types that the chosen class's writeToParcel
     * writes. For example, case 6 reads id 1 as a string and id 2 as a binder, matching
     * SessionStatusResult.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel in) {
        // Shared by the whole method but written only in case 17. It stays 0 when that Parcel has
        // no field 2.
        int i = 0;
        switch (this.type) {
            case 0:
                // The returned value is the position where this object's data ends. The loop stops
                // there, so fields of a following object in the same Parcel are not consumed.
                int validateObjectHeader = ParcelReader.readSectionEnd(in);
                Endpoint endpoint = null;
                IBinder iBinder = null;
                while (in.dataPosition() < validateObjectHeader) {
                    // Each field starts with an int header. getFieldId extracts the id, and the
                    // full header is passed on to the read or skip call.
                    int position = in.readInt();
                    int fieldId = ParcelReader.getFieldId(position);
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            // Unknown ids are skipped rather than rejected, so a Parcel with extra
                            // fields still decodes. A missing field leaves its local null, and a
                            // repeated id keeps the last value read.
                            ParcelReader.skipField(in, position);
                        } else {
                            iBinder = ParcelReader.readBinder(in, position);
                        }
                    } else {
                        endpoint = (Endpoint) ParcelReader.readParcelable(in, position, Endpoint.CREATOR);
                    }
                }
                // finishRead takes the same end position returned before the loop and must come
                // after it.
                ParcelReader.finishRead(in, validateObjectHeader);
                // Field 1 is the Endpoint and field 2 the binder, which goes to the constructor as
                // a plain IBinder.
                return new RegisterStatusCallbackRequest(endpoint, iBinder);
            case 1:
                int validateObjectHeader2 = ParcelReader.readSectionEnd(in);
                Endpoint endpoint2 = null;
                TransferMetadata transferMetadata = null;
                ContentDescriptor contentDescriptor = null;
                while (in.dataPosition() < validateObjectHeader2) {
                    int position2 = in.readInt();
                    int fieldId2 = ParcelReader.getFieldId(position2);
                    // Three Parcelable fields, each decoded by its own class's CREATOR. The chain
                    // tests ids 1 and 2, and id 3 is the final else, so any other id reaches
                    // skipField.
                    if (fieldId2 == 1) {
                        endpoint2 = (Endpoint) ParcelReader.readParcelable(in, position2, Endpoint.CREATOR);
                    } else if (fieldId2 == 2) {
                        // TransferMetadata is the imported library class, decoded with its own
                        // CREATOR rather than a TypedCreator.
                        transferMetadata = (TransferMetadata) ParcelReader.readParcelable(in, position2, TransferMetadata.CREATOR);
                    } else if (fieldId2 != 3) {
                        ParcelReader.skipField(in, position2);
                    } else {
                        contentDescriptor = (ContentDescriptor) ParcelReader.readParcelable(in, position2, ContentDescriptor.CREATOR);
                    }
                }
                ParcelReader.finishRead(in, validateObjectHeader2);
                return new TransferUpdateEvent(endpoint2, transferMetadata, contentDescriptor);
            case 2:
                // Cases 2, 3 and 4 read an identical layout, Endpoint at 1 and binder at 2. Only
                // the type number keeps StatusCallbackResult, StatusCallbackResultB and
                // StatusCallbackResultC apart, because their writeToParcel output has no class
                // marker.
                int validateObjectHeader3 = ParcelReader.readSectionEnd(in);
                Endpoint endpoint3 = null;
                IBinder iBinder2 = null;
                while (in.dataPosition() < validateObjectHeader3) {
                    int position3 = in.readInt();
                    int fieldId3 = ParcelReader.getFieldId(position3);
                    if (fieldId3 != 1) {
                        if (fieldId3 != 2) {
                            ParcelReader.skipField(in, position3);
                        } else {
                            iBinder2 = ParcelReader.readBinder(in, position3);
                        }
                    } else {
                        endpoint3 = (Endpoint) ParcelReader.readParcelable(in, position3, Endpoint.CREATOR);
                    }
                }
                ParcelReader.finishRead(in, validateObjectHeader3);
                // With field 2 absent, iBinder2 stays null and the constructor stores a null
                // callback.
                return new StatusCallbackResult(endpoint3, iBinder2);
            case 3:
                int validateObjectHeader4 = ParcelReader.readSectionEnd(in);
                Endpoint endpoint4 = null;
                IBinder iBinder3 = null;
                while (in.dataPosition() < validateObjectHeader4) {
                    int position4 = in.readInt();
                    int fieldId4 = ParcelReader.getFieldId(position4);
                    if (fieldId4 != 1) {
                        if (fieldId4 != 2) {
                            ParcelReader.skipField(in, position4);
                        } else {
                            iBinder3 = ParcelReader.readBinder(in, position4);
                        }
                    } else {
                        endpoint4 = (Endpoint) ParcelReader.readParcelable(in, position4, Endpoint.CREATOR);
                    }
                }
                ParcelReader.finishRead(in, validateObjectHeader4);
                return new StatusCallbackResultB(endpoint4, iBinder3);
            case 4:
                int validateObjectHeader5 = ParcelReader.readSectionEnd(in);
                Endpoint endpoint5 = null;
                IBinder iBinder4 = null;
                while (in.dataPosition() < validateObjectHeader5) {
                    int position5 = in.readInt();
                    int fieldId5 = ParcelReader.getFieldId(position5);
                    if (fieldId5 != 1) {
                        if (fieldId5 != 2) {
                            ParcelReader.skipField(in, position5);
                        } else {
                            iBinder4 = ParcelReader.readBinder(in, position5);
                        }
                    } else {
                        endpoint5 = (Endpoint) ParcelReader.readParcelable(in, position5, Endpoint.CREATOR);
                    }
                }
                ParcelReader.finishRead(in, validateObjectHeader5);
                return new StatusCallbackResultC(endpoint5, iBinder4);
            case 5:
                // Reads the four fields of TransferUpdateResult: id 1 the session string, 2 the
                // Endpoint, 3 the update-callback binder and 4 the status-callback binder.
                int validateObjectHeader6 = ParcelReader.readSectionEnd(in);
                String str = null;
                Endpoint endpoint6 = null;
                IBinder iBinder5 = null;
                IBinder iBinder6 = null;
                while (in.dataPosition() < validateObjectHeader6) {
                    int position6 = in.readInt();
                    int fieldId6 = ParcelReader.getFieldId(position6);
                    if (fieldId6 == 1) {
                        str = ParcelReader.readString(in, position6);
                    } else if (fieldId6 == 2) {
                        endpoint6 = (Endpoint) ParcelReader.readParcelable(in, position6, Endpoint.CREATOR);
                    } else if (fieldId6 == 3) {
                        iBinder5 = ParcelReader.readBinder(in, position6);
                    } else if (fieldId6 != 4) {
                        ParcelReader.skipField(in, position6);
                    } else {
                        iBinder6 = ParcelReader.readBinder(in, position6);
                    }
                }
                ParcelReader.finishRead(in, validateObjectHeader6);
                // Argument order is session, header, update binder, status binder. Both binders
                // are passed raw, and the constructor resolves each against its own descriptor.
                return new TransferUpdateResult(str, endpoint6, iBinder5, iBinder6);
            case 6:
                // Mirrors SessionStatusResult.writeToParcel: string at id 1, binder at id 2.
                int validateObjectHeader7 = ParcelReader.readSectionEnd(in);
                String str2 = null;
                IBinder iBinder7 = null;
                while (in.dataPosition() < validateObjectHeader7) {
                    int position7 = in.readInt();
                    int fieldId7 = ParcelReader.getFieldId(position7);
                    if (fieldId7 != 1) {
                        if (fieldId7 != 2) {
                            ParcelReader.skipField(in, position7);
                        } else {
                            iBinder7 = ParcelReader.readBinder(in, position7);
                        }
                    } else {
                        str2 = ParcelReader.readString(in, position7);
                    }
                }
                ParcelReader.finishRead(in, validateObjectHeader7);
                return new SessionStatusResult(str2, iBinder7);
            case 7:
                // One binder at id 1, with every other id skipped. If the field is absent,
                // StatusOnlyResult receives null and keeps a null callback.
                int validateObjectHeader8 = ParcelReader.readSectionEnd(in);
                IBinder iBinder8 = null;
                while (in.dataPosition() < validateObjectHeader8) {
                    int position8 = in.readInt();
                    if (ParcelReader.getFieldId(position8) != 1) {
                        ParcelReader.skipField(in, position8);
                    } else {
                        iBinder8 = ParcelReader.readBinder(in, position8);
                    }
                }
                ParcelReader.finishRead(in, validateObjectHeader8);
                return new StatusOnlyResult(iBinder8);
            case 8:
                // ErrorStatus at id 1 and two binders at ids 2 and 3, passed to the constructor in
                // id order.
                int validateObjectHeader9 = ParcelReader.readSectionEnd(in);
                ErrorStatus errorStatus = null;
                IBinder iBinder9 = null;
                IBinder iBinder10 = null;
                while (in.dataPosition() < validateObjectHeader9) {
                    int position9 = in.readInt();
                    int fieldId8 = ParcelReader.getFieldId(position9);
                    if (fieldId8 == 1) {
                        errorStatus = (ErrorStatus) ParcelReader.readParcelable(in, position9, ErrorStatus.CREATOR);
                    } else if (fieldId8 == 2) {
                        iBinder9 = ParcelReader.readBinder(in, position9);
                    } else if (fieldId8 != 3) {
                        ParcelReader.skipField(in, position9);
                    } else {
                        iBinder10 = ParcelReader.readBinder(in, position9);
                    }
                }
                ParcelReader.finishRead(in, validateObjectHeader9);
                return new TransferUpdateParcel(errorStatus, iBinder9, iBinder10);
            case 9:
                // In this layout the first field is a binder: id 1 is a binder, id 2 the
                // DiscoveryOptions and id 3 a second binder, matching the constructor's argument
                // order.
                int validateObjectHeader10 = ParcelReader.readSectionEnd(in);
                DiscoveryOptions discoveryOptions = null;
                IBinder iBinder11 = null;
                IBinder iBinder12 = null;
                while (in.dataPosition() < validateObjectHeader10) {
                    int position10 = in.readInt();
                    int fieldId9 = ParcelReader.getFieldId(position10);
                    if (fieldId9 == 1) {
                        iBinder11 = ParcelReader.readBinder(in, position10);
                    } else if (fieldId9 == 2) {
                        discoveryOptions = (DiscoveryOptions) ParcelReader.readParcelable(in, position10, DiscoveryOptions.CREATOR);
                    } else if (fieldId9 != 3) {
                        ParcelReader.skipField(in, position10);
                    } else {
                        iBinder12 = ParcelReader.readBinder(in, position10);
                    }
                }
                ParcelReader.finishRead(in, validateObjectHeader10);
                return new ShareTargetDiscoveredParcel(iBinder11, discoveryOptions, iBinder12);
            case 10:
                // Cases 10 and 11 read the same single-binder layout at id 1 and differ only in
                // the class returned.
                int validateObjectHeader11 = ParcelReader.readSectionEnd(in);
                IBinder iBinder13 = null;
                while (in.dataPosition() < validateObjectHeader11) {
                    int position11 = in.readInt();
                    if (ParcelReader.getFieldId(position11) != 1) {
                        ParcelReader.skipField(in, position11);
                    } else {
                        iBinder13 = ParcelReader.readBinder(in, position11);
                    }
                }
                ParcelReader.finishRead(in, validateObjectHeader11);
                return new StatusCallbackParcel(iBinder13);
            case 11:
                int validateObjectHeader12 = ParcelReader.readSectionEnd(in);
                IBinder iBinder14 = null;
                while (in.dataPosition() < validateObjectHeader12) {
                    int position12 = in.readInt();
                    if (ParcelReader.getFieldId(position12) != 1) {
                        ParcelReader.skipField(in, position12);
                    } else {
                        iBinder14 = ParcelReader.readBinder(in, position12);
                    }
                }
                ParcelReader.finishRead(in, validateObjectHeader12);
                return new StatusCallbackWrapper(iBinder14);
            case 12:
                // Same shape as case 8 without the third field: ErrorStatus at 1, binder at 2.
                int validateObjectHeader13 = ParcelReader.readSectionEnd(in);
                ErrorStatus errorStatus2 = null;
                IBinder iBinder15 = null;
                while (in.dataPosition() < validateObjectHeader13) {
                    int position13 = in.readInt();
                    int fieldId10 = ParcelReader.getFieldId(position13);
                    if (fieldId10 != 1) {
                        if (fieldId10 != 2) {
                            ParcelReader.skipField(in, position13);
                        } else {
                            iBinder15 = ParcelReader.readBinder(in, position13);
                        }
                    } else {
                        errorStatus2 = (ErrorStatus) ParcelReader.readParcelable(in, position13, ErrorStatus.CREATOR);
                    }
                }
                ParcelReader.finishRead(in, validateObjectHeader13);
                return new TransferStatusParcel(errorStatus2, iBinder15);
            case 13:
                // DiscoveryOptions at id 1 and one binder at id 2.
                int validateObjectHeader14 = ParcelReader.readSectionEnd(in);
                DiscoveryOptions discoveryOptions2 = null;
                IBinder iBinder16 = null;
                while (in.dataPosition() < validateObjectHeader14) {
                    int position14 = in.readInt();
                    int fieldId11 = ParcelReader.getFieldId(position14);
                    if (fieldId11 != 1) {
                        if (fieldId11 != 2) {
                            ParcelReader.skipField(in, position14);
                        } else {
                            iBinder16 = ParcelReader.readBinder(in, position14);
                        }
                    } else {
                        discoveryOptions2 = (DiscoveryOptions) ParcelReader.readParcelable(in, position14, DiscoveryOptions.CREATOR);
                    }
                }
                ParcelReader.finishRead(in, validateObjectHeader14);
                return new ShareTargetStatusParcel(discoveryOptions2, iBinder16);
            case 14:
                // Cases 14, 15 and 16 each read two binders, with id 1 becoming the first
                // constructor argument and id 2 the second. Locals are filled by id, not by
                // arrival order, so a Parcel that lists field 2 first still maps correctly.
                int validateObjectHeader15 = ParcelReader.readSectionEnd(in);
                IBinder iBinder17 = null;
                IBinder iBinder18 = null;
                while (in.dataPosition() < validateObjectHeader15) {
                    int position15 = in.readInt();
                    int fieldId12 = ParcelReader.getFieldId(position15);
                    if (fieldId12 != 1) {
                        if (fieldId12 != 2) {
                            ParcelReader.skipField(in, position15);
                        } else {
                            iBinder18 = ParcelReader.readBinder(in, position15);
                        }
                    } else {
                        iBinder17 = ParcelReader.readBinder(in, position15);
                    }
                }
                ParcelReader.finishRead(in, validateObjectHeader15);
                return new EndpointResult(iBinder17, iBinder18);
            case 15:
                int validateObjectHeader16 = ParcelReader.readSectionEnd(in);
                IBinder iBinder19 = null;
                IBinder iBinder20 = null;
                while (in.dataPosition() < validateObjectHeader16) {
                    int position16 = in.readInt();
                    int fieldId13 = ParcelReader.getFieldId(position16);
                    if (fieldId13 != 1) {
                        if (fieldId13 != 2) {
                            ParcelReader.skipField(in, position16);
                        } else {
                            iBinder20 = ParcelReader.readBinder(in, position16);
                        }
                    } else {
                        iBinder19 = ParcelReader.readBinder(in, position16);
                    }
                }
                ParcelReader.finishRead(in, validateObjectHeader16);
                return new EndpointResultB(iBinder19, iBinder20);
            case 16:
                int validateObjectHeader17 = ParcelReader.readSectionEnd(in);
                IBinder iBinder21 = null;
                IBinder iBinder22 = null;
                while (in.dataPosition() < validateObjectHeader17) {
                    int position17 = in.readInt();
                    int fieldId14 = ParcelReader.getFieldId(position17);
                    if (fieldId14 != 1) {
                        if (fieldId14 != 2) {
                            ParcelReader.skipField(in, position17);
                        } else {
                            iBinder22 = ParcelReader.readBinder(in, position17);
                        }
                    } else {
                        iBinder21 = ParcelReader.readBinder(in, position17);
                    }
                }
                ParcelReader.finishRead(in, validateObjectHeader17);
                return new BinderTokenParcel(iBinder21, iBinder22);
            case 17:
                // Ids here start at 2, and id 1, like any unlisted id, goes to skipField. For
                // example, a Parcel with only id 2 set to 5 yields new Configuration(5, null,
                // null).
                int validateObjectHeader18 = ParcelReader.readSectionEnd(in);
                String[] strArr = null;
                FileEntry[] fileEntryArr = null;
                while (in.dataPosition() < validateObjectHeader18) {
                    int position18 = in.readInt();
                    int fieldId15 = ParcelReader.getFieldId(position18);
                    if (fieldId15 == 2) {
                        // Writes the method-wide i. Each call returns from a single branch, so no
                        // other case ever sees this value.
                        i = ParcelReader.readInt(in, position18);
                    } else if (fieldId15 == 3) {
                        // Each element is decoded through FileEntry.CREATOR.
                        fileEntryArr = (FileEntry[]) ParcelReader.readTypedArray(in, position18, FileEntry.CREATOR);
                    } else if (fieldId15 != 4) {
                        ParcelReader.skipField(in, position18);
                    } else {
                        strArr = ParcelReader.readStringArray(in, position18);
                    }
                }
                ParcelReader.finishRead(in, validateObjectHeader18);
                return new Configuration(i, fileEntryArr, strArr);
            case 18:
                // Six fields at ids 2 to 7, passed to the constructor in id order: two strings, a
                // Configuration array, a boolean, a byte array and a long. Absent primitives keep
                // false and 0; absent objects stay null.
                int validateObjectHeader19 = ParcelReader.readSectionEnd(in);
                boolean z = false;
                long j = 0;
                String str3 = null;
                String str4 = null;
                Configuration[] configurationArr = null;
                byte[] bArr = null;
                while (in.dataPosition() < validateObjectHeader19) {
                    int position19 = in.readInt();
                    switch (ParcelReader.getFieldId(position19)) {
                        case 2:
                            str3 = ParcelReader.readString(in, position19);
                            break;
                        case 3:
                            str4 = ParcelReader.readString(in, position19);
                            break;
                        case 4:
                            // Elements are built through Configuration.CREATOR, so this branch
                            // depends on that creator producing Configuration objects.
                            configurationArr = (Configuration[]) ParcelReader.readTypedArray(in, position19, Configuration.CREATOR);
                            break;
                        case 5:
                            z = ParcelReader.readBoolean(in, position19);
                            break;
                        case 6:
                            bArr = ParcelReader.readByteArray(in, position19);
                            break;
                        case 7:
                            j = ParcelReader.readLong(in, position19);
                            break;
                        default:
                            ParcelReader.skipField(in, position19);
                            break;
                    }
                }
                ParcelReader.finishRead(in, validateObjectHeader19);
                return new TransferMetadataParcel(str3, str4, configurationArr, z, bArr, j);
            case 19:
                // Only id 2 is read. A Parcel without it gives ByteResult a null array.
                int validateObjectHeader20 = ParcelReader.readSectionEnd(in);
                byte[] bArr2 = null;
                while (in.dataPosition() < validateObjectHeader20) {
                    int position20 = in.readInt();
                    if (ParcelReader.getFieldId(position20) != 2) {
                        ParcelReader.skipField(in, position20);
                    } else {
                        bArr2 = ParcelReader.readByteArray(in, position20);
                    }
                }
                ParcelReader.finishRead(in, validateObjectHeader20);
                return new ByteResult(bArr2);
            default:
                // Reached by any type not in 0 to 19. It reads ten fields at ids 2 to 11: a
                // string, a byte array, six arrays of byte arrays (ids 4 to 7, 9 and 11) and two
                // int arrays (ids 8 and 10).
                int validateObjectHeader21 = ParcelReader.readSectionEnd(in);
                String str5 = null;
                byte[] bArr3 = null;
                byte[][] bArr4 = null;
                byte[][] bArr5 = null;
                byte[][] bArr6 = null;
                byte[][] bArr7 = null;
                int[] iArr = null;
                byte[][] bArr8 = null;
                int[] iArr2 = null;
                byte[][] bArr9 = null;
                while (in.dataPosition() < validateObjectHeader21) {
                    int position21 = in.readInt();
                    switch (ParcelReader.getFieldId(position21)) {
                        case 2:
                            str5 = ParcelReader.readString(in, position21);
                            break;
                        case 3:
                            bArr3 = ParcelReader.readByteArray(in, position21);
                            break;
                        case 4:
                            bArr4 = ParcelReader.readByteArrayArray(in, position21);
                            break;
                        case 5:
                            bArr5 = ParcelReader.readByteArrayArray(in, position21);
                            break;
                        case 6:
                            bArr6 = ParcelReader.readByteArrayArray(in, position21);
                            break;
                        case 7:
                            bArr7 = ParcelReader.readByteArrayArray(in, position21);
                            break;
                        case 8:
                            iArr = ParcelReader.readIntArray(in, position21);
                            break;
                        case 9:
                            bArr8 = ParcelReader.readByteArrayArray(in, position21);
                            break;
                        case 10:
                            iArr2 = ParcelReader.readIntArray(in, position21);
                            break;
                        case 11:
                            bArr9 = ParcelReader.readByteArrayArray(in, position21);
                            break;
                        default:
                            ParcelReader.skipField(in, position21);
                            break;
                    }
                }
                ParcelReader.finishRead(in, validateObjectHeader21);
                // Arguments follow id order from 2 to 11, so reordering either the switch or this
                // call changes which array lands in which constructor slot.
                return new ExtendedPayloadResult(str5, bArr3, bArr4, bArr5, bArr6, bArr7, iArr, bArr8, iArr2, bArr9);
        }
    }

    /**
     * Must use the same number-to-class mapping as createFromParcel, so the array element type
     * matches the objects that method returns. For example, type 6 gives SessionStatusResult[i].
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new RegisterStatusCallbackRequest[i];
            case 1:
                return new TransferUpdateEvent[i];
            case 2:
                return new StatusCallbackResult[i];
            case 3:
                return new StatusCallbackResultB[i];
            case 4:
                return new StatusCallbackResultC[i];
            case 5:
                return new TransferUpdateResult[i];
            case 6:
                return new SessionStatusResult[i];
            case 7:
                return new StatusOnlyResult[i];
            case 8:
                return new TransferUpdateParcel[i];
            case 9:
                return new ShareTargetDiscoveredParcel[i];
            case 10:
                return new StatusCallbackParcel[i];
            case 11:
                return new StatusCallbackWrapper[i];
            case 12:
                return new TransferStatusParcel[i];
            case 13:
                return new ShareTargetStatusParcel[i];
            case 14:
                return new EndpointResult[i];
            case 15:
                return new EndpointResultB[i];
            case 16:
                return new BinderTokenParcel[i];
            case 17:
                return new Configuration[i];
            case 18:
                return new TransferMetadataParcel[i];
            case 19:
                return new ByteResult[i];
            // As in createFromParcel, any unmatched type, including a negative one, yields an
            // ExtendedPayloadResult array.
            default:
                return new ExtendedPayloadResult[i];
        }
    }
}
