/*
 * Builds the cart screen as one row per shop group. Each row holds a nested ListView that lists
 * that group's goods through StoreGoodItemAdapter, plus a footer with the item count and the money
 * totals. The groups sit in a public static list, so every instance and any other code that reads
 * StoreItemAdapter.data see the same list. Because the inner list sits inside an outer list, its
 * height is fixed to the sum of its rows' heights when the row is first created.
 */
package com.sytavel.jandl.baixian.modules.Purchase.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sytavel.jandl.baixian.R;
import com.sytavel.jandl.baixian.base.Constant;
import com.sytavel.jandl.baixian.customizedview.CustomProgressDialog;
import com.sytavel.jandl.baixian.modules.Purchase.model.CarListItem;
import com.sytavel.jandl.baixian.modules.Purchase.model.CarListResult;
import com.sytavel.jandl.baixian.util.AsyncHttp;
import com.sytavel.jandl.baixian.util.JsonParser;
import com.sytavel.jandl.baixian.util.Mlog;
import com.sytavel.jandl.baixian.util.ToastUtil;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.util.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class StoreItemAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    /**
     * Set by the two-argument constructor and shared by all instances. getCount and getView need
     * it to be non-null.
     */
    public static List<CarListItem> data = null;
    /**
     * Holds the footer of the row inflated most recently; each new row inflates its own footer in
     * getView.
     */
    private View storeGoodItemFootview;
    private Context mContext;
    private StoreGoodItemAdapter twoItemAdapter;
    private final static String tag = "HolderAdapter";
    public CustomProgressDialog lodinDialog = null;
    ViewHolder holder = null;

    /**
     * Leaves the static data as whatever an earlier constructor or other code assigned.
     */
    public StoreItemAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    public StoreItemAdapter(Context context, ArrayList<CarListItem> list) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.data = list;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Log.d("HolderAdaptergetView", "position:" + position);
        // The inner adapter, the footer and the fixed height are set up only when a row view is
        // first inflated. When a view is reused, only the title, count and total texts are set
        // again below.
        if (convertView == null) {

            // The footer is inflated on its own so that its count and total views can be found
            // before it is attached to the inner list.
            storeGoodItemFootview = mInflater.inflate(R.layout.store_good_item_footview, null);
            convertView = mInflater.inflate(R.layout.store_item_list, null);
            holder = new ViewHolder();
            holder.tv_title = convertView.findViewById(R.id.tv_title);
            //商品列表
            holder.lv_contain = convertView.findViewById(R.id.lv_contain);
            //底
            holder.tv_good_number = storeGoodItemFootview.findViewById(R.id.tv_good_number);
            holder.tv_total_money = storeGoodItemFootview.findViewById(R.id.tv_total_money);
            //设置适配器
            holder.lv_contain.setAdapter(new StoreGoodItemAdapter(mContext, data.get(position).getProList()));
            //添加尾布局
            holder.lv_contain.addFooterView(storeGoodItemFootview);
            // Runs after setAdapter and addFooterView, so the inner list already has its rows when
            // its height is fixed.
            setListViewHeightBasedOnChildren(holder.lv_contain);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //头布局
        holder.tv_title.setText(data.get(position).getCompanyName());

        // The count is followed by the item suffix, for example 3 shows as 3件商品. The totals show
        // the RMB amount plus the USD amount, for example ￥12.50+$3, and toPlainString keeps plain
        // digits.
        holder.tv_good_number.setText(data.get(position).getProductNum().toString() + "件商品");
        holder.tv_total_money.setText("￥" + data.get(position).getRMBMoney().toPlainString() + "+$" + data.get(position).getUSDMoney().toPlainString());
        return convertView;
    }

    class ViewHolder {
        TextView tv_title;
        ListView lv_contain;
        TextView tv_total_money;
        TextView tv_good_number;


    }

    /**
     * Sets a ListView's height to the total height of its rows plus the dividers between them, so
     * it shows every row without scrolling inside its parent. Each row view is built fresh with
     * getView(i, null, listView) and measured with 0, an unspecified measure spec, for both width
     * and height.
     */
    private void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // 计算子项View 的宽高
            listItem.measure(0, 0);
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // n rows have n − 1 dividers between them. For example, 3 rows of 100 px with 2 px
        // dividers give 300 + 2 × 2 = 304. With zero rows the sum is one divider height below
        // zero.
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);

    }

    private void removeCartList(String loginId, int position, int index) {
        Mlog.d("MyShoppingCarActivity", " click login...");
        RequestParams params = new RequestParams();
        params.put("sign", Constant.SIGN_VALUE);
        params.put("time", Constant.TIME_VALUE);
        params.put("request_type", "app");
        params.put("action", "del");
        params.put("LoginID", loginId);
        params.put("CartID", index);

        AsyncHttp.post("http://www.shop.example/Site/Ajax/Ajax_Cart.ashx", params, new BaseJsonHttpResponseHandler<CarListResult>() {
            @Override
            public void onStart() {
                lodinDialog = CustomProgressDialog.show(mContext, "发送请求中...", false, null);
                Mlog.d("MyShoppingCarActivity", " onStart  :http://www.shop.example/Site/Ajax/Ajax_Cart.ashx");
                super.onStart();

            }


            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, CarListResult response) {
                Mlog.d("MyShoppingCarActivity", " onSuccess statusCode :" + statusCode);
                Mlog.d("MyShoppingCarActivity", " onSuccess rawJsonResponse :" + rawJsonResponse);
                if (lodinDialog.isShowing()) {
                    lodinDialog.cancel();
                }
                if (statusCode == 200 && response != null) {
                    ToastUtil.getInstance().showToast(mContext, response.getMsg());
                    if (response.getCode() == 1) {
                        ToastUtil.getInstance().showToast(mContext, "刷新成功");
                        data = response.getData();
                        notifyDataSetChanged();
                    }

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, CarListResult errorResponse) {
                Mlog.d("MyShoppingCarActivity", " onFailure statusCode :" + statusCode);
                Mlog.d("MyShoppingCarActivity", " onFailure rawJsonResponse :" + rawJsonData);
                if (lodinDialog.isShowing()) {
                    lodinDialog.cancel();
                }
                if (errorResponse != null && errorResponse.getCode() == 1) {

                    ToastUtil.getInstance().showToast(mContext, errorResponse.getMsg());

                } else if (errorResponse != null) {
                    ToastUtil.getInstance().showToast(mContext, errorResponse.getMsg());

                }
            }

            @Override
            protected CarListResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                Mlog.d("MyShoppingCarActivity", "parseResponse  rawJsonResponse :" + rawJsonData);
                Mlog.d("MyShoppingCarActivity", "parseResponse  isFailure :" + isFailure);
                if (lodinDialog.isShowing()) {
                    lodinDialog.cancel();
                }
                return !TextUtils.isEmpty(rawJsonData) ? JsonParser.json2object(rawJsonData, CarListResult.class) : null;
            }
        });
    }
}
