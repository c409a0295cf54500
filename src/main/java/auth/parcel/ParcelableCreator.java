/*
 * Rebuilds authentication, sign-in and registration objects from an Android Parcel, with one
 * creator instance per object type chosen by an integer code fixed at construction. Both
 * createFromParcel and newArray switch on that code, so the same creator serves reading single
 * objects and allocating arrays for one type. Codes 0 to 28 each have their own branch, and any
 * other value falls to the default branch, which reads an EmailCredential. Except for kind 8,
 * every branch reads the object header to learn where the object ends, loops over tagged fields up
 * to that point, stores each known field in a local and skips the rest. It then validates the end
 * position and passes the locals to the target constructor.
 */
package auth.parcel;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.c0_2;
import com.google.android.gms.common.internal.d0_2;
import com.google.android.gms.fido.u2f.api.common.RegisterRequestParams;
import com.google.android.gms.fido.u2f.api.common.SignRequestParams;
import com.google.android.gms.internal.firebase_auth_api.zzagw;
import com.google.android.gms.internal.firebase_auth_api.zzaia;
import com.google.android.gms.internal.firebase_auth_api.zzaic;

import java.util.ArrayList;
import java.util.List;

import auth.EmailCredential;
import auth.EmptyResponse;
import auth.EnrollmentInfo;
import auth.IdpResponse;
import auth.LinkRequest;
import auth.MultiFactorInfo;
import auth.OAuthCredential;
import auth.PasswordCredential;
import auth.RecaptchaParams;
import auth.SessionInfo;
import auth.TokenResponse;
import auth.UnlinkRequest;
import auth.UserProfile;

import common.TokenHolder;

import pending.PendingIntentWrapper;

import signin.ActionResult;
import signin.ChallengeResult;
import signin.ErrorResult;
import signin.StatusResult;

import user.AuthCredential;
import user.ChallengeRequest;
import user.PhoneCredential;
import user.ProviderLink;
import user.SignInParams;
import user.TimeWindow;
import user.UserInfo;
import user.VerifyRequest;

import parcelutil.Preconditions;

/**
 * With this class you can manage different kind of objects, handling their parceling.
 *
 */
public final class ParcelableCreator implements Parcelable.Creator
{

    //Table to establish the kind of object to manage.
    public final int kind;

    /**
     * The code stored here selects the branch in every later call, and the final field cannot
     * change it, so a different target type needs its own instance. Negative values and values
     * above 28 are accepted without a check and behave as the default branch in both methods.
     */
    public ParcelableCreator(int kind)
    {
        this.kind = kind;
    }

    /**
     * Reads one object starting at the parcel's current position and leaves the position after it,
     * so callers reading several objects in sequence rely on each branch consuming its own bytes.
     * The branch comes from kind, not from anything in the parcel, so the parcel is read with that
     * kind's field ids whatever type was written.
     */
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        switch (kind)
        {
            case 0:
            {
                // readHeader returns the parcel position at which this object's data ends, and the
                // loop below is bounded by it, so fields stop being read there even if more data
                // follows for a later object in the same parcel.
                int endPosition = Preconditions.readHeader (parcel);

                // Each local starts at 0 or null, so a field absent from the parcel reaches the
                // constructor with that default rather than causing an error.
                int majorVersion = 0;
                String providerId = null;
                byte[] version = null;
                String registrationData = null;

                // The loop stops as soon as the position reaches endPosition; an object with no
                // fields at all yields a constructor call with every default.
                while (parcel.dataPosition() < endPosition)
                {
                    // Each field starts with one int header. The same header is handed to the
                    // reader, which uses it to read the field's payload.
                    int header = parcel.readInt();

                    // The char cast keeps only the low 16 bits of the header as the field id, for
                    // example a header of 0x00080003 becomes id 3, whatever the upper bits hold.
                    switch ((char) header)
                    {
                        case 1:
                            // Ids may appear in any order, and if one id repeats, the later value
                            // overwrites the earlier one because each case simply reassigns its
                            // local.
                            majorVersion = Preconditions.readIntField (header, parcel);
                            break;

                        case 2:
                            providerId = Preconditions.readString (header, parcel);
                            break;

                        case 3:
                            version = Preconditions.readByteArray (header, parcel);
                            break;

                        case 4:
                            registrationData = Preconditions.readString (header, parcel);
                            break;

                        default:
                            // Unknown ids are skipped using their header, so a writer that adds
                            // fields with new ids can still be read here without later fields
                            // being misread.
                            Preconditions.skipUnknownField (header, parcel);
                            break;
                    }
                }

                // This is handed the end position computed before the loop and runs before the
                // constructor, so any check it makes on where reading stopped happens before an
                // object is built.
                Preconditions.validateObjectHeader (endPosition, parcel);

                // Arguments are passed in field-id order 1 to 4; a missing field 1 gives
                // majorVersion 0 and the others null.
                return new RegisterParams (majorVersion, providerId, version, registrationData);
            }

            // Kind 1 handles ids 2 to 8 only; a field with id 1 has no case and goes through the
            // skip branch.
            case 1:
            {
                int endPosition = Preconditions.readHeader (parcel);

                // Boxed Integer and Double let requestId and timeoutSeconds stay null when their
                // fields are absent, unlike the primitive int fields of other branches, which fall
                // back to 0.
                Integer requestId = null;
                Double timeoutSeconds = null;
                Uri pageUrl = null;
                ArrayList <RegisterParams> rwr = null;
                ArrayList <SignParams> rwr2 = null;
                RequestMeta requestMeta = null;
                String token = null;

                while (parcel.dataPosition() < endPosition)
                {
                    int header = parcel.readInt();

                    switch ((char) header)
                    {
                        case 2:
                            requestId = Preconditions.readIntegerObject (header, parcel);
                            break;
                        case 3:
                            timeoutSeconds = Preconditions.readDoubleObject (header, parcel);
                            break;
                        case 4:
                            // The Uri is read through Uri.CREATOR as a nested object inside this
                            // field.
                            pageUrl = Preconditions.readParcelable (parcel, header, Uri.CREATOR);
                            break;
                        case 5:
                            // Each list of nested objects is rebuilt element by element through
                            // the element type's own CREATOR; id 5 holds RegisterParams entries
                            // and id 6 holds SignParams entries, and each list stays null if its
                            // id is missing.
                            rwr = Preconditions.readTypedList (parcel, header, RegisterParams.CREATOR);
                            break;
                        case 6:
                            rwr2 = Preconditions.readTypedList (parcel, header, SignParams.CREATOR);
                            break;
                        case 7:
                            // RequestMeta is nested with its own CREATOR; kind 3 reads the same
                            // type under the same id 7.
                            requestMeta = Preconditions.readParcelable (parcel, header, RequestMeta.CREATOR);
                            break;
                        case 8:
                            token = Preconditions.readString (header, parcel);
                            break;

                        default:
                            Preconditions.skipUnknownField (header, parcel);
                            break;
                    }
                }

                Preconditions.validateObjectHeader (endPosition, parcel);

                // The seven locals go to RegisterRequestParams in field-id order 2 to 8.
                return new RegisterRequestParams (requestId, timeoutSeconds, pageUrl, rwr, rwr2, requestMeta, token);
            }

            // Kind 2 has three fields numbered from 2, so id 1 is skipped like any unknown id.
            case 2:
            {
                int endPosition = Preconditions.readHeader (parcel);
                ExtraInfo extraInfo = null;
                String challenge = null;
                String token = null;

                while (parcel.dataPosition() < endPosition)
                {
                    int header = parcel.readInt();

                    switch ((char) header)
                    {
                        case 2:
                            // ExtraInfo is rebuilt through its own CREATOR and stays null when id
                            // 2 is absent.
                            extraInfo = Preconditions.readParcelable (parcel, header, ExtraInfo.CREATOR);
                            break;
                        case 3:
                            challenge = Preconditions.readString (header, parcel);
                            break;
                        case 4:
                            token = Preconditions.readString (header, parcel);
                            break;

                        default:
                            Preconditions.skipUnknownField (header, parcel);
                            break;
                    }
                }

                Preconditions.validateObjectHeader (endPosition, parcel);

                // Arguments follow field-id order 2, 3, 4.
                return new SignParams (extraInfo, challenge, token);
            }

            // Kind 3 shares ids 2, 3, 4, 7 and 8 and their types with kind 1; it differs at id 5,
            // which holds a raw byte array, and id 6, which holds one list of SignParams.
            case 3:
            {
                int endPosition = Preconditions.readHeader (parcel);

                Integer requestId = null;
                Double timeoutSeconds = null;
                Uri appId = null;
                byte[] challenge = null;
                ArrayList <SignParams> registeredKeys = null;
                RequestMeta requestMeta = null;
                String token = null;

                while (parcel.dataPosition() < endPosition)
                {
                    int header = parcel.readInt();

                    switch ((char) header)
                    {
                        case 2:
                            requestId = Preconditions.readIntegerObject (header, parcel);
                            break;
                        case 3:
                            timeoutSeconds = Preconditions.readDoubleObject (header, parcel);
                            break;
                        case 4:
                            appId = Preconditions.readParcelable (parcel, header, Uri.CREATOR);
                            break;
                        case 5:
                            // The byte array is taken as a whole field; it stays null when id 5 is
                            // absent.
                            challenge = Preconditions.readByteArray (header, parcel);
                            break;
                        case 6:
                            // The list elements are rebuilt through SignParams.CREATOR, the same
                            // creator kind 1 uses for its id 6.
                            registeredKeys = Preconditions.readTypedList (parcel, header, SignParams.CREATOR);
                            break;
                        case 7:
                            requestMeta = Preconditions.readParcelable (parcel, header, RequestMeta.CREATOR);
                            break;
                        case 8:
                            token = Preconditions.readString (header, parcel);
                            break;

                        default:
                            Preconditions.skipUnknownField (header, parcel);
                            break;
                    }
                }

                Preconditions.validateObjectHeader (endPosition, parcel);

                // The seven locals go to SignRequestParams in field-id order 2 to 8.
                return new SignRequestParams (requestId, timeoutSeconds, appId, challenge, registeredKeys, requestMeta, token);
            }

            // Kind 4 reads two int codes that default to 0 and an optional Intent.
            case 4:
            {
                int endPosition = Preconditions.readHeader (parcel);
                int requestCode = 0;
                int resultCode = 0;
                Intent data = null;

                while (parcel.dataPosition() < endPosition)
                {
                    int header = parcel.readInt();

                    switch ((char) header)
                    {
                        case 1:
                            requestCode = Preconditions.readIntField (header, parcel);
                            break;
                        case 2:
                            resultCode = Preconditions.readIntField (header, parcel);
                            break;
                        case 3:
                            // The Intent is rebuilt through Intent.CREATOR and stays null if id 3
                            // is missing.
                            data = Preconditions.readParcelable (parcel, header, Intent.CREATOR);
                            break;

                        default:
                            Preconditions.skipUnknownField (header, parcel);
                            break;
                    }
                }

                Preconditions.validateObjectHeader (endPosition, parcel);

                // Arguments follow field-id order 1 to 3.
                return new ActionResult (requestCode, resultCode, data);
            }

            // In kind 5 the field ids run opposite to the constructor order: id 1 is the string
            // list and id 2 the message, while the constructor takes the message first.
            case 5:
            {
                int endPosition = Preconditions.readHeader (parcel);
                String message = null;
                ArrayList <String> missingPermissions = null;

                while (parcel.dataPosition() < endPosition)
                {
                    int header = parcel.readInt();

                    switch ((char) header)
                    {
                        case 1:
                            // The string list stays null, not empty, when id 1 is absent.
                            missingPermissions = Preconditions.readStringList (header, parcel);
                            break;
                        case 2:
                            message = Preconditions.readString (header, parcel);
                            break;

                        default:
                            Preconditions.skipUnknownField (header, parcel);
                            break;
                    }
                }

                Preconditions.validateObjectHeader (endPosition, parcel);

                // The message read from id 2 is passed first and the list from id 1 second.
                return new ErrorResult (message, missingPermissions);
            }

            // Kind 6 reads an int code, default 0, and one nested c0_2 object.
            case 6:
            {
                int endPosition = Preconditions.readHeader (parcel);
                int statusCode = 0;
                c0_2 statusInfo = null;

                while (parcel.dataPosition() < endPosition)
                {
                    int header = parcel.readInt();

                    switch ((char) header)
                    {
                        case 1:
                            statusCode = Preconditions.readIntField (header, parcel);
                            break;
                        case 2:
                            // The nested value is rebuilt through c0_2.CREATOR and stays null when
                            // id 2 is absent.
                            statusInfo = Preconditions.readParcelable (parcel, header, c0_2.CREATOR);
                            break;

                        default:
                            Preconditions.skipUnknownField (header, parcel);
                            break;
                    }
                }

                Preconditions.validateObjectHeader (endPosition, parcel);

                return new StatusResult (statusCode, statusInfo);
            }

            // Kind 7 reads an int code and two nested objects, each built by its own CREATOR.
            case 7:
            {
                int endPosition = Preconditions.readHeader (parcel);
                int statusCode = 0;
                TokenHolder tokenHolder = null;
                d0_2 challengeData = null;

                while (parcel.dataPosition() < endPosition)
                {
                    int header = parcel.readInt();

                    switch ((char) header)
                    {
                        case 1:
                            statusCode = Preconditions.readIntField (header, parcel);
                            break;
                        case 2:
                            tokenHolder = Preconditions.readParcelable (parcel, header, TokenHolder.CREATOR);
                            break;
                        case 3:
                            challengeData = Preconditions.readParcelable (parcel, header, d0_2.CREATOR);
                            break;

                        default:
                            Preconditions.skipUnknownField (header, parcel);
                            break;
                    }
                }

                Preconditions.validateObjectHeader (endPosition, parcel);

                // Arguments follow field-id order 1 to 3; either nested object may be null.
                return new ChallengeResult (statusCode, tokenHolder, challengeData);
            }

            // Kind 8 reads no header and no field ids: one parcelable followed by one int, in that
            // order, so the writer must emit exactly these two values in the same order, and
            // nothing is skipped or validated.
            case 8:
            {
                // readParcelable resolves the written class with the class loader of
                // PendingIntentWrapper, and the result is cast to PendingIntent, so a different
                // written type raises ClassCastException here.
                PendingIntent pendingIntent = (PendingIntent) parcel.readParcelable (PendingIntentWrapper.class.getClassLoader());
                // Any nonzero int reads as true, for example 2 gives true and 0 gives false.
                boolean status = parcel.readInt() != 0;

                return new pending.PendingStatus (pendingIntent, status);
            }

            // Kind 9 reads eight fields with ids 1 to 8; all strings default to null and twoFactor
            // to false.
            case 9:
            {
                int endPosition = Preconditions.readHeader (parcel);

                String cancelUri = null;
                String continueUri = null;
                String email = null;
                String password = null;
                String language = null;
                String tenantId = null;
                boolean twoFactor = false;
                String token = null;

                while (parcel.dataPosition() < endPosition)
                {
                    int header = parcel.readInt();

                    switch ((char) header)
                    {
                        case 1:
                            cancelUri = Preconditions.readString (header, parcel);
                            break;
                        case 2:
                            continueUri = Preconditions.readString (header, parcel);
                            break;
                        case 3:
                            email = Preconditions.readString (header, parcel);
                            break;
                        case 4:
                            password = Preconditions.readString (header, parcel);
                            break;
                        case 5:
                            language = Preconditions.readString (header, parcel);
                            break;
                        case 6:
                            tenantId = Preconditions.readString (header, parcel);
                            break;
                        case 7:
                            // twoFactor is read as a boolean field and stays false when id 7 is
                            // absent.
                            twoFactor = Preconditions.readBoolean (header, parcel);
                            break;
                        case 8:
                            token = Preconditions.readString (header, parcel);
                            break;

                        default:
                            Preconditions.skipUnknownField (header, parcel);
                            break;
                    }
                }

                Preconditions.validateObjectHeader (endPosition, parcel);

                // Fields 3 and 5 are passed to the constructor in swapped order.
                return new SignInParams (cancelUri, continueUri, language, password, email, tenantId, twoFactor, token);
            }

            // Kind 10 reads thirteen fields with ids 1 to 13 and passes them to AuthCredential in
            // id order.
            case 10:
            {
                int endPosition = Preconditions.readHeader (parcel);

                // zzagw is rebuilt through its own CREATOR at id 1; nothing else about it is used
                // here.
                zzagw verifyAssertionRequest = null;
                SignInParams signInParams = null;
                String pendingToken = null;
                String providerId = null;
                ArrayList<SignInParams> multiFactorInfo = null;
                List<String> scopes = null;
                String sessionId = null;
                // linkingError is a boxed Boolean so it can hold three states, null, true or
                // false, which the custom reading at id 8 relies on.
                Boolean linkingError = null;
                TimeWindow timeWindow = null;
                boolean lockedOutSignIn = false;
                IdpResponse response = null;
                ChallengeRequest challengeRequest = null;
                List<OAuthCredential> oAuthCredentialList = null;

                while (parcel.dataPosition() < endPosition)
                {
                    int header = parcel.readInt();

                    switch ((char) header)
                    {
                        case 1:
                            verifyAssertionRequest = Preconditions.readParcelable (parcel, header, zzagw.CREATOR);
                            break;

                        case 2:
                            signInParams = Preconditions.readParcelable(parcel, header, SignInParams.CREATOR);
                            break;

                        case 3:
                            pendingToken = Preconditions.readString (header, parcel);
                            break;

                        case 4:
                            providerId = Preconditions.readString (header, parcel);
                            break;

                        case 5:
                            // The list at id 5 is rebuilt through SignInParams.CREATOR, the same
                            // creator used for the single object at id 2.
                            multiFactorInfo = Preconditions.readTypedList (parcel, header, SignInParams.CREATOR);
                            break;

                        case 6:
                            scopes = Preconditions.readStringList (header, parcel);
                            break;

                        case 7:
                            sessionId = Preconditions.readString (header, parcel);
                            break;

                        case 8:
                            // Nullable Boolean: a zero-sized field means null
                            int fieldSize = Preconditions.readSize (header, parcel);
                            // The size check decides between the null and non-null states before
                            // any payload byte is read.
                            if (fieldSize == 0)
                            {
                                linkingError = null;
                            }
                            else
                            {
                                // A non-empty field must hold exactly 4 bytes, the size of the
                                // single int read next; enforceSize is given that expected size
                                // before readInt. Any nonzero int then reads as true.
                                Preconditions.enforceSize (parcel, fieldSize, 4);
                                linkingError = parcel.readInt() != 0;
                            }
                            break;

                        case 9:
                            timeWindow = Preconditions.readParcelable (parcel, header, TimeWindow.CREATOR);
                            break;

                        case 10:
                            // lockedOutSignIn is a plain boolean and stays false when id 10 is
                            // absent, unlike linkingError, which can be null.
                            lockedOutSignIn = Preconditions.readBoolean (header, parcel);
                            break;

                        case 11:
                            response = Preconditions.readParcelable (parcel, header, IdpResponse.CREATOR);
                            break;

                        case 12:
                            challengeRequest = Preconditions.readParcelable (parcel, header, ChallengeRequest.CREATOR);
                            break;

                        case 13:
                            // OAuthCredential entries are rebuilt through OAuthCredential.CREATOR;
                            // the list stays null if id 13 is missing.
                            oAuthCredentialList = Preconditions.readTypedList(parcel, header, OAuthCredential.CREATOR);
                            break;

                        default:
                            Preconditions.skipUnknownField (header, parcel);
                            break;
                    }
                }

                Preconditions.validateObjectHeader (endPosition, parcel);

                // All thirteen locals are passed in field-id order 1 to 13.
                return new AuthCredential (verifyAssertionRequest, signInParams, pendingToken, providerId, multiFactorInfo, scopes, sessionId, linkingError, timeWindow, lockedOutSignIn, response, challengeRequest, oAuthCredentialList);
            }

            // Kind 11 reads two long values, each defaulting to 0.
            case 11:
            {
                int endPosition = Preconditions.readHeader (parcel);
                long start = 0;
                long end = 0;

                while (parcel.dataPosition() < endPosition)
                {
                    int header = parcel.readInt();

                    switch ((char) header)
                    {
                        case 1:
                            start = Preconditions.readLong (header, parcel);
                            break;
                        case 2:
                            end = Preconditions.readLong (header, parcel);
                            break;

                        default:
                            Preconditions.skipUnknownField (header, parcel);
                            break;
                    }
                }

                Preconditions.validateObjectHeader (endPosition, parcel);

                // For example, fields 1 = 100 and 2 = 200 give TimeWindow(100, 200), while a
                // parcel with only field 2 = 200 gives TimeWindow(0, 200).
                return new TimeWindow (start, end);
            }

            // Kind 12 reads six fields: two typed lists, three nested objects and one string.
            case 12:
            {
                int endPosition = Preconditions.readHeader (parcel);

                List<MultiFactorInfo> multiFactorInfo = null;
                VerifyRequest verifyRequest = null;
                String sessionServerId = null;
                IdpResponse idpResponse = null;
                AuthCredential email = null;
                List<EnrollmentInfo> enrollmentInfo = null;

                while (parcel.dataPosition() < endPosition)
                {
                    int header = parcel.readInt();

                    switch ((char) header)
                    {
                        case 1:
                            multiFactorInfo = Preconditions.readTypedList (parcel, header, MultiFactorInfo.CREATOR);
                            break;

                        case 2:
                            verifyRequest = Preconditions.readParcelable (parcel, header, VerifyRequest.CREATOR);
                            break;

                        case 3:
                            sessionServerId = Preconditions.readString (header, parcel);
                            break;

                        case 4:
                            idpResponse = Preconditions.readParcelable (parcel, header, IdpResponse.CREATOR);
                            break;

                        case 5:
                            // Id 5 is read as a nested AuthCredential through
                            // AuthCredential.CREATOR, whatever the local variable is called.
                            email = Preconditions.readParcelable (parcel, header, AuthCredential.CREATOR);
                            break;

                        case 6:
                            enrollmentInfo = Preconditions.readTypedList (parcel, header, EnrollmentInfo.CREATOR);
                            break;

                        default:
                            Preconditions.skipUnknownField (header, parcel);
                            break;
                    }
                }

                Preconditions.validateObjectHeader (endPosition, parcel);

                // Arguments follow field-id order 1 to 6.
                return new UserInfo (multiFactorInfo, verifyRequest, sessionServerId, idpResponse, email, enrollmentInfo);
            }

            // Kind 13 reads two strings, two typed lists and one nested AuthCredential, with ids 1
            // to 5.
            case 13:
            {
                int endPosition = Preconditions.readHeader (parcel);
                String verificationCode = null;
                String pendingToken = null;
                List<MultiFactorInfo> finalMultiFactorInfo = null;
                List<EnrollmentInfo> finalEnrollmentInfo = null;
                AuthCredential finalAuthCredential = null;

                while (parcel.dataPosition() < endPosition)
                {
                    int header = parcel.readInt();

                    switch ((char) header)
                    {
                        case 1:
                            verificationCode = Preconditions.readString (header, parcel);
                            break;

                        case 2:
                            pendingToken = Preconditions.readString (header, parcel);
                            break;

                        case 3:
                            finalMultiFactorInfo = Preconditions.readTypedList (parcel, header, MultiFactorInfo.CREATOR);
                            break;

                        case 4:
                            finalEnrollmentInfo = Preconditions.readTypedList (parcel, header, EnrollmentInfo.CREATOR);
                            break;

                        case 5:
                            finalAuthCredential = Preconditions.readParcelable(parcel, header, AuthCredential.CREATOR);
                            break;

                        default:
                            Preconditions.skipUnknownField (header, parcel);
                            break;
                    }
                }

                Preconditions.validateObjectHeader (endPosition, parcel);

                // Arguments follow field-id order 1 to 5; absent lists and the credential arrive
                // as null.
                return new VerifyRequest(verificationCode, pendingToken, finalMultiFactorInfo, finalEnrollmentInfo, finalAuthCredential);
            }

            // Kind 14 reads two typed lists, which stay null rather than empty when their ids are
            // absent.
            case 14:
            {
                int endPosition = Preconditions.readHeader (parcel);

                List<MultiFactorInfo> multiFactorInfo = null;
                List<EnrollmentInfo> enrollmentInfo = null;

                while (parcel.dataPosition() < endPosition)
                {
                    int header = parcel.readInt();

                    switch ((char) header)
                    {
                        case 1:
                            multiFactorInfo = Preconditions.readTypedList(parcel, header, MultiFactorInfo.CREATOR);
                            break;

                        case 2:
                            enrollmentInfo = Preconditions.readTypedList(parcel, header, EnrollmentInfo.CREATOR);
                            break;

                        default:
                            Preconditions.skipUnknownField(header, parcel);
                            break;
                    }
                }

                Preconditions.validateObjectHeader(endPosition, parcel);

                // The MultiFactorInfo list from id 1 comes first, then the EnrollmentInfo list
                // from id 2.
                return new ChallengeRequest(multiFactorInfo, enrollmentInfo);
            }

            // Kind 15 reads two strings and one boolean that defaults to false.
            case 15:
            {
                int endPosition = Preconditions.readHeader (parcel);

                String sessionInfo = null;
                String code = null;
                boolean instantApprove = false;

                while (parcel.dataPosition() < endPosition)
                {
                    int header = parcel.readInt();

                    switch ((char) header)
                    {
                        case 1:
                            sessionInfo = Preconditions.readString (header, parcel);
                            break;

                        case 2:
                            code = Preconditions.readString (header, parcel);
                            break;

                        case 3:
                            instantApprove = Preconditions.readBoolean(header, parcel);
                            break;

                        default:
                            Preconditions.skipUnknownField (header, parcel);
                            break;
                    }
                }

                Preconditions.validateObjectHeader (endPosition, parcel);

                // Arguments follow field-id order 1 to 3.
                return new PhoneCredential(sessionInfo, code, instantApprove);
            }

            // Kind 16 reads three nested objects, each through its own CREATOR and each null when
            // absent.
            case 16:
            {
                int endPosition = Preconditions.readHeader (parcel);

                AuthCredential credential = null;
                PhoneCredential phoneVerifyAssertionRequest = null;
                IdpResponse idpResponse = null;

                while (parcel.dataPosition() < endPosition)
                {
                    int header = parcel.readInt();

                    switch ((char) header)
                    {
                        case 1:
                            credential = Preconditions.readParcelable(parcel, header, AuthCredential.CREATOR);
                            break;

                        case 2:
                            phoneVerifyAssertionRequest = Preconditions.readParcelable(parcel, header, PhoneCredential.CREATOR);
                            break;

                        case 3:
                            idpResponse = Preconditions.readParcelable (parcel, header, IdpResponse.CREATOR);
                            break;

                        default:
                            Preconditions.skipUnknownField (header, parcel);
                            break;
                    }
                }

                Preconditions.validateObjectHeader (endPosition, parcel);

                // Arguments follow field-id order 1 to 3.
                return new ProviderLink(credential, phoneVerifyAssertionRequest, idpResponse);
            }

            // Kind 17 has a single string field, id 1; every other id is skipped.
            case 17:
            {
                int endPosition = Preconditions.readHeader (parcel);

                String idToken = null;

                while (parcel.dataPosition() < endPosition)
                {
                    int header = parcel.readInt();

                    switch ((char) header)
                    {
                        case 1:
                            idToken = Preconditions.readString (header, parcel);
                            break;

                        default:
                            Preconditions.skipUnknownField (header, parcel);
                            break;
                    }
                }

                Preconditions.validateObjectHeader (endPosition, parcel);

                // A parcel with no id 1 yields a LinkRequest built with null.
                return new LinkRequest(idToken);
            }

            // Kind 18 reads two strings with ids 1 and 2.
            case 18:
            {
                int endPosition = Preconditions.readHeader (parcel);

                String linkProvider = null;
                String idToken = null;

                while (parcel.dataPosition() < endPosition)
                {
                    int header = parcel.readInt();

                    switch ((char) header)
                    {
                        case 1:
                            linkProvider = Preconditions.readString (header, parcel);
                            break;

                        case 2:
                            idToken = Preconditions.readString (header, parcel);
                            break;

                        default:
                            Preconditions.skipUnknownField (header, parcel);
                            break;
                    }
                }

                Preconditions.validateObjectHeader (endPosition, parcel);

                // Arguments follow field-id order 1, 2.
                return new UnlinkRequest(linkProvider, idToken);
            }

            // Kind 19 reads three strings with ids 1 to 3.
            case 19:
            {
                int endPosition = Preconditions.readHeader (parcel);

                String rawAuthorizationCode = null;
                String rawSecret = null;
                String sessionId = null;

                while (parcel.dataPosition() < endPosition)
                {
                    int header = parcel.readInt();

                    switch ((char) header)
                    {
                        case 1:
                            rawAuthorizationCode = Preconditions.readString (header, parcel);
                            break;

                        case 2:
                            rawSecret = Preconditions.readString (header, parcel);
                            break;

                        case 3:
                            sessionId = Preconditions.readString (header, parcel);
                            break;

                        default:
                            Preconditions.skipUnknownField (header, parcel);
                            break;
                    }
                }

                Preconditions.validateObjectHeader (endPosition, parcel);

                // Arguments follow field-id order 1 to 3.
                return new OAuthCredential(rawAuthorizationCode, rawSecret, sessionId);
            }

            // Kind 20 handles ids 1, 2, 4, 5 and 6; id 3 has no case and goes through the skip
            // branch.
            case 20:
            {
                int endPosition = Preconditions.readHeader (parcel);

                String email = null;
                String password = null;
                String token = null;
                String pendingToken = null;
                boolean forceUpdateEmail = false;

                while (parcel.dataPosition() < endPosition)
                {
                    int header = parcel.readInt();

                    switch ((char) header)
                    {
                        case 1:
                            email = Preconditions.readString (header, parcel);
                            break;

                        case 2:
                            password = Preconditions.readString (header, parcel);
                            break;

                        case 4:
                            token = Preconditions.readString (header, parcel);
                            break;

                        case 5:
                            // forceUpdateEmail is read as a boolean at id 5 and stays false when
                            // that id is absent.
                            forceUpdateEmail = Preconditions.readBoolean (header, parcel);
                            break;

                        case 6:
                            pendingToken = Preconditions.readString (header, parcel);
                            break;

                        default:
                            Preconditions.skipUnknownField (header, parcel);
                            break;
                    }
                }

                Preconditions.validateObjectHeader (endPosition, parcel);

                // The constructor order differs from the id order: pendingToken from id 6 is
                // passed before forceUpdateEmail from id 5.
                return new PasswordCredential(email, password, token, pendingToken, forceUpdateEmail);
            }

            // Kind 21 reads three strings and one long, with ids 1 to 4.
            case 21:
            {
                int endPosition = Preconditions.readHeader (parcel);

                String enrollmentId = null;
                String factorId = null;
                long enrolledAt = 0;
                String displayName = null;

                while (parcel.dataPosition() < endPosition)
                {
                    int header = parcel.readInt();

                    switch ((char) header)
                    {
                        case 1:
                            enrollmentId = Preconditions.readString (header, parcel);
                            break;

                        case 2:
                            factorId = Preconditions.readString (header, parcel);
                            break;

                        case 3:
                            // enrolledAt is read as a long and stays 0 when id 3 is missing.
                            enrolledAt = Preconditions.readLong (header, parcel);
                            break;

                        case 4:
                            displayName = Preconditions.readString (header, parcel);
                            break;

                        default:
                            Preconditions.skipUnknownField (header, parcel);
                            break;
                    }
                }

                Preconditions.validateObjectHeader (endPosition, parcel);

                // Arguments follow field-id order 1 to 4.
                return new MultiFactorInfo(enrollmentId, factorId, enrolledAt, displayName);
            }

            // Kind 22 uses the same layout as kind 17, one string at id 1, but builds a
            // TokenResponse.
            case 22:
            {
                int endPosition = Preconditions.readHeader (parcel);

                String idToken = null;

                while (parcel.dataPosition() < endPosition)
                {
                    int header = parcel.readInt();

                    switch ((char) header)
                    {
                        case 1:
                            idToken = Preconditions.readString (header, parcel);
                            break;

                        default:
                            Preconditions.skipUnknownField (header, parcel);
                            break;
                    }
                }

                Preconditions.validateObjectHeader (endPosition, parcel);

                return new TokenResponse(idToken);
            }

            // Kind 23 reads two strings, one long and one nested zzaia object, with ids 1 to 4.
            case 23:
            {
                int endPosition = Preconditions.readHeader (parcel);

                String enrollmentId = null;
                String displayName = null;
                long enrolledAt = 0;
                zzaia verificationInfo = null;

                while (parcel.dataPosition() < endPosition)
                {
                    int header = parcel.readInt();

                    switch ((char) header)
                    {
                        case 1:
                            enrollmentId = Preconditions.readString (header, parcel);
                            break;

                        case 2:
                            displayName = Preconditions.readString (header, parcel);
                            break;

                        case 3:
                            enrolledAt = Preconditions.readLong (header, parcel);
                            break;

                        case 4:
                            // The nested value is rebuilt through zzaia.CREATOR and stays null
                            // when id 4 is absent.
                            verificationInfo = Preconditions.readParcelable(parcel, header, zzaia.CREATOR);
                            break;

                        default:
                            Preconditions.skipUnknownField (header, parcel);
                            break;
                    }
                }

                Preconditions.validateObjectHeader (endPosition, parcel);

                // Arguments follow field-id order 1 to 4.
                return new EnrollmentInfo(enrollmentId, displayName, enrolledAt, verificationInfo);
            }

            // Kind 24 reads two strings with ids 1 and 2.
            case 24:
            {
                int endPosition = Preconditions.readHeader (parcel);

                String enrollingSessionInfo = null;
                String pendingSessionInfo = null;

                while (parcel.dataPosition() < endPosition)
                {
                    int header = parcel.readInt();

                    switch ((char) header)
                    {
                        case 1:
                            enrollingSessionInfo = Preconditions.readString (header, parcel);
                            break;

                        case 2:
                            pendingSessionInfo = Preconditions.readString (header, parcel);
                            break;

                        default:
                            Preconditions.skipUnknownField (header, parcel);
                            break;
                    }
                }

                Preconditions.validateObjectHeader (endPosition, parcel);

                return new SessionInfo(enrollingSessionInfo, pendingSessionInfo);
            }

            // Kind 25 handles ids 2 to 5 only, so a field with id 1 is skipped.
            case 25:
            {
                int endPosition = Preconditions.readHeader (parcel);

                String oobCode = null;
                String phoneNumber = null;
                boolean notForInstantApps = false;
                boolean canHandleCode = false;

                while (parcel.dataPosition() < endPosition)
                {
                    int header = parcel.readInt();

                    switch ((char) header)
                    {
                        case 2:
                            oobCode = Preconditions.readString (header, parcel);
                            break;

                        case 3:
                            phoneNumber = Preconditions.readString (header, parcel);
                            break;

                        case 4:
                            notForInstantApps = Preconditions.readBoolean (header, parcel);
                            break;

                        case 5:
                            canHandleCode = Preconditions.readBoolean (header, parcel);
                            break;

                        default:
                            Preconditions.skipUnknownField (header, parcel);
                            break;
                    }
                }

                Preconditions.validateObjectHeader (endPosition, parcel);

                // Arguments follow field-id order 2 to 5; both booleans default to false.
                return new RecaptchaParams (oobCode, phoneNumber, notForInstantApps, canHandleCode);
            }

            // Kind 26 reads eleven fields with ids 1 to 11.
            case 26:
            {
                int endPosition = Preconditions.readHeader (parcel);

                // This local named kind shadows the creator's kind field for the rest of this
                // block, so within it kind means the string read from id 1, not the branch code.
                String kind = null;
                String localId = null;
                String displayName= null;
                String file = null;
                boolean isEmailVerified = false;
                String emailAddress = null;
                boolean providerData = false;
                String providerId = null;
                // rawUserInfo is an int read with readIntField and defaults to 0.
                int rawUserInfo = 0;
                String screenName = null;
                String phoneNumber = null;

                while (parcel.dataPosition() < endPosition)
                {
                    int header = parcel.readInt();

                    switch ((char) header)
                    {
                        case 1:
                            kind = Preconditions.readString (header, parcel);
                            break;

                        case 2:
                            localId = Preconditions.readString (header, parcel);
                            break;

                        case 3:
                            displayName = Preconditions.readString (header, parcel);
                            break;

                        case 4:
                            file = Preconditions.readString (header, parcel);
                            break;

                        case 5:
                            isEmailVerified = Preconditions.readBoolean (header, parcel);
                            break;

                        case 6:
                            emailAddress = Preconditions.readString (header, parcel);
                            break;

                        case 7:
                            providerData = Preconditions.readBoolean (header, parcel);
                            break;

                        case 8:
                            providerId = Preconditions.readString (header, parcel);
                            break;

                        case 9:
                            rawUserInfo = Preconditions.readIntField (header, parcel);
                            break;

                        case 10:
                            screenName = Preconditions.readString (header, parcel);
                            break;

                        case 11:
                            phoneNumber = Preconditions.readString (header, parcel);
                            break;

                        default:
                            Preconditions.skipUnknownField (header, parcel);
                            break;
                    }
                }

                Preconditions.validateObjectHeader (endPosition, parcel);

                // All eleven locals are passed in field-id order 1 to 11.
                return new UserProfile(kind, localId, displayName, file, isEmailVerified, emailAddress, providerData, providerId, rawUserInfo, screenName, phoneNumber);
            }

            // Kind 27 has no known fields: every field in the object is skipped, so the loop only
            // moves the position to the end of the object.
            case 27:
            {
                int endPosition = Preconditions.readHeader (parcel);

                while (parcel.dataPosition() < endPosition)
                {
                    int header = parcel.readInt();

                    Preconditions.skipUnknownField (header, parcel);
                }

                Preconditions.validateObjectHeader (endPosition, parcel);

                // An EmptyResponse is built whatever fields the parcel held, including none.
                return new EmptyResponse();
            }

            // Kind 28 reads six strings and one nested zzaic object, with ids 1 to 7.
            case 28:
            {
                int endPosition = Preconditions.readHeader (parcel);

                String providerId = null;
                String idpAccessToken = null;
                String idpSecret = null;
                zzaic voiceVerificationResponse = null;
                String emailAddress = null;
                String errorMessage = null;
                String rawUserInfo = null;

                while (parcel.dataPosition() < endPosition)
                {
                    int header = parcel.readInt();

                    switch ((char) header)
                    {
                        case 1:
                            providerId = Preconditions.readString (header, parcel);
                            break;

                        case 2:
                            idpAccessToken = Preconditions.readString (header, parcel);
                            break;

                        case 3:
                            idpSecret = Preconditions.readString (header, parcel);
                            break;

                        case 4:
                            // The nested value is rebuilt through zzaic.CREATOR and stays null
                            // when id 4 is absent.
                            voiceVerificationResponse = Preconditions.readParcelable (parcel, header, zzaic.CREATOR);
                            break;

                        case 5:
                            emailAddress = Preconditions.readString (header, parcel);
                            break;

                        case 6:
                            errorMessage = Preconditions.readString (header, parcel);
                            break;

                        case 7:
                            rawUserInfo = Preconditions.readString (header, parcel);
                            break;

                        default:
                            Preconditions.skipUnknownField (header, parcel);
                            break;
                    }
                }

                Preconditions.validateObjectHeader (endPosition, parcel);

                // Arguments follow field-id order 1 to 7.
                return new IdpResponse(providerId, idpAccessToken, idpSecret, voiceVerificationResponse, emailAddress, errorMessage, rawUserInfo);
            }

            // Any kind outside 0 to 28, for example 29 or -1, lands here and reads an
            // EmailCredential with ids 1 to 5; newArray's default branch uses the same type.
            default:
            {
                int endPosition = Preconditions.readHeader (parcel);

                String provider = null;
                String secret = null;
                String token = null;
                String sessionInfo = null;
                boolean isPhone = false;

                while (parcel.dataPosition() < endPosition)
                {
                    int header = parcel.readInt();

                    switch ((char) header)
                    {
                        case 1:
                            provider = Preconditions.readString (header, parcel);
                            break;

                        case 2:
                            secret = Preconditions.readString (header, parcel);
                            break;

                        case 3:
                            token = Preconditions.readString (header, parcel);
                            break;

                        case 4:
                            sessionInfo = Preconditions.readString (header, parcel);
                            break;

                        case 5:
                            // isPhone is read as a boolean and stays false when id 5 is absent.
                            isPhone = Preconditions.readBoolean (header, parcel);
                            break;

                        default:
                            Preconditions.skipUnknownField (header, parcel);
                            break;
                    }
                }

                Preconditions.validateObjectHeader (endPosition, parcel);

                // Arguments follow field-id order 1 to 5.
                return new EmailCredential (provider, secret, token, sessionInfo, isPhone);
            }
        }
    }

    /**
     * Allocates an array of length size whose element type is chosen by the same kind codes; every
     * element starts as null, and a negative size throws NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int size)
    {
        switch (kind)
        {
            case 0:
                return new RegisterParams[size];
            case 1:
                return new RegisterRequestParams[size];
            case 2:
                return new SignParams[size];
            case 3:
                return new SignRequestParams[size];
            case 4:
                return new ActionResult[size];
            case 5:
                return new ErrorResult[size];
            case 6:
                return new StatusResult[size];
            case 7:
                return new ChallengeResult[size];
            // For kind 8 the array element type is PendingIntentWrapper.
            case 8:
                return new PendingIntentWrapper[size];
            case 9:
                return new SignInParams[size];
            case 10:
                return new AuthCredential[size];
            case 11:
                return new TimeWindow[size];
            case 12:
                return new UserInfo[size];
            case 13:
                return new VerifyRequest[size];
            case 14:
                return new ChallengeRequest[size];
            case 15:
                return new PhoneCredential[size];
            case 16:
                return new ProviderLink[size];
            case 17:
                return new LinkRequest[size];
            case 18:
                return new UnlinkRequest[size];
            case 19:
                return new OAuthCredential[size];
            case 20:
                return new PasswordCredential[size];
            case 21:
                return new MultiFactorInfo[size];
            case 22:
                return new TokenResponse[size];
            case 23:
                return new EnrollmentInfo[size];
            case 24:
                return new SessionInfo[size];
            case 25:
                return new RecaptchaParams[size];
            case 26:
                return new UserProfile[size];
            case 27:
                return new EmptyResponse[size];
            case 28:
                return new IdpResponse[size];
            // Like the default branch of createFromParcel, any code outside 0 to 28 gives an
            // EmailCredential array.
            default:
                return new EmailCredential[size];
        }
    }
}
