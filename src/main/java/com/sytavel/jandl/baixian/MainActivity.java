package com.sytavel.jandl.baixian;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.sytavel.jandl.baixian.modules.Home.HomepageFragment;
import com.sytavel.jandl.baixian.modules.Home.ui.ImageDotView;
import com.sytavel.jandl.baixian.modules.Purchase.PurchaseFragment;
import com.sytavel.jandl.baixian.modules.Qucotation.QuotationFragment;
import com.sytavel.jandl.baixian.modules.Resourcess.ResourcesFragment;
import com.sytavel.jandl.baixian.modules.User.PersonalFragment;
import com.sytavel.jandl.baixian.util.SharedPreferencesUtils;

/**
 * The five tabs. Each tab change hides the shown fragment, whose views stay for the replies it still
 * awaits, and builds the chosen one's view again, so that it shows a login or logout done on another tab.
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener {

    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_purchase, R.id.tab_quotation,
            R.id.tab_resources, R.id.tab_personal};
    private static final Class[] TAB_FRAGMENTS = {HomepageFragment.class, PurchaseFragment.class,
            QuotationFragment.class, ResourcesFragment.class, PersonalFragment.class};

    /**
     * Unread-message dot on the Personal tab, of the activity created last.
     */
    private static ImageDotView suByNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int id : TAB_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        suByNumber = findViewById(R.id.tab_personal_dot);
        if (savedInstanceState == null) {
            showTab(0);
        }
        setSuByNumberShow(SharedPreferencesUtils.getIntValue(this, "NoReadInfo"));
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == v.getId()) {
                showTab(i);
            }
        }
    }

    private void showTab(int index) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < TAB_FRAGMENTS.length; i++) {
            Fragment fragment = manager.findFragmentByTag(TAB_FRAGMENTS[i].getName());
            if (i == index && fragment == null) {
                transaction.add(R.id.main_content, Fragment.instantiate(this, TAB_FRAGMENTS[i].getName()), TAB_FRAGMENTS[i].getName());
            } else if (i == index) {
                transaction.detach(fragment).attach(fragment).show(fragment);
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        transaction.commit();
        for (int i = 0; i < TAB_IDS.length; i++) {
            ((TextView) findViewById(TAB_IDS[i])).setTextColor(getResources().getColor(
                    i == index ? R.color.theme : R.color.lightgray_2));
        }
    }

    /**
     * Shows the unread-message dot on the Personal tab when the count is above 0, hides it otherwise.
     */
    public static void setSuByNumberShow(int unreadCount) {
        if (suByNumber != null) {
            suByNumber.setDotShow(unreadCount > 0);
            suByNumber.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
