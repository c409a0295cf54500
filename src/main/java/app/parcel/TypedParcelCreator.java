package app.parcel;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.TokenData;
import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenRequest;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.c0_2;
import com.google.android.gms.common.internal.d0_2;
import com.google.android.gms.common.internal.l0_2;
import com.google.android.gms.common.internal.q0_2;

import java.util.ArrayList;

import account.AccountEvent;
import account.AccountEventsRequest;
import account.AccountEventsResponse;
import connection.Capability;
import connection.TokenHolder;
import credential.CredentialData;
import extension.ExtensionBundle;
import transport.DataRequest;
import transport.DataResponse;
import util.Preconditions;
import wrapper.BinderWrapper;
import wrapper.IntentWrapper;

/**
 * Parcelable creator shared by several types; the type index given at construction
 * selects which type is read from a parcel and which array type is created.
 */
public final class TypedParcelCreator implements Parcelable.Creator {
    public final int type;

    public TypedParcelCreator(int type) {
        this.type = type;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int type = this.type;
        int intValue = 0;
        Intent intent = null;
        PendingIntent pendingIntent = null;
        GoogleSignInAccount signInAccount = null;
        StringPair resultKey = null;
        String stringValue = null;
        byte[] bytes = null;
        Bundle bundle = null;
        ArrayList list = null;
        switch (type) {
            case 0: {
                int end = Preconditions.validateObjectHeader(parcel);
                String string1 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                Preconditions.skipUnknownField(header, parcel);
                            } else {
                                string1 = Preconditions.createString(header, parcel);
                            }
                        } else {
                            bytes = Preconditions.createByteArray(header, parcel);
                        }
                    } else {
                        intValue = Preconditions.readBoolean(header, parcel) ? 1 : 0;
                    }
                }
                Preconditions.ensureAtEnd(end, parcel);
                return new FlaggedBytes(intValue != 0, bytes, string1);
            }
            case 1: {
                int end2 = Preconditions.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end2) {
                    int header2 = parcel.readInt();
                    if ((char) header2 != '\u0001') {
                        Preconditions.skipUnknownField(header2, parcel);
                    } else {
                        intValue = Preconditions.readBoolean(header2, parcel) ? 1 : 0;
                    }
                }
                Preconditions.ensureAtEnd(end2, parcel);
                return new BooleanOption(intValue != 0);
            }
            case 2: {
                int end3 = Preconditions.validateObjectHeader(parcel);
                int int1 = 0;
                PendingIntent pendingIntent2 = null;
                String string1 = null;
                String string2 = null;
                ArrayList list1 = null;
                String string3 = null;
                while (parcel.dataPosition() < end3) {
                    int header3 = parcel.readInt();
                    switch ((char) header3) {
                        case '\u0001':
                            pendingIntent2 = Preconditions.createParcelable(parcel, header3, PendingIntent.CREATOR);
                            break;
                        case '\u0002':
                            string1 = Preconditions.createString(header3, parcel);
                            break;
                        case '\u0003':
                            string2 = Preconditions.createString(header3, parcel);
                            break;
                        case '\u0004':
                            list1 = Preconditions.createStringList(header3, parcel);
                            break;
                        case '\u0005':
                            string3 = Preconditions.createString(header3, parcel);
                            break;
                        case '\u0006':
                            int1 = Preconditions.readInt(header3, parcel);
                            break;
                        default:
                            Preconditions.skipUnknownField(header3, parcel);
                            break;
                    }
                }
                Preconditions.ensureAtEnd(end3, parcel);
                return new SaveAccountLinkingTokenRequest(pendingIntent2, string1, string2, list1, string3, int1);
            }
            case 3: {
                int end4 = Preconditions.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end4) {
                    int header4 = parcel.readInt();
                    if ((char) header4 != '\u0001') {
                        Preconditions.skipUnknownField(header4, parcel);
                    } else {
                        pendingIntent = Preconditions.createParcelable(parcel, header4, PendingIntent.CREATOR);
                    }
                }
                Preconditions.ensureAtEnd(end4, parcel);
                return new PendingIntentResult(pendingIntent);
            }
            case 4: {
                int end5 = Preconditions.validateObjectHeader(parcel);
                String string1 = null;
                while (parcel.dataPosition() < end5) {
                    int header5 = parcel.readInt();
                    char fieldId2 = (char) header5;
                    if (fieldId2 != '\u0001') {
                        if (fieldId2 != '\u0002') {
                            if (fieldId2 != '\u0003') {
                                Preconditions.skipUnknownField(header5, parcel);
                            } else {
                                intValue = Preconditions.readInt(header5, parcel);
                            }
                        } else {
                            string1 = Preconditions.createString(header5, parcel);
                        }
                    } else {
                        resultKey = (StringPair) Preconditions.createParcelable(parcel, header5, StringPair.CREATOR);
                    }
                }
                Preconditions.ensureAtEnd(end5, parcel);
                return new StringPairRequest(resultKey, string1, intValue);
            }
            case 5: {
                int end6 = Preconditions.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end6) {
                    int header6 = parcel.readInt();
                    if ((char) header6 != '\u0001') {
                        Preconditions.skipUnknownField(header6, parcel);
                    } else {
                        pendingIntent = Preconditions.createParcelable(parcel, header6, PendingIntent.CREATOR);
                    }
                }
                Preconditions.ensureAtEnd(end6, parcel);
                return new PendingIntentHolder(pendingIntent);
            }
            case 6: {
                int end7 = Preconditions.validateObjectHeader(parcel);
                String string1 = null;
                String string2 = null;
                String string3 = null;
                String string4 = null;
                Uri uri = null;
                String string5 = null;
                String string6 = null;
                String string7 = null;
                CredentialData credential = null;
                while (parcel.dataPosition() < end7) {
                    int header7 = parcel.readInt();
                    switch ((char) header7) {
                        case '\u0001':
                            string1 = Preconditions.createString(header7, parcel);
                            break;
                        case '\u0002':
                            string2 = Preconditions.createString(header7, parcel);
                            break;
                        case '\u0003':
                            string3 = Preconditions.createString(header7, parcel);
                            break;
                        case '\u0004':
                            string4 = Preconditions.createString(header7, parcel);
                            break;
                        case '\u0005':
                            uri = Preconditions.createParcelable(parcel, header7, Uri.CREATOR);
                            break;
                        case '\u0006':
                            string5 = Preconditions.createString(header7, parcel);
                            break;
                        case '\u0007':
                            string6 = Preconditions.createString(header7, parcel);
                            break;
                        case '\b':
                            string7 = Preconditions.createString(header7, parcel);
                            break;
                        case '\t':
                            credential = Preconditions.createParcelable(parcel, header7, CredentialData.CREATOR);
                            break;
                        default:
                            Preconditions.skipUnknownField(header7, parcel);
                            break;
                    }
                }
                Preconditions.ensureAtEnd(end7, parcel);
                return new ProfileData(string1, string2, string3, string4, uri, string5, string6, string7, credential);
            }
            case 7: {
                int end8 = Preconditions.validateObjectHeader(parcel);
                String string1 = null;
                while (parcel.dataPosition() < end8) {
                    int header8 = parcel.readInt();
                    char fieldId3 = (char) header8;
                    if (fieldId3 != '\u0001') {
                        if (fieldId3 != '\u0002') {
                            Preconditions.skipUnknownField(header8, parcel);
                        } else {
                            string1 = Preconditions.createString(header8, parcel);
                        }
                    } else {
                        stringValue = Preconditions.createString(header8, parcel);
                    }
                }
                Preconditions.ensureAtEnd(end8, parcel);
                return new StringPair(stringValue, string1);
            }
            case 8: {
                int end9 = Preconditions.validateObjectHeader(parcel);
                long long1 = 0;
                int int1 = 0;
                int int2 = 0;
                String string8 = null;
                byte[] bytes1 = null;
                Bundle bundle2 = null;
                while (parcel.dataPosition() < end9) {
                    int header9 = parcel.readInt();
                    char fieldId4 = (char) header9;
                    if (fieldId4 != '\u0001') {
                        if (fieldId4 != '\u0002') {
                            if (fieldId4 != '\u0003') {
                                if (fieldId4 != '\u0004') {
                                    if (fieldId4 != '\u0005') {
                                        if (fieldId4 != '\u03e8') {
                                            Preconditions.skipUnknownField(header9, parcel);
                                        } else {
                                            int2 = Preconditions.readInt(header9, parcel);
                                        }
                                    } else {
                                        bundle2 = Preconditions.createBundle(header9, parcel);
                                    }
                                } else {
                                    bytes1 = Preconditions.createByteArray(header9, parcel);
                                }
                            } else {
                                long1 = Preconditions.readLong(header9, parcel);
                            }
                        } else {
                            int1 = Preconditions.readInt(header9, parcel);
                        }
                    } else {
                        string8 = Preconditions.createString(header9, parcel);
                    }
                }
                Preconditions.ensureAtEnd(end9, parcel);
                return new DataRequest(int2, string8, int1, long1, bytes1, bundle2);
            }
            case 9: {
                int end10 = Preconditions.validateObjectHeader(parcel);
                int int1 = 0;
                int int2 = 0;
                int int3 = 0;
                PendingIntent pendingIntent3 = null;
                Bundle bundle3 = null;
                byte[] bytes1 = null;
                while (parcel.dataPosition() < end10) {
                    int header10 = parcel.readInt();
                    char fieldId5 = (char) header10;
                    if (fieldId5 != '\u0001') {
                        if (fieldId5 != '\u0002') {
                            if (fieldId5 != '\u0003') {
                                if (fieldId5 != '\u0004') {
                                    if (fieldId5 != '\u0005') {
                                        if (fieldId5 != '\u03e8') {
                                            Preconditions.skipUnknownField(header10, parcel);
                                        } else {
                                            int3 = Preconditions.readInt(header10, parcel);
                                        }
                                    } else {
                                        bytes1 = Preconditions.createByteArray(header10, parcel);
                                    }
                                } else {
                                    bundle3 = Preconditions.createBundle(header10, parcel);
                                }
                            } else {
                                int2 = Preconditions.readInt(header10, parcel);
                            }
                        } else {
                            pendingIntent3 = Preconditions.createParcelable(parcel, header10, PendingIntent.CREATOR);
                        }
                    } else {
                        int1 = Preconditions.readInt(header10, parcel);
                    }
                }
                Preconditions.ensureAtEnd(end10, parcel);
                return new DataResponse(int3, int1, pendingIntent3, int2, bundle3, bytes1);
            }
            case 10: {
                int end11 = Preconditions.validateObjectHeader(parcel);
                int int1 = 0;
                while (parcel.dataPosition() < end11) {
                    int header11 = parcel.readInt();
                    char fieldId6 = (char) header11;
                    if (fieldId6 != '\u0001') {
                        if (fieldId6 != '\u0002') {
                            if (fieldId6 != '\u0003') {
                                Preconditions.skipUnknownField(header11, parcel);
                            } else {
                                bundle = Preconditions.createBundle(header11, parcel);
                            }
                        } else {
                            int1 = Preconditions.readInt(header11, parcel);
                        }
                    } else {
                        intValue = Preconditions.readInt(header11, parcel);
                    }
                }
                Preconditions.ensureAtEnd(end11, parcel);
                return new ExtensionBundle(intValue, int1, bundle);
            }
            case 11: {
                int end12 = Preconditions.validateObjectHeader(parcel);
                GoogleSignInOptions options = null;
                while (parcel.dataPosition() < end12) {
                    int header12 = parcel.readInt();
                    char fieldId7 = (char) header12;
                    if (fieldId7 != '\u0002') {
                        if (fieldId7 != '\u0005') {
                            Preconditions.skipUnknownField(header12, parcel);
                        } else {
                            options = (GoogleSignInOptions) Preconditions.createParcelable(parcel, header12, GoogleSignInOptions.CREATOR);
                        }
                    } else {
                        stringValue = Preconditions.createString(header12, parcel);
                    }
                }
                Preconditions.ensureAtEnd(end12, parcel);
                return new SignInConfiguration(stringValue, options);
            }
            case 12: {
                int end13 = Preconditions.validateObjectHeader(parcel);
                long long1 = 0;
                int int1 = 0;
                String string9 = null;
                String string10 = null;
                String string11 = null;
                String string12 = null;
                Uri uri2 = null;
                String string13 = null;
                String string14 = null;
                ArrayList list2 = null;
                String string15 = null;
                String string16 = null;
                while (parcel.dataPosition() < end13) {
                    int header13 = parcel.readInt();
                    switch ((char) header13) {
                        case '\u0001':
                            int1 = Preconditions.readInt(header13, parcel);
                            break;
                        case '\u0002':
                            string9 = Preconditions.createString(header13, parcel);
                            break;
                        case '\u0003':
                            string10 = Preconditions.createString(header13, parcel);
                            break;
                        case '\u0004':
                            string11 = Preconditions.createString(header13, parcel);
                            break;
                        case '\u0005':
                            string12 = Preconditions.createString(header13, parcel);
                            break;
                        case '\u0006':
                            uri2 = Preconditions.createParcelable(parcel, header13, Uri.CREATOR);
                            break;
                        case '\u0007':
                            string13 = Preconditions.createString(header13, parcel);
                            break;
                        case '\b':
                            long1 = Preconditions.readLong(header13, parcel);
                            break;
                        case '\t':
                            string14 = Preconditions.createString(header13, parcel);
                            break;
                        case '\n':
                            list2 = Preconditions.createTypedList(parcel, header13, Scope.CREATOR);
                            break;
                        case '\u000b':
                            string15 = Preconditions.createString(header13, parcel);
                            break;
                        case '\f':
                            string16 = Preconditions.createString(header13, parcel);
                            break;
                        default:
                            Preconditions.skipUnknownField(header13, parcel);
                            break;
                    }
                }
                Preconditions.ensureAtEnd(end13, parcel);
                return new GoogleSignInAccount(int1, string9, string10, string11, string12, uri2, string13, long1, string14, list2, string15, string16);
            }
            case 13: {
                int end14 = Preconditions.validateObjectHeader(parcel);
                int int1 = 0;
                ArrayList list3 = null;
                Account account2 = null;
                String string17 = null;
                String string18 = null;
                String string19 = null;
                boolean flag1 = false;
                boolean flag2 = false;
                boolean flag3 = false;
                while (parcel.dataPosition() < end14) {
                    int header14 = parcel.readInt();
                    switch ((char) header14) {
                        case '\u0001':
                            int1 = Preconditions.readInt(header14, parcel);
                            break;
                        case '\u0002':
                            list3 = Preconditions.createTypedList(parcel, header14, Scope.CREATOR);
                            break;
                        case '\u0003':
                            account2 = Preconditions.createParcelable(parcel, header14, Account.CREATOR);
                            break;
                        case '\u0004':
                            flag1 = Preconditions.readBoolean(header14, parcel);
                            break;
                        case '\u0005':
                            flag2 = Preconditions.readBoolean(header14, parcel);
                            break;
                        case '\u0006':
                            flag3 = Preconditions.readBoolean(header14, parcel);
                            break;
                        case '\u0007':
                            string17 = Preconditions.createString(header14, parcel);
                            break;
                        case '\b':
                            string18 = Preconditions.createString(header14, parcel);
                            break;
                        case '\t':
                            list = Preconditions.createTypedList(parcel, header14, ExtensionBundle.CREATOR);
                            break;
                        case '\n':
                            string19 = Preconditions.createString(header14, parcel);
                            break;
                        default:
                            Preconditions.skipUnknownField(header14, parcel);
                            break;
                    }
                }
                Preconditions.ensureAtEnd(end14, parcel);
                return new GoogleSignInOptions(int1, list3, account2, flag1, flag2, flag3, string17, string18, GoogleSignInOptions.j(list), string19);
            }
            case 14: {
                int end15 = Preconditions.validateObjectHeader(parcel);
                String string20 = "";
                String string21 = "";
                while (parcel.dataPosition() < end15) {
                    int header15 = parcel.readInt();
                    char fieldId8 = (char) header15;
                    if (fieldId8 != '\u0004') {
                        if (fieldId8 != '\u0007') {
                            if (fieldId8 != '\b') {
                                Preconditions.skipUnknownField(header15, parcel);
                            } else {
                                string21 = Preconditions.createString(header15, parcel);
                            }
                        } else {
                            signInAccount = (GoogleSignInAccount) Preconditions.createParcelable(parcel, header15, GoogleSignInAccount.CREATOR);
                        }
                    } else {
                        string20 = Preconditions.createString(header15, parcel);
                    }
                }
                Preconditions.ensureAtEnd(end15, parcel);
                return new SignInAccount(string20, signInAccount, string21);
            }
            case 15: {
                int end16 = Preconditions.validateObjectHeader(parcel);
                long long1 = 0;
                int int1 = 0;
                int int2 = 0;
                int int3 = 0;
                String string22 = null;
                String string23 = null;
                while (parcel.dataPosition() < end16) {
                    int header16 = parcel.readInt();
                    switch ((char) header16) {
                        case '\u0001':
                            int1 = Preconditions.readInt(header16, parcel);
                            break;
                        case '\u0002':
                            long1 = Preconditions.readLong(header16, parcel);
                            break;
                        case '\u0003':
                            string22 = Preconditions.createString(header16, parcel);
                            break;
                        case '\u0004':
                            int2 = Preconditions.readInt(header16, parcel);
                            break;
                        case '\u0005':
                            int3 = Preconditions.readInt(header16, parcel);
                            break;
                        case '\u0006':
                            string23 = Preconditions.createString(header16, parcel);
                            break;
                        default:
                            Preconditions.skipUnknownField(header16, parcel);
                            break;
                    }
                }
                Preconditions.ensureAtEnd(end16, parcel);
                return new AccountEvent(int1, long1, string22, int2, int3, string23);
            }
            case 16: {
                int end17 = Preconditions.validateObjectHeader(parcel);
                int int1 = 0;
                Account account3 = null;
                while (parcel.dataPosition() < end17) {
                    int header17 = parcel.readInt();
                    char fieldId9 = (char) header17;
                    if (fieldId9 != '\u0001') {
                        if (fieldId9 != '\u0002') {
                            if (fieldId9 != '\u0003') {
                                if (fieldId9 != '\u0004') {
                                    Preconditions.skipUnknownField(header17, parcel);
                                } else {
                                    account3 = Preconditions.createParcelable(parcel, header17, Account.CREATOR);
                                }
                            } else {
                                stringValue = Preconditions.createString(header17, parcel);
                            }
                        } else {
                            int1 = Preconditions.readInt(header17, parcel);
                        }
                    } else {
                        intValue = Preconditions.readInt(header17, parcel);
                    }
                }
                Preconditions.ensureAtEnd(end17, parcel);
                return new AccountEventsRequest(intValue, int1, stringValue, account3);
            }
            case 17: {
                int end18 = Preconditions.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end18) {
                    int header18 = parcel.readInt();
                    char fieldId10 = (char) header18;
                    if (fieldId10 != '\u0001') {
                        if (fieldId10 != '\u0002') {
                            Preconditions.skipUnknownField(header18, parcel);
                        } else {
                            list = Preconditions.createTypedList(parcel, header18, AccountEvent.CREATOR);
                        }
                    } else {
                        intValue = Preconditions.readInt(header18, parcel);
                    }
                }
                Preconditions.ensureAtEnd(end18, parcel);
                return new AccountEventsResponse(intValue, list);
            }
            case 18: {
                int end19 = Preconditions.validateObjectHeader(parcel);
                int int1 = 0;
                Long long1 = null;
                boolean flag1 = false;
                boolean flag2 = false;
                String string24 = null;
                ArrayList list4 = null;
                String string25 = null;
                while (parcel.dataPosition() < end19) {
                    int header19 = parcel.readInt();
                    switch ((char) header19) {
                        case '\u0001':
                            int1 = Preconditions.readInt(header19, parcel);
                            break;
                        case '\u0002':
                            string24 = Preconditions.createString(header19, parcel);
                            break;
                        case '\u0003':
                            long1 = Preconditions.readLongObject(header19, parcel);
                            break;
                        case '\u0004':
                            flag1 = Preconditions.readBoolean(header19, parcel);
                            break;
                        case '\u0005':
                            flag2 = Preconditions.readBoolean(header19, parcel);
                            break;
                        case '\u0006':
                            list4 = Preconditions.createStringList(header19, parcel);
                            break;
                        case '\u0007':
                            string25 = Preconditions.createString(header19, parcel);
                            break;
                        default:
                            Preconditions.skipUnknownField(header19, parcel);
                            break;
                    }
                }
                Preconditions.ensureAtEnd(end19, parcel);
                return new TokenData(int1, string24, long1, flag1, flag2, list4, string25);
            }
            case 19: {
                int end20 = Preconditions.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end20) {
                    int header20 = parcel.readInt();
                    if ((char) header20 != '\u0001') {
                        Preconditions.skipUnknownField(header20, parcel);
                    } else {
                        intent = Preconditions.createParcelable(parcel, header20, Intent.CREATOR);
                    }
                }
                Preconditions.ensureAtEnd(end20, parcel);
                return new IntentWrapper(intent);
            }
            case 20:
                return new BinderWrapper(parcel.readStrongBinder());
            case 21: {
                int end21 = Preconditions.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end21) {
                    int header21 = parcel.readInt();
                    char fieldId11 = (char) header21;
                    if (fieldId11 != '\u0001') {
                        if (fieldId11 != '\u0002') {
                            Preconditions.skipUnknownField(header21, parcel);
                        } else {
                            stringValue = Preconditions.createString(header21, parcel);
                        }
                    } else {
                        intValue = Preconditions.readInt(header21, parcel);
                    }
                }
                Preconditions.ensureAtEnd(end21, parcel);
                return new Scope(intValue, stringValue);
            }
            case 22: {
                int end22 = Preconditions.validateObjectHeader(parcel);
                TokenHolder tokenHolder = null;
                while (parcel.dataPosition() < end22) {
                    int header22 = parcel.readInt();
                    char fieldId12 = (char) header22;
                    if (fieldId12 != '\u0001') {
                        if (fieldId12 != '\u0002') {
                            if (fieldId12 != '\u0003') {
                                if (fieldId12 != '\u0004') {
                                    Preconditions.skipUnknownField(header22, parcel);
                                } else {
                                    tokenHolder = Preconditions.createParcelable(parcel, header22, TokenHolder.CREATOR);
                                }
                            } else {
                                pendingIntent = Preconditions.createParcelable(parcel, header22, PendingIntent.CREATOR);
                            }
                        } else {
                            stringValue = Preconditions.createString(header22, parcel);
                        }
                    } else {
                        intValue = Preconditions.readInt(header22, parcel);
                    }
                }
                Preconditions.ensureAtEnd(end22, parcel);
                return new Status(intValue, stringValue, pendingIntent, tokenHolder);
            }
            case 23: {
                int end23 = Preconditions.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end23) {
                    int header23 = parcel.readInt();
                    char fieldId13 = (char) header23;
                    if (fieldId13 != '\u0001') {
                        if (fieldId13 != '\u0002') {
                            Preconditions.skipUnknownField(header23, parcel);
                        } else {
                            list = Preconditions.createTypedList(parcel, header23, com.google.android.gms.common.internal.r_2.CREATOR);
                        }
                    } else {
                        intValue = Preconditions.readInt(header23, parcel);
                    }
                }
                Preconditions.ensureAtEnd(end23, parcel);
                return new com.google.android.gms.common.internal.v_2(intValue, list);
            }
            case 24: {
                int end24 = Preconditions.validateObjectHeader(parcel);
                long long1 = 0;
                long long2 = 0;
                int int1 = 0;
                String string26 = null;
                String string27 = null;
                int int2 = 0;
                int int3 = 0;
                int int4 = 0;
                int int5 = -1;
                while (parcel.dataPosition() < end24) {
                    int header24 = parcel.readInt();
                    switch ((char) header24) {
                        case '\u0001':
                            int1 = Preconditions.readInt(header24, parcel);
                            break;
                        case '\u0002':
                            int2 = Preconditions.readInt(header24, parcel);
                            break;
                        case '\u0003':
                            int3 = Preconditions.readInt(header24, parcel);
                            break;
                        case '\u0004':
                            long1 = Preconditions.readLong(header24, parcel);
                            break;
                        case '\u0005':
                            long2 = Preconditions.readLong(header24, parcel);
                            break;
                        case '\u0006':
                            string26 = Preconditions.createString(header24, parcel);
                            break;
                        case '\u0007':
                            string27 = Preconditions.createString(header24, parcel);
                            break;
                        case '\b':
                            int4 = Preconditions.readInt(header24, parcel);
                            break;
                        case '\t':
                            int5 = Preconditions.readInt(header24, parcel);
                            break;
                        default:
                            Preconditions.skipUnknownField(header24, parcel);
                            break;
                    }
                }
                Preconditions.ensureAtEnd(end24, parcel);
                return new com.google.android.gms.common.internal.r_2(int1, int2, int3, long1, long2, string26, string27, int4, int5);
            }
            case 25: {
                int end25 = Preconditions.validateObjectHeader(parcel);
                int int1 = 0;
                Account account4 = null;
                GoogleSignInAccount signInAccount2 = null;
                while (parcel.dataPosition() < end25) {
                    int header25 = parcel.readInt();
                    char fieldId14 = (char) header25;
                    if (fieldId14 != '\u0001') {
                        if (fieldId14 != '\u0002') {
                            if (fieldId14 != '\u0003') {
                                if (fieldId14 != '\u0004') {
                                    Preconditions.skipUnknownField(header25, parcel);
                                } else {
                                    signInAccount2 = (GoogleSignInAccount) Preconditions.createParcelable(parcel, header25, GoogleSignInAccount.CREATOR);
                                }
                            } else {
                                intValue = Preconditions.readInt(header25, parcel);
                            }
                        } else {
                            account4 = Preconditions.createParcelable(parcel, header25, Account.CREATOR);
                        }
                    } else {
                        int1 = Preconditions.readInt(header25, parcel);
                    }
                }
                Preconditions.ensureAtEnd(end25, parcel);
                return new c0_2(int1, account4, intValue, signInAccount2);
            }
            case 26: {
                int end26 = Preconditions.validateObjectHeader(parcel);
                int int1 = 0;
                TokenHolder tokenHolder2 = null;
                IBinder binder = null;
                boolean flag1 = false;
                boolean flag2 = false;
                while (parcel.dataPosition() < end26) {
                    int header26 = parcel.readInt();
                    char fieldId15 = (char) header26;
                    if (fieldId15 != '\u0001') {
                        if (fieldId15 != '\u0002') {
                            if (fieldId15 != '\u0003') {
                                if (fieldId15 != '\u0004') {
                                    if (fieldId15 != '\u0005') {
                                        Preconditions.skipUnknownField(header26, parcel);
                                    } else {
                                        flag2 = Preconditions.readBoolean(header26, parcel);
                                    }
                                } else {
                                    flag1 = Preconditions.readBoolean(header26, parcel);
                                }
                            } else {
                                tokenHolder2 = Preconditions.createParcelable(parcel, header26, TokenHolder.CREATOR);
                            }
                        } else {
                            // A zero-sized field means no binder was written.
                            int size = Preconditions.readSize(header26, parcel);
                            int dataPosition = parcel.dataPosition();
                            if (size == 0) {
                                binder = null;
                            } else {
                                binder = parcel.readStrongBinder();
                                parcel.setDataPosition(dataPosition + size);
                            }
                        }
                    } else {
                        int1 = Preconditions.readInt(header26, parcel);
                    }
                }
                Preconditions.ensureAtEnd(end26, parcel);
                return new d0_2(int1, binder, tokenHolder2, flag1, flag2);
            }
            case 27: {
                int end27 = Preconditions.validateObjectHeader(parcel);
                int int1 = 0;
                boolean flag1 = false;
                boolean flag2 = false;
                int int2 = 0;
                int int3 = 0;
                while (parcel.dataPosition() < end27) {
                    int header27 = parcel.readInt();
                    char fieldId16 = (char) header27;
                    if (fieldId16 != '\u0001') {
                        if (fieldId16 != '\u0002') {
                            if (fieldId16 != '\u0003') {
                                if (fieldId16 != '\u0004') {
                                    if (fieldId16 != '\u0005') {
                                        Preconditions.skipUnknownField(header27, parcel);
                                    } else {
                                        int3 = Preconditions.readInt(header27, parcel);
                                    }
                                } else {
                                    int2 = Preconditions.readInt(header27, parcel);
                                }
                            } else {
                                flag2 = Preconditions.readBoolean(header27, parcel);
                            }
                        } else {
                            flag1 = Preconditions.readBoolean(header27, parcel);
                        }
                    } else {
                        int1 = Preconditions.readInt(header27, parcel);
                    }
                }
                Preconditions.ensureAtEnd(end27, parcel);
                return new com.google.android.gms.common.internal.u_2(int1, flag1, flag2, int2, int3);
            }
            case 28: {
                int end28 = Preconditions.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end28) {
                    int header28 = parcel.readInt();
                    if ((char) header28 != '\u0001') {
                        Preconditions.skipUnknownField(header28, parcel);
                    } else {
                        intValue = Preconditions.readInt(header28, parcel);
                    }
                }
                Preconditions.ensureAtEnd(end28, parcel);
                return new l0_2(intValue);
            }
            default: {
                int end29 = Preconditions.validateObjectHeader(parcel);
                com.google.android.gms.common.internal.h_2 configuration = null;
                Capability[] capabilities = null;
                while (parcel.dataPosition() < end29) {
                    int header29 = parcel.readInt();
                    char fieldId17 = (char) header29;
                    if (fieldId17 != '\u0001') {
                        if (fieldId17 != '\u0002') {
                            if (fieldId17 != '\u0003') {
                                if (fieldId17 != '\u0004') {
                                    Preconditions.skipUnknownField(header29, parcel);
                                } else {
                                    configuration = Preconditions.createParcelable(parcel, header29, com.google.android.gms.common.internal.h_2.CREATOR);
                                }
                            } else {
                                intValue = Preconditions.readInt(header29, parcel);
                            }
                        } else {
                            capabilities = Preconditions.createTypedArray(parcel, header29, Capability.CREATOR);
                        }
                    } else {
                        bundle = Preconditions.createBundle(header29, parcel);
                    }
                }
                Preconditions.ensureAtEnd(end29, parcel);
                return new q0_2(bundle, capabilities, intValue, configuration);
            }
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        switch (this.type) {
            case 0:
                return new FlaggedBytes[size];
            case 1:
                return new BooleanOption[size];
            case 2:
                return new SaveAccountLinkingTokenRequest[size];
            case 3:
                return new PendingIntentResult[size];
            case 4:
                return new StringPairRequest[size];
            case 5:
                return new PendingIntentHolder[size];
            case 6:
                return new ProfileData[size];
            case 7:
                return new StringPair[size];
            case 8:
                return new DataRequest[size];
            case 9:
                return new DataResponse[size];
            case 10:
                return new ExtensionBundle[size];
            case 11:
                return new SignInConfiguration[size];
            case 12:
                return new GoogleSignInAccount[size];
            case 13:
                return new GoogleSignInOptions[size];
            case 14:
                return new SignInAccount[size];
            case 15:
                return new AccountEvent[size];
            case 16:
                return new AccountEventsRequest[size];
            case 17:
                return new AccountEventsResponse[size];
            case 18:
                return new TokenData[size];
            case 19:
                return new IntentWrapper[size];
            case 20:
                return new BinderWrapper[size];
            case 21:
                return new Scope[size];
            case 22:
                return new Status[size];
            case 23:
                return new com.google.android.gms.common.internal.v_2[size];
            case 24:
                return new com.google.android.gms.common.internal.r_2[size];
            case 25:
                return new c0_2[size];
            case 26:
                return new d0_2[size];
            case 27:
                return new com.google.android.gms.common.internal.u_2[size];
            case 28:
                return new l0_2[size];
            default:
                return new q0_2[size];
        }
    }
}
