package stark.common.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.function.Consumer;

import callback.ResultCallback;
import stark.common.bean.StkResBean;
import stark.common.bean.StkResBeanExtraData;
import stark.common.bean.StkTagResBean;
import stark.common.server.ResServer;

/** The client against the server stand-in: paging as the screens use it, failures, extra data. */
@RunWith(RobolectricTestRunner.class)
public class StkResApiTest {
    private static final String RES = "http://resapi.example/api/tag/getTagResourceList/";

    public static class Extra {
        String category;
    }

    private final ResServer server = new ResServer();
    private final LifecycleOwner owner = new LifecycleOwner() {
        private final LifecycleRegistry registry = new LifecycleRegistry(this);

        { registry.setCurrentState(Lifecycle.State.RESUMED); }

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    };
    private Object[] answer;

    @Before
    public void setUp() throws Exception {
        server.start(0, ResServer.DEFAULT_DATA);
        System.setProperty("stk.res.server", server.getBaseUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("stk.res.server");
        server.stop();
    }

    /** Runs a call and waits on the main looper for its answer: {success, msg, data}. */
    private <T> Object[] call(Consumer<ResultCallback<T>> request) throws InterruptedException {
        answer = null;
        request.accept((success, msg, data) -> answer = new Object[]{success, msg, data});
        for (int i = 0; i < 250 && answer == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answer;
    }

    @Test
    public void resourcePagesCountFromOneAndEndWithAnEmptyPage() throws Exception {
        Object[] first = this.<List<StkResBean>>call(cb -> StkResApi.getTagResourceList(owner, RES + "u8jzPde0Igx", StkApi.createParamMap(1, 10), cb));
        List<StkResBean> page1 = (List<StkResBean>) first[2];
        assertEquals(10, page1.size());
        assertEquals(201, page1.get(0).getId());
        assertTrue(page1.get(0).getThumbUrl().startsWith(server.getBaseUrl()));

        List<StkResBean> page3 = (List<StkResBean>) this.<List<StkResBean>>call(cb -> StkResApi.getTagResourceList(owner, RES + "u8jzPde0Igx", StkApi.createParamMap(3, 10), cb))[2];
        assertEquals(3, page3.size());
        assertEquals(221, page3.get(0).getId());
        assertEquals("", page3.get(0).getDesc());

        Object[] page4 = this.<List<StkResBean>>call(cb -> StkResApi.getTagResourceList(owner, RES + "u8jzPde0Igx", StkApi.createParamMap(4, 10), cb));
        assertEquals(true, page4[0]);
        assertTrue(((List<?>) page4[2]).isEmpty());
    }

    @Test
    public void childTagsCountFromPageZero() throws Exception {
        List<StkTagResBean> tags = (List<StkTagResBean>) this.<List<StkTagResBean>>call(cb -> StkResApi.getChildTagList(owner,
                "http://api.example/api/tag/getChildTagList/AEu0IxkJTRG", StkApi.createParamMap(0, 10), cb))[2];
        assertEquals(4, tags.size());
        assertEquals("isAjIhKtJ0R", tags.get(0).getHashid());
    }

    @Test
    public void unknownTagIsReportedAsFailure() throws Exception {
        Object[] res = this.<List<StkResBean>>call(cb -> StkResApi.getTagResourceList(owner, RES + "noSuchTag", StkApi.createParamMap(1, 10), cb));
        assertEquals(false, res[0]);
        assertEquals("unknown tag: noSuchTag", res[1]);
        assertNull(res[2]);
        Object[] tags = this.<List<StkTagResBean>>call(cb -> StkResApi.getChildTagList(owner,
                "http://api.example/api/tag/getChildTagList/noSuchTag", StkApi.createParamMap(0, 10), cb));
        assertEquals(false, tags[0]);
    }

    @Test
    public void extraDataIsParsedOnlyWhenAskedFor() throws Exception {
        String url = "http://content.example/api/tag/getTagResourceList/lgLKOmxgJTe";
        List<StkResBeanExtraData<Extra>> with = (List<StkResBeanExtraData<Extra>>) this.<List<StkResBeanExtraData<Extra>>>call(cb ->
                StkResApi.getTagResourceListWithExtraData(owner, url, StkApi.createParamMap(3, 15), true, Extra.class, cb))[2];
        assertEquals(2, with.size());
        assertEquals("女生", with.get(0).getExtraData().category);
        List<StkResBeanExtraData<Extra>> without = (List<StkResBeanExtraData<Extra>>) this.<List<StkResBeanExtraData<Extra>>>call(cb ->
                StkResApi.getTagResourceListWithExtraData(owner, url, StkApi.createParamMap(1, 15), false, Extra.class, cb))[2];
        assertFalse(without.isEmpty());
        assertNull(without.get(0).getExtraData());
    }
}
