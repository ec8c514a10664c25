package com.sytavel.jandl.baixian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MainActivityTest extends JobTest {

    @Test
    public void launcherShowsFiveTabsAndEachTabItsOwnScreen() {
        Intent start = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        MainActivity main = (MainActivity) launch(start);
        int[] tabs = {R.id.tab_home, R.id.tab_purchase, R.id.tab_quotation, R.id.tab_resources, R.id.tab_personal};
        String[] names = {"首页", "采购", "行情", "资源", "我的"};
        int[] tabViews = {R.id.my_home_list, R.id.purchase_info_list, R.id.quotationnfragment_my_recycler_view,
                R.id.resourcesfragment_purchase_info_list, R.id.persona_userInfo};
        for (int i = tabs.length - 1; i >= 0; i--) {
            assertEquals(names[i], ((TextView) main.findViewById(tabs[i])).getText().toString());
            click(main, tabs[i]);
            assertNotNull("tab " + names[i], main.findViewById(tabViews[i]));
        }
    }
}
