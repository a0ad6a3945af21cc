/*
 * Calls StoreRequest.requestChannelTemplets against the local store server and checks how its
 * reply is parsed into TempletsInfo: a filled page, a page past the end and a refused request.
 */
package com.dzbook.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dzbook.bean.Store.TempletInfo;
import com.dzbook.bean.Store.TempletsInfo;

import host.StoreServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class StoreRequestTest {

    private TempletsInfo request(String page) throws Exception {
        StoreServer.start();
        return StoreRequest.getInstance(RuntimeEnvironment.getApplication()).requestChannelTemplets("1", "home", page);
    }

    @Test
    public void laterPageIsParsedAndPagePastTheEndHasNoChannel() throws Exception {
        TempletsInfo page = request("2");
        assertTrue(page.isSuccess() && page.isContainChannel());
        assertEquals(4, page.templets.size());
        TempletInfo templet = page.templets.get(0);
        assertEquals(5, templet.type);
        assertEquals("限时免费", templet.title);
        assertEquals("essay", templet.items.get(0).id);
        assertEquals("短篇集", templet.items.get(1).title);

        // Page 3 is still a success but holds no channel, so a caller can tell the end of the data
        // from a failure.
        TempletsInfo end = request("3");
        assertTrue(end.isSuccess());
        assertFalse(end.isContainChannel());
    }

    @Test(expected = IOException.class)
    public void refusedRequestThrows() throws Exception {
        // A page that is not a number is refused, and the refusal surfaces as an IOException
        // instead of a TempletsInfo.
        request("x");
    }
}
