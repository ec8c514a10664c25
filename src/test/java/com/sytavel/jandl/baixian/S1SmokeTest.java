package com.sytavel.jandl.baixian;

import static org.junit.Assert.assertTrue;

import com.sytavel.jandl.baixian.modules.User.FindPasswordActivity;
import com.sytavel.jandl.baixian.util.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class S1SmokeTest extends JobTest {
    @Test
    public void loginAndHttps() {
        login("trader");
        String subu = SharedPreferencesUtils.getStringValue(RuntimeEnvironment.getApplication(), "user_subu");
        System.out.println("SUBU " + subu);
        assertTrue(subu.contains("\"SupplierStatus\":1"));
        FindPasswordActivity f = launch(FindPasswordActivity.class);
        type(f, R.id.et_tel, "13800000002");
        click(f, R.id.btn_send_verify_code);
        waitForToast("验证码已发送");
    }
}
