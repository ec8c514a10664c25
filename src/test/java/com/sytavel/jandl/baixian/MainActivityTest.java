/*
 * Drives the app's main screen through its tab bar with JobTest's shared steps: one test checks
 * each tab's label and the view it shows, the other leaves tabs before their replies are handled
 * and then checks that the Personal tab still shows the logged-in buyer.
 */
package com.sytavel.jandl.baixian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import com.sytavel.jandl.baixian.modules.User.LoginActivity;

import org.junit.Test;

public class MainActivityTest extends JobTest {

    @Test
    public void launcherShowsFiveTabsAndEachTabItsOwnScreen() {
        MainActivity main = launcher();
        int[] tabs = {R.id.tab_home, R.id.tab_purchase, R.id.tab_quotation, R.id.tab_resources, R.id.tab_personal};
        String[] names = {"首页", "采购", "行情", "资源", "我的"};
        int[] tabViews = {R.id.my_home_list, R.id.purchase_info_list, R.id.quotationnfragment_my_recycler_view,
                R.id.resourcesfragment_purchase_info_list, R.id.persona_userInfo};
        // Going from the last tab to the first, every click after the first switches away from
        // another tab.
        for (int i = tabs.length - 1; i >= 0; i--) {
            assertEquals(names[i], text(main, tabs[i]));
            click(main, tabs[i]);
            assertNotNull("tab " + names[i], main.findViewById(tabViews[i]));
        }
    }

    /** Each tab is left before its replies are handled (no looper turn in between); they land on the tab left. */
    @Test
    public void lateRepliesOfATabLeftDoNotCrash() {
        MainActivity main = personal(null);
        LoginActivity login = login(open(main, R.id.persona_userInfo), "buyer");
        // login() already waited for the login screen to close, so its result is handed to main at
        // once, as handBack does.
        shadowOf(main).receiveResult(login.getIntent(), shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        for (int tab : new int[] {R.id.tab_home, R.id.tab_purchase, R.id.tab_quotation, R.id.tab_resources}) {
            // Unlike click(), no idle() follows, so the shown tab's replies stay unhandled while
            // the next tab replaces it.
            main.findViewById(tab).performClick();
            main.getSupportFragmentManager().executePendingTransactions();
        }
        settle();
        click(main, R.id.tab_personal);
        // The certification text appears only once the buyer's reply arrives, so the test waits
        // for it.
        waitFor("personal tab", () -> "采购商认证(已认证)".equals(text(main, R.id.persna_Buyer_Authentication)));
        assertEquals("采购小王", text(main, R.id.persona_username));
    }
}
