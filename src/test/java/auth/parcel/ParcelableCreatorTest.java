/*
 * Builds parcels in the field-tagged format with ParcelWriter and reads them back through
 * ParcelableCreator. The creator's integer kind picks the class that is created, whether it comes
 * from a class's CREATOR or is made from a bare kind. The cases check that fields are matched by
 * number rather than by position. They also check that unknown fields are skipped, that absent
 * ones stay null or false, and that nested objects, typed lists, boxed values and Parcelables
 * reach the right slots. Most cases end by asserting that dataPosition reached dataSize, which
 * proves the whole object was consumed. Others cover newArray's element types, kind 8's
 * header-free layout and sizes that contradict the data.
 */
package auth.parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.ParcelWriter;
import com.google.android.gms.fido.u2f.api.common.RegisterRequestParams;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import auth.EmailCredential;
import auth.EmptyResponse;
import auth.IdpResponse;
import auth.OAuthCredential;
import pending.PendingIntentWrapper;
import pending.PendingStatus;
import user.AuthCredential;
import user.SignInParams;
import user.TimeWindow;

@RunWith(RobolectricTestRunner.class)
public class ParcelableCreatorTest {
    /**
     * Each call wraps a freshly obtained Parcel, so every case writes from position 0, and done()
     * rewinds it for reading.
     */
    private static ParcelWriter writer() {
        return new ParcelWriter(Parcel.obtain());
    }

    @Test
    public void readsFieldsInAnyOrderSkippingUnknownAndLeavingAbsentOnesEmpty() {
        // Kind 9: field 4 (password) absent, unknown field 30, fields 3 and 5 swap constructor slots.
        Parcel parcel = writer().object(w -> w.writeString(8, "tok").writeBoolean(7, true).writeString(30, "junk")
                .writeString(5, "de").writeString(3, "a@b.c").writeString(1, "cancel").writeString(2, "cont")
                .writeString(6, "tenant")).done();
        // The fields arrive as 8, 7, 30, 5, 3, 1, 2, 6, so each value must be routed by its field
        // number, and field 30, which has no slot, must be stepped over by its size.
        SignInParams params = (SignInParams) SignInParams.CREATOR.createFromParcel(parcel);
        assertEquals("cancel", params.cancelUri);
        assertEquals("cont", params.continueUri);
        assertEquals("de", params.language);
        assertNull(params.password);
        assertEquals("a@b.c", params.email);
        assertEquals("tenant", params.tenantId);
        assertTrue(params.twoFactor);
        assertEquals("tok", params.token);
        // A position equal to dataSize shows that the reader consumed the whole object, skipped
        // field 30 included, rather than stopping after the last known field.
        assertEquals(parcel.dataSize(), parcel.dataPosition());

        // Default kind (EmailCredential): an absent boolean is false.
        parcel = writer().object(w -> w.writeString(4, "session").writeString(1, "phone")).done();
        EmailCredential credential = (EmailCredential) new ParcelableCreator(-3).createFromParcel(parcel);
        assertEquals("phone", credential.provider);
        assertEquals("session", credential.sessionInfo);
        assertNull(credential.secret);
        assertFalse(credential.isPhone);

        // Kind 27 keeps nothing but still walks every field to the object's end.
        parcel = writer().object(w -> w.writeInt(1, 5).writeString(2, "x")).done();
        assertTrue(EmptyResponse.CREATOR.createFromParcel(parcel) instanceof EmptyResponse);
        assertEquals(parcel.dataSize(), parcel.dataPosition());
    }

    @Test
    public void readsNestedObjectsTypedListsAndBoxedValues() {
        // Field 8 is a bare header of size 0, field 9's nested object writes field 2 before field
        // 1, and field 3 comes last, after the typed list.
        Parcel parcel = writer().object(w -> w
                .writeObject(1, v -> v.writeString(1, "ignored"))
                .writeObject(2, v -> v.writeString(1, "inner-cancel"))
                .writeStringList(6, Arrays.asList("email", "profile"))
                .header(8, 0)
                .writeObject(9, v -> v.writeLong(2, 20L).writeLong(1, 10L))
                .writeBoolean(10, true)
                .writeObject(11, v -> v.writeObject(4, x -> x.writeInt(1, 1)).writeString(7, "raw"))
                .writeTypedList(13, v -> v.writeString(1, "code1"), v -> v.writeString(3, "s2"))
                .writeString(3, "pending")).done();
        AuthCredential credential = (AuthCredential) AuthCredential.CREATOR.createFromParcel(parcel);
        assertNotNull(credential.verifyAssertionRequest);
        assertEquals("inner-cancel", credential.signInParams.cancelUri);
        assertEquals(Arrays.asList("email", "profile"), credential.scopes);
        // Field 8 had size 0, which for this nullable Boolean means null rather than false.
        assertNull(credential.linkingError);
        // TimeWindow takes field 1 as start and field 2 as end in whatever order they were
        // written, giving 10 and 20 here.
        assertEquals(10L, credential.timeWindow.start);
        assertEquals(20L, credential.timeWindow.end);
        assertTrue(credential.lockedOutSignIn);
        IdpResponse response = credential.response;
        assertNotNull(response.voiceVerificationResponse);
        assertEquals("raw", response.rawUserInfo);
        assertNull(response.providerId);
        // writeTypedList wrote a count of 2, then for each element a 1 marking it present,
        // followed by the element object.
        assertEquals(2, credential.oAuthCredentials.size());
        OAuthCredential first = credential.oAuthCredentials.get(0);
        assertEquals("code1", first.rawAuthorizationCode);
        assertEquals("s2", credential.oAuthCredentials.get(1).sessionId);
        assertEquals("pending", credential.pendingToken);
        assertNull(credential.multiFactorInfo);
        assertEquals(parcel.dataSize(), parcel.dataPosition());

        // Field 8 of size 4 is a Boolean; kind 1's boxed Integer/Double, Uri and list of kind 0.
        parcel = writer().object(w -> w.writeBoolean(8, false)).done();
        // Written with writeBoolean, field 8 now has size 4, so it reads as Boolean.FALSE instead
        // of null.
        assertEquals(Boolean.FALSE, ((AuthCredential) AuthCredential.CREATOR.createFromParcel(parcel)).linkingError);
        Uri page = Uri.parse("https://example.com/page");
        // Field 4 holds the Uri exactly as its own writeToParcel lays it out, with no class name
        // in front, and field 5 is a typed list whose one element is read as kind 0.
        parcel = writer().object(w -> w.writeDouble(3, 2.5).writeParcelable(4, page).writeInt(2, 77)
                .writeTypedList(5, v -> v.writeBytes(3, new byte[] {9}).writeInt(1, 2))).done();
        // Kind 1 builds a RegisterRequestParams; the int field 2 arrives boxed as an Integer, and
        // slots no field sets stay null.
        RegisterRequestParams request = (RegisterRequestParams) new ParcelableCreator(1).createFromParcel(parcel);
        assertEquals(Integer.valueOf(77), request.requestId);
        assertEquals(2.5, request.timeoutSeconds, 0);
        assertEquals(page, request.appId);
        assertEquals(2, request.registerRequests.get(0).majorVersion);
        assertArrayEquals(new byte[] {9}, request.registerRequests.get(0).version);
        assertNull(request.registeredKeys);
        assertNull(request.requestMeta);
    }

    @Test
    public void kind8ReadsAPendingIntentAndAnIntWithoutHeaders() {
        PendingIntent intent = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0,
                new Intent("test.OPEN"), PendingIntent.FLAG_IMMUTABLE);
        // Kind 8 has no object or field headers: it reads a Parcelable written by
        // Parcel.writeParcelable, class name first, then a plain int.
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(intent, 0);
        // An int of 2 still reads as true, so the flag is not compared only against 1.
        parcel.writeInt(2);
        parcel.setDataPosition(0);
        PendingStatus status = (PendingStatus) PendingIntentWrapper.CREATOR.createFromParcel(parcel);
        assertEquals(intent, status.pendingIntent);
        assertTrue(status.status);

        // A typed array through Android's own reader: each element lands in kind 8's array type.
        parcel = Parcel.obtain();
        // createTypedArray reads the length 1, then a nonzero marker saying the element is
        // present, and only then hands the rest to the creator.
        parcel.writeInt(1);
        parcel.writeInt(1);
        parcel.writeParcelable(null, 0);
        parcel.writeInt(0);
        parcel.setDataPosition(0);
        Object[] array = parcel.createTypedArray(PendingIntentWrapper.CREATOR);
        // newArray of kind 8 sized the array, so its class is PendingIntentWrapper[] even though
        // the element read is a PendingStatus.
        assertSame(PendingIntentWrapper[].class, array.getClass());
        assertNull(((PendingStatus) array[0]).pendingIntent);
        assertFalse(((PendingStatus) array[0]).status);
    }

    @Test
    public void newArrayGivesEachKindsElementType() {
        // Kinds -1 and 29 both fall back to the default EmailCredential array, and kind 5 is
        // checked only for its length.
        assertSame(RegisterParams[].class, new ParcelableCreator(0).newArray(1).getClass());
        assertSame(PendingIntentWrapper[].class, new ParcelableCreator(8).newArray(2).getClass());
        assertSame(TimeWindow[].class, TimeWindow.CREATOR.newArray(0).getClass());
        assertSame(IdpResponse[].class, new ParcelableCreator(28).newArray(1).getClass());
        assertSame(EmailCredential[].class, new ParcelableCreator(29).newArray(1).getClass());
        assertSame(EmailCredential[].class, new ParcelableCreator(-1).newArray(1).getClass());
        assertEquals(3, new ParcelableCreator(5).newArray(3).length);
    }

    @Test
    public void sizesThatDisagreeFail() {
        // The object's size ends inside its only field, so the read stops past the end.
        Parcel parcel = writer().header(0x4F45, 6).writeLong(1, 5L).done();
        // The header (6 << 16) | 0x4F45 gives the object 6 bytes, but its field is a 4-byte header
        // plus an 8-byte long, ending 12 bytes in.
        RuntimeException e = assertThrows(RuntimeException.class, () -> TimeWindow.CREATOR.createFromParcel(parcel));
        assertTrue(e.getMessage(), e.getMessage().contains("position"));

        // An object whose size runs beyond the parcel.
        Parcel tooLong = writer().header(0x4F45, 400).writeInt(1, 5).done();
        // The object claims 400 bytes while only an 8-byte int field follows its header.
        assertThrows(RuntimeException.class, () -> TimeWindow.CREATOR.createFromParcel(tooLong));

        // Kind 10's nullable Boolean must be 0 or 4 bytes wide.
        Parcel wide = writer().object(w -> w.writeLong(8, 1L)).done();
        // writeLong writes the header (8 << 16) | 8, so field 8 reads as 8 bytes wide.
        e = assertThrows(RuntimeException.class, () -> AuthCredential.CREATOR.createFromParcel(wide));
        assertTrue(e.getMessage(), e.getMessage().contains("position"));
    }
}
