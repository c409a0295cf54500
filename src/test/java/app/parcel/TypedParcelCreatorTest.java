/*
 * Tests TypedParcelCreator and the CREATOR fields that read objects laid out as a header followed
 * by fields. Each field carries a number and a size, and ParcelWriter builds parcels in this
 * layout. The tests read the parcels back by kind and check several things. Fields land in their
 * slots whatever order they are written in, absent fields keep defaults, and unknown fields are
 * skipped. Sizes that disagree throw Preconditions.ParseException. newArray is also checked for
 * the element type each kind returns.
 */
package app.parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.auth.TokenData;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.common.internal.d0_2;
import com.google.android.gms.common.internal.q0_2;
import com.google.android.gms.common.internal.safeparcel.ParcelWriter;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import connection.Capability;
import extension.ExtensionBundle;
import transport.DataRequest;
import transport.DataResponse;
import util.Preconditions;
import wrapper.BinderWrapper;

@RunWith(RobolectricTestRunner.class)
public class TypedParcelCreatorTest {
    /**
     * Each call starts a new Parcel, so tests never share a write position.
     */
    private static ParcelWriter writer() {
        return new ParcelWriter(Parcel.obtain());
    }

    @Test
    public void readsFieldsInAnyOrderIntoTheirConstructorSlots() {
        Bundle headers = new Bundle();
        headers.putString("h", "v");
        // Kind 8: field 2 absent, an unknown field 42 in the middle, version 1000 first.
        Parcel parcel = writer().object(w -> w.writeInt(1000, 7).writeBundle(5, headers).writeString(42, "junk")
                .writeLong(3, 9000L).writeString(1, "https://a").writeBytes(4, new byte[] {1, 2})).done();
        DataRequest request = (DataRequest) DataRequest.CREATOR.createFromParcel(parcel);
        assertEquals(7, request.versionCode);
        assertEquals("https://a", request.url);
        // Field 2 is never written, so httpMethod keeps its default of 0.
        assertEquals(0, request.httpMethod);
        assertEquals(9000L, request.timeoutMillis);
        assertArrayEquals(new byte[] {1, 2}, request.body);
        assertEquals("v", request.headers.getString("h"));
        // Reading ends exactly at the object's end, so unknown field 42 was skipped by its size
        // instead of stopping the read short.
        assertEquals(parcel.dataSize(), parcel.dataPosition());

        // Kind 9 takes the version first and the body last.
        parcel = writer().object(w -> w.writeBytes(5, new byte[] {3}).writeInt(3, 404).writeInt(1, 8)
                .writeInt(1000, 2)).done();
        DataResponse response = (DataResponse) DataResponse.CREATOR.createFromParcel(parcel);
        assertEquals(2, response.versionCode);
        assertEquals(8, response.serviceStatusCode);
        // Fields 2 and 4 are absent, so both object slots stay null.
        assertNull(response.recoveryAction);
        assertEquals(404, response.statusCode);
        assertNull(response.headers);
        assertArrayEquals(new byte[] {3}, response.body);

        // Kind 18: a Long object, two flags and a string list.
        parcel = writer().object(w -> w.writeStringList(6, Arrays.asList("s1", "s2")).writeBoolean(5, true)
                .writeLong(3, 60L).writeString(2, "tok").writeString(7, "data")).done();
        TokenData token = (TokenData) TokenData.CREATOR.createFromParcel(parcel);
        assertEquals("tok", token.token);
        assertEquals(Long.valueOf(60L), token.expirationTimeSecs);
        // No written field sets isCached, so it stays false.
        assertFalse(token.isCached);
        assertTrue(token.isSnowballed);
        assertEquals(Arrays.asList("s1", "s2"), token.grantedScopes);
        assertEquals("data", token.scopeData);
    }

    @Test
    public void readsNestedObjectsAndTypedLists() {
        // The scope body is reused as the first element of the typed list below; the second
        // element writes only field 2.
        ParcelWriter.Body scope = w -> w.writeInt(1, 1).writeString(2, "email");
        Parcel parcel = writer().object(w -> w.writeString(8, "user")
                .writeObject(7, a -> a.writeString(4, "a@b.c").writeParcelable(6, Uri.parse("https://p"))
                        .writeTypedList(10, scope, b -> b.writeString(2, "profile")).writeLong(8, 5L))
                .writeString(4, "e")).done();
        // Field 7 is a nested object with its own header and size. After it, reading continues
        // with field 4 of the outer object.
        SignInAccount account = (SignInAccount) SignInAccount.CREATOR.createFromParcel(parcel);
        assertEquals("e", account.email);
        assertEquals("user", account.userId);
        GoogleSignInAccount inner = account.googleSignInAccount;
        assertEquals("a@b.c", inner.email);
        assertEquals(Uri.parse("https://p"), inner.photoUrl);
        assertEquals(5L, inner.expirationTimeSecs);
        // Two element bodies give two list entries, kept in the order they were written.
        assertEquals(2, inner.grantedScopes.size());
        assertEquals("email", inner.grantedScopes.get(0).scopeUri);
        assertEquals("profile", inner.grantedScopes.get(1).scopeUri);

        // Kind 13 keys its extension list by type; its account is a platform Parcelable.
        parcel = writer().object(w -> w.writeTypedList(9, e -> e.writeInt(2, 3).writeInt(1, 1))
                .writeParcelable(3, new Account("n", "t")).writeBoolean(4, true)).done();
        GoogleSignInOptions options = (GoogleSignInOptions) GoogleSignInOptions.CREATOR.createFromParcel(parcel);
        assertEquals(new Account("n", "t"), options.account);
        assertTrue(options.idTokenRequested);
        // The element writes 3 as its type in field 2, and the map is keyed by that value rather
        // than by list position.
        ExtensionBundle extension = options.extensions.get(3);
        assertEquals(1, extension.versionCode);
        assertEquals(3, extension.type);
    }

    @Test
    public void binderFieldOfSizeZeroIsNull() {
        // header(2, 0) writes field 2 with size zero and no payload, and the reader must turn that
        // into null.
        Parcel parcel = writer().object(w -> w.header(2, 0).writeObject(3, t -> t.writeInt(1, 9))
                .writeBoolean(4, true).writeInt(1, 2)).done();
        // Kind 26 is created directly instead of through a CREATOR field.
        d0_2 response = (d0_2) new TypedParcelCreator(26).createFromParcel(parcel);
        assertEquals(2, response.a);
        assertNull(response.b);
        assertNotNull(response.c);
        assertTrue(response.d);
        assertFalse(response.e);
    }

    @Test
    public void defaultKindReadsConnectionInfo() {
        Bundle bundle = new Bundle();
        bundle.putInt("k", 1);
        // The second list element has no fields at all, yet it still counts, giving an array of
        // length two.
        Parcel parcel = writer().object(w -> w.writeObject(4, h -> h.writeInt(1, 1)).writeInt(3, 6)
                .writeTypedList(2, c -> c.writeString(1, "x"), c -> { }).writeBundle(1, bundle)).done();
        // Kind 99 has no branch of its own, so it falls through to this default layout.
        q0_2 info = (q0_2) new TypedParcelCreator(99).createFromParcel(parcel);
        assertEquals(1, info.a.getInt("k"));
        assertEquals(Capability[].class, info.b.getClass());
        assertEquals(2, info.b.length);
        assertEquals(6, info.c);
        assertNotNull(info.d);
    }

    @Test
    public void newArrayGivesTheKindsElementType() {
        // Each kind returns an array of its own element type, even for length 0.
        assertEquals(StringPair[].class, new TypedParcelCreator(7).newArray(2).getClass());
        assertEquals(GoogleSignInOptions[].class, new TypedParcelCreator(13).newArray(1).getClass());
        assertEquals(BinderWrapper[].class, new TypedParcelCreator(20).newArray(0).getClass());
        // A negative kind also falls to the default.
        assertEquals(q0_2[].class, new TypedParcelCreator(-1).newArray(3).getClass());
    }

    @Test
    public void sizeFitsInTheHeaderOrFollowsAfterIt() {
        // Measures the bytes writeString takes, so the hand-written header can declare exactly
        // that size.
        Parcel scratch = Parcel.obtain();
        scratch.writeString("short");
        int size = scratch.dataSize();
        scratch.recycle();
        ParcelWriter w = writer();
        w.object(o -> {
            // header writes the field number and size, then the string goes straight into the
            // parcel as a hand-written field.
            o.header(1, size).parcel.writeString("short");
            o.writeString(2, "long");
        });
        StringPair pair = (StringPair) StringPair.CREATOR.createFromParcel(w.done());
        assertEquals("short", pair.first);
        assertEquals("long", pair.second);
    }

    @Test
    public void sizeThatDisagreesFails() {
        // An int field claiming 8 bytes.
        Parcel wrongFieldSize = writer().object(w -> w.header(1, 8).parcel.writeLong(1L)).done();
        // The header declares 8 bytes where the int needs 4, so reading fails.
        assertThrows(Preconditions.ParseException.class, () -> BooleanOption.CREATOR.createFromParcel(wrongFieldSize));
        // A field running past the object's end.
        ParcelWriter w = writer();
        // begin returns the position just after the object's size word, so start - 4 points at
        // that word. Overwriting it with 4 makes the object end inside the string field.
        int start = w.begin(0x4F45);
        w.writeString(1, "abc");
        w.end(start).parcel.setDataPosition(start - 4);
        w.parcel.writeInt(4);
        w.parcel.setDataPosition(0);
        assertThrows(Preconditions.ParseException.class, () -> StringPair.CREATOR.createFromParcel(w.parcel));
        // An object whose end lies beyond the parcel's data.
        Parcel tooLong = writer().header(0x4F45, 64).writeInt(1, 1).done();
        assertThrows(Preconditions.ParseException.class, () -> BooleanOption.CREATOR.createFromParcel(tooLong));
    }
}
