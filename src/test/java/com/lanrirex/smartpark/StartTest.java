/*
 * Checks the first screens: the startup page and its timed agreement dialog, the login form's own
 * checks and the server's refusal, and registration and password reset. For registration and
 * reset, the verification code is read back from the replacement server. Most login attempts use a
 * newly built LoginActivity, so a refused tap or started intent from one attempt doesn't carry
 * into the next.
 */
package com.lanrirex.smartpark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lanrirex.smartpark.activity.HomeActivity;
import com.lanrirex.smartpark.activity.LoginActivity;
import com.lanrirex.smartpark.activity.RegisterActivity;
import com.lanrirex.smartpark.activity.StartupPageActivity;
import com.lanrirex.smartpark.activity.UpdataPasswordActivity;
import com.lanrirex.smartpark.activity.UserAgreementActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The start: splash, agreement, login, register, password reset. */
public class StartTest extends AppRun {

    @Test
    public void agreementShowsOnceAfter600msAndLinksTheAgreement() {
        StartupPageActivity startup = Robolectric.buildActivity(StartupPageActivity.class).setup().get();
        // The dialog is timed: none shows after 500 ms of looper time and one shows after 700 ms,
        // so it appears between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());

        click(popup.findViewById(R.id.tv_agree_user));
        UserAgreementActivity agreement = follow(startup, UserAgreementActivity.class);
        assertTrue(texts(agreement.getWindow().getDecorView()).contains("用户协议"));

        // agree accepts the dialog. ShadowDialog.reset clears the remembered latest dialog, so the
        // null check below concerns only the second launch, which goes straight to login.
        agree(startup);
        ShadowDialog.reset();
        StartupPageActivity again = launch();
        assertNull(ShadowDialog.getLatestDialog());
        follow(again, LoginActivity.class);
    }

    @Test
    public void startCommandShowsTheLaunchersScreen() {
        assertTrue(Start.show().contains("同意"));
    }

    @Test
    public void loginStoresTheTokenAndOpensHome() {
        HomeActivity home = login("13800000000", "123456", HomeActivity.class);
        assertNotNull(home);
        // A successful login stores a non-empty token and the phone in the shared preferences.
        assertFalse(App.getShare().getString("token", "").isEmpty());
        assertEquals("13800000000", App.getShare().getString("phone", null));
    }

    @Test
    public void loginRefusesBadInputWithoutSending() {
        // agree(launch()) yields the login screen used for the wrong-password case at the end.
        LoginActivity login = agree(launch());
        String[][] cases = {
                {"", "123456", "请输入手机号"},
                {"12345", "123456", "请输入正确手机号"},
                {"13800000000", "123", "密码不能少于6位"},
                {"13800000000", "123456", "请勾选用户协议"},
        };
        for (String[] c : cases) {
            // Each refused case gets a new screen. The agreement box is ticked in all but the last
            // case, whose phone and password are otherwise valid.
            LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
            fill(screen, c[0], c[1], !c[2].equals("请勾选用户协议"));
            click(screen.findViewById(R.id.btn_login));
            assertEquals(c[2], toast());
            // No started activity shows that each refusal came before any login.
            assertNull(shadowOf(screen).getNextStartedActivity());
        }
        // A wrong password passes the form's checks and is refused by the server's reply, so
        // settle comes before the toast.
        fill(login, "13800000000", "wrong-password", true);
        click(login.findViewById(R.id.btn_login));
        settle();
        assertEquals("密码错误", toast());
    }

    @Test
    public void registerThenLogIn() {
        LoginActivity login = agree(launch());
        click(login.findViewById(R.id.btn_register));
        RegisterActivity register = follow(login, RegisterActivity.class);
        setText(register, R.id.et_register_phone, "13900000001");
        click(register.findViewById(R.id.cdtb_register_obtain_code));
        settle();
        // lastCode gives the code the replacement server issued for that phone when the
        // obtain-code button was tapped.
        setText(register, R.id.et_register_verification_code, server.lastCode("13900000001"));
        setText(register, R.id.et_register_pass, "abc123");
        setText(register, R.id.et_register_confirm_pass, "abc123");
        click(register.findViewById(R.id.btn_register_comit));
        // Registration ends by finishing its screen, and await waits for that before the success
        // toast is read.
        await(register::isFinishing);
        assertEquals("注册成功", toast());

        assertNotNull(login("13900000001", "abc123", HomeActivity.class));
    }

    @Test
    public void resetPasswordWithTheCode() {
        LoginActivity login = agree(launch());
        click(login.findViewById(R.id.tv_forget_pass));
        UpdataPasswordActivity reset = follow(login, UpdataPasswordActivity.class);
        setText(reset, R.id.et_updata_pass_phone, "13800000009");
        click(reset.findViewById(R.id.cdtb_updata_pass_obtain_code));
        settle();
        setText(reset, R.id.et_updata_pass_verification_code, server.lastCode("13800000009"));
        setText(reset, R.id.et_updata_pass, "newpass1");
        setText(reset, R.id.et_updata_confirm_pass, "newpass2");
        click(reset.findViewById(R.id.btn_updata_pass_comit));
        // Mismatched passwords are refused with a toast at once, without settle.
        assertEquals("输入密码不一致", toast());

        setText(reset, R.id.et_updata_confirm_pass, "newpass1");
        click(reset.findViewById(R.id.btn_updata_pass_comit));
        await(reset::isFinishing);
        assertEquals("修改成功", toast());

        // Afterwards the old password fails and the new one logs in.
        assertFalse(tryLogin(newScreen(), "13800000009", "123456"));
        assertTrue(tryLogin(newScreen(), "13800000009", "newpass1"));
    }

    private static LoginActivity newScreen() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Logs in on this screen: true when home opens. */
    private static boolean tryLogin(LoginActivity login, String phone, String password) {
        fill(login, phone, password, true);
        click(login.findViewById(R.id.btn_login));
        // Waits until an activity is queued or the toast has moved past the logging-in message,
        // which covers both a success and a refusal. peek leaves the intent in place for the check
        // below.
        await(() -> shadowOf(login).peekNextStartedActivity() != null || !"登陆中,请稍后..".equals(toast()));
        return shadowOf(login).getNextStartedActivity() != null;
    }

    private static void fill(LoginActivity login, String phone, String password, boolean agreed) {
        setText(login, R.id.et_phone, phone);
        // The password goes into the et_authCode field.
        setText(login, R.id.et_authCode, password);
        ((CheckBox) login.findViewById(R.id.rbtn_agreement)).setChecked(agreed);
    }

    private static void setText(android.app.Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
