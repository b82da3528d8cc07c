/*
 * Exercises helpers that run without the app's Application. These are a fastjson serializer for
 * float arrays, a fastjson deserializer for InetAddress, a Glide fetcher for asset streams, a
 * pre-fill dispatcher that swaps a running plan for the newest one, and a runnable that zooms a
 * PhotoView and then calls back. Where work is posted, the test idles Robolectric's main looper by
 * hand before asserting.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializeWriter;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.bm.library.PhotoView;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.LruResourceCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

// A plain Application: the app's own one is not needed by these pieces.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PublicPiecesTest {

    static String floats(float[] array, SerializerFeature... features) throws Exception {
        // The features passed in decide how a null array is written.
        JSONSerializer serializer = new JSONSerializer(new SerializeWriter(features));
        // Calls the serializer directly with no field name or type, as fastjson would for a
        // top-level value.
        FloatArraySerializer.INSTANCE.write(serializer, array, null, null, 0);
        return serializer.getWriter().toString();
    }

    @Test
    public void floatArraysBecomeJson() throws Exception {
        // NaN has no JSON form and is written as null.
        assertEquals("[1.5,null]", floats(new float[]{1.5f, Float.NaN}));
        assertEquals("[]", floats(new float[0]));
        assertEquals("null", floats(null));
        // A null array gives "null" unless WriteNullListAsEmpty is set, which turns it into "[]".
        assertEquals("[]", floats(null, SerializerFeature.WriteNullListAsEmpty));
        // Registered with fastjson.
        SerializeConfig config = new SerializeConfig();
        // Once registered, JSON.toJSONString goes through this serializer, so 2f comes out as
        // "2.0".
        config.put(float[].class, FloatArraySerializer.INSTANCE);
        assertEquals("[2.0,null]", JSON.toJSONString(new float[]{2f, Float.NaN}, config));
    }

    static Object address(String json) {
        // deserialze is fastjson's own spelling of the method name.
        return InetAddressDeserializer.INSTANCE.deserialze(new DefaultJSONParser(json), InetAddress.class, null);
    }

    @Test
    public void stringsBecomeAddresses() throws Exception {
        // Literals only: nothing here resolves a host name.
        assertEquals(InetAddress.getByAddress(new byte[]{127, 0, 0, 1}), address("\"127.0.0.1\""));
        // Both JSON null and an empty string give a null address.
        assertNull(address("null"));
        assertNull(address("\"\""));
        // Text that is not an address literal is reported as a JSONException.
        assertThrows(JSONException.class, () -> address("\"[zz]\""));
    }

    @Test
    public void assetIsOpenedAndClosed() throws Exception {
        AssetStreamFetcher fetcher = new AssetStreamFetcher(
                RuntimeEnvironment.getApplication().getAssets(), "gushi/daoli.json");
        // Opens the asset gushi/daoli.json through the app's AssetManager.
        InputStream in = fetcher.loadData(Priority.NORMAL);
        JSONArray stories = JSON.parseArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        assertFalse(stories.isEmpty());
        // cleanup closes the stream that loadData returned.
        fetcher.cleanup();
        // A closed asset stream can no longer be read.
        assertThrows(Exception.class, in::read);
    }

    @Test
    public void newestPlanFillsCacheThenPool() {
        // 20x20 ARGB_8888 is 1600 bytes: one fits the cache, two more the pool.
        LruResourceCache cache = new LruResourceCache(2000);
        // 4000 bytes hold two 1600-byte bitmaps but not a third.
        LruBitmapPool pool = new LruBitmapPool(4000);
        ImageRequestDispatcher dispatcher =
                new ImageRequestDispatcher(cache, pool, DecodeFormat.PREFER_ARGB_8888);
        dispatcher.load(new PreFillSize.Builder(10, 10));
        // The running task is captured before the second load replaces it.
        PreFillRunner first = dispatcher.runningTask;
        dispatcher.load(new PreFillSize.Builder(20, 20));
        // The newer plan's fill is posted, so idling the looper runs it.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(first.cancelled);
        // The cache takes exactly one 20x20 bitmap.
        assertEquals(1600, cache.getCurrentSize());
        // Each get takes a bitmap out of the pool, so two calls show that two bitmaps were stored.
        assertNotNull(pool.get(20, 20, Bitmap.Config.ARGB_8888));
        assertNotNull(pool.get(20, 20, Bitmap.Config.ARGB_8888));
        // Empty now: no 10x10 bitmap of the cancelled plan went in.
        assertNull(pool.get(10, 10, Bitmap.Config.ARGB_8888));
    }

    @Test
    public void zoomScalesThenCallsBack() {
        PhotoView view = new PhotoView(RuntimeEnvironment.getApplication());
        boolean[] done = {false};
        // Runs directly on the test thread, asking for x scale 2 and y scale 3.
        new PhotoZoomRunnable(view, 2f, 3f, () -> done[0] = true).run();
        // Idling for the view's animation length lets the animator reach its end and fire the
        // callback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(PhotoView.getAnimDuration(view)));

        assertTrue(done[0]);
        assertEquals(2f, view.getScaleX(), 0.001f);
        assertEquals(3f, view.getScaleY(), 0.001f);
    }
}
