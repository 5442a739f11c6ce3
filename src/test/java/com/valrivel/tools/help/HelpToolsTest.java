/*
 * Tests the help module's repair tools and network check, both reached through routes after
 * TestApp starts. The first test puts a 4 KB file in the cache dir and checks that clearing
 * empties the size label and deletes the file. It then checks that the kernel checkbox is stored
 * in SpHelper and read back when repair tools open again from the debug browser. The second test
 * taps the network check buttons and reads the report lines.
 */
package com.valrivel.tools.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.common.module.router.ArouterNav;
import com.solrino.app.TestApp;
import com.solrino.module_me.activity.SettingActivity;
import com.solrino.module_me.activity.TestWebBrowserActivity;
import com.solrino.module_me.databinding.MeActivitySettingBindingImpl;
import com.valrivel.tools.help.databinding.HelpActivityNetworkCheckBindingImpl;
import com.valrivel.tools.help.databinding.HelpActivityRepairToolsBindingImpl;
import com.valrivel.tools.help.ui.NetworkCheckActivity;
import com.valrivel.tools.help.ui.RepairToolsActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.base.core.storage.SpHelper;

@RunWith(RobolectricTestRunner.class)
public class HelpToolsTest {

    /** Settings open the repair tools; the cache size is shown and cleared; the kernel switch is kept. */
    @Test
    public void repairToolsClearCacheAndKeepKernelSwitch() throws IOException {
        TestApp.start(true);
        // A 4096-byte file makes the cache size non-zero, so the label cannot start at "0 B".
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.cache");
        Files.write(cached.toPath(), new byte[4096]);
        ArouterNav.navigate("/Me/SettingActivity");
        SettingActivity settings = TestApp.started(SettingActivity.class);
        ((MeActivitySettingBindingImpl) settings.binding).mboundViews[9].performClick();
        RepairToolsActivity tools = TestApp.started(RepairToolsActivity.class);
        // The size label is read through the generated field mboundView1 of the binding
        // implementation.
        TextView size = ((HelpActivityRepairToolsBindingImpl) tools.binding).mboundView1;
        assertNotEquals("0 B", size.getText().toString());
        tools.binding.helpClearCacheLayout.performClick();
        // Idling the main looper runs any work the clear left pending before the label and the
        // file are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0 B", size.getText().toString());
        assertFalse(cached.exists());

        // The box starts unchecked, and one click stores true under sp_web_kernel_switch_system.
        assertFalse(tools.binding.checkBox.isChecked());
        tools.binding.checkBox.performClick();
        assertTrue(SpHelper.getBoolean("sp_web_kernel_switch_system", false));
        // A new screen is opened through another route, so its checked box can only come from the
        // stored preference.
        tools.finish();
        ArouterNav.navigate("/Me/TestWebBrowserActivity");
        TestWebBrowserActivity browser = TestApp.started(TestWebBrowserActivity.class);
        browser.findViewById(com.solrino.module_me.R.id.btnTestHelp).performClick();
        assertTrue(TestApp.started(RepairToolsActivity.class).binding.checkBox.isChecked());
    }

    /** The repair tools open the network check; device and centre server are checked, the area has no address before login. */
    @Test
    public void networkCheckReportsEachTarget() {
        TestApp.start(true);
        ArouterNav.navigate("/Help/RepairToolsActivity");
        TestApp.started(RepairToolsActivity.class).binding.helpNetworkCheckLayout.performClick();
        NetworkCheckActivity check = TestApp.started(NetworkCheckActivity.class);
        HelpActivityNetworkCheckBindingImpl binding = (HelpActivityNetworkCheckBindingImpl) check.binding;
        // The three bound views are tapped in the order 2, 4, 3; the report is read once the
        // centre-server line reports a normal connection.
        binding.mboundView2.performClick();
        binding.mboundView4.performClick();
        binding.mboundView3.performClick();
        TestApp.waitUntil(() -> binding.editText.getText().toString().contains("中心服务器：连接正常"));
        String[] lines = binding.editText.getText().toString().split("\n");
        // The first line is passed as the failure message so a mismatch shows its text; the second
        // is exact because no area address exists without a login.
        assertTrue(lines[0], lines[0].startsWith("本机网络：已连接"));
        assertEquals("区域服务器：未配置地址", lines[1]);
    }
}
