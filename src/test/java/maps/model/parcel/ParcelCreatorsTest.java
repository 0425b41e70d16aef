/*
 * Checks the app's Parcelable creators against the library's SafeParcelWriter: each test writes an
 * object field by field with that writer, rewinds the parcel and rebuilds the object with one
 * creator. read also asserts that the creator stopped exactly at the object's end, which is what
 * lets more data follow a nested object. object() wraps field-writing code as a Parcelable, so
 * nested values such as LatLng, caps and pattern items can be written inside other objects. Each
 * field number must match what the creator reads.
 */
package maps.model.parcel;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Binder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.ResolveAccountRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zah;
import com.google.android.gms.signin.internal.zaj;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.function.Consumer;

import signin.internal.AuthResultCreator;
import signin.internal.ResolveAccountRequestCreator;
import signin.internal.ResolveAccountResponseCreator;
import signin.internal.SignInServiceImpl;

/**
 * Objects written with the real SafeParcelWriter come back from the app's creators.
 */
@RunWith(RobolectricTestRunner.class)
public class ParcelCreatorsTest {

    /**
     * A safe-parcel object whose fields the writer puts between its header and end.
     */
    public static Parcelable object(Consumer<Parcel> fields) {
        return new Parcelable() {
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // beginObjectHeader writes the header and returns its position; finishObjectHeader
                // fills in the object's length there, which a reader uses to find the end and skip
                // unknown fields.
                int start = SafeParcelWriter.beginObjectHeader(dest);
                fields.accept(dest);
                SafeParcelWriter.finishObjectHeader(dest, start);
            }
        };
    }

    /**
     * Writes the object, notes where it ended, rewinds to 0 and rebuilds; a creator that stops
     * short or reads past the end fails the assertion.
     */
    public static Object read(Parcelable.Creator<?> creator, Consumer<Parcel> fields) {
        Parcel parcel = Parcel.obtain();
        object(fields).writeToParcel(parcel, 0);
        int end = parcel.dataPosition();
        parcel.setDataPosition(0);
        Object result = creator.createFromParcel(parcel);
        assertEquals(end, parcel.dataPosition());
        return result;
    }

    public static Parcelable latLng(double latitude, double longitude) {
        // Field 2 is latitude and field 3 longitude, the same layout that LatLng itself writes.
        return object(p -> {
            SafeParcelWriter.writeDouble(p, 2, latitude);
            SafeParcelWriter.writeDouble(p, 3, longitude);
        });
    }

    @Test
    public void latLngKeepsBothCoordinatesAndSkipsAnUnknownField() {
        // Fields out of order with an unknown field 9 between them: the creator must pick fields
        // by number and skip the rest.
        LatLng latLng = (LatLng) read(new LatLngCreator(), p -> {
            SafeParcelWriter.writeDouble(p, 3, 105.85);
            SafeParcelWriter.writeString(p, 9, "unknown", false);
            SafeParcelWriter.writeDouble(p, 2, 21.03);
        });
        assertEquals(21.03, latLng.latitude, 0);
        assertEquals(105.85, latLng.longitude, 0);
    }

    @Test
    public void markerOptionsKeepEveryFieldAndTheirDefaults() {
        Binder icon = new Binder();
        // Fields 9, 12 and 14 are left out, so visible, infoWindowAnchorU and alpha keep the
        // creator's defaults checked below: false, 0.5 and 1.
        MarkerOptions marker = (MarkerOptions) read(new MarkerOptionsCreator(), p -> {
            SafeParcelWriter.writeParcelable(p, 2, latLng(10.5, 106.25), 0, false);
            SafeParcelWriter.writeString(p, 3, "Chợ", false);
            SafeParcelWriter.writeString(p, 4, "Bến Thành", false);
            SafeParcelWriter.writeIBinder(p, 5, icon, false);
            SafeParcelWriter.writeFloat(p, 6, 0.25f);
            SafeParcelWriter.writeFloat(p, 7, 0.75f);
            SafeParcelWriter.writeBoolean(p, 8, true);
            SafeParcelWriter.writeBoolean(p, 10, true);
            SafeParcelWriter.writeFloat(p, 11, 90f);
            SafeParcelWriter.writeFloat(p, 13, 0.125f);
            SafeParcelWriter.writeFloat(p, 15, 3f);
        });
        assertEquals(10.5, marker.position.latitude, 0);
        assertEquals(106.25, marker.position.longitude, 0);
        assertEquals("Chợ", marker.title);
        assertEquals("Bến Thành", marker.snippet);
        // The icon must come back as the same Binder object, not a copy.
        assertSame(icon, marker.icon);
        assertEquals(0.25f, marker.anchorU, 0);
        assertEquals(0.75f, marker.anchorV, 0);
        assertTrue(marker.draggable);
        assertFalse(marker.visible);
        assertTrue(marker.flat);
        assertEquals(90f, marker.rotation, 0);
        assertEquals(0.5f, marker.infoWindowAnchorU, 0);
        assertEquals(0.125f, marker.infoWindowAnchorV, 0);
        assertEquals(1f, marker.alpha, 0);
        assertEquals(3f, marker.zIndex, 0);
    }

    @Test
    public void polylineOptionsKeepTheirListsAndCaps() {
        // A pattern item of type 1 with length 20, and below it a cap of type 2 with no refWidth.
        Parcelable dash = object(p -> {
            SafeParcelWriter.writeInt(p, 2, 1);
            SafeParcelWriter.writeFloatObject(p, 3, 20f, false);
        });
        Parcelable roundCap = object(p -> SafeParcelWriter.writeInt(p, 2, 2));
        // Fields 7 and 9 are left out, so geodesic stays false and startCap null.
        PolylineOptions line = (PolylineOptions) read(new PolylineOptionsCreator(), p -> {
            SafeParcelWriter.writeTypedList(p, 2, Arrays.asList(latLng(1, 2), latLng(3, 4)), false);
            SafeParcelWriter.writeFloat(p, 3, 5f);
            // This literal is negative as an int and must come back unchanged.
            SafeParcelWriter.writeInt(p, 4, 0xFF0000FF);
            SafeParcelWriter.writeFloat(p, 5, 2f);
            SafeParcelWriter.writeBoolean(p, 6, true);
            SafeParcelWriter.writeBoolean(p, 8, true);
            SafeParcelWriter.writeParcelable(p, 10, roundCap, 0, false);
            SafeParcelWriter.writeInt(p, 11, 2);
            SafeParcelWriter.writeTypedList(p, 12, Arrays.asList(dash), false);
        });
        assertEquals(2, line.points.size());
        assertEquals(3, line.points.get(1).latitude, 0);
        assertEquals(4, line.points.get(1).longitude, 0);
        assertEquals(5f, line.width, 0);
        assertEquals(0xFF0000FF, line.color);
        assertEquals(2f, line.zIndex, 0);
        assertTrue(line.visible);
        assertFalse(line.geodesic);
        assertTrue(line.clickable);
        assertNull(line.startCap);
        // The nested cap keeps its type, and its refWidth stays null because its field 4 was never
        // written.
        assertEquals(2, line.endCap.type);
        assertNull(line.endCap.refWidth);
        assertEquals(2, line.jointType);
        assertEquals(1, line.pattern.get(0).type);
        assertEquals(20f, line.pattern.get(0).length, 0);
    }

    @Test
    public void aCapKeepsItsBinderWrapped() {
        Binder bitmap = new Binder();
        // The binder in field 3 comes back inside an ObjectWrapperHolder whose wrapper hands back
        // the same object.
        Cap cap = (Cap) read(new CapCreator(), p -> {
            SafeParcelWriter.writeInt(p, 2, 3);
            SafeParcelWriter.writeIBinder(p, 3, bitmap, false);
            SafeParcelWriter.writeFloatObject(p, 4, 10f, false);
        });
        assertEquals(3, cap.type);
        assertSame(bitmap, cap.bitmapDescriptor.wrapper.asBinder());
        assertEquals(10f, cap.refWidth, 0);
    }

    @Test
    public void signInObjectsComeBack() {
        Intent intent = new Intent("sign-in");
        // Version, result code and intent as fields 1 to 3; the intent is rebuilt by Intent's own
        // creator.
        zaa result = (zaa) read(new AuthResultCreator(), p -> {
            SafeParcelWriter.writeInt(p, 1, 2);
            SafeParcelWriter.writeInt(p, 2, -1);
            SafeParcelWriter.writeParcelable(p, 3, intent, 0, false);
        });
        assertEquals(2, result.versionCode);
        assertEquals(-1, result.resultCode);
        assertEquals("sign-in", result.intent.getAction());

        // The nested request keeps none of its fields when read, so only non-null is checked.
        zah request = (zah) read(new ResolveAccountRequestCreator(), p -> {
            SafeParcelWriter.writeInt(p, 1, 1);
            SafeParcelWriter.writeParcelable(p, 2, new ResolveAccountRequest(), 0, false);
        });
        assertEquals(1, request.versionCode);
        assertNotNull(request.request);

        // Field 3 is never written, so response stays null.
        zaj response = (zaj) read(new ResolveAccountResponseCreator(), p -> {
            SafeParcelWriter.writeInt(p, 1, 1);
            SafeParcelWriter.writeParcelable(p, 2, new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED), 0, false);
        });
        assertEquals(ConnectionResult.SIGN_IN_REQUIRED, response.result.getErrorCode());
        assertNull(response.response);

        // The service is its own binder, and a local Binder reports itself alive.
        SignInServiceImpl service = new SignInServiceImpl();
        assertSame(service, service.asBinder());
        assertTrue(service.asBinder().isBinderAlive());
    }
}
