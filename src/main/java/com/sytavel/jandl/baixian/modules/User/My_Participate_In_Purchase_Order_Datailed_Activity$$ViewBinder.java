/*
 * Connects the order-detail activity's annotated fields to the views of its content view, and
 * hooks four of those views to the activity's click methods. bind looks up each view by resource
 * id in source, casts it to the field's declared type and stores it on target. For the back button
 * and three contact or quote buttons it also installs a debounced listener that calls the matching
 * activity method. unbind clears every field again, so the activity keeps no references to its
 * views after unbinding.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytavel.jandl.baixian.R;

/**
 * The type bound lets bind and unbind reach the activity's package-private view fields and click
 * methods without casting.
 */
public class My_Participate_In_Purchase_Order_Datailed_Activity$$ViewBinder<T extends My_Participate_In_Purchase_Order_Datailed_Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each lookup because only the field assignment and, for some
        // views, the listener need it.
        View view;
        // findRequiredView fails with an error whose message includes the quoted description when
        // the id is absent from the layout, so every listed id must exist in the activity's
        // layout.
        view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
        target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
        view = finder.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'backLisenter'");
        target.topBack = finder.castView(view, R.id.top_back, "field 'topBack'");
        // DebouncingOnClickListener filters rapid repeated clicks before doClick runs, so one
        // quick double tap triggers backLisenter once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is captured as final, so the listener always calls back into the activity
                // that was bound.
                target.backLisenter();
            }
        });
        view = finder.findRequiredView(source, R.id.top_menu, "field 'topMenu'");
        target.topMenu = finder.castView(view, R.id.top_menu, "field 'topMenu'");
        view = finder.findRequiredView(source, R.id.top_more, "field 'topMore'");
        target.topMore = finder.castView(view, R.id.top_more, "field 'topMore'");
        view = finder.findRequiredView(source, R.id.top_goodscar_number, "field 'topGoodscarNumber'");
        target.topGoodscarNumber = finder.castView(view, R.id.top_goodscar_number, "field 'topGoodscarNumber'");
        view = finder.findRequiredView(source, R.id.top_goodscar_layout, "field 'topGoodscarLayout'");
        target.topGoodscarLayout = finder.castView(view, R.id.top_goodscar_layout, "field 'topGoodscarLayout'");
        view = finder.findRequiredView(source, R.id.mpipod_listview, "field 'mpipodListview'");
        target.mpipodListview = finder.castView(view, R.id.mpipod_listview, "field 'mpipodListview'");
        view = finder.findRequiredView(source, R.id.mpipod_jiaoyiyuan_name, "field 'mpipodJiaoyiyuanName'");
        target.mpipodJiaoyiyuanName = finder.castView(view, R.id.mpipod_jiaoyiyuan_name, "field 'mpipodJiaoyiyuanName'");
        view = finder.findRequiredView(source, R.id.mpipod_jiaoyiyuan_tel, "field 'mpipodJiaoyiyuanTel'");
        target.mpipodJiaoyiyuanTel = finder.castView(view, R.id.mpipod_jiaoyiyuan_tel, "field 'mpipodJiaoyiyuanTel'");
        // The description names both the field and the click method, so a missing view reports
        // both bindings in one error message.
        view = finder.findRequiredView(source, R.id.mpipod_jiaoyiyuan_lianxi, "field 'mpipodJiaoyiyuanLianxi' and method 'lianxijiaoyiyuanLisenter'");
        target.mpipodJiaoyiyuanLianxi = finder.castView(view, R.id.mpipod_jiaoyiyuan_lianxi, "field 'mpipodJiaoyiyuanLianxi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.lianxijiaoyiyuanLisenter();
            }
        });
        view = finder.findRequiredView(source, R.id.mpipod_jiaoyiyuan_layout, "field 'mpipodJiaoyiyuanLayout'");
        target.mpipodJiaoyiyuanLayout = finder.castView(view, R.id.mpipod_jiaoyiyuan_layout, "field 'mpipodJiaoyiyuanLayout'");
        view = finder.findRequiredView(source, R.id.mpipod_baojia_name, "field 'mpipodBaojiaName'");
        target.mpipodBaojiaName = finder.castView(view, R.id.mpipod_baojia_name, "field 'mpipodBaojiaName'");
        view = finder.findRequiredView(source, R.id.mpipod_baojiao_tel, "field 'mpipodBaojiaoTel'");
        target.mpipodBaojiaoTel = finder.castView(view, R.id.mpipod_baojiao_tel, "field 'mpipodBaojiaoTel'");
        // This button's listener calls the phone-dialing method; the same method is also reachable
        // from the layout's other contact button.
        view = finder.findRequiredView(source, R.id.mpipod_baojia_lianxijiaoyiyuan, "field 'mpipodBaojiaLianxijiaoyiyuan' and method 'baojialianxijiaoyiyuanLisenter'");
        target.mpipodBaojiaLianxijiaoyiyuan = finder.castView(view, R.id.mpipod_baojia_lianxijiaoyiyuan, "field 'mpipodBaojiaLianxijiaoyiyuan'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.baojialianxijiaoyiyuanLisenter();
            }
        });
        // The quote button's listener runs the activity's permission checks before any quote
        // screen opens.
        view = finder.findRequiredView(source, R.id.mpipod_baojia_baojia, "field 'mpipodBaojiaBaojia' and method 'baojiaLisenter'");
        target.mpipodBaojiaBaojia = finder.castView(view, R.id.mpipod_baojia_baojia, "field 'mpipodBaojiaBaojia'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.baojiaLisenter();
            }
        });
        view = finder.findRequiredView(source, R.id.mpipod_baojia_layout, "field 'mpipodBaojiaLayout'");
        target.mpipodBaojiaLayout = finder.castView(view, R.id.mpipod_baojia_layout, "field 'mpipodBaojiaLayout'");
        // This layout gets no listener; the activity only toggles its visibility.
        view = finder.findRequiredView(source, R.id.mpipod_baojiajiesu_layout, "field 'mpipodBaojiajiesuLayout'");
        target.mpipodBaojiajiesuLayout = finder.castView(view, R.id.mpipod_baojiajiesu_layout, "field 'mpipodBaojiajiesuLayout'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners stay on the views, which hold target
        // until the views themselves are released.
        target.topTitle = null;
        target.topBack = null;
        target.topMenu = null;
        target.topMore = null;
        target.topGoodscarNumber = null;
        target.topGoodscarLayout = null;
        target.mpipodListview = null;
        target.mpipodJiaoyiyuanName = null;
        target.mpipodJiaoyiyuanTel = null;
        target.mpipodJiaoyiyuanLianxi = null;
        target.mpipodJiaoyiyuanLayout = null;
        target.mpipodBaojiaName = null;
        target.mpipodBaojiaoTel = null;
        target.mpipodBaojiaLianxijiaoyiyuan = null;
        target.mpipodBaojiaBaojia = null;
        target.mpipodBaojiaLayout = null;
        target.mpipodBaojiajiesuLayout = null;
    }
}
