/*
 * Robolectric unit tests exercise small helper classes one at a time by feeding them inputs
 * directly and checking their outputs. container() builds a ComponentContainer stub that supplies
 * dependencies to component factories. LoaderBinder stands in for the remote loader service and
 * records each transaction it receives as text, so the proxies can be checked by what they write.
 * HeaderParser is a scripted image header parser that records the first byte it sees on each call,
 * showing whether the stream or buffer was rewound between parsers. The tests cover component
 * tracing, version components, install errors and states, instant-app caching, receiver
 * registration, numeric casts, loader proxies, per-thread ciphers, header lookup, tinting and
 * bottom-bar style defaults.
 */
package com.bridatix.magic.video.song_video_status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.util.DisplayMetrics;

import app.bottombar.IndicatorConfig;
import app.bottombar.IndicatorConfigFactory;
import app.bottombar.TabConfig;
import app.bottombar.TabConfigFactory;
import app.install.InstallErrorException;
import app.install.InstallStateValue;
import app.instant.InstantAppChecker;
import app.receiver.ReceiverRegistration;
import app.receiver.StateListener;
import app.styles.StyleableAttributes;
import app.trace.TraceComponentRegistrar;
import app.trace.TracedTransform;
import app.version.LibraryVersion;
import app.version.LibraryVersionComponents;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;
import com.google.firebase.components.Qualified;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import drawable.TintHelper;
import dynamite.DynamiteLoader;
import dynamite.DynamiteLoaderV2;
import dynamite.ThreadLocalCipher;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import javax.crypto.Cipher;

import nl.joery.animatedbottombar.AnimatedBottomBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTrace;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    /** A container that hands out the given context for any interface. */
    private static ComponentContainer container(Object value) {
        // Every getProvider call returns a provider of the same value, whatever type is asked for;
        // because of the unchecked cast, a wrong type fails only where the caller uses the value.
        return new ComponentContainer() {
            @SuppressWarnings("unchecked")
            @Override
            public <T> Provider<T> getProvider(Qualified<T> qualified) {
                return () -> (T) value;
            }

            @Override
            public <T> Deferred<T> getDeferred(Qualified<T> qualified) {
                // Deferred and set lookups throw, so a factory that asks for them fails the test
                // at once.
                throw new UnsupportedOperationException();
            }

            @Override
            public <T> Provider<Set<T>> setOfProvider(Qualified<T> qualified) {
                throw new UnsupportedOperationException();
            }
        };
    }

    @Test
    public void tracedComponentsKeepOrderAndTraceOnlyNamedFactories() {
        // Collects the trace sections that are open while the named factory runs.
        List<String> sections = new ArrayList<>();
        Component<String> named = Component.builder(String.class).name("named-lib")
                .factory(c -> { sections.addAll(ShadowTrace.getCurrentSections()); return "made"; }).build();
        Component<Integer> unnamed = Component.of(Integer.class, 7);
        // The registrar gets a lambda that returns both components; the output keeps their order,
        // wraps the named one in TracedTransform and passes the unnamed one through as the same
        // instance.
        List<Component<?>> out = new TraceComponentRegistrar().processRegistrar(() -> Arrays.asList(named, unnamed));
        assertEquals(2, out.size());
        assertTrue(out.get(0).getFactory() instanceof TracedTransform);
        assertSame(unnamed, out.get(1));
        // Running the wrapped factory opens a section named after the component, so the factory
        // records exactly named-lib, and the section is closed again once it returns.
        assertEquals("made", out.get(0).getFactory().create(container(null)));
        assertEquals(Arrays.asList("named-lib"), sections);
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());
    }

    @Test
    public void libraryVersionComponents() {
        // A constant version ignores its container, so a container holding null is enough.
        Component<?> constant = LibraryVersionComponents.createConstantVersion("lib", "1.2");
        assertEquals(new LibraryVersion("lib", "1.2"), constant.getFactory().create(container(null)));
        Component<?> derived = LibraryVersionComponents.createContextVersion("app", Context::getPackageName);
        // The derived version declares Context as a required dependency; container() answers that
        // request with the application, and getPackageName then yields TestHost.PACKAGE.
        assertTrue(derived.getDependencies().contains(Dependency.required(Context.class)));
        Object version = derived.getFactory().create(container(RuntimeEnvironment.getApplication()));
        assertEquals(new LibraryVersion("app", TestHost.PACKAGE), version);
        // LibraryVersion compares and hashes by name and version, so a newly built equal value
        // matches in both.
        assertEquals(new LibraryVersion("app", TestHost.PACKAGE).hashCode(), version.hashCode());
        assertNotEquals(new LibraryVersion("app", "other"), version);
        // A null name or version is rejected when the component is created, with
        // NullPointerException.
        assertThrows(NullPointerException.class, () -> LibraryVersionComponents.createConstantVersion(null, null));
    }

    @Test
    public void installErrorText() {
        // Code -2 gets its symbolic name and a documentation reference after the number.
        assertEquals("Install Error(-2): ERROR_UNKNOWN (https://developer.android.com/reference/com/google/android/play/core/install/model/InstallErrorCode#ERROR_UNKNOWN)",
                new InstallErrorException(-2).getMessage());
        // Code 7 gets nothing after the colon, and code 0 is refused with
        // IllegalArgumentException.
        assertEquals("Install Error(7): ", new InstallErrorException(7).getMessage());
        assertThrows(IllegalArgumentException.class, () -> new InstallErrorException(0));
    }

    @Test
    public void installStateValue() {
        // The constructor order is status, error code, bytes downloaded, total bytes, package.
        // 0x100000002 is 4294967298, which is 2^32 + 2, so a value narrowed to int would show up
        // as 2 in toString.
        InstallStateValue state = new InstallStateValue(2, 0, 0x100000002L, 10L, "pkg");
        assertEquals(state, new InstallStateValue(2, 0, 0x100000002L, 10L, "pkg"));
        assertEquals(state.hashCode(), new InstallStateValue(2, 0, 0x100000002L, 10L, "pkg").hashCode());
        // Values that differ only in total bytes, 10 against 11, are unequal.
        assertNotEquals(state, new InstallStateValue(2, 0, 0x100000002L, 11L, "pkg"));
        // toString lists fields in a different order from the constructor: status, bytes
        // downloaded, total, error code, package.
        assertEquals("InstallState{installStatus=2, bytesDownloaded=4294967298, totalBytesToDownload=10, installErrorCode=0, packageName=pkg}", state.toString());
    }

    @Test
    public void instantAppAnswerIsCachedPerApplicationContext() {
        Context app = RuntimeEnvironment.getApplication();
        // The Robolectric application is not an instant app, and the answer is cached together
        // with its context.
        assertFalse(InstantAppChecker.isInstantApp(app));
        // instantAppCache is a public static, so setting it to TRUE makes the same context report
        // true without another check.
        InstantAppChecker.instantAppCache = Boolean.TRUE;
        assertTrue(InstantAppChecker.isInstantApp(app));
        // This wrapper returns itself as its application context, so the checker sees it as a
        // different application.
        Context other = new ContextWrapper(app) {
            @Override
            public Context getApplicationContext() {
                return this;
            }
        };
        // A different application context discards the cached TRUE and checks again, giving false,
        // and the checker then keeps the new context.
        assertFalse(InstantAppChecker.isInstantApp(other));
        assertSame(other, InstantAppChecker.appContext);
    }

    @Test
    public void receiverRegisteredOnlyWhileNeededAndListenersNotifiedOnACopy() {
        Context app = RuntimeEnvironment.getApplication();
        List<Intent> received = new ArrayList<>();
        ReceiverRegistration registration = new ReceiverRegistration(new app.events.Listener() { }, new IntentFilter("x.STATE"), app) {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        };
        // Baseline count of receivers registered on the application, so the test can check that
        // exactly one is added and later removed.
        int before = shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size();
        int[] calls = {0};
        StateListener second = () -> calls[0]++;
        // This listener removes itself and the second listener while it is being notified; the
        // count of 2 shows that notification iterates over a copy taken beforehand.
        StateListener first = new StateListener() {
            @Override
            public void onStateChanged() {
                calls[0]++;
                registration.listeners.remove(this);
                registration.listeners.remove(second);
            }
        };
        registration.listeners.add(first);
        registration.listeners.add(second);
        // Called twice while listeners exist, but the count rises by only one, so a receiver that
        // is already registered is not registered again.
        registration.updateRegistration();
        registration.updateRegistration();
        assertEquals(before + 1, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size());
        app.sendBroadcast(new Intent("x.STATE"));
        // Idling the main looper delivers the broadcast to onReceive.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
        registration.notifyListeners(null);
        assertEquals(2, calls[0]);
        // With the listener set now empty, updateRegistration unregisters the receiver and clears
        // the receiver field.
        registration.updateRegistration();
        assertNull(registration.receiver);
        assertEquals(before, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size());
    }

    @Test
    public void styleableCasts() {
        // toIntExact passes Integer.MAX_VALUE through unchanged and rejects 4294967296, which is
        // 2^32, naming the value in the message.
        assertEquals(2147483647, StyleableAttributes.toIntExact(2147483647L));
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> StyleableAttributes.toIntExact(4294967296L));
        assertEquals("Out of range: 4294967296", e.getMessage());
        // saturatedCastToInt clamps instead of failing: 3000000000 becomes MAX_VALUE, -3000000000
        // becomes MIN_VALUE, and in-range values are unchanged.
        assertEquals(Integer.MAX_VALUE, StyleableAttributes.saturatedCastToInt(3000000000L));
        assertEquals(Integer.MIN_VALUE, StyleableAttributes.saturatedCastToInt(-3000000000L));
        assertEquals(-5, StyleableAttributes.saturatedCastToInt(-5L));
    }

    /** A local binder that reads each call as the remote loader would and answers with a wrapper. */
    private static final class LoaderBinder extends Binder {
        /**
         * Each entry has the form code:context,name,int, then a long for code 7, then an extra
         * wrapper when one was written.
         */
        final List<String> calls = new ArrayList<>();
        final IObjectWrapper answer = ObjectWrapper.wrap("module");

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // Code 3, or any binder seeded with "v2", expects the V2 descriptor; enforceInterface
            // throws on a mismatch, so a proxy that writes the wrong token fails the call.
            data.enforceInterface(code == 3 || calls.contains("v2") ? "com.google.android.gms.dynamite.IDynamiteLoaderV2" : "com.google.android.gms.dynamite.IDynamiteLoader");
            IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
            String call = code + ":" + ObjectWrapper.unwrap(wrapper) + "," + data.readString();
            // Code 7 carries an int and a long; every other code carries one int.
            call += code == 7 ? "," + data.readInt() + "," + data.readLong() : "," + data.readInt();
            // The trailing wrapper is read only if bytes remain, which separates the calls that
            // pass an extra object from those that do not.
            if (data.dataAvail() > 0) {
                call += "," + ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
            }
            calls.add(call);
            // Writes the no-exception marker before the answer binder, as the proxies read the
            // reply in that order.
            reply.writeNoException();
            reply.writeStrongBinder(answer.asBinder());
            return true;
        }
    }

    @Test
    public void dynamiteProxiesWriteTheirCalls() throws Exception {
        LoaderBinder binder = new LoaderBinder();
        DynamiteLoader loader = new DynamiteLoader(binder);
        IObjectWrapper context = ObjectWrapper.wrap("ctx");
        IObjectWrapper extra = ObjectWrapper.wrap("extra");
        // createModuleWithVersion goes out as code 8 and returns the answer wrapper, which unwraps
        // to "module".
        assertEquals("module", ObjectWrapper.unwrap(loader.createModuleWithVersion(context, "m", 5, extra)));
        loader.createModule(context, "m", 6);
        loader.getModuleVersion(context, "m", 7);
        // The boolean true is written as the int 1, which gives "7:ctx,m,1,9".
        loader.createModuleWithFlag(context, "m", true, 9L);
        assertEquals(Arrays.asList("8:ctx,m,5,extra", "4:ctx,m,6", "2:ctx,m,7", "7:ctx,m,1,9"), binder.calls);
        LoaderBinder binderV2 = new LoaderBinder();
        // The "v2" marker is seeded first, so this binder checks the V2 descriptor on every call,
        // and the marker stays first in the expected list.
        binderV2.calls.add("v2");
        DynamiteLoaderV2 loaderV2 = new DynamiteLoaderV2(binderV2);
        loaderV2.createModuleV2(context, "m", 1, extra);
        loaderV2.getModuleVersionV2(context, "m", 2, extra);
        // createModuleV2 goes out as code 3 and getModuleVersionV2 as code 2, both with their
        // trailing extra wrapper.
        assertEquals(Arrays.asList("v2", "3:ctx,m,1,extra", "2:ctx,m,2,extra"), binderV2.calls);
    }

    @Test
    public void threadLocalCipherAndCounter() throws Exception {
        // Mode 0 yields the Long value 0.
        assertEquals(0L, new ThreadLocalCipher(0).get());
        ThreadLocalCipher ciphers = new ThreadLocalCipher(1);
        // Mode 1 yields an AES/ECB cipher without padding.
        Cipher mine = (Cipher) ciphers.get();
        assertEquals("AES/ECB/NOPADDING", mine.getAlgorithm());
        // The same thread gets the same cipher back, while another thread gets its own instance.
        assertSame(mine, ciphers.get());
        Object[] other = new Object[1];
        Thread thread = new Thread(() -> other[0] = ciphers.get());
        thread.start();
        thread.join();
        assertNotSame(mine, other[0]);
    }

    /** A parser that reads its header, and knows only the given type and orientation. */
    private static final class HeaderParser implements ImageHeaderParser {
        final ImageType type;
        final int orientation;
        final List<Integer> firstBytes = new ArrayList<>();

        HeaderParser(ImageType type, int orientation) {
            this.type = type;
            this.orientation = orientation;
        }

        @Override
        public ImageType getType(InputStream is) throws IOException {
            // Records the first byte and then reads one more, so the caller must rewind the stream
            // before the next parser or that parser would see a later byte.
            firstBytes.add(is.read());
            is.read();
            return type;
        }

        @Override
        public ImageType getType(ByteBuffer byteBuffer) {
            // Reading one byte advances the buffer position, so the next parser sees 42 only if
            // the position is restored between parsers.
            firstBytes.add((int) byteBuffer.get());
            return type;
        }

        @Override
        public int getOrientation(InputStream is, ArrayPool byteArrayPool) throws IOException {
            firstBytes.add(is.read());
            is.read();
            return orientation;
        }

        @Override
        public int getOrientation(ByteBuffer byteBuffer, ArrayPool byteArrayPool) {
            // The buffer orientation call records nothing, which is why each parser records
            // exactly three bytes across the three lookups.
            return orientation;
        }
    }

    @Test
    public void imageHeaderFromFirstParserThatKnows() throws Exception {
        // A pool of 1024 * 1024 bytes for the arrays the header utilities borrow.
        ArrayPool pool = new LruArrayPool(1024 * 1024);
        HeaderParser unknown = new HeaderParser(ImageHeaderParser.ImageType.UNKNOWN, ImageHeaderParser.UNKNOWN_ORIENTATION);
        HeaderParser png = new HeaderParser(ImageHeaderParser.ImageType.PNG, 6);
        HeaderParser never = new HeaderParser(ImageHeaderParser.ImageType.JPEG, 3);
        // Order matters: unknown is asked first and answers UNKNOWN, png answers next, and never
        // is never asked.
        List<ImageHeaderParser> parsers = Arrays.asList(unknown, png, never);
        // a stream without mark support is wrapped, so each parser starts at the first byte
        InputStream plain = new FilterInputStream(new ByteArrayInputStream(new byte[]{42, 1, 2})) {
            @Override
            public boolean markSupported() {
                return false;
            }
        };
        assertEquals(ImageHeaderParser.ImageType.PNG, ImageHeaderUtils.getImageTypeFromStream(pool, plain, parsers));
        // ByteArrayInputStream supports mark, so this stream is used as it is and rewound between
        // parsers.
        assertEquals(6, ImageHeaderUtils.getOrientation(pool, new ByteArrayInputStream(new byte[]{42, 1, 2}), parsers));
        assertEquals(ImageHeaderParser.ImageType.PNG, ImageHeaderUtils.getImageType(parsers, ByteBuffer.wrap(new byte[]{42, 1})));
        // Three lookups each reached both unknown and png, and every call began at the first byte,
        // 42.
        assertEquals(Arrays.asList(42, 42, 42), unknown.firstBytes);
        assertEquals(Arrays.asList(42, 42, 42), png.firstBytes);
        assertTrue(never.firstBytes.isEmpty());
        // A null stream or buffer gives the unknown orientation or type as the result.
        assertEquals(ImageHeaderParser.UNKNOWN_ORIENTATION, ImageHeaderUtils.getOrientation(pool, null, parsers));
        assertEquals(ImageHeaderParser.ImageType.UNKNOWN, ImageHeaderUtils.getImageType(parsers, null));
    }

    @Test
    public void tintHelperWrapsOnlyWithATintList() {
        int[] mutations = {0};
        PorterDuff.Mode[] modes = {null};
        // A drawable that counts mutate calls and records the tint mode it receives.
        Drawable drawable = new ColorDrawable(0xFF00FF00) {
            @Override
            public Drawable mutate() {
                mutations[0]++;
                return this;
            }

            @Override
            public void setTintMode(PorterDuff.Mode tintMode) {
                modes[0] = tintMode;
            }
        };
        // A null drawable gives null back.
        assertNull(TintHelper.tintDrawable(null, ColorStateList.valueOf(1), PorterDuff.Mode.SRC_IN));
        // Without a tint list, the drawable is returned untouched and is not mutated.
        assertSame(drawable, TintHelper.tintDrawable(drawable, null, PorterDuff.Mode.SRC_IN));
        assertEquals(0, mutations[0]);
        // With a tint list, the same instance comes back, mutated exactly once and given the
        // SRC_IN mode.
        assertSame(drawable, TintHelper.tintDrawable(drawable, ColorStateList.valueOf(1), PorterDuff.Mode.SRC_IN));
        assertEquals(1, mutations[0]);
        assertEquals(PorterDuff.Mode.SRC_IN, modes[0]);
    }

    @Test
    public void bottomBarStyleDefaultsAndEquality() {
        IndicatorConfig indicator = (IndicatorConfig) IndicatorConfigFactory.INSTANCE.invoke();
        DisplayMetrics metrics = android.content.res.Resources.getSystem().getDisplayMetrics();
        // The default height is 3 scaled by screen density and truncated to int.
        assertEquals((int) (3 * metrics.density), indicator.indicatorHeight);
        assertEquals(AnimatedBottomBar.IndicatorAppearance.SQUARE, indicator.indicatorAppearance);
        assertEquals(AnimatedBottomBar.IndicatorLocation.TOP, indicator.indicatorLocation);
        assertEquals(AnimatedBottomBar.IndicatorAnimation.SLIDE, indicator.indicatorAnimation);
        // A config from the factory equals a newly constructed one in both equals and hashCode, so
        // equality is decided by field values.
        assertEquals(new IndicatorConfig(), indicator);
        assertEquals(new IndicatorConfig().hashCode(), indicator.hashCode());
        // Changing one field, the location, is enough to break equality.
        indicator.indicatorLocation = AnimatedBottomBar.IndicatorLocation.BOTTOM;
        assertNotEquals(new IndicatorConfig(), indicator);
        TabConfig tab = (TabConfig) TabConfigFactory.INSTANCE.invoke();
        TabConfig other = new TabConfig();
        assertEquals(AnimatedBottomBar.TabType.ICON, tab.selectedTabType);
        // Tab defaults are the ICON selected type and a 400 animation duration.
        assertEquals(400, tab.animationDuration);
        // each default holds its own interpolator, so two defaults differ until they share one
        assertNotEquals(other, tab);
        other.animationInterpolator = tab.animationInterpolator;
        assertEquals(other, tab);
        assertEquals(other.hashCode(), tab.hashCode());
        // toString starts with the Tab( form, followed by the field names.
        assertTrue(tab.toString().startsWith("Tab(selectedTabType=ICON, "));
    }
}
