package com.solrino.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.solrino.login.ui.LauncherActivity;
import com.solrino.login.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /** Nobody is logged in: the launcher opens the login screen through its route. */
    @Test
    public void launcherOpensLoginScreen() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The view model is bound to the layout: typed text reaches it, its values reach the views. */
    @Test
    public void loginScreenBindsViewModel() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().visible().get();
        assertSame(activity.viewModel, activity.binding.getViewModel());
        activity.binding.etPassword.setText("t001");
        activity.binding.etPhone.setText("secret");
        assertEquals("t001", activity.viewModel.getUsername().getValue());
        assertEquals("secret", activity.viewModel.getPassword().getValue());
        activity.viewModel.getAccountEvent().setValue("示例区");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("示例区", activity.binding.tvSms.getText().toString());
        activity.binding.cbPricateAgree.performClick();
        assertEquals(Boolean.TRUE, activity.viewModel.getAgreePrivacy().getValue());
    }
}
