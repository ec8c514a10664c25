package com.sytavel.jandl.baixian;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.sytavel.jandl.baixian.modules.Home.HomepageFragment;
import com.sytavel.jandl.baixian.modules.Home.ui.ImageDotView;
import com.sytavel.jandl.baixian.modules.Purchase.PurchaseFragment;
import com.sytavel.jandl.baixian.modules.Qucotation.QuotationFragment;
import com.sytavel.jandl.baixian.modules.Resourcess.ResourcesFragment;
import com.sytavel.jandl.baixian.modules.User.PersonalFragment;
import com.sytavel.jandl.baixian.util.SharedPreferencesUtils;

/**
 * The five tabs. FragmentTabHost detaches the tab left and attaches the one chosen, so each tab
 * builds its view again and shows a login or logout done on another tab.
 */
public class MainActivity extends FragmentActivity {

    private static final String[] TAB_NAMES = {"首页", "采购", "行情", "资源", "我的"};
    private static final Class[] TAB_FRAGMENTS = {HomepageFragment.class, PurchaseFragment.class,
            QuotationFragment.class, ResourcesFragment.class, PersonalFragment.class};

    /**
     * Unread-message dot on the Personal tab, of the activity created last.
     */
    private static ImageDotView suByNumber;
    private FragmentTabHost tabHost;
    private TextView[] tabLabels = new TextView[TAB_NAMES.length];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        tabHost.setup(this, getSupportFragmentManager(), R.id.main_content);
        for (int i = 0; i < TAB_NAMES.length; i++) {
            tabHost.addTab(tabHost.newTabSpec(TAB_NAMES[i]).setIndicator(createIndicator(i)), TAB_FRAGMENTS[i], null);
        }
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                setTabColors();
            }
        });
        setTabColors();
        setSuByNumberShow(SharedPreferencesUtils.getIntValue(this, "NoReadInfo"));
    }

    private View createIndicator(int index) {
        FrameLayout layout = new FrameLayout(this);
        TextView label = new TextView(this);
        label.setText(TAB_NAMES[index]);
        label.setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        label.setPadding(0, padding, 0, padding);
        layout.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        tabLabels[index] = label;
        if (index == TAB_NAMES.length - 1) {
            suByNumber = new ImageDotView(this);
            layout.addView(suByNumber, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
        }
        return layout;
    }

    private void setTabColors() {
        for (int i = 0; i < tabLabels.length; i++) {
            tabLabels[i].setTextColor(getResources().getColor(
                    i == tabHost.getCurrentTab() ? R.color.theme : R.color.lightgray_2));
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

    /**
     * The fragments start activities for results themselves; super hands each result on to them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
