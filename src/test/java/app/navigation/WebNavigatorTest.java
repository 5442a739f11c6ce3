/*
 * Tests how placeholder scheme URLs are turned into real server addresses before and after login.
 */
package app.navigation;

import static org.junit.Assert.assertEquals;

import com.solrino.app.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WebNavigatorTest {

    /** Placeholder hosts: the centre server for center_url, the current area's field for the area form. */
    @Test
    public void placeholderUrlsResolveToTheServers() {
        StandInServer server = TestApp.start(true);
        WebNavigator navigator = WebNavigator.getInstance();
        assertEquals(server.url() + "/ucsui/register",
                navigator.resolveUrl("vcom-center://center_url/ucsui/register"));
        // Before any login there is no area server, so an area placeholder resolves to "".
        assertEquals("", navigator.resolveUrl("vcom-area://portal_url/page"));
        // After login both the vcom-area and app-area schemes resolve to the same server, and the
        // path and query are kept.
        TestApp.login("t001", true);
        assertEquals(server.url() + "/page?x=1", navigator.resolveUrl("vcom-area://portal_url/page?x=1"));
        assertEquals(server.url() + "/page", navigator.resolveUrl("app-area://portal_url/page"));
    }
}
